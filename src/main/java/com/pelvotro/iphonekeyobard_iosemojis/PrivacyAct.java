/*
 * Displays the static privacy layout and has no other behavior.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
