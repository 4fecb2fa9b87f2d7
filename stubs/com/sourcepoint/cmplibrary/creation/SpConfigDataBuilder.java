// Stand-in for the consent library's SpConfigDataBuilder (not served here): builds the SpConfig
// from what it is given.
package com.sourcepoint.cmplibrary.creation;

import com.sourcepoint.cmplibrary.data.network.util.CampaignType;
import com.sourcepoint.cmplibrary.model.exposed.SpCampaign;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpConfigDataBuilder {
    private int accountId;
    private int propertyId;
    private String propertyName;
    private long messageTimeout;
    private final List<SpCampaign> campaigns = new ArrayList<>();

    public SpConfigDataBuilder addAccountId(int accountId) {
        this.accountId = accountId;
        return this;
    }

    public SpConfigDataBuilder addPropertyId(int propertyId) {
        this.propertyId = propertyId;
        return this;
    }

    public SpConfigDataBuilder addPropertyName(String propertyName) {
        this.propertyName = propertyName;
        return this;
    }

    public SpConfigDataBuilder addMessageTimeout(long messageTimeout) {
        this.messageTimeout = messageTimeout;
        return this;
    }

    public SpConfigDataBuilder addCampaign(CampaignType campaignType) {
        return addCampaign(new SpCampaign(campaignType, Collections.emptyList(), Collections.emptySet()));
    }

    public SpConfigDataBuilder addCampaign(SpCampaign campaign) {
        campaigns.add(campaign);
        return this;
    }

    public SpConfig build() {
        return new SpConfig(accountId, propertyId, propertyName, new ArrayList<>(campaigns), messageTimeout);
    }
}
