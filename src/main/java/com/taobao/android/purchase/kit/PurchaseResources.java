/*
 * Holds int constants sorted by kind into six static nested classes: layouts, strings, styles,
 * drawables, view ids and dimensions. None of them has methods or mutable state, so there is no
 * call order to keep, and nothing is shared except the values. Each field is a compile-time
 * constant, so code that names one gets the number copied in when it is compiled, and can use it
 * as a case label in a switch. Most classes mix values from two numeric bands, one just above 2.13
 * billion and one near 587 million. Neither list position nor neighbouring values predict an
 * entry's number.
 */
package com.taobao.android.purchase.kit;

/**
 * Only a container for the nested groups: it declares no fields or methods of its own, and callers
 * reach values as PurchaseResources.LayoutRes.main without any instance. Because the numbers are
 * copied into callers at compile time, editing a value here reaches another class only when that
 * class is compiled again. The largest value, 2131756756, is 15726891 below Integer.MAX_VALUE
 * (2147483647), so every literal fits an int without a long suffix.
 */
public final class PurchaseResources {

    /**
     * Layout constants. The first four entries sit in the band starting 2130968, and the rest lie
     * between 587399175 and 587399237. List order is not numeric order: purchase_holder_input
     * (587399187) is listed after purchase_holder_quantity (587399196). Don't sort or
     * binary-search these values by their position.
     */
    public static final class LayoutRes {

        /**
         * main holds 2130968765, which is 228 below trade_container_dialog at 2130968993. From
         * that entry the trade_ layouts step by one to 2130968995, so main cannot be reached by
         * counting from them.
         */
        public static final int main = 2130968765;
        public static final int trade_container_dialog = 2130968993;
        public static final int trade_setting_dialog = 2130968994;
        public static final int trade_template_setting_board = 2130968995;
        /**
         * From here to the end of the class every value begins with 587399. The lowest, 587399175,
         * and the highest, 587399237, belong to purchase_dialog_quantity and
         * purchase_widget_date_picker_board, and neither sits at an end of the list.
         */
        public static final int purchase_holder_bottom = 587399179;
        public static final int purchase_holder_checkbox = 587399181;
        public static final int purchase_holder_coupon = 587399182;
        public static final int purchase_holder_datepicker = 587399184;
        public static final int purchase_holder_floattips = 587399185;
        public static final int purchase_holder_item = 587399191;
        public static final int purchase_holder_label = 587399192;
        public static final int purchase_holder_order_info = 587399193;
        public static final int purchase_holder_quantity = 587399196;
        public static final int purchase_holder_input = 587399187;
        public static final int purchase_holder_verification_code = 587399207;
        public static final int purchase_holder_select = 587399198;
        public static final int purchase_holder_installment_picker = 587399189;
        public static final int purchase_holder_installment_toggle = 587399190;
        public static final int purchase_holder_table = 587399203;
        public static final int purchase_holder_order_pay = 587399194;
        public static final int purchase_holder_rich_select = 587399197;
        /**
         * purchase_holder_shoppromotiondetail_item is listed before
         * purchase_holder_shoppromotiondetail but holds the larger value, 587399202 against
         * 587399201. The panel pair below follows the same pattern with 587399234 against
         * 587399233.
         */
        public static final int purchase_holder_shoppromotiondetail_item = 587399202;
        public static final int purchase_holder_shoppromotiondetail = 587399201;
        public static final int purchase_holder_shipdatepicker = 587399200;
        public static final int purchase_holder_address = 587399178;
        public static final int purchase_holder_installation_address = 587399188;
        public static final int purchase_holder_gift = 587399186;
        public static final int purchase_holder_bridge = 587399180;
        public static final int purchase_holder_cun_tao_sec_deliver = 587399183;
        public static final int purchase_holder_town_remind = 587399206;
        public static final int purchase_holder_sesame_credit = 587399199;
        public static final int purchase_holder_oversea_fee_desc = 587399195;
        public static final int purchase_holder_terms = 587399205;
        public static final int purchase_holder_taxinfo = 587399204;
        public static final int purchase_panel_bottom_bar = 587399209;
        public static final int purchase_panel_coupon = 587399210;
        public static final int purchase_panel_coupon_item = 587399211;
        public static final int purchase_panel_date_picker = 587399213;
        public static final int purchase_panel_select_item = 587399229;
        public static final int purchase_panel_select = 587399228;
        public static final int purchase_panel_rich_select_item = 587399227;
        public static final int purchase_panel_rich_select = 587399226;
        public static final int purchase_panel_installment = 587399223;
        public static final int purchase_panel_installment_container_item = 587399224;
        public static final int purchase_panel_installment_item = 587399225;
        public static final int purchase_panel_shoppromotiondetail_item = 587399234;
        public static final int purchase_panel_shoppromotiondetail = 587399233;
        /**
         * The three shipdatepicker panel layouts take 587399230 to 587399232 once each. The plain
         * purchase_panel_shipdatepicker holds the lowest of the three even though it is listed
         * last.
         */
        public static final int purchase_panel_shipdatepicker_container = 587399231;
        public static final int purchase_panel_shipdatepicker_item = 587399232;
        public static final int purchase_panel_shipdatepicker = 587399230;
        public static final int purchase_panel_installation_address_header_image = 587399220;
        public static final int purchase_panel_installation_address_header_text = 587399221;
        public static final int purchase_panel_installation_address_item = 587399222;
        public static final int purchase_panel_installation_address_header = 587399219;
        public static final int purchase_panel_gift_header = 587399215;
        public static final int purchase_panel_gift_item = 587399216;
        public static final int purchase_panel_gift = 587399214;
        public static final int purchase_panel_cun_tao_select_item = 587399212;
        public static final int purchase_panel_installation_address = 587399218;
        public static final int purchase_panel_header = 587399217;
        public static final int purchase_widget_date_picker_board = 587399237;
        /**
         * purchase_dialog_quantity is listed last yet holds the smallest value in the 587399 band.
         * Code that takes the final entry as the largest would get this one wrong.
         */
        public static final int purchase_dialog_quantity = 587399175;
    }

    /**
     * String constants. The first eleven entries, through uik_refresh_arrow, hold values starting
     * 21312, and the rest lie between 587595776 and 587595874. Names mix upper-case forms such as
     * Purchase_Holder_Gift_Desc with lower-case ones such as purchase_back_text. Java names are
     * case-sensitive, so each must be written exactly as declared.
     */
    public static final class StringRes {

        /**
         * The three trade_dialog_ strings count down by one in list order: 2131296750, 2131296749,
         * 2131296748. The trade_icon_ and trade_setting_ entries after them also sit out of
         * numeric order, so a new value cannot be taken by adding one to the line above.
         */
        public static final int trade_dialog_title_text = 2131296750;
        public static final int trade_dialog_confirm_btn_text = 2131296749;
        public static final int trade_dialog_cancel_btn_text = 2131296748;
        public static final int trade_icon_back = 2131296751;
        public static final int trade_icon_right_arrow = 2131296753;
        public static final int trade_icon_question = 2131296752;
        public static final int trade_setting_template_board_title = 2131296757;
        public static final int trade_setting_clear_cache_finished = 2131296754;
        public static final int trade_setting_clear_memory_cache_text = 2131296756;
        public static final int trade_setting_clear_file_cache_text = 2131296755;
        /**
         * uik_refresh_arrow holds 2131297267, which is 510 above the highest trade_ string,
         * 2131296757. It is the last high-band string in the class.
         */
        public static final int uik_refresh_arrow = 2131297267;
        /**
         * The upper-case Purchase_ strings begin here. Purchase_Holder_Coupon_Detail (587595776)
         * is one below Purchase_Holder_Gift_Desc (587595777) though listed after it. From
         * Purchase_Holder_InstallationAddress_Title on, values rise by exactly one per line, up to
         * Purchase_Panel_ShipDatePicker_Title at 587595814.
         */
        public static final int Purchase_Holder_Gift_Desc = 587595777;
        public static final int Purchase_Holder_Coupon_Detail = 587595776;
        public static final int Purchase_Holder_InstallationAddress_Title = 587595778;
        public static final int Purchase_Holder_ShipDatePicker_Desc = 587595779;
        public static final int Purchase_Holder_ShipDatePicker_FullTips = 587595780;
        public static final int Purchase_Holder_ShipDatePicker_Tips = 587595781;
        public static final int Purchase_Holder_ShipDatePicker_Title = 587595782;
        public static final int Purchase_IconFont_Arrow = 587595783;
        public static final int Purchase_IconFont_Back = 587595784;
        public static final int Purchase_IconFont_Checked = 587595785;
        public static final int Purchase_IconFont_Info = 587595786;
        public static final int Purchase_IconFont_Location = 587595787;
        public static final int Purchase_IconFont_More = 587595788;
        public static final int Purchase_Panel_Coupon_Close = 587595789;
        public static final int Purchase_Panel_Gift_Item_Extra = 587595790;
        public static final int Purchase_Panel_Gift_Title = 587595791;
        public static final int Purchase_Panel_InstallationAddress_Info = 587595792;
        public static final int Purchase_Panel_InstallationAddress_Item_Default = 587595793;
        public static final int Purchase_Panel_InstallationAddress_NoSupportTips = 587595794;
        public static final int Purchase_Panel_InstallationAddress_NoSupportTitle = 587595795;
        public static final int Purchase_Panel_InstallationAddress_OptionTitle = 587595796;
        public static final int Purchase_Panel_InstallationAddress_PartSupoortTips = 587595797;
        public static final int Purchase_Panel_InstallationAddress_SupportTips = 587595798;
        public static final int Purchase_Panel_InstallationAddress_SupportTitle = 587595799;
        public static final int Purchase_Panel_InstallationAddress_Tips = 587595800;
        public static final int Purchase_Panel_InstallationAddress_Title = 587595801;
        public static final int Purchase_Panel_Installment_Poundage = 587595802;
        public static final int Purchase_Panel_Installment_Price = 587595803;
        public static final int Purchase_Panel_ShipDatePicker_Cancel = 587595804;
        public static final int Purchase_Panel_ShipDatePicker_Confirm = 587595805;
        public static final int Purchase_Panel_ShipDatePicker_DateFirstTips = 587595806;
        public static final int Purchase_Panel_ShipDatePicker_DateFullTips = 587595807;
        public static final int Purchase_Panel_ShipDatePicker_DateTips = 587595808;
        public static final int Purchase_Panel_ShipDatePicker_DateTitle = 587595809;
        public static final int Purchase_Panel_ShipDatePicker_FullTips = 587595810;
        public static final int Purchase_Panel_ShipDatePicker_TimeFullTips = 587595811;
        public static final int Purchase_Panel_ShipDatePicker_TimeTips = 587595812;
        public static final int Purchase_Panel_ShipDatePicker_TimeTitle = 587595813;
        public static final int Purchase_Panel_ShipDatePicker_Title = 587595814;
        /**
         * The lower-case strings from here rise in list order, though not always by one:
         * current_symbol is 587595817 and help_me_pay is 587595822. The run ends with
         * purchase_total_price_default at 587595874, the highest string value in this band.
         */
        public static final int current_symbol = 587595817;
        public static final int help_me_pay = 587595822;
        public static final int purchase_action_bar_title = 587595823;
        public static final int purchase_address_address_default = 587595826;
        public static final int purchase_address_agency_default = 587595827;
        public static final int purchase_address_mobile_default = 587595828;
        public static final int purchase_address_name_default = 587595829;
        public static final int purchase_back_text = 587595830;
        public static final int purchase_bottom_label = 587595831;
        public static final int purchase_bottom_submit = 587595832;
        public static final int purchase_confirm_btn_text = 587595835;
        public static final int purchase_date_picker_day_text = 587595836;
        public static final int purchase_date_picker_month_text = 587595837;
        public static final int purchase_date_picker_time_split_text = 587595838;
        public static final int purchase_date_picker_title = 587595839;
        public static final int purchase_date_picker_year_text = 587595840;
        public static final int purchase_delivery_address_confirm = 587595841;
        public static final int purchase_delivery_address_modify = 587595842;
        public static final int purchase_edit_count_title = 587595846;
        public static final int purchase_gift_item_price_default = 587595848;
        public static final int purchase_gift_item_quantity_default = 587595849;
        public static final int purchase_gift_item_subtitle_default = 587595850;
        public static final int purchase_item_info_price_default = 587595851;
        public static final int purchase_item_info_quantity_default = 587595852;
        public static final int purchase_item_info_sku_default = 587595853;
        public static final int purchase_item_info_title_default = 587595854;
        public static final int purchase_item_info_weight_default = 587595855;
        public static final int purchase_option_new_text = 587595857;
        public static final int purchase_order_pay_price_label = 587595858;
        public static final int purchase_order_pay_price_lease_label = 587595859;
        public static final int purchase_panel_cancel_btn_text = 587595860;
        public static final int purchase_panel_close_btn_text = 587595861;
        public static final int purchase_panel_confirm_btn_text = 587595862;
        public static final int purchase_price_zero = 587595863;
        public static final int purchase_quantity_decrease_text = 587595865;
        public static final int purchase_quantity_increase_text = 587595866;
        public static final int purchase_quantity_num_default = 587595867;
        public static final int purchase_quantity_title_default = 587595868;
        public static final int purchase_search_view_hint = 587595870;
        public static final int purchase_total_price = 587595873;
        public static final int purchase_total_price_default = 587595874;
    }

    /**
     * Style constants. The first fourteen entries, from TC_A_A through purchase_price, lie between
     * 2131623939 and 2131624389, and the rest lie between 587464704 and 587464791. Coded names
     * such as TC_A_A and PC_F_M are used as they stand and must be matched exactly.
     */
    public static final class StyleRes {

        /**
         * TC_A_A through TC_A_H and then TC_D_D rise by one from 2131623942 to 2131623950. The
         * PT_F_ entries listed after them hold lower values, 2131623939 to 2131623941, so list
         * order and value order differ even within this band.
         */
        public static final int TC_A_A = 2131623942;
        public static final int TC_A_B = 2131623943;
        public static final int TC_A_C = 2131623944;
        public static final int TC_A_D = 2131623945;
        public static final int TC_A_E = 2131623946;
        public static final int TC_A_F = 2131623947;
        public static final int TC_A_G = 2131623948;
        public static final int TC_A_H = 2131623949;
        public static final int TC_D_D = 2131623950;
        public static final int PT_F_K = 2131623939;
        public static final int PT_F_L = 2131623940;
        public static final int PT_F_M = 2131623941;
        /**
         * purchase_float_tips_bg (2131624388) and purchase_price (2131624389) carry the purchase_
         * prefix yet belong to the high band. The prefix alone does not tell which band a style
         * value is in.
         */
        public static final int purchase_float_tips_bg = 2131624388;
        public static final int purchase_price = 2131624389;
        /**
         * purchase_theme, at 587464791, is the largest low-band style value though it is listed
         * near the top. Purchase_Title (587464787) and Purchase_Operation_Tips (587464780) are
         * likewise out of numeric order.
         */
        public static final int purchase_theme = 587464791;
        public static final int Purchase_Title = 587464787;
        public static final int Purchase_Operation_Tips = 587464780;
        /**
         * PC_A_A through PC_A_V rise by one from 587464704 to 587464725, one step per letter
         * across twenty-two letters. PC_B_A continues at 587464726, and PC_A_A holds the smallest
         * low-band style value.
         */
        public static final int PC_A_A = 587464704;
        public static final int PC_A_B = 587464705;
        public static final int PC_A_C = 587464706;
        public static final int PC_A_D = 587464707;
        public static final int PC_A_E = 587464708;
        public static final int PC_A_F = 587464709;
        public static final int PC_A_G = 587464710;
        public static final int PC_A_H = 587464711;
        public static final int PC_A_I = 587464712;
        public static final int PC_A_J = 587464713;
        public static final int PC_A_K = 587464714;
        public static final int PC_A_L = 587464715;
        public static final int PC_A_M = 587464716;
        public static final int PC_A_N = 587464717;
        public static final int PC_A_O = 587464718;
        public static final int PC_A_P = 587464719;
        public static final int PC_A_Q = 587464720;
        public static final int PC_A_R = 587464721;
        public static final int PC_A_S = 587464722;
        public static final int PC_A_T = 587464723;
        public static final int PC_A_U = 587464724;
        public static final int PC_A_V = 587464725;
        public static final int PC_B_A = 587464726;
        public static final int PC_B_B = 587464727;
        public static final int PC_B_C = 587464728;
        public static final int PC_B_D = 587464729;
        /**
         * PC_B_G follows PC_B_D with a step of two, 587464729 to 587464731, and PC_L_C follows
         * PC_L_A the same way. Adding one to the previous value does not give the next entry.
         */
        public static final int PC_B_G = 587464731;
        public static final int PC_B_H = 587464732;
        public static final int PC_B_I = 587464733;
        public static final int PC_F_A = 587464734;
        public static final int PC_F_B = 587464735;
        public static final int PC_F_C = 587464736;
        public static final int PC_F_D = 587464737;
        public static final int PC_F_E = 587464738;
        public static final int PC_F_F = 587464739;
        public static final int PC_F_G = 587464740;
        public static final int PC_F_H = 587464741;
        public static final int PC_F_I = 587464742;
        public static final int PC_F_J = 587464743;
        public static final int PC_F_K = 587464744;
        public static final int PC_F_L = 587464745;
        public static final int PC_F_M = 587464746;
        public static final int PC_L_A = 587464747;
        public static final int PC_L_C = 587464749;
        public static final int PC_L_D = 587464750;
        public static final int PC_L_E = 587464751;
        public static final int PC_L_F = 587464752;
        public static final int PC_L_G = 587464753;
        /**
         * The Purchase_ styles from here rise in list order from 587464757 to 587464788. There are
         * steps of two after Purchase_Item_Bg_Press (587464779) and after
         * Purchase_TextView_Default (587464786).
         */
        public static final int Purchase_Back_Bg_Normal = 587464757;
        public static final int Purchase_Back_Bg_Selected = 587464758;
        public static final int Purchase_Desc = 587464759;
        public static final int Purchase_Full_Panel_Cancel_Normal = 587464760;
        public static final int Purchase_Full_Panel_Cancel_Selected = 587464761;
        public static final int Purchase_Full_Panel_Confirm_Disable = 587464762;
        public static final int Purchase_Full_Panel_Confirm_Normal = 587464763;
        public static final int Purchase_Full_Panel_Confirm_Press = 587464764;
        public static final int Purchase_Full_Panel_Text_Disable = 587464765;
        public static final int Purchase_Full_Panel_Text_Normal = 587464766;
        public static final int Purchase_Half_Panel_Cancel_Disable = 587464767;
        public static final int Purchase_Half_Panel_Cancel_Normal = 587464768;
        public static final int Purchase_Half_Panel_Cancel_Press = 587464769;
        public static final int Purchase_Half_Panel_Confirm_Disable = 587464770;
        public static final int Purchase_Half_Panel_Confirm_Normal = 587464771;
        public static final int Purchase_Half_Panel_Confirm_Press = 587464772;
        public static final int Purchase_Half_Panel_Text_Disable = 587464773;
        public static final int Purchase_Half_Panel_Text_Normal = 587464774;
        public static final int Purchase_Half_Panel_Warning_Tips = 587464775;
        public static final int Purchase_Holder_Arrow = 587464776;
        public static final int Purchase_Item_Bg_Disable = 587464777;
        public static final int Purchase_Item_Bg_Normal = 587464778;
        public static final int Purchase_Item_Bg_Press = 587464779;
        public static final int Purchase_Panel_Header_Bg = 587464781;
        public static final int Purchase_Panel_Header_Icon = 587464782;
        public static final int Purchase_Panel_Header_Line = 587464783;
        public static final int Purchase_Panel_Header_Option = 587464784;
        public static final int Purchase_Panel_Header_Title = 587464785;
        public static final int Purchase_TextView_Default = 587464786;
        public static final int Purchase_Warning_Tips = 587464788;
    }

    /**
     * Drawable constants. The first seven entries lie between 2130837615 and 2130838363 and are
     * not in numeric order. The rest, from purchase_address_color_line on, rise in list order from
     * 587333635 to 587333686.
     */
    public static final class DrawableRes {

        /**
         * trade_service_border_bg (2130838287) is listed before trade_service_bg (2130838286), and
         * trade_wheel_center takes 2130838288. These three are one apart but not in list order.
         */
        public static final int trade_service_border_bg = 2130838287;
        public static final int trade_service_bg = 2130838286;
        public static final int trade_wheel_center = 2130838288;
        /**
         * ic_launcher (2130837649) and dialog_btn_bg (2130837615) hold the lowest high-band
         * drawable values, yet they sit between entries with larger ones.
         */
        public static final int ic_launcher = 2130837649;
        public static final int dialog_btn_bg = 2130837615;
        public static final int uik_list_logo = 2130838363;
        public static final int psts_tab_bg = 2130838029;
        public static final int purchase_address_color_line = 587333635;
        public static final int purchase_address_line = 587333636;
        public static final int purchase_back_bg_selector = 587333637;
        public static final int purchase_btn = 587333638;
        public static final int purchase_btn_color = 587333639;
        public static final int purchase_btn_disabled = 587333640;
        public static final int purchase_btn_normal = 587333641;
        public static final int purchase_btn_pressed = 587333642;
        public static final int purchase_cancel_dialog_bg = 587333643;
        public static final int purchase_checkbox_selected_disabled = 587333644;
        public static final int purchase_checkbox_selected_normal = 587333645;
        public static final int purchase_checkbox_selector = 587333646;
        public static final int purchase_checkbox_unselected_disabled = 587333647;
        public static final int purchase_checkbox_unselected_normal = 587333648;
        /**
         * purchase_confirm_btn at 587333650 follows purchase_checkbox_unselected_normal at
         * 587333648, a step of two. Steps in this run vary up to eight, as between purchase_link
         * (587333666) and purchase_quantity_left (587333674).
         */
        public static final int purchase_confirm_btn = 587333650;
        public static final int purchase_confirm_btn_normal = 587333651;
        public static final int purchase_confirm_btn_pressed = 587333652;
        public static final int purchase_divider_dash = 587333653;
        public static final int purchase_full_panel_cancel_selector = 587333654;
        public static final int purchase_full_panel_confirm_selector = 587333655;
        public static final int purchase_full_panel_text_color = 587333656;
        public static final int purchase_half_panel_cancel_selector = 587333657;
        public static final int purchase_half_panel_confirm_selector = 587333658;
        public static final int purchase_half_panel_text_color = 587333659;
        public static final int purchase_image_border = 587333663;
        public static final int purchase_interest_free_tip_close = 587333664;
        public static final int purchase_item_bg = 587333665;
        public static final int purchase_link = 587333666;
        public static final int purchase_quantity_left = 587333674;
        public static final int purchase_quantity_left_disabled = 587333675;
        public static final int purchase_quantity_left_down = 587333676;
        public static final int purchase_quantity_left_normal = 587333677;
        public static final int purchase_quantity_right = 587333678;
        public static final int purchase_quantity_right_disabled = 587333679;
        public static final int purchase_quantity_right_down = 587333680;
        public static final int purchase_quantity_right_normal = 587333681;
        public static final int purchase_select_payer_btn_bg = 587333682;
        public static final int purchase_submit = 587333683;
        public static final int purchase_tips = 587333684;
        public static final int purchase_top_radius = 587333686;
    }

    /**
     * View id constants under the name IdRes2. Unlike the other classes, entries from the two
     * bands are interleaved. Thirteen ids, among them vp_setting, unit_dp, ll_bottom_bar and
     * tv_confirm, hold values starting 21317, and the rest lie between 587726849 (v_line) and
     * 587727014 (wv_period). Because the list is in no numeric order, checking whether a value is
     * already taken means scanning the whole class.
     */
    public static final class IdRes2 {

        /**
         * With tv_title, fl_container, tv_confirm, tv_cancel, ll_bottom_bar and tv_OK, these ids
         * fill every value from 2131756747 to 2131756756 exactly once. For example, 2131756752 is
         * vp_setting and 2131756753 is ll_bottom_bar.
         */
        public static final int vp_setting = 2131756752;
        public static final int tabs = 2131756751;
        /**
         * rl_content is a low-band id, 587726992, though it sits among high-band neighbours. An
         * id's band cannot be read from its position.
         */
        public static final int rl_content = 587726992;
        public static final int rl_clear_mem_cache = 2131756755;
        public static final int rl_clear_file_cache = 2131756756;
        public static final int tv_OK = 2131756754;
        public static final int fl_container = 2131756748;
        public static final int iv_location = 587726874;
        public static final int et_num = 587726868;
        public static final int iv_decrease = 587726867;
        public static final int iv_increase = 587726869;
        public static final int tv_address = 587726877;
        public static final int tv_agency = 587726878;
        public static final int tv_mobile = 587726875;
        public static final int tv_tips = 587726873;
        public static final int iv_more = 587726928;
        public static final int ll_detail = 587726927;
        public static final int ll_table = 587726929;
        public static final int tv_town_address = 587726930;
        public static final int btn_send = 587726935;
        public static final int tv_update_address = 587726932;
        public static final int tv_confirm_address = 587726933;
        public static final int tv_supplement_address = 587726934;
        public static final int lv_coupon = 587726943;
        public static final int tv_alert = 587726945;
        public static final int btn_save = 587726949;
        /**
         * header_image_0 to header_image_3 rise by one from 587726966 to 587726969, in the order
         * of the digit in their names. header_subcontainer, just before them in value, is
         * 587726965.
         */
        public static final int header_image_0 = 587726966;
        public static final int header_image_1 = 587726967;
        public static final int header_image_2 = 587726968;
        public static final int header_image_3 = 587726969;
        public static final int header_subcontainer = 587726965;
        public static final int ll_date_picker_board = 587726946;
        public static final int order_item_title = 587726970;
        public static final int v_back = 587726957;
        public static final int v_divider = 587726944;
        public static final int v_float = 587726996;
        public static final int lv_list = 587726991;
        public static final int lv_gift = 587726948;
        public static final int tv_desc = 587726884;
        public static final int tv_deliver_price = 587726895;
        public static final int tv_text = 587726888;
        public static final int coupon_detail_icon = 587726892;
        public static final int et_input = 587726900;
        public static final int iv_divider = 587726904;
        /**
         * lv holds 587727005, just above container_left (587727003) and container_right
         * (587727004), which are listed far apart.
         */
        public static final int lv = 587727005;
        public static final int ll_left_area = 587726921;
        public static final int tv_order_pay = 587726989;
        public static final int tv_total_pay = 587726982;
        public static final int tv_warning = 587726979;
        public static final int iv_left_icon = 587726922;
        public static final int ll_top = 587726975;
        public static final int ll_container = 587726901;
        public static final int iv_item_icon = 587726907;
        public static final int coupon_detail = 587726891;
        public static final int iv_arrow = 587726876;
        public static final int header_title = 587726950;
        public static final int item_check = 587726952;
        /**
         * unit_dp, unit_sp and adaptive hold 2131755388, 2131755389 and 2131755387. The highest of
         * them is 1358 below 2131756747, and they are the only high-band ids outside the run from
         * 2131756747 to 2131756756.
         */
        public static final int unit_dp = 2131755388;
        public static final int unit_sp = 2131755389;
        public static final int adaptive = 2131755387;
        public static final int iv_link = 587726889;
        public static final int tv_quantity = 587726915;
        public static final int tv_weight = 587726914;
        public static final int oversea_title_text = 587726916;
        public static final int coupon_icon = 587726890;
        public static final int v_arrow = 587726899;
        public static final int tv_detail = 587726905;
        public static final int iv_activity_icon2 = 587726912;
        public static final int img_icon = 587726896;
        public static final int interest_free_tip_text = 587726977;
        public static final int rl_item = 587726994;
        public static final int tv_poundage_tag = 587726983;
        public static final int iv_shop_icon = 587726986;
        public static final int container_left = 587727003;
        public static final int oversea_origin_price = 587726918;
        public static final int oversea_price = 587726917;
        public static final int rl_gift_item = 587726951;
        public static final int item_default = 587726973;
        public static final int coupon_check = 587726894;
        public static final int item_invaild = 587726974;
        public static final int tv_memo = 587726995;
        public static final int ll_detail_container = 587726903;
        public static final int tv_sku_level = 587726909;
        public static final int ll_left = 587726882;
        public static final int ll_info_container = 587726902;
        public static final int ll_line = 587726990;
        public static final int oversea_img = 587726919;
        public static final int tv_poundage = 587726984;
        public static final int ll_action_bar = 587726947;
        public static final int tv_option = 587726958;
        public static final int header_desc = 587726964;
        public static final int header_contaner = 587726961;
        public static final int interest_free_tip_icon = 587726978;
        public static final int coupon_detail_title = 587726893;
        public static final int v_line = 587726849;
        /**
         * wv_year, wv_month, wv_day, wv_hour, wv_minute and wv_period hold 587727008, 587727009,
         * 587727010, 587727011, 587727013 and 587727014, though they are listed in scattered
         * order. tv_time_split takes 587727012, between wv_hour and wv_minute.
         */
        public static final int wv_year = 587727008;
        public static final int iv_icon = 587726885;
        public static final int btn_sumit = 587726880;
        public static final int sp_item_service = 587726910;
        public static final int tv_sku = 587726908;
        public static final int header_icon = 587726962;
        public static final int cb_check = 587726886;
        public static final int interest_free_tip_container = 587726976;
        public static final int container_right = 587727004;
        public static final int tv_subtitle = 587726883;
        public static final int lv_installation_address = 587726960;
        public static final int tv_price_label = 587726853;
        public static final int floattips_background = 587726897;
        public static final int v_icon = 587726881;
        public static final int tv_total_pay_tag = 587726981;
        public static final int ifv_arrow = 587726924;
        public static final int floattips_content = 587726898;
        public static final int tv_tip = 587726985;
        public static final int ll_bottom_bar = 2131756753;
        public static final int item_image = 587726953;
        public static final int item_extra = 587726954;
        public static final int wv_hour = 587727011;
        public static final int wv_month = 587727009;
        public static final int wv_day = 587727010;
        public static final int tv_price = 587726879;
        public static final int ll_right = 587726926;
        public static final int sesame_credit_text = 587726925;
        public static final int tv_name = 587726906;
        public static final int tv_num = 587726920;
        public static final int tv_title = 2131756747;
        public static final int item_quantity = 587726956;
        public static final int iv_activity_icon = 587726911;
        public static final int wv_minute = 587727013;
        public static final int header_tips = 587726963;
        public static final int iv_gift_icon = 587726913;
        public static final int tv_cancel = 2131756750;
        public static final int ll_btn = 587726931;
        public static final int iv_info = 587726923;
        public static final int wv_period = 587727014;
        public static final int tv_shop_name = 587726987;
        public static final int tv_order_tag = 587726988;
        public static final int item_phone = 587726972;
        public static final int tv_time_split = 587727012;
        public static final int tv_value = 587726887;
        public static final int header_line = 587726959;
        /**
         * The shipdatepicker_ ids take each value from 587726997 (shipdatepicker_datecontainer) to
         * 587727002 (shipdatepicker_confirm) once, but are listed in a different order.
         */
        public static final int shipdatepicker_cancel = 587727001;
        public static final int item_price = 587726955;
        public static final int shipdatepicker_confirm = 587727002;
        public static final int shipdatepicker_datecontainer = 587726997;
        public static final int lv_installment = 587726980;
        public static final int search_view = 587726993;
        public static final int shipdatepicker_bottombar = 587727000;
        public static final int shipdatepicker_timecontainer = 587726998;
        public static final int tv_confirm = 2131756749;
        public static final int item_container = 587726971;
        public static final int shipdatepicker_timetips = 587726999;
    }

    /**
     * Dimension constants, all starting 5875302. The 26 entries take each value from 587530240
     * (Purchase_Holder_Height_Min) to 587530265 (purchase_font_9) exactly once. A new entry
     * therefore cannot reuse any number in that span.
     */
    public static final class DimenRes {

        /**
         * The six Purchase_Padding_ entries rise by one from 587530241 to 587530246 in list order.
         * Purchase_Padding_0_2 sits between Purchase_Padding_0 and Purchase_Padding_1 both in the
         * list and in value.
         */
        public static final int Purchase_Padding_0 = 587530241;
        public static final int Purchase_Padding_0_2 = 587530242;
        public static final int Purchase_Padding_1 = 587530243;
        public static final int Purchase_Padding_2 = 587530244;
        public static final int Purchase_Padding_3 = 587530245;
        public static final int Purchase_Padding_4 = 587530246;
        /**
         * The four Purchase_Panel_PopUp_ entries are listed as Item, Title, Close, Warning but
         * valued 587530249, 587530250, 587530248 and 587530251. Purchase_Panel_Header_font, at
         * 587530247, sits one below all of them.
         */
        public static final int Purchase_Panel_PopUp_Item_Height = 587530249;
        public static final int Purchase_Panel_PopUp_Title_Height = 587530250;
        public static final int Purchase_Panel_PopUp_Close_Height = 587530248;
        public static final int Purchase_Panel_PopUp_Warning_Height = 587530251;
        public static final int Purchase_Panel_Header_font = 587530247;
        public static final int Purchase_Holder_Height_Min = 587530240;
        /**
         * The value falls by one per line from purchase_font_24 (587530264) to purchase_font_10
         * (587530252), though the names jump from 24 to 21. Treat the number in a name as part of
         * the name, not as a way to compute its value.
         */
        public static final int purchase_font_24 = 587530264;
        public static final int purchase_font_21 = 587530263;
        public static final int purchase_font_20 = 587530262;
        public static final int purchase_font_19 = 587530261;
        public static final int purchase_font_18 = 587530260;
        public static final int purchase_font_17 = 587530259;
        public static final int purchase_font_16 = 587530258;
        public static final int purchase_font_15 = 587530257;
        public static final int purchase_font_14 = 587530256;
        public static final int purchase_font_13 = 587530255;
        public static final int purchase_font_12 = 587530254;
        public static final int purchase_font_11 = 587530253;
        public static final int purchase_font_10 = 587530252;
        /**
         * purchase_font_9 breaks the pattern: it holds 587530265, one above purchase_font_24.
         * Continuing the downward run from purchase_font_10 would give 587530251, which is already
         * Purchase_Panel_PopUp_Warning_Height.
         */
        public static final int purchase_font_9 = 587530265;
    }
}
