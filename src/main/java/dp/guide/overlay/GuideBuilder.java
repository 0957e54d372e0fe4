/*
 * Holds the settings for one guide overlay step in a mutable builder whose setters return the
 * builder itself, so calls chain. Callers fill it and then pass it on as a whole. The nested
 * SpacingBuilder carries margin and padding arrays for a step. Neither class validates or copies
 * what it is given, so a passed array stays shared with the caller and later changes to it show
 * through the getters.
 */
package dp.guide.overlay;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.host.core.guide.DPGuideConfig;

public class GuideBuilder {

    private int position;
    private int gravity;
    @ColorInt
    private int textColor;
    @DrawableRes
    private int iconRes;
    private View targetView;
    private int offset;
    private SpacingBuilder stepView;

    /**
     * Private so instances come only from create(). Every numeric setting starts at 0, and
     * targetView and stepView stay null until set.
     */
    private GuideBuilder() {
        position = 0;
        gravity = 0;
        textColor = 0;
        iconRes = 0;
        offset = 0;
    }

    public static GuideBuilder create() {
        return new GuideBuilder();
    }

    /**
     * The DPGuideConfig.Position annotation is only a hint; any int is stored unchecked.
     */
    public GuideBuilder setPosition(@DPGuideConfig.Position int position) {
        this.position = position;
        return this;
    }

    public GuideBuilder setTargetView(@NonNull View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder setStepView(SpacingBuilder stepView) {
        this.stepView = stepView;
        return this;
    }

    public int getOffset() {
        return offset;
    }

    public GuideBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public int getIconRes() {
        return iconRes;
    }

    public GuideBuilder setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public View getTargetView() {
        return targetView;
    }

    public GuideBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public int getGravity() {
        return gravity;
    }

    public int getTextColor() {
        return textColor;
    }

    public SpacingBuilder getStepView() {
        return stepView;
    }

    /**
     * Plain holder for margin and padding int arrays. Their length and element order are not
     * checked here, and each getter returns null until its setter has run.
     */
    public static class SpacingBuilder {

        private int[] margins;
        private int[] paddings;

        private SpacingBuilder() {
        }

        public static SpacingBuilder create() {
            return new SpacingBuilder();
        }

        public SpacingBuilder setMargins(int[] margins) {
            this.margins = margins;
            return this;
        }

        public SpacingBuilder setPaddings(int[] paddings) {
            this.paddings = paddings;
            return this;
        }

        public int[] getMargins() {
            return margins;
        }

        public int[] getPaddings() {
            return paddings;
        }
    }
}
