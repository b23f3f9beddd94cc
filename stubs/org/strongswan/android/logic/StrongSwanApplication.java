// Stand-in for strongSwan's org.strongswan.android.logic.StrongSwanApplication, the app's Application class;
// it holds the app's one BillingHelper.
package org.strongswan.android.logic;

import android.app.Application;

import app.vpn.BillingHelper;

public class StrongSwanApplication extends Application {

    private static StrongSwanApplication instance;
    private BillingHelper billingHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        billingHelper = new BillingHelper(this, null);
    }

    public static StrongSwanApplication getInstance() {
        return instance;
    }

    public BillingHelper getBillingHelper() {
        return billingHelper;
    }
}
