/*
 * Returns the " | " separator only when categories are shown, the item is not a video, and it has
 * a feature or column.
 */
package com.lanvodex.ibdapp.utils.extensions

import com.lanvodex.ibdapp.model.NewsBean

fun NewsBean.categoryPrefix(showCat: Boolean) =
    if (showCat && (!feature.isNullOrEmpty() || !column.isNullOrEmpty()) && !isIsVideo) " | " else ""
