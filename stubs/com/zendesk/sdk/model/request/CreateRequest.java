// Stand-in for the support-desk SDK v1's CreateRequest (not served here): a ticket to file.
package com.zendesk.sdk.model.request;

import java.util.List;

public class CreateRequest {
    private String subject;
    private String description;
    private Long ticketFormId;
    private List<CustomField> customFields;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTicketFormId(Long ticketFormId) {
        this.ticketFormId = ticketFormId;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }
}
