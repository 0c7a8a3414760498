/*
 * Holds Android resource ids as named int constants, with one nested class per resource kind:
 * layouts, drawables, view ids, colors, dimensions, styleable tables and attributes. Every field
 * is public static final and no class declares a method, so nothing here is computed or changed at
 * run time. The int fields are compile-time constants, so Java code that reads one copies the
 * number into itself and sees a new value only after it is recompiled. Styleable links to Attr:
 * its int[] tables hold attribute ids, most of them equal to Attr values, and its companion int
 * fields are positions inside those tables, not ids.
 */
package com.taobao.ju.android.category;

/**
 * Resource ids used by the category module.
 */
@SuppressWarnings("all")
public final class ResourceIds {

    /**
     * Layout ids, the kind passed to LayoutInflater.inflate or Activity.setContentView. A name is
     * unique only within its class. jhs_line_item_v4 is 2130968732 here but 2130837861 in
     * Drawable2, so the class a caller names decides which resource it gets.
     */
    public static final class Layout2 {
        public final static int ac_luaview_fragment_container = 2130903040;
        /**
         * The two action-sheet layouts are adjacent values, 2130968604 and 2130968605.
         * Id.ly_action_sheet_container, at 2131755462, is a separate constant of another resource
         * kind and cannot stand in for either.
         */
        public final static int actionsheet_button = 2130968604;
        public final static int actionsheet_container = 2130968605;
        public final static int downpop_window = 2130968639;
        /**
         * The huichang_ layouts run one apart from 2130968648 to 2130968652 in name order.
         * huichang_marquee_layout also exists in Id with the value 2131755598; the two constants
         * have the same name but belong to different kinds and must not be swapped.
         */
        public final static int huichang_countdown_layout = 2130968648;
        public final static int huichang_elevator_layout = 2130968649;
        public final static int huichang_marquee_layout = 2130968650;
        public final static int huichang_nearlyaround_layout = 2130968651;
        public final static int huichang_tbelevatortext_layout = 2130968652;
        /**
         * The jhs_ac_ layouts climb with their names but skip numbers. jhs_ac_ju_actionbar is
         * 2130968665, while the entry after it by name is 2130968667, so an id cannot be reached
         * by adding one to its neighbour.
         */
        public final static int jhs_ac_float_notice_view = 2130968660;
        public final static int jhs_ac_float_view = 2130968661;
        public final static int jhs_ac_fragment_container = 2130968662;
        public final static int jhs_ac_image_text = 2130968663;
        public final static int jhs_ac_item_list = 2130968664;
        public final static int jhs_ac_ju_actionbar = 2130968665;
        public final static int jhs_ac_ju_weex = 2130968667;
        public final static int jhs_ac_ju_windvane = 2130968668;
        public final static int jhs_ac_luaview_extend_fragment_container = 2130903057;
        public final static int jhs_ac_luaview_fragment_container_withloading = 2130903058;
        public final static int jhs_actionbar = 2130968680;
        /**
         * The eleven jhs_category_ layouts use their own block of values, one apart and ascending
         * in name order, well away from the 2130968xxx and 2130903xxx values of the other layouts
         * here. jhs_category_fragment is 755171328, and jhs_category_top_search, last by name, is
         * 755171338.
         */
        public final static int jhs_category_fragment = 755171328;
        public final static int jhs_category_fragment_list = 755171329;
        public final static int jhs_category_indicator = 755171330;
        public final static int jhs_category_line_recycler_item = 755171331;
        public final static int jhs_category_link_recycler_item = 755171332;
        public final static int jhs_category_menu_recycler_item = 755171333;
        public final static int jhs_category_recycler_item_footer = 755171334;
        public final static int jhs_category_recycler_item_footer_loading_more = 755171335;
        public final static int jhs_category_recycler_item_header = 755171336;
        public final static int jhs_category_recycler_item_unknow = 755171337;
        public final static int jhs_category_top_search = 755171338;
        public final static int jhs_frag_banner = 2130968692;
        public final static int jhs_frag_errorpage = 2130968693;
        public final static int jhs_item_today_news = 2130968706;
        public final static int jhs_jui_default_header_clock_view = 2130968707;
        public final static int jhs_jui_dialog = 2130968708;
        public final static int jhs_jui_pull2refresh_scrollview_head = 2130968709;
        public final static int jhs_jui_qr_share_dialog = 2130968710;
        public final static int jhs_jui_spark_button = 2130968711;
        public final static int jhs_jui_tkl_generate_success_dialog = 2130968712;
        public final static int jhs_line_item_v4 = 2130968732;
        public final static int jhs_live_danmaku_layout = 2130968735;
        public final static int jhs_live_status_layout = 2130968736;
        public final static int jhs_notices = 2130968740;
        public final static int jhs_pull2refresh_scrollview_head = 2130968742;
        public final static int jhs_recycler_brand_goods_item = 2130968743;
        public final static int jhs_recycler_brand_goods_more = 2130968744;
        public final static int jhs_recycler_brand_horizontal = 2130968745;
        public final static int jhs_recycler_brand_horizontal_n = 2130968746;
        public final static int jhs_recycler_brand_more = 2130968747;
        public final static int jhs_recycler_item_goods = 2130968748;
        public final static int jhs_video_container_layout = 2130968760;
        public final static int jhs_video_controller = 2130968761;
        public final static int jhs_video_network_tips_dialog = 2130968762;
        /**
         * The three lv_ layouts sit in the lower 2130903xxx band, at 2130903094 to 2130903096,
         * with a few other container layouts, rather than in the 2130968xxx band that most entries
         * here use.
         */
        public final static int lv_collectionview_vertical = 2130903094;
        public final static int lv_dialog_progress_default = 2130903095;
        public final static int lv_recyclerview_vertical = 2130903096;
        public final static int push_notification_view = 2130968831;
        /**
         * share_item, share_target_view and share_view are consecutive, from 2130968849 to
         * 2130968851. share_target_view also appears in Id as 2131756202, a separate constant with
         * the same name.
         */
        public final static int share_item = 2130968849;
        public final static int share_target_view = 2130968850;
        public final static int share_view = 2130968851;
        /**
         * The tm_dialog_ layouts run one apart in name order from 2130968859 to 2130968866.
         * tm_loading_dialog and tm_loading_view follow directly at 2130968867 and 2130968868.
         */
        public final static int tm_dialog_base = 2130968859;
        public final static int tm_dialog_button = 2130968860;
        public final static int tm_dialog_button_area = 2130968861;
        public final static int tm_dialog_button_recommend = 2130968862;
        public final static int tm_dialog_button_unrecommend = 2130968863;
        public final static int tm_dialog_gri_button = 2130968864;
        public final static int tm_dialog_message = 2130968865;
        public final static int tm_dialog_red_button = 2130968866;
        public final static int tm_loading_dialog = 2130968867;
        public final static int tm_loading_view = 2130968868;
        /**
         * The tm_mui_ layouts continue the same run, up to tm_scroll_tab_menu at 2130968879.
         * tm_view_empty_view then jumps to 2130968989, so the run does not carry on past the
         * scroll-tab entries.
         */
        public final static int tm_mui_actionbar_navi_menu = 2130968869;
        public final static int tm_mui_horizontal_item = 2130968870;
        public final static int tm_mui_main_tab_grid_item = 2130968871;
        public final static int tm_mui_vertical_item = 2130968872;
        public final static int tm_mui_view_getmore_footer = 2130968873;
        public final static int tm_mui_view_scroll_tab_hot_backgroud = 2130968874;
        public final static int tm_mui_view_scroll_tab_hot_bar = 2130968875;
        public final static int tm_mui_xlistview_footer = 2130968876;
        public final static int tm_mui_xlistview_header = 2130968877;
        public final static int tm_scroll_tab = 2130968878;
        public final static int tm_scroll_tab_menu = 2130968879;
        public final static int tm_view_empty_view = 2130968989;
        public final static int tm_widget_toast_base = 2130968990;
        /**
         * uik_choice_divider has a Color2 namesake at 2131624525; the layout value here is
         * 2130969050, and each belongs only to calls for its own kind.
         */
        public final static int uik_choice_divider = 2130969050;
        public final static int uik_image_save_choice = 2130969055;
        public final static int uik_image_save_dialog = 2130969056;
        public final static int uppop_window = 2130969080;
        public final static int weex_content_error = 2130969083;
        public final static int weex_degrade_layout = 2130969084;
        public final static int weex_root_layout = 2130969085;
    }

    /**
     * Drawable ids, the kind passed to Resources.getDrawable or View.setBackgroundResource. As in
     * Layout2, names are scoped to this class: transparent here is 2130838406 while
     * Color2.transparent is 2131362116, so the class prefix picks the resource kind.
     */
    public static final class Drawable2 {
        /**
         * The four action-sheet button backgrounds are consecutive, from 2130837590 to 2130837593,
         * in name order: cancel, first, last, normal.
         */
        public final static int actionsheet_button_cancel_bg = 2130837590;
        public final static int actionsheet_button_first_bg = 2130837591;
        public final static int actionsheet_button_last_bg = 2130837592;
        public final static int actionsheet_button_normal_bg = 2130837593;
        public final static int badge = 2130837605;
        /**
         * error, at 2130837509, sits far below badge at 2130837605 even though it follows badge by
         * name, so values do not follow name order across the whole class.
         */
        public final static int error = 2130837509;
        public final static int error_page_default_btn = 2130837637;
        public final static int huichang_elevator_location = 2130837646;
        public final static int huichang_elevator_pulldown = 2130837647;
        public final static int huichang_nearlyaround_tv_bg = 2130837648;
        public final static int jhs_5s_rush_label = 2130837653;
        /**
         * The pull-refresh frames use two-digit suffixes, which keeps name order equal to number
         * order. jhs_anim_item_pull_refresh_bg is 2130837658 and frame _k is 2130837658 + k, so
         * _01 is 2130837659, _09 is 2130837667 and _11 is 2130837669. This arithmetic holds only
         * for these eleven frames; compare tm_loading_cat_.
         */
        public final static int jhs_anim_item_pull_refresh_bg = 2130837658;
        public final static int jhs_anim_item_pull_refresh_new_01 = 2130837659;
        public final static int jhs_anim_item_pull_refresh_new_02 = 2130837660;
        public final static int jhs_anim_item_pull_refresh_new_03 = 2130837661;
        public final static int jhs_anim_item_pull_refresh_new_04 = 2130837662;
        public final static int jhs_anim_item_pull_refresh_new_05 = 2130837663;
        public final static int jhs_anim_item_pull_refresh_new_06 = 2130837664;
        public final static int jhs_anim_item_pull_refresh_new_07 = 2130837665;
        public final static int jhs_anim_item_pull_refresh_new_08 = 2130837666;
        public final static int jhs_anim_item_pull_refresh_new_09 = 2130837667;
        public final static int jhs_anim_item_pull_refresh_new_10 = 2130837668;
        public final static int jhs_anim_item_pull_refresh_new_11 = 2130837669;
        /**
         * jhs_anim_list_pull_refresh_default follows the item frames directly at 2130837670.
         */
        public final static int jhs_anim_list_pull_refresh_default = 2130837670;
        public final static int jhs_arrow_expend_right = 2130837671;
        public final static int jhs_bg_boxsys_group_line = 2130837675;
        public final static int jhs_bg_cover_view_skip = 2130837676;
        public final static int jhs_bg_errorpage_button = 2130837678;
        public final static int jhs_bg_hot = 2130837681;
        public final static int jhs_bg_item_tip = 2130837682;
        public final static int jhs_bg_jubt = 2130837683;
        public final static int jhs_bg_jubt2 = 2130837684;
        public final static int jhs_bg_myju_action_item = 2130837695;
        public final static int jhs_bg_pop_item = 2130837698;
        public final static int jhs_bg_recycler_item_horizontal = 2130837699;
        public final static int jhs_bg_topbar = 2130837705;
        public final static int jhs_bg_topbar_cutline = 2130837706;
        public final static int jhs_box_ge_scroll_hint = 2130837707;
        public final static int jhs_box_live_status = 2130837708;
        public final static int jhs_box_living_hongbao = 2130837709;
        public final static int jhs_box_living_icon = 2130837710;
        public final static int jhs_brand_n_triangle = 2130837713;
        public final static int jhs_bt_close_push = 2130837716;
        public final static int jhs_button_bg_splash = 2130837718;
        /**
         * The fifteen jhs_category_ drawables fill their own block, one apart and in name order,
         * separate from the 2130837xxx values of the other drawables.
         * jhs_category_bg_category_left_shadow is 755105792, and jhs_category_top_search_icon,
         * last by name, is 755105806.
         */
        public final static int jhs_category_bg_category_left_shadow = 755105792;
        public final static int jhs_category_bg_category_right_shadow = 755105793;
        public final static int jhs_category_ic_itemlist_more = 755105794;
        public final static int jhs_category_ic_list_backtop = 755105795;
        public final static int jhs_category_list_empty = 755105796;
        public final static int jhs_category_popup_arrow = 755105797;
        public final static int jhs_category_popup_window_bg = 755105798;
        public final static int jhs_category_recycler_footer_jutou_bg = 755105799;
        public final static int jhs_category_recycler_footer_jutou_bg_pressed = 755105800;
        public final static int jhs_category_recycler_footer_jutou_item_iv = 755105801;
        public final static int jhs_category_recycler_menu_item_bg = 755105802;
        public final static int jhs_category_shopping_guide_icon = 755105803;
        public final static int jhs_category_shopping_guide_shape_bg = 755105804;
        public final static int jhs_category_top_search_bg = 755105805;
        public final static int jhs_category_top_search_icon = 755105806;
        public final static int jhs_good_pic_default = 2130837727;
        public final static int jhs_good_tip_bg = 2130837728;
        public final static int jhs_groups_bottom_avil = 2130837729;
        public final static int jhs_groups_bottom_blank = 2130837730;
        public final static int jhs_groups_icon_arrow = 2130837731;
        public final static int jhs_homepage_shake_arrow = 2130837732;
        public final static int jhs_ic_actionbar_colse = 2130837733;
        public final static int jhs_ic_actionbar_colse_light = 2130837734;
        public final static int jhs_ic_detail_tmall = 2130837737;
        public final static int jhs_ic_notice_close_red = 2130837749;
        public final static int jhs_ic_status_hot = 2130837769;
        public final static int jhs_ic_status_time = 2130837770;
        public final static int jhs_ic_top_cart = 2130837771;
        public final static int jhs_ic_top_cart_normal = 2130837772;
        public final static int jhs_ic_top_cart_selected = 2130837773;
        public final static int jhs_icon_jhs_qrcode = 2130837778;
        public final static int jhs_icon_navbar_back = 2130837784;
        public final static int jhs_icon_navbar_back_light = 2130837785;
        public final static int jhs_icon_refresh_arrow = 2130837788;
        public final static int jhs_icon_sublist_silver = 2130837790;
        public final static int jhs_icon_topbar_update = 2130837813;
        public final static int jhs_icon_topbar_update_light = 2130837814;
        public final static int jhs_im_detail_soldout = 2130837815;
        public final static int jhs_item_foreground = 2130837818;
        public final static int jhs_iv_sold_out_mask = 2130837822;
        public final static int jhs_join_text_color = 2130837824;
        public final static int jhs_jui_dialog_btn = 2130837826;
        public final static int jhs_jui_ic_popup_dingding = 2130837827;
        public final static int jhs_jui_ic_popup_jkl_dialog_bg = 2130837828;
        public final static int jhs_jui_ic_popup_jukouling = 2130837829;
        public final static int jhs_jui_ic_popup_message = 2130837830;
        public final static int jhs_jui_ic_popup_pyq = 2130837831;
        public final static int jhs_jui_ic_popup_qrcode = 2130837832;
        public final static int jhs_jui_ic_popup_url = 2130837833;
        public final static int jhs_jui_ic_popup_weibo = 2130837834;
        public final static int jhs_jui_ic_popup_weixin = 2130837835;
        public final static int jhs_jui_ic_popup_zhifubao = 2130837836;
        public final static int jhs_jui_ic_push_tip_bg = 2130837837;
        public final static int jhs_jui_icon_selrovel_shareto = 2130837838;
        public final static int jhs_jui_icon_more_shareto = 2130837839;
        public final static int jhs_jui_icon_refresh_arrow = 2130837840;
        public final static int jhs_jui_share_icon_selrovel = 2130837841;
        public final static int jhs_jui_shared_btn_normal = 2130837842;
        public final static int jhs_jui_shared_btn_pressed = 2130837843;
        public final static int jhs_jui_wheel_bg = 2130837844;
        public final static int jhs_jui_wheel_val = 2130837845;
        public final static int jhs_jutou_like = 2130837857;
        public final static int jhs_jutou_unlike = 2130837859;
        /**
         * jhs_line_item_v4 here, at 2130837861, and Layout2.jhs_line_item_v4, at 2130968732, share
         * a name but are different resources; a drawable call needs this one.
         */
        public final static int jhs_line_item_v4 = 2130837861;
        public final static int jhs_loading_empty_discover = 2130837863;
        public final static int jhs_loading_empty_main = 2130837864;
        public final static int jhs_loading_empty_ppt = 2130837865;
        public final static int jhs_pic_brand_default_bg = 2130837871;
        public final static int jhs_pic_item_default = 2130837873;
        public final static int jhs_progress_bg = 2130837875;
        public final static int jhs_progress_load_more = 2130837876;
        public final static int jhs_progress_load_more_rotate = 2130837877;
        public final static int jhs_progress_loading = 2130837878;
        public final static int jhs_progress_rotate = 2130837879;
        public final static int jhs_recycler_brand_goods_default_bg = 2130837880;
        public final static int jhs_recycler_brand_n_more_bg = 2130837881;
        public final static int jhs_recycler_shape_jutv_default = 2130837882;
        public final static int jhs_shape_bg_brand_more = 2130837890;
        public final static int jhs_shape_jutv_default = 2130837906;
        public final static int jhs_shape_myju_action_item_default = 2130837907;
        public final static int jhs_shape_myju_action_item_pressed = 2130837909;
        public final static int jhs_tips_nocontent = 2130837926;
        public final static int jhs_tips_nowifi = 2130837927;
        public final static int jhs_tips_outoftime = 2130837929;
        public final static int jhs_today_news_default_icon = 2130837932;
        /**
         * The video pause and start buttons each come as three consecutive ids in name order:
         * base, _active, then _selector. Pause takes 2130837934 to 2130837936 and start takes
         * 2130837937 to 2130837939.
         */
        public final static int jhs_video_btn_pause = 2130837934;
        public final static int jhs_video_btn_pause_active = 2130837935;
        public final static int jhs_video_btn_pause_selector = 2130837936;
        public final static int jhs_video_btn_start = 2130837937;
        public final static int jhs_video_btn_start_active = 2130837938;
        public final static int jhs_video_btn_start_selector = 2130837939;
        public final static int jhs_video_close = 2130837940;
        public final static int jhs_video_cover_play = 2130837941;
        public final static int jhs_video_custom_seekbar = 2130837942;
        public final static int jhs_video_fullscreen = 2130837943;
        public final static int jhs_video_loading = 2130837944;
        public final static int jhs_video_network_tips_dialog_bg = 2130837945;
        public final static int jhs_video_progress_thumb = 2130837946;
        public final static int jhs_video_unfullscreen = 2130837947;
        public final static int jhs_wheel_bg = 2130837951;
        public final static int jhs_wheel_val = 2130837954;
        public final static int jhs_you_hui_quan_label = 2130837955;
        public final static int jkl_content_board = 2130837956;
        public final static int jkl_copy_success_logo = 2130837957;
        public final static int jukouling_dialog_close = 2130837959;
        public final static int jus_jui_ic_popup_url = 2130837962;
        /**
         * lv_bg_dialog_progress_default and lv_click_foreground, at 2130837654 and 2130837655,
         * fall numerically between jhs_5s_rush_label (2130837653) and the pull-refresh frames
         * (from 2130837658), although they sort far later by name. Color2 also has an
         * lv_bg_dialog_progress_default, at 2131362032, which is a different resource.
         */
        public final static int lv_bg_dialog_progress_default = 2130837654;
        public final static int lv_click_foreground = 2130837655;
        public final static int nearlyaround = 2130837965;
        public final static int push_message_bg = 2130838030;
        public final static int push_message_icon = 2130838031;
        public final static int push_tip_bg = 2130838032;
        public final static int tb_icon_navibar_default_right = 2130838046;
        public final static int tm_actionbar_btn_back = 2130838065;
        public final static int tm_actionbar_shape = 2130838066;
        public final static int tm_black_coner_shap = 2130838067;
        public final static int tm_btn_gri_bg = 2130838068;
        public final static int tm_btn_gri_bg_nor = 2130838069;
        public final static int tm_btn_gri_bg_pre = 2130838070;
        public final static int tm_btn_red_bg = 2130838071;
        public final static int tm_btn_red_bg_nor = 2130838072;
        public final static int tm_btn_red_bg_pre = 2130838073;
        public final static int tm_btn_white_bg = 2130838074;
        public final static int tm_btn_white_bg_nor = 2130838075;
        public final static int tm_btn_white_bg_pre = 2130838076;
        public final static int tm_common_loading_style_cat = 2130838077;
        public final static int tm_common_loading_style_item = 2130838078;
        public final static int tm_common_placehold_large = 2130838079;
        public final static int tm_common_placehold_middle = 2130838080;
        public final static int tm_common_placehold_small = 2130838081;
        public final static int tm_dialog_default_icon = 2130838082;
        public final static int tm_dialog_err_icon = 2130838083;
        public final static int tm_dialog_suc_icon = 2130838084;
        public final static int tm_load_cat_end = 2130838085;
        public final static int tm_load_cat_fail = 2130838086;
        public final static int tm_load_cat_full = 2130838087;
        /**
         * The tm_loading_cat_ frames mix one- and two-digit suffixes, so their values ascend by
         * name, not by number. _1 is 2130838088, _10 to _19 are 2130838089 to 2130838098, _2 is
         * 2130838099, _20 is 2130838100, and _3 to _9 are 2130838101 to 2130838107. Frame n is
         * therefore not _1 plus n minus 1; code that plays them in numeric order must name each
         * constant.
         */
        public final static int tm_loading_cat_1 = 2130838088;
        public final static int tm_loading_cat_10 = 2130838089;
        public final static int tm_loading_cat_11 = 2130838090;
        public final static int tm_loading_cat_12 = 2130838091;
        public final static int tm_loading_cat_13 = 2130838092;
        public final static int tm_loading_cat_14 = 2130838093;
        public final static int tm_loading_cat_15 = 2130838094;
        public final static int tm_loading_cat_16 = 2130838095;
        public final static int tm_loading_cat_17 = 2130838096;
        public final static int tm_loading_cat_18 = 2130838097;
        public final static int tm_loading_cat_19 = 2130838098;
        public final static int tm_loading_cat_2 = 2130838099;
        public final static int tm_loading_cat_20 = 2130838100;
        public final static int tm_loading_cat_3 = 2130838101;
        public final static int tm_loading_cat_4 = 2130838102;
        public final static int tm_loading_cat_5 = 2130838103;
        public final static int tm_loading_cat_6 = 2130838104;
        public final static int tm_loading_cat_7 = 2130838105;
        public final static int tm_loading_cat_8 = 2130838106;
        public final static int tm_loading_cat_9 = 2130838107;
        /**
         * tm_loading_item_1 to _5 have single-digit suffixes only, so number order and value order
         * agree here: 2130838108 to 2130838112.
         */
        public final static int tm_loading_item_1 = 2130838108;
        public final static int tm_loading_item_2 = 2130838109;
        public final static int tm_loading_item_3 = 2130838110;
        public final static int tm_loading_item_4 = 2130838111;
        public final static int tm_loading_item_5 = 2130838112;
        public final static int tm_mui_bg_black_shape = 2130838113;
        public final static int tm_mui_bg_grey_shape = 2130838114;
        public final static int tm_mui_bg_input = 2130838115;
        public final static int tm_mui_bg_input_normal = 2130838116;
        public final static int tm_mui_btn_red = 2130838117;
        public final static int tm_mui_btn_red_disabled = 2130838118;
        public final static int tm_mui_btn_red_light = 2130838119;
        public final static int tm_mui_btn_red_light_disabled = 2130838120;
        public final static int tm_mui_btn_red_light_normal = 2130838121;
        public final static int tm_mui_btn_red_normal = 2130838122;
        public final static int tm_mui_btn_red_pressed = 2130838123;
        public final static int tm_mui_btn_white = 2130838124;
        public final static int tm_mui_btn_white_normal = 2130838125;
        public final static int tm_mui_btn_white_pressed = 2130838126;
        public final static int tm_mui_cent_line_with_gap_a20 = 2130838127;
        public final static int tm_mui_cent_line_with_gap_a40 = 2130838128;
        public final static int tm_mui_check_off = 2130838129;
        public final static int tm_mui_check_off_disable = 2130838130;
        public final static int tm_mui_check_on = 2130838131;
        public final static int tm_mui_check_on_disable = 2130838132;
        public final static int tm_mui_checkbox_0_selector = 2130838133;
        public final static int tm_mui_dash_dot = 2130838134;
        public final static int tm_mui_image_retry = 2130838135;
        public final static int tm_mui_main_tab_btn_down = 2130838136;
        public final static int tm_mui_main_tab_btn_up = 2130838137;
        public final static int tm_mui_more_btn_up = 2130838138;
        public final static int tm_mui_no_new_album_icon = 2130838139;
        public final static int tm_mui_placehold_middle = 2130838140;
        public final static int tm_mui_placehold_small = 2130838141;
        public final static int tm_mui_radiobutton_0_selector = 2130838142;
        public final static int tm_mui_radiobutton_off = 2130838143;
        public final static int tm_mui_radiobutton_off_disable = 2130838144;
        public final static int tm_mui_radiobutton_on = 2130838145;
        public final static int tm_mui_radiobutton_on_disable = 2130838146;
        public final static int tm_mui_tab_bar_indicator = 2130838147;
        public final static int tm_mui_tab_bar_indicator_off = 2130838148;
        public final static int tm_mui_tab_indicator_bar_stateful = 2130838149;
        public final static int tm_mui_xlistview_footer_shadow = 2130838150;
        public final static int tm_mui_xlistview_header_shadow = 2130838151;
        public final static int tm_navi_menu_red_round = 2130838152;
        /**
         * tm_tab_bar_indicator jumps to 2130838281 from tm_navi_menu_red_round at 2130838152.
         * transparent, at 2130838406, is larger than uik_imagesave_btn at 2130838361 although it
         * comes first by name, so declaration order gives no bound on values.
         */
        public final static int tm_tab_bar_indicator = 2130838281;
        public final static int tm_white = 2130838282;
        public final static int tmall_icon_wait = 2130838283;
        public final static int transparent = 2130838406;
        public final static int uik_imagesave_btn = 2130838361;
        /**
         * The seven vpi__ drawables are consecutive, from 2130838390 to 2130838396, in name order.
         */
        public final static int vpi__tab_indicator = 2130838390;
        public final static int vpi__tab_selected_focused_holo = 2130838391;
        public final static int vpi__tab_selected_holo = 2130838392;
        public final static int vpi__tab_selected_pressed_holo = 2130838393;
        public final static int vpi__tab_unselected_focused_holo = 2130838394;
        public final static int vpi__tab_unselected_holo = 2130838395;
        public final static int vpi__tab_unselected_pressed_holo = 2130838396;
        public final static int wa_content_error_logo = 2130838397;
    }

    /**
     * Ids of the kind used with findViewById, View.setId or View.setTag(int, Object). Constants in
     * this class are declared by name, but their values often follow a different order, so code
     * must use the named field and never derive one id from another.
     */
    public static final class Id {
        /**
         * The three STYLE_ ids are consecutive, from 2131755373 to 2131755375, and
         * STYLE_CAT_WITH_BG sits between STYLE_CAT and STYLE_ITEM both by name and by value.
         * Upper-case names sort before lower-case ones, which is why they open the class.
         */
        public final static int STYLE_CAT = 2131755373;
        public final static int STYLE_CAT_WITH_BG = 2131755374;
        public final static int STYLE_ITEM = 2131755375;
        public final static int action_sheet_index = 2131755017;
        public final static int action_sheet_msg = 2131755018;
        public final static int actionbar = 2131755019;
        public final static int all = 2131755332;
        public final static int arrow_left = 2131756253;
        public final static int arrow_right = 2131756254;
        public final static int bottom = 2131755319;
        /**
         * bottomToTop, leftToRight, rightToLeft and topToBottom take 2131755345 to 2131755348. The
         * mui_ forms of the same four names take 2131755277 to 2131755280, so the prefixed and
         * unprefixed sets are separate constants.
         */
        public final static int bottomToTop = 2131755345;
        public final static int btnId = 2131756219;
        public final static int btn_action_sheet_action = 2131755461;
        public final static int btn_action_sheet_cancel = 2131755463;
        public final static int checkcode_code_refresh = 2131755020;
        public final static int checkcode_code_show = 2131755021;
        public final static int checkcode_input_view = 2131755022;
        public final static int checkcode_tips_view = 2131755023;
        public final static int common_list_empty = 2131755024;
        public final static int common_list_empty_content = 2131755025;
        public final static int common_list_empty_icon = 2131755026;
        public final static int container = 2131755541;
        public final static int content_layout = 2131756160;
        public final static int copy_success_logo = 2131755795;
        /**
         * countdown_title is 2131755581, one below countdown_day. Each of day, hour, min and sec
         * is followed by its _hint id one higher: countdown_min is 2131755586 and
         * countdown_min_hint is 2131755587. Value order is therefore title, day, hint, hour, hint,
         * min, hint, sec, hint, while name order puts title last.
         */
        public final static int countdown_day = 2131755582;
        public final static int countdown_day_hint = 2131755583;
        public final static int countdown_hour = 2131755584;
        public final static int countdown_hour_hint = 2131755585;
        public final static int countdown_min = 2131755586;
        public final static int countdown_min_hint = 2131755587;
        public final static int countdown_sec = 2131755588;
        public final static int countdown_sec_hint = 2131755589;
        public final static int countdown_title = 2131755581;
        public final static int cursor = 2131756255;
        public final static int degrade_layout = 2131756922;
        public final static int divider = 2131756102;
        public final static int down = 2131755368;
        public final static int downMongolia = 2131755553;
        public final static int downText = 2131755594;
        public final static int evaluation_list = 2131755031;
        public final static int evalution_item_content = 2131755032;
        public final static int evalution_item_date = 2131755033;
        public final static int evalution_item_nick = 2131755034;
        public final static int evalution_item_rank = 2131755035;
        public final static int evalution_load_more_btn = 2131755036;
        public final static int fast = 2131755376;
        public final static int fg_luaview_content = 2131427571;
        /**
         * gridView and gridview differ only in letter case and hold different values, 2131755554
         * and 2131755038. Java treats them as separate fields, so a caller must match the
         * capitalisation of the id it wants.
         */
        public final static int gridView = 2131755554;
        public final static int gridview = 2131755038;
        public final static int guide_cover_tag_key_id = 2131755039;
        public final static int guide_cover_tag_key_listener = 2131755040;
        public final static int horizontalscroll = 2131755592;
        public final static int hotBackground = 2131755406;
        public final static int hotBar = 2131755407;
        public final static int huichang_marquee_layout = 2131755598;
        public final static int huichang_marquee_scroll_view = 2131755597;
        public final static int ib_search_pattern = 2131755042;
        public final static int iconfont_toast_icon = 2131756745;
        public final static int image_choice = 2131756851;
        public final static int inner_mui_id_space = 2131755043;
        public final static int inner_mui_item_image = 2131755044;
        public final static int inner_mui_item_original_price = 2131755045;
        public final static int inner_mui_item_price = 2131755046;
        public final static int inner_mui_item_tag = 2131755047;
        public final static int inner_mui_item_title = 2131755048;
        public final static int item_touch_helper_previous_elevation = 2131755049;
        public final static int itembar = 2131755591;
        public final static int iv_search_divider = 2131755050;
        public final static int iv_spling_bonus_grid_item_usericon = 2131755051;
        public final static int iv_spliting_bonus_gird_item_icon = 2131755052;
        /**
         * jhs_PushRefresh_img_arrow (2131755920) and jhs_jui_PushRefresh_img_arrow (2131755788)
         * share a suffix but are separate ids. The same holds for the _progress pair, at
         * 2131755922 and 2131755790.
         */
        public final static int jhs_PushRefresh_img_arrow = 2131755920;
        public final static int jhs_PushRefresh_progress = 2131755922;
        public final static int jhs_actionbar_divider = 2131755685;
        public final static int jhs_alpha_behind_view = 2131755669;
        public final static int jhs_auto_focus = 2131755053;
        public final static int jhs_box_danmaku = 2131755908;
        public final static int jhs_box_ge_hint_id = 2131755054;
        public final static int jhs_boxsys_layout_container = 2131755055;
        public final static int jhs_brand_n_bg = 2131755935;
        public final static int jhs_btn = 2131755907;
        public final static int jhs_btn_action = 2131755736;
        /**
         * Most jhs_category_ ids and many jhs_home_ ids share one block, 755302400 to 755302433,
         * but inside it values do not follow name order. jhs_category_link_item_root is 755302420,
         * while jhs_category_link_item_content, declared before it, is 755302421.
         * jhs_category_name lies outside the block at 2131755806, so the prefix alone does not
         * tell which block an id is in.
         */
        public final static int jhs_category_act_status_bar_bg_view = 755302400;
        public final static int jhs_category_link_item_content = 755302421;
        public final static int jhs_category_link_item_root = 755302420;
        public final static int jhs_category_menu_item_content = 755302423;
        public final static int jhs_category_menu_item_root = 755302422;
        public final static int jhs_category_name = 2131755806;
        public final static int jhs_category_popup = 755302407;
        public final static int jhs_category_select_more_layout = 755302417;
        public final static int jhs_category_select_more_tab = 755302418;
        public final static int jhs_category_top_search_btn = 755302430;
        public final static int jhs_category_top_search_btn_bg_image = 755302431;
        public final static int jhs_category_top_search_icon = 755302432;
        public final static int jhs_category_top_search_title = 755302433;
        public final static int jhs_content = 2131755636;
        public final static int jhs_cpi_banner = 2131755725;
        public final static int jhs_custom_view = 2131755670;
        public final static int jhs_decode = 2131755056;
        public final static int jhs_decode_failed = 2131755057;
        public final static int jhs_decode_succeeded = 2131755058;
        public final static int jhs_extend_empty = 2131427613;
        public final static int jhs_extend_progress = 2131427612;
        public final static int jhs_fg_content = 2131755617;
        public final static int jhs_fg_luaview_extend_content = 2131427611;
        public final static int jhs_fg_luaview_loading = 2131427614;
        public final static int jhs_fl_bg = 2131755926;
        public final static int jhs_fl_center_view_custom = 2131755677;
        public final static int jhs_fl_content = 2131755622;
        public final static int jhs_fl_float = 2131755614;
        public final static int jhs_float_view = 2131755616;
        public final static int jhs_float_view_close = 2131755615;
        public final static int jhs_groups_iv_title_icon = 2131755958;
        public final static int jhs_groups_ll_bottom = 2131755963;
        public final static int jhs_groups_ll_buy = 2131755966;
        public final static int jhs_groups_tv_act_price = 2131755965;
        public final static int jhs_groups_tv_bottom_status = 2131755967;
        public final static int jhs_groups_tv_number = 2131755964;
        public final static int jhs_groups_tv_raw_price = 2131755961;
        public final static int jhs_groups_tv_raw_text = 2131755960;
        public final static int jhs_groups_tv_sold = 2131755962;
        public final static int jhs_groups_tv_title = 2131755959;
        public final static int jhs_head_contentLayout = 2131755919;
        public final static int jhs_head_tipsTextView = 2131755921;
        /**
         * jhs_home_ ids mix both blocks: jhs_home_appbar is 755302405, while
         * jhs_home_brand_corner_mark is 2131755928.
         */
        public final static int jhs_home_appbar = 755302405;
        public final static int jhs_home_back_img = 755302412;
        public final static int jhs_home_brand_corner_mark = 2131755928;
        public final static int jhs_home_brand_flow_act_icon = 2131755930;
        public final static int jhs_home_brand_img = 2131755927;
        public final static int jhs_home_brand_left_time = 2131755932;
        public final static int jhs_home_brand_n_separator = 2131755941;
        public final static int jhs_home_brand_ys_icon = 2131755931;
        public final static int jhs_home_card_item_best_price_pic = 755302401;
        public final static int jhs_home_card_item_best_price_subTitle = 755302402;
        public final static int jhs_home_card_item_best_price_title = 755302403;
        public final static int jhs_home_category_left_shadow = 755302416;
        public final static int jhs_home_content_lay = 755302404;
        public final static int jhs_home_cover_mask = 755302414;
        public final static int jhs_home_fl_no_network = 755302408;
        public final static int jhs_home_footer_jutou_all = 755302425;
        public final static int jhs_home_footer_jutou_info = 755302427;
        public final static int jhs_home_footer_jutou_other = 755302429;
        public final static int jhs_home_footer_jutou_pic = 755302428;
        public final static int jhs_home_footer_jutou_rl = 755302424;
        public final static int jhs_home_footer_jutou_title = 755302426;
        public final static int jhs_home_itemCount = 2131755933;
        public final static int jhs_home_item_divider = 2131755951;
        public final static int jhs_home_line_mask = 755302419;
        public final static int jhs_home_list_no_network = 755302411;
        public final static int jhs_home_listview = 755302410;
        public final static int jhs_home_pulltorefresh_lv = 755302409;
        public final static int jhs_home_scrollIndicator = 755302413;
        public final static int jhs_home_text_mask = 755302415;
        public final static int jhs_home_tv_promotion = 2131755929;
        public final static int jhs_home_vpContent = 755302406;
        public final static int jhs_icon_1 = 2131755949;
        public final static int jhs_icon_2 = 2131755950;
        public final static int jhs_im_arrow = 2131755779;
        public final static int jhs_imageView1 = 2131755618;
        public final static int jhs_img_action = 2131755735;
        public final static int jhs_img_empty = 2131755727;
        public final static int jhs_item_view = 2131755687;
        public final static int jhs_ivJuItem = 2131755860;
        public final static int jhs_iv_biz_text = 2131755956;
        public final static int jhs_iv_center_view = 2131755674;
        public final static int jhs_iv_goods_pic = 2131755924;
        public final static int jhs_iv_home_brand_n_corner_mark = 2131755939;
        public final static int jhs_iv_hot_view = 2131755952;
        public final static int jhs_iv_icon = 2131755776;
        public final static int jhs_iv_left = 2131755627;
        public final static int jhs_iv_prompt = 2131755729;
        public final static int jhs_iv_right = 2131755683;
        public final static int jhs_iv_second_left = 2131755672;
        public final static int jhs_iv_second_right = 2131755681;
        public final static int jhs_iv_sold_out_icon = 2131755968;
        public final static int jhs_iv_third_right = 2131755679;
        public final static int jhs_iv_title_icon = 2131755945;
        public final static int jhs_jui_PushRefresh_img_arrow = 2131755788;
        public final static int jhs_jui_PushRefresh_progress = 2131755790;
        public final static int jhs_jui_clockview = 2131755780;
        public final static int jhs_jui_custom_message = 2131755783;
        public final static int jhs_jui_dialog_buttons = 2131755784;
        public final static int jhs_jui_dialog_cancel = 2131755785;
        public final static int jhs_jui_dialog_custom_view = 2131755782;
        public final static int jhs_jui_dialog_positive = 2131755786;
        public final static int jhs_jui_dialog_title = 2131755781;
        public final static int jhs_jui_head_contentLayout = 2131755787;
        public final static int jhs_jui_head_tipsTextView = 2131755789;
        public final static int jhs_jui_qr_share_img = 2131755791;
        public final static int jhs_jutou_tv_like = 2131755969;
        public final static int jhs_launch_product_query = 2131755060;
        public final static int jhs_layout_icons = 2131755948;
        public final static int jhs_layout_tips = 2131755943;
        public final static int jhs_left_icon = 2131755878;
        public final static int jhs_live_status = 2131755909;
        public final static int jhs_ll_content = 2131755621;
        public final static int jhs_ll_goods = 2131755923;
        public final static int jhs_ll_ju_actionbar = 2131755665;
        public final static int jhs_ll_ju_actionbar_container = 2131755668;
        public final static int jhs_ll_ju_actionbar_real_bg_img = 2131755666;
        public final static int jhs_ll_ju_actionbar_status = 2131755667;
        public final static int jhs_ll_setting = 2131755732;
        public final static int jhs_load_more_container = 2131755686;
        public final static int jhs_loading_empty = 2131427616;
        public final static int jhs_loading_progress = 2131755691;
        public final static int jhs_notice_close = 2131755915;
        public final static int jhs_notice_container = 2131755064;
        public final static int jhs_notice_content = 2131755914;
        public final static int jhs_notice_text = 2131755916;
        public final static int jhs_progress = 2131755737;
        public final static int jhs_quit = 2131755065;
        public final static int jhs_restart_preview = 2131755066;
        public final static int jhs_return_scan_result = 2131755067;
        public final static int jhs_rl_background = 2131755934;
        public final static int jhs_rl_bottom_groups = 2131755957;
        public final static int jhs_rl_bottom_normal = 2131755944;
        public final static int jhs_rl_errorpage_container = 2131755726;
        public final static int jhs_rl_left = 2131755626;
        public final static int jhs_rl_price_icons_container = 2131755946;
        public final static int jhs_rl_prompt = 2131755728;
        public final static int jhs_rl_right = 2131755633;
        public final static int jhs_rl_second_left = 2131755671;
        public final static int jhs_rl_second_right = 2131755675;
        public final static int jhs_rl_third_right = 2131755678;
        public final static int jhs_rl_tips = 2131755937;
        public final static int jhs_root = 2131755620;
        public final static int jhs_rv_goods_list = 2131755936;
        public final static int jhs_safe_web_line = 2131755684;
        public final static int jhs_sparkbutton_image = 2131755794;
        public final static int jhs_spartbutton_circle = 2131755793;
        public final static int jhs_spartbutton_dots_view = 2131755792;
        public final static int jhs_textView1 = 2131755619;
        public final static int jhs_tv_center_view = 2131755676;
        public final static int jhs_tv_content = 2131755731;
        public final static int jhs_tv_env_hint = 2131755623;
        public final static int jhs_tv_first_item = 2131755777;
        public final static int jhs_tv_good_price = 2131755947;
        public final static int jhs_tv_home_brand_n_left = 2131755940;
        public final static int jhs_tv_home_brand_n_promotion = 2131755938;
        public final static int jhs_tv_home_brand_n_sold = 2131755942;
        public final static int jhs_tv_left = 2131755628;
        public final static int jhs_tv_new_price = 2131755925;
        public final static int jhs_tv_old_price = 2131755872;
        public final static int jhs_tv_right = 2131755634;
        public final static int jhs_tv_second_item = 2131755778;
        public final static int jhs_tv_second_left = 2131755673;
        public final static int jhs_tv_second_right = 2131755682;
        public final static int jhs_tv_setting = 2131755734;
        public final static int jhs_tv_setting_icon = 2131755733;
        public final static int jhs_tv_status = 2131755875;
        public final static int jhs_tv_status_icon = 2131755954;
        public final static int jhs_tv_status_icon_container = 2131755953;
        public final static int jhs_tv_status_icon_local = 2131755955;
        public final static int jhs_tv_third_right = 2131755680;
        public final static int jhs_tv_title = 2131755730;
        public final static int jhs_video_controller_current_time = 2131756016;
        public final static int jhs_video_controller_fullscreen = 2131756019;
        public final static int jhs_video_controller_layout = 2131756014;
        public final static int jhs_video_controller_play_btn = 2131756015;
        public final static int jhs_video_controller_seekBar = 2131756017;
        public final static int jhs_video_controller_total_time = 2131756018;
        public final static int jhs_video_cover = 2131756013;
        public final static int jhs_vp_banner = 2131755724;
        public final static int jkl_close = 2131755713;
        public final static int jkl_content = 2131755797;
        public final static int jkl_content_layout = 2131755796;
        public final static int labels = 2131756246;
        public final static int lazy = 2131755378;
        public final static int leftToRight = 2131755346;
        public final static int like_item_arrow = 2131755068;
        public final static int like_item_likecnt = 2131755069;
        public final static int like_item_padding_right = 2131755070;
        public final static int like_item_pic = 2131755071;
        public final static int like_item_price = 2131755072;
        public final static int like_item_stockcnt = 2131755073;
        public final static int like_item_title = 2131755074;
        public final static int linear = 2131755593;
        public final static int linear_bg = 2131755590;
        public final static int list_getmore_foot = 2131756250;
        public final static int list_getmore_foot_tv = 2131756252;
        public final static int list_getmore_parent = 2131756249;
        public final static int list_getmore_progress = 2131756251;
        public final static int list_request_progress = 2131755077;
        public final static int list_request_progress_bar = 2131755078;
        public final static int list_request_progress_tip = 2131755079;
        public final static int loadingView_cat = 2131756223;
        public final static int loadingView_cat_with_bg = 2131756221;
        public final static int loadingView_item = 2131756222;
        public final static int loc_icon = 2131755602;
        public final static int loc_text = 2131755603;
        /**
         * The lv_tag ids and lv_viewpager form a consecutive run from 2131427383 to 2131427389.
         * They sit in a lower band than most ids here, shared with a few others such as
         * jhs_extend_progress at 2131427612 and jhs_loading_empty at 2131427616.
         */
        public final static int lv_tag = 2131427383;
        public final static int lv_tag_callback = 2131427384;
        public final static int lv_tag_init = 2131427385;
        public final static int lv_tag_pinned = 2131427386;
        public final static int lv_tag_position = 2131427387;
        public final static int lv_tag_url = 2131427388;
        public final static int lv_viewpager = 2131427389;
        public final static int ly_action_sheet_container = 2131755462;
        /**
         * mdActiveViewPosition, mdContent, mdMenu and the md__ ids run one apart from 2131755080
         * to 2131755087 in name order. The md__ names sort after mdMenu because the underscore
         * follows the capital letters in character order.
         */
        public final static int mdActiveViewPosition = 2131755080;
        public final static int mdContent = 2131755081;
        public final static int mdMenu = 2131755082;
        public final static int md__content = 2131755083;
        public final static int md__drawer = 2131755084;
        public final static int md__menu = 2131755085;
        public final static int md__translationX = 2131755086;
        public final static int md__translationY = 2131755087;
        /**
         * The menu_ ids are grouped by item in value order, not name order. menu_item_refresh is
         * 2131756224, followed by menu_refresh_icon and menu_refresh_text at 2131756225 and
         * 2131756226. menu_item_share at 2131756227 then has its icon and text, and so on through
         * menu_item_desktop at 2131756243. The message item has an extra menu_message_count at
         * 2131756233.
         */
        public final static int menu_desktop_icon = 2131756244;
        public final static int menu_desktop_text = 2131756245;
        public final static int menu_home_icon = 2131756238;
        public final static int menu_home_text = 2131756239;
        public final static int menu_item_desktop = 2131756243;
        public final static int menu_item_home = 2131756237;
        public final static int menu_item_message = 2131756230;
        public final static int menu_item_refresh = 2131756224;
        public final static int menu_item_search = 2131756234;
        public final static int menu_item_share = 2131756227;
        public final static int menu_item_wangwang = 2131756240;
        public final static int menu_message_count = 2131756233;
        public final static int menu_message_icon = 2131756231;
        public final static int menu_message_text = 2131756232;
        public final static int menu_refresh_icon = 2131756225;
        public final static int menu_refresh_text = 2131756226;
        public final static int menu_search_icon = 2131756235;
        public final static int menu_search_text = 2131756236;
        public final static int menu_share_icon = 2131756228;
        public final static int menu_share_text = 2131756229;
        public final static int menu_wangwang_icon = 2131756241;
        public final static int menu_wangwang_text = 2131756242;
        public final static int middle = 2131755354;
        public final static int mui_bottomToTop = 2131755277;
        public final static int mui_leftToRight = 2131755278;
        public final static int mui_rightToLeft = 2131755279;
        public final static int mui_topToBottom = 2131755280;
        public final static int nearlyaround_linear = 2131755601;
        public final static int nearlyaround_title = 2131755599;
        public final static int nearlyaround_title1 = 2131755600;
        public final static int none = 2131755291;
        /**
         * The order_ ids run one apart in name order from order_action_footer at 2131755088 to
         * order_seg_title at 2131755140, with no other ids between them.
         */
        public final static int order_action_footer = 2131755088;
        public final static int order_action_footer_btn = 2131755089;
        public final static int order_action_footer_btn_txt = 2131755090;
        public final static int order_action_footer_value = 2131755091;
        public final static int order_confirm_address = 2131755092;
        public final static int order_confirm_address_arrow = 2131755093;
        public final static int order_confirm_address_detail = 2131755094;
        public final static int order_confirm_address_location = 2131755095;
        public final static int order_confirm_address_name = 2131755096;
        public final static int order_confirm_address_title = 2131755097;
        public final static int order_confirm_anony = 2131755098;
        public final static int order_confirm_item_container = 2131755099;
        public final static int order_confirm_item_list = 2131755100;
        public final static int order_confirm_item_shop_name = 2131755101;
        public final static int order_confirm_total_price = 2131755102;
        public final static int order_confirm_total_price_desc = 2131755103;
        public final static int order_confrim_footer = 2131755104;
        public final static int order_confrim_footer_btn = 2131755105;
        public final static int order_confrim_footer_btn_txt = 2131755106;
        public final static int order_confrim_footer_value = 2131755107;
        public final static int order_confrim_preorder_tips = 2131755108;
        public final static int order_desc_footer = 2131755109;
        public final static int order_desc_footer_value = 2131755110;
        public final static int order_desc_line_1 = 2131755111;
        public final static int order_desc_line_2 = 2131755112;
        public final static int order_desc_line_3 = 2131755113;
        public final static int order_detail_address_container = 2131755114;
        public final static int order_detail_deliver_info_container = 2131755115;
        public final static int order_detail_deliver_status_icon = 2131755116;
        public final static int order_detail_deliver_status_txt = 2131755117;
        public final static int order_detail_delivery_way_container = 2131755118;
        public final static int order_detail_info_container = 2131755119;
        public final static int order_detail_items_arrow = 2131755120;
        public final static int order_detail_items_container = 2131755121;
        public final static int order_detail_items_outer_container = 2131755122;
        public final static int order_detail_list = 2131755123;
        public final static int order_detail_logistic_arrow = 2131755124;
        public final static int order_detail_logistic_item_date = 2131755125;
        public final static int order_detail_logistic_item_icon = 2131755126;
        public final static int order_detail_logistic_item_title = 2131755127;
        public final static int order_detail_shop_name = 2131755128;
        public final static int order_list = 2131755129;
        public final static int order_list_item_date = 2131755130;
        public final static int order_list_item_num = 2131755131;
        public final static int order_list_item_price = 2131755132;
        public final static int order_list_item_title = 2131755133;
        public final static int order_list_mask = 2131755134;
        public final static int order_list_mask_btn_txt = 2131755135;
        public final static int order_list_mask_button = 2131755136;
        public final static int order_list_mask_hint = 2131755137;
        public final static int order_list_mask_img = 2131755138;
        public final static int order_list_tab_text = 2131755139;
        public final static int order_seg_title = 2131755140;
        public final static int other = 2131755392;
        public final static int paste_text = 2131755799;
        public final static int paste_text_layout = 2131755798;
        public final static int play_cancel = 2131756020;
        public final static int play_continue = 2131756021;
        public final static int pullButton = 2131755595;
        public final static int pullImage = 2131755596;
        public final static int push_content = 2131756164;
        public final static int push_goto = 2131756165;
        public final static int push_icon = 2131756162;
        public final static int push_title = 2131756163;
        public final static int push_title_layout = 2131756161;
        public final static int radical = 2131755379;
        public final static int refresh_header_view_bg_view = 2131755151;
        public final static int refresh_header_view_image_view = 2131755152;
        public final static int refresh_header_view_text_view = 2131755153;
        public final static int rightToLeft = 2131755347;
        public final static int root_layout = 2131756921;
        public final static int round = 2131755381;
        public final static int roundCornerRect = 2131755382;
        public final static int roundRectShape = 2131755343;
        public final static int roundShape = 2131755344;
        public final static int screen = 2131755157;
        public final static int scrollview = 2131755158;
        /**
         * The search_ ids likewise run one apart in name order, from 2131755159 to 2131755215. The
         * settings_btn_ and sku_ ids continue the same run up to sku_item_props at 2131755233.
         */
        public final static int search_bar_clear_input = 2131755159;
        public final static int search_bar_divider = 2131755160;
        public final static int search_bar_gosearch = 2131755161;
        public final static int search_bar_icon = 2131755162;
        public final static int search_bar_input = 2131755163;
        public final static int search_et_input = 2131755164;
        public final static int search_goods_list = 2131755165;
        public final static int search_ib_clear_input = 2131755166;
        public final static int search_item_fee = 2131755167;
        public final static int search_item_location = 2131755168;
        public final static int search_item_pic = 2131755169;
        public final static int search_item_price = 2131755170;
        public final static int search_item_price_view = 2131755171;
        public final static int search_item_price_with_rate = 2131755172;
        public final static int search_item_selled = 2131755173;
        public final static int search_item_shop_title = 2131755174;
        public final static int search_item_title = 2131755175;
        public final static int search_result_load_more = 2131755176;
        public final static int search_result_load_more_icon = 2131755177;
        public final static int search_result_load_more_title = 2131755178;
        public final static int search_scaner_icon = 2131755179;
        public final static int search_shop_brand = 2131755180;
        public final static int search_shop_item_count = 2131755181;
        public final static int search_shop_title = 2131755182;
        public final static int search_shop_type = 2131755183;
        public final static int search_suggest_add = 2131755184;
        public final static int search_suggest_divider = 2131755185;
        public final static int search_suggest_index = 2131755186;
        public final static int search_suggest_title = 2131755187;
        public final static int search_suggestion_clear = 2131755188;
        public final static int search_suggestion_clear_view = 2131755189;
        public final static int search_suggestion_list = 2131755190;
        public final static int search_suggestion_list_empty = 2131755191;
        public final static int search_suggestion_tag = 2131755192;
        public final static int search_suggestion_tag_hot = 2131755193;
        public final static int search_suggestion_tag_search = 2131755194;
        public final static int search_suggestion_tag_search_item = 2131755195;
        public final static int search_suggestion_tag_search_shop = 2131755196;
        public final static int search_tab_category = 2131755197;
        public final static int search_tab_divider = 2131755198;
        public final static int search_tab_indicator = 2131755199;
        public final static int search_tab_popularity = 2131755200;
        public final static int search_tab_popularity_arrow = 2131755201;
        public final static int search_tab_popularity_title = 2131755202;
        public final static int search_tab_price = 2131755203;
        public final static int search_tab_price_arrow = 2131755204;
        public final static int search_tab_price_title = 2131755205;
        public final static int search_tab_sales = 2131755206;
        public final static int search_tab_sales_arrow = 2131755207;
        public final static int search_tab_sales_title = 2131755208;
        public final static int search_tabs = 2131755209;
        public final static int search_title_bar = 2131755210;
        public final static int search_title_bar_back = 2131755211;
        public final static int search_title_bar_divider_1 = 2131755212;
        public final static int search_title_bar_divider_2 = 2131755213;
        public final static int search_title_bar_filter = 2131755214;
        public final static int search_title_bar_input = 2131755215;
        public final static int settings_btn_pic_settings = 2131755216;
        public final static int settings_btn_pic_settings_divider = 2131755217;
        public final static int settings_btn_pic_settings_mobile = 2131755218;
        public final static int settings_btn_pic_settings_wifi = 2131755219;
        public final static int share_cancel = 2131756203;
        public final static int share_content_root = 2131756201;
        public final static int share_main_root = 2131756200;
        public final static int share_target_app = 2131756196;
        public final static int share_target_native = 2131756198;
        public final static int share_target_view = 2131756202;
        public final static int sku_info_buy = 2131755220;
        public final static int sku_info_cart = 2131755221;
        public final static int sku_info_count_input = 2131755222;
        public final static int sku_info_divider_1 = 2131755223;
        public final static int sku_info_prop_title = 2131755224;
        public final static int sku_info_prop_value = 2131755225;
        public final static int sku_info_total = 2131755226;
        public final static int sku_info_total_price = 2131755227;
        public final static int sku_info_total_quantity = 2131755228;
        public final static int sku_item_info = 2131755229;
        public final static int sku_item_info_icon = 2131755230;
        public final static int sku_item_info_title = 2131755231;
        public final static int sku_item_others = 2131755232;
        public final static int sku_item_props = 2131755233;
        public final static int slow = 2131755377;
        public final static int smart = 2131755380;
        public final static int space = 2131756159;
        public final static int standalone_action = 2131755235;
        public final static int tabbar_image = 2131755236;
        public final static int target_item_image = 2131756194;
        public final static int target_item_title = 2131756195;
        public final static int target_seperate_1 = 2131756197;
        public final static int target_seperate_2 = 2131756199;
        /**
         * The tmDialog_ ids ascend in this order, not name order: titleBar 2131756213, titleIcon
         * 2131756214, titleText 2131756215, titleBtn 2131756216, divider 2131756217, contentView
         * 2131756218.
         */
        public final static int tmDialog_contentView = 2131756218;
        public final static int tmDialog_divider = 2131756217;
        public final static int tmDialog_titleBar = 2131756213;
        public final static int tmDialog_titleBtn = 2131756216;
        public final static int tmDialog_titleIcon = 2131756214;
        public final static int tmDialog_titleText = 2131756215;
        public final static int tm_common_image = 2131755242;
        public final static int tm_dialog_messageText = 2131756220;
        public final static int tm_empty_view_btn_action = 2131756743;
        public final static int tm_empty_view_description = 2131756741;
        public final static int tm_empty_view_icon_textview = 2131756742;
        public final static int tm_scroll_tab_container = 2131756275;
        public final static int tm_scroll_tab_cursor = 2131756277;
        public final static int tm_scroll_tab_layout = 2131756276;
        public final static int tm_scroll_tab_menu_btn = 2131756273;
        public final static int tm_scroll_tab_scrollview = 2131756274;
        public final static int toast_icon = 2131756744;
        public final static int toast_msg = 2131756746;
        public final static int top = 2131755325;
        public final static int topToBottom = 2131755348;
        public final static int transform_3d_preview = 2131755245;
        public final static int triangle = 2131755385;
        public final static int underline = 2131755386;
        public final static int up = 2131755272;
        public final static int upMongolia = 2131756904;
        public final static int wa_common_error_text = 2131756920;
        public final static int wa_content_error_root = 2131756919;
        public final static int wangxin = 2131755393;
        public final static int webview = 2131755274;
        public final static int weex_render_view = 2131755275;
        public final static int weixin_icon = 2131755801;
        public final static int weixin_layout = 2131755800;
        public final static int weixinfriend_icon = 2131755803;
        public final static int weixinfriend_layout = 2131755802;
        public final static int wuse_main_scroll_tab_background = 2131756278;
        public final static int wuse_main_tab_gridview = 2131756281;
        public final static int wuse_main_tab_gridview_title = 2131756279;
        public final static int wuse_main_tab_menu_close_btn = 2131756280;
        public final static int wuse_tab_gridview_line = 2131756248;
        public final static int wuse_tab_gridview_text = 2131756247;
        public final static int wx_fragment_error = 2131755276;
        /**
         * The xlistview_footer_ ids take 2131756256 to 2131756262 and the header ids take
         * 2131756263 to 2131756272, but within each set value order differs from name order.
         * xlistview_footer_shadow, last by name, is 2131756257, just above
         * xlistview_footer_content.
         */
        public final static int xlistview_footer_content = 2131756256;
        public final static int xlistview_footer_hint_more_btn = 2131756260;
        public final static int xlistview_footer_hint_textview = 2131756259;
        public final static int xlistview_footer_hint_title = 2131756262;
        public final static int xlistview_footer_loading_status = 2131756258;
        public final static int xlistview_footer_progressbar = 2131756261;
        public final static int xlistview_footer_shadow = 2131756257;
        public final static int xlistview_header_content = 2131756263;
        public final static int xlistview_header_hint_more_btn = 2131756268;
        public final static int xlistview_header_hint_textview = 2131756267;
        public final static int xlistview_header_hint_title = 2131756265;
        public final static int xlistview_header_loading_status = 2131756266;
        public final static int xlistview_header_no_more = 2131756270;
        public final static int xlistview_header_no_more_image = 2131756271;
        public final static int xlistview_header_no_more_text = 2131756272;
        public final static int xlistview_header_progressbar = 2131756269;
        public final static int xlistview_header_shadow = 2131756264;
    }

    /**
     * Color ids, the kind passed to Resources.getColor. Several names differ only in letter case
     * and hold different values: jhs_Aqua is 2131624041 and jhs_aqua is 2131624198, so the
     * capitalised and lower-case families are separate resources.
     */
    public static final class Color2 {
        public final static int DialogTextColor = 2131623938;
        public final static int PT_F_K = 2131623939;
        public final static int PT_F_L = 2131623940;
        public final static int PT_F_M = 2131623941;
        public final static int TextColorBlack = 2131623951;
        public final static int TextColorGray = 2131623952;
        public final static int actionBarBgColor = 2131623970;
        public final static int actionBarIconColor = 2131623971;
        public final static int background = 2131623980;
        public final static int backgroundCatColor = 2131623981;
        public final static int black = 2131361802;
        public final static int common_background_color_gray = 2131624003;
        public final static int default_circle_indicator_fill_color = 2131624004;
        public final static int default_circle_indicator_page_color = 2131624005;
        public final static int default_circle_indicator_stroke_color = 2131624006;
        public final static int default_line_indicator_selected_color = 2131624007;
        public final static int default_line_indicator_unselected_color = 2131624008;
        public final static int default_title_indicator_footer_color = 2131624009;
        public final static int default_title_indicator_selected_color = 2131624010;
        public final static int default_title_indicator_text_color = 2131624011;
        public final static int default_underline_indicator_selected_color = 2131624012;
        public final static int detail_item_price_rate_text_color = 2131624022;
        /**
         * The capitalised jhs_ colour names ascend in name order but not always one apart:
         * jhs_BurlyWood is 2131624051 and jhs_CadetBlue, next by name, is 2131624055.
         * jhs_LightGray (2131624109) and jhs_LightGrey (2131624111) are distinct constants.
         */
        public final static int jhs_AliceBlue = 2131624039;
        public final static int jhs_AntiqueWhite = 2131624040;
        public final static int jhs_Aqua = 2131624041;
        public final static int jhs_Aquamarine = 2131624042;
        public final static int jhs_Azure = 2131624043;
        public final static int jhs_Beige = 2131624044;
        public final static int jhs_Bisque = 2131624045;
        public final static int jhs_Black = 2131624046;
        public final static int jhs_BlanchedAlmond = 2131624047;
        public final static int jhs_Blue = 2131624048;
        public final static int jhs_BlueViolet = 2131624049;
        public final static int jhs_Brown = 2131624050;
        public final static int jhs_BurlyWood = 2131624051;
        public final static int jhs_CadetBlue = 2131624055;
        public final static int jhs_Chartreuse = 2131624056;
        public final static int jhs_Chocolate = 2131624057;
        public final static int jhs_Coral = 2131624058;
        public final static int jhs_CornflowerBlue = 2131624059;
        public final static int jhs_Cornsilk = 2131624060;
        public final static int jhs_Crimson = 2131624061;
        public final static int jhs_Cyan = 2131624062;
        public final static int jhs_DarkBlue = 2131624064;
        public final static int jhs_DarkCyan = 2131624065;
        public final static int jhs_DarkGoldenrod = 2131624066;
        public final static int jhs_DarkGray = 2131624067;
        public final static int jhs_DarkGreen = 2131624068;
        public final static int jhs_DarkKhaki = 2131624069;
        public final static int jhs_DarkMagenta = 2131624070;
        public final static int jhs_DarkOliveGreen = 2131624071;
        public final static int jhs_DarkOrange = 2131624072;
        public final static int jhs_DarkOrchid = 2131624073;
        public final static int jhs_DarkSalmon = 2131624074;
        public final static int jhs_DarkSeaGreen = 2131624075;
        public final static int jhs_DarkSlateBlue = 2131624076;
        public final static int jhs_DarkSlateGray = 2131624077;
        public final static int jhs_DarkTurquoise = 2131624078;
        public final static int jhs_DarkViolet = 2131624079;
        public final static int jhs_DeepPink = 2131624080;
        public final static int jhs_DeepSkyBlue = 2131624081;
        public final static int jhs_DimGray = 2131624082;
        public final static int jhs_DodgerBlue = 2131624083;
        public final static int jhs_FireBrick = 2131624084;
        public final static int jhs_FloralWhite = 2131624085;
        public final static int jhs_ForestGreen = 2131624086;
        public final static int jhs_Fuchsia = 2131624087;
        public final static int jhs_Gainsboro = 2131624089;
        public final static int jhs_GhostWhite = 2131624090;
        public final static int jhs_Gold = 2131624091;
        public final static int jhs_Goldenrod = 2131624092;
        public final static int jhs_Gray = 2131624093;
        public final static int jhs_Green = 2131624094;
        public final static int jhs_GreenYellow = 2131624095;
        public final static int jhs_Honeydew = 2131624096;
        public final static int jhs_HotPink = 2131624097;
        public final static int jhs_IndianRed = 2131624098;
        public final static int jhs_Indigo = 2131624099;
        public final static int jhs_Ivory = 2131624100;
        public final static int jhs_Khaki = 2131624101;
        public final static int jhs_Lavender = 2131624102;
        public final static int jhs_LavenderBlush = 2131624103;
        public final static int jhs_LemonChiffon = 2131624104;
        public final static int jhs_LightBlue = 2131624105;
        public final static int jhs_LightCoral = 2131624106;
        public final static int jhs_LightCyan = 2131624107;
        public final static int jhs_LightGoldenrodYellow = 2131624108;
        public final static int jhs_LightGray = 2131624109;
        public final static int jhs_LightGreen = 2131624110;
        public final static int jhs_LightGrey = 2131624111;
        public final static int jhs_LightLimeGreen = 2131624112;
        public final static int jhs_LightOrangeRed = 2131624113;
        public final static int jhs_LightPink = 2131624114;
        public final static int jhs_LightRed = 2131624115;
        public final static int jhs_LightSalmon = 2131624116;
        public final static int jhs_LightSeaGreen = 2131624117;
        public final static int jhs_LightSkyBlue = 2131624118;
        public final static int jhs_LightSlateGray = 2131624119;
        public final static int jhs_LightSteelBlue = 2131624120;
        public final static int jhs_LightWhite = 2131624121;
        public final static int jhs_LightYellow = 2131624122;
        public final static int jhs_Lime = 2131624123;
        public final static int jhs_LimeGreen = 2131624124;
        public final static int jhs_Linen = 2131624125;
        public final static int jhs_Magenta = 2131624126;
        public final static int jhs_Maroon = 2131624127;
        public final static int jhs_MediumAquamarine = 2131624128;
        public final static int jhs_MediumBlue = 2131624129;
        public final static int jhs_MediumOrchid = 2131624130;
        public final static int jhs_MediumPurple = 2131624131;
        public final static int jhs_MediumSeaGreen = 2131624132;
        public final static int jhs_MediumSlateBlue = 2131624133;
        public final static int jhs_MediumSpringGreen = 2131624134;
        public final static int jhs_MediumTurquoise = 2131624135;
        public final static int jhs_MediumVioletRed = 2131624136;
        public final static int jhs_MidnightBlue = 2131624137;
        public final static int jhs_MintCream = 2131624138;
        public final static int jhs_MistyRose = 2131624139;
        public final static int jhs_Moccasin = 2131624140;
        public final static int jhs_NavajoWhite = 2131624141;
        public final static int jhs_Navy = 2131624142;
        public final static int jhs_OldLace = 2131624144;
        public final static int jhs_Olive = 2131624145;
        public final static int jhs_OliveDrab = 2131624146;
        public final static int jhs_Orange = 2131624147;
        public final static int jhs_OrangeRed = 2131624148;
        public final static int jhs_Orchid = 2131624149;
        public final static int jhs_PaleGoldenrod = 2131624151;
        public final static int jhs_PaleGreen = 2131624152;
        public final static int jhs_PaleTurquoise = 2131624153;
        public final static int jhs_PaleVioletRed = 2131624154;
        public final static int jhs_PapayaWhip = 2131624155;
        public final static int jhs_PeachPuff = 2131624156;
        public final static int jhs_Peru = 2131624157;
        public final static int jhs_Pink = 2131624158;
        public final static int jhs_Plum = 2131624159;
        public final static int jhs_PowderBlue = 2131624160;
        public final static int jhs_Purple = 2131624161;
        public final static int jhs_Red = 2131624163;
        public final static int jhs_RosyBrown = 2131624164;
        public final static int jhs_RoyalBlue = 2131624165;
        public final static int jhs_SaddleBrown = 2131624166;
        public final static int jhs_Salmon = 2131624167;
        public final static int jhs_SandyBrown = 2131624168;
        public final static int jhs_SeaGreen = 2131624170;
        public final static int jhs_Seashell = 2131624171;
        public final static int jhs_Sienna = 2131624172;
        public final static int jhs_Silver = 2131624173;
        public final static int jhs_SkyBlue = 2131624174;
        public final static int jhs_SlateBlue = 2131624175;
        public final static int jhs_SlateGray = 2131624176;
        public final static int jhs_Snow = 2131624177;
        public final static int jhs_SpringGreen = 2131624178;
        public final static int jhs_SteelBlue = 2131624179;
        public final static int jhs_Tan = 2131624181;
        public final static int jhs_Teal = 2131624182;
        public final static int jhs_Thistle = 2131624183;
        public final static int jhs_Tomato = 2131624184;
        public final static int jhs_Turquoise = 2131624185;
        public final static int jhs_Violet = 2131624187;
        public final static int jhs_Wheat = 2131624188;
        public final static int jhs_White = 2131624189;
        public final static int jhs_WhiteSmoke = 2131624190;
        public final static int jhs_Yellow = 2131624192;
        public final static int jhs_YellowGreen = 2131624193;
        public final static int jhs_abc_list_selector_enabled = 2131624195;
        public final static int jhs_action_item_border = 2131624196;
        public final static int jhs_aqua = 2131624198;
        public final static int jhs_background = 2131624199;
        public final static int jhs_bg_actionbar_bt_enhanced_pressed = 2131624200;
        public final static int jhs_bg_actionbar_bt_pressed = 2131624201;
        public final static int jhs_bg_divider = 2131624202;
        public final static int jhs_black = 2131624204;
        public final static int jhs_blue = 2131624205;
        public final static int jhs_body33 = 2131624206;
        public final static int jhs_body66 = 2131624207;
        /**
         * The jhs_c_ colours run one apart in name order from 2131624214 to 2131624238.
         * jhs_c_black_05, _10 and _30 therefore take 2131624215 to 2131624217, right after
         * jhs_c_black.
         */
        public final static int jhs_c_black = 2131624214;
        public final static int jhs_c_black_05 = 2131624215;
        public final static int jhs_c_black_10 = 2131624216;
        public final static int jhs_c_black_30 = 2131624217;
        public final static int jhs_c_blue = 2131624218;
        public final static int jhs_c_brand = 2131624219;
        public final static int jhs_c_coupon = 2131624220;
        public final static int jhs_c_dark = 2131624221;
        public final static int jhs_c_gray = 2131624222;
        public final static int jhs_c_green = 2131624223;
        public final static int jhs_c_lightgray = 2131624224;
        public final static int jhs_c_lightsilver = 2131624225;
        public final static int jhs_c_main = 2131624226;
        public final static int jhs_c_overdue = 2131624227;
        public final static int jhs_c_pink = 2131624228;
        public final static int jhs_c_sellpoint = 2131624229;
        public final static int jhs_c_shopcar = 2131624230;
        public final static int jhs_c_silver = 2131624231;
        public final static int jhs_c_white = 2131624232;
        public final static int jhs_c_white_30 = 2131624233;
        public final static int jhs_c_white_50 = 2131624234;
        public final static int jhs_c_white_80 = 2131624235;
        public final static int jhs_c_whiteblur = 2131624236;
        public final static int jhs_c_whitesmoke = 2131624237;
        public final static int jhs_c_yellow = 2131624238;
        /**
         * jhs_category_indicator_text_color is the only colour in its own block, at 755499008. It
         * is separate from jhs_indicator_text_color (2131624600) and jhs_jui_indicator_text_color
         * (2131624601).
         */
        public final static int jhs_category_indicator_text_color = 755499008;
        /**
         * jhs_color_action_bar is 2131624598, far above its name neighbours at around 2131624240,
         * so value order breaks here.
         */
        public final static int jhs_color_action_bar = 2131624598;
        public final static int jhs_darkpink = 2131624240;
        public final static int jhs_dialog_button_color = 2131624242;
        public final static int jhs_dialog_title_color = 2131624243;
        public final static int jhs_facebook_primary_color = 2131624245;
        public final static int jhs_facebook_secondary_color = 2131624246;
        public final static int jhs_fuchsia = 2131624247;
        public final static int jhs_global_bg_default = 2131624249;
        public final static int jhs_gray = 2131624250;
        public final static int jhs_green = 2131624251;
        public final static int jhs_indicator_text_color = 2131624600;
        public final static int jhs_jui_c_main = 2131624255;
        public final static int jhs_jui_dialog_button_color = 2131624256;
        public final static int jhs_jui_dialog_title_color = 2131624257;
        public final static int jhs_jui_indicator_text_color = 2131624601;
        public final static int jhs_light_gray = 2131624262;
        public final static int jhs_lime = 2131624263;
        public final static int jhs_maroon = 2131624269;
        public final static int jhs_navy = 2131624271;
        public final static int jhs_olive = 2131624273;
        public final static int jhs_pop_item_selected = 2131624274;
        public final static int jhs_pop_menu_shadow_color = 2131624275;
        public final static int jhs_purple = 2131624276;
        public final static int jhs_red = 2131624278;
        public final static int jhs_share_cancel_text = 2131624282;
        public final static int jhs_share_text = 2131624283;
        public final static int jhs_silver = 2131624284;
        public final static int jhs_spark_primary_color = 2131624285;
        public final static int jhs_spark_secondary_color = 2131624286;
        public final static int jhs_teal = 2131624287;
        public final static int jhs_transparent = 2131624292;
        public final static int jhs_white = 2131624295;
        public final static int jhs_yellow = 2131624296;
        /**
         * The jui_c_ colours run one apart from 2131624297 to 2131624305 and reuse nine of the
         * jhs_c_ suffixes. They are still separate constants from the jhs_c_ ones.
         */
        public final static int jui_c_black = 2131624297;
        public final static int jui_c_dark = 2131624298;
        public final static int jui_c_gray = 2131624299;
        public final static int jui_c_lightgray = 2131624300;
        public final static int jui_c_lightsilver = 2131624301;
        public final static int jui_c_silver = 2131624302;
        public final static int jui_c_white = 2131624303;
        public final static int jui_c_whiteblur = 2131624304;
        public final static int jui_c_whitesmoke = 2131624305;
        /**
         * The lv_ colours sit in a lower band, from 2131362032 to 2131362049, with
         * lv_vpi__dark_theme and lv_vpi__light_theme at 2131362136 and 2131362137. The unprefixed
         * vpi__ colours, from 2131624565 onward, carry the same suffixes but are separate
         * resources.
         */
        public final static int lv_bg_dialog_progress_default = 2131362032;
        public final static int lv_default_circle_indicator_fill_color = 2131362033;
        public final static int lv_default_circle_indicator_page_color = 2131362034;
        public final static int lv_default_circle_indicator_stroke_color = 2131362035;
        public final static int lv_default_line_indicator_selected_color = 2131362036;
        public final static int lv_default_line_indicator_unselected_color = 2131362037;
        public final static int lv_default_title_indicator_footer_color = 2131362038;
        public final static int lv_default_title_indicator_selected_color = 2131362039;
        public final static int lv_default_title_indicator_text_color = 2131362040;
        public final static int lv_default_underline_indicator_selected_color = 2131362041;
        public final static int lv_vpi__background_holo_dark = 2131362042;
        public final static int lv_vpi__background_holo_light = 2131362043;
        public final static int lv_vpi__bright_foreground_disabled_holo_dark = 2131362044;
        public final static int lv_vpi__bright_foreground_disabled_holo_light = 2131362045;
        public final static int lv_vpi__bright_foreground_holo_dark = 2131362046;
        public final static int lv_vpi__bright_foreground_holo_light = 2131362047;
        public final static int lv_vpi__bright_foreground_inverse_holo_dark = 2131362048;
        public final static int lv_vpi__bright_foreground_inverse_holo_light = 2131362049;
        public final static int lv_vpi__dark_theme = 2131362136;
        public final static int lv_vpi__light_theme = 2131362137;
        public final static int md__defaultBackground = 2131624318;
        public final static int mui_background = 2131624327;
        public final static int mui_border = 2131624328;
        public final static int mui_btn_pressed_bg_dark = 2131624329;
        public final static int mui_btn_pressed_bg_light_normal = 2131624330;
        public final static int mui_btn_pressed_bg_light_pressed = 2131624331;
        /**
         * The mui_c ids run one apart from mui_c0 at 2131624332 to mui_c9 at 2131624353. Each
         * suffixed variant comes right after its base: mui_c1 is 2131624335 and mui_c1_a10 is
         * 2131624336.
         */
        public final static int mui_c0 = 2131624332;
        public final static int mui_c0_a40 = 2131624333;
        public final static int mui_c0_a80 = 2131624334;
        public final static int mui_c1 = 2131624335;
        public final static int mui_c1_a10 = 2131624336;
        public final static int mui_c1_a20 = 2131624337;
        public final static int mui_c1_a30 = 2131624338;
        public final static int mui_c1_a40 = 2131624339;
        public final static int mui_c1_a80 = 2131624340;
        public final static int mui_c1_a95 = 2131624341;
        public final static int mui_c2 = 2131624342;
        public final static int mui_c2_a95 = 2131624343;
        public final static int mui_c3 = 2131624344;
        public final static int mui_c4 = 2131624345;
        public final static int mui_c5 = 2131624346;
        public final static int mui_c6 = 2131624347;
        public final static int mui_c7 = 2131624348;
        public final static int mui_c7_a10 = 2131624349;
        public final static int mui_c7_a30 = 2131624350;
        public final static int mui_c7_a85 = 2131624351;
        public final static int mui_c8 = 2131624352;
        public final static int mui_c9 = 2131624353;
        public final static int mui_c_icon = 2131624354;
        public final static int mui_c_title = 2131624355;
        public final static int mui_color_text_b3 = 2131624604;
        public final static int point_status = 2131624374;
        public final static int progressive_color = 2131624383;
        public final static int progressive_color_disable = 2131624384;
        public final static int purchase_data_picker_dialog_title = 2131624385;
        public final static int purchase_dialog_cancel_btn = 2131624386;
        public final static int purchase_dialog_confirm_btn = 2131624387;
        public final static int purchase_float_tips_bg = 2131624388;
        public final static int purchase_price = 2131624389;
        public final static int purchase_quantity_dialog_title = 2131624390;
        public final static int purchase_select_dialog_title = 2131624391;
        public final static int red = 2131624395;
        public final static int sku_item_info_price_text_color = 2131624402;
        public final static int sku_item_info_title_color = 2131624403;
        public final static int tab_indicator_color = 2131624410;
        public final static int tm_actionbar_title = 2131624417;
        public final static int tm_bg_tab_item_selected = 2131624418;
        public final static int tm_color_dark_red = 2131624419;
        public final static int tm_color_dark_red_pressed = 2131624420;
        public final static int tm_color_disabled = 2131624421;
        public final static int tm_color_icon_gray = 2131624422;
        public final static int tm_color_light_red = 2131624423;
        public final static int tm_color_text = 2131624424;
        public final static int tm_fun_float_color = 2131624425;
        public final static int tm_item_common_text = 2131624426;
        public final static int tm_item_detail = 2131624427;
        public final static int tm_item_title = 2131624428;
        public final static int tm_list_divider = 2131624429;
        public final static int tm_loading_subtitle_color = 2131624430;
        public final static int tm_loading_title_color = 2131624431;
        public final static int tm_text_color_content = 2131624470;
        public final static int tm_text_color_get_more = 2131624471;
        public final static int tm_text_color_subtitle = 2131624472;
        public final static int tm_text_color_tab_normal = 2131624473;
        public final static int tm_text_color_tab_selected = 2131624474;
        public final static int tm_text_color_title = 2131624475;
        public final static int translucent_background = 2131624478;
        /**
         * transparent here, at 2131362116, is a colour id; Drawable2.transparent, at 2130838406,
         * is a drawable id with the same name.
         */
        public final static int transparent = 2131362116;
        public final static int transparent_black = 2131624479;
        public final static int uik_A_orange = 2131624506;
        public final static int uik_choice_divider = 2131624525;
        public final static int uik_dialog_bg = 2131624526;
        public final static int uik_text_color = 2131624557;
        public final static int vpi__background_holo_dark = 2131624565;
        public final static int vpi__background_holo_light = 2131624566;
        public final static int vpi__bright_foreground_disabled_holo_dark = 2131624567;
        public final static int vpi__bright_foreground_disabled_holo_light = 2131624568;
        public final static int vpi__bright_foreground_holo_dark = 2131624569;
        public final static int vpi__bright_foreground_holo_light = 2131624570;
        public final static int vpi__bright_foreground_inverse_holo_dark = 2131624571;
        public final static int vpi__bright_foreground_inverse_holo_light = 2131624572;
        public final static int vpi__dark_theme = 2131624614;
        public final static int vpi__light_theme = 2131624615;
        public final static int white = 2131624573;
        public final static int white_a70 = 2131624574;
    }

    /**
     * Dimension ids, the kind passed to Resources.getDimension or getDimensionPixelSize. The
     * numbered families take values in name order, and name order compares characters rather than
     * numbers, so a suffix of 2 sorts after 19. Numeric suffixes therefore cannot be turned into
     * ids by arithmetic.
     */
    public static final class Dimen {
        /**
         * The TMDialog and TMToast dimensions run one apart in name order from 2131361949 to
         * 2131361960. TMToast_y_offset breaks away at 2131362127.
         */
        public final static int TMDialogBase_margin = 2131361949;
        public final static int TMDialogBase_titleHeight = 2131361950;
        public final static int TMDialog_buttonMargin = 2131361951;
        public final static int TMDialog_contentWidth = 2131361952;
        public final static int TMDialog_minHeight = 2131361953;
        public final static int TMDialog_minWidth = 2131361954;
        public final static int TMToast_MinHeight = 2131361955;
        public final static int TMToast_MinWidth = 2131361956;
        public final static int TMToast_iconMargin = 2131361957;
        public final static int TMToast_mediumFontSize = 2131361958;
        public final static int TMToast_msgMargin = 2131361959;
        public final static int TMToast_msgMarginRight = 2131361960;
        public final static int TMToast_y_offset = 2131362127;
        public final static int activity_horizontal_margin = 2131362126;
        public final static int activity_vertical_margin = 2131362209;
        /**
         * default_circle_indicator_ through default_line_indicator_ take 2131362222 to 2131362226.
         * The lv_ copies later in the class reuse the same suffixes with values from 2131100015,
         * and the two sets are separate.
         */
        public final static int default_circle_indicator_radius = 2131362222;
        public final static int default_circle_indicator_stroke_width = 2131362223;
        public final static int default_line_indicator_gap_width = 2131362224;
        public final static int default_line_indicator_line_width = 2131362225;
        public final static int default_line_indicator_stroke_width = 2131362226;
        /**
         * The default_text_size_ ids run one apart in name order from 2131361811 to 2131361827.
         * The tm_default_text_size_ family repeats these suffixes with other values.
         */
        public final static int default_text_size_big = 2131361811;
        public final static int default_text_size_huge = 2131361812;
        public final static int default_text_size_huge_ex = 2131361813;
        public final static int default_text_size_large = 2131361814;
        public final static int default_text_size_large_ex = 2131361815;
        public final static int default_text_size_middle = 2131361816;
        public final static int default_text_size_middle_middle_ex = 2131361817;
        public final static int default_text_size_middle_small = 2131361818;
        public final static int default_text_size_middle_small_ex = 2131361819;
        public final static int default_text_size_mini = 2131361820;
        public final static int default_text_size_mini_ex = 2131361821;
        public final static int default_text_size_small = 2131361822;
        public final static int default_text_size_small_ex = 2131361823;
        public final static int default_text_size_very_huge = 2131361824;
        public final static int default_text_size_very_huge2 = 2131361825;
        public final static int default_text_size_very_mini = 2131361826;
        public final static int default_text_size_xlarge = 2131361827;
        public final static int default_title_indicator_clip_padding = 2131362227;
        public final static int default_title_indicator_footer_indicator_height = 2131362228;
        public final static int default_title_indicator_footer_indicator_underline_padding = 2131362229;
        public final static int default_title_indicator_footer_line_height = 2131362230;
        public final static int default_title_indicator_footer_padding = 2131362231;
        public final static int default_title_indicator_text_size = 2131362232;
        public final static int default_title_indicator_title_padding = 2131362233;
        public final static int default_title_indicator_top_padding = 2131362234;
        public final static int fm_hot_pic_width_height = 2131362116;
        public final static int fm_hot_white_bottom_height = 2131362117;
        public final static int inner_mui_f24 = 2131362278;
        public final static int inner_mui_m1 = 2131362279;
        public final static int inner_mui_m14 = 2131362280;
        public final static int inner_mui_m27 = 2131362281;
        public final static int inner_mui_m32 = 2131362282;
        public final static int inner_mui_m33 = 2131362283;
        public final static int item_touch_helper_max_drag_scroll_per_frame = 2131362284;
        public final static int item_touch_helper_swipe_escape_max_velocity = 2131362285;
        public final static int item_touch_helper_swipe_escape_velocity = 2131362286;
        /**
         * jhs_category_item_margin_goods is the only dimension in its own block, at 755236864.
         */
        public final static int jhs_category_item_margin_goods = 755236864;
        /**
         * The jhs_f ids ascend by name: jhs_f10 is 2131362301, jhs_f12 is 2131362302, and so on up
         * to jhs_f36 at 2131362309. jhs_f9 comes last at 2131362310 because the character 9 sorts
         * after 3, so the suffix does not index these ids.
         */
        public final static int jhs_f10 = 2131362301;
        public final static int jhs_f12 = 2131362302;
        public final static int jhs_f14 = 2131362303;
        public final static int jhs_f16 = 2131362304;
        public final static int jhs_f18 = 2131362305;
        public final static int jhs_f20 = 2131362306;
        public final static int jhs_f24 = 2131362307;
        public final static int jhs_f28 = 2131362308;
        public final static int jhs_f36 = 2131362309;
        public final static int jhs_f9 = 2131362310;
        public final static int jhs_height_actionbar = 2131362313;
        public final static int jhs_height_pop_menu = 2131362315;
        public final static int jhs_img_pop_menu = 2131362316;
        public final static int jhs_jui_height_actionbar = 2131362325;
        public final static int jhs_jui_height_pop_menu = 2131362326;
        public final static int jhs_jui_img_pop_menu = 2131362327;
        public final static int jhs_jui_item_space = 2131362328;
        /**
         * jhs_jui_layout_ follows the same rule. _0 is 2131362329, then _10, _15, _20, _25 and _40
         * climb to 2131362334, and _5 is last at 2131362335.
         */
        public final static int jhs_jui_layout_0 = 2131362329;
        public final static int jhs_jui_layout_10 = 2131362330;
        public final static int jhs_jui_layout_15 = 2131362331;
        public final static int jhs_jui_layout_20 = 2131362332;
        public final static int jhs_jui_layout_25 = 2131362333;
        public final static int jhs_jui_layout_40 = 2131362334;
        public final static int jhs_jui_layout_5 = 2131362335;
        public final static int jhs_jui_line_pop_menu = 2131362336;
        public final static int jhs_jui_news_block_height = 2131362337;
        public final static int jhs_jui_pop_menu_height = 2131362338;
        public final static int jhs_jui_qr_logo_size = 2131362339;
        public final static int jhs_jui_qr_share_img_size = 2131362340;
        public final static int jhs_jui_space_pop_menu = 2131362341;
        public final static int jhs_line_pop_menu = 2131362352;
        public final static int jhs_news_block_height = 2131362358;
        public final static int jhs_pop_menu_height = 2131362361;
        public final static int jhs_qr_logo_size = 2131362362;
        public final static int jhs_qr_share_img_size = 2131362363;
        public final static int jhs_space_pop_menu = 2131362370;
        /**
         * The lv_ dimensions sit in the 2131100xxx band, from lv_corner_radius_5 at 2131100014 to
         * lv_default_title_indicator_top_padding at 2131100027.
         */
        public final static int lv_corner_radius_5 = 2131100014;
        public final static int lv_default_circle_indicator_radius = 2131100015;
        public final static int lv_default_circle_indicator_stroke_width = 2131100016;
        public final static int lv_default_line_indicator_gap_width = 2131100017;
        public final static int lv_default_line_indicator_line_width = 2131100018;
        public final static int lv_default_line_indicator_stroke_width = 2131100019;
        public final static int lv_default_title_indicator_clip_padding = 2131100020;
        public final static int lv_default_title_indicator_footer_indicator_height = 2131100021;
        public final static int lv_default_title_indicator_footer_indicator_underline_padding = 2131100022;
        public final static int lv_default_title_indicator_footer_line_height = 2131100023;
        public final static int lv_default_title_indicator_footer_padding = 2131100024;
        public final static int lv_default_title_indicator_text_size = 2131100025;
        public final static int lv_default_title_indicator_title_padding = 2131100026;
        public final static int lv_default_title_indicator_top_padding = 2131100027;
        public final static int mui_actionbar_height = 2131362379;
        /**
         * The mui_f entries pair a plain id with a _dp id one higher: mui_f10 is 2131362380 and
         * mui_f10_dp is 2131362381. mui_f20 and mui_f24 have no _dp partner and take 2131362398
         * and 2131362399. mui_f9 and mui_f9_dp sort last at 2131362400 and 2131362401.
         */
        public final static int mui_f10 = 2131362380;
        public final static int mui_f10_dp = 2131362381;
        public final static int mui_f11 = 2131362382;
        public final static int mui_f11_dp = 2131362383;
        public final static int mui_f12 = 2131362384;
        public final static int mui_f12_dp = 2131362385;
        public final static int mui_f13 = 2131362386;
        public final static int mui_f13_dp = 2131362387;
        public final static int mui_f14 = 2131362388;
        public final static int mui_f14_dp = 2131362389;
        public final static int mui_f15 = 2131362390;
        public final static int mui_f15_dp = 2131362391;
        public final static int mui_f16 = 2131362392;
        public final static int mui_f16_dp = 2131362393;
        public final static int mui_f17 = 2131362394;
        public final static int mui_f17_dp = 2131362395;
        public final static int mui_f18 = 2131362396;
        public final static int mui_f18_dp = 2131362397;
        public final static int mui_f20 = 2131362398;
        public final static int mui_f24 = 2131362399;
        public final static int mui_f9 = 2131362400;
        public final static int mui_f9_dp = 2131362401;
        public final static int mui_m0 = 2131362402;
        public final static int mui_m01 = 2131362403;
        public final static int mui_m1 = 2131362404;
        public final static int mui_m2 = 2131362405;
        public final static int mui_m3 = 2131362406;
        public final static int mui_m_padding = 2131362407;
        public final static int mui_page_padding = 2131362408;
        public final static int mui_scroll_tab_arrow_width = 2131362409;
        public final static int mui_scroll_tab_bar_height = 2131362410;
        public final static int mui_scroll_tab_base_cursor_width = 2131362411;
        public final static int mui_scroll_tab_text_margin = 2131362412;
        public final static int mui_scroll_tab_text_padding = 2131362413;
        public final static int mui_tab_btn_height = 2131362414;
        public final static int smallscreen_tm_largeFontSize = 2131361973;
        public final static int smallscreen_tm_superHugeFontSize = 2131361974;
        public final static int smallscreen_tm_superLargeFontSize = 2131361975;
        public final static int smallscreen_tm_superLargePlusFontSize = 2131361976;
        /**
         * The 37 standard_width ids take 2131361828 to 2131361864 in name order. standard_width2
         * is 2131361840, right after standard_width19 at 2131361839, and standard_width9 is the
         * highest. standard_width_one_dp stands apart at 2131362448.
         */
        public final static int standard_width0 = 2131361828;
        public final static int standard_width1 = 2131361829;
        public final static int standard_width10 = 2131361830;
        public final static int standard_width11 = 2131361831;
        public final static int standard_width12 = 2131361832;
        public final static int standard_width13 = 2131361833;
        public final static int standard_width14 = 2131361834;
        public final static int standard_width15 = 2131361835;
        public final static int standard_width16 = 2131361836;
        public final static int standard_width17 = 2131361837;
        public final static int standard_width18 = 2131361838;
        public final static int standard_width19 = 2131361839;
        public final static int standard_width2 = 2131361840;
        public final static int standard_width20 = 2131361841;
        public final static int standard_width21 = 2131361842;
        public final static int standard_width22 = 2131361843;
        public final static int standard_width23 = 2131361844;
        public final static int standard_width24 = 2131361845;
        public final static int standard_width25 = 2131361846;
        public final static int standard_width26 = 2131361847;
        public final static int standard_width27 = 2131361848;
        public final static int standard_width28 = 2131361849;
        public final static int standard_width29 = 2131361850;
        public final static int standard_width3 = 2131361851;
        public final static int standard_width30 = 2131361852;
        public final static int standard_width31 = 2131361853;
        public final static int standard_width32 = 2131361854;
        public final static int standard_width33 = 2131361855;
        public final static int standard_width34 = 2131361856;
        public final static int standard_width35 = 2131361857;
        public final static int standard_width36 = 2131361858;
        public final static int standard_width4 = 2131361859;
        public final static int standard_width5 = 2131361860;
        public final static int standard_width6 = 2131361861;
        public final static int standard_width7 = 2131361862;
        public final static int standard_width8 = 2131361863;
        public final static int standard_width9 = 2131361864;
        public final static int standard_width_one_dp = 2131362448;
        public final static int tab_indicator_width = 2131362449;
        public final static int tab_marsk_height = 2131362450;
        public final static int tm_actionbar_button_item_width = 2131362451;
        public final static int tm_actionbar_height = 2131362452;
        public final static int tm_actionbar_item_height = 2131362453;
        public final static int tm_actionbar_item_width = 2131362454;
        public final static int tm_actionbar_more_textsize = 2131362455;
        public final static int tm_actionbar_progress_width = 2131362456;
        public final static int tm_app_recommend_width = 2131361977;
        public final static int tm_attention_brand_horizontalspacing = 2131361978;
        public final static int tm_attention_brand_icon_height = 2131361979;
        public final static int tm_attention_brand_icon_paddingBottom = 2131361980;
        public final static int tm_attention_brand_icon_width = 2131361981;
        public final static int tm_banner_search_bc_height = 2131361807;
        public final static int tm_brand_day_calendar_height = 2131361865;
        public final static int tm_brand_day_cell_height = 2131361866;
        public final static int tm_brand_day_logo_height_down = 2131361982;
        public final static int tm_brand_day_logo_height_up = 2131361983;
        public final static int tm_brand_day_logo_width = 2131361984;
        public final static int tm_brand_detail_coupon_height = 2131361985;
        public final static int tm_brand_detail_icon_height = 2131361867;
        public final static int tm_brand_detail_top_pic_height = 2131361868;
        public final static int tm_brand_grid_log_height = 2131361986;
        public final static int tm_brand_grid_logo_height = 2131362118;
        public final static int tm_brand_grid_pic_height = 2131361869;
        public final static int tm_cart_icon_height = 2131361987;
        public final static int tm_cart_pay_bt_width = 2131361988;
        public final static int tm_cart_shop_height = 2131361989;
        public final static int tm_category_2_pic_height = 2131361870;
        public final static int tm_category_group_item_height = 2131361990;
        public final static int tm_category_group_item_icon_width = 2131361991;
        public final static int tm_category_main_search_height = 2131361992;
        public final static int tm_channel_cell_height = 2131361804;
        public final static int tm_channel_head_height = 2131361808;
        public final static int tm_channel_icon_height = 2131361871;
        public final static int tm_channel_list_item_margin = 2131361993;
        public final static int tm_channel_tip_height = 2131361994;
        public final static int tm_channel_tip_width = 2131361995;
        public final static int tm_common_mask_height = 2131361996;
        public final static int tm_coupon_ist_tab_height = 2131361997;
        public final static int tm_coupon_list_item_height = 2131361998;
        /**
         * The tm_default_text_size_ ids fill 2131361872 to 2131361887, except
         * tm_default_text_size_large, which lies outside that run at 2131361809.
         */
        public final static int tm_default_text_size_big = 2131361872;
        public final static int tm_default_text_size_huge = 2131361873;
        public final static int tm_default_text_size_huge_ex = 2131361874;
        public final static int tm_default_text_size_large = 2131361809;
        public final static int tm_default_text_size_large_ex = 2131361875;
        public final static int tm_default_text_size_middle = 2131361876;
        public final static int tm_default_text_size_middle_middle_ex = 2131361877;
        public final static int tm_default_text_size_middle_small = 2131361878;
        public final static int tm_default_text_size_middle_small_ex = 2131361879;
        public final static int tm_default_text_size_mini = 2131361880;
        public final static int tm_default_text_size_mini_ex = 2131361881;
        public final static int tm_default_text_size_small = 2131361882;
        public final static int tm_default_text_size_small_ex = 2131361883;
        public final static int tm_default_text_size_very_huge = 2131361884;
        public final static int tm_default_text_size_very_huge2 = 2131361885;
        public final static int tm_default_text_size_very_mini = 2131361886;
        public final static int tm_default_text_size_xlarge = 2131361887;
        public final static int tm_detail_item_btn_height = 2131362119;
        public final static int tm_detail_like_icon_width = 2131361999;
        public final static int tm_detail_price_info_width = 2131362000;
        public final static int tm_detail_tab_pic_height = 2131361888;
        public final static int tm_details_cart_height = 2131362001;
        public final static int tm_details_cart_padding = 2131362002;
        public final static int tm_egg_bt_height = 2131362003;
        public final static int tm_egg_bt_margin = 2131362004;
        public final static int tm_egg_bt_width = 2131362005;
        public final static int tm_egg_dialog_content_max_width = 2131362006;
        public final static int tm_egg_dialog_vertical_padding = 2131362007;
        public final static int tm_egg_dialog_vertical_padding_big = 2131362008;
        public final static int tm_egg_dialog_width = 2131362009;
        public final static int tm_egg_height = 2131362010;
        public final static int tm_egg_star_width = 2131362011;
        public final static int tm_egg_width = 2131362012;
        public final static int tm_empty_icon_height = 2131362013;
        public final static int tm_evalution_level_icon_width = 2131362014;
        public final static int tm_feed_list_action_width = 2131362015;
        public final static int tm_feed_list_avater_width = 2131362016;
        public final static int tm_fm_categroy_icon_width_height = 2131361889;
        public final static int tm_fm_finder_cover_big_width_height = 2131362017;
        public final static int tm_fm_finder_cover_small_width_height = 2131362018;
        public final static int tm_fm_hot_pic_margin_top = 2131361890;
        public final static int tm_fm_hot_pic_width_height = 2131361891;
        public final static int tm_fm_hot_white_bottom_height = 2131361892;
        public final static int tm_fm_item_bt_height = 2131362019;
        public final static int tm_fm_item_bt_icon_margin = 2131362020;
        public final static int tm_fm_item_bt_icon_width = 2131362021;
        public final static int tm_fm_item_list_icon_padding = 2131362022;
        public final static int tm_fm_item_list_padding = 2131362023;
        public final static int tm_fm_tab_height = 2131362024;
        public final static int tm_fm_theme_attention_icon_width = 2131362025;
        public final static int tm_fm_theme_header_icon_padding = 2131362026;
        public final static int tm_fm_theme_recommend_margin_inner = 2131362027;
        public final static int tm_fm_theme_shop_attention_width = 2131362028;
        public final static int tm_fm_theme_shop_header_height = 2131362029;
        public final static int tm_fm_theme_shop_icon_width = 2131362030;
        public final static int tm_fm_title_bt_width = 2131362031;
        public final static int tm_fm_title_padding = 2131362032;
        public final static int tm_follow_group_margin = 2131362033;
        public final static int tm_getmore_footer_height = 2131362034;
        public final static int tm_guide_arrow_height = 2131362035;
        public final static int tm_guide_arrow_width = 2131362036;
        public final static int tm_guide_dash_height = 2131362037;
        public final static int tm_guide_dash_lay_height = 2131362038;
        public final static int tm_guide_dash_overlap = 2131362039;
        public final static int tm_guide_dash_spacing = 2131362040;
        public final static int tm_guide_dash_width = 2131362041;
        public final static int tm_guide_inner_icon_margin = 2131362042;
        public final static int tm_guide_inner_icon_width = 2131362043;
        public final static int tm_guide_login_cancel_bt_height = 2131362044;
        public final static int tm_guide_login_cancel_bt_width = 2131362045;
        public final static int tm_homepage_special_offer_icon_height = 2131362046;
        public final static int tm_homepage_special_offer_icon_width = 2131362047;
        public final static int tm_itemdetail_enter_shop_bt_height = 2131362048;
        public final static int tm_iv_height_tegou_child = 2131361893;
        public final static int tm_iv_width_tegou_child = 2131361894;
        public final static int tm_like_empty_btn_height = 2131362049;
        public final static int tm_like_item_pic_width = 2131362050;
        public final static int tm_main_tab_height = 2131362051;
        public final static int tm_menu_height = 2131362052;
        public final static int tm_mytmall_bar_height = 2131362053;
        public final static int tm_mytmall_card_height = 2131361895;
        public final static int tm_mytmall_card_width = 2131361896;
        public final static int tm_mytmall_count_diameter = 2131361897;
        public final static int tm_mytmall_head_height = 2131361898;
        public final static int tm_mytmall_icon_marginTop = 2131361899;
        public final static int tm_mytmall_level_width = 2131362054;
        public final static int tm_mytmall_like_icon_width = 2131362055;
        public final static int tm_mytmall_list_item_height = 2131362056;
        public final static int tm_mytmall_list_margin_left = 2131361900;
        public final static int tm_mytmall_order_icon_width = 2131362057;
        public final static int tm_order_bottom_bar_height = 2131362058;
        public final static int tm_order_detail_default_lineMargin = 2131362457;
        public final static int tm_order_detail_subtitle_width = 2131362059;
        public final static int tm_order_detail_ww_icon_width = 2131362060;
        public final static int tm_order_list_item_border_width = 2131362061;
        public final static int tm_order_list_item_height = 2131362062;
        public final static int tm_order_list_item_img_width = 2131362063;
        public final static int tm_personal_center_header_height = 2131362064;
        public final static int tm_personal_center_icon_height = 2131362065;
        public final static int tm_personalcenter_avatar_size = 2131362066;
        public final static int tm_personalcenter_bottom_height = 2131362067;
        public final static int tm_personalcenter_brand_theme_pic_width = 2131361901;
        public final static int tm_personalcenter_brand_theme_small_height = 2131361902;
        public final static int tm_personalcenter_head_widht = 2131362068;
        public final static int tm_personalcenter_icon_widht = 2131362069;
        public final static int tm_personalcenter_item_recommend_pic_width = 2131361903;
        public final static int tm_personalcenter_max_image_height = 2131362070;
        public final static int tm_personalcenter_max_smallimage_height = 2131362071;
        public final static int tm_personalcenter_slide_head_min_height = 2131362072;
        public final static int tm_pic_mode_icon_height = 2131361904;
        public final static int tm_pic_mode_icon_padding = 2131361905;
        public final static int tm_pic_mode_price_divide = 2131361906;
        public final static int tm_pinpai_letter_size = 2131362073;
        public final static int tm_search_bar_height = 2131362074;
        public final static int tm_search_button_height = 2131361810;
        public final static int tm_search_result_brand_logo_height = 2131362075;
        public final static int tm_search_result_brand_logo_width = 2131362076;
        public final static int tm_search_result_empty_icon_width = 2131361805;
        public final static int tm_search_result_empty_margin_top = 2131361806;
        public final static int tm_search_suggest_height = 2131362077;
        public final static int tm_search_suggest_num_width = 2131362078;
        public final static int tm_search_tab_btn_height = 2131362079;
        public final static int tm_settings_item_height = 2131362080;
        public final static int tm_share_horizontalspacing = 2131362081;
        public final static int tm_share_icon_width = 2131362082;
        public final static int tm_share_verticalspacing = 2131362083;
        public final static int tm_shop_cate_child_height = 2131362084;
        public final static int tm_shop_cate_parent_height = 2131362085;
        public final static int tm_shop_cover_height = 2131361907;
        public final static int tm_shop_cover_mask_height = 2131361908;
        public final static int tm_shop_enter_item_height = 2131362086;
        public final static int tm_shop_icon_height = 2131362087;
        public final static int tm_shop_info_icon_height = 2131362088;
        public final static int tm_shop_like_height = 2131362089;
        public final static int tm_shop_list_icon_height = 2131362090;
        public final static int tm_shop_list_item_height = 2131362091;
        public final static int tm_shop_option_height = 2131362092;
        public final static int tm_shop_v2_tab_height = 2131362093;
        public final static int tm_shop_v2_tab_item_height = 2131362094;
        public final static int tm_shop_v2_tab_item_width = 2131362095;
        public final static int tm_shop_v2_tab_width = 2131362096;
        public final static int tm_sku_item_info_icon_width = 2131362097;
        public final static int tm_splash_traffic_ban_bottom = 2131361909;
        /**
         * tm_standard_width follows the same character order as standard_width, from 2131361910 to
         * 2131361946. tm_standard_width3 is 2131361933, right after tm_standard_width29 at
         * 2131361932.
         */
        public final static int tm_standard_width0 = 2131361910;
        public final static int tm_standard_width1 = 2131361911;
        public final static int tm_standard_width10 = 2131361912;
        public final static int tm_standard_width11 = 2131361913;
        public final static int tm_standard_width12 = 2131361914;
        public final static int tm_standard_width13 = 2131361915;
        public final static int tm_standard_width14 = 2131361916;
        public final static int tm_standard_width15 = 2131361917;
        public final static int tm_standard_width16 = 2131361918;
        public final static int tm_standard_width17 = 2131361919;
        public final static int tm_standard_width18 = 2131361920;
        public final static int tm_standard_width19 = 2131361921;
        public final static int tm_standard_width2 = 2131361922;
        public final static int tm_standard_width20 = 2131361923;
        public final static int tm_standard_width21 = 2131361924;
        public final static int tm_standard_width22 = 2131361925;
        public final static int tm_standard_width23 = 2131361926;
        public final static int tm_standard_width24 = 2131361927;
        public final static int tm_standard_width25 = 2131361928;
        public final static int tm_standard_width26 = 2131361929;
        public final static int tm_standard_width27 = 2131361930;
        public final static int tm_standard_width28 = 2131361931;
        public final static int tm_standard_width29 = 2131361932;
        public final static int tm_standard_width3 = 2131361933;
        public final static int tm_standard_width30 = 2131361934;
        public final static int tm_standard_width31 = 2131361935;
        public final static int tm_standard_width32 = 2131361936;
        public final static int tm_standard_width33 = 2131361937;
        public final static int tm_standard_width34 = 2131361938;
        public final static int tm_standard_width35 = 2131361939;
        public final static int tm_standard_width36 = 2131361940;
        public final static int tm_standard_width4 = 2131361941;
        public final static int tm_standard_width5 = 2131361942;
        public final static int tm_standard_width6 = 2131361943;
        public final static int tm_standard_width7 = 2131361944;
        public final static int tm_standard_width8 = 2131361945;
        public final static int tm_standard_width9 = 2131361946;
        public final static int tm_standard_width_one_dp = 2131362506;
        public final static int tm_tab_indicator_height = 2131362098;
        public final static int tm_tab_logo_cat_height = 2131362099;
        public final static int tm_tab_logo_cat_left_margin = 2131362100;
        public final static int tm_tab_logo_cat_width = 2131362101;
        public final static int tm_tab_logo_left_margin = 2131362102;
        public final static int tm_tab_logo_search_height = 2131362103;
        public final static int tm_tab_logo_search_width = 2131362104;
        public final static int tm_tab_search_bar_btn_height = 2131362105;
        public final static int tm_tab_search_bar_btn_width = 2131362106;
        public final static int tm_tegou_menu_margin = 2131361947;
        public final static int tm_theme_goods_image_padding = 2131362107;
        public final static int tm_theme_goods_margin = 2131362108;
        public final static int tm_title_cust_bt_height = 2131362109;
        public final static int tm_title_cust_bt_width = 2131362110;
        public final static int tm_tm_fm_latest_margin = 2131362111;
        public final static int tm_treeList_group_name_length = 2131361948;
        public final static int tm_user_header_username_margin = 2131362112;
        public final static int tm_user_icon_bg_width = 2131362113;
        public final static int tm_user_icon_height = 2131362114;
        public final static int tm_user_icon_inner_width = 2131362115;
        /**
         * The uik_choice_ dimensions and uik_divider_height are consecutive, from 2131362561 to
         * 2131362565.
         */
        public final static int uik_choice_height = 2131362561;
        public final static int uik_choice_padding = 2131362562;
        public final static int uik_choice_text_size = 2131362563;
        public final static int uik_choice_width = 2131362564;
        public final static int uik_divider_height = 2131362565;
    }

    /**
     * Each int[] lists attribute ids in ascending order. The int fields named with the array's
     * name as a prefix are positions in that array, not ids. When such an array is passed to
     * Android's obtainStyledAttributes, the returned TypedArray keeps the same order, so a
     * position constant selects the matching value. Fields are declared by name while positions
     * follow array order, so declaration order cannot be read as position.
     */
    public static final class Styleable {
        /**
         * AutofitTextView[0] is 2130771991, the same number as Attr.minTextSize, so position 0
         * reads minTextSize. precision and sizeToFit follow at 1 and 2, with 2130771992 and
         * 2130771993.
         */
        public final static int AutofitTextView_minTextSize = 0;
        public final static int AutofitTextView_precision = 1;
        public final static int AutofitTextView_sizeToFit = 2;
        public final static int[] AutofitTextView = new int[]{
                2130771991, 2130771992, 2130771993};
        /**
         * Banner_tm_uik_ratio is 0 because Banner[0], 2130771981, is the smallest id and equals
         * Attr.tm_uik_ratio. Banner_tm_uik_autoScroll is 5 because Banner[5] is 2130772208,
         * Attr.tm_uik_autoScroll. The uik_ forms take positions 1 to 3.
         */
        public final static int Banner_tm_uik_autoScroll = 5;
        public final static int Banner_tm_uik_autoScrollInterval = 4;
        public final static int Banner_tm_uik_ratio = 0;
        public final static int Banner_uik_autoScroll = 3;
        public final static int Banner_uik_autoScrollInterval = 2;
        public final static int Banner_uik_ratio = 1;
        /**
         * Inserting an id in the middle of this ascending list would shift every later position,
         * so the array and its position fields must change together.
         */
        public final static int[] Banner = new int[]{
                2130771981, 2130772022, 2130772205, 2130772206, 2130772207, 2130772208};
        /**
         * Positions 0 and 1 hold 16842948 and 16842964, which have no counterpart in Attr. The
         * rest map to Attr: centered at 2 is 2130771968, strokeWidth at 3 is 2130771978, and
         * fillColor, pageColor, jhsradius, snap and strokeColor fill 4 to 8 with 2130772249 to
         * 2130772253.
         */
        public final static int CirclePageIndicator_android_background = 1;
        public final static int CirclePageIndicator_android_orientation = 0;
        public final static int CirclePageIndicator_centered = 2;
        public final static int CirclePageIndicator_fillColor = 4;
        public final static int CirclePageIndicator_jhsradius = 6;
        public final static int CirclePageIndicator_pageColor = 5;
        public final static int CirclePageIndicator_snap = 7;
        public final static int CirclePageIndicator_strokeColor = 8;
        public final static int CirclePageIndicator_strokeWidth = 3;
        public final static int[] CirclePageIndicator = new int[]{
                16842948, 16842964, 2130771968, 2130771978, 2130772249, 2130772250,
                2130772251, 2130772252, 2130772253};
        /**
         * The 21 ids run one apart from 2130772298, so position k holds 2130772298 + k. For
         * example, Attr.uik_stickyScrollFeature is 2130772310, and 2130772310 - 2130772298 = 12,
         * which matches FeatureNameSpace_uik_stickyScrollFeature. uik_dragToRefreshFeature takes
         * the last position, 20.
         */
        public final static int FeatureNameSpace_uik_autoScaleFeature = 16;
        public final static int FeatureNameSpace_uik_binaryPageFeature = 9;
        public final static int FeatureNameSpace_uik_bounceScrollFeature = 14;
        public final static int FeatureNameSpace_uik_cellAnimatorFeature = 18;
        public final static int FeatureNameSpace_uik_clickDrawableMaskFeature = 4;
        public final static int FeatureNameSpace_uik_clickViewMaskFeature = 8;
        public final static int FeatureNameSpace_uik_dragToRefreshFeature = 20;
        public final static int FeatureNameSpace_uik_imageShapeFeature = 1;
        public final static int FeatureNameSpace_uik_imagesavefeature = 0;
        public final static int FeatureNameSpace_uik_parallaxScrollFeature = 13;
        public final static int FeatureNameSpace_uik_pencilShapeFeature = 15;
        public final static int FeatureNameSpace_uik_pinnedHeaderFeature = 10;
        public final static int FeatureNameSpace_uik_pullToRefreshFeature = 11;
        public final static int FeatureNameSpace_uik_ratioFeature = 5;
        public final static int FeatureNameSpace_uik_recyclerCellAnimatorFeature = 19;
        public final static int FeatureNameSpace_uik_rotateFeature = 17;
        public final static int FeatureNameSpace_uik_roundFeature = 6;
        public final static int FeatureNameSpace_uik_roundRectFeature = 7;
        public final static int FeatureNameSpace_uik_smoothRecyclerScrollFeature = 3;
        public final static int FeatureNameSpace_uik_smoothScrollFeature = 2;
        public final static int FeatureNameSpace_uik_stickyScrollFeature = 12;
        public final static int[] FeatureNameSpace = new int[]{
                2130772298, 2130772299, 2130772300, 2130772301, 2130772302, 2130772303,
                2130772304, 2130772305, 2130772306, 2130772307, 2130772308, 2130772309, 2130772310, 2130772311,
                2130772312, 2130772313, 2130772314, 2130772315, 2130772316, 2130772317, 2130772318};
        /**
         * uik_error_background takes position 0 with 2130771988 and uik_place_hold_background
         * takes 1 with 2130772018. Positions 2 to 6 hold the consecutive 2130772341 to 2130772345:
         * fade_in, skip_auto_size, auto_release_image, when_null_clear_img and
         * place_hold_foreground.
         */
        public final static int ImageLoadFeature_uik_auto_release_image = 4;
        public final static int ImageLoadFeature_uik_error_background = 0;
        public final static int ImageLoadFeature_uik_fade_in = 2;
        public final static int ImageLoadFeature_uik_place_hold_background = 1;
        public final static int ImageLoadFeature_uik_place_hold_foreground = 6;
        public final static int ImageLoadFeature_uik_skip_auto_size = 3;
        public final static int ImageLoadFeature_uik_when_null_clear_img = 5;
        public final static int[] ImageLoadFeature = new int[]{
                2130771988, 2130772018, 2130772341, 2130772342, 2130772343, 2130772344,
                2130772345};
        /**
         * uik_strokeColor, uik_strokeEnable and uik_strokeWidth fill 0 to 2 with 2130772025 to
         * 2130772027. uik_strokeColor and uik_strokeWidth reappear in IndicatorView at positions 2
         * and 3, so one attribute can sit at different positions in different tables. After
         * shapeType at 3 and cornerRadius at 4, the corners alternate top-left 5, bottom-left 6,
         * top-right 7, bottom-right 8, following their ids.
         */
        public final static int ImageShapeFeature_uik_bottomLeftRadius = 6;
        public final static int ImageShapeFeature_uik_bottomRightRadius = 8;
        public final static int ImageShapeFeature_uik_cornerRadius = 4;
        public final static int ImageShapeFeature_uik_shapeType = 3;
        public final static int ImageShapeFeature_uik_strokeColor = 0;
        public final static int ImageShapeFeature_uik_strokeEnable = 1;
        public final static int ImageShapeFeature_uik_strokeWidth = 2;
        public final static int ImageShapeFeature_uik_topLeftRadius = 5;
        public final static int ImageShapeFeature_uik_topRightRadius = 7;
        public final static int[] ImageShapeFeature = new int[]{
                2130772025, 2130772026, 2130772027, 2130772346, 2130772347, 2130772348,
                2130772349, 2130772350, 2130772351};
        /**
         * The sixteen positions mix two families. tm_uik_strokeColor and tm_uik_strokeWidth come
         * first at 0 and 1 (2130771983 and 2130771984), the uik_ family fills 2 to 9, and the
         * remaining tm_uik_ attributes fill 10 to 15 with 2130772358 to 2130772363. So
         * tm_uik_focusColor is 14 while uik_focusColor is 8, and the two prefixes must not be
         * mixed.
         */
        public final static int IndicatorView_tm_uik_focusColor = 14;
        public final static int IndicatorView_tm_uik_gapMargin = 11;
        public final static int IndicatorView_tm_uik_index = 13;
        public final static int IndicatorView_tm_uik_indicatorRadius = 10;
        public final static int IndicatorView_tm_uik_strokeColor = 0;
        public final static int IndicatorView_tm_uik_strokeWidth = 1;
        public final static int IndicatorView_tm_uik_total = 12;
        public final static int IndicatorView_tm_uik_unfocusColor = 15;
        public final static int IndicatorView_uik_focusColor = 8;
        public final static int IndicatorView_uik_gapMargin = 5;
        public final static int IndicatorView_uik_index = 7;
        public final static int IndicatorView_uik_indicatorRadius = 4;
        public final static int IndicatorView_uik_strokeColor = 2;
        public final static int IndicatorView_uik_strokeWidth = 3;
        public final static int IndicatorView_uik_total = 6;
        public final static int IndicatorView_uik_unfocusColor = 9;
        public final static int[] IndicatorView = new int[]{
                2130771983, 2130771984, 2130772025, 2130772027, 2130772352, 2130772353,
                2130772354, 2130772355, 2130772356, 2130772357, 2130772358, 2130772359, 2130772360, 2130772361,
                2130772362, 2130772363};
        /**
         * The seven ids are consecutive from 2130772364, so each position equals the Attr value
         * minus 2130772364. Attr.innerShadowWidth, 2130772369, gives 5, and innerShadowColor
         * follows at 6 although it sorts before innerShadowWidth by name.
         */
        public final static int JhsBaseImageView_animResId = 0;
        public final static int JhsBaseImageView_defaultImage = 3;
        public final static int JhsBaseImageView_errorImage = 4;
        public final static int JhsBaseImageView_innerShadowColor = 6;
        public final static int JhsBaseImageView_innerShadowWidth = 5;
        public final static int JhsBaseImageView_roundCorners = 2;
        public final static int JhsBaseImageView_showAsCircle = 1;
        public final static int[] JhsBaseImageView = new int[]{
                2130772364, 2130772365, 2130772366, 2130772367, 2130772368, 2130772369,
                2130772370};
        /**
         * The layout matches CirclePageIndicator under ju names. Positions 0 and 1 reuse 16842948
         * and 16842964, jucentered at 2 is 2130771972 and justrokeWidth at 3 is 2130771974.
         * Positions 4 to 8 hold 2130772371 to 2130772375 for jufillColor, jupageColor, juradius,
         * jusnap and justrokeColor.
         */
        public final static int JhsCirclePageIndicator_android_background = 1;
        public final static int JhsCirclePageIndicator_android_orientation = 0;
        public final static int JhsCirclePageIndicator_jucentered = 2;
        public final static int JhsCirclePageIndicator_jufillColor = 4;
        public final static int JhsCirclePageIndicator_jupageColor = 5;
        public final static int JhsCirclePageIndicator_juradius = 6;
        public final static int JhsCirclePageIndicator_jusnap = 7;
        public final static int JhsCirclePageIndicator_justrokeColor = 8;
        public final static int JhsCirclePageIndicator_justrokeWidth = 3;
        public final static int[] JhsCirclePageIndicator = new int[]{
                16842948, 16842964, 2130771972, 2130771974, 2130772371, 2130772372,
                2130772373, 2130772374, 2130772375};
        /**
         * lineHeight 0, lineColor 1, tab_style 2 and tabLineWidth 3 follow the ids 2130772376 to
         * 2130772379, which are the Attr fields of those names.
         */
        public final static int JhsExtendedTabIndicator_lineColor = 1;
        public final static int JhsExtendedTabIndicator_lineHeight = 0;
        public final static int JhsExtendedTabIndicator_tabLineWidth = 3;
        public final static int JhsExtendedTabIndicator_tab_style = 2;
        public final static int[] JhsExtendedTabIndicator = new int[]{
                2130772376, 2130772377, 2130772378, 2130772379};
        /**
         * The ids 2130772380 to 2130772386 give positions 0 to 6 in this order: judirection,
         * juhandle, jucontent, jubottomOffset, jutopOffset, juallowSingleTap, juanimateOnClick.
         */
        public final static int JhsMultiDirectionSlidingDrawer_juallowSingleTap = 5;
        public final static int JhsMultiDirectionSlidingDrawer_juanimateOnClick = 6;
        public final static int JhsMultiDirectionSlidingDrawer_jubottomOffset = 3;
        public final static int JhsMultiDirectionSlidingDrawer_jucontent = 2;
        public final static int JhsMultiDirectionSlidingDrawer_judirection = 0;
        public final static int JhsMultiDirectionSlidingDrawer_juhandle = 1;
        public final static int JhsMultiDirectionSlidingDrawer_jutopOffset = 4;
        public final static int[] JhsMultiDirectionSlidingDrawer = new int[]{
                2130772380, 2130772381, 2130772382, 2130772383, 2130772384,
                2130772385, 2130772386};
        /**
         * movie 0, movie_paused 1, anima_drawable 2 and anima_paused 3 come from the consecutive
         * ids 2130772419 to 2130772422.
         */
        public final static int JuTotalImageView_anima_drawable = 2;
        public final static int JuTotalImageView_anima_paused = 3;
        public final static int JuTotalImageView_movie = 0;
        public final static int JuTotalImageView_movie_paused = 1;
        public final static int[] JuTotalImageView = new int[]{
                2130772419, 2130772420, 2130772421, 2130772422};
        /**
         * lv_centered1 at 2 is 2130771973 and lv_strokeWidth at 3 is 2130771975, and positions 4
         * to 8 hold 2130772066 to 2130772070. Positions line up with CirclePageIndicator role for
         * role, but the ids differ, so these constants fit only the LVCirclePageIndicator array.
         */
        public final static int LVCirclePageIndicator_android_background = 1;
        public final static int LVCirclePageIndicator_android_orientation = 0;
        public final static int LVCirclePageIndicator_lv_centered1 = 2;
        public final static int LVCirclePageIndicator_lv_fillColor = 4;
        public final static int LVCirclePageIndicator_lv_pageColor = 5;
        public final static int LVCirclePageIndicator_lv_radius1 = 6;
        public final static int LVCirclePageIndicator_lv_snap = 7;
        public final static int LVCirclePageIndicator_lv_strokeColor = 8;
        public final static int LVCirclePageIndicator_lv_strokeWidth = 3;
        public final static int[] LVCirclePageIndicator = new int[]{
                16842948, 16842964, 2130771973, 2130771975, 2130772066, 2130772067,
                2130772068, 2130772069, 2130772070};
        /**
         * Position 0 holds 16842964, which is position 1 in the circle tables. Then four
         * consecutive ids, 2130771973 to 2130771976, give lv_centered1, lv_selectedColor,
         * lv_strokeWidth and lv_unselectedColor at 1 to 4, followed by lv_lineWidth at 5 and
         * lv_gapWidth at 6.
         */
        public final static int LVLinePageIndicator_android_background = 0;
        public final static int LVLinePageIndicator_lv_centered1 = 1;
        public final static int LVLinePageIndicator_lv_gapWidth = 6;
        public final static int LVLinePageIndicator_lv_lineWidth = 5;
        public final static int LVLinePageIndicator_lv_selectedColor = 2;
        public final static int LVLinePageIndicator_lv_strokeWidth = 3;
        public final static int LVLinePageIndicator_lv_unselectedColor = 4;
        public final static int[] LVLinePageIndicator = new int[]{
                16842964, 2130771973, 2130771974, 2130771975, 2130771976, 2130772071,
                2130772072};
        /**
         * Three non-Attr ids fill 0 to 2 and lv_selectedColor takes 3 with 2130771974. Eleven
         * consecutive ids, 2130772073 to 2130772083, fill 4 to 14, so from 4 upward a position is
         * the Attr value minus 2130772069: lv_footerPadding, 2130772079, gives 10.
         */
        public final static int LVTitlePageIndicator_android_background = 2;
        public final static int LVTitlePageIndicator_android_textColor = 1;
        public final static int LVTitlePageIndicator_android_textSize = 0;
        public final static int LVTitlePageIndicator_lv_clipPadding = 4;
        public final static int LVTitlePageIndicator_lv_footerColor = 5;
        public final static int LVTitlePageIndicator_lv_footerIndicatorHeight = 8;
        public final static int LVTitlePageIndicator_lv_footerIndicatorStyle = 7;
        public final static int LVTitlePageIndicator_lv_footerIndicatorUnderlinePadding = 9;
        public final static int LVTitlePageIndicator_lv_footerLineHeight = 6;
        public final static int LVTitlePageIndicator_lv_footerPadding = 10;
        public final static int LVTitlePageIndicator_lv_linePosition = 11;
        public final static int LVTitlePageIndicator_lv_selectedBold = 12;
        public final static int LVTitlePageIndicator_lv_selectedColor = 3;
        public final static int LVTitlePageIndicator_lv_titlePadding = 13;
        public final static int LVTitlePageIndicator_lv_topPadding = 14;
        public final static int[] LVTitlePageIndicator = new int[]{
                16842901, 16842904, 16842964, 2130771974, 2130772073, 2130772074,
                2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082,
                2130772083};
        /**
         * Position 0 holds 16842964 and lv_selectedColor takes 1 with 2130771974. lv_fades,
         * lv_fadeDelay and lv_fadeLength follow at 2 to 4 with 2130772084 to 2130772086.
         */
        public final static int LVUnderlinePageIndicator_android_background = 0;
        public final static int LVUnderlinePageIndicator_lv_fadeDelay = 3;
        public final static int LVUnderlinePageIndicator_lv_fadeLength = 4;
        public final static int LVUnderlinePageIndicator_lv_fades = 2;
        public final static int LVUnderlinePageIndicator_lv_selectedColor = 1;
        public final static int[] LVUnderlinePageIndicator = new int[]{
                16842964, 2130771974, 2130772084, 2130772085, 2130772086};
        /**
         * The six ids are consecutive, from 2130772087 to 2130772092. The title style sits at 3
         * and the tab style at 4, although the declarations list tab first, because Attr gives
         * lv_vpiTitlePageIndicatorStyle 2130772090 and lv_vpiTabPageIndicatorStyle 2130772091.
         */
        public final static int LVViewPagerIndicator_lv_vpiCirclePageIndicatorStyle = 0;
        public final static int LVViewPagerIndicator_lv_vpiIconPageIndicatorStyle = 1;
        public final static int LVViewPagerIndicator_lv_vpiLinePageIndicatorStyle = 2;
        public final static int LVViewPagerIndicator_lv_vpiTabPageIndicatorStyle = 4;
        public final static int LVViewPagerIndicator_lv_vpiTitlePageIndicatorStyle = 3;
        public final static int LVViewPagerIndicator_lv_vpiUnderlinePageIndicatorStyle = 5;
        public final static int[] LVViewPagerIndicator = new int[]{
                2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092};
        /**
         * Position 0 holds 16842964. centered (2130771968), selectedColor (2130771977) and
         * strokeWidth (2130771978) fill 1 to 3, and these Attr values are shared with other
         * indicator tables. unselectedColor, lineWidth and gapWidth fill 4 to 6 with 2130772028,
         * 2130772431 and 2130772432.
         */
        public final static int LinePageIndicator_android_background = 0;
        public final static int LinePageIndicator_centered = 1;
        public final static int LinePageIndicator_gapWidth = 6;
        public final static int LinePageIndicator_lineWidth = 5;
        public final static int LinePageIndicator_selectedColor = 2;
        public final static int LinePageIndicator_strokeWidth = 3;
        public final static int LinePageIndicator_unselectedColor = 4;
        public final static int[] LinePageIndicator = new int[]{
                16842964, 2130771968, 2130771977, 2130771978, 2130772028, 2130772431,
                2130772432};
        /**
         * mui_direction takes 0 because its id, 2130771976, is far below the rest. mui_handle
         * through mui_animateOnClick follow at 1 to 7 with 2130772449 to 2130772455. mui_biOffset
         * at 5 has no ju counterpart in JhsMultiDirectionSlidingDrawer, so that table has seven
         * positions and this one eight.
         */
        public final static int MultiDirectionSlidingDrawer_mui_allowSingleTap = 6;
        public final static int MultiDirectionSlidingDrawer_mui_animateOnClick = 7;
        public final static int MultiDirectionSlidingDrawer_mui_biOffset = 5;
        public final static int MultiDirectionSlidingDrawer_mui_bottomOffset = 3;
        public final static int MultiDirectionSlidingDrawer_mui_content = 2;
        public final static int MultiDirectionSlidingDrawer_mui_direction = 0;
        public final static int MultiDirectionSlidingDrawer_mui_handle = 1;
        public final static int MultiDirectionSlidingDrawer_mui_topOffset = 4;
        public final static int[] MultiDirectionSlidingDrawer = new int[]{
                2130771976, 2130772449, 2130772450, 2130772451, 2130772452,
                2130772453, 2130772454, 2130772455};
        /**
         * Six consecutive ids, 2130772463 to 2130772468, give barColor, highlightColor, fadeDelay,
         * fadeDuration, solid and round at 0 to 5.
         */
        public final static int PageScrollController_mui_barColor = 0;
        public final static int PageScrollController_mui_fadeDelay = 2;
        public final static int PageScrollController_mui_fadeDuration = 3;
        public final static int PageScrollController_mui_highlightColor = 1;
        public final static int PageScrollController_mui_round = 5;
        public final static int PageScrollController_mui_solid = 4;
        public final static int[] PageScrollController = new int[]{
                2130772463, 2130772464, 2130772465, 2130772466, 2130772467, 2130772468};
        /**
         * defaultScreen 0, autoScroll 1, timePerios 2 and isCirle 3 come from the mui_ ids
         * 2130772469 to 2130772472. tm_PageScrollView repeats the same four positions with other
         * ids.
         */
        public final static int PageScrollView_mui_autoScroll = 1;
        public final static int PageScrollView_mui_defaultScreen = 0;
        public final static int PageScrollView_mui_isCirle = 3;
        public final static int PageScrollView_mui_timePerios = 2;
        public final static int[] PageScrollView = new int[]{
                2130772469, 2130772470, 2130772471, 2130772472};
        /**
         * The ids 2130772484 to 2130772487 give motionDistanceX 0, motionDistanceY 1,
         * motionTiltSensitivity 2 and motionDetect 3; motionDetect is first by name but last by
         * position.
         */
        public final static int ParallaxImageView_motionDetect = 3;
        public final static int ParallaxImageView_motionDistanceX = 0;
        public final static int ParallaxImageView_motionDistanceY = 1;
        public final static int ParallaxImageView_motionTiltSensitivity = 2;
        public final static int[] ParallaxImageView = new int[]{
                2130772484, 2130772485, 2130772486, 2130772487};
        /**
         * Two ids without Attr counterparts, 16842948 and 16842993, take 0 and 1, and then
         * 2130772510 to 2130772518 follow. layoutManager 2, spanCount 3, reverseLayout 4 and
         * stackFromEnd 5 match Attr. fastScrollEnabled and the four fastScroll drawables fill 6 to
         * 10 in id order: vertical thumb, vertical track, horizontal thumb, horizontal track.
         */
        public final static int RecyclerView_android_descendantFocusability = 1;
        public final static int RecyclerView_android_orientation = 0;
        public final static int RecyclerView_fastScrollEnabled = 6;
        public final static int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public final static int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public final static int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public final static int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public final static int RecyclerView_layoutManager = 2;
        public final static int RecyclerView_reverseLayout = 4;
        public final static int RecyclerView_spanCount = 3;
        public final static int RecyclerView_stackFromEnd = 5;
        public final static int[] RecyclerView = new int[]{
                16842948, 16842993, 2130772510, 2130772511, 2130772512, 2130772513, 2130772514,
                2130772515, 2130772516, 2130772517, 2130772518};
        /**
         * A one-element table. RefreshView_animation is 0, and RefreshView[0] is 2130772519,
         * Attr.animation.
         */
        public final static int RefreshView_animation = 0;
        public final static int[] RefreshView = new int[]{
                2130772519};
        /**
         * maskDrawable 0, borderDrawable 1 and desaturateOnPress 2 come from the consecutive ids
         * 2130772623 to 2130772625.
         */
        public final static int TMBezelImageView_borderDrawable = 1;
        public final static int TMBezelImageView_desaturateOnPress = 2;
        public final static int TMBezelImageView_maskDrawable = 0;
        public final static int[] TMBezelImageView = new int[]{
                2130772623, 2130772624, 2130772625};
        /**
         * button 0, layout_width 1 and layout_height 2 hold 2130772626 to 2130772628. These are
         * Attr.layout_width and Attr.layout_height, not the 168xxxxx ids that sit at
         * android_-named positions elsewhere.
         */
        public final static int TMCheckbox_button = 0;
        public final static int TMCheckbox_layout_height = 2;
        public final static int TMCheckbox_layout_width = 1;
        public final static int[] TMCheckbox = new int[]{
                2130772626, 2130772627, 2130772628};
        /**
         * dtv_text 0, dtv_textColor 1 and dtv_textSize 2 come from the consecutive ids 2130772629
         * to 2130772631.
         */
        public final static int TMDashTextView_dtv_text = 0;
        public final static int TMDashTextView_dtv_textColor = 1;
        public final static int TMDashTextView_dtv_textSize = 2;
        public final static int[] TMDashTextView = new int[]{
                2130772629, 2130772630, 2130772631};
        /**
         * The ids 2130772632 to 2130772635 give desc 0, iconFontText 1, actionBtnText 2 and
         * show_actionBtn 3, although actionBtnText is declared first by name.
         */
        public final static int TMEmptyView_actionBtnText = 2;
        public final static int TMEmptyView_desc = 0;
        public final static int TMEmptyView_iconFontText = 1;
        public final static int TMEmptyView_show_actionBtn = 3;
        public final static int[] TMEmptyView = new int[]{
                2130772632, 2130772633, 2130772634, 2130772635};
        /**
         * lv_bgColor 0, lv_type 1 and lv_autoMode 2 come from 2130772636 to 2130772638. These lv_
         * attributes are separate from the lv_ page-indicator attributes.
         */
        public final static int TMFlexibleLoadingView_lv_autoMode = 2;
        public final static int TMFlexibleLoadingView_lv_bgColor = 0;
        public final static int TMFlexibleLoadingView_lv_type = 1;
        public final static int[] TMFlexibleLoadingView = new int[]{
                2130772636, 2130772637, 2130772638};
        /**
         * horizontal_spacing 0 and vertical_spacing 1 come from 2130772639 and 2130772640.
         */
        public final static int TMFlowLayout_horizontal_spacing = 0;
        public final static int TMFlowLayout_vertical_spacing = 1;
        public final static int[] TMFlowLayout = new int[]{
                2130772639, 2130772640};
        /**
         * The ids 2130772641 to 2130772645 give positions 0 to 4. retainBackgroundAfterLoadSuccess
         * takes 3, before fadeInDuration at 4, because its id, 2130772644, is the lower one.
         */
        public final static int TMImageView_disablePlaceHold = 0;
        public final static int TMImageView_fadeIn = 1;
        public final static int TMImageView_fadeInAllTime = 2;
        public final static int TMImageView_fadeInDuration = 4;
        public final static int TMImageView_retainBackgroundAfterLoadSuccess = 3;
        public final static int[] TMImageView = new int[]{
                2130772641, 2130772642, 2130772643, 2130772644, 2130772645};
        /**
         * duration 0, pivotX 1, pivotY 2, fromDegree 3 and toDegree 4 come from the consecutive
         * ids 2130772646 to 2130772650.
         */
        public final static int TMIndeterminateProgressBar_duration = 0;
        public final static int TMIndeterminateProgressBar_fromDegree = 3;
        public final static int TMIndeterminateProgressBar_pivotX = 1;
        public final static int TMIndeterminateProgressBar_pivotY = 2;
        public final static int TMIndeterminateProgressBar_toDegree = 4;
        public final static int[] TMIndeterminateProgressBar = new int[]{
                2130772646, 2130772647, 2130772648, 2130772649, 2130772650};
        /**
         * A one-element table: position 0 holds 2130772651, which is Attr.smoothScroll.
         */
        public final static int TMListView_smoothScroll = 0;
        public final static int[] TMListView = new int[]{
                2130772651};
        /**
         * Nine consecutive ids, 2130772652 to 2130772660, give the four corners at 0 to 3
         * (leftTop, leftBottom, rightTop, rightBottom), then borderWidth 4, borderInterval 5,
         * radius 6, borderColor 7 and roundType 8.
         */
        public final static int TMRoundView_tmuik_borderColor = 7;
        public final static int TMRoundView_tmuik_borderInterval = 5;
        public final static int TMRoundView_tmuik_borderWidth = 4;
        public final static int TMRoundView_tmuik_leftBottomCorner = 1;
        public final static int TMRoundView_tmuik_leftTopCorner = 0;
        public final static int TMRoundView_tmuik_radius = 6;
        public final static int TMRoundView_tmuik_rightBottomCorner = 3;
        public final static int TMRoundView_tmuik_rightTopCorner = 2;
        public final static int TMRoundView_tmuik_roundType = 8;
        public final static int[] TMRoundView = new int[]{
                2130772652, 2130772653, 2130772654, 2130772655, 2130772656, 2130772657, 2130772658,
                2130772659, 2130772660};
        /**
         * The ids 2130772674 to 2130772681 give column_count 0, column_count_portrait 1,
         * column_count_landscape 2, item_margin 3, then the grid padding for left 4, right 5, top
         * 6 and bottom 7.
         */
        public final static int TMStaggeredGridView_tm_column_count = 0;
        public final static int TMStaggeredGridView_tm_column_count_landscape = 2;
        public final static int TMStaggeredGridView_tm_column_count_portrait = 1;
        public final static int TMStaggeredGridView_tm_grid_paddingBottom = 7;
        public final static int TMStaggeredGridView_tm_grid_paddingLeft = 4;
        public final static int TMStaggeredGridView_tm_grid_paddingRight = 5;
        public final static int TMStaggeredGridView_tm_grid_paddingTop = 6;
        public final static int TMStaggeredGridView_tm_item_margin = 3;
        public final static int[] TMStaggeredGridView = new int[]{
                2130772674, 2130772675, 2130772676, 2130772677, 2130772678, 2130772679,
                2130772680, 2130772681};
        /**
         * tabNum 0 and widthPercentage 1 come from 2130772685 and 2130772686.
         */
        public final static int TabIndicatorWidget_tabNum = 0;
        public final static int TabIndicatorWidget_widthPercentage = 1;
        public final static int[] TabIndicatorWidget = new int[]{
                2130772685, 2130772686};
        /**
         * This table has the same shape as LVTitlePageIndicator. The same three non-Attr ids fill
         * 0 to 2, selectedColor at 3 is 2130771977, and 4 to 14 hold 2130772720 to 2130772730.
         * From 4 upward a position is the Attr value minus 2130772716: titlePadding, 2130772729,
         * gives 13.
         */
        public final static int TitlePageIndicator_android_background = 2;
        public final static int TitlePageIndicator_android_textColor = 1;
        public final static int TitlePageIndicator_android_textSize = 0;
        public final static int TitlePageIndicator_clipPadding = 4;
        public final static int TitlePageIndicator_footerColor = 5;
        public final static int TitlePageIndicator_footerIndicatorHeight = 8;
        public final static int TitlePageIndicator_footerIndicatorStyle = 7;
        public final static int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
        public final static int TitlePageIndicator_footerLineHeight = 6;
        public final static int TitlePageIndicator_footerPadding = 10;
        public final static int TitlePageIndicator_linePosition = 11;
        public final static int TitlePageIndicator_selectedBold = 12;
        public final static int TitlePageIndicator_selectedColor = 3;
        public final static int TitlePageIndicator_titlePadding = 13;
        public final static int TitlePageIndicator_topPadding = 14;
        public final static int[] TitlePageIndicator = new int[]{
                16842901, 16842904, 16842964, 2130771977, 2130772720, 2130772721, 2130772722,
                2130772723, 2130772724, 2130772725, 2130772726, 2130772727, 2130772728, 2130772729, 2130772730};
        /**
         * Position 0 holds 16842964 and selectedColor takes 1 with 2130771977. fades 2,
         * jufadeDelay 3 and fadeLength 4 follow with 2130772799 to 2130772801, so the ju-prefixed
         * id sits between the two unprefixed ones.
         */
        public final static int UnderlinePageIndicator_android_background = 0;
        public final static int UnderlinePageIndicator_fadeLength = 4;
        public final static int UnderlinePageIndicator_fades = 2;
        public final static int UnderlinePageIndicator_jufadeDelay = 3;
        public final static int UnderlinePageIndicator_selectedColor = 1;
        public final static int[] UnderlinePageIndicator = new int[]{
                16842964, 2130771977, 2130772799, 2130772800, 2130772801};
        /**
         * Nine consecutive ids, 2130772802 to 2130772810, give unreadNumberText 0, TextSize 1,
         * TextColor 2, Radius 3, Background 4, otherUnreadNumberText 5, pointRadius 6,
         * pointBackground 7 and showType 8.
         */
        public final static int UnreadNumberView_otherUnreadNumberText = 5;
        public final static int UnreadNumberView_pointBackground = 7;
        public final static int UnreadNumberView_pointRadius = 6;
        public final static int UnreadNumberView_showType = 8;
        public final static int UnreadNumberView_unreadNumberBackground = 4;
        public final static int UnreadNumberView_unreadNumberRadius = 3;
        public final static int UnreadNumberView_unreadNumberText = 0;
        public final static int UnreadNumberView_unreadNumberTextColor = 2;
        public final static int UnreadNumberView_unreadNumberTextSize = 1;
        public final static int[] UnreadNumberView = new int[]{
                2130772802, 2130772803, 2130772804, 2130772805, 2130772806, 2130772807,
                2130772808, 2130772809, 2130772810};
        /**
         * The six ids run from 2130772816 to 2130772821, with title before tab as in
         * LVViewPagerIndicator: the title style is 3 (2130772819) and the tab style is 4
         * (2130772820).
         */
        public final static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public final static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public final static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public final static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public final static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public final static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        public final static int[] ViewPagerIndicator = new int[]{
                2130772816, 2130772817, 2130772818, 2130772819, 2130772820, 2130772821};
        /**
         * The ids 2130772894 to 2130772900 are the Attr.sparkbutton_ values and give iconSize 0,
         * activeImage 1, inActiveImage 2, primaryColor 3, secondaryColor 4, pressOnTouch 5 and
         * animationSpeed 6.
         */
        public final static int jhssparkbutton_sparkbutton_activeImage = 1;
        public final static int jhssparkbutton_sparkbutton_animationSpeed = 6;
        public final static int jhssparkbutton_sparkbutton_iconSize = 0;
        public final static int jhssparkbutton_sparkbutton_inActiveImage = 2;
        public final static int jhssparkbutton_sparkbutton_pressOnTouch = 5;
        public final static int jhssparkbutton_sparkbutton_primaryColor = 3;
        public final static int jhssparkbutton_sparkbutton_secondaryColor = 4;
        public final static int[] jhssparkbutton = new int[]{
                2130772894, 2130772895, 2130772896, 2130772897, 2130772898, 2130772899,
                2130772900};
        /**
         * scrollTab_TextSize is declared first because an upper-case letter sorts before lower
         * case, but its position is 4, the index of Attr.TextSize (2130772905). The others are
         * defaultColor 0 (2130772901), focusColor 1, expandAble 2, showArrow 3, tabType 5 and
         * focusedBg 6.
         */
        public final static int scrollTab_TextSize = 4;
        public final static int scrollTab_defaultColor = 0;
        public final static int scrollTab_expandAble = 2;
        public final static int scrollTab_focusColor = 1;
        public final static int scrollTab_focusedBg = 6;
        public final static int scrollTab_showArrow = 3;
        public final static int scrollTab_tabType = 5;
        public final static int[] scrollTab = new int[]{
                2130772901, 2130772902, 2130772903, 2130772904, 2130772905, 2130772906, 2130772907};
        /**
         * A one-element table: position 0 holds 2130772908, which is Attr.markerEditMode.
         */
        public final static int tm_MarkerImageView_markerEditMode = 0;
        public final static int[] tm_MarkerImageView = new int[]{
                2130772908};
        /**
         * Fifteen consecutive ids start at 2130772909, so a position is the Attr value minus
         * 2130772909. Attr.mdDrawOverlay, 2130772923, gives 14, and mdTouchBezelSize, 2130772917,
         * gives 8.
         */
        public final static int tm_MenuDrawer_mdActiveIndicator = 3;
        public final static int tm_MenuDrawer_mdAllowIndicatorAnimation = 9;
        public final static int tm_MenuDrawer_mdContentBackground = 0;
        public final static int tm_MenuDrawer_mdDrawOverlay = 14;
        public final static int tm_MenuDrawer_mdDrawerClosedUpContentDescription = 13;
        public final static int tm_MenuDrawer_mdDrawerOpenUpContentDescription = 12;
        public final static int tm_MenuDrawer_mdDropShadow = 7;
        public final static int tm_MenuDrawer_mdDropShadowColor = 6;
        public final static int tm_MenuDrawer_mdDropShadowEnabled = 4;
        public final static int tm_MenuDrawer_mdDropShadowSize = 5;
        public final static int tm_MenuDrawer_mdMaxAnimationDuration = 10;
        public final static int tm_MenuDrawer_mdMenuBackground = 1;
        public final static int tm_MenuDrawer_mdMenuSize = 2;
        public final static int tm_MenuDrawer_mdSlideDrawable = 11;
        public final static int tm_MenuDrawer_mdTouchBezelSize = 8;
        public final static int[] tm_MenuDrawer = new int[]{
                2130772909, 2130772910, 2130772911, 2130772912, 2130772913, 2130772914,
                2130772915, 2130772916, 2130772917, 2130772918, 2130772919, 2130772920, 2130772921, 2130772922,
                2130772923};
        /**
         * barColor 0, highlightColor 1, tm_fadeDelay 2 and fadeDuration 3 hold 2130772924 to
         * 2130772927. These are the unprefixed Attr.barColor, Attr.highlightColor and
         * Attr.fadeDuration, while PageScrollController uses the mui_ ids.
         */
        public final static int tm_PageScrollController_barColor = 0;
        public final static int tm_PageScrollController_fadeDuration = 3;
        public final static int tm_PageScrollController_highlightColor = 1;
        public final static int tm_PageScrollController_tm_fadeDelay = 2;
        public final static int[] tm_PageScrollController = new int[]{
                2130772924, 2130772925, 2130772926, 2130772927};
        /**
         * The four roles and positions match PageScrollView, but the ids here are 2130772928 to
         * 2130772931, the unprefixed Attr.defaultScreen, autoScroll, timePerios and isCirle. Only
         * the arrays differ, so passing the other table keeps every position in range but reads a
         * different set of attributes.
         */
        public final static int tm_PageScrollView_autoScroll = 1;
        public final static int tm_PageScrollView_defaultScreen = 0;
        public final static int tm_PageScrollView_isCirle = 3;
        public final static int tm_PageScrollView_timePerios = 2;
        public final static int[] tm_PageScrollView = new int[]{
                2130772928, 2130772929, 2130772930, 2130772931};
    }

    /**
     * Attribute ids; each is the number a Styleable table stores for that attribute, as
     * Attr.minTextSize, 2130771991, is AutofitTextView[0]. An unprefixed name can belong to a
     * prefixed table: Attr.autoScroll (2130772929) is the tm_PageScrollView entry, while
     * PageScrollView uses Attr.mui_autoScroll (2130772470) and Banner uses Attr.tm_uik_autoScroll.
     */
    public static final class Attr {
        /**
         * TextSize sorts first because upper-case letters come before lower case in character
         * order. Its value, 2130772905, is scrollTab[4].
         */
        public final static int TextSize = 2130772905;
        public final static int actionBtnText = 2130772634;
        public final static int animResId = 2130772364;
        public final static int anima_drawable = 2130772421;
        public final static int anima_paused = 2130772422;
        public final static int animation = 2130772519;
        public final static int autoScroll = 2130772929;
        public final static int barColor = 2130772924;
        public final static int borderDrawable = 2130772624;
        public final static int button = 2130772626;
        /**
         * centered (2130771968) appears in both CirclePageIndicator and LinePageIndicator.
         * selectedColor (2130771977) appears in LinePageIndicator, TitlePageIndicator and
         * UnderlinePageIndicator, so one change here affects several tables.
         */
        public final static int centered = 2130771968;
        public final static int clipPadding = 2130772720;
        public final static int defaultColor = 2130772901;
        public final static int defaultImage = 2130772367;
        public final static int defaultScreen = 2130772928;
        public final static int desaturateOnPress = 2130772625;
        public final static int desc = 2130772632;
        public final static int disablePlaceHold = 2130772641;
        public final static int dtv_text = 2130772629;
        public final static int dtv_textColor = 2130772630;
        public final static int dtv_textSize = 2130772631;
        public final static int duration = 2130772646;
        public final static int errorImage = 2130772368;
        public final static int expandAble = 2130772903;
        public final static int fadeDuration = 2130772927;
        public final static int fadeIn = 2130772642;
        public final static int fadeInAllTime = 2130772643;
        public final static int fadeInDuration = 2130772645;
        public final static int fadeLength = 2130772801;
        public final static int fades = 2130772799;
        public final static int fillColor = 2130772249;
        public final static int focusColor = 2130772902;
        public final static int focusedBg = 2130772907;
        public final static int footerColor = 2130772721;
        public final static int footerIndicatorHeight = 2130772724;
        public final static int footerIndicatorStyle = 2130772723;
        public final static int footerIndicatorUnderlinePadding = 2130772725;
        public final static int footerLineHeight = 2130772722;
        public final static int footerPadding = 2130772726;
        public final static int fromDegree = 2130772649;
        public final static int gapWidth = 2130772432;
        public final static int highlightColor = 2130772925;
        public final static int horizontal_spacing = 2130772639;
        public final static int iconFontText = 2130772633;
        public final static int innerShadowColor = 2130772370;
        public final static int innerShadowWidth = 2130772369;
        public final static int isCirle = 2130772931;
        public final static int jhsradius = 2130772251;
        /**
         * The ju drawer attributes run from 2130772380 to 2130772386 and the ju circle-indicator
         * ones from 2130772371 to 2130772375. jucentered, at 2130771972, and justrokeWidth, at
         * 2130771974, lie far below both runs.
         */
        public final static int juallowSingleTap = 2130772385;
        public final static int juanimateOnClick = 2130772386;
        public final static int jubottomOffset = 2130772383;
        public final static int jucentered = 2130771972;
        public final static int jucontent = 2130772382;
        public final static int judirection = 2130772380;
        public final static int jufadeDelay = 2130772800;
        public final static int jufillColor = 2130772371;
        public final static int juhandle = 2130772381;
        public final static int jupageColor = 2130772372;
        public final static int juradius = 2130772373;
        public final static int juselectedColor = 2130771973;
        public final static int jusnap = 2130772374;
        public final static int justrokeColor = 2130772375;
        public final static int justrokeWidth = 2130771974;
        public final static int jutopOffset = 2130772384;
        public final static int juunselectedColor = 2130771975;
        public final static int layoutManager = 2130772510;
        public final static int layout_height = 2130772628;
        public final static int layout_width = 2130772627;
        public final static int lineColor = 2130772377;
        public final static int lineHeight = 2130772376;
        public final static int linePosition = 2130772727;
        public final static int lineWidth = 2130772431;
        /**
         * The lv_ attributes split into an indicator set, 2130771973 to 2130771976 and 2130772066
         * to 2130772092, and a loading-view set of lv_bgColor, lv_type and lv_autoMode at
         * 2130772636 to 2130772638.
         */
        public final static int lv_autoMode = 2130772638;
        public final static int lv_bgColor = 2130772636;
        public final static int lv_centered1 = 2130771973;
        public final static int lv_clipPadding = 2130772073;
        public final static int lv_fadeDelay = 2130772085;
        public final static int lv_fadeLength = 2130772086;
        public final static int lv_fades = 2130772084;
        public final static int lv_fillColor = 2130772066;
        public final static int lv_footerColor = 2130772074;
        public final static int lv_footerIndicatorHeight = 2130772077;
        public final static int lv_footerIndicatorStyle = 2130772076;
        public final static int lv_footerIndicatorUnderlinePadding = 2130772078;
        public final static int lv_footerLineHeight = 2130772075;
        public final static int lv_footerPadding = 2130772079;
        public final static int lv_gapWidth = 2130772072;
        public final static int lv_linePosition = 2130772080;
        public final static int lv_lineWidth = 2130772071;
        public final static int lv_pageColor = 2130772067;
        public final static int lv_radius1 = 2130772068;
        public final static int lv_selectedBold = 2130772081;
        public final static int lv_selectedColor = 2130771974;
        public final static int lv_snap = 2130772069;
        public final static int lv_strokeColor = 2130772070;
        public final static int lv_strokeWidth = 2130771975;
        public final static int lv_titlePadding = 2130772082;
        public final static int lv_topPadding = 2130772083;
        public final static int lv_type = 2130772637;
        public final static int lv_unselectedColor = 2130771976;
        public final static int lv_vpiCirclePageIndicatorStyle = 2130772087;
        public final static int lv_vpiIconPageIndicatorStyle = 2130772088;
        public final static int lv_vpiLinePageIndicatorStyle = 2130772089;
        public final static int lv_vpiTabPageIndicatorStyle = 2130772091;
        public final static int lv_vpiTitlePageIndicatorStyle = 2130772090;
        public final static int lv_vpiUnderlinePageIndicatorStyle = 2130772092;
        public final static int markerEditMode = 2130772908;
        public final static int maskDrawable = 2130772623;
        /**
         * The md attributes, 2130772909 to 2130772923, match tm_MenuDrawer positions 0 to 14 in
         * value order.
         */
        public final static int mdActiveIndicator = 2130772912;
        public final static int mdAllowIndicatorAnimation = 2130772918;
        public final static int mdContentBackground = 2130772909;
        public final static int mdDrawOverlay = 2130772923;
        public final static int mdDrawerClosedUpContentDescription = 2130772922;
        public final static int mdDrawerOpenUpContentDescription = 2130772921;
        public final static int mdDropShadow = 2130772916;
        public final static int mdDropShadowColor = 2130772915;
        public final static int mdDropShadowEnabled = 2130772913;
        public final static int mdDropShadowSize = 2130772914;
        public final static int mdMaxAnimationDuration = 2130772919;
        public final static int mdMenuBackground = 2130772910;
        public final static int mdMenuSize = 2130772911;
        public final static int mdSlideDrawable = 2130772920;
        public final static int mdTouchBezelSize = 2130772917;
        public final static int minTextSize = 2130771991;
        public final static int motionDetect = 2130772487;
        public final static int motionDistanceX = 2130772484;
        public final static int motionDistanceY = 2130772485;
        public final static int motionTiltSensitivity = 2130772486;
        public final static int movie = 2130772419;
        public final static int movie_paused = 2130772420;
        /**
         * mui_direction, at 2130771976, stands apart from the other drawer attributes at
         * 2130772449 to 2130772455 and from the scroll attributes at 2130772463 to 2130772472.
         */
        public final static int mui_allowSingleTap = 2130772454;
        public final static int mui_animateOnClick = 2130772455;
        public final static int mui_autoScroll = 2130772470;
        public final static int mui_barColor = 2130772463;
        public final static int mui_biOffset = 2130772453;
        public final static int mui_bottomOffset = 2130772451;
        public final static int mui_content = 2130772450;
        public final static int mui_defaultScreen = 2130772469;
        public final static int mui_direction = 2130771976;
        public final static int mui_fadeDelay = 2130772465;
        public final static int mui_fadeDuration = 2130772466;
        public final static int mui_handle = 2130772449;
        public final static int mui_highlightColor = 2130772464;
        public final static int mui_isCirle = 2130772472;
        public final static int mui_round = 2130772468;
        public final static int mui_solid = 2130772467;
        public final static int mui_timePerios = 2130772471;
        public final static int mui_topOffset = 2130772452;
        public final static int otherUnreadNumberText = 2130772807;
        public final static int pageColor = 2130772250;
        public final static int pivotX = 2130772647;
        public final static int pivotY = 2130772648;
        public final static int pointBackground = 2130772809;
        public final static int pointRadius = 2130772808;
        public final static int precision = 2130771992;
        public final static int retainBackgroundAfterLoadSuccess = 2130772644;
        public final static int reverseLayout = 2130772512;
        public final static int roundCorners = 2130772366;
        public final static int selectedBold = 2130772728;
        public final static int selectedColor = 2130771977;
        public final static int showArrow = 2130772904;
        public final static int showAsCircle = 2130772365;
        public final static int showType = 2130772810;
        public final static int show_actionBtn = 2130772635;
        public final static int sizeToFit = 2130771993;
        public final static int smoothScroll = 2130772651;
        public final static int snap = 2130772252;
        public final static int spanCount = 2130772511;
        public final static int sparkbutton_activeImage = 2130772895;
        public final static int sparkbutton_animationSpeed = 2130772900;
        public final static int sparkbutton_iconSize = 2130772894;
        public final static int sparkbutton_inActiveImage = 2130772896;
        public final static int sparkbutton_pressOnTouch = 2130772899;
        public final static int sparkbutton_primaryColor = 2130772897;
        public final static int sparkbutton_secondaryColor = 2130772898;
        public final static int stackFromEnd = 2130772513;
        public final static int strokeColor = 2130772253;
        public final static int strokeWidth = 2130771978;
        public final static int tabLineWidth = 2130772379;
        public final static int tabNum = 2130772685;
        public final static int tabType = 2130772906;
        public final static int tab_style = 2130772378;
        public final static int timePerios = 2130772930;
        public final static int titlePadding = 2130772729;
        /**
         * The tm_ grid attributes, 2130772674 to 2130772681, line up with TMStaggeredGridView
         * positions 0 to 7. The tm_uik_ attributes below are the ones Banner and IndicatorView
         * store.
         */
        public final static int tm_column_count = 2130772674;
        public final static int tm_column_count_landscape = 2130772676;
        public final static int tm_column_count_portrait = 2130772675;
        public final static int tm_fadeDelay = 2130772926;
        public final static int tm_grid_paddingBottom = 2130772681;
        public final static int tm_grid_paddingLeft = 2130772678;
        public final static int tm_grid_paddingRight = 2130772679;
        public final static int tm_grid_paddingTop = 2130772680;
        public final static int tm_item_margin = 2130772677;
        public final static int tm_menuDrawerStyle = 2130771980;
        public final static int tm_uik_autoScroll = 2130772208;
        public final static int tm_uik_autoScrollInterval = 2130772207;
        public final static int tm_uik_focusColor = 2130772362;
        public final static int tm_uik_gapMargin = 2130772359;
        public final static int tm_uik_index = 2130772361;
        public final static int tm_uik_indicatorRadius = 2130772358;
        public final static int tm_uik_ratio = 2130771981;
        public final static int tm_uik_shadowHeight = 2130771982;
        public final static int tm_uik_strokeColor = 2130771983;
        public final static int tm_uik_strokeWidth = 2130771984;
        public final static int tm_uik_total = 2130772360;
        public final static int tm_uik_unfocusColor = 2130772363;
        /**
         * The tmuik_ attributes, 2130772652 to 2130772660, give TMRoundView positions 0 to 8 in
         * value order, starting with tmuik_leftTopCorner.
         */
        public final static int tmuik_borderColor = 2130772659;
        public final static int tmuik_borderInterval = 2130772657;
        public final static int tmuik_borderWidth = 2130772656;
        public final static int tmuik_leftBottomCorner = 2130772653;
        public final static int tmuik_leftTopCorner = 2130772652;
        public final static int tmuik_radius = 2130772658;
        public final static int tmuik_rightBottomCorner = 2130772655;
        public final static int tmuik_rightTopCorner = 2130772654;
        public final static int tmuik_roundType = 2130772660;
        public final static int toDegree = 2130772650;
        public final static int topPadding = 2130772730;
        /**
         * The uik_ attributes feed three tables. The *Feature ids, 2130772298 to 2130772318, feed
         * FeatureNameSpace. 2130772341 to 2130772345, plus uik_error_background and
         * uik_place_hold_background, feed ImageLoadFeature. The stroke, shape and corner ids feed
         * ImageShapeFeature.
         */
        public final static int uik_autoScaleFeature = 2130772314;
        public final static int uik_auto_release_image = 2130772343;
        public final static int uik_binaryPageFeature = 2130772307;
        public final static int uik_bottomLeftRadius = 2130772349;
        public final static int uik_bottomRightRadius = 2130772351;
        public final static int uik_bounceScrollFeature = 2130772312;
        public final static int uik_cellAnimatorFeature = 2130772316;
        public final static int uik_clickDrawableMaskFeature = 2130772302;
        public final static int uik_clickViewMaskFeature = 2130772306;
        public final static int uik_cornerRadius = 2130772347;
        public final static int uik_dragToRefreshFeature = 2130772318;
        public final static int uik_error_background = 2130771988;
        public final static int uik_fade_in = 2130772341;
        public final static int uik_imageShapeFeature = 2130772299;
        public final static int uik_imagesavefeature = 2130772298;
        public final static int uik_parallaxScrollFeature = 2130772311;
        public final static int uik_pencilShapeFeature = 2130772313;
        public final static int uik_pinnedHeaderFeature = 2130772308;
        public final static int uik_place_hold_background = 2130772018;
        public final static int uik_place_hold_foreground = 2130772345;
        public final static int uik_pullToRefreshFeature = 2130772309;
        public final static int uik_ratioFeature = 2130772303;
        public final static int uik_recyclerCellAnimatorFeature = 2130772317;
        public final static int uik_rotateFeature = 2130772315;
        public final static int uik_roundFeature = 2130772304;
        public final static int uik_roundRectFeature = 2130772305;
        public final static int uik_shapeType = 2130772346;
        public final static int uik_skip_auto_size = 2130772342;
        public final static int uik_smoothRecyclerScrollFeature = 2130772301;
        public final static int uik_smoothScrollFeature = 2130772300;
        public final static int uik_stickyScrollFeature = 2130772310;
        public final static int uik_strokeColor = 2130772025;
        public final static int uik_strokeEnable = 2130772026;
        public final static int uik_strokeWidth = 2130772027;
        public final static int uik_topLeftRadius = 2130772348;
        public final static int uik_topRightRadius = 2130772350;
        public final static int uik_when_null_clear_img = 2130772344;
        /**
         * The unreadNumber attributes, 2130772802 to 2130772806, together with
         * otherUnreadNumberText, pointRadius, pointBackground and showType, fill UnreadNumberView
         * positions 0 to 8.
         */
        public final static int unreadNumberBackground = 2130772806;
        public final static int unreadNumberRadius = 2130772805;
        public final static int unreadNumberText = 2130772802;
        public final static int unreadNumberTextColor = 2130772804;
        public final static int unreadNumberTextSize = 2130772803;
        public final static int unselectedColor = 2130772028;
        public final static int vertical_spacing = 2130772640;
        /**
         * The vpi style attributes run from 2130772816 to 2130772821. The title style (2130772819)
         * comes below the tab style (2130772820), which sets their ViewPagerIndicator positions at
         * 3 and 4.
         */
        public final static int vpiCirclePageIndicatorStyle = 2130772816;
        public final static int vpiIconPageIndicatorStyle = 2130772817;
        public final static int vpiLinePageIndicatorStyle = 2130772818;
        public final static int vpiTabPageIndicatorStyle = 2130772820;
        public final static int vpiTitlePageIndicatorStyle = 2130772819;
        public final static int vpiUnderlinePageIndicatorStyle = 2130772821;
        public final static int widthPercentage = 2130772686;
    }
}
