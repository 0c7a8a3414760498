/*
 * Holds integer resource identifiers in two nested holder classes, Drawable and Dimen, with no
 * methods and no shared mutable state. Callers read the public static fields directly. Most fields
 * are compile-time constants. Drawable also has four blank finals that get their values in its
 * static initializer. Fields appear in name order, not value order, so a field's neighbour in the
 * file is often not its numeric neighbour. Nothing here checks any value against the resources
 * packaged with the application. A wrong number would therefore only show up wherever the
 * identifier is finally resolved.
 */
package com.taobao.ju.android.resources;

/**
 * 资源ID常量引用
 */

public final class ResourceIds {

    /**
     * Mixes two kinds of field, and the difference matters to callers. A field with an initializer
     * is a constant variable, so javac copies its value into each class that reads it. Changing
     * such a value has no effect on callers until they are recompiled. The four jhs_ fields are
     * not constants. Reading one of them loads Drawable and runs its static block first. Reading a
     * constant field does not trigger that initialization.
     */
    public static final class Drawable {

        /**
         * A blank final, so it must be assigned exactly once in the static block below or
         * compilation fails. It holds 2130838232 from there. Because it is not a constant
         * expression, it cannot be used as a switch case label or an annotation value, unlike the
         * fields that follow.
         */
        public static final int jhs_bg_tabbar;

        /**
         * Assigned 2130838555 in the static block. The next two fields take 2130838556 and
         * 2130838557. These three form a consecutive run that sits well below the
         * 2130839216–2130839457 span of the constant Drawable fields.
         */
        public static final int jhs_search_list_end;

        /**
         * Also a blank final, read at run time rather than inlined. Any use in a context that
         * needs a constant expression is rejected by the compiler.
         */
        public static final int jhs_search_list_loading;

        /**
         * The last blank final, set to 2130838557 in the static block.
         */
        public static final int jhs_search_no_good;

        /**
         * First constant field of Drawable. From this value, 2130839216, the tm_search_ fields
         * rise by one per field in name order up to tm_search_white_corner_bg at 2130839287.
         */
        public static final int tm_search_funny_ref_text_end = 2130839216;

        public static final int tm_search_funny_ugc_evaluation_ask_and_answer_bg = 2130839217;

        public static final int tm_search_funny_ugc_evaluation_more = 2130839218;

        public static final int tm_search_funny_video_status_button_background = 2130839219;

        public static final int tm_search_funny_video_status_button_icon_played = 2130839220;

        public static final int tm_search_funny_video_status_button_icon_playing = 2130839221;

        public static final int tm_search_funny_video_status_button_icon_to_play = 2130839222;

        public static final int tm_search_funnysearch_video_play = 2130839223;

        /**
         * 2130839224 continues the run one above tm_search_funnysearch_video_play's 2130839223.
         * The name order and value order coincide through this whole tm_search_ block.
         */
        public static final int tm_search_gengduo_oval_bg = 2130839224;

        public static final int tm_search_head_input_bar_bg = 2130839225;

        public static final int tm_search_head_input_bar_bg_4dp = 2130839226;

        public static final int tm_search_head_input_tag_list_bg = 2130839227;

        public static final int tm_search_hint_click_to_refresh_icon = 2130839228;

        public static final int tm_search_hint_press_selector = 2130839229;

        public static final int tm_search_hot_navigation_item_style = 2130839230;

        public static final int tm_search_icon_arrow_down = 2130839231;

        public static final int tm_search_icon_bar_refresh = 2130839232;

        public static final int tm_search_icon_footprint = 2130839233;

        public static final int tm_search_icon_reset_to_top = 2130839234;

        /**
         * Follows tm_search_icon_reset_to_top at 2130839234 with 2130839235. Inserting a new field
         * in name order would not shift these numbers, because every value is written out
         * literally.
         */
        public static final int tm_search_input_bg_new = 2130839235;

        public static final int tm_search_input_cursor_drawable_red = 2130839236;

        public static final int tm_search_input_flow_item_bg_shape = 2130839237;

        public static final int tm_search_input_guide_up_triangle = 2130839238;

        public static final int tm_search_input_hint_guide_iknow = 2130839239;

        public static final int tm_search_input_tag_style = 2130839240;

        public static final int tm_search_input_tag_style_4dp = 2130839241;

        public static final int tm_search_item_bg = 2130839242;

        public static final int tm_search_item_desc_info_bg = 2130839243;

        public static final int tm_search_item_dsr_above_bg = 2130839244;

        public static final int tm_search_item_dsr_below_bg = 2130839245;

        public static final int tm_search_item_dsr_normal_bg = 2130839246;

        public static final int tm_search_item_location_icon = 2130839247;

        public static final int tm_search_left_top_arrow = 2130839248;

        public static final int tm_search_location_indexer_overlay_style = 2130839249;

        public static final int tm_search_minisite_arror = 2130839250;

        public static final int tm_search_more_spu_bg = 2130839251;

        public static final int tm_search_multi_sku_expand_down = 2130839252;

        public static final int tm_search_new_tips_bg = 2130839253;

        public static final int tm_search_no_or_less_result_label = 2130839254;

        public static final int tm_search_no_or_less_result_maotou = 2130839255;

        /**
         * Takes 2130839256, one above the label field before it.
         */
        public static final int tm_search_no_or_less_result_spell_check_label = 2130839256;

        public static final int tm_search_ok_img = 2130839257;

        public static final int tm_search_pk_bg = 2130839258;

        public static final int tm_search_pk_oval_bg = 2130839259;

        public static final int tm_search_play_shape = 2130839260;

        public static final int tm_search_popupwindow_bubble_top = 2130839261;

        public static final int tm_search_red_corner_4_bg = 2130839262;

        public static final int tm_search_red_corner_bg = 2130839263;

        public static final int tm_search_red_oval_bg = 2130839264;

        public static final int tm_search_round_white_bg = 2130839265;

        public static final int tm_search_shop_item_endorsement_bg = 2130839266;

        public static final int tm_search_shop_item_enter_shop_btn_bg = 2130839267;

        public static final int tm_search_shop_item_logo_layout_bg = 2130839268;

        public static final int tm_search_shop_item_product_bg = 2130839269;

        public static final int tm_search_shop_item_product_mask = 2130839270;

        public static final int tm_search_shop_item_product_price_bg = 2130839271;

        public static final int tm_search_shop_item_slogan_bg = 2130839272;

        public static final int tm_search_shop_item_tmall_day_bg = 2130839273;

        public static final int tm_search_squre_red_tag = 2130839274;

        public static final int tm_search_srp_round_bg_pressed = 2130839275;

        public static final int tm_search_srp_round_bg_pressed_false = 2130839276;

        public static final int tm_search_srp_show_detail_bg_round_shape = 2130839277;

        public static final int tm_search_standard_cat_default_icon = 2130839278;

        public static final int tm_search_tab_selector = 2130839279;

        public static final int tm_search_toast_compare_icon = 2130839280;

        public static final int tm_search_toast_compare_item_shape = 2130839281;

        public static final int tm_search_video_error = 2130839282;

        public static final int tm_search_voice_cancel = 2130839283;

        public static final int tm_search_voice_dialog = 2130839284;

        public static final int tm_search_voice_recorder = 2130839285;

        public static final int tm_search_voice_recorder_small = 2130839286;

        public static final int tm_search_white_corner_bg = 2130839287;

        /**
         * 2130839288, one above tm_search_white_corner_bg. The next field skips 2130839289, which
         * no field in this class holds.
         */
        public static final int tm_tab_bar_indicator = 2130839288;

        /**
         * Jumps to 2130839290 after the gap at 2130839289. tmall_icon_wait then continues at
         * 2130839291.
         */
        public static final int tm_white = 2130839290;

        public static final int tmall_icon_wait = 2130839291;

        /**
         * Two values are skipped before this field: after tmall_icon_wait's 2130839291 it takes
         * 2130839294. tooltip_frame_light then follows at 2130839295.
         */
        public static final int tooltip_frame_dark = 2130839294;

        public static final int tooltip_frame_light = 2130839295;

        /**
         * Out of step with its neighbours. It sits between 2130839295 and 2130839299 in name
         * order, yet holds 2130839453. That value lies next to the ugc_default_ fields at
         * 2130839454–2130839458.
         */
        public static final int transparent = 2130839453;

        /**
         * Resumes the main run at 2130839299 after the gap from 2130839296 to 2130839298. The ugc_
         * fields then climb by one, except the five ugc_default_ fields.
         */
        public static final int ugc_anonymous_icon = 2130839299;

        public static final int ugc_anonymous_tag = 2130839300;

        public static final int ugc_as_bottom_normal = 2130839301;

        public static final int ugc_as_middle_normal = 2130839302;

        public static final int ugc_as_single_normal = 2130839303;

        public static final int ugc_as_top_normal = 2130839304;

        public static final int ugc_camera = 2130839305;

        public static final int ugc_corner_focused = 2130839306;

        public static final int ugc_corner_normal = 2130839307;

        public static final int ugc_corner_selector = 2130839308;

        /**
         * Starts a separate run: 2130839454, one above transparent's 2130839453. Its name-order
         * neighbours hold 2130839308 and 2130839309. The disenabled spelling is kept exactly,
         * since callers reach the field by that name.
         */
        public static final int ugc_default_disenabled = 2130839454;

        /**
         * Takes 2130839455 in the same separate run.
         */
        public static final int ugc_default_image = 2130839455;

        /**
         * Takes 2130839309, directly after ugc_corner_selector's 2130839308. The two ugc_default_
         * fields above are numbered outside the main sequence, so they leave no gap here.
         */
        public static final int ugc_default_item_selector = 2130839309;

        /**
         * Back in the separate run at 2130839456. The run ends with ugc_default_pressed at
         * 2130839458.
         */
        public static final int ugc_default_normal = 2130839456;

        public static final int ugc_default_placeholder = 2130839457;

        public static final int ugc_default_pressed = 2130839458;

        /**
         * Rejoins the main sequence at 2130839310, one above ugc_default_item_selector.
         */
        public static final int ugc_delete = 2130839310;

        public static final int ugc_dialog_bg = 2130839311;

        public static final int ugc_dialog_edit_bg = 2130839312;

        public static final int ugc_dialog_left_button = 2130839313;

        public static final int ugc_dialog_left_button_focused = 2130839314;

        public static final int ugc_dialog_left_button_normal = 2130839315;

        public static final int ugc_dialog_right_button = 2130839316;

        public static final int ugc_dialog_right_button_focused = 2130839317;

        public static final int ugc_dialog_right_button_normal = 2130839318;

        public static final int ugc_frame = 2130839319;

        public static final int ugc_invite_icon = 2130839320;

        public static final int ugc_item_bg = 2130839321;

        public static final int ugc_kit_shape_waitview = 2130839322;

        public static final int ugc_label_selected = 2130839323;

        public static final int ugc_label_unselected = 2130839324;

        public static final int ugc_lable_selector = 2130839325;

        public static final int ugc_preview_item_bg = 2130839326;

        public static final int ugc_rate_cancel_roundcorner_bg = 2130839327;

        public static final int ugc_rate_transparent_roundcorner_bg = 2130839328;

        public static final int ugc_recommend_item = 2130839329;

        public static final int ugc_shape_waitview = 2130839330;

        public static final int ugc_share_tips = 2130839331;

        public static final int ugc_style_speech_button = 2130839332;

        public static final int ugc_style_speech_button_pressed = 2130839333;

        public static final int ugc_style_speech_cancel = 2130839334;

        public static final int ugc_switch_thumb_normal = 2130839335;

        public static final int ugc_switch_thumb_selector = 2130839336;

        public static final int ugc_switch_track_activited = 2130839337;

        public static final int ugc_switch_track_normal = 2130839338;

        public static final int ugc_switch_track_selector = 2130839339;

        public static final int ugc_template_entrance_title_bg = 2130839340;

        public static final int ugc_video_guide_image = 2130839341;

        public static final int ugc_video_guide_tip_bg = 2130839342;

        public static final int ugc_video_play = 2130839343;

        /**
         * The seven ugc_voice_N fields hold consecutive values 2130839344 through 2130839350, in
         * the same order as N. Nothing here enforces that spacing. Code that computes one from
         * another, as in ugc_voice_1 + (n - 1), would depend on the literals staying in step.
         */
        public static final int ugc_voice_1 = 2130839344;

        public static final int ugc_voice_2 = 2130839345;

        public static final int ugc_voice_3 = 2130839346;

        public static final int ugc_voice_4 = 2130839347;

        public static final int ugc_voice_5 = 2130839348;

        public static final int ugc_voice_6 = 2130839349;

        public static final int ugc_voice_7 = 2130839350;

        /**
         * 2130839351 closes the ugc_ block, and uik_action_message_dot_bg continues at 2130839352.
         */
        public static final int ugc_voice_bg = 2130839351;

        /**
         * The uik_ block runs from here at 2130839352 to uik_toast_bg at 2130839394 without gaps.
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

        /**
         * 2130839371, one above uik_error_icon's 2130839370.
         */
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

        /**
         * 2130839385 sits between the selector at 2130839384 and uik_progress_drawable at
         * 2130839386.
         */
        public static final int uik_md_transparent = 2130839385;

        public static final int uik_progress_drawable = 2130839386;

        public static final int uik_progress_light = 2130839387;

        public static final int uik_public_menu_bg = 2130839388;

        public static final int uik_public_menu_item_bg_new = 2130839389;

        public static final int uik_shape_waitview = 2130839390;

        public static final int uik_simplelist_gray_circle = 2130839391;

        public static final int uik_sys_error_icon = 2130839392;

        public static final int uik_tbsnackbar_background = 2130839393;

        public static final int uik_toast_bg = 2130839394;

        /**
         * The uiki_ prefix sorts after every uik_ name, so this field comes last of that group.
         * Its value 2130839395 still continues one above uik_toast_bg.
         */
        public static final int uiki_public_menu_item_selector = 2130839395;

        /**
         * The upsdk_ fields take 2130839396 through 2130839400, one apart.
         */
        public static final int upsdk_btn_emphasis_normal_layer = 2130839396;

        public static final int upsdk_cancel_normal = 2130839397;

        public static final int upsdk_cancel_pressed = 2130839398;

        public static final int upsdk_third_download_bg = 2130839399;

        public static final int upsdk_update_all_button = 2130839400;

        /**
         * Jumps from 2130839400 to 2130839414, skipping thirteen values held by no field in this
         * class. The seven vpi__ fields then run to 2130839420.
         */
        public static final int vpi__tab_indicator = 2130839414;

        public static final int vpi__tab_selected_focused_holo = 2130839415;

        public static final int vpi__tab_selected_holo = 2130839416;

        public static final int vpi__tab_selected_pressed_holo = 2130839417;

        public static final int vpi__tab_unselected_focused_holo = 2130839418;

        public static final int vpi__tab_unselected_holo = 2130839419;

        public static final int vpi__tab_unselected_pressed_holo = 2130839420;

        /**
         * 2130839421, one above vpi__tab_unselected_pressed_holo.
         */
        public static final int wa_content_error_logo = 2130839421;

        /**
         * Skips 2130839422 and takes 2130839423.
         */
        public static final int weex_error = 2130839423;

        /**
         * The name is used exactly as declared. Its value 2130839426 follows a gap at
         * 2130839424–2130839425 and is the last constant in Drawable.
         */
        public static final int yw_1222 = 2130839426;

        static {
            // Runs once, when Drawable is first initialized. That happens on the first read of any
            // jhs_ field, but not on a read of a constant field alone. Each blank final above is
            // assigned exactly once here. Dropping or repeating an assignment is a compile error.
            jhs_bg_tabbar = 2130838232;
            jhs_search_list_end = 2130838555;
            jhs_search_list_loading = 2130838556;
            jhs_search_no_good = 2130838557;
        }

    }

    /**
     * Every field here has an initializer, so all are constants and are inlined at every use site.
     * There is no static block, and reading a field never initializes this class. Values come from
     * several separate runs that interleave in name order. For example, the lowest value,
     * 2131361792, appears well down the list.
     */
    public static final class Dimen {

        /**
         * Upper-case names sort before lower-case ones, so the TMDialog and TMToast fields come
         * first. Their values run consecutively from 2131361949 to TMToast_msgMarginRight at
         * 2131361960.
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
         * Breaks from the 2131361949–2131361960 run to 2131362152. ab_list_item_text_size and
         * abc_action_bar_bottom_divider_height continue at 2131362153 and 2131362154.
         */
        public static final int TMToast_y_offset = 2131362152;

        public static final int ab_list_item_text_size = 2131362153;

        public static final int abc_action_bar_bottom_divider_height = 2131362154;

        /**
         * Resumes the earlier run at 2131361961, one above TMToast_msgMarginRight. So adjacent
         * abc_ fields can differ by hundreds.
         */
        public static final int abc_action_bar_content_inset_material = 2131361961;

        public static final int abc_action_bar_content_inset_with_nav = 2131361962;

        public static final int abc_action_bar_default_height = 2131362155;

        /**
         * Holds 2131361793 from the low run 2131361792–2131361803. Members of that run are
         * scattered through the abc_ names, for example 2131361794 at
         * abc_action_bar_progress_bar_size.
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
         * 2131361792 is the smallest value in Dimen. It begins the low run that
         * abc_action_bar_default_height_material continues at 2131361793.
         */
        public static final int abc_alert_dialog_button_bar_height = 2131361792;

        public static final int abc_button_inset_horizontal_material = 2131362173;

        public static final int abc_button_inset_vertical_material = 2131362174;

        public static final int abc_button_padding_horizontal_material = 2131362175;

        public static final int abc_button_padding_vertical_material = 2131362176;

        public static final int abc_cascading_menus_min_smallest_width = 2131362177;

        /**
         * 2131361797, from the low run. The dialog fixed-size fields below take 2131361798 to
         * 2131361801.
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

        /**
         * The two abc_dialog_min_width_ fields close the low run at 2131361802 and 2131361803.
         */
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
         * Sits on its own at 2131362123, outside both neighbouring runs:
         * abc_select_dialog_padding_start_material is 2131362205 and abc_text_size_body_1_material
         * is 2131362206.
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
         * Holds 2131361795 from the low run, between 2131362220 and 2131362221 in name order.
         */
        public static final int abc_text_size_subtitle_material_toolbar = 2131361795;

        public static final int abc_text_size_title_material = 2131362221;

        public static final int abc_text_size_title_material_toolbar = 2131361796;

        /**
         * Jumps from 2131362221 to 2131362226, leaving 2131362222–2131362225 unused here. The
         * action_ fields then run to 2131362237.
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
         * 2131362128 begins a run shared with aliuser_padding_32px at 2131362129 and the ten
         * aliuser_text_*_px fields at 2131362130–2131362139.
         */
        public static final int activity_horizontal_margin = 2131362128;

        public static final int activity_vertical_margin = 2131362238;

        /**
         * 2131362244 comes after activity_vertical_margin's 2131362238, skipping five values. The
         * ali_user_ and aliuser_ names are distinct fields and must not be merged or renamed.
         */
        public static final int ali_user_space_20 = 2131362244;

        /**
         * 2131362248, three above ali_user_space_20. From here the aliuser_ fields climb by one
         * with occasional skipped values.
         */
        public static final int aliuser_btn_height = 2131362248;

        public static final int aliuser_btn_text_size = 2131362249;

        public static final int aliuser_button_height_shadow = 2131362250;

        public static final int aliuser_default_page_cotent_padding = 2131362251;

        public static final int aliuser_dialog_padding = 2131362252;

        public static final int aliuser_padding_32px = 2131362129;

        public static final int aliuser_page_padding = 2131362253;

        public static final int aliuser_space_10 = 2131362254;

        public static final int aliuser_space_105 = 2131362255;

        /**
         * Holds 2131362256. The next field takes 2131362258, so 2131362257 belongs to no field
         * here.
         */
        public static final int aliuser_space_12 = 2131362256;

        public static final int aliuser_space_14 = 2131362258;

        public static final int aliuser_space_16 = 2131362259;

        public static final int aliuser_space_18 = 2131362260;

        /**
         * Names sort as strings, so the _1_point_5 suffix comes after _18 ('_' sorts after '8'),
         * and its value 2131362261 falls between 2131362260 and 2131362262.
         */
        public static final int aliuser_space_1_point_5 = 2131362261;

        public static final int aliuser_space_20 = 2131362262;

        public static final int aliuser_space_24 = 2131362263;

        public static final int aliuser_space_26 = 2131362264;

        public static final int aliuser_space_28 = 2131362265;

        public static final int aliuser_space_30 = 2131362266;

        /**
         * String order puts _4 after _30 and before _40. The value 2131362268 follows a skip at
         * 2131362267.
         */
        public static final int aliuser_space_4 = 2131362268;

        public static final int aliuser_space_40 = 2131362269;

        public static final int aliuser_space_44 = 2131362270;

        public static final int aliuser_space_48 = 2131362271;

        public static final int aliuser_space_68 = 2131362272;

        public static final int aliuser_space_7 = 2131362273;

        public static final int aliuser_space_8 = 2131362274;

        /**
         * First of ten consecutive values, 2131362130 for _24_px through 2131362139 for _48_px.
         * They belong to the run that started at activity_horizontal_margin.
         */
        public static final int aliuser_text_24_px = 2131362130;

        public static final int aliuser_text_26_px = 2131362131;

        public static final int aliuser_text_28_px = 2131362132;

        public static final int aliuser_text_30_px = 2131362133;

        public static final int aliuser_text_32_px = 2131362134;

        public static final int aliuser_text_34_px = 2131362135;

        public static final int aliuser_text_36_px = 2131362136;

        public static final int aliuser_text_40_px = 2131362137;

        public static final int aliuser_text_42_px = 2131362138;

        public static final int aliuser_text_48_px = 2131362139;

        public static final int aliuser_textsize_11sp = 2131362275;

        public static final int aliuser_textsize_15sp = 2131362276;

        public static final int aliuser_textsize_big = 2131362277;

        /**
         * Skips 2131362278 after aliuser_textsize_big's 2131362277.
         */
        public static final int aliuser_textsize_normal = 2131362279;

        public static final int aliuser_textsize_small = 2131362280;

        public static final int aliuser_textsize_smallest = 2131362281;

        /**
         * The four bs_grid_ paddings take 2131362283 to 2131362286, in bottom, left, right, top
         * name order.
         */
        public static final int bs_grid_bottom_padding = 2131362283;

        public static final int bs_grid_left_padding = 2131362284;

        public static final int bs_grid_right_padding = 2131362285;

        public static final int bs_grid_top_padding = 2131362286;

        /**
         * The cardview_ and compat_ fields continue one apart from 2131362287 to 2131362294.
         */
        public static final int cardview_compat_inset_shadow = 2131362287;

        public static final int cardview_default_elevation = 2131362288;

        public static final int cardview_default_radius = 2131362289;

        public static final int compat_button_inset_horizontal_material = 2131362290;

        public static final int compat_button_inset_vertical_material = 2131362291;

        public static final int compat_button_padding_horizontal_material = 2131362292;

        public static final int compat_button_padding_vertical_material = 2131362293;

        public static final int compat_control_corner_material = 2131362294;

        /**
         * Skips 2131362295. The two default_circle_indicator_ fields end Dimen at 2131362296 and
         * 2131362297.
         */
        public static final int default_circle_indicator_radius = 2131362296;

        public static final int default_circle_indicator_stroke_width = 2131362297;

    }
}
