/*
 * Holds the int constants for the order module's string resources, kept in the nested StringIds
 * class so callers write OrderResources.StringIds followed by a name. The file has no methods, no
 * mutable state and no required call order. Each field with a literal value is a compile-time
 * constant, so javac copies that number into every class that reads it. Changing a value here
 * therefore only reaches callers that are recompiled against this file. The numbers do not follow
 * the alphabetical order of the names, so a field's value can never be inferred from its
 * neighbours. No two fields with values share the same number.
 */
package com.taobao.ju.android.order;

/**
 * Generated resource ID holder for the order module.
 */
public final class OrderResources {
    /** String resource IDs. */
    public static final class StringIds {
        /**
         * These first ten names form one unbroken run, from 2131296256 here to 2131296265 for
         * abc_capital_on, each one more than the field above it.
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
         * The font family names break that run: they take 2131296665 through 2131296676, twelve
         * consecutive values far above the 2131296265 just above them, which shows that position
         * in the list says nothing about the ID.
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
         * The low run resumes here at 2131296266, exactly one past abc_capital_on, and continues
         * without a gap to 2131296274 for abc_toolbar_collapse_description.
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
         * The two account labels are consecutive, 2131296680 and 2131296681, four above the last
         * font family value of 2131296676.
         */
        public static final int account_label_alipay = 2131296680;
        public static final int account_label_taobao = 2131296681;
        /**
         * These two sit at 2131296746 and 2131296747; addcart_fail below takes 2131296749, and no
         * field in this class holds 2131296748.
         */
        public static final int action_settings = 2131296746;
        public static final int action_sheet_cancel_title = 2131296747;
        public static final int addcart_fail = 2131296749;
        /**
         * app_name and the field after it are 2131296878 and 2131296879, while
         * appcompat_feedback_url right below drops back to 2131296621, another place where
         * alphabetical order and numeric order disagree.
         */
        public static final int app_name = 2131296878;
        public static final int appbar_scrolling_view_behavior = 2131296879;
        public static final int appcompat_feedback_url = 2131296621;
        /**
         * From here the values climb again, from 2131296881 to 2131296886 for the six fields
         * through btn_name.
         */
        public static final int atlasdd_deploy_sucess_tip = 2131296881;
        public static final int avsdk_defaulttime = 2131296882;
        public static final int avsdk_mobile_network_hint = 2131296883;
        public static final int avsdk_status_error_hang = 2131296884;
        public static final int bottom_sheet_behavior = 2131296885;
        public static final int btn_name = 2131296886;
        /**
         * cancel, character_counter_pattern, close and close_window take 2131296890, 2131296892,
         * 2131296894 and 2131296897, which are spaced apart rather than consecutive.
         */
        public static final int cancel = 2131296890;
        public static final int character_counter_pattern = 2131296892;
        public static final int close = 2131296894;
        public static final int close_window = 2131296897;
        /**
         * common_error_data through compat_uik_icon_more_vertical are 2131296898 to 2131296900.
         */
        public static final int common_error_data = 2131296898;
        public static final int compat_uik_icon_message = 2131296899;
        public static final int compat_uik_icon_more_vertical = 2131296900;
        /**
         * The seven config_ names run consecutively from 2131296902 to 2131296908, so a new field
         * given any value inside that range would resolve to the same resource as an existing
         * name.
         */
        public static final int config_buildNumber = 2131296902;
        public static final int config_channel = 2131296903;
        public static final int config_initialEnv = 2131296904;
        public static final int config_platform = 2131296905;
        public static final int config_printLog = 2131296906;
        public static final int config_symbols = 2131296907;
        public static final int config_version = 2131296908;
        /**
         * confirm through corner carry straight on from config_version's 2131296908, using
         * 2131296909 through 2131296914.
         */
        public static final int confirm = 2131296909;
        public static final int confirm_forceupdate_cancel = 2131296910;
        public static final int confirm_forceupdate_install = 2131296911;
        public static final int confirm_install_hint = 2131296912;
        public static final int confirm_install_hint1 = 2131296913;
        public static final int corner = 2131296914;
        /**
         * default_spdy_change_error_msg stands alone at 2131296923, nine above corner.
         */
        public static final int default_spdy_change_error_msg = 2131296923;
        /**
         * These four run from 2131296968 to 2131296971, and the ten dw_tbavsdk_ fields below
         * continue the same run from 2131296972 to 2131296981.
         */
        public static final int dialog_message_update_newversion = 2131296968;
        public static final int dialog_title_update_progress = 2131296969;
        public static final int dinamic_ext_string = 2131296970;
        public static final int dinamic_string = 2131296971;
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
        /**
         * The error_ names and exit extend that run to 2131296986 with no gap after the
         * dw_tbavsdk_ block.
         */
        public static final int error_need_login = 2131296982;
        public static final int error_network_retry = 2131296983;
        public static final int error_overtime_retry = 2131296984;
        public static final int error_server_retry = 2131296985;
        public static final int exit = 2131296986;
        /**
         * hello_world jumps to 2131297060. Every field from here to the end is at or above that
         * value, except search_menu_title and status_bar_notification_info_overflow, which stay at
         * 2131296277 and 2131296278.
         */
        public static final int hello_world = 2131297060;
        /**
         * The two https_ fields are 2131297063 and 2131297064.
         */
        public static final int https_cert_expired = 2131297063;
        public static final int https_cert_invild = 2131297064;
        /**
         * The twenty-seven iconfont_ names are consecutive, from 2131297065 here up to 2131297091
         * for iconfont_xinxi; for example, iconfont_refresh sits 21 places later, so it is
         * 2131297065 + 21 = 2131297086.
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
        /**
         * install takes 2131297092, one past iconfont_xinxi, and the first two jhs_ fields follow
         * at 2131297093 and 2131297094.
         */
        public static final int install = 2131297092;
        public static final int jhs_about_com_info = 2131297093;
        public static final int jhs_about_qudao_title = 2131297094;
        /**
         * jhs_biz_license_title and jhs_box_living_hongbao_tip are 2131297099 and 2131297100.
         */
        public static final int jhs_biz_license_title = 2131297099;
        public static final int jhs_box_living_hongbao_tip = 2131297100;
        /**
         * The cart error pair is 2131297113 and 2131297114.
         */
        public static final int jhs_cart_error_content = 2131297113;
        public static final int jhs_cart_error_title = 2131297114;
        /**
         * jhs_close through jhs_default_error_title are eight consecutive values, from 2131297125
         * to 2131297132.
         */
        public static final int jhs_close = 2131297125;
        public static final int jhs_collect_error_content = 2131297126;
        public static final int jhs_collect_error_title = 2131297127;
        public static final int jhs_copyright_title = 2131297128;
        public static final int jhs_data_error = 2131297129;
        public static final int jhs_default_error_button_prompt = 2131297130;
        public static final int jhs_default_error_content = 2131297131;
        public static final int jhs_default_error_title = 2131297132;
        /**
         * The history error fields and the four save traffic fields are six consecutive values,
         * from 2131297160 to 2131297165.
         */
        public static final int jhs_history_error_content = 2131297160;
        public static final int jhs_history_error_title = 2131297161;
        public static final int jhs_info_save_traffic_cancel = 2131297162;
        public static final int jhs_info_save_traffic_msg = 2131297163;
        public static final int jhs_info_save_traffic_ok = 2131297164;
        public static final int jhs_info_save_traffic_title = 2131297165;
        /**
         * The five jhs_jui_ fields run from 2131297177 to 2131297181.
         * jhs_jui_timer_textview_remain_time_prefix here and jhs_timer_textview_remain_time_prefix
         * further down are separate IDs, 2131297181 and 2131297325, so one cannot stand in for the
         * other.
         */
        public static final int jhs_jui_confirm = 2131297177;
        public static final int jhs_jui_go_to_see = 2131297178;
        public static final int jhs_jui_push_default_title = 2131297179;
        public static final int jhs_jui_slogan = 2131297180;
        public static final int jhs_jui_timer_textview_remain_time_prefix = 2131297181;
        /**
         * The loading timeout pair is 2131297187 and 2131297188.
         */
        public static final int jhs_loading_timeout_error_button_prompt = 2131297187;
        public static final int jhs_loading_timeout_error_title = 2131297188;
        /**
         * jhs_message_error_title stands alone at 2131297262.
         */
        public static final int jhs_message_error_title = 2131297262;
        /**
         * The network setting field and the four no-net fields run from 2131297272 to 2131297276.
         */
        public static final int jhs_network_setting = 2131297272;
        public static final int jhs_no_net_error = 2131297273;
        public static final int jhs_no_net_error_button_prompt = 2131297274;
        public static final int jhs_no_net_error_content = 2131297275;
        public static final int jhs_no_net_error_title = 2131297276;
        /**
         * jhs_order_error_content through jhs_pull_refresh_state_refreshing are ten consecutive
         * values, from 2131297292 to 2131297301.
         */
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
         * jhs_server_busy is 2131297318; the top-level server_busy further down is a different
         * field at 2131297567.
         */
        public static final int jhs_server_busy = 2131297318;
        /**
         * From 2131297325 these run consecutively to 2131297331 for jhs_traffic_limit_error_title;
         * no field takes 2131297332, and jhs_update_btn_cancel resumes at 2131297333.
         */
        public static final int jhs_timer_textview_remain_time_prefix = 2131297325;
        public static final int jhs_tip_change_city = 2131297326;
        public static final int jhs_tip_change_city_cancel = 2131297327;
        public static final int jhs_tip_change_city_ok = 2131297328;
        public static final int jhs_tip_gps_new_city = 2131297329;
        public static final int jhs_traffic_limit_error_content = 2131297330;
        public static final int jhs_traffic_limit_error_title = 2131297331;
        /**
         * The update fields and the last jhs_ names run from 2131297333 to 2131297337.
         */
        public static final int jhs_update_btn_cancel = 2131297333;
        public static final int jhs_update_btn_ok = 2131297334;
        public static final int jhs_update_tip_title = 2131297335;
        public static final int jhs_ut_name = 2131297336;
        public static final int jhs_version_title = 2131297337;
        /**
         * list_btn_name through min_window are seven consecutive values, from 2131297343 to
         * 2131297349.
         */
        public static final int list_btn_name = 2131297343;
        public static final int list_switch = 2131297344;
        public static final int log_switch_info = 2131297345;
        public static final int loginAPI = 2131297346;
        public static final int main_account_type = 2131297347;
        public static final int max_window = 2131297348;
        public static final int min_window = 2131297349;
        /**
         * mtop_spdy_change_error_msg is 2131297400, while default_spdy_change_error_msg near the
         * top holds 2131296923, so similar names do not imply nearby IDs.
         */
        public static final int mtop_spdy_change_error_msg = 2131297400;
        public static final int my_order;
        /**
         * The seven navi_menu_ names run from 2131297402 to 2131297408, and the two net_error_
         * fields below continue at 2131297409 and 2131297410.
         */
        public static final int navi_menu_desktop = 2131297402;
        public static final int navi_menu_home = 2131297403;
        public static final int navi_menu_message = 2131297404;
        public static final int navi_menu_refresh = 2131297405;
        public static final int navi_menu_search = 2131297406;
        public static final int navi_menu_share = 2131297407;
        public static final int navi_menu_wangwang = 2131297408;
        public static final int net_error_button = 2131297409;
        public static final int net_error_sub_tips = 2131297410;
        public static final int net_error_tips;
        /**
         * The eleven notice_ fields are consecutive from 2131297413 to 2131297423;
         * notice_update_service_err, ten fields later, is 2131297413 + 10.
         */
        public static final int notice_errorupdate = 2131297413;
        public static final int notice_noupdate = 2131297414;
        public static final int notice_undercapacity = 2131297415;
        public static final int notice_update_app = 2131297416;
        public static final int notice_update_checking = 2131297417;
        public static final int notice_update_err_io = 2131297418;
        public static final int notice_update_err_md5 = 2131297419;
        public static final int notice_update_err_network = 2131297420;
        public static final int notice_update_err_nonetwork = 2131297421;
        public static final int notice_update_err_url = 2131297422;
        public static final int notice_update_service_err = 2131297423;
        public static final int order_call_phone_unavailable_tip;
        public static final int order_cancel_dialog_title;
        public static final int order_detail;
        /**
         * order_detail_key and order_go_home are 2131297428 and 2131297429.
         */
        public static final int order_detail_key = 2131297428;
        public static final int order_go_home = 2131297429;
        public static final int order_leave;
        public static final int order_list_batch_pay_max_limit_tips;
        /**
         * order_list_key through order_more_tv are four consecutive values, from 2131297432 to
         * 2131297435.
         */
        public static final int order_list_key = 2131297432;
        public static final int order_list_more = 2131297433;
        public static final int order_loading_view_hint = 2131297434;
        public static final int order_more_tv = 2131297435;
        public static final int order_no_data;
        public static final int order_no_op;
        /**
         * The two no-order tips and order_register_wv_key run from 2131297438 to 2131297440, and
         * order_search_key below is 2131297442.
         */
        public static final int order_no_order_sub_tips = 2131297438;
        public static final int order_no_order_tips = 2131297439;
        public static final int order_register_wv_key = 2131297440;
        public static final int order_search;
        public static final int order_search_key = 2131297442;
        /**
         * The password toggle field and the four path_ fields are five consecutive values, from
         * 2131297446 to 2131297450.
         */
        public static final int password_toggle_content_description = 2131297446;
        public static final int path_password_eye = 2131297447;
        public static final int path_password_eye_mask_strike_through = 2131297448;
        public static final int path_password_eye_mask_visible = 2131297449;
        public static final int path_password_strike_through = 2131297450;
        /**
         * The eight pref_ fields run from 2131297493 to 2131297500 in the same order as their
         * names, so each alipay variant is exactly one below the matching taobao variant.
         */
        public static final int pref_about = 2131297493;
        public static final int pref_item1 = 2131297494;
        public static final int pref_item2 = 2131297495;
        public static final int pref_value1_alipay = 2131297496;
        public static final int pref_value1_taobao = 2131297497;
        public static final int pref_value2_alipay = 2131297498;
        public static final int pref_value2_taobao = 2131297499;
        public static final int pref_version = 2131297500;
        /**
         * search_menu_title belongs to the low run at 2131296277, three past
         * abc_toolbar_collapse_description's 2131296274, even though alphabetical order puts it
         * far down the list.
         */
        public static final int search_menu_title = 2131296277;
        /**
         * server_busy is 2131297567 and sso_version_code_key is 2131297569.
         */
        public static final int server_busy = 2131297567;
        public static final int sso_version_code_key = 2131297569;
        /**
         * status_bar_notification_info_overflow is 2131296278, one past search_menu_title, even
         * though other names sit between the two in the list.
         */
        public static final int status_bar_notification_info_overflow = 2131296278;
        /**
         * sub_image returns to the high values at 2131297570, one past sso_version_code_key.
         */
        public static final int sub_image = 2131297570;
        /**
         * The thirteen tbavsdk_ fields are consecutive, from 2131297627 to 2131297639, and they
         * are separate from the avsdk_ fields above; for example, tbavsdk_defaulttime is
         * 2131297631 while avsdk_defaulttime is 2131296882.
         */
        public static final int tbavsdk_cancel_play = 2131297627;
        public static final int tbavsdk_continue_play = 2131297628;
        public static final int tbavsdk_danmaku_close = 2131297629;
        public static final int tbavsdk_danmaku_open = 2131297630;
        public static final int tbavsdk_defaulttime = 2131297631;
        public static final int tbavsdk_goods = 2131297632;
        public static final int tbavsdk_network_nowifi = 2131297633;
        public static final int tbavsdk_network_nowifi_notice = 2131297634;
        public static final int tbavsdk_nonetwork_error_state = 2131297635;
        public static final int tbavsdk_playrate = 2131297636;
        public static final int tbavsdk_playrate_high = 2131297637;
        public static final int tbavsdk_playrate_low = 2131297638;
        public static final int tbavsdk_playrate_normal = 2131297639;
        /**
         * The three tm_loading_view_ fields are 2131297647 to 2131297649.
         */
        public static final int tm_loading_view_empty = 2131297647;
        public static final int tm_loading_view_load_failed = 2131297648;
        public static final int tm_loading_view_reload = 2131297649;
        /**
         * The two tm_md__ fields and the tm_menu_ and tm_network_ fields after them form one run,
         * from 2131297654 to 2131297659.
         */
        public static final int tm_md__drawerClosedIndicatorDesc = 2131297654;
        public static final int tm_md__drawerOpenIndicatorDesc = 2131297655;
        public static final int tm_menu_update = 2131297656;
        public static final int tm_network_change_tip_1 = 2131297657;
        public static final int tm_network_change_tip_2 = 2131297658;
        public static final int tm_network_change_tip_2_wlan = 2131297659;
        /**
         * The tm_str_ and tm_unit_ names are thirty-five consecutive values, from 2131297738 here
         * to 2131297772. tm_str_cancel, at 2131297743, is a different ID from cancel (2131296890)
         * and from trade_dialog_cancel_btn_text (2131297779).
         */
        public static final int tm_str_about_us = 2131297738;
        public static final int tm_str_account_login = 2131297739;
        public static final int tm_str_account_register = 2131297740;
        public static final int tm_str_add = 2131297741;
        public static final int tm_str_all = 2131297742;
        public static final int tm_str_cancel = 2131297743;
        public static final int tm_str_clear_cache_successful = 2131297744;
        public static final int tm_str_constant_direct_city = 2131297745;
        public static final int tm_str_detail_item_share_1 = 2131297746;
        public static final int tm_str_detail_item_share_2 = 2131297747;
        public static final int tm_str_detail_jhs_buy_end_time_format_1 = 2131297748;
        public static final int tm_str_detail_jhs_buy_end_time_format_2 = 2131297749;
        public static final int tm_str_download = 2131297750;
        public static final int tm_str_empty_result_tip = 2131297751;
        public static final int tm_str_exist = 2131297752;
        public static final int tm_str_favorites = 2131297753;
        public static final int tm_str_has_finished = 2131297754;
        public static final int tm_str_mycart = 2131297755;
        public static final int tm_str_network_err = 2131297756;
        /**
         * tm_str_ok sits 19 places into this run, so its value is 2131297738 + 19 = 2131297757.
         */
        public static final int tm_str_ok = 2131297757;
        public static final int tm_str_pls_login = 2131297758;
        public static final int tm_str_pls_wait = 2131297759;
        public static final int tm_str_reponse_emtpy = 2131297760;
        public static final int tm_str_reponse_parse_error = 2131297761;
        public static final int tm_str_response_parse_err_form_network = 2131297762;
        public static final int tm_str_save = 2131297763;
        public static final int tm_str_search_load_more = 2131297764;
        public static final int tm_str_session_timeout_to_login = 2131297765;
        public static final int tm_str_settings = 2131297766;
        public static final int tm_str_shine_pic_get_path_failed = 2131297767;
        public static final int tm_str_success = 2131297768;
        public static final int tm_str_timeline_loading_subtext = 2131297769;
        public static final int tm_str_tmall_shuangshiyi = 2131297770;
        /**
         * tm_unit_wan and tm_unit_yi close the tm_ run at 2131297771 and 2131297772.
         */
        public static final int tm_unit_wan = 2131297771;
        public static final int tm_unit_yi = 2131297772;
        /**
         * The trade_ fields and ttid are eleven consecutive values, from 2131297779 to 2131297789.
         */
        public static final int trade_dialog_cancel_btn_text = 2131297779;
        public static final int trade_dialog_confirm_btn_text = 2131297780;
        public static final int trade_dialog_title_text = 2131297781;
        public static final int trade_icon_back = 2131297782;
        public static final int trade_icon_question = 2131297783;
        public static final int trade_icon_right_arrow = 2131297784;
        public static final int trade_setting_clear_cache_finished = 2131297785;
        public static final int trade_setting_clear_file_cache_text = 2131297786;
        public static final int trade_setting_clear_memory_cache_text = 2131297787;
        public static final int trade_setting_template_board_title = 2131297788;
        /**
         * ttid ends that run at 2131297789, and the uik_ fields below start 49 higher.
         */
        public static final int ttid = 2131297789;
        /**
         * The uik_ names from here to the end form one unbroken run, and each value is 2131297838
         * plus the field's distance from uik_AlbumLabel; uik_icon_down, 108 fields later, is
         * therefore 2131297946.
         */
        public static final int uik_AlbumLabel = 2131297838;
        public static final int uik_albumActivityName = 2131297839;
        public static final int uik_album_button_done = 2131297840;
        public static final int uik_default_empty_subtitle = 2131297841;
        public static final int uik_default_empty_title = 2131297842;
        public static final int uik_default_error_subtitle = 2131297843;
        public static final int uik_default_error_title = 2131297844;
        public static final int uik_default_rule = 2131297845;
        public static final int uik_error_subtitle = 2131297846;
        public static final int uik_error_title = 2131297847;
        /**
         * Names such as uik_icon_1111 and uik_icon_38 are legal Java identifiers only because the
         * digits come after a prefix; an identifier may not begin with a digit.
         */
        public static final int uik_icon_1111 = 2131297848;
        public static final int uik_icon_1212 = 2131297849;
        public static final int uik_icon_38 = 2131297850;
        public static final int uik_icon_activity = 2131297851;
        public static final int uik_icon_activity_fill = 2131297852;
        public static final int uik_icon_add = 2131297853;
        public static final int uik_icon_add_light = 2131297854;
        public static final int uik_icon_address_book = 2131297855;
        public static final int uik_icon_album = 2131297856;
        public static final int uik_icon_all = 2131297857;
        public static final int uik_icon_appreciate = 2131297858;
        public static final int uik_icon_appreciate_fill = 2131297859;
        public static final int uik_icon_appreciate_fill_light = 2131297860;
        public static final int uik_icon_appreciate_light = 2131297861;
        public static final int uik_icon_appreciated_fill = 2131297862;
        public static final int uik_icon_apps = 2131297863;
        public static final int uik_icon_arrow_left_fill = 2131297864;
        public static final int uik_icon_arrow_up_fill = 2131297865;
        public static final int uik_icon_ask = 2131297866;
        public static final int uik_icon_ask_fill = 2131297867;
        public static final int uik_icon_attention = 2131297868;
        public static final int uik_icon_attention_favor = 2131297869;
        public static final int uik_icon_attention_favor_fill = 2131297870;
        public static final int uik_icon_attention_fill = 2131297871;
        public static final int uik_icon_attention_forbid = 2131297872;
        public static final int uik_icon_attention_forbid_fill = 2131297873;
        public static final int uik_icon_attention_light = 2131297874;
        public static final int uik_icon_auction = 2131297875;
        public static final int uik_icon_baby = 2131297876;
        public static final int uik_icon_baby_fill = 2131297877;
        /**
         * uik_icon_back is 2131297878, forty past uik_AlbumLabel, and its android, delete and
         * light variants below each have their own consecutive ID.
         */
        public static final int uik_icon_back = 2131297878;
        public static final int uik_icon_back_android = 2131297879;
        public static final int uik_icon_back_android_light = 2131297880;
        public static final int uik_icon_back_delete = 2131297881;
        public static final int uik_icon_back_light = 2131297882;
        public static final int uik_icon_backward_fill = 2131297883;
        public static final int uik_icon_bad = 2131297884;
        public static final int uik_icon_bar_code = 2131297885;
        public static final int uik_icon_big = 2131297886;
        public static final int uik_icon_bomb = 2131297887;
        public static final int uik_icon_bomb_fill = 2131297888;
        public static final int uik_icon_brand = 2131297889;
        public static final int uik_icon_brand_fill = 2131297890;
        public static final int uik_icon_brand_sale = 2131297891;
        public static final int uik_icon_brand_sale_fill = 2131297892;
        public static final int uik_icon_calendar = 2131297893;
        public static final int uik_icon_camera = 2131297894;
        public static final int uik_icon_camera_add = 2131297895;
        public static final int uik_icon_camera_fill = 2131297896;
        public static final int uik_icon_camera_light = 2131297897;
        public static final int uik_icon_camera_rotate = 2131297898;
        public static final int uik_icon_cardboard = 2131297899;
        public static final int uik_icon_cardboard_fill = 2131297900;
        public static final int uik_icon_cardboard_forbid = 2131297901;
        /**
         * The four cart icons take 2131297902 to 2131297905, sixty-four to sixty-seven past
         * uik_AlbumLabel.
         */
        public static final int uik_icon_cart = 2131297902;
        public static final int uik_icon_cart_fill = 2131297903;
        public static final int uik_icon_cart_fill_light = 2131297904;
        public static final int uik_icon_cart_light = 2131297905;
        public static final int uik_icon_cascades = 2131297906;
        public static final int uik_icon_change_light = 2131297907;
        public static final int uik_icon_check = 2131297908;
        public static final int uik_icon_choiceness = 2131297909;
        public static final int uik_icon_choiceness_fill = 2131297910;
        public static final int uik_icon_circle = 2131297911;
        public static final int uik_icon_circle_fill = 2131297912;
        /**
         * uik_icon_close (2131297913) is distinct from the top-level close (2131296894) and from
         * jhs_close (2131297125), so the three names are not interchangeable.
         */
        public static final int uik_icon_close = 2131297913;
        public static final int uik_icon_close_light = 2131297914;
        public static final int uik_icon_clothes = 2131297915;
        public static final int uik_icon_clothes_fill = 2131297916;
        public static final int uik_icon_coffee = 2131297917;
        public static final int uik_icon_coin = 2131297918;
        public static final int uik_icon_command = 2131297919;
        public static final int uik_icon_command_fill = 2131297920;
        public static final int uik_icon_comment = 2131297921;
        public static final int uik_icon_comment_fill = 2131297922;
        public static final int uik_icon_comment_fill_light = 2131297923;
        public static final int uik_icon_comment_light = 2131297924;
        public static final int uik_icon_community = 2131297925;
        public static final int uik_icon_community_fill = 2131297926;
        public static final int uik_icon_community_fill_light = 2131297927;
        public static final int uik_icon_community_light = 2131297928;
        public static final int uik_icon_copy = 2131297929;
        public static final int uik_icon_countdown = 2131297930;
        public static final int uik_icon_countdown_fill = 2131297931;
        public static final int uik_icon_crazy = 2131297932;
        public static final int uik_icon_crazy_fill = 2131297933;
        public static final int uik_icon_creative = 2131297934;
        public static final int uik_icon_creative_fill = 2131297935;
        public static final int uik_icon_crown = 2131297936;
        public static final int uik_icon_crown_fill = 2131297937;
        public static final int uik_icon_cut = 2131297938;
        /**
         * The three delete icons are 2131297939, 2131297940 and 2131297941.
         */
        public static final int uik_icon_delete = 2131297939;
        public static final int uik_icon_delete_fill = 2131297940;
        public static final int uik_icon_delete_light = 2131297941;
        public static final int uik_icon_deliver = 2131297942;
        public static final int uik_icon_deliver_fill = 2131297943;
        public static final int uik_icon_discover = 2131297944;
        public static final int uik_icon_discover_fill = 2131297945;
        /**
         * This is the largest value in the class, 2131297946, and it still fits in a signed int,
         * about 16.2 million below Integer.MAX_VALUE, as do all the smaller values above it.
         */
        public static final int uik_icon_down = 2131297946;
    }
}
