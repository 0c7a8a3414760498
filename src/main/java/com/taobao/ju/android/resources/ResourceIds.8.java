package com.taobao.ju.android.resources;

/**
 * @title: 资源Id定义
 */

public final class ResourceIds {

  /**
   * id相关定义. <br>
   */
  public static final class Id {


    /**
     * model_info的Id
     */
    public static final int model_info = 2131755929;

    /**
     * model_root的Id
     */
    public static final int model_root = 2131755965;

    /**
     * mosaic的Id
     */
    public static final int mosaic = 2131757832;

    /**
     * mosaic_size_indicator的Id
     */
    public static final int mosaic_size_indicator = 2131757871;

    /**
     * msg的Id
     */
    public static final int msg = 2131758821;

    /**
     * msg_notice的Id
     */
    public static final int msg_notice = 2131758648;

    /**
     * mui_bottomToTop的Id
     */
    public static final int mui_bottomToTop = 2131755301;

    /**
     * mui_leftToRight的Id
     */
    public static final int mui_leftToRight = 2131755302;

    /**
     * mui_rightToLeft的Id
     */
    public static final int mui_rightToLeft = 2131755303;

    /**
     * mui_topToBottom的Id
     */
    public static final int mui_topToBottom = 2131755304;

    /**
     * multi_max的Id
     */
    public static final int multi_max = 2131757796;

    /**
     * multiply的Id
     */
    public static final int multiply = 2131755332;

    /**
     * my_search_history_panel的Id
     */
    public static final int my_search_history_panel = 2131758647;

    /**
     * name的Id
     */
    public static final int name = 2131755969;

    /**
     * name_layout的Id
     */
    public static final int name_layout = 2131759069;

    /**
     * name_textview的Id
     */
    public static final int name_textview = 2131759070;

    /**
     * name_title的Id
     */
    public static final int name_title = 2131758561;

    /**
     * navigation_header_container的Id
     */
    public static final int navigation_header_container = 2131755985;

    /**
     * nearlyaround_linear的Id
     */
    public static final int nearlyaround_linear = 2131756746;

    /**
     * nearlyaround_title的Id
     */
    public static final int nearlyaround_title = 2131756744;

    /**
     * nearlyaround_title1的Id
     */
    public static final int nearlyaround_title1 = 2131756745;

    /**
     * never的Id
     */
    public static final int never = 2131755404;

    /**
     * no_or_less_miao_icon的Id
     */
    public static final int no_or_less_miao_icon = 2131758480;

    /**
     * none的Id
     */
    public static final int none = 2131755319;

    /**
     * normal的Id
     */
    public static final int normal = 2131755311;

    /**
     * normal_linear的Id
     */
    public static final int normal_linear = 2131758622;

    /**
     * notification_background的Id
     */
    public static final int notification_background = 2131757605;

    /**
     * notification_main_column的Id
     */
    public static final int notification_main_column = 2131757601;

    /**
     * notification_main_column_container的Id
     */
    public static final int notification_main_column_container = 2131757600;

    /**
     * num_count的Id
     */
    public static final int num_count = 2131758979;

    /**
     * number的Id
     */
    public static final int number = 2131755346;

    /**
     * ocean_recommend_text的Id
     */
    public static final int ocean_recommend_text = 2131758963;

    /**
     * off的Id
     */
    public static final int off = 2131755342;

    /**
     * often_buy_component的Id
     */
    public static final int often_buy_component = 2131758643;

    /**
     * on的Id
     */
    public static final int on = 2131755343;

    /**
     * onAttachStateChangeListener的Id
     */
    public static final int onAttachStateChangeListener = 2131755101;

    /**
     * onDateChanged的Id
     */
    public static final int onDateChanged = 2131755102;

    /**
     * order_action_footer的Id
     */
    public static final int order_action_footer = 2131755103;

    /**
     * order_action_footer_btn的Id
     */
    public static final int order_action_footer_btn = 2131755104;

    /**
     * order_action_footer_btn_txt的Id
     */
    public static final int order_action_footer_btn_txt = 2131755105;

    /**
     * order_action_footer_value的Id
     */
    public static final int order_action_footer_value = 2131755106;

    /**
     * order_confirm_address的Id
     */
    public static final int order_confirm_address = 2131755107;

    /**
     * order_confirm_address_arrow的Id
     */
    public static final int order_confirm_address_arrow = 2131755108;

    /**
     * order_confirm_address_detail的Id
     */
    public static final int order_confirm_address_detail = 2131755109;

    /**
     * order_confirm_address_location的Id
     */
    public static final int order_confirm_address_location = 2131755110;

    /**
     * order_confirm_address_name的Id
     */
    public static final int order_confirm_address_name = 2131755111;

    /**
     * order_confirm_address_title的Id
     */
    public static final int order_confirm_address_title = 2131755112;

    /**
     * order_confirm_anony的Id
     */
    public static final int order_confirm_anony = 2131755113;

    /**
     * order_confirm_item_container的Id
     */
    public static final int order_confirm_item_container = 2131755114;

    /**
     * order_confirm_item_list的Id
     */
    public static final int order_confirm_item_list = 2131755115;

    /**
     * order_confirm_item_shop_name的Id
     */
    public static final int order_confirm_item_shop_name = 2131755116;

    /**
     * order_confirm_total_price的Id
     */
    public static final int order_confirm_total_price = 2131755117;

    /**
     * order_confirm_total_price_desc的Id
     */
    public static final int order_confirm_total_price_desc = 2131755118;

    /**
     * order_confrim_footer的Id
     */
    public static final int order_confrim_footer = 2131755119;

    /**
     * order_confrim_footer_btn的Id
     */
    public static final int order_confrim_footer_btn = 2131755120;

    /**
     * order_confrim_footer_btn_txt的Id
     */
    public static final int order_confrim_footer_btn_txt = 2131755121;

    /**
     * order_confrim_footer_value的Id
     */
    public static final int order_confrim_footer_value = 2131755122;

    /**
     * order_confrim_preorder_tips的Id
     */
    public static final int order_confrim_preorder_tips = 2131755123;

    /**
     * order_desc_footer的Id
     */
    public static final int order_desc_footer = 2131755124;

    /**
     * order_desc_footer_value的Id
     */
    public static final int order_desc_footer_value = 2131755125;

    /**
     * order_desc_line_1的Id
     */
    public static final int order_desc_line_1 = 2131755126;

    /**
     * order_desc_line_2的Id
     */
    public static final int order_desc_line_2 = 2131755127;

    /**
     * order_desc_line_3的Id
     */
    public static final int order_desc_line_3 = 2131755128;

    /**
     * order_detail_address_container的Id
     */
    public static final int order_detail_address_container = 2131755129;

    /**
     * order_detail_deliver_info_container的Id
     */
    public static final int order_detail_deliver_info_container = 2131755130;

    /**
     * order_detail_deliver_status_icon的Id
     */
    public static final int order_detail_deliver_status_icon = 2131755131;

    /**
     * order_detail_deliver_status_txt的Id
     */
    public static final int order_detail_deliver_status_txt = 2131755132;

    /**
     * order_detail_delivery_way_container的Id
     */
    public static final int order_detail_delivery_way_container = 2131755133;

    /**
     * order_detail_info_container的Id
     */
    public static final int order_detail_info_container = 2131755134;

    /**
     * order_detail_items_arrow的Id
     */
    public static final int order_detail_items_arrow = 2131755135;

    /**
     * order_detail_items_container的Id
     */
    public static final int order_detail_items_container = 2131755136;

    /**
     * order_detail_items_outer_container的Id
     */
    public static final int order_detail_items_outer_container = 2131755137;

    /**
     * order_detail_list的Id
     */
    public static final int order_detail_list = 2131755138;

    /**
     * order_detail_logistic_arrow的Id
     */
    public static final int order_detail_logistic_arrow = 2131755139;

    /**
     * order_detail_logistic_item_date的Id
     */
    public static final int order_detail_logistic_item_date = 2131755140;

    /**
     * order_detail_logistic_item_icon的Id
     */
    public static final int order_detail_logistic_item_icon = 2131755141;

    /**
     * order_detail_logistic_item_title的Id
     */
    public static final int order_detail_logistic_item_title = 2131755142;

    /**
     * order_detail_shop_name的Id
     */
    public static final int order_detail_shop_name = 2131755143;

    /**
     * order_list的Id
     */
    public static final int order_list = 2131755144;

    /**
     * order_list_item_date的Id
     */
    public static final int order_list_item_date = 2131755145;

    /**
     * order_list_item_num的Id
     */
    public static final int order_list_item_num = 2131755146;

    /**
     * order_list_item_price的Id
     */
    public static final int order_list_item_price = 2131755147;

    /**
     * order_list_item_title的Id
     */
    public static final int order_list_item_title = 2131755148;

    /**
     * order_list_mask的Id
     */
    public static final int order_list_mask = 2131755149;

    /**
     * order_list_mask_btn_txt的Id
     */
    public static final int order_list_mask_btn_txt = 2131755150;

    /**
     * order_list_mask_button的Id
     */
    public static final int order_list_mask_button = 2131755151;

    /**
     * order_list_mask_hint的Id
     */
    public static final int order_list_mask_hint = 2131755152;

    /**
     * order_list_mask_img的Id
     */
    public static final int order_list_mask_img = 2131755153;

    /**
     * order_list_tab_text的Id
     */
    public static final int order_list_tab_text = 2131755154;

    /**
     * order_seg_title的Id
     */
    public static final int order_seg_title = 2131755155;

    /**
     * origin_photo的Id
     */
    public static final int origin_photo = 2131758985;

    /**
     * original的Id
     */
    public static final int original = 2131757874;

    /**
     * other的Id
     */
    public static final int other = 2131755437;

    /**
     * page_num的Id
     */
    public static final int page_num = 2131758999;

    /**
     * parallax的Id
     */
    public static final int parallax = 2131755354;

    /**
     * parentPanel的Id
     */
    public static final int parentPanel = 2131755474;

    /**
     * parent_matrix的Id
     */
    public static final int parent_matrix = 2131755156;

    /**
     * paste_text的Id
     */
    public static final int paste_text = 2131757228;

    /**
     * paste_text_layout的Id
     */
    public static final int paste_text_layout = 2131757227;

    /**
     * paster_viewpager的Id
     */
    public static final int paster_viewpager = 2131757839;

    /**
     * pb1的Id
     */
    public static final int pb1 = 2131759051;

    /**
     * pen的Id
     */
    public static final int pen = 2131757831;

    /**
     * photo_selected的Id
     */
    public static final int photo_selected = 2131758986;

    /**
     * pic_mode_cspu_sellpro_waterfall的Id
     */
    public static final int pic_mode_cspu_sellpro_waterfall = 2131758618;

    /**
     * pic_mode_icon_waterfall的Id
     */
    public static final int pic_mode_icon_waterfall = 2131758617;

    /**
     * pic_mode_icon_waterfall_container的Id
     */
    public static final int pic_mode_icon_waterfall_container = 2131758873;

    /**
     * pic_mode_item_waterfall的Id
     */
    public static final int pic_mode_item_waterfall = 2131758616;

    /**
     * pic_mode_original_price_waterfall的Id
     */
    public static final int pic_mode_original_price_waterfall = 2131758880;

    /**
     * pic_mode_price_promp_waterfall的Id
     */
    public static final int pic_mode_price_promp_waterfall = 2131758619;

    /**
     * pic_mode_sale_waterfall的Id
     */
    public static final int pic_mode_sale_waterfall = 2131758620;

    /**
     * pic_mode_title_waterfall的Id
     */
    public static final int pic_mode_title_waterfall = 2131758874;

    /**
     * pic_view的Id
     */
    public static final int pic_view = 2131758829;

    /**
     * pin的Id
     */
    public static final int pin = 2131755355;

    /**
     * placeholder的Id
     */
    public static final int placeholder = 2131758549;

    /**
     * play_cancel的Id
     */
    public static final int play_cancel = 2131757504;

    /**
     * play_continue的Id
     */
    public static final int play_continue = 2131757505;

    /**
     * poplayer_augmentedview_keepalive_tag_id的Id
     */
    public static final int poplayer_augmentedview_keepalive_tag_id = 2131755157;

    /**
     * poplayer_augmentedview_record_tag_id的Id
     */
    public static final int poplayer_augmentedview_record_tag_id = 2131755158;

    /**
     * poplayer_augmentedview_trackcontroller_tag_id的Id
     */
    public static final int poplayer_augmentedview_trackcontroller_tag_id = 2131755159;

    /**
     * poplayer_console_selector_touch_interceptor_id的Id
     */
    public static final int poplayer_console_selector_touch_interceptor_id = 2131755160;

    /**
     * poplayer_penetrate_webview_container_id的Id
     */
    public static final int poplayer_penetrate_webview_container_id = 2131755161;

    /**
     * poplayer_renderengine_id的Id
     */
    public static final int poplayer_renderengine_id = 2131755162;

    /**
     * poplayer_sando_register_background_tag_id的Id
     */
    public static final int poplayer_sando_register_background_tag_id = 2131755163;

    /**
     * poplayer_view的Id
     */
    public static final int poplayer_view = 2131757892;

    /**
     * poplayer_view_frame的Id
     */
    public static final int poplayer_view_frame = 2131757891;

    /**
     * pose的Id
     */
    public static final int pose = 2131757847;

    /**
     * posture_container的Id
     */
    public static final int posture_container = 2131757846;

    /**
     * preview的Id
     */
    public static final int preview = 2131757812;

    /**
     * preview_bar_container的Id
     */
    public static final int preview_bar_container = 2131757879;

    /**
     * preview_bottom_layout的Id
     */
    public static final int preview_bottom_layout = 2131758984;

    /**
     * preview_image的Id
     */
    public static final int preview_image = 2131758983;

    /**
     * price_from的Id
     */
    public static final int price_from = 2131758845;

    /**
     * price_to的Id
     */
    public static final int price_to = 2131758846;

    /**
     * price_view的Id
     */
    public static final int price_view = 2131758835;

    /**
     * privacy_arrow_iv的Id
     */
    public static final int privacy_arrow_iv = 2131756761;

    /**
     * privacy_layout的Id
     */
    public static final int privacy_layout = 2131756760;

    /**
     * progress的Id
     */
    public static final int progress = 2131756055;

    /**
     * progress_circular的Id
     */
    public static final int progress_circular = 2131755164;

    /**
     * progress_horizontal的Id
     */
    public static final int progress_horizontal = 2131755165;

    /**
     * progressbar的Id
     */
    public static final int progressbar = 2131759048;

    /**
     * property的Id
     */
    public static final int property = 2131758731;

    /**
     * pullButton的Id
     */
    public static final int pullButton = 2131756740;

    /**
     * pullImage的Id
     */
    public static final int pullImage = 2131756741;

    /**
     * push_big_bigtext_defaultView的Id
     */
    public static final int push_big_bigtext_defaultView = 2131758062;

    /**
     * push_big_bigview_defaultView的Id
     */
    public static final int push_big_bigview_defaultView = 2131758063;

    /**
     * push_big_defaultView的Id
     */
    public static final int push_big_defaultView = 2131758054;

    /**
     * push_big_notification的Id
     */
    public static final int push_big_notification = 2131758057;

    /**
     * push_big_notification_content的Id
     */
    public static final int push_big_notification_content = 2131758060;

    /**
     * push_big_notification_date的Id
     */
    public static final int push_big_notification_date = 2131758058;

    /**
     * push_big_notification_icon的Id
     */
    public static final int push_big_notification_icon = 2131758055;

    /**
     * push_big_notification_icon2的Id
     */
    public static final int push_big_notification_icon2 = 2131758056;

    /**
     * push_big_notification_title的Id
     */
    public static final int push_big_notification_title = 2131758059;

    /**
     * push_big_pic_default_Content的Id
     */
    public static final int push_big_pic_default_Content = 2131758053;

    /**
     * push_big_text_notification_area的Id
     */
    public static final int push_big_text_notification_area = 2131758061;

    /**
     * push_content的Id
     */
    public static final int push_content = 2131758068;

    /**
     * push_goto的Id
     */
    public static final int push_goto = 2131758069;

    /**
     * push_icon的Id
     */
    public static final int push_icon = 2131758066;

    /**
     * push_pure_bigview_banner的Id
     */
    public static final int push_pure_bigview_banner = 2131758071;

    /**
     * push_pure_bigview_expanded的Id
     */
    public static final int push_pure_bigview_expanded = 2131758070;

    /**
     * push_title的Id
     */
    public static final int push_title = 2131758067;

    /**
     * push_title_layout的Id
     */
    public static final int push_title_layout = 2131758065;

    /**
     * qudao_tv的Id
     */
    public static final int qudao_tv = 2131756764;

    /**
     * radial的Id
     */
    public static final int radial = 2131755416;

    /**
     * radical的Id
     */
    public static final int radical = 2131755427;

    /**
     * radio的Id
     */
    public static final int radio = 2131755490;

    /**
     * radio_dialog的Id
     */
    public static final int radio_dialog = 2131757793;

    /**
     * radio_group_mode的Id
     */
    public static final int radio_group_mode = 2131757786;

    /**
     * radio_group_window的Id
     */
    public static final int radio_group_window = 2131757792;

    /**
     * radio_multi的Id
     */
    public static final int radio_multi = 2131757787;

    /**
     * radio_page的Id
     */
    public static final int radio_page = 2131757794;

    /**
     * radio_single的Id
     */
    public static final int radio_single = 2131757788;

    /**
     * rate_append_acution_image的Id
     */
    public static final int rate_append_acution_image = 2131758072;

    /**
     * rate_append_title的Id
     */
    public static final int rate_append_title = 2131758073;

    /**
     * rate_grade_container的Id
     */
    public static final int rate_grade_container = 2131758077;

    /**
     * rate_grade_image的Id
     */
    public static final int rate_grade_image = 2131758074;

    /**
     * rate_grade_pic的Id
     */
    public static final int rate_grade_pic = 2131758076;

    /**
     * rate_grade_text的Id
     */
    public static final int rate_grade_text = 2131758075;

    /**
     * rate_pic_grideview的Id
     */
    public static final int rate_pic_grideview = 2131758091;

    /**
     * rate_rating_desc的Id
     */
    public static final int rate_rating_desc = 2131758097;

    /**
     * rate_rating_group的Id
     */
    public static final int rate_rating_group = 2131758096;

    /**
     * rate_rating_title的Id
     */
    public static final int rate_rating_title = 2131758095;

    /**
     * rate_ugc_flowlayout的Id
     */
    public static final int rate_ugc_flowlayout = 2131758084;

    /**
     * rate_ugc_impression_component_layout的Id
     */
    public static final int rate_ugc_impression_component_layout = 2131758083;

    /**
     * rate_ugc_item_grids_image的Id
     */
    public static final int rate_ugc_item_grids_image = 2131758079;

    /**
     * rate_ugc_item_grids_image_cover的Id
     */
    public static final int rate_ugc_item_grids_image_cover = 2131758080;

    /**
     * rate_ugc_item_layout的Id
     */
    public static final int rate_ugc_item_layout = 2131758078;

    /**
     * rate_ugc_item_price的Id
     */
    public static final int rate_ugc_item_price = 2131758081;

    /**
     * rate_ugc_item_select_icon的Id
     */
    public static final int rate_ugc_item_select_icon = 2131758082;

    /**
     * rate_ugc_item_select_layout的Id
     */
    public static final int rate_ugc_item_select_layout = 2131758089;

    /**
     * rate_ugc_item_title的Id
     */
    public static final int rate_ugc_item_title = 2131758090;

    /**
     * rate_ugc_radioContainer的Id
     */
    public static final int rate_ugc_radioContainer = 2131758092;

    /**
     * rate_ugc_radio_container的Id
     */
    public static final int rate_ugc_radio_container = 2131758093;

    /**
     * rate_ugc_radio_title的Id
     */
    public static final int rate_ugc_radio_title = 2131758094;

    /**
     * rate_ugc_tag_imageView的Id
     */
    public static final int rate_ugc_tag_imageView = 2131758087;

    /**
     * rate_ugc_tag_layout的Id
     */
    public static final int rate_ugc_tag_layout = 2131758085;

    /**
     * rate_ugc_tag_num的Id
     */
    public static final int rate_ugc_tag_num = 2131758088;

    /**
     * rate_ugc_tag_text的Id
     */
    public static final int rate_ugc_tag_text = 2131758086;

    /**
     * recycler的Id
     */
    public static final int recycler = 2131757888;

    /**
     * recycler_view的Id
     */
    public static final int recycler_view = 2131756364;

    /**
     * redEye的Id
     */
    public static final int redEye = 2131755344;

    /**
     * refresh_header_view_bg_view的Id
     */
    public static final int refresh_header_view_bg_view = 2131755166;

    /**
     * refresh_header_view_image_view的Id
     */
    public static final int refresh_header_view_image_view = 2131755167;

    /**
     * refresh_header_view_text_view的Id
     */
    public static final int refresh_header_view_text_view = 2131755168;

    /**
     * refresh_hot_query_icon的Id
     */
    public static final int refresh_hot_query_icon = 2131758655;

    /**
     * refresh_hot_query_text的Id
     */
    public static final int refresh_hot_query_text = 2131758654;

    /**
     * region_name的Id
     */
    public static final int region_name = 2131755844;

    /**
     * region_number的Id
     */
    public static final int region_number = 2131755846;

    /**
     * region_select的Id
     */
    public static final int region_select = 2131755845;

    /**
     * register_list的Id
     */
    public static final int register_list = 2131755714;

    /**
     * reset的Id
     */
    public static final int reset = 2131757828;

    /**
     * resource_file的Id
     */
    public static final int resource_file = 2131755973;

    /**
     * resource_file_root的Id
     */
    public static final int resource_file_root = 2131755972;

    /**
     * restart的Id
     */
    public static final int restart = 2131755409;

    /**
     * reverse的Id
     */
    public static final int reverse = 2131755410;

    /**
     * right的Id
     */
    public static final int right = 2131755352;

    /**
     * rightBottom的Id
     */
    public static final int rightBottom = 2131755448;

    /**
     * rightCenter的Id
     */
    public static final int rightCenter = 2131755449;

    /**
     * rightToLeft的Id
     */
    public static final int rightToLeft = 2131755385;

    /**
     * rightTop的Id
     */
    public static final int rightTop = 2131755450;

    /**
     * right_bottom的Id
     */
    public static final int right_bottom = 2131755419;

    /**
     * right_btn的Id
     */
    public static final int right_btn = 2131756752;

    /**
     * right_icon的Id
     */
    public static final int right_icon = 2131756326;

    /**
     * right_side的Id
     */
    public static final int right_side = 2131757602;

    /**
     * right_text_view的Id
     */
    public static final int right_text_view = 2131758635;

    /**
     * right_top的Id
     */
    public static final int right_top = 2131755420;

    /**
     * rl_player_control_top_bar_btn_group_container的Id
     */
    public static final int rl_player_control_top_bar_btn_group_container = 2131756530;

    /**
     * root的Id
     */
    public static final int root = 2131755691;

    /**
     * rorate的Id
     */
    public static final int rorate = 2131757864;

    /**
     * round的Id
     */
    public static final int round = 2131755429;

    /**
     * roundCornerRect的Id
     */
    public static final int roundCornerRect = 2131755430;

    /**
     * roundRectShape的Id
     */
    public static final int roundRectShape = 2131755381;

    /**
     * roundShape的Id
     */
    public static final int roundShape = 2131755382;

    /**
     * runCompute_button的Id
     */
    public static final int runCompute_button = 2131755968;

    /**
     * run_button的Id
     */
    public static final int run_button = 2131755974;

    /**
     * rvp_fragment_container的Id
     */
    public static final int rvp_fragment_container = 2131758098;

    /**
     * sales_view的Id
     */
    public static final int sales_view = 2131758836;

    /**
     * sando_container的Id
     */
    public static final int sando_container = 2131757890;

    /**
     * save_image_matrix的Id
     */
    public static final int save_image_matrix = 2131755170;

    /**
     * save_non_transition_alpha的Id
     */
    public static final int save_non_transition_alpha = 2131755171;

    /**
     * save_scale_type的Id
     */
    public static final int save_scale_type = 2131755172;

    /**
     * screen的Id
     */
    public static final int screen = 2131755173;

    /**
     * scroll的Id
     */
    public static final int scroll = 2131755330;

    /**
     * scrollIndicatorDown的Id
     */
    public static final int scrollIndicatorDown = 2131755480;

    /**
     * scrollIndicatorUp的Id
     */
    public static final int scrollIndicatorUp = 2131755476;

    /**
     * scrollView的Id
     */
    public static final int scrollView = 2131755477;

    /**
     * scroll_view的Id
     */
    public static final int scroll_view = 2131755891;

    /**
     * scrollable的Id
     */
    public static final int scrollable = 2131755432;

    /**
     * scrollview的Id
     */
    public static final int scrollview = 2131755174;

    /**
     * sdk_version的Id
     */
    public static final int sdk_version = 2131755934;

    /**
     * search_add_shopping_cart的Id
     */
    public static final int search_add_shopping_cart = 2131758693;

    /**
     * search_badge的Id
     */
    public static final int search_badge = 2131755501;

    /**
     * search_bar的Id
     */
    public static final int search_bar = 2131755500;

    /**
     * search_bar_clear_input的Id
     */
    public static final int search_bar_clear_input = 2131755175;

    /**
     * search_bar_divider的Id
     */
    public static final int search_bar_divider = 2131755176;

    /**
     * search_bar_gosearch的Id
     */
    public static final int search_bar_gosearch = 2131755177;

    /**
     * search_bar_icon的Id
     */
    public static final int search_bar_icon = 2131755178;

    /**
     * search_bar_input的Id
     */
    public static final int search_bar_input = 2131755179;

    /**
     * search_bar_input_layout的Id
     */
    public static final int search_bar_input_layout = 2131758434;

    /**
     * search_bar_input_tag_list的Id
     */
    public static final int search_bar_input_tag_list = 2131758438;

    /**
     * search_bar_input_tag_scrollview的Id
     */
    public static final int search_bar_input_tag_scrollview = 2131758437;

    /**
     * search_button的Id
     */
    public static final int search_button = 2131755502;

    /**
     * search_close_btn的Id
     */
    public static final int search_close_btn = 2131755507;

    /**
     * search_edit_frame的Id
     */
    public static final int search_edit_frame = 2131755503;

    /**
     * search_error_text的Id
     */
    public static final int search_error_text = 2131758116;

    /**
     * search_et_input的Id
     */
    public static final int search_et_input = 2131755180;

    /**
     * search_filter_btn_submit的Id
     */
    public static final int search_filter_btn_submit = 2131758552;

    /**
     * search_go_btn的Id
     */
    public static final int search_go_btn = 2131755509;

    /**
     * search_goods_list的Id
     */
    public static final int search_goods_list = 2131755181;

    /**
     * search_goods_list_waterfall_new的Id
     */
    public static final int search_goods_list_waterfall_new = 2131758432;

    /**
     * search_header的Id
     */
    public static final int search_header = 2131758433;

    /**
     * search_ib_clear_input的Id
     */
    public static final int search_ib_clear_input = 2131755182;

    /**
     * search_icon_list的Id
     */
    public static final int search_icon_list = 2131758624;

    /**
     * search_input_tag_view_cross的Id
     */
    public static final int search_input_tag_view_cross = 2131758725;

    /**
     * search_input_tag_view_minus的Id
     */
    public static final int search_input_tag_view_minus = 2131758723;

    /**
     * search_input_tag_view_text的Id
     */
    public static final int search_input_tag_view_text = 2131758724;

    /**
     * search_item_cspu_cell_pro的Id
     */
    public static final int search_item_cspu_cell_pro = 2131758840;

    /**
     * search_item_fee的Id
     */
    public static final int search_item_fee = 2131755183;

    /**
     * search_item_location的Id
     */
    public static final int search_item_location = 2131755184;

    /**
     * search_item_pic的Id
     */
    public static final int search_item_pic = 2131755185;

    /**
     * search_item_pic_layout的Id
     */
    public static final int search_item_pic_layout = 2131758838;

    /**
     * search_item_price的Id
     */
    public static final int search_item_price = 2131755186;

    /**
     * search_item_price_view的Id
     */
    public static final int search_item_price_view = 2131755187;

    /**
     * search_item_price_with_rate的Id
     */
    public static final int search_item_price_with_rate = 2131755188;

    /**
     * search_item_selled的Id
     */
    public static final int search_item_selled = 2131755189;

    /**
     * search_item_shipping_label的Id
     */
    public static final int search_item_shipping_label = 2131758625;

    /**
     * search_item_shop_name的Id
     */
    public static final int search_item_shop_name = 2131758623;

    /**
     * search_item_shop_title的Id
     */
    public static final int search_item_shop_title = 2131755190;

    /**
     * search_item_title的Id
     */
    public static final int search_item_title = 2131755191;

    /**
     * search_mag_icon的Id
     */
    public static final int search_mag_icon = 2131755504;

    /**
     * search_market_common_icon_text的Id
     */
    public static final int search_market_common_icon_text = 2131758672;

    /**
     * search_market_dapei的Id
     */
    public static final int search_market_dapei = 2131758695;

    /**
     * search_market_item_divider的Id
     */
    public static final int search_market_item_divider = 2131758694;

    /**
     * search_market_item_price_with_rate的Id
     */
    public static final int search_market_item_price_with_rate = 2131758689;

    /**
     * search_market_item_reduce_info的Id
     */
    public static final int search_market_item_reduce_info = 2131758692;

    /**
     * search_market_sale_num的Id
     */
    public static final int search_market_sale_num = 2131758691;

    /**
     * search_market_title的Id
     */
    public static final int search_market_title = 2131758671;

    /**
     * search_plate的Id
     */
    public static final int search_plate = 2131755505;

    /**
     * search_result_item的Id
     */
    public static final int search_result_item = 2131758668;

    /**
     * search_result_load_more的Id
     */
    public static final int search_result_load_more = 2131755192;

    /**
     * search_result_load_more_icon的Id
     */
    public static final int search_result_load_more_icon = 2131755193;

    /**
     * search_result_load_more_title的Id
     */
    public static final int search_result_load_more_title = 2131755194;

    /**
     * search_scaner_icon的Id
     */
    public static final int search_scaner_icon = 2131755195;

    /**
     * search_shop_brand的Id
     */
    public static final int search_shop_brand = 2131755196;

    /**
     * search_shop_item_count的Id
     */
    public static final int search_shop_item_count = 2131755197;

    /**
     * search_shop_title的Id
     */
    public static final int search_shop_title = 2131755198;

    /**
     * search_shop_type的Id
     */
    public static final int search_shop_type = 2131755199;

    /**
     * search_src_text的Id
     */
    public static final int search_src_text = 2131755506;

    /**
     * search_suggest_add的Id
     */
    public static final int search_suggest_add = 2131755200;

    /**
     * search_suggest_divider的Id
     */
    public static final int search_suggest_divider = 2131755201;

    /**
     * search_suggest_index的Id
     */
    public static final int search_suggest_index = 2131755202;

    /**
     * search_suggest_title的Id
     */
    public static final int search_suggest_title = 2131755203;

    /**
     * search_suggestion_clear的Id
     */
    public static final int search_suggestion_clear = 2131755204;

    /**
     * search_suggestion_clear_view的Id
     */
    public static final int search_suggestion_clear_view = 2131755205;

    /**
     * search_suggestion_list的Id
     */
    public static final int search_suggestion_list = 2131755206;

    /**
     * search_suggestion_list_empty的Id
     */
    public static final int search_suggestion_list_empty = 2131755207;

    /**
     * search_suggestion_tag的Id
     */
    public static final int search_suggestion_tag = 2131755208;

    /**
     * search_suggestion_tag_hot的Id
     */
    public static final int search_suggestion_tag_hot = 2131755209;

    /**
     * search_suggestion_tag_search的Id
     */
    public static final int search_suggestion_tag_search = 2131755210;

    /**
     * search_suggestion_tag_search_item的Id
     */
    public static final int search_suggestion_tag_search_item = 2131755211;

    /**
     * search_suggestion_tag_search_shop的Id
     */
    public static final int search_suggestion_tag_search_shop = 2131755212;

    /**
     * search_tab_category的Id
     */
    public static final int search_tab_category = 2131755213;

    /**
     * search_tab_divider的Id
     */
    public static final int search_tab_divider = 2131755214;

    /**
     * search_tab_indicator的Id
     */
    public static final int search_tab_indicator = 2131755215;

    /**
     * search_tab_item_title_left的Id
     */
    public static final int search_tab_item_title_left = 2131758812;

    /**
     * search_tab_item_title_right的Id
     */
    public static final int search_tab_item_title_right = 2131758813;

    /**
     * search_tab_popularity的Id
     */
    public static final int search_tab_popularity = 2131755216;

    /**
     * search_tab_popularity_arrow的Id
     */
    public static final int search_tab_popularity_arrow = 2131755217;

    /**
     * search_tab_popularity_title的Id
     */
    public static final int search_tab_popularity_title = 2131755218;

    /**
     * search_tab_price的Id
     */
    public static final int search_tab_price = 2131755219;

    /**
     * search_tab_price_arrow的Id
     */
    public static final int search_tab_price_arrow = 2131755220;

    /**
     * search_tab_price_title的Id
     */
    public static final int search_tab_price_title = 2131755221;

    /**
     * search_tab_sales的Id
     */
    public static final int search_tab_sales = 2131755222;

    /**
     * search_tab_sales_arrow的Id
     */
    public static final int search_tab_sales_arrow = 2131755223;

    /**
     * search_tab_sales_title的Id
     */
    public static final int search_tab_sales_title = 2131755224;

    /**
     * search_tabs的Id
     */
    public static final int search_tabs = 2131755225;

    /**
     * search_title_bar的Id
     */
    public static final int search_title_bar = 2131755226;

    /**
     * search_title_bar_back的Id
     */
    public static final int search_title_bar_back = 2131755227;

    /**
     * search_title_bar_cat的Id
     */
    public static final int search_title_bar_cat = 2131758441;

    /**
     * search_title_bar_divider_1的Id
     */
    public static final int search_title_bar_divider_1 = 2131755228;

    /**
     * search_title_bar_divider_2的Id
     */
    public static final int search_title_bar_divider_2 = 2131755229;

    /**
     * search_title_bar_filter的Id
     */
    public static final int search_title_bar_filter = 2131755230;

    /**
     * search_title_bar_input的Id
     */
    public static final int search_title_bar_input = 2131755231;

    /**
     * search_title_bar_mode的Id
     */
    public static final int search_title_bar_mode = 2131758439;

    /**
     * search_voice_btn的Id
     */
    public static final int search_voice_btn = 2131755510;

    /**
     * seconde_text_view的Id
     */
    public static final int seconde_text_view = 2131758631;

    /**
     * see_more_default的Id
     */
    public static final int see_more_default = 2131756720;

    /**
     * select_dialog_listview的Id
     */
    public static final int select_dialog_listview = 2131755511;

    /**
     * settings_btn_pic_settings的Id
     */
    public static final int settings_btn_pic_settings = 2131755232;

    /**
     * settings_btn_pic_settings_divider的Id
     */
    public static final int settings_btn_pic_settings_divider = 2131755233;

    /**
     * settings_btn_pic_settings_mobile的Id
     */
    public static final int settings_btn_pic_settings_mobile = 2131755234;

    /**
     * settings_btn_pic_settings_wifi的Id
     */
    public static final int settings_btn_pic_settings_wifi = 2131755235;

    /**
     * shape_bacground的Id
     */
    public static final int shape_bacground = 2131759095;

    /**
     * share_cancel的Id
     */
    public static final int share_cancel = 2131758180;

    /**
     * share_content_root的Id
     */
    public static final int share_content_root = 2131758178;

    /**
     * share_main_root的Id
     */
    public static final int share_main_root = 2131758177;

    /**
     * share_target_app的Id
     */
    public static final int share_target_app = 2131758173;

    /**
     * share_target_native的Id
     */
    public static final int share_target_native = 2131758175;

    /**
     * share_target_view的Id
     */
    public static final int share_target_view = 2131758179;

    /**
     * shop_info_logo的Id
     */
    public static final int shop_info_logo = 2131758728;

    /**
     * shop_info_shop_name的Id
     */
    public static final int shop_info_shop_name = 2131758729;

    /**
     * shortcut的Id
     */
    public static final int shortcut = 2131755489;

    /**
     * showCustom的Id
     */
    public static final int showCustom = 2131755320;

    /**
     * showHome的Id
     */
    public static final int showHome = 2131755321;

    /**
     * showTitle的Id
     */
    public static final int showTitle = 2131755322;

    /**
     * size的Id
     */
    public static final int size = 2131759077;

    /**
     * size_layout的Id
     */
    public static final int size_layout = 2131759073;

    /**
     * size_selector的Id
     */
    public static final int size_selector = 2131757837;

    /**
     * sku_info_buy的Id
     */
    public static final int sku_info_buy = 2131755236;

    /**
     * sku_info_cart的Id
     */
    public static final int sku_info_cart = 2131755237;

    /**
     * sku_info_count_input的Id
     */
    public static final int sku_info_count_input = 2131755238;

    /**
     * sku_info_divider_1的Id
     */
    public static final int sku_info_divider_1 = 2131755239;

    /**
     * sku_info_prop_title的Id
     */
    public static final int sku_info_prop_title = 2131755240;

    /**
     * sku_info_prop_value的Id
     */
    public static final int sku_info_prop_value = 2131755241;

    /**
     * sku_info_total的Id
     */
    public static final int sku_info_total = 2131755242;

    /**
     * sku_info_total_price的Id
     */
    public static final int sku_info_total_price = 2131755243;

    /**
     * sku_info_total_quantity的Id
     */
    public static final int sku_info_total_quantity = 2131755244;

    /**
     * sku_item_info的Id
     */
    public static final int sku_item_info = 2131755245;

    /**
     * sku_item_info_icon的Id
     */
    public static final int sku_item_info_icon = 2131755246;

    /**
     * sku_item_info_title的Id
     */
    public static final int sku_item_info_title = 2131755247;

    /**
     * sku_item_others的Id
     */
    public static final int sku_item_others = 2131755248;

    /**
     * sku_item_props的Id
     */
    public static final int sku_item_props = 2131755249;

    /**
     * slow的Id
     */
    public static final int slow = 2131755425;

    /**
     * smallLabel的Id
     */
    public static final int smallLabel = 2131755977;

    /**
     * small_btn的Id
     */
    public static final int small_btn = 2131756749;

    /**
     * small_icon的Id
     */
    public static final int small_icon = 2131756718;

    /**
     * small_window_layout的Id
     */
    public static final int small_window_layout = 2131756716;

    /**
     * smallicon的Id
     */
    public static final int smallicon = 2131756750;

    /**
     * smart的Id
     */
    public static final int smart = 2131755428;

    /**
     * snackbar_action的Id
     */
    public static final int snackbar_action = 2131755984;

    /**
     * snackbar_text的Id
     */
    public static final int snackbar_text = 2131755983;

    /**
     * snap的Id
     */
    public static final int snap = 2131755331;

    /**
     * so_lib的Id
     */
    public static final int so_lib = 2131755937;

    /**
     * so_tip的Id
     */
    public static final int so_tip = 2131755948;

    /**
     * space的Id
     */
    public static final int space = 2131756267;

    /**
     * spacer的Id
     */
    public static final int spacer = 2131755473;

    /**
     * split_action_bar的Id
     */
    public static final int split_action_bar = 2131755250;

    /**
     * spu_more_icon的Id
     */
    public static final int spu_more_icon = 2131758831;

    /**
     * src_atop的Id
     */
    public static final int src_atop = 2131755333;

    /**
     * src_in的Id
     */
    public static final int src_in = 2131755334;

    /**
     * src_over的Id
     */
    public static final int src_over = 2131755335;

    /**
     * standalone_action的Id
     */
    public static final int standalone_action = 2131755251;

    /**
     * start的Id
     */
    public static final int start = 2131755307;

    /**
     * status的Id
     */
    public static final int status = 2131755919;

    /**
     * status_bar_latest_event_content的Id
     */
    public static final int status_bar_latest_event_content = 2131756751;

    /**
     * sticker的Id
     */
    public static final int sticker = 2131757840;

    /**
     * stickerIds的Id
     */
    public static final int stickerIds = 2131757806;

    /**
     * sticker_group的Id
     */
    public static final int sticker_group = 2131757838;

    /**
     * sticker_imageView的Id
     */
    public static final int sticker_imageView = 2131757844;

    /**
     * sticker_max的Id
     */
    public static final int sticker_max = 2131757803;

    /**
     * storage_info的Id
     */
    public static final int storage_info = 2131755933;

    /**
     * strong的Id
     */
    public static final int strong = 2131755393;

    /**
     * submenuarrow的Id
     */
    public static final int submenuarrow = 2131755491;

    /**
     * submit_area的Id
     */
    public static final int submit_area = 2131755508;

    /**
     * supported_abis的Id
     */
    public static final int supported_abis = 2131755940;

    /**
     * switch_camera的Id
     */
    public static final int switch_camera = 2131757855;

    /**
     * switch_flash的Id
     */
    public static final int switch_flash = 2131757856;

    /**
     * tab的Id
     */
    public static final int tab = 2131755704;

    /**
     * tabMode的Id
     */
    public static final int tabMode = 2131755316;

    /**
     * tabbar_image的Id
     */
    public static final int tabbar_image = 2131755252;

    /**
     * tag的Id
     */
    public static final int tag = 2131755917;

    /**
     * tair_read的Id
     */
    public static final int tair_read = 2131755963;

    /**
     * tair_write的Id
     */
    public static final int tair_write = 2131755964;

    /**
     * take_picture的Id
     */
    public static final int take_picture = 2131757845;

    /**
     * tangram_linearscrollview_container的Id
     */
    public static final int tangram_linearscrollview_container = 2131758198;

    /**
     * tangram_linearscrollview_indicator的Id
     */
    public static final int tangram_linearscrollview_indicator = 2131758200;

    /**
     * tangram_linearscrollview_indicator_container的Id
     */
    public static final int tangram_linearscrollview_indicator_container = 2131758199;

    /**
     * target_item_image的Id
     */
    public static final int target_item_image = 2131758171;

    /**
     * target_item_title的Id
     */
    public static final int target_item_title = 2131758172;

    /**
     * target_screen_type的Id
     */
    public static final int target_screen_type = 2131755256;

    /**
     * target_seperate_1的Id
     */
    public static final int target_seperate_1 = 2131758174;

    /**
     * target_seperate_2的Id
     */
    public static final int target_seperate_2 = 2131758176;

    /**
     * tbavsdk_video_error_notice_layout的Id
     */
    public static final int tbavsdk_video_error_notice_layout = 2131756551;

    /**
     * tbavsdk_video_loading的Id
     */
    public static final int tbavsdk_video_loading = 2131756550;

    /**
     * tbavsdk_video_notice_tv的Id
     */
    public static final int tbavsdk_video_notice_tv = 2131756552;

    /**
     * tbavsdk_video_retry_tv的Id
     */
    public static final int tbavsdk_video_retry_tv = 2131756553;

    /**
     * tbavsdk_video_silence_progress的Id
     */
    public static final int tbavsdk_video_silence_progress = 2131756554;

    /**
     * tensorflow_enabled的Id
     */
    public static final int tensorflow_enabled = 2131755942;

    /**
     * terminal_output的Id
     */
    public static final int terminal_output = 2131755921;

    /**
     * text的Id
     */
    public static final int text = 2131755257;

    /**
     * text2的Id
     */
    public static final int text2 = 2131755258;

    /**
     * textSpacerNoButtons的Id
     */
    public static final int textSpacerNoButtons = 2131755479;

    /**
     * textSpacerNoTitle的Id
     */
    public static final int textSpacerNoTitle = 2131755478;

    /**
     * textView1的Id
     */
    public static final int textView1 = 2131757795;

    /**
     * textWatcher的Id
     */
    public static final int textWatcher = 2131755259;

    /**
     * text_edit的Id
     */
    public static final int text_edit = 2131757886;

    /**
     * text_filter的Id
     */
    public static final int text_filter = 2131757884;

    /**
     * text_input_password_toggle的Id
     */
    public static final int text_input_password_toggle = 2131755990;

    /**
     * text_sticker的Id
     */
    public static final int text_sticker = 2131757885;

    /**
     * textinput_counter的Id
     */
    public static final int textinput_counter = 2131755260;

    /**
     * textinput_error的Id
     */
    public static final int textinput_error = 2131755261;

    /**
     * texture_view的Id
     */
    public static final int texture_view = 2131757889;

    /**
     * third_app_dl_progress_text的Id
     */
    public static final int third_app_dl_progress_text = 2131759065;

    /**
     * third_app_dl_progressbar的Id
     */
    public static final int third_app_dl_progressbar = 2131759068;

    /**
     * third_app_warn_text的Id
     */
    public static final int third_app_warn_text = 2131759066;

    /**
     * third_text_view的Id
     */
    public static final int third_text_view = 2131758632;

    /**
     * thumb_check的Id
     */
    public static final int thumb_check = 2131758981;

    /**
     * thumb_image的Id
     */
    public static final int thumb_image = 2131758980;

    /**
     * time的Id
     */
    public static final int time = 2131757603;

  }
}
