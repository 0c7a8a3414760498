/*
 * Holds fixed int values in nine static nested classes, with no methods and no instance state. In
 * each nested class, some fields get their value in the declaration, which makes them compile-time
 * constants that javac copies into the code that reads them. The rest are blank finals, set once
 * by that class's single static initializer when the class is first initialized. StyleableRes also
 * has fourteen int arrays, and int index fields whose value is a position in the array that shares
 * their prefix. After initialization nothing changes, except that array elements can still be
 * written.
 */
package com.taobao.android.detail.kit;

/**
 * The outer class only groups the nested classes and declares no fields or methods of its own.
 * Because it is final, it cannot be subclassed. It has no explicit constructor, so Java gives it
 * an implicit public one, but an instance carries nothing; callers reach values by qualified names
 * such as DetailKitResources.StringRes.confirm. Several simple names repeat across nested classes
 * with different values, among them buy, cart, fav, detail_ask_title and rvp_fragment_container. A
 * static on-demand import of two such nested classes therefore makes those names ambiguous, and
 * any unqualified use of them fails to compile.
 */
public final class DetailKitResources {

    /**
     * Each int array here is paired with index fields named after the array, then an underscore,
     * then an attribute part. An index means something only against its own array:
     * RecyclerView_spanCount is 3, and element 3 of RecyclerView is 2130772511. Checked group by
     * group, every position of every array has exactly one index field, and every index lies
     * between 0 and the array length minus 1. Every array is in ascending numeric order.
     * Reordering, inserting or deleting an array element without renumbering its index fields
     * silently points them at other elements.
     */
    public static final class StyleableRes {
        /**
         * The eight DetailCore_TBCircularProgress fields without the sku prefix are blank finals,
         * so their values, 8 to 15, come from the static initializer and not from here. They are
         * therefore not constant expressions and cannot be switch case labels or annotation
         * values. Reading one triggers initialization of StyleableRes, which also builds all
         * fourteen arrays. Each equals its sku-prefixed counterpart plus 8: ringColor is 8 where
         * skuRingColor is 0, and progressBackground is 15 where skuProgressBackground is 7. The
         * upper half of the sixteen-element array therefore repeats the lower half's attribute
         * order.
         */
        public final static int DetailCore_TBCircularProgress_progressAlpha;
        public final static int DetailCore_TBCircularProgress_progressBackground;
        public final static int DetailCore_TBCircularProgress_progressText;
        public final static int DetailCore_TBCircularProgress_progressTextColor;
        public final static int DetailCore_TBCircularProgress_progressTextSize;
        public final static int DetailCore_TBCircularProgress_ringColor;
        public final static int DetailCore_TBCircularProgress_ringSize;
        public final static int DetailCore_TBCircularProgress_ringWidth;
        /**
         * The sku-prefixed indexes 0 to 7 are constant variables. javac copies values such as 6, 7
         * and 3 into every class that reads them, so a change made here reaches those readers only
         * after they are recompiled. Reading them does not initialize StyleableRes. They address
         * the first eight elements of DetailCore_TBCircularProgress, 536936451 to 536936458. By
         * index the order is ring color, ring width, ring size, text, text size, text color, alpha
         * and background, which differs from the alphabetical declaration order.
         */
        public final static int DetailCore_TBCircularProgress_skuProgressAlpha = 6;
        public final static int DetailCore_TBCircularProgress_skuProgressBackground = 7;
        public final static int DetailCore_TBCircularProgress_skuProgressText = 3;
        public final static int DetailCore_TBCircularProgress_skuProgressTextColor = 5;
        public final static int DetailCore_TBCircularProgress_skuProgressTextSize = 4;
        /**
         * Worked example: skuRingColor = 0 selects 536936451, the first element.
         * DetailCore_TBCircularProgress_ringColor, which the static initializer sets to 8, selects
         * 536936459. That is 536936451 + 8, because this array holds consecutive values. Swapping
         * the two indexes raises no error, since both are in range; the read just comes from the
         * other half of the array.
         */
        public final static int DetailCore_TBCircularProgress_skuRingColor = 0;
        public final static int DetailCore_TBCircularProgress_skuRingSize = 2;
        public final static int DetailCore_TBCircularProgress_skuRingWidth = 1;
        /**
         * These eighteen DetailExt_FeatureNameSpace fields without the sku prefix are blank
         * finals, which the static initializer sets to 18 through 35. Each is its sku counterpart
         * plus 18: ratioFeature is 19 against skuRatioFeature 1, and dragToRefreshFeature is 35
         * against skuDragToRefreshFeature 17. They are declared alphabetically, but by index the
         * order runs clickDrawableMask 18, ratio 19, round 20, roundRect 21, clickViewMask 22,
         * binaryPage 23, and so on to dragToRefresh 35. Because they are not constants, they
         * cannot be switch case labels, unlike the sku indexes below.
         */
        public final static int DetailExt_FeatureNameSpace_autoScaleFeature;
        public final static int DetailExt_FeatureNameSpace_binaryPageFeature;
        public final static int DetailExt_FeatureNameSpace_bounceScrollFeature;
        public final static int DetailExt_FeatureNameSpace_cellAnimatorFeature;
        public final static int DetailExt_FeatureNameSpace_clickDrawableMaskFeature;
        public final static int DetailExt_FeatureNameSpace_clickViewMaskFeature;
        public final static int DetailExt_FeatureNameSpace_dragToRefreshFeature;
        public final static int DetailExt_FeatureNameSpace_imagesavefeature;
        public final static int DetailExt_FeatureNameSpace_parallaxScrollFeature;
        public final static int DetailExt_FeatureNameSpace_pencilShapeFeature;
        public final static int DetailExt_FeatureNameSpace_pinnedHeaderFeature;
        public final static int DetailExt_FeatureNameSpace_pullToRefreshFeature;
        public final static int DetailExt_FeatureNameSpace_ratioFeature;
        public final static int DetailExt_FeatureNameSpace_recyclerCellAnimatorFeature;
        public final static int DetailExt_FeatureNameSpace_rotateFeature;
        public final static int DetailExt_FeatureNameSpace_roundFeature;
        public final static int DetailExt_FeatureNameSpace_roundRectFeature;
        /**
         * The eighteen sku-prefixed DetailExt indexes, 0 to 17, are inline constants that address
         * the lower half of the 36-element DetailExt_FeatureNameSpace array. Worked example:
         * skuStickyScrollFeature = 8 selects 536936467 + 8 = 536936475. Its partner
         * DetailExt_FeatureNameSpace_stickyScrollFeature, set to 26 in the static initializer,
         * selects 536936493. Changing one of these numbers also requires the matching plus-18
         * field to move, or the two halves stop describing the same order.
         */
        public final static int DetailExt_FeatureNameSpace_skuAutoScaleFeature = 12;
        public final static int DetailExt_FeatureNameSpace_skuBinaryPageFeature = 5;
        public final static int DetailExt_FeatureNameSpace_skuBounceScrollFeature = 10;
        public final static int DetailExt_FeatureNameSpace_skuCellAnimatorFeature = 15;
        public final static int DetailExt_FeatureNameSpace_skuClickDrawableMaskFeature = 0;
        public final static int DetailExt_FeatureNameSpace_skuClickViewMaskFeature = 4;
        public final static int DetailExt_FeatureNameSpace_skuDragToRefreshFeature = 17;
        public final static int DetailExt_FeatureNameSpace_skuImagesavefeature = 14;
        public final static int DetailExt_FeatureNameSpace_skuParallaxScrollFeature = 9;
        public final static int DetailExt_FeatureNameSpace_skuPencilShapeFeature = 11;
        public final static int DetailExt_FeatureNameSpace_skuPinnedHeaderFeature = 6;
        public final static int DetailExt_FeatureNameSpace_skuPullToRefreshFeature = 7;
        public final static int DetailExt_FeatureNameSpace_skuRatioFeature = 1;
        /**
         * skuRecyclerskuCellAnimatorFeature = 16 is the partner of
         * DetailExt_FeatureNameSpace_recyclerCellAnimatorFeature = 34 under the plus-18 rule. It
         * selects element 536936483, while its partner selects 536936501. Code that builds the sku
         * name from the plain one by adding a prefix does not arrive at this field name, so
         * lookups that go by name must use it exactly as written.
         */
        public final static int DetailExt_FeatureNameSpace_skuRecyclerskuCellAnimatorFeature = 16;
        public final static int DetailExt_FeatureNameSpace_skuRotateFeature = 13;
        public final static int DetailExt_FeatureNameSpace_skuRoundFeature = 2;
        public final static int DetailExt_FeatureNameSpace_skuRoundRectFeature = 3;
        public final static int DetailExt_FeatureNameSpace_skuStickyScrollFeature = 8;
        public final static int DetailExt_FeatureNameSpace_stickyScrollFeature;
        /**
         * The three Detail_RoundCornerImageView indexes are blank finals set in the static
         * initializer: border_width 0, border_color 1 and border_padding 2. Against the
         * three-element Detail_RoundCornerImageView array they select 536936448, 536936449 and
         * 536936450. The declaration order is alphabetical, so the middle field here,
         * border_padding, is actually the last index. Reading any of them initializes
         * StyleableRes.
         */
        public final static int Detail_RoundCornerImageView_border_color;
        public final static int Detail_RoundCornerImageView_border_padding;
        public final static int Detail_RoundCornerImageView_border_width;
        /**
         * The DivaView indexes are inline constants 0 to 3. They select, in order, 2130772335 for
         * extendedViewFeature, 2130772336 for useLoading, 2130772337 for minZoomScale and
         * 2130772338 for maxZoomScale. The array is consecutive, so element i is 2130772335 + i.
         * Positions 2 and 3 keep min before max, although the declarations list max first.
         */
        public final static int DivaView_extendedViewFeature = 0;
        public final static int DivaView_maxZoomScale = 3;
        public final static int DivaView_minZoomScale = 2;
        public final static int DivaView_useLoading = 1;
        /**
         * The FeatureNameSpace_uik indexes 0 to 20 address the 21-element FeatureNameSpace array
         * one to one. They share attribute parts with the DetailExt_FeatureNameSpace group but use
         * different numbers: uik_ratioFeature is 5 here, while the DetailExt pair uses 19 and 1.
         * Applying 5 to DetailExt_FeatureNameSpace reads skuBinaryPageFeature's element,
         * 536936472, without any error. Each index must therefore stay with the array of its own
         * prefix.
         */
        public final static int FeatureNameSpace_uik_autoScaleFeature = 16;
        public final static int FeatureNameSpace_uik_binaryPageFeature = 9;
        public final static int FeatureNameSpace_uik_bounceScrollFeature = 14;
        public final static int FeatureNameSpace_uik_cellAnimatorFeature = 18;
        /**
         * uik_clickDrawableMaskFeature = 4 selects 2130772302 in FeatureNameSpace (2130772298 +
         * 4). The same attribute part sits at 0 and 18 in the DetailExt group, which shows that
         * the two groups number shared names in different orders. This group starts with imagesave
         * 0, imageShape 1, smoothScroll 2 and smoothRecyclerScroll 3, then continues
         * clickDrawableMask 4, ratio 5, round 6 and roundRect 7.
         */
        public final static int FeatureNameSpace_uik_clickDrawableMaskFeature = 4;
        public final static int FeatureNameSpace_uik_clickViewMaskFeature = 8;
        public final static int FeatureNameSpace_uik_dragToRefreshFeature = 20;
        /**
         * uik_imageShapeFeature (1), uik_smoothScrollFeature (2) and
         * uik_smoothRecyclerScrollFeature (3) have no counterpart in DetailExt_FeatureNameSpace.
         * That is why this group has 21 indexes: the 18 attribute parts it shares with DetailExt
         * plus these three. DetailExt instead repeats its 18 as sku and plain pairs, giving 36.
         */
        public final static int FeatureNameSpace_uik_imageShapeFeature = 1;
        public final static int FeatureNameSpace_uik_imagesavefeature = 0;
        public final static int FeatureNameSpace_uik_parallaxScrollFeature = 13;
        public final static int FeatureNameSpace_uik_pencilShapeFeature = 15;
        public final static int FeatureNameSpace_uik_pinnedHeaderFeature = 10;
        public final static int FeatureNameSpace_uik_pullToRefreshFeature = 11;
        public final static int FeatureNameSpace_uik_ratioFeature = 5;
        public final static int FeatureNameSpace_uik_recyclerCellAnimatorFeature = 19;
        public final static int FeatureNameSpace_uik_rotateFeature = 17;
        public final static int FeatureNameSpace_uik_roundFeature = 6;
        public final static int FeatureNameSpace_uik_roundRectFeature = 7;
        public final static int FeatureNameSpace_uik_smoothRecyclerScrollFeature = 3;
        public final static int FeatureNameSpace_uik_smoothScrollFeature = 2;
        public final static int FeatureNameSpace_uik_stickyScrollFeature = 12;
        /**
         * The GLDivaView indexes are inline constants 0 to 2: glClearColor 0 selects 536936507,
         * glEnableMoveGesture 1 selects 536936508 and firstFrameIndex 2 selects 536936509. The
         * array has exactly three elements, so 2 is the largest valid index.
         */
        public final static int GLDivaView_firstFrameIndex = 2;
        public final static int GLDivaView_glClearColor = 0;
        public final static int GLDivaView_glEnableMoveGesture = 1;
        /**
         * The ImageLoadFeature indexes run from 0 to 6. The array is not consecutive, so element
         * values cannot be computed as first element plus index. uik_error_background 0 is
         * 2130771988, uik_place_hold_background 1 is 2130772018, uik_fade_in 2 is 2130772341, and
         * from there the elements rise by one: skip_auto_size 3, auto_release_image 4,
         * when_null_clear_img 5 and place_hold_foreground 6 is 2130772345. Index order differs
         * from the alphabetical declaration order.
         */
        public final static int ImageLoadFeature_uik_auto_release_image = 4;
        public final static int ImageLoadFeature_uik_error_background = 0;
        public final static int ImageLoadFeature_uik_fade_in = 2;
        public final static int ImageLoadFeature_uik_place_hold_background = 1;
        public final static int ImageLoadFeature_uik_place_hold_foreground = 6;
        public final static int ImageLoadFeature_uik_skip_auto_size = 3;
        public final static int ImageLoadFeature_uik_when_null_clear_img = 5;
        /**
         * The ImageShapeFeature indexes run from 0 to 8. The first three elements are consecutive,
         * 2130772025 to 2130772027, for strokeColor, strokeEnable and strokeWidth. Index 3 jumps
         * to 2130772346 for shapeType, and cornerRadius 4 is 2130772347. The four corner radii
         * follow at 5 to 8 in the order topLeft, bottomLeft, topRight, bottomRight, so
         * uik_bottomRightRadius = 8 selects the last element, 2130772351.
         */
        public final static int ImageShapeFeature_uik_bottomLeftRadius = 6;
        public final static int ImageShapeFeature_uik_bottomRightRadius = 8;
        public final static int ImageShapeFeature_uik_cornerRadius = 4;
        public final static int ImageShapeFeature_uik_shapeType = 3;
        public final static int ImageShapeFeature_uik_strokeColor = 0;
        public final static int ImageShapeFeature_uik_strokeEnable = 1;
        public final static int ImageShapeFeature_uik_strokeWidth = 2;
        public final static int ImageShapeFeature_uik_topLeftRadius = 5;
        public final static int ImageShapeFeature_uik_topRightRadius = 7;
        /**
         * MultiMediaRelativeLayout has a single element, 536936510, so subItemWidthDp = 0 is the
         * only valid index. Indexing the Java array itself at 1 or above throws
         * ArrayIndexOutOfBoundsException.
         */
        public final static int MultiMediaRelativeLayout_subItemWidthDp = 0;
        /**
         * NavSeekBar_thumb = 0 is the only valid index into the one-element NavSeekBar array,
         * whose sole value is 2130772456.
         */
        public final static int NavSeekBar_thumb = 0;
        /**
         * The RecyclerViewPager indexes run triggerOffset 0, flingFactor 1, singlePageFling 2.
         * They select 536936511, 536936512 and 536936513. The declaration order is alphabetical
         * and differs from this index order.
         */
        public final static int RecyclerViewPager_flingFactor = 1;
        public final static int RecyclerViewPager_singlePageFling = 2;
        public final static int RecyclerViewPager_triggerOffset = 0;
        /**
         * RecyclerView_android_orientation = 0 and RecyclerView_android_descendantFocusability = 1
         * select 16842948 and 16842993. These are the only values in any StyleableRes array below
         * 536936448, and placing them at positions 0 and 1 keeps the RecyclerView array ascending.
         * Moving them to the end would also require renumbering every other RecyclerView index.
         */
        public final static int RecyclerView_android_descendantFocusability = 1;
        public final static int RecyclerView_android_orientation = 0;
        /**
         * The fast-scroll indexes occupy 6 to 10. fastScrollEnabled 6 selects 2130772514, the
         * vertical thumb and track 7 and 8 select 2130772515 and 2130772516, and the horizontal
         * thumb and track 9 and 10 select 2130772517 and 2130772518. Vertical precedes horizontal
         * by index, although the declarations put horizontal first.
         */
        public final static int RecyclerView_fastScrollEnabled = 6;
        public final static int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public final static int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public final static int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public final static int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        /**
         * For positions 2 through 10 of RecyclerView, element equals 2130772508 + index.
         * layoutManager 2 gives 2130772510, spanCount 3 gives 2130772511, reverseLayout 4 gives
         * 2130772512 and stackFromEnd 5 gives 2130772513. The two values at 0 and 1 do not follow
         * this formula.
         */
        public final static int RecyclerView_layoutManager = 2;
        public final static int RecyclerView_reverseLayout = 4;
        public final static int RecyclerView_spanCount = 3;
        public final static int RecyclerView_stackFromEnd = 5;
        /**
         * The five RoundRelativeLayout indexes are blank finals set in the static initializer:
         * allRadius 0, topLeftRadius 1, topRightRadius 2, bottomLeftRadius 3, bottomRightRadius 4.
         * They select 536936514 to 536936518. This corner order, top pair then bottom pair,
         * differs from ImageShapeFeature's topLeft, bottomLeft, topRight, bottomRight. A corner's
         * offset therefore cannot be carried from one group to the other.
         */
        public final static int RoundRelativeLayout_allRadius;
        public final static int RoundRelativeLayout_bottomLeftRadius;
        public final static int RoundRelativeLayout_bottomRightRadius;
        public final static int RoundRelativeLayout_topLeftRadius;
        public final static int RoundRelativeLayout_topRightRadius;
        /**
         * TextProgressView_textSize is a blank final set to 0 in the static initializer. It is the
         * only valid index into the one-element TextProgressView array, whose value is 2130772240.
         */
        public final static int TextProgressView_textSize;
        /**
         * These fourteen array fields are final only as references: any code can overwrite an
         * element, and every later reader of the same array sees the new value. They are created
         * only in the static initializer. Touching any of them therefore initializes StyleableRes
         * and builds all fourteen arrays at once, while reading an inline index constant does not.
         */
        public final static int[] DetailCore_TBCircularProgress;
        public final static int[] DetailExt_FeatureNameSpace;
        public final static int[] Detail_RoundCornerImageView;
        public final static int[] DivaView;
        public final static int[] FeatureNameSpace;
        public final static int[] GLDivaView;
        public final static int[] ImageLoadFeature;
        public final static int[] ImageShapeFeature;
        public final static int[] MultiMediaRelativeLayout;
        public final static int[] NavSeekBar;
        public final static int[] RecyclerView;
        public final static int[] RecyclerViewPager;
        public final static int[] RoundRelativeLayout;
        public final static int[] TextProgressView;

        static {
            // The static initializer must assign each blank final of StyleableRes exactly once:
            // javac rejects the class if one is left unassigned or assigned twice. Every
            // assignment here is a literal and none reads another field, so reordering the lines
            // changes nothing. Deleting a line, or adding an inline initializer to a field that is
            // also set here, stops the class from compiling. This first run of eight sets the
            // plain DetailCore_TBCircularProgress indexes 8 to 15.
            DetailCore_TBCircularProgress_progressAlpha = 14;
            DetailCore_TBCircularProgress_progressBackground = 15;
            DetailCore_TBCircularProgress_progressText = 11;
            DetailCore_TBCircularProgress_progressTextColor = 13;
            DetailCore_TBCircularProgress_progressTextSize = 12;
            DetailCore_TBCircularProgress_ringColor = 8;
            DetailCore_TBCircularProgress_ringSize = 10;
            DetailCore_TBCircularProgress_ringWidth = 9;
            // These assignments give the plain DetailExt_FeatureNameSpace indexes their values 18
            // to 35, each its sku partner plus 18. For example, binaryPageFeature = 23 pairs with
            // skuBinaryPageFeature = 5, and both point at the same attribute part in their
            // respective halves: 536936490 and 536936472. Changing one value here without the
            // partner breaks that pairing silently.
            DetailExt_FeatureNameSpace_autoScaleFeature = 30;
            DetailExt_FeatureNameSpace_binaryPageFeature = 23;
            DetailExt_FeatureNameSpace_bounceScrollFeature = 28;
            DetailExt_FeatureNameSpace_cellAnimatorFeature = 33;
            DetailExt_FeatureNameSpace_clickDrawableMaskFeature = 18;
            DetailExt_FeatureNameSpace_clickViewMaskFeature = 22;
            DetailExt_FeatureNameSpace_dragToRefreshFeature = 35;
            DetailExt_FeatureNameSpace_imagesavefeature = 32;
            DetailExt_FeatureNameSpace_parallaxScrollFeature = 27;
            DetailExt_FeatureNameSpace_pencilShapeFeature = 29;
            DetailExt_FeatureNameSpace_pinnedHeaderFeature = 24;
            DetailExt_FeatureNameSpace_pullToRefreshFeature = 25;
            DetailExt_FeatureNameSpace_ratioFeature = 19;
            DetailExt_FeatureNameSpace_recyclerCellAnimatorFeature = 34;
            DetailExt_FeatureNameSpace_rotateFeature = 31;
            DetailExt_FeatureNameSpace_roundFeature = 20;
            DetailExt_FeatureNameSpace_roundRectFeature = 21;
            DetailExt_FeatureNameSpace_stickyScrollFeature = 26;
            // These assignments set the Detail_RoundCornerImageView indexes. width is 0, color is
            // 1 and padding is 2, all within the three-element array built below.
            Detail_RoundCornerImageView_border_color = 1;
            Detail_RoundCornerImageView_border_padding = 2;
            Detail_RoundCornerImageView_border_width = 0;
            // These assignments set the RoundRelativeLayout indexes. allRadius takes position 0,
            // and the four corners take 1 to 4, matching the five-element array assigned further
            // down.
            RoundRelativeLayout_allRadius = 0;
            RoundRelativeLayout_bottomLeftRadius = 3;
            RoundRelativeLayout_bottomRightRadius = 4;
            RoundRelativeLayout_topLeftRadius = 1;
            RoundRelativeLayout_topRightRadius = 2;
            // TextProgressView_textSize is set to 0, the only position in its one-element array.
            TextProgressView_textSize = 0;
            // The sixteen DetailCore_TBCircularProgress elements are consecutive, so element i
            // equals 536936451 + i. The highest index, 15 (progressBackground), matches the last
            // value, 536936466, which keeps both the sku half (0 to 7) and the plain half (8 to
            // 15) in range.
            DetailCore_TBCircularProgress = new int[]{536936451, 536936452, 536936453, 536936454, 536936455, 536936456,
                    536936457, 536936458, 536936459, 536936460, 536936461, 536936462, 536936463, 536936464, 536936465,
                    536936466};
            // The 36 DetailExt_FeatureNameSpace elements are consecutive, from 536936467 to
            // 536936502, so element i equals 536936467 + i. The first value is one past
            // DetailCore_TBCircularProgress's last. Position 35 (dragToRefreshFeature) is the last
            // element, which is why adding an attribute to this group requires growing this array
            // and renumbering the plus-18 pairs.
            DetailExt_FeatureNameSpace = new int[]{536936467, 536936468, 536936469, 536936470, 536936471, 536936472,
                    536936473, 536936474, 536936475, 536936476, 536936477, 536936478, 536936479, 536936480, 536936481,
                    536936482, 536936483, 536936484, 536936485, 536936486, 536936487, 536936488, 536936489, 536936490,
                    536936491, 536936492, 536936493, 536936494, 536936495, 536936496, 536936497, 536936498, 536936499,
                    536936500, 536936501, 536936502};
            // This three-element array holds 536936448 to 536936450 for the round-corner border
            // indexes 0 to 2.
            Detail_RoundCornerImageView = new int[]{536936448, 536936449, 536936450};
            // DivaView holds four consecutive values starting at 2130772335, matching indexes 0 to
            // 3.
            DivaView = new int[]{2130772335, 2130772336, 2130772337, 2130772338};
            // FeatureNameSpace holds 21 consecutive values from 2130772298 to 2130772318.
            // uik_imagesavefeature 0 reads the first, and uik_dragToRefreshFeature 20 reads the
            // last.
            FeatureNameSpace = new int[]{2130772298, 2130772299, 2130772300, 2130772301, 2130772302, 2130772303,
                    2130772304, 2130772305, 2130772306, 2130772307, 2130772308, 2130772309, 2130772310, 2130772311,
                    2130772312, 2130772313, 2130772314, 2130772315, 2130772316, 2130772317, 2130772318};
            // GLDivaView holds three consecutive values, 536936507 to 536936509, for indexes 0 to
            // 2.
            GLDivaView = new int[]{536936507, 536936508, 536936509};
            // ImageLoadFeature holds seven ascending values. The first two are not adjacent to the
            // rest, so index 1 gives 2130772018 while index 2 gives 2130772341.
            ImageLoadFeature = new int[]{2130771988, 2130772018, 2130772341, 2130772342, 2130772343, 2130772344,
                    2130772345};
            // ImageShapeFeature holds nine ascending values in two consecutive runs: three
            // starting at 2130772025, then six starting at 2130772346.
            ImageShapeFeature = new int[]{2130772025, 2130772026, 2130772027, 2130772346, 2130772347, 2130772348,
                    2130772349, 2130772350, 2130772351};
            // MultiMediaRelativeLayout holds a single value, read through index 0.
            MultiMediaRelativeLayout = new int[]{536936510};
            // NavSeekBar holds a single value, read through NavSeekBar_thumb = 0.
            NavSeekBar = new int[]{2130772456};
            // RecyclerView holds eleven ascending values: two below 17000000 at positions 0 and 1,
            // then nine consecutive values from 2130772510 at positions 2 to 10.
            RecyclerView = new int[]{16842948, 16842993, 2130772510, 2130772511, 2130772512, 2130772513, 2130772514,
                    2130772515, 2130772516, 2130772517, 2130772518};
            // RecyclerViewPager holds three consecutive values from 536936511, for triggerOffset,
            // flingFactor and singlePageFling in that order.
            RecyclerViewPager = new int[]{536936511, 536936512, 536936513};
            // RoundRelativeLayout holds five consecutive values from 536936514. allRadius reads
            // position 0, and the four corners read 1 to 4.
            RoundRelativeLayout = new int[]{536936514, 536936515, 536936516, 536936517, 536936518};
            // TextProgressView holds a single value, read through TextProgressView_textSize = 0.
            TextProgressView = new int[]{2130772240};
        }
    }

    /**
     * Style2 holds plain int values. Most are inline constants, and three blank finals
     * (DetailBannerAnim, Theme_TBDialog, tbSizeChartWindowAnim) are set by its static initializer.
     * Only the inline ones can be used as switch case labels or in annotations. Reading one of the
     * three blank finals triggers initialization of Style2, which is separate from the
     * initialization of the other nested classes.
     */
    public static final class Style2 {
        public final static int ActionBarItem = 537591808;
        /**
         * DetailBannerAnim is a blank final set to 537591809 below. Its neighbour ActionBarItem is
         * 537591808, but only ActionBarItem is a constant variable inlined into callers. Changing
         * DetailBannerAnim takes effect for callers without recompiling them, whereas changing
         * ActionBarItem does not.
         */
        public final static int DetailBannerAnim;
        public final static int PanoramaProgressView = 537591816;
        public final static int TMText = 537591817;
        public final static int TMTextAppearance = 537591820;
        public final static int TMText_Title = 537591818;
        public final static int TMText_Title_SingleLine = 537591819;
        /**
         * Theme_TBDialog is set to 537591824 in the static initializer. The inline TMText fields
         * hold 537591817 to 537591820, so numeric order here does not follow declaration order,
         * and nothing should assume it does.
         */
        public final static int Theme_TBDialog;
        public final static int detail_ask_round = 537591827;
        public final static int detail_b0 = 537591828;
        public final static int detail_b1 = 537591829;
        public final static int detail_b7 = 537591830;
        public final static int detail_btn_parent = 537591831;
        public final static int detail_button_standard = 537591832;
        public final static int detail_desc_t3d_dialog_style = 537591833;
        public final static int tbSizeChartWindowAnim;
        /**
         * uik_imagesavechoice and uik_imagesavedialog are inline constants whose values,
         * 2131428108 and 2131428109, lie in a different numeric range from the other Style2
         * fields. Style2 therefore does not hold a single contiguous block of values.
         */
        public final static int uik_imagesavechoice = 2131428108;
        public final static int uik_imagesavedialog = 2131428109;

        static {
            // Style2's static initializer sets its three blank finals exactly once each. Removing
            // a line leaves a final unassigned and the class no longer compiles.
            DetailBannerAnim = 537591809;
            Theme_TBDialog = 537591824;
            tbSizeChartWindowAnim = 537591834;
        }
    }

    /**
     * StringRes mixes inline constants with blank finals set in its static initializer. For
     * example, confirm (537526278) can be a switch case label, but close and config_app_type
     * cannot, because their values are assigned in the static block. Fields in the 537526xxx range
     * mostly rise with the alphabetical order of their names: addcart 537526272, buy 537526274,
     * clipboard_copied 537526275, config_app_type 537526277.
     */
    public static final class StringRes {
        public final static int addcart = 537526272;
        public final static int app_name = 2131296353;
        /**
         * StringRes.buy is 537526274. IdRes2.buy is 537395239 and DrawableRes.buy is 537001996, so
         * code that holds a bare int cannot tell which table it came from, and the qualifier in
         * the source is what decides which value is used.
         */
        public final static int buy = 537526274;
        public final static int clipboard_copied = 537526275;
        /**
         * close is a blank final set to 2131296364, outside the 537526xxx range of most StringRes
         * fields. tm_str_pls_login, 2131296733, is the other such case. Both show that whether a
         * field is set inline or in the static block has nothing to do with which numeric range
         * its value falls in.
         */
        public final static int close;
        public final static int common_error_data = 2131296366;
        public final static int config_app_type;
        public final static int confirm = 537526278;
        public final static int ct_pack_trade_end_text;
        public final static int ct_pack_trade_pre_time_text1;
        public final static int ct_pack_trade_pre_time_text2;
        public final static int ct_pack_trade_start_text;
        public final static int ct_pack_trade_time_text1;
        public final static int ct_pack_trade_time_text2;
        public final static int default_layout = 537526285;
        /**
         * The detail_ask_* string fields are inline constants from 537526286 to 537526290.
         * StringRes.detail_ask_title is 537526290, while LayoutRes.detail_ask_title is 537067526
         * and IdRes2.detail_ask_title is 537395218. The same simple name therefore carries three
         * different values, chosen only by the nested class named in the source.
         */
        public final static int detail_ask_empty_button_text = 537526286;
        public final static int detail_ask_empty_desc = 537526287;
        public final static int detail_ask_empty_title = 537526288;
        public final static int detail_ask_see_all = 537526289;
        public final static int detail_ask_title = 537526290;
        public final static int detail_bottom_bar_jhs_countdowntip = 537526291;
        public final static int detail_buy_more = 537526292;
        public final static int detail_call_service = 537526293;
        public final static int detail_cancel = 537526294;
        public final static int detail_cart;
        public final static int detail_content_description_pic;
        public final static int detail_desc_caption_desc = 537526297;
        public final static int detail_desc_caption_recommend = 537526298;
        public final static int detail_desc_caption_spec = 537526299;
        public final static int detail_desc_dataquerying_tip = 537526300;
        public final static int detail_desc_error_emptydata_tip = 537526301;
        public final static int detail_desc_error_network_tip = 537526302;
        public final static int detail_desc_error_network_title = 537526303;
        public final static int detail_desc_pack_up;
        public final static int detail_desc_see_more;
        public final static int detail_enter_market = 537526306;
        public final static int detail_gallery_scroll_limit_tips = 537526307;
        public final static int detail_hot_activity = 537526308;
        public final static int detail_hot_bottombar_remind_name;
        public final static int detail_hot_bottombar_seckill_name;
        public final static int detail_hot_bottombar_warm_name;
        public final static int detail_hot_get_quest_fail;
        public final static int detail_hot_seckill_unstart = 537526313;
        public final static int detail_hot_set_remind_fail;
        public final static int detail_hot_set_remind_success;
        public final static int detail_main_coupon = 537526316;
        public final static int detail_main_shopinfo_alldetail = 537526317;
        public final static int detail_main_shopinfo_fans = 537526318;
        public final static int detail_main_shopinfo_new = 537526319;
        public final static int detail_measure_immediately = 537526320;
        public final static int detail_net_error = 537526321;
        public final static int detail_no_data = 537526322;
        public final static int detail_query_error;
        public final static int detail_reload = 537526324;
        public final static int detail_right_arrow;
        public final static int detail_see_more = 537526326;
        public final static int detail_total_price;
        public final static int detail_url;
        public final static int detail_zhongrentuan_title = 537526329;
        public final static int finish = 537526330;
        public final static int jhs_buy = 537526331;
        public final static int mock_layout = 537526360;
        public final static int spike_before_begin = 537526361;
        public final static int tao_iconfont_services_right = 537526362;
        public final static int taodetail_avatar_80_url;
        public final static int taodetail_avatar_url;
        public final static int taodetail_core_external_circular_progress_text = 537526365;
        /**
         * The taodetail_iconfont_* fields alternate between blank finals (add 537526366, back
         * 537526371, fav 537526377) and inline constants (appreciate_fill 537526367, cart
         * 537526372). A switch over this family can use only the inline ones as case labels, even
         * though the values are close together.
         */
        public final static int taodetail_iconfont_add;
        public final static int taodetail_iconfont_appreciate_fill = 537526367;
        public final static int taodetail_iconfont_back;
        public final static int taodetail_iconfont_cart = 537526372;
        public final static int taodetail_iconfont_check = 537526373;
        public final static int taodetail_iconfont_detail_t3d_close = 537526374;
        public final static int taodetail_iconfont_detail_t3d_full = 537526375;
        public final static int taodetail_iconfont_detail_t3d_loading = 537526376;
        public final static int taodetail_iconfont_fav;
        public final static int taodetail_iconfont_fav_done;
        public final static int taodetail_iconfont_info;
        public final static int taodetail_iconfont_location_fill = 537526380;
        public final static int taodetail_iconfont_miaoshifu_right = 537526381;
        public final static int taodetail_iconfont_more = 537526382;
        public final static int taodetail_iconfont_more_android = 537526383;
        public final static int taodetail_iconfont_play_fill;
        public final static int taodetail_iconfont_present = 537526385;
        public final static int taodetail_iconfont_recharge = 537526386;
        public final static int taodetail_iconfont_right;
        public final static int taodetail_iconfont_round_check;
        public final static int taodetail_iconfont_search = 537526390;
        public final static int taodetail_iconfont_share;
        public final static int taodetail_iconfont_share_gift;
        public final static int taodetail_iconfont_share_money_bag_fill;
        public final static int taodetail_iconfont_share_present;
        public final static int taodetail_iconfont_shop = 537526395;
        public final static int taodetail_iconfont_sku_right = 537526396;
        public final static int taodetail_iconfont_tag = 537526397;
        public final static int taodetail_iconfont_tag_fill = 537526398;
        public final static int taodetail_iconfont_warn = 537526399;
        public final static int taodetail_iconfont_wifi = 537526400;
        /**
         * The tbavsdk_* string fields are inline constants in the 2131296xxx range and rise with
         * their alphabetical order, from tbavsdk_defaulttime 2131296619 to tbavsdk_videoloading
         * 2131296625.
         */
        public final static int tbavsdk_defaulttime = 2131296619;
        public final static int tbavsdk_error_io = 2131296620;
        public final static int tbavsdk_networktips = 2131296621;
        public final static int tbavsdk_refresh = 2131296623;
        public final static int tbavsdk_videoerror = 2131296624;
        public final static int tbavsdk_videoloading = 2131296625;
        public final static int tm_detail_miaoxiansheng_content1 = 537526414;
        public final static int tm_detail_miaoxiansheng_content2 = 537526415;
        public final static int tm_detail_miaoxiansheng_content3 = 537526416;
        public final static int tm_detail_miaoxiansheng_tittle = 537526417;
        /**
         * tm_detal_tmall_point_times, tm_detal_tmall_points and tm_mcart_str_coupon_get are blank
         * finals (537526418 to 537526420). The inline tm_mcart_str_coupon_get_coupons that follows
         * is 537526421, so numeric order continues across the two kinds of field.
         */
        public final static int tm_detal_tmall_point_times;
        public final static int tm_detal_tmall_points;
        public final static int tm_mcart_str_coupon_get;
        public final static int tm_mcart_str_coupon_get_coupons = 537526421;
        public final static int tm_mcart_str_coupon_got = 537526422;
        public final static int tm_mcart_str_get_coupon = 537526423;
        public final static int tm_str_pls_login;
        public final static int tmall_iconfont_fav;
        public final static int tmall_iconfont_fav_done;
        public final static int tmall_iconfont_pack_up = 537526427;
        public final static int tmall_iconfont_see_more = 537526428;
        public final static int tmall_iconfont_shop = 537526429;
        public final static int tmall_iconfont_wangwang = 537526430;
        /**
         * The uik_save_image* and uik_see_origin fields are inline constants with consecutive
         * values, from 2131297272 to 2131297277, in alphabetical order.
         */
        public final static int uik_save_image = 2131297272;
        public final static int uik_save_image_fail = 2131297273;
        public final static int uik_save_image_fail_full = 2131297274;
        public final static int uik_save_image_fail_get = 2131297275;
        public final static int uik_save_image_success = 2131297276;
        public final static int uik_see_origin = 2131297277;

        static {
            // StringRes's static initializer assigns every blank final of this class exactly once,
            // with literal values, so the order of lines has no effect. Adding a new blank final
            // above without a matching line here, or assigning one twice, makes the class fail to
            // compile.
            close = 2131296364;
            config_app_type = 537526277;
            ct_pack_trade_end_text = 537526279;
            ct_pack_trade_pre_time_text1 = 537526280;
            ct_pack_trade_pre_time_text2 = 537526281;
            ct_pack_trade_start_text = 537526282;
            ct_pack_trade_time_text1 = 537526283;
            ct_pack_trade_time_text2 = 537526284;
            detail_cart = 537526295;
            detail_content_description_pic = 537526296;
            detail_desc_pack_up = 537526304;
            detail_desc_see_more = 537526305;
            detail_hot_bottombar_remind_name = 537526309;
            detail_hot_bottombar_seckill_name = 537526310;
            detail_hot_bottombar_warm_name = 537526311;
            detail_hot_get_quest_fail = 537526312;
            detail_hot_set_remind_fail = 537526314;
            detail_hot_set_remind_success = 537526315;
            detail_query_error = 537526323;
            detail_right_arrow = 537526325;
            detail_total_price = 537526327;
            detail_url = 537526328;
            taodetail_avatar_80_url = 537526363;
            taodetail_avatar_url = 537526364;
            taodetail_iconfont_add = 537526366;
            taodetail_iconfont_back = 537526371;
            taodetail_iconfont_fav = 537526377;
            taodetail_iconfont_fav_done = 537526378;
            taodetail_iconfont_info = 537526379;
            taodetail_iconfont_play_fill = 537526384;
            taodetail_iconfont_right = 537526387;
            taodetail_iconfont_round_check = 537526388;
            taodetail_iconfont_share = 537526391;
            taodetail_iconfont_share_gift = 537526392;
            taodetail_iconfont_share_money_bag_fill = 537526393;
            taodetail_iconfont_share_present = 537526394;
            tm_detal_tmall_point_times = 537526418;
            tm_detal_tmall_points = 537526419;
            tm_mcart_str_coupon_get = 537526420;
            // tm_str_pls_login receives 2131296733, one of only two assignments in this block
            // outside the 537526xxx range; close is the other.
            tm_str_pls_login = 2131296733;
            tmall_iconfont_fav = 537526425;
            tmall_iconfont_fav_done = 537526426;
        }
    }

    /**
     * LayoutRes is mostly blank finals, with a few inline constants such as detail_ask_answer
     * (537067520) and detail_bottombar (537067530). Only the inline ones are compile-time
     * constants usable as switch case labels. In the 537067xxx range, values rise with
     * alphabetical name order whichever way a field is set:
     * detail_blacklight_indicator_bar_container 537067529, detail_bottombar 537067530 and
     * detail_bottombar_blacklight 537067531 interleave the two kinds.
     */
    public static final class LayoutRes {
        public final static int detail_ask_answer = 537067520;
        public final static int detail_ask_empty = 537067521;
        public final static int detail_ask_has_question = 537067522;
        public final static int detail_ask_item = 537067523;
        public final static int detail_ask_question = 537067524;
        public final static int detail_ask_test_activity = 537067525;
        /**
         * LayoutRes.detail_ask_title is 537067526, distinct from the same name in StringRes
         * (537526290) and IdRes2 (537395218).
         */
        public final static int detail_ask_title = 537067526;
        /**
         * detail_avatar_groups is a blank final set to 537067527. IdRes2 declares a field with the
         * same name and the inline value 537395219, so the two are not interchangeable.
         */
        public final static int detail_avatar_groups;
        public final static int detail_blacklight_coupons_view = 537067528;
        public final static int detail_blacklight_indicator_bar_container;
        public final static int detail_bottombar = 537067530;
        public final static int detail_bottombar_blacklight;
        public final static int detail_bottombar_fav_view;
        public final static int detail_bottombar_gradient;
        public final static int detail_bottombar_hotspot_normal;
        public final static int detail_bottombar_hotspot_remind;
        public final static int detail_bottombar_hotspot_seckill;
        public final static int detail_bottombar_icon_view;
        public final static int detail_bottombar_presale;
        public final static int detail_bottombar_shop_view = 537067539;
        public final static int detail_bottombar_spike;
        public final static int detail_bottombar_waitforstart;
        public final static int detail_bottombar_wang_view = 537067542;
        public final static int detail_ct_pack_trade_layout;
        public final static int detail_ct_price_layout = 537067544;
        public final static int detail_desc_containerstyle4;
        public final static int detail_desc_coupon;
        public final static int detail_desc_divider;
        public final static int detail_desc_division_title;
        public final static int detail_desc_errorview;
        public final static int detail_desc_goodsmatching;
        public final static int detail_desc_image_with_title;
        public final static int detail_desc_iteminfo;
        public final static int detail_desc_iteminfo2;
        public final static int detail_desc_measures_layout;
        public final static int detail_desc_measures_title_item;
        public final static int detail_desc_miaoshifu;
        public final static int detail_desc_model_wear;
        public final static int detail_desc_model_wear_item;
        public final static int detail_desc_offline_store;
        public final static int detail_desc_packing_list_item;
        public final static int detail_desc_packing_list_layout;
        public final static int detail_desc_pic3d;
        public final static int detail_desc_quality;
        public final static int detail_desc_quality_item;
        public final static int detail_desc_skubar;
        public final static int detail_desc_t3d;
        public final static int detail_desc_t3d_dialog;
        public final static int detail_desc_user_talk;
        public final static int detail_desc_weex = 537067569;
        public final static int detail_divider_with_text_and_icon;
        public final static int detail_float_dialog;
        public final static int detail_float_dialog_production_params;
        public final static int detail_gallery_activity;
        public final static int detail_gallery_image;
        public final static int detail_highlight_divider;
        public final static int detail_hot_answer;
        public final static int detail_include_combo_item;
        public final static int detail_include_desc_size_chart_title_column;
        public final static int detail_include_my_size_chart;
        public final static int detail_include_my_size_chart_dropdown;
        public final static int detail_include_my_size_chart_illustration;
        public final static int detail_include_my_size_chart_rate_info;
        public final static int detail_include_panorama_progress_bar;
        public final static int detail_include_recommend_size_chart;
        public final static int detail_indicator_bar_container;
        public final static int detail_indicator_bar_navigator_layout;
        public final static int detail_indicator_bar_navigator_layout_no_scroll;
        public final static int detail_jhs_common_priceinfo_item = 537067588;
        public final static int detail_jhs_interval_price_layout = 537067589;
        public final static int detail_jhs_marketing_item;
        public final static int detail_jhs_priceinfo_layout;
        public final static int detail_jhs_qqjx_priceinfo_item = 537067592;
        public final static int detail_listitem_role_size_chart;
        public final static int detail_main_bundle_product_info_img;
        public final static int detail_main_comment_item;
        public final static int detail_main_coupon = 537067596;
        public final static int detail_main_coupon_item;
        public final static int detail_main_divider;
        public final static int detail_main_entrance;
        public final static int detail_main_gallery_beauty_view;
        public final static int detail_main_gallery_ge_view = 537067601;
        public final static int detail_main_gallery_ge_view_zoomable;
        public final static int detail_main_gallery_scroll_limit_tip;
        public final static int detail_main_general_info_item;
        public final static int detail_main_mul_stage;
        public final static int detail_main_new_gallery;
        public final static int detail_main_new_gallery_ex;
        public final static int detail_main_new_title;
        public final static int detail_main_price;
        public final static int detail_main_product_info_item;
        public final static int detail_main_protection;
        public final static int detail_main_protection_item;
        public final static int detail_main_protection_label;
        public final static int detail_main_protection_title_item;
        public final static int detail_main_rate_header;
        public final static int detail_main_rate_single;
        public final static int detail_main_rate_tags;
        public final static int detail_main_shop_dsr;
        public final static int detail_main_shop_dsr_item;
        public final static int detail_main_shop_header;
        public final static int detail_main_shop_info;
        public final static int detail_main_shop_item;
        public final static int detail_main_shop_promotion_bar;
        public final static int detail_main_shop_promotion_item;
        public final static int detail_main_shop_promotion_sub_item;
        public final static int detail_main_skuview;
        public final static int detail_main_sys_button;
        public final static int detail_main_tax_desc_item;
        public final static int detail_main_title;
        public final static int detail_main_xskuview;
        public final static int detail_market_flash_activity;
        public final static int detail_market_hot_activity;
        public final static int detail_market_hot_activity_item;
        public final static int detail_market_recommend;
        /**
         * detail_market_recommend_holder is inline at 537067635. The blank finals
         * detail_market_recommend (537067634) and detail_market_recommend_item (537067636) sit on
         * either side, which shows that the inline and static-block split does not follow numeric
         * ranges.
         */
        public final static int detail_market_recommend_holder = 537067635;
        public final static int detail_market_recommend_item;
        public final static int detail_service_banner;
        public final static int detail_size_chart_fragment;
        public final static int detail_sku_blank_view;
        public final static int detail_tips_view;
        public final static int detail_vh_bottom_bar;
        public final static int detail_vh_bottom_bar_sm_cart;
        public final static int detail_vh_combo;
        public final static int detail_vh_o2o;
        public final static int detail_view_wavingsymbol;
        public final static int detail_yxg_banner = 537067655;
        public final static int detail_zhongrentuan_layout;
        /**
         * From dw_toast to weex_root_layout, inline fields in the 2130968xxx and 2130969xxx ranges
         * mix with 537067xxx fields. Only taodetail_core_dialog_connecterror_layout and
         * taodetail_core_external_circular_progress are blank finals in this stretch.
         */
        public final static int dw_toast = 2130968641;
        /**
         * LayoutRes.rvp_fragment_container is 537067705, while IdRes2.rvp_fragment_container is
         * 537395858. The same name holds different values in two tables.
         */
        public final static int rvp_fragment_container = 537067705;
        public final static int search_error = 2130968844;
        public final static int search_progress = 2130968845;
        public final static int taodetail_core_dialog_connecterror_layout;
        public final static int taodetail_core_external_circular_progress;
        public final static int taodetail_loading_mask = 537067708;
        public final static int tbavsdk_video_bottom_controller = 2130968855;
        public final static int tbavsdk_video_notice = 2130968856;
        public final static int tbavsdk_video_silence = 2130968857;
        public final static int tbavsdk_video_top_controller = 2130968858;
        /**
         * LayoutRes.uik_choice_divider is 2130969050, while ColorRes.uik_choice_divider is
         * 2131624525. A static import of both classes makes the simple name ambiguous.
         */
        public final static int uik_choice_divider = 2130969050;
        public final static int uik_image_save_choice = 2130969055;
        public final static int uik_image_save_dialog = 2130969056;
        public final static int weex_content_error = 2130969083;
        public final static int weex_root_layout = 2130969085;

        static {
            // LayoutRes's static initializer assigns each blank final exactly once, and the values
            // rise down the block from 537067527 to 537067707. Inline constants fill the numbers
            // in between, for example detail_bottombar = 537067530 between lines that assign
            // 537067529 and 537067531.
            detail_avatar_groups = 537067527;
            detail_blacklight_indicator_bar_container = 537067529;
            detail_bottombar_blacklight = 537067531;
            detail_bottombar_fav_view = 537067532;
            detail_bottombar_gradient = 537067533;
            detail_bottombar_hotspot_normal = 537067534;
            detail_bottombar_hotspot_remind = 537067535;
            detail_bottombar_hotspot_seckill = 537067536;
            detail_bottombar_icon_view = 537067537;
            detail_bottombar_presale = 537067538;
            detail_bottombar_spike = 537067540;
            detail_bottombar_waitforstart = 537067541;
            detail_ct_pack_trade_layout = 537067543;
            detail_desc_containerstyle4 = 537067545;
            detail_desc_coupon = 537067546;
            detail_desc_divider = 537067547;
            detail_desc_division_title = 537067548;
            detail_desc_errorview = 537067549;
            detail_desc_goodsmatching = 537067550;
            detail_desc_image_with_title = 537067551;
            detail_desc_iteminfo = 537067552;
            detail_desc_iteminfo2 = 537067553;
            detail_desc_measures_layout = 537067554;
            detail_desc_measures_title_item = 537067555;
            detail_desc_miaoshifu = 537067556;
            detail_desc_model_wear = 537067557;
            detail_desc_model_wear_item = 537067558;
            detail_desc_offline_store = 537067559;
            detail_desc_packing_list_item = 537067560;
            detail_desc_packing_list_layout = 537067561;
            detail_desc_pic3d = 537067562;
            detail_desc_quality = 537067563;
            detail_desc_quality_item = 537067564;
            detail_desc_skubar = 537067565;
            detail_desc_t3d = 537067566;
            detail_desc_t3d_dialog = 537067567;
            detail_desc_user_talk = 537067568;
            detail_divider_with_text_and_icon = 537067570;
            detail_float_dialog = 537067571;
            detail_float_dialog_production_params = 537067572;
            detail_gallery_activity = 537067573;
            detail_gallery_image = 537067574;
            detail_highlight_divider = 537067575;
            detail_hot_answer = 537067576;
            detail_include_combo_item = 537067577;
            detail_include_desc_size_chart_title_column = 537067578;
            detail_include_my_size_chart = 537067579;
            detail_include_my_size_chart_dropdown = 537067580;
            detail_include_my_size_chart_illustration = 537067581;
            detail_include_my_size_chart_rate_info = 537067582;
            detail_include_panorama_progress_bar = 537067583;
            detail_include_recommend_size_chart = 537067584;
            detail_indicator_bar_container = 537067585;
            detail_indicator_bar_navigator_layout = 537067586;
            detail_indicator_bar_navigator_layout_no_scroll = 537067587;
            detail_jhs_marketing_item = 537067590;
            detail_jhs_priceinfo_layout = 537067591;
            detail_listitem_role_size_chart = 537067593;
            detail_main_bundle_product_info_img = 537067594;
            detail_main_comment_item = 537067595;
            detail_main_coupon_item = 537067597;
            detail_main_divider = 537067598;
            detail_main_entrance = 537067599;
            detail_main_gallery_beauty_view = 537067600;
            detail_main_gallery_ge_view_zoomable = 537067602;
            detail_main_gallery_scroll_limit_tip = 537067603;
            detail_main_general_info_item = 537067604;
            detail_main_mul_stage = 537067605;
            detail_main_new_gallery = 537067606;
            detail_main_new_gallery_ex = 537067607;
            detail_main_new_title = 537067608;
            detail_main_price = 537067609;
            detail_main_product_info_item = 537067610;
            detail_main_protection = 537067611;
            detail_main_protection_item = 537067612;
            detail_main_protection_label = 537067613;
            detail_main_protection_title_item = 537067614;
            detail_main_rate_header = 537067615;
            detail_main_rate_single = 537067616;
            detail_main_rate_tags = 537067617;
            detail_main_shop_dsr = 537067618;
            detail_main_shop_dsr_item = 537067619;
            detail_main_shop_header = 537067620;
            detail_main_shop_info = 537067621;
            detail_main_shop_item = 537067622;
            detail_main_shop_promotion_bar = 537067623;
            detail_main_shop_promotion_item = 537067624;
            detail_main_shop_promotion_sub_item = 537067625;
            detail_main_skuview = 537067626;
            detail_main_sys_button = 537067627;
            detail_main_tax_desc_item = 537067628;
            detail_main_title = 537067629;
            detail_main_xskuview = 537067630;
            detail_market_flash_activity = 537067631;
            detail_market_hot_activity = 537067632;
            detail_market_hot_activity_item = 537067633;
            detail_market_recommend = 537067634;
            detail_market_recommend_item = 537067636;
            detail_service_banner = 537067646;
            detail_size_chart_fragment = 537067647;
            detail_sku_blank_view = 537067648;
            detail_tips_view = 537067649;
            detail_vh_bottom_bar = 537067650;
            detail_vh_bottom_bar_sm_cart = 537067651;
            detail_vh_combo = 537067652;
            detail_vh_o2o = 537067653;
            detail_view_wavingsymbol = 537067654;
            detail_zhongrentuan_layout = 537067656;
            taodetail_core_dialog_connecterror_layout = 537067706;
            taodetail_core_external_circular_progress = 537067707;
        }
    }

    /**
     * IdRes2 is the largest table here. Its fields are a mix of inline constants and blank finals
     * set in the static initializer, with values in a 537395xxx range and a 2131755xxx to
     * 2131756xxx range. Many simple names here also appear in other nested classes: buy, cart,
     * fav, bottom_bar_gradient_bg, detail_main_sys_button, detail_main_gallery_mask,
     * tbavsdk_video_loading and rvp_fragment_container. They must be qualified whenever more than
     * one table is imported.
     */
    public static final class IdRes2 {
        public final static int activity_left;
        public final static int activity_right;
        public final static int add_cart;
        public final static int allowLoop = 2131755338;
        /**
         * background is a blank final (537395652), while foreground is an inline constant
         * (537395653). Although their values are adjacent, only foreground can be a switch case
         * label, and only background's value reaches already compiled callers without recompiling
         * them.
         */
        public final static int background;
        public final static int bg_blacklight_indicator;
        public final static int blacklight_bottombar = 537395240;
        public final static int blacklight_bottombar_buy_view;
        public final static int blacklight_bottombar_cart_view;
        public final static int blacklight_bottombar_fav_view;
        public final static int blacklight_close;
        public final static int bottom = 2131755319;
        public final static int bottom_bar_gradient_bg;
        public final static int bottom_bar_gradient_icon;
        /**
         * bottombar is inline at 537395233, and the nearby blacklight_bottombar is inline at
         * 537395240. Both are compile-time constants, so callers keep the copied numbers until
         * they are recompiled.
         */
        public final static int bottombar = 537395233;
        public final static int bottombar_seckill;
        public final static int btnMore;
        public final static int btn_customed_indicator_extra;
        /**
         * IdRes2.buy is a blank final set to 537395239. The same name is 537526274 in StringRes
         * and 537001996 in DrawableRes.
         */
        public final static int buy;
        public final static int buy_container;
        public final static int cart;
        public final static int cartandbuy = 537395236;
        public final static int childrenContainer;
        public final static int chronometer;
        public final static int common_image;
        public final static int container;
        public final static int container_line;
        public final static int container_sku;
        public final static int container_sub_title;
        public final static int container_title;
        public final static int content;
        public final static int count_down_chronometer;
        public final static int count_down_desc;
        public final static int count_down_zone;
        /**
         * coupons_img, coupons_text and coupons_view are declared in alphabetical order, but their
         * values run 537395223, 537395224, 537395222. Numeric order in this table does not follow
         * declaration order, so nothing should derive one field from another by arithmetic.
         */
        public final static int coupons_img = 537395223;
        public final static int coupons_text = 537395224;
        public final static int coupons_view = 537395222;
        public final static int cu_icon;
        public final static int current_price;
        public final static int customed_indicator;
        public final static int dataColumn;
        public final static int decor = 537395216;
        public final static int desc;
        public final static int desc_size_chart_divider_bottom = 537395309;
        public final static int desc_size_chart_divider_top = 537395305;
        public final static int detail_answer_content = 537395210;
        public final static int detail_ask_answer_count = 537395215;
        public final static int detail_ask_answer_layout = 537395209;
        public final static int detail_ask_button = 537395211;
        public final static int detail_ask_content = 537395212;
        public final static int detail_ask_icon = 537395213;
        public final static int detail_ask_question_title = 537395214;
        public final static int detail_ask_title = 537395218;
        public final static int detail_avatar_groups = 537395219;
        public final static int detail_avatar_groups_content;
        public final static int detail_avatar_groups_title;
        public final static int detail_buy_tips = 537395235;
        public final static int detail_desc_tip;
        public final static int detail_fl_weex = 537395351;
        public final static int detail_fulldesc_coupon_container = 537395278;
        public final static int detail_fulldesc_errorview_erroricon;
        public final static int detail_fulldesc_errorview_tip;
        public final static int detail_fulldesc_errorview_title;
        public final static int detail_icon;
        public final static int detail_jhs_interval_original_price;
        public final static int detail_jhs_interval_original_price_label;
        public final static int detail_jhs_interval_price;
        public final static int detail_jhs_interval_price_rmb;
        public final static int detail_jhs_interval_sold_count;
        public final static int detail_jhs_marketing_desc;
        public final static int detail_jhs_marketing_extend_desc;
        public final static int detail_jhs_marketing_get_btn;
        public final static int detail_jhs_marketing_task_desc;
        public final static int detail_jhs_marketing_title = 537395418;
        public final static int detail_jhs_marketing_type;
        public final static int detail_main_comment_count;
        public final static int detail_main_comment_headimg;
        public final static int detail_main_comment_list;
        public final static int detail_main_comment_listitem_content;
        public final static int detail_main_comment_listitem_content_sku;
        public final static int detail_main_comment_listitem_datetime;
        public final static int detail_main_comment_listitem_nick;
        public final static int detail_main_comment_listitem_userrank;
        public final static int detail_main_comment_tag;
        public final static int detail_main_comment_tag_layout = 537395515;
        public final static int detail_main_coupon_content = 537395450;
        public final static int detail_main_coupon_logo = 537395449;
        public final static int detail_main_divider_blank;
        public final static int detail_main_divider_bolang_line;
        public final static int detail_main_divider_line_bottom;
        public final static int detail_main_divider_line_top;
        public final static int detail_main_divider_no_line_text;
        public final static int detail_main_divider_text;
        public final static int detail_main_dsr_item = 537395518;
        public final static int detail_main_gallery_blacklight_indicator_bar;
        public final static int detail_main_gallery_ge_view = 537395471;
        public final static int detail_main_gallery_ge_view_tip = 537395473;
        public final static int detail_main_gallery_holder_guide = 537395474;
        public final static int detail_main_gallery_holder_view;
        public final static int detail_main_gallery_index;
        public final static int detail_main_gallery_indicator_bar;
        public final static int detail_main_gallery_mask;
        public final static int detail_main_gallery_scroll_limit_tip_image;
        public final static int detail_main_gallery_scroll_limit_tip_text;
        public final static int detail_main_gallery_video_play = 537395488;
        public final static int detail_main_item_tv;
        public final static int detail_main_mulstage = 537395483;
        public final static int detail_main_price_lt;
        public final static int detail_main_properties;
        public final static int detail_main_rights = 537395498;
        public final static int detail_main_seller_credit;
        public final static int detail_main_seller_dsr_info;
        public final static int detail_main_seller_gold;
        public final static int detail_main_seller_head;
        public final static int detail_main_seller_head_container = 537395520;
        public final static int detail_main_seller_logo;
        public final static int detail_main_seller_lt;
        public final static int detail_main_seller_shopinfo = 537395519;
        public final static int detail_main_seller_tip;
        public final static int detail_main_seller_title;
        public final static int detail_main_seller_title_lt = 537395525;
        public final static int detail_main_shop_info;
        public final static int detail_main_shop_international_icon;
        public final static int detail_main_show_gift;
        public final static int detail_main_sku_content = 537395544;
        public final static int detail_main_sku_next = 537395543;
        public final static int detail_main_subtitle_text;
        public final static int detail_main_sys_button = 537395547;
        public final static int detail_main_tips_container = 537395651;
        public final static int detail_main_tips_logo;
        public final static int detail_main_tips_txt;
        public final static int detail_main_title_divider;
        public final static int detail_main_title_ll = 537395549;
        public final static int detail_main_title_logo;
        public final static int detail_main_title_placeHolder;
        public final static int detail_main_title_share;
        public final static int detail_main_title_share_icon;
        public final static int detail_main_title_share_text;
        public final static int detail_main_title_text;
        public final static int detail_main_tmall_logo;
        public final static int detail_mulstage_container;
        /**
         * From detail_my_size_chart_dropdown through detail_service_name, the fields are blank
         * finals whose values are set in the static initializer. The values spread over 537395388
         * to 537395507, with no correspondence to their position in this list.
         */
        public final static int detail_my_size_chart_dropdown;
        public final static int detail_service_container;
        public final static int detail_service_desc;
        public final static int detail_service_icon;
        public final static int detail_service_name;
        public final static int detail_tm_level_image;
        public final static int detail_weex_progress = 537395352;
        public final static int detail_zhongrentuan_complete_iv;
        public final static int detail_zhongrentuan_iv = 537395680;
        public final static int detail_zhongrentuan_iv_run;
        public final static int detail_zhongrentuan_progress_layout;
        public final static int detail_zhongrentuan_progressbar = 537395684;
        public final static int detail_zhongrentuan_run_layout;
        public final static int detail_zhongrentuan_tv = 537395681;
        public final static int detail_zhongrentuan_tv_needjoin;
        public final static int detail_zhongrentuan_tv_ratio;
        public final static int divider;
        public final static int divider_center = 537395353;
        public final static int divider_logo;
        public final static int divider_text;
        public final static int dw_controller_back_bt = 2131756211;
        public final static int dw_toast_tv = 2131755557;
        public final static int entrance_background;
        public final static int entrance_container = 537395458;
        public final static int entrance_foreground;
        public final static int entrance_guide;
        public final static int entrance_left_view;
        public final static int entrance_right_view;
        public final static int entrance_tv_level;
        public final static int entrance_tv_subtitle;
        public final static int entrance_tv_title;
        public final static int fav = 537395246;
        public final static int fav_container = 537395237;
        public final static int fav_icon;
        public final static int fav_title;
        public final static int fav_waiting;
        public final static int fl_loading;
        public final static int fl_size_chart_actionbar_container = 537395642;
        public final static int flash_container = 537395559;
        public final static int flash_icon = 537395560;
        public final static int flash_title;
        public final static int foreground = 537395653;
        public final static int gallery_layout = 537395485;
        public final static int gallery_portable_container;
        public final static int gestureSupport = 2131755339;
        public final static int goodsmatching_position;
        public final static int hot_activity_container;
        public final static int hot_answer_view;
        public final static int icon;
        public final static int icon_text;
        public final static int iftv_icon;
        public final static int image;
        public final static int image_choice = 2131756851;
        public final static int img_combo_item;
        public final static int img_gallery;
        public final static int img_rotate_icon;
        public final static int indicator_bar_center_container;
        public final static int indicator_container;
        public final static int indicator_picBtn_container = 537395398;
        public final static int item0_container;
        public final static int item1_container;
        public final static int item2_container;
        public final static int itemPic;
        public final static int itemPic_shaper;
        public final static int item_icon;
        public final static int item_icon0;
        public final static int item_icon1;
        public final static int item_icon2;
        public final static int item_price;
        public final static int item_price0;
        public final static int item_price1;
        public final static int item_price2;
        public final static int item_title;
        /**
         * item_touch_helper_previous_elevation is inline at 2131755049, the lowest value in
         * IdRes2. DimenRes has item_touch_helper_* fields in the 2131362xxx range, which are
         * distinct values despite the shared prefix.
         */
        public final static int item_touch_helper_previous_elevation = 2131755049;
        public final static int item_tv;
        public final static int iv_appreciate = 537395349;
        public final static int iv_author_avatar;
        public final static int iv_desc_quality_item;
        public final static int iv_desc_quality_item_title;
        public final static int iv_desc_title;
        public final static int iv_logo;
        public final static int iv_qqjx_flag;
        public final static int iv_tag;
        public final static int iv_thumbnails;
        public final static int iv_yxg_banner_avatar = 537395677;
        public final static int iv_yxg_banner_bg = 537395675;
        public final static int iv_yxg_banner_crown = 537395676;
        public final static int l_back;
        public final static int layout_jhs_common_price;
        public final static int layout_jhs_interval_price;
        public final static int layout_jhs_price = 537395424;
        public final static int layout_jhs_qqjx_price;
        public final static int layout_pintuan_extra;
        public final static int left_line;
        public final static int line_bottom = 537395277;
        public final static int line_indicator_pic_container;
        public final static int line_indicator_video_container;
        public final static int linear = 2131755593;
        public final static int ll_bottom_bar = 2131756753;
        public final static int ll_bottom_bar_content;
        public final static int ll_combo_item_list;
        public final static int ll_container;
        public final static int ll_count_down_container;
        public final static int ll_hint_banner;
        public final static int ll_icon = 537395253;
        public final static int ll_my_size_chart_illustration_content;
        public final static int ll_my_size_chart_rate_content;
        public final static int ll_presell_btn;
        public final static int ll_qqjx_country_area = 537395431;
        public final static int ll_qqjx_price = 537395434;
        public final static int ll_quality_desc;
        public final static int ll_smcart = 537395661;
        public final static int ln_detail_buy_tips = 537395234;
        public final static int loading_view;
        public final static int logoSupport = 2131755340;
        public final static int lv_data;
        public final static int mainImg;
        public final static int mask_layout = 537395868;
        public final static int matchingContainer;
        public final static int more;
        public final static int more_sub_title;
        public final static int name;
        public final static int none = 2131755291;
        public final static int normalPic;
        public final static int offline_title_btn_rt;
        public final static int opt = 537395217;
        public final static int origin_price;
        public final static int packing_list_divider = 537395322;
        public final static int panoramaPic;
        public final static int pb_panorama;
        public final static int period;
        public final static int pic_3d;
        public final static int placeholder_image;
        public final static int popu_pic_indicator;
        public final static int popu_pic_title;
        public final static int popu_video_indicator;
        public final static int popu_video_title;
        public final static int popumode_indicator_container = 537395225;
        public final static int presell_btn;
        public final static int presell_tips;
        public final static int pro_imgs;
        public final static int progress;
        public final static int progress_detail_size;
        public final static int progress_text;
        public final static int progress_zone;
        public final static int recommend_items;
        public final static int recommend_items_container;
        public final static int recycler_view;
        public final static int reloadButton;
        public final static int remind_btn;
        public final static int remind_settting;
        public final static int richview_beauty;
        public final static int richview_gldiva;
        public final static int richview_panorama;
        public final static int right = 2131755324;
        public final static int right_icon;
        public final static int right_line;
        public final static int rl_bottom_container = 537395360;
        public final static int rl_combo_container = 537395662;
        public final static int rl_o2o_container = 537395666;
        public final static int rl_panel;
        public final static int roundRectShape = 2131755343;
        public final static int roundShape = 2131755344;
        public final static int rv_my_size_chart;
        public final static int rv_quality_image_container;
        public final static int rvp_fragment_container = 537395858;
        public final static int scroll_view;
        public final static int search_error_text = 2131756192;
        public final static int see_container;
        public final static int sensorSupport = 2131755341;
        public final static int service_banner_button;
        public final static int service_banner_container = 537395638;
        public final static int service_banner_logo;
        public final static int service_banner_tips;
        public final static int service_desc;
        public final static int service_icon;
        public final static int service_icon_font;
        public final static int service_name;
        public final static int service_title_icon_font;
        public final static int service_title_more;
        public final static int services_title_logo;
        public final static int services_title_name;
        public final static int services_title_root;
        public final static int shadow;
        public final static int shop = 537395258;
        public final static int shop_icon = 537395259;
        public final static int shop_title = 537395260;
        public final static int space;
        public final static int spike;
        public final static int stub_view;
        public final static int sub_container;
        public final static int subtitle;
        public final static int t3d_close;
        public final static int t3d_container;
        public final static int t3d_dialog_container;
        public final static int t3d_dialog_loading;
        public final static int t3d_dialog_loading_text;
        public final static int t3d_dialog_pause_blank;
        public final static int t3d_enlarge;
        public final static int t3d_image_container = 537395337;
        public final static int t3d_loading;
        public final static int t3d_loading_text;
        public final static int t3d_pause_blank;
        public final static int t3d_video_out = 537395332;
        public final static int tagContainer;
        public final static int tao_kit_big_gallery;
        public final static int tao_kit_gallery_content_tv;
        public final static int tao_kit_gallery_index_tv;
        public final static int tao_kit_gallery_ll = 537395365;
        public final static int tao_kit_gallery_title_tv;
        public final static int taodetail_buttons = 537395862;
        public final static int taodetail_cancel;
        public final static int taodetail_errortext;
        public final static int taodetail_gallery_image;
        public final static int taodetail_imageView;
        public final static int taodetail_neterror_popu = 537395859;
        public final static int taodetail_refresh;
        public final static int taodetail_set;
        public final static int taodetail_uik_circularProgress;
        public final static int taodetail_uik_progressText;
        public final static int tbavsdk_video_loading = 2131756207;
        public final static int tbavsdk_video_notice_tv = 2131756209;
        public final static int tbavsdk_video_silence_progress = 2131756210;
        public final static int text_pic_index;
        public final static int text_pic_index_below;
        public final static int time_text;
        public final static int time_text_2;
        public final static int time_tip;
        public final static int tip;
        public final static int tips;
        public final static int title;
        public final static int titleColumn;
        public final static int title_bar;
        public final static int title_container;
        public final static int tm_activity_evaluate_gallery_scroll_view = 537395369;
        public final static int tm_detail_background = 537395357;
        public final static int tm_detail_enter_youhui;
        public final static int tm_mcart_coupon_amount_textview;
        public final static int tm_mcart_coupon_desc_textview;
        public final static int tm_mcart_coupon_get_btn;
        public final static int tm_mcart_coupon_valid_time_textview;
        public final static int tmall_point_icon;
        public final static int tmall_point_text;
        public final static int top = 2131755325;
        public final static int tpv_panorama;
        public final static int tvBtnTitle;
        public final static int tvBtnTitleIv;
        public final static int tvItemTitle;
        public final static int tvPeriod;
        public final static int tvPrice;
        public final static int tvSaleCount;
        public final static int tvSubTitle;
        public final static int tvTitle;
        public final static int tv_author;
        public final static int tv_bottombar_total_price;
        public final static int tv_button;
        public final static int tv_chose_sku;
        public final static int tv_close;
        public final static int tv_combo_ic;
        public final static int tv_combo_item_price;
        public final static int tv_combo_name;
        public final static int tv_common_original_price;
        public final static int tv_common_original_price_label;
        public final static int tv_common_sold_count;
        public final static int tv_common_tag;
        public final static int tv_common_tag_ll = 537395408;
        public final static int tv_desc_quality_title;
        public final static int tv_desc_size_chart_item;
        public final static int tv_desc_size_chart_recommend;
        public final static int tv_enter_measure;
        public final static int tv_hint;
        public final static int tv_hintbanner_panel = 537395657;
        public final static int tv_icon;
        public final static int tv_jhs_common_price;
        public final static int tv_jhs_common_price_rmb;
        public final static int tv_jhs_qqjx_price;
        public final static int tv_jhs_qqjx_price_rmb;
        public final static int tv_like_count;
        public final static int tv_listitem_my_size_chart_title;
        public final static int tv_listitem_my_size_chart_val;
        public final static int tv_my_size_chart_illustration_title;
        public final static int tv_my_size_chart_rate_content_size;
        public final static int tv_my_size_chart_rate_title;
        public final static int tv_my_size_chart_tip;
        public final static int tv_my_size_chart_title;
        public final static int tv_o2o_action;
        public final static int tv_o2o_arrow_right = 537395667;
        public final static int tv_o2o_location;
        public final static int tv_o2o_location_ic = 537395668;
        public final static int tv_o2o_shop_info;
        public final static int tv_o2o_shop_name;
        public final static int tv_panorama_move_panel;
        public final static int tv_panorama_see_hd;
        public final static int tv_qqjx_goods_way;
        public final static int tv_qqjx_original_price;
        public final static int tv_qqjx_original_price_label;
        public final static int tv_qqjx_sold_count;
        public final static int tv_quality_desc;
        public final static int tv_recommend_size_chart_tip;
        public final static int tv_recommend_size_chart_title;
        public final static int tv_recommend_tip;
        public final static int tv_rotate_count;
        public final static int tv_size_chart_actionbar_back;
        public final static int tv_size_chart_actionbar_edit;
        public final static int tv_size_chart_actionbar_title;
        public final static int tv_skuName;
        public final static int tv_title;
        public final static int tv_update_time;
        public final static int tv_yxg_banner_arrow = 537395679;
        public final static int tv_yxg_banner_content = 537395678;
        public final static int unit = 537395579;
        public final static int up = 2131755272;
        public final static int upBlock = 537395279;
        public final static int v_detail_size_chart_bottom_div;
        public final static int v_detail_size_chart_top_div;
        public final static int v_my_size_chart;
        public final static int v_my_size_chart_illustration;
        public final static int v_my_size_chart_rate_info;
        public final static int v_recommend_size_chart;
        public final static int v_symbol_point;
        /**
         * v_symbol_point (537395674) and v_symbol_shadow (537395673) are blank finals whose
         * numeric order is the reverse of their alphabetical declaration order.
         */
        public final static int v_symbol_shadow;
        public final static int value;
        public final static int videoContainer = 537395297;
        public final static int video_controller_close = 2131756212;
        public final static int video_controller_current_time = 2131755475;
        public final static int video_controller_fullscreen = 2131755478;
        public final static int video_controller_layout = 2131755472;
        public final static int video_controller_play_layout = 2131755473;
        public final static int video_controller_seekBar = 2131755476;
        public final static int video_controller_total_time = 2131755477;
        public final static int video_state;
        public final static int wa_common_error_text = 2131756920;
        public final static int wa_content_error_root = 2131756919;
        public final static int wangwang = 537395264;
        public final static int wangwang_icon = 537395265;
        public final static int wangwang_title = 537395266;
        public final static int wear_dataColumn;
        public final static int wear_item_content_lt;
        public final static int wear_item_title;
        public final static int wear_item_title_line;
        public final static int youhui_text;
        /**
         * zoomSupport (2131755342) is the last field of IdRes2. It falls in a consecutive inline
         * run with allowLoop 2131755338, gestureSupport 2131755339, logoSupport 2131755340,
         * sensorSupport 2131755341, roundRectShape 2131755343 and roundShape 2131755344.
         */
        public final static int zoomSupport = 2131755342;

        static {
            // IdRes2's static initializer sets every blank final above exactly once with a literal
            // value, so the lines can be reordered freely. Each name must match one declared
            // without an initializer, or compilation fails. Most values here are in the 537395xxx
            // range; the others, such as chronometer and container, are in the 2131755xxx to
            // 2131756xxx range.
            activity_left = 537395572;
            activity_right = 537395573;
            add_cart = 537395580;
            background = 537395652;
            bg_blacklight_indicator = 537395226;
            blacklight_bottombar_buy_view = 537395245;
            blacklight_bottombar_cart_view = 537395244;
            blacklight_bottombar_fav_view = 537395241;
            blacklight_close = 537395494;
            bottom_bar_gradient_bg = 537395248;
            bottom_bar_gradient_icon = 537395249;
            bottombar_seckill = 537395261;
            btnMore = 537395276;
            btn_customed_indicator_extra = 537395401;
            buy = 537395239;
            buy_container = 537395575;
            cart = 537395238;
            childrenContainer = 537395275;
            // chronometer, container and content receive 2131756033, 2131755541 and 2131755467,
            // values outside the 537395xxx range that most of this block uses. Again, the choice
            // of static block assignment is independent of the value's range.
            chronometer = 2131756033;
            common_image = 537395371;
            container = 2131755541;
            container_line = 537395286;
            container_sku = 537395469;
            container_sub_title = 537395290;
            container_title = 537395288;
            content = 2131755467;
            count_down_chronometer = 537395269;
            count_down_desc = 537395429;
            count_down_zone = 537395267;
            cu_icon = 537395536;
            current_price = 537395273;
            customed_indicator = 537395400;
            dataColumn = 537395306;
            desc = 537395548;
            detail_avatar_groups_content = 537395220;
            detail_avatar_groups_title = 537395221;
            detail_desc_tip = 537395325;
            detail_fulldesc_errorview_erroricon = 537395291;
            detail_fulldesc_errorview_tip = 537395293;
            detail_fulldesc_errorview_title = 537395292;
            detail_icon = 537395324;
            detail_jhs_interval_original_price = 537395416;
            detail_jhs_interval_original_price_label = 537395415;
            detail_jhs_interval_price = 537395414;
            detail_jhs_interval_price_rmb = 537395413;
            detail_jhs_interval_sold_count = 537395417;
            detail_jhs_marketing_desc = 537395419;
            detail_jhs_marketing_extend_desc = 537395423;
            detail_jhs_marketing_get_btn = 537395421;
            detail_jhs_marketing_task_desc = 537395422;
            detail_jhs_marketing_type = 537395420;
            detail_main_comment_count = 537395513;
            detail_main_comment_headimg = 537395442;
            detail_main_comment_list = 537395514;
            detail_main_comment_listitem_content = 537395446;
            detail_main_comment_listitem_content_sku = 537395448;
            detail_main_comment_listitem_datetime = 537395447;
            detail_main_comment_listitem_nick = 537395443;
            detail_main_comment_listitem_userrank = 537395445;
            detail_main_comment_tag = 537395516;
            detail_main_divider_blank = 537395284;
            detail_main_divider_bolang_line = 537395455;
            detail_main_divider_line_bottom = 537395457;
            detail_main_divider_line_top = 537395283;
            detail_main_divider_no_line_text = 537395456;
            detail_main_divider_text = 537395285;
            detail_main_gallery_blacklight_indicator_bar = 537395493;
            detail_main_gallery_holder_view = 537395472;
            detail_main_gallery_index = 537395490;
            detail_main_gallery_indicator_bar = 537395491;
            detail_main_gallery_mask = 537395489;
            detail_main_gallery_scroll_limit_tip_image = 537395480;
            detail_main_gallery_scroll_limit_tip_text = 537395481;
            detail_main_item_tv = 537395532;
            detail_main_price_lt = 537395497;
            detail_main_properties = 537395551;
            detail_main_seller_credit = 537395528;
            detail_main_seller_dsr_info = 537395517;
            detail_main_seller_gold = 537395523;
            detail_main_seller_head = 537395521;
            detail_main_seller_logo = 537395529;
            detail_main_seller_lt = 537395522;
            detail_main_seller_tip = 537395524;
            detail_main_seller_title = 537395527;
            detail_main_shop_info = 537395531;
            detail_main_shop_international_icon = 537395526;
            detail_main_show_gift = 537395556;
            detail_main_subtitle_text = 537395550;
            detail_main_tips_logo = 537395654;
            detail_main_tips_txt = 537395655;
            detail_main_title_divider = 537395553;
            detail_main_title_logo = 537395552;
            detail_main_title_placeHolder = 537395495;
            detail_main_title_share = 537395554;
            detail_main_title_share_icon = 537395555;
            detail_main_title_share_text = 537395557;
            detail_main_title_text = 537395496;
            detail_main_tmall_logo = 537395530;
            detail_mulstage_container = 537395484;
            detail_my_size_chart_dropdown = 537395388;
            detail_service_container = 537395499;
            detail_service_desc = 537395507;
            detail_service_icon = 537395505;
            detail_service_name = 537395506;
            detail_tm_level_image = 537395444;
            detail_zhongrentuan_complete_iv = 537395688;
            detail_zhongrentuan_iv_run = 537395685;
            detail_zhongrentuan_progress_layout = 537395682;
            detail_zhongrentuan_run_layout = 537395683;
            detail_zhongrentuan_tv_needjoin = 537395687;
            detail_zhongrentuan_tv_ratio = 537395686;
            divider = 2131756102;
            divider_logo = 537395354;
            divider_text = 537395355;
            entrance_background = 537395459;
            entrance_foreground = 537395460;
            entrance_guide = 537395464;
            entrance_left_view = 537395461;
            entrance_right_view = 537395466;
            entrance_tv_level = 537395463;
            entrance_tv_subtitle = 537395465;
            entrance_tv_title = 537395462;
            fav_icon = 537395242;
            fav_title = 537395243;
            fav_waiting = 537395247;
            fl_loading = 537395361;
            flash_title = 537395561;
            gallery_portable_container = 537395486;
            goodsmatching_position = 537395200;
            hot_activity_container = 537395571;
            hot_answer_view = 537395377;
            icon = 2131755420;
            icon_text = 537395538;
            iftv_icon = 537395254;
            image = 2131755417;
            img_combo_item = 537395378;
            img_gallery = 537395487;
            img_rotate_icon = 537395476;
            indicator_bar_center_container = 537395399;
            indicator_container = 537395404;
            item0_container = 537395562;
            item1_container = 537395565;
            item2_container = 537395568;
            itemPic = 537395304;
            itemPic_shaper = 537395317;
            item_icon = 537395577;
            item_icon0 = 537395563;
            item_icon1 = 537395566;
            item_icon2 = 537395569;
            item_price = 537395581;
            item_price0 = 537395564;
            item_price1 = 537395567;
            item_price2 = 537395570;
            item_title = 537395578;
            item_tv = 537395310;
            iv_author_avatar = 537395346;
            iv_desc_quality_item = 537395330;
            iv_desc_quality_item_title = 537395331;
            iv_desc_title = 537395367;
            iv_logo = 537395287;
            iv_qqjx_flag = 537395432;
            iv_tag = 537395345;
            iv_thumbnails = 537395344;
            l_back = 537395376;
            layout_jhs_common_price = 537395425;
            layout_jhs_interval_price = 537395428;
            layout_jhs_qqjx_price = 537395427;
            layout_pintuan_extra = 537395430;
            left_line = 537395373;
            line_indicator_pic_container = 537395230;
            line_indicator_video_container = 537395227;
            ll_bottom_bar_content = 537395660;
            ll_combo_item_list = 537395665;
            ll_container = 537395356;
            ll_count_down_container = 537395426;
            ll_hint_banner = 537395656;
            ll_my_size_chart_illustration_content = 537395390;
            ll_my_size_chart_rate_content = 537395392;
            ll_presell_btn = 537395255;
            ll_quality_desc = 537395328;
            loading_view = 537395372;
            lv_data = 537395359;
            mainImg = 537395295;
            matchingContainer = 537395296;
            more = 537395500;
            more_sub_title = 537395289;
            name = 2131755531;
            normalPic = 537395298;
            offline_title_btn_rt = 537395319;
            origin_price = 537395274;
            panoramaPic = 537395299;
            pb_panorama = 537395394;
            period = 537395540;
            pic_3d = 537395323;
            placeholder_image = 537395468;
            popu_pic_indicator = 537395232;
            popu_pic_title = 537395231;
            popu_video_indicator = 537395229;
            popu_video_title = 537395228;
            presell_btn = 537395257;
            presell_tips = 537395256;
            pro_imgs = 537395363;
            progress = 537395272;
            progress_detail_size = 537395650;
            progress_text = 2131756193;
            progress_zone = 537395271;
            recommend_items = 537395541;
            recommend_items_container = 537395542;
            recycler_view = 537395576;
            reloadButton = 537395294;
            remind_btn = 537395263;
            remind_settting = 537395251;
            richview_beauty = 537395467;
            richview_gldiva = 537395475;
            richview_panorama = 537395201;
            right_icon = 2131756035;
            right_line = 537395374;
            rl_panel = 537395358;
            rv_my_size_chart = 537395387;
            rv_quality_image_container = 537395327;
            scroll_view = 2131756142;
            see_container = 537395574;
            service_banner_button = 537395641;
            service_banner_logo = 537395639;
            service_banner_tips = 537395640;
            service_desc = 537395504;
            service_icon = 537395501;
            service_icon_font = 537395502;
            service_name = 537395503;
            service_title_icon_font = 537395511;
            service_title_more = 537395512;
            services_title_logo = 537395509;
            services_title_name = 537395510;
            services_title_root = 537395508;
            shadow = 537395308;
            space = 2131756159;
            spike = 537395252;
            stub_view = 537395492;
            sub_container = 537395539;
            subtitle = 537395312;
            t3d_close = 537395343;
            t3d_container = 537395333;
            t3d_dialog_container = 537395339;
            t3d_dialog_loading = 537395340;
            t3d_dialog_loading_text = 537395341;
            t3d_dialog_pause_blank = 537395342;
            t3d_enlarge = 537395338;
            t3d_loading = 537395334;
            t3d_loading_text = 537395335;
            t3d_pause_blank = 537395336;
            tagContainer = 537395302;
            tao_kit_big_gallery = 537395364;
            tao_kit_gallery_content_tv = 537395370;
            tao_kit_gallery_index_tv = 537395368;
            tao_kit_gallery_title_tv = 537395366;
            taodetail_cancel = 537395865;
            taodetail_errortext = 537395860;
            taodetail_gallery_image = 537395202;
            taodetail_imageView = 537395861;
            taodetail_refresh = 537395864;
            taodetail_set = 537395863;
            taodetail_uik_circularProgress = 537395866;
            taodetail_uik_progressText = 537395867;
            text_pic_index = 537395402;
            text_pic_index_below = 537395403;
            time_text = 537395268;
            time_text_2 = 537395270;
            time_tip = 537395250;
            tip = 537395311;
            tips = 537395262;
            title = 2131755241;
            titleColumn = 537395307;
            title_bar = 537395375;
            title_container = 537395405;
            tm_detail_enter_youhui = 537395533;
            tm_mcart_coupon_amount_textview = 537395451;
            tm_mcart_coupon_desc_textview = 537395453;
            tm_mcart_coupon_get_btn = 537395452;
            tm_mcart_coupon_valid_time_textview = 537395454;
            tmall_point_icon = 537395534;
            tmall_point_text = 537395535;
            tpv_panorama = 537395395;
            tvBtnTitle = 537395321;
            tvBtnTitleIv = 537395320;
            tvItemTitle = 537395301;
            tvPeriod = 537395282;
            tvPrice = 537395280;
            tvSaleCount = 537395303;
            tvSubTitle = 537395318;
            tvTitle = 537395281;
            tv_author = 537395347;
            tv_bottombar_total_price = 537395203;
            tv_button = 537395659;
            tv_chose_sku = 537395545;
            tv_close = 537395362;
            tv_combo_ic = 537395664;
            tv_combo_item_price = 537395379;
            tv_combo_name = 537395663;
            tv_common_original_price = 537395412;
            tv_common_original_price_label = 537395411;
            tv_common_sold_count = 537395409;
            tv_common_tag = 537395410;
            tv_desc_quality_title = 537395326;
            tv_desc_size_chart_item = 537395382;
            tv_desc_size_chart_recommend = 537395381;
            tv_enter_measure = 537395385;
            tv_hint = 537395658;
            tv_icon = 537395558;
            tv_jhs_common_price = 537395407;
            tv_jhs_common_price_rmb = 537395406;
            tv_jhs_qqjx_price = 537395436;
            tv_jhs_qqjx_price_rmb = 537395435;
            tv_like_count = 537395348;
            tv_listitem_my_size_chart_title = 537395440;
            tv_listitem_my_size_chart_val = 537395441;
            tv_my_size_chart_illustration_title = 537395389;
            tv_my_size_chart_rate_content_size = 537395393;
            tv_my_size_chart_rate_title = 537395391;
            tv_my_size_chart_tip = 537395386;
            tv_my_size_chart_title = 537395384;
            tv_o2o_action = 537395672;
            tv_o2o_location = 537395671;
            tv_o2o_shop_info = 537395670;
            tv_o2o_shop_name = 537395669;
            tv_panorama_move_panel = 537395479;
            tv_panorama_see_hd = 537395478;
            tv_qqjx_goods_way = 537395433;
            tv_qqjx_original_price = 537395438;
            tv_qqjx_original_price_label = 537395437;
            tv_qqjx_sold_count = 537395439;
            tv_quality_desc = 537395329;
            tv_recommend_size_chart_tip = 537395397;
            tv_recommend_size_chart_title = 537395396;
            tv_recommend_tip = 537395546;
            tv_rotate_count = 537395477;
            tv_size_chart_actionbar_back = 537395643;
            tv_size_chart_actionbar_edit = 537395645;
            tv_size_chart_actionbar_title = 537395644;
            tv_skuName = 537395470;
            tv_title = 2131756747;
            tv_update_time = 537395350;
            v_detail_size_chart_bottom_div = 537395383;
            v_detail_size_chart_top_div = 537395380;
            v_my_size_chart = 537395646;
            v_my_size_chart_illustration = 537395648;
            v_my_size_chart_rate_info = 537395649;
            v_recommend_size_chart = 537395647;
            v_symbol_point = 537395674;
            v_symbol_shadow = 537395673;
            value = 537395482;
            video_state = 537395300;
            wear_dataColumn = 537395313;
            wear_item_content_lt = 537395316;
            wear_item_title = 537395315;
            wear_item_title_line = 537395314;
            youhui_text = 537395537;
        }
    }

    /**
     * DrawableRes mixes inline constants with blank finals from its static initializer. The
     * 537001xxx to 537002xxx values rise with alphabetical name order, for example
     * actionbar_btn_selector 537001984 and bg_blacklight_bottom 537001985. The dw_*, tbavsdk_* and
     * uik_* fields are inline in a 2130837xxx to 2130838xxx range.
     */
    public static final class DrawableRes {
        public final static int actionbar_btn_selector = 537001984;
        public final static int bg_blacklight_bottom = 537001985;
        public final static int bg_blacklight_bottom_corners = 537001986;
        public final static int bg_blacklight_indicator = 537001987;
        public final static int bg_blacklight_popu_indicator_corners = 537001988;
        public final static int bg_bolang_line = 537001989;
        public final static int bg_cs_dw = 537001990;
        public final static int bg_cs_mn = 537001991;
        public final static int bg_sidebar = 537001992;
        public final static int bolang_line = 537001993;
        /**
         * DrawableRes.bottom_bar_gradient_bg is a blank final set to 537001994.
         * IdRes2.bottom_bar_gradient_bg is 537395248, so the name alone does not identify the
         * value.
         */
        public final static int bottom_bar_gradient_bg;
        public final static int btn_detail_combtn_click;
        public final static int buy = 537001996;
        public final static int buyer_rate_cap;
        public final static int buyer_rate_crown;
        public final static int buyer_rate_red;
        public final static int buyer_rate_yellow;
        public final static int cancel_fav;
        public final static int cart = 537002002;
        public final static int comprehension_progress_shape = 2130837608;
        public final static int connectorerr_bg = 537002004;
        public final static int copy_link = 537002005;
        public final static int copy_title = 537002006;
        public final static int coupons = 537002007;
        public final static int ct_seckill_countdown_bg = 537002008;
        public final static int desc_packing_list_dash_line = 537002009;
        public final static int detail_answer = 537002010;
        public final static int detail_ask = 537002011;
        public final static int detail_ask_logo = 537002012;
        public final static int detail_ask_round_bg = 537002013;
        public final static int detail_avatar;
        public final static int detail_back_icon = 537002015;
        public final static int detail_blacklight_close = 537002016;
        public final static int detail_border_btn;
        public final static int detail_border_default_btn = 537002018;
        public final static int detail_bottombar_addtocart_bg = 537002019;
        public final static int detail_bottombar_confirm_bg = 537002020;
        public final static int detail_bottombar_hotspot_waiting_bg = 537002021;
        public final static int detail_bottombar_jhs_common_waiting_bg_old;
        public final static int detail_bottombar_presale_buy_bg;
        public final static int detail_bottombar_presale_buy_bg_old;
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
        public final static int detail_ct_pack_trade_bg = 537002044;
        public final static int detail_desc_error_btn_bg = 537002045;
        public final static int detail_desc_error_icon_bg = 537002046;
        public final static int detail_desc_fillet16 = 537002047;
        public final static int detail_desc_pic3d_arrow = 537002048;
        public final static int detail_desc_quality_ic = 537002049;
        public final static int detail_desc_quality_item_desc_bg = 537002050;
        public final static int detail_desc_sizechart_thumb = 537002051;
        public final static int detail_desc_skubar_checked_bg;
        public final static int detail_desc_skubar_unchecked_bg;
        public final static int detail_float_dialog_divider = 537002054;
        public final static int detail_gallery_beauty_sku_selected;
        public final static int detail_gallery_scroll_limit_arrow = 537002056;
        public final static int detail_gallery_scroll_limit_arrow_black;
        public final static int detail_gradient_color_green;
        public final static int detail_gradient_color_orange;
        public final static int detail_gradient_color_yellow;
        public final static int detail_ic_finger = 537002061;
        public final static int detail_icon_cart = 537002062;
        public final static int detail_icon_collapse = 537002063;
        public final static int detail_icon_expand = 537002064;
        public final static int detail_icon_rotate;
        public final static int detail_image_viewer_index_bg;
        public final static int detail_img_load_fail;
        public final static int detail_index_dot_normal;
        public final static int detail_index_dot_selected;
        public final static int detail_indicator_bar_extra_btn_bg = 537002070;
        public final static int detail_indicator_bar_extra_btn_bg_transparent = 537002071;
        public final static int detail_indicator_bar_extra_btn_pressed;
        public final static int detail_indicator_bar_extra_btn_pressed_transparent = 537002073;
        public final static int detail_indicator_bar_extra_btn_unpressed;
        public final static int detail_indicator_bar_extra_btn_unpressed_transparent;
        public final static int detail_indicator_bar_pic_index_bg = 537002076;
        public final static int detail_indicator_bar_pic_index_bg_transparent = 537002077;
        public final static int detail_indicator_bar_round_container_bg;
        public final static int detail_indicator_bar_round_container_bg_transparent;
        public final static int detail_jhs_jmp_sold_bg;
        public final static int detail_jhs_marketing_btn_bg_normal;
        public final static int detail_jhs_marketing_type_bg = 537002082;
        public final static int detail_jhs_price_container_bg = 537002083;
        public final static int detail_jhs_sold_bg;
        public final static int detail_ladygo_bg;
        public final static int detail_main_bottom_vip_bg = 537002086;
        public final static int detail_main_coupon_get;
        public final static int detail_main_gallery_mask = 537002088;
        public final static int detail_main_view_bg = 537002089;
        public final static int detail_main_view_internal_bg = 537002090;
        public final static int detail_main_view_internal_bg_2 = 537002091;
        public final static int detail_main_view_logo_bg = 537002092;
        public final static int detail_main_view_withcorners_bg;
        public final static int detail_market_bg_addcart = 537002094;
        public final static int detail_market_ic_flash = 537002095;
        public final static int detail_meilihui_sold_bg;
        public final static int detail_origin_panorama_btn_bg = 537002097;
        public final static int detail_panorama_guide;
        public final static int detail_panorama_move_panel_bg;
        public final static int detail_panorama_move_panel_pressed_bg;
        public final static int detail_panorama_placeholder = 537002101;
        public final static int detail_panorama_progress_bar_horizontal = 537002102;
        public final static int detail_picture_load;
        public final static int detail_popup_list_item_bg = 537002109;
        public final static int detail_popup_share = 537002110;
        public final static int detail_progressbar_horizontal = 537002111;
        public final static int detail_rate_tag_negative_bg;
        public final static int detail_rate_tag_positive_bg;
        public final static int detail_round_bg = 537002114;
        public final static int detail_seckill_qstloadfail;
        public final static int detail_service_banner_button_round_orange = 537002116;
        public final static int detail_service_banner_mark_corners = 537002117;
        public final static int detail_shop_hl_bg;
        public final static int detail_shop_hl_green_bg;
        public final static int detail_shop_promo_tag = 537002120;
        public final static int detail_size_chart_dropdown_window_bg = 537002121;
        public final static int detail_size_chart_recommend_line_bg;
        public final static int detail_size_chart_role_drop_down_listview_selector;
        public final static int detail_sku_gallery_bottom_text_bg;
        public final static int detail_tag_border;
        public final static int detail_video_back;
        public final static int detail_video_enlarge = 537002127;
        public final static int detail_video_forward;
        public final static int detail_video_play = 537002129;
        public final static int detail_viewbg_circular_orange = 537002130;
        public final static int detail_yxg_bg = 537002131;
        public final static int detail_yxg_bg_disable = 537002132;
        public final static int detail_yxg_crown = 537002133;
        public final static int detail_zhongrentuan_complete_icon = 537002134;
        public final static int detail_zhongrentuan_divider = 537002135;
        public final static int detail_zhongrentuan_fast_run_icon;
        public final static int detail_zhongrentuan_icon = 537002137;
        public final static int detail_zhongrentuan_mask_bg = 537002138;
        public final static int detail_zhongrentuan_progressbar_started = 537002139;
        public final static int detail_zhongrentuan_run_icon;
        public final static int dialog_error_bt_cs = 537002141;
        /**
         * The dw_* fields are all inline constants in the 2130837xxx range. dw_logo_0 to dw_logo_3
         * are consecutive (2130837628 to 2130837631), and so are dw_logo_big0 to dw_logo_big3
         * (2130837632 to 2130837635).
         */
        public final static int dw_back_bt = 2130837616;
        public final static int dw_bubble_item = 2130837619;
        public final static int dw_goodslist_icon = 2130837621;
        public final static int dw_goodslist_reddot = 2130837622;
        public final static int dw_goshop_background = 2130837623;
        public final static int dw_interactive_logo = 2130837627;
        public final static int dw_logo_0 = 2130837628;
        public final static int dw_logo_1 = 2130837629;
        public final static int dw_logo_2 = 2130837630;
        public final static int dw_logo_3 = 2130837631;
        public final static int dw_logo_big0 = 2130837632;
        public final static int dw_logo_big1 = 2130837633;
        public final static int dw_logo_big2 = 2130837634;
        public final static int dw_logo_big3 = 2130837635;
        public final static int dw_logo_mask = 2130837636;
        /**
         * DrawableRes.fav is a blank final set to 537002142, while IdRes2.fav is inline at
         * 537395246. Only the IdRes2 one is a compile-time constant.
         */
        public final static int fav;
        public final static int ic_launcher = 2130837649;
        public final static int jhs_bg_common_detail_price_countdown;
        public final static int jhs_bg_fcdp_detail_price_countdown;
        public final static int jhs_bg_jmp_detail_price_countdown;
        public final static int jhs_bg_meilihui_detail_price_countdown;
        public final static int jhs_bg_pintuan_countdown = 537002155;
        public final static int jhs_bg_qqjx_detail_price_countdown;
        public final static int jhs_detail_zhongren_red1 = 537002206;
        public final static int jhs_detail_zhongren_red2 = 537002207;
        public final static int offline_store = 537002211;
        public final static int pack_trade_pre_sale_bg;
        public final static int seller_rate_blue;
        public final static int seller_rate_cap;
        public final static int seller_rate_crown;
        public final static int seller_rate_red;
        public final static int shape_float_bg = 537002217;
        public final static int shape_panorama_hd_tip_bg = 537002218;
        public final static int sku_gallery_separator;
        public final static int tao_kit_loading = 537002222;
        public final static int taodetail_core_external_shape_waitview;
        public final static int taodetail_core_external_shape_waitview_transparent = 537002224;
        public final static int taodetail_video_close = 537002225;
        public final static int taodetail_waiting;
        public final static int tb_icon_detail_tmallicon = 537002278;
        public final static int tbavsdk_close_img = 2130838048;
        public final static int tbavsdk_custom_progressbar = 2130838049;
        public final static int tbavsdk_custom_seekbar = 2130838050;
        public final static int tbavsdk_loading = 2130838051;
        public final static int tbavsdk_video_fullscreen = 2130838056;
        public final static int tbavsdk_video_layer_close = 2130838057;
        public final static int tbavsdk_video_loading = 2130838058;
        public final static int tbavsdk_video_silence_play = 2130838063;
        public final static int tbavsdk_video_unfullscreen = 2130838064;
        public final static int tm_user_head;
        public final static int uik_imagesave_btn = 2130838361;
        public final static int wa_content_error_logo = 2130838397;

        static {
            // DrawableRes's static initializer assigns each of its blank finals once with a
            // literal value, in ascending numeric order from 537001994 to 537002280. The inline
            // fields occupy the numbers in between.
            bottom_bar_gradient_bg = 537001994;
            btn_detail_combtn_click = 537001995;
            buyer_rate_cap = 537001997;
            buyer_rate_crown = 537001998;
            buyer_rate_red = 537001999;
            buyer_rate_yellow = 537002000;
            cancel_fav = 537002001;
            detail_avatar = 537002014;
            detail_border_btn = 537002017;
            detail_bottombar_jhs_common_waiting_bg_old = 537002022;
            detail_bottombar_presale_buy_bg = 537002023;
            detail_bottombar_presale_buy_bg_old = 537002024;
            detail_desc_skubar_checked_bg = 537002052;
            detail_desc_skubar_unchecked_bg = 537002053;
            detail_gallery_beauty_sku_selected = 537002055;
            detail_gallery_scroll_limit_arrow_black = 537002057;
            detail_gradient_color_green = 537002058;
            detail_gradient_color_orange = 537002059;
            detail_gradient_color_yellow = 537002060;
            detail_icon_rotate = 537002065;
            detail_image_viewer_index_bg = 537002066;
            detail_img_load_fail = 537002067;
            detail_index_dot_normal = 537002068;
            detail_index_dot_selected = 537002069;
            detail_indicator_bar_extra_btn_pressed = 537002072;
            detail_indicator_bar_extra_btn_unpressed = 537002074;
            detail_indicator_bar_extra_btn_unpressed_transparent = 537002075;
            detail_indicator_bar_round_container_bg = 537002078;
            detail_indicator_bar_round_container_bg_transparent = 537002079;
            detail_jhs_jmp_sold_bg = 537002080;
            detail_jhs_marketing_btn_bg_normal = 537002081;
            detail_jhs_sold_bg = 537002084;
            detail_ladygo_bg = 537002085;
            detail_main_coupon_get = 537002087;
            detail_main_view_withcorners_bg = 537002093;
            detail_meilihui_sold_bg = 537002096;
            detail_panorama_guide = 537002098;
            detail_panorama_move_panel_bg = 537002099;
            detail_panorama_move_panel_pressed_bg = 537002100;
            detail_picture_load = 537002108;
            detail_rate_tag_negative_bg = 537002112;
            detail_rate_tag_positive_bg = 537002113;
            detail_seckill_qstloadfail = 537002115;
            detail_shop_hl_bg = 537002118;
            detail_shop_hl_green_bg = 537002119;
            detail_size_chart_recommend_line_bg = 537002122;
            detail_size_chart_role_drop_down_listview_selector = 537002123;
            detail_sku_gallery_bottom_text_bg = 537002124;
            detail_tag_border = 537002125;
            detail_video_back = 537002126;
            detail_video_forward = 537002128;
            detail_zhongrentuan_fast_run_icon = 537002136;
            detail_zhongrentuan_run_icon = 537002140;
            fav = 537002142;
            jhs_bg_common_detail_price_countdown = 537002151;
            jhs_bg_fcdp_detail_price_countdown = 537002152;
            jhs_bg_jmp_detail_price_countdown = 537002153;
            jhs_bg_meilihui_detail_price_countdown = 537002154;
            jhs_bg_qqjx_detail_price_countdown = 537002156;
            pack_trade_pre_sale_bg = 537002212;
            seller_rate_blue = 537002213;
            seller_rate_cap = 537002214;
            seller_rate_crown = 537002215;
            seller_rate_red = 537002216;
            sku_gallery_separator = 537002220;
            taodetail_core_external_shape_waitview = 537002223;
            taodetail_waiting = 537002226;
            tm_user_head = 537002280;
        }
    }

    /**
     * DimenRes holds int values, some inline and some set in its static initializer. The uik_*,
     * item_touch_helper_* and 2131362xxx fields are all inline, while the 537329xxx fields are
     * split between the two kinds.
     */
    public static final class DimenRes {
        public final static int detail_ask_font_content = 537329664;
        public final static int detail_ask_font_desc = 537329665;
        public final static int detail_ask_font_title = 537329666;
        public final static int detail_ask_horizontal_margin = 537329667;
        public final static int detail_ask_icon = 537329668;
        public final static int detail_ask_question_vertical_margin = 537329669;
        public final static int detail_bottom_bar_height;
        public final static int detail_bottom_bar_hint_height;
        /**
         * The detail_dN fields follow the string order of their names, not the number N.
         * detail_d18 is 537329677, detail_d2 is 537329678 and detail_d20 is 537329679, so a value
         * for detail_dN cannot be computed from N. Four of them (d10, d23, d4, d6) are blank
         * finals and the rest are inline.
         */
        public final static int detail_d10;
        public final static int detail_d12 = 537329673;
        public final static int detail_d14 = 537329674;
        public final static int detail_d15 = 537329675;
        public final static int detail_d16 = 537329676;
        public final static int detail_d18 = 537329677;
        public final static int detail_d2 = 537329678;
        public final static int detail_d20 = 537329679;
        public final static int detail_d21 = 537329680;
        public final static int detail_d23;
        public final static int detail_d24 = 537329682;
        public final static int detail_d25 = 537329683;
        public final static int detail_d3 = 537329684;
        public final static int detail_d30 = 537329685;
        public final static int detail_d32 = 537329686;
        public final static int detail_d34 = 537329687;
        public final static int detail_d4;
        public final static int detail_d42 = 537329689;
        public final static int detail_d5 = 537329690;
        public final static int detail_d50 = 537329691;
        public final static int detail_d6;
        public final static int detail_d7 = 537329693;
        public final static int detail_d8 = 537329694;
        public final static int detail_d9 = 537329695;
        public final static int detail_desc_goodsmatching_itempicwidth;
        public final static int detail_desc_picwithtitle_picwidth;
        public final static int detail_extra_price_descs_text_size;
        public final static int detail_extra_price_text_size;
        /**
         * The detail_fN_dp fields also follow string order: f10 is 537329700 and f9 is the last,
         * 537329712. f12, f14 and f18 are blank finals, so only the others can be switch case
         * labels.
         */
        public final static int detail_f10_dp = 537329700;
        public final static int detail_f11_dp = 537329701;
        public final static int detail_f12_dp;
        public final static int detail_f13_dp = 537329703;
        public final static int detail_f14_dp;
        public final static int detail_f15_dp = 537329705;
        public final static int detail_f16_dp = 537329706;
        public final static int detail_f17_dp = 537329707;
        public final static int detail_f18_dp;
        public final static int detail_f20_dp = 537329709;
        public final static int detail_f24_dp = 537329710;
        public final static int detail_f28_dp = 537329711;
        public final static int detail_f9_dp = 537329712;
        public final static int detail_line_spacing = 537329713;
        public final static int detail_list_item_height = 537329714;
        public final static int detail_main_price_text_size_big;
        public final static int detail_main_price_text_size_normal;
        public final static int detail_sub_price_text_size_normal;
        public final static int detail_sub_price_text_size_small;
        public final static int detail_vh_combo_height = 537329719;
        public final static int detail_zhongrentuan_progressbar_width;
        public final static int item_touch_helper_max_drag_scroll_per_frame = 2131362284;
        public final static int item_touch_helper_swipe_escape_max_velocity = 2131362285;
        public final static int item_touch_helper_swipe_escape_velocity = 2131362286;
        public final static int o2o_action_font_size = 537329748;
        public final static int right_iconfont_size = 537329749;
        public final static int taodetail_core_external_circular_progress_marginbottom = 537329750;
        public final static int taodetail_core_external_circular_progress_margintop = 537329751;
        /**
         * The ringsize, ringwidth and textsize fields for
         * taodetail_core_external_circular_progress are blank finals (537329752 to 537329754). The
         * neighbouring margin fields for the same widget are inline constants.
         */
        public final static int taodetail_core_external_circular_progress_ringsize;
        public final static int taodetail_core_external_circular_progress_ringwidth;
        public final static int taodetail_core_external_circular_progress_textsize;
        public final static int taodetail_core_external_loading_mask_size = 537329755;
        public final static int taodetail_loading_mask_size = 537329756;
        public final static int taodetail_main_view_horizontal_margin;
        public final static int taodetail_main_view_vertical_margin = 537329758;
        public final static int tm_detail_margin_one = 537329776;
        public final static int uik_choice_height = 2131362561;
        public final static int uik_choice_padding = 2131362562;
        public final static int uik_choice_text_size = 2131362563;
        public final static int uik_choice_width = 2131362564;
        public final static int uik_divider_height = 2131362565;

        static {
            // DimenRes's static initializer sets each blank final above once with literal values
            // in ascending order. Removing or duplicating a line stops the class from compiling.
            detail_bottom_bar_height = 537329670;
            detail_bottom_bar_hint_height = 537329671;
            detail_d10 = 537329672;
            detail_d23 = 537329681;
            detail_d4 = 537329688;
            detail_d6 = 537329692;
            detail_desc_goodsmatching_itempicwidth = 537329696;
            detail_desc_picwithtitle_picwidth = 537329697;
            detail_extra_price_descs_text_size = 537329698;
            detail_extra_price_text_size = 537329699;
            detail_f12_dp = 537329702;
            detail_f14_dp = 537329704;
            detail_f18_dp = 537329708;
            detail_main_price_text_size_big = 537329715;
            detail_main_price_text_size_normal = 537329716;
            detail_sub_price_text_size_normal = 537329717;
            detail_sub_price_text_size_small = 537329718;
            detail_zhongrentuan_progressbar_width = 537329720;
            taodetail_core_external_circular_progress_ringsize = 537329752;
            taodetail_core_external_circular_progress_ringwidth = 537329753;
            taodetail_core_external_circular_progress_textsize = 537329754;
            taodetail_main_view_horizontal_margin = 537329757;
        }
    }

    /**
     * ColorRes mixes inline constants with blank finals from its static initializer. colorAccent,
     * colorPrimary and colorPrimaryDark are inline and consecutive (2131624000 to 2131624002).
     * Most 537264xxx fields rise with alphabetical name order, with exceptions noted below.
     */
    public static final class ColorRes {
        public final static int colorAccent = 2131624000;
        public final static int colorPrimary = 2131624001;
        public final static int colorPrimaryDark = 2131624002;
        public final static int detail_051b28;
        public final static int detail_11_11_red = 537264129;
        public final static int detail_3 = 537264130;
        public final static int detail_4 = 537264131;
        public final static int detail_4a90e2;
        public final static int detail_4d = 537264133;
        public final static int detail_4e = 537264134;
        public final static int detail_5c = 537264135;
        public final static int detail_5f646c = 537264136;
        public final static int detail_6;
        public final static int detail_666666;
        public final static int detail_9;
        public final static int detail_9a9a9a = 537264140;
        public final static int detail_a = 537264141;
        public final static int detail_ask_black = 537264142;
        /**
         * detail_ask_button_textcolor is 537264350, far above its alphabetical neighbours
         * detail_ask_black (537264142) and detail_ask_grey (537264143).
         * detail_button_default_color (537264351) and detail_popup_list_item_fg (537264352) are
         * similar exceptions. Numeric order therefore cannot stand in for name order in this
         * table.
         */
        public final static int detail_ask_button_textcolor = 537264350;
        public final static int detail_ask_grey = 537264143;
        public final static int detail_ask_orange = 537264144;
        public final static int detail_b = 537264145;
        public final static int detail_bar_bg_button_color_grey = 537264146;
        public final static int detail_bar_desc = 537264147;
        public final static int detail_bar_text = 537264148;
        public final static int detail_black = 537264149;
        public final static int detail_black_10;
        public final static int detail_black_4;
        public final static int detail_bottom_icon_color = 537264152;
        public final static int detail_bottom_icon_fav_done;
        public final static int detail_bottom_icon_wang_enable = 537264154;
        public final static int detail_bottom_presell_txt_invisable;
        public final static int detail_bottombar = 537264156;
        public final static int detail_bottombar_p = 537264157;
        public final static int detail_bottombar_presale_buybg = 537264158;
        public final static int detail_bounce_view_text_black;
        public final static int detail_btn_pressed_bg_dark = 537264160;
        public final static int detail_button_bg_color = 537264161;
        public final static int detail_button_bg_pressed = 537264162;
        public final static int detail_button_border_color = 537264163;
        public final static int detail_button_default_color = 537264351;
        public final static int detail_button_default_text_color = 537264164;
        public final static int detail_button_default_text_pressed_color = 537264165;
        public final static int detail_c = 537264166;
        public final static int detail_cf = 537264167;
        public final static int detail_cnquality_countdown_bg = 537264168;
        public final static int detail_cnquality_price_bg = 537264169;
        public final static int detail_comment_tag_selected = 537264170;
        public final static int detail_d;
        public final static int detail_desc_component_coupon_checked_bg = 537264172;
        public final static int detail_desc_component_coupon_nor_bg = 537264173;
        public final static int detail_desc_container_style2_nomoretip_bg;
        public final static int detail_desc_container_style2_nomoretip_textcolor;
        public final static int detail_desc_error_fg = 537264176;
        public final static int detail_desc_indicator_selected_bg = 537264177;
        public final static int detail_desc_measure_background_color;
        public final static int detail_desc_measure_text = 537264179;
        public final static int detail_desc_measure_tip = 537264180;
        public final static int detail_desc_normal_background;
        public final static int detail_desc_normal_text;
        public final static int detail_desc_product_key;
        public final static int detail_desc_skubar_checked_bg = 537264184;
        public final static int detail_desc_skubar_unchecked_bg = 537264185;
        public final static int detail_desc_text_color = 537264186;
        public final static int detail_divider_backgroud = 537264187;
        public final static int detail_divider_color = 537264188;
        public final static int detail_divider_line = 537264189;
        public final static int detail_divider_text = 537264190;
        public final static int detail_division_bg_color = 537264191;
        public final static int detail_e;
        public final static int detail_e5 = 537264193;
        public final static int detail_e7 = 537264194;
        public final static int detail_extra_price_fg;
        public final static int detail_f5 = 537264196;
        public final static int detail_f7 = 537264197;
        public final static int detail_f8 = 537264198;
        public final static int detail_f9;
        public final static int detail_fenwei_bg = 537264200;
        public final static int detail_ff;
        public final static int detail_float_dialog_bg = 537264202;
        public final static int detail_galery_picture_bottom_bg = 537264203;
        public final static int detail_gray;
        public final static int detail_green = 537264205;
        public final static int detail_half_orange_light_2 = 537264206;
        public final static int detail_jhs_common_fg = 537264207;
        public final static int detail_jhs_interval_origin_text = 537264208;
        public final static int detail_jhs_jmp_origin_price;
        public final static int detail_jhs_jmp_price;
        public final static int detail_jhs_not_start;
        public final static int detail_jhs_online = 537264212;
        public final static int detail_jhs_view_bg = 537264213;
        public final static int detail_jhs_white_text = 537264214;
        public final static int detail_light_orange;
        public final static int detail_main_price_fg;
        public final static int detail_main_saleinfo_bg = 537264217;
        public final static int detail_main_title_color = 537264218;
        public final static int detail_more_icon_color = 537264219;
        public final static int detail_orange;
        public final static int detail_orange_light_1 = 537264221;
        public final static int detail_packing_list_txt_color = 537264222;
        public final static int detail_page_background = 537264223;
        public final static int detail_popup_list_item_fg = 537264352;
        public final static int detail_pressed_bg_light_d = 537264224;
        public final static int detail_pressed_bg_light_pressed = 537264225;
        public final static int detail_product_value = 537264226;
        public final static int detail_rate_tag_negative = 537264227;
        public final static int detail_rate_tag_positive = 537264228;
        public final static int detail_right_text = 537264229;
        public final static int detail_service_banner_orange = 537264230;
        public final static int detail_service_banner_white = 537264231;
        public final static int detail_shop_high_bg;
        public final static int detail_shop_low_bg;
        public final static int detail_sku_picker_text_fg = 537264234;
        public final static int detail_sub_price_fg;
        public final static int detail_sub_title = 537264236;
        public final static int detail_tabwidget;
        public final static int detail_text_accessory = 537264238;
        public final static int detail_text_bold;
        public final static int detail_text_default;
        public final static int detail_text_divider;
        public final static int detail_text_jhs_promotion = 537264242;
        public final static int detail_text_price = 537264243;
        public final static int detail_theme_color;
        public final static int detail_tip2color = 537264245;
        public final static int detail_tips = 537264246;
        public final static int detail_title = 537264247;
        public final static int detail_title_share;
        public final static int detail_transparent;
        public final static int detail_view_background = 537264250;
        public final static int detail_white;
        public final static int detail_white_20 = 537264252;
        public final static int detail_white_70 = 537264253;
        public final static int detail_white_80 = 537264254;
        public final static int detail_whole_price_desc_default_text_color;
        public final static int dw_interactive_sdk_orange_a = 2131624032;
        public final static int dw_interactive_sdk_white_b = 2131624033;
        public final static int inter_tip_color = 537264256;
        /**
         * Of the three taodetail_core_external_circular_progress colour fields, background is
         * inline at 537264302, while ringcolor and textcolor are blank finals set to 537264303 and
         * 537264304. Only background is a compile-time constant.
         */
        public final static int taodetail_core_external_circular_progress_background = 537264302;
        public final static int taodetail_core_external_circular_progress_ringcolor;
        public final static int taodetail_core_external_circular_progress_textcolor;
        public final static int tbavsdk_black_a = 2131624411;
        public final static int tbavsdk_white_b = 2131624416;
        public final static int tm_mcart_color_amount_high;
        public final static int tm_mcart_color_amount_middle;
        public final static int tm_mcart_color_coupon_bg_high = 537264346;
        public final static int tm_mcart_color_coupon_bg_low = 537264347;
        public final static int tm_mcart_color_coupon_bg_middle = 537264348;
        /**
         * transparent is inline at 537264349, while detail_transparent is a blank final set to
         * 537264249. They are two different values despite the similar names.
         */
        public final static int transparent = 537264349;
        public final static int uik_A_orange = 2131624506;
        public final static int uik_choice_divider = 2131624525;
        public final static int uik_dialog_bg = 2131624526;
        public final static int uik_text_color = 2131624557;

        static {
            // ColorRes's static initializer assigns each blank final exactly once with a literal,
            // in ascending numeric order from 537264128 to 537264345. Reordering the lines changes
            // nothing.
            detail_051b28 = 537264128;
            detail_4a90e2 = 537264132;
            detail_6 = 537264137;
            detail_666666 = 537264138;
            detail_9 = 537264139;
            detail_black_10 = 537264150;
            detail_black_4 = 537264151;
            detail_bottom_icon_fav_done = 537264153;
            detail_bottom_presell_txt_invisable = 537264155;
            detail_bounce_view_text_black = 537264159;
            detail_d = 537264171;
            detail_desc_container_style2_nomoretip_bg = 537264174;
            detail_desc_container_style2_nomoretip_textcolor = 537264175;
            detail_desc_measure_background_color = 537264178;
            detail_desc_normal_background = 537264181;
            detail_desc_normal_text = 537264182;
            detail_desc_product_key = 537264183;
            detail_e = 537264192;
            detail_extra_price_fg = 537264195;
            detail_f9 = 537264199;
            detail_ff = 537264201;
            detail_gray = 537264204;
            detail_jhs_jmp_origin_price = 537264209;
            detail_jhs_jmp_price = 537264210;
            detail_jhs_not_start = 537264211;
            detail_light_orange = 537264215;
            detail_main_price_fg = 537264216;
            detail_orange = 537264220;
            detail_shop_high_bg = 537264232;
            detail_shop_low_bg = 537264233;
            detail_sub_price_fg = 537264235;
            detail_tabwidget = 537264237;
            detail_text_bold = 537264239;
            detail_text_default = 537264240;
            detail_text_divider = 537264241;
            detail_theme_color = 537264244;
            detail_title_share = 537264248;
            detail_transparent = 537264249;
            detail_white = 537264251;
            detail_whole_price_desc_default_text_color = 537264255;
            taodetail_core_external_circular_progress_ringcolor = 537264303;
            taodetail_core_external_circular_progress_textcolor = 537264304;
            tm_mcart_color_amount_high = 537264344;
            tm_mcart_color_amount_middle = 537264345;
        }
    }

    /**
     * Every AnimRes field is a blank final, so none of them is a compile-time constant. Reading
     * any one triggers initialization of AnimRes, and none of them can be a switch case label.
     */
    public static final class AnimRes {
        /**
         * The values follow the string order of the names, not the numeric suffix: detail_theme1
         * is 537198592, detail_theme10 is 537198593 and detail_theme2 is 537198598. The value for
         * detail_themeN therefore cannot be found by adding N - 1 to detail_theme1; adding 1 gives
         * detail_theme10.
         */
        public final static int detail_theme1;
        public final static int detail_theme10;
        public final static int detail_theme11;
        public final static int detail_theme12;
        public final static int detail_theme13;
        public final static int detail_theme14;
        public final static int detail_theme2;
        public final static int detail_theme3;
        public final static int detail_theme4;
        public final static int detail_theme5;
        public final static int detail_theme6;
        public final static int detail_theme7;
        public final static int detail_theme8;
        public final static int detail_theme9;

        static {
            // AnimRes's static initializer assigns all fourteen fields in name order, with
            // consecutive values from 537198592 to 537198605.
            detail_theme1 = 537198592;
            detail_theme10 = 537198593;
            detail_theme11 = 537198594;
            detail_theme12 = 537198595;
            detail_theme13 = 537198596;
            detail_theme14 = 537198597;
            detail_theme2 = 537198598;
            detail_theme3 = 537198599;
            detail_theme4 = 537198600;
            detail_theme5 = 537198601;
            detail_theme6 = 537198602;
            detail_theme7 = 537198603;
            detail_theme8 = 537198604;
            detail_theme9 = 537198605;
        }
    }
}
