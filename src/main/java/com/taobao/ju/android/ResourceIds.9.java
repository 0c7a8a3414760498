/*
 * Maps each view name to a fixed int, read as ResourceIds.ViewIds.<name>; nothing here computes
 * anything, and each field just holds the literal in its declaration. The holder is a static
 * nested class, so no instance of either class is needed to read a value. Every field is static
 * and non-final, so there is one class-wide copy of each value that any code with access could
 * reassign, and none of them is a compile-time constant. Values are not sorted by name: fields
 * next to each other in this alphabetical list can be far apart numerically, while some related
 * groups step by exactly one.
 */
package com.taobao.ju.android;

// Section of a generated resource-ID class. It holds the view-ID constants for
// order, search, share, settings, SKU and related screens.
public final class ResourceIds {

    /**
     * Because the class is static it is reached through the outer name alone, and because it is
     * final it cannot be extended to add or hide fields. Since no field below is final, a
     * reference such as order_list cannot be a case label in a switch; compare with if/else or key
     * a map by the value instead. Each value is a positive literal between about 2131755114 and
     * 2131756635, so it fits in an int without wrapping.
     */
    public static final class ViewIds {
        /**
         * From here on, every value from 2131755114 to 2131755243 is held by exactly one field,
         * and those fields appear in this list in rising order. Fields from other ranges are mixed
         * in between them. This order block alone takes 2131755114 through 2131755141:
         * twenty-eight fields with twenty-eight values one apart. parent_matrix (2131755142) and
         * the poplayer tag fields continue that sequence.
         */
        public static int order_desc_line_3 = 2131755114;
        public static int order_detail_address_container = 2131755115;
        public static int order_detail_deliver_info_container = 2131755116;
        public static int order_detail_deliver_status_icon = 2131755117;
        public static int order_detail_deliver_status_txt = 2131755118;
        public static int order_detail_delivery_way_container = 2131755119;
        public static int order_detail_info_container = 2131755120;
        public static int order_detail_items_arrow = 2131755121;
        public static int order_detail_items_container = 2131755122;
        public static int order_detail_items_outer_container = 2131755123;
        public static int order_detail_list = 2131755124;
        public static int order_detail_logistic_arrow = 2131755125;
        public static int order_detail_logistic_item_date = 2131755126;
        public static int order_detail_logistic_item_icon = 2131755127;
        public static int order_detail_logistic_item_title = 2131755128;
        public static int order_detail_shop_name = 2131755129;
        public static int order_list = 2131755130;
        public static int order_list_item_date = 2131755131;
        public static int order_list_item_num = 2131755132;
        public static int order_list_item_price = 2131755133;
        public static int order_list_item_title = 2131755134;
        public static int order_list_mask = 2131755135;
        public static int order_list_mask_btn_txt = 2131755136;
        public static int order_list_mask_button = 2131755137;
        public static int order_list_mask_hint = 2131755138;
        public static int order_list_mask_img = 2131755139;
        public static int order_list_tab_text = 2131755140;
        public static int order_seg_title = 2131755141;
        /**
         * The one-step run is broken here by fields from other ranges: origin_photo is 2131756586,
         * other is 2131755371 and page_num is 2131756602. A field's position in the list says
         * nothing about its value, so code should not infer one ID from its neighbour.
         */
        public static int origin_photo = 2131756586;
        public static int other = 2131755371;
        public static int page_num = 2131756602;
        public static int parallax = 2131755309;
        public static int parentPanel = 2131755402;
        public static int parent_matrix = 2131755142;
        /**
         * paste_text_layout (2131755752) is one below paste_text (2131755753) although it is
         * listed after it. They are two distinct values, so mixing up the two names selects a
         * different ID without any compile error.
         */
        public static int paste_text = 2131755753;
        public static int paste_text_layout = 2131755752;
        public static int photo_selected = 2131756587;
        /**
         * Five of these eight fields hold 2131756285 to 2131756289 in the order item, icon,
         * cspu_sellpro, price_promp, sale. icon_waterfall_container, title and original_price hold
         * 2131756542, 2131756543 and 2131756549. Neither sequence follows the order of the list.
         */
        public static int pic_mode_cspu_sellpro_waterfall = 2131756287;
        public static int pic_mode_icon_waterfall = 2131756286;
        public static int pic_mode_icon_waterfall_container = 2131756542;
        public static int pic_mode_item_waterfall = 2131756285;
        public static int pic_mode_original_price_waterfall = 2131756549;
        public static int pic_mode_price_promp_waterfall = 2131756288;
        public static int pic_mode_sale_waterfall = 2131756289;
        public static int pic_mode_title_waterfall = 2131756543;
        public static int pic_view = 2131756498;
        public static int pin = 2131755310;
        public static int placeholder = 2131756218;
        public static int play_cancel = 2131755974;
        public static int play_continue = 2131755975;
        /**
         * These seven tag fields hold 2131755143 through 2131755149 in list order. They sit
         * directly between parent_matrix (2131755142) and progress_circular (2131755150) in the
         * shared one-step sequence.
         */
        public static int poplayer_augmentedview_keepalive_tag_id = 2131755143;
        public static int poplayer_augmentedview_record_tag_id = 2131755144;
        public static int poplayer_augmentedview_trackcontroller_tag_id = 2131755145;
        public static int poplayer_console_selector_touch_interceptor_id = 2131755146;
        public static int poplayer_penetrate_webview_container_id = 2131755147;
        public static int poplayer_renderengine_id = 2131755148;
        public static int poplayer_sando_register_background_tag_id = 2131755149;
        /**
         * poplayer_view_frame (2131755996) is one below poplayer_view (2131755997).
         * sando_container takes 2131755995, so those three values run frame-wise downward from the
         * view.
         */
        public static int poplayer_view = 2131755997;
        public static int poplayer_view_frame = 2131755996;
        public static int preview_bottom_layout = 2131756585;
        public static int preview_image = 2131756584;
        public static int price_from = 2131756514;
        public static int price_to = 2131756515;
        public static int price_view = 2131756504;
        /**
         * progress_circular and progress_horizontal are 2131755150 and 2131755151. progress_text
         * (2131756009) and progressbar (2131756630) lie in other ranges despite the similar names.
         */
        public static int progress_circular = 2131755150;
        public static int progress_horizontal = 2131755151;
        public static int progress_text = 2131756009;
        public static int progressbar = 2131756630;
        public static int property = 2131756400;
        public static int pullButton = 2131755556;
        public static int pullImage = 2131755557;
        /**
         * The push fields hold 2131756003 to 2131756007 in the order title_layout, icon, title,
         * content, goto. search_error_text (2131756008) and progress_text (2131756009) follow
         * immediately after them.
         */
        public static int push_content = 2131756006;
        public static int push_goto = 2131756007;
        public static int push_icon = 2131756004;
        public static int push_title = 2131756005;
        public static int push_title_layout = 2131756003;
        public static int radical = 2131755358;
        public static int radio = 2131755418;
        /**
         * The three refresh_header_view fields are 2131755152, 2131755153 and 2131755154 in list
         * order. The two refresh_hot_query fields are 2131756324 for the icon and 2131756323 for
         * the text, so the text comes first numerically.
         */
        public static int refresh_header_view_bg_view = 2131755152;
        public static int refresh_header_view_image_view = 2131755153;
        public static int refresh_header_view_text_view = 2131755154;
        public static int refresh_hot_query_icon = 2131756324;
        public static int refresh_hot_query_text = 2131756323;
        public static int resource_file = 2131755512;
        public static int resource_file_root = 2131755511;
        /**
         * rightBottom, rightCenter and rightTop hold 2131755382, 2131755383 and 2131755384. right
         * is 2131755307 and rightToLeft is 2131755330, so the camel-case names do not form one
         * block.
         */
        public static int right = 2131755307;
        public static int rightBottom = 2131755382;
        public static int rightCenter = 2131755383;
        public static int rightToLeft = 2131755330;
        public static int rightTop = 2131755384;
        public static int right_icon = 2131755990;
        public static int right_side = 2131755986;
        public static int right_text_view = 2131756304;
        /**
         * rl_clear_mem_cache (2131756572) is one below rl_clear_file_cache (2131756573) even
         * though it is listed second.
         */
        public static int rl_clear_file_cache = 2131756573;
        public static int rl_clear_mem_cache = 2131756572;
        public static int root = 2131755443;
        public static int root_layout = 2131756635;
        public static int round = 2131755360;
        public static int roundCornerRect = 2131755361;
        public static int roundRectShape = 2131755326;
        public static int roundShape = 2131755327;
        public static int runCompute_button = 2131755507;
        public static int run_button = 2131755513;
        public static int sales_view = 2131756505;
        public static int sando_container = 2131755995;
        public static int save_image_matrix = 2131755155;
        public static int save_non_transition_alpha = 2131755156;
        public static int save_scale_type = 2131755157;
        public static int screen = 2131755158;
        /**
         * scroll (2131755292) and snap (2131755293) are consecutive. The same holds for src_atop,
         * src_in and src_over, which hold 2131755295 to 2131755297 further down.
         */
        public static int scroll = 2131755292;
        /**
         * scrollIndicatorUp 2131755404, scrollView 2131755405, textSpacerNoTitle 2131755406,
         * textSpacerNoButtons 2131755407 and scrollIndicatorDown 2131755408 form one run spread
         * across the list. scrollView and scrollview, below, differ only in letter case. Java
         * names are case-sensitive, so these are two fields with unrelated values (2131755405
         * against 2131755159), and a one-letter slip compiles silently.
         */
        public static int scrollIndicatorDown = 2131755408;
        public static int scrollIndicatorUp = 2131755404;
        public static int scrollView = 2131755405;
        public static int scrollable = 2131755363;
        public static int scrollview = 2131755159;
        public static int sdk_version = 2131755473;
        public static int search_add_shopping_cart = 2131756362;
        /**
         * search_bar through select_dialog_listview hold 2131755428 to 2131755439. In numeric
         * order they run search_bar, search_badge, search_button, search_edit_frame,
         * search_mag_icon, search_plate, search_src_text, search_close_btn, submit_area,
         * search_go_btn, search_voice_btn, select_dialog_listview, which differs from the list
         * order.
         */
        public static int search_badge = 2131755429;
        public static int search_bar = 2131755428;
        /**
         * The five search_bar_ fields here hold 2131755160 to 2131755164. search_bar_input_layout
         * (2131756103), search_bar_input_tag_scrollview (2131756106) and search_bar_input_tag_list
         * (2131756107) belong to another range.
         */
        public static int search_bar_clear_input = 2131755160;
        public static int search_bar_divider = 2131755161;
        public static int search_bar_gosearch = 2131755162;
        public static int search_bar_icon = 2131755163;
        public static int search_bar_input = 2131755164;
        public static int search_bar_input_layout = 2131756103;
        public static int search_bar_input_tag_list = 2131756107;
        public static int search_bar_input_tag_scrollview = 2131756106;
        public static int search_button = 2131755430;
        public static int search_close_btn = 2131755435;
        public static int search_edit_frame = 2131755431;
        public static int search_error_text = 2131756008;
        /**
         * search_et_input (2131755165) and search_ib_clear_input (2131755167) are different values
         * from search_bar_input (2131755164) and search_bar_clear_input (2131755160). Each name
         * refers to its own ID.
         */
        public static int search_et_input = 2131755165;
        public static int search_filter_btn_submit = 2131756221;
        public static int search_go_btn = 2131755437;
        public static int search_goods_list = 2131755166;
        public static int search_goods_list_waterfall_new = 2131756101;
        public static int search_header = 2131756102;
        public static int search_ib_clear_input = 2131755167;
        public static int search_icon_list = 2131756293;
        /**
         * Listed as cross, minus, text, but numbered minus 2131756392, text 2131756393, cross
         * 2131756394.
         */
        public static int search_input_tag_view_cross = 2131756394;
        public static int search_input_tag_view_minus = 2131756392;
        public static int search_input_tag_view_text = 2131756393;
        public static int search_item_cspu_cell_pro = 2131756509;
        public static int search_item_fee = 2131755168;
        public static int search_item_location = 2131755169;
        public static int search_item_pic = 2131755170;
        public static int search_item_pic_layout = 2131756507;
        public static int search_item_price = 2131755171;
        public static int search_item_price_view = 2131755172;
        public static int search_item_price_with_rate = 2131755173;
        public static int search_item_selled = 2131755174;
        public static int search_item_shipping_label = 2131756294;
        public static int search_item_shop_name = 2131756292;
        public static int search_item_shop_title = 2131755175;
        public static int search_item_title = 2131755176;
        public static int search_mag_icon = 2131755432;
        public static int search_market_common_icon_text = 2131756341;
        public static int search_market_dapei = 2131756364;
        public static int search_market_item_divider = 2131756363;
        public static int search_market_item_price_with_rate = 2131756358;
        public static int search_market_item_reduce_info = 2131756361;
        public static int search_market_sale_num = 2131756360;
        public static int search_market_title = 2131756340;
        public static int search_plate = 2131755433;
        public static int search_result_item = 2131756337;
        public static int search_result_load_more = 2131755177;
        public static int search_result_load_more_icon = 2131755178;
        public static int search_result_load_more_title = 2131755179;
        public static int search_scaner_icon = 2131755180;
        public static int search_shop_brand = 2131755181;
        public static int search_shop_item_count = 2131755182;
        public static int search_shop_title = 2131755183;
        public static int search_shop_type = 2131755184;
        public static int search_src_text = 2131755434;
        public static int search_suggest_add = 2131755185;
        public static int search_suggest_divider = 2131755186;
        public static int search_suggest_index = 2131755187;
        public static int search_suggest_title = 2131755188;
        public static int search_suggestion_clear = 2131755189;
        public static int search_suggestion_clear_view = 2131755190;
        public static int search_suggestion_list = 2131755191;
        public static int search_suggestion_list_empty = 2131755192;
        public static int search_suggestion_tag = 2131755193;
        public static int search_suggestion_tag_hot = 2131755194;
        public static int search_suggestion_tag_search = 2131755195;
        public static int search_suggestion_tag_search_item = 2131755196;
        public static int search_suggestion_tag_search_shop = 2131755197;
        public static int search_tab_category = 2131755198;
        public static int search_tab_divider = 2131755199;
        public static int search_tab_indicator = 2131755200;
        public static int search_tab_item_title_left = 2131756481;
        public static int search_tab_item_title_right = 2131756482;
        /**
         * Each of the three tab groups takes three values one apart, in the order base, arrow,
         * title. For example, search_tab_price is 2131755204, its arrow is 2131755205 and its
         * title is 2131755206. Popularity starts at 2131755201 and sales at 2131755207. That
         * pattern exists only in these literals, so code should name each field rather than add an
         * offset to a base value.
         */
        public static int search_tab_popularity = 2131755201;
        public static int search_tab_popularity_arrow = 2131755202;
        public static int search_tab_popularity_title = 2131755203;
        public static int search_tab_price = 2131755204;
        public static int search_tab_price_arrow = 2131755205;
        public static int search_tab_price_title = 2131755206;
        public static int search_tab_sales = 2131755207;
        public static int search_tab_sales_arrow = 2131755208;
        public static int search_tab_sales_title = 2131755209;
        public static int search_tabs = 2131755210;
        /**
         * The six search_title_bar fields listed here in the low range hold 2131755211 to
         * 2131755216. search_title_bar_mode (2131756108) and search_title_bar_cat (2131756110) are
         * in the high range.
         */
        public static int search_title_bar = 2131755211;
        public static int search_title_bar_back = 2131755212;
        public static int search_title_bar_cat = 2131756110;
        public static int search_title_bar_divider_1 = 2131755213;
        public static int search_title_bar_divider_2 = 2131755214;
        public static int search_title_bar_filter = 2131755215;
        public static int search_title_bar_input = 2131755216;
        public static int search_title_bar_mode = 2131756108;
        public static int search_voice_btn = 2131755438;
        public static int seconde_text_view = 2131756300;
        public static int see_more_default = 2131755535;
        public static int select_dialog_listview = 2131755439;
        public static int sensorSupport = 2131755324;
        /**
         * The four settings fields hold 2131755217 to 2131755220 in list order.
         */
        public static int settings_btn_pic_settings = 2131755217;
        public static int settings_btn_pic_settings_divider = 2131755218;
        public static int settings_btn_pic_settings_mobile = 2131755219;
        public static int settings_btn_pic_settings_wifi = 2131755220;
        /**
         * share_cancel, share_content_root, share_main_root, share_target_app, share_target_native
         * and share_target_view fill 2131756010 through 2131756019 together with the target_
         * fields further down. In numeric order that run is target_item_image, target_item_title,
         * share_target_app, target_seperate_1, share_target_native, target_seperate_2,
         * share_main_root, share_content_root, share_target_view, share_cancel.
         */
        public static int share_cancel = 2131756019;
        public static int share_content_root = 2131756017;
        public static int share_main_root = 2131756016;
        public static int share_target_app = 2131756012;
        public static int share_target_native = 2131756014;
        public static int share_target_view = 2131756018;
        public static int shop_info_logo = 2131756397;
        public static int shop_info_shop_name = 2131756398;
        public static int shortcut = 2131755417;
        public static int showCustom = 2131755282;
        public static int showHome = 2131755283;
        public static int showTitle = 2131755284;
        /**
         * These fourteen sku fields take 2131755221 through 2131755234 in list order, right after
         * the settings block.
         */
        public static int sku_info_buy = 2131755221;
        public static int sku_info_cart = 2131755222;
        public static int sku_info_count_input = 2131755223;
        public static int sku_info_divider_1 = 2131755224;
        public static int sku_info_prop_title = 2131755225;
        public static int sku_info_prop_value = 2131755226;
        public static int sku_info_total = 2131755227;
        public static int sku_info_total_price = 2131755228;
        public static int sku_info_total_quantity = 2131755229;
        public static int sku_item_info = 2131755230;
        public static int sku_item_info_icon = 2131755231;
        public static int sku_item_info_title = 2131755232;
        public static int sku_item_others = 2131755233;
        public static int sku_item_props = 2131755234;
        public static int slow = 2131755356;
        public static int smallLabel = 2131755516;
        public static int smart = 2131755359;
        public static int snackbar_action = 2131755523;
        public static int snackbar_text = 2131755522;
        public static int snap = 2131755293;
        public static int so_lib = 2131755476;
        public static int so_tip = 2131755487;
        public static int space = 2131756001;
        public static int spacer = 2131755401;
        public static int split_action_bar = 2131755235;
        public static int spu_more_icon = 2131756500;
        public static int src_atop = 2131755295;
        public static int src_in = 2131755296;
        public static int src_over = 2131755297;
        public static int standalone_action = 2131755236;
        public static int start = 2131755273;
        public static int status = 2131755458;
        public static int status_bar_latest_event_content = 2131755981;
        public static int storage_info = 2131755472;
        public static int strong = 2131755338;
        public static int submenuarrow = 2131755419;
        public static int submit_area = 2131755436;
        public static int supported_abis = 2131755479;
        public static int tab = 2131755447;
        public static int tabMode = 2131755278;
        public static int tabbar_image = 2131755237;
        public static int tabs = 2131756568;
        public static int tag = 2131755456;
        public static int tair_read = 2131755502;
        public static int tair_write = 2131755503;
        public static int tangram_linearscrollview_container = 2131756020;
        public static int tangram_linearscrollview_indicator = 2131756022;
        public static int tangram_linearscrollview_indicator_container = 2131756021;
        public static int target_item_image = 2131756010;
        public static int target_item_title = 2131756011;
        public static int target_seperate_1 = 2131756013;
        public static int target_seperate_2 = 2131756015;
        public static int tbavsdk_video_loading = 2131756023;
        public static int tbavsdk_video_notice_tv = 2131756025;
        public static int tbavsdk_video_refresh_img = 2131756024;
        public static int tbavsdk_video_silence_progress = 2131756026;
        public static int tensorflow_enabled = 2131755481;
        public static int terminal_output = 2131755460;
        /**
         * text is 2131755238 and text2 is 2131755239. title (2131755242) is near them, but
         * title_pre_icon (2131756321), title_text (2131756322) and title_view (2131756501) are far
         * away, so similar names do not imply nearby values.
         */
        public static int text = 2131755238;
        public static int text2 = 2131755239;
        public static int textSpacerNoButtons = 2131755407;
        public static int textSpacerNoTitle = 2131755406;
        public static int text_input_password_toggle = 2131755529;
        public static int textinput_counter = 2131755240;
        public static int textinput_error = 2131755241;
        public static int third_text_view = 2131756301;
        public static int thumb_check = 2131756582;
        public static int thumb_image = 2131756581;
        public static int time = 2131755987;
        public static int tip_text = 2131755867;
        public static int title = 2131755242;
        public static int titleDividerNoCustom = 2131755414;
        public static int title_pre_icon = 2131756321;
        public static int title_template = 2131755412;
        public static int title_text = 2131756322;
        public static int title_view = 2131756501;
        /**
         * In numeric order the six tmDialog fields are titleBar 2131756029, titleIcon 2131756030,
         * titleText 2131756031, titleBtn 2131756032, divider 2131756033 and contentView
         * 2131756034. tm_dialog_messageText uses a different prefix form and holds 2131756036.
         */
        public static int tmDialog_contentView = 2131756034;
        public static int tmDialog_divider = 2131756033;
        public static int tmDialog_titleBar = 2131756029;
        public static int tmDialog_titleBtn = 2131756032;
        public static int tmDialog_titleIcon = 2131756030;
        public static int tmDialog_titleText = 2131756031;
        public static int tm_common_image = 2131755243;
        public static int tm_dialog_messageText = 2131756036;
        public static int tm_dsr_view = 2131756204;
        public static int tm_empty_view_btn_action = 2131756559;
        public static int tm_empty_view_description = 2131756557;
        public static int tm_empty_view_icon_textview = 2131756558;
        /**
         * The five tm_scroll_tab fields hold 2131756089 to 2131756093 in the order menu_btn,
         * scrollview, container, layout, cursor.
         */
        public static int tm_scroll_tab_container = 2131756091;
        public static int tm_scroll_tab_cursor = 2131756093;
        public static int tm_scroll_tab_layout = 2131756092;
        public static int tm_scroll_tab_menu_btn = 2131756089;
        public static int tm_scroll_tab_scrollview = 2131756090;
        public static int tm_search_bubble_container = 2131756122;
        public static int tm_search_camera_icon = 2131756105;
        public static int tm_search_category = 2131756109;
        public static int tm_search_center_container = 2131756339;
        public static int tm_search_chaoshi_coudan_close = 2131756128;
        public static int tm_search_chaoshi_coudan_txt = 2131756129;
        public static int tm_search_close_btn = 2131756488;
        /**
         * The seven cat fields hold 2131756131 to 2131756137 in the order grid_bounds, grid_view,
         * bottom_mask, scroll_view, container, fade_overlap, drop_down_button.
         */
        public static int tm_search_component_cat_bottom_mask = 2131756133;
        public static int tm_search_component_cat_container = 2131756135;
        public static int tm_search_component_cat_drop_down_button = 2131756137;
        public static int tm_search_component_cat_fade_overlap = 2131756136;
        public static int tm_search_component_cat_grid_bounds = 2131756131;
        public static int tm_search_component_cat_grid_view = 2131756132;
        public static int tm_search_component_cat_scroll_view = 2131756134;
        public static int tm_search_component_cm_above_segment_module_container = 2131756117;
        public static int tm_search_component_cm_below_segment_module_container = 2131756120;
        public static int tm_search_component_cm_srp_above_result_container = 2131756219;
        public static int tm_search_component_coudan_help = 2131756139;
        public static int tm_search_component_coudan_help_img = 2131756141;
        public static int tm_search_component_coudan_help_text = 2131756140;
        public static int tm_search_component_coudan_time_tip = 2131756138;
        public static int tm_search_component_landing_page_container = 2131756130;
        /**
         * The ps fields take 2131756156 to 2131756162, starting with right_container and
         * right_tip. The text_button fields follow with 2131756163 to 2131756169, starting with
         * right_container, right_icon and tip, then divider, left_container, left_icon and text.
         */
        public static int tm_search_component_ps_btn = 2131756158;
        public static int tm_search_component_ps_divider = 2131756159;
        public static int tm_search_component_ps_left_container = 2131756160;
        public static int tm_search_component_ps_left_tip = 2131756162;
        public static int tm_search_component_ps_right_container = 2131756156;
        public static int tm_search_component_ps_right_tip = 2131756157;
        public static int tm_search_component_ps_text = 2131756161;
        public static int tm_search_component_scroll_view = 2131756142;
        public static int tm_search_component_tabbar_below_static_container = 2131756121;
        public static int tm_search_component_text_button_divider = 2131756166;
        public static int tm_search_component_text_button_left_container = 2131756167;
        public static int tm_search_component_text_button_left_icon = 2131756168;
        public static int tm_search_component_text_button_right_container = 2131756163;
        public static int tm_search_component_text_button_right_icon = 2131756164;
        public static int tm_search_component_text_button_text = 2131756169;
        public static int tm_search_component_text_button_tip = 2131756165;
        /**
         * The coudan discount, icon, select and txt fields fill 2131756183 to 2131756189 in the
         * order list_item_icon, list_item_txt, is_select, icon, select_more, txt, list.
         * tm_search_coudan_layout is 2131756127, outside that run.
         */
        public static int tm_search_coudan_discount_is_select = 2131756185;
        public static int tm_search_coudan_discount_list = 2131756189;
        public static int tm_search_coudan_discount_list_item_icon = 2131756183;
        public static int tm_search_coudan_discount_list_item_txt = 2131756184;
        public static int tm_search_coudan_icon = 2131756186;
        public static int tm_search_coudan_layout = 2131756127;
        public static int tm_search_coudan_select_more = 2131756187;
        public static int tm_search_coudan_txt = 2131756188;
        /**
         * The cspu filter fields start at 2131756190 with show_layout and run through tabbar_img
         * at 2131756201. tm_search_filter_menu_img, listed later, holds 2131756199 inside that
         * span.
         */
        public static int tm_search_cspu_filter_del = 2131756193;
        public static int tm_search_cspu_filter_item_img = 2131756196;
        public static int tm_search_cspu_filter_item_price_choose_info = 2131756198;
        public static int tm_search_cspu_filter_item_txt = 2131756195;
        public static int tm_search_cspu_filter_ok = 2131756194;
        public static int tm_search_cspu_filter_select_contain = 2131756192;
        public static int tm_search_cspu_filter_select_layout = 2131756191;
        public static int tm_search_cspu_filter_show_layout = 2131756190;
        public static int tm_search_cspu_filter_tabbar_img = 2131756201;
        public static int tm_search_cspu_filter_tabbar_txt = 2131756200;
        public static int tm_search_desc_info_container = 2131756354;
        public static int tm_search_desc_view_1 = 2131756355;
        public static int tm_search_desc_view_2 = 2131756356;
        public static int tm_search_desc_view_3 = 2131756357;
        public static int tm_search_empty_component = 2131756484;
        public static int tm_search_empty_content_text = 2131756217;
        public static int tm_search_empty_icon = 2131756216;
        /**
         * The location filter fields hold 2131756233 to 2131756238 in the order select_layout,
         * bar_back, sv, container, userloc_textview, userloc_imageview.
         */
        public static int tm_search_filter_loaction_select_layout = 2131756233;
        public static int tm_search_filter_loading_view_cat = 2131756227;
        public static int tm_search_filter_location_bar_back = 2131756234;
        public static int tm_search_filter_location_container = 2131756236;
        public static int tm_search_filter_menu_img = 2131756199;
        public static int tm_search_filter_sv = 2131756235;
        public static int tm_search_filter_userloc_imageview = 2131756238;
        public static int tm_search_filter_userloc_textview = 2131756237;
        public static int tm_search_footprint_bubble = 2131756123;
        /**
         * The funny albums source, albums title and item list fields hold 2131756247, 2131756248
         * and 2131756249. The cover image holds 2131756246, just below them.
         */
        public static int tm_search_funny_albums_source = 2131756247;
        public static int tm_search_funny_albums_title = 2131756248;
        /**
         * behavior_img1 to behavior_img9 hold 2131756250 to 2131756258, one per suffix step. To
         * choose one by index, list the nine fields in an array instead of adding to img1's value,
         * which would pick the wrong ID if any one literal changed.
         */
        public static int tm_search_funny_behavior_img1 = 2131756250;
        public static int tm_search_funny_behavior_img2 = 2131756251;
        public static int tm_search_funny_behavior_img3 = 2131756252;
        public static int tm_search_funny_behavior_img4 = 2131756253;
        public static int tm_search_funny_behavior_img5 = 2131756254;
        public static int tm_search_funny_behavior_img6 = 2131756255;
        public static int tm_search_funny_behavior_img7 = 2131756256;
        public static int tm_search_funny_behavior_img8 = 2131756257;
        public static int tm_search_funny_behavior_img9 = 2131756258;
        public static int tm_search_funny_cover_image = 2131756246;
        public static int tm_search_funny_inventory_description = 2131756242;
        /**
         * inventory_title (2131756241), inventory_description (2131756242) and inventory_img1 to
         * img3 (2131756243 to 2131756245) form one run. inventory_source sits apart at 2131756267.
         */
        public static int tm_search_funny_inventory_img1 = 2131756243;
        public static int tm_search_funny_inventory_img2 = 2131756244;
        public static int tm_search_funny_inventory_img3 = 2131756245;
        public static int tm_search_funny_inventory_source = 2131756267;
        public static int tm_search_funny_inventory_title = 2131756241;
        public static int tm_search_funny_item_list = 2131756249;
        public static int tm_search_funny_label_view = 2131756262;
        public static int tm_search_funny_play_status_icon = 2131756270;
        public static int tm_search_funny_play_status_text = 2131756271;
        /**
         * posts_description (2131756266) falls between label_view (2131756262) and
         * inventory_source (2131756267). The play_status icon and text fields hold 2131756270 and
         * 2131756271.
         */
        public static int tm_search_funny_posts_description = 2131756266;
    }
}
