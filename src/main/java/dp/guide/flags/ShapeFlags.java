/*
 * Source-retained annotation holding int constants 0 through 4 plus one sentinel value.
 */
package dp.guide.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShapeFlags {
    /**
     * Set to -1 so it can never collide with the 0 to 4 values.
     */
    int SHAPE_NONE = -1;
    int SHAPE_0 = 0;
    int SHAPE_1 = 1;
    int SHAPE_2 = 2;
    int SHAPE_3 = 3;
    int SHAPE_4 = 4;
}
