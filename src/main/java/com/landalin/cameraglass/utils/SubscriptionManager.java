/*
 * Connects to the billing service, keeps the app's subscription offers in one shared list, starts
 * purchase flows, and records purchases in the data manager, posting each change on EventBus. init
 * must run before any other method, because it sets the billing client and the data manager that
 * the rest use. Once connected, the offers are fetched and the owned subscriptions are checked.
 * Later purchases arrive through onPurchasesUpdated. Both paths end in handlePurchases.
 */
package com.landalin.cameraglass.utils;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.landalin.cameraglass.data.IDataManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The store connection: fetches the app's subscriptions into one list that is refilled in place
 * ("UPDATE_SKU_LIST"), starts purchase flows, and saves a purchase once the store reports one
 * ("UPDATE_PURCHASE").
 */
public class SubscriptionManager implements PurchasesUpdatedListener {
    /**
     * getInstance creates this on its first call, without locking.
     */
    private static SubscriptionManager instance;
    /**
     * Final and refilled in place, so a screen holding the list from getSkuDetailsList sees later
     * refills without asking again.
     */
    private final ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
    private BillingClient billingClient;
    private IDataManager dataManager;

    public static SubscriptionManager getInstance() {
        if (instance == null) instance = new SubscriptionManager();
        return instance;
    }

    public void init(Context context, IDataManager dataManager) {
        this.dataManager = dataManager;
        // Drops offers from an earlier init; the new client refills them once it connects.
        skuDetailsList.clear();
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        startConnection();
    }

    private void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup queries nothing and schedules no retry here; a later
                // querySkuDetails, for example through getSkuDetailsList, reconnects.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
                querySkuDetails();
                // A subscription bought earlier, or on another device, counts at start; one that
                // has ended makes the app unpaid again.
                Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                // Example: the store answers OK with no purchased subscription of the app's while
                // the saved flag says purchased, so the flag is cleared and UPDATE_PURCHASE is
                // posted. A failed query leaves the saved flag as it is.
                if (result.getBillingResult().getResponseCode() == BillingClient.BillingResponseCode.OK
                        && !handlePurchases(result.getPurchasesList()) && dataManager.isPurchased()) {
                    dataManager.savePurchased(false);
                    EventBus.getDefault().post(new MessageEvent("UPDATE_PURCHASE", null));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * The one list of subscriptions; while it is empty the store is asked again.
     */
    public ArrayList<SkuDetails> getSkuDetailsList() {
        // While the list is empty, the empty list is returned at once; the offers arrive later,
        // announced by UPDATE_SKU_LIST.
        if (skuDetailsList.isEmpty()) querySkuDetails();
        return skuDetailsList;
    }

    private void querySkuDetails() {
        // A client that is not connected reconnects instead, and the query then runs from
        // onBillingSetupFinished.
        if (!billingClient.isReady()) {
            startConnection();
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(AppConstant.SKU_LIST)
                .setType(BillingClient.SkuType.SUBS)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, list) -> {
            // A failed or null result keeps the previous list, so offers already loaded are not
            // emptied.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                skuDetailsList.clear();
                skuDetailsList.addAll(list);
                EventBus.getDefault().post(new MessageEvent("UPDATE_SKU_LIST", null));
            }
        });
    }

    /**
     * Expects a SkuDetails taken from the list; the outcome comes back through onPurchasesUpdated.
     */
    public void subcription(Activity activity, SkuDetails skuDetails) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A canceled or failed flow leaves the app unpaid.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            handlePurchases(purchases);
        }
    }

    /**
     * Saves a purchased subscription of the app's and tells whether there was one.
     */
    private boolean handlePurchases(List<Purchase> purchases) {
        // A null list counts as no purchase.
        if (purchases == null) return false;
        boolean purchased = false;
        for (Purchase purchase : purchases) {
            // Skips purchases that are not in the PURCHASED state, such as pending ones, and
            // products outside SKU_LIST.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                    || !AppConstant.SKU_LIST.contains(purchase.getSku())) continue;
            // The acknowledgement's result is ignored; the app is marked purchased before it
            // completes.
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                });
            }
            // Saves and posts once per matching purchase, so two active subscriptions post
            // UPDATE_PURCHASE twice.
            dataManager.savePurchased(true);
            EventBus.getDefault().post(new MessageEvent("UPDATE_PURCHASE", null));
            purchased = true;
        }
        return purchased;
    }
}
