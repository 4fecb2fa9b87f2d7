/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value to it; equals
 * and hashCode follow the wrapped function, so two wrappers around one function are equal.
 */
package com.lanvodex.ibdapp.main.market

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate() = function

    override fun equals(other: Any?) =
            other is Observer<*> && other is FunctionAdapter &&
                    function == other.functionDelegate

    override fun hashCode() = function.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
