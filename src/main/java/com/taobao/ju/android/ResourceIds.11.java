/*
 * Holds integer identifiers in two nested groups of static int fields, one for drawables and one
 * for views, so that other code can read them by name instead of writing the numbers inline. There
 * are no methods, shared mutable logic or required call order; each field gets its value once,
 * when its nested class is initialized, and is only read after that. The drawable group's values
 * form one gapless ascending run. The view group holds a contiguous block of nine values listed
 * out of numeric order, plus one value far below that block, and the two groups' ranges never
 * overlap.
 */
package com.taobao.ju.android;

/**
 * Resource id constants for view ids and drawable ids.
 */
public final class ResourceIds {
    /**
     * Groups the drawable identifiers. Its fields are static but not final, so Java does not treat
     * them as compile-time constants: a switch case label cannot name them, and each use reads the
     * field's current value at run time instead of having the number inlined. For the same reason,
     * an assignment to any of these fields would change the value that every later reader sees.
     */
    public static final class DrawableIds {
        /**
         * First and lowest drawable value, 2130837504. Each field below holds exactly one more
         * than the field above it, so the field at position n (counting from zero here) holds
         * 2130837504 + n. For example, abc_btn_check_to_on_mtrl_000 is at position 4 and holds
         * 2130837508.
         */
        public static int abc_ab_share_pack_mtrl_alpha = 2130837504;

        public static int abc_action_bar_item_background_material = 2130837505;

        public static int abc_btn_borderless_material = 2130837506;

        public static int abc_btn_check_material = 2130837507;

        /**
         * This field and abc_btn_check_to_on_mtrl_015 hold the adjacent values 2130837508 and
         * 2130837509. The same adjacent-pair pattern repeats for the radio pair at 2130837513 and
         * 2130837514 and for the switch pair at 2130837515 and 2130837516.
         */
        public static int abc_btn_check_to_on_mtrl_000 = 2130837508;

        public static int abc_btn_check_to_on_mtrl_015 = 2130837509;

        public static int abc_btn_colored_material = 2130837510;

        public static int abc_btn_default_mtrl_shape = 2130837511;

        public static int abc_btn_radio_material = 2130837512;

        public static int abc_btn_radio_to_on_mtrl_000 = 2130837513;

        public static int abc_btn_radio_to_on_mtrl_015 = 2130837514;

        public static int abc_btn_switch_to_on_mtrl_00001 = 2130837515;

        public static int abc_btn_switch_to_on_mtrl_00012 = 2130837516;

        public static int abc_cab_background_internal_bg = 2130837517;

        public static int abc_cab_background_top_material = 2130837518;

        public static int abc_cab_background_top_mtrl_alpha = 2130837519;

        public static int abc_control_background_material = 2130837520;

        public static int abc_dialog_material_background = 2130837521;

        public static int abc_edit_text_material = 2130837522;

        public static int abc_ic_ab_back_material = 2130837523;

        public static int abc_ic_arrow_drop_right_black_24dp = 2130837524;

        public static int abc_ic_clear_material = 2130837525;

        public static int abc_ic_commit_search_api_mtrl_alpha = 2130837526;

        public static int abc_ic_go_search_api_material = 2130837527;

        public static int abc_ic_menu_copy_mtrl_am_alpha = 2130837528;

        public static int abc_ic_menu_cut_mtrl_alpha = 2130837529;

        public static int abc_ic_menu_overflow_material = 2130837530;

        public static int abc_ic_menu_paste_mtrl_am_alpha = 2130837531;

        public static int abc_ic_menu_selectall_mtrl_alpha = 2130837532;

        public static int abc_ic_menu_share_mtrl_alpha = 2130837533;

        public static int abc_ic_search_api_material = 2130837534;

        /**
         * The six star fields from here down occupy 2130837535 through 2130837540, three plain
         * then three half. Each half icon therefore sits exactly three above the plain icon of the
         * same size, for example 16dp at 2130837535 against 2130837538.
         */
        public static int abc_ic_star_black_16dp = 2130837535;

        public static int abc_ic_star_black_36dp = 2130837536;

        public static int abc_ic_star_black_48dp = 2130837537;

        public static int abc_ic_star_half_black_16dp = 2130837538;

        public static int abc_ic_star_half_black_36dp = 2130837539;

        public static int abc_ic_star_half_black_48dp = 2130837540;

        public static int abc_ic_voice_search_api_material = 2130837541;

        public static int abc_item_background_holo_dark = 2130837542;

        public static int abc_item_background_holo_light = 2130837543;

        public static int abc_list_divider_mtrl_alpha = 2130837544;

        public static int abc_list_focused_holo = 2130837545;

        public static int abc_list_longpressed_holo = 2130837546;

        public static int abc_list_pressed_holo_dark = 2130837547;

        public static int abc_list_pressed_holo_light = 2130837548;

        public static int abc_list_selector_background_transition_holo_dark = 2130837549;

        public static int abc_list_selector_background_transition_holo_light = 2130837550;

        public static int abc_list_selector_disabled_holo_dark = 2130837551;

        public static int abc_list_selector_disabled_holo_light = 2130837552;

        public static int abc_list_selector_holo_dark = 2130837553;

        public static int abc_list_selector_holo_light = 2130837554;

        public static int abc_menu_hardkey_panel_mtrl_mult = 2130837555;

        public static int abc_popup_background_mtrl_mult = 2130837556;

        public static int abc_ratingbar_indicator_material = 2130837557;

        public static int abc_ratingbar_material = 2130837558;

        public static int abc_ratingbar_small_material = 2130837559;

        public static int abc_scrubber_control_off_mtrl_alpha = 2130837560;

        /**
         * The two scrubber frames, 000 and 005, hold 2130837561 and 2130837562, so the later frame
         * is the earlier one plus one.
         */
        public static int abc_scrubber_control_to_pressed_mtrl_000 = 2130837561;

        public static int abc_scrubber_control_to_pressed_mtrl_005 = 2130837562;

        public static int abc_scrubber_primary_mtrl_alpha = 2130837563;

        public static int abc_scrubber_track_mtrl_alpha = 2130837564;

        public static int abc_seekbar_thumb_material = 2130837565;

        public static int abc_seekbar_tick_mark_material = 2130837566;

        public static int abc_seekbar_track_material = 2130837567;

        public static int abc_spinner_mtrl_am_alpha = 2130837568;

        public static int abc_spinner_textfield_background_material = 2130837569;

        public static int abc_switch_thumb_material = 2130837570;

        public static int abc_switch_track_mtrl_alpha = 2130837571;

        public static int abc_tab_indicator_material = 2130837572;

        public static int abc_tab_indicator_mtrl_alpha = 2130837573;

        public static int abc_text_cursor_material = 2130837574;

        /**
         * The six handle fields run from 2130837575 to 2130837580 in left, middle, right order,
         * with dark before light for each side. As a result, every light value equals its dark
         * value plus one, for example middle dark 2130837577 and middle light 2130837578.
         */
        public static int abc_text_select_handle_left_mtrl_dark = 2130837575;

        public static int abc_text_select_handle_left_mtrl_light = 2130837576;

        public static int abc_text_select_handle_middle_mtrl_dark = 2130837577;

        public static int abc_text_select_handle_middle_mtrl_light = 2130837578;

        public static int abc_text_select_handle_right_mtrl_dark = 2130837579;

        public static int abc_text_select_handle_right_mtrl_light = 2130837580;

        public static int abc_textfield_activated_mtrl_alpha = 2130837581;

        public static int abc_textfield_default_mtrl_alpha = 2130837582;

        public static int abc_textfield_search_activated_mtrl_alpha = 2130837583;

        public static int abc_textfield_search_default_mtrl_alpha = 2130837584;

        public static int abc_textfield_search_material = 2130837585;

        public static int abc_vector_test = 2130837586;

        /**
         * The four actionsheet backgrounds take 2130837587 through 2130837590 in cancel, first,
         * last, normal order.
         */
        public static int actionsheet_button_cancel_bg = 2130837587;

        public static int actionsheet_button_first_bg = 2130837588;

        public static int actionsheet_button_last_bg = 2130837589;

        public static int actionsheet_button_normal_bg = 2130837590;

        public static int atlas_waitview = 2130837591;

        /**
         * The hide and show fields hold 2130837592 and 2130837593, so show is hide plus one.
         */
        public static int avd_hide_password = 2130837592;

        public static int avd_show_password = 2130837593;

        /**
         * The seven avsdk fields fill 2130837594 through 2130837600 with no gap; the full-screen
         * and un-full-screen values, 2130837597 and 2130837600, are three apart.
         */
        public static int avsdk_custom_seekbar = 2130837594;

        public static int avsdk_video_btn_pause = 2130837595;

        public static int avsdk_video_btn_start = 2130837596;

        public static int avsdk_video_fullscreen = 2130837597;

        public static int avsdk_video_play_bg = 2130837598;

        public static int avsdk_video_progress_thumb = 2130837599;

        public static int avsdk_video_unfullscreen = 2130837600;

        public static int badge = 2130837601;

        public static int border = 2130837602;

        public static int border_focused = 2130837603;

        public static int comprehension_progress_shape = 2130837604;

        public static int design_bottom_navigation_item_background = 2130837605;

        public static int design_fab_background = 2130837606;

        /**
         * The visibility and visibility_off fields are adjacent at 2130837607 and 2130837608.
         */
        public static int design_ic_visibility = 2130837607;

        public static int design_ic_visibility_off = 2130837608;

        public static int design_password_eye = 2130837609;

        public static int design_snackbar_background = 2130837610;

        public static int dialog_btn_bg = 2130837611;

        public static int dw_back_bt = 2130837612;

        public static int dw_bubble_alipaycoupon = 2130837613;

        public static int dw_bubble_coupon = 2130837614;

        public static int dw_bubble_item = 2130837615;

        public static int dw_goodslist_background = 2130837616;

        public static int dw_goodslist_icon = 2130837617;

        public static int dw_goodslist_reddot = 2130837618;

        public static int dw_goshop_background = 2130837619;

        public static int dw_guide = 2130837620;

        public static int dw_guide_circle = 2130837621;

        public static int dw_guide_move = 2130837622;

        public static int dw_interactive_logo = 2130837623;

        /**
         * dw_logo_0 to dw_logo_3 hold 2130837624 to 2130837627, and dw_logo_big0 to dw_logo_big3
         * hold 2130837628 to 2130837631. Within each set, the value for suffix k is the suffix-0
         * value plus k, and each big variant sits exactly four above the small one with the same
         * suffix; for suffix 2 that is 2130837626 and 2130837630.
         */
        public static int dw_logo_0 = 2130837624;

        public static int dw_logo_1 = 2130837625;

        public static int dw_logo_2 = 2130837626;

        public static int dw_logo_3 = 2130837627;

        public static int dw_logo_big0 = 2130837628;

        public static int dw_logo_big1 = 2130837629;

        public static int dw_logo_big2 = 2130837630;

        public static int dw_logo_big3 = 2130837631;

        public static int dw_logo_mask = 2130837632;

        public static int error_page_default_btn = 2130837633;

        public static int huichang_elevator_location = 2130837634;

        public static int huichang_elevator_pulldown = 2130837635;

        public static int huichang_nearlyaround_tv_bg = 2130837636;

        public static int ic_launcher = 2130837637;

        public static int ic_sso_alipay_account = 2130837638;

        public static int ic_sso_taobao_account = 2130837639;

        public static int icon = 2130837640;

        public static int jhs_5s_rush_label = 2130837641;

        public static int jhs_actionbar_today_bg = 2130837642;

        public static int jhs_address_icon_checkmark = 2130837643;

        public static int jhs_address_icon_edit = 2130837644;

        public static int jhs_address_icon_sublist_silver = 2130837645;

        /**
         * Holds 2130837646, which is the base for the eleven numbered frames that follow. Frame k
         * holds 2130837646 + k, so frame 07 holds 2130837653 and frame 11 holds 2130837657.
         */
        public static int jhs_anim_item_pull_refresh_bg = 2130837646;

        public static int jhs_anim_item_pull_refresh_new_01 = 2130837647;

        public static int jhs_anim_item_pull_refresh_new_02 = 2130837648;

        public static int jhs_anim_item_pull_refresh_new_03 = 2130837649;

        public static int jhs_anim_item_pull_refresh_new_04 = 2130837650;

        public static int jhs_anim_item_pull_refresh_new_05 = 2130837651;

        public static int jhs_anim_item_pull_refresh_new_06 = 2130837652;

        public static int jhs_anim_item_pull_refresh_new_07 = 2130837653;

        public static int jhs_anim_item_pull_refresh_new_08 = 2130837654;

        public static int jhs_anim_item_pull_refresh_new_09 = 2130837655;

        public static int jhs_anim_item_pull_refresh_new_10 = 2130837656;

        public static int jhs_anim_item_pull_refresh_new_11 = 2130837657;

        public static int jhs_anim_list_pull_refresh_default = 2130837658;

        public static int jhs_arrow_expend_right = 2130837659;

        public static int jhs_betaupdate_ic_ju_launcher = 2130837660;

        public static int jhs_bg_address_action_item = 2130837661;

        public static int jhs_bg_android_search = 2130837662;

        public static int jhs_bg_boxsys_group_line = 2130837663;

        public static int jhs_bg_cover_view_skip = 2130837664;

        public static int jhs_bg_dialog_divide = 2130837665;

        public static int jhs_bg_errorpage_button = 2130837666;

        /**
         * The error-page button, its default state and its pressed state hold 2130837666,
         * 2130837667 and 2130837668, so pressed is default plus one.
         */
        public static int jhs_bg_errorpage_button_default = 2130837667;

        public static int jhs_bg_errorpage_button_press = 2130837668;

        public static int jhs_bg_hot = 2130837669;

        public static int jhs_bg_item_tip = 2130837670;

        public static int jhs_bg_jubt = 2130837671;

        public static int jhs_bg_jubt2 = 2130837672;

        /**
         * The seven jubt style fields run from 2130837673 to 2130837679, directly after
         * jhs_bg_jubt2 at 2130837672.
         */
        public static int jhs_bg_jubt_style_lightorange = 2130837673;

        public static int jhs_bg_jubt_styleblue = 2130837674;

        public static int jhs_bg_jubt_stylegreen = 2130837675;

        public static int jhs_bg_jubt_styleorange = 2130837676;

        public static int jhs_bg_jubt_stylepink = 2130837677;

        public static int jhs_bg_jubt_stylered = 2130837678;

        public static int jhs_bg_jubt_stylewhite = 2130837679;

        public static int jhs_bg_listview_item = 2130837680;

        public static int jhs_bg_loadmore3 = 2130837681;

        public static int jhs_bg_message_list_item = 2130837682;

        public static int jhs_bg_myju_action_item = 2130837683;

        public static int jhs_bg_myju_action_item_without_border = 2130837684;

        public static int jhs_bg_myju_settings_item = 2130837685;

        public static int jhs_bg_pop_item = 2130837686;

        public static int jhs_bg_recycler_item_horizontal = 2130837687;

        public static int jhs_bg_search_sort_item = 2130837688;

        public static int jhs_bg_tab_item = 2130837689;

        public static int jhs_bg_tabbar = 2130837690;

        public static int jhs_bg_tabbar_highlight = 2130837691;

        public static int jhs_bg_tao_password = 2130837692;

        public static int jhs_bg_topbar = 2130837693;

        public static int jhs_bg_topbar_cutline = 2130837694;

        public static int jhs_box_ge_scroll_hint = 2130837695;

        public static int jhs_box_live_status = 2130837696;

        public static int jhs_box_living_hongbao = 2130837697;

        public static int jhs_box_living_icon = 2130837698;

        public static int jhs_brand_item_bg = 2130837699;

        public static int jhs_brand_item_bg_shape = 2130837700;

        public static int jhs_brand_n_triangle = 2130837701;

        public static int jhs_brandcard_mask = 2130837702;

        public static int jhs_bt_catebrand_more = 2130837703;

        public static int jhs_bt_close_push = 2130837704;

        public static int jhs_btn_jutou_unlike = 2130837705;

        public static int jhs_button_bg_splash = 2130837706;

        public static int jhs_category_arrow = 2130837707;

        public static int jhs_corner_toast_background = 2130837708;

        public static int jhs_detail_tag_bg = 2130837709;

        /**
         * The three price-tag states normal, over and soon hold 2130837710, 2130837711 and
         * 2130837712.
         */
        public static int jhs_detail_tag_price_normal = 2130837710;

        public static int jhs_detail_tag_price_over = 2130837711;

        public static int jhs_detail_tag_price_soon = 2130837712;

        public static int jhs_dialog_btn = 2130837713;

        public static int jhs_goldeneye_logo = 2130837714;

        public static int jhs_good_pic_default = 2130837715;

        public static int jhs_good_tip_bg = 2130837716;

        public static int jhs_groups_bottom_avil = 2130837717;

        public static int jhs_groups_bottom_blank = 2130837718;

        public static int jhs_groups_icon_arrow = 2130837719;

        public static int jhs_homepage_shake_arrow = 2130837720;

        /**
         * The close icon and its light variant are adjacent, at 2130837721 and 2130837722; the
         * same plus-one light pattern holds for the back icon at 2130837772 and 2130837773 and for
         * the update icon at 2130837801 and 2130837802.
         */
        public static int jhs_ic_actionbar_colse = 2130837721;

        public static int jhs_ic_actionbar_colse_light = 2130837722;

        public static int jhs_ic_android_search = 2130837723;

        public static int jhs_ic_catebrand_more = 2130837724;

        public static int jhs_ic_detail_tmall = 2130837725;

        /**
         * For the down sort list, select 2130837726 comes before unselect 2130837727. The up sort
         * list follows the same order at 2130837762 and 2130837763, so in both cases unselect is
         * select plus one.
         */
        public static int jhs_ic_down_sortlist_select = 2130837726;

        public static int jhs_ic_down_sortlist_unselect = 2130837727;

        public static int jhs_ic_itemlist_more = 2130837728;

        public static int jhs_ic_ju_launcher = 2130837729;

        public static int jhs_ic_list_backtop = 2130837730;

        public static int jhs_ic_loadmore = 2130837731;

        public static int jhs_ic_login_clear = 2130837732;

        public static int jhs_ic_mark_tmallpoint = 2130837733;

        public static int jhs_ic_newsfeed_title = 2130837734;

        public static int jhs_ic_newsmark = 2130837735;

        public static int jhs_ic_notice_close = 2130837736;

        public static int jhs_ic_notice_close_red = 2130837737;

        /**
         * The eight order-status icons fill 2130837738 through 2130837745 without a gap, from
         * close through refund_success.
         */
        public static int jhs_ic_order_status_close = 2130837738;

        public static int jhs_ic_order_status_complete = 2130837739;

        public static int jhs_ic_order_status_express = 2130837740;

        public static int jhs_ic_order_status_failure = 2130837741;

        public static int jhs_ic_order_status_pay = 2130837742;

        public static int jhs_ic_order_status_refund_failed = 2130837743;

        public static int jhs_ic_order_status_refund_ing = 2130837744;

        public static int jhs_ic_order_status_refund_success = 2130837745;

        public static int jhs_ic_popup_pyq = 2130837746;

        public static int jhs_ic_popup_qrcode = 2130837747;

        public static int jhs_ic_popup_url = 2130837748;

        public static int jhs_ic_popup_weibo = 2130837749;

        public static int jhs_ic_popup_weixin = 2130837750;

        /**
         * Selected 2130837751 comes directly before unselected 2130837752, which is the opposite
         * of the tab bar pairs further down, where the plain icon comes first.
         */
        public static int jhs_ic_scroll_indicator_selected = 2130837751;

        public static int jhs_ic_scroll_indicator_unselected = 2130837752;

        public static int jhs_ic_search_add = 2130837753;

        /**
         * The price sort icons down, normal and up hold 2130837754, 2130837755 and 2130837756, so
         * normal sits between the two directions.
         */
        public static int jhs_ic_search_sort_price_down = 2130837754;

        public static int jhs_ic_search_sort_price_normal = 2130837755;

        public static int jhs_ic_search_sort_price_up = 2130837756;

        public static int jhs_ic_status_hot = 2130837757;

        public static int jhs_ic_status_time = 2130837758;

        /**
         * The three top-cart icons are consecutive: plain 2130837759, normal 2130837760 and
         * selected 2130837761.
         */
        public static int jhs_ic_top_cart = 2130837759;

        public static int jhs_ic_top_cart_normal = 2130837760;

        public static int jhs_ic_top_cart_selected = 2130837761;

        public static int jhs_ic_up_sortlist_select = 2130837762;

        public static int jhs_ic_up_sortlist_unselect = 2130837763;

        public static int jhs_icon = 2130837764;

        public static int jhs_icon_checkmark = 2130837765;

        public static int jhs_icon_jhs_qrcode = 2130837766;

        public static int jhs_icon_selrovel_shareto = 2130837767;

        public static int jhs_icon_localposition = 2130837768;

        public static int jhs_icon_more_shareto = 2130837769;

        public static int jhs_icon_msg_category_close = 2130837770;

        public static int jhs_icon_msg_category_open = 2130837771;

        public static int jhs_icon_navbar_back = 2130837772;

        public static int jhs_icon_navbar_back_light = 2130837773;

        public static int jhs_icon_normal_statusbar_ics = 2130837774;

        public static int jhs_icon_normal_statusbar_ics_red = 2130837775;

        public static int jhs_icon_refresh_arrow = 2130837776;

        public static int jhs_icon_statusbar = 2130837777;

        public static int jhs_icon_sublist_silver = 2130837778;

        /**
         * The tab bar icons from here through jhs_icon_tabbar_today_focus form 11 pairs spanning
         * 2130837779 to 2130837800. Each pair begins on an odd value, and its focus or select
         * member is the plain value plus one; for example, today is 2130837799 and today_focus is
         * 2130837800.
         */
        public static int jhs_icon_tabbar_brand = 2130837779;

        public static int jhs_icon_tabbar_brand_focus = 2130837780;

        public static int jhs_icon_tabbar_category_normal = 2130837781;

        public static int jhs_icon_tabbar_category_select = 2130837782;

        public static int jhs_icon_tabbar_discover = 2130837783;

        public static int jhs_icon_tabbar_discover_select = 2130837784;

        public static int jhs_icon_tabbar_jingxuan = 2130837785;

        public static int jhs_icon_tabbar_jingxuan_select = 2130837786;

        public static int jhs_icon_tabbar_liangfan = 2130837787;

        public static int jhs_icon_tabbar_liangfan_focus = 2130837788;

        public static int jhs_icon_tabbar_mingpin = 2130837789;

        public static int jhs_icon_tabbar_mingpin_focus = 2130837790;

        public static int jhs_icon_tabbar_my = 2130837791;

        public static int jhs_icon_tabbar_my_select = 2130837792;

        public static int jhs_icon_tabbar_myprofile = 2130837793;

        public static int jhs_icon_tabbar_myprofile_focus = 2130837794;

        public static int jhs_icon_tabbar_pp = 2130837795;

        public static int jhs_icon_tabbar_pp_select = 2130837796;

        public static int jhs_icon_tabbar_shangou = 2130837797;

        public static int jhs_icon_tabbar_shangou_focus = 2130837798;

        public static int jhs_icon_tabbar_today = 2130837799;

        public static int jhs_icon_tabbar_today_focus = 2130837800;

        public static int jhs_icon_topbar_update = 2130837801;

        public static int jhs_icon_topbar_update_light = 2130837802;

        public static int jhs_im_detail_soldout = 2130837803;

        /**
         * The big and small sold-out images hold 2130837804 and 2130837805, one after the detail
         * sold-out image at 2130837803.
         */
        public static int jhs_im_soldout_big = 2130837804;

        public static int jhs_im_soldout_small = 2130837805;

        public static int jhs_item_foreground = 2130837806;

        public static int jhs_item_list_more_bg = 2130837807;

        /**
         * The normal and pressed backgrounds for the list-more item are 2130837808 and 2130837809.
         * They follow the combined jhs_item_list_more_bg at 2130837807.
         */
        public static int jhs_item_list_more_bg_normal = 2130837808;

        public static int jhs_item_list_more_bg_pressed = 2130837809;

        public static int jhs_iv_sold_out_mask = 2130837810;

        public static int jhs_jkl_loading_dialog_bg = 2130837811;

        public static int jhs_join_text_color = 2130837812;

        public static int jhs_jubiz_common_bg_listview_item = 2130837813;

        public static int jhs_jui_dialog_btn = 2130837814;

        /**
         * The ten jui popup icons from here to zhifubao occupy 2130837815 through 2130837824.
         */
        public static int jhs_jui_ic_popup_dingding = 2130837815;

        public static int jhs_jui_ic_popup_jkl_dialog_bg = 2130837816;

        public static int jhs_jui_ic_popup_jukouling = 2130837817;

        public static int jhs_jui_ic_popup_message = 2130837818;

        public static int jhs_jui_ic_popup_pyq = 2130837819;

        public static int jhs_jui_ic_popup_qrcode = 2130837820;

        public static int jhs_jui_ic_popup_url = 2130837821;

        public static int jhs_jui_ic_popup_weibo = 2130837822;

        public static int jhs_jui_ic_popup_weixin = 2130837823;

        public static int jhs_jui_ic_popup_zhifubao = 2130837824;

        public static int jhs_jui_ic_push_tip_bg = 2130837825;

        public static int jhs_jui_icon_selrovel_shareto = 2130837826;

        public static int jhs_jui_icon_more_shareto = 2130837827;

        public static int jhs_jui_icon_refresh_arrow = 2130837828;

        public static int jhs_jui_share_icon_selrovel = 2130837829;

        /**
         * The shared button's normal and pressed states are adjacent, at 2130837830 and
         * 2130837831.
         */
        public static int jhs_jui_shared_btn_normal = 2130837830;

        public static int jhs_jui_shared_btn_pressed = 2130837831;

        public static int jhs_jui_wheel_bg = 2130837832;

        public static int jhs_jui_wheel_val = 2130837833;

        public static int jhs_jutou_bg_banner = 2130837834;

        /**
         * Last and highest drawable value, 2130837835, which equals 2130837504 + 331. This group
         * therefore has 332 fields, and because the values run without gaps, no two of them are
         * equal.
         */
        public static int jhs_jutou_bg_jutou_highlight = 2130837835;
    }

    /**
     * Groups the view identifiers. Like the drawable group, these fields are static and not final,
     * so they are read at run time and cannot serve as switch case labels. The nine
     * xlistview_header_ fields share the block 2131756080 through 2131756088, one value each, but
     * their listed order does not follow those numbers. Code that relies on numeric order must
     * therefore compare values, not positions in this list.
     */
    public static final class ViewIds {
        /**
         * Holds 2131756084, the value at offset 4 from the block's base 2131756080. The next
         * field, hint_textview, holds one less, 2131756083.
         */
        public static int xlistview_header_hint_more_btn = 2131756084;

        public static int xlistview_header_hint_textview = 2131756083;

        /**
         * hint_title at 2131756081 and loading_status at 2131756082 are adjacent, even though
         * loading_status is listed after the two hint fields that hold higher values.
         */
        public static int xlistview_header_hint_title = 2131756081;

        public static int xlistview_header_loading_status = 2131756082;

        /**
         * no_more, no_more_image and no_more_text hold three consecutive values: 2131756086,
         * 2131756087 and 2131756088. The last of these is the highest view value shown.
         */
        public static int xlistview_header_no_more = 2131756086;

        public static int xlistview_header_no_more_image = 2131756087;

        public static int xlistview_header_no_more_text = 2131756088;

        /**
         * Holds 2131756085, which fills the gap between hint_more_btn at 2131756084 and no_more at
         * 2131756086.
         */
        public static int xlistview_header_progressbar = 2131756085;

        /**
         * Holds 2131756080, the lowest value in the xlistview block, even though it is listed last
         * among the block's fields.
         */
        public static int xlistview_header_shadow = 2131756080;

        /**
         * Holds 2131755325, which is 755 below the xlistview base 2131756080, so it lies outside
         * that block. It is still above the highest drawable value 2130837835, which keeps the two
         * groups apart. Every value in both groups is below the int maximum 2147483647; the
         * largest, 2131756088, leaves 15727559 of headroom, so each is stored as a positive int.
         */
        public static int zoomSupport = 2131755325;
    }
}
