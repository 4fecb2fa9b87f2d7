/*
 * Turns typing in an EditText into a cold Flow of text, and gives a nullable Int a fallback. Each
 * collection registers its own TextWatcher, emits the current text first, forwards each change,
 * and removes the watcher when the collector cancels. debounce then drops values replaced within
 * the delay.
 */
package com.lanvodex.ibdapp.utils.extensions

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.exoplayer2.util.Assertions
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onStart

@SuppressLint("Recycle")
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
fun EditText.textChanges(delay: Long = 0): Flow<CharSequence> {
    return callbackFlow<CharSequence> {
        // Asserts that collection starts on the main thread, where the watcher is attached to the
        // view.
        Assertions.checkMainThread()

        val listener = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // trySend does not suspend, and a null sequence is sent as an empty string.
                trySend(s ?: "")
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
                /* No-op */
            }

            override fun afterTextChanged(s: Editable?) {
                /* No-op */
            }
        }
        addTextChangedListener(listener)
        // Keeps the flow open until cancellation, then detaches the watcher so the view does not
        // keep the listener.
        awaitClose { removeTextChangedListener(listener) }
    }.onStart {
        // Emits the current text before any change. With the default delay of 0, debounce passes
        // every value straight through.
        emit(text)
    }.debounce(delay)
}

/**
 * null.default() gives 0 and null.default(5) gives 5. A non-null value is returned as it is.
 */
fun Int?.default(default: Int = 0): Int {
    return this ?: default
}
