package com.lanvodex.ibdapp.feedback;

import com.lanvodex.ibdapp.model.TicketFieldData;
import com.lanvodex.ibdapp.model.TicketFormData;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The support desk's ticket fields and ticket forms, which the contact form is built from.
 */
public interface IFeedbackZendeskService {
    @GET
    @Headers({"Content-Type:application/json"})
    Observable<TicketFieldData> getTicketFields(@Url String url);

    @GET
    @Headers({"Content-Type:application/json"})
    Observable<TicketFormData> getTicketForms(@Url String url);
}
