/*
 * Defines integer resource identifiers, grouped by kind into nested classes: dimensions,
 * drawables, colors, styles, styleable attribute arrays with their index fields, strings, layouts
 * and view ids. There are no methods and no state beyond these fields; callers read a field by its
 * qualified name, such as Resource.Dimen.detail_d10, and pass the number on. Each scalar field is
 * a static final int set from a literal, so it is a compile-time constant that Java copies into
 * every calling class when that class is compiled, and a changed value reaches callers only after
 * they are rebuilt. The Styleable arrays are not constants: they are read at run time, and index
 * fields select positions inside them.
 */
package com.taobao.android.resource;

/**
 * 资源 ID 类
 */
public final class Resource {

    /**
     * Dimension identifiers. Fields are declared in name order, with names compared as strings
     * rather than by the number inside the name. Within each run of values, each next name gets
     * the next number. Adding a name in the middle of a run therefore cannot keep the values
     * rising in declaration order unless the later fields are renumbered. Because the fields are
     * compile-time constants, any renumbering only reaches calling classes once they are
     * recompiled.
     */
    public static final class Dimen {

        /**
         * Opens the first run of this class at 537329664. Each following field up to
         * detail_zhongrentuan_progressbar_width adds one, ending at 537329720, so that run holds
         * 57 consecutive values.
         */
        public static final int detail_ask_font_content = 537329664;

        public static final int detail_ask_font_desc = 537329665;

        public static final int detail_ask_font_title = 537329666;

        public static final int detail_ask_horizontal_margin = 537329667;

        public static final int detail_ask_icon = 537329668;

        public static final int detail_ask_question_vertical_margin = 537329669;

        public static final int detail_bottom_bar_height = 537329670;

        public static final int detail_bottom_bar_hint_height = 537329671;

        /**
         * Sits before detail_d2 because "d10" sorts before "d2" as text. Its value is therefore
         * lower: 537329672 here against 537329678 for detail_d2. The digits in these names give
         * neither the declaration order nor the order of the values.
         */
        public static final int detail_d10 = 537329672;

        public static final int detail_d12 = 537329673;

        public static final int detail_d14 = 537329674;

        public static final int detail_d15 = 537329675;

        public static final int detail_d16 = 537329676;

        public static final int detail_d18 = 537329677;

        /**
         * Holds 537329678, six above detail_d10. The names detail_d12 through detail_d18 sort
         * between the two, and each of them takes one number of that span.
         */
        public static final int detail_d2 = 537329678;

        public static final int detail_d20 = 537329679;

        public static final int detail_d21 = 537329680;

        public static final int detail_d23 = 537329681;

        public static final int detail_d24 = 537329682;

        public static final int detail_d25 = 537329683;

        public static final int detail_d3 = 537329684;

        public static final int detail_d30 = 537329685;

        public static final int detail_d32 = 537329686;

        public static final int detail_d34 = 537329687;

        public static final int detail_d4 = 537329688;

        public static final int detail_d42 = 537329689;

        public static final int detail_d5 = 537329690;

        public static final int detail_d50 = 537329691;

        public static final int detail_d6 = 537329692;

        public static final int detail_d7 = 537329693;

        public static final int detail_d8 = 537329694;

        public static final int detail_d9 = 537329695;

        public static final int detail_desc_goodsmatching_itempicwidth = 537329696;

        public static final int detail_desc_picwithtitle_picwidth = 537329697;

        public static final int detail_extra_price_descs_text_size = 537329698;

        public static final int detail_extra_price_text_size = 537329699;

        /**
         * The detail_fNN_dp fields follow the same text ordering. detail_f10_dp (537329700)
         * through detail_f28_dp (537329711) come first, and detail_f9_dp comes last with
         * 537329712, the highest value of this group.
         */
        public static final int detail_f10_dp = 537329700;

        public static final int detail_f11_dp = 537329701;

        public static final int detail_f12_dp = 537329702;

        public static final int detail_f13_dp = 537329703;

        public static final int detail_f14_dp = 537329704;

        public static final int detail_f15_dp = 537329705;

        public static final int detail_f16_dp = 537329706;

        public static final int detail_f17_dp = 537329707;

        public static final int detail_f18_dp = 537329708;

        public static final int detail_f20_dp = 537329709;

        public static final int detail_f24_dp = 537329710;

        public static final int detail_f28_dp = 537329711;

        /**
         * Holds 537329712, one above detail_f28_dp. It is placed after that field because "f9"
         * sorts after "f28" as text.
         */
        public static final int detail_f9_dp = 537329712;

        public static final int detail_line_spacing = 537329713;

        public static final int detail_list_item_height = 537329714;

        public static final int detail_main_price_text_size_big = 537329715;

        public static final int detail_main_price_text_size_normal = 537329716;

        public static final int detail_sub_price_text_size_normal = 537329717;

        public static final int detail_sub_price_text_size_small = 537329718;

        public static final int detail_vh_combo_height = 537329719;

        /**
         * Holds 537329720, the last value of the first run. The next field with a value in this
         * range is o2o_action_font_size, at 537329748.
         */
        public static final int detail_zhongrentuan_progressbar_width = 537329720;

        /**
         * This field and the next two hold 2131362284, 2131362285 and 2131362286. These three
         * consecutive numbers lie far outside the values around them. They are placed by name,
         * between detail_zhongrentuan_progressbar_width and o2o_action_font_size, not by value, so
         * their neighbors in the file do not hint at their numbers.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131362284;

        public static final int item_touch_helper_swipe_escape_max_velocity = 2131362285;

        public static final int item_touch_helper_swipe_escape_velocity = 2131362286;

        /**
         * Starts the second run at 537329748. No field in this class holds any of 537329721
         * through 537329747, so there is a span of 27 unused numbers between
         * detail_zhongrentuan_progressbar_width and this field.
         */
        public static final int o2o_action_font_size = 537329748;

        public static final int right_iconfont_size = 537329749;

        public static final int taodetail_core_external_circular_progress_marginbottom = 537329750;

        public static final int taodetail_core_external_circular_progress_margintop = 537329751;

        public static final int taodetail_core_external_circular_progress_ringsize = 537329752;

        public static final int taodetail_core_external_circular_progress_ringwidth = 537329753;

        public static final int taodetail_core_external_circular_progress_textsize = 537329754;

        public static final int taodetail_core_external_loading_mask_size = 537329755;

        public static final int taodetail_loading_mask_size = 537329756;

        public static final int taodetail_main_view_horizontal_margin = 537329757;

        public static final int taodetail_main_view_vertical_margin = 537329758;

        public static final int taosku_area_list_head_bottom = 537329759;

        public static final int taosku_area_list_head_height = 537329760;

        public static final int taosku_circular_imageview_borderWidth = 537329761;

        public static final int taosku_hot_cart_font_size = 537329762;

        public static final int taosku_loading_mask_size = 537329763;

        public static final int taosku_mac_color_border_width = 537329764;

        public static final int taosku_mac_color_cornor_diameter_length = 537329765;

        public static final int taosku_mac_color_emboss_radius_length = 537329766;

        public static final int taosku_mac_color_emboss_rectangle_height = 537329767;

        public static final int taosku_mac_color_emboss_rectangle_length = 537329768;

        public static final int taosku_mac_color_item_image_view_height = 537329769;

        public static final int taosku_mac_color_item_view_height = 537329770;

        public static final int taosku_normal_cart_font_size = 537329771;

        public static final int taosku_progress_font_size = 537329772;

        public static final int taosku_property_select_titlebar_height = 537329773;

        public static final int taosku_sku_view_horizontal_margin = 537329774;

        public static final int taosku_title_photo_width = 537329775;

        /**
         * Holds 537329776, the end of the second run. That run covers 537329748 to 537329776 in
         * steps of one, 29 fields from o2o_action_font_size to here.
         */
        public static final int tm_detail_margin_one = 537329776;

    }


    /**
     * Drawable identifiers, declared in name order. Values mostly rise by one from 537001984. The
     * run skips some numbers, and ic_launcher holds a value far outside it. As elsewhere, a field
     * keeps its exact number regardless of where it sits.
     */
    public static final class Drawable2 {

        /**
         * Holds 537001984, the lowest value in the main run of this class. The fields after it
         * count upward from here, except where a gap or an outlier is noted.
         */
        public static final int actionbar_btn_selector = 537001984;

        public static final int bg_blacklight_bottom = 537001985;

        public static final int bg_blacklight_bottom_corners = 537001986;

        public static final int bg_blacklight_indicator = 537001987;

        public static final int bg_blacklight_popu_indicator_corners = 537001988;

        public static final int bg_bolang_line = 537001989;

        public static final int bg_cs_dw = 537001990;

        public static final int bg_cs_mn = 537001991;

        public static final int bg_sidebar = 537001992;

        public static final int bolang_line = 537001993;

        /**
         * Resource.Id also declares a field named bottom_bar_gradient_bg, with the value
         * 537395248. The two names match but the numbers differ, so the enclosing class decides
         * which one a caller gets. Writing Drawable2 where Id was meant, or the reverse, yields a
         * different number without any compile error.
         */
        public static final int bottom_bar_gradient_bg = 537001994;

        public static final int btn_detail_combtn_click = 537001995;

        /**
         * The name buy also appears in Resource.Strings (537526274) and Resource.Id (537395239),
         * each time with a different value. Only the nested class separates them, so a caller has
         * to qualify the field with the right class.
         */
        public static final int buy = 537001996;

        public static final int buyer_rate_cap = 537001997;

        public static final int buyer_rate_crown = 537001998;

        public static final int buyer_rate_red = 537001999;

        public static final int buyer_rate_yellow = 537002000;

        public static final int cancel_fav = 537002001;

        /**
         * Holds 537002002. The next field, connectorerr_bg, holds 537002004, and no field in this
         * class holds 537002003.
         */
        public static final int cart = 537002002;

        public static final int connectorerr_bg = 537002004;

        public static final int copy_link = 537002005;

        public static final int copy_title = 537002006;

        public static final int coupons = 537002007;

        public static final int ct_seckill_countdown_bg = 537002008;

        public static final int desc_packing_list_dash_line = 537002009;

        public static final int detail_answer = 537002010;

        public static final int detail_ask = 537002011;

        public static final int detail_ask_logo = 537002012;

        public static final int detail_ask_round_bg = 537002013;

        public static final int detail_avatar = 537002014;

        /**
         * Holds 537002015. The next field, detail_border_btn, holds 537002017, and no field here
         * holds 537002016.
         */
        public static final int detail_back_icon = 537002015;

        public static final int detail_border_btn = 537002017;

        public static final int detail_border_default_btn = 537002018;

        public static final int detail_bottombar_addtocart_bg = 537002019;

        public static final int detail_bottombar_confirm_bg = 537002020;

        public static final int detail_bottombar_hotspot_waiting_bg = 537002021;

        public static final int detail_bottombar_jhs_common_waiting_bg_old = 537002022;

        public static final int detail_bottombar_presale_buy_bg = 537002023;

        public static final int detail_bottombar_presale_buy_bg_old = 537002024;

        public static final int detail_bottombar_text_fg = 537002025;

        public static final int detail_btn_red = 537002026;

        public static final int detail_btn_red_disabled = 537002027;

        public static final int detail_btn_red_normal = 537002028;

        public static final int detail_btn_red_pressed = 537002029;

        public static final int detail_btn_red_white = 537002030;

        public static final int detail_btn_white_normal = 537002031;

        public static final int detail_btn_white_pressed = 537002032;

        public static final int detail_comment_headimg_bg = 537002033;

        /**
         * Holds 537002034. The next field, detail_ct_pack_trade_bg, jumps to 537002044, so no
         * field in this class holds any of the nine numbers 537002035 through 537002043.
         */
        public static final int detail_contract_phone_refush = 537002034;

        public static final int detail_ct_pack_trade_bg = 537002044;

        public static final int detail_desc_error_btn_bg = 537002045;

        public static final int detail_desc_error_icon_bg = 537002046;

        public static final int detail_desc_fillet16 = 537002047;

        public static final int detail_desc_pic3d_arrow = 537002048;

        public static final int detail_desc_quality_ic = 537002049;

        public static final int detail_desc_quality_item_desc_bg = 537002050;

        public static final int detail_desc_sizechart_thumb = 537002051;

        public static final int detail_desc_skubar_checked_bg = 537002052;

        public static final int detail_desc_skubar_unchecked_bg = 537002053;

        public static final int detail_float_dialog_divider = 537002054;

        public static final int detail_gallery_beauty_sku_selected = 537002055;

        public static final int detail_gallery_scroll_limit_arrow = 537002056;

        public static final int detail_gallery_scroll_limit_arrow_black = 537002057;

        public static final int detail_gradient_color_green = 537002058;

        public static final int detail_gradient_color_orange = 537002059;

        public static final int detail_gradient_color_yellow = 537002060;

        public static final int detail_ic_finger = 537002061;

        public static final int detail_icon_cart = 537002062;

        public static final int detail_icon_collapse = 537002063;

        public static final int detail_icon_expand = 537002064;

        public static final int detail_icon_rotate = 537002065;

        public static final int detail_image_viewer_index_bg = 537002066;

        public static final int detail_img_load_fail = 537002067;

        public static final int detail_index_dot_normal = 537002068;

        public static final int detail_index_dot_selected = 537002069;

        public static final int detail_indicator_bar_extra_btn_bg = 537002070;

        public static final int detail_indicator_bar_extra_btn_bg_transparent = 537002071;

        public static final int detail_indicator_bar_extra_btn_pressed = 537002072;

        public static final int detail_indicator_bar_extra_btn_pressed_transparent = 537002073;

        public static final int detail_indicator_bar_extra_btn_unpressed = 537002074;

        public static final int detail_indicator_bar_extra_btn_unpressed_transparent = 537002075;

        public static final int detail_indicator_bar_pic_index_bg = 537002076;

        public static final int detail_indicator_bar_pic_index_bg_transparent = 537002077;

        public static final int detail_indicator_bar_round_container_bg = 537002078;

        public static final int detail_indicator_bar_round_container_bg_transparent = 537002079;

        public static final int detail_jhs_jmp_sold_bg = 537002080;

        public static final int detail_jhs_marketing_btn_bg_normal = 537002081;

        public static final int detail_jhs_marketing_type_bg = 537002082;

        public static final int detail_jhs_price_container_bg = 537002083;

        public static final int detail_jhs_sold_bg = 537002084;

        public static final int detail_ladygo_bg = 537002085;

        public static final int detail_main_bottom_vip_bg = 537002086;

        public static final int detail_main_coupon_get = 537002087;

        public static final int detail_main_gallery_mask = 537002088;

        public static final int detail_main_view_bg = 537002089;

        public static final int detail_main_view_internal_bg = 537002090;

        public static final int detail_main_view_internal_bg_2 = 537002091;

        public static final int detail_main_view_logo_bg = 537002092;

        public static final int detail_main_view_withcorners_bg = 537002093;

        public static final int detail_market_bg_addcart = 537002094;

        public static final int detail_market_ic_flash = 537002095;

        public static final int detail_meilihui_sold_bg = 537002096;

        public static final int detail_origin_panorama_btn_bg = 537002097;

        public static final int detail_panorama_guide = 537002098;

        public static final int detail_panorama_move_panel_bg = 537002099;

        public static final int detail_panorama_move_panel_pressed_bg = 537002100;

        public static final int detail_panorama_placeholder = 537002101;

        /**
         * Holds 537002102. detail_picture_load follows with 537002108, so the five numbers
         * 537002103 through 537002107 are held by no field here.
         */
        public static final int detail_panorama_progress_bar_horizontal = 537002102;

        public static final int detail_picture_load = 537002108;

        public static final int detail_popup_list_item_bg = 537002109;

        public static final int detail_popup_share = 537002110;

        public static final int detail_progressbar_horizontal = 537002111;

        public static final int detail_rate_tag_negative_bg = 537002112;

        public static final int detail_rate_tag_positive_bg = 537002113;

        public static final int detail_round_bg = 537002114;

        public static final int detail_seckill_qstloadfail = 537002115;

        public static final int detail_service_banner_button_round_orange = 537002116;

        public static final int detail_service_banner_mark_corners = 537002117;

        public static final int detail_shop_hl_bg = 537002118;

        public static final int detail_shop_hl_green_bg = 537002119;

        public static final int detail_shop_promo_tag = 537002120;

        public static final int detail_size_chart_dropdown_window_bg = 537002121;

        public static final int detail_size_chart_recommend_line_bg = 537002122;

        public static final int detail_size_chart_role_drop_down_listview_selector = 537002123;

        public static final int detail_sku_gallery_bottom_text_bg = 537002124;

        public static final int detail_tag_border = 537002125;

        public static final int detail_video_back = 537002126;

        public static final int detail_video_enlarge = 537002127;

        public static final int detail_video_forward = 537002128;

        public static final int detail_video_play = 537002129;

        public static final int detail_viewbg_circular_orange = 537002130;

        public static final int detail_yxg_bg = 537002131;

        public static final int detail_yxg_bg_disable = 537002132;

        public static final int detail_yxg_crown = 537002133;

        public static final int detail_zhongrentuan_complete_icon = 537002134;

        public static final int detail_zhongrentuan_divider = 537002135;

        public static final int detail_zhongrentuan_fast_run_icon = 537002136;

        public static final int detail_zhongrentuan_icon = 537002137;

        public static final int detail_zhongrentuan_mask_bg = 537002138;

        public static final int detail_zhongrentuan_progressbar_started = 537002139;

        public static final int detail_zhongrentuan_run_icon = 537002140;

        public static final int dialog_error_bt_cs = 537002141;

        public static final int fav = 537002142;

        /**
         * Holds 2130837649, far from the 537002xxx values around it. The neighboring fields fav
         * (537002142) and ic_next (537002144) leave 537002143 to no field in this class.
         */
        public static final int ic_launcher = 2130837649;

        public static final int ic_next = 537002144;

        public static final int ic_split_dot = 537002145;

        public static final int ic_taosku_checkbox_locked_selected = 537002146;

        public static final int ic_taosku_checkbox_normal = 537002147;

        public static final int ic_taosku_checkbox_selected = 537002148;

        public static final int ic_taosku_empty_tip_taobao = 537002149;

        public static final int ic_taosku_empty_tip_taobao_big = 537002150;

        public static final int jhs_bg_common_detail_price_countdown = 537002151;

        public static final int jhs_bg_fcdp_detail_price_countdown = 537002152;

        public static final int jhs_bg_jmp_detail_price_countdown = 537002153;

        public static final int jhs_bg_meilihui_detail_price_countdown = 537002154;

        public static final int jhs_bg_pintuan_countdown = 537002155;

        /**
         * Holds 537002156. The next field, jhs_detail_zhongren_red1, holds 537002206, so the 49
         * numbers 537002157 through 537002205 are held by no field in this class.
         */
        public static final int jhs_bg_qqjx_detail_price_countdown = 537002156;

        public static final int jhs_detail_zhongren_red1 = 537002206;

        /**
         * Holds 537002207. list_item_bg follows with 537002210, so no field here holds 537002208
         * or 537002209.
         */
        public static final int jhs_detail_zhongren_red2 = 537002207;

        public static final int list_item_bg = 537002210;

        public static final int offline_store = 537002211;

        public static final int pack_trade_pre_sale_bg = 537002212;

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

        public static final int taosku_bigimgdesc_bg = 537002227;

        public static final int taosku_bottombar_addtocart_bg = 537002228;

        public static final int taosku_bottombar_confirm_bg = 537002229;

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

        public static final int taosku_sn_minus_normal_bg = 537002272;

        public static final int taosku_sn_minus_press_bg = 537002273;

        public static final int taosku_sn_plus_normal_bg = 537002274;

        public static final int taosku_title_down_arrow = 537002275;

        public static final int taosku_title_up_arrow = 537002276;

        public static final int taosku_titleimg_bg = 537002277;

        public static final int tb_icon_detail_tmallicon = 537002278;

        public static final int titlebar_btn_selector = 537002279;

        /**
         * Holds 537002280, the last and highest value of the 537002xxx run in this class.
         */
        public static final int tm_user_head = 537002280;

    }

    /**
     * Color identifiers, declared in name order. Most values rise by one from 537264128. A few
     * names take values from the top of the range instead, so their neighbors in the file do not
     * predict them. Text in a name that looks like a color code is part of the name only. Each
     * field holds an id number, as its value shows.
     */
    public static final class Color2 {

        /**
         * Holds 537264128, the lowest value in this class. The characters after "detail_" belong
         * to the name only; the field's value is this id number.
         */
        public static final int detail_051b28 = 537264128;

        public static final int detail_11_11_red = 537264129;

        public static final int detail_3 = 537264130;

        public static final int detail_4 = 537264131;

        /**
         * The field's value is 537264132, the next number after detail_4 (537264131). Whatever the
         * trailing text of the name suggests, callers receive this id.
         */
        public static final int detail_4a90e2 = 537264132;

        public static final int detail_4d = 537264133;

        public static final int detail_4e = 537264134;

        public static final int detail_5c = 537264135;

        public static final int detail_5f646c = 537264136;

        public static final int detail_6 = 537264137;

        public static final int detail_666666 = 537264138;

        public static final int detail_9 = 537264139;

        public static final int detail_9a9a9a = 537264140;

        public static final int detail_a = 537264141;

        public static final int detail_ask_black = 537264142;

        /**
         * Holds 537264350, outside the run around it. Its neighbors detail_ask_black (537264142)
         * and detail_ask_grey (537264143) are consecutive, and this field sits between them only
         * by name.
         */
        public static final int detail_ask_button_textcolor = 537264350;

        public static final int detail_ask_grey = 537264143;

        public static final int detail_ask_orange = 537264144;

        public static final int detail_b = 537264145;

        public static final int detail_bar_bg_button_color_grey = 537264146;

        public static final int detail_bar_desc = 537264147;

        public static final int detail_bar_text = 537264148;

        public static final int detail_black = 537264149;

        public static final int detail_black_10 = 537264150;

        public static final int detail_black_4 = 537264151;

        public static final int detail_bottom_icon_color = 537264152;

        public static final int detail_bottom_icon_fav_done = 537264153;

        public static final int detail_bottom_icon_wang_enable = 537264154;

        public static final int detail_bottom_presell_txt_invisable = 537264155;

        public static final int detail_bottombar = 537264156;

        public static final int detail_bottombar_p = 537264157;

        public static final int detail_bottombar_presale_buybg = 537264158;

        public static final int detail_bounce_view_text_black = 537264159;

        public static final int detail_btn_pressed_bg_dark = 537264160;

        public static final int detail_button_bg_color = 537264161;

        public static final int detail_button_bg_pressed = 537264162;

        public static final int detail_button_border_color = 537264163;

        /**
         * Holds 537264351, taken from the top of the range. The fields on either side,
         * detail_button_border_color (537264163) and detail_button_default_text_color (537264164),
         * are consecutive.
         */
        public static final int detail_button_default_color = 537264351;

        public static final int detail_button_default_text_color = 537264164;

        public static final int detail_button_default_text_pressed_color = 537264165;

        public static final int detail_c = 537264166;

        public static final int detail_cf = 537264167;

        public static final int detail_cnquality_countdown_bg = 537264168;

        public static final int detail_cnquality_price_bg = 537264169;

        public static final int detail_comment_tag_selected = 537264170;

        public static final int detail_d = 537264171;

        public static final int detail_desc_component_coupon_checked_bg = 537264172;

        public static final int detail_desc_component_coupon_nor_bg = 537264173;

        public static final int detail_desc_container_style2_nomoretip_bg = 537264174;

        public static final int detail_desc_container_style2_nomoretip_textcolor = 537264175;

        public static final int detail_desc_error_fg = 537264176;

        public static final int detail_desc_indicator_selected_bg = 537264177;

        public static final int detail_desc_measure_background_color = 537264178;

        public static final int detail_desc_measure_text = 537264179;

        public static final int detail_desc_measure_tip = 537264180;

        public static final int detail_desc_normal_background = 537264181;

        public static final int detail_desc_normal_text = 537264182;

        public static final int detail_desc_product_key = 537264183;

        public static final int detail_desc_skubar_checked_bg = 537264184;

        public static final int detail_desc_skubar_unchecked_bg = 537264185;

        public static final int detail_desc_text_color = 537264186;

        public static final int detail_divider_backgroud = 537264187;

        public static final int detail_divider_color = 537264188;

        public static final int detail_divider_line = 537264189;

        public static final int detail_divider_text = 537264190;

        public static final int detail_division_bg_color = 537264191;

        public static final int detail_e = 537264192;

        public static final int detail_e5 = 537264193;

        public static final int detail_e7 = 537264194;

        public static final int detail_extra_price_fg = 537264195;

        public static final int detail_f5 = 537264196;

        public static final int detail_f7 = 537264197;

        public static final int detail_f8 = 537264198;

        public static final int detail_f9 = 537264199;

        public static final int detail_fenwei_bg = 537264200;

        public static final int detail_ff = 537264201;

        public static final int detail_float_dialog_bg = 537264202;

        public static final int detail_galery_picture_bottom_bg = 537264203;

        public static final int detail_gray = 537264204;

        public static final int detail_green = 537264205;

        public static final int detail_half_orange_light_2 = 537264206;

        public static final int detail_jhs_common_fg = 537264207;

        public static final int detail_jhs_interval_origin_text = 537264208;

        public static final int detail_jhs_jmp_origin_price = 537264209;

        public static final int detail_jhs_jmp_price = 537264210;

        public static final int detail_jhs_not_start = 537264211;

        public static final int detail_jhs_online = 537264212;

        public static final int detail_jhs_view_bg = 537264213;

        public static final int detail_jhs_white_text = 537264214;

        public static final int detail_light_orange = 537264215;

        public static final int detail_main_price_fg = 537264216;

        public static final int detail_main_saleinfo_bg = 537264217;

        public static final int detail_main_title_color = 537264218;

        public static final int detail_more_icon_color = 537264219;

        public static final int detail_orange = 537264220;

        public static final int detail_orange_light_1 = 537264221;

        public static final int detail_packing_list_txt_color = 537264222;

        public static final int detail_page_background = 537264223;

        /**
         * Holds 537264352, another value from the top of the range. detail_page_background
         * (537264223) and detail_pressed_bg_light_d (537264224) around it stay consecutive.
         */
        public static final int detail_popup_list_item_fg = 537264352;

        public static final int detail_pressed_bg_light_d = 537264224;

        public static final int detail_pressed_bg_light_pressed = 537264225;

        public static final int detail_product_value = 537264226;

        public static final int detail_rate_tag_negative = 537264227;

        public static final int detail_rate_tag_positive = 537264228;

        public static final int detail_right_text = 537264229;

        public static final int detail_service_banner_orange = 537264230;

        public static final int detail_service_banner_white = 537264231;

        public static final int detail_shop_high_bg = 537264232;

        public static final int detail_shop_low_bg = 537264233;

        public static final int detail_sku_picker_text_fg = 537264234;

        public static final int detail_sub_price_fg = 537264235;

        public static final int detail_sub_title = 537264236;

        public static final int detail_tabwidget = 537264237;

        public static final int detail_text_accessory = 537264238;

        public static final int detail_text_bold = 537264239;

        public static final int detail_text_default = 537264240;

        public static final int detail_text_divider = 537264241;

        public static final int detail_text_jhs_promotion = 537264242;

        public static final int detail_text_price = 537264243;

        public static final int detail_theme_color = 537264244;

        public static final int detail_tip2color = 537264245;

        public static final int detail_tips = 537264246;

        public static final int detail_title = 537264247;

        public static final int detail_title_share = 537264248;

        public static final int detail_transparent = 537264249;

        public static final int detail_view_background = 537264250;

        public static final int detail_white = 537264251;

        public static final int detail_white_20 = 537264252;

        public static final int detail_white_70 = 537264253;

        public static final int detail_white_80 = 537264254;

        public static final int detail_whole_price_desc_default_text_color = 537264255;

        /**
         * Holds 537264256. The next field, taodetail_core_external_circular_progress_background,
         * holds 537264302, so the 45 numbers 537264257 through 537264301 are held by no field in
         * this class.
         */
        public static final int inter_tip_color = 537264256;

        public static final int taodetail_core_external_circular_progress_background = 537264302;

        public static final int taodetail_core_external_circular_progress_ringcolor = 537264303;

        public static final int taodetail_core_external_circular_progress_textcolor = 537264304;

        public static final int taosku_3 = 537264305;

        public static final int taosku_4 = 537264306;

        public static final int taosku_4d = 537264307;

        public static final int taosku_4e = 537264308;

        public static final int taosku_6 = 537264309;

        public static final int taosku_9 = 537264310;

        public static final int taosku_a = 537264311;

        public static final int taosku_b = 537264312;

        public static final int taosku_black = 537264313;

        /**
         * Holds 537264355. The fields beside it, taosku_black (537264313) and taosku_c
         * (537264314), are consecutive, so this value comes from outside their run.
         */
        public static final int taosku_bottombar_text_fg = 537264355;

        public static final int taosku_c = 537264314;

        public static final int taosku_cf = 537264315;

        public static final int taosku_d = 537264316;

        public static final int taosku_d8 = 537264317;

        public static final int taosku_divider_bg = 537264318;

        public static final int taosku_e = 537264319;

        public static final int taosku_e5 = 537264320;

        public static final int taosku_f2 = 537264321;

        public static final int taosku_f5 = 537264322;

        public static final int taosku_f7 = 537264323;

        public static final int taosku_fragment_bg = 537264324;

        public static final int taosku_half_transparent = 537264325;

        public static final int taosku_jhs_basic_color = 537264326;

        public static final int taosku_jhs_basic_color_disable = 537264327;

        public static final int taosku_mac_color_border_color = 537264328;

        public static final int taosku_mac_color_sold_out_color = 537264329;

        public static final int taosku_orange = 537264330;

        public static final int taosku_page_background = 537264331;

        public static final int taosku_progress_dark_backgroud = 537264332;

        public static final int taosku_progress_dark_foregroud = 537264333;

        public static final int taosku_shop_high_bg = 537264334;

        public static final int taosku_sku_bg = 537264335;

        public static final int taosku_tabwidget = 537264336;

        public static final int taosku_taobao_basic_color = 537264337;

        public static final int taosku_text_accessory = 537264338;

        public static final int taosku_text_nor_fg = 537264339;

        public static final int taosku_tips = 537264340;

        public static final int taosku_tmall_basic_color = 537264341;

        public static final int taosku_transparent = 537264342;

        public static final int taosku_white = 537264343;

        public static final int tm_mcart_color_amount_high = 537264344;

        public static final int tm_mcart_color_amount_middle = 537264345;

        public static final int tm_mcart_color_coupon_bg_high = 537264346;

        public static final int tm_mcart_color_coupon_bg_low = 537264347;

        public static final int tm_mcart_color_coupon_bg_middle = 537264348;

        /**
         * Holds 537264349, the end of the consecutive run. The names placed out of run take
         * 537264350, 537264351, 537264352 and 537264355, and no field here holds 537264353 or
         * 537264354.
         */
        public static final int transparent = 537264349;
    }

    /**
     * Style identifiers from 537591808 to 537591834. Declaration order does not always match value
     * order. A new style cannot be slotted in by name and expected to take the next number in
     * sequence.
     */
    public static final class Style2 {

        /**
         * Holds 537591808, the lowest value in this class.
         */
        public static final int ActionBarItem = 537591808;

        public static final int DetailBannerAnim = 537591809;

        /**
         * Holds 537591816. DetailBannerAnim before it holds 537591809, so the six numbers
         * 537591810 through 537591815 are held by no field in this class.
         */
        public static final int PanoramaProgressView = 537591816;

        /**
         * Holds 537591817. The related names take 537591818 (TMText_Title), 537591819
         * (TMText_Title_SingleLine) and 537591820 (TMTextAppearance). In the file, though,
         * TMTextAppearance is declared second, so reading down the list gives 817, 820, 818, 819.
         */
        public static final int TMText = 537591817;

        /**
         * Holds 537591820, higher than the two TMText_Title fields declared after it. Those hold
         * 537591818 and 537591819.
         */
        public static final int TMTextAppearance = 537591820;

        public static final int TMText_Title = 537591818;

        public static final int TMText_Title_SingleLine = 537591819;

        public static final int TaoskuPopupAnimation = 537591821;

        public static final int TextView_AreaTitle = 537591822;

        public static final int TextView_SubText2 = 537591823;

        public static final int Theme_TBDialog = 537591824;

        public static final int Theme_TextView_SettingsItemTitle = 537591825;

        public static final int Theme_TextView_SpinnerNormal = 537591826;

        public static final int detail_ask_round = 537591827;

        public static final int detail_b0 = 537591828;

        public static final int detail_b1 = 537591829;

        public static final int detail_b7 = 537591830;

        public static final int detail_btn_parent = 537591831;

        public static final int detail_button_standard = 537591832;

        public static final int detail_desc_t3d_dialog_style = 537591833;

        /**
         * 尺码表弹窗动画
         */

        public static final int tbSizeChartWindowAnim = 537591834;
    }

    /**
     * Attribute arrays paired with index fields. Each int[] lists attribute ids. Each int field
     * named Array_attr holds a zero-based position in the array named by its prefix, so
     * Array[Array_attr] yields that attribute's id. The arrays are built once when Styleable is
     * initialized, and every reader shares the same array object. Inserting or removing an element
     * moves each later element, so the index fields for those positions have to move with it.
     * Pairing an index with the wrong array reads another attribute or throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final class Styleable {

        /**
         * Three consecutive ids, 536936448 to 536936450. The index fields below are declared in
         * name order, not index order, so border_color (1), border_padding (2) and border_width
         * (0) appear in that sequence.
         */
        public static final int[] Detail_RoundCornerImageView = { 536936448, 536936449, 536936450 };

        /**
         * Position 1, so Detail_RoundCornerImageView[1] yields 536936449.
         */
        public static final int Detail_RoundCornerImageView_border_color = 1;

        /**
         * Position 2, the last valid index of the three-element array, yielding 536936450.
         */
        public static final int Detail_RoundCornerImageView_border_padding = 2;

        /**
         * Position 0, the first element, 536936448. An index of 3 or more would be out of bounds
         * for this array.
         */
        public static final int Detail_RoundCornerImageView_border_width = 0;

        /**
         * Index 0x1e, which is 30 in decimal. It selects DetailExt_FeatureNameSpace[30] =
         * 536936467 + 30 = 536936497. The matching sku-prefixed field, skuAutoScaleFeature, holds
         * 12. Each plain feature index sits 18 above its sku counterpart (12 + 18 = 30).
         */
        public static final int   DetailExt_FeatureNameSpace_autoScaleFeature = 0x0000001e;

        /**
         * Index 0x17 = 23, selecting 536936490. skuBinaryPageFeature holds 5, and 5 + 18 = 23.
         */
        public static final int   DetailExt_FeatureNameSpace_binaryPageFeature = 0x00000017;

        /**
         * Index 0x1c = 28, selecting 536936495, paired with skuBounceScrollFeature at 10.
         */
        public static final int   DetailExt_FeatureNameSpace_bounceScrollFeature = 0x0000001c;

        /**
         * Index 0x21 = 33, selecting 536936500. skuCellAnimatorFeature holds 15 for the same
         * pattern.
         */
        public static final int   DetailExt_FeatureNameSpace_cellAnimatorFeature = 0x00000021;

        /**
         * Index 0x12 = 18, the first of the plain (non-sku) indexes, selecting 536936485.
         * Positions 0 through 17 belong to the sku-prefixed fields, and this one starts the second
         * block.
         */
        public static final int   DetailExt_FeatureNameSpace_clickDrawableMaskFeature = 0x00000012;

        /**
         * Index 0x16 = 22, selecting 536936489, paired with skuClickViewMaskFeature at 4.
         */
        public static final int   DetailExt_FeatureNameSpace_clickViewMaskFeature = 0x00000016;

        /**
         * Index 0x23 = 35, the highest index of the 36-element array, selecting its last element,
         * 536936502.
         */
        public static final int   DetailExt_FeatureNameSpace_dragToRefreshFeature = 0x00000023;

        /**
         * Index 0x20 = 32, selecting 536936499, paired with skuImagesavefeature at 14.
         */
        public static final int   DetailExt_FeatureNameSpace_imagesavefeature = 0x00000020;

        /**
         * Index 0x1b = 27, selecting 536936494, paired with skuParallaxScrollFeature at 9.
         */
        public static final int   DetailExt_FeatureNameSpace_parallaxScrollFeature = 0x0000001b;

        /**
         * Index 0x1d = 29, selecting 536936496, paired with skuPencilShapeFeature at 11.
         */
        public static final int   DetailExt_FeatureNameSpace_pencilShapeFeature = 0x0000001d;

        /**
         * Index 0x18 = 24, selecting 536936491, paired with skuPinnedHeaderFeature at 6.
         */
        public static final int   DetailExt_FeatureNameSpace_pinnedHeaderFeature = 0x00000018;

        /**
         * Index 0x19 = 25, selecting 536936492, paired with skuPullToRefreshFeature at 7.
         */
        public static final int   DetailExt_FeatureNameSpace_pullToRefreshFeature = 0x00000019;

        /**
         * Index 0x13 = 19, selecting 536936486, paired with skuRatioFeature at 1.
         */
        public static final int   DetailExt_FeatureNameSpace_ratioFeature = 0x00000013;

        /**
         * Index 0x22 = 34, selecting 536936501. The sku field at 16 is named
         * skuRecyclerskuCellAnimatorFeature, so the pairing follows the index, not the name.
         */
        public static final int   DetailExt_FeatureNameSpace_recyclerCellAnimatorFeature = 0x00000022;

        /**
         * Index 0x1f = 31, selecting 536936498, paired with skuRotateFeature at 13.
         */
        public static final int   DetailExt_FeatureNameSpace_rotateFeature = 0x0000001f;

        /**
         * Index 0x14 = 20, selecting 536936487, paired with skuRoundFeature at 2.
         */
        public static final int   DetailExt_FeatureNameSpace_roundFeature = 0x00000014;

        /**
         * Index 0x15 = 21, selecting 536936488, paired with skuRoundRectFeature at 3.
         */
        public static final int   DetailExt_FeatureNameSpace_roundRectFeature = 0x00000015;

        /**
         * Index 0x0c = 12, selecting 536936479. Adding 18 gives autoScaleFeature's 30.
         */
        public static final int   DetailExt_FeatureNameSpace_skuAutoScaleFeature = 0x0000000c;

        /**
         * Index 5, selecting 536936472.
         */
        public static final int   DetailExt_FeatureNameSpace_skuBinaryPageFeature = 0x00000005;

        /**
         * Index 0x0a = 10, selecting 536936477.
         */
        public static final int   DetailExt_FeatureNameSpace_skuBounceScrollFeature = 0x0000000a;

        /**
         * Index 0x0f = 15, selecting 536936482.
         */
        public static final int   DetailExt_FeatureNameSpace_skuCellAnimatorFeature = 0x0000000f;

        /**
         * Index 0, the first element of the array, 536936467.
         */
        public static final int   DetailExt_FeatureNameSpace_skuClickDrawableMaskFeature = 0x00000000;

        /**
         * Index 4, selecting 536936471.
         */
        public static final int   DetailExt_FeatureNameSpace_skuClickViewMaskFeature = 0x00000004;

        /**
         * Index 0x11 = 17, the last of the sku-prefixed block, selecting 536936484. The next
         * position, 18, belongs to clickDrawableMaskFeature.
         */
        public static final int   DetailExt_FeatureNameSpace_skuDragToRefreshFeature = 0x00000011;

        /**
         * Index 0x0e = 14, selecting 536936481.
         */
        public static final int   DetailExt_FeatureNameSpace_skuImagesavefeature = 0x0000000e;

        /**
         * Index 9, selecting 536936476.
         */
        public static final int   DetailExt_FeatureNameSpace_skuParallaxScrollFeature = 0x00000009;

        /**
         * Index 0x0b = 11, selecting 536936478.
         */
        public static final int   DetailExt_FeatureNameSpace_skuPencilShapeFeature = 0x0000000b;

        /**
         * Index 6, selecting 536936473.
         */
        public static final int   DetailExt_FeatureNameSpace_skuPinnedHeaderFeature = 0x00000006;

        /**
         * Index 7, selecting 536936474.
         */
        public static final int   DetailExt_FeatureNameSpace_skuPullToRefreshFeature = 0x00000007;

        /**
         * Index 1, selecting 536936468.
         */
        public static final int   DetailExt_FeatureNameSpace_skuRatioFeature = 0x00000001;

        /**
         * Index 0x10 = 16, selecting 536936483. Adding 18 gives recyclerCellAnimatorFeature's 34.
         */
        public static final int   DetailExt_FeatureNameSpace_skuRecyclerskuCellAnimatorFeature = 0x00000010;

        /**
         * Index 0x0d = 13, selecting 536936480.
         */
        public static final int   DetailExt_FeatureNameSpace_skuRotateFeature = 0x0000000d;

        /**
         * Index 2, selecting 536936469.
         */
        public static final int   DetailExt_FeatureNameSpace_skuRoundFeature = 0x00000002;

        /**
         * Index 3, selecting 536936470.
         */
        public static final int   DetailExt_FeatureNameSpace_skuRoundRectFeature = 0x00000003;

        /**
         * Index 8, selecting 536936475. stickyScrollFeature pairs with it at 26.
         */
        public static final int   DetailExt_FeatureNameSpace_skuStickyScrollFeature = 0x00000008;

        /**
         * Index 0x1a = 26, selecting 536936493.
         */
        public static final int   DetailExt_FeatureNameSpace_stickyScrollFeature = 0x0000001a;

        /**
         * 36 ids, rising by one from 536936467 to 536936502, so element i equals 536936467 + i.
         * The index fields above cover each position 0 through 35 exactly once, 0 to 17 for the
         * sku-prefixed names and 18 to 35 for the plain names. A new element placed in the middle
         * would shift every later index.
         */
        public static final int[]   DetailExt_FeatureNameSpace = { 536936467, 536936468, 536936469, 536936470, 536936471, 536936472, 536936473, 536936474, 536936475, 536936476, 536936477, 536936478, 536936479, 536936480, 536936481, 536936482, 536936483, 536936484, 536936485, 536936486, 536936487, 536936488, 536936489, 536936490, 536936491, 536936492, 536936493, 536936494, 536936495, 536936496, 536936497, 536936498, 536936499, 536936500, 536936501, 536936502 };

        /**
         * Index 14, selecting 536936451 + 14 = 536936465. skuProgressAlpha holds 6. In this array
         * each plain index sits 8 above its sku counterpart.
         */
        public static final int DetailCore_TBCircularProgress_progressAlpha = 14;

        /**
         * Index 15, the last position of the 16-element array, selecting 536936466.
         */
        public static final int DetailCore_TBCircularProgress_progressBackground = 15;

        /**
         * Index 11, selecting 536936462, paired with skuProgressText at 3.
         */
        public static final int DetailCore_TBCircularProgress_progressText = 11;

        /**
         * Index 13, selecting 536936464, paired with skuProgressTextColor at 5.
         */
        public static final int DetailCore_TBCircularProgress_progressTextColor = 13;

        /**
         * Index 12, selecting 536936463, paired with skuProgressTextSize at 4.
         */
        public static final int DetailCore_TBCircularProgress_progressTextSize = 12;

        /**
         * Index 8, the first plain index after the eight sku-prefixed ones, selecting 536936459.
         */
        public static final int DetailCore_TBCircularProgress_ringColor = 8;

        /**
         * Index 10, selecting 536936461, paired with skuRingSize at 2.
         */
        public static final int DetailCore_TBCircularProgress_ringSize = 10;

        /**
         * Index 9, selecting 536936460, paired with skuRingWidth at 1.
         */
        public static final int DetailCore_TBCircularProgress_ringWidth = 9;

        /**
         * Index 6, selecting 536936457.
         */
        public static final int DetailCore_TBCircularProgress_skuProgressAlpha = 6;

        /**
         * Index 7, the last sku-prefixed position, selecting 536936458.
         */
        public static final int DetailCore_TBCircularProgress_skuProgressBackground = 7;

        /**
         * Index 3, selecting 536936454.
         */
        public static final int DetailCore_TBCircularProgress_skuProgressText = 3;

        /**
         * Index 5, selecting 536936456.
         */
        public static final int DetailCore_TBCircularProgress_skuProgressTextColor = 5;

        /**
         * Index 4, selecting 536936455.
         */
        public static final int DetailCore_TBCircularProgress_skuProgressTextSize = 4;

        /**
         * Index 0, the first element, 536936451.
         */
        public static final int DetailCore_TBCircularProgress_skuRingColor = 0;

        /**
         * Index 2, selecting 536936453.
         */
        public static final int DetailCore_TBCircularProgress_skuRingSize = 2;

        /**
         * Index 1, selecting 536936452.
         */
        public static final int DetailCore_TBCircularProgress_skuRingWidth = 1;

        /**
         * 16 ids, rising by one from 536936451 to 536936466, so element i equals 536936451 + i.
         * Indexes 0 to 7 are the sku-prefixed names and 8 to 15 the plain names, in matching
         * order.
         */
        public static final int[]   DetailCore_TBCircularProgress = { 536936451, 536936452, 536936453, 536936454, 536936455, 536936456, 536936457, 536936458, 536936459, 536936460, 536936461, 536936462, 536936463, 536936464, 536936465, 536936466 };

        /**
         * Four consecutive ids, 2130772335 to 2130772338. The DivaView_ index fields follow the
         * array and are declared in name order, not index order.
         */
        public static final int[] DivaView = { 2130772335, 2130772336, 2130772337, 2130772338 };

        /**
         * Index 0, selecting 2130772335.
         */
        public static final int DivaView_extendedViewFeature = 0;

        /**
         * Index 3, the last position, selecting 2130772338.
         */
        public static final int DivaView_maxZoomScale = 3;

        /**
         * Index 2, selecting 2130772337.
         */
        public static final int DivaView_minZoomScale = 2;

        /**
         * Index 1, selecting 2130772336.
         */
        public static final int DivaView_useLoading = 1;

        /**
         * Index 2 into GLDivaView, declared further down, selecting 536936509. Java allows this
         * order because the field is a compile-time constant, not a read of the array.
         */
        public static final int GLDivaView_firstFrameIndex = 2;

        /**
         * Index 0 into GLDivaView, selecting 536936507.
         */
        public static final int GLDivaView_glClearColor = 0;

        /**
         * Index 1 into GLDivaView, selecting 536936508.
         */
        public static final int GLDivaView_glEnableMoveGesture = 1;

        /**
         * Three consecutive ids, 536936507 to 536936509, indexed by the three GLDivaView_ fields
         * above.
         */
        public static final int[] GLDivaView = { 536936507, 536936508, 536936509 };

        /**
         * A single id. MultiMediaRelativeLayout_subItemWidthDp is the only index defined for it,
         * and any index other than 0 is out of bounds.
         */
        public static final int[] MultiMediaRelativeLayout = { 536936510 };

        /**
         * Index 0x0, that is 0, selecting 536936510, the array's only element.
         */
        public static final int MultiMediaRelativeLayout_subItemWidthDp = 0x0;

        /**
         * Eleven ids. The first two, 16842948 and 16842993, lie in a different range from the
         * other nine, 2130772510 to 2130772518. Indexes 0 to 10 are each used by exactly one
         * RecyclerView_ field.
         */
        public static final int[] RecyclerView = { 16842948, 16842993, 2130772510, 2130772511, 2130772512, 2130772513, 2130772514, 2130772515, 2130772516, 2130772517, 2130772518 };

        /**
         * Index 1 into RecyclerViewPager, not RecyclerView, selecting 536936512. The full prefix
         * decides the array. Both names begin with "RecyclerView", and this field is declared
         * among the RecyclerView_ fields.
         */
        public static final int RecyclerViewPager_flingFactor = 1;

        /**
         * Index 2 into RecyclerViewPager, selecting 536936513, that array's last element.
         */
        public static final int RecyclerViewPager_singlePageFling = 2;

        /**
         * Index 0 into RecyclerViewPager, selecting 536936511.
         */
        public static final int RecyclerViewPager_triggerOffset = 0;

        /**
         * Index 1, selecting 16842993, the second of the two leading ids.
         */
        public static final int RecyclerView_android_descendantFocusability = 1;

        /**
         * Index 0, selecting 16842948.
         */
        public static final int RecyclerView_android_orientation = 0;

        /**
         * Index 6, selecting 2130772514.
         */
        public static final int RecyclerView_fastScrollEnabled = 6;

        /**
         * Index 9, selecting 2130772517.
         */
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;

        /**
         * Index 10, the last position of RecyclerView, selecting 2130772518. Used with
         * RecyclerViewPager, which has three elements, it would be out of bounds.
         */
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;

        /**
         * Index 7, selecting 2130772515.
         */
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;

        /**
         * Index 8, selecting 2130772516.
         */
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;

        /**
         * Three consecutive ids, 536936511 to 536936513, indexed by the RecyclerViewPager_ fields
         * declared earlier.
         */
        public static final int[] RecyclerViewPager = { 536936511, 536936512, 536936513 };

        /**
         * Index 2, selecting 2130772510, the first id after the two leading ones.
         */
        public static final int RecyclerView_layoutManager = 2;

        /**
         * Index 4, selecting 2130772512.
         */
        public static final int RecyclerView_reverseLayout = 4;

        /**
         * Index 3, selecting 2130772511. With the three-element RecyclerViewPager this index would
         * throw ArrayIndexOutOfBoundsException.
         */
        public static final int RecyclerView_spanCount = 3;

        /**
         * Index 5, selecting 2130772513.
         */
        public static final int RecyclerView_stackFromEnd = 5;

        /**
         * Five consecutive ids, 536936514 to 536936518. allRadius takes position 0, and the four
         * corner fields take 1 to 4.
         */
        public static final int[] RoundRelativeLayout = { 536936514, 536936515, 536936516, 536936517, 536936518 };

        /**
         * Index 0, selecting 536936514.
         */
        public static final int RoundRelativeLayout_allRadius = 0;

        /**
         * Index 3, selecting 536936517.
         */
        public static final int RoundRelativeLayout_bottomLeftRadius = 3;

        /**
         * Index 4, the last position, selecting 536936518.
         */
        public static final int RoundRelativeLayout_bottomRightRadius = 4;

        /**
         * Index 1, selecting 536936515.
         */
        public static final int RoundRelativeLayout_topLeftRadius = 1;

        /**
         * Index 2, selecting 536936516.
         */
        public static final int RoundRelativeLayout_topRightRadius = 2;

        /**
         * Index 0 into TextProgressView, declared just below, selecting 2130772240, its only
         * element.
         */
        public static final int TextProgressView_textSize = 0;

        /**
         * A single id, so TextProgressView_textSize (0) is the only valid index.
         */
        public static final int[] TextProgressView = { 2130772240 };
    }

    /**
     * String identifiers. Each field is an int, so it holds an id number, not text, whatever its
     * name suggests. Most values rise by one from 537526272. A few fields hold values from a
     * different range.
     */
    public static final class Strings {

        /**
         * Holds 537526272, the lowest value of the main run in this class.
         */
        public static final int addcart = 537526272;

        /**
         * Holds 2131296353, outside the run. The fields on either side, addcart (537526272) and
         * buy (537526274), leave 537526273 to no field in this class.
         */
        public static final int app_name = 2131296353;

        public static final int buy = 537526274;

        public static final int clipboard_copied = 537526275;

        /**
         * Holds 2131296364, outside the run. clipboard_copied (537526275) and config_app_type
         * (537526277) around it leave 537526276 to no field here.
         */
        public static final int close = 2131296364;

        public static final int config_app_type = 537526277;

        public static final int confirm = 537526278;

        public static final int ct_pack_trade_end_text = 537526279;

        public static final int ct_pack_trade_pre_time_text1 = 537526280;

        public static final int ct_pack_trade_pre_time_text2 = 537526281;

        public static final int ct_pack_trade_start_text = 537526282;

        public static final int ct_pack_trade_time_text1 = 537526283;

        public static final int ct_pack_trade_time_text2 = 537526284;

        /**
         * The name mentions a layout, but this is a string id in the 537526xxx run, 537526285. It
         * is unrelated to the Layout2 values.
         */
        public static final int default_layout = 537526285;

        public static final int detail_ask_empty_button_text = 537526286;

        public static final int detail_ask_empty_desc = 537526287;

        public static final int detail_ask_empty_title = 537526288;

        public static final int detail_ask_see_all = 537526289;

        public static final int detail_ask_title = 537526290;

        public static final int detail_bottom_bar_jhs_countdowntip = 537526291;

        public static final int detail_buy_more = 537526292;

        public static final int detail_call_service = 537526293;

        public static final int detail_cancel = 537526294;

        public static final int detail_cart = 537526295;

        public static final int detail_content_description_pic = 537526296;

        public static final int detail_desc_caption_desc = 537526297;

        public static final int detail_desc_caption_recommend = 537526298;

        public static final int detail_desc_caption_spec = 537526299;

        public static final int detail_desc_dataquerying_tip = 537526300;

        public static final int detail_desc_error_emptydata_tip = 537526301;

        public static final int detail_desc_error_network_tip = 537526302;

        public static final int detail_desc_error_network_title = 537526303;

        public static final int detail_desc_pack_up = 537526304;

        public static final int detail_desc_see_more = 537526305;

        public static final int detail_enter_market = 537526306;

        public static final int detail_gallery_scroll_limit_tips = 537526307;

        public static final int detail_hot_activity = 537526308;

        public static final int detail_hot_bottombar_remind_name = 537526309;

        public static final int detail_hot_bottombar_seckill_name = 537526310;

        public static final int detail_hot_bottombar_warm_name = 537526311;

        public static final int detail_hot_get_quest_fail = 537526312;

        public static final int detail_hot_seckill_unstart = 537526313;

        public static final int detail_hot_set_remind_fail = 537526314;

        public static final int detail_hot_set_remind_success = 537526315;

        public static final int detail_main_coupon = 537526316;

        public static final int detail_main_shopinfo_alldetail = 537526317;

        public static final int detail_main_shopinfo_fans = 537526318;

        public static final int detail_main_shopinfo_new = 537526319;

        public static final int detail_measure_immediately = 537526320;

        public static final int detail_net_error = 537526321;

        public static final int detail_no_data = 537526322;

        public static final int detail_query_error = 537526323;

        public static final int detail_reload = 537526324;

        public static final int detail_right_arrow = 537526325;

        public static final int detail_see_more = 537526326;

        public static final int detail_total_price = 537526327;

        /**
         * Holds the int 537526328, an id only. Whatever text the name points to is not held in
         * this class.
         */
        public static final int detail_url = 537526328;

        public static final int detail_zhongrentuan_title = 537526329;

        public static final int finish = 537526330;

        public static final int jhs_buy = 537526331;

        /**
         * Holds 537526360. jhs_buy before it holds 537526331, so the 28 numbers 537526332 through
         * 537526359 are held by no field in this class.
         */
        public static final int mock_layout = 537526360;

        public static final int spike_before_begin = 537526361;

        public static final int tao_iconfont_services_right = 537526362;

        public static final int taodetail_avatar_80_url = 537526363;

        public static final int taodetail_avatar_url = 537526364;

        public static final int taodetail_core_external_circular_progress_text = 537526365;

        public static final int taodetail_iconfont_add = 537526366;

        public static final int taodetail_iconfont_appreciate_fill = 537526367;

        public static final int taodetail_iconfont_arealist_close = 537526368;

        public static final int taodetail_iconfont_arealist_iv_selected = 537526369;

        public static final int taodetail_iconfont_arealist_other_area = 537526370;

        public static final int taodetail_iconfont_back = 537526371;

        public static final int taodetail_iconfont_cart = 537526372;

        public static final int taodetail_iconfont_check = 537526373;

        public static final int taodetail_iconfont_detail_t3d_close = 537526374;

        public static final int taodetail_iconfont_detail_t3d_full = 537526375;

        public static final int taodetail_iconfont_detail_t3d_loading = 537526376;

        public static final int taodetail_iconfont_fav = 537526377;

        public static final int taodetail_iconfont_fav_done = 537526378;

        public static final int taodetail_iconfont_info = 537526379;

        public static final int taodetail_iconfont_location_fill = 537526380;

        public static final int taodetail_iconfont_miaoshifu_right = 537526381;

        public static final int taodetail_iconfont_more = 537526382;

        public static final int taodetail_iconfont_more_android = 537526383;

        public static final int taodetail_iconfont_play_fill = 537526384;

        public static final int taodetail_iconfont_present = 537526385;

        public static final int taodetail_iconfont_recharge = 537526386;

        public static final int taodetail_iconfont_right = 537526387;

        public static final int taodetail_iconfont_round_check = 537526388;

        public static final int taodetail_iconfont_round_close = 537526389;

        public static final int taodetail_iconfont_search = 537526390;

        public static final int taodetail_iconfont_share = 537526391;

        public static final int taodetail_iconfont_share_gift = 537526392;

        public static final int taodetail_iconfont_share_money_bag_fill = 537526393;

        public static final int taodetail_iconfont_share_present = 537526394;

        public static final int taodetail_iconfont_shop = 537526395;

        public static final int taodetail_iconfont_sku_right = 537526396;

        public static final int taodetail_iconfont_tag = 537526397;

        public static final int taodetail_iconfont_tag_fill = 537526398;

        public static final int taodetail_iconfont_warn = 537526399;

        public static final int taodetail_iconfont_wifi = 537526400;

        public static final int taosku_all_color_series = 537526401;

        public static final int taosku_color_count = 537526402;

        public static final int taosku_combine_good_select_button_value = 537526403;

        public static final int taosku_combine_good_selectd_button_value = 537526404;

        public static final int taosku_content_description_button_close = 537526405;

        public static final int taosku_content_description_close = 537526406;

        public static final int taosku_content_description_minus_buynum = 537526407;

        public static final int taosku_content_description_pic = 537526408;

        public static final int taosku_content_description_plus_buynum = 537526409;

        public static final int taosku_content_description_skuimage = 537526410;

        public static final int taosku_iconfont_right = 537526411;

        public static final int taosku_installment_tip = 537526412;

        public static final int taosku_mac_color_selected_desc = 537526413;

        public static final int tm_detail_miaoxiansheng_content1 = 537526414;

        public static final int tm_detail_miaoxiansheng_content2 = 537526415;

        public static final int tm_detail_miaoxiansheng_content3 = 537526416;

        public static final int tm_detail_miaoxiansheng_tittle = 537526417;

        public static final int tm_detal_tmall_point_times = 537526418;

        public static final int tm_detal_tmall_points = 537526419;

        public static final int tm_mcart_str_coupon_get = 537526420;

        public static final int tm_mcart_str_coupon_get_coupons = 537526421;

        public static final int tm_mcart_str_coupon_got = 537526422;

        public static final int tm_mcart_str_get_coupon = 537526423;

        /**
         * Holds 2131296733, outside the run. tm_mcart_str_get_coupon (537526423) and
         * tmall_iconfont_fav (537526425) around it leave 537526424 to no field here.
         */
        public static final int tm_str_pls_login = 2131296733;

        public static final int tmall_iconfont_fav = 537526425;

        public static final int tmall_iconfont_fav_done = 537526426;

        public static final int tmall_iconfont_pack_up = 537526427;

        public static final int tmall_iconfont_see_more = 537526428;

        public static final int tmall_iconfont_shop = 537526429;

        /**
         * Holds 537526430, the last value of the main run in this class.
         */
        public static final int tmall_iconfont_wangwang = 537526430;
    }

    /**
     * Layout identifiers, declared in name order, with values rising by one from 537067520 except
     * at two gaps. Several names also appear in Resource.Id with different numbers, for example
     * rvp_fragment_container and taosku_sku. Callers have to pick Layout2 or Id to get the right
     * number.
     */
    public static final class Layout2 {

        /**
         * Holds 537067520, the first value of this class.
         */
        public static final int detail_ask_answer = 537067520;

        public static final int detail_ask_empty = 537067521;

        /**
         * Resource.Strings.detail_ask_title, this class's detail_ask_title and
         * Resource.Id.detail_ask_title hold 537526290, 537067526 and 537395218. A name reused
         * across classes maps to a different number in each.
         */
        public static final int detail_ask_has_question = 537067522;

        public static final int detail_ask_item = 537067523;

        public static final int detail_ask_question = 537067524;

        public static final int detail_ask_test_activity = 537067525;

        public static final int detail_ask_title = 537067526;

        public static final int detail_avatar_groups = 537067527;

        public static final int detail_blacklight_coupons_view = 537067528;

        public static final int detail_blacklight_indicator_bar_container = 537067529;

        public static final int detail_bottombar = 537067530;

        public static final int detail_bottombar_blacklight = 537067531;

        public static final int detail_bottombar_fav_view = 537067532;

        public static final int detail_bottombar_gradient = 537067533;

        public static final int detail_bottombar_hotspot_normal = 537067534;

        public static final int detail_bottombar_hotspot_remind = 537067535;

        public static final int detail_bottombar_hotspot_seckill = 537067536;

        public static final int detail_bottombar_icon_view = 537067537;

        public static final int detail_bottombar_presale = 537067538;

        public static final int detail_bottombar_shop_view = 537067539;

        public static final int detail_bottombar_spike = 537067540;

        public static final int detail_bottombar_waitforstart = 537067541;

        public static final int detail_bottombar_wang_view = 537067542;

        public static final int detail_ct_pack_trade_layout = 537067543;

        public static final int detail_ct_price_layout = 537067544;

        public static final int detail_desc_containerstyle4 = 537067545;

        public static final int detail_desc_coupon = 537067546;

        public static final int detail_desc_divider = 537067547;

        public static final int detail_desc_division_title = 537067548;

        public static final int detail_desc_errorview = 537067549;

        public static final int detail_desc_goodsmatching = 537067550;

        public static final int detail_desc_image_with_title = 537067551;

        public static final int detail_desc_iteminfo = 537067552;

        public static final int detail_desc_iteminfo2 = 537067553;

        public static final int detail_desc_measures_layout = 537067554;

        public static final int detail_desc_measures_title_item = 537067555;

        public static final int detail_desc_miaoshifu = 537067556;

        public static final int detail_desc_model_wear = 537067557;

        public static final int detail_desc_model_wear_item = 537067558;

        public static final int detail_desc_offline_store = 537067559;

        public static final int detail_desc_packing_list_item = 537067560;

        public static final int detail_desc_packing_list_layout = 537067561;

        public static final int detail_desc_pic3d = 537067562;

        public static final int detail_desc_quality = 537067563;

        public static final int detail_desc_quality_item = 537067564;

        public static final int detail_desc_skubar = 537067565;

        public static final int detail_desc_t3d = 537067566;

        public static final int detail_desc_t3d_dialog = 537067567;

        public static final int detail_desc_user_talk = 537067568;

        public static final int detail_desc_weex = 537067569;

        public static final int detail_divider_with_text_and_icon = 537067570;

        public static final int detail_float_dialog = 537067571;

        public static final int detail_float_dialog_production_params = 537067572;

        public static final int detail_gallery_activity = 537067573;

        public static final int detail_gallery_image = 537067574;

        public static final int detail_highlight_divider = 537067575;

        public static final int detail_hot_answer = 537067576;

        public static final int detail_include_combo_item = 537067577;

        public static final int detail_include_desc_size_chart_title_column = 537067578;

        public static final int detail_include_my_size_chart = 537067579;

        public static final int detail_include_my_size_chart_dropdown = 537067580;

        public static final int detail_include_my_size_chart_illustration = 537067581;

        public static final int detail_include_my_size_chart_rate_info = 537067582;

        public static final int detail_include_panorama_progress_bar = 537067583;

        public static final int detail_include_recommend_size_chart = 537067584;

        public static final int detail_indicator_bar_container = 537067585;

        public static final int detail_indicator_bar_navigator_layout = 537067586;

        public static final int detail_indicator_bar_navigator_layout_no_scroll = 537067587;

        public static final int detail_jhs_common_priceinfo_item = 537067588;

        public static final int detail_jhs_interval_price_layout = 537067589;

        public static final int detail_jhs_marketing_item = 537067590;

        public static final int detail_jhs_priceinfo_layout = 537067591;

        public static final int detail_jhs_qqjx_priceinfo_item = 537067592;

        public static final int detail_listitem_role_size_chart = 537067593;

        public static final int detail_main_bundle_product_info_img = 537067594;

        public static final int detail_main_comment_item = 537067595;

        public static final int detail_main_coupon = 537067596;

        public static final int detail_main_coupon_item = 537067597;

        public static final int detail_main_divider = 537067598;

        public static final int detail_main_entrance = 537067599;

        public static final int detail_main_gallery_beauty_view = 537067600;

        public static final int detail_main_gallery_ge_view = 537067601;

        public static final int detail_main_gallery_ge_view_zoomable = 537067602;

        public static final int detail_main_gallery_scroll_limit_tip = 537067603;

        public static final int detail_main_general_info_item = 537067604;

        public static final int detail_main_mul_stage = 537067605;

        public static final int detail_main_new_gallery = 537067606;

        public static final int detail_main_new_gallery_ex = 537067607;

        public static final int detail_main_new_title = 537067608;

        public static final int detail_main_price = 537067609;

        public static final int detail_main_product_info_item = 537067610;

        public static final int detail_main_protection = 537067611;

        public static final int detail_main_protection_item = 537067612;

        public static final int detail_main_protection_label = 537067613;

        public static final int detail_main_protection_title_item = 537067614;

        public static final int detail_main_rate_header = 537067615;

        public static final int detail_main_rate_single = 537067616;

        public static final int detail_main_rate_tags = 537067617;

        public static final int detail_main_shop_dsr = 537067618;

        public static final int detail_main_shop_dsr_item = 537067619;

        public static final int detail_main_shop_header = 537067620;

        public static final int detail_main_shop_info = 537067621;

        public static final int detail_main_shop_item = 537067622;

        public static final int detail_main_shop_promotion_bar = 537067623;

        public static final int detail_main_shop_promotion_item = 537067624;

        public static final int detail_main_shop_promotion_sub_item = 537067625;

        public static final int detail_main_skuview = 537067626;

        public static final int detail_main_sys_button = 537067627;

        public static final int detail_main_tax_desc_item = 537067628;

        public static final int detail_main_title = 537067629;

        public static final int detail_main_xskuview = 537067630;

        public static final int detail_market_flash_activity = 537067631;

        public static final int detail_market_hot_activity = 537067632;

        public static final int detail_market_hot_activity_item = 537067633;

        public static final int detail_market_recommend = 537067634;

        public static final int detail_market_recommend_holder = 537067635;

        /**
         * Holds 537067636. The next field, detail_service_banner, holds 537067646, so the nine
         * numbers 537067637 through 537067645 are held by no field in this class.
         */
        public static final int detail_market_recommend_item = 537067636;

        public static final int detail_service_banner = 537067646;

        public static final int detail_size_chart_fragment = 537067647;

        public static final int detail_sku_blank_view = 537067648;

        public static final int detail_tips_view = 537067649;

        public static final int detail_vh_bottom_bar = 537067650;

        public static final int detail_vh_bottom_bar_sm_cart = 537067651;

        public static final int detail_vh_combo = 537067652;

        public static final int detail_vh_o2o = 537067653;

        public static final int detail_view_wavingsymbol = 537067654;

        public static final int detail_yxg_banner = 537067655;

        /**
         * Holds 537067656. rvp_fragment_container follows with 537067705, so the 48 numbers
         * 537067657 through 537067704 are held by no field here.
         */
        public static final int detail_zhongrentuan_layout = 537067656;

        /**
         * Resource.Id.rvp_fragment_container holds 537395858. The two same-named fields are
         * distinct values and cannot be swapped.
         */
        public static final int rvp_fragment_container = 537067705;

        public static final int taodetail_core_dialog_connecterror_layout = 537067706;

        public static final int taodetail_core_external_circular_progress = 537067707;

        public static final int taodetail_loading_mask = 537067708;

        public static final int taodsku_select_number = 537067709;

        public static final int taosku_activity_main = 537067710;

        public static final int taosku_area_list_item = 537067711;

        public static final int taosku_area_view = 537067712;

        public static final int taosku_bottombar = 537067713;

        public static final int taosku_combine_good_item = 537067714;

        public static final int taosku_fragment_hybrid = 537067715;

        public static final int taosku_fragment_main = 537067716;

        public static final int taosku_include_banner_view = 537067717;

        public static final int taosku_include_components_alt = 537067718;

        public static final int taosku_include_title_view = 537067719;

        public static final int taosku_loading_mask = 537067720;

        public static final int taosku_mac_color_filter_dialog = 537067721;

        public static final int taosku_mac_color_filter_item = 537067722;

        public static final int taosku_mac_color_item_layout = 537067723;

        public static final int taosku_mac_color_select_container = 537067724;

        public static final int taosku_mac_color_select_layout = 537067725;

        public static final int taosku_mac_color_select_title_view = 537067726;

        public static final int taosku_page_area_list = 537067727;

        public static final int taosku_page_combine_good = 537067728;

        public static final int taosku_page_combine_good_num_layout = 537067729;

        public static final int taosku_prop_value_view = 537067730;

        public static final int taosku_scaleimage = 537067731;

        public static final int taosku_service_unit_view = 537067732;

        public static final int taosku_showall_colors_entrance_view = 537067733;

        /**
         * Resource.Id.taosku_sku holds 537395907, a different number from this field's 537067734.
         */
        public static final int taosku_sku = 537067734;

        public static final int taosku_sku_installment = 537067735;

        public static final int taosku_sn = 537067736;

        public static final int taosku_value_desc = 537067737;

        public static final int taosku_view_installment_item = 537067738;

        /**
         * Holds 537067739, the last and highest value in this class.
         */
        public static final int taosku_view_progress_item = 537067739;
    }

    /**
     * View identifiers. Fields are in name order, but their values do not follow that order.
     * Consecutive numbers are spread across unrelated names, so a field's place in the list says
     * nothing about its value. A few fields hold values from a separate, higher range.
     */
    public static final class Id {

        /**
         * Holds 537395572, while the neighboring activity_right holds 537395573. Close values do
         * not follow from close names, though: add_cart, two fields later, holds 537395580.
         */
        public static final int activity_left = 537395572;

        public static final int activity_right = 537395573;

        public static final int add_cart = 537395580;

        /**
         * Holds 2131755338, the first of five consecutive values in the higher range.
         * gestureSupport (2131755339), logoSupport (2131755340), sensorSupport (2131755341) and
         * zoomSupport (2131755342) hold the rest, though the five are spread through the list by
         * name.
         */
        public static final int allowLoop = 2131755338;

        public static final int background = 537395652;

        public static final int bg_blacklight_indicator = 537395226;

        public static final int blacklight_bottombar = 537395240;

        public static final int blacklight_bottombar_buy_view = 537395245;

        public static final int blacklight_bottombar_cart_view = 537395244;

        public static final int blacklight_bottombar_fav_view = 537395241;

        public static final int blacklight_close = 537395494;

        public static final int bottom_bar_gradient_bg = 537395248;

        public static final int bottom_bar_gradient_icon = 537395249;

        /**
         * Holds 537395233. The next numbers belong to fields far apart in this list:
         * ln_detail_buy_tips 537395234, detail_buy_tips 537395235, cartandbuy 537395236,
         * fav_container 537395237, cart 537395238 and buy 537395239.
         */
        public static final int bottombar = 537395233;

        public static final int bottombar_seckill = 537395261;

        public static final int bt_confirm = 537395945;

        public static final int btnMore = 537395276;

        public static final int btn_customed_indicator_extra = 537395401;

        public static final int btn_skucard_closecard = 537395920;

        public static final int btn_taosku_banner_navi_text = 537395912;

        /**
         * Holds 537395239. Resource.Drawable2.buy (537001996) and Resource.Strings.buy (537526274)
         * share the name but not the number.
         */
        public static final int buy = 537395239;

        public static final int buy_container = 537395575;

        public static final int cart = 537395238;

        public static final int cartandbuy = 537395236;

        public static final int category_select_container = 537395942;

        public static final int check_icon = 537395930;

        public static final int childrenContainer = 537395275;

        /**
         * Holds 2131756033, in the higher range, unlike time_text (537395268) and time_text_2
         * (537395270), which sit in the main range.
         */
        public static final int chronometer = 2131756033;

        public static final int color_series_name = 537395929;

        public static final int common_image = 537395371;

        /**
         * Holds 2131756087. Resource.Strings.confirm holds 537526278, so the two same-named fields
         * differ in both value and range.
         */
        public static final int confirm = 2131756087;

        public static final int confirm_subtext = 537395890;

        public static final int confirm_text = 537395889;

        public static final int container = 2131755541;

        public static final int container_line = 537395286;

        public static final int container_sku = 537395469;

        public static final int container_sub_title = 537395290;

        public static final int container_title = 537395288;

        public static final int content = 2131755467;

        public static final int count_down_chronometer = 537395269;

        public static final int count_down_desc = 537395429;

        public static final int count_down_zone = 537395267;

        public static final int coupons_img = 537395223;

        public static final int coupons_text = 537395224;

        public static final int coupons_view = 537395222;

        public static final int cu_icon = 537395536;

        public static final int current_price = 537395273;

        public static final int customed_indicator = 537395400;

        public static final int dataColumn = 537395306;

        public static final int decor = 537395216;

        public static final int desc = 537395548;

        public static final int desc_size_chart_divider_bottom = 537395309;

        public static final int desc_size_chart_divider_top = 537395305;

        public static final int detail_answer_content = 537395210;

        public static final int detail_ask_answer_count = 537395215;

        public static final int detail_ask_answer_layout = 537395209;

        public static final int detail_ask_button = 537395211;

        public static final int detail_ask_content = 537395212;

        public static final int detail_ask_icon = 537395213;

        public static final int detail_ask_question_title = 537395214;

        public static final int detail_ask_title = 537395218;

        public static final int detail_avatar_groups = 537395219;

        public static final int detail_avatar_groups_content = 537395220;

        public static final int detail_avatar_groups_title = 537395221;

        public static final int detail_buy_tips = 537395235;

        public static final int detail_desc_tip = 537395325;

        public static final int detail_fl_weex = 537395351;

        public static final int detail_fulldesc_coupon_container = 537395278;

        public static final int detail_fulldesc_errorview_erroricon = 537395291;

        public static final int detail_fulldesc_errorview_tip = 537395293;

        public static final int detail_fulldesc_errorview_title = 537395292;

        public static final int detail_icon = 537395324;

        public static final int detail_jhs_interval_original_price = 537395416;

        public static final int detail_jhs_interval_original_price_label = 537395415;

        public static final int detail_jhs_interval_price = 537395414;

        public static final int detail_jhs_interval_price_rmb = 537395413;

        public static final int detail_jhs_interval_sold_count = 537395417;

        public static final int detail_jhs_marketing_desc = 537395419;

        public static final int detail_jhs_marketing_extend_desc = 537395423;

        public static final int detail_jhs_marketing_get_btn = 537395421;

        public static final int detail_jhs_marketing_task_desc = 537395422;

        public static final int detail_jhs_marketing_title = 537395418;

        public static final int detail_jhs_marketing_type = 537395420;

        public static final int detail_main_comment_count = 537395513;

        public static final int detail_main_comment_headimg = 537395442;

        public static final int detail_main_comment_list = 537395514;

        public static final int detail_main_comment_listitem_content = 537395446;

        public static final int detail_main_comment_listitem_content_sku = 537395448;

        public static final int detail_main_comment_listitem_datetime = 537395447;

        public static final int detail_main_comment_listitem_nick = 537395443;

        public static final int detail_main_comment_listitem_userrank = 537395445;

        public static final int detail_main_comment_tag = 537395516;

        public static final int detail_main_comment_tag_layout = 537395515;

        public static final int detail_main_coupon_content = 537395450;

        public static final int detail_main_coupon_logo = 537395449;

        public static final int detail_main_divider_blank = 537395284;

        public static final int detail_main_divider_bolang_line = 537395455;

        public static final int detail_main_divider_line_bottom = 537395457;

        public static final int detail_main_divider_line_top = 537395283;

        public static final int detail_main_divider_no_line_text = 537395456;

        public static final int detail_main_divider_text = 537395285;

        public static final int detail_main_dsr_item = 537395518;

        public static final int detail_main_gallery_blacklight_indicator_bar = 537395493;

        public static final int detail_main_gallery_ge_view = 537395471;

        public static final int detail_main_gallery_ge_view_tip = 537395473;

        public static final int detail_main_gallery_holder_guide = 537395474;

        public static final int detail_main_gallery_holder_view = 537395472;

        public static final int detail_main_gallery_index = 537395490;

        public static final int detail_main_gallery_indicator_bar = 537395491;

        public static final int detail_main_gallery_mask = 537395489;

        public static final int detail_main_gallery_scroll_limit_tip_image = 537395480;

        public static final int detail_main_gallery_scroll_limit_tip_text = 537395481;

        public static final int detail_main_gallery_video_play = 537395488;

        public static final int detail_main_item_tv = 537395532;

        public static final int detail_main_mulstage = 537395483;

        public static final int detail_main_price_lt = 537395497;

        public static final int detail_main_properties = 537395551;

        public static final int detail_main_rights = 537395498;

        public static final int detail_main_seller_credit = 537395528;

        public static final int detail_main_seller_dsr_info = 537395517;

        public static final int detail_main_seller_gold = 537395523;

        public static final int detail_main_seller_head = 537395521;

        public static final int detail_main_seller_head_container = 537395520;

        public static final int detail_main_seller_logo = 537395529;

        public static final int detail_main_seller_lt = 537395522;

        public static final int detail_main_seller_shopinfo = 537395519;

        public static final int detail_main_seller_tip = 537395524;

        public static final int detail_main_seller_title = 537395527;

        public static final int detail_main_seller_title_lt = 537395525;

        public static final int detail_main_shop_info = 537395531;

        public static final int detail_main_shop_international_icon = 537395526;

        public static final int detail_main_show_gift = 537395556;

        public static final int detail_main_sku_content = 537395544;

        public static final int detail_main_sku_next = 537395543;

        public static final int detail_main_subtitle_text = 537395550;

        public static final int detail_main_sys_button = 537395547;

        public static final int detail_main_tips_container = 537395651;

        public static final int detail_main_tips_logo = 537395654;

        public static final int detail_main_tips_txt = 537395655;

        public static final int detail_main_title_divider = 537395553;

        public static final int detail_main_title_ll = 537395549;

        public static final int detail_main_title_logo = 537395552;

        public static final int detail_main_title_placeHolder = 537395495;

        public static final int detail_main_title_share = 537395554;

        public static final int detail_main_title_share_icon = 537395555;

        public static final int detail_main_title_share_text = 537395557;

        public static final int detail_main_title_text = 537395496;

        public static final int detail_main_tmall_logo = 537395530;

        public static final int detail_mulstage_container = 537395484;

        public static final int detail_my_size_chart_dropdown = 537395388;

        public static final int detail_service_container = 537395499;

        public static final int detail_service_desc = 537395507;

        public static final int detail_service_icon = 537395505;

        public static final int detail_service_name = 537395506;

        public static final int detail_sku_limit = 537395997;

        public static final int detail_sku_limit_count = 537396002;

        public static final int detail_sku_service_checkbox = 537395982;

        public static final int detail_sku_service_content = 537395984;

        public static final int detail_sku_service_price = 537395983;

        public static final int detail_sku_sn_main_layout = 537395996;

        public static final int detail_sku_sn_minus = 537395999;

        public static final int detail_sku_sn_numtv = 537396000;

        public static final int detail_sku_sn_plus = 537396001;

        public static final int detail_tm_level_image = 537395444;

        public static final int detail_weex_progress = 537395352;

        public static final int detail_zhongrentuan_complete_iv = 537395688;

        public static final int detail_zhongrentuan_iv = 537395680;

        public static final int detail_zhongrentuan_iv_run = 537395685;

        public static final int detail_zhongrentuan_progress_layout = 537395682;

        public static final int detail_zhongrentuan_progressbar = 537395684;

        public static final int detail_zhongrentuan_run_layout = 537395683;

        public static final int detail_zhongrentuan_tv = 537395681;

        public static final int detail_zhongrentuan_tv_needjoin = 537395687;

        public static final int detail_zhongrentuan_tv_ratio = 537395686;

        public static final int divider = 2131756102;

        public static final int divider_center = 537395353;

        public static final int divider_logo = 537395354;

        public static final int divider_text = 537395355;

        public static final int entrance_background = 537395459;

        public static final int entrance_container = 537395458;

        public static final int entrance_foreground = 537395460;

        public static final int entrance_guide = 537395464;

        public static final int entrance_left_view = 537395461;

        public static final int entrance_right_view = 537395466;

        public static final int entrance_tv_level = 537395463;

        public static final int entrance_tv_subtitle = 537395465;

        public static final int entrance_tv_title = 537395462;

        public static final int extern = 537395885;

        public static final int fav = 537395246;

        public static final int fav_container = 537395237;

        public static final int fav_icon = 537395242;

        public static final int fav_title = 537395243;

        public static final int fav_waiting = 537395247;

        public static final int fl_category_select = 537395938;

        public static final int fl_loading = 537395361;

        public static final int fl_size_chart_actionbar_container = 537395642;

        public static final int fl_skucard_sku = 537395906;

        public static final int flash_container = 537395559;

        public static final int flash_icon = 537395560;

        public static final int flash_title = 537395561;

        public static final int foreground = 537395653;

        public static final int gallery_layout = 537395485;

        public static final int gallery_portable_container = 537395486;

        public static final int gestureSupport = 2131755339;

        public static final int glassscaleimagelayout = 537395978;

        /**
         * Holds 537395200. It starts a run continued by richview_panorama (537395201),
         * taodetail_gallery_image (537395202) and tv_bottombar_total_price (537395203), which are
         * declared in widely separated places.
         */
        public static final int goodsmatching_position = 537395200;

        public static final int hot_activity_container = 537395571;

        public static final int hot_answer_view = 537395377;

        public static final int ic_sku_components_alt_right = 537395919;

        public static final int icon = 2131755420;

        public static final int icon_text = 537395538;

        public static final int iftv_icon = 537395254;

        public static final int image = 2131755417;

        public static final int imageviewtouch = 537395979;

        public static final int img_combo_item = 537395378;

        public static final int img_gallery = 537395487;

        public static final int img_rotate_icon = 537395476;

        public static final int img_skucard_photo = 537395925;

        public static final int indicator_bar_center_container = 537395399;

        public static final int indicator_container = 537395404;

        public static final int indicator_picBtn_container = 537395398;

        public static final int item0_container = 537395562;

        public static final int item1_container = 537395565;

        public static final int item2_container = 537395568;

        public static final int itemPic = 537395304;

        public static final int itemPic_shaper = 537395317;

        public static final int item_icon = 537395577;

        public static final int item_icon0 = 537395563;

        public static final int item_icon1 = 537395566;

        public static final int item_icon2 = 537395569;

        public static final int item_price = 537395581;

        public static final int item_price0 = 537395564;

        public static final int item_price1 = 537395567;

        public static final int item_price2 = 537395570;

        public static final int item_title = 537395578;

        /**
         * Holds 2131755049, from the higher range. The Dimen fields with the same
         * item_touch_helper prefix hold 2131362284 to 2131362286, another range again.
         */
        public static final int item_touch_helper_previous_elevation = 2131755049;

        public static final int item_tv = 537395310;

        public static final int iv_appreciate = 537395349;

        public static final int iv_author_avatar = 537395346;

        public static final int iv_color_item_color_view = 537395931;

        public static final int iv_color_property = 537395976;

        public static final int iv_corner_mark = 537395932;

        public static final int iv_desc_quality_item = 537395330;

        public static final int iv_desc_quality_item_title = 537395331;

        public static final int iv_desc_title = 537395367;

        public static final int iv_item_checked = 537395937;

        public static final int iv_logo = 537395287;

        public static final int iv_qqjx_flag = 537395432;

        public static final int iv_select_arrow = 537395949;

        public static final int iv_selected_color = 537395943;

        public static final int iv_tag = 537395345;

        public static final int iv_thumbnails = 537395344;

        public static final int iv_yxg_banner_avatar = 537395677;

        public static final int iv_yxg_banner_bg = 537395675;

        public static final int iv_yxg_banner_crown = 537395676;

        public static final int l_back = 537395376;

        public static final int layout_jhs_common_price = 537395425;

        public static final int layout_jhs_interval_price = 537395428;

        public static final int layout_jhs_price = 537395424;

        public static final int layout_jhs_qqjx_price = 537395427;

        public static final int layout_pintuan_extra = 537395430;

        public static final int layout_sku_installment = 537395992;

        public static final int left_line = 537395373;

        public static final int line_bottom = 537395277;

        public static final int line_indicator_pic_container = 537395230;

        public static final int line_indicator_video_container = 537395227;

        public static final int ll_bottom_bar = 2131756753;

        public static final int ll_bottom_bar_content = 537395660;

        public static final int ll_combo_item_list = 537395665;

        public static final int ll_container = 537395356;

        public static final int ll_count_down_container = 537395426;

        public static final int ll_dialog_background = 537395926;

        public static final int ll_hint_banner = 537395656;

        public static final int ll_icon = 537395253;

        public static final int ll_my_size_chart_illustration_content = 537395390;

        public static final int ll_my_size_chart_rate_content = 537395392;

        public static final int ll_presell_btn = 537395255;

        public static final int ll_qqjx_country_area = 537395431;

        public static final int ll_qqjx_price = 537395434;

        public static final int ll_quality_desc = 537395328;

        public static final int ll_sku_installment_itemgroup = 537395995;

        public static final int ll_skucard_title = 537395903;

        public static final int ll_smcart = 537395661;

        public static final int ll_taosku_banner = 537395904;

        public static final int ln_detail_buy_tips = 537395234;

        public static final int loading_view = 537395372;

        public static final int logoSupport = 2131755340;

        public static final int lv_data = 537395359;

        public static final int mainImg = 537395295;

        public static final int mask_layout = 537395868;

        public static final int matchingContainer = 537395296;

        public static final int more = 537395500;

        public static final int more_sub_title = 537395289;

        public static final int name = 2131755531;

        public static final int normalPic = 537395298;

        public static final int offline_title_btn_rt = 537395319;

        public static final int opt = 537395217;

        public static final int origin_price = 537395274;

        public static final int packing_list_divider = 537395322;

        public static final int panoramaPic = 537395299;

        public static final int pb_panorama = 537395394;

        public static final int period = 537395540;

        public static final int pic_3d = 537395323;

        public static final int placeholder_image = 537395468;

        public static final int popu_pic_indicator = 537395232;

        public static final int popu_pic_title = 537395231;

        public static final int popu_video_indicator = 537395229;

        public static final int popu_video_title = 537395228;

        public static final int popumode_indicator_container = 537395225;

        public static final int presell_btn = 537395257;

        public static final int presell_tips = 537395256;

        public static final int pro_imgs = 537395363;

        public static final int progress = 537395272;

        public static final int progress_detail_size = 537395650;

        public static final int progress_text = 2131756193;

        public static final int progress_zone = 537395271;

        public static final int recommend_items = 537395541;

        public static final int recommend_items_container = 537395542;

        public static final int recycler_view = 537395576;

        public static final int recyclerview = 537395940;

        public static final int reloadButton = 537395294;

        public static final int remind_btn = 537395263;

        public static final int remind_settting = 537395251;

        public static final int richview_beauty = 537395467;

        public static final int richview_gldiva = 537395475;

        public static final int richview_panorama = 537395201;

        public static final int right = 2131755324;

        public static final int right_icon = 2131756035;

        public static final int right_line = 537395374;

        public static final int rl_bottom_bar = 537395941;

        public static final int rl_bottom_container = 537395360;

        public static final int rl_color_desc = 537395933;

        public static final int rl_color_filter_item = 537395927;

        public static final int rl_combo_container = 537395662;

        public static final int rl_filter_item = 537395928;

        public static final int rl_o2o_container = 537395666;

        public static final int rl_panel = 537395358;

        public static final int rl_sku_component_alt_container = 537395915;

        public static final int rl_title_area = 537395948;

        public static final int rl_title_bar = 537395946;

        public static final int rt_detail_indicator = 537395951;

        public static final int rv_my_size_chart = 537395387;

        public static final int rv_quality_image_container = 537395327;

        /**
         * Holds 537395858. Resource.Layout2.rvp_fragment_container holds 537067705, so the Id and
         * the layout field keep separate numbers under one name.
         */
        public static final int rvp_fragment_container = 537395858;

        public static final int scroll_view = 2131756142;

        public static final int see_container = 537395574;

        public static final int sensorSupport = 2131755341;

        public static final int service_banner_button = 537395641;

        public static final int service_banner_container = 537395638;

        public static final int service_banner_logo = 537395639;

        public static final int service_banner_tips = 537395640;

        public static final int service_desc = 537395504;

        public static final int service_icon = 537395501;

        public static final int service_icon_font = 537395502;

        public static final int service_name = 537395503;

        public static final int service_title_icon_font = 537395511;

        public static final int service_title_more = 537395512;

        public static final int services_title_logo = 537395509;

        public static final int services_title_name = 537395510;

        public static final int services_title_root = 537395508;

        public static final int shadow = 537395308;

        public static final int shop = 537395258;

        public static final int shop_icon = 537395259;

        public static final int shop_title = 537395260;

        public static final int sku_area_container = 537395880;

        public static final int sku_area_content = 537395886;

        public static final int sku_area_divider = 537395888;

        public static final int sku_area_location = 537395884;

        public static final int sku_area_title = 537395882;

        public static final int sku_area_title_layout = 537395883;

        public static final int sku_area_top_divider = 537395881;

        public static final int sku_compontents_layout = 537395989;

        public static final int sku_deliver_info = 537395887;

        public static final int sku_native_view_layout = 537395988;

        public static final int sku_number_view_layout = 537395990;

        public static final int sku_scroll = 537395986;

        public static final int sku_scroll_content = 537395987;

        public static final int sku_service_view_layout = 537395991;

        public static final int skucard_content = 537395902;

        public static final int skucard_top = 537395901;

        public static final int skucardcard_all = 537395900;

        public static final int skucardcard_arealist = 537395908;

        public static final int skupage_bottombar_layout = 537395905;

        public static final int space = 2131756159;

        public static final int spike = 537395252;

        public static final int stub_view = 537395492;

        public static final int sub_container = 537395539;

        public static final int subtitle = 537395312;

        public static final int t3d_close = 537395343;

        public static final int t3d_container = 537395333;

        public static final int t3d_dialog_container = 537395339;

        public static final int t3d_dialog_loading = 537395340;

        public static final int t3d_dialog_loading_text = 537395341;

        public static final int t3d_dialog_pause_blank = 537395342;

        public static final int t3d_enlarge = 537395338;

        public static final int t3d_image_container = 537395337;

        public static final int t3d_loading = 537395334;

        public static final int t3d_loading_text = 537395335;

        public static final int t3d_pause_blank = 537395336;

        public static final int t3d_video_out = 537395332;

        public static final int tagContainer = 537395302;

        public static final int tao_kit_big_gallery = 537395364;

        public static final int tao_kit_gallery_content_tv = 537395370;

        public static final int tao_kit_gallery_index_tv = 537395368;

        public static final int tao_kit_gallery_ll = 537395365;

        public static final int tao_kit_gallery_title_tv = 537395366;

        public static final int taodetail_buttons = 537395862;

        public static final int taodetail_cancel = 537395865;

        public static final int taodetail_errortext = 537395860;

        public static final int taodetail_gallery_image = 537395202;

        public static final int taodetail_imageView = 537395861;

        public static final int taodetail_neterror_popu = 537395859;

        public static final int taodetail_refresh = 537395864;

        public static final int taodetail_select_number_content = 537395870;

        public static final int taodetail_select_number_input = 537395872;

        public static final int taodetail_select_number_input_left = 537395873;

        public static final int taodetail_select_number_input_right = 537395874;

        public static final int taodetail_select_number_input_rl = 537395871;

        public static final int taodetail_select_number_title = 537395869;

        public static final int taodetail_set = 537395863;

        public static final int taodetail_uik_circularProgress = 537395866;

        public static final int taodetail_uik_progressText = 537395867;

        public static final int taosku_area_list_areas = 537395954;

        public static final int taosku_area_list_areas_line = 537395955;

        public static final int taosku_area_list_back = 537395952;

        public static final int taosku_area_list_item_other = 537395877;

        public static final int taosku_area_list_item_selected = 537395879;

        public static final int taosku_area_list_item_title = 537395878;

        public static final int taosku_area_list_title = 537395953;

        public static final int taosku_area_list_viewpager = 537395956;

        public static final int taosku_combine_good_back = 537395958;

        public static final int taosku_combine_good_bottom = 537395960;

        public static final int taosku_combine_good_bottom_line = 537395966;

        public static final int taosku_combine_good_buy_now = 537395965;

        public static final int taosku_combine_good_cart = 537395964;

        public static final int taosku_combine_good_content = 537395968;

        public static final int taosku_combine_good_item_container = 537395891;

        public static final int taosku_combine_good_item_image = 537395892;

        public static final int taosku_combine_good_item_info_container = 537395896;

        public static final int taosku_combine_good_item_price = 537395894;

        public static final int taosku_combine_good_item_price_info_container = 537395893;

        public static final int taosku_combine_good_item_quantity = 537395895;

        public static final int taosku_combine_good_item_select = 537395899;

        public static final int taosku_combine_good_item_sku = 537395898;

        public static final int taosku_combine_good_item_title = 537395897;

        public static final int taosku_combine_good_line = 537395967;

        public static final int taosku_combine_good_loading = 537395969;

        public static final int taosku_combine_good_minus = 537395973;

        public static final int taosku_combine_good_num = 537395972;

        public static final int taosku_combine_good_num_desc = 537395971;

        public static final int taosku_combine_good_numtv = 537395974;

        public static final int taosku_combine_good_price = 537395962;

        public static final int taosku_combine_good_price_layout = 537395961;

        public static final int taosku_combine_good_sub_price = 537395963;

        public static final int taosku_combine_good_title = 537395959;

        public static final int taosku_combine_goodn_plus = 537395975;

        public static final int taosku_ll_sn_num = 537395998;

        public static final int taosku_main_container = 537395875;

        public static final int taosku_main_loading = 537395876;

        public static final int taosku_page_area_list = 537395950;

        public static final int taosku_page_combine_good = 537395957;

        public static final int taosku_page_combine_good_num_layout = 537395970;

        public static final int taosku_sku = 537395907;

        public static final int text_pic_index = 537395402;

        public static final int text_pic_index_below = 537395403;

        public static final int time_text = 537395268;

        public static final int time_text_2 = 537395270;

        public static final int time_tip = 537395250;

        public static final int tip = 537395311;

        public static final int tips = 537395262;

        /**
         * Holds 2131755241, in the higher range, while tv_title holds 2131756747, and neighbors
         * such as tip (537395311) stay in the main range.
         */
        public static final int title = 2131755241;

        public static final int titleColumn = 537395307;

        public static final int title_bar = 537395375;

        public static final int title_container = 537395405;

        public static final int titlebar = 537395939;

        public static final int titv_taosku_banner_navi_icon = 537395913;

        public static final int titv_taosku_banner_right = 537395911;

        public static final int tm_activity_evaluate_gallery_scroll_view = 537395369;

        public static final int tm_detail_background = 537395357;

        public static final int tm_detail_enter_youhui = 537395533;

        public static final int tm_mcart_coupon_amount_textview = 537395451;

        public static final int tm_mcart_coupon_desc_textview = 537395453;

        public static final int tm_mcart_coupon_get_btn = 537395452;

        public static final int tm_mcart_coupon_valid_time_textview = 537395454;

        public static final int tmall_point_icon = 537395534;

        public static final int tmall_point_text = 537395535;

        public static final int tpv_panorama = 537395395;

        public static final int tvBtnTitle = 537395321;

        public static final int tvBtnTitleIv = 537395320;

        public static final int tvItemTitle = 537395301;

        public static final int tvPeriod = 537395282;

        public static final int tvPrice = 537395280;

        public static final int tvSaleCount = 537395303;

        public static final int tvSubTitle = 537395318;

        public static final int tvTitle = 537395281;

        public static final int tv_author = 537395347;

        public static final int tv_back = 537395947;

        public static final int tv_bottombar_total_price = 537395203;

        public static final int tv_button = 537395659;

        public static final int tv_chose_sku = 537395545;

        public static final int tv_close = 537395362;

        public static final int tv_color_material = 537395935;

        public static final int tv_color_name_desc = 537395934;

        public static final int tv_color_sold_out = 537395936;

        public static final int tv_combo_ic = 537395664;

        public static final int tv_combo_item_price = 537395379;

        public static final int tv_combo_name = 537395663;

        public static final int tv_common_original_price = 537395412;

        public static final int tv_common_original_price_label = 537395411;

        public static final int tv_common_sold_count = 537395409;

        public static final int tv_common_tag = 537395410;

        public static final int tv_common_tag_ll = 537395408;

        public static final int tv_desc_quality_title = 537395326;

        public static final int tv_desc_size_chart_item = 537395382;

        public static final int tv_desc_size_chart_recommend = 537395381;

        public static final int tv_enter_measure = 537395385;

        public static final int tv_hint = 537395658;

        public static final int tv_hintbanner_panel = 537395657;

        public static final int tv_icon = 537395558;

        public static final int tv_jhs_common_price = 537395407;

        public static final int tv_jhs_common_price_rmb = 537395406;

        public static final int tv_jhs_qqjx_price = 537395436;

        public static final int tv_jhs_qqjx_price_rmb = 537395435;

        public static final int tv_like_count = 537395348;

        public static final int tv_listitem_my_size_chart_title = 537395440;

        public static final int tv_listitem_my_size_chart_val = 537395441;

        public static final int tv_my_size_chart_illustration_title = 537395389;

        public static final int tv_my_size_chart_rate_content_size = 537395393;

        public static final int tv_my_size_chart_rate_title = 537395391;

        public static final int tv_my_size_chart_tip = 537395386;

        public static final int tv_my_size_chart_title = 537395384;

        public static final int tv_o2o_action = 537395672;

        public static final int tv_o2o_arrow_right = 537395667;

        public static final int tv_o2o_location = 537395671;

        public static final int tv_o2o_location_ic = 537395668;

        public static final int tv_o2o_shop_info = 537395670;

        public static final int tv_o2o_shop_name = 537395669;

        public static final int tv_panorama_move_panel = 537395479;

        public static final int tv_panorama_see_hd = 537395478;

        public static final int tv_property_desc = 537395977;

        public static final int tv_qqjx_goods_way = 537395433;

        public static final int tv_qqjx_original_price = 537395438;

        public static final int tv_qqjx_original_price_label = 537395437;

        public static final int tv_qqjx_sold_count = 537395439;

        public static final int tv_quality_desc = 537395329;

        public static final int tv_recommend_size_chart_tip = 537395397;

        public static final int tv_recommend_size_chart_title = 537395396;

        public static final int tv_recommend_tip = 537395546;

        public static final int tv_rotate_count = 537395477;

        public static final int tv_selected_color_desc = 537395944;

        public static final int tv_show_all_colors = 537395985;

        public static final int tv_size_chart_actionbar_back = 537395643;

        public static final int tv_size_chart_actionbar_edit = 537395645;

        public static final int tv_size_chart_actionbar_title = 537395644;

        public static final int tv_skuName = 537395470;

        public static final int tv_sku_choosed = 537395924;

        public static final int tv_sku_components_alt_choice = 537395918;

        public static final int tv_sku_components_alt_title = 537395917;

        public static final int tv_sku_installment_item_coupon = 537396006;

        public static final int tv_sku_installment_item_line = 537396005;

        public static final int tv_sku_installment_item_money = 537396004;

        public static final int tv_sku_installment_item_step = 537396003;

        public static final int tv_sku_installment_subtitle = 537395994;

        public static final int tv_sku_installment_title = 537395993;

        public static final int tv_sku_progress_item_money = 537396008;

        public static final int tv_sku_progress_item_step = 537396007;

        public static final int tv_skucard_price = 537395921;

        public static final int tv_skucard_quantity = 537395923;

        public static final int tv_skucard_subtitle = 537395922;

        public static final int tv_taosku_banner_subtext = 537395914;

        public static final int tv_taosku_banner_text = 537395910;

        public static final int tv_taosku_banner_title = 537395909;

        public static final int tv_title = 2131756747;

        public static final int tv_update_time = 537395350;

        public static final int tv_yxg_banner_arrow = 537395679;

        public static final int tv_yxg_banner_content = 537395678;

        public static final int txview_popupwindow = 537395980;

        public static final int unit = 537395579;

        public static final int upBlock = 537395279;

        public static final int v_detail_size_chart_bottom_div = 537395383;

        public static final int v_detail_size_chart_top_div = 537395380;

        public static final int v_my_size_chart = 537395646;

        public static final int v_my_size_chart_illustration = 537395648;

        public static final int v_my_size_chart_rate_info = 537395649;

        public static final int v_recommend_size_chart = 537395647;

        public static final int v_sku_component_alt_divider = 537395916;

        public static final int v_symbol_point = 537395674;

        public static final int v_symbol_shadow = 537395673;

        public static final int value = 537395482;

        public static final int videoContainer = 537395297;

        public static final int video_state = 537395300;

        public static final int wangwang = 537395264;

        public static final int wangwang_icon = 537395265;

        public static final int wangwang_title = 537395266;

        public static final int wear_dataColumn = 537395313;

        public static final int wear_item_content_lt = 537395316;

        public static final int wear_item_title = 537395315;

        public static final int wear_item_title_line = 537395314;

        public static final int youhui_text = 537395537;

        public static final int zoomButtons = 537395981;

        /**
         * Holds 2131755342, the last of the five consecutive values that begin with allowLoop.
         */
        public static final int zoomSupport = 2131755342;

    }


}
