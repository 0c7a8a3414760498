/*
 * Holds, inside the nested Drawable2 class, a flat table of named int constants and nothing else:
 * there are no methods, no mutable state and no order of calls to respect, so other code only
 * reads a field by name. Every field is a public static final int set from a literal, which makes
 * each one a compile-time constant that the Java compiler copies into any class that reads it, so
 * a changed value reaches those readers only after they are recompiled. The values fall into two
 * runs, one starting at 537002134 and one near 2130837617, and within each run they rise strictly
 * from the top of the class to the bottom.
 */
package com.taobao.ju.android.detail;

/**
 * Declared final and holding nothing but Drawable2, so it acts only as a namespace; callers reach
 * every value as DetailResources.Drawable2 followed by the field name.
 */
public final class DetailResources {

    /**
     * Static nested class, so its fields are read without any DetailResources instance. No two
     * fields share a value, because each run strictly increases down the class and the two runs
     * lie far apart. Any set of them can therefore serve as distinct case labels in one switch
     * statement without a duplicate-label error.
     */
    public static final class Drawable2 {
        /**
         * Opens the 5370021xx run: the seven detail_zhongrentuan_* fields take 537002134 to
         * 537002140 in a row, one value per field in the order written, from complete_icon through
         * run_icon.
         */
        public static final int detail_zhongrentuan_complete_icon = 537002134;

        public static final int detail_zhongrentuan_divider = 537002135;

        public static final int detail_zhongrentuan_fast_run_icon = 537002136;

        public static final int detail_zhongrentuan_icon = 537002137;

        public static final int detail_zhongrentuan_mask_bg = 537002138;

        public static final int detail_zhongrentuan_progressbar_started = 537002139;

        public static final int detail_zhongrentuan_run_icon = 537002140;

        /**
         * Carries the same run on to 537002141, one above detail_zhongrentuan_run_icon's
         * 537002140, while the dw_ fields below switch to the other run.
         */
        public static final int dialog_error_bt_cs = 537002141;

        /**
         * 返回按钮
         */
        public static final int dw_back_bt = 0x7f020070;

        /**
         * Written in decimal while dw_back_bt just above is written in hex; 0x7f020070 equals
         * 2130837616, so this 2130837617 sits exactly one above it and the dw_ fields count up by
         * one from here to dw_logo_mask at 2130837636.
         */
        public static final int dw_bubble_alipaycoupon = 2130837617;

        public static final int dw_bubble_coupon = 2130837618;

        public static final int dw_bubble_item = 2130837619;

        public static final int dw_goodslist_background = 2130837620;

        public static final int dw_goodslist_icon = 2130837621;

        public static final int dw_goodslist_reddot = 2130837622;

        public static final int dw_goshop_background = 2130837623;

        public static final int dw_guide = 2130837624;

        public static final int dw_guide_circle = 2130837625;

        public static final int dw_guide_move = 2130837626;

        public static final int dw_interactive_logo = 2130837627;

        /**
         * dw_logo_0 to dw_logo_3 take 2130837628 to 2130837631 and dw_logo_big0 to dw_logo_big3
         * take 2130837632 to 2130837635, so each big field sits four above the plain field with
         * the same suffix, for example 2130837629 and 2130837633 for suffix 1.
         */
        public static final int dw_logo_0 = 2130837628;

        public static final int dw_logo_1 = 2130837629;

        public static final int dw_logo_2 = 2130837630;

        public static final int dw_logo_3 = 2130837631;

        public static final int dw_logo_big0 = 2130837632;

        public static final int dw_logo_big1 = 2130837633;

        public static final int dw_logo_big2 = 2130837634;

        public static final int dw_logo_big3 = 2130837635;

        public static final int dw_logo_mask = 2130837636;

        /**
         * A separate constant from jhs_bg_errorpage_button_default at 2130837679 despite the
         * similar name; this one is 2130837637, so using one in place of the other hands a
         * different value to the reader.
         */
        public static final int error_page_default_btn = 2130837637;

        /**
         * Belongs to the 5370021xx run although it sits among 2130837xxx fields, continuing that
         * run at 537002142; which run a field is in can be told only from its value, never from
         * its place in the class.
         */
        public static final int fav = 537002142;

        public static final int huichang_elevator_location = 2130837646;

        public static final int huichang_elevator_pulldown = 2130837647;

        public static final int huichang_nearlyaround_tv_bg = 2130837648;

        public static final int ic_launcher = 2130837649;

        public static final int ic_next = 537002144;

        public static final int ic_split_dot = 537002145;

        public static final int ic_sso_alipay_account = 2130837650;

        public static final int ic_sso_taobao_account = 2130837651;

        /**
         * The ic_taosku_* fields take 537002146 to 537002150, while the taosku_* fields near the
         * end of the class carry the same run on from 537002227, so the shared wording does not
         * keep them next to each other.
         */
        public static final int ic_taosku_checkbox_locked_selected = 537002146;

        public static final int ic_taosku_checkbox_normal = 537002147;

        public static final int ic_taosku_checkbox_selected = 537002148;

        public static final int ic_taosku_empty_tip_taobao = 537002149;

        public static final int ic_taosku_empty_tip_taobao_big = 537002150;

        public static final int jhs_5s_rush_label = 2130837653;

        /**
         * The eleven jhs_anim_item_pull_refresh_new_NN fields map suffix 01 to 11 onto 2130837659
         * to 2130837669, so each equals this field's 2130837658 plus its suffix; for suffix 05
         * that gives 2130837663.
         */
        public static final int jhs_anim_item_pull_refresh_bg = 2130837658;

        public static final int jhs_anim_item_pull_refresh_new_01 = 2130837659;

        public static final int jhs_anim_item_pull_refresh_new_02 = 2130837660;

        public static final int jhs_anim_item_pull_refresh_new_03 = 2130837661;

        public static final int jhs_anim_item_pull_refresh_new_04 = 2130837662;

        public static final int jhs_anim_item_pull_refresh_new_05 = 2130837663;

        public static final int jhs_anim_item_pull_refresh_new_06 = 2130837664;

        public static final int jhs_anim_item_pull_refresh_new_07 = 2130837665;

        public static final int jhs_anim_item_pull_refresh_new_08 = 2130837666;

        public static final int jhs_anim_item_pull_refresh_new_09 = 2130837667;

        public static final int jhs_anim_item_pull_refresh_new_10 = 2130837668;

        public static final int jhs_anim_item_pull_refresh_new_11 = 2130837669;

        public static final int jhs_anim_list_pull_refresh_default = 2130837670;

        public static final int jhs_arrow_expend_right = 2130837671;

        public static final int jhs_bg_boxsys_group_line = 2130837675;

        /**
         * This field, the fcdp, jmp, meilihui and qqjx price_countdown fields and
         * jhs_bg_pintuan_countdown take 537002151 to 537002156 from the 5370021xx run, placed by
         * name among 2130837xxx fields; jhs_detail_bg_price_countdown further down is a distinct
         * value, 537002161.
         */
        public static final int jhs_bg_common_detail_price_countdown = 537002151;

        public static final int jhs_bg_cover_view_skip = 2130837676;

        public static final int jhs_bg_dialog_divide = 2130837677;

        public static final int jhs_bg_errorpage_button = 2130837678;

        public static final int jhs_bg_errorpage_button_default = 2130837679;

        public static final int jhs_bg_errorpage_button_press = 2130837680;

        public static final int jhs_bg_fcdp_detail_price_countdown = 537002152;

        public static final int jhs_bg_hot = 2130837681;

        public static final int jhs_bg_item_tip = 2130837682;

        public static final int jhs_bg_jmp_detail_price_countdown = 537002153;

        /**
         * jhs_bg_jubt and jhs_bg_jubt2 take 2130837683 and 2130837684, and the seven
         * jhs_bg_jubt_style* fields follow at 2130837685 to 2130837691, from lightorange through
         * white.
         */
        public static final int jhs_bg_jubt = 2130837683;

        public static final int jhs_bg_jubt2 = 2130837684;

        public static final int jhs_bg_jubt_style_lightorange = 2130837685;

        public static final int jhs_bg_jubt_styleblue = 2130837686;

        public static final int jhs_bg_jubt_stylegreen = 2130837687;

        public static final int jhs_bg_jubt_styleorange = 2130837688;

        public static final int jhs_bg_jubt_stylepink = 2130837689;

        public static final int jhs_bg_jubt_stylered = 2130837690;

        public static final int jhs_bg_jubt_stylewhite = 2130837691;

        public static final int jhs_bg_meilihui_detail_price_countdown = 537002154;

        public static final int jhs_bg_myju_action_item = 2130837695;

        public static final int jhs_bg_pintuan_countdown = 537002155;

        public static final int jhs_bg_pop_item = 2130837698;

        public static final int jhs_bg_qqjx_detail_price_countdown = 537002156;

        public static final int jhs_bg_recycler_item_horizontal = 2130837699;

        public static final int jhs_bg_topbar = 2130837705;

        public static final int jhs_bg_topbar_cutline = 2130837706;

        public static final int jhs_box_ge_scroll_hint = 2130837707;

        public static final int jhs_box_live_status = 2130837708;

        public static final int jhs_box_living_hongbao = 2130837709;

        public static final int jhs_box_living_icon = 2130837710;

        public static final int jhs_brand_n_triangle = 2130837713;

        public static final int jhs_bt_close_push = 2130837716;

        public static final int jhs_button_bg_splash = 2130837718;

        public static final int jhs_corner_toast_background = 2130837720;

        /**
         * From here down to jhs_detail_zhongren_run_icon the fields run without a break from
         * 537002157 to 537002208, one value per field, fifty-two in all.
         */
        public static final int jhs_detail_b_rate_cap = 537002157;

        public static final int jhs_detail_b_rate_crown = 537002158;

        public static final int jhs_detail_b_rate_red = 537002159;

        public static final int jhs_detail_b_rate_yellow = 537002160;

        public static final int jhs_detail_bg_price_countdown = 537002161;

        public static final int jhs_detail_bg_roundcorner_gray = 537002162;

        public static final int jhs_detail_bottom_blank_bg = 537002163;

        public static final int jhs_detail_bottom_gopcdesc = 537002164;

        public static final int jhs_detail_bottom_sold_muti_bg = 537002165;

        public static final int jhs_detail_bottom_sold_out_bg = 537002166;

        public static final int jhs_detail_bottom_sold_single_bg = 537002167;

        public static final int jhs_detail_bottombar_common_waiting_bg = 537002168;

        public static final int jhs_detail_combtn_click = 537002169;

        public static final int jhs_detail_comment_additional_bg = 537002170;

        public static final int jhs_detail_comment_explain_bg = 537002171;

        public static final int jhs_detail_comment_headimg_bg = 537002172;

        public static final int jhs_detail_comment_item_imgboder = 537002173;

        public static final int jhs_detail_comment_tag_normal_bg = 537002174;

        public static final int jhs_detail_comment_tag_selected_bg = 537002175;

        public static final int jhs_detail_coupon_info = 537002176;

        public static final int jhs_detail_empty_bg = 537002177;

        public static final int jhs_detail_ic_arrow_right = 537002178;

        public static final int jhs_detail_ic_servicelevel_down = 537002179;

        public static final int jhs_detail_ic_servicelevel_up = 537002180;

        public static final int jhs_detail_icon = 537002181;

        public static final int jhs_detail_im_soldout = 537002182;

        public static final int jhs_detail_im_tryout = 537002183;

        public static final int jhs_detail_main_desc_gotop = 537002184;

        public static final int jhs_detail_main_view_logo_bg = 537002185;

        public static final int jhs_detail_marketing_btn_bg_normal = 537002186;

        public static final int jhs_detail_marketing_type_bg = 537002187;

        public static final int jhs_detail_pintuan_price_icon = 537002188;

        public static final int jhs_detail_pintuan_square_join = 537002189;

        public static final int jhs_detail_pintuan_square_pic_bg = 537002190;

        public static final int jhs_detail_pintuan_toast_bg = 537002191;

        public static final int jhs_detail_right_btn = 537002192;

        public static final int jhs_detail_snapshot_mask = 537002193;

        public static final int jhs_detail_toast_three_row_bg = 537002194;

        public static final int jhs_detail_video_close = 537002195;

        public static final int jhs_detail_video_close_img = 537002196;

        /**
         * Distinct from detail_zhongrentuan_complete_icon at 537002134: the jhs_detail_zhongren_*
         * set has twelve fields at 537002197 to 537002208 against seven for detail_zhongrentuan_*,
         * with green1, green2, red1, red2 and progressbar_not_started as the extra ones.
         */
        public static final int jhs_detail_zhongren_complete_icon = 537002197;

        public static final int jhs_detail_zhongren_divider = 537002198;

        public static final int jhs_detail_zhongren_fast_run_icon = 537002199;

        public static final int jhs_detail_zhongren_green1 = 537002200;

        public static final int jhs_detail_zhongren_green2 = 537002201;

        public static final int jhs_detail_zhongren_icon = 537002202;

        public static final int jhs_detail_zhongren_mask_bg = 537002203;

        public static final int jhs_detail_zhongren_progressbar_not_started = 537002204;

        public static final int jhs_detail_zhongren_progressbar_started = 537002205;

        public static final int jhs_detail_zhongren_red1 = 537002206;

        public static final int jhs_detail_zhongren_red2 = 537002207;

        public static final int jhs_detail_zhongren_run_icon = 537002208;

        /**
         * Has a jhs_jui_dialog_btn counterpart at 2130837826, 101 above this 2130837725, so code
         * choosing between the plain and jui names gets different values.
         */
        public static final int jhs_dialog_btn = 2130837725;

        public static final int jhs_good_pic_default = 2130837727;

        public static final int jhs_good_tip_bg = 2130837728;

        public static final int jhs_groups_bottom_avil = 2130837729;

        public static final int jhs_groups_bottom_blank = 2130837730;

        public static final int jhs_groups_icon_arrow = 2130837731;

        public static final int jhs_homepage_shake_arrow = 2130837732;

        /**
         * Uses the name as written, colse. Like jhs_icon_navbar_back and jhs_icon_topbar_update,
         * it has a _light partner one value above it: 2130837733 and 2130837734 here, 2130837784
         * and 2130837785, and 2130837813 and 2130837814.
         */
        public static final int jhs_ic_actionbar_colse = 2130837733;

        public static final int jhs_ic_actionbar_colse_light = 2130837734;

        public static final int jhs_ic_detail_tmall = 2130837737;

        public static final int jhs_ic_ju_launcher = 2130837741;

        public static final int jhs_ic_notice_close_red = 2130837749;

        /**
         * The five jhs_ic_popup_* fields pyq, qrcode, url, weibo and weixin at 2130837758 to
         * 2130837762 each match a jhs_jui_ic_popup_* field with the same suffix at 2130837831 to
         * 2130837835, a fixed gap of 73, for example 2130837760 and 2130837833 for url.
         */
        public static final int jhs_ic_popup_pyq = 2130837758;

        public static final int jhs_ic_popup_qrcode = 2130837759;

        public static final int jhs_ic_popup_url = 2130837760;

        public static final int jhs_ic_popup_weibo = 2130837761;

        public static final int jhs_ic_popup_weixin = 2130837762;

        public static final int jhs_ic_status_hot = 2130837769;

        public static final int jhs_ic_status_time = 2130837770;

        /**
         * jhs_ic_top_cart and its _normal and _selected forms take three adjacent values,
         * 2130837771 to 2130837773, and are three separate constants rather than one value plus a
         * flag.
         */
        public static final int jhs_ic_top_cart = 2130837771;

        public static final int jhs_ic_top_cart_normal = 2130837772;

        public static final int jhs_ic_top_cart_selected = 2130837773;

        /**
         * The jhs_icon_*_shareto and jhs_share_icon_* fields also have jhs_jui_* counterparts with
         * their own values, such as 2130837779 against 2130837838 for selrovel.
         */
        public static final int jhs_icon_selrovel_shareto = 2130837779;

        /**
         * Placed after jhs_icon_selrovel_shareto yet larger, 2130837781 against 2130837779, which
         * shows that fields are ordered by value within their run and not by name.
         */
        public static final int jhs_icon_more_shareto = 2130837781;

        /**
         * 返回按钮
         */
        public static final int jhs_icon_navbar_back = 2130837784;

        public static final int jhs_icon_navbar_back_light = 2130837785;

        /**
         * Pairs with jhs_icon_normal_statusbar_ics_red one value above, 2130837786 and 2130837787;
         * jhs_icon_statusbar at 2130837789 is a third, unrelated value.
         */
        public static final int jhs_icon_normal_statusbar_ics = 2130837786;

        public static final int jhs_icon_normal_statusbar_ics_red = 2130837787;

        public static final int jhs_icon_refresh_arrow = 2130837788;

        public static final int jhs_icon_statusbar = 2130837789;

        public static final int jhs_icon_sublist_silver = 2130837790;

        public static final int jhs_icon_topbar_update = 2130837813;

        public static final int jhs_icon_topbar_update_light = 2130837814;

        public static final int jhs_im_detail_soldout = 2130837815;

        public static final int jhs_item_foreground = 2130837818;

        public static final int jhs_iv_sold_out_mask = 2130837822;

        public static final int jhs_join_text_color = 2130837824;

        /**
         * The jhs_jui_* block runs from 2130837826 to 2130837845 with no break, twenty fields, one
         * value each in the order written.
         */
        public static final int jhs_jui_dialog_btn = 2130837826;

        public static final int jhs_jui_ic_popup_dingding = 2130837827;

        public static final int jhs_jui_ic_popup_jkl_dialog_bg = 2130837828;

        public static final int jhs_jui_ic_popup_jukouling = 2130837829;

        public static final int jhs_jui_ic_popup_message = 2130837830;

        public static final int jhs_jui_ic_popup_pyq = 2130837831;

        public static final int jhs_jui_ic_popup_qrcode = 2130837832;

        public static final int jhs_jui_ic_popup_url = 2130837833;

        public static final int jhs_jui_ic_popup_weibo = 2130837834;

        public static final int jhs_jui_ic_popup_weixin = 2130837835;

        public static final int jhs_jui_ic_popup_zhifubao = 2130837836;

        public static final int jhs_jui_ic_push_tip_bg = 2130837837;

        public static final int jhs_jui_icon_selrovel_shareto = 2130837838;

        public static final int jhs_jui_icon_more_shareto = 2130837839;

        /**
         * Counterpart of jhs_icon_refresh_arrow: 2130837840 here against 2130837788 for the plain
         * name.
         */
        public static final int jhs_jui_icon_refresh_arrow = 2130837840;

        public static final int jhs_jui_share_icon_selrovel = 2130837841;

        public static final int jhs_jui_shared_btn_normal = 2130837842;

        public static final int jhs_jui_shared_btn_pressed = 2130837843;

        /**
         * Counterpart of jhs_wheel_bg, 2130837844 against 2130837951; jhs_jui_wheel_val and
         * jhs_wheel_val differ the same way, 2130837845 against 2130837954.
         */
        public static final int jhs_jui_wheel_bg = 2130837844;

        public static final int jhs_jui_wheel_val = 2130837845;

        public static final int jhs_jutou_like = 2130837857;

        public static final int jhs_jutou_unlike = 2130837859;

        public static final int jhs_line_item_v4 = 2130837861;

        public static final int jhs_loading_empty_discover = 2130837863;

        public static final int jhs_loading_empty_main = 2130837864;

        public static final int jhs_loading_empty_ppt = 2130837865;

        public static final int jhs_pic_brand_default = 2130837870;

        public static final int jhs_pic_brand_default_bg = 2130837871;

        public static final int jhs_pic_item_default = 2130837873;

        public static final int jhs_progress_bg = 2130837875;

        public static final int jhs_progress_load_more = 2130837876;

        public static final int jhs_progress_load_more_rotate = 2130837877;

        public static final int jhs_progress_loading = 2130837878;

        public static final int jhs_progress_rotate = 2130837879;

        public static final int jhs_recycler_brand_goods_default_bg = 2130837880;

        public static final int jhs_recycler_brand_n_more_bg = 2130837881;

        public static final int jhs_recycler_shape_jutv_default = 2130837882;

        public static final int jhs_shape_bg_brand_more = 2130837890;

        /**
         * jhs_shape_jubt3 to jhs_shape_jubt7 each pair a _default with a _pressed value one above
         * it, such as 2130837896 and 2130837897 for jubt4; jubt3 also has a _disable value,
         * 2130837894, placed between its two.
         */
        public static final int jhs_shape_jubt3_default = 2130837893;

        public static final int jhs_shape_jubt3_disable = 2130837894;

        public static final int jhs_shape_jubt3_pressed = 2130837895;

        public static final int jhs_shape_jubt4_default = 2130837896;

        public static final int jhs_shape_jubt4_pressed = 2130837897;

        public static final int jhs_shape_jubt5_default = 2130837898;

        public static final int jhs_shape_jubt5_pressed = 2130837899;

        public static final int jhs_shape_jubt6_default = 2130837900;

        public static final int jhs_shape_jubt6_pressed = 2130837901;

        public static final int jhs_shape_jubt7_default = 2130837902;

        public static final int jhs_shape_jubt7_pressed = 2130837903;

        public static final int jhs_shape_jubt8_pressed = 2130837904;

        public static final int jhs_shape_jubt_all_disable = 2130837905;

        public static final int jhs_shape_jutv_default = 2130837906;

        public static final int jhs_shape_myju_action_item_default = 2130837907;

        public static final int jhs_shape_myju_action_item_pressed = 2130837909;

        public static final int jhs_shape_pink_default = 2130837913;

        public static final int jhs_shape_pink_pressed = 2130837914;

        public static final int jhs_share_icon_selrovel = 2130837916;

        public static final int jhs_share_icon_more = 2130837917;

        /**
         * jhs_shared_btn_normal and jhs_shared_btn_pressed take 2130837918 and 2130837919, while
         * their jhs_jui_ counterparts take 2130837842 and 2130837843, so the normal and pressed
         * pair is one apart in both sets.
         */
        public static final int jhs_shared_btn_normal = 2130837918;

        public static final int jhs_shared_btn_pressed = 2130837919;

        /**
         * The nine jhs_tips_* fields take 2130837923 to 2130837931 with no break, from history
         * through traffic_limit.
         */
        public static final int jhs_tips_history = 2130837923;

        public static final int jhs_tips_inforcenter_nomessage = 2130837924;

        public static final int jhs_tips_no_collect = 2130837925;

        public static final int jhs_tips_nocontent = 2130837926;

        public static final int jhs_tips_nowifi = 2130837927;

        public static final int jhs_tips_order = 2130837928;

        public static final int jhs_tips_outoftime = 2130837929;

        public static final int jhs_tips_shoppingcar = 2130837930;

        public static final int jhs_tips_traffic_limit = 2130837931;

        /**
         * Continues the 5370021xx run at 537002209, one above jhs_detail_zhongren_run_icon's
         * 537002208, although it sits among 2130837xxx fields.
         */
        public static final int jhs_tm_user_head = 537002209;

        public static final int jhs_today_news_default_icon = 2130837932;

        public static final int jhs_tool_pop_item = 2130837933;

        /**
         * The pause and start groups each take three adjacent values in base, _active, _selector
         * order: 2130837934 to 2130837936 for pause and 2130837937 to 2130837939 for start.
         */
        public static final int jhs_video_btn_pause = 2130837934;

        public static final int jhs_video_btn_pause_active = 2130837935;

        public static final int jhs_video_btn_pause_selector = 2130837936;

        public static final int jhs_video_btn_start = 2130837937;

        public static final int jhs_video_btn_start_active = 2130837938;

        public static final int jhs_video_btn_start_selector = 2130837939;

        /**
         * One of several close values that share no number: this 2130837940,
         * jhs_detail_video_close at 537002195, taodetail_video_close at 537002225 and
         * tbavsdk_close_img at 2130838048.
         */
        public static final int jhs_video_close = 2130837940;

        public static final int jhs_video_cover_play = 2130837941;

        public static final int jhs_video_custom_seekbar = 2130837942;

        public static final int jhs_video_fullscreen = 2130837943;

        public static final int jhs_video_loading = 2130837944;

        public static final int jhs_video_network_tips_dialog_bg = 2130837945;

        public static final int jhs_video_progress_thumb = 2130837946;

        public static final int jhs_video_unfullscreen = 2130837947;

        /**
         * 欢迎页
         */
        public static final int jhs_welcome_ju_launcher = 2130837949;

        public static final int jhs_wheel_bg = 2130837951;

        public static final int jhs_wheel_val = 2130837954;

        public static final int jhs_you_hui_quan_label = 2130837955;

        public static final int jkl_content_board = 2130837956;

        public static final int jkl_copy_success_logo = 2130837957;

        public static final int jukouling_dialog_close = 2130837959;

        /**
         * Uses the name as written, jus; its 2130837962 differs from jhs_jui_ic_popup_url at
         * 2130837833 and jhs_ic_popup_url at 2130837760, so the three url fields are three
         * separate values.
         */
        public static final int jus_jui_ic_popup_url = 2130837962;

        /**
         * Distinct from taosku_list_item_bg: this field is 537002210 and that one 537002251, both
         * in the same run.
         */
        public static final int list_item_bg = 537002210;

        public static final int nearlyaround = 2130837965;

        public static final int offline_store = 537002211;

        public static final int pack_trade_pre_sale_bg = 537002212;

        /**
         * The poplayer_* fields take 2130838026 to 2130838028 and the push_* fields 2130838030 to
         * 2130838032, well above nearlyaround's 2130837965 in the same run.
         */
        public static final int poplayer_close_btn = 2130838026;

        public static final int poplayer_console_bar_icon = 2130838027;

        public static final int poplayer_console_drop_corner = 2130838028;

        public static final int push_message_bg = 2130838030;

        public static final int push_message_icon = 2130838031;

        public static final int push_tip_bg = 2130838032;

        /**
         * seller_rate_* holds blue, cap, crown and red at 537002213 to 537002216, while
         * jhs_detail_b_rate_* holds cap, crown, red and yellow at 537002157 to 537002160; only the
         * shared suffixes line up by name, and no value is shared.
         */
        public static final int seller_rate_blue = 537002213;

        public static final int seller_rate_cap = 537002214;

        public static final int seller_rate_crown = 537002215;

        public static final int seller_rate_red = 537002216;

        public static final int shape_float_bg = 537002217;

        public static final int shape_panorama_hd_tip_bg = 537002218;

        public static final int sku_combine_good_cart_bg = 537002219;

        public static final int sku_gallery_separator = 537002220;

        public static final int spinner_item_text_color_fg = 537002221;

        public static final int tao_kit_loading = 537002222;

        public static final int taodetail_core_external_shape_waitview = 537002223;

        public static final int taodetail_core_external_shape_waitview_transparent = 537002224;

        public static final int taodetail_video_close = 537002225;

        public static final int taodetail_waiting = 537002226;

        /**
         * The taosku_* fields from here to taosku_titleimg_bg run unbroken from 537002227 to
         * 537002277, fifty-one values, one per field in the order written.
         */
        public static final int taosku_bigimgdesc_bg = 537002227;

        public static final int taosku_bottombar_addtocart_bg = 537002228;

        public static final int taosku_bottombar_confirm_bg = 537002229;

        /**
         * taosku_bottombar_confirm_bg and its two suffixed variants take 537002229 to 537002231,
         * three separate constants with adjacent values.
         */
        public static final int taosku_bottombar_confirm_jhs_bg = 537002230;

        public static final int taosku_bottombar_confirm_tmall_bg = 537002231;

        public static final int taosku_bottombar_green_bg = 537002232;

        public static final int taosku_buynum_plusbtn_bg = 537002233;

        public static final int taosku_buynum_plusbtn_normal_bg = 537002234;

        public static final int taosku_buynum_plusbtn_pressed_bg = 537002235;

        public static final int taosku_category_checked_icon = 537002236;

        public static final int taosku_color_prop_bg = 537002237;

        public static final int taosku_color_selected_color_bg = 537002238;

        public static final int taosku_combine_good_select_shape_bg = 537002239;

        public static final int taosku_combine_good_select_shape_slected_bg = 537002240;

        public static final int taosku_combine_good_select_shape_slected_tmall_bg = 537002241;

        public static final int taosku_edittext_cursor = 537002242;

        public static final int taosku_installment_coupon_bg = 537002243;

        public static final int taosku_installment_coupon_taobao_bg = 537002244;

        public static final int taosku_installment_coupon_tmall_bg = 537002245;

        public static final int taosku_installment_selected_bg = 537002246;

        public static final int taosku_installment_selected_jhs_bg = 537002247;

        public static final int taosku_installment_selected_tmall_bg = 537002248;

        public static final int taosku_left_bubble = 537002249;

        public static final int taosku_line_bg = 537002250;

        public static final int taosku_list_item_bg = 537002251;

        public static final int taosku_location = 537002252;

        public static final int taosku_mac_color_confirm = 537002253;

        public static final int taosku_mac_color_corner_mark = 537002254;

        public static final int taosku_mac_color_decorate_divider = 537002255;

        public static final int taosku_mac_color_item_bg = 537002256;

        public static final int taosku_mac_color_item_checked = 537002257;

        public static final int taosku_mac_color_select_bg = 537002258;

        public static final int taosku_mac_color_transparent_corner = 537002259;

        public static final int taosku_mac_showall_bg = 537002260;

        public static final int taosku_picture_load = 537002261;

        public static final int taosku_picture_load_fail = 537002262;

        public static final int taosku_prop_bg_nor = 537002263;

        public static final int taosku_prop_disable_bg = 537002264;

        public static final int taosku_prop_selected_bg = 537002265;

        public static final int taosku_prop_selected_jhs_bg = 537002266;

        public static final int taosku_prop_selected_tmall_bg = 537002267;

        public static final int taosku_right_bubble = 537002268;

        public static final int taosku_selectnumber_input_normal_bg = 537002269;

        public static final int taosku_selectnumber_input_selected_bg = 537002270;

        public static final int taosku_service_checkbox_bg = 537002271;

        /**
         * The minus pair is normal 537002272 and press 537002273, and the plus normal field
         * follows at 537002274.
         */
        public static final int taosku_sn_minus_normal_bg = 537002272;

        public static final int taosku_sn_minus_press_bg = 537002273;

        public static final int taosku_sn_plus_normal_bg = 537002274;

        /**
         * The down and up arrows take 537002275 and 537002276, separate from
         * jhs_detail_ic_servicelevel_down and _up at 537002179 and 537002180.
         */
        public static final int taosku_title_down_arrow = 537002275;

        public static final int taosku_title_up_arrow = 537002276;

        public static final int taosku_titleimg_bg = 537002277;

        /**
         * 天猫图标
         */
        public static final int tb_icon_detail_tmallicon = 537002278;

        /**
         * Returns to the 2130837xxx run at 2130838046 after the field above closes the other run
         * at its highest value, 537002278.
         */
        public static final int tb_icon_navibar_default_right = 2130838046;

        /**
         * The five tbavsdk_* fields take 2130838048 to 2130838052, and the last of them is the
         * largest value in the class.
         */
        public static final int tbavsdk_close_img = 2130838048;

        public static final int tbavsdk_custom_progressbar = 2130838049;

        public static final int tbavsdk_custom_seekbar = 2130838050;

        public static final int tbavsdk_loading = 2130838051;

        public static final int tbavsdk_selector_video_btn_refresh = 2130838052;
    }

}
