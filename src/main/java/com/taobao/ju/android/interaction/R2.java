/*
 * Holds named int constants sorted into three nested holder classes, Layout, Id and Drawable2,
 * with no methods or behavior of their own. Most fields are initialized in their declarations with
 * literal values, which makes them compile-time constants that javac copies into every class that
 * reads them. Five fields in all, spread over the three holders, are blank finals set in static
 * initializers instead. Code reading one of those loads its value at run time and first triggers
 * initialization of the holder that declares it. Nothing here checks that values are distinct or
 * related to each other.
 */
package com.taobao.ju.android.interaction;

/**
 * The outer class only groups the nested holders and declares no members of its own. Being final,
 * it cannot be subclassed. Its implicit public constructor still allows instances, but they add
 * nothing, since every field below is static.
 */
public final class R2 {
    /**
     * Names in this holder can repeat names in the others: share_target_view is also in Id, and
     * jhs_line_item_v4 is also in Drawable2. Each nested class is its own namespace, and the
     * repeated names carry different values here, so callers must qualify them with the right
     * holder.
     */
    public static final class Layout {
        /**
         * Each field declared with a literal initializer, like this one, is inlined by javac
         * wherever it is used. Changing a value here does not reach callers that are already
         * compiled until they are rebuilt too.
         */
        public static final int jhs_ac_float_notice_view = 2130968660;
        public static final int jhs_ac_float_view = 2130968661;
        public static final int jhs_ac_fragment_container = 2130968662;
        public static final int jhs_ac_image_text = 2130968663;
        public static final int jhs_ac_item_list = 2130968664;
        public static final int jhs_ac_ju_actionbar = 2130968665;
        public static final int jhs_ac_ju_windvane = 2130968668;
        public static final int jhs_actionbar = 2130968680;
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
        /**
         * This is a blank final with no initializer, so the compiler requires exactly one
         * assignment, which the static block below provides. Unlike its neighbors, it cannot be
         * used as a switch case label or as an annotation element value, because both require
         * compile-time constants.
         */
        public static final int jhs_new_device_channel_frame;
        public static final int jhs_notices = 2130968740;
        public static final int jhs_pull2refresh_scrollview_head = 2130968742;
        public static final int jhs_recycler_brand_goods_item = 2130968743;
        public static final int jhs_recycler_brand_goods_more = 2130968744;
        public static final int jhs_recycler_brand_horizontal = 2130968745;
        public static final int jhs_recycler_brand_horizontal_n = 2130968746;
        public static final int jhs_recycler_brand_more = 2130968747;
        public static final int jhs_recycler_item_goods = 2130968748;
        public static final int jhs_video_container_layout = 2130968760;
        public static final int jhs_video_controller = 2130968761;
        public static final int jhs_video_network_tips_dialog = 2130968762;
        public static final int push_notification_view = 2130968831;
        public static final int share_item = 2130968849;
        public static final int share_target_view = 2130968850;
        /**
         * Literal values in Layout rise with declaration order, from 2130968660 for
         * jhs_ac_float_notice_view to 2130968851 here. Nothing in the class depends on that order,
         * so a new field placed anywhere would compile the same way.
         */
        public static final int share_view = 2130968851;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            // This block runs once, when Layout is first initialized, and is the only place this
            // field may be assigned. A second assignment, or removing this one, fails compilation.
            // Reading a compile-time constant of Layout does not start this initialization, but
            // reading this field does.
            jhs_new_device_channel_frame = 771948544;
        }
    }

    /**
     * Unlike the other two holders, Id's values do not follow declaration order. For example,
     * bottom is 2131755319 and bottomToTop is 2131755345, but the next two are content_layout at
     * 2131756160 and copy_success_logo at 2131755795, so the sequence drops again. Finding a field
     * by value means scanning the whole list.
     */
    public static final class Id {
        public static final int bottom = 2131755319;
        /**
         * bottomToTop, leftToRight, rightToLeft and topToBottom are independent literals, as are
         * bottom, top, up and down. None is computed from another, so changing one leaves the rest
         * as they are.
         */
        public static final int bottomToTop = 2131755345;
        public static final int content_layout = 2131756160;
        public static final int copy_success_logo = 2131755795;
        public static final int down = 2131755368;
        public static final int item_touch_helper_previous_elevation = 2131755049;
        /**
         * jhs_PushRefresh_img_arrow and jhs_jui_PushRefresh_img_arrow, further down, are separate
         * fields with different values (2131755920 and 2131755788). Their names differ only in the
         * jui segment, so they are not interchangeable, and the same holds for the progress,
         * head_contentLayout and head_tipsTextView pairs.
         */
        public static final int jhs_PushRefresh_img_arrow = 2131755920;
        public static final int jhs_PushRefresh_progress = 2131755922;
        public static final int jhs_actionbar_divider = 2131755685;
        public static final int jhs_alpha_behind_view = 2131755669;
        public static final int jhs_auto_focus = 2131755053;
        public static final int jhs_box_danmaku = 2131755908;
        public static final int jhs_box_ge_hint_id = 2131755054;
        public static final int jhs_boxsys_layout_container = 2131755055;
        public static final int jhs_brand_n_bg = 2131755935;
        public static final int jhs_btn_action = 2131755736;
        public static final int jhs_content = 2131755636;
        public static final int jhs_cpi_banner = 2131755725;
        public static final int jhs_custom_view = 2131755670;
        public static final int jhs_decode = 2131755056;
        public static final int jhs_decode_failed = 2131755057;
        public static final int jhs_decode_succeeded = 2131755058;
        /**
         * These three blank finals, together with Layout.jhs_new_device_channel_frame and
         * Drawable2.jhs_device_channel_pop_close, are the only fields in R2 assigned at run time.
         * Every other field is a compile-time constant. Each of the three gets its single value in
         * the static block at the end of Id.
         */
        public static final int jhs_device_channel_frame_close_btn;
        public static final int jhs_device_channel_frame_content;
        public static final int jhs_device_channel_frame_lay;
        public static final int jhs_fg_content = 2131755617;
        public static final int jhs_fl_bg = 2131755926;
        public static final int jhs_fl_center_view_custom = 2131755677;
        public static final int jhs_fl_content = 2131755622;
        public static final int jhs_fl_float = 2131755614;
        public static final int jhs_float_view = 2131755616;
        public static final int jhs_float_view_close = 2131755615;
        public static final int jhs_groups_iv_title_icon = 2131755958;
        public static final int jhs_groups_ll_bottom = 2131755963;
        public static final int jhs_groups_ll_buy = 2131755966;
        public static final int jhs_groups_tv_act_price = 2131755965;
        public static final int jhs_groups_tv_bottom_status = 2131755967;
        public static final int jhs_groups_tv_number = 2131755964;
        public static final int jhs_groups_tv_raw_price = 2131755961;
        public static final int jhs_groups_tv_raw_text = 2131755960;
        public static final int jhs_groups_tv_sold = 2131755962;
        public static final int jhs_groups_tv_title = 2131755959;
        public static final int jhs_head_contentLayout = 2131755919;
        public static final int jhs_head_tipsTextView = 2131755921;
        public static final int jhs_home_brand_corner_mark = 2131755928;
        public static final int jhs_home_brand_flow_act_icon = 2131755930;
        public static final int jhs_home_brand_img = 2131755927;
        public static final int jhs_home_brand_left_time = 2131755932;
        public static final int jhs_home_brand_n_separator = 2131755941;
        public static final int jhs_home_brand_ys_icon = 2131755931;
        public static final int jhs_home_itemCount = 2131755933;
        public static final int jhs_home_item_divider = 2131755951;
        public static final int jhs_home_tv_promotion = 2131755929;
        public static final int jhs_icon_1 = 2131755949;
        public static final int jhs_icon_2 = 2131755950;
        public static final int jhs_im_arrow = 2131755779;
        public static final int jhs_imageView1 = 2131755618;
        public static final int jhs_img_action = 2131755735;
        public static final int jhs_img_empty = 2131755727;
        public static final int jhs_item_view = 2131755687;
        public static final int jhs_ivJuItem = 2131755860;
        public static final int jhs_iv_biz_text = 2131755956;
        public static final int jhs_iv_center_view = 2131755674;
        public static final int jhs_iv_goods_pic = 2131755924;
        public static final int jhs_iv_home_brand_n_corner_mark = 2131755939;
        public static final int jhs_iv_hot_view = 2131755952;
        public static final int jhs_iv_icon = 2131755776;
        public static final int jhs_iv_left = 2131755627;
        public static final int jhs_iv_prompt = 2131755729;
        public static final int jhs_iv_right = 2131755683;
        public static final int jhs_iv_second_left = 2131755672;
        public static final int jhs_iv_second_right = 2131755681;
        public static final int jhs_iv_sold_out_icon = 2131755968;
        public static final int jhs_iv_third_right = 2131755679;
        public static final int jhs_iv_title_icon = 2131755945;
        public static final int jhs_jui_PushRefresh_img_arrow = 2131755788;
        public static final int jhs_jui_PushRefresh_progress = 2131755790;
        public static final int jhs_jui_clockview = 2131755780;
        public static final int jhs_jui_custom_message = 2131755783;
        public static final int jhs_jui_dialog_buttons = 2131755784;
        public static final int jhs_jui_dialog_cancel = 2131755785;
        public static final int jhs_jui_dialog_custom_view = 2131755782;
        public static final int jhs_jui_dialog_positive = 2131755786;
        public static final int jhs_jui_dialog_title = 2131755781;
        public static final int jhs_jui_head_contentLayout = 2131755787;
        public static final int jhs_jui_head_tipsTextView = 2131755789;
        public static final int jhs_jui_qr_share_img = 2131755791;
        public static final int jhs_jutou_tv_like = 2131755969;
        public static final int jhs_launch_product_query = 2131755060;
        public static final int jhs_layout_icons = 2131755948;
        public static final int jhs_layout_tips = 2131755943;
        public static final int jhs_live_status = 2131755909;
        public static final int jhs_ll_content = 2131755621;
        public static final int jhs_ll_goods = 2131755923;
        public static final int jhs_ll_ju_actionbar = 2131755665;
        public static final int jhs_ll_ju_actionbar_container = 2131755668;
        public static final int jhs_ll_ju_actionbar_real_bg_img = 2131755666;
        public static final int jhs_ll_ju_actionbar_status = 2131755667;
        public static final int jhs_ll_setting = 2131755732;
        public static final int jhs_load_more_container = 2131755686;
        public static final int jhs_notice_close = 2131755915;
        public static final int jhs_notice_container = 2131755064;
        public static final int jhs_notice_content = 2131755914;
        public static final int jhs_notice_text = 2131755916;
        public static final int jhs_progress = 2131755737;
        public static final int jhs_quit = 2131755065;
        public static final int jhs_restart_preview = 2131755066;
        public static final int jhs_return_scan_result = 2131755067;
        public static final int jhs_rl_background = 2131755934;
        public static final int jhs_rl_bottom_groups = 2131755957;
        public static final int jhs_rl_bottom_normal = 2131755944;
        public static final int jhs_rl_errorpage_container = 2131755726;
        public static final int jhs_rl_left = 2131755626;
        public static final int jhs_rl_price_icons_container = 2131755946;
        public static final int jhs_rl_prompt = 2131755728;
        public static final int jhs_rl_right = 2131755633;
        public static final int jhs_rl_second_left = 2131755671;
        public static final int jhs_rl_second_right = 2131755675;
        public static final int jhs_rl_third_right = 2131755678;
        public static final int jhs_rl_tips = 2131755937;
        public static final int jhs_root = 2131755620;
        public static final int jhs_rv_goods_list = 2131755936;
        public static final int jhs_safe_web_line = 2131755684;
        /**
         * These three spark/spart fields are spelled exactly as declared, and a reference using
         * any other spelling does not compile. Their values, 2131755794, 2131755793 and
         * 2131755792, fall in the reverse of their declaration order.
         */
        public static final int jhs_sparkbutton_image = 2131755794;
        public static final int jhs_spartbutton_circle = 2131755793;
        public static final int jhs_spartbutton_dots_view = 2131755792;
        public static final int jhs_textView1 = 2131755619;
        public static final int jhs_tv_center_view = 2131755676;
        public static final int jhs_tv_content = 2131755731;
        public static final int jhs_tv_env_hint = 2131755623;
        public static final int jhs_tv_first_item = 2131755777;
        public static final int jhs_tv_good_price = 2131755947;
        public static final int jhs_tv_home_brand_n_left = 2131755940;
        public static final int jhs_tv_home_brand_n_promotion = 2131755938;
        public static final int jhs_tv_home_brand_n_sold = 2131755942;
        public static final int jhs_tv_left = 2131755628;
        public static final int jhs_tv_new_price = 2131755925;
        public static final int jhs_tv_old_price = 2131755872;
        public static final int jhs_tv_right = 2131755634;
        public static final int jhs_tv_second_item = 2131755778;
        public static final int jhs_tv_second_left = 2131755673;
        public static final int jhs_tv_second_right = 2131755682;
        public static final int jhs_tv_setting = 2131755734;
        public static final int jhs_tv_setting_icon = 2131755733;
        public static final int jhs_tv_status = 2131755875;
        public static final int jhs_tv_status_icon = 2131755954;
        public static final int jhs_tv_status_icon_container = 2131755953;
        public static final int jhs_tv_status_icon_local = 2131755955;
        public static final int jhs_tv_third_right = 2131755680;
        public static final int jhs_tv_title = 2131755730;
        public static final int jhs_video_controller_current_time = 2131756016;
        public static final int jhs_video_controller_fullscreen = 2131756019;
        public static final int jhs_video_controller_layout = 2131756014;
        public static final int jhs_video_controller_play_btn = 2131756015;
        public static final int jhs_video_controller_seekBar = 2131756017;
        public static final int jhs_video_controller_total_time = 2131756018;
        public static final int jhs_video_cover = 2131756013;
        public static final int jhs_vp_banner = 2131755724;
        public static final int jkl_close = 2131755713;
        public static final int jkl_content = 2131755797;
        public static final int jkl_content_layout = 2131755796;
        public static final int leftToRight = 2131755346;
        /**
         * market_test_id is a compile-time constant, even though its value, 772079616, sits just
         * below the three run-time values assigned in the static block (772079617 to 772079619).
         * Moving it into that block would stop javac from inlining it, and would make reading it
         * trigger initialization of Id.
         */
        public static final int market_test_id = 772079616;
        public static final int none = 2131755291;
        public static final int paste_text = 2131755799;
        public static final int paste_text_layout = 2131755798;
        public static final int play_cancel = 2131756020;
        public static final int play_continue = 2131756021;
        public static final int push_content = 2131756164;
        public static final int push_goto = 2131756165;
        public static final int push_icon = 2131756162;
        public static final int push_title = 2131756163;
        public static final int push_title_layout = 2131756161;
        public static final int refresh_header_view_bg_view = 2131755151;
        public static final int refresh_header_view_image_view = 2131755152;
        public static final int refresh_header_view_text_view = 2131755153;
        public static final int rightToLeft = 2131755347;
        public static final int share_cancel = 2131756203;
        public static final int share_content_root = 2131756201;
        public static final int share_main_root = 2131756200;
        public static final int share_target_app = 2131756196;
        public static final int share_target_native = 2131756198;
        /**
         * Id.share_target_view (2131756202) and Layout.share_target_view (2130968850) are
         * different fields. An unqualified use inside one holder resolves to that holder's own
         * field.
         */
        public static final int share_target_view = 2131756202;
        public static final int space = 2131756159;
        public static final int target_item_image = 2131756194;
        public static final int target_item_title = 2131756195;
        public static final int target_seperate_1 = 2131756197;
        public static final int target_seperate_2 = 2131756199;
        public static final int top = 2131755325;
        public static final int topToBottom = 2131755348;
        public static final int triangle = 2131755385;
        public static final int underline = 2131755386;
        public static final int up = 2131755272;
        public static final int weixin_icon = 2131755801;
        public static final int weixin_layout = 2131755800;
        public static final int weixinfriend_icon = 2131755803;
        /**
         * As elsewhere in Id, the weixin_ and weixinfriend_ fields are separate literals
         * (2131755800 to 2131755803). None is derived from another, so each must be edited on its
         * own.
         */
        public static final int weixinfriend_layout = 2131755802;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            // Assignment order inside the block is free, because each blank final only needs one
            // definite assignment before initialization of Id completes. The values run from
            // 772079619 for close_btn down to 772079617 for lay, the reverse of their declaration
            // order above.
            jhs_device_channel_frame_close_btn = 772079619;
            jhs_device_channel_frame_content = 772079618;
            jhs_device_channel_frame_lay = 772079617;
        }
    }

    /**
     * As in Layout, the literal values here rise with declaration order, from 2130837637 for
     * error_page_default_btn to 2130838396 for the last vpi__ entry. The single blank final is the
     * one exception.
     */
    public static final class Drawable2 {
        public static final int error_page_default_btn = 2130837637;
        public static final int jhs_5s_rush_label = 2130837653;
        public static final int jhs_anim_item_pull_refresh_bg = 2130837658;
        public static final int jhs_anim_item_pull_refresh_new_01 = 2130837659;
        public static final int jhs_anim_item_pull_refresh_new_02 = 2130837660;
        public static final int jhs_anim_item_pull_refresh_new_03 = 2130837661;
        public static final int jhs_anim_item_pull_refresh_new_04 = 2130837662;
        public static final int jhs_anim_item_pull_refresh_new_05 = 2130837663;
        public static final int jhs_anim_item_pull_refresh_new_06 = 2130837664;
        public static final int jhs_anim_item_pull_refresh_new_07 = 2130837665;
        public static final int jhs_anim_item_pull_refresh_new_08 = 2130837666;
        public static final int jhs_anim_item_pull_refresh_new_09 = 2130837667;
        public static final int jhs_anim_item_pull_refresh_new_10 = 2130837668;
        public static final int jhs_anim_item_pull_refresh_new_11 = 2130837669;
        public static final int jhs_anim_list_pull_refresh_default = 2130837670;
        public static final int jhs_arrow_expend_right = 2130837671;
        public static final int jhs_bg_boxsys_group_line = 2130837675;
        public static final int jhs_bg_cover_view_skip = 2130837676;
        public static final int jhs_bg_errorpage_button = 2130837678;
        public static final int jhs_bg_hot = 2130837681;
        public static final int jhs_bg_item_tip = 2130837682;
        public static final int jhs_bg_jubt = 2130837683;
        public static final int jhs_bg_jubt2 = 2130837684;
        public static final int jhs_bg_myju_action_item = 2130837695;
        public static final int jhs_bg_pop_item = 2130837698;
        public static final int jhs_bg_recycler_item_horizontal = 2130837699;
        public static final int jhs_bg_topbar = 2130837705;
        public static final int jhs_bg_topbar_cutline = 2130837706;
        public static final int jhs_box_ge_scroll_hint = 2130837707;
        public static final int jhs_box_live_status = 2130837708;
        public static final int jhs_box_living_hongbao = 2130837709;
        public static final int jhs_box_living_icon = 2130837710;
        public static final int jhs_brand_n_triangle = 2130837713;
        public static final int jhs_bt_close_push = 2130837716;
        public static final int jhs_button_bg_splash = 2130837718;
        /**
         * This is the only blank final in Drawable2. Reading it forces Drawable2 to initialize,
         * which assigns it in the static block below, while reading any literal-initialized
         * neighbor does not.
         */
        public static final int jhs_device_channel_pop_close;
        public static final int jhs_good_pic_default = 2130837727;
        public static final int jhs_good_tip_bg = 2130837728;
        public static final int jhs_groups_bottom_avil = 2130837729;
        public static final int jhs_groups_bottom_blank = 2130837730;
        public static final int jhs_groups_icon_arrow = 2130837731;
        public static final int jhs_homepage_shake_arrow = 2130837732;
        public static final int jhs_ic_actionbar_colse = 2130837733;
        public static final int jhs_ic_actionbar_colse_light = 2130837734;
        public static final int jhs_ic_detail_tmall = 2130837737;
        public static final int jhs_ic_notice_close_red = 2130837749;
        public static final int jhs_ic_status_hot = 2130837769;
        public static final int jhs_ic_status_time = 2130837770;
        public static final int jhs_ic_top_cart = 2130837771;
        public static final int jhs_ic_top_cart_normal = 2130837772;
        public static final int jhs_ic_top_cart_selected = 2130837773;
        public static final int jhs_icon_navbar_back = 2130837784;
        public static final int jhs_icon_navbar_back_light = 2130837785;
        public static final int jhs_icon_refresh_arrow = 2130837788;
        public static final int jhs_icon_sublist_silver = 2130837790;
        public static final int jhs_icon_topbar_update = 2130837813;
        public static final int jhs_icon_topbar_update_light = 2130837814;
        public static final int jhs_im_detail_soldout = 2130837815;
        public static final int jhs_item_foreground = 2130837818;
        public static final int jhs_iv_sold_out_mask = 2130837822;
        public static final int jhs_join_text_color = 2130837824;
        public static final int jhs_jui_dialog_btn = 2130837826;
        public static final int jhs_jui_ic_popup_dingding = 2130837827;
        public static final int jhs_jui_ic_popup_jkl_dialog_bg = 2130837828;
        public static final int jhs_jui_ic_popup_jukouling = 2130837829;
        public static final int jhs_jui_ic_popup_message = 2130837830;
        public static final int jhs_jui_ic_popup_pyq = 2130837831;
        public static final int jhs_jui_ic_popup_qrcode = 2130837832;
        public static final int jhs_jui_ic_popup_url = 2130837833;
        public static final int jhs_jui_ic_popup_weibo = 2130837834;
        public static final int jhs_jui_ic_popup_weixin = 2130837835;
        public static final int jhs_jui_ic_popup_zhifubao = 2130837836;
        public static final int jhs_jui_ic_push_tip_bg = 2130837837;
        public static final int jhs_jui_icon_selrovel_shareto = 2130837838;
        public static final int jhs_jui_icon_more_shareto = 2130837839;
        public static final int jhs_jui_icon_refresh_arrow = 2130837840;
        public static final int jhs_jui_share_icon_selrovel = 2130837841;
        public static final int jhs_jui_shared_btn_normal = 2130837842;
        public static final int jhs_jui_shared_btn_pressed = 2130837843;
        public static final int jhs_jui_wheel_bg = 2130837844;
        public static final int jhs_jui_wheel_val = 2130837845;
        public static final int jhs_jutou_like = 2130837857;
        public static final int jhs_jutou_unlike = 2130837859;
        /**
         * This field (2130837861) and Layout.jhs_line_item_v4 (2130968732) share a simple name but
         * are unrelated. A static import on demand of both holders' members would make an
         * unqualified use of that name ambiguous and fail to compile.
         */
        public static final int jhs_line_item_v4 = 2130837861;
        public static final int jhs_loading_empty_discover = 2130837863;
        public static final int jhs_loading_empty_main = 2130837864;
        public static final int jhs_loading_empty_ppt = 2130837865;
        public static final int jhs_pic_brand_default_bg = 2130837871;
        public static final int jhs_pic_item_default = 2130837873;
        public static final int jhs_progress_bg = 2130837875;
        public static final int jhs_progress_load_more = 2130837876;
        public static final int jhs_progress_load_more_rotate = 2130837877;
        public static final int jhs_progress_loading = 2130837878;
        public static final int jhs_progress_rotate = 2130837879;
        public static final int jhs_recycler_brand_goods_default_bg = 2130837880;
        public static final int jhs_recycler_brand_n_more_bg = 2130837881;
        public static final int jhs_recycler_shape_jutv_default = 2130837882;
        public static final int jhs_shape_bg_brand_more = 2130837890;
        public static final int jhs_shape_jutv_default = 2130837906;
        public static final int jhs_shape_myju_action_item_default = 2130837907;
        public static final int jhs_shape_myju_action_item_pressed = 2130837909;
        public static final int jhs_tips_nocontent = 2130837926;
        public static final int jhs_tips_nowifi = 2130837927;
        public static final int jhs_tips_outoftime = 2130837929;
        public static final int jhs_today_news_default_icon = 2130837932;
        public static final int jhs_video_btn_pause = 2130837934;
        public static final int jhs_video_btn_pause_active = 2130837935;
        public static final int jhs_video_btn_pause_selector = 2130837936;
        public static final int jhs_video_btn_start = 2130837937;
        public static final int jhs_video_btn_start_active = 2130837938;
        public static final int jhs_video_btn_start_selector = 2130837939;
        public static final int jhs_video_close = 2130837940;
        public static final int jhs_video_cover_play = 2130837941;
        public static final int jhs_video_custom_seekbar = 2130837942;
        public static final int jhs_video_fullscreen = 2130837943;
        public static final int jhs_video_loading = 2130837944;
        public static final int jhs_video_network_tips_dialog_bg = 2130837945;
        public static final int jhs_video_progress_thumb = 2130837946;
        public static final int jhs_video_unfullscreen = 2130837947;
        public static final int jhs_wheel_bg = 2130837951;
        public static final int jhs_wheel_val = 2130837954;
        public static final int jhs_you_hui_quan_label = 2130837955;
        public static final int jkl_content_board = 2130837956;
        public static final int jkl_copy_success_logo = 2130837957;
        public static final int jukouling_dialog_close = 2130837959;
        public static final int jus_jui_ic_popup_url = 2130837962;
        public static final int push_message_bg = 2130838030;
        public static final int push_message_icon = 2130838031;
        public static final int push_tip_bg = 2130838032;
        /**
         * The seven vpi__ fields keep their double underscore, and references must spell them
         * exactly that way. Their values run consecutively from 2130838390 to 2130838396 in
         * declaration order.
         */
        public static final int vpi__tab_indicator = 2130838390;
        public static final int vpi__tab_selected_focused_holo = 2130838391;
        public static final int vpi__tab_selected_holo = 2130838392;
        public static final int vpi__tab_selected_pressed_holo = 2130838393;
        public static final int vpi__tab_unselected_focused_holo = 2130838394;
        public static final int vpi__tab_unselected_holo = 2130838395;
        public static final int vpi__tab_unselected_pressed_holo = 2130838396;

        // Assigned at class initialization, so this is not a compile-time constant
        static {
            // This is the single permitted assignment of this field, made once when Drawable2
            // initializes. Callers compiled against this class read the value through the field at
            // run time instead of holding a copied literal.
            jhs_device_channel_pop_close = 771883008;
        }
    }
}
