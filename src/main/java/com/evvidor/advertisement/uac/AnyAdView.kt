package com.evvidor.advertisement.uac

/**
 * A stored ad: either a banner (AdManagerAdView) or a native custom format ad (NativeCustomFormatAd),
 * which share no supertype.
 */
typealias AnyAdView = Any
