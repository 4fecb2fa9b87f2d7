/*
 * Builds and submits a dynamic support-ticket form for a helpdesk service. On creation it asks the
 * presenter for ticket field definitions, appends two locally defined fields, builds one input
 * holder per recognised field, then asks for the list of ticket forms and fills a form selector
 * with it. Choosing a form, or changing a device or start-date selector, empties the container and
 * lays out the holders that form lists, with some fields shown only for certain device choices.
 * The send button validates the fields the chosen form requires, builds a ticket request from the
 * displayed values and opens a confirmation screen on success. All of these steps share the holder
 * list and the display and verify lists kept on the activity.
 */
package com.lanvodex.ibdapp.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.feedback.presenter.FeedbackZendeskFormPresenter;
import com.lanvodex.ibdapp.feedback.view.IFeedbackZendeskFormView;
import com.lanvodex.ibdapp.model.CustomFieldOption;
import com.lanvodex.ibdapp.model.DateRangeHolder;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.FbConfirmBean;
import com.lanvodex.ibdapp.model.TicketField;
import com.lanvodex.ibdapp.model.TicketFieldData;
import com.lanvodex.ibdapp.model.TicketForm;
import com.lanvodex.ibdapp.model.TicketFormData;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.model.request.CustomField;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for FeedbackZendeskFormPresenter: the presenter's callbacks drive the loading
 * indicator, holder building and form listing, while the activity keeps all form state itself.
 */
public class ContactUsZendeskActivity extends BaseActivity implements IFeedbackZendeskFormView {
    /**
     * Endpoint handed to presenter.getFormData; it is requested only after field data has arrived,
     * from onFieldDataReceived.
     */
    private static final String URL_GET_TICKET_FORM = "https://helpdesk.example/api/v2/ticket_forms.json";
    /**
     * Endpoint handed to presenter.getFieldData in onCreate, the first request the screen makes.
     */
    private static final String URL_GET_TICKET_FIELDS = "https://helpdesk.example/api/v2/ticket_fields/";
    /**
     * Request code for the confirmation screen; onActivityResult finishes this activity when a
     * result with this code comes back, whatever the result code.
     */
    private static int REQUEST_CODE_SHOW_CONFIRMATION = 856;

    /**
     * Views here are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.phoneImage)
    ImageView call_us_image;
    @BindView(R.id.form_selector_spinner)
    AppCompatSpinner formSelectorSpinner;
    @BindView(R.id.feedback_send_btn)
    View feedback_send_btn;
    /**
     * Its children are replaced on every resetForm; holder views are moved in and out of it rather
     * than rebuilt.
     */
    @BindView(R.id.form_element_container)
    LinearLayout formElementContainer;

    /**
     * Adapter over the active ticket forms, replaced each time form data arrives.
     */
    SpinnerAdapter formSelectorAdapter;
    /**
     * Created in onCreate after init; unSubscribeRequests checks it for null.
     */
    private FeedbackZendeskFormPresenter presenter;

    // View holders for every field of the dynamic form
    private List<ViewHolder> dynamicViewHolders = new ArrayList<>();

    /**
     * Last mobile and desktop device values read while building a form's field list; they are
     * overwritten on each resetForm for forms that show those selectors and otherwise keep their
     * earlier value.
     */
    String selectedMobileDevice;
    String selectedDesktopDevice;
    /**
     * Name text shown in the success title; submitForm sets it before the request starts, so the
     * asynchronous success callback sees the value from the submission that caused it.
     */
    String fullNameForRequest = "";

    /**
     * Form chosen in the selector, or null before any choice; refresh listeners rebuild with it
     * and submitForm takes the ticket form id from it, falling back to a fixed default when null.
     */
    TicketForm lastSelectedForm = null;

    /**
     * Fields of the chosen form in screen order; the same order sets the order of custom fields
     * sent with the ticket. It is cleared and refilled on every resetForm.
     */
    List<ZendeskFormField> viewsToDisplay = new ArrayList<>();
    /**
     * Fields that must pass their holder's isValid before sending; device-dependent fields such as
     * iOSVersion are displayed but never added here, so they stay optional.
     */
    List<ZendeskFormField> viewsToVerify = new ArrayList<>();
    /**
     * Fields whose selection rebuilds the form; filled once by init and read by isCausingRefresh
     * when a spinner holder is created.
     */
    List<ZendeskFormField> viewsCausingRefresh  = new ArrayList<>();

    /**
     * Order matters: init must fill viewsCausingRefresh before any holder is built, and the
     * presenter must exist before the field request, whose response builds the holders and then
     * triggers the form request.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        init();

        presenter = new FeedbackZendeskFormPresenter(this);
        // Starts the chain: field data arrives in onFieldDataReceived, which in turn requests the
        // form list.
        presenter.getFieldData(URL_GET_TICKET_FIELDS);

        // The phone icon opens a dialog with support hours, a Close button and a Call button.
        call_us_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Contact our Customer Success team at\n1 800 555 0100\nMon-Fri: 5:30am - 5:00pm\nSat: 5:30am - 9:30am Pacific Time");
                builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton("Call", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:18005550100"));
                        startActivity(dialIntent);
                    }
                });
                // The message TextView exists only once the dialog is shown, so centring happens
                // after show; the null check covers a dialog without that view.
                AlertDialog alert = builder.show();
                TextView messageText = (TextView)alert.findViewById(android.R.id.message);
                if(messageText != null) messageText.setGravity(Gravity.CENTER);
            }
        });

        // Sends only when every required field passes; otherwise each failing field has already
        // shown its own error.
        feedback_send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    submitForm();
                }
            }
        });
    }

    /**
     * Checks every field in viewsToVerify without stopping at the first failure, so each invalid
     * field marks itself (EditText error or toast) in one tap. For example, with an empty name and
     * an unselected category, both show errors and the result is false. An empty verify list, as
     * for a form id not in ZendeskTicketForms, returns true.
     */
    boolean isValid() {
        boolean result = true;
        for (ZendeskFormField field : viewsToVerify) {
            if (!isValidField(field)) {
                result = false;
            }
        }
        return result;
    }

    /**
     * A field with no holder, meaning its id was absent from the fetched field data, counts as
     * invalid, which keeps the form from being sent.
     */
    private boolean isValidField(ZendeskFormField field){
        ViewHolder holder = getViewHolderById(field.id);
        if (holder != null) {
            return holder.isValid();
        } else {
            return false;
        }

    }
    /**
     * Gathers the displayed values into a ticket request and sends it asynchronously through the
     * Zendesk SDK; the callback picks between the confirmation screen and an error alert. Call it
     * only after isValid, since null values are left out here rather than reported.
     */
    void submitForm() {
        final String DEFAULT_FORM_ID = "460767"; // ibdapp

        String fullName = "";
        // The name starts with the firstName holder's value, then a space and the lastName
        // holder's value are appended: "Ann" and "Lee" give "Ann Lee"; with no lastName holder the
        // result is just "Ann".
        ViewHolder lastName = getViewHolderById(ZendeskFormField.firstName.id);
        if(lastName != null && lastName.getInputValue() != null) fullName += lastName.getInputValue();
        lastName = getViewHolderById(ZendeskFormField.lastName.id);
        if(lastName != null && lastName.getInputValue() != null) fullName = fullName +" "+lastName.getInputValue();

        // The identity is set on the shared ZendeskConfig before the request is created, so the
        // SDK sends it under this anonymous name.
        Identity anonymousIdentity = new AnonymousIdentity.Builder()
                .withNameIdentifier(fullName)
                .build();

        ZendeskConfig.INSTANCE.setIdentity(anonymousIdentity);
        // The form id goes both to ZendeskConfig and, further down, onto the request itself;
        // DEFAULT_FORM_ID equals the ibdApp entry's id in ZendeskTicketForms.
        if (lastSelectedForm != null) {
            // The form's id is narrowed to int before widening to long, matching how resetForm
            // looks forms up.
            ZendeskConfig.INSTANCE.setTicketFormId((long) lastSelectedForm.getId().intValue());
        } else {
            ZendeskConfig.INSTANCE.setTicketFormId(Long.valueOf(DEFAULT_FORM_ID));
        }

        List<CustomField> fields = new ArrayList<>();
        // One custom field per displayed field whose holder returns a non-null value; spinner
        // placeholders return null and are left out, while an untouched EditText contributes an
        // empty string.
        for (ZendeskFormField field : viewsToDisplay) {
            ViewHolder holder = getViewHolderById(field.id);
            if (holder != null && holder.getInputValue() != null) {
                fields.add(new CustomField(holder.id, holder.getInputValue()));
            }
        }

        // set request custom fields
        ZendeskConfig.INSTANCE.setCustomFields(fields);

        RequestProvider requestProvider = ZendeskConfig.INSTANCE.provider().requestProvider();
        //create request
        CreateRequest request = new CreateRequest();

        if (lastSelectedForm != null) {
            request.setTicketFormId((long) lastSelectedForm.getId().intValue());
        } else {
            request.setTicketFormId(Long.valueOf(DEFAULT_FORM_ID));
        }

        // The support-type tabs are displayed only on the ibdApp form, where the chosen tab title
        // (Feedback, Support or Question) becomes the subject; other forms use the subject text
        // field when it has a value.
        if (isViewDisplayed(ZendeskFormField.customSupport)) {
            ViewHolder subject = getViewHolderById(ZendeskFormField.customSupport.id);
            if(subject != null) {
                request.setSubject(subject.getInputValue());
            }
        } else {
            ViewHolder subject = getViewHolderById(ZendeskFormField.subject.id);
            if(subject != null && subject.getInputValue() != null) {
                request.setSubject(subject.getInputValue());
            }
        }

        // Reset per submission so the confirmation title never carries a name from an earlier
        // attempt.
        fullNameForRequest = "";
        ViewHolder firstName = getViewHolderById(ZendeskFormField.firstName.id);
        if(firstName != null && firstName.getInputValue() != null) fullNameForRequest += firstName.getInputValue();


        // Splits at the first space: "Ann Lee Park" becomes first name "Ann" and last name " Lee
        // Park", the space kept because the substring starts at the split index. A single word
        // goes entirely to firstName. These entries are appended after the displayed-field loop,
        // so firstName's id can appear twice in the list.
        if(fullNameForRequest.contains(" ")) {
            int splitLocation = fullNameForRequest.indexOf(" ");
            String zdFirstName = fullNameForRequest.substring(0, splitLocation);
            String zdLastName = fullNameForRequest.substring(splitLocation, fullNameForRequest.length());
            fields.add(new CustomField(ZendeskFormField.firstName.id, zdFirstName));
            fields.add(new CustomField(ZendeskFormField.lastName.id, zdLastName));
        } else {
            fields.add(new CustomField(ZendeskFormField.firstName.id, fullNameForRequest));
        }

        // The description holder's text becomes the ticket body.
        ViewHolder description = getViewHolderById(ZendeskFormField.description.id);
        if(description != null && description.getInputValue() != null) {

            request.setDescription(description.getInputValue());
        }

        // The list object passed to ZendeskConfig earlier, with the name entries appended since,
        // is attached to the request.
        request.setCustomFields(fields);
        //create the request
        requestProvider.createRequest(request, new ZendeskCallback<CreateRequest>()  {
            @Override
            public void onSuccess(CreateRequest result) {
                //The request was created
                handleFormSubmitSuccess();
            }

            @Override
            public void onError(ErrorResponse error) {
                //There was an error
                handleFormSubmitFailure();
            }
        });

    }

    /**
     * Records the confirmation action, then opens FeedbackConfirmation with a bean whose title
     * includes fullNameForRequest; the result of that screen finishes this one.
     */
    private void handleFormSubmitSuccess() {
        ADBManager.trackAction("userFeedbackConfirmation", null);
        Intent i = new Intent(ContactUsZendeskActivity.this, FeedbackConfirmation.class);
        FbConfirmBean bean = new FbConfirmBean();
        bean.setTitle(getString(R.string.feedback_sent_confirmation_title, fullNameForRequest));
        bean.setContent(getString(R.string.feedback_sent_confirmation_success));
        i.putExtra("ConfirmBean", bean);
        startActivityForResult(i, REQUEST_CODE_SHOW_CONFIRMATION);
    }

    /**
     * Shows a plain alert; the entered values remain, so the user can send again.
     */
    private void handleFormSubmitFailure() {
        simpleAlert("Feedback", "There was a problem submitting your request.");
    }

    /**
     * Any result from the confirmation screen, including going back, closes the feedback form as
     * well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SHOW_CONFIRMATION) {
            ContactUsZendeskActivity.this.finish();
        }
    }


    /**
     * Second request in the chain, made only after holders exist so that a form selection can
     * place them.
     */
    void getDynamicFormJson() {
        presenter.getFormData(URL_GET_TICKET_FORM);
    }

    /**
     * The presenter brackets each request with this call and onResponseComplete to show and hide
     * the loading indicator.
     */
    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onResponseComplete() {
        dismissLoading();
    }

    /**
     * Fills the selector with the active forms; each selection rebuilds the form through
     * resetForm. Null data leaves the selector empty and no fields are shown.
     */
    @Override
    public void onFormDataReceived(final TicketFormData data) {
        if (data != null) {
            formSelectorAdapter = new ArrayAdapter<>(getContext(), R.layout.item_zendesk_form_spinner, R.id.text, data.getActiveTicketForms());
            formSelectorSpinner.setAdapter((ArrayAdapter)formSelectorAdapter);
            formSelectorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter holds TicketForm objects, so the item cast is direct.
                    TicketForm ticketForm = (TicketForm) parent.getItemAtPosition(position);
                    resetForm(ticketForm);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Rebuilds the visible form: stores the choice, empties the container and both field lists,
     * recomputes the lists for the form's id and adds each displayed field's view in list order.
     * Holders are reused, so values entered earlier survive a rebuild, which is how a device
     * choice can add its dependent fields. A form id missing from ZendeskTicketForms leaves the
     * container empty.
     */
    private void resetForm(TicketForm ticketForm) {
        lastSelectedForm = ticketForm;
        formElementContainer.removeAllViews();
        formElementContainer.removeAllViewsInLayout();
        viewsToDisplay.clear();
        viewsToVerify.clear();
        // Looked up by the id narrowed to int; an unknown id gives null and skips layout.
        ZendeskTicketForms formID = ZendeskTicketForms.getForId(ticketForm.getId().intValue());
        if (formID != null) {
            getTicketFields(formID);
            for (ZendeskFormField field : viewsToDisplay) {
                View formDynamicView = getViewById(field.id);
                // Fields whose ids had no holder return null and are skipped without notice.
                if (formDynamicView != null) {
                    // Removing before adding lets a field listed twice be re-added without a
                    // parent conflict, since addView refuses a view that already has a parent:
                    // addressChange lists emailAddress twice, so that view ends up in its later
                    // position, after state.
                    formElementContainer.removeView(formDynamicView);
                    formElementContainer.addView(formDynamicView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }

        }
    }

    @Override
    public void onFormDataFailed(ErrorObject error) {
    }

    /**
     * Appends two locally defined fields to the received list, the support-type tabs and an email
     * field with a validation pattern, then builds holders for everything and only then asks for
     * the forms. It mutates the received list, so fields must be non-null with a modifiable ticket
     * field list.
     */
    @Override
    public void onFieldDataReceived(TicketFieldData fields) {
        // Ids come from ZendeskFormField so generateDynamicViews maps these like any received
        // field: customSupport to tabs, emailAddress to an email EditText.
        TicketField fieldCustomSupport = new TicketField();
        fieldCustomSupport.setId((int)ZendeskFormField.customSupport.id);
        fieldCustomSupport.setTitle("What type of support you are looking for");
        fields.getTicketFields().add(fieldCustomSupport);

        TicketField fieldEmail = new TicketField();
        fieldEmail.setId((int)ZendeskFormField.emailAddress.id);
        fieldEmail.setTitle("Email Address");
        fieldEmail.setDescription("Email Address");
        fieldEmail.setRawTitle("Email Address");
        // Of the two added fields only this one has a pattern; getEditTextHolder wraps it in ^ and
        // *$ before matching.
        fieldEmail.setRegexpForValidation("[\\w-\\+]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)*(\\.[a-zA-Z]{2,})(\\.[a-zA-Z]{2,})");
        fields.getTicketFields().add(fieldEmail);
        generateDynamicViews(fields);
        // Must follow generateDynamicViews: the form response leads to resetForm, which looks
        // views up in dynamicViewHolders.
        getDynamicFormJson();
    }

    @Override
    public void onFieldDataFailed(ErrorObject error) {
    }

    /**
     * Registers the selectors whose changes rebuild the form: device choices decide which OS
     * fields appear and startDate decides the end-date options.
     */
    private void init() {
        viewsCausingRefresh.add(ZendeskFormField.mobileDevice);
        viewsCausingRefresh.add(ZendeskFormField.startDate);
        viewsCausingRefresh.add(ZendeskFormField.desktopDevice);
    }


    /**
     * Appends the chosen form's fields to viewsToDisplay and viewsToVerify, in screen order;
     * callers clear both first. Dependent fields are picked by reading current holder values, so
     * the result depends on what the user has already selected.
     */
    private void getTicketFields(ZendeskTicketForms form){
        switch (form) {
            case ibdApp:
                viewsToDisplay.add(ZendeskFormField.firstName);

                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.customSupport);
                viewsToDisplay.add(ZendeskFormField.mobileDevice);
                // Reads the mobile selector's current value: "mobile_os_ios" adds device name and
                // iOS version, "mobile_os_android" adds Android version, and the placeholder
                // (null) adds neither.
                selectedMobileDevice = getValueFor(ZendeskFormField.mobileDevice);
                if ("mobile_os_ios".equals(selectedMobileDevice)) {
                    viewsToDisplay.add(ZendeskFormField.appleDeviceName);
                    viewsToDisplay.add(ZendeskFormField.iOSVersion);
                } else if ("mobile_os_android".equals(selectedMobileDevice)) {
                    viewsToDisplay.add(ZendeskFormField.androidVersion);
                }
                viewsToDisplay.add(ZendeskFormField.idotComIssueCategory);
                viewsToDisplay.add(ZendeskFormField.description);

                // verify
                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.customSupport);
                viewsToVerify.add(ZendeskFormField.mobileDevice);
                viewsToVerify.add(ZendeskFormField.idotComIssueCategory);
                viewsToVerify.add(ZendeskFormField.description);
                break;
            // Same display and verify lists as the licensing form below.
            case partnerships:
                viewsToDisplay.add(ZendeskFormField.firstName);

                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.subject);
                viewsToDisplay.add(ZendeskFormField.phoneNumber);
                viewsToDisplay.add(ZendeskFormField.description);

                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.subject);
                viewsToVerify.add(ZendeskFormField.phoneNumber);
                viewsToVerify.add(ZendeskFormField.description);
               break;
            case licensing:
                viewsToDisplay.add(ZendeskFormField.firstName);

                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.subject);
                viewsToDisplay.add(ZendeskFormField.phoneNumber);
                viewsToDisplay.add(ZendeskFormField.description);

                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.subject);
                viewsToVerify.add(ZendeskFormField.phoneNumber);
                viewsToVerify.add(ZendeskFormField.description);
                break;
            // Cancellation also requires product, product type and reason, all option spinners
            // that start on their placeholder.
            case cancellation:
                viewsToDisplay.add(ZendeskFormField.firstName);
                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.product);
                viewsToDisplay.add(ZendeskFormField.productType);
                viewsToDisplay.add(ZendeskFormField.cancellationReason);
                viewsToDisplay.add(ZendeskFormField.phoneNumber);
                viewsToDisplay.add(ZendeskFormField.description);

                // verify
                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.product);
                viewsToVerify.add(ZendeskFormField.productType);
                viewsToVerify.add(ZendeskFormField.cancellationReason);
                viewsToVerify.add(ZendeskFormField.phoneNumber);
                viewsToVerify.add(ZendeskFormField.description);
                break;

            case marketSmithDesktop:

                viewsToDisplay.add(ZendeskFormField.firstName);

                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.subject);
                viewsToDisplay.add(ZendeskFormField.desktopDevice);
                // Here a null desktop value adds no OS field, while desktop or laptop PC values
                // add the Windows field and any other value the macOS field.
                selectedDesktopDevice = getValueFor(ZendeskFormField.desktopDevice);
                if (selectedDesktopDevice != null) {
                    if ("desktop_device_desktop_pc".equals(selectedDesktopDevice) || "desktop_device_laptop_pc".equals(selectedDesktopDevice)) {
                        viewsToDisplay.add(ZendeskFormField.windowsOSVersion);
                    } else {
                        viewsToDisplay.add(ZendeskFormField.macOSVersion);
                    }
                }
                viewsToDisplay.add(ZendeskFormField.desktopWebBrowser);
                viewsToDisplay.add(ZendeskFormField.msIssueCategory);
                viewsToDisplay.add(ZendeskFormField.description);

                // verify
                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.subject);
                viewsToVerify.add(ZendeskFormField.desktopDevice);
                viewsToVerify.add(ZendeskFormField.desktopWebBrowser);
                viewsToVerify.add(ZendeskFormField.msIssueCategory);
                viewsToVerify.add(ZendeskFormField.description);
                break;

            case marketSmithMobile:
                viewsToDisplay.add(ZendeskFormField.firstName);

                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.subject);
                viewsToDisplay.add(ZendeskFormField.mobileDevice);
                selectedMobileDevice = getValueFor(ZendeskFormField.mobileDevice);
                if ("mobile_os_ios".equals(selectedMobileDevice)) {
                    viewsToDisplay.add(ZendeskFormField.appleDeviceName);
                    viewsToDisplay.add(ZendeskFormField.iOSVersion);
                } else if ("mobile_os_android".equals(selectedMobileDevice)) {
                    viewsToDisplay.add(ZendeskFormField.androidVersion);
                }
                viewsToDisplay.add(ZendeskFormField.msIssueCategory);
                viewsToDisplay.add(ZendeskFormField.description);

                // verify
                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.subject);
                viewsToVerify.add(ZendeskFormField.mobileDevice);
                viewsToVerify.add(ZendeskFormField.msIssueCategory);
                viewsToVerify.add(ZendeskFormField.description);
                break;

            case swingTraderDesktop:
                viewsToDisplay.add(ZendeskFormField.firstName);

                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.subject);
                viewsToDisplay.add(ZendeskFormField.desktopOsVersion);
                viewsToDisplay.add(ZendeskFormField.desktopDevice);
                selectedDesktopDevice = getValueFor(ZendeskFormField.desktopDevice);
                // Without the null check used for marketSmithDesktop, the macOS field is shown
                // before any desktop choice is made.
                if ("desktop_device_desktop_pc".equals(selectedDesktopDevice) || "desktop_device_laptop_pc".equals(selectedDesktopDevice)) {
                    viewsToDisplay.add(ZendeskFormField.windowsOSVersion);
                } else {
                    viewsToDisplay.add(ZendeskFormField.macOSVersion);
                }
                viewsToDisplay.add(ZendeskFormField.desktopWebBrowser);
                viewsToDisplay.add(ZendeskFormField.idotComIssueCategory);
                viewsToDisplay.add(ZendeskFormField.description);

                // verify
                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.subject);
                viewsToVerify.add(ZendeskFormField.desktopOsVersion);
                viewsToVerify.add(ZendeskFormField.desktopDevice);
                viewsToVerify.add(ZendeskFormField.desktopWebBrowser);
                viewsToVerify.add(ZendeskFormField.idotComIssueCategory);
                viewsToVerify.add(ZendeskFormField.description);
                break;
            case swingTraderMobile:
                viewsToDisplay.add(ZendeskFormField.firstName);
                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.subject);
                viewsToDisplay.add(ZendeskFormField.mobileDevice);
                selectedMobileDevice = getValueFor(ZendeskFormField.mobileDevice);
                if ("mobile_os_ios".equals(selectedMobileDevice)) {
                    viewsToDisplay.add(ZendeskFormField.appleDeviceName);
                    viewsToDisplay.add(ZendeskFormField.iOSVersion);
                } else if ("mobile_os_android".equals(selectedMobileDevice)) {
                    viewsToDisplay.add(ZendeskFormField.androidVersion);
                }
                viewsToDisplay.add(ZendeskFormField.msIssueCategory);
                viewsToDisplay.add(ZendeskFormField.description);

                // verify
                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.subject);
                viewsToVerify.add(ZendeskFormField.mobileDevice);
                viewsToVerify.add(ZendeskFormField.msIssueCategory);
                viewsToVerify.add(ZendeskFormField.description);
                break;
            case leaderboardDesktop:
                viewsToDisplay.add(ZendeskFormField.firstName);

                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.subject);
                viewsToDisplay.add(ZendeskFormField.desktopOsVersion);
                viewsToDisplay.add(ZendeskFormField.desktopDevice);
                selectedDesktopDevice = getValueFor(ZendeskFormField.desktopDevice);
                if ("desktop_device_desktop_pc".equals(selectedDesktopDevice) || "desktop_device_laptop_pc".equals(selectedDesktopDevice)) {
                    viewsToDisplay.add(ZendeskFormField.windowsOSVersion);
                } else {
                    viewsToDisplay.add(ZendeskFormField.macOSVersion);
                }
                viewsToDisplay.add(ZendeskFormField.desktopWebBrowser);
                viewsToDisplay.add(ZendeskFormField.idotComIssueCategory);
                viewsToDisplay.add(ZendeskFormField.description);

                // verify
                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.subject);
                viewsToVerify.add(ZendeskFormField.desktopOsVersion);
                viewsToVerify.add(ZendeskFormField.desktopDevice);
                viewsToVerify.add(ZendeskFormField.desktopWebBrowser);
                viewsToVerify.add(ZendeskFormField.idotComIssueCategory);
                viewsToVerify.add(ZendeskFormField.description);
                break;
            case generalFeedback:
                viewsToDisplay.add(ZendeskFormField.firstName);

                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.subject);
                viewsToDisplay.add(ZendeskFormField.description);

                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.subject);
                viewsToVerify.add(ZendeskFormField.description);
                break;
            case investorsDotCom:
                viewsToDisplay.add(ZendeskFormField.firstName);

                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.subject);
                viewsToDisplay.add(ZendeskFormField.desktopDevice);
                selectedDesktopDevice = getValueFor(ZendeskFormField.desktopDevice);
                if ("desktop_device_desktop_pc".equals(selectedDesktopDevice) || "desktop_device_laptop_pc".equals(selectedDesktopDevice)) {
                    viewsToDisplay.add(ZendeskFormField.windowsOSVersion);
                } else {
                    viewsToDisplay.add(ZendeskFormField.macOSVersion);
                }
                viewsToDisplay.add(ZendeskFormField.desktopWebBrowser);
                viewsToDisplay.add(ZendeskFormField.idotComIssueCategory);
                viewsToDisplay.add(ZendeskFormField.description);

                // verify
                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.subject);
                viewsToVerify.add(ZendeskFormField.desktopDevice);
                viewsToVerify.add(ZendeskFormField.desktopWebBrowser);
                viewsToVerify.add(ZendeskFormField.idotComIssueCategory);
                viewsToVerify.add(ZendeskFormField.description);
                break;
            case vacationHold:
                viewsToDisplay.add(ZendeskFormField.firstName);

                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.startDate);
                // The end-date field appears only once a start date has a value; its options are
                // then regenerated to begin after that start week, via resetEndDateValues. Date
                // spinners have no placeholder, so with a startDate holder present this condition
                // normally holds from the first build.
                String startDate = getValueFor(ZendeskFormField.startDate);
                if (startDate != null && startDate.length() > 0) {
                    // DateRangeHolder parses the option's stored value back into dates; its
                    // startDate anchors the end-date list.
                    DateRangeHolder startDateHolder = DateRangeHolder.fromDateString(startDate);
                    resetEndDateValues(startDateHolder.startDate);
                    viewsToDisplay.add(ZendeskFormField.endDate);
                }

                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.startDate);
                viewsToVerify.add(ZendeskFormField.endDate);
                break;
            // weekOfIssue is a date spinner, so it has a week selected by default and passes
            // validation.
            case deliveryProblem:
                viewsToDisplay.add(ZendeskFormField.firstName);

                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.deliveryIssueReason);
                viewsToDisplay.add(ZendeskFormField.weekOfIssue);

                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.deliveryIssueReason);
                viewsToVerify.add(ZendeskFormField.weekOfIssue);

                break;
            // emailAddress is listed twice in both lists; display keeps one view (see resetForm)
            // and validation checks it twice.
            case addressChange:
                viewsToDisplay.add(ZendeskFormField.firstName);

                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.postalCode);
                viewsToDisplay.add(ZendeskFormField.streetAddress);
                viewsToDisplay.add(ZendeskFormField.aptSuite);
                viewsToDisplay.add(ZendeskFormField.city);
                viewsToDisplay.add(ZendeskFormField.state);
                viewsToDisplay.add(ZendeskFormField.emailAddress);
                viewsToDisplay.add(ZendeskFormField.zipCode);
                viewsToDisplay.add(ZendeskFormField.phoneNumber);
                viewsToDisplay.add(ZendeskFormField.startDate);

                viewsToVerify.add(ZendeskFormField.firstName);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.postalCode);
                viewsToVerify.add(ZendeskFormField.streetAddress);
                viewsToVerify.add(ZendeskFormField.city);
                viewsToVerify.add(ZendeskFormField.state);
                viewsToVerify.add(ZendeskFormField.emailAddress);
                viewsToVerify.add(ZendeskFormField.zipCode);
                viewsToVerify.add(ZendeskFormField.phoneNumber);
                viewsToVerify.add(ZendeskFormField.startDate);
                break;
        }
    }

    /**
     * Current value of a field's holder, or null when no holder exists or only the placeholder is
     * chosen; getTicketFields uses it to pick dependent fields.
     */
    private String getValueFor(ZendeskFormField field) {
        ViewHolder holder = getViewHolderFromField(field);
        if (holder != null) {
            return holder.getInputValue();
        }
        return null;
    }

    /**
     * First holder with a matching id; it behaves like getViewHolderById but takes the enum
     * instead of a raw id.
     */
    private ViewHolder getViewHolderFromField(ZendeskFormField field) {
        for (ViewHolder holder : dynamicViewHolders) {
            if (holder.id == field.id) {
                return holder;
            }
        }
        return null;
    }

    /**
     * Creates one holder per received field whose id is in ZendeskFormField, picking the widget by
     * field: tabs for customSupport, EditTexts with a matching input type for text fields, option
     * spinners for choice fields and week-date spinners for dates. Unknown ids are skipped.
     * Holders are built once per field response and reused by every resetForm, which only chooses
     * which of them to show.
     */
    private void generateDynamicViews(TicketFieldData fields) {
        dynamicViewHolders.clear();
        for (TicketField field : fields.getTicketFields()) {
            ZendeskFormField fieldId = ZendeskFormField.getForId(field.getId());
            if (fieldId == null) { continue; }
            switch (fieldId) {
                case customSupport:
                    dynamicViewHolders.add(getSelectorTabHolder(field));
                    break;
                case firstName:
                case lastName:
                    // Both name fields get the full-name label and hint instead of their own
                    // titles; submitForm later splits the firstName text at its first space.
                    dynamicViewHolders.add(getEditTextHolder(field, getString(R.string.full_name), getString(R.string.full_name), InputType.TYPE_TEXT_VARIATION_PERSON_NAME));
                    break;
                case emailAddress:
                    dynamicViewHolders.add(getEditTextHolder(field, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
                    break;
                case postalCode:
                    dynamicViewHolders.add(getEditTextHolder(field, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS));
                    break;
                case phoneNumber:
                    dynamicViewHolders.add(getEditTextHolder(field, InputType.TYPE_CLASS_PHONE));
                    break;
                case subject:
                    dynamicViewHolders.add(getEditTextHolder(field, InputType.TYPE_CLASS_TEXT));
                    break;
                case description:
                    dynamicViewHolders.add(getEditTextHolder(field, InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE));
                    break;
                case streetAddress:
                    dynamicViewHolders.add(getEditTextHolder(field, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS));
                    break;
                case aptSuite:
                    dynamicViewHolders.add(getEditTextHolder(field, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS));
                    break;
                case city:
                    dynamicViewHolders.add(getEditTextHolder(field, InputType.TYPE_TEXT_VARIATION_PERSON_NAME));
                    break;
                case zipCode:
                    dynamicViewHolders.add(getEditTextHolder(field, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS));
                    break;

                case mobileDevice:
                case appleDeviceName:
                case androidVersion:
                case desktopDevice:
                case windowsOSVersion:
                case macOSVersion:
                case desktopOsVersion:
                case desktopWebBrowser:
                case msIssueCategory:
                case iOSVersion:
                case idotComIssueCategory:
                case deliveryIssueReason:
                case product:
                case productType:
                case cancellationReason:
                case state:
                    dynamicViewHolders.add(getSpinnerHolder(field));
                    break;
                case startDate:
                case endDate:
                case weekOfIssue:
                    // Date options are generated from the current date rather than taken from the
                    // field definition.
                    dynamicViewHolders.add(getDateSpinnerHolder(new Date(), field));
                    break;
            }
        }

        Log.d("DynamicFeedbackForm", "-- ["+dynamicViewHolders.size()+"] dynamicViewHolders generated --");
    }

    /**
     * Spinner over the field's own options with a placeholder inserted at position 0, so a fresh
     * spinner starts on it and counts as unchosen. Refresh-causing fields get a listener that
     * rebuilds the current form on any selection change.
     */
    private ViewHolder getSpinnerHolder(final TicketField field) {
        View view = getLayoutInflater().inflate(R.layout.feedback_item_spinner, null);

        // placeholder entry shown until the user picks an option
        CustomFieldOption option = new CustomFieldOption();
        // Id 99 marks the placeholder; getInputValue and isValid both treat it as no choice.
        option.setId(99);
        option.setName("-");
        option.setRawName("Please select an option");
        // Inserting mutates the field's own option list, which the adapter then shows directly.
        field.getCustomFieldOptions().add(0,option);

        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        final AppCompatSpinner select_value = (AppCompatSpinner) view.findViewById(R.id.select_value);
        txt_title.setText(field.getTitle());
        select_value.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_zendesk_form_spinner, R.id.text, field.getCustomFieldOptions()));
        if (isCausingRefresh(field)) {
            select_value.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Rebuilds with the form already chosen, so dependent fields follow the new
                    // value.
                    resetForm(lastSelectedForm);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    resetForm(lastSelectedForm);
                }
            });
        }
        return new ViewHolder(field.getId(), view) {
            @Override
            String getInputValue() {
                try {
                    // Any exception here, such as a failed cast of the selected item, yields null,
                    // the same as no choice.
                    CustomFieldOption customfieldOption = (CustomFieldOption) select_value.getSelectedItem();
                    if (customfieldOption != null && customfieldOption.getId() != 99) {
                        // Returns the option's value, not its displayed name; that value is what
                        // the device checks in getTicketFields compare against.
                        return customfieldOption.getValue();
                    }
                } catch (Exception e) {
                    return null;
                }
                return null;
            }

            @Override
            boolean isValid() {
                // An unchosen spinner shows a toast naming the field rather than marking the view.
                CustomFieldOption customfieldOption = (CustomFieldOption) select_value.getSelectedItem();
                if (customfieldOption != null && customfieldOption.getId() != 99) {
                    return true;
                } else {
                    toast("Please select " + field.getTitle());
                    return false;
                }
            }
        };
    }

    /**
     * Date spinner whose options are weekly dates after now, with no placeholder, so the first
     * week is selected by default and isValid passes whenever options exist. It overrides
     * updateSpinnerValues so the end-date list can be regenerated in place.
     */
    private ViewHolder getDateSpinnerHolder(Date now, final TicketField field) {
        View view = getLayoutInflater().inflate(R.layout.feedback_item_spinner, null);

        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        final AppCompatSpinner select_value = (AppCompatSpinner) view.findViewById(R.id.select_value);
        txt_title.setText(field.getTitle());

        // Must run before the adapter is built, since the adapter wraps the field's option list
        // and later updates mutate that same list.
        resetDateRangeOptions(now, field);
        final ArrayAdapter<CustomFieldOption> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, field.getCustomFieldOptions());

        select_value.setAdapter(adapter);
        if (isCausingRefresh(field)) {
            select_value.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    resetForm(lastSelectedForm);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    resetForm(lastSelectedForm);
                }
            });
        }
        return new ViewHolder(field.getId(), view) {
            @Override
            void updateSpinnerValues(List<CustomFieldOption> newOptions) {
                // Clearing and refilling the existing list keeps the adapter's reference valid;
                // notifyDataSetChanged then redraws the spinner.
                field.getCustomFieldOptions().clear();
                field.getCustomFieldOptions().addAll(newOptions);
                adapter.notifyDataSetChanged();
            }

            @Override
            String getInputValue() {
                CustomFieldOption customfieldOption = (CustomFieldOption) select_value.getSelectedItem();
                if (customfieldOption != null) {
                    // The value comes from DateRangeHolder.getValue and is what vacationHold
                    // parses with DateRangeHolder.fromDateString.
                    return customfieldOption.getValue();
                }
                return null;
            }

            @Override
            boolean isValid() {
                if (select_value.getSelectedItem() == null) {
                    toast("Please select " + field.getTitle());
                    return false;
                }
                return true;
            }
        };

    }

    /**
     * Replaces the endDate holder's options with weeks after the given date; the loop stops at the
     * first match and does nothing when no endDate holder exists.
     */
    private void resetEndDateValues(Date now) {
        for (int i = 0; i < dynamicViewHolders.size() ; i++) {
            ViewHolder holder = dynamicViewHolders.get(i);
            if (holder.id == ZendeskFormField.endDate.id) {
                holder.updateSpinnerValues(getDateRangeOptions(now));
                break;
            }
        }
    }
    /**
     * Fills a field's option list in place with fresh week options, creating the list when the
     * field has none.
     */
    private void resetDateRangeOptions(Date now, TicketField field) {
        if (field.getCustomFieldOptions() == null) {
            field.setCustomFieldOptions(new ArrayList<CustomFieldOption>());
        } else {
            field.getCustomFieldOptions().clear();
        }
        field.getCustomFieldOptions().addAll(getDateRangeOptions(now));
    }

    // one option per week start after the given date, 29 weeks in total
    private List<CustomFieldOption> getDateRangeOptions(Date now) {
        // Each pass snaps the calendar to the first day of its current week, keeps that date only
        // if it is strictly after now, then steps one week. With Sunday as first day and now a
        // Wednesday, the first pass gives the Sunday before, which is skipped, and the next Sunday
        // becomes option 0. If now is itself the week's first day, the snapped time equals now and
        // is skipped too. Ids run 0 to 28.
        List<CustomFieldOption> options = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        if (now == null) now = new Date();
        calendar.setTime(now);
        int count = 0;
        while (count < 29) {
            // The first day of the week comes from the default locale's Calendar.
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            Date output = calendar.getTime();
            if (output.after(now)) {
                DateRangeHolder holder = new DateRangeHolder(output);
                CustomFieldOption option = new CustomFieldOption();
                option.setId(count);
                option.setName(holder.toString());
                option.setRawName(holder.toString());
                option.setValue(holder.getValue());
                options.add(option);
                count++;
            }
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
        }

        return options;
    }

    /**
     * Uses the field's title as label and its raw title as hint.
     */
    private ViewHolder getEditTextHolder(TicketField field, int inputType) {
        return getEditTextHolder(field, field.getTitle(), field.getRawTitle(), inputType);
    }

    /**
     * EditText holder: empty text fails, and a field with a pattern must also match it; failures
     * set an error on the EditText using the hint text.
     */
    private ViewHolder getEditTextHolder(final TicketField field, String labelText, final String hintText, int inputType) {
        View view = getLayoutInflater().inflate(R.layout.feedback_item_edittext, null);

        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        final EditText edt_value = (EditText) view.findViewById(R.id.edt_value);
        edt_value.setInputType(inputType);
        txt_title.setText(labelText);
        edt_value.setHint(hintText);
        return new ViewHolder(field.getId(), view) {
            @Override
            String getInputValue() {
                // An untouched field returns an empty string rather than null, and submitForm
                // still sends it.
                return edt_value.getText().toString();
            }

            @Override
            boolean isValid() {
                if (edt_value.getText().length() == 0) {
                    edt_value.setError("Invalid " + hintText);
                    return false;
                }
                if (field.getRegexpForValidation() != null && field.getRegexpForValidation().length() > 0) {
                    // The appended * quantifies only the last token of the supplied pattern. For
                    // the email pattern, that token is an extra dotted group after the required one.
                    // String.matches already requires the whole input to match.
                    String formatted = "^"+field.getRegexpForValidation()+"*$";
                    if (!edt_value.getText().toString().matches(formatted)) {
                        edt_value.setError("Invalid " + hintText);
                        return false;
                    }
                }
                return true;
            }
        };
    }

    /**
     * Tab row with one tab per FeedbackType in declaration order, so a tab's position indexes
     * FeedbackType.values() directly.
     */
    private ViewHolder getSelectorTabHolder(final TicketField field) {
        View view = getLayoutInflater().inflate(R.layout.feedback_item_selector_tab, null);

        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);

        final TabLayout group_tabs = (TabLayout) view.findViewById(R.id.group_tabs);
        txt_title.setText(field.getTitle());

        // iterate through type enums
        for (FeedbackType feedbackType : FeedbackType.values()) {
            group_tabs.addTab(group_tabs.newTab().setText(feedbackType.title));
        }
        return new ViewHolder(field.getId(), view) {
            @Override
            String getInputValue() {
                // Sends the tab title, for example position 1 gives "Support".
                return FeedbackType.values()[group_tabs.getSelectedTabPosition()].title;
            }

            @Override
            boolean isValid() {
                // getSelectedTabPosition returns -1 when no tab is selected.
                if (group_tabs.getSelectedTabPosition() < 0) {
                    toast("Please select " + field.getTitle());
                    return false;
                }
                return true;
            }
        };
    }

    /**
     *
     * @param field input
     * @return true if selection by user in this input, should cause the form to update fields based on user interaction
     */
    private boolean isCausingRefresh(TicketField field) {
        // Matched by id, so only the selector fields registered in init get rebuild listeners.
        for (ZendeskFormField check : viewsCausingRefresh) {
            if (check.id == field.getId()) return true;
        }
        return false;
    }

    /**
     * return the view for a field in the form model
     * @param fieldId input
     * @return the view for the field, or null if it is not in the model
     */
    private View getViewById(long fieldId) {
        // Linear scan returning the view of the first holder with this id.
        for (ViewHolder viewHolder : dynamicViewHolders) {
            if (viewHolder.id == fieldId) {
                return viewHolder.view;
            }
        }
        return null;
    }

    /**
     * Same scan as getViewById but returns the holder; null when the field data had no such id.
     */
    private ViewHolder getViewHolderById(long fieldId) {
        for (ViewHolder viewHolder : dynamicViewHolders) {
            if (viewHolder.id == fieldId) {
                return viewHolder;
            }
        }
        return null;
    }

    /**
     * Compares enum constants by identity, which is exact for enums; submitForm uses it to tell
     * whether the support-type tabs are on screen.
     */
    private boolean isViewDisplayed(ZendeskFormField field) {
        for (ZendeskFormField tmp : viewsToDisplay) {
            if (tmp == field) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overrides BaseActivity's hook; the null check covers a call before onCreate has created the
     * presenter.
     */
    @Override
    protected void unSubscribeRequests() {
        if (null != presenter) {
            presenter.unSubscribe();
        }
    }

    /**
     * Stores page analytics data on the application object, then reports the page state with that
     * same data.
     */
    @Override
    protected void trackState() {
        Map<String, Object> digitalData = new HashMap<>();

        digitalData.put("channel", "More");
        digitalData.put("siteSection1", "More");
        digitalData.put("siteSection2", "Feedback");
        digitalData.put("contentType", "Help Pages");

        getMyApp().setDigitalData(digitalData);

        ADBManager.trackState("More - Feedback Form", getMyApp().getDigitalData());
    }

    /**
     * Lets anonymous listeners reach the activity as a Context without qualifying this.
     */
    private Context getContext() {
        return this;
    }

    /**
     * Support types shown as tabs; declaration order must match tab order, since getInputValue
     * indexes values() by tab position.
     */
    private enum FeedbackType {
        FEEDBACK(0, "Feedback"),
        SUPPORT(1, "Support"),
        QUESTION(2, "Question");

        private int tag;
        private String title;
        FeedbackType(int tag, String title) {
            this.tag = tag;
            this.title = title;
        }

        /**
         * Returns the type with the given tag, or null when none matches.
         */
        public static FeedbackType getWithTag(int tag) {
            for (FeedbackType feedbackType : values()) {
                if (feedbackType.tag == tag) {
                    return feedbackType;
                }
            }
            return null;
        }
    }

    /**
     * Enumeration of the available ticket forms to use
     */
    enum ZendeskTicketForms {
        ibdApp(460767L), // ibdapp
        partnerships(645928L),
        licensing(555607L),
        cancellation(910187L),
        marketSmithDesktop(460747L),
        marketSmithMobile(563588L),
        generalFeedback(554728L),
        investorsDotCom(460727L),
        leaderboardDesktop(576608L),
        swingTraderDesktop(485207L),
        swingTraderMobile(554748L),
        vacationHold(575028L),
        deliveryProblem(645908L),
        addressChange(555647L);

        /**
         * Compared with TicketForm ids in resetForm to choose a field layout.
         */
        long id;
        ZendeskTicketForms(long id) {
            this.id = id;
        }

        /**
         * Linear search; null means resetForm lays out no fields for that form.
         */
        public static ZendeskTicketForms getForId(long id) {
            for (ZendeskTicketForms fields : values()) {
                if (fields.id == id) {
                    return fields;
                }
            }
            return null;
        }
    }

    /**
     * Field IDs for the zendesk ticket forms
     */
    enum ZendeskFormField {
        /**
         * Ids must equal the ticket field ids in the received field data for a holder to be built;
         * emailAddress and customSupport are the ids given to the two fields added in
         * onFieldDataReceived.
         */
        firstName(56258168L),
        lastName(55919087L),
        emailAddress(1L),
        postalCode(55920547L),
        phoneNumber(76204887L),
        subject(48058867L),
        description(48058887L),
        desktopOsVersion(55920827L),

        // device selectors
        desktopDevice(57288508L),
        windowsOSVersion(57288628L),
        macOSVersion(57289328L),
        desktopWebBrowser(55921067L),
        // marketsmith
        msIssueCategory(57285808L),

        mobileDevice(55920867L),
        appleDeviceName(57284248L),
        iOSVersion(57285788L),
        androidVersion(56958047L),

        // idot
        idotComIssueCategory(57444827L),

        startDate(76640068L),
        endDate(76640088L),
        weekOfIssue(76204847L),
        deliveryIssueReason(76204867L),

        // address
        streetAddress(76640148L),
        aptSuite(76204927L),
        city(76640448L),
        state(76205127L),
        zipCode(76204907L),

        // cancellation form
        product(81235107L),
        productType(81627728L),
        cancellationReason(81235147L),

        customSupport(9L);

        long id;

        ZendeskFormField(long id) {
            this.id = id;
        }

        /**
         * Linear search; null for ids not listed, which generateDynamicViews skips.
         */
        public static ZendeskFormField getForId(long id) {
            for (ZendeskFormField fields : values()) {
                if (fields.id == id) {
                    return fields;
                }
            }
            return null;
        }
    }

    /**
     * Pairs a field id with its inflated view and lets each widget kind supply its own value and
     * validation. Holders are created once per field response; updateSpinnerValues does nothing
     * except on date holders, where resetEndDateValues uses it.
     */
    private static abstract class ViewHolder {
        View view;
        long id;

        public ViewHolder(long id, View view) {
            this.view = view;
            this.id = id;
        }

        abstract String getInputValue();

        void updateSpinnerValues(List<CustomFieldOption> values) {}
        abstract boolean isValid();
    }

}
