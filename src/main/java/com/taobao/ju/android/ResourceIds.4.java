/*
 * Holds static attribute-id tables for many widgets, with no methods; everything is set when the
 * class is initialised and read by position. Each int[] lists one widget's ids in ascending
 * numeric order. Each int field whose name starts with that array's name points at one slot of it.
 * In every non-empty array except tm_search_StaggeredGridView, those fields cover slots 0 to
 * length-1 exactly once. A position only means something against its own array, because one id can
 * sit at different slots in different arrays.
 */
package com.taobao.ju.android;

/*
 * Styleable attribute tables used by the UI widgets: each array lists attribute ids,
 * and each int gives the index of one attribute within its array.
 */
public final class ResourceIds {

    /**
     * Only the array references are final. Array elements and every index field can still be
     * assigned by any code, and such a write would change what every later read through these
     * names returns. Inserting an id into an array shifts every later slot up by one, so each
     * index constant for those slots must be raised to match, and the array must stay ascending.
     */
    public static final class Styleable {

        /**
         * Three ids. Here the constants below happen to follow slot order, so declaration order
         * and position agree: icon reads 16842754, layout 16842994 and text 16843087.
         */
        public static final int[] TabItem = new int[]{16842754, 16842994, 16843087};
        public static int TabItem_android_icon = 0;
        public static int TabItem_android_layout = 1;
        public static int TabItem_android_text = 2;
        /**
         * Sixteen consecutive ids, 2130772610 through 2130772625, so slot equals id minus
         * 2130772610. For example, tabIndicatorColor at slot 0 reads 2130772610 and tabPadding at
         * slot 15 reads 2130772625.
         */
        public static final int[] TabLayout = new int[]{2130772610, 2130772611, 2130772612, 2130772613, 2130772614,
                2130772615, 2130772616, 2130772617, 2130772618, 2130772619, 2130772620, 2130772621, 2130772622,
                2130772623, 2130772624, 2130772625};
        /**
         * Constants are declared in name order, not slot order. This first one points at slot 3,
         * which holds 2130772613. To find which name owns a slot, search the values, not the
         * declaration sequence.
         */
        public static int TabLayout_tabBackground = 3;
        public static int TabLayout_tabContentStart = 2;
        public static int TabLayout_tabGravity = 5;
        public static int TabLayout_tabIndicatorColor = 0;
        public static int TabLayout_tabIndicatorHeight = 1;
        public static int TabLayout_tabMaxWidth = 7;
        public static int TabLayout_tabMinWidth = 6;
        public static int TabLayout_tabMode = 4;
        public static int TabLayout_tabPadding = 15;
        public static int TabLayout_tabPaddingBottom = 14;
        public static int TabLayout_tabPaddingEnd = 13;
        public static int TabLayout_tabPaddingStart = 11;
        public static int TabLayout_tabPaddingTop = 12;
        public static int TabLayout_tabSelectedTextColor = 10;
        public static int TabLayout_tabTextAppearance = 8;
        public static int TabLayout_tabTextColor = 9;
        /**
         * Thirteen ids. The first eleven come from the lower range and the last two from the
         * higher one, and the array still ascends. textSize at slot 0 reads 16842901, the same id
         * TitlePageIndicator keeps at its own slot 0.
         */
        public static final int[] TextAppearance = new int[]{16842901, 16842902, 16842903, 16842904, 16842906,
                16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130772079, 2130772085};
        /**
         * Two separate fontFamily entries exist. This one reads slot 10 (16843692) and
         * TextAppearance_fontFamily reads slot 12 (2130772085). They are different ids, so a value
         * found under one is not returned under the other.
         */
        public static int TextAppearance_android_fontFamily = 10;
        public static int TextAppearance_android_shadowColor = 6;
        public static int TextAppearance_android_shadowDx = 7;
        public static int TextAppearance_android_shadowDy = 8;
        public static int TextAppearance_android_shadowRadius = 9;
        public static int TextAppearance_android_textColor = 3;
        public static int TextAppearance_android_textColorHint = 4;
        public static int TextAppearance_android_textColorLink = 5;
        public static int TextAppearance_android_textSize = 0;
        public static int TextAppearance_android_textStyle = 2;
        public static int TextAppearance_android_typeface = 1;
        public static int TextAppearance_fontFamily = 12;
        public static int TextAppearance_textAllCaps = 11;
        /**
         * Sixteen ids. The id at slot 0, 16842906, is also in TextAppearance at slot 4, and both
         * constants end in textColorHint. Reusing TextAppearance_android_textColorHint (4) here
         * would instead read 2130772628, the slot named errorEnabled.
         */
        public static final int[] TextInputLayout = new int[]{16842906, 16843088, 2130772626, 2130772627, 2130772628,
                2130772629, 2130772630, 2130772631, 2130772632, 2130772633, 2130772634, 2130772635, 2130772636,
                2130772637, 2130772638, 2130772639};
        public static int TextInputLayout_android_hint = 1;
        public static int TextInputLayout_android_textColorHint = 0;
        public static int TextInputLayout_counterEnabled = 6;
        public static int TextInputLayout_counterMaxLength = 7;
        public static int TextInputLayout_counterOverflowTextAppearance = 9;
        public static int TextInputLayout_counterTextAppearance = 8;
        public static int TextInputLayout_errorEnabled = 4;
        public static int TextInputLayout_errorTextAppearance = 5;
        public static int TextInputLayout_hintAnimationEnabled = 10;
        public static int TextInputLayout_hintEnabled = 3;
        public static int TextInputLayout_hintTextAppearance = 2;
        public static int TextInputLayout_passwordToggleContentDescription = 13;
        public static int TextInputLayout_passwordToggleDrawable = 12;
        public static int TextInputLayout_passwordToggleEnabled = 11;
        public static int TextInputLayout_passwordToggleTint = 14;
        public static int TextInputLayout_passwordToggleTintMode = 15;
        /**
         * Fifteen ids. Slot 3 holds 2130771977, named selectedColor, which UnderlinePageIndicator
         * also lists but at slot 1. Slot 2 holds 16842964, shared with UnderlinePageIndicator and
         * ViewBackgroundHelper, where it sits at slot 0.
         */
        public static final int[] TitlePageIndicator = new int[]{16842901, 16842904, 16842964, 2130771977, 2130772640,
                2130772641, 2130772642, 2130772643, 2130772644, 2130772645, 2130772646, 2130772647, 2130772648,
                2130772649, 2130772650};
        /**
         * Points at slot 2, which holds 16842964. Only TitlePageIndicator's array puts that id at
         * this position.
         */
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
        public static int TitlePageIndicator_selectedColor = 3;
        public static int TitlePageIndicator_titlePadding = 13;
        public static int TitlePageIndicator_topPadding = 14;
        /**
         * Twenty-nine ids, the largest table here. They are not fully consecutive: the run from
         * 2130772046 at slot 5 skips 2130772052. Slot 11 therefore holds 2130772053, so a position
         * cannot be worked out from id minus the first id in the run.
         */
        public static final int[] Toolbar = new int[]{16842927, 16843072, 2130771979, 2130772030, 2130772034,
                2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772053, 2130772651,
                2130772652, 2130772653, 2130772654, 2130772655, 2130772656, 2130772657, 2130772658, 2130772659,
                2130772660, 2130772661, 2130772662, 2130772663, 2130772664, 2130772665, 2130772666, 2130772667};
        /**
         * The first two slots hold the lower-range ids 16842927 and 16843072. All the other
         * Toolbar ids come from the higher range.
         */
        public static int Toolbar_android_gravity = 0;
        public static int Toolbar_android_minHeight = 1;
        public static int Toolbar_buttonGravity = 21;
        public static int Toolbar_collapseContentDescription = 23;
        public static int Toolbar_collapseIcon = 22;
        public static int Toolbar_contentInsetEnd = 6;
        public static int Toolbar_contentInsetEndWithActions = 10;
        public static int Toolbar_contentInsetLeft = 7;
        public static int Toolbar_contentInsetRight = 8;
        public static int Toolbar_contentInsetStart = 5;
        public static int Toolbar_contentInsetStartWithNavigation = 9;
        public static int Toolbar_logo = 4;
        public static int Toolbar_logoDescription = 26;
        public static int Toolbar_maxButtonHeight = 20;
        public static int Toolbar_navigationContentDescription = 25;
        public static int Toolbar_navigationIcon = 24;
        public static int Toolbar_popupTheme = 11;
        public static int Toolbar_subtitle = 3;
        public static int Toolbar_subtitleTextAppearance = 13;
        /**
         * Slot 28 is the last one in the array and holds 2130772667. No Toolbar constant is larger
         * than 28.
         */
        public static int Toolbar_subtitleTextColor = 28;
        public static int Toolbar_title = 2;
        public static int Toolbar_titleMargin = 14;
        public static int Toolbar_titleMarginBottom = 18;
        public static int Toolbar_titleMarginEnd = 16;
        public static int Toolbar_titleMarginStart = 15;
        public static int Toolbar_titleMarginTop = 17;
        public static int Toolbar_titleMargins = 19;
        public static int Toolbar_titleTextAppearance = 12;
        public static int Toolbar_titleTextColor = 27;
        /**
         * Two consecutive ids, whose constants below follow slot order: horizontal space reads
         * 2130772668 and max visible num reads 2130772669.
         */
        public static final int[] TradeEllipsizedView = new int[]{2130772668, 2130772669};
        public static int TradeEllipsizedView_trade_horizontal_space = 0;
        public static int TradeEllipsizedView_trade_max_visible_num = 1;
        /**
         * Nineteen consecutive ids, 2130772670 through 2130772688, so slot equals id minus
         * 2130772670. For example, clickDrawableMaskFeature at slot 0 reads 2130772670 and
         * imageShapeFeature at slot 18 reads 2130772688.
         */
        public static final int[] TradeFeatureNameSpace = new int[]{2130772670, 2130772671, 2130772672, 2130772673,
                2130772674, 2130772675, 2130772676, 2130772677, 2130772678, 2130772679, 2130772680, 2130772681,
                2130772682, 2130772683, 2130772684, 2130772685, 2130772686, 2130772687, 2130772688};
        public static int TradeFeatureNameSpace_trade_uik_autoScaleFeature = 12;
        public static int TradeFeatureNameSpace_trade_uik_binaryPageFeature = 5;
        public static int TradeFeatureNameSpace_trade_uik_bounceScrollFeature = 10;
        public static int TradeFeatureNameSpace_trade_uik_cellAnimatorFeature = 15;
        public static int TradeFeatureNameSpace_trade_uik_clickDrawableMaskFeature = 0;
        public static int TradeFeatureNameSpace_trade_uik_clickViewMaskFeature = 4;
        public static int TradeFeatureNameSpace_trade_uik_dragToRefreshFeature = 17;
        public static int TradeFeatureNameSpace_trade_uik_imageShapeFeature = 18;
        /**
         * Named in lower case, unlike its neighbours. It points at slot 14, which holds
         * 2130772684.
         */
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
         * A single id, so 0 is the only valid position, and trade_text_size_unit uses it.
         */
        public static final int[] TradeServicePresenter = new int[]{2130772689};
        public static int TradeServicePresenter_trade_text_size_unit = 0;
        /**
         * Eight consecutive ids from 2130772690. upv_autoscroll at slot 0 reads 2130772690 and
         * upv_itemratio at slot 7 reads 2130772697.
         */
        public static final int[] UltraViewPager = new int[]{2130772690, 2130772691, 2130772692, 2130772693,
                2130772694, 2130772695, 2130772696, 2130772697};
        public static int UltraViewPager_upv_automeasure = 6;
        public static int UltraViewPager_upv_autoscroll = 0;
        public static int UltraViewPager_upv_disablescroll = 4;
        public static int UltraViewPager_upv_infiniteloop = 1;
        public static int UltraViewPager_upv_itemratio = 7;
        public static int UltraViewPager_upv_multiscreen = 5;
        public static int UltraViewPager_upv_ratio = 2;
        public static int UltraViewPager_upv_scrollmode = 3;
        /**
         * Five ids, and the first two are shared with other tables. 16842964 at slot 0 is also at
         * ViewBackgroundHelper slot 0 and TitlePageIndicator slot 2. 2130771977 at slot 1 is
         * TitlePageIndicator's slot 3.
         */
        public static final int[] UnderlinePageIndicator = new int[]{16842964, 2130771977, 2130772698, 2130772699,
                2130772700};
        public static int UnderlinePageIndicator_android_background = 0;
        public static int UnderlinePageIndicator_fadeLength = 4;
        public static int UnderlinePageIndicator_fades = 2;
        /**
         * Slot 3, holding 2130772699. This is a different id from
         * tm_PageScrollController_tm_fadeDelay's 2130772825, so the two cannot be swapped.
         */
        public static int UnderlinePageIndicator_jufadeDelay = 3;
        public static int UnderlinePageIndicator_selectedColor = 1;
        /**
         * Nine consecutive ids from 2130772701. The slot for each name is listed below.
         * unreadNumberText at slot 0 reads 2130772701 and showType at slot 8 reads 2130772709.
         */
        public static final int[] UnreadNumberView = new int[]{2130772701, 2130772702, 2130772703, 2130772704,
                2130772705, 2130772706, 2130772707, 2130772708, 2130772709};
        public static int UnreadNumberView_otherUnreadNumberText = 5;
        public static int UnreadNumberView_pointBackground = 7;
        public static int UnreadNumberView_pointRadius = 6;
        public static int UnreadNumberView_showType = 8;
        public static int UnreadNumberView_unreadNumberBackground = 4;
        public static int UnreadNumberView_unreadNumberRadius = 3;
        public static int UnreadNumberView_unreadNumberText = 0;
        public static int UnreadNumberView_unreadNumberTextColor = 2;
        public static int UnreadNumberView_unreadNumberTextSize = 1;
        /**
         * Two theme entries are kept apart. android_theme reads slot 0 (16842752) and theme reads
         * slot 4 (2130772712). paddingStart (2) comes before paddingEnd (3) in slot order,
         * although the names are declared the other way round.
         */
        public static final int[] View = new int[]{16842752, 16842970, 2130772710, 2130772711, 2130772712};
        public static int View_android_focusable = 1;
        public static int View_android_theme = 0;
        public static int View_paddingEnd = 3;
        public static int View_paddingStart = 2;
        public static int View_theme = 4;
        /**
         * Three ids. Slot 0 holds 16842964, and the two tint entries follow at 2130772713 and
         * 2130772714.
         */
        public static final int[] ViewBackgroundHelper = new int[]{16842964, 2130772713, 2130772714};
        public static int ViewBackgroundHelper_android_background = 0;
        public static int ViewBackgroundHelper_backgroundTint = 1;
        public static int ViewBackgroundHelper_backgroundTintMode = 2;
        /**
         * Six consecutive ids from 2130772715. Slot order differs from name order only at slots 3
         * and 4: the Title style reads 2130772718 and the Tab style reads 2130772719.
         */
        public static final int[] ViewPagerIndicator = new int[]{2130772715, 2130772716, 2130772717, 2130772718,
                2130772719, 2130772720};
        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        /**
         * Three ids. 16842994 at slot 1 is also TabItem's slot 1, and both constants end in
         * android_layout. Here the shared position is just how these two arrays happen to be laid
         * out. It is not a rule that links them.
         */
        public static final int[] ViewStubCompat = new int[]{16842960, 16842994, 16842995};
        public static int ViewStubCompat_android_id = 0;
        public static int ViewStubCompat_android_inflatedId = 2;
        public static int ViewStubCompat_android_layout = 1;
        /**
         * Three consecutive ids whose slots run opposite to name order. dItems reads 2130772721 at
         * slot 0 and dAutoScrollDirection reads 2130772723 at slot 2.
         */
        public static final int[] dAutoCycleScrollView = new int[]{2130772721, 2130772722, 2130772723};
        public static int dAutoCycleScrollView_dAutoScrollDirection = 2;
        public static int dAutoCycleScrollView_dAutoScrollInterval = 1;
        public static int dAutoCycleScrollView_dItems = 0;
        /**
         * Twenty-seven consecutive ids, 2130772724 through 2130772750, so slot equals id minus
         * 2130772724. For example, dSeeMoreTextSize at slot 0 reads 2130772724 and dCurrentTime at
         * slot 26 reads 2130772750.
         */
        public static final int[] dCountView = new int[]{2130772724, 2130772725, 2130772726, 2130772727, 2130772728,
                2130772729, 2130772730, 2130772731, 2130772732, 2130772733, 2130772734, 2130772735, 2130772736,
                2130772737, 2130772738, 2130772739, 2130772740, 2130772741, 2130772742, 2130772743, 2130772744,
                2130772745, 2130772746, 2130772747, 2130772748, 2130772749, 2130772750};
        public static int dCountView_dColonText = 20;
        public static int dCountView_dColonTextColor = 19;
        public static int dCountView_dColonTextMarginBottom = 24;
        public static int dCountView_dColonTextMarginLeft = 21;
        public static int dCountView_dColonTextMarginRight = 22;
        public static int dCountView_dColonTextMarginTop = 23;
        public static int dCountView_dColonTextSize = 18;
        public static int dCountView_dCurrentTime = 26;
        public static int dCountView_dFutureTime = 25;
        public static int dCountView_dSeeMoreText = 2;
        public static int dCountView_dSeeMoreTextColor = 1;
        public static int dCountView_dSeeMoreTextMarginBottom = 6;
        public static int dCountView_dSeeMoreTextMarginLeft = 3;
        public static int dCountView_dSeeMoreTextMarginRight = 4;
        public static int dCountView_dSeeMoreTextMarginTop = 5;
        public static int dCountView_dSeeMoreTextSize = 0;
        public static int dCountView_dTimerBackgroundColor = 16;
        public static int dCountView_dTimerCornerRadius = 17;
        public static int dCountView_dTimerText = 9;
        public static int dCountView_dTimerTextColor = 8;
        public static int dCountView_dTimerTextHeight = 15;
        public static int dCountView_dTimerTextMarginBottom = 13;
        public static int dCountView_dTimerTextMarginLeft = 10;
        public static int dCountView_dTimerTextMarginRight = 11;
        public static int dCountView_dTimerTextMarginTop = 12;
        public static int dCountView_dTimerTextSize = 7;
        public static int dCountView_dTimerTextWidth = 14;
        /**
         * An empty array with no index constants. Any subscript into it throws
         * ArrayIndexOutOfBoundsException, and its length is 0.
         */
        public static final int[] dFrameLayout = new int[]{};
        /**
         * Three consecutive ids. dScaleType reads 2130772751 at slot 0, dImageUrl 2130772752 and
         * dPlaceHolder 2130772753.
         */
        public static final int[] dImageView = new int[]{2130772751, 2130772752, 2130772753};
        public static int dImageView_dImageUrl = 1;
        public static int dImageView_dPlaceHolder = 2;
        public static int dImageView_dScaleType = 0;
        /**
         * A single id, so dOrientation at 0 is the only valid position.
         */
        public static final int[] dLinearLayout = new int[]{2130772754};
        public static int dLinearLayout_dOrientation = 0;
        /**
         * Also empty, with length 0 and no constants, so reading it by any position fails.
         */
        public static final int[] dScrollLayout = new int[]{};
        /**
         * Eleven consecutive ids from 2130772755. dText at slot 0 reads 2130772755 and
         * dStrikeThroughStyle at slot 10 reads 2130772765.
         */
        public static final int[] dTextView = new int[]{2130772755, 2130772756, 2130772757, 2130772758, 2130772759,
                2130772760, 2130772761, 2130772762, 2130772763, 2130772764, 2130772765};
        public static int dTextView_dLineBreakMode = 8;
        public static int dTextView_dMaxLines = 7;
        public static int dTextView_dMaxWidth = 9;
        public static int dTextView_dStrikeThroughStyle = 10;
        public static int dTextView_dText = 0;
        public static int dTextView_dTextAlignment = 5;
        public static int dTextView_dTextColor = 4;
        public static int dTextView_dTextGravity = 6;
        public static int dTextView_dTextSize = 1;
        public static int dTextView_dTextStyle = 2;
        public static int dTextView_dTextTheme = 3;
        /**
         * Twenty-three consecutive ids, 2130772766 through 2130772788. For example, onTap at slot
         * 17 reads 2130772783, onLongTap at 18 reads 2130772784, and dClipBottomRightRadius at 22
         * reads the last id.
         */
        public static final int[] dView = new int[]{2130772766, 2130772767, 2130772768, 2130772769, 2130772770,
                2130772771, 2130772772, 2130772773, 2130772774, 2130772775, 2130772776, 2130772777, 2130772778,
                2130772779, 2130772780, 2130772781, 2130772782, 2130772783, 2130772784, 2130772785, 2130772786,
                2130772787, 2130772788};
        public static int dView_dAccessibilityText = 10;
        public static int dView_dAccessibilityTextHidden = 11;
        public static int dView_dAlpha = 8;
        public static int dView_dBackgroundColor = 7;
        public static int dView_dBorderColor = 15;
        public static int dView_dBorderWidth = 14;
        public static int dView_dClipBottomLeftRadius = 21;
        public static int dView_dClipBottomRightRadius = 22;
        public static int dView_dClipTopLeftRadius = 19;
        public static int dView_dClipTopRightRadius = 20;
        public static int dView_dCornerRadius = 13;
        public static int dView_dFocusable = 12;
        public static int dView_dGravity = 16;
        public static int dView_dHeight = 5;
        public static int dView_dMarginBottom = 3;
        public static int dView_dMarginLeft = 0;
        public static int dView_dMarginRight = 1;
        public static int dView_dMarginTop = 2;
        public static int dView_dVisibility = 9;
        public static int dView_dWeight = 6;
        public static int dView_dWidth = 4;
        public static int dView_onLongTap = 18;
        public static int dView_onTap = 17;
        /**
         * Four consecutive ids from 2130772789. childrenSpaceX is at slot 0, childrenSpaceY at 1,
         * childrenAlignType at 2 and newLine at 3.
         */
        public static final int[] flowLayout = new int[]{2130772789, 2130772790, 2130772791, 2130772792};
        public static int flowLayout_childrenAlignType = 2;
        public static int flowLayout_childrenSpaceX = 0;
        public static int flowLayout_childrenSpaceY = 1;
        public static int flowLayout_newLine = 3;
        /**
         * Seven consecutive ids from 2130772793. sparkbutton_iconSize at slot 0 reads 2130772793
         * and sparkbutton_animationSpeed at slot 6 reads 2130772799.
         */
        public static final int[] jhssparkbutton = new int[]{2130772793, 2130772794, 2130772795, 2130772796,
                2130772797, 2130772798, 2130772799};
        public static int jhssparkbutton_sparkbutton_activeImage = 1;
        public static int jhssparkbutton_sparkbutton_animationSpeed = 6;
        public static int jhssparkbutton_sparkbutton_iconSize = 0;
        public static int jhssparkbutton_sparkbutton_inActiveImage = 2;
        public static int jhssparkbutton_sparkbutton_pressOnTouch = 5;
        public static int jhssparkbutton_sparkbutton_primaryColor = 3;
        public static int jhssparkbutton_sparkbutton_secondaryColor = 4;
        /**
         * Seven consecutive ids from 2130772800. scrollTab_TextSize, capitalised as written,
         * points at slot 4, which holds 2130772804.
         */
        public static final int[] scrollTab = new int[]{2130772800, 2130772801, 2130772802, 2130772803, 2130772804,
                2130772805, 2130772806};
        public static int scrollTab_TextSize = 4;
        public static int scrollTab_defaultColor = 0;
        public static int scrollTab_expandAble = 2;
        public static int scrollTab_focusColor = 1;
        public static int scrollTab_focusedBg = 6;
        public static int scrollTab_showArrow = 3;
        public static int scrollTab_tabType = 5;
        /**
         * A single id, read through markerEditMode at position 0.
         */
        public static final int[] tm_MarkerImageView = new int[]{2130772807};
        public static int tm_MarkerImageView_markerEditMode = 0;
        /**
         * Fifteen consecutive ids from 2130772808. mdContentBackground at slot 0 reads 2130772808
         * and mdDrawOverlay at slot 14 reads 2130772822.
         */
        public static final int[] tm_MenuDrawer = new int[]{2130772808, 2130772809, 2130772810, 2130772811,
                2130772812, 2130772813, 2130772814, 2130772815, 2130772816, 2130772817, 2130772818, 2130772819,
                2130772820, 2130772821, 2130772822};
        public static int tm_MenuDrawer_mdActiveIndicator = 3;
        public static int tm_MenuDrawer_mdAllowIndicatorAnimation = 9;
        public static int tm_MenuDrawer_mdContentBackground = 0;
        public static int tm_MenuDrawer_mdDrawOverlay = 14;
        public static int tm_MenuDrawer_mdDrawerClosedUpContentDescription = 13;
        public static int tm_MenuDrawer_mdDrawerOpenUpContentDescription = 12;
        public static int tm_MenuDrawer_mdDropShadow = 7;
        public static int tm_MenuDrawer_mdDropShadowColor = 6;
        public static int tm_MenuDrawer_mdDropShadowEnabled = 4;
        public static int tm_MenuDrawer_mdDropShadowSize = 5;
        public static int tm_MenuDrawer_mdMaxAnimationDuration = 10;
        public static int tm_MenuDrawer_mdMenuBackground = 1;
        public static int tm_MenuDrawer_mdMenuSize = 2;
        public static int tm_MenuDrawer_mdSlideDrawable = 11;
        public static int tm_MenuDrawer_mdTouchBezelSize = 8;
        /**
         * Four consecutive ids from 2130772823. tm_fadeDelay at slot 2 reads 2130772825.
         */
        public static final int[] tm_PageScrollController = new int[]{2130772823, 2130772824, 2130772825, 2130772826};
        public static int tm_PageScrollController_barColor = 0;
        public static int tm_PageScrollController_fadeDuration = 3;
        public static int tm_PageScrollController_highlightColor = 1;
        public static int tm_PageScrollController_tm_fadeDelay = 2;
        /**
         * Four consecutive ids from 2130772827. defaultScreen at slot 0 reads 2130772827 and
         * isCirle at slot 3 reads 2130772830.
         */
        public static final int[] tm_PageScrollView = new int[]{2130772827, 2130772828, 2130772829, 2130772830};
        public static int tm_PageScrollView_autoScroll = 1;
        public static int tm_PageScrollView_defaultScreen = 0;
        public static int tm_PageScrollView_isCirle = 3;
        public static int tm_PageScrollView_timePerios = 2;
        /**
         * Eight ids, but only slots 0 to 2 have named constants. Slots 3 through 7, holding
         * 2130772834 to 2130772838, can only be read by a literal position.
         */
        public static final int[] tm_search_StaggeredGridView = new int[]{2130772831, 2130772832, 2130772833,
                2130772834, 2130772835, 2130772836, 2130772837, 2130772838};
        public static int tm_search_StaggeredGridView_tm_search_staggered_column_count = 0;
        public static int tm_search_StaggeredGridView_tm_search_staggered_column_count_landscape = 2;
        /**
         * Portrait is slot 1 (2130772832) and landscape is slot 2 (2130772833), while the plain
         * column count sits at slot 0 (2130772831).
         */
        public static int tm_search_StaggeredGridView_tm_search_staggered_column_count_portrait = 1;
    }
}
