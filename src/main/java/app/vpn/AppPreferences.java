/*
 * Wraps a Context's PackageManager so installed apps can be listed and each app's display label
 * and icon looked up by package name. getUserPackageNames picks the package names, and getAppLabel
 * and getAppIcon turn each name into text or a drawable. Both lookups absorb NameNotFoundException
 * and return an empty label or a bundled placeholder icon instead.
 */
package app.vpn;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.valtavo.iconicvpn.R;

import java.util.ArrayList;
import java.util.List;

public class AppPreferences {
    public Context context;

    public AppPreferences(Context context) {
        this.context = context;
    }

    public List getUserPackageNames() {
        List packageNames = new ArrayList();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);


        // GET_META_DATA also loads each app's meta-data bundle, but the filter below reads only
        // packageName and flags.
        List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo packageInfo : packages) {

            //Allowed packages like youtube, chrome
            if (packageInfo.packageName.equals("com.android.chrome") || packageInfo.packageName.equals("com.google.android.youtube")) {
                // These two named packages are kept even when they are flagged as system apps, and
                // continue stops the check below from adding them a second time.
                packageNames.add(packageInfo.packageName);
                continue;
            }

            //Check for no system packages
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNames.add(packageInfo.packageName);
            }

        }
        // The order follows getInstalledApplications, and the list is not sorted or de-duplicated.
        return packageNames;
    }



    public String getAppLabel(String packageName) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(packageName, 0);
            if (ai != null) {
                return pm.getApplicationLabel(ai).toString();
            }
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the package is not installed or ai is null, so callers get an empty string
        // rather than null.
        return "";
    }


    public Drawable getAppIcon(String packageName) {
        PackageManager pm = context.getPackageManager();
        Drawable icon;
        try {
            icon = pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A package that is not installed falls back to the bundled ic_no_app drawable, so the
            // method does not return null for a missing package.
            icon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_no_app);
        }
        return icon;
    }


}
