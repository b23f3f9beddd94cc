/*
 * Robolectric test that AppPreferences.getAppLabel reads an installed package's label when that
 * label is a styled SpannableString.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void styledAppLabelIsRead() {
        Application app = RuntimeEnvironment.getApplication();
        SpannableString label = new SpannableString("Bank");
        // Style 1 is Typeface.BOLD, spanning all four characters.
        label.setSpan(new StyleSpan(1), 0, 4, 0);
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.bank";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        // String.equals rejects a SpannableString, so this passes only if getAppLabel returns a
        // String holding the plain text.
        assertEquals("Bank", new AppPreferences(app).getAppLabel("org.example.bank"));
    }
}
