// Stand-in for the support-desk SDK v1's CustomField (not served here): one ticket field's id and
// value.
package com.zendesk.sdk.model.request;

public class CustomField {
    private final Long id;
    private final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }
}
