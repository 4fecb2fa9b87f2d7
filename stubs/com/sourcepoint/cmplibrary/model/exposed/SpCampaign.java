// Stand-in for the consent library's SpCampaign (not served here): one campaign of the config,
// with its targeting parameters and options.
package com.sourcepoint.cmplibrary.model.exposed;

import com.sourcepoint.cmplibrary.creation.ConfigOption;
import com.sourcepoint.cmplibrary.data.network.util.CampaignType;

import java.util.List;
import java.util.Set;

public class SpCampaign {
    private final CampaignType campaignType;
    private final List<?> targetingParams;
    private final Set<ConfigOption> configOptions;

    public SpCampaign(CampaignType campaignType, List<?> targetingParams, Set<ConfigOption> configOptions) {
        this.campaignType = campaignType;
        this.targetingParams = targetingParams;
        this.configOptions = configOptions;
    }

    public CampaignType getCampaignType() {
        return campaignType;
    }
}
