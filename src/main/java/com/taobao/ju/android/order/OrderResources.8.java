/*
 * Holds int identifiers for drawables and dimensions as public static final fields in two nested
 * holder classes, so that other code names a resource by a field and not by a bare number. There
 * are no methods and no mutable state. Every field is final, and all but one take their value from
 * a constant initializer, which javac copies into any class that reads it. The one exception is
 * assigned in a static block of the drawable holder, so a read of it initializes that holder at
 * run time. Fields in each holder are listed in name order, and their values do not rise in step
 * with that order.
 */
package com.taobao.ju.android.order;

/**
 * Resource id holder of the order module: drawable and dimension ids.
 */
public final class OrderResources {

    /**
     * Every field here except jhs_order_search_icon is a compile-time constant. Each of those can
     * serve as a switch case label, and its value is inlined into the classes that read it. A
     * changed value therefore only reaches classes that are compiled again after the change.
     */
    public final static class DrawableIds {
        /**
         * This blank final has no initializer and gets its value in the static block at the end of
         * this holder. It is not a constant expression, so it cannot be a case label. Each read
         * goes through the field itself, which initializes DrawableIds first if that has not yet
         * happened.
         */
        public static final int jhs_order_search_icon;
        /**
         * The order_ ids from here to order_top_action_bar_back_light run from 2130838789 to
         * 2130838818, one apart, in the same order as the names. For example,
         * order_item_service_tag is 2130838789 + 2 = 2130838791.
         */
        public static final int order_icon_public_arrow_down_a = 2130838789;
        public static final int order_icon_public_arrow_up_a = 2130838790;
        public static final int order_item_service_tag = 2130838791;
        public static final int order_limit_icon_error_network_h = 2130838792;
        public static final int order_list_other_btn_bg = 2130838793;
        public static final int order_list_shop_bg = 2130838794;
        public static final int order_loading_bg = 2130838795;
        public static final int order_logistics_icon = 2130838796;
        public static final int order_menu_msg_count_bg = 2130838797;
        public static final int order_more_down_bg = 2130838798;
        public static final int order_more_up_bg = 2130838799;
        public static final int order_net_error = 2130838800;
        public static final int order_net_error_btn_bg = 2130838801;
        public static final int order_no_data = 2130838802;
        public static final int order_normal_arrow = 2130838803;
        public static final int order_normal_btn_bg = 2130838804;
        public static final int order_pre_sell_bg = 2130838805;
        public static final int order_rainbow = 2130838806;
        public static final int order_red_btn_bg = 2130838807;
        public static final int order_search_history_btn_bg = 2130838808;
        public static final int order_search_history_btn_normal_bg = 2130838809;
        public static final int order_search_history_btn_press_bg = 2130838810;
        public static final int order_service_arrow = 2130838811;
        public static final int order_service_item = 2130838812;
        public static final int order_shape_button_limit_enalbe = 2130838813;
        public static final int order_status_bg = 2130838814;
        public static final int order_step_btn_red = 2130838815;
        public static final int order_tb_icon_detail_shop = 2130838816;
        public static final int order_top_action_bar_back = 2130838817;
        public static final int order_top_action_bar_back_light = 2130838818;
        /**
         * After order_top_action_bar_back_light (2130838818) the values jump to 2130838871. The
         * ids in this holder therefore do not form one dense range, and adding an offset to an id
         * across such a gap does not land on the next listed field.
         */
        public static final int poplayer_close_btn = 2130838871;
        public static final int poplayer_console_bar_icon = 2130838872;
        public static final int poplayer_console_drop_corner = 2130838873;
        public static final int progress = 2130838874;
        public static final int progress_bg = 2130838875;
        public static final int progress_drawable = 2130838876;
        public static final int progress_horizontal_bg = 2130838877;
        public static final int psts_tab_bg = 2130838878;
        /**
         * There is another gap here: psts_tab_bg is 2130838878 and push_message_bg is 2130838932.
         * The three push_ ids that follow are consecutive, from 2130838932 to 2130838934.
         */
        public static final int push_message_bg = 2130838932;
        public static final int push_message_icon = 2130838933;
        public static final int push_tip_bg = 2130838934;
        public static final int search_layout_fragment_edit_background = 2130838947;
        /**
         * The seven shape_button_ ids run from 2130838954 to 2130838960 without a break, after a
         * gap from search_layout_fragment_edit_background at 2130838947.
         */
        public static final int shape_button_gray_dw = 2130838954;
        public static final int shape_button_gray_nm = 2130838955;
        public static final int shape_button_normal_ds = 2130838956;
        public static final int shape_button_normal_dw = 2130838957;
        public static final int shape_button_normal_gray_dw = 2130838958;
        public static final int shape_button_normal_gray_nm = 2130838959;
        public static final int shape_button_normal_nm = 2130838960;
        /**
         * The two tangram_ ids are 2130838985 and 2130838986. The tb_ block then starts at
         * 2130839043, so nothing in this holder lies between them.
         */
        public static final int tangram_linearscrollview_indicator = 2130838985;
        public static final int tangram_linearscrollview_indicator_bg = 2130838986;
        public static final int tb_abc_background = 2130839043;
        public static final int tb_bg_actionbar = 2130839044;
        public static final int tb_icon_actionbar_back = 2130839045;
        public static final int tb_icon_actionbar_more = 2130839046;
        /**
         * tb_icon_actionbar_more is 2130839046 and this field is 2130839048. No field in this
         * holder holds 2130839047.
         */
        public static final int tb_icon_navibar_default_right = 2130839048;
        public static final int tb_shadow_overflow = 2130839049;
        /**
         * The five tbavsdk_ ids are consecutive, from 2130839050 to 2130839054, and follow
         * tb_shadow_overflow at 2130839049 with no gap.
         */
        public static final int tbavsdk_video_fullscreen = 2130839050;
        public static final int tbavsdk_video_loading = 2130839051;
        public static final int tbavsdk_video_pause = 2130839052;
        public static final int tbavsdk_video_play = 2130839053;
        public static final int tbavsdk_video_unfullscreen = 2130839054;
        /**
         * From here to tm_navi_menu_red_round the values climb by one per field, from 2130839072
         * to 2130839159. Within that run, value order matches name order even where that differs
         * from numeric suffix order.
         */
        public static final int tm_actionbar_btn_back = 2130839072;
        public static final int tm_actionbar_shape = 2130839073;
        public static final int tm_black_coner_shap = 2130839074;
        public static final int tm_btn_gri_bg = 2130839075;
        public static final int tm_btn_gri_bg_nor = 2130839076;
        public static final int tm_btn_gri_bg_pre = 2130839077;
        public static final int tm_btn_red_bg = 2130839078;
        public static final int tm_btn_red_bg_nor = 2130839079;
        public static final int tm_btn_red_bg_pre = 2130839080;
        public static final int tm_btn_white_bg = 2130839081;
        public static final int tm_btn_white_bg_nor = 2130839082;
        public static final int tm_btn_white_bg_pre = 2130839083;
        public static final int tm_common_loading_style_cat = 2130839084;
        public static final int tm_common_loading_style_item = 2130839085;
        public static final int tm_common_placehold_large = 2130839086;
        public static final int tm_common_placehold_middle = 2130839087;
        public static final int tm_common_placehold_small = 2130839088;
        public static final int tm_dialog_default_icon = 2130839089;
        public static final int tm_dialog_err_icon = 2130839090;
        public static final int tm_dialog_suc_icon = 2130839091;
        public static final int tm_load_cat_end = 2130839092;
        public static final int tm_load_cat_fail = 2130839093;
        public static final int tm_load_cat_full = 2130839094;
        /**
         * The loading cat frames are listed in string order of their names, and the values follow
         * that order: _1 is 2130839095, _10 is 2130839096, _19 is 2130839105 and _2 is 2130839106.
         * Adding one to tm_loading_cat_1 gives tm_loading_cat_10, not _2, so offsets from the
         * first frame do not follow the frame number.
         */
        public static final int tm_loading_cat_1 = 2130839095;
        public static final int tm_loading_cat_10 = 2130839096;
        public static final int tm_loading_cat_11 = 2130839097;
        public static final int tm_loading_cat_12 = 2130839098;
        public static final int tm_loading_cat_13 = 2130839099;
        public static final int tm_loading_cat_14 = 2130839100;
        public static final int tm_loading_cat_15 = 2130839101;
        public static final int tm_loading_cat_16 = 2130839102;
        public static final int tm_loading_cat_17 = 2130839103;
        public static final int tm_loading_cat_18 = 2130839104;
        public static final int tm_loading_cat_19 = 2130839105;
        /**
         * tm_loading_cat_2 (2130839106) comes after tm_loading_cat_20's neighbour
         * tm_loading_cat_19 and before tm_loading_cat_20 (2130839107). In the same way,
         * tm_loading_cat_3 to _9 are 2130839108 to 2130839114.
         */
        public static final int tm_loading_cat_2 = 2130839106;
        public static final int tm_loading_cat_20 = 2130839107;
        public static final int tm_loading_cat_3 = 2130839108;
        public static final int tm_loading_cat_4 = 2130839109;
        public static final int tm_loading_cat_5 = 2130839110;
        public static final int tm_loading_cat_6 = 2130839111;
        public static final int tm_loading_cat_7 = 2130839112;
        public static final int tm_loading_cat_8 = 2130839113;
        public static final int tm_loading_cat_9 = 2130839114;
        /**
         * tm_loading_item_1 to _5 are 2130839115 to 2130839119, in numeric order. With
         * single-digit suffixes, name order and number order agree, so tm_loading_item_1 + 4 is
         * tm_loading_item_5.
         */
        public static final int tm_loading_item_1 = 2130839115;
        public static final int tm_loading_item_2 = 2130839116;
        public static final int tm_loading_item_3 = 2130839117;
        public static final int tm_loading_item_4 = 2130839118;
        public static final int tm_loading_item_5 = 2130839119;
        public static final int tm_mui_bg_black_shape = 2130839120;
        public static final int tm_mui_bg_grey_shape = 2130839121;
        public static final int tm_mui_bg_input = 2130839122;
        public static final int tm_mui_bg_input_normal = 2130839123;
        public static final int tm_mui_btn_red = 2130839124;
        public static final int tm_mui_btn_red_disabled = 2130839125;
        public static final int tm_mui_btn_red_light = 2130839126;
        public static final int tm_mui_btn_red_light_disabled = 2130839127;
        public static final int tm_mui_btn_red_light_normal = 2130839128;
        public static final int tm_mui_btn_red_normal = 2130839129;
        public static final int tm_mui_btn_red_pressed = 2130839130;
        public static final int tm_mui_btn_white = 2130839131;
        public static final int tm_mui_btn_white_normal = 2130839132;
        public static final int tm_mui_btn_white_pressed = 2130839133;
        public static final int tm_mui_cent_line_with_gap_a20 = 2130839134;
        public static final int tm_mui_cent_line_with_gap_a40 = 2130839135;
        /**
         * The checkbox and radio button state ids come in on/off and enabled/disabled pairs. Each
         * selector id sits before its state ids in name order, for example
         * tm_mui_checkbox_0_selector at 2130839140 after the four check states at 2130839136 to
         * 2130839139.
         */
        public static final int tm_mui_check_off = 2130839136;
        public static final int tm_mui_check_off_disable = 2130839137;
        public static final int tm_mui_check_on = 2130839138;
        public static final int tm_mui_check_on_disable = 2130839139;
        public static final int tm_mui_checkbox_0_selector = 2130839140;
        public static final int tm_mui_dash_dot = 2130839141;
        public static final int tm_mui_image_retry = 2130839142;
        public static final int tm_mui_main_tab_btn_down = 2130839143;
        public static final int tm_mui_main_tab_btn_up = 2130839144;
        public static final int tm_mui_more_btn_up = 2130839145;
        public static final int tm_mui_no_new_album_icon = 2130839146;
        public static final int tm_mui_placehold_middle = 2130839147;
        public static final int tm_mui_placehold_small = 2130839148;
        public static final int tm_mui_radiobutton_0_selector = 2130839149;
        public static final int tm_mui_radiobutton_off = 2130839150;
        public static final int tm_mui_radiobutton_off_disable = 2130839151;
        public static final int tm_mui_radiobutton_on = 2130839152;
        public static final int tm_mui_radiobutton_on_disable = 2130839153;
        public static final int tm_mui_tab_bar_indicator = 2130839154;
        public static final int tm_mui_tab_bar_indicator_off = 2130839155;
        public static final int tm_mui_tab_indicator_bar_stateful = 2130839156;
        public static final int tm_mui_xlistview_footer_shadow = 2130839157;
        public static final int tm_mui_xlistview_header_shadow = 2130839158;
        public static final int tm_navi_menu_red_round = 2130839159;
        /**
         * tm_navi_menu_red_round is 2130839159 and this field jumps to 2130839288. The next field,
         * tm_white, is 2130839290, so 2130839289 has no field here.
         */
        public static final int tm_tab_bar_indicator = 2130839288;
        public static final int tm_white = 2130839290;
        public static final int tmall_icon_wait = 2130839291;
        /**
         * tooltip_frame_dark and tooltip_frame_light (2130839294 and 2130839295) and the three
         * trade_ ids (2130839296 to 2130839298) form one unbroken run.
         */
        public static final int tooltip_frame_dark = 2130839294;
        public static final int tooltip_frame_light = 2130839295;
        public static final int trade_service_bg = 2130839296;
        public static final int trade_service_border_bg = 2130839297;
        public static final int trade_wheel_center = 2130839298;
        /**
         * transparent is 2130839453, the largest value in DrawableIds. It is higher than every
         * uik_, vpi__, wa_, weex_ and yw_ id listed after it, so the position of a field in this
         * list does not tell where its value falls.
         */
        public static final int transparent = 2130839453;
        /**
         * The uik_ ids start at 2130839352, below the 2130839453 of transparent just above, and
         * count up by one through uik_public_menu_bg at 2130839388.
         */
        public static final int uik_action_message_dot_bg = 2130839352;
        public static final int uik_action_message_more_bg = 2130839353;
        public static final int uik_album_cover_frame = 2130839354;
        public static final int uik_album_photo_bg = 2130839355;
        public static final int uik_album_photo_camera = 2130839356;
        public static final int uik_album_photo_checkbox = 2130839357;
        public static final int uik_album_photo_nopic = 2130839358;
        public static final int uik_album_photo_selected = 2130839359;
        public static final int uik_album_photo_unselected = 2130839360;
        public static final int uik_album_row_bg_selector = 2130839361;
        public static final int uik_album_row_checkbox = 2130839362;
        public static final int uik_album_row_selected = 2130839363;
        public static final int uik_album_switcher = 2130839364;
        public static final int uik_arrow = 2130839365;
        public static final int uik_avatar_apass = 2130839366;
        public static final int uik_avatar_normal = 2130839367;
        public static final int uik_avatar_super = 2130839368;
        public static final int uik_button_error = 2130839369;
        public static final int uik_error_icon = 2130839370;
        public static final int uik_framework_slice_mask_default = 2130839371;
        public static final int uik_imagesave_btn = 2130839372;
        public static final int uik_limit_error_icon = 2130839373;
        public static final int uik_list_logo = 2130839374;
        public static final int uik_md_btn_selected = 2130839375;
        public static final int uik_md_btn_selected_dark = 2130839376;
        public static final int uik_md_btn_selector = 2130839377;
        public static final int uik_md_btn_selector_dark = 2130839378;
        public static final int uik_md_close = 2130839379;
        public static final int uik_md_item_selected = 2130839380;
        public static final int uik_md_item_selected_dark = 2130839381;
        public static final int uik_md_list_divider = 2130839382;
        public static final int uik_md_list_item_selector = 2130839383;
        public static final int uik_md_list_item_selector_dark = 2130839384;
        public static final int uik_md_transparent = 2130839385;
        public static final int uik_progress_drawable = 2130839386;
        public static final int uik_progress_light = 2130839387;
        public static final int uik_public_menu_bg = 2130839388;
        /**
         * uik_public_menu_bg is 2130839388 and this field is 2130839390, so 2130839389 has no
         * field in this holder.
         */
        public static final int uik_shape_waitview = 2130839390;
        public static final int uik_simplelist_gray_circle = 2130839391;
        public static final int uik_sys_error_icon = 2130839392;
        public static final int uik_tbsnackbar_background = 2130839393;
        public static final int uik_toast_bg = 2130839394;
        /**
         * uiki_ sorts after every uik_ name because the character i comes after the underscore.
         * Its value, 2130839395, continues straight on from uik_toast_bg at 2130839394.
         */
        public static final int uiki_public_menu_item_selector = 2130839395;
        /**
         * The seven vpi__ ids, with the double underscore as written, run from 2130839414 to
         * 2130839420 in name order. Indicator comes first, then the selected states, then the
         * unselected states.
         */
        public static final int vpi__tab_indicator = 2130839414;
        public static final int vpi__tab_selected_focused_holo = 2130839415;
        public static final int vpi__tab_selected_holo = 2130839416;
        public static final int vpi__tab_selected_pressed_holo = 2130839417;
        public static final int vpi__tab_unselected_focused_holo = 2130839418;
        public static final int vpi__tab_unselected_holo = 2130839419;
        public static final int vpi__tab_unselected_pressed_holo = 2130839420;
        public static final int wa_content_error_logo = 2130839421;
        /**
         * wa_content_error_logo is 2130839421 and weex_error is 2130839423, which skips
         * 2130839422.
         */
        public static final int weex_error = 2130839423;
        /**
         * yw_1222, at 2130839426, is the last field by name but not the largest value, because
         * transparent is 2130839453.
         */
        public static final int yw_1222 = 2130839426;

        static {
            // This static block runs once, when DrawableIds is initialized and before any read of
            // jhs_order_search_icon returns. Java's definite-assignment rule requires this single
            // assignment to the blank final, so removing it or adding a second one fails
            // compilation. Its value, 2130838515, is the smallest id in DrawableIds.
            jhs_order_search_icon = 2130838515;
        }
    }

    /**
     * Holder for dimension resource ids.
     */
    public final static class Dimen {
        /**
         * Every Dimen field is a constant expression, so all of them are inlined into the classes
         * that read them. The twelve TMDialogBase_, TMDialog_ and TMToast_ ids through
         * TMToast_msgMarginRight run from 2131361949 to 2131361960 without a gap.
         */
        public static final int TMDialogBase_margin = 2131361949;
        public static final int TMDialogBase_titleHeight = 2131361950;
        public static final int TMDialog_buttonMargin = 2131361951;
        public static final int TMDialog_contentWidth = 2131361952;
        public static final int TMDialog_minHeight = 2131361953;
        public static final int TMDialog_minWidth = 2131361954;
        public static final int TMToast_MinHeight = 2131361955;
        public static final int TMToast_MinWidth = 2131361956;
        public static final int TMToast_iconMargin = 2131361957;
        public static final int TMToast_mediumFontSize = 2131361958;
        public static final int TMToast_msgMargin = 2131361959;
        public static final int TMToast_msgMarginRight = 2131361960;
        /**
         * TMToast_y_offset breaks away from the other TMToast_ ids and is 2131362152, so fields
         * that share a prefix do not always share a numeric block.
         */
        public static final int TMToast_y_offset = 2131362152;
        /**
         * The abc_ ids fall into more than one range. abc_action_bar_bottom_divider_height is
         * 2131362154, while the next field, abc_action_bar_content_inset_material, is 2131361961
         * and sits just after the TMToast_ block.
         */
        public static final int abc_action_bar_bottom_divider_height = 2131362154;
        public static final int abc_action_bar_content_inset_material = 2131361961;
        public static final int abc_action_bar_content_inset_with_nav = 2131361962;
        public static final int abc_action_bar_default_height = 2131362155;
        /**
         * abc_action_bar_default_height_material (2131361793) and abc_action_bar_progress_bar_size
         * (2131361794) belong to the low range that starts at 2131361792. Their neighbours in name
         * order lie above 2131362150.
         */
        public static final int abc_action_bar_default_height_material = 2131361793;
        public static final int abc_action_bar_default_padding_end_material = 2131361963;
        public static final int abc_action_bar_default_padding_start_material = 2131361964;
        public static final int abc_action_bar_elevation_material = 2131362156;
        public static final int abc_action_bar_icon_vertical_padding = 2131362157;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131362158;
        public static final int abc_action_bar_overflow_padding_end_material = 2131362159;
        public static final int abc_action_bar_overflow_padding_start_material = 2131362160;
        public static final int abc_action_bar_progress_bar_size = 2131361794;
        public static final int abc_action_bar_stacked_max_height = 2131362161;
        public static final int abc_action_bar_stacked_tab_max_width = 2131362162;
        public static final int abc_action_bar_subtitle_bottom_margin = 2131362163;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131362164;
        public static final int abc_action_bar_subtitle_text_size = 2131362165;
        public static final int abc_action_bar_subtitle_top_margin = 2131362166;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131362167;
        public static final int abc_action_bar_title_text_size = 2131362168;
        public static final int abc_action_button_min_height_material = 2131362169;
        public static final int abc_action_button_min_width = 2131362170;
        public static final int abc_action_button_min_width_material = 2131362171;
        public static final int abc_action_button_min_width_overflow_material = 2131362172;
        /**
         * At 2131361792, abc_alert_dialog_button_bar_height is the smallest id in Dimen.
         */
        public static final int abc_alert_dialog_button_bar_height = 2131361792;
        public static final int abc_button_inset_horizontal_material = 2131362173;
        public static final int abc_button_inset_vertical_material = 2131362174;
        public static final int abc_button_padding_horizontal_material = 2131362175;
        public static final int abc_button_padding_vertical_material = 2131362176;
        public static final int abc_cascading_menus_min_smallest_width = 2131362177;
        /**
         * The seven dialog size ids, abc_config_prefDialogWidth, the four abc_dialog_fixed_ ids
         * and the two abc_dialog_min_width_ ids, are consecutive from 2131361797 to 2131361803.
         * Other fields fall between them in name order.
         */
        public static final int abc_config_prefDialogWidth = 2131361797;
        public static final int abc_control_corner_material = 2131362178;
        public static final int abc_control_inset_material = 2131362179;
        public static final int abc_control_padding_material = 2131362180;
        public static final int abc_dialog_fixed_height_major = 2131361798;
        public static final int abc_dialog_fixed_height_minor = 2131361799;
        public static final int abc_dialog_fixed_width_major = 2131361800;
        public static final int abc_dialog_fixed_width_minor = 2131361801;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131362181;
        public static final int abc_dialog_list_padding_top_no_title = 2131362182;
        public static final int abc_dialog_min_width_major = 2131361802;
        public static final int abc_dialog_min_width_minor = 2131361803;
        public static final int abc_dialog_padding_material = 2131362183;
        public static final int abc_dialog_padding_top_material = 2131362184;
        public static final int abc_dialog_title_divider_material = 2131362185;
        public static final int abc_disabled_alpha_material_dark = 2131362186;
        public static final int abc_disabled_alpha_material_light = 2131362187;
        public static final int abc_dropdown_min_width = 2131362188;
        public static final int abc_dropdownitem_icon_width = 2131362189;
        public static final int abc_dropdownitem_text_padding_left = 2131362190;
        public static final int abc_dropdownitem_text_padding_right = 2131362191;
        public static final int abc_edit_text_inset_bottom_material = 2131362192;
        public static final int abc_edit_text_inset_horizontal_material = 2131362193;
        public static final int abc_edit_text_inset_top_material = 2131362194;
        public static final int abc_floating_window_z = 2131362195;
        public static final int abc_list_item_padding_horizontal_material = 2131362196;
        public static final int abc_over_flow_tip_height = 2131362197;
        public static final int abc_over_flow_tip_width = 2131362198;
        public static final int abc_panel_menu_list_width = 2131362199;
        public static final int abc_progress_bar_height_material = 2131362200;
        public static final int abc_search_view_preferred_height = 2131362201;
        public static final int abc_search_view_preferred_width = 2131362202;
        public static final int abc_seekbar_track_background_height_material = 2131362203;
        public static final int abc_seekbar_track_progress_height_material = 2131362204;
        public static final int abc_select_dialog_padding_start_material = 2131362205;
        /**
         * abc_switch_padding is 2131362123. That is outside both the low abc_ range near
         * 2131361792 and the main one from 2131362154 to 2131362221.
         */
        public static final int abc_switch_padding = 2131362123;
        public static final int abc_text_size_body_1_material = 2131362206;
        public static final int abc_text_size_body_2_material = 2131362207;
        public static final int abc_text_size_button_material = 2131362208;
        public static final int abc_text_size_caption_material = 2131362209;
        public static final int abc_text_size_display_1_material = 2131362210;
        public static final int abc_text_size_display_2_material = 2131362211;
        public static final int abc_text_size_display_3_material = 2131362212;
        public static final int abc_text_size_display_4_material = 2131362213;
        public static final int abc_text_size_headline_material = 2131362214;
        public static final int abc_text_size_large_material = 2131362215;
        public static final int abc_text_size_medium_material = 2131362216;
        public static final int abc_text_size_menu_header_material = 2131362217;
        public static final int abc_text_size_menu_material = 2131362218;
        public static final int abc_text_size_small_material = 2131362219;
        public static final int abc_text_size_subhead_material = 2131362220;
        /**
         * The two toolbar text sizes are 2131361795 and 2131361796. The other abc_text_size_ ids
         * around them run from 2131362206 to 2131362221.
         */
        public static final int abc_text_size_subtitle_material_toolbar = 2131361795;
        public static final int abc_text_size_title_material = 2131362221;
        public static final int abc_text_size_title_material_toolbar = 2131361796;
        /**
         * The twelve action_ ids, from action_dot_num_bg_radius to action_two_num_width, are
         * consecutive from 2131362226 to 2131362237.
         */
        public static final int action_dot_num_bg_radius = 2131362226;
        public static final int action_dot_num_line_width = 2131362227;
        public static final int action_dot_num_margin_right = 2131362228;
        public static final int action_dot_num_margin_top = 2131362229;
        public static final int action_dot_num_radius = 2131362230;
        public static final int action_dot_only_margin_top = 2131362231;
        public static final int action_dot_only_radius = 2131362232;
        public static final int action_icon_padding = 2131362233;
        public static final int action_icon_size = 2131362234;
        public static final int action_num_size = 2131362235;
        public static final int action_three_num_width = 2131362236;
        public static final int action_two_num_width = 2131362237;
        /**
         * activity_horizontal_margin is 2131362128 and activity_vertical_margin is 2131362238, so
         * the two margins of this pair are far apart in value.
         */
        public static final int activity_horizontal_margin = 2131362128;
        public static final int activity_vertical_margin = 2131362238;
        /**
         * The ids from bs_grid_bottom_padding to compat_control_corner_material are consecutive,
         * twelve of them from 2131362283 to 2131362294. The next field,
         * default_circle_indicator_radius, is 2131362296, which skips 2131362295.
         */
        public static final int bs_grid_bottom_padding = 2131362283;
        public static final int bs_grid_left_padding = 2131362284;
        public static final int bs_grid_right_padding = 2131362285;
        public static final int bs_grid_top_padding = 2131362286;
        public static final int cardview_compat_inset_shadow = 2131362287;
        public static final int cardview_default_elevation = 2131362288;
        public static final int cardview_default_radius = 2131362289;
        public static final int compat_button_inset_horizontal_material = 2131362290;
        public static final int compat_button_inset_vertical_material = 2131362291;
        public static final int compat_button_padding_horizontal_material = 2131362292;
        public static final int compat_button_padding_vertical_material = 2131362293;
        public static final int compat_control_corner_material = 2131362294;
        public static final int default_circle_indicator_radius = 2131362296;
        public static final int default_circle_indicator_stroke_width = 2131362297;
        /**
         * default_gap is 2131362298 and the three default_line_indicator_ ids are 2131362299 to
         * 2131362301. 2131362302 has no field here.
         */
        public static final int default_gap = 2131362298;
        public static final int default_line_indicator_gap_width = 2131362299;
        public static final int default_line_indicator_line_width = 2131362300;
        public static final int default_line_indicator_stroke_width = 2131362301;
        /**
         * The seventeen default_text_size_ ids run from 2131361811 to 2131361827, one per field in
         * name order. For example, default_text_size_middle is 2131361811 + 5 = 2131361816, and
         * default_text_size_xlarge is the last at 2131361827.
         */
        public static final int default_text_size_big = 2131361811;
        public static final int default_text_size_huge = 2131361812;
        public static final int default_text_size_huge_ex = 2131361813;
        public static final int default_text_size_large = 2131361814;
        public static final int default_text_size_large_ex = 2131361815;
        public static final int default_text_size_middle = 2131361816;
        public static final int default_text_size_middle_middle_ex = 2131361817;
        public static final int default_text_size_middle_small = 2131361818;
        public static final int default_text_size_middle_small_ex = 2131361819;
        public static final int default_text_size_mini = 2131361820;
        public static final int default_text_size_mini_ex = 2131361821;
        public static final int default_text_size_small = 2131361822;
        public static final int default_text_size_small_ex = 2131361823;
        public static final int default_text_size_very_huge = 2131361824;
        public static final int default_text_size_very_huge2 = 2131361825;
        public static final int default_text_size_very_mini = 2131361826;
        public static final int default_text_size_xlarge = 2131361827;
        /**
         * The eight default_title_indicator_ ids run from 2131362303 to 2131362310 in name order,
         * and the design_ ids continue straight on from 2131362311.
         */
        public static final int default_title_indicator_clip_padding = 2131362303;
        public static final int default_title_indicator_footer_indicator_height = 2131362304;
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131362305;
        public static final int default_title_indicator_footer_line_height = 2131362306;
        public static final int default_title_indicator_footer_padding = 2131362307;
        public static final int default_title_indicator_text_size = 2131362308;
        public static final int default_title_indicator_title_padding = 2131362309;
        public static final int default_title_indicator_top_padding = 2131362310;
        /**
         * The fifteen design_ ids run from 2131362311 to 2131362325 without a gap, in name order.
         */
        public static final int design_appbar_elevation = 2131362311;
        public static final int design_bottom_navigation_active_item_max_width = 2131362312;
        public static final int design_bottom_navigation_active_text_size = 2131362313;
        public static final int design_bottom_navigation_elevation = 2131362314;
        public static final int design_bottom_navigation_height = 2131362315;
        public static final int design_bottom_navigation_item_max_width = 2131362316;
        public static final int design_bottom_navigation_item_min_width = 2131362317;
        public static final int design_bottom_navigation_margin = 2131362318;
        public static final int design_bottom_navigation_shadow_height = 2131362319;
        public static final int design_bottom_navigation_text_size = 2131362320;
        public static final int design_bottom_sheet_modal_elevation = 2131362321;
        public static final int design_bottom_sheet_peek_height_min = 2131362322;
        public static final int design_fab_border_width = 2131362323;
        public static final int design_fab_elevation = 2131362324;
        /**
         * At 2131362325, design_fab_image_size is both the last field and the largest value in
         * Dimen.
         */
        public static final int design_fab_image_size = 2131362325;
    }

}
