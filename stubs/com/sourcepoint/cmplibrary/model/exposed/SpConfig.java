// Stand-in for the consent library's SpConfig (not served here): the property and the campaigns
// that SpConfigDataBuilder built.
package com.sourcepoint.cmplibrary.model.exposed;

import java.util.List;

public class SpConfig {
    private final int accountId;
    private final int propertyId;
    private final String propertyName;
    private final List<SpCampaign> campaigns;
    private final long messageTimeout;

    public SpConfig(int accountId, int propertyId, String propertyName, List<SpCampaign> campaigns,
                    long messageTimeout) {
        this.accountId = accountId;
        this.propertyId = propertyId;
        this.propertyName = propertyName;
        this.campaigns = campaigns;
        this.messageTimeout = messageTimeout;
    }

    public List<SpCampaign> getCampaigns() {
        return campaigns;
    }
}
