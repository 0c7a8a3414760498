/*
 * Holds fixed int identifiers in two nested holders: DrawableIds, whose fields all get an int
 * literal where declared, and Id, which mixes such fields with blank finals that get their values
 * in a static initializer. Callers read the fields by qualified name, for example
 * OrderResources.Id.tab. There are no methods or mutable state, so nothing has to be called in any
 * order. The split inside Id matters to callers: literal-initialised fields are compile-time
 * constants copied into the calling class, while blank finals are read from Id at run time, after
 * its static initializer has run.
 */
package com.taobao.ju.android.order;

/**
 * The outer class is only a namespace: it declares no fields or methods of its own, and final
 * stops subclassing. Both nested classes are static, so a caller reaches them through the class
 * name without an OrderResources instance; the compiler still supplies a default constructor, but
 * an instance would carry no data.
 */
public final class OrderResources {
	
	/**
	 * Every field here is public static final int with an int literal initializer, so each one is
	 * a constant expression. The compiler copies the value into any class that reads it, so such a
	 * read never touches DrawableIds at run time. The names may be used as switch case labels, and
	 * a changed value here reaches already compiled callers only once they are recompiled too.
	 */
	public static final class DrawableIds {
        /**
         * Declaration order says nothing about value: this field holds 2130837505 and the next one
         * holds 2130837504. Code must name each identifier directly rather than walk the
         * declarations or add an offset to a neighbour's value to reach another drawable.
         */
        public static final int abc_action_bar_item_background_material = 2130837505;
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
       
        public static final int abc_btn_borderless_material = 2130837506;

        public static final int abc_btn_check_material = 2130837507;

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

        /**
         * The values are not contiguous: the field above holds 2130837528 and this one holds
         * 2130837531, so 2130837529 and 2130837530 are not declared in this class. A loop from the
         * lowest value here, 2130837504, up to the highest, 2130837576, would pass integers that
         * match no field, so range arithmetic cannot stand in for the names.
         */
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
    }
	/**
	 * Id mixes two kinds of field. Most get an int literal where declared and behave like the
	 * DrawableIds constants. The rest are declared without a value and assigned in the static
	 * block at the end. Those are not constant expressions, so a caller reads them from Id at run
	 * time, and the first such read triggers Id's class initialization, which runs the static
	 * block.
	 */
	public static final class Id {
        /**
         * The compiler substitutes 2131755940 wherever a literal-initialised field like this one
         * is read. So it can appear as a switch case label or an annotation element, and reading
         * it does not by itself initialise Id.
         */
        public static final int supported_abis = 2131755940;

        public static final int tensorflow_enabled = 2131755942;

        public static final int ut_event_ids = 2131755945;

        public static final int ut_read_enabled = 2131755943;

        public static final int ut_write_enabled = 2131755944;
        /**
         * btn_back and the two fields after it are blank finals. Java rejects the class unless the
         * static block definitely assigns each of them exactly once. Adding another blank final
         * here without a matching assignment, or assigning one twice, is a compile error. Because
         * they are not constant expressions, a switch with case Id.btn_back does not compile,
         * while case Id.tab below does.
         */
        public static final int btn_back;
        public static final int btn_searchOrder;
        public static final int button_retry;

        /**
         * From here on most fields are again literal-initialised. The list is grouped loosely by
         * name prefix rather than sorted; storage_info, for instance, follows tv_ and t names.
         * Each value is written out explicitly, so fields can be inserted or moved without
         * changing any other value.
         */
        public static final int tab = 2131755704;
        public static final int tabbar_image = 2131755252;
        public static final int tabs = 2131758897;
        public static final int tag = 2131755917;
        public static final int tair_read = 2131755963;
        public static final int tair_write = 2131755964;
        public static final int tangram_linearscrollview_container = 2131758198;
        public static final int tangram_linearscrollview_indicator = 2131758200;
        public static final int tangram_linearscrollview_indicator_container = 2131758199;
        public static final int target_item_title = 2131758172;
        public static final int target_screen_type = 2131755256;
        public static final int target_seperate_1 = 2131758174;
        public static final int target_seperate_2 = 2131758176;
        public static final int tbavsdk_video_error_notice_layout = 2131756551;
        public static final int tbavsdk_video_loading = 2131756550;
        public static final int tbavsdk_video_notice_tv = 2131756552;
        public static final int tbavsdk_video_retry_tv = 2131756553;
        public static final int tbavsdk_video_silence_progress = 2131756554;
        public static final int terminal_output = 2131755921;
        public static final int storage_info = 2131755933;
        public static final int strong = 2131755393;
        public static final int submenuarrow = 2131755491;
        public static final int submit_area = 2131755508;
        
        public static final int toast_icon = 2131758891;
        public static final int toast_msg = 2131757085;
        public static final int toolbar_album = 2131758974;
        public static final int top = 2131755353;
        public static final int topPanel = 2131755483;
        public static final int topToBottom = 2131755386;
        public static final int top_frame = 2131759086;
        public static final int touch_outside = 2131755981;
       
        public static final int transform_3d_preview = 2131755266;
        public static final int transition_current_scene = 2131755267;
        public static final int transition_layout_save = 2131755268;
        public static final int transition_position = 2131755269;
        public static final int transition_scene_layoutid_cache = 2131755270;
        public static final int transition_transform = 2131755271;
        public static final int triangle = 2131755433;
        public static final int tvErrorMsg = 2131756892;
        public static final int tvUpdatePercent = 2131759050;
        public static final int tv_OK = 2131757981;
        public static final int tv_activity_text = 2131758895;
        public static final int tv_appreciate_text = 2131756510;
        public static final int tv_bag_text = 2131756512;
        public static final int tv_cancel = 2131757980;
        public static final int tv_catalog_select = 2131758976;
        public static final int tv_colon1 = 2131756723;
        public static final int tv_colon2 = 2131756725;
        public static final int tv_confirm = 2131758893;
        public static final int tv_contact_phone = 2131757689;
        public static final int tv_contact_ww = 2131757687;
        public static final int tv_danmaku_send_btn = 2131756703;
        public static final int tv_deliver_address = 2131757625;
        public static final int tv_deliver_name = 2131757623;
        public static final int tv_deliver_name_title = 2131757622;
        public static final int tv_deliver_phone = 2131757624;
        public static final int tv_detail_lease_extra_status = 2131757640;
        public static final int tv_detail_lease_status_desc = 2131757639;
        public static final int tv_detail_lease_status_value = 2131757641;
        public static final int tv_error_sub_tips = 2131757754;
        /**
         * tv_error_tips sits among literal-initialised tv_ fields but is a blank final whose value
         * comes from the static block. Unlike its neighbours it cannot serve as a case label, and
         * reading it initialises Id first.
         */
        public static final int tv_error_tips;
        public static final int tv_hint = 2131756447;
        public static final int tv_hours = 2131756722;
        public static final int tv_lease_status = 2131757736;
        public static final int tv_lease_status_desc = 2131757735;
        public static final int tv_lease_status_title = 2131757734;
        public static final int tv_logistic_info = 2131757644;
        public static final int tv_logistic_info_time = 2131757645;
        public static final int tv_memo_info = 2131757648;
        public static final int tv_memo_more = 2131757649;
        public static final int tv_minutes = 2131756724;
        public static final int tv_name = 2131757943;
        public static final int tv_num = 2131757957;
        public static final int tv_orderStatus = 2131757672;
        public static final int tv_orderStatus_layout = 2131757732;
        public static final int tv_order_confirm_time = 2131757733;
        public static final int tv_order_status_describe = 2131757674;
        public static final int tv_order_total_pay_price = 2131757657;
        public static final int tv_order_total_pay_title = 2131757656;
        public static final int tv_originalFee = 2131757714;
        public static final int tv_payinfo_name = 2131757661;
        public static final int tv_payinfo_value = 2131757660;
        public static final int tv_player_control_top_bar_enter_shop = 2131756533;
        public static final int tv_player_control_top_bar_user_nick = 2131756531;
        public static final int tv_price = 2131756540;
        public static final int tv_promotionFee = 2131757713;
        public static final int tv_seconds = 2131756726;
        public static final int tv_shopName = 2131757669;
        public static final int tv_title = 2131756037;

        /**
         * The uik_ fields are plain literal constants, and even within this group the values do
         * not follow source order. For example, uik_mdButtonDefaultNeutral holds 2131759013 yet is
         * declared after uik_mdButtonDefaultNegative, which holds 2131759014. Treat each one as an
         * independent number.
         */
        public static final int uik_action_overflow = 2131755273;
        public static final int uik_circularProgress = 2131758990;
        public static final int uik_errorButtonNag = 2131755274;
        public static final int uik_errorButtonPos = 2131755275;
        public static final int uik_error_button = 2131758995;
        public static final int uik_error_icon = 2131758992;
        public static final int uik_error_subTitle = 2131758994;
        public static final int uik_error_title = 2131758993;
        public static final int uik_item_pic = 2131755276;
        public static final int uik_item_title = 2131755277;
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
        public static final int uik_mdContentScrollView = 2131759008;
        public static final int uik_mdControl = 2131759012;
        public static final int uik_mdCustomViewFrame = 2131759006;
        public static final int uik_mdIcon = 2131759017;
        public static final int uik_mdRoot = 2131759005;
        public static final int uik_mdTitle = 2131759011;
        public static final int uik_mdTitleFrame = 2131759016;
        public static final int uik_md_divider = 2131755278;
        public static final int uik_mdcontentScrollView = 2131759003;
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
        public static final int uik_page_progressbar = 2131755289;
        public static final int uik_progressText = 2131758991;
        public static final int uik_public_menu_action_fr = 2131759018;
        public static final int uik_public_menu_action_icon = 2131759019;
        public static final int uik_public_menu_action_image = 2131759021;
        public static final int uik_public_menu_action_message = 2131759022;
        public static final int uik_public_menu_action_text = 2131759020;
        public static final int uik_public_menu_item_divider = 2131759028;
        public static final int uik_public_menu_item_divider2 = 2131759029;
        public static final int uik_public_menu_item_fr = 2131759023;
        public static final int uik_public_menu_item_icon = 2131759024;
        public static final int uik_public_menu_item_image = 2131759025;
        public static final int uik_public_menu_item_message = 2131759027;
        public static final int uik_public_menu_item_title = 2131759026;
        public static final int uik_public_menu_overflow = 2131759036;
        public static final int uik_refresh_header = 2131755290;
        public static final int uik_refresh_header_fl = 2131759040;
        public static final int uik_refresh_header_progress1 = 2131759041;
        public static final int uik_refresh_header_progress2 = 2131759042;
        public static final int uik_refresh_header_progress3 = 2131759043;
        public static final int uik_refresh_header_second_floor = 2131759039;
        public static final int uik_refresh_header_view = 2131755291;
        public static final int uik_refresh_layout = 2131755292;
        public static final int uik_toast = 2131759044;
        public static final int uik_toast_icon = 2131759045;
        public static final int uik_toast_message = 2131759046;
        public static final int uik_toast_message2 = 2131759047;
        public static final int uik_tv_photo_done = 2131758988;
        public static final int ultraviewpager_page_container = 2131755293;
        public static final int underline = 2131755434;
        public static final int uniform = 2131755337;
        public static final int unit_dp = 2131755313;
        public static final int unit_sp = 2131755314;
        public static final int up = 2131755294;
        public static final int upMongolia = 2131759063;
        public static final int update_button_accept = 2131759059;
        public static final int update_button_cancel = 2131759058;
        public static final int update_contentDialog = 2131759053;
        public static final int update_dialog_content = 2131759055;
        public static final int update_dialog_rootView = 2131759052;
        public static final int update_message = 2131759057;
        public static final int update_title = 2131759054;
        public static final int useLogo = 2131755323;
        public static final int user_id = 2131755938;
        public static final int usertrack_delete = 2131755953;
        public static final int usertrack_delete_all = 2131755954;
        public static final int usertrack_insert = 2131755952;
        public static final int usertrack_root = 2131755949;
        public static final int usertrack_select = 2131755951;
        public static final int usertrack_total_count = 2131755950;
        public static final int utdid = 2131755939;

        public static final int v_detail_lease_status_divider = 2131757638;
        public static final int v_nav_dived = 2131757702;
        public static final int vertical = 2131755309;
        public static final int vesselview = 2131759087;
        public static final int video_controller_close = 2131758350;
        public static final int video_controller_current_time = 2131755886;
        public static final int video_controller_danmaku_icon = 2131758352;
        public static final int video_controller_fullscreen = 2131755889;
        public static final int video_controller_goodslist_icon = 2131758353;
        public static final int video_controller_layout = 2131755883;
        public static final int video_controller_play_btn = 2131755885;
        public static final int video_controller_play_layout = 2131755884;
        public static final int video_controller_playrate_icon = 2131758351;
        public static final int video_controller_seekBar = 2131755887;
        public static final int video_controller_total_time = 2131755888;
        public static final int view_bg = 2131757610;
        public static final int view_offset_helper = 2131755295;
        public static final int viewpager;
        /**
         * visible holds 2131759096, the largest value in Id. A decimal int literal can go up to
         * 2147483647, which leaves 15724551 of headroom. A value beyond that limit cannot be
         * written as an int literal at all and fails to compile as too large.
         */
        public static final int visible = 2131759096;
        public static final int voice_thinking = 2131755326;

        public static final int vp_setting = 2131758898;
        public static final int wa_common_error_text = 2131759093;
        public static final int wa_content_error_root = 2131759092;

        public static final int wa_plus_root_layout = 2131759094;
        public static final int wangxin = 2131755438;
        public static final int warn_tips_icon = 2131757771;
        public static final int warn_tips_title = 2131757772;
        public static final int warn_tips_view = 2131757770;
        public static final int weak = 2131755394;
        public static final int webview = 2131755297;
        public static final int weex_render_view = 2131755298;
        public static final int weex_view_source = 2131755299;
        public static final int weixin_icon = 2131757230;
        public static final int weixin_layout = 2131757229;
        public static final int weixinfriend_icon = 2131757232;
        public static final int weixinfriend_layout = 2131757231;
        public static final int window_icon = 2131755923;
        public static final int windvane_info = 2131755932;
        public static final int withText = 2131755405;
        public static final int wrap_content = 2131755338;
        public static final int wuse_main_scroll_tab_background = 2131758426;
        public static final int wuse_main_tab_gridview = 2131758429;
        public static final int wuse_main_tab_gridview_title = 2131758427;
        public static final int wuse_main_tab_menu_close_btn = 2131758428;
        public static final int wuse_tab_gridview_line = 2131758396;
        public static final int wuse_tab_gridview_text = 2131758395;
        public static final int wx_fragment_error = 2131755300;
        /**
         * Each xlistview_ footer and header field carries its own literal. Footer values happen to
         * lie in 2131758404 to 2131758410 and header values in 2131758411 to 2131758420, but
         * nothing in this code enforces those ranges, so a new field may take any int.
         */
        public static final int xlistview_footer_content = 2131758404;
        public static final int xlistview_footer_hint_more_btn = 2131758408;
        public static final int xlistview_footer_hint_textview = 2131758407;
        public static final int xlistview_footer_hint_title = 2131758410;
        public static final int xlistview_footer_loading_status = 2131758406;
        public static final int xlistview_footer_progressbar = 2131758409;
        public static final int xlistview_footer_shadow = 2131758405;
        public static final int xlistview_header_content = 2131758411;
        public static final int xlistview_header_hint_more_btn = 2131758416;
        public static final int xlistview_header_hint_textview = 2131758415;
        public static final int xlistview_header_hint_title = 2131758413;
        public static final int xlistview_header_loading_status = 2131758414;
        public static final int xlistview_header_no_more = 2131758418;
        public static final int xlistview_header_no_more_image = 2131758419;
        public static final int xlistview_header_no_more_text = 2131758420;
        public static final int xlistview_header_progressbar = 2131758417;
        public static final int xlistview_header_shadow = 2131758412;

        public static final int thumb_check = 2131758981;
        public static final int thumb_image = 2131758980;
        public static final int time = 2131757603;

        public static final int timeout_icon = 2131757691;
        public static final int timeout_title = 2131757690;

        public static final int tip = 2131756095;
        public static final int title = 2131755262;
        public static final int title_rr = 2131757634;
        public static final int title_template = 2131755484;
        public static final int titleDividerNoCustom = 2131755486;

        public static final int tmDialog_contentView = 2131758366;
        public static final int tmDialog_divider = 2131758365;
        public static final int tmDialog_titleBar = 2131758361;
        public static final int tmDialog_titleBtn = 2131758364;
        public static final int tmDialog_titleIcon = 2131758362;
        public static final int tmDialog_titleText = 2131758363;
        public static final int tm_common_image = 2131755263;
        public static final int tm_dialog_messageText = 2131758368;
        public static final int tm_empty_view_btn_action = 2131758890;
        public static final int tm_empty_view_description = 2131758888;
        public static final int tm_empty_view_icon_textview = 2131758889;

        public static final int tm_scroll_tab_container = 2131758423;
        public static final int tm_scroll_tab_cursor = 2131758425;
        public static final int tm_scroll_tab_layout = 2131758424;
        public static final int tm_scroll_tab_menu_btn = 2131758421;
        public static final int tm_scroll_tab_scrollview = 2131758422;
        public static final int target_item_image = 2131758171;
        /**
         * et_search and the unassigned fields among those that follow, through jhs_btn_action,
         * take their values from the static block. Each one declared here must appear there
         * exactly once, and renaming one means renaming both the declaration and its assignment.
         */
        public static final int et_search;

        public static final int layout_order_detail_weex_fail_reload;

        public static final int mask_layout;

        public static final int title_tv;

        public static final int rl_action_bottomBar;
        public static final int rl_top;
		
		public static final int order_detail_lv;
        public static final int order_limit_default_refresh_view;
		
        public static final int sub_title_tv;

        /**
         * These text fields go back to literal initializers, so they are inlined into callers like
         * the other constants. The blank finals around them do not change how these behave.
         */
        public static final int text = 2131755257;
        public static final int text2 = 2131755258;
        public static final int textSpacerNoButtons = 2131755479;
        public static final int textSpacerNoTitle = 2131755478;
        public static final int text_input_password_toggle = 2131755990;
        public static final int textinput_counter = 2131755260;
        public static final int textinput_error = 2131755261;
		
		public static final int order_detail_weex_card;
        public static final int order_detail_weex_plugin_view;
		
		public static final int tv_order_detail_weex_fail_tip;
        public static final int tv_order_detail_weex_loading;
		
        public static final int order_bottom_batch_tips_container;
        public static final int order_list_bottom_bar;
		
		public static final int order_list_root_layout;
        public static final int order_type_layout;
        public static final int order_type_scrollview;
		
		public static final int orderlist_button;
        public static final int orderlist_viewpager_item;

        public static final int order_batch_bottom_bar;
        public static final int order_list_batch_button_layout;
		
		public static final int order_list_lv;
		public static final int order_history_lv;
        public static final int order_net_error_view;
		
		public static final int history_ll_two;
		public static final int history_tips_tv;
        public static final int recommend_more_tv;
		public static final int tb_order_error_view;
		
        /**
         * These three jhs_order_ fields are blank finals, so their numbers appear only in the
         * static block, where they get 2131757368, 2131757369 and 2131757370. Change them there,
         * not here.
         */
        public static final int jhs_order_recommend_goods_left;
        public static final int jhs_order_recommend_goods_right;
        public static final int jhs_order_tv_detail_rec_title;
        /**
         * The step_ fields are literal-initialised and inlined into callers. Source order is again
         * unrelated to numeric order: step_pay_listview, at 2131757773, is declared before
         * step_pay_title at 2131757769.
         */
        public static final int step_pay_detail_container = 2131757684;
        public static final int step_pay_listview = 2131757773;
        public static final int step_pay_title = 2131757769;
        public static final int step_price = 2131757679;
        public static final int step_status_desc = 2131757682;
        public static final int step_status_desc_container = 2131757680;
        public static final int steppay_op_view = 2131757774;

        public static final int tabMode = 2131755316;
        public static final int textView1 = 2131757795;
		
        /**
         * jhs_btn_action is the last blank final. Like every static field it starts at 0, and it
         * keeps that value only until its assignment in the static block runs, which happens
         * before class initialization completes.
         */
        public static final int jhs_btn_action;

        static {
            // The static block runs once, when Id is first initialised, for example on the first
            // read of any blank-final field. It only stores literals, so it cannot fail.
            // Assignments are in alphabetical order of field name, unlike the declarations above;
            // Java only requires each blank final to be definitely assigned by the end of the
            // block, so the order of these lines has no effect.
            btn_back = 2131757235;
            btn_searchOrder = 2131757761;
            button_retry = 2131756901;
            // Tracing one field: et_search is declared without a value further up, and this line
            // gives it 2131757762, so from then on every read of Id.et_search returns that number.
            // Because nothing was inlined, a caller compiled earlier still sees a new value once
            // this line changes and Id is rebuilt.
            et_search = 2131757762;
            history_ll_two = 2131758121;
            history_tips_tv = 2131758126;
            jhs_btn_action = 2131757141;
            jhs_order_recommend_goods_left = 2131757368;
            jhs_order_recommend_goods_right = 2131757369;
            jhs_order_tv_detail_rec_title = 2131757370;
            layout_order_detail_weex_fail_reload = 2131757696;
            mask_layout = 2131757619;
            order_batch_bottom_bar = 2131757706;
            order_bottom_batch_tips_container = 2131757705;
            order_detail_lv = 2131757617;
            order_detail_weex_card = 2131757692;
            order_detail_weex_plugin_view = 2131757693;
            order_history_lv = 2131757760;
            order_limit_default_refresh_view = 2131757613;
            order_list_batch_button_layout = 2131757710;
            order_list_bottom_bar = 2131757704;
            order_list_lv = 2131757745;
            // The compiler does not check these numbers for uniqueness. Two lines storing the same
            // value, or a value equal to a literal-initialised field, would compile without
            // complaint, so any clash has to be caught by whoever edits the list.
            order_list_root_layout = 2131757699;
            order_net_error_view = 2131757618;
            order_type_layout = 2131757701;
            order_type_scrollview = 2131757700;
            orderlist_button = 2131757711;
            orderlist_viewpager_item = 2131757744;
            recommend_more_tv = 2131758125;
            rl_action_bottomBar = 2131757616;
            rl_top = 2131757614;
            sub_title_tv = 2131757756;
            tb_order_error_view = 2131757697;
            title_tv = 2131757755;
            // tv_error_tips gets 2131757753 here, right next to title_tv's 2131757755 and
            // sub_title_tv's 2131757756. Those numbers sit close together, but that closeness is
            // not enforced anywhere and carries no meaning in this code.
            tv_error_tips = 2131757753;
            tv_order_detail_weex_fail_tip = 2131757695;
            tv_order_detail_weex_loading = 2131757694;
            // viewpager gets the final assignment. Once this line runs, every blank final in Id
            // holds its value and class initialization completes. Java blocks other threads until
            // then, so no caller outside Id can observe any of these fields as 0.
            viewpager = 2131757703;
        }
    }
}
