/*
 * Stand-in for the Play Billing library's client (the real one talks to the Play Store, which
 * can't run here). The store's catalogue is catalogue.json beside this file, answered for the ids
 * asked, unless the device is offline. The store answers unpaid: a purchase flow is canceled and nothing is owned, unless a
 * test calls setApprovedPurchase. Answers arrive on the main thread, as the real client's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

public class BillingClient {
    private static String approvedSku;
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean isReady;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * For tests only: the store completes the purchase flow of this product id, which is then
     * owned. null returns the store to unpaid and clears what is owned.
     */
    public static void setApprovedPurchase(String sku) {
        approvedSku = sku;
        if (sku == null) ownedPurchases.clear();
    }

    /**
     * Setup here always ends OK and onBillingServiceDisconnected is never called, unlike the real
     * client, which can fail to connect or lose the connection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            isReady = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return isReady;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        try (InputStream in = BillingClient.class.getResourceAsStream("catalogue.json")) {
            JSONArray catalogue = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < catalogue.length(); i++) {
                SkuDetails skuDetails = new SkuDetails(catalogue.getJSONObject(i).toString());
                if (params.getSkusList().contains(skuDetails.getSku()) && params.getSkuType().equals(skuDetails.getType())) {
                    found.add(skuDetails);
                }
            }
        } catch (Exception e) {
            handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.ERROR), null));
            return;
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSkuDetails().getSku();
        if (sku.equals(approvedSku)) {
            Purchase purchase = new Purchase(sku);
            ownedPurchases.add(purchase);
            handler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase)));
        } else {
            handler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * The type is ignored and every owned purchase is returned, unlike the real client, which
     * returns only purchases of the asked type.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK), new ArrayList<>(ownedPurchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) purchase.acknowledge();
        }
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Nothing is checked here, unlike the real builder, which throws when no listener is set
         * or pending purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int ERROR = 6;
    }
}
