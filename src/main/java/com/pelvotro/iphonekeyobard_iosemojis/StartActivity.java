/*
 * Starts the dictionary-loading screen and the home screen in that order, then finishes so that
 * going back from home does not return here.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened once the keyboard is enabled and the default: starts the dictionary load and opens the
 * home screen.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, StartBootsActivity.class));
        startActivity(new Intent(this, DashboardMain.class));
        finish();
    }
}
