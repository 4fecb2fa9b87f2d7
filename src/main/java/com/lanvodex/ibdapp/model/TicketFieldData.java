/*
 * Wraps the ticket_fields array of a reply. The list starts empty, and getTicketFields returns the
 * held list itself.
 */
package com.lanvodex.ibdapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketFieldData {

    @SerializedName("ticket_fields")
    @Expose
    private List<TicketField> ticketFields = new ArrayList<>();

    public List<TicketField> getTicketFields() {
        return ticketFields;
    }
}
