/*
 * Holds the attribute id arrays of several views and, for each array, a group of int fields that
 * give the zero-based position of each id in that array. Each group's field names start with the
 * array's name. Each int[] is in ascending numeric order, and the fields follow that order rather
 * than alphabetical order, so a lookup result built from an array can be read slot by slot by
 * name. Some ids appear in more than one array at different positions, so an index is only
 * meaningful against the array whose name it carries. No methods run here; all values are set by
 * static initializers when the class loads.
 */
package com.taobao.ju.android;

// Styleable groups the attribute id arrays and their index constants for custom views.
public final class ResourceIds {

    /**
     * The array fields are final references, but their elements and every index field can still be
     * assigned. Because the index fields are not final, they are not compile-time constants.
     * Callers read their current value at run time, and a reassignment would change the lookup for
     * every reader.
     */
    public static final class Styleable {
        /**
         * These positions skip 1, 5, 7, 8, 13 and 14, so not every slot of this set has a name
         * here. The numbers are positions, not a running count, and cannot be used to infer how
         * many entries exist.
         */
        public static int CollapsingToolbarLayout_title = 0;
        public static int CollapsingToolbarLayout_expandedTitleMarginStart = 2;
        public static int CollapsingToolbarLayout_expandedTitleMarginTop = 3;
        public static int CollapsingToolbarLayout_expandedTitleMarginEnd = 4;
        public static int CollapsingToolbarLayout_expandedTitleTextAppearance = 6;
        public static int CollapsingToolbarLayout_statusBarScrim = 9;
        public static int CollapsingToolbarLayout_toolbarId = 10;
        public static int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11;
        public static int CollapsingToolbarLayout_scrimAnimationDuration = 12;
        public static int CollapsingToolbarLayout_titleEnabled = 15;
        /**
         * Two ids only, so collapseMode reads slot 0 (2130772249) and collapseParallaxMultiplier
         * reads slot 1 (2130772250).
         */
        public static final int[] CollapsingToolbarLayout_Layout = { 2130772249, 2130772250 };
        public static int CollapsingToolbarLayout_Layout_layout_collapseMode = 0;
        public static int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 1;
        /**
         * Two different alpha slots exist: ColorStateListItem_android_alpha is 1, which selects
         * 16843551, and ColorStateListItem_alpha is 2, which selects 2130772251. They must be read
         * separately.
         */
        public static final int[] ColorStateListItem = { 16843173, 16843551, 2130772251 };
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_alpha = 2;
        /**
         * The one android_ id (16843015) is the smallest value, so it takes slot 0 ahead of the
         * two tint ids.
         */
        public static final int[] CompoundButton = { 16843015, 2130772252, 2130772253 };
        public static int CompoundButton_android_button = 0;
        public static int CompoundButton_buttonTint = 1;
        public static int CompoundButton_buttonTintMode = 2;
        public static final int[] CoordinatorLayout = { 2130772254, 2130772255 };
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        /**
         * The first id, 16842931, also sits at slot 0 of LinearLayoutCompat_Layout, and both
         * groups name it android_layout_gravity. Here the six larger ids follow it at positions 1
         * through 6.
         */
        public static final int[] CoordinatorLayout_Layout = { 16842931, 2130772256, 2130772257, 2130772258, 2130772259, 2130772260, 2130772261 };
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_behavior = 1;
        public static int CoordinatorLayout_Layout_layout_anchor = 2;
        public static int CoordinatorLayout_Layout_layout_keyline = 3;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        public static final int[] DesignTheme = { 2130772262, 2130772263, 2130772264 };
        public static int DesignTheme_bottomSheetDialogTheme = 0;
        public static int DesignTheme_bottomSheetStyle = 1;
        public static int DesignTheme_textColorError = 2;
        /**
         * Eight ids mapped to positions 0 through 7 in array order. Inserting an id anywhere but
         * the end would shift every later slot, so each constant after the insertion point would
         * have to rise by one to keep pointing at the same id.
         */
        public static final int[] DrawerArrowToggle = { 2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270, 2130772271, 2130772272 };
        public static int DrawerArrowToggle_color = 0;
        public static int DrawerArrowToggle_spinBars = 1;
        public static int DrawerArrowToggle_drawableSize = 2;
        public static int DrawerArrowToggle_gapBetweenBars = 3;
        public static int DrawerArrowToggle_arrowHeadLength = 4;
        public static int DrawerArrowToggle_arrowShaftLength = 5;
        public static int DrawerArrowToggle_barLength = 6;
        public static int DrawerArrowToggle_thickness = 7;
        /**
         * Twenty-one consecutive ids map to positions 0 through 20. Each uik_ feature constant is
         * exactly its id's offset from the first entry, for example uik_dragToRefreshFeature 20
         * selects 2130772293.
         */
        public static final int[] FeatureNameSpace = { 2130772273, 2130772274, 2130772275, 2130772276, 2130772277, 2130772278, 2130772279, 2130772280, 2130772281, 2130772282, 2130772283, 2130772284, 2130772285, 2130772286, 2130772287, 2130772288, 2130772289, 2130772290, 2130772291, 2130772292, 2130772293 };
        public static int FeatureNameSpace_uik_imagesavefeature = 0;
        public static int FeatureNameSpace_uik_imageShapeFeature = 1;
        public static int FeatureNameSpace_uik_smoothScrollFeature = 2;
        public static int FeatureNameSpace_uik_smoothRecyclerScrollFeature = 3;
        public static int FeatureNameSpace_uik_clickDrawableMaskFeature = 4;
        public static int FeatureNameSpace_uik_ratioFeature = 5;
        public static int FeatureNameSpace_uik_roundFeature = 6;
        public static int FeatureNameSpace_uik_roundRectFeature = 7;
        public static int FeatureNameSpace_uik_clickViewMaskFeature = 8;
        public static int FeatureNameSpace_uik_binaryPageFeature = 9;
        public static int FeatureNameSpace_uik_pinnedHeaderFeature = 10;
        public static int FeatureNameSpace_uik_pullToRefreshFeature = 11;
        public static int FeatureNameSpace_uik_stickyScrollFeature = 12;
        public static int FeatureNameSpace_uik_parallaxScrollFeature = 13;
        public static int FeatureNameSpace_uik_bounceScrollFeature = 14;
        public static int FeatureNameSpace_uik_pencilShapeFeature = 15;
        public static int FeatureNameSpace_uik_autoScaleFeature = 16;
        public static int FeatureNameSpace_uik_rotateFeature = 17;
        public static int FeatureNameSpace_uik_cellAnimatorFeature = 18;
        public static int FeatureNameSpace_uik_recyclerCellAnimatorFeature = 19;
        public static int FeatureNameSpace_uik_dragToRefreshFeature = 20;
        /**
         * The ids are not consecutive: 2130772052 comes first and 2130772713 and 2130772714 come
         * last. That is why elevation sits at 0 while backgroundTint and backgroundTintMode take 6
         * and 7. The positions reflect numeric order, not any grouping of related attributes.
         */
        public static final int[] FloatingActionButton = { 2130772052, 2130772294, 2130772295, 2130772296, 2130772297, 2130772298, 2130772713, 2130772714 };
        public static int FloatingActionButton_elevation = 0;
        public static int FloatingActionButton_rippleColor = 1;
        public static int FloatingActionButton_fabSize = 2;
        public static int FloatingActionButton_pressedTranslationZ = 3;
        public static int FloatingActionButton_borderWidth = 4;
        public static int FloatingActionButton_useCompatPadding = 5;
        public static int FloatingActionButton_backgroundTint = 6;
        public static int FloatingActionButton_backgroundTintMode = 7;
        /**
         * With a single entry, behavior_autoHide can only be position 0.
         */
        public static final int[] FloatingActionButton_Behavior_Layout = { 2130772299 };
        public static int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0;
        public static final int[] FontFamily = { 2130772300, 2130772301, 2130772302, 2130772303, 2130772304, 2130772305 };
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderPackage = 1;
        public static int FontFamily_fontProviderQuery = 2;
        public static int FontFamily_fontProviderCerts = 3;
        public static int FontFamily_fontProviderFetchStrategy = 4;
        public static int FontFamily_fontProviderFetchTimeout = 5;
        public static final int[] FontFamilyFont = { 2130772306, 2130772307, 2130772308 };
        public static int FontFamilyFont_fontStyle = 0;
        public static int FontFamilyFont_font = 1;
        public static int FontFamilyFont_fontWeight = 2;
        public static final int[] ForegroundLinearLayout = { 16843017, 16843264, 2130772309 };
        public static int ForegroundLinearLayout_android_foreground = 0;
        public static int ForegroundLinearLayout_android_foregroundGravity = 1;
        public static int ForegroundLinearLayout_foregroundInsidePadding = 2;
        public static final int[] GEView = { 2130772310, 2130772311, 2130772312, 2130772313 };
        public static int GEView_extendedViewFeature = 0;
        public static int GEView_useLoading = 1;
        public static int GEView_minZoomScale = 2;
        public static int GEView_maxZoomScale = 3;
        public static final int[] GifView = { 2130772314, 2130772315 };
        public static int GifView_uik_auto_play = 0;
        public static int GifView_uik_gif_src = 1;
        /**
         * The first two ids, 2130771987 and 2130772017, are also the whole ItemLayout array, with
         * the same names at the same positions 0 and 1. The other five ids appear only in this
         * array.
         */
        public static final int[] ImageLoadFeature = { 2130771987, 2130772017, 2130772316, 2130772317, 2130772318, 2130772319, 2130772320 };
        public static int ImageLoadFeature_uik_error_background = 0;
        public static int ImageLoadFeature_uik_place_hold_background = 1;
        public static int ImageLoadFeature_uik_fade_in = 2;
        public static int ImageLoadFeature_uik_skip_auto_size = 3;
        public static int ImageLoadFeature_uik_auto_release_image = 4;
        public static int ImageLoadFeature_uik_when_null_clear_img = 5;
        public static int ImageLoadFeature_uik_place_hold_foreground = 6;
        /**
         * Ids 2130772024 and 2130772026 recur in IndicatorView at positions 2 and 3. For the same
         * stroke-width id, ImageShapeFeature_uik_strokeWidth is 2 while
         * IndicatorView_uik_strokeWidth is 3. Using one group's constant against the other array's
         * result therefore reads a different attribute: IndicatorView slot 2 is its stroke color.
         * Id 2130772025 (strokeEnable, position 1) appears only here.
         */
        public static final int[] ImageShapeFeature = { 2130772024, 2130772025, 2130772026, 2130772321, 2130772322, 2130772323, 2130772324, 2130772325, 2130772326 };
        public static int ImageShapeFeature_uik_strokeColor = 0;
        public static int ImageShapeFeature_uik_strokeEnable = 1;
        public static int ImageShapeFeature_uik_strokeWidth = 2;
        public static int ImageShapeFeature_uik_shapeType = 3;
        public static int ImageShapeFeature_uik_cornerRadius = 4;
        public static int ImageShapeFeature_uik_topLeftRadius = 5;
        public static int ImageShapeFeature_uik_bottomLeftRadius = 6;
        public static int ImageShapeFeature_uik_topRightRadius = 7;
        public static int ImageShapeFeature_uik_bottomRightRadius = 8;
        /**
         * Sixteen ids split into tm_uik_ and uik_ groups with distinct ids. Because positions
         * follow numeric order, the groups interleave. tm_uik_strokeColor and tm_uik_strokeWidth
         * take 0 and 1, the uik_ group takes 2 through 9, and the remaining tm_uik_ fields take 10
         * through 15.
         */
        public static final int[] IndicatorView = { 2130771983, 2130771984, 2130772024, 2130772026, 2130772327, 2130772328, 2130772329, 2130772330, 2130772331, 2130772332, 2130772333, 2130772334, 2130772335, 2130772336, 2130772337, 2130772338 };
        public static int IndicatorView_tm_uik_strokeColor = 0;
        public static int IndicatorView_tm_uik_strokeWidth = 1;
        public static int IndicatorView_uik_strokeColor = 2;
        public static int IndicatorView_uik_strokeWidth = 3;
        public static int IndicatorView_uik_indicatorRadius = 4;
        public static int IndicatorView_uik_gapMargin = 5;
        public static int IndicatorView_uik_total = 6;
        public static int IndicatorView_uik_index = 7;
        public static int IndicatorView_uik_focusColor = 8;
        public static int IndicatorView_uik_unfocusColor = 9;
        public static int IndicatorView_tm_uik_indicatorRadius = 10;
        public static int IndicatorView_tm_uik_gapMargin = 11;
        public static int IndicatorView_tm_uik_total = 12;
        public static int IndicatorView_tm_uik_index = 13;
        public static int IndicatorView_tm_uik_focusColor = 14;
        public static int IndicatorView_tm_uik_unfocusColor = 15;
        /**
         * Same two ids and positions as the first two ImageLoadFeature entries, so these constants
         * have equal values to their ImageLoadFeature counterparts.
         */
        public static final int[] ItemLayout = { 2130771987, 2130772017 };
        public static int ItemLayout_uik_error_background = 0;
        public static int ItemLayout_uik_place_hold_background = 1;
        public static final int[] JhsBaseImageView = { 2130772339, 2130772340, 2130772341, 2130772342, 2130772343, 2130772344, 2130772345 };
        public static int JhsBaseImageView_animResId = 0;
        public static int JhsBaseImageView_showAsCircle = 1;
        public static int JhsBaseImageView_roundCorners = 2;
        public static int JhsBaseImageView_defaultImage = 3;
        public static int JhsBaseImageView_errorImage = 4;
        public static int JhsBaseImageView_innerShadowWidth = 5;
        public static int JhsBaseImageView_innerShadowColor = 6;
        /**
         * The two android_ ids lead the array. 16842948 is also LinearLayoutCompat position 1, and
         * 16842964 is also LinePageIndicator position 0. The ju-prefixed ids fill positions 2
         * through 8.
         */
        public static final int[] JhsCirclePageIndicator = { 16842948, 16842964, 2130771972, 2130771974, 2130772346, 2130772347, 2130772348, 2130772349, 2130772350 };
        public static int JhsCirclePageIndicator_android_orientation = 0;
        public static int JhsCirclePageIndicator_android_background = 1;
        public static int JhsCirclePageIndicator_jucentered = 2;
        public static int JhsCirclePageIndicator_justrokeWidth = 3;
        public static int JhsCirclePageIndicator_jufillColor = 4;
        public static int JhsCirclePageIndicator_jupageColor = 5;
        public static int JhsCirclePageIndicator_juradius = 6;
        public static int JhsCirclePageIndicator_jusnap = 7;
        public static int JhsCirclePageIndicator_justrokeColor = 8;
        public static final int[] JhsExtendedTabIndicator = { 2130772351, 2130772352, 2130772353, 2130772354 };
        public static int JhsExtendedTabIndicator_lineHeight = 0;
        public static int JhsExtendedTabIndicator_lineColor = 1;
        public static int JhsExtendedTabIndicator_tab_style = 2;
        public static int JhsExtendedTabIndicator_tabLineWidth = 3;
        public static final int[] JhsMultiDirectionSlidingDrawer = { 2130772355, 2130772356, 2130772357, 2130772358, 2130772359, 2130772360, 2130772361 };
        public static int JhsMultiDirectionSlidingDrawer_judirection = 0;
        public static int JhsMultiDirectionSlidingDrawer_juhandle = 1;
        public static int JhsMultiDirectionSlidingDrawer_jucontent = 2;
        public static int JhsMultiDirectionSlidingDrawer_jubottomOffset = 3;
        public static int JhsMultiDirectionSlidingDrawer_jutopOffset = 4;
        public static int JhsMultiDirectionSlidingDrawer_juallowSingleTap = 5;
        public static int JhsMultiDirectionSlidingDrawer_juanimateOnClick = 6;
        /**
         * A single id, so vpiScrollIndicatorStyle is always slot 0.
         */
        public static final int[] JhsScrollContainerIndicator = { 2130772362 };
        public static int JhsScrollContainerIndicator_vpiScrollIndicatorStyle = 0;
        public static final int[] JhsScrollHeader = { 2130772363, 2130772364, 2130772365 };
        public static int JhsScrollHeader_maxRefreshHeight = 0;
        public static int JhsScrollHeader_minRefreshHeight = 1;
        public static int JhsScrollHeader_fraction = 2;
        /**
         * Fourteen consecutive ids, 2130772366 through 2130772379, map to positions 0 through 13.
         * Each constant equals its id minus the first id, for example topBottomLineColor 13
         * selects 2130772379.
         */
        public static final int[] JhsScrollIndicator = { 2130772366, 2130772367, 2130772368, 2130772369, 2130772370, 2130772371, 2130772372, 2130772373, 2130772374, 2130772375, 2130772376, 2130772377, 2130772378, 2130772379 };
        public static int JhsScrollIndicator_remainHeight = 0;
        public static int JhsScrollIndicator_animateType = 1;
        public static int JhsScrollIndicator_animateIndicatorColor = 2;
        public static int JhsScrollIndicator_indicatorLineHeight = 3;
        public static int JhsScrollIndicator_indicatorLineColor = 4;
        public static int JhsScrollIndicator_indicatorLineMinWidth = 5;
        public static int JhsScrollIndicator_indicatorTextColor = 6;
        public static int JhsScrollIndicator_indicatorTextSelectedColor = 7;
        public static int JhsScrollIndicator_indicatorTrangleLineHeight = 8;
        public static int JhsScrollIndicator_indicatorTrangleWidth = 9;
        public static int JhsScrollIndicator_indicatorTrangleHeight = 10;
        public static int JhsScrollIndicator_indicatorTrangleColor = 11;
        public static int JhsScrollIndicator_topBottomLineHeight = 12;
        public static int JhsScrollIndicator_topBottomLineColor = 13;
        /**
         * Fourteen consecutive ids, 2130772380 through 2130772393, map to positions 0 through 13
         * in declaration order, ending with selectorDrawable at 13.
         */
        public static final int[] JhsSlidingMenu = { 2130772380, 2130772381, 2130772382, 2130772383, 2130772384, 2130772385, 2130772386, 2130772387, 2130772388, 2130772389, 2130772390, 2130772391, 2130772392, 2130772393 };
        public static int JhsSlidingMenu_mode = 0;
        public static int JhsSlidingMenu_viewAbove = 1;
        public static int JhsSlidingMenu_viewBehind = 2;
        public static int JhsSlidingMenu_behindOffset = 3;
        public static int JhsSlidingMenu_behindWidth = 4;
        public static int JhsSlidingMenu_behindScrollScale = 5;
        public static int JhsSlidingMenu_touchModeAbove = 6;
        public static int JhsSlidingMenu_touchModeBehind = 7;
        public static int JhsSlidingMenu_shadowDrawable = 8;
        public static int JhsSlidingMenu_shadowWidth = 9;
        public static int JhsSlidingMenu_fadeEnabled = 10;
        public static int JhsSlidingMenu_fadeDegree = 11;
        public static int JhsSlidingMenu_selectorEnabled = 12;
        public static int JhsSlidingMenu_selectorDrawable = 13;
        public static final int[] JuTotalImageView = { 2130772394, 2130772395, 2130772396, 2130772397 };
        public static int JuTotalImageView_movie = 0;
        public static int JuTotalImageView_movie_paused = 1;
        public static int JuTotalImageView_anima_drawable = 2;
        public static int JuTotalImageView_anima_paused = 3;
        /**
         * The ids are not consecutive, so positions cannot be derived by subtraction. strokeWidth
         * 3 selects 2130771978, while unselectedColor 4 selects 2130772027.
         */
        public static final int[] LinePageIndicator = { 16842964, 2130771968, 2130771977, 2130771978, 2130772027, 2130772398, 2130772399 };
        public static int LinePageIndicator_android_background = 0;
        public static int LinePageIndicator_centered = 1;
        public static int LinePageIndicator_selectedColor = 2;
        public static int LinePageIndicator_strokeWidth = 3;
        public static int LinePageIndicator_unselectedColor = 4;
        public static int LinePageIndicator_lineWidth = 5;
        public static int LinePageIndicator_gapWidth = 6;
        /**
         * The five android_ ids take positions 0 through 4, and the four remaining ids follow at 5
         * through 8. Orientation's id 16842948 is shared with JhsCirclePageIndicator, where it
         * sits at 0 instead of 1.
         */
        public static final int[] LinearLayoutCompat = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130772035, 2130772400, 2130772401, 2130772402 };
        public static int LinearLayoutCompat_android_gravity = 0;
        public static int LinearLayoutCompat_android_orientation = 1;
        public static int LinearLayoutCompat_android_baselineAligned = 2;
        public static int LinearLayoutCompat_android_baselineAlignedChildIndex = 3;
        public static int LinearLayoutCompat_android_weightSum = 4;
        public static int LinearLayoutCompat_divider = 5;
        public static int LinearLayoutCompat_measureWithLargestChild = 6;
        public static int LinearLayoutCompat_showDividers = 7;
        public static int LinearLayoutCompat_dividerPadding = 8;
        public static final int[] LinearLayoutCompat_Layout = { 16842931, 16842996, 16842997, 16843137 };
        public static int LinearLayoutCompat_Layout_android_layout_gravity = 0;
        public static int LinearLayoutCompat_Layout_android_layout_width = 1;
        public static int LinearLayoutCompat_Layout_android_layout_height = 2;
        public static int LinearLayoutCompat_Layout_android_layout_weight = 3;
        public static final int[] ListPopupWindow = { 16843436, 16843437 };
        public static int ListPopupWindow_android_dropDownHorizontalOffset = 0;
        public static int ListPopupWindow_android_dropDownVerticalOffset = 1;
        /**
         * A single id, so uik_mask_src reads slot 0.
         */
        public static final int[] LoadingAnimationView = { 2130772403 };
        public static int LoadingAnimationView_uik_mask_src = 0;
        /**
         * A single id, 2130772021, so uik_ratio reads slot 0.
         */
        public static final int[] LoopViewPager = { 2130772021 };
        public static int LoopViewPager_uik_ratio = 0;
        public static final int[] LottieAnimationView = { 2130772404, 2130772405, 2130772406, 2130772407, 2130772408, 2130772409, 2130772410 };
        public static int LottieAnimationView_lottie_fileName = 0;
        public static int LottieAnimationView_lottie_autoPlay = 1;
        public static int LottieAnimationView_lottie_loop = 2;
        public static int LottieAnimationView_lottie_imageAssetsFolder = 3;
        public static int LottieAnimationView_lottie_progress = 4;
        public static int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 5;
        public static int LottieAnimationView_lottie_cacheStrategy = 6;
        /**
         * Five of these ids also appear in MenuItem at higher positions: enabled 0 becomes 1, id 1
         * becomes 2, visible 2 becomes 4, menuCategory 3 becomes 5, and orderInCategory 4 becomes
         * 6. MenuGroup indices therefore cannot be reused against MenuItem results.
         * checkableBehavior's id, 16843232, appears only here.
         */
        public static final int[] MenuGroup = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        public static int MenuGroup_android_enabled = 0;
        public static int MenuGroup_android_id = 1;
        public static int MenuGroup_android_visible = 2;
        public static int MenuGroup_android_menuCategory = 3;
        public static int MenuGroup_android_orderInCategory = 4;
        public static int MenuGroup_android_checkableBehavior = 5;
        /**
         * Twenty-three ids: thirteen android_ ids at positions 0 through 12, then ten more at 13
         * through 22. Ids such as icon at 0 and checked at 3 sort among the shared menu ids, which
         * is what pushes those shared ids to different positions than in MenuGroup.
         */
        public static final int[] MenuItem = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130772411, 2130772412, 2130772413, 2130772414, 2130772415, 2130772416, 2130772417, 2130772418, 2130772419, 2130772420 };
        public static int MenuItem_android_icon = 0;
        public static int MenuItem_android_enabled = 1;
        public static int MenuItem_android_id = 2;
        public static int MenuItem_android_checked = 3;
        public static int MenuItem_android_visible = 4;
        public static int MenuItem_android_menuCategory = 5;
        public static int MenuItem_android_orderInCategory = 6;
        public static int MenuItem_android_title = 7;
        public static int MenuItem_android_titleCondensed = 8;
        public static int MenuItem_android_alphabeticShortcut = 9;
        public static int MenuItem_android_numericShortcut = 10;
        public static int MenuItem_android_checkable = 11;
        public static int MenuItem_android_onClick = 12;
        public static int MenuItem_alphabeticModifiers = 13;
        public static int MenuItem_numericModifiers = 14;
        public static int MenuItem_showAsAction = 15;
        public static int MenuItem_actionLayout = 16;
        public static int MenuItem_actionViewClass = 17;
        public static int MenuItem_actionProviderClass = 18;
        public static int MenuItem_contentDescription = 19;
        public static int MenuItem_tooltipText = 20;
        public static int MenuItem_iconTint = 21;
        public static int MenuItem_iconTintMode = 22;
        /**
         * Seven android_ ids fill positions 0 through 6, and the two remaining ids,
         * preserveIconSpacing and subMenuArrow, follow at 7 and 8.
         */
        public static final int[] MenuView = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130772421, 2130772422 };
        public static int MenuView_android_windowAnimationStyle = 0;
        public static int MenuView_android_itemTextAppearance = 1;
        public static int MenuView_android_horizontalDivider = 2;
        public static int MenuView_android_verticalDivider = 3;
        public static int MenuView_android_headerBackground = 4;
        public static int MenuView_android_itemBackground = 5;
        public static int MenuView_android_itemIconDisabledAlpha = 6;
        public static int MenuView_preserveIconSpacing = 7;
        public static int MenuView_subMenuArrow = 8;
    }
}
