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

    /**
     * Defaults to production until initEnv is called.
     */
    private var _isStage: Boolean = false

    override fun initEnv(isStage: Boolean) {
        _isStage = isStage
    }

    override fun streamingURL(): URI {
        return URI(if (!_isStage) "wss://stream.quotefeed.example" else "wss://stream.stage.quotefeed.example")

    }

    override fun authBaseURL(): String {
        // Keep the trailing slash, because Retrofit rejects a base URL that does not end in '/'.
        return if (!_isStage) "https://auth.quotefeed.example/" else "https://auth.stage.quotefeed.example/"


    }

}
