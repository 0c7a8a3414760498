/*
 * Maps names to fixed int values through one static nested holder, ViewIds, whose public static
 * int fields each get their value from an initializer when that nested class is first initialized.
 * Callers read a value as ResourceIds.ViewIds.name. No method is declared, and nothing here
 * computes or checks a value. Because no field is final, each read fetches the field's current
 * value at run time rather than a constant copied into the caller. Any code with access can
 * reassign a field, and every later reader then sees the new value.
 */
package com.taobao.ju.android;

/**
 * Holder of generated resource id constants.
 */
public final class ResourceIds {

    /**
     * View id constants.
     */
    public static final class ViewIds {
        /**
         * Fields are listed in name order, not value order, so neighbouring lines need not hold
         * neighbouring values. This field is 2131756275, while tm_search_funny_posts_img two lines
         * below is 2131756264. Look a value up by its field name, and never infer a field's value
         * from its place in the list.
         */
        public static int tm_search_funny_posts_description_ask = 2131756275;
        /**
         * Reading any field of ViewIds initializes that nested class once, which runs every
         * initializer in this list. Using the outer ResourceIds does not do this, because a static
         * nested class is initialized on its own first use.
         */
        public static int tm_search_funny_posts_description_ask_2 = 2131756276;
        /**
         * This value, 2131756264, is one above tmsearch_funny_collocation_coverimg at 2131756263.
         * A numeric range taken from one name prefix can therefore reach into fields whose names
         * sort far away.
         */
        public static int tm_search_funny_posts_img = 2131756264;
        public static int tm_search_funny_posts_price = 2131756274;
        /**
         * These fields are not final, so they are not constant expressions. None of them can serve
         * as a case label in a switch statement; compare them with if/else instead.
         */
        public static int tm_search_funny_posts_source = 2131756273;
        /**
         * In value order this group runs: title 2131756265, source_container 2131756272, source
         * 2131756273, price 2131756274, then the two ask fields at 2131756275 and 2131756276. The
         * container's value is one below its source's value.
         */
        public static int tm_search_funny_posts_source_container = 2131756272;
        public static int tm_search_funny_posts_title = 2131756265;
        public static int tm_search_funny_ugc_answer = 2131756280;
        public static int tm_search_funny_ugc_ask = 2131756279;
        /**
         * In value order the ugc group runs img 2131756277, title 278, ask 279, answer 280,
         * source_container 281, source 282, evaluation_more 283 and description 284. That is eight
         * consecutive values, continuing straight on from tm_search_funny_posts_description_ask_2
         * at 2131756276.
         */
        public static int tm_search_funny_ugc_description = 2131756284;
        public static int tm_search_funny_ugc_evaluation_more = 2131756283;
        public static int tm_search_funny_ugc_img = 2131756277;
        public static int tm_search_funny_ugc_source = 2131756282;
        public static int tm_search_funny_ugc_source_container = 2131756281;
        public static int tm_search_funny_ugc_title = 2131756278;
        /**
         * These two values, 2131756268 and 2131756269, fall inside the funny_posts range, between
         * its title at 2131756265 and its source_container at 2131756272.
         */
        public static int tm_search_funny_video_actdesc = 2131756268;
        public static int tm_search_funny_video_title = 2131756269;
        /**
         * These two fields use the prefix tm_search_funy_, which a text search for
         * tm_search_funny_ does not match. Their values, 2131756239 and 2131756240, are
         * consecutive.
         */
        public static int tm_search_funy_album_sub_pic = 2131756239;
        public static int tm_search_funy_album_sub_title = 2131756240;
        /**
         * This field (2131756295), tm_search_speech_keyboard (2131756296), tm_search_voice_bar
         * (2131756297) and tm_search_voice_hint (2131756298) hold four consecutive values, even
         * though their names are spread across the list.
         */
        public static int tm_search_hint_frame_new = 2131756295;
        public static int tm_search_hint_input_new = 2131756485;
        public static int tm_search_inside_loading = 2131756333;
        public static int tm_search_item_go_spu_item = 2131756513;
        public static int tm_search_item_pic = 2131756365;
        public static int tm_search_item_price = 2131756544;
        public static int tm_search_item_sale = 2131756545;
        public static int tm_search_item_style_atmosphere = 2131756506;
        public static int tm_search_item_top_icon = 2131756338;
        public static int tm_search_item_top_icon_list = 2131756547;
        /**
         * The values run 2131756492 for tm_search_loading, 2131756493 for videoView, then content
         * 2131756494, enter_shop_btn 2131756495 and close_btn 2131756496. Fields that sort far
         * apart by name can sit next to each other by value.
         */
        public static int tm_search_know_about_shop_content = 2131756494;
        public static int tm_search_know_about_shop_dialog_close_btn = 2131756496;
        public static int tm_search_know_about_shop_dialog_enter_shop_btn = 2131756495;
        public static int tm_search_loading = 2131756492;
        /**
         * loadingView sorts before loading_cat because 'V' (86) comes before '_' (95) in character
         * order. By value the order is the reverse: inside_loading 2131756333, loading_cat
         * 2131756334, loading_layout 2131756335, then this field at 2131756336.
         */
        public static int tm_search_loadingView_cat_with_bg = 2131756336;
        public static int tm_search_loading_cat = 2131756334;
        public static int tm_search_loading_layout = 2131756335;
        public static int tm_search_market_category_text = 2131756111;
        public static int tm_search_market_item_common_icon = 2131756367;
        public static int tm_search_market_item_ju_get_more_num = 2131756372;
        public static int tm_search_market_item_price = 2131756369;
        public static int tm_search_market_item_reduce = 2131756371;
        public static int tm_search_market_item_short_title = 2131756370;
        public static int tm_search_market_ju_all = 2131756368;
        public static int tm_search_market_three_column_image = 2131756374;
        public static int tm_search_market_three_column_item = 2131756373;
        public static int tm_search_market_title = 2131756366;
        /**
         * By value the minisite group runs 2131756112 for this field, then logo 2131756114, arrow
         * 2131756115 and title 2131756116. tm_search_market_category_text at 2131756111 sits
         * directly below this group.
         */
        public static int tm_search_minisite = 2131756112;
        public static int tm_search_minisite_arrow = 2131756115;
        public static int tm_search_minisite_logo = 2131756114;
        public static int tm_search_minisite_title = 2131756116;
        /**
         * parent 2131756381, date 2131756382 and week 2131756383 are followed by tv_dec at
         * 2131756384 and tm_search_pop_image at 2131756385. The run continues into the prefilter
         * fields from 2131756386.
         */
        public static int tm_search_new_tips_date = 2131756382;
        public static int tm_search_new_tips_parent = 2131756381;
        public static int tm_search_new_tips_week = 2131756383;
        public static int tm_search_no_or_less_result_brand_hint = 2131756152;
        public static int tm_search_no_or_less_result_brand_item_image1 = 2131756143;
        public static int tm_search_no_or_less_result_brand_item_image2 = 2131756144;
        /**
         * In this group image3 (2131756146) is one above the item layout (2131756145), while
         * image1 and image2 are 2131756143 and 2131756144. The layout's value falls between the
         * images.
         */
        public static int tm_search_no_or_less_result_brand_item_image3 = 2131756146;
        public static int tm_search_no_or_less_result_brand_item_layout = 2131756145;
        public static int tm_search_no_or_less_result_brand_list = 2131756153;
        public static int tm_search_no_or_less_result_less_result_hint = 2131756147;
        public static int tm_search_no_or_less_result_less_result_word_recommend_layout = 2131756148;
        public static int tm_search_no_or_less_result_more_result_hint = 2131756150;
        public static int tm_search_no_or_less_result_more_result_label = 2131756151;
        public static int tm_search_no_or_less_result_no_result_hint = 2131756155;
        public static int tm_search_no_or_less_result_no_result_search_icon = 2131756154;
        /**
         * These two values, 2131756098 and 2131756099, come directly after wuse_main_tab_gridview
         * at 2131756097.
         */
        public static int tm_search_no_result_draw_view = 2131756098;
        public static int tm_search_no_result_msg_view = 2131756099;
        public static int tm_search_oreo_recycler_view = 2131756483;
        public static int tm_search_pic_icon = 2131756508;
        public static int tm_search_pop_image = 2131756385;
        /**
         * The prefilter group climbs by one per field: header 2131756386, divider 2131756387,
         * title 2131756388, choose_info 2131756389, img 2131756390, description 2131756391.
         */
        public static int tm_search_prefilter_multiple_header = 2131756386;
        public static int tm_search_prefilter_multiple_item_choose_info = 2131756389;
        public static int tm_search_prefilter_multiple_item_description = 2131756391;
        public static int tm_search_prefilter_multiple_item_divider = 2131756387;
        public static int tm_search_prefilter_multiple_item_img = 2131756390;
        public static int tm_search_prefilter_multiple_item_title = 2131756388;
        public static int tm_search_prefilter_price_divider = 2131756197;
        public static int tm_search_prop_divider_left = 2131756346;
        public static int tm_search_prop_divider_right = 2131756350;
        public static int tm_search_prop_extstr_1 = 2131756345;
        public static int tm_search_prop_extstr_2 = 2131756349;
        public static int tm_search_prop_extstr_3 = 2131756353;
        public static int tm_search_prop_icons_container = 2131756342;
        public static int tm_search_prop_name_1 = 2131756344;
        public static int tm_search_prop_name_2 = 2131756348;
        public static int tm_search_prop_name_3 = 2131756352;
        /**
         * Each numbered prop block takes four values: sub_container, name, extstr, then a divider.
         * For block 1 these are 2131756343, 2131756344, 2131756345 and divider_left 2131756346.
         * Block 2 starts at 2131756347, and block 3 at 2131756351 ends with extstr_3 at
         * 2131756353.
         */
        public static int tm_search_prop_sub_container_1 = 2131756343;
        public static int tm_search_prop_sub_container_2 = 2131756347;
        public static int tm_search_prop_sub_container_3 = 2131756351;
        public static int tm_search_relation_words_new = 2131756395;
        public static int tm_search_reset_to_top_bubble = 2131756124;
        public static int tm_search_result_container = 2131756125;
        /**
         * The result_item fields cover 2131756401 (list_item_container) through 2131756425
         * (endorsement_desc) with one value each. This field, 2131756420, is followed by
         * endorsement_layout at 2131756421.
         */
        public static int tm_search_result_item_action_btn = 2131756420;
        public static int tm_search_result_item_api_standard_cat_list = 2131756407;
        public static int tm_search_result_item_benefit_icon_list = 2131756417;
        public static int tm_search_result_item_bottom_icon_list = 2131756413;
        public static int tm_search_result_item_bottom_icon_list_and_sales = 2131756412;
        public static int tm_search_result_item_common_icon_list = 2131756406;
        public static int tm_search_result_item_desc_list = 2131756408;
        public static int tm_search_result_item_endorsement_bg = 2131756422;
        public static int tm_search_result_item_endorsement_desc = 2131756425;
        public static int tm_search_result_item_endorsement_divider = 2131756424;
        public static int tm_search_result_item_endorsement_img = 2131756423;
        public static int tm_search_result_item_endorsement_layout = 2131756421;
        public static int tm_search_result_item_image = 2131756404;
        public static int tm_search_result_item_main_content = 2131756403;
        public static int tm_search_result_item_multi_sku_expand_btn = 2131756416;
        public static int tm_search_result_item_multi_sku_info = 2131756415;
        public static int tm_search_result_item_multi_sku_layout = 2131756414;
        public static int tm_search_result_item_original_price = 2131756411;
        public static int tm_search_result_item_price = 2131756410;
        public static int tm_search_result_item_price_layout = 2131756409;
        public static int tm_search_result_item_shop = 2131756419;
        public static int tm_search_result_item_sold_num = 2131756418;
        public static int tm_search_result_item_title = 2131756405;
        public static int tm_search_result_item_top_icon_list = 2131756402;
        public static int tm_search_result_list_item_container = 2131756401;
        /**
         * This value, 2131756520, lies inside the shop_item range. It falls between
         * tm_search_shop_brand_logo at 2131756519 and tm_search_shop_fans_number at 2131756521.
         */
        public static int tm_search_result_shop_title = 2131756520;
        public static int tm_search_result_standard_cat_item = 2131756399;
        /**
         * The benefit list (2131756551) is one above the bottom list (2131756550), the reverse of
         * their name order. view_u2i follows at 2131756552.
         */
        public static int tm_search_result_waterfall_item_benefit_icon_list = 2131756551;
        public static int tm_search_result_waterfall_item_bottom_icon_list = 2131756550;
        public static int tm_search_right_btn = 2131756104;
        public static int tm_search_selected_top = 2131756202;
        public static int tm_search_shop_brand_logo = 2131756519;
        public static int tm_search_shop_fans_number = 2131756521;
        public static int tm_search_shop_item_about_shop = 2131756526;
        public static int tm_search_shop_item_bg_img = 2131756516;
        public static int tm_search_shop_item_bg_mask = 2131756517;
        public static int tm_search_shop_item_content_layout = 2131756518;
        public static int tm_search_shop_item_enter_shop_btn = 2131756522;
        public static int tm_search_shop_item_find_similar_shop = 2131756537;
        /**
         * The product fields form triples of layout, img and price for each index: 2131756528 to
         * 2131756530 for index 1, 2131756531 to 2131756533 for index 2, and 2131756534 to
         * 2131756536 for index 3.
         */
        public static int tm_search_shop_item_product_img_1 = 2131756529;
        public static int tm_search_shop_item_product_img_2 = 2131756532;
        public static int tm_search_shop_item_product_img_3 = 2131756535;
        public static int tm_search_shop_item_product_layout_1 = 2131756528;
        public static int tm_search_shop_item_product_layout_2 = 2131756531;
        public static int tm_search_shop_item_product_layout_3 = 2131756534;
        public static int tm_search_shop_item_product_price_1 = 2131756530;
        public static int tm_search_shop_item_product_price_2 = 2131756533;
        public static int tm_search_shop_item_product_price_3 = 2131756536;
        public static int tm_search_shop_item_promotion = 2131756527;
        public static int tm_search_shop_item_search_in_shop = 2131756538;
        public static int tm_search_shop_item_slogan_icon = 2131756524;
        public static int tm_search_shop_item_slogan_layout = 2131756523;
        public static int tm_search_shop_item_slogan_text = 2131756525;
        public static int tm_search_speech_keyboard = 2131756296;
        /**
         * Within each srp_show detail pair, value comes before desc: detail_1_value is 2131756428
         * and detail_1_desc is 2131756429. rates2 (2131756430) and rates3 (2131756433) sit between
         * the pairs.
         */
        public static int tm_search_srp_show_category = 2131756443;
        public static int tm_search_srp_show_close = 2131756448;
        public static int tm_search_srp_show_compare_view = 2131756445;
        public static int tm_search_srp_show_detail_1_desc = 2131756429;
        public static int tm_search_srp_show_detail_1_value = 2131756428;
        public static int tm_search_srp_show_detail_2_desc = 2131756432;
        public static int tm_search_srp_show_detail_2_value = 2131756431;
        public static int tm_search_srp_show_detail_3_desc = 2131756435;
        public static int tm_search_srp_show_detail_3_value = 2131756434;
        public static int tm_search_srp_show_detail_daren = 2131756426;
        public static int tm_search_srp_show_detail_evaluate = 2131756427;
        public static int tm_search_srp_show_detail_item_pic = 2131756437;
        public static int tm_search_srp_show_detail_pic_list = 2131756440;
        public static int tm_search_srp_show_detail_pic_num = 2131756441;
        public static int tm_search_srp_show_detail_root = 2131756439;
        /**
         * The six dsr fields run 2131756450 to 2131756455 in name order. shop_dsr at 2131756449
         * sits just below them, and close at 2131756448 below that.
         */
        public static int tm_search_srp_show_dsr_1_value = 2131756450;
        public static int tm_search_srp_show_dsr_1_value2 = 2131756451;
        public static int tm_search_srp_show_dsr_2_value = 2131756452;
        public static int tm_search_srp_show_dsr_2_value2 = 2131756453;
        public static int tm_search_srp_show_dsr_3_value = 2131756454;
        public static int tm_search_srp_show_dsr_3_value2 = 2131756455;
        public static int tm_search_srp_show_favorite = 2131756444;
        public static int tm_search_srp_show_goto_compare = 2131756446;
        public static int tm_search_srp_show_goto_detail = 2131756442;
        public static int tm_search_srp_show_goto_findsimilar = 2131756447;
        public static int tm_search_srp_show_head_layout = 2131756436;
        public static int tm_search_srp_show_play_icon = 2131756438;
        public static int tm_search_srp_show_rates2 = 2131756430;
        public static int tm_search_srp_show_rates3 = 2131756433;
        public static int tm_search_srp_show_shop_dsr = 2131756449;
        public static int tm_search_standard_divid_left = 2131756467;
        public static int tm_search_standard_divid_right = 2131756472;
        public static int tm_search_standard_extstr_1 = 2131756466;
        public static int tm_search_standard_extstr_2 = 2131756471;
        public static int tm_search_standard_extstr_3 = 2131756476;
        public static int tm_search_standard_feature_icon = 2131756477;
        public static int tm_search_standard_icons_container = 2131756462;
        public static int tm_search_standard_img_1 = 2131756464;
        public static int tm_search_standard_img_2 = 2131756469;
        public static int tm_search_standard_img_3 = 2131756474;
        public static int tm_search_standard_key_info = 2131756460;
        public static int tm_search_standard_main = 2131756457;
        public static int tm_search_standard_main_item_pic = 2131756458;
        public static int tm_search_standard_name_1 = 2131756465;
        public static int tm_search_standard_name_2 = 2131756470;
        public static int tm_search_standard_name_3 = 2131756475;
        public static int tm_search_standard_price = 2131756478;
        public static int tm_search_standard_sell = 2131756480;
        /**
         * Each numbered standard block takes five values: sub_container, img, name, extstr, then a
         * divider. Block 1 runs 2131756463 to 2131756467 (divid_left), and block 2 starts at
         * 2131756468.
         */
        public static int tm_search_standard_sub_container_1 = 2131756463;
        public static int tm_search_standard_sub_container_2 = 2131756468;
        public static int tm_search_standard_sub_container_3 = 2131756473;
        public static int tm_search_standard_sub_title = 2131756461;
        public static int tm_search_standard_tags = 2131756456;
        public static int tm_search_standard_title = 2131756459;
        /**
         * By value the suggest row runs container 2131756330, text 2131756331, icon 2131756332, so
         * the icon's value is above the text's despite the name order.
         */
        public static int tm_search_suggest_row_container = 2131756330;
        public static int tm_search_suggest_row_icon = 2131756332;
        public static int tm_search_suggest_row_text = 2131756331;
        /**
         * From this field at 2131755244 up to wx_fragment_error at 2131755266, the values rise by
         * one in the same order as the names. The run passes through the transition, uik and w
         * fields in between.
         */
        public static int tm_search_tag_key_index = 2131755244;
        public static int tm_search_tag_key_query = 2131755245;
        /**
         * The three_column fields run title 2131756375, description 376, promotion 377, sales 378,
         * price 379 and add_shopping_cart 380. This field, first by name, is last by value.
         */
        public static int tm_search_three_column_add_shopping_cart = 2131756380;
        public static int tm_search_three_column_description = 2131756376;
        public static int tm_search_three_column_price = 2131756379;
        public static int tm_search_three_column_promotion = 2131756377;
        public static int tm_search_three_column_sales = 2131756378;
        public static int tm_search_three_column_title = 2131756375;
        public static int tm_search_tips = 2131756479;
        public static int tm_search_title_tab_bar_container = 2131756118;
        public static int tm_search_title_tab_bar_container_sub = 2131756119;
        public static int tm_search_video_layout = 2131756491;
        public static int tm_search_voice_bar = 2131756297;
        /**
         * The dialog's layout, image and message take 2131756539, 2131756540 and 2131756541.
         */
        public static int tm_search_voice_dialog_image = 2131756540;
        public static int tm_search_voice_dialog_layout = 2131756539;
        public static int tm_search_voice_dialog_message = 2131756541;
        public static int tm_search_voice_hint = 2131756298;
        public static int tm_search_water_style_item_atmosphere = 2131756546;
        public static int tm_search_weapp_reload_button = 2131756556;
        public static int tm_search_weapp_reload_progress_bar = 2131756555;
        public static int tm_search_zixun_subtitle = 2131756171;
        public static int tm_search_zixun_switcher = 2131756172;
        public static int tm_search_zixun_title = 2131756170;
        public static int tmsearch_funny_collocation_coverimg = 2131756263;
        public static int tmsearch_funny_collocation_description = 2131756261;
        public static int tmsearch_funny_collocation_source = 2131756260;
        public static int tmsearch_funny_collocation_title = 2131756259;
        /**
         * These two values differ by two: 2131756560 and 2131756562.
         */
        public static int toast_icon = 2131756560;
        public static int toast_msg = 2131756562;
        public static int toolbar_album = 2131756575;
        public static int top = 2131755308;
        public static int topPanel = 2131755411;
        public static int topToBottom = 2131755331;
        public static int top_icon_list_view = 2131756497;
        public static int total_show = 2131756223;
        public static int total_show_end = 2131756224;
        public static int total_show_head = 2131756222;
        public static int touch_outside = 2131755520;
        /**
         * trangle (2131755333) and triangle (2131755364) are two separate fields with different
         * values. Replacing one name with the other changes the value read.
         */
        public static int trangle = 2131755333;
        public static int transform_3d_preview = 2131755246;
        public static int transition_current_scene = 2131755247;
        public static int transition_layout_save = 2131755248;
        public static int transition_position = 2131755249;
        public static int transition_scene_layoutid_cache = 2131755250;
        public static int transition_transform = 2131755251;
        public static int treeListView = 2131756220;
        public static int triangle = 2131755364;
        public static int tv_OK = 2131756571;
        public static int tv_cancel = 2131756567;
        public static int tv_catalog_select = 2131756577;
        /**
         * The timer fields interleave by value: tv_hours 2131755537, tv_colon1 2131755538,
         * tv_minutes 2131755539, tv_colon2 2131755540, tv_seconds 2131755541.
         */
        public static int tv_colon1 = 2131755538;
        public static int tv_colon2 = 2131755540;
        public static int tv_confirm = 2131756566;
        public static int tv_dec = 2131756384;
        public static int tv_hours = 2131755537;
        public static int tv_minutes = 2131755539;
        public static int tv_seconds = 2131755541;
        public static int tv_title = 2131756564;
        public static int uik_circularProgress = 2131756593;
        public static int uik_errorButtonNag = 2131755252;
        public static int uik_errorButtonPos = 2131755253;
        public static int uik_error_button = 2131756598;
        public static int uik_error_icon = 2131756595;
        public static int uik_error_subTitle = 2131756597;
        public static int uik_error_title = 2131756596;
        public static int uik_item_pic = 2131755254;
        public static int uik_item_title = 2131755255;
        public static int uik_load_more_footer_progress = 2131756619;
        public static int uik_load_more_footer_text = 2131756620;
        public static int uik_mapping_code = 2131756599;
        public static int uik_mdButtonClose = 2131756608;
        public static int uik_mdButtonDefaultNegative = 2131756615;
        public static int uik_mdButtonDefaultNeutral = 2131756614;
        public static int uik_mdButtonDefaultPositive = 2131756616;
        /**
         * Java names are case sensitive, so uik_mdContentScrollView (2131756609) and
         * uik_mdcontentScrollView (2131756604) are two distinct fields whose names differ only in
         * the case of one letter.
         */
        public static int uik_mdContent = 2131756605;
        public static int uik_mdContentListView = 2131756611;
        public static int uik_mdContentListViewFrame = 2131756610;
        public static int uik_mdContentScrollView = 2131756609;
        public static int uik_mdControl = 2131756613;
        public static int uik_mdCustomViewFrame = 2131756607;
        public static int uik_mdIcon = 2131756618;
        public static int uik_mdRoot = 2131756606;
        public static int uik_mdTitle = 2131756612;
        public static int uik_mdTitleFrame = 2131756617;
        public static int uik_md_divider = 2131755256;
        public static int uik_mdcontentScrollView = 2131756604;
        public static int uik_page_progressbar = 2131755257;
        public static int uik_progressText = 2131756594;
        public static int uik_refresh_header = 2131755258;
        /**
         * By value this group starts at second_floor 2131756621, then fl 2131756622, then
         * progress1 to progress3 at 2131756623 to 2131756625. The refresh_header field at
         * 2131755258 lies outside this range.
         */
        public static int uik_refresh_header_fl = 2131756622;
        public static int uik_refresh_header_progress1 = 2131756623;
        public static int uik_refresh_header_progress2 = 2131756624;
        public static int uik_refresh_header_progress3 = 2131756625;
        public static int uik_refresh_header_second_floor = 2131756621;
        public static int uik_refresh_header_view = 2131755259;
        public static int uik_refresh_layout = 2131755260;
        /**
         * The four toast fields take the consecutive values 2131756626 to 2131756629.
         */
        public static int uik_toast = 2131756626;
        public static int uik_toast_icon = 2131756627;
        public static int uik_toast_message = 2131756628;
        public static int uik_toast_message2 = 2131756629;
        public static int uik_tv_photo_done = 2131756589;
        public static int ultraviewpager_page_container = 2131755261;
        public static int underline = 2131755365;
        public static int uniform = 2131755299;
        public static int unit_dp = 2131755367;
        public static int unit_sp = 2131755368;
        public static int up = 2131755262;
        public static int upMongolia = 2131756632;
        public static int update_config = 2131755444;
        public static int useLogo = 2131755285;
        public static int user_id = 2131755477;
        public static int usertrack_delete = 2131755492;
        public static int usertrack_delete_all = 2131755493;
        public static int usertrack_insert = 2131755491;
        /**
         * The usertrack group runs root 2131755488, total_count 489, select 490, insert 491,
         * delete 492 and delete_all 493, which does not follow name order.
         */
        public static int usertrack_root = 2131755488;
        public static int usertrack_select = 2131755490;
        public static int usertrack_total_count = 2131755489;
        public static int ut_event_ids = 2131755484;
        public static int ut_read_enabled = 2131755482;
        public static int ut_write_enabled = 2131755483;
        public static int utdid = 2131755478;
        public static int vertical = 2131755275;
        public static int videoView = 2131756493;
        /**
         * This value, 2131756028, is far from the other video_controller fields, which run from
         * layout at 2131755449 to fullscreen at 2131755455.
         */
        public static int video_controller_close = 2131756028;
        public static int video_controller_current_time = 2131755452;
        public static int video_controller_fullscreen = 2131755455;
        public static int video_controller_layout = 2131755449;
        public static int video_controller_play_btn = 2131755451;
        public static int video_controller_play_layout = 2131755450;
        public static int video_controller_seekBar = 2131755453;
        public static int video_controller_total_time = 2131755454;
        public static int view_offset_helper = 2131755263;
        public static int view_u2i = 2131756552;
        public static int viewpager = 2131756590;
        /**
         * Values such as 2131756637 fit in an int because they are below 2147483647. Adding about
         * 15.8 million to them, for example in an offset computation, would overflow to a negative
         * number.
         */
        public static int visible = 2131756637;
        public static int voice_thinking = 2131755288;
        public static int vp_setting = 2131756569;
        public static int wa_common_error_text = 2131756634;
        public static int wa_content_error_root = 2131756633;
        public static int wait_history = 2131756318;
        public static int wait_hot = 2131756327;
        public static int wangxin = 2131755372;
        public static int weak = 2131755339;
        public static int webview = 2131755264;
        public static int weex_render_view = 2131755265;
        public static int weixin_icon = 2131755755;
        /**
         * Each layout is one below its icon: weixin_layout 2131755754 and weixin_icon 2131755755,
         * then weixinfriend_layout 2131755756 and weixinfriend_icon 2131755757.
         */
        public static int weixin_layout = 2131755754;
        public static int weixinfriend_icon = 2131755757;
        public static int weixinfriend_layout = 2131755756;
        public static int window_icon = 2131755462;
        public static int windvane_info = 2131755471;
        public static int withText = 2131755350;
        public static int wrap_content = 2131755300;
        public static int wuse_main_scroll_tab_background = 2131756094;
        public static int wuse_main_tab_gridview = 2131756097;
        public static int wuse_main_tab_gridview_title = 2131756095;
        public static int wuse_main_tab_menu_close_btn = 2131756096;
        public static int wuse_tab_gridview_line = 2131756064;
        public static int wuse_tab_gridview_text = 2131756063;
        public static int wx_fragment_error = 2131755266;
        /**
         * The footer fields run content 2131756072, shadow 073, loading_status 074, hint_textview
         * 075, hint_more_btn 076, progressbar 077 and hint_title 078. xlistview_header_content, on
         * the next field's line, follows at 2131756079.
         */
        public static int xlistview_footer_content = 2131756072;
        public static int xlistview_footer_hint_more_btn = 2131756076;
        public static int xlistview_footer_hint_textview = 2131756075;
        public static int xlistview_footer_hint_title = 2131756078;
        public static int xlistview_footer_loading_status = 2131756074;
        public static int xlistview_footer_progressbar = 2131756077;
        public static int xlistview_footer_shadow = 2131756073;
        public static int xlistview_header_content = 2131756079;
    }
}
