/*
 * Holds int constants in five static nested classes, one namespace each for what the class names
 * call strings, layouts, ids, dimensions and colours; no method computes anything, so every value
 * is fixed in source. Most fields are initialised inline and are compile-time constants, which
 * javac copies into each class that reads them. A smaller set is declared blank and filled by the
 * static block at the end of its nested class, so those values are read from the field at run
 * time. The first such read runs that nested class's static initializer. Callers reach a value
 * only through its nested class, as in OrderResources.StringRes.my_order.
 */
package com.taobao.ju.android.order;

/**
 * Asks the compiler to suppress every warning it would report for this class and, through nesting,
 * for all five nested classes, so no constant here draws a warning for its name or for never being
 * read.
 */
@SuppressWarnings("all")
public final class OrderResources {
  /**
   * Most values here lie near 2131296256 and above, while the order-prefixed names and a few
   * neighbours form one consecutive block from 570884097 to 570884119. Fields are listed by name,
   * not by value, so position gives no clue to the number: abc_capital_on (2131296265) is followed
   * directly by abc_font_family_body_1_material (2131296336). A new entry has to be checked
   * against every value in the class for a clash, not just its alphabetical neighbours.
   */
  public static final class StringRes {
    /**
     * The first ten abc entries take the consecutive values 2131296256 to 2131296265; the run
     * resumes at abc_search_hint (2131296266) after the font-family names interrupt it.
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
     * The twelve font-family names jump from 2131296265 to 2131296336 and climb to 2131296347,
     * then the next name, abc_search_hint, drops back to 2131296266; neighbouring names therefore
     * do not imply neighbouring values.
     */
    public static final int abc_font_family_body_1_material = 2131296336;
    public static final int abc_font_family_body_2_material = 2131296337;
    public static final int abc_font_family_button_material = 2131296338;
    public static final int abc_font_family_caption_material = 2131296339;
    public static final int abc_font_family_display_1_material = 2131296340;
    public static final int abc_font_family_display_2_material = 2131296341;
    public static final int abc_font_family_display_3_material = 2131296342;
    public static final int abc_font_family_display_4_material = 2131296343;
    public static final int abc_font_family_headline_material = 2131296344;
    public static final int abc_font_family_menu_material = 2131296345;
    public static final int abc_font_family_subhead_material = 2131296346;
    public static final int abc_font_family_title_material = 2131296347;
    /**
     * abc_search_hint picks up the early abc run at 2131296266, one past abc_capital_on, and the
     * run continues through abc_toolbar_collapse_description at 2131296274.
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
     * From the account labels onward the values rise again from 2131296348, just after
     * abc_font_family_title_material at 2131296347.
     */
    public static final int account_label_alipay = 2131296348;
    public static final int account_label_taobao = 2131296349;
    public static final int action_sheet_cancel_title = 2131296351;
    public static final int addcart_fail = 2131296352;
    public static final int app_name = 2131296353;
    public static final int appbar_scrolling_view_behavior = 2131296354;
    /**
     * Its value 2131296333 sits below both neighbours (2131296354 and 2131296356) and right next
     * to zh_helper_url (2131296334) at the end of the class, another case where the listing order
     * and the numeric order part ways.
     */
    public static final int appcompat_feedback_url = 2131296333;
    public static final int avsdk_defaulttime = 2131296356;
    public static final int avsdk_mobile_network_hint = 2131296357;
    public static final int avsdk_status_error_hang = 2131296358;
    public static final int bottom_sheet_behavior = 2131296359;
    public static final int btn_name = 2131296360;
    public static final int character_counter_pattern = 2131296363;
    public static final int close = 2131296364;
    public static final int close_window = 2131296365;
    public static final int common_error_data = 2131296366;
    public static final int compat_uik_icon_message = 2131296367;
    public static final int compat_uik_icon_more_vertical = 2131296368;
    public static final int corner = 2131296376;
    /**
     * These four consecutive values, 2131165237 to 2131165240, lie in a lower range than every
     * entry around them, which sit near 2131296376 and 2131296385; nothing in the class ties a
     * value to the range of its neighbours.
     */
    public static final int error_need_login = 2131165237;
    public static final int error_network_retry = 2131165238;
    public static final int error_overtime_retry = 2131165239;
    public static final int error_server_retry = 2131165240;
    public static final int https_cert_expired = 2131296385;
    public static final int https_cert_invild = 2131296386;
    /**
     * The jhs_ string entries rise from 2131296418 to 2131296531 with gaps, for example 2131296418
     * here and 2131296430 on the next line, so a value cannot be worked out from a name's position
     * in the list.
     */
    public static final int jhs_box_living_hongbao_tip = 2131296418;
    public static final int jhs_cart_error_content = 2131296430;
    public static final int jhs_cart_error_title = 2131296431;
    public static final int jhs_close = 2131296434;
    public static final int jhs_collect_error_content = 2131296435;
    public static final int jhs_collect_error_title = 2131296436;
    public static final int jhs_data_error = 2131296437;
    public static final int jhs_default_error_button_prompt = 2131296438;
    public static final int jhs_default_error_content = 2131296439;
    public static final int jhs_default_error_title = 2131296440;
    public static final int jhs_history_error_content = 2131296442;
    public static final int jhs_history_error_title = 2131296443;
    public static final int jhs_info_save_traffic_cancel = 2131296444;
    public static final int jhs_info_save_traffic_msg = 2131296445;
    public static final int jhs_info_save_traffic_ok = 2131296446;
    public static final int jhs_info_save_traffic_title = 2131296447;
    public static final int jhs_jui_confirm = 2131296459;
    public static final int jhs_jui_go_to_see = 2131296460;
    /**
     * jhs_jui_push_default_title and the other jhs_jui names are separate constants from the plain
     * jhs_ names they resemble: jhs_jui_timer_textview_remain_time_prefix is 2131296463, while
     * jhs_timer_textview_remain_time_prefix further down is 2131296520.
     */
    public static final int jhs_jui_push_default_title = 2131296461;
    public static final int jhs_jui_slogan = 2131296462;
    public static final int jhs_jui_timer_textview_remain_time_prefix = 2131296463;
    public static final int jhs_loading_timeout_error_button_prompt = 2131296470;
    public static final int jhs_loading_timeout_error_title = 2131296471;
    public static final int jhs_message_error_title = 2131296474;
    public static final int jhs_network_setting = 2131296481;
    public static final int jhs_no_net_error = 2131296482;
    public static final int jhs_no_net_error_button_prompt = 2131296483;
    public static final int jhs_no_net_error_content = 2131296484;
    public static final int jhs_no_net_error_title = 2131296485;
    public static final int jhs_order_error_content = 2131296501;
    public static final int jhs_order_error_title = 2131296502;
    public static final int jhs_permission_no_granted_tip = 2131296503;
    public static final int jhs_preview_fragment_value_tag = 2131296504;
    public static final int jhs_preview_release_tip = 2131296505;
    public static final int jhs_preview_scroll_tip = 2131296506;
    public static final int jhs_pull_refresh_state_can_open = 2131296507;
    public static final int jhs_pull_refresh_state_pull_down = 2131296508;
    public static final int jhs_pull_refresh_state_refreshing = 2131296509;
    public static final int jhs_server_busy = 2131296513;
    public static final int jhs_timer_textview_remain_time_prefix = 2131296520;
    public static final int jhs_tip_change_city = 2131296521;
    public static final int jhs_tip_change_city_cancel = 2131296522;
    public static final int jhs_tip_change_city_ok = 2131296523;
    public static final int jhs_tip_gps_new_city = 2131296524;
    public static final int jhs_traffic_limit_error_content = 2131296525;
    public static final int jhs_traffic_limit_error_title = 2131296526;
    public static final int jhs_update_btn_cancel = 2131296528;
    public static final int jhs_update_btn_ok = 2131296529;
    public static final int jhs_update_tip_title = 2131296530;
    public static final int jhs_ut_name = 2131296531;
    public static final int list_btn_name = 2131296537;
    public static final int list_switch = 2131296538;
    /**
     * Field names are case-sensitive and kept exactly as written, so loginAPI and packageTime are
     * distinct identifiers that must be referenced with that capitalisation.
     */
    public static final int loginAPI = 2131296540;
    public static final int main_account_type = 2131296541;
    public static final int max_window = 2131296542;
    public static final int min_window = 2131296543;
    /**
     * Blank final with no initializer, so the compiler demands that the static block at the end of
     * StringRes assign it exactly once (570884097 there). Because it is not a constant expression,
     * every read goes through the field, the first read initialises StringRes, and the name cannot
     * serve as a switch case label or an annotation element value.
     */
    public static final int my_order;
    /**
     * Inline constants such as this one (570884098) are compile-time constants: javac copies the
     * number into each class that reads it, so changing the value here reaches those readers only
     * when they are recompiled, unlike the blank finals beside it whose value is fetched from the
     * field.
     */
    public static final int net_error_button = 570884098;
    /**
     * 570884099 is one below net_error_tips, which the static block sets to 570884100; the inline
     * and blank entries interleave within one unbroken numeric run.
     */
    public static final int net_error_sub_tips = 570884099;
    /**
     * Set to 570884100 in the static block, filling the gap between net_error_sub_tips (570884099)
     * above and order_call_phone_unavailable_tip (570884101) below.
     */
    public static final int net_error_tips;
    /**
     * Assigned 570884101 in the static block; with the next two fields (570884102 and 570884103)
     * it forms three static-block values in a row, ending just before order_detail_key at
     * 570884104.
     */
    public static final int order_call_phone_unavailable_tip;
    /**
     * Receives 570884102 in the static block; like the other blank finals it works in ordinary
     * expressions but not where javac requires a constant, such as a case label.
     */
    public static final int order_cancel_dialog_title;
    /**
     * Receives 570884103, one below order_detail_key on the next line; the two names differ only
     * by a suffix and both hold ints, so a reference to the wrong one still compiles and just
     * yields the other number.
     */
    public static final int order_detail;
    /**
     * Inline at 570884104, so it is substituted at compile time, while order_detail just above, at
     * 570884103, is read at run time.
     */
    public static final int order_detail_key = 570884104;
    /**
     * 570884105 sits between order_detail_key (570884104) and order_leave, which the static block
     * sets to 570884106.
     */
    public static final int order_go_home = 570884105;
    /**
     * Receives 570884106 in the static block, directly after order_go_home's inline 570884105.
     */
    public static final int order_leave;
    /**
     * Receives 570884107 in the static block, one below order_list_key (570884108) on the next
     * line.
     */
    public static final int order_list_batch_pay_max_limit_tips;
    /**
     * Inline 570884108 begins four inline values in a row, through order_more_tv at 570884111,
     * before the blank order_no_data takes 570884112.
     */
    public static final int order_list_key = 570884108;
    public static final int order_list_more = 570884109;
    public static final int order_loading_view_hint = 570884110;
    public static final int order_more_tv = 570884111;
    /**
     * Receives 570884112 in the static block. The same name in LayoutRes is a different constant,
     * 570622001, so statically importing both nested classes' members would make the bare name
     * ambiguous.
     */
    public static final int order_no_data;
    /**
     * Receives 570884113 in the static block, just below order_no_order_sub_tips at 570884114.
     */
    public static final int order_no_op;
    /**
     * Inline values resume here at 570884114 and run through order_register_wv_key at 570884116.
     */
    public static final int order_no_order_sub_tips = 570884114;
    public static final int order_no_order_tips = 570884115;
    public static final int order_register_wv_key = 570884116;
    /**
     * Receives 570884117 in the static block, between order_register_wv_key (570884116) and
     * order_search_key (570884118).
     */
    public static final int order_search;
    /**
     * Inline 570884118 is the last order-prefixed string; only sub_image, further down, continues
     * this numeric block.
     */
    public static final int order_search_key = 570884118;
    /**
     * The listing returns to the higher range here: packageTime is 2131296552, far above the order
     * block just before it.
     */
    public static final int packageTime = 2131296552;
    public static final int pref_about = 2131296598;
    public static final int pref_item1 = 2131296599;
    public static final int pref_item2 = 2131296600;
    public static final int pref_value1_alipay = 2131296601;
    public static final int pref_value1_taobao = 2131296602;
    public static final int pref_value2_alipay = 2131296603;
    public static final int pref_value2_taobao = 2131296604;
    public static final int pref_version = 2131296605;
    public static final int runmode = 2131296614;
    /**
     * search_menu_title (2131296277) and status_bar_notification_info_overflow (2131296278)
     * continue the early abc run that ended at abc_toolbar_collapse_description (2131296274), even
     * though they sort far away from it.
     */
    public static final int search_menu_title = 2131296277;
    public static final int server_busy = 2131296615;
    public static final int sso_version_code_key = 2131296616;
    public static final int status_bar_notification_info_overflow = 2131296278;
    /**
     * Closes the consecutive block that starts at my_order: counting inline and static-block
     * entries together, the 23 values 570884097 to 570884119 each appear once in StringRes, so any
     * added entry in this group needs a number outside that span to stay distinct.
     */
    public static final int sub_image = 570884119;
    public static final int tbavsdk_defaulttime = 2131296619;
    public static final int tbavsdk_error_io = 2131296620;
    public static final int tbavsdk_networktips = 2131296621;
    public static final int tbavsdk_nonetwork_state = 2131296622;
    public static final int tbavsdk_refresh = 2131296623;
    public static final int tbavsdk_videoerror = 2131296624;
    public static final int tbavsdk_videoloading = 2131296625;
    /**
     * The trade_ entries take the consecutive values 2131296748 to 2131296757, a jump of over a
     * hundred from tbavsdk_videoloading at 2131296625.
     */
    public static final int trade_dialog_cancel_btn_text = 2131296748;
    public static final int trade_dialog_confirm_btn_text = 2131296749;
    public static final int trade_dialog_title_text = 2131296750;
    public static final int trade_icon_back = 2131296751;
    public static final int trade_icon_question = 2131296752;
    public static final int trade_icon_right_arrow = 2131296753;
    public static final int trade_setting_clear_cache_finished = 2131296754;
    public static final int trade_setting_clear_file_cache_text = 2131296755;
    public static final int trade_setting_clear_memory_cache_text = 2131296756;
    public static final int trade_setting_template_board_title = 2131296757;
    public static final int ttid = 2131296758;
    /**
     * The uik_ strings climb from 2131296807; the album and default-message names use 2131296807
     * to 2131296816 before the icon names begin at 2131296817.
     */
    public static final int uik_AlbumLabel = 2131296807;
    public static final int uik_albumActivityName = 2131296808;
    public static final int uik_album_button_done = 2131296809;
    public static final int uik_default_empty_subtitle = 2131296810;
    public static final int uik_default_empty_title = 2131296811;
    public static final int uik_default_error_subtitle = 2131296812;
    public static final int uik_default_error_title = 2131296813;
    public static final int uik_default_rule = 2131296814;
    public static final int uik_error_subtitle = 2131296815;
    public static final int uik_error_title = 2131296816;
    /**
     * The uik_icon entries climb from 2131296817 to 2131297233 with gaps, for example 2131296843
     * then 2131296845 before uik_icon_baby, so the number of names above an entry does not give
     * its value.
     */
    public static final int uik_icon_1111 = 2131296817;
    public static final int uik_icon_1212 = 2131296818;
    public static final int uik_icon_38 = 2131296819;
    public static final int uik_icon_activity = 2131296820;
    public static final int uik_icon_activity_fill = 2131296821;
    public static final int uik_icon_add = 2131296822;
    public static final int uik_icon_add_light = 2131296823;
    public static final int uik_icon_address_book = 2131296824;
    public static final int uik_icon_album = 2131296825;
    public static final int uik_icon_all = 2131296826;
    public static final int uik_icon_appreciate = 2131296827;
    public static final int uik_icon_appreciate_fill = 2131296828;
    public static final int uik_icon_appreciate_fill_light = 2131296829;
    public static final int uik_icon_appreciate_light = 2131296830;
    public static final int uik_icon_appreciated_fill = 2131296831;
    public static final int uik_icon_apps = 2131296832;
    public static final int uik_icon_arrow_left_fill = 2131296833;
    public static final int uik_icon_arrow_up_fill = 2131296834;
    public static final int uik_icon_ask = 2131296835;
    public static final int uik_icon_ask_fill = 2131296836;
    public static final int uik_icon_attention = 2131296837;
    public static final int uik_icon_attention_favor = 2131296838;
    public static final int uik_icon_attention_favor_fill = 2131296839;
    public static final int uik_icon_attention_fill = 2131296840;
    public static final int uik_icon_attention_forbid = 2131296841;
    public static final int uik_icon_attention_forbid_fill = 2131296842;
    public static final int uik_icon_attention_light = 2131296843;
    public static final int uik_icon_baby = 2131296845;
    public static final int uik_icon_baby_fill = 2131296846;
    public static final int uik_icon_back = 2131296847;
    public static final int uik_icon_back_android = 2131296848;
    public static final int uik_icon_back_android_light = 2131296849;
    public static final int uik_icon_back_delete = 2131296850;
    public static final int uik_icon_back_light = 2131296851;
    public static final int uik_icon_backward_fill = 2131296852;
    public static final int uik_icon_bad = 2131296853;
    public static final int uik_icon_bar_code = 2131296854;
    public static final int uik_icon_big = 2131296855;
    public static final int uik_icon_bomb = 2131296856;
    public static final int uik_icon_bomb_fill = 2131296857;
    public static final int uik_icon_brand = 2131296858;
    public static final int uik_icon_brand_fill = 2131296859;
    public static final int uik_icon_brand_sale = 2131296860;
    public static final int uik_icon_brand_sale_fill = 2131296861;
    public static final int uik_icon_calendar = 2131296862;
    public static final int uik_icon_camera = 2131296863;
    public static final int uik_icon_camera_add = 2131296864;
    public static final int uik_icon_camera_fill = 2131296865;
    public static final int uik_icon_camera_light = 2131296866;
    public static final int uik_icon_camera_rotate = 2131296867;
    public static final int uik_icon_cardboard = 2131296868;
    public static final int uik_icon_cardboard_fill = 2131296869;
    public static final int uik_icon_cardboard_forbid = 2131296870;
    public static final int uik_icon_cart = 2131296871;
    public static final int uik_icon_cart_fill = 2131296872;
    public static final int uik_icon_cart_fill_light = 2131296873;
    public static final int uik_icon_cart_light = 2131296874;
    public static final int uik_icon_cascades = 2131296875;
    /**
     * Another gap in the icon run: uik_icon_cascades is 2131296875 and this one is 2131296877,
     * with no entry between them in the class.
     */
    public static final int uik_icon_check = 2131296877;
    public static final int uik_icon_choiceness = 2131296878;
    public static final int uik_icon_choiceness_fill = 2131296879;
    public static final int uik_icon_circle = 2131296880;
    public static final int uik_icon_circle_fill = 2131296881;
    public static final int uik_icon_close = 2131296882;
    public static final int uik_icon_close_light = 2131296883;
    public static final int uik_icon_clothes = 2131296884;
    public static final int uik_icon_clothes_fill = 2131296885;
    public static final int uik_icon_coffee = 2131296886;
    public static final int uik_icon_coin = 2131296887;
    public static final int uik_icon_command = 2131296888;
    public static final int uik_icon_command_fill = 2131296889;
    public static final int uik_icon_comment = 2131296890;
    public static final int uik_icon_comment_fill = 2131296891;
    public static final int uik_icon_comment_fill_light = 2131296892;
    public static final int uik_icon_comment_light = 2131296893;
    public static final int uik_icon_community = 2131296894;
    public static final int uik_icon_community_fill = 2131296895;
    public static final int uik_icon_community_fill_light = 2131296896;
    public static final int uik_icon_community_light = 2131296897;
    public static final int uik_icon_copy = 2131296898;
    public static final int uik_icon_countdown = 2131296899;
    public static final int uik_icon_countdown_fill = 2131296900;
    public static final int uik_icon_crazy = 2131296901;
    public static final int uik_icon_crazy_fill = 2131296902;
    public static final int uik_icon_creative = 2131296903;
    public static final int uik_icon_creative_fill = 2131296904;
    public static final int uik_icon_crown = 2131296905;
    public static final int uik_icon_crown_fill = 2131296906;
    public static final int uik_icon_cut = 2131296907;
    public static final int uik_icon_delete = 2131296908;
    public static final int uik_icon_delete_fill = 2131296909;
    public static final int uik_icon_delete_light = 2131296910;
    public static final int uik_icon_deliver = 2131296911;
    public static final int uik_icon_deliver_fill = 2131296912;
    public static final int uik_icon_discover = 2131296913;
    public static final int uik_icon_discover_fill = 2131296914;
    public static final int uik_icon_down = 2131296915;
    public static final int uik_icon_down_light = 2131296916;
    public static final int uik_icon_dress = 2131296917;
    public static final int uik_icon_edit = 2131296918;
    public static final int uik_icon_edit_light = 2131296919;
    public static final int uik_icon_emoji = 2131296920;
    public static final int uik_icon_emoji_add = 2131296921;
    public static final int uik_icon_emoji_fill = 2131296922;
    public static final int uik_icon_emoji_flash_fill = 2131296923;
    public static final int uik_icon_emoji_light = 2131296924;
    public static final int uik_icon_evaluate = 2131296925;
    public static final int uik_icon_evaluate_fill = 2131296926;
    public static final int uik_icon_exit = 2131296927;
    public static final int uik_icon_explore = 2131296928;
    public static final int uik_icon_explore_fill = 2131296929;
    public static final int uik_icon_expressman = 2131296930;
    public static final int uik_icon_favor = 2131296931;
    public static final int uik_icon_favor_fill = 2131296932;
    public static final int uik_icon_favor_fill_light = 2131296933;
    public static final int uik_icon_favor_light = 2131296934;
    public static final int uik_icon_female = 2131296935;
    public static final int uik_icon_file = 2131296936;
    public static final int uik_icon_filter = 2131296937;
    public static final int uik_icon_flash_light_close = 2131296938;
    public static final int uik_icon_flash_light_open = 2131296939;
    public static final int uik_icon_flashbuy = 2131296940;
    public static final int uik_icon_flashbuy_fill = 2131296941;
    public static final int uik_icon_focus = 2131296942;
    public static final int uik_icon_fold = 2131296943;
    public static final int uik_icon_footprint = 2131296944;
    public static final int uik_icon_form = 2131296945;
    /**
     * uik_icon_form is 2131296945 and uik_icon_form_fill is 2131296947; the skipped number is not
     * used by any field in StringRes.
     */
    public static final int uik_icon_form_fill = 2131296947;
    public static final int uik_icon_form_fill_light = 2131296948;
    public static final int uik_icon_form_light = 2131296949;
    public static final int uik_icon_forward = 2131296950;
    public static final int uik_icon_forward_fill = 2131296951;
    public static final int uik_icon_friend = 2131296952;
    public static final int uik_icon_friend_add = 2131296953;
    public static final int uik_icon_friend_add_fill = 2131296954;
    public static final int uik_icon_friend_add_light = 2131296955;
    public static final int uik_icon_friend_famous = 2131296956;
    public static final int uik_icon_friend_favor = 2131296957;
    public static final int uik_icon_friend_fill = 2131296958;
    public static final int uik_icon_friend_light = 2131296959;
    public static final int uik_icon_full = 2131296961;
    public static final int uik_icon_furniture = 2131296962;
    public static final int uik_icon_game = 2131296963;
    public static final int uik_icon_global = 2131296964;
    public static final int uik_icon_global_light = 2131296965;
    public static final int uik_icon_goods = 2131296966;
    public static final int uik_icon_goods_favor = 2131296967;
    public static final int uik_icon_goods_favor_light = 2131296968;
    public static final int uik_icon_goods_fill = 2131296969;
    public static final int uik_icon_goods_light = 2131296971;
    public static final int uik_icon_goods_new = 2131296972;
    public static final int uik_icon_goods_new_fill = 2131296973;
    public static final int uik_icon_goods_new_fill_light = 2131296974;
    public static final int uik_icon_goods_new_light = 2131296975;
    public static final int uik_icon_group = 2131296976;
    public static final int uik_icon_group_fill = 2131296977;
    public static final int uik_icon_group_fill_light = 2131296978;
    public static final int uik_icon_group_light = 2131296979;
    public static final int uik_icon_haodian = 2131296980;
    public static final int uik_icon_home = 2131296981;
    public static final int uik_icon_home_fill = 2131296982;
    public static final int uik_icon_home_fill_light = 2131296983;
    public static final int uik_icon_home_light = 2131296984;
    public static final int uik_icon_hot = 2131296985;
    public static final int uik_icon_hot_fill = 2131296986;
    public static final int uik_icon_hot_light = 2131296987;
    public static final int uik_icon_hua = 2131296988;
    public static final int uik_icon_info = 2131296989;
    public static final int uik_icon_info_fill = 2131296990;
    public static final int uik_icon_ju = 2131296991;
    public static final int uik_icon_juhuasuan = 2131296992;
    public static final int uik_icon_keyboard = 2131296993;
    public static final int uik_icon_keyboard_light = 2131296994;
    public static final int uik_icon_light = 2131296995;
    public static final int uik_icon_light_auto = 2131296996;
    public static final int uik_icon_light_fill = 2131296997;
    public static final int uik_icon_light_forbid = 2131296998;
    public static final int uik_icon_like = 2131296999;
    public static final int uik_icon_like_fill = 2131297000;
    public static final int uik_icon_link = 2131297001;
    public static final int uik_icon_list = 2131297002;
    public static final int uik_icon_loading = 2131297004;
    public static final int uik_icon_location = 2131297005;
    public static final int uik_icon_location_fill = 2131297006;
    public static final int uik_icon_location_light = 2131297007;
    public static final int uik_icon_lock = 2131297008;
    public static final int uik_icon_magic = 2131297009;
    public static final int uik_icon_mail = 2131297010;
    public static final int uik_icon_male = 2131297011;
    public static final int uik_icon_mao = 2131297012;
    public static final int uik_icon_mark = 2131297013;
    public static final int uik_icon_mark_fill = 2131297014;
    public static final int uik_icon_medal = 2131297015;
    public static final int uik_icon_medal_fill = 2131297016;
    public static final int uik_icon_medal_fill_light = 2131297017;
    public static final int uik_icon_medal_light = 2131297018;
    public static final int uik_icon_message = 2131297019;
    public static final int uik_icon_message_fill = 2131297020;
    public static final int uik_icon_message_fill_light = 2131297021;
    public static final int uik_icon_message_light = 2131297022;
    public static final int uik_icon_mobile = 2131297023;
    public static final int uik_icon_mobile_fill = 2131297024;
    public static final int uik_icon_mobile_taobao = 2131297025;
    public static final int uik_icon_money_bag = 2131297026;
    public static final int uik_icon_money_bag_fill = 2131297027;
    public static final int uik_icon_more = 2131297028;
    public static final int uik_icon_more_android_light = 2131297029;
    public static final int uik_icon_more_light = 2131297030;
    public static final int uik_icon_move = 2131297031;
    public static final int uik_icon_music_fill = 2131297032;
    public static final int uik_icon_music_forbid_fill = 2131297033;
    public static final int uik_icon_my = 2131297034;
    public static final int uik_icon_my_fill = 2131297035;
    public static final int uik_icon_my_fill_light = 2131297036;
    public static final int uik_icon_my_light = 2131297037;
    public static final int uik_icon_new = 2131297038;
    public static final int uik_icon_new_fill = 2131297039;
    public static final int uik_icon_news = 2131297040;
    public static final int uik_icon_news_fill = 2131297041;
    public static final int uik_icon_news_fill_light = 2131297042;
    public static final int uik_icon_news_hot = 2131297043;
    public static final int uik_icon_news_hot_fill = 2131297044;
    public static final int uik_icon_news_hot_fill_light = 2131297045;
    public static final int uik_icon_news_hot_light = 2131297046;
    public static final int uik_icon_news_light = 2131297047;
    public static final int uik_icon_notice = 2131297048;
    public static final int uik_icon_notice_fill = 2131297049;
    public static final int uik_icon_notice_forbid_fill = 2131297050;
    public static final int uik_icon_notification = 2131297051;
    public static final int uik_icon_notification_fill = 2131297052;
    public static final int uik_icon_notification_forbid_fill = 2131297053;
    public static final int uik_icon_order = 2131297056;
    public static final int uik_icon_paint = 2131297057;
    public static final int uik_icon_paint_fill = 2131297058;
    public static final int uik_icon_pay = 2131297059;
    public static final int uik_icon_people = 2131297060;
    public static final int uik_icon_people_fill = 2131297061;
    public static final int uik_icon_people_list = 2131297062;
    public static final int uik_icon_people_list_light = 2131297063;
    public static final int uik_icon_phone = 2131297064;
    public static final int uik_icon_pic = 2131297066;
    public static final int uik_icon_pic_fill = 2131297067;
    public static final int uik_icon_pic_light = 2131297068;
    public static final int uik_icon_play_fill = 2131297070;
    public static final int uik_icon_post = 2131297071;
    public static final int uik_icon_present = 2131297072;
    public static final int uik_icon_present_fill = 2131297073;
    public static final int uik_icon_profile = 2131297074;
    public static final int uik_icon_profile_fill = 2131297075;
    public static final int uik_icon_profile_light = 2131297076;
    public static final int uik_icon_pull_down = 2131297077;
    public static final int uik_icon_pull_left = 2131297078;
    public static final int uik_icon_pull_right = 2131297079;
    public static final int uik_icon_pull_up = 2131297080;
    public static final int uik_icon_punch = 2131297081;
    public static final int uik_icon_punch_light = 2131297082;
    public static final int uik_icon_qi = 2131297083;
    public static final int uik_icon_qiang = 2131297084;
    public static final int uik_icon_qr_code = 2131297085;
    public static final int uik_icon_qr_code_light = 2131297086;
    public static final int uik_icon_question = 2131297087;
    public static final int uik_icon_question_fill = 2131297088;
    public static final int uik_icon_radio = 2131297089;
    public static final int uik_icon_radio_box_fill = 2131297090;
    public static final int uik_icon_rank = 2131297091;
    public static final int uik_icon_rank_fill = 2131297092;
    public static final int uik_icon_read = 2131297093;
    public static final int uik_icon_recharge = 2131297094;
    public static final int uik_icon_recharge_fill = 2131297095;
    public static final int uik_icon_record = 2131297096;
    public static final int uik_icon_record_fill = 2131297097;
    public static final int uik_icon_record_light = 2131297098;
    public static final int uik_icon_redpacket = 2131297099;
    public static final int uik_icon_redpacket_fill = 2131297100;
    public static final int uik_icon_refresh = 2131297101;
    public static final int uik_icon_refresh_light = 2131297102;
    public static final int uik_icon_refund = 2131297103;
    public static final int uik_icon_remind = 2131297104;
    public static final int uik_icon_repair = 2131297105;
    public static final int uik_icon_repair_fill = 2131297106;
    public static final int uik_icon_repeal = 2131297107;
    public static final int uik_icon_reward = 2131297108;
    public static final int uik_icon_reward_fill = 2131297109;
    public static final int uik_icon_right = 2131297110;
    public static final int uik_icon_rob = 2131297111;
    public static final int uik_icon_rob_fill = 2131297112;
    public static final int uik_icon_round = 2131297113;
    public static final int uik_icon_round_add = 2131297114;
    public static final int uik_icon_round_add_fill = 2131297115;
    public static final int uik_icon_round_add_light = 2131297116;
    public static final int uik_icon_round_check = 2131297117;
    public static final int uik_icon_round_check_fill = 2131297118;
    public static final int uik_icon_round_close = 2131297119;
    public static final int uik_icon_round_close_fill = 2131297120;
    public static final int uik_icon_round_close_fill_light = 2131297121;
    public static final int uik_icon_round_close_light = 2131297122;
    /**
     * The round-icon entries skip several numbers here, from 2131297122 to 2131297125 and then to
     * 2131297129, 2131297143 and 2131297144, so sequences within a name family are not contiguous.
     */
    public static final int uik_icon_round_down = 2131297125;
    public static final int uik_icon_round_left_fill = 2131297129;
    public static final int uik_icon_round_right = 2131297143;
    public static final int uik_icon_round_right_fill = 2131297144;
    public static final int uik_icon_safe = 2131297152;
    public static final int uik_icon_same = 2131297153;
    public static final int uik_icon_same_fill = 2131297154;
    public static final int uik_icon_scan = 2131297155;
    public static final int uik_icon_scan_light = 2131297156;
    public static final int uik_icon_search = 2131297157;
    public static final int uik_icon_search_light = 2131297158;
    public static final int uik_icon_search_list = 2131297159;
    public static final int uik_icon_search_list_light = 2131297160;
    public static final int uik_icon_selection = 2131297161;
    public static final int uik_icon_selection_fill = 2131297162;
    public static final int uik_icon_send = 2131297163;
    public static final int uik_icon_service = 2131297164;
    public static final int uik_icon_service_fill = 2131297165;
    public static final int uik_icon_service_light = 2131297166;
    public static final int uik_icon_settings = 2131297167;
    public static final int uik_icon_shake = 2131297169;
    public static final int uik_icon_share = 2131297170;
    public static final int uik_icon_share_light = 2131297171;
    public static final int uik_icon_shop = 2131297172;
    public static final int uik_icon_shop_fill = 2131297173;
    public static final int uik_icon_shop_light = 2131297174;
    public static final int uik_icon_similar = 2131297175;
    public static final int uik_icon_skin = 2131297176;
    public static final int uik_icon_skin_fill = 2131297177;
    public static final int uik_icon_skin_light = 2131297178;
    public static final int uik_icon_sort = 2131297179;
    public static final int uik_icon_sort_light = 2131297180;
    public static final int uik_icon_sound = 2131297181;
    public static final int uik_icon_sound_light = 2131297182;
    public static final int uik_icon_sponsor = 2131297183;
    public static final int uik_icon_sponsor_fill = 2131297184;
    public static final int uik_icon_sports = 2131297185;
    public static final int uik_icon_square = 2131297186;
    public static final int uik_icon_square_check = 2131297187;
    public static final int uik_icon_square_check_fill = 2131297188;
    public static final int uik_icon_stop = 2131297189;
    public static final int uik_icon_suan = 2131297190;
    public static final int uik_icon_subscription = 2131297191;
    public static final int uik_icon_subscription_light = 2131297192;
    public static final int uik_icon_tag = 2131297195;
    public static final int uik_icon_tag_fill = 2131297196;
    public static final int uik_icon_tao = 2131297197;
    public static final int uik_icon_taoqianggou = 2131297198;
    public static final int uik_icon_taoxiaopu = 2131297199;
    public static final int uik_icon_taxi = 2131297200;
    public static final int uik_icon_text = 2131297201;
    public static final int uik_icon_tian = 2131297202;
    public static final int uik_icon_tianmao = 2131297203;
    public static final int uik_icon_ticket = 2131297204;
    public static final int uik_icon_time = 2131297207;
    public static final int uik_icon_time_fill = 2131297208;
    public static final int uik_icon_tmall = 2131297209;
    public static final int uik_icon_top = 2131297210;
    public static final int uik_icon_triangle_down_fill = 2131297211;
    public static final int uik_icon_triangle_up_fill = 2131297212;
    public static final int uik_icon_unfold = 2131297213;
    public static final int uik_icon_unlock = 2131297214;
    public static final int uik_icon_up_block = 2131297215;
    public static final int uik_icon_upload = 2131297216;
    public static final int uik_icon_upstage = 2131297217;
    public static final int uik_icon_upstage_fill = 2131297218;
    public static final int uik_icon_usefull = 2131297219;
    public static final int uik_icon_usefull_fill = 2131297220;
    public static final int uik_icon_video = 2131297221;
    public static final int uik_icon_video_fill = 2131297222;
    public static final int uik_icon_video_fill_light = 2131297223;
    public static final int uik_icon_video_light = 2131297224;
    public static final int uik_icon_vip = 2131297225;
    public static final int uik_icon_vip_card = 2131297226;
    public static final int uik_icon_voice = 2131297228;
    public static final int uik_icon_voice_fill = 2131297229;
    public static final int uik_icon_voice_light = 2131297230;
    public static final int uik_icon_wang = 2131297231;
    public static final int uik_icon_wang_fill = 2131297232;
    public static final int uik_icon_wang_light = 2131297233;
    public static final int uik_icon_warn = 2131297234;
    public static final int uik_icon_warn_fill = 2131297235;
    public static final int uik_icon_we = 2131297237;
    public static final int uik_icon_we_block = 2131297238;
    public static final int uik_icon_we_fill = 2131297239;
    public static final int uik_icon_we_fill_light = 2131297240;
    public static final int uik_icon_we_light = 2131297241;
    public static final int uik_icon_we_unblock = 2131297242;
    public static final int uik_icon_weibo = 2131297243;
    public static final int uik_icon_wifi = 2131297244;
    public static final int uik_icon_write = 2131297245;
    public static final int uik_icon_write_fill = 2131297246;
    public static final int uik_icon_xiami = 2131297247;
    public static final int uik_icon_xiami_forbid = 2131297248;
    public static final int uik_icon_ye = 2131297250;
    /**
     * After the last icon (uik_icon_ye, 2131297250) the values stay consecutive from 2131297251
     * through window_icon at 2131297281.
     */
    public static final int uik_image_load_error = 2131297251;
    public static final int uik_load_more = 2131297252;
    public static final int uik_load_more_finished = 2131297253;
    public static final int uik_loading = 2131297254;
    public static final int uik_mdBackLabel = 2131297255;
    public static final int uik_mdCancelLabel = 2131297256;
    public static final int uik_mdChooseLabel = 2131297257;
    public static final int uik_mdCustomLabel = 2131297258;
    public static final int uik_mdDoneLabel = 2131297259;
    public static final int uik_mdErrorLabel = 2131297260;
    public static final int uik_mdPresetsLabel = 2131297261;
    public static final int uik_mdStoragePermError = 2131297262;
    public static final int uik_network_error_subtitle = 2131297263;
    public static final int uik_network_error_title = 2131297264;
    public static final int uik_progressText = 2131297265;
    public static final int uik_pull_to_refresh = 2131297266;
    public static final int uik_refresh_arrow = 2131297267;
    public static final int uik_refresh_finished = 2131297268;
    public static final int uik_refreshing = 2131297269;
    public static final int uik_release_to_load = 2131297270;
    public static final int uik_release_to_refresh = 2131297271;
    public static final int uik_save_image = 2131297272;
    public static final int uik_save_image_fail = 2131297273;
    public static final int uik_save_image_fail_full = 2131297274;
    public static final int uik_save_image_fail_get = 2131297275;
    public static final int uik_save_image_success = 2131297276;
    public static final int uik_see_origin = 2131297277;
    public static final int uikit_search_text = 2131297278;
    public static final int version = 2131297279;
    /**
     * Field names are case-sensitive and kept exactly as written, so weex_performance_log_switch
     * and window_icon are referenced precisely as spelled; window_icon also exists in IdRes2 with
     * a different value, 2131755485.
     */
    public static final int weex_performance_log_switch = 2131297280;
    public static final int window_icon = 2131297281;
    /**
     * Last by name but not by value: 2131296334 lies between appcompat_feedback_url (2131296333)
     * and abc_font_family_body_1_material (2131296336).
     */
    public static final int zh_helper_url = 2131296334;

    static {
      // The static block runs once, when StringRes is initialised, in the order written; each of
      // the ten blank finals above gets its single assignment here, and deleting or repeating one
      // is a compile error rather than a silent zero. Reading an inline constant such as
      // StringRes.net_error_button does not run this block, because javac has already put the
      // number in place; only reads of these ten names do.
      my_order = 570884097;
      // 570884100 fills the slot between the inline net_error_sub_tips (570884099) and
      // order_call_phone_unavailable_tip (570884101).
      net_error_tips = 570884100;
      order_call_phone_unavailable_tip = 570884101;
      order_cancel_dialog_title = 570884102;
      // 570884103 here and the inline order_detail_key (570884104) are one apart, which keeps the
      // block free of duplicates.
      order_detail = 570884103;
      order_leave = 570884106;
      order_list_batch_pay_max_limit_tips = 570884107;
      // 570884112 differs from LayoutRes.order_no_data, which its own static block sets to
      // 570622001.
      order_no_data = 570884112;
      order_no_op = 570884113;
      // The last of the ten assignments; none of them reads another field, so their order here has
      // no effect on the values.
      order_search = 570884117;
    }
  }

  /**
   * Mixes values near 2130968577 and up with a consecutive group from 570621952 to 570622008 used
   * by the order, jhs_order_detail and trade_docker names, plus lower outliers such as
   * mask_view_no_data at 2130903134. Nineteen fields are blank finals assigned in the static block
   * at the end of the class; the rest are inline compile-time constants.
   */
  public static final class LayoutRes {
    /**
     * The abc layout entries take the consecutive values 2130968577 to 2130968603, then
     * actionsheet_button continues at 2130968604.
     */
    public static final int abc_action_bar_title_item = 2130968577;
    public static final int abc_action_bar_up_container = 2130968578;
    public static final int abc_action_bar_view_list_nav_layout = 2130968579;
    public static final int abc_action_menu_item_layout = 2130968580;
    public static final int abc_action_menu_layout = 2130968581;
    public static final int abc_action_mode_bar = 2130968582;
    public static final int abc_action_mode_close_item_material = 2130968583;
    public static final int abc_activity_chooser_view = 2130968584;
    public static final int abc_activity_chooser_view_list_item = 2130968585;
    public static final int abc_alert_dialog_button_bar_material = 2130968586;
    public static final int abc_alert_dialog_material = 2130968587;
    public static final int abc_alert_dialog_title_material = 2130968588;
    public static final int abc_dialog_title_material = 2130968589;
    public static final int abc_expanded_menu_layout = 2130968590;
    public static final int abc_list_menu_item_checkbox = 2130968591;
    public static final int abc_list_menu_item_icon = 2130968592;
    public static final int abc_list_menu_item_layout = 2130968593;
    public static final int abc_list_menu_item_radio = 2130968594;
    public static final int abc_popup_menu_header_item_layout = 2130968595;
    public static final int abc_popup_menu_item_layout = 2130968596;
    public static final int abc_screen_content_include = 2130968597;
    public static final int abc_screen_simple = 2130968598;
    public static final int abc_screen_simple_overlay_action_mode = 2130968599;
    public static final int abc_screen_toolbar = 2130968600;
    public static final int abc_search_dropdown_item_icons_2line = 2130968601;
    public static final int abc_search_view = 2130968602;
    public static final int abc_select_dialog_material = 2130968603;
    public static final int actionsheet_button = 2130968604;
    public static final int actionsheet_container = 2130968605;
    /**
     * A jump from actionsheet_container (2130968605) to 2130968612 here; the console entries then
     * run 2130968613 to 2130968616.
     */
    public static final int avsdk_video_bottom_controller = 2130968612;
    public static final int console_choose_log_tag = 2130968613;
    public static final int console_drop_down_list_item = 2130968614;
    public static final int console_textview = 2130968615;
    public static final int console_window_bar = 2130968616;
    public static final int design_bottom_sheet_dialog = 2130968625;
    public static final int design_layout_snackbar = 2130968626;
    public static final int design_layout_snackbar_include = 2130968627;
    public static final int design_layout_tab_icon = 2130968628;
    public static final int design_layout_tab_text = 2130968629;
    public static final int design_menu_item_action_area = 2130968630;
    public static final int design_navigation_item = 2130968631;
    public static final int design_navigation_item_header = 2130968632;
    public static final int design_navigation_item_separator = 2130968633;
    public static final int design_navigation_item_subheader = 2130968634;
    public static final int design_navigation_menu = 2130968635;
    public static final int design_navigation_menu_item = 2130968636;
    /**
     * downpop_window (2130968639) follows design_navigation_menu_item (2130968636) with two
     * numbers skipped.
     */
    public static final int downpop_window = 2130968639;
    public static final int dw_comprehension_guide = 2130968640;
    public static final int dw_toast = 2130968641;
    public static final int huichang_countdown_layout = 2130968648;
    public static final int huichang_elevator_layout = 2130968649;
    public static final int huichang_marquee_layout = 2130968650;
    public static final int huichang_nearlyaround_layout = 2130968651;
    public static final int huichang_tbelevatortext_layout = 2130968652;
    /**
     * The jhs_ac entries run 2130968660 to 2130968668, skipping 2130968666 between
     * jhs_ac_ju_actionbar and jhs_ac_ju_weex.
     */
    public static final int jhs_ac_float_notice_view = 2130968660;
    public static final int jhs_ac_float_view = 2130968661;
    public static final int jhs_ac_fragment_container = 2130968662;
    public static final int jhs_ac_image_text = 2130968663;
    public static final int jhs_ac_item_list = 2130968664;
    public static final int jhs_ac_ju_actionbar = 2130968665;
    public static final int jhs_ac_ju_weex = 2130968667;
    public static final int jhs_ac_ju_windvane = 2130968668;
    public static final int jhs_actionbar = 2130968680;
    public static final int jhs_dialog = 2130968686;
    public static final int jhs_feature_tip_layout = 2130968691;
    public static final int jhs_frag_banner = 2130968692;
    public static final int jhs_frag_errorpage = 2130968693;
    public static final int jhs_item_today_news = 2130968706;
    public static final int jhs_jui_default_header_clock_view = 2130968707;
    public static final int jhs_jui_dialog = 2130968708;
    public static final int jhs_jui_pull2refresh_scrollview_head = 2130968709;
    public static final int jhs_jui_qr_share_dialog = 2130968710;
    public static final int jhs_jui_spark_button = 2130968711;
    public static final int jhs_jui_tkl_generate_success_dialog = 2130968712;
    public static final int jhs_line_item_v4 = 2130968732;
    public static final int jhs_live_danmaku_layout = 2130968735;
    public static final int jhs_live_status_layout = 2130968736;
    public static final int jhs_notices = 2130968740;
    /**
     * jhs_order_detail_recommend_goods and the next field receive 570621952 and 570621953 in the
     * static block, the two lowest numbers of the layout group that runs through
     * trade_docker_banner (570622008), although they are listed among jhs names whose values are
     * near 2130968740.
     */
    public static final int jhs_order_detail_recommend_goods;
    /**
     * Receives 570621953 in the static block, one below order_actionbar's 570621954.
     */
    public static final int jhs_order_detail_recommend_title;
    /**
     * Back in the higher range at 2130968742, one above jhs_notices (2130968740) with a single
     * skipped number.
     */
    public static final int jhs_pull2refresh_scrollview_head = 2130968742;
    public static final int jhs_recycler_brand_goods_item = 2130968743;
    public static final int jhs_recycler_brand_goods_more = 2130968744;
    public static final int jhs_recycler_brand_horizontal = 2130968745;
    public static final int jhs_recycler_brand_horizontal_n = 2130968746;
    public static final int jhs_recycler_brand_more = 2130968747;
    /**
     * The one blank final in LayoutRes outside the 5706219xx–5706220xx group: its static-block
     * value 2130968748 falls between jhs_recycler_brand_more (2130968747) and
     * jhs_share_custom_view (2130968752), so not every blank final belongs to the order group.
     */
    public static final int jhs_recycler_item_goods;
    public static final int jhs_share_custom_view = 2130968752;
    public static final int jhs_share_icon_selrovel = 2130968753;
    public static final int jhs_share_popup_layout_sdk = 2130968754;
    public static final int jhs_update_tip_layout = 2130968759;
    public static final int jhs_video_container_layout = 2130968760;
    public static final int jhs_video_controller = 2130968761;
    public static final int jhs_video_network_tips_dialog = 2130968762;
    /**
     * Its value 2130903134 is far below the 2130968xxx numbers around it; the same lower range
     * appears again in uik_activity_navigation_bar, uik_fragment_navigation_bar,
     * uik_loading_animation, uik_navigation_bar_icon and vessel_panel.
     */
    public static final int mask_view_no_data = 2130903134;
    /**
     * The notification layouts take the consecutive values 2130968766 to 2130968780.
     */
    public static final int notification_action = 2130968766;
    public static final int notification_action_tombstone = 2130968767;
    public static final int notification_media_action = 2130968768;
    public static final int notification_media_cancel_action = 2130968769;
    public static final int notification_template_big_media = 2130968770;
    public static final int notification_template_big_media_custom = 2130968771;
    public static final int notification_template_big_media_narrow = 2130968772;
    public static final int notification_template_big_media_narrow_custom = 2130968773;
    public static final int notification_template_custom_big = 2130968774;
    public static final int notification_template_icon_group = 2130968775;
    public static final int notification_template_lines_media = 2130968776;
    public static final int notification_template_media = 2130968777;
    public static final int notification_template_media_custom = 2130968778;
    public static final int notification_template_part_chronometer = 2130968779;
    public static final int notification_template_part_time = 2130968780;
    /**
     * Assigned 570621954 in the static block, placing it between the two recommend layouts
     * (570621952, 570621953) and order_bundle_divider (570621955) on the next line, even though it
     * sorts first among the order names.
     */
    public static final int order_actionbar;
    /**
     * Inline 570621955 is the only inline value between order_actionbar (570621954) and the
     * static-block values 570621956 and 570621957 that follow.
     */
    public static final int order_bundle_divider = 570621955;
    /**
     * Receives 570621956 in the static block.
     */
    public static final int order_default_limit_view;
    /**
     * Receives 570621957 in the static block, directly before the inline run that starts at
     * order_detail_address with 570621958.
     */
    public static final int order_detail_activity;
    /**
     * Inline values run unbroken from 570621958 here to order_detail_timeout at 570621976,
     * nineteen in all.
     */
    public static final int order_detail_address = 570621958;
    public static final int order_detail_label = 570621959;
    public static final int order_detail_label_item = 570621960;
    public static final int order_detail_lease_status = 570621961;
    public static final int order_detail_lease_status_container = 570621962;
    public static final int order_detail_listview = 570621963;
    public static final int order_detail_logistic = 570621964;
    public static final int order_detail_memo = 570621965;
    public static final int order_detail_orderinfo = 570621966;
    public static final int order_detail_orderinfo_item = 570621967;
    public static final int order_detail_paydetail = 570621968;
    public static final int order_detail_paydetail_item = 570621969;
    public static final int order_detail_paydetail_v2 = 570621970;
    public static final int order_detail_seller = 570621971;
    public static final int order_detail_status_tb = 570621972;
    public static final int order_detail_step_pay_info = 570621973;
    public static final int order_detail_step_pay_info_item = 570621974;
    public static final int order_detail_talkseller = 570621975;
    public static final int order_detail_timeout = 570621976;
    /**
     * Receives 570621977 in the static block. IdRes2 declares a field with the same name set to
     * 571015258, so the qualifier LayoutRes or IdRes2 is what decides which number a reader gets.
     */
    public static final int order_detail_weex_card;
    /**
     * Receives 570621978 in the static block, one after order_detail_weex_card.
     */
    public static final int order_detail_weex_extra_view;
    /**
     * Receives 570621979 in the static block; the IdRes2 entries named order_net_error_view and
     * error_view are separate constants with unrelated values.
     */
    public static final int order_error_view;
    /**
     * Receives 570621980 in the static block, the last of four static-block values in a row before
     * the inline order_item_divider at 570621981.
     */
    public static final int order_half_webview_layout;
    public static final int order_item_divider = 570621981;
    public static final int order_item_divider_bg = 570621982;
    /**
     * Receives 570621983 in the static block, between order_item_divider_bg (570621982) and
     * order_line_divider (570621984).
     */
    public static final int order_limit_dialog;
    public static final int order_line_divider = 570621984;
    /**
     * Receives 570621985 in the static block, between order_line_divider (570621984) and
     * order_list_batch_bottom_bar (570621986).
     */
    public static final int order_list_activity;
    public static final int order_list_batch_bottom_bar = 570621986;
    /**
     * Receives 570621987 in the static block; with order_list_item_button_highlight (570621988) it
     * sits between two inline values, 570621986 and 570621989.
     */
    public static final int order_list_item_button;
    /**
     * Receives 570621988 in the static block, just before the inline run from
     * order_list_item_extrainfo (570621989) to order_list_pre_sell_banner (570621995).
     */
    public static final int order_list_item_button_highlight;
    public static final int order_list_item_extrainfo = 570621989;
    public static final int order_list_item_goods = 570621990;
    public static final int order_list_item_operate = 570621991;
    public static final int order_list_item_pay = 570621992;
    public static final int order_list_item_shop = 570621993;
    public static final int order_list_lease_status = 570621994;
    public static final int order_list_pre_sell_banner = 570621995;
    /**
     * Receives 570621996 in the static block; the name is used exactly as spelled, and it differs
     * from IdRes2.orderlist_viewpager_item (571015311).
     */
    public static final int order_list_vew_pager_item;
    /**
     * Receives 570621997 in the static block, one below order_menu_item (570621998).
     */
    public static final int order_loading;
    public static final int order_menu_item = 570621998;
    public static final int order_menu_list = 570621999;
    /**
     * Receives 570622000 in the static block, right after order_menu_list (570621999).
     */
    public static final int order_net_error;
    /**
     * Receives 570622001 in the static block; StringRes has an order_no_data too, set to 570884112
     * there.
     */
    public static final int order_no_data;
    public static final int order_popupwindow = 570622002;
    /**
     * Receives 570622003 in the static block, between order_popupwindow (570622002) and
     * order_step_pop_button (570622004).
     */
    public static final int order_scroll_container;
    /**
     * Inline values 570622004 to 570622007 finish the order layouts; trade_docker_banner further
     * down takes the next number.
     */
    public static final int order_step_pop_button = 570622004;
    public static final int order_step_pop_item = 570622005;
    public static final int order_step_popwindow = 570622006;
    public static final int order_sub_service = 570622007;
    /**
     * The listing returns to the higher range here at 2130968829, well above
     * notification_template_part_time (2130968780).
     */
    public static final int pop_layer_container = 2130968829;
    public static final int pop_layer_sando_layer = 2130968830;
    public static final int push_notification_view = 2130968831;
    public static final int search_error = 2130968844;
    public static final int search_progress = 2130968845;
    public static final int select_dialog_item_material = 2130968846;
    public static final int select_dialog_multichoice_material = 2130968847;
    public static final int select_dialog_singlechoice_material = 2130968848;
    public static final int share_item = 2130968849;
    public static final int share_target_view = 2130968850;
    public static final int share_view = 2130968851;
    public static final int support_simple_spinner_dropdown_item = 2130968852;
    public static final int tbavsdk_video_bottom_controller = 2130968855;
    public static final int tbavsdk_video_notice = 2130968856;
    public static final int tbavsdk_video_silence = 2130968857;
    public static final int tbavsdk_video_top_controller = 2130968858;
    public static final int trade_container_dialog = 2130968993;
    /**
     * Inline trade_docker_banner (570622008) closes the layout group that began at 570621952:
     * those 57 consecutive values each appear once in LayoutRes, counting inline and static-block
     * fields together, while its alphabetical neighbours trade_container_dialog (2130968993) and
     * trade_setting_dialog (2130968994) are consecutive in the other range.
     */
    public static final int trade_docker_banner = 570622008;
    public static final int trade_setting_dialog = 2130968994;
    public static final int trade_template_setting_board = 2130968995;
    /**
     * 2130903224 is one of the lower-range layouts, like mask_view_no_data, while the uik_album
     * entries that follow are back near 2130969041.
     */
    public static final int uik_activity_navigation_bar = 2130903224;
    /**
     * The uik_album through uik_zoom_page_item entries run 2130969041 to 2130969079 with a few
     * skips, such as 2130969058 to 2130969060 around uik_loading_animation and 2130969071 to
     * 2130969074 before uik_public_menu_overflow.
     */
    public static final int uik_album_cam = 2130969041;
    public static final int uik_album_catalog_item_layout = 2130969042;
    public static final int uik_album_item_layout = 2130969043;
    public static final int uik_album_photo_preview = 2130969044;
    public static final int uik_album_photo_preview_fragment = 2130969045;
    public static final int uik_album_pop_up_list = 2130969046;
    public static final int uik_album_preview_toolbar = 2130969047;
    public static final int uik_album_toolbar = 2130969048;
    public static final int uik_banner = 2130969049;
    public static final int uik_choice_divider = 2130969050;
    public static final int uik_circular_progress = 2130969051;
    /**
     * uik_error and uik_error_button here are layout constants; IdRes2 has a uik_error_button with
     * the different value 2131756849.
     */
    public static final int uik_error = 2130969052;
    public static final int uik_error_button = 2130969053;
    public static final int uik_fragment_navigation_bar = 2130903238;
    public static final int uik_grid_base_item = 2130969054;
    public static final int uik_image_save_choice = 2130969055;
    public static final int uik_image_save_dialog = 2130969056;
    public static final int uik_imageviewer_dialog = 2130969057;
    public static final int uik_list_base_item = 2130969058;
    public static final int uik_loading_animation = 2130903244;
    public static final int uik_md_dialog_basic = 2130969060;
    public static final int uik_md_dialog_custom = 2130969061;
    public static final int uik_md_dialog_list = 2130969062;
    public static final int uik_md_listitem = 2130969063;
    public static final int uik_md_listitem_multichoice = 2130969064;
    public static final int uik_md_listitem_singlechoice = 2130969065;
    public static final int uik_md_simplelist_item = 2130969066;
    public static final int uik_md_stub_actionbuttons = 2130969067;
    public static final int uik_md_stub_titleframe = 2130969068;
    public static final int uik_md_stub_titleframe_lesspadding = 2130969069;
    public static final int uik_navigation_bar_icon = 2130903255;
    public static final int uik_public_menu_action_view = 2130969070;
    public static final int uik_public_menu_item = 2130969071;
    public static final int uik_public_menu_overflow = 2130969074;
    public static final int uik_swipe_refresh_footer = 2130969075;
    public static final int uik_swipe_refresh_header = 2130969076;
    public static final int uik_swipe_refresh_header_old = 2130969077;
    /**
     * uik_toast here is 2130969078; IdRes2.uik_toast is 2131756898, so the enclosing class name
     * must be kept on every reference.
     */
    public static final int uik_toast = 2130969078;
    public static final int uik_zoom_page_item = 2130969079;
    public static final int uppop_window = 2130969080;
    public static final int vessel_panel = 2130903265;
    /**
     * The last three layouts take 2130969083 to 2130969085, after uppop_window (2130969080) and
     * with vessel_panel (2130903265) in between from the lower range.
     */
    public static final int weex_content_error = 2130969083;
    public static final int weex_degrade_layout = 2130969084;
    public static final int weex_root_layout = 2130969085;

    static {
      // Nineteen assignments, one for each blank final declared in LayoutRes, run in written order
      // the first time LayoutRes is initialised; reading one of the inline layout constants does
      // not trigger them.
      jhs_order_detail_recommend_goods = 570621952;
      jhs_order_detail_recommend_title = 570621953;
      // The only assignment here that lies outside the 570621952–570622003 values set by the rest
      // of this block.
      jhs_recycler_item_goods = 2130968748;
      // 570621954 makes order_actionbar the third-lowest value in the order group, after the two
      // recommend layouts assigned just above.
      order_actionbar = 570621954;
      order_default_limit_view = 570621956;
      order_detail_activity = 570621957;
      order_detail_weex_card = 570621977;
      order_detail_weex_extra_view = 570621978;
      order_error_view = 570621979;
      order_half_webview_layout = 570621980;
      order_limit_dialog = 570621983;
      order_list_activity = 570621985;
      order_list_item_button = 570621987;
      order_list_item_button_highlight = 570621988;
      order_list_vew_pager_item = 570621996;
      order_loading = 570621997;
      order_net_error = 570622000;
      order_no_data = 570622001;
      // The last of the nineteen assignments; none reads another field, so reordering them would
      // leave every value unchanged.
      order_scroll_container = 570622003;
    }
  }

  /**
   * Ids span several ranges: 2131755xxx and 2131756xxx for most shared names, a lower
   * 2131558xxx–2131559xxx set (anim, lottie_layer_name, navigation_bar_root and others), and
   * values from 571015171 (jhs_order_recommend_goods_left) to 571015355 (iv_close_banner) for the
   * order, label, step and tv_ names. Thirty-one fields are blank finals filled by the static
   * block at the end of the class. Several names here also appear in StringRes or LayoutRes with
   * other values, among them corner, close_window, max_window, min_window, window_icon and
   * uik_toast.
   */
  public static final class IdRes2 {
    /**
     * action0 is 2131756025 while action_bar on the next line is 2131755446; the listing order
     * says nothing about the numbers.
     */
    public static final int action0 = 2131756025;
    public static final int action_bar = 2131755446;
    public static final int action_bar_activity_content = 2131755013;
    public static final int action_bar_container = 2131755445;
    public static final int action_bar_root = 2131755441;
    public static final int action_bar_spinner = 2131755014;
    public static final int action_bar_subtitle = 2131755413;
    public static final int action_bar_title = 2131755412;
    public static final int action_container = 2131756022;
    public static final int action_context_bar = 2131755447;
    public static final int action_divider = 2131756028;
    public static final int action_image = 2131756023;
    public static final int action_menu_divider = 2131755015;
    public static final int action_menu_presenter = 2131755016;
    public static final int action_mode_bar = 2131755443;
    public static final int action_mode_bar_stub = 2131755442;
    public static final int action_mode_close_button = 2131755414;
    public static final int action_sheet_index = 2131755017;
    public static final int action_sheet_msg = 2131755018;
    public static final int action_text = 2131756024;
    public static final int actions = 2131756037;
    public static final int activity_chooser_view_content = 2131755415;
    public static final int adaptive = 2131755387;
    public static final int add = 2131755308;
    public static final int alertTitle = 2131755434;
    public static final int always = 2131755361;
    /**
     * anim (2131559135) and animation (2131559115) belong to the lower range and are twenty apart
     * despite their adjacent names.
     */
    public static final int anim = 2131559135;
    public static final int animation = 2131559115;
    public static final int async = 2131755334;
    public static final int augmented = 2131756157;
    public static final int beginning = 2131755353;
    /**
     * The biz_label entries are numbered 571015216 to 571015219 in an order different from their
     * listing: container 216, title 217, value 218, copy 219.
     */
    public static final int biz_label_copy = 571015219;
    public static final int biz_label_desc_container = 571015216;
    public static final int biz_label_desc_title = 571015217;
    public static final int biz_label_desc_value = 571015218;
    public static final int black_line = 571015275;
    public static final int blocking = 2131755335;
    public static final int body = 2131755489;
    public static final int bottom = 2131755319;
    public static final int bottomToTop = 2131755345;
    public static final int bottom_frame = 2131559167;
    public static final int bottom_layout = 2131756829;
    public static final int btn_action_sheet_action = 2131755461;
    public static final int btn_action_sheet_cancel = 2131755463;
    /**
     * Receives 571015174 in the static block, directly after the three recommend ids (571015171 to
     * 571015173) and just before view_bg (571015175).
     */
    public static final int btn_back;
    public static final int btn_close = 2131756156;
    public static final int buttonPanel = 2131755421;
    /**
     * Receives 571015323 in the static block; together with tv_error_tips (571015321), title_tv
     * (571015324) and sub_title_tv (571015325), also blank, it sits around the inline
     * tv_error_sub_tips (571015322) and before popwindow_layout (571015326).
     */
    public static final int button_retry;
    public static final int buttons_layout = 571015289;
    public static final int cancel_action = 2131756026;
    public static final int catalog_list = 2131756841;
    public static final int catalog_name = 2131756832;
    public static final int center = 2131755281;
    public static final int center_horizontal = 2131755320;
    public static final int center_vertical = 2131755321;
    public static final int checkbox = 2131755437;
    public static final int chronometer = 2131756033;
    public static final int clip_horizontal = 2131755328;
    public static final int clip_vertical = 2131755329;
    public static final int close_window = 2131755488;
    public static final int collapseActionView = 2131755362;
    public static final int content = 2131755467;
    public static final int contentPanel = 2131755424;
    public static final int content_layout = 2131756160;
    public static final int copy_success_logo = 2131755795;
    /**
     * corner here is 2131755490; StringRes.corner is 2131296376, so the two must not be mixed up
     * when both classes are imported.
     */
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
    /**
     * current_step (571015242) sits amid ids from 2131755xxx, an example of the 571015xxx group
     * being spread across the whole alphabetical list.
     */
    public static final int current_step = 571015242;
    public static final int current_tag = 2131755482;
    public static final int custom = 2131755431;
    public static final int customPanel = 2131755430;
    public static final int custom_preview_iamge = 2131756836;
    public static final int decision_slice = 2131755296;
    public static final int decor_content_parent = 2131755444;
    public static final int default_activity_button = 2131755418;
    public static final int degrade_layout = 2131756922;
    public static final int description = 2131755480;
    public static final int design_bottom_sheet = 2131755544;
    public static final int design_menu_item_action_area = 2131755551;
    public static final int design_menu_item_action_area_stub = 2131755550;
    public static final int design_menu_item_text = 2131755549;
    public static final int design_navigation_view = 2131755548;
    public static final int detail_lease_status_container = 571015208;
    public static final int disableHome = 2131755289;
    public static final int divider = 2131756102;
    public static final int down = 2131755368;
    public static final int downMongolia = 2131755553;
    public static final int downText = 2131755594;
    public static final int dw_controller_back_bt = 2131756211;
    public static final int dw_guide_circle_img = 2131755555;
    public static final int dw_guide_move_img = 2131755556;
    public static final int dw_toast_tv = 2131755557;
    public static final int edit_query = 2131755448;
    /**
     * empty is 571015177, part of the sequence btn_back 571015174, view_bg 571015175, line2
     * 571015176, empty, order_tvErrorMsg 571015178.
     */
    public static final int empty = 571015177;
    public static final int end = 2131755282;
    public static final int end_padder = 2131756039;
    public static final int enterAlways = 2131755299;
    public static final int enterAlwaysCollapsed = 2131755300;
    public static final int error_icon_iv = 571015320;
    public static final int error_view = 2131756903;
    public static final int exitUntilCollapsed = 2131755301;
    public static final int expand_activities_button = 2131755416;
    public static final int expanded_menu = 2131755436;
    public static final int fill = 2131755330;
    public static final int fill_horizontal = 2131755331;
    public static final int fill_vertical = 2131755322;
    public static final int fixed = 2131755383;
    public static final int fl_container = 2131756748;
    public static final int fl_nav_item = 2131559132;
    public static final int forever = 2131755336;
    public static final int framework_slice = 2131755297;
    public static final int goods_title_layout = 571015282;
    public static final int gridView = 2131755554;
    public static final int home = 2131755041;
    public static final int homeAsUp = 2131755290;
    public static final int horizontal = 2131755284;
    public static final int horizontalscroll = 2131755592;
    public static final int huichang_marquee_layout = 2131755598;
    public static final int huichang_marquee_scroll_view = 2131755597;
    public static final int icon = 2131755420;
    public static final int icon_contact_ww = 571015252;
    public static final int icon_group = 2131756038;
    public static final int icon_logistic = 571015187;
    public static final int ifRoom = 2131755363;
    public static final int image = 2131755417;
    public static final int image_choice = 2131756851;
    public static final int img = 2131756413;
    public static final int img_album_cover = 2131756831;
    public static final int img_desc = 2131756854;
    public static final int img_desc_layout = 2131756852;
    public static final int indicator = 2131756843;
    public static final int info = 2131756034;
    public static final int italic = 2131755337;
    public static final int item_title = 571015332;
    public static final int item_title_tips = 571015333;
    public static final int item_touch_helper_previous_elevation = 2131755049;
    public static final int item_value = 571015330;
    public static final int item_value_tips = 571015331;
    public static final int item_value_view = 571015329;
    public static final int itembar = 2131755591;
    public static final int iv_banner = 571015351;
    public static final int iv_banner_icon = 571015353;
    public static final int iv_close_banner = 571015355;
    public static final int iv_logistic_expend = 571015212;
    public static final int iv_nav_icon = 2131559133;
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
     * Receives 2131755736 in the static block, between jhs_img_action (2131755735) and
     * jhs_progress (2131755737); it is one of only two blank finals in IdRes2 outside the
     * 571015xxx group, the other being viewpager.
     */
    public static final int jhs_btn_action;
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
    /**
     * The jhs_jui_ ids are separate constants from the similar jhs_ ones:
     * jhs_jui_PushRefresh_img_arrow is 2131755788 while jhs_PushRefresh_img_arrow is 2131755920.
     */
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
    public static final int jhs_limit_root = 571015263;
    public static final int jhs_live_status = 2131755909;
    public static final int jhs_ll_content = 2131755621;
    public static final int jhs_ll_goods = 2131755923;
    public static final int jhs_ll_ju_actionbar = 2131755665;
    public static final int jhs_ll_ju_actionbar_container = 2131755668;
    public static final int jhs_ll_ju_actionbar_real_bg_img = 2131755666;
    public static final int jhs_ll_ju_actionbar_status = 2131755667;
    public static final int jhs_ll_setting = 2131755732;
    public static final int jhs_load_more_container = 2131755686;
    public static final int jhs_notice_close = 2131755915;
    public static final int jhs_notice_container = 2131755064;
    public static final int jhs_notice_content = 2131755914;
    public static final int jhs_notice_text = 2131755916;
    /**
     * Receives 571015171 in the static block, the lowest value in the 571015xxx group; the next
     * two fields take 571015172 and 571015173.
     */
    public static final int jhs_order_recommend_goods_left;
    /**
     * Receives 571015172 in the static block.
     */
    public static final int jhs_order_recommend_goods_right;
    /**
     * Receives 571015173 in the static block, one below btn_back (571015174).
     */
    public static final int jhs_order_tv_detail_rec_title;
    public static final int jhs_progress = 2131755737;
    public static final int jhs_quit = 2131755065;
    public static final int jhs_restart_preview = 2131755066;
    public static final int jhs_return_scan_result = 2131755067;
    public static final int jhs_rl_background = 2131755934;
    public static final int jhs_rl_bottom_groups = 2131755957;
    public static final int jhs_rl_bottom_normal = 2131755944;
    public static final int jhs_rl_errorpage_container = 2131755726;
    public static final int jhs_rl_left = 2131755626;
    public static final int jhs_rl_price_icons_container = 2131755946;
    public static final int jhs_rl_prompt = 2131755728;
    public static final int jhs_rl_right = 2131755633;
    public static final int jhs_rl_second_left = 2131755671;
    public static final int jhs_rl_second_right = 2131755675;
    public static final int jhs_rl_third_right = 2131755678;
    public static final int jhs_rl_tips = 2131755937;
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
    public static final int jhs_share_icon_clipboard = 2131755983;
    public static final int jhs_share_icon_clipboard_text = 2131755984;
    public static final int jhs_share_icon_selrovel = 2131755989;
    public static final int jhs_share_icon_selrovel_text = 2131755990;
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
    public static final int ju_limit_error_view = 571015264;
    /**
     * The label_ ids run 571015192 to 571015203, but their numbers follow a nesting order rather
     * than the alphabetical one: label_layout 192, label_icon 193, label_arrow 194,
     * label_title_container 195.
     */
    public static final int label_arrow = 571015194;
    public static final int label_desc = 571015196;
    public static final int label_detail_container = 571015199;
    public static final int label_detail_desc = 571015203;
    public static final int label_detail_title = 571015201;
    public static final int label_detail_value = 571015202;
    public static final int label_icon = 571015193;
    public static final int label_layout = 571015192;
    public static final int label_text_container = 571015198;
    public static final int label_title = 571015197;
    public static final int label_title_container = 571015195;
    public static final int layout_banner = 571015350;
    public static final int layout_interface_error = 571015319;
    /**
     * Receives 571015262 in the static block; with order_detail_weex_card (571015258),
     * order_detail_weex_plugin_view (571015259), tv_order_detail_weex_loading (571015260) and
     * tv_order_detail_weex_fail_tip (571015261) it makes five consecutive static-block values,
     * followed by the inline jhs_limit_root at 571015263.
     */
    public static final int layout_order_detail_weex_fail_reload;
    public static final int left = 2131755323;
    public static final int leftToRight = 2131755346;
    public static final int line = 2131755349;
    public static final int line1 = 2131755075;
    /**
     * line2 (571015176) and line1/line3 (2131755075, 2131755076) lie in different ranges even
     * though the names form a series.
     */
    public static final int line2 = 571015176;
    public static final int line3 = 2131755076;
    public static final int line_divider = 571015328;
    public static final int linear = 2131755593;
    public static final int linear_bg = 2131755590;
    public static final int listMode = 2131755286;
    public static final int list_item = 2131755419;
    public static final int ll_address_cell = 571015186;
    public static final int ll_bottom_bar = 2131756753;
    public static final int ll_console_windowbar = 2131755484;
    public static final int ll_logistic_info = 571015209;
    public static final int ll_memo = 571015213;
    public static final int ll_navigation_tab_layout = 2131559110;
    public static final int ll_order_contact_phone = 571015254;
    public static final int ll_order_contact_ww = 571015251;
    public static final int ll_order_pay_info = 571015220;
    public static final int ll_order_status = 571015236;
    public static final int ll_tab = 571015294;
    public static final int ll_text_banner_view = 571015352;
    public static final int loc_icon = 2131755602;
    public static final int loc_text = 2131755603;
    public static final int lottie_layer_name = 2131558421;
    public static final int ly_action_sheet_container = 2131755462;
    public static final int main_grid = 2131756827;
    public static final int mask = 2131559116;
    /**
     * Receives 571015185 in the static block, between order_net_error_view (571015184) and
     * ll_address_cell (571015186).
     */
    public static final int mask_layout;
    public static final int mask_view_no_data_error_tips = 2131558832;
    public static final int mask_view_no_data_progressbar = 2131558833;
    /**
     * max_window, min_window, close_window and window_icon in this class (2131755484 to 2131755488
     * area) are distinct from the same-named StringRes entries near 2131296364 to 2131297281.
     */
    public static final int max_window = 2131755487;
    public static final int media_actions = 2131756027;
    public static final int menu_and_navigation_bar_container = 2131559080;
    public static final int middle = 2131755354;
    public static final int min_window = 2131755486;
    public static final int mini = 2131755333;
    public static final int mirror = 2131756158;
    public static final int multiply = 2131755304;
    public static final int navigation_bar_content = 2131559079;
    public static final int navigation_bar_root = 2131559078;
    public static final int navigation_bar_view = 2131559081;
    public static final int navigation_bg = 2131559108;
    public static final int navigation_header_container = 2131755547;
    public static final int navigation_line = 2131559109;
    public static final int nearlyaround_linear = 2131755601;
    public static final int nearlyaround_title = 2131755599;
    public static final int nearlyaround_title1 = 2131755600;
    public static final int never = 2131755364;
    public static final int none = 2131755291;
    public static final int normal = 2131755287;
    public static final int notification_background = 2131756036;
    public static final int notification_main_column = 2131756030;
    public static final int notification_main_column_container = 2131756029;
    public static final int num_count = 2131756833;
    /**
     * Receives 571015272 in the static block. From 571015266 to 571015278 the ids alternate
     * between blocks of static-block and inline values: root_layout 266, type_scrollview 267,
     * type_layout 268 (static), v_nav_dived 269 (inline), list_bottom_bar 270, tips_container 271,
     * this field 272 (static), then 273 to 275 inline.
     */
    public static final int order_batch_bottom_bar;
    /**
     * Receives 571015271 in the static block, one below order_batch_bottom_bar even though it
     * sorts after it.
     */
    public static final int order_bottom_batch_tips_container;
    public static final int order_container_fm = 571015273;
    /**
     * Receives 571015183 in the static block. From 571015178 to 571015186 only order_tvErrorMsg
     * (178), order_top_bar (181) and ll_address_cell (186) are inline; 179, 180 and 182 to 185 are
     * all set in the static block.
     */
    public static final int order_detail_lv;
    /**
     * Receives 571015258 in the static block; LayoutRes.order_detail_weex_card is a different
     * constant, 570621977.
     */
    public static final int order_detail_weex_card;
    /**
     * Receives 571015259 in the static block, one above order_detail_weex_card.
     */
    public static final int order_detail_weex_plugin_view;
    public static final int order_extra_info_container = 571015285;
    public static final int order_half_wv = 571015265;
    public static final int order_icon_shop = 571015234;
    /**
     * Receives 571015179 in the static block, directly after the inline order_tvErrorMsg
     * (571015178).
     */
    public static final int order_limit_default_refresh_view;
    /**
     * Receives 571015276 in the static block, right after black_line (571015275) and before
     * orderlist_button (571015277).
     */
    public static final int order_list_batch_button_layout;
    public static final int order_list_batch_layout = 571015274;
    /**
     * Receives 571015270 in the static block, one past v_nav_dived (571015269).
     */
    public static final int order_list_bottom_bar;
    public static final int order_list_goods_total_tv_text = 571015293;
    /**
     * Receives 571015312 in the static block, between orderlist_viewpager_item (571015311) and
     * order_progress (571015313).
     */
    public static final int order_list_lv;
    public static final int order_list_post_fee_tv = 571015290;
    public static final int order_list_price_total_tv_text = 571015292;
    public static final int order_list_price_tv = 571015291;
    /**
     * Receives 571015266 in the static block, one past order_half_wv (571015265).
     */
    public static final int order_list_root_layout;
    public static final int order_main_info_container = 571015287;
    public static final int order_mainext_info_container = 571015286;
    public static final int order_menu_icon_img = 571015314;
    public static final int order_menu_lv = 571015318;
    public static final int order_menu_msg_count = 571015316;
    public static final int order_menu_msg_dot = 571015317;
    public static final int order_menu_title = 571015315;
    /**
     * Receives 571015184 in the static block.
     */
    public static final int order_net_error_view;
    public static final int order_op_btn = 571015327;
    public static final int order_pay_detail_container = 571015232;
    public static final int order_pay_detail_divider = 571015229;
    public static final int order_pay_detail_divider_arrow = 571015231;
    public static final int order_pay_detail_divider_line = 571015230;
    public static final int order_pay_detail_icon = 571015225;
    public static final int order_price_detail_container = 571015228;
    public static final int order_progress = 571015313;
    public static final int order_service_arrow = 571015349;
    public static final int order_service_count = 571015348;
    public static final int order_service_icon = 571015341;
    public static final int order_service_price = 571015347;
    public static final int order_service_price_ll = 571015346;
    public static final int order_service_sub_title = 571015345;
    public static final int order_service_text_ll = 571015342;
    public static final int order_service_title = 571015344;
    public static final int order_status_info = 571015247;
    public static final int order_status_iv = 571015237;
    public static final int order_top_bar = 571015181;
    public static final int order_tvErrorMsg = 571015178;
    /**
     * Receives 571015268 in the static block, one above order_type_scrollview even though it is
     * listed first.
     */
    public static final int order_type_layout;
    /**
     * Receives 571015267 in the static block.
     */
    public static final int order_type_scrollview;
    /**
     * Receives 571015277 in the static block, just before orderlist_total_layout (571015278).
     */
    public static final int orderlist_button;
    public static final int orderlist_checkbox_layout = 571015295;
    public static final int orderlist_count_tv = 571015281;
    public static final int orderlist_goods_iv = 571015239;
    public static final int orderlist_refund_status_tv = 571015288;
    public static final int orderlist_shop_check = 571015297;
    public static final int orderlist_shop_icon = 571015298;
    public static final int orderlist_shop_uncheck_iv = 571015296;
    public static final int orderlist_sku_tv = 571015284;
    public static final int orderlist_title_tv = 571015283;
    public static final int orderlist_total_layout = 571015278;
    /**
     * Receives 571015311 in the static block, right after pre_sell_banner_arrow (571015310).
     */
    public static final int orderlist_viewpager_item;
    public static final int origin_photo = 2131756839;
    public static final int page_num = 2131756853;
    public static final int parallax = 2131755326;
    public static final int parentPanel = 2131755423;
    public static final int paste_text = 2131755799;
    public static final int paste_text_layout = 2131755798;
    public static final int photo_selected = 2131756840;
    public static final int pin = 2131755327;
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
    public static final int popwindow_layout = 571015326;
    public static final int pre_sell_banner_arrow = 571015310;
    public static final int pre_sell_banner_bg = 571015304;
    public static final int pre_sell_banner_desc = 571015309;
    public static final int pre_sell_banner_icon = 571015307;
    public static final int pre_sell_banner_info = 571015306;
    public static final int pre_sell_banner_thumbnails = 571015305;
    public static final int pre_sell_banner_title = 571015308;
    public static final int preview_bottom_layout = 2131756838;
    public static final int preview_image = 2131756837;
    public static final int progress_circular = 2131755149;
    public static final int progress_horizontal = 2131755150;
    public static final int progress_text = 2131756193;
    public static final int progressbar = 2131756902;
    public static final int pullButton = 2131755595;
    public static final int pullImage = 2131755596;
    public static final int push_content = 2131756164;
    public static final int push_goto = 2131756165;
    public static final int push_icon = 2131756162;
    public static final int push_title = 2131756163;
    public static final int push_title_layout = 2131756161;
    public static final int radio = 2131755439;
    public static final int refresh_header_view_bg_view = 2131755151;
    public static final int refresh_header_view_image_view = 2131755152;
    public static final int refresh_header_view_text_view = 2131755153;
    public static final int right = 2131755324;
    public static final int rightToLeft = 2131755347;
    public static final int right_icon = 2131756035;
    public static final int right_info_ll = 571015343;
    public static final int right_side = 2131756031;
    /**
     * Receives 571015182 in the static block, right after order_top_bar (571015181).
     */
    public static final int rl_action_bottomBar;
    public static final int rl_clear_file_cache = 2131756756;
    public static final int rl_clear_mem_cache = 2131756755;
    public static final int rl_order_12_hongbao = 571015224;
    public static final int rl_order_total_pay = 571015221;
    public static final int rl_seller = 571015233;
    public static final int rl_sub_service_root = 571015340;
    /**
     * Receives 571015180 in the static block.
     */
    public static final int rl_top;
    public static final int root_layout = 2131756921;
    public static final int roundRectShape = 2131755343;
    public static final int roundShape = 2131755344;
    public static final int sando_container = 2131756153;
    public static final int screen = 2131755157;
    public static final int scroll = 2131755302;
    public static final int scrollIndicatorDown = 2131755429;
    public static final int scrollIndicatorUp = 2131755425;
    public static final int scrollView = 2131755426;
    public static final int scrollable = 2131755384;
    public static final int search_badge = 2131755450;
    public static final int search_bar = 2131755449;
    public static final int search_button = 2131755451;
    public static final int search_close_btn = 2131755456;
    public static final int search_edit_frame = 2131755452;
    public static final int search_error_text = 2131756192;
    public static final int search_go_btn = 2131755458;
    public static final int search_mag_icon = 2131755453;
    public static final int search_plate = 2131755454;
    public static final int search_src_text = 2131755455;
    public static final int search_voice_btn = 2131755459;
    public static final int select_dialog_listview = 2131755460;
    public static final int share_cancel = 2131756203;
    public static final int share_content_root = 2131756201;
    public static final int share_main_root = 2131756200;
    public static final int share_target_app = 2131756196;
    public static final int share_target_native = 2131756198;
    public static final int share_target_view = 2131756202;
    public static final int shortcut = 2131755438;
    public static final int showCustom = 2131755292;
    public static final int showHome = 2131755293;
    public static final int showTitle = 2131755294;
    public static final int snackbar_action = 2131755546;
    public static final int snackbar_text = 2131755545;
    public static final int snap = 2131755303;
    public static final int space = 2131756159;
    public static final int spacer = 2131755422;
    public static final int split_action_bar = 2131755234;
    public static final int src_atop = 2131755305;
    public static final int src_in = 2131755306;
    public static final int src_over = 2131755307;
    public static final int start = 2131755283;
    public static final int status = 2131755481;
    public static final int status_bar_latest_event_content = 2131755606;
    public static final int step_desc = 571015249;
    public static final int step_info_container = 571015241;
    public static final int step_name = 571015244;
    public static final int step_name_ll = 571015243;
    public static final int step_pay_detail_container = 571015250;
    public static final int step_pay_listview = 571015338;
    public static final int step_pay_title = 571015334;
    public static final int step_price = 571015245;
    public static final int step_status_desc = 571015248;
    public static final int step_status_desc_container = 571015246;
    public static final int steppay_op_view = 571015339;
    public static final int strong = 2131558520;
    /**
     * Receives 571015325 in the static block, one below popwindow_layout (571015326).
     */
    public static final int sub_title_tv;
    public static final int submenuarrow = 2131755440;
    public static final int submit_area = 2131755457;
    public static final int tabMode = 2131755288;
    public static final int tabbar_image = 2131755236;
    public static final int tabs = 2131756751;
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
    public static final int text = 2131755237;
    public static final int text2 = 2131755238;
    public static final int textSpacerNoButtons = 2131755428;
    public static final int textSpacerNoTitle = 2131755427;
    public static final int thumb_check = 2131756835;
    public static final int thumb_image = 2131756834;
    public static final int time = 2131756032;
    public static final int timeout_icon = 571015257;
    public static final int timeout_title = 571015256;
    public static final int title = 2131755241;
    public static final int titleDividerNoCustom = 2131755435;
    public static final int title_rr = 571015200;
    public static final int title_template = 2131755433;
    /**
     * Receives 571015324 in the static block.
     */
    public static final int title_tv;
    public static final int toolbar_album = 2131756828;
    public static final int top = 2131755325;
    public static final int topPanel = 2131755432;
    public static final int topToBottom = 2131755348;
    public static final int top_fragment_container = 2131559082;
    public static final int top_frame = 2131559165;
    public static final int touch_outside = 2131755543;
    public static final int transform_3d_preview = 2131755245;
    public static final int triangle = 2131755385;
    public static final int tv_OK = 2131756754;
    public static final int tv_activity_text = 571015354;
    public static final int tv_cancel = 2131756750;
    public static final int tv_catalog_select = 2131756830;
    public static final int tv_confirm = 2131756749;
    public static final int tv_contact_phone = 571015255;
    public static final int tv_contact_ww = 571015253;
    public static final int tv_deliver_address = 571015191;
    public static final int tv_deliver_name = 571015189;
    public static final int tv_deliver_name_title = 571015188;
    public static final int tv_deliver_phone = 571015190;
    public static final int tv_detail_lease_extra_status = 571015206;
    public static final int tv_detail_lease_status_desc = 571015205;
    public static final int tv_detail_lease_status_value = 571015207;
    public static final int tv_error_sub_tips = 571015322;
    /**
     * Receives 571015321 in the static block, directly after error_icon_iv (571015320).
     */
    public static final int tv_error_tips;
    public static final int tv_lease_status = 571015303;
    public static final int tv_lease_status_desc = 571015302;
    public static final int tv_lease_status_title = 571015301;
    public static final int tv_logistic_info = 571015210;
    public static final int tv_logistic_info_time = 571015211;
    public static final int tv_memo_info = 571015214;
    public static final int tv_memo_more = 571015215;
    public static final int tv_nav_message = 2131559136;
    public static final int tv_nav_title = 2131559134;
    public static final int tv_orderStatus = 571015238;
    public static final int tv_orderStatus_layout = 571015299;
    public static final int tv_order_confirm_time = 571015300;
    /**
     * Receives 571015261 in the static block.
     */
    public static final int tv_order_detail_weex_fail_tip;
    /**
     * Receives 571015260 in the static block, one below the fail-tip id listed just above it.
     */
    public static final int tv_order_detail_weex_loading;
    public static final int tv_order_status_describe = 571015240;
    public static final int tv_order_total_pay_price = 571015223;
    public static final int tv_order_total_pay_title = 571015222;
    public static final int tv_originalFee = 571015280;
    public static final int tv_payinfo_name = 571015227;
    public static final int tv_payinfo_value = 571015226;
    public static final int tv_promotionFee = 571015279;
    public static final int tv_shopName = 571015235;
    public static final int tv_title = 2131756747;
    public static final int uik_action_overflow = 2131755251;
    public static final int uik_circularProgress = 2131756844;
    public static final int uik_errorButtonNag = 2131755252;
    public static final int uik_errorButtonPos = 2131755253;
    public static final int uik_error_button = 2131756849;
    public static final int uik_error_icon = 2131756846;
    public static final int uik_error_subTitle = 2131756848;
    public static final int uik_error_title = 2131756847;
    public static final int uik_item_pic = 2131755254;
    public static final int uik_item_title = 2131755255;
    public static final int uik_load_more_footer_progress = 2131756891;
    public static final int uik_load_more_footer_text = 2131756892;
    public static final int uik_mapping_code = 2131756850;
    public static final int uik_mdButtonClose = 2131756861;
    public static final int uik_mdButtonDefaultNegative = 2131756868;
    public static final int uik_mdButtonDefaultNeutral = 2131756867;
    public static final int uik_mdButtonDefaultPositive = 2131756869;
    public static final int uik_mdContent = 2131756858;
    public static final int uik_mdContentListView = 2131756864;
    public static final int uik_mdContentListViewFrame = 2131756863;
    public static final int uik_mdContentScrollView = 2131756862;
    public static final int uik_mdControl = 2131756866;
    public static final int uik_mdCustomViewFrame = 2131756860;
    public static final int uik_mdIcon = 2131756871;
    public static final int uik_mdRoot = 2131756859;
    public static final int uik_mdTitle = 2131756865;
    public static final int uik_mdTitleFrame = 2131756870;
    public static final int uik_md_divider = 2131755256;
    public static final int uik_mdcontentScrollView = 2131756857;
    public static final int uik_menu_feedback = 2131755257;
    public static final int uik_menu_home = 2131755258;
    public static final int uik_menu_message1 = 2131755259;
    public static final int uik_menu_message2 = 2131755260;
    public static final int uik_menu_message3 = 2131755261;
    public static final int uik_menu_message4 = 2131755262;
    public static final int uik_menu_message5 = 2131755263;
    public static final int uik_menu_overflow = 2131755264;
    public static final int uik_menu_service = 2131755265;
    public static final int uik_menu_wangxin = 2131755266;
    public static final int uik_page_progressbar = 2131755267;
    public static final int uik_progressText = 2131756845;
    public static final int uik_public_menu_action_fr = 2131756872;
    public static final int uik_public_menu_action_icon = 2131756873;
    public static final int uik_public_menu_action_image = 2131756875;
    public static final int uik_public_menu_action_message = 2131756876;
    public static final int uik_public_menu_action_text = 2131756874;
    public static final int uik_public_menu_item_divider = 2131756882;
    public static final int uik_public_menu_item_divider2 = 2131756883;
    public static final int uik_public_menu_item_fr = 2131756877;
    public static final int uik_public_menu_item_icon = 2131756878;
    public static final int uik_public_menu_item_image = 2131756879;
    public static final int uik_public_menu_item_message = 2131756881;
    public static final int uik_public_menu_item_title = 2131756880;
    public static final int uik_public_menu_overflow = 2131756890;
    public static final int uik_refresh_header = 2131755268;
    public static final int uik_refresh_header_fl = 2131756894;
    public static final int uik_refresh_header_progress1 = 2131756895;
    public static final int uik_refresh_header_progress2 = 2131756896;
    public static final int uik_refresh_header_progress3 = 2131756897;
    public static final int uik_refresh_header_second_floor = 2131756893;
    public static final int uik_refresh_header_view = 2131755269;
    public static final int uik_refresh_layout = 2131755270;
    /**
     * uik_toast here is 2131756898; LayoutRes.uik_toast is 2130969078.
     */
    public static final int uik_toast = 2131756898;
    public static final int uik_toast_icon = 2131756899;
    public static final int uik_toast_message = 2131756900;
    public static final int uik_toast_message2 = 2131756901;
    public static final int uik_tv_photo_done = 2131756842;
    public static final int underline = 2131755386;
    public static final int unit_dp = 2131755388;
    public static final int unit_sp = 2131755389;
    public static final int up = 2131755272;
    public static final int upMongolia = 2131756904;
    public static final int useLogo = 2131755295;
    public static final int v_detail_lease_status_divider = 571015204;
    public static final int v_nav_dived = 571015269;
    public static final int vertical = 2131755285;
    public static final int vesselview = 2131559166;
    public static final int video_controller_close = 2131756212;
    public static final int video_controller_current_time = 2131755475;
    public static final int video_controller_fullscreen = 2131755478;
    public static final int video_controller_layout = 2131755472;
    public static final int video_controller_play_btn = 2131755474;
    public static final int video_controller_play_layout = 2131755473;
    public static final int video_controller_seekBar = 2131755476;
    public static final int video_controller_total_time = 2131755477;
    public static final int view_bg = 571015175;
    public static final int view_offset_helper = 2131755273;
    /**
     * Receives 2131756138 in the static block, the only static-block value in IdRes2 besides
     * jhs_btn_action that lies outside the 571015xxx group.
     */
    public static final int viewpager;
    public static final int voice_thinking = 2131755298;
    public static final int vp_setting = 2131756752;
    public static final int wa_common_error_text = 2131756920;
    public static final int wa_content_error_root = 2131756919;
    public static final int warn_tips_icon = 571015336;
    public static final int warn_tips_title = 571015337;
    public static final int warn_tips_view = 571015335;
    public static final int weak = 2131558521;
    public static final int weex_render_view = 2131755275;
    public static final int weixin_icon = 2131755801;
    public static final int weixin_layout = 2131755800;
    public static final int weixinfriend_icon = 2131755803;
    public static final int weixinfriend_layout = 2131755802;
    public static final int window_icon = 2131755485;
    public static final int withText = 2131755365;
    public static final int wrap_content = 2131755310;
    public static final int wx_fragment_error = 2131755276;

    static {
      // Thirty-one assignments, one for each blank final in IdRes2, run in written order when
      // IdRes2 is first initialised. A read of any inline id, such as IdRes2.order_top_bar, leaves
      // this block unrun because javac has already substituted the number.
      btn_back = 571015174;
      button_retry = 571015323;
      // One of the two assignments in this block whose value is in the 2131755xxx–2131756xxx
      // range; the other is viewpager at the end.
      jhs_btn_action = 2131755736;
      jhs_order_recommend_goods_left = 571015171;
      jhs_order_recommend_goods_right = 571015172;
      jhs_order_tv_detail_rec_title = 571015173;
      layout_order_detail_weex_fail_reload = 571015262;
      mask_layout = 571015185;
      order_batch_bottom_bar = 571015272;
      order_bottom_batch_tips_container = 571015271;
      order_detail_lv = 571015183;
      order_detail_weex_card = 571015258;
      order_detail_weex_plugin_view = 571015259;
      order_limit_default_refresh_view = 571015179;
      order_list_batch_button_layout = 571015276;
      order_list_bottom_bar = 571015270;
      order_list_lv = 571015312;
      order_list_root_layout = 571015266;
      order_net_error_view = 571015184;
      order_type_layout = 571015268;
      order_type_scrollview = 571015267;
      orderlist_button = 571015277;
      orderlist_viewpager_item = 571015311;
      rl_action_bottomBar = 571015182;
      rl_top = 571015180;
      sub_title_tv = 571015325;
      title_tv = 571015324;
      tv_error_tips = 571015321;
      tv_order_detail_weex_fail_tip = 571015261;
      tv_order_detail_weex_loading = 571015260;
      // The final assignment; none of the thirty-one depends on another, so the order here does
      // not affect any value.
      viewpager = 2131756138;
    }
  }

  /**
   * Values lie mostly between 2131361792 and 2131362670, with a few 2131230xxx outliers
   * (design_bottom_sheet_modal_peek_height, some uik_action_message margins and the
   * uik_navigation_message_text_size entries). The order group runs consecutively from 570818562
   * to 570818591, thirty values, five of them blank finals set in the static block at the end.
   */
  public static final class DimenRes {
    public static final int abc_action_bar_bottom_divider_height = 2131362129;
    public static final int abc_action_bar_content_inset_material = 2131361961;
    public static final int abc_action_bar_content_inset_with_nav = 2131361962;
    public static final int abc_action_bar_default_height = 2131362130;
    public static final int abc_action_bar_default_height_material = 2131361793;
    public static final int abc_action_bar_default_padding_end_material = 2131361963;
    public static final int abc_action_bar_default_padding_start_material = 2131361964;
    public static final int abc_action_bar_elevation_material = 2131362131;
    public static final int abc_action_bar_icon_vertical_padding = 2131362132;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131362133;
    public static final int abc_action_bar_overflow_padding_end_material = 2131362134;
    public static final int abc_action_bar_overflow_padding_start_material = 2131362135;
    public static final int abc_action_bar_progress_bar_size = 2131361794;
    public static final int abc_action_bar_stacked_max_height = 2131362136;
    public static final int abc_action_bar_stacked_tab_max_width = 2131362137;
    public static final int abc_action_bar_subtitle_bottom_margin = 2131362138;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131362139;
    public static final int abc_action_bar_subtitle_text_size = 2131362140;
    public static final int abc_action_bar_subtitle_top_margin = 2131362141;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131362142;
    public static final int abc_action_bar_title_text_size = 2131362143;
    public static final int abc_action_button_min_height_material = 2131362144;
    public static final int abc_action_button_min_width = 2131362145;
    public static final int abc_action_button_min_width_material = 2131362146;
    public static final int abc_action_button_min_width_overflow_material = 2131362147;
    /**
     * abc_alert_dialog_button_bar_height (2131361792) is the lowest value in the main range and
     * sits in the middle of the listing.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131361792;
    public static final int abc_button_inset_horizontal_material = 2131362148;
    public static final int abc_button_inset_vertical_material = 2131362149;
    public static final int abc_button_padding_horizontal_material = 2131362150;
    public static final int abc_button_padding_vertical_material = 2131362151;
    public static final int abc_cascading_menus_min_smallest_width = 2131362152;
    public static final int abc_config_prefDialogWidth = 2131361797;
    public static final int abc_control_corner_material = 2131362153;
    public static final int abc_control_inset_material = 2131362154;
    public static final int abc_control_padding_material = 2131362155;
    public static final int abc_dialog_fixed_height_major = 2131361798;
    public static final int abc_dialog_fixed_height_minor = 2131361799;
    public static final int abc_dialog_fixed_width_major = 2131361800;
    public static final int abc_dialog_fixed_width_minor = 2131361801;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131362156;
    public static final int abc_dialog_list_padding_top_no_title = 2131362157;
    public static final int abc_dialog_min_width_major = 2131361802;
    public static final int abc_dialog_min_width_minor = 2131361803;
    public static final int abc_dialog_padding_material = 2131362158;
    public static final int abc_dialog_padding_top_material = 2131362159;
    public static final int abc_dialog_title_divider_material = 2131362160;
    public static final int abc_disabled_alpha_material_dark = 2131362161;
    public static final int abc_disabled_alpha_material_light = 2131362162;
    public static final int abc_dropdown_min_width = 2131362163;
    public static final int abc_dropdownitem_icon_width = 2131362164;
    public static final int abc_dropdownitem_text_padding_left = 2131362165;
    public static final int abc_dropdownitem_text_padding_right = 2131362166;
    public static final int abc_edit_text_inset_bottom_material = 2131362167;
    public static final int abc_edit_text_inset_horizontal_material = 2131362168;
    public static final int abc_edit_text_inset_top_material = 2131362169;
    public static final int abc_floating_window_z = 2131362170;
    public static final int abc_list_item_padding_horizontal_material = 2131362171;
    public static final int abc_over_flow_tip_height = 2131362172;
    public static final int abc_over_flow_tip_width = 2131362173;
    public static final int abc_panel_menu_list_width = 2131362174;
    public static final int abc_progress_bar_height_material = 2131362175;
    public static final int abc_search_view_preferred_height = 2131362176;
    public static final int abc_search_view_preferred_width = 2131362177;
    public static final int abc_seekbar_track_background_height_material = 2131362178;
    public static final int abc_seekbar_track_progress_height_material = 2131362179;
    public static final int abc_select_dialog_padding_start_material = 2131362180;
    /**
     * abc_switch_padding (2131362121) falls far below its neighbours near 2131362180, together
     * with the notification entries 2131362120 to 2131362124.
     */
    public static final int abc_switch_padding = 2131362121;
    public static final int abc_text_size_body_1_material = 2131362181;
    public static final int abc_text_size_body_2_material = 2131362182;
    public static final int abc_text_size_button_material = 2131362183;
    public static final int abc_text_size_caption_material = 2131362184;
    public static final int abc_text_size_display_1_material = 2131362185;
    public static final int abc_text_size_display_2_material = 2131362186;
    public static final int abc_text_size_display_3_material = 2131362187;
    public static final int abc_text_size_display_4_material = 2131362188;
    public static final int abc_text_size_headline_material = 2131362189;
    public static final int abc_text_size_large_material = 2131362190;
    public static final int abc_text_size_medium_material = 2131362191;
    public static final int abc_text_size_menu_header_material = 2131362192;
    public static final int abc_text_size_menu_material = 2131362193;
    public static final int abc_text_size_small_material = 2131362194;
    public static final int abc_text_size_subhead_material = 2131362195;
    public static final int abc_text_size_subtitle_material_toolbar = 2131361795;
    public static final int abc_text_size_title_material = 2131362196;
    public static final int abc_text_size_title_material_toolbar = 2131361796;
    public static final int action_dot_num_bg_radius = 2131362197;
    public static final int action_dot_num_line_width = 2131362198;
    public static final int action_dot_num_margin_right = 2131362199;
    public static final int action_dot_num_margin_top = 2131362200;
    public static final int action_dot_num_radius = 2131362201;
    public static final int action_dot_only_margin_top = 2131362202;
    public static final int action_dot_only_radius = 2131362203;
    public static final int action_icon_padding = 2131362204;
    public static final int action_icon_size = 2131362205;
    public static final int action_num_size = 2131362206;
    public static final int action_three_num_width = 2131362207;
    public static final int action_two_num_width = 2131362208;
    public static final int activity_horizontal_margin = 2131362126;
    public static final int activity_vertical_margin = 2131362209;
    public static final int bs_grid_bottom_padding = 2131362210;
    public static final int bs_grid_left_padding = 2131362211;
    public static final int bs_grid_right_padding = 2131362212;
    public static final int bs_grid_top_padding = 2131362213;
    public static final int compat_button_inset_horizontal_material = 2131362217;
    public static final int compat_button_inset_vertical_material = 2131362218;
    public static final int compat_button_padding_horizontal_material = 2131362219;
    public static final int compat_button_padding_vertical_material = 2131362220;
    public static final int compat_control_corner_material = 2131362221;
    public static final int default_circle_indicator_radius = 2131362222;
    public static final int default_circle_indicator_stroke_width = 2131362223;
    public static final int default_line_indicator_gap_width = 2131362224;
    public static final int default_line_indicator_line_width = 2131362225;
    public static final int default_line_indicator_stroke_width = 2131362226;
    public static final int default_title_indicator_clip_padding = 2131362227;
    public static final int default_title_indicator_footer_indicator_height = 2131362228;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131362229;
    public static final int default_title_indicator_footer_line_height = 2131362230;
    public static final int default_title_indicator_footer_padding = 2131362231;
    public static final int default_title_indicator_text_size = 2131362232;
    public static final int default_title_indicator_title_padding = 2131362233;
    public static final int default_title_indicator_top_padding = 2131362234;
    public static final int design_appbar_elevation = 2131362235;
    public static final int design_bottom_sheet_modal_elevation = 2131362245;
    /**
     * One of the lower outliers at 2131230855, beside design entries near 2131362245.
     */
    public static final int design_bottom_sheet_modal_peek_height = 2131230855;
    public static final int design_fab_border_width = 2131362247;
    public static final int design_fab_elevation = 2131362248;
    public static final int design_fab_image_size = 2131362249;
    public static final int design_fab_size_mini = 2131362250;
    public static final int design_fab_size_normal = 2131362251;
    public static final int design_fab_translation_z_pressed = 2131362252;
    public static final int design_navigation_elevation = 2131362253;
    public static final int design_navigation_icon_padding = 2131362254;
    public static final int design_navigation_icon_size = 2131362255;
    public static final int design_navigation_max_width = 2131361965;
    public static final int design_navigation_padding_bottom = 2131362256;
    public static final int design_navigation_separator_vertical_padding = 2131362257;
    public static final int design_snackbar_action_inline_max_width = 2131361966;
    public static final int design_snackbar_background_corner_radius = 2131361967;
    public static final int design_snackbar_elevation = 2131362258;
    public static final int design_snackbar_extra_spacing_horizontal = 2131361968;
    public static final int design_snackbar_max_width = 2131361969;
    public static final int design_snackbar_min_width = 2131361970;
    public static final int design_snackbar_padding_horizontal = 2131362259;
    public static final int design_snackbar_padding_vertical = 2131362260;
    public static final int design_snackbar_padding_vertical_2lines = 2131361971;
    public static final int design_snackbar_text_size = 2131362261;
    public static final int design_tab_max_width = 2131362262;
    public static final int design_tab_scrollable_min_width = 2131361972;
    public static final int design_tab_text_size = 2131362263;
    public static final int design_tab_text_size_2line = 2131362264;
    public static final int disabled_alpha_material_dark = 2131362265;
    public static final int disabled_alpha_material_light = 2131362266;
    public static final int fab_margin = 2131362267;
    public static final int fastscroll_default_thickness = 2131362268;
    public static final int fastscroll_margin = 2131362269;
    public static final int fastscroll_minimum_range = 2131362270;
    public static final int highlight_alpha_material_colored = 2131362271;
    public static final int highlight_alpha_material_dark = 2131362272;
    public static final int highlight_alpha_material_light = 2131362273;
    public static final int hint_alpha_material_dark = 2131362274;
    public static final int hint_alpha_material_light = 2131362275;
    public static final int hint_pressed_alpha_material_dark = 2131362276;
    public static final int hint_pressed_alpha_material_light = 2131362277;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131362284;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131362285;
    public static final int item_touch_helper_swipe_escape_velocity = 2131362286;
    public static final int jhs_f10 = 2131362301;
    public static final int jhs_f12 = 2131362302;
    public static final int jhs_f14 = 2131362303;
    public static final int jhs_f16 = 2131362304;
    public static final int jhs_f18 = 2131362305;
    public static final int jhs_f20 = 2131362306;
    public static final int jhs_f24 = 2131362307;
    public static final int jhs_f28 = 2131362308;
    public static final int jhs_f36 = 2131362309;
    public static final int jhs_f9 = 2131362310;
    public static final int jhs_height_actionbar = 2131362313;
    public static final int jhs_height_pop_menu = 2131362315;
    public static final int jhs_img_pop_menu = 2131362316;
    public static final int jhs_jui_height_actionbar = 2131362325;
    public static final int jhs_jui_height_pop_menu = 2131362326;
    public static final int jhs_jui_img_pop_menu = 2131362327;
    public static final int jhs_jui_item_space = 2131362328;
    public static final int jhs_jui_layout_0 = 2131362329;
    public static final int jhs_jui_layout_10 = 2131362330;
    public static final int jhs_jui_layout_15 = 2131362331;
    public static final int jhs_jui_layout_20 = 2131362332;
    public static final int jhs_jui_layout_25 = 2131362333;
    public static final int jhs_jui_layout_40 = 2131362334;
    public static final int jhs_jui_layout_5 = 2131362335;
    public static final int jhs_jui_line_pop_menu = 2131362336;
    public static final int jhs_jui_news_block_height = 2131362337;
    public static final int jhs_jui_pop_menu_height = 2131362338;
    public static final int jhs_jui_qr_logo_size = 2131362339;
    public static final int jhs_jui_qr_share_img_size = 2131362340;
    public static final int jhs_jui_space_pop_menu = 2131362341;
    public static final int jhs_line_pop_menu = 2131362352;
    public static final int jhs_news_block_height = 2131362358;
    /**
     * jhs_order_detail_rec_title_height (570818562) is the lowest number in the order dimension
     * group even though it is listed among jhs names.
     */
    public static final int jhs_order_detail_rec_title_height = 570818562;
    public static final int jhs_pop_menu_height = 2131362361;
    public static final int jhs_qr_logo_size = 2131362362;
    public static final int jhs_qr_share_img_size = 2131362363;
    public static final int jhs_space_pop_menu = 2131362370;
    public static final int list_menu_num_label_width = 2131362378;
    public static final int notification_action_icon_size = 2131362415;
    public static final int notification_action_text_size = 2131362416;
    public static final int notification_big_circle_margin = 2131362417;
    public static final int notification_content_margin_start = 2131362122;
    public static final int notification_large_icon_height = 2131362418;
    public static final int notification_large_icon_width = 2131362419;
    public static final int notification_main_column_padding_top = 2131362123;
    public static final int notification_media_narrow_margin = 2131362124;
    public static final int notification_right_icon_size = 2131362420;
    public static final int notification_right_side_padding_top = 2131362120;
    public static final int notification_small_icon_background_padding = 2131362421;
    public static final int notification_small_icon_size_as_large = 2131362422;
    public static final int notification_subtext_size = 2131362423;
    public static final int notification_top_pad = 2131362424;
    public static final int notification_top_pad_large_text = 2131362425;
    /**
     * Inline 570818563, directly before the four blank finals below that take 570818564 to
     * 570818567.
     */
    public static final int operate_btn_height = 570818563;
    /**
     * Receives 570818564 in the static block; with the next three fields it fills 570818564 to
     * 570818567 between operate_btn_height (570818563) and order_detail_auction_divider_height
     * (570818568).
     */
    public static final int order_batch_btn_h;
    /**
     * Receives 570818565 in the static block.
     */
    public static final int order_batch_btn_padding;
    /**
     * Receives 570818566 in the static block.
     */
    public static final int order_batch_btn_right;
    /**
     * Receives 570818567 in the static block.
     */
    public static final int order_btn_padding;
    public static final int order_detail_auction_divider_height = 570818568;
    public static final int order_detail_popwin_height = 570818569;
    public static final int order_detail_popwin_width = 570818570;
    public static final int order_detail_price_big_size = 570818571;
    public static final int order_detail_price_small_size = 570818572;
    public static final int order_detail_price_x_small_size = 570818573;
    /**
     * The order_font names are sorted as text, so order_font_10 through order_font_24 come first
     * and take 570818574 to 570818584, and order_font_4, order_font_6, order_font_7 and
     * order_font_9 follow with 570818585 to 570818588; the number in a name does not track the
     * value's order.
     */
    public static final int order_font_10 = 570818574;
    public static final int order_font_11 = 570818575;
    public static final int order_font_12 = 570818576;
    public static final int order_font_13 = 570818577;
    public static final int order_font_14 = 570818578;
    public static final int order_font_15 = 570818579;
    public static final int order_font_16 = 570818580;
    public static final int order_font_17 = 570818581;
    public static final int order_font_18 = 570818582;
    public static final int order_font_20 = 570818583;
    public static final int order_font_24 = 570818584;
    /**
     * 570818585 is higher than order_font_24's 570818584, one example of the text-sorting effect
     * noted above.
     */
    public static final int order_font_4 = 570818585;
    public static final int order_font_6 = 570818586;
    public static final int order_font_7 = 570818587;
    public static final int order_font_9 = 570818588;
    public static final int order_menu_popup_width = 570818589;
    /**
     * Receives 570818590 in the static block, between order_menu_popup_width (570818589) and
     * refund_operate_btn_height (570818591).
     */
    public static final int order_no_data_height;
    /**
     * Inline 570818591 ends the order dimension group; the uik_ entries that follow return to the
     * 2131362xxx range.
     */
    public static final int refund_operate_btn_height = 570818591;
    public static final int uik_AlbumBottomBarHeight = 2131362539;
    public static final int uik_AlbumBottomBarPaddingHorizontal = 2131362540;
    public static final int uik_action_bar_height = 2131362541;
    public static final int uik_action_icon_height = 2131362542;
    public static final int uik_action_icon_width = 2131362543;
    public static final int uik_action_message_border_width = 2131362544;
    public static final int uik_action_message_dot_height = 2131362545;
    /**
     * uik_action_message_dot_marginRight and marginTop (2131230975, 2131230976) are outliers among
     * uik values near 2131362545.
     */
    public static final int uik_action_message_dot_marginRight = 2131230975;
    public static final int uik_action_message_dot_marginTop = 2131230976;
    public static final int uik_action_message_dot_width = 2131362548;
    public static final int uik_action_message_num_size = 2131362549;
    public static final int uik_action_message_one_num_height = 2131362550;
    public static final int uik_action_message_one_num_marginLeft = 2131230980;
    public static final int uik_action_message_one_num_marginTop = 2131230981;
    public static final int uik_action_message_one_num_width = 2131362553;
    public static final int uik_action_message_text_size_10 = 2131362554;
    public static final int uik_action_message_two_num_height = 2131362555;
    public static final int uik_action_message_two_num_marginLeft = 2131230985;
    public static final int uik_action_message_two_num_marginTop = 2131230986;
    public static final int uik_action_message_two_num_width = 2131362558;
    public static final int uik_action_view_height = 2131362559;
    public static final int uik_action_view_width = 2131362560;
    public static final int uik_choice_height = 2131362561;
    public static final int uik_choice_padding = 2131362562;
    public static final int uik_choice_text_size = 2131362563;
    public static final int uik_choice_width = 2131362564;
    public static final int uik_divider_height = 2131362565;
    public static final int uik_errorButtonHeight = 2131362566;
    public static final int uik_errorButtonMargin = 2131362567;
    public static final int uik_errorButtonRadius = 2131362568;
    public static final int uik_errorButtonStroke = 2131362569;
    public static final int uik_errorButtonTextSize = 2131362570;
    public static final int uik_errorButtonWidth = 2131362571;
    public static final int uik_errorIconFontSize = 2131362572;
    public static final int uik_errorIconMarginBottom = 2131362573;
    public static final int uik_errorIconMarginTop = 2131362574;
    public static final int uik_errorIconSize = 2131362575;
    public static final int uik_errorSubTitleHeight = 2131362576;
    public static final int uik_errorSubTitleSzie = 2131362577;
    public static final int uik_errorTextMarginBottom = 2131362578;
    public static final int uik_errorTitleHeight = 2131362579;
    public static final int uik_errorTitleSize = 2131362580;
    public static final int uik_mdActionCornerRadius = 2131362582;
    public static final int uik_mdBgCornerRadius = 2131362583;
    public static final int uik_mdBttonFrameVerticalPadding = 2131362584;
    public static final int uik_mdButtonHeight = 2131362585;
    public static final int uik_mdButtonInsetHorizontal = 2131362586;
    public static final int uik_mdButtonInsetVertical = 2131362587;
    public static final int uik_mdButtonMinWidth = 2131362588;
    public static final int uik_mdButtonPaddingFrameSide = 2131362589;
    public static final int uik_mdButtonPaddingHorizontal = 2131362590;
    public static final int uik_mdButtonPaddingHorizontalInternalexternal = 2131362591;
    public static final int uik_mdButtonPaddingVertical = 2131362592;
    public static final int uik_mdButtonTextPaddingHorizontal = 2131362593;
    public static final int uik_mdButtonTextSize = 2131362594;
    public static final int uik_mdCardMarginBottom = 2131362595;
    public static final int uik_mdContentPaddingBottom = 2131362596;
    public static final int uik_mdContentPaddingTop = 2131362597;
    public static final int uik_mdContentTextSize = 2131362598;
    public static final int uik_mdDialogFrameMargin = 2131362599;
    public static final int uik_mdDividerHeight = 2131362600;
    public static final int uik_mdIconMargin = 2131362601;
    public static final int uik_mdIconMaxSize = 2131362602;
    public static final int uik_mdListItemControlMargin = 2131362603;
    public static final int uik_mdListItemHeight = 2131362604;
    public static final int uik_mdListItemMarginLeft = 2131362605;
    public static final int uik_mdListItemTextSize = 2131362606;
    public static final int uik_mdListItemVerticalMargin = 2131362607;
    public static final int uik_mdListItemVerticalMarginChoice = 2131362608;
    public static final int uik_mdMaxBoundedHeight = 2131362609;
    public static final int uik_mdMaxCardHeight = 2131362610;
    public static final int uik_mdMaxCardWidth = 2131362611;
    public static final int uik_mdNeutralButtonMargin = 2131362612;
    public static final int uik_mdSimpleItemHeight = 2131362613;
    public static final int uik_mdSimpleListIcon = 2131362614;
    public static final int uik_mdSimpleListIconMargin = 2131362615;
    public static final int uik_mdSimpleListTextSize = 2131362616;
    public static final int uik_mdTitleFrameMarginBottom = 2131362617;
    public static final int uik_mdTitleFrameMarginBottomLess = 2131362618;
    public static final int uik_mdTitleTextSize = 2131362619;
    public static final int uik_mdTitleVerticalPadding = 2131362620;
    public static final int uik_navigation_message_text_size_10 = 2131231049;
    public static final int uik_navigation_message_text_size_8 = 2131231050;
    public static final int uik_progressBarMarginBottom = 2131362621;
    public static final int uik_progressBarMarginTop = 2131362622;
    public static final int uik_progressSize = 2131362623;
    public static final int uik_progressTextSize = 2131362624;
    public static final int uik_progress_light_height = 2131362625;
    public static final int uik_progress_light_width = 2131362626;
    public static final int uik_public_menu_item_height = 2131362627;
    public static final int uik_public_menu_item_message_dot_marginRight = 2131362628;
    public static final int uik_public_menu_item_message_one_marginRight = 2131362629;
    public static final int uik_public_menu_item_message_two_marginRight = 2131362630;
    public static final int uik_public_menu_item_width = 2131362632;
    public static final int uik_public_menu_max_height = 2131362634;
    public static final int uik_public_menu_padding_vertical = 2131362644;
    public static final int uik_ringSize = 2131362645;
    public static final int uik_ringWidth = 2131362646;
    public static final int uik_spacing_1 = 2131362647;
    public static final int uik_spacing_2 = 2131362648;
    public static final int uik_spacing_3 = 2131362649;
    public static final int uik_spacing_4 = 2131362650;
    public static final int uik_spacing_5 = 2131362651;
    public static final int uik_tbSnackbarActionMinHeight = 2131362652;
    public static final int uik_tbSnackbarActionMinWidth = 2131362653;
    public static final int uik_tbSnackbarMargin = 2131362654;
    public static final int uik_tbSnackbarPaddingHorizontal = 2131362655;
    public static final int uik_tbSnackbarPaddingVertical = 2131362656;
    public static final int uik_tbSnackbarPaddingVertical2lines = 2131362657;
    public static final int uik_tbSnackbarRadius = 2131362658;
    public static final int uik_tbSnackbarTextSize = 2131362659;
    public static final int uik_toastHeight = 2131362660;
    public static final int uik_toastPadding = 2131362661;
    public static final int uik_toastRadius = 2131362662;
    public static final int uikit_TS_0 = 2131362663;
    public static final int uikit_TS_1 = 2131362664;
    public static final int uikit_TS_2 = 2131362665;
    public static final int uikit_TS_3 = 2131362666;
    public static final int uikit_TS_4 = 2131362667;
    public static final int uikit_TS_5 = 2131362668;
    public static final int uikit_TS_6 = 2131362669;
    public static final int uikit_TS_7 = 2131362670;

    static {
      // Five assignments for the five blank finals in DimenRes, run in order the first time
      // DimenRes is initialised.
      order_batch_btn_h = 570818564;
      order_batch_btn_padding = 570818565;
      order_batch_btn_right = 570818566;
      order_btn_padding = 570818567;
      // The last assignment; 570818590 completes the thirty consecutive values 570818562 to
      // 570818591 of the order group.
      order_no_data_height = 570818590;
    }
  }

  /**
   * Values lie mostly between 2131623936 and 2131624615, with outliers at 2131492937, 2131492938,
   * 2131493277 and 2131493360, and an order group running from 570753027 to 570753077. Three
   * fields are blank finals filled by the static block at the end.
   */
  public static final class ColorRes {
    /**
     * A_orange (2131623937), order_a_orange (570753027) and uik_A_orange (2131624506) are three
     * separate constants; only the exact name selects one.
     */
    public static final int A_orange = 2131623937;
    public static final int PT_F_K = 2131623939;
    public static final int PT_F_L = 2131623940;
    public static final int PT_F_M = 2131623941;
    public static final int TC_A_A = 2131623942;
    public static final int TC_A_B = 2131623943;
    public static final int TC_A_C = 2131623944;
    public static final int TC_A_D = 2131623945;
    public static final int TC_A_E = 2131623946;
    public static final int TC_A_F = 2131623947;
    public static final int TC_A_G = 2131623948;
    public static final int TC_A_H = 2131623949;
    public static final int TC_D_D = 2131623950;
    public static final int abc_ab_background_dark = 2131623953;
    public static final int abc_ab_background_normal = 2131623954;
    public static final int abc_action_bar_bottom_divider_color = 2131623955;
    public static final int abc_background_cache_hint_selector_material_dark = 2131624575;
    public static final int abc_background_cache_hint_selector_material_light = 2131624576;
    public static final int abc_btn_colored_borderless_text_material = 2131624577;
    public static final int abc_btn_colored_text_material = 2131624578;
    public static final int abc_color_highlight_material = 2131624579;
    public static final int abc_default_dark = 2131623956;
    public static final int abc_default_normal = 2131623957;
    public static final int abc_hint_foreground_material_dark = 2131624580;
    public static final int abc_hint_foreground_material_light = 2131624581;
    public static final int abc_input_method_navigation_guard = 2131623958;
    public static final int abc_primary_text_disable_only_material_dark = 2131624582;
    public static final int abc_primary_text_disable_only_material_light = 2131624583;
    public static final int abc_primary_text_material_dark = 2131624584;
    public static final int abc_primary_text_material_light = 2131624585;
    public static final int abc_search_url_text = 2131624586;
    public static final int abc_search_url_text_normal = 2131623959;
    public static final int abc_search_url_text_pressed = 2131623960;
    public static final int abc_search_url_text_selected = 2131623961;
    public static final int abc_secondary_text_material_dark = 2131624587;
    public static final int abc_secondary_text_material_light = 2131624588;
    public static final int abc_subtitle_color = 2131623962;
    public static final int abc_subtitle_dark = 2131623963;
    public static final int abc_subtitle_normal = 2131623964;
    public static final int abc_tint_btn_checkable = 2131624589;
    public static final int abc_tint_default = 2131624590;
    public static final int abc_tint_edittext = 2131624591;
    public static final int abc_tint_seek_thumb = 2131624592;
    public static final int abc_tint_spinner = 2131624593;
    /**
     * abc_tint_switch_thumb is 2131493360, one of the lower outliers, while every other abc_tint
     * entry is near 2131624590.
     */
    public static final int abc_tint_switch_thumb = 2131493360;
    public static final int abc_tint_switch_track = 2131624594;
    public static final int abc_title_color = 2131623965;
    public static final int abc_title_dark = 2131623966;
    public static final int abc_title_normal = 2131623967;
    public static final int accent_material_dark = 2131623968;
    public static final int accent_material_light = 2131623969;
    public static final int action_dot_num_bg_color = 2131623972;
    public static final int action_dot_num_line_color = 2131623973;
    public static final int action_icon_bg_color = 2131623974;
    public static final int action_num_color = 2131623975;
    public static final int appcompat_default_icon = 2131623976;
    public static final int avsdk_progress = 2131623977;
    public static final int avsdk_white_a = 2131623978;
    public static final int avsdk_white_b = 2131623979;
    public static final int background_floating_material_dark = 2131623982;
    public static final int background_floating_material_light = 2131623983;
    public static final int background_material_dark = 2131623984;
    public static final int background_material_light = 2131623985;
    public static final int bright_foreground_disabled_material_dark = 2131623986;
    public static final int bright_foreground_disabled_material_light = 2131623987;
    public static final int bright_foreground_inverse_material_dark = 2131623988;
    public static final int bright_foreground_inverse_material_light = 2131623989;
    public static final int bright_foreground_material_dark = 2131623990;
    public static final int bright_foreground_material_light = 2131623991;
    public static final int bs_dark_divider_color = 2131623992;
    public static final int bs_divider_color = 2131623993;
    public static final int button_material_dark = 2131623994;
    public static final int button_material_light = 2131623995;
    public static final int colorAccent = 2131624000;
    public static final int colorPrimary = 2131624001;
    public static final int colorPrimaryDark = 2131624002;
    public static final int default_circle_indicator_fill_color = 2131624004;
    public static final int default_circle_indicator_page_color = 2131624005;
    public static final int default_circle_indicator_stroke_color = 2131624006;
    public static final int default_line_indicator_selected_color = 2131624007;
    public static final int default_line_indicator_unselected_color = 2131624008;
    public static final int default_title_indicator_footer_color = 2131624009;
    public static final int default_title_indicator_selected_color = 2131624010;
    public static final int default_title_indicator_text_color = 2131624011;
    public static final int default_underline_indicator_selected_color = 2131624012;
    public static final int design_fab_shadow_end_color = 2131624014;
    public static final int design_fab_shadow_mid_color = 2131624015;
    public static final int design_fab_shadow_start_color = 2131624016;
    public static final int design_fab_stroke_end_inner_color = 2131624017;
    public static final int design_fab_stroke_end_outer_color = 2131624018;
    public static final int design_fab_stroke_top_inner_color = 2131624019;
    public static final int design_fab_stroke_top_outer_color = 2131624020;
    public static final int design_snackbar_background_color = 2131624021;
    /**
     * The two design_textinput_error entries (2131492937, 2131492938) are the lowest values in
     * ColorRes.
     */
    public static final int design_textinput_error_color_dark = 2131492937;
    public static final int design_textinput_error_color_light = 2131492938;
    public static final int dim_foreground_disabled_material_dark = 2131624023;
    public static final int dim_foreground_disabled_material_light = 2131624024;
    public static final int dim_foreground_material_dark = 2131624025;
    public static final int dim_foreground_material_light = 2131624026;
    public static final int double11_actionbar_bg = 2131624027;
    public static final int double11_default_icon = 2131624028;
    public static final int double11_msg_background = 2131624029;
    public static final int double11_msg_border = 2131624030;
    public static final int double11_msg_num = 2131624031;
    public static final int dw_interactive_sdk_orange_a = 2131624032;
    public static final int dw_interactive_sdk_white_b = 2131624033;
    public static final int foreground_material_dark = 2131624035;
    public static final int foreground_material_light = 2131624036;
    public static final int highlighted_text_material_dark = 2131624037;
    public static final int highlighted_text_material_light = 2131624038;
    /**
     * The jhs_ named colours run from 2131624039 with gaps, for example 2131624051 to 2131624055
     * before jhs_CadetBlue.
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
    /**
     * Names are case-sensitive: jhs_Gray (2131624093) and jhs_gray (2131624250) are different
     * constants, as are jhs_White and jhs_white, and jhs_LightGray and jhs_LightGrey are also
     * separate.
     */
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
    public static final int jhs_color_action_bar = 2131624598;
    public static final int jhs_color_sort_text = 2131624599;
    public static final int jhs_darkpink = 2131624240;
    public static final int jhs_dialog_button_color = 2131624242;
    public static final int jhs_dialog_title_color = 2131624243;
    public static final int jhs_facebook_primary_color = 2131624245;
    public static final int jhs_facebook_secondary_color = 2131624246;
    public static final int jhs_fuchsia = 2131624247;
    public static final int jhs_global_bg_default = 2131624249;
    public static final int jhs_gray = 2131624250;
    public static final int jhs_green = 2131624251;
    public static final int jhs_indicator_text_color = 2131624600;
    public static final int jhs_jui_c_main = 2131624255;
    public static final int jhs_jui_dialog_button_color = 2131624256;
    public static final int jhs_jui_dialog_title_color = 2131624257;
    public static final int jhs_jui_indicator_text_color = 2131624601;
    public static final int jhs_light_gray = 2131624262;
    public static final int jhs_lime = 2131624263;
    public static final int jhs_maroon = 2131624269;
    public static final int jhs_navy = 2131624271;
    public static final int jhs_olive = 2131624273;
    /**
     * 570753077 is one past order_title_btn_bg (570753076), the highest of the order-prefixed
     * colours, though this name sorts among the jhs entries.
     */
    public static final int jhs_order_actionbar_indicator_text_color = 570753077;
    public static final int jhs_pop_item_selected = 2131624274;
    public static final int jhs_pop_menu_shadow_color = 2131624275;
    public static final int jhs_purple = 2131624276;
    public static final int jhs_red = 2131624278;
    public static final int jhs_share_cancel_text = 2131624282;
    public static final int jhs_share_text = 2131624283;
    public static final int jhs_silver = 2131624284;
    public static final int jhs_spark_primary_color = 2131624285;
    public static final int jhs_spark_secondary_color = 2131624286;
    public static final int jhs_teal = 2131624287;
    public static final int jhs_transparent = 2131624292;
    public static final int jhs_white = 2131624295;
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
    public static final int material_blue_grey_800 = 2131624306;
    public static final int material_blue_grey_900 = 2131624307;
    public static final int material_blue_grey_950 = 2131624308;
    public static final int material_deep_teal_200 = 2131624309;
    public static final int material_deep_teal_500 = 2131624310;
    public static final int material_grey_100 = 2131624311;
    public static final int material_grey_300 = 2131624312;
    public static final int material_grey_50 = 2131624313;
    public static final int material_grey_600 = 2131624314;
    public static final int material_grey_800 = 2131624315;
    public static final int material_grey_850 = 2131624316;
    public static final int material_grey_900 = 2131624317;
    public static final int message_icon_dark = 2131624319;
    public static final int message_icon_normal = 2131624320;
    public static final int message_tip_bg_dark = 2131624321;
    public static final int message_tip_bg_normal = 2131624322;
    public static final int message_tip_line_dark = 2131624323;
    public static final int message_tip_line_normal = 2131624324;
    public static final int message_tip_num_dark = 2131624325;
    public static final int message_tip_num_normal = 2131624326;
    /**
     * 2131623936 is one below A_orange (2131623937), the first entry in the listing.
     */
    public static final int notification_action_color_filter = 2131623936;
    public static final int notification_icon_bg_color = 2131624356;
    public static final int notification_material_background_media_default_color = 2131624357;
    /**
     * The order colours take the consecutive values 570753027 to 570753076 in listing order; the
     * two tab colours and order_tab_text are set by the static block but still hold their slots in
     * that sequence.
     */
    public static final int order_a_orange = 570753027;
    public static final int order_b_b = 570753028;
    public static final int order_b_e = 570753029;
    public static final int order_b_g = 570753030;
    public static final int order_big_f = 570753031;
    public static final int order_big_l = 570753032;
    public static final int order_btn_pressed_bg_dark = 570753033;
    public static final int order_bundle_divider_color = 570753034;
    public static final int order_c_white = 570753035;
    public static final int order_detail_auction_bg_color = 570753036;
    public static final int order_detail_auction_text_color = 570753037;
    public static final int order_detail_bottom_text_color = 570753038;
    public static final int order_detail_gray_text_color = 570753039;
    public static final int order_detail_head_text_color = 570753040;
    public static final int order_detail_highlight_text_color = 570753041;
    public static final int order_detail_logistics_text_color = 570753042;
    public static final int order_detail_pay_detail_actual_fee_price_color = 570753043;
    public static final int order_detail_seller_text_color = 570753044;
    public static final int order_f_c = 570753045;
    public static final int order_f_g = 570753046;
    public static final int order_f_k = 570753047;
    public static final int order_global_background = 570753048;
    public static final int order_item_background = 570753049;
    public static final int order_item_extra_info = 570753050;
    public static final int order_item_extra_info_highlight = 570753051;
    public static final int order_item_main_ext_info = 570753052;
    public static final int order_item_server_bg = 570753053;
    public static final int order_item_server_title = 570753054;
    public static final int order_k_black_light_6 = 570753055;
    public static final int order_l_b = 570753056;
    public static final int order_l_c = 570753057;
    public static final int order_line_divider_color = 570753058;
    public static final int order_list_no_data_bg = 570753059;
    /**
     * Receives 570753060 in the static block, between order_list_no_data_bg (570753059) and
     * order_list_tab_select_tv (570753061).
     */
    public static final int order_list_tab_normal_tv;
    /**
     * Receives 570753061 in the static block, one below order_loading_bg (570753062).
     */
    public static final int order_list_tab_select_tv;
    public static final int order_loading_bg = 570753062;
    public static final int order_logistic_hight_light_textColor = 570753063;
    public static final int order_menu_press_bg = 570753064;
    public static final int order_net_retry_btn_text_color = 570753065;
    public static final int order_net_sub_tips_color = 570753066;
    public static final int order_no_data_sub_title_text_color = 570753067;
    public static final int order_no_data_title_text_color = 570753068;
    public static final int order_normal_color = 570753069;
    public static final int order_refund_status_color = 570753070;
    public static final int order_status_bg_color = 570753071;
    public static final int order_status_gradient_end_color = 570753072;
    public static final int order_status_gradient_start_color = 570753073;
    /**
     * Receives 570753074 in the static block, between order_status_gradient_start_color
     * (570753073) and order_title_bg (570753075).
     */
    public static final int order_tab_text;
    public static final int order_title_bg = 570753075;
    public static final int order_title_btn_bg = 570753076;
    public static final int primary_dark_material_dark = 2131624375;
    public static final int primary_dark_material_light = 2131624376;
    public static final int primary_material_dark = 2131624377;
    public static final int primary_material_light = 2131624378;
    public static final int primary_text_default_material_dark = 2131624379;
    public static final int primary_text_default_material_light = 2131624380;
    public static final int primary_text_disabled_material_dark = 2131624381;
    public static final int primary_text_disabled_material_light = 2131624382;
    public static final int purchase_data_picker_dialog_title = 2131624385;
    public static final int purchase_dialog_cancel_btn = 2131624386;
    public static final int purchase_dialog_confirm_btn = 2131624387;
    public static final int purchase_float_tips_bg = 2131624388;
    public static final int purchase_price = 2131624389;
    public static final int purchase_quantity_dialog_title = 2131624390;
    public static final int purchase_select_dialog_title = 2131624391;
    public static final int ripple_material_dark = 2131624396;
    public static final int ripple_material_light = 2131624397;
    public static final int secondary_text_default_material_dark = 2131624398;
    public static final int secondary_text_default_material_light = 2131624399;
    public static final int secondary_text_disabled_material_dark = 2131624400;
    public static final int secondary_text_disabled_material_light = 2131624401;
    public static final int status_bar_color_dark = 2131624404;
    public static final int status_bar_color_normal = 2131624405;
    public static final int switch_thumb_disabled_material_dark = 2131624406;
    public static final int switch_thumb_disabled_material_light = 2131624407;
    public static final int switch_thumb_material_dark = 2131624609;
    public static final int switch_thumb_material_light = 2131624610;
    public static final int switch_thumb_normal_material_dark = 2131624408;
    public static final int switch_thumb_normal_material_light = 2131624409;
    public static final int tbavsdk_black_a = 2131624411;
    public static final int tbavsdk_progress = 2131624412;
    public static final int tbavsdk_transparent = 2131624413;
    public static final int tbavsdk_white = 2131624414;
    public static final int tbavsdk_white_a = 2131624415;
    public static final int tbavsdk_white_b = 2131624416;
    /**
     * transparent (2131493277) is a lower outlier; jhs_transparent (2131624292) and
     * tbavsdk_transparent (2131624413) are separate constants despite the similar names.
     */
    public static final int transparent = 2131493277;
    public static final int transparent_black = 2131624479;
    public static final int uik_A_orange = 2131624506;
    public static final int uik_action_bar_dark = 2131624507;
    public static final int uik_action_bar_normal = 2131624508;
    public static final int uik_action_icon_dark = 2131624509;
    public static final int uik_action_icon_normal = 2131624510;
    public static final int uik_action_message_bg_dark = 2131624511;
    public static final int uik_action_message_bg_normal = 2131624512;
    public static final int uik_action_message_border_dark = 2131624513;
    public static final int uik_action_message_border_normal = 2131624514;
    public static final int uik_action_message_num_dark = 2131624515;
    public static final int uik_action_message_num_normal = 2131624516;
    public static final int uik_album_bar_alpha_bg = 2131624517;
    public static final int uik_album_item_bg = 2131624518;
    public static final int uik_album_menu = 2131624613;
    public static final int uik_album_menu_disabled = 2131624519;
    public static final int uik_album_menu_enabled = 2131624520;
    public static final int uik_btnAlert = 2131624521;
    public static final int uik_btnDisabled = 2131624522;
    public static final int uik_btnNormal = 2131624523;
    public static final int uik_btnSecondary = 2131624524;
    public static final int uik_choice_divider = 2131624525;
    public static final int uik_dialog_bg = 2131624526;
    public static final int uik_divider_color = 2131624527;
    public static final int uik_errorButtonBackgroud = 2131624528;
    public static final int uik_errorButtonColor = 2131624529;
    public static final int uik_errorIconColor = 2131624530;
    public static final int uik_errorSubTitleColor = 2131624531;
    public static final int uik_errorTitleColor = 2131624532;
    public static final int uik_load_more_footer_bg = 2131624533;
    public static final int uik_mdBtnSelected = 2131624534;
    public static final int uik_mdBtnSelectedDark = 2131624535;
    public static final int uik_mdContentColor = 2131624536;
    public static final int uik_mdDividerBlack = 2131624537;
    public static final int uik_mdDividerColor = 2131624538;
    public static final int uik_mdDividerWhite = 2131624539;
    public static final int uik_mdListDivider = 2131624540;
    public static final int uik_mdListItemAlert = 2131624541;
    public static final int uik_mdListItemNormal = 2131624542;
    public static final int uik_mdMaterialBlue600 = 2131624543;
    public static final int uik_mdMaterialBlue800 = 2131624544;
    public static final int uik_mdTitleColor = 2131624545;
    public static final int uik_progressBackground = 2131624546;
    public static final int uik_progressTextColor = 2131624547;
    public static final int uik_refresh_head_bg = 2131624550;
    public static final int uik_ringColor = 2131624551;
    public static final int uik_status_bar_dark = 2131624552;
    public static final int uik_status_bar_normal = 2131624553;
    public static final int uik_tbSnackbarActionAccent = 2131624554;
    public static final int uik_tbSnackbarActionNormal = 2131624555;
    public static final int uik_tbSnackbarBg = 2131624556;
    public static final int uik_text_color = 2131624557;
    public static final int uik_title_color = 2131624558;
    public static final int uik_toastBg = 2131624559;
    public static final int uik_toastShadow = 2131624560;
    /**
     * The vpi__ names contain a double underscore and must be written with it; they run 2131624565
     * to 2131624572, with the two theme entries at 2131624614 and 2131624615.
     */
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
    public static final int white = 2131624573;

    static {
      // Three assignments, one for each blank final in ColorRes, run when ColorRes is first
      // initialised; reading any inline colour does not trigger them.
      order_list_tab_normal_tv = 570753060;
      order_list_tab_select_tv = 570753061;
      // 570753074 completes the unbroken run 570753027 to 570753077 across the inline and
      // static-block colours.
      order_tab_text = 570753074;
    }
  }
}
