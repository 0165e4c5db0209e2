/*
 * Stand-in for the Play Billing library (a client of the Play Store, which can't run here).
 */
package com.android.billingclient.api;

import java.util.List;
import java.util.UUID;

/**
 * A subscription the store has sold.
 */
public class Purchase {
    private final String sku;
    private final String purchaseToken = UUID.randomUUID().toString();
    private boolean isAcknowledged;

    Purchase(String sku) {
        this.sku = sku;
    }

    void acknowledge() {
        isAcknowledged = true;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Always PURCHASED in this stub, unlike the real class, which can also report a pending
     * purchase.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return isAcknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public BillingResult getBillingResult() {
            return billingResult;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
