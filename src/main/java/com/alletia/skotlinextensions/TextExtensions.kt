/*
 * Extension helpers for Android text: they format and parse strings, numbers, dates and colours,
 * render HTML into TextViews, and show toasts and dialogs. Several helpers build on each other.
 * htmlText goes through getHtml, changeDateFormat chains toDate into Date.toString, and every
 * toCurrency overload ends in Double.round. Parsing helpers catch exceptions, pass them to elog
 * and fall back to null, an empty string or a caller-given default instead of throwing.
 * makeClickable reads the TextView's current text to place its spans, so that text must be set
 * before the call.
 */
package com.alletia.skotlinextensions

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

fun TextView.toUpper() {
    val text = this.text.toString().toUpperCase(Locale.getDefault())
    setText(text)
}

fun String.toast(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}

/**
 * Transform a text view text to use html text if possible
 */
fun TextView.htmlText(htmlText: String) {
    // An empty input sets empty text directly and skips HTML parsing.
    text = if (htmlText.length > 0) htmlText.getHtml() else ""
}

fun String?.getHtml(): Spanned {
    // FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the single-argument
    // overload. A null receiver is parsed as an empty string.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this ?: "", Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(this ?: "")
    }
}

/**
 * Get a string or a placeholder if not valid
 */
fun CharSequence?.getOrPlaceholder(placeholder: CharSequence): CharSequence? {
    // Null and empty both yield the placeholder, but blank text such as " " is returned unchanged.
    return if (isNullOrEmpty()) placeholder else this
}

/**
 * Get a string or a placeholder if not valid
 */
fun String?.getOrPlaceholder(placeholder: String): String? {
    return if (isNullOrEmpty()) placeholder else this
}

/**
 * Transform a text view text to use html text if possible
 */
fun TextView.htmlText(textResource: Int) {
    htmlText(context.getString(textResource))
}

fun TextView.isEmpty(): Boolean {
    return TextUtils.isEmpty(text)
}

fun TextView.getString(): String {
    return text?.toString() ?: ""
}

fun String.unaccent(): String {
    val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    // NFD splits accented letters into a base letter plus a combining mark. Removing every
    // non-ASCII character then turns "Café" into "Cafe".
    val pattern = "[^\\p{ASCII}]".toRegex()
    return pattern.replace(normalized, "")
}

fun String?.matches(query: String?): Boolean {
    // An empty query matches everything. Otherwise a null or empty subject never matches.
    if (query.isNullOrEmpty()) return true

    if (isNullOrEmpty()) return false

    val queryPatterns = query.unaccent().toLowerCase(Locale.getDefault()).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    var isMatch = false
    var i = 0
    // Query words are OR-ed. The loop stops at the first non-blank word found in the
    // accent-stripped, lowercased subject, so "Café Noir".matches("bleu cafe") is true.
    while (i < queryPatterns.size && !isMatch) {
        if (queryPatterns[i].trim().isNotEmpty()) isMatch = this!!.unaccent()
                .toLowerCase(Locale.getDefault()).contains(queryPatterns[i])
        i++
    }
    return isMatch
}

fun String.md5(): String? {
    try {
        val digest = MessageDigest.getInstance("MD5")
        val data = this.toByteArray(charset("UTF-8"))
        digest.update(data, 0, data.size)
        // The digest is read as a positive BigInteger and printed as 32 zero-padded lowercase hex
        // digits.
        return String.format("%1\$032x", BigInteger(1, digest.digest()))
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        return null
    }
}

fun String?.toDate(pattern: String): Date? {
    var date: Date? = null
    try {
        if (!this.isNullOrEmpty()) {
            // Unparsable input is caught below, so the result stays null.
            date = SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
        }
    } catch (e: Exception) {
        e.elog("String.toDate")
    }
    return date
}

fun String?.toDateString(): String {
    var tempDate = ""
    try {
        if (!this.isNullOrEmpty()) {
            // The receiver is the pattern used to format the current time, not a date value.
            tempDate = Date().toString(this)
        }
    } catch (e: Exception) {
        e.elog("String.toDateString")
    }
    return tempDate
}

fun Date.toString(pattern: String, defaultString: String = ""): String {
    return try {
        SimpleDateFormat(pattern, Locale.getDefault()).format(this)
    } catch (e: Exception) {
        e.elog("Date.toString")
        defaultString
    }
}


fun String?.changeDateFormat(originalPattern: String, newPattern: String, defaultString: String = ""): String {
    // A parse failure that yields null falls through to defaultString, and so does a formatting
    // failure inside Date.toString.
    toDate(originalPattern)?.toString(newPattern, defaultString)?.let { return it }
    return defaultString
}

fun String.capitalizeFirst(): String {
    return when (length) {
        0 -> ""
        1 -> toUpperCase(Locale.getDefault())
        else -> return substring(0, 1).toUpperCase(Locale.getDefault()) + substring(1)
    }
}

fun String.toCurrency(suffix: String = ""): String {
    return try {
        toDouble().toCurrency(suffix)
    } catch (e: Exception) {
        e.elog("TextExtensions")
        // Non-numeric input such as "abc" is returned as is, with the suffix appended after a
        // space when one is given.
        if (suffix.isNotEmpty()) return "${this} $suffix" else this
    }
}

fun Int.toCurrency(suffix: String = ""): String = toDouble().toCurrency(suffix)

fun Double.toCurrency(suffix: String = ""): String {
    // For example, 2.5 with suffix "kg" becomes "2,50 kg".
    val result = round(2)
    return if(suffix.isNotEmpty()) "$result $suffix" else result
}

/**
 * 3.0 gives "3" and 3.5 gives "3.5".
 */
fun Double.roundIfNeeded(): String = if (this == roundToInt().toDouble()) "${roundToInt()}" else "$this"

fun Double.round(places: Int): String {
    // A negative place count skips formatting and returns the plain toString.
    if (places < 0) return toString()

    val isNegative = this < 0

    val format = DecimalFormat("###,###.##")
    // BigDecimal(toString()) starts from the printed decimal text rather than the binary double,
    // then rounds half up, so 1.005 becomes 1.01.
    val bd = BigDecimal(toString()).setScale(places, BigDecimal.ROUND_HALF_UP)
    val split = bd.toPlainString().split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    // Only the integer part goes through DecimalFormat for grouping. The fractional digits are
    // joined back on with a comma.
    val integerPart = format.format(split[0].toDouble())
    var decimalParts = split.getOrElse(1) { "" }

    var result: String

    result = integerPart

    if (decimalParts.length < places) {
        val remaining = places - decimalParts.length
        for (i in 0 until remaining) decimalParts += "0"
        result = "$integerPart,$decimalParts"
    } else {
        // With places 0 no fractional part is written, so 7.6 at 0 places gives "8".
        if (places != 0) result = "$integerPart,$decimalParts"
    }

    // A negative input gets a leading minus whenever the formatted text lacks one.
    if (isNegative && !result.contains("-")) result = "-$result"

    return result
}

fun String?.toColor(defaultColor: Int = Color.BLACK): Int {
    try {
        return if (!isNullOrEmpty()) {
            // "FF0000" becomes "#FF0000". Malformed values make parseColor throw, and the catch
            // then returns defaultColor.
            val hexString = if (contains('#')) this!! else "#${this!!}"
            Color.parseColor(hexString)
        } else {
            defaultColor
        }
    } catch (e: Exception) {
        e.elog("TextExtensions")
        return defaultColor
    }
}

fun allFilled(vararg strings: String?): Boolean {
    // Any null or empty argument makes the result false, and calling with no arguments gives true.
    strings.find {
        it.isNullOrEmpty()
    }?.let {
        return false
    }

    return true
}

fun TextView?.isEllipsized(): Boolean {
    // Compares the laid-out text with the full text. A null layout compares the string "null", so
    // it usually reports true.
    return if (this != null && this.layout?.text.toString() != this.getString()) true else false
}

fun String.alertDialog(context: Context, theme: Int = 0, cancelable: Boolean = true, action: () -> Unit = {}) {
    AlertDialog.Builder(context, theme)
        .setMessage(this)
        .positive(android.R.string.ok, action)
        .setCancelable(cancelable)
        .show()
}

fun AlertDialog.Builder.positive(text: Int, action: () -> Unit): AlertDialog.Builder =
    setPositiveButton(text) { _, _ -> action() }

/**
 * Make a textView part of a [String] clickable
 * Note: The string must be already set
 */
fun TextView.makeClickable(vararg links: TextViewLink) {
    val stringValue = getString()
    val spannableString = SpannableString(stringValue)
    for (link in links) {
        try {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    link.action.invoke()
                }
            }

            // Only the first occurrence is linked. Missing text gives -1, setSpan throws, and that
            // link is skipped.
            val startIndex = stringValue.indexOf(link.text)
            val endIndex = startIndex + link.text.length

            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        } catch (e: Exception) {
            e.elog("TextExtensions")
        }
    }

    text = spannableString
    // Without LinkMovementMethod, the ClickableSpans would not receive touches.
    movementMethod = LinkMovementMethod.getInstance()
}
