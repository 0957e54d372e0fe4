/*
 * Source-retained annotation holding five int constants, 0 through 4, not kept in compiled
 * classes.
 */
package dp.guide.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AlignFlags {
    int ALIGN_0 = 0;
    int ALIGN_1 = 1;
    int ALIGN_2 = 2;
    int ALIGN_3 = 3;
    int ALIGN_4 = 4;
}
