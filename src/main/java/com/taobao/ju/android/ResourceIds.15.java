/*
 * Holds named int identifiers in three nested holders, Attr, ArrayResources and AnimResources,
 * each entry a public static int that callers read by qualified name, for example
 * ResourceIds.AnimResources.cycle. There is no method, constructor logic or shared behaviour. The
 * only state is the field values, set when each nested class is first initialized on its own first
 * use, so no call order matters. The three holders use ranges that do not overlap: Attr from
 * 2130771978 to 2130772838, AnimResources from 2131034112 to 2131034183, and ArrayResources from
 * 2131689472 to 2131689476. A number alone therefore shows which holder it belongs to.
 */
package com.taobao.ju.android;

/**
 * The outer class declares no fields or methods of its own and only serves as the enclosing
 * namespace, so callers never need an instance of it.
 */
public final class ResourceIds {

    /**
     * Entries are listed in character-code order of their names, with uppercase letters before
     * underscore and underscore before lowercase, not in value order. Lines next to each other
     * therefore seldom hold numbers next to each other, although many name families form
     * consecutive runs, noted below. None of these fields is final, so none is a compile-time
     * constant. They cannot be used as switch case labels or annotation values, and must be
     * compared with == in if chains.
     */
    public static final class Attr {
        /**
         * The fifty lowest Attr values, 2130771978 through 2130772027, follow the name order of
         * the list exactly. The run starts here, continues with title 2130771979,
         * tm_menuDrawerStyle 2130771980 and the tm_uik_ratio to tm_uik_strokeWidth entries
         * (2130771981 to 2130771984), then steps through the uik_ block from uik_clickMaskColor
         * 2130771985 to uik_strokeWidth 2130772026, and ends with unselectedColor 2130772027.
         * Similar names still hold different values: strokeWidth, tm_uik_strokeWidth and
         * uik_strokeWidth are three separate ids.
         */
        public static int strokeWidth = 2130771978;
        public static int subMenuArrow = 2130772422;
        public static int submitBackground = 2130772501;
        public static int subtitle = 2130772030;
        public static int subtitleTextAppearance = 2130772652;
        public static int subtitleTextColor = 2130772667;
        public static int subtitleTextStyle = 2130772032;
        public static int suggestionRowLayout = 2130772499;
        public static int switchMinWidth = 2130772516;
        public static int switchPadding = 2130772517;
        public static int switchStyle = 2130772198;
        public static int switchTextAppearance = 2130772515;
        /**
         * The tab entries form one run from tabNum 2130772608 through tabPadding 2130772625, with
         * widthPercentage 2130772609 inside it. Their value order differs from their line order:
         * tabIndicatorColor 2130772610, tabIndicatorHeight 2130772611, tabContentStart 2130772612,
         * then this entry at 2130772613. tabLineWidth 2130772354 and tabType 2130772805 sit
         * outside the run.
         */
        public static int tabBackground = 2130772613;
        public static int tabContentStart = 2130772612;
        public static int tabGravity = 2130772615;
        public static int tabIndicatorColor = 2130772610;
        public static int tabIndicatorHeight = 2130772611;
        public static int tabLineWidth = 2130772354;
        public static int tabMaxWidth = 2130772617;
        public static int tabMinWidth = 2130772616;
        public static int tabMode = 2130772614;
        public static int tabNum = 2130772608;
        public static int tabPadding = 2130772625;
        public static int tabPaddingBottom = 2130772624;
        public static int tabPaddingEnd = 2130772623;
        /**
         * The four side paddings take 2130772621 (start), 2130772622 (top), 2130772623 (end) and
         * 2130772624 (bottom), and the combined tabPadding comes last at 2130772625. Code that
         * sets only the start side reads 2130772621, not the combined value.
         */
        public static int tabPaddingStart = 2130772621;
        public static int tabPaddingTop = 2130772622;
        public static int tabSelectedTextColor = 2130772620;
        public static int tabTextAppearance = 2130772618;
        public static int tabTextColor = 2130772619;
        public static int tabType = 2130772805;
        public static int tab_background = 2130772455;
        public static int tab_padding_left_right = 2130772453;
        public static int tab_style = 2130772353;
        public static int textAllCaps = 2130772079;
        public static int textAppearanceLargePopupMenu = 2130772124;
        public static int textAppearanceListItem = 2130772161;
        public static int textAppearanceListItemSecondary = 2130772162;
        public static int textAppearanceListItemSmall = 2130772163;
        public static int textAppearancePopupMenuHeader = 2130772126;
        public static int textAppearanceSearchResultSubtitle = 2130772151;
        public static int textAppearanceSearchResultTitle = 2130772150;
        public static int textAppearanceSmallPopupMenu = 2130772125;
        public static int textColorAlertDialogListItem = 2130772182;
        public static int textColorError = 2130772264;
        public static int textColorSearchUrl = 2130772152;
        public static int text_all_caps = 2130772457;
        public static int theme = 2130772712;
        public static int thickness = 2130772272;
        /**
         * thumb 2130772430 is apart from the run that starts at thumbTint 2130772509 and goes
         * through thumbTintMode, track, trackTint, trackTintMode, thumbTextPadding,
         * switchTextAppearance and switchMinWidth to switchPadding 2130772517. switchStyle
         * 2130772198 is also outside that run.
         */
        public static int thumb = 2130772430;
        public static int thumbTextPadding = 2130772514;
        public static int thumbTint = 2130772509;
        public static int thumbTintMode = 2130772510;
        public static int tickMark = 2130772076;
        public static int tickMarkTint = 2130772077;
        public static int tickMarkTintMode = 2130772078;
        public static int timePerios = 2130772829;
        public static int tint = 2130772074;
        public static int tintMode = 2130772075;
        public static int title = 2130771979;
        public static int titleEnabled = 2130772248;
        /**
         * In this group the combined titleMargin 2130772653 comes first, followed by Start 654,
         * End 655, Top 656 and Bottom 657 (each value shown without its common 2130772 prefix).
         * titleMargins 2130772658 closes the run. This is the reverse of the tab padding layout,
         * where the combined entry comes last.
         */
        public static int titleMargin = 2130772653;
        public static int titleMarginBottom = 2130772657;
        public static int titleMarginEnd = 2130772655;
        public static int titleMarginStart = 2130772654;
        public static int titleMarginTop = 2130772656;
        public static int titleMargins = 2130772658;
        public static int titlePadding = 2130772649;
        public static int titleTextAppearance = 2130772651;
        public static int titleTextColor = 2130772666;
        public static int titleTextStyle = 2130772031;
        /**
         * The six tmSearch entries run from tmSearchBackgroundImage 2130772591 through
         * tmSearchBackgroundColor 2130772596, just below tm_column_count 2130772597. By value,
         * BackgroundImageOn, SlipImage, SlipOn and ForegroundColor lie between those two.
         */
        public static int tmSearchBackgroundColor = 2130772596;
        public static int tmSearchBackgroundImage = 2130772591;
        public static int tmSearchBackgroundImageOn = 2130772592;
        public static int tmSearchForegroundColor = 2130772595;
        public static int tmSearchSlipImage = 2130772593;
        public static int tmSearchSlipOn = 2130772594;
        /**
         * These eight entries run from 2130772597 to 2130772604 in the order column count,
         * portrait, landscape, item margin, then paddings left, right, top and bottom. The
         * tm_search_staggered_ entries repeat the same shape from 2130772831 to 2130772838, so
         * adding 234 maps one onto the other. For example, tm_column_count_landscape 2130772599 +
         * 234 = 2130772833, which is tm_search_staggered_column_count_landscape.
         */
        public static int tm_column_count = 2130772597;
        public static int tm_column_count_landscape = 2130772599;
        public static int tm_column_count_portrait = 2130772598;
        public static int tm_fadeDelay = 2130772825;
        public static int tm_grid_paddingBottom = 2130772604;
        public static int tm_grid_paddingLeft = 2130772601;
        public static int tm_grid_paddingRight = 2130772602;
        public static int tm_grid_paddingTop = 2130772603;
        public static int tm_item_margin = 2130772600;
        public static int tm_menuDrawerStyle = 2130771980;
        public static int tm_search_staggered_column_count = 2130772831;
        public static int tm_search_staggered_column_count_landscape = 2130772833;
        public static int tm_search_staggered_column_count_portrait = 2130772832;
        public static int tm_search_staggered_grid_paddingBottom = 2130772838;
        public static int tm_search_staggered_grid_paddingLeft = 2130772835;
        public static int tm_search_staggered_grid_paddingRight = 2130772836;
        public static int tm_search_staggered_grid_paddingTop = 2130772837;
        public static int tm_search_staggered_item_margin = 2130772834;
        /**
         * The tm_uik_ auto-scroll pair sits two above the uik_ pair: uik_autoScrollInterval
         * 2130772204 and uik_autoScroll 2130772205 against tm_uik_autoScrollInterval 2130772206
         * and tm_uik_autoScroll 2130772207. The two families are never interchangeable ids.
         */
        public static int tm_uik_autoScroll = 2130772207;
        public static int tm_uik_autoScrollInterval = 2130772206;
        /**
         * The six tm_uik_ indicator entries, indicatorRadius, gapMargin, total, index, focusColor
         * and unfocusColor, span 2130772333 to 2130772338. They mirror the uik_ set at 2130772327
         * to 2130772332 with an offset of six. For example, uik_index 2130772330 + 6 =
         * tm_uik_index 2130772336.
         */
        public static int tm_uik_focusColor = 2130772337;
        public static int tm_uik_gapMargin = 2130772334;
        public static int tm_uik_index = 2130772336;
        public static int tm_uik_indicatorRadius = 2130772333;
        public static int tm_uik_ratio = 2130771981;
        public static int tm_uik_shadowHeight = 2130771982;
        public static int tm_uik_strokeColor = 2130771983;
        public static int tm_uik_strokeWidth = 2130771984;
        public static int tm_uik_total = 2130772335;
        public static int tm_uik_unfocusColor = 2130772338;
        /**
         * The nine tmuik_ entries run from 2130772575 to 2130772583 in the value order leftTop,
         * leftBottom, rightTop, rightBottom, borderWidth, borderInterval, radius, borderColor,
         * roundType. The uik_ corner set at 2130772322 to 2130772326 likewise places both left
         * corners before both right corners, after uik_cornerRadius.
         */
        public static int tmuik_borderColor = 2130772582;
        public static int tmuik_borderInterval = 2130772580;
        public static int tmuik_borderWidth = 2130772579;
        public static int tmuik_leftBottomCorner = 2130772576;
        public static int tmuik_leftTopCorner = 2130772575;
        public static int tmuik_radius = 2130772581;
        public static int tmuik_rightBottomCorner = 2130772578;
        public static int tmuik_rightTopCorner = 2130772577;
        public static int tmuik_roundType = 2130772583;
        public static int toDegree = 2130772573;
        public static int toolbarId = 2130772243;
        public static int toolbarNavigationButtonStyle = 2130772144;
        public static int toolbarStyle = 2130772143;
        public static int tooltipForegroundColor = 2130772201;
        public static int tooltipFrameBackground = 2130772200;
        public static int tooltipText = 2130772418;
        public static int topBottomLineColor = 2130772379;
        public static int topBottomLineHeight = 2130772378;
        public static int topPadding = 2130772650;
        public static int touchModeAbove = 2130772386;
        public static int touchModeBehind = 2130772387;
        public static int track = 2130772511;
        public static int trackTint = 2130772512;
        public static int trackTintMode = 2130772513;
        public static int trade_horizontal_space = 2130772668;
        public static int trade_max_visible_num = 2130772669;
        public static int trade_text_size_unit = 2130772689;
        /**
         * The nineteen trade_uik_ feature entries are consecutive from 2130772670 to 2130772688.
         * The matching uik_ feature entries span 2130772273 to 2130772293 and add smoothScroll and
         * smoothRecyclerScroll, which have no trade_uik_ twin. No single offset converts between
         * the families: the ratio features differ by 2130772671 − 2130772278 = 393, while the
         * imagesave features differ by 2130772684 − 2130772273 = 411.
         */
        public static int trade_uik_autoScaleFeature = 2130772682;
        public static int trade_uik_binaryPageFeature = 2130772675;
        public static int trade_uik_bounceScrollFeature = 2130772680;
        public static int trade_uik_cellAnimatorFeature = 2130772685;
        public static int trade_uik_clickDrawableMaskFeature = 2130772670;
        public static int trade_uik_clickViewMaskFeature = 2130772674;
        public static int trade_uik_dragToRefreshFeature = 2130772687;
        public static int trade_uik_imageShapeFeature = 2130772688;
        public static int trade_uik_imagesavefeature = 2130772684;
        public static int trade_uik_parallaxScrollFeature = 2130772679;
        public static int trade_uik_pencilShapeFeature = 2130772681;
        public static int trade_uik_pinnedHeaderFeature = 2130772676;
        public static int trade_uik_pullToRefreshFeature = 2130772677;
        public static int trade_uik_ratioFeature = 2130772671;
        public static int trade_uik_recyclerCellAnimatorFeature = 2130772686;
        public static int trade_uik_rotateFeature = 2130772683;
        public static int trade_uik_roundFeature = 2130772672;
        public static int trade_uik_roundRectFeature = 2130772673;
        public static int trade_uik_stickyScrollFeature = 2130772678;
        public static int uik_animatorDelay = 2130772227;
        public static int uik_animatorDuration = 2130772228;
        public static int uik_autoScaleFeature = 2130772289;
        public static int uik_autoScroll = 2130772205;
        public static int uik_autoScrollInterval = 2130772204;
        public static int uik_auto_play = 2130772314;
        public static int uik_auto_release_image = 2130772318;
        public static int uik_binaryPageFeature = 2130772282;
        public static int uik_bottomLeftRadius = 2130772324;
        public static int uik_bottomRightRadius = 2130772326;
        public static int uik_bounceScrollFeature = 2130772287;
        public static int uik_brickGap = 2130772212;
        public static int uik_brickMaxLines = 2130772213;
        public static int uik_cellAnimatorFeature = 2130772291;
        public static int uik_clickDrawableMaskFeature = 2130772277;
        public static int uik_clickMaskColor = 2130771985;
        public static int uik_clickMaskEnable = 2130771986;
        public static int uik_clickViewMaskFeature = 2130772281;
        public static int uik_cornerRadius = 2130772322;
        public static int uik_decimal_ratio = 2130772607;
        public static int uik_dollar_ratio = 2130772606;
        public static int uik_dragToRefreshFeature = 2130772293;
        public static int uik_errorIcon = 2130772530;
        public static int uik_errorSubTitle = 2130772532;
        public static int uik_errorTitle = 2130772531;
        public static int uik_error_background = 2130771987;
        public static int uik_fade_in = 2130772316;
        public static int uik_fastColor = 2130771988;
        public static int uik_fastEnable = 2130771989;
        public static int uik_focusColor = 2130772331;
        public static int uik_frameColor = 2130772484;
        public static int uik_frameEnable = 2130772483;
        public static int uik_frameWidth = 2130772485;
        public static int uik_gapMargin = 2130772328;
        public static int uik_gif_src = 2130772315;
        public static int uik_imageShapeFeature = 2130772274;
        public static int uik_imagesavefeature = 2130772273;
        public static int uik_index = 2130772330;
        public static int uik_indicatorRadius = 2130772327;
        public static int uik_initialDelay = 2130772226;
        public static int uik_innerParallaxFactor = 2130772463;
        /**
         * The eight like entries run from uik_likeColor 2130772538 through uik_likeOriental
         * 2130772545. They follow the swipe-refresh run at 2130772533 to 2130772537, so the two
         * families together fill 2130772533 to 2130772545. uik_liked 2130772539 is its own id,
         * separate from uik_likeOn 2130772540 and uik_likeOff 2130772541.
         */
        public static int uik_likeColor = 2130772538;
        public static int uik_likeGap = 2130772542;
        public static int uik_likeOff = 2130772541;
        public static int uik_likeOn = 2130772540;
        public static int uik_likeOriental = 2130772545;
        public static int uik_likeRatio = 2130772543;
        public static int uik_likeVerticalOffset = 2130772544;
        public static int uik_liked = 2130772539;
        public static int uik_mask_src = 2130772403;
        public static int uik_maxRatio = 2130772211;
        /**
         * The twenty-six uik_md entries from here to uik_mdWidgetColor take 2130771990 to
         * 2130772015, one higher on each line. Two lines break that pattern: uik_mdCardDialog
         * 2130772529 and uik_mdReducePaddingNoTitleNoButtons 2130772528 lie far outside the run.
         */
        public static int uik_mdBackgroundColor = 2130771990;
        public static int uik_mdBtnNegativeSelector = 2130771991;
        public static int uik_mdBtnNeutralSelector = 2130771992;
        public static int uik_mdBtnPositiveSelector = 2130771993;
        public static int uik_mdBtnRippleColor = 2130771994;
        public static int uik_mdBtnStackedSelector = 2130771995;
        public static int uik_mdBtnstackedGravity = 2130771996;
        public static int uik_mdButtonsGravity = 2130771997;
        public static int uik_mdCardDialog = 2130772529;
        public static int uik_mdContentColor = 2130771998;
        public static int uik_mdContentGravity = 2130771999;
        public static int uik_mdDarkTheme = 2130772000;
        public static int uik_mdDivider = 2130772001;
        public static int uik_mdDividerColor = 2130772002;
        public static int uik_mdIcon = 2130772003;
        public static int uik_mdIconLimitIconToDefaultSize = 2130772004;
        public static int uik_mdIconMaxSize = 2130772005;
        public static int uik_mdItemColor = 2130772006;
        public static int uik_mdItemsGravity = 2130772007;
        public static int uik_mdLinkColor = 2130772008;
        public static int uik_mdListSelector = 2130772009;
        public static int uik_mdNegativeColor = 2130772010;
        public static int uik_mdNeutralColor = 2130772011;
        public static int uik_mdPositiveColor = 2130772012;
        public static int uik_mdReducePaddingNoTitleNoButtons = 2130772528;
        public static int uik_mdTitleColor = 2130772013;
        public static int uik_mdTitleGravity = 2130772014;
        public static int uik_mdWidgetColor = 2130772015;
        public static int uik_minTextSize = 2130772203;
        public static int uik_orientation = 2130772016;
        public static int uik_parallaxFactor = 2130772462;
        public static int uik_parallaxNum = 2130772464;
        public static int uik_parallaxScrollFeature = 2130772286;
        public static int uik_pencilShapeFeature = 2130772288;
        public static int uik_phase = 2130772465;
        public static int uik_pinnedHeaderFeature = 2130772283;
        public static int uik_place_hold_background = 2130772017;
        public static int uik_place_hold_foreground = 2130772320;
        public static int uik_price = 2130772605;
        public static int uik_progressAlpha = 2130772526;
        public static int uik_progressBackground = 2130772527;
        public static int uik_progressText = 2130772523;
        public static int uik_progressTextColor = 2130772525;
        public static int uik_progressTextSize = 2130772524;
        public static int uik_pullToRefreshFeature = 2130772284;
        public static int uik_radius = 2130772018;
        public static int uik_radiusX = 2130772019;
        public static int uik_radiusY = 2130772020;
        public static int uik_ratio = 2130772021;
        public static int uik_ratioFeature = 2130772278;
        public static int uik_recyclerCellAnimatorFeature = 2130772292;
        public static int uik_ringColor = 2130772520;
        public static int uik_ringSize = 2130772522;
        public static int uik_ringWidth = 2130772521;
        public static int uik_rotateFeature = 2130772290;
        public static int uik_roundFeature = 2130772279;
        public static int uik_roundRectFeature = 2130772280;
        public static int uik_roundX = 2130772481;
        public static int uik_roundY = 2130772482;
        public static int uik_shadowDrawable = 2130772022;
        public static int uik_shadowHeight = 2130772023;
        public static int uik_shadowOffset = 2130772486;
        public static int uik_shapeType = 2130772321;
        public static int uik_skip_auto_size = 2130772317;
        public static int uik_smoothRecyclerScrollFeature = 2130772276;
        public static int uik_smoothScrollFeature = 2130772275;
        public static int uik_stickyScrollFeature = 2130772285;
        public static int uik_strokeColor = 2130772024;
        public static int uik_strokeEnable = 2130772025;
        public static int uik_strokeWidth = 2130772026;
        public static int uik_swipeRefreshFooterHeight = 2130772537;
        public static int uik_swipeRefreshHeaderHeight = 2130772536;
        public static int uik_swipeRefreshPullRefresh = 2130772534;
        public static int uik_swipeRefreshPushLoad = 2130772535;
        public static int uik_swipeRefreshSecondFloor = 2130772533;
        public static int uik_topLeftRadius = 2130772323;
        public static int uik_topRatio = 2130772466;
        public static int uik_topRightRadius = 2130772325;
        public static int uik_total = 2130772329;
        public static int uik_unfocusColor = 2130772332;
        public static int uik_when_null_clear_img = 2130772319;
        public static int underline_color = 2130772448;
        public static int underline_height = 2130772451;
        /**
         * The unread-number entries take 2130772701 to 2130772705 in the value order Text,
         * TextSize, TextColor, Radius, Background, the reverse of how they appear here.
         */
        public static int unreadNumberBackground = 2130772705;
        public static int unreadNumberRadius = 2130772704;
        public static int unreadNumberText = 2130772701;
        public static int unreadNumberTextColor = 2130772703;
        public static int unreadNumberTextSize = 2130772702;
        public static int unselectedColor = 2130772027;
        /**
         * The eight upv_ entries are consecutive from 2130772690 to 2130772697 in the value order
         * autoscroll, infiniteloop, ratio, scrollmode, disablescroll, multiscreen, automeasure,
         * itemratio. upv_ratio 2130772692 and upv_itemratio 2130772697 are distinct ids, and both
         * differ from uik_ratio 2130772021 and tm_uik_ratio 2130771981.
         */
        public static int upv_automeasure = 2130772696;
        public static int upv_autoscroll = 2130772690;
        public static int upv_disablescroll = 2130772694;
        public static int upv_infiniteloop = 2130772691;
        public static int upv_itemratio = 2130772697;
        public static int upv_multiscreen = 2130772695;
        public static int upv_ratio = 2130772692;
        public static int upv_scrollmode = 2130772693;
        public static int useCompatPadding = 2130772298;
        public static int useLoading = 2130772311;
        public static int verticalGap = 2130772590;
        public static int vertical_spacing = 2130772563;
        public static int viewAbove = 2130772381;
        public static int viewBehind = 2130772382;
        public static int voiceIcon = 2130772497;
        /**
         * Six page indicator style entries run from 2130772715 to 2130772720 in the value order
         * Circle, Icon, Line, Title, Tab, Underline. vpiScrollIndicatorStyle, at 2130772362, is
         * far from them.
         */
        public static int vpiCirclePageIndicatorStyle = 2130772715;
        public static int vpiIconPageIndicatorStyle = 2130772716;
        public static int vpiLinePageIndicatorStyle = 2130772717;
        public static int vpiScrollIndicatorStyle = 2130772362;
        public static int vpiTabPageIndicatorStyle = 2130772719;
        public static int vpiTitlePageIndicatorStyle = 2130772718;
        public static int vpiUnderlinePageIndicatorStyle = 2130772720;
        public static int widthPercentage = 2130772609;
        /**
         * The ten window entries run from 2130772086 to 2130772095. Their value order is
         * ActionBar, NoTitle, ActionBarOverlay, ActionModeOverlay, FixedWidthMajor,
         * FixedHeightMinor, FixedWidthMinor, FixedHeightMajor, MinWidthMajor, MinWidthMinor.
         * windowNoTitle, listed last, therefore holds the second value, 2130772087.
         */
        public static int windowActionBar = 2130772086;
        public static int windowActionBarOverlay = 2130772088;
        public static int windowActionModeOverlay = 2130772089;
        public static int windowFixedHeightMajor = 2130772093;
        public static int windowFixedHeightMinor = 2130772091;
        public static int windowFixedWidthMajor = 2130772090;
        public static int windowFixedWidthMinor = 2130772092;
        public static int windowMinWidthMajor = 2130772094;
        public static int windowMinWidthMinor = 2130772095;
        public static int windowNoTitle = 2130772087;
    }
        /**
         * The five array entries hold consecutive values in name order, so the entry at zero-based
         * position k equals 2131689472 + k. For example, tm_str_order_reason at k = 4 is
         * 2131689476. These fields are not final either, so the same switch-label limit applies.
         */
        public static final class ArrayResources {
        public static int tm_post_label_type_arrya = 2131689472;
        public static int tm_search_location_area_array = 2131689473;
        public static int tm_search_location_array = 2131689474;
        public static int tm_search_location_city_array = 2131689475;
        public static int tm_str_order_reason = 2131689476;
    }

    /**
     * The seventy-two anim entries each hold one more than the line above, starting at 2131034112,
     * so the entry at zero-based position k equals 2131034112 + k. For example, cycle is at k = 12
     * and holds 2131034124, and uik_toast_out at k = 71 holds 2131034183.
     */
    public static final class AnimResources {
        public static int abc_fade_in = 2131034112;
        public static int abc_fade_out = 2131034113;
        public static int abc_grow_fade_in_from_bottom = 2131034114;
        public static int abc_popup_enter = 2131034115;
        public static int abc_popup_exit = 2131034116;
        public static int abc_shrink_fade_out_from_bottom = 2131034117;
        public static int abc_slide_in_bottom = 2131034118;
        public static int abc_slide_in_top = 2131034119;
        public static int abc_slide_out_bottom = 2131034120;
        public static int abc_slide_out_top = 2131034121;
        public static int console_hide = 2131034122;
        public static int console_show = 2131034123;
        public static int cycle = 2131034124;
        public static int design_bottom_sheet_slide_in = 2131034125;
        public static int design_bottom_sheet_slide_out = 2131034126;
        public static int design_snackbar_in = 2131034127;
        public static int design_snackbar_out = 2131034128;
        public static int huichang_elevator_back_rotate = 2131034129;
        public static int huichang_elevator_first_rotate = 2131034130;
        public static int jhs_cycle_simple_shake = 2131034131;
        public static int jhs_from_left_in = 2131034132;
        public static int jhs_from_left_out = 2131034133;
        public static int jhs_from_right_in = 2131034134;
        public static int jhs_from_right_out = 2131034135;
        public static int jhs_homepage_shake_breathing = 2131034136;
        public static int jhs_jui_share_in_bottom2top = 2131034137;
        public static int jhs_jui_share_out_top2bottom = 2131034138;
        public static int jhs_jutou_fade_in = 2131034139;
        public static int jhs_jutou_fade_out = 2131034140;
        public static int jhs_jutou_slide_in_from_top = 2131034141;
        public static int jhs_share_in_bottom2top = 2131034142;
        public static int jhs_share_out_top2bottom = 2131034143;
        public static int jhs_simple_shake = 2131034144;
        public static int push_in_from_top = 2131034145;
        public static int shake = 2131034146;
        public static int share_dismiss_alpha = 2131034147;
        public static int share_dismiss_to_down = 2131034148;
        public static int share_push_alpha = 2131034149;
        public static int share_push_from_down = 2131034150;
        public static int slide_in_from_bottom = 2131034151;
        public static int slide_in_from_top = 2131034152;
        public static int slide_out_to_bottom = 2131034153;
        public static int slide_out_to_top = 2131034154;
        public static int slide_top = 2131034155;
        public static int slide_up = 2131034156;
        public static int tf_slide_in_top = 2131034157;
        public static int tf_slide_out_top = 2131034158;
        /**
         * Enter and exit pairs whose names sort next to each other get neighbouring values:
         * tm_ab__popup_enter 2131034159 and tm_ab__popup_exit 2131034160, and further down
         * tooltip_enter 2131034172 and tooltip_exit 2131034173.
         */
        public static int tm_ab__popup_enter = 2131034159;
        public static int tm_ab__popup_exit = 2131034160;
        public static int tm_anim_down = 2131034161;
        public static int tm_anim_down_in = 2131034162;
        public static int tm_anim_down_out = 2131034163;
        public static int tm_anim_up = 2131034164;
        public static int tm_plugin_more_fast_fade_out = 2131034165;
        public static int tm_search_dialog_enter = 2131034166;
        public static int tm_search_dialog_exit = 2131034167;
        public static int tm_search_grow_from_top = 2131034168;
        public static int tm_sonic_scale = 2131034169;
        public static int tm_window_grow_fade_in = 2131034170;
        public static int tm_window_shrink_fade_out = 2131034171;
        public static int tooltip_enter = 2131034172;
        public static int tooltip_exit = 2131034173;
        public static int uik_dialog_accelerate_cubic = 2131034174;
        public static int uik_dialog_decelerate_cubic = 2131034175;
        public static int uik_dialog_popup_enter = 2131034176;
        public static int uik_dialog_popup_exit = 2131034177;
        public static int uik_material_bottom_entrance = 2131034178;
        public static int uik_material_bottom_exit = 2131034179;
        public static int uik_md_dialog_card_in = 2131034180;
        public static int uik_md_dialog_card_out = 2131034181;
        /**
         * The toast pair closes the holder at 2131034182 and 2131034183. Any value read from this
         * holder that falls outside 2131034112 to 2131034183 cannot have come from one of its
         * entries.
         */
        public static int uik_toast_in = 2131034182;
        public static int uik_toast_out = 2131034183;
    }

}
