package com.pelvotro.iphonekeyobard_iosemojis;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int buttonanimation = 2130771992;
        public static int cycle = 2130771993;
        public static int fadein = 2130771998;
        public static int fadeout = 2130771999;
        public static int move_it = 2130772013;

        private anim() {
        }
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903042;
        public static int com_google_android_gms_fonts_certs_dev = 2130903043;
        public static int com_google_android_gms_fonts_certs_prod = 2130903044;
        public static int preloaded_fonts = 2130903045;

        private array() {
        }
    }

    public static final class attr {
        public static int dividerWidth = 2130969080;

        private attr() {
        }
    }

    public static final class color {
        public static int app_color = 2131099685;
        public static int colorAccent = 2131099730;
        public static int colorBlack = 2131099731;
        public static int colorPrimary = 2131099732;
        public static int colorPrimaryDark = 2131099733;
        public static int colorWhite = 2131099734;

        private color() {
        }
    }

    public static final class dimen {
        public static int ar_horizantal1 = 2131165969;
        public static int bul_horizantal1 = 2131165972;
        public static int bul_horizantal3key = 2131165973;
        public static int key123_text_size = 2131166050;
        public static int key_height = 2131166051;
        public static int key_text_size = 2131166052;
        public static int keyabc_text_size = 2131166053;
        public static int keyboard_height = 2131166054;
        public static int keysym_text_size = 2131166055;
        public static int land_keyboard_height = 2131166056;
        public static int m_horizantal = 2131166445;
        public static int m_horizantal1 = 2131166446;
        public static int m_vertical = 2131166447;
        public static int set_height = 2131166698;
        public static int set_height2 = 2131166699;
        public static int text_top_margin = 2131166701;
        public static int thai_key_height = 2131166702;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int applytheme = 2131230978;
        public static int back_presedtheme4 = 2131230981;
        public static int back_unpresedtheme4 = 2131230982;
        public static int background_video = 2131230983;
        public static int banner_text = 2131230984;
        public static int bell_presed4 = 2131230985;
        public static int bell_unpresed4 = 2131230986;
        public static int car_presed4 = 2131230997;
        public static int car_unpresed4 = 2131230998;
        public static int custom_key = 2131231019;
        public static int custom_key4 = 2131231020;
        public static int custombutton = 2131231021;
        public static int customshape = 2131231022;
        public static int divider = 2131231028;
        public static int dot_key_0 = 2131231029;
        public static int dot_key_1 = 2131231030;
        public static int dot_key_2 = 2131231031;
        public static int dot_key_3 = 2131231032;
        public static int dot_key_4 = 2131231033;
        public static int dot_key_5 = 2131231034;
        public static int dot_key_6 = 2131231035;
        public static int dot_key_7 = 2131231036;
        public static int dot_key_8 = 2131231037;
        public static int dot_key_9 = 2131231038;
        public static int edittext_background = 2131231039;
        public static int emoji_presedtheme4 = 2131231040;
        public static int emoji_unpresedtheme4 = 2131231041;
        public static int enable_btn = 2131231042;
        public static int flower_presed4 = 2131231043;
        public static int flower_unpresed4 = 2131231044;
        public static int font_btn = 2131231045;
        public static int ic_emoji_delete_light4 = 2131231057;
        public static int ic_launcher_background = 2131231059;
        public static int ic_launcher_foreground = 2131231060;
        public static int icon200 = 2131231073;
        public static int icon_iphone = 2131231074;
        public static int img_back = 2131231075;
        public static int img_cancel = 2131231076;
        public static int img_copy = 2131231077;
        public static int img_emoji_kb1 = 2131231078;
        public static int img_emoji_kb4 = 2131231079;
        public static int img_enablekeyboard = 2131231080;
        public static int img_hint = 2131231081;
        public static int img_keyboard_kb1 = 2131231082;
        public static int img_keyboard_kb4 = 2131231083;
        public static int img_launguage_kb1 = 2131231084;
        public static int img_launguage_kb4 = 2131231085;
        public static int img_menu_kb1 = 2131231086;
        public static int img_menu_kb4 = 2131231087;
        public static int img_note_kb_1 = 2131231088;
        public static int img_note_kb_4 = 2131231089;
        public static int img_ratepopup = 2131231090;
        public static int img_setting = 2131231091;
        public static int img_share = 2131231092;
        public static int img_sharepopup = 2131231093;
        public static int img_switchkeyboard = 2131231094;
        public static int img_theme_kb1 = 2131231095;
        public static int img_theme_kb4 = 2131231096;
        public static int img_topheaderbg = 2131231097;
        public static int img_voice_kb1 = 2131231098;
        public static int img_voice_kb4 = 2131231099;
        public static int img_voiceabc = 2131231100;
        public static int img_voicedelete = 2131231101;
        public static int img_whatsapp = 2131231102;
        public static int key_bg_xml4 = 2131231104;
        public static int key_bg_xml5 = 2131231105;
        public static int key_bg_xml6 = 2131231106;
        public static int key_bg_xml7 = 2131231107;
        public static int key_bg_xml8 = 2131231108;
        public static int key_bg_xml9 = 2131231109;
        public static int key_unpresed0 = 2131231110;
        public static int key_unpresed1 = 2131231111;
        public static int key_unpresed2 = 2131231112;
        public static int key_unpresed3 = 2131231113;
        public static int key_unpresed4 = 2131231114;
        public static int key_unpresed5 = 2131231115;
        public static int key_unpresed6 = 2131231116;
        public static int key_unpresed7 = 2131231117;
        public static int key_unpresed8 = 2131231118;
        public static int key_unpresed9 = 2131231119;
        public static int keyboard_bgfirst = 2131231120;
        public static int keyboard_presed26 = 2131231121;
        public static int keyboard_presed9 = 2131231122;
        public static int keyboard_unpresed26 = 2131231123;
        public static int keyboard_unpresed9 = 2131231124;
        public static int lang_unpresed = 2131231125;
        public static int langpressxml = 2131231126;
        public static int languages_btn = 2131231127;
        public static int lay1 = 2131231128;
        public static int lay2 = 2131231129;
        public static int lay3 = 2131231130;
        public static int lay4 = 2131231131;
        public static int lay5 = 2131231132;
        public static int main_bg = 2131231144;
        public static int ninethemepressxml = 2131231199;
        public static int patti_bg_selected = 2131231217;
        public static int patti_bg_unselected = 2131231218;
        public static int popup_bg = 2131231220;
        public static int preview_bg = 2131231221;
        public static int privacy_btn = 2131231223;
        public static int rateus = 2131231224;
        public static int rateus_btn = 2131231225;
        public static int selectedthemeimage = 2131231227;
        public static int settindpressxml = 2131231228;
        public static int settings_unpresed = 2131231229;
        public static int share_btn = 2131231230;
        public static int side_key_0 = 2131231233;
        public static int side_key_1 = 2131231234;
        public static int side_key_2 = 2131231235;
        public static int side_key_3 = 2131231236;
        public static int side_key_4 = 2131231237;
        public static int side_key_5 = 2131231238;
        public static int side_key_6 = 2131231239;
        public static int side_key_7 = 2131231240;
        public static int side_key_8 = 2131231241;
        public static int side_key_9 = 2131231242;
        public static int side_key_delete_0 = 2131231243;
        public static int side_key_delete_1 = 2131231244;
        public static int side_key_delete_2 = 2131231245;
        public static int side_key_delete_3 = 2131231246;
        public static int side_key_delete_4 = 2131231247;
        public static int side_key_delete_5 = 2131231248;
        public static int side_key_delete_6 = 2131231249;
        public static int side_key_delete_7 = 2131231250;
        public static int side_key_delete_8 = 2131231251;
        public static int side_key_delete_9 = 2131231252;
        public static int side_key_enter_0 = 2131231253;
        public static int side_key_enter_1 = 2131231254;
        public static int side_key_enter_2 = 2131231255;
        public static int side_key_enter_3 = 2131231256;
        public static int side_key_enter_4 = 2131231257;
        public static int side_key_enter_5 = 2131231258;
        public static int side_key_enter_6 = 2131231259;
        public static int side_key_enter_7 = 2131231260;
        public static int side_key_enter_8 = 2131231261;
        public static int side_key_enter_9 = 2131231262;
        public static int side_key_shiftallon_0 = 2131231263;
        public static int side_key_shiftallon_1 = 2131231264;
        public static int side_key_shiftallon_2 = 2131231265;
        public static int side_key_shiftallon_3 = 2131231266;
        public static int side_key_shiftallon_4 = 2131231267;
        public static int side_key_shiftallon_5 = 2131231268;
        public static int side_key_shiftallon_6 = 2131231269;
        public static int side_key_shiftallon_7 = 2131231270;
        public static int side_key_shiftallon_8 = 2131231271;
        public static int side_key_shiftallon_9 = 2131231272;
        public static int side_key_shiftoff_0 = 2131231273;
        public static int side_key_shiftoff_1 = 2131231274;
        public static int side_key_shiftoff_2 = 2131231275;
        public static int side_key_shiftoff_3 = 2131231276;
        public static int side_key_shiftoff_4 = 2131231277;
        public static int side_key_shiftoff_5 = 2131231278;
        public static int side_key_shiftoff_6 = 2131231279;
        public static int side_key_shiftoff_7 = 2131231280;
        public static int side_key_shiftoff_8 = 2131231281;
        public static int side_key_shiftoff_9 = 2131231282;
        public static int side_key_shifton_0 = 2131231283;
        public static int side_key_shifton_1 = 2131231284;
        public static int side_key_shifton_2 = 2131231285;
        public static int side_key_shifton_3 = 2131231286;
        public static int side_key_shifton_4 = 2131231287;
        public static int side_key_shifton_5 = 2131231288;
        public static int side_key_shifton_6 = 2131231289;
        public static int side_key_shifton_7 = 2131231290;
        public static int side_key_shifton_8 = 2131231291;
        public static int side_key_shifton_9 = 2131231292;
        public static int sign_presed4 = 2131231293;
        public static int sign_unpresed4 = 2131231294;
        public static int speak_presed = 2131231295;
        public static int speak_unpresed = 2131231296;
        public static int speakpressxml = 2131231297;
        public static int splace_key_0 = 2131231298;
        public static int splace_key_1 = 2131231299;
        public static int splace_key_2 = 2131231300;
        public static int splace_key_3 = 2131231301;
        public static int splace_key_4 = 2131231302;
        public static int splace_key_5 = 2131231303;
        public static int splace_key_6 = 2131231304;
        public static int splace_key_7 = 2131231305;
        public static int splace_key_8 = 2131231306;
        public static int splace_key_9 = 2131231307;
        public static int splashbgg = 2131231308;
        public static int splashtxt = 2131231309;
        public static int startbtn = 2131231310;
        public static int swich_btn = 2131231311;
        public static int switch_btn = 2131231312;
        public static int theme_unpresed = 2131231314;
        public static int themebtnxmlpress = 2131231315;
        public static int themes_btn = 2131231316;
        public static int twentysixpressxml = 2131231319;
        public static int voice_unpresed = 2131231321;
        public static int voicepressxml = 2131231322;
        public static int white_border = 2131231323;
        public static int white_border1 = 2131231324;

        private drawable() {
        }
    }

    public static final class font {
        public static int aclonica = 2131296256;
        public static int adamina = 2131296257;
        public static int alice = 2131296258;
        public static int audiowide = 2131296259;
        public static int blueberry_days = 2131296260;
        public static int caricature = 2131296261;
        public static int drift_wood_font = 2131296262;
        public static int emblema_one = 2131296263;
        public static int fluo_gums = 2131296264;
        public static int muli_semibold = 2131296265;
        public static int quiet_meows = 2131296266;
        public static int roboto_medium = 2131296267;

        private font() {
        }
    }

    public static final class id {
        public static int addTemplate = 2131361881;
        public static int adlayout = 2131361884;
        public static int adviews = 2131361885;
        public static int alert = 2131361929;
        public static int apply = 2131361959;
        public static int banner1 = 2131361969;
        public static int btnBack = 2131361994;
        public static int btnDoneForActivitySearch = 2131361995;
        public static int btnEdit = 2131361996;
        public static int btnEnableKeyboardForStartActivity = 2131361997;
        public static int btnFonts = 2131361998;
        public static int btnGoForActivitySearch = 2131361999;
        public static int btnItemForCustomGrid = 2131362000;
        public static int btnLanguage = 2131362001;
        public static int btnLayout = 2131362002;
        public static int btnSetInputForStartActivity = 2131362003;
        public static int btnSetting = 2131362004;
        public static int btnTheme = 2131362005;
        public static int btn_Search = 2131362006;
        public static int btn_back = 2131362007;
        public static int btn_copy_dialog = 2131362008;
        public static int btn_emoji = 2131362009;
        public static int btn_fancytext = 2131362010;
        public static int btn_language = 2131362011;
        public static int btn_rateus = 2131362012;
        public static int btn_setting = 2131362013;
        public static int btn_share_dialog = 2131362014;
        public static int btn_shareapp = 2131362015;
        public static int btn_template = 2131362016;
        public static int btn_theme = 2131362017;
        public static int btn_voice = 2131362018;
        public static int btn_voiceabc = 2131362019;
        public static int btn_voicedelete = 2131362020;
        public static int btn_whatsapp = 2131362021;
        public static int btnvoice = 2131362022;
        public static int cbAutoCapitalizationForSetting = 2131362035;
        public static int cbPopupKeyPressForSetting = 2131362036;
        public static int cbSelLangForLanInflater = 2131362037;
        public static int cbSoundKeyPressForSetting = 2131362038;
        public static int cbSuggetionKeyPressForSetting = 2131362039;
        public static int cbVibrateKeyPressForSetting = 2131362040;
        public static int clear = 2131362054;
        public static int closeImeButton = 2131362059;
        public static int contents = 2131362068;
        public static int contents1 = 2131362069;
        public static int customMenulay = 2131362078;
        public static int customText_option_pad = 2131362080;
        public static int edtTextForActivitySearch = 2131362122;
        public static int edtkeyboardtest = 2131362123;
        public static int edtlayout = 2131362124;
        public static int edttest = 2131362125;
        public static int emojis_tab_1_bell = 2131362129;
        public static int emojis_tab_1_car = 2131362130;
        public static int emojis_tab_1_delete = 2131362131;
        public static int emojis_tab_1_flower = 2131362132;
        public static int emojis_tab_1_people = 2131362133;
        public static int emojis_tab_1_symbol = 2131362134;
        public static int fancytext = 2131362152;
        public static int fl_template = 2131362166;
        public static int img = 2131362207;
        public static int ivItemForEmoji = 2131362218;
        public static int iv_close = 2131362219;
        public static int keyboard = 2131362222;
        public static int keyboardlang = 2131362223;
        public static int keyboardly = 2131362224;
        public static int languages = 2131362226;
        public static int layouttitle = 2131362228;
        public static int listView = 2131362237;
        public static int list_view = 2131362239;
        public static int llItem = 2131362240;
        public static int ll_tab_one = 2131362241;
        public static int ll_tab_two = 2131362242;
        public static int lvLangForActivityLang = 2131362246;
        public static int lvThemeForActivityTheme = 2131362247;
        public static int main = 2131362249;
        public static int mainMenuLay = 2131362250;
        public static int myTextView_Bold = 2131362317;
        public static int myTextView_Bold_TAB = 2131362318;
        public static int no = 2131362334;
        public static int privacy = 2131362380;
        public static int progressBar1 = 2131362381;
        public static int rateus = 2131362386;
        public static int rlBgForEmoji = 2131362403;
        public static int rl_headertext = 2131362404;
        public static int rl_top = 2131362405;
        public static int setKeyboardLay1Btn = 2131362433;
        public static int setKeyboardLay2Btn = 2131362434;
        public static int share = 2131362435;
        public static int speacktext = 2131362456;
        public static int splashtxt = 2131362459;
        public static int startbtn = 2131362474;
        public static int temp1 = 2131362498;
        public static int templateLayout = 2131362499;
        public static int text = 2131362500;
        public static int textView = 2131362507;
        public static int textView1 = 2131362508;
        public static int themes = 2131362519;
        public static int toggleButton1 = 2131362525;
        public static int tool_bar = 2131362526;
        public static int toolbar = 2131362527;
        public static int tvAutoCapitalizationForSetting = 2131362543;
        public static int tvLangForKeypadLangItem = 2131362544;
        public static int tvNameForLangItem = 2131362545;
        public static int tvPopupKeyPressForSetting = 2131362546;
        public static int tvSoundKeyPressForSetting = 2131362547;
        public static int tvSuggetionKeyPressForSetting = 2131362548;
        public static int tvVibrateKeyPressForSetting = 2131362549;
        public static int txt = 2131362550;
        public static int txt_no = 2131362551;
        public static int txt_yes = 2131362552;
        public static int txtload = 2131362553;
        public static int view_line_first = 2131362563;
        public static int view_line_second = 2131362564;
        public static int yes = 2131362586;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_apply_theme = 2131558428;
        public static int activity_dashboard = 2131558429;
        public static int activity_exit = 2131558430;
        public static int activity_fancytext = 2131558431;
        public static int activity_language = 2131558432;
        public static int activity_main = 2131558433;
        public static int activity_privacy = 2131558434;
        public static int activity_search = 2131558435;
        public static int activity_theme = 2131558436;
        public static int cutom_grid_item = 2131558455;
        public static int dialog_applytheme = 2131558471;
        public static int emoji_listitem = 2131558473;
        public static int fancytxtshare_dialog = 2131558474;
        public static int keyboardswitchactivity = 2131558477;
        public static int keyboardtheme0 = 2131558478;
        public static int keyboardtheme1 = 2131558479;
        public static int keyboardtheme2 = 2131558480;
        public static int keyboardtheme3 = 2131558481;
        public static int keyboardtheme4 = 2131558482;
        public static int keyboardtheme5 = 2131558483;
        public static int keyboardtheme6 = 2131558484;
        public static int keyboardtheme7 = 2131558485;
        public static int keyboardtheme8 = 2131558486;
        public static int keyboardtheme9 = 2131558487;
        public static int keypad_lang_item = 2131558488;
        public static int keypad_setting = 2131558489;
        public static int lang_inflater = 2131558490;
        public static int popuppreview0 = 2131558567;
        public static int popuppreview1 = 2131558568;
        public static int popuppreview2 = 2131558569;
        public static int popuppreview3 = 2131558570;
        public static int popuppreview4 = 2131558571;
        public static int popuppreview5 = 2131558572;
        public static int popuppreview6 = 2131558573;
        public static int popuppreview7 = 2131558574;
        public static int popuppreview8 = 2131558575;
        public static int popuppreview9 = 2131558576;
        public static int poup = 2131558577;
        public static int splashscreenactivity = 2131558582;
        public static int startt = 2131558583;
        public static int template_listitem = 2131558585;
        public static int text_view_raw = 2131558586;
        public static int voice_typing_layout = 2131558587;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int car_connect_animation = 2131886083;

        private raw() {
        }
    }

    public static final class string {
        public static int admob_app_id = 2131951645;
        public static int admob_banner_id = 2131951646;
        public static int admob_interstitial_id = 2131951647;
        public static int app_name = 2131951703;
        public static int auto_capital = 2131951716;
        public static int firebase_database_url = 2131951767;
        public static int gcm_defaultSenderId = 2131951780;
        public static int google_api_key = 2131951781;
        public static int google_app_id = 2131951782;
        public static int google_crash_reporting_api_key = 2131951783;
        public static int google_storage_bucket = 2131951784;
        public static int hint_search = 2131951787;
        public static int medium_tex = 2131951833;
        public static int popup_keypress = 2131951903;
        public static int privacy_txt = 2131951904;
        public static int project_id = 2131951905;
        public static int sound_keypress = 2131951920;
        public static int sugg_keypress = 2131951923;
        public static int vibrate_keypress = 2131951926;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017196;
        public static int AppTheme_NoActionBar = 2132017197;
        public static int Base_Theme_PelvoTroIOSEmojis = 2132017276;
        public static int CheckBoxDrawable = 2132017478;
        public static int Theme_PelvoTroIOSEmojis = 2132017811;
        public static int Widget_KeyboardView4 = 2132018089;
        public static int Widget_KeyboardView5 = 2132018090;
        public static int Widget_KeyboardView6 = 2132018091;
        public static int Widget_KeyboardView7 = 2132018092;
        public static int Widget_KeyboardView8 = 2132018093;
        public static int Widget_KeyboardView9 = 2132018094;

        private style() {
        }
    }

    public static final class styleable {
        public static int HorizontalListView_android_divider = 1;
        public static int HorizontalListView_android_fadingEdgeLength = 0;
        public static int HorizontalListView_android_requiresFadingEdge = 2;
        public static int HorizontalListView_dividerWidth = 3;
        // Framework attribute ids for fadingEdgeLength, divider and requiresFadingEdge, then the app's dividerWidth
        public static int[] HorizontalListView = {16842976, 16843049, 16843685, 2130969080};

        private styleable() {
        }
    }

    public static final class xml {
        public static int arabic_default_querty3key7 = 2132148224;
        public static int arabic_default_querty7 = 2132148225;
        public static int backup_rules = 2132148226;
        public static int bulgarian_default_querty3key4 = 2132148227;
        public static int bulgarian_default_querty4 = 2132148228;
        public static int caps_arabic_default_querty3key7 = 2132148229;
        public static int caps_arabic_default_querty7 = 2132148230;
        public static int caps_bulgarian_default_querty3key4 = 2132148231;
        public static int caps_bulgarian_default_querty4 = 2132148232;
        public static int caps_catalan_default_querty12 = 2132148233;
        public static int caps_catalan_default_querty3key12 = 2132148234;
        public static int caps_chai1_default_querty36 = 2132148235;
        public static int caps_chai1_default_querty3key36 = 2132148236;
        public static int caps_chai2_default_querty38 = 2132148237;
        public static int caps_chai2_default_querty3key38 = 2132148238;
        public static int caps_chai3_default_querty3key44 = 2132148239;
        public static int caps_chai3_default_querty44 = 2132148240;
        public static int caps_croatian_default_querty17 = 2132148241;
        public static int caps_croatian_default_querty3key17 = 2132148242;
        public static int caps_czech_default_querty3key41 = 2132148243;
        public static int caps_czech_default_querty41 = 2132148244;
        public static int caps_danish_default_querty13 = 2132148245;
        public static int caps_danish_default_querty3key13 = 2132148246;
        public static int caps_dutch1_default_querty3key43 = 2132148247;
        public static int caps_dutch1_default_querty43 = 2132148248;
        public static int caps_dutch_default_querty23 = 2132148249;
        public static int caps_dutch_default_querty3key23 = 2132148250;
        public static int caps_eng_default_querty0 = 2132148251;
        public static int caps_eng_default_querty1 = 2132148252;
        public static int caps_eng_default_querty2 = 2132148253;
        public static int caps_eng_default_querty3key0 = 2132148254;
        public static int caps_eng_default_querty3key1 = 2132148255;
        public static int caps_eng_default_querty3key2 = 2132148256;
        public static int caps_finnish_default_querty29 = 2132148257;
        public static int caps_finnish_default_querty3key29 = 2132148258;
        public static int caps_french_default_querty16 = 2132148259;
        public static int caps_french_default_querty3key16 = 2132148260;
        public static int caps_georgian_default_querty10 = 2132148261;
        public static int caps_german_default_querty14 = 2132148262;
        public static int caps_german_default_querty3key14 = 2132148263;
        public static int caps_greek_default_querty3 = 2132148264;
        public static int caps_greek_default_querty3key3 = 2132148265;
        public static int caps_hebrew_default_querty3key9 = 2132148266;
        public static int caps_hebrew_default_querty9 = 2132148267;
        public static int caps_hindi_default_querty3key8 = 2132148268;
        public static int caps_hindi_default_querty8 = 2132148269;
        public static int caps_hun_default_querty21 = 2132148270;
        public static int caps_hun_default_querty3key21 = 2132148271;
        public static int caps_indonesian_default_querty18 = 2132148272;
        public static int caps_indonesian_default_querty3key18 = 2132148273;
        public static int caps_italian_default_querty19 = 2132148274;
        public static int caps_italian_default_querty3key19 = 2132148275;
        public static int caps_japanese_default_querty39 = 2132148276;
        public static int caps_japanese_default_querty3key39 = 2132148277;
        public static int caps_korean1_default_querty3key45 = 2132148278;
        public static int caps_korean1_default_querty45 = 2132148279;
        public static int caps_korean_default_querty11 = 2132148280;
        public static int caps_korean_default_querty3key11 = 2132148281;
        public static int caps_lithu_default_querty20 = 2132148282;
        public static int caps_lithu_default_querty3key20 = 2132148283;
        public static int caps_malay_default_querty22 = 2132148284;
        public static int caps_malay_default_querty3key22 = 2132148285;
        public static int caps_norwe_default_querty24 = 2132148286;
        public static int caps_norwe_default_querty3key24 = 2132148287;
        public static int caps_persian_default_querty34 = 2132148288;
        public static int caps_persian_default_querty3key34 = 2132148289;
        public static int caps_polish_default_querty25 = 2132148290;
        public static int caps_polish_default_querty3key25 = 2132148291;
        public static int caps_portug_default_querty26 = 2132148292;
        public static int caps_portug_default_querty3key26 = 2132148293;
        public static int caps_roman_default_querty27 = 2132148294;
        public static int caps_roman_default_querty3key27 = 2132148295;
        public static int caps_russian_default_querty3key5 = 2132148296;
        public static int caps_russian_default_querty5 = 2132148297;
        public static int caps_serbian_default_querty33 = 2132148298;
        public static int caps_serbian_default_querty3key33 = 2132148299;
        public static int caps_slovak_default_querty28 = 2132148300;
        public static int caps_slovak_default_querty3key28 = 2132148301;
        public static int caps_spanish_default_querty15 = 2132148302;
        public static int caps_spanish_default_querty3key15 = 2132148303;
        public static int caps_swedish_default_querty30 = 2132148304;
        public static int caps_swedish_default_querty3key30 = 2132148305;
        public static int caps_tagalog_default_querty31 = 2132148306;
        public static int caps_tagalog_default_querty3key31 = 2132148307;
        public static int caps_thai_default_querty35 = 2132148308;
        public static int caps_thai_default_querty3key35 = 2132148309;
        public static int caps_turkish_default_querty37 = 2132148310;
        public static int caps_turkish_default_querty3key37 = 2132148311;
        public static int caps_turkishfkey_default_querty3key42 = 2132148312;
        public static int caps_turkishfkey_default_querty42 = 2132148313;
        public static int caps_ukrai_default_querty32 = 2132148314;
        public static int caps_ukrai_default_querty3key32 = 2132148315;
        public static int caps_urdu_default_querty3key6 = 2132148316;
        public static int caps_urdu_default_querty6 = 2132148317;
        public static int caps_viet_default_querty3key40 = 2132148318;
        public static int caps_viet_default_querty40 = 2132148319;
        public static int capson_arabic_default_querty3key7 = 2132148320;
        public static int capson_arabic_default_querty7 = 2132148321;
        public static int capson_bulgarian_default_querty3key4 = 2132148322;
        public static int capson_bulgarian_default_querty4 = 2132148323;
        public static int capson_catalan_default_querty12 = 2132148324;
        public static int capson_catalan_default_querty3key12 = 2132148325;
        public static int capson_chai1_default_querty36 = 2132148326;
        public static int capson_chai1_default_querty3key36 = 2132148327;
        public static int capson_chai2_default_querty38 = 2132148328;
        public static int capson_chai2_default_querty3key38 = 2132148329;
        public static int capson_chai3_default_querty3key44 = 2132148330;
        public static int capson_chai3_default_querty44 = 2132148331;
        public static int capson_croatian_default_querty17 = 2132148332;
        public static int capson_croatian_default_querty3key17 = 2132148333;
        public static int capson_czech_default_querty3key41 = 2132148334;
        public static int capson_czech_default_querty41 = 2132148335;
        public static int capson_danish_default_querty13 = 2132148336;
        public static int capson_danish_default_querty3key13 = 2132148337;
        public static int capson_dutch1_default_querty3key43 = 2132148338;
        public static int capson_dutch1_default_querty43 = 2132148339;
        public static int capson_dutch_default_querty23 = 2132148340;
        public static int capson_dutch_default_querty3key23 = 2132148341;
        public static int capson_eng_default_querty0 = 2132148342;
        public static int capson_eng_default_querty1 = 2132148343;
        public static int capson_eng_default_querty2 = 2132148344;
        public static int capson_eng_default_querty3key0 = 2132148345;
        public static int capson_eng_default_querty3key1 = 2132148346;
        public static int capson_eng_default_querty3key2 = 2132148347;
        public static int capson_finnish_default_querty29 = 2132148348;
        public static int capson_finnish_default_querty3key29 = 2132148349;
        public static int capson_french_default_querty16 = 2132148350;
        public static int capson_french_default_querty3key16 = 2132148351;
        public static int capson_georgian_default_querty10 = 2132148352;
        public static int capson_german_default_querty14 = 2132148353;
        public static int capson_german_default_querty3key14 = 2132148354;
        public static int capson_greek_default_querty3 = 2132148355;
        public static int capson_greek_default_querty3key3 = 2132148356;
        public static int capson_hebrew_default_querty3key9 = 2132148357;
        public static int capson_hebrew_default_querty9 = 2132148358;
        public static int capson_hindi_default_querty3key8 = 2132148359;
        public static int capson_hindi_default_querty8 = 2132148360;
        public static int capson_hun_default_querty21 = 2132148361;
        public static int capson_hun_default_querty3key21 = 2132148362;
        public static int capson_indonesian_default_querty18 = 2132148363;
        public static int capson_indonesian_default_querty3key18 = 2132148364;
        public static int capson_italian_default_querty19 = 2132148365;
        public static int capson_italian_default_querty3key19 = 2132148366;
        public static int capson_japanese_default_querty39 = 2132148367;
        public static int capson_japanese_default_querty3key39 = 2132148368;
        public static int capson_korean1_default_querty3key45 = 2132148369;
        public static int capson_korean1_default_querty45 = 2132148370;
        public static int capson_korean_default_querty11 = 2132148371;
        public static int capson_korean_default_querty3key11 = 2132148372;
        public static int capson_lithu_default_querty20 = 2132148373;
        public static int capson_lithu_default_querty3key20 = 2132148374;
        public static int capson_malay_default_querty22 = 2132148375;
        public static int capson_malay_default_querty3key22 = 2132148376;
        public static int capson_norwe_default_querty24 = 2132148377;
        public static int capson_norwe_default_querty3key24 = 2132148378;
        public static int capson_persian_default_querty34 = 2132148379;
        public static int capson_persian_default_querty3key34 = 2132148380;
        public static int capson_polish_default_querty25 = 2132148381;
        public static int capson_polish_default_querty3key25 = 2132148382;
        public static int capson_portug_default_querty26 = 2132148383;
        public static int capson_portug_default_querty3key26 = 2132148384;
        public static int capson_roman_default_querty27 = 2132148385;
        public static int capson_roman_default_querty3key27 = 2132148386;
        public static int capson_russian_default_querty3key5 = 2132148387;
        public static int capson_russian_default_querty5 = 2132148388;
        public static int capson_serbian_default_querty33 = 2132148389;
        public static int capson_serbian_default_querty3key33 = 2132148390;
        public static int capson_slovak_default_querty28 = 2132148391;
        public static int capson_slovak_default_querty3key28 = 2132148392;
        public static int capson_spanish_default_querty15 = 2132148393;
        public static int capson_spanish_default_querty3key15 = 2132148394;
        public static int capson_swedish_default_querty30 = 2132148395;
        public static int capson_swedish_default_querty3key30 = 2132148396;
        public static int capson_tagalog_default_querty31 = 2132148397;
        public static int capson_tagalog_default_querty3key31 = 2132148398;
        public static int capson_thai_default_querty35 = 2132148399;
        public static int capson_thai_default_querty3key35 = 2132148400;
        public static int capson_turkish_default_querty37 = 2132148401;
        public static int capson_turkish_default_querty3key37 = 2132148402;
        public static int capson_turkishfkey_default_querty3key42 = 2132148403;
        public static int capson_turkishfkey_default_querty42 = 2132148404;
        public static int capson_ukrai_default_querty32 = 2132148405;
        public static int capson_ukrai_default_querty3key32 = 2132148406;
        public static int capson_urdu_default_querty3key6 = 2132148407;
        public static int capson_urdu_default_querty6 = 2132148408;
        public static int capson_viet_default_querty3key40 = 2132148409;
        public static int capson_viet_default_querty40 = 2132148410;
        public static int catalan_default_querty12 = 2132148411;
        public static int catalan_default_querty3key12 = 2132148412;
        public static int chai1_default_querty36 = 2132148413;
        public static int chai1_default_querty3key36 = 2132148414;
        public static int chai2_default_querty38 = 2132148415;
        public static int chai2_default_querty3key38 = 2132148416;
        public static int chai3_default_querty3key44 = 2132148417;
        public static int chai3_default_querty44 = 2132148418;
        public static int croatian_default_querty17 = 2132148419;
        public static int croatian_default_querty3key17 = 2132148420;
        public static int czech_default_querty3key41 = 2132148421;
        public static int czech_default_querty41 = 2132148422;
        public static int danish_default_querty13 = 2132148423;
        public static int danish_default_querty3key13 = 2132148424;
        public static int data_extraction_rules = 2132148425;
        public static int dutch1_default_querty3key43 = 2132148426;
        public static int dutch1_default_querty43 = 2132148427;
        public static int dutch_default_querty23 = 2132148428;
        public static int dutch_default_querty3key23 = 2132148429;
        public static int editor = 2132148430;
        public static int eng_default_querty0 = 2132148431;
        public static int eng_default_querty1 = 2132148432;
        public static int eng_default_querty2 = 2132148433;
        public static int eng_default_querty3key0 = 2132148434;
        public static int eng_default_querty3key1 = 2132148435;
        public static int eng_default_querty3key2 = 2132148436;
        public static int finnish_default_querty29 = 2132148437;
        public static int finnish_default_querty3key29 = 2132148438;
        public static int french_default_querty16 = 2132148439;
        public static int french_default_querty3key16 = 2132148440;
        public static int georgian_default_querty10 = 2132148441;
        public static int german_default_querty14 = 2132148442;
        public static int german_default_querty3key14 = 2132148443;
        public static int greek_default_querty3 = 2132148444;
        public static int greek_default_querty3key3 = 2132148445;
        public static int hebrew_default_querty3key9 = 2132148446;
        public static int hebrew_default_querty9 = 2132148447;
        public static int hindi_default_querty3key8 = 2132148448;
        public static int hindi_default_querty8 = 2132148449;
        public static int hun_default_querty21 = 2132148450;
        public static int hun_default_querty3key21 = 2132148451;
        public static int indonesian_default_querty18 = 2132148453;
        public static int indonesian_default_querty3key18 = 2132148454;
        public static int italian_default_querty19 = 2132148455;
        public static int italian_default_querty3key19 = 2132148456;
        public static int japanese_default_querty39 = 2132148457;
        public static int japanese_default_querty3key39 = 2132148458;
        public static int korean1_default_querty3key45 = 2132148459;
        public static int korean1_default_querty45 = 2132148460;
        public static int korean_default_querty11 = 2132148461;
        public static int korean_default_querty3key11 = 2132148462;
        public static int layout3_numeric_querty = 2132148463;
        public static int layout3_numeric_shift_querty = 2132148464;
        public static int left_numeric_querty = 2132148465;
        public static int left_numeric_shift_querty = 2132148466;
        public static int lithu_default_querty20 = 2132148467;
        public static int lithu_default_querty3key20 = 2132148468;
        public static int malay_default_querty22 = 2132148469;
        public static int malay_default_querty3key22 = 2132148470;
        public static int myime = 2132148471;
        public static int nav_states = 2132148472;
        public static int norwe_default_querty24 = 2132148473;
        public static int norwe_default_querty3key24 = 2132148474;
        public static int num_querty = 2132148475;
        public static int numeric_querty = 2132148476;
        public static int numeric_shift_querty = 2132148477;
        public static int persian_default_querty34 = 2132148478;
        public static int persian_default_querty3key34 = 2132148479;
        public static int polish_default_querty25 = 2132148480;
        public static int polish_default_querty3key25 = 2132148481;
        public static int portug_default_querty26 = 2132148482;
        public static int portug_default_querty3key26 = 2132148483;
        public static int provider_paths = 2132148484;
        public static int right_numeric_querty = 2132148485;
        public static int right_numeric_shift_querty = 2132148486;
        public static int roman_default_querty27 = 2132148487;
        public static int roman_default_querty3key27 = 2132148488;
        public static int russian_default_querty3key5 = 2132148489;
        public static int russian_default_querty5 = 2132148490;
        public static int serbian_default_querty33 = 2132148491;
        public static int serbian_default_querty3key33 = 2132148492;
        public static int slovak_default_querty28 = 2132148493;
        public static int slovak_default_querty3key28 = 2132148494;
        public static int spanish_default_querty15 = 2132148495;
        public static int spanish_default_querty3key15 = 2132148496;
        public static int swedish_default_querty30 = 2132148497;
        public static int swedish_default_querty3key30 = 2132148498;
        public static int sym_querty = 2132148499;
        public static int sym_querty1 = 2132148500;
        public static int sym_querty2 = 2132148501;
        public static int sym_querty3 = 2132148502;
        public static int tagalog_default_querty31 = 2132148503;
        public static int tagalog_default_querty3key31 = 2132148504;
        public static int thai_default_querty35 = 2132148505;
        public static int thai_default_querty3key35 = 2132148506;
        public static int turkish_default_querty37 = 2132148507;
        public static int turkish_default_querty3key37 = 2132148508;
        public static int turkishfkey_default_querty3key42 = 2132148509;
        public static int turkishfkey_default_querty42 = 2132148510;
        public static int ukrai_default_querty32 = 2132148511;
        public static int ukrai_default_querty3key32 = 2132148512;
        public static int urdu_default_querty3key6 = 2132148513;
        public static int urdu_default_querty6 = 2132148514;
        public static int viet_default_querty3key40 = 2132148515;
        public static int viet_default_querty40 = 2132148516;

        private xml() {
        }
    }
}
