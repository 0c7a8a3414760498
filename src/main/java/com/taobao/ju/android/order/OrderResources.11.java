/*
 * Declares a fixed table of named int constants, nested inside a final holder class, for other
 * code to read by name instead of writing raw integers. Almost every field is a compile-time
 * constant, so the Java compiler copies its value into each class that reads it. Three fields are
 * blank finals set in a static initializer at the end; they are read at run time and, on first
 * access, cause the nested class to be initialized. The values climb with declaration order across
 * one long run, with gaps between them. A few fields take values from a separate higher range, and
 * one takes a single lower value.
 */
package com.taobao.ju.android.order;

/**
 * Outer holder class with no fields or methods of its own; its only member is the nested Color2
 * table. Being final, it cannot be subclassed, so callers reach the table through
 * OrderResources.Color2 and never through a derived type.
 */
public final class OrderResources {
    /**
     * Static nested table of public static final ints; its only mutable-looking step is the static
     * block at the bottom. No value is computed from another, so each can be looked up
     * independently. Within this class no two fields share a value. The main run rises strictly,
     * several fields sit in a higher range above it and one sits below it, so code should match on
     * exact values and never on ranges or positions.
     */
    public static final class Color2 {
        /**
         * First field of the main ascending run, which starts here at 2131624454 and goes up in
         * declaration order until 2131625163 on the last field. Values are set by hand in this
         * table, so a value added here must stay clear of every other field's value to keep the
         * values unique.
         */
        public static final int jhs_Green = 2131624454;
        public static final int jhs_GreenYellow = 2131624455;
        public static final int jhs_Honeydew = 2131624456;
        public static final int jhs_HotPink = 2131624457;
        public static final int jhs_IndianRed = 2131624458;
        public static final int jhs_Indigo = 2131624459;
        public static final int jhs_Ivory = 2131624460;
        public static final int jhs_Khaki = 2131624461;
        public static final int jhs_Lavender = 2131624462;
        public static final int jhs_LavenderBlush = 2131624463;
        public static final int jhs_LemonChiffon = 2131624464;
        public static final int jhs_LightBlue = 2131624465;
        public static final int jhs_LightCoral = 2131624466;
        public static final int jhs_LightCyan = 2131624467;
        public static final int jhs_LightGoldenrodYellow = 2131624468;
        public static final int jhs_LightGray = 2131624469;
        public static final int jhs_LightGreen = 2131624470;
        public static final int jhs_LightGrey = 2131624471;
        public static final int jhs_LightLimeGreen = 2131624472;
        public static final int jhs_LightOrangeRed = 2131624473;
        public static final int jhs_LightPink = 2131624474;
        public static final int jhs_LightRed = 2131624475;
        public static final int jhs_LightSalmon = 2131624476;
        public static final int jhs_LightSeaGreen = 2131624477;
        public static final int jhs_LightSkyBlue = 2131624478;
        public static final int jhs_LightSlateGray = 2131624479;
        public static final int jhs_LightSteelBlue = 2131624480;
        public static final int jhs_LightWhite = 2131624481;
        public static final int jhs_LightYellow = 2131624482;
        public static final int jhs_Lime = 2131624483;
        public static final int jhs_LimeGreen = 2131624484;
        public static final int jhs_Linen = 2131624485;
        public static final int jhs_Magenta = 2131624486;
        public static final int jhs_Maroon = 2131624487;
        public static final int jhs_MediumAquamarine = 2131624488;
        public static final int jhs_MediumBlue = 2131624489;
        public static final int jhs_MediumOrchid = 2131624490;
        public static final int jhs_MediumPurple = 2131624491;
        public static final int jhs_MediumSeaGreen = 2131624492;
        public static final int jhs_MediumSlateBlue = 2131624493;
        public static final int jhs_MediumSpringGreen = 2131624494;
        public static final int jhs_MediumTurquoise = 2131624495;
        public static final int jhs_MediumVioletRed = 2131624496;
        public static final int jhs_MidnightBlue = 2131624497;
        public static final int jhs_MintCream = 2131624498;
        public static final int jhs_MistyRose = 2131624499;
        public static final int jhs_Moccasin = 2131624500;
        public static final int jhs_NavajoWhite = 2131624501;
        public static final int jhs_Navy = 2131624502;
        /**
         * The value jumps from 2131624502 on the field above to 2131624504 here, so 2131624503 is
         * not used in this class. Gaps like this repeat further down (for example 2131624509 to
         * 2131624511), and code must not compute one field's value by adding an offset to
         * another's.
         */
        public static final int jhs_OldLace = 2131624504;
        public static final int jhs_Olive = 2131624505;
        public static final int jhs_OliveDrab = 2131624506;
        public static final int jhs_Orange = 2131624507;
        public static final int jhs_OrangeRed = 2131624508;
        public static final int jhs_Orchid = 2131624509;
        public static final int jhs_PaleGoldenrod = 2131624511;
        public static final int jhs_PaleGreen = 2131624512;
        public static final int jhs_PaleTurquoise = 2131624513;
        public static final int jhs_PaleVioletRed = 2131624514;
        public static final int jhs_PapayaWhip = 2131624515;
        public static final int jhs_PeachPuff = 2131624516;
        public static final int jhs_Peru = 2131624517;
        public static final int jhs_Pink = 2131624518;
        public static final int jhs_Plum = 2131624519;
        public static final int jhs_PowderBlue = 2131624520;
        public static final int jhs_Purple = 2131624521;
        /**
         * Another single-value gap: the field above ends at 2131624521 and this one starts at
         * 2131624523. Because the values are literal constants, each caller holds its own inlined
         * copy; changing a number here does not reach an already compiled caller until that caller
         * is recompiled.
         */
        public static final int jhs_Red = 2131624523;
        public static final int jhs_RosyBrown = 2131624524;
        public static final int jhs_RoyalBlue = 2131624525;
        public static final int jhs_SaddleBrown = 2131624526;
        public static final int jhs_Salmon = 2131624527;
        public static final int jhs_SandyBrown = 2131624528;
        public static final int jhs_SeaGreen = 2131624530;
        public static final int jhs_Seashell = 2131624531;
        public static final int jhs_Sienna = 2131624532;
        public static final int jhs_Silver = 2131624533;
        public static final int jhs_SkyBlue = 2131624534;
        public static final int jhs_SlateBlue = 2131624535;
        public static final int jhs_SlateGray = 2131624536;
        public static final int jhs_Snow = 2131624537;
        public static final int jhs_SpringGreen = 2131624538;
        public static final int jhs_SteelBlue = 2131624539;
        public static final int jhs_Tan = 2131624541;
        public static final int jhs_Teal = 2131624542;
        public static final int jhs_Thistle = 2131624543;
        public static final int jhs_Tomato = 2131624544;
        public static final int jhs_Turquoise = 2131624545;
        public static final int jhs_Violet = 2131624547;
        public static final int jhs_Wheat = 2131624548;
        public static final int jhs_White = 2131624549;
        public static final int jhs_WhiteSmoke = 2131624550;
        public static final int jhs_Yellow = 2131624552;
        public static final int jhs_YellowGreen = 2131624553;
        /**
         * From here the names switch to lower-case suffixes. The value still continues the same
         * rising run, from 2131624553 on the last capitalised name to 2131624555, skipping
         * 2131624554.
         */
        public static final int jhs_abc_list_selector_enabled = 2131624555;
        public static final int jhs_action_item_border = 2131624556;
        public static final int jhs_aqua = 2131624558;
        public static final int jhs_background = 2131624559;
        public static final int jhs_bg_actionbar_bt_enhanced_pressed = 2131624560;
        public static final int jhs_bg_actionbar_bt_pressed = 2131624561;
        public static final int jhs_bg_divider = 2131624562;
        public static final int jhs_black = 2131624564;
        public static final int jhs_blue = 2131624565;
        public static final int jhs_body33 = 2131624566;
        public static final int jhs_body66 = 2131624567;
        /**
         * Larger gap: the field above holds 2131624567 and this one 2131624574, so six values in
         * between (2131624568 to 2131624573) are absent from this class.
         */
        public static final int jhs_c_black = 2131624574;
        public static final int jhs_c_black_05 = 2131624575;
        public static final int jhs_c_black_10 = 2131624576;
        public static final int jhs_c_black_30 = 2131624577;
        public static final int jhs_c_blue = 2131624578;
        public static final int jhs_c_brand = 2131624579;
        public static final int jhs_c_coupon = 2131624580;
        public static final int jhs_c_dark = 2131624581;
        public static final int jhs_c_gray = 2131624582;
        public static final int jhs_c_green = 2131624583;
        public static final int jhs_c_lightgray = 2131624584;
        public static final int jhs_c_lightsilver = 2131624585;
        public static final int jhs_c_main = 2131624586;
        public static final int jhs_c_overdue = 2131624587;
        public static final int jhs_c_pink = 2131624588;
        public static final int jhs_c_sellpoint = 2131624589;
        public static final int jhs_c_shopcar = 2131624590;
        public static final int jhs_c_silver = 2131624591;
        public static final int jhs_c_white = 2131624592;
        public static final int jhs_c_white_30 = 2131624593;
        public static final int jhs_c_white_50 = 2131624594;
        public static final int jhs_c_white_80 = 2131624595;
        public static final int jhs_c_whiteblur = 2131624596;
        public static final int jhs_c_whitesmoke = 2131624597;
        public static final int jhs_c_yellow = 2131624598;
        /**
         * Leaves the main run. At 2131625193 this value sits above the highest main-run value,
         * 2131625163 on the last field. The next field, jhs_color_sort_text, continues this higher
         * range at 2131625194. Then the main run resumes with 2131624601, above the 2131624598
         * held by the field before this one.
         */
        public static final int jhs_color_action_bar = 2131625193;
        public static final int jhs_color_sort_text = 2131625194;
        public static final int jhs_common_black_2019 = 2131624601;
        public static final int jhs_darkpink = 2131624603;
        public static final int jhs_dialog_button_color = 2131624650;
        public static final int jhs_dialog_title_color = 2131624651;
        public static final int jhs_facebook_primary_color = 2131624653;
        public static final int jhs_facebook_secondary_color = 2131624654;
        public static final int jhs_fuchsia = 2131624655;
        public static final int jhs_global_bg_default = 2131624657;
        public static final int jhs_gray = 2131624658;
        public static final int jhs_green = 2131624659;
        /**
         * Another high-range value, 2131625197, placed between main-run neighbours 2131624659 and
         * 2131624663. Declaration order follows the names, not the numbers.
         */
        public static final int jhs_indicator_text_color = 2131625197;
        public static final int jhs_jui_c_main = 2131624663;
        public static final int jhs_jui_dialog_button_color = 2131624664;
        public static final int jhs_jui_dialog_title_color = 2131624665;
        /**
         * High-range value 2131625198, one above the value on jhs_indicator_text_color. The high
         * range rises in declaration order just as the main run does, so the two ranges never
         * overlap.
         */
        public static final int jhs_jui_indicator_text_color = 2131625198;
        public static final int jhs_light_gray = 2131624670;
        public static final int jhs_lime = 2131624671;
        public static final int jhs_main_color = 2131624677;
        public static final int jhs_maroon = 2131624678;
        public static final int jhs_navy = 2131624689;
        public static final int jhs_olive = 2131624691;
        /**
         * High-range value 2131625199. The neighbours on each side keep the main run rising, from
         * 2131624691 to 2131624692.
         */
        public static final int jhs_order_actionbar_indicator_text_color = 2131625199;
        public static final int jhs_pop_item_selected = 2131624692;
        public static final int jhs_pop_menu_shadow_color = 2131624693;
        public static final int jhs_purple = 2131624696;
        public static final int jhs_red = 2131624698;
        public static final int jhs_share_cancel_text = 2131624706;
        public static final int jhs_share_text = 2131624707;
        public static final int jhs_silver = 2131624708;
        public static final int jhs_spark_primary_color = 2131624709;
        public static final int jhs_spark_secondary_color = 2131624710;
        public static final int jhs_teal = 2131624711;
        public static final int jhs_transparent = 2131624716;
        public static final int jhs_white = 2131624719;
        public static final int jhs_yellow = 2131624720;
        public static final int jui_c_black = 2131624721;
        public static final int jui_c_dark = 2131624722;
        public static final int jui_c_gray = 2131624723;
        public static final int jui_c_lightgray = 2131624724;
        public static final int jui_c_lightsilver = 2131624725;
        public static final int jui_c_silver = 2131624726;
        public static final int jui_c_white = 2131624727;
        public static final int jui_c_whiteblur = 2131624728;
        public static final int jui_c_whitesmoke = 2131624729;
        /**
         * Another prefix group begins. The value 2131624735 follows 2131624729 on the field above,
         * leaving 2131624730 to 2131624734 unused here.
         */
        public static final int material_blue_grey_800 = 2131624735;
        public static final int material_blue_grey_900 = 2131624736;
        public static final int material_blue_grey_950 = 2131624737;
        public static final int material_deep_teal_200 = 2131624738;
        public static final int material_deep_teal_500 = 2131624739;
        public static final int material_grey_100 = 2131624740;
        public static final int material_grey_300 = 2131624741;
        public static final int material_grey_50 = 2131624742;
        public static final int material_grey_600 = 2131624743;
        public static final int material_grey_800 = 2131624744;
        public static final int material_grey_850 = 2131624745;
        public static final int material_grey_900 = 2131624746;
        public static final int md__defaultBackground = 2131624747;
        public static final int message_icon_dark = 2131624748;
        public static final int message_icon_normal = 2131624749;
        public static final int message_tip_bg_dark = 2131624750;
        public static final int message_tip_bg_normal = 2131624751;
        public static final int message_tip_line_dark = 2131624752;
        public static final int message_tip_line_normal = 2131624753;
        public static final int message_tip_num_dark = 2131624754;
        public static final int message_tip_num_normal = 2131624755;
        /**
         * A gap of forty-one values: 2131624755 on the field above, then 2131624797 here. Every
         * value from 2131624756 to 2131624796 is absent from this class.
         */
        public static final int mui_background = 2131624797;
        public static final int mui_border = 2131624798;
        public static final int mui_btn_pressed_bg_dark = 2131624799;
        public static final int mui_btn_pressed_bg_light_normal = 2131624800;
        public static final int mui_btn_pressed_bg_light_pressed = 2131624801;
        public static final int mui_c0 = 2131624802;
        public static final int mui_c0_a40 = 2131624803;
        public static final int mui_c0_a80 = 2131624804;
        public static final int mui_c1 = 2131624805;
        public static final int mui_c1_a10 = 2131624806;
        public static final int mui_c1_a20 = 2131624807;
        public static final int mui_c1_a30 = 2131624808;
        public static final int mui_c1_a40 = 2131624809;
        public static final int mui_c1_a80 = 2131624810;
        public static final int mui_c1_a95 = 2131624811;
        public static final int mui_c2 = 2131624812;
        public static final int mui_c2_a95 = 2131624813;
        public static final int mui_c3 = 2131624814;
        public static final int mui_c4 = 2131624815;
        public static final int mui_c5 = 2131624816;
        public static final int mui_c6 = 2131624817;
        public static final int mui_c7 = 2131624818;
        public static final int mui_c7_a10 = 2131624819;
        public static final int mui_c7_a30 = 2131624820;
        public static final int mui_c7_a85 = 2131624821;
        public static final int mui_c8 = 2131624822;
        public static final int mui_c9 = 2131624823;
        public static final int mui_c_icon = 2131624824;
        public static final int mui_c_title = 2131624825;
        /**
         * High-range value 2131625201 inside the mui_ group. It keeps the high range rising after
         * 2131625199 and skips 2131625200.
         */
        public static final int mui_color_text_b3 = 2131625201;
        /**
         * The only field below the main run. Its value, 2131623936, is lower than the run's first
         * value, 2131624454. So the smallest value in the class belongs to a field in the middle
         * of the list, and code that takes the first field as the lower bound would miss it.
         */
        public static final int notification_action_color_filter = 2131623936;
        /**
         * The main run resumes at 2131624826, right after 2131624825 on mui_c_title two fields
         * above.
         */
        public static final int notification_icon_bg_color = 2131624826;
        public static final int notification_material_background_media_default_color = 2131624827;
        public static final int orange = 2131624828;
        public static final int order_a_orange = 2131624829;
        public static final int order_b_b = 2131624830;
        public static final int order_b_e = 2131624831;
        public static final int order_b_g = 2131624832;
        public static final int order_big_f = 2131624833;
        public static final int order_big_l = 2131624834;
        public static final int order_btn_pressed_bg_dark = 2131624835;
        public static final int order_bundle_divider_color = 2131624836;
        public static final int order_c_white = 2131624837;
        public static final int order_detail_auction_bg_color = 2131624838;
        public static final int order_detail_auction_text_color = 2131624839;
        public static final int order_detail_bottom_text_color = 2131624840;
        public static final int order_detail_gray_text_color = 2131624841;
        public static final int order_detail_head_text_color = 2131624842;
        public static final int order_detail_highlight_text_color = 2131624843;
        public static final int order_detail_logistics_text_color = 2131624844;
        public static final int order_detail_pay_detail_actual_fee_price_color = 2131624845;
        public static final int order_detail_seller_text_color = 2131624846;
        public static final int order_f_c = 2131624847;
        public static final int order_f_g = 2131624848;
        public static final int order_f_k = 2131624849;
        public static final int order_global_background = 2131624850;
        public static final int order_item_background = 2131624851;
        public static final int order_item_extra_info = 2131624852;
        public static final int order_item_extra_info_highlight = 2131624853;
        public static final int order_item_main_ext_info = 2131624854;
        public static final int order_item_server_bg = 2131624855;
        public static final int order_item_server_title = 2131624856;
        public static final int order_k_black_light_6 = 2131624857;
        public static final int order_l_b = 2131624858;
        public static final int order_l_c = 2131624859;
        public static final int order_line_divider_color = 2131624860;
        public static final int order_list_no_data_bg = 2131624861;
        /**
         * Blank final with no initializer. Java requires it to be assigned exactly once in a
         * static initializer; the static block at the end sets it to 2131624862. Because it is not
         * a constant variable, its value is not inlined into callers, and it cannot be used as a
         * switch case label or an annotation element value.
         */
        public static final int order_list_tab_normal_tv;
        /**
         * Also a blank final, set in the static block to 2131624863. Together with the field
         * above, it fills the gap between 2131624861 (order_list_no_data_bg) and 2131624864
         * (order_loading_bg), so the main run stays strictly rising.
         */
        public static final int order_list_tab_select_tv;
        public static final int order_loading_bg = 2131624864;
        public static final int order_logistic_hight_light_textColor = 2131624865;
        public static final int order_menu_press_bg = 2131624866;
        public static final int order_net_retry_btn_text_color = 2131624867;
        public static final int order_net_sub_tips_color = 2131624868;
        public static final int order_no_data_sub_title_text_color = 2131624869;
        public static final int order_no_data_title_text_color = 2131624870;
        public static final int order_normal_color = 2131624871;
        public static final int order_refund_status_color = 2131624872;
        public static final int order_search_history_btn = 2131624873;
        public static final int order_search_history_normal_bg = 2131624874;
        public static final int order_search_history_press_bg = 2131624875;
        public static final int order_search_history_tips = 2131624876;
        public static final int order_search_history_tips_clear = 2131624877;
        public static final int order_search_price_bg = 2131624878;
        public static final int order_status_bg_color = 2131624879;
        public static final int order_status_gradient_end_color = 2131624880;
        public static final int order_status_gradient_start_color = 2131624881;
        /**
         * Third blank final, set to 2131624882 in the static block. That value falls between
         * 2131624881 on the field above and 2131624883 on the field below. Any read of it from
         * another class is a run-time field access that first triggers initialization of Color2.
         */
        public static final int order_tab_text;
        public static final int order_title_bg = 2131624883;
        public static final int order_title_btn_bg = 2131624884;
        /**
         * Gap: 2131624884 on the field above, then 2131624901 here, so the sixteen values from
         * 2131624885 to 2131624900 are unused in this class.
         */
        public static final int point_status = 2131624901;
        public static final int primary_dark_material_dark = 2131624903;
        public static final int primary_dark_material_light = 2131624904;
        public static final int primary_material_dark = 2131624905;
        public static final int primary_material_light = 2131624906;
        public static final int primary_text_default_material_dark = 2131624907;
        public static final int primary_text_default_material_light = 2131624908;
        public static final int primary_text_disabled_material_dark = 2131624909;
        public static final int primary_text_disabled_material_light = 2131624910;
        public static final int progressive_color = 2131624911;
        public static final int progressive_color_disable = 2131624912;
        public static final int purchase_data_picker_dialog_title = 2131624913;
        public static final int purchase_dialog_cancel_btn = 2131624914;
        public static final int purchase_dialog_confirm_btn = 2131624915;
        public static final int purchase_float_tips_bg = 2131624916;
        public static final int purchase_price = 2131624917;
        public static final int purchase_quantity_dialog_title = 2131624918;
        public static final int purchase_select_dialog_title = 2131624919;
        public static final int red = 2131624924;
        public static final int ripple_material_dark = 2131624925;
        public static final int ripple_material_light = 2131624926;
        public static final int secondary_text_default_material_dark = 2131624927;
        public static final int secondary_text_default_material_light = 2131624928;
        public static final int secondary_text_disabled_material_dark = 2131624929;
        public static final int secondary_text_disabled_material_light = 2131624930;
        public static final int sku_item_info_price_text_color = 2131624931;
        public static final int sku_item_info_title_color = 2131624932;
        public static final int status_bar_color_dark = 2131624933;
        public static final int status_bar_color_normal = 2131624934;
        /**
         * Skips 2131624935, after 2131624934 on the field above. The next two fields then jump
         * into the high range before the main run picks up again at 2131624938.
         */
        public static final int switch_thumb_disabled_material_dark = 2131624936;
        public static final int switch_thumb_disabled_material_light = 2131624937;
        /**
         * High-range pair: this field and the next take 2131625206 and 2131625207. The fields
         * after them return to the main run at 2131624938 and 2131624939, directly after the
         * 2131624937 on the field before this one.
         */
        public static final int switch_thumb_material_dark = 2131625206;
        public static final int switch_thumb_material_light = 2131625207;
        public static final int switch_thumb_normal_material_dark = 2131624938;
        public static final int switch_thumb_normal_material_light = 2131624939;
        public static final int tab_indicator_color = 2131624940;
        /**
         * Gap of forty-two values: 2131624940 on the field above, 2131624983 here. The missing
         * values are 2131624941 to 2131624982.
         */
        public static final int tbavsdk_white_b = 2131624983;
        public static final int tf_goods_list_background = 2131624984;
        public static final int tf_gray = 2131624985;
        public static final int tf_praise_text_color = 2131624986;
        public static final int tf_praised_text_color = 2131624987;
        public static final int thumbColor = 2131624988;
        public static final int tm_actionbar_title = 2131624997;
        public static final int tm_bg_tab_item_selected = 2131624998;
        public static final int tm_color_dark_red = 2131624999;
        public static final int tm_color_dark_red_pressed = 2131625000;
        public static final int tm_color_disabled = 2131625001;
        public static final int tm_color_icon_gray = 2131625002;
        public static final int tm_color_light_red = 2131625003;
        public static final int tm_color_text = 2131625004;
        public static final int tm_fun_float_color = 2131625005;
        public static final int tm_item_common_text = 2131625006;
        public static final int tm_item_detail = 2131625007;
        public static final int tm_item_title = 2131625008;
        public static final int tm_list_divider = 2131625009;
        public static final int tm_loading_subtitle_color = 2131625010;
        public static final int tm_loading_title_color = 2131625011;
        /**
         * Gap of forty-three values: 2131625011 on the field above, 2131625055 here, with
         * 2131625012 to 2131625054 unused.
         */
        public static final int tm_text_color_content = 2131625055;
        public static final int tm_text_color_get_more = 2131625056;
        public static final int tm_text_color_subtitle = 2131625057;
        public static final int tm_text_color_tab_normal = 2131625058;
        public static final int tm_text_color_tab_selected = 2131625059;
        public static final int tm_text_color_title = 2131625060;
        public static final int tooltip_background_dark = 2131625061;
        public static final int tooltip_background_light = 2131625062;
        public static final int translucent_background = 2131625063;
        public static final int transparent = 2131625064;
        public static final int transparent_black = 2131625065;
        /**
         * Gap of twenty-six values: 2131625065 on the field above, 2131625092 here.
         */
        public static final int uik_A_orange = 2131625092;
        public static final int uik_action_bar_dark = 2131625093;
        public static final int uik_action_bar_normal = 2131625094;
        public static final int uik_action_icon_dark = 2131625095;
        public static final int uik_action_icon_normal = 2131625096;
        public static final int uik_action_message_bg_dark = 2131625097;
        public static final int uik_action_message_bg_normal = 2131625098;
        public static final int uik_action_message_border_dark = 2131625099;
        public static final int uik_action_message_border_normal = 2131625100;
        public static final int uik_action_message_num_dark = 2131625101;
        public static final int uik_action_message_num_normal = 2131625102;
        public static final int uik_album_bar_alpha_bg = 2131625103;
        public static final int uik_album_item_bg = 2131625104;
        /**
         * High-range value 2131625212, between main-run values 2131625104 and 2131625105 on the
         * neighbouring album fields. A lookup keyed by value would place this name far from its
         * neighbours in the list.
         */
        public static final int uik_album_menu = 2131625212;
        public static final int uik_album_menu_disabled = 2131625105;
        public static final int uik_album_menu_enabled = 2131625106;
        public static final int uik_btnAlert = 2131625107;
        public static final int uik_btnDisabled = 2131625108;
        public static final int uik_btnNormal = 2131625109;
        public static final int uik_btnSecondary = 2131625110;
        public static final int uik_choice_divider = 2131625111;
        public static final int uik_dialog_bg = 2131625112;
        public static final int uik_divider_color = 2131625113;
        public static final int uik_errorButtonBackgroud = 2131625114;
        public static final int uik_errorButtonColor = 2131625115;
        public static final int uik_errorIconColor = 2131625116;
        public static final int uik_errorSubTitleColor = 2131625117;
        public static final int uik_errorTitleColor = 2131625118;
        public static final int uik_load_more_footer_bg = 2131625119;
        public static final int uik_mdBtnSelected = 2131625120;
        public static final int uik_mdBtnSelectedDark = 2131625121;
        public static final int uik_mdContentColor = 2131625122;
        public static final int uik_mdDividerBlack = 2131625123;
        public static final int uik_mdDividerColor = 2131625124;
        public static final int uik_mdDividerWhite = 2131625125;
        public static final int uik_mdListDivider = 2131625126;
        public static final int uik_mdListItemAlert = 2131625127;
        public static final int uik_mdListItemNormal = 2131625128;
        public static final int uik_mdMaterialBlue600 = 2131625129;
        public static final int uik_mdMaterialBlue800 = 2131625130;
        public static final int uik_mdTitleColor = 2131625131;
        public static final int uik_progressBackground = 2131625132;
        public static final int uik_progressTextColor = 2131625133;
        /**
         * Skips two values: 2131625133 on the field above, then 2131625136 here. 2131625134 and
         * 2131625135 are not used.
         */
        public static final int uik_refresh_head_bg = 2131625136;
        public static final int uik_ringColor = 2131625137;
        public static final int uik_status_bar_dark = 2131625138;
        public static final int uik_status_bar_normal = 2131625139;
        public static final int uik_tbSnackbarActionAccent = 2131625140;
        public static final int uik_tbSnackbarActionNormal = 2131625141;
        public static final int uik_tbSnackbarBg = 2131625142;
        public static final int uik_text_color = 2131625143;
        public static final int uik_title_color = 2131625144;
        public static final int uik_toastBg = 2131625145;
        public static final int uik_toastShadow = 2131625146;
        /**
         * Gap: 2131625146 on the field above, 2131625154 here, leaving 2131625147 to 2131625153
         * unused.
         */
        public static final int vpi__background_holo_dark = 2131625154;
        public static final int vpi__background_holo_light = 2131625155;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131625156;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131625157;
        public static final int vpi__bright_foreground_holo_dark = 2131625158;
        public static final int vpi__bright_foreground_holo_light = 2131625159;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131625160;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131625161;
        /**
         * The last two high-range values, 2131625213 and 2131625214 on this field and the next,
         * are also the largest values in the class. The main run continues on the following field
         * at 2131625162.
         */
        public static final int vpi__dark_theme = 2131625213;
        public static final int vpi__light_theme = 2131625214;
        public static final int white = 2131625162;
        /**
         * Last field declared and highest main-run value, 2131625163. It stays below the high
         * range that starts at 2131625193, so a new main-run value placed after it must stop short
         * of 2131625193 to avoid a clash.
         */
        public static final int white_a70 = 2131625163;

        static {
            // Static initializer blocks run once, in textual order, when Color2 is first
            // initialized. This block is the only place that assigns the three blank finals, and
            // each may be assigned only once here. A field read before initialization finishes
            // would see its default value of 0, but plain access from another class always waits
            // for initialization to finish first.
            order_list_tab_normal_tv = 2131624862;
            // Assigned right after the field above, one value higher. The block has no other
            // steps, so the order of these three assignments does not affect the result.
            order_list_tab_select_tv = 2131624863;
            // Final assignment in the block. After it the table is complete and holds no state
            // that changes at run time.
            order_tab_text = 2131624882;
        }
    }
}
