/*
 * Gives 835 int values names that other code can use instead of the bare numbers, by reading
 * fields such as ResourceIds3.Drawable2.error. No methods or calls link the members: a read loads
 * a static field, and the first read sets up Drawable2 and assigns every value from its
 * declaration. The values come from two runs of consecutive numbers, one starting at 2130837504
 * and one at 1409417216. Within each run, values rise by one per field in listing order, with one
 * exception (transparent). The fields are not final, so a read returns whatever value the field
 * holds at that moment.
 */
package unnamed;

/**
 * Holds no fields or methods of its own and serves only as the outer name for Drawable2. Because
 * Drawable2 is a static nested class, reading one of its fields sets up Drawable2 alone. The outer
 * class is not set up by that read, so code here never runs before the values become usable. The
 * outer class is final and declares no constructor, so Java gives it a public no-argument one. An
 * instance would still hold no state, since every value sits in static fields of the nested class.
 */
public final class ResourceIds3 {
  /**
   * Every field here is public static int without final, so none is a compile-time constant. That
   * has two effects callers must allow for. First, the names cannot serve as switch case labels or
   * as annotation element values, so callers must compare with if/else or a map. Second, callers
   * read each field when their code runs rather than having the number copied into them, so a
   * reassignment here reaches later readers. All 835 values are distinct: counting each run's
   * fields against its range of numbers gives no repeats.
   */
  public static final class Drawable2 {
    /**
     * Opens the larger run at 2130837504. Each field after this one in the run takes the previous
     * value plus one. For example, actionsheet_button_cancel_bg is 2130837505 and
     * actionsheet_button_first_bg is 2130837506. Counting down the listing gives a field's value
     * without looking it up, except where fields from the smaller run are mixed in. Those fields
     * use numbers from their own run, so the larger run continues from where it stopped.
     */
    public static int ab_btn_clear_nor = 2130837504;
    public static int actionsheet_button_cancel_bg = 2130837505;
    public static int actionsheet_button_first_bg = 2130837506;
    public static int actionsheet_button_last_bg = 2130837507;
    public static int actionsheet_button_normal_bg = 2130837508;
    /**
     * Fields that share a name prefix sit next to each other because the listing is sorted by
     * name, so their values form one unbroken block. Here the pairs ending in _nor and _p take
     * 2130837509 and 2130837510. A range test between a block's first and last value therefore
     * selects exactly that prefix's fields among the names in this class, as long as no new name
     * sorts into the middle.
     */
    public static int aliwx_blue_button_bg_nor = 2130837509;
    public static int aliwx_blue_button_bg_p = 2130837510;
    public static int aliwx_btn_disable = 2130837511;
    public static int aliwx_comment_l = 2130837512;
    public static int aliwx_comment_l_green = 2130837513;
    public static int aliwx_comment_l_green_press = 2130837514;
    public static int aliwx_comment_l_orange = 2130837515;
    public static int aliwx_comment_l_orange_press = 2130837516;
    public static int aliwx_comment_r_green = 2130837517;
    public static int aliwx_comment_r_green_press = 2130837518;
    public static int aliwx_comment_r_orange = 2130837519;
    public static int aliwx_comment_r_orange_press = 2130837520;
    public static int aliwx_common_back_btn_normal = 2130837521;
    public static int aliwx_common_back_btn_pressed = 2130837522;
    public static int aliwx_common_back_btn_white_normal = 2130837523;
    public static int aliwx_common_back_btn_white_pressed = 2130837524;
    public static int aliwx_hongbao_bubble_left_bg = 2130837525;
    public static int aliwx_hongbao_bubble_right_bg = 2130837526;
    public static int aliwx_img_loading = 2130837527;
    public static int aliwx_input_text_bg = 2130837528;
    public static int aliwx_record_bg = 2130837529;
    public static int aliwx_recordbutton_normal_bg = 2130837530;
    public static int aliwx_recordbutton_pressed_bg = 2130837531;
    public static int aliwx_redpocket_bg = 2130837532;
    public static int aliwx_reply_bar_close_normal = 2130837533;
    public static int aliwx_reply_bar_expand_normal = 2130837534;
    public static int aliwx_reply_bar_face_normal = 2130837535;
    public static int aliwx_reply_bar_record_normal = 2130837536;
    public static int aliwx_reply_bar_record_pressed = 2130837537;
    public static int aliwx_reply_bar_text_normal = 2130837538;
    public static int aliwx_reply_bar_text_pressed = 2130837539;
    public static int aliwx_smily_tab_normal = 2130837540;
    public static int aliwx_smily_tab_selected = 2130837541;
    /**
     * The four scrubber control state names sort as disabled, focused, normal, pressed, so they
     * take 2130837542 through 2130837545 in that order. The selector name shares the longer
     * scrubber_control prefix and sorts after them, taking 2130837546. Because the order follows
     * spelling, the numbers say nothing about how the states relate to one another.
     */
    public static int apptheme_scrubber_control_disabled_holo = 2130837542;
    public static int apptheme_scrubber_control_focused_holo = 2130837543;
    public static int apptheme_scrubber_control_normal_holo = 2130837544;
    public static int apptheme_scrubber_control_pressed_holo = 2130837545;
    public static int apptheme_scrubber_control_selector_holo_light_grey = 2130837546;
    public static int apptheme_scrubber_primary_holo = 2130837547;
    public static int apptheme_scrubber_progress_horizontal_holo_light_grey = 2130837548;
    public static int apptheme_scrubber_secondary_holo = 2130837549;
    public static int apptheme_scrubber_track_holo_light = 2130837550;
    public static int auth_arrow = 2130837551;
    public static int auth_bg_shape = 2130837552;
    public static int auth_bottom_bg = 2130837553;
    public static int auth_btn_bg = 2130837554;
    public static int auth_btn_close = 2130837555;
    public static int auth_cell_pic = 2130837556;
    public static int auth_list_bac = 2130837557;
    public static int auth_top_bg = 2130837558;
    public static int avsdk_custom_seekbar = 2130837559;
    public static int avsdk_video_btn_pause = 2130837560;
    public static int avsdk_video_btn_start = 2130837561;
    public static int avsdk_video_fullscreen = 2130837562;
    public static int avsdk_video_play_bg = 2130837563;
    public static int avsdk_video_progress_thumb = 2130837564;
    public static int avsdk_video_unfullscreen = 2130837565;
    public static int background_transparent = 2130837566;
    public static int badge = 2130837567;
    public static int barrage_default = 2130837568;
    public static int barrage_other_bg = 2130837569;
    public static int border = 2130837570;
    public static int border_focused = 2130837571;
    /**
     * The selected and unselected indicator names differ only after "brand_tab_indicator_", and
     * "s" sorts before "u". So the selected entry gets the lower number, 2130837572, and the
     * unselected one gets 2130837573.
     */
    public static int brand_tab_indicator_selected = 2130837572;
    public static int brand_tab_indicator_unselected = 2130837573;
    public static int brush = 2130837574;
    public static int btn_follow_close = 2130837575;
    public static int btn_full_screen_pause = 2130837576;
    public static int btn_full_screen_play = 2130837577;
    public static int btn_full_screen_replay = 2130837578;
    public static int bundle_bg = 2130837579;
    public static int button_bg_gray = 2130837580;
    public static int button_bg_normal = 2130837581;
    public static int button_text_normal = 2130837582;
    public static int buttonstyle = 2130837583;
    public static int buttonstylecircle = 2130837584;
    public static int buttonstylewhite = 2130837585;
    public static int cancel_s = 2130837586;
    public static int cat_transparent = 2130837587;
    /**
     * Every name that begins with checkbox follows the bare name checkbox, because a shorter name
     * that is a prefix of a longer one sorts first. That puts checkbox at 2130837588 ahead of
     * checkbox_locked at 2130837589. The _locked_unchecked, _normal and _on names then take
     * 2130837590 to 2130837592.
     */
    public static int checkbox = 2130837588;
    public static int checkbox_locked = 2130837589;
    public static int checkbox_locked_unchecked = 2130837590;
    public static int checkbox_normal = 2130837591;
    public static int checkbox_on = 2130837592;
    public static int comprehension_progress_shape = 2130837593;
    public static int dialog_background = 2130837594;
    /**
     * Ends a stretch of 92 consecutive values, 2130837504 through 2130837595, that started at
     * ab_btn_clear_nor. The next name in the listing belongs to the smaller run, so the larger
     * run's next number, 2130837596, goes to finish_btn instead.
     */
    public static int error = 2130837595;
    /**
     * Opens the smaller run at 1409417216, and every later value in that run counts up by one from
     * here. All values in this run are below every value of the larger run. So sorting the fields
     * by value puts this field and the rest of its run before ab_btn_clear_nor, even though the
     * name order mixes the two runs. Code that relies on value order cannot assume it matches name
     * order.
     */
    public static int error_page_default_btn = 1409417216;
    /**
     * Takes 2130837596, exactly one more than error. This shows that the smaller-run field listed
     * between them uses up no number of the larger run.
     */
    public static int finish_btn = 2130837596;
    /**
     * Continues the smaller run with 1409417217, one more than error_page_default_btn. The fields
     * from hotpot_bg_pulltorefresh_default to isv_mask, listed right after this one, return to the
     * larger run at 2130837597.
     */
    public static int hot_sale_bottom_arrow = 1409417217;
    public static int hotpot_bg_pulltorefresh_default = 2130837597;
    public static int huichang_elevator_location = 2130837598;
    public static int huichang_elevator_pulldown = 2130837599;
    public static int huichang_nearlyaround_tv_bg = 2130837600;
    public static int ic_launcher = 2130837601;
    public static int icon = 2130837602;
    public static int idcard_back_country = 2130837603;
    public static int idcard_front_person = 2130837604;
    public static int idcard_success = 2130837605;
    /**
     * The six names end in the single digits 1 to 6, so name order and numeric order agree. Field
     * n equals interfun_love_1 plus (n - 1): for n = 4 that is 2130837606 + 3 = 2130837609, which
     * is interfun_love_4. An n of 7 would give 2130837612, which belongs to isv_close_btn, so such
     * arithmetic must keep n within 1 to 6.
     */
    public static int interfun_love_1 = 2130837606;
    public static int interfun_love_2 = 2130837607;
    public static int interfun_love_3 = 2130837608;
    public static int interfun_love_4 = 2130837609;
    public static int interfun_love_5 = 2130837610;
    public static int interfun_love_6 = 2130837611;
    public static int isv_close_btn = 2130837612;
    public static int isv_mask = 2130837613;
    /**
     * Starts a block of 145 consecutive smaller-run values, 1409417218 through 1409417362, held by
     * the fields from here to jhs_you_hui_quan_label. The character 5 sorts before every letter,
     * which is why this name comes first in the block. A value v is one of this block's fields
     * exactly when 1409417218 <= v <= 1409417362.
     */
    public static int jhs_5s_rush_label = 1409417218;
    /**
     * The frame numbers are padded to two digits, so _01 to _06 sort in numeric order and take
     * 1409417219 to 1409417224. Frame n is therefore this field plus (n - 1): for n = 5 that is
     * 1409417223. An n of 7 would reach 1409417225, which is the _bg field, so an index must stay
     * within 1 to 6.
     */
    public static int jhs_anim_item_pull_refresh_01 = 1409417219;
    public static int jhs_anim_item_pull_refresh_02 = 1409417220;
    public static int jhs_anim_item_pull_refresh_03 = 1409417221;
    public static int jhs_anim_item_pull_refresh_04 = 1409417222;
    public static int jhs_anim_item_pull_refresh_05 = 1409417223;
    public static int jhs_anim_item_pull_refresh_06 = 1409417224;
    public static int jhs_anim_item_pull_refresh_bg = 1409417225;
    public static int jhs_anim_list_pull_refresh_default = 1409417226;
    public static int jhs_bg_android_search = 1409417227;
    public static int jhs_bg_errorpage_button = 1409417228;
    public static int jhs_bg_item_tip = 1409417229;
    public static int jhs_bg_jubt = 1409417230;
    public static int jhs_bg_jubt2 = 1409417231;
    public static int jhs_bg_myju_action_item = 1409417232;
    public static int jhs_bg_personalcenter = 1409417233;
    public static int jhs_bg_pop_item = 1409417234;
    public static int jhs_bg_recycler_item_horizontal = 1409417235;
    public static int jhs_bg_recycler_item_vertical_left = 1409417236;
    public static int jhs_bg_recycler_item_vertical_right = 1409417237;
    public static int jhs_bg_search_sort_item = 1409417238;
    public static int jhs_bg_tab_item = 1409417239;
    public static int jhs_bg_tabbar = 1409417240;
    public static int jhs_bg_tabbar_highlight = 1409417241;
    public static int jhs_bg_topbar = 1409417242;
    public static int jhs_bg_topbar_cutline = 1409417243;
    public static int jhs_bg_wode_menu_item = 1409417244;
    public static int jhs_bt_close_push = 1409417245;
    public static int jhs_btn_jutou_unlike = 1409417246;
    public static int jhs_btn_mine_login = 1409417247;
    public static int jhs_button_bg_splash = 1409417248;
    public static int jhs_flag_wode_unread_red_point = 1409417249;
    public static int jhs_home_a_pit_n_brand_circle_shape_bg = 1409417250;
    /**
     * Names in this group sort by the text after the shared prefix, not by any grouping of their
     * own. So the arrow, the two shadow backgrounds and the horizontal item background take
     * 1409417251 through 1409417254 in spelling order.
     */
    public static int jhs_home_arrow_expend_down = 1409417251;
    public static int jhs_home_bg_category_left_shadow = 1409417252;
    public static int jhs_home_bg_category_right_shadow = 1409417253;
    public static int jhs_home_bg_recycler_item_horizontal = 1409417254;
    public static int jhs_home_bg_shape_popup_search = 1409417255;
    public static int jhs_home_footer_goods_more_bg = 1409417256;
    public static int jhs_home_ic_list_backtop = 1409417257;
    public static int jhs_home_ic_list_scroll_progress = 1409417258;
    public static int jhs_home_loading_icon = 1409417259;
    public static int jhs_home_loading_progress = 1409417260;
    public static int jhs_home_loading_tip = 1409417261;
    public static int jhs_home_pic_item_default = 1409417262;
    public static int jhs_home_recycler_footer_jutou_bg = 1409417263;
    public static int jhs_home_recycler_footer_jutou_bg_pressed = 1409417264;
    public static int jhs_home_recycler_footer_jutou_item_iv = 1409417265;
    public static int jhs_home_shape_jutv2_default = 1409417266;
    public static int jhs_home_shopping_guide_icon = 1409417267;
    public static int jhs_home_shopping_guide_shape_bg = 1409417268;
    public static int jhs_home_tab_click_tip = 1409417269;
    public static int jhs_homepage_shake_arrow = 1409417270;
    public static int jhs_hot_sale = 1409417271;
    public static int jhs_ic_actionbar_colse = 1409417272;
    public static int jhs_ic_actionbar_colse_light = 1409417273;
    public static int jhs_ic_android_search = 1409417274;
    public static int jhs_ic_detail_tmall = 1409417275;
    public static int jhs_ic_itemlist_more = 1409417276;
    public static int jhs_ic_list_backtop = 1409417277;
    public static int jhs_ic_login_clear = 1409417278;
    public static int jhs_ic_notice_close_red = 1409417279;
    public static int jhs_ic_preview = 1409417280;
    public static int jhs_ic_search_add = 1409417281;
    /**
     * The three sort-price names end in down, normal and up, which is also their spelling order.
     * They take 1409417282, 1409417283 and 1409417284, so the normal entry lies one above down and
     * one below up.
     */
    public static int jhs_ic_search_sort_price_down = 1409417282;
    public static int jhs_ic_search_sort_price_normal = 1409417283;
    public static int jhs_ic_search_sort_price_up = 1409417284;
    public static int jhs_ic_status_hot = 1409417285;
    public static int jhs_ic_status_time = 1409417286;
    public static int jhs_ic_top_cart = 1409417287;
    public static int jhs_ic_top_cart_normal = 1409417288;
    public static int jhs_ic_top_cart_selected = 1409417289;
    public static int jhs_icon_navbar_back = 1409417290;
    public static int jhs_icon_navbar_back_light = 1409417291;
    public static int jhs_icon_sublist_silver = 1409417292;
    /**
     * Each tab bar icon name is followed directly by the same name plus _focus, because the longer
     * name sorts right after its prefix. So the _focus value is always the base value plus one.
     * For brand that is 1409417293 and 1409417294, and for today it is 1409417303 and 1409417304.
     * All six pairs, from brand to today, follow this pattern.
     */
    public static int jhs_icon_tabbar_brand = 1409417293;
    public static int jhs_icon_tabbar_brand_focus = 1409417294;
    public static int jhs_icon_tabbar_liangfan = 1409417295;
    public static int jhs_icon_tabbar_liangfan_focus = 1409417296;
    public static int jhs_icon_tabbar_mingpin = 1409417297;
    public static int jhs_icon_tabbar_mingpin_focus = 1409417298;
    public static int jhs_icon_tabbar_myprofile = 1409417299;
    public static int jhs_icon_tabbar_myprofile_focus = 1409417300;
    public static int jhs_icon_tabbar_shangou = 1409417301;
    public static int jhs_icon_tabbar_shangou_focus = 1409417302;
    public static int jhs_icon_tabbar_today = 1409417303;
    public static int jhs_icon_tabbar_today_focus = 1409417304;
    /**
     * The update icon and its _light form are adjacent for the same reason: the _light name
     * extends the base name. They hold 1409417305 and 1409417306.
     */
    public static int jhs_icon_topbar_update = 1409417305;
    public static int jhs_icon_topbar_update_light = 1409417306;
    public static int jhs_icon_user_image = 1409417307;
    public static int jhs_im_detail_soldout = 1409417308;
    public static int jhs_im_soldout_small = 1409417309;
    public static int jhs_item_foreground = 1409417310;
    public static int jhs_item_hot_sale_count_bg = 1409417311;
    public static int jhs_jubiz_common_bg_listview_item = 1409417312;
    public static int jhs_jui_dialog_btn = 1409417313;
    public static int jhs_jui_icon_refresh_arrow = 1409417314;
    public static int jhs_jui_shared_btn_normal = 1409417315;
    public static int jhs_jui_shared_btn_pressed = 1409417316;
    public static int jhs_jui_wheel_bg = 1409417317;
    public static int jhs_jui_wheel_val = 1409417318;
    public static int jhs_jutou_bg_banner = 1409417319;
    public static int jhs_jutou_bg_jutou_highlight = 1409417320;
    public static int jhs_jutou_bg_jutou_logo = 1409417321;
    public static int jhs_jutou_bg_jutou_nav_foldmask = 1409417322;
    public static int jhs_jutou_bg_jutou_nav_select = 1409417323;
    public static int jhs_jutou_bg_jutou_slogan = 1409417324;
    public static int jhs_jutou_btn_backspace = 1409417325;
    public static int jhs_jutou_ic_list_backtop = 1409417326;
    public static int jhs_jutou_ic_refresh_loading = 1409417327;
    public static int jhs_jutou_popup_footer = 1409417328;
    public static int jhs_line_item_v4 = 1409417329;
    public static int jhs_main_topbar_title = 1409417330;
    public static int jhs_pic_brand_default = 1409417331;
    public static int jhs_pic_brand_small = 1409417332;
    public static int jhs_pic_item_default = 1409417333;
    public static int jhs_pic_ju_default = 1409417334;
    public static int jhs_progress_load_more = 1409417335;
    public static int jhs_progress_load_more_rotate = 1409417336;
    public static int jhs_progress_loading = 1409417337;
    public static int jhs_progress_rotate = 1409417338;
    public static int jhs_shape_bg_brand_more = 1409417339;
    public static int jhs_shape_button_gray_nm = 1409417340;
    public static int jhs_shape_item_list_text_state = 1409417341;
    public static int jhs_shape_jutv_default = 1409417342;
    public static int jhs_shape_myju_action_item_default = 1409417343;
    public static int jhs_shape_myju_action_item_pressed = 1409417344;
    public static int jhs_shape_reddot = 1409417345;
    public static int jhs_tips_nocontent = 1409417346;
    public static int jhs_tips_nowifi = 1409417347;
    /**
     * For pause and for start, the base name comes first, then _active, then _selector, so each
     * group holds three consecutive values. Pause uses 1409417348 to 1409417350 and start uses
     * 1409417351 to 1409417353. The selector of a group is the base value plus two, for example
     * 1409417351 + 2 = 1409417353 for start.
     */
    public static int jhs_video_btn_pause = 1409417348;
    public static int jhs_video_btn_pause_active = 1409417349;
    public static int jhs_video_btn_pause_selector = 1409417350;
    public static int jhs_video_btn_start = 1409417351;
    public static int jhs_video_btn_start_active = 1409417352;
    public static int jhs_video_btn_start_selector = 1409417353;
    public static int jhs_video_close = 1409417354;
    public static int jhs_video_cover_play = 1409417355;
    public static int jhs_video_custom_seekbar = 1409417356;
    public static int jhs_video_fullscreen = 1409417357;
    public static int jhs_video_loading = 1409417358;
    public static int jhs_video_network_tips_dialog_bg = 1409417359;
    public static int jhs_video_progress_thumb = 1409417360;
    public static int jhs_video_unfullscreen = 1409417361;
    /**
     * Holds 1409417362, the last value in the block of prefixed fields. The smaller run continues
     * only at vpi__tab_indicator, with 1409417363. No field listed between them uses the smaller
     * run.
     */
    public static int jhs_you_hui_quan_label = 1409417362;
    /**
     * Picks up the larger run at 2130837614, one more than isv_mask's 2130837613. The whole block
     * of smaller-run fields in between therefore leaves no hole in the larger run.
     */
    public static int layout_conners = 2130837614;
    public static int live_play_love_land = 2130837615;
    public static int loadingbgstyle = 2130837616;
    public static int mtopsdk_checkcode_button_normal = 2130837617;
    public static int mtopsdk_checkcode_logo = 2130837618;
    public static int mytmall_loading = 2130837619;
    public static int nearlyaround = 2130837620;
    public static int next_btn = 2130837621;
    /**
     * The digit names number_0 through number_9 take 2130837622 through 2130837631 in order. The
     * value for digit d (0 to 9) is number_0 plus d: for d = 7 that is 2130837622 + 7 =
     * 2130837629, which is number_7. A d of 10 would give 2130837632, which is number_shader, so d
     * must be a single decimal digit.
     */
    public static int number_0 = 2130837622;
    public static int number_1 = 2130837623;
    public static int number_2 = 2130837624;
    public static int number_3 = 2130837625;
    public static int number_4 = 2130837626;
    public static int number_5 = 2130837627;
    public static int number_6 = 2130837628;
    public static int number_7 = 2130837629;
    public static int number_8 = 2130837630;
    public static int number_9 = 2130837631;
    public static int number_shader = 2130837632;
    public static int number_text = 2130837633;
    public static int paint = 2130837634;
    public static int pencil = 2130837635;
    public static int poplayer_close_btn = 2130837636;
    public static int poplayer_console_bar_icon = 2130837637;
    public static int poplayer_console_drop_corner = 2130837638;
    /**
     * The bare name progress sorts ahead of every progress_ name, so it takes 2130837639. The _bg,
     * _drawable, _horizontal_bg, _small_white and _white_16 names follow in spelling order at
     * 2130837640 to 2130837644.
     */
    public static int progress = 2130837639;
    public static int progress_bg = 2130837640;
    public static int progress_drawable = 2130837641;
    public static int progress_horizontal_bg = 2130837642;
    public static int progress_small_white = 2130837643;
    public static int progress_white_16 = 2130837644;
    public static int red = 2130837645;
    public static int refund_checkbox_unselected_disabled = 2130837646;
    public static int refund_checkbox_unselected_normal = 2130837647;
    public static int retake_btn = 2130837648;
    public static int scan_ray = 2130837649;
    public static int selector_tab_indicator = 2130837650;
    /**
     * The seven shape_button names sort by their endings, so the gray_ names come before the
     * normal_ ones. Within each group, ds sorts before dw and dw before nm. This gives 2130837651
     * to 2130837657, with shape_button_normal_nm last.
     */
    public static int shape_button_gray_dw = 2130837651;
    public static int shape_button_gray_nm = 2130837652;
    public static int shape_button_normal_ds = 2130837653;
    public static int shape_button_normal_dw = 2130837654;
    public static int shape_button_normal_gray_dw = 2130837655;
    public static int shape_button_normal_gray_nm = 2130837656;
    public static int shape_button_normal_nm = 2130837657;
    public static int shot_btn = 2130837658;
    public static int sonic_bg_green = 2130837659;
    public static int sonic_bg_green_normal = 2130837660;
    public static int sonic_bg_green_pressed = 2130837661;
    public static int sonic_bg_red = 2130837662;
    public static int sonic_bg_red_normal = 2130837663;
    public static int sonic_bg_red_pressed = 2130837664;
    public static int tangram_linearscrollview_indicator = 2130837665;
    public static int tangram_linearscrollview_indicator_bg = 2130837666;
    public static int taolive_barrage_1_bg = 2130837667;
    public static int taolive_barrage_2_bg = 2130837668;
    public static int taolive_barrage_3_bg = 2130837669;
    public static int taolive_barrage_4_bg = 2130837670;
    public static int taolive_barrage_anim = 2130837671;
    public static int taolive_barrage_heart_1 = 2130837672;
    public static int taolive_barrage_heart_2 = 2130837673;
    public static int taolive_barrage_heart_3 = 2130837674;
    public static int taolive_barrage_system_avatar = 2130837675;
    public static int taolive_black_cat = 2130837676;
    public static int taolive_blue_round_bg = 2130837677;
    public static int taolive_red_oval_bg = 2130837678;
    public static int taolive_unselect_oval_bg = 2130837679;
    public static int taolive_yellow_round_bg = 2130837680;
    public static int tb_icon_navibar_default_right = 2130837681;
    /**
     * Within this prefix, the selector_video_btn names sort before the video_ names, because "sel"
     * sorts before "vid". So the five selector entries take 2130837686 to 2130837690. The plain
     * icons they share words with take the higher numbers 2130837691 onward.
     */
    public static int tbavsdk_close_img = 2130837682;
    public static int tbavsdk_custom_progressbar = 2130837683;
    public static int tbavsdk_custom_seekbar = 2130837684;
    public static int tbavsdk_loading = 2130837685;
    public static int tbavsdk_selector_video_btn_fullscreen = 2130837686;
    public static int tbavsdk_selector_video_btn_pause = 2130837687;
    public static int tbavsdk_selector_video_btn_refresh = 2130837688;
    public static int tbavsdk_selector_video_btn_start = 2130837689;
    public static int tbavsdk_selector_video_btn_unfullscreen = 2130837690;
    /**
     * Each icon here is directly followed by its _active form, so the active value is the base
     * value plus one. Pause is 2130837691 and pause_active is 2130837692; fullscreen is 2130837696
     * and fullscreen_active is 2130837697. Refresh and unfullscreen follow the same pattern.
     */
    public static int tbavsdk_video_btn_pause = 2130837691;
    public static int tbavsdk_video_btn_pause_active = 2130837692;
    public static int tbavsdk_video_btn_start = 2130837693;
    public static int tbavsdk_video_btn_start_active = 2130837694;
    public static int tbavsdk_video_close = 2130837695;
    public static int tbavsdk_video_fullscreen = 2130837696;
    public static int tbavsdk_video_fullscreen_active = 2130837697;
    public static int tbavsdk_video_loading = 2130837698;
    public static int tbavsdk_video_progress_thumb = 2130837699;
    public static int tbavsdk_video_refresh = 2130837700;
    public static int tbavsdk_video_refresh_active = 2130837701;
    public static int tbavsdk_video_silence_play = 2130837702;
    public static int tbavsdk_video_unfullscreen = 2130837703;
    public static int tbavsdk_video_unfullscreen_active = 2130837704;
    public static int teleguide_pop_bg = 2130837705;
    public static int telenotify_action_bg = 2130837706;
    public static int telepop_delete = 2130837707;
    public static int teleport_clost_bt_bg = 2130837708;
    public static int teleport_delete = 2130837709;
    public static int tm_actionbar_btn_back = 2130837710;
    public static int tm_actionbar_btn_more = 2130837711;
    public static int tm_actionbar_btn_more_white = 2130837712;
    public static int tm_actionbar_btn_share = 2130837713;
    public static int tm_actionbar_shape = 2130837714;
    public static int tm_bg_item_first = 2130837715;
    public static int tm_bg_item_first_pressed = 2130837716;
    public static int tm_bg_item_last = 2130837717;
    public static int tm_bg_item_last_pressed = 2130837718;
    public static int tm_bg_item_middle = 2130837719;
    public static int tm_bg_item_middle_pressed = 2130837720;
    public static int tm_bg_tab_item = 2130837721;
    public static int tm_black_coner_shap = 2130837722;
    public static int tm_btn_gri_bg = 2130837723;
    public static int tm_btn_gri_bg_nor = 2130837724;
    public static int tm_btn_gri_bg_pre = 2130837725;
    public static int tm_btn_red_bg = 2130837726;
    public static int tm_btn_red_bg_nor = 2130837727;
    public static int tm_btn_red_bg_pre = 2130837728;
    public static int tm_btn_white_bg = 2130837729;
    public static int tm_btn_white_bg_nor = 2130837730;
    public static int tm_btn_white_bg_pre = 2130837731;
    public static int tm_bundle_btn_bg = 2130837732;
    public static int tm_bundle_btn_gray_bg = 2130837733;
    public static int tm_bundle_progress_horizontal_bg = 2130837734;
    public static int tm_button_red_nor = 2130837735;
    public static int tm_button_red_press = 2130837736;
    public static int tm_checkbox = 2130837737;
    public static int tm_common_loading_style_cat = 2130837738;
    public static int tm_common_loading_style_item = 2130837739;
    public static int tm_common_placehold_large = 2130837740;
    public static int tm_common_placehold_small = 2130837741;
    public static int tm_dialog_default_icon = 2130837742;
    public static int tm_dialog_divider = 2130837743;
    public static int tm_dialog_err_icon = 2130837744;
    public static int tm_dialog_suc_icon = 2130837745;
    public static int tm_dot_focus = 2130837746;
    public static int tm_dot_unfocus = 2130837747;
    /**
     * The emoji names are padded to three digits, s001 through s099, so they sort in numeric
     * order. Emoji n is therefore tm_emoji_s001 plus (n - 1): for n = 99 that is 2130837748 + 98 =
     * 2130837846, which matches tm_emoji_s099. An n of 100 would give 2130837847, which is
     * tm_emotion_gift_icon, so n must stay within 1 to 99.
     */
    public static int tm_emoji_s001 = 2130837748;
    public static int tm_emoji_s002 = 2130837749;
    public static int tm_emoji_s003 = 2130837750;
    public static int tm_emoji_s004 = 2130837751;
    public static int tm_emoji_s005 = 2130837752;
    public static int tm_emoji_s006 = 2130837753;
    public static int tm_emoji_s007 = 2130837754;
    public static int tm_emoji_s008 = 2130837755;
    public static int tm_emoji_s009 = 2130837756;
    public static int tm_emoji_s010 = 2130837757;
    public static int tm_emoji_s011 = 2130837758;
    public static int tm_emoji_s012 = 2130837759;
    public static int tm_emoji_s013 = 2130837760;
    public static int tm_emoji_s014 = 2130837761;
    public static int tm_emoji_s015 = 2130837762;
    public static int tm_emoji_s016 = 2130837763;
    public static int tm_emoji_s017 = 2130837764;
    public static int tm_emoji_s018 = 2130837765;
    public static int tm_emoji_s019 = 2130837766;
    public static int tm_emoji_s020 = 2130837767;
    public static int tm_emoji_s021 = 2130837768;
    public static int tm_emoji_s022 = 2130837769;
    public static int tm_emoji_s023 = 2130837770;
    public static int tm_emoji_s024 = 2130837771;
    public static int tm_emoji_s025 = 2130837772;
    public static int tm_emoji_s026 = 2130837773;
    public static int tm_emoji_s027 = 2130837774;
    public static int tm_emoji_s028 = 2130837775;
    public static int tm_emoji_s029 = 2130837776;
    public static int tm_emoji_s030 = 2130837777;
    public static int tm_emoji_s031 = 2130837778;
    public static int tm_emoji_s032 = 2130837779;
    public static int tm_emoji_s033 = 2130837780;
    public static int tm_emoji_s034 = 2130837781;
    public static int tm_emoji_s035 = 2130837782;
    public static int tm_emoji_s036 = 2130837783;
    public static int tm_emoji_s037 = 2130837784;
    public static int tm_emoji_s038 = 2130837785;
    public static int tm_emoji_s039 = 2130837786;
    public static int tm_emoji_s040 = 2130837787;
    public static int tm_emoji_s041 = 2130837788;
    public static int tm_emoji_s042 = 2130837789;
    public static int tm_emoji_s043 = 2130837790;
    public static int tm_emoji_s044 = 2130837791;
    public static int tm_emoji_s045 = 2130837792;
    public static int tm_emoji_s046 = 2130837793;
    public static int tm_emoji_s047 = 2130837794;
    public static int tm_emoji_s048 = 2130837795;
    public static int tm_emoji_s049 = 2130837796;
    public static int tm_emoji_s050 = 2130837797;
    public static int tm_emoji_s051 = 2130837798;
    public static int tm_emoji_s052 = 2130837799;
    public static int tm_emoji_s053 = 2130837800;
    public static int tm_emoji_s054 = 2130837801;
    public static int tm_emoji_s055 = 2130837802;
    public static int tm_emoji_s056 = 2130837803;
    public static int tm_emoji_s057 = 2130837804;
    public static int tm_emoji_s058 = 2130837805;
    public static int tm_emoji_s059 = 2130837806;
    public static int tm_emoji_s060 = 2130837807;
    public static int tm_emoji_s061 = 2130837808;
    public static int tm_emoji_s062 = 2130837809;
    public static int tm_emoji_s063 = 2130837810;
    public static int tm_emoji_s064 = 2130837811;
    public static int tm_emoji_s065 = 2130837812;
    public static int tm_emoji_s066 = 2130837813;
    public static int tm_emoji_s067 = 2130837814;
    public static int tm_emoji_s068 = 2130837815;
    public static int tm_emoji_s069 = 2130837816;
    public static int tm_emoji_s070 = 2130837817;
    public static int tm_emoji_s071 = 2130837818;
    public static int tm_emoji_s072 = 2130837819;
    public static int tm_emoji_s073 = 2130837820;
    public static int tm_emoji_s074 = 2130837821;
    public static int tm_emoji_s075 = 2130837822;
    public static int tm_emoji_s076 = 2130837823;
    public static int tm_emoji_s077 = 2130837824;
    public static int tm_emoji_s078 = 2130837825;
    public static int tm_emoji_s079 = 2130837826;
    public static int tm_emoji_s080 = 2130837827;
    public static int tm_emoji_s081 = 2130837828;
    public static int tm_emoji_s082 = 2130837829;
    public static int tm_emoji_s083 = 2130837830;
    public static int tm_emoji_s084 = 2130837831;
    public static int tm_emoji_s085 = 2130837832;
    public static int tm_emoji_s086 = 2130837833;
    public static int tm_emoji_s087 = 2130837834;
    public static int tm_emoji_s088 = 2130837835;
    public static int tm_emoji_s089 = 2130837836;
    public static int tm_emoji_s090 = 2130837837;
    public static int tm_emoji_s091 = 2130837838;
    public static int tm_emoji_s092 = 2130837839;
    public static int tm_emoji_s093 = 2130837840;
    public static int tm_emoji_s094 = 2130837841;
    public static int tm_emoji_s095 = 2130837842;
    public static int tm_emoji_s096 = 2130837843;
    public static int tm_emoji_s097 = 2130837844;
    public static int tm_emoji_s098 = 2130837845;
    public static int tm_emoji_s099 = 2130837846;
    public static int tm_emotion_gift_icon = 2130837847;
    public static int tm_exit_white_coner_selected = 2130837848;
    public static int tm_exit_white_coner_shape_normal = 2130837849;
    public static int tm_exit_white_coner_shape_selector = 2130837850;
    public static int tm_fun_video_play_icon = 2130837851;
    public static int tm_ic_logo = 2130837852;
    public static int tm_ic_notification_normal = 2130837853;
    public static int tm_icon_dividing_line = 2130837854;
    public static int tm_icon_finish = 2130837855;
    public static int tm_icon_item_default = 2130837856;
    public static int tm_imlab_action_bar_bg_selector = 2130837857;
    public static int tm_imlab_bg_post_detail_label = 2130837858;
    public static int tm_imlab_bg_post_detail_label_negative = 2130837859;
    public static int tm_imlab_bought_label = 2130837860;
    public static int tm_imlab_corner_hollow_rect = 2130837861;
    public static int tm_imlab_corner_rect = 2130837862;
    public static int tm_imlab_crop_activity_divider = 2130837863;
    public static int tm_imlab_default_camera = 2130837864;
    public static int tm_imlab_down_arrow = 2130837865;
    public static int tm_imlab_icon_blend_paper_vignette = 2130837866;
    public static int tm_imlab_icon_blend_spark = 2130837867;
    public static int tm_imlab_icon_cat_cry = 2130837868;
    public static int tm_imlab_icon_curve_amaro = 2130837869;
    public static int tm_imlab_icon_curve_georgia = 2130837870;
    public static int tm_imlab_icon_curve_jap = 2130837871;
    public static int tm_imlab_icon_curve_pentex = 2130837872;
    public static int tm_imlab_icon_del = 2130837873;
    public static int tm_imlab_icon_filter_original = 2130837874;
    public static int tm_imlab_icon_photogrid_camera = 2130837875;
    public static int tm_imlab_icon_photopicker_done = 2130837876;
    public static int tm_imlab_icon_textlabel_del = 2130837877;
    public static int tm_imlab_icon_textlabel_scale = 2130837878;
    public static int tm_imlab_icon_tmall = 2130837879;
    public static int tm_imlab_image_upload_giveup = 2130837880;
    public static int tm_imlab_image_upload_reupload = 2130837881;
    public static int tm_imlab_input_rect = 2130837882;
    public static int tm_imlab_photo_picker_guide = 2130837883;
    public static int tm_imlab_rotate_button_normal = 2130837884;
    public static int tm_imlab_rotate_icon_new = 2130837885;
    public static int tm_imlab_scale_button_fill = 2130837886;
    public static int tm_imlab_scale_icon_fill_new = 2130837887;
    public static int tm_imlab_scale_icon_fill_new_disable = 2130837888;
    public static int tm_imlab_search_bar_bg = 2130837889;
    public static int tm_imlab_white_bg_with_divider_shape = 2130837890;
    public static int tm_interfun_bubble_background = 2130837891;
    /**
     * The comment-list spotlight names ending in _left and _right take 2130837893 and 2130837894,
     * because left sorts before right. They fall between the corner background at 2130837892 and
     * the mask at 2130837895.
     */
    public static int tm_interfun_comment_corner_background = 2130837892;
    public static int tm_interfun_comment_list_item_spotlight_left = 2130837893;
    public static int tm_interfun_comment_list_item_spotlight_right = 2130837894;
    public static int tm_interfun_comment_mask = 2130837895;
    public static int tm_interfun_custom_emotion_item_bg = 2130837896;
    public static int tm_interfun_detail_go_to_anchor = 2130837897;
    public static int tm_interfun_emotion_already_downloaded = 2130837898;
    public static int tm_interfun_emotion_background_pressed = 2130837899;
    public static int tm_interfun_emotion_btn_bg = 2130837900;
    public static int tm_interfun_emotion_btn_red_bg = 2130837901;
    public static int tm_interfun_emotion_custom_item_bg = 2130837902;
    public static int tm_interfun_emotion_delete = 2130837903;
    public static int tm_interfun_emotion_detail_bg = 2130837904;
    public static int tm_interfun_emotion_dotted_line_unit = 2130837905;
    public static int tm_interfun_emotion_download_cancel_normal = 2130837906;
    public static int tm_interfun_emotion_icon_add = 2130837907;
    public static int tm_interfun_emotion_icon_basic = 2130837908;
    public static int tm_interfun_emotion_icon_cloud = 2130837909;
    public static int tm_interfun_emotion_icon_custom = 2130837910;
    public static int tm_interfun_emotion_icon_del_normal = 2130837911;
    public static int tm_interfun_emotion_icon_del_press = 2130837912;
    public static int tm_interfun_emotion_icon_foreground = 2130837913;
    public static int tm_interfun_emotion_icon_select = 2130837914;
    public static int tm_interfun_emotion_icon_selected = 2130837915;
    public static int tm_interfun_emotion_icon_setting = 2130837916;
    public static int tm_interfun_emotion_icon_sjb = 2130837917;
    public static int tm_interfun_emotion_icon_store = 2130837918;
    public static int tm_interfun_emotion_icon_sync = 2130837919;
    public static int tm_interfun_emotion_icon_sz = 2130837920;
    public static int tm_interfun_emotion_icon_xyer = 2130837921;
    public static int tm_interfun_emotion_list_item_selector = 2130837922;
    public static int tm_interfun_emotion_new_flag = 2130837923;
    public static int tm_interfun_emotion_preview_bg = 2130837924;
    public static int tm_interfun_emotion_progress_appitem = 2130837925;
    public static int tm_interfun_emotion_red_btn_bg = 2130837926;
    public static int tm_interfun_emotion_red_btn_disable = 2130837927;
    public static int tm_interfun_emotion_remove_btn_bg = 2130837928;
    public static int tm_interfun_emotion_round_dot = 2130837929;
    public static int tm_interfun_emotion_round_dot_selected = 2130837930;
    public static int tm_interfun_emotion_sort_drag = 2130837931;
    public static int tm_interfun_emotion_tab_normal = 2130837932;
    public static int tm_interfun_emotion_tab_selected = 2130837933;
    public static int tm_interfun_hand = 2130837934;
    public static int tm_interfun_ic_avatar_default = 2130837935;
    public static int tm_interfun_ic_menu_save = 2130837936;
    public static int tm_interfun_ic_reply = 2130837937;
    public static int tm_interfun_ic_reply_spotlight = 2130837938;
    public static int tm_interfun_image_viewer_comment = 2130837939;
    public static int tm_interfun_image_viewer_edit = 2130837940;
    public static int tm_interfun_image_viewer_favorite = 2130837941;
    public static int tm_interfun_image_viewer_file_download = 2130837942;
    public static int tm_interfun_image_viewer_share = 2130837943;
    public static int tm_interfun_input_corner_background = 2130837944;
    public static int tm_interfun_kol_add_goods_enable = 2130837945;
    public static int tm_interfun_kol_add_img_bg = 2130837946;
    public static int tm_interfun_kol_add_pic_disable = 2130837947;
    public static int tm_interfun_kol_add_pic_enable = 2130837948;
    public static int tm_interfun_kol_bg_input = 2130837949;
    public static int tm_interfun_kol_bg_input_normal = 2130837950;
    public static int tm_interfun_kol_choose_store_arrow_icon = 2130837951;
    public static int tm_interfun_kol_remove_pic_icon = 2130837952;
    public static int tm_interfun_kol_switch_emotion_icon = 2130837953;
    public static int tm_interfun_kol_switch_emotion_icon_disable = 2130837954;
    public static int tm_interfun_kol_swtich_keyboard_icon = 2130837955;
    public static int tm_interfun_layer_close_button = 2130837956;
    public static int tm_interfun_like_background = 2130837957;
    public static int tm_interfun_like_text_background = 2130837958;
    public static int tm_interfun_reply_activity_emoticon_icon = 2130837959;
    public static int tm_interfun_reply_activity_ic_delete_pic = 2130837960;
    public static int tm_interfun_reply_activity_item_icon = 2130837961;
    public static int tm_interfun_reply_activity_pic_icon = 2130837962;
    public static int tm_interfun_reply_bar_input_bg = 2130837963;
    public static int tm_interfun_reply_delete_emoticon = 2130837964;
    public static int tm_interfun_reply_item_bg = 2130837965;
    public static int tm_interfun_reply_list_divider = 2130837966;
    public static int tm_interfun_reward_send_select_button = 2130837967;
    public static int tm_interfun_reward_send_unselect_button = 2130837968;
    public static int tm_interfun_reward_title_background = 2130837969;
    public static int tm_interfun_undo = 2130837970;
    public static int tm_load_cat_end = 2130837971;
    public static int tm_load_cat_fail = 2130837972;
    public static int tm_load_cat_full = 2130837973;
    /**
     * These frame names are not zero-padded, so they sort by characters: _1, _10 through _19, _2,
     * _20, then _3 through _9. As a result, tm_loading_cat_1 is 2130837974, tm_loading_cat_10 is
     * 2130837975, and tm_loading_cat_2 is 2130837985. Adding (n - 1) to the first value does not
     * give frame n: for n = 2 it gives the _10 entry. Each frame has to be picked by its field
     * name.
     */
    public static int tm_loading_cat_1 = 2130837974;
    public static int tm_loading_cat_10 = 2130837975;
    public static int tm_loading_cat_11 = 2130837976;
    public static int tm_loading_cat_12 = 2130837977;
    public static int tm_loading_cat_13 = 2130837978;
    public static int tm_loading_cat_14 = 2130837979;
    public static int tm_loading_cat_15 = 2130837980;
    public static int tm_loading_cat_16 = 2130837981;
    public static int tm_loading_cat_17 = 2130837982;
    public static int tm_loading_cat_18 = 2130837983;
    public static int tm_loading_cat_19 = 2130837984;
    public static int tm_loading_cat_2 = 2130837985;
    public static int tm_loading_cat_20 = 2130837986;
    public static int tm_loading_cat_3 = 2130837987;
    public static int tm_loading_cat_4 = 2130837988;
    public static int tm_loading_cat_5 = 2130837989;
    public static int tm_loading_cat_6 = 2130837990;
    public static int tm_loading_cat_7 = 2130837991;
    public static int tm_loading_cat_8 = 2130837992;
    public static int tm_loading_cat_9 = 2130837993;
    /**
     * The five item frames end in single digits, so the spelling order matches the number order.
     * Frame n equals 2130837994 + (n - 1), and n = 5 gives 2130837998. The next number,
     * 2130837999, belongs to tm_loading_pull_01.
     */
    public static int tm_loading_item_1 = 2130837994;
    public static int tm_loading_item_2 = 2130837995;
    public static int tm_loading_item_3 = 2130837996;
    public static int tm_loading_item_4 = 2130837997;
    public static int tm_loading_item_5 = 2130837998;
    /**
     * The pull frames are padded to two digits, so _01 to _22 sort numerically and take 2130837999
     * to 2130838020. Frame n equals 2130837999 + (n - 1), and n = 22 gives 2130838020. The next
     * number, 2130838021, belongs to tm_loading_release_01.
     */
    public static int tm_loading_pull_01 = 2130837999;
    public static int tm_loading_pull_02 = 2130838000;
    public static int tm_loading_pull_03 = 2130838001;
    public static int tm_loading_pull_04 = 2130838002;
    public static int tm_loading_pull_05 = 2130838003;
    public static int tm_loading_pull_06 = 2130838004;
    public static int tm_loading_pull_07 = 2130838005;
    public static int tm_loading_pull_08 = 2130838006;
    public static int tm_loading_pull_09 = 2130838007;
    public static int tm_loading_pull_10 = 2130838008;
    public static int tm_loading_pull_11 = 2130838009;
    public static int tm_loading_pull_12 = 2130838010;
    public static int tm_loading_pull_13 = 2130838011;
    public static int tm_loading_pull_14 = 2130838012;
    public static int tm_loading_pull_15 = 2130838013;
    public static int tm_loading_pull_16 = 2130838014;
    public static int tm_loading_pull_17 = 2130838015;
    public static int tm_loading_pull_18 = 2130838016;
    public static int tm_loading_pull_19 = 2130838017;
    public static int tm_loading_pull_20 = 2130838018;
    public static int tm_loading_pull_21 = 2130838019;
    public static int tm_loading_pull_22 = 2130838020;
    /**
     * The release frames _01 to _16 are also padded, so frame n equals 2130838021 + (n - 1),
     * giving 2130838036 for n = 16. The next number, 2130838037, belongs to
     * tm_media_icon_audio_track_close, so the index must not exceed 16.
     */
    public static int tm_loading_release_01 = 2130838021;
    public static int tm_loading_release_02 = 2130838022;
    public static int tm_loading_release_03 = 2130838023;
    public static int tm_loading_release_04 = 2130838024;
    public static int tm_loading_release_05 = 2130838025;
    public static int tm_loading_release_06 = 2130838026;
    public static int tm_loading_release_07 = 2130838027;
    public static int tm_loading_release_08 = 2130838028;
    public static int tm_loading_release_09 = 2130838029;
    public static int tm_loading_release_10 = 2130838030;
    public static int tm_loading_release_11 = 2130838031;
    public static int tm_loading_release_12 = 2130838032;
    public static int tm_loading_release_13 = 2130838033;
    public static int tm_loading_release_14 = 2130838034;
    public static int tm_loading_release_15 = 2130838035;
    public static int tm_loading_release_16 = 2130838036;
    /**
     * After the lone close entry, each track action (next, pause, play, prev) comes as a base name
     * followed by its _normal and _pressed names. For example, next, next_normal and next_pressed
     * are 2130838038, 2130838039 and 2130838040. The _pressed form is therefore the base value
     * plus two for every one of these four actions.
     */
    public static int tm_media_icon_audio_track_close = 2130838037;
    public static int tm_media_icon_audio_track_next = 2130838038;
    public static int tm_media_icon_audio_track_next_normal = 2130838039;
    public static int tm_media_icon_audio_track_next_pressed = 2130838040;
    public static int tm_media_icon_audio_track_pause = 2130838041;
    public static int tm_media_icon_audio_track_pause_normal = 2130838042;
    public static int tm_media_icon_audio_track_pause_pressed = 2130838043;
    public static int tm_media_icon_audio_track_play = 2130838044;
    public static int tm_media_icon_audio_track_play_normal = 2130838045;
    public static int tm_media_icon_audio_track_play_pressed = 2130838046;
    public static int tm_media_icon_audio_track_prev = 2130838047;
    public static int tm_media_icon_audio_track_prev_normal = 2130838048;
    public static int tm_media_icon_audio_track_prev_pressed = 2130838049;
    public static int tm_media_icon_biz_tianmaoredian = 2130838050;
    public static int tm_media_icon_default_grey_cat = 2130838051;
    public static int tm_menukit_item_selector = 2130838052;
    public static int tm_menukit_menu = 2130838053;
    public static int tm_mtabbar_red_rectangle = 2130838054;
    public static int tm_mtabbar_red_round = 2130838055;
    public static int tm_mui_bg_black_shape = 2130838056;
    public static int tm_mui_bg_dashline_vertical = 2130838057;
    public static int tm_mui_bg_grey_shape = 2130838058;
    public static int tm_mui_bg_input = 2130838059;
    public static int tm_mui_bg_input_normal = 2130838060;
    public static int tm_mui_bike = 2130838061;
    public static int tm_mui_btn_red = 2130838062;
    public static int tm_mui_btn_red_disabled = 2130838063;
    public static int tm_mui_btn_red_light = 2130838064;
    public static int tm_mui_btn_red_light_disabled = 2130838065;
    public static int tm_mui_btn_red_light_normal = 2130838066;
    public static int tm_mui_btn_red_normal = 2130838067;
    public static int tm_mui_btn_red_pressed = 2130838068;
    public static int tm_mui_btn_white = 2130838069;
    public static int tm_mui_btn_white_normal = 2130838070;
    public static int tm_mui_btn_white_pressed = 2130838071;
    public static int tm_mui_cent_line_with_gap_a20 = 2130838072;
    public static int tm_mui_cent_line_with_gap_a40 = 2130838073;
    /**
     * Spelling order puts the two off names ahead of the two on names. So check_off is 2130838074,
     * off_disable is 2130838075, check_on is 2130838076 and on_disable is 2130838077. The off and
     * on states of the same enabled state are two apart, not adjacent.
     */
    public static int tm_mui_check_off = 2130838074;
    public static int tm_mui_check_off_disable = 2130838075;
    public static int tm_mui_check_on = 2130838076;
    public static int tm_mui_check_on_disable = 2130838077;
    public static int tm_mui_checkbox_0_selector = 2130838078;
    public static int tm_mui_dash_dot = 2130838079;
    public static int tm_mui_dashline = 2130838080;
    public static int tm_mui_dashline_vertical = 2130838081;
    public static int tm_mui_image_retry = 2130838082;
    public static int tm_mui_line_cl2 = 2130838083;
    public static int tm_mui_main_tab_btn_down = 2130838084;
    public static int tm_mui_main_tab_btn_up = 2130838085;
    public static int tm_mui_more_btn_up = 2130838086;
    public static int tm_mui_no_new_album_icon = 2130838087;
    public static int tm_mui_placehold_large = 2130838088;
    public static int tm_mui_placehold_middle = 2130838089;
    public static int tm_mui_placehold_small = 2130838090;
    /**
     * The selector name sorts before the off and on names because "0_" comes before "o" in
     * character order. So the selector takes 2130838091, and off, off_disable, on and on_disable
     * follow at 2130838092 to 2130838095.
     */
    public static int tm_mui_radiobutton_0_selector = 2130838091;
    public static int tm_mui_radiobutton_off = 2130838092;
    public static int tm_mui_radiobutton_off_disable = 2130838093;
    public static int tm_mui_radiobutton_on = 2130838094;
    public static int tm_mui_radiobutton_on_disable = 2130838095;
    public static int tm_mui_red_btn_pic_disabled = 2130838096;
    public static int tm_mui_red_btn_pic_normal = 2130838097;
    public static int tm_mui_red_btn_pic_pressed = 2130838098;
    public static int tm_mui_system_btn_selector = 2130838099;
    public static int tm_mui_tab_bar_indicator = 2130838100;
    public static int tm_mui_tab_bar_indicator_off = 2130838101;
    public static int tm_mui_tab_indicator_bar_stateful = 2130838102;
    public static int tm_mui_xlistview_footer_shadow = 2130838103;
    public static int tm_mui_xlistview_header_shadow = 2130838104;
    public static int tm_nav_action_btn_bg = 2130838105;
    public static int tm_nav_action_btn_pressed = 2130838106;
    public static int tm_nav_ic_refresh = 2130838107;
    public static int tm_nav_indicator = 2130838108;
    public static int tm_navbar_wave = 2130838109;
    public static int tm_navi_menu_red_round = 2130838110;
    public static int tm_push_iconfont_tianmao = 2130838111;
    public static int tm_push_pop_down_bg = 2130838112;
    public static int tm_push_twin_wangxin = 2130838113;
    public static int tm_rate_camera = 2130838114;
    public static int tm_rate_checkbox_flat = 2130838115;
    public static int tm_rate_checkbox_flat_off = 2130838116;
    public static int tm_rate_checkbox_flat_on = 2130838117;
    public static int tm_rate_head_cover = 2130838118;
    /**
     * Star empty and full are adjacent: empty sorts first and takes 2130838119, and full takes
     * 2130838120.
     */
    public static int tm_rate_icon_star_empty = 2130838119;
    public static int tm_rate_icon_star_full = 2130838120;
    /**
     * These loading frames are not zero-padded either, so _10 sorts between _1 and _2. The values
     * are _1 = 2130838121, _10 = 2130838122, _2 = 2130838123, and so on up to _9 = 2130838130.
     * Frame n for n from 2 to 9 equals 2130838121 + n. Frame 10 is the exception and lies at
     * 2130838122, so an index formula has to treat 10 separately or use the field names.
     */
    public static int tm_rate_image_loading_1 = 2130838121;
    public static int tm_rate_image_loading_10 = 2130838122;
    public static int tm_rate_image_loading_2 = 2130838123;
    public static int tm_rate_image_loading_3 = 2130838124;
    public static int tm_rate_image_loading_4 = 2130838125;
    public static int tm_rate_image_loading_5 = 2130838126;
    public static int tm_rate_image_loading_6 = 2130838127;
    public static int tm_rate_image_loading_7 = 2130838128;
    public static int tm_rate_image_loading_8 = 2130838129;
    public static int tm_rate_image_loading_9 = 2130838130;
    public static int tm_rate_image_reupload = 2130838131;
    public static int tm_rate_imagetip_bg = 2130838132;
    public static int tm_rate_imagetip_icon = 2130838133;
    public static int tm_rate_pic_delete = 2130838134;
    public static int tm_rate_pic_loading = 2130838135;
    public static int tm_rate_rating_bar_flat = 2130838136;
    public static int tm_rate_ratingbar = 2130838137;
    public static int tm_single_rate_submit_bg = 2130838138;
    public static int tm_single_rate_submit_tv = 2130838139;
    public static int tm_sonic_arrow = 2130838140;
    public static int tm_sonic_gradient_bg = 2130838141;
    public static int tm_sonic_oval = 2130838142;
    public static int tm_splash_bg = 2130838143;
    public static int tm_splash_flare_bot = 2130838144;
    public static int tm_splash_flare_cat = 2130838145;
    public static int tm_splash_flare_cat_gif = 2130838146;
    public static int tm_splash_flare_com = 2130838147;
    public static int tm_splash_flare_title = 2130838148;
    public static int tm_splash_permission_dialog_border = 2130838149;
    public static int tm_splash_skip_btn_bg_rect = 2130838150;
    public static int tm_submenu_bg = 2130838151;
    public static int tm_tab_bar_indicator = 2130838152;
    public static int tm_tip_icon = 2130838153;
    public static int tm_update_dialog_bg = 2130838154;
    public static int tm_update_dialog_confirm_bg = 2130838155;
    public static int tm_webview_feed_praise = 2130838156;
    public static int tm_webview_feed_unpraise = 2130838157;
    public static int tm_webview_isv_followed = 2130838158;
    public static int tm_webview_isv_unfollowed = 2130838159;
    public static int tm_webview_navibar_bg_tips = 2130838160;
    public static int tm_webview_red_rectangle = 2130838161;
    public static int tm_webview_red_round = 2130838162;
    public static int tm_whitebg_text_selector = 2130838163;
    public static int tm_window_auth_default_head = 2130838164;
    public static int tmall_checkbox_off = 2130838165;
    public static int tmall_checkbox_off_disabled = 2130838166;
    public static int tmall_checkbox_on = 2130838167;
    public static int tmall_checkbox_on_disable = 2130838168;
    public static int tmall_ic_launcher = 2130838169;
    public static int tmall_icon_wait = 2130838170;
    public static int tmall_notification_icon = 2130838171;
    public static int tmall_red_button_bg_press = 2130838172;
    /**
     * Holds 2130838173. The next field in the listing breaks the one-step pattern, and
     * update_close, two names further on, continues with 2130838174.
     */
    public static int touch_config_item_bg = 2130838173;
    /**
     * The only field whose value does not follow its place in the listing. It sits between
     * touch_config_item_bg and update_close, whose values are 2130838173 and 2130838174, yet it
     * holds 2130838191. That is the largest value in the class, one above yw_1222_sdk_release. Any
     * calculation that reads a field's value from its listed position gets the wrong answer for
     * this field.
     */
    public static int transparent = 2130838191;
    /**
     * Continues the larger run at 2130838174, right after touch_config_item_bg. The update_ names,
     * video_detail_play_bar and vpi__dark_theme then count up to 2130838178.
     */
    public static int update_close = 2130838174;
    public static int update_default_img = 2130838175;
    public static int update_ic_launcher = 2130838176;
    public static int video_detail_play_bar = 2130838177;
    /**
     * Holds 2130838178, the last larger-run value before two jumps in the listing. First come
     * seven smaller-run fields, then the larger run resumes at 2130838186, not at 2130838179.
     */
    public static int vpi__dark_theme = 2130838178;
    /**
     * Resumes the smaller run at 1409417363, directly after jhs_you_hui_quan_label's 1409417362.
     * The seven vpi__tab names run from here to 1409417369, which is the highest value in the
     * smaller run. So the smaller run covers 1409417216 to 1409417369 with 154 fields and no
     * holes.
     */
    public static int vpi__tab_indicator = 1409417363;
    public static int vpi__tab_selected_focused_holo = 1409417364;
    public static int vpi__tab_selected_holo = 1409417365;
    public static int vpi__tab_selected_pressed_holo = 1409417366;
    public static int vpi__tab_unselected_focused_holo = 1409417367;
    public static int vpi__tab_unselected_holo = 1409417368;
    public static int vpi__tab_unselected_pressed_holo = 1409417369;
    /**
     * Takes 2130838186, so no field in this class holds any of 2130838179 through 2130838185. A
     * range test from ab_btn_clear_nor's 2130837504 to the top value therefore includes seven
     * numbers that match no name here. Checking a value for a name must look it up rather than
     * rely on the range alone.
     */
    public static int wa_content_error_logo = 2130838186;
    public static int white_scrubber_control = 2130838187;
    /**
     * The three names that start with yw_1222 sort by their length and endings, taking 2130838188,
     * 2130838189 and 2130838190.
     */
    public static int yw_1222 = 2130838188;
    public static int yw_1222_mwua = 2130838189;
    /**
     * Last field in the listing and the second-highest value in the larger run, 2130838190, just
     * under transparent's 2130838191. The larger run covers 688 numbers from 2130837504 to
     * 2130838191. It assigns 681 of them, leaving out the seven between vpi__dark_theme and
     * wa_content_error_logo. Together with the 154 smaller-run fields, that gives the 835 fields
     * declared in this class.
     */
    public static int yw_1222_sdk_release = 2130838190;
  }
}
