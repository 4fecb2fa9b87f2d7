// Stand-in for the SelmeMex ATS SDK's error (com.selmemex.ats.LRError).
package com.selmemex.ats

class LRError(val message: String) {
    override fun toString(): String = "LRError($message)"
}
