/*
 * Process-wide settings held in static fields: fixed endpoints and flags at the top, then the
 * current server's details, protocol, credentials and config, which start empty or null. None of
 * the fields is final, so any code can overwrite them at runtime.
 */
package utils;

import org.json.JSONArray;

public class AppConstants {

    public static boolean DEBUG_MODE = false;
    public static String SERVER_URL = "https://admin.vpnpanel.example/";
    public static String SIGNATURE_KEY = "";
    public static String INTERNET_CHECK_URL = "http://www.google.com";
    public static boolean SUBSCRIPTION_ENABLED = true;
    public static int PING_TIMEOUT = 1000;
    public static boolean isDefaultTheme = true;
    public static String webPageUrl = "https://admin.vpnpanel.example/streaming-unlocker";
    public static String alternateWebPageUrl = "https://admin.vpnpanel.example/alternate-unlocker";

    public static String serverName = "";
    public static String serverIp = "";
    public static String flagUrl = "";
    public static String ikev2Port = "";
    public static String openVpnPort = "";
    public static String gateway = "";
    public static String serverType = "";
    public static String activeProtocol = "";
    /**
     * This is null until set, not an empty array, so readers must check for null before use.
     */
    public static JSONArray loadBalancer = null;
    public static String pemCertificate = "";
    public static String ovpnConfig = "";
    public static String groupName = "";
    public static String serverFilePath = "";
    public static String profileName = "";
    public static String vpnUsername = "";
    public static String vpnPassword = "";
    public static String lastFilePath = "";
}
