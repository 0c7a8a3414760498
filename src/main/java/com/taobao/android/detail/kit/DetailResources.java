/*
 * Holds named int values, grouped into nested static holder classes by kind (string, layout, id,
 * drawable, dimension, color, theme and style), plus int arrays paired with int fields that give
 * positions inside those arrays. There are no methods: every value comes from a static field
 * initializer, and that runs when its own nested class is first touched, since Java initializes
 * each nested class separately. Callers read a value by its qualified name, such as
 * DetailResources.IdRes.buy. Every field is public, static and not final, so any code can reassign
 * a value or overwrite an array element, and every later reader sees that change.
 */
package com.taobao.android.detail.kit;

/**
 * Has no fields or methods of its own and only names the nested holders. The same short name can
 * therefore sit in two holders with unrelated values: StringRes.buy is 537460736 + 1 = 537460737,
 * while IdRes.buy is 537395248. Always qualify a name with its holder. Code that statically
 * imports the same simple name from two holders cannot use that name bare.
 */
public final class DetailResources {

    /**
     * Values here mostly climb by one in the alphabetical order of the names, starting at addcart
     * = 537460736. The run has gaps and one field far outside it, so never compute one value from
     * another by offset; read each field by name. These fields are not final, so they are not
     * constant expressions. Java therefore rejects them as switch case labels, and javac does not
     * inline them into callers, which read the current value at run time.
     */
    public static final class StringRes {
        public static int addcart = 537460736;
        /**
         * Lies outside the run its neighbours share: 2131165189, against 537460736 for addcart
         * just above. A range test built from this holder's first and last fields would leave it
         * out.
         */
        public static int app_name = 2131165189;
        public static int buy = 537460737;
        public static int clipboard_copied = 537460738;
        public static int close = 537460739;
        public static int config_app_type = 537460740;
        public static int confirm = 537460741;
        public static int default_layout = 537460742;
        public static int detail_bottom_bar_jhs_countdowntip = 537460743;
        public static int detail_buy_more = 537460744;
        public static int detail_call_service = 537460745;
        public static int detail_cancel = 537460746;
        public static int detail_cart = 537460747;
        public static int detail_content_description_pic = 537460748;
        public static int detail_desc_caption_desc = 537460749;
        public static int detail_desc_caption_recommend = 537460750;
        public static int detail_desc_caption_spec = 537460751;
        public static int detail_desc_dataquerying_tip = 537460752;
        public static int detail_desc_error_emptydata_tip = 537460753;
        public static int detail_desc_error_network_tip = 537460754;
        public static int detail_desc_pack_up = 537460755;
        public static int detail_desc_see_more = 537460756;
        public static int detail_enter_market = 537460757;
        public static int detail_gallery_scroll_limit_tips = 537460758;
        public static int detail_hot_activity = 537460759;
        public static int detail_hot_bottombar_remind_name = 537460760;
        public static int detail_hot_bottombar_seckill_name = 537460761;
        public static int detail_hot_bottombar_warm_name = 537460762;
        public static int detail_hot_get_quest_fail = 537460763;
        public static int detail_hot_seckill_unstart = 537460764;
        public static int detail_hot_set_remind_fail = 537460765;
        public static int detail_hot_set_remind_success = 537460766;
        public static int detail_main_coupon = 537460767;
        public static int detail_main_shopinfo_alldetail = 537460768;
        public static int detail_main_shopinfo_fans = 537460769;
        public static int detail_main_shopinfo_new = 537460770;
        public static int detail_net_error = 537460771;
        public static int detail_no_data = 537460772;
        public static int detail_query_error = 537460773;
        public static int detail_reload = 537460774;
        public static int detail_see_more = 537460775;
        public static int detail_total_price = 537460776;
        public static int detail_url = 537460777;
        public static int finish = 537460778;
        public static int jhs_buy = 537460779;
        /**
         * The run jumps here from jhs_buy at 537460779 to 537460807. No field holds the 27 values
         * between them, so counting fields down from addcart matches the values only up to
         * jhs_buy.
         */
        public static int mock_layout = 537460807;
        public static int spike_before_begin = 537460808;
        public static int tao_iconfont_services_right = 537460809;
        public static int taodetail_avatar_80_url = 537460810;
        public static int taodetail_avatar_url = 537460811;
        public static int taodetail_core_external_circular_progress_text = 537460812;
        public static int taodetail_iconfont_add = 537460813;
        public static int taodetail_iconfont_appreciate_fill = 537460814;
        /**
         * Another skip: taodetail_iconfont_appreciate_fill is 537460814 and this field is
         * 537460818. No field in this holder holds 537460815 to 537460817.
         */
        public static int taodetail_iconfont_back = 537460818;
        public static int taodetail_iconfont_cart = 537460819;
        public static int taodetail_iconfont_check = 537460820;
        public static int taodetail_iconfont_detail_t3d_close = 537460821;
        public static int taodetail_iconfont_detail_t3d_full = 537460822;
        public static int taodetail_iconfont_detail_t3d_loading = 537460823;
        public static int taodetail_iconfont_fav = 537460824;
        public static int taodetail_iconfont_fav_done = 537460825;
        public static int taodetail_iconfont_info = 537460826;
        public static int taodetail_iconfont_location_fill = 537460827;
        public static int taodetail_iconfont_more = 537460828;
        public static int taodetail_iconfont_more_android = 537460829;
        public static int taodetail_iconfont_present = 537460830;
        public static int taodetail_iconfont_question = 537460831;
        public static int taodetail_iconfont_recharge = 537460832;
        public static int taodetail_iconfont_right = 537460833;
        public static int taodetail_iconfont_round_check = 537460834;
        /**
         * No field here holds 537460835. Search follows taodetail_iconfont_round_check at
         * 537460834 with 537460836.
         */
        public static int taodetail_iconfont_search = 537460836;
        public static int taodetail_iconfont_share = 537460837;
        public static int taodetail_iconfont_share_gift = 537460838;
        public static int taodetail_iconfont_share_money_bag_fill = 537460839;
        public static int taodetail_iconfont_share_present = 537460840;
        public static int taodetail_iconfont_shop = 537460841;
        public static int taodetail_iconfont_tag = 537460842;
        public static int taodetail_iconfont_tag_fill = 537460843;
        public static int taodetail_iconfont_warn = 537460844;
        public static int taodetail_iconfont_wifi = 537460845;
        /**
         * The run jumps again, from taodetail_iconfont_wifi at 537460845 to 537460854. From here
         * the fields with the tm_ and tmall_ prefixes run consecutively to 537460870.
         */
        public static int tm_detail_miaoxiansheng_content1 = 537460854;
        public static int tm_detail_miaoxiansheng_content2 = 537460855;
        public static int tm_detail_miaoxiansheng_content3 = 537460856;
        public static int tm_detail_miaoxiansheng_tittle = 537460857;
        public static int tm_detal_tmall_point_times = 537460858;
        public static int tm_detal_tmall_points = 537460859;
        public static int tm_mcart_str_coupon_get = 537460860;
        public static int tm_mcart_str_coupon_get_coupons = 537460861;
        public static int tm_mcart_str_coupon_got = 537460862;
        public static int tm_mcart_str_get_coupon = 537460863;
        public static int tm_str_pls_login = 537460864;
        public static int tmall_iconfont_fav = 537460865;
        public static int tmall_iconfont_fav_done = 537460866;
        public static int tmall_iconfont_pack_up = 537460867;
        public static int tmall_iconfont_see_more = 537460868;
        public static int tmall_iconfont_shop = 537460869;
        public static int tmall_iconfont_wangwang = 537460870;
    }

    /**
     * Name order and value order agree across a long unbroken stretch. activity_contract_dialog is
     * 537067520 and detail_view_wavingsymbol is 537067651, which gives 132 consecutive values over
     * 132 fields. Only the last five fields break away from it. Several names here also appear in
     * other holders with different values, so the holder name is what decides which value a caller
     * gets.
     */
    public static final class LayoutRes {
        public static int activity_contract_dialog = 537067520;
        public static int contract_city_item = 537067521;
        public static int contract_phone_item = 537067522;
        public static int contract_phone_plan_item = 537067523;
        public static int detail_actionbar_imageviewwithtip = 537067524;
        public static int detail_bottombar = 537067525;
        public static int detail_bottombar_fav_view = 537067526;
        public static int detail_bottombar_hotspot_normal = 537067527;
        public static int detail_bottombar_hotspot_remind = 537067528;
        public static int detail_bottombar_hotspot_seckill = 537067529;
        public static int detail_bottombar_icon_view = 537067530;
        public static int detail_bottombar_jhs = 537067531;
        public static int detail_bottombar_jhs_waiting = 537067532;
        public static int detail_bottombar_presale = 537067533;
        public static int detail_bottombar_shop_view = 537067534;
        public static int detail_bottombar_spike = 537067535;
        public static int detail_bottombar_waitforstart = 537067536;
        public static int detail_bottombar_wang_view = 537067537;
        public static int detail_coupon_info = 537067538;
        public static int detail_desc_containerstyle4 = 537067539;
        public static int detail_desc_coupon = 537067540;
        public static int detail_desc_divider = 537067541;
        public static int detail_desc_division_title = 537067542;
        public static int detail_desc_errorview = 537067543;
        public static int detail_desc_goodsmatching = 537067544;
        public static int detail_desc_image_with_title = 537067545;
        public static int detail_desc_iteminfo = 537067546;
        public static int detail_desc_iteminfo2 = 537067547;
        public static int detail_desc_measures_layout = 537067548;
        public static int detail_desc_measures_title_item = 537067549;
        public static int detail_desc_miaoshifu = 537067550;
        public static int detail_desc_model_wear = 537067551;
        public static int detail_desc_model_wear_item = 537067552;
        public static int detail_desc_packing_list_item = 537067553;
        public static int detail_desc_packing_list_layout = 537067554;
        public static int detail_desc_pic3d = 537067555;
        public static int detail_desc_quality = 537067556;
        public static int detail_desc_quality_item = 537067557;
        public static int detail_desc_skubar = 537067558;
        public static int detail_desc_t3d = 537067559;
        public static int detail_desc_t3d_dialog = 537067560;
        public static int detail_desc_user_talk = 537067561;
        public static int detail_float_dialog = 537067562;
        public static int detail_float_dialog2 = 537067563;
        public static int detail_gallery_activity = 537067564;
        public static int detail_gallery_image = 537067565;
        public static int detail_hot_answer = 537067566;
        public static int detail_include_combo_item = 537067567;
        public static int detail_include_desc_size_chart_title_column = 537067568;
        public static int detail_include_my_size_chart = 537067569;
        public static int detail_include_my_size_chart_dropdown = 537067570;
        public static int detail_include_my_size_chart_illustration = 537067571;
        public static int detail_include_my_size_chart_rate_info = 537067572;
        public static int detail_include_recommend_size_chart = 537067573;
        public static int detail_jhs_common_priceinfo_item = 537067574;
        public static int detail_jhs_marketing_item = 537067575;
        public static int detail_jhs_price_tip = 537067576;
        public static int detail_jhs_priceinfo_layout = 537067577;
        public static int detail_jhs_qqjx_priceinfo_item = 537067578;
        public static int detail_listitem_role_size_chart = 537067579;
        public static int detail_main_brand_info = 537067580;
        public static int detail_main_comment_item = 537067581;
        /**
         * Same name as StringRes.detail_main_coupon, but the values differ: 537067582 here against
         * 537460767 there.
         */
        public static int detail_main_coupon = 537067582;
        public static int detail_main_coupon_item = 537067583;
        public static int detail_main_divider = 537067584;
        public static int detail_main_entrance = 537067585;
        public static int detail_main_entry_bar = 537067586;
        public static int detail_main_entry_with_icon = 537067587;
        public static int detail_main_float_dialog = 537067588;
        public static int detail_main_gallery_ge_view = 537067589;
        public static int detail_main_gallery_ge_view_zoomable = 537067590;
        public static int detail_main_general_info_item = 537067591;
        public static int detail_main_inter_tip = 537067592;
        public static int detail_main_moda_bar = 537067593;
        public static int detail_main_mul_stage = 537067594;
        public static int detail_main_new_title = 537067595;
        public static int detail_main_price = 537067596;
        public static int detail_main_product_info_item = 537067597;
        public static int detail_main_promotion = 537067598;
        public static int detail_main_protection = 537067599;
        public static int detail_main_protection_item = 537067600;
        public static int detail_main_protection_label = 537067601;
        public static int detail_main_protection_title_item = 537067602;
        public static int detail_main_rate_bottom = 537067603;
        public static int detail_main_rate_header = 537067604;
        public static int detail_main_rate_single = 537067605;
        public static int detail_main_rate_tags = 537067606;
        public static int detail_main_saleinfo = 537067607;
        public static int detail_main_saleinfo_jhs = 537067608;
        public static int detail_main_shop_bottom = 537067609;
        public static int detail_main_shop_dsr = 537067610;
        public static int detail_main_shop_dsr_item = 537067611;
        public static int detail_main_shop_header = 537067612;
        public static int detail_main_shop_info = 537067613;
        public static int detail_main_shop_item = 537067614;
        public static int detail_main_shop_promotion_bar = 537067615;
        public static int detail_main_shop_promotion_item = 537067616;
        public static int detail_main_shop_promotion_sub_item = 537067617;
        public static int detail_main_show_bar = 537067618;
        public static int detail_main_skuview = 537067619;
        public static int detail_main_sys_button = 537067620;
        public static int detail_main_tax_desc_item = 537067621;
        public static int detail_main_title = 537067622;
        public static int detail_main_weapp = 537067623;
        public static int detail_main_youhui = 537067624;
        /**
         * A field's place in this run gives its value only while the run stays unbroken. For
         * example, detail_market_bottombar is 537067520 + 105 = 537067625, because 105 fields come
         * before it. That check holds only from activity_contract_dialog down to
         * detail_view_wavingsymbol.
         */
        public static int detail_market_bottombar = 537067625;
        public static int detail_market_flash_activity = 537067626;
        public static int detail_market_hot_activity = 537067627;
        public static int detail_market_hot_activity_item = 537067628;
        public static int detail_market_recommend = 537067629;
        public static int detail_market_recommend_holder = 537067630;
        public static int detail_market_recommend_item = 537067631;
        public static int detail_phonenum_city_dialog = 537067632;
        public static int detail_phonenum_city_item = 537067633;
        public static int detail_phonenum_network_dialog = 537067634;
        public static int detail_phonenum_network_item = 537067635;
        public static int detail_phonenum_number_dialog = 537067636;
        public static int detail_phonenum_number_item = 537067637;
        public static int detail_phonenum_plan_dialog = 537067638;
        public static int detail_phonenum_plan_item = 537067639;
        public static int detail_phonenum_sale_dialog = 537067640;
        public static int detail_service_banner = 537067641;
        public static int detail_size_chart_fragment = 537067642;
        public static int detail_tips_view = 537067643;
        public static int detail_vh_bottom_bar = 537067644;
        public static int detail_vh_bottom_bar_buy = 537067645;
        public static int detail_vh_bottom_bar_cart = 537067646;
        public static int detail_vh_bottom_bar_market_shop = 537067647;
        public static int detail_vh_bottom_bar_sm_cart = 537067648;
        public static int detail_vh_combo = 537067649;
        public static int detail_vh_o2o = 537067650;
        public static int detail_view_wavingsymbol = 537067651;
        /**
         * The run breaks here, jumping from 537067651 to 537067693. The four taodetail_ fields
         * then take 537067693 to 537067696 in name order.
         */
        public static int taodetail_core_dialog_connecterror_layout = 537067693;
        public static int taodetail_core_dialog_tb_container = 537067694;
        public static int taodetail_core_external_circular_progress = 537067695;
        public static int taodetail_loading_mask = 537067696;
        /**
         * Stands apart at 537067720, 24 past taodetail_loading_mask, with no field here for the
         * values between.
         */
        public static int toast_three_row = 537067720;
    }

    /**
     * Unlike the string and layout holders, values here do not follow the name order.
     * activity_left is 537395532, yet add_cart, two fields later, is 537395517. Code that sorts,
     * searches or range-checks these values must work from the values themselves, not from where
     * fields appear. A handful of fields also sit in a separate, much higher range.
     */
    public static final class IdRes {
        public static int activity_left = 537395532;
        public static int activity_right = 537395533;
        public static int add_cart = 537395517;
        /**
         * allowLoop, gestureSupport, logoSupport, sensorSupport and zoomSupport hold the
         * consecutive values 2131427355 to 2131427359, even though the alphabetical listing
         * scatters them. They lie far above the 5373… values around them, as do content, icon,
         * right, title, space, tv_title and ll_bottom_bar.
         */
        public static int allowLoop = 2131427355;
        public static int background = 537395500;
        public static int bottombar = 537395242;
        public static int bottombar_seckill = 537395266;
        public static int btnMore = 537395277;
        /**
         * Shares its name with StringRes.buy but holds 537395248 rather than 537460737. A mix-up
         * between the two compiles fine, because both are plain ints.
         */
        public static int buy = 537395248;
        public static int buy_container = 537395535;
        public static int cart = 537395247;
        /**
         * cartandbuy at 537395245 sits below cart at 537395247 and buy at 537395248, though it
         * follows them in the alphabetical listing. This is one of many places where the listing
         * order misleads about magnitude.
         */
        public static int cartandbuy = 537395245;
        public static int childrenContainer = 537395276;
        public static int chronometer = 537395521;
        public static int city_letter_dialog = 537395210;
        public static int city_sidrbar = 537395211;
        public static int common_image = 537395358;
        public static int container = 537395435;
        public static int container_line = 537395287;
        public static int container_title = 537395289;
        public static int contarct_phone_tv = 537395235;
        public static int contarct_plan_description = 537395238;
        public static int contarct_plan_name = 537395236;
        public static int content = 2131427388;
        public static int contract_phone_back_iv = 537395202;
        public static int contract_phone_city_fl = 537395208;
        public static int contract_phone_city_list = 537395209;
        public static int contract_phone_city_tv = 537395207;
        public static int contract_phone_empty_tv = 537395229;
        public static int contract_phone_ll = 537395223;
        public static int contract_phone_number_ed = 537395225;
        public static int contract_phone_number_fl = 537395224;
        public static int contract_phone_number_gv = 537395227;
        public static int contract_phone_number_refush_btn = 537395228;
        public static int contract_phone_number_search_bn = 537395226;
        public static int contract_phone_number_title_tv = 537395220;
        public static int contract_phone_number_tv = 537395222;
        public static int contract_phone_phone_rl = 537395219;
        public static int contract_phone_plan_descrip_tv = 537395218;
        public static int contract_phone_plan_list = 537395217;
        public static int contract_phone_plan_ll = 537395216;
        public static int contract_phone_plan_ok_btn = 537395230;
        public static int contract_phone_plan_rl = 537395212;
        public static int contract_phone_plan_tite_tv = 537395213;
        public static int contract_phone_plan_tv = 537395215;
        public static int contract_phone_region_rl = 537395204;
        public static int contract_phone_region_tv = 537395205;
        public static int contract_phone_title_tv = 537395203;
        public static int count_down_chronometer = 537395396;
        public static int count_down_desc = 537395395;
        public static int coupon_container = 537395272;
        public static int cu_icon = 537395492;
        public static int dashLine = 537395237;
        public static int dataColumn = 537395303;
        public static int desc = 537395506;
        public static int desc_size_chart_divider_bottom = 537395306;
        public static int desc_size_chart_divider_top = 537395302;
        public static int detail_actionbar_moreview_img = 537395239;
        public static int detail_actionbar_moreview_msgcount = 537395240;
        public static int detail_actionbar_moreview_msgdot = 537395241;
        public static int detail_buy_tips = 537395244;
        public static int detail_coupon_help = 537395274;
        public static int detail_coupon_right_text = 537395275;
        public static int detail_coupon_title = 537395273;
        public static int detail_desc_tip = 537395318;
        public static int detail_description = 537395431;
        public static int detail_fulldesc_coupon_container = 537395279;
        public static int detail_fulldesc_errorview_erroricon = 537395290;
        public static int detail_fulldesc_errorview_tip = 537395291;
        public static int detail_icon = 537395317;
        public static int detail_jhs_marketing_desc = 537395388;
        public static int detail_jhs_marketing_extend_desc = 537395392;
        public static int detail_jhs_marketing_get_btn = 537395390;
        public static int detail_jhs_marketing_task_desc = 537395391;
        public static int detail_jhs_marketing_title = 537395387;
        public static int detail_jhs_marketing_type = 537395389;
        public static int detail_main_comment_count = 537395465;
        public static int detail_main_comment_headimg = 537395410;
        public static int detail_main_comment_list = 537395466;
        public static int detail_main_comment_listitem_content = 537395414;
        public static int detail_main_comment_listitem_content_sku = 537395416;
        public static int detail_main_comment_listitem_datetime = 537395415;
        public static int detail_main_comment_listitem_nick = 537395411;
        public static int detail_main_comment_listitem_userrank = 537395413;
        public static int detail_main_comment_tag = 537395468;
        public static int detail_main_comment_tag_layout = 537395467;
        public static int detail_main_comment_view_all_comments = 537395464;
        public static int detail_main_coupon_content = 537395418;
        public static int detail_main_coupon_logo = 537395417;
        public static int detail_main_divider_blank = 537395285;
        public static int detail_main_divider_line_bottom = 537395423;
        public static int detail_main_divider_line_top = 537395284;
        public static int detail_main_divider_text = 537395286;
        public static int detail_main_dsr_item = 537395474;
        public static int detail_main_gallery_ge_view = 537395436;
        public static int detail_main_gallery_ge_view_tip = 537395438;
        public static int detail_main_gallery_holder_guide = 537395439;
        public static int detail_main_gallery_holder_view = 537395437;
        public static int detail_main_item_tv = 537395488;
        public static int detail_main_mulstage = 537395444;
        public static int detail_main_pg_container = 537395469;
        public static int detail_main_pg_list = 537395471;
        public static int detail_main_pg_more = 537395470;
        public static int detail_main_pg_tips = 537395449;
        public static int detail_main_price_lt = 537395448;
        public static int detail_main_rights = 537395450;
        public static int detail_main_seller_credit = 537395484;
        public static int detail_main_seller_dsr_info = 537395473;
        public static int detail_main_seller_gold = 537395479;
        public static int detail_main_seller_head = 537395477;
        public static int detail_main_seller_head_container = 537395476;
        public static int detail_main_seller_logo = 537395485;
        public static int detail_main_seller_lt = 537395478;
        public static int detail_main_seller_shopinfo = 537395475;
        public static int detail_main_seller_tip = 537395480;
        public static int detail_main_seller_title = 537395483;
        public static int detail_main_seller_title_lt = 537395481;
        public static int detail_main_shop_bottom_content = 537395472;
        public static int detail_main_shop_info = 537395487;
        public static int detail_main_shop_international_icon = 537395482;
        public static int detail_main_show_gift = 537395511;
        public static int detail_main_sku_content = 537395502;
        public static int detail_main_sku_next = 537395501;
        public static int detail_main_sys_button = 537395505;
        /**
         * detail_main_tips_container is 537395609, detail_main_tips_logo is 537395611 and
         * detail_main_tips_txt is 537395612. foreground, listed much later, holds the 537395610
         * between them, so neighbouring values need not share a name prefix.
         */
        public static int detail_main_tips_container = 537395609;
        public static int detail_main_tips_logo = 537395611;
        public static int detail_main_tips_txt = 537395612;
        public static int detail_main_title_ll = 537395507;
        public static int detail_main_title_logo = 537395508;
        public static int detail_main_title_placeHolder = 537395446;
        public static int detail_main_title_share = 537395509;
        public static int detail_main_title_share_icon = 537395510;
        public static int detail_main_title_share_text = 537395512;
        public static int detail_main_title_text = 537395447;
        public static int detail_main_tmall_logo = 537395486;
        public static int detail_main_weapp_content = 537395513;
        public static int detail_main_weapp_title = 537395514;
        public static int detail_moda = 537395442;
        public static int detail_mulstage_container = 537395445;
        public static int detail_my_size_chart_dropdown = 537395371;
        public static int detail_phonenum_city_arrow = 537395579;
        public static int detail_phonenum_city_item_catagory = 537395547;
        public static int detail_phonenum_city_item_divider = 537395550;
        public static int detail_phonenum_city_item_name = 537395548;
        public static int detail_phonenum_city_item_select = 537395549;
        public static int detail_phonenum_diaog_mask = 537395594;
        public static int detail_phonenum_network_arrow = 537395587;
        public static int detail_phonenum_number_arrow = 537395591;
        public static int detail_phonenum_number_item_tv = 537395567;
        public static int detail_phonenum_plan_arrow = 537395583;
        public static int detail_phonenum_plan_item_descrip = 537395574;
        public static int detail_phonenum_plan_item_name = 537395573;
        public static int detail_phonenumber_area_back_iv = 537395541;
        public static int detail_phonenumber_area_dialog_title_tv = 537395542;
        public static int detail_phonenumber_area_fl = 537395543;
        public static int detail_phonenumber_area_letter_sidebar = 537395546;
        public static int detail_phonenumber_area_letter_text = 537395545;
        public static int detail_phonenumber_area_list = 537395544;
        public static int detail_phonenumber_back_iv = 537395575;
        public static int detail_phonenumber_city_title_tv = 537395578;
        public static int detail_phonenumber_city_tv = 537395580;
        public static int detail_phonenumber_dialog_progressBar = 537395595;
        public static int detail_phonenumber_ll = 537395558;
        public static int detail_phonenumber_network_back_iv = 537395551;
        public static int detail_phonenumber_network_dialog_title_tv = 537395552;
        public static int detail_phonenumber_network_item_tv = 537395555;
        public static int detail_phonenumber_network_list = 537395554;
        public static int detail_phonenumber_network_ll = 537395553;
        public static int detail_phonenumber_network_rl = 537395585;
        public static int detail_phonenumber_network_title_tv = 537395586;
        public static int detail_phonenumber_network_tv = 537395588;
        public static int detail_phonenumber_number_ed = 537395560;
        public static int detail_phonenumber_number_empty_tv = 537395564;
        public static int detail_phonenumber_number_fl = 537395559;
        public static int detail_phonenumber_number_gv = 537395562;
        public static int detail_phonenumber_number_mask = 537395565;
        public static int detail_phonenumber_number_query_progressBar = 537395566;
        public static int detail_phonenumber_number_refush_btn = 537395563;
        public static int detail_phonenumber_number_search_bn = 537395561;
        public static int detail_phonenumber_number_title_tv = 537395590;
        public static int detail_phonenumber_number_tv = 537395592;
        public static int detail_phonenumber_phone_back_iv = 537395556;
        public static int detail_phonenumber_phone_dialog_title_tv = 537395557;
        public static int detail_phonenumber_phone_rl = 537395589;
        public static int detail_phonenumber_plan_back_iv = 537395568;
        public static int detail_phonenumber_plan_descrip_tv = 537395572;
        public static int detail_phonenumber_plan_dialog_title_tv = 537395569;
        public static int detail_phonenumber_plan_list = 537395571;
        public static int detail_phonenumber_plan_ll = 537395570;
        public static int detail_phonenumber_plan_ok_btn = 537395593;
        public static int detail_phonenumber_plan_rl = 537395581;
        public static int detail_phonenumber_plan_title_tv = 537395582;
        public static int detail_phonenumber_plan_tv = 537395584;
        public static int detail_phonenumber_region_rl = 537395577;
        public static int detail_phonenumber_title_tv = 537395576;
        public static int detail_service_container = 537395451;
        public static int detail_service_desc = 537395458;
        public static int detail_service_icon = 537395456;
        public static int detail_service_name = 537395457;
        public static int detail_tm_level_image = 537395412;
        public static int divider = 537395309;
        public static int entrance_background = 537395425;
        public static int entrance_container = 537395424;
        public static int entrance_foreground = 537395426;
        public static int entrance_left_view = 537395427;
        public static int entrance_right_view = 537395430;
        public static int entrance_tv_subtitle = 537395429;
        public static int entrance_tv_title = 537395428;
        /**
         * fav is 537395249, yet fav_container just below it is 537395246. fav_icon, fav_title and
         * fav_waiting then resume at 537395250 to 537395252. This is another place where name
         * order and value order disagree.
         */
        public static int fav = 537395249;
        public static int fav_container = 537395246;
        public static int fav_icon = 537395250;
        public static int fav_title = 537395251;
        public static int fav_waiting = 537395252;
        public static int fl_loading = 537395349;
        public static int fl_size_chart_actionbar_container = 537395600;
        public static int flash_container = 537395518;
        public static int flash_icon = 537395519;
        public static int flash_title = 537395520;
        public static int foreground = 537395610;
        public static int gestureSupport = 2131427356;
        public static int hot_activity_container = 537395531;
        public static int hot_answer_view = 537395361;
        public static int icon = 2131427383;
        public static int icon_text = 537395494;
        /**
         * iconfont_toast_icon, toast_layout, toast_msg and toast_desc together hold exactly
         * 537395895 to 537395898, in the order toast_layout, iconfont_toast_icon, toast_msg,
         * toast_desc by value. The alphabetical listing spreads them far apart.
         */
        public static int iconfont_toast_icon = 537395896;
        public static int iftv_icon = 537395257;
        public static int image = 537395295;
        public static int img_combo_item = 537395362;
        public static int item0_container = 537395522;
        public static int item1_container = 537395525;
        public static int item2_container = 537395528;
        public static int itemPic = 537395301;
        public static int item_icon = 537395537;
        public static int item_icon0 = 537395523;
        public static int item_icon1 = 537395526;
        public static int item_icon2 = 537395529;
        public static int item_price = 537395540;
        public static int item_price0 = 537395524;
        public static int item_price1 = 537395527;
        public static int item_price2 = 537395530;
        public static int item_title = 537395538;
        public static int item_tv = 537395307;
        public static int iv_appreciate = 537395342;
        public static int iv_author_avatar = 537395339;
        public static int iv_city_selected = 537395234;
        public static int iv_desc_quality_item = 537395323;
        public static int iv_desc_quality_item_title = 537395324;
        public static int iv_desc_title = 537395354;
        public static int iv_logo = 537395288;
        public static int iv_qqjx_flag = 537395399;
        public static int iv_tag = 537395338;
        public static int iv_thumbnails = 537395337;
        public static int l_back = 537395360;
        public static int layout_jhs_common_price = 537395379;
        public static int layout_jhs_price = 537395393;
        public static int layout_jhs_qqjx_price = 537395397;
        public static int line_bottom = 537395278;
        public static int ll_bottom_bar = 2131427893;
        public static int ll_bottom_bar_content = 537395617;
        public static int ll_combo_item_list = 537395623;
        public static int ll_container = 537395344;
        public static int ll_count_down_container = 537395394;
        public static int ll_hint_banner = 537395613;
        public static int ll_icon = 537395256;
        public static int ll_jhs_waiting = 537395258;
        public static int ll_my_size_chart_illustration_content = 537395373;
        public static int ll_my_size_chart_rate_content = 537395375;
        public static int ll_presell_btn = 537395260;
        public static int ll_qqjx_country_area = 537395398;
        public static int ll_qqjx_price = 537395401;
        public static int ll_quality_desc = 537395321;
        public static int ll_smcart = 537395619;
        public static int ln_detail_buy_tips = 537395243;
        public static int loading_view = 537395350;
        public static int logoSupport = 2131427357;
        public static int lv_data = 537395347;
        public static int mainImg = 537395293;
        public static int mask_layout = 537395801;
        public static int match_title = 537395443;
        public static int matchingContainer = 537395294;
        public static int more = 537395432;
        public static int name = 537395440;
        public static int normalPic = 537395296;
        public static int open_phone_iv = 537395221;
        public static int open_plan_iv = 537395214;
        public static int open_region_iv = 537395206;
        public static int packing_list_divider = 537395315;
        public static int panoramaPic = 537395297;
        public static int period = 537395497;
        public static int pic_3d = 537395316;
        public static int point_icon = 537395515;
        public static int presell_btn = 537395262;
        public static int presell_tips = 537395261;
        public static int progress = 537395802;
        public static int progress_detail_size = 537395608;
        public static int query_progressBar = 537395231;
        public static int recommend_items = 537395498;
        public static int recommend_items_container = 537395499;
        public static int recycler_view = 537395536;
        public static int reloadButton = 537395292;
        public static int remind_btn = 537395268;
        public static int remind_settting = 537395254;
        public static int richview_panorama = 537395200;
        public static int right = 2131427368;
        public static int right_icon = 537395496;
        public static int rl_combo_container = 537395620;
        public static int rl_o2o_container = 537395624;
        public static int rl_panel = 537395346;
        public static int root_container = 537395433;
        public static int rv_my_size_chart = 537395370;
        public static int rv_quality_image_container = 537395320;
        public static int see_container = 537395534;
        public static int sensorSupport = 2131427358;
        public static int service_banner_button = 537395599;
        public static int service_banner_container = 537395596;
        public static int service_banner_logo = 537395597;
        public static int service_banner_tips = 537395598;
        public static int service_desc = 537395455;
        public static int service_icon = 537395452;
        public static int service_icon_font = 537395453;
        public static int service_name = 537395454;
        public static int service_title_icon_font = 537395462;
        public static int service_title_more = 537395463;
        public static int services_title_logo = 537395460;
        public static int services_title_name = 537395461;
        public static int services_title_root = 537395459;
        public static int shadow = 537395305;
        public static int shop = 537395263;
        public static int shop_icon = 537395264;
        public static int shop_title = 537395265;
        public static int space = 2131427855;
        public static int spike = 537395255;
        public static int sub_container = 537395495;
        public static int subtitle = 537395310;
        public static int t3d_close = 537395336;
        public static int t3d_container = 537395326;
        public static int t3d_dialog_container = 537395332;
        public static int t3d_dialog_loading = 537395333;
        public static int t3d_dialog_loading_text = 537395334;
        public static int t3d_dialog_pause_blank = 537395335;
        public static int t3d_enlarge = 537395331;
        public static int t3d_image_container = 537395330;
        public static int t3d_loading = 537395327;
        public static int t3d_loading_text = 537395328;
        public static int t3d_pause_blank = 537395329;
        public static int t3d_video_out = 537395325;
        public static int tagContainer = 537395299;
        public static int tao_kit_big_gallery = 537395351;
        public static int tao_kit_gallery_content_tv = 537395357;
        public static int tao_kit_gallery_index_tv = 537395355;
        public static int tao_kit_gallery_ll = 537395352;
        public static int tao_kit_gallery_title_tv = 537395353;
        /**
         * The ten taodetail_TBDialog_ fields cover 537395789 to 537395798, each value once. Their
         * value order is not their name order: content_ly is lowest at 537395789, and buttons_OK
         * is highest at 537395798.
         */
        public static int taodetail_TBDialog_buttons = 537395795;
        public static int taodetail_TBDialog_buttons_Cancel = 537395796;
        public static int taodetail_TBDialog_buttons_Neutral = 537395797;
        public static int taodetail_TBDialog_buttons_OK = 537395798;
        public static int taodetail_TBDialog_buttons_bg = 537395793;
        public static int taodetail_TBDialog_buttons_line = 537395794;
        public static int taodetail_TBDialog_content_coustom = 537395790;
        public static int taodetail_TBDialog_content_ly = 537395789;
        public static int taodetail_TBDialog_content_message = 537395792;
        public static int taodetail_TBDialog_icon = 537395791;
        /**
         * taodetail_buttons through taodetail_set, together with taodetail_neterror_popu listed
         * above them, fill 537395782 to 537395788 one value each. For example,
         * taodetail_neterror_popu is 537395782 and taodetail_cancel is 537395788.
         */
        public static int taodetail_buttons = 537395785;
        public static int taodetail_cancel = 537395788;
        public static int taodetail_errortext = 537395783;
        public static int taodetail_imageView = 537395784;
        public static int taodetail_neterror_popu = 537395782;
        public static int taodetail_refresh = 537395787;
        public static int taodetail_set = 537395786;
        /**
         * The two taodetail_uik_ fields hold 537395799 and 537395800, and mask_layout and
         * progress, listed far earlier, hold 537395801 and 537395802. Values run on across fields
         * that the alphabetical listing separates.
         */
        public static int taodetail_uik_circularProgress = 537395799;
        public static int taodetail_uik_progressText = 537395800;
        public static int text = 537395409;
        public static int time_tip = 537395253;
        public static int tip = 537395308;
        public static int tips = 537395267;
        public static int title = 2131427391;
        public static int titleColumn = 537395304;
        public static int title_bar = 537395359;
        public static int tm_activity_evaluate_gallery_scroll_view = 537395356;
        public static int tm_detail_background = 537395345;
        public static int tm_detail_coupon_blank = 537395434;
        public static int tm_detail_enter_youhui = 537395489;
        public static int tm_mcart_coupon_amount_textview = 537395419;
        public static int tm_mcart_coupon_desc_textview = 537395421;
        public static int tm_mcart_coupon_get_btn = 537395420;
        public static int tm_mcart_coupon_valid_time_textview = 537395422;
        public static int tmall_point_icon = 537395490;
        public static int tmall_point_text = 537395491;
        public static int tmall_youhui_text = 537395516;
        public static int toast_desc = 537395898;
        public static int toast_layout = 537395895;
        public static int toast_msg = 537395897;
        public static int tvItemTitle = 537395298;
        public static int tvPeriod = 537395283;
        public static int tvPrice = 537395281;
        public static int tvSaleCount = 537395300;
        public static int tvTitle = 537395282;
        public static int tv_author = 537395340;
        public static int tv_bottombar_total_price = 537395201;
        public static int tv_button = 537395616;
        public static int tv_buy = 537395618;
        public static int tv_catagory = 537395232;
        public static int tv_chose_sku = 537395503;
        public static int tv_city_name = 537395233;
        public static int tv_close = 537395348;
        public static int tv_combo_ic = 537395622;
        public static int tv_combo_item_price = 537395363;
        public static int tv_combo_name = 537395621;
        public static int tv_common_original_price = 537395386;
        public static int tv_common_original_price_label = 537395385;
        public static int tv_common_sold_count = 537395383;
        public static int tv_common_tag = 537395384;
        public static int tv_common_tag_ll = 537395382;
        public static int tv_desc_quality_title = 537395319;
        public static int tv_desc_size_chart_item = 537395366;
        public static int tv_desc_size_chart_recommend = 537395365;
        public static int tv_hint = 537395615;
        public static int tv_hintbanner_panel = 537395614;
        public static int tv_jhs_common_price = 537395381;
        public static int tv_jhs_common_price_rmb = 537395380;
        public static int tv_jhs_qqjx_price = 537395403;
        public static int tv_jhs_qqjx_price_rmb = 537395402;
        public static int tv_jhs_waiting_title = 537395259;
        public static int tv_like_count = 537395341;
        public static int tv_listitem_my_size_chart_title = 537395407;
        public static int tv_listitem_my_size_chart_val = 537395408;
        public static int tv_my_size_chart_illustration_title = 537395372;
        public static int tv_my_size_chart_rate_content_size = 537395376;
        public static int tv_my_size_chart_rate_title = 537395374;
        public static int tv_my_size_chart_tip = 537395369;
        public static int tv_my_size_chart_title = 537395368;
        public static int tv_o2o_action = 537395630;
        public static int tv_o2o_arrow_right = 537395625;
        public static int tv_o2o_location = 537395629;
        public static int tv_o2o_location_ic = 537395626;
        public static int tv_o2o_shop_info = 537395628;
        public static int tv_o2o_shop_name = 537395627;
        public static int tv_qqjx_goods_way = 537395400;
        public static int tv_qqjx_original_price = 537395405;
        public static int tv_qqjx_original_price_label = 537395404;
        public static int tv_qqjx_sold_count = 537395406;
        public static int tv_quality_desc = 537395322;
        public static int tv_recommend_size_chart_tip = 537395378;
        public static int tv_recommend_size_chart_title = 537395377;
        public static int tv_recommend_tip = 537395504;
        public static int tv_size_chart_actionbar_back = 537395601;
        public static int tv_size_chart_actionbar_edit = 537395603;
        public static int tv_size_chart_actionbar_title = 537395602;
        /**
         * Lies in the higher range at 2131427887, as does title at 2131427391. The two are
         * distinct values despite the shared word in their names.
         */
        public static int tv_title = 2131427887;
        public static int tv_update_time = 537395343;
        public static int unit = 537395539;
        public static int upBlock = 537395280;
        public static int v_detail_size_chart_bottom_div = 537395367;
        public static int v_detail_size_chart_top_div = 537395364;
        public static int v_my_size_chart = 537395604;
        public static int v_my_size_chart_illustration = 537395606;
        public static int v_my_size_chart_rate_info = 537395607;
        public static int v_recommend_size_chart = 537395605;
        public static int v_symbol_point = 537395632;
        public static int v_symbol_shadow = 537395631;
        public static int value = 537395441;
        public static int wangwang = 537395269;
        public static int wangwang_icon = 537395270;
        public static int wangwang_title = 537395271;
        public static int wear_dataColumn = 537395311;
        public static int wear_item_content_lt = 537395314;
        public static int wear_item_title = 537395313;
        public static int wear_item_title_line = 537395312;
        public static int youhui_text = 537395493;
        public static int zoomSupport = 2131427359;
    }

    /**
     * Values climb one per field in name order from actionbar_btn_selector at 537001984 to
     * dialog_error_bt_cs at 537002112: 129 fields and 129 values. After the one field outside that
     * range, the climb picks up with gray_corners_bg at 537002113. Further down the run has
     * several gaps.
     */
    public static final class DrawableRes {
        public static int actionbar_btn_selector = 537001984;
        public static int bg_cs_dw = 537001985;
        public static int bg_cs_mn = 537001986;
        public static int bg_sidebar = 537001987;
        public static int btn_detail_combtn_click = 537001988;
        public static int btn_gray_bg = 537001989;
        public static int btn_nor_bg = 537001990;
        public static int btn_text_nor_fg = 537001991;
        public static int buyer_rate_cap = 537001992;
        public static int buyer_rate_crown = 537001993;
        public static int buyer_rate_red = 537001994;
        public static int buyer_rate_yellow = 537001995;
        public static int connectorerr_bg = 537001996;
        public static int contract_city_selected = 537001997;
        public static int copy_link = 537001998;
        public static int copy_title = 537001999;
        public static int dash_line = 537002000;
        public static int desc_packing_list_dash_line = 537002001;
        public static int detail_actionbar_moreview_msgcount_bg = 537002002;
        public static int detail_actionbar_moreview_msgcount_double_bg = 537002003;
        public static int detail_avatar = 537002004;
        public static int detail_back_icon = 537002005;
        public static int detail_border_btn = 537002006;
        public static int detail_border_default_btn = 537002007;
        public static int detail_bottombar_addtocart_bg = 537002008;
        public static int detail_bottombar_confirm_bg = 537002009;
        public static int detail_bottombar_hotspot_waiting_bg = 537002010;
        public static int detail_bottombar_ic_jhs = 537002011;
        public static int detail_bottombar_jhs_common_waiting_bg = 537002012;
        public static int detail_bottombar_jhs_fcdp_waiting_bg = 537002013;
        public static int detail_bottombar_jhs_qqjx_waiting_bg = 537002014;
        public static int detail_bottombar_jhs_waiting_reminded_bg = 537002015;
        public static int detail_bottombar_presale_buy_bg = 537002016;
        public static int detail_bottombar_text_fg = 537002017;
        public static int detail_btn_red = 537002018;
        public static int detail_btn_red_disabled = 537002019;
        public static int detail_btn_red_normal = 537002020;
        public static int detail_btn_red_pressed = 537002021;
        public static int detail_btn_red_white = 537002022;
        public static int detail_btn_white_normal = 537002023;
        public static int detail_btn_white_pressed = 537002024;
        public static int detail_comment_headimg_bg = 537002025;
        public static int detail_contract_phone_refush = 537002026;
        public static int detail_coupon_info = 537002027;
        public static int detail_desc_error_btn_bg = 537002028;
        public static int detail_desc_error_icon_bg = 537002029;
        public static int detail_desc_fillet16 = 537002030;
        public static int detail_desc_morebtn_arrow = 537002031;
        public static int detail_desc_pic3d_arrow = 537002032;
        public static int detail_desc_quality_ic = 537002033;
        public static int detail_desc_quality_item_desc_bg = 537002034;
        public static int detail_desc_sizechart_thumb = 537002035;
        public static int detail_desc_skubar_checked_bg = 537002036;
        public static int detail_desc_skubar_unchecked_bg = 537002037;
        public static int detail_float_dialog_divider = 537002038;
        public static int detail_icon_cart = 537002039;
        public static int detail_icon_cart_market = 537002040;
        public static int detail_icon_collapse = 537002041;
        public static int detail_icon_entershop = 537002042;
        public static int detail_icon_entershop_normal = 537002043;
        public static int detail_icon_entershop_pressed = 537002044;
        public static int detail_icon_expand = 537002045;
        public static int detail_icon_fav_normal = 537002046;
        public static int detail_icon_fav_pressed = 537002047;
        public static int detail_icon_fqg = 537002048;
        public static int detail_icon_guarantee = 537002049;
        public static int detail_icon_jhslogo = 537002050;
        public static int detail_icon_mjs = 537002051;
        public static int detail_icon_next = 537002052;
        public static int detail_icon_rotate = 537002053;
        public static int detail_icon_rotate_black = 537002054;
        public static int detail_icon_share = 537002055;
        public static int detail_icon_tag = 537002056;
        public static int detail_icon_wangxin = 537002057;
        public static int detail_icon_wangxin_enable = 537002058;
        public static int detail_icon_wangxin_normal = 537002059;
        public static int detail_icon_wangxin_pressed = 537002060;
        public static int detail_image_viewer_index_bg = 537002061;
        public static int detail_img_load_fail = 537002062;
        public static int detail_index_dot_normal = 537002063;
        public static int detail_index_dot_selected = 537002064;
        public static int detail_jhs_common_bottombar_confirm_bg = 537002065;
        public static int detail_jhs_fcdp_bottombar_confirm_bg = 537002066;
        public static int detail_jhs_marketing_btn_bg_normal = 537002067;
        public static int detail_jhs_marketing_type_bg = 537002068;
        public static int detail_jhs_qqjx_bottombar_confirm_bg = 537002069;
        public static int detail_jhs_qqjx_default_bg = 537002070;
        public static int detail_jhs_sold_bg = 537002071;
        public static int detail_ladygo_bg = 537002072;
        public static int detail_main_bottom_vip_bg = 537002073;
        public static int detail_main_coupon_get = 537002074;
        public static int detail_main_promotion_link_bg = 537002075;
        public static int detail_main_seller_gold = 537002076;
        public static int detail_main_view_bg = 537002077;
        public static int detail_main_view_internal_bg = 537002078;
        public static int detail_main_view_internal_bg_2 = 537002079;
        public static int detail_main_view_logo_bg = 537002080;
        public static int detail_main_view_transparent_bg = 537002081;
        public static int detail_main_view_withcorners_bg = 537002082;
        public static int detail_main_view_withcorners_bold_bg = 537002083;
        public static int detail_market_bg_addcart = 537002084;
        public static int detail_market_bg_countdown_timer = 537002085;
        public static int detail_market_ic_flash = 537002086;
        public static int detail_new_hint_bg = 537002087;
        public static int detail_panorama_guide = 537002088;
        public static int detail_panorama_placeholder = 537002089;
        public static int detail_phonenum_arrow_right = 537002090;
        public static int detail_phonenum_gray_bg = 537002091;
        public static int detail_phonenum_number_edit_bg = 537002092;
        public static int detail_phonenum_number_search_bg = 537002093;
        public static int detail_phonenum_red_bg = 537002094;
        public static int detail_picture_load = 537002095;
        public static int detail_popup_list_item_bg = 537002096;
        public static int detail_popup_share = 537002097;
        public static int detail_rate_tag_negative_bg = 537002098;
        public static int detail_rate_tag_positive_bg = 537002099;
        public static int detail_seckill_qstloadfail = 537002100;
        public static int detail_service_banner_button_round_orange = 537002101;
        public static int detail_service_banner_mark_corners = 537002102;
        public static int detail_shop_hl_bg = 537002103;
        public static int detail_shop_hl_green_bg = 537002104;
        public static int detail_shop_jhs_hl_bg = 537002105;
        public static int detail_shop_promo_tag = 537002106;
        public static int detail_size_chart_dropdown_window_bg = 537002107;
        public static int detail_size_chart_recommend_line_bg = 537002108;
        public static int detail_size_chart_role_drop_down_listview_selector = 537002109;
        public static int detail_video_play = 537002110;
        public static int detail_viewbg_circular_orange = 537002111;
        public static int dialog_error_bt_cs = 537002112;
        /**
         * The only field in this holder outside the 5370… range: 2130837530. The run around it
         * carries on as if it were absent, since gray_corners_bg continues from
         * dialog_error_bt_cs.
         */
        public static int error = 2130837530;
        public static int gray_corners_bg = 537002113;
        /**
         * Jumps from gray_corners_bg at 537002113 to 537002124. No field here holds the ten values
         * between them.
         */
        public static int jhs_bg_common_detail_price_countdown = 537002124;
        public static int jhs_bg_fcdp_detail_price_countdown = 537002125;
        public static int jhs_bg_qqjx_detail_price_countdown = 537002126;
        /**
         * Jumps again, from 537002126 to 537002171. The fields from red_corners_bg to
         * shape_button_nor_nm then take 537002171 to 537002181 consecutively.
         */
        public static int red_corners_bg = 537002171;
        public static int seller_rate_blue = 537002172;
        public static int seller_rate_cap = 537002173;
        public static int seller_rate_crown = 537002174;
        public static int seller_rate_red = 537002175;
        public static int shape_button_nor_ds = 537002176;
        public static int shape_button_nor_dw = 537002177;
        public static int shape_button_nor_gray_ds = 537002178;
        public static int shape_button_nor_gray_dw = 537002179;
        public static int shape_button_nor_gray_nm = 537002180;
        public static int shape_button_nor_nm = 537002181;
        /**
         * 537002182 has no field. tao_kit_loading starts at 537002183, and the taodetail_ fields
         * follow through 537002187.
         */
        public static int tao_kit_loading = 537002183;
        public static int taodetail_core_external_shape_waitview = 537002184;
        public static int taodetail_core_external_shape_waitview_transparent = 537002185;
        public static int taodetail_ic_avatar = 537002186;
        public static int taodetail_waiting = 537002187;
        /**
         * Jumps from 537002187 to 537002228. The last seven fields then run consecutively to
         * 537002234.
         */
        public static int tb_icon_detail_tmallicon = 537002228;
        public static int tm_user_head = 537002229;
        public static int toast_three_row_bg = 537002230;
        public static int vertiacal_dash_line = 537002231;
        public static int white_corners_bg = 537002232;
        public static int white_corners_phonedit_bg = 537002233;
        public static int white_corners_selected_bg = 537002234;
    }

    /**
     * Names are sorted as text, not by the number in their suffix, and values follow that text
     * order. So detail_d10 is 537329666 while detail_d2 is 537329672, six higher. Do not pick a
     * field by assuming the suffix numbers rise with the values or with each other; read the field
     * named.
     */
    public static final class DimenRes {
        public static int detail_bottom_bar_height = 537329664;
        public static int detail_bottom_bar_hint_height = 537329665;
        public static int detail_d10 = 537329666;
        public static int detail_d12 = 537329667;
        public static int detail_d14 = 537329668;
        public static int detail_d15 = 537329669;
        public static int detail_d16 = 537329670;
        public static int detail_d18 = 537329671;
        /**
         * Placed after detail_d18 (537329671) and before detail_d20 (537329673) because "d2" sorts
         * between them as text. Its value 537329672 follows that placement.
         */
        public static int detail_d2 = 537329672;
        public static int detail_d20 = 537329673;
        public static int detail_d21 = 537329674;
        public static int detail_d23 = 537329675;
        public static int detail_d24 = 537329676;
        public static int detail_d25 = 537329677;
        public static int detail_d3 = 537329678;
        public static int detail_d30 = 537329679;
        public static int detail_d32 = 537329680;
        public static int detail_d34 = 537329681;
        public static int detail_d4 = 537329682;
        public static int detail_d42 = 537329683;
        public static int detail_d5 = 537329684;
        public static int detail_d50 = 537329685;
        public static int detail_d6 = 537329686;
        public static int detail_d7 = 537329687;
        public static int detail_d8 = 537329688;
        public static int detail_d9 = 537329689;
        public static int detail_desc_goodsmatching_itempicwidth = 537329690;
        public static int detail_desc_picwithtitle_picwidth = 537329691;
        /**
         * The run continues unbroken from detail_bottom_bar_height at 537329664 through
         * detail_sub_price_text_size_small at 537329711, 48 fields for 48 values. The suffix-order
         * effect seen with detail_d repeats in the detail_f names, where detail_f9_dp comes last
         * at 537329705.
         */
        public static int detail_extra_price_text_size = 537329692;
        public static int detail_f10_dp = 537329693;
        public static int detail_f11_dp = 537329694;
        public static int detail_f12_dp = 537329695;
        public static int detail_f13_dp = 537329696;
        public static int detail_f14_dp = 537329697;
        public static int detail_f15_dp = 537329698;
        public static int detail_f16_dp = 537329699;
        public static int detail_f17_dp = 537329700;
        public static int detail_f18_dp = 537329701;
        public static int detail_f20_dp = 537329702;
        public static int detail_f24_dp = 537329703;
        public static int detail_f28_dp = 537329704;
        /**
         * Listed last among the detail_f names and highest of them at 537329705, because "f9"
         * sorts after "f28" as text.
         */
        public static int detail_f9_dp = 537329705;
        public static int detail_line_spacing = 537329706;
        public static int detail_list_item_height = 537329707;
        public static int detail_main_price_text_size_big = 537329708;
        public static int detail_main_price_text_size_normal = 537329709;
        public static int detail_sub_price_text_size_normal = 537329710;
        public static int detail_sub_price_text_size_small = 537329711;
        /**
         * Jumps from 537329711 to 537329739. The taodetail_ fields then run consecutively to
         * 537329747.
         */
        public static int taodetail_core_external_circular_progress_marginbottom = 537329739;
        public static int taodetail_core_external_circular_progress_margintop = 537329740;
        public static int taodetail_core_external_circular_progress_ringsize = 537329741;
        public static int taodetail_core_external_circular_progress_ringwidth = 537329742;
        public static int taodetail_core_external_circular_progress_textsize = 537329743;
        public static int taodetail_core_external_loading_mask_size = 537329744;
        public static int taodetail_loading_mask_size = 537329745;
        public static int taodetail_main_view_horizontal_margin = 537329746;
        public static int taodetail_main_view_vertical_margin = 537329747;
        /**
         * Stands alone at 537329756, nine past taodetail_main_view_vertical_margin.
         */
        public static int tm_detail_margin_one = 537329756;
    }

    /**
     * The three capitalised fields at the top sit in a separate range, 2131296268 to 2131296270.
     * The detail_ fields start a run at 537264128 and climb one per field in name order, with two
     * exceptions further down that hold values from past the end of the run.
     */
    public static final class ColorRes {
        public static int colorAccent = 2131296268;
        public static int colorPrimary = 2131296269;
        public static int colorPrimaryDark = 2131296270;
        public static int detail_051b28 = 537264128;
        public static int detail_11_11_red = 537264129;
        public static int detail_3 = 537264130;
        public static int detail_4 = 537264131;
        public static int detail_4a90e2 = 537264132;
        public static int detail_4d = 537264133;
        public static int detail_4e = 537264134;
        public static int detail_5f646c = 537264135;
        public static int detail_6 = 537264136;
        public static int detail_666666 = 537264137;
        public static int detail_9 = 537264138;
        public static int detail_9a9a9a = 537264139;
        public static int detail_a = 537264140;
        public static int detail_b = 537264141;
        public static int detail_bar_bg_button_color_grey = 537264142;
        public static int detail_bar_desc = 537264143;
        public static int detail_bar_text = 537264144;
        public static int detail_black = 537264145;
        public static int detail_black_10 = 537264146;
        public static int detail_black_4 = 537264147;
        public static int detail_bottom_icon_color = 537264148;
        public static int detail_bottom_icon_fav_done = 537264149;
        public static int detail_bottom_icon_wang_enable = 537264150;
        public static int detail_bottom_presell_txt_invisable = 537264151;
        public static int detail_bottombar = 537264152;
        public static int detail_bottombar_p = 537264153;
        public static int detail_bottombar_presale_buybg = 537264154;
        public static int detail_btn_pressed_bg_dark = 537264155;
        public static int detail_button_bg_color = 537264156;
        public static int detail_button_bg_pressed = 537264157;
        public static int detail_button_border_color = 537264158;
        /**
         * Out of step with its neighbours: 537264334, between detail_button_border_color at
         * 537264158 and detail_button_default_text_color at 537264159. It belongs by value with
         * detail_popup_list_item_fg (537264335), which comes right after the last tm_mcart_ field.
         */
        public static int detail_button_default_color = 537264334;
        public static int detail_button_default_text_color = 537264159;
        public static int detail_button_default_text_pressed_color = 537264160;
        public static int detail_c = 537264161;
        public static int detail_cf = 537264162;
        public static int detail_cnquality_countdown_bg = 537264163;
        public static int detail_cnquality_price_bg = 537264164;
        public static int detail_comment_tag_selected = 537264165;
        public static int detail_d = 537264166;
        public static int detail_desc_component_coupon_checked_bg = 537264167;
        public static int detail_desc_component_coupon_nor_bg = 537264168;
        public static int detail_desc_container_style2_nomoretip_bg = 537264169;
        public static int detail_desc_container_style2_nomoretip_textcolor = 537264170;
        public static int detail_desc_error_fg = 537264171;
        public static int detail_desc_indicator_selected_bg = 537264172;
        public static int detail_desc_measure_background_color = 537264173;
        public static int detail_desc_measure_text = 537264174;
        public static int detail_desc_measure_tip = 537264175;
        public static int detail_desc_normal_background = 537264176;
        public static int detail_desc_normal_text = 537264177;
        public static int detail_desc_product_key = 537264178;
        public static int detail_desc_skubar_checked_bg = 537264179;
        public static int detail_desc_skubar_unchecked_bg = 537264180;
        public static int detail_desc_text_color = 537264181;
        public static int detail_divider_backgroud = 537264182;
        public static int detail_divider_color = 537264183;
        public static int detail_e = 537264184;
        public static int detail_e5 = 537264185;
        public static int detail_e7 = 537264186;
        public static int detail_extra_price_fg = 537264187;
        public static int detail_f5 = 537264188;
        public static int detail_f7 = 537264189;
        public static int detail_f8 = 537264190;
        public static int detail_f9 = 537264191;
        public static int detail_fenwei_bg = 537264192;
        public static int detail_ff = 537264193;
        public static int detail_float_dialog_bg = 537264194;
        public static int detail_galery_picture_bottom_bg = 537264195;
        public static int detail_gray = 537264196;
        public static int detail_green = 537264197;
        public static int detail_half_orange_light_2 = 537264198;
        public static int detail_jhs_common_fg = 537264199;
        public static int detail_jhs_not_start = 537264200;
        public static int detail_jhs_online = 537264201;
        public static int detail_jhs_view_bg = 537264202;
        public static int detail_jhs_white_text = 537264203;
        public static int detail_light_orange = 537264204;
        public static int detail_main_price_fg = 537264205;
        public static int detail_main_saleinfo_bg = 537264206;
        public static int detail_main_title_color = 537264207;
        public static int detail_more_icon_color = 537264208;
        public static int detail_orange = 537264209;
        public static int detail_orange_light_1 = 537264210;
        public static int detail_packing_list_txt_color = 537264211;
        public static int detail_page_background = 537264212;
        /**
         * Also out of step, at 537264335. Its neighbours are detail_page_background at 537264212
         * and detail_pressed_bg_light_d at 537264213.
         */
        public static int detail_popup_list_item_fg = 537264335;
        public static int detail_pressed_bg_light_d = 537264213;
        public static int detail_pressed_bg_light_pressed = 537264214;
        public static int detail_pruduct_value = 537264215;
        public static int detail_rate_tag_negative = 537264216;
        public static int detail_rate_tag_positive = 537264217;
        public static int detail_right_text = 537264218;
        public static int detail_service_banner_orange = 537264219;
        public static int detail_service_banner_white = 537264220;
        public static int detail_shop_high_bg = 537264221;
        public static int detail_shop_low_bg = 537264222;
        public static int detail_sku_picker_text_fg = 537264223;
        public static int detail_sub_price_fg = 537264224;
        public static int detail_sub_title = 537264225;
        public static int detail_tabwidget = 537264226;
        public static int detail_text_accessory = 537264227;
        public static int detail_text_bold = 537264228;
        public static int detail_text_default = 537264229;
        public static int detail_text_divider = 537264230;
        public static int detail_text_jhs_promotion = 537264231;
        public static int detail_text_price = 537264232;
        public static int detail_theme_color = 537264233;
        public static int detail_tip2color = 537264234;
        public static int detail_tips = 537264235;
        public static int detail_title = 537264236;
        public static int detail_title_share = 537264237;
        public static int detail_transparent = 537264238;
        public static int detail_view_background = 537264239;
        public static int detail_white = 537264240;
        public static int detail_white_20 = 537264241;
        public static int detail_white_70 = 537264242;
        public static int detail_white_80 = 537264243;
        public static int inter_tip_color = 537264244;
        /**
         * Jumps from inter_tip_color at 537264244 to 537264290. The three taodetail_ fields then
         * take 537264290 to 537264292.
         */
        public static int taodetail_core_external_circular_progress_background = 537264290;
        public static int taodetail_core_external_circular_progress_ringcolor = 537264291;
        public static int taodetail_core_external_circular_progress_textcolor = 537264292;
        /**
         * The five tm_mcart_ fields take 537264329 to 537264333. The two fields placed earlier in
         * the listing, at 537264334 and 537264335, carry the count on past them.
         */
        public static int tm_mcart_color_amount_high = 537264329;
        public static int tm_mcart_color_amount_middle = 537264330;
        public static int tm_mcart_color_coupon_bg_high = 537264331;
        public static int tm_mcart_color_coupon_bg_low = 537264332;
        public static int tm_mcart_color_coupon_bg_middle = 537264333;
    }

    /**
     * Names sort as text, so detail_theme10 to detail_theme14 come between detail_theme1 and
     * detail_theme2, and the values follow that order. Adding n to detail_theme1 does not give
     * detail_theme(1+n). For example, detail_theme1 + 1 = 537198593, which is detail_theme10, not
     * detail_theme2 at 537198598. Choose a theme by its field, not by arithmetic on a suffix.
     */
    public static final class ThemeRes {
        public static int detail_theme1 = 537198592;
        /**
         * Second by value at 537198593, immediately after detail_theme1, because "theme10" sorts
         * before "theme2".
         */
        public static int detail_theme10 = 537198593;
        public static int detail_theme11 = 537198594;
        public static int detail_theme12 = 537198595;
        public static int detail_theme13 = 537198596;
        public static int detail_theme14 = 537198597;
        /**
         * 537198598, five past detail_theme1, because the five detail_theme1x fields sit between
         * them.
         */
        public static int detail_theme2 = 537198598;
        public static int detail_theme3 = 537198599;
        public static int detail_theme4 = 537198600;
        public static int detail_theme5 = 537198601;
        public static int detail_theme6 = 537198602;
        public static int detail_theme7 = 537198603;
        public static int detail_theme8 = 537198604;
        public static int detail_theme9 = 537198605;
    }

    /**
     * ActionBarItem and DetailBannerAnim hold 537526272 and 537526273. No field here holds the
     * next six values before TMText at 537526280.
     */
    public static final class Style {
        public static int ActionBarItem = 537526272;
        public static int DetailBannerAnim = 537526273;
        public static int TMText = 537526280;
        /**
         * Listed before TMText_Title, yet its value, 537526283, is above TMText_Title at 537526281
         * and TMText_Title_SingleLine at 537526282. In the text sort, capital A sorts before the
         * underscore, while the values follow a different order.
         */
        public static int TMTextAppearance = 537526283;
        public static int TMText_Title = 537526281;
        public static int TMText_Title_SingleLine = 537526282;
        /**
         * 537526287 leaves three values without a field after TMTextAppearance. The lower-case
         * detail_ fields then resume at 537526290.
         */
        public static int Theme_TBDialog = 537526287;
        public static int detail_b0 = 537526290;
        public static int detail_b1 = 537526291;
        public static int detail_b7 = 537526292;
        public static int detail_btn_parent = 537526293;
        public static int detail_desc_t3d_dialog_style = 537526294;
        public static int tbSizeChartWindowAnim = 537526295;
    }

    /**
     * Each int[] here is paired with int fields named after it, and each such field is a position
     * in that array. Read a pair as Array[Array_field]. The three arrays between them cover
     * 536936448 to 536936502 without overlap: first Detail_RoundCornerImageView, then
     * DetailCore_TBCircularProgress, then DetailExt_FeatureNameSpace. The position fields are
     * listed alphabetically, not by position, and are not final. A position and its array must
     * change together, since inserting or removing an element shifts every later position.
     */
    public static final class Styleable {
        /**
         * Sixteen consecutive values, 536936451 to 536936466, so valid positions are 0 to 15. Only
         * positions 8 to 15 have a named field here. Position 16 or more throws
         * ArrayIndexOutOfBoundsException.
         */
        public static int[] DetailCore_TBCircularProgress = new int[] {536936451, 536936452, 536936453, 536936454, 536936455, 536936456, 536936457, 536936458, 536936459, 536936460, 536936461, 536936462, 536936463, 536936464, 536936465, 536936466};
        /**
         * Position 14, so DetailCore_TBCircularProgress[14] is 536936451 + 14 = 536936465.
         */
        public static int DetailCore_TBCircularProgress_progressAlpha = 14;
        public static int DetailCore_TBCircularProgress_progressBackground = 15;
        public static int DetailCore_TBCircularProgress_progressText = 11;
        public static int DetailCore_TBCircularProgress_progressTextColor = 13;
        public static int DetailCore_TBCircularProgress_progressTextSize = 12;
        /**
         * Lowest named position in this group. DetailCore_TBCircularProgress[8] is 536936451 + 8 =
         * 536936459. ringWidth (9) and ringSize (10) follow by position, though ringSize is listed
         * first.
         */
        public static int DetailCore_TBCircularProgress_ringColor = 8;
        public static int DetailCore_TBCircularProgress_ringSize = 10;
        public static int DetailCore_TBCircularProgress_ringWidth = 9;
        /**
         * Thirty-six consecutive values, 536936467 to 536936502, so valid positions are 0 to 35.
         * Only positions 18 to 35 have named fields, each used once, in an order unrelated to the
         * listing.
         */
        public static int[] DetailExt_FeatureNameSpace = new int[] {536936467, 536936468, 536936469, 536936470, 536936471, 536936472, 536936473, 536936474, 536936475, 536936476, 536936477, 536936478, 536936479, 536936480, 536936481, 536936482, 536936483, 536936484, 536936485, 536936486, 536936487, 536936488, 536936489, 536936490, 536936491, 536936492, 536936493, 536936494, 536936495, 536936496, 536936497, 536936498, 536936499, 536936500, 536936501, 536936502};
        /**
         * Position 30, so DetailExt_FeatureNameSpace[30] is 536936467 + 30 = 536936497.
         */
        public static int DetailExt_FeatureNameSpace_autoScaleFeature = 30;
        public static int DetailExt_FeatureNameSpace_binaryPageFeature = 23;
        public static int DetailExt_FeatureNameSpace_bounceScrollFeature = 28;
        public static int DetailExt_FeatureNameSpace_cellAnimatorFeature = 33;
        /**
         * Position 18, the lowest named one here: DetailExt_FeatureNameSpace[18] is 536936467 + 18
         * = 536936485.
         */
        public static int DetailExt_FeatureNameSpace_clickDrawableMaskFeature = 18;
        public static int DetailExt_FeatureNameSpace_clickViewMaskFeature = 22;
        /**
         * Position 35, the last slot: DetailExt_FeatureNameSpace[35] is 536936502, the array's
         * final element.
         */
        public static int DetailExt_FeatureNameSpace_dragToRefreshFeature = 35;
        /**
         * Unlike the other feature names, this one is all lower case, so it must be written
         * exactly as it stands. It holds position 32, which gives 536936499.
         */
        public static int DetailExt_FeatureNameSpace_imagesavefeature = 32;
        public static int DetailExt_FeatureNameSpace_parallaxScrollFeature = 27;
        public static int DetailExt_FeatureNameSpace_pencilShapeFeature = 29;
        public static int DetailExt_FeatureNameSpace_pinnedHeaderFeature = 24;
        public static int DetailExt_FeatureNameSpace_pullToRefreshFeature = 25;
        public static int DetailExt_FeatureNameSpace_ratioFeature = 19;
        public static int DetailExt_FeatureNameSpace_recyclerCellAnimatorFeature = 34;
        public static int DetailExt_FeatureNameSpace_rotateFeature = 31;
        public static int DetailExt_FeatureNameSpace_roundFeature = 20;
        public static int DetailExt_FeatureNameSpace_roundRectFeature = 21;
        public static int DetailExt_FeatureNameSpace_stickyScrollFeature = 26;
        /**
         * Three consecutive values, 536936448 to 536936450, at positions 0 to 2. Each of the three
         * position fields below names one of them.
         */
        public static int[] Detail_RoundCornerImageView = new int[] {536936448, 536936449, 536936450};
        public static int Detail_RoundCornerImageView_border_color = 1;
        public static int Detail_RoundCornerImageView_border_padding = 2;
        /**
         * Position 0, listed last of the three because of the text sort.
         * Detail_RoundCornerImageView[0] is 536936448, while border_color (1) and border_padding
         * (2) map to 536936449 and 536936450.
         */
        public static int Detail_RoundCornerImageView_border_width = 0;
        /**
         * Four consecutive values, 2130771981 to 2130771984, in the higher range, unlike the other
         * three arrays. Positions 0 to 3 each have exactly one named field below.
         */
        public static int[] GEView = new int[] {2130771981, 2130771982, 2130771983, 2130771984};
        public static int GEView_extendedViewFeature = 0;
        /**
         * Position 3, so GEView[3] is 2130771981 + 3 = 2130771984. minZoomScale at position 2
         * gives 2130771983, and useLoading at 1 gives 2130771982.
         */
        public static int GEView_maxZoomScale = 3;
        public static int GEView_minZoomScale = 2;
        public static int GEView_useLoading = 1;
    }
}
