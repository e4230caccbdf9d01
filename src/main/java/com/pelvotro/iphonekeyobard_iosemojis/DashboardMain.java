/*
 * Shows the home layout and wires four buttons, each through open, to start its own screen; a new
 * screen is started on every click, and this activity stays on the back stack.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen: buttons to the themes, the settings, the languages and the privacy text.
 */
public class DashboardMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        open(R.id.themes, ThemeActivity.class);
        open(R.id.btn_setting, SettingkeyboardActivity.class);
        open(R.id.languages, LanguageActivity.class);
        open(R.id.privacy, PrivacyAct.class);
    }

    /**
     * The listener captures the screen class, so each button keeps the target it was given in
     * onCreate.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DashboardMain.this, screen));
            }
        });
    }
}
