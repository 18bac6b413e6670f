/*
 * Gathers static string, number, hex, hashing, validation and date helpers in the companion object
 * of a class that cannot be instantiated. Most helpers are independent, but many emptiness checks
 * chain through isBlank: isNotEmpty negates it, allEmpty and allNotEmpty build on that, and
 * several transforms use allEmpty as their guard. The shared state is a few compiled regex
 * patterns and two per-thread date formatters. friendlyTime parses its input with the per-thread
 * date-time formatter, may shift it through convertTimeZone, and then compares day strings from
 * the per-thread date formatter.
 */
package lifecycle

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern

class StringUtil private constructor() {
    /**
     * Together with the private constructor, throwing here means no instance can ever be created,
     * even by reflection, so every member must be called through the companion.
     */
    init {
        throw AssertionError()
    }

    /**
     * Each thread lazily gets its own SimpleDateFormat for the full date-time pattern, because one
     * SimpleDateFormat instance must not be used by several threads at once; it uses the default
     * locale and time zone.
     */
    internal class DateTimeThreadLocal : ThreadLocal<SimpleDateFormat>() {
        public override fun initialValue(): SimpleDateFormat {
            return createFormat()
        }

        protected fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        }
    }

    /**
     * Per-thread formatter for the date-only pattern; friendlyTime uses it to compare calendar
     * days and to print older dates.
     */
    internal class DateThreadLocal : ThreadLocal<SimpleDateFormat>() {
        public override fun initialValue(): SimpleDateFormat {
            return createFormat()
        }

        protected fun createFormat(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd")
        }
    }

    companion object StringUtilHelper {

        /**
         * 统计长度：\u0391 至 \uffe5 之间的字符计 2，其余字符计 1。
         */
        fun displayWidth(string: String): Int {
            // Each UTF-16 char counts once, so a char in the range counts 2 and anything else
            // counts 1; for example "a中" gives 1 + 2 = 3. The range is wide and also covers Greek,
            // Cyrillic and many other scripts.
            var width = 0
            val chinese = string.toCharArray()
            val length = string.length
            for (i in 0 until length) {
                if (chinese[i].toInt() >= 0x0391 && chinese[i].toInt() <= 0xffe5) {
                    width++
                    width++
                } else {
                    width++
                }
            }
            return width
        }

        /**
         * 判断字符串是否只由数字组成（空串也返回 true）。
         */
        fun isDigitsOnly(str: String): Boolean {
            // The pattern is compiled on every call and accepts only ASCII 0-9, so a non-ASCII
            // digit makes this false, unlike areAllDigits.
            val pattern: Pattern = Pattern.compile("[0-9]*")
            val isNum = pattern.matcher(str)
            return isNum.matches()
        }

        /**
         * 返回字符串长度。若为 null，则返回 0。
         */
        fun lengthOf(str: CharSequence?): Int {
            return if (null == str) 0 else str.length
        }

        /**
         * 获取 toString 结果。
         */
        fun toStringSafe(obj: Any?): String {
            return if (null == obj) "" else obj.toString()
        }

        /**
         * 对象转 int。obj 为 null 由此转的结果为 0。
         */
        fun toIntOrZero(obj: Any?): Int {
            // Goes through toInt with a default of 0, so an object whose text is not a plain int,
            // such as "12a" or "1.5", also yields 0.
            return if (null != obj) toInt(obj.toString(), 0) else 0
        }

        /**
         * 字符串首字母大写。
         */
        fun capitalizeFirstLetter(str: String): String? {
            // allEmpty treats blank strings as empty, so "   " comes back unchanged; a string
            // whose first char is not a letter, such as " abc" or "1x", is also returned as is.
            if (allEmpty(str)) return str
            val ch = str[0]
            return if (!Character.isLetter(ch) || Character.isUpperCase(ch))
                str
            else
                StringBuilder(str.length).append(Character.toUpperCase(ch)).append(str.substring(1))
                        .toString()
        }

        /**
         * URL 编码。
         */
        fun urlEncodeIfNeeded(str: String): String? {
            // If the URL is not ASCII, then encode it; otherwise, don't.
            if (!allEmpty(str) && str.toByteArray(Charsets.UTF_8).size != str.length) {
                try {
                    // A string reaches this point only when its UTF-8 byte count differs from its
                    // char count, which happens whenever any char is outside ASCII; then the whole
                    // string is form-encoded, so ASCII spaces become '+' and reserved chars such
                    // as '/' are escaped too.
                    return URLEncoder.encode(str, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    // This can't actually happen.
                    throw RuntimeException("UnsupportedEncodingException occurred. ", e)
                }

            }

            // Blank strings and pure-ASCII strings are returned without any encoding.
            return str
        }

        /**
         * 获得超链接的 innerHtml。
         *
         * @param href 如 `<a href="http://www.baidu.com">链接按钮</a>`.
         * @return 链接按钮.
         */
        fun getHrefInnerHtml(href: String): String {
            if (allEmpty(href)) return ""

            // matches() must cover the whole input, and '.' does not match line breaks without
            // DOTALL, so an input that spans several lines or has no closing anchor tag is
            // returned unchanged.
            val hrefReg = ".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*"
            val hrefPattern = Pattern.compile(hrefReg, Pattern.CASE_INSENSITIVE)
            val hrefMatcher = hrefPattern.matcher(href)
            return if (hrefMatcher.matches()) {
                hrefMatcher.group(1)
            } else href
        }

        /**
         * 将 HTML 转义字符 &lt; &gt; &amp; &quot; 还原为原字符。
         *
         * @param source the source string to be unescaped.
         * @return the unescaped string.
         */
        fun htmlUnescape(source: String): String? {
            // "&amp;" is replaced after "&lt;" and "&gt;", so "&amp;lt;" becomes "&lt;", not "<".
            return if (allEmpty(source)) source else source
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&amp;", "&")
                    .replace("&quot;", "\"")
        }

        /**
         * 全角转半角的ASCII。
         */
        fun fullWidthToHalfWidth(source: String): String? {
            if (allEmpty(source))
                return source

            // Works on a copy of the chars, so the caller's string is never changed.
            val src = source.toCharArray()
            for (i in src.indices) {
                if (src[i] == 0x3000.toChar())
                    src[i] = 0x20.toChar()
                else if (src[i] >= 0xFF01.toChar() && src[i] <= 0xFF5E.toChar())
                    // The fullwidth block U+FF01..U+FF5E sits exactly 65248 (0xFEE0) above ASCII
                    // 0x21..0x7E; for example 0xFF01 - 65248 = 0x21, which is '!'. The ideographic
                    // space U+3000 is handled separately because it does not follow that offset.
                    src[i] = (src[i].toInt() - 65248).toChar()
                else
                    src[i] = src[i]
            }
            return String(src)
        }

        /**
         * 半角转全角。
         */
        fun halfWidthToFullWidth(source: String): String? {
            if (allEmpty(source))
                return source

            val src = source.toCharArray()
            for (i in src.indices) {
                // This is the inverse of fullWidthToHalfWidth: ASCII 33..126 plus 65248 lands in
                // U+FF01..U+FF5E, and the ASCII space maps to U+3000; all other chars are kept.
                if (src[i].toInt() == 32)
                // 半角空格
                    src[i] = 0x3000.toChar()
                else if (src[i] >= 33.toChar() && src[i] <= 126.toChar())
                // 半角字符（除空格）
                    src[i] = (src[i].toInt() + 65248).toChar()
                else
                // 原字符
                    src[i] = src[i]
            }
            return String(src)
        }

        /**
         * 去掉字符串中的空白符；为 null 时返回 ""。
         */
        fun removeBlanks(str: String?): String {
            var dest = ""
            if (str != null) {
                // Because "\\s*" can also match an empty string, replaceAll removes every run of
                // regex whitespace (space, tab, line breaks, form feed, vertical tab), so "a b\nc"
                // becomes "abc".
                val p = Pattern.compile("\\s*|\t|\r|\n")
                val m = p.matcher(str)
                dest = m.replaceAll("")
            }
            return dest
        }

        /**
         * 判断字符串不为空（仅全为空白符也视为空）
         */
        fun isNotEmpty(string: String): Boolean {
            // Blank input (all chars with code <= 32) counts as empty, so isNotEmpty("  ") is
            // false.
            return !isBlank(string)
        }

        /**
         * 判断是否所有的字符串都不为空. 当且仅当所有字符串的值都不为空时返回 true
         */
        fun allNotEmpty(vararg strings: String): Boolean = !strings.any { allEmpty(it) }

        /**
         * 判断是否所有的字符串都为空. 当所有字符串都为空时返回 true
         */
        fun allEmpty(vararg strings: String): Boolean {
            // With no arguments this is true; it is false as soon as any argument has a char above
            // code 32.
            return !strings.any { isNotEmpty(it) }
        }

        /**
         * 若字符串为空则返回 ""，否则返回原字符串。
         */
        fun nullToEmpty(prototype: String): String {
            // Returns "" for any blank input, such as "  \t", and otherwise returns the input
            // unchanged.
            if (!isNotEmpty(prototype))
                return ""
            return prototype.toString()
        }

        /**
         * 替换str中第一次出现的cToChange字符为newChar
         */
        fun replaceChar(str: String, cToChange: Char, newChar: Char): String {
            // Only the first match is replaced; when there is no match, an equal new string is
            // returned.
            val strChars = str.toCharArray()
            for (i in strChars.indices) {
                if (strChars[i] == cToChange) {
                    strChars[i] = newChar
                    break
                }
            }

            return String(strChars)
        }

        /**
         * 分隔str字符串, 把分隔出的字符串放入String[]数组返回,如果对应位置为空,就在此位置补上“”<br>
         * 本方法会保留分隔后的空位
         */
        fun splitString(str: String, ch: Char): Array<String> {
            // Empty fields are kept: "a,,b" with ',' gives ["a", "", "b"], ",a" gives ["", "a"],
            // "a," gives ["a", ""] through the k == chars.size branch, and "" gives an empty
            // array.
            val strVec = ArrayList<String>()
            var k = 0

            val chars = str.toCharArray()

            for (i in chars.indices) {
                if (ch == chars[i]) {
                    strVec.add(String(chars, k, i - k))

                    k = i + 1

                    if (k == chars.size)
                        strVec.add("")
                }
            }

            if (k < chars.size)
                strVec.add(String(chars, k, chars.size - 1 - k + 1))

            return strVec.toTypedArray()
        }

        /**
         * 从start处取出字符：若为数字则取出连续的数字，否则只取这一个字符。
         */
        private fun readDigitRun(chars: CharArray, start: Int): CharArray {
            var end = start + 1
            if (Character.isDigit(chars[start])) {
                while (end < chars.size && Character.isDigit(chars[end])) ++end
            }
            return Arrays.copyOfRange(chars, start, end)
        }


        /**
         * 判断chars中的每一个Char是不是都是数字
         */
        fun areAllDigits(chars: CharArray): Boolean {
            // An empty array returns true; Character.isDigit also accepts non-ASCII decimal
            // digits.
            for (c in chars) {
                if (!Character.isDigit(c))
                    return false
            }
            return true
        }

        /**
         * 剔除输入参数字符串中的所有连字符"-"，原字符串不受影响
         */
        fun removeHyphens(aString: String, aChar: Char): String {
            val stringBuffer = StringBuffer()
            for (stringChar in aString.toCharArray()) {
                if (stringChar != '-')
                    stringBuffer.append(stringChar)
            }
            return stringBuffer.toString()
        }

        /**
         * 删除str中索引为removeIndex的字符,然后返回新的字符串
         */
        fun removeCharAt(str: String, removeIndex: Int): String {
            val strs = str.toCharArray()

            // For "abcd" and index 1 this joins "a" and "cd" into "acd"; an index outside the
            // string, or any index on an empty string, throws from the String constructor.
            if (removeIndex == 0)
                return String(strs, 1, strs.size - 1)
            else if (removeIndex == strs.size - 1)
                return String(strs, 0, strs.size - 1)
            else
                return String(strs, 0, removeIndex) + String(strs, removeIndex + 1, strs.size - removeIndex - 1)
        }

        /**
         * 当str中索引为removeIndex的字符与aChar相等时,删除str中索引为removeIndex的字符,然后返回新的字符串
         */
        fun removeCharIfAt(str: String, removeIndex: Int, aChar: Char): String {
            val strs = str.toCharArray()

            // The empty check runs before strs[removeIndex] is read, so "" is returned for any
            // index, while an out-of-range index on a non-empty string throws.
            if (strs.size == 0) {
                return str
            } else if (strs[removeIndex] != aChar) {
                return str
            } else if (removeIndex == 0)
                return String(strs, 1, strs.size - 1)
            else if (removeIndex == strs.size - 1)
                return String(strs, 0, strs.size - 1)
            else
                return String(strs, 0, removeIndex) + String(strs, removeIndex + 1, strs.size - removeIndex - 1)
        }

        /**
         * 如果传入的字符串为空串"",那么返回null
         */
        fun nullIfEmpty(str: String): String? {
            // Only the exact empty string maps to null; a blank string such as " " is returned
            // unchanged.
            return (if ("" == str) null else str)
        }

        /**
         * 将字符串中从fromIndex到endIndex-1的子串（按首次出现处）替换成小写形式。
         *
         * @param fromIndex
         *            开始处索引，包含。
         * @param endIndex
         *            终止处索引，不包含。
         */
        fun toLowerCase2(str: String, fromIndex: Int, endIndex: Int): String {
            // The substring is matched literally and only its first occurrence is replaced.
            // toLowerCase2("xAbA", 3, 4) lowercases the "A" at index 1, giving "xabA". An empty
            // str throws from substring.
            val tep = str.substring(fromIndex, endIndex)
            return Regex(Regex.escape(tep)).replaceFirst(str, tep.lowercase(Locale.getDefault()))
        }

        /**
         * 将字符串中从fromIndex到endIndex-1的子串（按首次出现处）替换成大写形式。
         *
         * @param fromIndex
         *            开始处索引，包含。
         * @param endIndex
         *            终止处索引，不包含。
         */
        fun toUpperCase2(str: String, fromIndex: Int, endIndex: Int): String {
            // Like toLowerCase2, this replaces the first literal occurrence of the substring:
            // toUpperCase2("abab", 2, 4) takes "ab" and yields "ABab".
            val tep = str.substring(fromIndex, endIndex)
            return Regex(Regex.escape(tep)).replaceFirst(str, tep.uppercase(Locale.getDefault()))
        }

        /**
         * 将字符串首字母转换为小写。
         */
        fun firstLetterToLowerCase(str: String): String {
            // The first occurrence of a string's first char is at index 0, so only that char
            // changes; an empty string throws from substring.
            return toLowerCase2(str, 0, 1)
        }

        /**
         * 将字符串首字母转换为大写。
         */
        fun firstLetterToUpperCase(str: String): String {
            return toUpperCase2(str, 0, 1)
        }

        /**
         * 生成 MD5 码
         */
        fun MD5(str: String): String? {
            try {
                val bs = str.toByteArray(Charsets.UTF_8)
                val buf = StringBuffer()
                var j: Int
                // The 16-byte digest of the UTF-8 bytes is written out as 32 lowercase hex digits.
                for (offset in MessageDigest.getInstance("MD5").digest(bs)) {
                    // Masking with 0xff turns a negative byte into 0..255 so toHexString gives at
                    // most two digits, and values below 16 get a leading "0" so each byte takes
                    // exactly two chars.
                    j = offset.toInt() and 0xff
                    if (j < 16)
                        buf.append("0")
                    buf.append(Integer.toHexString(j))
                }
                return buf.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reached only after an exception inside the try, which is printed first.
            return null
        }

        /**
         * 判断字符串是否以一个字符串开头（忽略大小写）
         *
         * @param sourceString
         * :被比较的字符串
         * @param newString
         * :新字符串
         * @return true or false
         */
        fun startsWithIgnoreCase(sourceString: String,
                                 newString: String): Boolean {
            val nLen = newString.length
            val sLen = sourceString.length

            // Returns true when sourceString begins with newString, ignoring case: for
            // "HelloWorld" and "hello", the first 5 chars "Hello" are compared to "hello". An
            // empty newString gives true, and a newString longer than the source gives false.
            return if (nLen == sLen) {
                newString.startsWith(sourceString, true)
            } else if (nLen < sLen) {
                newString.startsWith(sourceString.substring(0, nLen), true)
            } else {
                false
            }
        }

        /**
         * 判断字符串是否以一个字符串结尾（忽略大小写）
         *
         * @param sourceString
         * :被比较的字符串
         * @param newString
         * :新字符串
         * @return true or false
         */
        fun endsWithIgnoreCase(sourceString: String,
                               newString: String): Boolean {
            val nLen = newString.length
            val sLen = sourceString.length

            // Compares the last nLen chars of sourceString with newString, ignoring case: for
            // "HelloWorld" and "WORLD", the tail "World" matches, so the result is true.
            return if (nLen == sLen) {
                newString.startsWith(sourceString, true)
            } else if (nLen < sLen) {
                newString.startsWith(
                        sourceString.substring(sLen - nLen), true)
            } else {
                false
            }
        }

        /**
         * 将参数字符串截取为参数长度,forAppendStrInCutted 为在截取后的字符串尾部添加的字符串，
         * 默认添加“…”，为 null 时不添加
         */
        @JvmOverloads
        fun truncate(str: String, newLength: Int,
                     forAppendStrInCutted: String? = "…"): String {
            var str = str
            // The suffix is added only when something was cut, so the result can be newLength plus
            // the suffix length: truncate("abcdef", 3) gives "abc…", and truncate("abc", 3) gives
            // "abc". A negative newLength on a non-empty string throws from substring.
            if (str.length > newLength) {
                str = str.substring(0, newLength)
                if (forAppendStrInCutted != null)
                    str += forAppendStrInCutted
            }
            return str
        }

        /**
         * 判断字符是否为中文
         *
         * @param c
         * 字符
         * @return 是否为中文
         */
        fun isChineseChar(c: Char): Boolean {
            val ub = Character.UnicodeBlock.of(c)
            // Besides ideographs, this accepts whole punctuation and fullwidth-form blocks, so
            // general punctuation such as curly quotes and fullwidth Latin letters also return
            // true. A single surrogate char falls in a surrogate block and returns false.
            return if (ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                true
            } else false

        }

        /**
         * 判断字符串是否包含中文
         *
         * @param chineseStr
         * 字符串
         * @return 是否包含中文
         */
        fun containsChinese(chineseStr: String): Boolean {
            val charArray = chineseStr.toCharArray()
            for (i in charArray.indices) {
                val temp = charArray[i]
                // Only the ideograph range U+4E00..U+9FBB counts here, so a string with only CJK
                // punctuation returns false, unlike with isChineseChar.
                if ((temp >= '\u4E00' && temp <= '\u9FBB')) {
                    return true
                }
            }
            return false
        }

        /**
         * 判断字符串是否合法(英文字母、中文汉字、数字)
         *
         * @param nameStr
         * 字符串
         * @return true合法，反之false
         */
        fun isLegalName(nameStr: String): Boolean {
            // The + requires at least one char, so "" is rejected, and spaces, underscores and
            // punctuation also fail.
            val regex = "^[a-zA-Z0-9\u4E00-\u9FA5]+$"
            val p = Pattern.compile(regex)
            val m = p.matcher(nameStr)
            return m.matches()
        }

        /**
         * 判断字符串是否为空(null、"" 或仅由空格、制表符、回车、换行组成时返回 true)
         *
         * @param string
         * 字符串
         * @return true 为空, 反之 false
         */
        fun isEmpty(string: CharSequence?): Boolean {
            if (string == null || "" == string)
                return true
            for (i in 0 until string.length) {
                // Only space, tab, CR and LF count as blank here, whereas isBlank treats every
                // char with code <= 32 as blank.
                if (string[i] != ' ' && string[i] != '\t'
                    && string[i] != '\r' && string[i] != '\n') {
                    return false
                }
            }

            return true
        }

        /**
         * 判断字符串是否有空
         *
         * @param string
         * 字符串
         * @return true 有空，反之 false
         */
        fun anyEmpty(vararg string: CharSequence): Boolean {
            // Returns true on the first empty argument; with no arguments it returns false.
            for (cs in string) {
                if (isEmpty(cs))
                    return true
            }

            return false
        }

        /**
         * Rejects null-like, blank or whitespace-only input before the pattern is tried; matches()
         * needs the whole input to fit, so "a.b@c-d.com" passes and "a@b" fails for lack of a dot
         * part.
         */
        fun isEmail(email: CharSequence): Boolean {
            return !anyEmpty(email) && StringUtil.emailPattern.matcher(email)
                    .matches()
        }

        /**
         * 判断是否是手机号码
         *
         * @param phoneNum
         * 字符串
         * @return true 是，反之 false
         */
        fun isPhone(phoneNum: CharSequence): Boolean {
            // The pattern needs exactly 11 digits: "13" plus any digit, "15" plus any digit except
            // 4, or "18" plus 0 or 5-9, followed by eight more digits.
            return !anyEmpty(phoneNum) && StringUtil.phonePattern.matcher(phoneNum)
                    .matches()
        }

        /**
         * 按给定格式返回当前时间
         */
        fun formatNow(format: String): String {
            // A new formatter is built on each call with the default locale and zone, so an
            // invalid pattern throws IllegalArgumentException here instead of returning a default.
            val ft = SimpleDateFormat(format)
            return ft.format(Date())
        }

        /**
         * String to int
         */
        fun toInt(`val`: String, valOrDefault: Int): Int {
            try {
                // parseInt does not trim, so " 12", "", "1.0" and values outside the Int range all
                // return valOrDefault.
                return Integer.parseInt(`val`)
            } catch (e: Exception) {
                return valOrDefault
            }

        }

        /**
         * String to long
         */
        fun toLong(obj: String): Long {
            try {
                // A failed parse and the text "0" both return 0, so the result alone cannot tell
                // them apart.
                val l: Long = obj.toLong()
                return l
            } catch (e: Exception) {
                return 0
            }

        }

        /**
         * String to double
         */
        fun toDouble(obj: String): Double {
            try {
                val d: Double = obj.toDouble()
                return d
            } catch (e: Exception) {
                return 0.0
            }

        }

        /**
         * String to boolean
         */
        fun toBool(b: String): Boolean {
            try {
                // toBoolean returns true only for "true" in any case, so "TRUE" gives true, while
                // "1" and "yes" give false.
                val b1: Boolean? = b.toBoolean()
                return b1!!
            } catch (e: Exception) {
                return false
            }

        }

        /**
         * 判断是否可解析为 int
         */
        fun isInteger(str: CharSequence): Boolean {
            var isInt = false
            try {
                // Uses the same parseInt rules as toInt: "+5" and "-3" are integers, but "5.0", "
                // 5" and "" are not.
                Integer.parseInt(str.toString())
                isInt = true
            } catch (e: Exception) {
            }

            return isInt
        }

        /**
         * 将byte值转换成大写的十六进制字符串
         *
         * @param data
         * byte数组
         * @return 字符串
         */
        fun toHexStringUpper(data: ByteArray): String {
            val sb = StringBuilder(data.size * 2)
            var i = 0
            val n = data.size
            while (i < n) {
                // For example [0x0A, -1] becomes "0a" and "ff", then "0AFF" after upper-casing.
                val v = data[i++].toInt() and 0xFF
                if (v < 16)
                    sb.append('0')

                sb.append(Integer.toHexString(v))
            }
            return sb.toString().uppercase(Locale.getDefault())
        }

        /**
         * Hex string to byte array.
         */
        fun hexStringToByteArray(hexStr: String): ByteArray {
            val length = hexStr.length
            val byteStr = ByteArray(length / 2)

            var i = 0
            while (i < length) {
                // Each pair of chars becomes one byte: "0aFF" gives 0x0A and 0xFF. With an odd
                // length, the last pass reads hexStr[i + 1] past the end and throws.
                byteStr[i / 2] = ((Character.digit(hexStr[i], 16) shl 4) + Character
                        .digit(hexStr[i + 1], 16)).toByte()
                i += 2
            }

            return byteStr
        }

        fun strToByteArray(str: String?): ByteArray? {
            // Null input yields null instead of an empty array.
            return str?.toByteArray(Charsets.UTF_8)
        }


        /**
         * 将byte[]数组转换为hex编码小写字符串。
         */
        fun bytesToHexString(bytes: ByteArray): String {
            val sb = StringBuffer(bytes.size)
            for (b in bytes) {
                // A negative byte such as -1 is masked to 255, giving "ff"; single-digit values
                // get a leading '0', so the output is two lowercase chars per byte.
                var hex = Integer.toHexString(0xFF and b.toInt())
                if (hex.length < 2) {
                    sb.append(0)
                }
                sb.append(hex)
            }
            return sb.toString()
        }

        fun friendlyTime(sdate: String): String {
            val time: Date?
            if (isDefaultZoneGmt8()) {
                // In a GMT+8 default zone, the parsed instant is used as is.
                time = parseDate(sdate, StringUtil.DATE_TIME_FORMAT.get()!!)
            } else {
                val time0 = parseDate(sdate, StringUtil.DATE_TIME_FORMAT.get()!!)
                val gmt8 = TimeZone.getTimeZone("GMT+08")
                val anotherZone = TimeZone.getDefault()
                // Otherwise the text was parsed as local wall-clock time and is shifted so it
                // reads as GMT+8 time; see convertTimeZone for the arithmetic.
                time = convertTimeZone(time0, gmt8, anotherZone)
            }

            // A null here means parseDate could not parse the text.
            if (time == null) {
                return "Unknown"
            }

            var ftime = ""
            val cal = Calendar.getInstance()

            val curDate = StringUtil.dateFormat.get()!!.format(cal.time)
            val paramDate = StringUtil.dateFormat.get()!!.format(time)
            if (curDate == paramDate) {
                // On the same local date, whole hours are truncated: 90 minutes ago gives 1 hour,
                // and under an hour shows minutes with a floor of 1, so 30 seconds ago shows 1
                // minute.
                val hour = ((cal.timeInMillis - time.time) / 3600000).toInt()
                if (hour == 0)
                    ftime = Math.max(
                            (cal.timeInMillis - time.time) / 60000,
                            1L).toString() + "分钟前"
                else
                    ftime = "$hour" + "小时前"
                return ftime
            }

            // These day numbers come from epoch milliseconds, so they count UTC days rather than
            // local calendar days; days can still be 0 here when the local dates differ.
            val lt = time.time / 86400000
            val ct = cal.timeInMillis / 86400000

            val days = (ct - lt).toInt()
            if (days == 0) {
                val hour = ((cal.timeInMillis - time.time) / 3600000).toInt()
                if (hour == 0)
                    ftime = Math.max(
                            (cal.timeInMillis - time.time) / 60000,
                            1L).toString() + "分钟前"
                else
                    ftime = "$hour" + "小时前"
            } else if (days == 1) {
                ftime = "昨天"
            } else if (days == 2) {
                ftime = "前天 "
            } else if (days in 3..30) {
                // Day counts map to labels: 3..30 prints the number of days, 31..62 one month,
                // 63..93 two months and 94..124 three months; for example 45 days gives the
                // one-month label.
                ftime = days.toString() + "天前"
            } else if (days in 31..62) {
                ftime = "一个月前"
            } else if (days in 63..93) {
                ftime = "2个月前"
            } else if (days in 94..124) {
                ftime = "3个月前"
            } else {
                // Anything beyond 124 days, and any negative day count from a future time, falls
                // back to the plain "yyyy-MM-dd" date.
                ftime = StringUtil.dateFormat.get()!!.format(time)
            }
            return ftime
        }

        @JvmOverloads
        fun parseDate(sdate: String, parser: SimpleDateFormat = SimpleDateFormat()): Date? {
            try {
                // Only ParseException is caught and turned into null. DateFormat.parse(String) may
                // stop before the end of the text, so trailing characters after a valid date do
                // not cause failure.
                return parser.parse(sdate)
            } catch (e: ParseException) {
                return null
            }

        }

        /**
         * 判断操作系统的时区是不是GMT+8
         */
        fun isDefaultZoneGmt8(): Boolean {
            val defTimeZone = TimeZone.getDefault()

            val gmt8TimeZone = TimeZone.getTimeZone("GMT+08")

            // hasSameRules compares the raw offset and daylight-saving rules and ignores the zone
            // ID, so any zone at +8h with no DST counts as GMT+8.
            return defTimeZone.hasSameRules(gmt8TimeZone)
        }

        fun convertTimeZone(date: Date?, oldZone: TimeZone, anotherZone: TimeZone): Date? {
            var result: Date? = null
            if (date != null) {
                val offset1 = oldZone.getOffset(date.time)
                val offset2 = anotherZone.getOffset(date.time)
                // Both offsets are read at the input instant. With oldZone GMT+8 (8h) and
                // anotherZone UTC (0h), delta is 8h and the result is 8 hours earlier, which
                // reinterprets a wall-clock reading taken in anotherZone as one taken in oldZone.
                // A null date returns null.
                val delta = offset1 - offset2
                result = Date(date.time - delta)
            }
            return result
        }

        fun getPercentString(value: Float): String {
            // The value is scaled by 100 and truncated toward zero: 0.256f gives "25%", 1.5f gives
            // "150%" and -0.019f gives "-1%". Locale.US keeps the digits ASCII.
            val str = String.format(Locale.US, "%d%%", (value * 100).toInt())

            return str
        }

        /**
         * 去掉s中的所有空白符
         */
        fun removeWhitespace(s: String?): String? {
            if (s == null) {
                return null
            }

            val resultBuilder = StringBuilder()
            resultBuilder.append(s)
            // Walking from the end means deleteCharAt shifts only chars that were already checked,
            // so no index is skipped.
            for (i in resultBuilder.length - 1 downTo 0) {
                if (' ' == resultBuilder[i] || '\n' == resultBuilder[i] || '\t' == resultBuilder[i] || '\r' == resultBuilder[i])
                    resultBuilder.deleteCharAt(i)
            }

            return resultBuilder.toString()
        }

        /**
         * 生成有32个字符的uuid
         *
         * @return uuid
         */
        fun generateUUID32(): String {
            val uuidStr = UUID.randomUUID().toString()
            // The 36-char random UUID text contains four hyphens; removing them leaves 32 hex
            // chars.
            return uuidStr.replace("-", "")
        }

        /**
         * 生成有36个字符的uuid
         *
         * @return uuid
         */
        fun generateUUID36(): String {
            return UUID.randomUUID().toString()
        }

        /**
         * 去除4字节emoji表情字符处理.
         *
         * @param originStr
         * 原字符
         */
        fun removeSupplementaryCharacters(originStr: String): String {
            if (TextUtils.isEmpty(originStr))
                return originStr

            // The code-point count equals the char count only when there are no surrogate pairs,
            // so such strings are returned without copying.
            if (originStr.codePointCount(0, originStr.length) == originStr.length)
            // Quick check. Many languages don't use "supplementary characters" (> 2 bytes utf16) at all.
                return originStr

            val sb = StringBuilder()
            var offset = 0
            while (offset < originStr.length) {
                val codepoint = originStr.codePointAt(offset)
                offset += java.lang.Character.charCount(codepoint)
                // Every code point above U+FFFF is dropped, including emoji and the rarer CJK
                // ideographs outside the BMP. A lone surrogate is read as itself, is not
                // supplementary, and is kept.
                if (!java.lang.Character.isSupplementaryCodePoint(codepoint))
                    sb.appendCodePoint(codepoint)
            }
            return sb.toString()

        }

        /**
         * 计算长度：ASCII 字符计 1，其余字符计 2
         */
        fun getByteLength(str: String): Int {
            var length = 0

            if (TextUtils.isEmpty(str))
                return length

            for (c in str.toCharArray()) {
                // Each UTF-16 char is counted separately: "a中" gives 3, a supplementary char gives
                // 4, and NUL and DEL (0 and 127) count as 2.
                length += if (0.toChar() < c && c < 127.toChar()) 1 else 2
            }

            return length
        }

        /**
         * 判断字符串是否为 null 或仅由空白符（码值<=32的字符）组成
         */
        fun isBlank(startsWith: String?): Boolean {
            if (startsWith != null) {
                val len = startsWith.length
                var st = 0
                var off = 0
                val chars = startsWith.toCharArray()
                // Because off stays 0, the index is always st, so the loop skips leading chars
                // with code <= 32; the result is false if any char remains, so " a" is not blank
                // but " \t\n" is.
                while (st < len && chars[if (off == 0) st else len - 1] <= ' ') {
                    st++
                }

                if (startsWith.subSequence(st, len).toString().isNotEmpty())
                    return false
            }
            return true
        }

        /**
         * 判断字符串是否为 null 或去掉首尾空白符（码值<=32的字符）后为 ""
         */
        fun isTrimmedEmpty(startsWith: String?): Boolean {
            if (startsWith != null) {
                val len = startsWith.length
                var st = 0
                var off = 0
                val chars = startsWith.toCharArray()
                while (st < len && chars[if (off == 0) st else len - 1] <= ' ') {
                    st++
                }

                // Same scan as isBlank, so null, "" and strings of chars with code <= 32 all
                // return true.
                if ("" != startsWith.subSequence(st, len).toString())
                    return false
            }
            return true
        }

        /**
         * Compiled once and shared by isEmail; a compiled Pattern can be matched from several
         * threads, since each call makes its own Matcher.
         */
        private val emailPattern: Pattern = Pattern.compile(
                "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
        /**
         * Shared by isPhone and anchored with ^ and $, although matches() already requires a full
         * match.
         */
        private val phonePattern: Pattern = Pattern
                .compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$")
        /**
         * Properties are initialised in declaration order when the companion is first used, so
         * these exist before any helper can read them.
         */
        private val DATE_TIME_FORMAT = DateTimeThreadLocal()
        private val dateFormat = DateThreadLocal()
    }
}
