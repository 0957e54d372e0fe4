/*
 * Declares a source-retained annotation whose only members are six int constants, 0 through 5.
 */
package dp.guide.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionFlags {
    int ACTION_0 = 0;
    int ACTION_1 = 1;
    int ACTION_2 = 2;
    int ACTION_3 = 3;
    int ACTION_4 = 4;
    int ACTION_5 = 5;
}
