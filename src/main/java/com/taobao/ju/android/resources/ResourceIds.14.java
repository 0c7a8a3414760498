/*
 * Declares int constants that identify dimension entries, held as public static final fields of
 * the nested Dimen class, the only member of ResourceIds. Nothing here runs: there are no methods,
 * no instances and no mutable state, so callers need no setup and no call order. A caller reads a
 * field by name and passes the int on; nothing in this code turns a value into an actual size.
 * Fields are ordered by name as plain character strings, not by value, and a name family's values
 * are not always adjacent.
 */
package com.taobao.ju.android.resources;

// Dimension resource ID constants, grouped in the nested Dimen class.
public final class ResourceIds {

    /**
     * Each value here is a compile-time constant, so callers compile it straight into their own
     * code. Changing a value therefore does nothing for callers until they are rebuilt.
     */
    public static final class Dimen {
        /**
         * Every value in Dimen begins with 0x7f, so its sign bit is clear and each constant is a
         * positive int. Because each field is a constant expression, it can also be used as a
         * switch case label or an annotation argument.
         */
        public static final int default_gap = 0x7f0a01fa;
        /**
         * The line indicator values run consecutively from default_gap: 0x7f0a01fa, 0x7f0a01fb,
         * 0x7f0a01fc and 0x7f0a01fd. Treat them as separate identifiers, not as an index range.
         * Code that adds or subtracts from one of them to reach another would break as soon as any
         * entry was renumbered.
         */
        public static final int default_line_indicator_gap_width = 0x7f0a01fb;
        public static final int default_line_indicator_line_width = 0x7f0a01fc;
        public static final int default_line_indicator_stroke_width = 0x7f0a01fd;
        /**
         * The value drops here from 0x7f0a01fd to 0x7f0a0013, although the names still ascend.
         * This shows the list is sorted by name, not by value. A new field goes in by name, and
         * its value cannot be inferred from where it sits.
         */
        public static final int default_text_size_big = 0x7f0a0013;
        public static final int default_text_size_huge = 0x7f0a0014;
        public static final int default_text_size_huge_ex = 0x7f0a0015;
        public static final int default_text_size_large = 0x7f0a0016;
        public static final int default_text_size_large_ex = 0x7f0a0017;
        public static final int default_text_size_middle = 0x7f0a0018;
        /**
         * Field names are case-sensitive Java identifiers, so a caller must spell a name exactly
         * as declared, including the doubled "middle" here. A near miss does not fall back to a
         * neighbouring size; it simply fails to compile.
         */
        public static final int default_text_size_middle_middle_ex = 0x7f0a0019;
        public static final int default_text_size_middle_small = 0x7f0a001a;
        public static final int default_text_size_middle_small_ex = 0x7f0a001b;
        public static final int default_text_size_mini = 0x7f0a001c;
        public static final int default_text_size_mini_ex = 0x7f0a001d;
        public static final int default_text_size_small = 0x7f0a001e;
        public static final int default_text_size_small_ex = 0x7f0a001f;
        /**
         * default_text_size_very_huge and default_text_size_very_huge2 are separate fields with
         * values 0x7f0a0020 and 0x7f0a0021. Choosing one does not pick up the other.
         */
        public static final int default_text_size_very_huge = 0x7f0a0020;
        public static final int default_text_size_very_huge2 = 0x7f0a0021;
        public static final int default_text_size_very_mini = 0x7f0a0022;
        public static final int default_text_size_xlarge = 0x7f0a0023;
        /**
         * The title indicator family resumes at 0x7f0a01ff, right after the line indicator values
         * that ended at 0x7f0a01fd. The text size fields between them sit far lower, which
         * confirms that position in the list says nothing about value.
         */
        public static final int default_title_indicator_clip_padding = 0x7f0a01ff;
        public static final int default_title_indicator_footer_indicator_height = 0x7f0a0200;
        public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0a0201;
        public static final int default_title_indicator_footer_line_height = 0x7f0a0202;
        public static final int default_title_indicator_footer_padding = 0x7f0a0203;
        public static final int default_title_indicator_text_size = 0x7f0a0204;
        public static final int default_title_indicator_title_padding = 0x7f0a0205;
        public static final int default_title_indicator_top_padding = 0x7f0a0206;
        /**
         * The design_ family starts at 0x7f0a0207 and mostly counts up by one per field. Several
         * members break the run, such as design_navigation_max_width further down.
         */
        public static final int design_appbar_elevation = 0x7f0a0207;
        public static final int design_bottom_navigation_active_item_max_width = 0x7f0a0208;
        public static final int design_bottom_navigation_active_text_size = 0x7f0a0209;
        public static final int design_bottom_navigation_elevation = 0x7f0a020a;
        public static final int design_bottom_navigation_height = 0x7f0a020b;
        public static final int design_bottom_navigation_item_max_width = 0x7f0a020c;
        public static final int design_bottom_navigation_item_min_width = 0x7f0a020d;
        public static final int design_bottom_navigation_margin = 0x7f0a020e;
        public static final int design_bottom_navigation_shadow_height = 0x7f0a020f;
        public static final int design_bottom_navigation_text_size = 0x7f0a0210;
        public static final int design_bottom_sheet_modal_elevation = 0x7f0a0211;
        public static final int design_bottom_sheet_peek_height_min = 0x7f0a0212;
        public static final int design_fab_border_width = 0x7f0a0213;
        public static final int design_fab_elevation = 0x7f0a0214;
        public static final int design_fab_image_size = 0x7f0a0215;
        public static final int design_fab_size_mini = 0x7f0a0216;
        public static final int design_fab_size_normal = 0x7f0a0217;
        public static final int design_fab_translation_z_pressed = 0x7f0a0218;
        public static final int design_navigation_elevation = 0x7f0a0219;
        public static final int design_navigation_icon_padding = 0x7f0a021a;
        public static final int design_navigation_icon_size = 0x7f0a021b;
        /**
         * design_navigation_max_width is 0x7f0a00ad, while the fields on either side are in the
         * 0x7f0a021b to 0x7f0a021c range. This is a concrete case where a neighbour's value cannot
         * be guessed from the list.
         */
        public static final int design_navigation_max_width = 0x7f0a00ad;
        public static final int design_navigation_padding_bottom = 0x7f0a021c;
        public static final int design_navigation_separator_vertical_padding = 0x7f0a021d;
        /**
         * Three snackbar fields in a row jump between ranges: 0x7f0a00ae, 0x7f0a00af, then
         * 0x7f0a021e. Compare snackbar values only by field name, never by numeric order.
         */
        public static final int design_snackbar_action_inline_max_width = 0x7f0a00ae;
        public static final int design_snackbar_background_corner_radius = 0x7f0a00af;
        public static final int design_snackbar_elevation = 0x7f0a021e;
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f0a00b0;
        public static final int design_snackbar_max_width = 0x7f0a00b1;
        public static final int design_snackbar_min_width = 0x7f0a00b2;
        public static final int design_snackbar_padding_horizontal = 0x7f0a021f;
        public static final int design_snackbar_padding_vertical = 0x7f0a0220;
        public static final int design_snackbar_padding_vertical_2lines = 0x7f0a00b3;
        public static final int design_snackbar_text_size = 0x7f0a0221;
        public static final int design_tab_max_width = 0x7f0a0222;
        public static final int design_tab_scrollable_min_width = 0x7f0a00b4;
        public static final int design_tab_text_size = 0x7f0a0223;
        public static final int design_tab_text_size_2line = 0x7f0a0224;
        /**
         * Although these names mention alpha, each field still holds only an int identifier like
         * every other entry in Dimen. The values say nothing about an opacity.
         */
        public static final int disabled_alpha_material_dark = 0x7f0a025e;
        public static final int disabled_alpha_material_light = 0x7f0a025f;
        public static final int fab_margin = 0x7f0a0260;
        public static final int fastscroll_default_thickness = 0x7f0a0261;
        public static final int fastscroll_margin = 0x7f0a0262;
        public static final int fastscroll_minimum_range = 0x7f0a0263;
        /**
         * fm_hot_pic_width_height (0x7f0a0144) and tm_fm_hot_pic_width_height (0x7f0a0063) are
         * separate fields with different values. Swapping one for the other in a caller points to
         * a different entry.
         */
        public static final int fm_hot_pic_width_height = 0x7f0a0144;
        public static final int fm_hot_white_bottom_height = 0x7f0a0145;
        public static final int highlight_alpha_material_colored = 0x7f0a026c;
        public static final int highlight_alpha_material_dark = 0x7f0a026d;
        public static final int highlight_alpha_material_light = 0x7f0a026e;
        public static final int hint_alpha_material_dark = 0x7f0a026f;
        public static final int hint_alpha_material_light = 0x7f0a0270;
        public static final int hint_pressed_alpha_material_dark = 0x7f0a0271;
        public static final int hint_pressed_alpha_material_light = 0x7f0a0272;
        /**
         * The inner_mui_ fields run consecutively from 0x7f0a0273 to 0x7f0a0278. They are distinct
         * from the mui_ fields further down that have similar suffixes, such as inner_mui_m1
         * (0x7f0a0274) and mui_m1 (0x7f0a0343).
         */
        public static final int inner_mui_f24 = 0x7f0a0273;
        public static final int inner_mui_m1 = 0x7f0a0274;
        public static final int inner_mui_m14 = 0x7f0a0275;
        public static final int inner_mui_m27 = 0x7f0a0276;
        public static final int inner_mui_m32 = 0x7f0a0277;
        public static final int inner_mui_m33 = 0x7f0a0278;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0a027b;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0a027c;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0a027d;
        public static final int jhs_about_font_small_2019 = 0x7f0a027e;
        public static final int jhs_about_font_smaller_2019 = 0x7f0a027f;
        public static final int jhs_about_space_middle_2019 = 0x7f0a0280;
        public static final int jhs_about_space_small_2019 = 0x7f0a0281;
        public static final int jhs_atmosphere_icon_height = 0x7f0a0282;
        public static final int jhs_atmosphere_line_height = 0x7f0a0283;
        public static final int jhs_atmosphere_pic_height = 0x7f0a0284;
        /**
         * Names sort as strings, so item_10 comes before item_2. The first differing characters
         * are '1' and '2', and '1' is lower. The values follow the same order, 0x7f0a0285 for _10
         * and then 0x7f0a0286 for _2, so the numeric suffix does not match value order.
         */
        public static final int jhs_box_zdq_item_10 = 0x7f0a0285;
        public static final int jhs_box_zdq_item_2 = 0x7f0a0286;
        public static final int jhs_box_zdq_item_4 = 0x7f0a0287;
        public static final int jhs_box_zdq_item_6 = 0x7f0a0288;
        public static final int jhs_box_zdq_item_8 = 0x7f0a0289;
        public static final int jhs_brand_list_divider_width = 0x7f0a028a;
        public static final int jhs_business_icon_height = 0x7f0a028b;
        public static final int jhs_business_pic_height = 0x7f0a028c;
        /**
         * The value jumps from 0x7f0a028c on the line before to 0x7f0a02a8 here. Adjacent names
         * can sit far apart in value.
         */
        public static final int jhs_event_icon_width = 0x7f0a02a8;
        public static final int jhs_event_pic_width = 0x7f0a02a9;
        public static final int jhs_extra_f100 = 0x7f0a02aa;
        /**
         * In the jhs_f family, string ordering puts jhs_f10 first and jhs_f9 last. jhs_f9 is
         * 0x7f0a02b5, higher than jhs_f36 at 0x7f0a02b4. Do not rely on the digits in a name to
         * rank these values.
         */
        public static final int jhs_f10 = 0x7f0a02ab;
        public static final int jhs_f12 = 0x7f0a02ac;
        public static final int jhs_f14 = 0x7f0a02ad;
        public static final int jhs_f16 = 0x7f0a02ae;
        public static final int jhs_f18 = 0x7f0a02af;
        public static final int jhs_f20 = 0x7f0a02b0;
        public static final int jhs_f22 = 0x7f0a02b1;
        public static final int jhs_f24 = 0x7f0a02b2;
        public static final int jhs_f28 = 0x7f0a02b3;
        public static final int jhs_f36 = 0x7f0a02b4;
        public static final int jhs_f9 = 0x7f0a02b5;
        public static final int jhs_global_img_item_height_large = 0x7f0a02b6;
        public static final int jhs_global_img_item_width_large = 0x7f0a02b7;
        public static final int jhs_height_actionbar = 0x7f0a02b8;
        public static final int jhs_height_bottom_tab = 0x7f0a02b9;
        public static final int jhs_height_pop_menu = 0x7f0a02ba;
        public static final int jhs_img_pop_menu = 0x7f0a02bb;
        public static final int jhs_item_brand_more_padding_bottom = 0x7f0a02bc;
        public static final int jhs_item_brand_more_padding_top = 0x7f0a02bd;
        public static final int jhs_item_footer_padding_bottom = 0x7f0a02be;
        public static final int jhs_item_footer_padding_top = 0x7f0a02bf;
        public static final int jhs_item_margin_bottom = 0x7f0a02c0;
        public static final int jhs_item_margin_goods = 0x7f0a02c1;
        public static final int jhs_item_title_line_extra = 0x7f0a02c2;
        public static final int jhs_item_title_padding_right = 0x7f0a02c3;
        /**
         * The jhs_jui_ fields duplicate several jhs_ suffixes, such as height_actionbar,
         * img_pop_menu and qr_logo_size. They are separate identifiers with their own values.
         * Changing a reference from one prefix to the other points to a different entry.
         */
        public static final int jhs_jui_height_actionbar = 0x7f0a02c4;
        public static final int jhs_jui_height_pop_menu = 0x7f0a02c5;
        public static final int jhs_jui_img_pop_menu = 0x7f0a02c6;
        public static final int jhs_jui_item_space = 0x7f0a02c7;
        /**
         * String ordering puts jhs_jui_layout_5 after _40, so this run reads 0, 10, 15, 20, 25,
         * 40, 5. The values still climb by one in that order, from 0x7f0a02c8 to 0x7f0a02ce.
         */
        public static final int jhs_jui_layout_0 = 0x7f0a02c8;
        public static final int jhs_jui_layout_10 = 0x7f0a02c9;
        public static final int jhs_jui_layout_15 = 0x7f0a02ca;
        public static final int jhs_jui_layout_20 = 0x7f0a02cb;
        public static final int jhs_jui_layout_25 = 0x7f0a02cc;
        public static final int jhs_jui_layout_40 = 0x7f0a02cd;
        public static final int jhs_jui_layout_5 = 0x7f0a02ce;
        public static final int jhs_jui_line_pop_menu = 0x7f0a02cf;
        public static final int jhs_jui_news_block_height = 0x7f0a02d0;
        /**
         * jhs_jui_pop_menu_height and jhs_jui_height_pop_menu are two different fields, 0x7f0a02d1
         * and 0x7f0a02c5. The same pairing appears without the jui part, where jhs_pop_menu_height
         * is 0x7f0a02f3 and jhs_height_pop_menu is 0x7f0a02ba.
         */
        public static final int jhs_jui_pop_menu_height = 0x7f0a02d1;
        public static final int jhs_jui_qr_logo_size = 0x7f0a02d2;
        public static final int jhs_jui_qr_share_img_size = 0x7f0a02d3;
        public static final int jhs_jui_space_pop_menu = 0x7f0a02d4;
        public static final int jhs_life_footer_height = 0x7f0a02d5;
        public static final int jhs_life_popup_dx = 0x7f0a02d6;
        public static final int jhs_life_popup_height = 0x7f0a02d7;
        public static final int jhs_line_pop_menu = 0x7f0a02d8;
        public static final int jhs_list_item_padding = 0x7f0a02d9;
        public static final int jhs_list_item_padding_extra = 0x7f0a02da;
        public static final int jhs_list_item_padding_left = 0x7f0a02db;
        public static final int jhs_list_item_padding_right = 0x7f0a02dc;
        public static final int jhs_list_item_padding_top = 0x7f0a02dd;
        /**
         * The value jumps from 0x7f0a02dd to 0x7f0a02ef between jhs_list_item_padding_top and this
         * field, even though the two are neighbours in the list.
         */
        public static final int jhs_news_block_height = 0x7f0a02ef;
        public static final int jhs_notification_logo_height = 0x7f0a02f0;
        public static final int jhs_notification_operation_image_height = 0x7f0a02f1;
        public static final int jhs_pop_menu_height = 0x7f0a02f3;
        public static final int jhs_qr_logo_size = 0x7f0a02f4;
        public static final int jhs_qr_share_img_size = 0x7f0a02f5;
        public static final int jhs_search_clear_text_height = 0x7f0a02f6;
        public static final int jhs_search_clear_text_width = 0x7f0a02f7;
        public static final int jhs_search_edit_layout_left = 0x7f0a02f8;
        public static final int jhs_search_edit_layout_left_1 = 0x7f0a02f9;
        public static final int jhs_search_edit_layout_right = 0x7f0a02fa;
        public static final int jhs_search_edit_layout_right_1 = 0x7f0a02fb;
        public static final int jhs_space_pop_menu = 0x7f0a02fc;
        public static final int jhs_title_icon_height = 0x7f0a02fd;
        public static final int jhs_title_pic_height = 0x7f0a02fe;
        public static final int jhs_today_retui_height = 0x7f0a02ff;
        public static final int jhs_today_retui_layout_height = 0x7f0a0300;
        public static final int jhs_today_retui_padding = 0x7f0a0301;
        public static final int jhs_today_title = 0x7f0a0302;
        /**
         * This name contains an uppercase "R" and must be written that way. In string ordering it
         * sorts after jhs_today_title because "tv" follows "to".
         */
        public static final int jhs_tv_atmosphere_margin_Right = 0x7f0a0303;
        public static final int letters_item_fontsize = 0x7f0a0306;
        public static final int letters_item_little_fontsize = 0x7f0a0307;
        public static final int list_menu_num_label_width = 0x7f0a0308;
        public static final int mui_actionbar_height = 0x7f0a032a;
        /**
         * Most mui_fN fields have a _dp partner, each one value higher than the plain field; for
         * example mui_f10 is 0x7f0a032b and mui_f10_dp is 0x7f0a032c. mui_f20 and mui_f24 have no
         * _dp partner, and mui_f9 sorts after mui_f24 because '9' follows '2'.
         */
        public static final int mui_f10 = 0x7f0a032b;
        public static final int mui_f10_dp = 0x7f0a032c;
        public static final int mui_f11 = 0x7f0a032d;
        public static final int mui_f11_dp = 0x7f0a032e;
        public static final int mui_f12 = 0x7f0a032f;
        public static final int mui_f12_dp = 0x7f0a0330;
        public static final int mui_f13 = 0x7f0a0331;
        public static final int mui_f13_dp = 0x7f0a0332;
        public static final int mui_f14 = 0x7f0a0333;
        public static final int mui_f14_dp = 0x7f0a0334;
        public static final int mui_f15 = 0x7f0a0335;
        public static final int mui_f15_dp = 0x7f0a0336;
        public static final int mui_f16 = 0x7f0a0337;
        public static final int mui_f16_dp = 0x7f0a0338;
        public static final int mui_f17 = 0x7f0a0339;
        public static final int mui_f17_dp = 0x7f0a033a;
        public static final int mui_f18 = 0x7f0a033b;
        public static final int mui_f18_dp = 0x7f0a033c;
        public static final int mui_f20 = 0x7f0a033d;
        public static final int mui_f24 = 0x7f0a033e;
        public static final int mui_f9 = 0x7f0a033f;
        public static final int mui_f9_dp = 0x7f0a0340;
        /**
         * mui_m0 and mui_m01 are distinct fields (0x7f0a0341 and 0x7f0a0342), not two spellings of
         * the same value.
         */
        public static final int mui_m0 = 0x7f0a0341;
        public static final int mui_m01 = 0x7f0a0342;
        public static final int mui_m1 = 0x7f0a0343;
        public static final int mui_m2 = 0x7f0a0344;
        public static final int mui_m3 = 0x7f0a0345;
        public static final int mui_m_padding = 0x7f0a0346;
        public static final int mui_page_padding = 0x7f0a0347;
        public static final int mui_scroll_tab_arrow_width = 0x7f0a0348;
        public static final int mui_scroll_tab_bar_height = 0x7f0a0349;
        public static final int mui_scroll_tab_base_cursor_width = 0x7f0a034a;
        public static final int mui_scroll_tab_text_margin = 0x7f0a034b;
        public static final int mui_scroll_tab_text_padding = 0x7f0a034c;
        public static final int mui_tab_btn_height = 0x7f0a034d;
        public static final int notification_action_icon_size = 0x7f0a0350;
        public static final int notification_action_text_size = 0x7f0a0351;
        public static final int notification_big_circle_margin = 0x7f0a0352;
        /**
         * notification_content_margin_start is 0x7f0a014c, which breaks the 0x7f0a0350 to
         * 0x7f0a035a run around it. Further down, notification_right_side_padding_top (0x7f0a014a)
         * is lower still than notification_main_column_padding_top (0x7f0a014d), even though it
         * comes later in the list.
         */
        public static final int notification_content_margin_start = 0x7f0a014c;
        public static final int notification_large_icon_height = 0x7f0a0353;
        public static final int notification_large_icon_width = 0x7f0a0354;
        public static final int notification_main_column_padding_top = 0x7f0a014d;
        public static final int notification_media_narrow_margin = 0x7f0a014e;
        public static final int notification_right_icon_size = 0x7f0a0355;
        public static final int notification_right_side_padding_top = 0x7f0a014a;
        public static final int notification_small_icon_background_padding = 0x7f0a0356;
        public static final int notification_small_icon_size_as_large = 0x7f0a0357;
        public static final int notification_subtext_size = 0x7f0a0358;
        public static final int notification_top_pad = 0x7f0a0359;
        public static final int notification_top_pad_large_text = 0x7f0a035a;
        /**
         * The pissarro_ fields run consecutively from 0x7f0a0378 to 0x7f0a038a, one value per
         * field in name order.
         */
        public static final int pissarro_album_textsize = 0x7f0a0378;
        public static final int pissarro_bottom_bar_height = 0x7f0a0379;
        public static final int pissarro_bottom_bar_icon = 0x7f0a037a;
        public static final int pissarro_button_margin = 0x7f0a037b;
        public static final int pissarro_camera_margin = 0x7f0a037c;
        public static final int pissarro_camera_preview_margin = 0x7f0a037d;
        public static final int pissarro_filter_horizontal_spacing = 0x7f0a037e;
        public static final int pissarro_filter_item_size = 0x7f0a037f;
        /**
         * Both "stoke" names, here and pissarro_grid_stoke_width, must be referenced exactly as
         * declared. Callers spelling "stroke" will not compile against this class.
         */
        public static final int pissarro_frame_stoke_width = 0x7f0a0380;
        public static final int pissarro_grid_spacing = 0x7f0a0381;
        public static final int pissarro_grid_stoke_width = 0x7f0a0382;
        public static final int pissarro_horizontal_spacing = 0x7f0a0383;
        public static final int pissarro_iconfont_size = 0x7f0a0384;
        public static final int pissarro_paster_grid_horizontal_spacing = 0x7f0a0385;
        public static final int pissarro_paster_grid_vertical_spacing = 0x7f0a0386;
        public static final int pissarro_rect_corner_touch_area_line_length = 0x7f0a0387;
        public static final int pissarro_rect_min_size = 0x7f0a0388;
        public static final int pissarro_rect_touch_threshold = 0x7f0a0389;
        public static final int pissarro_vertical_spacing = 0x7f0a038a;
        public static final int rate_ugc_common_low_margin = 0x7f0a0399;
        public static final int rate_ugc_common_medium_margin = 0x7f0a039a;
        public static final int rate_ugc_default_fontsize = 0x7f0a039b;
        /**
         * These four fields use camelCase inside the name, unlike most entries. Their values run
         * from 0x7f0a00b5 to 0x7f0a00b8.
         */
        public static final int smallscreen_tm_largeFontSize = 0x7f0a00b5;
        public static final int smallscreen_tm_superHugeFontSize = 0x7f0a00b6;
        public static final int smallscreen_tm_superLargeFontSize = 0x7f0a00b7;
        public static final int smallscreen_tm_superLargePlusFontSize = 0x7f0a00b8;
        /**
         * standard_width0 through standard_width36 are 37 fields with values running consecutively
         * from 0x7f0a0024 to 0x7f0a0048, and 0x48 minus 0x24 is 36. Because names sort as strings,
         * the order is 0, 1, 10 to 19, 2, 20 to 29, 3, 30 to 36, then 4 to 9. For example,
         * standard_width2 is 0x7f0a0030, not 0x7f0a0026.
         */
        public static final int standard_width0 = 0x7f0a0024;
        public static final int standard_width1 = 0x7f0a0025;
        public static final int standard_width10 = 0x7f0a0026;
        public static final int standard_width11 = 0x7f0a0027;
        public static final int standard_width12 = 0x7f0a0028;
        public static final int standard_width13 = 0x7f0a0029;
        public static final int standard_width14 = 0x7f0a002a;
        public static final int standard_width15 = 0x7f0a002b;
        public static final int standard_width16 = 0x7f0a002c;
        public static final int standard_width17 = 0x7f0a002d;
        public static final int standard_width18 = 0x7f0a002e;
        public static final int standard_width19 = 0x7f0a002f;
        public static final int standard_width2 = 0x7f0a0030;
        public static final int standard_width20 = 0x7f0a0031;
        public static final int standard_width21 = 0x7f0a0032;
        public static final int standard_width22 = 0x7f0a0033;
        public static final int standard_width23 = 0x7f0a0034;
        public static final int standard_width24 = 0x7f0a0035;
        public static final int standard_width25 = 0x7f0a0036;
        public static final int standard_width26 = 0x7f0a0037;
        public static final int standard_width27 = 0x7f0a0038;
        public static final int standard_width28 = 0x7f0a0039;
        public static final int standard_width29 = 0x7f0a003a;
        public static final int standard_width3 = 0x7f0a003b;
        public static final int standard_width30 = 0x7f0a003c;
        public static final int standard_width31 = 0x7f0a003d;
        public static final int standard_width32 = 0x7f0a003e;
        public static final int standard_width33 = 0x7f0a003f;
        public static final int standard_width34 = 0x7f0a0040;
        public static final int standard_width35 = 0x7f0a0041;
        public static final int standard_width36 = 0x7f0a0042;
        public static final int standard_width4 = 0x7f0a0043;
        public static final int standard_width5 = 0x7f0a0044;
        public static final int standard_width6 = 0x7f0a0045;
        public static final int standard_width7 = 0x7f0a0046;
        public static final int standard_width8 = 0x7f0a0047;
        public static final int standard_width9 = 0x7f0a0048;
        /**
         * standard_width_one_dp is 0x7f0a03a1, far from the numbered standard_width run. Code that
         * assumes it follows standard_width36 or standard_width9 by value would be wrong.
         */
        public static final int standard_width_one_dp = 0x7f0a03a1;
        public static final int tab_indicator_width = 0x7f0a03a2;
        public static final int tab_marsk_height = 0x7f0a03a3;
        public static final int tf_card_video_icon_height = 0x7f0a03be;
        public static final int tf_card_video_icon_width = 0x7f0a03bf;
        public static final int tm_actionbar_button_item_width = 0x7f0a03ce;
        public static final int tm_actionbar_height = 0x7f0a03cf;
        public static final int tm_actionbar_item_height = 0x7f0a03d0;
        public static final int tm_actionbar_item_width = 0x7f0a03d1;
        public static final int tm_actionbar_more_textsize = 0x7f0a03d2;
        public static final int tm_actionbar_progress_width = 0x7f0a03d3;
        /**
         * Within the tm_ family, values switch between several bands, such as 0x7f0a00b9 here and
         * 0x7f0a000f two fields later. Look each one up by name.
         */
        public static final int tm_app_recommend_width = 0x7f0a00b9;
        public static final int tm_attention_brand_horizontalspacing = 0x7f0a00ba;
        public static final int tm_attention_brand_icon_height = 0x7f0a00bb;
        public static final int tm_attention_brand_icon_paddingBottom = 0x7f0a00bc;
        public static final int tm_attention_brand_icon_width = 0x7f0a00bd;
        public static final int tm_banner_search_bc_height = 0x7f0a000f;
        public static final int tm_brand_day_calendar_height = 0x7f0a0049;
        public static final int tm_brand_day_cell_height = 0x7f0a004a;
        public static final int tm_brand_day_logo_height_down = 0x7f0a00be;
        public static final int tm_brand_day_logo_height_up = 0x7f0a00bf;
        public static final int tm_brand_day_logo_width = 0x7f0a00c0;
        public static final int tm_brand_detail_coupon_height = 0x7f0a00c1;
        public static final int tm_brand_detail_icon_height = 0x7f0a004b;
        public static final int tm_brand_detail_top_pic_height = 0x7f0a004c;
        /**
         * tm_brand_grid_log_height (0x7f0a00c2) and tm_brand_grid_logo_height (0x7f0a0146) are two
         * separate fields that differ by one letter. A caller must pick the intended one
         * explicitly, because neither falls back to the other.
         */
        public static final int tm_brand_grid_log_height = 0x7f0a00c2;
        public static final int tm_brand_grid_logo_height = 0x7f0a0146;
        public static final int tm_brand_grid_pic_height = 0x7f0a004d;
        public static final int tm_cart_icon_height = 0x7f0a00c3;
        public static final int tm_cart_pay_bt_width = 0x7f0a00c4;
        public static final int tm_cart_shop_height = 0x7f0a00c5;
        public static final int tm_category_2_pic_height = 0x7f0a004e;
        public static final int tm_category_group_item_height = 0x7f0a00c6;
        public static final int tm_category_group_item_icon_width = 0x7f0a00c7;
        public static final int tm_category_main_search_height = 0x7f0a00c8;
        /**
         * tm_channel_cell_height is 0x7f0a000c, the smallest value in Dimen. The three other tm_
         * fields below 0x7f0a0013 are tm_banner_search_bc_height, tm_channel_head_height and
         * tm_default_text_size_large.
         */
        public static final int tm_channel_cell_height = 0x7f0a000c;
        public static final int tm_channel_head_height = 0x7f0a0010;
        public static final int tm_channel_icon_height = 0x7f0a004f;
        public static final int tm_channel_list_item_margin = 0x7f0a00c9;
        public static final int tm_channel_tip_height = 0x7f0a00ca;
        public static final int tm_channel_tip_width = 0x7f0a00cb;
        public static final int tm_common_mask_height = 0x7f0a00cc;
        /**
         * The name reads "coupon_ist" while the next field reads "coupon_list". Both must be
         * referenced exactly as written.
         */
        public static final int tm_coupon_ist_tab_height = 0x7f0a00cd;
        public static final int tm_coupon_list_item_height = 0x7f0a00ce;
        /**
         * The tm_default_text_size_ fields repeat all seventeen suffixes of the default_text_size_
         * fields above, but with their own values. Editing or referencing one set has no effect on
         * the other through these identifiers.
         */
        public static final int tm_default_text_size_big = 0x7f0a0050;
        public static final int tm_default_text_size_huge = 0x7f0a0051;
        public static final int tm_default_text_size_huge_ex = 0x7f0a0052;
        /**
         * tm_default_text_size_large is 0x7f0a0011, outside the 0x7f0a0050 to 0x7f0a005f range of
         * its siblings. Code that iterates the tm_default_text_size_ values as a contiguous block
         * would skip it.
         */
        public static final int tm_default_text_size_large = 0x7f0a0011;
        public static final int tm_default_text_size_large_ex = 0x7f0a0053;
        public static final int tm_default_text_size_middle = 0x7f0a0054;
        public static final int tm_default_text_size_middle_middle_ex = 0x7f0a0055;
        public static final int tm_default_text_size_middle_small = 0x7f0a0056;
        public static final int tm_default_text_size_middle_small_ex = 0x7f0a0057;
        public static final int tm_default_text_size_mini = 0x7f0a0058;
        public static final int tm_default_text_size_mini_ex = 0x7f0a0059;
        public static final int tm_default_text_size_small = 0x7f0a005a;
        public static final int tm_default_text_size_small_ex = 0x7f0a005b;
        public static final int tm_default_text_size_very_huge = 0x7f0a005c;
        public static final int tm_default_text_size_very_huge2 = 0x7f0a005d;
        public static final int tm_default_text_size_very_mini = 0x7f0a005e;
        public static final int tm_default_text_size_xlarge = 0x7f0a005f;
        public static final int tm_detail_item_btn_height = 0x7f0a0147;
        public static final int tm_detail_like_icon_width = 0x7f0a00cf;
        public static final int tm_detail_price_info_width = 0x7f0a00d0;
        public static final int tm_detail_tab_pic_height = 0x7f0a0060;
        public static final int tm_details_cart_height = 0x7f0a00d1;
        public static final int tm_details_cart_padding = 0x7f0a00d2;
        public static final int tm_egg_bt_height = 0x7f0a00d3;
        public static final int tm_egg_bt_margin = 0x7f0a00d4;
        public static final int tm_egg_bt_width = 0x7f0a00d5;
        public static final int tm_egg_dialog_content_max_width = 0x7f0a00d6;
        public static final int tm_egg_dialog_vertical_padding = 0x7f0a00d7;
        public static final int tm_egg_dialog_vertical_padding_big = 0x7f0a00d8;
        public static final int tm_egg_dialog_width = 0x7f0a00d9;
        public static final int tm_egg_height = 0x7f0a00da;
        public static final int tm_egg_star_width = 0x7f0a00db;
        public static final int tm_egg_width = 0x7f0a00dc;
        public static final int tm_empty_icon_height = 0x7f0a00dd;
        public static final int tm_evalution_level_icon_width = 0x7f0a00de;
        public static final int tm_feed_list_action_width = 0x7f0a00df;
        /**
         * This name and tm_fm_categroy_icon_width_height below keep their spelling as declared.
         * Callers must match it character for character.
         */
        public static final int tm_feed_list_avater_width = 0x7f0a00e0;
        public static final int tm_fm_categroy_icon_width_height = 0x7f0a0061;
        public static final int tm_fm_finder_cover_big_width_height = 0x7f0a00e1;
        public static final int tm_fm_finder_cover_small_width_height = 0x7f0a00e2;
        public static final int tm_fm_hot_pic_margin_top = 0x7f0a0062;
        /**
         * tm_fm_hot_pic_width_height and tm_fm_hot_white_bottom_height (0x7f0a0063 and 0x7f0a0064)
         * parallel fm_hot_pic_width_height and fm_hot_white_bottom_height (0x7f0a0144 and
         * 0x7f0a0145). The prefix decides which value a caller gets.
         */
        public static final int tm_fm_hot_pic_width_height = 0x7f0a0063;
        public static final int tm_fm_hot_white_bottom_height = 0x7f0a0064;
        public static final int tm_fm_item_bt_height = 0x7f0a00e3;
        public static final int tm_fm_item_bt_icon_margin = 0x7f0a00e4;
        /**
         * This is the last field in name order, so a new entry whose name sorts after it goes
         * below this line. Its value is whatever the new entry is assigned, not 0x7f0a00e6 by
         * position.
         */
        public static final int tm_fm_item_bt_icon_width = 0x7f0a00e5;
    }
}
