/*
 * Holds fixed integer identifiers keyed by name, split into five nested holders whose names mark
 * dimension, drawable, layout, string and view entries. Nothing is computed: a caller reads a
 * static field through its holder and passes the int on. Inside each holder the values fall into
 * two separate ranges, one near 2.13 billion and one near 503 million, and no holder's ranges
 * overlap another's, so a value taken from one holder never equals a value taken from a different
 * holder. The same field name can appear in several holders with different values, so the holder
 * named in the read decides which identifier comes back.
 */
package com.taobao.ju.android.resource;

/**
 * The outer class holds no fields of its own, only the five nested holders, reached as
 * AppResources.DimenRes, AppResources.DrawableRes and so on. Being final, it cannot be subclassed,
 * so no subclass can add fields under this class name.
 */
public final class AppResources {

	/**
	 * Public no-argument constructor with an empty body. All identifiers live as static fields of
	 * the nested holders, so an instance of the outer class carries no state, and code that
	 * creates one still reads every value through a nested class name.
	 */
	public AppResources() {}

	/**
	 * Dimension identifiers. The main run starts at 2131361792 with activity_horizontal_margin and
	 * ends at 2131361905 with uik_ringWidth. Only the jhs_mascan_ entries leave it, for the range
	 * 503578624 to 503578642. Fields are listed by name in character-code order, and main-run
	 * values rise with the listing, so jhs_list_item_padding_top at 2131361881 is followed in that
	 * run by jhs_news_block_height at 2131361882, even though nineteen jhs_mascan_ fields sit
	 * between them.
	 */
	public final static class DimenRes {

		/**
		 * Empty public constructor. DimenRes has only static fields, so an instance exposes
		 * nothing that a read through the class name would not already give.
		 */
		public DimenRes() {}

		/**
		 * Every field in all five holders is public static int without final. That makes each one
		 * an ordinary variable rather than a compile-time constant: a reader loads the current
		 * value, for example 2131361792 here, when its line runs instead of having the number
		 * copied into its own class, and a field cannot serve as a switch case label, which
		 * requires a constant expression. An assignment from any other code changes what every
		 * later read returns.
		 */
		public static int activity_horizontal_margin = 2131361792;
		public static int activity_vertical_margin = 2131361793;
		/**
		 * The default_ entries run from 2131361794 to 2131361806 in name order: two
		 * circle_indicator sizes, then three line_indicator sizes at 2131361796 to 2131361798,
		 * then eight title_indicator sizes at 2131361799 to 2131361806. Entries with a shared
		 * suffix are still separate identifiers; default_circle_indicator_stroke_width is
		 * 2131361795 while default_line_indicator_stroke_width is 2131361798.
		 */
		public static int default_circle_indicator_radius = 2131361794;
		public static int default_circle_indicator_stroke_width = 2131361795;
		public static int default_line_indicator_gap_width = 2131361796;
		public static int default_line_indicator_line_width = 2131361797;
		public static int default_line_indicator_stroke_width = 2131361798;
		public static int default_title_indicator_clip_padding = 2131361799;
		public static int default_title_indicator_footer_indicator_height = 2131361800;
		public static int default_title_indicator_footer_indicator_underline_padding = 2131361801;
		public static int default_title_indicator_footer_line_height = 2131361802;
		public static int default_title_indicator_footer_padding = 2131361803;
		public static int default_title_indicator_text_size = 2131361804;
		public static int default_title_indicator_title_padding = 2131361805;
		public static int default_title_indicator_top_padding = 2131361806;
		public static int fab_margin = 2131361807;
		/**
		 * The three item_touch_helper_ entries sit at 2131361808, 2131361809 and 2131361810. After
		 * the shared swipe_escape_ prefix, max_velocity sorts ahead of velocity because m precedes
		 * v, which is why swipe_escape_max_velocity holds the smaller of those two values.
		 */
		public static int item_touch_helper_max_drag_scroll_per_frame = 2131361808;
		public static int item_touch_helper_swipe_escape_max_velocity = 2131361809;
		public static int item_touch_helper_swipe_escape_velocity = 2131361810;
		public static int jhs_atmosphere_icon_height = 2131361811;
		public static int jhs_atmosphere_line_height = 2131361812;
		public static int jhs_atmosphere_pic_height = 2131361813;
		/**
		 * Numeric suffixes sort as text, not as numbers: jhs_box_zdq_item_10 at 2131361814 comes
		 * before jhs_box_zdq_item_2 at 2131361815 because the character 1 precedes 2. Items 4, 6
		 * and 8 follow at 2131361816 to 2131361818, so within this group the value does not grow
		 * with the number in the name.
		 */
		public static int jhs_box_zdq_item_10 = 2131361814;
		public static int jhs_box_zdq_item_2 = 2131361815;
		public static int jhs_box_zdq_item_4 = 2131361816;
		public static int jhs_box_zdq_item_6 = 2131361817;
		public static int jhs_box_zdq_item_8 = 2131361818;
		public static int jhs_brand_list_divider_width = 2131361819;
		public static int jhs_business_icon_height = 2131361820;
		public static int jhs_business_pic_height = 2131361821;
		public static int jhs_event_icon_width = 2131361822;
		public static int jhs_event_pic_width = 2131361823;
		/**
		 * jhs_extra_f100 at 2131361824 sits just ahead of the jhs_f group, which runs from jhs_f10
		 * at 2131361825 to jhs_f9 at 2131361834. Ordered as text, jhs_f9 lands after jhs_f36 at
		 * 2131361833, so the smallest number in a name gets the largest value in the group, and a
		 * value cannot be reached by adding an offset to a number taken from the name.
		 */
		public static int jhs_extra_f100 = 2131361824;
		public static int jhs_f10 = 2131361825;
		public static int jhs_f12 = 2131361826;
		public static int jhs_f14 = 2131361827;
		public static int jhs_f16 = 2131361828;
		public static int jhs_f18 = 2131361829;
		public static int jhs_f20 = 2131361830;
		public static int jhs_f24 = 2131361831;
		public static int jhs_f28 = 2131361832;
		public static int jhs_f36 = 2131361833;
		public static int jhs_f9 = 2131361834;
		public static int jhs_global_img_item_height_large = 2131361835;
		public static int jhs_global_img_item_width_large = 2131361836;
		/**
		 * jhs_height_actionbar at 2131361837 has a jhs_jui_ twin, jhs_jui_height_actionbar at
		 * 2131361849, and the same holds for jhs_height_pop_menu at 2131361839 against
		 * jhs_jui_height_pop_menu at 2131361850. Twins are unrelated identifiers, so switching a
		 * read from one name to its twin changes which entry is fetched even though the suffix is
		 * identical.
		 */
		public static int jhs_height_actionbar = 2131361837;
		public static int jhs_height_bottom_tab = 2131361838;
		public static int jhs_height_pop_menu = 2131361839;
		public static int jhs_img_pop_menu = 2131361840;
		public static int jhs_item_brand_more_padding_bottom = 2131361841;
		public static int jhs_item_brand_more_padding_top = 2131361842;
		public static int jhs_item_footer_padding_bottom = 2131361843;
		public static int jhs_item_footer_padding_top = 2131361844;
		public static int jhs_item_margin_bottom = 2131361845;
		public static int jhs_item_margin_goods = 2131361846;
		public static int jhs_item_title_line_extra = 2131361847;
		public static int jhs_item_title_padding_right = 2131361848;
		/**
		 * The jhs_jui_ dimension block spans 2131361849 to 2131361865. Its layout_ entries are
		 * again ordered as text: jhs_jui_layout_0 opens them at 2131361853, and jhs_jui_layout_5
		 * at 2131361859 follows jhs_jui_layout_40 at 2131361858, so layout_5 holds a larger value
		 * than layout_40.
		 */
		public static int jhs_jui_height_actionbar = 2131361849;
		public static int jhs_jui_height_pop_menu = 2131361850;
		public static int jhs_jui_img_pop_menu = 2131361851;
		public static int jhs_jui_item_space = 2131361852;
		public static int jhs_jui_layout_0 = 2131361853;
		public static int jhs_jui_layout_10 = 2131361854;
		public static int jhs_jui_layout_15 = 2131361855;
		public static int jhs_jui_layout_20 = 2131361856;
		public static int jhs_jui_layout_25 = 2131361857;
		public static int jhs_jui_layout_40 = 2131361858;
		public static int jhs_jui_layout_5 = 2131361859;
		public static int jhs_jui_line_pop_menu = 2131361860;
		public static int jhs_jui_news_block_height = 2131361861;
		public static int jhs_jui_pop_menu_height = 2131361862;
		public static int jhs_jui_qr_logo_size = 2131361863;
		public static int jhs_jui_qr_share_img_size = 2131361864;
		public static int jhs_jui_space_pop_menu = 2131361865;
		/**
		 * The seven jhs_jutou_header entries occupy 2131361866 to 2131361872, from the plain name
		 * up to jhs_jutou_header_refresh_line. ViewRes also has a field named jhs_jutou_header, at
		 * 2131427627; the two numbers are unrelated, and which one a caller gets depends only on
		 * the holder named in the read.
		 */
		public static int jhs_jutou_header = 2131361866;
		public static int jhs_jutou_header_banner_over_scroll = 2131361867;
		public static int jhs_jutou_header_hide = 2131361868;
		public static int jhs_jutou_header_normal = 2131361869;
		public static int jhs_jutou_header_over_scroll = 2131361870;
		public static int jhs_jutou_header_over_scroll_negative = 2131361871;
		public static int jhs_jutou_header_refresh_line = 2131361872;
		public static int jhs_life_footer_height = 2131361873;
		public static int jhs_life_popup_dx = 2131361874;
		public static int jhs_life_popup_height = 2131361875;
		public static int jhs_line_pop_menu = 2131361876;
		public static int jhs_list_item_padding = 2131361877;
		public static int jhs_list_item_padding_extra = 2131361878;
		public static int jhs_list_item_padding_left = 2131361879;
		public static int jhs_list_item_padding_right = 2131361880;
		public static int jhs_list_item_padding_top = 2131361881;
		/**
		 * The jhs_mascan_ dimensions use 503578624 to 503578642 rather than the main run. At the
		 * start the values do not follow the listing: jhs_mascan_album_width comes first but holds
		 * 503578626, while corner_height and corner_width, listed after it, hold 503578624 and
		 * 503578625. From dialog_icon_size on, the values rise with each field.
		 */
		public static int jhs_mascan_album_width = 503578626;
		public static int jhs_mascan_corner_height = 503578624;
		public static int jhs_mascan_corner_width = 503578625;
		public static int jhs_mascan_dialog_icon_size = 503578627;
		public static int jhs_mascan_dialog_qr_safe_status_size = 503578628;
		public static int jhs_mascan_height_zero = 503578629;
		/**
		 * The margin entries sort as text here too: jhs_mascan_layout_margin_30 is 503578634, then
		 * margin_5 is 503578635 and margin_8 is 503578636, so margin_5 holds a larger value than
		 * margin_30 even though its number is smaller.
		 */
		public static int jhs_mascan_layout_margin_10 = 503578630;
		public static int jhs_mascan_layout_margin_15 = 503578631;
		public static int jhs_mascan_layout_margin_20 = 503578632;
		public static int jhs_mascan_layout_margin_25 = 503578633;
		public static int jhs_mascan_layout_margin_30 = 503578634;
		public static int jhs_mascan_layout_margin_5 = 503578635;
		public static int jhs_mascan_layout_margin_8 = 503578636;
		public static int jhs_mascan_logo_size = 503578637;
		public static int jhs_mascan_margin_right = 503578638;
		public static int jhs_mascan_nav_left_button_text_size = 503578639;
		public static int jhs_mascan_operation_height = 503578640;
		public static int jhs_mascan_qr_dialog_width = 503578641;
		public static int jhs_mascan_share_qr_img = 503578642;
		/**
		 * The main run resumes at 2131361882, one above jhs_list_item_padding_top, and no later
		 * field in this holder uses the 503578624 range. jhs_news_block_height here and
		 * jhs_jui_news_block_height at 2131361861 are two separate entries, 21 apart.
		 */
		public static int jhs_news_block_height = 2131361882;
		public static int jhs_notification_logo_height = 2131361883;
		public static int jhs_notification_operation_image_height = 2131361884;
		public static int jhs_pop_menu_height = 2131361885;
		public static int jhs_qr_logo_size = 2131361886;
		public static int jhs_qr_share_img_size = 2131361887;
		public static int jhs_search_clear_text_height = 2131361888;
		public static int jhs_search_clear_text_width = 2131361889;
		/**
		 * The four jhs_search_edit_layout_ entries run left, left_1, right, right_1 from
		 * 2131361890 to 2131361893. Because a name that extends another by a suffix sorts directly
		 * after it, each _1 entry sits one above its base.
		 */
		public static int jhs_search_edit_layout_left = 2131361890;
		public static int jhs_search_edit_layout_left_1 = 2131361891;
		public static int jhs_search_edit_layout_right = 2131361892;
		public static int jhs_search_edit_layout_right_1 = 2131361893;
		public static int jhs_space_pop_menu = 2131361894;
		public static int jhs_title_icon_height = 2131361895;
		public static int jhs_title_pic_height = 2131361896;
		public static int jhs_today_retui_height = 2131361897;
		public static int jhs_today_retui_layout_height = 2131361898;
		public static int jhs_today_retui_padding = 2131361899;
		public static int jhs_today_title = 2131361900;
		/**
		 * The capital R in jhs_tv_atmosphere_margin_Right is part of the name. Java names are
		 * case-sensitive and no lower-case spelling exists in this holder, so a read written with
		 * a lower-case r does not compile.
		 */
		public static int jhs_tv_atmosphere_margin_Right = 2131361901;
		public static int testtesttest = 2131361902;
		/**
		 * The uik_ entries close the holder at 2131361903 to 2131361905. uik_progressTextSize
		 * sorts before uik_ringSize because p precedes r, and reads must match the camel-case
		 * spelling exactly.
		 */
		public static int uik_progressTextSize = 2131361903;
		public static int uik_ringSize = 2131361904;
		public static int uik_ringWidth = 2131361905;
	}

	/**
	 * Drawable identifiers. The main run goes from atlas_waitview at 2130837504 to yw_1222_mwua at
	 * 2130837891. Several groups leave it for 503447552 to 503447605: the jhs_facedetect_,
	 * jhs_history_item_, jhs_mascan_ and jhs_scan_ blocks, plus single fields such as
	 * jhs_logo_icon, jhs_tb_icon_actionbar_back and ju_scan_anchor_bg. Each time the listing
	 * returns to the main run, the value resumes one above the last main-run field before the
	 * detour.
	 */
	public final static class DrawableRes {

		/**
		 * Empty public constructor; DrawableRes has no instance members, so instances carry no
		 * data and reads go through the class name.
		 */
		public DrawableRes() {}

		/**
		 * atlas_waitview holds this holder's lowest main-run value, 2130837504. Names starting
		 * with letters before j, such as border, dw_, error and huichang_, fill 2130837505 to
		 * 2130837537, and the jhs_ entries begin at 2130837538 with jhs_5s_rush_label, which leads
		 * them because the digit 5 sorts before every letter.
		 */
		public static int atlas_waitview = 2130837504;
		public static int border = 2130837505;
		public static int border_focused = 2130837506;
		public static int comprehension_progress_shape = 2130837507;
		public static int dialog_btn_bg = 2130837508;
		public static int dw_back_bt = 2130837509;
		/**
		 * The dw_ entries span 2130837509 to 2130837529. dw_logo_0 to dw_logo_3 take 2130837521 to
		 * 2130837524 and dw_logo_big0 to dw_logo_big3 take 2130837525 to 2130837528, so logo index
		 * n has 2130837521 + n in the first set and 2130837525 + n in the second; n = 2 gives
		 * 2130837523 and 2130837527.
		 */
		public static int dw_bubble_alipaycoupon = 2130837510;
		public static int dw_bubble_coupon = 2130837511;
		public static int dw_bubble_item = 2130837512;
		public static int dw_goodslist_background = 2130837513;
		public static int dw_goodslist_icon = 2130837514;
		public static int dw_goodslist_reddot = 2130837515;
		public static int dw_goshop_background = 2130837516;
		public static int dw_guide = 2130837517;
		public static int dw_guide_circle = 2130837518;
		public static int dw_guide_move = 2130837519;
		public static int dw_interactive_logo = 2130837520;
		public static int dw_logo_0 = 2130837521;
		public static int dw_logo_1 = 2130837522;
		public static int dw_logo_2 = 2130837523;
		public static int dw_logo_3 = 2130837524;
		public static int dw_logo_big0 = 2130837525;
		public static int dw_logo_big1 = 2130837526;
		public static int dw_logo_big2 = 2130837527;
		public static int dw_logo_big3 = 2130837528;
		public static int dw_logo_mask = 2130837529;
		public static int error = 2130837530;
		public static int error_page_default_btn = 2130837531;
		public static int huichang_elevator_location = 2130837532;
		public static int huichang_elevator_pulldown = 2130837533;
		public static int huichang_nearlyaround_tv_bg = 2130837534;
		public static int ic_launcher = 2130837535;
		public static int ic_sso_alipay_account = 2130837536;
		public static int ic_sso_taobao_account = 2130837537;
		public static int jhs_5s_rush_label = 2130837538;
		public static int jhs_actionbar_today_bg = 2130837539;
		public static int jhs_address_icon_checkmark = 2130837540;
		public static int jhs_address_icon_edit = 2130837541;
		public static int jhs_address_icon_sublist_silver = 2130837542;
		public static int jhs_anim_item_pull_refresh_bg = 2130837543;
		/**
		 * The eleven jhs_anim_item_pull_refresh_new_ frames hold consecutive values, _01 at
		 * 2130837544 to _11 at 2130837554. Two-digit suffixes keep text order and numeric order
		 * the same, so frame k has 2130837543 + k; k = 7 gives 2130837550, matching _07. For k = 0
		 * that sum lands on jhs_anim_item_pull_refresh_bg, which is listed just before the frames.
		 */
		public static int jhs_anim_item_pull_refresh_new_01 = 2130837544;
		public static int jhs_anim_item_pull_refresh_new_02 = 2130837545;
		public static int jhs_anim_item_pull_refresh_new_03 = 2130837546;
		public static int jhs_anim_item_pull_refresh_new_04 = 2130837547;
		public static int jhs_anim_item_pull_refresh_new_05 = 2130837548;
		public static int jhs_anim_item_pull_refresh_new_06 = 2130837549;
		public static int jhs_anim_item_pull_refresh_new_07 = 2130837550;
		public static int jhs_anim_item_pull_refresh_new_08 = 2130837551;
		public static int jhs_anim_item_pull_refresh_new_09 = 2130837552;
		public static int jhs_anim_item_pull_refresh_new_10 = 2130837553;
		public static int jhs_anim_item_pull_refresh_new_11 = 2130837554;
		public static int jhs_anim_list_pull_refresh_default = 2130837555;
		public static int jhs_arrow_expend_right = 2130837556;
		public static int jhs_betaupdate_ic_ju_launcher = 2130837557;
		public static int jhs_bg_address_action_item = 2130837558;
		public static int jhs_bg_android_search = 2130837559;
		public static int jhs_bg_boxsys_group_line = 2130837560;
		public static int jhs_bg_cover_view_skip = 2130837561;
		public static int jhs_bg_dialog_divide = 2130837562;
		public static int jhs_bg_errorpage_button = 2130837563;
		public static int jhs_bg_errorpage_button_default = 2130837564;
		public static int jhs_bg_errorpage_button_press = 2130837565;
		public static int jhs_bg_hot = 2130837566;
		public static int jhs_bg_item_tip = 2130837567;
		public static int jhs_bg_jubt = 2130837568;
		public static int jhs_bg_jubt2 = 2130837569;
		/**
		 * jhs_bg_jubt_style_lightorange precedes jhs_bg_jubt_styleblue even though the other
		 * colour names have no underscore after style: the character _ sorts before lower-case
		 * letters, so style_lightorange is 2130837570 and styleblue is 2130837571, followed by the
		 * green, orange, pink, red and white styles up to 2130837576.
		 */
		public static int jhs_bg_jubt_style_lightorange = 2130837570;
		public static int jhs_bg_jubt_styleblue = 2130837571;
		public static int jhs_bg_jubt_stylegreen = 2130837572;
		public static int jhs_bg_jubt_styleorange = 2130837573;
		public static int jhs_bg_jubt_stylepink = 2130837574;
		public static int jhs_bg_jubt_stylered = 2130837575;
		public static int jhs_bg_jubt_stylewhite = 2130837576;
		public static int jhs_bg_listview_item = 2130837577;
		public static int jhs_bg_loadmore3 = 2130837578;
		public static int jhs_bg_message_list_item = 2130837579;
		public static int jhs_bg_myju_action_item = 2130837580;
		public static int jhs_bg_myju_action_item_without_border = 2130837581;
		public static int jhs_bg_myju_settings_item = 2130837582;
		public static int jhs_bg_pop_item = 2130837583;
		public static int jhs_bg_recycler_item_horizontal = 2130837584;
		public static int jhs_bg_search_sort_item = 2130837585;
		public static int jhs_bg_tab_item = 2130837586;
		public static int jhs_bg_tabbar = 2130837587;
		public static int jhs_bg_tabbar_highlight = 2130837588;
		public static int jhs_bg_tao_password = 2130837589;
		public static int jhs_bg_topbar = 2130837590;
		public static int jhs_bg_topbar_cutline = 2130837591;
		public static int jhs_box_ge_scroll_hint = 2130837592;
		public static int jhs_box_live_status = 2130837593;
		public static int jhs_box_living_hongbao = 2130837594;
		public static int jhs_box_living_icon = 2130837595;
		public static int jhs_brand_item_bg = 2130837596;
		public static int jhs_brand_item_bg_shape = 2130837597;
		public static int jhs_brand_n_triangle = 2130837598;
		public static int jhs_brandcard_mask = 2130837599;
		public static int jhs_bt_catebrand_more = 2130837600;
		public static int jhs_bt_close_push = 2130837601;
		public static int jhs_btn_jutou_unlike = 2130837602;
		public static int jhs_button_bg_splash = 2130837603;
		public static int jhs_category_arrow = 2130837604;
		public static int jhs_corner_toast_background = 2130837605;
		public static int jhs_detail_tag_bg = 2130837606;
		public static int jhs_detail_tag_price_normal = 2130837607;
		public static int jhs_detail_tag_price_over = 2130837608;
		public static int jhs_detail_tag_price_soon = 2130837609;
		public static int jhs_dialog_btn = 2130837610;
		/**
		 * The eleven jhs_facedetect_ entries use 503447552 to 503447562, the lowest values in this
		 * holder's second range. The main-run fields on either side, jhs_dialog_btn at 2130837610
		 * and jhs_goldeneye_logo at 2130837611, stay consecutive, so here neighbouring fields in
		 * the listing do not hold neighbouring numbers.
		 */
		public static int jhs_facedetect_atomosphere = 503447552;
		public static int jhs_facedetect_bottom_bg = 503447553;
		public static int jhs_facedetect_camera_btn_selector = 503447554;
		public static int jhs_facedetect_camera_normal = 503447555;
		public static int jhs_facedetect_camera_pressed = 503447556;
		public static int jhs_facedetect_decorator = 503447557;
		public static int jhs_facedetect_login_btn_bg = 503447558;
		public static int jhs_facedetect_shareqrcode = 503447559;
		public static int jhs_facedetect_takepic_btn_selector = 503447560;
		public static int jhs_facedetect_takepic_normal = 503447561;
		public static int jhs_facedetect_takepic_pressed = 503447562;
		public static int jhs_goldeneye_logo = 2130837611;
		public static int jhs_good_pic_default = 2130837612;
		public static int jhs_good_tip_bg = 2130837613;
		public static int jhs_groups_bottom_avil = 2130837614;
		public static int jhs_groups_bottom_blank = 2130837615;
		public static int jhs_groups_icon_arrow = 2130837616;
		/**
		 * The five jhs_history_item_ entries continue the second range at 503447563 to 503447567,
		 * right after the last jhs_facedetect_ value. Around them the main run steps from
		 * jhs_groups_icon_arrow at 2130837616 to jhs_home_ext_scroll_progress at 2130837617.
		 */
		public static int jhs_history_item_drugs = 503447563;
		public static int jhs_history_item_earth = 503447564;
		public static int jhs_history_item_tao = 503447565;
		public static int jhs_history_item_text = 503447566;
		public static int jhs_history_item_time = 503447567;
		public static int jhs_home_ext_scroll_progress = 2130837617;
		public static int jhs_home_ext_wheel_arrow = 2130837618;
		public static int jhs_home_ext_wheel_speed = 2130837619;
		public static int jhs_home_ext_wheel_speed_selected = 2130837620;
		public static int jhs_homepage_shake_arrow = 2130837621;
		public static int jhs_ic_actionbar_colse = 2130837622;
		public static int jhs_ic_actionbar_colse_light = 2130837623;
		public static int jhs_ic_android_search = 2130837624;
		public static int jhs_ic_catebrand_more = 2130837625;
		public static int jhs_ic_detail_tmall = 2130837626;
		public static int jhs_ic_down_sortlist_select = 2130837627;
		public static int jhs_ic_down_sortlist_unselect = 2130837628;
		public static int jhs_ic_itemlist_more = 2130837629;
		public static int jhs_ic_ju_launcher = 2130837630;
		public static int jhs_ic_list_backtop = 2130837631;
		public static int jhs_ic_loadmore = 2130837632;
		public static int jhs_ic_login_clear = 2130837633;
		public static int jhs_ic_mark_tmallpoint = 2130837634;
		public static int jhs_ic_newsfeed_title = 2130837635;
		public static int jhs_ic_newsmark = 2130837636;
		public static int jhs_ic_notice_close = 2130837637;
		public static int jhs_ic_notice_close_red = 2130837638;
		public static int jhs_ic_order_status_close = 2130837639;
		public static int jhs_ic_order_status_complete = 2130837640;
		public static int jhs_ic_order_status_express = 2130837641;
		public static int jhs_ic_order_status_failure = 2130837642;
		public static int jhs_ic_order_status_pay = 2130837643;
		public static int jhs_ic_order_status_refund_failed = 2130837644;
		public static int jhs_ic_order_status_refund_ing = 2130837645;
		public static int jhs_ic_order_status_refund_success = 2130837646;
		public static int jhs_ic_popup_pyq = 2130837647;
		public static int jhs_ic_popup_qrcode = 2130837648;
		public static int jhs_ic_popup_url = 2130837649;
		public static int jhs_ic_popup_weibo = 2130837650;
		public static int jhs_ic_popup_weixin = 2130837651;
		public static int jhs_ic_scroll_indicator_selected = 2130837652;
		public static int jhs_ic_scroll_indicator_unselected = 2130837653;
		public static int jhs_ic_search_add = 2130837654;
		/**
		 * jhs_ic_search_sort_price_down, _normal and _up hold 2130837655, 2130837656 and
		 * 2130837657, following the text order of the suffixes. The down and up sortlist pairs are
		 * far apart: jhs_ic_down_sortlist_select is 2130837627 while jhs_ic_up_sortlist_select is
		 * 2130837663, each with its unselect one above.
		 */
		public static int jhs_ic_search_sort_price_down = 2130837655;
		public static int jhs_ic_search_sort_price_normal = 2130837656;
		public static int jhs_ic_search_sort_price_up = 2130837657;
		public static int jhs_ic_status_hot = 2130837658;
		public static int jhs_ic_status_time = 2130837659;
		public static int jhs_ic_top_cart = 2130837660;
		public static int jhs_ic_top_cart_normal = 2130837661;
		public static int jhs_ic_top_cart_selected = 2130837662;
		public static int jhs_ic_up_sortlist_select = 2130837663;
		public static int jhs_ic_up_sortlist_unselect = 2130837664;
		public static int jhs_icon = 2130837665;
		public static int jhs_icon_checkmark = 2130837666;
		public static int jhs_icon_jhs_qrcode = 2130837667;
		/**
		 * jhs_icon_selrovel_shareto is listed between jhs_icon_jhs_qrcode and
		 * jhs_icon_localposition, where name order alone would not place it, yet its value
		 * 2130837668 still lies between theirs, 2130837667 and 2130837669. The same break occurs
		 * for jhs_jui_icon_selrovel_shareto and jhs_share_icon_selrovel further down, so a search
		 * by name order can pass over these fields.
		 */
		public static int jhs_icon_selrovel_shareto = 2130837668;
		public static int jhs_icon_localposition = 2130837669;
		public static int jhs_icon_more_shareto = 2130837670;
		public static int jhs_icon_msg_category_close = 2130837671;
		public static int jhs_icon_msg_category_open = 2130837672;
		public static int jhs_icon_navbar_back = 2130837673;
		public static int jhs_icon_navbar_back_light = 2130837674;
		public static int jhs_icon_normal_statusbar_ics = 2130837675;
		public static int jhs_icon_normal_statusbar_ics_red = 2130837676;
		public static int jhs_icon_refresh_arrow = 2130837677;
		public static int jhs_icon_statusbar = 2130837678;
		public static int jhs_icon_sublist_silver = 2130837679;
		/**
		 * Tab bar icons come in pairs of a base entry and a _focus or _select twin one above it:
		 * jhs_icon_tabbar_brand is 2130837680 and jhs_icon_tabbar_brand_focus is 2130837681. One
		 * pair, category, spells both states out as _normal and _select. The eleven pairs fill
		 * 2130837680 to 2130837701, ending with jhs_icon_tabbar_today_focus.
		 */
		public static int jhs_icon_tabbar_brand = 2130837680;
		public static int jhs_icon_tabbar_brand_focus = 2130837681;
		public static int jhs_icon_tabbar_category_normal = 2130837682;
		public static int jhs_icon_tabbar_category_select = 2130837683;
		public static int jhs_icon_tabbar_discover = 2130837684;
		public static int jhs_icon_tabbar_discover_select = 2130837685;
		public static int jhs_icon_tabbar_jingxuan = 2130837686;
		public static int jhs_icon_tabbar_jingxuan_select = 2130837687;
		public static int jhs_icon_tabbar_liangfan = 2130837688;
		public static int jhs_icon_tabbar_liangfan_focus = 2130837689;
		public static int jhs_icon_tabbar_mingpin = 2130837690;
		public static int jhs_icon_tabbar_mingpin_focus = 2130837691;
		public static int jhs_icon_tabbar_my = 2130837692;
		public static int jhs_icon_tabbar_my_select = 2130837693;
		public static int jhs_icon_tabbar_myprofile = 2130837694;
		public static int jhs_icon_tabbar_myprofile_focus = 2130837695;
		public static int jhs_icon_tabbar_pp = 2130837696;
		public static int jhs_icon_tabbar_pp_select = 2130837697;
		public static int jhs_icon_tabbar_shangou = 2130837698;
		public static int jhs_icon_tabbar_shangou_focus = 2130837699;
		public static int jhs_icon_tabbar_today = 2130837700;
		public static int jhs_icon_tabbar_today_focus = 2130837701;
		public static int jhs_icon_topbar_update = 2130837702;
		public static int jhs_icon_topbar_update_light = 2130837703;
		public static int jhs_im_detail_soldout = 2130837704;
		public static int jhs_im_soldout_big = 2130837705;
		public static int jhs_im_soldout_small = 2130837706;
		public static int jhs_item_foreground = 2130837707;
		public static int jhs_item_list_more_bg = 2130837708;
		public static int jhs_item_list_more_bg_normal = 2130837709;
		public static int jhs_item_list_more_bg_pressed = 2130837710;
		public static int jhs_iv_sold_out_mask = 2130837711;
		public static int jhs_jkl_loading_dialog_bg = 2130837712;
		public static int jhs_join_text_color = 2130837713;
		public static int jhs_jubiz_common_bg_listview_item = 2130837714;
		public static int jhs_jui_dialog_btn = 2130837715;
		public static int jhs_jui_ic_popup_dingding = 2130837716;
		public static int jhs_jui_ic_popup_jkl_dialog_bg = 2130837717;
		public static int jhs_jui_ic_popup_jukouling = 2130837718;
		public static int jhs_jui_ic_popup_message = 2130837719;
		/**
		 * jhs_jui_ic_popup_ icons run from dingding at 2130837716 to zhifubao at 2130837725, and
		 * several repeat the suffix of a non-jui icon with an unrelated value: jhs_ic_popup_pyq is
		 * 2130837647 while jhs_jui_ic_popup_pyq is 2130837720. Swapping one name for its twin
		 * changes the entry fetched.
		 */
		public static int jhs_jui_ic_popup_pyq = 2130837720;
		public static int jhs_jui_ic_popup_qrcode = 2130837721;
		public static int jhs_jui_ic_popup_url = 2130837722;
		public static int jhs_jui_ic_popup_weibo = 2130837723;
		public static int jhs_jui_ic_popup_weixin = 2130837724;
		public static int jhs_jui_ic_popup_zhifubao = 2130837725;
		public static int jhs_jui_ic_push_tip_bg = 2130837726;
		public static int jhs_jui_icon_selrovel_shareto = 2130837727;
		public static int jhs_jui_icon_more_shareto = 2130837728;
		public static int jhs_jui_icon_refresh_arrow = 2130837729;
		public static int jhs_jui_share_icon_selrovel = 2130837730;
		public static int jhs_jui_shared_btn_normal = 2130837731;
		public static int jhs_jui_shared_btn_pressed = 2130837732;
		public static int jhs_jui_wheel_bg = 2130837733;
		public static int jhs_jui_wheel_val = 2130837734;
		/**
		 * The jhs_jutou_ drawables run from 2130837735 to 2130837748 in text order. jhs_jutou_like
		 * at 2130837746 and jhs_jutou_unlike at 2130837748 are split by jhs_jutou_popup_footer,
		 * while jhs_jutou_btn_jutou_ext_liked and its _unlike partner sit together at 2130837742
		 * and 2130837743. jhs_btn_jutou_unlike, listed much earlier, is a different entry at
		 * 2130837602.
		 */
		public static int jhs_jutou_bg_banner = 2130837735;
		public static int jhs_jutou_bg_jutou_highlight = 2130837736;
		public static int jhs_jutou_bg_jutou_logo = 2130837737;
		public static int jhs_jutou_bg_jutou_nav_foldmask = 2130837738;
		public static int jhs_jutou_bg_jutou_nav_select = 2130837739;
		public static int jhs_jutou_bg_jutou_slogan = 2130837740;
		public static int jhs_jutou_btn_backspace = 2130837741;
		public static int jhs_jutou_btn_jutou_ext_liked = 2130837742;
		public static int jhs_jutou_btn_jutou_ext_unlike = 2130837743;
		public static int jhs_jutou_ic_list_backtop = 2130837744;
		public static int jhs_jutou_ic_refresh_loading = 2130837745;
		public static int jhs_jutou_like = 2130837746;
		public static int jhs_jutou_popup_footer = 2130837747;
		public static int jhs_jutou_unlike = 2130837748;
		public static int jhs_line = 2130837749;
		public static int jhs_line_item_v4 = 2130837750;
		public static int jhs_list_item_bg = 2130837751;
		public static int jhs_loading_empty_discover = 2130837752;
		public static int jhs_loading_empty_main = 2130837753;
		public static int jhs_loading_empty_ppt = 2130837754;
		/**
		 * jhs_logo_icon leaves the main run for 503447568, one above the last jhs_history_item_
		 * value, and the jhs_mascan_ block after it continues from 503447569 to 503447594. The
		 * main run picks up again at jhs_mask_newsfeed_overdue with 2130837755, one above
		 * jhs_loading_empty_ppt.
		 */
		public static int jhs_logo_icon = 503447568;
		public static int jhs_mascan_bg_cardlist_item_normal = 503447569;
		public static int jhs_mascan_gift_btn_selector = 503447570;
		public static int jhs_mascan_ico_history = 503447571;
		public static int jhs_mascan_ico_scan_light_off = 503447572;
		public static int jhs_mascan_ico_scan_light_on = 503447573;
		public static int jhs_mascan_ico_scan_local = 503447574;
		public static int jhs_mascan_loading_inner = 503447575;
		public static int jhs_mascan_loading_outter = 503447576;
		public static int jhs_mascan_qr_copy = 503447577;
		public static int jhs_mascan_qr_copy_click = 503447578;
		public static int jhs_mascan_qr_copy_selector = 503447579;
		public static int jhs_mascan_screenshot_btn = 503447580;
		public static int jhs_mascan_seekbar_background = 503447581;
		public static int jhs_mascan_seekbar_drawable = 503447582;
		public static int jhs_mascan_seekbar_round = 503447583;
		public static int jhs_mascan_share_cancel_btn_selector = 503447584;
		public static int jhs_mascan_share_layer = 503447585;
		public static int jhs_mascan_srollbar_button_bg = 503447586;
		public static int jhs_mascan_status_bg = 503447587;
		public static int jhs_mascan_text_icon = 503447588;
		public static int jhs_mascan_url_unknown = 503447589;
		public static int jhs_mascan_url_web_icon = 503447590;
		/**
		 * The four jhs_mascan_viewfinder_ corners are listed left_bottom, left_top, right_bottom,
		 * right_top and hold 503447591 to 503447594 in that order, so the two top corners are not
		 * adjacent in value: left_top is 503447592 and right_top is 503447594.
		 */
		public static int jhs_mascan_viewfinder_left_bottom = 503447591;
		public static int jhs_mascan_viewfinder_left_top = 503447592;
		public static int jhs_mascan_viewfinder_right_bottom = 503447593;
		public static int jhs_mascan_viewfinder_right_top = 503447594;
		public static int jhs_mask_newsfeed_overdue = 2130837755;
		public static int jhs_mask_newsfeed_pic = 2130837756;
		public static int jhs_notification_big_icon = 2130837757;
		public static int jhs_one_column_small_default_bg = 2130837758;
		public static int jhs_pic_brand_default = 2130837759;
		public static int jhs_pic_brand_default_bg = 2130837760;
		public static int jhs_pic_brand_small = 2130837761;
		public static int jhs_pic_item_default = 2130837762;
		public static int jhs_pic_ju_default = 2130837763;
		public static int jhs_progress_bg = 2130837764;
		public static int jhs_progress_load_more = 2130837765;
		public static int jhs_progress_load_more_rotate = 2130837766;
		public static int jhs_progress_loading = 2130837767;
		public static int jhs_progress_rotate = 2130837768;
		public static int jhs_recycler_brand_goods_default_bg = 2130837769;
		public static int jhs_recycler_brand_n_more_bg = 2130837770;
		public static int jhs_recycler_shape_jutv_default = 2130837771;
		/**
		 * The nine jhs_scan_ entries take 503447595 to 503447603, continuing where the jhs_mascan_
		 * block stopped. On either side the main run steps from jhs_recycler_shape_jutv_default at
		 * 2130837771 to jhs_selector_btn_normal at 2130837772.
		 */
		public static int jhs_scan_alert_dialog_bg = 503447595;
		public static int jhs_scan_alert_dialog_cancel_button_bg = 503447596;
		public static int jhs_scan_alert_dialog_confirm_button_bg = 503447597;
		public static int jhs_scan_anim_layer = 503447598;
		public static int jhs_scan_git_btn_bg_normal = 503447599;
		public static int jhs_scan_git_btn_bg_pressed = 503447600;
		public static int jhs_scan_list_item_bg = 503447601;
		public static int jhs_scan_share_cancel_btn_bg_normal = 503447602;
		public static int jhs_scan_share_cancel_btn_bg_pressed = 503447603;
		public static int jhs_selector_btn_normal = 2130837772;
		public static int jhs_shadow_bg = 2130837773;
		public static int jhs_shape_address_action_item_default = 2130837774;
		public static int jhs_shape_address_action_item_pressed = 2130837775;
		public static int jhs_shape_bg_brand_more = 2130837776;
		public static int jhs_shape_button_gray_nm = 2130837777;
		public static int jhs_shape_item_list_text_state = 2130837778;
		/**
		 * The jhs_shape_jubt shapes mostly come as _default and _pressed pairs one apart, such as
		 * jubt4 at 2130837782 and 2130837783. jubt3 has a third state, _disable at 2130837780,
		 * between its default at 2130837779 and pressed at 2130837781, and jubt8 has only
		 * jhs_shape_jubt8_pressed at 2130837790, with no jhs_shape_jubt8_default field.
		 */
		public static int jhs_shape_jubt3_default = 2130837779;
		public static int jhs_shape_jubt3_disable = 2130837780;
		public static int jhs_shape_jubt3_pressed = 2130837781;
		public static int jhs_shape_jubt4_default = 2130837782;
		public static int jhs_shape_jubt4_pressed = 2130837783;
		public static int jhs_shape_jubt5_default = 2130837784;
		public static int jhs_shape_jubt5_pressed = 2130837785;
		public static int jhs_shape_jubt6_default = 2130837786;
		public static int jhs_shape_jubt6_pressed = 2130837787;
		public static int jhs_shape_jubt7_default = 2130837788;
		public static int jhs_shape_jubt7_pressed = 2130837789;
		public static int jhs_shape_jubt8_pressed = 2130837790;
		public static int jhs_shape_jubt_all_disable = 2130837791;
		public static int jhs_shape_jutv_default = 2130837792;
		public static int jhs_shape_myju_action_item_default = 2130837793;
		public static int jhs_shape_myju_action_item_default_without_border = 2130837794;
		public static int jhs_shape_myju_action_item_pressed = 2130837795;
		public static int jhs_shape_myju_action_item_pressed_without_border = 2130837796;
		public static int jhs_shape_myju_settings_item_default = 2130837797;
		public static int jhs_shape_myju_settings_item_pressed = 2130837798;
		public static int jhs_shape_pink_default = 2130837799;
		public static int jhs_shape_pink_pressed = 2130837800;
		public static int jhs_shape_reddot = 2130837801;
		public static int jhs_share_icon_selrovel = 2130837802;
		public static int jhs_share_icon_more = 2130837803;
		public static int jhs_shared_btn_normal = 2130837804;
		public static int jhs_shared_btn_pressed = 2130837805;
		public static int jhs_switch_face_checked = 2130837806;
		public static int jhs_switch_face_unchecked = 2130837807;
		/**
		 * jhs_tb_icon_actionbar_back stands alone in the second range at 503447604, one above the
		 * last jhs_scan_ entry; its main-run neighbours jhs_switch_face_unchecked at 2130837807
		 * and jhs_tips_bkg at 2130837808 stay consecutive.
		 */
		public static int jhs_tb_icon_actionbar_back = 503447604;
		public static int jhs_tips_bkg = 2130837808;
		public static int jhs_tips_history = 2130837809;
		public static int jhs_tips_inforcenter_nomessage = 2130837810;
		public static int jhs_tips_no_collect = 2130837811;
		public static int jhs_tips_nocontent = 2130837812;
		public static int jhs_tips_nowifi = 2130837813;
		public static int jhs_tips_order = 2130837814;
		public static int jhs_tips_outoftime = 2130837815;
		public static int jhs_tips_shoppingcar = 2130837816;
		public static int jhs_tips_traffic_limit = 2130837817;
		public static int jhs_today_news_default_icon = 2130837818;
		public static int jhs_tool_pop_item = 2130837819;
		/**
		 * Each jhs_video_ button has a plain, an _active and a _selector entry in that order:
		 * jhs_video_btn_pause at 2130837820, _active at 2130837821, _selector at 2130837822, with
		 * the start button repeating the pattern from 2130837823. The tbavsdk_video_ entries
		 * further down reuse several of these suffixes with their own values, for example
		 * tbavsdk_video_btn_pause at 2130837865.
		 */
		public static int jhs_video_btn_pause = 2130837820;
		public static int jhs_video_btn_pause_active = 2130837821;
		public static int jhs_video_btn_pause_selector = 2130837822;
		public static int jhs_video_btn_start = 2130837823;
		public static int jhs_video_btn_start_active = 2130837824;
		public static int jhs_video_btn_start_selector = 2130837825;
		public static int jhs_video_close = 2130837826;
		public static int jhs_video_cover_play = 2130837827;
		public static int jhs_video_custom_seekbar = 2130837828;
		public static int jhs_video_fullscreen = 2130837829;
		public static int jhs_video_loading = 2130837830;
		public static int jhs_video_network_tips_dialog_bg = 2130837831;
		public static int jhs_video_progress_thumb = 2130837832;
		public static int jhs_video_unfullscreen = 2130837833;
		public static int jhs_vpi__scroll_indicator = 2130837834;
		public static int jhs_welcome_ju_launcher = 2130837835;
		public static int jhs_wheel_arrow = 2130837836;
		public static int jhs_wheel_bg = 2130837837;
		public static int jhs_wheel_speed = 2130837838;
		public static int jhs_wheel_speed_selected = 2130837839;
		public static int jhs_wheel_val = 2130837840;
		public static int jhs_you_hui_quan_label = 2130837841;
		public static int jkl_content_board = 2130837842;
		public static int jkl_copy_success_logo = 2130837843;
		/**
		 * ju_scan_anchor_bg takes 503447605, the highest value in this holder's second range,
		 * between the main-run fields jkl_copy_success_logo at 2130837843 and jukouling_dialog_bg
		 * at 2130837844.
		 */
		public static int ju_scan_anchor_bg = 503447605;
		public static int jukouling_dialog_bg = 2130837844;
		public static int jukouling_dialog_close = 2130837845;
		public static int jukouling_logo = 2130837846;
		public static int jukouling_reload = 2130837847;
		/**
		 * jus_jui_ic_popup_url at 2130837848 and jhs_jui_ic_popup_url at 2130837722 differ in
		 * their prefix letters and are separate entries; a read must use the exact spelling, and
		 * the two names yield different values.
		 */
		public static int jus_jui_ic_popup_url = 2130837848;
		public static int mtopsdk_checkcode_button_normal = 2130837849;
		public static int mtopsdk_checkcode_logo = 2130837850;
		public static int nearlyaround = 2130837851;
		public static int poplayer_close_btn = 2130837852;
		public static int poplayer_console_bar_icon = 2130837853;
		public static int poplayer_console_drop_corner = 2130837854;
		public static int psts_tab_bg = 2130837855;
		public static int push_message_bg = 2130837856;
		public static int push_message_icon = 2130837857;
		public static int push_tip_bg = 2130837858;
		public static int tb_icon_navibar_default_right = 2130837859;
		public static int tbavsdk_close_img = 2130837860;
		public static int tbavsdk_custom_progressbar = 2130837861;
		public static int tbavsdk_custom_seekbar = 2130837862;
		public static int tbavsdk_loading = 2130837863;
		public static int tbavsdk_selector_video_btn_refresh = 2130837864;
		public static int tbavsdk_video_btn_pause = 2130837865;
		public static int tbavsdk_video_btn_start = 2130837866;
		public static int tbavsdk_video_close = 2130837867;
		public static int tbavsdk_video_fullscreen = 2130837868;
		public static int tbavsdk_video_layer_close = 2130837869;
		public static int tbavsdk_video_loading = 2130837870;
		public static int tbavsdk_video_play_background = 2130837871;
		public static int tbavsdk_video_progress_thumb = 2130837872;
		public static int tbavsdk_video_refresh = 2130837873;
		public static int tbavsdk_video_refresh_active = 2130837874;
		public static int tbavsdk_video_silence_play = 2130837875;
		public static int tbavsdk_video_unfullscreen = 2130837876;
		public static int trade_service_bg = 2130837877;
		public static int trade_service_border_bg = 2130837878;
		public static int trade_wheel_center = 2130837879;
		public static int uik_list_logo = 2130837880;
		public static int uik_shape_waitview = 2130837881;
		public static int vpi__tab_indicator = 2130837882;
		/**
		 * The vpi__ names carry a double underscore. vpi__tab_indicator at 2130837882 leads the
		 * six tab states, which run from vpi__tab_selected_focused_holo at 2130837883 to
		 * vpi__tab_unselected_pressed_holo at 2130837888; jhs_vpi__scroll_indicator is a separate
		 * entry at 2130837834.
		 */
		public static int vpi__tab_selected_focused_holo = 2130837883;
		public static int vpi__tab_selected_holo = 2130837884;
		public static int vpi__tab_selected_pressed_holo = 2130837885;
		public static int vpi__tab_unselected_focused_holo = 2130837886;
		public static int vpi__tab_unselected_holo = 2130837887;
		public static int vpi__tab_unselected_pressed_holo = 2130837888;
		public static int wa_content_error_logo = 2130837889;
		/**
		 * yw_1222 and yw_1222_mwua close the main run at 2130837890 and 2130837891; the longer
		 * name follows the shorter because it extends it.
		 */
		public static int yw_1222 = 2130837890;
		public static int yw_1222_mwua = 2130837891;
	}

	/**
	 * Layout identifiers. The main run goes from activity_permission at 2130903040 to
	 * weex_root_layout at 2130903182, and thirteen camera, scan and qrcode layouts use 503513088
	 * to 503513100 instead. Values in the second range also rise with the listing, from
	 * jhs_camera_activity at 503513088 to ju_scan_lua_fragment at 503513100.
	 */
	public final static class LayoutRes {

		/**
		 * Empty public constructor; LayoutRes holds only static fields, so creating an instance
		 * adds nothing.
		 */
		public LayoutRes() {}

		/**
		 * activity_permission takes the first main-run value, 2130903040. Names with earlier
		 * letters, such as atlas_, console_, downpop_, dw_ and huichang_, fill the values up to
		 * huichang_tbelevatortext_layout at 2130903053, and the jhs_ entries start at 2130903054.
		 */
		public static int activity_permission = 2130903040;
		public static int atlas_progress = 2130903041;
		public static int console_choose_log_tag = 2130903042;
		public static int console_drop_down_list_item = 2130903043;
		public static int console_textview = 2130903044;
		public static int console_window_bar = 2130903045;
		public static int downpop_window = 2130903046;
		public static int dw_comprehension_guide = 2130903047;
		public static int dw_toast = 2130903048;
		public static int huichang_countdown_layout = 2130903049;
		public static int huichang_elevator_layout = 2130903050;
		public static int huichang_marquee_layout = 2130903051;
		public static int huichang_nearlyaround_layout = 2130903052;
		public static int huichang_tbelevatortext_layout = 2130903053;
		/**
		 * The jhs_ac_ layouts run from jhs_ac_address_list at 2130903054 to jhs_ac_simple_list at
		 * 2130903073. jhs_ac_search_history_footer sits directly after jhs_ac_search_history, at
		 * 2130903068 against 2130903067, because the longer name has the shorter one as a prefix.
		 */
		public static int jhs_ac_address_list = 2130903054;
		public static int jhs_ac_float_notice_view = 2130903055;
		public static int jhs_ac_float_view = 2130903056;
		public static int jhs_ac_fragment_container = 2130903057;
		public static int jhs_ac_image_text = 2130903058;
		public static int jhs_ac_item_list = 2130903059;
		public static int jhs_ac_ju_actionbar = 2130903060;
		public static int jhs_ac_ju_searchbar = 2130903061;
		public static int jhs_ac_ju_windvane = 2130903062;
		public static int jhs_ac_message = 2130903063;
		public static int jhs_ac_modify_address = 2130903064;
		public static int jhs_ac_myju_historyitems = 2130903065;
		public static int jhs_ac_myju_itemalarm = 2130903066;
		public static int jhs_ac_search_history = 2130903067;
		public static int jhs_ac_search_history_footer = 2130903068;
		public static int jhs_ac_setting_copyright = 2130903069;
		public static int jhs_ac_setting_main = 2130903070;
		public static int jhs_ac_setting_msg = 2130903071;
		public static int jhs_ac_settings_jushoucang = 2130903072;
		public static int jhs_ac_simple_list = 2130903073;
		public static int jhs_actionbar = 2130903074;
		public static int jhs_brand_get_more = 2130903075;
		/**
		 * jhs_camera_activity is the first layout in the second range, 503513088, listed between
		 * jhs_brand_get_more at 2130903075 and jhs_city_list_header at 2130903076, which stay
		 * consecutive around it.
		 */
		public static int jhs_camera_activity = 503513088;
		public static int jhs_city_list_header = 2130903076;
		public static int jhs_city_list_item = 2130903077;
		public static int jhs_custom_dialog = 2130903078;
		public static int jhs_delete_history = 2130903079;
		public static int jhs_dialog = 2130903080;
		public static int jhs_dialog_msg_set = 2130903081;
		public static int jhs_dialog_tao_password = 2130903082;
		public static int jhs_divide = 2130903083;
		/**
		 * jhs_garretix_camera_fragment takes 503513089. The main run goes from jhs_divide
		 * (2130903083) to jhs_emptyview_simple_list (2130903084) without a gap.
		 */
		public static int jhs_garretix_camera_fragment = 503513089;
		public static int jhs_emptyview_simple_list = 2130903084;
		public static int jhs_feature_tip_layout = 2130903085;
		public static int jhs_frag_banner = 2130903086;
		public static int jhs_frag_errorpage = 2130903087;
		public static int jhs_frag_myju_historyitems = 2130903088;
		public static int jhs_frag_myju_recorded_itemlist = 2130903089;
		public static int jhs_frag_setting_copyright = 2130903090;
		public static int jhs_frag_setting_main = 2130903091;
		public static int jhs_frag_today_footer = 2130903092;
		public static int jhs_frag_today_retui = 2130903093;
		public static int jhs_frag_today_title = 2130903094;
		public static int jhs_home_ext_wheel_controller = 2130903095;
		/**
		 * jhs_item_list_fragment and its _search, _today and _withheader variants hold 2130903096
		 * to 2130903099. The base name is the lowest of the four because it is a prefix of each
		 * variant.
		 */
		public static int jhs_item_list_fragment = 2130903096;
		public static int jhs_item_list_fragment_search = 2130903097;
		public static int jhs_item_list_fragment_today = 2130903098;
		public static int jhs_item_list_fragment_withheader = 2130903099;
		public static int jhs_item_sort_head = 2130903100;
		public static int jhs_item_today_news = 2130903101;
		public static int jhs_jui_default_header_clock_view = 2130903102;
		public static int jhs_jui_dialog = 2130903103;
		/**
		 * jhs_jui_pull2refresh_scrollview_head at 2130903104 and jhs_pull2refresh_scrollview_head
		 * at 2130903137 share a suffix but are two entries; likewise jhs_jui_dialog at 2130903103
		 * and jhs_dialog at 2130903080. Nothing in this holder ties a jhs_jui_ name to its plain
		 * twin.
		 */
		public static int jhs_jui_pull2refresh_scrollview_head = 2130903104;
		public static int jhs_jui_qr_share_dialog = 2130903105;
		public static int jhs_jui_spark_button = 2130903106;
		public static int jhs_jui_tkl_generate_success_dialog = 2130903107;
		public static int jhs_jushoucang_delete_text = 2130903108;
		public static int jhs_jushoucang_sticky_list = 2130903109;
		public static int jhs_jutou_activity = 2130903110;
		public static int jhs_jutou_category_listitem = 2130903111;
		public static int jhs_jutou_fragment2 = 2130903112;
		public static int jhs_jutou_fragment_list = 2130903113;
		public static int jhs_jutou_recycler_item_footer_loading_more = 2130903114;
		public static int jhs_jutou_scroll_hide_header = 2130903115;
		public static int jhs_jutou_tab_indicator = 2130903116;
		/**
		 * jhs_layout_tab_main_drawer at 2130903117 and jhs_layout_tab_main_no_drawer at 2130903118
		 * differ only by the no_ part, so choosing the wrong name still compiles and returns the
		 * other layout's value.
		 */
		public static int jhs_layout_tab_main_drawer = 2130903117;
		public static int jhs_layout_tab_main_no_drawer = 2130903118;
		public static int jhs_li_address = 2130903119;
		public static int jhs_li_brand_new = 2130903120;
		public static int jhs_li_item_big = 2130903121;
		public static int jhs_li_item_search_option = 2130903122;
		public static int jhs_li_item_small = 2130903123;
		public static int jhs_li_item_twocolumn_big = 2130903124;
		public static int jhs_li_message = 2130903125;
		public static int jhs_li_search_history = 2130903126;
		public static int jhs_line_item_v4 = 2130903127;
		public static int jhs_link_image = 2130903128;
		public static int jhs_list_loadmore_footer = 2130903129;
		public static int jhs_live_danmaku_layout = 2130903130;
		public static int jhs_live_status_layout = 2130903131;
		public static int jhs_ll_big_notification = 2130903132;
		public static int jhs_loading_mask_layout = 2130903133;
		/**
		 * The five jhs_mascan_ layouts take 503513090 to 503513094, continuing the second range
		 * after jhs_garretix_camera_fragment; around them the main run goes from
		 * jhs_loading_mask_layout at 2130903133 to jhs_msglist_loadmore_footer at 2130903134.
		 */
		public static int jhs_mascan_camera = 503513090;
		public static int jhs_mascan_dialog_qr_text_result = 503513091;
		public static int jhs_mascan_dialog_qr_url_result = 503513092;
		public static int jhs_mascan_video_loading = 503513093;
		public static int jhs_mascan_viewfinder_taobao = 503513094;
		public static int jhs_msglist_loadmore_footer = 2130903134;
		public static int jhs_notices = 2130903135;
		public static int jhs_notification_newversion_download = 2130903136;
		public static int jhs_pull2refresh_scrollview_head = 2130903137;
		public static int jhs_qrcode_fragment = 503513095;
		public static int jhs_recycler_brand_goods_item = 2130903138;
		public static int jhs_recycler_brand_goods_more = 2130903139;
		public static int jhs_recycler_brand_horizontal = 2130903140;
		public static int jhs_recycler_brand_horizontal_n = 2130903141;
		public static int jhs_recycler_brand_more = 2130903142;
		public static int jhs_recycler_item_goods = 2130903143;
		public static int jhs_rl_msgbox_type = 2130903144;
		/**
		 * The three jhs_scan_ layouts hold 503513096 to 503513098, after jhs_qrcode_fragment at
		 * 503513095, while the main run around them steps from jhs_rl_msgbox_type at 2130903144 to
		 * jhs_search_recycler_item_footer_loading_more at 2130903145.
		 */
		public static int jhs_scan_delete_history_alert = 503513096;
		public static int jhs_scan_history_list = 503513097;
		public static int jhs_scan_history_listitem = 503513098;
		public static int jhs_search_recycler_item_footer_loading_more = 2130903145;
		public static int jhs_select_city = 2130903146;
		public static int jhs_share_custom_view = 2130903147;
		/**
		 * The name jhs_share_icon_selrovel appears in three tables with three values: 2130837802 in
		 * DrawableRes, 2130903148 here, and 2131427803 in ViewRes. The holder class decides which
		 * one is read.
		 */
		public static int jhs_share_icon_selrovel = 2130903148;
		public static int jhs_share_popup_layout_sdk = 2130903149;
		public static int jhs_shoucang_delete_notification_header = 2130903150;
		public static int jhs_shoucang_list_header = 2130903151;
		public static int jhs_tips_listview = 2130903152;
		public static int jhs_ui_tabbar_item = 2130903153;
		public static int jhs_update_tip_layout = 2130903154;
		public static int jhs_video_container_layout = 2130903155;
		public static int jhs_video_controller = 2130903156;
		public static int jhs_video_network_tips_dialog = 2130903157;
		public static int jkl_dialog_failed = 2130903158;
		public static int jkl_dialog_loading = 2130903159;
		/**
		 * ju_scan_facedetect_fragment and ju_scan_lua_fragment close the second range at 503513099
		 * and 503513100. The main field after them, main at 2130903160, resumes one above
		 * jkl_dialog_loading at 2130903159.
		 */
		public static int ju_scan_facedetect_fragment = 503513099;
		public static int ju_scan_lua_fragment = 503513100;
		public static int main = 2130903160;
		public static int market_actionbar_layout = 2130903161;
		public static int mtopsdk_checkcode_validate = 2130903162;
		public static int pop_layer_container = 2130903163;
		public static int pop_layer_sando_layer = 2130903164;
		public static int push_notification_view = 2130903165;
		public static int search_error = 2130903166;
		public static int search_progress = 2130903167;
		public static int share_item = 2130903168;
		public static int share_target_view = 2130903169;
		public static int share_view = 2130903170;
		/**
		 * The four tbavsdk_video_ layouts hold 2130903171 to 2130903174 in name order:
		 * bottom_controller, notice, silence and top_controller.
		 */
		public static int tbavsdk_video_bottom_controller = 2130903171;
		public static int tbavsdk_video_notice = 2130903172;
		public static int tbavsdk_video_silence = 2130903173;
		public static int tbavsdk_video_top_controller = 2130903174;
		public static int trade_container_dialog = 2130903175;
		public static int trade_setting_dialog = 2130903176;
		public static int trade_template_setting_board = 2130903177;
		public static int uik_circular_progress = 2130903178;
		public static int uppop_window = 2130903179;
		/**
		 * The three weex_ layouts close the holder: weex_content_error at 2130903180,
		 * weex_degrade_layout at 2130903181 and weex_root_layout at 2130903182, the highest layout
		 * value.
		 */
		public static int weex_content_error = 2130903180;
		public static int weex_degrade_layout = 2130903181;
		public static int weex_root_layout = 2130903182;
	}

	/**
	 * String identifiers. Main-run values lie between 2131165184 and 2131165366, and the
	 * jhs_mascan_, jhs_muscan_, jhs_scancode_ and jhs_logo_undetected_tip entries use 503775232 to
	 * 503775315. Unlike the other holders, the lowest main-run value is not on the first field: it
	 * belongs to jhs_logout, which sits in name order between jhs_logo_undetected_tip and
	 * jhs_manage. Elsewhere the main-run values rise with the listing.
	 */
	public final static class StringRes {

		/**
		 * Empty public constructor; StringRes keeps only static fields, so an instance holds
		 * nothing of its own.
		 */
		public StringRes() {}

		/**
		 * The first listed field holds 2131165185, one above jhs_logout; treating the first field
		 * as the smallest string value therefore misses 2131165184.
		 */
		public static int account_label_alipay = 2131165185;
		public static int account_label_taobao = 2131165186;
		public static int action_settings = 2131165187;
		public static int addcart_fail = 2131165188;
		public static int app_name = 2131165189;
		public static int close = 2131165190;
		public static int close_window = 2131165191;
		public static int common_error_data = 2131165192;
		public static int corner = 2131165193;
		public static int jhs_app_name = 2131165194;
		/**
		 * jhs_area_distance_1km, _3km and _5km hold 2131165195 to 2131165197. Here the one-digit
		 * suffixes make text order and numeric order agree, so the value rises with the distance
		 * in the name.
		 */
		public static int jhs_area_distance_1km = 2131165195;
		public static int jhs_area_distance_3km = 2131165196;
		public static int jhs_area_distance_5km = 2131165197;
		public static int jhs_box_living_hongbao_tip = 2131165198;
		/**
		 * The six jhs_box_zdq_txt_item_status_ strings follow the text order of their suffixes,
		 * chance, off_shelves, other, saleout, sold, soon, from 2131165199 to 2131165204, and the
		 * jhs_box_zdq_txt_ more and time strings follow up to 2131165209.
		 */
		public static int jhs_box_zdq_txt_item_status_chance = 2131165199;
		public static int jhs_box_zdq_txt_item_status_off_shelves = 2131165200;
		public static int jhs_box_zdq_txt_item_status_other = 2131165201;
		public static int jhs_box_zdq_txt_item_status_saleout = 2131165202;
		public static int jhs_box_zdq_txt_item_status_sold = 2131165203;
		public static int jhs_box_zdq_txt_item_status_soon = 2131165204;
		public static int jhs_box_zdq_txt_more = 2131165205;
		public static int jhs_box_zdq_txt_time_next_tommorrow = 2131165206;
		public static int jhs_box_zdq_txt_time_remain = 2131165207;
		public static int jhs_box_zdq_txt_time_remain_timeout = 2131165208;
		public static int jhs_box_zdq_txt_time_remain_today = 2131165209;
		/**
		 * Error messages come as _content and _title pairs with content first, since c sorts
		 * before t: jhs_cart_error_content is 2131165210 and jhs_cart_error_title is 2131165211.
		 * The collect, history, order and traffic_limit pairs follow the same order, while
		 * jhs_default_error_ and jhs_no_net_error_ add a _button_prompt entry ahead of both, for
		 * example at 2131165218. jhs_loading_timeout_error_ has a button prompt and a title but no
		 * content.
		 */
		public static int jhs_cart_error_content = 2131165210;
		public static int jhs_cart_error_title = 2131165211;
		public static int jhs_choice_instead_address = 2131165212;
		public static int jhs_choose_address = 2131165213;
		public static int jhs_close = 2131165214;
		public static int jhs_collect_error_content = 2131165215;
		public static int jhs_collect_error_title = 2131165216;
		public static int jhs_data_error = 2131165217;
		public static int jhs_default_error_button_prompt = 2131165218;
		public static int jhs_default_error_content = 2131165219;
		public static int jhs_default_error_title = 2131165220;
		public static int jhs_done = 2131165221;
		public static int jhs_history_error_content = 2131165222;
		public static int jhs_history_error_title = 2131165223;
		/**
		 * The three wheel-controller speed strings are ordered by the text of their suffix, one,
		 * three, two, at 2131165224, 2131165225 and 2131165226, so speed_three holds a smaller
		 * value than speed_two.
		 */
		public static int jhs_home_ext_wheel_controller_speed_one = 2131165224;
		public static int jhs_home_ext_wheel_controller_speed_three = 2131165225;
		public static int jhs_home_ext_wheel_controller_speed_two = 2131165226;
		public static int jhs_info_save_traffic_cancel = 2131165227;
		public static int jhs_info_save_traffic_msg = 2131165228;
		public static int jhs_info_save_traffic_ok = 2131165229;
		public static int jhs_info_save_traffic_title = 2131165230;
		public static int jhs_item_iszws_tag = 2131165231;
		public static int jhs_item_sold_chance_desc = 2131165232;
		public static int jhs_item_sold_desc = 2131165233;
		public static int jhs_item_sold_end_desc = 2131165234;
		public static int jhs_item_sold_not_begin_desc = 2131165235;
		public static int jhs_item_sold_out = 2131165236;
		public static int jhs_item_sold_soleout_desc = 2131165237;
		public static int jhs_item_sold_title = 2131165238;
		public static int jhs_item_sold_zero_desc = 2131165239;
		public static int jhs_item_tag = 2131165240;
		public static int jhs_item_viewholder_tag = 2131165241;
		public static int jhs_jui_confirm = 2131165242;
		public static int jhs_jui_go_to_see = 2131165243;
		public static int jhs_jui_push_default_title = 2131165244;
		public static int jhs_jui_slogan = 2131165245;
		public static int jhs_jui_timer_textview_remain_time_prefix = 2131165246;
		public static int jhs_jushoucang_delete_text = 2131165247;
		public static int jhs_jutou_pull_to_refresh = 2131165248;
		public static int jhs_left_num = 2131165249;
		public static int jhs_life_fragment_locating = 2131165250;
		public static int jhs_life_fragment_title = 2131165251;
		public static int jhs_list_item_position_tag = 2131165252;
		public static int jhs_loading_timeout_error_button_prompt = 2131165253;
		public static int jhs_loading_timeout_error_title = 2131165254;
		/**
		 * jhs_logo_undetected_tip holds 503775232, the lowest value in this holder's second range.
		 * The field after it, jhs_logout, holds 2131165184, so across these two entries both
		 * ranges break from the listing order.
		 */
		public static int jhs_logo_undetected_tip = 503775232;
		public static int jhs_logout = 2131165184;
		public static int jhs_manage = 2131165255;
		public static int jhs_manage_address = 2131165256;
		/**
		 * The jhs_mascan_ strings fill 503775233 to 503775299 in listing order, from
		 * jhs_mascan_activity_name_product to jhs_mascan_videoloading_fail.
		 * jhs_mascan_poster_advise1 follows jhs_mascan_poster_advise at 503775273 and 503775272
		 * because the shorter name is a prefix of the longer.
		 */
		public static int jhs_mascan_activity_name_product = 503775233;
		public static int jhs_mascan_activity_name_scan = 503775234;
		public static int jhs_mascan_ad_free_download = 503775235;
		public static int jhs_mascan_ad_poweredby = 503775236;
		public static int jhs_mascan_app_name = 503775237;
		public static int jhs_mascan_bar_qr_code = 503775238;
		public static int jhs_mascan_copy_error = 503775239;
		public static int jhs_mascan_copyed = 503775240;
		public static int jhs_mascan_data_by_kaka = 503775241;
		public static int jhs_mascan_data_from_kaka = 503775242;
		public static int jhs_mascan_decode_pic_failed = 503775243;
		public static int jhs_mascan_express_info = 503775244;
		public static int jhs_mascan_express_no = 503775245;
		public static int jhs_mascan_go_to_tao_search = 503775246;
		public static int jhs_mascan_grant_permission = 503775247;
		public static int jhs_mascan_has_no_auto_focus = 503775248;
		public static int jhs_mascan_help_advise = 503775249;
		public static int jhs_mascan_help_barcode = 503775250;
		public static int jhs_mascan_help_qr = 503775251;
		public static int jhs_mascan_huoyan_ad_download = 503775252;
		public static int jhs_mascan_huoyan_ad_open = 503775253;
		public static int jhs_mascan_kaka_downcount = 503775254;
		public static int jhs_mascan_kaka_name = 503775255;
		public static int jhs_mascan_kaka_profession_scan = 503775256;
		public static int jhs_mascan_kaka_slogan = 503775257;
		public static int jhs_mascan_kl_button_decode_poster = 503775258;
		public static int jhs_mascan_kl_button_decode_qr = 503775259;
		public static int jhs_mascan_load_qr_pic = 503775260;
		public static int jhs_mascan_login = 503775261;
		public static int jhs_mascan_ma_scan = 503775262;
		public static int jhs_mascan_msg_camera_framework_bug = 503775263;
		public static int jhs_mascan_net_error = 503775264;
		public static int jhs_mascan_network_error = 503775265;
		public static int jhs_mascan_no_image_obtain = 503775266;
		public static int jhs_mascan_no_qr_obtain = 503775267;
		public static int jhs_mascan_offline_price = 503775268;
		public static int jhs_mascan_online_price = 503775269;
		public static int jhs_mascan_online_taobao_price = 503775270;
		public static int jhs_mascan_pieces = 503775271;
		public static int jhs_mascan_poster_advise = 503775272;
		public static int jhs_mascan_poster_advise1 = 503775273;
		public static int jhs_mascan_poster_decode_failed = 503775274;
		public static int jhs_mascan_product_not_found = 503775275;
		public static int jhs_mascan_qr_url_text = 503775276;
		public static int jhs_mascan_save = 503775277;
		public static int jhs_mascan_screenshot_fail = 503775278;
		public static int jhs_mascan_search_by_keyword = 503775279;
		public static int jhs_mascan_seekbar_zoom_minus = 503775280;
		public static int jhs_mascan_seekbar_zoom_plus = 503775281;
		public static int jhs_mascan_server_error = 503775282;
		public static int jhs_mascan_share_cancel = 503775283;
		public static int jhs_mascan_share_confirm = 503775284;
		public static int jhs_mascan_slogan_scan_barcode = 503775285;
		public static int jhs_mascan_slogan_scan_butterfly = 503775286;
		public static int jhs_mascan_slogan_scan_poster = 503775287;
		public static int jhs_mascan_ugc_bar = 503775288;
		public static int jhs_mascan_ugc_will_update = 503775289;
		public static int jhs_mascan_unknow_code = 503775290;
		public static int jhs_mascan_unkown_code_as_express = 503775291;
		public static int jhs_mascan_unkown_code_type = 503775292;
		public static int jhs_mascan_url_black = 503775293;
		public static int jhs_mascan_url_safe_checking = 503775294;
		public static int jhs_mascan_url_safe_checking_netwrong = 503775295;
		public static int jhs_mascan_url_unknow = 503775296;
		public static int jhs_mascan_url_white = 503775297;
		public static int jhs_mascan_videoloading = 503775298;
		public static int jhs_mascan_videoloading_fail = 503775299;
		public static int jhs_message_error_title = 2131165257;
		public static int jhs_msg_on_time = 2131165258;
		public static int jhs_msg_setting = 2131165259;
		public static int jhs_msg_switch = 2131165260;
		/**
		 * The three jhs_muscan_ strings continue the second range at 503775300 to 503775302, right
		 * after the last jhs_mascan_ value, while the main run around them steps only from
		 * jhs_msg_switch at 2131165260 to jhs_myju_about_ju at 2131165261.
		 */
		public static int jhs_muscan_arresult_querying = 503775300;
		public static int jhs_muscan_gift_btn = 503775301;
		public static int jhs_muscan_tip = 503775302;
		public static int jhs_myju_about_ju = 2131165261;
		public static int jhs_myju_qingqu_info = 2131165262;
		public static int jhs_myju_qingqu_info_describe = 2131165263;
		public static int jhs_network_setting = 2131165264;
		public static int jhs_no_net_error = 2131165265;
		public static int jhs_no_net_error_button_prompt = 2131165266;
		public static int jhs_no_net_error_content = 2131165267;
		public static int jhs_no_net_error_title = 2131165268;
		/**
		 * The jhs_order_detail_status_ strings come as a detail set and a title set. All seven
		 * detail_ entries, 2131165269 to 2131165275, precede the eight title_ entries, 2131165276
		 * to 2131165283, because detail sorts before title. Only the title set has a plain close
		 * entry, so the two sets do not pair one to one.
		 */
		public static int jhs_order_detail_status_detail_close_refund_ing = 2131165269;
		public static int jhs_order_detail_status_detail_close_refund_success = 2131165270;
		public static int jhs_order_detail_status_detail_complete = 2131165271;
		public static int jhs_order_detail_status_detail_express = 2131165272;
		public static int jhs_order_detail_status_detail_failure = 2131165273;
		public static int jhs_order_detail_status_detail_pay = 2131165274;
		public static int jhs_order_detail_status_detail_refund_failed = 2131165275;
		public static int jhs_order_detail_status_title_close = 2131165276;
		public static int jhs_order_detail_status_title_close_refund_ing = 2131165277;
		public static int jhs_order_detail_status_title_close_refund_success = 2131165278;
		public static int jhs_order_detail_status_title_complete = 2131165279;
		public static int jhs_order_detail_status_title_express = 2131165280;
		public static int jhs_order_detail_status_title_failure = 2131165281;
		public static int jhs_order_detail_status_title_pay = 2131165282;
		public static int jhs_order_detail_status_title_refund_failed = 2131165283;
		public static int jhs_order_error_content = 2131165284;
		public static int jhs_order_error_title = 2131165285;
		public static int jhs_preview_fragment_value_tag = 2131165286;
		public static int jhs_preview_release_tip = 2131165287;
		public static int jhs_preview_scroll_tip = 2131165288;
		public static int jhs_pull_refresh_state_can_open = 2131165289;
		public static int jhs_pull_refresh_state_pull_down = 2131165290;
		public static int jhs_pull_refresh_state_refreshing = 2131165291;
		/**
		 * The thirteen jhs_scancode_ strings take 503775303 to 503775315, the highest values in
		 * this holder's second range, and sit between jhs_pull_refresh_state_refreshing at
		 * 2131165291 and jhs_search_sort_activity_price at 2131165292, which stay consecutive.
		 */
		public static int jhs_scancode_gateway_no_network_history_alert_confirm = 503775303;
		public static int jhs_scancode_gateway_no_network_history_alert_tips = 503775304;
		public static int jhs_scancode_history_clean_tips = 503775305;
		public static int jhs_scancode_history_clean_title = 503775306;
		public static int jhs_scancode_history_item_time_before = 503775307;
		public static int jhs_scancode_history_item_time_today = 503775308;
		public static int jhs_scancode_history_item_title_medicine = 503775309;
		public static int jhs_scancode_history_item_title_product = 503775310;
		public static int jhs_scancode_history_item_title_qr = 503775311;
		public static int jhs_scancode_history_item_title_tb = 503775312;
		public static int jhs_scancode_history_item_title_text = 503775313;
		public static int jhs_scancode_history_network_err_tips = 503775314;
		public static int jhs_scancode_history_title = 503775315;
		public static int jhs_search_sort_activity_price = 2131165292;
		public static int jhs_search_sort_default = 2131165293;
		public static int jhs_search_sort_sell_count = 2131165294;
		public static int jhs_server_busy = 2131165295;
		public static int jhs_setting_check_update = 2131165296;
		public static int jhs_setting_clear_cache = 2131165297;
		public static int jhs_setting_help_center = 2131165298;
		public static int jhs_setting_push_set = 2131165299;
		public static int jhs_setting_receive_address = 2131165300;
		public static int jhs_shortcut_name = 2131165301;
		public static int jhs_timer_textview_remain_time_prefix = 2131165302;
		public static int jhs_tip_change_city = 2131165303;
		public static int jhs_tip_change_city_cancel = 2131165304;
		public static int jhs_tip_change_city_ok = 2131165305;
		public static int jhs_tip_gps_new_city = 2131165306;
		public static int jhs_traffic_limit_error_content = 2131165307;
		public static int jhs_traffic_limit_error_title = 2131165308;
		public static int jhs_tv_join_us = 2131165309;
		public static int jhs_update_btn_cancel = 2131165310;
		public static int jhs_update_btn_ok = 2131165311;
		public static int jhs_update_tip_title = 2131165312;
		public static int jhs_ut_name = 2131165313;
		public static int jkl_load_failed_content = 2131165314;
		public static int jkl_loading = 2131165315;
		public static int jkl_network_bad = 2131165316;
		public static int jkl_reload = 2131165317;
		public static int just_to_goto_look = 2131165318;
		public static int main_account_type = 2131165319;
		public static int max_window = 2131165320;
		public static int min_window = 2131165321;
		/**
		 * The five mtopsdk strings use camel case and run from 2131165322 to 2131165326.
		 * mtopsdkChangeCheckCode leads because Cha sorts before Che, and mtopsdkConfirmCheckCode
		 * closes the set since Co follows Ch; reads must match this spelling exactly.
		 */
		public static int mtopsdkChangeCheckCode = 2131165322;
		public static int mtopsdkCheckCodeInputContentBlank = 2131165323;
		public static int mtopsdkCheckCodeValidateFail = 2131165324;
		public static int mtopsdkCheckCodeValidateSuccess = 2131165325;
		public static int mtopsdkConfirmCheckCode = 2131165326;
		public static int network_error = 2131165327;
		public static int network_error_check_network = 2131165328;
		public static int network_error_interupted = 2131165329;
		public static int network_error_ssl_error = 2131165330;
		public static int network_error_wait_retry = 2131165331;
		public static int packageTime = 2131165332;
		public static int pref_about = 2131165333;
		public static int pref_item1 = 2131165334;
		public static int pref_item2 = 2131165335;
		/**
		 * The pref_value entries are grouped by their digit first: 2131165336 and 2131165337 for
		 * the two pref_value1_ variants, then 2131165338 and 2131165339 for pref_value2_, with the
		 * suffixes in the same text order in both pairs.
		 */
		public static int pref_value1_alipay = 2131165336;
		public static int pref_value1_taobao = 2131165337;
		public static int pref_value2_alipay = 2131165338;
		public static int pref_value2_taobao = 2131165339;
		public static int pref_version = 2131165340;
		public static int runmode = 2131165341;
		public static int server_error_wait_retry = 2131165342;
		public static int sso_version_code_key = 2131165343;
		public static int tbavsdk_defaulttime = 2131165344;
		public static int tbavsdk_error_io = 2131165345;
		public static int tbavsdk_networktips = 2131165346;
		public static int tbavsdk_nonetwork_state = 2131165347;
		public static int tbavsdk_refresh = 2131165348;
		public static int tbavsdk_videoerror = 2131165349;
		public static int tbavsdk_videoloading = 2131165350;
		/**
		 * The trade_ strings span 2131165351 to 2131165360. The dialog strings put cancel before
		 * confirm at 2131165351 and 2131165352, with the title after them at 2131165353, because
		 * that is their text order.
		 */
		public static int trade_dialog_cancel_btn_text = 2131165351;
		public static int trade_dialog_confirm_btn_text = 2131165352;
		public static int trade_dialog_title_text = 2131165353;
		public static int trade_icon_back = 2131165354;
		public static int trade_icon_question = 2131165355;
		public static int trade_icon_right_arrow = 2131165356;
		public static int trade_setting_clear_cache_finished = 2131165357;
		public static int trade_setting_clear_file_cache_text = 2131165358;
		public static int trade_setting_clear_memory_cache_text = 2131165359;
		public static int trade_setting_template_board_title = 2131165360;
		public static int ttid = 2131165361;
		public static int uik_refresh_arrow = 2131165362;
		public static int user_agent = 2131165363;
		public static int version = 2131165364;
		public static int weex_perf_log_switch = 2131165365;
		/**
		 * window_icon closes the holder at 2131165366. ViewRes also has a window_icon, at
		 * 2131427390, and the same holds for close_window, corner, max_window and min_window, each
		 * with a different value in the two holders.
		 */
		public static int window_icon = 2131165366;
	}

	/**
	 * View identifiers. Here the values do not rise with the listing: fields are still ordered by
	 * name, but the numbers run in separate blocks, so neighbours in the listing can be far apart,
	 * as with augmented at 2131427853 and body at 2131427395. Main values lie from 2131427328 to
	 * 2131427903, and the second range runs from 503709696 to 503709768.
	 */
	public final static class ViewRes {

		/**
		 * Empty public constructor; as in the other holders, all members are static and an
		 * instance holds no data.
		 */
		public ViewRes() {}

		public static int adaptive = 2131427377;
		/**
		 * allowLoop, gestureSupport, logoSupport, sensorSupport and zoomSupport are scattered
		 * through the listing but hold consecutive values, 2131427355 to 2131427359, in their own
		 * name order. bottomToTop, leftToRight, rightToLeft and topToBottom do the same at
		 * 2131427360 to 2131427363, so inside such a block the value order is still name order.
		 */
		public static int allowLoop = 2131427355;
		/**
		 * at_circularProgress and at_progressText hold 2131427380 and 2131427381;
		 * uik_circularProgress and uik_progressText repeat the suffixes at 2131427897 and
		 * 2131427898, with unrelated values.
		 */
		public static int at_circularProgress = 2131427380;
		public static int at_progressText = 2131427381;
		public static int augmented = 2131427853;
		public static int body = 2131427395;
		/**
		 * Short names such as left and right, down and up, bottom and top hold adjacent values
		 * inside the block 2131427364 to 2131427379: left 2131427367 and right 2131427368, down
		 * 2131427371 and up 2131427372, bottom 2131427375 and top 2131427376. trangle at
		 * 2131427366 and triangle at 2131427373 are two separate fields in the same block.
		 */
		public static int bottom = 2131427375;
		public static int bottomToTop = 2131427360;
		public static int btn_close = 2131427852;
		public static int button = 2131427836;
		public static int button2 = 2131427837;
		public static int button3 = 2131427838;
		public static int choose_instead_delivery = 2131427425;
		public static int close_window = 2131427394;
		public static int content = 2131427388;
		public static int content_layout = 2131427856;
		public static int copy_success_logo = 2131427609;
		public static int corner = 2131427396;
		/**
		 * The countdown fields are listed by name, day first and title last, but by value
		 * countdown_title comes first at 2131427402, followed by countdown_day at 2131427403
		 * through countdown_sec_hint at 2131427410, so each _hint field is one above its unit.
		 */
		public static int countdown_day = 2131427403;
		public static int countdown_day_hint = 2131427404;
		public static int countdown_hour = 2131427405;
		public static int countdown_hour_hint = 2131427406;
		public static int countdown_min = 2131427407;
		public static int countdown_min_hint = 2131427408;
		public static int countdown_sec = 2131427409;
		public static int countdown_sec_hint = 2131427410;
		public static int countdown_title = 2131427402;
		public static int current_tag = 2131427386;
		public static int degrade_layout = 2131427903;
		public static int description = 2131427384;
		public static int down = 2131427371;
		public static int downMongolia = 2131427397;
		public static int downText = 2131427415;
		/**
		 * dw_controller_back_bt holds 2131427885, among the video controller values, while the
		 * other dw_ views sit together at 2131427399 to 2131427401; a shared prefix does not put
		 * fields in the same block.
		 */
		public static int dw_controller_back_bt = 2131427885;
		public static int dw_guide_circle_img = 2131427399;
		public static int dw_guide_move_img = 2131427400;
		public static int dw_toast_tv = 2131427401;
		public static int fl_container = 2131427888;
		public static int fullscreen = 2131427369;
		public static int gestureSupport = 2131427356;
		public static int gridView = 2131427398;
		public static int horizontalscroll = 2131427413;
		public static int huichang_base64 = 2131427842;
		public static int huichang_marquee_layout = 2131427419;
		public static int huichang_marquee_scroll_view = 2131427418;
		public static int huichang_middle_btn = 2131427843;
		public static int huichang_middle_ll = 2131427840;
		public static int huichang_middle_text = 2131427841;
		public static int huichang_right_btn = 2131427839;
		public static int icon = 2131427383;
		/**
		 * item_touch_helper_previous_elevation holds 2131427328, the lowest main value in this
		 * holder. It opens a block that runs to wx_fragment_error at 2131427354, in which the
		 * values do follow name order: jhs_auto_focus 2131427329, jhs_box_ge_hint_id 2131427330,
		 * and on through the poplayer_ and refresh_header_view_ fields.
		 */
		public static int item_touch_helper_previous_elevation = 2131427328;
		public static int itembar = 2131427412;
		/**
		 * jhs_LeftCon, jhs_PushRefresh_ and jhs_SelectCity_ come before jhs_actionbar_divider
		 * because names are ordered by character code and upper-case letters precede lower-case
		 * ones. That also separates jhs_SelectCity_ from jhs_selectCity_tv_city and
		 * jhs_selectCity_tv_symbol, listed much later at 2131427790 and 2131427791; the two
		 * spellings are distinct names, and a read must match the case.
		 */
		public static int jhs_LeftCon = 2131427514;
		/**
		 * The pull-to-refresh header fields interleave two prefixes by value:
		 * jhs_head_contentLayout 2131427733, jhs_PushRefresh_img_arrow 2131427734,
		 * jhs_head_tipsTextView 2131427735, jhs_PushRefresh_progress 2131427736. The jhs_jui_
		 * copies repeat that order 132 lower, from 2131427601 to 2131427604.
		 */
		public static int jhs_PushRefresh_img_arrow = 2131427734;
		public static int jhs_PushRefresh_progress = 2131427736;
		/**
		 * The jhs_SelectCity_ fields fall into two blocks: tv_index, rl_content, text_city and
		 * text_flag at 2131427506 to 2131427509, and et_city, list_citys, tv_index_alphabet and
		 * indexView between 2131427788 and 2131427794, where jhs_current_city_layout and the
		 * lower-case jhs_selectCity_ pair fill 2131427789 to 2131427791.
		 */
		public static int jhs_SelectCity_et_city = 2131427788;
		public static int jhs_SelectCity_indexView = 2131427794;
		public static int jhs_SelectCity_list_citys = 2131427792;
		public static int jhs_SelectCity_rl_content = 2131427507;
		public static int jhs_SelectCity_text_city = 2131427508;
		public static int jhs_SelectCity_text_flag = 2131427509;
		public static int jhs_SelectCity_tv_index = 2131427506;
		public static int jhs_SelectCity_tv_index_alphabet = 2131427793;
		public static int jhs_actionbar_divider = 2131427499;
		/**
		 * By value the address selectors run province, city, district:
		 * jhs_address_province_selector 2131427464, city 2131427465, district 2131427466, unlike
		 * the order their names sort in. Just below them, 2131427456 to 2131427463 go to
		 * jhs_et_address_name, mobile and post, jhs_tv_address_area, jhs_et_address_detail,
		 * jhs_cb_address_default, jhs_bt_del_address and jhs_area_selector_block.
		 */
		public static int jhs_address_city_selector = 2131427465;
		public static int jhs_address_detail = 2131427654;
		public static int jhs_address_district_selector = 2131427466;
		public static int jhs_address_indicator = 2131427655;
		public static int jhs_address_list = 2131427426;
		public static int jhs_address_name = 2131427652;
		public static int jhs_address_province_selector = 2131427464;
		public static int jhs_address_short = 2131427653;
		public static int jhs_alpha_behind_view = 2131427483;
		public static int jhs_area_selector_block = 2131427463;
		public static int jhs_atmosphere_icon_line = 2131427684;
		public static int jhs_atmosphere_icon_line_right = 2131427696;
		public static int jhs_auto_focus = 2131427329;
		public static int jhs_back_img = 2131427571;
		public static int jhs_bg = 2131427666;
		public static int jhs_bizcommon_tabbar_bg = 2131427647;
		public static int jhs_bizcommon_tabbar_bg_pic = 2131427648;
		public static int jhs_bizcommon_tabbar_grand_father = 2131427646;
		public static int jhs_bizcommon_tabbar_ll_container = 2131427649;
		public static int jhs_body = 2131427622;
		public static int jhs_bottom_line1 = 2131427671;
		public static int jhs_bottom_line2 = 2131427672;
		public static int jhs_box_danmaku = 2131427722;
		public static int jhs_box_ge_hint_id = 2131427330;
		public static int jhs_boxsys_layout_container = 2131427331;
		public static int jhs_brand_action = 2131427662;
		public static int jhs_brand_img = 2131427656;
		public static int jhs_brand_img_desc = 2131427663;
		public static int jhs_brand_left_time = 2131427657;
		public static int jhs_brand_logo = 2131427659;
		public static int jhs_brand_n_bg = 2131427749;
		public static int jhs_brand_off = 2131427661;
		public static int jhs_brand_off_label = 2131427660;
		public static int jhs_bt_del_address = 2131427462;
		public static int jhs_btn = 2131427721;
		public static int jhs_btn_action = 2131427550;
		public static int jhs_btn_cancel = 2131427826;
		/**
		 * jhs_btn_clear holds 503709745 from the second range, although its neighbours in the
		 * listing, jhs_btn at 2131427721 and jhs_btn_ok at 2131427537, are main values.
		 */
		public static int jhs_btn_clear = 503709745;
		public static int jhs_btn_ok = 2131427537;
		public static int jhs_business_icon = 2131427687;
		public static int jhs_business_icon_right = 2131427700;
		public static int jhs_buttons = 2131427513;
		/**
		 * jhs_camera_root at 503709697 and jhs_camera_boxsys_container at 503709698 are adjacent
		 * second-range values, but the container is listed first because b sorts before r. Only
		 * jhs_mascan_history_item_data, at 503709696, is lower in that range.
		 */
		public static int jhs_camera_boxsys_container = 503709698;
		public static int jhs_camera_root = 503709697;
		public static int jhs_cameraactivity_actionbar_parent = 503709703;
		public static int jhs_cancel = 2131427818;
		public static int jhs_category_name = 2131427620;
		public static int jhs_cb_address_default = 2131427461;
		public static int jhs_cb_msg = 2131427474;
		public static int jhs_cb_qingqu_switch = 2131427557;
		public static int jhs_clear_history = 2131427472;
		public static int jhs_content = 2131427450;
		public static int jhs_cpi_banner = 2131427539;
		public static int jhs_current_city_layout = 2131427789;
		public static int jhs_custom_message = 2131427521;
		public static int jhs_custom_view = 2131427484;
		public static int jhs_decode = 2131427332;
		public static int jhs_decode_failed = 2131427333;
		public static int jhs_decode_succeeded = 2131427334;
		public static int jhs_default_sort = 2131427583;
		/**
		 * jhs_dialog_title, jhs_dialog_custom_view, jhs_custom_message, jhs_dialog_buttons,
		 * jhs_dialog_cancel and jhs_dialog_positive hold 2131427519 to 2131427524 in that order.
		 * The jhs_jui_ fields with the same suffixes repeat the order from 2131427595 to
		 * 2131427600, each exactly 76 higher: jhs_dialog_cancel is 2131427523 against
		 * jhs_jui_dialog_cancel at 2131427599.
		 */
		public static int jhs_dialog_buttons = 2131427522;
		public static int jhs_dialog_cancel = 2131427523;
		public static int jhs_dialog_custom_view = 2131427520;
		public static int jhs_dialog_positive = 2131427524;
		public static int jhs_dialog_title = 2131427519;
		public static int jhs_divider = 2131427679;
		public static int jhs_empty_content = 2131427534;
		public static int jhs_end_time = 2131427526;
		public static int jhs_et_address_detail = 2131427460;
		public static int jhs_et_address_mobile = 2131427457;
		public static int jhs_et_address_name = 2131427456;
		public static int jhs_et_address_post = 2131427458;
		public static int jhs_et_search_text = 2131427445;
		public static int jhs_event_icon = 2131427683;
		public static int jhs_event_icon_right = 2131427695;
		/**
		 * Three spellings appear in this block, jhs_facdetect_, jhs_facedetect_ and
		 * jhs_facetedect_, and reads must use each as written. By value the face detection views
		 * run from jhs_scan_facedetect_fragment_root at 503709756 to jhs_facdetect_loading_tip at
		 * 503709766, so the tip's place at the top of the listing says nothing about its value.
		 */
		public static int jhs_facdetect_loading_tip = 503709766;
		public static int jhs_facedetect_loading_layer = 503709764;
		public static int jhs_facedetect_loading_progress = 503709765;
		public static int jhs_facedetect_switchcamera_btn = 503709763;
		public static int jhs_facedetect_takephoto_btn = 503709762;
		public static int jhs_facedetect_takephotoshot = 503709758;
		public static int jhs_facetedect_bottom_layer = 503709761;
		public static int jhs_facetedect_login_btn = 503709760;
		public static int jhs_facetedect_login_btn_container = 503709759;
		public static int jhs_feature_info_tv = 2131427536;
		public static int jhs_fg_content = 2131427431;
		/**
		 * The jhs_fl_ settings rows sit in a block from jhs_fl_address at 2131427555 to
		 * jhs_fl_login_out at 2131427565, with jhs_cb_qingqu_switch at 2131427557 and
		 * jhs_tv_app_version at 2131427560 placed among them. Name order differs inside the block:
		 * jhs_fl_about_ju is listed first but holds 2131427559.
		 */
		public static int jhs_fl_about_ju = 2131427559;
		public static int jhs_fl_address = 2131427555;
		public static int jhs_fl_bg = 2131427740;
		public static int jhs_fl_big_container = 2131427708;
		public static int jhs_fl_center_view_custom = 2131427491;
		public static int jhs_fl_check_update = 2131427564;
		public static int jhs_fl_clear_cache = 2131427558;
		public static int jhs_fl_content = 2131427436;
		public static int jhs_fl_float = 2131427428;
		public static int jhs_fl_frag_container = 2131427552;
		public static int jhs_fl_help_center = 2131427562;
		public static int jhs_fl_join_us = 2131427561;
		public static int jhs_fl_login_out = 2131427565;
		public static int jhs_fl_msg_on = 2131427475;
		public static int jhs_fl_no_network = 2131427624;
		public static int jhs_fl_push_set = 2131427563;
		public static int jhs_fl_qingqu_switch = 2131427556;
		public static int jhs_fl_search_content = 2131427438;
		public static int jhs_float_view = 2131427430;
		public static int jhs_float_view_close = 2131427429;
		public static int jhs_foot = 2131427512;
		public static int jhs_frg_historyitems = 2131427467;
		public static int jhs_good_item_pic = 2131427664;
		public static int jhs_groups_iv_title_icon = 2131427772;
		public static int jhs_groups_ll_bottom = 2131427777;
		public static int jhs_groups_ll_buy = 2131427780;
		public static int jhs_groups_tv_act_price = 2131427779;
		public static int jhs_groups_tv_bottom_status = 2131427781;
		public static int jhs_groups_tv_number = 2131427778;
		public static int jhs_groups_tv_raw_price = 2131427775;
		public static int jhs_groups_tv_raw_text = 2131427774;
		public static int jhs_groups_tv_sold = 2131427776;
		public static int jhs_groups_tv_title = 2131427773;
		public static int jhs_head = 2131427510;
		public static int jhs_head_contentLayout = 2131427733;
		public static int jhs_head_tipsTextView = 2131427735;
		public static int jhs_header = 2131427335;
		/**
		 * The jhs_history_alert_ views hold 503709738 to 503709741 in the order root, tips,
		 * btn_cancel, btn_confirm, which differs from their listing, where btn_cancel comes first.
		 */
		public static int jhs_history_alert_btn_cancel = 503709740;
		public static int jhs_history_alert_btn_confirm = 503709741;
		public static int jhs_history_alert_root = 503709738;
		public static int jhs_history_alert_tips = 503709739;
		/**
		 * The jhs_history_ item views run in value order root 503709747, imgv_image, imgv_mark,
		 * tv_title, tv_link, ll_price, tv_price, tv_desc and tv_time 503709755. jhs_lv_historyList
		 * at 503709746 sits just below root, while the similarly named jhs_lv_history is a main
		 * value, 2131427471.
		 */
		public static int jhs_history_imgv_image = 503709748;
		public static int jhs_history_imgv_mark = 503709749;
		public static int jhs_history_item_root = 503709747;
		public static int jhs_history_ll_price = 503709752;
		public static int jhs_history_tv_desc = 503709754;
		public static int jhs_history_tv_link = 503709751;
		public static int jhs_history_tv_price = 503709753;
		public static int jhs_history_tv_time = 503709755;
		public static int jhs_history_tv_title = 503709750;
		public static int jhs_home_brand_corner_mark = 2131427742;
		public static int jhs_home_brand_flow_act_icon = 2131427744;
		public static int jhs_home_brand_img = 2131427741;
		public static int jhs_home_brand_left_time = 2131427746;
		public static int jhs_home_brand_n_separator = 2131427755;
		public static int jhs_home_brand_ys_icon = 2131427745;
		public static int jhs_home_itemCount = 2131427747;
		public static int jhs_home_item_divider = 2131427765;
		public static int jhs_home_tv_promotion = 2131427743;
		public static int jhs_icon_1 = 2131427763;
		public static int jhs_icon_2 = 2131427764;
		public static int jhs_idddd = 2131427814;
		public static int jhs_im_arrow = 2131427593;
		public static int jhs_imageView = 2131427719;
		public static int jhs_imageView1 = 2131427432;
		public static int jhs_img_action = 2131427549;
		public static int jhs_img_empty = 2131427541;
		public static int jhs_img_like = 2131427681;
		public static int jhs_img_like_right = 2131427702;
		public static int jhs_indicator = 2131427477;
		public static int jhs_itemCount = 2131427658;
		public static int jhs_item_head_container = 2131427567;
		public static int jhs_item_icon = 2131427784;
		public static int jhs_item_name = 2131427785;
		public static int jhs_item_sold_out_pic = 2131427665;
		public static int jhs_item_sold_out_pic_left = 2131427691;
		public static int jhs_item_sold_out_pic_right = 2131427705;
		public static int jhs_item_sort_container = 2131427570;
		public static int jhs_item_summary = 2131427786;
		public static int jhs_item_view = 2131427501;
		public static int jhs_ivJuItem = 2131427674;
		public static int jhs_ivJuItem_right = 2131427694;
		public static int jhs_iv_biz_text = 2131427770;
		public static int jhs_iv_center_view = 2131427488;
		public static int jhs_iv_clear = 2131427446;
		public static int jhs_iv_close = 2131427819;
		public static int jhs_iv_goods_pic = 2131427738;
		public static int jhs_iv_home_brand_n_corner_mark = 2131427753;
		public static int jhs_iv_hot_view = 2131427766;
		public static int jhs_iv_icon = 2131427590;
		public static int jhs_iv_left = 2131427441;
		public static int jhs_iv_newsmask = 2131427787;
		public static int jhs_iv_overdue = 2131427716;
		public static int jhs_iv_pic_big = 2131427710;
		public static int jhs_iv_pic_default = 2131427713;
		public static int jhs_iv_prompt = 2131427543;
		public static int jhs_iv_right = 2131427497;
		public static int jhs_iv_search = 2131427444;
		public static int jhs_iv_second_left = 2131427486;
		public static int jhs_iv_second_right = 2131427495;
		public static int jhs_iv_sold_out_icon = 2131427782;
		public static int jhs_iv_splash = 2131427651;
		/**
		 * jhs_iv_tab_icons_container, jhs_iv_tab_icon_normal and jhs_iv_tab_icon_selected hold
		 * 2131427820 to 2131427822 in that order, with jhs_unread_msg_img and jhs_tv_tab_title
		 * next at 2131427823 and 2131427824. By name the container is listed last of the three,
		 * since _ sorts before s, although its value is the lowest.
		 */
		public static int jhs_iv_tab_icon_normal = 2131427821;
		public static int jhs_iv_tab_icon_selected = 2131427822;
		public static int jhs_iv_tab_icons_container = 2131427820;
		public static int jhs_iv_third_right = 2131427493;
		public static int jhs_iv_title_icon = 2131427759;
		public static int jhs_jui_PushRefresh_img_arrow = 2131427602;
		public static int jhs_jui_PushRefresh_progress = 2131427604;
		public static int jhs_jui_clockview = 2131427594;
		public static int jhs_jui_custom_message = 2131427597;
		public static int jhs_jui_dialog_buttons = 2131427598;
		public static int jhs_jui_dialog_cancel = 2131427599;
		public static int jhs_jui_dialog_custom_view = 2131427596;
		public static int jhs_jui_dialog_positive = 2131427600;
		public static int jhs_jui_dialog_title = 2131427595;
		public static int jhs_jui_head_contentLayout = 2131427601;
		public static int jhs_jui_head_tipsTextView = 2131427603;
		public static int jhs_jui_qr_share_img = 2131427605;
		public static int jhs_jushoucang_list = 2131427619;
		/**
		 * The jhs_jutou_ views occupy 2131427625 to 2131427644 in an order unrelated to their
		 * names, from jhs_jutou_listview to jhs_jutou_nav_select_img; jhs_jutou_header_bar at
		 * 2131427628 is lower than jhs_jutou_header_banner at 2131427629 although banner sorts
		 * first. jhs_jutou_tv_like lies outside the block at 2131427783.
		 */
		public static int jhs_jutou_back_img = 2131427626;
		public static int jhs_jutou_fill_stub = 2131427640;
		public static int jhs_jutou_header = 2131427627;
		public static int jhs_jutou_header_banner = 2131427629;
		public static int jhs_jutou_header_bar = 2131427628;
		public static int jhs_jutou_header_color_mask = 2131427631;
		public static int jhs_jutou_header_highlight = 2131427630;
		public static int jhs_jutou_header_logo = 2131427636;
		public static int jhs_jutou_header_slogan = 2131427637;
		public static int jhs_jutou_list_footer = 2131427641;
		public static int jhs_jutou_list_item = 2131427642;
		public static int jhs_jutou_listview = 2131427625;
		public static int jhs_jutou_ll_header_logo = 2131427635;
		public static int jhs_jutou_nav_floder_mask = 2131427643;
		public static int jhs_jutou_nav_select = 2131427639;
		public static int jhs_jutou_nav_select_img = 2131427644;
		public static int jhs_jutou_overscroll_header = 2131427632;
		public static int jhs_jutou_pull_to_refresh = 2131427634;
		public static int jhs_jutou_refresh_progress = 2131427633;
		public static int jhs_jutou_tab_indicator = 2131427638;
		public static int jhs_jutou_tv_like = 2131427783;
		public static int jhs_kakalib_button_nav_left = 503709744;
		public static int jhs_launch_product_query = 2131427336;
		public static int jhs_layout_icons = 2131427762;
		public static int jhs_layout_tips = 2131427757;
		public static int jhs_left_container = 2131427682;
		public static int jhs_left_icon = 2131427692;
		public static int jhs_listview = 2131427569;
		public static int jhs_live_status = 2131427723;
		public static int jhs_ll_caremaactivity_actionbar_status = 503709704;
		public static int jhs_ll_content = 2131427435;
		public static int jhs_ll_delete = 2131427518;
		public static int jhs_ll_goods = 2131427737;
		public static int jhs_ll_header_container = 2131427337;
		public static int jhs_ll_ju_actionbar = 2131427479;
		public static int jhs_ll_ju_actionbar_container = 2131427482;
		public static int jhs_ll_ju_actionbar_real_bg_img = 2131427480;
		public static int jhs_ll_ju_actionbar_status = 2131427481;
		public static int jhs_ll_ju_searchbar = 2131427439;
		public static int jhs_ll_pic_big = 2131427709;
		public static int jhs_ll_pic_default = 2131427712;
		public static int jhs_ll_scan_actionbar_status = 503709743;
		public static int jhs_ll_setting = 2131427546;
		public static int jhs_load_more_container = 2131427500;
		public static int jhs_loading_progress = 2131427505;
		public static int jhs_lv_history = 2131427471;
		public static int jhs_lv_historyList = 503709746;
		public static int jhs_lv_item_alarm = 2131427468;
		public static int jhs_lv_msg = 2131427455;
		public static int jhs_main_luaview_atmosphere_layer_id = 2131427338;
		public static int jhs_main_luaview_show_stage_id = 2131427339;
		/**
		 * The jhs_mascan_ views are spread across the second range between 503709696 and
		 * 503709736. The seekbar parts run by value layout 503709729, button_up 503709730,
		 * button_down 503709731 and the seekbar itself 503709732, while the listing shows them in
		 * the reverse order.
		 */
		public static int jhs_mascan_anchor_view = 503709702;
		public static int jhs_mascan_bottom_of_viewfinder = 503709733;
		public static int jhs_mascan_dailog_qr_content = 503709718;
		public static int jhs_mascan_dailog_qr_url_status = 503709723;
		public static int jhs_mascan_gift_btn = 503709707;
		public static int jhs_mascan_history = 503709713;
		public static int jhs_mascan_history_item_data = 503709696;
		public static int jhs_mascan_inner_iv = 503709726;
		public static int jhs_mascan_iv_decode_qr_album = 503709714;
		public static int jhs_mascan_iv_light = 503709715;
		public static int jhs_mascan_kakalib_view_qr_label = 503709717;
		public static int jhs_mascan_outter_iv = 503709725;
		public static int jhs_mascan_placeholder = 503709712;
		public static int jhs_mascan_qr_product_img = 503709716;
		public static int jhs_mascan_qr_text_copy = 503709719;
		public static int jhs_mascan_qr_url_icon = 503709720;
		public static int jhs_mascan_qr_url_icon_safe_status = 503709721;
		public static int jhs_mascan_rl_scan_area = 503709728;
		public static int jhs_mascan_rl_top_of_viewfinder = 503709727;
		public static int jhs_mascan_screenshot_iv = 503709709;
		public static int jhs_mascan_seekbar = 503709732;
		public static int jhs_mascan_seekbar_button_down = 503709731;
		public static int jhs_mascan_seekbar_button_up = 503709730;
		public static int jhs_mascan_seekbar_layout = 503709729;
		public static int jhs_mascan_share = 503709706;
		public static int jhs_mascan_status = 503709701;
		public static int jhs_mascan_surface_view = 503709710;
		public static int jhs_mascan_surface_view_container = 503709700;
		public static int jhs_mascan_takescreenshot_layer = 503709708;
		public static int jhs_mascan_tool_bar = 503709711;
		public static int jhs_mascan_tv_back = 503709705;
		public static int jhs_mascan_tv_qr_url_label = 503709722;
		public static int jhs_mascan_videoloading = 503709724;
		public static int jhs_mascan_viewfinder_button = 503709735;
		public static int jhs_mascan_viewfinder_navigator_container = 503709736;
		public static int jhs_mascan_viewfinder_navigator_wrapper = 503709734;
		public static int jhs_mask = 2131427581;
		public static int jhs_mask_layout = 2131427726;
		public static int jhs_message = 2131427511;
		public static int jhs_more_brand_img = 2131427503;
		public static int jhs_more_brand_num = 2131427504;
		/**
		 * Around jhs_positiveButton the values run jhs_LeftCon 2131427514, jhs_positiveButton
		 * 2131427515, jhs_rightCon 2131427516, jhs_negativeButton 2131427517, jhs_ll_delete
		 * 2131427518, so each button sits one value away from a container even though the four
		 * names are spread across the listing.
		 */
		public static int jhs_negativeButton = 2131427517;
		public static int jhs_notice_close = 2131427729;
		public static int jhs_notice_container = 2131427340;
		public static int jhs_notice_content = 2131427728;
		public static int jhs_notice_text = 2131427730;
		public static int jhs_notif_percent = 2131427732;
		public static int jhs_notif_progress = 2131427731;
		public static int jhs_positiveButton = 2131427515;
		/**
		 * jhs_default_sort at 2131427583 is followed by the sell and price sort groups, each
		 * ordered linear, plain, img: jhs_sell_sort_linear 2131427584, jhs_sell_sort 2131427585,
		 * jhs_sell_sort_img 2131427586, then jhs_price_sort_linear, jhs_price_sort and
		 * jhs_price_sort_img at 2131427587 to 2131427589.
		 */
		public static int jhs_price_sort = 2131427588;
		public static int jhs_price_sort_img = 2131427589;
		public static int jhs_price_sort_linear = 2131427587;
		public static int jhs_progress = 2131427551;
		public static int jhs_progress_bar = 2131427720;
		public static int jhs_pulltorefresh_lv = 2131427553;
		public static int jhs_push_container = 2131427724;
		public static int jhs_push_notification_banner = 2131427725;
		public static int jhs_quit = 2131427341;
		public static int jhs_restart_preview = 2131427342;
		public static int jhs_return_scan_result = 2131427343;
		public static int jhs_rightCon = 2131427516;
		public static int jhs_right_container = 2131427693;
		public static int jhs_right_icon = 2131427706;
		public static int jhs_riv_icon = 2131427673;
		public static int jhs_rl_background = 2131427748;
		public static int jhs_rl_bottom_groups = 2131427771;
		public static int jhs_rl_bottom_normal = 2131427758;
		public static int jhs_rl_errorpage_container = 2131427540;
		public static int jhs_rl_left = 2131427440;
		public static int jhs_rl_price_icons_container = 2131427760;
		public static int jhs_rl_prompt = 2131427542;
		public static int jhs_rl_right = 2131427447;
		public static int jhs_rl_searchbar_edit = 2131427443;
		public static int jhs_rl_second_left = 2131427485;
		public static int jhs_rl_second_right = 2131427489;
		public static int jhs_rl_third_right = 2131427492;
		public static int jhs_rl_tips = 2131427751;
		public static int jhs_root = 2131427434;
		public static int jhs_root_container = 2131427582;
		public static int jhs_rv_goods_list = 2131427750;
		public static int jhs_rv_recorded = 2131427554;
		public static int jhs_safe_web_line = 2131427498;
		public static int jhs_scan_facedetect_fragment_root = 503709756;
		public static int jhs_scan_facedetect_surface_view = 503709757;
		public static int jhs_scan_history_actionbar_parent = 503709742;
		public static int jhs_scan_lua_container = 503709768;
		public static int jhs_scan_lua_fragment_root = 503709767;
		public static int jhs_scan_qrcode_root = 503709737;
		public static int jhs_scroll_hide_header = 2131427621;
		public static int jhs_searchHistory = 2131427469;
		public static int jhs_search_add = 2131427717;
		public static int jhs_search_back_img = 2131427580;
		public static int jhs_search_listview = 2131427579;
		/**
		 * By value the three search sort options run default, soldcount, activityprice, each as
		 * _layout then _text, from 2131427572 to 2131427577, with an _img only for activityprice
		 * at 2131427578; by name activityprice is listed first.
		 */
		public static int jhs_search_sort_activityprice_img = 2131427578;
		public static int jhs_search_sort_activityprice_layout = 2131427576;
		public static int jhs_search_sort_activityprice_text = 2131427577;
		public static int jhs_search_sort_default_layout = 2131427572;
		public static int jhs_search_sort_default_text = 2131427573;
		public static int jhs_search_sort_soldcount_layout = 2131427574;
		public static int jhs_search_sort_soldcount_text = 2131427575;
		public static int jhs_searchbar_divider = 2131427449;
		public static int jhs_selectCity_tv_city = 2131427790;
		public static int jhs_selectCity_tv_symbol = 2131427791;
		public static int jhs_sell_sort = 2131427585;
		public static int jhs_sell_sort_img = 2131427586;
		public static int jhs_sell_sort_linear = 2131427584;
		public static int jhs_settings_container = 2131427473;
		/**
		 * By value, the share fields come in runs of three per target: a container, an icon and a
		 * text. For example, jhs_share_container_clipboard is 2131427796, jhs_share_icon_clipboard
		 * is 2131427797 and jhs_share_icon_clipboard_text is 2131427798. The selrovel, weibo,
		 * weixin and pengyouquan triples follow at 2131427802, 2131427805, 2131427808 and
		 * 2131427811. By name, all containers come first and all icons after.
		 */
		public static int jhs_share_container_clipboard = 2131427796;
		public static int jhs_share_container_selrovel = 2131427802;
		public static int jhs_share_container_more = 2131427815;
		public static int jhs_share_container_pengyouquan = 2131427811;
		public static int jhs_share_container_qrecode = 2131427799;
		public static int jhs_share_container_up = 2131427795;
		public static int jhs_share_container_weibo = 2131427805;
		public static int jhs_share_container_weixin = 2131427808;
		public static int jhs_share_icon_clipboard = 2131427797;
		public static int jhs_share_icon_clipboard_text = 2131427798;
		public static int jhs_share_icon_selrovel = 2131427803;
		public static int jhs_share_icon_selrovel_text = 2131427804;
		public static int jhs_share_icon_more = 2131427816;
		public static int jhs_share_icon_more_text = 2131427817;
		public static int jhs_share_icon_pengyouquan = 2131427812;
		public static int jhs_share_icon_pengyouquan_text = 2131427813;
		public static int jhs_share_icon_qrcode = 2131427800;
		public static int jhs_share_icon_qrecode_text = 2131427801;
		public static int jhs_share_icon_weibo = 2131427806;
		public static int jhs_share_icon_weibo_text = 2131427807;
		public static int jhs_share_icon_weixin = 2131427809;
		public static int jhs_share_icon_weixin_text = 2131427810;
		/**
		 * By value jhs_spartbutton_dots_view, jhs_spartbutton_circle and jhs_sparkbutton_image run
		 * 2131427606 to 2131427608, right after jhs_jui_qr_share_img at 2131427605; the two
		 * prefixes differ by one letter, and each must be read as written.
		 */
		public static int jhs_sparkbutton_image = 2131427608;
		public static int jhs_spartbutton_circle = 2131427607;
		public static int jhs_spartbutton_dots_view = 2131427606;
		public static int jhs_start_time = 2131427525;
		public static int jhs_tabmain_layout = 2131427645;
		public static int jhs_tao_pwd_info_area = 2131427528;
		public static int jhs_tbMain = 2131427650;
		public static int jhs_textView1 = 2131427433;
		public static int jhs_tip_iv_close = 2131427452;
		public static int jhs_tip_layout = 2131427451;
		public static int jhs_tip_line = 2131427535;
		public static int jhs_tip_open = 2131427454;
		public static int jhs_tip_progress = 2131427427;
		public static int jhs_tip_text = 2131427453;
		public static int jhs_title_icon = 2131427685;
		public static int jhs_title_icon_right = 2131427697;
		public static int jhs_today_list_desc = 2131427566;
		public static int jhs_today_new_title = 2131427568;
		public static int jhs_tv = 2131427502;
		public static int jhs_tv_address_area = 2131427459;
		public static int jhs_tv_app_version = 2131427560;
		public static int jhs_tv_atmosphere = 2131427690;
		public static int jhs_tv_atmosphere_right = 2131427704;
		public static int jhs_tv_big_content = 2131427711;
		public static int jhs_tv_center_view = 2131427490;
		public static int jhs_tv_content = 2131427545;
		public static int jhs_tv_default_content = 2131427714;
		public static int jhs_tv_distance = 2131427678;
		public static int jhs_tv_env_hint = 2131427437;
		public static int jhs_tv_first_item = 2131427591;
		public static int jhs_tv_good_price = 2131427761;
		public static int jhs_tv_home_brand_n_left = 2131427754;
		public static int jhs_tv_home_brand_n_promotion = 2131427752;
		public static int jhs_tv_home_brand_n_sold = 2131427756;
		public static int jhs_tv_itemDtlOriginalPrice = 2131427669;
		public static int jhs_tv_itemDtlPrice = 2131427667;
		public static int jhs_tv_itemDtlSoldNum = 2131427668;
		public static int jhs_tv_itemShortName = 2131427670;
		public static int jhs_tv_keyword = 2131427718;
		public static int jhs_tv_left = 2131427442;
		public static int jhs_tv_more = 2131427715;
		public static int jhs_tv_msg_on_time = 2131427476;
		public static int jhs_tv_new_price = 2131427739;
		public static int jhs_tv_new_price_1 = 2131427688;
		public static int jhs_tv_new_price_1_right = 2131427701;
		public static int jhs_tv_no_data = 2131427470;
		/**
		 * Many item fields have a _right twin with a larger value, but the gap is not constant:
		 * jhs_event_icon at 2131427683 and its _right at 2131427695 differ by 12, jhs_tv_old_price
		 * at 2131427686 and its _right at 2131427699 by 13, and jhs_img_like at 2131427681 and its
		 * _right at 2131427702 by 21, so no right-side value can be derived from the left one.
		 */
		public static int jhs_tv_old_price = 2131427686;
		public static int jhs_tv_old_price_right = 2131427699;
		public static int jhs_tv_origin_price = 2131427676;
		public static int jhs_tv_price = 2131427677;
		public static int jhs_tv_right = 2131427448;
		public static int jhs_tv_second_item = 2131427592;
		public static int jhs_tv_second_left = 2131427487;
		public static int jhs_tv_second_right = 2131427496;
		public static int jhs_tv_selling_point = 2131427675;
		public static int jhs_tv_setting = 2131427548;
		public static int jhs_tv_setting_icon = 2131427547;
		public static int jhs_tv_shou_cang_delete_notify = 2131427618;
		public static int jhs_tv_state = 2131427680;
		public static int jhs_tv_status = 2131427689;
		public static int jhs_tv_status_icon = 2131427768;
		public static int jhs_tv_status_icon_container = 2131427767;
		public static int jhs_tv_status_icon_local = 2131427769;
		public static int jhs_tv_status_right = 2131427703;
		public static int jhs_tv_tab_title = 2131427824;
		public static int jhs_tv_third_right = 2131427494;
		public static int jhs_tv_time = 2131427707;
		public static int jhs_tv_title = 2131427544;
		public static int jhs_tv_title_right = 2131427698;
		public static int jhs_unread_msg_img = 2131427823;
		public static int jhs_update_info_tv = 2131427825;
		/**
		 * jhs_video_cover at 2131427827 leads the jhs_video_controller_ block, which runs layout,
		 * play_btn, current_time, seekBar, total_time, fullscreen from 2131427828 to 2131427833.
		 * The unprefixed video_controller_ fields start 46 higher with video_controller_layout at
		 * 2131427874, then insert video_controller_play_layout, so the rest sit 47 higher:
		 * video_controller_play_btn is 2131427876.
		 */
		public static int jhs_video_controller_current_time = 2131427830;
		public static int jhs_video_controller_fullscreen = 2131427833;
		public static int jhs_video_controller_layout = 2131427828;
		public static int jhs_video_controller_play_btn = 2131427829;
		public static int jhs_video_controller_seekBar = 2131427831;
		public static int jhs_video_controller_total_time = 2131427832;
		public static int jhs_video_cover = 2131427827;
		public static int jhs_view_pager = 2131427478;
		public static int jhs_viewpager = 2131427623;
		public static int jhs_vp_banner = 2131427538;
		public static int jkl_close = 2131427527;
		public static int jkl_content = 2131427611;
		public static int jkl_content_layout = 2131427610;
		public static int jkl_enter = 2131427532;
		public static int jkl_logo = 2131427533;
		public static int jkl_pic = 2131427529;
		public static int jkl_price = 2131427531;
		public static int jkl_title = 2131427530;
		/**
		 * ju_scan_bottom_tab holds 503709699 in the second range, right after the two jhs_camera_
		 * values and before jhs_mascan_surface_view_container at 503709700.
		 */
		public static int ju_scan_bottom_tab = 503709699;
		public static int left = 2131427367;
		public static int leftToRight = 2131427361;
		public static int line = 2131427364;
		public static int linear = 2131427414;
		public static int linear_bg = 2131427411;
		public static int ll_bottom_bar = 2131427893;
		public static int ll_console_windowbar = 2131427389;
		public static int loc_icon = 2131427423;
		public static int loc_text = 2131427424;
		public static int logoSupport = 2131427357;
		public static int margin = 2131427370;
		public static int max_window = 2131427393;
		public static int min_window = 2131427392;
		public static int mirror = 2131427854;
		/**
		 * The five mtopsdk_ views hold 2131427844 to 2131427848 in the order logo_imageview,
		 * imageview, change button, input, confirm button, which differs from their name order,
		 * where the change button is listed first.
		 */
		public static int mtopsdk_change_checkcode_btn = 2131427846;
		public static int mtopsdk_checkcode_imageview = 2131427845;
		public static int mtopsdk_checkcode_input_edittxt = 2131427847;
		public static int mtopsdk_checkcode_logo_imageview = 2131427844;
		public static int mtopsdk_confirm_checkcode_btn = 2131427848;
		public static int nearlyaround_linear = 2131427422;
		public static int nearlyaround_title = 2131427420;
		public static int nearlyaround_title1 = 2131427421;
		public static int none = 2131427365;
		public static int paste_text = 2131427613;
		public static int paste_text_layout = 2131427612;
		public static int play_cancel = 2131427834;
		public static int play_continue = 2131427835;
		/**
		 * The seven poplayer_ fields ending in _id hold 2131427344 to 2131427350 in name order,
		 * inside the low block. poplayer_view and poplayer_view_frame sit far away at 2131427851
		 * and 2131427850, with the frame one below the view even though the longer name sorts
		 * after it.
		 */
		public static int poplayer_augmentedview_keepalive_tag_id = 2131427344;
		public static int poplayer_augmentedview_record_tag_id = 2131427345;
		public static int poplayer_augmentedview_trackcontroller_tag_id = 2131427346;
		public static int poplayer_console_selector_touch_interceptor_id = 2131427347;
		public static int poplayer_penetrate_webview_container_id = 2131427348;
		public static int poplayer_renderengine_id = 2131427349;
		public static int poplayer_sando_register_background_tag_id = 2131427350;
		public static int poplayer_view = 2131427851;
		public static int poplayer_view_frame = 2131427850;
		public static int progress_text = 2131427863;
		public static int pullButton = 2131427416;
		public static int pullImage = 2131427417;
		/**
		 * By value push_title_layout at 2131427857 comes first, followed by push_icon, push_title,
		 * push_content and push_goto at 2131427858 to 2131427861, while by name push_content is
		 * listed first. LayoutRes push_notification_view, at 2130903165, is a separate number.
		 */
		public static int push_content = 2131427860;
		public static int push_goto = 2131427861;
		public static int push_icon = 2131427858;
		public static int push_title = 2131427859;
		public static int push_title_layout = 2131427857;
		public static int refresh_header_view_bg_view = 2131427351;
		public static int refresh_header_view_image_view = 2131427352;
		public static int refresh_header_view_text_view = 2131427353;
		public static int right = 2131427368;
		public static int rightToLeft = 2131427362;
		public static int rl_clear_file_cache = 2131427896;
		public static int rl_clear_mem_cache = 2131427895;
		public static int root_layout = 2131427902;
		public static int sando_container = 2131427849;
		public static int search_error_text = 2131427862;
		public static int sensorSupport = 2131427358;
		public static int share_cancel = 2131427873;
		public static int share_content_root = 2131427871;
		public static int share_main_root = 2131427870;
		/**
		 * The share_ and target_ views interleave by value: target_item_image 2131427864,
		 * target_item_title 2131427865, share_target_app 2131427866, target_seperate_1 2131427867,
		 * share_target_native 2131427868, target_seperate_2 2131427869, then share_main_root,
		 * share_content_root, share_target_view and share_cancel up to 2131427873. LayoutRes also
		 * has share_target_view, at 2130903169.
		 */
		public static int share_target_app = 2131427866;
		public static int share_target_native = 2131427868;
		public static int share_target_view = 2131427872;
		public static int space = 2131427855;
		public static int status = 2131427385;
		public static int tabs = 2131427891;
		public static int tag = 2131427382;
		public static int target_item_image = 2131427864;
		public static int target_item_title = 2131427865;
		public static int target_seperate_1 = 2131427867;
		public static int target_seperate_2 = 2131427869;
		/**
		 * The four tbavsdk_ views hold 2131427881 to 2131427884 in the order video_loading,
		 * refresh_img, notice_tv, silence_progress; DrawableRes has its own tbavsdk_video_loading
		 * at 2130837870.
		 */
		public static int tbavsdk_video_loading = 2131427881;
		public static int tbavsdk_video_notice_tv = 2131427883;
		public static int tbavsdk_video_refresh_img = 2131427882;
		public static int tbavsdk_video_silence_progress = 2131427884;
		public static int terminal_output = 2131427387;
		public static int tip_text = 2131427727;
		public static int title = 2131427391;
		public static int top = 2131427376;
		public static int topToBottom = 2131427363;
		public static int trangle = 2131427366;
		public static int triangle = 2131427373;
		/**
		 * tv_OK at 2131427894 has an upper-case suffix and so sorts before tv_cancel, tv_confirm
		 * and tv_title. By value its block runs tv_title 2131427887, fl_container, tv_confirm,
		 * tv_cancel, tabs, vp_setting, ll_bottom_bar and then tv_OK.
		 */
		public static int tv_OK = 2131427894;
		public static int tv_cancel = 2131427890;
		public static int tv_confirm = 2131427889;
		public static int tv_title = 2131427887;
		public static int uik_circularProgress = 2131427897;
		public static int uik_progressText = 2131427898;
		public static int underline = 2131427374;
		public static int unit_dp = 2131427378;
		public static int unit_sp = 2131427379;
		public static int up = 2131427372;
		/**
		 * upMongolia is 2131427899 while downMongolia is 2131427397, 502 apart, so the two names
		 * do not form a pair by value.
		 */
		public static int upMongolia = 2131427899;
		public static int video_controller_close = 2131427886;
		public static int video_controller_current_time = 2131427877;
		public static int video_controller_fullscreen = 2131427880;
		public static int video_controller_layout = 2131427874;
		public static int video_controller_play_btn = 2131427876;
		public static int video_controller_play_layout = 2131427875;
		public static int video_controller_seekBar = 2131427878;
		public static int video_controller_total_time = 2131427879;
		public static int vp_setting = 2131427892;
		/**
		 * The last values of the main range go to wa_content_error_root at 2131427900,
		 * wa_common_error_text at 2131427901, root_layout at 2131427902 and degrade_layout at
		 * 2131427903, the highest view value.
		 */
		public static int wa_common_error_text = 2131427901;
		public static int wa_content_error_root = 2131427900;
		public static int weixin_icon = 2131427615;
		public static int weixin_layout = 2131427614;
		public static int weixinfriend_icon = 2131427617;
		public static int weixinfriend_layout = 2131427616;
		public static int window_icon = 2131427390;
		/**
		 * wx_fragment_error at 2131427354 closes the low block that starts with
		 * item_touch_helper_previous_elevation; allowLoop, listed near the top, begins the next
		 * block at 2131427355.
		 */
		public static int wx_fragment_error = 2131427354;
		public static int zoomSupport = 2131427359;
	}
}
