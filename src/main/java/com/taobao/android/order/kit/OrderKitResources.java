/*
 * Holds the integer ids the order kit uses, grouped into nested holder classes by kind: colours,
 * dimensions, drawables, view ids, layouts, strings and attribute sets. There are no methods.
 * Callers read the public static fields directly, so every field is state shared by the whole
 * program. The JVM initializes each nested class the first time one of its fields is accessed,
 * separately from the outer class and from the other holders, so no call order is needed. No field
 * is final, so a write from anywhere changes what every later reader sees. Styleable pairs each
 * int array with int fields that hold positions inside that array.
 */
package com.taobao.android.order.kit;

/**
 * Resource ids of the order kit.
 */

public final class OrderKitResources {

    /**
     * Ids in this holder all share the high half 0x2205. Their values climb by one in the same
     * order as the field names sort alphabetically: order_a_orange is 0x22050005 and order_b_b is
     * 0x22050006.
     */
    public static final class Colors {
        /**
         * This field is declared without final, so it is not a compile-time constant. Reading
         * classes fetch it at run time instead of keeping a copy of the number, and it cannot be
         * used as a switch case label or an annotation value.
         */
        public static int colorAccent = 0x22050000;
        public static int colorPrimary = 0x22050001;
        public static int colorPrimaryDark = 0x22050002;


        /**
         * The values jump from 0x22050002 to 0x22050005 here. The ids are not gap-free, so never
         * work out an id by adding an offset to a neighbour's value.
         */
        public static int order_a_orange = 0x22050005;
        public static int order_b_b = 0x22050006;
        public static int order_b_e = 0x22050007;
        public static int order_b_g = 0x22050008;
        public static int order_big_f = 0x22050009;
        public static int order_big_l = 0x2205000a;
        public static int order_btn_pressed_bg_dark = 0x2205000b;
        public static int order_bundle_divider_color = 0x2205000c;
        public static int order_c_white = 0x2205000d;
        public static int order_detail_auction_bg_color = 0x2205000e;
        public static int order_detail_auction_text_color = 0x2205000f;
        public static int order_detail_bottom_text_color = 0x22050010;
        public static int order_detail_gray_text_color = 0x22050011;
        public static int order_detail_head_text_color = 0x22050012;
        public static int order_detail_highlight_text_color = 0x22050013;
        public static int order_detail_logistics_text_color = 0x22050014;
        public static int order_detail_pay_detail_actual_fee_price_color = 0x22050015;
        public static int order_detail_seller_text_color = 0x22050016;
        public static int order_f_c = 0x22050017;
        public static int order_f_g = 0x22050018;
        public static int order_f_k = 0x22050019;
        public static int order_global_background = 0x2205001a;
        public static int order_item_background = 0x2205001b;
        public static int order_item_extra_info = 0x2205001c;
        public static int order_item_extra_info_highlight = 0x2205001d;
        public static int order_item_main_ext_info = 0x2205001e;
        public static int order_item_server_bg = 0x2205001f;
        public static int order_item_server_title = 0x22050020;
        public static int order_k_black_light_6 = 0x22050021;
        public static int order_l_b = 0x22050022;
        public static int order_l_c = 0x22050023;
        public static int order_line_divider_color = 0x22050024;
        public static int order_list_no_data_bg = 0x22050025;
        public static int order_list_tab_normal_tv = 0x22050026;
        public static int order_list_tab_select_tv = 0x22050027;
        public static int order_loading_bg = 0x22050028;
        public static int order_logistic_hight_light_textColor = 0x22050029;
        public static int order_net_retry_btn_text_color = 0x2205002a;
        public static int order_net_sub_tips_color = 0x2205002b;
        public static int order_no_data_sub_title_text_color = 0x2205002c;
        public static int order_no_data_title_text_color = 0x2205002d;
        public static int order_normal_color = 0x2205002e;
        public static int order_refund_status_color = 0x2205002f;
        public static int order_status_bg_color = 0x22050030;
        public static int order_tab_text = 0x22050031;
        public static int order_title_bg = 0x22050032;
        public static int order_title_btn_bg = 0x22050033;
    }

    /**
     * Ids in this holder share the high half 0x2206. Like the other holders, it is loaded on its
     * own the first time any of its fields is touched.
     */
    public static final class Dimens {
        public static int activity_horizontal_margin = 0x22060000;
        public static int activity_vertical_margin = 0x22060001;

        /**
         * 0x22060002 is not declared in this class. So the value one above
         * activity_vertical_margin matches no field here, and a lookup by number must not assume
         * the values run in sequence.
         */
        public static int operate_btn_height = 0x22060003;
        public static int order_batch_btn_h = 0x22060004;
        public static int order_batch_btn_padding = 0x22060005;
        public static int order_batch_btn_right = 0x22060006;
        public static int order_btn_padding = 0x22060007;
        public static int order_detail_auction_divider_height = 0x22060008;
        public static int order_detail_popwin_height = 0x22060009;
        public static int order_detail_popwin_width = 0x2206000a;
        public static int order_detail_price_big_size = 0x2206000b;
        public static int order_detail_price_small_size = 0x2206000c;
        public static int order_detail_price_x_small_size = 0x2206000d;

        /**
         * The font ids follow the alphabetical order of their names, not the sizes they name.
         * order_font_10 is 0x2206000e, and each name after it in string order takes the next
         * value.
         */
        public static int order_font_10 = 0x2206000e;
        public static int order_font_11 = 0x2206000f;
        public static int order_font_12 = 0x22060010;
        public static int order_font_13 = 0x22060011;
        public static int order_font_14 = 0x22060012;
        public static int order_font_15 = 0x22060013;
        public static int order_font_16 = 0x22060014;
        public static int order_font_17 = 0x22060015;
        public static int order_font_18 = 0x22060016;
        public static int order_font_20 = 0x22060017;
        public static int order_font_24 = 0x22060018;
        /**
         * "9" sorts after "24" as text, so order_font_9 holds the highest font id, 0x22060019, one
         * above order_font_24. Code that walks the font ids in numeric order reaches it last.
         */
        public static int order_font_9 = 0x22060019;
    }

    /**
     * Ids here share the high half 0x2202, but the declaration order does not follow the value
     * order. A field's position in the list says nothing about its number.
     */
    public static final class Drawables {
        /**
         * This field is listed first but holds 0x22020035, the largest value in this holder. The
         * next field, decker_icon_banner_close, holds the smallest, 0x22020000.
         */
        public static int banner_close_button_press_bg = 0x22020035;
        public static int decker_icon_banner_close = 0x22020000;
        public static int docker_banner_close_btn_bg = 0x22020001;
        public static int order_action_bar_back = 0x22020007;
        public static int order_action_bar_back_light = 0x22020008;
        public static int order_address_icon = 0x22020009;
        public static int order_back_btn_bg = 0x2202000a;
        public static int order_btn_orange_nor = 0x2202000c;
        public static int order_btn_orange_press = 0x2202000d;
        public static int order_btn_public_white_nor = 0x2202000e;
        public static int order_btn_public_white_press = 0x2202000f;
        public static int order_btn_space = 0x22020010;
        public static int order_btn_white = 0x22020011;
        public static int order_btn_white_disable = 0x22020012;
        public static int order_btn_white_normal = 0x22020013;
        public static int order_btn_white_pressed = 0x22020014;
        public static int order_checkbox_goods_disable = 0x22020015;
        public static int order_checkbox_goods_normal = 0x22020016;
        public static int order_checkbox_goods_on = 0x22020017;
        public static int order_close_banner = 0x22020018;
        public static int order_default_goods_bg = 0x22020019;
        public static int order_detail_memo_icon = 0x2202001a;
        public static int order_detail_paydetail_arrow = 0x2202001b;
        public static int order_detail_phone = 0x2202001c;
        public static int order_detail_wangwang = 0x2202001d;
        public static int order_group_checkbox = 0x2202001e;
        public static int order_head_arrow = 0x2202001f;
        public static int order_icon_public_arrow_down_a = 0x22020020;
        public static int order_icon_public_arrow_up_a = 0x22020021;
        public static int order_item_service_tag = 0x22020022;
        public static int order_list_other_btn_bg = 0x22020024;
        public static int order_list_shop_bg = 0x22020025;
        public static int order_loading_bg = 0x22020026;
        public static int order_logistics_icon = 0x22020027;
        public static int order_more_down_bg = 0x22020028;
        public static int order_more_up_bg = 0x22020029;
        public static int order_net_error = 0x2202002a;
        public static int order_net_error_btn_bg = 0x2202002b;
        public static int order_no_data = 0x2202002c;
        public static int order_normal_arrow = 0x2202002d;
        public static int order_rainbow = 0x2202002e;
        public static int order_red_btn_bg = 0x2202002f;
        public static int order_service_item = 0x22020030;
        public static int order_status_icon = 0x22020032;
        public static int order_step_btn_red = 0x22020033;
        /**
         * At 0x22020034, this entry is one below banner_close_button_press_bg. Any new entry added
         * to this holder must avoid 0x22020035 even though that value is declared at the top of
         * the list.
         */
        public static int order_tb_icon_detail_shop = 0x22020034;

    }

    /**
     * The largest holder. Most of its ids share the high half 0x2209. They are declared neither in
     * value order nor in an unbroken sequence: biz_label_copy at 0x22090046 comes before
     * biz_label_desc_container at 0x22090043.
     */
    public static final class Ids {
        /**
         * These first three fields take the lowest values, 0x22090000 to 0x22090002. They sit
         * apart from the alphabetical run that starts at biz_label_copy.
         */
        public static int adaptive = 0x22090000;
        public static int unit_dp = 0x22090001;
        public static int unit_sp = 0x22090002;

        public static int biz_label_copy = 0x22090046;
        public static int biz_label_desc_container = 0x22090043;
        public static int biz_label_desc_title = 0x22090044;
        public static int biz_label_desc_value = 0x22090045;
        public static int buttons_layout = 0x2209007b;
        public static int current_step = 0x2209005d;
        public static int gallery_close_btn = 0x2209006e;
        public static int gallery_iv = 0x2209006d;
        public static int goods_title_layout = 0x22090074;
        public static int icon_contact_ww = 0x22090067;
        public static int icon_logistic = 0x2209002b;
        public static int item_title = 0x2209008d;
        public static int item_title_tips = 0x2209008e;
        public static int item_value = 0x2209008b;
        public static int item_value_tips = 0x2209008c;
        public static int item_value_view = 0x2209008a;
        public static int iv_banner = 0x22090096;
        public static int iv_banner_icon = 0x22090098;
        public static int iv_close_banner = 0x2209009a;
        public static int iv_logistic_expend = 0x2209003f;
        public static int label_arrow = 0x22090032;
        public static int label_desc = 0x22090034;
        public static int label_detail_container = 0x22090037;
        public static int label_detail_desc = 0x2209003b;
        public static int label_detail_title = 0x22090039;
        public static int label_detail_value = 0x2209003a;
        public static int label_icon = 0x22090031;
        public static int label_layout = 0x22090030;
        public static int label_text_container = 0x22090036;
        public static int label_title = 0x22090035;
        public static int label_title_container = 0x22090033;
        public static int line = 0x7f0b0024;
        public static int line1 = 0x22090027;
        public static int line2 = 0x22090029;
        public static int line_divider = 0x22090089;
        public static int ll_address_cell = 0x2209002a;
        public static int ll_logistic_info = 0x2209003c;
        public static int ll_memo = 0x22090040;
        public static int ll_order_contact_phone = 0x22090069;
        public static int ll_order_contact_ww = 0x22090066;
        public static int ll_order_pay_info = 0x22090047;
        public static int ll_order_status = 0x22090057;
        public static int ll_tab = 0x22090080;
        public static int ll_text_banner_view = 0x22090097;
        public static int order_extra_info_container = 0x22090077;
        public static int order_icon_shop = 0x22090055;
        public static int order_list_goods_total_tv_text = 0x2209007f;
        public static int order_list_post_fee_tv = 0x2209007c;
        public static int order_list_price_total_tv_text = 0x2209007e;
        public static int order_list_price_tv = 0x2209007d;
        public static int order_main_info_container = 0x22090079;
        public static int order_mainext_info_container = 0x22090078;
        public static int order_op_btn = 0x22090088;
        public static int order_pay_detail_container = 0x22090053;
        public static int order_pay_detail_divider = 0x22090050;
        public static int order_pay_detail_divider_arrow = 0x22090052;
        public static int order_pay_detail_divider_line = 0x22090051;
        public static int order_pay_detail_icon = 0x2209004c;
        public static int order_price_detail_container = 0x2209004f;
        public static int order_status_info = 0x22090062;
        public static int order_status_iv = 0x22090058;
        public static int orderlist_button = 0x2209006f;
        public static int orderlist_checkbox_layout = 0x22090081;
        public static int orderlist_count_tv = 0x22090073;
        public static int orderlist_goods_iv = 0x2209005a;
        public static int orderlist_refund_status_tv = 0x2209007a;
        public static int orderlist_shop_check = 0x22090083;
        public static int orderlist_shop_icon = 0x22090084;
        public static int orderlist_shop_uncheck_iv = 0x22090082;
        public static int orderlist_sku_tv = 0x22090076;
        public static int orderlist_title_tv = 0x22090075;
        public static int orderlist_total_layout = 0x22090070;
        public static int popwindow_layout = 0x22090087;
        public static int rl_order_12_hongbao = 0x2209004b;
        public static int rl_order_total_pay = 0x22090048;
        public static int rl_seller = 0x22090054;
        public static int step_desc = 0x22090064;
        public static int step_info_container = 0x2209005c;
        public static int step_name = 0x2209005f;
        public static int step_name_ll = 0x2209005e;
        public static int step_pay_detail_container = 0x22090065;
        public static int step_pay_listview = 0x22090093;
        public static int step_pay_title = 0x2209008f;
        public static int step_price = 0x22090060;
        public static int step_status_desc = 0x22090063;
        public static int step_status_desc_container = 0x22090061;
        public static int steppay_op_view = 0x22090094;
        public static int timeout_icon = 0x2209006c;
        public static int timeout_title = 0x2209006b;
        public static int title_rr = 0x22090038;
        public static int tv_activity_text = 0x22090099;
        public static int tv_contact_phone = 0x2209006a;
        public static int tv_contact_ww = 0x22090068;
        public static int tv_deliver_address = 0x2209002f;
        public static int tv_deliver_name = 0x2209002d;
        public static int tv_deliver_name_title = 0x2209002c;
        public static int tv_deliver_phone = 0x2209002e;
        public static int tv_logistic_info = 0x2209003d;
        public static int tv_logistic_info_time = 0x2209003e;
        public static int tv_memo_info = 0x22090041;
        public static int tv_memo_more = 0x22090042;
        public static int tv_orderStatus = 0x22090059;
        public static int tv_orderStatus_layout = 0x22090085;
        public static int tv_order_confirm_time = 0x22090086;
        public static int tv_order_status_describe = 0x2209005b;
        public static int tv_order_total_pay_price = 0x2209004a;
        public static int tv_order_total_pay_title = 0x22090049;
        public static int tv_originalFee = 0x22090072;
        public static int tv_payinfo_name = 0x2209004e;
        public static int tv_payinfo_value = 0x2209004d;
        public static int tv_promotionFee = 0x22090071;
        public static int tv_shopName = 0x22090056;
        public static int view_bg = 0x22090028;
        public static int warn_tips_icon = 0x22090091;
        public static int warn_tips_title = 0x22090092;
        public static int warn_tips_view = 0x22090090;

        /**
         * Declared after the alphabetical run, yet its value 0x22090095 sits between
         * steppay_op_view at 0x22090094 and iv_banner at 0x22090096. A new value must be checked
         * for clashes against the whole class, not just the lines around it.
         */
        public static int layout_banner = 0x22090095;

    }

    /**
     * Ids under the high half 0x2203, running from 0x2203000b through 0x2203002c by one per field,
     * in the same order as the declarations.
     */
    public static final class Layouts {
        public static int order_bundle_divider = 0x2203000b;
        public static int order_detail_address = 0x2203000c;
        public static int order_detail_container = 0x2203000d;
        public static int order_detail_label = 0x2203000e;
        public static int order_detail_label_item = 0x2203000f;
        public static int order_detail_logistic = 0x22030010;
        public static int order_detail_memo = 0x22030011;
        public static int order_detail_orderinfo = 0x22030012;
        public static int order_detail_orderinfo_item = 0x22030013;
        public static int order_detail_paydetail = 0x22030014;
        public static int order_detail_paydetail_item = 0x22030015;
        public static int order_detail_paydetail_v2 = 0x22030016;
        public static int order_detail_seller = 0x22030017;
        public static int order_detail_status_tb = 0x22030018;
        public static int order_detail_step_pay_info = 0x22030019;
        public static int order_detail_step_pay_info_item = 0x2203001a;
        public static int order_detail_talkseller = 0x2203001b;
        public static int order_detail_timeout = 0x2203001c;
        public static int order_gallery = 0x2203001d;
        public static int order_item_divider = 0x2203001e;
        public static int order_item_divider_bg = 0x2203001f;
        public static int order_line_divider = 0x22030020;
        public static int order_list_item_button = 0x22030021;
        public static int order_list_item_button_highlight = 0x22030022;
        public static int order_list_item_extrainfo = 0x22030023;
        public static int order_list_item_goods = 0x22030024;
        public static int order_list_item_operate = 0x22030025;
        public static int order_list_item_pay = 0x22030026;
        public static int order_list_item_shop = 0x22030027;
        public static int order_popupwindow = 0x22030028;
        public static int order_step_pop_button = 0x22030029;
        public static int order_step_pop_item = 0x2203002a;
        public static int order_step_popwindow = 0x2203002b;

        /**
         * A blank line sets this field apart, but it still takes the next value after
         * order_step_popwindow. A new entry placed between them must not reuse 0x2203002c or shift
         * this one by position.
         */
        public static int trade_docker_banner = 0x2203002c;
    }

    /**
     * Ids under the high half 0x2207, rising in declaration order but with gaps. For example,
     * app_name is 0x22070000 and my_order is 0x22070002.
     */
    public static final class Strings {
        public static int app_name = 0x22070000;
        public static int my_order = 0x22070002;
        public static int net_error_button = 0x22070003;
        public static int net_error_sub_tips = 0x22070004;
        public static int net_error_tips = 0x22070005;
        public static int order_call_phone_unavailable_tip = 0x22070006;
        public static int order_detail = 0x22070008;
        public static int order_leave = 0x2207000b;
        public static int order_list_more = 0x2207000d;
        public static int order_loading_view_hint = 0x2207000e;
        public static int order_more_tv = 0x2207000f;
        public static int order_no_data = 0x22070010;
        public static int order_no_order_sub_tips = 0x22070012;
        public static int order_no_order_tips = 0x22070013;
        public static int order_search = 0x22070015;
        public static int sub_image = 0x2207001c;

    }

    /**
     * Each int array lists attribute ids. Each int field named after an array plus an underscore
     * holds a position in that array, so such a field means something only alongside its array and
     * that array's element order.
     */
    public static final class Styleable {
        /**
         * The element order is fixed by the index fields below. Moving or removing an entry
         * changes which id those positions select, so the array and its indexes must always be
         * edited together.
         */
        public static int[] OrderEllipsizableView = {
                0x22010000, 0x22010001
        };
        /**
         * Position 0 selects 0x22010000 from OrderEllipsizableView.
         */
        public static int OrderEllipsizableView_order_horizontal_space1 = 0;
        /**
         * Worked example: OrderEllipsizableView[OrderEllipsizableView_order_max_visible_num1] is
         * OrderEllipsizableView[1], which is 0x22010001. An index of 2 or more would throw
         * ArrayIndexOutOfBoundsException on this two-element array.
         */
        public static int OrderEllipsizableView_order_max_visible_num1 = 1;

        /**
         * Java's array initializer syntax allows the trailing comma after the only element, and it
         * adds no entry. So this array has length 1, and only index 0 is in range.
         */
        public static int[] OrderServicePresenter1 = {
                0x22010002,
        };

        /**
         * The only valid index into OrderServicePresenter1, selecting 0x22010002. The array is
         * public and mutable, so a write to its element changes the id this index resolves to for
         * every reader.
         */
        public static int OrderServicePresenter1_order_text_size_unit1 = 0;

    }
}
