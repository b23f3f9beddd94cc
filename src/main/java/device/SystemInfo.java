/*
 * Returns the app's package name string, passed through AppUtils.encode, as an identifier.
 */
package device;

import utils.AppUtils;

public class SystemInfo {

    public static String getIdentifier() {
        return AppUtils.encode("com.valtavo.iconicvpn");
    }
}
