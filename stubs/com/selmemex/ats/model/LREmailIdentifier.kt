// Stand-in for the SelmeMex ATS SDK's e-mail identifier (com.selmemex.ats.model.LREmailIdentifier).
package com.selmemex.ats.model

data class LREmailIdentifier(val unencodedEmail: String)
