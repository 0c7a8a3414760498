/*
 * Holds Android resource identifiers as int constants, sorted by kind into four nested holder
 * classes: layouts, view ids, drawables and colors. Other code reads a field by its qualified
 * name, for example ProfileResources.LayoutRes.jhs_frag_my_profile. The only code that runs is
 * four static blocks, one per holder. Most fields get a literal value, which makes them
 * compile-time constants that the Java compiler copies into every class that reads them. The blank
 * finals are different: LayoutRes has six, IdRes2 twenty-four, DrawableRes twelve and ColorRes
 * one. Each holder's static block fills in its blank finals when that holder is first initialized,
 * so those values are read at run time.
 */
package com.taobao.ju.android.profile;

/**
 * The outer class declares no fields of its own and only groups the four holders, so a value is
 * always reached through one of them. Several names appear in more than one holder, each time with
 * a different number. If a caller static-imports two holders with wildcards, the compiler rejects
 * any unqualified use of a shared name as ambiguous. Writing the holder name out avoids this.
 */
public final class ProfileResources {
	
	/**
	 * Layout identifiers. The first six fields are blank finals set in the static block at the end
	 * of this class; every other field has a literal value. The difference matters to callers. A
	 * literal field is inlined at compile time and can be a switch case label. A blank final is
	 * read from LayoutRes at run time, its first read initializes LayoutRes, and the compiler
	 * rejects it as a case label because it is not a constant expression.
	 */
	public static final class LayoutRes{
		/**
		 * Blank final with no value at its declaration. The compiler therefore requires exactly
		 * one assignment to it in a LayoutRes static initializer. That assignment gives it
		 * 704839681, one more than jhs_ac_my_profile, even though this field is declared first.
		 * The value comes from the assignment, not from the order of declarations.
		 */
		public static final int jhs_frag_my_profile;
		public static final int jhs_ac_my_profile;
		public static final int jhs_my_profile_cell;
		public static final int jhs_my_profile_cell_recommend;
		public static final int jhs_my_profile_group_bar;
		/**
		 * Last of the six blank finals. Compilation fails if its assignment in the static block is
		 * deleted or a second assignment is added anywhere, because a static final must be
		 * assigned exactly once before the initializer finishes. A new blank final added to this
		 * group needs its own line in that block in the same way.
		 */
		public static final int jhs_my_profile_margin;
		
		/**
		 * From here on, every field in LayoutRes has its value written at the declaration, which
		 * makes it a compile-time constant. Classes compiled against it store their own copy of
		 * the number. Changing a value here therefore has no effect on those classes until they
		 * are recompiled, and reading such a field does not initialize LayoutRes. Writing final
		 * static is the same as writing static final.
		 */
		public final static int actionsheet_button = 2130968604;
		public final static int actionsheet_container = 2130968605;
		public final static int console_choose_log_tag = 2130968613;
		public final static int console_drop_down_list_item = 2130968614;
		public final static int console_textview = 2130968615;
		public final static int console_window_bar = 2130968616;
		public final static int downpop_window = 2130968639;
		public final static int dw_comprehension_guide = 2130968640;
		public final static int dw_toast = 2130968641;
		public final static int huichang_countdown_layout = 2130968648;
		public final static int huichang_elevator_layout = 2130968649;
		/**
		 * IdRes2 has a field with the same name, valued 2131755598. If code naming the wrong
		 * holder for this name is moved, it still compiles and quietly gets the other number.
		 * Check the holder name when code passes this value between layout inflation and view
		 * lookups.
		 */
		public final static int huichang_marquee_layout = 2130968650;
		public final static int huichang_nearlyaround_layout = 2130968651;
		public final static int huichang_tbelevatortext_layout = 2130968652;
		/**
		 * This field sits between entries valued 2130968652 and 2130968660, but its own value,
		 * 2130968732, is larger than both. The list is therefore not in numeric order, and a value
		 * has to be searched for rather than found by its position. DrawableRes has a field with
		 * the same name, valued 2130837861.
		 */
		public final static int jhs_line_item_v4 = 2130968732;
		public final static int jhs_ac_float_notice_view = 2130968660;
		public final static int jhs_ac_float_view = 2130968661;
		public final static int jhs_ac_fragment_container = 2130968662;
		public final static int jhs_ac_image_text = 2130968663;
		public final static int jhs_ac_item_list = 2130968664;
		public final static int jhs_ac_ju_actionbar = 2130968665;
		public final static int jhs_ac_ju_weex = 2130968667;
		public final static int jhs_ac_ju_windvane = 2130968668;
		public final static int jhs_actionbar = 2130968680;
		public final static int jhs_dialog = 2130968686;
		public final static int jhs_feature_tip_layout = 2130968691;
		public final static int jhs_frag_banner = 2130968692;
		public final static int jhs_frag_errorpage = 2130968693;
		public final static int jhs_item_today_news = 2130968706;
		public final static int jhs_jui_default_header_clock_view = 2130968707;
		public final static int jhs_jui_dialog = 2130968708;
		public final static int jhs_jui_pull2refresh_scrollview_head = 2130968709;
		public final static int jhs_jui_qr_share_dialog = 2130968710;
		public final static int jhs_jui_spark_button = 2130968711;
		public final static int jhs_jui_tkl_generate_success_dialog = 2130968712;
		public final static int jhs_live_danmaku_layout = 2130968735;
		public final static int jhs_live_status_layout = 2130968736;
		public final static int jhs_notices = 2130968740;
		public final static int jhs_pull2refresh_scrollview_head = 2130968742;
		public final static int jhs_recycler_brand_goods_item = 2130968743;
		public final static int jhs_recycler_brand_goods_more = 2130968744;
		/**
		 * Declared before jhs_recycler_brand_horizontal but one higher in value: 2130968746
		 * against 2130968745. The two numbers are different and adjacent. Swapping the two lines
		 * changes nothing, but copying a value by its position in the list would take the wrong
		 * one.
		 */
		public final static int jhs_recycler_brand_horizontal_n = 2130968746;
		public final static int jhs_recycler_brand_horizontal = 2130968745;
		public final static int jhs_recycler_brand_more = 2130968747;
		public final static int jhs_recycler_item_goods = 2130968748;
		public final static int jhs_share_custom_view = 2130968752;
		/**
		 * jhs_share_icon_selrovel exists in LayoutRes, IdRes2 and DrawableRes with three different
		 * values (2130968753, 2131755989 and 2130837916), so the enclosing class decides which one
		 * is used.
		 */
		public final static int jhs_share_icon_selrovel = 2130968753;
		public final static int jhs_share_popup_layout_sdk = 2130968754;
		public final static int jhs_update_tip_layout = 2130968759;
		public final static int jhs_video_container_layout = 2130968760;
		public final static int jhs_video_controller = 2130968761;
		public final static int jhs_video_network_tips_dialog = 2130968762;
		public final static int pop_layer_container = 2130968829;
		public final static int pop_layer_sando_layer = 2130968830;
		public final static int push_notification_view = 2130968831;
		public final static int search_error = 2130968844;
		public final static int search_progress = 2130968845;
		public final static int share_item = 2130968849;
		/**
		 * IdRes2 also declares share_target_view, with 2131756202. A layout number and a view id
		 * with the same name are not interchangeable, so the holder prefix decides which of the
		 * two a caller receives.
		 */
		public final static int share_target_view = 2130968850;
		public final static int share_view = 2130968851;
		public final static int tbavsdk_video_bottom_controller = 2130968855;
		public final static int tbavsdk_video_notice = 2130968856;
		public final static int tbavsdk_video_silence = 2130968857;
		public final static int tbavsdk_video_top_controller = 2130968858;
		/**
		 * ColorRes has a field named uik_choice_divider with 2131624525. Passing this layout
		 * number where a color number is expected still compiles, because both fields are plain
		 * ints.
		 */
		public final static int uik_choice_divider = 2130969050;
		public final static int uik_image_save_choice = 2130969055;
		public final static int uik_image_save_dialog = 2130969056;
		public final static int uppop_window = 2130969080;
		public final static int weex_content_error = 2130969083;
		public final static int weex_degrade_layout = 2130969084;
		/**
		 * Highest literal in LayoutRes. All the literal values here lie between 2130968604 and
		 * 2130969085, while the six blank finals are much lower, at 704839680 to 704839685. A
		 * bounds check built from one group of values would reject every member of the other.
		 */
		public final static int weex_root_layout = 2130969085;
		
		static {
			jhs_ac_my_profile = 704839680;
			jhs_frag_my_profile = 704839681;
			jhs_my_profile_cell = 704839682;
			jhs_my_profile_cell_recommend = 704839683;
			jhs_my_profile_group_bar = 704839684;
			jhs_my_profile_margin = 704839685;
		}
	}
	
	/**
	 * View identifiers. Most fields have literal values. Twenty-four are blank finals assigned in
	 * the static block at the end, among them item_layout, the jhs_my_pro*, jhs_myprofile* and
	 * jhs_my_profile* groups, subTitle and title. Code that compares a view id against these blank
	 * finals has to use an if chain, because a switch statement does not accept them as case
	 * labels.
	 */
	public static final class IdRes2{
		public static final int action_sheet_index = 2131755017;
		public static final int action_sheet_msg = 2131755018;
		public static final int augmented = 2131756157;
		public static final int body = 2131755489;
		public static final int bottom = 2131755319;
		public static final int bottomToTop = 2131755345;
		public static final int btn_action_sheet_action = 2131755461;
		public static final int btn_action_sheet_cancel = 2131755463;
		public static final int btn_close = 2131756156;
		public static final int close_window = 2131755488;
		public static final int content = 2131755467;
		public static final int content_layout = 2131756160;
		public static final int copy_success_logo = 2131755795;
		public static final int corner = 2131755490;
		public static final int countdown_day = 2131755582;
		public static final int countdown_day_hint = 2131755583;
		public static final int countdown_hour = 2131755584;
		public static final int countdown_hour_hint = 2131755585;
		public static final int countdown_min = 2131755586;
		public static final int countdown_min_hint = 2131755587;
		public static final int countdown_sec = 2131755588;
		public static final int countdown_sec_hint = 2131755589;
		public static final int countdown_title = 2131755581;
		public static final int current_tag = 2131755482;
		public static final int degrade_layout = 2131756922;
		public static final int description = 2131755480;
		public static final int divider = 2131756102;
		public static final int down = 2131755368;
		public static final int downMongolia = 2131755553;
		public static final int downText = 2131755594;
		public static final int dw_controller_back_bt = 2131756211;
		public static final int dw_guide_circle_img = 2131755555;
		public static final int dw_guide_move_img = 2131755556;
		public static final int dw_toast_tv = 2131755557;
		public static final int gridView = 2131755554;
		public static final int horizontalscroll = 2131755592;
		public static final int huichang_marquee_layout = 2131755598;
		public static final int huichang_marquee_scroll_view = 2131755597;
		public static final int icon = 2131755420;
		public static final int image_choice = 2131756851;
		/**
		 * Blank final set to 705036305 in the static block. That number belongs to the run of
		 * profile view ids, not to the 2131755017 to 2131756922 spread of the literal fields
		 * around it.
		 */
		public static final int item_layout;
		public static final int item_touch_helper_previous_elevation = 2131755049;
		public static final int itembar = 2131755591;
		public static final int jhs_PushRefresh_img_arrow = 2131755920;
		public static final int jhs_PushRefresh_progress = 2131755922;
		public static final int jhs_actionbar_divider = 2131755685;
		public static final int jhs_alpha_behind_view = 2131755669;
		public static final int jhs_auto_focus = 2131755053;
		public static final int jhs_box_danmaku = 2131755908;
		public static final int jhs_box_ge_hint_id = 2131755054;
		public static final int jhs_boxsys_layout_container = 2131755055;
		public static final int jhs_brand_n_bg = 2131755935;
		/**
		 * Blank final set to 705036294, which falls between the literal jhs_rl_user_info_area at
		 * 705036293 and jhs_my_profile_content_layout at 705036295.
		 */
		public static final int jhs_bt_login;
		public static final int jhs_btn_action = 2131755736;
		public static final int jhs_btn_cancel = 2131756012;
		public static final int jhs_btn_ok = 2131755723;
		public static final int jhs_cancel = 2131756004;
		public static final int jhs_content = 2131755636;
		public static final int jhs_cpi_banner = 2131755725;
		public static final int jhs_custom_message = 2131755707;
		public static final int jhs_custom_view = 2131755670;
		public static final int jhs_decode = 2131755056;
		public static final int jhs_decode_failed = 2131755057;
		public static final int jhs_decode_succeeded = 2131755058;
		public static final int jhs_dialog_buttons = 2131755708;
		public static final int jhs_dialog_cancel = 2131755709;
		public static final int jhs_dialog_custom_view = 2131755706;
		public static final int jhs_dialog_positive = 2131755710;
		public static final int jhs_dialog_title = 2131755705;
		public static final int jhs_feature_info_tv = 2131755722;
		public static final int jhs_fg_content = 2131755617;
		public static final int jhs_fl_bg = 2131755926;
		public static final int jhs_fl_center_view_custom = 2131755677;
		public static final int jhs_fl_content = 2131755622;
		public static final int jhs_fl_float = 2131755614;
		public static final int jhs_float_view = 2131755616;
		public static final int jhs_float_view_close = 2131755615;
		/**
		 * Blank final set to 705036303. In value order it comes just after
		 * jhs_my_profile_tip_default at 705036302, and before jhs_myprofile_setting at 705036304.
		 */
		public static final int jhs_groupLayout;
		public static final int jhs_groups_iv_title_icon = 2131755958;
		public static final int jhs_groups_ll_bottom = 2131755963;
		public static final int jhs_groups_ll_buy = 2131755966;
		public static final int jhs_groups_tv_act_price = 2131755965;
		public static final int jhs_groups_tv_bottom_status = 2131755967;
		public static final int jhs_groups_tv_number = 2131755964;
		public static final int jhs_groups_tv_raw_price = 2131755961;
		public static final int jhs_groups_tv_raw_text = 2131755960;
		public static final int jhs_groups_tv_sold = 2131755962;
		public static final int jhs_groups_tv_title = 2131755959;
		public static final int jhs_head_contentLayout = 2131755919;
		public static final int jhs_head_tipsTextView = 2131755921;
		public static final int jhs_home_brand_corner_mark = 2131755928;
		public static final int jhs_home_brand_flow_act_icon = 2131755930;
		public static final int jhs_home_brand_img = 2131755927;
		public static final int jhs_home_brand_left_time = 2131755932;
		public static final int jhs_home_brand_n_separator = 2131755941;
		public static final int jhs_home_brand_ys_icon = 2131755931;
		public static final int jhs_home_itemCount = 2131755933;
		public static final int jhs_home_item_divider = 2131755951;
		public static final int jhs_home_tv_promotion = 2131755929;
		public static final int jhs_icon_1 = 2131755949;
		public static final int jhs_icon_2 = 2131755950;
		public static final int jhs_idddd = 2131756000;
		public static final int jhs_im_arrow = 2131755779;
		public static final int jhs_imageView1 = 2131755618;
		public static final int jhs_img_action = 2131755735;
		public static final int jhs_img_empty = 2131755727;
		public static final int jhs_item_view = 2131755687;
		public static final int jhs_ivJuItem = 2131755860;
		public static final int jhs_iv_biz_text = 2131755956;
		public static final int jhs_iv_center_view = 2131755674;
		public static final int jhs_iv_goods_pic = 2131755924;
		public static final int jhs_iv_home_brand_n_corner_mark = 2131755939;
		public static final int jhs_iv_hot_view = 2131755952;
		public static final int jhs_iv_icon = 2131755776;
		public static final int jhs_iv_left = 2131755627;
		public static final int jhs_iv_prompt = 2131755729;
		public static final int jhs_iv_right = 2131755683;
		public static final int jhs_iv_second_left = 2131755672;
		public static final int jhs_iv_second_right = 2131755681;
		public static final int jhs_iv_sold_out_icon = 2131755968;
		public static final int jhs_iv_third_right = 2131755679;
		public static final int jhs_iv_title_icon = 2131755945;
		public static final int jhs_jui_PushRefresh_img_arrow = 2131755788;
		public static final int jhs_jui_PushRefresh_progress = 2131755790;
		public static final int jhs_jui_clockview = 2131755780;
		public static final int jhs_jui_custom_message = 2131755783;
		public static final int jhs_jui_dialog_buttons = 2131755784;
		public static final int jhs_jui_dialog_cancel = 2131755785;
		public static final int jhs_jui_dialog_custom_view = 2131755782;
		public static final int jhs_jui_dialog_positive = 2131755786;
		public static final int jhs_jui_dialog_title = 2131755781;
		public static final int jhs_jui_head_contentLayout = 2131755787;
		public static final int jhs_jui_head_tipsTextView = 2131755789;
		public static final int jhs_jui_qr_share_img = 2131755791;
		public static final int jhs_jutou_tv_like = 2131755969;
		public static final int jhs_launch_product_query = 2131755060;
		public static final int jhs_layout_icons = 2131755948;
		public static final int jhs_layout_tips = 2131755943;
		public static final int jhs_live_status = 2131755909;
		public static final int jhs_ll_content = 2131755621;
		public static final int jhs_ll_goods = 2131755923;
		public static final int jhs_ll_ju_actionbar = 2131755665;
		public static final int jhs_ll_ju_actionbar_container = 2131755668;
		public static final int jhs_ll_ju_actionbar_real_bg_img = 2131755666;
		public static final int jhs_ll_ju_actionbar_status = 2131755667;
		public static final int jhs_ll_setting = 2131755732;
		public static final int jhs_load_more_container = 2131755686;
		/**
		 * This field has a literal value, yet 705036290 belongs to the same run as the blank
		 * finals below; that run starts with jhs_myprofile_container at 705036288. Because it is a
		 * literal, this field is inlined into callers and can be a case label. Its neighbour
		 * jhs_sv_content, at 705036289, can be neither.
		 */
		public static final int jhs_my_layout = 705036290;
		/**
		 * The three jhs_my_pro_* blank finals get 705036308, 705036306 and 705036307 in the order
		 * they are declared. cell_image therefore holds the lowest of the three, even though it is
		 * declared second.
		 */
		public static final int jhs_my_pro_cell_background;
		public static final int jhs_my_pro_cell_image;
		public static final int jhs_my_pro_red;
		/**
		 * Blank finals for the tip area. content_layout gets 705036295, tip_default 705036302,
		 * tip_layout 705036299, tip_orderNumber 705036300 and tip_saveMoney 705036301. tip_layout
		 * comes first by value even though tip_default is declared before it.
		 */
		public static final int jhs_my_profile_content_layout;
		public static final int jhs_my_profile_tip_default;
		public static final int jhs_my_profile_tip_layout;
		public static final int jhs_my_profile_tip_orderNumber;
		public static final int jhs_my_profile_tip_saveMoney;
		/**
		 * Blank final set to 705036288, the lowest value in the profile run. The four groupbar
		 * fields that follow get 705036310 for the layout, 705036311 for the title, 705036312 for
		 * the subtitle and 705036313 for the arrow. setting, declared after them, gets 705036304.
		 */
		public static final int jhs_myprofile_container;
		public static final int jhs_myprofile_groupbar_arrow;
		public static final int jhs_myprofile_groupbar_layout;
		public static final int jhs_myprofile_groupbar_subtitle;
		public static final int jhs_myprofile_groupbar_title;
		public static final int jhs_myprofile_setting;
		public static final int jhs_notice_close = 2131755915;
		public static final int jhs_notice_container = 2131755064;
		public static final int jhs_notice_content = 2131755914;
		public static final int jhs_notice_text = 2131755916;
		public static final int jhs_progress = 2131755737;
		public static final int jhs_quit = 2131755065;
		public static final int jhs_restart_preview = 2131755066;
		public static final int jhs_return_scan_result = 2131755067;
		/**
		 * Blank final set to 705036297. That is one above the literal jhs_rl_my_icon at 705036296,
		 * so the two fields with similar names hold adjacent but different numbers.
		 */
		public static final int jhs_riv_my_icon;
		public static final int jhs_rl_background = 2131755934;
		public static final int jhs_rl_bottom_groups = 2131755957;
		public static final int jhs_rl_bottom_normal = 2131755944;
		public static final int jhs_rl_errorpage_container = 2131755726;
		public static final int jhs_rl_left = 2131755626;
		/**
		 * Second of the three literal fields inside the profile run. 705036296 is taken here,
		 * which is why none of the blank finals in the static block is assigned that number.
		 */
		public static final int jhs_rl_my_icon = 705036296;
		public static final int jhs_rl_price_icons_container = 2131755946;
		public static final int jhs_rl_prompt = 2131755728;
		public static final int jhs_rl_right = 2131755633;
		public static final int jhs_rl_second_left = 2131755671;
		public static final int jhs_rl_second_right = 2131755675;
		public static final int jhs_rl_third_right = 2131755678;
		public static final int jhs_rl_tips = 2131755937;
		/**
		 * Literal 705036293. The two blank finals named after it, _layout and _image, get
		 * 705036291 and 705036292, so this parent name holds the highest of the three numbers.
		 */
		public static final int jhs_rl_user_info_area = 705036293;
		public static final int jhs_rl_user_info_area_image;
		public static final int jhs_rl_user_info_area_layout;
		public static final int jhs_root = 2131755620;
		public static final int jhs_rv_goods_list = 2131755936;
		public static final int jhs_safe_web_line = 2131755684;
		public static final int jhs_share_container_clipboard = 2131755982;
		public static final int jhs_share_container_selrovel = 2131755988;
		public static final int jhs_share_container_more = 2131756001;
		public static final int jhs_share_container_pengyouquan = 2131755997;
		public static final int jhs_share_container_qrecode = 2131755985;
		public static final int jhs_share_container_up = 2131755981;
		public static final int jhs_share_container_weibo = 2131755991;
		public static final int jhs_share_container_weixin = 2131755994;
		/**
		 * Each share target has three fields: a container, an icon and a label. For the QR code
		 * target, the icon name is spelled qrcode while the container and label names are spelled
		 * qrecode. These are three separate identifiers, and each has to be written exactly as
		 * declared.
		 */
		public static final int jhs_share_icon_clipboard = 2131755983;
		public static final int jhs_share_icon_clipboard_text = 2131755984;
		public static final int jhs_share_icon_selrovel = 2131755989;
		public static final int jhs_share_icon_selrovel_text = 2131755990;
		/**
		 * DrawableRes also has a field named jhs_share_icon_more, valued 2130837917. This field is
		 * a view id, so giving it to code that expects a drawable still compiles, because both are
		 * plain ints.
		 */
		public static final int jhs_share_icon_more = 2131756002;
		public static final int jhs_share_icon_more_text = 2131756003;
		public static final int jhs_share_icon_pengyouquan = 2131755998;
		public static final int jhs_share_icon_pengyouquan_text = 2131755999;
		public static final int jhs_share_icon_qrcode = 2131755986;
		public static final int jhs_share_icon_qrecode_text = 2131755987;
		public static final int jhs_share_icon_weibo = 2131755992;
		public static final int jhs_share_icon_weibo_text = 2131755993;
		public static final int jhs_share_icon_weixin = 2131755995;
		public static final int jhs_share_icon_weixin_text = 2131755996;
		public static final int jhs_sparkbutton_image = 2131755794;
		public static final int jhs_spartbutton_circle = 2131755793;
		public static final int jhs_spartbutton_dots_view = 2131755792;
		/**
		 * Blank final set to 705036289, right after jhs_myprofile_container at 705036288 and
		 * before the literal jhs_my_layout at 705036290.
		 */
		public static final int jhs_sv_content;
		public static final int jhs_textView1 = 2131755619;
		public static final int jhs_tip_line = 2131755721;
		public static final int jhs_tv_center_view = 2131755676;
		public static final int jhs_tv_content = 2131755731;
		public static final int jhs_tv_env_hint = 2131755623;
		public static final int jhs_tv_first_item = 2131755777;
		public static final int jhs_tv_good_price = 2131755947;
		public static final int jhs_tv_home_brand_n_left = 2131755940;
		public static final int jhs_tv_home_brand_n_promotion = 2131755938;
		public static final int jhs_tv_home_brand_n_sold = 2131755942;
		public static final int jhs_tv_left = 2131755628;
		/**
		 * Blank final set to 705036298, one above jhs_riv_my_icon at 705036297.
		 */
		public static final int jhs_tv_my_name;
		public static final int jhs_tv_new_price = 2131755925;
		public static final int jhs_tv_old_price = 2131755872;
		public static final int jhs_tv_right = 2131755634;
		public static final int jhs_tv_second_item = 2131755778;
		public static final int jhs_tv_second_left = 2131755673;
		public static final int jhs_tv_second_right = 2131755682;
		public static final int jhs_tv_setting = 2131755734;
		public static final int jhs_tv_setting_icon = 2131755733;
		public static final int jhs_tv_status = 2131755875;
		public static final int jhs_tv_status_icon = 2131755954;
		public static final int jhs_tv_status_icon_container = 2131755953;
		public static final int jhs_tv_status_icon_local = 2131755955;
		public static final int jhs_tv_third_right = 2131755680;
		public static final int jhs_tv_title = 2131755730;
		public static final int jhs_update_info_tv = 2131756011;
		public static final int jhs_video_controller_current_time = 2131756016;
		public static final int jhs_video_controller_fullscreen = 2131756019;
		public static final int jhs_video_controller_layout = 2131756014;
		public static final int jhs_video_controller_play_btn = 2131756015;
		public static final int jhs_video_controller_seekBar = 2131756017;
		public static final int jhs_video_controller_total_time = 2131756018;
		public static final int jhs_video_cover = 2131756013;
		public static final int jhs_vp_banner = 2131755724;
		public static final int jkl_close = 2131755713;
		public static final int jkl_content = 2131755797;
		public static final int jkl_content_layout = 2131755796;
		public static final int leftToRight = 2131755346;
		public static final int linear = 2131755593;
		public static final int linear_bg = 2131755590;
		public static final int ll_console_windowbar = 2131755484;
		public static final int loc_icon = 2131755602;
		public static final int loc_text = 2131755603;
		public static final int ly_action_sheet_container = 2131755462;
		public static final int max_window = 2131755487;
		public static final int min_window = 2131755486;
		public static final int mirror = 2131756158;
		public static final int nearlyaround_linear = 2131755601;
		public static final int nearlyaround_title = 2131755599;
		public static final int nearlyaround_title1 = 2131755600;
		public static final int none = 2131755291;
		public static final int paste_text = 2131755799;
		public static final int paste_text_layout = 2131755798;
		public static final int play_cancel = 2131756020;
		public static final int play_continue = 2131756021;
		public static final int poplayer_augmentedview_keepalive_tag_id = 2131755142;
		public static final int poplayer_augmentedview_record_tag_id = 2131755143;
		public static final int poplayer_augmentedview_trackcontroller_tag_id = 2131755144;
		public static final int poplayer_console_selector_touch_interceptor_id = 2131755145;
		public static final int poplayer_penetrate_webview_container_id = 2131755146;
		public static final int poplayer_renderengine_id = 2131755147;
		public static final int poplayer_sando_register_background_tag_id = 2131755148;
		public static final int poplayer_view = 2131756155;
		public static final int poplayer_view_frame = 2131756154;
		public static final int progress_text = 2131756193;
		public static final int pullButton = 2131755595;
		public static final int pullImage = 2131755596;
		public static final int push_content = 2131756164;
		public static final int push_goto = 2131756165;
		public static final int push_icon = 2131756162;
		public static final int push_title = 2131756163;
		public static final int push_title_layout = 2131756161;
		public static final int refresh_header_view_bg_view = 2131755151;
		public static final int refresh_header_view_image_view = 2131755152;
		public static final int refresh_header_view_text_view = 2131755153;
		public static final int rightToLeft = 2131755347;
		public static final int root_layout = 2131756921;
		public static final int roundRectShape = 2131755343;
		public static final int roundShape = 2131755344;
		public static final int sando_container = 2131756153;
		public static final int search_error_text = 2131756192;
		public static final int share_cancel = 2131756203;
		public static final int share_content_root = 2131756201;
		public static final int share_main_root = 2131756200;
		public static final int share_target_app = 2131756196;
		public static final int share_target_native = 2131756198;
		public static final int share_target_view = 2131756202;
		public static final int space = 2131756159;
		public static final int status = 2131755481;
		/**
		 * Blank final set to 705036309. It sits between jhs_my_pro_cell_background at 705036308
		 * and jhs_myprofile_groupbar_layout at 705036310.
		 */
		public static final int subTitle;
		public static final int tabbar_image = 2131755236;
		public static final int tag = 2131755479;
		public static final int target_item_image = 2131756194;
		public static final int target_item_title = 2131756195;
		public static final int target_seperate_1 = 2131756197;
		public static final int target_seperate_2 = 2131756199;
		public static final int tbavsdk_video_loading = 2131756207;
		public static final int tbavsdk_video_notice_tv = 2131756209;
		public static final int tbavsdk_video_refresh_img = 2131756208;
		public static final int tbavsdk_video_silence_progress = 2131756210;
		public static final int terminal_output = 2131755483;
		/**
		 * Declared as a blank final like the profile fields, but the number it gets in the static
		 * block, 2131755241, lies among the literal values of this class rather than in the
		 * 705036288 to 705036313 run. It is still not a constant expression, so it cannot be a
		 * case label, while a literal field of similar size can.
		 */
		public static final int title;
		public static final int top = 2131755325;
		public static final int topToBottom = 2131755348;
		public static final int transform_3d_preview = 2131755245;
		public static final int triangle = 2131755385;
		public static final int underline = 2131755386;
		public static final int up = 2131755272;
		public static final int upMongolia = 2131756904;
		public static final int video_controller_close = 2131756212;
		public static final int video_controller_current_time = 2131755475;
		public static final int video_controller_fullscreen = 2131755478;
		public static final int video_controller_layout = 2131755472;
		public static final int video_controller_play_btn = 2131755474;
		public static final int video_controller_play_layout = 2131755473;
		public static final int video_controller_seekBar = 2131755476;
		public static final int video_controller_total_time = 2131755477;
		public static final int wa_common_error_text = 2131756920;
		public static final int wa_content_error_root = 2131756919;
		public static final int weex_render_view = 2131755275;
		public static final int weixin_icon = 2131755801;
		public static final int weixin_layout = 2131755800;
		public static final int weixinfriend_icon = 2131755803;
		public static final int weixinfriend_layout = 2131755802;
		public static final int window_icon = 2131755485;
		public static final int wx_fragment_error = 2131755276;
		
		static {
			// The assignments are listed in name order, not value order. item_layout comes first
			// alphabetically and gets 705036305; the lowest number, 705036288, appears further
			// down on jhs_myprofile_container.
			item_layout = 705036305;
			jhs_bt_login = 705036294;
			jhs_groupLayout = 705036303;
			jhs_my_pro_cell_background = 705036308;
			jhs_my_pro_cell_image = 705036306;
			jhs_my_pro_red = 705036307;
			jhs_my_profile_content_layout = 705036295;
			jhs_my_profile_tip_default = 705036302;
			jhs_my_profile_tip_layout = 705036299;
			jhs_my_profile_tip_orderNumber = 705036300;
			jhs_my_profile_tip_saveMoney = 705036301;
			jhs_myprofile_container = 705036288;
			jhs_myprofile_groupbar_arrow = 705036313;
			jhs_myprofile_groupbar_layout = 705036310;
			jhs_myprofile_groupbar_subtitle = 705036312;
			jhs_myprofile_groupbar_title = 705036311;
			jhs_myprofile_setting = 705036304;
			jhs_riv_my_icon = 705036297;
			jhs_rl_user_info_area_image = 705036292;
			jhs_rl_user_info_area_layout = 705036291;
			jhs_sv_content = 705036289;
			jhs_tv_my_name = 705036298;
			subTitle = 705036309;
			title = 2131755241;
		}
	}
	
	/**
	 * Drawable identifiers. The first six fields have literal values and the next twelve are blank
	 * finals set in the static block. Together these eighteen fields cover every number from
	 * 704774144 to 704774161. All the remaining fields are literals between 2130837534 and
	 * 2130838397.
	 */
	public static final class DrawableRes{
		public final static int avatar_default = 704774144;
		public final static int jhs_bg_myprofile_head = 704774145;
		/**
		 * Value 704774148, higher than the two entries declared after it, which hold 704774146 and
		 * 704774147. Here too the declaration order does not match the value order.
		 */
		public final static int jhs_flag_wode_unread_red_point = 704774148;
		public final static int jhs_bg_wode_menu_item = 704774146;
		public final static int jhs_btn_mine_login = 704774147;
		public final static int jhs_profile_ic_arrow_right = 704774150;
		/**
		 * Blank final set to 704774149. This fills the one gap left between the literal red-point
		 * entry at 704774148 and jhs_profile_ic_arrow_right at 704774150.
		 */
		public final static int jhs_order_count_bg;
		/**
		 * The four order-state icons are declared in one order but get their values in the static
		 * block in name order: daifahuo 704774158, daifukuan 704774159, daipingjia 704774160,
		 * daishouhuo 704774161. As a result, daifukuan, declared first, holds the second-lowest of
		 * the four.
		 */
		public final static int jhs_profile_order_daifukuan;
		public final static int jhs_profile_order_daifahuo;
		public final static int jhs_profile_order_daishouhuo;
		public final static int jhs_profile_order_daipingjia;
		/**
		 * The seven jhs_profile_ic_* blank finals get consecutive values in name order, from cart
		 * at 704774151 to message at 704774157. The order in which they are declared here plays no
		 * part in that.
		 */
		public final static int jhs_profile_ic_collection;
		public final static int jhs_profile_ic_cart;
		public final static int jhs_profile_ic_hongbao;
		public final static int jhs_profile_ic_coupon;
		public final static int jhs_profile_ic_footprint;
		public final static int jhs_profile_ic_duobao;
		public final static int jhs_profile_ic_message;
		public final static int actionsheet_button_cancel_bg = 2130837590;
		public final static int actionsheet_button_first_bg = 2130837591;
		public final static int actionsheet_button_last_bg = 2130837592;
		public final static int actionsheet_button_normal_bg = 2130837593;
		public final static int border = 2130837606;
		public final static int border_focused = 2130837607;
		public final static int badge = 2130837605;
		/**
		 * At 2130837534 this is the lowest value among the literal drawables, yet it is declared
		 * between badge (2130837605) and comprehension_progress_shape (2130837608).
		 */
		public final static int error = 2130837534;
		public final static int comprehension_progress_shape = 2130837608;
		public final static int dw_back_bt = 2130837616;
		public final static int dw_bubble_alipaycoupon = 2130837617;
		public final static int dw_bubble_coupon = 2130837618;
		public final static int dw_bubble_item = 2130837619;
		public final static int dw_goodslist_background = 2130837620;
		public final static int dw_goodslist_icon = 2130837621;
		public final static int dw_goodslist_reddot = 2130837622;
		public final static int dw_goshop_background = 2130837623;
		public final static int dw_guide = 2130837624;
		public final static int dw_guide_circle = 2130837625;
		public final static int dw_guide_move = 2130837626;
		public final static int dw_interactive_logo = 2130837627;
		public final static int dw_logo_0 = 2130837628;
		public final static int dw_logo_1 = 2130837629;
		public final static int dw_logo_2 = 2130837630;
		public final static int dw_logo_3 = 2130837631;
		public final static int dw_logo_big0 = 2130837632;
		public final static int dw_logo_big1 = 2130837633;
		public final static int dw_logo_big2 = 2130837634;
		public final static int dw_logo_big3 = 2130837635;
		public final static int dw_logo_mask = 2130837636;
		public final static int error_page_default_btn = 2130837637;
		public final static int huichang_elevator_location = 2130837646;
		public final static int huichang_elevator_pulldown = 2130837647;
		public final static int huichang_nearlyaround_tv_bg = 2130837648;
		public final static int ic_sso_alipay_account = 2130837650;
		public final static int ic_sso_taobao_account = 2130837651;
		public final static int jhs_5s_rush_label = 2130837653;
		public final static int jhs_anim_item_pull_refresh_bg = 2130837658;
		public final static int jhs_anim_item_pull_refresh_new_01 = 2130837659;
		public final static int jhs_anim_item_pull_refresh_new_02 = 2130837660;
		public final static int jhs_anim_item_pull_refresh_new_03 = 2130837661;
		public final static int jhs_anim_item_pull_refresh_new_04 = 2130837662;
		public final static int jhs_anim_item_pull_refresh_new_05 = 2130837663;
		public final static int jhs_anim_item_pull_refresh_new_06 = 2130837664;
		public final static int jhs_anim_item_pull_refresh_new_07 = 2130837665;
		public final static int jhs_anim_item_pull_refresh_new_08 = 2130837666;
		public final static int jhs_anim_item_pull_refresh_new_09 = 2130837667;
		public final static int jhs_anim_item_pull_refresh_new_10 = 2130837668;
		public final static int jhs_anim_item_pull_refresh_new_11 = 2130837669;
		public final static int jhs_anim_list_pull_refresh_default = 2130837670;
		public final static int jhs_arrow_expend_right = 2130837671;
		public final static int jhs_bg_boxsys_group_line = 2130837675;
		public final static int jhs_bg_cover_view_skip = 2130837676;
		public final static int jhs_bg_dialog_divide = 2130837677;
		public final static int jhs_bg_errorpage_button = 2130837678;
		public final static int jhs_bg_errorpage_button_default = 2130837679;
		public final static int jhs_bg_errorpage_button_press = 2130837680;
		public final static int jhs_bg_hot = 2130837681;
		public final static int jhs_bg_item_tip = 2130837682;
		public final static int jhs_bg_jubt = 2130837683;
		public final static int jhs_bg_jubt2 = 2130837684;
		public final static int jhs_bg_jubt_styleblue = 2130837686;
		public final static int jhs_bg_jubt_stylegreen = 2130837687;
		public final static int jhs_bg_jubt_styleorange = 2130837688;
		public final static int jhs_bg_jubt_stylepink = 2130837689;
		public final static int jhs_bg_jubt_stylered = 2130837690;
		public final static int jhs_bg_jubt_style_lightorange = 2130837685;
		public final static int jhs_bg_jubt_stylewhite = 2130837691;
		public final static int jhs_bg_myju_action_item = 2130837695;
		public final static int jhs_bg_pop_item = 2130837698;
		public final static int jhs_bg_recycler_item_horizontal = 2130837699;
		public final static int jhs_bg_topbar = 2130837705;
		public final static int jhs_bg_topbar_cutline = 2130837706;
		public final static int jhs_box_ge_scroll_hint = 2130837707;
		public final static int jhs_box_live_status = 2130837708;
		public final static int jhs_box_living_hongbao = 2130837709;
		public final static int jhs_box_living_icon = 2130837710;
		public final static int jhs_brand_n_triangle = 2130837713;
		public final static int jhs_bt_close_push = 2130837716;
		public final static int jhs_button_bg_splash = 2130837718;
		public final static int jhs_corner_toast_background = 2130837720;
		public final static int jhs_dialog_btn = 2130837725;
		public final static int jhs_good_pic_default = 2130837727;
		public final static int jhs_good_tip_bg = 2130837728;
		public final static int jhs_groups_bottom_avil = 2130837729;
		public final static int jhs_groups_bottom_blank = 2130837730;
		public final static int jhs_groups_icon_arrow = 2130837731;
		public final static int jhs_homepage_shake_arrow = 2130837732;
		public final static int jhs_ic_actionbar_colse = 2130837733;
		public final static int jhs_ic_actionbar_colse_light = 2130837734;
		public final static int jhs_ic_detail_tmall = 2130837737;
		public final static int jhs_ic_ju_launcher = 2130837741;
		public final static int jhs_ic_notice_close_red = 2130837749;
		public final static int jhs_ic_popup_pyq = 2130837758;
		public final static int jhs_ic_popup_qrcode = 2130837759;
		public final static int jhs_ic_popup_url = 2130837760;
		public final static int jhs_ic_popup_weibo = 2130837761;
		public final static int jhs_ic_popup_weixin = 2130837762;
		public final static int jhs_ic_status_hot = 2130837769;
		public final static int jhs_ic_status_time = 2130837770;
		public final static int jhs_ic_top_cart = 2130837771;
		public final static int jhs_ic_top_cart_normal = 2130837772;
		public final static int jhs_ic_top_cart_selected = 2130837773;
		public final static int jhs_icon_selrovel_shareto = 2130837779;
		public final static int jhs_icon_more_shareto = 2130837781;
		public final static int jhs_icon_navbar_back = 2130837784;
		public final static int jhs_icon_navbar_back_light = 2130837785;
		public final static int jhs_icon_normal_statusbar_ics = 2130837786;
		public final static int jhs_icon_normal_statusbar_ics_red = 2130837787;
		public final static int jhs_icon_refresh_arrow = 2130837788;
		public final static int jhs_icon_statusbar = 2130837789;
		public final static int jhs_icon_sublist_silver = 2130837790;
		public final static int jhs_icon_topbar_update = 2130837813;
		public final static int jhs_icon_topbar_update_light = 2130837814;
		public final static int jhs_im_detail_soldout = 2130837815;
		public final static int jhs_item_foreground = 2130837818;
		public final static int jhs_iv_sold_out_mask = 2130837822;
		public final static int jhs_join_text_color = 2130837824;
		public final static int jhs_jui_dialog_btn = 2130837826;
		public final static int jhs_jui_ic_popup_dingding = 2130837827;
		public final static int jhs_jui_ic_popup_jkl_dialog_bg = 2130837828;
		public final static int jhs_jui_ic_popup_jukouling = 2130837829;
		public final static int jhs_jui_ic_popup_message = 2130837830;
		public final static int jhs_jui_ic_popup_pyq = 2130837831;
		public final static int jhs_jui_ic_popup_qrcode = 2130837832;
		public final static int jhs_jui_ic_popup_url = 2130837833;
		public final static int jhs_jui_ic_popup_weibo = 2130837834;
		public final static int jhs_jui_ic_popup_weixin = 2130837835;
		public final static int jhs_jui_ic_popup_zhifubao = 2130837836;
		public final static int jhs_jui_ic_push_tip_bg = 2130837837;
		public final static int jhs_jui_icon_selrovel_shareto = 2130837838;
		public final static int jhs_jui_icon_more_shareto = 2130837839;
		public final static int jhs_jui_icon_refresh_arrow = 2130837840;
		public final static int jhs_jui_share_icon_selrovel = 2130837841;
		public final static int jhs_jui_shared_btn_normal = 2130837842;
		public final static int jhs_jui_shared_btn_pressed = 2130837843;
		public final static int jhs_jui_wheel_bg = 2130837844;
		public final static int jhs_jui_wheel_val = 2130837845;
		public final static int jhs_jutou_like = 2130837857;
		public final static int jhs_jutou_unlike = 2130837859;
		/**
		 * LayoutRes declares the same name with 2130968732. The two numbers belong to different
		 * holders and are kept apart only by the qualifier each caller writes.
		 */
		public final static int jhs_line_item_v4 = 2130837861;
		public final static int jhs_loading_empty_discover = 2130837863;
		public final static int jhs_loading_empty_main = 2130837864;
		public final static int jhs_loading_empty_ppt = 2130837865;
		public final static int jhs_pic_brand_default_bg = 2130837871;
		public final static int jhs_pic_item_default = 2130837873;
		public final static int jhs_progress_bg = 2130837875;
		public final static int jhs_progress_load_more = 2130837876;
		public final static int jhs_progress_load_more_rotate = 2130837877;
		public final static int jhs_progress_loading = 2130837878;
		public final static int jhs_progress_rotate = 2130837879;
		public final static int jhs_recycler_brand_goods_default_bg = 2130837880;
		public final static int jhs_recycler_brand_n_more_bg = 2130837881;
		public final static int jhs_recycler_shape_jutv_default = 2130837882;
		public final static int jhs_shape_bg_brand_more = 2130837890;
		public final static int jhs_shape_jubt3_default = 2130837893;
		public final static int jhs_shape_jubt3_disable = 2130837894;
		public final static int jhs_shape_jubt3_pressed = 2130837895;
		public final static int jhs_shape_jubt4_default = 2130837896;
		public final static int jhs_shape_jubt4_pressed = 2130837897;
		public final static int jhs_shape_jubt5_default = 2130837898;
		public final static int jhs_shape_jubt5_pressed = 2130837899;
		public final static int jhs_shape_jubt6_default = 2130837900;
		public final static int jhs_shape_jubt6_pressed = 2130837901;
		public final static int jhs_shape_jubt7_default = 2130837902;
		public final static int jhs_shape_jubt7_pressed = 2130837903;
		public final static int jhs_shape_jubt8_pressed = 2130837904;
		public final static int jhs_shape_jubt_all_disable = 2130837905;
		public final static int jhs_shape_jutv_default = 2130837906;
		public final static int jhs_shape_myju_action_item_default = 2130837907;
		public final static int jhs_shape_myju_action_item_pressed = 2130837909;
		public final static int jhs_shape_pink_default = 2130837913;
		public final static int jhs_shape_pink_pressed = 2130837914;
		public final static int jhs_share_icon_selrovel = 2130837916;
		/**
		 * IdRes2 declares the same name with 2131756002. Both are plain ints, so the compiler does
		 * not catch one being used in place of the other.
		 */
		public final static int jhs_share_icon_more = 2130837917;
		public final static int jhs_shared_btn_normal = 2130837918;
		public final static int jhs_shared_btn_pressed = 2130837919;
		public final static int jhs_tips_history = 2130837923;
		public final static int jhs_tips_inforcenter_nomessage = 2130837924;
		public final static int jhs_tips_no_collect = 2130837925;
		public final static int jhs_tips_nocontent = 2130837926;
		public final static int jhs_tips_nowifi = 2130837927;
		public final static int jhs_tips_order = 2130837928;
		public final static int jhs_tips_outoftime = 2130837929;
		public final static int jhs_tips_shoppingcar = 2130837930;
		public final static int jhs_tips_traffic_limit = 2130837931;
		public final static int jhs_today_news_default_icon = 2130837932;
		public final static int jhs_tool_pop_item = 2130837933;
		public final static int jhs_video_btn_pause = 2130837934;
		public final static int jhs_video_btn_pause_active = 2130837935;
		public final static int jhs_video_btn_pause_selector = 2130837936;
		public final static int jhs_video_btn_start = 2130837937;
		public final static int jhs_video_btn_start_active = 2130837938;
		public final static int jhs_video_btn_start_selector = 2130837939;
		public final static int jhs_video_close = 2130837940;
		public final static int jhs_video_cover_play = 2130837941;
		public final static int jhs_video_custom_seekbar = 2130837942;
		public final static int jhs_video_fullscreen = 2130837943;
		public final static int jhs_video_loading = 2130837944;
		public final static int jhs_video_network_tips_dialog_bg = 2130837945;
		public final static int jhs_video_progress_thumb = 2130837946;
		public final static int jhs_video_unfullscreen = 2130837947;
		public final static int jhs_welcome_ju_launcher = 2130837949;
		public final static int jhs_wheel_bg = 2130837951;
		public final static int jhs_wheel_val = 2130837954;
		public final static int jhs_you_hui_quan_label = 2130837955;
		public final static int jkl_content_board = 2130837956;
		public final static int jkl_copy_success_logo = 2130837957;
		public final static int jukouling_dialog_close = 2130837959;
		/**
		 * The prefix jus_jui differs by one letter from the jhs_jui prefix of
		 * jhs_jui_ic_popup_url. The two are separate fields with values 2130837962 and 2130837833.
		 */
		public final static int jus_jui_ic_popup_url = 2130837962;
		public final static int nearlyaround = 2130837965;
		public final static int poplayer_close_btn = 2130838026;
		public final static int poplayer_console_bar_icon = 2130838027;
		public final static int poplayer_console_drop_corner = 2130838028;
		public final static int push_message_bg = 2130838030;
		public final static int push_message_icon = 2130838031;
		public final static int push_tip_bg = 2130838032;
		public final static int tb_icon_navibar_default_right = 2130838046;
		public final static int tbavsdk_close_img = 2130838048;
		public final static int tbavsdk_custom_progressbar = 2130838049;
		public final static int tbavsdk_custom_seekbar = 2130838050;
		public final static int tbavsdk_loading = 2130838051;
		public final static int tbavsdk_selector_video_btn_refresh = 2130838052;
		public final static int tbavsdk_video_btn_pause = 2130838053;
		public final static int tbavsdk_video_btn_start = 2130838054;
		public final static int tbavsdk_video_close = 2130838055;
		public final static int tbavsdk_video_fullscreen = 2130838056;
		public final static int tbavsdk_video_layer_close = 2130838057;
		public final static int tbavsdk_video_loading = 2130838058;
		public final static int tbavsdk_video_play_background = 2130838059;
		public final static int tbavsdk_video_progress_thumb = 2130838060;
		public final static int tbavsdk_video_refresh = 2130838061;
		public final static int tbavsdk_video_refresh_active = 2130838062;
		public final static int tbavsdk_video_silence_play = 2130838063;
		public final static int tbavsdk_video_unfullscreen = 2130838064;
		public final static int uik_imagesave_btn = 2130838361;
		/**
		 * The double underscore after vpi is part of each identifier, so these names must be
		 * written with both underscores.
		 */
		public final static int vpi__tab_indicator = 2130838390;
		public final static int vpi__tab_selected_focused_holo = 2130838391;
		public final static int vpi__tab_selected_holo = 2130838392;
		public final static int vpi__tab_selected_pressed_holo = 2130838393;
		public final static int vpi__tab_unselected_focused_holo = 2130838394;
		public final static int vpi__tab_unselected_holo = 2130838395;
		public final static int vpi__tab_unselected_pressed_holo = 2130838396;
		public final static int wa_content_error_logo = 2130838397;
		
		static {
			jhs_order_count_bg = 704774149;
			jhs_profile_ic_cart = 704774151;
			jhs_profile_ic_collection = 704774152;
			jhs_profile_ic_coupon = 704774153;
			jhs_profile_ic_duobao = 704774154;
			jhs_profile_ic_footprint = 704774155;
			jhs_profile_ic_hongbao = 704774156;
			jhs_profile_ic_message = 704774157;
			jhs_profile_order_daifahuo = 704774158;
			jhs_profile_order_daifukuan = 704774159;
			jhs_profile_order_daipingjia = 704774160;
			jhs_profile_order_daishouhuo = 704774161;
		}
	}
	
	/**
	 * Color identifiers. Every field except jhs_white has a literal value. That makes jhs_white
	 * the only field here that is read at run time and that cannot be a switch case label. The two
	 * jhs_profile_* entries use 704905216 and 704905217; every other literal lies between
	 * 2131623939 and 2131624615.
	 */
	public static final class ColorRes{
		public static final int PT_F_K = 2131623939;
		public static final int PT_F_L = 2131623940;
		public static final int PT_F_M = 2131623941;
		public static final int colorAccent = 2131624000;
		public static final int colorPrimary = 2131624001;
		public static final int colorPrimaryDark = 2131624002;
		/**
		 * Profile colors with literal values. Unlike the profile blank finals in the other
		 * holders, these are inlined into callers, so changing them here only takes effect once
		 * the callers are recompiled.
		 */
		public static final int jhs_profile_grey = 704905216;
		public static final int jhs_profile_listDivider = 704905217;
		public static final int jhs_pop_menu_shadow_color = 2131624275;
		public static final int jhs_indicator_text_color = 2131624600;
		/**
		 * The capitalized color names run in alphabetical order with rising values, starting at
		 * 2131624039. Some numbers are skipped: jhs_BurlyWood has 2131624051 and jhs_CadetBlue has
		 * 2131624055, and no field in ColorRes holds the three numbers in between. A missing value
		 * therefore cannot be worked out from where its neighbours sit.
		 */
		public static final int jhs_AliceBlue = 2131624039;
		public static final int jhs_AntiqueWhite = 2131624040;
		public static final int jhs_Aqua = 2131624041;
		public static final int jhs_Aquamarine = 2131624042;
		public static final int jhs_Azure = 2131624043;
		public static final int jhs_Beige = 2131624044;
		public static final int jhs_Bisque = 2131624045;
		public static final int jhs_Black = 2131624046;
		public static final int jhs_BlanchedAlmond = 2131624047;
		public static final int jhs_Blue = 2131624048;
		public static final int jhs_BlueViolet = 2131624049;
		public static final int jhs_Brown = 2131624050;
		public static final int jhs_BurlyWood = 2131624051;
		public static final int jhs_CadetBlue = 2131624055;
		public static final int jhs_Chartreuse = 2131624056;
		public static final int jhs_Chocolate = 2131624057;
		public static final int jhs_Coral = 2131624058;
		public static final int jhs_CornflowerBlue = 2131624059;
		public static final int jhs_Cornsilk = 2131624060;
		public static final int jhs_Crimson = 2131624061;
		public static final int jhs_Cyan = 2131624062;
		public static final int jhs_DarkBlue = 2131624064;
		public static final int jhs_DarkCyan = 2131624065;
		public static final int jhs_DarkGoldenrod = 2131624066;
		public static final int jhs_DarkGray = 2131624067;
		public static final int jhs_DarkGreen = 2131624068;
		public static final int jhs_DarkKhaki = 2131624069;
		public static final int jhs_DarkMagenta = 2131624070;
		public static final int jhs_DarkOliveGreen = 2131624071;
		public static final int jhs_DarkOrange = 2131624072;
		public static final int jhs_DarkOrchid = 2131624073;
		public static final int jhs_DarkSalmon = 2131624074;
		public static final int jhs_DarkSeaGreen = 2131624075;
		public static final int jhs_DarkSlateBlue = 2131624076;
		public static final int jhs_DarkSlateGray = 2131624077;
		public static final int jhs_DarkTurquoise = 2131624078;
		public static final int jhs_DarkViolet = 2131624079;
		public static final int jhs_DeepPink = 2131624080;
		public static final int jhs_DeepSkyBlue = 2131624081;
		public static final int jhs_DimGray = 2131624082;
		public static final int jhs_DodgerBlue = 2131624083;
		public static final int jhs_FireBrick = 2131624084;
		public static final int jhs_FloralWhite = 2131624085;
		public static final int jhs_ForestGreen = 2131624086;
		public static final int jhs_Fuchsia = 2131624087;
		public static final int jhs_Gainsboro = 2131624089;
		public static final int jhs_GhostWhite = 2131624090;
		public static final int jhs_Gold = 2131624091;
		public static final int jhs_Goldenrod = 2131624092;
		public static final int jhs_Gray = 2131624093;
		public static final int jhs_Green = 2131624094;
		public static final int jhs_GreenYellow = 2131624095;
		public static final int jhs_Honeydew = 2131624096;
		public static final int jhs_HotPink = 2131624097;
		public static final int jhs_IndianRed = 2131624098;
		public static final int jhs_Indigo = 2131624099;
		public static final int jhs_Ivory = 2131624100;
		public static final int jhs_Khaki = 2131624101;
		public static final int jhs_Lavender = 2131624102;
		public static final int jhs_LavenderBlush = 2131624103;
		public static final int jhs_LemonChiffon = 2131624104;
		public static final int jhs_LightBlue = 2131624105;
		public static final int jhs_LightCoral = 2131624106;
		public static final int jhs_LightCyan = 2131624107;
		public static final int jhs_LightGoldenrodYellow = 2131624108;
		public static final int jhs_LightGray = 2131624109;
		public static final int jhs_LightGreen = 2131624110;
		/**
		 * jhs_LightGrey (2131624111) and jhs_LightGray (2131624109) are separate fields with
		 * separate values. Picking one spelling over the other changes which number a caller gets.
		 */
		public static final int jhs_LightGrey = 2131624111;
		public static final int jhs_LightLimeGreen = 2131624112;
		public static final int jhs_LightOrangeRed = 2131624113;
		public static final int jhs_LightPink = 2131624114;
		public static final int jhs_LightRed = 2131624115;
		public static final int jhs_LightSalmon = 2131624116;
		public static final int jhs_LightSeaGreen = 2131624117;
		public static final int jhs_LightSkyBlue = 2131624118;
		public static final int jhs_LightSlateGray = 2131624119;
		public static final int jhs_LightSteelBlue = 2131624120;
		public static final int jhs_LightWhite = 2131624121;
		public static final int jhs_LightYellow = 2131624122;
		public static final int jhs_Lime = 2131624123;
		public static final int jhs_LimeGreen = 2131624124;
		public static final int jhs_Linen = 2131624125;
		public static final int jhs_Magenta = 2131624126;
		public static final int jhs_Maroon = 2131624127;
		public static final int jhs_MediumAquamarine = 2131624128;
		public static final int jhs_MediumBlue = 2131624129;
		public static final int jhs_MediumOrchid = 2131624130;
		public static final int jhs_MediumPurple = 2131624131;
		public static final int jhs_MediumSeaGreen = 2131624132;
		public static final int jhs_MediumSlateBlue = 2131624133;
		public static final int jhs_MediumSpringGreen = 2131624134;
		public static final int jhs_MediumTurquoise = 2131624135;
		public static final int jhs_MediumVioletRed = 2131624136;
		public static final int jhs_MidnightBlue = 2131624137;
		public static final int jhs_MintCream = 2131624138;
		public static final int jhs_MistyRose = 2131624139;
		public static final int jhs_Moccasin = 2131624140;
		public static final int jhs_NavajoWhite = 2131624141;
		public static final int jhs_Navy = 2131624142;
		public static final int jhs_OldLace = 2131624144;
		public static final int jhs_Olive = 2131624145;
		public static final int jhs_OliveDrab = 2131624146;
		public static final int jhs_Orange = 2131624147;
		public static final int jhs_OrangeRed = 2131624148;
		public static final int jhs_Orchid = 2131624149;
		public static final int jhs_PaleGoldenrod = 2131624151;
		public static final int jhs_PaleGreen = 2131624152;
		public static final int jhs_PaleTurquoise = 2131624153;
		public static final int jhs_PaleVioletRed = 2131624154;
		public static final int jhs_PapayaWhip = 2131624155;
		public static final int jhs_PeachPuff = 2131624156;
		public static final int jhs_Peru = 2131624157;
		public static final int jhs_Pink = 2131624158;
		public static final int jhs_Plum = 2131624159;
		public static final int jhs_PowderBlue = 2131624160;
		public static final int jhs_Purple = 2131624161;
		public static final int jhs_Red = 2131624163;
		public static final int jhs_RosyBrown = 2131624164;
		public static final int jhs_RoyalBlue = 2131624165;
		public static final int jhs_SaddleBrown = 2131624166;
		public static final int jhs_Salmon = 2131624167;
		public static final int jhs_SandyBrown = 2131624168;
		public static final int jhs_SeaGreen = 2131624170;
		public static final int jhs_Seashell = 2131624171;
		public static final int jhs_Sienna = 2131624172;
		public static final int jhs_Silver = 2131624173;
		public static final int jhs_SkyBlue = 2131624174;
		public static final int jhs_SlateBlue = 2131624175;
		public static final int jhs_SlateGray = 2131624176;
		public static final int jhs_Snow = 2131624177;
		public static final int jhs_SpringGreen = 2131624178;
		public static final int jhs_SteelBlue = 2131624179;
		public static final int jhs_Tan = 2131624181;
		public static final int jhs_Teal = 2131624182;
		public static final int jhs_Thistle = 2131624183;
		public static final int jhs_Tomato = 2131624184;
		public static final int jhs_Turquoise = 2131624185;
		public static final int jhs_Violet = 2131624187;
		public static final int jhs_Wheat = 2131624188;
		/**
		 * Java identifiers are case-sensitive. jhs_White (2131624189) and the lowercase jhs_white
		 * further down are therefore different fields, and the same applies to jhs_Black and
		 * jhs_black, jhs_Aqua and jhs_aqua, and the other pairs.
		 */
		public static final int jhs_White = 2131624189;
		public static final int jhs_WhiteSmoke = 2131624190;
		public static final int jhs_Yellow = 2131624192;
		public static final int jhs_YellowGreen = 2131624193;
		public static final int jhs_abc_list_selector_enabled = 2131624195;
		public static final int jhs_action_item_border = 2131624196;
		public static final int jhs_aqua = 2131624198;
		public static final int jhs_background = 2131624199;
		public static final int jhs_bg_actionbar_bt_enhanced_pressed = 2131624200;
		public static final int jhs_bg_actionbar_bt_pressed = 2131624201;
		public static final int jhs_bg_divider = 2131624202;
		public static final int jhs_black = 2131624204;
		public static final int jhs_blue = 2131624205;
		public static final int jhs_body33 = 2131624206;
		public static final int jhs_body66 = 2131624207;
		public static final int jhs_c_black = 2131624214;
		public static final int jhs_c_black_05 = 2131624215;
		public static final int jhs_c_black_10 = 2131624216;
		public static final int jhs_c_black_30 = 2131624217;
		public static final int jhs_c_blue = 2131624218;
		public static final int jhs_c_brand = 2131624219;
		public static final int jhs_c_coupon = 2131624220;
		public static final int jhs_c_dark = 2131624221;
		public static final int jhs_c_gray = 2131624222;
		public static final int jhs_c_green = 2131624223;
		public static final int jhs_c_lightgray = 2131624224;
		public static final int jhs_c_lightsilver = 2131624225;
		public static final int jhs_c_main = 2131624226;
		public static final int jhs_c_overdue = 2131624227;
		public static final int jhs_c_pink = 2131624228;
		public static final int jhs_c_sellpoint = 2131624229;
		public static final int jhs_c_shopcar = 2131624230;
		public static final int jhs_c_silver = 2131624231;
		public static final int jhs_c_white = 2131624232;
		public static final int jhs_c_white_30 = 2131624233;
		public static final int jhs_c_white_50 = 2131624234;
		public static final int jhs_c_white_80 = 2131624235;
		public static final int jhs_c_whiteblur = 2131624236;
		public static final int jhs_c_whitesmoke = 2131624237;
		public static final int jhs_c_yellow = 2131624238;
		public static final int jhs_darkpink = 2131624240;
		public static final int jhs_dialog_button_color = 2131624242;
		public static final int jhs_dialog_title_color = 2131624243;
		public static final int jhs_facebook_primary_color = 2131624245;
		public static final int jhs_facebook_secondary_color = 2131624246;
		public static final int jhs_fuchsia = 2131624247;
		public static final int jhs_global_bg_default = 2131624249;
		public static final int jhs_gray = 2131624250;
		public static final int jhs_green = 2131624251;
		public static final int jhs_jui_c_main = 2131624255;
		public static final int jhs_jui_dialog_button_color = 2131624256;
		public static final int jhs_jui_dialog_title_color = 2131624257;
		public static final int jhs_light_gray = 2131624262;
		public static final int jhs_lime = 2131624263;
		public static final int jhs_maroon = 2131624269;
		public static final int jhs_navy = 2131624271;
		public static final int jhs_olive = 2131624273;
		public static final int jhs_pop_item_selected = 2131624274;
		public static final int jhs_purple = 2131624276;
		public static final int jhs_red = 2131624278;
		public static final int jhs_share_cancel_text = 2131624282;
		public static final int jhs_share_text = 2131624283;
		public static final int jhs_silver = 2131624284;
		public static final int jhs_spark_primary_color = 2131624285;
		public static final int jhs_spark_secondary_color = 2131624286;
		public static final int jhs_teal = 2131624287;
		public static final int jhs_transparent = 2131624292;
		/**
		 * The only blank final in ColorRes. Its first read initializes ColorRes, which runs the
		 * static block at the end; reading any other field here does not.
		 */
		public static final int jhs_white;
		public static final int jhs_yellow = 2131624296;
		public static final int jui_c_black = 2131624297;
		public static final int jui_c_dark = 2131624298;
		public static final int jui_c_gray = 2131624299;
		public static final int jui_c_lightgray = 2131624300;
		public static final int jui_c_lightsilver = 2131624301;
		public static final int jui_c_silver = 2131624302;
		public static final int jui_c_white = 2131624303;
		public static final int jui_c_whiteblur = 2131624304;
		public static final int jui_c_whitesmoke = 2131624305;
		public static final int purchase_data_picker_dialog_title = 2131624385;
		public static final int purchase_dialog_cancel_btn = 2131624386;
		public static final int purchase_dialog_confirm_btn = 2131624387;
		public static final int purchase_float_tips_bg = 2131624388;
		public static final int purchase_price = 2131624389;
		public static final int purchase_quantity_dialog_title = 2131624390;
		public static final int purchase_select_dialog_title = 2131624391;
		public static final int tbavsdk_black_a = 2131624411;
		public static final int tbavsdk_progress = 2131624412;
		public static final int tbavsdk_transparent = 2131624413;
		public static final int tbavsdk_white = 2131624414;
		public static final int tbavsdk_white_a = 2131624415;
		public static final int tbavsdk_white_b = 2131624416;
		/**
		 * Listed after the tbavsdk entries although its value, 2131624601, is higher than the
		 * 2131624598 and 2131624599 of the two lines that follow. The list is in no numeric order
		 * here.
		 */
		public static final int jhs_jui_indicator_text_color = 2131624601;
		public static final int jhs_color_action_bar = 2131624598;
		public static final int jhs_color_sort_text = 2131624599;
		public static final int dw_interactive_sdk_orange_a = 2131624032;
		public static final int dw_interactive_sdk_white_b = 2131624033;
		/**
		 * The nine default_*_indicator_* colors have consecutive values from 2131624004 to
		 * 2131624012, one per field in the order they are declared.
		 */
		public static final int default_circle_indicator_fill_color = 2131624004;
		public static final int default_circle_indicator_page_color = 2131624005;
		public static final int default_circle_indicator_stroke_color = 2131624006;
		public static final int default_line_indicator_selected_color = 2131624007;
		public static final int default_line_indicator_unselected_color = 2131624008;
		public static final int default_title_indicator_footer_color = 2131624009;
		public static final int default_title_indicator_selected_color = 2131624010;
		public static final int default_title_indicator_text_color = 2131624011;
		public static final int default_underline_indicator_selected_color = 2131624012;
		public static final int uik_A_orange = 2131624506;
		public static final int uik_choice_divider = 2131624525;
		public static final int uik_dialog_bg = 2131624526;
		public static final int uik_text_color = 2131624557;
		public static final int transparent_black = 2131624479;
		public static final int vpi__background_holo_dark = 2131624565;
		public static final int vpi__background_holo_light = 2131624566;
		public static final int vpi__bright_foreground_disabled_holo_dark = 2131624567;
		public static final int vpi__bright_foreground_disabled_holo_light = 2131624568;
		public static final int vpi__bright_foreground_holo_dark = 2131624569;
		public static final int vpi__bright_foreground_holo_light = 2131624570;
		public static final int vpi__bright_foreground_inverse_holo_dark = 2131624571;
		public static final int vpi__bright_foreground_inverse_holo_light = 2131624572;
		public static final int vpi__dark_theme = 2131624614;
		public static final int vpi__light_theme = 2131624615;
		
		static {
			// 2131624295 sits between jhs_transparent at 2131624292 and jhs_yellow at 2131624296.
			// No other field in ColorRes holds that number.
			jhs_white = 2131624295;
		}
	}
}
