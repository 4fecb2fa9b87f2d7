/*
 * Shows the subscription paywall. It lists products from BillingManager, and a buy tap starts a
 * chain of asynchronous steps. A signed-out user gets a sign-up dialog. Once NotificationCenter
 * reports the login status, or if the user was already signed in, ShoppingService refreshes
 * entitlements. An existing entitlement goes straight to OneID login; otherwise the selected
 * product is bought through BillingManager. A successful purchase has its receipt verified by
 * ShoppingService and acknowledged, and OneID login then finishes the host activity with
 * RESULT_OK, while a shared progress overlay covers each wait.
 */
package com.lanvodex.ibdapp.shopping;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.OfferListAdapter;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.analytics.IBDEventLoggingManager;
import com.lanvodex.ibdapp.api.LoginRequest;
import com.lanvodex.ibdapp.config.UserProfile;
import com.lanvodex.ibdapp.databinding.FragmentShoppingBinding;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;
import com.lanvodex.ibdapp.login.fragment.SessionFragment;
import com.lanvodex.ibdapp.model.LoginResponseBean;
import com.lanvodex.ibdapp.model.PurchaseResponseBean;
import com.lanvodex.ibdapp.utils.ActivityStateManager;
import com.lanvodex.ibdapp.utils.GlobalHandler;
import com.lanvodex.ibdapp.utils.LoginUtils;
import com.lanvodex.ibdapp.utils.NotificationCenter;
import com.lanvodex.ibdapp.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;


@AndroidEntryPoint
public class ShoppingFragment extends Hilt_ShoppingFragment implements BillingManager.BillingUpdatesListener, NotificationCenter.Observer {

    /**
     * Holds the inflated views only while the view exists. It is set to null in onDestroyView,
     * which is why startLoading and stopLoading test it before touching the overlay.
     */
    private FragmentShoppingBinding binding;

    /**
     * No request subscriptions are held here, so there is nothing to cancel.
     */
    @Override
    protected void unSubscribeRequests() {

    }

    /**
     * Built in updateProducts. Its current index picks the product that checkEntitlements buys and
     * that loginWithOneID reports for analytics, so it is read together with the same
     * mLocalProducts list.
     */
    OfferListAdapter mAdapter;
    List<LocalProduct> mLocalProducts;

    /**
     * Stores the list first, so even a detached fragment keeps the latest products. Only an
     * attached fragment with a context gets a new adapter.
     */
    private void updateProducts(List<LocalProduct> products) {
        mLocalProducts = products;

        if (getContext() == null || mLocalProducts == null || !isAdded()) {
            // A null list means details are not loaded yet. The query is sent again and the
            // overlay stays up until onProductDetailsUpdated runs, which hides it.
            if (mLocalProducts == null) {
                //retry request on null.
                BillingManager.INSTANCE.queryProductDetails();
                startLoading();
            }
            return;
        }
        // An empty list still gets an adapter; checkEntitlements then finds nothing to buy.
        mAdapter = new OfferListAdapter(getContext(), R.layout.offer_choice_item, mLocalProducts);

        binding.listOffers.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both login notifications are observed only between onStart and onStop, so a login that
        // finishes while the fragment is stopped does not resume the purchase.
        NotificationCenter.INSTANCE.addObserver("ONE_ID_ON_LOGIN_NOTIFICATION", this);
        NotificationCenter.INSTANCE.addObserver("LOGIN_STATUS_UPDATED_NOTIFICATION", this);

    }

    @Override
    public void onStop() {
        super.onStop();
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StringUtils is initialised here, before initView in onCreateView formats the promo lines
        // with it.
        StringUtils.init(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentShoppingBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets later asynchronous callbacks see that the views are gone.
        binding = null;
    }

    private void initView() {
        binding.offerPageCheckItem1.setText(StringUtils.getSpannableString(getContext(),getString(R.string.offer_page_promo_line_1)));
        binding.offerPageCheckItem2.setText(StringUtils.getSpannableString(getContext(),getString(R.string.offer_page_promo_line_2)));
        binding.offerPageCheckItem3.setText(StringUtils.getSpannableString(getContext(),getString(R.string.offer_page_promo_line_3)));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dismissing logs the paywall action and finishes the host activity without setting a
        // result.
        binding.closeButton.setOnClickListener((v)-> {
            ADBManager.trackAction("premiumPaywallDismissed", null);
            getActivity().finish();
        });

        // The listener is registered before getProducts is read, so a query that completes
        // afterwards still reaches onProductDetailsUpdated.
        BillingManager.INSTANCE.setListener(this);
        updateProducts(BillingManager.INSTANCE.getProducts());

        binding.btBuy.setOnClickListener((v)-> {
            ADBManager.trackAction("premiumPaywallStartClicks", null);
            onBuyClick();
        });


        binding.termsOfUse.setOnClickListener((v) -> openTofU());

        binding.privacyPolicy.setOnClickListener((v) -> openPrivacyPolicy());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Track View Paywall Page
        Map<String, Object> data = new HashMap<String, Object>();
        // Each resume replaces the app's digital data with these three marketing keys and sends
        // them with the page-view state.
        data.put("channel", "Marketing");
        data.put("contentType", "Offer Promo");
        data.put("siteSection1", "Marketing");
        getMyApp().setDigitalData(data);
        ADBManager.trackState("Premium Paywall Offer Page", getMyApp().getDigitalData());
    }

    private void onBuyClick() {

        // Signed-out users get the sign-up screen. The purchase resumes through update once
        // LOGIN_STATUS_UPDATED_NOTIFICATION arrives with the user signed in.
        if(LoginUtils.isLogin()){
            startLoading();
            checkEntitlements();
        } else {
            LoginUtils.showLoginDialog(getFragmentManager(), getActivity(), SessionFragment.LaunchScreen.SIGNUP);
        }

    }


    @Inject
    LoginClient loginClient;

    private void checkEntitlements() {

        // getEntitlements stores the fetched list in UserProfile before calling back, and the
        // callback's own argument is not read. A parse error clears the stored entitlements, while
        // a network failure leaves the previous ones for hasIBDEntitlement.
        ShoppingService.INSTANCE.getEntitlements((List<LoginResponseBean.EntitlementBean> data) -> {

            // A user who already holds the entitlement skips the store purchase and goes straight
            // to OneID login, with no purchase to report.
            if (UserProfile.INSTANCE.hasIBDEntitlement()) {
                loginWithOneID(null);
            } else {
                if (mLocalProducts != null && mLocalProducts.isEmpty() == false) {
                    LocalProduct product = mLocalProducts.get(mAdapter.getCurrentIndex());

                    // The billing flow needs a live activity, so a fragment that detached while
                    // entitlements were loading starts no purchase.
                    if (this.isAdded()) {

                        BillingManager.INSTANCE.purchase(product, getActivity());

                        // The first pricing phase supplies the currency code; with no phases it
                        // stays empty.
                        List<ProductDetails.PricingPhase> pricingPhases = product.offer.getPricingPhases().getPricingPhaseList();
                        String currencyCode = "";
                        if (!pricingPhases.isEmpty()) {
                            currencyCode = pricingPhases.get(0).getPriceCurrencyCode();
                        }
                        // The product name is matched against the monthly id. Any other name, the
                        // yearly product included, is logged as annual.
                        String subscriptionType = "com.lanvodex.android.ibddigital.monthly".equals(product.getProductDetails().getName())?"monthly":"annual";
                        IBDEventLoggingManager.INSTANCE.onInitCheckout(requireActivity(), product.price, currencyCode, product.productId, product.productDetails.getName(), subscriptionType);

                    }
                }
            }
        });
    }


    @Override
    public void update(String event, Object data) {

        // The start of a OneID login shows the overlay. The status update that follows either
        // continues to checkEntitlements, for a signed-in attached fragment, or hides the overlay.
        if ("ONE_ID_ON_LOGIN_NOTIFICATION".equals(event)) {
            startLoading();
        } else if ("LOGIN_STATUS_UPDATED_NOTIFICATION".equals(event)) {
            if (this.isAdded() && LoginUtils.isLogin()) {
                checkEntitlements();
            } else {
                stopLoading();
            }
        }
    }

    /**
     * Listener callback with fresh product details. It hides the overlay raised during loading and
     * rebuilds the list.
     */
    public void onProductDetailsUpdated(List<LocalProduct> products) {
        stopLoading();
        updateProducts(products);

    }


   /**
    * Connection errors leave the screen as it is.
    */
   @Override
    public void onShopConnectionError() {

    }



    /**
     * Called after a purchase succeeds.
     */


    @Override
    public void onPurchasesSuccess(Purchase purchase) {
        // The overlay is shown only while the fragment is attached, but the receipt is sent either
        // way.
        if (this.isAdded())
            startLoading();

        // send the receipt to the backend
        ShoppingService.INSTANCE.purchase(purchase.getOriginalJson(), (PurchaseResponseBean bean) -> {

            // Only a receipt the backend accepts is acknowledged with the store. OneID login then
            // refreshes the session and closes the paywall.
            BillingManager.INSTANCE.acknowledgePurchase(purchase);

                loginWithOneID(purchase);

        }, (String errorMessage) -> {
            // Reached after ShoppingService stops retrying. The user gets the support dialog, plus
            // the raw error as a toast.
            if (this.isAdded()) {
                showMessage("Something went wrong. We're working to resolve the issue. If you're not able to access " +
                        "premium content in 24 hours, please contact our Customer Success team at 1-800-555-0199. " +
                        "Mon-Fri: 5:30am- 5:00pm, Sat: 5:30am - 9:30am Pacific Time.");
                stopLoading();
                toast(errorMessage);
            }
        });

    }

    /**
     * Refreshes the OneID login cookie. purchase is null when an existing entitlement is reused,
     * in which case only the finish step runs.
     */
    private void loginWithOneID(Purchase purchase) {

        loginClient.getLoginCookieByOneID(true ,new LoginRequest.LoginCallback() {
            @Override
            public void onLoggedIn(LoginResponseBean data) {
                // The login callback can arrive after the fragment has detached, so the app's
                // current activity is used for finishing instead.
                Activity activity = getActivity();
                if (activity == null) {
                    //the fragment could be destroyed
                    activity = ActivityStateManager.instance().getCurrentActivity();
                }

                if(purchase != null) {
                    toast("Thanks for subscribing!");

                    // Only the purchase's first product id picks the analytics code. An id
                    // matching neither monthly nor yearly sends no trackPurchase and is reported
                    // as annual.
                    String productId = purchase.getProducts().get(0);
                    // Price and name for the purchase event come from the product still selected
                    // in the adapter, not from the purchase itself.
                    LocalProduct product = mLocalProducts.get(mAdapter.getCurrentIndex());
                    List<ProductDetails.PricingPhase> pricingPhases = product.offer.getPricingPhases().getPricingPhaseList();
                    String currencyCode = "";
                    if (!pricingPhases.isEmpty()) {
                        currencyCode = pricingPhases.get(0).getPriceCurrencyCode();
                    }
                    String subscriptionType = "annual";
                    if ("com.lanvodex.android.ibddigital.yearly".equals(productId)) {
                        //yearly
                        ADBManager.trackPurchase("300406", LocalProduct.YEARLY_PRICE, purchase.getOrderId());
                    } else if ("com.lanvodex.android.ibddigital.monthly".equals(productId)) {
                        //monthly
                        ADBManager.trackPurchase("300107", LocalProduct.MONTHLY_PRICE, purchase.getOrderId());
                        subscriptionType = "monthly";
                    }
                    IBDEventLoggingManager.INSTANCE.onPurchase(requireActivity(), product.price, currencyCode, product.productId, product.productDetails.getName(), subscriptionType, purchase.getOrderId());
                }

                Activity finalActivity = activity;
                // Finishing runs on the UI thread and only while the fragment is still added; a
                // detached fragment leaves the activity open.
                activity.runOnUiThread(() -> {
                    if (ShoppingFragment.this.isAdded()) {
                        finalActivity.setResult(Activity.RESULT_OK);
                        finalActivity.finish();
                        stopLoading();
                    }
                });
            }

            @Override
            public void onLoginFailed(String message) {
                // Failures are posted through GlobalHandler and shown as a dialog, which
                // showMessage skips when detached. The overlay is not hidden here.
                GlobalHandler.instance().post(() -> ShoppingFragment.this.showMessage(message));
            }
        });



    }



    /**
     * A purchase error only hides the overlay; no message is shown.
     */
    @Override
    public void onPurchaseError() {
        stopLoading();
    }



    /**
     * Fades progress_overlay from transparent to half opacity over 250 ms. It does nothing when
     * the view is destroyed or the layout has no overlay.
     */
    public void startLoading() {
        if (binding != null) {
            View progressBar = binding.getRoot().findViewById(R.id.progress_overlay);

            if(progressBar == null)
                return;
            // Resetting alpha to 0 first makes each call fade in from clear, even if the overlay
            // was already partly visible.
            progressBar.setAlpha( 0f );
            progressBar.setVisibility(View.VISIBLE);

            progressBar
                    .animate()
                    .setDuration(250)
                    .alpha(0.5f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    });
        }

    }


    /**
     * Fades the overlay to transparent over 250 ms, then sets it GONE so it no longer covers the
     * list and buttons.
     */
    public void stopLoading() {
        if (binding != null) {
            View progressBar = binding.getRoot().findViewById(R.id.progress_overlay);

            if(progressBar == null)
                return;
            // setListener replaces the end listener left by startLoading, so a fade-out begun
            // during a fade-in still ends with the overlay GONE.
            progressBar
                    .animate()
                    .setDuration(250)
                    .alpha(0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        }
    }

    private void showMessage(String message) {
        if (this.isAdded()) {
            // A null message becomes an empty string, and the dialog is built on the host
            // activity.
            new AlertDialog.Builder(getHostActivity())
                    .setMessage(message == null ? "" : message)
                    .setPositiveButton("Ok", null)
                    .show();
        }
    }

    /**
     * Opens the terms-of-use URL from resources in whichever app handles ACTION_VIEW.
     */
    private void openTofU() {

        String url = getString(R.string.tofu_link);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void openPrivacyPolicy() {

        String url = getString(R.string.privacy_policy_link);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Visibility callbacks from the base class need no work on this screen.
     */
    @Override
    public void onInvisibleToUser() {

    }

    @Override
    public void onVisibleToUser() {

    }
}
