/*
 * Turns a nullable string into a Uri, returning null when the string is null or empty.
 */
package com.evvidor.advertisement.analytics.data

import android.net.Uri

fun String?.parseUriOrNull(): Uri? =
    this?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
