/*
 * Maps resource names to integer identifiers, with one nested holder per resource kind: styles,
 * styleable attribute tables, strings, layouts, integers, view ids, drawables, dimensions, colors,
 * booleans and attributes. Nothing is computed here. Callers read a static field by name and pass
 * the number on. Styleable is the only group whose members depend on each other: each int array
 * lists attribute numbers, and the index fields beside it hold positions in that array. Every
 * field is a public static int or int array without final, so values are read at run time, can be
 * reassigned, and cannot be switch labels or annotation arguments.
 */
package unnamed;

/**
 * 实际R文件的解释
 */

public final class R2 {
    /**
     * Style identifiers are declared in name order, uppercase before lowercase, not in value
     * order. The numbers do not follow the underscore nesting of the names: JhsWidget is
     * 1409744918, JhsWidget_JuButton 1409744919 and JhsWidget_JuActionBar 1409744920.
     * JhsWidget_JuActionBar_Button_ImageView (1409744926) comes after its TextView sibling
     * (1409744925) in value but before it in source. To find the name for a number, search the
     * whole class rather than the nearby lines.
     */
    public static final class Style {
        public static int JhsJuiAnimationFade = 1409744906;

        /**
         * The three JhsJuiDetail styles and JhsJuiJuDialog run from 1409744907 (JhsJuiJuDialog) to
         * 1409744910 (JhsJuiDetailTabPageIndicator). JhsJuiDetailTransparentTheme, at 1409744908,
         * is lower than JhsJuiDetailTab at 1409744909 even though it is declared after it.
         */
        public static int JhsJuiDetailTab = 1409744909;

        public static int JhsJuiDetailTabPageIndicator = 1409744910;

        public static int JhsJuiDetailTransparentTheme = 1409744908;

        public static int JhsJuiJuDialog = 1409744907;

        public static int JhsProgressDialogLoadMore = 1409744905;

        public static int JhsProgressDialogPageLoading = 1409744904;

        public static int JhsTheme_Ju2_TranslucentDecor = 1409744929;

        public static int JhsWidget = 1409744918;

        public static int JhsWidget_JuActionBar = 1409744920;

        public static int JhsWidget_JuActionBar_Button = 1409744921;

        public static int JhsWidget_JuActionBar_Button_ImageView = 1409744926;

        public static int JhsWidget_JuActionBar_Button_RL = 1409744922;

        public static int JhsWidget_JuActionBar_Button_RL_Left = 1409744923;

        public static int JhsWidget_JuActionBar_Button_RL_Right = 1409744924;

        public static int JhsWidget_JuActionBar_Button_TextView = 1409744925;

        public static int JhsWidget_JuButton = 1409744919;

        /**
         * JhsWidget_Pop and JhsWidget_Pop_Item hold 1409744927 and 1409744928, directly above the
         * action bar button family, which ends at 1409744926. JhsTheme_Ju2_TranslucentDecor
         * follows at 1409744929.
         */
        public static int JhsWidget_Pop = 1409744927;

        public static int JhsWidget_Pop_Item = 1409744928;

        /**
         * The five styles without the Jhs or jhs prefix sit apart in value, from 1409744950 to
         * 1409744954. Theme_PageIndicatorDefaults is the lowest (1409744950) and
         * Widget_IconPageIndicator the highest (1409744954), so within this group too, declared
         * order and numeric order differ.
         */
        public static int TextAppearance_TabPageIndicator = 1409744953;

        public static int Theme_PageIndicatorDefaults = 1409744950;

        public static int Widget = 1409744951;

        public static int Widget_IconPageIndicator = 1409744954;

        public static int Widget_TabPageIndicator = 1409744952;

        /**
         * The six jhs_jui_l_ styles take the lowest values in the class, 1409744898 to 1409744903.
         * jhs_jui_l_p2 (1409744898) sits below jhs_jui_l_p0 (1409744899), so the digit suffix does
         * not tell the order of the numbers.
         */
        public static int jhs_jui_l_night_p3 = 1409744901;

        public static int jhs_jui_l_night_p4 = 1409744902;

        public static int jhs_jui_l_night_p5 = 1409744903;

        public static int jhs_jui_l_p0 = 1409744899;

        public static int jhs_jui_l_p1 = 1409744900;

        public static int jhs_jui_l_p2 = 1409744898;

        /**
         * Public no-argument constructor with an empty body. An instance carries no state, because
         * every member of the class is static.
         */
        public Style() {
        }
    }

    /**
     * Attribute tables for custom views. Each int array lists attribute numbers in ascending
     * order, and each field named after an array plus an attribute holds a position k, so the
     * value for that attribute is array[k]. In every array here, the index fields cover 0 to
     * length minus one exactly once and are declared in name order, not index order. Reordering or
     * inserting array entries shifts positions, so the matching index fields must change in the
     * same edit.
     */
    public static final class Styleable {
        /**
         * Nine entries, indices 0 to 8. Worked lookup: CirclePageIndicator_jhsradius is 2, entry 2
         * is 1409351730, and that equals Attr.jhsradius, so for this attribute the index, the
         * array and Attr agree. The first two entries, 16842948 and 16842964, are far below the
         * rest and are the ones the android_orientation (0) and android_background (1) index
         * fields select.
         */
        public static int CirclePageIndicator[] = {
                16842948, 16842964, 1409351730, 2130771968, 2130771970, 2130771972,
                2130771973, 2130771975, 2130771976
        };

        /**
         * Index 1 selects 16842964. The same number sits at index 1 of JhsCirclePageIndicator,
         * index 0 of LinePageIndicator and UnderlinePageIndicator, and index 2 of
         * TitlePageIndicator. That is why each table has its own android_background index instead
         * of one shared constant.
         */
        public static int CirclePageIndicator_android_background = 1;

        public static int CirclePageIndicator_android_orientation = 0;

        /**
         * centered is 3 here, but LinePageIndicator_centered is 1, and both positions hold
         * 2130771968. The same attribute number needs a different index depending on which array
         * the values were read against.
         */
        public static int CirclePageIndicator_centered = 3;

        public static int CirclePageIndicator_fillColor = 5;

        public static int CirclePageIndicator_jhsradius = 2;

        public static int CirclePageIndicator_pageColor = 6;

        public static int CirclePageIndicator_snap = 7;

        public static int CirclePageIndicator_strokeColor = 8;

        public static int CirclePageIndicator_strokeWidth = 4;

        /**
         * Seven consecutive values, 1409351691 to 1409351697, each equal to the Attr field of the
         * same name: animResId at index 0 is Attr.animResId, showAsCircle at 1 is
         * Attr.showAsCircle, and so on up to innerShadowColor at 6. Because the run has no break,
         * the index equals the value minus 1409351691. For example, innerShadowWidth is 5, and
         * 1409351691 + 5 = 1409351696.
         */
        public static int JhsBaseImageView[] = {
                1409351691, 1409351692, 1409351693, 1409351694, 1409351695, 1409351696,
                1409351697
        };

        public static int JhsBaseImageView_animResId = 0;

        public static int JhsBaseImageView_defaultImage = 3;

        public static int JhsBaseImageView_errorImage = 4;

        public static int JhsBaseImageView_innerShadowColor = 6;

        public static int JhsBaseImageView_innerShadowWidth = 5;

        public static int JhsBaseImageView_roundCorners = 2;

        public static int JhsBaseImageView_showAsCircle = 1;

        /**
         * Two entries shared with CirclePageIndicator open the table, followed by the ju-prefixed
         * attributes, whose values match the Attr fields of the same name. Positions follow the
         * numbers, not the names. justrokeWidth is 1409351700, so it lands at index 3 ahead of
         * jufillColor (1409351702) at 4. justrokeColor, the largest at 1409351706, closes the
         * array at index 8.
         */
        public static int JhsCirclePageIndicator[] = {
                16842948, 16842964, 1409351698, 1409351700, 1409351702, 1409351703, 1409351704, 1409351705,
                1409351706
        };

        public static int JhsCirclePageIndicator_android_background = 1;

        public static int JhsCirclePageIndicator_android_orientation = 0;

        public static int JhsCirclePageIndicator_jucentered = 2;

        public static int JhsCirclePageIndicator_jufillColor = 4;

        public static int JhsCirclePageIndicator_jupageColor = 5;

        public static int JhsCirclePageIndicator_juradius = 6;

        public static int JhsCirclePageIndicator_jusnap = 7;

        public static int JhsCirclePageIndicator_justrokeColor = 8;

        public static int JhsCirclePageIndicator_justrokeWidth = 3;

        /**
         * Four consecutive values starting at 1409351687. lineHeight, the smallest, is index 0,
         * and tabLineWidth, the largest, is index 3. Each entry equals the Attr field of the same
         * name.
         */
        public static int JhsExtendedTabIndicator[] = {
                1409351687, 1409351688, 1409351689, 1409351690
        };

        public static int JhsExtendedTabIndicator_lineColor = 1;

        public static int JhsExtendedTabIndicator_lineHeight = 0;

        public static int JhsExtendedTabIndicator_tabLineWidth = 3;

        public static int JhsExtendedTabIndicator_tab_style = 2;

        /**
         * Seven consecutive values, 1409351680 to 1409351686, in number order. judirection is
         * index 0 because Attr.judirection is 1409351680, and juanimateOnClick is index 6 at
         * 1409351686. Listed alphabetically, the index fields therefore read 5, 6, 3, 2, 0, 1, 4
         * down the class.
         */
        public static int JhsMultiDirectionSlidingDrawer[] = {
                1409351680, 1409351681, 1409351682, 1409351683, 1409351684, 1409351685,
                1409351686
        };

        public static int JhsMultiDirectionSlidingDrawer_juallowSingleTap = 5;

        public static int JhsMultiDirectionSlidingDrawer_juanimateOnClick = 6;

        public static int JhsMultiDirectionSlidingDrawer_jubottomOffset = 3;

        public static int JhsMultiDirectionSlidingDrawer_jucontent = 2;

        public static int JhsMultiDirectionSlidingDrawer_judirection = 0;

        public static int JhsMultiDirectionSlidingDrawer_juhandle = 1;

        public static int JhsMultiDirectionSlidingDrawer_jutopOffset = 4;

        /**
         * movie (1409351708) and movie_paused (1409351709) take indices 0 and 1, ahead of
         * anima_drawable and anima_paused at 2 and 3. Their numbers are lower, even though their
         * names sort later.
         */
        public static int JuTotalImageView[] = {
                1409351708, 1409351709, 1409351710, 1409351711
        };

        public static int JuTotalImageView_anima_drawable = 2;

        public static int JuTotalImageView_anima_paused = 3;

        public static int JuTotalImageView_movie = 0;

        public static int JuTotalImageView_movie_paused = 1;

        /**
         * Seven entries: the shared background value at index 0, then six larger values in
         * ascending order. selectedColor at index 2 reads 2130771969, the same value
         * UnderlinePageIndicator_selectedColor reaches at index 2 and
         * TitlePageIndicator_selectedColor reaches at index 3.
         */
        public static int LinePageIndicator[] = {
                16842964, 2130771968, 2130771969, 2130771970, 2130771971, 2130771977,
                2130771978
        };

        public static int LinePageIndicator_android_background = 0;

        public static int LinePageIndicator_centered = 1;

        public static int LinePageIndicator_gapWidth = 6;

        public static int LinePageIndicator_lineWidth = 5;

        public static int LinePageIndicator_selectedColor = 2;

        public static int LinePageIndicator_strokeWidth = 3;

        public static int LinePageIndicator_unselectedColor = 4;

        /**
         * Four consecutive values starting at 1409351712. motionDistanceX is index 0 and
         * motionDetect is index 3, and each entry equals its Attr field.
         */
        public static int ParallaxImageView[] = {
                1409351712, 1409351713, 1409351714, 1409351715
        };

        public static int ParallaxImageView_motionDetect = 3;

        public static int ParallaxImageView_motionDistanceX = 0;

        public static int ParallaxImageView_motionDistanceY = 1;

        public static int ParallaxImageView_motionTiltSensitivity = 2;

        /**
         * Single-entry table. RefreshView_animation is 0, and the only element, 1409351707, is
         * Attr.animation.
         */
        public static int RefreshView[] = {
                1409351707
        };

        public static int RefreshView_animation = 0;

        /**
         * The largest table, with fifteen entries at indices 0 to 14. The three smallest values
         * open it and are what android_textSize (0), android_textColor (1) and android_background
         * (2) select. The twelve larger values follow in ascending order, so topPadding at 14
         * reads the last entry, 2130771991.
         */
        public static int TitlePageIndicator[] = {
                16842901, 16842904, 16842964, 2130771969, 2130771979, 2130771980,
                2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986,
                2130771987, 2130771990, 2130771991
        };

        /**
         * android_background is 2 here rather than 0 or 1 as in the other tables, because two
         * smaller values, 16842901 and 16842904, come before 16842964 in this array.
         */
        public static int TitlePageIndicator_android_background = 2;

        public static int TitlePageIndicator_android_textColor = 1;

        public static int TitlePageIndicator_android_textSize = 0;

        public static int TitlePageIndicator_clipPadding = 4;

        public static int TitlePageIndicator_footerColor = 5;

        /**
         * Worked lookup: index 9 skips entries 0 to 8 (the three small values, 2130771969, and
         * 2130771979 through 2130771983) and lands on 2130771984.
         */
        public static int TitlePageIndicator_footerIndicatorHeight = 9;

        public static int TitlePageIndicator_footerIndicatorStyle = 7;

        public static int TitlePageIndicator_footerIndicatorUnderlinePadding = 10;

        public static int TitlePageIndicator_footerLineHeight = 6;

        public static int TitlePageIndicator_footerPadding = 11;

        public static int TitlePageIndicator_linePosition = 8;

        public static int TitlePageIndicator_selectedBold = 12;

        public static int TitlePageIndicator_selectedColor = 3;

        public static int TitlePageIndicator_titlePadding = 13;

        public static int TitlePageIndicator_topPadding = 14;

        /**
         * Five entries. jufadeDelay at index 1 holds 1409351747, which is Attr.jufadeDelay. It
         * falls between the shared background value at index 0 and the values from 2130771969
         * upward at indices 2 to 4.
         */
        public static int UnderlinePageIndicator[] = {
                16842964, 1409351747, 2130771969, 2130771992, 2130771994
        };

        public static int UnderlinePageIndicator_android_background = 0;

        public static int UnderlinePageIndicator_fadeLength = 4;

        public static int UnderlinePageIndicator_fades = 3;

        public static int UnderlinePageIndicator_jufadeDelay = 1;

        public static int UnderlinePageIndicator_selectedColor = 2;

        /**
         * Six entries, indices 0 to 5, with no android_ entry. The index fields are declared
         * alphabetically, so the Tab field (4) is listed before the Title field (3), even though
         * Title takes the lower position: 2130771999 against 2130772000.
         */
        public static int ViewPagerIndicator[] = {
                2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772002
        };

        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;

        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;

        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;

        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;

        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;

        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    }

    /**
     * String identifiers in name order. Most sit in one run from 1409679361 to 1409679424.
     * action_settings, at 2131231145, lies well outside that run.
     */
    public static final class StringRes {
        public static int action_settings = 2131231145;

        public static int app_name = 1409679380;

        public static int close = 1409679381;

        /**
         * Several error groups put the title one below the content: jhs_cart_error_title is
         * 1409679389 and jhs_cart_error_content is 1409679390. Some groups add a button prompt
         * after the content, as jhs_default_error_ does with title 1409679386, content 1409679387
         * and button prompt 1409679388.
         */
        public static int jhs_cart_error_content = 1409679390;

        public static int jhs_cart_error_title = 1409679389;

        public static int jhs_close = 1409679417;

        public static int jhs_collect_error_content = 1409679394;

        public static int jhs_collect_error_title = 1409679393;

        public static int jhs_data_error = 1409679384;

        public static int jhs_default_error_button_prompt = 1409679388;

        public static int jhs_default_error_content = 1409679387;

        public static int jhs_default_error_title = 1409679386;

        public static int jhs_history_error_content = 1409679396;

        public static int jhs_history_error_title = 1409679395;

        /**
         * The four jhs_info_save_traffic_ entries run title 1409679406, msg 1409679407, ok
         * 1409679408, cancel 1409679409. Their declared order (cancel, msg, ok, title) comes from
         * the names alone.
         */
        public static int jhs_info_save_traffic_cancel = 1409679409;

        public static int jhs_info_save_traffic_msg = 1409679407;

        public static int jhs_info_save_traffic_ok = 1409679408;

        public static int jhs_info_save_traffic_title = 1409679406;

        public static int jhs_jui_confirm = 1409679362;

        public static int jhs_jui_slogan = 1409679363;

        public static int jhs_jui_timer_textview_remain_time_prefix = 1409679361;

        public static int jhs_loading_timeout_error_button_prompt = 1409679403;

        public static int jhs_loading_timeout_error_title = 1409679402;

        public static int jhs_message_error_title = 1409679404;

        public static int jhs_network_setting = 1409679405;

        /**
         * jhs_no_net_error (1409679382) is separate from the jhs_no_net_error_ title, content and
         * button prompt group at 1409679399 to 1409679401. In value it sits with jhs_server_busy
         * (1409679383) and jhs_data_error (1409679384).
         */
        public static int jhs_no_net_error = 1409679382;

        public static int jhs_no_net_error_button_prompt = 1409679401;

        public static int jhs_no_net_error_content = 1409679400;

        public static int jhs_no_net_error_title = 1409679399;

        public static int jhs_order_error_content = 1409679392;

        public static int jhs_order_error_title = 1409679391;

        public static int jhs_preview_fragment_value_tag = 1409679420;

        public static int jhs_preview_release_tip = 1409679419;

        public static int jhs_preview_scroll_tip = 1409679418;

        /**
         * By number the pull-refresh states run pull_down (1409679422), can_open (1409679423),
         * refreshing (1409679424). This differs from the name order used in the source.
         */
        public static int jhs_pull_refresh_state_can_open = 1409679423;

        public static int jhs_pull_refresh_state_pull_down = 1409679422;

        public static int jhs_pull_refresh_state_refreshing = 1409679424;

        public static int jhs_server_busy = 1409679383;

        /**
         * jhs_timer_textview_remain_time_prefix (1409679421) and
         * jhs_jui_timer_textview_remain_time_prefix (1409679361) are distinct fields with distinct
         * numbers, despite their near-identical names.
         */
        public static int jhs_timer_textview_remain_time_prefix = 1409679421;

        /**
         * jhs_tip_change_city_ok (1409679413), jhs_tip_change_city_cancel (1409679414) and
         * jhs_tip_change_city (1409679415) run in reverse of their declared order.
         * jhs_tip_gps_new_city follows at 1409679416.
         */
        public static int jhs_tip_change_city = 1409679415;

        public static int jhs_tip_change_city_cancel = 1409679414;

        public static int jhs_tip_change_city_ok = 1409679413;

        public static int jhs_tip_gps_new_city = 1409679416;

        public static int jhs_traffic_limit_error_content = 1409679398;

        public static int jhs_traffic_limit_error_title = 1409679397;

        public static int jhs_update_btn_cancel = 1409679411;

        public static int jhs_update_btn_ok = 1409679412;

        public static int jhs_update_tip_title = 1409679410;

        public static int jhs_ut_name = 1409679385;

        /**
         * packageTime, ttid, runmode, app_name and close hold consecutive values from 1409679377
         * to 1409679381 in that order, which is unrelated to where the names fall in the class.
         */
        public static int packageTime = 1409679377;

        public static int runmode = 1409679379;

        public static int ttid = 1409679378;

        public StringRes() {
        }
    }

    /**
     * Layout identifiers from 1409482752 (jhs_ac_float_notice_view) up to 1409482820
     * (jhs_video_network_tips_dialog). Layout.jhs_line_item_v4 (1409482807) and
     * Drawable2.jhs_line_item_v4 (1409417329) share a name but not a number, so a reference must
     * name its holder class.
     */
    public static final class Layout {
        public static int jhs_ac_float_notice_view = 1409482752;

        public static int jhs_ac_float_view = 1409482753;

        public static int jhs_ac_fragment_container = 1409482754;

        public static int jhs_ac_image_text = 1409482755;

        public static int jhs_ac_item_list = 1409482756;

        /**
         * The two action bar layouts and their translucent-statusbar variants sit in adjacent
         * pairs: jhs_ac_ju_actionbar and its variant at 1409482757 and 1409482758, and
         * jhs_actionbar and its variant at 1409482766 and 1409482767.
         */
        public static int jhs_ac_ju_actionbar = 1409482757;

        public static int jhs_ac_ju_actionbar_with_translucent_statusbar = 1409482758;

        public static int jhs_ac_ju_windvane = 1409482760;

        public static int jhs_actionbar = 1409482766;

        public static int jhs_actionbar_with_translucent_statusbar = 1409482767;

        public static int jhs_frag_banner = 1409482768;

        public static int jhs_frag_errorpage = 1409482769;

        public static int jhs_home_recycler_hot_sale = 1409482780;

        public static int jhs_item_fulishe = 1409482790;

        public static int jhs_item_hot_sale = 1409482791;

        public static int jhs_jui_default_header_clock_view = 1409482793;

        public static int jhs_jui_dialog = 1409482794;

        public static int jhs_jui_pull2refresh_scrollview_head = 1409482795;

        public static int jhs_line_item_v4 = 1409482807;

        public static int jhs_notices = 1409482812;

        public static int jhs_recycler_brand_horizontal = 1409482813;

        public static int jhs_recycler_brand_more = 1409482814;

        public static int jhs_recycler_item_goods = 1409482815;

        public static int jhs_video_container_layout = 1409482818;

        public static int jhs_video_controller = 1409482819;

        public static int jhs_video_network_tips_dialog = 1409482820;

        public Layout() {
        }
    }

    /**
     * Five integer resource identifiers, numbered consecutively from 1410007040 to 1410007044 in
     * the same order as they are declared.
     */
    public static final class IntegerRes {
        public static int default_circle_indicator_orientation = 1410007040;

        public static int default_title_indicator_footer_indicator_style = 1410007041;

        public static int default_title_indicator_line_position = 1410007042;

        public static int default_underline_indicator_fade_delay = 1410007043;

        public static int default_underline_indicator_fade_length = 1410007044;

        public IntegerRes() {
        }
    }

    /**
     * View identifiers in name order. The short names bottomToTop, leftToRight, rightToLeft,
     * topToBottom, down, up, none, triangle, underline, bottom and top form one consecutive run,
     * 1409875990 to 1409876000, in that order.
     */
    public static final class Id {
        public static int bottom = 1409875999;

        public static int bottomToTop = 1409875990;

        public static int down = 1409875994;

        public static int jhs_actionbar_divider = 1409876057;

        public static int jhs_alpha_behind_view = 1409876037;

        /**
         * jhs_auto_focus, jhs_decode, jhs_decode_failed, jhs_decode_succeeded,
         * jhs_restart_preview, jhs_return_scan_result, jhs_launch_product_query and jhs_quit hold
         * consecutive values 1409875976 to 1409875983, the lowest in the class. Declared by name,
         * they are scattered across it.
         */
        public static int jhs_auto_focus = 1409875976;

        public static int jhs_boxsys_layout_container = 1409875984;

        public static int jhs_btn_action = 1409876072;

        public static int jhs_content = 1409876023;

        public static int jhs_cpi_banner = 1409876062;

        public static int jhs_custom_view = 1409876038;

        public static int jhs_decode = 1409875977;

        public static int jhs_decode_failed = 1409875978;

        public static int jhs_decode_succeeded = 1409875979;

        public static int jhs_fg_content = 1409876004;

        public static int jhs_fl_center_view_custom = 1409876049;

        public static int jhs_fl_content = 1409876009;

        public static int jhs_fl_float = 1409876001;

        public static int jhs_float_view = 1409876003;

        public static int jhs_float_view_close = 1409876002;

        /**
         * The jhs_home_brand_ ids take 1409876266 to 1409876270 in the order img, corner_mark,
         * flow_act_icon, ys_icon, left_time. The values continue without a break from
         * jhs_home_itemCount (1409876271) to jhs_iv_sold_out_icon (1409876284), mixing prefixes
         * along the way.
         */
        public static int jhs_home_brand_corner_mark = 1409876267;

        public static int jhs_home_brand_flow_act_icon = 1409876268;

        public static int jhs_home_brand_img = 1409876266;

        public static int jhs_home_brand_left_time = 1409876270;

        public static int jhs_home_brand_ys_icon = 1409876269;

        /**
         * The hot sale section ids run layout 1409876134, title_layout 1409876135, title
         * 1409876136, subtitle 1409876137, itemlist 1409876138, bottom 1409876139. The per-item
         * jhs_hot_sale_ ids form a separate run from root 1409876183 to count 1409876189.
         */
        public static int jhs_home_hot_sale_bottom = 1409876139;

        public static int jhs_home_hot_sale_itemlist = 1409876138;

        public static int jhs_home_hot_sale_layout = 1409876134;

        public static int jhs_home_hot_sale_subtitle = 1409876137;

        public static int jhs_home_hot_sale_title = 1409876136;

        public static int jhs_home_hot_sale_title_layout = 1409876135;

        public static int jhs_home_itemCount = 1409876271;

        public static int jhs_home_tv_promotion = 1409876130;

        public static int jhs_hot_sale_act_price = 1409876187;

        public static int jhs_hot_sale_cornerIcon = 1409876184;

        public static int jhs_hot_sale_count = 1409876189;

        public static int jhs_hot_sale_img = 1409876185;

        public static int jhs_hot_sale_origin_price = 1409876188;

        public static int jhs_hot_sale_root = 1409876183;

        public static int jhs_hot_sale_title = 1409876186;

        public static int jhs_icon_1 = 1409876282;

        public static int jhs_icon_2 = 1409876283;

        public static int jhs_imageView1 = 1409876005;

        public static int jhs_img_action = 1409876071;

        public static int jhs_item_view = 1409876273;

        public static int jhs_ivJuItem = 1409876245;

        public static int jhs_iv_center_view = 1409876046;

        public static int jhs_iv_left = 1409876014;

        public static int jhs_iv_left1_plugin = 1409876040;

        public static int jhs_iv_left2_plugin = 1409876041;

        public static int jhs_iv_prompt = 1409876065;

        public static int jhs_iv_right = 1409876055;

        public static int jhs_iv_second_left = 1409876044;

        public static int jhs_iv_second_right = 1409876053;

        public static int jhs_iv_sold_out_icon = 1409876284;

        public static int jhs_iv_third_right = 1409876051;

        public static int jhs_iv_title_icon = 1409876276;

        /**
         * The pull-refresh head ids run jhs_jui_head_contentLayout 1409876207,
         * jhs_jui_PushRefresh_img_arrow 1409876208, jhs_jui_head_tipsTextView 1409876209 and
         * jhs_jui_PushRefresh_progress 1409876210. The PushRefresh names appear first in source
         * only because uppercase sorts before lowercase.
         */
        public static int jhs_jui_PushRefresh_img_arrow = 1409876208;

        public static int jhs_jui_PushRefresh_progress = 1409876210;

        public static int jhs_jui_clockview = 1409876200;

        /**
         * jhs_jui_clockview through jhs_jui_dialog_positive span 1409876200 to 1409876206. The
         * dialog ids follow the order title, custom view, custom message, buttons, cancel,
         * positive.
         */
        public static int jhs_jui_custom_message = 1409876203;

        public static int jhs_jui_dialog_buttons = 1409876204;

        public static int jhs_jui_dialog_cancel = 1409876205;

        public static int jhs_jui_dialog_custom_view = 1409876202;

        public static int jhs_jui_dialog_positive = 1409876206;

        public static int jhs_jui_dialog_title = 1409876201;

        public static int jhs_jui_head_contentLayout = 1409876207;

        public static int jhs_jui_head_tipsTextView = 1409876209;

        public static int jhs_launch_product_query = 1409875982;

        public static int jhs_layout_icons = 1409876281;

        public static int jhs_layout_tips = 1409876275;

        public static int jhs_ll_content = 1409876008;

        public static int jhs_ll_ju_actionbar = 1409876035;

        public static int jhs_ll_ju_actionbar_real_bg_img = 1409876036;

        public static int jhs_ll_ju_actionbar_real_bg_img_translucent = 1409876060;

        public static int jhs_ll_ju_actionbar_real_container = 1409876059;

        public static int jhs_ll_setting = 1409876068;

        public static int jhs_load_more_container = 1409876272;

        public static int jhs_notice_close = 1409876264;

        public static int jhs_notice_container = 1409875985;

        public static int jhs_notice_content = 1409876263;

        public static int jhs_notice_text = 1409876265;

        public static int jhs_preview_icon = 1409876274;

        public static int jhs_progress = 1409876073;

        public static int jhs_quit = 1409875983;

        public static int jhs_restart_preview = 1409875980;

        public static int jhs_return_scan_result = 1409875981;

        public static int jhs_rl_errorpage_container = 1409876063;

        public static int jhs_rl_left = 1409876013;

        public static int jhs_rl_left_plugin = 1409876039;

        public static int jhs_rl_prompt = 1409876064;

        public static int jhs_rl_right = 1409876020;

        public static int jhs_rl_second_left = 1409876043;

        public static int jhs_rl_second_right = 1409876048;

        public static int jhs_rl_third_right = 1409876050;

        public static int jhs_root = 1409876007;

        public static int jhs_safe_web_line = 1409876056;

        public static int jhs_statusbar_placeholder_view = 1409876058;

        public static int jhs_textView1 = 1409876006;

        public static int jhs_tv_center_view = 1409876047;

        public static int jhs_tv_content = 1409876067;

        public static int jhs_tv_env_hint = 1409876010;

        public static int jhs_tv_first_item = 1409876181;

        public static int jhs_tv_left = 1409876015;

        public static int jhs_tv_left_plugin = 1409876042;

        public static int jhs_tv_new_price = 1409876277;

        public static int jhs_tv_old_price = 1409876278;

        public static int jhs_tv_right = 1409876021;

        public static int jhs_tv_second_item = 1409876182;

        public static int jhs_tv_second_left = 1409876045;

        public static int jhs_tv_second_right = 1409876054;

        public static int jhs_tv_setting = 1409876070;

        public static int jhs_tv_setting_icon = 1409876069;

        public static int jhs_tv_status = 1409876280;

        public static int jhs_tv_status_icon = 1409876279;

        public static int jhs_tv_third_right = 1409876052;

        public static int jhs_tv_title = 1409876066;

        /**
         * The video controller ids are consecutive from jhs_video_cover (1409876288) to
         * jhs_video_controller_fullscreen (1409876294). play_cancel and play_continue follow at
         * 1409876295 and 1409876296: no jhs_ prefix, but next in value.
         */
        public static int jhs_video_controller_current_time = 1409876291;

        public static int jhs_video_controller_fullscreen = 1409876294;

        public static int jhs_video_controller_layout = 1409876289;

        public static int jhs_video_controller_play_btn = 1409876290;

        public static int jhs_video_controller_seekBar = 1409876292;

        public static int jhs_video_controller_total_time = 1409876293;

        public static int jhs_video_cover = 1409876288;

        public static int jhs_vp_banner = 1409876061;

        public static int leftToRight = 1409875991;

        public static int none = 1409875996;

        public static int play_cancel = 1409876295;

        public static int play_continue = 1409876296;

        public static int refresh_header_view_bg_view = 1409875988;

        public static int refresh_header_view_image_view = 1409875986;

        public static int refresh_header_view_text_view = 1409875987;

        public static int rightToLeft = 1409875992;

        public static int top = 1409876000;

        public static int topToBottom = 1409875993;

        public static int triangle = 1409875997;

        public static int underline = 1409875998;

        public static int up = 1409875995;

        public Id() {
        }
    }

    /**
     * Drawable identifiers from 1409417216 (error_page_default_btn) to 1409417369
     * (vpi__tab_unselected_pressed_holo). The first two fields and the vpi__ fields have no jhs_
     * prefix, yet all share the same numeric run.
     */
    public static final class Drawable2 {
        public static int error_page_default_btn = 1409417216;

        public static int hot_sale_bottom_arrow = 1409417217;

        public static int jhs_5s_rush_label = 1409417218;

        /**
         * The six jhs_anim_item_pull_refresh_ frames are consecutive, 01 at 1409417219 through 06
         * at 1409417224. The _bg entry follows at 1409417225 and
         * jhs_anim_list_pull_refresh_default at 1409417226, so here name order and number order
         * agree.
         */
        public static int jhs_anim_item_pull_refresh_01 = 1409417219;

        public static int jhs_anim_item_pull_refresh_02 = 1409417220;

        public static int jhs_anim_item_pull_refresh_03 = 1409417221;

        public static int jhs_anim_item_pull_refresh_04 = 1409417222;

        public static int jhs_anim_item_pull_refresh_05 = 1409417223;

        public static int jhs_anim_item_pull_refresh_06 = 1409417224;

        public static int jhs_anim_item_pull_refresh_bg = 1409417225;

        public static int jhs_anim_list_pull_refresh_default = 1409417226;

        public static int jhs_bg_errorpage_button = 1409417228;

        public static int jhs_bg_item_tip = 1409417229;

        public static int jhs_bg_jubt = 1409417230;

        public static int jhs_bg_jubt2 = 1409417231;

        public static int jhs_bg_pop_item = 1409417234;

        public static int jhs_bg_recycler_item_horizontal = 1409417235;

        public static int jhs_bg_recycler_item_vertical_left = 1409417236;

        public static int jhs_bg_recycler_item_vertical_right = 1409417237;

        public static int jhs_bg_topbar = 1409417242;

        public static int jhs_bg_topbar_cutline = 1409417243;

        public static int jhs_bt_close_push = 1409417245;

        public static int jhs_button_bg_splash = 1409417248;

        public static int jhs_hot_sale = 1409417271;

        public static int jhs_ic_actionbar_colse = 1409417272;

        public static int jhs_ic_actionbar_colse_light = 1409417273;

        public static int jhs_ic_detail_tmall = 1409417275;

        public static int jhs_ic_notice_close_red = 1409417279;

        public static int jhs_ic_preview = 1409417280;

        public static int jhs_ic_status_hot = 1409417285;

        public static int jhs_ic_status_time = 1409417286;

        public static int jhs_ic_top_cart = 1409417287;

        public static int jhs_ic_top_cart_normal = 1409417288;

        public static int jhs_ic_top_cart_selected = 1409417289;

        public static int jhs_icon_navbar_back = 1409417290;

        public static int jhs_icon_navbar_back_light = 1409417291;

        public static int jhs_icon_topbar_update = 1409417305;

        public static int jhs_icon_topbar_update_light = 1409417306;

        public static int jhs_im_detail_soldout = 1409417308;

        public static int jhs_item_foreground = 1409417310;

        public static int jhs_item_hot_sale_count_bg = 1409417311;

        public static int jhs_jui_dialog_btn = 1409417313;

        public static int jhs_jui_icon_refresh_arrow = 1409417314;

        public static int jhs_jui_shared_btn_normal = 1409417315;

        public static int jhs_jui_shared_btn_pressed = 1409417316;

        public static int jhs_jui_wheel_bg = 1409417317;

        public static int jhs_jui_wheel_val = 1409417318;

        public static int jhs_line_item_v4 = 1409417329;

        public static int jhs_pic_item_default = 1409417333;

        public static int jhs_progress_load_more = 1409417335;

        public static int jhs_progress_load_more_rotate = 1409417336;

        public static int jhs_progress_loading = 1409417337;

        public static int jhs_progress_rotate = 1409417338;

        public static int jhs_shape_bg_brand_more = 1409417339;

        public static int jhs_shape_jutv_default = 1409417342;

        public static int jhs_tips_nocontent = 1409417346;

        public static int jhs_tips_nowifi = 1409417347;

        /**
         * The six video button drawables run pause, pause_active, pause_selector, start,
         * start_active, start_selector, from 1409417348 to 1409417353, matching their declared
         * order.
         */
        public static int jhs_video_btn_pause = 1409417348;

        public static int jhs_video_btn_pause_active = 1409417349;

        public static int jhs_video_btn_pause_selector = 1409417350;

        public static int jhs_video_btn_start = 1409417351;

        public static int jhs_video_btn_start_active = 1409417352;

        public static int jhs_video_btn_start_selector = 1409417353;

        public static int jhs_video_close = 1409417354;

        public static int jhs_video_cover_play = 1409417355;

        public static int jhs_video_custom_seekbar = 1409417356;

        public static int jhs_video_fullscreen = 1409417357;

        public static int jhs_video_loading = 1409417358;

        public static int jhs_video_network_tips_dialog_bg = 1409417359;

        public static int jhs_video_progress_thumb = 1409417360;

        public static int jhs_video_unfullscreen = 1409417361;

        public static int jhs_you_hui_quan_label = 1409417362;

        /**
         * The seven vpi__tab_ drawables are consecutive from 1409417363 to 1409417369, in the same
         * order as declared.
         */
        public static int vpi__tab_indicator = 1409417363;

        public static int vpi__tab_selected_focused_holo = 1409417364;

        public static int vpi__tab_selected_holo = 1409417365;

        public static int vpi__tab_selected_pressed_holo = 1409417366;

        public static int vpi__tab_unselected_focused_holo = 1409417367;

        public static int vpi__tab_unselected_holo = 1409417368;

        public static int vpi__tab_unselected_pressed_holo = 1409417369;

        public Drawable2() {
        }
    }

    /**
     * Dimension identifiers. The default_ entries span 1409613912 to 1409613924, but not in name
     * order: default_line_indicator_line_width (1409613914) is below
     * default_line_indicator_gap_width (1409613915), although it is declared after it.
     */
    public static final class Dimen {
        public static int default_circle_indicator_radius = 1409613912;

        public static int default_circle_indicator_stroke_width = 1409613913;

        public static int default_line_indicator_gap_width = 1409613915;

        public static int default_line_indicator_line_width = 1409613914;

        public static int default_line_indicator_stroke_width = 1409613916;

        public static int default_title_indicator_clip_padding = 1409613917;

        public static int default_title_indicator_footer_indicator_height = 1409613919;

        public static int default_title_indicator_footer_indicator_underline_padding = 1409613920;

        public static int default_title_indicator_footer_line_height = 1409613918;

        public static int default_title_indicator_footer_padding = 1409613921;

        public static int default_title_indicator_text_size = 1409613922;

        public static int default_title_indicator_title_padding = 1409613923;

        public static int default_title_indicator_top_padding = 1409613924;

        /**
         * The numbers of the jhs_f entries rise as their suffix shrinks: jhs_f36 is 1409613838,
         * jhs_f28 1409613839, down to jhs_f10 at 1409613846, with jhs_f9 last at 1409613847. In
         * source they read f10, f12 and so on to f9, because the suffix compares as text.
         */
        public static int jhs_f10 = 1409613846;

        public static int jhs_f12 = 1409613845;

        public static int jhs_f14 = 1409613844;

        public static int jhs_f16 = 1409613843;

        public static int jhs_f18 = 1409613842;

        public static int jhs_f20 = 1409613841;

        public static int jhs_f24 = 1409613840;

        public static int jhs_f28 = 1409613839;

        public static int jhs_f36 = 1409613838;

        public static int jhs_f9 = 1409613847;

        /**
         * Pairs such as jhs_height_actionbar (1409613857) and jhs_jui_height_actionbar
         * (1409613848), or jhs_height_pop_menu (1409613863) and jhs_jui_height_pop_menu
         * (1409613852), are independent fields. Nothing here ties one to the other.
         */
        public static int jhs_height_actionbar = 1409613857;

        public static int jhs_height_pop_menu = 1409613863;

        public static int jhs_img_pop_menu = 1409613864;

        public static int jhs_jui_height_actionbar = 1409613848;

        public static int jhs_jui_height_pop_menu = 1409613852;

        public static int jhs_jui_img_pop_menu = 1409613853;

        /**
         * The jhs_jui_layout_ numbers rise with the suffix, from _0 at 1409613831 (the lowest in
         * the class) to _40 at 1409613837. In source, _5 comes last because "5" sorts after "40"
         * as text.
         */
        public static int jhs_jui_layout_0 = 1409613831;

        public static int jhs_jui_layout_10 = 1409613833;

        public static int jhs_jui_layout_15 = 1409613834;

        public static int jhs_jui_layout_20 = 1409613835;

        public static int jhs_jui_layout_25 = 1409613836;

        public static int jhs_jui_layout_40 = 1409613837;

        public static int jhs_jui_layout_5 = 1409613832;

        public static int jhs_jui_line_pop_menu = 1409613851;

        public static int jhs_jui_news_block_height = 1409613849;

        public static int jhs_jui_pop_menu_height = 1409613850;

        public static int jhs_jui_space_pop_menu = 1409613854;

        public static int jhs_line_pop_menu = 1409613862;

        public static int jhs_news_block_height = 1409613860;

        public static int jhs_pop_menu_height = 1409613861;

        public static int jhs_qr_logo_size = 1409613859;

        public static int jhs_qr_share_img_size = 1409613858;

        public static int jhs_space_pop_menu = 1409613865;

        public Dimen() {
        }
    }

    /**
     * Color identifiers. The lowest is jhs_c_brand at 1409810432, and the highest are
     * vpi__dark_theme and vpi__light_theme at 1409810724 and 1409810725. The capitalized jhs_
     * colors are not numbered alphabetically: jhs_White is 1409810487 and jhs_Ivory 1409810488,
     * while jhs_AliceBlue is 1409810532.
     */
    public static final class ColorRes {
        /**
         * PT_F_K, PT_F_L and PT_F_M are consecutive, 1409810645 to 1409810647. They are declared
         * first only because uppercase P sorts before lowercase letters.
         */
        public static int PT_F_K = 1409810645;

        public static int PT_F_L = 1409810646;

        public static int PT_F_M = 1409810647;

        /**
         * The nine default_ colors are consecutive from 1409810710 to 1409810718, and here
         * declared order and number order agree.
         */
        public static int default_circle_indicator_fill_color = 1409810710;

        public static int default_circle_indicator_page_color = 1409810711;

        public static int default_circle_indicator_stroke_color = 1409810712;

        public static int default_line_indicator_selected_color = 1409810713;

        public static int default_line_indicator_unselected_color = 1409810714;

        public static int default_title_indicator_footer_color = 1409810715;

        public static int default_title_indicator_selected_color = 1409810716;

        public static int default_title_indicator_text_color = 1409810717;

        public static int default_underline_indicator_selected_color = 1409810718;

        /**
         * jhs_AliceBlue and the other capitalized colors are distinct from lowercase names such as
         * jhs_aqua, because Java names are case-sensitive. jhs_Aqua is 1409810610 while jhs_aqua
         * is 1409810479, and jhs_White/jhs_white (1409810487/1409810470) and jhs_Black/jhs_black
         * (1409810625/1409810485) differ in the same way.
         */
        public static int jhs_AliceBlue = 1409810532;

        public static int jhs_AntiqueWhite = 1409810522;

        public static int jhs_Aqua = 1409810610;

        public static int jhs_Aquamarine = 1409810584;

        public static int jhs_Azure = 1409810530;

        public static int jhs_Beige = 1409810527;

        public static int jhs_Bisque = 1409810500;

        public static int jhs_Black = 1409810625;

        public static int jhs_BlanchedAlmond = 1409810498;

        public static int jhs_Blue = 1409810621;

        public static int jhs_BlueViolet = 1409810577;

        public static int jhs_Brown = 1409810566;

        public static int jhs_BurlyWood = 1409810540;

        public static int jhs_CadetBlue = 1409810594;

        public static int jhs_Chartreuse = 1409810585;

        public static int jhs_Chocolate = 1409810550;

        public static int jhs_Coral = 1409810510;

        public static int jhs_CornflowerBlue = 1409810593;

        public static int jhs_Cornsilk = 1409810494;

        public static int jhs_Crimson = 1409810543;

        public static int jhs_Cyan = 1409810611;

        public static int jhs_DarkBlue = 1409810623;

        public static int jhs_DarkCyan = 1409810617;

        public static int jhs_DarkGoldenrod = 1409810558;

        public static int jhs_DarkGray = 1409810565;

        public static int jhs_DarkGreen = 1409810620;

        public static int jhs_DarkKhaki = 1409810555;

        public static int jhs_DarkMagenta = 1409810576;

        public static int jhs_DarkOliveGreen = 1409810595;

        public static int jhs_DarkOrange = 1409810509;

        public static int jhs_DarkOrchid = 1409810569;

        public static int jhs_DarkSalmon = 1409810537;

        public static int jhs_DarkSeaGreen = 1409810574;

        public static int jhs_DarkSlateBlue = 1409810598;

        public static int jhs_DarkSlateGray = 1409810604;

        public static int jhs_DarkTurquoise = 1409810615;

        public static int jhs_DarkViolet = 1409810571;

        public static int jhs_DeepPink = 1409810515;

        public static int jhs_DeepSkyBlue = 1409810616;

        public static int jhs_DimGray = 1409810591;

        public static int jhs_DodgerBlue = 1409810608;

        public static int jhs_FireBrick = 1409810559;

        public static int jhs_FloralWhite = 1409810492;

        public static int jhs_ForestGreen = 1409810606;

        public static int jhs_Fuchsia = 1409810516;

        public static int jhs_Gainsboro = 1409810542;

        public static int jhs_GhostWhite = 1409810524;

        public static int jhs_Gold = 1409810504;

        public static int jhs_Goldenrod = 1409810545;

        public static int jhs_Gray = 1409810580;

        public static int jhs_Green = 1409810619;

        public static int jhs_GreenYellow = 1409810563;

        public static int jhs_Honeydew = 1409810531;

        public static int jhs_HotPink = 1409810511;

        public static int jhs_IndianRed = 1409810552;

        public static int jhs_Indigo = 1409810596;

        public static int jhs_Ivory = 1409810488;

        public static int jhs_Khaki = 1409810533;

        public static int jhs_Lavender = 1409810538;

        public static int jhs_LavenderBlush = 1409810496;

        public static int jhs_LemonChiffon = 1409810493;

        public static int jhs_LightBlue = 1409810564;

        public static int jhs_LightCoral = 1409810534;

        public static int jhs_LightCyan = 1409810539;

        public static int jhs_LightGoldenrodYellow = 1409810520;

        public static int jhs_LightGray = 1409810628;

        public static int jhs_LightGreen = 1409810573;

        public static int jhs_LightGrey = 1409810548;

        public static int jhs_LightLimeGreen = 1409810626;

        public static int jhs_LightOrangeRed = 1409810514;

        public static int jhs_LightPink = 1409810506;

        public static int jhs_LightRed = 1409810629;

        public static int jhs_LightSalmon = 1409810508;

        public static int jhs_LightSeaGreen = 1409810607;

        public static int jhs_LightSkyBlue = 1409810578;

        public static int jhs_LightSlateGray = 1409810587;

        public static int jhs_LightSteelBlue = 1409810561;

        public static int jhs_LightWhite = 1409810627;

        public static int jhs_LightYellow = 1409810489;

        public static int jhs_Lime = 1409810613;

        public static int jhs_LimeGreen = 1409810603;

        public static int jhs_Linen = 1409810521;

        public static int jhs_Magenta = 1409810517;

        public static int jhs_Maroon = 1409810583;

        public static int jhs_MediumAquamarine = 1409810592;

        public static int jhs_MediumBlue = 1409810622;

        public static int jhs_MediumOrchid = 1409810557;

        public static int jhs_MediumPurple = 1409810572;

        public static int jhs_MediumSeaGreen = 1409810602;

        public static int jhs_MediumSlateBlue = 1409810586;

        public static int jhs_MediumSpringGreen = 1409810614;

        public static int jhs_MediumTurquoise = 1409810597;

        public static int jhs_MediumVioletRed = 1409810553;

        public static int jhs_MidnightBlue = 1409810609;

        public static int jhs_MintCream = 1409810525;

        public static int jhs_MistyRose = 1409810499;

        public static int jhs_Moccasin = 1409810501;

        public static int jhs_NavajoWhite = 1409810502;

        public static int jhs_Navy = 1409810624;

        public static int jhs_OldLace = 1409810519;

        public static int jhs_Olive = 1409810581;

        public static int jhs_OliveDrab = 1409810589;

        public static int jhs_Orange = 1409810507;

        public static int jhs_OrangeRed = 1409810513;

        public static int jhs_Orchid = 1409810546;

        public static int jhs_PaleGoldenrod = 1409810535;

        public static int jhs_PaleGreen = 1409810570;

        public static int jhs_PaleTurquoise = 1409810562;

        public static int jhs_PaleVioletRed = 1409810544;

        public static int jhs_PapayaWhip = 1409810497;

        public static int jhs_PeachPuff = 1409810503;

        public static int jhs_Peru = 1409810551;

        public static int jhs_Pink = 1409810505;

        public static int jhs_Plum = 1409810541;

        public static int jhs_PowderBlue = 1409810560;

        public static int jhs_Purple = 1409810582;

        public static int jhs_Red = 1409810518;

        public static int jhs_RosyBrown = 1409810556;

        public static int jhs_RoyalBlue = 1409810600;

        public static int jhs_SaddleBrown = 1409810575;

        public static int jhs_Salmon = 1409810523;

        public static int jhs_SandyBrown = 1409810529;

        public static int jhs_SeaGreen = 1409810605;

        public static int jhs_Seashell = 1409810495;

        public static int jhs_Sienna = 1409810567;

        public static int jhs_Silver = 1409810554;

        public static int jhs_SkyBlue = 1409810579;

        public static int jhs_SlateBlue = 1409810590;

        public static int jhs_SlateGray = 1409810588;

        public static int jhs_Snow = 1409810491;

        public static int jhs_SpringGreen = 1409810612;

        public static int jhs_SteelBlue = 1409810599;

        public static int jhs_Tan = 1409810549;

        public static int jhs_Teal = 1409810618;

        public static int jhs_Thistle = 1409810547;

        public static int jhs_Tomato = 1409810512;

        public static int jhs_Turquoise = 1409810601;

        public static int jhs_Violet = 1409810536;

        public static int jhs_Wheat = 1409810528;

        public static int jhs_White = 1409810487;

        public static int jhs_WhiteSmoke = 1409810526;

        public static int jhs_Yellow = 1409810490;

        public static int jhs_YellowGreen = 1409810568;

        public static int jhs_abc_list_selector_enabled = 1409810640;

        public static int jhs_aqua = 1409810479;

        public static int jhs_background = 1409810633;

        public static int jhs_bg_actionbar_bt_enhanced_pressed = 1409810637;

        public static int jhs_bg_actionbar_bt_pressed = 1409810636;

        public static int jhs_bg_divider = 1409810638;

        public static int jhs_black = 1409810485;

        public static int jhs_blue = 1409810483;

        public static int jhs_body33 = 1409810639;

        public static int jhs_body66 = 1409810643;

        /**
         * The jhs_c_ and jui_c_ families share suffixes but not values: jhs_c_black is 1409810441
         * and jui_c_black is 1409810460. The two groups can be changed independently.
         */
        public static int jhs_c_black = 1409810441;

        public static int jhs_c_black_05 = 1409810442;

        public static int jhs_c_black_10 = 1409810443;

        public static int jhs_c_black_30 = 1409810444;

        public static int jhs_c_blue = 1409810434;

        public static int jhs_c_brand = 1409810432;

        public static int jhs_c_coupon = 1409810438;

        public static int jhs_c_dark = 1409810445;

        public static int jhs_c_gray = 1409810446;

        public static int jhs_c_green = 1409810433;

        public static int jhs_c_lightgray = 1409810447;

        public static int jhs_c_lightsilver = 1409810449;

        public static int jhs_c_main = 1409810459;

        public static int jhs_c_overdue = 1409810440;

        public static int jhs_c_pink = 1409810435;

        public static int jhs_c_sellpoint = 1409810436;

        public static int jhs_c_shopcar = 1409810437;

        public static int jhs_c_silver = 1409810448;

        public static int jhs_c_white = 1409810452;

        /**
         * The numbers of the black variants rise with the suffix, from jhs_c_black_05 at
         * 1409810442 to jhs_c_black_30 at 1409810444. The white variants fall instead:
         * jhs_c_white_80 is 1409810453, _50 is 1409810454 and _30 is 1409810455.
         */
        public static int jhs_c_white_30 = 1409810455;

        public static int jhs_c_white_50 = 1409810454;

        public static int jhs_c_white_80 = 1409810453;

        public static int jhs_c_whiteblur = 1409810451;

        public static int jhs_c_whitesmoke = 1409810450;

        public static int jhs_c_yellow = 1409810439;

        public static int jhs_color_action_bar = 1409810719;

        public static int jhs_darkpink = 1409810469;

        public static int jhs_dialog_button_color = 1409810635;

        public static int jhs_dialog_title_color = 1409810634;

        public static int jhs_fuchsia = 1409810472;

        public static int jhs_global_bg_default = 1409810644;

        public static int jhs_gray = 1409810475;

        public static int jhs_green = 1409810482;

        public static int jhs_indicator_text_color = 1409810721;

        public static int jhs_jui_c_main = 1409810456;

        public static int jhs_jui_dialog_button_color = 1409810458;

        public static int jhs_jui_dialog_title_color = 1409810457;

        public static int jhs_jui_indicator_text_color = 1409810722;

        public static int jhs_light_gray = 1409810642;

        public static int jhs_lime = 1409810480;

        public static int jhs_maroon = 1409810478;

        public static int jhs_navy = 1409810484;

        public static int jhs_olive = 1409810476;

        public static int jhs_pop_item_selected = 1409810641;

        public static int jhs_pop_menu_shadow_color = 1409810632;

        public static int jhs_purple = 1409810477;

        public static int jhs_red = 1409810473;

        public static int jhs_share_cancel_text = 1409810630;

        public static int jhs_share_text = 1409810631;

        public static int jhs_silver = 1409810474;

        public static int jhs_teal = 1409810481;

        public static int jhs_transparent = 1409810486;

        public static int jhs_white = 1409810470;

        public static int jhs_yellow = 1409810471;

        public static int jui_c_black = 1409810460;

        public static int jui_c_dark = 1409810461;

        public static int jui_c_gray = 1409810467;

        public static int jui_c_lightgray = 1409810462;

        public static int jui_c_lightsilver = 1409810464;

        public static int jui_c_silver = 1409810463;

        public static int jui_c_white = 1409810468;

        public static int jui_c_whiteblur = 1409810466;

        public static int jui_c_whitesmoke = 1409810465;

        /**
         * The purchase_ colors are consecutive from 1409810648 to 1409810654. By number they run
         * select title, quantity title, data picker title, cancel, confirm, price, float tips bg.
         */
        public static int purchase_data_picker_dialog_title = 1409810650;

        public static int purchase_dialog_cancel_btn = 1409810651;

        public static int purchase_dialog_confirm_btn = 1409810652;

        public static int purchase_float_tips_bg = 1409810654;

        public static int purchase_price = 1409810653;

        public static int purchase_quantity_dialog_title = 1409810649;

        public static int purchase_select_dialog_title = 1409810648;

        /**
         * The vpi__ background and foreground colors, 1409810702 to 1409810709, sit directly below
         * the default_ colors in value. vpi__dark_theme and vpi__light_theme stand apart at the
         * top of the run.
         */
        public static int vpi__background_holo_dark = 1409810702;

        public static int vpi__background_holo_light = 1409810703;

        public static int vpi__bright_foreground_disabled_holo_dark = 1409810706;

        public static int vpi__bright_foreground_disabled_holo_light = 1409810707;

        public static int vpi__bright_foreground_holo_dark = 1409810704;

        public static int vpi__bright_foreground_holo_light = 1409810705;

        public static int vpi__bright_foreground_inverse_holo_dark = 1409810708;

        public static int vpi__bright_foreground_inverse_holo_light = 1409810709;

        public static int vpi__dark_theme = 1409810724;

        public static int vpi__light_theme = 1409810725;

        public ColorRes() {
        }
    }

    /**
     * Six boolean resource identifiers, consecutive from compile_test at 1409941504 to
     * default_underline_indicator_fades at 1409941509, in declared order.
     */
    public static final class BoolRes {
        public static int compile_test = 1409941504;

        public static int default_circle_indicator_centered = 1409941505;

        public static int default_circle_indicator_snap = 1409941506;

        public static int default_line_indicator_centered = 1409941507;

        public static int default_title_indicator_selected_bold = 1409941508;

        public static int default_underline_indicator_fades = 1409941509;

        public BoolRes() {
        }
    }

    /**
     * Attribute identifiers. Many of these numbers also appear as literal entries in the Styleable
     * arrays: Attr.jhsradius (1409351730) equals CirclePageIndicator[2], and Attr.jufadeDelay
     * (1409351747) equals UnderlinePageIndicator[1]. The arrays hold their own literal copies
     * rather than reading these fields, so changing a number here leaves the arrays as they were,
     * and both places need the same edit.
     */
    public static final class Attr {
        public static int animResId = 1409351691;

        public static int anima_drawable = 1409351710;

        public static int anima_paused = 1409351711;

        public static int animation = 1409351707;

        public static int centered = 1409351724;

        public static int clipPadding = 1409351735;

        public static int defaultImage = 1409351694;

        public static int errorImage = 1409351695;

        public static int fadeLength = 1409351748;

        public static int fades = 1409351746;

        public static int fillColor = 1409351728;

        public static int footerColor = 1409351736;

        public static int footerIndicatorHeight = 1409351739;

        public static int footerIndicatorStyle = 1409351738;

        public static int footerIndicatorUnderlinePadding = 1409351740;

        public static int footerLineHeight = 1409351737;

        public static int footerPadding = 1409351741;

        public static int gapWidth = 1409351734;

        public static int innerShadowColor = 1409351697;

        public static int innerShadowWidth = 1409351696;

        public static int jhsradius = 1409351730;

        public static int juallowSingleTap = 1409351685;

        public static int juanimateOnClick = 1409351686;

        public static int jubottomOffset = 1409351683;

        public static int jucentered = 1409351698;

        public static int jucontent = 1409351682;

        public static int judirection = 1409351680;

        public static int jufadeDelay = 1409351747;

        public static int jufillColor = 1409351702;

        public static int juhandle = 1409351681;

        public static int jupageColor = 1409351703;

        public static int juradius = 1409351704;

        public static int juselectedColor = 1409351699;

        public static int jusnap = 1409351705;

        public static int justrokeColor = 1409351706;

        public static int justrokeWidth = 1409351700;

        public static int jutopOffset = 1409351684;

        public static int juunselectedColor = 1409351701;

        public static int lineColor = 1409351688;

        public static int lineHeight = 1409351687;

        public static int linePosition = 1409351742;

        public static int lineWidth = 1409351733;

        public static int motionDetect = 1409351715;

        public static int motionDistanceX = 1409351712;

        public static int motionDistanceY = 1409351713;

        public static int motionTiltSensitivity = 1409351714;

        public static int movie = 1409351708;

        public static int movie_paused = 1409351709;

        public static int pageColor = 1409351729;

        public static int roundCorners = 1409351693;

        public static int selectedBold = 1409351743;

        public static int selectedColor = 1409351725;

        public static int showAsCircle = 1409351692;

        public static int snap = 1409351731;

        public static int strokeColor = 1409351732;

        public static int strokeWidth = 1409351726;

        public static int tabLineWidth = 1409351690;

        public static int tab_style = 1409351689;

        public static int titlePadding = 1409351744;

        public static int topPadding = 1409351745;

        public static int unselectedColor = 1409351727;

        /**
         * The six vpi attributes are consecutive from 1409351718 to 1409351723.
         * vpiTitlePageIndicatorStyle (1409351721) is below vpiTabPageIndicatorStyle (1409351722),
         * the same relative order as their ViewPagerIndicator index fields, 3 and 4.
         */
        public static int vpiCirclePageIndicatorStyle = 1409351718;

        public static int vpiIconPageIndicatorStyle = 1409351719;

        public static int vpiLinePageIndicatorStyle = 1409351720;

        public static int vpiTabPageIndicatorStyle = 1409351722;

        public static int vpiTitlePageIndicatorStyle = 1409351721;

        public static int vpiUnderlinePageIndicatorStyle = 1409351723;

        public Attr() {
        }
    }

    /**
     * Public empty constructor. R2 declares no fields of its own, so an instance holds nothing,
     * and every value is reached through the nested classes.
     */
    public R2() {
    }
}
