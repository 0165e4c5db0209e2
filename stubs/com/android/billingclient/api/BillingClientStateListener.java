/*
 * Stand-in for the Play Billing library (a client of the Play Store, which can't run here).
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
