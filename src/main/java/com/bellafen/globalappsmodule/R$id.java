/*
 * Holds integer identifiers, one public static int field per name, in a single final class with no
 * methods and no logic. Callers read a field by name and compare or pass the value; nothing here
 * computes, validates or links one value to another. Because the fields are static but not final,
 * every read happens at run time against this one class, and a write to any field changes what
 * every later reader sees. The fields are therefore shared state that is only safe to use if no
 * code ever assigns them.
 */
package com.bellafen.globalappsmodule;

/**
 * The class is top level and its simple name contains a dollar sign, so source code refers to it
 * as R$id rather than as a nested class. A nested class id inside a class R in this package would
 * have the same binary name, so the two cannot exist side by side. Java supplies the default
 * public constructor because none is declared, but instances carry no state; all use goes through
 * the static fields.
 */
public final class R$id {

    /**
     * These four fields and the next seven sit ahead of the sorted run that starts at ALT, yet
     * their values still fit that order. SHOW_ALL is 2131361867, between SHIFT at 2131361866 and
     * SYM at 2131361879. So the order of declarations here says nothing about order by value.
     * Because none of the fields is final, none is a constant expression, and Java forbids using
     * any of them as a case label in a switch; callers must compare with if and else chains
     * instead.
     */
    public static int NO_DEBUG = 2131361851;
    public static int SHOW_ALL = 2131361867;
    public static int SHOW_PATH = 2131361868;
    public static int SHOW_PROGRESS = 2131361869;
    /**
     * The four direction names with underscores are separate from the camel-case forms declared
     * further down. left_to_right is 2131363205 and leftToRight is 2131363196, nine apart. Code
     * that takes one spelling for the other will match a different identifier and find nothing, or
     * find the wrong thing, without any error.
     */
    public static int bottom_to_top = 2131362180;
    public static int top_to_bottom = 2131364629;
    public static int left_to_right = 2131363205;
    public static int right_to_left = 2131364108;
    /**
     * help (2131362984) and help_fragment_recyclerview (2131362988) are unrelated values. A shared
     * prefix in a name never means a shared or derived value anywhere in this class, so each use
     * has to name the exact field it needs.
     */
    public static int help = 2131362984;
    /**
     * pathRelative is not related by value to path, parentRelative or deltaRelative, which appear
     * later in the sorted run. All four are distinct, and choosing among them means choosing the
     * field, not adjusting a number.
     */
    public static int pathRelative = 2131363717;
    /**
     * container is a bare name and the class has one namespace. Every place that refers to
     * container gets 2131362426, whatever layout or screen it comes from. If more than one object
     * in the same tree carries this identifier, a lookup by it can only return one of them, so a
     * bare name has to be unique within whatever a lookup searches.
     */
    public static int container = 2131362426;
    /**
     * The sorted run begins here with the uppercase names, because uppercase letters come before
     * lowercase ones in character order. ALT (2131361793) through TOP_START (2131361887) are
     * followed by accelerate (2131361902), and the values keep rising with the names. This holds
     * across the entries that can be checked here, but callers should still never infer one
     * field's value from a neighbour.
     */
    public static int ALT = 2131361793;
    public static int BOTTOM_END = 2131361798;
    public static int BOTTOM_START = 2131361799;
    public static int CTRL = 2131361808;
    public static int FUNCTION = 2131361821;
    public static int META = 2131361844;
    public static int SHIFT = 2131361866;
    public static int SYM = 2131361879;
    public static int TOP_END = 2131361886;
    public static int TOP_START = 2131361887;
    public static int accelerate = 2131361902;
    /**
     * The thirty-two numbered custom-action fields are ordered by their names as text, not as
     * numbers. _0 is 2131361904, _1 is 2131361905, then _10 is 2131361906, and _2 comes only after
     * _19, at 2131361916. A loop that adds n to the value of _0 gets _10 when n is 2 instead of
     * _2, so any mapping from an index to one of these needs an explicit table of fields.
     */
    public static int accessibility_action_clickable_span = 2131361903;
    public static int accessibility_custom_action_0 = 2131361904;
    public static int accessibility_custom_action_1 = 2131361905;
    public static int accessibility_custom_action_10 = 2131361906;
    public static int accessibility_custom_action_11 = 2131361907;
    public static int accessibility_custom_action_12 = 2131361908;
    public static int accessibility_custom_action_13 = 2131361909;
    public static int accessibility_custom_action_14 = 2131361910;
    public static int accessibility_custom_action_15 = 2131361911;
    public static int accessibility_custom_action_16 = 2131361912;
    public static int accessibility_custom_action_17 = 2131361913;
    public static int accessibility_custom_action_18 = 2131361914;
    public static int accessibility_custom_action_19 = 2131361915;
    public static int accessibility_custom_action_2 = 2131361916;
    public static int accessibility_custom_action_20 = 2131361917;
    public static int accessibility_custom_action_21 = 2131361918;
    public static int accessibility_custom_action_22 = 2131361919;
    public static int accessibility_custom_action_23 = 2131361920;
    public static int accessibility_custom_action_24 = 2131361921;
    public static int accessibility_custom_action_25 = 2131361922;
    public static int accessibility_custom_action_26 = 2131361923;
    public static int accessibility_custom_action_27 = 2131361924;
    public static int accessibility_custom_action_28 = 2131361925;
    public static int accessibility_custom_action_29 = 2131361926;
    public static int accessibility_custom_action_3 = 2131361927;
    public static int accessibility_custom_action_30 = 2131361928;
    public static int accessibility_custom_action_31 = 2131361929;
    public static int accessibility_custom_action_4 = 2131361930;
    public static int accessibility_custom_action_5 = 2131361931;
    public static int accessibility_custom_action_6 = 2131361932;
    public static int accessibility_custom_action_7 = 2131361933;
    public static int accessibility_custom_action_8 = 2131361934;
    public static int accessibility_custom_action_9 = 2131361935;
    /**
     * action0, actionDown, actionDownUp and actionUp are four independent values, 2131361937 to
     * 2131361940. actionDownUp is not built from the other two, so code that checks for it has to
     * test it directly rather than combining the down and up fields.
     */
    public static int action0 = 2131361937;
    public static int actionDown = 2131361938;
    public static int actionDownUp = 2131361939;
    public static int actionUp = 2131361940;
    public static int action_bar = 2131361941;
    public static int action_bar_activity_content = 2131361942;
    public static int action_bar_container = 2131361943;
    public static int action_bar_root = 2131361944;
    public static int action_bar_spinner = 2131361945;
    public static int action_bar_subtitle = 2131361946;
    public static int action_bar_title = 2131361947;
    public static int action_container = 2131361948;
    /**
     * Values in this class are not contiguous. action_context_bar is 2131361949 but action_divider
     * is 2131361951, and no field here holds 2131361950. Iterating a numeric range between two
     * fields can therefore produce integers that match no name in this class.
     */
    public static int action_context_bar = 2131361949;
    public static int action_divider = 2131361951;
    public static int action_image = 2131361952;
    public static int action_menu_divider = 2131361953;
    public static int action_menu_presenter = 2131361954;
    public static int action_mode_bar = 2131361955;
    public static int action_mode_bar_stub = 2131361956;
    public static int action_mode_close_button = 2131361957;
    public static int action_text = 2131361963;
    public static int actions = 2131361965;
    public static int activity_chooser_view_content = 2131361966;
    public static int add = 2131361988;
    public static int adjust_height = 2131362000;
    public static int adjust_width = 2131362002;
    public static int advance = 2131362005;
    public static int alertTitle = 2131362011;
    public static int aligned = 2131362012;
    public static int allStates = 2131362014;
    public static int always = 2131362015;
    public static int amount_text_view = 2131362018;
    public static int animateToEnd = 2131362021;
    public static int animateToStart = 2131362022;
    public static int antiClockwise = 2131362025;
    public static int anticipate = 2131362026;
    public static int app_bar_layout = 2131362028;
    public static int arc = 2131362048;
    /**
     * arrow_btn, arrow_btn1 and arrow_btn2 are three separate fields with values 2131362049,
     * 2131362050 and 2131362051. arrow_btn is not a zeroth entry and no arrow_btn0 exists, so
     * indexing by suffix fails for the first of the three.
     */
    public static int arrow_btn = 2131362049;
    public static int arrow_btn1 = 2131362050;
    public static int arrow_btn2 = 2131362051;
    public static int asConfigured = 2131362058;
    public static int async = 2131362061;
    public static int auto = 2131362065;
    public static int autoComplete = 2131362066;
    public static int autoCompleteToEnd = 2131362067;
    public static int autoCompleteToStart = 2131362068;
    public static int autoHide = 2131362069;
    public static int autoLimit = 2131362070;
    public static int availableSpace = 2131362077;
    public static int avatar = 2131362078;
    public static int baseline = 2131362106;
    public static int beginning = 2131362132;
    public static int bestChoice = 2131362135;
    public static int bg_color_layout = 2131362136;
    public static int blocking = 2131362143;
    public static int body_layout = 2131362145;
    public static int bottom = 2131362148;
    public static int bottom_btn_layout = 2131362153;
    public static int bounce = 2131362184;
    /**
     * The three layout fields for the monthly, permantly and yearly suffixes happen to be
     * consecutive, 2131362214 to 2131362216. The loading_text fields with the same suffixes are
     * not: 2131363250, 2131363251 and then 2131363253. Picking a plan's identifier by adding an
     * offset to the monthly value would work for one group and break for the other, so selection
     * has to name each field.
     */
    public static int btn_content_layout_monthly = 2131362214;
    public static int btn_content_layout_permantly = 2131362215;
    public static int btn_content_layout_yearly = 2131362216;
    public static int buttonPanel = 2131362244;
    public static int buy_button_card = 2131362251;
    public static int callMeasure = 2131362261;
    public static int cancel_action = 2131362273;
    public static int cancel_button = 2131362275;
    public static int carryVelocity = 2131362294;
    public static int center = 2131362296;
    public static int centerCrop = 2131362299;
    public static int centerInside = 2131362300;
    /**
     * chain (2131362310) and chain2 (2131362311) are distinct values. chain2 is not a variant
     * computed from chain, and code that treats them alike must test both.
     */
    public static int chain = 2131362310;
    public static int chain2 = 2131362311;
    public static int checkbox = 2131362326;
    public static int checked = 2131362328;
    public static int chronometer = 2131362333;
    public static int circle_center = 2131362335;
    public static int circular = 2131362336;
    public static int clear_text = 2131362342;
    public static int click_to_buy_text_view = 2131362343;
    public static int click_to_upgrade_text = 2131362344;
    public static int clockwise = 2131362347;
    public static int close_btn = 2131362350;
    public static int closest = 2131362363;
    /**
     * collapseActionView, like the other camel-case names here, lives in the same namespace as the
     * underscore names. No separate class holds the two styles apart, so only the exact spelling
     * tells two fields apart.
     */
    public static int collapseActionView = 2131362375;
    public static int comment_txt = 2131362395;
    public static int compress = 2131362408;
    public static int confirm_button = 2131362418;
    public static int constraint = 2131362422;
    public static int content = 2131362429;
    public static int contentPanel = 2131362431;
    public static int content_layout = 2131362437;
    public static int contiguous = 2131362447;
    public static int continuousVelocity = 2131362450;
    public static int coordinator = 2131362455;
    public static int cos = 2131362468;
    public static int counterclockwise = 2131362470;
    public static int cradle = 2131362481;
    public static int currentState = 2131362512;
    public static int custom = 2131362515;
    public static int customPanel = 2131362517;
    public static int cut = 2131362524;
    /**
     * dAmount is 2131362525 and amount_text_view is 2131362018. They share no value and no
     * relation beyond sharing a namespace.
     */
    public static int dAmount = 2131362525;
    public static int dark = 2131362526;
    public static int date_picker_actions = 2131362533;
    public static int date_txt = 2131362534;
    public static int decelerate = 2131362537;
    public static int decelerateAndComplete = 2131362538;
    public static int decor_content_parent = 2131362539;
    public static int default_activity_button = 2131362541;
    public static int deltaRelative = 2131362558;
    public static int description = 2131362566;
    public static int design_bottom_sheet = 2131362570;
    public static int design_menu_item_action_area = 2131362571;
    public static int design_menu_item_action_area_stub = 2131362572;
    public static int design_menu_item_text = 2131362573;
    public static int design_navigation_view = 2131362574;
    public static int details_reviews_tab = 2131362576;
    public static int details_reviews_tab_container = 2131362577;
    public static int details_tab = 2131362578;
    public static int dialog_button = 2131362580;
    /**
     * disableHome, home, homeAsUp and showHome are four separate values spread through the sorted
     * run, at 2131362590, 2131363022, 2131363023 and 2131364280. Matching on any one of them will
     * not match the others.
     */
    public static int disableHome = 2131362590;
    public static int disjoint = 2131362595;
    public static int donate_item_recycler_view = 2131362643;
    public static int donation_card_view = 2131362644;
    public static int donation_check = 2131362645;
    public static int dragAnticlockwise = 2131362662;
    public static int dragClockwise = 2131362663;
    public static int dragDown = 2131362664;
    public static int dragEnd = 2131362665;
    public static int dragLeft = 2131362666;
    public static int dragRight = 2131362667;
    public static int dragStart = 2131362668;
    public static int dragUp = 2131362669;
    public static int dropdown_menu = 2131362673;
    public static int dynamic = 2131362678;
    public static int easeIn = 2131362679;
    public static int easeInOut = 2131362680;
    public static int easeOut = 2131362681;
    public static int east = 2131362682;
    public static int edge = 2131362683;
    public static int edit_query = 2131362705;
    public static int edit_text_id = 2131362708;
    public static int elastic = 2131362717;
    public static int embed = 2131362722;
    public static int end = 2131362739;
    public static int endToStart = 2131362741;
    public static int end_padder = 2131362742;
    public static int entireSpace = 2131362747;
    public static int escape = 2131362750;
    public static int expand_activities_button = 2131362758;
    public static int expanded_menu = 2131362762;
    public static int fade = 2131362788;
    /**
     * The faq fields are not all adjacent by value. faq_icon is 2131362792 and faq_tab is
     * 2131362794, and nothing here holds 2131362793. A check such as a value between
     * faq_fragment_no_result_found_txt and faq_titleView would also accept integers with no field.
     */
    public static int faq_fragment_no_result_found_txt = 2131362790;
    public static int faq_fragment_recyclerview = 2131362791;
    public static int faq_icon = 2131362792;
    public static int faq_tab = 2131362794;
    public static int faq_titleView = 2131362795;
    public static int fastadapter_item = 2131362798;
    public static int fastadapter_item_adapter = 2131362799;
    public static int feature_divider_container = 2131362811;
    public static int feature_header_container = 2131362812;
    public static int feature_item_vertical_container = 2131362814;
    public static int feature_normal_item_vertical_container = 2131362817;
    public static int features_list_view = 2131362819;
    public static int fill = 2131362832;
    public static int filled = 2131362838;
    public static int fitCenter = 2131362865;
    public static int fitEnd = 2131362866;
    public static int fitStart = 2131362867;
    public static int fitXY = 2131362869;
    public static int fixed = 2131362870;
    public static int flip = 2131362883;
    public static int floating = 2131362884;
    public static int forever = 2131362902;
    /**
     * A name ending in tag still just holds an int in this class. The value only acts as a key
     * when some caller passes it that way, and each such caller must use the same field for the
     * store and for the read of the same data.
     */
    public static int fragment_container_view_tag = 2131362911;
    public static int frost = 2131362917;
    public static int fullscreen_header = 2131362921;
    public static int ghost_view = 2131362931;
    public static int ghost_view_holder = 2131362932;
    public static int glide_custom_view_target_tag = 2131362933;
    public static int gone = 2131362937;
    public static int group_divider = 2131362951;
    public static int header_layout = 2131362963;
    public static int header_text_view = 2131362969;
    public static int header_title = 2131362971;
    public static int header_txt = 2131362973;
    public static int help_fragment_recyclerview = 2131362988;
    public static int help_fragment_text_found_txt = 2131362989;
    public static int hidden = 2131363000;
    public static int hide_ime_id = 2131363003;
    /**
     * homeAsUp and showHome differ only in wording, but their values are 2131363023 and
     * 2131364280. Reading one where the other is meant gives an identifier that matches nothing
     * related.
     */
    public static int home = 2131363022;
    public static int homeAsUp = 2131363023;
    public static int honorRequest = 2131363030;
    public static int horizontal = 2131363031;
    public static int horizontal_only = 2131363034;
    public static int icon = 2131363036;
    public static int icon_frame = 2131363038;
    public static int icon_group = 2131363040;
    public static int icon_img = 2131363042;
    public static int icon_only = 2131363045;
    public static int iconics_tag_id = 2131363048;
    public static int ifRoom = 2131363052;
    public static int ignore = 2131363053;
    public static int ignoreRequest = 2131363054;
    public static int image = 2131363055;
    public static int immediateStop = 2131363092;
    public static int in_app_pager = 2131363102;
    public static int included = 2131363104;
    public static int indeterminate = 2131363106;
    public static int info = 2131363111;
    public static int invisible = 2131363150;
    public static int inward = 2131363151;
    public static int italic = 2131363161;
    public static int item_touch_helper_previous_elevation = 2131363165;
    public static int jumpToEnd = 2131363169;
    public static int jumpToStart = 2131363170;
    public static int labeled = 2131363173;
    public static int layout = 2131363180;
    public static int left = 2131363191;
    /**
     * leftToRight (2131363196) and rightToLeft (2131364097) are the camel-case pair. They differ
     * from the underscore pair declared near the top, so code handling direction must use the
     * spelling its own data uses.
     */
    public static int leftToRight = 2131363196;
    public static int legacy = 2131363207;
    /**
     * The lifetime fields form their own group with names the monthly and yearly groups lack, such
     * as lifetime_purchase_btn and lifetime_purchase_extra_info. The groups do not share one set
     * of suffixes, so a name built as a plan prefix plus a common suffix may not exist for every
     * plan.
     */
    public static int lifetime_access_purchased = 2131363208;
    public static int lifetime_amount_text = 2131363209;
    public static int lifetime_desc = 2131363210;
    public static int lifetime_free_trail = 2131363211;
    public static int lifetime_purchase_btn = 2131363212;
    public static int lifetime_purchase_extra_info = 2131363213;
    public static int lifetime_purchase_extra_info_icon = 2131363214;
    public static int lifetime_subscribed = 2131363215;
    public static int light = 2131363217;
    /**
     * line1 (2131363218) and line3 (2131363219) are adjacent values, and no line2 field exists.
     * Code expecting three numbered lines has to handle the missing middle name instead of
     * stepping through values.
     */
    public static int line1 = 2131363218;
    public static int line3 = 2131363219;
    public static int linear = 2131363221;
    public static int linearLayout = 2131363222;
    public static int listMode = 2131363229;
    public static int list_Card = 2131363230;
    public static int list_item = 2131363234;
    /**
     * loading_layout for the three plan suffixes runs 2131363244 to 2131363246. loading_text
     * without a suffix is 2131363249, and loading_text_yearly at 2131363253 leaves a gap after
     * loading_text_permantly at 2131363251. So the two families cannot be paired by a fixed
     * difference.
     */
    public static int loading_layout_monthly = 2131363244;
    public static int loading_layout_permantly = 2131363245;
    public static int loading_layout_yearly = 2131363246;
    public static int loading_text = 2131363249;
    public static int loading_text_monthly = 2131363250;
    public static int loading_text_permantly = 2131363251;
    public static int loading_text_yearly = 2131363253;
    public static int m3_side_sheet = 2131363270;
    public static int main_price_helper_monthly = 2131363278;
    public static int main_price_helper_yearly = 2131363279;
    public static int manage_subscription_text = 2131363282;
    public static int marquee = 2131363291;
    public static int masked = 2131363292;
    public static int match_constraint = 2131363293;
    public static int match_parent = 2131363294;
    public static int material_clock_display = 2131363297;
    public static int material_clock_display_and_toggle = 2131363298;
    public static int material_clock_face = 2131363299;
    public static int material_clock_hand = 2131363300;
    public static int material_clock_level = 2131363301;
    public static int material_clock_period_am_button = 2131363302;
    public static int material_clock_period_pm_button = 2131363303;
    public static int material_clock_period_toggle = 2131363304;
    /**
     * The account header fields ending in small_first, small_second and small_third are
     * consecutive, 2131363310 to 2131363312. Mapping an ordinal to them by adding to the
     * small_first value works only while nothing else falls between them, which the gaps elsewhere
     * in this class show is not guaranteed.
     */
    public static int material_drawer_account_header = 2131363305;
    public static int material_drawer_account_header_background = 2131363306;
    public static int material_drawer_account_header_current = 2131363307;
    public static int material_drawer_account_header_email = 2131363308;
    public static int material_drawer_account_header_name = 2131363309;
    public static int material_drawer_account_header_small_first = 2131363310;
    public static int material_drawer_account_header_small_second = 2131363311;
    public static int material_drawer_account_header_small_third = 2131363312;
    public static int material_drawer_account_header_text_switcher = 2131363313;
    public static int material_drawer_animation = 2131363314;
    public static int material_drawer_arrow = 2131363315;
    public static int material_drawer_arrow_container = 2131363316;
    public static int material_drawer_badge = 2131363317;
    public static int material_drawer_badge_container = 2131363318;
    public static int material_drawer_description = 2131363319;
    public static int material_drawer_divider = 2131363320;
    public static int material_drawer_email = 2131363321;
    public static int material_drawer_icon = 2131363322;
    public static int material_drawer_inner_shadow = 2131363323;
    public static int material_drawer_item = 2131363324;
    public static int material_drawer_item_container = 2131363325;
    public static int material_drawer_item_divider = 2131363326;
    public static int material_drawer_item_expandable = 2131363327;
    public static int material_drawer_item_expandable_badge = 2131363328;
    public static int material_drawer_item_mini = 2131363329;
    public static int material_drawer_item_mini_profile = 2131363330;
    public static int material_drawer_item_primary = 2131363331;
    public static int material_drawer_item_primary_switch = 2131363332;
    public static int material_drawer_item_primary_toggle = 2131363333;
    public static int material_drawer_item_profile = 2131363334;
    public static int material_drawer_item_profile_setting = 2131363335;
    public static int material_drawer_item_secondary = 2131363336;
    public static int material_drawer_item_secondary_switch = 2131363337;
    public static int material_drawer_item_secondary_toggle = 2131363338;
    public static int material_drawer_item_section = 2131363339;
    public static int material_drawer_layout = 2131363340;
    public static int material_drawer_menu_default_group = 2131363341;
    public static int material_drawer_name = 2131363342;
    public static int material_drawer_profileIcon = 2131363343;
    public static int material_drawer_profile_header = 2131363344;
    public static int material_drawer_recycler_view = 2131363345;
    public static int material_drawer_slider_layout = 2131363346;
    public static int material_drawer_statusbar_guideline = 2131363347;
    public static int material_drawer_sticky_footer = 2131363348;
    public static int material_drawer_sticky_header = 2131363349;
    public static int material_drawer_switch = 2131363350;
    public static int material_drawer_text_guideline = 2131363351;
    public static int material_drawer_toggle = 2131363352;
    public static int material_hour_text_input = 2131363353;
    public static int material_hour_tv = 2131363354;
    public static int material_label = 2131363355;
    public static int material_minute_text_input = 2131363356;
    public static int material_minute_tv = 2131363357;
    public static int material_textinput_timepicker = 2131363358;
    public static int material_timepicker_cancel_button = 2131363359;
    public static int material_timepicker_container = 2131363360;
    public static int material_timepicker_mode_button = 2131363361;
    public static int material_timepicker_ok_button = 2131363362;
    public static int material_timepicker_view = 2131363363;
    public static int material_value_index = 2131363364;
    public static int materialize_root = 2131363365;
    public static int matrix = 2131363366;
    public static int md_buttonDefaultNegative = 2131363376;
    public static int md_buttonDefaultNeutral = 2131363377;
    public static int md_buttonDefaultPositive = 2131363378;
    /**
     * The colour fields come in triples for A, B, G and R: a base name, a Label name and a Value
     * name. Stepping by three from md_colorA (2131363379) reaches md_colorB (2131363382). One more
     * step of three lands on md_colorChooserCustomFrame (2131363385), not on md_colorG, which is
     * 2131363386, so each channel's fields have to be named directly.
     */
    public static int md_colorA = 2131363379;
    public static int md_colorALabel = 2131363380;
    public static int md_colorAValue = 2131363381;
    public static int md_colorB = 2131363382;
    public static int md_colorBLabel = 2131363383;
    public static int md_colorBValue = 2131363384;
    public static int md_colorChooserCustomFrame = 2131363385;
    public static int md_colorG = 2131363386;
    public static int md_colorGLabel = 2131363387;
    public static int md_colorGValue = 2131363388;
    public static int md_colorIndicator = 2131363389;
    public static int md_colorR = 2131363390;
    public static int md_colorRLabel = 2131363391;
    public static int md_colorRValue = 2131363392;
    public static int md_content = 2131363393;
    public static int md_contentListViewFrame = 2131363394;
    public static int md_contentRecyclerView = 2131363395;
    public static int md_contentScrollView = 2131363396;
    public static int md_control = 2131363397;
    public static int md_customViewFrame = 2131363398;
    public static int md_grid = 2131363399;
    public static int md_hexInput = 2131363400;
    public static int md_icon = 2131363401;
    public static int md_label = 2131363402;
    public static int md_minMax = 2131363403;
    public static int md_promptCheckbox = 2131363404;
    public static int md_root = 2131363405;
    /**
     * md_title (2131363414) and the plain title field (2131364581) are unrelated values. A lookup
     * by one never returns a match made with the other.
     */
    public static int md_title = 2131363414;
    public static int md_titleFrame = 2131363415;
    public static int media_actions = 2131363416;
    public static int message = 2131363443;
    public static int message_text = 2131363447;
    public static int middle = 2131363449;
    public static int mini = 2131363451;
    public static int month_grid = 2131363454;
    public static int month_navigation_bar = 2131363455;
    public static int month_navigation_fragment_toggle = 2131363456;
    public static int month_navigation_next = 2131363457;
    public static int month_navigation_previous = 2131363458;
    public static int month_title = 2131363459;
    /**
     * The monthly group has amount, footer, free trial, offer and subscribed fields but no button
     * field. The yearly and quarterly groups have button fields. Code that fetches a button per
     * plan has no monthly_btn to use.
     */
    public static int monthly_amount_text = 2131363460;
    public static int monthly_footer_text = 2131363461;
    public static int monthly_free_trail = 2131363462;
    public static int monthly_offer_text = 2131363463;
    public static int monthly_subscribed = 2131363464;
    public static int motion_base = 2131363468;
    public static int msg_back_image = 2131363480;
    public static int msg_icon = 2131363481;
    public static int msg_subtitle = 2131363482;
    public static int msg_terms_con = 2131363483;
    public static int msg_title = 2131363484;
    public static int msg_title_section = 2131363485;
    public static int msg_title_section_one = 2131363486;
    public static int msg_title_two = 2131363487;
    /**
     * The mtrl_calendar fields are consecutive from 2131363488 to 2131363495. Consecutive here is
     * a fact about these values only, not a rule a caller can rely on for other groups.
     */
    public static int mtrl_calendar_day_selector_frame = 2131363488;
    public static int mtrl_calendar_days_of_week = 2131363489;
    public static int mtrl_calendar_frame = 2131363490;
    public static int mtrl_calendar_main_pane = 2131363491;
    public static int mtrl_calendar_months = 2131363492;
    public static int mtrl_calendar_selection_frame = 2131363493;
    public static int mtrl_calendar_text_input_frame = 2131363494;
    public static int mtrl_calendar_year_selector_frame = 2131363495;
    public static int mtrl_card_checked_layer_id = 2131363496;
    public static int mtrl_child_content_container = 2131363497;
    public static int mtrl_internal_children_alpha_tag = 2131363498;
    public static int mtrl_motion_snapshot_view = 2131363499;
    public static int mtrl_picker_fullscreen = 2131363500;
    public static int mtrl_picker_header = 2131363501;
    public static int mtrl_picker_header_selection_text = 2131363502;
    public static int mtrl_picker_header_title_and_selection = 2131363503;
    public static int mtrl_picker_header_toggle = 2131363504;
    public static int mtrl_picker_text_input_date = 2131363505;
    public static int mtrl_picker_text_input_range_end = 2131363506;
    public static int mtrl_picker_text_input_range_start = 2131363507;
    public static int mtrl_picker_title_text = 2131363508;
    public static int mtrl_view_tag_bottom_padding = 2131363509;
    public static int multiply = 2131363517;
    /**
     * name (2131363521) and name_txt (2131363524) are separate. The short name is shared across
     * every user of this class, so it is the one most likely to clash between two things in one
     * tree.
     */
    public static int name = 2131363521;
    public static int name_txt = 2131363524;
    public static int navigation_bar_item_active_indicator_view = 2131363529;
    public static int navigation_bar_item_content_container = 2131363530;
    public static int navigation_bar_item_icon_container = 2131363531;
    public static int navigation_bar_item_icon_view = 2131363532;
    public static int navigation_bar_item_inner_content_container = 2131363533;
    public static int navigation_bar_item_labels_group = 2131363534;
    public static int navigation_bar_item_large_label_view = 2131363535;
    public static int navigation_bar_item_small_label_view = 2131363536;
    public static int navigation_header_container = 2131363540;
    public static int navigation_menu_subheader_label = 2131363541;
    /**
     * never, neverCompleteToEnd and neverCompleteToStart are three values, 2131363543 to
     * 2131363545. The longer two are not combinations of never with anything else.
     */
    public static int never = 2131363543;
    public static int neverCompleteToEnd = 2131363544;
    public static int neverCompleteToStart = 2131363545;
    public static int noState = 2131363568;
    public static int none = 2131363578;
    public static int normal = 2131363579;
    public static int north = 2131363580;
    public static int notification_background = 2131363588;
    public static int notification_main_column = 2131363589;
    public static int notification_main_column_container = 2131363590;
    public static int off = 2131363618;
    public static int offer_msg_box_one = 2131363619;
    public static int offer_msg_box_two = 2131363620;
    public static int offer_msg_layout = 2131363621;
    public static int on = 2131363626;
    public static int onetime_plan_header = 2131363632;
    public static int open_search_bar_placeholder_text_view = 2131363638;
    public static int open_search_bar_text_view = 2131363639;
    public static int open_search_bar_text_view_container = 2131363640;
    public static int open_search_view_background = 2131363641;
    public static int open_search_view_clear_button = 2131363642;
    public static int open_search_view_content_container = 2131363643;
    public static int open_search_view_divider = 2131363644;
    public static int open_search_view_dummy_toolbar = 2131363645;
    public static int open_search_view_edit_text = 2131363646;
    public static int open_search_view_header_container = 2131363647;
    public static int open_search_view_root = 2131363648;
    public static int open_search_view_scrim = 2131363649;
    public static int open_search_view_search_prefix = 2131363650;
    public static int open_search_view_status_bar_spacer = 2131363651;
    public static int open_search_view_text_container = 2131363652;
    public static int open_search_view_toolbar = 2131363653;
    public static int open_search_view_toolbar_container = 2131363654;
    public static int outline = 2131363667;
    public static int outward = 2131363669;
    public static int overshoot = 2131363673;
    public static int packed = 2131363674;
    public static int paid_theme_icon = 2131363684;
    public static int paid_theme_recyclerView = 2131363685;
    public static int parallax = 2131363686;
    public static int parent = 2131363687;
    public static int parentPanel = 2131363688;
    public static int parentRelative = 2131363689;
    public static int parent_layout = 2131363696;
    public static int parent_layout_faq = 2131363697;
    public static int parent_matrix = 2131363699;
    public static int parent_premium_home_layout = 2131363700;
    public static int password_toggle = 2131363714;
    public static int path = 2131363716;
    public static int payment = 2131363721;
    public static int percent = 2131363754;
    public static int pin = 2131363761;
    public static int plans_tab = 2131363767;
    public static int position = 2131363777;
    public static int postLayout = 2131363779;
    public static int preferences_detail = 2131363784;
    public static int preferences_header = 2131363785;
    public static int preferences_sliding_pane_layout = 2131363786;
    public static int prem_crown = 2131363787;
    public static int prem_header_textview = 2131363788;
    public static int premium_missing_bg_color_layout_one = 2131363792;
    public static int premium_missing_layout_one = 2131363793;
    public static int premium_missing_layout_two = 2131363794;
    public static int premium_missing_msg_icon_one = 2131363795;
    public static int premium_missing_msg_subtitle_one = 2131363796;
    public static int premium_missing_msg_title_one = 2131363797;
    public static int premium_more = 2131363798;
    public static int pressed = 2131363800;
    public static int progress_bar = 2131363822;
    public static int progress_circular = 2131363825;
    public static int progress_horizontal = 2131363826;
    public static int progress_item_id = 2131363828;
    /**
     * The quarterly group has only a button, a description, an offer icon and an offer tag. It has
     * no amount, free trial or subscribed field, unlike the monthly and yearly groups, so per-plan
     * code that assumes a full set of fields will find none for quarterly.
     */
    public static int quarterly_btn = 2131363931;
    public static int quarterly_desc = 2131363932;
    public static int quarterly_offer_icon = 2131363933;
    public static int quarterly_offer_tag = 2131363934;
    public static int radial = 2131363942;
    public static int radio = 2131363943;
    public static int read_more_layout = 2131363956;
    public static int rectangles = 2131363973;
    public static int recycler_view = 2131363978;
    public static int relative_layout = 2131363985;
    public static int report_drawn = 2131363999;
    public static int restart = 2131364079;
    public static int restore_purchase = 2131364083;
    public static int retreat = 2131364088;
    public static int reverse = 2131364089;
    public static int reverseSawtooth = 2131364090;
    public static int reviews_tab = 2131364091;
    public static int right = 2131364092;
    public static int rightToLeft = 2131364097;
    public static int right_icon = 2131364104;
    public static int right_side = 2131364107;
    public static int rounded = 2131364127;
    public static int row_index_key = 2131364129;
    public static int save_non_transition_alpha = 2131364140;
    public static int save_overlay_view = 2131364142;
    public static int sawtooth = 2131364159;
    public static int scale = 2131364160;
    public static int screen = 2131364164;
    public static int scrollIndicatorDown = 2131364166;
    public static int scrollIndicatorUp = 2131364167;
    public static int scrollView = 2131364168;
    public static int scroll_more_btn = 2131364172;
    public static int scrollable = 2131364173;
    public static int search_badge = 2131364177;
    public static int search_bar = 2131364178;
    public static int search_button = 2131364179;
    public static int search_close_btn = 2131364180;
    public static int search_edit_frame = 2131364183;
    public static int search_go_btn = 2131364184;
    public static int search_mag_icon = 2131364187;
    public static int search_plate = 2131364191;
    public static int search_src_text = 2131364194;
    public static int search_voice_btn = 2131364195;
    public static int seekbar = 2131364207;
    public static int seekbar_value = 2131364211;
    public static int select_dialog_listview = 2131364216;
    public static int selected = 2131364221;
    public static int selection_type = 2131364232;
    public static int set_icon = 2131364238;
    /**
     * sharedValueSet (2131364274) and sharedValueUnset (2131364275) are two distinct values.
     * Testing for one does not imply the other, so both states need their own comparison.
     */
    public static int sharedValueSet = 2131364274;
    public static int sharedValueUnset = 2131364275;
    public static int shimmer_view_container = 2131364276;
    public static int shortcut = 2131364278;
    public static int showCustom = 2131364279;
    public static int showHome = 2131364280;
    public static int showTitle = 2131364281;
    public static int sin = 2131364325;
    /**
     * The line-count item fields sort by their words, not by their counts: single_line_item_id is
     * 2131364329, three_line_item_id is 2131364571 and two_line_item_id is 2131364676. Mapping a
     * count of 1, 2 or 3 to these needs an explicit choice for each count; value order would put
     * three before two.
     */
    public static int single_line_item_id = 2131364329;
    public static int skipped = 2131364340;
    public static int slide = 2131364341;
    public static int snackbar_action = 2131364344;
    public static int snackbar_text = 2131364345;
    public static int south = 2131364357;
    public static int spacer = 2131364361;
    public static int special_effects_controller_view_tag = 2131364363;
    public static int spinner = 2131364365;
    public static int splashscreen_icon_view = 2131364369;
    public static int spline = 2131364370;
    public static int split_action_bar = 2131364371;
    public static int spread = 2131364380;
    public static int spread_inside = 2131364381;
    public static int spring = 2131364382;
    public static int square = 2131364384;
    public static int src_atop = 2131364385;
    public static int src_in = 2131364386;
    public static int src_over = 2131364387;
    public static int standard = 2131364388;
    public static int start = 2131364389;
    public static int startHorizontal = 2131364390;
    public static int startToEnd = 2131364392;
    public static int startVertical = 2131364393;
    public static int start_center = 2131364395;
    public static int staticLayout = 2131364397;
    public static int staticPostLayout = 2131364398;
    public static int status_bar_latest_event_content = 2131364400;
    public static int stop = 2131364403;
    public static int stretch = 2131364406;
    public static int style = 2131364407;
    public static int sub_tile = 2131364413;
    public static int submenuarrow = 2131364416;
    public static int submit_area = 2131364417;
    public static int subscribed_lifetime_view = 2131364418;
    public static int subscribed_monthly_view = 2131364419;
    public static int subscribed_yearly_view = 2131364420;
    public static int subscription_header = 2131364421;
    public static int subscription_msg = 2131364422;
    public static int subscription_type_msg = 2131364423;
    public static int subtitle_textview = 2131364426;
    public static int switchWidget = 2131364436;
    public static int system_theme_layout = 2131364451;
    public static int system_theme_switch = 2131364452;
    public static int tabLayout = 2131364456;
    public static int tabMode = 2131364457;
    public static int tab_parent = 2131364462;
    public static int tabs = 2131364464;
    /**
     * The tag fields are not one contiguous block. tag_accessibility_pane_title is 2131364468 and
     * the next field, tag_compat_insets_dispatch, is 2131364475. Where a caller passes one of
     * these as a key when storing data on an object, the read must use the same field, or it
     * misses the stored entry without any error.
     */
    public static int tag_accessibility_actions = 2131364465;
    public static int tag_accessibility_clickable_spans = 2131364466;
    public static int tag_accessibility_heading = 2131364467;
    public static int tag_accessibility_pane_title = 2131364468;
    public static int tag_compat_insets_dispatch = 2131364475;
    public static int tag_on_apply_window_listener = 2131364489;
    public static int tag_on_receive_content_listener = 2131364490;
    public static int tag_on_receive_content_mime_types = 2131364491;
    public static int tag_screen_reader_focusable = 2131364494;
    public static int tag_state_description = 2131364497;
    public static int tag_system_bar_state_monitor = 2131364500;
    public static int tag_transition_group = 2131364502;
    public static int tag_unhandled_key_event_manager = 2131364503;
    public static int tag_unhandled_key_listeners = 2131364504;
    public static int tag_window_insets_animation_callback = 2131364505;
    public static int tag_window_insets_base_margin = 2131364506;
    public static int tag_window_insets_base_padding = 2131364507;
    public static int template_name = 2131364511;
    public static int template_toolbar = 2131364513;
    public static int terms_condition_for_lifetime_plan = 2131364514;
    public static int terms_condition_for_sub_plan = 2131364515;
    public static int terms_condition_text = 2131364516;
    public static int terms_container = 2131364517;
    public static int text = 2131364519;
    public static int text2 = 2131364520;
    public static int textSpacerNoButtons = 2131364524;
    public static int textSpacerNoTitle = 2131364525;
    public static int text_input_end_icon = 2131364546;
    public static int text_input_error_icon = 2131364547;
    public static int text_input_start_icon = 2131364549;
    public static int textinput_counter = 2131364563;
    public static int textinput_error = 2131364564;
    public static int textinput_helper_text = 2131364565;
    public static int textinput_placeholder = 2131364566;
    public static int textinput_prefix_text = 2131364567;
    public static int textinput_suffix_text = 2131364568;
    public static int theme_recyclerView = 2131364569;
    public static int three_line_item_id = 2131364571;
    public static int tilted_layout = 2131364577;
    public static int time = 2131364578;
    /**
     * title is another bare name that every screen shares, so two objects marked with it in one
     * tree cannot both be found by it. title_card_view, title_template and titleDividerNoCustom
     * are separate values and never stand in for it.
     */
    public static int title = 2131364581;
    public static int titleDividerNoCustom = 2131364582;
    public static int title_card_view = 2131364584;
    public static int title_template = 2131364587;
    public static int toolbar = 2131364606;
    public static int top = 2131364618;
    public static int topPanel = 2131364619;
    public static int top_center = 2131364621;
    public static int top_header_layout = 2131364624;
    public static int touch_outside = 2131364637;
    public static int transition_clip = 2131364641;
    public static int transition_current_scene = 2131364642;
    public static int transition_image_transform = 2131364643;
    public static int transition_layout_save = 2131364644;
    public static int transition_pause_alpha = 2131364645;
    public static int transition_position = 2131364646;
    public static int transition_scene_layoutid_cache = 2131364647;
    public static int transition_transform = 2131364648;
    public static int triangle = 2131364669;
    public static int two_line_item_id = 2131364676;
    public static int unchecked = 2131364689;
    public static int uniform = 2131364692;
    public static int unlabeled = 2131364695;
    public static int up = 2131364700;
    public static int useLogo = 2131364720;
    public static int user_img = 2131364721;
    public static int vertical_only = 2131364735;
    public static int view = 2131364740;
    /**
     * viewLeft1 (2131364743), viewLeft2 (2131364744) and viewLeft_one (2131364745) are three
     * separate fields, and the same holds for the viewRight set. viewLeft_one is not another name
     * for viewLeft1, so code that mixes the spellings targets different identifiers.
     */
    public static int viewLeft1 = 2131364743;
    public static int viewLeft2 = 2131364744;
    public static int viewLeft_one = 2131364745;
    public static int viewRight1 = 2131364746;
    public static int viewRight2 = 2131364747;
    public static int viewRight_one = 2131364748;
    public static int view_offset_helper = 2131364765;
    public static int view_transition = 2131364770;
    public static int view_tree_disjoint_parent = 2131364771;
    public static int view_tree_lifecycle_owner = 2131364772;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131364774;
    public static int view_tree_saved_state_registry_owner = 2131364775;
    public static int view_tree_view_model_store_owner = 2131364776;
    public static int viewpager = 2131364777;
    public static int visible = 2131364778;
    public static int visible_removing_fragment_view_tag = 2131364779;
    public static int west = 2131364793;
    public static int wide = 2131364795;
    public static int withText = 2131364801;
    public static int with_icon = 2131364804;
    public static int withinBounds = 2131364806;
    public static int wrap = 2131364808;
    public static int wrap_content = 2131364809;
    public static int wrap_content_constrained = 2131364810;
    /**
     * x_left (2131364814) and x_right (2131364815) are adjacent values, but nothing in this class
     * pairs them. A caller that handles both must name both.
     */
    public static int x_left = 2131364814;
    public static int x_right = 2131364815;
    /**
     * The yearly group is the largest plan group here, from amount text to subscribed, and it is
     * the only one with discount fields. Any per-plan handling that reads a discount identifier
     * has one only for the yearly suffix.
     */
    public static int yearly_amount_text = 2131364816;
    public static int yearly_btn = 2131364817;
    public static int yearly_desc = 2131364818;
    public static int yearly_discount = 2131364819;
    public static int yearly_discount_container = 2131364820;
    public static int yearly_footer_text = 2131364821;
    public static int yearly_free_trail = 2131364822;
    public static int yearly_offer_icon = 2131364823;
    public static int yearly_offer_tag = 2131364824;
    public static int yearly_offer_text = 2131364825;
    /**
     * yearly_subscribed sits with monthly_subscribed (2131363464) and lifetime_subscribed
     * (2131363215); no quarterly form exists. Being last in this list gives it no special role,
     * since every field is read only by name.
     */
    public static int yearly_subscribed = 2131364826;
}
