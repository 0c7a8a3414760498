/*
 * Maps names to integer identifiers, kept in four nested holder classes: StringRes, IdRes,
 * LayoutRes and ColorRes. No methods are declared, so data flows one way, from these static fields
 * to whatever code reads them. The JVM initializes each nested class on its first field access,
 * separately from the others. Every field is public, static and not final, so together they form
 * global state that any code can read or reassign. Readers get the field's current value, not a
 * number inlined at compile time. The same simple name can occur in two nested classes with
 * different values, so references should always name the holder class.
 */
package com.taobao.ju.android.voice;

/**
 * 资源ID表
 */
public final class ResourceIds {

    /**
     * Holds text identifiers. Outside the voice block near the end, the values lie between
     * 2131165184 (jhs_logout) and 2131165366 (window_icon). Source order does not follow numeric
     * order, so code must not assume one tracks the other. Because each field is a non-final
     * static int, none is a constant expression. A switch arm such as case StringRes.app_name:
     * will not compile, so selecting by identifier needs if/else chains or a map.
     */
    public static final class StringRes {
        /**
         * window_icon, min_window, max_window and close_window also exist in IdRes with other
         * values; window_icon is 2131427390 there and 2131165366 here. Statically importing the
         * same simple name from both classes makes it ambiguous at the point of use, so qualify it
         * with StringRes or IdRes.
         */
        public static int window_icon = 2131165366;
        public static int action_settings = 2131165187;
        public static int version = 2131165364;
        /**
         * corner is 2131165193 here but 2131427396 in IdRes. Both are plain ints, so passing the
         * wrong one compiles and silently yields the other number.
         */
        public static int corner = 2131165193;
        public static int packageTime = 2131165332;
        /**
         * The trade_ entries sit together by value: trade_dialog cancel 2131165351, confirm
         * 2131165352 and title 2131165353, then trade_icon back 2131165354, question 2131165355
         * and right_arrow 2131165356. Value order is alphabetical by suffix, not the order listed
         * here.
         */
        public static int trade_icon_back = 2131165354;
        public static int trade_icon_right_arrow = 2131165356;
        public static int trade_icon_question = 2131165355;
        public static int addcart_fail = 2131165188;
        public static int trade_dialog_title_text = 2131165353;
        public static int trade_dialog_cancel_btn_text = 2131165351;
        public static int trade_dialog_confirm_btn_text = 2131165352;
        /**
         * The seven tbavsdk_ text entries fill 2131165344 to 2131165350: defaulttime 344, error_io
         * 345, networktips 346, nonetwork_state 347, refresh 348, videoerror 349 and videoloading
         * 350. IdRes has a tbavsdk_video_loading view id whose name differs from
         * tbavsdk_videoloading by one underscore. The two values are unrelated.
         */
        public static int tbavsdk_videoloading = 2131165350;
        public static int tbavsdk_networktips = 2131165346;
        public static int tbavsdk_nonetwork_state = 2131165347;
        public static int tbavsdk_refresh = 2131165348;
        public static int tbavsdk_videoerror = 2131165349;
        public static int ttid = 2131165361;
        public static int tbavsdk_defaulttime = 2131165344;
        public static int tbavsdk_error_io = 2131165345;
        public static int pref_about = 2131165333;
        public static int pref_version = 2131165340;
        /**
         * The pref_ item and value fields hold consecutive values: pref_item1 2131165334,
         * pref_item2 2131165335, then the two pref_value1_ fields at 336 and 337 and the two
         * pref_value2_ fields at 338 and 339. Code that picks a value by item number and account
         * suffix must keep the numeral and suffix pairing in step.
         */
        public static int pref_item1 = 2131165334;
        public static int pref_item2 = 2131165335;
        public static int pref_value1_alipay = 2131165336;
        public static int pref_value1_taobao = 2131165337;
        public static int pref_value2_alipay = 2131165338;
        public static int pref_value2_taobao = 2131165339;
        public static int account_label_taobao = 2131165186;
        public static int account_label_alipay = 2131165185;
        public static int main_account_type = 2131165319;
        public static int runmode = 2131165341;

        /**
         * sso_version_code_key, user_agent, weex_perf_log_switch and ttid live in this text table.
         * Each field holds only an int such as 2131165343, not the text, so a caller must resolve
         * it before using the result as a key or header value.
         */
        public static int sso_version_code_key = 2131165343;
        public static int user_agent = 2131165363;
        public static int weex_perf_log_switch = 2131165365;
        public static int uik_refresh_arrow = 2131165362;
        public static int app_name = 2131165189;

        /**
         * min_window 2131165321 and max_window 2131165320 are numbered in the reverse of their
         * source order. close_window 2131165191 and close 2131165190 are separate entries one
         * apart, so using one for the other compiles and picks the neighbouring text.
         */
        public static int min_window = 2131165321;
        public static int max_window = 2131165320;
        public static int close_window = 2131165191;
        public static int close = 2131165190;

        /**
         * The three trade_setting clear entries hold 2131165357 to 2131165359, and the board title
         * listed above them holds the higher 2131165360. Read by value, the order is finished,
         * file cache, memory cache, title.
         */
        public static int trade_setting_template_board_title = 2131165360;
        public static int trade_setting_clear_cache_finished = 2131165357;
        public static int trade_setting_clear_file_cache_text = 2131165358;
        public static int trade_setting_clear_memory_cache_text = 2131165359;

        /**
         * The four jkl_ text entries run 2131165314 to 2131165317. jkl_load_failed_content, listed
         * last, has the lowest value, 2131165314.
         */
        public static int jkl_loading = 2131165315;
        public static int jkl_network_bad = 2131165316;
        public static int jkl_reload = 2131165317;
        public static int jkl_load_failed_content = 2131165314;

        //mtop checkcode
        public static int mtopsdkCheckCodeInputContentBlank = 2131165323;
        /**
         * The five check-code entries fill 2131165322 to 2131165326 in alphabetical order of their
         * suffixes: Change 322, InputContentBlank 323, ValidateFail 324, ValidateSuccess 325,
         * Confirm 326. Success is listed before Fail but holds the higher value.
         */
        public static int mtopsdkCheckCodeValidateSuccess = 2131165325;
        public static int mtopsdkCheckCodeValidateFail = 2131165324;
        public static int mtopsdkConfirmCheckCode = 2131165326;
        public static int mtopsdkChangeCheckCode = 2131165322;

        /**
         * The network_error family holds 2131165327 to 2131165331 in alphabetical order of suffix:
         * plain 327, check_network 328, interupted 329, ssl_error 330, wait_retry 331.
         * server_error_wait_retry stands apart at 2131165342, and common_error_data at 2131165192.
         */
        public static int  network_error = 2131165327;
        public static int network_error_wait_retry = 2131165331;
        public static int  server_error_wait_retry = 2131165342;
        public static int common_error_data = 2131165192;
        public static int network_error_interupted = 2131165329;
        public static int network_error_check_network = 2131165328;
        public static int network_error_ssl_error = 2131165330;


        public static int just_to_goto_look = 2131165318;

        // for jhs
        public static int jhs_app_name = 2131165194;
        /**
         * The distance entries are consecutive: 1km is 2131165195, 3km is 2131165196 and 5km is
         * 2131165197. Here value order matches distance order, but the wheel controller speeds
         * below show this is not a rule for the table.
         */
        public static int jhs_area_distance_1km = 2131165195;
        public static int jhs_area_distance_3km = 2131165196;
        public static int jhs_area_distance_5km = 2131165197;
        public static int jhs_box_living_hongbao_tip = 2131165198;
        /**
         * The six item_status suffixes fill 2131165199 to 2131165204 in alphabetical order:
         * chance, off_shelves, other, saleout, sold, soon. The numbers carry no ranking of status,
         * so mapping a status to one of these fields has to be written out one case at a time.
         */
        public static int jhs_box_zdq_txt_item_status_chance = 2131165199;
        public static int jhs_box_zdq_txt_item_status_off_shelves = 2131165200;
        public static int jhs_box_zdq_txt_item_status_other = 2131165201;
        public static int jhs_box_zdq_txt_item_status_saleout = 2131165202;
        public static int jhs_box_zdq_txt_item_status_sold = 2131165203;
        public static int jhs_box_zdq_txt_item_status_soon = 2131165204;
        public static int jhs_box_zdq_txt_more = 2131165205;
        /**
         * The time entries run next_tommorrow 2131165206, remain 2131165207, remain_timeout
         * 2131165208 and remain_today 2131165209. The names are matched exactly as spelled,
         * including next_tommorrow.
         */
        public static int jhs_box_zdq_txt_time_next_tommorrow = 2131165206;
        public static int jhs_box_zdq_txt_time_remain = 2131165207;
        public static int jhs_box_zdq_txt_time_remain_timeout = 2131165208;
        public static int jhs_box_zdq_txt_time_remain_today = 2131165209;
        /**
         * By value the speeds go one 2131165224, three 2131165225, two 2131165226. Code that ranks
         * or offsets these ids would put three below two, so map each speed to its field
         * explicitly.
         */
        public static int jhs_home_ext_wheel_controller_speed_one = 2131165224;
        public static int jhs_home_ext_wheel_controller_speed_three = 2131165225;
        public static int jhs_home_ext_wheel_controller_speed_two = 2131165226;
        public static int jhs_done = 2131165221;
        public static int jhs_close = 2131165214;
        public static int jhs_manage = 2131165255;
        public static int jhs_manage_address = 2131165256;
        /**
         * jhs_logout holds 2131165184, the lowest value in StringRes, even though it sits in the
         * middle of the list.
         */
        public static int jhs_logout = 2131165184;
        public static int jhs_tv_join_us = 2131165309;
        public static int jhs_setting_help_center = 2131165298;
        /**
         * The city change prompt uses jhs_tip_change_city 2131165303, cancel 2131165304 and ok
         * 2131165305; jhs_tip_gps_new_city follows at 2131165306. The ok and cancel values are in
         * the reverse of their listed order.
         */
        public static int jhs_tip_change_city_ok = 2131165305;
        public static int jhs_tip_change_city_cancel = 2131165304;
        public static int jhs_tip_change_city = 2131165303;
        public static int jhs_tip_gps_new_city = 2131165306;
        public static int jhs_choice_instead_address = 2131165212;
        /**
         * The eight jhs_item_sold_ entries are scattered through this list but together fill
         * 2131165232 to 2131165239. In value order they are chance_desc, desc, end_desc,
         * not_begin_desc, out, soleout_desc, title, zero_desc. Search for all eight when adding or
         * renaming one, since they are not adjacent here.
         */
        public static int jhs_item_sold_title = 2131165238;
        /**
         * jhs_item_viewholder_tag 2131165241, jhs_item_tag 2131165240 and
         * jhs_list_item_position_tag 2131165252 are ordinary entries of this table, like
         * jhs_preview_fragment_value_tag at 2131165286. Their int values are distinct from one
         * another.
         */
        public static int jhs_item_viewholder_tag = 2131165241;
        public static int jhs_item_tag = 2131165240;
        public static int jhs_list_item_position_tag = 2131165252;
        public static int jhs_ut_name = 2131165313;
        public static int jhs_jushoucang_delete_text = 2131165247;
        /**
         * The error entries mostly come as title and content pairs. traffic_limit, no_net,
         * default, cart, collect, history and order each have both. loading_timeout has a title
         * (2131165254) and a button prompt (2131165253) but no content field, and
         * jhs_message_error_title has no content either. Code building a title-plus-content pair
         * for every error kind needs a separate branch for these two.
         */
        public static int jhs_traffic_limit_error_title = 2131165308;
        public static int jhs_traffic_limit_error_content = 2131165307;
        /**
         * jhs_no_net_error 2131165265 is a single entry beside the no_net title, content and
         * button prompt at 2131165266 to 2131165268. The button prompt is 266, content 267 and
         * title 268.
         */
        public static int jhs_no_net_error = 2131165265;
        public static int jhs_no_net_error_title = 2131165268;
        public static int jhs_no_net_error_content = 2131165267;
        public static int jhs_data_error = 2131165217;
        public static int jhs_loading_timeout_error_title = 2131165254;
        public static int jhs_server_busy = 2131165295;
        /**
         * The sort labels are default 2131165293, sell_count 2131165294 and activity_price
         * 2131165292, so the label listed last has the lowest value. IdRes has similarly named
         * jhs_search_sort_ view ids with unrelated values.
         */
        public static int jhs_search_sort_default = 2131165293;
        public static int jhs_search_sort_sell_count = 2131165294;
        public static int jhs_search_sort_activity_price = 2131165292;
        public static int jhs_item_sold_not_begin_desc = 2131165235;
        public static int jhs_item_sold_end_desc = 2131165234;
        public static int jhs_item_sold_zero_desc = 2131165239;
        public static int jhs_item_sold_chance_desc = 2131165232;
        public static int jhs_setting_receive_address = 2131165300;
        public static int jhs_setting_clear_cache = 2131165297;
        public static int jhs_setting_check_update = 2131165296;
        public static int jhs_setting_push_set = 2131165299;
        public static int jhs_message_error_title = 2131165257;
        public static int jhs_msg_on_time = 2131165258;
        public static int jhs_msg_setting = 2131165259;
        public static int jhs_msg_switch = 2131165260;
        /**
         * Order status text is split into titles and details. There are eight titles (pay,
         * express, close, refund_failed, close_refund_ing, close_refund_success, failure,
         * complete) but only seven details, because close has none. A lookup of both by status
         * must accept a title without a detail for close.
         */
        public static int jhs_order_detail_status_title_pay = 2131165282;
        public static int jhs_order_detail_status_title_express = 2131165280;
        public static int jhs_order_detail_status_title_close = 2131165276;
        public static int jhs_order_detail_status_title_refund_failed = 2131165283;
        public static int jhs_order_detail_status_title_close_refund_ing = 2131165277;
        public static int jhs_order_detail_status_title_close_refund_success = 2131165278;
        public static int jhs_order_detail_status_title_failure = 2131165281;
        public static int jhs_order_detail_status_title_complete = 2131165279;
        /**
         * The details fill 2131165269 to 2131165275 and the titles 2131165276 to 2131165283. For
         * the seven statuses with both, the title is exactly 8 above its detail; for example pay
         * is 2131165282 against 2131165274. Close's title 2131165276 minus 8 gives 2131165268,
         * which is jhs_no_net_error_title, so offset arithmetic gives a wrong result for that
         * status.
         */
        public static int jhs_order_detail_status_detail_pay = 2131165274;
        public static int jhs_order_detail_status_detail_express = 2131165272;
        public static int jhs_order_detail_status_detail_refund_failed = 2131165275;
        public static int jhs_order_detail_status_detail_close_refund_ing = 2131165269;
        public static int jhs_order_detail_status_detail_close_refund_success = 2131165270;
        public static int jhs_order_detail_status_detail_failure = 2131165273;
        public static int jhs_order_detail_status_detail_complete = 2131165271;
        public static int jhs_default_error_title = 2131165220;
        public static int jhs_default_error_content = 2131165219;
        public static int jhs_network_setting = 2131165264;
        public static int jhs_cart_error_title = 2131165211;
        public static int jhs_collect_error_title = 2131165216;
        public static int jhs_history_error_title = 2131165223;
        public static int jhs_order_error_title = 2131165285;
        public static int jhs_cart_error_content = 2131165210;
        public static int jhs_collect_error_content  = 2131165215;
        public static int jhs_history_error_content = 2131165222;
        public static int jhs_order_error_content = 2131165284;
        public static int jhs_item_sold_soleout_desc = 2131165237;
        public static int jhs_item_sold_out = 2131165236;
        public static int jhs_no_net_error_button_prompt = 2131165266;
        /**
         * The three button prompts are default 2131165218, loading_timeout 2131165253 and no_net
         * 2131165266. Each belongs to a different error kind, and the values share no pattern.
         */
        public static int jhs_default_error_button_prompt = 2131165218;
        public static int jhs_loading_timeout_error_button_prompt = 2131165253;
        public static int jhs_jui_slogan = 2131165245;
        public static int jhs_jui_push_default_title = 2131165244;
        public static int jhs_item_sold_desc = 2131165233;
        public static int jhs_item_iszws_tag = 2131165231;
        /**
         * This name is also declared in IdRes, as 2131427634; the text entry here is 2131165248.
         * The pull refresh states below follow at 2131165289 to 2131165291, in the order can_open,
         * pull_down, refreshing.
         */
        public static int jhs_jutou_pull_to_refresh = 2131165248;
        public static int jhs_pull_refresh_state_can_open = 2131165289;
        public static int jhs_pull_refresh_state_pull_down = 2131165290;
        public static int jhs_pull_refresh_state_refreshing = 2131165291;
        /**
         * The save-traffic prompt uses cancel 2131165227, msg 2131165228, ok 2131165229 and title
         * 2131165230. The values are in alphabetical order of suffix, not in the order listed.
         */
        public static int jhs_info_save_traffic_msg = 2131165228;
        public static int jhs_info_save_traffic_title = 2131165230;
        public static int jhs_info_save_traffic_ok = 2131165229;
        public static int jhs_info_save_traffic_cancel = 2131165227;
        public static int jhs_jui_confirm = 2131165242;
        public static int jhs_jui_go_to_see = 2131165243;
        public static int jhs_left_num = 2131165249;
        /**
         * Two separate remaining-time prefixes exist: jhs_timer_textview_remain_time_prefix at
         * 2131165302 and the jhs_jui_ one at 2131165246. They are not interchangeable values.
         */
        public static int jhs_timer_textview_remain_time_prefix = 2131165302;
        public static int jhs_jui_timer_textview_remain_time_prefix = 2131165246;
        /**
         * The update prompt uses title 2131165312, ok 2131165311 and cancel 2131165310, descending
         * in the order listed.
         */
        public static int jhs_update_tip_title = 2131165312;
        public static int jhs_update_btn_ok = 2131165311;
        public static int jhs_update_btn_cancel = 2131165310;
        public static int jhs_life_fragment_title = 2131165251;
        public static int jhs_life_fragment_locating = 2131165250;
        public static int jhs_preview_fragment_value_tag = 2131165286;
        public static int jhs_preview_release_tip = 2131165287;
        public static int jhs_preview_scroll_tip = 2131165288;
        public static int jhs_choose_address = 2131165213;
        public static int jhs_shortcut_name = 2131165301;
        public static int jhs_myju_about_ju = 2131165261;
        public static int jhs_myju_qingqu_info = 2131165262;
        public static int jhs_myju_qingqu_info_describe = 2131165263;

        // 对接语音
        public static int jhs_voice_status_no_permission = 621019148;
        /**
         * The sixteen voice entries, from no_permission above through action_longpress, use each
         * value from 621019136 to 621019151 exactly once. That range lies far below the 2131165xxx
         * values of the rest of StringRes. A range test built on the main block would reject them.
         */
        public static int jhs_voice_status_no_network = 621019147;
        /**
         * By value the statuses are listening 621019146, no_network 621019147, no_permission
         * 621019148, recognizing 621019149, speak 621019150, unknown 621019151.
         * jhs_voice_server_repsonse sits just below them at 621019145 and is matched by that exact
         * spelling.
         */
        public static int jhs_voice_status_listening = 621019146;
        public static int jhs_voice_status_speak = 621019150;
        public static int jhs_voice_status_recognizing = 621019149;
        public static int jhs_voice_status_unknown = 621019151;
        public static int jhs_voice_server_repsonse = 621019145;
        /**
         * The four password formatter entries cross dark or not dark with 1 or 2. By value the
         * dark ones come first: dark1 621019141, dark2 621019142, not_dark1 621019143, not_dark2
         * 621019144. Picking one therefore needs both the index and the dark flag, not an offset
         * from a single base.
         */
        public static int jhs_voice_password_formater_not_dark1 = 621019143;
        public static int jhs_voice_password_formater_dark1 = 621019141;
        public static int jhs_voice_password_formater_not_dark2 = 621019144;
        public static int jhs_voice_password_formater_dark2 = 621019142;
        /**
         * The five voice actions fill 621019136 to 621019140 in alphabetical order: close, find,
         * grant_permission, jump, longpress. Action close holds the lowest value of the whole
         * voice block.
         */
        public static int jhs_voice_action_close = 621019136;
        public static int jhs_voice_action_grant_permission = 621019138;
        public static int jhs_voice_action_find = 621019137;
        public static int jhs_voice_action_jump = 621019139;
        public static int jhs_voice_action_longpress = 621019140;

    }


    /**
     * Holds view identifiers. Outside the voice entries, values lie between 2131427328
     * (item_touch_helper_previous_elevation) and 2131427903 (degrade_layout). Several names repeat
     * names from other holders with different values: corner and the four window fields
     * (StringRes), huichang_marquee_layout, share_target_view and jhs_jutou_tab_indicator
     * (LayoutRes), jhs_jutou_pull_to_refresh (StringRes) and jhs_tv_atmosphere (ColorRes). Each
     * must be qualified.
     */
    public static final class IdRes {
        /**
         * The opening entries are listed in no value order. horizontalscroll is 2131427413,
         * gridView 2131427398 and downMongolia 2131427397, while the shape and direction ids that
         * follow sit lower, between 2131427361 and 2131427377.
         */
        public static int horizontalscroll = 2131427413;
        public static int gridView = 2131427398;
        public static int downMongolia = 2131427397;
        public static int right = 2131427368;
        public static int left = 2131427367;
        public static int linear = 2131427414;
        public static int none = 2131427365;
        /**
         * trangle (2131427366) and triangle (2131427373) are two distinct fields with different
         * values. A comparison against one of them never matches the other.
         */
        public static int trangle = 2131427366;
        public static int line = 2131427364;
        public static int corner = 2131427396;
        public static int topToBottom = 2131427363;
        public static int margin = 2131427370;
        public static int up = 2131427372;
        public static int triangle = 2131427373;
        public static int down = 2131427371;
        public static int fullscreen = 2131427369;
        public static int leftToRight = 2131427361;
        public static int underline = 2131427374;
        /**
         * The placement ids run left 2131427367, right 2131427368, fullscreen 2131427369, margin
         * 2131427370, down 2131427371, up 2131427372, triangle 2131427373, underline 2131427374,
         * bottom 2131427375, top 2131427376 and adaptive 2131427377. The source order differs.
         */
        public static int bottom = 2131427375;
        public static int top = 2131427376;
        public static int rightToLeft = 2131427362;
        public static int adaptive = 2131427377;
        /**
         * upMongolia is 2131427899 while downMongolia is 2131427397, so the two paired names hold
         * values far apart.
         */
        public static int upMongolia = 2131427899;
        public static int icon = 2131427383;
        public static int description = 2131427384;
        public static int status = 2131427385;
        public static int tag = 2131427382;
        public static int content = 2131427388;
        public static int current_tag = 2131427386;
        public static int terminal_output = 2131427387;
        /**
         * In IdRes the console window bar ids run ll_console_windowbar 2131427389, window_icon
         * 2131427390, title 2131427391, min_window 2131427392, max_window 2131427393 and
         * close_window 2131427394. The same four window names in StringRes hold unrelated text
         * values.
         */
        public static int window_icon = 2131427390;
        public static int min_window = 2131427392;
        public static int max_window = 2131427393;
        public static int close_window = 2131427394;
        public static int title = 2131427391;
        public static int loc_icon = 2131427423;
        public static int loc_text = 2131427424;
        public static int copy_success_logo = 2131427609;
        public static int weixinfriend_icon = 2131427617;
        public static int paste_text_layout = 2131427612;
        public static int paste_text = 2131427613;
        public static int weixinfriend_layout = 2131427616;
        public static int weixin_icon = 2131427615;
        public static int weixin_layout = 2131427614;
        public static int jhs_dialog_title = 2131427519;

        /**
         * allowLoop through zoomSupport hold the consecutive values 2131427355 to 2131427359, in
         * the order listed.
         */
        public static int allowLoop = 2131427355;
        public static int gestureSupport = 2131427356;
        public static int logoSupport = 2131427357;
        public static int sensorSupport = 2131427358;
        public static int zoomSupport = 2131427359;

        public static int root_layout = 2131427902;

        public static int tabs = 2131427891;

        public static int jhs_img_action = 2131427549;

        public static int jhs_divider = 2131427679;

        public static int jhs_img_like = 2131427681;

        public static int nearlyaround_title1 = 2131427421;

        public static int at_progressText = 2131427381;

        public static int jhs_textView1 = 2131427433;

        public static int nearlyaround_linear = 2131427422;

        public static int jhs_left_icon = 2131427692;

        public static int jhs_right_icon = 2131427706;

        public static int nearlyaround_title = 2131427420;

        public static int jhs_head_contentLayout = 2131427733;

        /**
         * From here the list runs mostly in name order, uppercase before lowercase, which is
         * unrelated to value order. augmented is 2131427853, for example, while body, listed next,
         * is 2131427395.
         */
        public static int augmented = 2131427853;
        public static int body = 2131427395;
        public static int btn_close = 2131427852;
        public static int button = 2131427836;
        public static int button2 = 2131427837;
        public static int button3 = 2131427838;
        public static int choose_instead_delivery = 2131427425;
        public static int content_layout = 2131427856;
        /**
         * The countdown ids are consecutive in listed order after the title: title 2131427402,
         * then day, day_hint, hour, hour_hint, min, min_hint, sec and sec_hint up to 2131427410.
         * Each unit's hint is exactly one above its value id.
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
        public static int degrade_layout = 2131427903;
        public static int downText = 2131427415;
        public static int dw_controller_back_bt = 2131427885;
        public static int dw_guide_circle_img = 2131427399;
        public static int dw_guide_move_img = 2131427400;
        public static int dw_toast_tv = 2131427401;
        public static int fl_container = 2131427888;
        /**
         * The huichang_ view ids fall into two groups: marquee_scroll_view 2131427418 and
         * marquee_layout 2131427419, then right_btn 2131427839, middle_ll 2131427840, middle_text
         * 2131427841, base64 2131427842 and middle_btn 2131427843. huichang_marquee_layout also
         * exists in LayoutRes with a different value.
         */
        public static int huichang_base64 = 2131427842;
        public static int huichang_marquee_layout = 2131427419;
        public static int huichang_marquee_scroll_view = 2131427418;
        public static int huichang_middle_btn = 2131427843;
        public static int huichang_middle_ll = 2131427840;
        public static int huichang_middle_text = 2131427841;
        public static int huichang_right_btn = 2131427839;
        /**
         * item_touch_helper_previous_elevation holds 2131427328, the lowest value in IdRes.
         */
        public static int item_touch_helper_previous_elevation = 2131427328;
        public static int itembar = 2131427412;
        public static int jhs_LeftCon = 2131427514;
        /**
         * The pull-refresh header ids come in two parallel sets with matching suffixes.
         * jhs_head_contentLayout is 2131427733, jhs_PushRefresh_img_arrow 2131427734,
         * jhs_head_tipsTextView 2131427735 and jhs_PushRefresh_progress 2131427736. The jhs_jui_
         * counterparts repeat that order at 2131427601 to 2131427604, so the two sets never share
         * a value.
         */
        public static int jhs_PushRefresh_img_arrow = 2131427734;
        public static int jhs_PushRefresh_progress = 2131427736;
        /**
         * jhs_SelectCity_ (capital S) and jhs_selectCity_ (lowercase s) are different Java names.
         * The capital-S fields hold 2131427506 to 2131427509 and 2131427788, 2131427792 to
         * 2131427794. The lowercase pair holds 2131427790 and 2131427791, with
         * jhs_current_city_layout between at 2131427789.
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
        /**
         * jhs_auto_focus and the other ids valued 2131427329 to 2131427354 form the low block of
         * IdRes, just above item_touch_helper_previous_elevation. They include jhs_decode and its
         * two outcomes, jhs_quit, the poplayer_ tag ids, the refresh_header_view_ ids and
         * wx_fragment_error. They are spread through the list but sit below allowLoop at
         * 2131427355.
         */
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
        public static int jhs_btn_ok = 2131427537;
        public static int jhs_business_icon = 2131427687;
        public static int jhs_business_icon_right = 2131427700;
        public static int jhs_buttons = 2131427513;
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
        /**
         * jhs_decode 2131427332, jhs_decode_failed 2131427333 and jhs_decode_succeeded 2131427334
         * are consecutive. jhs_restart_preview 2131427342 and jhs_return_scan_result 2131427343
         * lie a little above them.
         */
        public static int jhs_decode = 2131427332;
        public static int jhs_decode_failed = 2131427333;
        public static int jhs_decode_succeeded = 2131427334;
        public static int jhs_default_sort = 2131427583;
        /**
         * The dialog ids follow one value order: jhs_dialog_title 2131427519,
         * jhs_dialog_custom_view 520, jhs_custom_message 521, jhs_dialog_buttons 522,
         * jhs_dialog_cancel 523, jhs_dialog_positive 524. The jhs_jui_dialog_ set, with
         * jhs_jui_custom_message, repeats that order at 2131427595 to 2131427600.
         */
        public static int jhs_dialog_buttons = 2131427522;
        public static int jhs_dialog_cancel = 2131427523;
        public static int jhs_dialog_custom_view = 2131427520;
        public static int jhs_dialog_positive = 2131427524;
        public static int jhs_empty_content = 2131427534;
        public static int jhs_end_time = 2131427526;
        public static int jhs_et_address_detail = 2131427460;
        public static int jhs_et_address_mobile = 2131427457;
        public static int jhs_et_address_name = 2131427456;
        public static int jhs_et_address_post = 2131427458;
        public static int jhs_et_search_text = 2131427445;
        public static int jhs_event_icon = 2131427683;
        public static int jhs_event_icon_right = 2131427695;
        public static int jhs_feature_info_tv = 2131427536;
        public static int jhs_fg_content = 2131427431;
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
        /**
         * First of the thirteen voice view ids. They use each value from 621084672 to 621084684
         * exactly once, far outside the 2131427xxx range. They are scattered by name:
         * jhs_iv_voice_ (five), jhs_rl_ripple_layout, jhs_rl_voice_container and jhs_tv_voice_
         * (five). A range test on the main IdRes block would not cover them.
         */
        public static int jhs_fl_voice_view_group = 621084672;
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
        public static int jhs_head_tipsTextView = 2131427735;
        public static int jhs_header = 2131427335;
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
        public static int jhs_img_empty = 2131427541;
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
        public static int jhs_iv_tab_icon_normal = 2131427821;
        public static int jhs_iv_tab_icon_selected = 2131427822;
        public static int jhs_iv_tab_icons_container = 2131427820;
        public static int jhs_iv_third_right = 2131427493;
        public static int jhs_iv_title_icon = 2131427759;
        /**
         * By value the voice views run view_group 621084672, container 621084673, bg 621084674 and
         * close 621084675. Then come status, response, next_action, code_tip, ripple_layout, icon,
         * loading, password_entrance and header_pic at 621084676 to 621084684.
         */
        public static int jhs_iv_voice_bg = 621084674;
        public static int jhs_iv_voice_close = 621084675;
        public static int jhs_iv_voice_header_pic = 621084684;
        public static int jhs_iv_voice_icon = 621084681;
        public static int jhs_iv_voice_loading = 621084682;
        /**
         * These jhs_jui_ pull-refresh ids and the jhs_jui_dialog_ ids below are separate values
         * from the similarly named jhs_ ids. A lookup must use the set whose names match exactly.
         */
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
        public static int jhs_launch_product_query = 2131427336;
        public static int jhs_layout_icons = 2131427762;
        public static int jhs_layout_tips = 2131427757;
        public static int jhs_left_container = 2131427682;
        public static int jhs_listview = 2131427569;
        public static int jhs_live_status = 2131427723;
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
        public static int jhs_ll_setting = 2131427546;
        public static int jhs_load_more_container = 2131427500;
        public static int jhs_loading_progress = 2131427505;
        public static int jhs_lv_history = 2131427471;
        public static int jhs_lv_item_alarm = 2131427468;
        public static int jhs_lv_msg = 2131427455;
        public static int jhs_main_luaview_atmosphere_layer_id = 2131427338;
        public static int jhs_main_luaview_show_stage_id = 2131427339;
        public static int jhs_mask = 2131427581;
        public static int jhs_mask_layout = 2131427726;
        public static int jhs_message = 2131427511;
        public static int jhs_more_brand_img = 2131427503;
        public static int jhs_more_brand_num = 2131427504;
        public static int jhs_negativeButton = 2131427517;
        public static int jhs_notice_close = 2131427729;
        public static int jhs_notice_container = 2131427340;
        public static int jhs_notice_content = 2131427728;
        public static int jhs_notice_text = 2131427730;
        public static int jhs_notif_percent = 2131427732;
        public static int jhs_notif_progress = 2131427731;
        public static int jhs_positiveButton = 2131427515;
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
        public static int jhs_riv_icon = 2131427673;
        public static int jhs_rl_background = 2131427748;
        public static int jhs_rl_bottom_groups = 2131427771;
        public static int jhs_rl_bottom_normal = 2131427758;
        public static int jhs_rl_errorpage_container = 2131427540;
        public static int jhs_rl_left = 2131427440;
        public static int jhs_rl_price_icons_container = 2131427760;
        public static int jhs_rl_prompt = 2131427542;
        public static int jhs_rl_right = 2131427447;
        public static int jhs_rl_ripple_layout = 621084680;
        public static int jhs_rl_searchbar_edit = 2131427443;
        public static int jhs_rl_second_left = 2131427485;
        public static int jhs_rl_second_right = 2131427489;
        public static int jhs_rl_third_right = 2131427492;
        public static int jhs_rl_tips = 2131427751;
        public static int jhs_rl_voice_container = 621084673;
        public static int jhs_root = 2131427434;
        public static int jhs_root_container = 2131427582;
        public static int jhs_rv_goods_list = 2131427750;
        public static int jhs_rv_recorded = 2131427554;
        public static int jhs_safe_web_line = 2131427498;
        public static int jhs_scroll_hide_header = 2131427621;
        public static int jhs_searchHistory = 2131427469;
        public static int jhs_search_add = 2131427717;
        public static int jhs_search_back_img = 2131427580;
        public static int jhs_search_listview = 2131427579;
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
         * Most share targets have a container, an icon and a text id numbered consecutively.
         * clipboard is 2131427796 to 798, the code target is container 799, icon 800 and text 801,
         * and selrovel is 802 to 804. Three more targets follow at 805 to 813, and more is 815 to
         * 817. That target's icon is spelled qrcode while its container and text are spelled
         * qrecode, so a name-based lookup must use both spellings.
         */
        public static int jhs_share_container_clipboard = 2131427796;
        public static int jhs_share_container_selrovel = 2131427802;
        public static int jhs_share_container_more = 2131427815;
        public static int jhs_share_container_pengyouquan = 2131427811;
        public static int jhs_share_container_qrecode = 2131427799;
        /**
         * jhs_share_container_up 2131427795 sits just below the first target container, and
         * jhs_cancel 2131427818 just above the last icon text. Listed alphabetically,
         * jhs_share_container_selrovel and jhs_share_container_more appear out of value order.
         */
        public static int jhs_share_container_up = 2131427795;
        public static int jhs_share_container_weibo = 2131427805;
        public static int jhs_share_container_weixin = 2131427808;
        public static int jhs_share_icon_clipboard = 2131427797;
        public static int jhs_share_icon_clipboard_text = 2131427798;
        /**
         * Same name as LayoutRes.jhs_share_icon_selrovel (2130903148); this is the view id.
         */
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
         * The image id is spelled sparkbutton while the circle and dots_view ids are spelled
         * spartbutton. Their values are 2131427608, 2131427607 and 2131427606, descending in
         * listed order.
         */
        public static int jhs_sparkbutton_image = 2131427608;
        public static int jhs_spartbutton_circle = 2131427607;
        public static int jhs_spartbutton_dots_view = 2131427606;
        public static int jhs_start_time = 2131427525;
        public static int jhs_tabmain_layout = 2131427645;
        public static int jhs_tao_pwd_info_area = 2131427528;
        public static int jhs_tbMain = 2131427650;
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
        public static int jhs_tv_voice_code_tip = 621084679;
        public static int jhs_tv_voice_next_action = 621084678;
        public static int jhs_tv_voice_password_entrance = 621084683;
        public static int jhs_tv_voice_response = 621084677;
        public static int jhs_tv_voice_status = 621084676;
        public static int jhs_unread_msg_img = 2131427823;
        public static int jhs_update_info_tv = 2131427825;
        /**
         * Two separate sets of video controller ids exist. jhs_video_controller_ takes 2131427828
         * to 2131427833 in the value order layout, play_btn, current_time, seekBar, total_time,
         * fullscreen, with jhs_video_cover just below at 2131427827. video_controller_ takes
         * 2131427874 to 2131427880 with an extra play_layout at 875, and video_controller_close at
         * 2131427886 has no jhs_ counterpart.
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
        public static int linear_bg = 2131427411;
        public static int ll_bottom_bar = 2131427893;
        public static int ll_console_windowbar = 2131427389;
        public static int mirror = 2131427854;
        /**
         * The mtopsdk view ids are consecutive by value: logo 2131427844, imageview 2131427845,
         * change button 2131427846, input 2131427847, confirm button 2131427848. The matching text
         * entries are in StringRes.
         */
        public static int mtopsdk_change_checkcode_btn = 2131427846;
        public static int mtopsdk_checkcode_imageview = 2131427845;
        public static int mtopsdk_checkcode_input_edittxt = 2131427847;
        public static int mtopsdk_checkcode_logo_imageview = 2131427844;
        public static int mtopsdk_confirm_checkcode_btn = 2131427848;
        public static int play_cancel = 2131427834;
        public static int play_continue = 2131427835;
        /**
         * The seven poplayer_ tag ids fill 2131427344 to 2131427350 in the low block.
         * poplayer_view_frame 2131427850 and poplayer_view 2131427851 lie elsewhere, beside
         * sando_container 2131427849.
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
         * The push ids run push_title_layout 2131427857, push_icon 2131427858, push_title
         * 2131427859, push_content 2131427860 and push_goto 2131427861.
         */
        public static int push_content = 2131427860;
        public static int push_goto = 2131427861;
        public static int push_icon = 2131427858;
        public static int push_title = 2131427859;
        public static int push_title_layout = 2131427857;
        public static int refresh_header_view_bg_view = 2131427351;
        public static int refresh_header_view_image_view = 2131427352;
        public static int refresh_header_view_text_view = 2131427353;
        public static int rl_clear_file_cache = 2131427896;
        public static int rl_clear_mem_cache = 2131427895;
        public static int sando_container = 2131427849;
        public static int search_error_text = 2131427862;
        /**
         * The share_ ids fill 2131427866 to 2131427873: target_app 866, target_seperate_1 867,
         * target_native 868, target_seperate_2 869, main_root 870, content_root 871, target_view
         * 872, cancel 873. target_item_image 864 and target_item_title 865 sit just below.
         */
        public static int share_cancel = 2131427873;
        public static int share_content_root = 2131427871;
        public static int share_main_root = 2131427870;
        public static int share_target_app = 2131427866;
        public static int share_target_native = 2131427868;
        /**
         * share_target_view also exists in LayoutRes as 2130903169; this view id is 2131427872.
         */
        public static int share_target_view = 2131427872;
        public static int space = 2131427855;
        public static int target_item_image = 2131427864;
        public static int target_item_title = 2131427865;
        public static int target_seperate_1 = 2131427867;
        public static int target_seperate_2 = 2131427869;
        /**
         * tbavsdk_video_loading (2131427881) differs by one underscore from
         * StringRes.tbavsdk_videoloading (2131165350). Both are plain ints, so passing one where
         * the other is meant compiles without warning.
         */
        public static int tbavsdk_video_loading = 2131427881;
        public static int tbavsdk_video_notice_tv = 2131427883;
        public static int tbavsdk_video_refresh_img = 2131427882;
        public static int tbavsdk_video_silence_progress = 2131427884;
        public static int tip_text = 2131427727;
        public static int tv_OK = 2131427894;
        public static int tv_cancel = 2131427890;
        public static int tv_confirm = 2131427889;
        public static int tv_title = 2131427887;
        public static int uik_circularProgress = 2131427897;
        public static int uik_progressText = 2131427898;
        /**
         * unit_dp 2131427378 and unit_sp 2131427379 follow directly after adaptive 2131427377 by
         * value.
         */
        public static int unit_dp = 2131427378;
        public static int unit_sp = 2131427379;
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
         * wa_content_error_root 2131427900, wa_common_error_text 2131427901, root_layout
         * 2131427902 and degrade_layout 2131427903 are the four highest IdRes values outside the
         * voice block.
         */
        public static int wa_common_error_text = 2131427901;
        public static int wa_content_error_root = 2131427900;
        public static int wx_fragment_error = 2131427354;

    }

    /**
     * Holds layout identifiers. Apart from jhs_ac_voice_recognize at 620953600, values lie between
     * 2130903040 (activity_permission) and 2130903182 (weex_root_layout). Names shared with IdRes
     * are huichang_marquee_layout, share_target_view, jhs_jutou_tab_indicator and
     * jhs_share_icon_selrovel. The name shared with StringRes is jhs_jushoucang_delete_text.
     */
    public static final class LayoutRes {
        public static int downpop_window = 2130903046;


        /**
         * The five huichang_ layouts take 2130903049 to 2130903053 in alphabetical order:
         * countdown, elevator, marquee, nearlyaround, tbelevatortext. They are listed here in a
         * different order.
         */
        public static int huichang_tbelevatortext_layout = 2130903053;
        public static int huichang_nearlyaround_layout = 2130903052;
        public static int huichang_countdown_layout = 2130903049;
        /**
         * Also declared in IdRes, as 2131427419; this layout value is 2130903051.
         */
        public static int huichang_marquee_layout = 2130903051;

        public static int huichang_elevator_layout = 2130903050;

        public static int console_window_bar = 2130903045;


        /**
         * The console_ layouts fill 2130903042 to 2130903045 in alphabetical order:
         * choose_log_tag, drop_down_list_item, textview, window_bar. downpop_window follows at
         * 2130903046.
         */
        public static int console_choose_log_tag = 2130903042;

        public static int console_drop_down_list_item = 2130903043;

        public static int console_textview = 2130903044;

        /**
         * uppop_window is 2130903179, far from downpop_window at 2130903046.
         */
        public static int uppop_window = 2130903179;

        public static int main = 2130903160;

        public static int search_error = 2130903166;

        public static int search_progress = 2130903167;


        public static int trade_setting_dialog = 2130903176;
        public static int jhs_link_image = 2130903128;
        public static int jhs_dialog_msg_set = 2130903081;

        public static int trade_template_setting_board = 2130903177;

        /**
         * The dialog layouts hold jhs_custom_dialog 2130903078, jhs_dialog 2130903080,
         * jhs_dialog_msg_set 2130903081, jhs_dialog_tao_password 2130903082 and jhs_jui_dialog
         * 2130903103. Each is a separate value.
         */
        public static int jhs_custom_dialog = 2130903078;

        public static int trade_container_dialog = 2130903175;

        public static int push_notification_view = 2130903165;


        public static int jhs_dialog = 2130903080;

        public static int jhs_feature_tip_layout = 2130903085;


        public static int jhs_jui_dialog = 2130903103;

        public static int jhs_update_tip_layout = 2130903154;

        public static int activity_permission = 2130903040;
        public static int atlas_progress = 2130903041;
        public static int dw_comprehension_guide = 2130903047;
        public static int dw_toast = 2130903048;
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
        /**
         * jhs_ac_voice_recognize holds 620953600, outside the 2130903xxx range of every other
         * layout here. It is 65536 below the first voice text id, 621019136, which is 65536 below
         * the first voice view id, 621084672.
         */
        public static int jhs_ac_voice_recognize = 620953600;
        public static int jhs_actionbar = 2130903074;
        public static int jhs_brand_get_more = 2130903075;
        public static int jhs_city_list_header = 2130903076;
        public static int jhs_city_list_item = 2130903077;
        public static int jhs_delete_history = 2130903079;
        public static int jhs_dialog_tao_password = 2130903082;
        public static int jhs_divide = 2130903083;
        public static int jhs_emptyview_simple_list = 2130903084;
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
        public static int jhs_item_list_fragment = 2130903096;
        public static int jhs_item_list_fragment_search = 2130903097;
        public static int jhs_item_list_fragment_today = 2130903098;
        public static int jhs_item_list_fragment_withheader = 2130903099;
        public static int jhs_item_sort_head = 2130903100;
        public static int jhs_item_today_news = 2130903101;
        public static int jhs_jui_default_header_clock_view = 2130903102;
        public static int jhs_jui_pull2refresh_scrollview_head = 2130903104;
        public static int jhs_jui_qr_share_dialog = 2130903105;
        public static int jhs_jui_spark_button = 2130903106;
        public static int jhs_jui_tkl_generate_success_dialog = 2130903107;
        /**
         * Also declared in StringRes, as 2131165247; this layout value is 2130903108.
         */
        public static int jhs_jushoucang_delete_text = 2130903108;
        public static int jhs_jushoucang_sticky_list = 2130903109;
        public static int jhs_jutou_activity = 2130903110;
        public static int jhs_jutou_category_listitem = 2130903111;
        public static int jhs_jutou_fragment2 = 2130903112;
        public static int jhs_jutou_fragment_list = 2130903113;
        public static int jhs_jutou_recycler_item_footer_loading_more = 2130903114;
        public static int jhs_jutou_scroll_hide_header = 2130903115;
        /**
         * Also declared in IdRes, as 2131427638; this layout value is 2130903116.
         */
        public static int jhs_jutou_tab_indicator = 2130903116;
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
        public static int jhs_list_loadmore_footer = 2130903129;
        public static int jhs_live_danmaku_layout = 2130903130;
        public static int jhs_live_status_layout = 2130903131;
        public static int jhs_ll_big_notification = 2130903132;
        public static int jhs_loading_mask_layout = 2130903133;
        public static int jhs_msglist_loadmore_footer = 2130903134;
        public static int jhs_notices = 2130903135;
        public static int jhs_notification_newversion_download = 2130903136;
        public static int jhs_pull2refresh_scrollview_head = 2130903137;
        public static int jhs_recycler_brand_goods_item = 2130903138;
        public static int jhs_recycler_brand_goods_more = 2130903139;
        public static int jhs_recycler_brand_horizontal = 2130903140;
        public static int jhs_recycler_brand_horizontal_n = 2130903141;
        public static int jhs_recycler_brand_more = 2130903142;
        public static int jhs_recycler_item_goods = 2130903143;
        public static int jhs_rl_msgbox_type = 2130903144;
        public static int jhs_search_recycler_item_footer_loading_more = 2130903145;
        public static int jhs_select_city = 2130903146;
        public static int jhs_share_custom_view = 2130903147;
        /**
         * Same name as IdRes.jhs_share_icon_selrovel (2131427803); this is the layout id.
         */
        public static int jhs_share_icon_selrovel = 2130903148;
        public static int jhs_share_popup_layout_sdk = 2130903149;
        public static int jhs_shoucang_delete_notification_header = 2130903150;
        public static int jhs_shoucang_list_header = 2130903151;
        public static int jhs_tips_listview = 2130903152;
        public static int jhs_ui_tabbar_item = 2130903153;
        /**
         * The video layouts hold jhs_video_container_layout 2130903155, jhs_video_controller
         * 2130903156 and jhs_video_network_tips_dialog 2130903157. The tbavsdk_video_ layouts lie
         * at 2130903171 to 2130903174.
         */
        public static int jhs_video_container_layout = 2130903155;
        public static int jhs_video_controller = 2130903156;
        public static int jhs_video_network_tips_dialog = 2130903157;
        public static int jkl_dialog_failed = 2130903158;
        public static int jkl_dialog_loading = 2130903159;
        public static int market_actionbar_layout = 2130903161;
        public static int mtopsdk_checkcode_validate = 2130903162;
        public static int pop_layer_container = 2130903163;
        public static int pop_layer_sando_layer = 2130903164;
        public static int share_item = 2130903168;
        public static int share_target_view = 2130903169;
        public static int share_view = 2130903170;
        public static int tbavsdk_video_bottom_controller = 2130903171;
        public static int tbavsdk_video_notice = 2130903172;
        public static int tbavsdk_video_silence = 2130903173;
        public static int tbavsdk_video_top_controller = 2130903174;
        public static int uik_circular_progress = 2130903178;
        public static int weex_content_error = 2130903180;
        public static int weex_degrade_layout = 2130903181;
        public static int weex_root_layout = 2130903182;
    }


    /**
     * Holds color identifiers between 2131296256 (PT_F_K) and 2131296584 (vpi__light_theme). Java
     * names are case-sensitive, so names that differ only in case are separate fields with
     * separate values. A wrong capital letter still compiles and resolves to another entry.
     */
    public static final class ColorRes {

        /**
         * PT_F_K through TC_D_D hold the lowest ColorRes values, 2131296256 to 2131296267, in the
         * order listed.
         */
        public static int PT_F_K = 2131296256;
        public static int PT_F_L = 2131296257;
        public static int PT_F_M = 2131296258;
        public static int TC_A_A = 2131296259;
        public static int TC_A_B = 2131296260;
        public static int TC_A_C = 2131296261;
        public static int TC_A_D = 2131296262;
        public static int TC_A_E = 2131296263;
        public static int TC_A_F = 2131296264;
        public static int TC_A_G = 2131296265;
        public static int TC_A_H = 2131296266;
        public static int TC_D_D = 2131296267;

        /**
         * colorAccent 2131296268 through colorPrimaryDark 2131296270 are followed by value by the
         * default_ indicator colors (2131296271 to 2131296279) and the two dw_interactive_sdk
         * colors (2131296280, 2131296281). Those are declared near the end of this class.
         */
        public static int colorAccent = 2131296268;
        public static int colorPrimary = 2131296269;
        public static int colorPrimaryDark = 2131296270;

        /**
         * The capitalized jhs_ color names start here at 2131296282 and run in name order to
         * jhs_YellowGreen at 2131296436. Entries such as jhs_NoChance, jhs_ScheduleOrder and
         * jhs_WillBegin take their alphabetical slot in that sequence like the rest.
         */
        public static int jhs_AliceBlue = 2131296282;
        public static int jhs_AntiqueWhite = 2131296283;
        public static int jhs_Aqua = 2131296284;
        public static int jhs_Aquamarine = 2131296285;
        public static int jhs_Azure = 2131296286;
        public static int jhs_Beige = 2131296287;
        public static int jhs_Bisque = 2131296288;
        /**
         * jhs_Black 2131296289 and jhs_black 2131296447 are different fields. The same holds for
         * Aqua, Blue, Fuchsia, Gray, Green, Lime, Maroon, Navy, Olive, Purple, Red, Silver, Teal,
         * White and Yellow. Their capitalized forms lie within 2131296284 to 2131296435 and their
         * lowercase forms within 2131296441 to 2131296539.
         */
        public static int jhs_Black = 2131296289;
        public static int jhs_BlanchedAlmond = 2131296290;
        public static int jhs_Blue = 2131296291;
        public static int jhs_BlueViolet = 2131296292;
        public static int jhs_Brown = 2131296293;
        public static int jhs_BurlyWood = 2131296294;
        public static int jhs_C = 2131296295;
        public static int jhs_C1 = 2131296296;
        /**
         * jhs_C_white 2131296297, jhs_c_white 2131296475 and jui_c_white 2131296546 are three
         * distinct values with near-identical names.
         */
        public static int jhs_C_white = 2131296297;
        public static int jhs_CadetBlue = 2131296298;
        public static int jhs_Chartreuse = 2131296299;
        public static int jhs_Chocolate = 2131296300;
        public static int jhs_Coral = 2131296301;
        public static int jhs_CornflowerBlue = 2131296302;
        public static int jhs_Cornsilk = 2131296303;
        public static int jhs_Crimson = 2131296304;
        public static int jhs_Cyan = 2131296305;
        public static int jhs_D = 2131296306;
        public static int jhs_DarkBlue = 2131296307;
        public static int jhs_DarkCyan = 2131296308;
        public static int jhs_DarkGoldenrod = 2131296309;
        public static int jhs_DarkGray = 2131296310;
        public static int jhs_DarkGreen = 2131296311;
        public static int jhs_DarkKhaki = 2131296312;
        public static int jhs_DarkMagenta = 2131296313;
        public static int jhs_DarkOliveGreen = 2131296314;
        public static int jhs_DarkOrange = 2131296315;
        public static int jhs_DarkOrchid = 2131296316;
        public static int jhs_DarkSalmon = 2131296317;
        public static int jhs_DarkSeaGreen = 2131296318;
        public static int jhs_DarkSlateBlue = 2131296319;
        public static int jhs_DarkSlateGray = 2131296320;
        public static int jhs_DarkTurquoise = 2131296321;
        public static int jhs_DarkViolet = 2131296322;
        public static int jhs_DeepPink = 2131296323;
        public static int jhs_DeepSkyBlue = 2131296324;
        public static int jhs_DimGray = 2131296325;
        public static int jhs_DodgerBlue = 2131296326;
        public static int jhs_FireBrick = 2131296327;
        public static int jhs_FloralWhite = 2131296328;
        public static int jhs_ForestGreen = 2131296329;
        public static int jhs_Fuchsia = 2131296330;
        public static int jhs_G = 2131296331;
        public static int jhs_Gainsboro = 2131296332;
        public static int jhs_GhostWhite = 2131296333;
        public static int jhs_Gold = 2131296334;
        public static int jhs_Goldenrod = 2131296335;
        public static int jhs_Gray = 2131296336;
        public static int jhs_Green = 2131296337;
        public static int jhs_GreenYellow = 2131296338;
        public static int jhs_Honeydew = 2131296339;
        public static int jhs_HotPink = 2131296340;
        public static int jhs_IndianRed = 2131296341;
        public static int jhs_Indigo = 2131296342;
        public static int jhs_Ivory = 2131296343;
        public static int jhs_Khaki = 2131296344;
        public static int jhs_Lavender = 2131296345;
        public static int jhs_LavenderBlush = 2131296346;
        public static int jhs_LemonChiffon = 2131296347;
        public static int jhs_LightBlue = 2131296348;
        public static int jhs_LightCoral = 2131296349;
        public static int jhs_LightCyan = 2131296350;
        public static int jhs_LightGoldenrodYellow = 2131296351;
        /**
         * jhs_LightGray 2131296352, jhs_LightGrey 2131296354 and jhs_light_gray 2131296505 are
         * three separate fields. A reference must match both spelling and case.
         */
        public static int jhs_LightGray = 2131296352;
        public static int jhs_LightGreen = 2131296353;
        public static int jhs_LightGrey = 2131296354;
        public static int jhs_LightLimeGreen = 2131296355;
        public static int jhs_LightOrangeRed = 2131296356;
        public static int jhs_LightPink = 2131296357;
        public static int jhs_LightRed = 2131296358;
        public static int jhs_LightSalmon = 2131296359;
        public static int jhs_LightSeaGreen = 2131296360;
        public static int jhs_LightSkyBlue = 2131296361;
        public static int jhs_LightSlateGray = 2131296362;
        public static int jhs_LightSteelBlue = 2131296363;
        public static int jhs_LightWhite = 2131296364;
        public static int jhs_LightYellow = 2131296365;
        public static int jhs_Lime = 2131296366;
        public static int jhs_LimeGreen = 2131296367;
        public static int jhs_Linen = 2131296368;
        public static int jhs_Magenta = 2131296369;
        public static int jhs_Maroon = 2131296370;
        public static int jhs_MediumAquamarine = 2131296371;
        public static int jhs_MediumBlue = 2131296372;
        public static int jhs_MediumOrchid = 2131296373;
        public static int jhs_MediumPurple = 2131296374;
        public static int jhs_MediumSeaGreen = 2131296375;
        public static int jhs_MediumSlateBlue = 2131296376;
        public static int jhs_MediumSpringGreen = 2131296377;
        public static int jhs_MediumTurquoise = 2131296378;
        public static int jhs_MediumVioletRed = 2131296379;
        public static int jhs_MidnightBlue = 2131296380;
        public static int jhs_MintCream = 2131296381;
        public static int jhs_MistyRose = 2131296382;
        public static int jhs_Moccasin = 2131296383;
        public static int jhs_NavajoWhite = 2131296384;
        public static int jhs_Navy = 2131296385;
        public static int jhs_NoChance = 2131296386;
        public static int jhs_OldLace = 2131296387;
        public static int jhs_Olive = 2131296388;
        public static int jhs_OliveDrab = 2131296389;
        public static int jhs_Orange = 2131296390;
        public static int jhs_OrangeRed = 2131296391;
        public static int jhs_Orchid = 2131296392;
        public static int jhs_P = 2131296393;
        public static int jhs_PaleGoldenrod = 2131296394;
        public static int jhs_PaleGreen = 2131296395;
        public static int jhs_PaleTurquoise = 2131296396;
        public static int jhs_PaleVioletRed = 2131296397;
        public static int jhs_PapayaWhip = 2131296398;
        public static int jhs_PeachPuff = 2131296399;
        public static int jhs_Peru = 2131296400;
        public static int jhs_Pink = 2131296401;
        public static int jhs_Plum = 2131296402;
        public static int jhs_PowderBlue = 2131296403;
        public static int jhs_Purple = 2131296404;
        public static int jhs_Q = 2131296405;
        public static int jhs_Red = 2131296406;
        public static int jhs_RosyBrown = 2131296407;
        public static int jhs_RoyalBlue = 2131296408;
        public static int jhs_SaddleBrown = 2131296409;
        public static int jhs_Salmon = 2131296410;
        public static int jhs_SandyBrown = 2131296411;
        public static int jhs_ScheduleOrder = 2131296412;
        public static int jhs_SeaGreen = 2131296413;
        public static int jhs_Seashell = 2131296414;
        public static int jhs_Sienna = 2131296415;
        public static int jhs_Silver = 2131296416;
        public static int jhs_SkyBlue = 2131296417;
        public static int jhs_SlateBlue = 2131296418;
        public static int jhs_SlateGray = 2131296419;
        public static int jhs_Snow = 2131296420;
        public static int jhs_SpringGreen = 2131296421;
        public static int jhs_SteelBlue = 2131296422;
        public static int jhs_T = 2131296423;
        public static int jhs_Tan = 2131296424;
        public static int jhs_Teal = 2131296425;
        public static int jhs_Thistle = 2131296426;
        public static int jhs_Tomato = 2131296427;

        public static int jhs_Turquoise = 2131296428;
        public static int jhs_U = 2131296429;
        public static int jhs_Violet = 2131296430;
        public static int jhs_Wheat = 2131296431;

        public static int jhs_White = 2131296432;
        public static int jhs_WhiteSmoke = 2131296433;
        public static int jhs_WillBegin = 2131296434;
        public static int jhs_Yellow = 2131296435;
        public static int jhs_YellowGreen = 2131296436;
        /**
         * From jhs_a at 2131296437 the lowercase names continue in name order to jhs_yellow at
         * 2131296539. The gaps are values declared elsewhere in this class: 2131296440, 443, 455,
         * 484, 499, 500 and 536.
         */
        public static int jhs_a = 2131296437;
        public static int jhs_abc_list_selector_enabled = 2131296438;
        public static int jhs_action_item_border = 2131296439;
        public static int jhs_aqua = 2131296441;
        public static int jhs_background = 2131296442;
        public static int jhs_bg_actionbar_bt_pressed = 2131296444;
        public static int jhs_bg_divider = 2131296445;
        public static int jhs_big_K = 2131296446;
        public static int jhs_black = 2131296447;
        public static int jhs_blue = 2131296448;
        public static int jhs_body33 = 2131296449;
        public static int jhs_body66 = 2131296450;
        public static int jhs_body99 = 2131296451;
        public static int jhs_bodyGrey = 2131296452;
        public static int jhs_bodyGreyLight = 2131296453;
        /**
         * jhs_box_zdq_txt_old_price 2131296454 and jhs_box_zdq_txt_title 2131296456 bracket
         * jhs_box_zdq_txt_status_chance 2131296455, which is declared near the end of this class.
         */
        public static int jhs_box_zdq_txt_old_price = 2131296454;
        public static int jhs_box_zdq_txt_title = 2131296456;
        /**
         * The jhs_c_ family fills 2131296457 to 2131296481. The nine names black, dark, gray,
         * lightgray, lightsilver, silver, white, whiteblur and whitesmoke recur as jui_c_ fields
         * with other values.
         */
        public static int jhs_c_black = 2131296457;
        public static int jhs_c_black_05 = 2131296458;
        public static int jhs_c_black_10 = 2131296459;
        public static int jhs_c_black_30 = 2131296460;
        public static int jhs_c_blue = 2131296461;
        public static int jhs_c_brand = 2131296462;
        public static int jhs_c_coupon = 2131296463;
        public static int jhs_c_dark = 2131296464;
        public static int jhs_c_gray = 2131296465;
        public static int jhs_c_green = 2131296466;
        public static int jhs_c_lightgray = 2131296467;
        public static int jhs_c_lightsilver = 2131296468;
        public static int jhs_c_main = 2131296469;
        public static int jhs_c_overdue = 2131296470;
        public static int jhs_c_pink = 2131296471;
        public static int jhs_c_sellpoint = 2131296472;
        public static int jhs_c_shopcar = 2131296473;
        public static int jhs_c_silver = 2131296474;
        public static int jhs_c_white = 2131296475;
        public static int jhs_c_white_30 = 2131296476;
        public static int jhs_c_white_50 = 2131296477;
        public static int jhs_c_white_80 = 2131296478;
        public static int jhs_c_whiteblur = 2131296479;
        public static int jhs_c_whitesmoke = 2131296480;
        public static int jhs_c_yellow = 2131296481;
        public static int jhs_d = 2131296482;
        public static int jhs_darkpink = 2131296483;
        public static int jhs_dialog_button_color = 2131296485;
        public static int jhs_dialog_title_color = 2131296486;
        public static int jhs_e = 2131296487;
        public static int jhs_facebook_primary_color = 2131296488;
        public static int jhs_facebook_secondary_color = 2131296489;
        public static int jhs_fuchsia = 2131296490;
        public static int jhs_global_background = 2131296491;
        public static int jhs_global_bg_default = 2131296492;
        public static int jhs_gray = 2131296493;
        public static int jhs_green = 2131296494;
        public static int jhs_hasChance = 2131296495;
        public static int jhs_itemListExtraInfo = 2131296496;
        public static int jhs_item_describe = 2131296497;
        public static int jhs_jui_c_main = 2131296498;


        /**
         * The four lifeSort colors fill 2131296501 to 2131296504, directly after the two
         * jhs_jui_dialog colors at 2131296499 and 2131296500 that are declared further down.
         */
        public static int jhs_lifeSortCategoryUnSelected = 2131296501;
        public static int jhs_lifeSortTabSelected = 2131296502;
        public static int jhs_lifeSortTabUnSelected = 2131296503;
        public static int jhs_lifeSortTabbgUnSelected = 2131296504;
        public static int jhs_light_gray = 2131296505;
        public static int jhs_lime = 2131296506;
        public static int jhs_listDivider = 2131296507;
        public static int jhs_list_item_title_color = 2131296508;
        public static int jhs_list_origin_price_color = 2131296509;
        /**
         * jhs_list_sold_count_color 2131296510 and jhs_list_soldcount_color 2131296511 are
         * separate fields differing only by an underscore.
         */
        public static int jhs_list_sold_count_color = 2131296510;
        public static int jhs_list_soldcount_color = 2131296511;
        public static int jhs_maroon = 2131296512;
        public static int jhs_msg_box_title_color = 2131296513;
        public static int jhs_navy = 2131296514;

        public static int jhs_notification_shortcut_text = 2131296515;

        public static int jhs_olive = 2131296516;
        public static int jhs_pop_item_selected = 2131296517;
        public static int jhs_pop_menu_shadow_color = 2131296518;
        public static int jhs_purple = 2131296519;
        public static int jhs_purplishRed = 2131296520;
        public static int jhs_red = 2131296521;
        public static int jhs_search_sort_divider = 2131296522;
        public static int jhs_search_sort_text_focus = 2131296523;
        public static int jhs_search_sort_text_normal = 2131296524;
        public static int jhs_share_cancel_text = 2131296525;
        public static int jhs_share_text = 2131296526;
        public static int jhs_silver = 2131296527;
        public static int jhs_spark_primary_color = 2131296528;
        public static int jhs_spark_secondary_color = 2131296529;
        public static int jhs_teal = 2131296530;
        public static int jhs_text_color_tab_normal = 2131296531;
        public static int jhs_tips_bg_color = 2131296532;
        public static int jhs_today_retui_bg_color = 2131296533;
        public static int jhs_today_retui_color = 2131296534;
        public static int jhs_transparent = 2131296535;
        public static int jhs_want_to_buy_color = 2131296537;
        public static int jhs_white = 2131296538;
        public static int jhs_yellow = 2131296539;
        /**
         * Also declared in IdRes, as 2131427690. This color value is 2131296536, which lies
         * between jhs_transparent and jhs_want_to_buy_color by value even though it is declared
         * after jhs_yellow.
         */
        public static int jhs_tv_atmosphere = 2131296536;

        /**
         * jhs_detail_buy_number holds 2131296484, which fills the gap between jhs_darkpink
         * 2131296483 and jhs_dialog_button_color 2131296485.
         */
        public static int jhs_detail_buy_number = 2131296484;



        /**
         * The jui_c_ colors fill 2131296540 to 2131296548 in the order listed, directly above
         * jhs_yellow 2131296539.
         */
        public static int jui_c_black = 2131296540;
        public static int jui_c_dark = 2131296541;
        public static int jui_c_gray = 2131296542;
        public static int jui_c_lightgray = 2131296543;
        public static int jui_c_lightsilver = 2131296544;
        public static int jui_c_silver = 2131296545;
        public static int jui_c_white = 2131296546;
        public static int jui_c_whiteblur = 2131296547;
        public static int jui_c_whitesmoke = 2131296548;


        /**
         * The three mtopsdk colors fill 2131296549 to 2131296551, and the purchase_ colors follow
         * at 2131296552 to 2131296558.
         */
        public static int mtopsdk_checkcode_backgroud_Color = 2131296549;
        public static int mtopsdk_checkcode_button_text_Color = 2131296550;
        public static int mtopsdk_checkcode_edit_text_Color = 2131296551;

        public static int purchase_data_picker_dialog_title = 2131296552;
        public static int purchase_dialog_cancel_btn = 2131296553;

        public static int purchase_dialog_confirm_btn = 2131296554;
        public static int purchase_float_tips_bg = 2131296555;
        public static int purchase_price = 2131296556;

        public static int purchase_quantity_dialog_title = 2131296557;
        public static int purchase_select_dialog_title = 2131296558;

        // 视频
        public static int tbavsdk_black_a = 2131296559;
        /**
         * The tbavsdk_ colors take 2131296559 to 2131296564 in the order black_a, progress,
         * transparent, white, white_a, white_b. white_b is declared before white_a here.
         */
        public static int tbavsdk_progress = 2131296560;
        public static int tbavsdk_transparent = 2131296561;
        public static int tbavsdk_white = 2131296562;


        public static int tbavsdk_white_b = 2131296564;


        public static int tbavsdk_white_a = 2131296563;



        /**
         * The uik_ colors fill 2131296565 to 2131296567, the last block before the vpi__ holo
         * colors.
         */
        public static int uik_progressBackground = 2131296565;
        public static int uik_progressTextColor = 2131296566;
        public static int uik_ringColor = 2131296567;



        /**
         * The vpi__ holo colors take 2131296568 to 2131296575, each light variant directly above
         * its dark one. vpi__dark_theme and vpi__light_theme, declared first, hold 2131296583 and
         * 2131296584, the highest ColorRes values.
         */
        public static int vpi__dark_theme = 2131296583;
        public static int vpi__light_theme = 2131296584;
        public static int vpi__background_holo_dark = 2131296568;

        public static int vpi__background_holo_light = 2131296569;
        public static int vpi__bright_foreground_disabled_holo_dark = 2131296570;
        public static int vpi__bright_foreground_disabled_holo_light = 2131296571;
        public static int vpi__bright_foreground_holo_dark = 2131296572;
        public static int vpi__bright_foreground_holo_light = 2131296573;
        public static int vpi__bright_foreground_inverse_holo_dark = 2131296574;

        public static int vpi__bright_foreground_inverse_holo_light = 2131296575;

        /**
         * The default_ indicator colors fill 2131296271 to 2131296279 in the order listed, right
         * after colorPrimaryDark.
         */
        public static int default_circle_indicator_fill_color = 2131296271;
        public static int default_circle_indicator_page_color = 2131296272;
        public static int default_circle_indicator_stroke_color = 2131296273;
        public static int default_line_indicator_selected_color = 2131296274;
        public static int default_line_indicator_unselected_color = 2131296275;
        public static int default_title_indicator_footer_color = 2131296276;
        public static int default_title_indicator_selected_color = 2131296277;
        public static int default_title_indicator_text_color = 2131296278;
        public static int default_underline_indicator_selected_color = 2131296279;

        public static int dw_interactive_sdk_orange_a = 2131296280;
        public static int dw_interactive_sdk_white_b = 2131296281;



        /**
         * The indicator and action bar colors declared below take 2131296576 to 2131296582. The
         * order is jhs_actionbar_indicator_text_color, jhs_color_action_bar, jhs_color_sort_text,
         * jhs_indicator_text_color, jhs_jui_, jhs_jutou_ and jhs_pinpaituan_indicator_text_color.
         * The other fields in this tail fill the gaps left in the lowercase jhs_ run.
         */
        public static int jhs_actionbar_indicator_text_color = 2131296576;
        public static int jhs_address_action_item_border = 2131296440;
        public static int jhs_bg_actionbar_bt_enhanced_pressed = 2131296443;
        public static int jhs_box_zdq_txt_status_chance = 2131296455;
        public static int jhs_color_action_bar = 2131296577;
        public static int jhs_color_sort_text = 2131296578;

        public static int jhs_indicator_text_color = 2131296579;
        public static int jhs_jui_dialog_button_color = 2131296499;
        public static int jhs_jui_dialog_title_color = 2131296500;


        public static int jhs_jutou_indicator_text_color = 2131296581;

        public static int jhs_pinpaituan_indicator_text_color = 2131296582;

        /**
         * jhs_jui_indicator_text_color holds 2131296580, between jhs_indicator_text_color
         * 2131296579 and jhs_jutou_indicator_text_color 2131296581, although it is declared last.
         */
        public static int jhs_jui_indicator_text_color = 2131296580;
    }
}
