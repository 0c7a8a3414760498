/*
 * Maps drawable names to fixed int identifiers, held as public static final fields of the nested
 * Drawable class. There are no methods and no mutable state, so nothing here runs when a caller
 * reads a value. Each field initialized with a literal is a compile-time constant, so javac copies
 * its number into every class that reads it instead of looking it up at run time. Values mostly
 * rise with the alphabetical order of the names and leave gaps that no constant here fills, and no
 * value written out here repeats. A handful of constants break that order with values far above
 * their neighbours, so a name's position in the list does not predict its value.
 */
package com.taobao.ju.android.resources;

/**
 * Being final, ResourceIds cannot be subclassed. The only member it declares is the Drawable
 * holder, so an instance would carry nothing, and callers reach every id through the class names,
 * as in ResourceIds.Drawable.jhs_line.
 */
public final class ResourceIds {

    // Drawable resource identifiers.
    public static final class Drawable {

        /**
         * The literal is copied into callers at compile time, so changing a value here does not
         * reach classes already compiled against it; they keep the old number until they are
         * recompiled as well. The same holds for every initialized field below. The
         * jhs_jui_ic_popup trio runs 2130838462, 2130838463, 2130838464, one apart, but nothing in
         * this class ties them together beyond those numbers, so refer to each one by name instead
         * of adding an offset to the first.
         */
        public static final int jhs_jui_ic_popup_weibo = 2130838462;
        public static final int jhs_jui_ic_popup_weixin = 2130838463;
        public static final int jhs_jui_ic_popup_zhifubao = 2130838464;
        public static final int jhs_jui_ic_push_tip_bg = 2130838465;
        /**
         * Compare jhs_jui_share_icon_selrovel at 2130838469: the same words in another order name
         * a different id, three above this one's 2130838466. jhs_share_icon_selrovel at 2130838588
         * is a third id again.
         */
        public static final int jhs_jui_icon_selrovel_shareto = 2130838466;
        /**
         * This is not the same constant as jhs_share_icon_more (2130838589); this one is
         * 2130838467.
         */
        public static final int jhs_jui_icon_more_shareto = 2130838467;
        public static final int jhs_jui_icon_refresh_arrow = 2130838468;
        public static final int jhs_jui_share_icon_selrovel = 2130838469;
        /**
         * jhs_jui_shared_btn_normal (2130838470) and jhs_shared_btn_normal (2130838590) are
         * separate constants with separate ids, as are their _pressed counterparts. Likewise
         * jhs_jui_wheel_bg and jhs_wheel_bg, jhs_jui_wheel_val and jhs_wheel_val, and
         * jhs_jui_share_icon_selrovel and jhs_share_icon_selrovel. The names differ only by the jui
         * segment, but picking the wrong one yields a different drawable.
         */
        public static final int jhs_jui_shared_btn_normal = 2130838470;
        public static final int jhs_jui_shared_btn_pressed = 2130838471;
        public static final int jhs_jui_wheel_bg = 2130838472;
        public static final int jhs_jui_wheel_val = 2130838473;
        public static final int jhs_jutou_like = 2130838474;
        public static final int jhs_jutou_unlike = 2130838475;
        /**
         * The value 2130838476, between jhs_jutou_unlike (2130838475) and this constant, belongs
         * to no constant in this class. Stepping from one id to the next by adding one therefore
         * does not always land on a declared drawable.
         */
        public static final int jhs_line = 2130838477;
        public static final int jhs_line_item_v4 = 2130838478;
        public static final int jhs_list_item_bg = 2130838479;
        public static final int jhs_loading_empty_discover = 2130838480;
        public static final int jhs_loading_empty_main = 2130838481;
        public static final int jhs_loading_empty_ppt = 2130838482;
        /**
         * Here the values jump from 2130838482 to 2130838510, so the 27 numbers from 2130838483 to
         * 2130838509 have no constant in this class.
         */
        public static final int jhs_mask_newsfeed_overdue = 2130838510;
        public static final int jhs_mask_newsfeed_pic = 2130838511;
        public static final int jhs_notification_big_icon = 2130838512;
        public static final int jhs_one_column_small_default_bg = 2130838513;
        /**
         * The values 2130838514 and 2130838515 are skipped after jhs_one_column_small_default_bg.
         * Further down, jhs_progress_bg jumps again, from 2130838522 to 2130838537.
         */
        public static final int jhs_pic_brand_default = 2130838516;
        public static final int jhs_pic_brand_default_bg = 2130838517;
        public static final int jhs_pic_brand_small = 2130838518;
        public static final int jhs_pic_item_default = 2130838519;
        public static final int jhs_pic_ju_default = 2130838520;
        public static final int jhs_policy_highlight_bg = 2130838521;
        public static final int jhs_policy_normal_bg = 2130838522;
        public static final int jhs_progress_bg = 2130838537;
        public static final int jhs_progress_load_more = 2130838538;
        public static final int jhs_progress_load_more_rotate = 2130838539;
        public static final int jhs_progress_loading = 2130838540;
        public static final int jhs_progress_rotate = 2130838541;
        public static final int jhs_recycler_brand_goods_default_bg = 2130838543;
        public static final int jhs_recycler_brand_n_more_bg = 2130838544;
        public static final int jhs_recycler_shape_jutv_default = 2130838545;
        public static final int jhs_search_list_end;
        public static final int jhs_search_list_loading;
        public static final int jhs_search_no_good;
        public static final int jhs_selector_btn_normal = 2130838558;
        public static final int jhs_shadow_bg = 2130838559;
        public static final int jhs_shape_address_action_item_default = 2130838560;
        public static final int jhs_shape_address_action_item_pressed = 2130838561;
        public static final int jhs_shape_bg_brand_more = 2130838562;
        public static final int jhs_shape_button_gray_nm = 2130838563;
        public static final int jhs_shape_item_list_text_state = 2130838564;
        /**
         * For N from 4 to 7, each jhs_shape_jubtN has a default id then a pressed id, one apart
         * (jubt4: 2130838568, 2130838569). jubt3 puts a disable id between them (2130838565,
         * 2130838566, 2130838567), and jubt8 has only a pressed id, at 2130838576. Code that
         * builds the set of states for each N from names or offsets will not find the same members
         * for every N.
         */
        public static final int jhs_shape_jubt3_default = 2130838565;
        public static final int jhs_shape_jubt3_disable = 2130838566;
        public static final int jhs_shape_jubt3_pressed = 2130838567;
        public static final int jhs_shape_jubt4_default = 2130838568;
        public static final int jhs_shape_jubt4_pressed = 2130838569;
        public static final int jhs_shape_jubt5_default = 2130838570;
        public static final int jhs_shape_jubt5_pressed = 2130838571;
        public static final int jhs_shape_jubt6_default = 2130838572;
        public static final int jhs_shape_jubt6_pressed = 2130838573;
        public static final int jhs_shape_jubt7_default = 2130838574;
        public static final int jhs_shape_jubt7_pressed = 2130838575;
        public static final int jhs_shape_jubt8_pressed = 2130838576;
        public static final int jhs_shape_jubt_all_disable = 2130838577;
        public static final int jhs_shape_jutv_default = 2130838578;
        /**
         * The four myju action item ids run default, default_without_border, pressed,
         * pressed_without_border (2130838579 to 2130838582). The pressed id is therefore two above
         * its default, not one: 2130838579 plus 2 gives 2130838581.
         */
        public static final int jhs_shape_myju_action_item_default = 2130838579;
        public static final int jhs_shape_myju_action_item_default_without_border = 2130838580;
        public static final int jhs_shape_myju_action_item_pressed = 2130838581;
        public static final int jhs_shape_myju_action_item_pressed_without_border = 2130838582;
        public static final int jhs_shape_myju_settings_item_default = 2130838583;
        public static final int jhs_shape_myju_settings_item_pressed = 2130838584;
        public static final int jhs_shape_pink_default = 2130838585;
        public static final int jhs_shape_pink_pressed = 2130838586;
        public static final int jhs_shape_reddot = 2130838587;
        public static final int jhs_share_icon_selrovel = 2130838588;
        public static final int jhs_share_icon_more = 2130838589;
        public static final int jhs_shared_btn_normal = 2130838590;
        public static final int jhs_shared_btn_pressed = 2130838591;
        public static final int jhs_switch_face_checked = 2130838592;
        public static final int jhs_switch_face_unchecked = 2130838593;
        /**
         * 2130838594 is skipped before this constant and 2130838605 after jhs_tips_traffic_limit,
         * so the ten jhs_tips ids form one unbroken run from 2130838595 to 2130838604.
         */
        public static final int jhs_tips_bkg = 2130838595;
        public static final int jhs_tips_history = 2130838596;
        public static final int jhs_tips_inforcenter_nomessage = 2130838597;
        public static final int jhs_tips_no_collect = 2130838598;
        public static final int jhs_tips_nocontent = 2130838599;
        public static final int jhs_tips_nowifi = 2130838600;
        public static final int jhs_tips_order = 2130838601;
        public static final int jhs_tips_outoftime = 2130838602;
        public static final int jhs_tips_shoppingcar = 2130838603;
        public static final int jhs_tips_traffic_limit = 2130838604;
        public static final int jhs_today_news_default_icon = 2130838606;
        public static final int jhs_tool_pop_item = 2130838607;
        /**
         * Each video button state comes as a plain id, an _active id and a _selector id, in that
         * order: pause at 2130838608 to 2130838610, start at 2130838611 to 2130838613.
         */
        public static final int jhs_video_btn_pause = 2130838608;
        public static final int jhs_video_btn_pause_active = 2130838609;
        public static final int jhs_video_btn_pause_selector = 2130838610;
        public static final int jhs_video_btn_start = 2130838611;
        public static final int jhs_video_btn_start_active = 2130838612;
        public static final int jhs_video_btn_start_selector = 2130838613;
        public static final int jhs_video_close = 2130838614;
        public static final int jhs_video_cover_play = 2130838615;
        public static final int jhs_video_custom_seekbar = 2130838616;
        /**
         * jhs_video_fullscreen, jhs_video_loading and jhs_video_unfullscreen share their last
         * words with the tbavsdk_video constants further down (2130839050, 2130839051,
         * 2130839054), but they hold different ids.
         */
        public static final int jhs_video_fullscreen = 2130838617;
        public static final int jhs_video_loading = 2130838618;
        public static final int jhs_video_network_tips_dialog_bg = 2130838619;
        public static final int jhs_video_progress_thumb = 2130838620;
        public static final int jhs_video_unfullscreen = 2130838621;
        public static final int jhs_vpi__scroll_indicator = 2130838622;
        public static final int jhs_welcome_ju_launcher = 2130838623;
        public static final int jhs_wheel_arrow = 2130838624;
        public static final int jhs_wheel_bg = 2130838625;
        public static final int jhs_wheel_speed = 2130838626;
        public static final int jhs_wheel_speed_selected = 2130838627;
        public static final int jhs_wheel_val = 2130838628;
        public static final int jhs_you_hui_quan_label = 2130838629;
        public static final int jkl_content_board = 2130838630;
        public static final int jkl_copy_success_logo = 2130838631;
        /**
         * The value 2130838632 is skipped between jkl_copy_success_logo and this constant.
         */
        public static final int jukouling_dialog_bg = 2130838633;
        public static final int jukouling_dialog_close = 2130838634;
        public static final int jukouling_logo = 2130838635;
        public static final int jukouling_reload = 2130838636;
        /**
         * Despite its likeness to the jhs_jui_ic_popup constants at 2130838462 to 2130838464, this
         * name starts with jus, and its id, 2130838637, lies well apart from theirs.
         */
        public static final int jus_jui_ic_popup_url = 2130838637;
        /**
         * This is separate from jhs_list_item_bg (2130838479), so dropping the prefix changes the
         * drawable. Right after this constant the ids jump to 2130838745.
         */
        public static final int list_item_bg = 2130838665;
        public static final int more_android_light = 2130838745;
        public static final int navigation_empty_icon = 2130838747;
        public static final int nearlyaround = 2130838748;
        public static final int notification_action_background = 2130838750;
        public static final int notification_bg = 2130838751;
        public static final int notification_bg_low = 2130838752;
        public static final int notification_bg_low_normal = 2130838753;
        public static final int notification_bg_low_pressed = 2130838754;
        public static final int notification_bg_normal = 2130838755;
        public static final int notification_bg_normal_pressed = 2130838756;
        public static final int notification_icon_background = 2130838757;
        /**
         * This value and the next, 2130839444 and 2130839445, break the ascending order.
         * notification_icon_background just above is 2130838757, and notification_tile_bg just
         * below is 2130838758. Both values exceed every tm_ id at the end of the class, the
         * largest of which is 2130839215.
         */
        public static final int notification_template_icon_bg = 2130839444;
        public static final int notification_template_icon_low_bg = 2130839445;
        public static final int notification_tile_bg = 2130838758;
        public static final int notify_panel_notification_icon_bg = 2130838759;
        public static final int pissarro_actionbar_gradient = 2130838821;
        /**
         * Each pissarro_as position (bottom, middle, single, top) has a base id followed by normal
         * and pressed, as bottom does at 2130838822, 2130838823, 2130838824. pissarro_as_cancel at
         * 2130838825 has no such partners and sits between the bottom and middle triples.
         */
        public static final int pissarro_as_bottom = 2130838822;
        public static final int pissarro_as_bottom_normal = 2130838823;
        public static final int pissarro_as_bottom_pressed = 2130838824;
        public static final int pissarro_as_cancel = 2130838825;
        public static final int pissarro_as_middle = 2130838826;
        public static final int pissarro_as_middle_normal = 2130838827;
        public static final int pissarro_as_middle_pressed = 2130838828;
        public static final int pissarro_as_single = 2130838829;
        public static final int pissarro_as_single_normal = 2130838830;
        public static final int pissarro_as_single_pressed = 2130838831;
        public static final int pissarro_as_top = 2130838832;
        public static final int pissarro_as_top_normal = 2130838833;
        public static final int pissarro_as_top_pressed = 2130838834;
        /**
         * This follows the same base, normal, pressed pattern as the pissarro_as triples:
         * 2130838835 to 2130838837.
         */
        public static final int pissarro_capture = 2130838835;
        public static final int pissarro_capture_normal = 2130838836;
        public static final int pissarro_capture_pressed = 2130838837;
        public static final int pissarro_check = 2130838838;
        public static final int pissarro_checked_bg = 2130838839;
        public static final int pissarro_close = 2130838840;
        public static final int pissarro_effect_checked = 2130838841;
        /**
         * Here the two state ids come disabled then enabled, 2130838843 and 2130838844, after the
         * base id 2130838842.
         */
        public static final int pissarro_ensure = 2130838842;
        public static final int pissarro_ensure_disabled = 2130838843;
        public static final int pissarro_ensure_enabled = 2130838844;
        public static final int pissarro_filter_name_bg = 2130838845;
        public static final int pissarro_filter_origin = 2130838846;
        /**
         * Together with the two notification_template constants and with pissarro_orange_drawable
         * and pissarro_placeholder below, this forms one run from 2130839444 to 2130839448, spread
         * over three places in the list. So this id is 2130839446, while its neighbours
         * pissarro_filter_origin and pissarro_ic_cut are 2130838846 and 2130838847.
         */
        public static final int pissarro_gray_drawable = 2130839446;
        public static final int pissarro_ic_cut = 2130838847;
        public static final int pissarro_ic_edit = 2130838848;
        public static final int pissarro_ic_filter = 2130838849;
        public static final int pissarro_ic_mosaic = 2130838850;
        public static final int pissarro_ic_pen = 2130838851;
        public static final int pissarro_ic_pose = 2130838852;
        public static final int pissarro_ic_sticker = 2130838853;
        public static final int pissarro_ic_up = 2130838854;
        public static final int pissarro_icon_delete = 2130838855;
        public static final int pissarro_icon_scale = 2130838856;
        public static final int pissarro_mixtrue_camera = 2130838857;
        public static final int pissarro_multiple_bottombar_button_selector = 2130838858;
        public static final int pissarro_multiple_bottombar_selected = 2130838859;
        /**
         * This sits by name among pissarro constants near 2130838860, yet its value is 2130839447.
         */
        public static final int pissarro_orange_drawable = 2130839447;
        public static final int pissarro_original_checked = 2130838860;
        public static final int pissarro_original_normal = 2130838861;
        public static final int pissarro_original_selector = 2130838862;
        public static final int pissarro_oval_shape = 2130838863;
        /**
         * This is the last of the high run, and 2130839448 is the largest value in the class.
         */
        public static final int pissarro_placeholder = 2130839448;
        public static final int pissarro_pose_tag = 2130838864;
        public static final int pissarro_posture_ring = 2130838865;
        public static final int pissarro_rotation = 2130838866;
        public static final int pissarro_toast_bg = 2130838867;
        public static final int pissarro_top_corner = 2130838868;
        public static final int pissarro_undo = 2130838869;
        public static final int pissarro_up = 2130838870;
        public static final int poplayer_close_btn = 2130838871;
        public static final int poplayer_console_bar_icon = 2130838872;
        public static final int poplayer_console_drop_corner = 2130838873;
        /**
         * progress_bg (2130838875) is not jhs_progress_bg (2130838537). The unprefixed progress
         * constants run from 2130838874 to 2130838877.
         */
        public static final int progress = 2130838874;
        public static final int progress_bg = 2130838875;
        public static final int progress_drawable = 2130838876;
        public static final int progress_horizontal_bg = 2130838877;
        public static final int push_message_bg = 2130838932;
        public static final int push_message_icon = 2130838933;
        public static final int push_tip_bg = 2130838934;
        public static final int rate_ugc_price_bg = 2130838937;
        public static final int rate_ugc_rating_checked = 2130838938;
        public static final int rate_ugc_rating_favor = 2130838939;
        public static final int rate_ugc_rating_favor_fill = 2130838940;
        public static final int rate_ugc_rating_nomal = 2130838941;
        public static final int rate_ugc_round_check_fill = 2130838942;
        public static final int rate_ugc_round_check_fill_select = 2130838943;
        public static final int search_layout_fragment_edit_background = 2130838947;
        /**
         * shape_button_gray_nm here is 2130838955, while jhs_shape_button_gray_nm above is
         * 2130838563. The seven shape_button ids run unbroken from 2130838954 to 2130838960.
         */
        public static final int shape_button_gray_dw = 2130838954;
        public static final int shape_button_gray_nm = 2130838955;
        public static final int shape_button_normal_ds = 2130838956;
        public static final int shape_button_normal_dw = 2130838957;
        public static final int shape_button_normal_gray_dw = 2130838958;
        public static final int shape_button_normal_gray_nm = 2130838959;
        public static final int shape_button_normal_nm = 2130838960;
        public static final int stat_sys_third_app_notify = 2130838976;
        public static final int tangram_linearscrollview_indicator = 2130838985;
        public static final int tangram_linearscrollview_indicator_bg = 2130838986;
        /**
         * Values jump from tangram_linearscrollview_indicator_bg at 2130838986 to 2130839043 here.
         * The value 2130839047 is also skipped before tb_icon_navibar_default_right.
         */
        public static final int tb_abc_background = 2130839043;
        public static final int tb_bg_actionbar = 2130839044;
        public static final int tb_icon_actionbar_back = 2130839045;
        public static final int tb_icon_actionbar_more = 2130839046;
        public static final int tb_icon_navibar_default_right = 2130839048;
        public static final int tb_shadow_overflow = 2130839049;
        public static final int tbavsdk_video_fullscreen = 2130839050;
        public static final int tbavsdk_video_loading = 2130839051;
        public static final int tbavsdk_video_pause = 2130839052;
        public static final int tbavsdk_video_play = 2130839053;
        public static final int tbavsdk_video_unfullscreen = 2130839054;
        /**
         * From here to the end of the class the ids run without a gap from 2130839072 to
         * 2130839215, one per constant, 144 constants in all.
         */
        public static final int tm_actionbar_btn_back = 2130839072;
        public static final int tm_actionbar_shape = 2130839073;
        public static final int tm_black_coner_shap = 2130839074;
        /**
         * Each tm_btn colour has a base id followed by its _nor and _pre ids: gri 2130839075 to
         * 2130839077, red 2130839078 to 2130839080, white 2130839081 to 2130839083.
         */
        public static final int tm_btn_gri_bg = 2130839075;
        public static final int tm_btn_gri_bg_nor = 2130839076;
        public static final int tm_btn_gri_bg_pre = 2130839077;
        public static final int tm_btn_red_bg = 2130839078;
        public static final int tm_btn_red_bg_nor = 2130839079;
        public static final int tm_btn_red_bg_pre = 2130839080;
        public static final int tm_btn_white_bg = 2130839081;
        public static final int tm_btn_white_bg_nor = 2130839082;
        public static final int tm_btn_white_bg_pre = 2130839083;
        public static final int tm_common_loading_style_cat = 2130839084;
        public static final int tm_common_loading_style_item = 2130839085;
        public static final int tm_common_placehold_large = 2130839086;
        public static final int tm_common_placehold_middle = 2130839087;
        public static final int tm_common_placehold_small = 2130839088;
        public static final int tm_dialog_default_icon = 2130839089;
        public static final int tm_dialog_err_icon = 2130839090;
        public static final int tm_dialog_suc_icon = 2130839091;
        public static final int tm_load_cat_end = 2130839092;
        public static final int tm_load_cat_fail = 2130839093;
        public static final int tm_load_cat_full = 2130839094;
        /**
         * The numbered frames follow string order, not numeric order: after tm_loading_cat_1
         * (2130839095) come 10 to 19, then 2, then 20, then 3 to 9. So tm_loading_cat_1 plus 1
         * gives 2130839096, which is tm_loading_cat_10, while tm_loading_cat_2 is 2130839106. Code
         * that walks the frames in numeric order has to list the constants by name.
         */
        public static final int tm_loading_cat_1 = 2130839095;
        public static final int tm_loading_cat_10 = 2130839096;
        public static final int tm_loading_cat_11 = 2130839097;
        public static final int tm_loading_cat_12 = 2130839098;
        public static final int tm_loading_cat_13 = 2130839099;
        public static final int tm_loading_cat_14 = 2130839100;
        public static final int tm_loading_cat_15 = 2130839101;
        public static final int tm_loading_cat_16 = 2130839102;
        public static final int tm_loading_cat_17 = 2130839103;
        public static final int tm_loading_cat_18 = 2130839104;
        public static final int tm_loading_cat_19 = 2130839105;
        public static final int tm_loading_cat_2 = 2130839106;
        public static final int tm_loading_cat_20 = 2130839107;
        public static final int tm_loading_cat_3 = 2130839108;
        public static final int tm_loading_cat_4 = 2130839109;
        public static final int tm_loading_cat_5 = 2130839110;
        public static final int tm_loading_cat_6 = 2130839111;
        public static final int tm_loading_cat_7 = 2130839112;
        public static final int tm_loading_cat_8 = 2130839113;
        public static final int tm_loading_cat_9 = 2130839114;
        /**
         * Unlike the cat frames, the five item frames are in numeric order and contiguous:
         * 2130839115 for 1 through 2130839119 for 5.
         */
        public static final int tm_loading_item_1 = 2130839115;
        public static final int tm_loading_item_2 = 2130839116;
        public static final int tm_loading_item_3 = 2130839117;
        public static final int tm_loading_item_4 = 2130839118;
        public static final int tm_loading_item_5 = 2130839119;
        public static final int tm_mui_bg_black_shape = 2130839120;
        public static final int tm_mui_bg_grey_shape = 2130839121;
        public static final int tm_mui_bg_input = 2130839122;
        public static final int tm_mui_bg_input_normal = 2130839123;
        /**
         * The red button ids are ordered by name, not by state: tm_mui_btn_red is 2130839124 and
         * red_disabled is 2130839125, then come the four red_light ids, then red_normal at
         * 2130839129 and red_pressed at 2130839130. The normal id is therefore five above the
         * base, not one.
         */
        public static final int tm_mui_btn_red = 2130839124;
        public static final int tm_mui_btn_red_disabled = 2130839125;
        public static final int tm_mui_btn_red_light = 2130839126;
        public static final int tm_mui_btn_red_light_disabled = 2130839127;
        public static final int tm_mui_btn_red_light_normal = 2130839128;
        public static final int tm_mui_btn_red_normal = 2130839129;
        public static final int tm_mui_btn_red_pressed = 2130839130;
        public static final int tm_mui_btn_white = 2130839131;
        public static final int tm_mui_btn_white_normal = 2130839132;
        public static final int tm_mui_btn_white_pressed = 2130839133;
        public static final int tm_mui_cent_line_with_gap_a20 = 2130839134;
        public static final int tm_mui_cent_line_with_gap_a40 = 2130839135;
        /**
         * The check states come as off, off_disable, on, on_disable (2130839136 to 2130839139),
         * with the checkbox selector after them at 2130839140. The radiobutton group below puts
         * its selector first, at 2130839149, ahead of its four states.
         */
        public static final int tm_mui_check_off = 2130839136;
        public static final int tm_mui_check_off_disable = 2130839137;
        public static final int tm_mui_check_on = 2130839138;
        public static final int tm_mui_check_on_disable = 2130839139;
        public static final int tm_mui_checkbox_0_selector = 2130839140;
        public static final int tm_mui_dash_dot = 2130839141;
        public static final int tm_mui_image_retry = 2130839142;
        public static final int tm_mui_main_tab_btn_down = 2130839143;
        public static final int tm_mui_main_tab_btn_up = 2130839144;
        public static final int tm_mui_more_btn_up = 2130839145;
        public static final int tm_mui_no_new_album_icon = 2130839146;
        /**
         * These are distinct from tm_common_placehold_middle and tm_common_placehold_small
         * (2130839087, 2130839088); the two here are 2130839147 and 2130839148.
         */
        public static final int tm_mui_placehold_middle = 2130839147;
        public static final int tm_mui_placehold_small = 2130839148;
        public static final int tm_mui_radiobutton_0_selector = 2130839149;
        public static final int tm_mui_radiobutton_off = 2130839150;
        public static final int tm_mui_radiobutton_off_disable = 2130839151;
        public static final int tm_mui_radiobutton_on = 2130839152;
        public static final int tm_mui_radiobutton_on_disable = 2130839153;
        public static final int tm_mui_tab_bar_indicator = 2130839154;
        public static final int tm_mui_tab_bar_indicator_off = 2130839155;
        public static final int tm_mui_tab_indicator_bar_stateful = 2130839156;
        public static final int tm_mui_xlistview_footer_shadow = 2130839157;
        public static final int tm_mui_xlistview_header_shadow = 2130839158;
        public static final int tm_navi_menu_red_round = 2130839159;
        public static final int tm_search_actionbar_acmosphere_background = 2130839160;
        public static final int tm_search_bar_bg_selector_like_actionbar = 2130839161;
        public static final int tm_search_bar_clear_input = 2130839162;
        public static final int tm_search_bar_clear_input_gray = 2130839163;
        public static final int tm_search_blue_corner_bg = 2130839164;
        public static final int tm_search_close_bg = 2130839165;
        public static final int tm_search_component_cat_checked_bg = 2130839166;
        public static final int tm_search_component_cat_drop_item_bg = 2130839167;
        public static final int tm_search_component_cat_drop_item_fg = 2130839168;
        public static final int tm_search_component_cat_fade_overlap = 2130839169;
        public static final int tm_search_component_cat_unchecked_bg = 2130839170;
        public static final int tm_search_component_down_arrow = 2130839171;
        public static final int tm_search_component_grid_dynamic_placeholder = 2130839172;
        public static final int tm_search_component_list_dynamic_placeholder = 2130839173;
        public static final int tm_search_component_personal_setting = 2130839174;
        public static final int tm_search_component_right_arrow = 2130839175;
        public static final int tm_search_component_up_arrow = 2130839176;
        public static final int tm_search_component_wangwang_icon = 2130839177;
        public static final int tm_search_component_zixun_bg = 2130839178;
        public static final int tm_search_contrast_check_state = 2130839179;
        public static final int tm_search_contrast_delete = 2130839180;
        public static final int tm_search_contrast_hide = 2130839181;
        public static final int tm_search_contrast_show = 2130839182;
        public static final int tm_search_coudan_select_more_bg = 2130839183;
        public static final int tm_search_cspu_filter_menu_normal = 2130839184;
        public static final int tm_search_cspu_filter_menu_select = 2130839185;
        public static final int tm_search_cspu_filter_menu_select_top = 2130839186;
        public static final int tm_search_del = 2130839187;
        public static final int tm_search_endorsement_mask = 2130839188;
        public static final int tm_search_endorsement_mask_arrow = 2130839189;
        public static final int tm_search_filter_arrow_right = 2130839190;
        /**
         * Highlight and normal counterparts are not evenly spaced. brand_bg is 2130839191 and
         * 2130839192, one apart, while cat_bg (2130839194, 2130839199), price_number (2130839195,
         * 2130839200) and price_persent (2130839196, 2130839201) are five apart. No single offset
         * maps one state to the other.
         */
        public static final int tm_search_filter_brand_bg_highlight = 2130839191;
        public static final int tm_search_filter_brand_bg_normal = 2130839192;
        public static final int tm_search_filter_confirm_button_bg = 2130839193;
        public static final int tm_search_filter_highlight_cat_bg = 2130839194;
        public static final int tm_search_filter_highlight_price_number = 2130839195;
        public static final int tm_search_filter_highlight_price_persent = 2130839196;
        /**
         * The filter icons put down before up (2130839197, 2130839198). The component arrows
         * further up are down_arrow at 2130839171 and up_arrow at 2130839176, with four other ids
         * between them.
         */
        public static final int tm_search_filter_icon_down = 2130839197;
        public static final int tm_search_filter_icon_up = 2130839198;
        public static final int tm_search_filter_normal_cat_bg = 2130839199;
        public static final int tm_search_filter_normal_price_number = 2130839200;
        public static final int tm_search_filter_normal_price_persent = 2130839201;
        public static final int tm_search_filter_top_fillet = 2130839202;
        public static final int tm_search_filter_triangle_x = 2130839203;
        public static final int tm_search_filter_userloc_checked = 2130839204;
        public static final int tm_search_filter_userloc_normal = 2130839205;
        public static final int tm_search_foretao_popupwindow_border = 2130839206;
        public static final int tm_search_funny_answer = 2130839207;
        public static final int tm_search_funny_ask = 2130839208;
        public static final int tm_search_funny_border_of_see_more_button = 2130839209;
        public static final int tm_search_funny_circle = 2130839210;
        public static final int tm_search_funny_gradient = 2130839211;
        /**
         * The video gradients come bottom at 2130839212, then top at 2130839213, both right after
         * the plain tm_search_funny_gradient at 2130839211.
         */
        public static final int tm_search_funny_gradient_video_bottom = 2130839212;
        public static final int tm_search_funny_gradient_video_top = 2130839213;
        public static final int tm_search_funny_info = 2130839214;
        /**
         * This is the largest value in the tm_ run, 2130839215, yet it is still below the
         * five-value run from 2130839444 to 2130839448 declared earlier in the class.
         */
        public static final int tm_search_funny_ref_text = 2130839215;

    }

}
