/*
 * Mutable holder for one control state's fill, stroke, text and shadow colors, plus an enabled
 * flag.
 */
package app.ui.colorstate;

import androidx.annotation.ColorInt;

/**
 * 按钮不同属性的颜色集合
 */
public class ColorState {
    /**
     * Both constructors overwrite this default.
     */
    public boolean enabled = false;
    public int fillColor;
    public int textColor;
    public int strokeColor;
    public int shadowColor;

    /**
     * Marks the state as enabled. The arguments come in the order fill, stroke, text, shadow,
     * which differs from the order the fields are declared in.
     */
    public ColorState(int fillColor, int strokeColor, int textColor, int shadowColor) {
        this(true, fillColor, strokeColor, textColor, shadowColor);
    }

    /**
     * The enabled flag is passed explicitly; ColorStateSetBuilder uses false for its gray default.
     */
    public ColorState(boolean enabled, @ColorInt int fillColor, int strokeColor, int textColor, int shadowColor) {
        this.enabled = enabled;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.textColor = textColor;
        this.shadowColor = shadowColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
