// Stand-in for the Galmedex ad-quality SDK's string sanitizer (com.galmedex.StringSanitizer): tag detail
// values are written into a JSON string and a script, so quotes, backslashes and control characters
// are dropped and the rest trimmed.
package com.galmedex

object StringSanitizer {
    private val unsafe = Regex("[\"\\\\\\p{Cntrl}]")

    fun sanitize(value: String): String = value.replace(unsafe, "").trim()
}
