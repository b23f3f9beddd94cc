/*
 * Shows a one-column list of services from ServiceAdapter and sets the screen up for D-pad
 * navigation. onCreate picks the orientation from the screen size, attaches the layout manager and
 * adapter, then posts a task that gives focus to the first row once the list has been laid out.
 * onKeyDown returns the navigation and select keys unhandled so that focus moves between rows.
 * Back and all unlisted keys go to BaseActivity.
 */
package com.valtavo.iconicvpn.view.activities;

import utils.AppUtils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ServiceAdapter;

import com.valtavo.iconicvpn.R;

import base.BaseActivity;

public class MultipleServicesActivity extends BaseActivity {
    public RecyclerView servicesList;
    public Context context;
    public RecyclerView.LayoutManager layoutManager;
    public ServiceAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // context is assigned before super.onCreate, so it already points at this activity while
        // the base class sets itself up.
        context = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        AppUtils.initActivity(this);

        servicesList = findViewById(R.id.servicesList);

        // The mask keeps only the size bits of screenLayout. Only LARGE selects landscape, so
        // XLARGE, NORMAL, SMALL and UNDEFINED all fall to portrait.
        int screenLayout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {
            // Smaller screens are locked to portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        try {
            AppUtils.initActivity(this);
            // A span count of 1 makes the grid lay items out as a single vertical column.
            layoutManager = new GridLayoutManager(this, 1);
            servicesList.setLayoutManager(layoutManager);
            adapter = new ServiceAdapter(this);
            servicesList.setAdapter(adapter);

            // Focus the first item once the list has been laid out
            servicesList.post(new Runnable() {
                @Override
                public void run() {
                    // The posted task runs on the UI thread after the current layout pass, when
                    // the adapter's rows have child views to focus.
                    if (servicesList != null && adapter != null) {
                        int itemCount = adapter.getItemCount();

                        // An empty adapter skips the focus request entirely.
                        if (itemCount > 0) {
                            // Get first item view and request focus
                            servicesList.getChildAt(0).requestFocus();
                        }
                    }
                }
            });

        } catch (Exception e) {
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no focused view, every key goes straight to BaseActivity.
        View focusedView = getCurrentFocus();

        if (focusedView != null) {
            switch (keyCode) {
                // D-pad keys
                case KeyEvent.KEYCODE_DPAD_UP:
                // Returning false reports the key as unhandled here, which leaves the framework's
                // default focus movement between rows in place.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // Let default handle focus movement
                    return false;

                case KeyEvent.KEYCODE_UNKNOWN:
                    return false;

                case KeyEvent.KEYCODE_SOFT_LEFT:
                    return false;

                case KeyEvent.KEYCODE_BACK:
                    // Back leaves the switch and reaches super.onKeyDown, as any unlisted key
                    // does.
                    break;

                case KeyEvent.KEYCODE_ENTER:
                    return false;

                default:
                    break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

}
