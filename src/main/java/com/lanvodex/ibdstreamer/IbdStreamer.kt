package com.lanvodex.ibdstreamer

import java.net.URI

interface IbdStreamer {
    /**
     * Selects production or stage hosts for both URL getters below.
     */
    fun initEnv(isStage: Boolean)
    fun streamingURL(): URI
    fun authBaseURL(): String


}
