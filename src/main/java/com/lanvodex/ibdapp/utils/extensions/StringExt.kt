/*
 * String helpers for list diffing, date parsing and styled text. Date parsing here uses the device
 * locale, unlike the English-locale helpers in DateExt. Each span builder returns a styled
 * SpannableString. Spans use exclusive bounds, so text inserted at either edge is not styled.
 */
package com.lanvodex.ibdapp.utils.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DiffUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Strings have no identity separate from their value, so both callbacks reduce to equality.
 */
val STRING_COMPARATOR = object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}

fun String.toDate(format: String = "yyyy-MM-dd HH:mm:ss"): Date? {
    // Only ParseException is caught, and it yields null. Text that does not match the format gives
    // no date.
    return try {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        formatter.parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun String.toSpannableLinkString(phrase: String, @ColorInt phraseColor: Int, listener: View.OnClickListener): SpannableString =
    this.let {
        SpannableString(it).apply {
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // The link text is drawn in phraseColor with no underline.
                    ds.color = phraseColor
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    listener.onClick(widget)
                }
            }.let { clickableSpan ->
                it.indexOf(phrase).let { start ->
                    setSpan(
                        clickableSpan,
                        start,
                        start + phrase.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

fun SpannableString.bold(startIndex: Int, endIndex: Int): SpannableString {
    // CharacterStyle.wrap gives a distinct wrapper, so the same style can be applied more than
    // once. The span is set on a new copy, and the receiver is left unchanged.
    return CharacterStyle.wrap(object : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }).let {
        SpannableString(this).apply {
            setSpan(
                it, startIndex,
                endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
