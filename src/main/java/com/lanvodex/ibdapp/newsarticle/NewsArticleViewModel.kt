/*
 * Keeps the article screen's NewsArticleUi in LiveData that outside code can only read; each
 * setter replaces the state with a copy that changes one field.
 */
package com.lanvodex.ibdapp.newsarticle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NewsArticleViewModel : ViewModel() {

    private val _newsArtUi = MutableLiveData(NewsArticleUi())

    val newsArtUi: LiveData<NewsArticleUi>
        get() = _newsArtUi


    fun setAdBottomVisible(isVisible: Boolean) {
        // An equal value is skipped, so observers are not notified; with isAdBottomVisible false,
        // a call with false emits nothing.
        if (_newsArtUi.value?.isAdBottomVisible == isVisible) return
        _newsArtUi.value = _newsArtUi.value?.copy(isAdBottomVisible = isVisible)
    }

    fun setSwipe(wasSwipe: Boolean) {
        _newsArtUi.value = _newsArtUi.value?.copy(wasSwipe = wasSwipe)
    }

    fun setPosition(position: Int) {
        _newsArtUi.value = _newsArtUi.value?.copy(position = position)
    }
}
