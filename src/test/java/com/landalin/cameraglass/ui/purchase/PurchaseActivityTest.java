/*
 * Drives the purchase screen under Robolectric against the billing stub. It covers opening the
 * screen from home's remove-ads row, the subscription grid and its trial wording, buying with the
 * store refusing or approving, a subscription that later lapses, and an offline store. Tests read
 * the activity's fields directly and steer the store with BillingClient.setApprovedPurchase. That
 * call must come before tvBuy is tapped, because the stub's launchBillingFlow checks the approved
 * id at that moment.
 */
package com.landalin.cameraglass.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.kingfisher.easy_sharedpreference_library.SharedPreferencesManager;
import com.landalin.cameraglass.AppTest;
import com.landalin.cameraglass.R;
import com.landalin.cameraglass.data.IDataManager;
import com.landalin.cameraglass.ui.home.HomeActivity;
import com.landalin.cameraglass.utils.AppConstant;
import com.landalin.cameraglass.utils.SubscriptionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PurchaseActivityTest extends AppTest {

    @Test
    public void listsTheSubscriptionsWithTrialWordingAndBuyingLeavesTheAppUnpaid() {
        HomeActivity home = start(HomeActivity.class);
        tap(home.findViewById(R.id.llRemoveAds));
        PurchaseActivity purchase = startNext(PurchaseActivity.class);

        RecyclerView grid = purchase.rclItemPurchase;
        assertEquals(4, grid.getChildCount());
        assertEquals("$1.99", text(grid.getChildAt(0), R.id.tvPrice));
        assertEquals("Monthly", text(grid.getChildAt(0), R.id.tvTime));
        assertEquals("Yearly", text(grid.getChildAt(3), R.id.tvTime));
        // Before any tap the third row (index 2) is the selected one; tapping row 0 moves the
        // selection rather than adding a second one.
        assertTrue(grid.getChildAt(2).isSelected());
        tap(grid.getChildAt(0));
        assertTrue(grid.getChildAt(0).isSelected());
        assertFalse(grid.getChildAt(2).isSelected());
        // No config has been saved in this test, and the screen then offers a 3-day trial on both
        // the button and the info text.
        assertEquals("Start your 3-day free trial", purchase.tvBuy.getText().toString());
        assertTrue(purchase.inforSub.getText().toString().startsWith("Free for 3 days"));

        // With no approved id the stub answers the flow with USER_CANCELED and a null list, so
        // nothing is recorded and the screen stays open.
        tap(purchase.tvBuy);
        assertFalse(purchase.dataManager.isPurchased());
        assertFalse(purchase.isFinishing());
    }

    @Test
    public void aSavedConfigWithoutTrialShowsTheSubscribeWording() {
        start(HomeActivity.class);
        // Written after the home screen is up and before the purchase screen starts, so the new
        // screen sees trialDay 0 when it is created.
        SharedPreferencesManager.getInstance().putValue(AppConstant.KEY_CONFIG, "{\"trialDay\":0}");
        PurchaseActivity purchase = start(PurchaseActivity.class);

        assertEquals(purchase.getString(R.string.subscribe), purchase.tvBuy.getText().toString());
        assertEquals(purchase.getString(R.string.infor_subcription_no_tried), purchase.inforSub.getText().toString());
    }

    @Test
    public void aCompletedPurchaseIsSavedClosesTheScreenAndHidesRemoveAds() {
        HomeActivity home = start(HomeActivity.class);
        // Index 2 is the row selected by default, so tapping buy without choosing a row buys
        // exactly the approved product, and the stub answers OK with that purchase.
        BillingClient.setApprovedPurchase(AppConstant.SKU_LIST.get(2));
        tap(home.findViewById(R.id.llRemoveAds));
        PurchaseActivity purchase = startNext(PurchaseActivity.class);

        tap(purchase.tvBuy);

        assertTrue(purchase.isFinishing());
        assertEquals(View.GONE, home.findViewById(R.id.llRemoveAds).getVisibility());
        destroy(home);
        // A fresh home screen still hides the row, so the purchase outlives the activity and is
        // not held only in its memory.
        assertEquals(View.GONE, start(HomeActivity.class).findViewById(R.id.llRemoveAds).getVisibility());
    }

    @Test
    public void anEndedSubscriptionMakesTheAppUnpaidAtTheNextConnection() {
        HomeActivity home = start(HomeActivity.class);
        IDataManager dataManager = app.getAppComponent().getDataManager();
        BillingClient.setApprovedPurchase(AppConstant.SKU_LIST.get(2));
        tap(home.findViewById(R.id.llRemoveAds));
        tap(startNext(PurchaseActivity.class).tvBuy);
        assertTrue(dataManager.isPurchased());

        // null also empties what the stub's store owns, so the new connection started by init
        // finds no purchase.
        BillingClient.setApprovedPurchase(null);
        SubscriptionManager.getInstance().init(app, dataManager);
        // The stub posts its answers to the main looper, so they must be run before the checks.
        idle();

        assertFalse(dataManager.isPurchased());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llRemoveAds).getVisibility());
    }

    @Test
    public void anEmptyListToastsOfflineAndAsksTheStoreAgainOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The original network is kept for restoring later; with none active the stub answers
        // SERVICE_UNAVAILABLE with a null list, leaving the grid empty.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PurchaseActivity purchase = start(PurchaseActivity.class);
        assertEquals(0, purchase.rclItemPurchase.getChildCount());

        tap(purchase.tvBuy);
        assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        tap(purchase.tvBuy);
        // Counted on the adapter: after the network returns, the second tap on buy asks the store
        // again and fills the list with four products.
        assertEquals(4, purchase.rclItemPurchase.getAdapter().getItemCount());
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * lacks it.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
