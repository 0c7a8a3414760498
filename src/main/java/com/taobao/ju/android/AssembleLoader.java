/*
 * Holds named int values in nine nested static classes inside one final holder. No method is
 * declared, so the only code that runs is each nested class's static initializer, which assigns
 * its literals the first time that class is used. Other code reads a value by its qualified name,
 * such as StringIds.jkl_loading. The nested class gives each name its scope, so the same field
 * name can appear in two groups with different numbers. Every field is public, static and not
 * final, so readers fetch the current value at run time. Any write to a field replaces it for
 * every later reader in the same class loader.
 */
package com.taobao.ju.android;

/**
 * The class declares no constructor, so Java supplies an implicit public no-argument one, and the
 * class can be instantiated even though all its content is static. Each nested class is
 * initialized on its own, when one of its fields is first read or written. Reading StringIds
 * therefore does not initialize ViewIds or any other group.
 */
public final  class AssembleLoader {

    /**
     * Values are decimal literals, and most rise by exactly one in listing order, starting at
     * 2131296461. The exceptions are project_id, search_menu_title and
     * status_bar_notification_info_overflow, whose values sit outside that run. Because the fields
     * are not final they are not constant expressions. They cannot serve as case labels in a
     * switch or as annotation values, so callers must compare them with ordinary equality tests.
     */
    public static  final  class StringIds {

        /**
         * This is the first value of the main run. The next two fields follow it in steps of one:
         * jhs_ut_name holds 2131296462 and jkl_load_failed_content holds 2131296463. Inserting a
         * field in the middle of this run without renumbering would break the one-step pattern
         * that the listing otherwise keeps.
         */
        public static int jhs_update_tip_title = 2131296461;

        public static int jhs_ut_name = 2131296462;

        public static int jkl_load_failed_content = 2131296463;

        public static int jkl_loading = 2131296464;

        public static int jkl_network_bad = 2131296465;

        public static int jkl_reload = 2131296466;

        public static int just_to_goto_look = 2131296467;

        public static int list_btn_name = 2131296468;

        public static int list_switch = 2131296469;

        public static int log_switch_info = 2131296470;

        public static int loginAPI = 2131296471;

        public static int main_account_type = 2131296472;

        /**
         * StringIds.max_window holds 2131296473, while ViewIds.max_window holds 2131755464. The
         * two never clash because every reader names the enclosing class, but a lookup written
         * without the qualifier resolves only within whichever class is in scope.
         */
        public static int max_window = 2131296473;

        /**
         * StringIds.min_window holds 2131296474, one above max_window here. In ViewIds the same
         * two names run the other way: min_window is 2131755463, one below max_window.
         */
        public static int min_window = 2131296474;

        public static int mtop_spdy_change_error_msg = 2131296475;

        public static int navi_menu_desktop = 2131296476;

        public static int navi_menu_home = 2131296477;

        public static int navi_menu_message = 2131296478;

        public static int navi_menu_refresh = 2131296479;

        public static int navi_menu_search = 2131296480;

        public static int navi_menu_share = 2131296481;

        public static int navi_menu_wangwang = 2131296482;

        public static int packageTime = 2131296483;

        public static int password_toggle_content_description = 2131296484;

        public static int path_password_eye = 2131296485;

        public static int path_password_eye_mask_strike_through = 2131296486;

        public static int path_password_eye_mask_visible = 2131296487;

        public static int path_password_strike_through = 2131296488;

        public static int pref_about = 2131296489;

        public static int pref_item1 = 2131296490;

        public static int pref_item2 = 2131296491;

        public static int pref_value1_alipay = 2131296492;

        public static int pref_value1_taobao = 2131296493;

        public static int pref_value2_alipay = 2131296494;

        public static int pref_value2_taobao = 2131296495;

        public static int pref_version = 2131296496;

        /**
         * This value breaks the run in listing order. It sits between pref_version at 2131296496
         * and runmode at 2131296497, which stay consecutive around it. The value 2131297123 is
         * instead one above the last field of the class, xlistview_header_wuse_text at 2131297122,
         * which makes it the largest value in StringIds.
         */
        public static int project_id = 2131297123;

        public static int runmode = 2131296497;

        /**
         * At 2131296275 this value is far below its neighbours. The run continues around it:
         * runmode at 2131296497 is followed directly by server_busy at 2131296498.
         */
        public static int search_menu_title = 2131296275;

        public static int server_busy = 2131296498;

        /**
         * The shown code has no link between this field and IntegerIds.sso_version_code. They have
         * different names, live in different classes and hold different numbers.
         */
        public static int sso_version_code_key = 2131296499;

        /**
         * 2131296276 is one above search_menu_title, so these two outliers form a small run of
         * their own. sso_version_code_key at 2131296499 and tbavsdk_defaulttime at 2131296500 stay
         * consecutive around it. The similarly named
         * IntegerIds.status_bar_notification_info_maxnum is a separate field with its own value.
         */
        public static int status_bar_notification_info_overflow = 2131296276;

        public static int tbavsdk_defaulttime = 2131296500;

        public static int tbavsdk_error_io = 2131296501;

        public static int tbavsdk_networktips = 2131296502;

        public static int tbavsdk_nonetwork_state = 2131296503;

        public static int tbavsdk_refresh = 2131296504;

        public static int tbavsdk_videoerror = 2131296505;

        public static int tbavsdk_videoloading = 2131296506;

        public static int tm_loading_view_empty = 2131296507;

        public static int tm_loading_view_load_failed = 2131296508;

        public static int tm_loading_view_reload = 2131296509;

        public static int tm_md__drawerClosedIndicatorDesc = 2131296510;

        public static int tm_md__drawerOpenIndicatorDesc = 2131296511;

        public static int tm_menu_update = 2131296512;

        public static int tm_network_change_tip_1 = 2131296513;

        public static int tm_network_change_tip_2 = 2131296514;

        public static int tm_network_change_tip_2_wlan = 2131296515;

        public static int tm_search_add_fav_error = 2131296516;

        public static int tm_search_arrow_right = 2131296517;

        public static int tm_search_banner_hint = 2131296518;

        public static int tm_search_camera = 2131296519;

        public static int tm_search_category2 = 2131296520;

        public static int tm_search_category_no = 2131296521;

        public static int tm_search_category_yes = 2131296522;

        public static int tm_search_clear_suggestion_confirm = 2131296523;

        public static int tm_search_close_icon = 2131296524;

        public static int tm_search_close_icon_1 = 2131296525;

        public static int tm_search_compare = 2131296526;

        public static int tm_search_contrast_page_title = 2131296527;

        public static int tm_search_coudan_more_discount = 2131296528;

        public static int tm_search_coudan_select_more = 2131296529;

        public static int tm_search_delete_fav_error = 2131296530;

        public static int tm_search_dian_dian = 2131296531;

        public static int tm_search_dsr_description = 2131296532;

        public static int tm_search_end_price = 2131296533;

        public static int tm_search_filter_default_location = 2131296534;

        public static int tm_search_filter_location_tag_1 = 2131296535;

        public static int tm_search_filter_location_tag_2 = 2131296536;

        public static int tm_search_filter_location_tag_3 = 2131296537;

        public static int tm_search_find_similar_icon = 2131296538;

        public static int tm_search_gengduo = 2131296539;

        public static int tm_search_go_to_shop_string = 2131296540;

        public static int tm_search_history_title = 2131296541;

        public static int tm_search_hot_query_refresh_icon = 2131296542;

        public static int tm_search_hot_query_title = 2131296543;

        public static int tm_search_icon_pk = 2131296544;

        public static int tm_search_iconfont_back_left = 2131296545;

        public static int tm_search_iconfont_camera = 2131296546;

        public static int tm_search_iconfont_delete_query_tag = 2131296547;

        public static int tm_search_keyword_empty = 2131296548;

        public static int tm_search_know_about_brand = 2131296549;

        public static int tm_search_know_about_enter_shop = 2131296550;

        public static int tm_search_know_about_shop_show_error_tips = 2131296551;

        public static int tm_search_market_banner_hint = 2131296552;

        public static int tm_search_market_ju_get_more = 2131296553;

        public static int tm_search_more_spu = 2131296554;

        public static int tm_search_new_tips_slogan = 2131296555;

        public static int tm_search_no_choose = 2131296556;

        public static int tm_search_no_or_less_result_search_icon = 2131296557;

        public static int tm_search_no_or_less_result_search_the_brand = 2131296558;

        public static int tm_search_no_result_notice = 2131296559;

        public static int tm_search_pailitao_icon = 2131296560;

        public static int tm_search_please_choose_province = 2131296561;

        public static int tm_search_price_ch_unit = 2131296562;

        public static int tm_search_price_unit = 2131296563;

        public static int tm_search_qu_coudan = 2131296564;

        public static int tm_search_result_hint = 2131296565;

        public static int tm_search_result_hint_2 = 2131296566;

        public static int tm_search_result_item_multi_sku_expand_btn = 2131296567;

        public static int tm_search_selled_count = 2131296568;

        public static int tm_search_shop_find_all_product = 2131296569;

        public static int tm_search_shopping_cart_new = 2131296570;

        public static int tm_search_similar_shops = 2131296571;

        public static int tm_search_srp_show_detail_pic = 2131296572;

        public static int tm_search_start_price = 2131296573;

        public static int tm_search_str_click_refresh = 2131296574;

        public static int tm_search_str_shop = 2131296575;

        public static int tm_search_tab_filter = 2131296576;

        public static int tm_search_tab_funny_search = 2131296577;

        public static int tm_search_tab_title_filter = 2131296578;

        public static int tm_search_tab_title_grid_mode_icon = 2131296579;

        public static int tm_search_tab_title_grid_mode_text = 2131296580;

        public static int tm_search_tab_title_list_mode_icon = 2131296581;

        public static int tm_search_tab_title_list_mode_text = 2131296582;

        public static int tm_search_tab_title_mode_arrow_down = 2131296583;

        public static int tm_search_tab_title_mode_arrow_up = 2131296584;

        public static int tm_search_tab_title_new_product = 2131296585;

        public static int tm_search_tab_title_popularity = 2131296586;

        public static int tm_search_tab_title_price = 2131296587;

        public static int tm_search_tab_title_sales = 2131296588;

        public static int tm_search_tab_title_shop = 2131296589;

        public static int tm_search_tab_title_shop_mode_icon = 2131296590;

        public static int tm_search_tab_title_shop_mode_text = 2131296591;

        public static int tm_search_tmall_supermarket = 2131296592;

        public static int tm_search_voice_hint = 2131296593;

        public static int tm_str_about_us = 2131296594;

        public static int tm_str_account_login = 2131296595;

        public static int tm_str_account_register = 2131296596;

        public static int tm_str_add = 2131296597;

        public static int tm_str_all = 2131296598;

        public static int tm_str_cancel = 2131296599;

        public static int tm_str_clear_cache_successful = 2131296600;

        public static int tm_str_constant_direct_city = 2131296601;

        public static int tm_str_detail_item_share_1 = 2131296602;

        public static int tm_str_detail_item_share_2 = 2131296603;

        public static int tm_str_detail_jhs_buy_end_time_format_1 = 2131296604;

        public static int tm_str_detail_jhs_buy_end_time_format_2 = 2131296605;

        public static int tm_str_download = 2131296606;

        public static int tm_str_empty_result_tip = 2131296607;

        public static int tm_str_exist = 2131296608;

        public static int tm_str_favorites = 2131296609;

        public static int tm_str_has_finished = 2131296610;

        public static int tm_str_mycart = 2131296611;

        public static int tm_str_network_err = 2131296612;

        public static int tm_str_ok = 2131296613;

        public static int tm_str_pls_login = 2131296614;

        public static int tm_str_pls_wait = 2131296615;

        public static int tm_str_reponse_emtpy = 2131296616;

        public static int tm_str_reponse_parse_error = 2131296617;

        public static int tm_str_response_parse_err_form_network = 2131296618;

        public static int tm_str_save = 2131296619;

        public static int tm_str_search_load_more = 2131296620;

        public static int tm_str_session_timeout_to_login = 2131296621;

        public static int tm_str_settings = 2131296622;

        public static int tm_str_shine_pic_get_path_failed = 2131296623;

        public static int tm_str_success = 2131296624;

        public static int tm_str_timeline_loading_subtext = 2131296625;

        public static int tm_str_tmall_shuangshiyi = 2131296626;

        public static int tm_unit_wan = 2131296627;

        public static int tm_unit_yi = 2131296628;

        public static int trade_dialog_cancel_btn_text = 2131296629;

        public static int trade_dialog_confirm_btn_text = 2131296630;

        public static int trade_dialog_title_text = 2131296631;

        public static int trade_icon_back = 2131296632;

        public static int trade_icon_question = 2131296633;

        public static int trade_icon_right_arrow = 2131296634;

        public static int trade_setting_clear_cache_finished = 2131296635;

        public static int trade_setting_clear_file_cache_text = 2131296636;

        public static int trade_setting_clear_memory_cache_text = 2131296637;

        public static int trade_setting_template_board_title = 2131296638;

        public static int ttid = 2131296639;

        public static int uik_AlbumLabel = 2131296640;

        public static int uik_albumActivityName = 2131296641;

        public static int uik_album_button_done = 2131296642;

        public static int uik_default_empty_subtitle = 2131296643;

        public static int uik_default_empty_title = 2131296644;

        public static int uik_default_error_subtitle = 2131296645;

        public static int uik_default_error_title = 2131296646;

        public static int uik_default_rule = 2131296647;

        public static int uik_error_subtitle = 2131296648;

        public static int uik_error_title = 2131296649;

        public static int uik_icon_1111 = 2131296650;

        public static int uik_icon_1212 = 2131296651;

        public static int uik_icon_38 = 2131296652;

        public static int uik_icon_activity = 2131296653;

        public static int uik_icon_activity_fill = 2131296654;

        public static int uik_icon_add = 2131296655;

        public static int uik_icon_add_light = 2131296656;

        public static int uik_icon_address_book = 2131296657;

        public static int uik_icon_album = 2131296658;

        public static int uik_icon_all = 2131296659;

        public static int uik_icon_appreciate = 2131296660;

        public static int uik_icon_appreciate_fill = 2131296661;

        public static int uik_icon_appreciate_fill_light = 2131296662;

        public static int uik_icon_appreciate_light = 2131296663;

        public static int uik_icon_appreciated_fill = 2131296664;

        public static int uik_icon_apps = 2131296665;

        public static int uik_icon_arrow_left_fill = 2131296666;

        public static int uik_icon_arrow_up_fill = 2131296667;

        public static int uik_icon_ask = 2131296668;

        public static int uik_icon_ask_fill = 2131296669;

        public static int uik_icon_attention = 2131296670;

        public static int uik_icon_attention_favor = 2131296671;

        public static int uik_icon_attention_favor_fill = 2131296672;

        public static int uik_icon_attention_fill = 2131296673;

        public static int uik_icon_attention_forbid = 2131296674;

        public static int uik_icon_attention_forbid_fill = 2131296675;

        public static int uik_icon_attention_light = 2131296676;

        public static int uik_icon_auction = 2131296677;

        public static int uik_icon_baby = 2131296678;

        public static int uik_icon_baby_fill = 2131296679;

        public static int uik_icon_back = 2131296680;

        public static int uik_icon_back_android = 2131296681;

        public static int uik_icon_back_android_light = 2131296682;

        public static int uik_icon_back_delete = 2131296683;

        public static int uik_icon_back_light = 2131296684;

        public static int uik_icon_backward_fill = 2131296685;

        public static int uik_icon_bad = 2131296686;

        public static int uik_icon_bar_code = 2131296687;

        public static int uik_icon_big = 2131296688;

        public static int uik_icon_bomb = 2131296689;

        public static int uik_icon_bomb_fill = 2131296690;

        public static int uik_icon_brand = 2131296691;

        public static int uik_icon_brand_fill = 2131296692;

        public static int uik_icon_brand_sale = 2131296693;

        public static int uik_icon_brand_sale_fill = 2131296694;

        public static int uik_icon_calendar = 2131296695;

        public static int uik_icon_camera = 2131296696;

        public static int uik_icon_camera_add = 2131296697;

        public static int uik_icon_camera_fill = 2131296698;

        public static int uik_icon_camera_light = 2131296699;

        public static int uik_icon_camera_rotate = 2131296700;

        public static int uik_icon_cardboard = 2131296701;

        public static int uik_icon_cardboard_fill = 2131296702;

        public static int uik_icon_cardboard_forbid = 2131296703;

        public static int uik_icon_cart = 2131296704;

        public static int uik_icon_cart_fill = 2131296705;

        public static int uik_icon_cart_fill_light = 2131296706;

        public static int uik_icon_cart_light = 2131296707;

        public static int uik_icon_cascades = 2131296708;

        public static int uik_icon_change_light = 2131296709;

        public static int uik_icon_check = 2131296710;

        public static int uik_icon_choiceness = 2131296711;

        public static int uik_icon_choiceness_fill = 2131296712;

        public static int uik_icon_circle = 2131296713;

        public static int uik_icon_circle_fill = 2131296714;

        public static int uik_icon_close = 2131296715;

        public static int uik_icon_close_light = 2131296716;

        public static int uik_icon_clothes = 2131296717;

        public static int uik_icon_clothes_fill = 2131296718;

        public static int uik_icon_coffee = 2131296719;

        public static int uik_icon_coin = 2131296720;

        public static int uik_icon_command = 2131296721;

        public static int uik_icon_command_fill = 2131296722;

        public static int uik_icon_comment = 2131296723;

        public static int uik_icon_comment_fill = 2131296724;

        public static int uik_icon_comment_fill_light = 2131296725;

        public static int uik_icon_comment_light = 2131296726;

        public static int uik_icon_community = 2131296727;

        public static int uik_icon_community_fill = 2131296728;

        public static int uik_icon_community_fill_light = 2131296729;

        public static int uik_icon_community_light = 2131296730;

        public static int uik_icon_copy = 2131296731;

        public static int uik_icon_countdown = 2131296732;

        public static int uik_icon_countdown_fill = 2131296733;

        public static int uik_icon_crazy = 2131296734;

        public static int uik_icon_crazy_fill = 2131296735;

        public static int uik_icon_creative = 2131296736;

        public static int uik_icon_creative_fill = 2131296737;

        public static int uik_icon_crown = 2131296738;

        public static int uik_icon_crown_fill = 2131296739;

        public static int uik_icon_cut = 2131296740;

        public static int uik_icon_delete = 2131296741;

        public static int uik_icon_delete_fill = 2131296742;

        public static int uik_icon_delete_light = 2131296743;

        public static int uik_icon_deliver = 2131296744;

        public static int uik_icon_deliver_fill = 2131296745;

        public static int uik_icon_discover = 2131296746;

        public static int uik_icon_discover_fill = 2131296747;

        public static int uik_icon_down = 2131296748;

        public static int uik_icon_down_light = 2131296749;

        public static int uik_icon_dress = 2131296750;

        public static int uik_icon_edit = 2131296751;

        public static int uik_icon_edit_light = 2131296752;

        public static int uik_icon_emoji = 2131296753;

        public static int uik_icon_emoji_add = 2131296754;

        public static int uik_icon_emoji_fill = 2131296755;

        public static int uik_icon_emoji_flash_fill = 2131296756;

        public static int uik_icon_emoji_light = 2131296757;

        public static int uik_icon_evaluate = 2131296758;

        public static int uik_icon_evaluate_fill = 2131296759;

        public static int uik_icon_exit = 2131296760;

        public static int uik_icon_explore = 2131296761;

        public static int uik_icon_explore_fill = 2131296762;

        public static int uik_icon_expressman = 2131296763;

        public static int uik_icon_favor = 2131296764;

        public static int uik_icon_favor_fill = 2131296765;

        public static int uik_icon_favor_fill_light = 2131296766;

        public static int uik_icon_favor_light = 2131296767;

        public static int uik_icon_female = 2131296768;

        public static int uik_icon_file = 2131296769;

        public static int uik_icon_filter = 2131296770;

        public static int uik_icon_flash_light_close = 2131296771;

        public static int uik_icon_flash_light_open = 2131296772;

        public static int uik_icon_flashbuy = 2131296773;

        public static int uik_icon_flashbuy_fill = 2131296774;

        public static int uik_icon_focus = 2131296775;

        public static int uik_icon_fold = 2131296776;

        public static int uik_icon_footprint = 2131296777;

        public static int uik_icon_form = 2131296778;

        public static int uik_icon_form_favor_light = 2131296779;

        public static int uik_icon_form_fill = 2131296780;

        public static int uik_icon_form_fill_light = 2131296781;

        public static int uik_icon_form_light = 2131296782;

        public static int uik_icon_forward = 2131296783;

        public static int uik_icon_forward_fill = 2131296784;

        public static int uik_icon_friend = 2131296785;

        public static int uik_icon_friend_add = 2131296786;

        public static int uik_icon_friend_add_fill = 2131296787;

        public static int uik_icon_friend_add_light = 2131296788;

        public static int uik_icon_friend_famous = 2131296789;

        public static int uik_icon_friend_favor = 2131296790;

        public static int uik_icon_friend_fill = 2131296791;

        public static int uik_icon_friend_light = 2131296792;

        public static int uik_icon_friend_settings_light = 2131296793;

        public static int uik_icon_full = 2131296794;

        public static int uik_icon_furniture = 2131296795;

        public static int uik_icon_game = 2131296796;

        public static int uik_icon_global = 2131296797;

        public static int uik_icon_global_light = 2131296798;

        public static int uik_icon_goods = 2131296799;

        public static int uik_icon_goods_favor = 2131296800;

        public static int uik_icon_goods_favor_light = 2131296801;

        public static int uik_icon_goods_fill = 2131296802;

        public static int uik_icon_goods_hot_fill = 2131296803;

        public static int uik_icon_goods_light = 2131296804;

        public static int uik_icon_goods_new = 2131296805;

        public static int uik_icon_goods_new_fill = 2131296806;

        public static int uik_icon_goods_new_fill_light = 2131296807;

        public static int uik_icon_goods_new_light = 2131296808;

        public static int uik_icon_group = 2131296809;

        public static int uik_icon_group_fill = 2131296810;

        public static int uik_icon_group_fill_light = 2131296811;

        public static int uik_icon_group_light = 2131296812;

        public static int uik_icon_haodian = 2131296813;

        public static int uik_icon_home = 2131296814;

        public static int uik_icon_home_fill = 2131296815;

        public static int uik_icon_home_fill_light = 2131296816;

        public static int uik_icon_home_light = 2131296817;

        public static int uik_icon_hot = 2131296818;

        public static int uik_icon_hot_fill = 2131296819;

        public static int uik_icon_hot_light = 2131296820;

        public static int uik_icon_hua = 2131296821;

        public static int uik_icon_info = 2131296822;

        public static int uik_icon_info_fill = 2131296823;

        public static int uik_icon_ju = 2131296824;

        public static int uik_icon_juhuasuan = 2131296825;

        public static int uik_icon_keyboard = 2131296826;

        public static int uik_icon_keyboard_light = 2131296827;

        public static int uik_icon_light = 2131296828;

        public static int uik_icon_light_auto = 2131296829;

        public static int uik_icon_light_fill = 2131296830;

        public static int uik_icon_light_forbid = 2131296831;

        public static int uik_icon_like = 2131296832;

        public static int uik_icon_like_fill = 2131296833;

        public static int uik_icon_link = 2131296834;

        public static int uik_icon_list = 2131296835;

        public static int uik_icon_living = 2131296836;

        public static int uik_icon_loading = 2131296837;

        public static int uik_icon_location = 2131296838;

        public static int uik_icon_location_fill = 2131296839;

        public static int uik_icon_location_light = 2131296840;

        public static int uik_icon_lock = 2131296841;

        public static int uik_icon_magic = 2131296842;

        public static int uik_icon_mail = 2131296843;

        public static int uik_icon_male = 2131296844;

        public static int uik_icon_mao = 2131296845;

        public static int uik_icon_mark = 2131296846;

        public static int uik_icon_mark_fill = 2131296847;

        public static int uik_icon_medal = 2131296848;

        public static int uik_icon_medal_fill = 2131296849;

        public static int uik_icon_medal_fill_light = 2131296850;

        public static int uik_icon_medal_light = 2131296851;
        /**
         * The blank lines between fields stop here, but the values keep the same one-step pattern.
         * uik_icon_medal_light holds 2131296851 and this field holds 2131296852, so the change is
         * purely in layout.
         */
        public static int uik_icon_message = 2131296852;
        public static int uik_icon_message_fill = 2131296853;
        public static int uik_icon_message_fill_light = 2131296854;
        public static int uik_icon_message_light = 2131296855;
        public static int uik_icon_mobile = 2131296856;
        public static int uik_icon_mobile_fill = 2131296857;
        public static int uik_icon_mobile_taobao = 2131296858;
        public static int uik_icon_money_bag = 2131296859;
        public static int uik_icon_money_bag_fill = 2131296860;
        public static int uik_icon_more = 2131296861;
        public static int uik_icon_more_android_light = 2131296862;
        public static int uik_icon_more_light = 2131296863;
        public static int uik_icon_move = 2131296864;
        public static int uik_icon_music_fill = 2131296865;
        public static int uik_icon_music_forbid_fill = 2131296866;
        public static int uik_icon_my = 2131296867;
        public static int uik_icon_my_fill = 2131296868;
        public static int uik_icon_my_fill_light = 2131296869;
        public static int uik_icon_my_light = 2131296870;
        public static int uik_icon_new = 2131296871;
        public static int uik_icon_new_fill = 2131296872;
        public static int uik_icon_news = 2131296873;
        public static int uik_icon_news_fill = 2131296874;
        public static int uik_icon_news_fill_light = 2131296875;
        public static int uik_icon_news_hot = 2131296876;
        public static int uik_icon_news_hot_fill = 2131296877;
        public static int uik_icon_news_hot_fill_light = 2131296878;
        public static int uik_icon_news_hot_light = 2131296879;
        public static int uik_icon_news_light = 2131296880;
        public static int uik_icon_notice = 2131296881;
        public static int uik_icon_notice_fill = 2131296882;
        public static int uik_icon_notice_forbid_fill = 2131296883;
        public static int uik_icon_notification = 2131296884;
        public static int uik_icon_notification_fill = 2131296885;
        public static int uik_icon_notification_forbid_fill = 2131296886;
        public static int uik_icon_oppose_fill_light = 2131296887;
        public static int uik_icon_oppose_light = 2131296888;
        public static int uik_icon_order = 2131296889;
        public static int uik_icon_paint = 2131296890;
        public static int uik_icon_paint_fill = 2131296891;
        public static int uik_icon_pay = 2131296892;
        public static int uik_icon_people = 2131296893;
        public static int uik_icon_people_fill = 2131296894;
        public static int uik_icon_people_list = 2131296895;
        public static int uik_icon_people_list_light = 2131296896;
        public static int uik_icon_phone = 2131296897;
        public static int uik_icon_phone_light = 2131296898;
        public static int uik_icon_pic = 2131296899;
        public static int uik_icon_pic_fill = 2131296900;
        public static int uik_icon_pic_light = 2131296901;
        public static int uik_icon_pick = 2131296902;
        public static int uik_icon_play_fill = 2131296903;
        public static int uik_icon_post = 2131296904;
        public static int uik_icon_present = 2131296905;
        public static int uik_icon_present_fill = 2131296906;
        public static int uik_icon_profile = 2131296907;
        public static int uik_icon_profile_fill = 2131296908;
        public static int uik_icon_profile_light = 2131296909;
        public static int uik_icon_pull_down = 2131296910;
        public static int uik_icon_pull_left = 2131296911;
        public static int uik_icon_pull_right = 2131296912;
        public static int uik_icon_pull_up = 2131296913;
        public static int uik_icon_punch = 2131296914;
        public static int uik_icon_punch_light = 2131296915;
        public static int uik_icon_qi = 2131296916;
        public static int uik_icon_qiang = 2131296917;
        public static int uik_icon_qr_code = 2131296918;
        public static int uik_icon_qr_code_light = 2131296919;
        public static int uik_icon_question = 2131296920;
        public static int uik_icon_question_fill = 2131296921;
        public static int uik_icon_radio = 2131296922;
        public static int uik_icon_radio_box_fill = 2131296923;
        public static int uik_icon_rank = 2131296924;
        public static int uik_icon_rank_fill = 2131296925;
        public static int uik_icon_read = 2131296926;
        public static int uik_icon_recharge = 2131296927;
        public static int uik_icon_recharge_fill = 2131296928;
        public static int uik_icon_record = 2131296929;
        public static int uik_icon_record_fill = 2131296930;
        public static int uik_icon_record_light = 2131296931;
        public static int uik_icon_redpacket = 2131296932;
        public static int uik_icon_redpacket_fill = 2131296933;
        public static int uik_icon_refresh = 2131296934;
        public static int uik_icon_refresh_light = 2131296935;
        public static int uik_icon_refund = 2131296936;
        public static int uik_icon_remind = 2131296937;
        public static int uik_icon_repair = 2131296938;
        public static int uik_icon_repair_fill = 2131296939;
        public static int uik_icon_repeal = 2131296940;
        public static int uik_icon_reward = 2131296941;
        public static int uik_icon_reward_fill = 2131296942;
        public static int uik_icon_right = 2131296943;
        public static int uik_icon_rob = 2131296944;
        public static int uik_icon_rob_fill = 2131296945;
        public static int uik_icon_round = 2131296946;
        public static int uik_icon_round_add = 2131296947;
        public static int uik_icon_round_add_fill = 2131296948;
        public static int uik_icon_round_add_light = 2131296949;
        public static int uik_icon_round_check = 2131296950;
        public static int uik_icon_round_check_fill = 2131296951;
        public static int uik_icon_round_close = 2131296952;
        public static int uik_icon_round_close_fill = 2131296953;
        public static int uik_icon_round_close_fill_light = 2131296954;
        public static int uik_icon_round_close_light = 2131296955;
        public static int uik_icon_round_comment_light = 2131296956;
        public static int uik_icon_round_crown_fill = 2131296957;
        public static int uik_icon_round_down = 2131296958;
        public static int uik_icon_round_down_light = 2131296959;
        public static int uik_icon_round_favor_fill = 2131296960;
        public static int uik_icon_round_friend_fill = 2131296961;
        public static int uik_icon_round_left_fill = 2131296962;
        public static int uik_icon_round_light_fill = 2131296963;
        public static int uik_icon_round_like_fill = 2131296964;
        public static int uik_icon_round_link_fill = 2131296965;
        public static int uik_icon_round_list_light = 2131296966;
        public static int uik_icon_round_location_fill = 2131296967;
        public static int uik_icon_round_menu_fill = 2131296968;
        public static int uik_icon_round_pay = 2131296969;
        public static int uik_icon_round_pay_fill = 2131296970;
        public static int uik_icon_round_people_fill = 2131296971;
        public static int uik_icon_round_rank_fill = 2131296972;
        public static int uik_icon_round_record_fill = 2131296973;
        public static int uik_icon_round_redpacket = 2131296974;
        public static int uik_icon_round_redpacket_fill = 2131296975;
        public static int uik_icon_round_right = 2131296976;
        public static int uik_icon_round_right_fill = 2131296977;
        public static int uik_icon_round_shop_fill = 2131296978;
        public static int uik_icon_round_skin_fill = 2131296979;
        public static int uik_icon_round_text_fill = 2131296980;
        public static int uik_icon_round_ticket = 2131296981;
        public static int uik_icon_round_ticket_fill = 2131296982;
        public static int uik_icon_round_transfer = 2131296983;
        public static int uik_icon_round_transfer_fill = 2131296984;
        public static int uik_icon_safe = 2131296985;
        public static int uik_icon_same = 2131296986;
        public static int uik_icon_same_fill = 2131296987;
        public static int uik_icon_scan = 2131296988;
        public static int uik_icon_scan_light = 2131296989;
        public static int uik_icon_search = 2131296990;
        public static int uik_icon_search_light = 2131296991;
        public static int uik_icon_search_list = 2131296992;
        public static int uik_icon_search_list_light = 2131296993;
        public static int uik_icon_selection = 2131296994;
        public static int uik_icon_selection_fill = 2131296995;
        public static int uik_icon_send = 2131296996;
        public static int uik_icon_service = 2131296997;
        public static int uik_icon_service_fill = 2131296998;
        public static int uik_icon_service_light = 2131296999;
        public static int uik_icon_settings = 2131297000;
        public static int uik_icon_settings_light = 2131297001;
        public static int uik_icon_shake = 2131297002;
        public static int uik_icon_share = 2131297003;
        public static int uik_icon_share_light = 2131297004;
        public static int uik_icon_shop = 2131297005;
        public static int uik_icon_shop_fill = 2131297006;
        public static int uik_icon_shop_light = 2131297007;
        public static int uik_icon_similar = 2131297008;
        public static int uik_icon_skin = 2131297009;
        public static int uik_icon_skin_fill = 2131297010;
        public static int uik_icon_skin_light = 2131297011;
        public static int uik_icon_sort = 2131297012;
        public static int uik_icon_sort_light = 2131297013;
        public static int uik_icon_sound = 2131297014;
        public static int uik_icon_sound_light = 2131297015;
        public static int uik_icon_sponsor = 2131297016;
        public static int uik_icon_sponsor_fill = 2131297017;
        public static int uik_icon_sports = 2131297018;
        public static int uik_icon_square = 2131297019;
        public static int uik_icon_square_check = 2131297020;
        public static int uik_icon_square_check_fill = 2131297021;
        public static int uik_icon_stop = 2131297022;
        public static int uik_icon_suan = 2131297023;
        public static int uik_icon_subscription = 2131297024;
        public static int uik_icon_subscription_light = 2131297025;
        public static int uik_icon_subtitle_block_light = 2131297026;
        public static int uik_icon_subtitle_unblock_light = 2131297027;
        public static int uik_icon_tag = 2131297028;
        public static int uik_icon_tag_fill = 2131297029;
        public static int uik_icon_tao = 2131297030;
        public static int uik_icon_taoqianggou = 2131297031;
        public static int uik_icon_taoxiaopu = 2131297032;
        public static int uik_icon_taxi = 2131297033;
        public static int uik_icon_text = 2131297034;
        public static int uik_icon_tian = 2131297035;
        public static int uik_icon_tianmao = 2131297036;
        public static int uik_icon_ticket = 2131297037;
        public static int uik_icon_ticket_fill = 2131297038;
        public static int uik_icon_ticket_money_fill = 2131297039;
        public static int uik_icon_time = 2131297040;
        public static int uik_icon_time_fill = 2131297041;
        public static int uik_icon_tmall = 2131297042;
        public static int uik_icon_top = 2131297043;
        public static int uik_icon_triangle_down_fill = 2131297044;
        public static int uik_icon_triangle_up_fill = 2131297045;
        public static int uik_icon_unfold = 2131297046;
        public static int uik_icon_unlock = 2131297047;
        public static int uik_icon_up_block = 2131297048;
        public static int uik_icon_upload = 2131297049;
        public static int uik_icon_upstage = 2131297050;
        public static int uik_icon_upstage_fill = 2131297051;
        public static int uik_icon_usefull = 2131297052;
        public static int uik_icon_usefull_fill = 2131297053;
        public static int uik_icon_video = 2131297054;
        public static int uik_icon_video_fill = 2131297055;
        public static int uik_icon_video_fill_light = 2131297056;
        public static int uik_icon_video_light = 2131297057;
        public static int uik_icon_vip = 2131297058;
        public static int uik_icon_vip_card = 2131297059;
        public static int uik_icon_vip_code_light = 2131297060;
        public static int uik_icon_voice = 2131297061;
        public static int uik_icon_voice_fill = 2131297062;
        public static int uik_icon_voice_light = 2131297063;
        public static int uik_icon_wang = 2131297064;
        public static int uik_icon_wang_fill = 2131297065;
        public static int uik_icon_wang_light = 2131297066;
        public static int uik_icon_warn = 2131297067;
        public static int uik_icon_warn_fill = 2131297068;
        public static int uik_icon_warn_light = 2131297069;
        public static int uik_icon_we = 2131297070;
        public static int uik_icon_we_block = 2131297071;
        public static int uik_icon_we_fill = 2131297072;
        public static int uik_icon_we_fill_light = 2131297073;
        public static int uik_icon_we_light = 2131297074;
        public static int uik_icon_we_unblock = 2131297075;
        public static int uik_icon_weibo = 2131297076;
        public static int uik_icon_wifi = 2131297077;
        public static int uik_icon_write = 2131297078;
        public static int uik_icon_write_fill = 2131297079;
        public static int uik_icon_xiami = 2131297080;
        public static int uik_icon_xiami_forbid = 2131297081;
        public static int uik_icon_xiaoheiqun = 2131297082;
        public static int uik_icon_ye = 2131297083;
        public static int uik_image_load_error = 2131297084;
        public static int uik_load_more = 2131297085;
        public static int uik_load_more_finished = 2131297086;
        public static int uik_loading = 2131297087;
        public static int uik_mdBackLabel = 2131297088;
        public static int uik_mdCancelLabel = 2131297089;
        public static int uik_mdChooseLabel = 2131297090;
        public static int uik_mdCustomLabel = 2131297091;
        public static int uik_mdDoneLabel = 2131297092;
        public static int uik_mdErrorLabel = 2131297093;
        public static int uik_mdPresetsLabel = 2131297094;
        public static int uik_mdStoragePermError = 2131297095;
        public static int uik_network_error_subtitle = 2131297096;
        public static int uik_network_error_title = 2131297097;
        public static int uik_progressText = 2131297098;
        public static int uik_pull_to_refresh = 2131297099;
        public static int uik_refresh_arrow = 2131297100;
        public static int uik_refresh_finished = 2131297101;
        public static int uik_refreshing = 2131297102;
        public static int uik_release_to_load = 2131297103;
        public static int uik_release_to_refresh = 2131297104;
        public static int uik_save_image = 2131297105;
        public static int uik_save_image_fail = 2131297106;
        public static int uik_save_image_fail_full = 2131297107;
        public static int uik_save_image_fail_get = 2131297108;
        public static int uik_save_image_success = 2131297109;
        public static int uik_see_origin = 2131297110;
        public static int uikit_search_text = 2131297111;
        public static int version = 2131297112;
        public static int weex_performance_log_switch = 2131297113;
        public static int window_icon = 2131297114;
        public static int xlistview_footer_pull_to_next_album = 2131297115;
        public static int xlistview_footer_release_to_next_album = 2131297116;
        public static int xlistview_footer_wuse_text = 2131297117;
        public static int xlistview_header_hint_loading = 2131297118;
        public static int xlistview_header_no_pre_album = 2131297119;
        public static int xlistview_header_pull_to_pre_album = 2131297120;
        public static int xlistview_header_release_to_pre_album = 2131297121;
        /**
         * 2131297122 is the last value of the main run. Only project_id, listed much earlier, is
         * higher, at 2131297123.
         */
        public static int xlistview_header_wuse_text = 2131297122;
    }

    /**
     * There are eight fields, from 2131230720 to 2131230727, and each is one above the field
     * listed before it. A field's value is therefore 2131230720 plus its zero-based position.
     * sound_tap, at position 6, holds 2131230726.
     */
    public static final class SoundResourceIds {
        public static int sound_add_to_cart = 2131230720;
        public static int sound_favorite = 2131230721;
        public static int sound_like = 2131230722;
        public static int sound_page_success = 2131230723;
        public static int sound_push = 2131230724;
        public static int sound_refresh = 2131230725;
        public static int sound_tap = 2131230726;
        /**
         * This field closes the run at 2131230727 even though its name does not share the sound_
         * prefix of the other seven. A field added after it would take 2131230728 to keep the
         * pattern.
         */
        public static int tm_common_loading_style_cat_2 = 2131230727;
    }

    /**
     * The 17 fields here are written in hex and together cover 0x7f0d0000 through 0x7f0d0010, each
     * value exactly once. Listing order matches value order except for
     * design_snackbar_text_max_lines. These are ordinary int fields, so the hex form changes only
     * how the literal is written, not what the field holds.
     */
    public static final class IntegerIds {
        public static int abc_config_activityDefaultDur = 0x7f0d0001;
        public static int abc_config_activityShortDur = 0x7f0d0002;
        public static int app_bar_elevation_anim_duration = 0x7f0d0003;
        public static int bottom_sheet_slide_duration = 0x7f0d0004;
        public static int cancel_button_image_alpha = 0x7f0d0005;
        public static int config_tooltipAnimTime = 0x7f0d0006;
        public static int default_circle_indicator_orientation = 0x7f0d0007;
        public static int default_title_indicator_footer_indicator_style = 0x7f0d0008;
        public static int default_title_indicator_line_position = 0x7f0d0009;
        public static int default_underline_indicator_fade_delay = 0x7f0d000a;
        public static int default_underline_indicator_fade_length = 0x7f0d000b;
        /**
         * This field holds 0x7f0d0000, the lowest value in the class, even though it is listed
         * twelfth. The run then resumes: default_underline_indicator_fade_length at 0x7f0d000b is
         * followed by hide_password_duration at 0x7f0d000c.
         */
        public static int design_snackbar_text_max_lines = 0x7f0d0000;
        public static int hide_password_duration = 0x7f0d000c;
        public static int no_limit = 0x7f0d000d;
        public static int show_password_duration = 0x7f0d000e;
        public static int sso_version_code = 0x7f0d000f;
        /**
         * 0x7f0d0010 is the highest value here, 16 above design_snackbar_text_max_lines at
         * 0x7f0d0000. That span of 16 matches the 17 fields, one value each.
         */
        public static int status_bar_notification_info_maxnum = 0x7f0d0010;
    }

    /**
     * Values are hex literals through jhs_item_icon and decimal literals from jhs_item_name on,
     * with the later lines indented by tabs. Listing order does not follow value order. action0
     * holds 0x7f1003cb, yet the next field, action_bar, holds 0x7f1001a1. Code that needs these
     * ids sorted must sort them itself.
     */
    public static final class ViewIds {
        /**
         * ALT, CTRL, FUNCTION, META and SHIFT hold 0x7f10014c through 0x7f100150 in listing order.
         * The next value of that run, 0x7f100151, belongs to SYM, which is listed three lines
         * later.
         */
        public static int ALT = 0x7f10014c;
        public static int CTRL = 0x7f10014d;
        public static int FUNCTION = 0x7f10014e;
        public static int META = 0x7f10014f;
        public static int SHIFT = 0x7f100150;
        /**
         * STYLE_CAT, STYLE_CAT_WITH_BG and STYLE_ITEM hold 0x7f100158, 0x7f100159 and 0x7f10015a.
         * The name order puts them between SHIFT and SYM, while their values follow SYM's
         * 0x7f100151.
         */
        public static int STYLE_CAT = 0x7f100158;
        public static int STYLE_CAT_WITH_BG = 0x7f100159;
        public static int STYLE_ITEM = 0x7f10015a;
        /**
         * 0x7f100151 is one above SHIFT's 0x7f100150. SYM is nonetheless listed after the three
         * STYLE_ fields, whose values are higher.
         */
        public static int SYM = 0x7f100151;
        /**
         * The five TANGRAM_ fields hold 0x7f100000 through 0x7f100004, the lowest values in the
         * class. The run continues with action_bar_activity_content at 0x7f100005 and
         * action_bar_spinner at 0x7f100006.
         */
        public static int TANGRAM_BANNER_FOOTER_ID = 0x7f100000;
        public static int TANGRAM_BANNER_HEADER_ID = 0x7f100001;
        public static int TANGRAM_BANNER_ID = 0x7f100002;
        public static int TANGRAM_VIEW_CONTAINER_ID = 0x7f100003;
        public static int TANGRAM_VIEW_HOLDER_TAG = 0x7f100004;
        /**
         * 0x7f1003cb sits among the higher values of the class, even though action0 is the first
         * lowercase field listed.
         */
        public static int action0 = 0x7f1003cb;
        public static int action_bar = 0x7f1001a1;
        public static int action_bar_activity_content = 0x7f100005;
        public static int action_bar_container = 0x7f1001a0;
        public static int action_bar_root = 0x7f10019c;
        public static int action_bar_spinner = 0x7f100006;
        public static int action_bar_subtitle = 0x7f100180;
        public static int action_bar_title = 0x7f10017f;
        public static int action_container = 0x7f1003c8;
        public static int action_context_bar = 0x7f1001a2;
        public static int action_divider = 0x7f1003cf;
        public static int action_image = 0x7f1003c9;
        public static int action_menu_divider = 0x7f100007;
        public static int action_menu_presenter = 0x7f100008;
        public static int action_mode_bar = 0x7f10019e;
        public static int action_mode_bar_stub = 0x7f10019d;
        public static int action_mode_close_button = 0x7f100181;
        public static int action_sheet_index = 0x7f100009;
        public static int action_sheet_msg = 0x7f10000a;
        public static int action_text = 0x7f1003ca;
        public static int actionbar = 0x7f10000b;
        public static int actions = 0x7f1003d8;
        public static int activity_chooser_view_content = 0x7f100182;
        public static int adaptive = 0x7f100166;
        public static int add = 0x7f100122;
        public static int add_to_compare_toast_icon = 0x7f1005c6;
        public static int add_to_compare_toast_tip = 0x7f1005c7;
        public static int alertTitle = 0x7f100195;
        public static int all = 0x7f100133;
        public static int allowLoop = 0x7f100139;
        public static int always = 0x7f100152;
        public static int area_dapei_items = 0x7f1004ab;
        public static int arrow_left = 0x7f100425;
        public static int arrow_right = 0x7f100426;
        public static int async = 0x7f100135;
        public static int at_circularProgress = 0x7f1001b8;
        public static int augmented = 0x7f1003df;
        public static int auto = 0x7f100125;
        public static int backward = 0x7f100169;
        public static int banner_image = 0x7f10056c;
        public static int beginning = 0x7f100148;
        public static int blocking = 0x7f100136;
        public static int body = 0x7f1001ca;
        public static int bold = 0x7f100170;
        public static int bottom = 0x7f100126;
        public static int bottomToTop = 0x7f100140;
        public static int bottom_icon_list_view = 0x7f100547;
        public static int bottom_layout = 0x7f100620;
        public static int btnId = 0x7f100403;
        public static int btn_action_sheet_action = 0x7f1001b0;
        public static int btn_action_sheet_cancel = 0x7f1001b2;
        public static int btn_close = 0x7f1003de;
        public static int btn_reset = 0x7f1004c1;
        public static int btn_reset_text = 0x7f1004c2;
        public static int buttonPanel = 0x7f100188;
        public static int cancel_action = 0x7f1003cc;
        public static int catalog_list = 0x7f10062c;
        public static int catalog_name = 0x7f100623;
        /**
         * center holds 0x7f100107 and end holds 0x7f100108. These two adjacent values are far
         * apart in the listing.
         */
        public static int center = 0x7f100107;
        public static int centerBottom = 0x7f100171;
        public static int centerCrop = 0x7f10016d;
        public static int centerTop = 0x7f100172;
        public static int center_horizontal = 0x7f100127;
        public static int center_u2i = 0x7f10060a;
        public static int center_vertical = 0x7f100128;
        public static int checkbox = 0x7f100198;
        public static int checkcode_code_refresh = 0x7f10000c;
        public static int checkcode_code_show = 0x7f10000d;
        public static int checkcode_input_view = 0x7f10000e;
        public static int checkcode_tips_view = 0x7f10000f;
        public static int choose_instead_delivery = 0x7f10022d;
        public static int chronometer = 0x7f1003d4;
        public static int clear_history = 0x7f10051b;
        public static int clip_horizontal = 0x7f10012f;
        public static int clip_vertical = 0x7f100130;
        public static int close_window = 0x7f1001c9;
        public static int collapseActionView = 0x7f100153;
        public static int common_list_empty = 0x7f100010;
        public static int common_list_empty_content = 0x7f100011;
        public static int common_list_empty_icon = 0x7f100012;
        public static int config_list = 0x7f1001b5;
        public static int container = 0x7f1001fe;
        public static int content = 0x7f1001b6;
        public static int contentPanel = 0x7f10018b;
        public static int content_layout = 0x7f1003e2;
        public static int contrast_body_panel = 0x7f100490;
        public static int contrast_bottom_bar = 0x7f10048e;
        public static int contrast_container = 0x7f10048d;
        public static int contrast_empty_view = 0x7f100492;
        public static int contrast_item_delete_icon = 0x7f100495;
        public static int contrast_item_image = 0x7f100494;
        public static int contrast_item_title = 0x7f100496;
        public static int contrast_left_bar = 0x7f10048f;
        public static int contrast_loading_view = 0x7f100493;
        public static int contrast_toggle_same_button = 0x7f100491;
        public static int coordinator = 0x7f1001ff;
        public static int copy_success_logo = 0x7f1002e5;
        public static int corner = 0x7f1001cb;
        public static int count_down_timer_view_container = 0x7f100210;
        public static int countdown_day = 0x7f100217;
        public static int countdown_day_hint = 0x7f100218;
        public static int countdown_hour = 0x7f100219;
        public static int countdown_hour_hint = 0x7f10021a;
        public static int countdown_min = 0x7f10021b;
        public static int countdown_min_hint = 0x7f10021c;
        public static int countdown_sec = 0x7f10021d;
        public static int countdown_sec_hint = 0x7f10021e;
        public static int countdown_title = 0x7f100216;
        public static int current_tag = 0x7f1001c3;
        public static int cursor = 0x7f100427;
        public static int custom = 0x7f100192;
        public static int customPanel = 0x7f100191;
        public static int custom_preview_iamge = 0x7f100627;
        public static int dai_config_version = 0x7f1001d2;
        public static int database_info = 0x7f1001cd;
        public static int datachannel_info = 0x7f1001ce;
        public static int datachannel_read_enabled = 0x7f1001dd;
        public static int datachannel_write_enabled = 0x7f1001de;
        public static int dccache_delete = 0x7f1001ea;
        public static int dccache_delete_all = 0x7f1001eb;
        public static int dccache_insert = 0x7f1001e9;
        public static int dccache_root = 0x7f1001e6;
        public static int dccache_select = 0x7f1001e8;
        public static int dccache_total_count = 0x7f1001e7;
        public static int debug_group_name = 0x7f10017c;
        public static int debug_need_expose = 0x7f10017d;
        public static int debug_test_id = 0x7f10017b;
        public static int debug_toggle_ab = 0x7f10017e;
        public static int decision_slice = 0x7f100116;
        public static int decor_content_parent = 0x7f10019f;
        public static int default_activity_button = 0x7f100185;
        public static int degrade_layout = 0x7f10065c;
        public static int delete_model_button = 0x7f1001fa;
        public static int delete_resource_button = 0x7f1001fb;
        public static int desc_info_container = 0x7f1005d7;
        public static int desc_list = 0x7f100604;
        public static int description = 0x7f1001c1;
        public static int design_bottom_sheet = 0x7f100201;
        public static int design_menu_item_action_area = 0x7f100208;
        public static int design_menu_item_action_area_stub = 0x7f100207;
        public static int design_menu_item_text = 0x7f100206;
        public static int design_navigation_view = 0x7f100205;
        public static int dinamicBindDataList = 0x7f100013;
        public static int dinamicPropertyTag = 0x7f100014;
        public static int dinamicViewResult = 0x7f100015;
        public static int dinamicViewType = 0x7f100016;
        public static int disableHome = 0x7f10010f;
        public static int divider = 0x7f100630;
        public static int down = 0x7f100157;
        public static int downMongolia = 0x7f10020a;
        public static int downText = 0x7f100223;
        public static int downgrade = 0x7f1001d3;
        public static int drawer_layout = 0x7f100444;
        public static int dsr_click_activer = 0x7f100502;
        public static int dsr_info_match = 0x7f1004af;
        public static int dsr_info_match_value = 0x7f1004b0;
        public static int dsr_info_match_value_description = 0x7f1004b1;
        public static int dsr_info_quality = 0x7f1004b2;
        public static int dsr_info_quality_value = 0x7f1004b3;
        public static int dsr_info_quality_value_description = 0x7f1004b4;
        public static int dsr_info_speed = 0x7f1004b5;
        public static int dsr_info_speed_value = 0x7f1004b6;
        public static int dsr_info_speed_value_description = 0x7f1004b7;
        public static int dsr_shop_name = 0x7f1004ad;
        public static int dw_controller_back_bt = 0x7f1003fb;
        public static int dw_guide_circle_img = 0x7f10020c;
        public static int dw_guide_move_img = 0x7f10020d;
        public static int dw_toast_tv = 0x7f10020e;
        public static int edit_query = 0x7f1001a3;
        public static int end = 0x7f100108;
        public static int end_padder = 0x7f1003da;
        public static int enterAlways = 0x7f100119;
        public static int enterAlwaysCollapsed = 0x7f10011a;
        public static int error_view = 0x7f100657;
        public static int evaluation_list = 0x7f100017;
        public static int evalution_item_content = 0x7f100018;
        public static int evalution_item_date = 0x7f100019;
        public static int evalution_item_nick = 0x7f10001a;
        public static int evalution_item_rank = 0x7f10001b;
        public static int evalution_load_more_btn = 0x7f10001c;
        public static int exitUntilCollapsed = 0x7f10011b;
        public static int expand_activities_button = 0x7f100183;
        public static int expanded_menu = 0x7f100197;
        public static int external_space = 0x7f1001f2;
        public static int fast = 0x7f10015b;
        public static int fill = 0x7f100131;
        public static int fill_horizontal = 0x7f100132;
        public static int fill_vertical = 0x7f100129;
        public static int filter_expand_arrow = 0x7f1004c7;
        public static int filter_expand_arrow_to_right = 0x7f1004c8;
        public static int filter_fragment_layout = 0x7f10045e;
        public static int first_text_view = 0x7f10050b;
        public static int fitCenter = 0x7f10016e;
        public static int fitXY = 0x7f10016f;
        public static int fixed = 0x7f100162;
        public static int fl_container = 0x7f100615;
        public static int forever = 0x7f100137;
        public static int forward = 0x7f10016a;
        public static int fourth_text_view = 0x7f10050e;
        public static int framework_slice = 0x7f100117;
        public static int fullscreen = 0x7f100146;
        public static int gestureSupport = 0x7f10013a;
        public static int ghost_view = 0x7f10001d;
        public static int gridView = 0x7f10020b;
        public static int gridview = 0x7f10001e;
        public static int groupItem = 0x7f1004c4;
        public static int guide_back = 0x7f100513;
        public static int guide_camera_icon = 0x7f100515;
        public static int guide_cover_tag_key_id = 0x7f10001f;
        public static int guide_cover_tag_key_listener = 0x7f100020;
        public static int guide_input_hint = 0x7f100516;
        public static int guide_search_button = 0x7f100514;
        public static int history_component = 0x7f100517;
        public static int history_error_tip = 0x7f100520;
        public static int history_error_view = 0x7f10051f;
        public static int history_title = 0x7f10051a;
        /**
         * home holds 0x7f100021. It belongs to the low run that starts at
         * TANGRAM_BANNER_FOOTER_ID's 0x7f100000, which is spread across names from many parts of
         * the listing.
         */
        public static int home = 0x7f100021;
        public static int homeAsUp = 0x7f100110;
        public static int horiz_line = 0x7f1004ae;
        public static int horizontal = 0x7f10010a;
        public static int horizontalscroll = 0x7f100221;
        public static int hotBackground = 0x7f100179;
        public static int hotBar = 0x7f10017a;
        public static int hot_error_tip = 0x7f100529;
        public static int hot_error_view = 0x7f100528;
        public static int hot_keyword_component = 0x7f100519;
        public static int hot_search_panel = 0x7f100526;
        public static int hotspot_link_image = 0x7f100525;
        public static int huichang_marquee_layout = 0x7f100227;
        public static int huichang_marquee_scroll_view = 0x7f100226;
        public static int ib_search_pattern = 0x7f100022;
        public static int icon = 0x7f100187;
        public static int icon_group = 0x7f1003d9;
        public static int iconfont_toast_icon = 0x7f100611;
        public static int ifRoom = 0x7f100154;
        public static int igraph_read = 0x7f1001ec;
        public static int igraph_write = 0x7f1001ed;
        public static int image = 0x7f100184;
        public static int imageView3 = 0x7f1005c9;
        public static int image_choice = 0x7f100638;
        public static int img = 0x7f1004c5;
        public static int img_album_cover = 0x7f100622;
        public static int img_desc = 0x7f10063b;
        public static int img_desc_layout = 0x7f100639;
        public static int indicator = 0x7f10062f;
        public static int info = 0x7f1003d5;
        public static int inner_icon_list_view = 0x7f1005d6;
        public static int inner_mui_id_space = 0x7f100023;
        public static int inner_mui_item_image = 0x7f100024;
        public static int inner_mui_item_original_price = 0x7f100025;
        public static int inner_mui_item_price = 0x7f100026;
        public static int inner_mui_item_tag = 0x7f100027;
        public static int inner_mui_item_title = 0x7f100028;
        public static int input_flow_item_image_view = 0x7f100512;
        public static int input_flow_item_text_view = 0x7f100511;
        public static int internal_space = 0x7f1001f1;
        public static int italic = 0x7f100138;
        public static int item_info_right_container = 0x7f1005d3;
        public static int item_touch_helper_previous_elevation = 0x7f100029;
        public static int itembar = 0x7f100220;
        public static int iv_search_divider = 0x7f10002a;
        public static int iv_spling_bonus_grid_item_usericon = 0x7f10002b;
        public static int iv_spliting_bonus_gird_item_icon = 0x7f10002c;
        public static int jhs_LeftCon = 0x7f100286;
        public static int jhs_PushRefresh_img_arrow = 0x7f100362;
        public static int jhs_PushRefresh_progress = 0x7f100364;
        public static int jhs_SelectCity_et_city = 0x7f100398;
        public static int jhs_SelectCity_indexView = 0x7f10039e;
        public static int jhs_SelectCity_list_citys = 0x7f10039c;
        public static int jhs_SelectCity_rl_content = 0x7f10027f;
        public static int jhs_SelectCity_text_city = 0x7f100280;
        public static int jhs_SelectCity_text_flag = 0x7f100281;
        public static int jhs_SelectCity_tv_index = 0x7f10027e;
        public static int jhs_SelectCity_tv_index_alphabet = 0x7f10039d;
        public static int jhs_actionbar_divider = 0x7f100277;
        public static int jhs_address_city_selector = 0x7f100255;
        public static int jhs_address_detail = 0x7f100312;
        public static int jhs_address_district_selector = 0x7f100256;
        public static int jhs_address_indicator = 0x7f100313;
        public static int jhs_address_list = 0x7f10022e;
        public static int jhs_address_name = 0x7f100310;
        public static int jhs_address_province_selector = 0x7f100254;
        public static int jhs_address_short = 0x7f100311;
        public static int jhs_alpha_behind_view = 0x7f100267;
        public static int jhs_area_selector_block = 0x7f100253;
        public static int jhs_atmosphere_icon_line = 0x7f100330;
        public static int jhs_atmosphere_icon_line_right = 0x7f10033c;
        public static int jhs_auto_focus = 0x7f10002d;
        public static int jhs_back_img = 0x7f1002bf;
        public static int jhs_bg = 0x7f10031e;
        public static int jhs_bizcommon_tabbar_bg = 0x7f10030b;
        public static int jhs_bizcommon_tabbar_bg_pic = 0x7f10030c;
        public static int jhs_bizcommon_tabbar_grand_father = 0x7f10030a;
        public static int jhs_bizcommon_tabbar_ll_container = 0x7f10030d;
        public static int jhs_body = 0x7f1002f2;
        public static int jhs_bottom_line1 = 0x7f100323;
        public static int jhs_bottom_line2 = 0x7f100324;
        public static int jhs_box_danmaku = 0x7f100356;
        public static int jhs_box_ge_hint_id = 0x7f10002e;
        public static int jhs_boxsys_layout_container = 0x7f10002f;
        public static int jhs_brand_action = 0x7f10031a;
        public static int jhs_brand_img = 0x7f100314;
        public static int jhs_brand_img_desc = 0x7f10031b;
        public static int jhs_brand_left_time = 0x7f100315;
        public static int jhs_brand_logo = 0x7f100317;
        public static int jhs_brand_n_bg = 0x7f100371;
        public static int jhs_brand_off = 0x7f100319;
        public static int jhs_brand_off_label = 0x7f100318;
        public static int jhs_bt_del_address = 0x7f100252;
        public static int jhs_btn = 0x7f100355;
        public static int jhs_btn_action = 0x7f1002aa;
        public static int jhs_btn_cancel = 0x7f1003be;
        public static int jhs_btn_ok = 0x7f10029d;
        public static int jhs_business_icon = 0x7f100333;
        public static int jhs_business_icon_right = 0x7f100340;
        public static int jhs_buttons = 0x7f100285;
        public static int jhs_cancel = 0x7f1003b6;
        public static int jhs_category_name = 0x7f1002f0;
        public static int jhs_cb_address_default = 0x7f100251;
        public static int jhs_cb_msg = 0x7f10025e;
        public static int jhs_cb_qingqu_switch = 0x7f1002b1;
        public static int jhs_clear_history = 0x7f10025c;
        public static int jhs_content = 0x7f100246;
        public static int jhs_cpi_banner = 0x7f10029f;
        public static int jhs_current_city_layout = 0x7f100399;
        public static int jhs_custom_message = 0x7f10028d;
        public static int jhs_custom_view = 0x7f100268;
        public static int jhs_decode = 0x7f100030;
        public static int jhs_decode_failed = 0x7f100031;
        public static int jhs_decode_succeeded = 0x7f100032;
        public static int jhs_default_sort = 0x7f1002cb;
        public static int jhs_dialog_buttons = 0x7f10028e;
        public static int jhs_dialog_cancel = 0x7f10028f;
        public static int jhs_dialog_custom_view = 0x7f10028c;
        public static int jhs_dialog_positive = 0x7f100290;
        public static int jhs_dialog_title = 0x7f10028b;
        public static int jhs_divider = 0x7f10032b;
        public static int jhs_empty_content = 0x7f10029a;
        public static int jhs_end_time = 0x7f100292;
        public static int jhs_et_address_detail = 0x7f100250;
        public static int jhs_et_address_mobile = 0x7f10024d;
        public static int jhs_et_address_name = 0x7f10024c;
        public static int jhs_et_address_post = 0x7f10024e;
        public static int jhs_et_search_text = 0x7f100241;
        public static int jhs_event_icon = 0x7f10032f;
        public static int jhs_event_icon_right = 0x7f10033b;
        public static int jhs_feature_info_tv = 0x7f10029c;
        public static int jhs_fg_content = 0x7f100233;
        public static int jhs_fl_about_ju = 0x7f1002b3;
        public static int jhs_fl_address = 0x7f1002af;
        public static int jhs_fl_bg = 0x7f100368;
        public static int jhs_fl_big_container = 0x7f100348;
        public static int jhs_fl_center_view_custom = 0x7f10026f;
        public static int jhs_fl_check_update = 0x7f1002b8;
        public static int jhs_fl_clear_cache = 0x7f1002b2;
        public static int jhs_fl_content = 0x7f100238;
        public static int jhs_fl_float = 0x7f100230;
        public static int jhs_fl_frag_container = 0x7f1002ac;
        public static int jhs_fl_help_center = 0x7f1002b6;
        public static int jhs_fl_join_us = 0x7f1002b5;
        public static int jhs_fl_login_out = 0x7f1002b9;
        public static int jhs_fl_msg_on = 0x7f10025f;
        public static int jhs_fl_no_network = 0x7f1002f4;
        public static int jhs_fl_push_set = 0x7f1002b7;
        public static int jhs_fl_qingqu_switch = 0x7f1002b0;
        public static int jhs_fl_search_content = 0x7f10023a;
        public static int jhs_float_view = 0x7f100232;
        public static int jhs_float_view_close = 0x7f100231;
        public static int jhs_foot = 0x7f100284;
        public static int jhs_frg_historyitems = 0x7f100257;
        public static int jhs_good_item_pic = 0x7f10031c;
        public static int jhs_groups_iv_title_icon = 0x7f100388;
        public static int jhs_groups_ll_bottom = 0x7f10038d;
        public static int jhs_groups_ll_buy = 0x7f100390;
        public static int jhs_groups_tv_act_price = 0x7f10038f;
        public static int jhs_groups_tv_bottom_status = 0x7f100391;
        public static int jhs_groups_tv_number = 0x7f10038e;
        public static int jhs_groups_tv_raw_price = 0x7f10038b;
        public static int jhs_groups_tv_raw_text = 0x7f10038a;
        public static int jhs_groups_tv_sold = 0x7f10038c;
        public static int jhs_groups_tv_title = 0x7f100389;
        public static int jhs_head = 0x7f100282;
        public static int jhs_head_contentLayout = 0x7f100361;
        public static int jhs_head_tipsTextView = 0x7f100363;
        /**
         * jhs_header holds 0x7f100033. The decimal fields further down continue this low run:
         * jhs_launch_product_query holds 2131755060, which is 0x7f100034.
         */
        public static int jhs_header = 0x7f100033;
        public static int jhs_home_brand_corner_mark = 0x7f10036a;
        public static int jhs_home_brand_flow_act_icon = 0x7f10036c;
        public static int jhs_home_brand_img = 0x7f100369;
        public static int jhs_home_brand_left_time = 0x7f10036e;
        public static int jhs_home_brand_n_separator = 0x7f100377;
        public static int jhs_home_brand_ys_icon = 0x7f10036d;
        public static int jhs_home_itemCount = 0x7f10036f;
        public static int jhs_home_item_divider = 0x7f100381;
        public static int jhs_home_tv_promotion = 0x7f10036b;
        public static int jhs_icon_1 = 0x7f10037f;
        public static int jhs_icon_2 = 0x7f100380;
        public static int jhs_idddd = 0x7f1003b2;
        public static int jhs_im_arrow = 0x7f1002d5;
        public static int jhs_imageView = 0x7f100353;
        public static int jhs_imageView1 = 0x7f100234;
        public static int jhs_img_action = 0x7f1002a9;
        public static int jhs_img_empty = 0x7f1002a1;
        public static int jhs_img_like = 0x7f10032d;
        public static int jhs_img_like_right = 0x7f100342;
        public static int jhs_indicator = 0x7f100261;
        public static int jhs_itemCount = 0x7f100316;
        public static int jhs_item_head_container = 0x7f1002bb;
        /**
         * This is the last hex literal in the class; every field below is written in decimal.
         */
        public static int jhs_item_icon = 0x7f100394;

		/**
		 * 2131755925 equals 0x7f100395. 0x7f100000 is 2131755008, and adding 0x395, which is 917,
		 * gives 2131755925. That is one above jhs_item_icon's 0x7f100394 on the last hex line, so
		 * switching notation does not break the numbering.
		 */
		public static int jhs_item_name = 2131755925;
		public static int jhs_item_sold_out_pic = 2131755805;
		public static int jhs_item_sold_out_pic_left = 2131755831;
		public static int jhs_item_sold_out_pic_right = 2131755845;
		public static int jhs_item_sort_container = 2131755710;
		public static int jhs_item_summary = 2131755926;
		public static int jhs_item_view = 2131755641;
		public static int jhs_ivJuItem = 2131755814;
		public static int jhs_ivJuItem_right = 2131755834;
		public static int jhs_iv_biz_text = 2131755910;
		public static int jhs_iv_center_view = 2131755628;
		public static int jhs_iv_clear = 2131755586;
		public static int jhs_iv_close = 2131755959;
		public static int jhs_iv_goods_pic = 2131755878;
		public static int jhs_iv_home_brand_n_corner_mark = 2131755893;
		public static int jhs_iv_hot_view = 2131755906;
		public static int jhs_iv_icon = 2131755730;
		public static int jhs_iv_left = 2131755581;
		public static int jhs_iv_newsmask = 2131755927;
		public static int jhs_iv_overdue = 2131755856;
		public static int jhs_iv_pic_big = 2131755850;
		public static int jhs_iv_pic_default = 2131755853;
		public static int jhs_iv_prompt = 2131755683;
		public static int jhs_iv_right = 2131755637;
		public static int jhs_iv_search = 2131755584;
		public static int jhs_iv_second_left = 2131755626;
		public static int jhs_iv_second_right = 2131755635;
		public static int jhs_iv_sold_out_icon = 2131755922;
		public static int jhs_iv_splash = 2131755791;
		public static int jhs_iv_tab_icon_normal = 2131755961;
		public static int jhs_iv_tab_icon_selected = 2131755962;
		public static int jhs_iv_tab_icons_container = 2131755960;
		public static int jhs_iv_third_right = 2131755633;
		public static int jhs_iv_title_icon = 2131755899;
		public static int jhs_jui_PushRefresh_img_arrow = 2131755742;
		public static int jhs_jui_PushRefresh_progress = 2131755744;
		public static int jhs_jui_clockview = 2131755734;
		public static int jhs_jui_custom_message = 2131755737;
		public static int jhs_jui_dialog_buttons = 2131755738;
		public static int jhs_jui_dialog_cancel = 2131755739;
		public static int jhs_jui_dialog_custom_view = 2131755736;
		public static int jhs_jui_dialog_positive = 2131755740;
		public static int jhs_jui_dialog_title = 2131755735;
		public static int jhs_jui_head_contentLayout = 2131755741;
		public static int jhs_jui_head_tipsTextView = 2131755743;
		public static int jhs_jui_qr_share_img = 2131755745;
		public static int jhs_jushoucang_list = 2131755759;
		public static int jhs_jutou_back_img = 2131755766;
		public static int jhs_jutou_fill_stub = 2131755780;
		public static int jhs_jutou_header = 2131755767;
		public static int jhs_jutou_header_banner = 2131755769;
		public static int jhs_jutou_header_bar = 2131755768;
		public static int jhs_jutou_header_color_mask = 2131755771;
		public static int jhs_jutou_header_highlight = 2131755770;
		public static int jhs_jutou_header_logo = 2131755776;
		public static int jhs_jutou_header_slogan = 2131755777;
		public static int jhs_jutou_list_footer = 2131755781;
		public static int jhs_jutou_list_item = 2131755782;
		public static int jhs_jutou_listview = 2131755765;
		public static int jhs_jutou_ll_header_logo = 2131755775;
		public static int jhs_jutou_nav_floder_mask = 2131755783;
		public static int jhs_jutou_nav_select = 2131755779;
		public static int jhs_jutou_nav_select_img = 2131755784;
		public static int jhs_jutou_overscroll_header = 2131755772;
		public static int jhs_jutou_pull_to_refresh = 2131755774;
		public static int jhs_jutou_refresh_progress = 2131755773;
		public static int jhs_jutou_tab_indicator = 2131755778;
		public static int jhs_jutou_tv_like = 2131755923;
		/**
		 * 2131755060 is 52, or 0x34, above 2131755008, so it equals 0x7f100034. That is one above
		 * jhs_header's 0x7f100033. Later fields extend this run one value at a time:
		 * jhs_ll_header_container 2131755061, jhs_main_luaview_atmosphere_layer_id 2131755062,
		 * jhs_main_luaview_show_stage_id 2131755063, jhs_notice_container 2131755064.
		 */
		public static int jhs_launch_product_query = 2131755060;
		public static int jhs_layout_icons = 2131755902;
		public static int jhs_layout_tips = 2131755897;
		public static int jhs_left_container = 2131755822;
		public static int jhs_left_icon = 2131755832;
		public static int jhs_listview = 2131755709;
		public static int jhs_live_status = 2131755863;
		public static int jhs_ll_content = 2131755575;
		public static int jhs_ll_delete = 2131755658;
		public static int jhs_ll_goods = 2131755877;
		/**
		 * At 2131755061, or 0x7f100035, this field continues the low run that starts with
		 * jhs_launch_product_query, even though the two are listed ten lines apart.
		 */
		public static int jhs_ll_header_container = 2131755061;
		public static int jhs_ll_ju_actionbar = 2131755619;
		public static int jhs_ll_ju_actionbar_container = 2131755622;
		public static int jhs_ll_ju_actionbar_real_bg_img = 2131755620;
		public static int jhs_ll_ju_actionbar_status = 2131755621;
		public static int jhs_ll_ju_searchbar = 2131755579;
		public static int jhs_ll_pic_big = 2131755849;
		public static int jhs_ll_pic_default = 2131755852;
		public static int jhs_ll_setting = 2131755686;
		public static int jhs_load_more_container = 2131755640;
		public static int jhs_loading_progress = 2131755645;
		public static int jhs_lv_history = 2131755611;
		public static int jhs_lv_item_alarm = 2131755608;
		public static int jhs_lv_msg = 2131755595;
		public static int jhs_main_luaview_atmosphere_layer_id = 2131755062;
		public static int jhs_main_luaview_show_stage_id = 2131755063;
		public static int jhs_mask = 2131755721;
		public static int jhs_mask_layout = 2131755866;
		public static int jhs_message = 2131755651;
		public static int jhs_more_brand_img = 2131755643;
		public static int jhs_more_brand_num = 2131755644;
		public static int jhs_negativeButton = 2131755657;
		public static int jhs_notice_close = 2131755869;
		public static int jhs_notice_container = 2131755064;
		public static int jhs_notice_content = 2131755868;
		public static int jhs_notice_text = 2131755870;
		public static int jhs_notif_percent = 2131755872;
		public static int jhs_notif_progress = 2131755871;
		public static int jhs_positiveButton = 2131755655;
		public static int jhs_price_sort = 2131755728;
		public static int jhs_price_sort_img = 2131755729;
		public static int jhs_price_sort_linear = 2131755727;
		public static int jhs_progress = 2131755691;
		public static int jhs_progress_bar = 2131755860;
		public static int jhs_pulltorefresh_lv = 2131755693;
		public static int jhs_push_container = 2131755864;
		public static int jhs_push_notification_banner = 2131755865;
		/**
		 * jhs_quit, jhs_restart_preview and jhs_return_scan_result hold 2131755065, 2131755066 and
		 * 2131755067. The run then passes to like_item_arrow at 2131755068.
		 */
		public static int jhs_quit = 2131755065;
		public static int jhs_restart_preview = 2131755066;
		public static int jhs_return_scan_result = 2131755067;
		public static int jhs_rightCon = 2131755656;
		public static int jhs_right_container = 2131755833;
		public static int jhs_right_icon = 2131755846;
		public static int jhs_riv_icon = 2131755813;
		public static int jhs_rl_background = 2131755888;
		public static int jhs_rl_bottom_groups = 2131755911;
		public static int jhs_rl_bottom_normal = 2131755898;
		public static int jhs_rl_errorpage_container = 2131755680;
		public static int jhs_rl_left = 2131755580;
		public static int jhs_rl_price_icons_container = 2131755900;
		public static int jhs_rl_prompt = 2131755682;
		public static int jhs_rl_right = 2131755587;
		public static int jhs_rl_searchbar_edit = 2131755583;
		public static int jhs_rl_second_left = 2131755625;
		public static int jhs_rl_second_right = 2131755629;
		public static int jhs_rl_third_right = 2131755632;
		public static int jhs_rl_tips = 2131755891;
		public static int jhs_root = 2131755574;
		public static int jhs_root_container = 2131755722;
		public static int jhs_rv_goods_list = 2131755890;
		public static int jhs_rv_recorded = 2131755694;
		public static int jhs_safe_web_line = 2131755638;
		public static int jhs_scroll_hide_header = 2131755761;
		public static int jhs_searchHistory = 2131755609;
		public static int jhs_search_add = 2131755857;
		public static int jhs_search_back_img = 2131755720;
		public static int jhs_search_listview = 2131755719;
		public static int jhs_search_sort_activityprice_img = 2131755718;
		public static int jhs_search_sort_activityprice_layout = 2131755716;
		public static int jhs_search_sort_activityprice_text = 2131755717;
		public static int jhs_search_sort_default_layout = 2131755712;
		public static int jhs_search_sort_default_text = 2131755713;
		public static int jhs_search_sort_soldcount_layout = 2131755714;
		public static int jhs_search_sort_soldcount_text = 2131755715;
		public static int jhs_searchbar_divider = 2131755589;
		public static int jhs_selectCity_tv_city = 2131755930;
		public static int jhs_selectCity_tv_symbol = 2131755931;
		public static int jhs_sell_sort = 2131755725;
		public static int jhs_sell_sort_img = 2131755726;
		public static int jhs_sell_sort_linear = 2131755724;
		public static int jhs_settings_container = 2131755613;
		public static int jhs_share_container_clipboard = 2131755936;
		public static int jhs_share_container_selrovel = 2131755942;
		public static int jhs_share_container_more = 2131755955;
		public static int jhs_share_container_pengyouquan = 2131755951;
		public static int jhs_share_container_qrecode = 2131755939;
		public static int jhs_share_container_up = 2131755935;
		public static int jhs_share_container_weibo = 2131755945;
		public static int jhs_share_container_weixin = 2131755948;
		public static int jhs_share_icon_clipboard = 2131755937;
		public static int jhs_share_icon_clipboard_text = 2131755938;
		public static int jhs_share_icon_selrovel = 2131755943;
		public static int jhs_share_icon_selrovel_text = 2131755944;
		public static int jhs_share_icon_more = 2131755956;
		public static int jhs_share_icon_more_text = 2131755957;
		public static int jhs_share_icon_pengyouquan = 2131755952;
		public static int jhs_share_icon_pengyouquan_text = 2131755953;
		public static int jhs_share_icon_qrcode = 2131755940;
		public static int jhs_share_icon_qrecode_text = 2131755941;
		public static int jhs_share_icon_weibo = 2131755946;
		public static int jhs_share_icon_weibo_text = 2131755947;
		public static int jhs_share_icon_weixin = 2131755949;
		public static int jhs_share_icon_weixin_text = 2131755950;
		public static int jhs_sparkbutton_image = 2131755748;
		public static int jhs_spartbutton_circle = 2131755747;
		public static int jhs_spartbutton_dots_view = 2131755746;
		public static int jhs_start_time = 2131755665;
		public static int jhs_tabmain_layout = 2131755785;
		public static int jhs_tao_pwd_info_area = 2131755668;
		public static int jhs_tbMain = 2131755790;
		public static int jhs_textView1 = 2131755573;
		public static int jhs_tip_iv_close = 2131755592;
		public static int jhs_tip_layout = 2131755591;
		public static int jhs_tip_line = 2131755675;
		public static int jhs_tip_open = 2131755594;
		public static int jhs_tip_progress = 2131755567;
		public static int jhs_tip_text = 2131755593;
		public static int jhs_title_icon = 2131755825;
		public static int jhs_title_icon_right = 2131755837;
		public static int jhs_today_list_desc = 2131755706;
		public static int jhs_today_new_title = 2131755708;
		public static int jhs_tv = 2131755642;
		public static int jhs_tv_address_area = 2131755599;
		public static int jhs_tv_app_version = 2131755700;
		public static int jhs_tv_atmosphere = 2131755830;
		public static int jhs_tv_atmosphere_right = 2131755844;
		public static int jhs_tv_big_content = 2131755851;
		public static int jhs_tv_center_view = 2131755630;
		public static int jhs_tv_content = 2131755685;
		public static int jhs_tv_default_content = 2131755854;
		public static int jhs_tv_distance = 2131755818;
		public static int jhs_tv_env_hint = 2131755577;
		public static int jhs_tv_first_item = 2131755731;
		public static int jhs_tv_good_price = 2131755901;
		public static int jhs_tv_home_brand_n_left = 2131755894;
		public static int jhs_tv_home_brand_n_promotion = 2131755892;
		public static int jhs_tv_home_brand_n_sold = 2131755896;
		public static int jhs_tv_itemDtlOriginalPrice = 2131755809;
		public static int jhs_tv_itemDtlPrice = 2131755807;
		public static int jhs_tv_itemDtlSoldNum = 2131755808;
		public static int jhs_tv_itemShortName = 2131755810;
		public static int jhs_tv_keyword = 2131755858;
		public static int jhs_tv_left = 2131755582;
		public static int jhs_tv_more = 2131755855;
		public static int jhs_tv_msg_on_time = 2131755616;
		public static int jhs_tv_new_price = 2131755879;
		public static int jhs_tv_new_price_1 = 2131755828;
		public static int jhs_tv_new_price_1_right = 2131755841;
		public static int jhs_tv_no_data = 2131755610;
		public static int jhs_tv_old_price = 2131755826;
		public static int jhs_tv_old_price_right = 2131755839;
		public static int jhs_tv_origin_price = 2131755816;
		public static int jhs_tv_price = 2131755817;
		public static int jhs_tv_right = 2131755588;
		public static int jhs_tv_second_item = 2131755732;
		public static int jhs_tv_second_left = 2131755627;
		public static int jhs_tv_second_right = 2131755636;
		public static int jhs_tv_selling_point = 2131755815;
		public static int jhs_tv_setting = 2131755688;
		public static int jhs_tv_setting_icon = 2131755687;
		public static int jhs_tv_shou_cang_delete_notify = 2131755758;
		public static int jhs_tv_state = 2131755820;
		public static int jhs_tv_status = 2131755829;
		public static int jhs_tv_status_icon = 2131755908;
		public static int jhs_tv_status_icon_container = 2131755907;
		public static int jhs_tv_status_icon_local = 2131755909;
		public static int jhs_tv_status_right = 2131755843;
		public static int jhs_tv_tab_title = 2131755964;
		public static int jhs_tv_third_right = 2131755634;
		public static int jhs_tv_time = 2131755847;
		public static int jhs_tv_title = 2131755684;
		public static int jhs_tv_title_right = 2131755838;
		public static int jhs_unread_msg_img = 2131755963;
		public static int jhs_update_info_tv = 2131755965;
		public static int jhs_video_controller_current_time = 2131755970;
		public static int jhs_video_controller_fullscreen = 2131755973;
		public static int jhs_video_controller_layout = 2131755968;
		public static int jhs_video_controller_play_btn = 2131755969;
		public static int jhs_video_controller_seekBar = 2131755971;
		public static int jhs_video_controller_total_time = 2131755972;
		public static int jhs_video_cover = 2131755967;
		public static int jhs_view_pager = 2131755618;
		public static int jhs_viewpager = 2131755763;
		public static int jhs_vp_banner = 2131755678;
		public static int jkl_close = 2131755667;
		public static int jkl_content = 2131755751;
		public static int jkl_content_layout = 2131755750;
		public static int jkl_enter = 2131755672;
		public static int jkl_logo = 2131755673;
		public static int jkl_pic = 2131755669;
		public static int jkl_price = 2131755671;
		public static int jkl_title = 2131755670;
		/**
		 * 2131756062 is one above menu_desktop_text at 2131756061, the last value of the menu
		 * block listed just above.
		 */
		public static int labels = 2131756062;
		public static int largeLabel = 2131755517;
		public static int lazy = 2131755357;
		/**
		 * 2131755306 is 298, or 0x12a, above 2131755008, so it equals 0x7f10012a. That is one
		 * above fill_vertical's 0x7f100129, which is listed more than a hundred lines earlier.
		 */
		public static int left = 2131755306;
		public static int leftBottom = 2131755379;
		public static int leftCenter = 2131755380;
		public static int leftToRight = 2131755329;
		public static int leftTop = 2131755381;
		public static int left_text_view = 2131756303;
		public static int left_u2i = 2131756553;
		/**
		 * The seven like_item_ fields hold 2131755068 through 2131755074 in listing order. line1
		 * and line3 then take 2131755075 and 2131755076, so the run crosses from one name prefix
		 * to the next without a gap.
		 */
		public static int like_item_arrow = 2131755068;
		public static int like_item_likecnt = 2131755069;
		public static int like_item_padding_right = 2131755070;
		public static int like_item_pic = 2131755071;
		public static int like_item_price = 2131755072;
		public static int like_item_stockcnt = 2131755073;
		public static int like_item_title = 2131755074;
		public static int line = 2131755332;
		public static int line1 = 2131755075;
		public static int line3 = 2131755076;
		public static int linear = 2131755554;
		public static int linear_bg = 2131755551;
		public static int listMode = 2131755276;
		public static int list_getmore_foot = 2131756066;
		public static int list_getmore_foot_tv = 2131756068;
		public static int list_getmore_parent = 2131756065;
		public static int list_getmore_progress = 2131756067;
		public static int list_item = 2131755398;
		public static int list_item_address_new = 2131756512;
		public static int list_item_distance_new = 2131756511;
		public static int list_item_location_icon_new = 2131756510;
		/**
		 * The three list_request_progress fields hold 2131755077 through 2131755079.
		 * lottie_layer_name follows at 2131755080, and mdActiveViewPosition at 2131755081.
		 */
		public static int list_request_progress = 2131755077;
		public static int list_request_progress_bar = 2131755078;
		public static int list_request_progress_tip = 2131755079;
		public static int ll_bottom_bar = 2131756570;
		public static int ll_console_windowbar = 2131755461;
		public static int loadingView_cat = 2131756039;
		public static int loadingView_cat_with_bg = 2131756037;
		public static int loadingView_item = 2131756038;
		public static int loc_icon = 2131755563;
		public static int loc_text = 2131755564;
		public static int logoSupport = 2131755323;
		public static int logo_layout = 2131756113;
		public static int lottie_layer_name = 2131755080;
		public static int ly_action_sheet_container = 2131755441;
		public static int main_grid = 2131756574;
		public static int margin = 2131755335;
		public static int masked = 2131756638;
		/**
		 * 2131755464 equals 0x7f1001c8. That places it between min_window at 0x7f1001c7 and
		 * close_window at 0x7f1001c9, although the listing separates all three.
		 */
		public static int max_window = 2131755464;
		public static int maxcompute_enabled = 2131755480;
		public static int md5 = 2131755509;
		public static int mdActiveViewPosition = 2131755081;
		public static int mdContent = 2131755082;
		public static int mdMenu = 2131755083;
		public static int md__content = 2131755084;
		public static int md__drawer = 2131755085;
		public static int md__menu = 2131755086;
		public static int md__translationX = 2131755087;
		public static int md__translationY = 2131755088;
		public static int media_actions = 2131755982;
		/**
		 * The menu_ fields are listed by name, but their values group by menu entry. Refresh is
		 * item 2131756040, icon 041, text 042. Share is 043 to 045, and message is 046 to 049,
		 * including its count. Search is 050 to 052, home 053 to 055, wangwang 056 to 058 and
		 * desktop 059 to 061. Renaming one of these fields changes where it is listed, not which
		 * entry it belongs to.
		 */
		public static int menu_desktop_icon = 2131756060;
		public static int menu_desktop_text = 2131756061;
		public static int menu_home_icon = 2131756054;
		public static int menu_home_text = 2131756055;
		public static int menu_item_desktop = 2131756059;
		public static int menu_item_home = 2131756053;
		public static int menu_item_message = 2131756046;
		public static int menu_item_refresh = 2131756040;
		public static int menu_item_search = 2131756050;
		public static int menu_item_share = 2131756043;
		public static int menu_item_wangwang = 2131756056;
		public static int menu_message_count = 2131756049;
		public static int menu_message_icon = 2131756047;
		public static int menu_message_text = 2131756048;
		public static int menu_refresh_icon = 2131756041;
		public static int menu_refresh_text = 2131756042;
		public static int menu_search_icon = 2131756051;
		public static int menu_search_text = 2131756052;
		public static int menu_share_icon = 2131756044;
		public static int menu_share_text = 2131756045;
		public static int menu_wangwang_icon = 2131756057;
		public static int menu_wangwang_text = 2131756058;
		public static int message = 2131756563;
		public static int middle = 2131755337;
		/**
		 * 2131755463 is one below max_window even though this field is listed later.
		 * ll_console_windowbar, at 2131755461, sits two below it.
		 */
		public static int min_window = 2131755463;
		public static int mini = 2131755316;
		public static int mirror = 2131756000;
		public static int model_file = 2131755510;
		public static int model_info = 2131755468;
		public static int model_root = 2131755504;
		public static int msg = 2131756490;
		public static int msg_notice = 2131756317;
		/**
		 * The four mui_ direction fields hold 2131755267 through 2131755270 in listing order, with
		 * no gap.
		 */
		public static int mui_bottomToTop = 2131755267;
		public static int mui_leftToRight = 2131755268;
		public static int mui_rightToLeft = 2131755269;
		public static int mui_topToBottom = 2131755270;
		public static int multiply = 2131755294;
		public static int my_search_history_panel = 2131756316;
		public static int name = 2131755508;
		public static int name_title = 2131756230;
		public static int navigation_header_container = 2131755524;
		public static int nearlyaround_linear = 2131755562;
		public static int nearlyaround_title = 2131755560;
		public static int nearlyaround_title1 = 2131755561;
		public static int never = 2131755349;
		public static int no_or_less_miao_icon = 2131756149;
		public static int none = 2131755281;
		public static int normal = 2131755277;
		public static int normal_linear = 2131756291;
		public static int notification_background = 2131755991;
		public static int notification_main_column = 2131755985;
		public static int notification_main_column_container = 2131755984;
		public static int num_count = 2131756580;
		public static int often_buy_component = 2131756312;
		/**
		 * The order_ fields hold 2131755089 through 2131755113, one step apart in listing order.
		 * The order_confrim_ names sort between order_confirm_ and order_desc_ in both the listing
		 * and the values.
		 */
		public static int order_action_footer = 2131755089;
		public static int order_action_footer_btn = 2131755090;
		public static int order_action_footer_btn_txt = 2131755091;
		public static int order_action_footer_value = 2131755092;
		public static int order_confirm_address = 2131755093;
		public static int order_confirm_address_arrow = 2131755094;
		public static int order_confirm_address_detail = 2131755095;
		public static int order_confirm_address_location = 2131755096;
		public static int order_confirm_address_name = 2131755097;
		public static int order_confirm_address_title = 2131755098;
		public static int order_confirm_anony = 2131755099;
		public static int order_confirm_item_container = 2131755100;
		public static int order_confirm_item_list = 2131755101;
		public static int order_confirm_item_shop_name = 2131755102;
		public static int order_confirm_total_price = 2131755103;
		public static int order_confirm_total_price_desc = 2131755104;
		public static int order_confrim_footer = 2131755105;
		public static int order_confrim_footer_btn = 2131755106;
		public static int order_confrim_footer_btn_txt = 2131755107;
		public static int order_confrim_footer_value = 2131755108;
		public static int order_confrim_preorder_tips = 2131755109;
		public static int order_desc_footer = 2131755110;
		public static int order_desc_footer_value = 2131755111;
		public static int order_desc_line_1 = 2131755112;
		/**
		 * 2131755113 closes the order_ run. It is also the last field of ViewIds as listed, though
		 * not the highest value in the class.
		 */
		public static int order_desc_line_2 = 2131755113;
    }

    /** Drawable resource ids. */
    public final static class CacheTimings {
        public static int tooltip_frame_dark = 2130838209;
        public static int tooltip_frame_light = 2130838210;
        /**
         * 2130838266 is the highest value in the class and sits apart from the main run. Neither
         * 2130838264 nor 2130838265 is used by any field here.
         */
        public static int transparent = 2130838266;
        public static int trade_service_bg = 2130838211;
        public static int trade_service_border_bg = 2130838212;
        public static int trade_wheel_center = 2130838213;
        /**
         * 2130838206 is one above tm_search_white_corner_bg at 2130838205 and one below tm_white
         * at 2130838207, both listed at the end of the class.
         */
        public static int tm_tab_bar_indicator = 2130838206;

        /**
         * The uik_ block runs from 2130838214 here to 2130838252 at uik_toast_bg, continuing
         * directly after trade_wheel_center at 2130838213.
         */
        public static int uik_album_cover_frame = 2130838214;
        public static int uik_album_photo_bg = 2130838215;
        public static int uik_album_photo_camera = 2130838216;
        public static int uik_album_photo_checkbox = 2130838217;
        public static int uik_album_photo_nopic = 2130838218;
        public static int uik_album_photo_selected = 2130838219;
        public static int uik_album_photo_unselected = 2130838220;
        public static int uik_album_row_bg_selector = 2130838221;
        public static int uik_album_row_checkbox = 2130838222;
        public static int uik_album_row_selected = 2130838223;
        public static int uik_album_switcher = 2130838224;
        public static int uik_arrow = 2130838225;
        public static int uik_avatar_apass = 2130838226;
        public static int uik_avatar_normal = 2130838227;
        public static int uik_avatar_super = 2130838228;
        public static int uik_button_error = 2130838229;
        public static int uik_error_icon = 2130838230;

        public static int uik_framework_slice_mask_default = 2130838231;
        public static int uik_imagesave_btn = 2130838232;
        public static int uik_limit_error_icon = 2130838233;
        public static int uik_list_logo = 2130838234;
        public static int uik_md_btn_selected = 2130838235;
        public static int uik_md_btn_selected_dark = 2130838236;
        public static int uik_md_btn_selector = 2130838237;
        public static int uik_md_btn_selector_dark = 2130838238;
        public static int uik_md_close = 2130838239;
        public static int uik_md_item_selected = 2130838240;
        public static int uik_md_item_selected_dark = 2130838241;
        public static int uik_md_list_divider = 2130838242;
        public static int uik_md_list_item_selector = 2130838243;
        public static int uik_md_list_item_selector_dark = 2130838244;
        public static int uik_md_transparent = 2130838245;
        public static int uik_progress_drawable = 2130838246;
        public static int uik_progress_light = 2130838247;
        public static int uik_shape_waitview = 2130838248;

        public static int uik_simplelist_gray_circle = 2130838249;
        public static int uik_sys_error_icon = 2130838250;
        public static int uik_tbsnackbar_background = 2130838251;
        public static int uik_toast_bg = 2130838252;
        /**
         * The vpi__ fields hold 2130838253 through 2130838259. They are followed by
         * wa_content_error_logo at 2130838260, weex_error at 2130838261 and the two yw_1222 fields
         * at 2130838262 and 2130838263.
         */
        public static int vpi__tab_indicator = 2130838253;
        public static int vpi__tab_selected_focused_holo = 2130838254;
        public static int vpi__tab_selected_holo = 2130838255;
        public static int vpi__tab_selected_pressed_holo = 2130838256;
        public static int vpi__tab_unselected_focused_holo = 2130838257;
        public static int vpi__tab_unselected_holo = 2130838258;
        public static int vpi__tab_unselected_pressed_holo = 2130838259;
        public static int wa_content_error_logo = 2130838260;
        public static int weex_error = 2130838261;
        public static int yw_1222 = 2130838262;
        public static int yw_1222_mwua = 2130838263;

        /**
         * This block holds the lowest values of the class, from 2130838186 here to 2130838205 at
         * tm_search_white_corner_bg. It continues through tm_tab_bar_indicator, tm_white and
         * tmall_icon_wait to tooltip_frame_dark at 2130838209, which is listed first in the class.
         */
        public static int tm_search_shop_item_logo_layout_bg = 2130838186;
        public static int tm_search_shop_item_product_bg = 2130838187;
        public static int tm_search_shop_item_product_mask = 2130838188;
        public static int tm_search_shop_item_product_price_bg = 2130838189;
        public static int tm_search_shop_item_slogan_bg = 2130838190;
        public static int tm_search_shop_item_tmall_day_bg = 2130838191;
        public static int tm_search_squre_red_tag = 2130838192;
        public static int tm_search_srp_round_bg_pressed = 2130838193;
        public static int tm_search_srp_round_bg_pressed_false = 2130838194;
        public static int tm_search_srp_show_detail_bg_round_shape = 2130838195;
        public static int tm_search_standard_cat_default_icon = 2130838196;
        public static int tm_search_tab_selector = 2130838197;
        public static int tm_search_toast_compare_icon = 2130838198;
        public static int tm_search_toast_compare_item_shape = 2130838199;
        public static int tm_search_video_error = 2130838200;
        public static int tm_search_voice_cancel = 2130838201;
        public static int tm_search_voice_dialog = 2130838202;
        public static int tm_search_voice_recorder = 2130838203;
        public static int tm_search_voice_recorder_small = 2130838204;
        public static int tm_search_white_corner_bg = 2130838205;
        /**
         * tm_white at 2130838207 and tmall_icon_wait at 2130838208 fill the slots between
         * tm_tab_bar_indicator and tooltip_frame_dark, both listed at the top of the class.
         */
        public static int tm_white = 2130838207;
        public static int tmall_icon_wait = 2130838208;

    }

    /** Dimension resource ids. */
    public final static class Dimen {
        public static int abc_action_bar_default_height_material = 2131361793;
        public static int abc_action_bar_progress_bar_size = 2131361794;
        /**
         * 2131361792 is the lowest value in the class, yet this field is listed third. The two
         * fields above it hold 2131361793 and 2131361794.
         */
        public static int abc_alert_dialog_button_bar_height = 2131361792;
        public static int abc_config_prefDialogWidth = 2131361797;
        public static int abc_dialog_fixed_height_major = 2131361798;
        public static int abc_dialog_fixed_height_minor = 2131361799;
        public static int abc_dialog_fixed_width_major = 2131361800;
        public static int abc_dialog_fixed_width_minor = 2131361801;
        public static int abc_dialog_min_width_major = 2131361802;
        public static int abc_dialog_min_width_minor = 2131361803;
        public static int abc_text_size_subtitle_material_toolbar = 2131361795;
        public static int abc_text_size_title_material_toolbar = 2131361796;
        /**
         * The default_text_size_ fields hold 2131361811 through 2131361827. No field in this class
         * holds 2131361804 through 2131361810, between abc_dialog_min_width_minor at 2131361803
         * and this field.
         */
        public static int default_text_size_big = 2131361811;
        public static int default_text_size_huge = 2131361812;
        public static int default_text_size_huge_ex = 2131361813;
        public static int default_text_size_large = 2131361814;
        public static int default_text_size_large_ex = 2131361815;
        public static int default_text_size_middle = 2131361816;
        public static int default_text_size_middle_middle_ex = 2131361817;
        public static int default_text_size_middle_small = 2131361818;
        public static int default_text_size_middle_small_ex = 2131361819;
        public static int default_text_size_mini = 2131361820;
        public static int default_text_size_mini_ex = 2131361821;
        public static int default_text_size_small = 2131361822;
        public static int default_text_size_small_ex = 2131361823;
        public static int default_text_size_very_huge = 2131361824;
        public static int default_text_size_very_huge2 = 2131361825;
        public static int default_text_size_very_mini = 2131361826;
        public static int default_text_size_xlarge = 2131361827;

        /**
         * These four abc_ fields hold 2131361961 through 2131361964. The run continues in the
         * design_ fields near the end of the abc and design lists, from
         * design_navigation_max_width at 2131361965 to design_tab_scrollable_min_width at
         * 2131361972.
         */
        public static int abc_action_bar_content_inset_material = 2131361961;
        public static int abc_action_bar_content_inset_with_nav = 2131361962;
        public static int abc_action_bar_default_padding_end_material = 2131361963;
        public static int abc_action_bar_default_padding_start_material = 2131361964;
        /**
         * From 2131362128 here, the abc_ fields step by one to abc_text_size_title_material at
         * 2131362184. The one exception is abc_switch_padding, which holds 2131362121.
         */
        public static int abc_action_bar_elevation_material = 2131362128;
        public static int abc_action_bar_icon_vertical_padding_material = 2131362129;
        public static int abc_action_bar_overflow_padding_end_material = 2131362130;
        public static int abc_action_bar_overflow_padding_start_material = 2131362131;
        public static int abc_action_bar_stacked_max_height = 2131362132;
        public static int abc_action_bar_stacked_tab_max_width = 2131362133;
        public static int abc_action_bar_subtitle_bottom_margin_material = 2131362134;
        public static int abc_action_bar_subtitle_top_margin_material = 2131362135;
        public static int abc_action_button_min_height_material = 2131362136;
        public static int abc_action_button_min_width_material = 2131362137;
        public static int abc_action_button_min_width_overflow_material = 2131362138;
        public static int abc_button_inset_horizontal_material = 2131362139;
        public static int abc_button_inset_vertical_material = 2131362140;
        public static int abc_button_padding_horizontal_material = 2131362141;
        public static int abc_button_padding_vertical_material = 2131362142;
        public static int abc_cascading_menus_min_smallest_width = 2131362143;
        public static int abc_control_corner_material = 2131362144;
        public static int abc_control_inset_material = 2131362145;
        public static int abc_control_padding_material = 2131362146;
        public static int abc_dialog_list_padding_bottom_no_buttons = 2131362147;
        public static int abc_dialog_list_padding_top_no_title = 2131362148;
        public static int abc_dialog_padding_material = 2131362149;
        public static int abc_dialog_padding_top_material = 2131362150;
        public static int abc_dialog_title_divider_material = 2131362151;
        public static int abc_disabled_alpha_material_dark = 2131362152;
        public static int abc_disabled_alpha_material_light = 2131362153;
        public static int abc_dropdownitem_icon_width = 2131362154;
        public static int abc_dropdownitem_text_padding_left = 2131362155;
        public static int abc_dropdownitem_text_padding_right = 2131362156;
        public static int abc_edit_text_inset_bottom_material = 2131362157;
        public static int abc_edit_text_inset_horizontal_material = 2131362158;
        public static int abc_edit_text_inset_top_material = 2131362159;
        public static int abc_floating_window_z = 2131362160;
        public static int abc_list_item_padding_horizontal_material = 2131362161;
        public static int abc_panel_menu_list_width = 2131362162;
        public static int abc_progress_bar_height_material = 2131362163;
        public static int abc_search_view_preferred_height = 2131362164;
        public static int abc_search_view_preferred_width = 2131362165;
        public static int abc_seekbar_track_background_height_material = 2131362166;
        public static int abc_seekbar_track_progress_height_material = 2131362167;
        public static int abc_select_dialog_padding_start_material = 2131362168;
        /**
         * 2131362121 lies outside the abc_ run around it. No field in this class holds 2131362118
         * through 2131362120 or 2131362122 through 2131362124.
         */
        public static int abc_switch_padding = 2131362121;
        public static int abc_text_size_body_1_material = 2131362169;
        public static int abc_text_size_body_2_material = 2131362170;
        public static int abc_text_size_button_material = 2131362171;
        public static int abc_text_size_caption_material = 2131362172;
        public static int abc_text_size_display_1_material = 2131362173;
        public static int abc_text_size_display_2_material = 2131362174;
        public static int abc_text_size_display_3_material = 2131362175;
        public static int abc_text_size_display_4_material = 2131362176;
        public static int abc_text_size_headline_material = 2131362177;
        public static int abc_text_size_large_material = 2131362178;
        public static int abc_text_size_medium_material = 2131362179;
        public static int abc_text_size_menu_header_material = 2131362180;
        public static int abc_text_size_menu_material = 2131362181;
        public static int abc_text_size_small_material = 2131362182;
        public static int abc_text_size_subhead_material = 2131362183;
        public static int abc_text_size_title_material = 2131362184;

        /**
         * 2131362185 follows abc_text_size_title_material's 2131362184. From here each field steps
         * by one through item_touch_helper_swipe_escape_velocity at 2131362262, and the jhs_ block
         * continues at 2131362263.
         */
        public static int activity_vertical_margin = 2131362185;
        public static int bs_grid_bottom_padding = 2131362186;
        public static int bs_grid_left_padding = 2131362187;
        public static int bs_grid_right_padding = 2131362188;
        public static int bs_grid_top_padding = 2131362189;
        public static int cardview_compat_inset_shadow = 2131362190;
        public static int cardview_default_elevation = 2131362191;
        public static int cardview_default_radius = 2131362192;
        public static int compat_button_inset_horizontal_material = 2131362193;
        public static int compat_button_inset_vertical_material = 2131362194;
        public static int compat_button_padding_horizontal_material = 2131362195;
        public static int compat_button_padding_vertical_material = 2131362196;
        public static int compat_control_corner_material = 2131362197;
        public static int default_circle_indicator_radius = 2131362198;
        public static int default_circle_indicator_stroke_width = 2131362199;
        public static int default_line_indicator_gap_width = 2131362200;
        public static int default_line_indicator_line_width = 2131362201;
        public static int default_line_indicator_stroke_width = 2131362202;
        public static int default_title_indicator_clip_padding = 2131362203;
        public static int default_title_indicator_footer_indicator_height = 2131362204;
        public static int default_title_indicator_footer_indicator_underline_padding = 2131362205;
        public static int default_title_indicator_footer_line_height = 2131362206;
        public static int default_title_indicator_footer_padding = 2131362207;
        public static int default_title_indicator_text_size = 2131362208;
        public static int default_title_indicator_title_padding = 2131362209;
        public static int default_title_indicator_top_padding = 2131362210;
        public static int design_appbar_elevation = 2131362211;
        public static int design_bottom_navigation_active_item_max_width = 2131362212;
        public static int design_bottom_navigation_active_text_size = 2131362213;
        public static int design_bottom_navigation_elevation = 2131362214;
        public static int design_bottom_navigation_height = 2131362215;
        public static int design_bottom_navigation_item_max_width = 2131362216;
        public static int design_bottom_navigation_item_min_width = 2131362217;
        public static int design_bottom_navigation_margin = 2131362218;
        public static int design_bottom_navigation_shadow_height = 2131362219;
        public static int design_bottom_navigation_text_size = 2131362220;
        public static int design_bottom_sheet_modal_elevation = 2131362221;
        public static int design_bottom_sheet_peek_height_min = 2131362222;
        public static int design_fab_border_width = 2131362223;
        public static int design_fab_elevation = 2131362224;
        public static int design_fab_image_size = 2131362225;
        public static int design_fab_size_mini = 2131362226;
        public static int design_fab_size_normal = 2131362227;
        public static int design_fab_translation_z_pressed = 2131362228;
        public static int design_navigation_elevation = 2131362229;
        public static int design_navigation_icon_padding = 2131362230;
        public static int design_navigation_icon_size = 2131362231;
        public static int design_navigation_padding_bottom = 2131362232;
        public static int design_navigation_separator_vertical_padding = 2131362233;
        public static int design_snackbar_elevation = 2131362234;
        public static int design_snackbar_padding_horizontal = 2131362235;
        public static int design_snackbar_padding_vertical = 2131362236;
        public static int design_snackbar_text_size = 2131362237;
        public static int design_tab_max_width = 2131362238;
        public static int design_tab_text_size = 2131362239;
        public static int design_tab_text_size_2line = 2131362240;
        public static int disabled_alpha_material_dark = 2131362241;
        public static int disabled_alpha_material_light = 2131362242;
        public static int fab_margin = 2131362243;
        public static int fastscroll_default_thickness = 2131362244;
        public static int fastscroll_margin = 2131362245;
        public static int fastscroll_minimum_range = 2131362246;
        /**
         * The two fm_hot_ fields hold 2131362116 and 2131362117, well below the fields listed
         * around them.
         */
        public static int fm_hot_pic_width_height = 2131362116;
        public static int fm_hot_white_bottom_height = 2131362117;
        public static int highlight_alpha_material_colored = 2131362247;
        public static int highlight_alpha_material_dark = 2131362248;
        public static int highlight_alpha_material_light = 2131362249;
        public static int hint_alpha_material_dark = 2131362250;
        public static int hint_alpha_material_light = 2131362251;
        public static int hint_pressed_alpha_material_dark = 2131362252;
        public static int hint_pressed_alpha_material_light = 2131362253;
        public static int inner_mui_f24 = 2131362254;
        public static int inner_mui_m1 = 2131362255;
        public static int inner_mui_m14 = 2131362256;
        public static int inner_mui_m27 = 2131362257;
        public static int inner_mui_m32 = 2131362258;
        public static int inner_mui_m33 = 2131362259;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131362260;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131362261;
        public static int item_touch_helper_swipe_escape_velocity = 2131362262;
        /**
         * These six design_snackbar_ fields hold 2131361967 through 2131361971, with
         * design_tab_scrollable_min_width at 2131361972. Together with the two design_navigation_
         * and design_snackbar_action_ lines they fill 2131361965 through 2131361972.
         */
        public static int design_snackbar_background_corner_radius = 2131361967;
        public static int design_snackbar_extra_spacing_horizontal = 2131361968;
        public static int design_snackbar_max_width = 2131361969;
        public static int design_snackbar_min_width = 2131361970;
        public static int design_navigation_max_width = 2131361965;
        public static int design_snackbar_action_inline_max_width = 2131361966;
        public static int design_snackbar_padding_vertical_2lines = 2131361971;
        public static int design_tab_scrollable_min_width = 2131361972;

        /**
         * 2131362354 is one above jhs_tv_atmosphere_margin_Right at 2131362353, the highest value
         * in the jhs_ block listed after it.
         */
        public static int mui_actionbar_height = 2131362354;
        public static int jhs_atmosphere_icon_height = 2131362263;
        public static int jhs_atmosphere_line_height = 2131362264;
        public static int jhs_atmosphere_pic_height = 2131362265;
        public static int jhs_box_zdq_item_10 = 2131362266;
        public static int jhs_box_zdq_item_2 = 2131362267;
        public static int jhs_box_zdq_item_4 = 2131362268;
        public static int jhs_box_zdq_item_6 = 2131362269;
        public static int jhs_box_zdq_item_8 = 2131362270;
        public static int jhs_brand_list_divider_width = 2131362271;
        public static int jhs_business_icon_height = 2131362272;
        public static int jhs_business_pic_height = 2131362273;
        public static int jhs_event_icon_width = 2131362274;
        public static int jhs_event_pic_width = 2131362275;
        /**
         * jhs_extra_f100 and the jhs_f fields hold 2131362276 through 2131362286 in listing order.
         * jhs_f9 comes last because the names compare character by character: 9 ranks after the
         * leading 3 of jhs_f36, so jhs_f9 gets 2131362286.
         */
        public static int jhs_extra_f100 = 2131362276;
        public static int jhs_f10 = 2131362277;
        public static int jhs_f12 = 2131362278;
        public static int jhs_f14 = 2131362279;
        public static int jhs_f16 = 2131362280;
        public static int jhs_f18 = 2131362281;
        public static int jhs_f20 = 2131362282;
        public static int jhs_f24 = 2131362283;
        public static int jhs_f28 = 2131362284;
        public static int jhs_f36 = 2131362285;
        public static int jhs_f9 = 2131362286;
        public static int jhs_global_img_item_height_large = 2131362287;
        public static int jhs_global_img_item_width_large = 2131362288;
        public static int jhs_height_actionbar = 2131362289;
        public static int jhs_height_bottom_tab = 2131362290;
        public static int jhs_height_pop_menu = 2131362291;
        public static int jhs_img_pop_menu = 2131362292;
        public static int jhs_item_brand_more_padding_bottom = 2131362293;
        public static int jhs_item_brand_more_padding_top = 2131362294;
        public static int jhs_item_footer_padding_bottom = 2131362295;
        public static int jhs_item_footer_padding_top = 2131362296;
        public static int jhs_item_margin_bottom = 2131362297;
        public static int jhs_item_margin_goods = 2131362298;
        public static int jhs_item_title_line_extra = 2131362299;
        public static int jhs_item_title_padding_right = 2131362300;
        public static int jhs_jui_height_actionbar = 2131362301;
        public static int jhs_jui_height_pop_menu = 2131362302;
        public static int jhs_jui_img_pop_menu = 2131362303;
        public static int jhs_jui_item_space = 2131362304;
        public static int jhs_jui_layout_0 = 2131362305;
        public static int jhs_jui_layout_10 = 2131362306;
        public static int jhs_jui_layout_15 = 2131362307;
        public static int jhs_jui_layout_20 = 2131362308;
        public static int jhs_jui_layout_25 = 2131362309;
        public static int jhs_jui_layout_40 = 2131362310;
        public static int jhs_jui_layout_5 = 2131362311;
        public static int jhs_jui_line_pop_menu = 2131362312;
        public static int jhs_jui_news_block_height = 2131362313;
        public static int jhs_jui_pop_menu_height = 2131362314;
        public static int jhs_jui_qr_logo_size = 2131362315;
        public static int jhs_jui_qr_share_img_size = 2131362316;
        public static int jhs_jui_space_pop_menu = 2131362317;
        public static int jhs_jutou_header_banner_over_scroll = 2131362319;
        public static int jhs_jutou_header_hide = 2131362320;
        public static int jhs_jutou_header_normal = 2131362321;
        public static int jhs_jutou_header_over_scroll = 2131362322;
        public static int jhs_jutou_header_over_scroll_negative = 2131362323;
        public static int jhs_jutou_header_refresh_line = 2131362324;
        public static int jhs_life_footer_height = 2131362325;
        public static int jhs_life_popup_dx = 2131362326;
        public static int jhs_life_popup_height = 2131362327;
        public static int jhs_line_pop_menu = 2131362328;
        public static int jhs_list_item_padding = 2131362329;
        public static int jhs_list_item_padding_extra = 2131362330;
        public static int jhs_list_item_padding_left = 2131362331;
        public static int jhs_list_item_padding_right = 2131362332;
        public static int jhs_list_item_padding_top = 2131362333;
        public static int jhs_news_block_height = 2131362334;
        public static int jhs_notification_logo_height = 2131362335;
        public static int jhs_notification_operation_image_height = 2131362336;
        public static int jhs_pop_menu_height = 2131362337;
        public static int jhs_qr_logo_size = 2131362338;
        public static int jhs_qr_share_img_size = 2131362339;
        public static int jhs_search_clear_text_height = 2131362340;
        public static int jhs_search_clear_text_width = 2131362341;
        public static int jhs_search_edit_layout_left = 2131362342;
        public static int jhs_search_edit_layout_left_1 = 2131362343;
        public static int jhs_search_edit_layout_right = 2131362344;
        public static int jhs_search_edit_layout_right_1 = 2131362345;
        public static int jhs_space_pop_menu = 2131362346;
        public static int jhs_title_icon_height = 2131362347;
        public static int jhs_title_pic_height = 2131362348;
        public static int jhs_today_retui_height = 2131362349;
        public static int jhs_today_retui_layout_height = 2131362350;
        public static int jhs_today_retui_padding = 2131362351;
        public static int jhs_today_title = 2131362352;
        public static int jhs_tv_atmosphere_margin_Right = 2131362353;
        /**
         * 2131362318 fills the one slot the jhs_ run skips, between jhs_jui_space_pop_menu at
         * 2131362317 and jhs_jutou_header_banner_over_scroll at 2131362319.
         */
        public static int jhs_jutou_header = 2131362318;

        /**
         * 2131362127 sits one above TMToast_y_offset at 2131362126. activity_horizontal_margin, on
         * the next line, holds 2131362125.
         */
        public static int ab_list_item_text_size = 2131362127;
        public static int activity_horizontal_margin = 2131362125;

        /**
         * The TMDialog and TMToast fields, apart from TMToast_y_offset, fill 2131361949 through
         * 2131361960. TMDialogBase_margin holds the lowest of these. The run continues into
         * abc_action_bar_content_inset_material at 2131361961, which ties it to the design_ run up
         * to 2131361972.
         */
        public static int TMDialog_buttonMargin = 2131361951;
        public static int TMDialogBase_margin = 2131361949;
        public static int TMDialogBase_titleHeight = 2131361950;
        public static int TMToast_MinHeight = 2131361955;
        public static int TMToast_MinWidth = 2131361956;
        public static int TMToast_iconMargin = 2131361957;
        public static int TMToast_mediumFontSize = 2131361958;
        public static int TMToast_msgMargin = 2131361959;
        public static int TMToast_msgMarginRight = 2131361960;
        /**
         * 2131362126 lies far from the 2131361949 to 2131361960 run of the other TMDialog and
         * TMToast fields, sitting instead between activity_horizontal_margin and
         * ab_list_item_text_size.
         */
        public static int TMToast_y_offset = 2131362126;
        /**
         * These three fields hold 2131361952 through 2131361954, below the TMToast_ values listed
         * above them.
         */
        public static int TMDialog_contentWidth = 2131361952;
        public static int TMDialog_minHeight = 2131361953;
        public static int TMDialog_minWidth = 2131361954;

    }

    /**
     * Values are hex. Most fields form one run that rises in listing order, from jhs_c_lightsilver
     * at 0x7f0e010b to white_a70 at 0x7f0e021e. A second run, 0x7f0e0236 through 0x7f0e0241, is
     * spread among them by name, and notification_action_color_filter holds 0x7f0e0000 alone.
     */
    public static final class Color2 {
        public static int jhs_c_lightsilver = 0x7f0e010b;
        public static int jhs_c_main = 0x7f0e010c;
        public static int jhs_c_overdue = 0x7f0e010d;
        public static int jhs_c_pink = 0x7f0e010e;
        public static int jhs_c_sellpoint = 0x7f0e010f;
        public static int jhs_c_shopcar = 0x7f0e0110;
        public static int jhs_c_silver = 0x7f0e0111;
        public static int jhs_c_white = 0x7f0e0112;
        public static int jhs_c_white_30 = 0x7f0e0113;
        public static int jhs_c_white_50 = 0x7f0e0114;
        public static int jhs_c_white_80 = 0x7f0e0115;
        public static int jhs_c_whiteblur = 0x7f0e0116;
        public static int jhs_c_whitesmoke = 0x7f0e0117;
        public static int jhs_c_yellow = 0x7f0e0118;
        /**
         * 0x7f0e0236 opens the second run, and jhs_color_sort_text continues it at 0x7f0e0237. The
         * main run passes over both lines: jhs_c_yellow at 0x7f0e0118 is followed by jhs_d at
         * 0x7f0e0119.
         */
        public static int jhs_color_action_bar = 0x7f0e0236;
        public static int jhs_color_sort_text = 0x7f0e0237;
        public static int jhs_d = 0x7f0e0119;
        public static int jhs_darkpink = 0x7f0e011a;
        public static int jhs_detail_buy_number = 0x7f0e011b;
        public static int jhs_dialog_button_color = 0x7f0e011c;
        public static int jhs_dialog_title_color = 0x7f0e011d;
        public static int jhs_e = 0x7f0e011e;
        public static int jhs_facebook_primary_color = 0x7f0e011f;
        public static int jhs_facebook_secondary_color = 0x7f0e0120;
        public static int jhs_fuchsia = 0x7f0e0121;
        public static int jhs_global_background = 0x7f0e0122;
        public static int jhs_global_bg_default = 0x7f0e0123;
        public static int jhs_gray = 0x7f0e0124;
        public static int jhs_green = 0x7f0e0125;
        public static int jhs_hasChance = 0x7f0e0126;
        /**
         * 0x7f0e0238 belongs to the second run. The main run continues around it, from
         * jhs_hasChance at 0x7f0e0126 to jhs_itemListExtraInfo at 0x7f0e0127.
         */
        public static int jhs_indicator_text_color = 0x7f0e0238;
        public static int jhs_itemListExtraInfo = 0x7f0e0127;
        public static int jhs_item_describe = 0x7f0e0128;
        public static int jhs_jui_c_main = 0x7f0e0129;
        public static int jhs_jui_dialog_button_color = 0x7f0e012a;
        public static int jhs_jui_dialog_title_color = 0x7f0e012b;
        public static int jhs_jui_indicator_text_color = 0x7f0e0239;
        public static int jhs_jutou_indicator_text_color = 0x7f0e023a;
        public static int jhs_lifeSortCategoryUnSelected = 0x7f0e012c;
        public static int jhs_lifeSortTabSelected = 0x7f0e012d;
        public static int jhs_lifeSortTabUnSelected = 0x7f0e012e;
        public static int jhs_lifeSortTabbgUnSelected = 0x7f0e012f;
        public static int jhs_light_gray = 0x7f0e0130;
        public static int jhs_lime = 0x7f0e0131;
        public static int jhs_listDivider = 0x7f0e0132;
        public static int jhs_list_item_title_color = 0x7f0e0133;
        public static int jhs_list_origin_price_color = 0x7f0e0134;
        public static int jhs_list_sold_count_color = 0x7f0e0135;
        public static int jhs_list_soldcount_color = 0x7f0e0136;
        public static int jhs_maroon = 0x7f0e0137;
        public static int jhs_msg_box_title_color = 0x7f0e0138;
        public static int jhs_navy = 0x7f0e0139;
        public static int jhs_notification_shortcut_text = 0x7f0e013a;
        public static int jhs_olive = 0x7f0e013b;
        public static int jhs_pinpaituan_indicator_text_color = 0x7f0e023b;
        public static int jhs_pop_item_selected = 0x7f0e013c;
        public static int jhs_pop_menu_shadow_color = 0x7f0e013d;
        public static int jhs_purple = 0x7f0e013e;
        public static int jhs_purplishRed = 0x7f0e013f;
        public static int jhs_red = 0x7f0e0140;
        public static int jhs_search_sort_divider = 0x7f0e0141;
        public static int jhs_search_sort_text_focus = 0x7f0e0142;
        public static int jhs_search_sort_text_normal = 0x7f0e0143;
        public static int jhs_share_cancel_text = 0x7f0e0144;
        public static int jhs_share_text = 0x7f0e0145;
        public static int jhs_silver = 0x7f0e0146;
        public static int jhs_spark_primary_color = 0x7f0e0147;
        public static int jhs_spark_secondary_color = 0x7f0e0148;
        public static int jhs_teal = 0x7f0e0149;
        public static int jhs_text_color_tab_normal = 0x7f0e014a;
        public static int jhs_tips_bg_color = 0x7f0e014b;
        public static int jhs_today_retui_bg_color = 0x7f0e014c;
        public static int jhs_today_retui_color = 0x7f0e014d;
        public static int jhs_transparent = 0x7f0e014e;
        public static int jhs_tv_atmosphere = 0x7f0e014f;
        public static int jhs_want_to_buy_color = 0x7f0e0150;
        public static int jhs_white = 0x7f0e0151;
        public static int jhs_yellow = 0x7f0e0152;
        public static int jui_c_black = 0x7f0e0153;
        public static int jui_c_dark = 0x7f0e0154;
        public static int jui_c_gray = 0x7f0e0155;
        public static int jui_c_lightgray = 0x7f0e0156;
        public static int jui_c_lightsilver = 0x7f0e0157;
        public static int jui_c_silver = 0x7f0e0158;
        public static int jui_c_white = 0x7f0e0159;
        public static int jui_c_whiteblur = 0x7f0e015a;
        public static int jui_c_whitesmoke = 0x7f0e015b;
        public static int material_blue_grey_800 = 0x7f0e015c;
        public static int material_blue_grey_900 = 0x7f0e015d;
        public static int material_blue_grey_950 = 0x7f0e015e;
        public static int material_deep_teal_200 = 0x7f0e015f;
        public static int material_deep_teal_500 = 0x7f0e0160;
        public static int material_grey_100 = 0x7f0e0161;
        public static int material_grey_300 = 0x7f0e0162;
        public static int material_grey_50 = 0x7f0e0163;
        public static int material_grey_600 = 0x7f0e0164;
        public static int material_grey_800 = 0x7f0e0165;
        public static int material_grey_850 = 0x7f0e0166;
        public static int material_grey_900 = 0x7f0e0167;
        public static int md__defaultBackground = 0x7f0e0168;
        public static int mui_background = 0x7f0e0169;
        public static int mui_border = 0x7f0e016a;
        public static int mui_btn_pressed_bg_dark = 0x7f0e016b;
        public static int mui_btn_pressed_bg_light_normal = 0x7f0e016c;
        public static int mui_btn_pressed_bg_light_pressed = 0x7f0e016d;
        public static int mui_c0 = 0x7f0e016e;
        public static int mui_c0_a40 = 0x7f0e016f;
        public static int mui_c0_a80 = 0x7f0e0170;
        public static int mui_c1 = 0x7f0e0171;
        public static int mui_c1_a10 = 0x7f0e0172;
        public static int mui_c1_a20 = 0x7f0e0173;
        public static int mui_c1_a30 = 0x7f0e0174;
        public static int mui_c1_a40 = 0x7f0e0175;
        public static int mui_c1_a80 = 0x7f0e0176;
        public static int mui_c1_a95 = 0x7f0e0177;
        public static int mui_c2 = 0x7f0e0178;
        public static int mui_c2_a95 = 0x7f0e0179;
        public static int mui_c3 = 0x7f0e017a;
        public static int mui_c4 = 0x7f0e017b;
        public static int mui_c5 = 0x7f0e017c;
        public static int mui_c6 = 0x7f0e017d;
        public static int mui_c7 = 0x7f0e017e;
        public static int mui_c7_a10 = 0x7f0e017f;
        public static int mui_c7_a30 = 0x7f0e0180;
        public static int mui_c7_a85 = 0x7f0e0181;
        public static int mui_c8 = 0x7f0e0182;
        public static int mui_c9 = 0x7f0e0183;
        public static int mui_c_icon = 0x7f0e0184;
        public static int mui_c_title = 0x7f0e0185;
        /**
         * 0x7f0e023c belongs to the second run. mui_c_title at 0x7f0e0185 and
         * notification_icon_bg_color at 0x7f0e0186 continue the main run around it.
         */
        public static int mui_color_text_b3 = 0x7f0e023c;
        /**
         * 0x7f0e0000 is the lowest value in the class and stands apart from both runs, far below
         * jhs_c_lightsilver's 0x7f0e010b.
         */
        public static int notification_action_color_filter = 0x7f0e0000;
        public static int notification_icon_bg_color = 0x7f0e0186;
        public static int notification_material_background_media_default_color = 0x7f0e0187;
        public static int point_status = 0x7f0e0188;
        public static int primary_dark_material_dark = 0x7f0e0189;
        public static int primary_dark_material_light = 0x7f0e018a;
        public static int primary_material_dark = 0x7f0e018b;
        public static int primary_material_light = 0x7f0e018c;
        public static int primary_text_default_material_dark = 0x7f0e018d;
        public static int primary_text_default_material_light = 0x7f0e018e;
        public static int primary_text_disabled_material_dark = 0x7f0e018f;
        public static int primary_text_disabled_material_light = 0x7f0e0190;
        public static int progressive_color = 0x7f0e0191;
        public static int progressive_color_disable = 0x7f0e0192;
        public static int purchase_data_picker_dialog_title = 0x7f0e0193;
        public static int purchase_dialog_cancel_btn = 0x7f0e0194;
        public static int purchase_dialog_confirm_btn = 0x7f0e0195;
        public static int purchase_float_tips_bg = 0x7f0e0196;
        public static int purchase_price = 0x7f0e0197;
        public static int purchase_quantity_dialog_title = 0x7f0e0198;
        public static int purchase_select_dialog_title = 0x7f0e0199;
        public static int red = 0x7f0e019a;
        public static int ripple_material_dark = 0x7f0e019b;
        public static int ripple_material_light = 0x7f0e019c;
        public static int secondary_text_default_material_dark = 0x7f0e019d;
        public static int secondary_text_default_material_light = 0x7f0e019e;
        public static int secondary_text_disabled_material_dark = 0x7f0e019f;
        public static int secondary_text_disabled_material_light = 0x7f0e01a0;
        public static int sku_item_info_price_text_color = 0x7f0e01a1;
        public static int sku_item_info_title_color = 0x7f0e01a2;
        public static int switch_thumb_disabled_material_dark = 0x7f0e01a3;
        public static int switch_thumb_disabled_material_light = 0x7f0e01a4;
        /**
         * The two switch_thumb_material_ fields hold 0x7f0e023d and 0x7f0e023e in the second run.
         * Their disabled_ and normal_ neighbours stay in the main run, at 0x7f0e01a3 through
         * 0x7f0e01a6.
         */
        public static int switch_thumb_material_dark = 0x7f0e023d;
        public static int switch_thumb_material_light = 0x7f0e023e;
        public static int switch_thumb_normal_material_dark = 0x7f0e01a5;
        public static int switch_thumb_normal_material_light = 0x7f0e01a6;
        public static int tab_indicator_color = 0x7f0e01a7;
        public static int tbavsdk_black_a = 0x7f0e01a8;
        public static int tbavsdk_progress = 0x7f0e01a9;
        public static int tbavsdk_transparent = 0x7f0e01aa;
        public static int tbavsdk_white = 0x7f0e01ab;
        public static int tbavsdk_white_a = 0x7f0e01ac;
        public static int tbavsdk_white_b = 0x7f0e01ad;
        public static int tm_actionbar_title = 0x7f0e01ae;
        public static int tm_bg_tab_item_selected = 0x7f0e01af;
        public static int tm_color_dark_red = 0x7f0e01b0;
        public static int tm_color_dark_red_pressed = 0x7f0e01b1;
        public static int tm_color_disabled = 0x7f0e01b2;
        public static int tm_color_icon_gray = 0x7f0e01b3;
        public static int tm_color_light_red = 0x7f0e01b4;
        public static int tm_color_text = 0x7f0e01b5;
        public static int tm_fun_float_color = 0x7f0e01b6;
        public static int tm_item_common_text = 0x7f0e01b7;
        public static int tm_item_detail = 0x7f0e01b8;
        public static int tm_item_title = 0x7f0e01b9;
        public static int tm_list_divider = 0x7f0e01ba;
        public static int tm_loading_subtitle_color = 0x7f0e01bb;
        public static int tm_loading_title_color = 0x7f0e01bc;
        public static int tm_search_bar_bg_button_color_grey = 0x7f0e01bd;
        public static int tm_search_color_051B28 = 0x7f0e01be;
        public static int tm_search_color_d8d8d8 = 0x7f0e01bf;
        public static int tm_search_color_dddddd = 0x7f0e01c0;
        public static int tm_search_color_divider = 0x7f0e01c1;
        public static int tm_search_color_eeeeee = 0x7f0e01c2;
        public static int tm_search_color_f5f5f5 = 0x7f0e01c3;
        public static int tm_search_color_half_transparent = 0x7f0e01c4;
        public static int tm_search_color_input_text_color = 0x7f0e01c5;
        public static int tm_search_color_item_pic_placeholder = 0x7f0e01c6;
        public static int tm_search_color_shop_item_slogan = 0x7f0e01c7;
        public static int tm_search_component_cat_checked_bg = 0x7f0e01c8;
        public static int tm_search_component_cat_checked_fg = 0x7f0e01c9;
        public static int tm_search_component_cat_unchecked_bg = 0x7f0e01ca;
        public static int tm_search_component_cat_unchecked_fg = 0x7f0e01cb;
        public static int tm_search_component_ps_btn_color = 0x7f0e01cc;
        public static int tm_search_dapei_bg = 0x7f0e01cd;
        public static int tm_search_font_grey = 0x7f0e01ce;
        public static int tm_search_input_bar_background = 0x7f0e01cf;
        public static int tm_search_input_brick_bg = 0x7f0e01d0;
        public static int tm_search_input_hint_text_color = 0x7f0e01d1;
        public static int tm_search_input_query_bg = 0x7f0e01d2;
        public static int tm_search_input_query_fg = 0x7f0e01d3;
        public static int tm_search_input_query_title = 0x7f0e01d4;
        public static int tm_search_input_text_color = 0x7f0e01d5;
        public static int tm_search_item_desc_main = 0x7f0e01d6;
        public static int tm_search_item_desc_sub = 0x7f0e01d7;
        public static int tm_search_result_item_common_icon_divider_color = 0x7f0e01d8;
        public static int tm_search_result_item_desc_list_bg_color = 0x7f0e01d9;
        public static int tm_search_result_item_price_red = 0x7f0e01da;
        public static int tm_search_segment_container_background = 0x7f0e01db;
        public static int tm_search_shop_item_header_black_mask = 0x7f0e01dc;
        public static int tm_search_shop_item_sub_title_color_black = 0x7f0e01dd;
        public static int tm_search_shop_item_sub_title_color_white = 0x7f0e01de;
        public static int tm_search_shop_item_title_color_black = 0x7f0e01df;
        public static int tm_search_text_color_gray = 0x7f0e01e0;
        public static int tm_search_text_color_original_price = 0x7f0e01e1;
        public static int tm_search_text_color_sub_title = 0x7f0e01e2;
        public static int tm_text_color_content = 0x7f0e01e3;
        public static int tm_text_color_get_more = 0x7f0e01e4;
        public static int tm_text_color_subtitle = 0x7f0e01e5;
        public static int tm_text_color_tab_normal = 0x7f0e01e6;
        public static int tm_text_color_tab_selected = 0x7f0e01e7;
        public static int tm_text_color_title = 0x7f0e01e8;
        public static int tooltip_background_dark = 0x7f0e01e9;
        public static int tooltip_background_light = 0x7f0e01ea;
        public static int translucent_background = 0x7f0e01eb;
        public static int transparent_black = 0x7f0e01ec;
        public static int uik_A_orange = 0x7f0e01ed;
        public static int uik_album_bar_alpha_bg = 0x7f0e01ee;
        public static int uik_album_item_bg = 0x7f0e01ef;
        /**
         * 0x7f0e023f belongs to the second run. uik_album_menu_disabled at 0x7f0e01f0 continues
         * the main run right after uik_album_item_bg at 0x7f0e01ef.
         */
        public static int uik_album_menu = 0x7f0e023f;
        public static int uik_album_menu_disabled = 0x7f0e01f0;
        public static int uik_album_menu_enabled = 0x7f0e01f1;
        public static int uik_btnAlert = 0x7f0e01f2;
        public static int uik_btnDisabled = 0x7f0e01f3;
        public static int uik_btnNormal = 0x7f0e01f4;
        public static int uik_btnSecondary = 0x7f0e01f5;
        public static int uik_choice_divider = 0x7f0e01f6;
        public static int uik_dialog_bg = 0x7f0e01f7;
        public static int uik_divider_color = 0x7f0e01f8;
        public static int uik_errorButtonBackgroud = 0x7f0e01f9;
        public static int uik_errorButtonColor = 0x7f0e01fa;
        public static int uik_errorIconColor = 0x7f0e01fb;
        public static int uik_errorSubTitleColor = 0x7f0e01fc;
        public static int uik_errorTitleColor = 0x7f0e01fd;
        public static int uik_load_more_footer_bg = 0x7f0e01fe;
        public static int uik_mdBtnSelected = 0x7f0e01ff;
        public static int uik_mdBtnSelectedDark = 0x7f0e0200;
        public static int uik_mdContentColor = 0x7f0e0201;
        public static int uik_mdDividerBlack = 0x7f0e0202;
        public static int uik_mdDividerColor = 0x7f0e0203;
        public static int uik_mdDividerWhite = 0x7f0e0204;
        public static int uik_mdListDivider = 0x7f0e0205;
        public static int uik_mdListItemAlert = 0x7f0e0206;
        public static int uik_mdListItemNormal = 0x7f0e0207;
        public static int uik_mdMaterialBlue600 = 0x7f0e0208;
        public static int uik_mdMaterialBlue800 = 0x7f0e0209;
        public static int uik_mdTitleColor = 0x7f0e020a;
        public static int uik_progressBackground = 0x7f0e020b;
        public static int uik_progressTextColor = 0x7f0e020c;
        public static int uik_refresh_head_bg = 0x7f0e020d;
        public static int uik_ringColor = 0x7f0e020e;
        public static int uik_tbSnackbarActionAccent = 0x7f0e020f;
        public static int uik_tbSnackbarActionNormal = 0x7f0e0210;
        public static int uik_tbSnackbarBg = 0x7f0e0211;
        public static int uik_text_color = 0x7f0e0212;
        public static int uik_title_color = 0x7f0e0213;
        public static int uik_toastBg = 0x7f0e0214;
        public static int uik_toastShadow = 0x7f0e0215;
        public static int vpi__background_holo_dark = 0x7f0e0216;
        public static int vpi__background_holo_light = 0x7f0e0217;
        public static int vpi__bright_foreground_disabled_holo_dark = 0x7f0e0218;
        public static int vpi__bright_foreground_disabled_holo_light = 0x7f0e0219;
        public static int vpi__bright_foreground_holo_dark = 0x7f0e021a;
        public static int vpi__bright_foreground_holo_light = 0x7f0e021b;
        public static int vpi__bright_foreground_inverse_holo_dark = 0x7f0e021c;
        public static int vpi__bright_foreground_inverse_holo_light = 0x7f0e021d;
        /**
         * vpi__dark_theme and vpi__light_theme hold 0x7f0e0240 and 0x7f0e0241, the highest values
         * in the class, even though white_a70 is listed after them.
         */
        public static int vpi__dark_theme = 0x7f0e0240;
        public static int vpi__light_theme = 0x7f0e0241;
        public static int white_a70 = 0x7f0e021e;
    }

    /**
     * The 14 fields hold 0x7f0c0000 through 0x7f0c000d in listing order, so each value is
     * 0x7f0c0000 plus the field's zero-based position. tbrest_test, at position 13, holds
     * 0x7f0c000d. The fields are int, so reading one gives that number, not a true or false value.
     */
    public static final class Bool {
        public static int abc_action_bar_embed_tabs = 0x7f0c0000;
        public static int abc_allow_stacked_button_bar = 0x7f0c0001;
        public static int abc_config_actionMenuItemAllCaps = 0x7f0c0002;
        public static int abc_config_closeDialogWhenTouchOutside = 0x7f0c0003;
        public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0c0004;
        public static int alihacore_test = 0x7f0c0005;
        public static int compile_test = 0x7f0c0006;
        public static int crashreport_test = 0x7f0c0007;
        public static int default_circle_indicator_centered = 0x7f0c0008;
        public static int default_circle_indicator_snap = 0x7f0c0009;
        public static int default_line_indicator_centered = 0x7f0c000a;
        public static int default_title_indicator_selected_bold = 0x7f0c000b;
        public static int default_underline_indicator_fades = 0x7f0c000c;
        public static int tbrest_test = 0x7f0c000d;
    }

    /**
     * Values are hex through cardBackgroundColor and decimal from cardCornerRadius on. As in the
     * other groups, listing order does not follow value order. TextSize, listed first, holds
     * 0x7f010344, while actionBarDivider on the next line holds 0x7f01008b.
     */
    public static final class Attr {
        public static int TextSize = 0x7f010344;
        public static int actionBarDivider = 0x7f01008b;
        public static int actionBarItemBackground = 0x7f01008c;
        public static int actionBarPopupTheme = 0x7f010085;
        public static int actionBarSize = 0x7f01008a;
        public static int actionBarSplitStyle = 0x7f010087;
        public static int actionBarStyle = 0x7f010086;
        public static int actionBarTabBarStyle = 0x7f010081;
        public static int actionBarTabStyle = 0x7f010080;
        public static int actionBarTabTextStyle = 0x7f010082;
        public static int actionBarTheme = 0x7f010088;
        public static int actionBarWidgetTheme = 0x7f010089;
        public static int actionBtnText = 0x7f01024d;
        public static int actionButtonStyle = 0x7f0100a6;
        public static int actionDropDownStyle = 0x7f0100a2;
        public static int actionLayout = 0x7f0101be;
        public static int actionMenuTextAppearance = 0x7f01008d;
        public static int actionMenuTextColor = 0x7f01008e;
        public static int actionModeBackground = 0x7f010091;
        public static int actionModeCloseButtonStyle = 0x7f010090;
        public static int actionModeCloseDrawable = 0x7f010093;
        public static int actionModeCopyDrawable = 0x7f010095;
        public static int actionModeCutDrawable = 0x7f010094;
        public static int actionModeFindDrawable = 0x7f010099;
        public static int actionModePasteDrawable = 0x7f010096;
        public static int actionModePopupWindowStyle = 0x7f01009b;
        public static int actionModeSelectAllDrawable = 0x7f010097;
        public static int actionModeShareDrawable = 0x7f010098;
        public static int actionModeSplitBackground = 0x7f010092;
        public static int actionModeStyle = 0x7f01008f;
        public static int actionModeWebSearchDrawable = 0x7f01009a;
        public static int actionOverflowButtonStyle = 0x7f010083;
        public static int actionOverflowMenuStyle = 0x7f010084;
        public static int actionProviderClass = 0x7f0101c0;
        public static int actionViewClass = 0x7f0101bf;
        public static int activityChooserViewStyle = 0x7f0100ae;
        /**
         * The five ak_ fields hold 0x7f01005f through 0x7f010063 in an order unrelated to the
         * listing. ak_loop, listed last, holds the lowest value, and ak_animKey, listed first,
         * holds the highest.
         */
        public static int ak_animKey = 0x7f010063;
        public static int ak_autoPlay = 0x7f010060;
        public static int ak_imageAssetsFolder = 0x7f010062;
        public static int ak_jsonFilePath = 0x7f010061;
        public static int ak_loop = 0x7f01005f;
        public static int alertDialogButtonGroupStyle = 0x7f0100d3;
        public static int alertDialogCenterButtons = 0x7f0100d4;
        public static int alertDialogStyle = 0x7f0100d2;
        public static int alertDialogTheme = 0x7f0100d5;
        public static int allowStacking = 0x7f0100f6;
        public static int alpha = 0x7f01011b;
        public static int alphabeticModifiers = 0x7f0101bb;
        public static int animResId = 0x7f010173;
        public static int anima_drawable = 0x7f0101ac;
        public static int anima_paused = 0x7f0101ad;
        public static int animateIndicatorColor = 0x7f010190;
        public static int animateType = 0x7f01018f;
        public static int animation = 0x7f010200;
        public static int arrowHeadLength = 0x7f01012d;
        public static int arrowShaftLength = 0x7f01012e;
        public static int autoCompleteTextViewStyle = 0x7f0100da;
        public static int autoScroll = 0x7f01035c;
        public static int autoSizeMaxTextSize = 0x7f010074;
        public static int autoSizeMinTextSize = 0x7f010073;
        public static int autoSizePresetSizes = 0x7f010072;
        public static int autoSizeStepGranularity = 0x7f010071;
        public static int autoSizeTextType = 0x7f010070;
        public static int background = 0x7f010044;
        public static int backgroundSplit = 0x7f010046;
        public static int backgroundStacked = 0x7f010045;
        public static int backgroundTint = 0x7f0102e9;
        public static int backgroundTintMode = 0x7f0102ea;
        public static int barColor = 0x7f010357;
        public static int barLength = 0x7f01012f;
        public static int behavior_autoHide = 0x7f01014b;
        public static int behavior_hideable = 0x7f0100f1;
        public static int behavior_overlapTop = 0x7f010208;
        public static int behavior_peekHeight = 0x7f0100f0;
        public static int behavior_skipCollapsed = 0x7f0100f2;
        public static int behindOffset = 0x7f01019f;
        public static int behindScrollScale = 0x7f0101a1;
        public static int behindWidth = 0x7f0101a0;
        public static int borderDrawable = 0x7f010243;
        public static int borderWidth = 0x7f010149;
        public static int borderlessButtonStyle = 0x7f0100ab;
        public static int bottomSheetDialogTheme = 0x7f010126;
        public static int bottomSheetStyle = 0x7f010127;
        public static int button = 0x7f010245;
        public static int buttonBarButtonStyle = 0x7f0100a8;
        public static int buttonBarNegativeButtonStyle = 0x7f0100d8;
        public static int buttonBarNeutralButtonStyle = 0x7f0100d9;
        public static int buttonBarPositiveButtonStyle = 0x7f0100d7;
        public static int buttonBarStyle = 0x7f0100a7;
        public static int buttonGravity = 0x7f0102b4;
        public static int buttonPanelSideLayout = 0x7f010059;
        public static int buttonStyle = 0x7f0100db;
        public static int buttonStyleSmall = 0x7f0100dc;
        public static int buttonTint = 0x7f01011c;
        public static int buttonTintMode = 0x7f01011d;
        /**
         * 0x7f0100f7 is the last hex literal in the class; every field below is written in
         * decimal.
         */
        public static int cardBackgroundColor = 0x7f0100f7;

        /**
         * 2130772216 equals 0x7f0100f8. 0x7f010000 is 2130771968, and adding 248, or 0xf8, gives
         * 2130772216. That is one above cardBackgroundColor's 0x7f0100f7, so the switch to decimal
         * literals does not break the numbering.
         */
        public static int cardCornerRadius = 2130772216;
        public static int cardElevation = 2130772217;
        public static int cardMaxElevation = 2130772218;
        /**
         * 2130772220 is one above cardUseCompatPadding at 2130772219, even though this field is
         * listed first of the two.
         */
        public static int cardPreventCornerOverlap = 2130772220;
        public static int cardUseCompatPadding = 2130772219;
        /**
         * 2130771968, or 0x7f010000, is the lowest value in the class. The nine values just above
         * it belong to drawerArrowStyle, height, isLightTheme, jucentered, juselectedColor,
         * justrokeWidth, juunselectedColor, mui_direction and selectedColor, which are spread
         * through the listing.
         */
        public static int centered = 2130771968;
        public static int checkboxStyle = 2130772189;
        public static int checkedTextViewStyle = 2130772190;
        public static int childrenAlignType = 2130772791;
        public static int childrenSpaceX = 2130772789;
        public static int childrenSpaceY = 2130772790;
        public static int clipPadding = 2130772640;
        public static int closeIcon = 2130772493;
        public static int closeItemLayout = 2130772054;
        public static int collapseContentDescription = 2130772662;
        public static int collapseIcon = 2130772661;
        public static int collapsedTitleGravity = 2130772246;
        public static int collapsedTitleTextAppearance = 2130772240;
        public static int color = 2130772265;
        public static int colorAccent = 2130772170;
        public static int colorBackgroundFloating = 2130772177;
        public static int colorButtonNormal = 2130772174;
        public static int colorControlActivated = 2130772172;
        public static int colorControlHighlight = 2130772173;
        public static int colorControlNormal = 2130772171;
        public static int colorError = 2130772202;
        public static int colorPrimary = 2130772168;
        public static int colorPrimaryDark = 2130772169;
        public static int colorSwitchThumbNormal = 2130772175;
        public static int commitIcon = 2130772498;
        public static int contentDescription = 2130772417;
        public static int contentInsetEnd = 2130772047;
        public static int contentInsetEndWithActions = 2130772051;
        public static int contentInsetLeft = 2130772048;
        public static int contentInsetRight = 2130772049;
        public static int contentInsetStart = 2130772046;
        public static int contentInsetStartWithNavigation = 2130772050;
        public static int contentPadding = 2130772221;
        public static int contentPaddingBottom = 2130772225;
        public static int contentPaddingLeft = 2130772222;
        public static int contentPaddingRight = 2130772223;
        public static int contentPaddingTop = 2130772224;
        public static int contentScrim = 2130772241;
        public static int controlBackground = 2130772176;
        public static int counterEnabled = 2130772630;
        public static int counterMaxLength = 2130772631;
        public static int counterOverflowTextAppearance = 2130772633;
        public static int counterTextAppearance = 2130772632;
        public static int customNavigationLayout = 2130772039;
        public static int dAccessibilityText = 2130772776;
        public static int dAccessibilityTextHidden = 2130772777;
        public static int dAlpha = 2130772774;
        public static int dAutoScrollDirection = 2130772723;
        public static int dAutoScrollInterval = 2130772722;
        public static int dBackgroundColor = 2130772773;
        public static int dBorderColor = 2130772781;
        public static int dBorderWidth = 2130772780;
        public static int dClipBottomLeftRadius = 2130772787;
        public static int dClipBottomRightRadius = 2130772788;
        public static int dClipTopLeftRadius = 2130772785;
        public static int dClipTopRightRadius = 2130772786;
        public static int dColonText = 2130772744;
        public static int dColonTextColor = 2130772743;
        public static int dColonTextMarginBottom = 2130772748;
        public static int dColonTextMarginLeft = 2130772745;
        public static int dColonTextMarginRight = 2130772746;
        public static int dColonTextMarginTop = 2130772747;
        public static int dColonTextSize = 2130772742;
        public static int dCornerRadius = 2130772779;
        public static int dCurrentTime = 2130772750;
        public static int dFocusable = 2130772778;
        public static int dFutureTime = 2130772749;
        public static int dGravity = 2130772782;
        public static int dHeight = 2130772771;
        public static int dImageUrl = 2130772752;
        public static int dItems = 2130772721;
        public static int dLineBreakMode = 2130772763;
        public static int dMarginBottom = 2130772769;
        public static int dMarginLeft = 2130772766;
        public static int dMarginRight = 2130772767;
        public static int dMarginTop = 2130772768;
        public static int dMaxLines = 2130772762;
        public static int dMaxWidth = 2130772764;
        public static int dOrientation = 2130772754;
        public static int dPlaceHolder = 2130772753;
        public static int dScaleType = 2130772751;
        public static int dSeeMoreText = 2130772726;
        public static int dSeeMoreTextColor = 2130772725;
        public static int dSeeMoreTextMarginBottom = 2130772730;
        public static int dSeeMoreTextMarginLeft = 2130772727;
        public static int dSeeMoreTextMarginRight = 2130772728;
        public static int dSeeMoreTextMarginTop = 2130772729;
        public static int dSeeMoreTextSize = 2130772724;
        public static int dStrikeThroughStyle = 2130772765;
        public static int dText = 2130772755;
        public static int dTextAlignment = 2130772760;
        public static int dTextColor = 2130772759;
        public static int dTextGravity = 2130772761;
        public static int dTextSize = 2130772756;
        public static int dTextStyle = 2130772757;
        public static int dTextTheme = 2130772758;
        public static int dTimerBackgroundColor = 2130772740;
        public static int dTimerCornerRadius = 2130772741;
        public static int dTimerText = 2130772733;
        public static int dTimerTextColor = 2130772732;
        public static int dTimerTextHeight = 2130772739;
        public static int dTimerTextMarginBottom = 2130772737;
        public static int dTimerTextMarginLeft = 2130772734;
        public static int dTimerTextMarginRight = 2130772735;
        public static int dTimerTextMarginTop = 2130772736;
        public static int dTimerTextSize = 2130772731;
        public static int dTimerTextWidth = 2130772738;
        public static int dVisibility = 2130772775;
        public static int dWeight = 2130772772;
        public static int dWidth = 2130772770;
        public static int defaultColor = 2130772800;
        public static int defaultImage = 2130772342;
        public static int defaultQueryHint = 2130772492;
        public static int defaultScreen = 2130772827;
        public static int desaturateOnPress = 2130772548;
        public static int desc = 2130772555;
        public static int dialogPreferredPadding = 2130772128;
        public static int dialogTheme = 2130772127;
        public static int disablePlaceHold = 2130772564;
        public static int displayOptions = 2130772029;
        /**
         * Attr.divider holds 2130772035, while ViewIds.divider holds 0x7f100630. The enclosing
         * class keeps the two apart, so a reader must name the right group to get the intended
         * number.
         */
        public static int divider = 2130772035;
        public static int dividerHeight = 2130772505;
        public static int dividerHorizontal = 2130772141;
        public static int dividerPadding = 2130772402;
        public static int dividerVertical = 2130772140;
        public static int dividerWidth = 2130772504;
        public static int divider_color = 2130772449;
        public static int divider_padding = 2130772452;
        public static int drawableSize = 2130772267;
        public static int drawerArrowStyle = 2130771969;
        public static int dropDownListViewStyle = 2130772159;
        public static int dropdownListPreferredItemHeight = 2130772131;
        public static int dtv_text = 2130772552;
        public static int dtv_textColor = 2130772553;
        public static int dtv_textSize = 2130772554;
        public static int duration = 2130772569;
        public static int editTextBackground = 2130772148;
        public static int editTextColor = 2130772147;
        public static int editTextStyle = 2130772191;
        public static int elevation = 2130772052;
        public static int enableDivider = 2130772502;
        public static int errorEnabled = 2130772628;
        public static int errorImage = 2130772343;
        public static int errorTextAppearance = 2130772629;
        public static int expandAble = 2130772802;
        public static int expandActivityOverflowButtonDrawable = 2130772056;
        public static int expanded = 2130772068;
        public static int expandedTitleGravity = 2130772247;
        public static int expandedTitleMargin = 2130772234;
        public static int expandedTitleMarginBottom = 2130772238;
        public static int expandedTitleMarginEnd = 2130772237;
        public static int expandedTitleMarginStart = 2130772235;
        public static int expandedTitleMarginTop = 2130772236;
        public static int expandedTitleTextAppearance = 2130772239;
        public static int extendedViewFeature = 2130772310;
        public static int fabSize = 2130772295;
        public static int fadeDegree = 2130772391;
        public static int fadeDuration = 2130772826;
        public static int fadeEnabled = 2130772390;
        public static int fadeIn = 2130772565;
        public static int fadeInAllTime = 2130772566;
        public static int fadeInDuration = 2130772568;
        public static int fadeLength = 2130772700;
        public static int fades = 2130772698;
        public static int fastScrollEnabled = 2130772475;
        public static int fastScrollHorizontalThumbDrawable = 2130772478;
        public static int fastScrollHorizontalTrackDrawable = 2130772479;
        public static int fastScrollVerticalThumbDrawable = 2130772476;
        public static int fastScrollVerticalTrackDrawable = 2130772477;
        public static int fillColor = 2130772229;
        public static int focusColor = 2130772801;
        public static int focusedBg = 2130772806;
        public static int font = 2130772307;
        public static int fontFamily = 2130772085;
        public static int fontProviderAuthority = 2130772300;
        public static int fontProviderCerts = 2130772303;
        public static int fontProviderFetchStrategy = 2130772304;
        public static int fontProviderFetchTimeout = 2130772305;
        public static int fontProviderPackage = 2130772301;
        public static int fontProviderQuery = 2130772302;
        public static int fontStyle = 2130772306;
        public static int fontWeight = 2130772308;
        public static int footerColor = 2130772641;
        public static int footerIndicatorHeight = 2130772644;
        public static int footerIndicatorStyle = 2130772643;
        public static int footerIndicatorUnderlinePadding = 2130772645;
        public static int footerLineHeight = 2130772642;
        public static int footerPadding = 2130772646;
        public static int foregroundInsidePadding = 2130772309;
        public static int fraction = 2130772365;
        public static int fromDegree = 2130772572;
        public static int gapBetweenBars = 2130772268;
        public static int gapWidth = 2130772399;
        public static int goIcon = 2130772494;
        public static int hasStickyHeaders = 2130772507;
        public static int headerLayout = 2130772436;
        public static int height = 2130771970;
        public static int hideOnContentScroll = 2130772045;
        public static int highlightColor = 2130772824;
        public static int hintAnimationEnabled = 2130772634;
        public static int hintEnabled = 2130772627;
        public static int hintTextAppearance = 2130772626;
        public static int homeAsUpIndicator = 2130772133;
        public static int homeLayout = 2130772040;
        public static int horizontalGap = 2130772589;
        public static int horizontal_spacing = 2130772562;
        /**
         * Attr.icon holds 2130772033 and ViewIds.icon holds 0x7f100187. The two share only the
         * simple name.
         */
        public static int icon = 2130772033;
        public static int iconFontText = 2130772556;
        public static int iconTint = 2130772419;
        public static int iconTintMode = 2130772420;
        public static int iconifiedByDefault = 2130772490;
        public static int imageButtonStyle = 2130772149;
        public static int indeterminateProgressStyle = 2130772042;
        public static int indicatorLineColor = 2130772370;
        public static int indicatorLineHeight = 2130772369;
        public static int indicatorLineMinWidth = 2130772371;
        public static int indicatorTextColor = 2130772372;
        public static int indicatorTextSelectedColor = 2130772373;
        public static int indicatorTrangleColor = 2130772377;
        public static int indicatorTrangleHeight = 2130772376;
        public static int indicatorTrangleLineHeight = 2130772374;
        public static int indicatorTrangleWidth = 2130772375;
        public static int indicator_color = 2130772447;
        public static int indicator_height = 2130772450;
        public static int initialActivityCount = 2130772055;
        public static int innerShadowColor = 2130772345;
        public static int innerShadowWidth = 2130772344;
        public static int insetForeground = 2130772487;
        public static int isCirle = 2130772830;
        public static int isDrawingListUnderStickyHeader = 2130772508;
        public static int isLightTheme = 2130771971;
        public static int itemBackground = 2130772434;
        public static int itemIconTint = 2130772432;
        public static int itemPadding = 2130772044;
        public static int itemTextAppearance = 2130772435;
        public static int itemTextColor = 2130772433;
        public static int jhsradius = 2130772231;
        public static int juallowSingleTap = 2130772360;
        public static int juanimateOnClick = 2130772361;
        public static int jubottomOffset = 2130772358;
        public static int jucentered = 2130771972;
        public static int jucontent = 2130772357;
        public static int judirection = 2130772355;
        public static int jufadeDelay = 2130772699;
        public static int jufillColor = 2130772346;
        public static int juhandle = 2130772356;
        public static int jupageColor = 2130772347;
        public static int juradius = 2130772348;
        public static int juselectedColor = 2130771973;
        public static int jusnap = 2130772349;
        public static int justrokeColor = 2130772350;
        public static int justrokeWidth = 2130771974;
        public static int jutopOffset = 2130772359;
        public static int juunselectedColor = 2130771975;
        public static int keylines = 2130772254;
        public static int layout = 2130772489;
        public static int layoutManager = 2130772471;
        public static int layout_anchor = 2130772257;
        public static int layout_anchorGravity = 2130772259;
        public static int layout_behavior = 2130772256;
        public static int layout_collapseMode = 2130772249;
        public static int layout_collapseParallaxMultiplier = 2130772250;
        public static int layout_dodgeInsetEdges = 2130772261;
        public static int layout_height = 2130772551;
        public static int layout_insetEdge = 2130772260;
        public static int layout_keyline = 2130772258;
        public static int layout_scrollFlags = 2130772071;
        public static int layout_scrollInterpolator = 2130772072;
        /**
         * 2130772550 is one below layout_height at 2130772551, listed earlier among the layout_
         * fields.
         */
        public static int layout_width = 2130772550;
        public static int lineColor = 2130772352;
        public static int lineHeight = 2130772351;
        public static int linePosition = 2130772647;
        public static int lineWidth = 2130772398;
        public static int listChoiceBackgroundIndicator = 2130772167;
        public static int listDividerAlertDialog = 2130772129;
        public static int listItemLayout = 2130772061;
        public static int listLayout = 2130772058;
        public static int listMenuViewStyle = 2130772199;
        public static int listPopupWindowStyle = 2130772160;
        public static int listPreferredItemHeight = 2130772154;
        public static int listPreferredItemHeightLarge = 2130772156;
        public static int listPreferredItemHeightSmall = 2130772155;
        public static int listPreferredItemPaddingLeft = 2130772157;
        public static int listPreferredItemPaddingRight = 2130772158;
        public static int logo = 2130772034;
        public static int logoDescription = 2130772665;
        public static int lottie_autoPlay = 2130772405;
        public static int lottie_cacheStrategy = 2130772410;
        public static int lottie_enableMergePathsForKitKatAndAbove = 2130772409;
        public static int lottie_fileName = 2130772404;
        public static int lottie_imageAssetsFolder = 2130772407;
        public static int lottie_loop = 2130772406;
        public static int lottie_progress = 2130772408;
        public static int lv_autoMode = 2130772561;
        public static int lv_bgColor = 2130772559;
        public static int lv_type = 2130772560;
        public static int markerEditMode = 2130772807;
        public static int maskDrawable = 2130772546;
        public static int maxActionInlineWidth = 2130772506;
        public static int maxButtonHeight = 2130772659;
        public static int maxLines = 2130772588;
        public static int maxRefreshHeight = 2130772363;
        public static int maxWidth = 2130772587;
        public static int maxWidthRatio = 2130772585;
        public static int maxZoomScale = 2130772313;
        public static int mdActiveIndicator = 2130772811;
        public static int mdAllowIndicatorAnimation = 2130772817;
        public static int mdContentBackground = 2130772808;
        public static int mdDrawOverlay = 2130772822;
        public static int mdDrawerClosedUpContentDescription = 2130772821;
        public static int mdDrawerOpenUpContentDescription = 2130772820;
        public static int mdDropShadow = 2130772815;
        public static int mdDropShadowColor = 2130772814;
        public static int mdDropShadowEnabled = 2130772812;
        public static int mdDropShadowSize = 2130772813;
        public static int mdMaxAnimationDuration = 2130772818;
        public static int mdMenuBackground = 2130772809;
        public static int mdMenuSize = 2130772810;
        public static int mdSlideDrawable = 2130772819;
        public static int mdTouchBezelSize = 2130772816;
        public static int measureWithLargestChild = 2130772400;
        public static int menu = 2130772431;
        public static int minRefreshHeight = 2130772364;
        public static int minWidth = 2130772586;
        public static int minWidthRatio = 2130772584;
        public static int minZoomScale = 2130772312;
        public static int mode = 2130772380;
        public static int motionDetect = 2130772461;
        public static int motionDistanceX = 2130772458;
        public static int motionDistanceY = 2130772459;
        public static int motionTiltSensitivity = 2130772460;
        public static int movie = 2130772394;
        public static int movie_paused = 2130772395;
        public static int mui_allowSingleTap = 2130772428;
        public static int mui_animateOnClick = 2130772429;
        public static int mui_autoScroll = 2130772444;
        public static int mui_barColor = 2130772437;
        public static int mui_biOffset = 2130772427;
        public static int mui_bottomOffset = 2130772425;
        public static int mui_content = 2130772424;
        public static int mui_defaultScreen = 2130772443;
        public static int mui_direction = 2130771976;
        public static int mui_fadeDelay = 2130772439;
        public static int mui_fadeDuration = 2130772440;
        public static int mui_handle = 2130772423;
        public static int mui_highlightColor = 2130772438;
        public static int mui_isCirle = 2130772446;
        public static int mui_round = 2130772442;
        public static int mui_solid = 2130772441;
        public static int mui_timePerios = 2130772445;
        public static int mui_topOffset = 2130772426;
        public static int multiChoiceItemLayout = 2130772059;
        public static int navigationContentDescription = 2130772664;
        public static int navigationIcon = 2130772663;
        public static int navigationMode = 2130772028;
        public static int newLine = 2130772792;
        public static int numericModifiers = 2130772412;
        public static int onLongTap = 2130772784;
        public static int onTap = 2130772783;
        public static int otherUnreadNumberText = 2130772706;
        public static int overlapAnchor = 2130772467;
        public static int paddingBottomNoButtons = 2130772469;
        public static int paddingEnd = 2130772711;
        public static int paddingStart = 2130772710;
        public static int paddingTopNoTitle = 2130772470;
        public static int pageColor = 2130772230;
        public static int panelBackground = 2130772164;
        public static int panelMenuListTheme = 2130772166;
        public static int panelMenuListWidth = 2130772165;
        public static int passwordToggleContentDescription = 2130772637;
        public static int passwordToggleDrawable = 2130772636;
        public static int passwordToggleEnabled = 2130772635;
        public static int passwordToggleTint = 2130772638;
        public static int passwordToggleTintMode = 2130772639;
        public static int pivotX = 2130772570;
        public static int pivotY = 2130772571;
        public static int pointBackground = 2130772708;
        public static int pointRadius = 2130772707;
        public static int popupMenuStyle = 2130772145;
        public static int popupTheme = 2130772053;
        public static int popupWindowStyle = 2130772146;
        public static int preserveIconSpacing = 2130772421;
        public static int pressedTranslationZ = 2130772296;
        public static int progressBarPadding = 2130772043;
        public static int progressBarStyle = 2130772041;
        public static int queryBackground = 2130772500;
        public static int queryHint = 2130772491;
        public static int radioButtonStyle = 2130772192;
        public static int ratingBarStyle = 2130772193;
        public static int ratingBarStyleIndicator = 2130772194;
        public static int ratingBarStyleSmall = 2130772195;
        public static int remainHeight = 2130772366;
        public static int retainBackgroundAfterLoadSuccess = 2130772567;
        public static int reverseLayout = 2130772473;
        public static int rippleColor = 2130772294;
        public static int roundCorners = 2130772341;
        public static int scrimAnimationDuration = 2130772245;
        public static int scrimVisibleHeightTrigger = 2130772244;
        public static int scroll_offset = 2130772454;
        public static int searchDividerColor = 2130772503;
        public static int searchHintIcon = 2130772496;
        public static int searchIcon = 2130772495;
        public static int searchViewStyle = 2130772153;
        public static int seekBarStyle = 2130772196;
        public static int selectableItemBackground = 2130772137;
        public static int selectableItemBackgroundBorderless = 2130772138;
        public static int selectedBold = 2130772648;
        public static int selectedColor = 2130771977;
        public static int selectorDrawable = 2130772393;
        public static int selectorEnabled = 2130772392;
        public static int shadowDrawable = 2130772388;
        public static int shadowWidth = 2130772389;
        public static int should_expand = 2130772456;
        public static int showArrow = 2130772803;
        public static int showAsAction = 2130772413;
        public static int showAsCircle = 2130772340;
        public static int showDividers = 2130772401;
        public static int showText = 2130772519;
        public static int showTitle = 2130772062;
        public static int showType = 2130772709;
        public static int show_actionBtn = 2130772558;
        public static int singleChoiceItemLayout = 2130772060;
        public static int smoothScroll = 2130772574;
        public static int snap = 2130772232;
        public static int spanCount = 2130772472;
        public static int sparkbutton_activeImage = 2130772794;
        public static int sparkbutton_animationSpeed = 2130772799;
        public static int sparkbutton_iconSize = 2130772793;
        public static int sparkbutton_inActiveImage = 2130772795;
        public static int sparkbutton_pressOnTouch = 2130772798;
        public static int sparkbutton_primaryColor = 2130772796;
        public static int sparkbutton_secondaryColor = 2130772797;
        public static int spinBars = 2130772266;
        public static int spinnerDropDownItemStyle = 2130772132;
        public static int spinnerStyle = 2130772197;
        public static int splitTrack = 2130772518;
        public static int srcCompat = 2130772073;
        public static int stackFromEnd = 2130772474;
        public static int state_above_anchor = 2130772468;
        public static int state_collapsed = 2130772069;
        public static int state_collapsible = 2130772070;
        public static int statusBarBackground = 2130772255;
        public static int statusBarScrim = 2130772242;
        /**
         * This is the last field listed, at 2130772233. It is not the highest value in the class,
         * which belongs to TextSize at 0x7f010344, listed first.
         */
        public static int strokeColor = 2130772233;
    }
}
