package com.taobao.ju.android;

/**
 * Generated resource identifiers. The nested Attr class declares the integer
 * identifiers of the view attributes.
 */
public final class AssembleLoader {

    /**
     * Each field holds an attribute resource identifier in the standard Android form 0xPPTTEEEE: a
     * package byte, a type byte, then a 16-bit entry index. Every value in this class lies between
     * 2130771968 (0x7F010000) and 2130772830 (0x7F01035E). So all of them share package 0x7F and
     * type 0x01 and differ only in the entry index. All are positive and fit in an int. The fields
     * are static but not final, so they are not compile-time constants. The compiler does not
     * inline them into other classes, each read fetches the current value at run time, and they
     * cannot serve as switch case labels or annotation values. A reassignment from anywhere is
     * seen by every later reader in the same process.
     */
    public final static class Attr {
        /**
         * Example: 2130772216 minus the base 2130771968 is 248, which gives 0x7F0100F8, entry
         * 0xF8. Subtracting the same base gives the entry index for any field here.
         */
        public static int cardCornerRadius = 2130772216;
        public static int cardElevation = 2130772217;
        public static int cardMaxElevation = 2130772218;
        /**
         * Fields are declared in alphabetical order by name, not by value. This one (2130772220)
         * is declared before cardUseCompatPadding (2130772219). Look identifiers up by name; never
         * rely on position or on values rising down the list.
         */
        public static int cardPreventCornerOverlap = 2130772220;
        public static int cardUseCompatPadding = 2130772219;
        /**
         * This is the smallest identifier in the class: exactly the base 0x7F010000, with entry
         * index 0. It is still non-zero, so it never coincides with 0, which Android resource
         * lookups treat as "no resource".
         */
        public static int centered = 2130771968;
        public static int checkboxStyle = 2130772189;
        public static int checkedTextViewStyle = 2130772190;
        public static int childrenAlignType = 2130772791;
        public static int childrenSpaceX = 2130772789;
        public static int childrenSpaceY = 2130772790;
        public static int clipPadding = 2130772640;
        public static int closeIcon = 2130772493;
        public static int closeItemLayout = 2130772054;
        public static int collapseContentDescription = 2130772662;
        public static int collapseIcon = 2130772661;
        public static int collapsedTitleGravity = 2130772246;
        public static int collapsedTitleTextAppearance = 2130772240;
        public static int color = 2130772265;
        public static int colorAccent = 2130772170;
        public static int colorBackgroundFloating = 2130772177;
        public static int colorButtonNormal = 2130772174;
        public static int colorControlActivated = 2130772172;
        public static int colorControlHighlight = 2130772173;
        public static int colorControlNormal = 2130772171;
        public static int colorError = 2130772202;
        public static int colorPrimary = 2130772168;
        public static int colorPrimaryDark = 2130772169;
        public static int colorSwitchThumbNormal = 2130772175;
        public static int commitIcon = 2130772498;
        public static int contentDescription = 2130772417;
        public static int contentInsetEnd = 2130772047;
        public static int contentInsetEndWithActions = 2130772051;
        public static int contentInsetLeft = 2130772048;
        public static int contentInsetRight = 2130772049;
        public static int contentInsetStart = 2130772046;
        public static int contentInsetStartWithNavigation = 2130772050;
        /**
         * contentPadding and its four side variants hold entries 221 to 225, in the order padding,
         * left, right, top, bottom. The alphabetical listing shows them as bottom, left, right,
         * top, so the value order cannot be read from the text.
         */
        public static int contentPadding = 2130772221;
        public static int contentPaddingBottom = 2130772225;
        public static int contentPaddingLeft = 2130772222;
        public static int contentPaddingRight = 2130772223;
        public static int contentPaddingTop = 2130772224;
        public static int contentScrim = 2130772241;
        public static int controlBackground = 2130772176;
        public static int counterEnabled = 2130772630;
        public static int counterMaxLength = 2130772631;
        public static int counterOverflowTextAppearance = 2130772633;
        public static int counterTextAppearance = 2130772632;
        public static int customNavigationLayout = 2130772039;
        /**
         * onTap (2130772783) and onLongTap (2130772784) sit between dGravity (2130772782) and
         * dClipTopLeftRadius (2130772785). A numeric range check over the d-prefixed values
         * therefore also matches those two.
         */
        public static int dAccessibilityText = 2130772776;
        public static int dAccessibilityTextHidden = 2130772777;
        public static int dAlpha = 2130772774;
        public static int dAutoScrollDirection = 2130772723;
        public static int dAutoScrollInterval = 2130772722;
        public static int dBackgroundColor = 2130772773;
        public static int dBorderColor = 2130772781;
        public static int dBorderWidth = 2130772780;
        public static int dClipBottomLeftRadius = 2130772787;
        public static int dClipBottomRightRadius = 2130772788;
        public static int dClipTopLeftRadius = 2130772785;
        public static int dClipTopRightRadius = 2130772786;
        public static int dColonText = 2130772744;
        public static int dColonTextColor = 2130772743;
        public static int dColonTextMarginBottom = 2130772748;
        public static int dColonTextMarginLeft = 2130772745;
        public static int dColonTextMarginRight = 2130772746;
        public static int dColonTextMarginTop = 2130772747;
        public static int dColonTextSize = 2130772742;
        public static int dCornerRadius = 2130772779;
        public static int dCurrentTime = 2130772750;
        public static int dFocusable = 2130772778;
        public static int dFutureTime = 2130772749;
        public static int dGravity = 2130772782;
        public static int dHeight = 2130772771;
        public static int dImageUrl = 2130772752;
        public static int dItems = 2130772721;
        public static int dLineBreakMode = 2130772763;
        /**
         * The four dMargin sides take consecutive entries in the order left, right, top, bottom
         * (2130772766 to 2130772769). The dSeeMoreText, dTimerText and dColonText margins follow
         * the same side order, for example dTimerTextMarginLeft 2130772734 to
         * dTimerTextMarginBottom 2130772737.
         */
        public static int dMarginBottom = 2130772769;
        public static int dMarginLeft = 2130772766;
        public static int dMarginRight = 2130772767;
        public static int dMarginTop = 2130772768;
        public static int dMaxLines = 2130772762;
        public static int dMaxWidth = 2130772764;
        public static int dOrientation = 2130772754;
        public static int dPlaceHolder = 2130772753;
        public static int dScaleType = 2130772751;
        public static int dSeeMoreText = 2130772726;
        public static int dSeeMoreTextColor = 2130772725;
        public static int dSeeMoreTextMarginBottom = 2130772730;
        public static int dSeeMoreTextMarginLeft = 2130772727;
        public static int dSeeMoreTextMarginRight = 2130772728;
        public static int dSeeMoreTextMarginTop = 2130772729;
        public static int dSeeMoreTextSize = 2130772724;
        public static int dStrikeThroughStyle = 2130772765;
        public static int dText = 2130772755;
        public static int dTextAlignment = 2130772760;
        public static int dTextColor = 2130772759;
        public static int dTextGravity = 2130772761;
        public static int dTextSize = 2130772756;
        public static int dTextStyle = 2130772757;
        public static int dTextTheme = 2130772758;
        public static int dTimerBackgroundColor = 2130772740;
        public static int dTimerCornerRadius = 2130772741;
        public static int dTimerText = 2130772733;
        public static int dTimerTextColor = 2130772732;
        public static int dTimerTextHeight = 2130772739;
        public static int dTimerTextMarginBottom = 2130772737;
        public static int dTimerTextMarginLeft = 2130772734;
        public static int dTimerTextMarginRight = 2130772735;
        public static int dTimerTextMarginTop = 2130772736;
        public static int dTimerTextSize = 2130772731;
        public static int dTimerTextWidth = 2130772738;
        public static int dVisibility = 2130772775;
        public static int dWeight = 2130772772;
        public static int dWidth = 2130772770;
        public static int defaultColor = 2130772800;
        public static int defaultImage = 2130772342;
        public static int defaultQueryHint = 2130772492;
        public static int defaultScreen = 2130772827;
        public static int desaturateOnPress = 2130772548;
        public static int desc = 2130772555;
        public static int dialogPreferredPadding = 2130772128;
        public static int dialogTheme = 2130772127;
        public static int disablePlaceHold = 2130772564;
        public static int displayOptions = 2130772029;
        public static int divider = 2130772035;
        public static int dividerHeight = 2130772505;
        public static int dividerHorizontal = 2130772141;
        public static int dividerPadding = 2130772402;
        public static int dividerVertical = 2130772140;
        public static int dividerWidth = 2130772504;
        /**
         * divider_color is a separate attribute from the camel-case divider family, with its own
         * identifier (2130772449 against 2130772035 for divider). The underscore and camel-case
         * spellings are not aliases. The same holds for divider_padding (2130772452) and
         * dividerPadding (2130772402).
         */
        public static int divider_color = 2130772449;
        public static int divider_padding = 2130772452;
        public static int drawableSize = 2130772267;
        public static int drawerArrowStyle = 2130771969;
        public static int dropDownListViewStyle = 2130772159;
        public static int dropdownListPreferredItemHeight = 2130772131;
        public static int dtv_text = 2130772552;
        public static int dtv_textColor = 2130772553;
        public static int dtv_textSize = 2130772554;
        public static int duration = 2130772569;
        public static int editTextBackground = 2130772148;
        public static int editTextColor = 2130772147;
        public static int editTextStyle = 2130772191;
        public static int elevation = 2130772052;
        public static int enableDivider = 2130772502;
        public static int errorEnabled = 2130772628;
        public static int errorImage = 2130772343;
        public static int errorTextAppearance = 2130772629;
        public static int expandAble = 2130772802;
        public static int expandActivityOverflowButtonDrawable = 2130772056;
        public static int expanded = 2130772068;
        public static int expandedTitleGravity = 2130772247;
        public static int expandedTitleMargin = 2130772234;
        public static int expandedTitleMarginBottom = 2130772238;
        public static int expandedTitleMarginEnd = 2130772237;
        public static int expandedTitleMarginStart = 2130772235;
        public static int expandedTitleMarginTop = 2130772236;
        public static int expandedTitleTextAppearance = 2130772239;
        public static int extendedViewFeature = 2130772310;
        public static int fabSize = 2130772295;
        public static int fadeDegree = 2130772391;
        public static int fadeDuration = 2130772826;
        public static int fadeEnabled = 2130772390;
        public static int fadeIn = 2130772565;
        public static int fadeInAllTime = 2130772566;
        public static int fadeInDuration = 2130772568;
        public static int fadeLength = 2130772700;
        public static int fades = 2130772698;
        public static int fastScrollEnabled = 2130772475;
        public static int fastScrollHorizontalThumbDrawable = 2130772478;
        public static int fastScrollHorizontalTrackDrawable = 2130772479;
        public static int fastScrollVerticalThumbDrawable = 2130772476;
        public static int fastScrollVerticalTrackDrawable = 2130772477;
        /**
         * fillColor (2130772229) and jufillColor (2130772346) are distinct identifiers. Code
         * matching one does not match the other.
         */
        public static int fillColor = 2130772229;
        public static int focusColor = 2130772801;
        public static int focusedBg = 2130772806;
        public static int font = 2130772307;
        public static int fontFamily = 2130772085;
        public static int fontProviderAuthority = 2130772300;
        public static int fontProviderCerts = 2130772303;
        public static int fontProviderFetchStrategy = 2130772304;
        public static int fontProviderFetchTimeout = 2130772305;
        public static int fontProviderPackage = 2130772301;
        public static int fontProviderQuery = 2130772302;
        public static int fontStyle = 2130772306;
        public static int fontWeight = 2130772308;
        public static int footerColor = 2130772641;
        public static int footerIndicatorHeight = 2130772644;
        public static int footerIndicatorStyle = 2130772643;
        public static int footerIndicatorUnderlinePadding = 2130772645;
        public static int footerLineHeight = 2130772642;
        public static int footerPadding = 2130772646;
        public static int foregroundInsidePadding = 2130772309;
        public static int fraction = 2130772365;
        public static int fromDegree = 2130772572;
        public static int gapBetweenBars = 2130772268;
        public static int gapWidth = 2130772399;
        public static int goIcon = 2130772494;
        public static int hasStickyHeaders = 2130772507;
        public static int headerLayout = 2130772436;
        public static int height = 2130771970;
        public static int hideOnContentScroll = 2130772045;
        public static int highlightColor = 2130772824;
        public static int hintAnimationEnabled = 2130772634;
        public static int hintEnabled = 2130772627;
        public static int hintTextAppearance = 2130772626;
        public static int homeAsUpIndicator = 2130772133;
        public static int homeLayout = 2130772040;
        public static int horizontalGap = 2130772589;
        public static int horizontal_spacing = 2130772562;
        public static int icon = 2130772033;
        public static int iconFontText = 2130772556;
        public static int iconTint = 2130772419;
        public static int iconTintMode = 2130772420;
        public static int iconifiedByDefault = 2130772490;
        public static int imageButtonStyle = 2130772149;
        public static int indeterminateProgressStyle = 2130772042;
        public static int indicatorLineColor = 2130772370;
        public static int indicatorLineHeight = 2130772369;
        public static int indicatorLineMinWidth = 2130772371;
        public static int indicatorTextColor = 2130772372;
        public static int indicatorTextSelectedColor = 2130772373;
        public static int indicatorTrangleColor = 2130772377;
        public static int indicatorTrangleHeight = 2130772376;
        public static int indicatorTrangleLineHeight = 2130772374;
        public static int indicatorTrangleWidth = 2130772375;
        public static int indicator_color = 2130772447;
        public static int indicator_height = 2130772450;
        public static int initialActivityCount = 2130772055;
        public static int innerShadowColor = 2130772345;
        public static int innerShadowWidth = 2130772344;
        public static int insetForeground = 2130772487;
        /**
         * This is the largest value in the class, 2130772830, entry 862 (0x35E). mui_isCirle is a
         * separate identifier (2130772446).
         */
        public static int isCirle = 2130772830;
        public static int isDrawingListUnderStickyHeader = 2130772508;
        public static int isLightTheme = 2130771971;
        public static int itemBackground = 2130772434;
        public static int itemIconTint = 2130772432;
        public static int itemPadding = 2130772044;
        public static int itemTextAppearance = 2130772435;
        public static int itemTextColor = 2130772433;
        public static int jhsradius = 2130772231;
        public static int juallowSingleTap = 2130772360;
        public static int juanimateOnClick = 2130772361;
        public static int jubottomOffset = 2130772358;
        /**
         * jucentered (2130771972) and centered (2130771968) are distinct identifiers, as are
         * juselectedColor (2130771973) and selectedColor (2130771977). The ju prefix makes a
         * separate attribute, so a comparison against one never matches the other.
         */
        public static int jucentered = 2130771972;
        public static int jucontent = 2130772357;
        public static int judirection = 2130772355;
        public static int jufadeDelay = 2130772699;
        public static int jufillColor = 2130772346;
        public static int juhandle = 2130772356;
        public static int jupageColor = 2130772347;
        public static int juradius = 2130772348;
        public static int juselectedColor = 2130771973;
        public static int jusnap = 2130772349;
        public static int justrokeColor = 2130772350;
        public static int justrokeWidth = 2130771974;
        public static int jutopOffset = 2130772359;
        public static int juunselectedColor = 2130771975;
        public static int keylines = 2130772254;
        public static int layout = 2130772489;
        public static int layoutManager = 2130772471;
        public static int layout_anchor = 2130772257;
        public static int layout_anchorGravity = 2130772259;
        public static int layout_behavior = 2130772256;
        public static int layout_collapseMode = 2130772249;
        public static int layout_collapseParallaxMultiplier = 2130772250;
        public static int layout_dodgeInsetEdges = 2130772261;
        /**
         * These layout_height and layout_width fields carry the app package byte 0x7F. That makes
         * them different identifiers from the platform's android:layout_height and
         * android:layout_width, whose framework identifiers use package 0x01. By value,
         * layout_width (2130772550) comes before layout_height (2130772551), the reverse of the
         * declaration order.
         */
        public static int layout_height = 2130772551;
        public static int layout_insetEdge = 2130772260;
        public static int layout_keyline = 2130772258;
        public static int layout_scrollFlags = 2130772071;
        public static int layout_scrollInterpolator = 2130772072;
        public static int layout_width = 2130772550;
        public static int lineColor = 2130772352;
        public static int lineHeight = 2130772351;
        public static int linePosition = 2130772647;
        public static int lineWidth = 2130772398;
        public static int listChoiceBackgroundIndicator = 2130772167;
        public static int listDividerAlertDialog = 2130772129;
        public static int listItemLayout = 2130772061;
        public static int listLayout = 2130772058;
        public static int listMenuViewStyle = 2130772199;
        public static int listPopupWindowStyle = 2130772160;
        public static int listPreferredItemHeight = 2130772154;
        public static int listPreferredItemHeightLarge = 2130772156;
        public static int listPreferredItemHeightSmall = 2130772155;
        public static int listPreferredItemPaddingLeft = 2130772157;
        public static int listPreferredItemPaddingRight = 2130772158;
        public static int logo = 2130772034;
        public static int logoDescription = 2130772665;
        public static int lottie_autoPlay = 2130772405;
        public static int lottie_cacheStrategy = 2130772410;
        public static int lottie_enableMergePathsForKitKatAndAbove = 2130772409;
        public static int lottie_fileName = 2130772404;
        public static int lottie_imageAssetsFolder = 2130772407;
        public static int lottie_loop = 2130772406;
        public static int lottie_progress = 2130772408;
        public static int lv_autoMode = 2130772561;
        public static int lv_bgColor = 2130772559;
        public static int lv_type = 2130772560;
        public static int markerEditMode = 2130772807;
        public static int maskDrawable = 2130772546;
        public static int maxActionInlineWidth = 2130772506;
        public static int maxButtonHeight = 2130772659;
        public static int maxLines = 2130772588;
        public static int maxRefreshHeight = 2130772363;
        public static int maxWidth = 2130772587;
        public static int maxWidthRatio = 2130772585;
        public static int maxZoomScale = 2130772313;
        public static int mdActiveIndicator = 2130772811;
        public static int mdAllowIndicatorAnimation = 2130772817;
        public static int mdContentBackground = 2130772808;
        public static int mdDrawOverlay = 2130772822;
        public static int mdDrawerClosedUpContentDescription = 2130772821;
        public static int mdDrawerOpenUpContentDescription = 2130772820;
        public static int mdDropShadow = 2130772815;
        public static int mdDropShadowColor = 2130772814;
        public static int mdDropShadowEnabled = 2130772812;
        public static int mdDropShadowSize = 2130772813;
        public static int mdMaxAnimationDuration = 2130772818;
        public static int mdMenuBackground = 2130772809;
        public static int mdMenuSize = 2130772810;
        public static int mdSlideDrawable = 2130772819;
        public static int mdTouchBezelSize = 2130772816;
        public static int measureWithLargestChild = 2130772400;
        public static int menu = 2130772431;
        public static int minRefreshHeight = 2130772364;
        public static int minWidth = 2130772586;
        public static int minWidthRatio = 2130772584;
        public static int minZoomScale = 2130772312;
        public static int mode = 2130772380;
        public static int motionDetect = 2130772461;
        public static int motionDistanceX = 2130772458;
        public static int motionDistanceY = 2130772459;
        public static int motionTiltSensitivity = 2130772460;
        public static int movie = 2130772394;
        public static int movie_paused = 2130772395;
        public static int mui_allowSingleTap = 2130772428;
        public static int mui_animateOnClick = 2130772429;
        public static int mui_autoScroll = 2130772444;
        public static int mui_barColor = 2130772437;
        public static int mui_biOffset = 2130772427;
        public static int mui_bottomOffset = 2130772425;
        public static int mui_content = 2130772424;
        public static int mui_defaultScreen = 2130772443;
        /**
         * mui_direction (2130771976) is among the lowest entries, far from the other mui_ fields,
         * which span 2130772423 to 2130772446. Even that span is interleaved with unrelated
         * attributes such as menu (2130772431) and headerLayout (2130772436). A shared prefix
         * therefore says nothing about a shared numeric range.
         */
        public static int mui_direction = 2130771976;
        public static int mui_fadeDelay = 2130772439;
        public static int mui_fadeDuration = 2130772440;
        public static int mui_handle = 2130772423;
        public static int mui_highlightColor = 2130772438;
        public static int mui_isCirle = 2130772446;
        public static int mui_round = 2130772442;
        public static int mui_solid = 2130772441;
        public static int mui_timePerios = 2130772445;
        public static int mui_topOffset = 2130772426;
        public static int multiChoiceItemLayout = 2130772059;
        public static int navigationContentDescription = 2130772664;
        public static int navigationIcon = 2130772663;
        public static int navigationMode = 2130772028;
        public static int newLine = 2130772792;
        public static int numericModifiers = 2130772412;
        public static int onLongTap = 2130772784;
        public static int onTap = 2130772783;
        public static int otherUnreadNumberText = 2130772706;
        public static int overlapAnchor = 2130772467;
        public static int paddingBottomNoButtons = 2130772469;
        public static int paddingEnd = 2130772711;
        public static int paddingStart = 2130772710;
        public static int paddingTopNoTitle = 2130772470;
        public static int pageColor = 2130772230;
        public static int panelBackground = 2130772164;
        public static int panelMenuListTheme = 2130772166;
        public static int panelMenuListWidth = 2130772165;
        public static int passwordToggleContentDescription = 2130772637;
        public static int passwordToggleDrawable = 2130772636;
        public static int passwordToggleEnabled = 2130772635;
        public static int passwordToggleTint = 2130772638;
        public static int passwordToggleTintMode = 2130772639;
        public static int pivotX = 2130772570;
        public static int pivotY = 2130772571;
        public static int pointBackground = 2130772708;
        public static int pointRadius = 2130772707;
        public static int popupMenuStyle = 2130772145;
        public static int popupTheme = 2130772053;
        public static int popupWindowStyle = 2130772146;
        public static int preserveIconSpacing = 2130772421;
        public static int pressedTranslationZ = 2130772296;
        public static int progressBarPadding = 2130772043;
        public static int progressBarStyle = 2130772041;
        public static int queryBackground = 2130772500;
        public static int queryHint = 2130772491;
        public static int radioButtonStyle = 2130772192;
        public static int ratingBarStyle = 2130772193;
        public static int ratingBarStyleIndicator = 2130772194;
        public static int ratingBarStyleSmall = 2130772195;
        public static int remainHeight = 2130772366;
        public static int retainBackgroundAfterLoadSuccess = 2130772567;
        public static int reverseLayout = 2130772473;
        public static int rippleColor = 2130772294;
        public static int roundCorners = 2130772341;
        public static int scrimAnimationDuration = 2130772245;
        public static int scrimVisibleHeightTrigger = 2130772244;
        public static int scroll_offset = 2130772454;
        public static int searchDividerColor = 2130772503;
        public static int searchHintIcon = 2130772496;
        public static int searchIcon = 2130772495;
        public static int searchViewStyle = 2130772153;
        public static int seekBarStyle = 2130772196;
        public static int selectableItemBackground = 2130772137;
        public static int selectableItemBackgroundBorderless = 2130772138;
        public static int selectedBold = 2130772648;
        /**
         * selectedColor sits among the lowest entries, together with centered, height and
         * isLightTheme. Entry position follows neither the alphabetical order of the names nor any
         * grouping by prefix.
         */
        public static int selectedColor = 2130771977;
        public static int selectorDrawable = 2130772393;
        public static int selectorEnabled = 2130772392;
        public static int shadowDrawable = 2130772388;
        public static int shadowWidth = 2130772389;
        public static int should_expand = 2130772456;
        public static int showArrow = 2130772803;
        public static int showAsAction = 2130772413;
        public static int showAsCircle = 2130772340;
        public static int showDividers = 2130772401;
        public static int showText = 2130772519;
        public static int showTitle = 2130772062;
        public static int showType = 2130772709;
        public static int show_actionBtn = 2130772558;
        public static int singleChoiceItemLayout = 2130772060;
        public static int smoothScroll = 2130772574;
        public static int snap = 2130772232;
        public static int spanCount = 2130772472;
        public static int sparkbutton_activeImage = 2130772794;
        public static int sparkbutton_animationSpeed = 2130772799;
        public static int sparkbutton_iconSize = 2130772793;
        public static int sparkbutton_inActiveImage = 2130772795;
        public static int sparkbutton_pressOnTouch = 2130772798;
        public static int sparkbutton_primaryColor = 2130772796;
        public static int sparkbutton_secondaryColor = 2130772797;
        public static int spinBars = 2130772266;
        public static int spinnerDropDownItemStyle = 2130772132;
        public static int spinnerStyle = 2130772197;
        public static int splitTrack = 2130772518;
        public static int srcCompat = 2130772073;
        public static int stackFromEnd = 2130772474;
        public static int state_above_anchor = 2130772468;
        public static int state_collapsed = 2130772069;
        public static int state_collapsible = 2130772070;
        public static int statusBarBackground = 2130772255;
        public static int statusBarScrim = 2130772242;
        public static int strokeColor = 2130772233;
    }

}
