/*
 * Groups named integer constants into four public static nested holder classes: layouts, ids,
 * drawables and colors. Nothing here computes or looks anything up. Callers read a field and pass
 * its number on. Every field is public, static and not final, so no value is a compile-time
 * constant. Each read happens at run time, any code can assign a new number, and no field can
 * serve as a switch case label or an annotation value. The same field name can appear in more than
 * one holder with a different number, so a reference must always name its holder.
 */
package com.taobao.ju.android.profile;

/**
 * Resource ids used by the profile module.
 */
public final class AppResources {

   /**
    * Holds two separate blocks of values. Six fields take 704839680 through 704839685, in the
    * order they are written. All other fields take consecutive values from 2130903040 upward in
    * written order, and that run steps over the six low-block lines. Any field in the main run is
    * therefore 2130903040 plus its position among the main-run fields. For example, downpop_window
    * is the fiftieth line but the fiftieth main-run field too, so it holds 2130903040 + 50 =
    * 2130903090.
    */
   public static final class LayoutRes {
        /**
         * Base of the main run. A field the same number of lines below this one holds the same
         * offset added to this value, until the first low-block field interrupts the count.
         */
        public static int abc_action_bar_title_item = 2130903040;
        public static int abc_action_bar_up_container = 2130903041;
        public static int abc_action_bar_view_list_nav_layout = 2130903042;
        public static int abc_action_menu_item_layout = 2130903043;
        public static int abc_action_menu_layout = 2130903044;
        public static int abc_action_mode_bar = 2130903045;
        public static int abc_action_mode_close_item_material = 2130903046;
        public static int abc_activity_chooser_view = 2130903047;
        public static int abc_activity_chooser_view_list_item = 2130903048;
        public static int abc_alert_dialog_button_bar_material = 2130903049;
        public static int abc_alert_dialog_material = 2130903050;
        public static int abc_container_layout = 2130903051;
        public static int abc_dialog_title_material = 2130903052;
        public static int abc_expanded_menu_layout = 2130903053;
        public static int abc_list_menu_item_checkbox = 2130903054;
        public static int abc_list_menu_item_icon = 2130903055;
        public static int abc_list_menu_item_layout = 2130903056;
        public static int abc_list_menu_item_new_tag = 2130903057;
        public static int abc_list_menu_item_radio = 2130903058;
        public static int abc_list_menu_item_text_icon = 2130903059;
        public static int abc_list_menu_item_tip = 2130903060;
        public static int abc_list_menu_item_tip_nonum = 2130903061;
        public static int abc_popup_menu_item_layout = 2130903062;
        public static int abc_screen_content_include = 2130903063;
        public static int abc_screen_simple = 2130903064;
        public static int abc_screen_simple_overlay_action_mode = 2130903065;
        public static int abc_screen_toolbar = 2130903066;
        public static int abc_search_dropdown_item_icons_2line = 2130903067;
        public static int abc_search_view = 2130903068;
        public static int abc_select_dialog_material = 2130903069;
        /**
         * Worked position check: this is the thirty-first field, offset 30 from the base, so
         * 2130903040 + 30 = 2130903070. No low-block field sits above it yet, so line distance and
         * position still agree.
         */
        public static int activity_bundle_not_found = 2130903070;
        public static int activity_permission = 2130903071;
        public static int activity_space = 2130903072;
        public static int bundle_wait = 2130903073;
        public static int console_choose_log_tag = 2130903074;
        public static int console_drop_down_list_item = 2130903075;
        public static int console_textview = 2130903076;
        public static int console_window_bar = 2130903077;
        public static int design_bottom_sheet_dialog = 2130903078;
        public static int design_layout_snackbar = 2130903079;
        public static int design_layout_snackbar_include = 2130903080;
        public static int design_layout_tab_icon = 2130903081;
        public static int design_layout_tab_text = 2130903082;
        /**
         * The name design_menu_item_action_area also appears in IdRes, where it holds 2131493066.
         * Code that drops the holder qualifier cannot tell which of the two numbers it gets.
         */
        public static int design_menu_item_action_area = 2130903083;
        public static int design_navigation_item = 2130903084;
        public static int design_navigation_item_header = 2130903085;
        public static int design_navigation_item_separator = 2130903086;
        public static int design_navigation_item_subheader = 2130903087;
        public static int design_navigation_menu = 2130903088;
        public static int design_navigation_menu_item = 2130903089;
        public static int downpop_window = 2130903090;
        public static int dw_comprehension_guide = 2130903091;
        public static int dw_toast = 2130903092;
        public static int huichang_countdown_layout = 2130903093;
        public static int huichang_elevator_layout = 2130903094;
        /**
         * IdRes also declares huichang_marquee_layout, with 2131493089. These are two distinct
         * fields with unequal values.
         */
        public static int huichang_marquee_layout = 2130903095;
        public static int huichang_nearlyaround_layout = 2130903096;
        public static int huichang_tbelevatortext_layout = 2130903097;
        public static int jhs_ac_address_list = 2130903098;
        public static int jhs_ac_desktop_shortcut = 2130903099;
        public static int jhs_ac_float_notice_view = 2130903100;
        public static int jhs_ac_float_view = 2130903101;
        public static int jhs_ac_fragment_container = 2130903102;
        public static int jhs_ac_image_text = 2130903103;
        public static int jhs_ac_item_list = 2130903104;
        public static int jhs_ac_joingroup_captcha = 2130903105;
        public static int jhs_ac_ju_actionbar = 2130903106;
        public static int jhs_ac_ju_searchbar = 2130903107;
        public static int jhs_ac_ju_windvane = 2130903108;
        public static int jhs_ac_jutou = 2130903109;
        public static int jhs_ac_map = 2130903110;
        public static int jhs_ac_message = 2130903111;
        /**
         * Last main-run field before the first low-block field. It holds position 72, so
         * 2130903040 + 72 = 2130903112.
         */
        public static int jhs_ac_modify_address = 2130903112;
        /**
         * First low-block layout value, 704839680. The next line resumes the main run at
         * 2130903113, one past the line above. This field takes no slot in that run.
         */
        public static int jhs_ac_my_profile = 704839680;
        /**
         * Resumes the main run exactly where jhs_ac_modify_address left it. From here down to
         * jhs_frag_my_profile, value equals line-based offset minus one, because one low-block
         * field has been skipped.
         */
        public static int jhs_ac_myju_historyitems = 2130903113;
        public static int jhs_ac_myju_itemalarm = 2130903114;
        public static int jhs_ac_myju_wishlist = 2130903115;
        public static int jhs_ac_order_history_footer = 2130903116;
        public static int jhs_ac_search_history = 2130903117;
        public static int jhs_ac_search_history_footer = 2130903118;
        public static int jhs_ac_setting_copyright = 2130903119;
        public static int jhs_ac_setting_developer = 2130903120;
        public static int jhs_ac_setting_main = 2130903121;
        public static int jhs_ac_setting_msg = 2130903122;
        public static int jhs_ac_settings_jushoucang = 2130903123;
        public static int jhs_ac_shoplist = 2130903124;
        public static int jhs_ac_simple_list = 2130903125;
        public static int jhs_actionbar = 2130903126;
        public static int jhs_box_mustbuy = 2130903127;
        public static int jhs_brand_get_more = 2130903128;
        /**
         * Worked check after the first skip: 89 main-run fields precede this one, so it holds
         * 2130903040 + 89 = 2130903129.
         */
        public static int jhs_category_popup_layout = 2130903129;
        public static int jhs_city_list_header = 2130903130;
        public static int jhs_city_list_item = 2130903131;
        public static int jhs_custom_dialog = 2130903132;
        public static int jhs_delete_history = 2130903133;
        public static int jhs_dialog = 2130903134;
        public static int jhs_dialog_msg_set = 2130903135;
        public static int jhs_dialog_tao_password = 2130903136;
        public static int jhs_divide = 2130903137;
        public static int jhs_dl_setting_update = 2130903138;
        public static int jhs_dlg_loading1 = 2130903139;
        public static int jhs_emptyview_simple_list = 2130903140;
        public static int jhs_feature_tip_layout = 2130903141;
        public static int jhs_frag_banner = 2130903142;
        public static int jhs_frag_errorpage = 2130903143;
        /**
         * Second low-block value, 704839680 + 1. Low-block values advance by one per low-block
         * field in written order, independent of the main run around them.
         */
        public static int jhs_frag_my_profile = 704839681;
        /**
         * Main run resumes at 2130903144, directly after jhs_frag_setting_copyright's 2130903143
         * two lines above.
         */
        public static int jhs_frag_myju_historyitems = 2130903144;
        public static int jhs_frag_myju_recorded_itemlist = 2130903145;
        public static int jhs_frag_myju_wishlist = 2130903146;
        public static int jhs_frag_setting_copyright = 2130903147;
        public static int jhs_frag_setting_main = 2130903148;
        public static int jhs_frag_tab1_pop_category = 2130903149;
        public static int jhs_frag_today_footer = 2130903150;
        public static int jhs_frag_today_retui = 2130903151;
        public static int jhs_frag_today_title = 2130903152;
        public static int jhs_gi_sku_gridview = 2130903153;
        public static int jhs_home_ext_wheel_controller = 2130903154;
        public static int jhs_item_list_fragment = 2130903155;
        public static int jhs_item_list_fragment_search = 2130903156;
        public static int jhs_item_list_fragment_today = 2130903157;
        public static int jhs_item_list_fragment_withheader = 2130903158;
        public static int jhs_item_single_display_activity = 2130903159;
        public static int jhs_item_sort_head = 2130903160;
        public static int jhs_item_today_news = 2130903161;
        public static int jhs_iv_detail_img = 2130903162;
        public static int jhs_iv_item_img = 2130903163;
        public static int jhs_iv_item_juimg = 2130903164;
        public static int jhs_iv_picview = 2130903165;
        public static int jhs_jui_default_header_clock_view = 2130903166;
        public static int jhs_jui_dialog = 2130903167;
        public static int jhs_jui_pull2refresh_scrollview_head = 2130903168;
        public static int jhs_jui_qr_share_dialog = 2130903169;
        public static int jhs_jui_spark_button = 2130903170;
        public static int jhs_jui_tkl_generate_success_dialog = 2130903171;
        public static int jhs_jushoucang_delete_text = 2130903172;
        public static int jhs_jushoucang_sticky_list = 2130903173;
        public static int jhs_jutou_activity = 2130903174;
        public static int jhs_jutou_category_listitem = 2130903175;
        public static int jhs_jutou_fragment2 = 2130903176;
        public static int jhs_jutou_fragment_list = 2130903177;
        /**
         * Worked check with two low-block fields skipped above: 138 main-run fields precede it, so
         * it holds 2130903040 + 138 = 2130903178.
         */
        public static int jhs_jutou_recycler_item_footer_loading_more = 2130903178;
        public static int jhs_jutou_scroll_hide_header = 2130903179;
        /**
         * IdRes has a field of the same name holding 2131493379. The layout number and the id
         * number are unrelated.
         */
        public static int jhs_jutou_tab_indicator = 2130903180;
        public static int jhs_layout_tab_main_drawer = 2130903181;
        public static int jhs_layout_tab_main_no_drawer = 2130903182;
        public static int jhs_li_address = 2130903183;
        public static int jhs_li_brand_new = 2130903184;
        public static int jhs_li_desktop_shortcut_item = 2130903185;
        public static int jhs_li_item_big = 2130903186;
        public static int jhs_li_item_search_option = 2130903187;
        public static int jhs_li_item_small = 2130903188;
        public static int jhs_li_item_twocolumn_big = 2130903189;
        public static int jhs_li_message = 2130903190;
        public static int jhs_li_order_list_item_new = 2130903191;
        public static int jhs_li_search_history = 2130903192;
        public static int jhs_li_shop = 2130903193;
        /**
         * DrawableRes declares jhs_line_item_v4 too, with 2130837936. The layout holder's value
         * here is a different int.
         */
        public static int jhs_line_item_v4 = 2130903194;
        public static int jhs_line_my_item = 2130903195;
        public static int jhs_line_segment_my_item = 2130903196;
        public static int jhs_link_image = 2130903197;
        public static int jhs_list_loadmore_footer = 2130903198;
        public static int jhs_live_danmaku_layout = 2130903199;
        public static int jhs_live_status_layout = 2130903200;
        public static int jhs_ll_big_notification = 2130903201;
        public static int jhs_ll_item_desc = 2130903202;
        public static int jhs_ll_logistic_detail_item = 2130903203;
        public static int jhs_ll_logistic_detail_item_newest = 2130903204;
        public static int jhs_ll_logistic_detail_item_start = 2130903205;
        public static int jhs_ll_page_loading = 2130903206;
        public static int jhs_ll_page_no_data = 2130903207;
        public static int jhs_ll_page_no_network = 2130903208;
        public static int jhs_loading_mask_layout = 2130903209;
        public static int jhs_map_info_window = 2130903210;
        /**
         * Last main-run field before a group of four low-block fields: 2130903040 + 171 =
         * 2130903211.
         */
        public static int jhs_msglist_loadmore_footer = 2130903211;
        /**
         * Begins four consecutive low-block values, 704839682 through 704839685 over this and the
         * next three lines. They continue straight after jhs_frag_my_profile's 704839681.
         */
        public static int jhs_my_profile_cell = 704839682;
        public static int jhs_my_profile_cell_recommend = 704839683;
        public static int jhs_my_profile_group_bar = 704839684;
        /**
         * Highest low-block layout value, 704839685. Across the class, the six low-block fields
         * fill 704839680 to 704839685 with no gap and no repeat.
         */
        public static int jhs_my_profile_margin = 704839685;
        /**
         * Main run resumes at 2130903212, one past jhs_msglist_loadmore_footer's 2130903211. The
         * four low-block lines above add nothing to the main count.
         */
        public static int jhs_new_item_notice = 2130903212;
        public static int jhs_notices = 2130903213;
        public static int jhs_notification_newversion_download = 2130903214;
        public static int jhs_notification_shortcut = 2130903215;
        public static int jhs_pics_display_fragment = 2130903216;
        public static int jhs_pull2refresh_scrollview_head = 2130903217;
        public static int jhs_push_debug_layout = 2130903218;
        public static int jhs_recents_fragment = 2130903219;
        public static int jhs_recents_item = 2130903220;
        public static int jhs_recycler_brand_goods_item = 2130903221;
        public static int jhs_recycler_brand_goods_more = 2130903222;
        public static int jhs_recycler_brand_horizontal = 2130903223;
        /**
         * Worked check with six low-block fields skipped: 184 main-run fields precede it, giving
         * 2130903040 + 184 = 2130903224.
         */
        public static int jhs_recycler_brand_horizontal_n = 2130903224;
        public static int jhs_recycler_brand_more = 2130903225;
        public static int jhs_recycler_item_goods = 2130903226;
        public static int jhs_rl_msgbox_type = 2130903227;
        public static int jhs_rl_small_notification = 2130903228;
        public static int jhs_search_recycler_item_footer_loading_more = 2130903229;
        public static int jhs_select_city = 2130903230;
        public static int jhs_share_custom_view = 2130903231;
        /**
         * This name is declared in three holders with three values: 2130903232 here, 2131493598 in
         * IdRes and 2130838019 in DrawableRes.
         */
        public static int jhs_share_icon_selrovel = 2130903232;
        public static int jhs_share_popup_layout_sdk = 2130903233;
        public static int jhs_shoucang_delete_notification_header = 2130903234;
        public static int jhs_shoucang_list_header = 2130903235;
        public static int jhs_tag_ju_service = 2130903236;
        public static int jhs_tao_password_logo = 2130903237;
        public static int jhs_tips_listview = 2130903238;
        public static int jhs_ui_tabbar_item = 2130903239;
        public static int jhs_update_tip_layout = 2130903240;
        public static int jhs_video_container_layout = 2130903241;
        public static int jhs_video_controller = 2130903242;
        public static int jhs_video_network_tips_dialog = 2130903243;
        public static int jhs_wheel_controller = 2130903244;
        public static int jkl_dialog_failed = 2130903245;
        public static int jkl_dialog_loading = 2130903246;
        public static int list_item_bundle_list = 2130903247;
        public static int market_actionbar_layout = 2130903248;
        public static int mtopsdk_checkcode_validate = 2130903249;
        public static int notification_media_action = 2130903250;
        public static int notification_media_cancel_action = 2130903251;
        public static int notification_template_big_media = 2130903252;
        public static int notification_template_big_media_narrow = 2130903253;
        public static int notification_template_lines = 2130903254;
        public static int notification_template_media = 2130903255;
        public static int notification_template_part_chronometer = 2130903256;
        public static int notification_template_part_time = 2130903257;
        public static int pop_layer_container = 2130903258;
        public static int pop_layer_sando_layer = 2130903259;
        public static int push_notification_view = 2130903260;
        /**
         * IdRes has search_error_text, not search_error, so this name is unique to the layout
         * holder.
         */
        public static int search_error = 2130903261;
        public static int search_progress = 2130903262;
        public static int select_dialog_item_material = 2130903263;
        public static int select_dialog_multichoice_material = 2130903264;
        public static int select_dialog_singlechoice_material = 2130903265;
        public static int share_item = 2130903266;
        /**
         * Also declared in IdRes as 2131493684. The two are separate fields with separate numbers.
         */
        public static int share_target_view = 2130903267;
        public static int share_view = 2130903268;
        public static int support_simple_spinner_dropdown_item = 2130903269;
        public static int tbavsdk_video_bottom_controller = 2130903270;
        public static int tbavsdk_video_notice = 2130903271;
        public static int tbavsdk_video_silence = 2130903272;
        public static int tbavsdk_video_top_controller = 2130903273;
        public static int trade_container_dialog = 2130903274;
        public static int trade_setting_dialog = 2130903275;
        public static int trade_template_setting_board = 2130903276;
        public static int uik_circular_progress = 2130903277;
        public static int update_coerce = 2130903278;
        public static int update_dialog = 2130903279;
        public static int update_notification = 2130903280;
        public static int uppop_window = 2130903281;
        public static int weex_content_error = 2130903282;
        public static int weex_degrade_layout = 2130903283;
        /**
         * Ends the main run at 2130903284. That run holds 2130903284 − 2130903040 + 1 = 245
         * values, which matches the class's 251 fields less its six low-block fields.
         */
        public static int weex_root_layout = 2130903284;
    }

   /**
    * Values here do not follow written order, unlike the main runs of LayoutRes and DrawableRes.
    * abc_fragment_container is 2131493000, the next field action0 is 2131493648, and
    * action_bar_activity_content falls back to 2131492898. A field's number cannot be inferred
    * from its neighbours. Twenty-six fields use a separate block, 705036288 through 705036313,
    * each value used exactly once. All other values begin with 213149.
    */
   public static final class IdRes {
        /**
         * Here and in the next few lines the values jump up and down, which shows the holder's
         * written order and numeric order are independent.
         */
        public static int abc_fragment_container = 2131493000;
        /**
         * Holds 2131493648, far above the field before it. Related-looking names are not kept
         * numerically close in this holder.
         */
        public static int action0 = 2131493648;
        public static int action_bar = 2131493012;
        /**
         * Drops to 2131492898, below both neighbours. Range checks that assume ids grow with
         * written position would misclassify it.
         */
        public static int action_bar_activity_content = 2131492898;
        public static int action_bar_container = 2131493011;
        public static int action_bar_root = 2131493007;
        public static int action_bar_spinner = 2131492899;
        public static int action_bar_subtitle = 2131492978;
        public static int action_bar_title = 2131492977;
        /**
         * action_clear, action_feedback, action_main, action_public_msg, action_service and
         * action_ww hold 2131493731 through 2131493736 in a different order from how they are
         * written. For example, action_public_msg is 2131493731 while action_clear is 2131493736.
         */
        public static int action_clear = 2131493736;
        public static int action_context_bar = 2131493013;
        public static int action_divider = 2131493652;
        public static int action_feedback = 2131493735;
        public static int action_main = 2131493733;
        public static int action_menu_divider = 2131492900;
        public static int action_menu_presenter = 2131492901;
        public static int action_mode_bar = 2131493009;
        public static int action_mode_bar_stub = 2131493008;
        public static int action_mode_close_button = 2131492979;
        public static int action_public_msg = 2131493731;
        public static int action_service = 2131493734;
        public static int action_ww = 2131493732;
        public static int activity_chooser_view_content = 2131492980;
        public static int activity_space_btn_cancel = 2131493030;
        public static int activity_space_btn_clear = 2131493032;
        public static int activity_space_bundle_list = 2131493029;
        public static int activity_space_no_delable_bundle_note = 2131493028;
        public static int activity_space_tv_total = 2131493031;
        public static int adaptive = 2131492923;
        public static int alertTitle = 2131492992;
        public static int allowLoop = 2131492926;
        public static int always = 2131492949;
        public static int appcompat_new_tag = 2131493004;
        public static int augmented = 2131493665;
        public static int beginning = 2131492946;
        public static int body = 2131493056;
        public static int bottom = 2131492956;
        public static int bottomToTop = 2131492911;
        public static int btn_cancel = 2131493044;
        public static int btn_close = 2131493664;
        public static int btn_h5 = 2131493038;
        public static int btn_native = 2131493039;
        public static int buttonPanel = 2131492987;
        public static int button_overflow = 2131492902;
        public static int cancel_action = 2131493649;
        public static int center = 2131492965;
        public static int center_horizontal = 2131492966;
        public static int center_vertical = 2131492967;
        /**
         * DrawableRes has a checkbox field with 2130837592. Importing both holders' members
         * statically would make an unqualified checkbox ambiguous and a compile error.
         */
        public static int checkbox = 2131493002;
        public static int choose_instead_delivery = 2131493095;
        public static int chronometer = 2131493655;
        public static int clip_horizontal = 2131492970;
        public static int clip_vertical = 2131492971;
        public static int close_window = 2131493055;
        public static int collapseActionView = 2131492950;
        public static int content = 2131493050;
        public static int contentPanel = 2131492993;
        public static int content_layout = 2131493668;
        public static int copy_success_logo = 2131493351;
        public static int corner = 2131493057;
        /**
         * The countdown fields hold 2131493072 through 2131493080. countdown_title is written last
         * but holds the lowest of them, 2131493072. The day, hour, minute and second pairs follow
         * it upward in steps of one.
         */
        public static int countdown_day = 2131493073;
        public static int countdown_day_hint = 2131493074;
        public static int countdown_hour = 2131493075;
        public static int countdown_hour_hint = 2131493076;
        public static int countdown_min = 2131493077;
        public static int countdown_min_hint = 2131493078;
        public static int countdown_sec = 2131493079;
        public static int countdown_sec_hint = 2131493080;
        public static int countdown_title = 2131493072;
        public static int current_tag = 2131493048;
        public static int custom = 2131492999;
        public static int customPanel = 2131492998;
        public static int decor_content_parent = 2131493010;
        public static int default_activity_button = 2131492983;
        public static int degrade_layout = 2131493728;
        public static int description = 2131493046;
        public static int design_bottom_sheet = 2131493059;
        /**
         * Shares its name with a LayoutRes field (2130903083). Here it is 2131493066, next to
         * design_menu_item_action_area_stub's 2131493065 and design_menu_item_text's 2131493064.
         */
        public static int design_menu_item_action_area = 2131493066;
        public static int design_menu_item_action_area_stub = 2131493065;
        public static int design_menu_item_text = 2131493064;
        public static int design_navigation_view = 2131493063;
        public static int disableHome = 2131492934;
        public static int down = 2131492915;
        public static int downMongolia = 2131493067;
        public static int downText = 2131493085;
        public static int downloadBar = 2131493723;
        public static int downloadImage = 2131493721;
        public static int downloadText = 2131493722;
        public static int dw_controller_back_bt = 2131493697;
        public static int dw_guide_circle_img = 2131493069;
        public static int dw_guide_move_img = 2131493070;
        public static int dw_toast_tv = 2131493071;
        public static int edit_query = 2131493014;
        public static int end = 2131492947;
        public static int end_padder = 2131493660;
        public static int enterAlways = 2131492958;
        public static int enterAlwaysCollapsed = 2131492959;
        public static int exitUntilCollapsed = 2131492960;
        public static int expand_activities_button = 2131492981;
        public static int expanded_menu = 2131493001;
        public static int fill = 2131492972;
        public static int fill_horizontal = 2131492973;
        public static int fill_vertical = 2131492968;
        public static int fixed = 2131492975;
        public static int fl_container = 2131493700;
        public static int fullscreen = 2131492918;
        public static int gestureSupport = 2131492927;
        public static int gridView = 2131493068;
        public static int home = 2131492903;
        public static int homeAsUp = 2131492935;
        public static int horizontal_divide = 2131493040;
        public static int horizontalscroll = 2131493083;
        public static int huichang_base64 = 2131493641;
        /**
         * Same name as a LayoutRes field holding 2130903095. This id value, 2131493089, is one
         * above huichang_marquee_scroll_view's 2131493088 on the next line.
         */
        public static int huichang_marquee_layout = 2131493089;
        public static int huichang_marquee_scroll_view = 2131493088;
        public static int huichang_middle_btn = 2131493642;
        public static int huichang_middle_ll = 2131493639;
        public static int huichang_middle_text = 2131493640;
        public static int huichang_right_btn = 2131493638;
        public static int icon = 2131492985;
        public static int ifRoom = 2131492951;
        public static int image = 2131492982;
        public static int info = 2131493659;
        /**
         * Low-block id, 705036305, placed among main-block neighbours. Its number sits between
         * jhs_myprofile_setting's 705036304 and jhs_my_pro_cell_image's 705036306.
         */
        public static int item_layout = 705036305;
        public static int item_touch_helper_previous_elevation = 2131492908;
        public static int itembar = 2131493082;
        public static int jhs_LeftCon = 2131493226;
        public static int jhs_PushRefresh_img_arrow = 2131493522;
        public static int jhs_PushRefresh_progress = 2131493524;
        public static int jhs_SelectCity_et_city = 2131493583;
        public static int jhs_SelectCity_indexView = 2131493589;
        public static int jhs_SelectCity_list_citys = 2131493587;
        public static int jhs_SelectCity_rl_content = 2131493219;
        public static int jhs_SelectCity_text_city = 2131493220;
        public static int jhs_SelectCity_text_flag = 2131493221;
        public static int jhs_SelectCity_tv_index = 2131493218;
        public static int jhs_SelectCity_tv_index_alphabet = 2131493588;
        public static int jhs_UserPushMsg_info_rlayout = 2131493576;
        public static int jhs_actionbar_divider = 2131493193;
        public static int jhs_add_address = 2131493100;
        public static int jhs_add_address_hint = 2131493101;
        public static int jhs_address = 2131493393;
        public static int jhs_address_city_selector = 2131493153;
        public static int jhs_address_detail = 2131493396;
        public static int jhs_address_district_selector = 2131493154;
        public static int jhs_address_indicator = 2131493397;
        public static int jhs_address_list = 2131493099;
        public static int jhs_address_name = 2131493394;
        public static int jhs_address_province_selector = 2131493152;
        public static int jhs_address_short = 2131493395;
        public static int jhs_alpha_behind_view = 2131493177;
        public static int jhs_area_selector_block = 2131493151;
        public static int jhs_atmosphere_icon_line = 2131493427;
        public static int jhs_atmosphere_icon_line_right = 2131493439;
        public static int jhs_auto_focus = 2131492864;
        public static int jhs_back_img = 2131493308;
        public static int jhs_banner_view = 2131492883;
        public static int jhs_bg = 2131493409;
        public static int jhs_bizcommon_tabbar_bg = 2131493388;
        public static int jhs_bizcommon_tabbar_bg_pic = 2131493389;
        public static int jhs_bizcommon_tabbar_grand_father = 2131493387;
        public static int jhs_bizcommon_tabbar_ll_container = 2131493390;
        public static int jhs_body = 2131492889;
        public static int jhs_bottom_line1 = 2131493414;
        public static int jhs_bottom_line2 = 2131493415;
        public static int jhs_bottom_line3 = 2131493416;
        public static int jhs_box_danmaku = 2131493479;
        public static int jhs_box_ge_hint_id = 2131492874;
        public static int jhs_boxsys_layout_container = 2131492872;
        public static int jhs_brand_action = 2131493404;
        public static int jhs_brand_img = 2131493398;
        public static int jhs_brand_img_desc = 2131493405;
        public static int jhs_brand_left_time = 2131493399;
        public static int jhs_brand_logo = 2131493401;
        public static int jhs_brand_n_bg = 2131493541;
        public static int jhs_brand_off = 2131493403;
        public static int jhs_brand_off_label = 2131493402;
        public static int jhs_bt_del_address = 2131493150;
        /**
         * Low-block id 705036294, between the two jhs_rl_user_info_area values and
         * jhs_my_profile_content_layout's 705036295.
         */
        public static int jhs_bt_login = 705036294;
        public static int jhs_btn = 2131493478;
        public static int jhs_btn_action = 2131493268;
        public static int jhs_btn_cancel = 2131493625;
        public static int jhs_btn_ok = 2131493255;
        public static int jhs_business_icon = 2131493430;
        public static int jhs_business_icon_right = 2131493443;
        public static int jhs_buttons = 2131493225;
        public static int jhs_cancel = 2131493613;
        public static int jhs_category_menu = 2131493212;
        public static int jhs_category_name = 2131493362;
        public static int jhs_category_pop_container = 2131493211;
        public static int jhs_category_pop_search = 2131493217;
        public static int jhs_category_popmenu = 2131493213;
        public static int jhs_cb_address_default = 2131493149;
        public static int jhs_cb_msg = 2131493165;
        public static int jhs_cb_notification_switch = 2131493282;
        public static int jhs_cb_qingqu_switch = 2131493279;
        public static int jhs_choice_instead_address = 2131493096;
        public static int jhs_clear_history = 2131493160;
        public static int jhs_content = 2131493131;
        public static int jhs_cpi_banner = 2131493257;
        public static int jhs_current_city_layout = 2131493584;
        public static int jhs_custom_message = 2131493233;
        public static int jhs_custom_view = 2131493178;
        public static int jhs_debug_info_tv = 2131493525;
        public static int jhs_decode = 2131492865;
        public static int jhs_decode_failed = 2131492866;
        public static int jhs_decode_succeeded = 2131492867;
        public static int jhs_default_sort = 2131493321;
        public static int jhs_delete = 2131493730;
        public static int jhs_dialog_buttons = 2131493234;
        public static int jhs_dialog_cancel = 2131493235;
        public static int jhs_dialog_custom_view = 2131493232;
        public static int jhs_dialog_positive = 2131493236;
        public static int jhs_dialog_title = 2131493231;
        public static int jhs_divide1 = 2131493214;
        public static int jhs_divide2 = 2131493216;
        /**
         * ColorRes also declares jhs_divider, as 2131296567. This id field holds 2131493422.
         */
        public static int jhs_divider = 2131493422;
        public static int jhs_empty_content = 2131493252;
        public static int jhs_end_time = 2131493239;
        public static int jhs_et_address_detail = 2131493147;
        public static int jhs_et_address_mobile = 2131493141;
        public static int jhs_et_address_name = 2131493139;
        public static int jhs_et_address_post = 2131493143;
        public static int jhs_et_search_text = 2131493126;
        public static int jhs_event_icon = 2131493426;
        public static int jhs_event_icon_right = 2131493438;
        public static int jhs_feature_info_tv = 2131493254;
        public static int jhs_fg_content = 2131493108;
        public static int jhs_fl_about_ju = 2131493286;
        public static int jhs_fl_address = 2131493273;
        public static int jhs_fl_bg = 2131493532;
        public static int jhs_fl_big_container = 2131493452;
        public static int jhs_fl_center_view_custom = 2131493185;
        public static int jhs_fl_check_update = 2131493297;
        public static int jhs_fl_clear_cache = 2131493283;
        public static int jhs_fl_container = 2131493450;
        public static int jhs_fl_content = 2131493117;
        public static int jhs_fl_float = 2131493105;
        public static int jhs_fl_frag_container = 2131493270;
        public static int jhs_fl_help_center = 2131493291;
        public static int jhs_fl_join_us = 2131493289;
        public static int jhs_fl_login_out = 2131493299;
        public static int jhs_fl_msg_on = 2131493166;
        public static int jhs_fl_msg_switch = 2131493164;
        public static int jhs_fl_no_network = 2131493365;
        public static int jhs_fl_notification_switch = 2131493280;
        public static int jhs_fl_push_set = 2131493294;
        public static int jhs_fl_qingqu_switch = 2131493276;
        public static int jhs_fl_search_content = 2131493119;
        public static int jhs_fl_tmp1 = 2131493485;
        public static int jhs_float_view = 2131493107;
        public static int jhs_float_view_close = 2131493106;
        public static int jhs_foot = 2131493224;
        public static int jhs_frg_developer = 2131493161;
        public static int jhs_frg_historyitems = 2131493155;
        public static int jhs_good_item_pic = 2131493407;
        /**
         * Low-block id 705036303. It falls between jhs_my_profile_tip_default's 705036302 and
         * jhs_myprofile_setting's 705036304, though those are written far apart.
         */
        public static int jhs_groupLayout = 705036303;
        public static int jhs_groups_iv_title_icon = 2131493564;
        public static int jhs_groups_ll_bottom = 2131493569;
        public static int jhs_groups_ll_buy = 2131493572;
        public static int jhs_groups_tv_act_price = 2131493571;
        public static int jhs_groups_tv_bottom_status = 2131493573;
        public static int jhs_groups_tv_number = 2131493570;
        public static int jhs_groups_tv_raw_price = 2131493567;
        public static int jhs_groups_tv_raw_text = 2131493566;
        public static int jhs_groups_tv_sold = 2131493568;
        public static int jhs_groups_tv_title = 2131493565;
        public static int jhs_gv_shortcut = 2131493104;
        public static int jhs_head = 2131493222;
        public static int jhs_head_contentLayout = 2131493521;
        public static int jhs_head_tipsTextView = 2131493523;
        public static int jhs_header = 2131492888;
        public static int jhs_header_divider = 2131493098;
        public static int jhs_history_browser_fragment_root = 2131493526;
        public static int jhs_history_browser_list = 2131493527;
        public static int jhs_home_brand_corner_mark = 2131493534;
        public static int jhs_home_brand_flow_act_icon = 2131493536;
        public static int jhs_home_brand_img = 2131493533;
        public static int jhs_home_brand_left_time = 2131493538;
        public static int jhs_home_brand_n_separator = 2131493547;
        public static int jhs_home_brand_ys_icon = 2131493537;
        public static int jhs_home_itemCount = 2131493539;
        public static int jhs_home_item_divider = 2131493557;
        public static int jhs_home_tv_promotion = 2131493535;
        public static int jhs_icon_1 = 2131493555;
        public static int jhs_icon_2 = 2131493556;
        public static int jhs_idddd = 2131493609;
        public static int jhs_im_arrow = 2131493331;
        public static int jhs_imageView = 2131493476;
        public static int jhs_imageView1 = 2131493109;
        public static int jhs_img_action = 2131493267;
        public static int jhs_img_empty = 2131493259;
        public static int jhs_img_like = 2131493424;
        public static int jhs_img_like_right = 2131493445;
        public static int jhs_indicator = 2131493169;
        public static int jhs_instead_address_arrow = 2131493097;
        public static int jhs_itemCount = 2131493400;
        public static int jhs_item_gallery_imageView_big = 2131492880;
        public static int jhs_item_gallery_smallview = 2131492879;
        public static int jhs_item_head_container = 2131493302;
        public static int jhs_item_icon = 2131493577;
        public static int jhs_item_list_view = 2131492885;
        public static int jhs_item_name = 2131493578;
        public static int jhs_item_sold_out_pic = 2131493408;
        public static int jhs_item_sold_out_pic_left = 2131493434;
        public static int jhs_item_sold_out_pic_right = 2131493448;
        public static int jhs_item_sort_container = 2131493307;
        public static int jhs_item_sort_head_container = 2131493320;
        public static int jhs_item_summary = 2131493579;
        public static int jhs_item_view = 2131493206;
        public static int jhs_ivImg = 2131493195;
        public static int jhs_ivItem = 2131493334;
        public static int jhs_ivJuItem = 2131493335;
        public static int jhs_ivJuItem_right = 2131493437;
        public static int jhs_ivTmpTop = 2131493194;
        public static int jhs_iv_arrow1 = 2131493168;
        public static int jhs_iv_arrow2 = 2131493293;
        public static int jhs_iv_arrow5 = 2131493296;
        public static int jhs_iv_arrow6 = 2131493285;
        public static int jhs_iv_biz_text = 2131493562;
        public static int jhs_iv_center_view = 2131493182;
        public static int jhs_iv_clear = 2131493127;
        public static int jhs_iv_close = 2131493615;
        public static int jhs_iv_detail_viewpager_view = 2131493332;
        public static int jhs_iv_goods_pic = 2131493530;
        public static int jhs_iv_home_brand_n_corner_mark = 2131493545;
        public static int jhs_iv_hot_view = 2131493558;
        public static int jhs_iv_icon = 2131493328;
        public static int jhs_iv_left = 2131493122;
        public static int jhs_iv_map_dial = 2131493493;
        public static int jhs_iv_map_go = 2131493496;
        public static int jhs_iv_newsmask = 2131493580;
        public static int jhs_iv_overdue = 2131493460;
        public static int jhs_iv_pic_big = 2131493454;
        public static int jhs_iv_pic_default = 2131493457;
        public static int jhs_iv_prompt = 2131493261;
        public static int jhs_iv_right = 2131493191;
        public static int jhs_iv_search = 2131493125;
        public static int jhs_iv_second_left = 2131493180;
        public static int jhs_iv_second_right = 2131493189;
        public static int jhs_iv_sold_out_icon = 2131493574;
        /**
         * DrawableRes has jhs_iv_sold_out_mask with 2130837897. That is a different number from
         * this id's 2131493196.
         */
        public static int jhs_iv_sold_out_mask = 2131493196;
        public static int jhs_iv_splash = 2131493392;
        public static int jhs_iv_status = 2131493204;
        public static int jhs_iv_tab_icon_normal = 2131493620;
        public static int jhs_iv_tab_icon_selected = 2131493621;
        public static int jhs_iv_tab_icons_container = 2131493619;
        public static int jhs_iv_third_right = 2131493187;
        public static int jhs_iv_title_icon = 2131493551;
        public static int jhs_jui_PushRefresh_img_arrow = 2131493344;
        public static int jhs_jui_PushRefresh_progress = 2131493346;
        public static int jhs_jui_clockview = 2131493336;
        public static int jhs_jui_custom_message = 2131493339;
        public static int jhs_jui_dialog_buttons = 2131493340;
        public static int jhs_jui_dialog_cancel = 2131493341;
        public static int jhs_jui_dialog_custom_view = 2131493338;
        public static int jhs_jui_dialog_positive = 2131493342;
        public static int jhs_jui_dialog_title = 2131493337;
        public static int jhs_jui_head_contentLayout = 2131493343;
        public static int jhs_jui_head_tipsTextView = 2131493345;
        public static int jhs_jui_qr_share_img = 2131493347;
        public static int jhs_jushoucang_list = 2131493361;
        public static int jhs_jutou_back_img = 2131493367;
        public static int jhs_jutou_fill_stub = 2131493381;
        public static int jhs_jutou_header = 2131493368;
        public static int jhs_jutou_header_banner = 2131493370;
        public static int jhs_jutou_header_bar = 2131493369;
        public static int jhs_jutou_header_color_mask = 2131493372;
        public static int jhs_jutou_header_highlight = 2131493371;
        public static int jhs_jutou_header_logo = 2131493377;
        public static int jhs_jutou_header_slogan = 2131493378;
        public static int jhs_jutou_list_footer = 2131493382;
        public static int jhs_jutou_list_item = 2131493383;
        public static int jhs_jutou_listview = 2131493366;
        public static int jhs_jutou_ll_header_logo = 2131493376;
        public static int jhs_jutou_nav_floder_mask = 2131493384;
        public static int jhs_jutou_nav_select = 2131493380;
        public static int jhs_jutou_nav_select_img = 2131493385;
        public static int jhs_jutou_overscroll_header = 2131493373;
        public static int jhs_jutou_pull_to_refresh = 2131493375;
        public static int jhs_jutou_refresh_progress = 2131493374;
        /**
         * A LayoutRes field carries the same name with 2130903180. This id is 2131493379.
         */
        public static int jhs_jutou_tab_indicator = 2131493379;
        public static int jhs_jutou_tv_like = 2131493575;
        public static int jhs_launch_product_query = 2131492870;
        public static int jhs_layout_icons = 2131493554;
        public static int jhs_layout_tips = 2131493549;
        public static int jhs_left_container = 2131493425;
        public static int jhs_left_icon = 2131493435;
        public static int jhs_left_line = 2131493303;
        public static int jhs_link_popmenu = 2131493215;
        public static int jhs_listview = 2131493306;
        public static int jhs_live_status = 2131493480;
        public static int jhs_ll_address_area = 2131493144;
        public static int jhs_ll_address_default = 2131493148;
        public static int jhs_ll_address_detail = 2131493146;
        public static int jhs_ll_address_mobile = 2131493140;
        public static int jhs_ll_address_name = 2131493138;
        public static int jhs_ll_address_post = 2131493142;
        public static int jhs_ll_area1 = 2131493163;
        public static int jhs_ll_content = 2131493112;
        public static int jhs_ll_delete = 2131493230;
        public static int jhs_ll_goods = 2131493529;
        public static int jhs_ll_goods_info = 2131493463;
        public static int jhs_ll_header_container = 2131492886;
        public static int jhs_ll_ju_actionbar = 2131493173;
        public static int jhs_ll_ju_actionbar_container = 2131493176;
        public static int jhs_ll_ju_actionbar_real_bg_img = 2131493174;
        public static int jhs_ll_ju_actionbar_status = 2131493175;
        public static int jhs_ll_ju_searchbar = 2131493120;
        public static int jhs_ll_loading1 = 2131493249;
        public static int jhs_ll_page_loading = 2131493488;
        public static int jhs_ll_page_no_data = 2131493490;
        public static int jhs_ll_page_no_network = 2131493491;
        public static int jhs_ll_pic_big = 2131493453;
        public static int jhs_ll_pic_default = 2131493456;
        public static int jhs_ll_setting = 2131493264;
        public static int jhs_ll_title = 2131493237;
        public static int jhs_load_more_container = 2131493205;
        public static int jhs_loading_progress = 2131493210;
        public static int jhs_logo_text = 2131493508;
        public static int jhs_lv_history = 2131493159;
        public static int jhs_lv_item_alarm = 2131493156;
        public static int jhs_lv_msg = 2131493137;
        public static int jhs_lv_shopList = 2131493172;
        public static int jhs_main_luaview_atmosphere_layer_id = 2131492891;
        public static int jhs_main_luaview_show_stage_id = 2131492890;
        public static int jhs_map = 2131493132;
        /**
         * ColorRes declares jhs_mask too, holding 2131296504. This id is 2131493318.
         */
        public static int jhs_mask = 2131493318;
        public static int jhs_mask_layout = 2131493492;
        public static int jhs_menu_view = 2131492884;
        public static int jhs_message = 2131493223;
        public static int jhs_more_brand_img = 2131493208;
        public static int jhs_more_brand_num = 2131493209;
        /**
         * Low-block run begins in earnest here. jhs_my_layout is 705036290. The next lines reach
         * 705036308 (cell background), 705036306 (cell image), 705036307 (red) and 705036295
         * (content layout), so even within the low block, written order and numeric order differ.
         */
        public static int jhs_my_layout = 705036290;
        public static int jhs_my_pro_cell_background = 705036308;
        public static int jhs_my_pro_cell_image = 705036306;
        public static int jhs_my_pro_red = 705036307;
        public static int jhs_my_profile_content_layout = 705036295;
        /**
         * Four tip fields use 705036299 to 705036302, but jhs_my_profile_tip_default, written
         * first, holds the highest of them. tip_layout holds 705036299, orderNumber 705036300 and
         * saveMoney 705036301.
         */
        public static int jhs_my_profile_tip_default = 705036302;
        public static int jhs_my_profile_tip_layout = 705036299;
        public static int jhs_my_profile_tip_orderNumber = 705036300;
        public static int jhs_my_profile_tip_saveMoney = 705036301;
        /**
         * Lowest value of the IdRes low block, 705036288. From it the block runs without gaps to
         * 705036313.
         */
        public static int jhs_myprofile_container = 705036288;
        /**
         * Highest value of the IdRes low block, 705036313. The four groupbar fields here hold
         * 705036310 (layout), 705036311 (title), 705036312 (subtitle) and 705036313 (arrow).
         */
        public static int jhs_myprofile_groupbar_arrow = 705036313;
        public static int jhs_myprofile_groupbar_layout = 705036310;
        public static int jhs_myprofile_groupbar_subtitle = 705036312;
        public static int jhs_myprofile_groupbar_title = 705036311;
        /**
         * Low-block id 705036304, one below item_layout's 705036305.
         */
        public static int jhs_myprofile_setting = 705036304;
        public static int jhs_negativeButton = 2131493229;
        public static int jhs_new_item_notice_refresh = 2131493499;
        public static int jhs_new_item_notice_text = 2131493498;
        public static int jhs_notice_close = 2131493501;
        public static int jhs_notice_container = 2131492873;
        public static int jhs_notice_content = 2131493500;
        public static int jhs_notice_text = 2131493502;
        public static int jhs_notif_download_icon = 2131493503;
        public static int jhs_notif_percent = 2131493505;
        public static int jhs_notif_progress = 2131493504;
        public static int jhs_notification_operation_item_one_container = 2131493509;
        public static int jhs_notification_operation_item_three_container = 2131493515;
        public static int jhs_notification_operation_item_two_container = 2131493512;
        public static int jhs_notification_operation_logo = 2131493507;
        public static int jhs_notification_operation_logo_container = 2131493506;
        public static int jhs_notification_operation_setting = 2131493518;
        public static int jhs_obtain_more = 2131493300;
        public static int jhs_operation_item_one_image = 2131493510;
        public static int jhs_operation_item_one_text = 2131493511;
        public static int jhs_operation_item_three_image = 2131493516;
        public static int jhs_operation_item_three_text = 2131493517;
        public static int jhs_operation_item_two_image = 2131493513;
        public static int jhs_operation_item_two_text = 2131493514;
        public static int jhs_positiveButton = 2131493227;
        public static int jhs_price_sort = 2131493326;
        public static int jhs_price_sort_img = 2131493327;
        public static int jhs_price_sort_linear = 2131493325;
        public static int jhs_progress = 2131493269;
        public static int jhs_progress_bar = 2131493477;
        public static int jhs_pulltorefresh_list_container = 2131492887;
        public static int jhs_pulltorefresh_lv = 2131493271;
        public static int jhs_push_container = 2131493481;
        public static int jhs_push_notification_banner = 2131493482;
        public static int jhs_quit = 2131492871;
        public static int jhs_restart_preview = 2131492868;
        public static int jhs_return_scan_result = 2131492869;
        public static int jhs_rightCon = 2131493228;
        public static int jhs_right_container = 2131493436;
        public static int jhs_right_icon = 2131493449;
        public static int jhs_right_line = 2131493305;
        public static int jhs_riv_captcha = 2131493116;
        public static int jhs_riv_icon = 2131493417;
        /**
         * Low-block id 705036297, one above jhs_rl_my_icon's 705036296 further down.
         */
        public static int jhs_riv_my_icon = 705036297;
        public static int jhs_rl_background = 2131493540;
        public static int jhs_rl_bottom_groups = 2131493563;
        public static int jhs_rl_bottom_normal = 2131493550;
        public static int jhs_rl_errorpage_container = 2131493258;
        public static int jhs_rl_left = 2131493121;
        /**
         * Low-block id 705036296, paired numerically with jhs_riv_my_icon (705036297) and
         * jhs_tv_my_name (705036298).
         */
        public static int jhs_rl_my_icon = 705036296;
        public static int jhs_rl_price_icons_container = 2131493552;
        public static int jhs_rl_prompt = 2131493260;
        public static int jhs_rl_right = 2131493128;
        public static int jhs_rl_searchbar_edit = 2131493124;
        public static int jhs_rl_second_left = 2131493179;
        public static int jhs_rl_second_right = 2131493183;
        public static int jhs_rl_third_right = 2131493186;
        public static int jhs_rl_tips = 2131493543;
        /**
         * The three jhs_rl_user_info_area fields run in reverse numeric order as written. The bare
         * name is 705036293, _image is 705036292 and _layout is 705036291.
         */
        public static int jhs_rl_user_info_area = 705036293;
        public static int jhs_rl_user_info_area_image = 705036292;
        public static int jhs_rl_user_info_area_layout = 705036291;
        public static int jhs_rlytItem = 2131493333;
        public static int jhs_root = 2131493111;
        public static int jhs_root_container = 2131493319;
        public static int jhs_rv_goods_list = 2131493542;
        public static int jhs_rv_recorded = 2131493272;
        public static int jhs_safe_web_line = 2131493192;
        public static int jhs_scroll_hide_header = 2131493363;
        public static int jhs_searchHistory = 2131493157;
        public static int jhs_search_add = 2131493470;
        public static int jhs_search_back_img = 2131493317;
        public static int jhs_search_book_contents_failed = 2131492881;
        public static int jhs_search_book_contents_succeeded = 2131492882;
        public static int jhs_search_listview = 2131493316;
        public static int jhs_search_sort_activityprice_img = 2131493315;
        public static int jhs_search_sort_activityprice_layout = 2131493313;
        public static int jhs_search_sort_activityprice_text = 2131493314;
        public static int jhs_search_sort_default_layout = 2131493309;
        public static int jhs_search_sort_default_text = 2131493310;
        public static int jhs_search_sort_soldcount_layout = 2131493311;
        public static int jhs_search_sort_soldcount_text = 2131493312;
        public static int jhs_searchbar_divider = 2131493130;
        public static int jhs_selectCity_tv_city = 2131493585;
        public static int jhs_selectCity_tv_symbol = 2131493586;
        public static int jhs_selected_view = 2131492878;
        public static int jhs_sell_sort = 2131493323;
        public static int jhs_sell_sort_img = 2131493324;
        public static int jhs_sell_sort_linear = 2131493322;
        public static int jhs_settings_container = 2131493162;
        public static int jhs_share_container_clipboard = 2131493591;
        public static int jhs_share_container_selrovel = 2131493597;
        public static int jhs_share_container_more = 2131493610;
        public static int jhs_share_container_pengyouquan = 2131493606;
        public static int jhs_share_container_qrecode = 2131493594;
        public static int jhs_share_container_up = 2131493590;
        public static int jhs_share_container_weibo = 2131493600;
        public static int jhs_share_container_weixin = 2131493603;
        public static int jhs_share_icon_clipboard = 2131493592;
        public static int jhs_share_icon_clipboard_text = 2131493593;
        /**
         * One of three fields named jhs_share_icon_selrovel across holders. This IdRes one is
         * 2131493598. The LayoutRes one is 2130903232 and the DrawableRes one is 2130838019.
         */
        public static int jhs_share_icon_selrovel = 2131493598;
        public static int jhs_share_icon_selrovel_text = 2131493599;
        /**
         * DrawableRes has jhs_share_icon_more as 2130838020. This id is 2131493611, one below
         * jhs_share_icon_more_text's 2131493612.
         */
        public static int jhs_share_icon_more = 2131493611;
        public static int jhs_share_icon_more_text = 2131493612;
        public static int jhs_share_icon_pengyouquan = 2131493607;
        public static int jhs_share_icon_pengyouquan_text = 2131493608;
        public static int jhs_share_icon_qrcode = 2131493595;
        public static int jhs_share_icon_qrecode_text = 2131493596;
        public static int jhs_share_icon_weibo = 2131493601;
        public static int jhs_share_icon_weibo_text = 2131493602;
        public static int jhs_share_icon_weixin = 2131493604;
        public static int jhs_share_icon_weixin_text = 2131493605;
        public static int jhs_small_icon = 2131493581;
        public static int jhs_snapshot = 2131493528;
        public static int jhs_sparkbutton_image = 2131493350;
        public static int jhs_spartbutton_circle = 2131493349;
        public static int jhs_spartbutton_dots_view = 2131493348;
        public static int jhs_start_time = 2131493238;
        /**
         * Low-block id 705036289, one above jhs_myprofile_container's 705036288.
         */
        public static int jhs_sv_content = 705036289;
        public static int jhs_tabIndicator = 2131493483;
        public static int jhs_tabmain_layout = 2131493386;
        public static int jhs_tao_pwd_button = 2131493245;
        public static int jhs_tao_pwd_info_area = 2131493241;
        public static int jhs_tbMain = 2131493391;
        public static int jhs_text = 2131493582;
        public static int jhs_textView1 = 2131493110;
        public static int jhs_tip_iv_close = 2131493134;
        public static int jhs_tip_layout = 2131493133;
        public static int jhs_tip_line = 2131493253;
        public static int jhs_tip_open = 2131493136;
        public static int jhs_tip_progress = 2131493102;
        public static int jhs_tip_text = 2131493135;
        public static int jhs_title_icon = 2131493428;
        public static int jhs_title_icon_right = 2131493440;
        public static int jhs_tmp_layout = 2131493199;
        public static int jhs_today_list_desc = 2131493301;
        public static int jhs_today_new_title = 2131493304;
        public static int jhs_tv = 2131493207;
        public static int jhs_tvAction1 = 2131493469;
        public static int jhs_tvAction2 = 2131493468;
        public static int jhs_tvCurrentPrice = 2131493201;
        public static int jhs_tvDesc = 2131493197;
        public static int jhs_tvGoodsCount = 2131493465;
        public static int jhs_tvGoodsDeposit = 2131493467;
        public static int jhs_tvGoodsPrice = 2131493464;
        public static int jhs_tvGoodsTitle = 2131493462;
        public static int jhs_tvOldPrice = 2131493202;
        public static int jhs_tvPriceUnit = 2131493200;
        public static int jhs_tvShopName = 2131493461;
        public static int jhs_tvSoldCount = 2131493203;
        public static int jhs_tvTitle = 2131493198;
        public static int jhs_tvTotalPrice = 2131493466;
        public static int jhs_tv_about_ju = 2131493287;
        public static int jhs_tv_address = 2131493274;
        public static int jhs_tv_address_area = 2131493145;
        public static int jhs_tv_app_version = 2131493288;
        public static int jhs_tv_arrow8 = 2131493275;
        /**
         * ColorRes declares jhs_tv_atmosphere with 2131296632. This id is 2131493433.
         */
        public static int jhs_tv_atmosphere = 2131493433;
        public static int jhs_tv_atmosphere_right = 2131493447;
        public static int jhs_tv_big_content = 2131493455;
        public static int jhs_tv_center_view = 2131493184;
        public static int jhs_tv_check_update = 2131493298;
        public static int jhs_tv_clear_cache = 2131493284;
        public static int jhs_tv_content = 2131493263;
        public static int jhs_tv_default_content = 2131493458;
        public static int jhs_tv_dial = 2131493472;
        public static int jhs_tv_distance = 2131493421;
        public static int jhs_tv_env_hint = 2131493118;
        public static int jhs_tv_first_item = 2131493329;
        public static int jhs_tv_good_price = 2131493553;
        public static int jhs_tv_help_center = 2131493292;
        public static int jhs_tv_home_brand_n_left = 2131493546;
        public static int jhs_tv_home_brand_n_promotion = 2131493544;
        public static int jhs_tv_home_brand_n_sold = 2131493548;
        public static int jhs_tv_itemDtlOriginalPrice = 2131493412;
        public static int jhs_tv_itemDtlPrice = 2131493410;
        public static int jhs_tv_itemDtlSoldNum = 2131493411;
        public static int jhs_tv_itemShortName = 2131493413;
        public static int jhs_tv_join_us = 2131493290;
        public static int jhs_tv_keyword = 2131493471;
        public static int jhs_tv_left = 2131493123;
        public static int jhs_tv_loadingHint = 2131493250;
        public static int jhs_tv_loadingHintProgress = 2131493251;
        public static int jhs_tv_logistic_date = 2131493487;
        public static int jhs_tv_logistic_desc = 2131493486;
        public static int jhs_tv_map_address = 2131493495;
        public static int jhs_tv_map_title = 2131493494;
        public static int jhs_tv_more = 2131493459;
        public static int jhs_tv_msg_on_time = 2131493167;
        /**
         * Low-block id 705036298, the last of the three values shared with jhs_rl_my_icon and
         * jhs_riv_my_icon.
         */
        public static int jhs_tv_my_name = 705036298;
        public static int jhs_tv_name = 2131493406;
        public static int jhs_tv_new_price = 2131493531;
        public static int jhs_tv_new_price_1 = 2131493431;
        public static int jhs_tv_new_price_1_right = 2131493444;
        public static int jhs_tv_no_data = 2131493158;
        public static int jhs_tv_no_data_hint = 2131493489;
        public static int jhs_tv_notification_switch_label = 2131493281;
        public static int jhs_tv_old_price = 2131493429;
        public static int jhs_tv_old_price_right = 2131493442;
        public static int jhs_tv_origin_price = 2131493419;
        public static int jhs_tv_price = 2131493420;
        public static int jhs_tv_push_set = 2131493295;
        public static int jhs_tv_qingqu_switch_describe = 2131493278;
        public static int jhs_tv_qingqu_switch_label = 2131493277;
        public static int jhs_tv_question = 2131493115;
        public static int jhs_tv_question_hint = 2131493113;
        public static int jhs_tv_question_label = 2131493114;
        public static int jhs_tv_right = 2131493129;
        public static int jhs_tv_second_item = 2131493330;
        public static int jhs_tv_second_left = 2131493181;
        public static int jhs_tv_second_right = 2131493190;
        public static int jhs_tv_selling_point = 2131493418;
        public static int jhs_tv_setting = 2131493266;
        public static int jhs_tv_setting_icon = 2131493265;
        public static int jhs_tv_shopDistance = 2131493474;
        public static int jhs_tv_shopName = 2131493473;
        public static int jhs_tv_shopPosition = 2131493475;
        public static int jhs_tv_shopsHead = 2131493171;
        public static int jhs_tv_shou_cang_delete_notify = 2131493360;
        public static int jhs_tv_shou_cang_header = 2131493614;
        public static int jhs_tv_state = 2131493423;
        public static int jhs_tv_status = 2131493432;
        public static int jhs_tv_status_icon = 2131493560;
        public static int jhs_tv_status_icon_container = 2131493559;
        public static int jhs_tv_status_icon_local = 2131493561;
        public static int jhs_tv_status_right = 2131493446;
        public static int jhs_tv_tab_title = 2131493623;
        public static int jhs_tv_tag = 2131493616;
        public static int jhs_tv_tao_password_logo = 2131493617;
        public static int jhs_tv_third_right = 2131493188;
        public static int jhs_tv_time = 2131493451;
        public static int jhs_tv_tips = 2131493618;
        public static int jhs_tv_title = 2131493262;
        public static int jhs_tv_title_right = 2131493441;
        public static int jhs_unread_msg_img = 2131493622;
        public static int jhs_updateDialog_tv_appDesc = 2131493248;
        public static int jhs_update_info_tv = 2131493624;
        public static int jhs_video_controller_current_time = 2131493629;
        public static int jhs_video_controller_fullscreen = 2131493632;
        public static int jhs_video_controller_layout = 2131493627;
        public static int jhs_video_controller_play_btn = 2131493628;
        public static int jhs_video_controller_seekBar = 2131493630;
        public static int jhs_video_controller_total_time = 2131493631;
        public static int jhs_video_cover = 2131493626;
        public static int jhs_view_background = 2131493103;
        public static int jhs_view_pager = 2131493170;
        public static int jhs_viewpager = 2131493364;
        public static int jhs_vp_banner = 2131493256;
        public static int jhs_vp_desc_container = 2131493484;
        public static int jhs_vp_single_indicator = 2131493520;
        public static int jhs_vp_single_viewpager = 2131493519;
        public static int jkl_close = 2131493240;
        public static int jkl_content = 2131493353;
        public static int jkl_content_layout = 2131493352;
        public static int jkl_enter = 2131493246;
        public static int jkl_logo = 2131493247;
        public static int jkl_pic = 2131493242;
        public static int jkl_price = 2131493244;
        public static int jkl_title = 2131493243;
        public static int left = 2131492916;
        public static int leftToRight = 2131492912;
        public static int line = 2131492920;
        public static int line1 = 2131493653;
        public static int line3 = 2131493657;
        public static int linear = 2131493084;
        public static int linear_bg = 2131493081;
        public static int listMode = 2131492931;
        public static int list_item = 2131492984;
        public static int list_item_cb_check = 2131493637;
        public static int list_item_tv_bundle_name = 2131493635;
        public static int list_item_tv_bundle_size = 2131493636;
        public static int ll_bottom_bar = 2131493705;
        public static int ll_choice = 2131493037;
        public static int ll_console_windowbar = 2131493051;
        public static int ll_download = 2131493041;
        public static int loading_mask = 2131493027;
        public static int loc_icon = 2131493093;
        public static int loc_text = 2131493094;
        public static int logoSupport = 2131492928;
        public static int margin = 2131492919;
        public static int max_window = 2131493054;
        public static int media_actions = 2131493651;
        public static int message_scrollView = 2131493717;
        public static int middle = 2131492948;
        public static int min_window = 2131493053;
        public static int mini = 2131492974;
        public static int mirror = 2131493666;
        public static int mtopsdk_change_checkcode_btn = 2131493645;
        public static int mtopsdk_checkcode_imageview = 2131493644;
        public static int mtopsdk_checkcode_input_edittxt = 2131493646;
        public static int mtopsdk_checkcode_logo_imageview = 2131493643;
        public static int mtopsdk_confirm_checkcode_btn = 2131493647;
        public static int multiply = 2131492941;
        public static int navigation_header_container = 2131493062;
        public static int nearlyaround_linear = 2131493092;
        public static int nearlyaround_title = 2131493090;
        public static int nearlyaround_title1 = 2131493091;
        public static int never = 2131492952;
        public static int none = 2131492921;
        public static int normal = 2131492932;
        public static int parallax = 2131492963;
        public static int parentPanel = 2131492989;
        public static int paste_text = 2131493355;
        public static int paste_text_layout = 2131493354;
        public static int pb1 = 2131493712;
        public static int pin = 2131492964;
        public static int play_cancel = 2131493633;
        public static int play_continue = 2131493634;
        public static int poplayer_augmentedview_keepalive_tag_id = 2131492895;
        public static int poplayer_augmentedview_record_tag_id = 2131492896;
        public static int poplayer_console_selector_touch_interceptor_id = 2131492893;
        public static int poplayer_penetrate_webview_container_id = 2131492892;
        public static int poplayer_renderengine_id = 2131492897;
        public static int poplayer_sando_register_background_tag_id = 2131492894;
        public static int poplayer_view = 2131493663;
        public static int poplayer_view_frame = 2131493662;
        /**
         * DrawableRes declares progress as 2130838086. This id is 2131493043. Both compile and
         * differ, so the holder name decides which number a caller gets.
         */
        public static int progress = 2131493043;
        public static int progress_circular = 2131492904;
        public static int progress_horizontal = 2131492905;
        public static int progress_text = 2131493675;
        public static int pullButton = 2131493086;
        public static int pullImage = 2131493087;
        public static int push_content = 2131493672;
        public static int push_goto = 2131493673;
        public static int push_icon = 2131493670;
        public static int push_title = 2131493671;
        public static int push_title_layout = 2131493669;
        public static int radio = 2131493005;
        public static int refresh_header_view_bg_view = 2131492877;
        public static int refresh_header_view_image_view = 2131492875;
        public static int refresh_header_view_text_view = 2131492876;
        public static int right = 2131492917;
        public static int rightToLeft = 2131492913;
        public static int rl_clear_file_cache = 2131493708;
        public static int rl_clear_mem_cache = 2131493707;
        public static int root_layout = 2131493727;
        public static int sando_container = 2131493661;
        public static int screen = 2131492942;
        public static int scroll = 2131492961;
        public static int scrollIndicatorDown = 2131492997;
        public static int scrollIndicatorUp = 2131492994;
        public static int scrollView = 2131492995;
        public static int scrollable = 2131492976;
        public static int search_badge = 2131493016;
        public static int search_bar = 2131493015;
        public static int search_button = 2131493017;
        public static int search_close_btn = 2131493022;
        public static int search_edit_frame = 2131493018;
        public static int search_error_text = 2131493674;
        public static int search_go_btn = 2131493024;
        public static int search_mag_icon = 2131493019;
        public static int search_plate = 2131493020;
        public static int search_src_text = 2131493021;
        public static int search_voice_btn = 2131493025;
        public static int select_dialog_listview = 2131493026;
        public static int sensorSupport = 2131492929;
        public static int shape_bacground = 2131493729;
        public static int share_cancel = 2131493685;
        public static int share_content_root = 2131493683;
        public static int share_main_root = 2131493682;
        public static int share_target_app = 2131493678;
        public static int share_target_native = 2131493680;
        /**
         * Same name as a LayoutRes field (2130903267). This id is 2131493684.
         */
        public static int share_target_view = 2131493684;
        public static int shortcut = 2131493003;
        public static int showCustom = 2131492936;
        public static int showHome = 2131492937;
        public static int showTitle = 2131492938;
        public static int snackbar_action = 2131493061;
        public static int snackbar_text = 2131493060;
        public static int snap = 2131492962;
        public static int space = 2131493667;
        public static int spacer = 2131492988;
        public static int split_action_bar = 2131492906;
        public static int src_atop = 2131492943;
        public static int src_in = 2131492944;
        public static int src_over = 2131492945;
        public static int start = 2131492969;
        public static int status = 2131493047;
        public static int status_bar_latest_event_content = 2131493650;
        /**
         * Low-block id 705036309, between jhs_my_pro_cell_background's 705036308 and the groupbar
         * layout's 705036310.
         */
        public static int subTitle = 705036309;
        public static int submit_area = 2131493023;
        public static int tabMode = 2131492933;
        public static int tabs = 2131493703;
        public static int tag = 2131493045;
        public static int target_item_image = 2131493676;
        public static int target_item_title = 2131493677;
        public static int target_seperate_1 = 2131493679;
        public static int target_seperate_2 = 2131493681;
        /**
         * DrawableRes also has tbavsdk_video_loading, with 2130838116. This id is 2131493693.
         */
        public static int tbavsdk_video_loading = 2131493693;
        public static int tbavsdk_video_notice_tv = 2131493695;
        public static int tbavsdk_video_refresh_img = 2131493694;
        public static int tbavsdk_video_silence_progress = 2131493696;
        public static int terminal_output = 2131493049;
        public static int text = 2131493658;
        public static int text2 = 2131493656;
        public static int textSpacerNoButtons = 2131492996;
        public static int time = 2131493654;
        public static int tip = 2131493006;
        public static int tip_text = 2131493497;
        public static int title = 2131492986;
        public static int title_template = 2131492991;
        public static int top = 2131492957;
        public static int topPanel = 2131492990;
        public static int topToBottom = 2131492914;
        public static int touch_outside = 2131493058;
        /**
         * trangle and triangle on the next line are two separate fields. They hold 2131492922 and
         * 2131492954.
         */
        public static int trangle = 2131492922;
        public static int triangle = 2131492954;
        public static int tvUpdatePercent = 2131493711;
        public static int tv_OK = 2131493706;
        public static int tv_cancel = 2131493702;
        public static int tv_confirm = 2131493701;
        public static int tv_desc = 2131493035;
        public static int tv_name = 2131493034;
        public static int tv_name2 = 2131493042;
        public static int tv_size = 2131493036;
        public static int tv_title = 2131493699;
        public static int uik_circularProgress = 2131493709;
        public static int uik_progressText = 2131493710;
        public static int underline = 2131492955;
        public static int unit_dp = 2131492924;
        public static int unit_sp = 2131492925;
        public static int up = 2131492907;
        public static int upMongolia = 2131493724;
        public static int update_button_accept = 2131493720;
        public static int update_button_cancel = 2131493719;
        public static int update_contentDialog = 2131493714;
        public static int update_dialog_content = 2131493716;
        public static int update_dialog_rootView = 2131493713;
        public static int update_message = 2131493718;
        public static int update_title = 2131493715;
        public static int useLogo = 2131492939;
        public static int video_controller_close = 2131493698;
        public static int video_controller_current_time = 2131493689;
        public static int video_controller_fullscreen = 2131493692;
        public static int video_controller_layout = 2131493686;
        public static int video_controller_play_btn = 2131493688;
        public static int video_controller_play_layout = 2131493687;
        public static int video_controller_seekBar = 2131493690;
        public static int video_controller_total_time = 2131493691;
        public static int view_offset_helper = 2131492909;
        public static int vp_setting = 2131493704;
        public static int wa_common_error_text = 2131493726;
        public static int wa_content_error_root = 2131493725;
        public static int wait_mask = 2131493033;
        public static int weixin_icon = 2131493357;
        public static int weixin_layout = 2131493356;
        public static int weixinfriend_icon = 2131493359;
        public static int weixinfriend_layout = 2131493358;
        public static int window_icon = 2131493052;
        public static int withText = 2131492953;
        public static int wrap_content = 2131492940;
        public static int wx_fragment_error = 2131492910;
        /**
         * Last field of the holder, 2131492930. Its number lies near the low end of the main
         * block, another sign that position says nothing about value here.
         */
        public static int zoomSupport = 2131492930;
    }

   /**
    * Values follow written order from 2130837504 with two kinds of exception. Seven fields take a
    * low block from 704774144 through 704774150. notification_template_icon_bg holds 2130838137,
    * one past the final field's 2130838136, not the next number in line. The consecutive run steps
    * over both. As a worked case, abc_textfield_search_material is main-run position 77, so it
    * holds 2130837504 + 77 = 2130837581.
    */
   public static final class DrawableRes {
        /**
         * Base of the drawable main run. Any main-run field holds this plus the count of main-run
         * fields above it.
         */
        public static int abc_ab_share_pack_mtrl_alpha = 2130837504;
        public static int abc_action_bar_item_background_material = 2130837505;
        public static int abc_btn_borderless_material = 2130837506;
        public static int abc_btn_check_material = 2130837507;
        public static int abc_btn_check_to_on_mtrl_000 = 2130837508;
        public static int abc_btn_check_to_on_mtrl_015 = 2130837509;
        public static int abc_btn_colored_material = 2130837510;
        public static int abc_btn_default_material = 2130837511;
        public static int abc_btn_default_mtrl_shape = 2130837512;
        public static int abc_btn_radio_material = 2130837513;
        public static int abc_btn_radio_to_on_mtrl_000 = 2130837514;
        public static int abc_btn_radio_to_on_mtrl_015 = 2130837515;
        public static int abc_btn_rating_star_off_mtrl_alpha = 2130837516;
        public static int abc_btn_rating_star_on_mtrl_alpha = 2130837517;
        public static int abc_btn_switch_to_on_mtrl_00001 = 2130837518;
        public static int abc_btn_switch_to_on_mtrl_00012 = 2130837519;
        public static int abc_cab_background_internal_bg = 2130837520;
        public static int abc_cab_background_top_material = 2130837521;
        public static int abc_cab_background_top_mtrl_alpha = 2130837522;
        public static int abc_control_background_material = 2130837523;
        public static int abc_dialog_material_background_dark = 2130837524;
        public static int abc_dialog_material_background_light = 2130837525;
        public static int abc_edit_text_material = 2130837526;
        public static int abc_ic_ab_back_mtrl_am_alpha = 2130837527;
        public static int abc_ic_clear_mtrl_alpha = 2130837528;
        public static int abc_ic_commit_search_api_mtrl_alpha = 2130837529;
        public static int abc_ic_go_search_api_mtrl_alpha = 2130837530;
        public static int abc_ic_menu_copy_mtrl_am_alpha = 2130837531;
        public static int abc_ic_menu_cut_mtrl_alpha = 2130837532;
        public static int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837533;
        public static int abc_ic_menu_paste_mtrl_am_alpha = 2130837534;
        public static int abc_ic_menu_selectall_mtrl_alpha = 2130837535;
        public static int abc_ic_menu_share_mtrl_alpha = 2130837536;
        public static int abc_ic_search_api_mtrl_alpha = 2130837537;
        /**
         * Worked check: 34 main-run fields precede this one, giving 2130837504 + 34 = 2130837538.
         */
        public static int abc_ic_star_black_16dp = 2130837538;
        public static int abc_ic_star_black_36dp = 2130837539;
        public static int abc_ic_star_half_black_16dp = 2130837540;
        public static int abc_ic_star_half_black_36dp = 2130837541;
        public static int abc_ic_voice_search_api_mtrl_alpha = 2130837542;
        public static int abc_item_background_holo_dark = 2130837543;
        public static int abc_item_background_holo_light = 2130837544;
        public static int abc_list_divider_mtrl_alpha = 2130837545;
        public static int abc_list_focused_holo = 2130837546;
        public static int abc_list_longpressed_holo = 2130837547;
        public static int abc_list_pressed_holo_dark = 2130837548;
        public static int abc_list_pressed_holo_light = 2130837549;
        public static int abc_list_selector_background_transition_holo_dark = 2130837550;
        public static int abc_list_selector_background_transition_holo_light = 2130837551;
        public static int abc_list_selector_disabled_holo_dark = 2130837552;
        public static int abc_list_selector_disabled_holo_light = 2130837553;
        public static int abc_list_selector_holo_dark = 2130837554;
        public static int abc_list_selector_holo_light = 2130837555;
        public static int abc_menu_hardkey_panel_mtrl_mult = 2130837556;
        public static int abc_over_flow_new_tag_bg = 2130837557;
        public static int abc_over_flow_tip_bg = 2130837558;
        public static int abc_popup_background_mtrl_mult = 2130837559;
        public static int abc_ratingbar_full_material = 2130837560;
        public static int abc_ratingbar_indicator_material = 2130837561;
        public static int abc_ratingbar_small_material = 2130837562;
        public static int abc_scrubber_control_off_mtrl_alpha = 2130837563;
        public static int abc_scrubber_control_to_pressed_mtrl_000 = 2130837564;
        public static int abc_scrubber_control_to_pressed_mtrl_005 = 2130837565;
        public static int abc_scrubber_primary_mtrl_alpha = 2130837566;
        public static int abc_scrubber_track_mtrl_alpha = 2130837567;
        public static int abc_seekbar_thumb_material = 2130837568;
        public static int abc_seekbar_track_material = 2130837569;
        public static int abc_spinner_mtrl_am_alpha = 2130837570;
        public static int abc_spinner_textfield_background_material = 2130837571;
        public static int abc_switch_thumb_material = 2130837572;
        public static int abc_switch_track_mtrl_alpha = 2130837573;
        public static int abc_tab_indicator_material = 2130837574;
        public static int abc_tab_indicator_mtrl_alpha = 2130837575;
        public static int abc_text_cursor_material = 2130837576;
        public static int abc_textfield_activated_mtrl_alpha = 2130837577;
        public static int abc_textfield_default_mtrl_alpha = 2130837578;
        public static int abc_textfield_search_activated_mtrl_alpha = 2130837579;
        public static int abc_textfield_search_default_mtrl_alpha = 2130837580;
        public static int abc_textfield_search_material = 2130837581;
        public static int action_dot_num_bg = 2130837582;
        public static int action_more_num_bg = 2130837583;
        public static int appcompat_navigation_rainbow = 2130837584;
        /**
         * First low-block drawable, 704774144. The next line continues the main run at 2130837585,
         * right after appcompat_navigation_rainbow's 2130837584.
         */
        public static int avatar_default = 704774144;
        public static int background_transparent = 2130837585;
        public static int border = 2130837586;
        public static int border_focused = 2130837587;
        public static int bundle_bg = 2130837588;
        public static int button_bg_gray = 2130837589;
        public static int button_bg_normal = 2130837590;
        public static int button_text_normal = 2130837591;
        /**
         * Same name as the IdRes checkbox (2131493002). This drawable number is 2130837592.
         */
        public static int checkbox = 2130837592;
        public static int checkbox_locked = 2130837593;
        public static int checkbox_locked_unchecked = 2130837594;
        public static int checkbox_normal = 2130837595;
        public static int checkbox_on = 2130837596;
        public static int comprehension_progress_shape = 2130837597;
        public static int design_fab_background = 2130837598;
        public static int design_snackbar_background = 2130837599;
        public static int dialog_background = 2130837600;
        public static int dialog_btn_bg = 2130837601;
        public static int dw_back_bt = 2130837602;
        public static int dw_bubble_alipaycoupon = 2130837603;
        public static int dw_bubble_coupon = 2130837604;
        public static int dw_bubble_item = 2130837605;
        public static int dw_goodslist_background = 2130837606;
        public static int dw_goodslist_icon = 2130837607;
        public static int dw_goodslist_reddot = 2130837608;
        public static int dw_goshop_background = 2130837609;
        public static int dw_guide = 2130837610;
        public static int dw_guide_circle = 2130837611;
        public static int dw_guide_move = 2130837612;
        public static int dw_interactive_logo = 2130837613;
        public static int dw_logo_0 = 2130837614;
        public static int dw_logo_1 = 2130837615;
        public static int dw_logo_2 = 2130837616;
        public static int dw_logo_3 = 2130837617;
        public static int dw_logo_big0 = 2130837618;
        public static int dw_logo_big1 = 2130837619;
        public static int dw_logo_big2 = 2130837620;
        public static int dw_logo_big3 = 2130837621;
        public static int dw_logo_mask = 2130837622;
        /**
         * error is unique to this holder. IdRes only has wa_common_error_text and similar longer
         * names.
         */
        public static int error = 2130837623;
        public static int error_page_default_btn = 2130837624;
        public static int huichang_elevator_location = 2130837625;
        public static int huichang_elevator_pulldown = 2130837626;
        public static int huichang_nearlyaround_tv_bg = 2130837627;
        public static int ic_launcher = 2130837628;
        public static int ic_sso_alipay_account = 2130837629;
        public static int ic_sso_taobao_account = 2130837630;
        public static int jhs_5s_rush_label = 2130837631;
        public static int jhs_actionbar_today_bg = 2130837632;
        public static int jhs_address_bg_alert_switch_off = 2130837633;
        public static int jhs_address_bg_alert_switch_on = 2130837634;
        public static int jhs_address_icon_checkmark = 2130837635;
        public static int jhs_address_icon_edit = 2130837636;
        public static int jhs_address_icon_sublist_silver = 2130837637;
        public static int jhs_anim_item_pull_refresh_bg = 2130837638;
        public static int jhs_anim_item_pull_refresh_new_01 = 2130837639;
        public static int jhs_anim_item_pull_refresh_new_02 = 2130837640;
        public static int jhs_anim_item_pull_refresh_new_03 = 2130837641;
        public static int jhs_anim_item_pull_refresh_new_04 = 2130837642;
        public static int jhs_anim_item_pull_refresh_new_05 = 2130837643;
        public static int jhs_anim_item_pull_refresh_new_06 = 2130837644;
        public static int jhs_anim_item_pull_refresh_new_07 = 2130837645;
        public static int jhs_anim_item_pull_refresh_new_08 = 2130837646;
        public static int jhs_anim_item_pull_refresh_new_09 = 2130837647;
        public static int jhs_anim_item_pull_refresh_new_10 = 2130837648;
        public static int jhs_anim_item_pull_refresh_new_11 = 2130837649;
        public static int jhs_anim_list_pull_refresh_default = 2130837650;
        public static int jhs_arrow_expend_right = 2130837651;
        public static int jhs_betaupdate_ic_ju_launcher = 2130837652;
        public static int jhs_bg_address_action_item = 2130837653;
        public static int jhs_bg_android_search = 2130837654;
        public static int jhs_bg_boxsys_group_line = 2130837655;
        public static int jhs_bg_cover_view_skip = 2130837656;
        public static int jhs_bg_dialog_divide = 2130837657;
        public static int jhs_bg_dialog_tao_pwd = 2130837658;
        public static int jhs_bg_dialog_tao_pwd_cancel = 2130837659;
        public static int jhs_bg_dialog_tao_pwd_enter = 2130837660;
        public static int jhs_bg_divide_view = 2130837661;
        public static int jhs_bg_dlg_loading1 = 2130837662;
        public static int jhs_bg_errorpage_button = 2130837663;
        public static int jhs_bg_errorpage_button_default = 2130837664;
        public static int jhs_bg_errorpage_button_press = 2130837665;
        public static int jhs_bg_home_category_left_shadow = 2130837666;
        public static int jhs_bg_home_category_right_shadow = 2130837667;
        public static int jhs_bg_hot = 2130837668;
        public static int jhs_bg_item_tip = 2130837669;
        public static int jhs_bg_jubt = 2130837670;
        public static int jhs_bg_jubt2 = 2130837671;
        public static int jhs_bg_jubt_style_lightorange = 2130837672;
        public static int jhs_bg_jubt_styleblue = 2130837673;
        public static int jhs_bg_jubt_stylegreen = 2130837674;
        public static int jhs_bg_jubt_styleorange = 2130837675;
        public static int jhs_bg_jubt_stylepink = 2130837676;
        public static int jhs_bg_jubt_stylered = 2130837677;
        public static int jhs_bg_jubt_stylewhite = 2130837678;
        public static int jhs_bg_listview_item = 2130837679;
        public static int jhs_bg_loadmore3 = 2130837680;
        public static int jhs_bg_message_list_item = 2130837681;
        public static int jhs_bg_myju_action_item = 2130837682;
        public static int jhs_bg_myju_action_item_without_border = 2130837683;
        public static int jhs_bg_myju_settings_item = 2130837684;
        /**
         * Second low-block drawable, 704774145. The main run goes from 2130837684 on the line
         * above to 2130837685 on the line below.
         */
        public static int jhs_bg_myprofile_head = 704774145;
        public static int jhs_bg_orderlist_tvaction2 = 2130837685;
        public static int jhs_bg_pop_item = 2130837686;
        public static int jhs_bg_recycler_item_horizontal = 2130837687;
        public static int jhs_bg_roundcorner_gray = 2130837688;
        public static int jhs_bg_search_sort_item = 2130837689;
        public static int jhs_bg_sub_tab_selector = 2130837690;
        public static int jhs_bg_tab_item = 2130837691;
        public static int jhs_bg_tabbar = 2130837692;
        public static int jhs_bg_tabbar_highlight = 2130837693;
        public static int jhs_bg_tao_password = 2130837694;
        public static int jhs_bg_topbar = 2130837695;
        public static int jhs_bg_topbar_cutline = 2130837696;
        public static int jhs_bg_welcome_closebutton = 2130837697;
        /**
         * Third low-block value, 704774146.
         */
        public static int jhs_bg_wode_menu_item = 704774146;
        public static int jhs_box_ge_scroll_hint = 2130837698;
        public static int jhs_box_live_status = 2130837699;
        public static int jhs_box_living_hongbao = 2130837700;
        public static int jhs_box_living_icon = 2130837701;
        public static int jhs_brand_item_bg = 2130837702;
        public static int jhs_brand_item_bg_shape = 2130837703;
        public static int jhs_brand_n_triangle = 2130837704;
        public static int jhs_brandcard_mask = 2130837705;
        public static int jhs_bt_catebrand_more = 2130837706;
        public static int jhs_bt_close_push = 2130837707;
        public static int jhs_bt_index_buy_todayhot = 2130837708;
        public static int jhs_bt_index_ready_todayhot = 2130837709;
        public static int jhs_bt_index_soldout_todayhot = 2130837710;
        public static int jhs_btn_jutou_unlike = 2130837711;
        /**
         * Fourth low-block value, 704774147.
         */
        public static int jhs_btn_mine_login = 704774147;
        public static int jhs_btn_sku_cascade_disable = 2130837712;
        public static int jhs_btn_sku_cascade_focus = 2130837713;
        public static int jhs_btn_sku_cascade_focus_tap = 2130837714;
        public static int jhs_btn_sku_cascade_onsell = 2130837715;
        public static int jhs_btn_sku_cascade_onsell_tap = 2130837716;
        public static int jhs_btn_sku_focus_no_picture = 2130837717;
        public static int jhs_btn_sku_onsell_no_picture = 2130837718;
        public static int jhs_btn_toolbar_chance = 2130837719;
        public static int jhs_btn_toolbar_preorder = 2130837720;
        public static int jhs_btn_welcome_close = 2130837721;
        public static int jhs_btn_welcome_close_tap = 2130837722;
        public static int jhs_button_bg_dialog = 2130837723;
        public static int jhs_button_bg_normal = 2130837724;
        public static int jhs_button_bg_normal_gray = 2130837725;
        public static int jhs_button_bg_splash = 2130837726;
        public static int jhs_button_text_normal = 2130837727;
        public static int jhs_category_arrow = 2130837728;
        public static int jhs_checkbox = 2130837729;
        public static int jhs_checkbox_locked = 2130837730;
        public static int jhs_checkbox_locked_unchecked = 2130837731;
        public static int jhs_checkbox_normal = 2130837732;
        public static int jhs_checkbox_on = 2130837733;
        public static int jhs_circle = 2130837734;
        public static int jhs_corner_toast_background = 2130837735;
        public static int jhs_coupon_close_icon = 2130837736;
        public static int jhs_detail_jhs_sold_bg = 2130837737;
        public static int jhs_detail_tag_bg = 2130837738;
        public static int jhs_detail_tag_price_chance = 2130837739;
        public static int jhs_detail_tag_price_normal = 2130837740;
        public static int jhs_detail_tag_price_over = 2130837741;
        public static int jhs_detail_tag_price_soon = 2130837742;
        public static int jhs_dialog_btn = 2130837743;
        /**
         * Fifth low-block value, 704774148. The main run around it steps from 2130837743 to
         * 2130837744.
         */
        public static int jhs_flag_wode_unread_red_point = 704774148;
        public static int jhs_goldeneye_logo = 2130837744;
        public static int jhs_good_pic_default = 2130837745;
        public static int jhs_good_tip_bg = 2130837746;
        public static int jhs_groups_bottom_avil = 2130837747;
        public static int jhs_groups_bottom_blank = 2130837748;
        public static int jhs_groups_icon_arrow = 2130837749;
        public static int jhs_home_ext_scroll_progress = 2130837750;
        public static int jhs_home_ext_wheel_arrow = 2130837751;
        public static int jhs_home_ext_wheel_speed = 2130837752;
        public static int jhs_home_ext_wheel_speed_selected = 2130837753;
        public static int jhs_homepage_shake_arrow = 2130837754;
        public static int jhs_ic_actionbar_colse = 2130837755;
        public static int jhs_ic_actionbar_colse_light = 2130837756;
        public static int jhs_ic_android_search = 2130837757;
        public static int jhs_ic_arrow_right = 2130837758;
        public static int jhs_ic_catebrand_more = 2130837759;
        public static int jhs_ic_default = 2130837760;
        public static int jhs_ic_detail_servicelevel_down = 2130837761;
        public static int jhs_ic_detail_servicelevel_up = 2130837762;
        public static int jhs_ic_detail_tmall = 2130837763;
        public static int jhs_ic_down_sortlist_select = 2130837764;
        public static int jhs_ic_down_sortlist_unselect = 2130837765;
        public static int jhs_ic_itemlist_more = 2130837766;
        public static int jhs_ic_ju_launcher = 2130837767;
        public static int jhs_ic_list_backtop = 2130837768;
        public static int jhs_ic_loadmore = 2130837769;
        public static int jhs_ic_location_item = 2130837770;
        public static int jhs_ic_location_line = 2130837771;
        public static int jhs_ic_location_newest = 2130837772;
        public static int jhs_ic_login_clear = 2130837773;
        public static int jhs_ic_mark_tmallpoint = 2130837774;
        public static int jhs_ic_myprofile_business = 2130837775;
        public static int jhs_ic_myprofile_cart = 2130837776;
        public static int jhs_ic_myprofile_collection = 2130837777;
        public static int jhs_ic_myprofile_coupon = 2130837778;
        public static int jhs_ic_myprofile_default = 2130837779;
        public static int jhs_ic_myprofile_duobao = 2130837780;
        public static int jhs_ic_myprofile_edit = 2130837781;
        public static int jhs_ic_myprofile_footprint = 2130837782;
        /**
         * Worked check with five low-block fields above: 279 main-run fields precede it, giving
         * 2130837504 + 279 = 2130837783.
         */
        public static int jhs_ic_myprofile_hongbao = 2130837783;
        public static int jhs_ic_myprofile_message = 2130837784;
        public static int jhs_ic_navigationbar_fls = 2130837785;
        public static int jhs_ic_navigationbar_fls_guide = 2130837786;
        public static int jhs_ic_navigationbar_logo = 2130837787;
        public static int jhs_ic_navigationbar_menu = 2130837788;
        public static int jhs_ic_navigationbar_scan = 2130837789;
        public static int jhs_ic_navigationbar_voice = 2130837790;
        public static int jhs_ic_newsfeed_title = 2130837791;
        public static int jhs_ic_newsmark = 2130837792;
        public static int jhs_ic_newsmark_mini = 2130837793;
        public static int jhs_ic_notice_close = 2130837794;
        public static int jhs_ic_notice_close_red = 2130837795;
        public static int jhs_ic_notification_99baoyou = 2130837796;
        public static int jhs_ic_notification_jinribaoliao = 2130837797;
        public static int jhs_ic_notification_juhuasuan = 2130837798;
        public static int jhs_ic_notification_mingrijutou = 2130837799;
        public static int jhs_ic_notification_setting = 2130837800;
        public static int jhs_ic_order_status_close = 2130837801;
        public static int jhs_ic_order_status_complete = 2130837802;
        public static int jhs_ic_order_status_express = 2130837803;
        public static int jhs_ic_order_status_failure = 2130837804;
        public static int jhs_ic_order_status_pay = 2130837805;
        public static int jhs_ic_order_status_refund_failed = 2130837806;
        public static int jhs_ic_order_status_refund_ing = 2130837807;
        public static int jhs_ic_order_status_refund_success = 2130837808;
        public static int jhs_ic_popup_pyq = 2130837809;
        public static int jhs_ic_popup_qrcode = 2130837810;
        public static int jhs_ic_popup_url = 2130837811;
        public static int jhs_ic_popup_weibo = 2130837812;
        public static int jhs_ic_popup_weixin = 2130837813;
        public static int jhs_ic_preview = 2130837814;
        public static int jhs_ic_refresh_loading = 2130837815;
        public static int jhs_ic_scroll_indicator_selected = 2130837816;
        public static int jhs_ic_scroll_indicator_unselected = 2130837817;
        public static int jhs_ic_search_add = 2130837818;
        public static int jhs_ic_search_sort_price_down = 2130837819;
        public static int jhs_ic_search_sort_price_normal = 2130837820;
        public static int jhs_ic_search_sort_price_up = 2130837821;
        public static int jhs_ic_shortcut_import = 2130837822;
        public static int jhs_ic_shortcut_launcher = 2130837823;
        public static int jhs_ic_shortcut_liangfan = 2130837824;
        public static int jhs_ic_shortcut_pinpai = 2130837825;
        public static int jhs_ic_shortcut_today = 2130837826;
        public static int jhs_ic_status_hot = 2130837827;
        public static int jhs_ic_status_time = 2130837828;
        public static int jhs_ic_status_unread = 2130837829;
        public static int jhs_ic_toolbar_btn_refresh = 2130837830;
        public static int jhs_ic_toolbar_btn_sellpoint = 2130837831;
        public static int jhs_ic_top_cart = 2130837832;
        public static int jhs_ic_top_cart_normal = 2130837833;
        public static int jhs_ic_top_cart_selected = 2130837834;
        public static int jhs_ic_up_sortlist_select = 2130837835;
        public static int jhs_ic_up_sortlist_unselect = 2130837836;
        public static int jhs_icon = 2130837837;
        public static int jhs_icon_bg_dial = 2130837838;
        public static int jhs_icon_bg_dial_focus = 2130837839;
        public static int jhs_icon_catolog_card = 2130837840;
        public static int jhs_icon_catolog_card_focus = 2130837841;
        public static int jhs_icon_checkmark = 2130837842;
        public static int jhs_icon_edit = 2130837843;
        public static int jhs_icon_jhs_qrcode = 2130837844;
        /**
         * jhs_icon_selrovel_shareto is 2130837845 and jhs_icon_localposition on the next line is
         * 2130837846. Numbers follow the lines as written, not an alphabetical order of the names.
         */
        public static int jhs_icon_selrovel_shareto = 2130837845;
        public static int jhs_icon_localposition = 2130837846;
        public static int jhs_icon_more_shareto = 2130837847;
        public static int jhs_icon_msg_category_close = 2130837848;
        public static int jhs_icon_msg_category_open = 2130837849;
        public static int jhs_icon_navbar_back = 2130837850;
        public static int jhs_icon_navbar_back_light = 2130837851;
        public static int jhs_icon_normal_statusbar_ics = 2130837852;
        public static int jhs_icon_normal_statusbar_ics_red = 2130837853;
        public static int jhs_icon_refresh_arrow = 2130837854;
        public static int jhs_icon_share = 2130837855;
        public static int jhs_icon_statusbar = 2130837856;
        public static int jhs_icon_statusbar_ics = 2130837857;
        public static int jhs_icon_statusbar_ics_red = 2130837858;
        public static int jhs_icon_sublist_silver = 2130837859;
        public static int jhs_icon_tabbar_brand = 2130837860;
        public static int jhs_icon_tabbar_brand_focus = 2130837861;
        public static int jhs_icon_tabbar_category_normal = 2130837862;
        public static int jhs_icon_tabbar_category_select = 2130837863;
        public static int jhs_icon_tabbar_discover = 2130837864;
        public static int jhs_icon_tabbar_discover_select = 2130837865;
        public static int jhs_icon_tabbar_jingxuan = 2130837866;
        public static int jhs_icon_tabbar_jingxuan_select = 2130837867;
        public static int jhs_icon_tabbar_liangfan = 2130837868;
        public static int jhs_icon_tabbar_liangfan_focus = 2130837869;
        public static int jhs_icon_tabbar_mingpin = 2130837870;
        public static int jhs_icon_tabbar_mingpin_focus = 2130837871;
        public static int jhs_icon_tabbar_my = 2130837872;
        public static int jhs_icon_tabbar_my_select = 2130837873;
        public static int jhs_icon_tabbar_myprofile = 2130837874;
        public static int jhs_icon_tabbar_myprofile_focus = 2130837875;
        public static int jhs_icon_tabbar_pp = 2130837876;
        public static int jhs_icon_tabbar_pp_select = 2130837877;
        public static int jhs_icon_tabbar_shangou = 2130837878;
        public static int jhs_icon_tabbar_shangou_focus = 2130837879;
        public static int jhs_icon_tabbar_today = 2130837880;
        public static int jhs_icon_tabbar_today_focus = 2130837881;
        public static int jhs_icon_tips_alert = 2130837882;
        public static int jhs_icon_tips_network = 2130837883;
        public static int jhs_icon_tips_success = 2130837884;
        public static int jhs_icon_topbar_update = 2130837885;
        public static int jhs_icon_topbar_update_light = 2130837886;
        public static int jhs_im_detail_soldout = 2130837887;
        public static int jhs_im_detail_tryout = 2130837888;
        public static int jhs_im_index_buy_todayhot = 2130837889;
        public static int jhs_im_soldout_big = 2130837890;
        public static int jhs_im_soldout_small = 2130837891;
        public static int jhs_item_bg = 2130837892;
        public static int jhs_item_foreground = 2130837893;
        public static int jhs_item_list_more_bg = 2130837894;
        public static int jhs_item_list_more_bg_normal = 2130837895;
        public static int jhs_item_list_more_bg_pressed = 2130837896;
        /**
         * IdRes declares the same name with 2131493196. This drawable holds 2130837897.
         */
        public static int jhs_iv_sold_out_mask = 2130837897;
        public static int jhs_jkl_loading_dialog_bg = 2130837898;
        public static int jhs_join_text_color = 2130837899;
        public static int jhs_jubiz_common_bg_listview_item = 2130837900;
        public static int jhs_jui_dialog_btn = 2130837901;
        public static int jhs_jui_ic_popup_dingding = 2130837902;
        public static int jhs_jui_ic_popup_jkl_dialog_bg = 2130837903;
        public static int jhs_jui_ic_popup_jukouling = 2130837904;
        public static int jhs_jui_ic_popup_message = 2130837905;
        public static int jhs_jui_ic_popup_pyq = 2130837906;
        public static int jhs_jui_ic_popup_qrcode = 2130837907;
        public static int jhs_jui_ic_popup_url = 2130837908;
        public static int jhs_jui_ic_popup_weibo = 2130837909;
        public static int jhs_jui_ic_popup_weixin = 2130837910;
        public static int jhs_jui_ic_popup_zhifubao = 2130837911;
        public static int jhs_jui_ic_push_tip_bg = 2130837912;
        public static int jhs_jui_icon_selrovel_shareto = 2130837913;
        public static int jhs_jui_icon_more_shareto = 2130837914;
        public static int jhs_jui_icon_refresh_arrow = 2130837915;
        public static int jhs_jui_share_icon_selrovel = 2130837916;
        public static int jhs_jui_shared_btn_normal = 2130837917;
        public static int jhs_jui_shared_btn_pressed = 2130837918;
        public static int jhs_jui_wheel_bg = 2130837919;
        public static int jhs_jui_wheel_val = 2130837920;
        public static int jhs_jutou_bg_banner = 2130837921;
        public static int jhs_jutou_bg_jutou_highlight = 2130837922;
        public static int jhs_jutou_bg_jutou_logo = 2130837923;
        public static int jhs_jutou_bg_jutou_nav_foldmask = 2130837924;
        public static int jhs_jutou_bg_jutou_nav_select = 2130837925;
        public static int jhs_jutou_bg_jutou_slogan = 2130837926;
        public static int jhs_jutou_btn_backspace = 2130837927;
        public static int jhs_jutou_btn_jutou_ext_liked = 2130837928;
        public static int jhs_jutou_btn_jutou_ext_unlike = 2130837929;
        public static int jhs_jutou_ic_list_backtop = 2130837930;
        public static int jhs_jutou_ic_refresh_loading = 2130837931;
        public static int jhs_jutou_like = 2130837932;
        public static int jhs_jutou_popup_footer = 2130837933;
        public static int jhs_jutou_unlike = 2130837934;
        public static int jhs_line = 2130837935;
        /**
         * Also a LayoutRes field, with 2130903194. This drawable holds 2130837936.
         */
        public static int jhs_line_item_v4 = 2130837936;
        public static int jhs_list_item_bg = 2130837937;
        public static int jhs_loading_empty_discover = 2130837938;
        public static int jhs_loading_empty_main = 2130837939;
        public static int jhs_loading_empty_ppt = 2130837940;
        public static int jhs_location_marker = 2130837941;
        public static int jhs_lottery_rule_icon = 2130837942;
        public static int jhs_mask_newsfeed_overdue = 2130837943;
        public static int jhs_mask_newsfeed_pic = 2130837944;
        public static int jhs_mobile_coupon_bg = 2130837945;
        public static int jhs_notification_big_icon = 2130837946;
        public static int jhs_one_column_small_default_bg = 2130837947;
        /**
         * Sixth low-block value, 704774149.
         */
        public static int jhs_order_count_bg = 704774149;
        public static int jhs_order_daifahuo = 2130837948;
        public static int jhs_order_daifukuan = 2130837949;
        public static int jhs_order_daipingjia = 2130837950;
        public static int jhs_order_daishouhuo = 2130837951;
        public static int jhs_pic_brand_default = 2130837952;
        public static int jhs_pic_brand_default_bg = 2130837953;
        public static int jhs_pic_brand_small = 2130837954;
        public static int jhs_pic_item_default = 2130837955;
        public static int jhs_pic_ju_default = 2130837956;
        public static int jhs_preview_icon = 2130837957;
        /**
         * Seventh and last low-block value, 704774150. The seven low-block drawables fill
         * 704774144 to 704774150 with no gap, in written order.
         */
        public static int jhs_profile_ic_arrow_right = 704774150;
        public static int jhs_progress_bg = 2130837958;
        public static int jhs_progress_load_more = 2130837959;
        public static int jhs_progress_load_more_rotate = 2130837960;
        public static int jhs_progress_loading = 2130837961;
        public static int jhs_progress_rotate = 2130837962;
        public static int jhs_purchase_arrow_right = 2130837963;
        public static int jhs_purchase_checkbox = 2130837964;
        public static int jhs_purchase_checkbox_locked = 2130837965;
        public static int jhs_purchase_checkbox_normal = 2130837966;
        public static int jhs_purchase_checkbox_on = 2130837967;
        public static int jhs_purchase_inputbox = 2130837968;
        public static int jhs_recycler_brand_goods_default_bg = 2130837969;
        public static int jhs_recycler_brand_n_more_bg = 2130837970;
        public static int jhs_recycler_shape_jutv_default = 2130837971;
        public static int jhs_selector_btn_normal = 2130837972;
        public static int jhs_selector_dial = 2130837973;
        public static int jhs_selector_sku_cascade_selected = 2130837974;
        public static int jhs_selector_sku_cascade_unselected = 2130837975;
        public static int jhs_selector_sku_selected = 2130837976;
        public static int jhs_selector_sku_unselected = 2130837977;
        public static int jhs_shadow_bg = 2130837978;
        public static int jhs_shape_address_action_item_default = 2130837979;
        public static int jhs_shape_address_action_item_pressed = 2130837980;
        public static int jhs_shape_bg_brand_more = 2130837981;
        public static int jhs_shape_button_gray_nm = 2130837982;
        public static int jhs_shape_button_normal_ds = 2130837983;
        public static int jhs_shape_button_normal_dw = 2130837984;
        public static int jhs_shape_button_normal_gray_ds = 2130837985;
        public static int jhs_shape_button_normal_gray_dw = 2130837986;
        public static int jhs_shape_button_normal_gray_nm = 2130837987;
        public static int jhs_shape_button_normal_nm = 2130837988;
        public static int jhs_shape_circle_shadow = 2130837989;
        public static int jhs_shape_detail_iconbg = 2130837990;
        public static int jhs_shape_image_inner_shadow = 2130837991;
        public static int jhs_shape_item_list_text_state = 2130837992;
        public static int jhs_shape_jubt3_default = 2130837993;
        public static int jhs_shape_jubt3_disable = 2130837994;
        public static int jhs_shape_jubt3_pressed = 2130837995;
        public static int jhs_shape_jubt4_default = 2130837996;
        public static int jhs_shape_jubt4_pressed = 2130837997;
        public static int jhs_shape_jubt5_default = 2130837998;
        public static int jhs_shape_jubt5_pressed = 2130837999;
        public static int jhs_shape_jubt6_default = 2130838000;
        public static int jhs_shape_jubt6_pressed = 2130838001;
        public static int jhs_shape_jubt7_default = 2130838002;
        public static int jhs_shape_jubt7_pressed = 2130838003;
        public static int jhs_shape_jubt8_pressed = 2130838004;
        public static int jhs_shape_jubt_all_disable = 2130838005;
        public static int jhs_shape_jutv2_default = 2130838006;
        public static int jhs_shape_jutv_default = 2130838007;
        public static int jhs_shape_line_gray = 2130838008;
        public static int jhs_shape_myju_action_item_default = 2130838009;
        public static int jhs_shape_myju_action_item_default_without_border = 2130838010;
        public static int jhs_shape_myju_action_item_pressed = 2130838011;
        public static int jhs_shape_myju_action_item_pressed_without_border = 2130838012;
        public static int jhs_shape_myju_settings_item_default = 2130838013;
        public static int jhs_shape_myju_settings_item_pressed = 2130838014;
        public static int jhs_shape_pink_default = 2130838015;
        public static int jhs_shape_pink_pressed = 2130838016;
        public static int jhs_shape_popup_search_bg = 2130838017;
        public static int jhs_shape_reddot = 2130838018;
        /**
         * One of three same-named fields. This drawable is 2130838019, beside
         * jhs_share_icon_more's 2130838020.
         */
        public static int jhs_share_icon_selrovel = 2130838019;
        public static int jhs_share_icon_more = 2130838020;
        public static int jhs_shared_btn_normal = 2130838021;
        public static int jhs_shared_btn_pressed = 2130838022;
        public static int jhs_shop_bg_detail_spaceline = 2130838023;
        public static int jhs_spinner_item_text_color = 2130838024;
        public static int jhs_switch_face_checked = 2130838025;
        public static int jhs_switch_face_unchecked = 2130838026;
        public static int jhs_tag_nonpress = 2130838027;
        public static int jhs_tag_press = 2130838028;
        public static int jhs_taoapp_icon_alpha0 = 2130838029;
        public static int jhs_tb_bg_detail_reviewtab_left_hl = 2130838030;
        /**
         * Worked check with all seven low-block fields above: 527 main-run fields precede it, so
         * it holds 2130837504 + 527 = 2130838031.
         */
        public static int jhs_tb_bg_detail_reviewtab_left_nor = 2130838031;
        public static int jhs_tb_bg_detail_reviewtab_middle_hl = 2130838032;
        public static int jhs_tb_bg_detail_reviewtab_middle_nor = 2130838033;
        public static int jhs_tb_bg_detail_reviewtab_right_hl = 2130838034;
        public static int jhs_tb_bg_detail_reviewtab_right_nor = 2130838035;
        public static int jhs_tips_bkg = 2130838036;
        public static int jhs_tips_history = 2130838037;
        public static int jhs_tips_inforcenter_nomessage = 2130838038;
        public static int jhs_tips_no_collect = 2130838039;
        public static int jhs_tips_nocontent = 2130838040;
        public static int jhs_tips_nowifi = 2130838041;
        public static int jhs_tips_order = 2130838042;
        public static int jhs_tips_outoftime = 2130838043;
        public static int jhs_tips_shoppingcar = 2130838044;
        public static int jhs_tips_traffic_limit = 2130838045;
        public static int jhs_tmall_logo_icon = 2130838046;
        public static int jhs_today_news_default_icon = 2130838047;
        public static int jhs_tool_pop_item = 2130838048;
        public static int jhs_two_column_list_bg = 2130838049;
        public static int jhs_video_btn_pause = 2130838050;
        public static int jhs_video_btn_pause_active = 2130838051;
        public static int jhs_video_btn_pause_selector = 2130838052;
        public static int jhs_video_btn_start = 2130838053;
        public static int jhs_video_btn_start_active = 2130838054;
        public static int jhs_video_btn_start_selector = 2130838055;
        public static int jhs_video_close = 2130838056;
        public static int jhs_video_cover_play = 2130838057;
        public static int jhs_video_custom_seekbar = 2130838058;
        public static int jhs_video_fullscreen = 2130838059;
        public static int jhs_video_loading = 2130838060;
        public static int jhs_video_network_tips_dialog_bg = 2130838061;
        public static int jhs_video_progress_thumb = 2130838062;
        public static int jhs_video_unfullscreen = 2130838063;
        public static int jhs_vpi__scroll_indicator = 2130838064;
        public static int jhs_welcome_ju_launcher = 2130838065;
        public static int jhs_wheel_arrow = 2130838066;
        public static int jhs_wheel_bg = 2130838067;
        public static int jhs_wheel_speed = 2130838068;
        public static int jhs_wheel_speed_selected = 2130838069;
        public static int jhs_wheel_val = 2130838070;
        public static int jhs_you_hui_quan_label = 2130838071;
        public static int jkl_content_board = 2130838072;
        public static int jkl_copy_success_logo = 2130838073;
        public static int jukouling_dialog_bg = 2130838074;
        public static int jukouling_dialog_close = 2130838075;
        public static int jukouling_goto = 2130838076;
        public static int jukouling_logo = 2130838077;
        public static int jukouling_reload = 2130838078;
        public static int jus_jui_ic_popup_url = 2130838079;
        public static int mtopsdk_checkcode_button_normal = 2130838080;
        public static int mtopsdk_checkcode_logo = 2130838081;
        /**
         * Last main-run field before the out-of-line value: 2130838082.
         */
        public static int nearlyaround = 2130838082;
        /**
         * Breaks the run. nearlyaround above holds 2130838082 and poplayer_close_btn below holds
         * 2130838083, but this field holds 2130838137, one past yw_1222. Deriving a value from
         * this line's position would give 2130838083, which belongs to the next field.
         */
        public static int notification_template_icon_bg = 2130838137;
        /**
         * Continues the main run at 2130838083, skipping over notification_template_icon_bg
         * exactly as it skips the low-block fields.
         */
        public static int poplayer_close_btn = 2130838083;
        public static int poplayer_console_bar_icon = 2130838084;
        public static int poplayer_console_drop_corner = 2130838085;
        /**
         * IdRes declares progress too, with 2131493043. This drawable is 2130838086.
         */
        public static int progress = 2130838086;
        public static int progress_bg = 2130838087;
        public static int progress_drawable = 2130838088;
        public static int progress_horizontal_bg = 2130838089;
        public static int psts_tab_bg = 2130838090;
        public static int push_message_bg = 2130838091;
        public static int push_message_icon = 2130838092;
        public static int push_tip_bg = 2130838093;
        public static int shape_button_gray_dw = 2130838094;
        public static int shape_button_gray_nm = 2130838095;
        public static int shape_button_normal_ds = 2130838096;
        public static int shape_button_normal_dw = 2130838097;
        public static int shape_button_normal_gray_dw = 2130838098;
        public static int shape_button_normal_gray_nm = 2130838099;
        public static int shape_button_normal_nm = 2130838100;
        public static int tb_bg_actionbar = 2130838101;
        public static int tb_icon_actionbar_back = 2130838102;
        public static int tb_icon_actionbar_more = 2130838103;
        public static int tb_icon_navibar_default_right = 2130838104;
        public static int tb_shadow_overflow = 2130838105;
        public static int tbavsdk_close_img = 2130838106;
        public static int tbavsdk_custom_progressbar = 2130838107;
        public static int tbavsdk_custom_seekbar = 2130838108;
        public static int tbavsdk_loading = 2130838109;
        public static int tbavsdk_selector_video_btn_refresh = 2130838110;
        public static int tbavsdk_video_btn_pause = 2130838111;
        public static int tbavsdk_video_btn_start = 2130838112;
        public static int tbavsdk_video_close = 2130838113;
        public static int tbavsdk_video_fullscreen = 2130838114;
        public static int tbavsdk_video_layer_close = 2130838115;
        /**
         * Same name as an IdRes field holding 2131493693. This drawable is 2130838116.
         */
        public static int tbavsdk_video_loading = 2130838116;
        public static int tbavsdk_video_play_background = 2130838117;
        public static int tbavsdk_video_progress_thumb = 2130838118;
        public static int tbavsdk_video_refresh = 2130838119;
        public static int tbavsdk_video_refresh_active = 2130838120;
        public static int tbavsdk_video_silence_play = 2130838121;
        public static int tbavsdk_video_unfullscreen = 2130838122;
        public static int trade_service_bg = 2130838123;
        public static int trade_service_border_bg = 2130838124;
        public static int trade_wheel_center = 2130838125;
        public static int uik_list_logo = 2130838126;
        public static int uik_shape_waitview = 2130838127;
        public static int vpi__tab_indicator = 2130838128;
        public static int vpi__tab_selected_focused_holo = 2130838129;
        public static int vpi__tab_selected_holo = 2130838130;
        public static int vpi__tab_selected_pressed_holo = 2130838131;
        public static int vpi__tab_unselected_focused_holo = 2130838132;
        public static int vpi__tab_unselected_holo = 2130838133;
        public static int vpi__tab_unselected_pressed_holo = 2130838134;
        public static int wa_content_error_logo = 2130838135;
        /**
         * Last main-run drawable, 2130837504 + 632 = 2130838136. The run holds 633 values: the
         * holder's 641 fields less the seven low-block ones and notification_template_icon_bg.
         */
        public static int yw_1222 = 2130838136;
    }

   /**
    * Values do not follow written order. Every one except two begins with 2131296. The exceptions
    * are jhs_profile_grey and jhs_profile_listDivider, which hold 704905216 and 704905217. Field
    * names are case-sensitive, so pairs that differ only in letter case are separate fields with
    * separate numbers. For example, jhs_White is 2131296315 and jhs_white is 2131296298.
    */
   public static final class ColorRes {
        /**
         * A_orange is 2131296744, while jhs_A_orange is 2131296555. The prefix makes them distinct
         * fields.
         */
        public static int A_orange = 2131296744;
        /**
         * B_A through K_black_light_6 hold values between 2131296709 and 2131296716. The
         * jhs_-prefixed fields with matching suffixes hold different numbers. E_black_light_3 is
         * 2131296711 here, but jhs_E_black_light_3 is 2131296577.
         */
        public static int B_A = 2131296709;
        public static int C_white = 2131296710;
        public static int E_black_light_3 = 2131296711;
        public static int F_black_light_4 = 2131296712;
        public static int G = 2131296713;
        public static int G_black_light_5 = 2131296714;
        public static int H_orange_light_1 = 2131296715;
        public static int K_black_light_6 = 2131296716;
        public static int PT_F_K = 2131296473;
        public static int PT_F_L = 2131296474;
        public static int PT_F_M = 2131296475;
        public static int T = 2131296717;
        /**
         * TC_A_A through TC_A_H take consecutive values 2131296721 to 2131296728 in written order,
         * and TC_D_D follows at 2131296729.
         */
        public static int TC_A_A = 2131296721;
        public static int TC_A_B = 2131296722;
        public static int TC_A_C = 2131296723;
        public static int TC_A_D = 2131296724;
        public static int TC_A_E = 2131296725;
        public static int TC_A_F = 2131296726;
        public static int TC_A_G = 2131296727;
        public static int TC_A_H = 2131296728;
        public static int TC_D_D = 2131296729;
        public static int abc_action_bar_bottom_divider_color = 2131296745;
        public static int abc_background_cache_hint_selector_material_dark = 2131296847;
        public static int abc_background_cache_hint_selector_material_light = 2131296848;
        public static int abc_color_highlight_material = 2131296849;
        public static int abc_input_method_navigation_guard = 2131296746;
        public static int abc_primary_text_disable_only_material_dark = 2131296850;
        public static int abc_primary_text_disable_only_material_light = 2131296851;
        public static int abc_primary_text_material_dark = 2131296852;
        public static int abc_primary_text_material_light = 2131296853;
        public static int abc_search_url_text = 2131296854;
        public static int abc_search_url_text_normal = 2131296747;
        public static int abc_search_url_text_pressed = 2131296748;
        public static int abc_search_url_text_selected = 2131296749;
        public static int abc_secondary_text_material_dark = 2131296855;
        public static int abc_secondary_text_material_light = 2131296856;
        public static int abc_subtitle_color = 2131296750;
        public static int abc_title_color = 2131296751;
        public static int accent_material_dark = 2131296752;
        public static int accent_material_light = 2131296753;
        public static int action_dot_num_bg_color = 2131296754;
        public static int action_dot_num_line_color = 2131296755;
        public static int action_icon_bg_color = 2131296756;
        public static int action_num_color = 2131296757;
        public static int appcompat_default_icon = 2131296758;
        public static int background_floating_material_dark = 2131296759;
        public static int background_floating_material_light = 2131296760;
        public static int background_material_dark = 2131296761;
        public static int background_material_light = 2131296762;
        public static int bright_foreground_disabled_material_dark = 2131296763;
        public static int bright_foreground_disabled_material_light = 2131296764;
        public static int bright_foreground_inverse_material_dark = 2131296765;
        public static int bright_foreground_inverse_material_light = 2131296766;
        public static int bright_foreground_material_dark = 2131296767;
        public static int bright_foreground_material_light = 2131296768;
        public static int button_material_dark = 2131296769;
        public static int button_material_light = 2131296770;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark hold 2131296730, 2131296731 and
         * 2131296732.
         */
        public static int colorAccent = 2131296730;
        public static int colorPrimary = 2131296731;
        public static int colorPrimaryDark = 2131296732;
        public static int default_circle_indicator_fill_color = 2131296825;
        public static int default_circle_indicator_page_color = 2131296826;
        public static int default_circle_indicator_stroke_color = 2131296827;
        public static int default_line_indicator_selected_color = 2131296828;
        public static int default_line_indicator_unselected_color = 2131296829;
        public static int default_title_indicator_footer_color = 2131296830;
        public static int default_title_indicator_selected_color = 2131296831;
        public static int default_title_indicator_text_color = 2131296832;
        public static int default_underline_indicator_selected_color = 2131296833;
        public static int design_fab_shadow_end_color = 2131296834;
        public static int design_fab_shadow_mid_color = 2131296835;
        public static int design_fab_shadow_start_color = 2131296836;
        public static int design_fab_stroke_end_inner_color = 2131296837;
        public static int design_fab_stroke_end_outer_color = 2131296838;
        public static int design_fab_stroke_top_inner_color = 2131296839;
        public static int design_fab_stroke_top_outer_color = 2131296840;
        public static int design_snackbar_background_color = 2131296841;
        public static int design_textinput_error_color_dark = 2131296842;
        public static int design_textinput_error_color_light = 2131296843;
        public static int dim_foreground_disabled_material_dark = 2131296771;
        public static int dim_foreground_disabled_material_light = 2131296772;
        public static int dim_foreground_material_dark = 2131296773;
        public static int dim_foreground_material_light = 2131296774;
        public static int double11_actionbar_bg = 2131296775;
        public static int double11_default_icon = 2131296776;
        public static int double11_msg_background = 2131296777;
        public static int double11_msg_border = 2131296778;
        public static int double11_msg_num = 2131296779;
        public static int dw_interactive_sdk_orange_a = 2131296737;
        public static int dw_interactive_sdk_white_b = 2131296736;
        public static int foreground_material_dark = 2131296780;
        public static int foreground_material_light = 2131296781;
        public static int highlighted_text_material_dark = 2131296782;
        public static int highlighted_text_material_light = 2131296783;
        public static int hint_foreground_material_dark = 2131296784;
        public static int hint_foreground_material_light = 2131296785;
        public static int jhs_A_orange = 2131296555;
        public static int jhs_AliceBlue = 2131296360;
        public static int jhs_AntiqueWhite = 2131296350;
        /**
         * jhs_Aqua is 2131296438 and jhs_aqua further down is 2131296307. These are separate
         * fields that differ only in case.
         */
        public static int jhs_Aqua = 2131296438;
        public static int jhs_Aquamarine = 2131296412;
        public static int jhs_Azure = 2131296358;
        public static int jhs_B_B = 2131296603;
        public static int jhs_B_D = 2131296604;
        public static int jhs_B_G = 2131296605;
        public static int jhs_B_black = 2131296574;
        public static int jhs_Beige = 2131296355;
        public static int jhs_Bisque = 2131296328;
        /**
         * jhs_Black is 2131296453. jhs_black, jhs_c_black and jui_c_black elsewhere in the holder
         * are separate fields with their own numbers.
         */
        public static int jhs_Black = 2131296453;
        public static int jhs_BlanchedAlmond = 2131296326;
        public static int jhs_Blue = 2131296449;
        public static int jhs_BlueViolet = 2131296405;
        public static int jhs_Brown = 2131296394;
        public static int jhs_BurlyWood = 2131296368;
        public static int jhs_C = 2131296585;
        public static int jhs_C1 = 2131296592;
        public static int jhs_C_white = 2131296547;
        public static int jhs_CadetBlue = 2131296422;
        public static int jhs_Chartreuse = 2131296413;
        public static int jhs_Chocolate = 2131296378;
        public static int jhs_Coral = 2131296338;
        public static int jhs_CornflowerBlue = 2131296421;
        public static int jhs_Cornsilk = 2131296322;
        public static int jhs_Crimson = 2131296371;
        public static int jhs_Cyan = 2131296439;
        public static int jhs_D = 2131296586;
        public static int jhs_D_black_light_1 = 2131296575;
        public static int jhs_DarkBlue = 2131296451;
        public static int jhs_DarkCyan = 2131296445;
        public static int jhs_DarkGoldenrod = 2131296386;
        public static int jhs_DarkGray = 2131296393;
        public static int jhs_DarkGreen = 2131296448;
        public static int jhs_DarkKhaki = 2131296383;
        public static int jhs_DarkMagenta = 2131296404;
        public static int jhs_DarkOliveGreen = 2131296423;
        public static int jhs_DarkOrange = 2131296337;
        public static int jhs_DarkOrchid = 2131296397;
        public static int jhs_DarkSalmon = 2131296365;
        public static int jhs_DarkSeaGreen = 2131296402;
        public static int jhs_DarkSlateBlue = 2131296426;
        public static int jhs_DarkSlateGray = 2131296432;
        public static int jhs_DarkTurquoise = 2131296443;
        public static int jhs_DarkViolet = 2131296399;
        public static int jhs_DeepPink = 2131296343;
        public static int jhs_DeepSkyBlue = 2131296444;
        public static int jhs_DimGray = 2131296419;
        public static int jhs_DodgerBlue = 2131296436;
        public static int jhs_E_black_light_3 = 2131296577;
        public static int jhs_F_C = 2131296598;
        public static int jhs_F_F = 2131296599;
        public static int jhs_F_G = 2131296600;
        public static int jhs_F_K = 2131296601;
        public static int jhs_F_L = 2131296602;
        public static int jhs_F_black_light_4 = 2131296578;
        public static int jhs_FireBrick = 2131296387;
        public static int jhs_FloralWhite = 2131296320;
        public static int jhs_ForestGreen = 2131296434;
        public static int jhs_Fuchsia = 2131296344;
        public static int jhs_G = 2131296587;
        public static int jhs_G_black_light_5 = 2131296579;
        public static int jhs_Gainsboro = 2131296370;
        public static int jhs_GhostWhite = 2131296352;
        public static int jhs_Gold = 2131296332;
        public static int jhs_Goldenrod = 2131296373;
        /**
         * jhs_Gray holds 2131296408. jhs_gray below holds 2131296303, and jhs_c_gray,
         * jhs_global_gray and jui_c_gray are also separate.
         */
        public static int jhs_Gray = 2131296408;
        public static int jhs_Green = 2131296447;
        public static int jhs_GreenYellow = 2131296391;
        public static int jhs_H_orange_light_1 = 2131296581;
        public static int jhs_Honeydew = 2131296359;
        public static int jhs_HotPink = 2131296339;
        public static int jhs_IndianRed = 2131296380;
        public static int jhs_Indigo = 2131296424;
        public static int jhs_Ivory = 2131296316;
        public static int jhs_J_half_orange_light_2 = 2131296582;
        public static int jhs_K_black_light_6 = 2131296580;
        public static int jhs_Khaki = 2131296361;
        public static int jhs_L_B = 2131296606;
        public static int jhs_L_D = 2131296607;
        public static int jhs_L_black_light_2 = 2131296576;
        public static int jhs_Lavender = 2131296366;
        public static int jhs_LavenderBlush = 2131296324;
        public static int jhs_LemonChiffon = 2131296321;
        public static int jhs_LightBlue = 2131296392;
        public static int jhs_LightCoral = 2131296362;
        public static int jhs_LightCyan = 2131296367;
        public static int jhs_LightGoldenrodYellow = 2131296348;
        /**
         * jhs_LightGray is 2131296456, jhs_LightGrey two lines down is 2131296376, and
         * jhs_light_gray is 2131296470. These are three fields whose names differ by one letter or
         * by case.
         */
        public static int jhs_LightGray = 2131296456;
        public static int jhs_LightGreen = 2131296401;
        public static int jhs_LightGrey = 2131296376;
        public static int jhs_LightLimeGreen = 2131296454;
        public static int jhs_LightOrangeRed = 2131296342;
        public static int jhs_LightPink = 2131296334;
        public static int jhs_LightRed = 2131296457;
        public static int jhs_LightSalmon = 2131296336;
        public static int jhs_LightSeaGreen = 2131296435;
        public static int jhs_LightSkyBlue = 2131296406;
        public static int jhs_LightSlateGray = 2131296415;
        public static int jhs_LightSteelBlue = 2131296389;
        public static int jhs_LightWhite = 2131296455;
        public static int jhs_LightYellow = 2131296317;
        public static int jhs_Lime = 2131296441;
        public static int jhs_LimeGreen = 2131296431;
        public static int jhs_Linen = 2131296349;
        public static int jhs_Magenta = 2131296345;
        public static int jhs_Maroon = 2131296411;
        public static int jhs_MediumAquamarine = 2131296420;
        public static int jhs_MediumBlue = 2131296450;
        public static int jhs_MediumOrchid = 2131296385;
        public static int jhs_MediumPurple = 2131296400;
        public static int jhs_MediumSeaGreen = 2131296430;
        public static int jhs_MediumSlateBlue = 2131296414;
        public static int jhs_MediumSpringGreen = 2131296442;
        public static int jhs_MediumTurquoise = 2131296425;
        public static int jhs_MediumVioletRed = 2131296381;
        public static int jhs_MidnightBlue = 2131296437;
        public static int jhs_MintCream = 2131296353;
        public static int jhs_MistyRose = 2131296327;
        public static int jhs_Moccasin = 2131296329;
        public static int jhs_NavajoWhite = 2131296330;
        public static int jhs_Navy = 2131296452;
        public static int jhs_NoChance = 2131296514;
        public static int jhs_OldLace = 2131296347;
        public static int jhs_Olive = 2131296409;
        public static int jhs_OliveDrab = 2131296417;
        /**
         * jhs_Orange is 2131296335. jhs_orange is 2131296572 and the unprefixed orange is
         * 2131296718, so each spelling is its own field.
         */
        public static int jhs_Orange = 2131296335;
        public static int jhs_OrangeRed = 2131296341;
        public static int jhs_Orchid = 2131296374;
        public static int jhs_P = 2131296588;
        public static int jhs_PaleGoldenrod = 2131296363;
        public static int jhs_PaleGreen = 2131296398;
        public static int jhs_PaleTurquoise = 2131296390;
        public static int jhs_PaleVioletRed = 2131296372;
        public static int jhs_PapayaWhip = 2131296325;
        public static int jhs_PeachPuff = 2131296331;
        public static int jhs_Peru = 2131296379;
        public static int jhs_Pink = 2131296333;
        public static int jhs_Plum = 2131296369;
        public static int jhs_PowderBlue = 2131296388;
        public static int jhs_Purple = 2131296410;
        public static int jhs_Q = 2131296589;
        /**
         * jhs_Red is 2131296346, while jhs_red is 2131296301.
         */
        public static int jhs_Red = 2131296346;
        public static int jhs_RosyBrown = 2131296384;
        public static int jhs_RoyalBlue = 2131296428;
        public static int jhs_SaddleBrown = 2131296403;
        public static int jhs_Salmon = 2131296351;
        public static int jhs_SandyBrown = 2131296357;
        /**
         * The six Schedule fields hold values from 2131296515 to 2131296521 in an order unrelated
         * to how they are written. ScheduleOrder is the lowest and ScheduleWaitPay the highest.
         */
        public static int jhs_ScheduleClosed = 2131296520;
        public static int jhs_ScheduleCreating = 2131296518;
        public static int jhs_ScheduleOrder = 2131296515;
        public static int jhs_ScheduleOrderSuccess = 2131296519;
        public static int jhs_ScheduleWaitPay = 2131296521;
        public static int jhs_ScheduleWaiting = 2131296517;
        public static int jhs_SeaGreen = 2131296433;
        public static int jhs_Seashell = 2131296323;
        public static int jhs_SelectorBlue = 2131296503;
        public static int jhs_Sienna = 2131296395;
        public static int jhs_Silver = 2131296382;
        public static int jhs_SkyBlue = 2131296407;
        public static int jhs_SlateBlue = 2131296418;
        public static int jhs_SlateGray = 2131296416;
        public static int jhs_Snow = 2131296319;
        public static int jhs_SpringGreen = 2131296440;
        public static int jhs_SteelBlue = 2131296427;
        public static int jhs_T = 2131296591;
        public static int jhs_Tan = 2131296377;
        public static int jhs_Teal = 2131296446;
        public static int jhs_TextColorBlack = 2131296484;
        public static int jhs_TextColorGray = 2131296486;
        public static int jhs_TextColorWhite = 2131296485;
        public static int jhs_Thistle = 2131296375;
        public static int jhs_ToastBgColor = 2131296487;
        public static int jhs_Tomato = 2131296340;
        public static int jhs_TradeHintColor = 2131296523;
        public static int jhs_Turquoise = 2131296429;
        public static int jhs_U = 2131296590;
        public static int jhs_Violet = 2131296364;
        public static int jhs_Wheat = 2131296356;
        /**
         * jhs_White is 2131296315. The holder also has jhs_white (2131296298), jhs_c_white
         * (2131296276), jhs_C_white (2131296547), jhs_global_white (2131296687), C_white
         * (2131296710) and white (2131296816), all different numbers.
         */
        public static int jhs_White = 2131296315;
        public static int jhs_WhiteSmoke = 2131296354;
        public static int jhs_WillBegin = 2131296513;
        public static int jhs_Yellow = 2131296318;
        public static int jhs_YellowGreen = 2131296396;
        public static int jhs_a = 2131296594;
        public static int jhs_abc_list_selector_disabled = 2131296557;
        public static int jhs_abc_list_selector_enabled = 2131296468;
        public static int jhs_abc_search_url_text_normal = 2131296552;
        public static int jhs_abc_search_url_text_pressed = 2131296554;
        public static int jhs_abc_search_url_text_selected = 2131296553;
        public static int jhs_abc_subtitle_color = 2131296559;
        public static int jhs_abc_title_color = 2131296558;
        public static int jhs_action_item_border = 2131296483;
        public static int jhs_actionbar_indicator_text_color = 2131296857;
        public static int jhs_address_action_item_border = 2131296673;
        public static int jhs_aqua = 2131296307;
        public static int jhs_background = 2131296461;
        public static int jhs_background_brand = 2131296507;
        public static int jhs_bgColor = 2131296492;
        public static int jhs_bg_actionbar_bt_enhanced_pressed = 2131296465;
        public static int jhs_bg_actionbar_bt_pressed = 2131296464;
        public static int jhs_bg_body = 2131296522;
        public static int jhs_bg_child_cell = 2131296566;
        public static int jhs_bg_divider = 2131296466;
        public static int jhs_bg_label = 2131296565;
        public static int jhs_bg_must_buy_desc = 2131296625;
        public static int jhs_bg_must_buy_price = 2131296626;
        public static int jhs_big_B = 2131296597;
        public static int jhs_big_K = 2131296535;
        public static int jhs_black = 2131296313;
        public static int jhs_blue = 2131296311;
        public static int jhs_blue_m = 2131296570;
        public static int jhs_body33 = 2131296467;
        public static int jhs_body66 = 2131296471;
        public static int jhs_body99 = 2131296508;
        public static int jhs_bodyGrey = 2131296509;
        public static int jhs_bodyGreyLight = 2131296510;
        public static int jhs_box_zdq_border = 2131296649;
        public static int jhs_box_zdq_item_unchecked = 2131296650;
        public static int jhs_box_zdq_txt_btn_onsale = 2131296647;
        public static int jhs_box_zdq_txt_btn_other = 2131296648;
        public static int jhs_box_zdq_txt_old_price = 2131296642;
        public static int jhs_box_zdq_txt_status_chance = 2131296646;
        public static int jhs_box_zdq_txt_status_normal = 2131296645;
        public static int jhs_box_zdq_txt_status_saleout = 2131296644;
        public static int jhs_box_zdq_txt_status_soon = 2131296643;
        public static int jhs_box_zdq_txt_time_current = 2131296640;
        public static int jhs_box_zdq_txt_time_next = 2131296641;
        public static int jhs_box_zdq_txt_time_remain = 2131296639;
        public static int jhs_box_zdq_txt_title = 2131296638;
        public static int jhs_brand_off_color = 2131296524;
        public static int jhs_btnColor = 2131296488;
        /**
         * jhs_c_black through jhs_c_black_30 hold 2131296265 to 2131296268 in written order. The
         * rest of the jhs_c_ fields do not, for example jhs_c_main at 2131296287.
         */
        public static int jhs_c_black = 2131296265;
        public static int jhs_c_black_05 = 2131296266;
        public static int jhs_c_black_10 = 2131296267;
        public static int jhs_c_black_30 = 2131296268;
        public static int jhs_c_blue = 2131296258;
        /**
         * Holds 2131296256, a smaller value than any other jhs_c_ field.
         */
        public static int jhs_c_brand = 2131296256;
        public static int jhs_c_coupon = 2131296262;
        public static int jhs_c_dark = 2131296269;
        public static int jhs_c_gray = 2131296270;
        public static int jhs_c_green = 2131296257;
        public static int jhs_c_lightgray = 2131296271;
        public static int jhs_c_lightsilver = 2131296273;
        public static int jhs_c_main = 2131296287;
        public static int jhs_c_overdue = 2131296264;
        public static int jhs_c_pink = 2131296259;
        public static int jhs_c_sellpoint = 2131296260;
        public static int jhs_c_shopcar = 2131296261;
        public static int jhs_c_silver = 2131296272;
        public static int jhs_c_white = 2131296276;
        public static int jhs_c_white_30 = 2131296279;
        public static int jhs_c_white_50 = 2131296278;
        public static int jhs_c_white_80 = 2131296277;
        public static int jhs_c_whiteblur = 2131296275;
        public static int jhs_c_whitesmoke = 2131296274;
        public static int jhs_c_yellow = 2131296263;
        public static int jhs_color_action_bar = 2131296858;
        public static int jhs_color_sort_text = 2131296859;
        public static int jhs_coupon_applied_text_color = 2131296544;
        public static int jhs_coupon_apply_text_color = 2131296543;
        public static int jhs_coupon_desc = 2131296542;
        public static int jhs_d = 2131296595;
        public static int jhs_dark_grey = 2131296569;
        public static int jhs_darkpink = 2131296297;
        public static int jhs_detail_btn_white = 2131296541;
        public static int jhs_detail_buy_label = 2131296617;
        public static int jhs_detail_buy_number = 2131296618;
        public static int jhs_detail_discount = 2131296615;
        public static int jhs_detail_jhs_not_start = 2131296500;
        public static int jhs_detail_jhs_online = 2131296501;
        public static int jhs_detail_original_price = 2131296616;
        public static int jhs_detail_selling_point = 2131296619;
        public static int jhs_detail_service = 2131296540;
        public static int jhs_dialog_button_color = 2131296463;
        public static int jhs_dialog_tiltle_blue = 2131296498;
        public static int jhs_dialog_title_color = 2131296462;
        /**
         * IdRes declares jhs_divider as 2131493422. This color field holds 2131296567.
         */
        public static int jhs_divider = 2131296567;
        public static int jhs_downLoadBackFocus = 2131296496;
        public static int jhs_downLoadBackNomal = 2131296495;
        public static int jhs_downLoadBackPressed = 2131296497;
        public static int jhs_downLoadTextNomal = 2131296493;
        public static int jhs_downLoadTextPressed = 2131296494;
        public static int jhs_drop_down_list_divider = 2131296556;
        public static int jhs_e = 2131296596;
        public static int jhs_eeeeee = 2131296593;
        public static int jhs_facebook_primary_color = 2131296286;
        public static int jhs_facebook_secondary_color = 2131296285;
        public static int jhs_french_grey = 2131296568;
        public static int jhs_fresh_blue = 2131296571;
        public static int jhs_fuchsia = 2131296300;
        public static int jhs_global_background = 2131296539;
        public static int jhs_global_bg_content_default = 2131296674;
        public static int jhs_global_bg_default = 2131296472;
        public static int jhs_global_black = 2131296679;
        public static int jhs_global_dark = 2131296680;
        public static int jhs_global_divider_horizontal = 2131296675;
        public static int jhs_global_divider_vertical = 2131296676;
        public static int jhs_global_gray = 2131296681;
        public static int jhs_global_light_gray = 2131296682;
        public static int jhs_global_light_silver = 2131296684;
        public static int jhs_global_silver = 2131296683;
        public static int jhs_global_tab_indicator = 2131296678;
        public static int jhs_global_tab_txt_normal = 2131296677;
        public static int jhs_global_white = 2131296687;
        public static int jhs_global_white_blur = 2131296686;
        public static int jhs_global_white_smoke = 2131296685;
        public static int jhs_gold = 2131296573;
        public static int jhs_gray = 2131296303;
        public static int jhs_green = 2131296310;
        public static int jhs_hasChance = 2131296512;
        /**
         * The jhs_home_option_ fields hold 2131296651 to 2131296672 in an order unrelated to their
         * names. jhs_home_option_recommend is the lowest and jhs_home_option_default the highest.
         */
        public static int jhs_home_option_baby = 2131296661;
        public static int jhs_home_option_buildingmaterials = 2131296666;
        public static int jhs_home_option_car = 2131296669;
        public static int jhs_home_option_childrencloths = 2131296670;
        public static int jhs_home_option_decoration = 2131296658;
        public static int jhs_home_option_default = 2131296672;
        public static int jhs_home_option_digital = 2131296665;
        public static int jhs_home_option_electrical = 2131296664;
        public static int jhs_home_option_food = 2131296662;
        public static int jhs_home_option_furniture = 2131296667;
        public static int jhs_home_option_health = 2131296671;
        public static int jhs_home_option_hot = 2131296653;
        public static int jhs_home_option_household = 2131296668;
        public static int jhs_home_option_makeup = 2131296660;
        public static int jhs_home_option_mclothing = 2131296655;
        public static int jhs_home_option_new = 2131296652;
        public static int jhs_home_option_recommend = 2131296651;
        public static int jhs_home_option_shoebag = 2131296656;
        public static int jhs_home_option_sport = 2131296659;
        public static int jhs_home_option_store = 2131296663;
        public static int jhs_home_option_underwear = 2131296657;
        public static int jhs_home_option_wclothing = 2131296654;
        public static int jhs_home_weitao_card_page_gray_bg = 2131296609;
        public static int jhs_home_weitao_card_page_item_title = 2131296608;
        public static int jhs_im_bg_category = 2131296620;
        public static int jhs_indicator_text_color = 2131296860;
        public static int jhs_itemListExtraInfo = 2131296516;
        public static int jhs_item_describe = 2131296635;
        public static int jhs_jae_popup_background = 2131296610;
        public static int jhs_jui_c_main = 2131296280;
        public static int jhs_jui_dialog_button_color = 2131296282;
        public static int jhs_jui_dialog_title_color = 2131296281;
        public static int jhs_jui_indicator_text_color = 2131296861;
        public static int jhs_jutou_indicator_text_color = 2131296862;
        public static int jhs_lifeSortCategoryUnSelected = 2131296534;
        public static int jhs_lifeSortTabSelected = 2131296532;
        public static int jhs_lifeSortTabUnSelected = 2131296531;
        public static int jhs_lifeSortTabbgUnSelected = 2131296533;
        public static int jhs_life_retui_bg_color = 2131296537;
        public static int jhs_life_retui_color = 2131296536;
        public static int jhs_light_gray = 2131296470;
        public static int jhs_lime = 2131296308;
        public static int jhs_listDivider = 2131296506;
        public static int jhs_list_item_title_color = 2131296621;
        public static int jhs_list_origin_price_color = 2131296622;
        public static int jhs_list_sold_count_color = 2131296623;
        public static int jhs_list_soldcount_color = 2131296630;
        public static int jhs_lottery_light_gray = 2131296530;
        public static int jhs_maroon = 2131296306;
        /**
         * IdRes also has jhs_mask, with 2131493318. Here it is 2131296504.
         */
        public static int jhs_mask = 2131296504;
        public static int jhs_msg_box_content_color = 2131296549;
        public static int jhs_msg_box_time_bg_color = 2131296551;
        public static int jhs_msg_box_time_color = 2131296550;
        public static int jhs_msg_box_title_color = 2131296548;
        public static int jhs_must_buy_price = 2131296627;
        public static int jhs_must_buy_sold_count_status = 2131296628;
        public static int jhs_navy = 2131296312;
        public static int jhs_notification_shortcut_text = 2131296633;
        public static int jhs_olive = 2131296304;
        public static int jhs_orange = 2131296572;
        /**
         * The jhs_order_ fields hold 2131296688 to 2131296705. jhs_order_bg_default, written
         * first, holds 2131296703, near the top of that span.
         */
        public static int jhs_order_bg_default = 2131296703;
        public static int jhs_order_item_cutline = 2131296697;
        public static int jhs_order_item_goods_count = 2131296693;
        public static int jhs_order_item_goods_name = 2131296691;
        public static int jhs_order_item_goods_price = 2131296692;
        public static int jhs_order_item_goods_sku = 2131296694;
        public static int jhs_order_item_info_label = 2131296698;
        public static int jhs_order_item_info_value = 2131296699;
        public static int jhs_order_item_logistic_finish = 2131296700;
        public static int jhs_order_item_logistic_normal = 2131296702;
        public static int jhs_order_item_logistic_time = 2131296701;
        public static int jhs_order_item_more_action = 2131296696;
        public static int jhs_order_item_price_deposit = 2131296695;
        public static int jhs_order_item_shop_name = 2131296690;
        public static int jhs_order_item_status_detail = 2131296705;
        public static int jhs_order_item_status_title = 2131296704;
        public static int jhs_order_user_name = 2131296688;
        public static int jhs_order_user_phone_address = 2131296689;
        public static int jhs_pink = 2131296529;
        public static int jhs_pinpaituan_indicator_text_color = 2131296863;
        public static int jhs_pop_item_selected = 2131296469;
        public static int jhs_pop_menu_shadow_color = 2131296460;
        public static int jhs_prev_next_month_day_color = 2131296564;
        /**
         * One of the holder's two low-block values, 704905216. jhs_profile_listDivider on the next
         * line takes 704905217.
         */
        public static int jhs_profile_grey = 704905216;
        /**
         * Second and last low-block color, 704905217. No other color field holds a number below
         * 2131296256.
         */
        public static int jhs_profile_listDivider = 704905217;
        public static int jhs_progress_dark_backgroud = 2131296583;
        public static int jhs_progress_dark_foregroud = 2131296584;
        public static int jhs_purple = 2131296305;
        public static int jhs_purplishRed = 2131296511;
        public static int jhs_puti_debug_bg = 2131296611;
        public static int jhs_red = 2131296301;
        public static int jhs_saled_text_bkg_color = 2131296526;
        public static int jhs_saled_text_color = 2131296525;
        public static int jhs_search_sort_divider = 2131296708;
        public static int jhs_search_sort_text_focus = 2131296707;
        public static int jhs_search_sort_text_normal = 2131296706;
        public static int jhs_secondbtntextColor = 2131296490;
        public static int jhs_share_cancel_text = 2131296458;
        public static int jhs_share_text = 2131296459;
        public static int jhs_silver = 2131296302;
        public static int jhs_spark_primary_color = 2131296283;
        public static int jhs_spark_secondary_color = 2131296284;
        public static int jhs_tag_black = 2131296636;
        public static int jhs_tag_red = 2131296637;
        public static int jhs_tao_password_color = 2131296634;
        public static int jhs_teal = 2131296309;
        public static int jhs_temai_guide = 2131296614;
        public static int jhs_textColorforCheckBox = 2131296491;
        public static int jhs_textColorforItemTitle = 2131296489;
        public static int jhs_text_color_tab_normal = 2131296502;
        public static int jhs_tf_D_black = 2131296563;
        public static int jhs_tf_G_gray = 2131296562;
        public static int jhs_tf_Q_green = 2131296561;
        public static int jhs_tf_reply_background = 2131296560;
        public static int jhs_tips_bg_color = 2131296538;
        public static int jhs_today_retui_bg_color = 2131296546;
        public static int jhs_today_retui_color = 2131296545;
        public static int jhs_transparent = 2131296314;
        public static int jhs_transparent_background = 2131296629;
        /**
         * IdRes declares jhs_tv_atmosphere as 2131493433. This color field holds 2131296632.
         */
        public static int jhs_tv_atmosphere = 2131296632;
        public static int jhs_tv_next_start_color = 2131296499;
        public static int jhs_update_btn_normal = 2131296613;
        public static int jhs_update_btn_pressed = 2131296612;
        public static int jhs_waiting_text_bkg_color = 2131296528;
        public static int jhs_waiting_text_color = 2131296527;
        public static int jhs_want_to_buy_color = 2131296631;
        public static int jhs_white = 2131296298;
        public static int jhs_white_60 = 2131296505;
        public static int jhs_yellow = 2131296299;
        public static int jhs_zdq_txt_color = 2131296624;
        /**
         * The jui_c_ fields hold 2131296288 to 2131296296. Several parallel jhs_c_ names hold
         * nearby but different numbers, for instance jui_c_black at 2131296288 against jhs_c_black
         * at 2131296265.
         */
        public static int jui_c_black = 2131296288;
        public static int jui_c_dark = 2131296289;
        public static int jui_c_gray = 2131296295;
        public static int jui_c_lightgray = 2131296290;
        public static int jui_c_lightsilver = 2131296292;
        public static int jui_c_silver = 2131296291;
        public static int jui_c_white = 2131296296;
        public static int jui_c_whiteblur = 2131296294;
        public static int jui_c_whitesmoke = 2131296293;
        public static int material_blue_grey_800 = 2131296786;
        public static int material_blue_grey_900 = 2131296787;
        public static int material_blue_grey_950 = 2131296788;
        public static int material_deep_teal_200 = 2131296789;
        public static int material_deep_teal_500 = 2131296790;
        public static int material_grey_100 = 2131296791;
        public static int material_grey_300 = 2131296792;
        public static int material_grey_50 = 2131296793;
        public static int material_grey_600 = 2131296794;
        public static int material_grey_800 = 2131296795;
        public static int material_grey_850 = 2131296796;
        public static int material_grey_900 = 2131296797;
        public static int mtopsdk_checkcode_backgroud_Color = 2131296733;
        public static int mtopsdk_checkcode_button_text_Color = 2131296734;
        public static int mtopsdk_checkcode_edit_text_Color = 2131296735;
        public static int orange = 2131296718;
        public static int primary_dark_material_dark = 2131296798;
        public static int primary_dark_material_light = 2131296799;
        public static int primary_material_dark = 2131296800;
        public static int primary_material_light = 2131296801;
        public static int primary_text_default_material_dark = 2131296802;
        public static int primary_text_default_material_light = 2131296803;
        public static int primary_text_disabled_material_dark = 2131296804;
        public static int primary_text_disabled_material_light = 2131296805;
        public static int purchase_data_picker_dialog_title = 2131296478;
        public static int purchase_dialog_cancel_btn = 2131296479;
        public static int purchase_dialog_confirm_btn = 2131296480;
        public static int purchase_float_tips_bg = 2131296482;
        public static int purchase_price = 2131296481;
        public static int purchase_quantity_dialog_title = 2131296477;
        public static int purchase_select_dialog_title = 2131296476;
        public static int ripple_material_dark = 2131296806;
        public static int ripple_material_light = 2131296807;
        public static int secondary_text_default_material_dark = 2131296808;
        public static int secondary_text_default_material_light = 2131296809;
        public static int secondary_text_disabled_material_dark = 2131296810;
        public static int secondary_text_disabled_material_light = 2131296811;
        public static int switch_thumb_disabled_material_dark = 2131296812;
        public static int switch_thumb_disabled_material_light = 2131296813;
        public static int switch_thumb_material_dark = 2131296864;
        public static int switch_thumb_material_light = 2131296865;
        public static int switch_thumb_normal_material_dark = 2131296814;
        public static int switch_thumb_normal_material_light = 2131296815;
        public static int tbavsdk_black_a = 2131296742;
        public static int tbavsdk_progress = 2131296738;
        public static int tbavsdk_transparent = 2131296743;
        public static int tbavsdk_white = 2131296739;
        public static int tbavsdk_white_a = 2131296740;
        public static int tbavsdk_white_b = 2131296741;
        public static int thumbColor = 2131296719;
        /**
         * transparent is 2131296720. jhs_transparent (2131296314), jhs_transparent_background
         * (2131296629) and tbavsdk_transparent (2131296743) are each separate fields.
         */
        public static int transparent = 2131296720;
        public static int uik_progressBackground = 2131296846;
        public static int uik_progressTextColor = 2131296845;
        public static int uik_ringColor = 2131296844;
        /**
         * The vpi__ fields hold values from 2131296817 to 2131296867, but not in written order.
         * The two bright_foreground_holo fields, for example, sit below the disabled ones.
         */
        public static int vpi__background_holo_dark = 2131296817;
        public static int vpi__background_holo_light = 2131296818;
        public static int vpi__bright_foreground_disabled_holo_dark = 2131296821;
        public static int vpi__bright_foreground_disabled_holo_light = 2131296822;
        public static int vpi__bright_foreground_holo_dark = 2131296819;
        public static int vpi__bright_foreground_holo_light = 2131296820;
        public static int vpi__bright_foreground_inverse_holo_dark = 2131296823;
        public static int vpi__bright_foreground_inverse_holo_light = 2131296824;
        public static int vpi__dark_theme = 2131296866;
        public static int vpi__light_theme = 2131296867;
        /**
         * Last field of the holder and of the whole class, 2131296816. Its number is below several
         * fields above it, such as vpi__light_theme at 2131296867.
         */
        public static int white = 2131296816;
    }
}
