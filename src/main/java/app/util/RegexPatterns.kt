/*
 * Provides string checks built on java.util.regex, and none of them throws on null. Null input
 * returns false, and so does blank input for every check except containsChinese. The email and URL
 * patterns are compiled once; the other checks compile their pattern on each call.
 */
package app.util

import java.util.regex.Pattern

class RegexPatterns {
    /**
     * containsChinese uses find(), so one matching character anywhere is enough. The other checks
     * use matches(), so the whole string must fit. isInteger accepts "+12" and "-3". isNumeric
     * accepts "1.5" but rejects "+1" and ".5".
     */
    companion object {
        /** 邮箱地址 */
        private val EMAIL_PATTERN: Pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
        /** URL地址 */
        private val URL_PATTERN: Pattern = Pattern.compile("^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+")

        /**
         * 验证是否包含中文
         */
        fun containsChinese(s: String?): Boolean = if (s == null) false else Pattern.compile("[\u4E00-\u9FA5]").matcher(s).find()

        /**
         * 验证是否为邮箱
         */
        fun isEmail(s: String?): Boolean = if (s == null || s.trim().isEmpty()) false else EMAIL_PATTERN.matcher(s).matches()

        /**
         * 验证是否为整数
         */
        fun isInteger(s: String?): Boolean = if (s == null || s.trim().isEmpty()) false else Pattern.compile("^[-+]?[\\d]+$").matcher(s).matches()

        /**
         * 验证是否为数字
         */
        fun isNumeric(s: String?): Boolean = if (s == null || s.trim().isEmpty()) false else Pattern.compile("-?[0-9]+(\\.[0-9]+)?").matcher(s).matches()

        /**
         * 验证是否为Url
         */
        fun isUrl(s: String?): Boolean = if (s == null || s.trim().isEmpty()) false else URL_PATTERN.matcher(s).matches()
    }
}
