/*
 * Lists the attribute ids that each custom view or view feature reads, one int array per group,
 * and gives each id's position in that array through int fields named after the array plus the
 * attribute. Each index field holds the position of one array entry, so its value must match where
 * that id sits. In every group here, the index fields cover each position of their array exactly
 * once, and each array's values rise from first to last. Inserting, removing or reordering an
 * entry shifts the positions after it, and every index field of that group must then be renumbered
 * to match.
 */
package com.taobao.ju.android;

/**
 * Styleable attribute index arrays and their index constants for a group of custom views.
 */
public final class ResourceIds {
    /**
     * Index fields are written in name order, not position order, so a field's place in the
     * listing says nothing about its position. MultiDirectionSlidingDrawer_mui_direction, for
     * instance, is listed sixth in its group but holds 0, the first array entry. The same id can
     * appear in several arrays at different positions, so an index is only valid against the array
     * its name starts with.
     */
    public static final class Styleable {
        /**
         * Eight entries, positions 0 to 7. The first value, 2130771976, sits well below the run
         * 2130772423 to 2130772429 and is what mui_direction = 0 selects; mui_allowSingleTap = 6
         * selects 2130772428 and mui_animateOnClick = 7 the last entry.
         */
        public static final int[] MultiDirectionSlidingDrawer = { 2130771976, 2130772423, 2130772424, 2130772425, 2130772426, 2130772427, 2130772428, 2130772429 };
        public static int MultiDirectionSlidingDrawer_mui_allowSingleTap = 6;
        public static int MultiDirectionSlidingDrawer_mui_animateOnClick = 7;
        public static int MultiDirectionSlidingDrawer_mui_biOffset = 5;
        public static int MultiDirectionSlidingDrawer_mui_bottomOffset = 3;
        public static int MultiDirectionSlidingDrawer_mui_content = 2;
        public static int MultiDirectionSlidingDrawer_mui_direction = 0;
        public static int MultiDirectionSlidingDrawer_mui_handle = 1;
        public static int MultiDirectionSlidingDrawer_mui_topOffset = 4;

        /**
         * With a single entry, the only valid index is 0, so NavSeekBar_thumb must stay 0 while
         * the array has one value.
         */
        public static final int[] NavSeekBar = { 2130772430 };
        public static int NavSeekBar_thumb = 0;

        /**
         * The three eight-digit values come first because the array is in rising order, which puts
         * every field named android_ at positions 0 to 2 and the rest from 3 on.
         * NavigationView_menu = 4 selects 2130772431 and headerLayout = 9 the last entry,
         * 2130772436. The value at position 3, 2130772052, is also SnackbarLayout's entry 1, under
         * the same name elevation.
         */
        public static final int[] NavigationView = { 16842964, 16842973, 16843039, 2130772052, 2130772431, 2130772432, 2130772433, 2130772434, 2130772435, 2130772436 };
        public static int NavigationView_android_background = 0;
        public static int NavigationView_android_fitsSystemWindows = 1;
        public static int NavigationView_android_maxWidth = 2;
        public static int NavigationView_elevation = 3;
        public static int NavigationView_headerLayout = 9;
        public static int NavigationView_itemBackground = 7;
        public static int NavigationView_itemIconTint = 5;
        public static int NavigationView_itemTextAppearance = 8;
        public static int NavigationView_itemTextColor = 6;
        public static int NavigationView_menu = 4;

        /**
         * Six entries; mui_barColor = 0 selects 2130772437 and mui_round = 5 the last, 2130772442.
         */
        public static final int[] PageScrollController = { 2130772437, 2130772438, 2130772439, 2130772440, 2130772441, 2130772442 };
        public static int PageScrollController_mui_barColor = 0;
        public static int PageScrollController_mui_fadeDelay = 2;
        public static int PageScrollController_mui_fadeDuration = 3;
        public static int PageScrollController_mui_highlightColor = 1;
        public static int PageScrollController_mui_round = 5;
        public static int PageScrollController_mui_solid = 4;

        /**
         * Four entries; the field ending isCirle holds 3 and selects 2130772446, the last value.
         */
        public static final int[] PageScrollView = { 2130772443, 2130772444, 2130772445, 2130772446 };
        public static int PageScrollView_mui_autoScroll = 1;
        public static int PageScrollView_mui_defaultScreen = 0;
        public static int PageScrollView_mui_isCirle = 3;
        public static int PageScrollView_mui_timePerios = 2;

        /**
         * Eleven entries, the longest run of consecutive values in this class: position n holds
         * 2130772447 + n, so text_all_caps = 10 selects 2130772457.
         */
        public static final int[] PagerSlidingTabStrip = { 2130772447, 2130772448, 2130772449, 2130772450, 2130772451, 2130772452, 2130772453, 2130772454, 2130772455, 2130772456, 2130772457 };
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
         * Four entries; motionDistanceX = 0 selects 2130772458 and motionDetect = 3 selects
         * 2130772461.
         */
        public static final int[] ParallaxImageView = { 2130772458, 2130772459, 2130772460, 2130772461 };
        public static int ParallaxImageView_motionDetect = 3;
        public static int ParallaxImageView_motionDistanceX = 0;
        public static int ParallaxImageView_motionDistanceY = 1;
        public static int ParallaxImageView_motionTiltSensitivity = 2;

        /**
         * Three entries; uik_parallaxFactor = 0 selects 2130772462 and uik_parallaxNum = 2 selects
         * 2130772464.
         */
        public static final int[] ParallaxScrollFeature = { 2130772462, 2130772463, 2130772464 };
        public static int ParallaxScrollFeature_uik_innerParallaxFactor = 1;
        public static int ParallaxScrollFeature_uik_parallaxFactor = 0;
        public static int ParallaxScrollFeature_uik_parallaxNum = 2;

        /**
         * The first two values, 2130772024 and 2130772026, are RoundRectFeature's entries 4 and 6,
         * named uik_strokeColor and uik_strokeWidth in both groups. Here they sit at 0 and 1, so
         * RoundRectFeature_uik_strokeColor = 4 used against this three-entry array would run past
         * its end.
         */
        public static final int[] PathView = { 2130772024, 2130772026, 2130772465 };
        public static int PathView_uik_phase = 2;
        public static int PathView_uik_strokeColor = 0;
        public static int PathView_uik_strokeWidth = 1;

        /**
         * The values 2130772019 and 2130772020 at positions 0 and 1 are RoundRectFeature's entries
         * 2 and 3, named uik_radiusX and uik_radiusY there too; only uik_topRatio, 2130772466,
         * belongs to this group alone.
         */
        public static final int[] PencilShapeFeature = { 2130772019, 2130772020, 2130772466 };
        public static int PencilShapeFeature_uik_radiusX = 0;
        public static int PencilShapeFeature_uik_radiusY = 1;
        public static int PencilShapeFeature_uik_topRatio = 2;

        /**
         * 16843126 at position 0 is popupBackground here and is also Spinner's entry 1 under the
         * same name. overlapAnchor = 2 selects the one ten-digit value, 2130772467.
         */
        public static final int[] PopupWindow = { 16843126, 16843465, 2130772467 };
        public static int PopupWindow_android_popupAnimationStyle = 1;
        public static int PopupWindow_android_popupBackground = 0;
        public static int PopupWindow_overlapAnchor = 2;

        /**
         * One entry, so the index is 0.
         */
        public static final int[] PopupWindowBackgroundState = { 2130772468 };
        public static int PopupWindowBackgroundState_state_above_anchor = 0;

        /**
         * Two entries; uik_orientation = 0 selects 2130772016 and uik_ratio = 1 selects
         * 2130772021.
         */
        public static final int[] RatioFeature = { 2130772016, 2130772021 };
        public static int RatioFeature_uik_orientation = 0;
        public static int RatioFeature_uik_ratio = 1;

        /**
         * Two entries; paddingBottomNoButtons = 0 selects 2130772469, paddingTopNoTitle = 1
         * selects 2130772470.
         */
        public static final int[] RecycleListView = { 2130772469, 2130772470 };
        public static int RecycleListView_paddingBottomNoButtons = 0;
        public static int RecycleListView_paddingTopNoTitle = 1;

        /**
         * Eleven entries. The two eight-digit values take positions 0 and 1, the android_ fields;
         * the rest run from 2130772471 at position 2, so reverseLayout = 4 selects 2130772473. The
         * four fastScroll drawable fields occupy positions 7 to 10.
         */
        public static final int[] RecyclerView = { 16842948, 16842993, 2130772471, 2130772472, 2130772473, 2130772474, 2130772475, 2130772476, 2130772477, 2130772478, 2130772479 };
        public static int RecyclerView_android_descendantFocusability = 1;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 6;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static int RecyclerView_layoutManager = 2;
        public static int RecyclerView_reverseLayout = 4;
        public static int RecyclerView_spanCount = 3;
        public static int RecyclerView_stackFromEnd = 5;

        /**
         * One entry, so RefreshView_animation is 0.
         */
        public static final int[] RefreshView = { 2130772480 };
        public static int RefreshView_animation = 0;

        /**
         * Five consecutive values; uik_roundX = 0 selects 2130772481 and uik_frameWidth = 4
         * selects 2130772485.
         */
        public static final int[] RotateFeature = { 2130772481, 2130772482, 2130772483, 2130772484, 2130772485 };
        public static int RotateFeature_uik_frameColor = 3;
        public static int RotateFeature_uik_frameEnable = 2;
        public static int RotateFeature_uik_frameWidth = 4;
        public static int RotateFeature_uik_roundX = 0;
        public static int RotateFeature_uik_roundY = 1;

        /**
         * The first two values, 2130771988 and 2130771989, are also RoundRectFeature's first two,
         * and both groups give uik_fastColor and uik_fastEnable positions 0 and 1.
         * uik_shadowDrawable = 3 selects 2130772022, the same value StickyScrollFeature holds at
         * position 0.
         */
        public static final int[] RoundFeature = { 2130771988, 2130771989, 2130772018, 2130772022, 2130772486 };
        public static int RoundFeature_uik_fastColor = 0;
        public static int RoundFeature_uik_fastEnable = 1;
        public static int RoundFeature_uik_radius = 2;
        public static int RoundFeature_uik_shadowDrawable = 3;
        public static int RoundFeature_uik_shadowOffset = 4;

        /**
         * Seven entries, all but one also found in other groups: fast fields at 0 and 1 as in
         * RoundFeature, radius fields at 2 and 3 as in PencilShapeFeature's 0 and 1, stroke fields
         * at 4 and 6 as in PathView's 0 and 1. uik_strokeEnable = 5 selects 2130772025, the value
         * found only here.
         */
        public static final int[] RoundRectFeature = { 2130771988, 2130771989, 2130772019, 2130772020, 2130772024, 2130772025, 2130772026 };
        public static int RoundRectFeature_uik_fastColor = 0;
        public static int RoundRectFeature_uik_fastEnable = 1;
        public static int RoundRectFeature_uik_radiusX = 2;
        public static int RoundRectFeature_uik_radiusY = 3;
        public static int RoundRectFeature_uik_strokeColor = 4;
        public static int RoundRectFeature_uik_strokeEnable = 5;
        public static int RoundRectFeature_uik_strokeWidth = 6;

        /**
         * One entry; insetForeground must stay 0.
         */
        public static final int[] ScrimInsetsFrameLayout = { 2130772487 };
        public static int ScrimInsetsFrameLayout_insetForeground = 0;

        /**
         * One entry; behavior_overlapTop must stay 0.
         */
        public static final int[] ScrollingViewBehavior_Layout = { 2130772488 };
        public static int ScrollingViewBehavior_Layout_behavior_overlapTop = 0;

        /**
         * Seventeen entries. The four eight-digit values at 0 to 3 carry the android_ fields; the
         * remaining fields follow the rising values, not their names, so layout = 4 selects
         * 2130772489 and submitBackground = 16 selects 2130772501. The value at position 1,
         * 16843039, is also NavigationView's entry 2 and SnackbarLayout's entry 0, each named
         * android_maxWidth.
         */
        public static final int[] SearchView = { 16842970, 16843039, 16843296, 16843364, 2130772489, 2130772490, 2130772491, 2130772492, 2130772493, 2130772494, 2130772495, 2130772496, 2130772497, 2130772498, 2130772499, 2130772500, 2130772501 };
        public static int SearchView_android_focusable = 0;
        public static int SearchView_android_imeOptions = 3;
        public static int SearchView_android_inputType = 2;
        public static int SearchView_android_maxWidth = 1;
        public static int SearchView_closeIcon = 8;
        public static int SearchView_commitIcon = 13;
        public static int SearchView_defaultQueryHint = 7;
        public static int SearchView_goIcon = 9;
        public static int SearchView_iconifiedByDefault = 5;
        public static int SearchView_layout = 4;
        public static int SearchView_queryBackground = 15;
        public static int SearchView_queryHint = 6;
        public static int SearchView_searchHintIcon = 11;
        public static int SearchView_searchIcon = 10;
        public static int SearchView_submitBackground = 16;
        public static int SearchView_suggestionRowLayout = 14;
        public static int SearchView_voiceIcon = 12;

        /**
         * Four consecutive values; enableDivider = 0 selects 2130772502 and dividerHeight = 3
         * selects 2130772505.
         */
        public static final int[] SingleLineLayout = { 2130772502, 2130772503, 2130772504, 2130772505 };
        public static int SingleLineLayout_dividerHeight = 3;
        public static int SingleLineLayout_dividerWidth = 2;
        public static int SingleLineLayout_enableDivider = 0;
        public static int SingleLineLayout_searchDividerColor = 1;

        /**
         * Of three entries, the first two are shared: 16843039 at 0 and 2130772052 at 1 also
         * appear in NavigationView at 2 and 3. Only maxActionInlineWidth = 2, selecting
         * 2130772506, is particular to this group.
         */
        public static final int[] SnackbarLayout = { 16843039, 2130772052, 2130772506 };
        public static int SnackbarLayout_android_maxWidth = 0;
        public static int SnackbarLayout_elevation = 1;
        public static int SnackbarLayout_maxActionInlineWidth = 2;

        /**
         * Five entries; the four eight-digit values fill positions 0 to 3, so the single ten-digit
         * value 2130772053 lands at 4 and popupTheme = 4 selects it. android_entries = 0 selects
         * 16842930.
         */
        public static final int[] Spinner = { 16842930, 16843126, 16843131, 16843362, 2130772053 };
        public static int Spinner_android_dropDownWidth = 3;
        public static int Spinner_android_entries = 0;
        public static int Spinner_android_popupBackground = 1;
        public static int Spinner_android_prompt = 2;
        public static int Spinner_popupTheme = 4;

        /**
         * Twenty entries, the largest array here; eighteen are eight-digit values, so the two
         * fields not named android_ take the last positions: hasStickyHeaders = 18 selects
         * 2130772507 and isDrawingListUnderStickyHeader = 19 selects 2130772508. android_padding =
         * 1 selects 16842965.
         */
        public static final int[] StickyListHeadersListView = { 16842879, 16842965, 16842966, 16842967, 16842968, 16842969, 16842976, 16842987, 16843003, 16843004, 16843006, 16843009, 16843049, 16843050, 16843051, 16843302, 16843573, 16843685, 2130772507, 2130772508 };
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
        public static int StickyListHeadersListView_hasStickyHeaders = 18;
        public static int StickyListHeadersListView_isDrawingListUnderStickyHeader = 19;

        /**
         * Two entries; uik_shadowDrawable = 0 selects 2130772022, which RoundFeature holds at
         * position 3, and uik_shadowHeight = 1 selects 2130772023.
         */
        public static final int[] StickyScrollFeature = { 2130772022, 2130772023 };
        public static int StickyScrollFeature_uik_shadowDrawable = 0;
        public static int StickyScrollFeature_uik_shadowHeight = 1;

        /**
         * Fourteen entries; android_textOn = 0 and android_textOff = 1 select 16843044 and
         * 16843045, and showText = 13 selects the last, 2130772519.
         */
        public static final int[] SwitchCompat = { 16843044, 16843045, 16843074, 2130772509, 2130772510, 2130772511, 2130772512, 2130772513, 2130772514, 2130772515, 2130772516, 2130772517, 2130772518, 2130772519 };
        public static int SwitchCompat_android_textOff = 1;
        public static int SwitchCompat_android_textOn = 0;
        public static int SwitchCompat_android_thumb = 2;
        public static int SwitchCompat_showText = 13;
        public static int SwitchCompat_splitTrack = 12;
        public static int SwitchCompat_switchMinWidth = 10;
        public static int SwitchCompat_switchPadding = 11;
        public static int SwitchCompat_switchTextAppearance = 9;
        public static int SwitchCompat_thumbTextPadding = 8;
        public static int SwitchCompat_thumbTint = 3;
        public static int SwitchCompat_thumbTintMode = 4;
        public static int SwitchCompat_track = 5;
        public static int SwitchCompat_trackTint = 6;
        public static int SwitchCompat_trackTintMode = 7;

        /**
         * Eight consecutive values from 2130772520; uik_ringColor = 0 selects the first and
         * uik_progressBackground = 7 the last, 2130772527.
         */
        public static final int[] TBCircularProgress = { 2130772520, 2130772521, 2130772522, 2130772523, 2130772524, 2130772525, 2130772526, 2130772527 };
        public static int TBCircularProgress_uik_progressAlpha = 6;
        public static int TBCircularProgress_uik_progressBackground = 7;
        public static int TBCircularProgress_uik_progressText = 3;
        public static int TBCircularProgress_uik_progressTextColor = 5;
        public static int TBCircularProgress_uik_progressTextSize = 4;
        public static int TBCircularProgress_uik_ringColor = 0;
        public static int TBCircularProgress_uik_ringSize = 2;
        public static int TBCircularProgress_uik_ringWidth = 1;

        /**
         * Three entries; uik_mdBackgroundColor = 0 selects 2130771990, far below the other two,
         * and uik_mdCardDialog = 2 selects 2130772529.
         */
        public static final int[] TBDialogRootLayout = { 2130771990, 2130772528, 2130772529 };
        public static int TBDialogRootLayout_uik_mdBackgroundColor = 0;
        public static int TBDialogRootLayout_uik_mdCardDialog = 2;
        public static int TBDialogRootLayout_uik_mdReducePaddingNoTitleNoButtons = 1;

        /**
         * Three entries; uik_errorIcon = 0 selects 2130772530 and uik_errorSubTitle = 2 selects
         * 2130772532.
         */
        public static final int[] TBErrorView = { 2130772530, 2130772531, 2130772532 };
        public static int TBErrorView_uik_errorIcon = 0;
        public static int TBErrorView_uik_errorSubTitle = 2;
        public static int TBErrorView_uik_errorTitle = 1;

        /**
         * Five consecutive values; uik_swipeRefreshSecondFloor = 0 selects 2130772533 and
         * uik_swipeRefreshFooterHeight = 4 selects 2130772537.
         */
        public static final int[] TBSwipeRefreshLayout = { 2130772533, 2130772534, 2130772535, 2130772536, 2130772537 };
        public static int TBSwipeRefreshLayout_uik_swipeRefreshFooterHeight = 4;
        public static int TBSwipeRefreshLayout_uik_swipeRefreshHeaderHeight = 3;
        public static int TBSwipeRefreshLayout_uik_swipeRefreshPullRefresh = 1;
        public static int TBSwipeRefreshLayout_uik_swipeRefreshPushLoad = 2;
        public static int TBSwipeRefreshLayout_uik_swipeRefreshSecondFloor = 0;

        /**
         * Eight consecutive values from 2130772538; uik_likeColor = 0 selects the first and
         * uik_likeOriental = 7 the last, 2130772545.
         */
        public static final int[] TLikeButton = { 2130772538, 2130772539, 2130772540, 2130772541, 2130772542, 2130772543, 2130772544, 2130772545 };
        public static int TLikeButton_uik_likeColor = 0;
        public static int TLikeButton_uik_likeGap = 4;
        public static int TLikeButton_uik_likeOff = 3;
        public static int TLikeButton_uik_likeOn = 2;
        public static int TLikeButton_uik_likeOriental = 7;
        public static int TLikeButton_uik_likeRatio = 5;
        public static int TLikeButton_uik_likeVerticalOffset = 6;
        public static int TLikeButton_uik_liked = 1;

        /**
         * Three entries; maskDrawable = 0 selects 2130772546 and desaturateOnPress = 2 selects
         * 2130772548.
         */
        public static final int[] TMBezelImageView = { 2130772546, 2130772547, 2130772548 };
        public static int TMBezelImageView_borderDrawable = 1;
        public static int TMBezelImageView_desaturateOnPress = 2;
        public static int TMBezelImageView_maskDrawable = 0;

        /**
         * Three entries; button = 0 selects 2130772549, layout_width = 1 selects 2130772550 and
         * layout_height = 2 selects 2130772551.
         */
        public static final int[] TMCheckbox = { 2130772549, 2130772550, 2130772551 };
        public static int TMCheckbox_button = 0;
        public static int TMCheckbox_layout_height = 2;
        public static int TMCheckbox_layout_width = 1;

        /**
         * Three entries in name order; dtv_text = 0, dtv_textColor = 1 and dtv_textSize = 2 select
         * 2130772552 to 2130772554.
         */
        public static final int[] TMDashTextView = { 2130772552, 2130772553, 2130772554 };
        public static int TMDashTextView_dtv_text = 0;
        public static int TMDashTextView_dtv_textColor = 1;
        public static int TMDashTextView_dtv_textSize = 2;

        /**
         * Four entries; desc = 0 selects 2130772555 and show_actionBtn = 3 selects 2130772558.
         */
        public static final int[] TMEmptyView = { 2130772555, 2130772556, 2130772557, 2130772558 };
        public static int TMEmptyView_actionBtnText = 2;
        public static int TMEmptyView_desc = 0;
        public static int TMEmptyView_iconFontText = 1;
        public static int TMEmptyView_show_actionBtn = 3;

        /**
         * Three entries; lv_bgColor = 0 selects 2130772559 and lv_autoMode = 2 selects 2130772561.
         */
        public static final int[] TMFlexibleLoadingView = { 2130772559, 2130772560, 2130772561 };
        public static int TMFlexibleLoadingView_lv_autoMode = 2;
        public static int TMFlexibleLoadingView_lv_bgColor = 0;
        public static int TMFlexibleLoadingView_lv_type = 1;

        /**
         * Two entries; horizontal_spacing = 0 selects 2130772562, vertical_spacing = 1 selects
         * 2130772563.
         */
        public static final int[] TMFlowLayout = { 2130772562, 2130772563 };
        public static int TMFlowLayout_horizontal_spacing = 0;
        public static int TMFlowLayout_vertical_spacing = 1;

        /**
         * Five entries; disablePlaceHold = 0 selects 2130772564 and fadeInDuration = 4 the last,
         * 2130772568, with retainBackgroundAfterLoadSuccess at 3.
         */
        public static final int[] TMImageView = { 2130772564, 2130772565, 2130772566, 2130772567, 2130772568 };
        public static int TMImageView_disablePlaceHold = 0;
        public static int TMImageView_fadeIn = 1;
        public static int TMImageView_fadeInAllTime = 2;
        public static int TMImageView_fadeInDuration = 4;
        public static int TMImageView_retainBackgroundAfterLoadSuccess = 3;

        /**
         * Five entries; duration = 0 selects 2130772569 and toDegree = 4 selects 2130772573.
         */
        public static final int[] TMIndeterminateProgressBar = { 2130772569, 2130772570, 2130772571, 2130772572, 2130772573 };
        public static int TMIndeterminateProgressBar_duration = 0;
        public static int TMIndeterminateProgressBar_fromDegree = 3;
        public static int TMIndeterminateProgressBar_pivotX = 1;
        public static int TMIndeterminateProgressBar_pivotY = 2;
        public static int TMIndeterminateProgressBar_toDegree = 4;

        /**
         * One entry; smoothScroll must stay 0.
         */
        public static final int[] TMListView = { 2130772574 };
        public static int TMListView_smoothScroll = 0;

        /**
         * Nine consecutive values; the four corner fields take positions 0 to 3, and
         * tmuik_roundType = 8 selects the last, 2130772583.
         */
        public static final int[] TMRoundView = { 2130772575, 2130772576, 2130772577, 2130772578, 2130772579, 2130772580, 2130772581, 2130772582, 2130772583 };
        public static int TMRoundView_tmuik_borderColor = 7;
        public static int TMRoundView_tmuik_borderInterval = 5;
        public static int TMRoundView_tmuik_borderWidth = 4;
        public static int TMRoundView_tmuik_leftBottomCorner = 1;
        public static int TMRoundView_tmuik_leftTopCorner = 0;
        public static int TMRoundView_tmuik_radius = 6;
        public static int TMRoundView_tmuik_rightBottomCorner = 3;
        public static int TMRoundView_tmuik_rightTopCorner = 2;
        public static int TMRoundView_tmuik_roundType = 8;

        /**
         * Nine entries; the two eight-digit values at 0 and 1 carry the android_ fields. Each
         * ratio field sits one position ahead of its plain counterpart: maxWidthRatio = 3 selects
         * 2130772585, maxWidth = 5 selects 2130772587.
         */
        public static final int[] TMSearchFilterFlowLayout = { 16842927, 16842931, 2130772584, 2130772585, 2130772586, 2130772587, 2130772588, 2130772589, 2130772590 };
        public static int TMSearchFilterFlowLayout_android_gravity = 0;
        public static int TMSearchFilterFlowLayout_android_layout_gravity = 1;
        public static int TMSearchFilterFlowLayout_horizontalGap = 7;
        public static int TMSearchFilterFlowLayout_maxLines = 6;
        public static int TMSearchFilterFlowLayout_maxWidth = 5;
        public static int TMSearchFilterFlowLayout_maxWidthRatio = 3;
        public static int TMSearchFilterFlowLayout_minWidth = 4;
        public static int TMSearchFilterFlowLayout_minWidthRatio = 2;
        public static int TMSearchFilterFlowLayout_verticalGap = 8;

        /**
         * Six consecutive values; tmSearchBackgroundImage = 0 selects 2130772591 and
         * tmSearchBackgroundColor = 5 selects 2130772596.
         */
        public static final int[] TMSearchSlipButton = { 2130772591, 2130772592, 2130772593, 2130772594, 2130772595, 2130772596 };
        public static int TMSearchSlipButton_tmSearchBackgroundColor = 5;
        public static int TMSearchSlipButton_tmSearchBackgroundImage = 0;
        public static int TMSearchSlipButton_tmSearchBackgroundImageOn = 1;
        public static int TMSearchSlipButton_tmSearchForegroundColor = 4;
        public static int TMSearchSlipButton_tmSearchSlipImage = 2;
        public static int TMSearchSlipButton_tmSearchSlipOn = 3;

        /**
         * Eight entries; tm_column_count = 0 selects 2130772597, tm_item_margin = 3 selects
         * 2130772600, and the four padding fields fill 4 to 7.
         */
        public static final int[] TMStaggeredGridView = { 2130772597, 2130772598, 2130772599, 2130772600, 2130772601, 2130772602, 2130772603, 2130772604 };
        public static int TMStaggeredGridView_tm_column_count = 0;
        public static int TMStaggeredGridView_tm_column_count_landscape = 2;
        public static int TMStaggeredGridView_tm_column_count_portrait = 1;
        public static int TMStaggeredGridView_tm_grid_paddingBottom = 7;
        public static int TMStaggeredGridView_tm_grid_paddingLeft = 4;
        public static int TMStaggeredGridView_tm_grid_paddingRight = 5;
        public static int TMStaggeredGridView_tm_grid_paddingTop = 6;
        public static int TMStaggeredGridView_tm_item_margin = 3;

        /**
         * Four entries; android_textColor = 0 selects the one eight-digit value, 16842904, and
         * uik_price = 1 selects 2130772605.
         */
        public static final int[] TPriceTextView = { 16842904, 2130772605, 2130772606, 2130772607 };
        public static int TPriceTextView_android_textColor = 0;
        public static int TPriceTextView_uik_decimal_ratio = 3;
        public static int TPriceTextView_uik_dollar_ratio = 2;
        public static int TPriceTextView_uik_price = 1;

        /**
         * Two entries; tabNum = 0 selects 2130772608 and widthPercentage = 1 selects 2130772609.
         */
        public static final int[] TabIndicatorWidget = { 2130772608, 2130772609 };
        public static int TabIndicatorWidget_tabNum = 0;
        public static int TabIndicatorWidget_widthPercentage = 1;

    }
}
