/*
 * Holds integer identifier constants in the nested class id, which callers read as
 * OrderResources.id.<name>. Each field written with a literal is a compile-time constant, so the
 * Java compiler copies its number into every class that uses it, and reading such a field never
 * forces id to be initialized. Fields are listed in ASCII order of their names, but the numbers
 * follow an order of their own, so a field's position or its neighbours never tell you its value.
 * The shown values run from 2131755080 to 2131759097, all positive and below Integer.MAX_VALUE.
 */
package com.taobao.ju.android.order;

/**
 * Declared final, so no class can extend it. Its constants are reached only through the nested id
 * class, for example OrderResources.id.label_title.
 */
public final class OrderResources {

    /**
     * Static nested, so its constants need no OrderResources instance. Because the initialized
     * fields are constant variables, editing a number here takes effect in another class only
     * after that class is recompiled; a stale class keeps the old copy and silently disagrees with
     * this one.
     */
    public static final class id {
        /**
         * The jhs_video fields sort by name but not by value: cover is 2131757497, play_btn
         * 2131757499, seekBar 2131757501, total_time 2131757502. Not even the gaps are regular, so
         * no id in this group can be found by adding an offset to another.
         */
        public static final int jhs_video_controller_play_btn = 2131757499;
        public static final int jhs_video_controller_seekBar = 2131757501;
        public static final int jhs_video_controller_total_time = 2131757502;
        public static final int jhs_video_cover = 2131757497;
        public static final int jhs_vp_banner = 2131757130;
        /**
         * jkl_close (2131757109) lies far from its siblings, while jkl_content_layout (2131757225)
         * is exactly one below jkl_content (2131757226). Name prefixes therefore do not imply
         * value ranges.
         */
        public static final int jkl_close = 2131757109;
        public static final int jkl_content = 2131757226;
        public static final int jkl_content_layout = 2131757225;
        /**
         * By value the label group runs label_layout 2131757626, label_icon 627, label_arrow 628,
         * label_title_container 629, label_desc 630, label_title 631, label_text_container 632,
         * label_detail_container 633, then detail_title 635, detail_value 636, detail_desc 637.
         * That differs from the alphabetical order below, so reordering these lines changes
         * nothing, but editing a number must keep it distinct from the rest.
         */
        public static final int label_arrow = 2131757628;
        public static final int label_desc = 2131757630;
        public static final int label_detail_container = 2131757633;
        public static final int label_detail_desc = 2131757637;
        public static final int label_detail_title = 2131757635;
        public static final int label_detail_value = 2131757636;
        public static final int label_icon = 2131757627;
        public static final int label_layout = 2131757626;
        public static final int label_text_container = 2131757632;
        public static final int label_title = 2131757631;
        public static final int label_title_container = 2131757629;
        /**
         * labels (2131758394) sorts right after label_title_container, yet its value is 768 above
         * label_layout (2131757626); similar names give no hint of nearby values.
         */
        public static final int labels = 2131758394;
        /**
         * largeLabel (2131755978) is one above smallLabel (2131755977), far down the list. Paired
         * names can sit a long way apart in this file.
         */
        public static final int largeLabel = 2131755978;
        public static final int layout_banner = 2131755512;
        public static final int layout_interface_error = 2131756898;
        public static final int layout_order_detail_weex_fail_reload;
        public static final int lazy = 2131755426;
        /**
         * left (2131755351) and right (2131755352) are adjacent values, and leftBottom,
         * leftCenter, leftTop, rightBottom, rightCenter, rightTop take the six consecutive values
         * 2131755445 through 2131755450.
         */
        public static final int left = 2131755351;
        public static final int leftBottom = 2131755445;
        public static final int leftCenter = 2131755446;
        /**
         * leftToRight (2131755384) and rightToLeft (2131755385) form another adjacent pair,
         * separate from the mui_leftToRight and mui_rightToLeft fields further down, which take
         * different values.
         */
        public static final int leftToRight = 2131755384;
        public static final int leftTop = 2131755447;
        /**
         * From like_item_arrow (2131755080, the smallest value shown) through md__translationY
         * (2131755100), the values rise by one in the same ASCII order as the names: like_item 080
         * to 086, line1 087, line3 088, list_request_progress 089 to 091, lottie_layer_name 092,
         * then the md fields 093 to 100.
         */
        public static final int like_item_arrow = 2131755080;
        public static final int like_item_likecnt = 2131755081;
        public static final int like_item_padding_right = 2131755082;
        public static final int like_item_pic = 2131755083;
        public static final int like_item_price = 2131755084;
        public static final int like_item_stockcnt = 2131755085;
        public static final int like_item_title = 2131755086;
        public static final int limit_default_refresh_view = 2131756893;
        public static final int line = 2131755387;
        /**
         * line1 (2131755087) and line3 (2131755088) are consecutive, but line2 is 2131757611. A
         * numeric suffix in a name therefore says nothing about the value.
         */
        public static final int line1 = 2131755087;
        public static final int line2 = 2131757611;
        public static final int line3 = 2131755088;
        public static final int line_divider = 2131757764;
        public static final int linear = 2131755415;
        public static final int linear_bg = 2131756736;
        /**
         * listMode (2131755315) sits near none (2131755319) and the showCustom, showHome,
         * showTitle trio (2131755320 to 2131755322), not near the list_ fields around it.
         */
        public static final int listMode = 2131755315;
        public static final int list_getmore_foot = 2131758398;
        public static final int list_getmore_foot_tv = 2131758400;
        public static final int list_getmore_parent = 2131758397;
        public static final int list_getmore_progress = 2131758399;
        public static final int list_item = 2131755470;
        /**
         * list_request_progress, list_request_progress_bar and list_request_progress_tip take
         * 2131755089, 2131755090 and 2131755091, inside the rising run that begins at
         * like_item_arrow.
         */
        public static final int list_request_progress = 2131755089;
        public static final int list_request_progress_bar = 2131755090;
        public static final int list_request_progress_tip = 2131755091;
        /**
         * The ll_ prefix groups names only. ll_address_cell is 2131757620, ll_logistic_info
         * 2131757643, ll_memo 2131757647, and ll_console_windowbar 2131755922 is in another range
         * altogether.
         */
        public static final int ll_address_cell = 2131757620;
        public static final int ll_bottom = 2131756513;
        public static final int ll_bottom_bar = 2131756444;
        public static final int ll_console_windowbar = 2131755922;
        /**
         * ll_logistic_info (2131757643) and ll_memo (2131757647) fall inside the same 2131757620
         * to 2131757688 span as the order_pay, order_status and step fields, which spread across
         * the file under other prefixes.
         */
        public static final int ll_logistic_info = 2131757643;
        public static final int ll_memo = 2131757647;
        public static final int ll_order_contact_phone = 2131757688;
        public static final int ll_order_contact_ww = 2131757685;
        /**
         * In value order ll_order_pay_info is 2131757654, rl_order_total_pay 655,
         * rl_order_12_hongbao 658, order_pay_detail_icon 659, order_price_detail_container 662 and
         * order_pay_detail_divider 663, so fields from the ll_, rl_ and order_ prefixes
         * interleave.
         */
        public static final int ll_order_pay_info = 2131757654;
        public static final int ll_order_status = 2131757670;
        public static final int ll_player_control_top_bar_enter_shop = 2131756532;
        public static final int ll_player_control_video_ext_data_container = 2131756508;
        public static final int ll_price_part = 2131756538;
        public static final int ll_tab = 2131757727;
        public static final int ll_text_banner_view = 2131755514;
        public static final int ll_up = 2131756509;
        /**
         * The three loadingView fields sort as cat, cat_with_bg, item but hold 2131758371,
         * 2131758369 and 2131758370, so name order and value order run the opposite way here.
         */
        public static final int loadingView_cat = 2131758371;
        public static final int loadingView_cat_with_bg = 2131758369;
        public static final int loadingView_item = 2131758370;
        public static final int loc_icon = 2131756747;
        public static final int loc_text = 2131756748;
        public static final int lottie_layer_name = 2131755092;
        public static final int ly_action_sheet_container = 2131755689;
        public static final int main_grid = 2131758973;
        public static final int margin = 2131755390;
        public static final int mask_layout;
        public static final int mask_view_no_data_error_tips = 2131757533;
        public static final int mask_view_no_data_progressbar = 2131757534;
        public static final int masked = 2131759097;
        public static final int max_window = 2131755925;
        public static final int maxcompute_enabled = 2131755941;
        public static final int md5 = 2131755970;
        /**
         * mdActiveViewPosition, mdContent and mdMenu are 2131755093 to 2131755095, and the md__
         * fields continue from 2131755096 to 2131755100, because in ASCII 'M' (77) sorts before
         * '_' (95).
         */
        public static final int mdActiveViewPosition = 2131755093;
        public static final int mdContent = 2131755094;
        public static final int mdMenu = 2131755095;
        public static final int md__content = 2131755096;
        public static final int md__drawer = 2131755097;
        public static final int md__menu = 2131755098;
        public static final int md__translationX = 2131755099;
        public static final int md__translationY = 2131755100;
        /**
         * media_actions (2131757598) sits just below notification_main_column_container
         * (2131757600), notification_main_column (601) and right_side (602), even though those
         * names lie far apart in the list.
         */
        public static final int media_actions = 2131757598;
        public static final int menu_desktop_icon = 2131758392;
        public static final int menu_desktop_text = 2131758393;
        /**
         * Each menu_item field is followed in value by its icon and text fields: menu_item_home
         * 2131758385, menu_home_icon 386, menu_home_text 387. menu_item_message breaks the pattern
         * with a fourth value, menu_message_count 2131758381 after menu_message_text 2131758380,
         * so the offset from an item to its parts is not constant.
         */
        public static final int menu_home_icon = 2131758386;
        public static final int menu_home_text = 2131758387;
        public static final int menu_item_desktop = 2131758391;
        public static final int menu_item_home = 2131758385;
        public static final int menu_item_message = 2131758378;
        public static final int menu_item_refresh = 2131758372;
        public static final int menu_item_search = 2131758382;
        public static final int menu_item_share = 2131758375;
        public static final int menu_item_wangwang = 2131758388;
        /**
         * In value the menu group runs refresh (2131758372 to 374), share (375 to 377), message
         * (378 to 381), search (382 to 384), home (385 to 387), wangwang (388 to 390) and desktop
         * (391 to 393). Adding a member would need an unused value, since 2131758394 is already
         * labels.
         */
        public static final int menu_message_count = 2131758381;
        public static final int menu_message_icon = 2131758379;
        public static final int menu_message_text = 2131758380;
        public static final int menu_refresh_icon = 2131758373;
        public static final int menu_refresh_text = 2131758374;
        public static final int menu_search_icon = 2131758383;
        public static final int menu_search_text = 2131758384;
        public static final int menu_share_icon = 2131758376;
        public static final int menu_share_text = 2131758377;
        public static final int menu_wangwang_icon = 2131758389;
        public static final int menu_wangwang_text = 2131758390;
        /**
         * message (2131756701) and message_scrollView (2131759056) differ by 2355, the widest gap
         * between any two neighbouring names in this stretch.
         */
        public static final int message = 2131756701;
        public static final int message_scrollView = 2131759056;
        public static final int middle = 2131755392;
        public static final int min_window = 2131755924;
        public static final int mini = 2131755374;
        public static final int mirror = 2131757895;
        public static final int model_file = 2131755971;
        public static final int model_info = 2131755929;
        public static final int model_root = 2131755965;
        /**
         * The four mui direction fields take 2131755301 through 2131755304 in ASCII order of their
         * suffixes (bottomToTop, leftToRight, rightToLeft, topToBottom).
         */
        public static final int mui_bottomToTop = 2131755301;
        public static final int mui_leftToRight = 2131755302;
        public static final int mui_rightToLeft = 2131755303;
        public static final int mui_topToBottom = 2131755304;
        public static final int multiply = 2131755332;
        public static final int name = 2131755969;
        public static final int navigation_header_container = 2131755985;
        /**
         * nearlyaround_title is 2131756744, nearlyaround_title1 745 and nearlyaround_linear 746,
         * and loc_icon 747 and loc_text 748 follow directly, though they sort elsewhere in the
         * list.
         */
        public static final int nearlyaround_linear = 2131756746;
        public static final int nearlyaround_title = 2131756744;
        public static final int nearlyaround_title1 = 2131756745;
        public static final int never = 2131755404;
        public static final int none = 2131755319;
        public static final int normal = 2131755311;
        public static final int notification_background = 2131757605;
        public static final int notification_main_column = 2131757601;
        public static final int notification_main_column_container = 2131757600;
        public static final int num_count = 2131758979;
        /**
         * order_action_footer through order_action_footer_value take 2131755103 to 2131755106, and
         * the order_confirm and order_confrim fields continue at 2131755107 to 2131755123. Both
         * names are spelled as written here, and each spelling must be used exactly as declared.
         */
        public static final int order_action_footer = 2131755103;
        public static final int order_action_footer_btn = 2131755104;
        public static final int order_action_footer_btn_txt = 2131755105;
        public static final int order_action_footer_value = 2131755106;
        public static final int order_batch_bottom_bar;
        public static final int order_bottom_batch_tips_container;
        public static final int order_confirm_address = 2131755107;
        public static final int order_confirm_address_arrow = 2131755108;
        public static final int order_confirm_address_detail = 2131755109;
        public static final int order_confirm_address_location = 2131755110;
        public static final int order_confirm_address_name = 2131755111;
        public static final int order_confirm_address_title = 2131755112;
        public static final int order_confirm_anony = 2131755113;
        public static final int order_confirm_item_container = 2131755114;
        public static final int order_confirm_item_list = 2131755115;
        public static final int order_confirm_item_shop_name = 2131755116;
        public static final int order_confirm_total_price = 2131755117;
        public static final int order_confirm_total_price_desc = 2131755118;
        /**
         * order_confrim sorts after every order_confirm field because 'r' follows 'i', so its
         * values 2131755119 to 2131755123 continue directly from order_confirm_total_price_desc
         * (2131755118).
         */
        public static final int order_confrim_footer = 2131755119;
        public static final int order_confrim_footer_btn = 2131755120;
        public static final int order_confrim_footer_btn_txt = 2131755121;
        public static final int order_confrim_footer_value = 2131755122;
        public static final int order_confrim_preorder_tips = 2131755123;
        public static final int order_container_fm = 2131757707;
        public static final int order_desc_footer = 2131755124;
        public static final int order_desc_footer_value = 2131755125;
        /**
         * order_desc_footer, order_desc_footer_value and the three order_desc_line fields take
         * 2131755124 to 2131755128, and order_detail_address_container picks up at 2131755129.
         */
        public static final int order_desc_line_1 = 2131755126;
        public static final int order_desc_line_2 = 2131755127;
        public static final int order_desc_line_3 = 2131755128;
        public static final int order_detail_address_container = 2131755129;
        public static final int order_detail_deliver_info_container = 2131755130;
        public static final int order_detail_deliver_status_icon = 2131755131;
        public static final int order_detail_deliver_status_txt = 2131755132;
        public static final int order_detail_delivery_way_container = 2131755133;
        public static final int order_detail_info_container = 2131755134;
        public static final int order_detail_items_arrow = 2131755135;
        public static final int order_detail_items_container = 2131755136;
        public static final int order_detail_items_outer_container = 2131755137;
        /**
         * order_detail_list (2131755138) comes before order_detail_logistic_arrow (2131755139)
         * because "li" sorts before "lo". The rising run continues to order_detail_shop_name at
         * 2131755143.
         */
        public static final int order_detail_list = 2131755138;
        public static final int order_detail_logistic_arrow = 2131755139;
        public static final int order_detail_logistic_item_date = 2131755140;
        public static final int order_detail_logistic_item_icon = 2131755141;
        public static final int order_detail_logistic_item_title = 2131755142;
        public static final int order_detail_lv;
        public static final int order_detail_shop_name = 2131755143;
        public static final int order_detail_weex_card;
        public static final int order_detail_weex_plugin_view;
        public static final int order_extra_info_container = 2131757719;
        public static final int order_half_wv = 2131757698;
        public static final int order_history_lv;
        public static final int order_icon_shop = 2131757668;
        public static final int order_limit_default_refresh_view;
        /**
         * order_list (2131755144), the four order_list_item fields (2131755145 to 148), the five
         * order_list_mask fields (149 to 153) and order_list_tab_text (154) stay in the low rising
         * run, while order_list_post_fee_tv and its neighbours sit near 2131757723.
         */
        public static final int order_list = 2131755144;
        public static final int order_list_batch_button_layout;
        public static final int order_list_batch_layout = 2131757708;
        public static final int order_list_bottom_bar;
        /**
         * order_list_goods_total_tv_text (2131757726) and order_list_price_total_tv_text
         * (2131757725) take the opposite order in value to their order in name.
         */
        public static final int order_list_goods_total_tv_text = 2131757726;
        public static final int order_list_item_date = 2131755145;
        public static final int order_list_item_num = 2131755146;
        public static final int order_list_item_price = 2131755147;
        public static final int order_list_item_title = 2131755148;
        public static final int order_list_lv;
        public static final int order_list_mask = 2131755149;
        public static final int order_list_mask_btn_txt = 2131755150;
        public static final int order_list_mask_button = 2131755151;
        public static final int order_list_mask_hint = 2131755152;
        public static final int order_list_mask_img = 2131755153;
        /**
         * order_list_post_fee_tv 2131757723, order_list_price_tv 724,
         * order_list_price_total_tv_text 725 and order_list_goods_total_tv_text 726 are
         * consecutive. ll_tab (727) and the orderlist shop fields (728 to 731) follow on.
         */
        public static final int order_list_post_fee_tv = 2131757723;
        public static final int order_list_price_total_tv_text = 2131757725;
        public static final int order_list_price_tv = 2131757724;
        public static final int order_list_root_layout;
        public static final int order_list_tab_text = 2131755154;
        public static final int order_main_info_container = 2131755597;
        public static final int order_mainext_info_container = 2131757720;
        /**
         * order_progress (2131757746) is one below order_menu_icon_img (747). The menu fields then
         * run title 748, msg_count 749, msg_dot 750, lv 751, not in the order of their names.
         */
        public static final int order_menu_icon_img = 2131757747;
        public static final int order_menu_lv = 2131757751;
        public static final int order_menu_msg_count = 2131757749;
        public static final int order_menu_msg_dot = 2131757750;
        public static final int order_menu_title = 2131757748;
        public static final int order_net_error_view;
        public static final int order_op_btn = 2131757763;
        public static final int order_pay_detail_container = 2131757666;
        /**
         * order_pay_detail_divider (2131757663), its line (664) and its arrow (665) are
         * consecutive, and order_pay_detail_container (666) follows, although it sorts first of
         * the four by name.
         */
        public static final int order_pay_detail_divider = 2131757663;
        public static final int order_pay_detail_divider_arrow = 2131757665;
        public static final int order_pay_detail_divider_line = 2131757664;
        public static final int order_pay_detail_icon = 2131757659;
        public static final int order_price_detail_container = 2131757662;
        public static final int order_progress = 2131757746;
        public static final int order_seg_title = 2131755155;
        /**
         * The sub-service fields fill 2131757775 to 2131757784 with no gap: rl_sub_service_root
         * 775, order_service_icon 776, order_service_text_ll 777, right_info_ll 778, title 779,
         * sub_title 780, price_ll 781, price 782, count 783, arrow 784.
         */
        public static final int order_service_arrow = 2131757784;
        public static final int order_service_count = 2131757783;
        public static final int order_service_icon = 2131757776;
        public static final int order_service_price = 2131757782;
        public static final int order_service_price_ll = 2131757781;
        public static final int order_service_sub_title = 2131757780;
        public static final int order_service_text_ll = 2131757777;
        public static final int order_service_title = 2131757779;
        public static final int order_status_info = 2131757681;
        public static final int order_status_iv = 2131757671;
        public static final int order_top_bar = 2131757615;
        public static final int order_tvErrorMsg = 2131757612;
        public static final int order_type_layout;
        public static final int order_type_scrollview;
        public static final int orderlist_button;
        /**
         * orderlist_checkbox_layout (2131757728), orderlist_shop_uncheck_iv (729),
         * orderlist_shop_check (730) and orderlist_shop_icon (731) are consecutive in that order,
         * which differs from their name order.
         */
        public static final int orderlist_checkbox_layout = 2131757728;
        /**
         * orderlist_total_layout 2131757712, orderlist_count_tv 715, orderlist_title_tv 717,
         * orderlist_sku_tv 718, then order_extra_info_container 719, order_mainext_info_container
         * 720 and orderlist_refund_status_tv 721 share one span across two prefixes.
         */
        public static final int orderlist_count_tv = 2131757715;
        public static final int orderlist_goods_iv = 2131757673;
        public static final int orderlist_refund_status_tv = 2131757721;
        public static final int orderlist_shop_check = 2131757730;
        public static final int orderlist_shop_icon = 2131757731;
        public static final int orderlist_shop_uncheck_iv = 2131757729;
        public static final int orderlist_sku_tv = 2131757718;
        public static final int orderlist_title_tv = 2131757717;
        public static final int orderlist_total_layout = 2131757712;
        public static final int orderlist_viewpager_item;
        /**
         * preview_image (2131758983), preview_bottom_layout (984), origin_photo (985) and
         * photo_selected (986) are consecutive, near main_grid (2131758973) and num_count
         * (2131758979).
         */
        public static final int origin_photo = 2131758985;
        public static final int other = 2131755437;
        public static final int page_num = 2131758999;
        public static final int parallax = 2131755354;
        /**
         * parentPanel (2131755474) sorts before parent_matrix because 'P' (80) comes before '_'
         * (95), yet parent_matrix (2131755156) lies in the low rising run.
         */
        public static final int parentPanel = 2131755474;
        public static final int parent_matrix = 2131755156;
        public static final int paste_text = 2131757228;
        public static final int paste_text_layout = 2131757227;
        public static final int pb1 = 2131759051;
        public static final int photo_selected = 2131758986;
        public static final int pin = 2131755355;
        public static final int play_cancel = 2131757504;
        public static final int play_continue = 2131757505;
        /**
         * The seven poplayer fields ending in _id take 2131755157 to 2131755163 in name order,
         * while poplayer_view (2131757892) and poplayer_view_frame (2131757891) lie elsewhere,
         * next to sando_container (2131757890).
         */
        public static final int poplayer_augmentedview_keepalive_tag_id = 2131755157;
        public static final int poplayer_augmentedview_record_tag_id = 2131755158;
        public static final int poplayer_augmentedview_trackcontroller_tag_id = 2131755159;
        public static final int poplayer_console_selector_touch_interceptor_id = 2131755160;
        public static final int poplayer_penetrate_webview_container_id = 2131755161;
        public static final int poplayer_renderengine_id = 2131755162;
        public static final int poplayer_sando_register_background_tag_id = 2131755163;
        public static final int poplayer_view = 2131757892;
        public static final int poplayer_view_frame = 2131757891;
        public static final int popwindow_layout = 2131757757;
        /**
         * By value the pre_sell_banner fields run bg 2131757737, thumbnails 738, info 739, icon
         * 740, title 741, desc 742, arrow 743, the reverse of no particular name order, so do not
         * infer one from the other.
         */
        public static final int pre_sell_banner_arrow = 2131757743;
        public static final int pre_sell_banner_bg = 2131757737;
        public static final int pre_sell_banner_desc = 2131757742;
        public static final int pre_sell_banner_icon = 2131757740;
        public static final int pre_sell_banner_info = 2131757739;
        public static final int pre_sell_banner_thumbnails = 2131757738;
        public static final int pre_sell_banner_title = 2131757741;
        public static final int preview_bottom_layout = 2131758984;
        public static final int preview_image = 2131758983;
        public static final int progress = 2131756055;
        /**
         * progress_circular (2131755164) and progress_horizontal (2131755165) belong to the low
         * rising run, whereas progress (2131756055) and progressbar (2131759048) do not.
         */
        public static final int progress_circular = 2131755164;
        public static final int progress_horizontal = 2131755165;
        public static final int progressbar = 2131759048;
        public static final int pullButton = 2131756740;
        public static final int pullImage = 2131756741;
        /**
         * The push fields run title_layout 2131758065, icon 066, title 067, content 068, goto 069.
         */
        public static final int push_content = 2131758068;
        public static final int push_goto = 2131758069;
        public static final int push_icon = 2131758066;
        public static final int push_title = 2131758067;
        public static final int push_title_layout = 2131758065;
        /**
         * radial (2131755416) is one above linear (2131755415), and radical (2131755427) sits
         * among slow 425, lazy 426, smart 428, round 429 and roundCornerRect 430.
         */
        public static final int radial = 2131755416;
        public static final int radical = 2131755427;
        public static final int radio = 2131755490;
        public static final int recommend_more_tv;
        public static final int recycler_view = 2131756364;
        public static final int refresh_header_view_bg_view = 2131755166;
        public static final int refresh_header_view_image_view = 2131755167;
        public static final int refresh_header_view_text_view = 2131755168;
        public static final int resource_file = 2131755973;
        public static final int resource_file_root = 2131755972;
        public static final int restart = 2131755409;
        public static final int reverse = 2131755410;
        public static final int right = 2131755352;
        public static final int rightBottom = 2131755448;
        public static final int rightCenter = 2131755449;
        public static final int rightToLeft = 2131755385;
        public static final int rightTop = 2131755450;
        public static final int right_icon = 2131756326;
        public static final int right_info_ll = 2131757778;
        public static final int right_side = 2131757602;
        public static final int rl_action_bottomBar;
        /**
         * rl_clear_mem_cache (2131758899) is one below rl_clear_file_cache (2131758900), the
         * opposite of their name order.
         */
        public static final int rl_clear_file_cache = 2131758900;
        public static final int rl_clear_mem_cache = 2131758899;
        public static final int rl_order_12_hongbao = 2131757658;
        public static final int rl_order_total_pay = 2131757655;
        public static final int rl_player_control_top_bar_btn_group_container = 2131756530;
        public static final int rl_search = 2131757758;
        public static final int rl_seller = 2131757667;
        public static final int rl_sub_service_root = 2131757775;
        public static final int rl_top;
        public static final int root = 2131755691;
        public static final int round = 2131755429;
        public static final int roundCornerRect = 2131755430;
        public static final int roundRectShape = 2131755381;
        public static final int roundShape = 2131755382;
        /**
         * The console and model fields run from ll_console_windowbar (2131755922) to run_button
         * (2131755974). runCompute_button 968, name 969, md5 970, model_file 971,
         * resource_file_root 972, resource_file 973 and run_button 974 are consecutive despite
         * sorting far apart.
         */
        public static final int runCompute_button = 2131755968;
        public static final int run_button = 2131755974;
        public static final int rvp_fragment_container = 2131758098;
        public static final int sando_container = 2131757890;
        /**
         * save_image_matrix resumes the low run at 2131755170 after refresh_header_view_text_view
         * (2131755168), skipping 2131755169. The run continues through screen (173), scrollview
         * (174) and the search fields from 175.
         */
        public static final int save_image_matrix = 2131755170;
        public static final int save_non_transition_alpha = 2131755171;
        public static final int save_scale_type = 2131755172;
        public static final int screen = 2131755173;
        public static final int scroll = 2131755330;
        /**
         * scrollIndicatorUp (2131755476) and scrollView (2131755477) are adjacent, while
         * scrollIndicatorDown is 2131755480; scrollview, differing only in case from scrollView,
         * is a separate field worth 2131755174.
         */
        public static final int scrollIndicatorDown = 2131755480;
        public static final int scrollIndicatorUp = 2131755476;
        public static final int scrollView = 2131755477;
        public static final int scrollable = 2131755432;
        public static final int scrollview = 2131755174;
        public static final int sdk_version = 2131755934;
        /**
         * search_bar (2131755500), search_badge (501), search_button (502), search_edit_frame
         * (503), search_mag_icon (504), search_plate (505), search_src_text (506) and
         * search_close_btn (507) run consecutively outside the low run. search_go_btn (509) and
         * search_voice_btn (510) follow.
         */
        public static final int search_badge = 2131755501;
        public static final int search_bar = 2131755500;
        /**
         * From search_bar_clear_input (2131755175) to search_title_bar_input (2131755231), the
         * search fields keep the low run's rule: each value is one more than that of the previous
         * name in ASCII order, all 57 of them.
         */
        public static final int search_bar_clear_input = 2131755175;
        public static final int search_bar_divider = 2131755176;
        public static final int search_bar_gosearch = 2131755177;
        public static final int search_bar_icon = 2131755178;
        public static final int search_bar_input = 2131755179;
        public static final int search_button = 2131755502;
        public static final int search_close_btn = 2131755507;
        public static final int search_edit_frame = 2131755503;
        public static final int search_error_text = 2131758116;
        public static final int search_et_input = 2131755180;
        public static final int search_go_btn = 2131755509;
        public static final int search_goods_list = 2131755181;
        public static final int search_ib_clear_input = 2131755182;
        public static final int search_item_fee = 2131755183;
        public static final int search_item_location = 2131755184;
        public static final int search_item_pic = 2131755185;
        public static final int search_item_price = 2131755186;
        public static final int search_item_price_view = 2131755187;
        public static final int search_item_price_with_rate = 2131755188;
        public static final int search_item_selled = 2131755189;
        public static final int search_item_shop_title = 2131755190;
        public static final int search_item_title = 2131755191;
        public static final int search_mag_icon = 2131755504;
        public static final int search_plate = 2131755505;
        public static final int search_result_load_more = 2131755192;
        public static final int search_result_load_more_icon = 2131755193;
        public static final int search_result_load_more_title = 2131755194;
        public static final int search_scaner_icon = 2131755195;
        public static final int search_shop_brand = 2131755196;
        public static final int search_shop_item_count = 2131755197;
        public static final int search_shop_title = 2131755198;
        public static final int search_shop_type = 2131755199;
        public static final int search_src_text = 2131755506;
        public static final int search_suggest_add = 2131755200;
        public static final int search_suggest_divider = 2131755201;
        public static final int search_suggest_index = 2131755202;
        public static final int search_suggest_title = 2131755203;
        public static final int search_suggestion_clear = 2131755204;
        public static final int search_suggestion_clear_view = 2131755205;
        public static final int search_suggestion_list = 2131755206;
        public static final int search_suggestion_list_empty = 2131755207;
        public static final int search_suggestion_tag = 2131755208;
        public static final int search_suggestion_tag_hot = 2131755209;
        public static final int search_suggestion_tag_search = 2131755210;
        public static final int search_suggestion_tag_search_item = 2131755211;
        public static final int search_suggestion_tag_search_shop = 2131755212;
        public static final int search_tab_category = 2131755213;
        public static final int search_tab_divider = 2131755214;
        public static final int search_tab_indicator = 2131755215;
        public static final int search_tab_popularity = 2131755216;
        public static final int search_tab_popularity_arrow = 2131755217;
        public static final int search_tab_popularity_title = 2131755218;
        public static final int search_tab_price = 2131755219;
        public static final int search_tab_price_arrow = 2131755220;
        public static final int search_tab_price_title = 2131755221;
        public static final int search_tab_sales = 2131755222;
        public static final int search_tab_sales_arrow = 2131755223;
        public static final int search_tab_sales_title = 2131755224;
        public static final int search_tabs = 2131755225;
        public static final int search_title_bar = 2131755226;
        public static final int search_title_bar_back = 2131755227;
        public static final int search_title_bar_divider_1 = 2131755228;
        public static final int search_title_bar_divider_2 = 2131755229;
        public static final int search_title_bar_filter = 2131755230;
        public static final int search_title_bar_input = 2131755231;
        public static final int search_title_layout = 2131757759;
        public static final int search_voice_btn = 2131755510;
        public static final int see_more_default = 2131756720;
        public static final int select_dialog_listview = 2131755511;
        /**
         * settings_btn_pic_settings through settings_btn_pic_settings_wifi (2131755232 to 235),
         * then the sku_info and sku_item fields (236 to 249), split_action_bar (250) and
         * standalone_action (251) close the low rising run.
         */
        public static final int settings_btn_pic_settings = 2131755232;
        public static final int settings_btn_pic_settings_divider = 2131755233;
        public static final int settings_btn_pic_settings_mobile = 2131755234;
        public static final int settings_btn_pic_settings_wifi = 2131755235;
        public static final int shape_bacground = 2131759095;
        /**
         * In value the share fields run target_app 2131758173, target_native 175, share_main_root
         * 177, share_content_root 178, share_target_view 179, share_cancel 180.
         */
        public static final int share_cancel = 2131758180;
        public static final int share_content_root = 2131758178;
        public static final int share_main_root = 2131758177;
        public static final int share_target_app = 2131758173;
        public static final int share_target_native = 2131758175;
        public static final int share_target_view = 2131758179;
        public static final int shortcut = 2131755489;
        public static final int showCustom = 2131755320;
        public static final int showHome = 2131755321;
        public static final int showTitle = 2131755322;
        public static final int sku_info_buy = 2131755236;
        public static final int sku_info_cart = 2131755237;
        public static final int sku_info_count_input = 2131755238;
        public static final int sku_info_divider_1 = 2131755239;
        public static final int sku_info_prop_title = 2131755240;
        public static final int sku_info_prop_value = 2131755241;
        public static final int sku_info_total = 2131755242;
        public static final int sku_info_total_price = 2131755243;
        public static final int sku_info_total_quantity = 2131755244;
        public static final int sku_item_info = 2131755245;
        public static final int sku_item_info_icon = 2131755246;
        public static final int sku_item_info_title = 2131755247;
        public static final int sku_item_others = 2131755248;
        public static final int sku_item_props = 2131755249;
        public static final int slow = 2131755425;
        /**
         * smallLabel (2131755977) and largeLabel (978) are followed by snackbar_text 983,
         * snackbar_action 984 and navigation_header_container 985.
         */
        public static final int smallLabel = 2131755977;
        public static final int smart = 2131755428;
        public static final int snackbar_action = 2131755984;
        public static final int snackbar_text = 2131755983;
        public static final int snap = 2131755331;
        public static final int so_lib = 2131755937;
        public static final int so_tip = 2131755948;
        public static final int space = 2131756267;
        public static final int spacer = 2131755473;
        public static final int split_action_bar = 2131755250;
        /**
         * scroll (2131755330), snap (331), multiply (332), src_atop (333), src_in (334) and
         * src_over (335) are consecutive values, though their names are scattered across the list.
         */
        public static final int src_atop = 2131755333;
        public static final int src_in = 2131755334;
        public static final int src_over = 2131755335;
        public static final int standalone_action = 2131755251;
        public static final int start = 2131755307;
        /**
         * status (2131755919) sits just below ll_console_windowbar (2131755922), whereas
         * status_bar_latest_event_content (2131756751) is 832 higher, so the two share a prefix
         * but no range.
         */
        public static final int status = 2131755919;
        public static final int status_bar_latest_event_content = 2131756751;
        /**
         * The step fields run step_info_container 2131757675, step_name_ll 677, step_name 678,
         * step_desc 683, interleaved with order_status_info (681) and ll_order_contact_ww (685).
         */
        public static final int step_desc = 2131757683;
        public static final int step_info_container = 2131757675;
        public static final int step_name = 2131757678;
        public static final int step_name_ll = 2131757677;
    }
}
