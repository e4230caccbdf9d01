package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.text.method.MetaKeyKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.pelvotro.iphonekeyobard_iosemojis.adapter.EmojiAdapter;
import com.pelvotro.iphonekeyobard_iosemojis.adapter.HorizontalAdapter;
import com.pelvotro.iphonekeyobard_iosemojis.adapter.TemplateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Key actions arrive through the KeyboardView listener methods, speech results and errors through
 * the RecognitionListener methods, and shakes through onShake; all three are registered on this
 * service.
 */
public class SimpleIME extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener, RecognitionListener, AccelerometerListener {
    /**
     * True while letters are committed in title case by the default branch of onKey. CapsOn clears
     * it, so every caller that means shift to stay on sets it back to true after calling CapsOn.
     */
    private boolean caps = false;
    /**
     * Used only by onKeyDown and translateKeyDown. The last char is a pending dead-key accent.
     */
    private StringBuilder mComposing = new StringBuilder();
    /**
     * Loaded lazily in onCreateInputView and holds the saved "theme_no", the chosen "layout" mode
     * and the "templates" string set.
     */
    SharedPreferences prefs;
    /**
     * Static handle set in the constructor; onTemplateItemClick reaches the input connection
     * through it, so it points at the most recently constructed service.
     */
    public static InputMethodService ims;
    LinearLayout hindLayout;
    /**
     * Always true, so onKeyDown runs the Alt+Space shortcut and the hardware key translation for
     * every key it does not handle itself.
     */
    static final boolean PROCESS_HARD_KEYS = true;
    /**
     * Static, and reassigned each time onCreateInputView inflates a theme layout, so it refers to
     * the keyboard view of the newest input view.
     */
    public static CustomKeyboardView keyboardView;
    /**
     * Set to true by CapsOn and to false by SelectQuertyShiftOn and SelectQuertyShiftOff, so it
     * tells which of these last built the page.
     */
    public static boolean isCheckCapson = false;
    ArrayList<Integer> listinputs = new ArrayList<>();
    /**
     * The frame holding the template list; while it is visible, typed chars and deletes also
     * update templateString and the list filter.
     */
    static FrameLayout flTemplate;
    public static boolean isTempleteVisible = false;
    /**
     * Set after a template is saved or reset by several panels; when true, the next typed char
     * first empties templateString and clears this flag.
     */
    static boolean templateAdded = false;
    /**
     * Filter text for the template list, grown by one char per typed key and shortened by one per
     * delete while the template frame is visible; for example typing "h" then "i" filters on "hi",
     * and one delete filters on "h".
     */
    static String templateString = "";
    /**
     * Gates the custom key preview in playKeyClick; the template, search and emoji handlers set it
     * back to true.
     */
    static boolean tempPreviceDontShow = true;
    static ArrayList<String> tempTemplateList;
    public ToggleButton toggleButton;
    public ProgressBar progressBar;
    /**
     * Created fresh in addVoiceInput after the previous instance is destroyed, and destroyed again
     * in onDestroy.
     */
    public SpeechRecognizer speech = null;
    public Intent recognizerIntent;
    public TextView returnedText;
    /**
     * Filled by adderrmsg; getErrorText reads it by position, so it is null until the voice panel
     * has been built once.
     */
    public ArrayList<String> errorMessages = null;
    /**
     * Image names for the emoji grid now shown, each a tab prefix plus a 1-based number, such as
     * "fl1" to "fl110".
     */
    ArrayList<String> icons = new ArrayList<>();
    LinearLayout headertext;
    LinearLayout keyboardly;
    ListView SelectedLanglist;
    /**
     * The Keyboard shown by keyboardView. Each page switch replaces it with a new
     * BasicKeyBoardView built from an XML resource, keybpardHeight and 1, then hands it to
     * keyboardView.setKeyboard.
     */
    public BasicKeyBoardView keyboard;
    GridView emojigrid = null;
    EmojiAdapter adapter = null;
    RelativeLayout Text_options_pad;
    public RelativeLayout optionMenus;
    /**
     * Recreated empty in onCreateInputView; the editor cursor keys clear it after moving or
     * selecting.
     */
    private Map<Keyboard.Key, View> mMiniKeyboardCache;
    private boolean mCompletionOn;
    private CompletionInfo[] mCompletions;
    private VibratorCompatWrapper mVibrator;
    private AudioManager mAudioManager;
    /**
     * Hardware meta key state kept with MetaKeyKeyListener between key events; reset to 0 only
     * when input starts fresh rather than on a restart.
     */
    public long mMetaState;
    /**
     * While this stays negative, vibrate uses the keyboard view's haptic feedback instead of the
     * vibrator wrapper.
     */
    private long mKeypressVibrationDuration = -1;
    ListView lvTemplate;
    TemplateAdapter templateAdapter;
    public RelativeLayout templateLayout;
    View keyboardRootView;
    View view_addText;
    /**
     * Height in pixels of 40 dp, set in initilizeHeight and subtracted from the keyboard view
     * height to size each emoji grid.
     */
    int tmpHieght;
    LinearLayout mainMenu;
    /**
     * Themed icons for the special keys, loaded in onCreateInputView from the per-theme arrays
     * below and reapplied to every new page.
     */
    Drawable shiftOffDrawable, shiftOnDrawable, spaceDrawable, enterDrawable,
            deleteDrawable;
    SharedPreferences.Editor edit;
    /**
     * When true, onStartInputView returns before rebuilding the input view.
     */
    boolean isPopup;
    boolean isPopupOpen;
    boolean isTemplateOpen;
    public RelativeLayout emojiContainer;
    private RelativeLayout backgroundLayout;
    /**
     * Set to true in initilizeHeight. It gates hardware key translation, meta tracking on key up,
     * and the one-shot capital after a '.'.
     */
    public boolean tmpShowSuggestion = true;
    /**
     * Indexed by the saved theme number, so each of these five arrays needs an entry for every
     * theme from 0 to 9; all entries name the same drawable.
     */
    private int[] shiftOffKeys = {R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key,};
    private int[] shiftOnKeys = {R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key};
    private int[] spaceKeys = {R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key};
    private int[] enterKeys = {R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key};
    private int[] deleteKeys = {R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key};
    /**
     * The five emoji tab buttons in the order people, flower, bell, car, symbol; setTabBg reads
     * each button's tag, not its position here, as the drawable index.
     */
    ArrayList<ImageButton> btnArray = new ArrayList<>();
    /**
     * Copy of the "theme_no" preference made in onCreateInputView.
     */
    int selectedTheme = 0;
    /**
     * True after the options popup switches to the editor page. While it is set, closing a panel
     * rebuilds the letter page with SelectQuery instead of keeping the editor page; key -2256
     * clears it.
     */
    boolean editorisOpen = false;
    /**
     * True while a panel replaces the keyboard (emoji grid, layout grid or voice panel); pressing
     * the same button again takes the first branch of its handler and returns to the keyboard.
     */
    boolean emojiclick = false;
    /**
     * True while the options popup or a panel is open. OnClickTheme reads it to choose between
     * closing everything and opening the popup; every onKey call clears it.
     */
    boolean setClick = false;
    /**
     * True while a symbol or numeric page is shown; the delete branch of onKey then skips the
     * auto-caps check.
     */
    boolean checkflg = false;
    /**
     * False while a one-shot shift is waiting to be released by the next letter, true when no
     * release is pending; the default branch of onKey schedules the release only when it is false.
     */
    boolean capsonoffflg = false;
    /**
     * Shift lock: true after key -978903 or after shift is turned on without auto-caps. While set,
     * no release is scheduled after a letter and the auto-caps checks leave shift alone.
     */
    boolean newcapital = false;
    /**
     * Without auto-caps, the shift key toggles this to switch the lock on and off.
     */
    boolean shiftonoffbtn = false;
    /**
     * False while the recognizer is listening, true once the toggle button has stopped it.
     */
    boolean recordflg = false;
    /**
     * Set by the first delete of a run and cleared by the next typed char, so shakeWord is saved
     * only once per run of deletes.
     */
    boolean shakeventflg = false;
    /**
     * True when shakeWord was captured by a delete; onShake then commits shakeWord alone instead
     * of joining it to the text before the last space.
     */
    boolean wordscomesfromdelete = false;
    /**
     * Text before the cursor as it was at the first delete of a run; onShake puts it back. It is
     * cleared on every hardware key up, on close, on destroy and after a restore.
     */
    String shakeWord = "";
    String word = "";
    /**
     * Keyboard height in pixels from initilizeHeight, passed to every BasicKeyBoardView built
     * here; it must be set before SelectQuery runs.
     */
    int keybpardHeight = 0;

    /**
     * Each layout array below is indexed by AppCommonUtils.CurrentLang, so all of them must keep
     * the same language order and length (46 entries, 0 to 45); the position, not the number in a
     * resource name, is what selects an entry. In this and the other 3key arrays, index 13 repeats
     * the german file, where the full-row arrays hold georgian at 13.
     */
    int[] caps3key = {R.xml.caps_eng_default_querty3key0, R.xml.caps_eng_default_querty3key1,
            R.xml.caps_eng_default_querty3key2, R.xml.caps_arabic_default_querty3key7,
            R.xml.caps_bulgarian_default_querty3key4, R.xml.caps_catalan_default_querty3key12,
            R.xml.caps_croatian_default_querty3key17, R.xml.caps_czech_default_querty3key41,
            R.xml.caps_danish_default_querty3key13, R.xml.caps_dutch_default_querty3key23,
            R.xml.caps_dutch1_default_querty3key43, R.xml.caps_french_default_querty3key16,
            R.xml.caps_finnish_default_querty3key29, R.xml.caps_german_default_querty3key14,
            R.xml.caps_german_default_querty3key14, R.xml.caps_greek_default_querty3key3,
            R.xml.caps_hebrew_default_querty3key9, R.xml.caps_hindi_default_querty3key8,
            R.xml.caps_hun_default_querty3key21, R.xml.caps_indonesian_default_querty3key18,
            R.xml.caps_italian_default_querty3key19, R.xml.caps_japanese_default_querty3key39,
            R.xml.caps_korean_default_querty3key11, R.xml.caps_korean1_default_querty3key45,
            R.xml.caps_lithu_default_querty3key20, R.xml.caps_malay_default_querty3key22,
            R.xml.caps_norwe_default_querty3key24, R.xml.caps_persian_default_querty3key34,
            R.xml.caps_polish_default_querty3key25, R.xml.caps_portug_default_querty3key26,
            R.xml.caps_roman_default_querty3key27, R.xml.caps_russian_default_querty3key5,
            R.xml.caps_serbian_default_querty3key33, R.xml.caps_spanish_default_querty3key15,
            R.xml.caps_slovak_default_querty3key28, R.xml.caps_swedish_default_querty3key30,
            R.xml.caps_tagalog_default_querty3key31, R.xml.caps_thai_default_querty3key35,
            R.xml.caps_turkish_default_querty3key37, R.xml.caps_turkishfkey_default_querty3key42,
            R.xml.caps_ukrai_default_querty3key32, R.xml.caps_urdu_default_querty3key6,
            R.xml.caps_viet_default_querty3key40, R.xml.caps_chai1_default_querty3key36,
            R.xml.caps_chai2_default_querty3key38, R.xml.caps_chai3_default_querty3key44};
    /**
     * Lock pages for layout mode 1, loaded by CapsOn; position 13 holds the german file, as in the
     * other 3key arrays.
     */
    int[] capsOn3key = {R.xml.capson_eng_default_querty3key0, R.xml.capson_eng_default_querty3key1,
            R.xml.capson_eng_default_querty3key2, R.xml.capson_arabic_default_querty3key7,
            R.xml.capson_bulgarian_default_querty3key4, R.xml.capson_catalan_default_querty3key12,
            R.xml.capson_croatian_default_querty3key17, R.xml.capson_czech_default_querty3key41,
            R.xml.capson_danish_default_querty3key13, R.xml.capson_dutch_default_querty3key23,
            R.xml.capson_dutch1_default_querty3key43, R.xml.capson_french_default_querty3key16,
            R.xml.capson_finnish_default_querty3key29, R.xml.capson_german_default_querty3key14,
            R.xml.capson_german_default_querty3key14, R.xml.capson_greek_default_querty3key3,
            R.xml.capson_hebrew_default_querty3key9, R.xml.capson_hindi_default_querty3key8,
            R.xml.capson_hun_default_querty3key21, R.xml.capson_indonesian_default_querty3key18,
            R.xml.capson_italian_default_querty3key19, R.xml.capson_japanese_default_querty3key39,
            R.xml.capson_korean_default_querty3key11, R.xml.capson_korean1_default_querty3key45,
            R.xml.capson_lithu_default_querty3key20, R.xml.capson_malay_default_querty3key22,
            R.xml.capson_norwe_default_querty3key24, R.xml.capson_persian_default_querty3key34,
            R.xml.capson_polish_default_querty3key25, R.xml.capson_portug_default_querty3key26,
            R.xml.capson_roman_default_querty3key27, R.xml.capson_russian_default_querty3key5,
            R.xml.capson_serbian_default_querty3key33, R.xml.capson_spanish_default_querty3key15,
            R.xml.capson_slovak_default_querty3key28, R.xml.capson_swedish_default_querty3key30,
            R.xml.capson_tagalog_default_querty3key31, R.xml.capson_thai_default_querty3key35,
            R.xml.capson_turkish_default_querty3key37, R.xml.capson_turkishfkey_default_querty3key42,
            R.xml.capson_ukrai_default_querty3key32, R.xml.capson_urdu_default_querty3key6,
            R.xml.capson_viet_default_querty3key40, R.xml.capson_chai1_default_querty3key36,
            R.xml.capson_chai2_default_querty3key38, R.xml.capson_chai3_default_querty3key44};
    /**
     * Lock pages for layout mode 0, loaded by CapsOn.
     */
    int[] capsOnquerty = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43, R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8, R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39, R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45, R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22, R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26, R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15, R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30, R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42, R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6, R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};
    /**
     * One-shot shift pages for mode 2, loaded by SelectQuertyShiftOn. capslayout3, capslayout4,
     * capslayout5 and capsquerty list the same full-row files, so modes 2 to 4 show the same
     * shifted letters as mode 0.
     */
    int[] capslayout3 = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7, R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12, R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43, R.xml.caps_french_default_querty16, R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10, R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9, R.xml.caps_hindi_default_querty8, R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18, R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39, R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45, R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24, R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26, R.xml.caps_roman_default_querty27, R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33, R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35, R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42, R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36, R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44};
    int[] capslayout4 = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7, R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12, R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43, R.xml.caps_french_default_querty16, R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10, R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9, R.xml.caps_hindi_default_querty8, R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18, R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39, R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45, R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24, R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26, R.xml.caps_roman_default_querty27, R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33, R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35, R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42, R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36, R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44};
    int[] capslayout5 = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7, R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12, R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43, R.xml.caps_french_default_querty16, R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10, R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9, R.xml.caps_hindi_default_querty8, R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18, R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39, R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45, R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24, R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26, R.xml.caps_roman_default_querty27, R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33, R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35, R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42, R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36, R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44};
    /**
     * Lock pages for modes 2 to 4, loaded by CapsOn; each holds the same files as capsOnquerty.
     */
    int[] capsonlayout3 = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43, R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8, R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39, R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45, R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22, R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26, R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15, R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30, R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42, R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6, R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};
    int[] capsonlayout4 = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43, R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8, R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39, R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45, R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22, R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26, R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15, R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30, R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42, R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6, R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};
    int[] capsonlayout5 = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43, R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8, R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39, R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45, R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22, R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26, R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15, R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30, R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42, R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6, R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};
    /**
     * One-shot shift pages for mode 0, loaded by SelectQuertyShiftOn.
     */
    int[] capsquerty = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7, R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12, R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43, R.xml.caps_french_default_querty16, R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10, R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9, R.xml.caps_hindi_default_querty8, R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18, R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39, R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45, R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24, R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26, R.xml.caps_roman_default_querty27, R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33, R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35, R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42, R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36, R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44};
    /**
     * Plain letter pages for mode 1, used by SelectQuery, SelectQuertyShiftOff and keys -2831 and
     * -2830.
     */
    int[] default3keyquerty = {R.xml.eng_default_querty3key0, R.xml.eng_default_querty3key1,
            R.xml.eng_default_querty3key2, R.xml.arabic_default_querty3key7, R.xml.bulgarian_default_querty3key4,
            R.xml.catalan_default_querty3key12, R.xml.croatian_default_querty3key17, R.xml.czech_default_querty3key41,
            R.xml.danish_default_querty3key13, R.xml.dutch_default_querty3key23, R.xml.dutch1_default_querty3key43,
            R.xml.french_default_querty3key16, R.xml.finnish_default_querty3key29, R.xml.german_default_querty3key14,
            R.xml.german_default_querty3key14, R.xml.greek_default_querty3key3, R.xml.hebrew_default_querty3key9,
            R.xml.hindi_default_querty3key8, R.xml.hun_default_querty3key21, R.xml.indonesian_default_querty3key18,
            R.xml.italian_default_querty3key19, R.xml.japanese_default_querty3key39, R.xml.korean_default_querty3key11,
            R.xml.korean1_default_querty3key45, R.xml.lithu_default_querty3key20, R.xml.malay_default_querty3key22,
            R.xml.norwe_default_querty3key24, R.xml.persian_default_querty3key34, R.xml.polish_default_querty3key25,
            R.xml.portug_default_querty3key26, R.xml.roman_default_querty3key27, R.xml.russian_default_querty3key5,
            R.xml.serbian_default_querty3key33, R.xml.spanish_default_querty3key15, R.xml.slovak_default_querty3key28,
            R.xml.swedish_default_querty3key30, R.xml.tagalog_default_querty3key31, R.xml.thai_default_querty3key35,
            R.xml.turkish_default_querty3key37, R.xml.turkishfkey_default_querty3key42,
            R.xml.ukrai_default_querty3key32, R.xml.urdu_default_querty3key6, R.xml.viet_default_querty3key40,
            R.xml.chai1_default_querty3key36, R.xml.chai2_default_querty3key38, R.xml.chai3_default_querty3key44};
    /**
     * Plain letter pages for mode 0. layout3simple, layout4simple and layout5simple list the same
     * files, so modes 2 to 4 differ from mode 0 only in the numeric pages chosen by keys -6003 and
     * -1763.
     */
    int[] defaultquerty = {R.xml.eng_default_querty0, R.xml.eng_default_querty1, R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7, R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17, R.xml.czech_default_querty41, R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23, R.xml.dutch1_default_querty43, R.xml.french_default_querty16,
            R.xml.finnish_default_querty29, R.xml.georgian_default_querty10, R.xml.german_default_querty14,
            R.xml.greek_default_querty3, R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21, R.xml.indonesian_default_querty18, R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39, R.xml.korean_default_querty11, R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20, R.xml.malay_default_querty22, R.xml.norwe_default_querty24,
            R.xml.persian_default_querty34, R.xml.polish_default_querty25, R.xml.portug_default_querty26,
            R.xml.roman_default_querty27, R.xml.russian_default_querty5, R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15, R.xml.slovak_default_querty28, R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31, R.xml.thai_default_querty35, R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42, R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36, R.xml.chai2_default_querty38,
            R.xml.chai3_default_querty44};
    int[] layout3simple = {R.xml.eng_default_querty0, R.xml.eng_default_querty1, R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7, R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17, R.xml.czech_default_querty41, R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23, R.xml.dutch1_default_querty43, R.xml.french_default_querty16,
            R.xml.finnish_default_querty29, R.xml.georgian_default_querty10, R.xml.german_default_querty14,
            R.xml.greek_default_querty3, R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21, R.xml.indonesian_default_querty18, R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39, R.xml.korean_default_querty11, R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20, R.xml.malay_default_querty22, R.xml.norwe_default_querty24,
            R.xml.persian_default_querty34, R.xml.polish_default_querty25, R.xml.portug_default_querty26,
            R.xml.roman_default_querty27, R.xml.russian_default_querty5, R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15, R.xml.slovak_default_querty28, R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31, R.xml.thai_default_querty35, R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42, R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36, R.xml.chai2_default_querty38,
            R.xml.chai3_default_querty44};
    int[] layout4simple = {R.xml.eng_default_querty0, R.xml.eng_default_querty1, R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7, R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17, R.xml.czech_default_querty41, R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23, R.xml.dutch1_default_querty43, R.xml.french_default_querty16,
            R.xml.finnish_default_querty29, R.xml.georgian_default_querty10, R.xml.german_default_querty14,
            R.xml.greek_default_querty3, R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21, R.xml.indonesian_default_querty18, R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39, R.xml.korean_default_querty11, R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20, R.xml.malay_default_querty22, R.xml.norwe_default_querty24,
            R.xml.persian_default_querty34, R.xml.polish_default_querty25, R.xml.portug_default_querty26,
            R.xml.roman_default_querty27, R.xml.russian_default_querty5, R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15, R.xml.slovak_default_querty28, R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31, R.xml.thai_default_querty35, R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42, R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36, R.xml.chai2_default_querty38,
            R.xml.chai3_default_querty44};
    int[] layout5simple = {R.xml.eng_default_querty0, R.xml.eng_default_querty1, R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7, R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17, R.xml.czech_default_querty41, R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23, R.xml.dutch1_default_querty43, R.xml.french_default_querty16,
            R.xml.finnish_default_querty29, R.xml.georgian_default_querty10, R.xml.german_default_querty14,
            R.xml.greek_default_querty3, R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21, R.xml.indonesian_default_querty18, R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39, R.xml.korean_default_querty11, R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20, R.xml.malay_default_querty22, R.xml.norwe_default_querty24,
            R.xml.persian_default_querty34, R.xml.polish_default_querty25, R.xml.portug_default_querty26,
            R.xml.roman_default_querty27, R.xml.russian_default_querty5, R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15, R.xml.slovak_default_querty28, R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31, R.xml.thai_default_querty35, R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42, R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36, R.xml.chai2_default_querty38,
            R.xml.chai3_default_querty44};

    /**
     * Publishes this instance through the static ims before any other callback runs.
     */
    public SimpleIME() {
        ims = this;
    }
    /**
     * Pressed tab backgrounds indexed by tab tag 0 to 4; selector4 holds the matching unpressed
     * ones, and both need one entry per tab button.
     */
    private int[] resid4 = {R.drawable.emoji_presedtheme4,
            R.drawable.flower_presed4, R.drawable.bell_presed4,
            R.drawable.car_presed4, R.drawable.sign_presed4,};
    private int[] selector4 = {R.drawable.emoji_unpresedtheme4,
            R.drawable.flower_unpresed4, R.drawable.bell_unpresed4,
            R.drawable.car_unpresed4, R.drawable.sign_unpresed4,};
    /**
     * Order is fixed because getErrorText reads these by position; for example ERROR_NETWORK reads
     * index 3 and any unknown code reads index 9.
     */
    private void adderrmsg() {
        errorMessages = new ArrayList<>();
        errorMessages.add("Audio Recording Error");
        errorMessages.add("Couldn't Connect");
        errorMessages.add("Enable Voice Permission");
        errorMessages.add("Network Error");
        errorMessages.add("Network Timeout");
        errorMessages.add("Tap Mic & Speak");
        errorMessages.add("Service Nusy");
        errorMessages.add("Server Not Responding");
        errorMessages.add("No Speech Input");
        errorMessages.add("Please ! Try Again");
    }

    /**
     * Builds the plain letter page for the current mode and language without showing it; callers
     * pass it to keyboardView. A mode outside 0 to 4 leaves keyboard unchanged. For example mode 1
     * with language 4 builds default3keyquerty[4].
     */
    public void SelectQuery() {
        if (AppCommonUtils.flg_lang_change == 0) {
            keyboard = new BasicKeyBoardView(this,
                    defaultquerty[AppCommonUtils.CurrentLang], keybpardHeight, 1);
        } else if (AppCommonUtils.flg_lang_change == 1) {
            keyboard = new BasicKeyBoardView(this,
                    default3keyquerty[AppCommonUtils.CurrentLang], keybpardHeight, 1);
        } else if (AppCommonUtils.flg_lang_change == 2) {
            keyboard = new BasicKeyBoardView(this,
                    layout3simple[AppCommonUtils.CurrentLang], keybpardHeight, 1);
        } else if (AppCommonUtils.flg_lang_change == 3) {
            keyboard = new BasicKeyBoardView(this,
                    layout4simple[AppCommonUtils.CurrentLang], keybpardHeight, 1);
        } else if (AppCommonUtils.flg_lang_change == 4) {
            keyboard = new BasicKeyBoardView(this,
                    layout5simple[AppCommonUtils.CurrentLang], keybpardHeight, 1);
        }
    }

    /**
     * Rebuilds the people grid with names "emoji1" to "emoji133", eight columns, and height equal
     * to the keyboard view height minus tmpHieght; for a 600 px view at density 2 that gives 600 -
     * 80 = 520 px. It removes the old grid but does not add the new one; callers add it to
     * emojiContainer.
     */
    public void initEmojiAdapter() {
        icons = new ArrayList<>();
        for (int i = 1; i <= 133; i++) {
            icons.add("emoji" + i);
        }
        emojiContainer.removeView(emojigrid);
        emojigrid = new GridView(this);
        emojigrid.setNumColumns(8);
        emojigrid.setGravity(Gravity.CENTER);
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getHeight()
                - tmpHieght));
        // The last EmojiAdapter argument picks the category: 0 here, and 1, 2, 3 and 4 in
        // getFlower, getBell, getcar and getSymbols.
        adapter = new EmojiAdapter(getApplicationContext(), icons, 0);
        emojigrid.setAdapter(adapter);
    }
    /**
     * Toggles the language panel (keyboardly) in place of the keyboard. It first hides or shows
     * the layout-2 button for the language and lets langlist sync shift, which can replay SHIFT
     * through onKey before the panel switches.
     */
    public void setkeyboardLayoutData() {
        setButtonVisibity();
        langlist(keyboardRootView);

        if (optionMenus.getVisibility() == View.VISIBLE) {
            optionMenus.setVisibility(View.GONE);
        }
        if (keyboardly.getVisibility() == View.GONE) {
            // The panel opens only when AppCommonUtils.tmp_flg is 0; the emoji branch of onKey
            // sets it to 0.
            if (AppCommonUtils.tmp_flg == 0) {
                try {
                    keyboardly.setVisibility(View.VISIBLE);
                    flTemplate.setVisibility(View.GONE);
                    keyboardly.setAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.fadein));
                    keyboardView.setVisibility(View.GONE);
                    emojiContainer.removeView(emojigrid);
                    headertext.setVisibility(View.GONE);
                    // Clears caps so a letter typed right after the panel closes is not forced to
                    // title case.
                    caps = false;
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            keyboardly.setVisibility(View.GONE);
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a grid of layout choices inside optionMenus, sized to the keyboard's height.
     * gridLayoutClick maps positions 0 to 4 onto SetKeyBoardLayout1 to 5, so the number of entries
     * limits which layouts can be chosen.
     */
    public void addLayout() {
        optionMenus.removeAllViews();
        LinearLayout layout = new LinearLayout(getApplicationContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(10, 0, 10, 15);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(R.drawable.popup_bg);
        layout.setLayoutParams(lp);
        GridView grid = new GridView(getApplicationContext());
        grid.setNumColumns(3);
        grid.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setVerticalSpacing(15);
        ArrayList<String> moreList = new ArrayList<>();
        // Language 0 offers all five layouts; the fourteen indices listed below get only the
        // first, and every other language gets the first two. setButtonVisibity uses the same
        // index list.
        if (AppCommonUtils.CurrentLang == 0) {
            try {
                moreList.add("1");
                moreList.add("2");
                moreList.add("3");

                moreList.add("4");
                moreList.add("5");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (AppCommonUtils.CurrentLang == 3
                    || AppCommonUtils.CurrentLang == 13
                    || AppCommonUtils.CurrentLang == 17
                    || AppCommonUtils.CurrentLang == 21
                    || AppCommonUtils.CurrentLang == 22
                    || AppCommonUtils.CurrentLang == 23
                    || AppCommonUtils.CurrentLang == 27
                    || AppCommonUtils.CurrentLang == 32
                    || AppCommonUtils.CurrentLang == 37
                    || AppCommonUtils.CurrentLang == 41
                    || AppCommonUtils.CurrentLang == 42
                    || AppCommonUtils.CurrentLang == 43
                    || AppCommonUtils.CurrentLang == 44
                    || AppCommonUtils.CurrentLang == 45) {
                try {
                    moreList.add("1");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    moreList.add("1");
                    moreList.add("2");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        grid.setAdapter(new HorizontalAdapter(getApplicationContext(), moreList));
        layout.addView(grid);
        layout.setAnimation(AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fadein));
        // Giving optionMenus the keyboard view's height lets the panel take the keyboard's place
        // without the input view changing size.
        optionMenus.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getHeight()));
        optionMenus.setBackgroundDrawable(null);
        optionMenus.setVisibility(View.VISIBLE);
        optionMenus.addView(layout);
    }

    /**
     * Replaces the keyboard area with the voice panel: it wires the abc, delete and mic toggle
     * buttons, then makes a new SpeechRecognizer whose callbacks come back to this service. Each
     * call rebuilds the panel and recognizer from scratch.
     */
    public void addVoiceInput() {
        optionMenus.removeAllViews();
        LinearLayout layout = new LinearLayout(getApplicationContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 0);
        layout.setGravity(Gravity.CENTER);
        layout.setWeightSum(2);
        layout.setLayoutParams(lp);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.drawable.popup_bg);
        View voicelayout = getLayoutInflater().inflate(
                R.layout.voice_typing_layout, null);
        toggleButton = voicelayout
                .findViewById(R.id.toggleButton1);
        toggleButton.setBackgroundResource(R.drawable.speakpressxml);
        RelativeLayout btnvoiceabc = voicelayout
                .findViewById(R.id.btn_voiceabc);
        RelativeLayout voicebtndelete = voicelayout
                .findViewById(R.id.btn_voicedelete);

        // The abc button closes the panel and shows the keyboard when emojiclick is set; otherwise
        // it marks the panel open and calls addVoiceInput again, rebuilding it.
        btnvoiceabc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (emojiclick) {
                    emojiclick = false;
                    setClick = false;
                    if (keyboardly.getVisibility() == View.VISIBLE)
                        keyboardly.setVisibility(View.GONE);
                    emojiContainer.removeView(emojigrid);
                    emojiContainer.removeView(view_addText);
                    emojiContainer.removeView(listview);
                    headertext.setVisibility(View.GONE);
                    flTemplate.setVisibility(View.GONE);
                    optionMenus.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.VISIBLE);
                    Text_options_pad.setVisibility(View.GONE);
                    keyboardView.setAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.fadein));

                    if (editorisOpen) {
                        SelectQuery();
                        keyboardView.setKeyboard(keyboard);
                    }
                } else {
                    isPopupOpen = false;
                    emojiclick = true;
                    setClick = true;
                    AppCommonUtils.wordExist = true;
                    keyboardView.setVisibility(View.GONE);
                    if (keyboardly.getVisibility() == View.VISIBLE) {
                        keyboardly.setVisibility(View.GONE);
                    }
                    emojiContainer.removeView(emojigrid);
                    emojiContainer.removeView(view_addText);
                    emojiContainer.removeView(listview);
                    headertext.setVisibility(View.GONE);
                    flTemplate.setVisibility(View.GONE);
                    optionMenus.setVisibility(View.GONE);
                    Text_options_pad.setVisibility(View.GONE);
                    Text_options_pad.removeAllViews();
                    addVoiceInput();
                }
            }
        });
        voicebtndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes one char before the cursor; unlike deleteemoji it does not check for a
                // surrogate pair.
                getCurrentInputConnection().deleteSurroundingText(1, 0);
            }
        });
        // Checking starts recognition. Unchecking stops it and shows "Please Wait". onEndOfSpeech
        // and onError uncheck the button from code, which runs the else branch as well; onError
        // then shows its message.
        toggleButton
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Checking shows the spinner and starts listening with recognizerIntent;
                        // unchecking stops it, and results or errors then arrive in onResults or
                        // onError.
                        if (isChecked) {
                            returnedText.setText("Listening ...");
                            recordflg = false;
                            progressBar.setVisibility(ProgressBar.VISIBLE);
                            progressBar.setIndeterminate(true);
                            speech.startListening(recognizerIntent);
                            toggleButton
                                    .setBackgroundResource(R.drawable.speak_presed);
                        } else {
                            setClick = false;
                            returnedText.setText("Please Wait");
                            recordflg = true;
                            progressBar.setIndeterminate(false);
                            progressBar.setVisibility(ProgressBar.INVISIBLE);
                            speech.stopListening();
                            toggleButton
                                    .setBackgroundResource(R.drawable.speak_unpresed);
                        }

                    }
                });

        returnedText = voicelayout
                .findViewById(R.id.speacktext);
        progressBar = voicelayout
                .findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.INVISIBLE);
        // A new recognizer is made per call, after the previous one is destroyed, and
        // setRecognitionListener ties results and errors back to this service.
        if (speech != null) {
            speech.destroy();
        }
        speech = SpeechRecognizer.createSpeechRecognizer(this);
        speech.setRecognitionListener(this);
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Asks for an English preference, the web-search language model and at most 3 results;
        // onResults commits only the first.
        recognizerIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
        // Fills errorMessages before any recognition starts, so getErrorText has every index it
        // reads.
        adderrmsg();
        layout.addView(voicelayout);
        layout.setAnimation(AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fadein));
        optionMenus.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getHeight()));
        optionMenus.setBackgroundDrawable(null);
        optionMenus.setVisibility(View.VISIBLE);
        optionMenus.addView(layout);
    }

    /**
     * Shows the options popup in place of the keyboard. Theme, Settings and Fonts start activities
     * in a new task; Language toggles the language panel; Edit switches to the editor page; Layout
     * and Voice toggle their panels. isPopupOpen is true once the popup is shown.
     */
    public void addoptionLayout() {
        View popupView = getLayoutInflater().inflate(R.layout.poup, null);
        popupView.findViewById(R.id.btnTheme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPopupOpen = false;
                // FLAG_ACTIVITY_NEW_TASK is needed because a service, not an activity, starts it.
                Intent intent = new Intent(getApplicationContext(),
                        ThemeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("flgbool", true);
                startActivity(intent);
                optionMenus.removeAllViews();
            }
        });
        popupView.findViewById(R.id.btnSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPopupOpen = false;
                Intent intent = new Intent(getApplicationContext(),
                        SettingkeyboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("backflg", true);
                startActivity(intent);
                optionMenus.removeAllViews();
            }
        });
        popupView.findViewById(R.id.btnFonts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPopupOpen = false;
                Intent intent = new Intent(getApplicationContext(),
                        FancyTextActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                optionMenus.removeAllViews();
            }
        });
        popupView.findViewById(R.id.btnLanguage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPopupOpen = false;
                setkeyboardLayoutData();
            }
        });
        popupView.findViewById(R.id.btnEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPopupOpen = false;
                // Brings back the main menu row if a hidden layout took its place.
                if (mainMenu.getVisibility() == View.GONE) {
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                }
                if (keyboardly.getVisibility() == View.VISIBLE) {
                    keyboardly.setVisibility(View.GONE);
                }
                emojiContainer.removeView(emojigrid);
                emojiContainer.removeView(view_addText);
                emojiContainer.removeView(listview);
                headertext.setVisibility(View.GONE);
                optionMenus.setVisibility(View.GONE);
                Text_options_pad.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                // Builds the editor page from R.xml.editor and gives it the themed icons before
                // showing it; editorisOpen then tells the close paths to rebuild the letter page.
                keyboard = new BasicKeyBoardView(getApplicationContext(),
                        R.xml.editor, keybpardHeight, 1);
                commonkeyTask();
                keyboardView.setKeyboard(keyboard);
                editorisOpen = true;
            }
        });
        popupView.findViewById(R.id.btnLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the voice buttons: an open panel is closed and the keyboard
                // returns; otherwise the layout grid from addLayout is shown.
                if (emojiclick) {
                    emojiclick = false;
                    setClick = false;
                    if (keyboardly.getVisibility() == View.VISIBLE)
                        keyboardly.setVisibility(View.GONE);
                    emojiContainer.removeView(emojigrid);
                    emojiContainer.removeView(view_addText);
                    emojiContainer.removeView(listview);
                    headertext.setVisibility(View.GONE);
                    optionMenus.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.VISIBLE);
                    Text_options_pad.setVisibility(View.GONE);
                    keyboardView.setAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.fadein));
                    if (editorisOpen) {
                        SelectQuery();
                        keyboardView.setKeyboard(keyboard);
                    }
                } else {
                    emojiclick = true;
                    setClick = true;
                    AppCommonUtils.wordExist = true;
                    keyboardView.setVisibility(View.GONE);
                    if (keyboardly.getVisibility() == View.VISIBLE) {
                        keyboardly.setVisibility(View.GONE);
                    }
                    emojiContainer.removeView(emojigrid);
                    emojiContainer.removeView(view_addText);
                    emojiContainer.removeView(listview);
                    headertext.setVisibility(View.GONE);
                    optionMenus.setVisibility(View.GONE);
                    Text_options_pad.setVisibility(View.GONE);
                    Text_options_pad.removeAllViews();
                    addLayout();
                }
            }
        });
        popupView.findViewById(R.id.btnvoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiclick) {
                    emojiclick = false;
                    setClick = false;
                    if (keyboardly.getVisibility() == View.VISIBLE)
                        keyboardly.setVisibility(View.GONE);
                    emojiContainer.removeView(emojigrid);
                    emojiContainer.removeView(view_addText);
                    emojiContainer.removeView(listview);
                    headertext.setVisibility(View.GONE);
                    optionMenus.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.VISIBLE);
                    Text_options_pad.setVisibility(View.GONE);
                    keyboardView.setAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.fadein));
                    if (editorisOpen) {
                        SelectQuery();
                        keyboardView.setKeyboard(keyboard);
                    }
                } else {
                    isPopupOpen = false;
                    emojiclick = true;
                    setClick = true;
                    AppCommonUtils.wordExist = true;
                    keyboardView.setVisibility(View.GONE);
                    if (keyboardly.getVisibility() == View.VISIBLE) {
                        keyboardly.setVisibility(View.GONE);
                    }
                    emojiContainer.removeView(emojigrid);
                    emojiContainer.removeView(view_addText);
                    emojiContainer.removeView(listview);
                    headertext.setVisibility(View.GONE);
                    optionMenus.setVisibility(View.GONE);
                    Text_options_pad.setVisibility(View.GONE);
                    Text_options_pad.removeAllViews();
                    addVoiceInput();
                }
            }
        });
        // The popup replaces the keyboard and every other panel, so each one is hidden before the
        // popup is added to a cleared optionMenus.
        keyboardView.setVisibility(View.GONE);
        if (Text_options_pad.getVisibility() == View.VISIBLE) {
            Text_options_pad.setVisibility(View.GONE);
        }
        Text_options_pad.removeAllViews();
        if (keyboardly.getVisibility() == View.VISIBLE) {
            keyboardly.setVisibility(View.GONE);
        }
        emojiContainer.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        optionMenus.setVisibility(View.VISIBLE);
        optionMenus.removeAllViews();
        optionMenus.setGravity(Gravity.CENTER);
        optionMenus.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getHeight()));
        optionMenus.setAnimation(AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fadein));
        optionMenus.addView(popupView);
        isPopupOpen = true;
    }

    /**
     * Wires the emoji buttons of the current root view. Each tab builds its grid and then
     * highlights its button through setTabBg with the theme passed in; the emoji button sends
     * -5000 to onKey, which opens or closes the grid.
     */
    private void allkeyboardclickEvent(final int theme) {
        keyboardRootView.findViewById(R.id.btn_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardly.setVisibility(View.GONE);
                flTemplate.setVisibility(View.GONE);
                setTabBg(0, theme);
                // onKey never reads its keyCodes argument, so the array of -1 values is only
                // filler; onKeyDown and translateKeyDown pass null.
                onKey(-5000, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        });
        keyboardRootView.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteemoji();
            }
        });
        keyboardRootView.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFlower();
                // The button's tag must be a numeric string from 0 to 4, since it indexes the tab
                // drawables in setTabBg.
                setTabBg(Integer.parseInt((String) v.getTag()), theme);
            }
        });
        keyboardRootView.findViewById(R.id.emojis_tab_1_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getcar();
                setTabBg(Integer.parseInt((String) v.getTag()), theme);
            }
        });
        keyboardRootView.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSymbols();
                setTabBg(Integer.parseInt((String) v.getTag()), theme);
            }
        });
        keyboardRootView.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBell();
                setTabBg(Integer.parseInt((String) v.getTag()), theme);
            }
        });
        keyboardRootView.findViewById(R.id.emojis_tab_1_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The people tab removes the old grid, highlights itself and then adds the grid
                // that initEmojiAdapter builds, as initEmojiAdapter does not add it.
                icons = new ArrayList<>();
                emojiContainer.removeView(emojigrid);
                setTabBg(Integer.parseInt((String) v.getTag()), theme);
                initEmojiAdapter();
                emojiContainer.addView(emojigrid);
            }
        });
    }

    /**
     * Gives the button whose tag equals selected its pressed background and every other tab its
     * unpressed one. Themes 0 to 9 all use the same resid4 and selector4 arrays; any other theme
     * value changes nothing. For example selected 2 gives the bell tab its pressed drawable and
     * the others their unpressed ones. A tag that is not a number throws NumberFormatException,
     * which is logged and leaves the remaining buttons unchanged.
     */
    public void setTabBg(int selected, int theme) {
        if (theme == 0) {
            try {
                for (ImageButton button : btnArray) {
                    int tag = Integer.parseInt((String) button.getTag());
                    if (tag == selected) {
                        button.setBackgroundResource(resid4[selected]);
                    } else {
                        button.setBackgroundResource(selector4[tag]);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (theme == 1) {
            try {
                for (ImageButton button : btnArray) {
                    int tag = Integer.parseInt((String) button.getTag());
                    if (tag == selected) {
                        button.setBackgroundResource(resid4[selected]);
                    } else {
                        button.setBackgroundResource(selector4[tag]);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (theme == 2) {
            try {
                for (ImageButton button : btnArray) {
                    int tag = Integer.parseInt((String) button.getTag());
                    if (tag == selected) {
                        button.setBackgroundResource(resid4[selected]);
                    } else {
                        button.setBackgroundResource(selector4[tag]);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (theme == 3) {
            try {
                for (ImageButton button : btnArray) {
                    int tag = Integer.parseInt((String) button.getTag());
                    if (tag == selected) {
                        button.setBackgroundResource(resid4[selected]);
                    } else {
                        button.setBackgroundResource(selector4[tag]);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (theme == 4) {
            try {
                for (ImageButton button : btnArray) {
                    int tag = Integer.parseInt((String) button.getTag());
                    if (tag == selected) {
                        button.setBackgroundResource(resid4[selected]);
                    } else {
                        button.setBackgroundResource(selector4[tag]);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (theme == 5) {
            try {
                for (ImageButton button : btnArray) {
                    int tag = Integer.parseInt((String) button.getTag());
                    if (tag == selected) {
                        button.setBackgroundResource(resid4[selected]);
                    } else {
                        button.setBackgroundResource(selector4[tag]);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (theme == 6) {
            try {
                for (ImageButton button : btnArray) {
                    int tag = Integer.parseInt((String) button.getTag());
                    if (tag == selected) {
                        button.setBackgroundResource(resid4[selected]);
                    } else {
                        button.setBackgroundResource(selector4[tag]);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (theme == 7) {
            try {
                for (ImageButton button : btnArray) {
                    int tag = Integer.parseInt((String) button.getTag());
                    if (tag == selected) {
                        button.setBackgroundResource(resid4[selected]);
                    } else {
                        button.setBackgroundResource(selector4[tag]);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (theme == 8 || theme == 9) {
            try {
                for (ImageButton button : btnArray) {
                    int tag = Integer.parseInt((String) button.getTag());
                    if (tag == selected) {
                        button.setBackgroundResource(resid4[selected]);
                    } else {
                        button.setBackgroundResource(selector4[tag]);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes one char before the cursor, or two when they are a surrogate pair, which keeps an
     * emoji together. With nothing before the cursor, or no input connection, the exception is
     * logged and nothing is deleted.
     */
    public void deleteemoji() {
        try {
            InputConnection ic = getCurrentInputConnection();
            CharSequence data = ic.getTextBeforeCursor(1, 0);
            char charAt = data.charAt(0);
            if (Character.isLetter(charAt)) {
                Log.d("main", "isLetter");
            } else if (Character.isISOControl(charAt)) {
                Log.d("main", "isIsoCHar");
            } else {
                if (Character.isDigit(charAt)) {
                    Log.d("main", "isDigit");
                }
                if (Character.isHighSurrogate(charAt)) {
                    Log.d("main", "isHigh Surrigate");
                }
                Log.d("main", "isDefined");
                // The single char read above is the low half when an emoji is stored as a
                // surrogate pair, so the pair is found by reading two chars and testing the first;
                // for "a" followed by one such emoji, the two chars are the high and low halves
                // and both are deleted.
                if (Character.isHighSurrogate(getCurrentInputConnection()
                        .getTextBeforeCursor(2, 0).charAt(0))) {
                    getCurrentInputConnection().deleteSurroundingText(2, 0);
                    return;
                }
            }
            getCurrentInputConnection().deleteSurroundingText(1, 0);
        } catch (Exception e) {
            Log.d("main", "Exception deleting no char " + e);
        }
    }

    /**
     * Commits the string at position in EmojiCodeUtils.peopleEmoji and puts the cursor after it
     * (newCursorPosition 1). The position must be a valid index into that array; the methods below
     * do the same for their own arrays.
     */
    public void clickevent(int position) {
        getCurrentInputConnection()
                .commitText(EmojiCodeUtils.peopleEmoji[position], 1);

    }

    public void clickeventHeartEmoji(int position) {
        getCurrentInputConnection().commitText(
                EmojiCodeUtils.heart_unicode[position], 1);
    }

    public void clickeventcar(int position) {
        getCurrentInputConnection().commitText(
                EmojiCodeUtils.carEmoji[position], 1);
    }

    public void clickeventfg(int position) {
        getCurrentInputConnection().commitText(
                EmojiCodeUtils.bellEmoji[position], 1);
    }

    public void clickeventfl(int position) {
        getCurrentInputConnection().commitText(
                EmojiCodeUtils.flowerEmoji[position], 1);
    }

    public void clickeventsymbol(int position) {
        getCurrentInputConnection().commitText(
                EmojiCodeUtils.symbolEmoji[position], 1);
    }

    /**
     * Rebuilds the grid with "fl1" to "fl110" and category 1, then adds it to emojiContainer;
     * getcar, getBell and getSymbols do the same with 70 "tr", 120 "fg" and 72 "sy" names and
     * categories 3, 2 and 4.
     */
    public void getFlower() {
        icons = new ArrayList<>();
        emojiContainer.removeView(emojigrid);
        for (int i = 1; i <= 110; i++) {
            icons.add("fl" + i);
        }
        emojigrid = new GridView(this);
        emojigrid.setNumColumns(8);
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getHeight()
                - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 1);
        emojigrid.setAdapter(adapter);
        emojiContainer.addView(emojigrid);
    }

    public void getcar() {
        icons = new ArrayList<>();
        emojiContainer.removeView(emojigrid);
        for (int i = 1; i <= 70; i++) {
            icons.add("tr" + i);
        }
        emojigrid = new GridView(this);
        emojigrid.setNumColumns(8);
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getHeight()
                - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 3);
        emojigrid.setAdapter(adapter);
        emojiContainer.addView(emojigrid);
    }

    public void getBell() {
        icons = new ArrayList<>();
        emojiContainer.removeView(emojigrid);
        for (int i = 1; i <= 120; i++) {
            icons.add("fg" + i);
        }
        emojigrid = new GridView(this);
        emojigrid.setNumColumns(8);
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getHeight()
                - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 2);
        emojigrid.setAdapter(adapter);
        emojiContainer.addView(emojigrid);
    }

    public void getSymbols() {
        icons = new ArrayList<>();
        emojiContainer.removeView(emojigrid);
        for (int i = 1; i <= 72; i++) {
            icons.add("sy" + i);
        }
        emojigrid = new GridView(this);
        emojigrid.setNumColumns(8);
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getHeight()
                - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 4);
        emojigrid.setAdapter(adapter);
        emojiContainer.addView(emojigrid);
    }

    /**
     * Applies the layout at the chosen grid position and then empties optionMenus; the fade-out is
     * set before the views are removed. Positions outside 0 to 4 do nothing.
     */
    public void gridLayoutClick(int position) {
        switch (position) {
            case 0:
                optionMenus.setAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fadeout));
                SetKeyBoardLayout1();
                optionMenus.removeAllViews();
                break;

            case 1:
                optionMenus.setAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fadeout));
                SetKeyBoardLayout2();
                optionMenus.removeAllViews();
                break;

            case 2:
                optionMenus.setAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fadeout));
                SetKeyBoardLayout3();
                optionMenus.removeAllViews();
                break;

            case 3:
                optionMenus.setAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fadeout));
                SetKeyBoardLayout4();
                optionMenus.removeAllViews();
                break;
            case 4:
                optionMenus.setAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fadeout));
                SetKeyBoardLayout5();
                optionMenus.removeAllViews();
                break;

            default:
                break;
        }

    }

    /**
     * Makes layout 0 the current layout and stores it under "layout" with a synchronous commit. If
     * auto-caps is on and shift is not locked, it sends one SHIFT through onKey so the page
     * matches the caps state; otherwise it shows the plain page with shift off. SetKeyBoardLayout2
     * to 5 follow the same steps for layouts 1 to 4.
     */
    public void SetKeyBoardLayout1() {
        setClick = false;
        // newcapital was just cleared, so only the auto-caps setting picks the branch below.
        newcapital = false;
        keyboardly.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        emojiContainer.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        edit = prefs.edit();
        AppCommonUtils.flg_lang_change = 0;
        edit.putInt("layout", AppCommonUtils.flg_lang_change);
        // commit() writes synchronously, so the new mode is on disk before the page is rebuilt.
        edit.commit();
        if (!newcapital && AppCommonUtils.isCapsOn) {
            capsonoffflg = false;
            caps = false;
            // caps was just set to false, so the SHIFT branch of onKey flips it to true, shows the
            // one-shot shift page and clears capsonoffflg; the first letter typed is then a
            // capital and shift lets go after it.
            onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        } else {
            caps = false;
            shiftonoffbtn = false;
            SelectQuertyShiftOff();
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fadein));
    }

    public void SetKeyBoardLayout2() {
        setClick = false;
        newcapital = false;
        // -2830 runs while flg_lang_change still holds the previous mode, so it rebuilds that
        // mode's letter page and clears checkflg; the page is replaced again once the new mode is
        // set below.
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        keyboardly.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        emojiContainer.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        edit = prefs.edit();
        AppCommonUtils.flg_lang_change = 1;
        edit.putInt("layout", AppCommonUtils.flg_lang_change);
        edit.commit();
        if (!newcapital && AppCommonUtils.isCapsOn) {
            capsonoffflg = false;
            caps = false;
            onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        } else {
            caps = false;
            shiftonoffbtn = false;
            SelectQuertyShiftOff();
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fadein));
    }

    public void SetKeyBoardLayout3() {
        newcapital = false;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        keyboardly.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        emojiContainer.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        edit = prefs.edit();
        AppCommonUtils.flg_lang_change = 2;
        edit.putInt("layout", AppCommonUtils.flg_lang_change);
        edit.commit();
        if (!newcapital && AppCommonUtils.isCapsOn) {
            capsonoffflg = false;
            caps = false;
            onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        } else {
            caps = false;
            shiftonoffbtn = false;
            SelectQuertyShiftOff();
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fadein));
    }

    public void SetKeyBoardLayout4() {
        newcapital = false;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        keyboardly.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        emojiContainer.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        edit = prefs.edit();
        AppCommonUtils.flg_lang_change = 3;
        edit.putInt("layout", AppCommonUtils.flg_lang_change);
        edit.commit();
        if (!newcapital && AppCommonUtils.isCapsOn) {
            capsonoffflg = false;
            caps = false;
            onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        } else {
            caps = false;
            shiftonoffbtn = false;
            SelectQuertyShiftOff();
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fadein));
    }

    public void SetKeyBoardLayout5() {
        newcapital = false;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        keyboardly.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        emojiContainer.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        edit = prefs.edit();
        AppCommonUtils.flg_lang_change = 4;
        edit.putInt("layout", AppCommonUtils.flg_lang_change);
        edit.commit();
        if (!newcapital && AppCommonUtils.isCapsOn) {
            capsonoffflg = false;
            caps = false;
            onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        } else {
            caps = false;
            shiftonoffbtn = false;
            SelectQuertyShiftOff();
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fadein));
    }

    /**
     * Returns to layout mode 0 in the same way as SetKeyBoardLayout1, first calling
     * keyboardView.init().
     */
    public void SetSelectKeyBoard() {
        setClick = false;
        keyboardView.init();
        newcapital = false;
        keyboardly.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        emojiContainer.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        edit = prefs.edit();
        AppCommonUtils.flg_lang_change = 0;
        edit.putInt("layout", AppCommonUtils.flg_lang_change);
        edit.commit();
        if (!newcapital && AppCommonUtils.isCapsOn) {
            capsonoffflg = false;
            caps = false;
            onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        } else {
            caps = false;
            shiftonoffbtn = false;
            SelectQuertyShiftOff();
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fadein));
    }

    @Override
    public View onCreateInputView() {

        // Resets the template, panel, shake and shift-related state on every rebuild, since
        // onStartInputView calls this for each new input.
        tempTemplateList = new ArrayList<>();
        tempPreviceDontShow = true;
        templateAdded = false;
        // Must run before SelectQuery, which builds the page with keybpardHeight.
        initilizeHeight();
        editorisOpen = false;
        isPopupOpen = false;
        emojiclick = false;
        wordscomesfromdelete = false;
        shakeventflg = false;
        shakeWord = "";
        AppCommonUtils.wordExist = true;
        setClick = false;
        templateString = "";
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }
        AppCommonUtils.setStaticVariables(getApplicationContext());
        SelectQuery();
        // The saved theme index, 0 by default, selects the key drawables, the layout to inflate
        // and the tab styling; it is copied to the field and to AppCommonUtils.
        int selectedTheme = prefs.getInt("theme_no", 0);
        this.selectedTheme = selectedTheme;
        AppCommonUtils.selectedThemeNo = selectedTheme;
        shiftOffDrawable = getResources()
                .getDrawable(shiftOffKeys[selectedTheme]);
        shiftOnDrawable = getResources().getDrawable(
                shiftOnKeys[selectedTheme]);
        spaceDrawable = getResources().getDrawable(spaceKeys[selectedTheme]);
        enterDrawable = getResources().getDrawable(enterKeys[selectedTheme]);
        deleteDrawable = getResources()
                .getDrawable(deleteKeys[selectedTheme]);
        // A new map each time the view is rebuilt, so no cache entries survive from the previous
        // view.
        mMiniKeyboardCache = new HashMap<>();
        Toggle_selection = false;
        AppCommonUtils.setLangAdapter(this);
        checkflg = false;
        // Each case inflates its own theme layout and looks up the same ids; the default case
        // falls back to the theme 0 layout. initArrayList must follow the inflate, because it
        // finds its views in keyboardRootView.
        switch (selectedTheme) {
            case 0:
                caps = false;
                keyboardRootView = getLayoutInflater().inflate(
                        R.layout.keyboardtheme0, null);

                headertext = keyboardRootView
                        .findViewById(R.id.rl_headertext);
                backgroundLayout = keyboardRootView
                        .findViewById(R.id.contents);

                emojiContainer = keyboardRootView
                        .findViewById(R.id.contents1);
                keyboardly = keyboardRootView
                        .findViewById(R.id.keyboardly);
                keyboardView = keyboardRootView
                        .findViewById(R.id.keyboard);
                initArrayList(keyboardRootView);
                allkeyboardclickEvent(0);
                break;

            case 1:
                caps = false;
                keyboardRootView = getLayoutInflater().inflate(
                        R.layout.keyboardtheme1, null);

                headertext = keyboardRootView
                        .findViewById(R.id.rl_headertext);

                backgroundLayout = keyboardRootView
                        .findViewById(R.id.contents);

                emojiContainer = keyboardRootView
                        .findViewById(R.id.contents1);
                keyboardly = keyboardRootView
                        .findViewById(R.id.keyboardly);
                keyboardView = keyboardRootView
                        .findViewById(R.id.keyboard);
                initArrayList(keyboardRootView);
                allkeyboardclickEvent(1);
                break;

            case 2:
                caps = false;
                keyboardRootView = getLayoutInflater().inflate(
                        R.layout.keyboardtheme2, null);

                headertext = keyboardRootView
                        .findViewById(R.id.rl_headertext);

                backgroundLayout = keyboardRootView
                        .findViewById(R.id.contents);

                emojiContainer = keyboardRootView
                        .findViewById(R.id.contents1);
                keyboardly = keyboardRootView
                        .findViewById(R.id.keyboardly);
                keyboardView = keyboardRootView
                        .findViewById(R.id.keyboard);
                initArrayList(keyboardRootView);
                allkeyboardclickEvent(2);
                break;

            case 3:
                caps = false;
                keyboardRootView = getLayoutInflater().inflate(
                        R.layout.keyboardtheme3, null);

                headertext = keyboardRootView
                        .findViewById(R.id.rl_headertext);

                backgroundLayout = keyboardRootView
                        .findViewById(R.id.contents);

                emojiContainer = keyboardRootView
                        .findViewById(R.id.contents1);
                keyboardly = keyboardRootView
                        .findViewById(R.id.keyboardly);
                keyboardView = keyboardRootView
                        .findViewById(R.id.keyboard);
                initArrayList(keyboardRootView);
                allkeyboardclickEvent(3);
                break;
            case 4:
                caps = false;
                keyboardRootView = getLayoutInflater().inflate(
                        R.layout.keyboardtheme4, null);

                headertext = keyboardRootView
                        .findViewById(R.id.rl_headertext);

                backgroundLayout = keyboardRootView
                        .findViewById(R.id.contents);

                emojiContainer = keyboardRootView
                        .findViewById(R.id.contents1);
                keyboardly = keyboardRootView
                        .findViewById(R.id.keyboardly);
                keyboardView = keyboardRootView
                        .findViewById(R.id.keyboard);
                initArrayList(keyboardRootView);
                allkeyboardclickEvent(4);
                break;

            case 5:
                caps = false;
                keyboardRootView = getLayoutInflater().inflate(
                        R.layout.keyboardtheme5, null);

                headertext = keyboardRootView
                        .findViewById(R.id.rl_headertext);

                backgroundLayout = keyboardRootView
                        .findViewById(R.id.contents);

                emojiContainer = keyboardRootView
                        .findViewById(R.id.contents1);
                keyboardly = keyboardRootView
                        .findViewById(R.id.keyboardly);
                keyboardView = keyboardRootView
                        .findViewById(R.id.keyboard);
                initArrayList(keyboardRootView);
                allkeyboardclickEvent(5);
                break;
            case 6:
                caps = false;
                keyboardRootView = getLayoutInflater().inflate(
                        R.layout.keyboardtheme6, null);

                headertext = keyboardRootView
                        .findViewById(R.id.rl_headertext);

                backgroundLayout = keyboardRootView
                        .findViewById(R.id.contents);

                emojiContainer = keyboardRootView
                        .findViewById(R.id.contents1);
                keyboardly = keyboardRootView
                        .findViewById(R.id.keyboardly);
                keyboardView = keyboardRootView
                        .findViewById(R.id.keyboard);
                initArrayList(keyboardRootView);
                allkeyboardclickEvent(6);
                break;
            case 7:
                caps = false;
                keyboardRootView = getLayoutInflater().inflate(
                        R.layout.keyboardtheme7, null);

                headertext = keyboardRootView
                        .findViewById(R.id.rl_headertext);

                backgroundLayout = keyboardRootView
                        .findViewById(R.id.contents);

                emojiContainer = keyboardRootView
                        .findViewById(R.id.contents1);
                keyboardView = keyboardRootView
                        .findViewById(R.id.keyboard);
                keyboardly = keyboardRootView
                        .findViewById(R.id.keyboardly);
                initArrayList(keyboardRootView);
                allkeyboardclickEvent(7);
                break;

            case 8:
                caps = false;
                keyboardRootView = getLayoutInflater().inflate(
                        R.layout.keyboardtheme8, null);

                headertext = keyboardRootView
                        .findViewById(R.id.rl_headertext);

                backgroundLayout = keyboardRootView
                        .findViewById(R.id.contents);

                emojiContainer = keyboardRootView
                        .findViewById(R.id.contents1);
                keyboardView = keyboardRootView
                        .findViewById(R.id.keyboard);
                keyboardly = keyboardRootView
                        .findViewById(R.id.keyboardly);
                initArrayList(keyboardRootView);
                allkeyboardclickEvent(8);
                break;

            case 9:
                caps = false;
                keyboardRootView = getLayoutInflater().inflate(
                        R.layout.keyboardtheme9, null);

                headertext = keyboardRootView
                        .findViewById(R.id.rl_headertext);

                backgroundLayout = keyboardRootView
                        .findViewById(R.id.contents);

                emojiContainer = keyboardRootView
                        .findViewById(R.id.contents1);
                keyboardView = keyboardRootView
                        .findViewById(R.id.keyboard);
                keyboardly = keyboardRootView
                        .findViewById(R.id.keyboardly);
                initArrayList(keyboardRootView);
                allkeyboardclickEvent(9);
                break;

            default:
                caps = false;
                keyboardRootView = getLayoutInflater().inflate(
                        R.layout.keyboardtheme0, null);

                headertext = keyboardRootView
                        .findViewById(R.id.rl_headertext);

                backgroundLayout = keyboardRootView
                        .findViewById(R.id.contents);

                emojiContainer = keyboardRootView
                        .findViewById(R.id.contents1);
                keyboardly = keyboardRootView
                        .findViewById(R.id.keyboardly);
                keyboardView = keyboardRootView
                        .findViewById(R.id.keyboard);
                initArrayList(keyboardRootView);
                allkeyboardclickEvent(0);
                break;
        }
        // Uses the image saved in the app's files directory for the current orientation; when the
        // file is missing, decodeFile returns null and the layout's own background stays.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Bitmap myImg = BitmapFactory.decodeFile(getFilesDir()
                    .getAbsolutePath() + "/keyboard_image.png");
            if (myImg != null)
                backgroundLayout.setBackgroundDrawable(new BitmapDrawable(myImg));
        } else {
            Bitmap myImg = BitmapFactory.decodeFile(getFilesDir()
                    .getAbsolutePath() + "/keyboard_image_land.png");
            if (myImg != null)
                backgroundLayout.setBackgroundDrawable(new BitmapDrawable(myImg));
        }
        // Gives the special keys of the page SelectQuery built their themed icons, showing shift
        // as off.
        for (Keyboard.Key key : keyboard.getKeys()) {
            int keyCode = key.codes[0];
            switch (keyCode) {
                case -978903:
                    key.icon = shiftOffDrawable;
                    break;
                case -2264:
                    key.icon = deleteDrawable;
                    break;
                case Keyboard.KEYCODE_SHIFT:
                    key.icon = shiftOffDrawable;
                    break;
                case 32:
                    key.icon = spaceDrawable;
                    break;
                case Keyboard.KEYCODE_DELETE:
                    key.icon = deleteDrawable;
                    break;
                case Keyboard.KEYCODE_DONE:
                    key.icon = enterDrawable;
                    break;
            }

        }

        // A BitmapDrawable with no bitmap draws nothing, so the keyboard view paints no background
        // of its own.
        keyboardView.setBackgroundDrawable(new BitmapDrawable());
        keyboardView.setKeyboard(keyboard);
        // From here on key presses reach onPress, onKey and onRelease of this service.
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();
        // Publishes the root view through AppCommonUtils.commonView for code outside this class.
        AppCommonUtils.commonView = keyboardRootView;
        return keyboardRootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops shake detection started in onStartInputView and releases the recognizer made by
        // addVoiceInput.
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening();
        }
        if (speech != null) {
            speech.destroy();
        }
        shakeWord = "";
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        // Delay in ms used when a one-shot shift lets go after a letter outside mode 1.
        int noDelay = 0;
        // Any key press clears setClick, so the next press of the options button opens the popup
        // instead of closing a panel.
        setClick = false;

        // Every key first removes the emoji grid and shows the keyboard, so the branches below can
        // count on the keyboard being visible.
        emojiContainer.removeView(emojigrid);
        keyboardView.setVisibility(View.VISIBLE);
        if (headertext.getVisibility() == View.VISIBLE) {
            headertext.setVisibility(View.GONE);
        }
        // Set by the delete branch when reading before the cursor threw. The next key event
        // redraws the keys first, and the flag is then reset.
        if (AppCommonUtils.deleteFlg) {
            keyboardView.invalidateAllKeys();
            AppCommonUtils.deleteFlg = false;
        }
        switch (primaryCode) {
            // Turns on the shift lock: CapsOn shows the lock page, and newcapital with
            // capsonoffflg true means no release is scheduled after a letter.
            case -978903:
                AppCommonUtils.wordExist = true;
                CapsOn();
                caps = true;
                capsonoffflg = true;
                newcapital = true;
                break;
            case -978902:
                AppCommonUtils.wordExist = true;
                checkflg = true;
                // Symbol pages set checkflg, which stops the delete branch from turning shift on.
                keyboard = new BasicKeyBoardView(this, R.xml.sym_querty1,
                        keybpardHeight, 1);
                keyboardView.setKeyboard(keyboard);
                commonkeyTask();
                keyboardView.invalidateAllKeys();
                break;
            case -978901:
                AppCommonUtils.wordExist = true;
                checkflg = true;
                keyboard = new BasicKeyBoardView(this, R.xml.sym_querty,
                        keybpardHeight, 1);
                keyboardView.setKeyboard(keyboard);
                commonkeyTask();
                keyboardView.invalidateAllKeys();
                break;
            case -6003:
                checkflg = true;
                AppCommonUtils.wordExist = true;
                // Builds the numeric page for modes 0, 2, 3 and 4; mode 1 has no branch here, so
                // the current keyboard is set again unchanged.
                if (AppCommonUtils.flg_lang_change == 0) {
                    keyboard = new BasicKeyBoardView(this,
                            R.xml.numeric_querty, keybpardHeight, 1);
                } else if (AppCommonUtils.flg_lang_change == 2) {
                    keyboard = new BasicKeyBoardView(this,
                            R.xml.layout3_numeric_querty, keybpardHeight, 1);
                } else if (AppCommonUtils.flg_lang_change == 3) {
                    keyboard = new BasicKeyBoardView(this,
                            R.xml.right_numeric_querty, keybpardHeight, 1);
                } else if (AppCommonUtils.flg_lang_change == 4) {
                    keyboard = new BasicKeyBoardView(this,
                            R.xml.left_numeric_querty, keybpardHeight, 1);
                }
                keyboardView.setKeyboard(keyboard);
                commonkeyTask();
                keyboardView.invalidateAllKeys();
                caps = false;
                break;
            case -6002:
                AppCommonUtils.wordExist = true;
                checkflg = true;
                keyboard = new BasicKeyBoardView(this, R.xml.num_querty,
                        keybpardHeight, 1);
                keyboardView.setKeyboard(keyboard);
                commonkeyTask();
                keyboardView.invalidateAllKeys();
                caps = false;
                break;
            // -2831 and -2830 return to the letter page after a symbol or numeric page. Only
            // layout 0 then checks shift.
            case -2831:
                // In modes 1 to 4 this only rebuilds the plain page of the mode; only mode 0 also
                // checks shift against the text before the cursor.
                AppCommonUtils.wordExist = true;
                checkflg = false;
                if (AppCommonUtils.flg_lang_change != 0) {
                    if (AppCommonUtils.flg_lang_change == 1)
                        keyboard = new BasicKeyBoardView(
                                this,
                                default3keyquerty[AppCommonUtils.CurrentLang],
                                keybpardHeight, 1);
                    if (AppCommonUtils.flg_lang_change == 2)
                        keyboard = new BasicKeyBoardView(
                                this,
                                layout3simple[AppCommonUtils.CurrentLang],
                                keybpardHeight, 1);
                    if (AppCommonUtils.flg_lang_change == 3)
                        keyboard = new BasicKeyBoardView(
                                this,
                                layout4simple[AppCommonUtils.CurrentLang],
                                keybpardHeight, 1);
                    if (AppCommonUtils.flg_lang_change == 4)
                        keyboard = new BasicKeyBoardView(
                                this,
                                layout5simple[AppCommonUtils.CurrentLang],
                                keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                } else {
                    keyboard = new BasicKeyBoardView(this,
                            defaultquerty[AppCommonUtils.CurrentLang],
                            keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    try {
                        // A shift lock survives the return from a symbol page: CapsOn rebuilds the
                        // lock page and caps goes back to true.
                        if (newcapital) {
                            CapsOn();
                            capsonoffflg = true;
                            caps = true;
                        }
                        // charAt(0) throws when nothing is before the cursor, which sends control
                        // to the catch block below.
                        char current_letter = getCurrentInputConnection()
                                .getTextBeforeCursor(1, 0).charAt(0);

                        if (Character.isLetter(current_letter)) {
                            if (Character.isUpperCase(current_letter)) {
                                if (!newcapital) {
                                    if (AppCommonUtils.isCapsOn) {
                                        capsonoffflg = false;
                                        caps = false;
                                        // caps was just set to false, so the replayed SHIFT flips
                                        // it to true and shows the one-shot shift page; for
                                        // example "H" before the cursor with auto-caps on gives
                                        // shift on for the next letter.
                                        onKey(Keyboard.KEYCODE_SHIFT, new int[]{
                                                -1, -1, -1, -1, -1, -1, -1, -1,
                                                -1, -1, -1, -1});
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Reached mostly for an empty field or a cursor at position 0, which gives
                        // a capital for the first letter when auto-caps is on.
                        if (!newcapital && AppCommonUtils.isCapsOn) {
                            // SelectQuertyShiftOn leaves caps alone, so it is set here first; with
                            // capsonoffflg false the next letter schedules the release.
                            caps = true;
                            capsonoffflg = false;
                            SelectQuertyShiftOn();
                        }
                    }
                }
                break;
            case -2830:
                AppCommonUtils.wordExist = true;
                checkflg = false;
                if (AppCommonUtils.flg_lang_change != 0) {
                    if (AppCommonUtils.flg_lang_change == 1)
                        keyboard = new BasicKeyBoardView(
                                this,
                                default3keyquerty[AppCommonUtils.CurrentLang],
                                keybpardHeight, 1);
                    if (AppCommonUtils.flg_lang_change == 2)
                        keyboard = new BasicKeyBoardView(
                                this,
                                layout3simple[AppCommonUtils.CurrentLang],
                                keybpardHeight, 1);
                    if (AppCommonUtils.flg_lang_change == 3)
                        keyboard = new BasicKeyBoardView(
                                this,
                                layout4simple[AppCommonUtils.CurrentLang],
                                keybpardHeight, 1);
                    if (AppCommonUtils.flg_lang_change == 4)
                        keyboard = new BasicKeyBoardView(
                                this,
                                layout5simple[AppCommonUtils.CurrentLang],
                                keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                } else {
                    keyboard = new BasicKeyBoardView(this,
                            defaultquerty[AppCommonUtils.CurrentLang],
                            keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    try {
                        if (newcapital) {
                            CapsOn();
                            capsonoffflg = true;
                            caps = true;
                        }
                        char current_letter = getCurrentInputConnection()
                                .getTextBeforeCursor(1, 0).charAt(0);

                        if (Character.isLetter(current_letter)) {
                            if (Character.isUpperCase(current_letter)) {
                                if (!newcapital) {
                                    if (AppCommonUtils.isCapsOn) {
                                        capsonoffflg = false;
                                        caps = false;
                                        onKey(Keyboard.KEYCODE_SHIFT, new int[]{
                                                -1, -1, -1, -1, -1, -1, -1, -1,
                                                -1, -1, -1, -1});
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // As in -2831, an empty field or a cursor at position 0 with auto-caps on
                        // and no lock gives a one-shot capital for the first letter.
                        if (!newcapital && AppCommonUtils.isCapsOn) {
                            caps = true;
                            capsonoffflg = false;
                            SelectQuertyShiftOn();
                        }
                    }
                }
                break;
            case -2264:
                // Delete on the editor page: it sends only a key-down KEYCODE_DEL to the editor
                // and leaves shift untouched.
                if (mainMenu.getVisibility() == View.GONE) {
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                }

                Toggle_selection = false;
                // This ends any shift-selection state started by the -2254 key.
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL));
                break;
            case -2263: {
                Toggle_selection = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                InputConnection selectionConnection = getCurrentInputConnection();
                ExtractedText selectionText = selectionConnection
                        .getExtractedText(new ExtractedTextRequest(), 0);
                // Moves the cursor five chars right of the selection start; for a cursor at 10 it
                // becomes 15.
                int selectionStart = selectionText.selectionStart;
                selectionConnection.setSelection(selectionStart + 5, selectionStart + 5);
                mMiniKeyboardCache.clear();
                break;
            }
            case -2262:
                Toggle_selection = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                // Paste, cut and copy go through the editor's context menu actions and end the
                // shift selection first.
                getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
                break;
            case -2261:
                Toggle_selection = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
                break;
            case -2260:
                Toggle_selection = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                break;
            case -2259:
                mMiniKeyboardCache.clear();
                // With selection mode on, this selects from the selection start to the end of the
                // text; for a start of 3 in a 10-char field the selection becomes 3 to 10.
                if (Toggle_selection) {
                    Toggle_selection = true;
                    InputConnection currentInputConnection = getCurrentInputConnection();
                    ExtractedText extractedText = currentInputConnection
                            .getExtractedText(new ExtractedTextRequest(), 1);
                    currentInputConnection.setSelection(extractedText.selectionStart,
                            extractedText.text.length());
                } else {
                    if (getCurrentInputConnection() != null) {
                        CharSequence charSequence = getCurrentInputConnection()
                                .getTextAfterCursor(1024, 0);
                        // Moves the cursor one char right. The new offset is 1 plus the length of
                        // the text before the cursor; for "abc|de" that is 1 + 3 = 4, which puts
                        // the cursor after "d". With nothing after the cursor nothing moves.
                        if (!TextUtils.isEmpty(charSequence)
                                && (1 <= charSequence.length())) {
                            int pos = 0;
                            if (1 <= charSequence.length()) {
                                pos = 1;
                            } else {
                                pos = charSequence.length();
                            }
                            try {
                                CharSequence textBeforeCursor = getCurrentInputConnection()
                                        .getTextBeforeCursor(
                                                Integer.MAX_VALUE, 0);
                                if (!TextUtils.isEmpty(textBeforeCursor)) {
                                    pos += textBeforeCursor.length();
                                }
                                getCurrentInputConnection().setSelection(pos,
                                        pos);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case -2258:
                try {
                    // Sends only a key-down DPAD_DOWN; any exception is swallowed and the cursor
                    // stays where it was.
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DPAD_DOWN));
                    mMiniKeyboardCache.clear();
                } catch (Exception ve) {
                }
                break;
            case -2257:
                // With selection mode on, this selects from the cursor back to the start of the
                // text, for example 7 to 0 for a cursor at 7; otherwise the cursor jumps to 0.
                if (Toggle_selection) {
                    Toggle_selection = true;
                    String textBeforeCursor = getCurrentInputConnection()
                            .getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                    if (textBeforeCursor.length() > 0) {
                        getCurrentInputConnection().setSelection(textBeforeCursor.length(), 0);
                    }
                } else {
                    getCurrentInputConnection().setSelection(0, 0);
                }
                mMiniKeyboardCache.clear();
                break;
            case -2256:
                // Closes the editor page: panels are cleared, the letter page is rebuilt with
                // SelectQuery and editorisOpen and isPopupOpen are reset.
                Toggle_selection = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                optionMenus.setVisibility(View.GONE);
                optionMenus.removeAllViews();
                Text_options_pad.setVisibility(View.GONE);
                Text_options_pad.removeAllViews();
                keyboardly.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                SelectQuery();
                keyboardView.setKeyboard(keyboard);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fadein));
                editorisOpen = false;
                isPopupOpen = false;
                break;
            case -2255:
                try {
                    // Moves right only when the text before the cursor is shorter than the whole
                    // field, so at the end of "hello", where both lengths are 5, nothing is sent.
                    if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString()
                            .length() != ic.getExtractedText(
                            new ExtractedTextRequest(), 0).text.toString()
                            .length()) {
                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_DPAD_RIGHT));
                        mMiniKeyboardCache.clear();
                    }
                } catch (Exception ve) {
                }
                break;
            case -2254:
                // Selection mode: a key-down SHIFT_LEFT is left held in the editor, so later arrow
                // keys extend the selection until a second press clears the meta state.
                if (!Toggle_selection) {
                    Toggle_selection = true;
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_SHIFT_LEFT));
                    Toast.makeText(getApplicationContext(), "Shift on", 100).show();
                } else {
                    Toggle_selection = false;
                    mMiniKeyboardCache.clear();
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    Toast.makeText(getApplicationContext(), "Shift off", 100).show();
                }
                break;
            case -2253:
                try {
                    // Moves left only when some text is before the cursor; exceptions are
                    // swallowed.
                    if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString()
                            .length() > 0) {

                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_DPAD_LEFT));
                        mMiniKeyboardCache.clear();
                    }
                } catch (Exception ve) {
                }
                break;
            case -2252:
                Toggle_selection = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                // Selecting all and then committing an empty string replaces the whole field with
                // nothing.
                ic.performContextMenuAction(android.R.id.selectAll);
                ic.commitText("", 1);
                break;
            case -2251:
                // Moves up only when a newline is before the cursor, that is, when the cursor is
                // not on the first line.
                if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1)
                        .toString().contains("\n"))
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DPAD_UP));
                break;
            case -2250:
                // Selects the whole field, from 0 to the length of the extracted text.
                ic.setSelection(0,
                        ic.getExtractedText(new ExtractedTextRequest(), 1).text.length());
                break;
            case -1763:
                checkflg = true;
                AppCommonUtils.wordExist = true;

                // Shifted numeric page for modes 0, 2, 3 and 4; mode 1 keeps the current page,
                // which is set again unchanged.
                if (AppCommonUtils.flg_lang_change == 0) {
                    keyboard = new BasicKeyBoardView(this,
                            R.xml.numeric_shift_querty, keybpardHeight, 1);

                } else if (AppCommonUtils.flg_lang_change == 2) {
                    keyboard = new BasicKeyBoardView(this,
                            R.xml.layout3_numeric_shift_querty, keybpardHeight,
                            1);

                } else if (AppCommonUtils.flg_lang_change == 3) {
                    keyboard = new BasicKeyBoardView(this,
                            R.xml.right_numeric_shift_querty, keybpardHeight, 1);

                } else if (AppCommonUtils.flg_lang_change == 4) {
                    keyboard = new BasicKeyBoardView(this,
                            R.xml.left_numeric_shift_querty, keybpardHeight, 1);

                }
                keyboardView.setKeyboard(keyboard);
                commonkeyTask();
                keyboardView.invalidateAllKeys();
                caps = false;
                break;
            case -1762:
                AppCommonUtils.wordExist = true;
                checkflg = true;
                keyboard = new BasicKeyBoardView(this, R.xml.sym_querty,
                        keybpardHeight, 1);
                keyboardView.setKeyboard(keyboard);
                commonkeyTask();
                keyboardView.invalidateAllKeys();
                caps = false;
                break;
            case Keyboard.KEYCODE_DONE:
                AppCommonUtils.wordExist = true;
                if (mainMenu.getVisibility() == View.GONE) {
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                }
                // Masking with IME_FLAG_NO_ENTER_ACTION as well means a field with that flag never
                // matches an action case; for example IME_ACTION_SEARCH with the flag falls to
                // default and types Enter.
                int options = getCurrentInputEditorInfo().imeOptions;
                switch ((options & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION))) {
                    case EditorInfo.IME_ACTION_GO:
                        // With the search screen open, GO closes it and opens a browser view
                        // searching for the whole field text, URL-encoded; otherwise the editor's
                        // own GO action runs.
                        if (AppCommonUtils.isSearchOpen) {
                            if (WebSearchActivity.SearchAct != null) {
                                WebSearchActivity.SearchAct.finish();
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri
                                    .parse("http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q="
                                            + Uri.encode(getCurrentInputConnection()
                                            .getExtractedText(
                                                    new ExtractedTextRequest(),
                                                    0).text.toString())));
                            startActivity(intent);
                        } else {
                            ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                        }
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        break;
                    case EditorInfo.IME_ACTION_SEND:
                        ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                        break;
                    case EditorInfo.IME_ACTION_NEXT:
                        ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                        break;
                    case EditorInfo.IME_ACTION_DONE:
                        ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                        break;
                    default:
                        // Plain Enter: a key-down ENTER goes to the editor, and with auto-caps on
                        // and no lock the next letter gets a one-shot capital, as at the start of
                        // a line.
                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_ENTER));
                        if (!newcapital) {
                            if (AppCommonUtils.isCapsOn) {
                                capsonoffflg = false;
                                caps = true;
                                word = "";
                                SelectQuertyShiftOn();
                            }
                        }
                        break;
                }
                break;
            // These six codes only switch to symbol pages: -9789020 and -9789001 load sym_querty2,
            // -972550 and -97255 load sym_querty3, -99255 loads sym_querty and -97890 loads
            // sym_querty1.
            case -9789020:
                AppCommonUtils.wordExist = true;
                checkflg = true;
                keyboard = new BasicKeyBoardView(this, R.xml.sym_querty2,
                        keybpardHeight, 1);
                keyboardView.setKeyboard(keyboard);
                commonkeyTask();
                keyboardView.invalidateAllKeys();
                break;
            case -9789001:
                AppCommonUtils.wordExist = true;
                checkflg = true;
                keyboard = new BasicKeyBoardView(this, R.xml.sym_querty2,
                        keybpardHeight, 1);
                keyboardView.setKeyboard(keyboard);
                commonkeyTask();
                keyboardView.invalidateAllKeys();
                break;
            case -972550:
                AppCommonUtils.wordExist = true;
                checkflg = true;
                keyboard = new BasicKeyBoardView(this, R.xml.sym_querty3,
                        keybpardHeight, 1);
                keyboardView.setKeyboard(keyboard);
                commonkeyTask();
                keyboardView.invalidateAllKeys();
                break;
            case -99255:
                AppCommonUtils.wordExist = true;
                checkflg = true;
                keyboard = new BasicKeyBoardView(this, R.xml.sym_querty,
                        keybpardHeight, 1);
                keyboardView.setKeyboard(keyboard);
                commonkeyTask();
                keyboardView.invalidateAllKeys();
                break;
            case -97890:
                AppCommonUtils.wordExist = true;
                checkflg = true;
                keyboard = new BasicKeyBoardView(this, R.xml.sym_querty1,
                        keybpardHeight, 1);
                keyboardView.setKeyboard(keyboard);
                commonkeyTask();
                keyboardView.invalidateAllKeys();
                break;
            case -97255:
                AppCommonUtils.wordExist = true;
                checkflg = true;
                keyboard = new BasicKeyBoardView(this, R.xml.sym_querty3,
                        keybpardHeight, 1);
                keyboardView.setKeyboard(keyboard);
                commonkeyTask();
                keyboardView.invalidateAllKeys();
                break;
            case -5000:
                // Toggles the emoji grid. Any press closes the template list. When the grid is
                // open, the removal at the top of onKey has already taken it away and shown the
                // keyboard, so this branch only resets flags and, on the editor page, rebuilds the
                // letter page.
                tempPreviceDontShow = true;
                flTemplate.setVisibility(View.GONE);
                isTempleteVisible = false;
                templateAdded = false;
                if (emojiclick) {
                    if (Text_options_pad.getVisibility() == View.VISIBLE) {
                        Text_options_pad.removeAllViews();
                        Text_options_pad.setVisibility(View.GONE);
                    }
                    emojiclick = false;
                    setClick = false;
                    keyboardView.setAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.fadein));
                    if (editorisOpen) {
                        SelectQuery();
                        keyboardView.setKeyboard(keyboard);
                    }
                } else {
                    // Opening the grid hides every other panel, shows the tab header, builds the
                    // people grid and replaces the keyboard with it.
                    emojiclick = true;
                    setClick = true;
                    AppCommonUtils.wordExist = true;
                    if (mainMenu.getVisibility() == View.GONE) {
                        hindLayout.setVisibility(View.GONE);
                        mainMenu.setVisibility(View.VISIBLE);
                    }
                    if (keyboardly.getVisibility() == View.VISIBLE)
                        keyboardly.setVisibility(View.GONE);
                    if (optionMenus.getVisibility() == View.VISIBLE)
                        optionMenus.setVisibility(View.GONE);
                    if (Text_options_pad.getVisibility() == View.VISIBLE) {
                        Text_options_pad.removeAllViews();
                        Text_options_pad.setVisibility(View.GONE);
                    }
                    headertext.setVisibility(View.VISIBLE);
                    AppCommonUtils.tmp_flg = 0;
                    initEmojiAdapter();
                    keyboardView.setVisibility(View.GONE);
                    emojiContainer.setAnimation(AnimationUtils
                            .loadAnimation(getApplicationContext(), android.R.anim.fade_in));
                    emojiContainer.addView(emojigrid);
                }
                break;
            case Keyboard.KEYCODE_SHIFT:
                AppCommonUtils.wordExist = true;
                // With auto-caps on, shift is a one-shot toggle: turning it on leaves capsonoffflg
                // false, so the next letter schedules its release; turning it off marks no release
                // pending. It also ends any lock by clearing newcapital.
                if (AppCommonUtils.isCapsOn) {
                    newcapital = false;
                    caps = !caps;
                    if (caps) {
                        SelectQuertyShiftOn();
                        capsonoffflg = false;
                        keyboardView.invalidateAllKeys();
                    } else {
                        SelectQuertyShiftOff();
                        capsonoffflg = true;
                        keyboardView.invalidateAllKeys();
                    }
                } else {
                    // With auto-caps off, shift toggles the lock instead: on loads the lock page
                    // with newcapital set, off loads the plain page.
                    if (shiftonoffbtn) {
                        shiftonoffbtn = false;
                        SelectQuertyShiftOff();
                        caps = false;
                        capsonoffflg = true;
                        newcapital = false;
                        keyboardView.invalidateAllKeys();
                    } else {
                        shiftonoffbtn = true;
                        CapsOn();
                        caps = true;
                        capsonoffflg = true;
                        newcapital = true;

                    }


                }
                break;
            case Keyboard.KEYCODE_DELETE:
                AppCommonUtils.wordExist = true;
                if (mainMenu.getVisibility() == View.GONE) {
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                }
                // Works only on a non-empty field. A failure such as no char before the cursor
                // sets deleteFlg, so the next key redraws the keys first.
                try {
                    // Works only when the field has text. The first delete of a run saves the text
                    // before the cursor for onShake, the template filter loses its last char, and
                    // then one char or one surrogate pair is deleted.
                    String beforeCurText = ic.getExtractedText(
                            new ExtractedTextRequest(), 0).text.toString();
                    if (beforeCurText.length() >= 1) {
                        char currentChar = ic.getTextBeforeCursor(1, 0)
                                .charAt(0);
                        // shakeventflg keeps later deletes of the same run from overwriting the
                        // snapshot; the next typed char clears it.
                        if (!shakeventflg) {
                            wordscomesfromdelete = true;
                            shakeWord = getCurrentInputConnection()
                                    .getTextBeforeCursor(Integer.MAX_VALUE, 0)
                                    .toString();
                            shakeventflg = true;
                        }
                        if (templateAdapter != null
                                && flTemplate.getVisibility() == View.VISIBLE) {
                            // Keeps the template filter in step with the deleted char; for "hel"
                            // the filter becomes "he".
                            if (templateString.length() > 0) {
                                lvTemplate.setVisibility(View.VISIBLE);
                                templateLayout.setVisibility(View.GONE);
                                templateString = templateString.substring(0,
                                        templateString.length() - 1);
                                templateAdapter.getFilter().filter(
                                        templateString);

                            }
                        }
                        if (Character.isLetter(currentChar)) {
                            Log.d("main", "isLetter");
                            ic.deleteSurroundingText(1, 0);
                            // After deleting a letter in a field with no editor action, deleteText
                            // checks whether the field is now empty, unless shift is locked, a
                            // symbol page is shown or auto-caps is off.
                            int options1 = getCurrentInputEditorInfo().imeOptions;
                            switch ((options1 & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION))) {
                                case EditorInfo.IME_ACTION_GO:
                                case EditorInfo.IME_ACTION_SEARCH:
                                case EditorInfo.IME_ACTION_SEND:
                                case EditorInfo.IME_ACTION_NEXT:
                                case EditorInfo.IME_ACTION_DONE:
                                    break;
                                default:
                                    if (!newcapital) {
                                        if (!checkflg) {
                                            if (AppCommonUtils.isCapsOn) {
                                                // deleteText receives the whole field text read
                                                // after the delete; for "a" that is "", which turns
                                                // on a one-shot capital.
                                                deleteText(ic.getExtractedText(
                                                        new ExtractedTextRequest(), 0).text.toString(), currentChar);
                                            }
                                        }
                                    }
                                    break;
                            }
                        } else if (Character
                                .isHighSurrogate(ic
                                        .getTextBeforeCursor(2, 0).charAt(0))) {
                            // Two chars are read so that a high surrogate followed by its low half
                            // is deleted as one emoji.
                            Log.d("main", "isEmoji");
                            ic.deleteSurroundingText(2, 0);
                        } else {
                            ic.deleteSurroundingText(1, 0);
                        }
                    }
                } catch (Exception e) {
                    // The flag makes the next key event redraw the keys before it does anything
                    // else.
                    AppCommonUtils.deleteFlg = true;
                    Log.d("main", "Exception deleting no char "
                            + e);
                }
                break;

            default:
                // The first char typed after a template was saved starts a new, empty filter.
                if (templateAdded) {
                    templateString = "";
                    templateAdded = false;
                }
                // The cast keeps the low 16 bits of the code, so only codes up to 0xFFFF stay
                // unchanged.
                char inputWord = (char) primaryCode;
                // Typing ends the current run of deletes, so the next delete takes a fresh shake
                // snapshot.
                shakeventflg = false;
                // Under shift, letters are committed in title case, which is upper case except
                // for Georgian, whose letters stay as its keys show them. The same char is added
                // to the template filter when the template list is open.
                if (Character.isLetter(inputWord) && caps) {
                    // Title case equals upper case for most letters; for example 'a' commits "A".
                    char titleCaseChar = Character.toTitleCase(inputWord);
                    ic.commitText(String.valueOf(titleCaseChar), 1);
                    // Only a one-shot shift is released. capsonoffflg is set to true before the
                    // release is posted, so letters typed before it runs do not post a second one.
                    if (capsonoffflg == false) {
                        int delay;
                        // In mode 1 the release waits 800 ms unless shift is locked; elsewhere the
                        // delay is 0, which still defers the release until onKey has returned.
                        if (AppCommonUtils.flg_lang_change == 1 && !newcapital) {
                            delay = 800;
                        } else {
                            delay = noDelay;
                        }
                        capsonoffflg = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The replayed SHIFT finds caps true and flips it to false,
                                // loading the plain page; if auto-caps was turned off meanwhile,
                                // nothing is sent.
                                if (AppCommonUtils.isCapsOn) {
                                    onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1,
                                            -1, -1, -1, -1, -1, -1, -1, -1, -1,
                                            -1, -1});
                                }
                            }
                        }, delay);
                    }
                    Log.d("tag",
                            "SuggestionView : " + AppCommonUtils.SuggestionView);
                    Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);
                    if (templateAdapter != null
                            && flTemplate.getVisibility() == View.VISIBLE) {
                        templateString += titleCaseChar;
                        templateAdapter.getFilter().filter(templateString);
                    } else {
                        templateString = "";
                    }
                } else {
                    // Non-letters, and letters while caps is off, are committed as they are, with
                    // the cursor after them.
                    ic.commitText(String.valueOf(inputWord), 1);
                    if (templateAdapter != null
                            && flTemplate.getVisibility() == View.VISIBLE) {
                        templateString += inputWord;
                        templateAdapter.getFilter().filter(templateString);
                    } else {
                        templateString = "";
                    }
                    int options2 = getCurrentInputEditorInfo().imeOptions;
                    switch ((options2 & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION))) {
                        case EditorInfo.IME_ACTION_GO:
                        case EditorInfo.IME_ACTION_SEARCH:
                        case EditorInfo.IME_ACTION_SEND:
                        case EditorInfo.IME_ACTION_NEXT:
                        case EditorInfo.IME_ACTION_DONE:
                            break;
                        default:
                            // In a field with no editor action, a '.' (code 46) with auto-caps on
                            // turns on a one-shot capital for the next letter.
                            if (primaryCode == 46) {
                                if (AppCommonUtils.isCapsOn && tmpShowSuggestion) {
                                    caps = true;
                                    capsonoffflg = false;
                                    SelectQuertyShiftOn();
                                }
                            }
                            break;
                    }
                    Log.d("tag",
                            "SuggestionView : " + AppCommonUtils.SuggestionView);
                    Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);
                    // An ASCII lower-case letter (codes 97 to 122) marks that no shift release is
                    // pending.
                    if (primaryCode >= 97 && primaryCode <= 122) {
                        capsonoffflg = true;
                    }
                }
                break;
        }

    }

    /**
     * Loads the lock page for the current mode and language and gives its special keys the
     * shift-on icon. It sets caps to false, so callers set caps themselves afterwards. A mode
     * outside 0 to 4 keeps the current page.
     */
    public void CapsOn() {
        isCheckCapson = true;
        caps = false;
        if (AppCommonUtils.flg_lang_change == 0) {
            keyboard = new BasicKeyBoardView(this, capsOnquerty[AppCommonUtils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (AppCommonUtils.flg_lang_change == 1) {
            keyboard = new BasicKeyBoardView(this, capsOn3key[AppCommonUtils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (AppCommonUtils.flg_lang_change == 2) {
            keyboard = new BasicKeyBoardView(this, capsonlayout3[AppCommonUtils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (AppCommonUtils.flg_lang_change == 3) {
            keyboard = new BasicKeyBoardView(this, capsonlayout4[AppCommonUtils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (AppCommonUtils.flg_lang_change == 4) {
            keyboard = new BasicKeyBoardView(this, capsonlayout5[AppCommonUtils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        }
        for (Keyboard.Key key : keyboard.getKeys()) {

            int keyCode = key.codes[0];
            switch (keyCode) {
                case -978903:
                    key.icon = shiftOnDrawable;
                    break;
                case -2264:
                    key.icon = deleteDrawable;
                    break;
                case Keyboard.KEYCODE_SHIFT:
                    isCheckCapson = true;
                    key.icon = shiftOnDrawable;
                    break;
                case 32:
                    key.icon = spaceDrawable;
                    break;
                case Keyboard.KEYCODE_DELETE:
                    key.icon = deleteDrawable;
                    break;
                case Keyboard.KEYCODE_DONE:
                    key.icon = enterDrawable;
                    break;
            }
        }
        keyboardView.invalidateAllKeys();
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    @Override
    public void onPress(int primaryCode) {
        playKeyClick(primaryCode);
        if (AppCommonUtils.isVibrateOn) {
            vibrate();
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        // Dismisses the preview popup and redraws the view 22 ms after the key is released.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                keyboardView.dismissPreviewPopUp();
                keyboardView.invalidate();
            }
        }, 22);
    }

    /**
     * The built-in preview is always turned off; a custom preview is drawn through pressEvent only
     * when previews are on in AppCommonUtils and tempPreviceDontShow is true.
     */
    private void playKeyClick(int primaryCode) {
        if (AppCommonUtils.isPreviewEnabled && tempPreviceDontShow) {
            keyboardView.setPreviewEnabled(false);
            keyboardView.pressEvent(primaryCode);
        } else {
            keyboardView.setPreviewEnabled(false);
        }
        if (AppCommonUtils.isSoundOn) {
            // Delete, Done and space get their own system sounds and every other key the standard
            // one, all at AppCommonUtils.mFxVolume.
            int sound = AudioManager.FX_KEYPRESS_STANDARD;
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE:
                    sound = AudioManager.FX_KEYPRESS_DELETE;
                    break;
                case Keyboard.KEYCODE_DONE:
                    sound = AudioManager.FX_KEYPRESS_RETURN;
                    break;
                case 32:
                    sound = AudioManager.FX_KEYPRESS_SPACEBAR;
                    break;
                default:
                    break;
            }
            mAudioManager.playSoundEffect(sound, AppCommonUtils.mFxVolume);
        }
    }

    /**
     * Uses the view's KEYBOARD_TAP haptic feedback, ignoring the global haptic setting, while no
     * duration is set; otherwise it vibrates for mKeypressVibrationDuration ms.
     */
    public void vibrate() {

        if (mKeypressVibrationDuration < 0) {
            if (keyboardView != null) {
                keyboardView.performHapticFeedback(
                        HapticFeedbackConstants.KEYBOARD_TAP,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
        } else {
            if (mVibrator != null) {
                mVibrator.vibrate(mKeypressVibrationDuration);
            }
        }
    }

    @Override
    public void onText(CharSequence text) {
    }

    /**
     * Called after a letter is deleted with auto-caps on. When no text is left and shift is off,
     * the next letter gets a one-shot capital, as after a '.'. A shift still on (a multi-tap key
     * replacing its first capital) keeps its pending release.
     */
    private void deleteText(String afterCurText, char currentChar) {
        if (afterCurText.length() == 0 && !caps) {
            caps = true;
            capsonoffflg = false;
            SelectQuertyShiftOn();
        }
    }

    /**
     * Hides the layout-2 button for the language indices that addLayout limits to one layout, and
     * shows it again for the others.
     */
    public void setButtonVisibity(){
        if(AppCommonUtils.CurrentLang == 3 || AppCommonUtils.CurrentLang == 13 ||
                AppCommonUtils.CurrentLang == 17 || AppCommonUtils.CurrentLang == 21 ||
                AppCommonUtils.CurrentLang == 22 || AppCommonUtils.CurrentLang == 23 ||
                AppCommonUtils.CurrentLang == 27 || AppCommonUtils.CurrentLang == 32 ||
                AppCommonUtils.CurrentLang == 37 || AppCommonUtils.CurrentLang == 41 ||
                AppCommonUtils.CurrentLang == 42 || AppCommonUtils.CurrentLang == 43 ||
                AppCommonUtils.CurrentLang == 44 || AppCommonUtils.CurrentLang == 45){
            keyboardRootView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
        }else{
            if(keyboardRootView.findViewById(R.id.setKeyboardLay2Btn).getVisibility() == View.GONE){
                keyboardRootView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Switches the open template frame from the list to the add-template layout, only when the
     * adapter exists and the add layout is hidden.
     */
    public void templateAddFunction() {
        if (templateAdapter != null
                && flTemplate.getVisibility() == View.VISIBLE
                && templateLayout.getVisibility() == View.GONE) {
            templateLayout.setVisibility(View.VISIBLE);
            lvTemplate.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the typed prefix with the chosen template: it deletes as many chars before the
     * cursor as AppCommonUtils.tempTemplateItem holds and commits the word plus a space. For a
     * prefix "he" and word "hello", 2 chars are deleted and "hello " is committed.
     */
    public void onTemplateItemClick(String word) {
        tempPreviceDontShow = true;
        ims.getCurrentInputConnection().deleteSurroundingText(
                AppCommonUtils.tempTemplateItem.length(), 0);
        ims.getCurrentInputConnection().commitText(word + " ", 1);
        AppCommonUtils.tempTemplateItem = "";
        templateString = "";
        flTemplate.setVisibility(View.GONE);
        isTempleteVisible = false;
        templateAdded = false;
    }

    @Override
    public void onAccelerationChanged(float x, float y, float z) {

    }

    @Override
    public void onShake(float force) {
        if (!shakeWord.equals("")) {
            try {
                InputConnection ic = getCurrentInputConnection();
                CharSequence fieldText = ic.getExtractedText(
                        new ExtractedTextRequest(), 0).text;
                if (fieldText.toString().contains(" ")) {
                    CharSequence wordBeforeCursor = getCurrentInputConnection()
                            .getTextBeforeCursor(Integer.MAX_VALUE, 0);
                    // Asks to delete as many chars before the cursor as the whole field holds,
                    // which removes all text before the cursor.
                    ic.deleteSurroundingText(fieldText.toString().length(), 0);
                    String word = shakeWord;
                    // A snapshot taken by delete already holds all the text before the cursor, so
                    // it is committed alone; otherwise the text up to the last space is joined
                    // with shakeWord.
                    if (!wordscomesfromdelete) {
                        if (wordBeforeCursor.toString().contains(" ")) {
                            word = wordBeforeCursor.toString().substring(0,
                                    wordBeforeCursor.toString().lastIndexOf(" "));
                            word += " " + shakeWord;
                        } else {
                            word = shakeWord;
                        }
                    }
                    // For example, "good morning" deleted back to "good mor" and then shaken
                    // becomes "good morning" again.
                    ic.commitText(word, 1);
                    wordscomesfromdelete = false;
                    shakeWord = "";
                    shakeventflg=false;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the shared panels in keyboardRootView, so it must run after the theme layout is
     * inflated, and wires the close, layout, theme, language, voice, search and template buttons.
     * It also collects the emoji tab buttons and creates the vibrator and audio handles that
     * onPress uses.
     */
    private void initArrayList(View rootView) {
        flTemplate = keyboardRootView
                .findViewById(R.id.fl_template);
        templateLayout = keyboardRootView
                .findViewById(R.id.templateLayout);
        optionMenus = keyboardRootView
                .findViewById(R.id.customMenulay);
        Text_options_pad = keyboardRootView
                .findViewById(R.id.customText_option_pad);
        ImageView closeImeButton = keyboardRootView
                .findViewById(R.id.closeImeButton);
        closeImeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing hides the input method, ends the search screen and shake detection, and
                // drops the shake snapshot.
                requestHideSelf(0);
                templateAdded = false;
                keyboardView.closing();
                if (WebSearchActivity.SearchAct != null) {
                    WebSearchActivity.SearchAct.finish();
                }
                if (AccelerometerManager.isListening()) {
                    AccelerometerManager.stopListening();
                }
                shakeWord = "";
            }
        });

        Button setKeyboardLay1Btn = keyboardRootView
                .findViewById(R.id.setKeyboardLay1Btn);
        setKeyboardLay1Btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SetKeyBoardLayout1();
            }
        });
        Button setKeyboardLay2Btn = keyboardRootView
                .findViewById(R.id.setKeyboardLay2Btn);
        setKeyboardLay2Btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SetKeyBoardLayout2();
            }
        });

        ImageView btnTheme = keyboardRootView
                .findViewById(R.id.btnTheme);
        btnTheme.setOnClickListener(OnClickTheme);
        ImageView btn_theme = keyboardRootView
                .findViewById(R.id.btn_theme);
        btn_theme.setOnClickListener(OnClick_Theme);

        ImageView btn_language = keyboardRootView
                .findViewById(R.id.btn_language);
        btn_language.setOnClickListener(OnClickLanguage);

        ImageView btn_voice = keyboardRootView
                .findViewById(R.id.btn_voice);
        btn_voice.setOnClickListener(OnClickVoice);

        btnArray = new ArrayList<>();
        btnArray.add(rootView.findViewById(R.id.emojis_tab_1_people));
        btnArray.add(rootView.findViewById(R.id.emojis_tab_1_flower));
        btnArray.add(rootView.findViewById(R.id.emojis_tab_1_bell));
        btnArray.add(rootView.findViewById(R.id.emojis_tab_1_car));
        btnArray.add(rootView.findViewById(R.id.emojis_tab_1_symbol));

        mVibrator = VibratorCompatWrapper.getInstance(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mainMenu = keyboardRootView.findViewById(R.id.mainMenuLay);

        Button btn_Search = keyboardRootView.findViewById(R.id.btn_Search);
        btn_Search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tempPreviceDontShow = true;
                flTemplate.setVisibility(View.GONE);
                isTempleteVisible = false;
                isPopupOpen = false;
                // A second search screen is never started while one is open; otherwise it starts
                // in a new, cleared task.
                if (AppCommonUtils.isSearchOpen) {
                    return;
                }
                Intent intentSearch = new Intent(getApplicationContext(),
                        WebSearchActivity.class);
                intentSearch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentSearch.putExtra("fontflg", true);
                startActivity(intentSearch);
            }
        });

        Button addTemplate = keyboardRootView
                .findViewById(R.id.addTemplate);
        addTemplate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Drops one leading space before saving the template text.
                if (templateString.startsWith(" ")) {
                    templateString = templateString.substring(1,
                            templateString.length());
                }
                edit = prefs.edit();
                HashSet<String> templateset;
                templateset = new HashSet<>();
                AppCommonUtils.TemplatsArray.add(templateString);
                templateString = "";
                templateAdded = true;
                tempPreviceDontShow = true;
                templateLayout.setVisibility(View.GONE);
                flTemplate.setVisibility(View.GONE);
                isTempleteVisible = false;
                lvTemplate.setVisibility(View.VISIBLE);
                // The templates are saved as a HashSet, so duplicates collapse and the order is
                // not kept in the preference; the in-memory list keeps both.
                templateset.addAll(AppCommonUtils.TemplatsArray);
                edit.putStringSet("templates", templateset);
                edit.commit();
                templateAdapter = new TemplateAdapter(getApplicationContext(),
                        AppCommonUtils.TemplatsArray);
                lvTemplate.setAdapter(templateAdapter);
                lvTemplate.setTextFilterEnabled(true);
                // A space is committed after saving so the next typed word starts apart from the
                // saved one.
                getCurrentInputConnection().commitText(" ", 1);
                Toast.makeText(getApplicationContext(),
                        "Successfully Template Added", Toast.LENGTH_LONG).show();
            }
        });
        ImageView btn_template = keyboardRootView
                .findViewById(R.id.btn_template);
        btn_template.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears other panels and then toggles the template frame through
                // search_templates.
                tempTemplateList = new ArrayList<>();
                tempPreviceDontShow = true;
                setClick = false;
                isPopupOpen = false;
                templateAdded = false;
                emojiContainer.removeView(emojigrid);
                emojiContainer.removeView(view_addText);
                emojiContainer.removeView(listview);
                headertext.setVisibility(View.GONE);
                optionMenus.setVisibility(View.GONE);
                search_templates();
            }
        });
    }

    /**
     * Toggles the template list in place of the keyboard. Opening it makes a new adapter over
     * AppCommonUtils.TemplatsArray, so any earlier filter is dropped; closing it shows the current
     * keyboard again.
     */
    public void search_templates() {
        if (flTemplate.getVisibility() == View.GONE) {
            flTemplate.setVisibility(View.VISIBLE);
            isTempleteVisible = true;
            isTemplateOpen=true;
            keyboardView.setVisibility(View.GONE);
            keyboardly.setVisibility(View.GONE);
            lvTemplate = keyboardRootView
                    .findViewById(R.id.list_view);
            templateAdapter = new TemplateAdapter(getApplicationContext(),
                    AppCommonUtils.TemplatsArray);
            lvTemplate.setAdapter(templateAdapter);
            lvTemplate.setTextFilterEnabled(true);
        } else {
            flTemplate.setVisibility(View.GONE);
            keyboardView.setKeyboard(keyboard);
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Options button: when setClick is set, a popup or panel is open and a press closes it and
     * shows the keyboard, rebuilding the letter page if the editor page was active; otherwise it
     * opens the options popup.
     */
    View.OnClickListener OnClickTheme = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            flTemplate.setVisibility(View.GONE);
            templateAdded = false;
            emojiclick = false;
            AppCommonUtils.wordExist = true;
            if (Text_options_pad.getVisibility() == View.VISIBLE) {
                Text_options_pad.setVisibility(View.GONE);
            }
            Text_options_pad.removeAllViews();
            if (setClick) {
                if (editorisOpen) {
                    SelectQuery();
                    keyboardView.setKeyboard(keyboard);
                    keyboardView.setAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.fadein));
                }
                setClick = false;
                optionMenus.setVisibility(View.GONE);
                optionMenus.removeAllViews();
                keyboardly.setVisibility(View.GONE);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fadein));
                keyboardView.setVisibility(View.VISIBLE);
                emojiContainer.removeView(emojigrid);
                headertext.setVisibility(View.GONE);
            } else {
                addoptionLayout();
                setClick = true;
                isPopupOpen = true;
            }

        }
    };
    /**
     * Starts the theme screen in a new task and empties optionMenus.
     */
    View.OnClickListener OnClick_Theme = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            isPopupOpen = false;
            Intent intent = new Intent(getApplicationContext(),
                    ThemeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("flgbool", true);
            startActivity(intent);
            optionMenus.removeAllViews();
        }
    };
    /**
     * Toggles the language panel and empties optionMenus.
     */
    View.OnClickListener OnClickLanguage = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            isPopupOpen = false;
            setkeyboardLayoutData();
            optionMenus.removeAllViews();

        }
    };
    /**
     * Same toggle as the voice buttons in addoptionLayout: an open panel closes, otherwise the
     * voice panel is built.
     */
    View.OnClickListener OnClickVoice = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (emojiclick) {
                emojiclick = false;
                setClick = false;
                if (keyboardly.getVisibility() == View.VISIBLE)
                    keyboardly.setVisibility(View.GONE);
                emojiContainer.removeView(emojigrid);
                emojiContainer.removeView(view_addText);
                emojiContainer.removeView(listview);
                headertext.setVisibility(View.GONE);
                flTemplate.setVisibility(View.GONE);
                optionMenus.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                Text_options_pad.setVisibility(View.GONE);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fadein));
                if (editorisOpen) {
                    SelectQuery();
                    keyboardView.setKeyboard(keyboard);
                }
            } else {
                isPopupOpen = false;
                emojiclick = true;
                setClick = true;
                AppCommonUtils.wordExist = true;
                keyboardView.setVisibility(View.GONE);
                if (keyboardly.getVisibility() == View.VISIBLE) {
                    keyboardly.setVisibility(View.GONE);
                }
                emojiContainer.removeView(emojigrid);
                emojiContainer.removeView(view_addText);
                emojiContainer.removeView(listview);
                headertext.setVisibility(View.GONE);
                flTemplate.setVisibility(View.GONE);
                optionMenus.setVisibility(View.GONE);
                Text_options_pad.setVisibility(View.GONE);
                Text_options_pad.removeAllViews();
                addVoiceInput();
            }

        }
    };

    /**
     * True after key -2254 sends a held SHIFT_LEFT; keys -2259 and -2257 then extend the selection
     * instead of moving the cursor, and most other editor keys clear it together with the editor's
     * shift meta state.
     */
    boolean Toggle_selection = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first BACK event is offered to the keyboard view; returning true
                // consumes it.
                if (event.getRepeatCount() == 0) {
                    if (keyboardView != null) {
                        if (keyboardView.handleBack()) {
                            return true;
                        }
                    }
                }
                break;
            case KeyEvent.KEYCODE_DEL:
                // A hardware delete goes to onKey only while a dead-key accent is pending in
                // mComposing; otherwise the framework handles it.
                if (mComposing.length() > 0) {
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                // Returning false leaves hardware Enter to the app.
                return false;
            default:
                if (PROCESS_HARD_KEYS) {
                    // Alt+Space types the word "android"
                    if (keyCode == KeyEvent.KEYCODE_SPACE
                            && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                        InputConnection ic = getCurrentInputConnection();
                        if (ic != null) {
                            ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                            keyDownUp(KeyEvent.KEYCODE_A);
                            keyDownUp(KeyEvent.KEYCODE_N);
                            keyDownUp(KeyEvent.KEYCODE_D);
                            keyDownUp(KeyEvent.KEYCODE_R);
                            keyDownUp(KeyEvent.KEYCODE_O);
                            keyDownUp(KeyEvent.KEYCODE_I);
                            keyDownUp(KeyEvent.KEYCODE_D);
                            return true;
                        }
                    }
                    // Other hardware keys are translated into chars and sent through onKey, so
                    // they pick up the shift and template handling of soft keys.
                    if (tmpShowSuggestion) {
                        if (translateKeyDown(keyCode, event)) {
                            return true;
                        }
                    }
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean translateKeyDown(int keyCode, KeyEvent event) {
        // handleKeyDown records shift or alt presses, getUnicodeChar applies them, and
        // adjustMetaAfterKeypress then clears one-shot meta states so they affect only this key.
        mMetaState = MetaKeyKeyListener.handleKeyDown(mMetaState, keyCode,
                event);
        int c = event.getUnicodeChar(MetaKeyKeyListener
                .getMetaState(mMetaState));
        mMetaState = MetaKeyKeyListener.adjustMetaAfterKeypress(mMetaState);
        InputConnection ic = getCurrentInputConnection();
        // A key with no char, such as an arrow, returns false so onKeyDown passes it to the
        // framework.
        if (c == 0 || ic == null) {
            return false;
        }
        // A dead key sets the COMBINING_ACCENT bit. The mask keeps only the accent char, which
        // waits in mComposing for the next key.
        if ((c & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
            mComposing.append((char) c);
            return true;
        }
        // Combines the pending accent with this char; for an acute accent and 'e', getDeadChar
        // gives 'é' and the accent is removed. When no combination exists, the accent stays
        // pending and the char is sent alone.
        if (mComposing.length() > 0) {
            char accent = mComposing.charAt(mComposing.length() - 1);
            int composed = KeyEvent.getDeadChar(accent, c);
            if (composed != 0) {
                c = composed;
                mComposing.setLength(mComposing.length() - 1);
            }
        }
        onKey(c, null);
        return true;
    }

    /**
     * Sends a matching key-down and key-up for one key code.
     */
    private void keyDownUp(int keyEventCode) {
        getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
        getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Hardware BACK on key up closes the search screen through its onBackPressed while search
        // is open.
        if (WebSearchActivity.SearchAct != null) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (AppCommonUtils.isSearchOpen) {
                            WebSearchActivity.SearchAct.onBackPressed();
                        }
                    }
                    break;

            }
        }
        // Any hardware key up stops shake detection and drops the shake snapshot.
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening();
        }
        shakeWord = "";
        if (tmpShowSuggestion) {
            mMetaState = MetaKeyKeyListener.handleKeyUp(mMetaState, keyCode,
                    event);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Resets the hardware meta state only on a fresh start, not on a restart. It starts shake
     * detection and rebuilds the whole input view, so theme and layout changes made elsewhere show
     * up on the next start. langlist() then syncs shift with the text before the cursor, which
     * gives an empty field a capital first letter when auto-caps is on.
     */
    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        if (!restarting) {
            // A restart keeps the hardware meta state, so a shift held across a restart is not
            // lost.
            mMetaState = 0;
        }
        if (AccelerometerManager.isSupported(this)) {
            AccelerometerManager.startListening(this);
        }
        Log.d("main", "start inpitview");
        // With isPopup set, the current view is kept and not rebuilt.
        if (isPopup) {
            return;
        }
        Log.d("tag2", "PopupView");
        // Theme, layout and language changes made elsewhere take effect here because the whole
        // view is rebuilt for each input.
        setInputView(onCreateInputView());
        langlist(keyboardRootView);
        isPopup = false;
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();

    }

    @Override
    public boolean onEvaluateInputViewShown() {
        if (keyboardRootView != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Bitmap myImg = BitmapFactory.decodeFile(getFilesDir()
                        .getAbsolutePath() + "/keyboard_image.png");
                if (myImg != null)
                    backgroundLayout.setBackgroundDrawable(new BitmapDrawable(myImg));
            } else {
                Bitmap myImg = BitmapFactory.decodeFile(getFilesDir()
                        .getAbsolutePath() + "/keyboard_image_land.png");
                if (myImg != null)
                    backgroundLayout.setBackgroundDrawable(new BitmapDrawable(myImg));
            }
        }
        return super.onEvaluateInputViewShown();
    }

    /**
     * Portrait uses the saved height, or a third of the screen height when it is -1, for example
     * 1920 / 3 = 640 px. Landscape uses its own saved height, or half the screen, for example 1080
     * / 2 = 540 px, which is also stored in AppCommonUtils.checkheight.
     */
    private void initilizeHeight() {
        Display display = ((WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (AppCommonUtils.DynamicKeyboardHeight == -1) {
                keybpardHeight = metrics.heightPixels / 3;
            } else {
                keybpardHeight = AppCommonUtils.DynamicKeyboardHeight;
            }
        } else {
            if (AppCommonUtils.DynamicKeyboardHeightLandScape == -1) {
                keybpardHeight = metrics.heightPixels / 2;
                AppCommonUtils.checkheight = keybpardHeight;
            } else {
                keybpardHeight = AppCommonUtils.DynamicKeyboardHeightLandScape;
            }

        }

        tmpHieght = AppCommonUtils.DpToPx(getApplicationContext(), 40);
        tmpShowSuggestion = true;
    }

    ListView listview;
    /**
     * Attaches the shared language adapter and syncs shift with the text. A lock keeps caps on. An
     * uppercase letter before the cursor with auto-caps on sends SHIFT. An empty field, where
     * charAt throws, turns on a one-shot shift when auto-caps is on.
     */
    private void langlist(View rootView) {
        checkflg = false;
        SelectedLanglist = rootView
                .findViewById(R.id.keyboardlang);

        if (AppCommonUtils.mainAdapter != null) {
            SelectedLanglist
                    .setAdapter(AppCommonUtils.mainAdapter);
        }
        try {
            // A lock keeps caps on and skips the text check.
            if (newcapital) {
                caps = true;
                capsonoffflg = true;
                return;
            } else {
                char current_letter = getCurrentInputConnection()
                        .getTextBeforeCursor(1, 0).charAt(0);
                if (Character.isLetter(current_letter)) {
                    if (Character.isUpperCase(current_letter)) {
                        if (AppCommonUtils.isCapsOn) {
                            capsonoffflg = false;
                            caps = false;
                            onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1,
                                    -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (!newcapital && AppCommonUtils.isCapsOn) {
                caps = true;
                capsonoffflg = false;
                SelectQuertyShiftOn();
            }
        }
    }

    /**
     * Loads the plain page for the current mode and language. The loop gives shift keys the
     * shift-on icon, but commonkeyTask runs afterwards and sets them back to the off icon, so the
     * page ends with shift shown off.
     */
    private void SelectQuertyShiftOff() {
        isCheckCapson = false;

        if (AppCommonUtils.flg_lang_change == 0) {
            keyboard = new BasicKeyBoardView(this,
                    defaultquerty[AppCommonUtils.CurrentLang],
                    keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (AppCommonUtils.flg_lang_change == 1) {
            keyboard = new BasicKeyBoardView(
                    this,
                    default3keyquerty[AppCommonUtils.CurrentLang],
                    keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (AppCommonUtils.flg_lang_change == 2) {
            keyboard = new BasicKeyBoardView(this,
                    layout3simple[AppCommonUtils.CurrentLang],
                    keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (AppCommonUtils.flg_lang_change == 3) {
            keyboard = new BasicKeyBoardView(this,
                    layout4simple[AppCommonUtils.CurrentLang],
                    keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (AppCommonUtils.flg_lang_change == 4) {
            keyboard = new BasicKeyBoardView(this,
                    layout5simple[AppCommonUtils.CurrentLang],
                    keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        }

        for (Keyboard.Key key : keyboard.getKeys()) {
            int keyCode = key.codes[0];
            switch (keyCode) {
                case -978903:
                    key.icon = shiftOnDrawable;
                    break;
                case -2264:
                    key.icon = deleteDrawable;
                    break;
                case Keyboard.KEYCODE_SHIFT:
                    isCheckCapson = false;
                    key.icon = shiftOnDrawable;
                    break;
                case 32:
                    key.icon = spaceDrawable;
                    break;
                case Keyboard.KEYCODE_DELETE:
                    key.icon = deleteDrawable;
                    break;
                case Keyboard.KEYCODE_DONE:
                    key.icon = enterDrawable;
                    break;
            }
        }

        commonkeyTask();
        keyboardView.invalidateAllKeys();

    }

    /**
     * Gives the special keys of the current keyboard their off-state icons.
     */
    public void commonkeyTask() {
        // Setting icons does not redraw the keys; callers invalidate the keyboard view afterwards.
        for (Keyboard.Key key : keyboard.getKeys()) {
            int keyCode = key.codes[0];
            switch (keyCode) {
                case -978903:
                    key.icon = shiftOffDrawable;
                    break;
                case -2264:
                    key.icon = deleteDrawable;
                    break;
                case Keyboard.KEYCODE_SHIFT:
                    key.icon = shiftOffDrawable;
                    break;
                case 32:
                    key.icon = spaceDrawable;
                    break;
                case Keyboard.KEYCODE_DELETE:
                    key.icon = deleteDrawable;
                    break;
                case Keyboard.KEYCODE_DONE:
                    key.icon = enterDrawable;
                    break;
            }
        }

    }

    /**
     * Loads the one-shot shift page for the current mode and language and gives shift the shift-on
     * icon. It leaves caps and capsonoffflg to its callers, which set caps true and capsonoffflg
     * false so the next letter releases shift.
     */
    private void SelectQuertyShiftOn() {
        isCheckCapson = false;
        if (AppCommonUtils.flg_lang_change == 0) {
            keyboard = new BasicKeyBoardView(this,
                    capsquerty[AppCommonUtils.CurrentLang],
                    keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (AppCommonUtils.flg_lang_change == 1) {
            keyboard = new BasicKeyBoardView(this, caps3key[AppCommonUtils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (AppCommonUtils.flg_lang_change == 2) {
            keyboard = new BasicKeyBoardView(this, capslayout3[AppCommonUtils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (AppCommonUtils.flg_lang_change == 3) {
            keyboard = new BasicKeyBoardView(this, capslayout4[AppCommonUtils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (AppCommonUtils.flg_lang_change == 4) {
            keyboard = new BasicKeyBoardView(this, capslayout5[AppCommonUtils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        }

        for (Keyboard.Key key : keyboard.getKeys()) {
            int keyCode = key.codes[0];
            switch (keyCode) {
                case -978903:
                    key.icon = shiftOnDrawable;
                    break;
                case -2264:
                    key.icon = deleteDrawable;
                    break;
                case Keyboard.KEYCODE_SHIFT:
                    isCheckCapson = false;
                    key.icon = shiftOnDrawable;
                    break;
                case 32:
                    key.icon = spaceDrawable;
                    break;
                case Keyboard.KEYCODE_DELETE:
                    key.icon = deleteDrawable;
                    break;
                case Keyboard.KEYCODE_DONE:
                    key.icon = enterDrawable;
                    break;
            }
        }

        keyboardView.invalidateAllKeys();
    }

    @Override
    public void onReadyForSpeech(Bundle params) {

    }

    @Override
    public void onBeginningOfSpeech() {
        // Switches the bar from spinning to a level meter with a range of 0 to 10 while speech is
        // heard.
        progressBar.setIndeterminate(false);
        progressBar.setMax(10);
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // The RMS level in dB is cut to an int and ProgressBar clamps it to 0..10, so 6.7 shows 6
        // and a negative level shows 0.
        progressBar.setProgress((int) rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    @Override
    public void onEndOfSpeech() {
        progressBar.setIndeterminate(true);
        // Unchecking runs the toggle listener's else branch, which stops listening and shows
        // "Please Wait" until results arrive.
        toggleButton.setChecked(false);
    }

    @Override
    public void onError(int errorCode) {
        // Unchecking first runs the listener's stop branch, and the error message then replaces
        // its "Please Wait" text.
        toggleButton.setChecked(false);
        returnedText.setText(getErrorText(errorCode));
        toggleButton.setBackgroundResource(R.drawable.speakpressxml);
    }

    /**
     * Maps a SpeechRecognizer error code to a message by its index in errorMessages. Unknown codes give
     * index 9. errorMessages must have been filled by adderrmsg().
     */
    public String getErrorText(int errorCode) {
        String errorMessage = "";
        switch (errorCode) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                errorMessage = errorMessages.get(4);
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                errorMessage = errorMessages.get(3);
                break;
            case SpeechRecognizer.ERROR_AUDIO:
                errorMessage = errorMessages.get(0);
                break;
            case SpeechRecognizer.ERROR_SERVER:
                errorMessage = errorMessages.get(7);
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                errorMessage = errorMessages.get(1);
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                errorMessage = errorMessages.get(8);
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                errorMessage = errorMessages.get(5);
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                errorMessage = errorMessages.get(6);
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                errorMessage = errorMessages.get(2);
                break;
            default:
                errorMessage = errorMessages.get(9);
                break;
        }
        return errorMessage;
    }

    @Override
    public void onResults(Bundle results) {
        // Takes the first of up to 3 matches; an empty list commits an empty string.
        Iterator<String> matches = results
                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).iterator();
        String spoken = matches.hasNext() ? matches.next() : "";
        returnedText.setText("Tap Mic & Speak");
        toggleButton.setBackgroundResource(R.drawable.speakpressxml);
        getCurrentInputConnection().commitText(spoken, 1);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }

}
