package app.util

import java.util.HashMap
import java.util.Locale

object UrlBuilder {
    private fun buildQuery(m: HashMap<String, String?>?): String {
        var queryStr: String
        // Pair order follows HashMap iteration, with the last key moved to the front. A null value
        // becomes "null"; for example, {a=null} gives "a=null". A null or empty map gives "", so
        // buildUrl ends with a bare "?".
        if (m != null && m.isNotEmpty()) {
            if (m.size == 1) {
                val key = m.keys.last()
                queryStr = key + "=" + m[m.keys.last()].toString()
                return queryStr
            } else {
                queryStr = m.keys.last() + "=" + m[m.keys.last()].toString()
                for (param in m) {
                    if (m.keys.last() != param.key) {
                        queryStr = queryStr + "&" + param.key + "=" + param.value
                    }
                }
                return queryStr
            }
        }
        return ""
    }

    private fun extractQueryPart(url: String?): String? {
        if (url == null || url.isEmpty()) {
            // A null or empty url gives "" rather than null, and parseParams turns that into an
            // empty map.
            return ""
        }

        var startIndex = 0
        var endIndex = url.length - 1
        var processingLeftTrim = true
        while (startIndex <= endIndex)
        {
            // Any character with code 32 or below counts as whitespace. Leading characters are
            // trimmed first, then trailing ones.
            val isWhitespace = url[if (processingLeftTrim) startIndex else endIndex].code <= 32
            if (processingLeftTrim) {
                if (isWhitespace) {
                    startIndex++
                } else {
                    processingLeftTrim = false
                }
            } else {
                if (!isWhitespace) {
                        break
                }
                endIndex--
            }
        }

        // Lowercasing affects keys and values alike, so "?Id=AB" parses as id=ab.
        val trimmedUrl = url.subSequence(startIndex, endIndex + 1).toString().lowercase(Locale.ROOT)
        val values = trimmedUrl.split("[?]".toRegex()).toTypedArray()
        // Null means there is no "?" in the trimmed URL. Only the text between the first and
        // second "?" is used.
        return if (trimmedUrl.length > 1 && values.size > 1 && values[1] != null) values[1] else null
    }

    fun buildUrlWithParam(scheme: String, host: String, key: String, value: String?): String {
        val m = HashMap<String, String?>()
        m[key] = value
        return buildUrl(scheme, host, m)
    }

    fun buildUrl(scheme: String, host: String, m: HashMap<String, String?>?): String {
        return scheme + "://" + host + "?" + buildQuery(m)
    }

    fun parseParams(url: String?): Map<String, String> {
        val m = HashMap<String, String>()
        val subStr = extractQueryPart(url)
        if (subStr == null) {
            return m
        }
        val values = subStr.split("[&]".toRegex()).toTypedArray()
        for (str in values) {
            // "a=b=c" keeps a=b, and a bare "a" maps to "". A repeated key keeps its last value.
            val tmpStr = str.split("[=]".toRegex()).toTypedArray()
            if (tmpStr.size > 1) {
                m[tmpStr[0]] = tmpStr[1]
            } else if (tmpStr[0] != "") {
                m[tmpStr[0]] = ""
            }
        }
        return m
    }
}
