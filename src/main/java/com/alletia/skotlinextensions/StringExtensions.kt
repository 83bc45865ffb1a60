/*
 * Converts an even-length hex string to bytes, two characters per byte, ignoring case.
 */
package com.alletia.skotlinextensions

private val HEX_CHARS: String = "0123456789ABCDEF"

fun String.hexStringToByteArray() : ByteArray {

    require(length % 2 == 0) { "Hex string must have an even length" }
    val result = ByteArray(length / 2)

    for (i in 0 until length step 2) {
        val firstIndex = HEX_CHARS.indexOf(this[i], ignoreCase = true);
        val secondIndex = HEX_CHARS.indexOf(this[i + 1], ignoreCase = true);

        // The first character is the high nibble, so "A3" gives 10 shl 4 or 3 = 163, which is
        // stored as byte -93 at index i/2.
        val octet = firstIndex.shl(4).or(secondIndex)
        result.set(i.shr(1), octet.toByte())
    }

    return result
}
