/*
 * Flow helpers: a logging pass-through for flows of lists, and a six-flow combine with a typed
 * transform.
 */
package com.welredor.android.common

import com.welredor.android.logging.Logger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * On each emission it logs the header and then each item at verbose level. The list goes
 * downstream unchanged, and an empty list logs only the header.
 */
fun <T> Flow<List<T>>.log(logger: Logger, header: String): Flow<List<T>> =
    this.onEach { items ->
        logger.v { "$header:" }
        items.forEach { item -> logger.v { "$item" } }
    }

/**
 * The unchecked casts hold only because array positions match the order the flows are passed in.
 */
fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> {
    // Combines the six flows as an array and unpacks the latest values for the transform
    return kotlinx.coroutines.flow.combine(
        flow,
        flow2,
        flow3,
        flow4,
        flow5,
        flow6
    ) { args ->
        @Suppress("UNCHECKED_CAST")
        transform(
            args[0] as T1,
            args[1] as T2,
            args[2] as T3,
            args[3] as T4,
            args[4] as T5,
            args[5] as T6
        )
    }
}
