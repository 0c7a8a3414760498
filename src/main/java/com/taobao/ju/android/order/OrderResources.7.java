/*
 * Holds a table of named int constants, grouped in the nested DrawableIds class, which other code
 * reads by qualified name such as OrderResources.DrawableIds.dw_logo_0. There are no methods, no
 * mutable state and no required call order: every member is a public static final int set from a
 * literal, so each is a compile-time constant that javac copies into the class that reads it. The
 * numbers mostly rise from one line to the next, jump between name groups, and a few entries sit
 * far outside their neighbours' range. Nothing computes or checks a value, so code that uses these
 * ints must treat them as opaque keys and compare them only with ==.
 */
package com.taobao.ju.android.order;

/**
 * Declared final, with no members other than the nested class, so it serves only as a namespace.
 * The compiler still supplies a public no-argument constructor, but an instance carries nothing,
 * since every value lives in static fields of DrawableIds.
 */
public final class OrderResources {

	/**
	 * Static nested, so its fields are reached as OrderResources.DrawableIds.name without any
	 * enclosing instance. Every field is a constant variable, so reading one does not run this
	 * class's initializer because the value is already folded into the caller. A changed number
	 * therefore reaches a caller only after that caller is recompiled.
	 */
	public static final class DrawableIds {
		/**
		 * The thirteen abc_ entries from here to abc_vector_test run without a gap from 2130837577
		 * up to 2130837589, since 2130837589 − 2130837577 = 12. That run comes only from the
		 * literals. No code derives one id from another, so adding or renumbering an entry cannot
		 * shift its neighbours.
		 */
		public static final int abc_text_cursor_material = 2130837577;
        public static final int abc_text_select_handle_left_mtrl_dark = 2130837578;
        public static final int abc_text_select_handle_left_mtrl_light = 2130837579;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2130837580;
        public static final int abc_text_select_handle_middle_mtrl_light = 2130837581;
        public static final int abc_text_select_handle_right_mtrl_dark = 2130837582;
        public static final int abc_text_select_handle_right_mtrl_light = 2130837583;
        public static final int abc_textfield_activated_mtrl_alpha = 2130837584;
        public static final int abc_textfield_default_mtrl_alpha = 2130837585;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837586;
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837587;
        public static final int abc_textfield_search_material = 2130837588;
        public static final int abc_vector_test = 2130837589;
        /**
         * The numbers jump from 2130837589 to 2130837638 here, a gap of 49, and skip again after
         * action_more_num_bg, from 2130837639 to 2130837641. The ids are not dense, so sizing an
         * array or loop by subtracting the first id from the last would count slots that no field
         * names.
         */
        public static final int action_dot_num_bg = 2130837638;
        public static final int action_more_num_bg = 2130837639;
        public static final int actionsheet_button_cancel_bg = 2130837641;
        public static final int actionsheet_button_first_bg = 2130837642;
        public static final int actionsheet_button_last_bg = 2130837643;
        public static final int actionsheet_button_normal_bg = 2130837644;
        public static final int appcompat_navigation_rainbow = 2130837836;
        /**
         * The hide and show password entries split across two bands: avd_hide_password is
         * 2130837838, while avd_hide_password_1 is 2130839459, a difference of 1621. Related names
         * share no fixed offset, so code must name each variant directly rather than adding 1 to a
         * base id.
         */
        public static final int avd_hide_password = 2130837838;
        public static final int avd_hide_password_1 = 2130839459;
        public static final int avd_hide_password_2 = 2130839460;
        public static final int avd_hide_password_3 = 2130839461;
        public static final int avd_show_password = 2130837839;
        public static final int avd_show_password_1 = 2130839462;
        public static final int avd_show_password_2 = 2130839463;
        public static final int avd_show_password_3 = 2130839464;
        /**
         * The avsdk_ entries occupy seven consecutive values, 2130837840 through 2130837846,
         * directly after avd_show_password at 2130837839. As literal constants they are also legal
         * case labels in a switch over an int, but the compiler rejects two labels of equal value
         * in the same switch.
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
        /**
         * banner_close_button_press_bg holds 2130839434, far above its neighbours badge
         * (2130837848) and border (2130837862). Line order therefore does not predict numeric
         * order. A binary search over these numbers taken in declaration order would misplace this
         * entry.
         */
        public static final int banner_close_button_press_bg = 2130839434;
        public static final int border = 2130837862;
        public static final int border_focused = 2130837863;
        public static final int bundle_bg = 2130837871;
        public static final int button_bg_gray = 2130837872;
        public static final int button_bg_normal = 2130837873;
        public static final int button_text_normal = 2130837874;
        public static final int checkbox = 2130837886;
        public static final int checkbox_locked = 2130837887;
        public static final int checkbox_locked_unchecked = 2130837888;
        public static final int checkbox_normal = 2130837889;
        public static final int checkbox_on = 2130837890;
        public static final int connectorerr_bg = 2130837892;
        public static final int decker_icon_banner_close = 2130837898;
        /**
         * decker_icon_banner_close is 2130837898 and the design_ run starts at 2130837900, so no
         * field here holds 2130837899. The six design_ values then follow without gaps up to
         * 2130837905.
         */
        public static final int design_bottom_navigation_item_background = 2130837900;
        public static final int design_fab_background = 2130837901;
        public static final int design_ic_visibility = 2130837902;
        public static final int design_ic_visibility_off = 2130837903;
        public static final int design_password_eye = 2130837904;
        public static final int design_snackbar_background = 2130837905;
        /**
         * dialog_background opens a new band: 2130838038 is 133 above design_snackbar_background
         * at 2130837905. From here every value stays below 2130839000 except the two
         * notification_template_ entries further down, which return to the higher band.
         */
        public static final int dialog_background = 2130838038;
        public static final int dialog_btn_bg = 2130838039;
        public static final int docker_banner_close_btn_bg = 2130838042;
        /**
         * The dw_ block, from dw_anchor_view_shape to dw_video_progress_thumb, is an unbroken run
         * of 69 fields holding 2130838043 to 2130838111, since 2130838111 − 2130838043 = 68. Each
         * value is given as its own literal rather than computed. Inserting a name inside the
         * block would therefore renumber nothing else.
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
         * dw_logo_0 to dw_logo_3 hold 2130838089 to 2130838092, and the big variants follow at
         * 2130838093 to 2130838096. Within this block index n maps to dw_logo_0 + n: for n = 2
         * that gives 2130838091, which is dw_logo_2. This holds only because these literals happen
         * to be consecutive, and nothing in the class keeps it true.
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
         * error_page_default_btn continues the dw_ run at 2130838112, one past
         * dw_video_progress_thumb. gradient_yellow_bg then jumps to 2130838136, a gap of 24.
         * Neighbouring fields can sit one value apart or dozens apart, and nothing in the class
         * depends on either spacing.
         */
        public static final int error_page_default_btn = 2130838112;
        public static final int gradient_yellow_bg = 2130838136;
        public static final int hiv_alarm_icon = 2130838137;
        public static final int hiv_danmaku_input_edittext_bg = 2130838138;
        public static final int hiv_danmaku_input_exittext_normal = 2130838139;
        public static final int hiv_menu_icon = 2130838140;
        public static final int hiv_menu_window_bg = 2130838141;
        public static final int hiv_share_icon = 2130838142;
        public static final int huichang_elevator_location = 2130838151;
        public static final int huichang_elevator_pulldown = 2130838152;
        public static final int huichang_nearlyaround_tv_bg = 2130838153;
        public static final int ic_jhs_launcher_background = 2130838156;
        public static final int ic_launcher = 2130838158;
        public static final int ic_sso_alipay_account = 2130838161;
        public static final int ic_sso_taobao_account = 2130838162;
        public static final int icon = 2130838168;
        public static final int jhs_5s_rush_label = 2130838171;
        public static final int jhs_anim_item_pull_refresh_bg = 2130838180;
        /**
         * The eleven numbered frames _01 to _11 hold 2130838181 to 2130838191, so frame k sits at
         * 2130838180 + k; for k = 11 that gives 2130838191. The value 2130838180 belongs to
         * jhs_anim_item_pull_refresh_bg just above. An offset taken from that base must therefore
         * start at 1, not 0, to land on a frame.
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
        /**
         * The sequence keeps skipping here: jhs_arrow_expend_right is 2130838193, the next field
         * is 2130838197, and the one after is 2130838199. Each gap is a value that no field here
         * uses. Renaming or deleting a field leaves every other value as it is.
         */
        public static final int jhs_arrow_expend_right = 2130838193;
        public static final int jhs_bg_boxsys_group_line = 2130838197;
        public static final int jhs_bg_cover_view_skip = 2130838199;
        public static final int jhs_bg_dialog_divide = 2130838200;
        public static final int jhs_bg_errorpage_button = 2130838201;
        public static final int jhs_bg_errorpage_button_default = 2130838202;
        public static final int jhs_bg_errorpage_button_press = 2130838203;
        public static final int jhs_bg_hot = 2130838205;
        public static final int jhs_bg_item_tip = 2130838206;
        public static final int jhs_bg_jubt = 2130838208;
        public static final int jhs_bg_jubt2 = 2130838209;
        public static final int jhs_bg_jubt_style_lightorange = 2130838210;
        public static final int jhs_bg_jubt_styleblue = 2130838211;
        public static final int jhs_bg_jubt_stylegreen = 2130838212;
        public static final int jhs_bg_jubt_styleorange = 2130838213;
        public static final int jhs_bg_jubt_stylepink = 2130838214;
        public static final int jhs_bg_jubt_stylered = 2130838215;
        public static final int jhs_bg_jubt_stylewhite = 2130838216;
        public static final int jhs_bg_listview_item = 2130838217;
        public static final int jhs_bg_myju_action_item = 2130838222;
        public static final int jhs_bg_pop_item = 2130838227;
        public static final int jhs_bg_recycler_item_horizontal = 2130838229;
        public static final int jhs_bg_topbar = 2130838235;
        public static final int jhs_bg_topbar_cutline = 2130838236;
        public static final int jhs_box_ge_scroll_hint = 2130838238;
        public static final int jhs_box_live_status = 2130838239;
        public static final int jhs_box_living_hongbao = 2130838240;
        public static final int jhs_box_living_icon = 2130838241;
        public static final int jhs_brand_n_triangle = 2130838244;
        public static final int jhs_bt_close_push = 2130838247;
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
        public static final int jhs_corner_toast_background = 2130838268;
        public static final int jhs_dialog_btn = 2130838325;
        public static final int jhs_good_pic_default = 2130838339;
        public static final int jhs_good_tip_bg = 2130838340;
        public static final int jhs_groups_bottom_avil = 2130838341;
        public static final int jhs_groups_bottom_blank = 2130838342;
        public static final int jhs_groups_icon_arrow = 2130838343;
        public static final int jhs_home_video_duration_background = 2130838356;
        public static final int jhs_homepage_shake_arrow = 2130838357;
        public static final int jhs_ic_actionbar_colse = 2130838358;
        public static final int jhs_ic_actionbar_colse_light = 2130838359;
        public static final int jhs_ic_detail_tmall = 2130838362;
        public static final int jhs_ic_ju_launcher = 2130838366;
        public static final int jhs_ic_notice_close_red = 2130838374;
        public static final int jhs_ic_popup_pyq = 2130838383;
        public static final int jhs_ic_popup_qrcode = 2130838384;
        public static final int jhs_ic_popup_url = 2130838385;
        public static final int jhs_ic_popup_weibo = 2130838386;
        public static final int jhs_ic_popup_weixin = 2130838387;
        public static final int jhs_ic_status_hot = 2130838394;
        public static final int jhs_ic_status_time = 2130838395;
        public static final int jhs_ic_top_cart = 2130838396;
        public static final int jhs_ic_top_cart_normal = 2130838397;
        public static final int jhs_ic_top_cart_selected = 2130838398;
        /**
         * jhs_icon_selrovel_shareto (2130838405) comes before jhs_icon_more_shareto (2130838407)
         * in both line order and value, which is not alphabetical order. The same pairing recurs
         * for the jhs_jui_ and jhs_share_ variants further down. Lookups must go by field name,
         * not by position in this list.
         */
        public static final int jhs_icon_selrovel_shareto = 2130838405;
        public static final int jhs_icon_more_shareto = 2130838407;
        public static final int jhs_icon_navbar_back = 2130838410;
        public static final int jhs_icon_navbar_back_light = 2130838411;
        public static final int jhs_icon_normal_statusbar_ics = 2130838412;
        public static final int jhs_icon_normal_statusbar_ics_red = 2130838413;
        public static final int jhs_icon_refresh_arrow = 2130838414;
        public static final int jhs_icon_statusbar = 2130838415;
        public static final int jhs_icon_sublist_silver = 2130838416;
        public static final int jhs_icon_topbar_update = 2130838441;
        public static final int jhs_icon_topbar_update_light = 2130838442;
        public static final int jhs_im_detail_soldout = 2130838443;
        public static final int jhs_item_foreground = 2130838446;
        public static final int jhs_iv_sold_out_mask = 2130838450;
        public static final int jhs_join_text_color = 2130838452;
        public static final int jhs_jui_dialog_btn = 2130838454;
        public static final int jhs_jui_ic_popup_dingding = 2130838455;
        public static final int jhs_jui_ic_popup_jkl_dialog_bg = 2130838456;
        public static final int jhs_jui_ic_popup_jukouling = 2130838457;
        public static final int jhs_jui_ic_popup_message = 2130838458;
        public static final int jhs_jui_ic_popup_pyq = 2130838459;
        public static final int jhs_jui_ic_popup_qrcode = 2130838460;
        public static final int jhs_jui_ic_popup_url = 2130838461;
        public static final int jhs_jui_ic_popup_weibo = 2130838462;
        public static final int jhs_jui_ic_popup_weixin = 2130838463;
        public static final int jhs_jui_ic_popup_zhifubao = 2130838464;
        public static final int jhs_jui_ic_push_tip_bg = 2130838465;
        public static final int jhs_jui_icon_selrovel_shareto = 2130838466;
        public static final int jhs_jui_icon_more_shareto = 2130838467;
        public static final int jhs_jui_icon_refresh_arrow = 2130838468;
        public static final int jhs_jui_share_icon_selrovel = 2130838469;
        public static final int jhs_jui_shared_btn_normal = 2130838470;
        public static final int jhs_jui_shared_btn_pressed = 2130838471;
        public static final int jhs_jui_wheel_bg = 2130838472;
        public static final int jhs_jui_wheel_val = 2130838473;
        public static final int jhs_jutou_like = 2130838474;
        public static final int jhs_jutou_unlike = 2130838475;
        public static final int jhs_line_item_v4 = 2130838478;
        public static final int jhs_loading_empty_discover = 2130838480;
        public static final int jhs_loading_empty_main = 2130838481;
        public static final int jhs_loading_empty_ppt = 2130838482;
        public static final int jhs_order_search_icon = 0;
        public static final int jhs_pic_brand_default_bg = 2130838517;
        public static final int jhs_pic_item_default = 2130838519;
        public static final int jhs_progress_bg = 2130838537;
        public static final int jhs_progress_load_more = 2130838538;
        public static final int jhs_progress_load_more_rotate = 2130838539;
        public static final int jhs_progress_loading = 2130838540;
        public static final int jhs_progress_rotate = 2130838541;
        public static final int jhs_recycler_brand_goods_default_bg = 2130838543;
        public static final int jhs_recycler_brand_n_more_bg = 2130838544;
        public static final int jhs_recycler_shape_jutv_default = 2130838545;
        public static final int jhs_shape_bg_brand_more = 2130838562;
        public static final int jhs_shape_jubt3_default = 2130838565;
        public static final int jhs_shape_jubt3_disable = 2130838566;
        public static final int jhs_shape_jubt3_pressed = 2130838567;
        public static final int jhs_shape_jubt4_default = 2130838568;
        public static final int jhs_shape_jubt4_pressed = 2130838569;
        public static final int jhs_shape_jubt5_default = 2130838570;
        public static final int jhs_shape_jubt5_pressed = 2130838571;
        public static final int jhs_shape_jubt6_default = 2130838572;
        public static final int jhs_shape_jubt6_pressed = 2130838573;
        public static final int jhs_shape_jubt7_default = 2130838574;
        public static final int jhs_shape_jubt7_pressed = 2130838575;
        public static final int jhs_shape_jubt8_pressed = 2130838576;
        public static final int jhs_shape_jubt_all_disable = 2130838577;
        public static final int jhs_shape_jutv_default = 2130838578;
        public static final int jhs_shape_myju_action_item_default = 2130838579;
        public static final int jhs_shape_myju_action_item_pressed = 2130838581;
        public static final int jhs_shape_pink_default = 2130838585;
        public static final int jhs_shape_pink_pressed = 2130838586;
        public static final int jhs_share_icon_selrovel = 2130838588;
        public static final int jhs_share_icon_more = 2130838589;
        public static final int jhs_shared_btn_normal = 2130838590;
        public static final int jhs_shared_btn_pressed = 2130838591;
        public static final int jhs_tips_history = 2130838596;
        public static final int jhs_tips_inforcenter_nomessage = 2130838597;
        public static final int jhs_tips_no_collect = 2130838598;
        public static final int jhs_tips_nocontent = 2130838599;
        public static final int jhs_tips_nowifi = 2130838600;
        public static final int jhs_tips_order = 2130838601;
        public static final int jhs_tips_outoftime = 2130838602;
        public static final int jhs_tips_shoppingcar = 2130838603;
        public static final int jhs_tips_traffic_limit = 2130838604;
        public static final int jhs_today_news_default_icon = 2130838606;
        public static final int jhs_tool_pop_item = 2130838607;
        /**
         * The video button entries run from 2130838608 to 2130838613 in the order pause,
         * pause_active, pause_selector, start, start_active, start_selector. Each state has its
         * own constant, so code that changes state must pick the exact field. Here start happens
         * to equal pause plus 3, but nothing keeps that offset.
         */
        public static final int jhs_video_btn_pause = 2130838608;
        public static final int jhs_video_btn_pause_active = 2130838609;
        public static final int jhs_video_btn_pause_selector = 2130838610;
        public static final int jhs_video_btn_start = 2130838611;
        public static final int jhs_video_btn_start_active = 2130838612;
        public static final int jhs_video_btn_start_selector = 2130838613;
        public static final int jhs_video_close = 2130838614;
        public static final int jhs_video_cover_play = 2130838615;
        public static final int jhs_video_custom_seekbar = 2130838616;
        public static final int jhs_video_fullscreen = 2130838617;
        public static final int jhs_video_loading = 2130838618;
        public static final int jhs_video_network_tips_dialog_bg = 2130838619;
        public static final int jhs_video_progress_thumb = 2130838620;
        public static final int jhs_video_unfullscreen = 2130838621;
        public static final int jhs_welcome_ju_launcher = 2130838623;
        public static final int jhs_wheel_bg = 2130838625;
        public static final int jhs_wheel_val = 2130838628;
        public static final int jhs_you_hui_quan_label = 2130838629;
        public static final int jkl_content_board = 2130838630;
        public static final int jkl_copy_success_logo = 2130838631;
        public static final int jukouling_dialog_close = 2130838634;
        public static final int jus_jui_ic_popup_url = 2130838637;
        public static final int list_item_bg = 2130838665;
        /**
         * navigation_empty_icon (2130838747) follows list_item_bg (2130838665) after a gap of 82.
         * Counts or sizes cannot be taken from the spread between two values.
         */
        public static final int navigation_empty_icon = 2130838747;
        public static final int nearlyaround = 2130838748;
        public static final int notification_action_background = 2130838750;
        public static final int notification_bg = 2130838751;
        public static final int notification_bg_low = 2130838752;
        public static final int notification_bg_low_normal = 2130838753;
        public static final int notification_bg_low_pressed = 2130838754;
        public static final int notification_bg_normal = 2130838755;
        public static final int notification_bg_normal_pressed = 2130838756;
        public static final int notification_icon_background = 2130838757;
        /**
         * notification_template_icon_bg and notification_template_icon_low_bg jump to 2130839444
         * and 2130839445, between notification_icon_background at 2130838757 and
         * notification_tile_bg at 2130838758. Sorting the fields by value would therefore not
         * group them by name prefix.
         */
        public static final int notification_template_icon_bg = 2130839444;
        public static final int notification_template_icon_low_bg = 2130839445;
        public static final int notification_tile_bg = 2130838758;
        public static final int notify_panel_notification_icon_bg = 2130838759;
        /**
         * The order_ entries run unbroken from 2130838761 to 2130838788, which is 28 fields, since
         * 2130838788 − 2130838761 = 27. They follow notify_panel_notification_icon_bg at
         * 2130838759, and no field holds 2130838760.
         */
        public static final int order_action_bar_back = 2130838761;
        public static final int order_action_bar_back_light = 2130838762;
        public static final int order_action_bar_popup_bg = 2130838763;
        public static final int order_actionbar_moreview_bg = 2130838764;
        public static final int order_actionbar_moreview_msgcount_bg = 2130838765;
        public static final int order_address_icon = 2130838766;
        public static final int order_back_btn_bg = 2130838767;
        public static final int order_bottom_block_button_text_bg = 2130838768;
        public static final int order_btn_public_white_nor = 2130838769;
        public static final int order_btn_public_white_press = 2130838770;
        public static final int order_btn_space = 2130838771;
        public static final int order_btn_white = 2130838772;
        public static final int order_btn_white_disable = 2130838773;
        public static final int order_btn_white_normal = 2130838774;
        public static final int order_btn_white_pressed = 2130838775;
        /**
         * The three order_checkbox_goods_ states take 2130838776 to 2130838778 in the order
         * disable, normal, on. Like every other field they are separate constants, so a caller
         * must choose one per state rather than derive it from another.
         */
        public static final int order_checkbox_goods_disable = 2130838776;
        public static final int order_checkbox_goods_normal = 2130838777;
        public static final int order_checkbox_goods_on = 2130838778;
        public static final int order_close_banner = 2130838779;
        public static final int order_default_goods_bg = 2130838780;
        public static final int order_detail_bg_weex_round_corner = 2130838781;
        public static final int order_detail_icon_weex_error_refresh = 2130838782;
        public static final int order_detail_memo_icon = 2130838783;
        public static final int order_detail_paydetail_arrow = 2130838784;
        public static final int order_detail_phone = 2130838785;
        public static final int order_detail_wangwang = 2130838786;
        public static final int order_group_checkbox = 2130838787;
        /**
         * order_head_arrow, at 2130838788, is the highest value in the order_ run and the last
         * field. A new entry added below it needs its own literal, because nothing here assigns
         * values automatically.
         */
        public static final int order_head_arrow = 2130838788;
	}

}
