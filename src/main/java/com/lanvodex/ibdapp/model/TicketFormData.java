/*
 * Holds one page of ticket forms parsed from JSON together with its paging values, and derives a
 * filtered list of the forms whose active flag is true.
 */
package com.lanvodex.ibdapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketFormData {

    @SerializedName("ticket_forms")
    @Expose
    private List<TicketForm> ticketForms = null;
    @SerializedName("next_page")
    @Expose
    private Object nextPage;
    @SerializedName("previous_page")
    @Expose
    private Object previousPage;
    @SerializedName("count")
    @Expose
    private Integer count;

    public List<TicketForm> getTicketForms() {
        return ticketForms;
    }

    /**
     * Builds a new list on each call, keeping forms whose getActive() is true in their original
     * order. For example, [A active, B inactive, C active] gives [A, C]. A null list yields an
     * empty list, and edits to the result never touch ticketForms.
     */
    public List<TicketForm> getActiveTicketForms() {
        List<TicketForm> activeTicketForms =  new ArrayList<>();
        if(ticketForms!=null) {
            for (TicketForm ticketForm : ticketForms) {
                if (ticketForm.getActive()) {
                    activeTicketForms.add(ticketForm);
                }
            }
        }
        return activeTicketForms;
    }

    public void setTicketForms(List<TicketForm> ticketForms) {
        this.ticketForms = ticketForms;
    }

    public Object getNextPage() {
        return nextPage;
    }

    public void setNextPage(Object nextPage) {
        this.nextPage = nextPage;
    }

    public Object getPreviousPage() {
        return previousPage;
    }

    public void setPreviousPage(Object previousPage) {
        this.previousPage = previousPage;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}
