/*
 * Drives the app's screens under Robolectric. Each test builds an activity, clicks its views or
 * its adapter rows, then checks the default SharedPreferences, the AppCommonUtils statics, files
 * written and the next started intent. setUp calls Fresh.install before every test and keeps the
 * application context and preferences for the checks. nextStarted takes the started intents in
 * order, so each check has to follow the click that caused it. Rows serves fixed cursor rows to
 * the dictionary test through ShadowContentResolver.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.HashSet;

/** Jobs 4-11: the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Fresh.install();
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each call removes and returns the oldest started intent not yet taken, or null when none is
     * left. Call it right after a click, or an earlier intent will be checked in place of the new
     * one.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds a new row from the adapter, with no convertView, and clicks the child with the given
     * id. Only the listeners that getView sets are exercised. The row isn't returned, so to read
     * its widgets after the click, fetch the view yourself, as the Greek check does.
     */
    private static void clickRow(ListView list, int position, int id) {
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
    }

    @Test
    public void themeGridMarksTheStoredThemeAndYesOpensApplyWithItsPosition() {
        // With the stored theme set to 4, row 4 is expected to hold a third child that row 5
        // lacks, and the grid is expected to show 10 themes.
        AppCommonUtils.selectedThemeNo = 4;
        Activity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        GridView grid = themes.findViewById(R.id.lvThemeForActivityTheme);
        assertEquals(10, grid.getAdapter().getCount());
        ViewGroup marked = (ViewGroup) ((ViewGroup) grid.getAdapter().getView(4, null, grid)).getChildAt(0);
        ViewGroup plain = (ViewGroup) ((ViewGroup) grid.getAdapter().getView(5, null, grid)).getChildAt(0);
        assertEquals(3, marked.getChildCount());
        assertEquals(2, plain.getChildCount());

        // The clicked view is null, so the item listener has to work from the position alone.
        grid.performItemClick(null, 7, 7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_no).performClick();
        assertFalse(dialog.isShowing());
        // The first dialog was dismissed with no, so a second click is needed; getLatestDialog
        // then returns the new dialog.
        grid.performItemClick(null, 7, 7);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        Intent apply = nextStarted();
        assertEquals(ApplyThemeActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(7, apply.getIntExtra("position", -1));
        assertTrue(themes.isFinishing());

        // Finishing only marks the activity, and its views still take clicks, so the settings
        // button can still be tested.
        themes.findViewById(R.id.btn_setting).performClick();
        assertEquals(SettingkeyboardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void applyStoresTheThemeWritesItsImageAndReturnsToTheGrid() {
        File image = new File(context.getFilesDir(), "keyboard_image.png");
        // Position 2 equals the selected theme, so apply is expected to write no image. The check
        // holds only if no keyboard_image.png exists before the click.
        AppCommonUtils.selectedThemeNo = 2;
        Activity same = Robolectric.buildActivity(ApplyThemeActivity.class,
                new Intent(context, ApplyThemeActivity.class).putExtra("position", 2)).setup().get();
        same.findViewById(R.id.apply).performClick();
        assertFalse("the theme in use is not written again", image.exists());

        Activity apply = Robolectric.buildActivity(ApplyThemeActivity.class,
                new Intent(context, ApplyThemeActivity.class).putExtra("position", 6)).setup().get();
        assertNotNull(((ImageView) apply.findViewById(R.id.img)).getDrawable());
        apply.findViewById(R.id.apply).performClick();
        // For position 6, the theme number is expected under theme_no and in the static, and both
        // a portrait and a landscape image are expected on disk.
        assertEquals(6, prefs.getInt("theme_no", 0));
        assertEquals(6, AppCommonUtils.selectedThemeNo);
        assertTrue(image.exists());
        assertTrue(new File(context.getFilesDir(), "keyboard_image_land.png").exists());
        assertEquals(ThemeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(apply.isFinishing());
    }

    @Test
    public void eachSettingsRowFlipsItsBoxStoresItsKeyAndSetsTheKeyboard() {
        // With backflg set, the back button is expected to open KeyboardSwitchActivity.
        Activity settings = Robolectric.buildActivity(SettingkeyboardActivity.class,
                new Intent(context, SettingkeyboardActivity.class).putExtra("backflg", true)).setup().get();
        int[] rows = {R.id.tvSuggetionKeyPressForSetting, R.id.tvSoundKeyPressForSetting,
                R.id.tvVibrateKeyPressForSetting, R.id.tvPopupKeyPressForSetting, R.id.tvAutoCapitalizationForSetting};
        int[] boxes = {R.id.cbSuggetionKeyPressForSetting, R.id.cbSoundKeyPressForSetting,
                R.id.cbVibrateKeyPressForSetting, R.id.cbPopupKeyPressForSetting, R.id.cbAutoCapitalizationForSetting};
        String[] keys = {"suggestionEnable", "soundEnable", "vibEnable", "prevEnable", "capsEnable"};
        // Each row is clicked, not its box. The box must flip and the key must hold the new value.
        // The old value is the default passed to getBoolean, so a key that was never written fails
        // the check. For example, a box that starts checked must end unchecked, with false stored.
        for (int i = 0; i < rows.length; i++) {
            boolean before = ((CheckBox) settings.findViewById(boxes[i])).isChecked();
            settings.findViewById(rows[i]).performClick();
            assertEquals(!before, ((CheckBox) settings.findViewById(boxes[i])).isChecked());
            assertEquals(!before, prefs.getBoolean(keys[i], before));
        }
        // After one flip each, these values mean that suggestions, preview and caps started on,
        // and sound and vibration started off.
        assertEquals(false, AppCommonUtils.SuggestionView);
        assertEquals(true, AppCommonUtils.isSoundOn);
        assertEquals(true, AppCommonUtils.isVibrateOn);
        assertEquals(false, AppCommonUtils.isPreviewEnabled);
        assertEquals(false, AppCommonUtils.isCapsOn);

        settings.findViewById(R.id.btn_language).performClick();
        assertEquals(LanguageActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.findViewById(R.id.btn_fancytext).performClick();
        assertEquals(FancyTextActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.findViewById(R.id.btn_shareapp).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        settings.findViewById(R.id.btn_rateus).performClick();
        assertTrue(nextStarted().getData().toString().endsWith("id=" + context.getPackageName()));
        settings.findViewById(R.id.btn_back).performClick();
        assertEquals(KeyboardSwitchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void languagesAreCheckedAndUncheckedAsJsonAndTheLastOneStays() throws Exception {
        Activity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView list = languages.findViewById(R.id.lvLangForActivityLang);
        assertEquals(46, list.getAdapter().getCount());
        clickRow(list, 15, R.id.tvNameForLangItem);
        // The 46 rows start with English 0 to 2 selected, and each entry is the name, a dot and
        // the row position. Clicking row 15 is expected to add Greek.15 and make 15 the current
        // language. Comparing with a JSONArray's toString also checks the element order.
        assertEquals(new JSONArray("[\"English.0\",\"English(AZERTY).1\",\"English(QWERTZ).2\",\"Greek.15\"]").toString(),
                prefs.getString("SelectedLanguages", null));
        assertEquals(15, prefs.getInt("CurrLang", 0));
        assertEquals(15, AppCommonUtils.CurrentLang);
        for (int row : new int[]{0, 1, 2}) {
            clickRow(list, row, R.id.tvNameForLangItem);
        }
        assertEquals("[\"Greek.15\"]", prefs.getString("SelectedLanguages", null));
        // Greek is the last entry left. Clicking it must leave its box checked and the stored list
        // unchanged, so the selection never becomes empty.
        View greek = list.getAdapter().getView(15, null, list);
        greek.findViewById(R.id.tvNameForLangItem).performClick();
        assertTrue(((CheckBox) greek.findViewById(R.id.cbSelLangForLanInflater)).isChecked());
        assertEquals("[\"Greek.15\"]", prefs.getString("SelectedLanguages", null));

        languages.findViewById(R.id.btn_back).performClick();
        assertEquals(DashboardMain.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void fancyTextShowsTheTextInLetterStylesAndTemplatesAndATapCopiesIt() {
        Activity fancy = Robolectric.buildActivity(FancyTextActivity.class).setup().get();
        ((EditText) fancy.findViewById(R.id.edttest)).setText("Hi you");
        ListView list = fancy.findViewById(R.id.listView);
        assertEquals(AppGlobles.nameStyle.length, list.getAdapter().getCount());
        View bold = list.getAdapter().getView(0, null, list);
        // Row 0 is expected to turn each letter into a surrogate pair and to keep the space as it
        // is.
        assertEquals("\uD835\uDC21\uD835\uDC22 \uD835\uDC32\uD835\uDC28\uD835\uDC2E",
                ((TextView) bold.findViewById(R.id.textView)).getText().toString());
        // The item click is expected to copy the row's text unchanged to the clipboard.
        list.performItemClick(bold, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("\uD835\uDC21\uD835\uDC22 \uD835\uDC32\uD835\uDC28\uD835\uDC2E",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The second tab is expected to refill the same ListView with the decorative templates,
        // the first of which wraps the text in stars.
        fancy.findViewById(R.id.ll_tab_two).performClick();
        assertEquals(AppGlobles.decorative.length, list.getAdapter().getCount());
        View stars = list.getAdapter().getView(0, null, list);
        assertEquals("★ Hi you ★", ((TextView) stars.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void searchOpensFromTheKeyboardAndGoSearchesTheWebForTheFieldsText() {
        // ImeHarness, with the editor action set to GO, provides the ime and the type and press
        // helpers used below.
        ImeHarness keys = new ImeHarness(EditorInfo.IME_ACTION_GO);
        keys.ime.keyboardRootView.findViewById(R.id.btn_Search).performClick();
        Intent open = nextStarted();
        assertEquals(WebSearchActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric records started intents but doesn't launch them, so the search activity is
        // built from the captured intent.
        Activity search = Robolectric.buildActivity(WebSearchActivity.class, open).setup().get();
        assertTrue(AppCommonUtils.isSearchOpen);

        // The keys are typed while the search screen is open. The done key is expected to start a
        // view intent whose q parameter carries the text unchanged, spaces included, and to finish
        // the search screen.
        keys.type("Cats and dogs");
        keys.press(android.inputmethodservice.Keyboard.KEYCODE_DONE);
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("Cats and dogs", web.getData().getQueryParameter("q"));
        assertTrue(search.isFinishing());
    }

    /** A contacts or user-dictionary provider with fixed rows in one column. */
    public static class Rows extends ContentProvider {
        final MatrixCursor cursor;

        /**
         * Each argument becomes one row of the single column. A null argument stays a null cell,
         * so the loader has to cope with a missing name.
         */
        Rows(String column, String... rows) {
            cursor = new MatrixCursor(new String[]{column});
            for (String row : rows) {
                cursor.addRow(new Object[]{row});
            }
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets this same cursor whatever its arguments, so the cursor's position
         * carries over from one query to the next.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return cursor; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void dictionaryLoadTakesContactsUserWordsAndTheWordListOnce() throws Exception {
        ShadowContentResolver.registerProviderInternal("com.android.contacts",
                new Rows("display_name", "Anna Smith", null, "Bob", "The Tall Man"));
        ShadowContentResolver.registerProviderInternal("user_dictionary", new Rows("word", "Zyzzyva", "new york"));
        Robolectric.buildActivity(StartBootsActivity.class).setup();
        // Polls up to 400 times, sleeping 5 ms and running queued main-looper tasks each time,
        // which gives the load about two seconds of sleep to set dictionaryisLoad.
        for (int i = 0; i < 400 && !AppCommonUtils.dictionaryisLoad; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(AppCommonUtils.dictionaryisLoad);
        // Contact names and user words are expected split at spaces and lowercased: "new york"
        // gives new and york. Neither provider holds "water", so it has to come from another
        // source the loader reads.
        for (String word : new String[]{"anna", "smith", "bob", "tall", "zyzzyva", "new", "york", "the", "water"}) {
            assertTrue(word, AppCommonUtils.SuggestionWords.contains(word));
        }
        // The list has the same size as its set only if a word met in more than one source is
        // stored once.
        assertEquals(new HashSet<>(AppCommonUtils.SuggestionWords).size(), AppCommonUtils.SuggestionWords.size());
    }
}
