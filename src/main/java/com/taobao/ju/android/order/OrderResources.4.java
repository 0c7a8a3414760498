/*
 * Holds a flat table of named int identifiers in the nested Id class, with no methods and no state
 * beyond the constants. Each entry pairs one name with one fixed int and is reached as
 * OrderResources.Id.name. Entries that carry a literal initializer are compile-time constants, so
 * javac copies their values into each class that reads them instead of loading them from here. A
 * changed value therefore reaches a reader only once that reader is recompiled. Nothing in the
 * class maps a value back to a name or checks the values against each other.
 */
package com.taobao.ju.android.order;

/**
 * Resource identifier holder; {@link Id} lists view ID constants.
 */
public final class OrderResources {

    /**
     * Puts the identifiers under a static nested class so they read as OrderResources.Id.name
     * without any OrderResources instance; because the class is final, it cannot be subclassed to
     * add or shadow entries. Entries sit roughly in name order, and families that share a prefix,
     * such as dw_ and jhs_, are kept together, which is where a related new entry is easiest to
     * find.
     */
    public static final class Id {
        /**
         * Nothing here gives adjacent names adjacent values. countdown_sec_hint is 2131756735,
         * while countdown_title is 2131756727, eight lower, so the listing order says nothing
         * about the numbers. Identity is only the int itself, so callers compare an id with ==
         * against these fields rather than relying on any ordering between them.
         */
        public static final int countdown_sec_hint = 2131756735;
        public static final int countdown_title = 2131756727;
        public static final int current_step = 2131757676;
        public static final int current_tag = 2131755920;
        public static final int cursor = 2131758403;
        public static final int custom = 2131755482;
        public static final int customPanel = 2131755481;
        public static final int custom_preview_iamge = 2131758982;
        /**
         * The four cw_ entries take the consecutive values 2131755411 to 2131755414 in name order,
         * so cw_90 gets the highest because "cw_90" sorts after "cw_270" as a string. Each entry
         * is a constant expression, so all four can serve as case labels in one switch, and the
         * compiler rejects a switch only if two labels end up with the same value.
         */
        public static final int cw_0 = 2131755411;
        public static final int cw_180 = 2131755412;
        public static final int cw_270 = 2131755413;
        public static final int cw_90 = 2131755414;
        public static final int dai_config_version = 2131755935;
        public static final int database_info = 2131755930;
        public static final int datachannel_info = 2131755931;
        public static final int datachannel_read_enabled = 2131755946;
        public static final int datachannel_write_enabled = 2131755947;
        /**
         * The dccache_ entries run from 2131755955 (dccache_root) to 2131755960
         * (dccache_delete_all), and their value order is root, total_count, select, insert,
         * delete, delete_all, not their name order. The next value, 2131755961, already belongs to
         * igraph_read, so extending this group by incrementing its last value would collide with
         * an existing constant.
         */
        public static final int dccache_delete = 2131755959;
        public static final int dccache_delete_all = 2131755960;
        public static final int dccache_insert = 2131755958;
        public static final int dccache_root = 2131755955;
        public static final int dccache_select = 2131755957;
        public static final int dccache_total_count = 2131755956;
        public static final int decision_slice = 2131755324;
        public static final int decor_content_parent = 2131755495;
        public static final int default_activity_button = 2131755469;
        public static final int delete_model_button = 2131755975;
        public static final int delete_resource_button = 2131755976;
        public static final int description = 2131755918;
        public static final int design_bottom_sheet = 2131755982;
        /**
         * In value, design_menu_item_action_area_stub (2131755988) comes just before
         * design_menu_item_action_area (2131755989), though it follows it by name. The design_
         * entries span 2131755982 (design_bottom_sheet) to 2131755989 with design_navigation_view
         * at 2131755986, so within a family the numbers can run opposite to the alphabetical
         * listing.
         */
        public static final int design_menu_item_action_area = 2131755989;
        public static final int design_menu_item_action_area_stub = 2131755988;
        public static final int design_menu_item_text = 2131755987;
        public static final int design_navigation_view = 2131755986;
        public static final int detail_lease_status_container = 2131757642;
        public static final int dinamicPropertyTag = 2131755032;
        public static final int dinamicViewType = 2131755034;
        public static final int disableHome = 2131755317;
        public static final int divider = 2131756096;
        public static final int dot = 2131756514;
        public static final int down = 2131755408;
        public static final int downMongolia = 2131756478;
        public static final int downText = 2131756739;
        public static final int downgrade = 2131755936;
        public static final int downloadBar = 2131759062;
        public static final int downloadImage = 2131759060;
        public static final int downloadText = 2131759061;
        /**
         * The dw_ family runs from here to dw_video_detail_weex_mask. Its values span from
         * 2131756480 (dw_anchor_view) to 2131758349 (dw_controller_back_bt), with
         * dw_event_view_container at 2131758348, so a shared prefix does not mean a shared or
         * contiguous value range.
         */
        public static final int dw_addcart_icon = 2131756549;
        public static final int dw_anchor_view = 2131756480;
        public static final int dw_backcover_function = 2131756487;
        public static final int dw_backcover_goshop = 2131756483;
        public static final int dw_backcover_goto_recent_favorites = 2131756485;
        public static final int dw_backcover_goto_recent_favorites_textview = 2131756486;
        public static final int dw_backcover_recyclerView = 2131756488;
        public static final int dw_backcover_refresh_layout = 2131756484;
        public static final int dw_backcover_replay = 2131756481;
        public static final int dw_backcover_share = 2131756482;
        public static final int dw_backcover_video_item_pathview = 2131756492;
        public static final int dw_backcover_video_item_videocover = 2131756489;
        public static final int dw_backcover_video_item_videoextends = 2131756490;
        public static final int dw_backcover_video_item_videotitle = 2131756491;
        public static final int dw_controller_back_bt = 2131758349;
        public static final int dw_danma_normal_edit = 2131756494;
        public static final int dw_danma_normal_edit_root = 2131756493;
        public static final int dw_danma_normal_edit_send = 2131756495;
        public static final int dw_event_view_container = 2131758348;
        public static final int dw_frontcover_bottom_layout = 2131756543;
        public static final int dw_frontcover_bottom_playtimes_layout = 2131756544;
        public static final int dw_frontcover_bottom_playtimes_textview = 2131756545;
        public static final int dw_frontcover_bottom_videoduration_textview = 2131756546;
        public static final int dw_frontcover_cover = 2131756542;
        /**
         * The ten dw_gesture_ entries fill the block 2131756496 to 2131756505 with no gaps.
         * dw_gesture_background_progress is listed first by name but holds 2131756499, fourth by
         * value, after the three dw_gesture_bright entries at 2131756496, 2131756497 and
         * 2131756498.
         */
        public static final int dw_gesture_background_progress = 2131756499;
        public static final int dw_gesture_bright = 2131756496;
        public static final int dw_gesture_bright_img = 2131756497;
        public static final int dw_gesture_bright_progress = 2131756498;
        public static final int dw_gesture_progress = 2131756500;
        public static final int dw_gesture_progress_img = 2131756501;
        public static final int dw_gesture_progress_tv = 2131756502;
        public static final int dw_gesture_volume = 2131756503;
        public static final int dw_gesture_volume_img = 2131756504;
        public static final int dw_gesture_volume_progress = 2131756505;
        public static final int dw_gif_frontcover_cover = 2131756506;
        public static final int dw_gif_frontcover_icon = 2131756507;
        /**
         * The dw_goodslist_ entries occupy 2131756515 to 2131756525, starting with
         * dw_goodslist_item_pic and ending with dw_goodslist_recyclerview. The next value,
         * 2131756526, belongs to img_player_control_video_ext_data_appreciate, so the neighbouring
         * numbers are taken by a differently named family.
         */
        public static final int dw_goodslist_close_icon = 2131756523;
        public static final int dw_goodslist_govideo_icon = 2131756520;
        public static final int dw_goodslist_indicator_layout = 2131756522;
        public static final int dw_goodslist_item_addcart_icon = 2131756517;
        public static final int dw_goodslist_item_pic = 2131756515;
        public static final int dw_goodslist_item_price = 2131756518;
        public static final int dw_goodslist_item_title = 2131756516;
        public static final int dw_goodslist_loadmore_pic = 2131756524;
        public static final int dw_goodslist_recyclerview = 2131756525;
        public static final int dw_goodslist_root_layout = 2131756519;
        public static final int dw_goodslist_viewpager_layout = 2131756521;
        public static final int dw_tag_shimmer = 2131756547;
        public static final int dw_tag_text = 2131756548;
        public static final int dw_toast_tv = 2131756555;
        /**
         * The dw_video_detail_ entries occupy 2131756556 to 2131756563 in the value order root,
         * video, weex, weex_mask, error, back, back_icon, progress_bar. The listing sorts them by
         * name instead, so dw_video_detail_back appears first here even though it holds
         * 2131756561.
         */
        public static final int dw_video_detail_back = 2131756561;
        public static final int dw_video_detail_back_icon = 2131756562;
        public static final int dw_video_detail_error = 2131756560;
        public static final int dw_video_detail_progress_bar = 2131756563;
        public static final int dw_video_detail_root = 2131756556;
        public static final int dw_video_detail_video = 2131756557;
        public static final int dw_video_detail_weex = 2131756558;
        public static final int dw_video_detail_weex_mask = 2131756559;
        public static final int edit_query = 2131755499;
        public static final int empty = 2131756891;
        public static final int end = 2131755306;
        public static final int end_padder = 2131757608;
        /**
         * enterAlways (2131755327), enterAlwaysCollapsed (2131755328) and exitUntilCollapsed
         * (2131755329) have consecutive values even though other names separate the last of them
         * in the listing. Contiguous numbers can therefore tie together entries whose names do not
         * sit side by side.
         */
        public static final int enterAlways = 2131755327;
        public static final int enterAlwaysCollapsed = 2131755328;
        public static final int error_icon_iv = 2131757752;
        public static final int error_view = 2131759049;
        public static final int et_danmaku_input = 2131756702;
        public static final int et_search;
        public static final int evaluation_list = 2131755036;
        public static final int evalution_item_content = 2131755037;
        public static final int evalution_item_date = 2131755038;
        public static final int evalution_item_nick = 2131755039;
        public static final int evalution_item_rank = 2131755040;
        public static final int evalution_load_more_btn = 2131755041;
        public static final int exitUntilCollapsed = 2131755329;
        public static final int expand_activities_button = 2131755467;
        public static final int expanded_menu = 2131755487;
        public static final int external_space = 2131755967;
        public static final int fast = 2131755424;
        /**
         * fill is 2131755358 and fill_horizontal is 2131755359, but fill_vertical drops back to
         * 2131755350. A reader cannot infer one member of this trio from another by arithmetic;
         * each has to be read from its own field.
         */
        public static final int fill = 2131755358;
        public static final int fill_horizontal = 2131755359;
        public static final int fill_vertical = 2131755350;
        public static final int fitCenter = 2131755440;
        public static final int fitXY = 2131755441;
        public static final int fixed = 2131755431;
        public static final int fl_bottom_container = 2131755042;
        public static final int fl_container = 2131758892;
        public static final int fl_hiv_goods_root = 2131756541;
        public static final int follow_event_callback = 2131755043;
        public static final int follow_subscriber_instance = 2131755044;
        public static final int forever = 2131755377;
        public static final int forward = 2131755436;
        public static final int framework_slice = 2131755325;
        public static final int fullscreen = 2131755389;
        public static final int ghost_view = 2131755045;
        public static final int good_price_name = 2131756539;
        public static final int goods_title_layout = 2131757716;
        public static final int gridView = 2131756479;
        /**
         * gridView (2131756479) and gridview (2131755047) differ only in letter case. Java names
         * are case-sensitive, so these are two separate constants with unrelated values, and using
         * one in place of the other compiles without any complaint.
         */
        public static final int gridview = 2131755047;
        public static final int guide_cover_tag_key_id = 2131755048;
        public static final int guide_cover_tag_key_listener = 2131755049;
        /**
         * The initialized history_ entries are history_ll_one 2131758117, history_one 2131758118,
         * history_two 2131758119, history_three 2131758120, history_four 2131758122, history_five
         * 2131758123 and history_six 2131758124. Their numeric order follows the counting words,
         * not the alphabetical listing, which puts five and four first.
         */
        public static final int history_five = 2131758123;
        public static final int history_four = 2131758122;
        public static final int history_ll_one = 2131758117;
        public static final int history_ll_two;
        public static final int history_one = 2131758118;
        public static final int history_six = 2131758124;
        public static final int history_three = 2131758120;
        public static final int history_tips_tv;
        public static final int history_two = 2131758119;
        public static final int hiv_top_menu_btn = 2131758354;
        public static final int home = 2131755050;
        public static final int homeAsUp = 2131755318;
        public static final int horizontal = 2131755308;
        public static final int horizontalscroll = 2131756738;
        public static final int hotBackground = 2131755451;
        public static final int hotBar = 2131755452;
        public static final int huichang_marquee_layout = 2131756743;
        public static final int huichang_marquee_scroll_view = 2131756742;
        public static final int ib_search_pattern = 2131755051;
        public static final int icon = 2131755471;
        public static final int icon_contact_ww = 2131757686;
        public static final int icon_group = 2131757607;
        public static final int icon_logistic = 2131757621;
        public static final int iconfont_toast_icon = 2131757084;
        public static final int ifRoom = 2131755403;
        public static final int igraph_read = 2131755961;
        public static final int igraph_write = 2131755962;
        public static final int image = 2131755468;
        public static final int image_choice = 2131758997;
        public static final int img = 2131758560;
        public static final int img_addcart_icon = 2131756537;
        public static final int img_album_cover = 2131758977;
        public static final int img_desc = 2131759000;
        public static final int img_desc_layout = 2131758998;
        public static final int img_pic = 2131756535;
        public static final int img_player_control_video_ext_data_appreciate = 2131756526;
        public static final int img_player_control_video_ext_data_appreciate_text = 2131756527;
        public static final int img_player_control_video_ext_data_goods_list = 2131756528;
        public static final int img_player_control_video_ext_data_goods_list_text = 2131756529;
        public static final int img_player_control_video_ext_data_share = 2131756534;
        public static final int img_promotion = 2131756536;
        public static final int indicator = 2131758989;
        public static final int info = 2131757604;
        /**
         * From 2131755032 (dinamicPropertyTag) upward, the values here rise with name order across
         * family boundaries. For example, inner_mui_item_title is 2131755057,
         * item_touch_helper_previous_elevation is 2131755058 and iv_search_divider is 2131755059,
         * and the run continues into jhs_auto_focus at 2131755062. Other bands in this class do
         * not follow this pattern.
         */
        public static final int inner_mui_id_space = 2131755052;
        public static final int inner_mui_item_image = 2131755053;
        public static final int inner_mui_item_original_price = 2131755054;
        public static final int inner_mui_item_price = 2131755055;
        public static final int inner_mui_item_tag = 2131755056;
        public static final int inner_mui_item_title = 2131755057;
        public static final int internal_space = 2131755966;
        public static final int italic = 2131755378;
        public static final int item_title = 2131756366;
        public static final int item_title_tips = 2131757768;
        public static final int item_touch_helper_previous_elevation = 2131755058;
        public static final int item_value = 2131757766;
        public static final int item_value_tips = 2131757767;
        public static final int item_value_view = 2131757765;
        public static final int itembar = 2131756737;
        public static final int iv_appreciate = 2131756134;
        public static final int iv_bag = 2131756511;
        public static final int iv_banner = 2131758894;
        public static final int iv_banner_icon = 2131755515;
        public static final int iv_close_banner = 2131758896;
        public static final int iv_logistic_expend = 2131757646;
        public static final int iv_search_divider = 2131755059;
        public static final int iv_spling_bonus_grid_item_usericon = 2131755060;
        public static final int iv_spliting_bonus_gird_item_icon = 2131755061;
        /**
         * The names that start with jhs_ fill the rest of the class. Their values span from
         * 2131755062 (jhs_auto_focus) to 2131757503 (jhs_video_controller_fullscreen), so they
         * cross several numeric bands that other families also use.
         */
        public static final int jhs_PushRefresh_img_arrow = 2131757380;
        public static final int jhs_PushRefresh_progress = 2131757382;
        public static final int jhs_actionbar_divider = 2131756840;
        public static final int jhs_alpha_behind_view = 2131756824;
        public static final int jhs_auto_focus = 2131755062;
        public static final int jhs_backtop = 2131756861;
        public static final int jhs_box_danmaku = 2131757318;
        public static final int jhs_box_ge_hint_id = 2131755063;
        public static final int jhs_boxsys_layout_container = 2131755064;
        public static final int jhs_brand_n_bg = 2131757402;
        public static final int jhs_btn_action;
        public static final int jhs_btn_cancel = 2131757496;
        public static final int jhs_btn_ok = 2131757129;
        /**
         * Most jhs_bulldozer_ entries sit between 2131756855 (jhs_bulldozer_empty_nodata) and
         * 2131756877 (jhs_bulldozer_empty). jhs_bulldozer_countdown (2131755065) and
         * jhs_bulldozer_fufankui (2131755066) sit far lower, in the band that follows name order,
         * so the family's range is not contiguous.
         */
        public static final int jhs_bulldozer_back = 2131756863;
        public static final int jhs_bulldozer_content = 2131756868;
        public static final int jhs_bulldozer_countdown = 2131755065;
        public static final int jhs_bulldozer_empty = 2131756877;
        public static final int jhs_bulldozer_empty_nodata = 2131756855;
        public static final int jhs_bulldozer_empty_progress = 2131756858;
        public static final int jhs_bulldozer_empty_retry = 2131756856;
        public static final int jhs_bulldozer_empty_setting = 2131756857;
        public static final int jhs_bulldozer_fufankui = 2131755066;
        public static final int jhs_bulldozer_menus = 2131756875;
        public static final int jhs_bulldozer_page = 2131756870;
        public static final int jhs_bulldozer_popup = 2131756874;
        public static final int jhs_bulldozer_tab = 2131756869;
        public static final int jhs_bulldozer_title = 2131756864;
        public static final int jhs_bulldozer_toast = 2131756871;
        public static final int jhs_bulldozer_toast_close = 2131756873;
        public static final int jhs_bulldozer_toast_container = 2131756872;
        public static final int jhs_bulldozer_toolbar = 2131756862;
        public static final int jhs_cancel = 2131757489;
        public static final int jhs_content = 2131756790;
        public static final int jhs_cpi_banner = 2131757131;
        public static final int jhs_custom_message = 2131757103;
        public static final int jhs_custom_view = 2131756825;
        public static final int jhs_decode = 2131755067;
        public static final int jhs_decode_failed = 2131755068;
        public static final int jhs_decode_succeeded = 2131755069;
        /**
         * The jhs_dialog_ set (title 2131757101 through positive 2131757106) and the
         * jhs_jui_dialog_ set (title 2131757210 through positive 2131757215) use the same suffixes
         * in the same value order. Each jui value is its counterpart plus 109: for example,
         * jhs_jui_dialog_cancel is 2131757105 + 109 = 2131757214. The two sets are still separate
         * constants, and neither equals any value in the other.
         */
        public static final int jhs_dialog_buttons = 2131757104;
        public static final int jhs_dialog_cancel = 2131757105;
        public static final int jhs_dialog_custom_view = 2131757102;
        public static final int jhs_dialog_positive = 2131757106;
        public static final int jhs_dialog_title = 2131757101;
        public static final int jhs_feature_info_tv = 2131757128;
        public static final int jhs_fg_content = 2131756771;
        public static final int jhs_fl_bg = 2131757393;
        public static final int jhs_fl_center_view_custom = 2131756832;
        public static final int jhs_fl_content = 2131756776;
        public static final int jhs_fl_float = 2131756768;
        public static final int jhs_float_view = 2131756770;
        public static final int jhs_float_view_close = 2131756769;
        /**
         * The jhs_groups_ entries fill 2131757425 to 2131757434, from jhs_groups_iv_title_icon to
         * jhs_groups_tv_bottom_status. jhs_iv_sold_out_icon follows at 2131757435, so the value
         * after the group's end is already assigned.
         */
        public static final int jhs_groups_iv_title_icon = 2131757425;
        public static final int jhs_groups_ll_bottom = 2131757430;
        public static final int jhs_groups_ll_buy = 2131757433;
        public static final int jhs_groups_tv_act_price = 2131757432;
        public static final int jhs_groups_tv_bottom_status = 2131757434;
        public static final int jhs_groups_tv_number = 2131757431;
        public static final int jhs_groups_tv_raw_price = 2131757428;
        public static final int jhs_groups_tv_raw_text = 2131757427;
        public static final int jhs_groups_tv_sold = 2131757429;
        public static final int jhs_groups_tv_title = 2131757426;
        public static final int jhs_head_contentLayout = 2131757379;
        public static final int jhs_head_tipsTextView = 2131757381;
        public static final int jhs_home_brand_corner_mark = 2131757395;
        public static final int jhs_home_brand_flow_act_icon = 2131757397;
        public static final int jhs_home_brand_img = 2131757394;
        public static final int jhs_home_brand_left_time = 2131757399;
        public static final int jhs_home_brand_n_separator = 2131757408;
        public static final int jhs_home_brand_ys_icon = 2131757398;
        public static final int jhs_home_itemCount = 2131757400;
        public static final int jhs_home_item_divider = 2131757418;
        public static final int jhs_home_tv_promotion = 2131757396;
        public static final int jhs_icon_1 = 2131757416;
        public static final int jhs_icon_2 = 2131757417;
        public static final int jhs_idddd = 2131757485;
        public static final int jhs_im_arrow = 2131757208;
        public static final int jhs_image = 2131756866;
        public static final int jhs_imageView1 = 2131756772;
        public static final int jhs_img_action = 2131757140;
        public static final int jhs_img_empty = 2131757133;
        public static final int jhs_item_view = 2131756850;
        public static final int jhs_ivJuItem = 2131757269;
        public static final int jhs_iv_biz_text = 2131757423;
        public static final int jhs_iv_center_view = 2131756829;
        public static final int jhs_iv_goods_pic = 2131757391;
        public static final int jhs_iv_home_brand_n_corner_mark = 2131757406;
        public static final int jhs_iv_hot_view = 2131757419;
        public static final int jhs_iv_icon = 2131757205;
        public static final int jhs_iv_left = 2131756781;
        public static final int jhs_iv_prompt = 2131757135;
        public static final int jhs_iv_right = 2131756838;
        public static final int jhs_iv_second_left = 2131756827;
        public static final int jhs_iv_second_right = 2131756836;
        public static final int jhs_iv_sold_out_icon = 2131757435;
        public static final int jhs_iv_third_right = 2131756834;
        public static final int jhs_iv_title_icon = 2131757412;
        public static final int jhs_jui_PushRefresh_img_arrow = 2131757217;
        public static final int jhs_jui_PushRefresh_progress = 2131757219;
        public static final int jhs_jui_clockview = 2131757209;
        public static final int jhs_jui_custom_message = 2131757212;
        public static final int jhs_jui_dialog_buttons = 2131757213;
        public static final int jhs_jui_dialog_cancel = 2131757214;
        public static final int jhs_jui_dialog_custom_view = 2131757211;
        public static final int jhs_jui_dialog_positive = 2131757215;
        public static final int jhs_jui_dialog_title = 2131757210;
        public static final int jhs_jui_head_contentLayout = 2131757216;
        public static final int jhs_jui_head_tipsTextView = 2131757218;
        public static final int jhs_jui_qr_share_img = 2131757220;
        public static final int jhs_jutou_tv_like = 2131757436;
        public static final int jhs_launch_product_query = 2131755071;
        public static final int jhs_layout_icons = 2131757415;
        public static final int jhs_layout_tips = 2131757410;
        public static final int jhs_list = 2131756860;
        public static final int jhs_live_status = 2131757319;
        public static final int jhs_ll_content = 2131756775;
        public static final int jhs_ll_goods = 2131757390;
        public static final int jhs_ll_ju_actionbar = 2131756820;
        public static final int jhs_ll_ju_actionbar_container = 2131756823;
        public static final int jhs_ll_ju_actionbar_real_bg_img = 2131756821;
        public static final int jhs_ll_ju_actionbar_status = 2131756822;
        public static final int jhs_ll_setting = 2131757137;
        public static final int jhs_load_more_container = 2131756849;
        public static final int jhs_loadtext = 2131756865;
        public static final int jhs_notice_close = 2131757364;
        public static final int jhs_notice_container = 2131755076;
        public static final int jhs_notice_content = 2131757363;
        public static final int jhs_notice_text = 2131757365;
        public static final int jhs_order_recommend_goods_left;
        public static final int jhs_order_recommend_goods_right;
        public static final int jhs_order_tv_detail_rec_title;
        public static final int jhs_progress = 2131757142;
        public static final int jhs_pulltorefresh = 2131756859;
        public static final int jhs_quit = 2131755077;
        public static final int jhs_restart_preview = 2131755078;
        public static final int jhs_return_scan_result = 2131755079;
        public static final int jhs_rl_background = 2131757401;
        public static final int jhs_rl_bottom_groups = 2131757424;
        public static final int jhs_rl_bottom_normal = 2131757411;
        public static final int jhs_rl_errorpage_container = 2131757132;
        public static final int jhs_rl_left = 2131756780;
        public static final int jhs_rl_price_icons_container = 2131757413;
        public static final int jhs_rl_prompt = 2131757134;
        public static final int jhs_rl_right = 2131756787;
        public static final int jhs_rl_second_left = 2131756826;
        public static final int jhs_rl_second_right = 2131756830;
        public static final int jhs_rl_third_right = 2131756833;
        public static final int jhs_rl_tips = 2131757404;
        public static final int jhs_root = 2131756774;
        public static final int jhs_rv_goods_list = 2131757403;
        public static final int jhs_safe_web_line = 2131756839;
        public static final int jhs_search = 2131756876;
        /**
         * Each share target has three entries at consecutive values: a container, an icon and an
         * icon text, such as weibo at 2131757476, 2131757477 and 2131757478. The container and its
         * icon do not always use the same spelling, as with jhs_share_container_qrecode
         * (2131757470) and jhs_share_icon_qrcode (2131757471). Pairing them by value works where a
         * text search on one spelling would miss the other. The block runs from
         * jhs_share_container_up (2131757466) to jhs_share_icon_more_text (2131757488).
         */
        public static final int jhs_share_container_clipboard = 2131757467;
        public static final int jhs_share_container_selrovel = 2131757473;
        public static final int jhs_share_container_more = 2131757486;
        public static final int jhs_share_container_pengyouquan = 2131757482;
        public static final int jhs_share_container_qrecode = 2131757470;
        public static final int jhs_share_container_up = 2131757466;
        public static final int jhs_share_container_weibo = 2131757476;
        public static final int jhs_share_container_weixin = 2131757479;
        public static final int jhs_share_icon_clipboard = 2131757468;
        public static final int jhs_share_icon_clipboard_text = 2131757469;
        public static final int jhs_share_icon_selrovel = 2131757474;
        public static final int jhs_share_icon_selrovel_text = 2131757475;
        public static final int jhs_share_icon_more = 2131757487;
        public static final int jhs_share_icon_more_text = 2131757488;
        public static final int jhs_share_icon_pengyouquan = 2131757483;
        public static final int jhs_share_icon_pengyouquan_text = 2131757484;
        public static final int jhs_share_icon_qrcode = 2131757471;
        public static final int jhs_share_icon_qrecode_text = 2131757472;
        public static final int jhs_share_icon_weibo = 2131757477;
        public static final int jhs_share_icon_weibo_text = 2131757478;
        public static final int jhs_share_icon_weixin = 2131757480;
        public static final int jhs_share_icon_weixin_text = 2131757481;
        /**
         * The three spark/spart entries count down in the listing: jhs_sparkbutton_image is
         * 2131757223, jhs_spartbutton_circle is 2131757222 and jhs_spartbutton_dots_view is
         * 2131757221. The names are used exactly as written, so each must be spelled the same way
         * wherever it is referenced.
         */
        public static final int jhs_sparkbutton_image = 2131757223;
        public static final int jhs_spartbutton_circle = 2131757222;
        public static final int jhs_spartbutton_dots_view = 2131757221;
        public static final int jhs_text = 2131756867;
        public static final int jhs_textView1 = 2131756773;
        public static final int jhs_tip_line = 2131757127;
        public static final int jhs_tv_center_view = 2131756831;
        public static final int jhs_tv_content = 2131757066;
        public static final int jhs_tv_env_hint = 2131756777;
        public static final int jhs_tv_first_item = 2131757206;
        public static final int jhs_tv_good_price = 2131757414;
        public static final int jhs_tv_home_brand_n_left = 2131757407;
        public static final int jhs_tv_home_brand_n_promotion = 2131757405;
        public static final int jhs_tv_home_brand_n_sold = 2131757409;
        public static final int jhs_tv_left = 2131756782;
        public static final int jhs_tv_new_price = 2131757392;
        public static final int jhs_tv_old_price = 2131757281;
        public static final int jhs_tv_right = 2131756788;
        public static final int jhs_tv_second_item = 2131757207;
        public static final int jhs_tv_second_left = 2131756828;
        public static final int jhs_tv_second_right = 2131756837;
        public static final int jhs_tv_setting = 2131757139;
        public static final int jhs_tv_setting_icon = 2131757138;
        public static final int jhs_tv_status = 2131757284;
        public static final int jhs_tv_status_icon = 2131757421;
        public static final int jhs_tv_status_icon_container = 2131757420;
        public static final int jhs_tv_status_icon_local = 2131757422;
        public static final int jhs_tv_third_right = 2131756835;
        public static final int jhs_tv_title = 2131757136;
        public static final int jhs_update_info_tv = 2131757495;
        /**
         * The jhs_video_controller_ entries are jhs_video_controller_layout (2131757498),
         * jhs_video_controller_current_time (2131757500) and jhs_video_controller_fullscreen
         * (2131757503). The last of these holds the highest value among the jhs_ names, and the
         * value gaps between the three are not filled by other constants in this class.
         */
        public static final int jhs_video_controller_current_time = 2131757500;
        public static final int jhs_video_controller_fullscreen = 2131757503;
        public static final int jhs_video_controller_layout = 2131757498;
    }
}
