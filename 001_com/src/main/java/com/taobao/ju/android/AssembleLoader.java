package com.taobao.ju.android;

/**
 * AssembleLoader only holds the nested StringIds table. It is final and cannot be extended, so any
 * new id has to be added to StringIds itself.
 */
public final  class AssembleLoader {

    /**
     * Every field is a plain static int, not final, so none is a compile-time constant. Other
     * classes read the current value at run time instead of keeping a copy fixed when they were
     * built. Any assignment to a field changes it for every reader. For the same reason these
     * fields cannot be used as case labels in a switch; compare them with if/else or look them up
     * in a map instead.
     */
    public static  final  class StringIds {

        /**
         * Fields are sorted by name, and all but three of their values rise by exactly one per
         * field. The run starts at 2131296461 here and ends at 2131296850 on the last field. That
         * is 390 values for 390 fields, with no gaps. Putting a new name between two neighbours
         * leaves no free number inside the run, so existing values must not be shifted to make
         * room.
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

        public static int max_window = 2131296473;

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
         * project_id breaks the run. 2131297123 is 627 above pref_version (2131296496), and
         * runmode on the next line picks the run up again at 2131296497.
         */
        public static int project_id = 2131297123;

        public static int runmode = 2131296497;

        /**
         * search_menu_title (2131296275) is below the run's first value of 2131296461, even though
         * its name sorts here. Code that assumes every value lies between the first and last
         * field's values would miss this field, status_bar_notification_info_overflow and
         * project_id.
         */
        public static int search_menu_title = 2131296275;

        /**
         * server_busy continues the run from runmode, 2131296497 to 2131296498, skipping over
         * search_menu_title.
         */
        public static int server_busy = 2131296498;

        public static int sso_version_code_key = 2131296499;

        /**
         * status_bar_notification_info_overflow (2131296276) is one above search_menu_title, not
         * one above sso_version_code_key. tbavsdk_defaulttime on the next line continues the main
         * run at 2131296500.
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

        /**
         * This field closes the run at 2131296850. No field here uses 2131296851 or any higher
         * value except project_id.
         */
        public static int uik_icon_medal_fill_light = 2131296850;
    }
}
