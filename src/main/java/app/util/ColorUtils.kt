/*
 * Provides color helpers: hex strings are given a "#" prefix, and a packed color is given a new
 * alpha.
 */
package app.util

import android.graphics.Color

object ColorUtils {
    fun normalizeHexColor(s: String?): String {
        return try {
            if (s == null || s.isEmpty()) return "#ffffff"
            var result = s
            if (!result.startsWith("#")) {
                // Only bare strings of 6 or 8 characters get a "#". The characters are not checked
                // as hex, so "zzzzzz" gives "#zzzzzz", and any string already starting with "#" is
                // returned unchanged.
                result = if (result.length == 6 || result.length == 8) "#$result"
                else "#ffffff"
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            "#ffffff"
        }
    }

    fun withAlpha(color: Int, alpha: Float): Int {
        // Alpha is a 0..1 fraction. For example, 0.5 gives (127.5).toInt() = 127.
        val a = (255 * alpha).toInt()
        val r = (color and 0xff0000) shr 16
        val g = (color and 0xff00) shr 8
        val b = color and 0xff
        return Color.argb(a, r, g, b)
    }
}
