/*
 * Holds fixed int values in three static nested tables. By the nested class names and their inline
 * comments, the tables are drawables, layouts and view ids. Most fields are compile-time
 * constants, so their numbers are copied into callers when those callers compile. A smaller set in
 * each table are blank finals that the table's own static block fills in, so callers read them at
 * run time and the first such read initializes that nested class. The tables share no state and
 * call nothing, and the only ordering rule is that each blank final be assigned exactly once
 * inside its own class's static block.
 */
package com.taobao.android.detail.alicom;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, just the three nested
 * tables. No constructor is written, so Java supplies a public no-argument one, but an instance
 * would hold no state and none is needed to reach the tables, since they are static nested
 * classes. Being final, the class cannot be subclassed.
 */
public final class DetailResourceIds {

    /**
     * Each static nested table is initialized on its own, on first active use, so touching a blank
     * final here runs only this class's static block and never loads the other two tables. The
     * listed values rise from top to bottom, static-block values included, but leave gaps: the
     * first entry is 537001984 and the next is 537001989. So no caller should derive one id from
     * another by adding an offset; only the named field gives a valid value.
     */
    public final static class DrawableIds { // following are drawables
        /**
         * As a compile-time constant, 537001984 is copied into every class that names this field
         * at the moment that class compiles. Changing the number here therefore has no effect on
         * such a class until it is recompiled too, and the same holds for every initialized field
         * in these tables.
         */
        public final static int actionbar_btn_selector = 537001984;
        public final static int bg_bolang_line = 537001989;
        public final static int bg_cs_dw = 537001990;
        public final static int bg_cs_mn = 537001991;
        public final static int bg_sidebar = 537001992;
        public final static int bolang_line = 537001993;
        public final static int btn_detail_combtn_click = 537001995;
        public final static int buyer_rate_cap = 537001997;
        public final static int buyer_rate_crown = 537001998;
        public final static int buyer_rate_red = 537001999;
        public final static int buyer_rate_yellow = 537002000;
        public final static int connectorerr_bg = 537002004;
        public final static int copy_link = 537002005;
        public final static int copy_title = 537002006;
        public final static int desc_packing_list_dash_line = 537002009;
        public final static int detail_avatar = 537002014;
        public final static int detail_back_icon = 537002015;
        public final static int detail_border_btn = 537002017;
        public final static int detail_border_default_btn = 537002018;
        public final static int detail_bottombar_addtocart_bg = 537002019;
        public final static int detail_bottombar_confirm_bg = 537002020;
        public final static int detail_bottombar_hotspot_waiting_bg = 537002021;
        public final static int detail_bottombar_presale_buy_bg = 537002023;
        public final static int detail_bottombar_text_fg = 537002025;
        public final static int detail_btn_red = 537002026;
        public final static int detail_btn_red_disabled = 537002027;
        public final static int detail_btn_red_normal = 537002028;
        public final static int detail_btn_red_pressed = 537002029;
        public final static int detail_btn_red_white = 537002030;
        public final static int detail_btn_white_normal = 537002031;
        public final static int detail_btn_white_pressed = 537002032;
        public final static int detail_comment_headimg_bg = 537002033;
        public final static int detail_contract_phone_refush = 537002034;
        public final static int detail_contractphone_back_icon = 537002035;
        public final static int detail_contractphone_city_selected = 537002036;
        public final static int detail_contractphone_dash_line = 537002037;
        /**
         * Declared without a value, this is a blank final. Java rejects the class unless the
         * static block below assigns it exactly once, and also rejects a second assignment or a
         * read by simple name before that block. Its value, 537002038, fits between 537002037 on
         * the line above and 537002040 two lines below, keeping the table's rising order.
         */
        public final static int detail_contractphone_gray_corners_bg;
        /**
         * Gets the same blank-final treatment as the field above and receives 537002039 in the
         * static block, filling the last slot before 537002040. Because it is not a constant
         * expression, it cannot be used as a switch case label or as an annotation element value,
         * unlike its initialized neighbours.
         */
        public final static int detail_contractphone_red_corners_bg;
        public final static int detail_contractphone_refush = 537002040;
        public final static int detail_contractphone_vertiacal_dash_line = 537002041;
        public final static int detail_contractphone_white_corners_bg = 537002042;
        public final static int detail_contractphone_white_corners_selected_bg = 537002043;
        public final static int detail_desc_error_btn_bg = 537002045;
        public final static int detail_desc_error_icon_bg = 537002046;
        public final static int detail_desc_fillet16 = 537002047;
        public final static int detail_desc_pic3d_arrow = 537002048;
        public final static int detail_desc_quality_ic = 537002049;
        public final static int detail_desc_quality_item_desc_bg = 537002050;
        public final static int detail_desc_sizechart_thumb = 537002051;
        public final static int detail_desc_skubar_checked_bg = 537002052;
        public final static int detail_desc_skubar_unchecked_bg = 537002053;
        public final static int detail_float_dialog_divider = 537002054;
        public final static int detail_icon_cart = 537002062;
        public final static int detail_icon_collapse = 537002063;
        public final static int detail_icon_expand = 537002064;
        public final static int detail_icon_rotate = 537002065;
        public final static int detail_image_viewer_index_bg = 537002066;
        public final static int detail_img_load_fail = 537002067;
        public final static int detail_index_dot_normal = 537002068;
        public final static int detail_index_dot_selected = 537002069;
        public final static int detail_jhs_marketing_btn_bg_normal = 537002081;
        public final static int detail_jhs_marketing_type_bg = 537002082;
        public final static int detail_jhs_sold_bg = 537002084;
        public final static int detail_ladygo_bg = 537002085;
        public final static int detail_main_bottom_vip_bg = 537002086;
        public final static int detail_main_coupon_get = 537002087;
        public final static int detail_main_view_bg = 537002089;
        public final static int detail_main_view_internal_bg = 537002090;
        public final static int detail_main_view_internal_bg_2 = 537002091;
        public final static int detail_main_view_logo_bg = 537002092;
        public final static int detail_main_view_withcorners_bg = 537002093;
        public final static int detail_market_bg_addcart = 537002094;
        public final static int detail_market_ic_flash = 537002095;
        public final static int detail_panorama_guide = 537002098;
        public final static int detail_panorama_placeholder = 537002101;
        public final static int detail_phonenum_arrow_right = 537002103;
        /**
         * Another blank final. The static block gives it 537002104, between 537002103 above and
         * 537002105 below. A caller reading it first triggers initialization of DrawableIds if
         * that has not happened yet, which is a one-time step that reads of the compile-time
         * constants never cause.
         */
        public final static int detail_phonenum_gray_bg;
        public final static int detail_phonenum_number_edit_bg = 537002105;
        public final static int detail_phonenum_number_search_bg = 537002106;
        /**
         * Blank final that the static block sets to 537002107, between 537002106 above and
         * 537002108 below. Any new blank final added to this class needs an assignment in the same
         * block; leaving it out stops compilation instead of yielding zero at run time.
         */
        public final static int detail_phonenum_red_bg;
        public final static int detail_picture_load = 537002108;
        public final static int detail_popup_list_item_bg = 537002109;
        public final static int detail_popup_share = 537002110;
        public final static int detail_rate_tag_negative_bg = 537002112;
        public final static int detail_rate_tag_positive_bg = 537002113;
        public final static int detail_seckill_qstloadfail = 537002115;
        public final static int detail_service_banner_button_round_orange = 537002116;
        public final static int detail_service_banner_mark_corners = 537002117;
        public final static int detail_shop_hl_bg = 537002118;
        public final static int detail_shop_hl_green_bg = 537002119;
        public final static int detail_shop_promo_tag = 537002120;
        public final static int detail_size_chart_dropdown_window_bg = 537002121;
        public final static int detail_size_chart_recommend_line_bg = 537002122;
        public final static int detail_size_chart_role_drop_down_listview_selector = 537002123;
        public final static int detail_tag_border = 537002125;
        public final static int detail_video_play = 537002129;
        public final static int detail_viewbg_circular_orange = 537002130;
        public final static int dialog_error_bt_cs = 537002141;
        public final static int jhs_bg_common_detail_price_countdown = 537002151;
        public final static int jhs_bg_fcdp_detail_price_countdown = 537002152;
        public final static int jhs_bg_qqjx_detail_price_countdown = 537002156;
        /**
         * The step from 537002156 on the line above to 537002211 here is the widest gap in this
         * table, 55 numbers with none listed.
         */
        public final static int offline_store = 537002211;
        public final static int seller_rate_blue = 537002213;
        public final static int seller_rate_cap = 537002214;
        public final static int seller_rate_crown = 537002215;
        public final static int seller_rate_red = 537002216;
        public final static int tao_kit_loading = 537002222;
        public final static int taodetail_core_external_shape_waitview = 537002223;
        public final static int taodetail_core_external_shape_waitview_transparent = 537002224;
        public final static int taodetail_waiting = 537002226;
        public final static int tb_icon_detail_tmallicon = 537002278;
        /**
         * Highest value in the table, 537002280. It ends the rising sequence that began at
         * 537001984, a span of 296 in which most numbers are unused.
         */
        public final static int tm_user_head = 537002280;

        // assigned in the static initializer, so these are not compile-time constants
        static {
            // Runs once, when DrawableIds is first actively used, after the constant fields
            // already hold their values. The statements execute in the order written, though none
            // reads another here. The four assignments match the four blank finals above one to
            // one, so the block and the declarations must change together.
            detail_contractphone_gray_corners_bg = 537002038;
            detail_contractphone_red_corners_bg = 537002039;
            detail_phonenum_gray_bg = 537002104;
            // With this last store done, all four blank finals hold their numbers. Java's
            // class-initialization locking makes these values visible to any thread that uses
            // DrawableIds afterwards.
            detail_phonenum_red_bg = 537002107;
        }
    }

    /**
     * Holds the layout table. Like the drawable table, its listed values rise from top to bottom,
     * from 537067530 to 537067708, with gaps as early as the first step, from 537067530 to
     * 537067532.
     */
    public final static class LayoutIds { // following are layouts
        /**
         * Like every initialized field in these tables, this is public static final: any class in
         * any package can read it, and no code can reassign it.
         */
        public final static int detail_bottombar = 537067530;
        public final static int detail_bottombar_fav_view = 537067532;
        public final static int detail_bottombar_hotspot_normal = 537067534;
        public final static int detail_bottombar_hotspot_remind = 537067535;
        public final static int detail_bottombar_hotspot_seckill = 537067536;
        public final static int detail_bottombar_icon_view = 537067537;
        public final static int detail_bottombar_presale = 537067538;
        public final static int detail_bottombar_shop_view = 537067539;
        public final static int detail_bottombar_spike = 537067540;
        public final static int detail_bottombar_waitforstart = 537067541;
        public final static int detail_bottombar_wang_view = 537067542;
        public final static int detail_desc_containerstyle4 = 537067545;
        public final static int detail_desc_coupon = 537067546;
        public final static int detail_desc_divider = 537067547;
        public final static int detail_desc_division_title = 537067548;
        public final static int detail_desc_errorview = 537067549;
        public final static int detail_desc_goodsmatching = 537067550;
        public final static int detail_desc_image_with_title = 537067551;
        public final static int detail_desc_iteminfo = 537067552;
        public final static int detail_desc_iteminfo2 = 537067553;
        public final static int detail_desc_measures_layout = 537067554;
        public final static int detail_desc_measures_title_item = 537067555;
        public final static int detail_desc_miaoshifu = 537067556;
        public final static int detail_desc_model_wear = 537067557;
        public final static int detail_desc_model_wear_item = 537067558;
        public final static int detail_desc_offline_store = 537067559;
        public final static int detail_desc_packing_list_item = 537067560;
        public final static int detail_desc_packing_list_layout = 537067561;
        public final static int detail_desc_pic3d = 537067562;
        public final static int detail_desc_quality = 537067563;
        public final static int detail_desc_quality_item = 537067564;
        public final static int detail_desc_skubar = 537067565;
        public final static int detail_desc_t3d = 537067566;
        public final static int detail_desc_t3d_dialog = 537067567;
        public final static int detail_desc_user_talk = 537067568;
        public final static int detail_float_dialog = 537067571;
        public final static int detail_gallery_activity = 537067573;
        public final static int detail_gallery_image = 537067574;
        public final static int detail_hot_answer = 537067576;
        public final static int detail_include_combo_item = 537067577;
        public final static int detail_include_desc_size_chart_title_column = 537067578;
        public final static int detail_include_my_size_chart = 537067579;
        public final static int detail_include_my_size_chart_dropdown = 537067580;
        public final static int detail_include_my_size_chart_illustration = 537067581;
        public final static int detail_include_my_size_chart_rate_info = 537067582;
        public final static int detail_include_recommend_size_chart = 537067584;
        public final static int detail_jhs_common_priceinfo_item = 537067588;
        public final static int detail_jhs_marketing_item = 537067590;
        public final static int detail_jhs_priceinfo_layout = 537067591;
        public final static int detail_jhs_qqjx_priceinfo_item = 537067592;
        public final static int detail_listitem_role_size_chart = 537067593;
        public final static int detail_main_comment_item = 537067595;
        public final static int detail_main_coupon = 537067596;
        public final static int detail_main_coupon_item = 537067597;
        public final static int detail_main_divider = 537067598;
        public final static int detail_main_entrance = 537067599;
        public final static int detail_main_gallery_ge_view = 537067601;
        public final static int detail_main_gallery_ge_view_zoomable = 537067602;
        public final static int detail_main_general_info_item = 537067604;
        public final static int detail_main_mul_stage = 537067605;
        public final static int detail_main_new_title = 537067608;
        public final static int detail_main_price = 537067609;
        public final static int detail_main_product_info_item = 537067610;
        public final static int detail_main_protection = 537067611;
        public final static int detail_main_protection_item = 537067612;
        public final static int detail_main_protection_label = 537067613;
        public final static int detail_main_protection_title_item = 537067614;
        public final static int detail_main_rate_header = 537067615;
        public final static int detail_main_rate_single = 537067616;
        public final static int detail_main_rate_tags = 537067617;
        public final static int detail_main_shop_dsr = 537067618;
        public final static int detail_main_shop_dsr_item = 537067619;
        public final static int detail_main_shop_header = 537067620;
        public final static int detail_main_shop_info = 537067621;
        public final static int detail_main_shop_item = 537067622;
        public final static int detail_main_shop_promotion_bar = 537067623;
        public final static int detail_main_shop_promotion_item = 537067624;
        public final static int detail_main_shop_promotion_sub_item = 537067625;
        public final static int detail_main_skuview = 537067626;
        public final static int detail_main_sys_button = 537067627;
        public final static int detail_main_tax_desc_item = 537067628;
        public final static int detail_main_title = 537067629;
        public final static int detail_market_flash_activity = 537067631;
        public final static int detail_market_hot_activity = 537067632;
        public final static int detail_market_hot_activity_item = 537067633;
        public final static int detail_market_recommend = 537067634;
        public final static int detail_market_recommend_holder = 537067635;
        public final static int detail_market_recommend_item = 537067636;
        /**
         * The nine blank finals from here down get 537067637 through 537067645 in the static
         * block, one each, in declaration order. That exactly fills the run between 537067636 on
         * the line above and 537067646 on the line after the group.
         */
        public final static int detail_phonenum_city_dialog;
        public final static int detail_phonenum_city_item;
        public final static int detail_phonenum_network_dialog;
        public final static int detail_phonenum_network_item;
        /**
         * Fifth of the nine blank finals, so it gets the fifth number of their run, 537067641.
         */
        public final static int detail_phonenum_number_dialog;
        public final static int detail_phonenum_number_item;
        public final static int detail_phonenum_plan_dialog;
        public final static int detail_phonenum_plan_item;
        /**
         * Last of the group, set to 537067645, one below the value on the next line. Like the rest
         * of the group, it can be read only through the class and only after LayoutIds has been
         * initialized.
         */
        public final static int detail_phonenum_sale_dialog;
        /**
         * Initialized constants resume here, and the rising order continues straight from the
         * static-block run: 537067646 follows 537067645.
         */
        public final static int detail_service_banner = 537067646;
        public final static int detail_size_chart_fragment = 537067647;
        public final static int detail_tips_view = 537067649;
        public final static int detail_vh_bottom_bar = 537067650;
        public final static int detail_vh_bottom_bar_sm_cart = 537067651;
        public final static int detail_vh_combo = 537067652;
        public final static int detail_vh_o2o = 537067653;
        public final static int detail_view_wavingsymbol = 537067654;
        /**
         * Values jump from 537067654 on the line above to 537067706 here, the widest gap in this
         * table.
         */
        public final static int taodetail_core_dialog_connecterror_layout = 537067706;
        public final static int taodetail_core_external_circular_progress = 537067707;
        public final static int taodetail_loading_mask = 537067708;

        // assigned in the static initializer, so these are not compile-time constants
        static {
            // Assigns the nine layout blank finals in the order they were declared. Reordering
            // these lines changes nothing, since each one only stores a number. Dropping a line,
            // though, leaves its field unassigned and the class fails to compile.
            detail_phonenum_city_dialog = 537067637;
            detail_phonenum_city_item = 537067638;
            detail_phonenum_network_dialog = 537067639;
            detail_phonenum_network_item = 537067640;
            detail_phonenum_number_dialog = 537067641;
            detail_phonenum_number_item = 537067642;
            detail_phonenum_plan_dialog = 537067643;
            detail_phonenum_plan_item = 537067644;
            // Final store of the layout block. After it, every LayoutIds field holds its value for
            // all later readers.
            detail_phonenum_sale_dialog = 537067645;
        }
    }

    /**
     * Holds the view table, the largest of the three. Its values fall into two numeric runs: most
     * sit near 537395000, while a few, such as the fourth field at 2131755338, are far higher.
     * Names are listed roughly alphabetically, but values do not rise down the list, so neither a
     * field's position nor arithmetic on its neighbours yields a valid id.
     */
    public final static class ViewIds { // following are view Ids
        /**
         * Neighbouring names need not have neighbouring values. This field is 537395572 and the
         * next is 537395573, but add_cart two lines below jumps to 537395580, and bottombar a few
         * lines further drops back to 537395233.
         */
        public final static int activity_left = 537395572;
        public final static int activity_right = 537395573;
        public final static int add_cart = 537395580;
        /**
         * Belongs to the higher numeric run. It is still a compile-time constant like the others,
         * so the two runs behave the same in code and differ only in their numbers.
         */
        public final static int allowLoop = 2131755338;
        public final static int background = 537395652;
        public final static int bottombar = 537395233;
        public final static int bottombar_seckill = 537395261;
        public final static int btnMore = 537395276;
        public final static int buy = 537395239;
        public final static int buy_container = 537395575;
        public final static int cart = 537395238;
        public final static int cartandbuy = 537395236;
        public final static int childrenContainer = 537395275;
        public final static int chronometer = 2131756033;
        public final static int common_image = 537395371;
        public final static int container = 2131755541;
        public final static int container_line = 537395286;
        public final static int container_sub_title = 537395290;
        public final static int container_title = 537395288;
        public final static int content = 2131755467;
        public final static int count_down_chronometer = 537395269;
        public final static int count_down_desc = 537395429;
        public final static int cu_icon = 537395536;
        public final static int dashLine = 537395615;
        public final static int dataColumn = 537395306;
        public final static int desc = 537395548;
        public final static int desc_size_chart_divider_bottom = 537395309;
        public final static int desc_size_chart_divider_top = 537395305;
        public final static int detail_buy_tips = 537395235;
        public final static int detail_desc_tip = 537395325;
        public final static int detail_fulldesc_coupon_container = 537395278;
        public final static int detail_fulldesc_errorview_erroricon = 537395291;
        public final static int detail_fulldesc_errorview_tip = 537395293;
        public final static int detail_icon = 537395324;
        public final static int detail_jhs_marketing_desc = 537395419;
        public final static int detail_jhs_marketing_extend_desc = 537395423;
        public final static int detail_jhs_marketing_get_btn = 537395421;
        public final static int detail_jhs_marketing_task_desc = 537395422;
        public final static int detail_jhs_marketing_title = 537395418;
        public final static int detail_jhs_marketing_type = 537395420;
        public final static int detail_main_comment_count = 537395513;
        public final static int detail_main_comment_headimg = 537395442;
        public final static int detail_main_comment_list = 537395514;
        public final static int detail_main_comment_listitem_content = 537395446;
        public final static int detail_main_comment_listitem_content_sku = 537395448;
        public final static int detail_main_comment_listitem_datetime = 537395447;
        public final static int detail_main_comment_listitem_nick = 537395443;
        public final static int detail_main_comment_listitem_userrank = 537395445;
        public final static int detail_main_comment_tag = 537395516;
        public final static int detail_main_comment_tag_layout = 537395515;
        public final static int detail_main_coupon_content = 537395450;
        public final static int detail_main_coupon_logo = 537395449;
        public final static int detail_main_divider_blank = 537395284;
        public final static int detail_main_divider_bolang_line = 537395455;
        public final static int detail_main_divider_line_bottom = 537395457;
        public final static int detail_main_divider_line_top = 537395283;
        public final static int detail_main_divider_no_line_text = 537395456;
        public final static int detail_main_divider_text = 537395285;
        public final static int detail_main_dsr_item = 537395518;
        public final static int detail_main_gallery_ge_view = 537395471;
        public final static int detail_main_gallery_ge_view_tip = 537395473;
        public final static int detail_main_gallery_holder_guide = 537395474;
        public final static int detail_main_gallery_holder_view = 537395472;
        public final static int detail_main_item_tv = 537395532;
        public final static int detail_main_mulstage = 537395483;
        public final static int detail_main_price_lt = 537395497;
        public final static int detail_main_rights = 537395498;
        public final static int detail_main_seller_credit = 537395528;
        public final static int detail_main_seller_dsr_info = 537395517;
        public final static int detail_main_seller_gold = 537395523;
        public final static int detail_main_seller_head = 537395521;
        public final static int detail_main_seller_head_container = 537395520;
        public final static int detail_main_seller_logo = 537395529;
        public final static int detail_main_seller_lt = 537395522;
        public final static int detail_main_seller_shopinfo = 537395519;
        public final static int detail_main_seller_tip = 537395524;
        public final static int detail_main_seller_title = 537395527;
        public final static int detail_main_seller_title_lt = 537395525;
        public final static int detail_main_shop_info = 537395531;
        public final static int detail_main_shop_international_icon = 537395526;
        public final static int detail_main_show_gift = 537395556;
        public final static int detail_main_sku_content = 537395544;
        public final static int detail_main_sku_next = 537395543;
        public final static int detail_main_sys_button = 537395547;
        public final static int detail_main_tips_container = 537395651;
        public final static int detail_main_tips_logo = 537395654;
        public final static int detail_main_tips_txt = 537395655;
        public final static int detail_main_title_divider = 537395553;
        public final static int detail_main_title_logo = 537395552;
        public final static int detail_main_title_placeHolder = 537395495;
        public final static int detail_main_title_share = 537395554;
        public final static int detail_main_title_share_icon = 537395555;
        public final static int detail_main_title_share_text = 537395557;
        public final static int detail_main_title_text = 537395496;
        public final static int detail_main_tmall_logo = 537395530;
        public final static int detail_mulstage_container = 537395484;
        public final static int detail_my_size_chart_dropdown = 537395388;
        /**
         * Initialized with 537395621, which lies inside the run 537395582 to 537395637 that the
         * blank finals below draw on in the static block. Initialized and blank fields therefore
         * share one block of numbers, so a value added in that range has to be checked against
         * both the declarations and the static block.
         */
        public final static int detail_phonenum_city_arrow = 537395621;
        /**
         * Blank final that the static block sets to 537395588. The divider field on the next line
         * gets 537395591 and the name field after it gets 537395589, so in this group declaration
         * order does not follow numeric order.
         */
        public final static int detail_phonenum_city_item_catagory;
        public final static int detail_phonenum_city_item_divider;
        public final static int detail_phonenum_city_item_name;
        public final static int detail_phonenum_city_item_select;
        /**
         * Blank final given 537395636. It sits just below the dialog progress bar's 537395637, the
         * highest value the static block assigns.
         */
        public final static int detail_phonenum_diaog_mask;
        public final static int detail_phonenum_network_arrow = 537395629;
        public final static int detail_phonenum_number_arrow = 537395633;
        public final static int detail_phonenum_number_item_tv;
        public final static int detail_phonenum_plan_arrow = 537395625;
        public final static int detail_phonenum_plan_item_descrip;
        public final static int detail_phonenum_plan_item_name;
        public final static int detail_phonenumber_area_back_iv;
        public final static int detail_phonenumber_area_dialog_title_tv;
        /**
         * Initialized constant among blank finals. Its value, 537395584, falls between the area
         * dialog title (537395583) and the area list (537395585), both set later in the static
         * block, so this group's numbering is split between this line and that block.
         */
        public final static int detail_phonenumber_area_fl = 537395584;
        public final static int detail_phonenumber_area_letter_sidebar;
        public final static int detail_phonenumber_area_letter_text;
        public final static int detail_phonenumber_area_list;
        public final static int detail_phonenumber_back_iv;
        public final static int detail_phonenumber_city_title_tv;
        public final static int detail_phonenumber_city_tv;
        public final static int detail_phonenumber_dialog_progressBar;
        /**
         * Initialized with 537395599, just above the phone dialog title's 537395598 and just below
         * the number container's 537395600, both of which are assigned elsewhere.
         */
        public final static int detail_phonenumber_ll = 537395599;
        public final static int detail_phonenumber_network_back_iv;
        public final static int detail_phonenumber_network_dialog_title_tv;
        public final static int detail_phonenumber_network_item_tv;
        public final static int detail_phonenumber_network_list;
        /**
         * Initialized with 537395594, between the network dialog title (537395593) and the network
         * list (537395595), which the static block assigns.
         */
        public final static int detail_phonenumber_network_ll = 537395594;
        public final static int detail_phonenumber_network_rl;
        public final static int detail_phonenumber_network_title_tv;
        public final static int detail_phonenumber_network_tv;
        public final static int detail_phonenumber_number_ed;
        public final static int detail_phonenumber_number_empty_tv;
        /**
         * Opens the number dialog's run at 537395600. The blank finals for its edit field, search
         * button, grid, refresh button, empty text, mask and query progress bar then take
         * 537395601 to 537395607 in the static block.
         */
        public final static int detail_phonenumber_number_fl = 537395600;
        public final static int detail_phonenumber_number_gv;
        public final static int detail_phonenumber_number_mask;
        public final static int detail_phonenumber_number_query_progressBar;
        public final static int detail_phonenumber_number_refush_btn;
        public final static int detail_phonenumber_number_search_bn;
        public final static int detail_phonenumber_number_title_tv;
        public final static int detail_phonenumber_number_tv;
        public final static int detail_phonenumber_phone_back_iv;
        public final static int detail_phonenumber_phone_dialog_title_tv;
        public final static int detail_phonenumber_phone_rl;
        public final static int detail_phonenumber_plan_back_iv;
        public final static int detail_phonenumber_plan_descrip_tv;
        public final static int detail_phonenumber_plan_dialog_title_tv;
        public final static int detail_phonenumber_plan_list;
        /**
         * Initialized with 537395611, between the plan dialog title (537395610) and the plan list
         * (537395612), which the static block assigns.
         */
        public final static int detail_phonenumber_plan_ll = 537395611;
        public final static int detail_phonenumber_plan_ok_btn;
        public final static int detail_phonenumber_plan_rl;
        public final static int detail_phonenumber_plan_title_tv;
        public final static int detail_phonenumber_plan_tv;
        public final static int detail_phonenumber_region_rl;
        /**
         * Last of the 46 blank finals in this class. It gets 537395618 in the static block, while
         * the region field just above it gets 537395619.
         */
        public final static int detail_phonenumber_title_tv;
        public final static int detail_service_container = 537395499;
        public final static int detail_service_desc = 537395507;
        public final static int detail_service_icon = 537395505;
        public final static int detail_service_name = 537395506;
        public final static int detail_tm_level_image = 537395444;
        public final static int divider = 2131756102;
        public final static int entrance_background = 537395459;
        public final static int entrance_container = 537395458;
        public final static int entrance_foreground = 537395460;
        public final static int entrance_left_view = 537395461;
        public final static int entrance_right_view = 537395466;
        public final static int entrance_tv_level = 537395463;
        public final static int entrance_tv_subtitle = 537395465;
        public final static int entrance_tv_title = 537395462;
        public final static int fav = 537395246;
        public final static int fav_container = 537395237;
        public final static int fav_icon = 537395242;
        public final static int fav_title = 537395243;
        public final static int fav_waiting = 537395247;
        public final static int fl_loading = 537395361;
        public final static int fl_size_chart_actionbar_container = 537395642;
        public final static int flash_container = 537395559;
        public final static int flash_icon = 537395560;
        public final static int flash_title = 537395561;
        public final static int foreground = 537395653;
        /**
         * This field, allowLoop, logoSupport, sensorSupport and zoomSupport hold the consecutive
         * values 2131755338 to 2131755342, even though the five are spread through the list.
         */
        public final static int gestureSupport = 2131755339;
        public final static int hot_activity_container = 537395571;
        public final static int hot_answer_view = 537395377;
        public final static int icon = 2131755420;
        public final static int icon_text = 537395538;
        public final static int iconfont_toast_icon = 2131756745;
        public final static int iftv_icon = 537395254;
        public final static int image = 2131755417;
        public final static int img_combo_item = 537395378;
        public final static int item0_container = 537395562;
        public final static int item1_container = 537395565;
        public final static int item2_container = 537395568;
        public final static int itemPic = 537395304;
        public final static int itemPic_shaper = 537395317;
        public final static int item_icon = 537395577;
        public final static int item_icon0 = 537395563;
        public final static int item_icon1 = 537395566;
        public final static int item_icon2 = 537395569;
        public final static int item_price = 537395581;
        public final static int item_price0 = 537395564;
        public final static int item_price1 = 537395567;
        public final static int item_price2 = 537395570;
        public final static int item_title = 537395578;
        public final static int item_tv = 537395310;
        public final static int iv_appreciate = 537395349;
        public final static int iv_author_avatar = 537395346;
        public final static int iv_desc_quality_item = 537395330;
        public final static int iv_desc_quality_item_title = 537395331;
        public final static int iv_desc_title = 537395367;
        public final static int iv_logo = 537395287;
        public final static int iv_qqjx_flag = 537395432;
        public final static int iv_tag = 537395345;
        public final static int iv_thumbnails = 537395344;
        public final static int l_back = 537395376;
        public final static int layout_jhs_common_price = 537395425;
        public final static int layout_jhs_price = 537395424;
        public final static int layout_jhs_qqjx_price = 537395427;
        public final static int line_bottom = 537395277;
        /**
         * Another field in the higher run, 2131756753, listed beside ll_bottom_bar_content at
         * 537395660; the two share a name prefix but not a numeric run.
         */
        public final static int ll_bottom_bar = 2131756753;
        public final static int ll_bottom_bar_content = 537395660;
        public final static int ll_combo_item_list = 537395665;
        public final static int ll_container = 537395356;
        public final static int ll_count_down_container = 537395426;
        public final static int ll_hint_banner = 537395656;
        public final static int ll_icon = 537395253;
        public final static int ll_my_size_chart_illustration_content = 537395390;
        public final static int ll_my_size_chart_rate_content = 537395392;
        public final static int ll_presell_btn = 537395255;
        public final static int ll_qqjx_country_area = 537395431;
        public final static int ll_qqjx_price = 537395434;
        public final static int ll_quality_desc = 537395328;
        public final static int ll_smcart = 537395661;
        public final static int ln_detail_buy_tips = 537395234;
        public final static int loading_view = 537395372;
        public final static int logoSupport = 2131755340;
        public final static int lv_data = 537395359;
        public final static int mainImg = 537395295;
        /**
         * At 537395868 this is the highest value in the lower run, one above the last of the nine
         * taodetail fields listed further down.
         */
        public final static int mask_layout = 537395868;
        public final static int matchingContainer = 537395296;
        public final static int more = 537395500;
        public final static int more_sub_title = 537395289;
        public final static int name = 2131755531;
        public final static int normalPic = 537395298;
        public final static int offline_title_btn_rt = 537395319;
        public final static int packing_list_divider = 537395322;
        public final static int panoramaPic = 537395299;
        public final static int period = 537395540;
        public final static int pic_3d = 537395323;
        public final static int presell_btn = 537395257;
        public final static int presell_tips = 537395256;
        public final static int progress = 537395272;
        public final static int progress_detail_size = 537395650;
        public final static int recommend_items = 537395541;
        public final static int recommend_items_container = 537395542;
        public final static int recycler_view = 537395576;
        public final static int reloadButton = 537395294;
        public final static int remind_btn = 537395263;
        public final static int remind_settting = 537395251;
        public final static int richview_panorama = 537395201;
        public final static int right = 2131755324;
        public final static int right_icon = 2131756035;
        public final static int rl_combo_container = 537395662;
        public final static int rl_o2o_container = 537395666;
        public final static int rl_panel = 537395358;
        public final static int rv_my_size_chart = 537395387;
        public final static int rv_quality_image_container = 537395327;
        public final static int see_container = 537395574;
        public final static int sensorSupport = 2131755341;
        public final static int service_banner_button = 537395641;
        public final static int service_banner_container = 537395638;
        public final static int service_banner_logo = 537395639;
        public final static int service_banner_tips = 537395640;
        public final static int service_desc = 537395504;
        public final static int service_icon = 537395501;
        public final static int service_icon_font = 537395502;
        public final static int service_name = 537395503;
        public final static int service_title_icon_font = 537395511;
        public final static int service_title_more = 537395512;
        public final static int services_title_logo = 537395509;
        public final static int services_title_name = 537395510;
        public final static int services_title_root = 537395508;
        public final static int shadow = 537395308;
        public final static int shop = 537395258;
        public final static int shop_icon = 537395259;
        public final static int shop_title = 537395260;
        public final static int space = 2131756159;
        public final static int spike = 537395252;
        public final static int sub_container = 537395539;
        public final static int subtitle = 537395312;
        public final static int t3d_close = 537395343;
        public final static int t3d_container = 537395333;
        public final static int t3d_dialog_container = 537395339;
        public final static int t3d_dialog_loading = 537395340;
        public final static int t3d_dialog_loading_text = 537395341;
        public final static int t3d_dialog_pause_blank = 537395342;
        public final static int t3d_enlarge = 537395338;
        public final static int t3d_image_container = 537395337;
        public final static int t3d_loading = 537395334;
        public final static int t3d_loading_text = 537395335;
        public final static int t3d_pause_blank = 537395336;
        public final static int t3d_video_out = 537395332;
        public final static int tagContainer = 537395302;
        public final static int tao_kit_big_gallery = 537395364;
        public final static int tao_kit_gallery_content_tv = 537395370;
        public final static int tao_kit_gallery_index_tv = 537395368;
        public final static int tao_kit_gallery_ll = 537395365;
        public final static int tao_kit_gallery_title_tv = 537395366;
        /**
         * The nine taodetail fields from here through taodetail_uik_progressText use the
         * consecutive values 537395859 to 537395867, listed alphabetically rather than
         * numerically. The list starts at 537395862, and the lowest value belongs to the neterror
         * field four lines down.
         */
        public final static int taodetail_buttons = 537395862;
        public final static int taodetail_cancel = 537395865;
        public final static int taodetail_errortext = 537395860;
        public final static int taodetail_imageView = 537395861;
        public final static int taodetail_neterror_popu = 537395859;
        public final static int taodetail_refresh = 537395864;
        public final static int taodetail_set = 537395863;
        public final static int taodetail_uik_circularProgress = 537395866;
        public final static int taodetail_uik_progressText = 537395867;
        public final static int time_tip = 537395250;
        public final static int tip = 537395311;
        public final static int tips = 537395262;
        public final static int title = 2131755241;
        public final static int titleColumn = 537395307;
        public final static int title_bar = 537395375;
        public final static int tm_activity_evaluate_gallery_scroll_view = 537395369;
        public final static int tm_detail_background = 537395357;
        public final static int tm_detail_enter_youhui = 537395533;
        public final static int tm_mcart_coupon_amount_textview = 537395451;
        public final static int tm_mcart_coupon_desc_textview = 537395453;
        public final static int tm_mcart_coupon_get_btn = 537395452;
        public final static int tm_mcart_coupon_valid_time_textview = 537395454;
        public final static int tmall_point_icon = 537395534;
        public final static int tmall_point_text = 537395535;
        public final static int toast_desc = 537395843;
        public final static int toast_layout = 537395842;
        /**
         * Together with iconfont_toast_icon at 2131756745 and tv_title at 2131756747, this field
         * forms a consecutive trio in the higher run, spread across distant places in the list.
         */
        public final static int toast_msg = 2131756746;
        public final static int tvBtnTitle = 537395321;
        public final static int tvBtnTitleIv = 537395320;
        public final static int tvItemTitle = 537395301;
        public final static int tvPeriod = 537395282;
        public final static int tvPrice = 537395280;
        public final static int tvSaleCount = 537395303;
        public final static int tvSubTitle = 537395318;
        public final static int tvTitle = 537395281;
        public final static int tv_author = 537395347;
        public final static int tv_bottombar_total_price = 537395203;
        public final static int tv_button = 537395659;
        public final static int tv_chose_sku = 537395545;
        public final static int tv_close = 537395362;
        public final static int tv_combo_ic = 537395664;
        public final static int tv_combo_item_price = 537395379;
        public final static int tv_combo_name = 537395663;
        public final static int tv_common_original_price = 537395412;
        public final static int tv_common_original_price_label = 537395411;
        public final static int tv_common_sold_count = 537395409;
        public final static int tv_common_tag = 537395410;
        public final static int tv_common_tag_ll = 537395408;
        public final static int tv_desc_quality_title = 537395326;
        public final static int tv_desc_size_chart_item = 537395382;
        public final static int tv_desc_size_chart_recommend = 537395381;
        public final static int tv_hint = 537395658;
        public final static int tv_hintbanner_panel = 537395657;
        public final static int tv_jhs_common_price = 537395407;
        public final static int tv_jhs_common_price_rmb = 537395406;
        public final static int tv_jhs_qqjx_price = 537395436;
        public final static int tv_jhs_qqjx_price_rmb = 537395435;
        public final static int tv_like_count = 537395348;
        public final static int tv_listitem_my_size_chart_title = 537395440;
        public final static int tv_listitem_my_size_chart_val = 537395441;
        public final static int tv_my_size_chart_illustration_title = 537395389;
        public final static int tv_my_size_chart_rate_content_size = 537395393;
        public final static int tv_my_size_chart_rate_title = 537395391;
        public final static int tv_my_size_chart_tip = 537395386;
        public final static int tv_my_size_chart_title = 537395384;
        public final static int tv_o2o_action = 537395672;
        public final static int tv_o2o_arrow_right = 537395667;
        public final static int tv_o2o_location = 537395671;
        public final static int tv_o2o_location_ic = 537395668;
        public final static int tv_o2o_shop_info = 537395670;
        public final static int tv_o2o_shop_name = 537395669;
        public final static int tv_qqjx_goods_way = 537395433;
        public final static int tv_qqjx_original_price = 537395438;
        public final static int tv_qqjx_original_price_label = 537395437;
        public final static int tv_qqjx_sold_count = 537395439;
        public final static int tv_quality_desc = 537395329;
        public final static int tv_recommend_size_chart_tip = 537395397;
        public final static int tv_recommend_size_chart_title = 537395396;
        public final static int tv_recommend_tip = 537395546;
        public final static int tv_size_chart_actionbar_back = 537395643;
        public final static int tv_size_chart_actionbar_edit = 537395645;
        public final static int tv_size_chart_actionbar_title = 537395644;
        public final static int tv_title = 2131756747;
        public final static int tv_update_time = 537395350;
        public final static int unit = 537395579;
        public final static int upBlock = 537395279;
        public final static int v_detail_size_chart_bottom_div = 537395383;
        public final static int v_detail_size_chart_top_div = 537395380;
        public final static int v_my_size_chart = 537395646;
        public final static int v_my_size_chart_illustration = 537395648;
        public final static int v_my_size_chart_rate_info = 537395649;
        public final static int v_recommend_size_chart = 537395647;
        public final static int v_symbol_point = 537395674;
        public final static int v_symbol_shadow = 537395673;
        public final static int value = 537395482;
        public final static int wangwang = 537395264;
        public final static int wangwang_icon = 537395265;
        public final static int wangwang_title = 537395266;
        public final static int wear_dataColumn = 537395313;
        public final static int wear_item_content_lt = 537395316;
        public final static int wear_item_title = 537395315;
        public final static int wear_item_title_line = 537395314;
        public final static int youhui_text = 537395537;
        public final static int zoomSupport = 2131755342;

        // assigned in the static initializer, so these are not compile-time constants
        static {
            // Assigns the 46 view blank finals in declaration order, one to one. The stored
            // numbers therefore follow the names rather than rising: the first two statements
            // store 537395588 and then 537395591. If a blank final is added, removed or renamed,
            // this block must change with it, or the class no longer compiles.
            detail_phonenum_city_item_catagory = 537395588;
            detail_phonenum_city_item_divider = 537395591;
            detail_phonenum_city_item_name = 537395589;
            detail_phonenum_city_item_select = 537395590;
            detail_phonenum_diaog_mask = 537395636;
            detail_phonenum_number_item_tv = 537395608;
            detail_phonenum_plan_item_descrip = 537395616;
            detail_phonenum_plan_item_name = 537395614;
            detail_phonenumber_area_back_iv = 537395582;
            detail_phonenumber_area_dialog_title_tv = 537395583;
            detail_phonenumber_area_letter_sidebar = 537395587;
            detail_phonenumber_area_letter_text = 537395586;
            detail_phonenumber_area_list = 537395585;
            detail_phonenumber_back_iv = 537395617;
            detail_phonenumber_city_title_tv = 537395620;
            detail_phonenumber_city_tv = 537395622;
            detail_phonenumber_dialog_progressBar = 537395637;
            detail_phonenumber_network_back_iv = 537395592;
            detail_phonenumber_network_dialog_title_tv = 537395593;
            detail_phonenumber_network_item_tv = 537395596;
            detail_phonenumber_network_list = 537395595;
            detail_phonenumber_network_rl = 537395627;
            detail_phonenumber_network_title_tv = 537395628;
            detail_phonenumber_network_tv = 537395630;
            // For the number dialog, values run from 537395601 for the edit field to 537395607 for
            // the query progress bar. Because the assignments follow declaration order, the seven
            // lines from here store 601, 605, 603, 606, 607, 604 and 602 in turn.
            detail_phonenumber_number_ed = 537395601;
            detail_phonenumber_number_empty_tv = 537395605;
            detail_phonenumber_number_gv = 537395603;
            detail_phonenumber_number_mask = 537395606;
            detail_phonenumber_number_query_progressBar = 537395607;
            detail_phonenumber_number_refush_btn = 537395604;
            detail_phonenumber_number_search_bn = 537395602;
            detail_phonenumber_number_title_tv = 537395632;
            detail_phonenumber_number_tv = 537395634;
            detail_phonenumber_phone_back_iv = 537395597;
            detail_phonenumber_phone_dialog_title_tv = 537395598;
            detail_phonenumber_phone_rl = 537395631;
            // The plan dialog fields here take 537395609 to 537395613, plus 537395623 to 537395626
            // for the plan row, title, arrow-adjacent text and value. So the numbers for a single
            // dialog are not one unbroken run.
            detail_phonenumber_plan_back_iv = 537395609;
            detail_phonenumber_plan_descrip_tv = 537395613;
            detail_phonenumber_plan_dialog_title_tv = 537395610;
            detail_phonenumber_plan_list = 537395612;
            detail_phonenumber_plan_ok_btn = 537395635;
            detail_phonenumber_plan_rl = 537395623;
            detail_phonenumber_plan_title_tv = 537395624;
            detail_phonenumber_plan_tv = 537395626;
            detail_phonenumber_region_rl = 537395619;
            // Final assignment of the view block. Once it completes, every field of ViewIds holds
            // its value, and Java's class-initialization locking ensures other threads see these
            // numbers as soon as they can use the class.
            detail_phonenumber_title_tv = 537395618;
        }
    }// end of view id

}
