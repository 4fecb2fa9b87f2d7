/*
 * Callbacks a view implements to receive the result of loading ticket form data and ticket field
 * data, each delivered either as data or as an error object.
 */
package com.lanvodex.ibdapp.feedback.view;

import com.lanvodex.ibdapp.BaseView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.TicketFieldData;
import com.lanvodex.ibdapp.model.TicketFormData;

public interface IFeedbackZendeskFormView extends BaseView {
    void onFormDataReceived(TicketFormData ticketFormData);
    void onFormDataFailed(ErrorObject errorObject);
    void onFieldDataReceived(TicketFieldData ticketFieldData);
    void onFieldDataFailed(ErrorObject errorObject);
}
