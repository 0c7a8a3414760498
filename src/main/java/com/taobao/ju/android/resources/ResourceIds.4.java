/*
 * Maps layout names to integer identifiers, grouped in the nested Layout class, so other code can
 * name a layout instead of writing a raw number. Most fields are static final ints with
 * hexadecimal literal values; Java inlines these compile-time constants into every class that
 * reads them, so changing a value here only takes effect in callers after they are recompiled. Six
 * fields are plain static ints with no initializer: they start at 0 and hold whatever any code
 * later assigns to them, and no order of assignment is enforced here. No methods or other state
 * exist.
 */
package com.taobao.ju.android.resources;

/**
 * Declared final, so no class can extend it; the nested Layout class holds every field.
 */
public final class ResourceIds {

    /**
     * Layout resource identifiers.
     */
    public static final class Layout {
        /**
         * Values begin at 0x7f040004, so no field here takes 0x7f040000 through 0x7f040003 (four
         * values). Every initialized field shares the upper bits 0x7f04, and read top to bottom
         * the values rise along with the names, which keeps them distinct. The abc_ run from here
         * to abc_select_dialog_material is consecutive: 0x7f04001b - 0x7f040004 + 1 = 24 values
         * for 24 fields.
         */
        public static final int abc_action_menu_item_layout = 0x7f040004;
        public static final int abc_action_menu_layout = 0x7f040005;
        public static final int abc_action_mode_bar = 0x7f040006;
        public static final int abc_action_mode_close_item_material = 0x7f040007;
        public static final int abc_activity_chooser_view = 0x7f040008;
        public static final int abc_activity_chooser_view_list_item = 0x7f040009;
        public static final int abc_alert_dialog_button_bar_material = 0x7f04000a;
        public static final int abc_alert_dialog_material = 0x7f04000b;
        public static final int abc_alert_dialog_title_material = 0x7f04000c;
        public static final int abc_dialog_title_material = 0x7f04000d;
        public static final int abc_expanded_menu_layout = 0x7f04000e;
        public static final int abc_list_menu_item_checkbox = 0x7f04000f;
        public static final int abc_list_menu_item_icon = 0x7f040010;
        public static final int abc_list_menu_item_layout = 0x7f040011;
        public static final int abc_list_menu_item_radio = 0x7f040012;
        public static final int abc_popup_menu_header_item_layout = 0x7f040013;
        public static final int abc_popup_menu_item_layout = 0x7f040014;
        public static final int abc_screen_content_include = 0x7f040015;
        public static final int abc_screen_simple = 0x7f040016;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f040017;
        public static final int abc_screen_toolbar = 0x7f040018;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f040019;
        public static final int abc_search_view = 0x7f04001a;
        public static final int abc_select_dialog_material = 0x7f04001b;
        /**
         * The step from 0x7f04001b to 0x7f040037 leaves 27 values (0x7f04001c to 0x7f040036) that
         * no field in this class takes. A new entry therefore has room here without disturbing the
         * sorted, distinct values.
         */
        public static final int actionsheet_button = 0x7f040037;
        public static final int actionsheet_container = 0x7f040038;
        public static final int activity = 0x7f040039;
        public static final int activity_ab_debug = 0x7f04003a;
        /**
         * Jumps from 0x7f04003a to 0x7f040040, so five values (0x7f04003b to 0x7f04003f) lie
         * between the two activity_ fields.
         */
        public static final int activity_permission = 0x7f040040;
        public static final int activity_tab = 0x7f040041;
        public static final int activity_ugc_container = 0x7f040042;
        public static final int ali_user_face_fragment = 0x7f040043;
        public static final int ali_user_register_region = 0x7f040044;
        public static final int ali_user_scan_fragment = 0x7f040045;
        /**
         * Three values, 0x7f040046 to 0x7f040048, are left out between ali_user_scan_fragment and
         * this field. The name order holds because the underscore in ali_user sorts before the
         * letter u in aliuser.
         */
        public static final int aliuser_activity_container = 0x7f040049;
        public static final int aliuser_activity_frame_content = 0x7f04004a;
        public static final int aliuser_activity_parent_default_content = 0x7f04004b;
        public static final int aliuser_activity_verification = 0x7f04004c;
        public static final int aliuser_activity_webview = 0x7f04004d;
        /**
         * Skips 0x7f04004e and 0x7f04004f, the two values after aliuser_activity_webview.
         */
        public static final int aliuser_basewebview = 0x7f040050;
        public static final int aliuser_cbu_register_dialog = 0x7f040051;
        public static final int aliuser_contact_list_head = 0x7f040052;
        public static final int aliuser_fragment_bottom_menu = 0x7f040053;
        /**
         * From here through aliuser_letter_popupwindow the values step by two or three: 0x53 to
         * 0x55, 0x55 to 0x57, 0x57 to 0x5a, 0x5a to 0x5c. That leaves five single or paired values
         * free inside the aliuser_ group.
         */
        public static final int aliuser_fragment_mobile_login = 0x7f040055;
        public static final int aliuser_fragment_mobile_register = 0x7f040057;
        public static final int aliuser_fragment_user_login = 0x7f04005a;
        public static final int aliuser_letter_popupwindow = 0x7f04005c;
        public static final int aliuser_menu_item = 0x7f04005d;
        public static final int aliuser_progress_dialog = 0x7f04005e;
        public static final int aliuser_protocol = 0x7f04005f;
        public static final int aliuser_region = 0x7f040060;
        public static final int aliuser_register_region_fragment = 0x7f040061;
        public static final int aliuser_toolbar = 0x7f040062;
        public static final int aliuser_transient_notification = 0x7f040063;
        /**
         * Two values, 0x7f040064 and 0x7f040065, are passed over after
         * aliuser_transient_notification.
         */
        public static final int avsdk_video_bottom_controller = 0x7f040066;
        /**
         * Moves from 0x7f040066 to 0x7f04006a, leaving three values free before the console_
         * group. That group then runs without a break from 0x6a to 0x6d.
         */
        public static final int console_choose_log_tag = 0x7f04006a;
        public static final int console_drop_down_list_item = 0x7f04006b;
        public static final int console_textview = 0x7f04006c;
        public static final int console_window_bar = 0x7f04006d;
        /**
         * The dai_ group is consecutive: 0x7f04006e through 0x7f040074 gives seven values for
         * seven fields, with dai_item_model last at 0x74.
         */
        public static final int dai_activity_test = 0x7f04006e;
        public static final int dai_activity_test_database = 0x7f04006f;
        public static final int dai_activity_test_datachannel = 0x7f040070;
        public static final int dai_activity_test_model = 0x7f040071;
        public static final int dai_activity_test_storage = 0x7f040072;
        public static final int dai_activity_test_windvane = 0x7f040073;
        public static final int dai_item_model = 0x7f040074;
        /**
         * The design_ group continues straight on from dai_item_model and fills 0x7f040075 to
         * 0x7f040082, which is 14 values for 14 fields. Any insertion inside it would collide with
         * a neighbour unless values are moved.
         */
        public static final int design_bottom_navigation_item = 0x7f040075;
        public static final int design_bottom_sheet_dialog = 0x7f040076;
        public static final int design_layout_snackbar = 0x7f040077;
        public static final int design_layout_snackbar_include = 0x7f040078;
        public static final int design_layout_tab_icon = 0x7f040079;
        public static final int design_layout_tab_text = 0x7f04007a;
        public static final int design_menu_item_action_area = 0x7f04007b;
        public static final int design_navigation_item = 0x7f04007c;
        public static final int design_navigation_item_header = 0x7f04007d;
        public static final int design_navigation_item_separator = 0x7f04007e;
        public static final int design_navigation_item_subheader = 0x7f04007f;
        public static final int design_navigation_menu = 0x7f040080;
        public static final int design_navigation_menu_item = 0x7f040081;
        public static final int design_text_input_password_icon = 0x7f040082;
        /**
         * The largest gap in the class: from 0x7f040082 to 0x7f04010c, 0x10c - 0x82 - 1 = 137
         * values go unused by any field here. dinamic sorts after design_ because i comes after e.
         */
        public static final int dinamic = 0x7f04010c;
        public static final int downpop_window = 0x7f04010d;
        /**
         * The dw_ group fills 0x7f04010e to 0x7f04012a without a break: 0x12a - 0x10e + 1 = 29
         * values for 29 fields.
         */
        public static final int dw_anchor_view_layout = 0x7f04010e;
        public static final int dw_backcover_function_layout = 0x7f04010f;
        public static final int dw_backcover_refresh_item = 0x7f040110;
        public static final int dw_backcover_video_detail_layout = 0x7f040111;
        public static final int dw_backcover_video_item = 0x7f040112;
        public static final int dw_danma_normal_edit_layout = 0x7f040113;
        public static final int dw_danma_write_layout = 0x7f040114;
        public static final int dw_gesture_bright_layout = 0x7f040115;
        public static final int dw_gesture_progress_layout = 0x7f040116;
        public static final int dw_gesture_volume_layout = 0x7f040117;
        /**
         * dw_gif_frontcover precedes dw_goodslist_ because i sorts before o, and its value
         * 0x7f040118 sits between 0x117 and 0x119 to match.
         */
        public static final int dw_gif_frontcover = 0x7f040118;
        public static final int dw_goodslist_icon_layout = 0x7f040119;
        public static final int dw_goodslist_indicator_layout = 0x7f04011a;
        public static final int dw_goodslist_item_landscape_layout = 0x7f04011b;
        public static final int dw_goodslist_item_portrait_layout = 0x7f04011c;
        public static final int dw_goodslist_layout = 0x7f04011d;
        public static final int dw_goodslist_loadmore_layout = 0x7f04011e;
        public static final int dw_goodslist_portriatfull_layout = 0x7f04011f;
        /**
         * Both dw_hiv_player_ fields sort ahead of dw_hiv_pop_ because l comes before o, and their
         * values 0x120 and 0x121 come first to match.
         */
        public static final int dw_hiv_player_control_ext_data_bar = 0x7f040120;
        public static final int dw_hiv_player_control_top_bar_full_screen = 0x7f040121;
        public static final int dw_hiv_pop_goods = 0x7f040122;
        public static final int dw_hiv_pop_goods_item = 0x7f040123;
        public static final int dw_hiv_pop_goods_portrait = 0x7f040124;
        public static final int dw_interactive_frontcover = 0x7f040125;
        /**
         * dw_tag_text_layout at 0x126 precedes dw_tbavsdk_ at 0x127 and 0x128, since a sorts
         * before b in the third letter after the prefix.
         */
        public static final int dw_tag_text_layout = 0x7f040126;
        public static final int dw_tbavsdk_video_notice = 0x7f040127;
        public static final int dw_tbavsdk_video_silence = 0x7f040128;
        public static final int dw_toast = 0x7f040129;
        public static final int dw_video_detail_layout = 0x7f04012a;
        /**
         * After dw_video_detail_layout at 0x7f04012a, 31 values (0x12b to 0x149) go unused. From
         * here to jhs_ac_modify_address the run is unbroken: 0x169 - 0x14a + 1 = 32 values for 32
         * fields across the hiv_, hms_, homepage_, huichang_, hwpush_ and jhs_ac_ names.
         */
        public static final int hiv_danmaku_input_dialog = 0x7f04014a;
        public static final int hiv_video_fullscreen = 0x7f04014b;
        public static final int hms_download_progress = 0x7f04014c;
        public static final int hms_game_buoy_hide_guide_dialog = 0x7f04014d;
        public static final int hms_game_buoy_hide_notice = 0x7f04014e;
        public static final int hms_game_buoy_window_small = 0x7f04014f;
        public static final int hms_game_top_async_login = 0x7f040150;
        public static final int homepage_component_count_down_timer_view = 0x7f040151;
        public static final int huichang_countdown_layout = 0x7f040152;
        public static final int huichang_elevator_layout = 0x7f040153;
        public static final int huichang_marquee_layout = 0x7f040154;
        public static final int huichang_nearlyaround_layout = 0x7f040155;
        public static final int huichang_tbelevatortext_layout = 0x7f040156;
        public static final int hwpush_buttons_layout = 0x7f040157;
        public static final int hwpush_icons_layout = 0x7f040158;
        /**
         * The hwpush_layout names order by their trailing digit, 2, 4, 7, 8, matching values 0x159
         * to 0x15c. Because the comparison is by character, a two-digit suffix such as 10 would
         * sort before 2.
         */
        public static final int hwpush_layout2 = 0x7f040159;
        public static final int hwpush_layout4 = 0x7f04015a;
        public static final int hwpush_layout7 = 0x7f04015b;
        public static final int hwpush_layout8 = 0x7f04015c;
        public static final int jhs_ac_about = 0x7f04015d;
        public static final int jhs_ac_address_list = 0x7f04015e;
        public static final int jhs_ac_float_notice_view = 0x7f04015f;
        public static final int jhs_ac_float_view = 0x7f040160;
        public static final int jhs_ac_fragment_container = 0x7f040161;
        public static final int jhs_ac_image_text = 0x7f040162;
        public static final int jhs_ac_item_list = 0x7f040163;
        public static final int jhs_ac_ju_actionbar = 0x7f040164;
        public static final int jhs_ac_ju_searchbar = 0x7f040165;
        public static final int jhs_ac_ju_weex = 0x7f040166;
        public static final int jhs_ac_ju_windvane = 0x7f040167;
        public static final int jhs_ac_message = 0x7f040168;
        public static final int jhs_ac_modify_address = 0x7f040169;
        /**
         * The value 0x7f04016a is skipped, so this field is one past the 0x169 of
         * jhs_ac_modify_address.
         */
        public static final int jhs_ac_myju_historyitems = 0x7f04016b;
        public static final int jhs_ac_myju_itemalarm = 0x7f04016c;
        public static final int jhs_ac_search_history = 0x7f04016d;
        public static final int jhs_ac_search_history_footer = 0x7f04016e;
        public static final int jhs_ac_setting_copyright = 0x7f04016f;
        public static final int jhs_ac_setting_main = 0x7f040170;
        public static final int jhs_ac_setting_msg = 0x7f040171;
        public static final int jhs_ac_settings_jushoucang = 0x7f040172;
        public static final int jhs_ac_simple_list = 0x7f040173;
        /**
         * jhs_actionbar follows the whole jhs_ac_ group because the underscore in jhs_ac_ sorts
         * before t. After its 0x174 the value 0x175 is skipped and jhs_brand_get_more takes 0x176.
         */
        public static final int jhs_actionbar = 0x7f040174;
        public static final int jhs_brand_get_more = 0x7f040176;
        public static final int jhs_bulldozer_empty = 0x7f040177;
        public static final int jhs_bulldozer_fragment_list = 0x7f040178;
        public static final int jhs_bulldozer_layout = 0x7f040179;
        public static final int jhs_bulldozer_load = 0x7f04017a;
        public static final int jhs_bulldozer_popup_channel = 0x7f04017b;
        public static final int jhs_bulldozer_popup_menu = 0x7f04017c;
        public static final int jhs_bulldozer_view = 0x7f04017d;
        /**
         * After jhs_bulldozer_view at 0x17d, eleven values (0x17e to 0x188) are left out before
         * the jhs_city_ fields.
         */
        public static final int jhs_city_list_header = 0x7f040189;
        public static final int jhs_city_list_item = 0x7f04018a;
        public static final int jhs_custom_dialog = 0x7f04018b;
        public static final int jhs_delete_history = 0x7f04018c;
        /**
         * From jhs_delete_history at 0x18c to jhs_dialog at 0x1bd, 0x1bd - 0x18c - 1 = 48 values
         * have no field in this class.
         */
        public static final int jhs_dialog = 0x7f0401bd;
        public static final int jhs_dialog_msg_set = 0x7f0401be;
        public static final int jhs_dialog_tao_password = 0x7f0401bf;
        public static final int jhs_divide = 0x7f0401c0;
        /**
         * The value 0x7f0401c1 is skipped after jhs_divide.
         */
        public static final int jhs_emptyview_simple_list = 0x7f0401c2;
        public static final int jhs_feature_tip_layout = 0x7f0401c3;
        public static final int jhs_frag_banner = 0x7f0401c4;
        public static final int jhs_frag_errorpage = 0x7f0401c5;
        /**
         * Two values, 0x1c6 and 0x1c7, are skipped after jhs_frag_errorpage, and the three
         * jhs_frag_today_ fields that follow run on from 0x1cc to 0x1ce.
         */
        public static final int jhs_frag_myju_historyitems = 0x7f0401c8;
        public static final int jhs_frag_myju_recorded_itemlist = 0x7f0401c9;
        public static final int jhs_frag_setting_copyright = 0x7f0401ca;
        public static final int jhs_frag_setting_main = 0x7f0401cb;
        public static final int jhs_frag_today_footer = 0x7f0401cc;
        public static final int jhs_frag_today_retui = 0x7f0401cd;
        public static final int jhs_frag_today_title = 0x7f0401ce;
        /**
         * Two values, 0x1cf and 0x1d0, are skipped after jhs_frag_today_title.
         */
        public static final int jhs_item_list_fragment = 0x7f0401d1;
        public static final int jhs_item_list_fragment_search = 0x7f0401d2;
        public static final int jhs_item_list_fragment_today = 0x7f0401d3;
        public static final int jhs_item_list_fragment_withheader = 0x7f0401d4;
        public static final int jhs_item_sort_head = 0x7f0401d5;
        public static final int jhs_item_today_news = 0x7f0401d6;
        public static final int jhs_jui_default_header_clock_view = 0x7f0401d7;
        public static final int jhs_jui_dialog = 0x7f0401d8;
        public static final int jhs_jui_pull2refresh_scrollview_head = 0x7f0401d9;
        public static final int jhs_jui_qr_share_dialog = 0x7f0401da;
        public static final int jhs_jui_spark_button = 0x7f0401db;
        public static final int jhs_jui_tkl_generate_success_dialog = 0x7f0401dc;
        public static final int jhs_jushoucang_delete_text = 0x7f0401dd;
        public static final int jhs_jushoucang_sticky_list = 0x7f0401de;
        /**
         * Unlike its neighbours this field is neither final nor initialized, so Java sets it to 0
         * and any code may assign it later. Readers get its value at run time rather than an
         * inlined constant, and it cannot serve as a switch case label. Until it is assigned, it
         * holds 0, which none of the initialized fields do.
         */
        public static int jhs_layout_tab_main_drawer;
        /**
         * Same rules as the field above: mutable, 0 until assigned, and read at run time.
         */
        public static int jhs_layout_tab_main_no_drawer;
        /**
         * Initialized values resume here at 0x7f0401e3. Between jhs_jushoucang_sticky_list at
         * 0x1de and this field, four values (0x1df to 0x1e2) are free.
         */
        public static final int jhs_li_address = 0x7f0401e3;
        public static final int jhs_li_brand_new = 0x7f0401e4;
        public static final int jhs_li_item_big = 0x7f0401e5;
        public static final int jhs_li_item_search_option = 0x7f0401e6;
        public static final int jhs_li_item_small = 0x7f0401e7;
        public static final int jhs_li_item_twocolumn_big = 0x7f0401e8;
        public static final int jhs_li_message = 0x7f0401e9;
        public static final int jhs_li_search_history = 0x7f0401ea;
        /**
         * jhs_line_item_v4 comes after the jhs_li_ fields because the underscore in jhs_li_ sorts
         * before n. Its value 0x1eb follows jhs_li_search_history at 0x1ea.
         */
        public static final int jhs_line_item_v4 = 0x7f0401eb;
        public static final int jhs_link_image = 0x7f0401ec;
        public static final int jhs_list_loadmore_footer = 0x7f0401ed;
        /**
         * Two values, 0x1ee and 0x1ef, are skipped after jhs_list_loadmore_footer.
         */
        public static final int jhs_live_danmaku_layout = 0x7f0401f0;
        public static final int jhs_live_status_layout = 0x7f0401f1;
        public static final int jhs_ll_big_notification = 0x7f0401f2;
        public static final int jhs_loading_mask_layout = 0x7f0401f3;
        /**
         * Five values, 0x1f4 to 0x1f8, are skipped before this field. Another five, 0x1fa to
         * 0x1fe, are skipped before jhs_notices at 0x1ff.
         */
        public static final int jhs_msglist_loadmore_footer = 0x7f0401f9;
        public static final int jhs_notices = 0x7f0401ff;
        public static final int jhs_notification_newversion_download = 0x7f040200;
        /**
         * These three fields are mutable and uninitialized like the two above, so each reads 0
         * until some code assigns it. A later assignment changes what every reader sees, and
         * callers compiled against them do not have a value baked in.
         */
        public static int jhs_private_policy_first;
        public static int jhs_private_policy_second;
        public static int jhs_private_policy_third;
        /**
         * Eight values, 0x201 to 0x208, lie between jhs_notification_newversion_download and this
         * field. Then three more, 0x20a to 0x20c, are skipped before
         * jhs_recycler_brand_goods_item.
         */
        public static final int jhs_pull2refresh_scrollview_head = 0x7f040209;
        public static final int jhs_recycler_brand_goods_item = 0x7f04020d;
        public static final int jhs_recycler_brand_goods_more = 0x7f04020e;
        public static final int jhs_recycler_brand_horizontal = 0x7f04020f;
        public static final int jhs_recycler_brand_horizontal_n = 0x7f040210;
        public static final int jhs_recycler_brand_more = 0x7f040211;
        public static final int jhs_recycler_item_goods = 0x7f040212;
        public static final int jhs_rl_msgbox_type = 0x7f040213;
        /**
         * Three values, 0x214 to 0x216, are skipped after jhs_rl_msgbox_type.
         */
        public static final int jhs_search_recycler_item_footer_loading_more = 0x7f040217;
        public static final int jhs_select_city = 0x7f040218;
        public static final int jhs_share_custom_view = 0x7f040219;
        public static final int jhs_share_icon_selrovel = 0x7f04021a;
        public static final int jhs_share_popup_layout_sdk = 0x7f04021b;
        public static final int jhs_shoucang_delete_notification_header = 0x7f04021c;
        public static final int jhs_shoucang_list_header = 0x7f04021d;
        public static final int jhs_tips_listview = 0x7f04021e;
        /**
         * This is also mutable and starts at 0. Initialized values skip only 0x7f04021f here,
         * between jhs_tips_listview at 0x21e and jhs_update_tip_layout at 0x220.
         */
        public static int jhs_ui_tabbar_item;
        public static final int jhs_update_tip_layout = 0x7f040220;
        public static final int jhs_video_container_layout = 0x7f040221;
        public static final int jhs_video_controller = 0x7f040222;
        public static final int jhs_video_network_tips_dialog = 0x7f040223;
        /**
         * Runs on from 0x223 with no gap: the jkl_ pair takes 0x224 and 0x225. Then three values,
         * 0x226 to 0x228, are skipped before main at 0x229.
         */
        public static final int jkl_dialog_failed = 0x7f040224;
        public static final int jkl_dialog_loading = 0x7f040225;
        public static final int main = 0x7f040229;
        public static final int mask_view_no_data = 0x7f04022a;
        /**
         * Seventeen values, 0x22b to 0x23b, are skipped after mask_view_no_data. The notification_
         * group then fills 0x23c to 0x24a, 15 values for 15 fields.
         */
        public static final int notification_action = 0x7f04023c;
        public static final int notification_action_tombstone = 0x7f04023d;
        public static final int notification_media_action = 0x7f04023e;
        public static final int notification_media_cancel_action = 0x7f04023f;
        public static final int notification_template_big_media = 0x7f040240;
        public static final int notification_template_big_media_custom = 0x7f040241;
        public static final int notification_template_big_media_narrow = 0x7f040242;
        public static final int notification_template_big_media_narrow_custom = 0x7f040243;
        public static final int notification_template_custom_big = 0x7f040244;
        public static final int notification_template_icon_group = 0x7f040245;
        public static final int notification_template_lines_media = 0x7f040246;
        public static final int notification_template_media = 0x7f040247;
        public static final int notification_template_media_custom = 0x7f040248;
        public static final int notification_template_part_chronometer = 0x7f040249;
        public static final int notification_template_part_time = 0x7f04024a;
        /**
         * After notification_template_part_time at 0x24a, 58 values (0x24b to 0x284) are skipped.
         * The pissarro_ group then fills 0x285 to 0x2b4 with no break: 0x2b4 - 0x285 + 1 = 48
         * values for 48 fields.
         */
        public static final int pissarro_activity_main = 0x7f040285;
        public static final int pissarro_album_activity = 0x7f040286;
        public static final int pissarro_album_fragment = 0x7f040287;
        public static final int pissarro_album_item = 0x7f040288;
        public static final int pissarro_album_popup_window = 0x7f040289;
        public static final int pissarro_album_preview_bottom = 0x7f04028a;
        public static final int pissarro_atlas_fragment = 0x7f04028b;
        public static final int pissarro_bottom_adsorb_fragment = 0x7f04028c;
        public static final int pissarro_bottom_color_fragment = 0x7f04028d;
        public static final int pissarro_bottom_edit_panel = 0x7f04028e;
        public static final int pissarro_bottom_filter_fragment = 0x7f04028f;
        public static final int pissarro_bottom_filter_item = 0x7f040290;
        public static final int pissarro_bottom_fold_layout = 0x7f040291;
        public static final int pissarro_bottom_item = 0x7f040292;
        public static final int pissarro_bottom_mosaic_fragment = 0x7f040293;
        public static final int pissarro_bottom_multiple_bar = 0x7f040294;
        public static final int pissarro_bottom_paster_fragment = 0x7f040295;
        public static final int pissarro_bottom_sticker_fragment = 0x7f040296;
        public static final int pissarro_bottom_sticker_group_item = 0x7f040297;
        public static final int pissarro_bottom_sticker_item = 0x7f040298;
        public static final int pissarro_camera_bottom_fragment = 0x7f040299;
        public static final int pissarro_camera_countdown = 0x7f04029a;
        public static final int pissarro_camera_fragment = 0x7f04029b;
        public static final int pissarro_camera_mask_layer = 0x7f04029c;
        public static final int pissarro_camera_pose_fragment = 0x7f04029d;
        public static final int pissarro_camera_preview_activity = 0x7f04029e;
        public static final int pissarro_camera_toolbar = 0x7f04029f;
        public static final int pissarro_choice_dialog = 0x7f0402a0;
        public static final int pissarro_color_selector = 0x7f0402a1;
        public static final int pissarro_crop_view = 0x7f0402a2;
        public static final int pissarro_image_clip_activity = 0x7f0402a3;
        public static final int pissarro_image_clip_fragment = 0x7f0402a4;
        public static final int pissarro_image_effects_bottombar = 0x7f0402a5;
        public static final int pissarro_image_effects_fragment = 0x7f0402a6;
        public static final int pissarro_image_gallery_bottom = 0x7f0402a7;
        public static final int pissarro_image_gallery_fragment = 0x7f0402a8;
        public static final int pissarro_image_gallery_item = 0x7f0402a9;
        public static final int pissarro_image_grid_fragment = 0x7f0402aa;
        public static final int pissarro_image_preview_fragment = 0x7f0402ab;
        public static final int pissarro_mixture_activity = 0x7f0402ac;
        public static final int pissarro_multiple_edit_bottom_bar = 0x7f0402ad;
        public static final int pissarro_multiple_edit_fragment = 0x7f0402ae;
        public static final int pissarro_multiple_edit_item = 0x7f0402af;
        public static final int pissarro_paster_grid = 0x7f0402b0;
        public static final int pissarro_posture_item = 0x7f0402b1;
        public static final int pissarro_progress_dialog = 0x7f0402b2;
        public static final int pissarro_size_selector = 0x7f0402b3;
        public static final int pissarro_texture_view = 0x7f0402b4;
        /**
         * The two pop_layer_ fields continue straight on from the pissarro_ run at 0x2b5 and
         * 0x2b6.
         */
        public static final int pop_layer_container = 0x7f0402b5;
        public static final int pop_layer_sando_layer = 0x7f0402b6;
        /**
         * From 0x2b6 to 0x2f9, 0x2f9 - 0x2b6 - 1 = 66 values go unused, the second widest gap
         * here. The push_ fields then fill 0x2f9 to 0x2fc.
         */
        public static final int push_expandable_big_image_notification = 0x7f0402f9;
        public static final int push_expandable_big_text_notification = 0x7f0402fa;
        public static final int push_notification_view = 0x7f0402fb;
        public static final int push_pure_pic_notification = 0x7f0402fc;
        /**
         * The rate_ugc_ group carries on from push_ without a gap and spans 0x2fd to 0x308, 12
         * values for 12 fields.
         */
        public static final int rate_ugc_append_acution_component = 0x7f0402fd;
        public static final int rate_ugc_forbid_upload_image_view = 0x7f0402fe;
        public static final int rate_ugc_grade_component = 0x7f0402ff;
        public static final int rate_ugc_grade_view = 0x7f040300;
        public static final int rate_ugc_grids_item = 0x7f040301;
        public static final int rate_ugc_impression_component = 0x7f040302;
        public static final int rate_ugc_impression_item_tag = 0x7f040303;
        public static final int rate_ugc_item_select_layout = 0x7f040304;
        public static final int rate_ugc_radio_container_component = 0x7f040305;
        public static final int rate_ugc_radio_item = 0x7f040306;
        public static final int rate_ugc_rating_component = 0x7f040307;
        public static final int rate_ugc_tmall_rating_component = 0x7f040308;
        /**
         * rvp_fragment_container takes 0x309. Then five values, 0x30a to 0x30e, are skipped before
         * search_error.
         */
        public static final int rvp_fragment_container = 0x7f040309;
        public static final int search_error = 0x7f04030f;
        /**
         * Two values, 0x310 and 0x311, lie between search_error and search_progress. The three
         * select_dialog_ fields follow at 0x313 to 0x315.
         */
        public static final int search_progress = 0x7f040312;
        public static final int select_dialog_item_material = 0x7f040313;
        public static final int select_dialog_multichoice_material = 0x7f040314;
        public static final int select_dialog_singlechoice_material = 0x7f040315;
        /**
         * Six values, 0x316 to 0x31b, are skipped after select_dialog_singlechoice_material. The
         * share_ trio then takes 0x31c to 0x31e.
         */
        public static final int share_item = 0x7f04031c;
        public static final int share_target_view = 0x7f04031d;
        public static final int share_view = 0x7f04031e;
        /**
         * Four values, 0x31f to 0x322, are skipped before this field. tangram_ continues directly
         * at 0x324 and 0x325.
         */
        public static final int support_simple_spinner_dropdown_item = 0x7f040323;
        public static final int tangram_linearscrollview = 0x7f040324;
        public static final int tangram_linearscrollview_parent = 0x7f040325;
        /**
         * After tangram_linearscrollview_parent at 0x325, 34 values (0x326 to 0x347) are skipped
         * before the tbavsdk_ trio at 0x348 to 0x34a.
         */
        public static final int tbavsdk_hiv_video_top_controller = 0x7f040348;
        public static final int tbavsdk_video_bottom_controller = 0x7f040349;
        public static final int tbavsdk_video_top_controller = 0x7f04034a;
        /**
         * One value, 0x34b, is skipped. From here to the end the tm_ group is unbroken: 0x373 -
         * 0x34c + 1 = 40 values for 40 fields.
         */
        public static final int tm_dialog_base = 0x7f04034c;
        public static final int tm_dialog_button = 0x7f04034d;
        public static final int tm_dialog_button_area = 0x7f04034e;
        public static final int tm_dialog_button_recommend = 0x7f04034f;
        public static final int tm_dialog_button_unrecommend = 0x7f040350;
        public static final int tm_dialog_gri_button = 0x7f040351;
        public static final int tm_dialog_message = 0x7f040352;
        public static final int tm_dialog_red_button = 0x7f040353;
        public static final int tm_loading_dialog = 0x7f040354;
        public static final int tm_loading_view = 0x7f040355;
        public static final int tm_mui_actionbar_navi_menu = 0x7f040356;
        public static final int tm_mui_horizontal_item = 0x7f040357;
        public static final int tm_mui_main_tab_grid_item = 0x7f040358;
        public static final int tm_mui_vertical_item = 0x7f040359;
        public static final int tm_mui_view_getmore_footer = 0x7f04035a;
        public static final int tm_mui_view_scroll_tab_hot_backgroud = 0x7f04035b;
        public static final int tm_mui_view_scroll_tab_hot_bar = 0x7f04035c;
        public static final int tm_mui_xlistview_footer = 0x7f04035d;
        public static final int tm_mui_xlistview_header = 0x7f04035e;
        public static final int tm_scroll_tab = 0x7f04035f;
        public static final int tm_scroll_tab_menu = 0x7f040360;
        /**
         * tm_search_11_no_result_layout sorts first among tm_search_ because the digit 1 comes
         * before any letter. Its value 0x361 is also the lowest of that subgroup.
         */
        public static final int tm_search_11_no_result_layout = 0x7f040361;
        public static final int tm_search_activity_search_result_new = 0x7f040362;
        public static final int tm_search_chaoshi_coudan_layout = 0x7f040363;
        public static final int tm_search_component_activity_landing_page = 0x7f040364;
        public static final int tm_search_component_category_drop_item = 0x7f040365;
        public static final int tm_search_component_category_drop_layout = 0x7f040366;
        public static final int tm_search_component_category_layout = 0x7f040367;
        public static final int tm_search_component_coudan_timeprompt = 0x7f040368;
        public static final int tm_search_component_horizontal_recyclerview_layout = 0x7f040369;
        public static final int tm_search_component_no_or_less_result_brand_item = 0x7f04036a;
        public static final int tm_search_component_no_or_less_result_brand_item_end = 0x7f04036b;
        public static final int tm_search_component_no_or_less_result_less_result = 0x7f04036c;
        public static final int tm_search_component_no_or_less_result_more_result = 0x7f04036d;
        public static final int tm_search_component_no_or_less_result_no_result_but_brand = 0x7f04036e;
        public static final int tm_search_component_no_or_less_result_no_result_no_brand = 0x7f04036f;
        public static final int tm_search_component_personal_setting_layout = 0x7f040370;
        public static final int tm_search_component_text_button_layout = 0x7f040371;
        public static final int tm_search_component_zixun_item_layout = 0x7f040372;
        /**
         * The last and highest value in the class is 0x7f040373. An entry whose name sorts after
         * this one would keep the ascending order by taking a value above it.
         */
        public static final int tm_search_component_zixun_layout = 0x7f040373;
    }
}
