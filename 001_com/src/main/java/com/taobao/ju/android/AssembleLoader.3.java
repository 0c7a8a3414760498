package com.taobao.ju.android;

/**
 * Holds two tables of int identifiers, one per nested class. Every field is public, static and not
 * final, so the Java compiler never inlines these values into other classes. Each reader loads the
 * field's current value when it runs, and an assignment made at runtime is seen by every later
 * read.
 */
public final class AssembleLoader {
    /**
     * Every value here shares the high half 0x7f0d and differs only in the low half. The 17 fields
     * use each low half from 0x0000 to 0x0010 exactly once, so the run has no gaps and no repeats.
     * A new entry must not reuse one of these values, because two names would then read as the
     * same identifier.
     */
    public static final class IntegerIds {
        /**
         * Fields are ordered by name, not by value. The order of declaration says nothing about
         * numeric order.
         */
        public static int abc_config_activityDefaultDur = 0x7f0d0001;
        public static int abc_config_activityShortDur = 0x7f0d0002;
        public static int app_bar_elevation_anim_duration = 0x7f0d0003;
        public static int bottom_sheet_slide_duration = 0x7f0d0004;
        public static int cancel_button_image_alpha = 0x7f0d0005;
        public static int config_tooltipAnimTime = 0x7f0d0006;
        public static int default_circle_indicator_orientation = 0x7f0d0007;
        public static int default_title_indicator_footer_indicator_style = 0x7f0d0008;
        public static int default_title_indicator_line_position = 0x7f0d0009;
        public static int default_underline_indicator_fade_delay = 0x7f0d000a;
        public static int default_underline_indicator_fade_length = 0x7f0d000b;
        /**
         * This is the lowest value in the table, 0x7f0d0000, even though its name sorts after
         * eleven other entries. Alphabetical placement and numeric order are independent.
         */
        public static int design_snackbar_text_max_lines = 0x7f0d0000;
        public static int hide_password_duration = 0x7f0d000c;
        public static int no_limit = 0x7f0d000d;
        public static int show_password_duration = 0x7f0d000e;
        /**
         * Despite the name, this field is an identifier like its neighbours. It is declared as an
         * int with the same 0x7f0d high half, not as a version number.
         */
        public static int sso_version_code = 0x7f0d000f;
        public static int status_bar_notification_info_maxnum = 0x7f0d0010;
    }

    /**
     * Every value here shares the high half 0x7f10. Unlike IntegerIds, the low halves shown do not
     * form a contiguous run; they range from 0x0000 (TANGRAM_BANNER_FOOTER_ID) to 0x065c
     * (degrade_layout) with many values skipped. Names are sorted in plain character order, so
     * every upper-case name comes before any lower-case one.
     */
    public static final class ViewIds {
        /**
         * These upper-case names sort ahead of the lower-case ones only because upper-case letters
         * come first in character order. Their values are not grouped the same way: ALT to SHIFT
         * are 0x7f10014c to 0x7f100150, while SYM, listed after the STYLE_ entries, holds
         * 0x7f100151.
         */
        public static int ALT = 0x7f10014c;
        public static int CTRL = 0x7f10014d;
        public static int FUNCTION = 0x7f10014e;
        public static int META = 0x7f10014f;
        public static int SHIFT = 0x7f100150;
        /**
         * STYLE_CAT, STYLE_CAT_WITH_BG and STYLE_ITEM hold 0x7f100158 to 0x7f10015a. They sit
         * between SHIFT (0x7f100150) and SYM (0x7f100151) purely by name, not by value.
         */
        public static int STYLE_CAT = 0x7f100158;
        public static int STYLE_CAT_WITH_BG = 0x7f100159;
        public static int STYLE_ITEM = 0x7f10015a;
        public static int SYM = 0x7f100151;
        /**
         * The five TANGRAM_ entries hold the five lowest values in this table, 0x7f100000 to
         * 0x7f100004, in the same order as their names.
         */
        public static int TANGRAM_BANNER_FOOTER_ID = 0x7f100000;
        public static int TANGRAM_BANNER_HEADER_ID = 0x7f100001;
        public static int TANGRAM_BANNER_ID = 0x7f100002;
        public static int TANGRAM_VIEW_CONTAINER_ID = 0x7f100003;
        public static int TANGRAM_VIEW_HOLDER_TAG = 0x7f100004;
        /**
         * The lower-case block begins here and continues in name order. A field's position gives
         * no hint of its value; for example action0 is 0x7f1003cb while action_bar, the next
         * field, is 0x7f1001a1.
         */
        public static int action0 = 0x7f1003cb;
        public static int action_bar = 0x7f1001a1;
        public static int action_bar_activity_content = 0x7f100005;
        public static int action_bar_container = 0x7f1001a0;
        public static int action_bar_root = 0x7f10019c;
        public static int action_bar_spinner = 0x7f100006;
        public static int action_bar_subtitle = 0x7f100180;
        public static int action_bar_title = 0x7f10017f;
        public static int action_container = 0x7f1003c8;
        public static int action_context_bar = 0x7f1001a2;
        public static int action_divider = 0x7f1003cf;
        public static int action_image = 0x7f1003c9;
        public static int action_menu_divider = 0x7f100007;
        public static int action_menu_presenter = 0x7f100008;
        public static int action_mode_bar = 0x7f10019e;
        public static int action_mode_bar_stub = 0x7f10019d;
        public static int action_mode_close_button = 0x7f100181;
        public static int action_sheet_index = 0x7f100009;
        public static int action_sheet_msg = 0x7f10000a;
        public static int action_text = 0x7f1003ca;
        /**
         * The names actionbar and action_bar differ only by an underscore, yet they are separate
         * fields with different values (0x7f10000b and 0x7f1001a1). Code must name the exact field
         * it means.
         */
        public static int actionbar = 0x7f10000b;
        public static int actions = 0x7f1003d8;
        public static int activity_chooser_view_content = 0x7f100182;
        public static int adaptive = 0x7f100166;
        public static int add = 0x7f100122;
        public static int add_to_compare_toast_icon = 0x7f1005c6;
        public static int add_to_compare_toast_tip = 0x7f1005c7;
        public static int alertTitle = 0x7f100195;
        public static int all = 0x7f100133;
        public static int allowLoop = 0x7f100139;
        public static int always = 0x7f100152;
        public static int area_dapei_items = 0x7f1004ab;
        public static int arrow_left = 0x7f100425;
        public static int arrow_right = 0x7f100426;
        public static int async = 0x7f100135;
        public static int at_circularProgress = 0x7f1001b8;
        public static int augmented = 0x7f1003df;
        public static int auto = 0x7f100125;
        public static int backward = 0x7f100169;
        public static int banner_image = 0x7f10056c;
        public static int beginning = 0x7f100148;
        public static int blocking = 0x7f100136;
        public static int body = 0x7f1001ca;
        public static int bold = 0x7f100170;
        public static int bottom = 0x7f100126;
        public static int bottomToTop = 0x7f100140;
        public static int bottom_icon_list_view = 0x7f100547;
        public static int bottom_layout = 0x7f100620;
        public static int btnId = 0x7f100403;
        public static int btn_action_sheet_action = 0x7f1001b0;
        public static int btn_action_sheet_cancel = 0x7f1001b2;
        public static int btn_close = 0x7f1003de;
        public static int btn_reset = 0x7f1004c1;
        public static int btn_reset_text = 0x7f1004c2;
        public static int buttonPanel = 0x7f100188;
        public static int cancel_action = 0x7f1003cc;
        public static int catalog_list = 0x7f10062c;
        public static int catalog_name = 0x7f100623;
        public static int center = 0x7f100107;
        public static int centerBottom = 0x7f100171;
        public static int centerCrop = 0x7f10016d;
        public static int centerTop = 0x7f100172;
        public static int center_horizontal = 0x7f100127;
        public static int center_u2i = 0x7f10060a;
        public static int center_vertical = 0x7f100128;
        public static int checkbox = 0x7f100198;
        public static int checkcode_code_refresh = 0x7f10000c;
        public static int checkcode_code_show = 0x7f10000d;
        public static int checkcode_input_view = 0x7f10000e;
        public static int checkcode_tips_view = 0x7f10000f;
        public static int choose_instead_delivery = 0x7f10022d;
        public static int chronometer = 0x7f1003d4;
        /**
         * The names clear_history and jhs_clear_history both exist with different values
         * (0x7f10051b and 0x7f10025c). Dropping or adding the prefix changes which identifier is
         * read.
         */
        public static int clear_history = 0x7f10051b;
        public static int clip_horizontal = 0x7f10012f;
        public static int clip_vertical = 0x7f100130;
        public static int close_window = 0x7f1001c9;
        public static int collapseActionView = 0x7f100153;
        public static int common_list_empty = 0x7f100010;
        public static int common_list_empty_content = 0x7f100011;
        public static int common_list_empty_icon = 0x7f100012;
        public static int config_list = 0x7f1001b5;
        public static int container = 0x7f1001fe;
        public static int content = 0x7f1001b6;
        public static int contentPanel = 0x7f10018b;
        public static int content_layout = 0x7f1003e2;
        public static int contrast_body_panel = 0x7f100490;
        public static int contrast_bottom_bar = 0x7f10048e;
        public static int contrast_container = 0x7f10048d;
        public static int contrast_empty_view = 0x7f100492;
        public static int contrast_item_delete_icon = 0x7f100495;
        public static int contrast_item_image = 0x7f100494;
        public static int contrast_item_title = 0x7f100496;
        public static int contrast_left_bar = 0x7f10048f;
        public static int contrast_loading_view = 0x7f100493;
        public static int contrast_toggle_same_button = 0x7f100491;
        public static int coordinator = 0x7f1001ff;
        public static int copy_success_logo = 0x7f1002e5;
        public static int corner = 0x7f1001cb;
        public static int count_down_timer_view_container = 0x7f100210;
        public static int countdown_day = 0x7f100217;
        public static int countdown_day_hint = 0x7f100218;
        public static int countdown_hour = 0x7f100219;
        public static int countdown_hour_hint = 0x7f10021a;
        public static int countdown_min = 0x7f10021b;
        public static int countdown_min_hint = 0x7f10021c;
        public static int countdown_sec = 0x7f10021d;
        public static int countdown_sec_hint = 0x7f10021e;
        public static int countdown_title = 0x7f100216;
        public static int current_tag = 0x7f1001c3;
        public static int cursor = 0x7f100427;
        public static int custom = 0x7f100192;
        public static int customPanel = 0x7f100191;
        public static int custom_preview_iamge = 0x7f100627;
        public static int dai_config_version = 0x7f1001d2;
        public static int database_info = 0x7f1001cd;
        public static int datachannel_info = 0x7f1001ce;
        public static int datachannel_read_enabled = 0x7f1001dd;
        public static int datachannel_write_enabled = 0x7f1001de;
        public static int dccache_delete = 0x7f1001ea;
        public static int dccache_delete_all = 0x7f1001eb;
        public static int dccache_insert = 0x7f1001e9;
        public static int dccache_root = 0x7f1001e6;
        public static int dccache_select = 0x7f1001e8;
        public static int dccache_total_count = 0x7f1001e7;
        public static int debug_group_name = 0x7f10017c;
        public static int debug_need_expose = 0x7f10017d;
        public static int debug_test_id = 0x7f10017b;
        public static int debug_toggle_ab = 0x7f10017e;
        public static int decision_slice = 0x7f100116;
        public static int decor_content_parent = 0x7f10019f;
        public static int default_activity_button = 0x7f100185;
        public static int degrade_layout = 0x7f10065c;
        public static int delete_model_button = 0x7f1001fa;
        public static int delete_resource_button = 0x7f1001fb;
        public static int desc_info_container = 0x7f1005d7;
        public static int desc_list = 0x7f100604;
        public static int description = 0x7f1001c1;
        public static int design_bottom_sheet = 0x7f100201;
        public static int design_menu_item_action_area = 0x7f100208;
        public static int design_menu_item_action_area_stub = 0x7f100207;
        public static int design_menu_item_text = 0x7f100206;
        public static int design_navigation_view = 0x7f100205;
        public static int dinamicBindDataList = 0x7f100013;
        public static int dinamicPropertyTag = 0x7f100014;
        public static int dinamicViewResult = 0x7f100015;
        public static int dinamicViewType = 0x7f100016;
        public static int disableHome = 0x7f10010f;
        public static int divider = 0x7f100630;
        public static int down = 0x7f100157;
        public static int downMongolia = 0x7f10020a;
        public static int downText = 0x7f100223;
        public static int downgrade = 0x7f1001d3;
        public static int drawer_layout = 0x7f100444;
        public static int dsr_click_activer = 0x7f100502;
        public static int dsr_info_match = 0x7f1004af;
        public static int dsr_info_match_value = 0x7f1004b0;
        public static int dsr_info_match_value_description = 0x7f1004b1;
        public static int dsr_info_quality = 0x7f1004b2;
        public static int dsr_info_quality_value = 0x7f1004b3;
        public static int dsr_info_quality_value_description = 0x7f1004b4;
        public static int dsr_info_speed = 0x7f1004b5;
        public static int dsr_info_speed_value = 0x7f1004b6;
        public static int dsr_info_speed_value_description = 0x7f1004b7;
        public static int dsr_shop_name = 0x7f1004ad;
        public static int dw_controller_back_bt = 0x7f1003fb;
        public static int dw_guide_circle_img = 0x7f10020c;
        public static int dw_guide_move_img = 0x7f10020d;
        public static int dw_toast_tv = 0x7f10020e;
        public static int edit_query = 0x7f1001a3;
        public static int end = 0x7f100108;
        public static int end_padder = 0x7f1003da;
        public static int enterAlways = 0x7f100119;
        public static int enterAlwaysCollapsed = 0x7f10011a;
        public static int error_view = 0x7f100657;
        public static int evaluation_list = 0x7f100017;
        public static int evalution_item_content = 0x7f100018;
        public static int evalution_item_date = 0x7f100019;
        public static int evalution_item_nick = 0x7f10001a;
        public static int evalution_item_rank = 0x7f10001b;
        public static int evalution_load_more_btn = 0x7f10001c;
        public static int exitUntilCollapsed = 0x7f10011b;
        public static int expand_activities_button = 0x7f100183;
        public static int expanded_menu = 0x7f100197;
        public static int external_space = 0x7f1001f2;
        public static int fast = 0x7f10015b;
        public static int fill = 0x7f100131;
        public static int fill_horizontal = 0x7f100132;
        public static int fill_vertical = 0x7f100129;
        public static int filter_expand_arrow = 0x7f1004c7;
        public static int filter_expand_arrow_to_right = 0x7f1004c8;
        public static int filter_fragment_layout = 0x7f10045e;
        public static int first_text_view = 0x7f10050b;
        public static int fitCenter = 0x7f10016e;
        public static int fitXY = 0x7f10016f;
        public static int fixed = 0x7f100162;
        public static int fl_container = 0x7f100615;
        public static int forever = 0x7f100137;
        public static int forward = 0x7f10016a;
        public static int fourth_text_view = 0x7f10050e;
        public static int framework_slice = 0x7f100117;
        public static int fullscreen = 0x7f100146;
        public static int gestureSupport = 0x7f10013a;
        public static int ghost_view = 0x7f10001d;
        /**
         * The names gridView and gridview differ only in letter case. Java treats them as two
         * distinct fields, and here they hold different values (0x7f10020b and 0x7f10001e). A
         * lookup that ignores case would merge them.
         */
        public static int gridView = 0x7f10020b;
        /**
         * This is the lower-case twin of gridView above. Renaming either one to match the other
         * would be a compile error, because the class would then declare the same name twice.
         */
        public static int gridview = 0x7f10001e;
        public static int groupItem = 0x7f1004c4;
        public static int guide_back = 0x7f100513;
        public static int guide_camera_icon = 0x7f100515;
        public static int guide_cover_tag_key_id = 0x7f10001f;
        public static int guide_cover_tag_key_listener = 0x7f100020;
        public static int guide_input_hint = 0x7f100516;
        public static int guide_search_button = 0x7f100514;
        public static int history_component = 0x7f100517;
        public static int history_error_tip = 0x7f100520;
        public static int history_error_view = 0x7f10051f;
        public static int history_title = 0x7f10051a;
        /**
         * The names home and homeAsUp are independent fields; one is not an offset of the other.
         * home is 0x7f100021 and homeAsUp is 0x7f100110.
         */
        public static int home = 0x7f100021;
        public static int homeAsUp = 0x7f100110;
        public static int horiz_line = 0x7f1004ae;
        public static int horizontal = 0x7f10010a;
        public static int horizontalscroll = 0x7f100221;
        public static int hotBackground = 0x7f100179;
        public static int hotBar = 0x7f10017a;
        public static int hot_error_tip = 0x7f100529;
        public static int hot_error_view = 0x7f100528;
        public static int hot_keyword_component = 0x7f100519;
        public static int hot_search_panel = 0x7f100526;
        public static int hotspot_link_image = 0x7f100525;
        public static int huichang_marquee_layout = 0x7f100227;
        public static int huichang_marquee_scroll_view = 0x7f100226;
        public static int ib_search_pattern = 0x7f100022;
        public static int icon = 0x7f100187;
        public static int icon_group = 0x7f1003d9;
        public static int iconfont_toast_icon = 0x7f100611;
        public static int ifRoom = 0x7f100154;
        public static int igraph_read = 0x7f1001ec;
        public static int igraph_write = 0x7f1001ed;
        public static int image = 0x7f100184;
        public static int imageView3 = 0x7f1005c9;
        public static int image_choice = 0x7f100638;
        public static int img = 0x7f1004c5;
        public static int img_album_cover = 0x7f100622;
        public static int img_desc = 0x7f10063b;
        public static int img_desc_layout = 0x7f100639;
        public static int indicator = 0x7f10062f;
        public static int info = 0x7f1003d5;
        public static int inner_icon_list_view = 0x7f1005d6;
        public static int inner_mui_id_space = 0x7f100023;
        public static int inner_mui_item_image = 0x7f100024;
        public static int inner_mui_item_original_price = 0x7f100025;
        public static int inner_mui_item_price = 0x7f100026;
        public static int inner_mui_item_tag = 0x7f100027;
        public static int inner_mui_item_title = 0x7f100028;
        public static int input_flow_item_image_view = 0x7f100512;
        public static int input_flow_item_text_view = 0x7f100511;
        public static int internal_space = 0x7f1001f1;
        public static int italic = 0x7f100138;
        public static int item_info_right_container = 0x7f1005d3;
        public static int item_touch_helper_previous_elevation = 0x7f100029;
        public static int itembar = 0x7f100220;
        public static int iv_search_divider = 0x7f10002a;
        public static int iv_spling_bonus_grid_item_usericon = 0x7f10002b;
        public static int iv_spliting_bonus_gird_item_icon = 0x7f10002c;
        public static int jhs_LeftCon = 0x7f100286;
        public static int jhs_PushRefresh_img_arrow = 0x7f100362;
        public static int jhs_PushRefresh_progress = 0x7f100364;
        public static int jhs_SelectCity_et_city = 0x7f100398;
        public static int jhs_SelectCity_indexView = 0x7f10039e;
        public static int jhs_SelectCity_list_citys = 0x7f10039c;
        public static int jhs_SelectCity_rl_content = 0x7f10027f;
        public static int jhs_SelectCity_text_city = 0x7f100280;
        public static int jhs_SelectCity_text_flag = 0x7f100281;
        public static int jhs_SelectCity_tv_index = 0x7f10027e;
        public static int jhs_SelectCity_tv_index_alphabet = 0x7f10039d;
        public static int jhs_actionbar_divider = 0x7f100277;
        public static int jhs_address_city_selector = 0x7f100255;
        public static int jhs_address_detail = 0x7f100312;
        public static int jhs_address_district_selector = 0x7f100256;
        public static int jhs_address_indicator = 0x7f100313;
        public static int jhs_address_list = 0x7f10022e;
        public static int jhs_address_name = 0x7f100310;
        public static int jhs_address_province_selector = 0x7f100254;
        public static int jhs_address_short = 0x7f100311;
        public static int jhs_alpha_behind_view = 0x7f100267;
        public static int jhs_area_selector_block = 0x7f100253;
        public static int jhs_atmosphere_icon_line = 0x7f100330;
        public static int jhs_atmosphere_icon_line_right = 0x7f10033c;
        public static int jhs_auto_focus = 0x7f10002d;
        public static int jhs_back_img = 0x7f1002bf;
        public static int jhs_bg = 0x7f10031e;
        public static int jhs_bizcommon_tabbar_bg = 0x7f10030b;
        public static int jhs_bizcommon_tabbar_bg_pic = 0x7f10030c;
        public static int jhs_bizcommon_tabbar_grand_father = 0x7f10030a;
        public static int jhs_bizcommon_tabbar_ll_container = 0x7f10030d;
        public static int jhs_body = 0x7f1002f2;
        public static int jhs_bottom_line1 = 0x7f100323;
        public static int jhs_bottom_line2 = 0x7f100324;
        public static int jhs_box_danmaku = 0x7f100356;
        public static int jhs_box_ge_hint_id = 0x7f10002e;
        public static int jhs_boxsys_layout_container = 0x7f10002f;
        public static int jhs_brand_action = 0x7f10031a;
        public static int jhs_brand_img = 0x7f100314;
        public static int jhs_brand_img_desc = 0x7f10031b;
        public static int jhs_brand_left_time = 0x7f100315;
        public static int jhs_brand_logo = 0x7f100317;
        public static int jhs_brand_n_bg = 0x7f100371;
        public static int jhs_brand_off = 0x7f100319;
        public static int jhs_brand_off_label = 0x7f100318;
        public static int jhs_bt_del_address = 0x7f100252;
        public static int jhs_btn = 0x7f100355;
        public static int jhs_btn_action = 0x7f1002aa;
        public static int jhs_btn_cancel = 0x7f1003be;
        public static int jhs_btn_ok = 0x7f10029d;
        public static int jhs_business_icon = 0x7f100333;
        public static int jhs_business_icon_right = 0x7f100340;
        public static int jhs_buttons = 0x7f100285;
        public static int jhs_cancel = 0x7f1003b6;
        public static int jhs_category_name = 0x7f1002f0;
        public static int jhs_cb_address_default = 0x7f100251;
        public static int jhs_cb_msg = 0x7f10025e;
        public static int jhs_cb_qingqu_switch = 0x7f1002b1;
        public static int jhs_clear_history = 0x7f10025c;
        public static int jhs_content = 0x7f100246;
        public static int jhs_cpi_banner = 0x7f10029f;
        public static int jhs_current_city_layout = 0x7f100399;
        public static int jhs_custom_message = 0x7f10028d;
        public static int jhs_custom_view = 0x7f100268;
        public static int jhs_decode = 0x7f100030;
        public static int jhs_decode_failed = 0x7f100031;
        public static int jhs_decode_succeeded = 0x7f100032;
        public static int jhs_default_sort = 0x7f1002cb;
        public static int jhs_dialog_buttons = 0x7f10028e;
        public static int jhs_dialog_cancel = 0x7f10028f;
        public static int jhs_dialog_custom_view = 0x7f10028c;
        public static int jhs_dialog_positive = 0x7f100290;
        public static int jhs_dialog_title = 0x7f10028b;
        public static int jhs_divider = 0x7f10032b;
        public static int jhs_empty_content = 0x7f10029a;
        public static int jhs_end_time = 0x7f100292;
        public static int jhs_et_address_detail = 0x7f100250;
        public static int jhs_et_address_mobile = 0x7f10024d;
        public static int jhs_et_address_name = 0x7f10024c;
        public static int jhs_et_address_post = 0x7f10024e;
        public static int jhs_et_search_text = 0x7f100241;
        public static int jhs_event_icon = 0x7f10032f;
        public static int jhs_event_icon_right = 0x7f10033b;
        public static int jhs_feature_info_tv = 0x7f10029c;
        public static int jhs_fg_content = 0x7f100233;
        public static int jhs_fl_about_ju = 0x7f1002b3;
        public static int jhs_fl_address = 0x7f1002af;
        public static int jhs_fl_bg = 0x7f100368;
        public static int jhs_fl_big_container = 0x7f100348;
        public static int jhs_fl_center_view_custom = 0x7f10026f;
        public static int jhs_fl_check_update = 0x7f1002b8;
        public static int jhs_fl_clear_cache = 0x7f1002b2;
        public static int jhs_fl_content = 0x7f100238;
        public static int jhs_fl_float = 0x7f100230;
        public static int jhs_fl_frag_container = 0x7f1002ac;
        public static int jhs_fl_help_center = 0x7f1002b6;
        public static int jhs_fl_join_us = 0x7f1002b5;
        public static int jhs_fl_login_out = 0x7f1002b9;
        public static int jhs_fl_msg_on = 0x7f10025f;
        public static int jhs_fl_no_network = 0x7f1002f4;
        public static int jhs_fl_push_set = 0x7f1002b7;
        public static int jhs_fl_qingqu_switch = 0x7f1002b0;
        public static int jhs_fl_search_content = 0x7f10023a;
        public static int jhs_float_view = 0x7f100232;
        public static int jhs_float_view_close = 0x7f100231;
        public static int jhs_foot = 0x7f100284;
        public static int jhs_frg_historyitems = 0x7f100257;
        public static int jhs_good_item_pic = 0x7f10031c;
        public static int jhs_groups_iv_title_icon = 0x7f100388;
        public static int jhs_groups_ll_bottom = 0x7f10038d;
        public static int jhs_groups_ll_buy = 0x7f100390;
        public static int jhs_groups_tv_act_price = 0x7f10038f;
        public static int jhs_groups_tv_bottom_status = 0x7f100391;
        public static int jhs_groups_tv_number = 0x7f10038e;
        public static int jhs_groups_tv_raw_price = 0x7f10038b;
        public static int jhs_groups_tv_raw_text = 0x7f10038a;
        public static int jhs_groups_tv_sold = 0x7f10038c;
        public static int jhs_groups_tv_title = 0x7f100389;
        public static int jhs_head = 0x7f100282;
        public static int jhs_head_contentLayout = 0x7f100361;
        public static int jhs_head_tipsTextView = 0x7f100363;
        /**
         * The names jhs_header and jhs_head (0x7f100282) are distinct fields with unrelated
         * values. jhs_header holds 0x7f100033, which is among the low values near the TANGRAM_
         * run.
         */
        public static int jhs_header = 0x7f100033;
        public static int jhs_home_brand_corner_mark = 0x7f10036a;
        public static int jhs_home_brand_flow_act_icon = 0x7f10036c;
        public static int jhs_home_brand_img = 0x7f100369;
        public static int jhs_home_brand_left_time = 0x7f10036e;
        public static int jhs_home_brand_n_separator = 0x7f100377;
        public static int jhs_home_brand_ys_icon = 0x7f10036d;
        public static int jhs_home_itemCount = 0x7f10036f;
        public static int jhs_home_item_divider = 0x7f100381;
        public static int jhs_home_tv_promotion = 0x7f10036b;
        public static int jhs_icon_1 = 0x7f10037f;
        public static int jhs_icon_2 = 0x7f100380;
        /**
         * The name is used as it stands. Like every field in this class, its value (0x7f1003b2)
         * only has to differ from the other values in ViewIds.
         */
        public static int jhs_idddd = 0x7f1003b2;
        public static int jhs_im_arrow = 0x7f1002d5;
        public static int jhs_imageView = 0x7f100353;
        public static int jhs_imageView1 = 0x7f100234;
        public static int jhs_img_action = 0x7f1002a9;
        public static int jhs_img_empty = 0x7f1002a1;
        public static int jhs_img_like = 0x7f10032d;
        public static int jhs_img_like_right = 0x7f100342;
        public static int jhs_indicator = 0x7f100261;
        public static int jhs_itemCount = 0x7f100316;
        public static int jhs_item_head_container = 0x7f1002bb;
        /**
         * This is the last field in name order, not the largest value. For example, degrade_layout
         * holds 0x7f10065c, which is higher than this entry's 0x7f100394.
         */
        public static int jhs_item_icon = 0x7f100394;
    }
}
