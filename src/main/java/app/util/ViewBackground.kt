/*
 * Provides extension functions that replace a View's background with a new GradientDrawable.
 * @JvmOverloads generates Java overloads for the default arguments. Radius and stroke values are
 * passed to GradientDrawable as pixels.
 */
package app.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * 为控件设置加圆角背景
 */
@JvmOverloads
fun View.setRoundedBackground(color: Int = Color.WHITE, radius: Int = 8) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius.toFloat()
    }
}

/**
 * 为控件设置加圆角背景
 */
@JvmOverloads
fun View.setRoundedBackgroundRadii(color: Int = Color.WHITE, cornerRadius: FloatArray) {
    background = GradientDrawable().apply {
        setColor(color)
        // GradientDrawable reads cornerRadii as x/y pairs for the four corners, starting at the
        // top-left, so the array needs at least 8 values.
        this.cornerRadii = cornerRadius
    }
}

/**
 * 为控件设置指定颜色和弧度的边框
 */
@JvmOverloads
fun View.setStrokedBackground(@ColorInt color: Int = Color.WHITE, radius: Int = 8, strokeWidth: Int = 0) {
    background = GradientDrawable().apply {
        cornerRadius = radius.toFloat()
        // No fill color is set, so only the stroke is drawn, using color.
        setStroke(strokeWidth, color)
    }
}
