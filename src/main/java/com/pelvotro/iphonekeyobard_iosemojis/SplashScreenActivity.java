/*
 * Shows an animated splash, then opens KeyboardSwitchActivity once. Offline it waits 3.5 s. Online
 * it starts the ad SDK and Firebase, listens for three ad-unit values that it stores into
 * AllAdUnits, and moves on when the "applovin_open" value arrives (after 5 s if the stored network
 * is "applovin", else after 3.5 s) or when a 5 s timeout finds that value still missing. The
 * isloading and fetchingIdsInProgress flags are shared by the timeout, the listener and onDestroy,
 * and they stop these paths from each starting the next screen.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SplashScreenActivity extends AppCompatActivity {

        /**
         * Stays true until the 5 s timeout runs or the activity is destroyed; while it is true, an
         * arriving open-ad value schedules the next screen.
         */
        private boolean isloading = true;
        /**
         * Cleared by the open-ad listener or by onDestroy; the timeout only moves on if it is
         * still set.
         */
        private boolean fetchingIdsInProgress = false;  // Track if fetching IDs is in progress
        Handler handler;
        TextView splashtext;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.splashscreenactivity);

            splashtext = findViewById(R.id.splashtxt);
            Animation ani = AnimationUtils.loadAnimation(this, R.anim.move_it);
            splashtext.startAnimation(ani);

            if (Internetconection.isNetworkAvailable(getApplicationContext())) {
                fetchAdsIdsWithTimeout();
            } else {
                nextActivityonFailure();
            }
        }

    /**
     * Example: with values arriving at 1 s and a network other than "applovin", the switch is
     * posted for 4.5 s, and at 5 s the timeout sees fetching done and does nothing. With no value
     * by 5 s the timeout opens the next screen at once, and a later value only clears the flag and
     * returns.
     */
    private void fetchAdsIdsWithTimeout() {
            fetchingIdsInProgress = true;  // Start fetching IDs
        getAds();

        // This timeout's handler is not stored in the field, so onDestroy cannot remove it;
        // instead the timeout does nothing once onDestroy has cleared fetchingIdsInProgress.
        new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isloading = false;
                    if (fetchingIdsInProgress) {
                        newActivity();  // Proceed if fetching took too long
                    }
                }
            }, 5000);  // 5-second timeout
    }

        private void getAds() {
            AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);
            appLovinSdk.setMediationProvider(AppLovinMediationProvider.MAX);

            // The SDK is initialised with an empty listener, so nothing here waits for it to
            // finish.
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                }
            });
                    // Initialize Firebase
                    FirebaseApp.initializeApp(this);

            // Get the Firebase Realtime Database instance
            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();

            // Reference to the specific values in your Firebase Realtime Database
            DatabaseReference AdNetwork = firebaseDatabase.getReference("adnetwork");
            DatabaseReference applovinInterVar = firebaseDatabase.getReference("applovin_inter");
            DatabaseReference applovinOpenVar = firebaseDatabase.getReference("applovin_open");

            // Listen for real-time data changes
            AdNetwork.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Update the value of the adnetwork variable
                    AllAdUnits.AdNetwork = dataSnapshot.getValue(String.class);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });

            applovinInterVar.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Update the value of the applovinIntervar variable
                    AllAdUnits.ApplovinInterstitial = dataSnapshot.getValue(String.class);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });

            // Only this value drives navigation; the network check uses whatever the adnetwork
            // listener has stored by then.
            applovinOpenVar.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Update the value of the applovinOpenvar variable
                    AllAdUnits.Applovin_openAd = dataSnapshot.getValue(String.class);

                    // Mark fetching as complete
                    fetchingIdsInProgress = false;
                    // Once the timeout or a leaving user has moved on, a late value opens no
                    // second screen.
                    if (!isloading) {
                        return;
                    }

                    // The literal comes first, so a null network falls to the 3.5 s branch.
                    if ("applovin".equals(AllAdUnits.AdNetwork)) {
                        nextActivityonFailure2();
                    } else {
                        nextActivityonFailure();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }


    /**
     * Stores its handler in the field so onDestroy can cancel the pending switch.
     */
    private void nextActivityonFailure() {
            // Delay for 3.5 seconds before starting the KeyboardSwitchActivity
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashScreenActivity.this, KeyboardSwitchActivity.class);
                    startActivity(intent);
                    finish();  // Close the SplashActivity
                }
            }, 3500);
        }

        /**
         * Same as nextActivityonFailure but with a 5 s delay, used when the network is "applovin".
         */
        private void nextActivityonFailure2() {
            // Delay for 5 seconds before starting the KeyboardSwitchActivity
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashScreenActivity.this, KeyboardSwitchActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 5000);
        }

    /**
     * Leaving the splash, by back too, cancels the moves to the next screen that are still due.
     */
    @Override
    protected void onDestroy() {
        isloading = false;
        fetchingIdsInProgress = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Called from the timeout with no further delay.
     */
    private void newActivity() {
            // Start the KeyboardSwitchActivity
            Intent intent = new Intent(SplashScreenActivity.this, KeyboardSwitchActivity.class);
            startActivity(intent);
            finish();
        }
    }
