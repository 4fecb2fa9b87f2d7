/*
 * Holds one shared empty composable block for a ColumnScope, for use where a content slot must be
 * filled but should draw nothing.
 */
package com.lanvodex.ibdapp.frameworks.uac

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val lambda: @Composable ColumnScope.() -> Unit = {}
}
