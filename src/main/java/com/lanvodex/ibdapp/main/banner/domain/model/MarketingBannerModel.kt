/*
 * Plain string fields for one banner's dates, link, background colour and image.
 */
package com.lanvodex.ibdapp.main.banner.domain.model

data class MarketingBannerModel(
  val startDate: String,
  val endDate: String,
  val targetUrl: String,
  val backgroundColor: String,
  val image: String
)
