/*
 * Keeps one shared settings object: getInstance creates it on first call, and initEnv stores the
 * stage flag and the optional overrides. Each URL getter returns its override while it is
 * non-empty, and otherwise the production or stage default for the current flag.
 */
package com.lanvodex.ibdstreamer

import java.net.URI

internal class IbdStreamerImp : IbdStreamer {

    companion object {
        private var _instance: IbdStreamer? = null
        fun getInstance(): IbdStreamer {
            if (_instance == null) {
                _instance = IbdStreamerImp()
            }
            return _instance!!
        }
    }

    private var _isStage: Boolean = false
    private var _streamingURL = ""
    private var _authBaseURL = ""

    override fun initEnv(isStage: Boolean, streamingURL: String, authBaseURL: String) {
        _isStage = isStage
        _streamingURL = streamingURL
        _authBaseURL = authBaseURL
    }

    override fun streamingURL(): URI {
        // The URI constructor throws URISyntaxException when an override is not a valid URI.
        return URI(_streamingURL.ifEmpty { if (!_isStage) "wss://stream.quotefeed.example" else "wss://stream.stage.quotefeed.example" })

    }

    override fun authBaseURL(): String {
        return _authBaseURL.ifEmpty { if (!_isStage) "https://auth.quotefeed.example/" else "https://auth.stage.quotefeed.example/" }


    }

}
