/*
 * Walks the user through enabling this app's input method and making it the default, then opens
 * StartActivity once both are true. onCreate asks for permissions, sets up the image loader and
 * the screen size in AppCommonUtils, and stores default languages and templates in shared
 * preferences when the static lists are empty. Each window focus change reads the two keyboard
 * states into fields and animates the button the user should press next. Those same fields decide
 * whether onPause, onStop and onDestroy post a reminder notification. The set-input button opens
 * the system picker, and the enable button opens input method settings.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.HashSet;

import org.json.JSONArray;

public class KeyboardSwitchActivity extends AppCompatActivity implements View.OnClickListener {

    File file;
    /**
     * Selects the action PassIntent performs; onClick sets it to 6, the only value PassIntent acts
     * on.
     */
    int ActivityIntent;
    /**
     * Static reference to the most recently created instance, assigned in init.
     */
    public static Activity act;
    /**
     * Temp photo location chosen in init: external storage when it is mounted, else the internal
     * files directory.
     */
    public static File mFileTemp;
    SharedPreferences.Editor edit;
    SharedPreferences prefs;
    ImageLoader imageLoader;
    LinearLayout setInputMethodbtn, enableKeyboardbtn;
    /**
     * Updated on each window focus change and read by onPause, onStop and onDestroy. Both start
     * false, so no reminder is possible before the first focus change.
     */
    boolean isKeyboardSet, isKeyboardEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyboardswitchactivity);
        // The boolean result is ignored, so onCreate goes on whether or not permissions are
        // granted yet. Answers arrive later in onRequestPermissionsResult.
        requestStoragePermission();
        init();
        bindView();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        edit = prefs.edit();
        // Loads the stored languages and templates first, so a new process keeps the user's own.
        AppCommonUtils.setStaticVariables(this);

        // Runs when no languages were loaded, such as on a first launch. Each entry carries its
        // index after a dot, and CurrLang and SelectLang both point at index 0.
        if (AppCommonUtils.langueges.size() <= 0) {
            try {
                AppCommonUtils.langueges.add("English.0");
                AppCommonUtils.langueges.add("English(AZERTY).1");
                AppCommonUtils.langueges.add("English(QWERTZ).2");

                // Stored as a JSON array string, e.g.
                // ["English.0","English(AZERTY).1","English(QWERTZ).2"].
                edit.putString("SelectedLanguages", new JSONArray(AppCommonUtils.langueges).toString());
                edit.putInt("CurrLang", 0);
                edit.putInt("SelectLang", 0);
                edit.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // ADDTempWordAsType fills TemplatsArray. The list is then copied into a HashSet because
        // putStringSet takes a Set, so duplicates merge and order is lost.
        if (AppCommonUtils.TemplatsArray.size() <= 0) {
            try {
                AppCommonUtils.ADDTempWordAsType();

                edit = prefs.edit();
                HashSet<String> set = new HashSet<>();
                set.addAll(AppCommonUtils.TemplatsArray);
                edit.putStringSet("templates", set);

                edit.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Must come after bindView, since it uses the button fields bindView fills.
        addListner();
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise the request differs by API
     * level: from 33 on, the storage permissions are left out.
     */
    private boolean requestStoragePermission() {
        // Only RECORD_AUDIO is checked; the other permissions in each request do not affect the
        // return value.
        if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Both branches use request code 101, but onRequestPermissionsResult does not look
                // at the code.
                requestPermissions(
                        new String[]{
                                android.Manifest.permission.RECORD_AUDIO,
                                android.Manifest.permission.VIBRATE,
                                android.Manifest.permission.POST_NOTIFICATIONS
                        },
                        101);
            } else {
                requestPermissions(
                        new String[]{
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.RECORD_AUDIO,
                                android.Manifest.permission.VIBRATE
                        },
                        101);
            }
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. Denying it issues the whole request again, for any
        // request code, as long as the system would still show the request.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && shouldShowRequestPermissionRationale(permissions[0])) {
            // Permission denied, ask again
            requestStoragePermission();
        }
    }


    private void showInterstitial() {
        PassIntent();
    }

    public void PassIntent() {
        // Only value 6 does anything. The settings screen is started with request code 99, so its
        // result reaches onActivityResult.
        if (ActivityIntent == 6) {
            startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 99);
        }
    }

    private boolean KeyboardIsEnabled() {
        // Looks for the package name anywhere in the list's string form, so any enabled input
        // method from this package counts as enabled.
        return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getEnabledInputMethodList().toString().contains(getApplicationContext().getPackageName());
    }

    private boolean KeyboardIsSet() {
        ComponentName componentInputMethod = new ComponentName(getApplicationContext(), com.pelvotro.iphonekeyobard_iosemojis.SimpleIME.class);
        // DEFAULT_INPUT_METHOD holds a flattened component name. If it cannot be parsed,
        // unflattenFromString returns null and equals gives false.
        ComponentName componentSelected = ComponentName.unflattenFromString(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
        if (componentInputMethod.equals(componentSelected)) {
            return true;
        }
        return false;
    }

    public void initImageLoader(Context context) {
        // Runs loader threads at lower priority and caches one size per image in memory. Disk
        // cache files get MD5 names, and the newest queued task runs first (LIFO).
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
        this.imageLoader = ImageLoader.getInstance();
        this.imageLoader.init(config);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs for any result code other than RESULT_OK, and always for request 6.
        if (!(resultCode == RESULT_OK) || requestCode == 6) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // The set-input button opens the system input method picker. The only other view using
        // this listener is enableKeyboardbtn, which falls through to the settings path below.
        if (view.getId() == R.id.btnSetInputForStartActivity) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showInputMethodPicker();
                return;
            } else {
                Toast.makeText(KeyboardSwitchActivity.this, "Error", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Marks the next action as opening input method settings, which PassIntent checks.
        this.ActivityIntent = 6;
        showInterstitial();
    }

    private void init() {
        initImageLoader(getApplicationContext());
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(getFilesDir(), "temp_photo.jpeg");
        } else {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpeg");
        }
        act = this;

        // Initialize ScreenSize
        DisplayMetrics dm = new DisplayMetrics();
        // Stores the full display size in pixels in AppCommonUtils for code elsewhere to read.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        AppCommonUtils.screenHeight = dm.heightPixels;
        AppCommonUtils.screenWidth = dm.widthPixels;

    }

    private void bindView() {
        enableKeyboardbtn = findViewById(R.id.btnEnableKeyboardForStartActivity);
        setInputMethodbtn = findViewById(R.id.btnSetInputForStartActivity);

    }

    private void addListner() {
        enableKeyboardbtn.setOnClickListener(this);
        setInputMethodbtn.setOnClickListener(this);
        // Path built by plain concatenation: the absolute files directory followed by
        // "/keyboard_image.png".
        file = new File(getFilesDir().getAbsoluteFile() + "/keyboard_image.png");
    }

    public void onDestroy() {
        // Reminds only when the keyboard is enabled but not the default, as read at the last focus
        // change.
        if (isKeyboardEnabled && !isKeyboardSet) {
            sendNotification();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Reads the name of the first running process entry. The reminder is sent only when that
        // name differs from this package.
        String packageName = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses().get(0).processName;
        if (!packageName.equals(getApplicationContext().getPackageName()) && isKeyboardEnabled && !isKeyboardSet) {
            sendNotification();
        }
        super.onPause();
    }

    public void onStart() {
        super.onStart();
    }

    public void onResume() {
        super.onResume();
    }

    public void onStop() {
        // Same check as onPause, so leaving the app can post from both callbacks. Both use the
        // same NOTIFICATION_ID, so the second post replaces the first.
        String packageName = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses().get(0).processName;
        if (!packageName.equals(getApplicationContext().getPackageName()) && isKeyboardEnabled && !isKeyboardSet) {
            sendNotification();
        }
        super.onStop();
    }


    public void onWindowFocusChanged(boolean hasFocus) {
        // Read again on every focus change, because the user changes these settings in system
        // screens outside this activity.
        this.isKeyboardEnabled = KeyboardIsEnabled();
        this.isKeyboardSet = KeyboardIsSet();
        Animation animations = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.buttonanimation);
        // Three cases. Not enabled: pulse the enable button. Enabled and default: stop the set
        // button's animation and open StartActivity. Enabled but not default: pulse the set
        // button.
        if (!this.isKeyboardEnabled) {
            this.enableKeyboardbtn.startAnimation(animations);
        } else if (this.isKeyboardSet) {
            this.setInputMethodbtn.clearAnimation();
            // Runs when this window gains focus while the keyboard is both enabled and the default.
            if (hasFocus) {
                startActivity(new Intent(this.getApplicationContext(), StartActivity.class));
            }
        } else {
            this.enableKeyboardbtn.clearAnimation();
            this.setInputMethodbtn.startAnimation(animations);
        }
        super.onWindowFocusChanged(hasFocus);
    }


    public void sendNotification() {
        // From Android 8 on, a notification without a channel is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("reminder", "Reminder", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The channel id matches the one created above. Creating an existing channel again with
        // the same values has no effect, so repeat calls do no harm.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "reminder");
        builder.setSmallIcon(R.drawable.icon200);
        // Tapping the notification reopens this activity with fromNotifClick set to true.
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android releases.
        Intent intent = new Intent(this.getApplicationContext(), KeyboardSwitchActivity.class);
        intent.putExtra("fromNotifClick", true);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon200));
        builder.setContentTitle("Set Input Method");
        builder.setContentText("error setting ios13keyboard method...");
        builder.setSubText("Tap to set it now.");
        // Auto-cancel removes the notification once it is tapped; the vibration below lasts 600
        // ms.
        builder.setAutoCancel(true);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(AppCommonUtils.NOTIFICATION_ID, builder.build());
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(600);
    }


    @Override
    public void onBackPressed() {
        finish();
        // finishAffinity also closes the activities below this one in the task, so back leaves the
        // app instead of going to an earlier screen.
        finishAffinity();
    }
}
