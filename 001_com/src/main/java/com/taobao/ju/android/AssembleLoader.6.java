package com.taobao.ju.android;

/*
 * Resource identifier constants: the colour entries, the boolean entries
 * and the attribute entries.
 */
public final class AssembleLoader {

    /**
     * Colour resource IDs. The fields are public static but not final, so they are not
     * compile-time constants. javac does not inline them into callers, and each use reads the
     * field at run time. None of them can be a case label in a switch. Any code may assign to
     * them. A value that no longer matches the app's compiled resource table makes
     * Resources.getColor resolve a different entry or throw Resources.NotFoundException.
     */
    public static final class Color2 {
        /**
         * Android IDs follow the 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry
         * index. Here 0x7f0e010b is package 0x7f, type 0x0e and entry 0x010b (267). Every field in
         * this class shares the 0x7f0e high half.
         */
        public static int jhs_c_lightsilver = 0x7f0e010b;
        public static int jhs_c_main = 0x7f0e010c;
        public static int jhs_c_overdue = 0x7f0e010d;
        public static int jhs_c_pink = 0x7f0e010e;
        public static int jhs_c_sellpoint = 0x7f0e010f;
        public static int jhs_c_shopcar = 0x7f0e0110;
        public static int jhs_c_silver = 0x7f0e0111;
        public static int jhs_c_white = 0x7f0e0112;
        public static int jhs_c_white_30 = 0x7f0e0113;
        public static int jhs_c_white_50 = 0x7f0e0114;
        public static int jhs_c_white_80 = 0x7f0e0115;
        public static int jhs_c_whiteblur = 0x7f0e0116;
        public static int jhs_c_whitesmoke = 0x7f0e0117;
        public static int jhs_c_yellow = 0x7f0e0118;
        /**
         * This value and the others from 0x7f0e0236 to 0x7f0e0241 lie above the run the rest of
         * the class uses, which tops out at 0x7f0e021e. Alphabetical order therefore jumps between
         * the two ranges. What must hold is that no two fields share a value; their order does not
         * matter.
         */
        public static int jhs_color_action_bar = 0x7f0e0236;
        public static int jhs_color_sort_text = 0x7f0e0237;
        public static int jhs_d = 0x7f0e0119;
        public static int jhs_darkpink = 0x7f0e011a;
        public static int jhs_detail_buy_number = 0x7f0e011b;
        public static int jhs_dialog_button_color = 0x7f0e011c;
        public static int jhs_dialog_title_color = 0x7f0e011d;
        public static int jhs_e = 0x7f0e011e;
        public static int jhs_facebook_primary_color = 0x7f0e011f;
        public static int jhs_facebook_secondary_color = 0x7f0e0120;
        public static int jhs_fuchsia = 0x7f0e0121;
        public static int jhs_global_background = 0x7f0e0122;
        public static int jhs_global_bg_default = 0x7f0e0123;
        public static int jhs_gray = 0x7f0e0124;
        public static int jhs_green = 0x7f0e0125;
        public static int jhs_hasChance = 0x7f0e0126;
        public static int jhs_indicator_text_color = 0x7f0e0238;
        public static int jhs_itemListExtraInfo = 0x7f0e0127;
        public static int jhs_item_describe = 0x7f0e0128;
        public static int jhs_jui_c_main = 0x7f0e0129;
        public static int jhs_jui_dialog_button_color = 0x7f0e012a;
        public static int jhs_jui_dialog_title_color = 0x7f0e012b;
        public static int jhs_jui_indicator_text_color = 0x7f0e0239;
        public static int jhs_jutou_indicator_text_color = 0x7f0e023a;
        public static int jhs_lifeSortCategoryUnSelected = 0x7f0e012c;
        public static int jhs_lifeSortTabSelected = 0x7f0e012d;
        public static int jhs_lifeSortTabUnSelected = 0x7f0e012e;
        public static int jhs_lifeSortTabbgUnSelected = 0x7f0e012f;
        public static int jhs_light_gray = 0x7f0e0130;
        public static int jhs_lime = 0x7f0e0131;
        public static int jhs_listDivider = 0x7f0e0132;
        public static int jhs_list_item_title_color = 0x7f0e0133;
        public static int jhs_list_origin_price_color = 0x7f0e0134;
        public static int jhs_list_sold_count_color = 0x7f0e0135;
        /**
         * This differs from jhs_list_sold_count_color only by an underscore, yet it is a separate
         * ID (0x7f0e0136 against 0x7f0e0135). Renaming or merging either one changes which
         * resource a caller gets.
         */
        public static int jhs_list_soldcount_color = 0x7f0e0136;
        public static int jhs_maroon = 0x7f0e0137;
        public static int jhs_msg_box_title_color = 0x7f0e0138;
        public static int jhs_navy = 0x7f0e0139;
        public static int jhs_notification_shortcut_text = 0x7f0e013a;
        public static int jhs_olive = 0x7f0e013b;
        public static int jhs_pinpaituan_indicator_text_color = 0x7f0e023b;
        public static int jhs_pop_item_selected = 0x7f0e013c;
        public static int jhs_pop_menu_shadow_color = 0x7f0e013d;
        public static int jhs_purple = 0x7f0e013e;
        public static int jhs_purplishRed = 0x7f0e013f;
        public static int jhs_red = 0x7f0e0140;
        public static int jhs_search_sort_divider = 0x7f0e0141;
        public static int jhs_search_sort_text_focus = 0x7f0e0142;
        public static int jhs_search_sort_text_normal = 0x7f0e0143;
        public static int jhs_share_cancel_text = 0x7f0e0144;
        public static int jhs_share_text = 0x7f0e0145;
        public static int jhs_silver = 0x7f0e0146;
        public static int jhs_spark_primary_color = 0x7f0e0147;
        public static int jhs_spark_secondary_color = 0x7f0e0148;
        public static int jhs_teal = 0x7f0e0149;
        public static int jhs_text_color_tab_normal = 0x7f0e014a;
        public static int jhs_tips_bg_color = 0x7f0e014b;
        public static int jhs_today_retui_bg_color = 0x7f0e014c;
        public static int jhs_today_retui_color = 0x7f0e014d;
        public static int jhs_transparent = 0x7f0e014e;
        public static int jhs_tv_atmosphere = 0x7f0e014f;
        public static int jhs_want_to_buy_color = 0x7f0e0150;
        /**
         * This is a separate ID from jhs_c_white (0x7f0e0112). Whether the two resolve to the same
         * colour is decided by the resource table, not by this class.
         */
        public static int jhs_white = 0x7f0e0151;
        public static int jhs_yellow = 0x7f0e0152;
        public static int jui_c_black = 0x7f0e0153;
        public static int jui_c_dark = 0x7f0e0154;
        public static int jui_c_gray = 0x7f0e0155;
        public static int jui_c_lightgray = 0x7f0e0156;
        public static int jui_c_lightsilver = 0x7f0e0157;
        public static int jui_c_silver = 0x7f0e0158;
        public static int jui_c_white = 0x7f0e0159;
        public static int jui_c_whiteblur = 0x7f0e015a;
        public static int jui_c_whitesmoke = 0x7f0e015b;
        public static int material_blue_grey_800 = 0x7f0e015c;
        public static int material_blue_grey_900 = 0x7f0e015d;
        public static int material_blue_grey_950 = 0x7f0e015e;
        public static int material_deep_teal_200 = 0x7f0e015f;
        public static int material_deep_teal_500 = 0x7f0e0160;
        public static int material_grey_100 = 0x7f0e0161;
        public static int material_grey_300 = 0x7f0e0162;
        public static int material_grey_50 = 0x7f0e0163;
        public static int material_grey_600 = 0x7f0e0164;
        public static int material_grey_800 = 0x7f0e0165;
        public static int material_grey_850 = 0x7f0e0166;
        public static int material_grey_900 = 0x7f0e0167;
        public static int md__defaultBackground = 0x7f0e0168;
        public static int mui_background = 0x7f0e0169;
        public static int mui_border = 0x7f0e016a;
        public static int mui_btn_pressed_bg_dark = 0x7f0e016b;
        public static int mui_btn_pressed_bg_light_normal = 0x7f0e016c;
        public static int mui_btn_pressed_bg_light_pressed = 0x7f0e016d;
        public static int mui_c0 = 0x7f0e016e;
        public static int mui_c0_a40 = 0x7f0e016f;
        public static int mui_c0_a80 = 0x7f0e0170;
        public static int mui_c1 = 0x7f0e0171;
        public static int mui_c1_a10 = 0x7f0e0172;
        public static int mui_c1_a20 = 0x7f0e0173;
        public static int mui_c1_a30 = 0x7f0e0174;
        public static int mui_c1_a40 = 0x7f0e0175;
        public static int mui_c1_a80 = 0x7f0e0176;
        public static int mui_c1_a95 = 0x7f0e0177;
        public static int mui_c2 = 0x7f0e0178;
        public static int mui_c2_a95 = 0x7f0e0179;
        public static int mui_c3 = 0x7f0e017a;
        public static int mui_c4 = 0x7f0e017b;
        public static int mui_c5 = 0x7f0e017c;
        public static int mui_c6 = 0x7f0e017d;
        public static int mui_c7 = 0x7f0e017e;
        public static int mui_c7_a10 = 0x7f0e017f;
        public static int mui_c7_a30 = 0x7f0e0180;
        public static int mui_c7_a85 = 0x7f0e0181;
        public static int mui_c8 = 0x7f0e0182;
        public static int mui_c9 = 0x7f0e0183;
        public static int mui_c_icon = 0x7f0e0184;
        public static int mui_c_title = 0x7f0e0185;
        public static int mui_color_text_b3 = 0x7f0e023c;
        /**
         * Entry index 0 is a real resource. Only an ID that is 0 as a whole means "no resource" to
         * Android. A test for an unset ID must compare the full int, never the low 16 bits alone.
         */
        public static int notification_action_color_filter = 0x7f0e0000;
        public static int notification_icon_bg_color = 0x7f0e0186;
        public static int notification_material_background_media_default_color = 0x7f0e0187;
        public static int point_status = 0x7f0e0188;
        public static int primary_dark_material_dark = 0x7f0e0189;
        public static int primary_dark_material_light = 0x7f0e018a;
        public static int primary_material_dark = 0x7f0e018b;
        public static int primary_material_light = 0x7f0e018c;
        public static int primary_text_default_material_dark = 0x7f0e018d;
        public static int primary_text_default_material_light = 0x7f0e018e;
        public static int primary_text_disabled_material_dark = 0x7f0e018f;
        public static int primary_text_disabled_material_light = 0x7f0e0190;
        public static int progressive_color = 0x7f0e0191;
        public static int progressive_color_disable = 0x7f0e0192;
        public static int purchase_data_picker_dialog_title = 0x7f0e0193;
        public static int purchase_dialog_cancel_btn = 0x7f0e0194;
        public static int purchase_dialog_confirm_btn = 0x7f0e0195;
        public static int purchase_float_tips_bg = 0x7f0e0196;
        public static int purchase_price = 0x7f0e0197;
        public static int purchase_quantity_dialog_title = 0x7f0e0198;
        public static int purchase_select_dialog_title = 0x7f0e0199;
        public static int red = 0x7f0e019a;
        public static int ripple_material_dark = 0x7f0e019b;
        public static int ripple_material_light = 0x7f0e019c;
        public static int secondary_text_default_material_dark = 0x7f0e019d;
        public static int secondary_text_default_material_light = 0x7f0e019e;
        public static int secondary_text_disabled_material_dark = 0x7f0e019f;
        public static int secondary_text_disabled_material_light = 0x7f0e01a0;
        public static int sku_item_info_price_text_color = 0x7f0e01a1;
        public static int sku_item_info_title_color = 0x7f0e01a2;
        public static int switch_thumb_disabled_material_dark = 0x7f0e01a3;
        public static int switch_thumb_disabled_material_light = 0x7f0e01a4;
        public static int switch_thumb_material_dark = 0x7f0e023d;
        public static int switch_thumb_material_light = 0x7f0e023e;
        public static int switch_thumb_normal_material_dark = 0x7f0e01a5;
        public static int switch_thumb_normal_material_light = 0x7f0e01a6;
        public static int tab_indicator_color = 0x7f0e01a7;
        public static int tbavsdk_black_a = 0x7f0e01a8;
        public static int tbavsdk_progress = 0x7f0e01a9;
        public static int tbavsdk_transparent = 0x7f0e01aa;
        public static int tbavsdk_white = 0x7f0e01ab;
        public static int tbavsdk_white_a = 0x7f0e01ac;
        public static int tbavsdk_white_b = 0x7f0e01ad;
        public static int tm_actionbar_title = 0x7f0e01ae;
        public static int tm_bg_tab_item_selected = 0x7f0e01af;
        public static int tm_color_dark_red = 0x7f0e01b0;
        public static int tm_color_dark_red_pressed = 0x7f0e01b1;
        public static int tm_color_disabled = 0x7f0e01b2;
        public static int tm_color_icon_gray = 0x7f0e01b3;
        public static int tm_color_light_red = 0x7f0e01b4;
        public static int tm_color_text = 0x7f0e01b5;
        public static int tm_fun_float_color = 0x7f0e01b6;
        public static int tm_item_common_text = 0x7f0e01b7;
        public static int tm_item_detail = 0x7f0e01b8;
        public static int tm_item_title = 0x7f0e01b9;
        public static int tm_list_divider = 0x7f0e01ba;
        public static int tm_loading_subtitle_color = 0x7f0e01bb;
        public static int tm_loading_title_color = 0x7f0e01bc;
        public static int tm_search_bar_bg_button_color_grey = 0x7f0e01bd;
        /**
         * Each field here holds an ID, not a colour. Passing it straight to a method that takes an
         * ARGB int, such as setTextColor, paints the ID's own bits. For 0x7f0e01be that would be
         * alpha 0x7f, about half opacity, with RGB 0x0e01be. Resolve it through Resources first.
         */
        public static int tm_search_color_051B28 = 0x7f0e01be;
        public static int tm_search_color_d8d8d8 = 0x7f0e01bf;
        public static int tm_search_color_dddddd = 0x7f0e01c0;
        public static int tm_search_color_divider = 0x7f0e01c1;
        public static int tm_search_color_eeeeee = 0x7f0e01c2;
        public static int tm_search_color_f5f5f5 = 0x7f0e01c3;
        public static int tm_search_color_half_transparent = 0x7f0e01c4;
        public static int tm_search_color_input_text_color = 0x7f0e01c5;
        public static int tm_search_color_item_pic_placeholder = 0x7f0e01c6;
        public static int tm_search_color_shop_item_slogan = 0x7f0e01c7;
        public static int tm_search_component_cat_checked_bg = 0x7f0e01c8;
        public static int tm_search_component_cat_checked_fg = 0x7f0e01c9;
        public static int tm_search_component_cat_unchecked_bg = 0x7f0e01ca;
        public static int tm_search_component_cat_unchecked_fg = 0x7f0e01cb;
        public static int tm_search_component_ps_btn_color = 0x7f0e01cc;
        public static int tm_search_dapei_bg = 0x7f0e01cd;
        public static int tm_search_font_grey = 0x7f0e01ce;
        public static int tm_search_input_bar_background = 0x7f0e01cf;
        public static int tm_search_input_brick_bg = 0x7f0e01d0;
        public static int tm_search_input_hint_text_color = 0x7f0e01d1;
        public static int tm_search_input_query_bg = 0x7f0e01d2;
        public static int tm_search_input_query_fg = 0x7f0e01d3;
        public static int tm_search_input_query_title = 0x7f0e01d4;
        public static int tm_search_input_text_color = 0x7f0e01d5;
        public static int tm_search_item_desc_main = 0x7f0e01d6;
        public static int tm_search_item_desc_sub = 0x7f0e01d7;
        public static int tm_search_result_item_common_icon_divider_color = 0x7f0e01d8;
        public static int tm_search_result_item_desc_list_bg_color = 0x7f0e01d9;
        public static int tm_search_result_item_price_red = 0x7f0e01da;
        public static int tm_search_segment_container_background = 0x7f0e01db;
        public static int tm_search_shop_item_header_black_mask = 0x7f0e01dc;
        public static int tm_search_shop_item_sub_title_color_black = 0x7f0e01dd;
        public static int tm_search_shop_item_sub_title_color_white = 0x7f0e01de;
        public static int tm_search_shop_item_title_color_black = 0x7f0e01df;
        public static int tm_search_text_color_gray = 0x7f0e01e0;
        public static int tm_search_text_color_original_price = 0x7f0e01e1;
        public static int tm_search_text_color_sub_title = 0x7f0e01e2;
        public static int tm_text_color_content = 0x7f0e01e3;
        public static int tm_text_color_get_more = 0x7f0e01e4;
        public static int tm_text_color_subtitle = 0x7f0e01e5;
        public static int tm_text_color_tab_normal = 0x7f0e01e6;
        public static int tm_text_color_tab_selected = 0x7f0e01e7;
        public static int tm_text_color_title = 0x7f0e01e8;
        public static int tooltip_background_dark = 0x7f0e01e9;
        public static int tooltip_background_light = 0x7f0e01ea;
        public static int translucent_background = 0x7f0e01eb;
        public static int transparent_black = 0x7f0e01ec;
        public static int uik_A_orange = 0x7f0e01ed;
        public static int uik_album_bar_alpha_bg = 0x7f0e01ee;
        public static int uik_album_item_bg = 0x7f0e01ef;
        public static int uik_album_menu = 0x7f0e023f;
        public static int uik_album_menu_disabled = 0x7f0e01f0;
        public static int uik_album_menu_enabled = 0x7f0e01f1;
        public static int uik_btnAlert = 0x7f0e01f2;
        public static int uik_btnDisabled = 0x7f0e01f3;
        public static int uik_btnNormal = 0x7f0e01f4;
        public static int uik_btnSecondary = 0x7f0e01f5;
        public static int uik_choice_divider = 0x7f0e01f6;
        public static int uik_dialog_bg = 0x7f0e01f7;
        public static int uik_divider_color = 0x7f0e01f8;
        public static int uik_errorButtonBackgroud = 0x7f0e01f9;
        public static int uik_errorButtonColor = 0x7f0e01fa;
        public static int uik_errorIconColor = 0x7f0e01fb;
        public static int uik_errorSubTitleColor = 0x7f0e01fc;
        public static int uik_errorTitleColor = 0x7f0e01fd;
        public static int uik_load_more_footer_bg = 0x7f0e01fe;
        public static int uik_mdBtnSelected = 0x7f0e01ff;
        public static int uik_mdBtnSelectedDark = 0x7f0e0200;
        public static int uik_mdContentColor = 0x7f0e0201;
        public static int uik_mdDividerBlack = 0x7f0e0202;
        public static int uik_mdDividerColor = 0x7f0e0203;
        public static int uik_mdDividerWhite = 0x7f0e0204;
        public static int uik_mdListDivider = 0x7f0e0205;
        public static int uik_mdListItemAlert = 0x7f0e0206;
        public static int uik_mdListItemNormal = 0x7f0e0207;
        public static int uik_mdMaterialBlue600 = 0x7f0e0208;
        public static int uik_mdMaterialBlue800 = 0x7f0e0209;
        public static int uik_mdTitleColor = 0x7f0e020a;
        public static int uik_progressBackground = 0x7f0e020b;
        public static int uik_progressTextColor = 0x7f0e020c;
        public static int uik_refresh_head_bg = 0x7f0e020d;
        public static int uik_ringColor = 0x7f0e020e;
        public static int uik_tbSnackbarActionAccent = 0x7f0e020f;
        public static int uik_tbSnackbarActionNormal = 0x7f0e0210;
        public static int uik_tbSnackbarBg = 0x7f0e0211;
        public static int uik_text_color = 0x7f0e0212;
        public static int uik_title_color = 0x7f0e0213;
        public static int uik_toastBg = 0x7f0e0214;
        public static int uik_toastShadow = 0x7f0e0215;
        public static int vpi__background_holo_dark = 0x7f0e0216;
        public static int vpi__background_holo_light = 0x7f0e0217;
        public static int vpi__bright_foreground_disabled_holo_dark = 0x7f0e0218;
        public static int vpi__bright_foreground_disabled_holo_light = 0x7f0e0219;
        public static int vpi__bright_foreground_holo_dark = 0x7f0e021a;
        public static int vpi__bright_foreground_holo_light = 0x7f0e021b;
        public static int vpi__bright_foreground_inverse_holo_dark = 0x7f0e021c;
        public static int vpi__bright_foreground_inverse_holo_light = 0x7f0e021d;
        public static int vpi__dark_theme = 0x7f0e0240;
        public static int vpi__light_theme = 0x7f0e0241;
        public static int white_a70 = 0x7f0e021e;
    }

    /**
     * Boolean resource IDs, type 0x0c. The 14 entries run without gaps from 0x7f0c0000 to
     * 0x7f0c000d. The field is always a non-zero ID, so testing it directly as a flag says
     * nothing. The true/false value comes only from Resources.getBoolean with this ID.
     */
    public static final class Bool {
        public static int abc_action_bar_embed_tabs = 0x7f0c0000;
        public static int abc_allow_stacked_button_bar = 0x7f0c0001;
        public static int abc_config_actionMenuItemAllCaps = 0x7f0c0002;
        public static int abc_config_closeDialogWhenTouchOutside = 0x7f0c0003;
        public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0c0004;
        public static int alihacore_test = 0x7f0c0005;
        public static int compile_test = 0x7f0c0006;
        public static int crashreport_test = 0x7f0c0007;
        public static int default_circle_indicator_centered = 0x7f0c0008;
        public static int default_circle_indicator_snap = 0x7f0c0009;
        public static int default_line_indicator_centered = 0x7f0c000a;
        public static int default_title_indicator_selected_bold = 0x7f0c000b;
        public static int default_underline_indicator_fades = 0x7f0c000c;
        public static int tbrest_test = 0x7f0c000d;
    }

    /**
     * Attribute resource IDs, type 0x01. They are read through theme and style lookups such as
     * Theme.resolveAttribute or obtainStyledAttributes. As in the other classes, the fields are
     * not final, so callers pick up their values at run time.
     */
    public static final class Attr {
        /**
         * TextSize sorts first because ASCII puts uppercase before lowercase ('T' is 0x54, 'a' is
         * 0x61). Attribute names are case-sensitive, so this entry is distinct from any lowercase
         * textSize. Its entry index is 0x0344, that is 836.
         */
        public static int TextSize = 0x7f010344;
        public static int actionBarDivider = 0x7f01008b;
        public static int actionBarItemBackground = 0x7f01008c;
        public static int actionBarPopupTheme = 0x7f010085;
        public static int actionBarSize = 0x7f01008a;
        public static int actionBarSplitStyle = 0x7f010087;
        public static int actionBarStyle = 0x7f010086;
        public static int actionBarTabBarStyle = 0x7f010081;
        public static int actionBarTabStyle = 0x7f010080;
        public static int actionBarTabTextStyle = 0x7f010082;
        public static int actionBarTheme = 0x7f010088;
        public static int actionBarWidgetTheme = 0x7f010089;
        public static int actionBtnText = 0x7f01024d;
        public static int actionButtonStyle = 0x7f0100a6;
        public static int actionDropDownStyle = 0x7f0100a2;
        public static int actionLayout = 0x7f0101be;
        public static int actionMenuTextAppearance = 0x7f01008d;
        public static int actionMenuTextColor = 0x7f01008e;
        public static int actionModeBackground = 0x7f010091;
        public static int actionModeCloseButtonStyle = 0x7f010090;
        public static int actionModeCloseDrawable = 0x7f010093;
        public static int actionModeCopyDrawable = 0x7f010095;
        public static int actionModeCutDrawable = 0x7f010094;
        public static int actionModeFindDrawable = 0x7f010099;
        public static int actionModePasteDrawable = 0x7f010096;
        public static int actionModePopupWindowStyle = 0x7f01009b;
        public static int actionModeSelectAllDrawable = 0x7f010097;
        public static int actionModeShareDrawable = 0x7f010098;
        public static int actionModeSplitBackground = 0x7f010092;
        public static int actionModeStyle = 0x7f01008f;
        public static int actionModeWebSearchDrawable = 0x7f01009a;
        public static int actionOverflowButtonStyle = 0x7f010083;
        public static int actionOverflowMenuStyle = 0x7f010084;
        public static int actionProviderClass = 0x7f0101c0;
        public static int actionViewClass = 0x7f0101bf;
        public static int activityChooserViewStyle = 0x7f0100ae;
        public static int ak_animKey = 0x7f010063;
        public static int ak_autoPlay = 0x7f010060;
        public static int ak_imageAssetsFolder = 0x7f010062;
        public static int ak_jsonFilePath = 0x7f010061;
        public static int ak_loop = 0x7f01005f;
        public static int alertDialogButtonGroupStyle = 0x7f0100d3;
        public static int alertDialogCenterButtons = 0x7f0100d4;
        public static int alertDialogStyle = 0x7f0100d2;
        public static int alertDialogTheme = 0x7f0100d5;
        public static int allowStacking = 0x7f0100f6;
        /**
         * This app-package alpha (0x7f01011b) is not the platform android.R.attr.alpha, whose ID
         * lies in package 0x01. A style that sets one does not set the other. The same holds for
         * background, button and animation below.
         */
        public static int alpha = 0x7f01011b;
        public static int alphabeticModifiers = 0x7f0101bb;
        public static int animResId = 0x7f010173;
        public static int anima_drawable = 0x7f0101ac;
        public static int anima_paused = 0x7f0101ad;
        public static int animateIndicatorColor = 0x7f010190;
        public static int animateType = 0x7f01018f;
        public static int animation = 0x7f010200;
        public static int arrowHeadLength = 0x7f01012d;
        public static int arrowShaftLength = 0x7f01012e;
        public static int autoCompleteTextViewStyle = 0x7f0100da;
        public static int autoScroll = 0x7f01035c;
        public static int autoSizeMaxTextSize = 0x7f010074;
        public static int autoSizeMinTextSize = 0x7f010073;
        public static int autoSizePresetSizes = 0x7f010072;
        public static int autoSizeStepGranularity = 0x7f010071;
        public static int autoSizeTextType = 0x7f010070;
        /**
         * background, backgroundSplit and backgroundStacked sit at 0x7f010044, 0x7f010046 and
         * 0x7f010045. Their values follow a different order than their names, which shows again
         * that names never predict values here.
         */
        public static int background = 0x7f010044;
        public static int backgroundSplit = 0x7f010046;
        public static int backgroundStacked = 0x7f010045;
        public static int backgroundTint = 0x7f0102e9;
        public static int backgroundTintMode = 0x7f0102ea;
        public static int barColor = 0x7f010357;
        public static int barLength = 0x7f01012f;
        public static int behavior_autoHide = 0x7f01014b;
        public static int behavior_hideable = 0x7f0100f1;
        public static int behavior_overlapTop = 0x7f010208;
        public static int behavior_peekHeight = 0x7f0100f0;
        public static int behavior_skipCollapsed = 0x7f0100f2;
        public static int behindOffset = 0x7f01019f;
        public static int behindScrollScale = 0x7f0101a1;
        public static int behindWidth = 0x7f0101a0;
        public static int borderDrawable = 0x7f010243;
        public static int borderWidth = 0x7f010149;
        public static int borderlessButtonStyle = 0x7f0100ab;
        public static int bottomSheetDialogTheme = 0x7f010126;
        public static int bottomSheetStyle = 0x7f010127;
        public static int button = 0x7f010245;
        public static int buttonBarButtonStyle = 0x7f0100a8;
        public static int buttonBarNegativeButtonStyle = 0x7f0100d8;
        public static int buttonBarNeutralButtonStyle = 0x7f0100d9;
        public static int buttonBarPositiveButtonStyle = 0x7f0100d7;
        public static int buttonBarStyle = 0x7f0100a7;
        public static int buttonGravity = 0x7f0102b4;
        public static int buttonPanelSideLayout = 0x7f010059;
        public static int buttonStyle = 0x7f0100db;
        public static int buttonStyleSmall = 0x7f0100dc;
        public static int buttonTint = 0x7f01011c;
        public static int buttonTintMode = 0x7f01011d;
        public static int cardBackgroundColor = 0x7f0100f7;
    }
}
