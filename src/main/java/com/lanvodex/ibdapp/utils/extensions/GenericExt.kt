/*
 * Null-handling helpers: one runs a block only when no vararg is null, and the other picks the
 * first non-null value.
 */
package com.lanvodex.ibdapp.utils.extensions

fun <T, R : Any> whenAllNotNull(vararg options: T?, block: (List<T>) -> R?) {
    if (options.none { it == null })
        block(options.filterNotNull())
}

fun <T> coalesce(vararg options: T?) : T? = options.firstOrNull { it != null }
