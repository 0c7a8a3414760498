/*
 * Holds named integer identifiers in two nested holder classes, one for names grouped as styles
 * and one for names grouped as strings, and does nothing else: there are no methods, no
 * computation and no links between fields. Code elsewhere reads a value by qualifying it, as in
 * ResourceIds.StringIds.app_name. Each nested class is initialized on its own the first time one
 * of its fields is used. Every field is public, static and not final, so each is a shared mutable
 * slot rather than a compile-time constant. Within each class most values rise by one in the
 * character order of the field names, with a few fields set apart.
 */
package com.taobao.ju.android;

/**
 * Declared final so it cannot be subclassed. It has no fields of its own and no declared
 * constructor, so the compiler adds a public no-argument one, and an instance would carry no
 * state. All access goes through the static members of the two nested classes, which need no
 * instance of this outer class.
 */
public final class ResourceIds {

    /**
     * Its static initializer assigns every literal below in source order the first time code reads
     * or writes one of these fields, and using a StringIds field does not initialize this class.
     * Because the fields are not final, callers fetch the current value at run time rather than
     * having it inlined. For the same reason these fields cannot serve as switch case labels or
     * annotation arguments.
     */
    public static final class StyleIds {
        /**
         * Values here go up by one per field in name order: this one is 2131427908,
         * Widget_AppCompat_SeekBar is 2131427909, and the run continues through
         * Widget_AppCompat_Toolbar_Button_Navigation at 2131427917. Nothing in this class checks
         * for duplicates, so a value given to an inserted field must not repeat one already here.
         */
        public static int Widget_AppCompat_SearchView_ActionBar = 2131427908;
        public static int Widget_AppCompat_SeekBar = 2131427909;
        public static int Widget_AppCompat_SeekBar_Discrete = 2131427910;
        public static int Widget_AppCompat_Spinner = 2131427911;
        public static int Widget_AppCompat_Spinner_DropDown = 2131427912;
        public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131427913;
        public static int Widget_AppCompat_Spinner_Underlined = 2131427914;
        public static int Widget_AppCompat_TextView_SpinnerItem = 2131427915;
        public static int Widget_AppCompat_Toolbar = 2131427916;
        public static int Widget_AppCompat_Toolbar_Button_Navigation = 2131427917;
        /**
         * These two break the sequence. By name they sit between the Widget_AppCompat and
         * Widget_Design entries, but their values, 2131427488 and 2131427489, are far below
         * 2131427908. A field's value therefore cannot be predicted from its position in this
         * list.
         */
        public static int Widget_Compat_NotificationActionContainer = 2131427488;
        public static int Widget_Compat_NotificationActionText = 2131427489;
        /**
         * The rising run picks up where the Widget_AppCompat entries left off: 2131427917 plus one
         * gives 2131427918, and it continues through Widget_Design_Snackbar at 2131427926.
         */
        public static int Widget_Design_AppBarLayout = 2131427918;
        public static int Widget_Design_BottomNavigationView = 2131427919;
        public static int Widget_Design_BottomSheet_Modal = 2131427920;
        public static int Widget_Design_CollapsingToolbar = 2131427921;
        public static int Widget_Design_CoordinatorLayout = 2131427922;
        public static int Widget_Design_FloatingActionButton = 2131427923;
        public static int Widget_Design_NavigationView = 2131427924;
        public static int Widget_Design_ScrimInsetsFrameLayout = 2131427925;
        public static int Widget_Design_Snackbar = 2131427926;
        /**
         * Another field set apart: 2131427329 is lower than every other value in this class. Its
         * neighbours Snackbar and TextInputLayout hold 2131427926 and 2131427927, consecutive with
         * each other as though this entry were not part of the run.
         */
        public static int Widget_Design_TabLayout = 2131427329;
        public static int Widget_Design_TextInputLayout = 2131427927;
        public static int Widget_IconPageIndicator = 2131427928;
        public static int Widget_TabPageIndicator = 2131427929;
        /**
         * Names starting with a lowercase letter follow every name starting with uppercase W,
         * matching plain character-code order in which uppercase sorts before lowercase. For
         * example, atlas_default_dialog at 2131427930 comes straight after Widget_TabPageIndicator
         * at 2131427929.
         */
        public static int atlas_default_dialog = 2131427930;
        public static int atlas_dialog = 2131427931;
        public static int homepageInnerFrame = 2131427932;
        public static int jhsVoiceTheme = 2131427933;
        /**
         * The night entries take lower values than jhs_jui_l_p0 because, after the shared
         * jhs_jui_l_ prefix, n sorts before p. The night entries hold 2131427934 to 2131427936,
         * and p0 to p2 hold 2131427937 to 2131427939.
         */
        public static int jhs_jui_l_night_p3 = 2131427934;
        public static int jhs_jui_l_night_p4 = 2131427935;
        public static int jhs_jui_l_night_p5 = 2131427936;
        public static int jhs_jui_l_p0 = 2131427937;
        public static int jhs_jui_l_p1 = 2131427938;
        public static int jhs_jui_l_p2 = 2131427939;
        public static int jkl_dialog = 2131427940;
        /**
         * mui_b0 through mui_b8 take nine consecutive values, 2131427941 to 2131427949, so mui_bN
         * equals 2131427941 plus N. mui_btn_parent follows at 2131427950 because b8 sorts before
         * btn.
         */
        public static int mui_b0 = 2131427941;
        public static int mui_b1 = 2131427942;
        public static int mui_b2 = 2131427943;
        public static int mui_b3 = 2131427944;
        public static int mui_b4 = 2131427945;
        public static int mui_b5 = 2131427946;
        public static int mui_b6 = 2131427947;
        public static int mui_b7 = 2131427948;
        public static int mui_b8 = 2131427949;
        public static int mui_btn_parent = 2131427950;
        /**
         * Each of these four lines declares two fields, a base name and its _vertical variant,
         * which are adjacent in name order. The variant is one higher: mui_cl0 is 2131427951,
         * mui_cl0_vertical is 2131427952, and the next line starts at 2131427953.
         */
        public static int mui_cl0 = 2131427951;public static int mui_cl0_vertical = 2131427952;
        public static int mui_cl1 = 2131427953;public static int mui_cl1_vertical = 2131427954;
        public static int mui_cl2 = 2131427955;public static int mui_cl2_vertical = 2131427956;
        public static int mui_cl3 = 2131427957;public static int mui_cl3_vertical = 2131427958;

        public static int mui_edittext = 2131427959;
        /**
         * Two declarations share this line as well. Each mui_f block holds eight fields, c0 to c7,
         * so index N in the f10 block is 2131427960 plus N. That block ends at mui_f10_c7 =
         * 2131427967, and mui_f11_c0 follows at 2131427968.
         */
        public static int mui_f10_c0 = 2131427960; public static int mui_f10_c1 = 2131427961;
        public static int mui_f10_c2 = 2131427962;
        public static int mui_f10_c3 = 2131427963;
        public static int mui_f10_c4 = 2131427964;
        public static int mui_f10_c5 = 2131427965;
        public static int mui_f10_c6 = 2131427966;
        public static int mui_f10_c7 = 2131427967;
        public static int mui_f11_c0 = 2131427968;
        public static int mui_f11_c1 = 2131427969;
        public static int mui_f11_c2 = 2131427970;
        public static int mui_f11_c3 = 2131427971;
        public static int mui_f11_c4 = 2131427972;
        public static int mui_f11_c5 = 2131427973;
        public static int mui_f11_c6 = 2131427974;
        public static int mui_f11_c7 = 2131427975;
        public static int mui_f12_c0 = 2131427976;
        public static int mui_f12_c1 = 2131427977;
        public static int mui_f12_c2 = 2131427978;
        public static int mui_f12_c3 = 2131427979;
        public static int mui_f12_c4 = 2131427980;
        public static int mui_f12_c5 = 2131427981;
        public static int mui_f12_c6 = 2131427982;
        public static int mui_f12_c7 = 2131427983;
        public static int mui_f13_c0 = 2131427984;
        public static int mui_f13_c1 = 2131427985;
        public static int mui_f13_c2 = 2131427986;
        public static int mui_f13_c3 = 2131427987;
        public static int mui_f13_c4 = 2131427988;
        public static int mui_f13_c5 = 2131427989;
        public static int mui_f13_c6 = 2131427990;
        public static int mui_f13_c7 = 2131427991;
        public static int mui_f14_c0 = 2131427992;
        public static int mui_f14_c1 = 2131427993;
        public static int mui_f14_c2 = 2131427994;
        public static int mui_f14_c3 = 2131427995;
        public static int mui_f14_c4 = 2131427996;
        public static int mui_f14_c5 = 2131427997;
        public static int mui_f14_c6 = 2131427998;
        public static int mui_f14_c7 = 2131427999;
        public static int mui_f15_c0 = 2131428000;
        public static int mui_f15_c1 = 2131428001;
        public static int mui_f15_c2 = 2131428002;
        public static int mui_f15_c3 = 2131428003;
        public static int mui_f15_c4 = 2131428004;
        public static int mui_f15_c5 = 2131428005;
        public static int mui_f15_c6 = 2131428006;
        public static int mui_f15_c7 = 2131428007;
        /**
         * The f9 block comes after f15 because names are ordered character by character, and 9
         * sorts after 1 regardless of the numeric size of the suffix. So mui_f15_c7 is 2131428007
         * and mui_f9_c0 is 2131428008.
         */
        public static int mui_f9_c0 = 2131428008;
        public static int mui_f9_c1 = 2131428009;
        public static int mui_f9_c2 = 2131428010;
        public static int mui_f9_c3 = 2131428011;
        public static int mui_f9_c4 = 2131428012;
        public static int mui_f9_c5 = 2131428013;
        public static int mui_f9_c6 = 2131428014;
        public static int mui_f9_c7 = 2131428015;
        /**
         * After the mui_ fields the lowercase run continues with single entries, from popup_in_out
         * at 2131428016 through textStyle_strongShadow at 2131428023.
         */
        public static int popup_in_out = 2131428016;
        public static int prepay_confirm_title_style = 2131428017;
        public static int ptr_refresh_header_subtitle = 2131428018;
        public static int ptr_refresh_header_title = 2131428019;
        public static int srp_show_coudan_select_list_anim = 2131428020;
        public static int textStyle_mediumShadow = 2131428021;
        public static int textStyle_smallShadow = 2131428022;
        public static int textStyle_strongShadow = 2131428023;

        /**
         * The tm_ entries continue the same sequence with no gap across the blank line above,
         * running from 2131428024 here to tm_order_deliver_txt at 2131428045. Blank lines in this
         * class have no effect on the values.
         */
        public static int tm_ActionBarButtonItem = 2131428024;
        public static int tm_ActionBarHomeItem = 2131428025;
        public static int tm_ActionBarHomeLogo = 2131428026;
        public static int tm_ActionBarItem = 2131428027;
        public static int tm_ActionBarProgressBar = 2131428028;
        public static int tm_ActionProgressBarItem = 2131428029;
        public static int tm_Animations = 2131428030;
        public static int tm_Content_Overlay = 2131428031;
        public static int tm_DownInAnimation = 2131428032;
        public static int tm_PopupAnimation = 2131428033;
        public static int tm_ShareStyle = 2131428034;
        public static int tm_loading_dialog_style = 2131428035;
        public static int tm_order_bottom_btn_txt = 2131428036;
        public static int tm_order_confirm_address_annoy = 2131428037;
        public static int tm_order_confirm_address_details = 2131428038;
        public static int tm_order_confirm_address_txt = 2131428039;
        public static int tm_order_confirm_item_container = 2131428040;
        public static int tm_order_confirm_item_desc = 2131428041;
        public static int tm_order_confirm_order_desc = 2131428042;
        public static int tm_order_currency = 2131428043;
        public static int tm_order_deliver_tag = 2131428044;
        public static int tm_order_deliver_txt = 2131428045;

        /**
         * tm_order_desc at 2131428046 follows tm_order_deliver_txt directly, since desc sorts
         * after deliver at the third letter. The run continues to tm_text_timeline_title at
         * 2131428073.
         */
        public static int tm_order_desc = 2131428046;
        public static int tm_order_desc_txt = 2131428047;
        public static int tm_order_list_item_content = 2131428048;
        public static int tm_order_list_item_title = 2131428049;
        public static int tm_order_list_item_txt_common = 2131428050;
        public static int tm_order_list_item_txt_common_with_color = 2131428051;
        public static int tm_order_list_tab_txt = 2131428052;
        public static int tm_order_mask_btn_txt = 2131428053;
        public static int tm_order_mask_hint = 2131428054;
        public static int tm_order_value_desc_txt = 2131428055;
        public static int tm_search_srp_dialog = 2131428056;
        public static int tm_search_srp_show_detail_txt_style = 2131428057;
        public static int tm_text_action_bar_txt = 2131428058;
        public static int tm_text_banner_item_title = 2131428059;
        public static int tm_text_banner_label = 2131428060;
        public static int tm_text_banner_left_price = 2131428061;
        public static int tm_text_banner_right_price = 2131428062;
        public static int tm_text_large = 2131428063;
        public static int tm_text_network_error_text = 2131428064;
        public static int tm_text_price_rate = 2131428065;
        public static int tm_text_search_hint_text = 2131428066;
        public static int tm_text_search_tag_text = 2131428067;
        public static int tm_text_sku_price = 2131428068;
        public static int tm_text_sku_price_prefix = 2131428069;
        public static int tm_text_small = 2131428070;
        public static int tm_text_timeline_item_count = 2131428071;
        public static int tm_text_timeline_text = 2131428072;
        public static int tm_text_timeline_title = 2131428073;
        /**
         * The uik_ fields close the class with 2131428074 through 2131428080. uik_toast_message2
         * holds the highest value in this class.
         */
        public static int uik_imagesavechoice = 2131428074;
        public static int uik_imagesavedialog = 2131428075;
        public static int uik_toast = 2131428076;
        public static int uik_toastAnim = 2131428077;
        public static int uik_toast_icon = 2131428078;
        public static int uik_toast_message = 2131428079;
        public static int uik_toast_message2 = 2131428080;
    }

    /**
     * Holds the string-grouped identifiers in a range of their own, starting at 2131296256, all
     * below the lowest style value of 2131427329, so no string field shares a value with a style
     * field here. Like StyleIds it is initialized separately on first use, and its fields are
     * non-final shared slots.
     */
    public static final class StringIds {
        /**
         * The abc_ action entries at the top take 2131296256 to 2131296265 in name order, ending
         * with abc_capital_on.
         */
        public static int abc_action_bar_home_description = 2131296256;
        public static int abc_action_bar_home_description_format = 2131296257;
        public static int abc_action_bar_home_subtitle_description_format = 2131296258;
        public static int abc_action_bar_up_description = 2131296259;
        public static int abc_action_menu_overflow_description = 2131296260;
        public static int abc_action_mode_done = 2131296261;
        public static int abc_activity_chooser_view_see_all = 2131296262;
        public static int abc_activitychooserview_choose_application = 2131296263;
        public static int abc_capital_off = 2131296264;
        public static int abc_capital_on = 2131296265;
        /**
         * The font family entries sort before abc_search_hint by name, yet their values,
         * 2131296278 to 2131296289, lie above those of the search and toolbar entries listed after
         * them.
         */
        public static int abc_font_family_body_1_material = 2131296278;
        public static int abc_font_family_body_2_material = 2131296279;
        public static int abc_font_family_button_material = 2131296280;
        public static int abc_font_family_caption_material = 2131296281;
        public static int abc_font_family_display_1_material = 2131296282;
        public static int abc_font_family_display_2_material = 2131296283;
        public static int abc_font_family_display_3_material = 2131296284;
        public static int abc_font_family_display_4_material = 2131296285;
        public static int abc_font_family_headline_material = 2131296286;
        public static int abc_font_family_menu_material = 2131296287;
        public static int abc_font_family_subhead_material = 2131296288;
        public static int abc_font_family_title_material = 2131296289;
        /**
         * Numbering drops back to 2131296266 here and rises by one through
         * abc_toolbar_collapse_description at 2131296274.
         */
        public static int abc_search_hint = 2131296266;
        public static int abc_searchview_description_clear = 2131296267;
        public static int abc_searchview_description_query = 2131296268;
        public static int abc_searchview_description_search = 2131296269;
        public static int abc_searchview_description_submit = 2131296270;
        public static int abc_searchview_description_voice = 2131296271;
        public static int abc_shareactionprovider_share_with = 2131296272;
        public static int abc_shareactionprovider_share_with_application = 2131296273;
        public static int abc_toolbar_collapse_description = 2131296274;
        /**
         * The values resume one past the highest font family entry: 2131296289 plus one is
         * 2131296290 for account_label_alipay. The count continues through btn_name at 2131296300.
         */
        public static int account_label_alipay = 2131296290;
        public static int account_label_taobao = 2131296291;
        public static int action_sheet_cancel_title = 2131296292;
        public static int addcart_fail = 2131296293;
        public static int app_name = 2131296294;
        public static int appbar_scrolling_view_behavior = 2131296295;
        public static int avsdk_defaulttime = 2131296296;
        public static int avsdk_mobile_network_hint = 2131296297;
        public static int avsdk_status_error_hang = 2131296298;
        public static int bottom_sheet_behavior = 2131296299;
        public static int btn_name = 2131296300;
        /**
         * build_id sits by name between btn_name and character_counter_pattern but holds
         * 2131297124, above every other value in this class. Its two neighbours hold 2131296300
         * and 2131296301, consecutive as though build_id were not in the run.
         */
        public static int build_id = 2131297124;
        public static int character_counter_pattern = 2131296301;
        public static int close = 2131296302;
        public static int close_window = 2131296303;
        public static int common_error_data = 2131296304;
        /**
         * The seven config_ entries run from 2131296305 to 2131296311 in name order, with
         * config_buildNumber first since b sorts before c.
         */
        public static int config_buildNumber = 2131296305;
        public static int config_channel = 2131296306;
        public static int config_initialEnv = 2131296307;
        public static int config_platform = 2131296308;
        public static int config_printLog = 2131296309;
        public static int config_symbols = 2131296310;
        public static int config_version = 2131296311;
        public static int corner = 2131296312;
        public static int default_spdy_change_error_msg = 2131296313;
        public static int dinamic_ext_string = 2131296314;
        public static int dinamic_string = 2131296315;
        public static int https_cert_expired = 2131296316;
        public static int https_cert_invild = 2131296317;
        /**
         * The iconfont_ entries show how prefixes and underscores sort. iconfont_fu is 2131296322,
         * iconfont_fu_selected is 2131296323 and iconfont_fun is 2131296324, because the
         * underscore's character code is below that of n. A name that is a prefix of another comes
         * first, so home, homepage and homepage_selected take 2131296327 to 2131296329.
         */
        public static int iconfont_baocundaozhuomian = 2131296318;
        public static int iconfont_category = 2131296319;
        public static int iconfont_fanhui1 = 2131296320;
        public static int iconfont_fanhui2 = 2131296321;
        public static int iconfont_fu = 2131296322;
        public static int iconfont_fu_selected = 2131296323;
        public static int iconfont_fun = 2131296324;
        public static int iconfont_fun_selected = 2131296325;
        public static int iconfont_gengduo = 2131296326;
        public static int iconfont_home = 2131296327;
        public static int iconfont_homepage = 2131296328;
        public static int iconfont_homepage_selected = 2131296329;
        public static int iconfont_mail = 2131296330;
        public static int iconfont_maotou = 2131296331;
        public static int iconfont_mcart = 2131296332;
        public static int iconfont_mcart_selected = 2131296333;
        public static int iconfont_message = 2131296334;
        public static int iconfont_my = 2131296335;
        public static int iconfont_my_selected = 2131296336;
        public static int iconfont_personal = 2131296337;
        public static int iconfont_personal_selected = 2131296338;
        public static int iconfont_refresh = 2131296339;
        public static int iconfont_scan = 2131296340;
        public static int iconfont_search = 2131296341;
        public static int iconfont_share = 2131296342;
        public static int iconfont_wangwang = 2131296343;
        public static int iconfont_xinxi = 2131296344;
        /**
         * The jhs_ run starts at 2131296345, one past iconfont_xinxi at 2131296344, and rises by
         * one per field in name order up to jhs_loading_timeout_error_title at 2131296402.
         */
        public static int jhs_app_name = 2131296345;
        public static int jhs_area_distance_1km = 2131296346;
        public static int jhs_area_distance_3km = 2131296347;
        public static int jhs_area_distance_5km = 2131296348;
        public static int jhs_box_living_hongbao_tip = 2131296349;
        public static int jhs_box_zdq_txt_item_status_chance = 2131296350;
        public static int jhs_box_zdq_txt_item_status_off_shelves = 2131296351;
        public static int jhs_box_zdq_txt_item_status_other = 2131296352;
        public static int jhs_box_zdq_txt_item_status_saleout = 2131296353;
        public static int jhs_box_zdq_txt_item_status_sold = 2131296354;
        public static int jhs_box_zdq_txt_item_status_soon = 2131296355;
        public static int jhs_box_zdq_txt_more = 2131296356;
        public static int jhs_box_zdq_txt_time_next_tommorrow = 2131296357;
        public static int jhs_box_zdq_txt_time_remain = 2131296358;
        public static int jhs_box_zdq_txt_time_remain_timeout = 2131296359;
        public static int jhs_box_zdq_txt_time_remain_today = 2131296360;
        public static int jhs_cart_error_content = 2131296361;
        public static int jhs_cart_error_title = 2131296362;
        public static int jhs_choice_instead_address = 2131296363;
        public static int jhs_choose_address = 2131296364;
        public static int jhs_close = 2131296365;
        public static int jhs_collect_error_content = 2131296366;
        public static int jhs_collect_error_title = 2131296367;
        public static int jhs_data_error = 2131296368;
        public static int jhs_default_error_button_prompt = 2131296369;
        public static int jhs_default_error_content = 2131296370;
        public static int jhs_default_error_title = 2131296371;
        public static int jhs_done = 2131296372;
        public static int jhs_history_error_content = 2131296373;
        public static int jhs_history_error_title = 2131296374;
        public static int jhs_info_save_traffic_cancel = 2131296375;
        public static int jhs_info_save_traffic_msg = 2131296376;
        public static int jhs_info_save_traffic_ok = 2131296377;
        public static int jhs_info_save_traffic_title = 2131296378;
        public static int jhs_item_iszws_tag = 2131296379;
        public static int jhs_item_sold_chance_desc = 2131296380;
        public static int jhs_item_sold_desc = 2131296381;
        public static int jhs_item_sold_end_desc = 2131296382;
        public static int jhs_item_sold_not_begin_desc = 2131296383;
        public static int jhs_item_sold_out = 2131296384;
        public static int jhs_item_sold_soleout_desc = 2131296385;
        public static int jhs_item_sold_title = 2131296386;
        public static int jhs_item_sold_zero_desc = 2131296387;
        public static int jhs_item_tag = 2131296388;
        public static int jhs_item_viewholder_tag = 2131296389;
        public static int jhs_jui_confirm = 2131296390;
        public static int jhs_jui_go_to_see = 2131296391;
        public static int jhs_jui_push_default_title = 2131296392;
        public static int jhs_jui_slogan = 2131296393;
        public static int jhs_jui_timer_textview_remain_time_prefix = 2131296394;
        public static int jhs_jushoucang_delete_text = 2131296395;
        public static int jhs_jutou_pull_to_refresh = 2131296396;
        public static int jhs_left_num = 2131296397;
        public static int jhs_life_fragment_locating = 2131296398;
        public static int jhs_life_fragment_title = 2131296399;
        public static int jhs_list_item_position_tag = 2131296400;
        public static int jhs_loading_timeout_error_button_prompt = 2131296401;
        public static int jhs_loading_timeout_error_title = 2131296402;
        /**
         * jhs_logout is set apart from the run: it holds 2131296277, between
         * abc_toolbar_collapse_description at 2131296274 and the first font family entry at
         * 2131296278.
         */
        public static int jhs_logout = 2131296277;
        /**
         * The count picks up from the field before jhs_logout in the list: 2131296402 plus one
         * gives 2131296403.
         */
        public static int jhs_manage = 2131296403;
        public static int jhs_manage_address = 2131296404;
        public static int jhs_message_error_title = 2131296405;
        public static int jhs_msg_on_time = 2131296406;
        public static int jhs_msg_setting = 2131296407;
        public static int jhs_msg_switch = 2131296408;
        public static int jhs_myju_about_ju = 2131296409;
        public static int jhs_myju_qingqu_info = 2131296410;
        public static int jhs_myju_qingqu_info_describe = 2131296411;
        public static int jhs_network_setting = 2131296412;
        public static int jhs_no_net_error = 2131296413;
        public static int jhs_no_net_error_button_prompt = 2131296414;
        public static int jhs_no_net_error_content = 2131296415;
        public static int jhs_no_net_error_title = 2131296416;
        /**
         * Every detail name sorts before every title name. The seven detail entries therefore take
         * 2131296417 to 2131296423, and the eight title entries take 2131296424 to 2131296431.
         */
        public static int jhs_order_detail_status_detail_close_refund_ing = 2131296417;
        public static int jhs_order_detail_status_detail_close_refund_success = 2131296418;
        public static int jhs_order_detail_status_detail_complete = 2131296419;
        public static int jhs_order_detail_status_detail_express = 2131296420;
        public static int jhs_order_detail_status_detail_failure = 2131296421;
        public static int jhs_order_detail_status_detail_pay = 2131296422;
        public static int jhs_order_detail_status_detail_refund_failed = 2131296423;
        public static int jhs_order_detail_status_title_close = 2131296424;
        public static int jhs_order_detail_status_title_close_refund_ing = 2131296425;
        public static int jhs_order_detail_status_title_close_refund_success = 2131296426;
        public static int jhs_order_detail_status_title_complete = 2131296427;
        public static int jhs_order_detail_status_title_express = 2131296428;
        public static int jhs_order_detail_status_title_failure = 2131296429;
        public static int jhs_order_detail_status_title_pay = 2131296430;
        public static int jhs_order_detail_status_title_refund_failed = 2131296431;
        public static int jhs_order_error_content = 2131296432;
        public static int jhs_order_error_title = 2131296433;
        public static int jhs_permission_no_granted_tip = 2131296434;
        public static int jhs_preview_fragment_value_tag = 2131296435;
        public static int jhs_preview_release_tip = 2131296436;
        public static int jhs_preview_scroll_tip = 2131296437;
        /**
         * The three pull refresh states take 2131296438 to 2131296440, with can_open, pull_down
         * and refreshing following the character order of their suffixes.
         */
        public static int jhs_pull_refresh_state_can_open = 2131296438;
        public static int jhs_pull_refresh_state_pull_down = 2131296439;
        public static int jhs_pull_refresh_state_refreshing = 2131296440;
        public static int jhs_search_sort_activity_price = 2131296441;
        public static int jhs_search_sort_default = 2131296442;
        public static int jhs_search_sort_sell_count = 2131296443;
        public static int jhs_server_busy = 2131296444;
        public static int jhs_setting_check_update = 2131296445;
        public static int jhs_setting_clear_cache = 2131296446;
        public static int jhs_setting_help_center = 2131296447;
        public static int jhs_setting_push_set = 2131296448;
        public static int jhs_setting_receive_address = 2131296449;
        public static int jhs_shortcut_name = 2131296450;
        public static int jhs_timer_textview_remain_time_prefix = 2131296451;
        public static int jhs_tip_change_city = 2131296452;
        public static int jhs_tip_change_city_cancel = 2131296453;
        public static int jhs_tip_change_city_ok = 2131296454;
        public static int jhs_tip_gps_new_city = 2131296455;
        public static int jhs_traffic_limit_error_content = 2131296456;
        public static int jhs_traffic_limit_error_title = 2131296457;
        public static int jhs_tv_join_us = 2131296458;
        public static int jhs_update_btn_cancel = 2131296459;
        /**
         * jhs_update_btn_ok holds 2131296460, the top of the consecutive run that began at
         * 2131296345. Only build_id holds a larger value in this class.
         */
        public static int jhs_update_btn_ok = 2131296460;
    }
}
