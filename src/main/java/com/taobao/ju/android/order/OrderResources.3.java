/*
 * Integer identifiers are kept here as named constants in two nested holders, one for layouts and
 * one for view ids. Nothing runs at run time and there are no methods, so no call order matters.
 * Each member is a public static final int with a literal value, except three assignable fields in
 * the id holder, and callers read members by qualified name, such as
 * OrderResources.LayoutResources.order_loading. Java inlines such constants into every class that
 * reads them, so a changed value here reaches a caller only when that caller is compiled again.
 */
package com.taobao.ju.android.order;

// Resource identifier constants for layouts and view ids.
public final class OrderResources {

    /**
     * Holder for the layout identifiers; it is static and final and declares no constructor, so
     * Java supplies an implicit public one, but an instance would carry nothing because every
     * member is static. Values rise strictly in declaration order, from 2130968577 for
     * abc_action_bar_title_item up to 2130969660 for weex_root_layout, yet they are not
     * contiguous. Two neighbouring names in general do not differ by one, so no identifier should
     * be computed by adding an offset to another.
     */
    public static final class LayoutResources {
        /**
         * Names in this holder follow ASCII order. A new layout therefore goes where its name
         * falls, and its value has to lie strictly between the values of its two neighbours if the
         * rising order described above is to keep holding. Because each value is a compile-time
         * constant, renumbering an entry without compiling its readers again leaves those readers
         * holding the old number in their own bytecode.
         */
        public static final int abc_action_bar_title_item = 2130968577;
        public static final int abc_action_bar_up_container = 2130968578;
        public static final int abc_action_bar_view_list_nav_layout = 2130968579;
        public static final int abc_action_menu_item_layout = 2130968580;
        public static final int abc_action_menu_layout = 2130968581;
        public static final int abc_action_mode_bar = 2130968582;
        public static final int abc_action_mode_close_item_material = 2130968583;
        public static final int abc_activity_chooser_view = 2130968584;
        public static final int abc_activity_chooser_view_list_item = 2130968585;
        public static final int abc_alert_dialog_button_bar_material = 2130968586;
        public static final int abc_alert_dialog_material = 2130968587;
        public static final int abc_alert_dialog_title_material = 2130968588;
        public static final int abc_dialog_title_material = 2130968589;
        public static final int abc_expanded_menu_layout = 2130968590;
        public static final int abc_list_menu_item_checkbox = 2130968591;
        public static final int abc_list_menu_item_icon = 2130968592;
        public static final int abc_list_menu_item_layout = 2130968593;
        public static final int abc_list_menu_item_radio = 2130968594;
        public static final int abc_popup_menu_header_item_layout = 2130968595;
        public static final int abc_popup_menu_item_layout = 2130968596;
        public static final int abc_screen_content_include = 2130968597;
        public static final int abc_screen_simple = 2130968598;
        public static final int abc_screen_simple_overlay_action_mode = 2130968599;
        public static final int abc_screen_toolbar = 2130968600;
        public static final int abc_search_dropdown_item_icons_2line = 2130968601;
        public static final int abc_search_view = 2130968602;
        public static final int abc_select_dialog_material = 2130968603;
        /**
         * The run above is contiguous: 27 names carry 2130968577 through 2130968603, one apart
         * each. Here the sequence jumps from 2130968603 to 2130968631, a step of 28. Code that
         * walked the range by incrementing from the first value would produce numbers that no name
         * in this holder carries.
         */
        public static final int actionsheet_button = 2130968631;
        public static final int actionsheet_container = 2130968632;
        public static final int activity = 2130968633;
        /**
         * activity holds 2130968633 and activity_permission holds 2130968640, a step of 7,
         * although the two names sit next to each other in the sort.
         */
        public static final int activity_permission = 2130968640;
        public static final int activity_tab = 2130968641;
        public static final int avsdk_video_bottom_controller = 2130968678;
        public static final int console_choose_log_tag = 2130968682;
        public static final int console_drop_down_list_item = 2130968683;
        public static final int console_textview = 2130968684;
        public static final int console_window_bar = 2130968685;
        public static final int dai_activity_test = 2130968686;
        public static final int dai_activity_test_database = 2130968687;
        public static final int dai_activity_test_datachannel = 2130968688;
        public static final int dai_activity_test_model = 2130968689;
        public static final int dai_activity_test_storage = 2130968690;
        public static final int dai_activity_test_windvane = 2130968691;
        public static final int dai_item_model = 2130968692;
        public static final int design_bottom_navigation_item = 2130968693;
        public static final int design_bottom_sheet_dialog = 2130968694;
        public static final int design_layout_snackbar = 2130968695;
        public static final int design_layout_snackbar_include = 2130968696;
        public static final int design_layout_tab_icon = 2130968697;
        public static final int design_layout_tab_text = 2130968698;
        public static final int design_menu_item_action_area = 2130968699;
        public static final int design_navigation_item = 2130968700;
        public static final int design_navigation_item_header = 2130968701;
        public static final int design_navigation_item_separator = 2130968702;
        public static final int design_navigation_item_subheader = 2130968703;
        public static final int design_navigation_menu = 2130968704;
        public static final int design_navigation_menu_item = 2130968705;
        public static final int design_text_input_password_icon = 2130968706;
        /**
         * dinamic (2130968844) follows design_text_input_password_icon (2130968706), a step of
         * 138. That is the widest gap between neighbouring entries in this holder. The run of
         * design_ names just above it is contiguous, from 2130968693 to 2130968706.
         */
        public static final int dinamic = 2130968844;
        public static final int downpop_window = 2130968845;
        public static final int dw_anchor_view_layout = 2130968846;
        public static final int dw_backcover_function_layout = 2130968847;
        public static final int dw_backcover_refresh_item = 2130968848;
        public static final int dw_backcover_video_detail_layout = 2130968849;
        public static final int dw_backcover_video_item = 2130968850;
        public static final int dw_danma_normal_edit_layout = 2130968851;
        public static final int dw_danma_write_layout = 2130968852;
        public static final int dw_gesture_bright_layout = 2130968853;
        public static final int dw_gesture_progress_layout = 2130968854;
        public static final int dw_gesture_volume_layout = 2130968855;
        public static final int dw_gif_frontcover = 2130968856;
        public static final int dw_goodslist_icon_layout = 2130968857;
        public static final int dw_goodslist_indicator_layout = 2130968858;
        public static final int dw_goodslist_item_landscape_layout = 2130968859;
        public static final int dw_goodslist_item_portrait_layout = 2130968860;
        public static final int dw_goodslist_layout = 2130968861;
        public static final int dw_goodslist_loadmore_layout = 2130968862;
        public static final int dw_goodslist_portriatfull_layout = 2130968863;
        public static final int dw_hiv_player_control_ext_data_bar = 2130968864;
        public static final int dw_hiv_player_control_top_bar_full_screen = 2130968865;
        public static final int dw_hiv_pop_goods = 2130968866;
        public static final int dw_hiv_pop_goods_item = 2130968867;
        public static final int dw_hiv_pop_goods_portrait = 2130968868;
        public static final int dw_interactive_frontcover = 2130968869;
        public static final int dw_tag_text_layout = 2130968870;
        public static final int dw_tbavsdk_video_notice = 2130968871;
        public static final int dw_tbavsdk_video_silence = 2130968872;
        public static final int dw_toast = 2130968873;
        public static final int dw_video_detail_layout = 2130968874;
        public static final int hiv_danmaku_input_dialog = 2130968906;
        public static final int hiv_video_fullscreen = 2130968907;
        public static final int homepage_component_count_down_timer_view = 2130968913;
        public static final int huichang_countdown_layout = 2130968914;
        public static final int huichang_elevator_layout = 2130968915;
        public static final int huichang_marquee_layout = 2130968916;
        public static final int huichang_nearlyaround_layout = 2130968917;
        public static final int huichang_tbelevatortext_layout = 2130968918;
        public static final int jhs_ac_float_notice_view = 2130968927;
        public static final int jhs_ac_float_view = 2130968928;
        public static final int jhs_ac_fragment_container = 2130968929;
        public static final int jhs_ac_image_text = 2130968930;
        public static final int jhs_ac_item_list = 2130968931;
        public static final int jhs_ac_ju_actionbar = 2130968932;
        /**
         * jhs_ac_ju_actionbar is 2130968932 and jhs_ac_ju_weex is 2130968934, so no name here
         * takes 2130968933. Adjacent names can skip a single value even inside an otherwise tight
         * group.
         */
        public static final int jhs_ac_ju_weex = 2130968934;
        public static final int jhs_ac_ju_windvane = 2130968935;
        public static final int jhs_actionbar = 2130968948;
        public static final int jhs_bulldozer_empty = 2130968951;
        public static final int jhs_bulldozer_fragment_list = 2130968952;
        public static final int jhs_bulldozer_layout = 2130968953;
        public static final int jhs_bulldozer_load = 2130968954;
        public static final int jhs_bulldozer_popup_channel = 2130968955;
        public static final int jhs_bulldozer_popup_menu = 2130968956;
        public static final int jhs_bulldozer_view = 2130968957;
        /**
         * jhs_dialog (2130969021) comes 64 above jhs_bulldozer_view (2130968957). The jhs_ entries
         * are spread over several separate runs rather than one block.
         */
        public static final int jhs_dialog = 2130969021;
        public static final int jhs_feature_tip_layout = 2130969027;
        public static final int jhs_frag_banner = 2130969028;
        public static final int jhs_frag_errorpage = 2130969029;
        public static final int jhs_item_today_news = 2130969046;
        public static final int jhs_jui_default_header_clock_view = 2130969047;
        public static final int jhs_jui_dialog = 2130969048;
        public static final int jhs_jui_pull2refresh_scrollview_head = 2130969049;
        public static final int jhs_jui_qr_share_dialog = 2130969050;
        public static final int jhs_jui_spark_button = 2130969051;
        public static final int jhs_jui_tkl_generate_success_dialog = 2130969052;
        public static final int jhs_line_item_v4 = 2130969067;
        public static final int jhs_live_danmaku_layout = 2130969072;
        public static final int jhs_live_status_layout = 2130969073;
        public static final int jhs_notices = 2130969087;
        public static final int jhs_order_detail_recommend_goods = 2130969089;
        public static final int jhs_order_detail_recommend_title = 2130969090;
        public static final int jhs_pull2refresh_scrollview_head = 2130969097;
        public static final int jhs_recycler_brand_goods_item = 2130969101;
        public static final int jhs_recycler_brand_goods_more = 2130969102;
        public static final int jhs_recycler_brand_horizontal = 2130969103;
        public static final int jhs_recycler_brand_horizontal_n = 2130969104;
        public static final int jhs_recycler_brand_more = 2130969105;
        public static final int jhs_recycler_item_goods = 2130969106;
        public static final int jhs_share_custom_view = 2130969113;
        public static final int jhs_share_icon_selrovel = 2130969114;
        public static final int jhs_share_popup_layout_sdk = 2130969115;
        public static final int jhs_update_tip_layout = 2130969120;
        public static final int jhs_video_container_layout = 2130969121;
        public static final int jhs_video_controller = 2130969122;
        public static final int jhs_video_network_tips_dialog = 2130969123;
        /**
         * main (2130969129) and mask_view_no_data (2130969130) are consecutive. After them,
         * notification_action starts at 2130969148, 18 higher.
         */
        public static final int main = 2130969129;
        public static final int mask_view_no_data = 2130969130;
        public static final int notification_action = 2130969148;
        public static final int notification_action_tombstone = 2130969149;
        public static final int notification_media_action = 2130969150;
        public static final int notification_media_cancel_action = 2130969151;
        public static final int notification_template_big_media = 2130969152;
        public static final int notification_template_big_media_custom = 2130969153;
        public static final int notification_template_big_media_narrow = 2130969154;
        public static final int notification_template_big_media_narrow_custom = 2130969155;
        public static final int notification_template_custom_big = 2130969156;
        public static final int notification_template_icon_group = 2130969157;
        public static final int notification_template_lines_media = 2130969158;
        public static final int notification_template_media = 2130969159;
        public static final int notification_template_media_custom = 2130969160;
        public static final int notification_template_part_chronometer = 2130969161;
        public static final int notification_template_part_time = 2130969162;
        /**
         * The order_ entries form one unbroken block of 56 names. They run from order_actionbar at
         * 2130969165 to order_sub_service at 2130969220, and 2130969220 minus 2130969165 plus one
         * gives 56. Inserting an order_ layout anywhere inside this block would force the
         * renumbering of every later name in the block to keep the strict rise.
         */
        public static final int order_actionbar = 2130969165;
        public static final int order_bundle_divider = 2130969166;
        public static final int order_default_limit_view = 2130969167;
        public static final int order_detail_activity = 2130969168;
        public static final int order_detail_address = 2130969169;
        public static final int order_detail_label = 2130969170;
        public static final int order_detail_label_item = 2130969171;
        public static final int order_detail_lease_status = 2130969172;
        public static final int order_detail_lease_status_container = 2130969173;
        public static final int order_detail_listview = 2130969174;
        public static final int order_detail_logistic = 2130969175;
        public static final int order_detail_memo = 2130969176;
        public static final int order_detail_orderinfo = 2130969177;
        public static final int order_detail_orderinfo_item = 2130969178;
        public static final int order_detail_paydetail = 2130969179;
        public static final int order_detail_paydetail_item = 2130969180;
        public static final int order_detail_paydetail_v2 = 2130969181;
        public static final int order_detail_seller = 2130969182;
        public static final int order_detail_status_tb = 2130969183;
        public static final int order_detail_step_pay_info = 2130969184;
        public static final int order_detail_step_pay_info_item = 2130969185;
        public static final int order_detail_talkseller = 2130969186;
        public static final int order_detail_timeout = 2130969187;
        public static final int order_detail_weex_card = 2130969188;
        public static final int order_detail_weex_extra_view = 2130969189;
        public static final int order_error_view = 2130969190;
        public static final int order_half_webview_layout = 2130969191;
        public static final int order_item_divider = 2130969192;
        public static final int order_item_divider_bg = 2130969193;
        public static final int order_limit_dialog = 2130969194;
        public static final int order_line_divider = 2130969195;
        public static final int order_list_activity = 2130969196;
        public static final int order_list_batch_bottom_bar = 2130969197;
        public static final int order_list_item_button = 2130969198;
        public static final int order_list_item_button_highlight = 2130969199;
        public static final int order_list_item_extrainfo = 2130969200;
        public static final int order_list_item_goods = 2130969201;
        public static final int order_list_item_operate = 2130969202;
        public static final int order_list_item_pay = 2130969203;
        public static final int order_list_item_shop = 2130969204;
        public static final int order_list_lease_status = 2130969205;
        public static final int order_list_pre_sell_banner = 2130969206;
        public static final int order_list_vew_pager_item = 2130969207;
        public static final int order_loading = 2130969208;
        public static final int order_menu_item = 2130969209;
        public static final int order_menu_list = 2130969210;
        public static final int order_net_error = 2130969211;
        public static final int order_no_data = 2130969212;
        public static final int order_popupwindow = 2130969213;
        public static final int order_scroll_container = 2130969214;
        public static final int order_search_activity = 2130969215;
        public static final int order_search_view = 2130969216;
        public static final int order_step_pop_button = 2130969217;
        public static final int order_step_pop_item = 2130969218;
        public static final int order_step_popwindow = 2130969219;
        public static final int order_sub_service = 2130969220;
        /**
         * pop_layer_container (2130969269) sits 49 above order_sub_service (2130969220), so the
         * order_ block has room after its last entry but none inside it.
         */
        public static final int pop_layer_container = 2130969269;
        public static final int pop_layer_sando_layer = 2130969270;
        /**
         * push_notification_view (2130969339) is 69 above pop_layer_sando_layer (2130969270). Here
         * too a single name stands alone between two gaps.
         */
        public static final int push_notification_view = 2130969339;
        public static final int rvp_fragment_container = 2130969353;
        public static final int search_error = 2130969359;
        public static final int search_history_holder = 2130969360;
        public static final int search_history_tips_holder = 2130969361;
        public static final int search_progress = 2130969362;
        public static final int select_dialog_item_material = 2130969363;
        public static final int select_dialog_multichoice_material = 2130969364;
        public static final int select_dialog_singlechoice_material = 2130969365;
        public static final int share_item = 2130969372;
        public static final int share_target_view = 2130969373;
        public static final int share_view = 2130969374;
        public static final int support_simple_spinner_dropdown_item = 2130969379;
        public static final int tangram_linearscrollview = 2130969380;
        public static final int tangram_linearscrollview_parent = 2130969381;
        public static final int tbavsdk_hiv_video_top_controller = 2130969416;
        public static final int tbavsdk_video_bottom_controller = 2130969417;
        public static final int tbavsdk_video_top_controller = 2130969418;
        /**
         * The tm_ entries from tm_dialog_base (2130969420) through tm_scroll_tab_menu (2130969440)
         * are 21 consecutive values. tm_view_empty_view then continues the tm_ prefix at
         * 2130969550, 110 higher.
         */
        public static final int tm_dialog_base = 2130969420;
        public static final int tm_dialog_button = 2130969421;
        public static final int tm_dialog_button_area = 2130969422;
        public static final int tm_dialog_button_recommend = 2130969423;
        public static final int tm_dialog_button_unrecommend = 2130969424;
        public static final int tm_dialog_gri_button = 2130969425;
        public static final int tm_dialog_message = 2130969426;
        public static final int tm_dialog_red_button = 2130969427;
        public static final int tm_loading_dialog = 2130969428;
        public static final int tm_loading_view = 2130969429;
        public static final int tm_mui_actionbar_navi_menu = 2130969430;
        public static final int tm_mui_horizontal_item = 2130969431;
        public static final int tm_mui_main_tab_grid_item = 2130969432;
        public static final int tm_mui_vertical_item = 2130969433;
        public static final int tm_mui_view_getmore_footer = 2130969434;
        public static final int tm_mui_view_scroll_tab_hot_backgroud = 2130969435;
        public static final int tm_mui_view_scroll_tab_hot_bar = 2130969436;
        public static final int tm_mui_xlistview_footer = 2130969437;
        public static final int tm_mui_xlistview_header = 2130969438;
        public static final int tm_scroll_tab = 2130969439;
        public static final int tm_scroll_tab_menu = 2130969440;
        public static final int tm_view_empty_view = 2130969550;
        public static final int tm_widget_toast_base = 2130969551;
        public static final int tooltip = 2130969552;
        public static final int trade_container_dialog = 2130969554;
        public static final int trade_docker_banner = 2130969555;
        public static final int trade_setting_dialog = 2130969556;
        public static final int trade_template_setting_board = 2130969557;
        /**
         * The uik_ entries begin at 2130969605, 48 above trade_template_setting_board
         * (2130969557), and run contiguously through uik_list_base_item (2130969622).
         */
        public static final int uik_album_cam = 2130969605;
        public static final int uik_album_catalog_item_layout = 2130969606;
        public static final int uik_album_item_layout = 2130969607;
        public static final int uik_album_photo_preview = 2130969608;
        public static final int uik_album_photo_preview_fragment = 2130969609;
        public static final int uik_album_pop_up_list = 2130969610;
        public static final int uik_album_preview_toolbar = 2130969611;
        public static final int uik_album_toolbar = 2130969612;
        public static final int uik_banner = 2130969613;
        public static final int uik_choice_divider = 2130969614;
        public static final int uik_circular_progress = 2130969615;
        public static final int uik_error = 2130969616;
        public static final int uik_error_button = 2130969617;
        public static final int uik_grid_base_item = 2130969618;
        public static final int uik_image_save_choice = 2130969619;
        public static final int uik_image_save_dialog = 2130969620;
        public static final int uik_imageviewer_dialog = 2130969621;
        public static final int uik_list_base_item = 2130969622;
        /**
         * uik_md_dialog_basic is 2130969624, so 2130969623 is skipped between it and
         * uik_list_base_item.
         */
        public static final int uik_md_dialog_basic = 2130969624;
        public static final int uik_md_dialog_custom = 2130969625;
        public static final int uik_md_dialog_list = 2130969626;
        public static final int uik_md_listitem = 2130969627;
        public static final int uik_md_listitem_multichoice = 2130969628;
        public static final int uik_md_listitem_singlechoice = 2130969629;
        public static final int uik_md_simplelist_item = 2130969630;
        public static final int uik_md_stub_actionbuttons = 2130969631;
        public static final int uik_md_stub_titleframe = 2130969632;
        public static final int uik_md_stub_titleframe_lesspadding = 2130969633;
        public static final int uik_public_menu_action_view = 2130969634;
        public static final int uik_public_menu_item = 2130969635;
        /**
         * uik_public_menu_overflow is 2130969638, three above uik_public_menu_item (2130969635),
         * so 2130969636 and 2130969637 carry no name here.
         */
        public static final int uik_public_menu_overflow = 2130969638;
        public static final int uik_swipe_refresh_footer = 2130969639;
        public static final int uik_swipe_refresh_header = 2130969640;
        public static final int uik_swipe_refresh_header_old = 2130969641;
        public static final int uik_toast = 2130969642;
        public static final int uik_zoom_page_item = 2130969643;
        public static final int update_coerce = 2130969644;
        public static final int update_dialog = 2130969645;
        public static final int update_notification = 2130969646;
        public static final int uppop_window = 2130969647;
        public static final int vessel_panel = 2130969655;
        public static final int weex_content_error = 2130969658;
        public static final int weex_degrade_layout = 2130969659;
        /**
         * weex_root_layout holds the largest value in this holder, 2130969660. The smallest id in
         * the holder below is 2131755009, so no shown layout value equals any shown id value.
         * Every value in both holders is positive and below Integer.MAX_VALUE (2147483647), so
         * each one fits an int without wrapping.
         */
        public static final int weex_root_layout = 2130969660;
    }

    /**
     * Holder for view ids, shaped like the layout holder: static, final, no declared constructor,
     * and every member static. Names again follow ASCII order, which is why the upper-case STYLE_
     * and TANGRAM_ names come before action0. Unlike layouts, values do not follow declaration
     * order. For example, STYLE_ITEM is 2131755423, but the next name, TANGRAM_BANNER_FOOTER_ID,
     * is 2131755009, so no code should assume that a later name has a larger id.
     */
    public static final class Id {
        /**
         * STYLE_CAT, STYLE_CAT_WITH_BG and STYLE_ITEM take the three consecutive values 2131755421
         * to 2131755423, matching their name order.
         */
        public static final int STYLE_CAT = 2131755421;
        public static final int STYLE_CAT_WITH_BG = 2131755422;
        public static final int STYLE_ITEM = 2131755423;
        /**
         * The five TANGRAM_ ids run from 2131755009 to 2131755013 in name order. 2131755009 is the
         * smallest value in this holder.
         */
        public static final int TANGRAM_BANNER_FOOTER_ID = 2131755009;
        public static final int TANGRAM_BANNER_HEADER_ID = 2131755010;
        public static final int TANGRAM_BANNER_ID = 2131755011;
        public static final int TANGRAM_VIEW_CONTAINER_ID = 2131755012;
        public static final int TANGRAM_VIEW_HOLDER_TAG = 2131755013;
        /**
         * action0 sorts before action_bar because the character 0 precedes the underscore in
         * ASCII. Its value, 2131757596, is still about two thousand above action_bar (2131755497),
         * which shows that name position says nothing about size.
         */
        public static final int action0 = 2131757596;
        public static final int action_bar = 2131755497;
        public static final int action_bar_activity_content = 2131755014;
        public static final int action_bar_container = 2131755496;
        public static final int action_bar_root = 2131755492;
        public static final int action_bar_spinner = 2131755015;
        public static final int action_bar_subtitle = 2131755464;
        public static final int action_bar_title = 2131755463;
        public static final int action_container = 2131757593;
        public static final int action_context_bar = 2131755498;
        public static final int action_divider = 2131757599;
        public static final int action_image = 2131757594;
        /**
         * action_menu_divider (2131755016) and action_menu_presenter (2131755017) continue the
         * count that action_bar_activity_content (2131755014) and action_bar_spinner (2131755015)
         * start. These four values are consecutive even though other names sort between them.
         */
        public static final int action_menu_divider = 2131755016;
        public static final int action_menu_presenter = 2131755017;
        public static final int action_mode_bar = 2131755494;
        public static final int action_mode_bar_stub = 2131755493;
        public static final int action_mode_close_button = 2131755465;
        public static final int action_sheet_index = 2131755018;
        public static final int action_sheet_msg = 2131755019;
        public static final int action_text = 2131757595;
        /**
         * actionbar sorts after action_text because the underscore (95) precedes the letter b (98)
         * in ASCII. Its value 2131755020 lies far below action_text's 2131757595.
         */
        public static final int actionbar = 2131755020;
        public static final int actions = 2131757606;
        public static final int activity_chooser_view_content = 2131755466;
        public static final int adaptive = 2131755312;
        public static final int add = 2131755336;
        public static final int alertTitle = 2131755485;
        public static final int alignBounds = 2131755379;
        public static final int alignMargins = 2131755380;
        public static final int all = 2131755360;
        public static final int always = 2131755401;
        public static final int arrow_left = 2131758401;
        public static final int arrow_right = 2131758402;
        public static final int async = 2131755375;
        public static final int augmented = 2131757894;
        public static final int auto = 2131755339;
        public static final int backward = 2131755435;
        public static final int beginning = 2131755391;
        /**
         * The four biz_label_ ids are the consecutive values 2131757650 to 2131757653.
         * biz_label_copy sorts first by name yet holds the largest of them, 2131757653.
         */
        public static final int biz_label_copy = 2131757653;
        public static final int biz_label_desc_container = 2131757650;
        public static final int biz_label_desc_title = 2131757651;
        public static final int biz_label_desc_value = 2131757652;
        public static final int black_line = 2131757709;
        public static final int blocking = 2131755376;
        public static final int body = 2131755927;
        public static final int bold = 2131755442;
        public static final int bottom = 2131755347;
        public static final int bottomToTop = 2131755383;
        /**
         * bottom_frame holds 2131759088, the largest value in this holder. This id range, from
         * 2131755009 to 2131759088, is far wider than the layout range above.
         */
        public static final int bottom_frame = 2131759088;
        public static final int bottom_layout = 2131758975;
        public static final int btnId = 2131758367;
        public static final int btn_action_sheet_action = 2131755688;
        public static final int btn_action_sheet_cancel = 2131755690;
        /**
         * Unlike the surrounding entries, this field is neither final nor initialised. Java
         * therefore gives it 0 until some code assigns it, and readers load its current value at
         * run time instead of an inlined constant. Because it is public, any class can write it.
         */
        public static int btn_back;
        public static final int btn_close = 2131757893;
        /**
         * Same form as btn_back: assignable, 0 until written, and read fresh on each access rather
         * than copied into callers at compile time.
         */
        public static int btn_searchOrder;
        public static final int buttonPanel = 2131755472;
        /**
         * The third assignable id in this holder. A reader that runs before any assignment sees 0,
         * which matches none of the literal ids here.
         */
        public static int button_retry;
        public static final int buttons_layout = 2131757722;
        public static final int cancel = 2131757591;
        public static final int cancel_action = 2131757597;
        public static final int catalog_list = 2131758987;
        public static final int catalog_name = 2131758978;
        public static final int center = 2131755305;
        public static final int centerBottom = 2131755443;
        public static final int centerCrop = 2131755439;
        public static final int centerTop = 2131755444;
        public static final int center_horizontal = 2131755348;
        public static final int center_vertical = 2131755349;
        public static final int checkbox = 2131755488;
        /**
         * The four checkcode_ ids take 2131755022 to 2131755025 in name order, directly after
         * actionbar's 2131755020. A gap of one sits between actionbar and the checkcode_ run.
         */
        public static final int checkcode_code_refresh = 2131755022;
        public static final int checkcode_code_show = 2131755023;
        public static final int checkcode_input_view = 2131755024;
        public static final int checkcode_tips_view = 2131755025;
        public static final int chronometer = 2131756349;
        public static final int clip_horizontal = 2131755356;
        public static final int clip_vertical = 2131755357;
        public static final int close_window = 2131755926;
        public static final int collapseActionView = 2131755402;
        /**
         * The common_list_empty trio takes 2131755027, 2131755028 and 2131755029, consecutive and
         * in name order, right after the checkcode_ run.
         */
        public static final int common_list_empty = 2131755027;
        public static final int common_list_empty_content = 2131755028;
        public static final int common_list_empty_icon = 2131755029;
        /**
         * container (2131755979) and coordinator (2131755980) are consecutive values, although
         * content, contentPanel and content_layout sort between them by name with unrelated values
         * such as 2131755703 and 2131758064.
         */
        public static final int container = 2131755979;
        public static final int content = 2131755703;
        public static final int contentPanel = 2131755475;
        public static final int content_layout = 2131758064;
        public static final int coordinator = 2131755980;
        public static final int copy_success_logo = 2131757224;
        public static final int corner = 2131755928;
        /**
         * count_down_timer_view_container is 2131756721, while the countdown_ entries that follow
         * by name start at 2131756728, seven higher.
         */
        public static final int count_down_timer_view_container = 2131756721;
        /**
         * The countdown_ ids alternate a value name and its _hint name, day then hour then min,
         * each pair taking the next two consecutive numbers. countdown_day is 2131756728 and
         * countdown_day_hint is 2131756729.
         */
        public static final int countdown_day = 2131756728;
        public static final int countdown_day_hint = 2131756729;
        public static final int countdown_hour = 2131756730;
        public static final int countdown_hour_hint = 2131756731;
        public static final int countdown_min = 2131756732;
        public static final int countdown_min_hint = 2131756733;
        /**
         * countdown_sec takes 2131756734, the next value after countdown_min_hint (2131756733). It
         * has no _hint partner in this holder, so the run ends on an odd count of seven names.
         */
        public static final int countdown_sec = 2131756734;
    }
}
