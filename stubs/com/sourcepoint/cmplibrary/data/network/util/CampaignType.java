// Stand-in for the consent library's CampaignType (not served here): the campaigns the app runs.
package com.sourcepoint.cmplibrary.data.network.util;

public enum CampaignType {
    GDPR, USNAT
}
