/*
 * Holds a fixed table of named int constants, grouped in one nested class, so that other code can
 * refer to each number by name instead of writing it out. There are no methods, no mutable state
 * and no required call order, so the only contract is that each name keeps the value its callers
 * were compiled against. Every field is a static final int set from a literal, so it is a
 * compile-time constant that the Java compiler copies into each class that reads it. Editing a
 * number here therefore has no effect on callers that are already compiled until they are rebuilt
 * as well.
 */
package com.taobao.ju.android.resources;

/**
 * Serves only as a namespace for the nested table and declares no fields or methods of its own.
 * Because it is final it cannot be subclassed, so any further group of constants has to be added
 * as another nested class inside it.
 */
public final class ResourceIds {
	
	// String resource identifiers.
	public static final class StringIds {
		/**
		 * Fields are sorted by name, not by value. The values here start at 2131296256 and rise by
		 * one per entry through abc_capital_on at 2131296265. Other ranges are interleaved further
		 * down, so the next free number cannot be found by looking at the last line.
		 */
		public static final int abc_action_bar_home_description = 2131296256;
		public static final int abc_action_bar_home_description_format = 2131296257;
		public static final int abc_action_bar_home_subtitle_description_format = 2131296258;
		public static final int abc_action_bar_up_description = 2131296259;
		public static final int abc_action_menu_overflow_description = 2131296260;
		public static final int abc_action_mode_done = 2131296261;
		public static final int abc_activity_chooser_view_see_all = 2131296262;
		public static final int abc_activitychooserview_choose_application = 2131296263;
		public static final int abc_capital_off = 2131296264;
		public static final int abc_capital_on = 2131296265;
		/**
		 * The twelve abc_font_family_ entries form their own consecutive run, 2131296665 through
		 * 2131296676, and sit here only because of how they are spelled.
		 */
		public static final int abc_font_family_body_1_material = 2131296665;
		public static final int abc_font_family_body_2_material = 2131296666;
		public static final int abc_font_family_button_material = 2131296667;
		public static final int abc_font_family_caption_material = 2131296668;
		public static final int abc_font_family_display_1_material = 2131296669;
		public static final int abc_font_family_display_2_material = 2131296670;
		public static final int abc_font_family_display_3_material = 2131296671;
		public static final int abc_font_family_display_4_material = 2131296672;
		public static final int abc_font_family_headline_material = 2131296673;
		public static final int abc_font_family_menu_material = 2131296674;
		public static final int abc_font_family_subhead_material = 2131296675;
		public static final int abc_font_family_title_material = 2131296676;
		/**
		 * Resumes the earlier low run: abc_capital_on is 2131296265, so this is 2131296265 + 1 =
		 * 2131296266. The run then continues one per line to 2131296274 at
		 * abc_toolbar_collapse_description.
		 */
		public static final int abc_search_hint = 2131296266;
		public static final int abc_searchview_description_clear = 2131296267;
		public static final int abc_searchview_description_query = 2131296268;
		public static final int abc_searchview_description_search = 2131296269;
		public static final int abc_searchview_description_submit = 2131296270;
		public static final int abc_searchview_description_voice = 2131296271;
		public static final int abc_shareactionprovider_share_with = 2131296272;
		public static final int abc_shareactionprovider_share_with_application = 2131296273;
		public static final int abc_toolbar_collapse_description = 2131296274;
		/**
		 * This entry and the next take 2131296680 and 2131296681. Since the font-family run ends
		 * at 2131296676, the numbers 2131296677 to 2131296679 are assigned nowhere in this table.
		 */
		public static final int account_label_alipay = 2131296680;
		public static final int account_label_taobao = 2131296681;
		/**
		 * Two fields with equal values would compile without error, but the two names could then
		 * not both be case labels in one switch, because Java rejects duplicate case labels. As
		 * listed, no two fields here share a value, so any of them can appear together in a
		 * switch.
		 */
		public static final int action_settings = 2131296746;
		public static final int action_sheet_cancel_title = 2131296747;
		public static final int addcart_fail = 2131296749;
		public static final int alimember_account_cancel = 2131296750;
		public static final int alimember_alert_agree = 2131296751;
		public static final int aliuser_account_login = 2131296757;
		public static final int aliuser_account_remove_cancel = 2131296758;
		public static final int aliuser_account_remove_delete = 2131296759;
		public static final int aliuser_account_remove_info = 2131296760;
		public static final int aliuser_account_remove_title = 2131296761;
		public static final int aliuser_agree = 2131296762;
		public static final int aliuser_agree_and_reg = 2131296763;
		public static final int aliuser_alert_findpwd = 2131296764;
		public static final int aliuser_alipay_findpwd = 2131296765;
		public static final int aliuser_alipay_protocal = 2131296766;
		public static final int aliuser_alipay_protocal_url = 2131296767;
		public static final int aliuser_assist_clear = 2131296768;
		/**
		 * Jumps from 2131296768 on the line above to 2131296772, leaving three numbers unused
		 * here. The same kind of gap recurs throughout the table, so a value cannot be inferred by
		 * adding one to its neighbour's.
		 */
		public static final int aliuser_back = 2131296772;
		public static final int aliuser_cancel = 2131296773;
		public static final int aliuser_choose_region = 2131296774;
		public static final int aliuser_close = 2131296775;
		public static final int aliuser_common_ok = 2131296776;
		public static final int aliuser_common_region = 2131296777;
		public static final int aliuser_confirm = 2131296778;
		public static final int aliuser_confirm_cancel = 2131296779;
		public static final int aliuser_confirm_to_delete = 2131296780;
		public static final int aliuser_damai_policy_protocol_url = 2131296781;
		public static final int aliuser_damai_protocol_url = 2131296782;
		public static final int aliuser_error_scan_site = 2131296783;
		public static final int aliuser_find_pwd_phone_hint = 2131296784;
		public static final int aliuser_help = 2131296790;
		public static final int aliuser_hot_region_list = 2131296791;
		public static final int aliuser_input_mobile = 2131296793;
		public static final int aliuser_login2reg_protocol = 2131296796;
		public static final int aliuser_login_exception = 2131296797;
		public static final int aliuser_login_mobile_verify_hint = 2131296798;
		public static final int aliuser_login_more_login = 2131296799;
		public static final int aliuser_login_pwd_login = 2131296800;
		public static final int aliuser_login_sms_code_hint = 2131296801;
		public static final int aliuser_login_sms_login = 2131296802;
		public static final int aliuser_mobile = 2131296803;
		public static final int aliuser_mobile_hint = 2131296804;
		public static final int aliuser_more = 2131296805;
		public static final int aliuser_network_error = 2131296806;
		public static final int aliuser_other_account_login = 2131296807;
		public static final int aliuser_phone_number_invalidate = 2131296808;
		public static final int aliuser_policy_protocal = 2131296809;
		public static final int aliuser_policy_protocal_url = 2131296810;
		public static final int aliuser_protocal_text = 2131296811;
		public static final int aliuser_protocol_agree = 2131296812;
		public static final int aliuser_protocol_disagree = 2131296813;
		public static final int aliuser_protocol_qinqing = 2131296814;
		public static final int aliuser_protocol_title = 2131296815;
		public static final int aliuser_protocol_welcome = 2131296816;
		public static final int aliuser_qrcode_login_fail = 2131296817;
		public static final int aliuser_radio_button = 2131296818;
		public static final int aliuser_radion_button_selected = 2131296819;
		public static final int aliuser_reg = 2131296820;
		public static final int aliuser_region = 2131296822;
		public static final int aliuser_region_select = 2131296823;
		public static final int aliuser_register_enterprise = 2131296824;
		public static final int aliuser_register_person = 2131296826;
		public static final int aliuser_right_arrow = 2131296827;
		public static final int aliuser_scan_alibaba_hint_info = 2131296828;
		public static final int aliuser_scan_confirm = 2131296829;
		public static final int aliuser_scan_hint_string = 2131296830;
		public static final int aliuser_scan_login_fail = 2131296831;
		public static final int aliuser_scan_login_text = 2131296832;
		public static final int aliuser_scan_login_title = 2131296833;
		public static final int aliuser_send_sms_first = 2131296835;
		public static final int aliuser_sever_error = 2131296836;
		public static final int aliuser_sign_in_account_hint = 2131296837;
		public static final int aliuser_sign_in_forget_password = 2131296838;
		public static final int aliuser_sign_in_input_password = 2131296839;
		public static final int aliuser_sign_in_please_enter_password = 2131296840;
		public static final int aliuser_sign_in_title = 2131296841;
		public static final int aliuser_signup_error_verification_code_invalidate = 2131296842;
		public static final int aliuser_signup_page_title = 2131296843;
		/**
		 * Mixed-case names such as this one and reGetCode on the next line must be written with
		 * exactly this spelling. Java field names are case sensitive, so an all-lowercase variant
		 * would not compile.
		 */
		public static final int aliuser_signup_verification_getCode = 2131296844;
		public static final int aliuser_signup_verification_reGetCode = 2131296845;
		public static final int aliuser_sms_code_hint = 2131296846;
		public static final int aliuser_sms_code_success_hint = 2131296847;
		public static final int aliuser_ssl_error_info = 2131296858;
		public static final int aliuser_ssl_error_title = 2131296859;
		public static final int aliuser_system_error = 2131296860;
		public static final int aliuser_tag1 = 2131296861;
		public static final int aliuser_tb_account_remove_cancel = 2131296862;
		public static final int aliuser_tb_account_remove_delete = 2131296863;
		public static final int aliuser_tb_login_exception = 2131296864;
		public static final int aliuser_tb_protocal = 2131296865;
		public static final int aliuser_tb_protocal_url = 2131296866;
		public static final int aliuser_title_back = 2131296867;
		public static final int aliuser_verification = 2131296868;
		public static final int aliuser_verification_code = 2131296869;
		public static final int aliuser_verify_tips = 2131296870;
		public static final int aliuser_verify_tips2 = 2131296871;
		public static final int aliusersdk_help = 2131296876;
		public static final int aliusersdk_network_error = 2131296877;
		/**
		 * These fields are plain ints, so the compiler cannot tell a value from this table apart
		 * from any other int. Passing one where a different kind of number is expected still
		 * compiles, and nothing here guards against it.
		 */
		public static final int app_name = 2131296878;
		public static final int appbar_scrolling_view_behavior = 2131296879;
		/**
		 * Sorts between entries valued 2131296879 and 2131296880, yet holds 2131296621. It is the
		 * only value in the table between the low run ending at 2131296312 and the font-family run
		 * starting at 2131296665.
		 */
		public static final int appcompat_feedback_url = 2131296621;
		/**
		 * Continues from 2131296879 two lines up (2131296879 + 1 = 2131296880), stepping over the
		 * out-of-order value on the line above.
		 */
		public static final int aspect_ratio = 2131296880;
		public static final int atlasdd_deploy_sucess_tip = 2131296881;
		public static final int avsdk_defaulttime = 2131296882;
		public static final int avsdk_mobile_network_hint = 2131296883;
		public static final int avsdk_status_error_hang = 2131296884;
		public static final int bottom_sheet_behavior = 2131296885;
		public static final int btn_name = 2131296886;
		public static final int camera_permission_confirmation = 2131296888;
		public static final int camera_permission_not_granted = 2131296889;
		public static final int cancel = 2131296890;
		public static final int character_counter_pattern = 2131296892;
		public static final int close = 2131296894;
		public static final int close_window = 2131296897;
		public static final int common_error_data = 2131296898;
		/**
		 * Belongs to the low run: 2131296274 + 1 = 2131296275. Fields from that run, such as the
		 * ones at 2131296276, 2131296279 and 2131296280 further down, are scattered through the
		 * name order.
		 */
		public static final int common_google_play_services_unknown_issue = 2131296275;
		public static final int compat_uik_icon_message = 2131296899;
		public static final int compat_uik_icon_more_vertical = 2131296900;
		/**
		 * These seven config_ names hold 2131296902 to 2131296908 with no gaps. An eighth config_
		 * entry therefore cannot take the next number, because confirm already holds 2131296909.
		 */
		public static final int config_buildNumber = 2131296902;
		public static final int config_channel = 2131296903;
		public static final int config_initialEnv = 2131296904;
		public static final int config_platform = 2131296905;
		public static final int config_printLog = 2131296906;
		public static final int config_symbols = 2131296907;
		public static final int config_version = 2131296908;
		public static final int confirm = 2131296909;
		public static final int confirm_forceupdate_cancel = 2131296910;
		public static final int confirm_forceupdate_install = 2131296911;
		public static final int confirm_install_hint = 2131296912;
		public static final int confirm_install_hint1 = 2131296913;
		public static final int connect_server_fail_prompt_toast = 2131296279;
		public static final int corner = 2131296914;
		public static final int default_spdy_change_error_msg = 2131296923;
		public static final int dialog_message_update_newversion = 2131296968;
		public static final int dialog_title_update_progress = 2131296969;
		public static final int dinamic_ext_string = 2131296970;
		public static final int dinamic_string = 2131296971;
		/**
		 * The ten entries starting here use 2131296972 to 2131296981 in name order. They follow
		 * directly after dinamic_string at 2131296971.
		 */
		public static final int dw_tbavsdk_error_io = 2131296972;
		public static final int dw_tbavsdk_networktips = 2131296973;
		public static final int dw_tbavsdk_networktips_cache_available = 2131296974;
		public static final int dw_tbavsdk_networktips_free = 2131296975;
		public static final int dw_tbavsdk_networktips_nowifi = 2131296976;
		public static final int dw_tbavsdk_retry_video = 2131296977;
		public static final int dw_tbavsdk_video_error_audit_error = 2131296978;
		public static final int dw_tbavsdk_video_error_for_no_copyright = 2131296979;
		public static final int dw_tbavsdk_video_error_for_server = 2131296980;
		public static final int dw_tbavsdk_video_error_noexist = 2131296981;
		public static final int error_need_login = 2131296982;
		public static final int error_network_retry = 2131296983;
		public static final int error_overtime_retry = 2131296984;
		public static final int error_server_retry = 2131296985;
		public static final int exit = 2131296986;
		public static final int fcm_fallback_notification_channel_label = 2131296276;
		/**
		 * Picks up at 2131297034 after exit at 2131296986, so the 47 numbers 2131296987 through
		 * 2131297033 appear nowhere in this table.
		 */
		public static final int flash_auto = 2131297034;
		public static final int flash_off = 2131297035;
		public static final int flash_on = 2131297036;
		public static final int getting_message_fail_prompt_toast = 2131296280;
		public static final int hello_world = 2131297060;
		/**
		 * From here the low run continues one per line, 2131296281 up to 2131296312, with a single
		 * exception in the entry after next.
		 */
		public static final int hms_abort = 2131296281;
		public static final int hms_abort_message = 2131296282;
		public static final int hms_bindfaildlg_message = 2131296283;
		/**
		 * Breaks the surrounding sequence. Its neighbours are 2131296283 and 2131296284, but this
		 * value is 2131297062, which fits instead between hello_world at 2131297060 and the entry
		 * at 2131297063 a little further down.
		 */
		public static final int hms_bindfaildlg_title = 2131297062;
		public static final int hms_cancel = 2131296284;
		public static final int hms_check_failure = 2131296285;
		public static final int hms_check_no_update = 2131296286;
		public static final int hms_checking = 2131296287;
		public static final int hms_confirm = 2131296288;
		public static final int hms_download_failure = 2131296289;
		public static final int hms_download_no_space = 2131296290;
		public static final int hms_download_retry = 2131296291;
		public static final int hms_downloading = 2131296292;
		public static final int hms_downloading_loading = 2131296293;
		public static final int hms_downloading_new = 2131296294;
		public static final int hms_game_auto_hide_notice = 2131296295;
		public static final int hms_game_floatwindow_click_fail_toast = 2131296296;
		public static final int hms_game_hide_guide_btn_cancel = 2131296297;
		public static final int hms_game_hide_guide_btn_confirm = 2131296298;
		public static final int hms_game_hide_guide_content_nosensor = 2131296299;
		public static final int hms_game_hide_guide_content_sensor = 2131296300;
		public static final int hms_game_hide_guide_noremind = 2131296301;
		public static final int hms_game_hide_guide_title = 2131296302;
		public static final int hms_game_login_notice = 2131296303;
		public static final int hms_gamebox_name = 2131296304;
		public static final int hms_install = 2131296305;
		public static final int hms_install_message = 2131296306;
		public static final int hms_push_channel = 2131296307;
		public static final int hms_retry = 2131296308;
		public static final int hms_update = 2131296309;
		public static final int hms_update_message = 2131296310;
		public static final int hms_update_message_new = 2131296311;
		public static final int hms_update_title = 2131296312;
		public static final int https_cert_expired = 2131297063;
		public static final int https_cert_invild = 2131297064;
		/**
		 * The twenty-seven iconfont_ entries take 2131297065 through 2131297091 without a break.
		 * Within this run, position gives the value: iconfont_home, the tenth entry, is 2131297065
		 * + 9 = 2131297074.
		 */
		public static final int iconfont_baocundaozhuomian = 2131297065;
		public static final int iconfont_category = 2131297066;
		public static final int iconfont_fanhui1 = 2131297067;
		public static final int iconfont_fanhui2 = 2131297068;
		public static final int iconfont_fu = 2131297069;
		public static final int iconfont_fu_selected = 2131297070;
		public static final int iconfont_fun = 2131297071;
		public static final int iconfont_fun_selected = 2131297072;
		public static final int iconfont_gengduo = 2131297073;
		public static final int iconfont_home = 2131297074;
		public static final int iconfont_homepage = 2131297075;
		public static final int iconfont_homepage_selected = 2131297076;
		public static final int iconfont_mail = 2131297077;
		public static final int iconfont_maotou = 2131297078;
		public static final int iconfont_mcart = 2131297079;
		public static final int iconfont_mcart_selected = 2131297080;
		public static final int iconfont_message = 2131297081;
		public static final int iconfont_my = 2131297082;
		public static final int iconfont_my_selected = 2131297083;
		public static final int iconfont_personal = 2131297084;
		public static final int iconfont_personal_selected = 2131297085;
		public static final int iconfont_refresh = 2131297086;
		public static final int iconfont_scan = 2131297087;
		public static final int iconfont_search = 2131297088;
		public static final int iconfont_share = 2131297089;
		public static final int iconfont_wangwang = 2131297090;
		public static final int iconfont_xinxi = 2131297091;
		public static final int install = 2131297092;
		/**
		 * The jhs_ entries continue the counter from install at 2131297092 and run to 2131297337.
		 * They have gaps, for example 2131297112, and 2131297115 through 2131297122, none of which
		 * are assigned in this table.
		 */
		public static final int jhs_about_com_info = 2131297093;
		public static final int jhs_about_qudao_title = 2131297094;
		public static final int jhs_app_name = 2131297095;
		/**
		 * The 1, 3 and 5 in these three names do not appear in their values, which simply step
		 * 2131297096, 2131297097, 2131297098. Code that needs the distance has to map it from the
		 * constant, for instance with a switch on these three names.
		 */
		public static final int jhs_area_distance_1km = 2131297096;
		public static final int jhs_area_distance_3km = 2131297097;
		public static final int jhs_area_distance_5km = 2131297098;
		public static final int jhs_biz_license_title = 2131297099;
		public static final int jhs_box_living_hongbao_tip = 2131297100;
		public static final int jhs_box_zdq_txt_item_status_chance = 2131297101;
		public static final int jhs_box_zdq_txt_item_status_off_shelves = 2131297102;
		public static final int jhs_box_zdq_txt_item_status_other = 2131297103;
		public static final int jhs_box_zdq_txt_item_status_saleout = 2131297104;
		public static final int jhs_box_zdq_txt_item_status_sold = 2131297105;
		public static final int jhs_box_zdq_txt_item_status_soon = 2131297106;
		public static final int jhs_box_zdq_txt_more = 2131297107;
		public static final int jhs_box_zdq_txt_time_next_tommorrow = 2131297108;
		public static final int jhs_box_zdq_txt_time_remain = 2131297109;
		public static final int jhs_box_zdq_txt_time_remain_timeout = 2131297110;
		public static final int jhs_box_zdq_txt_time_remain_today = 2131297111;
		public static final int jhs_cart_error_content = 2131297113;
		public static final int jhs_cart_error_title = 2131297114;
		public static final int jhs_choice_instead_address = 2131297123;
		public static final int jhs_choose_address = 2131297124;
		public static final int jhs_close = 2131297125;
		public static final int jhs_collect_error_content = 2131297126;
		public static final int jhs_collect_error_title = 2131297127;
		public static final int jhs_copyright_title = 2131297128;
		public static final int jhs_data_error = 2131297129;
		public static final int jhs_default_error_button_prompt = 2131297130;
		public static final int jhs_default_error_content = 2131297131;
		public static final int jhs_default_error_title = 2131297132;
		/**
		 * Holds 2131297159 after 2131297132 on the line above, leaving the 26 numbers 2131297133
		 * to 2131297158 unused here.
		 */
		public static final int jhs_done = 2131297159;
		public static final int jhs_history_error_content = 2131297160;
		public static final int jhs_history_error_title = 2131297161;
		public static final int jhs_info_save_traffic_cancel = 2131297162;
		public static final int jhs_info_save_traffic_msg = 2131297163;
		public static final int jhs_info_save_traffic_ok = 2131297164;
		public static final int jhs_info_save_traffic_title = 2131297165;
		public static final int jhs_item_iszws_tag = 2131297166;
		public static final int jhs_item_sold_chance_desc = 2131297167;
		public static final int jhs_item_sold_desc = 2131297168;
		public static final int jhs_item_sold_end_desc = 2131297169;
		public static final int jhs_item_sold_not_begin_desc = 2131297170;
		public static final int jhs_item_sold_out = 2131297171;
		public static final int jhs_item_sold_soleout_desc = 2131297172;
		public static final int jhs_item_sold_title = 2131297173;
		public static final int jhs_item_sold_zero_desc = 2131297174;
		public static final int jhs_item_tag = 2131297175;
		public static final int jhs_item_viewholder_tag = 2131297176;
		public static final int jhs_jui_confirm = 2131297177;
		public static final int jhs_jui_go_to_see = 2131297178;
		public static final int jhs_jui_push_default_title = 2131297179;
		public static final int jhs_jui_slogan = 2131297180;
		public static final int jhs_jui_timer_textview_remain_time_prefix = 2131297181;
		public static final int jhs_jushoucang_delete_text = 2131297182;
		public static final int jhs_left_num = 2131297183;
		public static final int jhs_life_fragment_locating = 2131297184;
		public static final int jhs_life_fragment_title = 2131297185;
		public static final int jhs_list_item_position_tag = 2131297186;
		public static final int jhs_loading_timeout_error_button_prompt = 2131297187;
		public static final int jhs_loading_timeout_error_title = 2131297188;
		public static final int jhs_logout = 2131297190;
		public static final int jhs_manage = 2131297191;
		public static final int jhs_manage_address = 2131297192;
		/**
		 * Jumps from 2131297192 to 2131297262. The 69 numbers 2131297193 through 2131297261 are
		 * not assigned to any name in this table.
		 */
		public static final int jhs_message_error_title = 2131297262;
		public static final int jhs_msg_on_time = 2131297263;
		public static final int jhs_msg_setting = 2131297264;
		public static final int jhs_msg_switch = 2131297265;
		public static final int jhs_myju_about_ju = 2131297269;
		public static final int jhs_myju_qingqu_info = 2131297270;
		public static final int jhs_myju_qingqu_info_describe = 2131297271;
		public static final int jhs_network_setting = 2131297272;
		public static final int jhs_no_net_error = 2131297273;
		public static final int jhs_no_net_error_button_prompt = 2131297274;
		public static final int jhs_no_net_error_content = 2131297275;
		public static final int jhs_no_net_error_title = 2131297276;
		/**
		 * The seven status_detail_ entries take 2131297277 to 2131297283, and the eight
		 * status_title_ entries take 2131297284 to 2131297291. title_close has no detail partner.
		 * Every other title currently sits 8 above its detail; for example, pay is 2131297282 and
		 * 2131297290. That spacing holds only while both lists keep their present entries, so code
		 * should use the names rather than adding offsets.
		 */
		public static final int jhs_order_detail_status_detail_close_refund_ing = 2131297277;
		public static final int jhs_order_detail_status_detail_close_refund_success = 2131297278;
		public static final int jhs_order_detail_status_detail_complete = 2131297279;
		public static final int jhs_order_detail_status_detail_express = 2131297280;
		public static final int jhs_order_detail_status_detail_failure = 2131297281;
		public static final int jhs_order_detail_status_detail_pay = 2131297282;
		public static final int jhs_order_detail_status_detail_refund_failed = 2131297283;
		public static final int jhs_order_detail_status_title_close = 2131297284;
		public static final int jhs_order_detail_status_title_close_refund_ing = 2131297285;
		public static final int jhs_order_detail_status_title_close_refund_success = 2131297286;
		public static final int jhs_order_detail_status_title_complete = 2131297287;
		public static final int jhs_order_detail_status_title_express = 2131297288;
		public static final int jhs_order_detail_status_title_failure = 2131297289;
		public static final int jhs_order_detail_status_title_pay = 2131297290;
		public static final int jhs_order_detail_status_title_refund_failed = 2131297291;
		public static final int jhs_order_error_content = 2131297292;
		public static final int jhs_order_error_title = 2131297293;
		public static final int jhs_permission_no_granted_tip = 2131297294;
		public static final int jhs_preview_fragment_value_tag = 2131297295;
		public static final int jhs_preview_release_tip = 2131297296;
		public static final int jhs_preview_scroll_tip = 2131297297;
		public static final int jhs_privacy_title = 2131297298;
		public static final int jhs_pull_refresh_state_can_open = 2131297299;
		public static final int jhs_pull_refresh_state_pull_down = 2131297300;
		public static final int jhs_pull_refresh_state_refreshing = 2131297301;
		/**
		 * Holds 2131297315 after the pull_refresh entries end at 2131297301, leaving 2131297302 to
		 * 2131297314 unused here.
		 */
		public static final int jhs_search_sort_activity_price = 2131297315;
		public static final int jhs_search_sort_default = 2131297316;
		public static final int jhs_search_sort_sell_count = 2131297317;
		public static final int jhs_server_busy = 2131297318;
		public static final int jhs_setting_check_update = 2131297319;
		public static final int jhs_setting_clear_cache = 2131297320;
		public static final int jhs_setting_help_center = 2131297321;
		public static final int jhs_setting_push_set = 2131297322;
		public static final int jhs_setting_receive_address = 2131297323;
		public static final int jhs_shortcut_name = 2131297324;
		/**
		 * Shares its suffix with the jhs_jui_ timer entry further up but holds a different value,
		 * 2131297325 against 2131297181. Code that compares ids will therefore treat the two names
		 * as distinct.
		 */
		public static final int jhs_timer_textview_remain_time_prefix = 2131297325;
		public static final int jhs_tip_change_city = 2131297326;
		public static final int jhs_tip_change_city_cancel = 2131297327;
		public static final int jhs_tip_change_city_ok = 2131297328;
		public static final int jhs_tip_gps_new_city = 2131297329;
		public static final int jhs_traffic_limit_error_content = 2131297330;
		public static final int jhs_traffic_limit_error_title = 2131297331;
		public static final int jhs_tv_join_us = 2131297332;
		public static final int jhs_update_btn_cancel = 2131297333;
		public static final int jhs_update_btn_ok = 2131297334;
		public static final int jhs_update_tip_title = 2131297335;
		public static final int jhs_ut_name = 2131297336;
		public static final int jhs_version_title = 2131297337;
		/**
		 * The four jkl_ entries start directly after the last jhs_ value, 2131297337, and take
		 * 2131297338 through 2131297341.
		 */
		public static final int jkl_load_failed_content = 2131297338;
		public static final int jkl_loading = 2131297339;
		public static final int jkl_network_bad = 2131297340;
		public static final int jkl_reload = 2131297341;
		public static final int just_to_goto_look = 2131297342;
		public static final int list_btn_name = 2131297343;
		public static final int list_switch = 2131297344;
		public static final int log_switch_info = 2131297345;
		/**
		 * The uppercase letters are part of the identifier and must be kept when referencing it.
		 * This name sorts after log_switch_info because the underscore comes before a lowercase
		 * letter, and its value 2131297346 is one above that entry's 2131297345.
		 */
		public static final int loginAPI = 2131297346;
		public static final int main_account_type = 2131297347;
		/**
		 * The last two values, 2131297348 and 2131297349, are the highest in the table. That is
		 * 16186298 below Integer.MAX_VALUE (2147483647), so every value here is a positive int
		 * that fits without overflow.
		 */
		public static final int max_window = 2131297348;
		public static final int min_window = 2131297349;
	}
}
