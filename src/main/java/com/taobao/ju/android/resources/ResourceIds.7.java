/*
 * Holds integer identifiers for views, all in the nested Id class, which code reads directly as
 * ResourceIds.Id.name without making an instance. There are no methods and no mutable state. Each
 * numbered entry is a public static final int set from a literal. Entries are listed by name
 * rather than by value. As a result, neighbouring lines often carry distant numbers, while widgets
 * that belong together sit in consecutive value runs that the alphabetical listing scatters
 * through the file.
 */
package com.taobao.ju.android.resources;

/**
 * Declared final, so no subclass can add or shadow ids. The nested Id class is static, so its
 * fields are reached without any enclosing instance.
 */
public final class ResourceIds {

    // View ids used by the layouts
    public static final class Id {
        /**
         * Each field set from a literal is a compile-time constant, so javac copies its number
         * into every class that reads it. A changed value here only reaches those classes once
         * they are recompiled. The same property is what lets these fields serve as switch case
         * labels.
         */
        public static final int jhs_fl_frag_container = 2131757168;
        public static final int jhs_fl_help_center = 2131757175;
        public static final int jhs_fl_login_out = 2131757178;
        /**
         * The listing is ordered by name, not by number: this entry's 2131756816 sits between
         * 2131757178 above and 2131757176 below. Code must not assume ids grow down the file, and
         * should not search for them by value order.
         */
        public static final int jhs_fl_msg_on = 2131756816;
        public static final int jhs_fl_push_set = 2131757176;
        public static final int jhs_fl_search_content = 2131756778;
        public static final int jhs_float_view = 2131756770;
        public static final int jhs_float_view_close = 2131756769;
        public static final int jhs_foot = 2131756913;
        public static final int jhs_frg_historyitems = 2131756808;
        public static final int jhs_good_item_pic = 2131757260;
        /**
         * The jhs_groups_ values run without gaps from 2131757425 (title icon) to 2131757434
         * (bottom status), even though the name order shuffles them. jhs_rl_bottom_groups sits
         * just before them at 2131757424, and jhs_iv_sold_out_icon just after at 2131757435.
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
        public static final int jhs_head = 2131756911;
        /**
         * jhs_head_contentLayout (2131757379) and jhs_head_tipsTextView (2131757381) are separate
         * from the jhs_jui_head_ pair at 2131757216 and 2131757218. A shared suffix does not mean
         * a shared id, so picking the wrong prefix addresses a different view.
         */
        public static final int jhs_head_contentLayout = 2131757379;
        public static final int jhs_head_tipsTextView = 2131757381;
        /**
         * At 2131755070 this is the smallest value in the class, 0x7F10003E in hex. The largest,
         * masked at 2131759097, is 0x7F100FF9. Every numbered entry therefore shares the high half
         * 0x7F10 and fits in a positive int.
         */
        public static final int jhs_header = 2131755070;
        /**
         * The home brand entries from 2131757394 to 2131757400 run consecutively, followed by
         * jhs_rl_background at 2131757401. The _n_ variants form a second run from 2131757405 to
         * 2131757409. Names that differ by one token still resolve to distinct ids.
         */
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
        /**
         * jhs_idddd is 2131757485. It falls inside the share-panel run, between the pengyouquan
         * text at 2131757484 and the more container at 2131757486.
         */
        public static final int jhs_idddd = 2131757485;
        public static final int jhs_im_arrow = 2131757208;
        public static final int jhs_image = 2131756866;
        public static final int jhs_imageView = 2131757314;
        public static final int jhs_imageView1 = 2131756772;
        public static final int jhs_img_action = 2131757140;
        /**
         * The error-page ids are consecutive. They start with jhs_rl_errorpage_container at
         * 2131757132, then empty image, prompt layout, prompt image, title, setting layout,
         * setting icon and setting text, up to jhs_img_action at 2131757140; jhs_progress follows
         * at 2131757142.
         */
        public static final int jhs_img_empty = 2131757133;
        public static final int jhs_img_like = 2131757276;
        public static final int jhs_img_like_right = 2131757297;
        public static final int jhs_indicator = 2131756818;
        public static final int jhs_itemCount = 2131757254;
        public static final int jhs_item_head_container = 2131757180;
        public static final int jhs_item_icon = 2131757437;
        public static final int jhs_item_name = 2131757438;
        public static final int jhs_item_sold_out_pic = 2131757261;
        public static final int jhs_item_sold_out_pic_left = 2131757286;
        public static final int jhs_item_sold_out_pic_right = 2131757300;
        public static final int jhs_item_sort_container = 2131757185;
        public static final int jhs_item_summary = 2131757439;
        public static final int jhs_item_view = 2131756850;
        /**
         * Left and right variants of a widget carry separate ids with no fixed gap between them.
         * jhs_ivJuItem is 2131757269 and jhs_ivJuItem_right is 2131757289, a gap of 20.
         * jhs_title_icon and its right twin differ by 12, and jhs_tv_old_price and its right twin
         * by 13. A right-hand id therefore cannot be computed from the left one by adding a
         * constant.
         */
        public static final int jhs_ivJuItem = 2131757269;
        public static final int jhs_ivJuItem_right = 2131757289;
        public static final int jhs_iv_biz_text = 2131757423;
        /**
         * The action-bar slot ids interleave by value. jhs_iv_center_view is 2131756829 and
         * jhs_tv_center_view is 2131756831, with jhs_rl_second_right (2131756830) between them.
         * The slots do not fall into separate left, center and right blocks in number order.
         */
        public static final int jhs_iv_center_view = 2131756829;
        public static final int jhs_iv_clear = 2131756786;
        public static final int jhs_iv_close = 2131757490;
        public static final int jhs_iv_goods_pic = 2131757391;
        public static final int jhs_iv_home_brand_n_corner_mark = 2131757406;
        public static final int jhs_iv_hot_view = 2131757419;
        public static final int jhs_iv_icon = 2131757205;
        public static final int jhs_iv_left = 2131756781;
        public static final int jhs_iv_newsmask = 2131757440;
        public static final int jhs_iv_overdue = 2131757311;
        public static final int jhs_iv_pic_big = 2131757305;
        public static final int jhs_iv_pic_default = 2131757308;
        public static final int jhs_iv_prompt = 2131757135;
        public static final int jhs_iv_right = 2131756838;
        public static final int jhs_iv_search = 2131756784;
        public static final int jhs_iv_second_left = 2131756827;
        public static final int jhs_iv_second_right = 2131756836;
        public static final int jhs_iv_sold_out_icon = 2131757435;
        public static final int jhs_iv_splash;
        public static final int jhs_iv_tab_icon_normal;
        public static final int jhs_iv_tab_icon_selected;
        public static final int jhs_iv_tab_icons_container;
        public static final int jhs_iv_third_right = 2131756834;
        public static final int jhs_iv_title_icon = 2131757412;
        /**
         * The jhs_jui_ dialog and pull-refresh ids form one run, from the clock view at 2131757209
         * to the QR share image at 2131757220. The spark-button trio continues it at 2131757221 to
         * 2131757223. Java names are case-sensitive, so mixed-case names such as PushRefresh must
         * be written exactly as declared.
         */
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
        public static final int jhs_jushoucang_list = 2131757234;
        public static final int jhs_jutou_tv_like = 2131757436;
        /**
         * The block from 2131755070 to 2131755079 sits far below the other jhs_ ids, which start
         * near 2131756767. It holds the header, product query, header container, notice container,
         * quit, restart preview and return scan result.
         */
        public static final int jhs_launch_product_query = 2131755071;
        public static final int jhs_layout_icons = 2131757415;
        public static final int jhs_layout_tips = 2131757410;
        public static final int jhs_left_container = 2131757277;
        public static final int jhs_left_icon = 2131757287;
        public static final int jhs_list = 2131756860;
        public static final int jhs_listview = 2131757184;
        public static final int jhs_live_status = 2131757319;
        public static final int jhs_ll_content = 2131756775;
        public static final int jhs_ll_delete = 2131756919;
        public static final int jhs_ll_goods = 2131757390;
        public static final int jhs_ll_header_container = 2131755072;
        public static final int jhs_ll_ju_actionbar = 2131756820;
        public static final int jhs_ll_ju_actionbar_container = 2131756823;
        public static final int jhs_ll_ju_actionbar_real_bg_img = 2131756821;
        public static final int jhs_ll_ju_actionbar_status = 2131756822;
        public static final int jhs_ll_ju_searchbar = 2131756779;
        public static final int jhs_ll_pic_big = 2131757304;
        public static final int jhs_ll_pic_default = 2131757307;
        public static final int jhs_ll_setting = 2131757137;
        /**
         * The load-more run is jhs_load_more_container at 2131756849, then item view, tv,
         * more-brand image and number, ending with the loading progress at 2131756854. The
         * pull-to-refresh (2131756859) and list (2131756860) come a few values later.
         */
        public static final int jhs_load_more_container = 2131756849;
        public static final int jhs_loading_progress = 2131756854;
        public static final int jhs_loadtext = 2131756865;
        /**
         * The history ids run from jhs_frg_historyitems at 2131756808 through alarm list, search
         * history and no-data text to jhs_lv_history at 2131756812. Settings container, message
         * switch, its time text, indicator and view pager follow between 2131756814 and
         * 2131756819.
         */
        public static final int jhs_lv_history = 2131756812;
        public static final int jhs_lv_item_alarm = 2131756809;
        public static final int jhs_lv_msg = 2131756795;
        public static final int jhs_main_luaview_atmosphere_layer_id;
        public static final int jhs_main_luaview_show_stage_id;
        public static final int jhs_mask = 2131757196;
        public static final int jhs_mask_layout = 2131757322;
        public static final int jhs_message = 2131756912;
        public static final int jhs_more_brand_img = 2131756852;
        public static final int jhs_more_brand_num = 2131756853;
        public static final int jhs_negativeButton = 2131756918;
        public static final int jhs_notice_close = 2131757364;
        public static final int jhs_notice_container = 2131755076;
        public static final int jhs_notice_content = 2131757363;
        public static final int jhs_notice_text = 2131757365;
        public static final int jhs_notif_percent = 2131757367;
        public static final int jhs_notif_progress = 2131757366;
        public static final int jhs_policy_agree;
        public static final int jhs_policy_check;
        public static final int jhs_policy_check_again;
        public static final int jhs_policy_disagree;
        public static final int jhs_policy_finish;
        public static final int jhs_policy_still_disagree;
        /**
         * In the dialog run, jhs_head is 2131756911, message 2131756912 and foot 2131756913. The
         * positive button at 2131756916 comes before jhs_rightCon (2131756917) and the negative
         * button (2131756918), with jhs_ll_delete last at 2131756919.
         */
        public static final int jhs_positiveButton = 2131756916;
        public static final int jhs_price_sort = 2131757203;
        public static final int jhs_price_sort_img = 2131757204;
        public static final int jhs_price_sort_linear = 2131757202;
        public static final int jhs_progress = 2131757142;
        public static final int jhs_progress_bar = 2131757315;
        public static final int jhs_pulltorefresh = 2131756859;
        public static final int jhs_pulltorefresh_lv = 2131757169;
        public static final int jhs_push_container = 2131757320;
        public static final int jhs_push_notification_banner = 2131757321;
        public static final int jhs_quit = 2131755077;
        public static final int jhs_restart_preview = 2131755078;
        public static final int jhs_return_scan_result = 2131755079;
        public static final int jhs_rightCon = 2131756917;
        public static final int jhs_right_container = 2131757288;
        public static final int jhs_right_icon = 2131757301;
        public static final int jhs_riv_icon = 2131757268;
        public static final int jhs_rl_background = 2131757401;
        public static final int jhs_rl_bottom_groups = 2131757424;
        public static final int jhs_rl_bottom_normal = 2131757411;
        public static final int jhs_rl_errorpage_container = 2131757132;
        public static final int jhs_rl_left = 2131756780;
        public static final int jhs_rl_price_icons_container = 2131757413;
        public static final int jhs_rl_prompt = 2131757134;
        public static final int jhs_rl_right = 2131756787;
        public static final int jhs_rl_searchbar_edit = 2131756783;
        public static final int jhs_rl_second_left = 2131756826;
        public static final int jhs_rl_second_right = 2131756830;
        public static final int jhs_rl_third_right = 2131756833;
        public static final int jhs_rl_tips = 2131757404;
        public static final int jhs_root = 2131756774;
        public static final int jhs_root_container = 2131757197;
        public static final int jhs_rv_goods_list = 2131757403;
        public static final int jhs_rv_recorded = 2131757170;
        public static final int jhs_safe_web_line = 2131756839;
        public static final int jhs_search = 2131756876;
        public static final int jhs_searchHistory = 2131756810;
        public static final int jhs_search_add = 2131757312;
        public static final int jhs_search_back_img = 2131757195;
        public static final int jhs_search_listview = 2131757194;
        /**
         * The search sort entries pair a layout with a text from 2131757187 to 2131757192, then
         * add the activity-price image at 2131757193. The sell and price sort widgets follow later
         * as linear, label and image triples from 2131757199 to 2131757204.
         */
        public static final int jhs_search_sort_activityprice_img = 2131757193;
        public static final int jhs_search_sort_activityprice_layout = 2131757191;
        public static final int jhs_search_sort_activityprice_text = 2131757192;
        public static final int jhs_search_sort_default_layout = 2131757187;
        public static final int jhs_search_sort_default_text = 2131757188;
        public static final int jhs_search_sort_soldcount_layout = 2131757189;
        public static final int jhs_search_sort_soldcount_text = 2131757190;
        public static final int jhs_searchbar_divider = 2131756789;
        public static final int jhs_selectCity_tv_city = 2131757461;
        public static final int jhs_selectCity_tv_symbol = 2131757462;
        public static final int jhs_sell_sort = 2131757200;
        public static final int jhs_sell_sort_img = 2131757201;
        public static final int jhs_sell_sort_linear = 2131757199;
        public static final int jhs_settings_container = 2131756814;
        /**
         * The share-panel ids come in container, icon and text triples with consecutive values.
         * Clipboard is 2131757467 to 2131757469, QR code 2131757470 to 2131757472 and selrovel
         * 2131757473 to 2131757475, continuing to more at 2131757486 to 2131757488.
         * jhs_share_container_up sits just before them at 2131757466.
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
        /**
         * The QR trio is spelled differently across its members: the container and text fields say
         * qrecode, the icon says qrcode. Each must be written exactly as declared here.
         */
        public static final int jhs_share_icon_qrcode = 2131757471;
        public static final int jhs_share_icon_qrecode_text = 2131757472;
        public static final int jhs_share_icon_weibo = 2131757477;
        public static final int jhs_share_icon_weibo_text = 2131757478;
        public static final int jhs_share_icon_weixin = 2131757480;
        public static final int jhs_share_icon_weixin_text = 2131757481;
        public static final int jhs_sparkbutton_image = 2131757223;
        public static final int jhs_spartbutton_circle = 2131757222;
        public static final int jhs_spartbutton_dots_view = 2131757221;
        public static final int jhs_start_time = 2131757107;
        public static final int jhs_tabmain_layout;
        public static final int jhs_tao_pwd_info_area = 2131757110;
        public static final int jhs_tbMain;
        public static final int jhs_text = 2131756867;
        public static final int jhs_textView1 = 2131756773;
        /**
         * jhs_tip_iv_close belongs to the tip bar run from 2131756791 to 2131756794, which holds
         * layout, close, text and open. jhs_tip_progress at 2131756767 and jhs_tip_line at
         * 2131757127 lie well outside that run despite the shared prefix.
         */
        public static final int jhs_tip_iv_close = 2131756792;
        public static final int jhs_tip_layout = 2131756791;
        public static final int jhs_tip_line = 2131757127;
        public static final int jhs_tip_open = 2131756794;
        public static final int jhs_tip_progress = 2131756767;
        public static final int jhs_tip_text = 2131756793;
        public static final int jhs_title_icon = 2131757280;
        public static final int jhs_title_icon_right = 2131757292;
        public static final int jhs_today_list_desc = 2131757179;
        public static final int jhs_today_new_title = 2131757181;
        public static final int jhs_tv = 2131756851;
        public static final int jhs_tv_address_area = 2131756799;
        public static final int jhs_tv_app_version = 2131757174;
        public static final int jhs_tv_atmosphere = 2131757285;
        public static final int jhs_tv_atmosphere_right = 2131757299;
        public static final int jhs_tv_big_content = 2131757306;
        public static final int jhs_tv_center_view = 2131756831;
        public static final int jhs_tv_content = 2131757066;
        public static final int jhs_tv_default_content = 2131757309;
        public static final int jhs_tv_distance = 2131757273;
        public static final int jhs_tv_env_hint = 2131756777;
        public static final int jhs_tv_first_item = 2131757206;
        public static final int jhs_tv_good_price = 2131757414;
        public static final int jhs_tv_home_brand_n_left = 2131757407;
        public static final int jhs_tv_home_brand_n_promotion = 2131757405;
        public static final int jhs_tv_home_brand_n_sold = 2131757409;
        public static final int jhs_tv_itemDtlOriginalPrice = 2131757265;
        public static final int jhs_tv_itemDtlPrice = 2131757263;
        public static final int jhs_tv_itemDtlSoldNum = 2131757264;
        public static final int jhs_tv_itemShortName = 2131757081;
        public static final int jhs_tv_keyword = 2131757313;
        public static final int jhs_tv_left = 2131756782;
        public static final int jhs_tv_more = 2131757310;
        public static final int jhs_tv_msg_on_time = 2131756817;
        public static final int jhs_tv_new_price = 2131757392;
        public static final int jhs_tv_new_price_1 = 2131757283;
        public static final int jhs_tv_new_price_1_right = 2131757296;
        public static final int jhs_tv_no_data = 2131756811;
        public static final int jhs_tv_old_price = 2131757281;
        public static final int jhs_tv_old_price_right = 2131757294;
        public static final int jhs_tv_origin_price = 2131757271;
        public static final int jhs_tv_price = 2131757272;
        public static final int jhs_tv_right = 2131756788;
        public static final int jhs_tv_second_item = 2131757207;
        public static final int jhs_tv_second_left = 2131756828;
        public static final int jhs_tv_second_right = 2131756837;
        public static final int jhs_tv_selling_point = 2131757270;
        public static final int jhs_tv_setting = 2131757139;
        public static final int jhs_tv_setting_icon = 2131757138;
        public static final int jhs_tv_shou_cang_delete_notify = 2131757233;
        public static final int jhs_tv_state = 2131757275;
        public static final int jhs_tv_status = 2131757284;
        public static final int jhs_tv_status_icon = 2131757421;
        public static final int jhs_tv_status_icon_container = 2131757420;
        public static final int jhs_tv_status_icon_local = 2131757422;
        public static final int jhs_tv_status_right = 2131757298;
        public static final int jhs_tv_tab_title = 2131757494;
        public static final int jhs_tv_third_right = 2131756835;
        public static final int jhs_tv_time = 2131757302;
        public static final int jhs_tv_title = 2131757136;
        public static final int jhs_tv_title_right = 2131757293;
        public static final int jhs_update_info_tv = 2131757495;
        /**
         * The video controller ids are consecutive. They start with the cover at 2131757497, then
         * layout, play button, current time, seek bar and total time, ending at fullscreen
         * 2131757503.
         */
        public static final int jhs_video_controller_current_time = 2131757500;
        public static final int jhs_video_controller_fullscreen = 2131757503;
        public static final int jhs_video_controller_layout = 2131757498;
        public static final int jhs_video_controller_play_btn = 2131757499;
        public static final int jhs_video_controller_seekBar = 2131757501;
        public static final int jhs_video_controller_total_time = 2131757502;
        public static final int jhs_video_cover = 2131757497;
        public static final int jhs_view_pager = 2131756819;
        public static final int jhs_vp_banner = 2131757130;
        /**
         * The jkl_ entries from 2131757111 to 2131757115 are picture, title, price, enter and
         * logo. jkl_close (2131757109) and jhs_tao_pwd_info_area (2131757110) sit just before
         * them. jkl_content_layout and jkl_content sit apart at 2131757225 and 2131757226.
         */
        public static final int jkl_close = 2131757109;
        public static final int jkl_content = 2131757226;
        public static final int jkl_content_layout = 2131757225;
        public static final int jkl_enter = 2131757114;
        public static final int jkl_logo = 2131757115;
        public static final int jkl_pic = 2131757111;
        public static final int jkl_price = 2131757113;
        public static final int jkl_title = 2131757112;
        public static final int jsh_private_policy_content_tv;
        /**
         * From here on, names drop the jhs_ and jkl_ prefixes and include generic words such as
         * left, line and list. If these are statically imported, a local variable of the same name
         * shadows the imported constant.
         */
        public static final int labels = 2131758394;
        public static final int largeLabel = 2131755978;
        public static final int lazy = 2131755426;
        /**
         * The camel-case and underscore spellings are distinct ids. leftBottom is 2131755445 while
         * left_bottom is 2131755417, and leftTop is 2131755447 while left_top is 2131755418.
         */
        public static final int left = 2131755351;
        public static final int leftBottom = 2131755445;
        public static final int leftCenter = 2131755446;
        public static final int leftToRight = 2131755384;
        public static final int leftTop = 2131755447;
        public static final int left_bottom = 2131755417;
        public static final int left_text_view = 2131758634;
        public static final int left_top = 2131755418;
        public static final int left_u2i = 2131758884;
        public static final int letterText = 2131755826;
        public static final int licence_arrow_iv = 2131756763;
        public static final int license_layout = 2131756762;
        /**
         * The like_item_ ids are consecutive from the arrow at 2131755080 to the title at
         * 2131755086. They sit in the low block together with list_request_progress and its bar
         * and tip, which follow at 2131755089 to 2131755091.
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
        public static final int line1 = 2131755087;
        public static final int line3 = 2131755088;
        public static final int linear = 2131755415;
        public static final int linear_bg = 2131756736;
        public static final int linear_buttons = 2131756754;
        public static final int linear_icons = 2131756753;
        public static final int list = 2131757815;
        public static final int listMode = 2131755315;
        /**
         * The get-more footer values run parent 2131758397, foot 2131758398, progress 2131758399,
         * then foot text 2131758400. This value order differs from the alphabetical order of the
         * names.
         */
        public static final int list_getmore_foot = 2131758398;
        public static final int list_getmore_foot_tv = 2131758400;
        public static final int list_getmore_parent = 2131758397;
        public static final int list_getmore_progress = 2131758399;
        public static final int list_item = 2131755470;
        /**
         * The three _new list item ids run in reverse of their name order: location icon
         * 2131758841, distance 2131758842, address 2131758843.
         */
        public static final int list_item_address_new = 2131758843;
        public static final int list_item_distance_new = 2131758842;
        public static final int list_item_location_icon_new = 2131758841;
        public static final int list_request_progress = 2131755089;
        public static final int list_request_progress_bar = 2131755090;
        public static final int list_request_progress_tip = 2131755091;
        public static final int ll_bottom = 2131756513;
        public static final int ll_console_windowbar = 2131755922;
        public static final int ll_player_control_top_bar_enter_shop = 2131756532;
        public static final int ll_player_control_video_ext_data_container = 2131756508;
        public static final int ll_price_part = 2131756538;
        public static final int ll_up = 2131756509;
        /**
         * The loadingView entries are cat with background (2131758369), item (2131758370) and cat
         * (2131758371). They come directly before the menu run, which begins with
         * menu_item_refresh at 2131758372.
         */
        public static final int loadingView_cat = 2131758371;
        public static final int loadingView_cat_with_bg = 2131758369;
        public static final int loadingView_item = 2131758370;
        public static final int loc_icon = 2131756747;
        public static final int loc_text = 2131756748;
        public static final int loginContainer = 2131759078;
        public static final int login_notice_view = 2131756719;
        public static final int logo_layout = 2131758444;
        public static final int lottie_layer_name = 2131755092;
        public static final int ly_action_sheet_container = 2131755689;
        public static final int main_grid = 2131758973;
        public static final int margin = 2131755390;
        public static final int mask_layer = 2131757849;
        public static final int mask_layer_image = 2131757850;
        /**
         * mask_layout (2131757619), jhs_mask_layout (2131757322) and jhs_mask (2131757196) are
         * three distinct values despite their similar names. mask_layer and its image are a fourth
         * pair at 2131757849 and 2131757850.
         */
        public static final int mask_layout = 2131757619;
        public static final int mask_view_no_data_error_tips = 2131757533;
        public static final int mask_view_no_data_progressbar = 2131757534;
        public static final int masked = 2131759097;
        public static final int max_window = 2131755925;
        public static final int maxcompute_enabled = 2131755941;
        public static final int md5 = 2131755970;
        /**
         * The md ids fill 2131755093 to 2131755100: three camel-case names first, then five with a
         * double underscore. mdContent and md__content are separate ids, and so are mdMenu and
         * md__menu.
         */
        public static final int mdActiveViewPosition = 2131755093;
        public static final int mdContent = 2131755094;
        public static final int mdMenu = 2131755095;
        public static final int md__content = 2131755096;
        public static final int md__drawer = 2131755097;
        public static final int md__menu = 2131755098;
        public static final int md__translationX = 2131755099;
        public static final int md__translationY = 2131755100;
        public static final int media_actions = 2131757598;
        public static final int media_check = 2131757876;
        public static final int media_image = 2131757875;
        /**
         * Menu values follow item, icon, text order. Refresh is 2131758372 to 2131758374, share
         * 2131758375 to 2131758377, and message 2131758378 to 2131758380 plus its count at
         * 2131758381. Search, home and wangwang follow, then desktop ending at 2131758393; labels
         * comes right after at 2131758394.
         */
        public static final int menu_desktop_icon = 2131758392;
        public static final int menu_desktop_text = 2131758393;
        public static final int menu_home_icon = 2131758386;
        public static final int menu_home_text = 2131758387;
        public static final int menu_item_desktop = 2131758391;
        public static final int menu_item_home = 2131758385;
        public static final int menu_item_message = 2131758378;
        public static final int menu_item_refresh = 2131758372;
        public static final int menu_item_search = 2131758382;
        public static final int menu_item_share = 2131758375;
        public static final int menu_item_wangwang = 2131758388;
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
        public static final int message = 2131756701;
        public static final int message_scrollView = 2131759056;
        public static final int middle = 2131755392;
        /**
         * min_window (2131755924) sits one below max_window (2131755925). Both are close to
         * ll_console_windowbar at 2131755922.
         */
        public static final int min_window = 2131755924;
        public static final int mini = 2131755374;
        public static final int mirror = 2131757895;
        /**
         * model_file at 2131755971 directly follows md5 at 2131755970. maxcompute_enabled sits
         * nearby at 2131755941.
         */
        public static final int model_file = 2131755971;
    }
}
