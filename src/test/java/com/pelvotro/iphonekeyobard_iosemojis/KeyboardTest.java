/*
 * Checks SimpleIME through ImeHarness and through touch events on its KeyboardView. Every letter
 * page of the 15 layout tables, and each other page, must load with the codes the keyboard needs.
 * The rest of the tests cover typing, shift and caps lock, delete, the number and symbol pages,
 * enter, multi-tap, the language alphabets, the editor page, the theme background and hardware
 * keys, each checked against the field and the page asserted. Each test starts from Fresh.install
 * and sets preferences before building the harness, because the service reads them when its input
 * view starts.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowKeyCharacterMap;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Jobs 12-16, 19, 20, 26 and 27: SimpleIME bound to a field as Android binds it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardTest.AccentKeys.class)
public class KeyboardTest {

    /** Robolectric's key map with one dead key, as Android's generic map has: Alt+E, an acute. */
    @Implements(KeyCharacterMap.class)
    public static class AccentKeys extends ShadowKeyCharacterMap {
        /**
         * Returns a combining acute for E with Alt held and leaves every other lookup to
         * Robolectric's map.
         */
        @Implementation
        protected static char nativeGetCharacter(long ptr, int keyCode, int metaState) {
            if (keyCode == KeyEvent.KEYCODE_E && (metaState & KeyEvent.META_ALT_ON) != 0) {
                return '\u0301';
            }
            return ShadowKeyCharacterMap.nativeGetCharacter(ptr, keyCode, metaState);
        }
    }

    @Before
    public void setUp() {
        Fresh.install();
    }

    /**
     * Collects the first code of each key and fails when a key has none.
     */
    private static Set<Integer> codes(Keyboard page) {
        Set<Integer> codes = new HashSet<>();
        for (Keyboard.Key key : page.getKeys()) {
            assertTrue(key.codes != null && key.codes.length > 0);
            codes.add(key.codes[0]);
        }
        return codes;
    }

    @Test
    public void everyPageThatTheTablesNameLoadsWithItsKeys() throws Exception {
        SimpleIME ime = new ImeHarness(EditorInfo.IME_ACTION_NONE).ime;
        String[] tables = {"defaultquerty", "default3keyquerty", "layout3simple", "layout4simple", "layout5simple",
                "capsquerty", "caps3key", "capslayout3", "capslayout4", "capslayout5",
                "capsOnquerty", "capsOn3key", "capsonlayout3", "capsonlayout4", "capsonlayout5"};
        Set<Integer> everyCode = new HashSet<>();
        for (String table : tables) {
            // Each table is an int array field of SimpleIME, read by reflection; it must hold one
            // page per language, 46 in all.
            int[] pages = (int[]) SimpleIME.class.getDeclaredField(table).get(ime);
            assertEquals(46, pages.length);
            for (int lang = 0; lang < 46; lang++) {
                Set<Integer> codes = codes(new BasicKeyBoardView(ime, pages[lang], 600, 1));
                String where = table + "[" + lang + "]";
                // Every letter page must carry these codes; -1, -5 and -4 are
                // Keyboard.KEYCODE_SHIFT, KEYCODE_DELETE and KEYCODE_DONE, and 32 is the space
                // character.
                for (int needed : new int[]{-1, -978903, -5, -5000, 32, -4}) {
                    assertTrue(where + " lacks " + needed, codes.contains(needed));
                }
                // && binds tighter than ||: a page passes with -6003, or with -6002 only in tables
                // whose name contains 3key.
                assertTrue(where, codes.contains(-6003) || table.contains("3key") && codes.contains(-6002));
                // More than 12 distinct codes, so a page with only the control keys fails.
                assertTrue(where + " has too few letters", codes.size() > 12);
                everyCode.addAll(codes);
            }
        }
        int[] others = {R.xml.numeric_querty, R.xml.layout3_numeric_querty, R.xml.right_numeric_querty,
                R.xml.left_numeric_querty, R.xml.numeric_shift_querty, R.xml.layout3_numeric_shift_querty,
                R.xml.right_numeric_shift_querty, R.xml.left_numeric_shift_querty, R.xml.num_querty,
                R.xml.sym_querty, R.xml.sym_querty1, R.xml.sym_querty2, R.xml.sym_querty3, R.xml.editor};
        for (int page : others) {
            Set<Integer> codes = codes(new BasicKeyBoardView(ime, page, 600, 1));
            // Each other page carries one of the codes that the other tests press to leave a page:
            // -2830, -2831 or -2256.
            assertTrue(codes.contains(-2830) || codes.contains(-2831) || codes.contains(-2256));
            everyCode.addAll(codes);
        }
        // Each listed code must appear on at least one of the pages loaded above.
        for (int code : new int[]{-1763, -978901, -1762, -99255, -978902, -97890, -9789020, -9789001,
                -972550, -97255, -2830, -2831}) {
            assertTrue("no page has " + code, everyCode.contains(code));
        }
        // The range is inclusive: all 15 codes from -2264 to -2250.
        for (int code = -2264; code <= -2250; code++) {
            assertTrue("no page has " + code, everyCode.contains(code));
        }
    }

    @Test
    public void typesWithAutoCapsAtTheStartAndAfterADotAndAOneShotShift() {
        ImeHarness keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        // An empty field starts on capitals, so the H key exists.
        assertNotNull("capitals at the start", keys.key("H"));
        keys.type("Hello world.");
        assertNotNull("capitals after a dot", keys.key("G"));
        keys.type(" Go");
        // After G the page is back to lower case, so one shift press lasts for one letter.
        assertNull("the shift was one-shot", keys.key("A"));
        keys.press(Keyboard.KEYCODE_SHIFT);
        // Shift, then U, and p then comes out lower case.
        keys.type("U");
        keys.type("p");
        assertEquals("Hello world. GoUp", keys.text());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withAutoCapsOffAnEmptyFieldAndTheWayBackFromNumbersStayLowerCase() {
        // Committed before the harness is built, because the keyboard reads the setting when its
        // input view starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("capsEnable", false).commit();
        ImeHarness keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        assertNotNull(keys.key("h"));
        keys.press(-6003);
        // Going to the numbers and back must not turn capitals on.
        keys.press(-2831);
        keys.type("hellox");
        assertEquals("hellox", keys.text());
    }

    @Test
    public void capsLockHoldsUntilShift() {
        ImeHarness keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        keys.type("a");
        // -978903 holds capitals over several letters until shift is pressed.
        keys.press(-978903);
        keys.type("BC");
        assertNotNull(keys.key("D"));
        keys.press(Keyboard.KEYCODE_SHIFT);
        keys.type("d");
        assertEquals("aBCd", keys.text());
    }

    @Test
    public void deleteTakesALetterAnEmojiWholeAndLeavesAnEmptyFieldAlone() {
        ImeHarness keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        // A delete in an empty field leaves it empty.
        keys.press(Keyboard.KEYCODE_DELETE);
        assertEquals("", keys.text());
        keys.type("Ab");
        // clickevent(0) inserts a two-char surrogate pair, and one delete removes both chars.
        keys.ime.clickevent(0);
        assertEquals("Ab\uD83D\uDE00", keys.text());
        keys.press(Keyboard.KEYCODE_DELETE);
        assertEquals("Ab", keys.text());
        keys.press(Keyboard.KEYCODE_DELETE);
        assertEquals("A", keys.text());
        keys.type("c");
        assertEquals("Ac", keys.text());
        keys.press(Keyboard.KEYCODE_DELETE);
        // After deleting back to A the page shows lower case; deleting the last letter brings
        // capitals back.
        assertNull("a letter is left", keys.key("A"));
        keys.press(Keyboard.KEYCODE_DELETE);
        assertEquals("", keys.text());
        assertNotNull("capitals again in the emptied field", keys.key("A"));

        // A delete with the caret at the start takes nothing, and the next key still types.
        keys.type("Ok");
        keys.field.setSelection(0);
        keys.press(Keyboard.KEYCODE_DELETE);
        keys.type("y");
        assertEquals("yOk", keys.text());
    }

    @Test
    public void numberAndSymbolPagesLeadBackToLetters() {
        ImeHarness keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        keys.type("No");
        // Traced outcome: -6003 opens a page with the digits, -1763 one with %, -97255 one with ★,
        // and -2831 returns to the letters for " ok".
        keys.press(-6003);
        keys.type(" 42");
        keys.press(-1763);
        keys.type("%");
        keys.press(-97255);
        keys.type("★");
        keys.press(-2831);
        keys.type(" ok");
        assertEquals("No 42%★ ok", keys.text());

        // Layouts 3 to 5 come back to their own letter page.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("layout", 2).commit();
        // With layout 2 stored, leaving the number page by -2830 shows a page with a q key.
        ImeHarness third = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        third.press(-6003);
        third.press(-2830);
        assertNotNull(third.key("q"));
    }

    @Test
    public void enterRunsTheEditorsActionOrBreaksTheLineWithACapitalNext() {
        ImeHarness plain = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        plain.type("Hi");
        plain.press(Keyboard.KEYCODE_DONE);
        // Without an action, enter inserts a newline, and the next letter is a capital.
        assertEquals("Hi\n", plain.text());
        assertNotNull(plain.key("T"));

        for (int action : new int[]{EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE}) {
            ImeHarness keys = new ImeHarness(action);
            List<Integer> done = new ArrayList<>();
            // Records the action ids that the field receives; the field's own action must arrive
            // exactly once, with no newline added.
            keys.field.setOnEditorActionListener((view, actionId, event) -> done.add(actionId));
            keys.type("Hi");
            keys.press(Keyboard.KEYCODE_DONE);
            assertEquals(List.of(action), done);
            assertEquals("Hi", keys.text());
        }
    }

    private static void tap(Keyboard.Key key) {
        // Sends real touch events through KeyboardView at the key's centre, down and then up 10 ms
        // later, and lets 50 ms pass; the multi-tap tests rely on the next tap still counting as a
        // repeat.
        long now = SystemClock.uptimeMillis();
        float x = key.x + key.width / 2f;
        float y = key.y + key.height / 2f;
        SimpleIME.keyboardView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        SimpleIME.keyboardView.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    @Test
    public void layoutTwoCyclesThreeLettersOnAKey() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("layout", 1).commit();
        ImeHarness keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        Keyboard.Key abc = keys.key("ABC");
        // The ABC key carries three codes, one per letter.
        assertEquals(3, abc.codes.length);
        tap(abc);
        tap(abc);
        // Two quick taps give the second letter, B, upper case because the field was empty.
        assertEquals("B", keys.text());
        // A second with no tap commits the letter, so the def key starts a new letter, and three
        // taps give f.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Keyboard.Key def = keys.key("def");
        tap(def);
        tap(def);
        tap(def);
        assertEquals("Bf", keys.text());
    }

    /** Types on the shown pages of language lang: letters by their keys, a mark by its key's label. */
    private static String typeIn(int lang, String... parts) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("CurrLang", lang).commit();
        ImeHarness keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        for (String part : parts) {
            // Marks and the kana voicing marks are pressed by their key label; all other parts are
            // typed letter by letter.
            if (part.startsWith("◌") || part.equals("゛") || part.equals("゜")) {
                keys.press(part);
            } else {
                keys.type(part);
            }
        }
        // NFC joins a letter and a following combining mark, so ê followed by a combining acute
        // compares equal to the precomposed ế.
        return Normalizer.normalize(keys.text(), Normalizer.Form.NFC);
    }

    private static void multiTap(ImeHarness keys, String label, int times) {
        Keyboard.Key key = keys.key(label);
        for (int i = 0; i < times; i++) {
            tap(key);
        }
        // One second without taps commits the letter, so the next multiTap starts fresh.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void eachLanguageTypesTheLettersOfItsAlphabet() {
        assertEquals("Příliš žluťoučký kůň úpěl ďábelské ódy", typeIn(7, "Příliš žluťoučký kůň úpěl ďábelské ódy"));
        assertEquals("Kŕdeľ ďatľov ľúbi vĺčie ňuchanie ódy", typeIn(34, "Kŕdeľ ďatľov ľúbi vĺčie ňuchanie ódy"));
        assertEquals("Tiếng Việt", typeIn(42, "Tiê", "◌́", "ng Viê", "◌̣", "t"));
        assertEquals("えぱが", typeIn(21, "え", "は", "゜", "か", "゛"));
        // Georgian's capital page types its letters as they show, not as Mtavruli.
        assertEquals("ქალაქი", typeIn(13, "ქალაქი"));

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("layout", 1).putInt("CurrLang", 14).commit();
        ImeHarness german = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        // Trace, with auto caps at the start: STU once gives S, öüß twice gives ü, three times ß
        // and once ö, and yzä three times gives ä.
        multiTap(german, "STU", 1);
        multiTap(german, "öüß", 2);
        multiTap(german, "öüß", 3);
        multiTap(german, "öüß", 1);
        multiTap(german, "yzä", 3);
        assertEquals("Süßöä", german.text());
    }

    @Test
    public void editorPageMovesSelectsAndClears() {
        ImeHarness keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        keys.type("Hello");
        // The theme button opens the option menu, whose edit button shows the editor page.
        keys.ime.keyboardRootView.findViewById(R.id.btnTheme).performClick();
        keys.ime.optionMenus.findViewById(R.id.btnEdit).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(keys.key("Select all"));
        // Outcomes asserted: -2257 puts the caret at 0 and -2259 moves it to 1. -2257 then -2263
        // leave it at 5 with nothing selected. -2250 selects all five chars, -2252 clears the
        // field, and -2256 returns to the letters.
        keys.press(-2257);
        assertEquals(0, keys.field.getSelectionStart());
        keys.press(-2259);
        assertEquals(1, keys.field.getSelectionStart());
        keys.press(-2257);
        keys.press(-2263);
        assertEquals(5, keys.field.getSelectionStart());
        assertEquals(5, keys.field.getSelectionEnd());
        keys.press(-2250);
        assertEquals(5, keys.field.getSelectionEnd() - keys.field.getSelectionStart());
        keys.press(-2252);
        assertEquals("", keys.text());
        keys.press(-2256);
        assertNull(keys.key("Select all"));
        assertNotNull(keys.key("space"));
    }

    @Test
    public void theStoredThemeShowsItsBackgroundImageBehindTheKeys() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("theme_no", 9).commit();
        // Writes the theme's image to the files folder before the harness starts, because the
        // keyboard reads the stored theme and its file when the input view starts.
        AppCommonUtils.setPhoto(context, 9);
        assertTrue(new File(context.getFilesDir(), "keyboard_image.png").exists());
        ImeHarness keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        assertEquals(9, AppCommonUtils.selectedThemeNo);
        // The drawn bitmap has the size of background9.png, read from the written file.
        BitmapDrawable background = (BitmapDrawable) keys.ime.keyboardRootView.findViewById(R.id.contents).getBackground();
        assertEquals(120, background.getBitmap().getWidth());

        // Closing the keyboard must stop the accelerometer listening.
        keys.ime.keyboardRootView.findViewById(R.id.closeImeButton).performClick();
        assertFalse(AccelerometerManager.isListening());
    }

    private static void hardKey(SimpleIME ime, int keyCode) {
        // Sends down and then up, as a hardware key does, then runs the posted work.
        ime.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        ime.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void hardwareKeysTypeAndADeadKeyCombines() {
        ImeHarness keys = new ImeHarness(EditorInfo.IME_ACTION_NONE);
        keys.type("x");
        hardKey(keys.ime, KeyEvent.KEYCODE_C);
        // Alt+E hits the dead key, so nothing is typed yet, and the next E combines into é.
        keys.ime.onKeyDown(KeyEvent.KEYCODE_ALT_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ALT_LEFT));
        hardKey(keys.ime, KeyEvent.KEYCODE_E);
        keys.ime.onKeyUp(KeyEvent.KEYCODE_ALT_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ALT_LEFT));
        assertEquals("xc", keys.text());
        hardKey(keys.ime, KeyEvent.KEYCODE_E);
        assertEquals("xc\u00e9", keys.text());
        // Alt with space is consumed (onKeyDown returns true) and types the word android.
        assertTrue(keys.ime.onKeyDown(KeyEvent.KEYCODE_SPACE, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_SPACE, 0, KeyEvent.META_ALT_ON)));
        ShadowLooper.idleMainLooper();
        assertEquals("xc\u00e9android", keys.text());
        // Holding shift down makes the B a capital.
        keys.ime.onKeyDown(KeyEvent.KEYCODE_SHIFT_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
        hardKey(keys.ime, KeyEvent.KEYCODE_B);
        keys.ime.onKeyUp(KeyEvent.KEYCODE_SHIFT_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT));
        assertEquals("xc\u00e9androidB", keys.text());
    }
}
