/*
 * Drives the splash, set-up, start, home and privacy screens under Robolectric and checks which
 * screen each one starts next and what it stores. Each test begins from Fresh.install with the
 * microphone permission granted. The firebase.database system property tells the splash where to
 * read its ad settings. It is saved when the test is constructed and put back after each test,
 * because one test points it at a temporary file. nextStarted reads started screens from the
 * application's queue of started intents, one per call.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/** Jobs 1-3: splash, keyboard setup, start and home. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    private final String database = System.getProperty("firebase.database");
    private Context context;

    @Before
    public void setUp() {
        Fresh.install();
        context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void restoreDatabase() {
        System.setProperty("firebase.database", database);
    }

    private String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent means no screen was started since the last read; each call removes the
        // intent it returns.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The time from the splash's start until it opens the keyboard setup, in ms. */
    private long splashWait() {
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances the main looper in 10 ms steps for at most 10 s of uptime and stops after the
        // first step in which the set-up screen has been started; -1 means it never was, and
        // assertAbout then rejects it.
        while (SystemClock.uptimeMillis() - start < 10000) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (KeyboardSwitchActivity.class.getName().equals(nextStarted())) {
                // The splash must finish itself when it hands over, so that back does not return
                // to it.
                assertTrue(splash.isFinishing());
                return SystemClock.uptimeMillis() - start;
            }
        }
        return -1;
    }

    private static void assertAbout(long expected, long waited) {
        // Accepts a wait from expected up to, but not including, 100 ms more: with 5000 expected,
        // 5000 to 5099 pass.
        assertTrue("waited " + waited, waited >= expected && waited < expected + 100);
    }

    @Test
    public void splashReadsTheAdUnitsAndWaitsLongerForApplovin() {
        // With the default settings file the splash waits 5000 ms and fills the three AllAdUnits
        // fields with the values asserted below.
        assertAbout(5000, splashWait());
        assertEquals("applovin", AllAdUnits.AdNetwork);
        assertEquals("local-inter-unit", AllAdUnits.ApplovinInterstitial);
        assertEquals("local-open-unit", AllAdUnits.Applovin_openAd);
    }

    @Test
    public void splashMovesOnAfterThreeAndAHalfSecondsForOtherNetworksOrNone() throws Exception {
        File other = File.createTempFile("database", ".json");
        // A settings file naming another network shortens the wait to 3500 ms.
        Files.write(other.toPath(), "{\"adnetwork\":\"admob\",\"applovin_open\":\"x\"}".getBytes());
        System.setProperty("firebase.database", other.getPath());
        assertAbout(3500, splashWait());
        assertEquals("admob", AllAdUnits.AdNetwork);

        // Resets the static state so that the second run starts like a new install, then removes
        // the network: the splash still moves on after 3500 ms and leaves AdNetwork empty.
        Fresh.install();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertAbout(3500, splashWait());
        assertEquals("", AllAdUnits.AdNetwork);
    }

    @Test
    public void setupSeedsLanguagesAndTemplatesOnceAndItsButtonsOpenTheSystemScreens() throws Exception {
        KeyboardSwitchActivity setup = Robolectric.buildActivity(KeyboardSwitchActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The first set-up run stores three languages as a JSON array of names that end in a dot
        // and a number, and it stores a non-empty template set.
        assertEquals(new JSONArray("[\"English.0\",\"English(AZERTY).1\",\"English(QWERTZ).2\"]").toString(),
                prefs.getString("SelectedLanguages", null));
        int templates = prefs.getStringSet("templates", null).size();
        assertTrue(templates > 0);

        // A second run, with the statics left from the first, does not grow the in-memory lists:
        // they still hold three languages and the stored number of templates.
        Robolectric.buildActivity(KeyboardSwitchActivity.class).setup();
        assertEquals(3, AppCommonUtils.langueges.size());
        assertEquals(templates, AppCommonUtils.TemplatsArray.size());

        setup.findViewById(R.id.btnEnableKeyboardForStartActivity).performClick();
        // The enable button opens the system's input method settings for a result.
        assertEquals("android.settings.INPUT_METHOD_SETTINGS",
                shadowOf(setup).getNextStartedActivityForResult().intent.getAction());
        // The picker is the system's own window; this button opens no screen of ours.
        setup.findViewById(R.id.btnSetInputForStartActivity).performClick();
        assertNull(shadowOf(setup).getNextStartedActivityForResult());

        // A denied permission is asked for again only while the system would still ask.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        KeyboardSwitchActivity asking = Robolectric.buildActivity(KeyboardSwitchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(asking).getLastRequestedPermission();
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The same request object means that the denial led to no second request in this run.
        assertSame(asked, shadowOf(asking).getLastRequestedPermission());
    }

    @Test
    public void aNewProcessKeepsTheStoredLanguagesAndTemplatesAndShowsTheStoredLanguage() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Simulates a process that already has stored languages, a current language and a single
        // template.
        prefs.edit().putString("SelectedLanguages", "[\"English.0\",\"Russian.31\"]").putInt("CurrLang", 31)
                .putInt("SelectLang", 1).putStringSet("templates", Collections.singleton("Mine")).commit();
        Robolectric.buildActivity(KeyboardSwitchActivity.class).setup();
        // The set-up screen must leave these stored values as they were.
        assertEquals("[\"English.0\",\"Russian.31\"]", prefs.getString("SelectedLanguages", null));
        assertEquals(Collections.singleton("Mine"), prefs.getStringSet("templates", null));

        ImeHarness keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        keys.field.setText("ok ");
        keys.field.setSelection(3);
        // Wiping the statics before the input view starts shows that onStartInputView reloads the
        // stored language from preferences; the page then has a й key.
        Fresh.install();
        keys.ime.onStartInputView(new EditorInfo(), false);
        assertNotNull(keys.key("й"));
    }

    private void enableKeyboard(boolean asDefault) {
        ComponentName ime = new ComponentName(context, SimpleIME.class);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registers SimpleIME as the only enabled input method, then makes it the default or
        // points the default at another component.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(ime.getPackageName(), ime.getClassName(), "Keyboard", null)));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                asDefault ? ime.flattenToShortString() : "com.example.other/.OtherIme");
    }

    @Test
    public void enabledButNotDefaultGivesTheReminder() {
        enableKeyboard(false);
        ActivityController<KeyboardSwitchActivity> setup = Robolectric.buildActivity(KeyboardSwitchActivity.class).setup();
        // The set-up screen checks the state when it gains focus; here it must start nothing.
        setup.get().onWindowFocusChanged(true);
        assertNull(nextStarted());
        // Leaving the screen while the keyboard is enabled but not the default posts the reminder
        // under NOTIFICATION_ID, on a channel that exists.
        setup.pause().stop().destroy();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(notifications).getNotification(AppCommonUtils.NOTIFICATION_ID);
        assertEquals("Set Input Method", reminder.extras.getString("android.title"));
        assertNotNull(notifications.getNotificationChannel(reminder.getChannelId()));
    }

    @Test
    public void enabledAndDefaultOpensStartWhichLoadsTheDictionaryAndOpensHome() {
        enableKeyboard(true);
        KeyboardSwitchActivity setup = Robolectric.buildActivity(KeyboardSwitchActivity.class).setup().get();
        setup.onWindowFocusChanged(true);
        // Enabled and default: gaining focus starts StartActivity, and losing focus starts nothing
        // more.
        assertEquals(StartActivity.class.getName(), nextStarted());
        setup.onWindowFocusChanged(false);
        assertNull(nextStarted());

        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The two launches are compared as a set, so their order does not matter.
        assertEquals(new HashSet<>(Arrays.asList(StartBootsActivity.class.getName(), DashboardMain.class.getName())),
                new HashSet<>(Arrays.asList(nextStarted(), nextStarted())));
        assertTrue(start.isFinishing());

        Activity home = Robolectric.buildActivity(DashboardMain.class).setup().get();
        // Parallel arrays: the button at index i must start the screen at index i.
        int[] buttons = {R.id.themes, R.id.btn_setting, R.id.languages, R.id.privacy};
        Class<?>[] screens = {ThemeActivity.class, SettingkeyboardActivity.class, LanguageActivity.class, PrivacyAct.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted());
        }
        Activity privacy = Robolectric.buildActivity(PrivacyAct.class).setup().get();
        // The privacy text is the first child of the layout's root view.
        ViewGroup page = (ViewGroup) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(context.getString(R.string.privacy_txt), ((TextView) page.getChildAt(0)).getText().toString());
    }
}
