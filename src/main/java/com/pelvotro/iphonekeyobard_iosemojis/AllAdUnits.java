/*
 * Public static, writable strings for interstitial and app-open unit IDs and the ad network name,
 * each starting empty.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

public class AllAdUnits {
    public static String ApplovinInterstitial = "";
    public static String Applovin_openAd = "";

    public static String AdmobInterstitial = "";
    public static String openAd = "";
    public static String AdNetwork = "";
}
