/*
 * Holds integer identifiers as static final fields of one nested holder class, with no methods.
 * Fields given a literal are compile-time constants that javac copies into each class reading
 * them, so a changed number reaches those classes only once they are recompiled too. The literals
 * form two blocks that do not overlap, one near 537 million and one near 2.13 billion, so no value
 * from one block can equal one from the other. Fields without a literal are read at run time, and
 * the language requires each to be assigned exactly once during class initialization.
 */
package com.taobao.ju.android.detail;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a
 * default one, but nothing here needs an instance because every value sits in a static field of
 * Ids.
 */
public final class DetailResources {

    /** View ids used by the detail module. */
    public static final class Ids {
        /**
         * Field names are ordered by character code, which is why jhs_PushRefresh_img_arrow comes
         * before jhs_actionbar_divider: capitals sort ahead of lower case. Values do not follow
         * that order. detail_ask_question_title is 537395214, and the next name, detail_ask_title,
         * is 537395218, four higher, so a neighbouring field's value gives no sound basis for
         * choosing a new one.
         */
        public static final int detail_ask_question_title = 537395214;
        public static final int detail_ask_title = 537395218;
        public static final int detail_avatar_groups = 537395219;
        public static final int detail_avatar_groups_content = 537395220;
        public static final int detail_avatar_groups_title = 537395221;
        public static final int detail_buy_tips = 537395235;
        /**
         * With no literal, this field is not a constant expression. It cannot serve as a case
         * label in a switch statement, and code reading it gets the value stored during class
         * initialization rather than a copy fixed when that code was compiled.
         */
        public static final int detail_coupon_help;
        public static final int detail_coupon_right_text;
        public static final int detail_coupon_title;
        public static final int detail_desc_tip = 537395325;
        public static final int detail_errorview_erroricon = 537395844;
        public static final int detail_errorview_tip = 537395845;
        public static final int detail_fl_weex = 537395351;
        public static final int detail_fulldesc_coupon_container = 537395278;
        /**
         * Alphabetical and numeric order disagree even inside one group. The three fulldesc error
         * view ids span 537395291 to 537395293, with tip at 537395293 and title at 537395292. The
         * plain errorview pair above holds the consecutive values 537395844 and 537395845.
         */
        public static final int detail_fulldesc_errorview_erroricon = 537395291;
        public static final int detail_fulldesc_errorview_tip = 537395293;
        public static final int detail_fulldesc_errorview_title = 537395292;
        public static final int detail_icon = 537395324;
        /**
         * The five interval ids form one unbroken run, ordered differently from their names:
         * price_rmb 537395413, price 537395414, original_price_label 537395415, original_price
         * 537395416, sold_count 537395417.
         */
        public static final int detail_jhs_interval_original_price = 537395416;
        public static final int detail_jhs_interval_original_price_label = 537395415;
        public static final int detail_jhs_interval_price = 537395414;
        public static final int detail_jhs_interval_price_rmb = 537395413;
        public static final int detail_jhs_interval_sold_count = 537395417;
        /**
         * The six marketing ids continue that run from 537395418 to 537395423, in the order title,
         * desc, type, get_btn, task_desc, extend_desc.
         */
        public static final int detail_jhs_marketing_desc = 537395419;
        public static final int detail_jhs_marketing_extend_desc = 537395423;
        public static final int detail_jhs_marketing_get_btn = 537395421;
        public static final int detail_jhs_marketing_task_desc = 537395422;
        public static final int detail_jhs_marketing_title = 537395418;
        public static final int detail_jhs_marketing_type = 537395420;
        /**
         * Because this field has no literal, a different value assigned to it reaches the classes
         * reading it without recompiling them. That is unlike a literal-valued sibling such as
         * detail_main_comment_count on the next line.
         */
        public static final int detail_main_bottom_gotop;
        /**
         * The comment list header ids are consecutive: count 537395513, list 537395514, tag_layout
         * 537395515, tag 537395516. They lead straight into the seller values that begin at
         * 537395517.
         */
        public static final int detail_main_comment_count = 537395513;
        public static final int detail_main_comment_headimg = 537395442;
        public static final int detail_main_comment_list = 537395514;
        /**
         * The comment row ids fill 537395442 to 537395448: headimg, nick, then userrank at
         * 537395445, content, datetime and content_sku. The one value in between, 537395444,
         * belongs to detail_tm_level_image further down.
         */
        public static final int detail_main_comment_listitem_content = 537395446;
        public static final int detail_main_comment_listitem_content_sku = 537395448;
        public static final int detail_main_comment_listitem_datetime = 537395447;
        public static final int detail_main_comment_listitem_nick = 537395443;
        public static final int detail_main_comment_listitem_userrank = 537395445;
        public static final int detail_main_comment_tag = 537395516;
        public static final int detail_main_comment_tag_layout = 537395515;
        /**
         * Logo at 537395449 and content at 537395450 follow straight after the last comment row
         * id, content_sku at 537395448.
         */
        public static final int detail_main_coupon_content = 537395450;
        public static final int detail_main_coupon_logo = 537395449;
        /**
         * The divider ids split into two runs. line_top, blank and text take 537395283 to
         * 537395285, while bolang_line, no_line_text and line_bottom take 537395455 to 537395457,
         * so a shared prefix does not mean nearby values.
         */
        public static final int detail_main_divider_blank = 537395284;
        public static final int detail_main_divider_bolang_line = 537395455;
        public static final int detail_main_divider_line_bottom = 537395457;
        public static final int detail_main_divider_line_top = 537395283;
        public static final int detail_main_divider_no_line_text = 537395456;
        public static final int detail_main_divider_text = 537395285;
        public static final int detail_main_dsr_item = 537395518;
        public static final int detail_main_gallery_blacklight_indicator_bar = 537395493;
        /**
         * The gallery ids cluster between 537395471 and 537395493. ge_view, holder_view,
         * ge_view_tip and holder_guide take 537395471 to 537395474, and the scroll limit pair
         * takes 537395480 and 537395481. video_play, mask, index and indicator_bar take 537395488
         * to 537395491, and the blacklight bar takes 537395493.
         */
        public static final int detail_main_gallery_ge_view = 537395471;
        public static final int detail_main_gallery_ge_view_tip = 537395473;
        public static final int detail_main_gallery_holder_guide = 537395474;
        public static final int detail_main_gallery_holder_view = 537395472;
        public static final int detail_main_gallery_index = 537395490;
        public static final int detail_main_gallery_indicator_bar = 537395491;
        public static final int detail_main_gallery_mask = 537395489;
        public static final int detail_main_gallery_scroll_limit_tip_image = 537395480;
        public static final int detail_main_gallery_scroll_limit_tip_text = 537395481;
        public static final int detail_main_gallery_video_play = 537395488;
        public static final int detail_main_item_tv = 537395532;
        public static final int detail_main_mulstage = 537395483;
        public static final int detail_main_price_lt = 537395497;
        public static final int detail_main_properties = 537395551;
        public static final int detail_main_rights = 537395498;
        public static final int detail_main_seller_credit = 537395528;
        /**
         * Values from 537395517 to 537395532 have no gap across the dsr, seller, shop and item_tv
         * fields. They start with dsr_info 537395517, dsr_item 537395518, shopinfo 537395519 and
         * head_container 537395520, and run through tmall_logo 537395530, shop_info 537395531 and
         * item_tv 537395532.
         */
        public static final int detail_main_seller_dsr_info = 537395517;
        public static final int detail_main_seller_gold = 537395523;
        public static final int detail_main_seller_head = 537395521;
        public static final int detail_main_seller_head_container = 537395520;
        public static final int detail_main_seller_logo = 537395529;
        public static final int detail_main_seller_lt = 537395522;
        public static final int detail_main_seller_shopinfo = 537395519;
        public static final int detail_main_seller_tip = 537395524;
        public static final int detail_main_seller_title = 537395527;
        public static final int detail_main_seller_title_lt = 537395525;
        public static final int detail_main_shop_info = 537395531;
        public static final int detail_main_shop_international_icon = 537395526;
        public static final int detail_main_show_gift = 537395556;
        public static final int detail_main_sku_content = 537395544;
        public static final int detail_main_sku_next = 537395543;
        public static final int detail_main_subtitle_text = 537395550;
        public static final int detail_main_sys_button = 537395547;
        public static final int detail_main_tips_container = 537395651;
        public static final int detail_main_tips_logo = 537395654;
        public static final int detail_main_tips_txt = 537395655;
        public static final int detail_main_title_divider = 537395553;
        public static final int detail_main_title_ll = 537395549;
        public static final int detail_main_title_logo = 537395552;
        public static final int detail_main_title_placeHolder = 537395495;
        /**
         * The share ids are not one run. share is 537395554 and share_icon is 537395555, then
         * detail_main_show_gift takes 537395556 before share_text at 537395557.
         */
        public static final int detail_main_title_share = 537395554;
        public static final int detail_main_title_share_icon = 537395555;
        public static final int detail_main_title_share_text = 537395557;
        public static final int detail_main_title_text = 537395496;
        public static final int detail_main_tmall_logo = 537395530;
        public static final int detail_mulstage_container = 537395484;
        public static final int detail_my_size_chart_dropdown = 537395388;
        public static final int detail_phonenum_city_arrow = 537395621;
        public static final int detail_phonenum_city_item_catagory = 537395588;
        public static final int detail_phonenum_city_item_divider = 537395591;
        public static final int detail_phonenum_city_item_name = 537395589;
        public static final int detail_phonenum_city_item_select = 537395590;
        public static final int detail_phonenum_diaog_mask = 537395636;
        public static final int detail_phonenum_network_arrow = 537395629;
        public static final int detail_phonenum_number_arrow = 537395633;
        public static final int detail_phonenum_number_item_tv = 537395608;
        public static final int detail_phonenum_plan_arrow = 537395625;
        public static final int detail_phonenum_plan_item_descrip = 537395616;
        public static final int detail_phonenum_plan_item_name = 537395614;
        /**
         * The phone-number ids take 537395582 to 537395637, except 537395615, which no
         * phone-number field here holds. The area dialog alone spans 537395582 to 537395591,
         * including the city list item ids that sort among the phonenum names.
         */
        public static final int detail_phonenumber_area_back_iv = 537395582;
        public static final int detail_phonenumber_area_dialog_title_tv = 537395583;
        public static final int detail_phonenumber_area_fl = 537395584;
        public static final int detail_phonenumber_area_letter_sidebar = 537395587;
        public static final int detail_phonenumber_area_letter_text = 537395586;
        public static final int detail_phonenumber_area_list = 537395585;
        public static final int detail_phonenumber_back_iv = 537395617;
        public static final int detail_phonenumber_city_title_tv = 537395620;
        public static final int detail_phonenumber_city_tv = 537395622;
        public static final int detail_phonenumber_dialog_progressBar = 537395637;
        public static final int detail_phonenumber_ll = 537395599;
        /**
         * The network picker dialog ids are consecutive: back_iv 537395592, dialog_title_tv
         * 537395593, ll 537395594, list 537395595, item_tv 537395596. The phone dialog's back_iv
         * and title follow at 537395597 and 537395598.
         */
        public static final int detail_phonenumber_network_back_iv = 537395592;
        public static final int detail_phonenumber_network_dialog_title_tv = 537395593;
        public static final int detail_phonenumber_network_item_tv = 537395596;
        public static final int detail_phonenumber_network_list = 537395595;
        public static final int detail_phonenumber_network_ll = 537395594;
        public static final int detail_phonenumber_network_rl = 537395627;
        public static final int detail_phonenumber_network_title_tv = 537395628;
        public static final int detail_phonenumber_network_tv = 537395630;
        /**
         * The number search ids run from fl at 537395600 through ed, search_bn, gv, refush_btn,
         * empty_tv and mask to query_progressBar at 537395607. The grid item text,
         * detail_phonenum_number_item_tv, comes next at 537395608.
         */
        public static final int detail_phonenumber_number_ed = 537395601;
        public static final int detail_phonenumber_number_empty_tv = 537395605;
        public static final int detail_phonenumber_number_fl = 537395600;
        public static final int detail_phonenumber_number_gv = 537395603;
        public static final int detail_phonenumber_number_mask = 537395606;
        public static final int detail_phonenumber_number_query_progressBar = 537395607;
        public static final int detail_phonenumber_number_refush_btn = 537395604;
        public static final int detail_phonenumber_number_search_bn = 537395602;
        public static final int detail_phonenumber_number_title_tv = 537395632;
        public static final int detail_phonenumber_number_tv = 537395634;
        public static final int detail_phonenumber_phone_back_iv = 537395597;
        public static final int detail_phonenumber_phone_dialog_title_tv = 537395598;
        public static final int detail_phonenumber_phone_rl = 537395631;
        /**
         * The plan dialog ids run from back_iv at 537395609 to descrip_tv at 537395613. The plan
         * item name sits at 537395614 and its description at 537395616, skipping one value.
         */
        public static final int detail_phonenumber_plan_back_iv = 537395609;
        public static final int detail_phonenumber_plan_descrip_tv = 537395613;
        public static final int detail_phonenumber_plan_dialog_title_tv = 537395610;
        public static final int detail_phonenumber_plan_list = 537395612;
        public static final int detail_phonenumber_plan_ll = 537395611;
        /**
         * The plan confirm button at 537395635 comes after the last selector row. The dialog mask
         * follows at 537395636 and the dialog progress bar at 537395637.
         */
        public static final int detail_phonenumber_plan_ok_btn = 537395635;
        /**
         * Each selector row takes four consecutive values, in the order row, title, arrow, value
         * text. Region uses 537395619 to 537395622 with the city title, arrow and text. Plan uses
         * 537395623 to 537395626 and network 537395627 to 537395630. Phone uses 537395631 to
         * 537395634 with the number title, arrow and text.
         */
        public static final int detail_phonenumber_plan_rl = 537395623;
        public static final int detail_phonenumber_plan_title_tv = 537395624;
        public static final int detail_phonenumber_plan_tv = 537395626;
        public static final int detail_phonenumber_region_rl = 537395619;
        public static final int detail_phonenumber_title_tv = 537395618;
        /**
         * The service ids start right after price_lt at 537395497 and rights at 537395498, with
         * the container at 537395499. They then jump to 537395505, 537395506 and 537395507 for
         * icon, name and desc.
         */
        public static final int detail_service_container = 537395499;
        public static final int detail_service_desc = 537395507;
        public static final int detail_service_icon = 537395505;
        public static final int detail_service_name = 537395506;
        public static final int detail_sku_limit = 537395997;
        public static final int detail_sku_limit_count = 537396002;
        /**
         * The service option ids are consecutive but run checkbox 537395982, price 537395983,
         * content 537395984, so content, listed before price here, has the higher value.
         */
        public static final int detail_sku_service_checkbox = 537395982;
        public static final int detail_sku_service_content = 537395984;
        public static final int detail_sku_service_price = 537395983;
        /**
         * The quantity ids are main layout 537395996, limit 537395997, minus 537395999, numtv
         * 537396000, plus 537396001 and limit_count 537396002. minus, numtv and plus are
         * consecutive even though 537395999 and 537396000 differ in more than their last digit.
         */
        public static final int detail_sku_sn_main_layout = 537395996;
        public static final int detail_sku_sn_minus = 537395999;
        public static final int detail_sku_sn_numtv = 537396000;
        public static final int detail_sku_sn_plus = 537396001;
        public static final int detail_specs_container = 537395827;
        public static final int detail_specs_itemview_specname;
        public static final int detail_specs_itemview_specvalue;
        public static final int detail_tm_level_image = 537395444;
        public static final int detail_weex_progress = 537395352;
        public static final int detail_zhongrentuan_complete_iv = 537395688;
        /**
         * The nine zhongrentuan ids fill 537395680 to 537395688 without a gap. In rising order
         * they are iv, tv, progress_layout, run_layout, progressbar, iv_run, tv_ratio, tv_needjoin
         * and complete_iv.
         */
        public static final int detail_zhongrentuan_iv = 537395680;
        public static final int detail_zhongrentuan_iv_run = 537395685;
        public static final int detail_zhongrentuan_progress_layout = 537395682;
        public static final int detail_zhongrentuan_progressbar = 537395684;
        public static final int detail_zhongrentuan_run_layout = 537395683;
        public static final int detail_zhongrentuan_tv = 537395681;
        public static final int detail_zhongrentuan_tv_needjoin = 537395687;
        public static final int detail_zhongrentuan_tv_ratio = 537395686;
        /**
         * This is the first field here from the upper block. divider is 2131756102 while
         * divider_center on the next line is 537395353, so similar names can come from different
         * blocks, and an equality check between these two is always false.
         */
        public static final int divider = 2131756102;
        /**
         * divider_center, divider_logo and divider_text take 537395353 to 537395355. They come
         * directly after detail_fl_weex at 537395351 and detail_weex_progress at 537395352.
         */
        public static final int divider_center = 537395353;
        public static final int divider_logo = 537395354;
        public static final int divider_text = 537395355;
        public static final int down = 2131755368;
        /**
         * downMongolia at 2131755553 and gridView at 2131755554 run straight into the dw guide and
         * toast ids at 2131755555 to 2131755557. dw_controller_back_bt sits 656 higher, at
         * 2131756211.
         */
        public static final int downMongolia = 2131755553;
        public static final int downText = 2131755594;
        public static final int dw_controller_back_bt = 2131756211;
        public static final int dw_guide_circle_img = 2131755555;
        public static final int dw_guide_move_img = 2131755556;
        public static final int dw_toast_tv = 2131755557;
        public static final int entrance_background = 537395459;
        /**
         * The nine entrance ids fill 537395458 to 537395466 in the order container, background,
         * foreground, left_view, title, level, guide, subtitle, right_view. The run begins just
         * after detail_main_divider_line_bottom at 537395457.
         */
        public static final int entrance_container = 537395458;
        public static final int entrance_foreground = 537395460;
        public static final int entrance_guide = 537395464;
        public static final int entrance_left_view = 537395461;
        public static final int entrance_right_view = 537395466;
        public static final int entrance_tv_level = 537395463;
        public static final int entrance_tv_subtitle = 537395465;
        public static final int entrance_tv_title = 537395462;
        public static final int extern = 537395885;
        public static final int fav = 537395246;
        /**
         * The fav ids are spread out: container 537395237, icon 537395242, title 537395243, fav
         * 537395246, waiting 537395247. Only icon with title, and fav with waiting, form
         * consecutive pairs.
         */
        public static final int fav_container = 537395237;
        public static final int fav_icon = 537395242;
        public static final int fav_title = 537395243;
        public static final int fav_waiting = 537395247;
        public static final int flVideoArea;
        public static final int fl_category_select = 537395938;
        public static final int fl_loading = 537395361;
        public static final int fl_size_chart_actionbar_container = 537395642;
        public static final int fl_skucard_sku = 537395906;
        /**
         * The flash ids take 537395559 to 537395561 for container, icon and title, just before the
         * item slot ids that start at 537395562.
         */
        public static final int flash_container = 537395559;
        public static final int flash_icon = 537395560;
        public static final int flash_title = 537395561;
        public static final int foreground = 537395653;
        /**
         * gallery_layout 537395485, gallery_portable_container 537395486 and img_gallery 537395487
         * sit inside the gallery range. They fall between detail_mulstage_container at 537395484
         * and detail_main_gallery_video_play at 537395488.
         */
        public static final int gallery_layout = 537395485;
        public static final int gallery_portable_container = 537395486;
        public static final int gestureSupport = 2131755339;
        public static final int glassscaleimagelayout = 537395978;
        public static final int goodsmatching_position = 537395200;
        public static final int gridView = 2131755554;
        public static final int horizontalscroll = 2131755592;
        public static final int hot_activity_container = 537395571;
        public static final int hot_answer_view = 537395377;
        public static final int huichang_marquee_layout = 2131755598;
        public static final int huichang_marquee_scroll_view = 2131755597;
        public static final int ic_sku_components_alt_right = 537395919;
        public static final int icon = 2131755420;
        public static final int icon_text = 537395538;
        public static final int iconfont_toast_icon;
        public static final int iftv_icon = 537395254;
        public static final int image = 2131755417;
        /**
         * At 2131756851 this is the largest literal here, and it is still below Integer.MAX_VALUE,
         * 2147483647, so every literal value is a positive int.
         */
        public static final int image_choice = 2131756851;
        public static final int imageviewtouch = 537395979;
        public static final int img_combo_item = 537395378;
        public static final int img_gallery = 537395487;
        public static final int img_rotate_icon = 537395476;
        public static final int img_skucard_photo = 537395925;
        public static final int indicator_bar_center_container = 537395399;
        public static final int indicator_container = 537395404;
        public static final int indicator_picBtn_container = 537395398;
        /**
         * Each numbered item slot takes three consecutive values, for container, icon and price.
         * Slot 0 uses 537395562 to 537395564, slot 1 uses 537395565 to 537395567 and slot 2 uses
         * 537395568 to 537395570. For these three slots the container is 537395562 plus three
         * times the slot number, and hot_activity_container follows at 537395571.
         */
        public static final int item0_container = 537395562;
        public static final int item1_container = 537395565;
        public static final int item2_container = 537395568;
        public static final int itemPic = 537395304;
        public static final int itemPic_shaper = 537395317;
        /**
         * The unnumbered item_icon, item_title and item_price hold 537395577, 537395578 and
         * 537395581, apart from the numbered slots.
         */
        public static final int item_icon = 537395577;
        public static final int item_icon0 = 537395563;
        public static final int item_icon1 = 537395566;
        public static final int item_icon2 = 537395569;
        public static final int item_price = 537395581;
        public static final int item_price0 = 537395564;
        public static final int item_price1 = 537395567;
        public static final int item_price2 = 537395570;
        public static final int item_title = 537395578;
        /**
         * At 2131755049 this is the lowest upper-block value among these fields.
         */
        public static final int item_touch_helper_previous_elevation = 2131755049;
        public static final int item_tv = 537395310;
        public static final int itembar = 2131755591;
        public static final int iv_appreciate = 537395349;
        public static final int iv_author_avatar = 537395346;
        public static final int iv_color_item_color_view = 537395931;
        public static final int iv_color_property = 537395976;
        public static final int iv_corner_mark = 537395932;
        public static final int iv_desc_quality_item = 537395330;
        public static final int iv_desc_quality_item_title = 537395331;
        public static final int iv_desc_title = 537395367;
        public static final int iv_item_checked = 537395937;
        public static final int iv_logo = 537395287;
        public static final int iv_qqjx_flag = 537395432;
        public static final int iv_select_arrow = 537395949;
        public static final int iv_selected_color = 537395943;
        public static final int iv_tag = 537395345;
        public static final int iv_thumbnails = 537395344;
        public static final int iv_yxg_banner_avatar = 537395677;
        public static final int iv_yxg_banner_bg = 537395675;
        public static final int iv_yxg_banner_crown = 537395676;
        /**
         * The pull refresh arrow and progress ids are 2131755920 and 2131755922, two apart.
         */
        public static final int jhs_PushRefresh_img_arrow = 2131755920;
        public static final int jhs_PushRefresh_progress = 2131755922;
        public static final int jhs_actionbar_divider = 2131755685;
        public static final int jhs_addtion_detail_comment_explain;
        public static final int jhs_alpha_behind_view = 2131755669;
        /**
         * jhs_auto_focus through jhs_decode_succeeded hold six consecutive values, 2131755053 to
         * 2131755058. Their order is auto_focus, box_ge_hint_id, boxsys_layout_container, decode,
         * decode_failed, decode_succeeded.
         */
        public static final int jhs_auto_focus = 2131755053;
        public static final int jhs_box_danmaku = 2131755908;
        public static final int jhs_box_ge_hint_id = 2131755054;
        public static final int jhs_boxsys_layout_container = 2131755055;
        public static final int jhs_brand_n_bg = 2131755935;
        public static final int jhs_btn_action = 2131755736;
        public static final int jhs_btn_cancel = 2131756012;
        public static final int jhs_btn_ok = 2131755723;
        public static final int jhs_cancel = 2131756004;
        public static final int jhs_content = 2131755636;
        public static final int jhs_cpi_banner = 2131755725;
        public static final int jhs_cpi_detail_indicator;
        public static final int jhs_custom_message = 2131755707;
        public static final int jhs_custom_view = 2131755670;
        public static final int jhs_decode = 2131755056;
        public static final int jhs_decode_failed = 2131755057;
        public static final int jhs_decode_succeeded = 2131755058;
        /**
         * Most jhs_detail_ fields from here down have no literal. Only the few that do, such as
         * jhs_detail_comment_main_relativelayout, are compile-time constants that a switch can use
         * as case labels.
         */
        public static final int jhs_detail_banner;
        public static final int jhs_detail_big_gallery;
        public static final int jhs_detail_bottombar_above_txt;
        public static final int jhs_detail_bottombar_layout;
        public static final int jhs_detail_comment_additionalImages;
        public static final int jhs_detail_comment_additionalView;
        public static final int jhs_detail_comment_additional_day;
        public static final int jhs_detail_comment_content;
        public static final int jhs_detail_comment_explain;
        public static final int jhs_detail_comment_fragment_header;
        public static final int jhs_detail_comment_fragment_tag;
        public static final int jhs_detail_comment_fragment_tag_more;
        public static final int jhs_detail_comment_images;
        public static final int jhs_detail_comment_itemimg;
        /**
         * Although it carries the jhs_detail_ prefix, its value 537395709 lies in the lower block,
         * as does every literal jhs_detail_ value in this class.
         */
        public static final int jhs_detail_comment_main_relativelayout = 537395709;
        public static final int jhs_detail_comment_nick;
        public static final int jhs_detail_comment_sku;
        public static final int jhs_detail_comment_userrank;
        public static final int jhs_detail_count_down_chronometer;
        public static final int jhs_detail_count_down_desc;
        public static final int jhs_detail_fulldesc_bottom_gopcdesc;
        public static final int jhs_detail_interval_original_price_label;
        public static final int jhs_detail_interval_price;
        public static final int jhs_detail_iv_bottom_add_cart;
        public static final int jhs_detail_iv_run;
        /**
         * jhs_detail_ll_marketing_first has the literal 537395774, but its partner
         * jhs_detail_ll_marketing_second has none, so only the first can be a switch case label.
         * The nearby marketing prefix and right ids hold 537395773 and 537395778.
         */
        public static final int jhs_detail_ll_marketing_first = 537395774;
        public static final int jhs_detail_ll_marketing_second;
        public static final int jhs_detail_ll_next = 537395705;
        /**
         * These jhs comment row fields have no literal. The detail_main_comment_listitem_ and
         * detail_main_comment_headimg fields with the same suffixes carry values from 537395442 to
         * 537395448.
         */
        public static final int jhs_detail_main_comment_headimg;
        public static final int jhs_detail_main_comment_list;
        public static final int jhs_detail_main_comment_listitem_content;
        public static final int jhs_detail_main_comment_listitem_content_sku;
        public static final int jhs_detail_main_comment_listitem_datetime;
        public static final int jhs_detail_main_comment_listitem_nick;
        public static final int jhs_detail_main_comment_listitem_userrank;
        public static final int jhs_detail_main_container;
        /**
         * jhs_detail_main_gallerybig holds 537395751, and the jhs ge and holder views hold
         * 537395754 and 537395755. That is the same ge-then-holder order as
         * detail_main_gallery_ge_view at 537395471 and holder_view at 537395472.
         */
        public static final int jhs_detail_main_gallery_ge_view = 537395754;
        public static final int jhs_detail_main_gallery_holder_view = 537395755;
        public static final int jhs_detail_main_gallerybig = 537395751;
        public static final int jhs_detail_main_seller_credit;
        public static final int jhs_detail_main_seller_gold;
        public static final int jhs_detail_main_seller_head;
        /**
         * The jhs seller ids with literals are shopinfo 537395757, head_container 537395758 and
         * title_lt 537395761. shopinfo to head_container is one step here, just as between
         * detail_main_seller_shopinfo at 537395519 and its head_container at 537395520.
         */
        public static final int jhs_detail_main_seller_head_container = 537395758;
        public static final int jhs_detail_main_seller_logo;
        public static final int jhs_detail_main_seller_shopinfo = 537395757;
        public static final int jhs_detail_main_seller_title;
        public static final int jhs_detail_main_seller_title_lt = 537395761;
        public static final int jhs_detail_main_shop_international_icon;
        public static final int jhs_detail_marketing_amount;
        public static final int jhs_detail_marketing_amount_first;
        public static final int jhs_detail_marketing_amount_second;
        public static final int jhs_detail_marketing_desc;
        public static final int jhs_detail_marketing_extend_desc;
        public static final int jhs_detail_marketing_get_btn;
        public static final int jhs_detail_marketing_icon;
        public static final int jhs_detail_marketing_prefix = 537395773;
        public static final int jhs_detail_marketing_promotion_type;
        public static final int jhs_detail_marketing_right = 537395778;
        public static final int jhs_detail_normal_price;
        public static final int jhs_detail_notstart_container;
        public static final int jhs_detail_notstart_tv_introduce;
        public static final int jhs_detail_notstart_tv_next;
        public static final int jhs_detail_notstart_tv_single;
        public static final int jhs_detail_pagecontent;
        public static final int jhs_detail_pintuan_buy_container;
        public static final int jhs_detail_pintuan_multi_action;
        public static final int jhs_detail_pintuan_multi_action_new;
        public static final int jhs_detail_pintuan_multi_container;
        public static final int jhs_detail_pintuan_multi_price;
        public static final int jhs_detail_pintuan_multi_text;
        public static final int jhs_detail_pintuan_single_container;
        public static final int jhs_detail_pintuan_single_price;
        public static final int jhs_detail_pintuan_single_text;
        public static final int jhs_detail_pintuan_sold_out_container;
        public static final int jhs_detail_pintuan_square_count_down;
        public static final int jhs_detail_pintuan_square_item_rest_num;
        public static final int jhs_detail_pintuan_square_item_title;
        public static final int jhs_detail_pintuan_square_join_btn;
        public static final int jhs_detail_pintuan_square_news;
        public static final int jhs_detail_pintuan_square_pic;
        public static final int jhs_detail_pintuan_square_title_div;
        public static final int jhs_detail_pintuan_toast;
        public static final int jhs_detail_pintuan_toast_icon;
        public static final int jhs_detail_pintuan_toast_text;
        public static final int jhs_detail_tm_level_image;
        public static final int jhs_detail_tv_bottom_add_cart;
        public static final int jhs_detail_tv_interval_original_price;
        public static final int jhs_detail_tv_interval_price;
        public static final int jhs_detail_tv_interval_sold_count;
        public static final int jhs_detail_tv_introduce;
        public static final int jhs_detail_tv_jhs_price;
        public static final int jhs_detail_tv_marketing_first;
        public static final int jhs_detail_tv_marketing_second;
        public static final int jhs_detail_tv_new;
        public static final int jhs_detail_tv_next;
        public static final int jhs_detail_tv_original_price;
        public static final int jhs_detail_tv_original_price_label;
        public static final int jhs_detail_tv_sold_count;
        public static final int jhs_detail_verticalbiz_layout;
        public static final int jhs_detail_vp_single_indicator;
        public static final int jhs_detail_zhongren_complete_iv;
        public static final int jhs_detail_zhongren_desc_container;
        public static final int jhs_detail_zhongren_groupbuyingRuleDesc;
        /**
         * In the jhs zhongren group, only iv 537395846, tv 537395847, progressbar 537395850 and
         * rule_tv 537395857 have literals. The other members take their values during class
         * initialization.
         */
        public static final int jhs_detail_zhongren_iv = 537395846;
        public static final int jhs_detail_zhongren_progress_layout;
        public static final int jhs_detail_zhongren_progressbar = 537395850;
        public static final int jhs_detail_zhongren_rule_tv = 537395857;
        public static final int jhs_detail_zhongren_run_layout;
        public static final int jhs_detail_zhongren_tv = 537395847;
        public static final int jhs_detail_zhongren_tv_needjoin;
        public static final int jhs_detail_zhongren_tv_ratio;
        /**
         * jhs_dialog_buttons at 2131755708 and jhs_dialog_cancel at 2131755709 are consecutive and
         * directly follow jhs_custom_message at 2131755707.
         */
        public static final int jhs_dialog_buttons = 2131755708;
        public static final int jhs_dialog_cancel = 2131755709;
    }
}
