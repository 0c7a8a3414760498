/*
 * Declares named int constants, grouped into the nested holders Drawable2, Dimen and Color2, with
 * no methods and no mutable state. Most fields get a constant initializer, so they are
 * compile-time constants that the Java compiler copies into every class that reads them. The rest
 * are blank finals set in their holder's static block, so readers load them at run time, and the
 * first such read runs that holder's initializer once. Names are listed in string order, uppercase
 * before lowercase, and values largely rise with the listing, with gaps. The three holders share
 * nothing and each initializes on its own.
 */
package com.taobao.ju.android.detail;

/**
 * Outer holder with no fields of its own; only the nested classes carry values, and each nested
 * class is static, so reading one never initializes the others.
 */
public final class DetailResources {

    /**
     * Holds the Drawable2 constants; the blank finals listed first are filled in by the static
     * block at the end of this class, while the later ones are fixed by their initializers.
     */
    public static final class Drawable2 {
        /**
         * Blank final: there is no initializer here, so Java's definite-assignment rule requires
         * the static block below to assign it exactly once. Removing that assignment stops
         * compilation, and adding a second one does too.
         */
        public static final int common_bottombar_presale_buy_bg;
        public static final int detail_icon_collapse;
        public static final int detail_icon_expand;
        public static final int detail_img_load_fail;
        public static final int detail_rate_tag_negative_bg;
        public static final int detail_rate_tag_positive_bg;
        public static final int detail_video_play;
        /**
         * Set in the static block to 2130837705, the only blank final in this holder whose value
         * lies in the upper range that the tbavsdk, uik, vpi, wa and weex entries also use.
         */
        public static final int jhs_bg_topbar;
        public static final int jhs_detail_b_rate_cap;
        public static final int jhs_detail_b_rate_crown;
        public static final int jhs_detail_b_rate_red;
        public static final int jhs_detail_b_rate_yellow;
        public static final int jhs_detail_bottom_blank_bg;
        public static final int jhs_detail_bottombar_common_waiting_bg;
        public static final int jhs_detail_combtn_click;
        public static final int jhs_detail_comment_tag_normal_bg;
        public static final int jhs_detail_comment_tag_selected_bg;
        public static final int jhs_detail_coupon_info;
        public static final int jhs_detail_empty_bg;
        public static final int jhs_detail_ic_servicelevel_down;
        public static final int jhs_detail_ic_servicelevel_up;
        public static final int jhs_detail_icon;
        public static final int jhs_detail_im_soldout;
        public static final int jhs_detail_im_tryout;
        public static final int jhs_detail_main_desc_gotop;
        public static final int jhs_detail_marketing_btn_bg_normal;
        public static final int jhs_detail_right_btn;
        public static final int jhs_detail_zhongren_fast_run_icon;
        public static final int jhs_detail_zhongren_progressbar_not_started;
        public static final int jhs_detail_zhongren_run_icon;
        /**
         * Last of the blank finals in this holder; the static block gives it 537002209, one above
         * jhs_detail_zhongren_run_icon at 537002208.
         */
        public static final int jhs_tm_user_head;
        /**
         * Its value 537002278 comes from the static block and sits directly before
         * titlebar_btn_selector at 537002279, so the listing and the numbers stay in step across
         * the switch from blank finals to initialized fields.
         */
        public static final int tb_icon_detail_tmallicon;
        /**
         * First field with an initializer: the literal makes it a compile-time constant, so a
         * class reading it embeds 2130838053 in its own bytecode. If this value changes, classes
         * compiled against the old one keep the old number until they are rebuilt.
         */
        public static final int tbavsdk_video_btn_pause=2130838053;
        public static final int tbavsdk_video_btn_start=2130838054;
        /**
         * The tbavsdk run climbs by exactly one per entry, from 2130838053 to 2130838064, matching
         * the listing order of its twelve names.
         */
        public static final int tbavsdk_video_close=2130838055;
        public static final int tbavsdk_video_fullscreen=2130838056;
        public static final int tbavsdk_video_layer_close=2130838057;
        public static final int tbavsdk_video_loading=2130838058;
        public static final int tbavsdk_video_play_background=2130838059;
        public static final int tbavsdk_video_progress_thumb=2130838060;
        public static final int tbavsdk_video_refresh=2130838061;
        public static final int tbavsdk_video_refresh_active=2130838062;
        public static final int tbavsdk_video_silence_play=2130838063;
        public static final int tbavsdk_video_unfullscreen=2130838064;
        /**
         * Falls back to the lower range: 537002279 continues the sequence of
         * tb_icon_detail_tmallicon, and tm_user_head follows at 537002280. So listing order, not
         * value range, groups these fields.
         */
        public static final int titlebar_btn_selector=537002279;
        public static final int tm_user_head=537002280;
        /**
         * Jumps back to the upper range at 2130838361; the next entry, vpi__tab_indicator, is
         * 2130838390, so neighbouring names need not have adjacent values.
         */
        public static final int uik_imagesave_btn=2130838361;
        /**
         * The vpi__tab run and the two entries after it climb by one each, from 2130838390 to
         * 2130838398.
         */
        public static final int vpi__tab_indicator=2130838390;
        public static final int vpi__tab_selected_focused_holo=2130838391;
        public static final int vpi__tab_selected_holo=2130838392;
        public static final int vpi__tab_selected_pressed_holo=2130838393;
        public static final int vpi__tab_unselected_focused_holo=2130838394;
        public static final int vpi__tab_unselected_holo=2130838395;
        public static final int vpi__tab_unselected_pressed_holo=2130838396;
        public static final int wa_content_error_logo=2130838397;
        public static final int weex_error=2130838398;

        static {
            // Runs once, when the JVM first initializes Drawable2, for example on the first read
            // of any blank final above; reading only constant-initialized fields does not trigger
            // it, because those reads were replaced by literals at compile time. Each assignment
            // here must target a blank final exactly once.
            common_bottombar_presale_buy_bg=537002003;
            detail_icon_collapse=537002063;
            detail_icon_expand=537002064;
            detail_img_load_fail=537002067;
            detail_rate_tag_negative_bg=537002112;
            detail_rate_tag_positive_bg=537002113;
            detail_video_play=537002129;
            // The one upper-range value in this block; every other assignment here falls between
            // 537002003 and 537002278.
            jhs_bg_topbar=2130837705;
            jhs_detail_b_rate_cap=537002157;
            jhs_detail_b_rate_crown=537002158;
            jhs_detail_b_rate_red=537002159;
            jhs_detail_b_rate_yellow=537002160;
            jhs_detail_bottom_blank_bg=537002163;
            jhs_detail_bottombar_common_waiting_bg=537002168;
            jhs_detail_combtn_click=537002169;
            jhs_detail_comment_tag_normal_bg=537002174;
            jhs_detail_comment_tag_selected_bg=537002175;
            jhs_detail_coupon_info=537002176;
            jhs_detail_empty_bg=537002177;
            jhs_detail_ic_servicelevel_down=537002179;
            jhs_detail_ic_servicelevel_up=537002180;
            jhs_detail_icon=537002181;
            jhs_detail_im_soldout=537002182;
            jhs_detail_im_tryout=537002183;
            jhs_detail_main_desc_gotop=537002184;
            jhs_detail_marketing_btn_bg_normal=537002186;
            jhs_detail_right_btn=537002192;
            jhs_detail_zhongren_fast_run_icon=537002199;
            jhs_detail_zhongren_progressbar_not_started=537002204;
            jhs_detail_zhongren_run_icon=537002208;
            jhs_tm_user_head=537002209;
            tb_icon_detail_tmallicon=537002278;
        }
    }

    /**
     * Holds the Dimen constants; six of them are blank finals, set in this class's static block
     * and interleaved with initialized fields instead of grouped at the top.
     */
    public static final class Dimen {
        /**
         * Initialized fields like this one are compile-time constants, so they can appear in
         * switch case labels and annotation values; the blank finals in this class cannot be used
         * there.
         */
        public static final int activity_horizontal_margin = 2131362126;
        public static final int activity_vertical_margin = 2131362209;
        public static final int default_circle_indicator_radius = 2131362222;
        public static final int default_circle_indicator_stroke_width = 2131362223;
        public static final int default_line_indicator_gap_width = 2131362224;
        public static final int default_line_indicator_line_width = 2131362225;
        public static final int default_line_indicator_stroke_width = 2131362226;
        public static final int default_title_indicator_clip_padding = 2131362227;
        public static final int default_title_indicator_footer_indicator_height = 2131362228;
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131362229;
        public static final int default_title_indicator_footer_line_height = 2131362230;
        public static final int default_title_indicator_footer_padding = 2131362231;
        public static final int default_title_indicator_text_size = 2131362232;
        public static final int default_title_indicator_title_padding = 2131362233;
        public static final int default_title_indicator_top_padding = 2131362234;
        /**
         * The detail_ask entries start a run in the lower range that climbs by one, 537329664,
         * 537329665 and so on, through to tm_detail_margin_one at 537329776, except where entries
         * from the upper range are interleaved.
         */
        public static final int detail_ask_font_content = 537329664;
        public static final int detail_ask_font_desc = 537329665;
        public static final int detail_ask_font_title = 537329666;
        public static final int detail_ask_horizontal_margin = 537329667;
        public static final int detail_ask_icon = 537329668;
        public static final int detail_ask_question_vertical_margin = 537329669;
        /**
         * Blank final whose value 537329670 from the static block fills the gap between
         * detail_ask_question_vertical_margin at 537329669 and detail_bottom_bar_hint_height at
         * 537329671.
         */
        public static final int detail_bottom_bar_height;
        public static final int detail_bottom_bar_hint_height = 537329671;
        /**
         * Static block sets 537329672, between detail_bottom_bar_hint_height at 537329671 and
         * detail_d12 at 537329673.
         */
        public static final int detail_d10;
        public static final int detail_d12 = 537329673;
        public static final int detail_d14 = 537329674;
        public static final int detail_d15 = 537329675;
        public static final int detail_d16 = 537329676;
        public static final int detail_d18 = 537329677;
        /**
         * Because names sort as strings, detail_d2 comes after detail_d18 and before detail_d20;
         * its value 537329678 likewise falls between detail_d18 at 537329677 and detail_d20 at
         * 537329679, so the number in a name says nothing about position.
         */
        public static final int detail_d2 = 537329678;
        public static final int detail_d20 = 537329679;
        public static final int detail_d21 = 537329680;
        public static final int detail_d23 = 537329681;
        public static final int detail_d24 = 537329682;
        public static final int detail_d25 = 537329683;
        public static final int detail_d3 = 537329684;
        public static final int detail_d30 = 537329685;
        public static final int detail_d32 = 537329686;
        public static final int detail_d34 = 537329687;
        public static final int detail_d4 = 537329688;
        public static final int detail_d42 = 537329689;
        public static final int detail_d5 = 537329690;
        public static final int detail_d50 = 537329691;
        public static final int detail_d6 = 537329692;
        public static final int detail_d7 = 537329693;
        public static final int detail_d8 = 537329694;
        public static final int detail_d9 = 537329695;
        public static final int detail_desc_goodsmatching_itempicwidth = 537329696;
        public static final int detail_desc_picwithtitle_picwidth = 537329697;
        public static final int detail_extra_price_descs_text_size = 537329698;
        public static final int detail_extra_price_text_size = 537329699;
        /**
         * The same string ordering puts detail_f9_dp last in this run, at 537329712, after
         * detail_f28_dp at 537329711.
         */
        public static final int detail_f10_dp = 537329700;
        public static final int detail_f11_dp = 537329701;
        public static final int detail_f12_dp = 537329702;
        public static final int detail_f13_dp = 537329703;
        public static final int detail_f14_dp = 537329704;
        public static final int detail_f15_dp = 537329705;
        public static final int detail_f16_dp = 537329706;
        public static final int detail_f17_dp = 537329707;
        public static final int detail_f18_dp = 537329708;
        public static final int detail_f20_dp = 537329709;
        public static final int detail_f24_dp = 537329710;
        public static final int detail_f28_dp = 537329711;
        public static final int detail_f9_dp = 537329712;
        public static final int detail_line_spacing = 537329713;
        public static final int detail_list_item_height = 537329714;
        public static final int detail_main_price_text_size_big = 537329715;
        public static final int detail_main_price_text_size_normal = 537329716;
        public static final int detail_sub_price_text_size_normal = 537329717;
        public static final int detail_sub_price_text_size_small = 537329718;
        public static final int detail_vh_combo_height = 537329719;
        public static final int detail_zhongrentuan_progressbar_width = 537329720;
        /**
         * Switches to the upper range at 2131362267; the lower-range run resumes at
         * jhs_detail_comment_image_height with 537329721, exactly one above
         * detail_zhongrentuan_progressbar_width at 537329720.
         */
        public static final int fab_margin = 2131362267;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131362284;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131362285;
        public static final int item_touch_helper_swipe_escape_velocity = 2131362286;
        public static final int jhs_detail_comment_image_height = 537329721;
        public static final int jhs_detail_comment_images_height = 537329722;
        public static final int jhs_detail_f10 = 537329723;
        public static final int jhs_detail_f11 = 537329724;
        /**
         * Blank final given 537329725 in the static block, between jhs_detail_f11 at 537329724 and
         * jhs_detail_f13 at 537329726.
         */
        public static final int jhs_detail_f12;
        public static final int jhs_detail_f13 = 537329726;
        public static final int jhs_detail_f14 = 537329727;
        public static final int jhs_detail_f15 = 537329728;
        public static final int jhs_detail_f16 = 537329729;
        public static final int jhs_detail_f17 = 537329730;
        /**
         * Static block supplies 537329731, one above jhs_detail_f17 at 537329730.
         */
        public static final int jhs_detail_f18;
        public static final int jhs_detail_f2 = 537329732;
        public static final int jhs_detail_f20 = 537329733;
        public static final int jhs_detail_f22 = 537329734;
        public static final int jhs_detail_f3 = 537329735;
        public static final int jhs_detail_f36 = 537329736;
        public static final int jhs_detail_f4 = 537329737;
        public static final int jhs_detail_f40 = 537329738;
        public static final int jhs_detail_f5 = 537329739;
        public static final int jhs_detail_f6 = 537329740;
        public static final int jhs_detail_f9 = 537329741;
        public static final int jhs_detail_filter_btn_height = 537329742;
        public static final int jhs_detail_filter_btn_width = 537329743;
        public static final int jhs_detail_height_actionbar = 537329744;
        public static final int jhs_detail_item_title_line_extra = 537329745;
        public static final int jhs_detail_loading_mask_size = 537329746;
        /**
         * Static block supplies 537329747, one above jhs_detail_loading_mask_size at 537329746,
         * and o2o_action_font_size follows at 537329748.
         */
        public static final int jhs_detail_zhongren_progressbar_width;
        public static final int jhs_f10 = 2131362301;
        /**
         * Only upper-range blank final in this class: 2131362302, between jhs_f10 at 2131362301
         * and jhs_f14 at 2131362303.
         */
        public static final int jhs_f12;
        public static final int jhs_f14 = 2131362303;
        public static final int jhs_f16 = 2131362304;
        public static final int jhs_f18 = 2131362305;
        public static final int jhs_f20 = 2131362306;
        public static final int jhs_f24 = 2131362307;
        public static final int jhs_f28 = 2131362308;
        public static final int jhs_f36 = 2131362309;
        public static final int jhs_f9 = 2131362310;
        /**
         * Upper-range values skip numbers here, from jhs_f9 at 2131362310 to 2131362313, so a
         * value cannot be derived from its neighbour by adding one.
         */
        public static final int jhs_height_actionbar = 2131362313;
        public static final int jhs_height_pop_menu = 2131362315;
        public static final int jhs_img_pop_menu = 2131362316;
        public static final int jhs_jui_height_actionbar = 2131362325;
        public static final int jhs_jui_height_pop_menu = 2131362326;
        public static final int jhs_jui_img_pop_menu = 2131362327;
        public static final int jhs_jui_item_space = 2131362328;
        public static final int jhs_jui_layout_0 = 2131362329;
        public static final int jhs_jui_layout_10 = 2131362330;
        public static final int jhs_jui_layout_15 = 2131362331;
        public static final int jhs_jui_layout_20 = 2131362332;
        public static final int jhs_jui_layout_25 = 2131362333;
        public static final int jhs_jui_layout_40 = 2131362334;
        public static final int jhs_jui_layout_5 = 2131362335;
        public static final int jhs_jui_line_pop_menu = 2131362336;
        public static final int jhs_jui_news_block_height = 2131362337;
        public static final int jhs_jui_pop_menu_height = 2131362338;
        public static final int jhs_jui_qr_logo_size = 2131362339;
        public static final int jhs_jui_qr_share_img_size = 2131362340;
        public static final int jhs_jui_space_pop_menu = 2131362341;
        public static final int jhs_line_pop_menu = 2131362352;
        public static final int jhs_news_block_height = 2131362358;
        public static final int jhs_pop_menu_height = 2131362361;
        public static final int jhs_qr_logo_size = 2131362362;
        public static final int jhs_qr_share_img_size = 2131362363;
        public static final int jhs_space_pop_menu = 2131362370;
        /**
         * Back to the lower range, continuing the one-step climb from the last jhs_detail blank
         * final.
         */
        public static final int o2o_action_font_size = 537329748;
        public static final int right_iconfont_size = 537329749;
        public static final int taodetail_core_external_circular_progress_marginbottom = 537329750;
        public static final int taodetail_core_external_circular_progress_margintop = 537329751;
        public static final int taodetail_core_external_circular_progress_ringsize = 537329752;
        public static final int taodetail_core_external_circular_progress_ringwidth = 537329753;
        public static final int taodetail_core_external_circular_progress_textsize = 537329754;
        public static final int taodetail_core_external_loading_mask_size = 537329755;
        public static final int taodetail_loading_mask_size = 537329756;
        public static final int taodetail_main_view_horizontal_margin = 537329757;
        public static final int taodetail_main_view_vertical_margin = 537329758;
        public static final int taosku_area_list_head_bottom = 537329759;
        public static final int taosku_area_list_head_height = 537329760;
        public static final int taosku_circular_imageview_borderWidth = 537329761;
        public static final int taosku_hot_cart_font_size = 537329762;
        public static final int taosku_loading_mask_size = 537329763;
        public static final int taosku_mac_color_border_width = 537329764;
        public static final int taosku_mac_color_cornor_diameter_length = 537329765;
        public static final int taosku_mac_color_emboss_radius_length = 537329766;
        public static final int taosku_mac_color_emboss_rectangle_height = 537329767;
        public static final int taosku_mac_color_emboss_rectangle_length = 537329768;
        public static final int taosku_mac_color_item_image_view_height = 537329769;
        public static final int taosku_mac_color_item_view_height = 537329770;
        public static final int taosku_normal_cart_font_size = 537329771;
        public static final int taosku_progress_font_size = 537329772;
        public static final int taosku_property_select_titlebar_height = 537329773;
        public static final int taosku_sku_view_horizontal_margin = 537329774;
        public static final int taosku_title_photo_width = 537329775;
        public static final int tm_detail_margin_one = 537329776;
        /**
         * The uik_choice and uik_divider entries climb by one from 2131362561 to 2131362565.
         */
        public static final int uik_choice_height = 2131362561;
        public static final int uik_choice_padding = 2131362562;
        public static final int uik_choice_text_size = 2131362563;
        public static final int uik_choice_width = 2131362564;
        public static final int uik_divider_height = 2131362565;

        static {
            // Runs once, on the first run-time read of any of the six blank finals in this class,
            // and assigns each of them exactly once; the values mix the lower range with the one
            // upper-range entry, jhs_f12.
            detail_bottom_bar_height = 537329670;
            detail_d10 = 537329672;
            jhs_detail_f12 = 537329725;
            jhs_detail_f18 = 537329731;
            jhs_detail_zhongren_progressbar_width = 537329747;
            jhs_f12 = 2131362302;
        }
    }

    /**
     * Holds the Color2 constants; five blank finals are set in the static block at its end, and
     * here the values do not rise strictly with the listing.
     */
    public static final class Color2 {
        /**
         * Every upper-range literal, such as 2131623939, stays below Integer.MAX_VALUE of
         * 2147483647, so it is a valid positive int literal without a long suffix.
         */
        public static final int PT_F_K = 2131623939;
        public static final int PT_F_L = 2131623940;
        public static final int PT_F_M = 2131623941;
        public static final int avsdk_progress = 2131623977;
        public static final int avsdk_white_a = 2131623978;
        public static final int avsdk_white_b = 2131623979;
        public static final int colorAccent = 2131624000;
        public static final int colorPrimary = 2131624001;
        public static final int colorPrimaryDark = 2131624002;
        public static final int default_circle_indicator_fill_color = 2131624004;
        public static final int default_circle_indicator_page_color = 2131624005;
        public static final int default_circle_indicator_stroke_color = 2131624006;
        public static final int default_line_indicator_selected_color = 2131624007;
        public static final int default_line_indicator_unselected_color = 2131624008;
        public static final int default_title_indicator_footer_color = 2131624009;
        public static final int default_title_indicator_selected_color = 2131624010;
        public static final int default_title_indicator_text_color = 2131624011;
        public static final int default_underline_indicator_selected_color = 2131624012;
        /**
         * The detail_ run starts at 537264128 and mostly climbs by one per name, but three entries
         * break the order, so the listing cannot be used to compute a value.
         */
        public static final int detail_051b28 = 537264128;
        public static final int detail_11_11_red = 537264129;
        public static final int detail_3 = 537264130;
        public static final int detail_4 = 537264131;
        public static final int detail_4a90e2 = 537264132;
        public static final int detail_4d = 537264133;
        public static final int detail_4e = 537264134;
        public static final int detail_5c = 537264135;
        public static final int detail_5f646c = 537264136;
        public static final int detail_6 = 537264137;
        public static final int detail_666666 = 537264138;
        public static final int detail_9 = 537264139;
        public static final int detail_9a9a9a = 537264140;
        public static final int detail_a = 537264141;
        public static final int detail_ask_black = 537264142;
        /**
         * Out of sequence: 537264350 sits between detail_ask_black at 537264142 and
         * detail_ask_grey at 537264143, which are themselves adjacent numbers.
         */
        public static final int detail_ask_button_textcolor = 537264350;
        public static final int detail_ask_grey = 537264143;
        public static final int detail_ask_orange = 537264144;
        public static final int detail_b = 537264145;
        public static final int detail_bar_bg_button_color_grey = 537264146;
        public static final int detail_bar_desc = 537264147;
        public static final int detail_bar_text = 537264148;
        public static final int detail_black = 537264149;
        public static final int detail_black_10 = 537264150;
        public static final int detail_black_4 = 537264151;
        public static final int detail_bottom_icon_color = 537264152;
        public static final int detail_bottom_icon_fav_done = 537264153;
        public static final int detail_bottom_icon_wang_enable = 537264154;
        /**
         * Static block sets 537264155, between detail_bottom_icon_wang_enable at 537264154 and
         * detail_bottombar at 537264156.
         */
        public static final int detail_bottom_presell_txt_invisable;
        public static final int detail_bottombar = 537264156;
        public static final int detail_bottombar_p = 537264157;
        public static final int detail_bottombar_presale_buybg = 537264158;
        public static final int detail_bounce_view_text_black = 537264159;
        public static final int detail_btn_pressed_bg_dark = 537264160;
        public static final int detail_button_bg_color = 537264161;
        public static final int detail_button_bg_pressed = 537264162;
        public static final int detail_button_border_color = 537264163;
        /**
         * Another out-of-sequence value, 537264351, one above detail_ask_button_textcolor, while
         * its neighbours in the listing are 537264163 and 537264164.
         */
        public static final int detail_button_default_color = 537264351;
        public static final int detail_button_default_text_color = 537264164;
        public static final int detail_button_default_text_pressed_color = 537264165;
        /**
         * Static block sets 537264166, between detail_button_default_text_pressed_color at
         * 537264165 and detail_cf at 537264167.
         */
        public static final int detail_c;
        public static final int detail_cf = 537264167;
        public static final int detail_cnquality_countdown_bg = 537264168;
        public static final int detail_cnquality_price_bg = 537264169;
        public static final int detail_comment_tag_selected = 537264170;
        public static final int detail_d = 537264171;
        public static final int detail_desc_component_coupon_checked_bg = 537264172;
        public static final int detail_desc_component_coupon_nor_bg = 537264173;
        public static final int detail_desc_container_style2_nomoretip_bg = 537264174;
        public static final int detail_desc_container_style2_nomoretip_textcolor = 537264175;
        public static final int detail_desc_error_fg = 537264176;
        public static final int detail_desc_indicator_selected_bg = 537264177;
        public static final int detail_desc_measure_background_color = 537264178;
        public static final int detail_desc_measure_text = 537264179;
        public static final int detail_desc_measure_tip = 537264180;
        public static final int detail_desc_normal_background = 537264181;
        public static final int detail_desc_normal_text = 537264182;
        public static final int detail_desc_product_key = 537264183;
        public static final int detail_desc_skubar_checked_bg = 537264184;
        public static final int detail_desc_skubar_unchecked_bg = 537264185;
        public static final int detail_desc_text_color = 537264186;
        public static final int detail_divider_backgroud = 537264187;
        public static final int detail_divider_color = 537264188;
        public static final int detail_divider_line = 537264189;
        public static final int detail_divider_text = 537264190;
        public static final int detail_division_bg_color = 537264191;
        public static final int detail_e = 537264192;
        public static final int detail_e5 = 537264193;
        public static final int detail_e7 = 537264194;
        public static final int detail_extra_price_fg = 537264195;
        public static final int detail_f5 = 537264196;
        public static final int detail_f7 = 537264197;
        public static final int detail_f8 = 537264198;
        public static final int detail_f9 = 537264199;
        public static final int detail_fenwei_bg = 537264200;
        public static final int detail_ff = 537264201;
        public static final int detail_float_dialog_bg = 537264202;
        public static final int detail_galery_picture_bottom_bg = 537264203;
        public static final int detail_gray = 537264204;
        public static final int detail_green = 537264205;
        public static final int detail_half_orange_light_2 = 537264206;
        public static final int detail_jhs_common_fg = 537264207;
        public static final int detail_jhs_interval_origin_text = 537264208;
        public static final int detail_jhs_jmp_origin_price = 537264209;
        public static final int detail_jhs_jmp_price = 537264210;
        public static final int detail_jhs_not_start = 537264211;
        public static final int detail_jhs_online = 537264212;
        public static final int detail_jhs_view_bg = 537264213;
        public static final int detail_jhs_white_text = 537264214;
        public static final int detail_light_orange = 537264215;
        public static final int detail_main_price_fg = 537264216;
        public static final int detail_main_saleinfo_bg = 537264217;
        public static final int detail_main_title_color = 537264218;
        public static final int detail_more_icon_color = 537264219;
        public static final int detail_orange = 537264220;
        public static final int detail_orange_light_1 = 537264221;
        public static final int detail_packing_list_txt_color = 537264222;
        public static final int detail_page_background = 537264223;
        /**
         * Third out-of-sequence value, 537264352, which continues the run of 537264350 and
         * 537264351 and not the listing around it.
         */
        public static final int detail_popup_list_item_fg = 537264352;
        public static final int detail_pressed_bg_light_d = 537264224;
        public static final int detail_pressed_bg_light_pressed = 537264225;
        public static final int detail_product_value = 537264226;
        public static final int detail_rate_tag_negative = 537264227;
        public static final int detail_rate_tag_positive = 537264228;
        public static final int detail_right_text = 537264229;
        public static final int detail_service_banner_orange = 537264230;
        public static final int detail_service_banner_white = 537264231;
        public static final int detail_shop_high_bg = 537264232;
        public static final int detail_shop_low_bg = 537264233;
        public static final int detail_sku_picker_text_fg = 537264234;
        public static final int detail_sub_price_fg = 537264235;
        public static final int detail_sub_title = 537264236;
        /**
         * Static block sets 537264237, between detail_sub_title at 537264236 and
         * detail_text_accessory at 537264238.
         */
        public static final int detail_tabwidget;
        public static final int detail_text_accessory = 537264238;
        public static final int detail_text_bold = 537264239;
        public static final int detail_text_default = 537264240;
        public static final int detail_text_divider = 537264241;
        public static final int detail_text_jhs_promotion = 537264242;
        public static final int detail_text_price = 537264243;
        public static final int detail_theme_color = 537264244;
        public static final int detail_tip2color = 537264245;
        public static final int detail_tips = 537264246;
        public static final int detail_title = 537264247;
        public static final int detail_title_share = 537264248;
        /**
         * Static block sets 537264249; the last three fields alternate blank, initialized, blank.
         */
        public static final int detail_transparent;
        public static final int detail_view_background = 537264250;
        /**
         * Static block sets 537264251, between detail_view_background at 537264250 and
         * detail_white_20 at 537264252.
         */
        public static final int detail_white;
        public static final int detail_white_20 = 537264252;

        static {
            // Runs once, on the first run-time read of any of these five fields; the initialized
            // fields in this class never trigger it, since their reads are compiled to literals.
            detail_bottom_presell_txt_invisable = 537264155;
            detail_c = 537264166;
            detail_tabwidget = 537264237;
            detail_transparent = 537264249;
            detail_white = 537264251;
        }
    }
}
