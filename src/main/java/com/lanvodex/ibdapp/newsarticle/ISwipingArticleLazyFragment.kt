package com.lanvodex.ibdapp.newsarticle

import com.lanvodex.ibdapp.model.NewsBean

/**
 * Implemented by article pages; lazyLoad must accept a null bean.
 */
interface ISwipingArticleLazyFragment {
    /**
     * Loads the given article on demand.
     */
    fun lazyLoad(newsBean: NewsBean?)
}
