/*
 * Wraps the Play Billing client as a process-wide singleton that loads the two subscription
 * products, launches purchases and relays results to one BillingUpdatesListener. Requests go
 * through executeServiceRequest, which runs work at once when mIsServiceConnected is set and
 * otherwise connects first and runs it from the setup callback. init starts that chain by
 * connecting and then querying product details, which become LocalProduct entries in
 * mLocalProducts. Purchase outcomes come back in onPurchasesUpdated because the client was built
 * with this enum as its listener, while active subscriptions are queried separately through
 * getActivePurchase.
 */
package com.lanvodex.ibdapp.shopping;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.lanvodex.ibdapp.MyApplication;
import com.lanvodex.ibdapp.utils.GlobalHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * An enum with one constant gives a single instance, so the client, the connection flag and the
 * listeners are shared by every caller.
 */
public enum BillingManager implements PurchasesUpdatedListener, PurchasesResponseListener {
    INSTANCE;

    private static final String TAG = "BillingManager";
    /**
     * Set on each getActivePurchase call and read by onQueryPurchasesResponse, so a later call
     * takes over as the receiver of the response.
     */
    PurchasesListUpdatedListener purchasesListUpdatedListener;
    final BillingClient mBillingClient;
    /**
     * Null until the first product details response arrives, then rebuilt from scratch on each
     * response; getProducts returns it as is.
     */
    List<LocalProduct> mLocalProducts;
    /**
     * Set only after a successful setup and cleared on disconnect; executeServiceRequest reads it
     * to decide whether to connect first.
     */
    boolean mIsServiceConnected;
    BillingUpdatesListener mListener;
    /**
     * The subscription IDs that are queried and that onProductDetailsUpdated accepts.
     */
    final List<String> subscriptionList = Arrays.asList("com.lanvodex.android.ibddigital.monthly",
            "com.lanvodex.android.ibddigital.yearly");


    /**
     * Builds the client on the application instance, enables pending purchases for one-time
     * products and registers this enum to receive purchase updates.
     */
    BillingManager() {

        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build();
        mBillingClient = BillingClient.newBuilder(MyApplication.getInstance())
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(this)
                .build();
    }

    /**
     * The product query runs only after setup reports OK; any other code calls
     * onShopConnectionError instead, so setListener must come before init for the caller to hear
     * about either.
     */
    public void init() {
        startServiceConnection(this::queryProductDetails);
    }

    public void setListener(BillingUpdatesListener mListener) {
        this.mListener = mListener;
    }

    public List<LocalProduct> getProducts() {
        return mLocalProducts;
    }

    /**
     * Billing Methods
     */

    private void startServiceConnection(final Runnable executeOnSuccess) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                Log.d(TAG, "Setup finished. Response code: " + billingResult.getResponseCode());

                // Only an OK response marks the service connected and runs the queued work; on any
                // other code that work is dropped.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mIsServiceConnected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                } else if (mListener != null) {
                    mListener.onShopConnectionError();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next executeServiceRequest call connect again before
                // it runs its work.
                mIsServiceConnected = false;
            }
        });
    }

    private void executeServiceRequest(Runnable runnable) {
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time.
            startServiceConnection(runnable);
        }
    }

    public void purchase(LocalProduct localProduct, Activity activity) {
        initiatePurchaseFlow(localProduct, activity);
    }

    public void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseResponseListener listener = billingResult -> Log.d(TAG, "Purchase Acknowledged. Response code: " + billingResult.getResponseCode());
        // Only completed purchases that are not yet acknowledged are sent; pending and already
        // acknowledged purchases are skipped, and the result is only logged.
        if ((purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
        }
    }

    public void getActivePurchase(PurchasesListUpdatedListener purchasesListUpdatedListener) {
        this.purchasesListUpdatedListener = purchasesListUpdatedListener;
        // Only subscription purchases are queried, and the response arrives in
        // onQueryPurchasesResponse on this enum.
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        mBillingClient.queryPurchasesAsync(params, this);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {


        // An empty list is passed on as null, so receivers test for null rather than for an empty
        // list.
        if (list.isEmpty()) {
            purchasesListUpdatedListener.onPurchasesListUpdated(null);
        } else
            purchasesListUpdatedListener.onPurchasesListUpdated(list);
    }

    public interface PurchasesListUpdatedListener {
        void onPurchasesListUpdated(List<Purchase> list);
    }

    public void queryProductDetails() {
        // Builds one SUBS query entry for each ID in subscriptionList, runs the query once the
        // service is connected and hands the returned list to onProductDetailsUpdated.
        executeServiceRequest(() -> {
            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            for (String product : subscriptionList) {
                productList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(product)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build());
            }

            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

            mBillingClient.queryProductDetailsAsync(queryProductDetailsParams,
                    (billingResult, productDetailsList) -> {

                        onProductDetailsUpdated(productDetailsList);
                    });

        });
    }

    private void onProductDetailsUpdated(List<ProductDetails> productDetailsList) {
        // A new list is started, so products from an earlier response are discarded.
        mLocalProducts = new ArrayList<>();
        long monthlyAmount = 0;
        long yearlyAmount = 0;

        for (ProductDetails productDetail : productDetailsList) {
            boolean isMonthly = "com.lanvodex.android.ibddigital.monthly"
                    .equals(productDetail.getProductId());
            // 0 for the monthly product and 1 for any other, used as the insert position; if
            // annual comes first it goes in at min(1, 0) = 0, then monthly goes in at min(0, 1) =
            // 0 and pushes annual to 1.
            int index = isMonthly ? 0 : 1;
            List<ProductDetails.SubscriptionOfferDetails> subOfferDetails = productDetail.getSubscriptionOfferDetails();
            // Products with no offers, or with an ID outside subscriptionList, are skipped.
            if (subOfferDetails != null && !subOfferDetails.isEmpty() && subscriptionList.contains(productDetail.getProductId())) {

                String description = productDetail.getDescription();
                ProductDetails.PricingPhase phase = null;
                ProductDetails.SubscriptionOfferDetails offerDetailsSelected = null;
                // A base plan (no offer ID, one pricing phase) is taken provisionally; a freetrial
                // offer replaces it and ends the search, so the trial wins whenever both exist.
                for (ProductDetails.SubscriptionOfferDetails offerDetails : subOfferDetails) {
                    if (offerDetails.getOfferId() == null && offerDetails.getPricingPhases().getPricingPhaseList().size() == 1) {
                        phase = offerDetails.getPricingPhases().getPricingPhaseList().get(0);
                        offerDetailsSelected = offerDetails;
                    } else if (offerDetails.getOfferId() != null && offerDetails.getOfferId().equals("freetrial")) {
                        List<ProductDetails.PricingPhase> pricingPhases = offerDetails.getPricingPhases().getPricingPhaseList();
                        // When the trial's first phase is free and a later phase exists, the
                        // second phase supplies the shown price, which is what is charged after
                        // the trial; a single-phase trial keeps its first phase.
                        phase = pricingPhases.get(0).getPriceAmountMicros() == 0 && pricingPhases.size() > 1 ?
                                pricingPhases.get(1) : pricingPhases.get(0);
                        description = "Continue after your trial";
                        offerDetailsSelected = offerDetails;
                        break;
                    }
                }

                // A product with neither a base plan nor a trial offer adds no entry.
                if (phase != null) {
                    LocalProduct localProduct = new LocalProduct(productDetail.getProductId(), isMonthly ? "Monthly" : "Annual",
                            description, null, phase.getFormattedPrice(), productDetail, offerDetailsSelected);

                    // The micros amounts feed the savings sum below, and the formatted price goes
                    // into the shared static field on LocalProduct.
                    if (isMonthly) {
                        monthlyAmount = phase.getPriceAmountMicros();
                        LocalProduct.MONTHLY_PRICE = phase.getFormattedPrice();
                    } else {
                        yearlyAmount = phase.getPriceAmountMicros();
                        LocalProduct.YEARLY_PRICE = phase.getFormattedPrice();
                    }
                    // Monthly goes first, annual after it, whatever order the products arrive in
                    mLocalProducts.add(Math.min(index, mLocalProducts.size()), localProduct);
                }
            }


            // This check and the listener post below run inside the loop, once after each product,
            // so the savings text is set as soon as two entries are present and is written onto
            // the entry at index 1.
            if (mLocalProducts.size() == 2) {
                // Micros divided by 10,000 give hundredths of the currency unit, and the format
                // divides by 100 again: monthly 9_990_000 and yearly 99_990_000 give (119_880_000
                // - 99_990_000) / 10_000 = 1989, shown as SAVE $19.89 when the annual price starts
                // with $.
                long amountSaved = ((12 * monthlyAmount) - yearlyAmount) / 10_000;
                // The currency symbol is taken as the first character of the formatted annual
                // price.
                String currencyType = mLocalProducts.get(1).getPrice().substring(0, 1);

                mLocalProducts.get(1).discountAmount = String.format(Locale.US, "SAVE %s%.2f", currencyType, amountSaved / 100f);
                mLocalProducts.get(1).desc = "Upgrade &";
            }

            if (mListener != null) {
                // The listener receives the mLocalProducts list itself, handed to GlobalHandler to
                // post instead of being called directly from the billing callback.
                GlobalHandler.instance().post(() -> mListener.onProductDetailsUpdated(mLocalProducts));
            }
        }
    }

    private void initiatePurchaseFlow(LocalProduct localProduct, Activity activity) {

        executeServiceRequest(() -> {
            // A product with no selected offer launches nothing, since the offer token is needed
            // to build the flow.
            if (localProduct.offer != null) {
                String offerToken = localProduct.offer.getOfferToken();
                ImmutableList productDetailsParamsList =
                        ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(localProduct.productDetails)
                                        // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                                        // for a list of offers that are available to the user
                                        .setOfferToken(offerToken)
                                        .build());

                BillingFlowParams billingFlowParams =
                        BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();
                // Only the launch result is logged here; the purchase outcome arrives later in
                // onPurchasesUpdated.
                BillingResult billingResult1 = mBillingClient.launchBillingFlow(activity, billingFlowParams);
                Log.d(TAG, billingResult1.getDebugMessage());
            }
        });
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // Reports the first purchase that contains either subscription ID and stops; a non-OK code
        // (a user cancellation included), a null list or no matching purchase all end in
        // onPurchaseError.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().contains("com.lanvodex.android.ibddigital.monthly") ||
                        purchase.getProducts().contains("com.lanvodex.android.ibddigital.yearly")) {
                    if (mListener != null)
                        mListener.onPurchasesSuccess(purchase);
                    return;
                }
            }
        }

        if (mListener != null) {
            mListener.onPurchaseError();
        }
    }


    /**
     * Receives every callback for the one listener last passed to setListener.
     */
    public interface BillingUpdatesListener {
        void onPurchasesSuccess(Purchase purchase);

        void onPurchaseError();

        void onShopConnectionError();

        void onProductDetailsUpdated(List<LocalProduct> listLocalProduct);

    }


}
