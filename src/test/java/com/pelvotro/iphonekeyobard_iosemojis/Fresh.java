/*
 * Resets the AppCommonUtils fields that the tests touch, the ad unit strings, the
 * WebSearchActivity reference and the accelerometer listener to their new-install values. Tests
 * call install from @Before, and again partway through a test to simulate a new process.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

/**
 * Puts the app's static state back to a new install's before each test: Robolectric keeps static
 * fields from one test to the next.
 */
final class Fresh {
    private Fresh() {
    }

    static void install() {
        AppCommonUtils.langueges.clear();
        AppCommonUtils.TemplatsArray.clear();
        AppCommonUtils.SuggestionWords.clear();
        AppCommonUtils.mainAdapter = null;
        AppCommonUtils.CurrentLang = 0;
        AppCommonUtils.selectedLang = 0;
        AppCommonUtils.flg_lang_change = 0;
        AppCommonUtils.selectedThemeNo = 0;
        AppCommonUtils.tmp_flg = 0;
        AppCommonUtils.tempTemplateItem = "";
        AppCommonUtils.SuggestionView = true;
        AppCommonUtils.isSoundOn = false;
        AppCommonUtils.isVibrateOn = false;
        AppCommonUtils.isPreviewEnabled = true;
        AppCommonUtils.isCapsOn = true;
        AppCommonUtils.isPhotoSet = false;
        AppCommonUtils.isSearchOpen = false;
        AppCommonUtils.deleteFlg = false;
        AllAdUnits.AdNetwork = "";
        AllAdUnits.ApplovinInterstitial = "";
        AllAdUnits.Applovin_openAd = "";
        WebSearchActivity.SearchAct = null;
        // Stops the accelerometer listener, so that a listener left by one test cannot carry into
        // the next.
        AccelerometerManager.stopListening();
    }
}
