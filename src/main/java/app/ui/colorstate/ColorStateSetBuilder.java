/*
 * Fluent builder for ColorStateSet. Each state method makes an enabled ColorState from four
 * colors. build fills any state left unset with a gray, disabled default.
 */
package app.ui.colorstate;

import androidx.annotation.ColorInt;

public class ColorStateSetBuilder {
    public ColorState pressed;
    private ColorState normal;
    private ColorState disabled;
    private ColorState selected;

    public ColorStateSet build() {
        // The default is disabled, with opaque gray fill and 0 for stroke, text and shadow. Every
        // unset state shares this one object, so changing it through one state changes the others.
        ColorState defaultState = new ColorState(false, 0xFF666666, 0, 0, 0);
        // build writes the defaults back into the fields, so a later build reuses them instead of
        // creating new ones.
        pressed = pressed != null ? pressed : defaultState;
        normal = normal != null ? normal : defaultState;
        disabled = disabled != null ? disabled : defaultState;
        selected = selected != null ? selected : defaultState;
        return new ColorStateSet(pressed, normal, disabled, selected);
    }

    /**
     * The arguments come in the order fill, stroke, text, shadow. Calling this again replaces the
     * earlier value, and it returns this so calls can be chained.
     */
    public ColorStateSetBuilder selected(@ColorInt int fillColor, int strokeColor, int textColor, int shadowColor) {
        selected = new ColorState(fillColor, strokeColor, textColor, shadowColor);
        return this;
    }

    public ColorStateSetBuilder pressed(@ColorInt int fillColor, int strokeColor, int textColor, int shadowColor) {
        pressed = new ColorState(fillColor, strokeColor, textColor, shadowColor);
        return this;
    }

    public ColorStateSetBuilder disabled(@ColorInt int fillColor, int strokeColor, int textColor, int shadowColor) {
        disabled = new ColorState(fillColor, strokeColor, textColor, shadowColor);
        return this;
    }

    public ColorStateSetBuilder normal(@ColorInt int fillColor, int strokeColor, int textColor, int shadowColor) {
        normal = new ColorState(fillColor, strokeColor, textColor, shadowColor);
        return this;
    }
}
