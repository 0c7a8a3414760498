/*
 * Maps symbolic names to fixed int values in two nested groups, Id and Drawable, so callers can
 * refer to a name instead of a raw number. Every field here is a static final int set from a
 * literal, so Java treats it as a constant expression. Referring classes copy the number into
 * their own compiled code, and the field can serve as a switch case label. After editing a value,
 * every class that uses it must be recompiled, or it keeps the old number. Nothing here holds
 * mutable state or depends on call order.
 */
package com.taobao.ju.android.resources;

/**
 * Acts only as a namespace for the nested groups; it is final, so it cannot be subclassed, and its
 * nested classes are static, so reading a constant needs no instance of any class.
 */
public final class ResourceIds {

	/**
	 * Id values are not listed in numeric order and fall in several separate ranges, so a
	 * neighbouring field's value says nothing about the next one; look each value up by its name
	 * rather than deriving it from another.
	 */
	public static final class Id {

		public static final int jhs_fl_content = 2131756776;

		/**
		 * Declaration order does not follow value order: jhs_tabmain_layout, declared further
		 * down, holds 2131757241, one below the 2131757242 given here.
		 */
		public static final int jhs_bizcommon_tabbar_grand_father = 2131757242;

		public static final int jhs_bizcommon_tabbar_bg = 2131757243;

		public static final int jhs_bizcommon_tabbar_bg_pic = 2131757244;

		public static final int jhs_tbMain = 2131757246;

		public static final int jhs_iv_splash = 2131757247;

		public static final int jhs_tabmain_layout = 2131757241;

		/**
		 * This pair is declared in the reverse of value order: the atmosphere layer is 2131755073
		 * and the show stage is 2131755074.
		 */
		public static final int jhs_main_luaview_show_stage_id = 2131755074;

		public static final int jhs_main_luaview_atmosphere_layer_id = 2131755073;

		public static final int jhs_iv_tab_icons_container = 2131757491;

		public static final int jhs_iv_tab_icon_normal = 2131757492;

		public static final int jhs_iv_tab_icon_selected = 2131757493;

		/**
		 * These seven constants run one apart, from 2131757371 to 2131757377, in the order they
		 * are declared. This first one begins with jsh_ while its neighbours begin with jhs_, so
		 * code and searches must use that exact spelling.
		 */
		public static final int jsh_private_policy_content_tv = 2131757371;

		public static final int jhs_policy_agree = 2131757372;

		public static final int jhs_policy_disagree = 2131757373;

		public static final int jhs_policy_still_disagree = 2131757374;

		public static final int jhs_policy_check = 2131757375;

		public static final int jhs_policy_finish = 2131757376;

		public static final int jhs_policy_check_again = 2131757377;

		/**
		 * Three consecutive values, 2131758553, 2131758554 and 2131758555, given in head, middle
		 * and end order.
		 */
		public static final int total_show_head = 2131758553;

		public static final int total_show = 2131758554;

		public static final int total_show_end = 2131758555;

		/**
		 * The three ut_ constants follow one another from 2131755943 to 2131755945, while utdid
		 * and user_id below sit lower, at 2131755939 and 2131755938.
		 */
		public static final int ut_read_enabled = 2131755943;

		public static final int ut_write_enabled = 2131755944;

		public static final int ut_event_ids = 2131755945;

		public static final int utdid = 2131755939;

		public static final int user_id = 2131755938;

		/**
		 * The six usertrack_ constants run one apart, from 2131755949 to 2131755954, in
		 * declaration order.
		 */
		public static final int usertrack_root = 2131755949;

		public static final int usertrack_total_count = 2131755950;

		public static final int usertrack_select = 2131755951;

		public static final int usertrack_insert = 2131755952;

		public static final int usertrack_delete = 2131755953;

		public static final int usertrack_delete_all = 2131755954;

		public static final int window_icon = 2131755923;

		public static final int windvane_info = 2131755932;

		/**
		 * Footer values do not follow declaration order: shadow is 2131758405 and content,
		 * declared next, is 2131758404. From loading status onward the values climb by one to
		 * 2131758410.
		 */
		public static final int xlistview_footer_shadow = 2131758405;

		public static final int xlistview_footer_content = 2131758404;

		public static final int xlistview_footer_loading_status = 2131758406;

		public static final int xlistview_footer_hint_textview = 2131758407;

		public static final int xlistview_footer_hint_more_btn = 2131758408;

		public static final int xlistview_footer_progressbar = 2131758409;

		public static final int xlistview_footer_hint_title = 2131758410;

		/**
		 * Header values continue straight after the footer block: content is 2131758411 and shadow
		 * 2131758412, then hint title through no more text climb by one to 2131758420.
		 */
		public static final int xlistview_header_shadow = 2131758412;

		public static final int xlistview_header_content = 2131758411;

		public static final int xlistview_header_hint_title = 2131758413;

		public static final int xlistview_header_loading_status = 2131758414;

		public static final int xlistview_header_hint_textview = 2131758415;

		public static final int xlistview_header_hint_more_btn = 2131758416;

		public static final int xlistview_header_progressbar = 2131758417;

		public static final int xlistview_header_no_more = 2131758418;

		public static final int xlistview_header_no_more_image = 2131758419;

		public static final int xlistview_header_no_more_text = 2131758420;

		/**
		 * This value, 2131755300, sits directly above weex_view_source (2131755299),
		 * weex_render_view (2131755298) and webview (2131755297), which are declared in scattered
		 * places in this class.
		 */
		public static final int wx_fragment_error = 2131755300;

		public static final int wuse_tab_gridview_text = 2131758395;

		public static final int wuse_tab_gridview_line = 2131758396;

		public static final int wuse_main_tab_gridview_title = 2131758427;

		public static final int wuse_main_tab_menu_close_btn = 2131758428;

		public static final int wuse_main_tab_gridview = 2131758429;

		public static final int wuse_main_scroll_tab_background = 2131758426;

		public static final int wrap_content = 2131755338;

		public static final int withText = 2131755405;

		public static final int webview = 2131755297;

		public static final int weak = 2131755394;

		public static final int wangxin = 2131755438;

		/**
		 * Four adjacent values: weixin layout 2131757229 and icon 2131757230, then weixinfriend
		 * layout 2131757231 and icon 2131757232. The two pairs are declared in the reverse of that
		 * order.
		 */
		public static final int weixinfriend_layout = 2131757231;

		public static final int weixinfriend_icon = 2131757232;

		public static final int weixin_layout = 2131757229;

		public static final int weixin_icon = 2131757230;

		/**
		 * The wa_ values run 2131759092 for the error root, 2131759093 for the error text and
		 * 2131759094 for the plus root, the reverse of their declaration order.
		 */
		public static final int wa_plus_root_layout = 2131759094;

		public static final int wa_content_error_root = 2131759092;

		public static final int wa_common_error_text = 2131759093;

		public static final int visible = 2131759096;

		public static final int vesselview = 2131759087;

		/**
		 * The video_controller_ ids fall in two separate ranges. Close, playrate, danmaku and
		 * goodslist take 2131758350 to 2131758353. Layout, play layout, play button, current time,
		 * seek bar, total time and fullscreen take 2131755883 to 2131755889. That second run of
		 * seven is declared in three separate places in this class.
		 */
		public static final int video_controller_playrate_icon = 2131758351;

		public static final int video_controller_play_layout = 2131755884;

		public static final int video_controller_goodslist_icon = 2131758353;

		public static final int video_controller_danmaku_icon = 2131758352;

		public static final int video_controller_close = 2131758350;

		public static final int videoView = 2131758824;

		public static final int version_textview = 2131759072;

		public static final int version_layout = 2131759071;

		public static final int up = 2131755294;

		public static final int upMongolia = 2131759063;

		public static final int update_title = 2131759054;

		public static final int update_message = 2131759057;

		public static final int update_dialog_rootView = 2131759052;

		public static final int uik_tv_photo_done = 2131758988;

		/**
		 * The refresh header (2131755290), header view (2131755291) and layout (2131755292) lie in
		 * a low range. The header fl and the three numbered progress ids sit apart, at 2131759040
		 * to 2131759043.
		 */
		public static final int uik_refresh_layout = 2131755292;

		public static final int uik_refresh_header_view = 2131755291;

		public static final int uik_refresh_header_progress3 = 2131759043;

		public static final int uik_refresh_header_progress2 = 2131759042;

		public static final int uik_refresh_header_progress1 = 2131759041;

		public static final int uik_refresh_header_fl = 2131759040;

		public static final int uik_refresh_header = 2131755290;

		/**
		 * Together with the other uik_public_menu_ constants declared further down, these three
		 * fill every value from 2131759018 to 2131759036, nineteen in all, in an order unrelated
		 * to declaration.
		 */
		public static final int uik_public_menu_item_image = 2131759025;

		public static final int uik_public_menu_item_divider2 = 2131759029;

		public static final int uik_public_menu_item_divider = 2131759028;

		public static final int uik_page_progressbar = 2131755289;

		/**
		 * The fifteen uik_md constants, this one and those declared further down, fill every value
		 * from 2131759003 to 2131759017 without following declaration order; this one holds
		 * 2131759012.
		 */
		public static final int uik_mdControl = 2131759012;

		public static final int uik_item_title = 2131755277;

		public static final int uik_item_pic = 2131755276;

		public static final int uik_action_overflow = 2131755273;

		public static final int underline = 2131755434;

		public static final int tvErrorMsg = 2131756892;

		public static final int trangle = 2131755388;

		public static final int toutu_iv = 2131756756;

		public static final int top = 2131755353;

		public static final int video_controller_seekBar = 2131755887;

		public static final int video_controller_layout = 2131755883;

		public static final int video_controller_fullscreen = 2131755889;

		public static final int video_controller_current_time = 2131755886;

		public static final int voiceContainer = 2131755706;

		public static final int view_offset_helper = 2131755295;

		public static final int useLogo = 2131755323;

		/**
		 * The four uik_toast constants hold 2131759044 to 2131759047 in the reverse of declaration
		 * order: toast, icon, message, then message2.
		 */
		public static final int uik_toast_message2 = 2131759047;

		public static final int uik_toast_message = 2131759046;

		public static final int uik_toast_icon = 2131759045;

		public static final int uik_toast = 2131759044;

		public static final int tm_search_speech_keyboard = 2131758627;

		public static final int tmsearch_funny_collocation_title = 2131758590;

		public static final int toast_icon = 2131758891;

		public static final int toast_layout = 2131757083;

		public static final int toast_msg = 2131757085;

		public static final int toolbar = 2131757165;

		public static final int toolbar_album = 2131758974;

		public static final int topPanel = 2131755483;

		public static final int topToBottom = 2131755386;

		public static final int top_frame = 2131759086;

		public static final int top_icon_list_view = 2131758828;

		public static final int top_notice_bg = 2131756713;

		public static final int top_notice_text = 2131756715;

		public static final int torch = 2131755345;

		public static final int touch_outside = 2131755981;

		/**
		 * The transform_3d_preview value and the five transition_ values climb by one, from
		 * 2131755266 to 2131755271.
		 */
		public static final int transform_3d_preview = 2131755266;

		public static final int transition_current_scene = 2131755267;

		public static final int transition_layout_save = 2131755268;

		public static final int transition_position = 2131755269;

		public static final int transition_scene_layoutid_cache = 2131755270;

		public static final int transition_transform = 2131755271;

		public static final int treeListView = 2131758551;

		public static final int triangle = 2131755433;

		public static final int tvUpdatePercent = 2131759050;

		public static final int tv_appreciate_text = 2131756510;

		public static final int tv_bag_text = 2131756512;

		public static final int tv_catalog_select = 2131758976;

		/**
		 * By value the colons fall between the time fields: tv_hours 2131756722, tv_colon1
		 * 2131756723, tv_minutes 2131756724, tv_colon2 2131756725, tv_seconds 2131756726. In the
		 * declarations they are listed apart.
		 */
		public static final int tv_colon1 = 2131756723;

		public static final int tv_colon2 = 2131756725;

		public static final int tv_danmaku_send_btn = 2131756703;

		public static final int tv_dec = 2131758715;

		public static final int tv_hint = 2131756447;

		public static final int tv_hours = 2131756722;

		public static final int tv_minutes = 2131756724;

		public static final int tv_name = 2131757943;

		public static final int tv_num = 2131757957;

		public static final int tv_player_control_top_bar_enter_shop = 2131756533;

		public static final int tv_player_control_top_bar_user_nick = 2131756531;

		public static final int tv_price = 2131756540;

		public static final int tv_seconds = 2131756726;

		public static final int tv_title = 2131756037;

		/**
		 * The ugc_ constants span 2131758901 to 2131758972 in an order unrelated to declaration.
		 * ugc_container, at 2131755705, lies outside that span and sits next to voiceContainer at
		 * 2131755706.
		 */
		public static final int ugc_anonymity_switch = 2131758968;

		public static final int ugc_anonymity_text = 2131758909;

		public static final int ugc_anonymous_list = 2131758910;

		public static final int ugc_anonymous_tag = 2131758906;

		public static final int ugc_avatar = 2131758908;

		public static final int ugc_check_desc = 2131758915;

		public static final int ugc_check_icon = 2131758913;

		public static final int ugc_check_title = 2131758914;

		public static final int ugc_checked = 2131758912;

		public static final int ugc_circle = 2131758917;

		/**
		 * ugc_circularProgress (2131758918) and ugc_circular_progress (2131758951) are two
		 * distinct fields whose names differ only in word style. Using one in place of the other
		 * still compiles but yields a different value.
		 */
		public static final int ugc_circularProgress = 2131758918;

		public static final int ugc_circular_progress = 2131758951;

		public static final int ugc_collasping_container = 2131758920;

		public static final int ugc_collasping_icon = 2131758921;

		public static final int ugc_container = 2131755705;

		public static final int ugc_delete = 2131758929;

		public static final int ugc_desc = 2131758911;

		public static final int ugc_divider = 2131758922;

		public static final int ugc_edit = 2131758924;

		public static final int ugc_guide_close = 2131758965;

		public static final int ugc_guide_pic = 2131758964;

		public static final int ugc_icon_anonymous = 2131758904;

		public static final int ugc_icon_label = 2131758952;

		public static final int ugc_iconfont_anonymity = 2131758966;

		public static final int ugc_iconfont_circle = 2131758916;

		public static final int ugc_iconfont_item = 2131758961;

		public static final int ugc_iconfont_location = 2131758957;

		public static final int ugc_iconfont_vote = 2131758934;

		public static final int ugc_image = 2131758927;

		public static final int ugc_image_container = 2131758926;

		public static final int ugc_indicate = 2131758905;

		public static final int ugc_invite_text = 2131758936;

		public static final int ugc_invite_title = 2131758935;

		public static final int ugc_item_container = 2131758947;

		public static final int ugc_item_desc = 2131758938;

		public static final int ugc_item_pic = 2131758937;

		public static final int ugc_item_price = 2131758939;

		public static final int ugc_item_title = 2131758948;

		public static final int ugc_label = 2131758955;

		public static final int ugc_label_container = 2131758954;

		public static final int ugc_label_edit = 2131758901;

		public static final int ugc_label_text = 2131758953;

		public static final int ugc_letter_hint = 2131758925;

		public static final int ugc_location = 2131758958;

		public static final int ugc_nick = 2131758907;

		public static final int ugc_placeholder_icon = 2131758959;

		public static final int ugc_placeholder_text = 2131758960;

		public static final int ugc_popup_item_desc = 2131758942;

		public static final int ugc_popup_item_pic = 2131758941;

		public static final int ugc_popup_item_price = 2131758943;

		public static final int ugc_popup_prompt = 2131758940;

		public static final int ugc_preview_close = 2131758944;

		public static final int ugc_preview_image = 2131758946;

		public static final int ugc_preview_title = 2131758945;

		public static final int ugc_price = 2131758928;

		public static final int ugc_progress = 2131758956;

		public static final int ugc_progressText = 2131758919;

		public static final int ugc_recommend_title = 2131758962;

		public static final int ugc_switch_text = 2131758967;

		public static final int ugc_template_entrance_bg = 2131758932;

		public static final int ugc_template_entrance_title = 2131758933;

		public static final int ugc_text = 2131758969;

		public static final int ugc_title = 2131758971;

		public static final int ugc_title_icon = 2131758970;

		public static final int ugc_video = 2131758950;

		public static final int ugc_video_guide_tip_layout = 2131758930;

		public static final int ugc_video_guide_tips = 2131758931;

		public static final int ugc_viewpager = 2131758949;

		public static final int ugc_voice = 2131758923;

		public static final int ugc_vote = 2131758972;

		/**
		 * This value, 2131758990, starts a run: uik_progressText 2131758991, then error icon,
		 * title, subtitle and button at 2131758992 to 2131758995, and mapping code at 2131758996.
		 * The two uik_errorButton constants below lie far lower, at 2131755274 and 2131755275.
		 */
		public static final int uik_circularProgress = 2131758990;

		public static final int uik_errorButtonNag = 2131755274;

		public static final int uik_errorButtonPos = 2131755275;

		public static final int uik_error_button = 2131758995;

		public static final int uik_error_icon = 2131758992;

		public static final int uik_error_subTitle = 2131758994;

		public static final int uik_error_title = 2131758993;

		public static final int uik_lite_program_icon = 2131759001;

		public static final int uik_lite_program_title = 2131759002;

		public static final int uik_load_more_footer_progress = 2131759037;

		public static final int uik_load_more_footer_text = 2131759038;

		public static final int uik_mapping_code = 2131758996;

		public static final int uik_mdButtonClose = 2131759007;

		public static final int uik_mdButtonDefaultNegative = 2131759014;

		public static final int uik_mdButtonDefaultNeutral = 2131759013;

		public static final int uik_mdButtonDefaultPositive = 2131759015;

		public static final int uik_mdContent = 2131759004;

		public static final int uik_mdContentListView = 2131759010;

		public static final int uik_mdContentListViewFrame = 2131759009;

		/**
		 * uik_mdContentScrollView (2131759008) and uik_mdcontentScrollView (2131759003) differ
		 * only in the case of one letter. Java treats them as separate fields, so using the wrong
		 * one compiles but resolves to a different value.
		 */
		public static final int uik_mdContentScrollView = 2131759008;

		public static final int uik_mdCustomViewFrame = 2131759006;

		public static final int uik_mdIcon = 2131759017;

		public static final int uik_mdRoot = 2131759005;

		public static final int uik_mdTitle = 2131759011;

		public static final int uik_mdTitleFrame = 2131759016;

		public static final int uik_md_divider = 2131755278;

		public static final int uik_mdcontentScrollView = 2131759003;

		/**
		 * The ten uik_menu_ constants, from feedback through wangxin, climb by one from 2131755279
		 * to 2131755288 in declaration order.
		 */
		public static final int uik_menu_feedback = 2131755279;

		public static final int uik_menu_home = 2131755280;

		public static final int uik_menu_message1 = 2131755281;

		public static final int uik_menu_message2 = 2131755282;

		public static final int uik_menu_message3 = 2131755283;

		public static final int uik_menu_message4 = 2131755284;

		public static final int uik_menu_message5 = 2131755285;

		public static final int uik_menu_overflow = 2131755286;

		public static final int uik_menu_service = 2131755287;

		public static final int uik_menu_wangxin = 2131755288;

		public static final int uik_progressText = 2131758991;

		public static final int uik_public_menu_action_fr = 2131759018;

		public static final int uik_public_menu_action_icon = 2131759019;

		public static final int uik_public_menu_action_image = 2131759021;

		public static final int uik_public_menu_action_message = 2131759022;

		public static final int uik_public_menu_action_text = 2131759020;

		public static final int uik_public_menu_close = 2131759031;

		public static final int uik_public_menu_content = 2131759032;

		public static final int uik_public_menu_direct = 2131759030;

		public static final int uik_public_menu_item_fr = 2131759023;

		public static final int uik_public_menu_item_icon = 2131759024;

		public static final int uik_public_menu_item_message = 2131759027;

		public static final int uik_public_menu_item_title = 2131759026;

		public static final int uik_public_menu_lite_content = 2131759035;

		public static final int uik_public_menu_overflow = 2131759036;

		public static final int uik_public_menu_recent = 2131759034;

		public static final int uik_public_menu_recent_rl = 2131759033;

		public static final int ultraviewpager_page_container = 2131755293;

		public static final int undo = 2131757826;

		public static final int unfold = 2131757821;

		public static final int uniform = 2131755337;

		/**
		 * The update_ dialog values cluster near 2131759052 (dialog root) to 2131759059 (accept),
		 * with cancel at 2131759058 and the dialog content at 2131759055. update_config sits far
		 * away at 2131755692, and tvUpdatePercent sits just below the cluster at 2131759050.
		 */
		public static final int update_button_accept = 2131759059;

		public static final int update_button_cancel = 2131759058;

		public static final int update_config = 2131755692;

		public static final int update_contentDialog = 2131759053;

		public static final int update_dialog_content = 2131759055;

		/**
		 * The value 2131759076 is not next to version_tv (2131756757) or to version_layout and
		 * version_textview (2131759071 and 2131759072), despite the shared prefix.
		 */
		public static final int version = 2131759076;

		public static final int version_tv = 2131756757;

		public static final int vertical = 2131755309;

		public static final int video_controller_play_btn = 2131755885;

		public static final int video_controller_total_time = 2131755888;

		public static final int view_overlay = 2131757860;

		public static final int view_u2i = 2131758883;

		public static final int viewpager = 2131757703;

		public static final int voice_thinking = 2131755326;

		public static final int wait_history = 2131758649;

		public static final int wait_hot = 2131758658;

		public static final int weex_render_view = 2131755298;

		public static final int weex_view_source = 2131755299;

	}

	/**
	 * The 84 Drawable constants climb by exactly one, from 2130837504 to 2130837587, in
	 * declaration order, so an entry's position gives its value. For example, the twentieth,
	 * abc_ic_ab_back_material, is 2130837504 + 19 = 2130837523. Every one of them lies below every
	 * Id value in this class, so the two groups do not overlap.
	 */
	public static final class Drawable {

		public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;

		public static final int abc_action_bar_item_background_material = 2130837505;

		public static final int abc_btn_borderless_material = 2130837506;

		public static final int abc_btn_check_material = 2130837507;

		/**
		 * Paired animation-frame names sit on adjacent values, such as the _000 and _015 check
		 * frames at 2130837508 and 2130837509; the radio and switch frame pairs below follow the
		 * same one-apart pattern.
		 */
		public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;

		public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;

		public static final int abc_btn_colored_material = 2130837510;

		public static final int abc_btn_default_mtrl_shape = 2130837511;

		public static final int abc_btn_radio_material = 2130837512;

		public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;

		public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;

		public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;

		public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;

		public static final int abc_cab_background_internal_bg = 2130837517;

		public static final int abc_cab_background_top_material = 2130837518;

		public static final int abc_cab_background_top_mtrl_alpha = 2130837519;

		public static final int abc_control_background_material = 2130837520;

		public static final int abc_dialog_material_background = 2130837521;

		public static final int abc_edit_text_material = 2130837522;

		public static final int abc_ic_ab_back_material = 2130837523;

		public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837524;

		public static final int abc_ic_arrow_drop_right_black_24dp = 2130837525;

		public static final int abc_ic_clear_material = 2130837526;

		public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837527;

		public static final int abc_ic_go_search_api_material = 2130837528;

		public static final int abc_ic_launcher_faco = 2130837529;

		public static final int abc_ic_launcher_logo = 2130837530;

		public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837531;

		public static final int abc_ic_menu_cut_mtrl_alpha = 2130837532;

		public static final int abc_ic_menu_overflow_material = 2130837533;

		public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837534;

		public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837535;

		public static final int abc_ic_menu_share_mtrl_alpha = 2130837536;

		public static final int abc_ic_search_api_material = 2130837537;

		public static final int abc_ic_star_black_16dp = 2130837538;

		public static final int abc_ic_star_black_36dp = 2130837539;

		public static final int abc_ic_star_black_48dp = 2130837540;

		public static final int abc_ic_star_half_black_16dp = 2130837541;

		public static final int abc_ic_star_half_black_36dp = 2130837542;

		public static final int abc_ic_star_half_black_48dp = 2130837543;

		public static final int abc_ic_voice_search_api_material = 2130837544;

		public static final int abc_item_background_holo_dark = 2130837545;

		public static final int abc_item_background_holo_light = 2130837546;

		public static final int abc_list_divider_mtrl_alpha = 2130837547;

		public static final int abc_list_focused_holo = 2130837548;

		public static final int abc_list_longpressed_holo = 2130837549;

		public static final int abc_list_pressed_holo_dark = 2130837550;

		public static final int abc_list_pressed_holo_light = 2130837551;

		/**
		 * The dark and light variants here and in the surrounding list entries are declared in
		 * dark-then-light pairs, one value apart, such as 2130837552 and 2130837553 for the
		 * selector transitions.
		 */
		public static final int abc_list_selector_background_transition_holo_dark = 2130837552;

		public static final int abc_list_selector_background_transition_holo_light = 2130837553;

		public static final int abc_list_selector_disabled_holo_dark = 2130837554;

		public static final int abc_list_selector_disabled_holo_light = 2130837555;

		public static final int abc_list_selector_holo_dark = 2130837556;

		public static final int abc_list_selector_holo_light = 2130837557;

		public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837558;

		public static final int abc_popup_background_mtrl_mult = 2130837559;

		public static final int abc_ratingbar_indicator_material = 2130837560;

		public static final int abc_ratingbar_material = 2130837561;

		public static final int abc_ratingbar_small_material = 2130837562;

		public static final int abc_scrubber_control_off_mtrl_alpha = 2130837563;

		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837564;

		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837565;

		public static final int abc_scrubber_primary_mtrl_alpha = 2130837566;

		public static final int abc_scrubber_track_mtrl_alpha = 2130837567;

		public static final int abc_seekbar_thumb_material = 2130837568;

		public static final int abc_seekbar_tick_mark_material = 2130837569;

		public static final int abc_seekbar_track_material = 2130837570;

		public static final int abc_spinner_mtrl_am_alpha = 2130837571;

		public static final int abc_spinner_textfield_background_material = 2130837572;

		public static final int abc_switch_thumb_material = 2130837573;

		public static final int abc_switch_track_mtrl_alpha = 2130837574;

		public static final int abc_tab_indicator_material = 2130837575;

		public static final int abc_tab_indicator_mtrl_alpha = 2130837576;

		public static final int abc_text_cursor_material = 2130837577;

		/**
		 * The six text select handle drawables take 2130837578 to 2130837583, ordered left,
		 * middle, right, each as a dark-then-light pair.
		 */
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

	}

}
