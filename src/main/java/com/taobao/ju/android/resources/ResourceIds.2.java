package com.taobao.ju.android.resources;

// Resource id constants.
public final class ResourceIds {

	/**
	 * Groups the string resource ids. Every field is a static final int with a literal value, so
	 * it is a compile-time constant. Java copies that literal into each class that reads it, so
	 * editing a value here does nothing for a caller that is not recompiled; that caller keeps the
	 * old number. Because they are constants, the fields can also serve as switch case labels,
	 * where two labels with the same value will not compile. Outside a switch, nothing here stops
	 * two names from sharing one value. The values are not contiguous and not kept in source
	 * order, so never derive one id by adding an offset to another. For example,
	 * mtop_spdy_change_error_msg is 2131297400 and the next field, navi_menu_desktop, is
	 * 2131297402, so nothing in this class holds 2131297401. If an id is passed to Android's
	 * Resources.getString and no string resource in the package carries that number, the call
	 * throws Resources.NotFoundException rather than returning null or an empty string.
	 */
	public final static class StringIds {

		/* the mtop_spdy_change_error_msg */
		public final static int mtop_spdy_change_error_msg = 2131297400;

		/* the navi_menu_desktop */
		public final static int navi_menu_desktop = 2131297402;

		/* the navi_menu_home */
		public final static int navi_menu_home = 2131297403;

		/* the navi_menu_message */
		public final static int navi_menu_message = 2131297404;

		/* the navi_menu_refresh */
		public final static int navi_menu_refresh = 2131297405;

		/* the navi_menu_search */
		public final static int navi_menu_search = 2131297406;

		/* the navi_menu_share */
		public final static int navi_menu_share = 2131297407;

		/* the navi_menu_wangwang */
		public final static int navi_menu_wangwang = 2131297408;

		/**
		 * This value starts a run that is much lower than the entries just above it.
		 * navi_menu_wangwang is 2131297408, while this one is 2131296313, which is 1095 smaller.
		 * The three third_app_dl entries below continue the run one step at a time, at 2131296314,
		 * 2131296315 and 2131296316. Code that scans a value range, or looks ids up by binary
		 * search on source order, will miss or misplace these four. Each must be looked up by its
		 * own name.
		 */
		public final static int no_available_network_prompt_toast = 2131296313;
		/* the third_app_dl_cancel_download_prompt_ex */
		public final static int third_app_dl_cancel_download_prompt_ex = 2131296314;

		/* the third_app_dl_install_failed */
		public final static int third_app_dl_install_failed = 2131296315;

		/* the third_app_dl_sure_cancel_download */
		public final static int third_app_dl_sure_cancel_download = 2131296316;

		/* the notice_errorupdate */
		public final static int notice_errorupdate = 2131297413;

		/* the notice_noupdate */
		public final static int notice_noupdate = 2131297414;

		/* the notice_undercapacity */
		public final static int notice_undercapacity = 2131297415;

		/* the notice_update_app */
		public final static int notice_update_app = 2131297416;

		/* the notice_update_checking */
		public final static int notice_update_checking = 2131297417;

		/* the notice_update_err_io */
		public final static int notice_update_err_io = 2131297418;

		/* the notice_update_err_md5 */
		public final static int notice_update_err_md5 = 2131297419;

		/* the notice_update_err_network */
		public final static int notice_update_err_network = 2131297420;

		/* the notice_update_err_nonetwork */
		public final static int notice_update_err_nonetwork = 2131297421;

		/* the notice_update_err_url */
		public final static int notice_update_err_url = 2131297422;

		/* the notice_update_service_err */
		public final static int notice_update_service_err = 2131297423;

		/* the password_toggle_content_description */
		public final static int password_toggle_content_description = 2131297446;

		/* the path_password_eye */
		public final static int path_password_eye = 2131297447;

		/* the path_password_eye_mask_strike_through */
		public final static int path_password_eye_mask_strike_through = 2131297448;

		/* the path_password_eye_mask_visible */
		public final static int path_password_eye_mask_visible = 2131297449;

		/* the path_password_strike_through */
		public final static int path_password_strike_through = 2131297450;

		/* the phoneNumber */
		public final static int phoneNumber = 2131297451;

		/* the picture_taken */
		public final static int picture_taken = 2131297452;

		/* the piossrro_posture_error */
		public final static int piossrro_posture_error = 2131297453;

		/* the piossrro_posture_init_error */
		public final static int piossrro_posture_init_error = 2131297454;

		/* the pissarro_album */
		public final static int pissarro_album = 2131297455;

		/* the pissarro_album_rational_str */
		public final static int pissarro_album_rational_str = 2131297456;

		/* the pissarro_album_total */
		public final static int pissarro_album_total = 2131297457;

		/* the pissarro_all_photos */
		public final static int pissarro_all_photos = 2131297458;

		/* the pissarro_anew */
		public final static int pissarro_anew = 2131297459;

		/* the pissarro_camera_error */
		public final static int pissarro_camera_error = 2131297460;

		/* the pissarro_camera_permission_denied */
		public final static int pissarro_camera_permission_denied = 2131297461;

		/* the pissarro_camera_rational_str */
		public final static int pissarro_camera_rational_str = 2131297462;

		/* the pissarro_camera_shared_transition_name */
		public final static int pissarro_camera_shared_transition_name = 2131297463;

		/* the pissarro_cancel */
		public final static int pissarro_cancel = 2131297464;

		/* the pissarro_clip */
		public final static int pissarro_clip = 2131297465;

		/* the pissarro_continue */
		public final static int pissarro_continue = 2131297466;

		/* the pissarro_continue_with_number */
		public final static int pissarro_continue_with_number = 2131297467;

		/* the pissarro_edit */
		public final static int pissarro_edit = 2131297468;

		/* the pissarro_edit_photo */
		public final static int pissarro_edit_photo = 2131297469;

		/* the pissarro_ensure */
		public final static int pissarro_ensure = 2131297470;

		/* the pissarro_ensure_number */
		public final static int pissarro_ensure_number = 2131297471;

		/* the pissarro_filter */
		public final static int pissarro_filter = 2131297472;

		/* the pissarro_gallery */
		public final static int pissarro_gallery = 2131297473;

		/* the pissarro_icon_camera_rotate */
		public final static int pissarro_icon_camera_rotate = 2131297474;

		/* the pissarro_icon_check */
		public final static int pissarro_icon_check = 2131297475;

		/* the pissarro_icon_close */
		public final static int pissarro_icon_close = 2131297476;

		/* the pissarro_icon_light */
		public final static int pissarro_icon_light = 2131297477;

		/* the pissarro_icon_light_auto */
		public final static int pissarro_icon_light_auto = 2131297478;

		/* the pissarro_icon_light_forbid */
		public final static int pissarro_icon_light_forbid = 2131297479;

		/* the pissarro_icon_right */
		public final static int pissarro_icon_right = 2131297480;

		/* the pissarro_icon_unfold */
		public final static int pissarro_icon_unfold = 2131297481;

		/* the pissarro_maximum_pic */
		public final static int pissarro_maximum_pic = 2131297482;

		/* the pissarro_maximum_sticker */
		public final static int pissarro_maximum_sticker = 2131297483;

		/* the pissarro_mosaic */
		public final static int pissarro_mosaic = 2131297484;

		/* the pissarro_original */
		public final static int pissarro_original = 2131297485;

		/* the pissarro_pen */
		public final static int pissarro_pen = 2131297486;

		/* the pissarro_permission_dialog_ok */
		public final static int pissarro_permission_dialog_ok = 2131297487;

		/* the pissarro_preview */
		public final static int pissarro_preview = 2131297488;

		/* the pissarro_sticker */
		public final static int pissarro_sticker = 2131297489;

		/* the pissarro_take_photo */
		public final static int pissarro_take_photo = 2131297490;

		/* the pissarro_use_photo */
		public final static int pissarro_use_photo = 2131297491;

		/* the pref_about */
		public final static int pref_about = 2131297493;

		/* the pref_item1 */
		public final static int pref_item1 = 2131297494;

		/* the pref_item2 */
		public final static int pref_item2 = 2131297495;

		/* the pref_value1_alipay */
		public final static int pref_value1_alipay = 2131297496;

		/* the pref_value1_taobao */
		public final static int pref_value1_taobao = 2131297497;

		/* the pref_value2_alipay */
		public final static int pref_value2_alipay = 2131297498;

		/* the pref_value2_taobao */
		public final static int pref_value2_taobao = 2131297499;

		/* the pref_version */
		public final static int pref_version = 2131297500;

		/* the rate_ugc_max_select_impression */
		public final static int rate_ugc_max_select_impression = 2131297555;

		/* the rate_ugc_max_select_item */
		public final static int rate_ugc_max_select_item = 2131297556;

		/* the rate_ugc_min_select_impression */
		public final static int rate_ugc_min_select_impression = 2131297557;

		/* the rate_ugc_min_select_item */
		public final static int rate_ugc_min_select_item = 2131297558;

		/* the rate_ugc_radio_max_select_item */
		public final static int rate_ugc_radio_max_select_item = 2131297559;

		/* the rate_ugc_radio_select_item */
		public final static int rate_ugc_radio_select_item = 2131297560;

		/* the rate_ugc_score */
		public final static int rate_ugc_score = 2131297561;

		/* the rate_ugc_score_goods */
		public final static int rate_ugc_score_goods = 2131297562;

		/* the registNew */
		public final static int registNew = 2131297563;

		/**
		 * This value and the next one fall back into the lower range. registNew, just above, is
		 * 2131297563, while this is 2131296277. It is followed by 2131296278, exactly one higher.
		 * The next commented entry, server_busy, returns to the higher range at 2131297567. Any
		 * check that treats values below a nearby neighbour as invalid would reject this valid
		 * pair.
		 */
		public final static int search_menu_title = 2131296277;

		/**
		 * This value is 2131296278, one above search_menu_title. The two form a consecutive pair
		 * only by their numbers, and nothing in this class ties them together. If either is
		 * renumbered, the other does not move with it.
		 */
		public final static int status_bar_notification_info_overflow = 2131296278;

		/* the server_busy */
		public final static int server_busy = 2131297567;

		/* the sso_version_code_key */
		public final static int sso_version_code_key = 2131297569;

		/**
		 * This value is 2131297573, and the next field is 2131297574. Both sit after
		 * sso_version_code_key at 2131297569, so 2131297570 to 2131297572 are held by no field
		 * here. The next entry, tbavsdk_cancel_play, jumps to 2131297627. As elsewhere, gaps are
		 * normal and do not signal a missing or removed string.
		 */
		public final static int switch_camera = 2131297573;

		/**
		 * This value is one above switch_camera. A caller that picks between the two by adding an
		 * offset would still work today. However, that relies on the two literals staying
		 * adjacent, which nothing enforces. Naming each constant directly keeps the caller correct
		 * if either value changes.
		 */
		public final static int switch_flash = 2131297574;

		/* the tbavsdk_cancel_play */
		public final static int tbavsdk_cancel_play = 2131297627;

		/* the tbavsdk_continue_play */
		public final static int tbavsdk_continue_play = 2131297628;

		/* the tbavsdk_danmaku_close */
		public final static int tbavsdk_danmaku_close = 2131297629;

		/* the tbavsdk_danmaku_open */
		public final static int tbavsdk_danmaku_open = 2131297630;

		/* the tbavsdk_defaulttime */
		public final static int tbavsdk_defaulttime = 2131297631;

		/* the tbavsdk_goods */
		public final static int tbavsdk_goods = 2131297632;

		/* the tbavsdk_network_nowifi */
		public final static int tbavsdk_network_nowifi = 2131297633;

		/* the tbavsdk_network_nowifi_notice */
		public final static int tbavsdk_network_nowifi_notice = 2131297634;

		/* the tbavsdk_nonetwork_error_state */
		public final static int tbavsdk_nonetwork_error_state = 2131297635;

		/* the tbavsdk_playrate */
		public final static int tbavsdk_playrate = 2131297636;

		/* the tbavsdk_playrate_high */
		public final static int tbavsdk_playrate_high = 2131297637;

		/* the tbavsdk_playrate_low */
		public final static int tbavsdk_playrate_low = 2131297638;

		/* the tbavsdk_playrate_normal */
		public final static int tbavsdk_playrate_normal = 2131297639;

		/* the tm_loading_view_empty */
		public final static int tm_loading_view_empty = 2131297647;

		/* the tm_loading_view_load_failed */
		public final static int tm_loading_view_load_failed = 2131297648;

		/* the tm_loading_view_reload */
		public final static int tm_loading_view_reload = 2131297649;

		/* the tm_md__drawerClosedIndicatorDesc */
		public final static int tm_md__drawerClosedIndicatorDesc = 2131297654;

		/* the tm_md__drawerOpenIndicatorDesc */
		public final static int tm_md__drawerOpenIndicatorDesc = 2131297655;

		/* the tm_menu_update */
		public final static int tm_menu_update = 2131297656;

		/* the tm_network_change_tip_1 */
		public final static int tm_network_change_tip_1;

		/* the tm_network_change_tip_2 */
		public final static int tm_network_change_tip_2;

		/* the tm_network_change_tip_2_wlan */
		public final static int tm_network_change_tip_2_wlan;

		/* the tm_search_add_fav_error */
		public final static int tm_search_add_fav_error;

		/* the tm_search_arrow_right */
		public final static int tm_search_arrow_right = 2131297661;

		/* the tm_search_banner_hint */
		public final static int tm_search_banner_hint = 2131297662;

		/* the tm_search_camera */
		public final static int tm_search_camera = 2131297663;

		/* the tm_search_category2 */
		public final static int tm_search_category2 = 2131297664;

		/* the tm_search_category_no */
		public final static int tm_search_category_no = 2131297665;

		/* the tm_search_category_yes */
		public final static int tm_search_category_yes = 2131297666;

		/* the tm_search_clear_suggestion_confirm */
		public final static int tm_search_clear_suggestion_confirm = 2131297667;

		/* the tm_search_close_icon */
		public final static int tm_search_close_icon = 2131297668;

		/* the tm_search_close_icon_1 */
		public final static int tm_search_close_icon_1 = 2131297669;

		/* the tm_search_compare */
		public final static int tm_search_compare = 2131297670;

		/* the tm_search_contrast_page_title */
		public final static int tm_search_contrast_page_title = 2131297671;

		/* the tm_search_coudan_more_discount */
		public final static int tm_search_coudan_more_discount = 2131297672;

		/* the tm_search_coudan_select_more */
		public final static int tm_search_coudan_select_more = 2131297673;

		/* the tm_search_delete_fav_error */
		public final static int tm_search_delete_fav_error;

		/* the tm_search_dian_dian */
		public final static int tm_search_dian_dian = 2131297675;

		/* the tm_search_dsr_description */
		public final static int tm_search_dsr_description = 2131297676;

		/* the tm_search_end_price */
		public final static int tm_search_end_price = 2131297677;

		/* the tm_search_filter_default_location */
		public final static int tm_search_filter_default_location = 2131297678;

		/* the tm_search_filter_location_tag_1 */
		public final static int tm_search_filter_location_tag_1 = 2131297679;

		/* the tm_search_filter_location_tag_2 */
		public final static int tm_search_filter_location_tag_2 = 2131297680;

		/* the tm_search_filter_location_tag_3 */
		public final static int tm_search_filter_location_tag_3 = 2131297681;

		/* the tm_search_find_similar_icon */
		public final static int tm_search_find_similar_icon = 2131297682;

		/* the tm_search_gengduo */
		public final static int tm_search_gengduo = 2131297683;

		/* the tm_search_go_to_shop_string */
		public final static int tm_search_go_to_shop_string = 2131297684;

		/* the tm_search_history_title */
		public final static int tm_search_history_title = 2131297685;

		/* the tm_search_hot_query_refresh_icon */
		public final static int tm_search_hot_query_refresh_icon = 2131297686;

		/* the tm_search_hot_query_title */
		public final static int tm_search_hot_query_title = 2131297687;

		/* the tm_search_icon_pk */
		public final static int tm_search_icon_pk = 2131297688;

		/* the tm_search_iconfont_back_left */
		public final static int tm_search_iconfont_back_left = 2131297689;

		/* the tm_search_iconfont_camera */
		public final static int tm_search_iconfont_camera = 2131297690;

		/* the tm_search_iconfont_delete_query_tag */
		public final static int tm_search_iconfont_delete_query_tag = 2131297691;

		/* the tm_search_keyword_empty */
		public final static int tm_search_keyword_empty = 2131297692;

		/* the tm_search_know_about_brand */
		public final static int tm_search_know_about_brand = 2131297693;

		/* the tm_search_know_about_enter_shop */
		public final static int tm_search_know_about_enter_shop = 2131297694;

		/* the tm_search_know_about_shop_show_error_tips */
		public final static int tm_search_know_about_shop_show_error_tips = 2131297695;

		/* the tm_search_market_banner_hint */
		public final static int tm_search_market_banner_hint = 2131297696;

		/* the tm_search_market_ju_get_more */
		public final static int tm_search_market_ju_get_more = 2131297697;

		/* the tm_search_more_spu */
		public final static int tm_search_more_spu = 2131297698;

		/* the tm_search_new_tips_slogan */
		public final static int tm_search_new_tips_slogan = 2131297699;

		/* the tm_search_no_choose */
		public final static int tm_search_no_choose = 2131297700;

		/* the tm_search_no_or_less_result_search_icon */
		public final static int tm_search_no_or_less_result_search_icon = 2131297701;

		/* the tm_search_no_or_less_result_search_the_brand */
		public final static int tm_search_no_or_less_result_search_the_brand = 2131297702;

		/* the tm_search_no_result_notice */
		public final static int tm_search_no_result_notice = 2131297703;

		/* the tm_search_pailitao_icon */
		public final static int tm_search_pailitao_icon = 2131297704;

		/* the tm_search_please_choose_province */
		public final static int tm_search_please_choose_province = 2131297705;

		/* the tm_search_price_ch_unit */
		public final static int tm_search_price_ch_unit = 2131297706;

		/* the tm_search_price_unit */
		public final static int tm_search_price_unit = 2131297707;

		/* the tm_search_qu_coudan */
		public final static int tm_search_qu_coudan = 2131297708;

		/* the tm_search_result_hint */
		public final static int tm_search_result_hint = 2131297709;

		/* the tm_search_result_hint_2 */
		public final static int tm_search_result_hint_2 = 2131297710;

		/* the tm_search_result_item_multi_sku_expand_btn */
		public final static int tm_search_result_item_multi_sku_expand_btn = 2131297711;

		/* the tm_search_selled_count */
		public final static int tm_search_selled_count = 2131297712;

		/* the tm_search_shop_find_all_product */
		public final static int tm_search_shop_find_all_product = 2131297713;

		/* the tm_search_shopping_cart_new */
		public final static int tm_search_shopping_cart_new = 2131297714;

		/* the tm_search_similar_shops */
		public final static int tm_search_similar_shops = 2131297715;

		/* the tm_search_srp_show_detail_pic */
		public final static int tm_search_srp_show_detail_pic = 2131297716;

		/* the tm_search_start_price */
		public final static int tm_search_start_price = 2131297717;

		/* the tm_search_str_click_refresh */
		public final static int tm_search_str_click_refresh = 2131297718;

		/* the tm_search_str_shop */
		public final static int tm_search_str_shop = 2131297719;

		/* the tm_search_tab_filter */
		public final static int tm_search_tab_filter = 2131297720;

		/* the tm_search_tab_funny_search */
		public final static int tm_search_tab_funny_search = 2131297721;

		/* the tm_search_tab_title_filter */
		public final static int tm_search_tab_title_filter = 2131297722;

		/* the tm_search_tab_title_grid_mode_icon */
		public final static int tm_search_tab_title_grid_mode_icon = 2131297723;

		/* the tm_search_tab_title_grid_mode_text */
		public final static int tm_search_tab_title_grid_mode_text = 2131297724;

		/* the tm_search_tab_title_list_mode_icon */
		public final static int tm_search_tab_title_list_mode_icon = 2131297725;

		/* the tm_search_tab_title_list_mode_text */
		public final static int tm_search_tab_title_list_mode_text = 2131297726;

		/* the tm_search_tab_title_mode_arrow_down */
		public final static int tm_search_tab_title_mode_arrow_down = 2131297727;

		/* the tm_search_tab_title_mode_arrow_up */
		public final static int tm_search_tab_title_mode_arrow_up = 2131297728;

		/* the tm_search_tab_title_new_product */
		public final static int tm_search_tab_title_new_product = 2131297729;

		/* the tm_search_tab_title_popularity */
		public final static int tm_search_tab_title_popularity = 2131297730;

		/* the tm_search_tab_title_price */
		public final static int tm_search_tab_title_price = 2131297731;

		/* the tm_search_tab_title_sales */
		public final static int tm_search_tab_title_sales = 2131297732;

		/* the tm_search_tab_title_shop */
		public final static int tm_search_tab_title_shop = 2131297733;

		/* the tm_search_tab_title_shop_mode_icon */
		public final static int tm_search_tab_title_shop_mode_icon = 2131297734;

		/* the tm_search_tab_title_shop_mode_text */
		public final static int tm_search_tab_title_shop_mode_text = 2131297735;

		/* the tm_search_tmall_supermarket */
		public final static int tm_search_tmall_supermarket = 2131297736;

		/* the tm_search_voice_hint */
		public final static int tm_search_voice_hint = 2131297737;

		/* the tm_str_about_us */
		public final static int tm_str_about_us = 2131297738;

		/* the tm_str_account_login */
		public final static int tm_str_account_login = 2131297739;

		/* the tm_str_account_register */
		public final static int tm_str_account_register = 2131297740;

		/* the tm_str_add */
		public final static int tm_str_add = 2131297741;

		/* the tm_str_all */
		public final static int tm_str_all = 2131297742;

		/* the tm_str_cancel */
		public final static int tm_str_cancel = 2131297743;

		/* the tm_str_clear_cache_successful */
		public final static int tm_str_clear_cache_successful = 2131297744;

		/* the tm_str_constant_direct_city */
		public final static int tm_str_constant_direct_city = 2131297745;

		/* the tm_str_detail_item_share_1 */
		public final static int tm_str_detail_item_share_1 = 2131297746;

		/* the tm_str_detail_item_share_2 */
		public final static int tm_str_detail_item_share_2 = 2131297747;

		/* the tm_str_detail_jhs_buy_end_time_format_1 */
		public final static int tm_str_detail_jhs_buy_end_time_format_1 = 2131297748;

		/* the tm_str_detail_jhs_buy_end_time_format_2 */
		public final static int tm_str_detail_jhs_buy_end_time_format_2 = 2131297749;

		/* the tm_str_download */
		public final static int tm_str_download = 2131297750;

		/* the tm_str_empty_result_tip */
		public final static int tm_str_empty_result_tip = 2131297751;

		/* the tm_str_exist */
		public final static int tm_str_exist = 2131297752;

		/* the tm_str_favorites */
		public final static int tm_str_favorites = 2131297753;

		/* the tm_str_has_finished */
		public final static int tm_str_has_finished = 2131297754;

		/* the tm_str_mycart */
		public final static int tm_str_mycart = 2131297755;

		/* the tm_str_network_err */
		public final static int tm_str_network_err;

		/* the tm_str_ok */
		public final static int tm_str_ok = 2131297757;

		/* the tm_str_pls_login */
		public final static int tm_str_pls_login = 2131297758;

		/* the tm_str_pls_wait */
		public final static int tm_str_pls_wait = 2131297759;

		/* the tm_str_reponse_emtpy */
		public final static int tm_str_reponse_emtpy = 2131297760;

		/* the tm_str_reponse_parse_error */
		public final static int tm_str_reponse_parse_error = 2131297761;

		/* the tm_str_response_parse_err_form_network */
		public final static int tm_str_response_parse_err_form_network = 2131297762;

		/* the tm_str_save */
		public final static int tm_str_save = 2131297763;

		/* the tm_str_search_load_more */
		public final static int tm_str_search_load_more = 2131297764;

		/* the tm_str_session_timeout_to_login */
		public final static int tm_str_session_timeout_to_login = 2131297765;

		/* the tm_str_settings */
		public final static int tm_str_settings = 2131297766;

		/* the tm_str_shine_pic_get_path_failed */
		public final static int tm_str_shine_pic_get_path_failed = 2131297767;

		/* the tm_str_success */
		public final static int tm_str_success = 2131297768;

		/* the tm_str_timeline_loading_subtext */
		public final static int tm_str_timeline_loading_subtext = 2131297769;

		/* the tm_str_tmall_shuangshiyi */
		public final static int tm_str_tmall_shuangshiyi = 2131297770;

		/* the tm_unit_wan */
		public final static int tm_unit_wan = 2131297771;

		/* the tm_unit_yi */
		public final static int tm_unit_yi = 2131297772;

		/* the ttid */
		public final static int ttid = 2131297789;

		/* the ugc_add */
		public final static int ugc_add = 2131297790;

		/* the ugc_add_image */
		public final static int ugc_add_image = 2131297791;

		/* the ugc_add_item */
		public final static int ugc_add_item = 2131297792;

		/* the ugc_add_label */
		public final static int ugc_add_label = 2131297793;

		/* the ugc_add_video */
		public final static int ugc_add_video = 2131297794;

		/* the ugc_anonymity */
		public final static int ugc_anonymity = 2131297795;

		/* the ugc_anonymous_tag */
		public final static int ugc_anonymous_tag = 2131297796;

		/* the ugc_anonymous_title */
		public final static int ugc_anonymous_title = 2131297797;

		/* the ugc_at_least_add_image */
		public final static int ugc_at_least_add_image = 2131297798;

		/* the ugc_at_least_add_item */
		public final static int ugc_at_least_add_item = 2131297799;

		/* the ugc_at_least_add_label */
		public final static int ugc_at_least_add_label = 2131297800;

		/* the ugc_at_least_add_video */
		public final static int ugc_at_least_add_video = 2131297801;

		/* the ugc_at_least_add_word */
		public final static int ugc_at_least_add_word = 2131297802;

		/* the ugc_at_most_add_label */
		public final static int ugc_at_most_add_label = 2131297803;

		/* the ugc_at_most_add_word */
		public final static int ugc_at_most_add_word = 2131297804;

		/* the ugc_cancel */
		public final static int ugc_cancel = 2131297805;

		/* the ugc_icon_right */
		public final static int ugc_icon_right = 2131297806;

		/* the ugc_icon_tag */
		public final static int ugc_icon_tag = 2131297807;

		/* the ugc_kit_progressText */
		public final static int ugc_kit_progressText = 2131297808;

		/* the ugc_label_dialog_sub_title */
		public final static int ugc_label_dialog_sub_title = 2131297809;

		/* the ugc_need_circle */
		public final static int ugc_need_circle = 2131297810;

		/* the ugc_new_label */
		public final static int ugc_new_label = 2131297811;

		/* the ugc_progressText */
		public final static int ugc_progressText = 2131297812;

		/* the ugc_publish */
		public final static int ugc_publish = 2131297813;

		/* the ugc_publish_topic */
		public final static int ugc_publish_topic = 2131297814;

		/* the ugc_rmb */
		public final static int ugc_rmb = 2131297815;

		/* the ugc_speech_finger_up */
		public final static int ugc_speech_finger_up = 2131297816;

		/* the ugc_speech_move_up */
		public final static int ugc_speech_move_up = 2131297817;

		/* the ugc_speech_no_result */
		public final static int ugc_speech_no_result = 2131297818;

		/* the ugc_speech_recoginizing */
		public final static int ugc_speech_recoginizing = 2131297819;

		/* the ugc_speech_view */
		public final static int ugc_speech_view = 2131297820;

		/* the ugc_uik_icon_attention */
		public final static int ugc_uik_icon_attention = 2131297821;

		/* the ugc_uik_icon_camera_light */
		public final static int ugc_uik_icon_camera_light = 2131297822;

		/* the ugc_uik_icon_check */
		public final static int ugc_uik_icon_check = 2131297823;

		/* the ugc_uik_icon_circle */
		public final static int ugc_uik_icon_circle = 2131297824;

		/* the ugc_uik_icon_close */
		public final static int ugc_uik_icon_close = 2131297825;

		/* the ugc_uik_icon_fold */
		public final static int ugc_uik_icon_fold = 2131297826;

		/* the ugc_uik_icon_goods_favor */
		public final static int ugc_uik_icon_goods_favor = 2131297827;

		/* the ugc_uik_icon_goods_light */
		public final static int ugc_uik_icon_goods_light = 2131297828;

		/* the ugc_uik_icon_location */
		public final static int ugc_uik_icon_location = 2131297829;

		/* the ugc_uik_icon_rank */
		public final static int ugc_uik_icon_rank = 2131297830;

		/* the ugc_uik_icon_repeal */
		public final static int ugc_uik_icon_repeal = 2131297831;

		/* the ugc_uik_icon_round_check */
		public final static int ugc_uik_icon_round_check = 2131297832;

		/* the ugc_uik_icon_round_check_fill */
		public final static int ugc_uik_icon_round_check_fill = 2131297833;

		/* the ugc_uik_icon_unfold */
		public final static int ugc_uik_icon_unfold = 2131297834;

		/* the ugc_uik_icon_video_light */
		public final static int ugc_uik_icon_video_light = 2131297835;

		/* the ugc_uik_icon_voice */
		public final static int ugc_uik_icon_voice = 2131297836;

		/* the ugc_uik_icon_voice_fill */
		public final static int ugc_uik_icon_voice_fill = 2131297837;

		/* the uik_AlbumLabel */
		public final static int uik_AlbumLabel = 2131297838;

		/* the uik_albumActivityName */
		public final static int uik_albumActivityName = 2131297839;

		/* the uik_album_button_done */
		public final static int uik_album_button_done = 2131297840;

		/* the uik_default_empty_subtitle */
		public final static int uik_default_empty_subtitle = 2131297841;

		/* the uik_default_empty_title */
		public final static int uik_default_empty_title = 2131297842;

		/* the uik_default_error_subtitle */
		public final static int uik_default_error_subtitle = 2131297843;

		/* the uik_default_error_title */
		public final static int uik_default_error_title = 2131297844;

		/* the uik_default_rule */
		public final static int uik_default_rule = 2131297845;

		/* the uik_error_subtitle */
		public final static int uik_error_subtitle = 2131297846;

		/* the uik_error_title */
		public final static int uik_error_title = 2131297847;

		/* the uik_icon_1111 */
		public final static int uik_icon_1111 = 2131297848;

		/* the uik_icon_1212 */
		public final static int uik_icon_1212 = 2131297849;

		/* the uik_icon_38 */
		public final static int uik_icon_38 = 2131297850;

		/* the uik_icon_activity */
		public final static int uik_icon_activity = 2131297851;

		/* the uik_icon_activity_fill */
		public final static int uik_icon_activity_fill = 2131297852;

		/* the uik_icon_add */
		public final static int uik_icon_add = 2131297853;

		/* the uik_icon_add_light */
		public final static int uik_icon_add_light = 2131297854;

		/* the uik_icon_address_book */
		public final static int uik_icon_address_book = 2131297855;

		/* the uik_icon_album */
		public final static int uik_icon_album = 2131297856;

		/* the uik_icon_all */
		public final static int uik_icon_all = 2131297857;

		/* the uik_icon_appreciate */
		public final static int uik_icon_appreciate = 2131297858;

		/* the uik_icon_appreciate_fill */
		public final static int uik_icon_appreciate_fill = 2131297859;

		/* the uik_icon_appreciate_fill_light */
		public final static int uik_icon_appreciate_fill_light = 2131297860;

		/* the uik_icon_appreciate_light */
		public final static int uik_icon_appreciate_light = 2131297861;

		/* the uik_icon_appreciated_fill */
		public final static int uik_icon_appreciated_fill = 2131297862;

		/* the uik_icon_apps */
		public final static int uik_icon_apps = 2131297863;

		/* the uik_icon_arrow_left_fill */
		public final static int uik_icon_arrow_left_fill = 2131297864;

		/* the uik_icon_arrow_up_fill */
		public final static int uik_icon_arrow_up_fill = 2131297865;

		/* the uik_icon_ask */
		public final static int uik_icon_ask = 2131297866;

		/* the uik_icon_ask_fill */
		public final static int uik_icon_ask_fill = 2131297867;

		/* the uik_icon_attention */
		public final static int uik_icon_attention = 2131297868;

		/* the uik_icon_attention_favor */
		public final static int uik_icon_attention_favor = 2131297869;

		/* the uik_icon_attention_favor_fill */
		public final static int uik_icon_attention_favor_fill = 2131297870;

		/* the uik_icon_attention_fill */
		public final static int uik_icon_attention_fill = 2131297871;

		/* the uik_icon_attention_forbid */
		public final static int uik_icon_attention_forbid = 2131297872;

		/* the uik_icon_attention_forbid_fill */
		public final static int uik_icon_attention_forbid_fill = 2131297873;

		/* the uik_icon_attention_light */
		public final static int uik_icon_attention_light = 2131297874;

		/* the uik_icon_auction */
		public final static int uik_icon_auction = 2131297875;

		/* the uik_icon_baby */
		public final static int uik_icon_baby = 2131297876;

		/* the uik_icon_baby_fill */
		public final static int uik_icon_baby_fill = 2131297877;

		/* the uik_icon_back */
		public final static int uik_icon_back = 2131297878;

		/* the uik_icon_back_android */
		public final static int uik_icon_back_android = 2131297879;

		/* the uik_icon_back_android_light */
		public final static int uik_icon_back_android_light = 2131297880;

		/* the uik_icon_back_delete */
		public final static int uik_icon_back_delete = 2131297881;

		/* the uik_icon_back_light */
		public final static int uik_icon_back_light = 2131297882;

		/* the uik_icon_backward_fill */
		public final static int uik_icon_backward_fill = 2131297883;

		/* the uik_icon_bad */
		public final static int uik_icon_bad = 2131297884;

		/* the uik_icon_bar_code */
		public final static int uik_icon_bar_code = 2131297885;

		/* the uik_icon_big */
		public final static int uik_icon_big = 2131297886;

		/* the uik_icon_bomb */
		public final static int uik_icon_bomb = 2131297887;

		/* the uik_icon_bomb_fill */
		public final static int uik_icon_bomb_fill = 2131297888;

		/* the uik_icon_brand */
		public final static int uik_icon_brand = 2131297889;

		/* the uik_icon_brand_fill */
		public final static int uik_icon_brand_fill = 2131297890;

		/* the uik_icon_brand_sale */
		public final static int uik_icon_brand_sale = 2131297891;

		/* the uik_icon_brand_sale_fill */
		public final static int uik_icon_brand_sale_fill = 2131297892;

		/* the uik_icon_calendar */
		public final static int uik_icon_calendar = 2131297893;

		/* the uik_icon_camera */
		public final static int uik_icon_camera = 2131297894;

		/* the uik_icon_camera_add */
		public final static int uik_icon_camera_add = 2131297895;

		/* the uik_icon_camera_fill */
		public final static int uik_icon_camera_fill = 2131297896;

		/* the uik_icon_camera_light */
		public final static int uik_icon_camera_light = 2131297897;

		/* the uik_icon_camera_rotate */
		public final static int uik_icon_camera_rotate = 2131297898;

		/* the uik_icon_cardboard */
		public final static int uik_icon_cardboard = 2131297899;

		/* the uik_icon_cardboard_fill */
		public final static int uik_icon_cardboard_fill = 2131297900;

		/* the uik_icon_cardboard_forbid */
		public final static int uik_icon_cardboard_forbid = 2131297901;

		/* the uik_icon_cart */
		public final static int uik_icon_cart = 2131297902;

		/* the uik_icon_cart_fill */
		public final static int uik_icon_cart_fill = 2131297903;

		/* the uik_icon_cart_fill_light */
		public final static int uik_icon_cart_fill_light = 2131297904;

		/* the uik_icon_cart_light */
		public final static int uik_icon_cart_light = 2131297905;

		/* the uik_icon_cascades */
		public final static int uik_icon_cascades = 2131297906;

		/* the uik_icon_change_light */
		public final static int uik_icon_change_light = 2131297907;

		/* the uik_icon_check */
		public final static int uik_icon_check = 2131297908;

		/* the uik_icon_choiceness */
		public final static int uik_icon_choiceness = 2131297909;

		/* the uik_icon_choiceness_fill */
		public final static int uik_icon_choiceness_fill = 2131297910;

		/* the uik_icon_circle */
		public final static int uik_icon_circle = 2131297911;

		/* the uik_icon_circle_fill */
		public final static int uik_icon_circle_fill = 2131297912;

		/* the uik_icon_close */
		public final static int uik_icon_close = 2131297913;

		/* the uik_icon_close_light */
		public final static int uik_icon_close_light = 2131297914;

		/* the uik_icon_clothes */
		public final static int uik_icon_clothes = 2131297915;

		/* the uik_icon_clothes_fill */
		public final static int uik_icon_clothes_fill = 2131297916;

		/* the uik_icon_coffee */
		public final static int uik_icon_coffee = 2131297917;

		/* the uik_icon_coin */
		public final static int uik_icon_coin = 2131297918;

		/* the uik_icon_command */
		public final static int uik_icon_command = 2131297919;

		/* the uik_icon_command_fill */
		public final static int uik_icon_command_fill = 2131297920;

		/* the uik_icon_comment */
		public final static int uik_icon_comment = 2131297921;

		/* the uik_icon_comment_fill */
		public final static int uik_icon_comment_fill = 2131297922;

		/* the uik_icon_comment_fill_light */
		public final static int uik_icon_comment_fill_light = 2131297923;

		/* the uik_icon_comment_light */
		public final static int uik_icon_comment_light = 2131297924;

		/* the uik_icon_community */
		public final static int uik_icon_community = 2131297925;

		/* the uik_icon_community_fill */
		public final static int uik_icon_community_fill = 2131297926;

		/* the uik_icon_community_fill_light */
		public final static int uik_icon_community_fill_light = 2131297927;

		/* the uik_icon_community_light */
		public final static int uik_icon_community_light = 2131297928;

		/* the uik_icon_copy */
		public final static int uik_icon_copy = 2131297929;

		/* the uik_icon_countdown */
		public final static int uik_icon_countdown = 2131297930;

		/* the uik_icon_countdown_fill */
		public final static int uik_icon_countdown_fill = 2131297931;

		/* the uik_icon_crazy */
		public final static int uik_icon_crazy = 2131297932;

		/* the uik_icon_crazy_fill */
		public final static int uik_icon_crazy_fill = 2131297933;

		/* the uik_icon_creative */
		public final static int uik_icon_creative = 2131297934;

		/* the uik_icon_creative_fill */
		public final static int uik_icon_creative_fill = 2131297935;

		/* the uik_icon_crown */
		public final static int uik_icon_crown = 2131297936;

		/* the uik_icon_crown_fill */
		public final static int uik_icon_crown_fill = 2131297937;

		/* the uik_icon_cut */
		public final static int uik_icon_cut = 2131297938;

		/* the uik_icon_delete */
		public final static int uik_icon_delete = 2131297939;

		/* the uik_icon_delete_fill */
		public final static int uik_icon_delete_fill = 2131297940;

		/* the uik_icon_delete_light */
		public final static int uik_icon_delete_light = 2131297941;

		/* the uik_icon_deliver */
		public final static int uik_icon_deliver = 2131297942;

		/* the uik_icon_deliver_fill */
		public final static int uik_icon_deliver_fill = 2131297943;

		/* the uik_icon_discover */
		public final static int uik_icon_discover = 2131297944;

		/* the uik_icon_discover_fill */
		public final static int uik_icon_discover_fill = 2131297945;

		/* the uik_icon_down */
		public final static int uik_icon_down = 2131297946;

		/* the uik_icon_down_light */
		public final static int uik_icon_down_light = 2131297947;

		/* the uik_icon_dress */
		public final static int uik_icon_dress = 2131297948;

		/* the uik_icon_edit */
		public final static int uik_icon_edit = 2131297949;

		/* the uik_icon_edit_light */
		public final static int uik_icon_edit_light = 2131297950;

		/* the uik_icon_emoji */
		public final static int uik_icon_emoji = 2131297951;

		/* the uik_icon_emoji_add */
		public final static int uik_icon_emoji_add = 2131297952;

		/* the uik_icon_emoji_fill */
		public final static int uik_icon_emoji_fill = 2131297953;

		/* the uik_icon_emoji_flash_fill */
		public final static int uik_icon_emoji_flash_fill = 2131297954;

		/* the uik_icon_emoji_light */
		public final static int uik_icon_emoji_light = 2131297955;

		/* the uik_icon_evaluate */
		public final static int uik_icon_evaluate = 2131297956;

		/* the uik_icon_evaluate_fill */
		public final static int uik_icon_evaluate_fill = 2131297957;

	}
}
