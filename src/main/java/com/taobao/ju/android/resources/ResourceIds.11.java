/*
 * Maps drawable names to fixed integer identifiers, grouped in the nested Drawable class so
 * callers write ResourceIds.Drawable.name. There are no methods or mutable state: every member is
 * a public static final int set from a literal, which makes each one a compile-time constant. The
 * Java compiler copies such constants into every class that reads them, so a changed value here
 * reaches callers only after they are recompiled too. The declarations run in ascending numeric
 * order, except the numbered avd_hide_password and avd_show_password variants, which sit beside
 * their base names but hold much larger values.
 */
package com.taobao.ju.android.resources;

/**
 * The outer class declares no fields or methods of its own; it only scopes the Drawable class, and
 * it declares no constructor, so Java gives it a default public one.
 */
public final class ResourceIds {

    /**
     * Every value in this class falls between 2130837588 and 2130839464 and no two fields share a
     * value, so an identifier can be turned back into exactly one name. A switch using these
     * fields as case labels compiles only while the labels stay distinct, so keep every new value
     * different from the ones listed here.
     */
    public static final class Drawable {
        /**
         * 2130837588 is the smallest value in this class; abc_vector_test follows at 2130837589,
         * one step higher.
         */
        public static final int abc_textfield_search_material = 2130837588;
        
        public static final int abc_vector_test = 2130837589;
        
        /**
         * The value jumps from 2130837589 to 2130837638, a step of 49, so consecutive declarations
         * here are not consecutive integers and no value can be derived from its neighbour.
         */
        public static final int action_dot_num_bg = 2130837638;
        
        public static final int action_more_num_bg = 2130837639;
        
        /**
         * 2130837640 is skipped between action_more_num_bg (2130837639) and this field
         * (2130837641); the three actionsheet fields after it continue in steps of one.
         */
        public static final int actionsheet_button_cancel_bg = 2130837641;
        
        public static final int actionsheet_button_first_bg = 2130837642;
        
        public static final int actionsheet_button_last_bg = 2130837643;
        
        public static final int actionsheet_button_normal_bg = 2130837644;
        
        /**
         * After actionsheet_button_normal_bg at 2130837644 the sequence resumes at 2130837799, a
         * jump of 155.
         */
        public static final int aliuser_ball1 = 2130837799;
        
        /**
         * The digits in a name do not give an offset: aliuser_ball1 is 2130837799 and
         * aliuser_ball3 is 2130837800, consecutive values although the names skip a number.
         */
        public static final int aliuser_ball3 = 2130837800;
        
        public static final int aliuser_bg_btn_round = 2130837801;
        
        public static final int aliuser_bg_send_sms_btn = 2130837802;
        
        public static final int aliuser_btn_main_background = 2130837803;
        
        public static final int aliuser_btn_main_press_background = 2130837804;
        
        public static final int aliuser_btn_shadow = 2130837805;
        
        public static final int aliuser_country_list_item_selector = 2130837806;
        
        public static final int aliuser_cursor = 2130837807;
        
        public static final int aliuser_dialog_bg = 2130837808;
        
        public static final int aliuser_down_arrow = 2130837809;
        
        public static final int aliuser_edittext_bg = 2130837810;
        
        public static final int aliuser_family_account_bg = 2130837811;
        
        /**
         * 2130837812 is skipped between aliuser_family_account_bg (2130837811) and this field
         * (2130837813).
         */
        public static final int aliuser_ic_actionbar_back = 2130837813;
        
        public static final int aliuser_ic_actionbar_close = 2130837814;
        
        public static final int aliuser_ic_dialog_close = 2130837815;
        
        public static final int aliuser_ic_edit_text_clear_x = 2130837816;
        
        public static final int aliuser_ic_right_arrow = 2130837817;
        
        public static final int aliuser_ic_tip = 2130837818;
        
        public static final int aliuser_ic_visibility = 2130837819;
        
        public static final int aliuser_ic_visibility_off = 2130837820;
        
        public static final int aliuser_logo_tao = 2130837821;
        
        public static final int aliuser_main_button = 2130837822;
        
        public static final int aliuser_main_button_color = 2130837823;
        
        /**
         * 2130837824 is unused in this class, between aliuser_main_button_color (2130837823) and
         * this field (2130837825).
         */
        public static final int aliuser_region_background = 2130837825;
        
        public static final int aliuser_region_item_bg = 2130837826;
        
        public static final int aliuser_scan_bg = 2130837827;
        
        public static final int aliuser_scan_bg_en = 2130837828;
        
        /**
         * Four values, 2130837829 through 2130837832, lie unused between aliuser_scan_bg_en
         * (2130837828) and this field (2130837833).
         */
        public static final int aliuser_toast_bg = 2130837833;
        
        public static final int aliuser_verification_frame = 2130837834;
        
        public static final int aliuser_verification_frame2 = 2130837835;
        
        public static final int appcompat_navigation_rainbow = 2130837836;
        
        /**
         * avd_hide_password (2130837838) and avd_show_password (2130837839) are consecutive, while
         * their numbered variants hold far larger values declared just below each base name.
         */
        public static final int avd_hide_password = 2130837838;
        
        /**
         * avd_hide_password_1 is 2130839459, which is 1621 above avd_hide_password at 2130837838;
         * it breaks the ascending order of the surrounding declarations and sits beside its base
         * name only by its spelling.
         */
        public static final int avd_hide_password_1 = 2130839459;
        
        /**
         * The numbered hide variants run 2130839459, 2130839460, 2130839461, so
         * avd_hide_password_n equals 2130839458 plus n in this class, for example 2130839458 + 2 =
         * 2130839460.
         */
        public static final int avd_hide_password_2 = 2130839460;
        
        public static final int avd_hide_password_3 = 2130839461;
        
        /**
         * The sequence here drops back to 2130837839, directly after avd_hide_password at
         * 2130837838, so declaration order does not follow value order at this point.
         */
        public static final int avd_show_password = 2130837839;
        
        /**
         * avd_show_password_1 (2130839462) continues straight on from avd_hide_password_3
         * (2130839461), and the show variants end at 2130839464, the largest value in this class.
         */
        public static final int avd_show_password_1 = 2130839462;
        
        public static final int avd_show_password_2 = 2130839463;
        
        public static final int avd_show_password_3 = 2130839464;
        
        /**
         * The main ascending run resumes at 2130837840 after avd_show_password at 2130837839, and
         * the avsdk fields through avsdk_video_unfullscreen take the seven consecutive values
         * 2130837840 to 2130837846.
         */
        public static final int avsdk_custom_seekbar = 2130837840;
        
        public static final int avsdk_video_btn_pause = 2130837841;
        
        public static final int avsdk_video_btn_start = 2130837842;
        
        public static final int avsdk_video_fullscreen = 2130837843;
        
        public static final int avsdk_video_play_bg = 2130837844;
        
        public static final int avsdk_video_progress_thumb = 2130837845;
        
        public static final int avsdk_video_unfullscreen = 2130837846;
        
        public static final int background_transparent = 2130837847;
        
        public static final int badge = 2130837848;
        
        public static final int base_aliuser_btn_main_background = 2130837849;
        
        public static final int base_aliuser_btn_main_press_background = 2130837850;
        
        public static final int base_aliuser_main_button = 2130837851;
        
        /**
         * border is 2130837862, a step of 11 above base_aliuser_main_button at 2130837851, so
         * values 2130837852 through 2130837861 are not used here.
         */
        public static final int border = 2130837862;
        
        public static final int border_focused = 2130837863;
        
        public static final int bundle_bg = 2130837871;
        
        public static final int button_bg_gray = 2130837872;
        
        public static final int button_bg_normal = 2130837873;
        
        public static final int button_text_normal = 2130837874;
        
        /**
         * checkbox (2130837886) follows button_text_normal (2130837874) after a step of 12; the
         * five checkbox fields then hold consecutive values up to 2130837890.
         */
        public static final int checkbox = 2130837886;
        
        public static final int checkbox_locked = 2130837887;
        
        public static final int checkbox_locked_unchecked = 2130837888;
        
        public static final int checkbox_normal = 2130837889;
        
        public static final int checkbox_on = 2130837890;
        
        public static final int connectorerr_bg = 2130837892;
        
        /**
         * connectorerr_bg is 2130837892 and this field is 2130837900, so the eight values
         * 2130837892 to 2130837899 hold only one entry in this class.
         */
        public static final int design_bottom_navigation_item_background = 2130837900;
        
        public static final int design_fab_background = 2130837901;
        
        public static final int design_ic_visibility = 2130837902;
        
        public static final int design_ic_visibility_off = 2130837903;
        
        public static final int design_password_eye = 2130837904;
        
        public static final int design_snackbar_background = 2130837905;
        
        /**
         * dialog_background is 2130838038, a jump of 133 above design_snackbar_background at
         * 2130837905.
         */
        public static final int dialog_background = 2130838038;
        
        /**
         * The four values 2130838039 through 2130838042 lie unused between dialog_background and
         * dw_anchor_view_shape (2130838043); the dw entries that follow run in steps of one up to
         * 2130838111.
         */
        public static final int dw_anchor_view_shape = 2130838043;
        
        public static final int dw_back_bt = 2130838044;
        
        public static final int dw_backcover_goshop = 2130838045;
        
        public static final int dw_backcover_refresh = 2130838046;
        
        public static final int dw_backcover_replay = 2130838047;
        
        public static final int dw_backcover_round_down = 2130838048;
        
        public static final int dw_backcover_round_up = 2130838049;
        
        public static final int dw_backcover_share = 2130838050;
        
        public static final int dw_bubble_item = 2130838051;
        
        public static final int dw_close_icon = 2130838052;
        
        public static final int dw_close_view_shape = 2130838053;
        
        public static final int dw_comprehension_progress_shape = 2130838054;
        
        public static final int dw_danma_edit_send = 2130838055;
        
        public static final int dw_danmaku_close_icon = 2130838056;
        
        public static final int dw_danmaku_open_icon = 2130838057;
        
        public static final int dw_floatview_close_icon = 2130838058;
        
        public static final int dw_frontcover_playtimes = 2130838059;
        
        public static final int dw_gesture_background_progressbar_shape = 2130838060;
        
        public static final int dw_gesture_bright = 2130838061;
        
        public static final int dw_gesture_progress_decrease = 2130838062;
        
        public static final int dw_gesture_progress_increase = 2130838063;
        
        public static final int dw_gesture_progressbar_shape = 2130838064;
        
        public static final int dw_gesture_shape = 2130838065;
        
        public static final int dw_gesture_volume = 2130838066;
        
        public static final int dw_gif_frontcover_icon = 2130838067;
        
        public static final int dw_goodslist_addcart_icon = 2130838068;
        
        public static final int dw_goodslist_close_icon = 2130838069;
        
        public static final int dw_goodslist_icon = 2130838070;
        
        public static final int dw_goodslist_indicator_icon = 2130838071;
        
        public static final int dw_goodslist_indicator_selected = 2130838072;
        
        public static final int dw_goodslist_indicator_unselected = 2130838073;
        
        public static final int dw_goodslist_loadmore = 2130838074;
        
        public static final int dw_goshop_background = 2130838075;
        
        public static final int dw_goshop_icon = 2130838076;
        
        public static final int dw_hiv_appreciate_btn = 2130838077;
        
        public static final int dw_hiv_appreciate_light_btn = 2130838078;
        
        public static final int dw_hiv_backcover_goods = 2130838079;
        
        public static final int dw_hiv_backcover_goshare = 2130838080;
        
        public static final int dw_hiv_backcover_goshop = 2130838081;
        
        public static final int dw_hiv_backcover_replay = 2130838082;
        
        public static final int dw_hiv_danmaku_btn = 2130838083;
        
        public static final int dw_hiv_shop_btn = 2130838084;
        
        public static final int dw_ic_enter_shop = 2130838085;
        
        public static final int dw_ic_muted = 2130838086;
        
        public static final int dw_ic_not_muted = 2130838087;
        
        public static final int dw_icon_shape = 2130838088;
        
        /**
         * In this run the suffix happens to match the offset: dw_logo_n is 2130838089 + n, so
         * dw_logo_2 = 2130838091, and the big variants continue the same run from 2130838093 to
         * 2130838096; this holds only because these declarations are contiguous.
         */
        public static final int dw_logo_0 = 2130838089;
        
        public static final int dw_logo_1 = 2130838090;
        
        public static final int dw_logo_2 = 2130838091;
        
        public static final int dw_logo_3 = 2130838092;
        
        public static final int dw_logo_big0 = 2130838093;
        
        public static final int dw_logo_big1 = 2130838094;
        
        public static final int dw_logo_big2 = 2130838095;
        
        public static final int dw_logo_big3 = 2130838096;
        
        public static final int dw_logo_mask = 2130838097;
        
        /**
         * dw_mute_open (2130838098) sits one above dw_logo_mask (2130838097), between the logo run
         * and the other dw fields, as its value and not its name decides its place.
         */
        public static final int dw_mute_open = 2130838098;
        
        public static final int dw_netflow_free_draw_icon = 2130838099;
        
        public static final int dw_notify_bar_bg = 2130838100;
        
        public static final int dw_playcontroller_textview_background = 2130838101;
        
        public static final int dw_scrollbar_vertical_thumb = 2130838102;
        
        public static final int dw_sp_rect_round_white_stoke = 2130838103;
        
        public static final int dw_sp_rect_round_white_stoke_radius30 = 2130838104;
        
        public static final int dw_tag_test_shape = 2130838105;
        
        public static final int dw_tbavsdk_custom_seekbar = 2130838106;
        
        public static final int dw_video_detail_back_btn_shape = 2130838107;
        
        public static final int dw_video_detail_error = 2130838108;
        
        public static final int dw_video_frontcover_bottom_background = 2130838109;
        
        public static final int dw_video_play_background = 2130838110;
        
        public static final int dw_video_progress_thumb = 2130838111;
        
        /**
         * error_page_default_btn (2130838112) follows the last dw field at 2130838111 with no gap.
         */
        public static final int error_page_default_btn = 2130838112;
        
        /**
         * gradient_yellow_bg is 2130838136, 24 above error_page_default_btn at 2130838112.
         */
        public static final int gradient_yellow_bg = 2130838136;
        
        public static final int hiv_alarm_icon = 2130838137;
        
        public static final int hiv_danmaku_input_edittext_bg = 2130838138;
        
        public static final int hiv_danmaku_input_exittext_normal = 2130838139;
        
        public static final int hiv_menu_icon = 2130838140;
        
        public static final int hiv_menu_window_bg = 2130838141;
        
        public static final int hiv_share_icon = 2130838142;
        
        /**
         * The eight hms_game fields take the consecutive values 2130838143 to 2130838150; a field
         * added inside this run would need a value outside it to keep every value distinct.
         */
        public static final int hms_game_buoy_hide_shape = 2130838143;
        
        public static final int hms_game_buoy_hide_shape_red = 2130838144;
        
        public static final int hms_game_buoy_icon_normal = 2130838145;
        
        public static final int hms_game_buoy_red_dot = 2130838146;
        
        public static final int hms_game_hide_float_eye_off_gray = 2130838147;
        
        public static final int hms_game_hide_float_top = 2130838148;
        
        public static final int hms_game_hide_guide = 2130838149;
        
        public static final int hms_game_icon = 2130838150;
        
        public static final int huichang_elevator_location = 2130838151;
        
        public static final int huichang_elevator_pulldown = 2130838152;
        
        public static final int huichang_nearlyaround_tv_bg = 2130838153;
        
        /**
         * Values 2130838154 and 2130838155 are unused between huichang_nearlyaround_tv_bg
         * (2130838153) and this field (2130838156), and 2130838157 is unused before ic_launcher.
         */
        public static final int ic_jhs_launcher_background = 2130838156;
        
        public static final int ic_launcher = 2130838158;
        
        public static final int ic_sso_alipay_account = 2130838161;
        
        public static final int ic_sso_taobao_account = 2130838162;
        
        /**
         * icon is 2130838168, five steps above ic_sso_taobao_account at 2130838162.
         */
        public static final int icon = 2130838168;
        
        /**
         * The jhs block starts here at 2130838171 and runs to the end of the class, keeping the
         * same ascending order but with gaps, such as 2130838172 before
         * jhs_address_icon_checkmark.
         */
        public static final int jhs_5s_rush_label = 2130838171;
        
        public static final int jhs_address_icon_checkmark = 2130838173;
        
        public static final int jhs_address_icon_edit = 2130838174;
        
        public static final int jhs_address_icon_sublist_silver = 2130838175;
        
        /**
         * jhs_anim_item_pull_refresh_bg (2130838180) is one below the first numbered frame, so the
         * eleven frames occupy 2130838181 to 2130838191 with no value between them.
         */
        public static final int jhs_anim_item_pull_refresh_bg = 2130838180;
        
        /**
         * Frame jhs_anim_item_pull_refresh_new_n is 2130838180 + n in this class, for example _07
         * = 2130838180 + 7 = 2130838187; code that steps through frames by adding to the first
         * identifier depends on this run staying contiguous.
         */
        public static final int jhs_anim_item_pull_refresh_new_01 = 2130838181;
        
        public static final int jhs_anim_item_pull_refresh_new_02 = 2130838182;
        
        public static final int jhs_anim_item_pull_refresh_new_03 = 2130838183;
        
        public static final int jhs_anim_item_pull_refresh_new_04 = 2130838184;
        
        public static final int jhs_anim_item_pull_refresh_new_05 = 2130838185;
        
        public static final int jhs_anim_item_pull_refresh_new_06 = 2130838186;
        
        public static final int jhs_anim_item_pull_refresh_new_07 = 2130838187;
        
        public static final int jhs_anim_item_pull_refresh_new_08 = 2130838188;
        
        public static final int jhs_anim_item_pull_refresh_new_09 = 2130838189;
        
        public static final int jhs_anim_item_pull_refresh_new_10 = 2130838190;
        
        public static final int jhs_anim_item_pull_refresh_new_11 = 2130838191;
        
        public static final int jhs_anim_list_pull_refresh_default = 2130838192;
        
        public static final int jhs_arrow_expend_right = 2130838193;
        
        public static final int jhs_betaupdate_ic_ju_launcher = 2130838194;
        
        public static final int jhs_bg_address_action_item = 2130838195;
        
        public static final int jhs_bg_android_search = 2130838196;
        
        public static final int jhs_bg_boxsys_group_line = 2130838197;
        
        /**
         * 2130838198 is skipped between jhs_bg_boxsys_group_line (2130838197) and this field
         * (2130838199).
         */
        public static final int jhs_bg_cover_view_skip = 2130838199;
        
        public static final int jhs_bg_dialog_divide = 2130838200;
        
        public static final int jhs_bg_errorpage_button = 2130838201;
        
        public static final int jhs_bg_errorpage_button_default = 2130838202;
        
        public static final int jhs_bg_errorpage_button_press = 2130838203;
        
        public static final int jhs_bg_hot = 2130838205;
        
        public static final int jhs_bg_item_tip = 2130838206;
        
        public static final int jhs_bg_jubt = 2130838208;
        
        public static final int jhs_bg_jubt2 = 2130838209;
        
        /**
         * The seven jhs_bg_jubt_style fields are not in name order against one another but do hold
         * consecutive values, 2130838210 to 2130838216.
         */
        public static final int jhs_bg_jubt_style_lightorange = 2130838210;
        
        public static final int jhs_bg_jubt_styleblue = 2130838211;
        
        public static final int jhs_bg_jubt_stylegreen = 2130838212;
        
        public static final int jhs_bg_jubt_styleorange = 2130838213;
        
        public static final int jhs_bg_jubt_stylepink = 2130838214;
        
        public static final int jhs_bg_jubt_stylered = 2130838215;
        
        public static final int jhs_bg_jubt_stylewhite = 2130838216;
        
        public static final int jhs_bg_listview_item = 2130838217;
        
        public static final int jhs_bg_loadmore3 = 2130838218;
        
        public static final int jhs_bg_message_list_item = 2130838221;
        
        public static final int jhs_bg_myju_action_item = 2130838222;
        
        public static final int jhs_bg_myju_action_item_without_border = 2130838223;
        
        public static final int jhs_bg_myju_settings_item = 2130838224;
        
        public static final int jhs_bg_pop_item = 2130838227;
        
        public static final int jhs_bg_recycler_item_horizontal = 2130838229;
        
        public static final int jhs_bg_search_sort_item = 2130838230;
        
        public static final int jhs_bg_tab_item = 2130838231;
        
        public static final int jhs_bg_tabbar = 2130838232;
        
        public static final int jhs_bg_tabbar_highlight = 2130838233;
        
        public static final int jhs_bg_tao_password = 2130838234;
        
        public static final int jhs_bg_topbar = 2130838235;
        
        public static final int jhs_bg_topbar_cutline = 2130838236;
        
        public static final int jhs_box_ge_scroll_hint = 2130838238;
        
        public static final int jhs_box_live_status = 2130838239;
        
        public static final int jhs_box_living_hongbao = 2130838240;
        
        public static final int jhs_box_living_icon = 2130838241;
        
        public static final int jhs_brand_item_bg = 2130838242;
        
        public static final int jhs_brand_item_bg_shape = 2130838243;
        
        public static final int jhs_brand_n_triangle = 2130838244;
        
        public static final int jhs_brandcard_mask = 2130838245;
        
        public static final int jhs_bt_catebrand_more = 2130838246;
        
        public static final int jhs_bt_close_push = 2130838247;
        
        public static final int jhs_btn_jutou_unlike = 2130838248;
        
        public static final int jhs_bulldozer_back = 2130838250;
        
        public static final int jhs_bulldozer_bt_shape = 2130838251;
        
        public static final int jhs_bulldozer_empty_error_button = 2130838252;
        
        public static final int jhs_bulldozer_empty_nowifi = 2130838253;
        
        public static final int jhs_bulldozer_ic_list_backtop = 2130838254;
        
        public static final int jhs_bulldozer_ic_setting = 2130838255;
        
        public static final int jhs_bulldozer_ic_toastclose = 2130838256;
        
        public static final int jhs_bulldozer_ic_video = 2130838257;
        
        public static final int jhs_bulldozer_logo = 2130838258;
        
        public static final int jhs_bulldozer_looklike = 2130838259;
        
        public static final int jhs_bulldozer_nolike = 2130838260;
        
        public static final int jhs_button_bg_splash = 2130838261;
        
        public static final int jhs_category_arrow = 2130838267;
        
        public static final int jhs_corner_toast_background = 2130838268;
        
        /**
         * jhs_detail_tag_bg is 2130838306, 38 above jhs_corner_toast_background at 2130838268.
         */
        public static final int jhs_detail_tag_bg = 2130838306;
        
        public static final int jhs_detail_tag_price_normal = 2130838307;
        
        public static final int jhs_detail_tag_price_over = 2130838308;
        
        public static final int jhs_detail_tag_price_soon = 2130838309;
        
        /**
         * jhs_dialog_btn is 2130838325, a step of 16 above jhs_detail_tag_price_soon at
         * 2130838309.
         */
        public static final int jhs_dialog_btn = 2130838325;
        
        public static final int jhs_good_pic_default = 2130838339;
        
        public static final int jhs_good_tip_bg = 2130838340;
        
        public static final int jhs_groups_bottom_avil = 2130838341;
        
        public static final int jhs_groups_bottom_blank = 2130838342;
        
        public static final int jhs_groups_icon_arrow = 2130838343;
        
        /**
         * jhs_home_video_duration_background is 2130838356, 15 above jhs_groups_icon_arrow at
         * 2130838341.
         */
        public static final int jhs_home_video_duration_background = 2130838356;
        
        public static final int jhs_homepage_shake_arrow = 2130838357;
        
        public static final int jhs_ic_actionbar_colse = 2130838358;
        
        public static final int jhs_ic_actionbar_colse_light = 2130838359;
        
        public static final int jhs_ic_android_search = 2130838360;
        
        public static final int jhs_ic_catebrand_more = 2130838361;
        
        public static final int jhs_ic_detail_tmall = 2130838362;
        
        public static final int jhs_ic_down_sortlist_select = 2130838363;
        
        public static final int jhs_ic_down_sortlist_unselect = 2130838364;
        
        public static final int jhs_ic_itemlist_more = 2130838365;
        
        public static final int jhs_ic_ju_launcher = 2130838366;
        
        public static final int jhs_ic_list_backtop = 2130838367;
        
        public static final int jhs_ic_loadmore = 2130838368;
        
        public static final int jhs_ic_login_clear = 2130838369;
        
        public static final int jhs_ic_mark_tmallpoint = 2130838370;
        
        public static final int jhs_ic_newsfeed_title = 2130838371;
        
        public static final int jhs_ic_newsmark = 2130838372;
        
        public static final int jhs_ic_notice_close = 2130838373;
        
        public static final int jhs_ic_notice_close_red = 2130838374;
        
        public static final int jhs_ic_order_status_close = 2130838375;
        
        public static final int jhs_ic_order_status_complete = 2130838376;
        
        public static final int jhs_ic_order_status_express = 2130838377;
        
        public static final int jhs_ic_order_status_failure = 2130838378;
        
        /**
         * The eight jhs_ic_order_status fields run 2130838375 to 2130838382 in steps of one, the
         * same as their declaration order.
         */
        public static final int jhs_ic_order_status_pay = 2130838379;
        
        public static final int jhs_ic_order_status_refund_failed = 2130838380;
        
        public static final int jhs_ic_order_status_refund_ing = 2130838381;
        
        public static final int jhs_ic_order_status_refund_success = 2130838382;
        
        public static final int jhs_ic_popup_pyq = 2130838383;
        
        public static final int jhs_ic_popup_qrcode = 2130838384;
        
        public static final int jhs_ic_popup_url = 2130838385;
        
        public static final int jhs_ic_popup_weibo = 2130838386;
        
        public static final int jhs_ic_popup_weixin = 2130838387;
        
        public static final int jhs_ic_scroll_indicator_selected = 2130838388;
        
        public static final int jhs_ic_scroll_indicator_unselected = 2130838389;
        
        public static final int jhs_ic_search_add = 2130838390;
        
        public static final int jhs_ic_search_sort_price_down = 2130838391;
        
        public static final int jhs_ic_search_sort_price_normal = 2130838392;
        
        public static final int jhs_ic_search_sort_price_up = 2130838393;
        
        public static final int jhs_ic_status_hot = 2130838394;
        
        public static final int jhs_ic_status_time = 2130838395;
        
        public static final int jhs_ic_top_cart = 2130838396;
        
        public static final int jhs_ic_top_cart_normal = 2130838397;
        
        public static final int jhs_ic_top_cart_selected = 2130838398;
        
        public static final int jhs_ic_up_sortlist_select = 2130838399;
        
        public static final int jhs_ic_up_sortlist_unselect = 2130838400;
        
        /**
         * jhs_icon (2130838401) directly follows jhs_ic_up_sortlist_unselect (2130838400).
         */
        public static final int jhs_icon = 2130838401;
        
        /**
         * jhs_icon is 2130838401 and jhs_icon_checkmark is 2130838403, with 2130838402 unused in
         * this class. The same happens at 2130838404 before jhs_icon_selrovel_shareto.
         */
        public static final int jhs_icon_checkmark = 2130838403;
        
        public static final int jhs_icon_selrovel_shareto = 2130838405;
        
        /**
         * jhs_icon_localposition (2130838406) is declared after jhs_icon_selrovel_shareto
         * (2130838405) even though its name sorts first, so the source order follows values, not
         * names.
         */
        public static final int jhs_icon_localposition = 2130838406;
        
        public static final int jhs_icon_more_shareto = 2130838407;
        
        public static final int jhs_icon_msg_category_close = 2130838408;
        
        public static final int jhs_icon_msg_category_open = 2130838409;
        
        public static final int jhs_icon_navbar_back = 2130838410;
        
        public static final int jhs_icon_navbar_back_light = 2130838411;
        
        public static final int jhs_icon_normal_statusbar_ics = 2130838412;
        
        public static final int jhs_icon_normal_statusbar_ics_red = 2130838413;
        
        public static final int jhs_icon_refresh_arrow = 2130838414;
        
        public static final int jhs_icon_statusbar = 2130838415;
        
        public static final int jhs_icon_sublist_silver = 2130838416;
        
        /**
         * The tab bar icons come in pairs of a base and a selected or focused form with adjacent
         * values, such as jhs_icon_tabbar_brand 2130838417 and jhs_icon_tabbar_brand_focus
         * 2130838418.
         */
        public static final int jhs_icon_tabbar_brand = 2130838417;
        
        public static final int jhs_icon_tabbar_brand_focus = 2130838418;
        
        public static final int jhs_icon_tabbar_cart = 2130838419;
        
        public static final int jhs_icon_tabbar_cart_select = 2130838420;
        
        public static final int jhs_icon_tabbar_category_normal = 2130838421;
        
        public static final int jhs_icon_tabbar_category_select = 2130838422;
        
        public static final int jhs_icon_tabbar_discover = 2130838423;
        
        public static final int jhs_icon_tabbar_discover_select = 2130838424;
        
        public static final int jhs_icon_tabbar_jingxuan = 2130838425;
        
        public static final int jhs_icon_tabbar_jingxuan_select = 2130838426;
        
        public static final int jhs_icon_tabbar_liangfan = 2130838427;
        
        public static final int jhs_icon_tabbar_liangfan_focus = 2130838428;
        
        public static final int jhs_icon_tabbar_mingpin = 2130838429;
        
        public static final int jhs_icon_tabbar_mingpin_focus = 2130838430;
        
        public static final int jhs_icon_tabbar_my = 2130838431;
        
        public static final int jhs_icon_tabbar_my_select = 2130838432;
        
        public static final int jhs_icon_tabbar_myprofile = 2130838433;
        
        public static final int jhs_icon_tabbar_myprofile_focus = 2130838434;
        
        public static final int jhs_icon_tabbar_pp = 2130838435;
        
        public static final int jhs_icon_tabbar_pp_select = 2130838436;
        
        public static final int jhs_icon_tabbar_shangou = 2130838437;
        
        public static final int jhs_icon_tabbar_shangou_focus = 2130838438;
        
        public static final int jhs_icon_tabbar_today = 2130838439;
        
        public static final int jhs_icon_tabbar_today_focus = 2130838440;
        
        public static final int jhs_icon_topbar_update = 2130838441;
        
        public static final int jhs_icon_topbar_update_light = 2130838442;
        
        /**
         * The three sold-out images hold consecutive values 2130838443 to 2130838445.
         */
        public static final int jhs_im_detail_soldout = 2130838443;
        
        public static final int jhs_im_soldout_big = 2130838444;
        
        public static final int jhs_im_soldout_small = 2130838445;
        
        public static final int jhs_item_foreground = 2130838446;
        
        public static final int jhs_item_list_more_bg = 2130838447;
        
        public static final int jhs_item_list_more_bg_normal = 2130838448;
        
        public static final int jhs_item_list_more_bg_pressed = 2130838449;
        
        public static final int jhs_iv_sold_out_mask = 2130838450;
        
        public static final int jhs_jkl_loading_dialog_bg = 2130838451;
        
        public static final int jhs_join_text_color = 2130838452;
        
        public static final int jhs_jubiz_common_bg_listview_item = 2130838453;
        
        /**
         * jhs_jui_dialog_btn (2130838454) is a separate field from jhs_dialog_btn (2130838325),
         * with a different value, so the two names cannot be swapped for one another.
         */
        public static final int jhs_jui_dialog_btn = 2130838454;
        
        public static final int jhs_jui_ic_popup_dingding = 2130838455;
        
        public static final int jhs_jui_ic_popup_jkl_dialog_bg = 2130838456;
        
        public static final int jhs_jui_ic_popup_jukouling = 2130838457;
        
        public static final int jhs_jui_ic_popup_message = 2130838458;
        
        public static final int jhs_jui_ic_popup_pyq = 2130838459;
        
        public static final int jhs_jui_ic_popup_qrcode = 2130838460;
        
        /**
         * jhs_jui_ic_popup_url at 2130838461 is the highest value in the main ascending run; only
         * the numbered avd_hide_password and avd_show_password variants are larger.
         */
        public static final int jhs_jui_ic_popup_url = 2130838461;
        
    }
}
