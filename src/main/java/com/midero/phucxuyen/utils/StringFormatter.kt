/*
 * Formats numbers, prices, host URLs and search text for display. Every function is stateless and
 * builds a new formatter or string on each call.
 */
package com.midero.phucxuyen.utils

import java.text.DecimalFormat
import java.text.Normalizer
import java.util.Locale

object StringFormatter {
    fun formatDecimal(number: Float): String {
        // The pattern keeps at most one fractional digit and drops a trailing zero; e.g. 3.0 gives
        // "3" and 2.46 gives "2.5".
        return DecimalFormat("#.#").format(number)
    }

    fun formatWithPattern(money: Float, typeFormat: String): String {
        return DecimalFormat(typeFormat).format(money)
    }

    /**
     * Gives e.g. "1,234,567" for 1234567, using the default locale's grouping mark. If formatting
     * throws, text longer than ten characters returns its first nine, and anything else returns
     * "0".
     */
    fun formatThousands(i: Int): String {
        return try {
            DecimalFormat("#,###").format(i.toDouble())
        } catch (e: Exception) {
            val t = i.toString()
            if (t.length > 10) {
                t.substring(0, 9)
            } else "0"
        }
    }

    /**
     * The input is parsed as a Double first, so null or unparsable text falls into the same
     * fallback as formatThousands.
     */
    fun formatNumberString(ibangcuoc: String?, typeFormat: String): String{
        return try {
            val t = ibangcuoc!!.toDouble()
            DecimalFormat(typeFormat).format(t)
        } catch (e: Exception){
            if (ibangcuoc != null && ibangcuoc.length > 10) {
                ibangcuoc.substring(0, 9)
            } else "0"
        }
    }

    fun formatOneDecimal(number: Float): String {
        // Uses the default locale, so the decimal mark may be a comma.
        return String.format("%.1f", number);
    }

    fun formatCurrency(i: Int, currency: String): String {
        return formatThousands(i) + " $currency"
    }

    fun formatTotalPrice(totalPrice: String): String {
        // Keeps only the text before the first space and then removes dots; e.g. "1.250.000 VND"
        // gives "1250000".
        var price = totalPrice.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        if( totalPrice.contains(".") ) {
            price = price.replace(".", "")
        }

        return price
    }

    fun buildHttpsUrl(host: String): String = "https://$host:443/"

    fun buildHttpUrl(host: String): String = "http://$host:80/"

    /**
     * Đ and đ are mapped by hand because NFD does not split them into d plus a mark. After
     * decomposition, accent marks and other non-ASCII characters are dropped, spaces are removed
     * and the result is lowercased; e.g. "Phúc Xuyên" gives "phucxuyen".
     */
    fun normalizeForSearch(string: String): String =
        Normalizer.normalize(string.replace("Đ", "d").replace("đ","d"), Normalizer.Form.NFD)
            .filter { it.toInt() <= 0x7f }
            .trim { it <= ' ' }.replace(" ", "")
        .lowercase(Locale.getDefault())
    /**
     * Unlike normalizeForSearch, this keeps case and spaces. It does not map đ, so that letter is
     * dropped instead of becoming d.
     */
    fun stripAccents(string: String): String {
        val output = CharArray(string.length)
        val normalized = Normalizer.normalize(string, Normalizer.Form.NFD)
        var j = 0
        for (i in 0 until normalized.length) {
            val c = normalized[i]
            if (c.toInt() <= 0x7F) { // Only consider the ASCII characters
                output[j++] = c
            }
        }
        // Only the first j slots were filled, so only they become the result.
        return String(output, 0, j)
    }

    fun removeSpaces(phoneNumber: String): String = if (phoneNumber.contains(" ")) phoneNumber.replace(" ", "") else phoneNumber
}
