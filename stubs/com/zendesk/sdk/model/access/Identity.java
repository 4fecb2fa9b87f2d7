// Stand-in for the support-desk SDK v1's Identity (not served here): who files the requests.
package com.zendesk.sdk.model.access;

public interface Identity {
}
