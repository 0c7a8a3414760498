/*
 * Declares int constants grouped under the nested class Id, each pairing a name with a fixed
 * integer identifier; there are no methods, no mutable state and no required call order. The outer
 * final class only acts as a namespace, so callers reach a value as ResourceIds.Id.name without
 * creating any object. Each field that has an initializer here is a static final int set from a
 * literal, which makes it a compile-time constant that javac copies into every class referring to
 * it, so a changed value only reaches those classes once they are recompiled. Names are listed in
 * plain character-code order, and the numbers do not follow that order.
 */
package com.taobao.ju.android.resources;

/**
 * Holds the nested Id class, which lists view identifier constants.
 */
public final class ResourceIds {

    /**
     * Being a static nested class, Id needs no ResourceIds instance, and since neither class
     * declares a constructor each gets the implicit default one; Id is final, so it cannot be
     * subclassed. Fields are sorted by comparing character codes one by one, which puts capitals
     * (65 to 90) before the underscore (95) and the underscore before lowercase letters (97 to
     * 122), so a new name has to be placed by that rule rather than by dictionary habit.
     */
    public static final class Id {
        /**
         * Value order is independent of name order: clip_vertical holds 2131755357, the next name
         * close holds 2131757835, and close_window after it drops back to 2131755926, so code that
         * walks these fields cannot assume the numbers rise with the names.
         */
        public static final int clip_vertical = 2131755357;
        public static final int close = 2131757835;
        public static final int close_window = 2131755926;
        public static final int collapseActionView = 2131755402;
        public static final int color_selector = 2131757827;
        /**
         * The three common_list_empty names take the consecutive values 2131755027, 2131755028 and
         * 2131755029; every value in this class is written out literally rather than derived from
         * its position, so inserting or moving a line changes no other constant.
         */
        public static final int common_list_empty = 2131755027;
        public static final int common_list_empty_content = 2131755028;
        public static final int common_list_empty_icon = 2131755029;
        public static final int config_list = 2131755693;
        public static final int confirm = 2131757829;
        public static final int confirm_btn = 2131758903;
        public static final int contact_item_head = 2131755842;
        public static final int contact_item_header_text = 2131755843;
        /**
         * contact_item_header_text sorts before contact_list_item_head because at the ninth
         * character 'i' (105) comes before 'l' (108), even though its value 2131755843 is larger
         * than 2131755765.
         */
        public static final int contact_list_item_head = 2131755765;
        public static final int contacts_letters_list = 2131755715;
        public static final int container = 2131755979;
        /**
         * content, contentPanel and content_layout show the ordering rule: a name that is a prefix
         * of another comes first, and contentPanel precedes content_layout because 'P' (80) is
         * below '_' (95).
         */
        public static final int content = 2131755703;
        public static final int contentPanel = 2131755475;
        public static final int content_layout = 2131758064;
        public static final int content_textview = 2131759075;
        /**
         * The ten contrast_ constants use each value from 2131758504 to 2131758513 exactly once,
         * but in a different order from their names: contrast_container is the smallest at
         * 2131758504, while contrast_body_panel, listed first, holds 2131758507 and
         * contrast_item_title holds the largest, 2131758513.
         */
        public static final int contrast_body_panel = 2131758507;
        public static final int contrast_bottom_bar = 2131758505;
        public static final int contrast_container = 2131758504;
        public static final int contrast_empty_view = 2131758509;
        public static final int contrast_item_delete_icon = 2131758512;
        public static final int contrast_item_image = 2131758511;
        public static final int contrast_item_title = 2131758513;
        public static final int contrast_left_bar = 2131758506;
        public static final int contrast_loading_view = 2131758510;
        public static final int contrast_toggle_same_button = 2131758508;
        public static final int coordinator = 2131755980;
        public static final int copy_success_logo = 2131757224;
        public static final int copyright_arrow_iv = 2131756759;
        public static final int copyright_layout = 2131756758;
        public static final int corner = 2131755928;
        /**
         * count_down_timer_view_container is listed ahead of countdown because after "count" the
         * character '_' (95) is below 'd' (100); its value 2131756721 sits just below the
         * countdown_ run that follows.
         */
        public static final int count_down_timer_view_container = 2131756721;
        public static final int countdown = 2131757848;
        /**
         * These values follow a day, hour, min, sec sequence rather than the alphabetical one:
         * countdown_title is 2131756727, then each unit and its _hint name step up by one, from
         * countdown_day at 2131756728 to countdown_sec_hint at 2131756735, while plain countdown
         * is the unrelated 2131757848.
         */
        public static final int countdown_day = 2131756728;
        public static final int countdown_day_hint = 2131756729;
        public static final int countdown_hour = 2131756730;
        public static final int countdown_hour_hint = 2131756731;
        public static final int countdown_min = 2131756732;
        public static final int countdown_min_hint = 2131756733;
        public static final int countdown_sec = 2131756734;
        public static final int countdown_sec_hint = 2131756735;
        public static final int countdown_title = 2131756727;
        public static final int crop_image = 2131757863;
        public static final int cropview = 2131757861;
        public static final int current_tag = 2131755920;
        public static final int cursor = 2131758403;
        public static final int custom = 2131755482;
        public static final int customPanel = 2131755481;
        public static final int custom_preview_iamge = 2131758982;
        public static final int cut = 2131757830;
        /**
         * cw_90 comes after cw_270 because names are compared character by character, and '9' is
         * above '2', not by numeric size; the values still rise in listed order, 2131755411,
         * 2131755412, 2131755413 and 2131755414.
         */
        public static final int cw_0 = 2131755411;
        public static final int cw_180 = 2131755412;
        public static final int cw_270 = 2131755413;
        public static final int cw_90 = 2131755414;
        public static final int dai_config_version = 2131755935;
        public static final int dark = 2131755310;
        /**
         * dataBinding precedes database_info because uppercase 'B' (66) sorts before lowercase 'b'
         * (98); the two are separate names with values 2131755030 and 2131755930.
         */
        public static final int dataBinding = 2131755030;
        public static final int database_info = 2131755930;
        public static final int datachannel_info = 2131755931;
        public static final int datachannel_read_enabled = 2131755946;
        public static final int datachannel_write_enabled = 2131755947;
        /**
         * The six dccache_ constants fill 2131755955 to 2131755960 without a gap, with
         * dccache_root lowest, then total_count, select, insert, delete and delete_all at
         * 2131755960, which differs from the listed name order.
         */
        public static final int dccache_delete = 2131755959;
        public static final int dccache_delete_all = 2131755960;
        public static final int dccache_insert = 2131755958;
        public static final int dccache_root = 2131755955;
        public static final int dccache_select = 2131755957;
        public static final int dccache_total_count = 2131755956;
        /**
         * The debug_ values run from debug_test_id at 2131755459 through debug_group_name and
         * debug_need_expose to debug_toggle_ab at 2131755462, one apart each.
         */
        public static final int debug_group_name = 2131755460;
        public static final int debug_need_expose = 2131755461;
        public static final int debug_test_id = 2131755459;
        public static final int debug_toggle_ab = 2131755462;
        public static final int decision_slice = 2131755324;
        public static final int decor_content_parent = 2131755495;
        public static final int default_activity_button = 2131755469;
        public static final int delete_model_button = 2131755975;
        public static final int delete_resource_button = 2131755976;
        public static final int desc_info_container = 2131758834;
        public static final int desc_list = 2131758879;
        /**
         * desc_info_container and desc_list are listed before description because after "desc" the
         * underscore (95) is below 'r' (114); description itself holds 2131755918.
         */
        public static final int description = 2131755918;
        public static final int design_bottom_sheet = 2131755982;
        /**
         * design_menu_item_action_area_stub holds 2131755988, one less than
         * design_menu_item_action_area at 2131755989, yet sorts after it because the shorter name
         * is a prefix of the longer one.
         */
        public static final int design_menu_item_action_area = 2131755989;
        public static final int design_menu_item_action_area_stub = 2131755988;
        public static final int design_menu_item_text = 2131755987;
        public static final int design_navigation_view = 2131755986;
        /**
         * The four dinamic names hold the consecutive values 2131755031 to 2131755034, matching
         * their listed order.
         */
        public static final int dinamicBindDataList = 2131755031;
        public static final int dinamicPropertyTag = 2131755032;
        public static final int dinamicViewResult = 2131755033;
        public static final int dinamicViewType = 2131755034;
        public static final int disableHome = 2131755317;
        public static final int discrete_scroll_view = 2131757851;
        public static final int dismiss_image = 2131757881;
        public static final int divider = 2131756096;
        public static final int dot = 2131756514;
        public static final int down = 2131755408;
        /**
         * downMongolia and downText come before downgrade since the capitals 'M' and 'T' sort
         * below lowercase 'g', and downloadText precedes download_info_progress because 'T' (84)
         * is below '_' (95).
         */
        public static final int downMongolia = 2131756478;
        public static final int downText = 2131756739;
        public static final int downgrade = 2131755936;
        public static final int downloadBar = 2131759062;
        public static final int downloadImage = 2131759060;
        public static final int downloadText = 2131759061;
        public static final int download_info_progress = 2131756707;
        public static final int drawer_layout = 2131756599;
        /**
         * dsr_shop_name at 2131758536 is smaller than every dsr_info_ value, and each dsr_info_
         * triple of name, _value and _value_description takes three consecutive numbers: match
         * 2131758538 to 2131758540, quality 2131758541 to 2131758543, speed 2131758544 to
         * 2131758546.
         */
        public static final int dsr_click_activer = 2131758621;
        public static final int dsr_info_match = 2131758538;
        public static final int dsr_info_match_value = 2131758539;
        public static final int dsr_info_match_value_description = 2131758540;
        public static final int dsr_info_quality = 2131758541;
        public static final int dsr_info_quality_value = 2131758542;
        public static final int dsr_info_quality_value_description = 2131758543;
        public static final int dsr_info_speed = 2131758544;
        public static final int dsr_info_speed_value = 2131758545;
        public static final int dsr_info_speed_value_description = 2131758546;
        public static final int dsr_shop_name = 2131758536;
        /**
         * dw_addcart_icon (2131756549) and dw_goodslist_item_addcart_icon (2131756517) are
         * distinct constants with different values, so one cannot stand in for the other.
         */
        public static final int dw_addcart_icon = 2131756549;
        public static final int dw_anchor_view = 2131756480;
        /**
         * The twelve dw_backcover_ constants use each value from 2131756481 to 2131756492 once,
         * but not in name order: dw_backcover_replay is lowest at 2131756481 and
         * dw_backcover_video_item_pathview highest at 2131756492.
         */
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
         * The ten dw_gesture_ constants cover 2131756496 to 2131756505 once each;
         * dw_gesture_background_progress is listed first but holds 2131756499, after the three
         * bright names at 2131756496 to 2131756498.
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
         * The eleven dw_goodslist_ constants take each value from 2131756515 to 2131756525 once,
         * starting with dw_goodslist_item_pic and ending with dw_goodslist_recyclerview.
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
         * The eight dw_video_detail_ constants span 2131756556 to 2131756563 once each, with
         * dw_video_detail_root lowest and dw_video_detail_progress_bar highest.
         */
        public static final int dw_video_detail_back = 2131756561;
        public static final int dw_video_detail_back_icon = 2131756562;
        public static final int dw_video_detail_error = 2131756560;
        public static final int dw_video_detail_progress_bar = 2131756563;
        public static final int dw_video_detail_root = 2131756556;
        public static final int dw_video_detail_video = 2131756557;
        public static final int dw_video_detail_weex = 2131756558;
        public static final int dw_video_detail_weex_mask = 2131756559;
        public static final int edit = 2131757813;
        public static final int edit_query = 2131755499;
        /**
         * edit_ratio_x and edit_ratio_y hold adjacent values, 2131757798 and 2131757799.
         */
        public static final int edit_ratio_x = 2131757798;
        public static final int edit_ratio_y = 2131757799;
        public static final int effects_container = 2131757872;
        public static final int effects_image = 2131757870;
        public static final int empty = 2131756891;
        public static final int end = 2131755306;
        public static final int end_padder = 2131757608;
        public static final int ensure = 2131757592;
        public static final int enterAlways = 2131755327;
        public static final int enterAlwaysCollapsed = 2131755328;
        public static final int error_view = 2131759049;
        public static final int et_danmaku_input = 2131756702;
        /**
         * evaluation_list sorts ahead of the evalution_ names because at the sixth character 'a'
         * (97) is below 't' (116); its value 2131755036 is followed by the five evalution_ values
         * 2131755037 to 2131755041 in listed order.
         */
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
        /**
         * The facing_ values are ordered group, back, front: 2131757789, 2131757790, 2131757791.
         */
        public static final int facing_back = 2131757790;
        public static final int facing_front = 2131757791;
        public static final int facing_group = 2131757789;
        public static final int fast = 2131755424;
        /**
         * fill_vertical is listed after fill_horizontal but holds 2131755350, below fill at
         * 2131755358 and fill_horizontal at 2131755359.
         */
        public static final int fill = 2131755358;
        public static final int fill_horizontal = 2131755359;
        public static final int fill_vertical = 2131755350;
        public static final int filter = 2131757883;
        public static final int filter_expand_arrow = 2131758562;
        public static final int filter_expand_arrow_to_right = 2131758563;
        public static final int filter_fragment_layout = 2131758457;
        public static final int filter_image = 2131757833;
        public static final int filter_name = 2131757834;
        public static final int first_text_view = 2131758630;
        /**
         * fitCenter and fitXY precede fixed because at the third character 't' (116) is below 'x'
         * (120).
         */
        public static final int fitCenter = 2131755440;
        public static final int fitXY = 2131755441;
        public static final int fixed = 2131755431;
        public static final int fl_bottom_container = 2131755042;
        public static final int fl_hiv_goods_root = 2131756541;
        public static final int follow_event_callback = 2131755043;
        public static final int follow_subscriber_instance = 2131755044;
        public static final int forever = 2131755377;
        public static final int forward = 2131755436;
        public static final int fourth_text_view = 2131758633;
        public static final int fragment_container = 2131757814;
        public static final int framework_slice = 2131755325;
        public static final int front = 2131755341;
        public static final int fullscreen = 2131755389;
        public static final int ghost_view = 2131755045;
        public static final int good_price_name = 2131756539;
        public static final int gpuImage = 2131757887;
        public static final int grid = 2131757877;
        /**
         * gridView (2131756479) and gridview (2131755047) differ only in case; Java names are
         * case-sensitive, so both exist side by side, and the uppercase 'V' puts gridView first.
         */
        public static final int gridView = 2131756479;
        public static final int gridview = 2131755047;
        public static final int groupItem = 2131758559;
        public static final int group_image = 2131757843;
        public static final int group_item = 2131757842;
        public static final int guide_back = 2131758638;
        public static final int guide_camera_icon = 2131758640;
        public static final int guide_cover_tag_key_id = 2131755048;
        public static final int guide_cover_tag_key_listener = 2131755049;
        public static final int guide_input_hint = 2131758641;
        public static final int guide_search_button = 2131758639;
        public static final int half_hide_small_icon = 2131756717;
        public static final int hide = 2131757841;
        public static final int history_component = 2131758642;
        public static final int history_error_tip = 2131758651;
        public static final int history_error_view = 2131758650;
        public static final int history_title = 2131758645;
        public static final int hiv_top_menu_btn = 2131758354;
        /**
         * The hms_ values share the range 2131756704 to 2131756714 with download_info_progress,
         * which holds 2131756707, so the hms_ names do not form one unbroken run.
         */
        public static final int hms_game_id_buoy_hide_guide_checklayout = 2131756710;
        public static final int hms_game_id_buoy_hide_guide_gif = 2131756709;
        public static final int hms_game_id_buoy_hide_guide_remind = 2131756711;
        public static final int hms_game_id_buoy_hide_guide_text = 2131756708;
        public static final int hms_game_id_buoy_hide_notice_bg = 2131756714;
        public static final int hms_game_id_buoy_hide_notice_view = 2131756712;
        public static final int hms_message_text = 2131756704;
        public static final int hms_progress_bar = 2131756706;
        public static final int hms_progress_text = 2131756705;
        public static final int home = 2131755050;
        public static final int homeAsUp = 2131755318;
        /**
         * horiz_line comes before horizontal because after "horiz" the underscore (95) is below
         * 'o' (111).
         */
        public static final int horiz_line = 2131758537;
        public static final int horizontal = 2131755308;
        public static final int horizontalscroll = 2131756738;
        /**
         * hotBackground and hotBar sort before the hot_ names since capitals precede the
         * underscore, and hotBackground precedes hotBar because 'c' is below 'r' at the sixth
         * character.
         */
        public static final int hotBackground = 2131755451;
        public static final int hotBar = 2131755452;
        public static final int hot_error_tip = 2131758660;
        public static final int hot_error_view = 2131758659;
        public static final int hot_keyword_component = 2131758644;
        public static final int hot_search_panel = 2131758657;
        public static final int hotspot_link_image = 2131758656;
        public static final int huichang_marquee_layout = 2131756743;
        public static final int huichang_marquee_scroll_view = 2131756742;
        public static final int ib_search_pattern = 2131755051;
        public static final int icon = 2131755471;
        public static final int icon_group = 2131757607;
        public static final int iconfont_toast_icon = 2131757084;
        public static final int ifRoom = 2131755403;
        public static final int igraph_read = 2131755961;
        public static final int igraph_write = 2131755962;
        public static final int image = 2131755468;
        /**
         * imageView3 is placed before image_choice because 'V' (86) is below '_' (95), even though
         * its value 2131758820 is larger than image_choice at 2131758997 only by name, not by
         * number.
         */
        public static final int imageView3 = 2131758820;
        public static final int image_choice = 2131758997;
        public static final int image_container = 2131757882;
        public static final int image_cut = 2131757866;
        public static final int image_filter = 2131757869;
        public static final int image_grid_fragment = 2131757822;
        public static final int image_mosaic = 2131757868;
        public static final int image_pen = 2131757865;
        public static final int image_sticker = 2131757867;
        public static final int image_view_crop = 2131757859;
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
        public static final int inner_icon_list_view = 2131758833;
        public static final int inner_mui_id_space = 2131755052;
        /**
         * The six inner_mui_ constants hold the consecutive values 2131755052 to 2131755057 in
         * listed order.
         */
        public static final int inner_mui_item_image = 2131755053;
        public static final int inner_mui_item_original_price = 2131755054;
        public static final int inner_mui_item_price = 2131755055;
        public static final int inner_mui_item_tag = 2131755056;
        public static final int inner_mui_item_title = 2131755057;
        public static final int input_flow_item_image_view = 2131758637;
        public static final int input_flow_item_text_view = 2131758636;
        public static final int internal_space = 2131755966;
        public static final int italic = 2131755378;
        public static final int item_info_right_container = 2131758830;
        public static final int item_touch_helper_previous_elevation = 2131755058;
        public static final int itembar = 2131756737;
        public static final int iv_appreciate = 2131756134;
        public static final int iv_bag = 2131756511;
        public static final int iv_search_divider = 2131755059;
        public static final int iv_spling_bonus_grid_item_usericon = 2131755060;
        public static final int iv_spliting_bonus_gird_item_icon = 2131755061;
        /**
         * jhs_LeftCon, jhs_PushRefresh_ and jhs_SelectCity_ come before jhs_actionbar_divider
         * because capitals sort below every lowercase letter.
         */
        public static final int jhs_LeftCon = 2131756915;
        public static final int jhs_PushRefresh_img_arrow = 2131757380;
        public static final int jhs_PushRefresh_progress = 2131757382;
        /**
         * The jhs_SelectCity_ values fall into two separate ranges: tv_index, rl_content,
         * text_city and text_flag hold 2131756907 to 2131756910, while et_city, list_citys,
         * tv_index_alphabet and indexView hold 2131757459 to 2131757465.
         */
        public static final int jhs_SelectCity_et_city = 2131757459;
        public static final int jhs_SelectCity_indexView = 2131757465;
        public static final int jhs_SelectCity_list_citys = 2131757463;
        public static final int jhs_SelectCity_rl_content = 2131756908;
        public static final int jhs_SelectCity_text_city = 2131756909;
        public static final int jhs_SelectCity_text_flag = 2131756910;
        public static final int jhs_SelectCity_tv_index = 2131756907;
        public static final int jhs_SelectCity_tv_index_alphabet = 2131757464;
        public static final int jhs_actionbar_divider = 2131756840;
        /**
         * The jhs_address_ values also split: province, city and district selectors hold
         * 2131756804 to 2131756806, while name, short, detail and indicator hold 2131757248 to
         * 2131757251.
         */
        public static final int jhs_address_city_selector = 2131756805;
        public static final int jhs_address_detail = 2131757250;
        public static final int jhs_address_district_selector = 2131756806;
        public static final int jhs_address_indicator = 2131757251;
        public static final int jhs_address_list = 2131756766;
        public static final int jhs_address_name = 2131757248;
        public static final int jhs_address_province_selector = 2131756804;
        public static final int jhs_address_short = 2131757249;
        public static final int jhs_alpha_behind_view = 2131756824;
        public static final int jhs_area_selector_block = 2131756803;
        public static final int jhs_atmosphere_icon_line = 2131757279;
        public static final int jhs_atmosphere_icon_line_right = 2131757291;
        public static final int jhs_auto_focus = 2131755062;
        public static final int jhs_back_img = 2131757186;
        public static final int jhs_backtop = 2131756861;
        public static final int jhs_bg = 2131757262;
        public static final int jhs_bizcommon_tabbar_bg;
        public static final int jhs_bizcommon_tabbar_bg_pic;
        public static final int jhs_bizcommon_tabbar_grand_father;
        public static final int jhs_bizcommon_tabbar_ll_container = 2131757245;
        public static final int jhs_bottom_line1 = 2131757266;
        public static final int jhs_bottom_line2 = 2131757267;
        public static final int jhs_box_danmaku = 2131757318;
        public static final int jhs_box_ge_hint_id = 2131755063;
        public static final int jhs_boxsys_layout_container = 2131755064;
        public static final int jhs_brand_action = 2131757258;
        /**
         * The jhs_brand_ values run from jhs_brand_img at 2131757252 to jhs_brand_img_desc at
         * 2131757259, skipping 2131757254, while jhs_brand_n_bg sits apart at 2131757402.
         */
        public static final int jhs_brand_img = 2131757252;
        public static final int jhs_brand_img_desc = 2131757259;
        public static final int jhs_brand_left_time = 2131757253;
        public static final int jhs_brand_logo = 2131757255;
        public static final int jhs_brand_n_bg = 2131757402;
        public static final int jhs_brand_off = 2131757257;
        public static final int jhs_brand_off_label = 2131757256;
        public static final int jhs_bt_del_address = 2131756802;
        public static final int jhs_btn = 2131757316;
        public static final int jhs_btn_action = 2131757141;
        public static final int jhs_btn_cancel = 2131757496;
        public static final int jhs_btn_ok = 2131757129;
        /**
         * The jhs_bulldozer_ constants are spread over three ranges: countdown and fufankui at
         * 2131755065 and 2131755066, the empty_ names at 2131756855 to 2131756858, and the rest
         * from toolbar at 2131756862 to empty at 2131756877.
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
        public static final int jhs_business_icon = 2131757282;
        public static final int jhs_business_icon_right = 2131757295;
        public static final int jhs_buttons = 2131756914;
        public static final int jhs_cancel = 2131757489;
        public static final int jhs_category_name = 2131757317;
        public static final int jhs_cb_address_default = 2131756801;
        public static final int jhs_cb_msg = 2131756815;
        public static final int jhs_clear_history = 2131756813;
        public static final int jhs_content = 2131756790;
        public static final int jhs_cpi_banner = 2131757131;
        public static final int jhs_current_city_layout = 2131757460;
        public static final int jhs_custom_message = 2131757103;
        public static final int jhs_custom_view = 2131756825;
        /**
         * jhs_decode, jhs_decode_failed and jhs_decode_succeeded hold the consecutive values
         * 2131755067 to 2131755069.
         */
        public static final int jhs_decode = 2131755067;
        public static final int jhs_decode_failed = 2131755068;
        public static final int jhs_decode_succeeded = 2131755069;
        public static final int jhs_default_sort = 2131757198;
        /**
         * The jhs_dialog_ values interleave with jhs_custom_message: title 2131757101, custom_view
         * 2131757102, jhs_custom_message 2131757103, then buttons, cancel and positive at
         * 2131757104 to 2131757106.
         */
        public static final int jhs_dialog_buttons = 2131757104;
        public static final int jhs_dialog_cancel = 2131757105;
        public static final int jhs_dialog_custom_view = 2131757102;
        public static final int jhs_dialog_positive = 2131757106;
        public static final int jhs_dialog_title = 2131757101;
        public static final int jhs_divider = 2131757274;
        public static final int jhs_empty_content = 2131757126;
        public static final int jhs_end_time = 2131757108;
        /**
         * The jhs_et_address_ values run name 2131756796, mobile 2131756797, post 2131756798 and
         * detail 2131756800, and continue with jhs_cb_address_default at 2131756801 and
         * jhs_bt_del_address at 2131756802.
         */
        public static final int jhs_et_address_detail = 2131756800;
        public static final int jhs_et_address_mobile = 2131756797;
        public static final int jhs_et_address_name = 2131756796;
        public static final int jhs_et_address_post = 2131756798;
        public static final int jhs_et_search_text = 2131756785;
        public static final int jhs_event_icon = 2131757278;
        public static final int jhs_event_icon_right = 2131757290;
        public static final int jhs_feature_info_tv = 2131757128;
        public static final int jhs_fg_content = 2131756771;
        /**
         * The jhs_fl_ names are not numbered in name order: address 2131757171, clear_cache
         * 2131757172 and about_ju 2131757173, with check_update at 2131757177.
         */
        public static final int jhs_fl_about_ju = 2131757173;
        public static final int jhs_fl_address = 2131757171;
        public static final int jhs_fl_bg = 2131757393;
        public static final int jhs_fl_big_container = 2131757303;
        public static final int jhs_fl_center_view_custom = 2131756832;
        public static final int jhs_fl_check_update = 2131757177;
        public static final int jhs_fl_clear_cache = 2131757172;
        public static final int jhs_fl_content;
        /**
         * jhs_fl_float is the last name, and any name added after it must still sort after it by
         * character code to keep the list in order.
         */
        public static final int jhs_fl_float = 2131756768;
    }
}
