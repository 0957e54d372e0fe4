/*
 * Source-retained annotation holding three int constants, 0 through 2, dropped after compilation.
 */
package dp.guide.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ArrowFlags {

    int ARROW_0 = 0;
    int ARROW_1 = 1;
    int ARROW_2 = 2;
}
