/*
 * Groups four ColorState values, one each for pressed, normal, disabled and selected. The fields
 * are public and can also be reached through getters and setters.
 */
package app.ui.colorstate;

/**
 * 设置控件的四个事件的不同颜色集合
 */
public class ColorStateSet {
    public ColorState pressed;
    public ColorState normal;
    public ColorState disabled;
    public ColorState selected;

    /**
     * The argument order is pressed, normal, disabled, selected. Values are stored as given,
     * including null; ColorStateSetBuilder fills in defaults before calling this constructor.
     */
    public ColorStateSet(ColorState pressed, ColorState normal, ColorState disabled, ColorState selected) {
        this.pressed = pressed;
        this.normal = normal;
        this.disabled = disabled;
        this.selected = selected;
    }

    public ColorState getSelected() {
        return selected;
    }

    public ColorState getPressed() {
        return pressed;
    }

    public ColorState getDisabled() {
        return disabled;
    }

    public ColorState getNormal() {
        return normal;
    }

    public void setSelected(ColorState selected) {
        this.selected = selected;
    }

    public void setPressed(ColorState pressed) {
        this.pressed = pressed;
    }

    public void setDisabled(ColorState disabled) {
        this.disabled = disabled;
    }

    public void setNormal(ColorState normal) {
        this.normal = normal;
    }
}
