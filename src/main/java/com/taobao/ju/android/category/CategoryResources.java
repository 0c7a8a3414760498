/*
 * Holds int identifiers sorted by kind into seven nested static final classes (Attrs, Layout, Id,
 * Drawable, Dimension, Color and Attr). They are made only of public static fields with no
 * methods, so nothing runs and no call order applies. Attrs is the one class with inner structure:
 * each int array there comes with index constants of the same prefix that pick a slot in it, and
 * every array value of 2130771968 or more is also declared under its attribute name in Attr.
 * Outside Attrs the values stand alone, and a name repeated in two classes, such as
 * jhs_line_item_v4 in Layout and Drawable, carries a different number in each.
 */
package com.taobao.ju.android.category;

/**
 * A namespace only: it declares no fields or methods of its own, so callers reach values through
 * the nested classes, as in CategoryResources.Id.body. None of the fields below is final, and in
 * Java that means none is a constant expression. A caller reads the field's current value at run
 * time instead of having the number copied into its own code. None of them can serve as a case
 * label in a switch, so a dispatch over Id values has to be written as an if/else chain. Any code
 * can also assign to them, and every later reader then sees the new number.
 */
public final class CategoryResources {
    /**
     * Attribute groups with positions. For every int array here there are index constants named
     * ArrayName_attribute whose value is a slot in that array, and every array's entries rise
     * strictly. Values below 17000000 always come ahead of those from 2130771968 up. Android's
     * obtainStyledAttributes expects an ascending attribute array and returns a TypedArray in that
     * same order, which is why the index constants follow value order rather than name order.
     * Adding an attribute means inserting its value where it keeps the order and raising every
     * index after it by one.
     */
    public static final class Attrs {
        /**
         * Nine slots, read with the CirclePageIndicator_ constants that follow. Tracing one:
         * CirclePageIndicator_fillColor is 4, and slot 4 holds 2130771976, the same number
         * Attr.fillColor carries, so a lookup at index 4 yields the fillColor value. The first two
         * slots, 16842948 and 16842964, have no Attr counterpart. Their index constants,
         * android_orientation 0 and android_background 1, are the only names given to them here.
         * The declared index constants cover 0 through 8 once each, matching the array length.
         */
        public static int[] CirclePageIndicator = {16842948, 16842964, 2130771968, 2130771974, 2130771976, 2130771977,
                2130771978, 2130771979, 2130771980};
        public static int CirclePageIndicator_android_background = 1;
        public static int CirclePageIndicator_android_orientation = 0;
        /**
         * centered is at slot 2 here because 2130771968 is the smallest value after the two lower
         * entries. In LinePageIndicator the same value is at slot 1, since that array has only one
         * entry ahead of it. Index constants therefore belong to their own array. Reading
         * LinePageIndicator data with CirclePageIndicator_centered would return slot 2 of that
         * array, which holds 2130771973, the selectedColor value.
         */
        public static int CirclePageIndicator_centered = 2;
        public static int CirclePageIndicator_fillColor = 4;
        /**
         * jhsradius is 6, and slot 6 holds 2130771978, matching Attr.jhsradius. These constants
         * are declared in name order, so their numbers jump around (2, 4, 6, 5, 7, 8, 3 from
         * centered to strokeWidth). Only the slot a constant names matters, not where it is
         * declared; sorting or regrouping the declarations changes nothing.
         */
        public static int CirclePageIndicator_jhsradius = 6;
        public static int CirclePageIndicator_pageColor = 5;
        public static int CirclePageIndicator_snap = 7;
        public static int CirclePageIndicator_strokeColor = 8;
        /**
         * strokeWidth is 3 in both this array and LinePageIndicator, because in each the value
         * 2130771974 has exactly three smaller entries ahead of it. Here those are 16842948,
         * 16842964 and 2130771968; in LinePageIndicator they are 16842964, 2130771968 and
         * 2130771973. The equal index is a result of the two layouts, not a rule. Inserting any
         * value below 2130771974 into only one of the arrays would split them.
         */
        public static int CirclePageIndicator_strokeWidth = 3;
        /**
         * Four consecutive values, 2130771981 to 2130771984, so each index is the value minus
         * 2130771981. useLoading, 2130771982, lands at 1, and maxZoomScale, 2130771984, at 3.
         * minZoomScale is 2 and sits ahead of maxZoomScale because its value is one lower, even
         * though it is declared after it below. Each value equals the Attr field with the same
         * suffix.
         */
        public static int[] GEView = {2130771981, 2130771982, 2130771983, 2130771984};
        public static int GEView_extendedViewFeature = 0;
        public static int GEView_maxZoomScale = 3;
        public static int GEView_minZoomScale = 2;
        public static int GEView_useLoading = 1;
        /**
         * Seven consecutive values from 2130771985 to 2130771991, matching Attr.animResId through
         * Attr.innerShadowColor in value order. The index is the offset from 2130771985:
         * errorImage is 2130771989, four past the start, hence JhsBaseImageView_errorImage = 4.
         * innerShadowWidth (2130771990) comes before innerShadowColor (2130771991), so width is 5
         * and color is 6, even though color is declared first below.
         */
        public static int[] JhsBaseImageView = {2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990,
                2130771991};
        public static int JhsBaseImageView_animResId = 0;
        public static int JhsBaseImageView_defaultImage = 3;
        public static int JhsBaseImageView_errorImage = 4;
        public static int JhsBaseImageView_innerShadowColor = 6;
        public static int JhsBaseImageView_innerShadowWidth = 5;
        public static int JhsBaseImageView_roundCorners = 2;
        public static int JhsBaseImageView_showAsCircle = 1;
        /**
         * Laid out like CirclePageIndicator: nine slots with the same two low values at 0 and 1.
         * Its index constants use the same numbers for the matching roles (radius 6, snap 7,
         * strokeColor 8), but slots 2 to 8 hold the ju-prefixed Attr values instead. Slot 2 is
         * 2130771969 (Attr.jucentered) here against 2130771968 (Attr.centered) there. The arrays
         * can't be swapped, because a TypedArray built from this one carries only the attributes
         * listed in it, so a value set through centered is not found here.
         */
        public static int[] JhsCirclePageIndicator = {16842948, 16842964, 2130771969, 2130771971, 2130771992,
                2130771993, 2130771994, 2130771995, 2130771996};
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
         * Four consecutive values, 2130771997 to 2130772000. Index order follows value, so
         * lineHeight (2130771997) is 0 and lineColor (2130771998) is 1, even though lineColor is
         * declared above it. tab_style is 2 and tabLineWidth 3, again the reverse of their
         * declaration order below.
         */
        public static int[] JhsExtendedTabIndicator = {2130771997, 2130771998, 2130771999, 2130772000};
        public static int JhsExtendedTabIndicator_lineColor = 1;
        public static int JhsExtendedTabIndicator_lineHeight = 0;
        public static int JhsExtendedTabIndicator_tabLineWidth = 3;
        public static int JhsExtendedTabIndicator_tab_style = 2;
        /**
         * Seven consecutive values, 2130772001 to 2130772007, matching Attr.judirection through
         * Attr.juanimateOnClick. The index is the offset from the start: jubottomOffset is
         * 2130772004, three past 2130772001, so its constant is 3, and jutopOffset, 2130772005, is
         * 4. Changing either Attr value would mean revisiting both its slot in this array and
         * these constants.
         */
        public static int[] JhsMultiDirectionSlidingDrawer = {2130772001, 2130772002, 2130772003, 2130772004,
                2130772005, 2130772006, 2130772007};
        public static int JhsMultiDirectionSlidingDrawer_juallowSingleTap = 5;
        public static int JhsMultiDirectionSlidingDrawer_juanimateOnClick = 6;
        public static int JhsMultiDirectionSlidingDrawer_jubottomOffset = 3;
        public static int JhsMultiDirectionSlidingDrawer_jucontent = 2;
        public static int JhsMultiDirectionSlidingDrawer_judirection = 0;
        public static int JhsMultiDirectionSlidingDrawer_juhandle = 1;
        public static int JhsMultiDirectionSlidingDrawer_jutopOffset = 4;
        /**
         * One entry, 2130772008, so its only index constant is 0. That value equals
         * Attr.vpiScrollIndicatorStyle. ViewPagerIndicator further down holds the other vpi style
         * values (2130772113 to 2130772118) but not this one, so the two arrays share no entry.
         */
        public static int[] JhsScrollContainerIndicator = {2130772008};
        public static int JhsScrollContainerIndicator_vpiScrollIndicatorStyle = 0;
        /**
         * Three consecutive values, 2130772009 to 2130772011. maxRefreshHeight has the smallest
         * value and so takes index 0, ahead of minRefreshHeight at 1, with fraction at 2. The
         * names' min/max order has no effect on the slots.
         */
        public static int[] JhsScrollHeader = {2130772009, 2130772010, 2130772011};
        public static int JhsScrollHeader_fraction = 2;
        public static int JhsScrollHeader_maxRefreshHeight = 0;
        public static int JhsScrollHeader_minRefreshHeight = 1;
        /**
         * Fourteen consecutive values, 2130772012 to 2130772025, with indexes 0 to 13. For
         * example, indicatorTrangleLineHeight is 2130772020, eight past the start, hence index 8.
         * indicatorTrangleWidth (2130772021) is 9, indicatorTrangleHeight is 10 and
         * indicatorTrangleColor is 11, an order unlike that of their names. remainHeight, the
         * smallest value, is 0, and topBottomLineColor, the largest, is 13.
         */
        public static int[] JhsScrollIndicator = {2130772012, 2130772013, 2130772014, 2130772015, 2130772016,
                2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024,
                2130772025};
        public static int JhsScrollIndicator_animateIndicatorColor = 2;
        public static int JhsScrollIndicator_animateType = 1;
        public static int JhsScrollIndicator_indicatorLineColor = 4;
        public static int JhsScrollIndicator_indicatorLineHeight = 3;
        public static int JhsScrollIndicator_indicatorLineMinWidth = 5;
        public static int JhsScrollIndicator_indicatorTextColor = 6;
        public static int JhsScrollIndicator_indicatorTextSelectedColor = 7;
        public static int JhsScrollIndicator_indicatorTrangleColor = 11;
        public static int JhsScrollIndicator_indicatorTrangleHeight = 10;
        public static int JhsScrollIndicator_indicatorTrangleLineHeight = 8;
        public static int JhsScrollIndicator_indicatorTrangleWidth = 9;
        public static int JhsScrollIndicator_remainHeight = 0;
        public static int JhsScrollIndicator_topBottomLineColor = 13;
        public static int JhsScrollIndicator_topBottomLineHeight = 12;
        /**
         * Fourteen consecutive values, 2130772026 to 2130772039, with indexes 0 to 13. mode has
         * the smallest value, 2130772026, so it is 0; selectorDrawable has the largest,
         * 2130772039, so it is 13. Paired settings sit next to each other by value: touchModeAbove
         * 6 and touchModeBehind 7, shadowDrawable 8 and shadowWidth 9, fadeEnabled 10 and
         * fadeDegree 11, selectorEnabled 12 and selectorDrawable 13.
         */
        public static int[] JhsSlidingMenu = {2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031,
                2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039};
        public static int JhsSlidingMenu_behindOffset = 3;
        public static int JhsSlidingMenu_behindScrollScale = 5;
        public static int JhsSlidingMenu_behindWidth = 4;
        public static int JhsSlidingMenu_fadeDegree = 11;
        public static int JhsSlidingMenu_fadeEnabled = 10;
        public static int JhsSlidingMenu_mode = 0;
        public static int JhsSlidingMenu_selectorDrawable = 13;
        public static int JhsSlidingMenu_selectorEnabled = 12;
        public static int JhsSlidingMenu_shadowDrawable = 8;
        public static int JhsSlidingMenu_shadowWidth = 9;
        public static int JhsSlidingMenu_touchModeAbove = 6;
        public static int JhsSlidingMenu_touchModeBehind = 7;
        public static int JhsSlidingMenu_viewAbove = 1;
        public static int JhsSlidingMenu_viewBehind = 2;
        /**
         * Four consecutive values, 2130772040 to 2130772043: movie 0, movie_paused 1,
         * anima_drawable 2 and anima_paused 3. Each equals the Attr field of the same name. Here
         * name and value order happen to differ only in that anima_ fields are declared first
         * below.
         */
        public static int[] JuTotalImageView = {2130772040, 2130772041, 2130772042, 2130772043};
        public static int JuTotalImageView_anima_drawable = 2;
        public static int JuTotalImageView_anima_paused = 3;
        public static int JuTotalImageView_movie = 0;
        public static int JuTotalImageView_movie_paused = 1;
        /**
         * Seven slots. Only one low value, 16842964, comes first, so centered and strokeWidth have
         * fewer entries ahead of them than in CirclePageIndicator. The rest come from two
         * stretches: 2130771968 and 2130771973 to 2130771975 at slots 1 to 4, then 2130772044 and
         * 2130772045 at 5 and 6, matching Attr.lineWidth and Attr.gapWidth. The index constants
         * below cover 0 through 6 once each.
         */
        public static int[] LinePageIndicator = {16842964, 2130771968, 2130771973, 2130771974, 2130771975, 2130772044,
                2130772045};
        public static int LinePageIndicator_android_background = 0;
        public static int LinePageIndicator_centered = 1;
        public static int LinePageIndicator_gapWidth = 6;
        public static int LinePageIndicator_lineWidth = 5;
        public static int LinePageIndicator_selectedColor = 2;
        public static int LinePageIndicator_strokeWidth = 3;
        public static int LinePageIndicator_unselectedColor = 4;
        /**
         * One entry, 2130772046, equal to Attr.thumb, so NavSeekBar_thumb is 0.
         */
        public static int[] NavSeekBar = {2130772046};
        public static int NavSeekBar_thumb = 0;
        /**
         * Eleven consecutive values, 2130772047 to 2130772057, with indexes 0 to 10. Each equals
         * the Attr field with the same suffix. For example, scroll_offset is 2130772054, seven
         * past the start, so its constant is 7. text_all_caps, the largest, is 10, and
         * indicator_color, the smallest, is 0.
         */
        public static int[] PagerSlidingTabStrip = {2130772047, 2130772048, 2130772049, 2130772050, 2130772051,
                2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057};
        public static int PagerSlidingTabStrip_divider_color = 2;
        public static int PagerSlidingTabStrip_divider_padding = 5;
        public static int PagerSlidingTabStrip_indicator_color = 0;
        public static int PagerSlidingTabStrip_indicator_height = 3;
        public static int PagerSlidingTabStrip_scroll_offset = 7;
        public static int PagerSlidingTabStrip_should_expand = 9;
        public static int PagerSlidingTabStrip_tab_background = 8;
        public static int PagerSlidingTabStrip_tab_padding_left_right = 6;
        public static int PagerSlidingTabStrip_text_all_caps = 10;
        public static int PagerSlidingTabStrip_underline_color = 1;
        public static int PagerSlidingTabStrip_underline_height = 4;
        /**
         * Four consecutive values, 2130772058 to 2130772061. motionDetect is declared first below
         * but has the largest value, so its index is 3. motionDistanceX, at 2130772058, is 0,
         * motionDistanceY is 1 and motionTiltSensitivity is 2.
         */
        public static int[] ParallaxImageView = {2130772058, 2130772059, 2130772060, 2130772061};
        public static int ParallaxImageView_motionDetect = 3;
        public static int ParallaxImageView_motionDistanceX = 0;
        public static int ParallaxImageView_motionDistanceY = 1;
        public static int ParallaxImageView_motionTiltSensitivity = 2;
        /**
         * Five slots: one low value, 16842948, at 0, then 2130772062 to 2130772065 at 1 to 4.
         * Because 16842948 is below all the others, RecyclerView_android_orientation is 0 and
         * layoutManager (Attr.layoutManager, 2130772062) is 1. spanCount, 2130772063, is 2 even
         * though reverseLayout is declared before it.
         */
        public static int[] RecyclerView = {16842948, 2130772062, 2130772063, 2130772064, 2130772065};
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_layoutManager = 1;
        public static int RecyclerView_reverseLayout = 3;
        public static int RecyclerView_spanCount = 2;
        public static int RecyclerView_stackFromEnd = 4;
        /**
         * One entry, 2130772066, equal to Attr.animation, read at index 0.
         */
        public static int[] RefreshView = {2130772066};
        public static int RefreshView_animation = 0;
        /**
         * Twenty slots: eighteen low values, from 16842879 to 16843685, at 0 to 17, then the
         * values of Attr.hasStickyHeaders and Attr.isDrawingListUnderStickyHeader at 18 and 19.
         * The low values are not evenly spaced, so their indexes come only from their rank. For
         * example, 16842976 is the seventh value, so the constant naming it,
         * android_fadingEdgeLength, is 6.
         */
        public static int[] StickyListHeadersListView = {16842879, 16842965, 16842966, 16842967, 16842968, 16842969,
                16842976, 16842987, 16843003, 16843004, 16843006, 16843009, 16843049, 16843050, 16843051, 16843302,
                16843573, 16843685, 2130772067, 2130772068};
        public static int StickyListHeadersListView_android_cacheColorHint = 11;
        public static int StickyListHeadersListView_android_choiceMode = 14;
        public static int StickyListHeadersListView_android_clipToPadding = 7;
        public static int StickyListHeadersListView_android_divider = 12;
        public static int StickyListHeadersListView_android_dividerHeight = 13;
        public static int StickyListHeadersListView_android_drawSelectorOnTop = 9;
        public static int StickyListHeadersListView_android_fadingEdgeLength = 6;
        public static int StickyListHeadersListView_android_fastScrollAlwaysVisible = 16;
        public static int StickyListHeadersListView_android_fastScrollEnabled = 15;
        public static int StickyListHeadersListView_android_listSelector = 8;
        public static int StickyListHeadersListView_android_padding = 1;
        public static int StickyListHeadersListView_android_paddingBottom = 5;
        public static int StickyListHeadersListView_android_paddingLeft = 2;
        public static int StickyListHeadersListView_android_paddingRight = 4;
        public static int StickyListHeadersListView_android_paddingTop = 3;
        public static int StickyListHeadersListView_android_requiresFadingEdge = 17;
        public static int StickyListHeadersListView_android_scrollbarStyle = 0;
        public static int StickyListHeadersListView_android_scrollingCache = 10;
        /**
         * The two attributes from Attr follow all eighteen lower values, so they take 18 and 19.
         * Inserting one more value anywhere below 2130772067 would push both up by one, along with
         * any lower-range constants after the insertion point.
         */
        public static int StickyListHeadersListView_hasStickyHeaders = 18;
        public static int StickyListHeadersListView_isDrawingListUnderStickyHeader = 19;
        /**
         * Eight consecutive values, 2130772069 to 2130772076, with indexes 0 to 7, matching the
         * uik_ fields of Attr. ringColor is 0, ringWidth 1 and ringSize 2, ordered by value rather
         * than by name. progressBackground, the largest, is 7.
         */
        public static int[] TBCircularProgress = {2130772069, 2130772070, 2130772071, 2130772072, 2130772073,
                2130772074, 2130772075, 2130772076};
        public static int TBCircularProgress_uik_progressAlpha = 6;
        public static int TBCircularProgress_uik_progressBackground = 7;
        public static int TBCircularProgress_uik_progressText = 3;
        public static int TBCircularProgress_uik_progressTextColor = 5;
        public static int TBCircularProgress_uik_progressTextSize = 4;
        public static int TBCircularProgress_uik_ringColor = 0;
        public static int TBCircularProgress_uik_ringSize = 2;
        public static int TBCircularProgress_uik_ringWidth = 1;
        /**
         * Fifteen slots: three low values at 0 to 2 (16842901, 16842904, 16842964), then
         * 2130771973 at 3, and the run 2130772077 to 2130772087 at 4 to 14. For example,
         * footerIndicatorStyle is 2130772080, the fourth value of that run, so 4 + 3 gives its
         * index 7. topPadding, the last value, is 14.
         */
        public static int[] TitlePageIndicator = {16842901, 16842904, 16842964, 2130771973, 2130772077, 2130772078,
                2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086,
                2130772087};
        public static int TitlePageIndicator_android_background = 2;
        public static int TitlePageIndicator_android_textColor = 1;
        public static int TitlePageIndicator_android_textSize = 0;
        public static int TitlePageIndicator_clipPadding = 4;
        public static int TitlePageIndicator_footerColor = 5;
        public static int TitlePageIndicator_footerIndicatorHeight = 8;
        public static int TitlePageIndicator_footerIndicatorStyle = 7;
        public static int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
        public static int TitlePageIndicator_footerLineHeight = 6;
        public static int TitlePageIndicator_footerPadding = 10;
        public static int TitlePageIndicator_linePosition = 11;
        public static int TitlePageIndicator_selectedBold = 12;
        /**
         * selectedColor holds slot 3 here. The same value, 2130771973 (Attr.selectedColor), is at
         * slot 2 in LinePageIndicator and slot 1 in UnderlinePageIndicator, since each array has a
         * different count of smaller values ahead of it: three, two and one.
         */
        public static int TitlePageIndicator_selectedColor = 3;
        public static int TitlePageIndicator_titlePadding = 13;
        public static int TitlePageIndicator_topPadding = 14;
        /**
         * Two consecutive values, 2130772088 and 2130772089, so trade_horizontal_space is 0 and
         * trade_max_visible_num is 1.
         */
        public static int[] TradeEllipsizedView = {2130772088, 2130772089};
        public static int TradeEllipsizedView_trade_horizontal_space = 0;
        public static int TradeEllipsizedView_trade_max_visible_num = 1;
        /**
         * Nineteen consecutive values, 2130772090 to 2130772108, with indexes 0 to 18, each equal
         * to the trade_uik_ field of the same suffix in Attr. The index is the value minus
         * 2130772090. trade_uik_pullToRefreshFeature is 2130772097, giving 7, and
         * trade_uik_imageShapeFeature is 2130772108, giving 18. Because the constants are declared
         * below in name order, they run 12, 5, 10, 15, 0 and so on.
         */
        public static int[] TradeFeatureNameSpace = {2130772090, 2130772091, 2130772092, 2130772093, 2130772094,
                2130772095, 2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102,
                2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108};
        public static int TradeFeatureNameSpace_trade_uik_autoScaleFeature = 12;
        public static int TradeFeatureNameSpace_trade_uik_binaryPageFeature = 5;
        public static int TradeFeatureNameSpace_trade_uik_bounceScrollFeature = 10;
        public static int TradeFeatureNameSpace_trade_uik_cellAnimatorFeature = 15;
        public static int TradeFeatureNameSpace_trade_uik_clickDrawableMaskFeature = 0;
        public static int TradeFeatureNameSpace_trade_uik_clickViewMaskFeature = 4;
        public static int TradeFeatureNameSpace_trade_uik_dragToRefreshFeature = 17;
        public static int TradeFeatureNameSpace_trade_uik_imageShapeFeature = 18;
        public static int TradeFeatureNameSpace_trade_uik_imagesavefeature = 14;
        public static int TradeFeatureNameSpace_trade_uik_parallaxScrollFeature = 9;
        public static int TradeFeatureNameSpace_trade_uik_pencilShapeFeature = 11;
        public static int TradeFeatureNameSpace_trade_uik_pinnedHeaderFeature = 6;
        public static int TradeFeatureNameSpace_trade_uik_pullToRefreshFeature = 7;
        public static int TradeFeatureNameSpace_trade_uik_ratioFeature = 1;
        public static int TradeFeatureNameSpace_trade_uik_recyclerCellAnimatorFeature = 16;
        public static int TradeFeatureNameSpace_trade_uik_rotateFeature = 13;
        public static int TradeFeatureNameSpace_trade_uik_roundFeature = 2;
        public static int TradeFeatureNameSpace_trade_uik_roundRectFeature = 3;
        public static int TradeFeatureNameSpace_trade_uik_stickyScrollFeature = 8;
        /**
         * One entry, 2130772109, equal to Attr.trade_text_size_unit, read at index 0.
         */
        public static int[] TradeServicePresenter = {2130772109};
        public static int TradeServicePresenter_trade_text_size_unit = 0;
        /**
         * Five slots: one low value, 16842964, at 0, then Attr.selectedColor (2130771973) at 1.
         * After those come 2130772110 to 2130772112 at 2 to 4, for fades, jufadeDelay and
         * fadeLength in that value order. fadeLength is declared first below but is the last slot.
         */
        public static int[] UnderlinePageIndicator = {16842964, 2130771973, 2130772110, 2130772111, 2130772112};
        public static int UnderlinePageIndicator_android_background = 0;
        public static int UnderlinePageIndicator_fadeLength = 4;
        public static int UnderlinePageIndicator_fades = 2;
        public static int UnderlinePageIndicator_jufadeDelay = 3;
        public static int UnderlinePageIndicator_selectedColor = 1;
        /**
         * Six consecutive values, 2130772113 to 2130772118. Index order follows value, so
         * vpiTitlePageIndicatorStyle (2130772116) is 3 and vpiTabPageIndicatorStyle (2130772117)
         * is 4, though Tab comes before Title by name and is declared first below.
         */
        public static int[] ViewPagerIndicator = {2130772113, 2130772114, 2130772115, 2130772116, 2130772117,
                2130772118};
        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        /**
         * Seven consecutive values, 2130772119 to 2130772125, matching the sparkbutton_ fields of
         * Attr. sparkbutton_iconSize has the smallest value and so index 0;
         * sparkbutton_animationSpeed has the largest and index 6. As with every index constant in
         * this class, the field names start with the array name, here jhssparkbutton.
         */
        public static int[] jhssparkbutton = {2130772119, 2130772120, 2130772121, 2130772122, 2130772123, 2130772124,
                2130772125};
        public static int jhssparkbutton_sparkbutton_activeImage = 1;
        public static int jhssparkbutton_sparkbutton_animationSpeed = 6;
        public static int jhssparkbutton_sparkbutton_iconSize = 0;
        public static int jhssparkbutton_sparkbutton_inActiveImage = 2;
        public static int jhssparkbutton_sparkbutton_pressOnTouch = 5;
        public static int jhssparkbutton_sparkbutton_primaryColor = 3;
        public static int jhssparkbutton_sparkbutton_secondaryColor = 4;
    }

    /**
     * Layout identifiers. Apart from the eleven jhs_category_ names, the values climb by one in
     * listing order, from activity_permission at 2130903040 to weex_root_layout at 2130903182, 143
     * names over 143 numbers. Adding a name inside that run while keeping the pattern would shift
     * every later value by one. Any code that kept an old number would then resolve to a different
     * entry.
     */
    public static final class Layout {
        public static int activity_permission = 2130903040;
        public static int atlas_progress = 2130903041;
        public static int console_choose_log_tag = 2130903042;
        public static int console_drop_down_list_item = 2130903043;
        public static int console_textview = 2130903044;
        public static int console_window_bar = 2130903045;
        public static int downpop_window = 2130903046;
        public static int dw_comprehension_guide = 2130903047;
        public static int dw_toast = 2130903048;
        public static int huichang_countdown_layout = 2130903049;
        public static int huichang_elevator_layout = 2130903050;
        public static int huichang_marquee_layout = 2130903051;
        public static int huichang_nearlyaround_layout = 2130903052;
        public static int huichang_tbelevatortext_layout = 2130903053;
        public static int jhs_ac_address_list = 2130903054;
        public static int jhs_ac_float_notice_view = 2130903055;
        public static int jhs_ac_float_view = 2130903056;
        public static int jhs_ac_fragment_container = 2130903057;
        public static int jhs_ac_image_text = 2130903058;
        public static int jhs_ac_item_list = 2130903059;
        public static int jhs_ac_ju_actionbar = 2130903060;
        public static int jhs_ac_ju_searchbar = 2130903061;
        public static int jhs_ac_ju_windvane = 2130903062;
        public static int jhs_ac_message = 2130903063;
        public static int jhs_ac_modify_address = 2130903064;
        public static int jhs_ac_myju_historyitems = 2130903065;
        public static int jhs_ac_myju_itemalarm = 2130903066;
        public static int jhs_ac_search_history = 2130903067;
        public static int jhs_ac_search_history_footer = 2130903068;
        public static int jhs_ac_setting_copyright = 2130903069;
        public static int jhs_ac_setting_main = 2130903070;
        public static int jhs_ac_setting_msg = 2130903071;
        public static int jhs_ac_settings_jushoucang = 2130903072;
        public static int jhs_ac_simple_list = 2130903073;
        public static int jhs_actionbar = 2130903074;
        public static int jhs_brand_get_more = 2130903075;
        /**
         * From here through jhs_category_top_search, the values leave the main run and count up by
         * one from 755171328 to 755171338. The surrounding names continue the main run with no
         * gap: jhs_brand_get_more above is 2130903075 and jhs_city_list_header below is
         * 2130903076. A further jhs_category_ layout following this pattern would take 755171339,
         * not a number from the main run.
         */
        public static int jhs_category_fragment = 755171328;
        public static int jhs_category_fragment_list = 755171329;
        public static int jhs_category_indicator = 755171330;
        public static int jhs_category_line_recycler_item = 755171331;
        public static int jhs_category_link_recycler_item = 755171332;
        public static int jhs_category_menu_recycler_item = 755171333;
        public static int jhs_category_recycler_item_footer = 755171334;
        public static int jhs_category_recycler_item_footer_loading_more = 755171335;
        public static int jhs_category_recycler_item_header = 755171336;
        public static int jhs_category_recycler_item_unknow = 755171337;
        public static int jhs_category_top_search = 755171338;
        public static int jhs_city_list_header = 2130903076;
        public static int jhs_city_list_item = 2130903077;
        public static int jhs_custom_dialog = 2130903078;
        public static int jhs_delete_history = 2130903079;
        public static int jhs_dialog = 2130903080;
        public static int jhs_dialog_msg_set = 2130903081;
        public static int jhs_dialog_tao_password = 2130903082;
        public static int jhs_divide = 2130903083;
        public static int jhs_emptyview_simple_list = 2130903084;
        public static int jhs_feature_tip_layout = 2130903085;
        public static int jhs_frag_banner = 2130903086;
        public static int jhs_frag_errorpage = 2130903087;
        public static int jhs_frag_myju_historyitems = 2130903088;
        public static int jhs_frag_myju_recorded_itemlist = 2130903089;
        public static int jhs_frag_setting_copyright = 2130903090;
        public static int jhs_frag_setting_main = 2130903091;
        public static int jhs_frag_today_footer = 2130903092;
        public static int jhs_frag_today_retui = 2130903093;
        public static int jhs_frag_today_title = 2130903094;
        public static int jhs_home_ext_wheel_controller = 2130903095;
        public static int jhs_item_list_fragment = 2130903096;
        public static int jhs_item_list_fragment_search = 2130903097;
        public static int jhs_item_list_fragment_today = 2130903098;
        public static int jhs_item_list_fragment_withheader = 2130903099;
        public static int jhs_item_sort_head = 2130903100;
        public static int jhs_item_today_news = 2130903101;
        public static int jhs_jui_default_header_clock_view = 2130903102;
        public static int jhs_jui_dialog = 2130903103;
        public static int jhs_jui_pull2refresh_scrollview_head = 2130903104;
        public static int jhs_jui_qr_share_dialog = 2130903105;
        public static int jhs_jui_spark_button = 2130903106;
        public static int jhs_jui_tkl_generate_success_dialog = 2130903107;
        public static int jhs_jushoucang_delete_text = 2130903108;
        public static int jhs_jushoucang_sticky_list = 2130903109;
        public static int jhs_jutou_activity = 2130903110;
        public static int jhs_jutou_category_listitem = 2130903111;
        public static int jhs_jutou_fragment2 = 2130903112;
        public static int jhs_jutou_fragment_list = 2130903113;
        public static int jhs_jutou_recycler_item_footer_loading_more = 2130903114;
        public static int jhs_jutou_scroll_hide_header = 2130903115;
        public static int jhs_jutou_tab_indicator = 2130903116;
        public static int jhs_layout_tab_main_drawer = 2130903117;
        public static int jhs_layout_tab_main_no_drawer = 2130903118;
        public static int jhs_li_address = 2130903119;
        public static int jhs_li_brand_new = 2130903120;
        public static int jhs_li_item_big = 2130903121;
        public static int jhs_li_item_search_option = 2130903122;
        public static int jhs_li_item_small = 2130903123;
        public static int jhs_li_item_twocolumn_big = 2130903124;
        public static int jhs_li_message = 2130903125;
        public static int jhs_li_search_history = 2130903126;
        public static int jhs_line_item_v4 = 2130903127;
        public static int jhs_link_image = 2130903128;
        public static int jhs_list_loadmore_footer = 2130903129;
        public static int jhs_live_danmaku_layout = 2130903130;
        public static int jhs_live_status_layout = 2130903131;
        public static int jhs_ll_big_notification = 2130903132;
        public static int jhs_loading_mask_layout = 2130903133;
        public static int jhs_msglist_loadmore_footer = 2130903134;
        public static int jhs_notices = 2130903135;
        public static int jhs_notification_newversion_download = 2130903136;
        public static int jhs_pull2refresh_scrollview_head = 2130903137;
        public static int jhs_recycler_brand_goods_item = 2130903138;
        public static int jhs_recycler_brand_goods_more = 2130903139;
        public static int jhs_recycler_brand_horizontal = 2130903140;
        public static int jhs_recycler_brand_horizontal_n = 2130903141;
        public static int jhs_recycler_brand_more = 2130903142;
        public static int jhs_recycler_item_goods = 2130903143;
        public static int jhs_rl_msgbox_type = 2130903144;
        public static int jhs_search_recycler_item_footer_loading_more = 2130903145;
        public static int jhs_select_city = 2130903146;
        public static int jhs_share_custom_view = 2130903147;
        public static int jhs_share_icon_selrovel = 2130903148;
        public static int jhs_share_popup_layout_sdk = 2130903149;
        public static int jhs_shoucang_delete_notification_header = 2130903150;
        public static int jhs_shoucang_list_header = 2130903151;
        public static int jhs_tips_listview = 2130903152;
        public static int jhs_ui_tabbar_item = 2130903153;
        public static int jhs_update_tip_layout = 2130903154;
        public static int jhs_video_container_layout = 2130903155;
        public static int jhs_video_controller = 2130903156;
        public static int jhs_video_network_tips_dialog = 2130903157;
        public static int jkl_dialog_failed = 2130903158;
        public static int jkl_dialog_loading = 2130903159;
        public static int main = 2130903160;
        public static int market_actionbar_layout = 2130903161;
        public static int mtopsdk_checkcode_validate = 2130903162;
        public static int pop_layer_container = 2130903163;
        public static int pop_layer_sando_layer = 2130903164;
        public static int push_notification_view = 2130903165;
        public static int search_error = 2130903166;
        public static int search_progress = 2130903167;
        public static int share_item = 2130903168;
        public static int share_target_view = 2130903169;
        public static int share_view = 2130903170;
        public static int tbavsdk_video_bottom_controller = 2130903171;
        public static int tbavsdk_video_notice = 2130903172;
        public static int tbavsdk_video_silence = 2130903173;
        public static int tbavsdk_video_top_controller = 2130903174;
        public static int trade_container_dialog = 2130903175;
        public static int trade_setting_dialog = 2130903176;
        public static int trade_template_setting_board = 2130903177;
        public static int uik_circular_progress = 2130903178;
        public static int uppop_window = 2130903179;
        public static int weex_content_error = 2130903180;
        public static int weex_degrade_layout = 2130903181;
        public static int weex_root_layout = 2130903182;
    }

    /**
     * View identifiers. Unlike Layout, values here do not follow the listed order. adaptive is
     * 2131427377, while the next name, allowLoop, is 2131427355, so neighbors in the list say
     * nothing about neighbors in value. The main range runs from
     * item_touch_helper_previous_elevation at 2131427328 up to degrade_layout at 2131427903. A
     * second range starting at 755302400 holds the jhs_category_ ids and some jhs_home_ ids.
     */
    public static final class Id {
        public static int adaptive = 2131427377;
        public static int allowLoop = 2131427355;
        public static int at_circularProgress = 2131427380;
        public static int at_progressText = 2131427381;
        public static int augmented = 2131427853;
        public static int body = 2131427395;
        /**
         * bottom (2131427375) and top (2131427376) are adjacent, as are left (2131427367) and
         * right (2131427368), and so on through the other short direction names. Each direction
         * name in this class holds its own number, separate from any field of the same name
         * elsewhere.
         */
        public static int bottom = 2131427375;
        public static int bottomToTop = 2131427360;
        public static int btn_close = 2131427852;
        public static int button = 2131427836;
        public static int button2 = 2131427837;
        public static int button3 = 2131427838;
        public static int choose_instead_delivery = 2131427425;
        public static int close_window = 2131427394;
        public static int content = 2131427388;
        public static int content_layout = 2131427856;
        public static int copy_success_logo = 2131427609;
        public static int corner = 2131427396;
        /**
         * The countdown_ values run 2131427402 to 2131427410 in the order title, day, day_hint,
         * hour, hour_hint, min, min_hint, sec, sec_hint. That value order pairs each unit with its
         * hint. The name-sorted listing hides this by putting countdown_title last, even though it
         * has the smallest value of the nine.
         */
        public static int countdown_day = 2131427403;
        public static int countdown_day_hint = 2131427404;
        public static int countdown_hour = 2131427405;
        public static int countdown_hour_hint = 2131427406;
        public static int countdown_min = 2131427407;
        public static int countdown_min_hint = 2131427408;
        public static int countdown_sec = 2131427409;
        public static int countdown_sec_hint = 2131427410;
        public static int countdown_title = 2131427402;
        public static int current_tag = 2131427386;
        public static int degrade_layout = 2131427903;
        public static int description = 2131427384;
        public static int down = 2131427371;
        public static int downMongolia = 2131427397;
        public static int downText = 2131427415;
        public static int dw_controller_back_bt = 2131427885;
        public static int dw_guide_circle_img = 2131427399;
        public static int dw_guide_move_img = 2131427400;
        public static int dw_toast_tv = 2131427401;
        public static int fl_container = 2131427888;
        public static int fullscreen = 2131427369;
        public static int gestureSupport = 2131427356;
        public static int gridView = 2131427398;
        public static int horizontalscroll = 2131427413;
        public static int huichang_base64 = 2131427842;
        /**
         * Id.huichang_marquee_layout (2131427419) and Layout.huichang_marquee_layout (2130903051)
         * share a name but not a number. Passing one where the other is expected picks up a
         * different entry or none. The same split holds for share_target_view (2131427872 here,
         * 2130903169 in Layout) and jhs_jutou_header (2131427627 here, 2131361866 in Dimension).
         */
        public static int huichang_marquee_layout = 2131427419;
        public static int huichang_marquee_scroll_view = 2131427418;
        /**
         * The huichang_ ids for the right and middle controls sit together at 2131427839 to
         * 2131427843. huichang_right_btn has the lowest value, followed by middle_ll, middle_text,
         * base64 and middle_btn. That order differs again from the name order in which they are
         * listed.
         */
        public static int huichang_middle_btn = 2131427843;
        public static int huichang_middle_ll = 2131427840;
        public static int huichang_middle_text = 2131427841;
        public static int huichang_right_btn = 2131427839;
        public static int icon = 2131427383;
        public static int item_touch_helper_previous_elevation = 2131427328;
        public static int itembar = 2131427412;
        public static int jhs_LeftCon = 2131427514;
        public static int jhs_PushRefresh_img_arrow = 2131427734;
        public static int jhs_PushRefresh_progress = 2131427736;
        public static int jhs_SelectCity_et_city = 2131427788;
        public static int jhs_SelectCity_indexView = 2131427794;
        public static int jhs_SelectCity_list_citys = 2131427792;
        public static int jhs_SelectCity_rl_content = 2131427507;
        public static int jhs_SelectCity_text_city = 2131427508;
        public static int jhs_SelectCity_text_flag = 2131427509;
        public static int jhs_SelectCity_tv_index = 2131427506;
        public static int jhs_SelectCity_tv_index_alphabet = 2131427793;
        public static int jhs_actionbar_divider = 2131427499;
        public static int jhs_address_city_selector = 2131427465;
        public static int jhs_address_detail = 2131427654;
        public static int jhs_address_district_selector = 2131427466;
        public static int jhs_address_indicator = 2131427655;
        public static int jhs_address_list = 2131427426;
        public static int jhs_address_name = 2131427652;
        public static int jhs_address_province_selector = 2131427464;
        public static int jhs_address_short = 2131427653;
        public static int jhs_alpha_behind_view = 2131427483;
        public static int jhs_area_selector_block = 2131427463;
        public static int jhs_atmosphere_icon_line = 2131427684;
        public static int jhs_atmosphere_icon_line_right = 2131427696;
        public static int jhs_auto_focus = 2131427329;
        public static int jhs_back_img = 2131427571;
        public static int jhs_bg = 2131427666;
        public static int jhs_bizcommon_tabbar_bg = 2131427647;
        public static int jhs_bizcommon_tabbar_bg_pic = 2131427648;
        public static int jhs_bizcommon_tabbar_grand_father = 2131427646;
        public static int jhs_bizcommon_tabbar_ll_container = 2131427649;
        public static int jhs_body = 2131427622;
        public static int jhs_bottom_line1 = 2131427671;
        public static int jhs_bottom_line2 = 2131427672;
        public static int jhs_box_danmaku = 2131427722;
        public static int jhs_box_ge_hint_id = 2131427330;
        public static int jhs_boxsys_layout_container = 2131427331;
        public static int jhs_brand_action = 2131427662;
        public static int jhs_brand_img = 2131427656;
        public static int jhs_brand_img_desc = 2131427663;
        public static int jhs_brand_left_time = 2131427657;
        public static int jhs_brand_logo = 2131427659;
        public static int jhs_brand_n_bg = 2131427749;
        public static int jhs_brand_off = 2131427661;
        public static int jhs_brand_off_label = 2131427660;
        public static int jhs_bt_del_address = 2131427462;
        public static int jhs_btn = 2131427721;
        public static int jhs_btn_action = 2131427550;
        public static int jhs_btn_cancel = 2131427826;
        public static int jhs_btn_ok = 2131427537;
        public static int jhs_business_icon = 2131427687;
        public static int jhs_business_icon_right = 2131427700;
        public static int jhs_buttons = 2131427513;
        public static int jhs_cancel = 2131427818;
        /**
         * jhs_category_act_status_bar_bg_view opens the second range at 755302400. Not every
         * jhs_category_ id is in it, however: jhs_category_name, listed a few lines below, holds
         * 2131427620 from the main range. Membership in a range therefore has to be read from the
         * value, not from the prefix.
         */
        public static int jhs_category_act_status_bar_bg_view = 755302400;
        public static int jhs_category_link_item_content = 755302421;
        public static int jhs_category_link_item_root = 755302420;
        public static int jhs_category_menu_item_content = 755302423;
        public static int jhs_category_menu_item_root = 755302422;
        public static int jhs_category_name = 2131427620;
        public static int jhs_category_popup = 755302407;
        public static int jhs_category_select_more_layout = 755302417;
        public static int jhs_category_select_more_tab = 755302418;
        public static int jhs_category_top_search_btn = 755302430;
        public static int jhs_category_top_search_btn_bg_image = 755302431;
        public static int jhs_category_top_search_icon = 755302432;
        public static int jhs_category_top_search_title = 755302433;
        public static int jhs_cb_address_default = 2131427461;
        public static int jhs_cb_msg = 2131427474;
        public static int jhs_cb_qingqu_switch = 2131427557;
        public static int jhs_clear_history = 2131427472;
        public static int jhs_content = 2131427450;
        public static int jhs_cpi_banner = 2131427539;
        public static int jhs_current_city_layout = 2131427789;
        public static int jhs_custom_message = 2131427521;
        public static int jhs_custom_view = 2131427484;
        public static int jhs_decode = 2131427332;
        public static int jhs_decode_failed = 2131427333;
        public static int jhs_decode_succeeded = 2131427334;
        public static int jhs_default_sort = 2131427583;
        public static int jhs_dialog_buttons = 2131427522;
        public static int jhs_dialog_cancel = 2131427523;
        public static int jhs_dialog_custom_view = 2131427520;
        public static int jhs_dialog_positive = 2131427524;
        public static int jhs_dialog_title = 2131427519;
        public static int jhs_divider = 2131427679;
        public static int jhs_empty_content = 2131427534;
        public static int jhs_end_time = 2131427526;
        public static int jhs_et_address_detail = 2131427460;
        public static int jhs_et_address_mobile = 2131427457;
        public static int jhs_et_address_name = 2131427456;
        public static int jhs_et_address_post = 2131427458;
        public static int jhs_et_search_text = 2131427445;
        public static int jhs_event_icon = 2131427683;
        public static int jhs_event_icon_right = 2131427695;
        public static int jhs_feature_info_tv = 2131427536;
        public static int jhs_fg_content = 2131427431;
        public static int jhs_fl_about_ju = 2131427559;
        public static int jhs_fl_address = 2131427555;
        public static int jhs_fl_bg = 2131427740;
        public static int jhs_fl_big_container = 2131427708;
        public static int jhs_fl_center_view_custom = 2131427491;
        public static int jhs_fl_check_update = 2131427564;
        public static int jhs_fl_clear_cache = 2131427558;
        public static int jhs_fl_content = 2131427436;
        public static int jhs_fl_float = 2131427428;
        public static int jhs_fl_frag_container = 2131427552;
        public static int jhs_fl_help_center = 2131427562;
        public static int jhs_fl_join_us = 2131427561;
        public static int jhs_fl_login_out = 2131427565;
        public static int jhs_fl_msg_on = 2131427475;
        public static int jhs_fl_no_network = 2131427624;
        public static int jhs_fl_push_set = 2131427563;
        public static int jhs_fl_qingqu_switch = 2131427556;
        public static int jhs_fl_search_content = 2131427438;
        public static int jhs_float_view = 2131427430;
        public static int jhs_float_view_close = 2131427429;
        public static int jhs_foot = 2131427512;
        public static int jhs_frg_historyitems = 2131427467;
        public static int jhs_good_item_pic = 2131427664;
        public static int jhs_groups_iv_title_icon = 2131427772;
        public static int jhs_groups_ll_bottom = 2131427777;
        public static int jhs_groups_ll_buy = 2131427780;
        public static int jhs_groups_tv_act_price = 2131427779;
        public static int jhs_groups_tv_bottom_status = 2131427781;
        public static int jhs_groups_tv_number = 2131427778;
        public static int jhs_groups_tv_raw_price = 2131427775;
        public static int jhs_groups_tv_raw_text = 2131427774;
        public static int jhs_groups_tv_sold = 2131427776;
        public static int jhs_groups_tv_title = 2131427773;
        public static int jhs_head = 2131427510;
        public static int jhs_head_contentLayout = 2131427733;
        public static int jhs_head_tipsTextView = 2131427735;
        public static int jhs_header = 2131427335;
        /**
         * Several jhs_home_ ids also sit in the 7553024xx range, interleaved with jhs_category_
         * ones. jhs_home_card_item_best_price_pic to _title are 755302401 to 755302403,
         * jhs_home_content_lay is 755302404, this appbar is 755302405 and jhs_home_vpContent is
         * 755302406, followed by jhs_category_popup at 755302407. Yet jhs_home_brand_corner_mark,
         * two lines below, is 2131427742 in the main range.
         */
        public static int jhs_home_appbar = 755302405;
        public static int jhs_home_back_img = 755302412;
        public static int jhs_home_brand_corner_mark = 2131427742;
        public static int jhs_home_brand_flow_act_icon = 2131427744;
        public static int jhs_home_brand_img = 2131427741;
        public static int jhs_home_brand_left_time = 2131427746;
        public static int jhs_home_brand_n_separator = 2131427755;
        public static int jhs_home_brand_ys_icon = 2131427745;
        public static int jhs_home_card_item_best_price_pic = 755302401;
        public static int jhs_home_card_item_best_price_subTitle = 755302402;
        public static int jhs_home_card_item_best_price_title = 755302403;
        public static int jhs_home_category_left_shadow = 755302416;
        public static int jhs_home_content_lay = 755302404;
        public static int jhs_home_cover_mask = 755302414;
        public static int jhs_home_fl_no_network = 755302408;
        public static int jhs_home_footer_jutou_all = 755302425;
        public static int jhs_home_footer_jutou_info = 755302427;
        public static int jhs_home_footer_jutou_other = 755302429;
        public static int jhs_home_footer_jutou_pic = 755302428;
        /**
         * The jhs_home_footer_jutou_ ids run 755302424 to 755302429 in the order rl, all, title,
         * info, pic, other. They sit right after the jhs_category_menu_item_ pair (755302422 and
         * 755302423) and just before the jhs_category_top_search_ ids (755302430 to 755302433).
         */
        public static int jhs_home_footer_jutou_rl = 755302424;
        public static int jhs_home_footer_jutou_title = 755302426;
        public static int jhs_home_itemCount = 2131427747;
        public static int jhs_home_item_divider = 2131427765;
        public static int jhs_home_line_mask = 755302419;
        public static int jhs_home_list_no_network = 755302411;
        public static int jhs_home_listview = 755302410;
        public static int jhs_home_pulltorefresh_lv = 755302409;
        public static int jhs_home_scrollIndicator = 755302413;
        public static int jhs_home_text_mask = 755302415;
        public static int jhs_home_tv_promotion = 2131427743;
        public static int jhs_home_vpContent = 755302406;
        public static int jhs_icon_1 = 2131427763;
        public static int jhs_icon_2 = 2131427764;
        public static int jhs_idddd = 2131427814;
        public static int jhs_im_arrow = 2131427593;
        public static int jhs_imageView = 2131427719;
        public static int jhs_imageView1 = 2131427432;
        public static int jhs_img_action = 2131427549;
        public static int jhs_img_empty = 2131427541;
        public static int jhs_img_like = 2131427681;
        public static int jhs_img_like_right = 2131427702;
        public static int jhs_indicator = 2131427477;
        public static int jhs_itemCount = 2131427658;
        public static int jhs_item_head_container = 2131427567;
        public static int jhs_item_icon = 2131427784;
        public static int jhs_item_name = 2131427785;
        public static int jhs_item_sold_out_pic = 2131427665;
        public static int jhs_item_sold_out_pic_left = 2131427691;
        public static int jhs_item_sold_out_pic_right = 2131427705;
        public static int jhs_item_sort_container = 2131427570;
        public static int jhs_item_summary = 2131427786;
        public static int jhs_item_view = 2131427501;
        public static int jhs_ivJuItem = 2131427674;
        public static int jhs_ivJuItem_right = 2131427694;
        public static int jhs_iv_biz_text = 2131427770;
        public static int jhs_iv_center_view = 2131427488;
        public static int jhs_iv_clear = 2131427446;
        public static int jhs_iv_close = 2131427819;
        public static int jhs_iv_goods_pic = 2131427738;
        public static int jhs_iv_home_brand_n_corner_mark = 2131427753;
        public static int jhs_iv_hot_view = 2131427766;
        public static int jhs_iv_icon = 2131427590;
        public static int jhs_iv_left = 2131427441;
        public static int jhs_iv_newsmask = 2131427787;
        public static int jhs_iv_overdue = 2131427716;
        public static int jhs_iv_pic_big = 2131427710;
        public static int jhs_iv_pic_default = 2131427713;
        public static int jhs_iv_prompt = 2131427543;
        public static int jhs_iv_right = 2131427497;
        public static int jhs_iv_search = 2131427444;
        public static int jhs_iv_second_left = 2131427486;
        public static int jhs_iv_second_right = 2131427495;
        public static int jhs_iv_sold_out_icon = 2131427782;
        public static int jhs_iv_splash = 2131427651;
        public static int jhs_iv_tab_icon_normal = 2131427821;
        public static int jhs_iv_tab_icon_selected = 2131427822;
        public static int jhs_iv_tab_icons_container = 2131427820;
        public static int jhs_iv_third_right = 2131427493;
        public static int jhs_iv_title_icon = 2131427759;
        public static int jhs_jui_PushRefresh_img_arrow = 2131427602;
        public static int jhs_jui_PushRefresh_progress = 2131427604;
        public static int jhs_jui_clockview = 2131427594;
        public static int jhs_jui_custom_message = 2131427597;
        public static int jhs_jui_dialog_buttons = 2131427598;
        public static int jhs_jui_dialog_cancel = 2131427599;
        public static int jhs_jui_dialog_custom_view = 2131427596;
        public static int jhs_jui_dialog_positive = 2131427600;
        public static int jhs_jui_dialog_title = 2131427595;
        public static int jhs_jui_head_contentLayout = 2131427601;
        public static int jhs_jui_head_tipsTextView = 2131427603;
        public static int jhs_jui_qr_share_img = 2131427605;
        public static int jhs_jushoucang_list = 2131427619;
        public static int jhs_jutou_back_img = 2131427626;
        public static int jhs_jutou_fill_stub = 2131427640;
        public static int jhs_jutou_header = 2131427627;
        public static int jhs_jutou_header_banner = 2131427629;
        public static int jhs_jutou_header_bar = 2131427628;
        public static int jhs_jutou_header_color_mask = 2131427631;
        public static int jhs_jutou_header_highlight = 2131427630;
        public static int jhs_jutou_header_logo = 2131427636;
        public static int jhs_jutou_header_slogan = 2131427637;
        public static int jhs_jutou_list_footer = 2131427641;
        public static int jhs_jutou_list_item = 2131427642;
        public static int jhs_jutou_listview = 2131427625;
        public static int jhs_jutou_ll_header_logo = 2131427635;
        public static int jhs_jutou_nav_floder_mask = 2131427643;
        public static int jhs_jutou_nav_select = 2131427639;
        public static int jhs_jutou_nav_select_img = 2131427644;
        public static int jhs_jutou_overscroll_header = 2131427632;
        public static int jhs_jutou_pull_to_refresh = 2131427634;
        public static int jhs_jutou_refresh_progress = 2131427633;
        public static int jhs_jutou_tab_indicator = 2131427638;
        public static int jhs_jutou_tv_like = 2131427783;
        public static int jhs_launch_product_query = 2131427336;
        public static int jhs_layout_icons = 2131427762;
        public static int jhs_layout_tips = 2131427757;
        public static int jhs_left_container = 2131427682;
        public static int jhs_left_icon = 2131427692;
        public static int jhs_listview = 2131427569;
        public static int jhs_live_status = 2131427723;
        public static int jhs_ll_content = 2131427435;
        public static int jhs_ll_delete = 2131427518;
        public static int jhs_ll_goods = 2131427737;
        public static int jhs_ll_header_container = 2131427337;
        public static int jhs_ll_ju_actionbar = 2131427479;
        public static int jhs_ll_ju_actionbar_container = 2131427482;
        public static int jhs_ll_ju_actionbar_real_bg_img = 2131427480;
        public static int jhs_ll_ju_actionbar_status = 2131427481;
        public static int jhs_ll_ju_searchbar = 2131427439;
        public static int jhs_ll_pic_big = 2131427709;
        public static int jhs_ll_pic_default = 2131427712;
        public static int jhs_ll_setting = 2131427546;
        public static int jhs_load_more_container = 2131427500;
        public static int jhs_loading_progress = 2131427505;
        public static int jhs_lv_history = 2131427471;
        public static int jhs_lv_item_alarm = 2131427468;
        public static int jhs_lv_msg = 2131427455;
        public static int jhs_main_luaview_atmosphere_layer_id = 2131427338;
        public static int jhs_main_luaview_show_stage_id = 2131427339;
        public static int jhs_mask = 2131427581;
        public static int jhs_mask_layout = 2131427726;
        public static int jhs_message = 2131427511;
        public static int jhs_more_brand_img = 2131427503;
        public static int jhs_more_brand_num = 2131427504;
        public static int jhs_negativeButton = 2131427517;
        public static int jhs_notice_close = 2131427729;
        public static int jhs_notice_container = 2131427340;
        public static int jhs_notice_content = 2131427728;
        public static int jhs_notice_text = 2131427730;
        public static int jhs_notif_percent = 2131427732;
        public static int jhs_notif_progress = 2131427731;
        public static int jhs_positiveButton = 2131427515;
        public static int jhs_price_sort = 2131427588;
        public static int jhs_price_sort_img = 2131427589;
        public static int jhs_price_sort_linear = 2131427587;
        public static int jhs_progress = 2131427551;
        public static int jhs_progress_bar = 2131427720;
        public static int jhs_pulltorefresh_lv = 2131427553;
        public static int jhs_push_container = 2131427724;
        public static int jhs_push_notification_banner = 2131427725;
        public static int jhs_quit = 2131427341;
        public static int jhs_restart_preview = 2131427342;
        public static int jhs_return_scan_result = 2131427343;
        public static int jhs_rightCon = 2131427516;
        public static int jhs_right_container = 2131427693;
        public static int jhs_right_icon = 2131427706;
        public static int jhs_riv_icon = 2131427673;
        public static int jhs_rl_background = 2131427748;
        public static int jhs_rl_bottom_groups = 2131427771;
        public static int jhs_rl_bottom_normal = 2131427758;
        public static int jhs_rl_errorpage_container = 2131427540;
        public static int jhs_rl_left = 2131427440;
        public static int jhs_rl_price_icons_container = 2131427760;
        public static int jhs_rl_prompt = 2131427542;
        public static int jhs_rl_right = 2131427447;
        public static int jhs_rl_searchbar_edit = 2131427443;
        public static int jhs_rl_second_left = 2131427485;
        public static int jhs_rl_second_right = 2131427489;
        public static int jhs_rl_third_right = 2131427492;
        public static int jhs_rl_tips = 2131427751;
        public static int jhs_root = 2131427434;
        public static int jhs_root_container = 2131427582;
        public static int jhs_rv_goods_list = 2131427750;
        public static int jhs_rv_recorded = 2131427554;
        public static int jhs_safe_web_line = 2131427498;
        public static int jhs_scroll_hide_header = 2131427621;
        public static int jhs_searchHistory = 2131427469;
        public static int jhs_search_add = 2131427717;
        public static int jhs_search_back_img = 2131427580;
        public static int jhs_search_listview = 2131427579;
        public static int jhs_search_sort_activityprice_img = 2131427578;
        public static int jhs_search_sort_activityprice_layout = 2131427576;
        public static int jhs_search_sort_activityprice_text = 2131427577;
        public static int jhs_search_sort_default_layout = 2131427572;
        public static int jhs_search_sort_default_text = 2131427573;
        public static int jhs_search_sort_soldcount_layout = 2131427574;
        public static int jhs_search_sort_soldcount_text = 2131427575;
        public static int jhs_searchbar_divider = 2131427449;
        public static int jhs_selectCity_tv_city = 2131427790;
        public static int jhs_selectCity_tv_symbol = 2131427791;
        public static int jhs_sell_sort = 2131427585;
        public static int jhs_sell_sort_img = 2131427586;
        public static int jhs_sell_sort_linear = 2131427584;
        public static int jhs_settings_container = 2131427473;
        /**
         * The share ids come in triplets of container, icon and text with consecutive values.
         * clipboard is 2131427796 to 798, qrecode 799 to 801, selrovel 802 to 804, weibo 805 to
         * 807, weixin 808 to 810 and pengyouquan 811 to 813. more is 815 to 817, with jhs_idddd at
         * 814 between them. For any triplet, icon equals container plus one and text equals
         * container plus two.
         */
        public static int jhs_share_container_clipboard = 2131427796;
        public static int jhs_share_container_selrovel = 2131427802;
        public static int jhs_share_container_more = 2131427815;
        public static int jhs_share_container_pengyouquan = 2131427811;
        public static int jhs_share_container_qrecode = 2131427799;
        public static int jhs_share_container_up = 2131427795;
        public static int jhs_share_container_weibo = 2131427805;
        public static int jhs_share_container_weixin = 2131427808;
        public static int jhs_share_icon_clipboard = 2131427797;
        public static int jhs_share_icon_clipboard_text = 2131427798;
        public static int jhs_share_icon_selrovel = 2131427803;
        public static int jhs_share_icon_selrovel_text = 2131427804;
        public static int jhs_share_icon_more = 2131427816;
        public static int jhs_share_icon_more_text = 2131427817;
        public static int jhs_share_icon_pengyouquan = 2131427812;
        public static int jhs_share_icon_pengyouquan_text = 2131427813;
        public static int jhs_share_icon_qrcode = 2131427800;
        public static int jhs_share_icon_qrecode_text = 2131427801;
        public static int jhs_share_icon_weibo = 2131427806;
        public static int jhs_share_icon_weibo_text = 2131427807;
        public static int jhs_share_icon_weixin = 2131427809;
        public static int jhs_share_icon_weixin_text = 2131427810;
        public static int jhs_sparkbutton_image = 2131427608;
        public static int jhs_spartbutton_circle = 2131427607;
        public static int jhs_spartbutton_dots_view = 2131427606;
        public static int jhs_start_time = 2131427525;
        public static int jhs_tabmain_layout = 2131427645;
        public static int jhs_tao_pwd_info_area = 2131427528;
        public static int jhs_tbMain = 2131427650;
        public static int jhs_textView1 = 2131427433;
        public static int jhs_tip_iv_close = 2131427452;
        public static int jhs_tip_layout = 2131427451;
        public static int jhs_tip_line = 2131427535;
        public static int jhs_tip_open = 2131427454;
        public static int jhs_tip_progress = 2131427427;
        public static int jhs_tip_text = 2131427453;
        public static int jhs_title_icon = 2131427685;
        public static int jhs_title_icon_right = 2131427697;
        public static int jhs_today_list_desc = 2131427566;
        public static int jhs_today_new_title = 2131427568;
        public static int jhs_tv = 2131427502;
        public static int jhs_tv_address_area = 2131427459;
        public static int jhs_tv_app_version = 2131427560;
        public static int jhs_tv_atmosphere = 2131427690;
        public static int jhs_tv_atmosphere_right = 2131427704;
        public static int jhs_tv_big_content = 2131427711;
        public static int jhs_tv_center_view = 2131427490;
        public static int jhs_tv_content = 2131427545;
        public static int jhs_tv_default_content = 2131427714;
        public static int jhs_tv_distance = 2131427678;
        public static int jhs_tv_env_hint = 2131427437;
        public static int jhs_tv_first_item = 2131427591;
        public static int jhs_tv_good_price = 2131427761;
        public static int jhs_tv_home_brand_n_left = 2131427754;
        public static int jhs_tv_home_brand_n_promotion = 2131427752;
        public static int jhs_tv_home_brand_n_sold = 2131427756;
        public static int jhs_tv_itemDtlOriginalPrice = 2131427669;
        public static int jhs_tv_itemDtlPrice = 2131427667;
        public static int jhs_tv_itemDtlSoldNum = 2131427668;
        public static int jhs_tv_itemShortName = 2131427670;
        public static int jhs_tv_keyword = 2131427718;
        public static int jhs_tv_left = 2131427442;
        public static int jhs_tv_more = 2131427715;
        public static int jhs_tv_msg_on_time = 2131427476;
        public static int jhs_tv_new_price = 2131427739;
        public static int jhs_tv_new_price_1 = 2131427688;
        public static int jhs_tv_new_price_1_right = 2131427701;
        public static int jhs_tv_no_data = 2131427470;
        public static int jhs_tv_old_price = 2131427686;
        public static int jhs_tv_old_price_right = 2131427699;
        public static int jhs_tv_origin_price = 2131427676;
        public static int jhs_tv_price = 2131427677;
        public static int jhs_tv_right = 2131427448;
        public static int jhs_tv_second_item = 2131427592;
        public static int jhs_tv_second_left = 2131427487;
        public static int jhs_tv_second_right = 2131427496;
        public static int jhs_tv_selling_point = 2131427675;
        public static int jhs_tv_setting = 2131427548;
        public static int jhs_tv_setting_icon = 2131427547;
        public static int jhs_tv_shou_cang_delete_notify = 2131427618;
        public static int jhs_tv_state = 2131427680;
        public static int jhs_tv_status = 2131427689;
        public static int jhs_tv_status_icon = 2131427768;
        public static int jhs_tv_status_icon_container = 2131427767;
        public static int jhs_tv_status_icon_local = 2131427769;
        public static int jhs_tv_status_right = 2131427703;
        public static int jhs_tv_tab_title = 2131427824;
        public static int jhs_tv_third_right = 2131427494;
        public static int jhs_tv_time = 2131427707;
        public static int jhs_tv_title = 2131427544;
        public static int jhs_tv_title_right = 2131427698;
        public static int jhs_unread_msg_img = 2131427823;
        public static int jhs_update_info_tv = 2131427825;
        /**
         * Two separate sets of video controller ids exist. The jhs_video_controller_ ones are
         * 2131427828 to 2131427833, with jhs_video_cover just before at 2131427827, and the
         * unprefixed video_controller_ ones are 2131427874 to 2131427880. Both have layout,
         * play_btn, current_time, seekBar, total_time and fullscreen, so a lookup with one set's
         * id never returns the other set's view.
         */
        public static int jhs_video_controller_current_time = 2131427830;
        public static int jhs_video_controller_fullscreen = 2131427833;
        public static int jhs_video_controller_layout = 2131427828;
        public static int jhs_video_controller_play_btn = 2131427829;
        public static int jhs_video_controller_seekBar = 2131427831;
        public static int jhs_video_controller_total_time = 2131427832;
        public static int jhs_video_cover = 2131427827;
        public static int jhs_view_pager = 2131427478;
        public static int jhs_viewpager = 2131427623;
        public static int jhs_vp_banner = 2131427538;
        public static int jkl_close = 2131427527;
        public static int jkl_content = 2131427611;
        public static int jkl_content_layout = 2131427610;
        public static int jkl_enter = 2131427532;
        public static int jkl_logo = 2131427533;
        public static int jkl_pic = 2131427529;
        public static int jkl_price = 2131427531;
        public static int jkl_title = 2131427530;
        public static int left = 2131427367;
        public static int leftToRight = 2131427361;
        public static int line = 2131427364;
        public static int linear = 2131427414;
        public static int linear_bg = 2131427411;
        public static int ll_bottom_bar = 2131427893;
        public static int ll_console_windowbar = 2131427389;
        public static int loc_icon = 2131427423;
        public static int loc_text = 2131427424;
        public static int logoSupport = 2131427357;
        public static int margin = 2131427370;
        public static int max_window = 2131427393;
        public static int min_window = 2131427392;
        public static int mirror = 2131427854;
        /**
         * The mtopsdk_ ids form one consecutive stretch, 2131427844 to 2131427848. In value order
         * these are logo_imageview, imageview, change_checkcode_btn, input_edittxt and
         * confirm_checkcode_btn.
         */
        public static int mtopsdk_change_checkcode_btn = 2131427846;
        public static int mtopsdk_checkcode_imageview = 2131427845;
        public static int mtopsdk_checkcode_input_edittxt = 2131427847;
        public static int mtopsdk_checkcode_logo_imageview = 2131427844;
        public static int mtopsdk_confirm_checkcode_btn = 2131427848;
        public static int nearlyaround_linear = 2131427422;
        public static int nearlyaround_title = 2131427420;
        public static int nearlyaround_title1 = 2131427421;
        public static int none = 2131427365;
        public static int paste_text = 2131427613;
        public static int paste_text_layout = 2131427612;
        public static int play_cancel = 2131427834;
        public static int play_continue = 2131427835;
        /**
         * The poplayer_ tag and view ids from augmentedview_keepalive_tag_id to
         * sando_register_background_tag_id take 2131427344 to 2131427350. They sit among the
         * lowest values of the main range, next to the refresh_header_view_ ids at 2131427351 to
         * 2131427353. poplayer_view and poplayer_view_frame lie much higher, at 2131427851 and
         * 2131427850.
         */
        public static int poplayer_augmentedview_keepalive_tag_id = 2131427344;
        public static int poplayer_augmentedview_record_tag_id = 2131427345;
        public static int poplayer_augmentedview_trackcontroller_tag_id = 2131427346;
        public static int poplayer_console_selector_touch_interceptor_id = 2131427347;
        public static int poplayer_penetrate_webview_container_id = 2131427348;
        public static int poplayer_renderengine_id = 2131427349;
        public static int poplayer_sando_register_background_tag_id = 2131427350;
        public static int poplayer_view = 2131427851;
        public static int poplayer_view_frame = 2131427850;
        public static int progress_text = 2131427863;
        public static int pullButton = 2131427416;
        public static int pullImage = 2131427417;
        public static int push_content = 2131427860;
        public static int push_goto = 2131427861;
        public static int push_icon = 2131427858;
        public static int push_title = 2131427859;
        public static int push_title_layout = 2131427857;
        public static int refresh_header_view_bg_view = 2131427351;
        public static int refresh_header_view_image_view = 2131427352;
        public static int refresh_header_view_text_view = 2131427353;
        public static int right = 2131427368;
        public static int rightToLeft = 2131427362;
        public static int rl_clear_file_cache = 2131427896;
        public static int rl_clear_mem_cache = 2131427895;
        public static int root_layout = 2131427902;
        public static int sando_container = 2131427849;
        public static int search_error_text = 2131427862;
        public static int sensorSupport = 2131427358;
        public static int share_cancel = 2131427873;
        public static int share_content_root = 2131427871;
        public static int share_main_root = 2131427870;
        public static int share_target_app = 2131427866;
        public static int share_target_native = 2131427868;
        public static int share_target_view = 2131427872;
        public static int space = 2131427855;
        public static int status = 2131427385;
        public static int tabs = 2131427891;
        public static int tag = 2131427382;
        public static int target_item_image = 2131427864;
        public static int target_item_title = 2131427865;
        public static int target_seperate_1 = 2131427867;
        public static int target_seperate_2 = 2131427869;
        public static int tbavsdk_video_loading = 2131427881;
        public static int tbavsdk_video_notice_tv = 2131427883;
        public static int tbavsdk_video_refresh_img = 2131427882;
        public static int tbavsdk_video_silence_progress = 2131427884;
        public static int terminal_output = 2131427387;
        public static int tip_text = 2131427727;
        public static int title = 2131427391;
        public static int top = 2131427376;
        public static int topToBottom = 2131427363;
        public static int trangle = 2131427366;
        public static int triangle = 2131427373;
        public static int tv_OK = 2131427894;
        public static int tv_cancel = 2131427890;
        public static int tv_confirm = 2131427889;
        public static int tv_title = 2131427887;
        public static int uik_circularProgress = 2131427897;
        public static int uik_progressText = 2131427898;
        public static int underline = 2131427374;
        public static int unit_dp = 2131427378;
        public static int unit_sp = 2131427379;
        public static int up = 2131427372;
        public static int upMongolia = 2131427899;
        public static int video_controller_close = 2131427886;
        public static int video_controller_current_time = 2131427877;
        public static int video_controller_fullscreen = 2131427880;
        public static int video_controller_layout = 2131427874;
        public static int video_controller_play_btn = 2131427876;
        public static int video_controller_play_layout = 2131427875;
        public static int video_controller_seekBar = 2131427878;
        public static int video_controller_total_time = 2131427879;
        public static int vp_setting = 2131427892;
        public static int wa_common_error_text = 2131427901;
        public static int wa_content_error_root = 2131427900;
        public static int weixin_icon = 2131427615;
        public static int weixin_layout = 2131427614;
        public static int weixinfriend_icon = 2131427617;
        public static int weixinfriend_layout = 2131427616;
        public static int window_icon = 2131427390;
        public static int wx_fragment_error = 2131427354;
        public static int zoomSupport = 2131427359;
    }

    /**
     * Drawable identifiers. Apart from the fifteen jhs_category_ names, the values climb by one in
     * listing order, from atlas_waitview at 2130837504 to yw_1222_mwua at 2130837891, 388 names
     * over 388 numbers. A name inserted inside that run while keeping the pattern shifts every
     * later value.
     */
    public static final class Drawable {
        public static int atlas_waitview = 2130837504;
        public static int border = 2130837505;
        public static int border_focused = 2130837506;
        public static int comprehension_progress_shape = 2130837507;
        public static int dialog_btn_bg = 2130837508;
        public static int dw_back_bt = 2130837509;
        public static int dw_bubble_alipaycoupon = 2130837510;
        public static int dw_bubble_coupon = 2130837511;
        public static int dw_bubble_item = 2130837512;
        public static int dw_goodslist_background = 2130837513;
        public static int dw_goodslist_icon = 2130837514;
        public static int dw_goodslist_reddot = 2130837515;
        public static int dw_goshop_background = 2130837516;
        public static int dw_guide = 2130837517;
        public static int dw_guide_circle = 2130837518;
        public static int dw_guide_move = 2130837519;
        public static int dw_interactive_logo = 2130837520;
        public static int dw_logo_0 = 2130837521;
        public static int dw_logo_1 = 2130837522;
        public static int dw_logo_2 = 2130837523;
        public static int dw_logo_3 = 2130837524;
        public static int dw_logo_big0 = 2130837525;
        public static int dw_logo_big1 = 2130837526;
        public static int dw_logo_big2 = 2130837527;
        public static int dw_logo_big3 = 2130837528;
        public static int dw_logo_mask = 2130837529;
        public static int error = 2130837530;
        public static int error_page_default_btn = 2130837531;
        public static int huichang_elevator_location = 2130837532;
        public static int huichang_elevator_pulldown = 2130837533;
        public static int huichang_nearlyaround_tv_bg = 2130837534;
        public static int ic_launcher = 2130837535;
        public static int ic_sso_alipay_account = 2130837536;
        public static int ic_sso_taobao_account = 2130837537;
        public static int jhs_5s_rush_label = 2130837538;
        public static int jhs_actionbar_today_bg = 2130837539;
        public static int jhs_address_icon_checkmark = 2130837540;
        public static int jhs_address_icon_edit = 2130837541;
        public static int jhs_address_icon_sublist_silver = 2130837542;
        public static int jhs_anim_item_pull_refresh_bg = 2130837543;
        /**
         * The eleven jhs_anim_item_pull_refresh_new_ entries hold consecutive values 2130837544 to
         * 2130837554. Their zero-padded suffix keeps name order and value order aligned, so the
         * entry with suffix n is 2130837543 + n: n = 1 gives 2130837544 and n = 11 gives
         * 2130837554. jhs_anim_item_pull_refresh_bg, listed first, holds 2130837543 itself.
         */
        public static int jhs_anim_item_pull_refresh_new_01 = 2130837544;
        public static int jhs_anim_item_pull_refresh_new_02 = 2130837545;
        public static int jhs_anim_item_pull_refresh_new_03 = 2130837546;
        public static int jhs_anim_item_pull_refresh_new_04 = 2130837547;
        public static int jhs_anim_item_pull_refresh_new_05 = 2130837548;
        public static int jhs_anim_item_pull_refresh_new_06 = 2130837549;
        public static int jhs_anim_item_pull_refresh_new_07 = 2130837550;
        public static int jhs_anim_item_pull_refresh_new_08 = 2130837551;
        public static int jhs_anim_item_pull_refresh_new_09 = 2130837552;
        public static int jhs_anim_item_pull_refresh_new_10 = 2130837553;
        public static int jhs_anim_item_pull_refresh_new_11 = 2130837554;
        public static int jhs_anim_list_pull_refresh_default = 2130837555;
        public static int jhs_arrow_expend_right = 2130837556;
        public static int jhs_betaupdate_ic_ju_launcher = 2130837557;
        public static int jhs_bg_address_action_item = 2130837558;
        public static int jhs_bg_android_search = 2130837559;
        public static int jhs_bg_boxsys_group_line = 2130837560;
        public static int jhs_bg_cover_view_skip = 2130837561;
        public static int jhs_bg_dialog_divide = 2130837562;
        public static int jhs_bg_errorpage_button = 2130837563;
        public static int jhs_bg_errorpage_button_default = 2130837564;
        public static int jhs_bg_errorpage_button_press = 2130837565;
        public static int jhs_bg_hot = 2130837566;
        public static int jhs_bg_item_tip = 2130837567;
        public static int jhs_bg_jubt = 2130837568;
        public static int jhs_bg_jubt2 = 2130837569;
        public static int jhs_bg_jubt_style_lightorange = 2130837570;
        public static int jhs_bg_jubt_styleblue = 2130837571;
        public static int jhs_bg_jubt_stylegreen = 2130837572;
        public static int jhs_bg_jubt_styleorange = 2130837573;
        public static int jhs_bg_jubt_stylepink = 2130837574;
        public static int jhs_bg_jubt_stylered = 2130837575;
        public static int jhs_bg_jubt_stylewhite = 2130837576;
        public static int jhs_bg_listview_item = 2130837577;
        public static int jhs_bg_loadmore3 = 2130837578;
        public static int jhs_bg_message_list_item = 2130837579;
        public static int jhs_bg_myju_action_item = 2130837580;
        public static int jhs_bg_myju_action_item_without_border = 2130837581;
        public static int jhs_bg_myju_settings_item = 2130837582;
        public static int jhs_bg_pop_item = 2130837583;
        public static int jhs_bg_recycler_item_horizontal = 2130837584;
        public static int jhs_bg_search_sort_item = 2130837585;
        public static int jhs_bg_tab_item = 2130837586;
        public static int jhs_bg_tabbar = 2130837587;
        public static int jhs_bg_tabbar_highlight = 2130837588;
        public static int jhs_bg_tao_password = 2130837589;
        public static int jhs_bg_topbar = 2130837590;
        public static int jhs_bg_topbar_cutline = 2130837591;
        public static int jhs_box_ge_scroll_hint = 2130837592;
        public static int jhs_box_live_status = 2130837593;
        public static int jhs_box_living_hongbao = 2130837594;
        public static int jhs_box_living_icon = 2130837595;
        public static int jhs_brand_item_bg = 2130837596;
        public static int jhs_brand_item_bg_shape = 2130837597;
        public static int jhs_brand_n_triangle = 2130837598;
        public static int jhs_brandcard_mask = 2130837599;
        public static int jhs_bt_catebrand_more = 2130837600;
        public static int jhs_bt_close_push = 2130837601;
        public static int jhs_btn_jutou_unlike = 2130837602;
        public static int jhs_button_bg_splash = 2130837603;
        public static int jhs_category_arrow = 2130837604;
        /**
         * The jhs_category_ drawables form their own run, 755105792 to 755105806, fifteen names
         * over fifteen numbers. The main run skips them: jhs_category_arrow just above is
         * 2130837604 and jhs_corner_toast_background just below is 2130837605. jhs_category_arrow
         * carries the prefix but lives in the main run.
         */
        public static int jhs_category_bg_category_left_shadow = 755105792;
        public static int jhs_category_bg_category_right_shadow = 755105793;
        public static int jhs_category_ic_itemlist_more = 755105794;
        public static int jhs_category_ic_list_backtop = 755105795;
        public static int jhs_category_list_empty = 755105796;
        public static int jhs_category_popup_arrow = 755105797;
        public static int jhs_category_popup_window_bg = 755105798;
        public static int jhs_category_recycler_footer_jutou_bg = 755105799;
        public static int jhs_category_recycler_footer_jutou_bg_pressed = 755105800;
        public static int jhs_category_recycler_footer_jutou_item_iv = 755105801;
        public static int jhs_category_recycler_menu_item_bg = 755105802;
        public static int jhs_category_shopping_guide_icon = 755105803;
        public static int jhs_category_shopping_guide_shape_bg = 755105804;
        public static int jhs_category_top_search_bg = 755105805;
        public static int jhs_category_top_search_icon = 755105806;
        public static int jhs_corner_toast_background = 2130837605;
        public static int jhs_detail_tag_bg = 2130837606;
        public static int jhs_detail_tag_price_normal = 2130837607;
        public static int jhs_detail_tag_price_over = 2130837608;
        public static int jhs_detail_tag_price_soon = 2130837609;
        public static int jhs_dialog_btn = 2130837610;
        public static int jhs_goldeneye_logo = 2130837611;
        public static int jhs_good_pic_default = 2130837612;
        public static int jhs_good_tip_bg = 2130837613;
        public static int jhs_groups_bottom_avil = 2130837614;
        public static int jhs_groups_bottom_blank = 2130837615;
        public static int jhs_groups_icon_arrow = 2130837616;
        public static int jhs_home_ext_scroll_progress = 2130837617;
        public static int jhs_home_ext_wheel_arrow = 2130837618;
        public static int jhs_home_ext_wheel_speed = 2130837619;
        public static int jhs_home_ext_wheel_speed_selected = 2130837620;
        public static int jhs_homepage_shake_arrow = 2130837621;
        public static int jhs_ic_actionbar_colse = 2130837622;
        public static int jhs_ic_actionbar_colse_light = 2130837623;
        public static int jhs_ic_android_search = 2130837624;
        public static int jhs_ic_catebrand_more = 2130837625;
        public static int jhs_ic_detail_tmall = 2130837626;
        public static int jhs_ic_down_sortlist_select = 2130837627;
        public static int jhs_ic_down_sortlist_unselect = 2130837628;
        public static int jhs_ic_itemlist_more = 2130837629;
        public static int jhs_ic_ju_launcher = 2130837630;
        public static int jhs_ic_list_backtop = 2130837631;
        public static int jhs_ic_loadmore = 2130837632;
        public static int jhs_ic_login_clear = 2130837633;
        public static int jhs_ic_mark_tmallpoint = 2130837634;
        public static int jhs_ic_newsfeed_title = 2130837635;
        public static int jhs_ic_newsmark = 2130837636;
        public static int jhs_ic_notice_close = 2130837637;
        public static int jhs_ic_notice_close_red = 2130837638;
        public static int jhs_ic_order_status_close = 2130837639;
        public static int jhs_ic_order_status_complete = 2130837640;
        public static int jhs_ic_order_status_express = 2130837641;
        public static int jhs_ic_order_status_failure = 2130837642;
        public static int jhs_ic_order_status_pay = 2130837643;
        public static int jhs_ic_order_status_refund_failed = 2130837644;
        public static int jhs_ic_order_status_refund_ing = 2130837645;
        public static int jhs_ic_order_status_refund_success = 2130837646;
        public static int jhs_ic_popup_pyq = 2130837647;
        public static int jhs_ic_popup_qrcode = 2130837648;
        public static int jhs_ic_popup_url = 2130837649;
        public static int jhs_ic_popup_weibo = 2130837650;
        public static int jhs_ic_popup_weixin = 2130837651;
        public static int jhs_ic_scroll_indicator_selected = 2130837652;
        public static int jhs_ic_scroll_indicator_unselected = 2130837653;
        public static int jhs_ic_search_add = 2130837654;
        public static int jhs_ic_search_sort_price_down = 2130837655;
        public static int jhs_ic_search_sort_price_normal = 2130837656;
        public static int jhs_ic_search_sort_price_up = 2130837657;
        public static int jhs_ic_status_hot = 2130837658;
        public static int jhs_ic_status_time = 2130837659;
        public static int jhs_ic_top_cart = 2130837660;
        public static int jhs_ic_top_cart_normal = 2130837661;
        public static int jhs_ic_top_cart_selected = 2130837662;
        public static int jhs_ic_up_sortlist_select = 2130837663;
        public static int jhs_ic_up_sortlist_unselect = 2130837664;
        public static int jhs_icon = 2130837665;
        public static int jhs_icon_checkmark = 2130837666;
        public static int jhs_icon_jhs_qrcode = 2130837667;
        /**
         * Here the listing is not strictly alphabetical. jhs_icon_selrovel_shareto (2130837668)
         * sits above jhs_icon_localposition (2130837669), and values follow the listing rather
         * than the alphabet. The same holds for jhs_jui_icon_selrovel_shareto and
         * jhs_jui_icon_more_shareto (2130837727, 2130837728) and for jhs_share_icon_selrovel and
         * jhs_share_icon_more (2130837802, 2130837803).
         */
        public static int jhs_icon_selrovel_shareto = 2130837668;
        public static int jhs_icon_localposition = 2130837669;
        public static int jhs_icon_more_shareto = 2130837670;
        public static int jhs_icon_msg_category_close = 2130837671;
        public static int jhs_icon_msg_category_open = 2130837672;
        public static int jhs_icon_navbar_back = 2130837673;
        public static int jhs_icon_navbar_back_light = 2130837674;
        public static int jhs_icon_normal_statusbar_ics = 2130837675;
        public static int jhs_icon_normal_statusbar_ics_red = 2130837676;
        public static int jhs_icon_refresh_arrow = 2130837677;
        public static int jhs_icon_statusbar = 2130837678;
        public static int jhs_icon_sublist_silver = 2130837679;
        public static int jhs_icon_tabbar_brand = 2130837680;
        public static int jhs_icon_tabbar_brand_focus = 2130837681;
        public static int jhs_icon_tabbar_category_normal = 2130837682;
        public static int jhs_icon_tabbar_category_select = 2130837683;
        public static int jhs_icon_tabbar_discover = 2130837684;
        public static int jhs_icon_tabbar_discover_select = 2130837685;
        public static int jhs_icon_tabbar_jingxuan = 2130837686;
        public static int jhs_icon_tabbar_jingxuan_select = 2130837687;
        public static int jhs_icon_tabbar_liangfan = 2130837688;
        public static int jhs_icon_tabbar_liangfan_focus = 2130837689;
        public static int jhs_icon_tabbar_mingpin = 2130837690;
        public static int jhs_icon_tabbar_mingpin_focus = 2130837691;
        public static int jhs_icon_tabbar_my = 2130837692;
        public static int jhs_icon_tabbar_my_select = 2130837693;
        public static int jhs_icon_tabbar_myprofile = 2130837694;
        public static int jhs_icon_tabbar_myprofile_focus = 2130837695;
        public static int jhs_icon_tabbar_pp = 2130837696;
        public static int jhs_icon_tabbar_pp_select = 2130837697;
        public static int jhs_icon_tabbar_shangou = 2130837698;
        public static int jhs_icon_tabbar_shangou_focus = 2130837699;
        public static int jhs_icon_tabbar_today = 2130837700;
        public static int jhs_icon_tabbar_today_focus = 2130837701;
        public static int jhs_icon_topbar_update = 2130837702;
        public static int jhs_icon_topbar_update_light = 2130837703;
        public static int jhs_im_detail_soldout = 2130837704;
        public static int jhs_im_soldout_big = 2130837705;
        public static int jhs_im_soldout_small = 2130837706;
        public static int jhs_item_foreground = 2130837707;
        public static int jhs_item_list_more_bg = 2130837708;
        public static int jhs_item_list_more_bg_normal = 2130837709;
        public static int jhs_item_list_more_bg_pressed = 2130837710;
        public static int jhs_iv_sold_out_mask = 2130837711;
        public static int jhs_jkl_loading_dialog_bg = 2130837712;
        public static int jhs_join_text_color = 2130837713;
        public static int jhs_jubiz_common_bg_listview_item = 2130837714;
        public static int jhs_jui_dialog_btn = 2130837715;
        public static int jhs_jui_ic_popup_dingding = 2130837716;
        public static int jhs_jui_ic_popup_jkl_dialog_bg = 2130837717;
        public static int jhs_jui_ic_popup_jukouling = 2130837718;
        public static int jhs_jui_ic_popup_message = 2130837719;
        public static int jhs_jui_ic_popup_pyq = 2130837720;
        public static int jhs_jui_ic_popup_qrcode = 2130837721;
        public static int jhs_jui_ic_popup_url = 2130837722;
        public static int jhs_jui_ic_popup_weibo = 2130837723;
        public static int jhs_jui_ic_popup_weixin = 2130837724;
        public static int jhs_jui_ic_popup_zhifubao = 2130837725;
        public static int jhs_jui_ic_push_tip_bg = 2130837726;
        public static int jhs_jui_icon_selrovel_shareto = 2130837727;
        public static int jhs_jui_icon_more_shareto = 2130837728;
        public static int jhs_jui_icon_refresh_arrow = 2130837729;
        public static int jhs_jui_share_icon_selrovel = 2130837730;
        public static int jhs_jui_shared_btn_normal = 2130837731;
        public static int jhs_jui_shared_btn_pressed = 2130837732;
        public static int jhs_jui_wheel_bg = 2130837733;
        public static int jhs_jui_wheel_val = 2130837734;
        public static int jhs_jutou_bg_banner = 2130837735;
        public static int jhs_jutou_bg_jutou_highlight = 2130837736;
        public static int jhs_jutou_bg_jutou_logo = 2130837737;
        public static int jhs_jutou_bg_jutou_nav_foldmask = 2130837738;
        public static int jhs_jutou_bg_jutou_nav_select = 2130837739;
        public static int jhs_jutou_bg_jutou_slogan = 2130837740;
        public static int jhs_jutou_btn_backspace = 2130837741;
        public static int jhs_jutou_btn_jutou_ext_liked = 2130837742;
        public static int jhs_jutou_btn_jutou_ext_unlike = 2130837743;
        public static int jhs_jutou_ic_list_backtop = 2130837744;
        public static int jhs_jutou_ic_refresh_loading = 2130837745;
        public static int jhs_jutou_like = 2130837746;
        public static int jhs_jutou_popup_footer = 2130837747;
        public static int jhs_jutou_unlike = 2130837748;
        public static int jhs_line = 2130837749;
        public static int jhs_line_item_v4 = 2130837750;
        public static int jhs_list_item_bg = 2130837751;
        public static int jhs_loading_empty_discover = 2130837752;
        public static int jhs_loading_empty_main = 2130837753;
        public static int jhs_loading_empty_ppt = 2130837754;
        public static int jhs_mask_newsfeed_overdue = 2130837755;
        public static int jhs_mask_newsfeed_pic = 2130837756;
        public static int jhs_notification_big_icon = 2130837757;
        public static int jhs_one_column_small_default_bg = 2130837758;
        public static int jhs_pic_brand_default = 2130837759;
        public static int jhs_pic_brand_default_bg = 2130837760;
        public static int jhs_pic_brand_small = 2130837761;
        public static int jhs_pic_item_default = 2130837762;
        public static int jhs_pic_ju_default = 2130837763;
        public static int jhs_progress_bg = 2130837764;
        public static int jhs_progress_load_more = 2130837765;
        public static int jhs_progress_load_more_rotate = 2130837766;
        public static int jhs_progress_loading = 2130837767;
        public static int jhs_progress_rotate = 2130837768;
        public static int jhs_recycler_brand_goods_default_bg = 2130837769;
        public static int jhs_recycler_brand_n_more_bg = 2130837770;
        public static int jhs_recycler_shape_jutv_default = 2130837771;
        public static int jhs_selector_btn_normal = 2130837772;
        public static int jhs_shadow_bg = 2130837773;
        public static int jhs_shape_address_action_item_default = 2130837774;
        public static int jhs_shape_address_action_item_pressed = 2130837775;
        public static int jhs_shape_bg_brand_more = 2130837776;
        public static int jhs_shape_button_gray_nm = 2130837777;
        public static int jhs_shape_item_list_text_state = 2130837778;
        public static int jhs_shape_jubt3_default = 2130837779;
        public static int jhs_shape_jubt3_disable = 2130837780;
        public static int jhs_shape_jubt3_pressed = 2130837781;
        public static int jhs_shape_jubt4_default = 2130837782;
        public static int jhs_shape_jubt4_pressed = 2130837783;
        public static int jhs_shape_jubt5_default = 2130837784;
        public static int jhs_shape_jubt5_pressed = 2130837785;
        public static int jhs_shape_jubt6_default = 2130837786;
        public static int jhs_shape_jubt6_pressed = 2130837787;
        public static int jhs_shape_jubt7_default = 2130837788;
        public static int jhs_shape_jubt7_pressed = 2130837789;
        public static int jhs_shape_jubt8_pressed = 2130837790;
        public static int jhs_shape_jubt_all_disable = 2130837791;
        public static int jhs_shape_jutv_default = 2130837792;
        public static int jhs_shape_myju_action_item_default = 2130837793;
        public static int jhs_shape_myju_action_item_default_without_border = 2130837794;
        public static int jhs_shape_myju_action_item_pressed = 2130837795;
        public static int jhs_shape_myju_action_item_pressed_without_border = 2130837796;
        public static int jhs_shape_myju_settings_item_default = 2130837797;
        public static int jhs_shape_myju_settings_item_pressed = 2130837798;
        public static int jhs_shape_pink_default = 2130837799;
        public static int jhs_shape_pink_pressed = 2130837800;
        public static int jhs_shape_reddot = 2130837801;
        public static int jhs_share_icon_selrovel = 2130837802;
        public static int jhs_share_icon_more = 2130837803;
        public static int jhs_shared_btn_normal = 2130837804;
        public static int jhs_shared_btn_pressed = 2130837805;
        public static int jhs_switch_face_checked = 2130837806;
        public static int jhs_switch_face_unchecked = 2130837807;
        public static int jhs_tips_bkg = 2130837808;
        public static int jhs_tips_history = 2130837809;
        public static int jhs_tips_inforcenter_nomessage = 2130837810;
        public static int jhs_tips_no_collect = 2130837811;
        public static int jhs_tips_nocontent = 2130837812;
        public static int jhs_tips_nowifi = 2130837813;
        public static int jhs_tips_order = 2130837814;
        public static int jhs_tips_outoftime = 2130837815;
        public static int jhs_tips_shoppingcar = 2130837816;
        public static int jhs_tips_traffic_limit = 2130837817;
        public static int jhs_today_news_default_icon = 2130837818;
        public static int jhs_tool_pop_item = 2130837819;
        public static int jhs_video_btn_pause = 2130837820;
        public static int jhs_video_btn_pause_active = 2130837821;
        public static int jhs_video_btn_pause_selector = 2130837822;
        public static int jhs_video_btn_start = 2130837823;
        public static int jhs_video_btn_start_active = 2130837824;
        public static int jhs_video_btn_start_selector = 2130837825;
        public static int jhs_video_close = 2130837826;
        public static int jhs_video_cover_play = 2130837827;
        public static int jhs_video_custom_seekbar = 2130837828;
        public static int jhs_video_fullscreen = 2130837829;
        public static int jhs_video_loading = 2130837830;
        public static int jhs_video_network_tips_dialog_bg = 2130837831;
        public static int jhs_video_progress_thumb = 2130837832;
        public static int jhs_video_unfullscreen = 2130837833;
        public static int jhs_vpi__scroll_indicator = 2130837834;
        public static int jhs_welcome_ju_launcher = 2130837835;
        public static int jhs_wheel_arrow = 2130837836;
        public static int jhs_wheel_bg = 2130837837;
        public static int jhs_wheel_speed = 2130837838;
        public static int jhs_wheel_speed_selected = 2130837839;
        public static int jhs_wheel_val = 2130837840;
        public static int jhs_you_hui_quan_label = 2130837841;
        public static int jkl_content_board = 2130837842;
        public static int jkl_copy_success_logo = 2130837843;
        public static int jukouling_dialog_bg = 2130837844;
        public static int jukouling_dialog_close = 2130837845;
        public static int jukouling_logo = 2130837846;
        public static int jukouling_reload = 2130837847;
        public static int jus_jui_ic_popup_url = 2130837848;
        public static int mtopsdk_checkcode_button_normal = 2130837849;
        public static int mtopsdk_checkcode_logo = 2130837850;
        public static int nearlyaround = 2130837851;
        public static int poplayer_close_btn = 2130837852;
        public static int poplayer_console_bar_icon = 2130837853;
        public static int poplayer_console_drop_corner = 2130837854;
        public static int psts_tab_bg = 2130837855;
        public static int push_message_bg = 2130837856;
        public static int push_message_icon = 2130837857;
        public static int push_tip_bg = 2130837858;
        public static int tb_icon_navibar_default_right = 2130837859;
        public static int tbavsdk_close_img = 2130837860;
        public static int tbavsdk_custom_progressbar = 2130837861;
        public static int tbavsdk_custom_seekbar = 2130837862;
        public static int tbavsdk_loading = 2130837863;
        public static int tbavsdk_selector_video_btn_refresh = 2130837864;
        public static int tbavsdk_video_btn_pause = 2130837865;
        public static int tbavsdk_video_btn_start = 2130837866;
        public static int tbavsdk_video_close = 2130837867;
        public static int tbavsdk_video_fullscreen = 2130837868;
        public static int tbavsdk_video_layer_close = 2130837869;
        public static int tbavsdk_video_loading = 2130837870;
        public static int tbavsdk_video_play_background = 2130837871;
        public static int tbavsdk_video_progress_thumb = 2130837872;
        public static int tbavsdk_video_refresh = 2130837873;
        public static int tbavsdk_video_refresh_active = 2130837874;
        public static int tbavsdk_video_silence_play = 2130837875;
        public static int tbavsdk_video_unfullscreen = 2130837876;
        public static int trade_service_bg = 2130837877;
        public static int trade_service_border_bg = 2130837878;
        public static int trade_wheel_center = 2130837879;
        public static int uik_list_logo = 2130837880;
        public static int uik_shape_waitview = 2130837881;
        public static int vpi__tab_indicator = 2130837882;
        public static int vpi__tab_selected_focused_holo = 2130837883;
        public static int vpi__tab_selected_holo = 2130837884;
        public static int vpi__tab_selected_pressed_holo = 2130837885;
        public static int vpi__tab_unselected_focused_holo = 2130837886;
        public static int vpi__tab_unselected_holo = 2130837887;
        public static int vpi__tab_unselected_pressed_holo = 2130837888;
        public static int wa_content_error_logo = 2130837889;
        public static int yw_1222 = 2130837890;
        public static int yw_1222_mwua = 2130837891;
    }

    /**
     * Dimension identifiers. Apart from jhs_category_item_margin_goods, the values climb by one in
     * listing order, from activity_horizontal_margin at 2131361792 to uik_ringWidth at 2131361905,
     * 114 names over 114 numbers. The listing sorts names as text, which sets where numbered names
     * fall, as the groups below show.
     */
    public static final class Dimension {
        public static int activity_horizontal_margin = 2131361792;
        public static int activity_vertical_margin = 2131361793;
        public static int default_circle_indicator_radius = 2131361794;
        public static int default_circle_indicator_stroke_width = 2131361795;
        public static int default_line_indicator_gap_width = 2131361796;
        public static int default_line_indicator_line_width = 2131361797;
        public static int default_line_indicator_stroke_width = 2131361798;
        public static int default_title_indicator_clip_padding = 2131361799;
        public static int default_title_indicator_footer_indicator_height = 2131361800;
        public static int default_title_indicator_footer_indicator_underline_padding = 2131361801;
        public static int default_title_indicator_footer_line_height = 2131361802;
        public static int default_title_indicator_footer_padding = 2131361803;
        public static int default_title_indicator_text_size = 2131361804;
        public static int default_title_indicator_title_padding = 2131361805;
        public static int default_title_indicator_top_padding = 2131361806;
        public static int fab_margin = 2131361807;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131361808;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131361809;
        public static int item_touch_helper_swipe_escape_velocity = 2131361810;
        public static int jhs_atmosphere_icon_height = 2131361811;
        public static int jhs_atmosphere_line_height = 2131361812;
        public static int jhs_atmosphere_pic_height = 2131361813;
        /**
         * Text sorting puts _10 before _2, so jhs_box_zdq_item_10 holds 2131361814 and _2, _4, _6
         * and _8 follow at 2131361815 to 2131361818. The numeric suffix of a name therefore has no
         * bearing on the order or size of its value.
         */
        public static int jhs_box_zdq_item_10 = 2131361814;
        public static int jhs_box_zdq_item_2 = 2131361815;
        public static int jhs_box_zdq_item_4 = 2131361816;
        public static int jhs_box_zdq_item_6 = 2131361817;
        public static int jhs_box_zdq_item_8 = 2131361818;
        public static int jhs_brand_list_divider_width = 2131361819;
        public static int jhs_business_icon_height = 2131361820;
        public static int jhs_business_pic_height = 2131361821;
        /**
         * jhs_category_item_margin_goods is the only name here outside the main run, at 755236864.
         * The similar jhs_item_margin_goods is a different field with 2131361846 from the main
         * run. Mixing them up gives a number from a different range, not a nearby one.
         */
        public static int jhs_category_item_margin_goods = 755236864;
        public static int jhs_event_icon_width = 2131361822;
        public static int jhs_event_pic_width = 2131361823;
        public static int jhs_extra_f100 = 2131361824;
        /**
         * The jhs_f names also sort as text. jhs_f10 through jhs_f36 hold 2131361825 to
         * 2131361833, and jhs_f9, listed last, has the largest value, 2131361834, while
         * jhs_extra_f100 comes first at 2131361824. The jhs_jui_layout_ names below show the same
         * effect: _0 is 2131361853, _10 through _40 follow, and _5 comes last at 2131361859.
         */
        public static int jhs_f10 = 2131361825;
        public static int jhs_f12 = 2131361826;
        public static int jhs_f14 = 2131361827;
        public static int jhs_f16 = 2131361828;
        public static int jhs_f18 = 2131361829;
        public static int jhs_f20 = 2131361830;
        public static int jhs_f24 = 2131361831;
        public static int jhs_f28 = 2131361832;
        public static int jhs_f36 = 2131361833;
        public static int jhs_f9 = 2131361834;
        public static int jhs_global_img_item_height_large = 2131361835;
        public static int jhs_global_img_item_width_large = 2131361836;
        public static int jhs_height_actionbar = 2131361837;
        public static int jhs_height_bottom_tab = 2131361838;
        public static int jhs_height_pop_menu = 2131361839;
        public static int jhs_img_pop_menu = 2131361840;
        public static int jhs_item_brand_more_padding_bottom = 2131361841;
        public static int jhs_item_brand_more_padding_top = 2131361842;
        public static int jhs_item_footer_padding_bottom = 2131361843;
        public static int jhs_item_footer_padding_top = 2131361844;
        public static int jhs_item_margin_bottom = 2131361845;
        public static int jhs_item_margin_goods = 2131361846;
        public static int jhs_item_title_line_extra = 2131361847;
        public static int jhs_item_title_padding_right = 2131361848;
        public static int jhs_jui_height_actionbar = 2131361849;
        public static int jhs_jui_height_pop_menu = 2131361850;
        public static int jhs_jui_img_pop_menu = 2131361851;
        public static int jhs_jui_item_space = 2131361852;
        public static int jhs_jui_layout_0 = 2131361853;
        public static int jhs_jui_layout_10 = 2131361854;
        public static int jhs_jui_layout_15 = 2131361855;
        public static int jhs_jui_layout_20 = 2131361856;
        public static int jhs_jui_layout_25 = 2131361857;
        public static int jhs_jui_layout_40 = 2131361858;
        public static int jhs_jui_layout_5 = 2131361859;
        public static int jhs_jui_line_pop_menu = 2131361860;
        public static int jhs_jui_news_block_height = 2131361861;
        public static int jhs_jui_pop_menu_height = 2131361862;
        public static int jhs_jui_qr_logo_size = 2131361863;
        public static int jhs_jui_qr_share_img_size = 2131361864;
        public static int jhs_jui_space_pop_menu = 2131361865;
        public static int jhs_jutou_header = 2131361866;
        public static int jhs_jutou_header_banner_over_scroll = 2131361867;
        public static int jhs_jutou_header_hide = 2131361868;
        public static int jhs_jutou_header_normal = 2131361869;
        public static int jhs_jutou_header_over_scroll = 2131361870;
        public static int jhs_jutou_header_over_scroll_negative = 2131361871;
        public static int jhs_jutou_header_refresh_line = 2131361872;
        public static int jhs_life_footer_height = 2131361873;
        public static int jhs_life_popup_dx = 2131361874;
        public static int jhs_life_popup_height = 2131361875;
        public static int jhs_line_pop_menu = 2131361876;
        public static int jhs_list_item_padding = 2131361877;
        public static int jhs_list_item_padding_extra = 2131361878;
        public static int jhs_list_item_padding_left = 2131361879;
        public static int jhs_list_item_padding_right = 2131361880;
        public static int jhs_list_item_padding_top = 2131361881;
        public static int jhs_news_block_height = 2131361882;
        public static int jhs_notification_logo_height = 2131361883;
        public static int jhs_notification_operation_image_height = 2131361884;
        public static int jhs_pop_menu_height = 2131361885;
        public static int jhs_qr_logo_size = 2131361886;
        public static int jhs_qr_share_img_size = 2131361887;
        public static int jhs_search_clear_text_height = 2131361888;
        public static int jhs_search_clear_text_width = 2131361889;
        public static int jhs_search_edit_layout_left = 2131361890;
        public static int jhs_search_edit_layout_left_1 = 2131361891;
        public static int jhs_search_edit_layout_right = 2131361892;
        public static int jhs_search_edit_layout_right_1 = 2131361893;
        public static int jhs_space_pop_menu = 2131361894;
        public static int jhs_title_icon_height = 2131361895;
        public static int jhs_title_pic_height = 2131361896;
        public static int jhs_today_retui_height = 2131361897;
        public static int jhs_today_retui_layout_height = 2131361898;
        public static int jhs_today_retui_padding = 2131361899;
        public static int jhs_today_title = 2131361900;
        public static int jhs_tv_atmosphere_margin_Right = 2131361901;
        public static int testtesttest = 2131361902;
        /**
         * uik_progressTextSize, uik_ringSize and uik_ringWidth also appear in Attr, with different
         * numbers. Dimension.uik_ringSize is 2131361904 while Attr.uik_ringSize is 2130772071, so
         * the class qualifier decides which number a caller gets. Color has
         * uik_progressBackground, uik_progressTextColor and uik_ringColor on the same pattern.
         */
        public static int uik_progressTextSize = 2131361903;
        public static int uik_ringSize = 2131361904;
        public static int uik_ringWidth = 2131361905;
    }

    /**
     * Color identifiers. 320 of the names step by one in listing order from PT_F_K at 2131296256
     * to vpi__bright_foreground_inverse_holo_light at 2131296575. Ten names fall outside that
     * stepping: nine hold 2131296576 to 2131296584, and jhs_category_indicator_text_color holds
     * 755499008. So the listing position of those ten says nothing about their values.
     */
    public static final class Color {
        public static int PT_F_K = 2131296256;
        public static int PT_F_L = 2131296257;
        public static int PT_F_M = 2131296258;
        public static int TC_A_A = 2131296259;
        public static int TC_A_B = 2131296260;
        public static int TC_A_C = 2131296261;
        public static int TC_A_D = 2131296262;
        public static int TC_A_E = 2131296263;
        public static int TC_A_F = 2131296264;
        public static int TC_A_G = 2131296265;
        public static int TC_A_H = 2131296266;
        public static int TC_D_D = 2131296267;
        public static int colorAccent = 2131296268;
        public static int colorPrimary = 2131296269;
        public static int colorPrimaryDark = 2131296270;
        public static int default_circle_indicator_fill_color = 2131296271;
        public static int default_circle_indicator_page_color = 2131296272;
        public static int default_circle_indicator_stroke_color = 2131296273;
        public static int default_line_indicator_selected_color = 2131296274;
        public static int default_line_indicator_unselected_color = 2131296275;
        public static int default_title_indicator_footer_color = 2131296276;
        public static int default_title_indicator_selected_color = 2131296277;
        public static int default_title_indicator_text_color = 2131296278;
        public static int default_underline_indicator_selected_color = 2131296279;
        public static int dw_interactive_sdk_orange_a = 2131296280;
        public static int dw_interactive_sdk_white_b = 2131296281;
        public static int jhs_AliceBlue = 2131296282;
        public static int jhs_AntiqueWhite = 2131296283;
        public static int jhs_Aqua = 2131296284;
        public static int jhs_Aquamarine = 2131296285;
        public static int jhs_Azure = 2131296286;
        public static int jhs_Beige = 2131296287;
        public static int jhs_Bisque = 2131296288;
        public static int jhs_Black = 2131296289;
        public static int jhs_BlanchedAlmond = 2131296290;
        public static int jhs_Blue = 2131296291;
        public static int jhs_BlueViolet = 2131296292;
        public static int jhs_Brown = 2131296293;
        public static int jhs_BurlyWood = 2131296294;
        public static int jhs_C = 2131296295;
        public static int jhs_C1 = 2131296296;
        public static int jhs_C_white = 2131296297;
        public static int jhs_CadetBlue = 2131296298;
        public static int jhs_Chartreuse = 2131296299;
        public static int jhs_Chocolate = 2131296300;
        public static int jhs_Coral = 2131296301;
        public static int jhs_CornflowerBlue = 2131296302;
        public static int jhs_Cornsilk = 2131296303;
        public static int jhs_Crimson = 2131296304;
        public static int jhs_Cyan = 2131296305;
        public static int jhs_D = 2131296306;
        public static int jhs_DarkBlue = 2131296307;
        public static int jhs_DarkCyan = 2131296308;
        public static int jhs_DarkGoldenrod = 2131296309;
        public static int jhs_DarkGray = 2131296310;
        public static int jhs_DarkGreen = 2131296311;
        public static int jhs_DarkKhaki = 2131296312;
        public static int jhs_DarkMagenta = 2131296313;
        public static int jhs_DarkOliveGreen = 2131296314;
        public static int jhs_DarkOrange = 2131296315;
        public static int jhs_DarkOrchid = 2131296316;
        public static int jhs_DarkSalmon = 2131296317;
        public static int jhs_DarkSeaGreen = 2131296318;
        public static int jhs_DarkSlateBlue = 2131296319;
        public static int jhs_DarkSlateGray = 2131296320;
        public static int jhs_DarkTurquoise = 2131296321;
        public static int jhs_DarkViolet = 2131296322;
        public static int jhs_DeepPink = 2131296323;
        public static int jhs_DeepSkyBlue = 2131296324;
        public static int jhs_DimGray = 2131296325;
        public static int jhs_DodgerBlue = 2131296326;
        public static int jhs_FireBrick = 2131296327;
        public static int jhs_FloralWhite = 2131296328;
        public static int jhs_ForestGreen = 2131296329;
        public static int jhs_Fuchsia = 2131296330;
        public static int jhs_G = 2131296331;
        public static int jhs_Gainsboro = 2131296332;
        public static int jhs_GhostWhite = 2131296333;
        public static int jhs_Gold = 2131296334;
        public static int jhs_Goldenrod = 2131296335;
        public static int jhs_Gray = 2131296336;
        public static int jhs_Green = 2131296337;
        public static int jhs_GreenYellow = 2131296338;
        public static int jhs_Honeydew = 2131296339;
        public static int jhs_HotPink = 2131296340;
        public static int jhs_IndianRed = 2131296341;
        public static int jhs_Indigo = 2131296342;
        public static int jhs_Ivory = 2131296343;
        public static int jhs_Khaki = 2131296344;
        public static int jhs_Lavender = 2131296345;
        public static int jhs_LavenderBlush = 2131296346;
        public static int jhs_LemonChiffon = 2131296347;
        public static int jhs_LightBlue = 2131296348;
        public static int jhs_LightCoral = 2131296349;
        public static int jhs_LightCyan = 2131296350;
        public static int jhs_LightGoldenrodYellow = 2131296351;
        public static int jhs_LightGray = 2131296352;
        public static int jhs_LightGreen = 2131296353;
        public static int jhs_LightGrey = 2131296354;
        public static int jhs_LightLimeGreen = 2131296355;
        public static int jhs_LightOrangeRed = 2131296356;
        public static int jhs_LightPink = 2131296357;
        public static int jhs_LightRed = 2131296358;
        public static int jhs_LightSalmon = 2131296359;
        public static int jhs_LightSeaGreen = 2131296360;
        public static int jhs_LightSkyBlue = 2131296361;
        public static int jhs_LightSlateGray = 2131296362;
        public static int jhs_LightSteelBlue = 2131296363;
        public static int jhs_LightWhite = 2131296364;
        public static int jhs_LightYellow = 2131296365;
        public static int jhs_Lime = 2131296366;
        public static int jhs_LimeGreen = 2131296367;
        public static int jhs_Linen = 2131296368;
        public static int jhs_Magenta = 2131296369;
        public static int jhs_Maroon = 2131296370;
        public static int jhs_MediumAquamarine = 2131296371;
        public static int jhs_MediumBlue = 2131296372;
        public static int jhs_MediumOrchid = 2131296373;
        public static int jhs_MediumPurple = 2131296374;
        public static int jhs_MediumSeaGreen = 2131296375;
        public static int jhs_MediumSlateBlue = 2131296376;
        public static int jhs_MediumSpringGreen = 2131296377;
        public static int jhs_MediumTurquoise = 2131296378;
        public static int jhs_MediumVioletRed = 2131296379;
        public static int jhs_MidnightBlue = 2131296380;
        public static int jhs_MintCream = 2131296381;
        public static int jhs_MistyRose = 2131296382;
        public static int jhs_Moccasin = 2131296383;
        public static int jhs_NavajoWhite = 2131296384;
        public static int jhs_Navy = 2131296385;
        public static int jhs_NoChance = 2131296386;
        public static int jhs_OldLace = 2131296387;
        public static int jhs_Olive = 2131296388;
        public static int jhs_OliveDrab = 2131296389;
        public static int jhs_Orange = 2131296390;
        public static int jhs_OrangeRed = 2131296391;
        public static int jhs_Orchid = 2131296392;
        public static int jhs_P = 2131296393;
        public static int jhs_PaleGoldenrod = 2131296394;
        public static int jhs_PaleGreen = 2131296395;
        public static int jhs_PaleTurquoise = 2131296396;
        public static int jhs_PaleVioletRed = 2131296397;
        public static int jhs_PapayaWhip = 2131296398;
        public static int jhs_PeachPuff = 2131296399;
        public static int jhs_Peru = 2131296400;
        public static int jhs_Pink = 2131296401;
        public static int jhs_Plum = 2131296402;
        public static int jhs_PowderBlue = 2131296403;
        public static int jhs_Purple = 2131296404;
        public static int jhs_Q = 2131296405;
        public static int jhs_Red = 2131296406;
        public static int jhs_RosyBrown = 2131296407;
        public static int jhs_RoyalBlue = 2131296408;
        public static int jhs_SaddleBrown = 2131296409;
        public static int jhs_Salmon = 2131296410;
        public static int jhs_SandyBrown = 2131296411;
        public static int jhs_ScheduleOrder = 2131296412;
        public static int jhs_SeaGreen = 2131296413;
        public static int jhs_Seashell = 2131296414;
        public static int jhs_Sienna = 2131296415;
        public static int jhs_Silver = 2131296416;
        public static int jhs_SkyBlue = 2131296417;
        public static int jhs_SlateBlue = 2131296418;
        public static int jhs_SlateGray = 2131296419;
        public static int jhs_Snow = 2131296420;
        public static int jhs_SpringGreen = 2131296421;
        public static int jhs_SteelBlue = 2131296422;
        public static int jhs_T = 2131296423;
        public static int jhs_Tan = 2131296424;
        public static int jhs_Teal = 2131296425;
        public static int jhs_Thistle = 2131296426;
        public static int jhs_Tomato = 2131296427;
        public static int jhs_Turquoise = 2131296428;
        public static int jhs_U = 2131296429;
        public static int jhs_Violet = 2131296430;
        public static int jhs_Wheat = 2131296431;
        public static int jhs_White = 2131296432;
        public static int jhs_WhiteSmoke = 2131296433;
        public static int jhs_WillBegin = 2131296434;
        public static int jhs_Yellow = 2131296435;
        public static int jhs_YellowGreen = 2131296436;
        public static int jhs_a = 2131296437;
        public static int jhs_abc_list_selector_enabled = 2131296438;
        public static int jhs_action_item_border = 2131296439;
        /**
         * jhs_actionbar_indicator_text_color is the first of the nine names whose value lies past
         * the main run, at 2131296576. The main run skips it: jhs_action_item_border above is
         * 2131296439 and jhs_address_action_item_border below is 2131296440.
         */
        public static int jhs_actionbar_indicator_text_color = 2131296576;
        public static int jhs_address_action_item_border = 2131296440;
        public static int jhs_aqua = 2131296441;
        public static int jhs_background = 2131296442;
        public static int jhs_bg_actionbar_bt_enhanced_pressed = 2131296443;
        public static int jhs_bg_actionbar_bt_pressed = 2131296444;
        public static int jhs_bg_divider = 2131296445;
        public static int jhs_big_K = 2131296446;
        public static int jhs_black = 2131296447;
        public static int jhs_blue = 2131296448;
        public static int jhs_body33 = 2131296449;
        public static int jhs_body66 = 2131296450;
        public static int jhs_body99 = 2131296451;
        public static int jhs_bodyGrey = 2131296452;
        public static int jhs_bodyGreyLight = 2131296453;
        public static int jhs_box_zdq_txt_old_price = 2131296454;
        public static int jhs_box_zdq_txt_status_chance = 2131296455;
        public static int jhs_box_zdq_txt_title = 2131296456;
        public static int jhs_c_black = 2131296457;
        public static int jhs_c_black_05 = 2131296458;
        public static int jhs_c_black_10 = 2131296459;
        public static int jhs_c_black_30 = 2131296460;
        public static int jhs_c_blue = 2131296461;
        public static int jhs_c_brand = 2131296462;
        public static int jhs_c_coupon = 2131296463;
        public static int jhs_c_dark = 2131296464;
        public static int jhs_c_gray = 2131296465;
        public static int jhs_c_green = 2131296466;
        public static int jhs_c_lightgray = 2131296467;
        public static int jhs_c_lightsilver = 2131296468;
        public static int jhs_c_main = 2131296469;
        public static int jhs_c_overdue = 2131296470;
        public static int jhs_c_pink = 2131296471;
        public static int jhs_c_sellpoint = 2131296472;
        public static int jhs_c_shopcar = 2131296473;
        public static int jhs_c_silver = 2131296474;
        public static int jhs_c_white = 2131296475;
        public static int jhs_c_white_30 = 2131296476;
        public static int jhs_c_white_50 = 2131296477;
        public static int jhs_c_white_80 = 2131296478;
        public static int jhs_c_whiteblur = 2131296479;
        public static int jhs_c_whitesmoke = 2131296480;
        public static int jhs_c_yellow = 2131296481;
        /**
         * jhs_category_indicator_text_color holds 755499008, outside both runs of this class.
         * jhs_color_action_bar and jhs_color_sort_text just below hold 2131296577 and 2131296578,
         * from the later run. jhs_c_yellow above (2131296481) and jhs_d further down (2131296482)
         * are adjacent in the main run.
         */
        public static int jhs_category_indicator_text_color = 755499008;
        public static int jhs_color_action_bar = 2131296577;
        public static int jhs_color_sort_text = 2131296578;
        public static int jhs_d = 2131296482;
        public static int jhs_darkpink = 2131296483;
        public static int jhs_detail_buy_number = 2131296484;
        public static int jhs_dialog_button_color = 2131296485;
        public static int jhs_dialog_title_color = 2131296486;
        public static int jhs_e = 2131296487;
        public static int jhs_facebook_primary_color = 2131296488;
        public static int jhs_facebook_secondary_color = 2131296489;
        public static int jhs_fuchsia = 2131296490;
        public static int jhs_global_background = 2131296491;
        public static int jhs_global_bg_default = 2131296492;
        public static int jhs_gray = 2131296493;
        public static int jhs_green = 2131296494;
        public static int jhs_hasChance = 2131296495;
        /**
         * jhs_indicator_text_color, at 2131296579, is distinct from
         * jhs_category_indicator_text_color, at 755499008. It is also distinct from the other
         * indicator colors in the later run: jhs_jui_ at 2131296580, jhs_jutou_ at 2131296581 and
         * jhs_pinpaituan_ at 2131296582. jhs_actionbar_indicator_text_color, at 2131296576, is one
         * more separate number.
         */
        public static int jhs_indicator_text_color = 2131296579;
        public static int jhs_itemListExtraInfo = 2131296496;
        public static int jhs_item_describe = 2131296497;
        public static int jhs_jui_c_main = 2131296498;
        public static int jhs_jui_dialog_button_color = 2131296499;
        public static int jhs_jui_dialog_title_color = 2131296500;
        public static int jhs_jui_indicator_text_color = 2131296580;
        public static int jhs_jutou_indicator_text_color = 2131296581;
        public static int jhs_lifeSortCategoryUnSelected = 2131296501;
        public static int jhs_lifeSortTabSelected = 2131296502;
        public static int jhs_lifeSortTabUnSelected = 2131296503;
        public static int jhs_lifeSortTabbgUnSelected = 2131296504;
        public static int jhs_light_gray = 2131296505;
        public static int jhs_lime = 2131296506;
        public static int jhs_listDivider = 2131296507;
        public static int jhs_list_item_title_color = 2131296508;
        public static int jhs_list_origin_price_color = 2131296509;
        public static int jhs_list_sold_count_color = 2131296510;
        public static int jhs_list_soldcount_color = 2131296511;
        public static int jhs_maroon = 2131296512;
        public static int jhs_msg_box_title_color = 2131296513;
        public static int jhs_navy = 2131296514;
        public static int jhs_notification_shortcut_text = 2131296515;
        public static int jhs_olive = 2131296516;
        public static int jhs_pinpaituan_indicator_text_color = 2131296582;
        public static int jhs_pop_item_selected = 2131296517;
        public static int jhs_pop_menu_shadow_color = 2131296518;
        public static int jhs_purple = 2131296519;
        public static int jhs_purplishRed = 2131296520;
        public static int jhs_red = 2131296521;
        public static int jhs_search_sort_divider = 2131296522;
        public static int jhs_search_sort_text_focus = 2131296523;
        public static int jhs_search_sort_text_normal = 2131296524;
        public static int jhs_share_cancel_text = 2131296525;
        public static int jhs_share_text = 2131296526;
        public static int jhs_silver = 2131296527;
        public static int jhs_spark_primary_color = 2131296528;
        public static int jhs_spark_secondary_color = 2131296529;
        public static int jhs_teal = 2131296530;
        public static int jhs_text_color_tab_normal = 2131296531;
        public static int jhs_tips_bg_color = 2131296532;
        public static int jhs_today_retui_bg_color = 2131296533;
        public static int jhs_today_retui_color = 2131296534;
        public static int jhs_transparent = 2131296535;
        public static int jhs_tv_atmosphere = 2131296536;
        public static int jhs_want_to_buy_color = 2131296537;
        public static int jhs_white = 2131296538;
        public static int jhs_yellow = 2131296539;
        public static int jui_c_black = 2131296540;
        public static int jui_c_dark = 2131296541;
        public static int jui_c_gray = 2131296542;
        public static int jui_c_lightgray = 2131296543;
        public static int jui_c_lightsilver = 2131296544;
        public static int jui_c_silver = 2131296545;
        public static int jui_c_white = 2131296546;
        public static int jui_c_whiteblur = 2131296547;
        public static int jui_c_whitesmoke = 2131296548;
        public static int mtopsdk_checkcode_backgroud_Color = 2131296549;
        public static int mtopsdk_checkcode_button_text_Color = 2131296550;
        public static int mtopsdk_checkcode_edit_text_Color = 2131296551;
        public static int purchase_data_picker_dialog_title = 2131296552;
        public static int purchase_dialog_cancel_btn = 2131296553;
        public static int purchase_dialog_confirm_btn = 2131296554;
        public static int purchase_float_tips_bg = 2131296555;
        public static int purchase_price = 2131296556;
        public static int purchase_quantity_dialog_title = 2131296557;
        public static int purchase_select_dialog_title = 2131296558;
        public static int tbavsdk_black_a = 2131296559;
        public static int tbavsdk_progress = 2131296560;
        public static int tbavsdk_transparent = 2131296561;
        public static int tbavsdk_white = 2131296562;
        public static int tbavsdk_white_a = 2131296563;
        public static int tbavsdk_white_b = 2131296564;
        public static int uik_progressBackground = 2131296565;
        public static int uik_progressTextColor = 2131296566;
        public static int uik_ringColor = 2131296567;
        public static int vpi__background_holo_dark = 2131296568;
        public static int vpi__background_holo_light = 2131296569;
        public static int vpi__bright_foreground_disabled_holo_dark = 2131296570;
        public static int vpi__bright_foreground_disabled_holo_light = 2131296571;
        public static int vpi__bright_foreground_holo_dark = 2131296572;
        public static int vpi__bright_foreground_holo_light = 2131296573;
        public static int vpi__bright_foreground_inverse_holo_dark = 2131296574;
        public static int vpi__bright_foreground_inverse_holo_light = 2131296575;
        /**
         * vpi__dark_theme and vpi__light_theme, at 2131296583 and 2131296584, close the later run,
         * so they are the largest values here even though vpi__light_theme shares its prefix with
         * the vpi__ names above. Those end the main run at 2131296575.
         */
        public static int vpi__dark_theme = 2131296583;
        public static int vpi__light_theme = 2131296584;
    }

    /**
     * Attribute identifiers, listed by name. Its 158 fields span 2130771968 to 2130772125, a range
     * of exactly 158 numbers. Each Attrs array entry of 2130771968 or more equals one of these
     * fields, so changing a value here also means changing the matching array entries. Those
     * arrays may then need reordering and their index constants renumbering to stay ascending.
     */
    public static final class Attr {
        public static int animResId = 2130771985;
        public static int anima_drawable = 2130772042;
        public static int anima_paused = 2130772043;
        public static int animateIndicatorColor = 2130772014;
        public static int animateType = 2130772013;
        public static int animation = 2130772066;
        public static int behindOffset = 2130772029;
        public static int behindScrollScale = 2130772031;
        public static int behindWidth = 2130772030;
        /**
         * 2130771968 is the smallest value in this class. It appears in two arrays at different
         * slots: CirclePageIndicator at 2 and LinePageIndicator at 1. A change here would have to
         * be made in both places, and any new position would ripple into the index constants of
         * both arrays.
         */
        public static int centered = 2130771968;
        public static int clipPadding = 2130772077;
        public static int defaultImage = 2130771988;
        public static int divider_color = 2130772049;
        public static int divider_padding = 2130772052;
        public static int errorImage = 2130771989;
        public static int extendedViewFeature = 2130771981;
        public static int fadeDegree = 2130772037;
        public static int fadeEnabled = 2130772036;
        public static int fadeLength = 2130772112;
        public static int fades = 2130772110;
        public static int fillColor = 2130771976;
        public static int footerColor = 2130772078;
        public static int footerIndicatorHeight = 2130772081;
        public static int footerIndicatorStyle = 2130772080;
        public static int footerIndicatorUnderlinePadding = 2130772082;
        public static int footerLineHeight = 2130772079;
        public static int footerPadding = 2130772083;
        public static int fraction = 2130772011;
        public static int gapWidth = 2130772045;
        public static int hasStickyHeaders = 2130772067;
        public static int indicatorLineColor = 2130772016;
        public static int indicatorLineHeight = 2130772015;
        public static int indicatorLineMinWidth = 2130772017;
        public static int indicatorTextColor = 2130772018;
        public static int indicatorTextSelectedColor = 2130772019;
        public static int indicatorTrangleColor = 2130772023;
        public static int indicatorTrangleHeight = 2130772022;
        public static int indicatorTrangleLineHeight = 2130772020;
        public static int indicatorTrangleWidth = 2130772021;
        public static int indicator_color = 2130772047;
        public static int indicator_height = 2130772050;
        public static int innerShadowColor = 2130771991;
        public static int innerShadowWidth = 2130771990;
        public static int isDrawingListUnderStickyHeader = 2130772068;
        public static int jhsradius = 2130771978;
        public static int juallowSingleTap = 2130772006;
        public static int juanimateOnClick = 2130772007;
        public static int jubottomOffset = 2130772004;
        /**
         * The ju-prefixed values here interleave with the unprefixed ones by number: jucentered
         * 2130771969, juselectedColor 2130771970, justrokeWidth 2130771971, juunselectedColor
         * 2130771972, then selectedColor 2130771973 and strokeWidth 2130771974. Inserting a value
         * in this stretch would change ranks, and so slots, in every array holding values above
         * it.
         */
        public static int jucentered = 2130771969;
        public static int jucontent = 2130772003;
        public static int judirection = 2130772001;
        public static int jufadeDelay = 2130772111;
        public static int jufillColor = 2130771992;
        public static int juhandle = 2130772002;
        public static int jupageColor = 2130771993;
        public static int juradius = 2130771994;
        public static int juselectedColor = 2130771970;
        public static int jusnap = 2130771995;
        public static int justrokeColor = 2130771996;
        public static int justrokeWidth = 2130771971;
        public static int jutopOffset = 2130772005;
        public static int juunselectedColor = 2130771972;
        public static int layoutManager = 2130772062;
        public static int lineColor = 2130771998;
        public static int lineHeight = 2130771997;
        public static int linePosition = 2130772084;
        public static int lineWidth = 2130772044;
        public static int maxRefreshHeight = 2130772009;
        public static int maxZoomScale = 2130771984;
        public static int minRefreshHeight = 2130772010;
        public static int minZoomScale = 2130771983;
        public static int mode = 2130772026;
        public static int motionDetect = 2130772061;
        public static int motionDistanceX = 2130772058;
        public static int motionDistanceY = 2130772059;
        public static int motionTiltSensitivity = 2130772060;
        public static int movie = 2130772040;
        public static int movie_paused = 2130772041;
        public static int pageColor = 2130771977;
        public static int remainHeight = 2130772012;
        public static int reverseLayout = 2130772064;
        public static int roundCorners = 2130771987;
        public static int scroll_offset = 2130772054;
        public static int selectedBold = 2130772085;
        /**
         * 2130771973 appears in three arrays at three slots: LinePageIndicator 2,
         * TitlePageIndicator 3 and UnderlinePageIndicator 1. Each index constant named
         * _selectedColor is tied to its own array's layout, so none of them can be used to read
         * another array's data.
         */
        public static int selectedColor = 2130771973;
        public static int selectorDrawable = 2130772039;
        public static int selectorEnabled = 2130772038;
        public static int shadowDrawable = 2130772034;
        public static int shadowWidth = 2130772035;
        public static int should_expand = 2130772056;
        public static int showAsCircle = 2130771986;
        public static int snap = 2130771979;
        public static int spanCount = 2130772063;
        public static int sparkbutton_activeImage = 2130772120;
        public static int sparkbutton_animationSpeed = 2130772125;
        public static int sparkbutton_iconSize = 2130772119;
        public static int sparkbutton_inActiveImage = 2130772121;
        public static int sparkbutton_pressOnTouch = 2130772124;
        public static int sparkbutton_primaryColor = 2130772122;
        public static int sparkbutton_secondaryColor = 2130772123;
        public static int stackFromEnd = 2130772065;
        public static int strokeColor = 2130771980;
        /**
         * 2130771974 appears at slot 3 in both CirclePageIndicator and LinePageIndicator, because
         * each has three smaller values ahead of it. strokeColor, at 2130771980, belongs to
         * CirclePageIndicator only, at slot 8.
         */
        public static int strokeWidth = 2130771974;
        public static int tabLineWidth = 2130772000;
        public static int tab_background = 2130772055;
        public static int tab_padding_left_right = 2130772053;
        public static int tab_style = 2130771999;
        public static int text_all_caps = 2130772057;
        public static int thumb = 2130772046;
        public static int titlePadding = 2130772086;
        public static int topBottomLineColor = 2130772025;
        public static int topBottomLineHeight = 2130772024;
        public static int topPadding = 2130772087;
        public static int touchModeAbove = 2130772032;
        public static int touchModeBehind = 2130772033;
        public static int trade_horizontal_space = 2130772088;
        public static int trade_max_visible_num = 2130772089;
        public static int trade_text_size_unit = 2130772109;
        /**
         * The nineteen trade_uik_ values, 2130772090 to 2130772108, are the whole
         * TradeFeatureNameSpace array in order. The array slot of any of them is its value minus
         * 2130772090; for example, trade_uik_autoScaleFeature at 2130772102 sits at 12.
         */
        public static int trade_uik_autoScaleFeature = 2130772102;
        public static int trade_uik_binaryPageFeature = 2130772095;
        public static int trade_uik_bounceScrollFeature = 2130772100;
        public static int trade_uik_cellAnimatorFeature = 2130772105;
        public static int trade_uik_clickDrawableMaskFeature = 2130772090;
        public static int trade_uik_clickViewMaskFeature = 2130772094;
        public static int trade_uik_dragToRefreshFeature = 2130772107;
        public static int trade_uik_imageShapeFeature = 2130772108;
        public static int trade_uik_imagesavefeature = 2130772104;
        public static int trade_uik_parallaxScrollFeature = 2130772099;
        public static int trade_uik_pencilShapeFeature = 2130772101;
        public static int trade_uik_pinnedHeaderFeature = 2130772096;
        public static int trade_uik_pullToRefreshFeature = 2130772097;
        public static int trade_uik_ratioFeature = 2130772091;
        public static int trade_uik_recyclerCellAnimatorFeature = 2130772106;
        public static int trade_uik_rotateFeature = 2130772103;
        public static int trade_uik_roundFeature = 2130772092;
        public static int trade_uik_roundRectFeature = 2130772093;
        public static int trade_uik_stickyScrollFeature = 2130772098;
        public static int uik_progressAlpha = 2130772075;
        public static int uik_progressBackground = 2130772076;
        public static int uik_progressText = 2130772072;
        public static int uik_progressTextColor = 2130772074;
        public static int uik_progressTextSize = 2130772073;
        public static int uik_ringColor = 2130772069;
        public static int uik_ringSize = 2130772071;
        public static int uik_ringWidth = 2130772070;
        public static int underline_color = 2130772048;
        public static int underline_height = 2130772051;
        public static int unselectedColor = 2130771975;
        public static int useLoading = 2130771982;
        public static int viewAbove = 2130772027;
        public static int viewBehind = 2130772028;
        /**
         * The six vpi page indicator style values, 2130772113 to 2130772118, make up the
         * ViewPagerIndicator array. vpiScrollIndicatorStyle, at 2130772008, is far below them and
         * belongs instead to the single-entry JhsScrollContainerIndicator array. Despite the
         * shared prefix, it is not reachable through ViewPagerIndicator indexes.
         */
        public static int vpiCirclePageIndicatorStyle = 2130772113;
        public static int vpiIconPageIndicatorStyle = 2130772114;
        public static int vpiLinePageIndicatorStyle = 2130772115;
        public static int vpiScrollIndicatorStyle = 2130772008;
        public static int vpiTabPageIndicatorStyle = 2130772117;
        public static int vpiTitlePageIndicatorStyle = 2130772116;
        public static int vpiUnderlinePageIndicatorStyle = 2130772118;
    }
}
