/*
 * Groups fixed int identifiers into two nested holder classes, one for layouts and one for views.
 * Callers read these static fields directly, and the classes have no methods. Most fields are
 * compile-time constants, so javac copies their values into every class that uses them. Some
 * fields in LayoutIds are blank finals that the static initializer sets instead. Reading one of
 * those is a real field access at run time, and the first such read makes the JVM initialize
 * LayoutIds.
 */
package com.taobao.ju.android.detail;

/**
 * Acts only as a namespace. It declares no fields or methods of its own, and every value is a
 * static field of one of the two nested classes, so references read as
 * DetailResources.LayoutIds.name or DetailResources.Ids.name.
 */
public final class DetailResources {

    /** R.layout Resource id class **/
    public static final class LayoutIds {
        /**
         * Values come from two numeric runs that are interleaved by name. Entries like this one
         * use the 2130968xxx and 2130969xxx range, which has gaps between neighbours (604, 605,
         * then 612). The detail_, jhs_detail_, notjhs_, rvp_, taodetail_, taodsku_ and taosku_
         * entries hold the 537067xxx run.
         */
        public static final int actionsheet_button = 2130968604;
        public static final int actionsheet_container = 2130968605;
        public static final int avsdk_video_bottom_controller = 2130968612;
        public static final int console_choose_log_tag = 2130968613;
        public static final int console_drop_down_list_item = 2130968614;
        public static final int console_textview = 2130968615;
        public static final int console_window_bar = 2130968616;
        /**
         * First value of the 537067xxx run. Following the alphabetical order of this listing, the
         * run rises by exactly one per name, from 537067520 here to 537067739 at
         * taosku_view_progress_item. That makes 220 values with no gap and no repeat. Nothing in
         * this class checks that a new value stays unique, so any addition has to be matched
         * against this sequence by hand.
         */
        public static final int detail_ask_answer = 537067520;
        public static final int detail_ask_empty = 537067521;
        public static final int detail_ask_has_question = 537067522;
        public static final int detail_ask_item = 537067523;
        public static final int detail_ask_question = 537067524;
        public static final int detail_ask_test_activity = 537067525;
        public static final int detail_ask_title = 537067526;
        public static final int detail_avatar_groups = 537067527;
        public static final int detail_blacklight_coupons_view = 537067528;
        public static final int detail_blacklight_indicator_bar_container = 537067529;
        public static final int detail_bottombar = 537067530;
        public static final int detail_bottombar_blacklight = 537067531;
        public static final int detail_bottombar_fav_view = 537067532;
        public static final int detail_bottombar_gradient = 537067533;
        public static final int detail_bottombar_hotspot_normal = 537067534;
        public static final int detail_bottombar_hotspot_remind = 537067535;
        public static final int detail_bottombar_hotspot_seckill = 537067536;
        public static final int detail_bottombar_icon_view = 537067537;
        /**
         * Declared without an initializer, so it is a blank final and not a compile-time constant.
         * It gets 537067538 in the static block below, which fills the slot between
         * detail_bottombar_icon_view (537067537) and detail_bottombar_shop_view (537067539). As a
         * result it cannot be a switch case label, and callers read it at run time instead of
         * having it inlined.
         */
        public static final int detail_bottombar_presale;
        public static final int detail_bottombar_shop_view = 537067539;
        public static final int detail_bottombar_spike = 537067540;
        public static final int detail_bottombar_waitforstart = 537067541;
        public static final int detail_bottombar_wang_view = 537067542;
        public static final int detail_ct_pack_trade_layout = 537067543;
        public static final int detail_ct_price_layout = 537067544;
        public static final int detail_desc_containerstyle4 = 537067545;
        public static final int detail_desc_coupon = 537067546;
        public static final int detail_desc_divider = 537067547;
        public static final int detail_desc_division_title = 537067548;
        public static final int detail_desc_errorview = 537067549;
        public static final int detail_desc_goodsmatching = 537067550;
        public static final int detail_desc_image_with_title = 537067551;
        public static final int detail_desc_iteminfo = 537067552;
        public static final int detail_desc_iteminfo2 = 537067553;
        public static final int detail_desc_measures_layout = 537067554;
        public static final int detail_desc_measures_title_item = 537067555;
        public static final int detail_desc_miaoshifu = 537067556;
        public static final int detail_desc_model_wear = 537067557;
        public static final int detail_desc_model_wear_item = 537067558;
        public static final int detail_desc_offline_store = 537067559;
        public static final int detail_desc_packing_list_item = 537067560;
        public static final int detail_desc_packing_list_layout = 537067561;
        public static final int detail_desc_pic3d = 537067562;
        public static final int detail_desc_quality = 537067563;
        public static final int detail_desc_quality_item = 537067564;
        public static final int detail_desc_skubar = 537067565;
        public static final int detail_desc_t3d = 537067566;
        public static final int detail_desc_t3d_dialog = 537067567;
        public static final int detail_desc_user_talk = 537067568;
        public static final int detail_desc_weex = 537067569;
        public static final int detail_divider_with_text_and_icon = 537067570;
        public static final int detail_float_dialog = 537067571;
        public static final int detail_float_dialog_production_params = 537067572;
        public static final int detail_gallery_activity = 537067573;
        public static final int detail_gallery_image = 537067574;
        public static final int detail_highlight_divider = 537067575;
        public static final int detail_hot_answer = 537067576;
        public static final int detail_include_combo_item = 537067577;
        public static final int detail_include_desc_size_chart_title_column = 537067578;
        public static final int detail_include_my_size_chart = 537067579;
        public static final int detail_include_my_size_chart_dropdown = 537067580;
        public static final int detail_include_my_size_chart_illustration = 537067581;
        public static final int detail_include_my_size_chart_rate_info = 537067582;
        public static final int detail_include_panorama_progress_bar = 537067583;
        public static final int detail_include_recommend_size_chart = 537067584;
        public static final int detail_indicator_bar_container = 537067585;
        public static final int detail_indicator_bar_navigator_layout = 537067586;
        public static final int detail_indicator_bar_navigator_layout_no_scroll = 537067587;
        public static final int detail_jhs_common_priceinfo_item = 537067588;
        public static final int detail_jhs_interval_price_layout = 537067589;
        public static final int detail_jhs_marketing_item = 537067590;
        public static final int detail_jhs_priceinfo_layout = 537067591;
        public static final int detail_jhs_qqjx_priceinfo_item = 537067592;
        public static final int detail_listitem_role_size_chart = 537067593;
        public static final int detail_main_bundle_product_info_img = 537067594;
        public static final int detail_main_comment_item = 537067595;
        public static final int detail_main_coupon = 537067596;
        public static final int detail_main_coupon_item = 537067597;
        public static final int detail_main_divider = 537067598;
        public static final int detail_main_entrance = 537067599;
        public static final int detail_main_gallery_beauty_view = 537067600;
        public static final int detail_main_gallery_ge_view = 537067601;
        public static final int detail_main_gallery_ge_view_zoomable = 537067602;
        public static final int detail_main_gallery_scroll_limit_tip = 537067603;
        public static final int detail_main_general_info_item = 537067604;
        public static final int detail_main_mul_stage = 537067605;
        public static final int detail_main_new_gallery = 537067606;
        public static final int detail_main_new_gallery_ex = 537067607;
        public static final int detail_main_new_title = 537067608;
        public static final int detail_main_price = 537067609;
        public static final int detail_main_product_info_item = 537067610;
        public static final int detail_main_protection = 537067611;
        public static final int detail_main_protection_item = 537067612;
        public static final int detail_main_protection_label = 537067613;
        public static final int detail_main_protection_title_item = 537067614;
        public static final int detail_main_rate_header = 537067615;
        public static final int detail_main_rate_single = 537067616;
        public static final int detail_main_rate_tags = 537067617;
        public static final int detail_main_shop_dsr = 537067618;
        public static final int detail_main_shop_dsr_item = 537067619;
        public static final int detail_main_shop_header = 537067620;
        public static final int detail_main_shop_info = 537067621;
        public static final int detail_main_shop_item = 537067622;
        public static final int detail_main_shop_promotion_bar = 537067623;
        public static final int detail_main_shop_promotion_item = 537067624;
        public static final int detail_main_shop_promotion_sub_item = 537067625;
        public static final int detail_main_skuview = 537067626;
        public static final int detail_main_sys_button = 537067627;
        public static final int detail_main_tax_desc_item = 537067628;
        public static final int detail_main_title = 537067629;
        public static final int detail_main_xskuview = 537067630;
        public static final int detail_market_flash_activity = 537067631;
        public static final int detail_market_hot_activity = 537067632;
        public static final int detail_market_hot_activity_item = 537067633;
        public static final int detail_market_recommend = 537067634;
        public static final int detail_market_recommend_holder = 537067635;
        public static final int detail_market_recommend_item = 537067636;
        public static final int detail_phonenum_city_dialog = 537067637;
        public static final int detail_phonenum_city_item = 537067638;
        public static final int detail_phonenum_network_dialog = 537067639;
        public static final int detail_phonenum_network_item = 537067640;
        public static final int detail_phonenum_number_dialog = 537067641;
        public static final int detail_phonenum_number_item = 537067642;
        public static final int detail_phonenum_plan_dialog = 537067643;
        public static final int detail_phonenum_plan_item = 537067644;
        public static final int detail_phonenum_sale_dialog = 537067645;
        public static final int detail_service_banner = 537067646;
        public static final int detail_size_chart_fragment = 537067647;
        public static final int detail_sku_blank_view = 537067648;
        public static final int detail_tips_view = 537067649;
        public static final int detail_vh_bottom_bar = 537067650;
        public static final int detail_vh_bottom_bar_sm_cart = 537067651;
        public static final int detail_vh_combo = 537067652;
        public static final int detail_vh_o2o = 537067653;
        public static final int detail_view_wavingsymbol = 537067654;
        public static final int detail_yxg_banner = 537067655;
        /**
         * Last detail_ entry at 537067656. The run continues at 537067657 with
         * jhs_detail_activity, whose value is set in the static block rather than here.
         */
        public static final int detail_zhongrentuan_layout = 537067656;
        /**
         * Back in the 2130968xxx range. These values are independent of the 537067xxx run, so a
         * name's alphabetical neighbour says nothing about its number: downpop_window is
         * 2130968639 right after detail_zhongrentuan_layout at 537067656.
         */
        public static final int downpop_window = 2130968639;
        public static final int dw_comprehension_guide = 2130968640;
        public static final int dw_toast = 2130968641;
        public static final int huichang_countdown_layout = 2130968648;
        public static final int huichang_elevator_layout = 2130968649;
        public static final int huichang_marquee_layout = 2130968650;
        public static final int huichang_nearlyaround_layout = 2130968651;
        public static final int huichang_tbelevatortext_layout = 2130968652;
        public static final int jhs_ac_float_notice_view = 2130968660;
        public static final int jhs_ac_float_view = 2130968661;
        public static final int jhs_ac_fragment_container = 2130968662;
        public static final int jhs_ac_image_text = 2130968663;
        public static final int jhs_ac_item_list = 2130968664;
        public static final int jhs_ac_ju_actionbar = 2130968665;
        public static final int jhs_ac_ju_weex = 2130968667;
        public static final int jhs_ac_ju_windvane = 2130968668;
        public static final int jhs_actionbar = 2130968680;
        /**
         * From here to jhs_detail_zhongren_layout most entries are blank finals assigned in the
         * static block. Read together with the inline ones, they still form the unbroken run
         * 537067657 to 537067703. For example, jhs_detail_frag_item_spec is set to 537067669 and
         * the inline jhs_detail_history_tip holds 537067670.
         */
        public static final int jhs_detail_activity;
        public static final int jhs_detail_activity_recents;
        public static final int jhs_detail_banner_layout;
        public static final int jhs_detail_bottom_desc;
        public static final int jhs_detail_button_add_cart_layout;
        public static final int jhs_detail_button_buy_layout;
        public static final int jhs_detail_comment_fragment;
        public static final int jhs_detail_comment_item_image;
        public static final int jhs_detail_comment_item_new;
        public static final int jhs_detail_coupon_info;
        public static final int jhs_detail_desc_floating_view;
        public static final int jhs_detail_float_dialog;
        public static final int jhs_detail_frag_item_spec;
        public static final int jhs_detail_history_tip = 537067670;
        public static final int jhs_detail_interval_price_layout = 537067671;
        public static final int jhs_detail_iv_img;
        public static final int jhs_detail_ll_item_desc;
        public static final int jhs_detail_main;
        public static final int jhs_detail_main_comment_item;
        public static final int jhs_detail_main_down;
        public static final int jhs_detail_main_gallarybig;
        /**
         * Inline constant between two blank finals. The static block sets
         * jhs_detail_main_gallarybig to 537067677 and jhs_detail_main_rate_single to 537067679,
         * which leaves 537067678 for this one.
         */
        public static final int jhs_detail_main_gallery_ge_view = 537067678;
        public static final int jhs_detail_main_rate_single;
        public static final int jhs_detail_main_shop_header;
        public static final int jhs_detail_main_top;
        public static final int jhs_detail_marketing_item;
        public static final int jhs_detail_marketing_layout;
        public static final int jhs_detail_normal_price_layout = 537067684;
        public static final int jhs_detail_pintuan_buy_layout;
        public static final int jhs_detail_pintuan_square_empty;
        public static final int jhs_detail_pintuan_square_item;
        public static final int jhs_detail_pintuan_square_layout;
        /**
         * Its inline value 537067689 sits between jhs_detail_pintuan_square_layout (537067688) and
         * jhs_detail_priceinfo_layout (537067690), and both of those are set in the static block.
         * Because the two styles are mixed, seeing the whole sequence means reading the
         * declarations and the static block together.
         */
        public static final int jhs_detail_pintuan_toast_layout = 537067689;
        public static final int jhs_detail_priceinfo_layout;
        public static final int jhs_detail_recents_fragment;
        public static final int jhs_detail_recents_item;
        public static final int jhs_detail_shop_info;
        public static final int jhs_detail_spec_item;
        public static final int jhs_detail_specs_itemview;
        public static final int jhs_detail_tag_ju_service;
        public static final int jhs_detail_tag_layout;
        public static final int jhs_detail_titleinfo_layout;
        public static final int jhs_detail_toast_three_row;
        public static final int jhs_detail_view_empty;
        public static final int jhs_detail_view_error;
        public static final int jhs_detail_view_loading;
        public static final int jhs_detail_zhongren_layout;
        /**
         * Drops back to 2130968686. Unlike the 537067xxx run, this range skips numbers between
         * neighbours: jhs_frag_errorpage at 2130968693 is followed by jhs_item_today_news at
         * 2130968706.
         */
        public static final int jhs_dialog = 2130968686;
        public static final int jhs_feature_tip_layout = 2130968691;
        public static final int jhs_frag_banner = 2130968692;
        public static final int jhs_frag_errorpage = 2130968693;
        public static final int jhs_item_today_news = 2130968706;
        public static final int jhs_jui_default_header_clock_view = 2130968707;
        public static final int jhs_jui_dialog = 2130968708;
        public static final int jhs_jui_pull2refresh_scrollview_head = 2130968709;
        public static final int jhs_jui_qr_share_dialog = 2130968710;
        public static final int jhs_jui_spark_button = 2130968711;
        public static final int jhs_jui_tkl_generate_success_dialog = 2130968712;
        public static final int jhs_line_item_v4 = 2130968732;
        public static final int jhs_live_danmaku_layout = 2130968735;
        public static final int jhs_live_status_layout = 2130968736;
        public static final int jhs_notices = 2130968740;
        public static final int jhs_pull2refresh_scrollview_head = 2130968742;
        public static final int jhs_recycler_brand_goods_item = 2130968743;
        public static final int jhs_recycler_brand_goods_more = 2130968744;
        public static final int jhs_recycler_brand_horizontal = 2130968745;
        public static final int jhs_recycler_brand_horizontal_n = 2130968746;
        public static final int jhs_recycler_brand_more = 2130968747;
        public static final int jhs_recycler_item_goods = 2130968748;
        public static final int jhs_share_custom_view = 2130968752;
        public static final int jhs_share_icon_selrovel = 2130968753;
        public static final int jhs_share_popup_layout_sdk = 2130968754;
        public static final int jhs_update_tip_layout = 2130968759;
        public static final int jhs_video_container_layout = 2130968760;
        public static final int jhs_video_controller = 2130968761;
        public static final int jhs_video_network_tips_dialog = 2130968762;
        /**
         * Sorts after every jhs_ name yet continues the 537067xxx run at 537067704, straight after
         * jhs_detail_zhongren_layout (537067703). Its value is also set in the static block.
         */
        public static final int notjhs_detail_button_buy_layout;
        public static final int pop_layer_container = 2130968829;
        public static final int pop_layer_sando_layer = 2130968830;
        public static final int push_notification_view = 2130968831;
        /**
         * Keeps the run going at 537067705 even though the entries around it, such as
         * push_notification_view and search_error, hold 2130968xxx values.
         */
        public static final int rvp_fragment_container = 537067705;
        public static final int search_error = 2130968844;
        public static final int search_progress = 2130968845;
        public static final int share_item = 2130968849;
        public static final int share_target_view = 2130968850;
        public static final int share_view = 2130968851;
        /**
         * The taodetail_ and taodsku_ names hold 537067706 through 537067709. The run therefore
         * advances only on names that carry its values and skips the share_ entries above.
         */
        public static final int taodetail_core_dialog_connecterror_layout = 537067706;
        public static final int taodetail_core_external_circular_progress = 537067707;
        public static final int taodetail_loading_mask = 537067708;
        public static final int taodsku_select_number = 537067709;
        /**
         * Blank final set to 537067710 in the static block, one past taodsku_select_number
         * (537067709) and one before taosku_area_list_item (537067711).
         */
        public static final int taosku_activity_main;
        public static final int taosku_area_list_item = 537067711;
        public static final int taosku_area_view = 537067712;
        public static final int taosku_bottombar = 537067713;
        public static final int taosku_combine_good_item = 537067714;
        public static final int taosku_fragment_hybrid = 537067715;
        public static final int taosku_fragment_main = 537067716;
        public static final int taosku_include_banner_view = 537067717;
        public static final int taosku_include_components_alt = 537067718;
        public static final int taosku_include_title_view = 537067719;
        /**
         * Blank final set to 537067720 in the static block, between taosku_include_title_view
         * (537067719) and taosku_mac_color_filter_dialog (537067721).
         */
        public static final int taosku_loading_mask;
        public static final int taosku_mac_color_filter_dialog = 537067721;
        public static final int taosku_mac_color_filter_item = 537067722;
        public static final int taosku_mac_color_item_layout = 537067723;
        public static final int taosku_mac_color_select_container = 537067724;
        public static final int taosku_mac_color_select_layout = 537067725;
        public static final int taosku_mac_color_select_title_view = 537067726;
        public static final int taosku_page_area_list = 537067727;
        public static final int taosku_page_combine_good = 537067728;
        public static final int taosku_page_combine_good_num_layout = 537067729;
        public static final int taosku_prop_value_view = 537067730;
        public static final int taosku_scaleimage = 537067731;
        public static final int taosku_service_unit_view = 537067732;
        public static final int taosku_showall_colors_entrance_view = 537067733;
        public static final int taosku_sku = 537067734;
        public static final int taosku_sku_installment = 537067735;
        public static final int taosku_sn = 537067736;
        public static final int taosku_value_desc = 537067737;
        public static final int taosku_view_installment_item = 537067738;
        /**
         * Last value of the 537067xxx run, 537067739.
         */
        public static final int taosku_view_progress_item = 537067739;
        /**
         * Returns to the 2130968xxx range at 2130968855, just above share_view at 2130968851.
         */
        public static final int tbavsdk_video_bottom_controller = 2130968855;
        public static final int tbavsdk_video_notice = 2130968856;
        public static final int tbavsdk_video_silence = 2130968857;
        public static final int tbavsdk_video_top_controller = 2130968858;
        /**
         * The range jumps here from 2130968858 to 2130969050. The remaining entries, up to
         * weex_root_layout at 2130969085, stay in the 2130969xxx range.
         */
        public static final int uik_choice_divider = 2130969050;
        public static final int uik_image_save_choice = 2130969055;
        public static final int uik_image_save_dialog = 2130969056;
        public static final int uppop_window = 2130969080;
        public static final int weex_content_error = 2130969083;
        public static final int weex_degrade_layout = 2130969084;
        public static final int weex_root_layout = 2130969085;

        static {
            // Runs once, when LayoutIds is initialized. The JVM does that on the first read of any
            // blank final above, but not on reads of the inline constants, which javac has already
            // folded into the calling code. Each blank final in LayoutIds is assigned exactly once
            // here; Java rejects a blank static final that is left unassigned or assigned twice.
            // None of these assignments reads another field, so their order has no effect on the
            // values.
            detail_bottombar_presale = 537067538;
            jhs_detail_activity = 537067657;
            jhs_detail_activity_recents = 537067658;
            jhs_detail_banner_layout = 537067659;
            jhs_detail_bottom_desc = 537067660;
            jhs_detail_button_add_cart_layout = 537067661;
            jhs_detail_button_buy_layout = 537067662;
            jhs_detail_comment_fragment = 537067663;
            jhs_detail_comment_item_image = 537067664;
            jhs_detail_comment_item_new = 537067665;
            jhs_detail_coupon_info = 537067666;
            jhs_detail_desc_floating_view = 537067667;
            jhs_detail_float_dialog = 537067668;
            jhs_detail_frag_item_spec = 537067669;
            jhs_detail_iv_img = 537067672;
            jhs_detail_ll_item_desc = 537067673;
            jhs_detail_main = 537067674;
            jhs_detail_main_comment_item = 537067675;
            jhs_detail_main_down = 537067676;
            jhs_detail_main_gallarybig = 537067677;
            jhs_detail_main_rate_single = 537067679;
            jhs_detail_main_shop_header = 537067680;
            jhs_detail_main_top = 537067681;
            jhs_detail_marketing_item = 537067682;
            jhs_detail_marketing_layout = 537067683;
            jhs_detail_pintuan_buy_layout = 537067685;
            jhs_detail_pintuan_square_empty = 537067686;
            jhs_detail_pintuan_square_item = 537067687;
            jhs_detail_pintuan_square_layout = 537067688;
            jhs_detail_priceinfo_layout = 537067690;
            jhs_detail_recents_fragment = 537067691;
            jhs_detail_recents_item = 537067692;
            jhs_detail_shop_info = 537067693;
            jhs_detail_spec_item = 537067694;
            jhs_detail_specs_itemview = 537067695;
            jhs_detail_tag_ju_service = 537067696;
            jhs_detail_tag_layout = 537067697;
            jhs_detail_titleinfo_layout = 537067698;
            jhs_detail_toast_three_row = 537067699;
            jhs_detail_view_empty = 537067700;
            jhs_detail_view_error = 537067701;
            jhs_detail_view_loading = 537067702;
            jhs_detail_zhongren_layout = 537067703;
            // Assigned after the jhs_detail_ block, matching its sorted place. Its 537067704
            // follows jhs_detail_zhongren_layout's 537067703 directly.
            notjhs_detail_button_buy_layout = 537067704;
            taosku_activity_main = 537067710;
            // Final assignment of the block. Its 537067720 fills the only slot in the taosku_
            // stretch that the inline declarations leave open.
            taosku_loading_mask = 537067720;
        }
    }

    /** R.id Resource id class **/
    public static final class Ids {
        /**
         * Unlike LayoutIds, these view constants are not numbered in name order. The
         * blacklight_bottombar group runs bottombar 537395240, fav_view 537395241, cart_view
         * 537395244 and buy_view 537395245, so declaration order gives no hint of value order.
         * Values again come from two ranges, 2131755xxx to 2131756xxx and 537395xxx.
         */
        public static final int action_sheet_index = 2131755017;
        public static final int action_sheet_msg = 2131755018;
        /**
         * activity_left and activity_right hold adjacent values, 537395572 and 537395573.
         * buy_container at 537395575 sits two above them even though its name sorts much later.
         */
        public static final int activity_left = 537395572;
        public static final int activity_right = 537395573;
        public static final int add_cart = 537395580;
        public static final int allowLoop = 2131755338;
        public static final int augmented = 2131756157;
        public static final int background = 537395652;
        public static final int bg_blacklight_indicator = 537395226;
        public static final int blacklight_bottombar = 537395240;
        public static final int blacklight_bottombar_buy_view = 537395245;
        public static final int blacklight_bottombar_cart_view = 537395244;
        public static final int blacklight_bottombar_fav_view = 537395241;
        public static final int blacklight_close = 537395494;
        public static final int body = 2131755489;
        public static final int bottom = 2131755319;
        public static final int bottomToTop = 2131755345;
        public static final int bottom_bar_gradient_bg = 537395248;
        public static final int bottom_bar_gradient_icon = 537395249;
        public static final int bottombar = 537395233;
        public static final int bottombar_seckill = 537395261;
        public static final int bt_confirm = 537395945;
        /**
         * Declared without an initializer, so unlike its neighbours it is not a compile-time
         * constant. It cannot be used as a switch case label, and each read goes through the field
         * at run time instead of being inlined.
         */
        public static final int btnCloseArea;
        public static final int btnMore = 537395276;
        public static final int btn_action_sheet_action = 2131755461;
        public static final int btn_action_sheet_cancel = 2131755463;
        public static final int btn_close = 2131756156;
        public static final int btn_customed_indicator_extra = 537395401;
        public static final int btn_skucard_closecard = 537395920;
        public static final int btn_taosku_banner_navi_text = 537395912;
        public static final int buy = 537395239;
        public static final int buy_container = 537395575;
        public static final int cart = 537395238;
        /**
         * cartandbuy at 537395236 sits below cart (537395238) and buy (537395239) in value even
         * though it is declared between them. This is another sign that names and numbers here
         * follow separate orders.
         */
        public static final int cartandbuy = 537395236;
        public static final int category_select_container = 537395942;
        public static final int check_icon = 537395930;
        public static final int childrenContainer = 537395275;
        public static final int chronometer = 2131756033;
        public static final int close_window = 2131755488;
        public static final int color_series_name = 537395929;
        /**
         * Another field without an initializer. Like btnCloseArea, it is not a compile-time
         * constant and is not inlined into callers.
         */
        public static final int comment_flipper;
        public static final int common_image = 537395371;
        public static final int confirm = 2131756087;
        public static final int confirm_subtext = 537395890;
        public static final int confirm_text = 537395889;
        public static final int container = 2131755541;
        public static final int container_line = 537395286;
        public static final int container_sku = 537395469;
        public static final int container_sub_title = 537395290;
        public static final int container_title = 537395288;
        public static final int content = 2131755467;
        public static final int content_layout = 2131756160;
        public static final int copy_success_logo = 2131755795;
        public static final int corner = 2131755490;
        public static final int count_down_chronometer = 537395269;
        public static final int count_down_desc = 537395429;
        public static final int count_down_zone = 537395267;
        /**
         * The countdown_ ids form a block from countdown_title (2131755581) to countdown_sec_hint
         * (2131755589). Each unit is followed directly by its hint, e.g. countdown_hour 2131755584
         * and countdown_hour_hint 2131755585. Here the value order, unlike the name order, puts
         * title first.
         */
        public static final int countdown_day = 2131755582;
        public static final int countdown_day_hint = 2131755583;
        public static final int countdown_hour = 2131755584;
        public static final int countdown_hour_hint = 2131755585;
        public static final int countdown_min = 2131755586;
        public static final int countdown_min_hint = 2131755587;
        public static final int countdown_sec = 2131755588;
        public static final int countdown_sec_hint = 2131755589;
        public static final int countdown_title = 2131755581;
        /**
         * Declared without an initializer, so it is read at run time like btnCloseArea. That also
         * keeps it out of switch case labels.
         */
        public static final int coupon_container;
        /**
         * The coupons_ trio is contiguous by value: coupons_view 537395222, coupons_img 537395223,
         * coupons_text 537395224. The sorted listing places view last.
         */
        public static final int coupons_img = 537395223;
        public static final int coupons_text = 537395224;
        public static final int coupons_view = 537395222;
        public static final int cu_icon = 537395536;
        public static final int current_price = 537395273;
        public static final int current_tag = 2131755482;
        public static final int customed_indicator = 537395400;
        public static final int dashLine = 537395615;
        public static final int dataColumn = 537395306;
        public static final int decor = 537395216;
        public static final int degrade_layout = 2131756922;
        public static final int desc = 537395548;
        public static final int desc_size_chart_divider_bottom = 537395309;
        public static final int desc_size_chart_divider_top = 537395305;
        public static final int description = 2131755480;
        /**
         * The detail_ask_ values do not follow name order. answer_layout is 537395209,
         * answer_content 537395210, button 537395211, content 537395212 and icon 537395213, while
         * answer_count is 537395215, so sorting these constants by name does not sort them by
         * value.
         */
        public static final int detail_answer_content = 537395210;
        public static final int detail_ask_answer_count = 537395215;
        public static final int detail_ask_answer_layout = 537395209;
        public static final int detail_ask_button = 537395211;
        public static final int detail_ask_content = 537395212;
        public static final int detail_ask_icon = 537395213;
    }
}
