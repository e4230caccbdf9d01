/*
 * Shows the keyboard's settings screen: five checkboxes mirror the static flags in AppCommonUtils,
 * and tapping the text row beside each one flips its box, commits the new value to the default
 * shared preferences and copies it back into the matching static flag. Four more rows open the
 * language and fancy-text screens, share a store link to the app, or open its store page. onCreate
 * runs init before the listeners are set, since every click writes through the editor that init
 * creates. When the launching intent carried a true "backflg" extra, leaving by back or by the
 * back button also starts KeyboardSwitchActivity.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class SettingkeyboardActivity extends AppCompatActivity {
    SharedPreferences prefs;
    /**
     * One editor is created in init and reused by every toggle, and each click commits it, so each
     * key is written synchronously as it changes.
     */
    SharedPreferences.Editor edit;
    CheckBox suggestionOnOffchk,soundOnOffchk,previewOnOffchk,capsOnOffchk,vibrateOnOffchk;
    RelativeLayout btn_language,btn_fancytext,btn_shareapp,btn_rateus;
    /**
     * Set in init from the display size: a third of the height in pixels for portrait and half the
     * width for landscape.
     */
    int defaultKeyboardHeight = 0,defaultKeyboardHeightland = 0;
    /**
     * True only when the starting intent had "backflg" set, and it decides whether going back also
     * opens KeyboardSwitchActivity.
     */
    boolean flg = false;
    int landscapeKeyboardHeight = 0;
    int screenHieght = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keypad_setting);

        // init comes first because it reads the back flag and creates the preferences editor that
        // the click listeners write through.
        init();
        findViewByID();
        addListner();

        btn_language=findViewById(R.id.btn_language);
        btn_fancytext=findViewById(R.id.btn_fancytext);
        btn_shareapp=findViewById(R.id.btn_shareapp);
        btn_rateus=findViewById(R.id.btn_rateus);

        btn_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingkeyboardActivity.this, LanguageActivity.class));
            }
        });

        btn_fancytext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingkeyboardActivity.this, FancyTextActivity.class));
            }
        });
        btn_shareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Sends plain text with the app name as subject and a store link built from
                    // the package name, offered through a system chooser; any failure to start it
                    // is caught, so the tap then has no effect.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "\nDownload The Now Keyboard For iPhone\n\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()+" \n\n");
                    startActivity(Intent.createChooser(intent, "Choose one"));
                } catch (Exception e) {
                }
            }
        });
        btn_rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Tries the store app's market scheme first; when no activity handles it,
                    // ActivityNotFoundException sends the user to the same page over the web
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through onBackPressed so the on-screen button follows the same backflg
                // rule as the system back key.
                onBackPressed();
            }
        });
    }
    /**
     * Binds the five checkboxes and sets each one from its AppCommonUtils flag, so the screen
     * shows what the keyboard holds in memory; if a flag and its stored preference differ, the
     * flag is what appears here.
     */
    private void findViewByID() {
        capsOnOffchk=findViewById(R.id.cbAutoCapitalizationForSetting);
        previewOnOffchk=findViewById(R.id.cbPopupKeyPressForSetting);
        vibrateOnOffchk=findViewById(R.id.cbVibrateKeyPressForSetting);
        soundOnOffchk=findViewById(R.id.cbSoundKeyPressForSetting);
        suggestionOnOffchk=findViewById(R.id.cbSuggetionKeyPressForSetting);
        if(AppCommonUtils.SuggestionView==true) {
            suggestionOnOffchk.setChecked(true);
        }
        else
        {
            suggestionOnOffchk.setChecked(false);

        }

        if(AppCommonUtils.isSoundOn==true) {
            soundOnOffchk.setChecked(true);
        }
        else
        {
            soundOnOffchk.setChecked(false);

        }

        if(AppCommonUtils.isVibrateOn==true) {
            vibrateOnOffchk.setChecked(true);
        }
        else
        {
            vibrateOnOffchk.setChecked(false);

        }

        if(AppCommonUtils.isPreviewEnabled==true) {
            previewOnOffchk.setChecked(true);
        }
        else
        {
            previewOnOffchk.setChecked(false);

        }

        if(AppCommonUtils.isCapsOn==true) {
            capsOnOffchk.setChecked(true);
        }
        else
        {
            capsOnOffchk.setChecked(false);

        }
    }


    @Override
    public void onBackPressed() {

        // With backflg set, KeyboardSwitchActivity is started in a new task before the default
        // back handling finishes this screen.
        if (flg) {
            Intent backIntent;
            backIntent = new Intent(getApplicationContext(), KeyboardSwitchActivity.class);
            backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(backIntent);
        }
        super.onBackPressed();
    }

    /**
     * Reads the default display's pixel metrics, so 1080 by 2340 gives a portrait height of 2340 /
     * 3 = 780 and a landscape height of 1080 / 2 = 540. It then opens the default preferences and
     * one editor for them.
     */
    private void init() {
        Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        this.defaultKeyboardHeight = metrics.heightPixels / 3;
        this.defaultKeyboardHeightland = metrics.widthPixels / 2;
        this.landscapeKeyboardHeight = metrics.widthPixels;
        this.screenHieght = metrics.heightPixels;
        prefs= PreferenceManager.getDefaultSharedPreferences(this);
        edit=prefs.edit();

        // Intent of previous Activity
        try {
            // getExtras returns null when the intent has no extras, and the resulting exception is
            // caught so the flag falls back to false.
            flg = getIntent().getExtras().getBoolean("backflg");
        } catch (Exception r) {
            flg = false;
            r.printStackTrace();
        }

    }
    /**
     * Each listener sits on a text label, not on the checkbox, and flips the box itself before
     * saving.
     */
    private void addListner() {

        findViewById(R.id.tvSuggetionKeyPressForSetting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Inverts the box, then reads both the stored value and the static flag back from
                // it, so all three agree after the click.
                if(suggestionOnOffchk.isChecked()==true) {
                    suggestionOnOffchk.setChecked(false);

                }

                else
                {
                    suggestionOnOffchk.setChecked(true);

                }
                // commit writes synchronously before the flag changes; the five rows use the keys
                // suggestionEnable, soundEnable, vibEnable, prevEnable and capsEnable.
                edit.putBoolean("suggestionEnable",suggestionOnOffchk.isChecked());
                edit.commit();

                AppCommonUtils.SuggestionView=suggestionOnOffchk.isChecked();
            }
        });

        findViewById(R.id.tvSoundKeyPressForSetting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(soundOnOffchk.isChecked()==true)
                {
                    soundOnOffchk.setChecked(false);

                }
                else
                {
                    soundOnOffchk.setChecked(true);

                }
                edit.putBoolean("soundEnable",soundOnOffchk.isChecked());
                edit.commit();

                AppCommonUtils.isSoundOn=soundOnOffchk.isChecked();
            }
        });

        // Vibration row: same flip, commit and mirror steps, with the key vibEnable and the flag
        // isVibrateOn.
        findViewById(R.id.tvVibrateKeyPressForSetting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(vibrateOnOffchk.isChecked()==true) {
                    vibrateOnOffchk.setChecked(false);


                }else
                {
                    vibrateOnOffchk.setChecked(true);


                }
                edit.putBoolean("vibEnable",vibrateOnOffchk.isChecked());
                edit.commit();

                AppCommonUtils.isVibrateOn=vibrateOnOffchk.isChecked();

            }
        });

        findViewById(R.id.tvPopupKeyPressForSetting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(previewOnOffchk.isChecked()==true) {
                    previewOnOffchk.setChecked(false);

                }else
                {
                    previewOnOffchk.setChecked(true);

                }
                edit.putBoolean("prevEnable",previewOnOffchk.isChecked());
                edit.commit();

                AppCommonUtils.isPreviewEnabled=previewOnOffchk.isChecked();
            }
        });

        findViewById(R.id.tvAutoCapitalizationForSetting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(capsOnOffchk.isChecked()==true) {
                    capsOnOffchk.setChecked(false);

                }else
                {
                    capsOnOffchk.setChecked(true);

                }
                edit.putBoolean("capsEnable",capsOnOffchk.isChecked());
                edit.commit();

                AppCommonUtils.isCapsOn=capsOnOffchk.isChecked();
            }
        });

    }
    /**
     * These lifecycle overrides only call through; nothing needs saving on pause because each
     * toggle is committed when it is clicked.
     */
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onStop() {
        super.onStop();


    }

}
