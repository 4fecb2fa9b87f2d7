package com.lanvodex.ibdstreamer

import java.net.URI

interface IbdStreamer {
    /**
     * Selects production or stage hosts for both URL getters below; a non-empty streamingURL or
     * authBaseURL is used in place of the selected host.
     */
    fun initEnv(isStage: Boolean, streamingURL: String = "", authBaseURL: String = "")
    fun streamingURL(): URI
    fun authBaseURL(): String


}
