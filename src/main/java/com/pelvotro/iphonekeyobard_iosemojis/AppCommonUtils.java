/*
 * Holds the process-wide keyboard state as public static fields that the screens, the keyboard
 * service and the tests read and write directly, with no locking. setStaticVariables copies the
 * stored settings, the language list and the templates from the default shared preferences into
 * these fields. It must run before code reads them in a new process. setLangAdapter then builds
 * the language adapter from the loaded list. setPhoto copies a bundled background asset into the
 * app's files folder, and DpToPx converts density-independent sizes to pixels.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;

import com.pelvotro.iphonekeyobard_iosemojis.adapter.KeypadAdapter;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;

/**
 * Static state shared by the screens and the keyboard. setStaticVariables() loads it from the
 * default preferences, under the keys that the screens write.
 */
public class AppCommonUtils {
    /**
     * Id under which the set-up reminder notification is posted; AppFlowTest reads that
     * notification back by this id.
     */
    public static final int NOTIFICATION_ID = 1;

    /**
     * Entries are stored as a JSON array string under SelectedLanguages; setStaticVariables
     * replaces the whole list only when that key is present.
     */
    public static ArrayList<String> langueges = new ArrayList<>();
    public static ArrayList<String> TemplatsArray = new ArrayList<>();
    public static ArrayList<String> SuggestionWords = new ArrayList<>();
    public static KeypadAdapter mainAdapter;
    public static View commonView;

    public static int CurrentLang = 0;
    public static int selectedLang = 0;
    public static String selectLangName = "English";
    /** The layout, 0 to 4. */
    public static int flg_lang_change = 0;
    public static int selectedThemeNo = 0;
    public static int tmp_flg = 0;
    public static String tempTemplateItem = "";

    public static boolean SuggestionView = true;
    public static boolean isSoundOn = false;
    public static boolean isVibrateOn = false;
    public static boolean isPreviewEnabled = true;
    public static boolean isCapsOn = true;
    public static boolean isPhotoSet = false;
    public static boolean isSearchOpen = false;
    public static boolean dictionaryisLoad = false;
    public static boolean deleteFlg = false;
    public static boolean wordExist = true;
    public static float mFxVolume = -1.0f;

    public static int screenHeight;
    public static int screenWidth;
    public static int checkheight;
    /** A keyboard height set by the user, in px; -1 means none. */
    public static int DynamicKeyboardHeight = -1;
    public static int DynamicKeyboardHeightLandScape = -1;

    /**
     * Each setting is read with the same default as its field's initializer, so a missing key
     * gives the new-install value and overwrites anything set earlier in the process.
     */
    public static void setStaticVariables(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SuggestionView = prefs.getBoolean("suggestionEnable", true);
        isSoundOn = prefs.getBoolean("soundEnable", false);
        isVibrateOn = prefs.getBoolean("vibEnable", false);
        isPreviewEnabled = prefs.getBoolean("prevEnable", true);
        isCapsOn = prefs.getBoolean("capsEnable", true);
        selectedThemeNo = prefs.getInt("theme_no", 0);
        CurrentLang = prefs.getInt("CurrLang", 0);
        selectedLang = prefs.getInt("SelectLang", 0);
        flg_lang_change = prefs.getInt("layout", 0);
        try {
            // The JSON is parsed before the list is cleared, so malformed text leaves the old list
            // whole; the exception is only printed.
            String selected = prefs.getString("SelectedLanguages", null);
            if (selected != null) {
                JSONArray array = new JSONArray(selected);
                langueges.clear();
                for (int i = 0; i < array.length(); i++) {
                    langueges.add(array.getString(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored value is a set, so TemplatsArray takes the set's iteration order and holds no
        // duplicates right after a load.
        Set<String> templates = prefs.getStringSet("templates", null);
        if (templates != null) {
            TemplatsArray.clear();
            TemplatsArray.addAll(templates);
        }
    }

    public static void setLangAdapter(Context context) {
        mainAdapter = new KeypadAdapter(context, langueges);
    }

    /**
     * Appends ten fixed lines after whatever the list already holds; it neither clears the list
     * nor writes it to preferences.
     */
    public static void ADDTempWordAsType() {
        TemplatsArray.add("How are you?");
        TemplatsArray.add("I am busy right now, call you later.");
        TemplatsArray.add("I am on my way.");
        TemplatsArray.add("Good morning!");
        TemplatsArray.add("Good night, sweet dreams.");
        TemplatsArray.add("Happy birthday!");
        TemplatsArray.add("Thank you so much.");
        TemplatsArray.add("See you soon.");
        TemplatsArray.add("Where are you?");
        TemplatsArray.add("What are you doing?");
    }

    /**
     * Writes the background image of theme themeNo, in the order that assets/background lists,
     * as the keyboard's portrait and landscape background.
     */
    public static void setPhoto(Context context, int themeNo) throws Exception {
        // themeNo indexes the asset listing directly; a value past its end throws, and the
        // exception reaches the caller.
        String name = context.getAssets().list("background")[themeNo];
        InputStream in = context.getAssets().open("background/" + name);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 at the end of the stream, which ends the loop; the whole image is
        // buffered so that it can be written twice.
        while ((read = in.read(buffer)) > 0) {
            image.write(buffer, 0, read);
        }
        in.close();
        // The portrait and the landscape file get identical bytes from the one buffer.
        for (String file : new String[]{"keyboard_image.png", "keyboard_image_land.png"}) {
            OutputStream out = new FileOutputStream(new File(context.getFilesDir(), file));
            image.writeTo(out);
            out.close();
        }
    }

    /**
     * Scales by the display density and truncates: at density 2.0, 16 dp gives 32 px; at 1.5, 5 dp
     * gives 7.5, cast to 7.
     */
    public static int DpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
