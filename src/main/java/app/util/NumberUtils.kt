package app.util

object NumberUtils {
    /**
     * If min is greater than max, max is returned.
     */
    fun clamp(value: Double, min: Double, max: Double): Double {
        return Math.min(Math.max(value, min), max)
    }

    fun formatCount(s: String?): String {
        return formatCountCapped(s, 99)
    }

    /**
     * With maxCount 99, "150" gives "99+" and "-3" gives "0". Non-integer text is returned
     * unchanged, "+" and "-" too. A value past Int range makes toInt throw, which gives "".
     */
    fun formatCountCapped(s: String?, maxCount: Int): String {
        return try {
            if (s == null || s.isEmpty()) return ""
            if (!RegexPatterns.isInteger(s)) return s
            val value = s.toInt()
            when {
                value > maxCount -> "$maxCount+"
                value < 0 -> "0"
                else -> value.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
