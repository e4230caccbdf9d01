/*
 * Robolectric tests that drive the keyboard service through ImeHarness and check the panels that
 * replace the keys: emoji, option menu, layout picker, language list, templates and voice. They
 * also check the shake that restores deleted text and the preview, vibration and sound of a key
 * press. setUp builds a new harness for each test, and some tests build another one after writing
 * preferences, so the keyboard starts from those settings. The views are found through the
 * harness's root view. Every click is followed by idling the main looper, so work posted to the UI
 * thread has run before anything is asserted.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Jobs 17-19 and 21-25: the panels over the keys, the shake and the key feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PanelsTest.KeySounds.class)
public class PanelsTest {

    /** Robolectric's AudioManager, keeping the sound effects played. */
    @Implements(AudioManager.class)
    public static class KeySounds extends ShadowAudioManager {
        /**
         * Static, so it outlives each test; setUp clears it, or effects from an earlier test would
         * still be in the list.
         */
        static final List<Integer> played = new ArrayList<>();

        @Implementation
        protected void playSoundEffect(int effectType, float volume) {
            // Records only the effect type, in call order; the volume is dropped, and the last
            // test compares the whole ordered list.
            played.add(effectType);
        }
    }

    /**
     * Robolectric's View, keeping the haptic feedback performed with flags. Every test class uses
     * it (robolectric.properties), so that each view gets this shadow.
     */
    @Implements(View.class)
    public static class Haptics extends ShadowView {
        /**
         * Static like KeySounds.played and cleared in setUp for the same reason.
         */
        static final List<Integer> performed = new ArrayList<>();

        @Implementation
        protected boolean performHapticFeedback(int feedbackConstant, int flags) {
            // Only the feedback constant is kept; flags are ignored, so any flag combination
            // counts as the same feedback.
            performed.add(feedbackConstant);
            // Reports the feedback as performed, so the calling code behaves as if the device
            // vibrated.
            return true;
        }
    }

    private ImeHarness keys;

    @Before
    public void setUp() {
        // Runs before the static lists are cleared and before the harness is built, so the new
        // keyboard starts from whatever state this call sets up.
        Fresh.install();
        KeySounds.played.clear();
        Haptics.performed.clear();
        // The harness is opened on a field whose IME action is IME_ACTION_NONE; two tests replace
        // it after changing preferences.
        keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
    }

    private View view(int id) {
        // Looks only inside the keyboard's root view, so an id that lives in a popup such as
        // optionMenus must be found through that popup instead.
        return keys.ime.keyboardRootView.findViewById(id);
    }

    private void click(View view) {
        view.performClick();
        // Without idling, handlers the click posts to the main looper would not have run when the
        // next assertion reads the views.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls for work done off the main thread, such as template filtering: at most 200 rounds of 5
     * ms, so about one second, before the final assertion fails.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            // Idles each round, so results that come back through the main looper are delivered
            // while the loop waits.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the first cell of the emoji grid as a finger does. */
    private void tapFirstEmoji() {
        // The emoji grid is taken to be the first child of emojiContainer; the other emoji tests
        // read it the same way.
        GridView grid = (GridView) keys.ime.emojiContainer.getChildAt(0);
        View cell = grid.getChildAt(0);
        // A down and an up 5 ms apart at (1, 1) go through the cell's touch handling rather than
        // performClick.
        cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void emojiPanelCommitsACellOfEachCategoryAndDeletesOne() {
        click(view(R.id.btn_emoji));
        assertEquals(View.VISIBLE, view(R.id.rl_headertext).getVisibility());
        assertEquals(View.GONE, SimpleIME.keyboardView.getVisibility());
        int[] tabs = {R.id.emojis_tab_1_people, R.id.emojis_tab_1_flower, R.id.emojis_tab_1_bell,
                R.id.emojis_tab_1_car, R.id.emojis_tab_1_symbol};
        String[][] emoji = {EmojiCodeUtils.peopleEmoji, EmojiCodeUtils.flowerEmoji, EmojiCodeUtils.bellEmoji,
                EmojiCodeUtils.carEmoji, EmojiCodeUtils.symbolEmoji};
        // Expected number of cells on each tab, in the same order as tabs and emoji.
        int[] cells = {133, 110, 120, 70, 72};
        StringBuilder typed = new StringBuilder();
        for (int i = 0; i < tabs.length; i++) {
            click(view(tabs[i]));
            // The grid is fetched again after each tab click, so switching tabs is expected to put
            // a new grid in the container.
            assertEquals(cells[i], ((GridView) keys.ime.emojiContainer.getChildAt(0)).getAdapter().getCount());
            tapFirstEmoji();
            typed.append(emoji[i][0]);
            // Each tap appends the category's first emoji, so after the fifth tab the text holds
            // five emoji in tab order.
            assertEquals(typed.toString(), keys.text());
        }
        click(view(R.id.emojis_tab_1_delete));
        // The delete takes off the whole last emoji, whatever its char count: the expected text is
        // typed minus emoji[4][0].length() chars.
        assertEquals(typed.substring(0, typed.length() - emoji[4][0].length()), keys.text());
        click(view(R.id.btn_emoji));
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
        // Closing the panel leaves the emoji container empty and brings the keys back.
        assertEquals(0, keys.ime.emojiContainer.getChildCount());
        // The empty field's capitals are still shown, and a capital comes out.
        keys.press("H");
        assertTrue(keys.text().endsWith("H"));
        // After a space the panel's delete takes the space alone.
        keys.type(" ");
        click(view(R.id.btn_emoji));
        click(view(R.id.emojis_tab_1_delete));
        assertTrue(keys.text().endsWith("H"));
    }

    /** Presses the menu button until the option menu shows: a second press closes an open panel. */
    private void openMenu() {
        // Stops as soon as the menu shows and holds btnSetting; when a panel is open, the first
        // press only closes it, and the second opens the menu.
        for (int i = 0; i < 2 && !(keys.ime.optionMenus.isShown()
                && keys.ime.optionMenus.findViewById(R.id.btnSetting) != null); i++) {
            click(view(R.id.btnTheme));
        }
        assertNotNull(keys.ime.optionMenus.findViewById(R.id.btnSetting));
        assertTrue(keys.ime.optionMenus.isShown());
    }

    private String nextStarted() {
        // Robolectric keeps started activities in a queue, and this call takes the oldest one, or
        // null when none was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void optionMenuEntriesDoTheirJobs() {
        openMenu();
        // Each entry is clicked inside optionMenus, not the root view; after it, openMenu is
        // called again because an entry may close the menu or swap its content.
        click(keys.ime.optionMenus.findViewById(R.id.btnTheme));
        assertEquals(ThemeActivity.class.getName(), nextStarted());
        openMenu();
        click(keys.ime.optionMenus.findViewById(R.id.btnSetting));
        assertEquals(SettingkeyboardActivity.class.getName(), nextStarted());
        openMenu();
        click(keys.ime.optionMenus.findViewById(R.id.btnFonts));
        assertEquals(FancyTextActivity.class.getName(), nextStarted());
        openMenu();
        click(keys.ime.optionMenus.findViewById(R.id.btnLanguage));
        assertEquals(View.VISIBLE, view(R.id.keyboardly).getVisibility());
        openMenu();
        click(keys.ime.optionMenus.findViewById(R.id.btnLayout));
        // The layout entry replaces the menu content with the picker grid, whose cells hold
        // btnItemForCustomGrid.
        assertNotNull(keys.ime.optionMenus.findViewById(R.id.btnItemForCustomGrid));
        openMenu();
        click(keys.ime.optionMenus.findViewById(R.id.btnvoice));
        assertNotNull(keys.ime.optionMenus.findViewById(R.id.toggleButton1));
        openMenu();
        click(keys.ime.optionMenus.findViewById(R.id.btnEdit));
        // The edit entry shows its keys on the keyboard, one labelled "Select all".
        assertNotNull(keys.key("Select all"));
    }

    @Test
    public void theOptionMenuEntriesAndTheEmojiCellsAreBigEnoughToTap() {
        // 40 dp in pixels: at density 1.0 that is 40 px, at 2.0 it is 80 px.
        float finger = 40 * keys.host.getResources().getDisplayMetrics().density;
        openMenu();
        for (int id : new int[]{R.id.btnTheme, R.id.btnSetting, R.id.btnFonts, R.id.btnLanguage, R.id.btnEdit,
                R.id.btnLayout, R.id.btnvoice}) {
            View entry = keys.ime.optionMenus.findViewById(id);
            assertTrue(entry.getWidth() >= finger && entry.getHeight() >= finger);
        }
        // A second press of btnTheme closes the open menu before the emoji panel is opened.
        click(view(R.id.btnTheme));
        click(view(R.id.btn_emoji));
        ViewGroup cell = (ViewGroup) ((GridView) keys.ime.emojiContainer.getChildAt(0)).getChildAt(0);
        View emoji = cell.getChildAt(0);
        assertTrue(cell.getHeight() >= finger);
        // Strict bounds: the emoji must sit inside the cell with some space on every side, not
        // touch its edges.
        assertTrue(emoji.getTop() > 0 && emoji.getBottom() < cell.getHeight());
        assertTrue(emoji.getLeft() > 0 && emoji.getRight() < cell.getWidth());
    }

    private GridView openPicker() {
        openMenu();
        click(keys.ime.optionMenus.findViewById(R.id.btnLayout));
        // The picker grid is taken to be the first child of the menu's first child.
        ViewGroup panel = (ViewGroup) keys.ime.optionMenus.getChildAt(0);
        return (GridView) panel.getChildAt(0);
    }

    @Test
    public void layoutPickerOffersFiveLayoutsOrOneAndACellSwitchesThePage() {
        GridView picker = openPicker();
        assertEquals(5, picker.getAdapter().getCount());
        // Clicks the button inside cell 1 rather than the cell, and the looper is idled after it
        // as click does.
        picker.getChildAt(1).findViewById(R.id.btnItemForCustomGrid).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, AppCommonUtils.flg_lang_change);
        // The position of the picked cell is what is stored under "layout".
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(keys.host).getInt("layout", 0));
        assertNotNull(keys.key("ABC"));

        // With CurrentLang set to 3, the same picker offers a single layout.
        AppCommonUtils.CurrentLang = 3;
        assertEquals(1, openPicker().getAdapter().getCount());
    }

    @Test
    public void aRowOfTheLanguageListSwitchesAndStoresTheLanguage() {
        PreferenceManager.getDefaultSharedPreferences(keys.host).edit().putString("SelectedLanguages",
                "[\"English.0\",\"English(AZERTY).1\",\"Arabic.3\"]").commit();
        // A new harness is built after the commit, so the keyboard under test is created with the
        // three-language list already stored.
        keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        click(view(R.id.btn_language));
        assertEquals(View.VISIBLE, view(R.id.keyboardly).getVisibility());
        ListView list = (ListView) view(R.id.keyboardlang);
        assertEquals(3, list.getAdapter().getCount());
        // getView builds a new row from the adapter instead of reading a laid-out child; clicking
        // its text view still has to switch the language.
        View row = list.getAdapter().getView(1, null, list);
        click(row.findViewById(R.id.tvLangForKeypadLangItem));
        // Row 1 is "English(AZERTY).1", so the number after the dot, 1, becomes the current
        // language and is stored under both keys.
        assertEquals(1, AppCommonUtils.CurrentLang);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(keys.host).getInt("CurrLang", 0));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(keys.host).getInt("SelectLang", 0));
        // The first key of the new keyboard reads "A", which shows that the keyboard itself was
        // rebuilt for the picked language.
        assertEquals("A", SimpleIME.keyboardView.getKeyboard().getKeys().get(0).label.toString());
        assertEquals(View.GONE, view(R.id.keyboardly).getVisibility());

        // Arabic has no layout 2; back on English its button shows again.
        for (int position : new int[]{2, 0}) {
            // Each round opens the list, picks a row (which closes it), opens it again to read the
            // layout-2 button, then closes it.
            click(view(R.id.btn_language));
            click(list.getAdapter().getView(position, null, list).findViewById(R.id.tvLangForKeypadLangItem));
            click(view(R.id.btn_language));
            assertEquals(position == 2 ? View.GONE : View.VISIBLE, view(R.id.setKeyboardLay2Btn).getVisibility());
            click(view(R.id.btn_language));
        }
    }

    @Test
    public void withAutoCapsOffThePickedLayoutAndLanguageShowAtOnce() {
        // With auto caps off, the keys are lower case at once, so "abc" and "ς" only show if the
        // new layout and language are applied right away.
        PreferenceManager.getDefaultSharedPreferences(keys.host).edit().putBoolean("capsEnable", false)
                .putString("SelectedLanguages", "[\"English.0\",\"Greek.15\"]").commit();
        keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        openPicker().getChildAt(1).findViewById(R.id.btnItemForCustomGrid).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(keys.key("abc"));
        click(view(R.id.btn_language));
        ListView list = (ListView) view(R.id.keyboardlang);
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.tvLangForKeypadLangItem));
        // Row 1 is the stored "Greek.15", so a Greek-only key shows that the language switch took
        // effect.
        assertNotNull(keys.key("ς"));
    }

    @Test
    public void templatesFilterAsYouTypeAndATapReplacesThePrefix() throws Exception {
        // Called before the panel opens so the list has entries; the first assertion expects every
        // template to be listed while nothing is typed.
        AppCommonUtils.ADDTempWordAsType();
        click(view(R.id.btn_template));
        ListView list = (ListView) view(R.id.list_view);
        assertEquals(View.VISIBLE, view(R.id.fl_template).getVisibility());
        assertEquals(AppCommonUtils.TemplatsArray.size(), list.getAdapter().getCount());
        keys.type("How");
        // Filtering runs off the main thread, so the test polls until "How" narrows the list to
        // one row.
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        click(row.findViewById(R.id.textView1));
        // The typed "How" is replaced, not kept: the text is the whole template plus a trailing
        // space, not "HowHow are you? ".
        assertEquals("How are you? ", keys.text());
        keys.type("x");
        assertEquals("How are you? x", keys.text());
        // Typing after the pick appends normally, and the template panel is closed.
        assertEquals(View.GONE, view(R.id.fl_template).getVisibility());
    }

    @Test
    public void aDeleteTakesOnlyTheLastCharOffTheTemplateFilter() throws Exception {
        AppCommonUtils.ADDTempWordAsType();
        keys.type("Hi ");
        click(view(R.id.btn_template));
        // Only text typed after the panel opens filters, so "Hi " stays out of the filter and the
        // filter is "Seee".
        keys.type("Seee");
        waitFor(() -> view(R.id.templateLayout).getVisibility() == View.VISIBLE);
        keys.press("⌫");
        // One delete removes one char from both the field and the filter, leaving the filter
        // "See".
        assertEquals("Hi See", keys.text());
        ListView list = (ListView) view(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 1);
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.textView1));
        // Only the filter "See" is replaced, so "Hi " stays in front of the template.
        assertEquals("Hi See you soon. ", keys.text());
    }

    @Test
    public void aTextThatMatchesNoTemplateCanBeAddedAndIsStored() throws Exception {
        AppCommonUtils.ADDTempWordAsType();
        click(view(R.id.btn_template));
        keys.type("Qq");
        waitFor(() -> view(R.id.templateLayout).getVisibility() == View.VISIBLE);
        // "Qq" matches no template, so the add row shows; adding stores the text in the preference
        // set and in TemplatsArray and leaves "Qq " in the field.
        click(view(R.id.addTemplate));
        Set<String> stored = PreferenceManager.getDefaultSharedPreferences(keys.host).getStringSet("templates", null);
        assertTrue(stored.contains("Qq"));
        assertTrue(AppCommonUtils.TemplatsArray.contains("Qq"));
        assertEquals("Qq ", keys.text());

        // With no template at all, a typed text is offered for adding too.
        AppCommonUtils.TemplatsArray.clear();
        click(view(R.id.btn_template));
        keys.type("Zz");
        waitFor(() -> view(R.id.templateLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void voiceToggleStartsTheRecognizerAndCommitsTheFirstResultOrShowsTheError() {
        click(view(R.id.btn_voice));
        View toggle = keys.ime.optionMenus.findViewById(R.id.toggleButton1);
        // The toggle lives in optionMenus, which the voice button fills.
        click(toggle);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotNull(shadowOf(recognizer).getLastRecognizerIntent());
        assertEquals("Listening ...", keys.ime.returnedText.getText().toString());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList("good morning", "good mourning")));
        // Two candidates are given, and only the first is committed.
        shadowOf(recognizer).triggerOnResults(results);
        assertEquals("good morning", keys.text());

        // An error while the mic is still on.
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        // The error shows its message and turns the toggle off.
        assertEquals("Network Error", keys.ime.returnedText.getText().toString());
        assertFalse(keys.ime.toggleButton.isChecked());
    }

    /** Sensor time in ns, as SensorEvent.timestamp gives it. */
    private static long sensorTime = System.nanoTime();

    /** A push and a pull on z, each reading gapMs after the one before. */
    private void shake(long gapMs) {
        // The harness's own sensor manager is used, so the events reach the listener the keyboard
        // registered.
        SensorManager sensors = (SensorManager) keys.host.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (float z : new float[]{9.8f, 30f, 9.8f}) {
            // ms to ns: a gap of 300 moves each reading 300,000,000 ns on, and the counter keeps
            // rising across tests, so timestamps never go back.
            sensorTime += gapMs * 1000000L;
            // The z values rest, push and rest again; Robolectric hands the event straight to the
            // registered listeners.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{0, 0, z}).setTimestamp(sensorTime).build());
        }
    }

    @Test
    public void aShakeAfterDeletesPutsTheTextBackAndNoneBefore() {
        assertTrue(AccelerometerManager.isListening());
        keys.type("Hi there");
        shake(300);
        // With nothing deleted, a shake changes nothing.
        assertEquals("Hi there", keys.text());
        for (int i = 0; i < 3; i++) {
            // Three presses of code -5 take three chars off: "Hi there" becomes "Hi th".
            keys.press(-5);
        }
        assertEquals("Hi th", keys.text());
        // Readings 50 ms apart come within 200 ms of the last shake: no shake is reported.
        shake(50);
        assertEquals("Hi th", keys.text());
        shake(300);
        // A shake 300 ms later puts back all three deleted chars at once, and typing after it
        // appends at the end.
        assertEquals("Hi there", keys.text());
        keys.type("s");
        assertEquals("Hi theres", keys.text());
    }

    @Test
    public void previewVibrationAndSoundFollowTheSettings() {
        int q = 'q';
        AppCommonUtils.isPreviewEnabled = false;
        // The typed char and the press happen with preview off, and the lists stay empty.
        keys.type("x");
        keys.ime.onPress(q);
        // No popup was shown at all, not just one that is hidden.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(Haptics.performed.isEmpty());
        assertTrue(KeySounds.played.isEmpty());

        AppCommonUtils.isPreviewEnabled = true;
        AppCommonUtils.isVibrateOn = true;
        AppCommonUtils.isSoundOn = true;
        keys.ime.onPress(q);
        PopupWindow preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(preview.isShowing());
        assertEquals("q", ((TextView) preview.getContentView()).getText().toString());
        // One press gives exactly one KEYBOARD_TAP.
        assertEquals(Arrays.asList(HapticFeedbackConstants.KEYBOARD_TAP), Haptics.performed);
        keys.ime.onRelease(q);
        // The preview has to be gone within 30 ms of the release.
        ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
        assertFalse(preview.isShowing());
        keys.ime.onPress(-5);
        // Order matters: the q press played the standard sound first, then -5 played the delete
        // sound.
        assertEquals(Arrays.asList(AudioManager.FX_KEYPRESS_STANDARD, AudioManager.FX_KEYPRESS_DELETE), KeySounds.played);
    }
}
