package com.evvidor.advertisement.ui.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * Style of a native ad; see [AdDefaults.nativeDefaults]. Color.Unspecified and null mean not set,
 * which leaves the background undrawn and the text in the ambient style.
 */
@Immutable
data class NativeDefaults(
    val headlineColor: Color,
    val headlineTextStyle: TextStyle?,
    val bodyColor: Color,
    val bodyTextStyle: TextStyle?,
    val priceColor: Color,
    val priceTextStyle: TextStyle?,
    val adChoiceColor: Color,
    val textAlign: TextAlign,
    val background: Color = Color.Unspecified,
    val attributionStyle: TextStyle? = null,
)
