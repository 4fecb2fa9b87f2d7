// Stand-in for the Welredor SDK's identity alias (com.welredor.android.Alias).
package com.welredor.android

class Alias private constructor(val name: String, val value: String) {
    companion object {
        fun create(name: String, value: String): Alias = Alias(name, value)
    }
}
