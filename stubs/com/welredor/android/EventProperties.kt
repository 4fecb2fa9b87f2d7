// Stand-in for the Welredor SDK's event properties (com.welredor.android.EventProperties): a map of
// named values, nested properties and string lists. Null values are left out.
package com.welredor.android

class EventProperties private constructor(val values: Map<String, Any>) {

    class Builder {
        private val values = LinkedHashMap<String, Any>()

        fun with(key: String, value: Any?): Builder = apply {
            if (value != null) values[key] = value
        }

        fun withStrings(key: String, value: List<String?>?): Builder = apply {
            if (value != null) values[key] = value.filterNotNull()
        }

        fun build(): EventProperties = EventProperties(LinkedHashMap(values))
    }
}
