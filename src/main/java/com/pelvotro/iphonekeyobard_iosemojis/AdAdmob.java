/*
 * Shows AppLovin MAX ads. BannerAd adds a full-width banner to a given layout and starts loading
 * it. FullscreenAd opens a progress dialog, loads an interstitial, shows it as soon as it is
 * ready, and dismisses the dialog on load, load failure, hide or display failure.
 * FullscreenAd_Counter keeps a counter in SharedPreferences so that only every third call reaches
 * FullscreenAd.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class AdAdmob {

    /**
     * The interstitial unit ID is read each time FullscreenAd builds a new MaxInterstitialAd.
     */
    public static String FullscreenAdID = "YOUR_APPLOVIN_INTER_ID";
    private MaxInterstitialAd interstitialAd;

    public static String BannerAdID = "YOUR_APPLOVIN_BANNER_ID";

    /**
     * The Activity argument is ignored.
     */
    public AdAdmob(Activity context) {

    }

    /**
     * The dialog is static and shared by all instances, so each FullscreenAd call replaces it and
     * the listener dismisses whichever dialog is current.
     */
    static ProgressDialog progressDialog;


    public void BannerAd(final RelativeLayout adLayout, Activity activity) {
        // A new view is built on each call, so calling this twice adds two banners to the layout.
        MaxAdView adView = new MaxAdView(BannerAdID, activity );

        // Stretch to the width of the screen
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adView.setLayoutParams(params);
        adLayout.addView(adView);
        adView.loadAd();
    }

    public void FullscreenAd(final Activity activity) {
        Ad_Popup(activity);
        interstitialAd = new MaxInterstitialAd(FullscreenAdID, activity );
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // If the ad is not ready at load time, nothing dismisses the dialog here; the user
                // can still cancel it.
                if (interstitialAd.isReady())
                {
                    interstitialAd.showAd();
                    progressDialog.dismiss();

                }
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                Log.e("Applovin", "Interstitial failed: "+maxError.getMessage());
                progressDialog.dismiss();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                progressDialog.dismiss();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                Log.e("Applovin", "Display failed: "+maxError.getMessage());
                progressDialog.dismiss();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * The preference key lives in a private preferences file named after the package.
     */
    private static final String Count_Ads = "Count_Ads";

    public static void setCount_Ads(Context mContext, int value) {
        mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE).edit().putInt(Count_Ads, value).apply();
    }

    public static int getCount_Ads(Context mContext) {
        // The value is 1 when nothing has been stored yet.
        return mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE).getInt(Count_Ads, 1);
    }

    public void FullscreenAd_Counter(final Activity activity) {
        int counter = getCount_Ads(activity);

        // Starting from the default 1, calls one and two store 2 and 3. Call three resets the
        // counter to 1 and shows the ad.
        if (counter >= 3) {
            setCount_Ads(activity, 1);
            FullscreenAd(activity);
        } else {
            counter = counter + 1;
            setCount_Ads(activity, counter);
        }
    }

    private static void Ad_Popup(Context mContext) {
        // ProgressDialog.show creates and displays an indeterminate dialog, and setCancelable lets
        // the back key close it.
        progressDialog = ProgressDialog.show(mContext, "", "Ad Loading . . .", true);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
}
