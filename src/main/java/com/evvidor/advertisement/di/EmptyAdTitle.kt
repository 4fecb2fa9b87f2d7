package com.evvidor.advertisement.di

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Empty column content; renders nothing.
internal val EmptyAdTitle: @Composable ColumnScope.() -> Unit = {}
