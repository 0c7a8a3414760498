package com.taobao.ju.android;

/**
 * Generated resource ids of the application.
 */
final public class AssembleLoader {
    /** Drawable resource ids. */
    public final static class CacheTimings {
        /**
         * Declaration order does not follow id order. This run starts at 2130838209, while the
         * tm_search block further down holds lower ids, 2130838186 to 2130838205. Refer to an id
         * by its name, never by its position or by adding an offset to a neighbour's value.
         */
        public static int tooltip_frame_dark = 2130838209;
        public static int tooltip_frame_light = 2130838210;
        /**
         * transparent is 2130838266, which lies outside the consecutive run 2130838209 to
         * 2130838263 around it. Counting on from trade_service_bg (2130838211) therefore never
         * reaches it.
         */
        public static int transparent = 2130838266;
        public static int trade_service_bg = 2130838211;
        public static int trade_service_border_bg = 2130838212;
        public static int trade_wheel_center = 2130838213;
        /**
         * tm_tab_bar_indicator (2130838206) is declared apart from its neighbours in value. It
         * falls between tm_search_white_corner_bg (2130838205) and tm_white (2130838207).
         */
        public static int tm_tab_bar_indicator = 2130838206;

        /**
         * The uik_ entries run consecutively from 2130838214 to 2130838252 in declaration order.
         * Each value is fixed by its own literal, so adding or moving a line here renumbers
         * nothing.
         */
        public static int uik_album_cover_frame = 2130838214;
        public static int uik_album_photo_bg = 2130838215;
        public static int uik_album_photo_camera = 2130838216;
        public static int uik_album_photo_checkbox = 2130838217;
        public static int uik_album_photo_nopic = 2130838218;
        public static int uik_album_photo_selected = 2130838219;
        public static int uik_album_photo_unselected = 2130838220;
        public static int uik_album_row_bg_selector = 2130838221;
        public static int uik_album_row_checkbox = 2130838222;
        public static int uik_album_row_selected = 2130838223;
        public static int uik_album_switcher = 2130838224;
        public static int uik_arrow = 2130838225;
        public static int uik_avatar_apass = 2130838226;
        public static int uik_avatar_normal = 2130838227;
        public static int uik_avatar_super = 2130838228;
        public static int uik_button_error = 2130838229;
        public static int uik_error_icon = 2130838230;

        public static int uik_framework_slice_mask_default = 2130838231;
        public static int uik_imagesave_btn = 2130838232;
        public static int uik_limit_error_icon = 2130838233;
        public static int uik_list_logo = 2130838234;
        public static int uik_md_btn_selected = 2130838235;
        public static int uik_md_btn_selected_dark = 2130838236;
        public static int uik_md_btn_selector = 2130838237;
        public static int uik_md_btn_selector_dark = 2130838238;
        public static int uik_md_close = 2130838239;
        public static int uik_md_item_selected = 2130838240;
        public static int uik_md_item_selected_dark = 2130838241;
        public static int uik_md_list_divider = 2130838242;
        public static int uik_md_list_item_selector = 2130838243;
        public static int uik_md_list_item_selector_dark = 2130838244;
        public static int uik_md_transparent = 2130838245;
        public static int uik_progress_drawable = 2130838246;
        public static int uik_progress_light = 2130838247;
        public static int uik_shape_waitview = 2130838248;

        public static int uik_simplelist_gray_circle = 2130838249;
        public static int uik_sys_error_icon = 2130838250;
        public static int uik_tbsnackbar_background = 2130838251;
        public static int uik_toast_bg = 2130838252;
        public static int vpi__tab_indicator = 2130838253;
        public static int vpi__tab_selected_focused_holo = 2130838254;
        public static int vpi__tab_selected_holo = 2130838255;
        public static int vpi__tab_selected_pressed_holo = 2130838256;
        public static int vpi__tab_unselected_focused_holo = 2130838257;
        public static int vpi__tab_unselected_holo = 2130838258;
        public static int vpi__tab_unselected_pressed_holo = 2130838259;
        public static int wa_content_error_logo = 2130838260;
        public static int weex_error = 2130838261;
        public static int yw_1222 = 2130838262;
        public static int yw_1222_mwua = 2130838263;

        /**
         * This block holds the lowest drawable ids in the class, 2130838186 to 2130838205, then
         * continues with tm_white (2130838207) and tmall_icon_wait (2130838208).
         */
        public static int tm_search_shop_item_logo_layout_bg = 2130838186;
        public static int tm_search_shop_item_product_bg = 2130838187;
        public static int tm_search_shop_item_product_mask = 2130838188;
        public static int tm_search_shop_item_product_price_bg = 2130838189;
        public static int tm_search_shop_item_slogan_bg = 2130838190;
        public static int tm_search_shop_item_tmall_day_bg = 2130838191;
        public static int tm_search_squre_red_tag = 2130838192;
        public static int tm_search_srp_round_bg_pressed = 2130838193;
        public static int tm_search_srp_round_bg_pressed_false = 2130838194;
        public static int tm_search_srp_show_detail_bg_round_shape = 2130838195;
        public static int tm_search_standard_cat_default_icon = 2130838196;
        public static int tm_search_tab_selector = 2130838197;
        public static int tm_search_toast_compare_icon = 2130838198;
        public static int tm_search_toast_compare_item_shape = 2130838199;
        public static int tm_search_video_error = 2130838200;
        public static int tm_search_voice_cancel = 2130838201;
        public static int tm_search_voice_dialog = 2130838202;
        public static int tm_search_voice_recorder = 2130838203;
        public static int tm_search_voice_recorder_small = 2130838204;
        public static int tm_search_white_corner_bg = 2130838205;
        public static int tm_white = 2130838207;
        public static int tmall_icon_wait = 2130838208;

    }
    /** Dimension resource ids. */
    public final static class Dimen {
        /**
         * The first three entries are out of value order. abc_alert_dialog_button_bar_height
         * (2131361792) is the smallest dimension id here, yet it is declared third.
         */
        public static int abc_action_bar_default_height_material = 2131361793;
        public static int abc_action_bar_progress_bar_size = 2131361794;
        public static int abc_alert_dialog_button_bar_height = 2131361792;
        public static int abc_config_prefDialogWidth = 2131361797;
        public static int abc_dialog_fixed_height_major = 2131361798;
        public static int abc_dialog_fixed_height_minor = 2131361799;
        public static int abc_dialog_fixed_width_major = 2131361800;
        public static int abc_dialog_fixed_width_minor = 2131361801;
        public static int abc_dialog_min_width_major = 2131361802;
        public static int abc_dialog_min_width_minor = 2131361803;
        public static int abc_text_size_subtitle_material_toolbar = 2131361795;
        public static int abc_text_size_title_material_toolbar = 2131361796;
        /**
         * The ids jump from 2131361803 (abc_dialog_min_width_minor) to 2131361811. From there the
         * default_text_size entries run consecutively to 2131361827.
         */
        public static int default_text_size_big = 2131361811;
        public static int default_text_size_huge = 2131361812;
        public static int default_text_size_huge_ex = 2131361813;
        public static int default_text_size_large = 2131361814;
        public static int default_text_size_large_ex = 2131361815;
        public static int default_text_size_middle = 2131361816;
        public static int default_text_size_middle_middle_ex = 2131361817;
        public static int default_text_size_middle_small = 2131361818;
        public static int default_text_size_middle_small_ex = 2131361819;
        public static int default_text_size_mini = 2131361820;
        public static int default_text_size_mini_ex = 2131361821;
        public static int default_text_size_small = 2131361822;
        public static int default_text_size_small_ex = 2131361823;
        public static int default_text_size_very_huge = 2131361824;
        public static int default_text_size_very_huge2 = 2131361825;
        public static int default_text_size_very_mini = 2131361826;
        public static int default_text_size_xlarge = 2131361827;

        public static int abc_action_bar_content_inset_material = 2131361961;
        public static int abc_action_bar_content_inset_with_nav = 2131361962;
        public static int abc_action_bar_default_padding_end_material = 2131361963;
        public static int abc_action_bar_default_padding_start_material = 2131361964;
        /**
         * The value jumps here from 2131361964 to 2131362128. That is one above
         * ab_list_item_text_size (2131362127), declared much further down.
         */
        public static int abc_action_bar_elevation_material = 2131362128;
        public static int abc_action_bar_icon_vertical_padding_material = 2131362129;
        public static int abc_action_bar_overflow_padding_end_material = 2131362130;
        public static int abc_action_bar_overflow_padding_start_material = 2131362131;
        public static int abc_action_bar_stacked_max_height = 2131362132;
        public static int abc_action_bar_stacked_tab_max_width = 2131362133;
        public static int abc_action_bar_subtitle_bottom_margin_material = 2131362134;
        public static int abc_action_bar_subtitle_top_margin_material = 2131362135;
        public static int abc_action_button_min_height_material = 2131362136;
        public static int abc_action_button_min_width_material = 2131362137;
        public static int abc_action_button_min_width_overflow_material = 2131362138;
        public static int abc_button_inset_horizontal_material = 2131362139;
        public static int abc_button_inset_vertical_material = 2131362140;
        public static int abc_button_padding_horizontal_material = 2131362141;
        public static int abc_button_padding_vertical_material = 2131362142;
        public static int abc_cascading_menus_min_smallest_width = 2131362143;
        public static int abc_control_corner_material = 2131362144;
        public static int abc_control_inset_material = 2131362145;
        public static int abc_control_padding_material = 2131362146;
        public static int abc_dialog_list_padding_bottom_no_buttons = 2131362147;
        public static int abc_dialog_list_padding_top_no_title = 2131362148;
        public static int abc_dialog_padding_material = 2131362149;
        public static int abc_dialog_padding_top_material = 2131362150;
        public static int abc_dialog_title_divider_material = 2131362151;
        public static int abc_disabled_alpha_material_dark = 2131362152;
        public static int abc_disabled_alpha_material_light = 2131362153;
        public static int abc_dropdownitem_icon_width = 2131362154;
        public static int abc_dropdownitem_text_padding_left = 2131362155;
        public static int abc_dropdownitem_text_padding_right = 2131362156;
        public static int abc_edit_text_inset_bottom_material = 2131362157;
        public static int abc_edit_text_inset_horizontal_material = 2131362158;
        public static int abc_edit_text_inset_top_material = 2131362159;
        public static int abc_floating_window_z = 2131362160;
        public static int abc_list_item_padding_horizontal_material = 2131362161;
        public static int abc_panel_menu_list_width = 2131362162;
        public static int abc_progress_bar_height_material = 2131362163;
        public static int abc_search_view_preferred_height = 2131362164;
        public static int abc_search_view_preferred_width = 2131362165;
        public static int abc_seekbar_track_background_height_material = 2131362166;
        public static int abc_seekbar_track_progress_height_material = 2131362167;
        public static int abc_select_dialog_padding_start_material = 2131362168;
        /**
         * abc_switch_padding (2131362121) breaks the consecutive run of the abc_ entries around
         * it, which goes from 2131362168 straight on to 2131362169.
         */
        public static int abc_switch_padding = 2131362121;
        public static int abc_text_size_body_1_material = 2131362169;
        public static int abc_text_size_body_2_material = 2131362170;
        public static int abc_text_size_button_material = 2131362171;
        public static int abc_text_size_caption_material = 2131362172;
        public static int abc_text_size_display_1_material = 2131362173;
        public static int abc_text_size_display_2_material = 2131362174;
        public static int abc_text_size_display_3_material = 2131362175;
        public static int abc_text_size_display_4_material = 2131362176;
        public static int abc_text_size_headline_material = 2131362177;
        public static int abc_text_size_large_material = 2131362178;
        public static int abc_text_size_medium_material = 2131362179;
        public static int abc_text_size_menu_header_material = 2131362180;
        public static int abc_text_size_menu_material = 2131362181;
        public static int abc_text_size_small_material = 2131362182;
        public static int abc_text_size_subhead_material = 2131362183;
        public static int abc_text_size_title_material = 2131362184;

        public static int activity_vertical_margin = 2131362185;
        public static int bs_grid_bottom_padding = 2131362186;
        public static int bs_grid_left_padding = 2131362187;
        public static int bs_grid_right_padding = 2131362188;
        public static int bs_grid_top_padding = 2131362189;
        public static int cardview_compat_inset_shadow = 2131362190;
        public static int cardview_default_elevation = 2131362191;
        public static int cardview_default_radius = 2131362192;
        public static int compat_button_inset_horizontal_material = 2131362193;
        public static int compat_button_inset_vertical_material = 2131362194;
        public static int compat_button_padding_horizontal_material = 2131362195;
        public static int compat_button_padding_vertical_material = 2131362196;
        public static int compat_control_corner_material = 2131362197;
        public static int default_circle_indicator_radius = 2131362198;
        public static int default_circle_indicator_stroke_width = 2131362199;
        public static int default_line_indicator_gap_width = 2131362200;
        public static int default_line_indicator_line_width = 2131362201;
        public static int default_line_indicator_stroke_width = 2131362202;
        public static int default_title_indicator_clip_padding = 2131362203;
        public static int default_title_indicator_footer_indicator_height = 2131362204;
        public static int default_title_indicator_footer_indicator_underline_padding = 2131362205;
        public static int default_title_indicator_footer_line_height = 2131362206;
        public static int default_title_indicator_footer_padding = 2131362207;
        public static int default_title_indicator_text_size = 2131362208;
        public static int default_title_indicator_title_padding = 2131362209;
        public static int default_title_indicator_top_padding = 2131362210;
        public static int design_appbar_elevation = 2131362211;
        public static int design_bottom_navigation_active_item_max_width = 2131362212;
        public static int design_bottom_navigation_active_text_size = 2131362213;
        public static int design_bottom_navigation_elevation = 2131362214;
        public static int design_bottom_navigation_height = 2131362215;
        public static int design_bottom_navigation_item_max_width = 2131362216;
        public static int design_bottom_navigation_item_min_width = 2131362217;
        public static int design_bottom_navigation_margin = 2131362218;
        public static int design_bottom_navigation_shadow_height = 2131362219;
        public static int design_bottom_navigation_text_size = 2131362220;
        public static int design_bottom_sheet_modal_elevation = 2131362221;
        public static int design_bottom_sheet_peek_height_min = 2131362222;
        public static int design_fab_border_width = 2131362223;
        public static int design_fab_elevation = 2131362224;
        public static int design_fab_image_size = 2131362225;
        public static int design_fab_size_mini = 2131362226;
        public static int design_fab_size_normal = 2131362227;
        public static int design_fab_translation_z_pressed = 2131362228;
        public static int design_navigation_elevation = 2131362229;
        public static int design_navigation_icon_padding = 2131362230;
        public static int design_navigation_icon_size = 2131362231;
        public static int design_navigation_padding_bottom = 2131362232;
        public static int design_navigation_separator_vertical_padding = 2131362233;
        public static int design_snackbar_elevation = 2131362234;
        public static int design_snackbar_padding_horizontal = 2131362235;
        public static int design_snackbar_padding_vertical = 2131362236;
        public static int design_snackbar_text_size = 2131362237;
        public static int design_tab_max_width = 2131362238;
        public static int design_tab_text_size = 2131362239;
        public static int design_tab_text_size_2line = 2131362240;
        public static int disabled_alpha_material_dark = 2131362241;
        public static int disabled_alpha_material_light = 2131362242;
        public static int fab_margin = 2131362243;
        public static int fastscroll_default_thickness = 2131362244;
        public static int fastscroll_margin = 2131362245;
        public static int fastscroll_minimum_range = 2131362246;
        /**
         * fm_hot_pic_width_height (2131362116) and fm_hot_white_bottom_height (2131362117) are
         * lower than every entry around them. The run otherwise continues from 2131362246 to
         * 2131362247.
         */
        public static int fm_hot_pic_width_height = 2131362116;
        public static int fm_hot_white_bottom_height = 2131362117;
        public static int highlight_alpha_material_colored = 2131362247;
        public static int highlight_alpha_material_dark = 2131362248;
        public static int highlight_alpha_material_light = 2131362249;
        public static int hint_alpha_material_dark = 2131362250;
        public static int hint_alpha_material_light = 2131362251;
        public static int hint_pressed_alpha_material_dark = 2131362252;
        public static int hint_pressed_alpha_material_light = 2131362253;
        public static int inner_mui_f24 = 2131362254;
        public static int inner_mui_m1 = 2131362255;
        public static int inner_mui_m14 = 2131362256;
        public static int inner_mui_m27 = 2131362257;
        public static int inner_mui_m32 = 2131362258;
        public static int inner_mui_m33 = 2131362259;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131362260;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131362261;
        public static int item_touch_helper_swipe_escape_velocity = 2131362262;
        /**
         * These design_snackbar and design_navigation entries (2131361965 to 2131361972) continue
         * the run ending at abc_action_bar_default_padding_start_material (2131361964). They do
         * not follow the design_ run declared above them.
         */
        public static int design_snackbar_background_corner_radius = 2131361967;
        public static int design_snackbar_extra_spacing_horizontal = 2131361968;
        public static int design_snackbar_max_width = 2131361969;
        public static int design_snackbar_min_width = 2131361970;
        public static int design_navigation_max_width = 2131361965;
        public static int design_snackbar_action_inline_max_width = 2131361966;
        public static int design_snackbar_padding_vertical_2lines = 2131361971;
        public static int design_tab_scrollable_min_width = 2131361972;

        /**
         * mui_actionbar_height holds the highest dimension id shown, 2131362354, one above
         * jhs_tv_atmosphere_margin_Right (2131362353), although it is declared first in this
         * block.
         */
        public static int mui_actionbar_height = 2131362354;
        public static int jhs_atmosphere_icon_height = 2131362263;
        public static int jhs_atmosphere_line_height = 2131362264;
        public static int jhs_atmosphere_pic_height = 2131362265;
        public static int jhs_box_zdq_item_10 = 2131362266;
        public static int jhs_box_zdq_item_2 = 2131362267;
        public static int jhs_box_zdq_item_4 = 2131362268;
        public static int jhs_box_zdq_item_6 = 2131362269;
        public static int jhs_box_zdq_item_8 = 2131362270;
        public static int jhs_brand_list_divider_width = 2131362271;
        public static int jhs_business_icon_height = 2131362272;
        public static int jhs_business_pic_height = 2131362273;
        public static int jhs_event_icon_width = 2131362274;
        public static int jhs_event_pic_width = 2131362275;
        public static int jhs_extra_f100 = 2131362276;
        public static int jhs_f10 = 2131362277;
        public static int jhs_f12 = 2131362278;
        public static int jhs_f14 = 2131362279;
        public static int jhs_f16 = 2131362280;
        public static int jhs_f18 = 2131362281;
        public static int jhs_f20 = 2131362282;
        public static int jhs_f24 = 2131362283;
        public static int jhs_f28 = 2131362284;
        public static int jhs_f36 = 2131362285;
        public static int jhs_f9 = 2131362286;
        public static int jhs_global_img_item_height_large = 2131362287;
        public static int jhs_global_img_item_width_large = 2131362288;
        public static int jhs_height_actionbar = 2131362289;
        public static int jhs_height_bottom_tab = 2131362290;
        public static int jhs_height_pop_menu = 2131362291;
        public static int jhs_img_pop_menu = 2131362292;
        public static int jhs_item_brand_more_padding_bottom = 2131362293;
        public static int jhs_item_brand_more_padding_top = 2131362294;
        public static int jhs_item_footer_padding_bottom = 2131362295;
        public static int jhs_item_footer_padding_top = 2131362296;
        public static int jhs_item_margin_bottom = 2131362297;
        public static int jhs_item_margin_goods = 2131362298;
        public static int jhs_item_title_line_extra = 2131362299;
        public static int jhs_item_title_padding_right = 2131362300;
        public static int jhs_jui_height_actionbar = 2131362301;
        public static int jhs_jui_height_pop_menu = 2131362302;
        public static int jhs_jui_img_pop_menu = 2131362303;
        public static int jhs_jui_item_space = 2131362304;
        public static int jhs_jui_layout_0 = 2131362305;
        public static int jhs_jui_layout_10 = 2131362306;
        public static int jhs_jui_layout_15 = 2131362307;
        public static int jhs_jui_layout_20 = 2131362308;
        public static int jhs_jui_layout_25 = 2131362309;
        public static int jhs_jui_layout_40 = 2131362310;
        public static int jhs_jui_layout_5 = 2131362311;
        public static int jhs_jui_line_pop_menu = 2131362312;
        public static int jhs_jui_news_block_height = 2131362313;
        public static int jhs_jui_pop_menu_height = 2131362314;
        public static int jhs_jui_qr_logo_size = 2131362315;
        public static int jhs_jui_qr_share_img_size = 2131362316;
        public static int jhs_jui_space_pop_menu = 2131362317;
        public static int jhs_jutou_header_banner_over_scroll = 2131362319;
        public static int jhs_jutou_header_hide = 2131362320;
        public static int jhs_jutou_header_normal = 2131362321;
        public static int jhs_jutou_header_over_scroll = 2131362322;
        public static int jhs_jutou_header_over_scroll_negative = 2131362323;
        public static int jhs_jutou_header_refresh_line = 2131362324;
        public static int jhs_life_footer_height = 2131362325;
        public static int jhs_life_popup_dx = 2131362326;
        public static int jhs_life_popup_height = 2131362327;
        public static int jhs_line_pop_menu = 2131362328;
        public static int jhs_list_item_padding = 2131362329;
        public static int jhs_list_item_padding_extra = 2131362330;
        public static int jhs_list_item_padding_left = 2131362331;
        public static int jhs_list_item_padding_right = 2131362332;
        public static int jhs_list_item_padding_top = 2131362333;
        public static int jhs_news_block_height = 2131362334;
        public static int jhs_notification_logo_height = 2131362335;
        public static int jhs_notification_operation_image_height = 2131362336;
        public static int jhs_pop_menu_height = 2131362337;
        public static int jhs_qr_logo_size = 2131362338;
        public static int jhs_qr_share_img_size = 2131362339;
        public static int jhs_search_clear_text_height = 2131362340;
        public static int jhs_search_clear_text_width = 2131362341;
        public static int jhs_search_edit_layout_left = 2131362342;
        public static int jhs_search_edit_layout_left_1 = 2131362343;
        public static int jhs_search_edit_layout_right = 2131362344;
        public static int jhs_search_edit_layout_right_1 = 2131362345;
        public static int jhs_space_pop_menu = 2131362346;
        public static int jhs_title_icon_height = 2131362347;
        public static int jhs_title_pic_height = 2131362348;
        public static int jhs_today_retui_height = 2131362349;
        public static int jhs_today_retui_layout_height = 2131362350;
        public static int jhs_today_retui_padding = 2131362351;
        public static int jhs_today_title = 2131362352;
        public static int jhs_tv_atmosphere_margin_Right = 2131362353;
        /**
         * jhs_jutou_header (2131362318) belongs by value between jhs_jui_space_pop_menu
         * (2131362317) and jhs_jutou_header_banner_over_scroll (2131362319).
         */
        public static int jhs_jutou_header = 2131362318;

        public static int ab_list_item_text_size = 2131362127;
        public static int activity_horizontal_margin = 2131362125;

        /**
         * By value, the TMDialog and TMToast ids cover 2131361949 to 2131361960, with
         * TMToast_y_offset the one exception. Declaration order mixes them: TMDialog_contentWidth
         * (2131361952) comes after every toast entry.
         */
        public static int TMDialog_buttonMargin = 2131361951;
        public static int TMDialogBase_margin = 2131361949;
        public static int TMDialogBase_titleHeight = 2131361950;
        public static int TMToast_MinHeight = 2131361955;
        public static int TMToast_MinWidth = 2131361956;
        public static int TMToast_iconMargin = 2131361957;
        public static int TMToast_mediumFontSize = 2131361958;
        public static int TMToast_msgMargin = 2131361959;
        public static int TMToast_msgMarginRight = 2131361960;
        /**
         * TMToast_y_offset (2131362126) sits apart from the other TMToast ids. Its value falls
         * between activity_horizontal_margin (2131362125) and ab_list_item_text_size (2131362127).
         */
        public static int TMToast_y_offset = 2131362126;
        public static int TMDialog_contentWidth = 2131361952;
        public static int TMDialog_minHeight = 2131361953;
        public static int TMDialog_minWidth = 2131361954;

    }
}
