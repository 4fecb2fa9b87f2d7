// Stand-in for the support-desk SDK v1's ZendeskConfig (not served here): the identity, ticket
// form and custom fields the app sets, and the provider store.
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.request.CustomField;

import java.util.List;

public enum ZendeskConfig {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();
    private Identity identity;
    private Long ticketFormId;
    private List<CustomField> customFields;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public void setTicketFormId(Long ticketFormId) {
        this.ticketFormId = ticketFormId;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    public ProviderStore provider() {
        return providerStore;
    }
}
