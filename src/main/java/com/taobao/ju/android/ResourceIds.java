/*
 * Holds Android styleable tables: each int array lists attribute resource ids, and each int field
 * after it gives one attribute's position in the array its name begins with. Every array is kept
 * in ascending id order. An index therefore depends on the ids of every entry before it, and
 * adding or removing an id shifts each later position. The same id can sit at different positions
 * in different arrays, so an index field may only be used with the array named in its prefix.
 * Values read from a TypedArray built from one of these arrays come back at these positions.
 */
package com.taobao.ju.android;

/**
 * Generated resource identifiers: styleable attribute arrays and the index of
 * each attribute within them.
 */
public final class ResourceIds {

    /**
     * Nested holder with no methods, only array fields and position fields. Each position field
     * counts from 0 within its own array, so its value must stay below that array's length.
     */
    public static final class Styleable {
        /**
         * Twenty-nine ids, so the valid positions run from 0 to 28, and every one of them has a
         * field below. The ids climb from 0x7f01003c to 0x7f010055 one at a time. The last entry
         * then jumps to 0x7f0100a5, which AppCompatTheme also holds at position 49.
         */
        public static final int[] ActionBar = { 0x7f010002, 0x7f01000b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f0100a5 };
        /**
         * Fields are listed by name, not by position. To trace one, background is 10, and
         * ActionBar[10] is 0x7f010044. These fields are static but not final, so they are not
         * compile-time constants. They are read at run time and cannot be used as switch case
         * labels.
         */
        public static int ActionBar_background = 10;
        public static int ActionBar_backgroundSplit = 12;
        public static int ActionBar_backgroundStacked = 11;
        public static int ActionBar_contentInsetEnd = 21;
        public static int ActionBar_contentInsetEndWithActions = 25;
        public static int ActionBar_contentInsetLeft = 22;
        public static int ActionBar_contentInsetRight = 23;
        public static int ActionBar_contentInsetStart = 20;
        public static int ActionBar_contentInsetStartWithNavigation = 24;
        public static int ActionBar_customNavigationLayout = 13;
        public static int ActionBar_displayOptions = 3;
        public static int ActionBar_divider = 9;
        public static int ActionBar_elevation = 26;
        public static int ActionBar_height = 0;
        public static int ActionBar_hideOnContentScroll = 19;
        /**
         * Position 28 is the last slot of ActionBar. The same id sits at position 49 in
         * AppCompatTheme, so this index does not carry over to that array.
         */
        public static int ActionBar_homeAsUpIndicator = 28;
        public static int ActionBar_homeLayout = 14;
        public static int ActionBar_icon = 7;
        public static int ActionBar_indeterminateProgressStyle = 16;
        public static int ActionBar_itemPadding = 18;
        public static int ActionBar_logo = 8;
        public static int ActionBar_navigationMode = 2;
        public static int ActionBar_popupTheme = 27;
        public static int ActionBar_progressBarPadding = 17;
        public static int ActionBar_progressBarStyle = 15;
        public static int ActionBar_subtitle = 4;
        public static int ActionBar_subtitleTextStyle = 6;
        public static int ActionBar_title = 1;
        public static int ActionBar_titleTextStyle = 5;
        /**
         * A one-entry array, so its only valid position is 0.
         */
        public static final int[] ActionBarLayout = { 0x010100b3 };
        public static int ActionBarLayout_android_layout_gravity = 0;
        /**
         * Holds 0x0101013f, the same id CardView keeps at position 0 as android_minWidth. Both
         * arrays happen to use position 0 for it.
         */
        public static final int[] ActionMenuItemView = { 0x0101013f };
        public static int ActionMenuItemView_android_minWidth = 0;
        /**
         * An empty array with no position fields after it. A lookup built from it yields no
         * attributes, and any index into it would be out of range.
         */
        public static final int[] ActionMenuView = {};
        /**
         * Reuses ids from ActionBar at other positions. background is 3 here but 10 in ActionBar,
         * though both slots hold 0x7f010044. titleTextStyle is 1 here and 5 there, both holding
         * 0x7f01003f.
         */
        public static final int[] ActionMode = { 0x7f010002, 0x7f01003f, 0x7f010040, 0x7f010044, 0x7f010046, 0x7f010056 };
        public static int ActionMode_background = 3;
        public static int ActionMode_backgroundSplit = 4;
        public static int ActionMode_closeItemLayout = 5;
        public static int ActionMode_height = 0;
        public static int ActionMode_subtitleTextStyle = 2;
        public static int ActionMode_titleTextStyle = 1;
        /**
         * Two entries. initialActivityCount has the smaller id, so it takes position 0.
         */
        public static final int[] ActivityChooserView = { 0x7f010057, 0x7f010058 };
        public static int ActivityChooserView_expandActivityOverflowButtonDrawable = 1;
        public static int ActivityChooserView_initialActivityCount = 0;
        /**
         * Fields named with android_ hold the smaller ids in each array that has them, so they
         * come first. Here android_layout takes position 0, and the six other attributes fill
         * positions 1 to 6.
         */
        public static final int[] AlertDialog = { 0x010100f2, 0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e };
        public static int AlertDialog_android_layout = 0;
        public static int AlertDialog_buttonPanelSideLayout = 1;
        public static int AlertDialog_listItemLayout = 5;
        public static int AlertDialog_listLayout = 2;
        public static int AlertDialog_multiChoiceItemLayout = 3;
        public static int AlertDialog_showTitle = 6;
        public static int AlertDialog_singleChoiceItemLayout = 4;
        /**
         * Positions follow the ascending ids, not the field order. ak_loop holds the smallest id
         * and takes 0, while ak_animKey holds the largest and takes 4.
         */
        public static final int[] AnimationView = { 0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063 };
        public static int AnimationView_ak_animKey = 4;
        public static int AnimationView_ak_autoPlay = 1;
        public static int AnimationView_ak_imageAssetsFolder = 3;
        public static int AnimationView_ak_jsonFilePath = 2;
        public static int AnimationView_ak_loop = 0;
        /**
         * The three android_ entries fill positions 0 to 2. elevation at 3 holds 0x7f010054, the
         * same id found at ActionBar[26] and BottomNavigationView[0].
         */
        public static final int[] AppBarLayout = { 0x010100d4, 0x0101048f, 0x01010540, 0x7f010054, 0x7f010064 };
        public static int AppBarLayout_android_background = 0;
        public static int AppBarLayout_android_keyboardNavigationCluster = 2;
        public static int AppBarLayout_android_touchscreenBlocksFocus = 1;
        public static int AppBarLayout_elevation = 3;
        public static int AppBarLayout_expanded = 4;
        /**
         * Two state attributes, at positions 0 and 1.
         */
        public static final int[] AppBarLayoutStates = { 0x7f010065, 0x7f010066 };
        public static int AppBarLayoutStates_state_collapsed = 0;
        public static int AppBarLayoutStates_state_collapsible = 1;
        /**
         * The array name itself contains an underscore. Fields such as
         * AppBarLayout_Layout_layout_scrollFlags therefore index this two-entry array, not
         * AppBarLayout.
         */
        public static final int[] AppBarLayout_Layout = { 0x7f010067, 0x7f010068 };
        public static int AppBarLayout_Layout_layout_scrollFlags = 0;
        public static int AppBarLayout_Layout_layout_scrollInterpolator = 1;
        /**
         * android_src at 0 and srcCompat at 1 are distinct entries, so reading one slot never
         * yields the other's value.
         */
        public static final int[] AppCompatImageView = { 0x01010119, 0x7f010069, 0x7f01006a, 0x7f01006b };
        public static int AppCompatImageView_android_src = 0;
        public static int AppCompatImageView_srcCompat = 1;
        public static int AppCompatImageView_tint = 2;
        public static int AppCompatImageView_tintMode = 3;
        public static final int[] AppCompatSeekBar = { 0x01010142, 0x7f01006c, 0x7f01006d, 0x7f01006e };
        public static int AppCompatSeekBar_android_thumb = 0;
        public static int AppCompatSeekBar_tickMark = 1;
        public static int AppCompatSeekBar_tickMarkTint = 2;
        public static int AppCompatSeekBar_tickMarkTintMode = 3;
        /**
         * The drawable positions follow ascending ids, not screen sides. Top is 1, Bottom 2, Left
         * 3, Right 4, Start 5 and End 6.
         */
        public static final int[] AppCompatTextHelper = { 0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393 };
        public static int AppCompatTextHelper_android_drawableBottom = 2;
        public static int AppCompatTextHelper_android_drawableEnd = 6;
        public static int AppCompatTextHelper_android_drawableLeft = 3;
        public static int AppCompatTextHelper_android_drawableRight = 4;
        public static int AppCompatTextHelper_android_drawableStart = 5;
        public static int AppCompatTextHelper_android_drawableTop = 1;
        public static int AppCompatTextHelper_android_textAppearance = 0;
        /**
         * Eight entries. android_textAppearance shares id 0x01010034 with AppCompatTextHelper and
         * sits at position 0 in both arrays.
         */
        public static final int[] AppCompatTextView = { 0x01010034, 0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073, 0x7f010074, 0x7f010075 };
        public static int AppCompatTextView_android_textAppearance = 0;
        public static int AppCompatTextView_autoSizeMaxTextSize = 6;
        public static int AppCompatTextView_autoSizeMinTextSize = 5;
        public static int AppCompatTextView_autoSizePresetSizes = 4;
        public static int AppCompatTextView_autoSizeStepGranularity = 3;
        public static int AppCompatTextView_autoSizeTextType = 2;
        public static int AppCompatTextView_fontFamily = 7;
        public static int AppCompatTextView_textAllCaps = 1;
        /**
         * One hundred nineteen entries, with valid positions 0 to 118. After the two android_
         * entries, the ids run without gaps from 0x7f010076 to 0x7f0100ea. Position i, for i of 2
         * or more, therefore holds 0x7f010076 + (i - 2). For example, 49 gives 0x7f010076 + 47 =
         * 0x7f0100a5.
         */
        public static final int[] AppCompatTheme = { 0x01010057, 0x010100ae, 0x7f010076, 0x7f010077, 0x7f010078, 0x7f010079, 0x7f01007a, 0x7f01007b, 0x7f01007c, 0x7f01007d, 0x7f01007e, 0x7f01007f, 0x7f010080, 0x7f010081, 0x7f010082, 0x7f010083, 0x7f010084, 0x7f010085, 0x7f010086, 0x7f010087, 0x7f010088, 0x7f010089, 0x7f01008a, 0x7f01008b, 0x7f01008c, 0x7f01008d, 0x7f01008e, 0x7f01008f, 0x7f010090, 0x7f010091, 0x7f010092, 0x7f010093, 0x7f010094, 0x7f010095, 0x7f010096, 0x7f010097, 0x7f010098, 0x7f010099, 0x7f01009a, 0x7f01009b, 0x7f01009c, 0x7f01009d, 0x7f01009e, 0x7f01009f, 0x7f0100a0, 0x7f0100a1, 0x7f0100a2, 0x7f0100a3, 0x7f0100a4, 0x7f0100a5, 0x7f0100a6, 0x7f0100a7, 0x7f0100a8, 0x7f0100a9, 0x7f0100aa, 0x7f0100ab, 0x7f0100ac, 0x7f0100ad, 0x7f0100ae, 0x7f0100af, 0x7f0100b0, 0x7f0100b1, 0x7f0100b2, 0x7f0100b3, 0x7f0100b4, 0x7f0100b5, 0x7f0100b6, 0x7f0100b7, 0x7f0100b8, 0x7f0100b9, 0x7f0100ba, 0x7f0100bb, 0x7f0100bc, 0x7f0100bd, 0x7f0100be, 0x7f0100bf, 0x7f0100c0, 0x7f0100c1, 0x7f0100c2, 0x7f0100c3, 0x7f0100c4, 0x7f0100c5, 0x7f0100c6, 0x7f0100c7, 0x7f0100c8, 0x7f0100c9, 0x7f0100ca, 0x7f0100cb, 0x7f0100cc, 0x7f0100cd, 0x7f0100ce, 0x7f0100cf, 0x7f0100d0, 0x7f0100d1, 0x7f0100d2, 0x7f0100d3, 0x7f0100d4, 0x7f0100d5, 0x7f0100d6, 0x7f0100d7, 0x7f0100d8, 0x7f0100d9, 0x7f0100da, 0x7f0100db, 0x7f0100dc, 0x7f0100dd, 0x7f0100de, 0x7f0100df, 0x7f0100e0, 0x7f0100e1, 0x7f0100e2, 0x7f0100e3, 0x7f0100e4, 0x7f0100e5, 0x7f0100e6, 0x7f0100e7, 0x7f0100e8, 0x7f0100e9, 0x7f0100ea };
        /**
         * As in the other groups, fields are sorted by name. actionBarDivider at 23 therefore
         * holds 0x7f010076 + 21 = 0x7f01008b.
         */
        public static int AppCompatTheme_actionBarDivider = 23;
        public static int AppCompatTheme_actionBarItemBackground = 24;
        public static int AppCompatTheme_actionBarPopupTheme = 17;
        public static int AppCompatTheme_actionBarSize = 22;
        public static int AppCompatTheme_actionBarSplitStyle = 19;
        public static int AppCompatTheme_actionBarStyle = 18;
        public static int AppCompatTheme_actionBarTabBarStyle = 13;
        public static int AppCompatTheme_actionBarTabStyle = 12;
        public static int AppCompatTheme_actionBarTabTextStyle = 14;
        public static int AppCompatTheme_actionBarTheme = 20;
        public static int AppCompatTheme_actionBarWidgetTheme = 21;
        public static int AppCompatTheme_actionButtonStyle = 50;
        public static int AppCompatTheme_actionDropDownStyle = 46;
        public static int AppCompatTheme_actionMenuTextAppearance = 25;
        public static int AppCompatTheme_actionMenuTextColor = 26;
        public static int AppCompatTheme_actionModeBackground = 29;
        public static int AppCompatTheme_actionModeCloseButtonStyle = 28;
        public static int AppCompatTheme_actionModeCloseDrawable = 31;
        public static int AppCompatTheme_actionModeCopyDrawable = 33;
        public static int AppCompatTheme_actionModeCutDrawable = 32;
        public static int AppCompatTheme_actionModeFindDrawable = 37;
        public static int AppCompatTheme_actionModePasteDrawable = 34;
        public static int AppCompatTheme_actionModePopupWindowStyle = 39;
        public static int AppCompatTheme_actionModeSelectAllDrawable = 35;
        public static int AppCompatTheme_actionModeShareDrawable = 36;
        public static int AppCompatTheme_actionModeSplitBackground = 30;
        public static int AppCompatTheme_actionModeStyle = 27;
        public static int AppCompatTheme_actionModeWebSearchDrawable = 38;
        public static int AppCompatTheme_actionOverflowButtonStyle = 15;
        public static int AppCompatTheme_actionOverflowMenuStyle = 16;
        public static int AppCompatTheme_activityChooserViewStyle = 58;
        public static int AppCompatTheme_alertDialogButtonGroupStyle = 95;
        public static int AppCompatTheme_alertDialogCenterButtons = 96;
        public static int AppCompatTheme_alertDialogStyle = 94;
        public static int AppCompatTheme_alertDialogTheme = 97;
        /**
         * The android_ entries hold the two smallest ids, so windowIsFloating is 0 and
         * windowAnimationStyle is 1.
         */
        public static int AppCompatTheme_android_windowAnimationStyle = 1;
        public static int AppCompatTheme_android_windowIsFloating = 0;
        public static int AppCompatTheme_autoCompleteTextViewStyle = 102;
        public static int AppCompatTheme_borderlessButtonStyle = 55;
        public static int AppCompatTheme_buttonBarButtonStyle = 52;
        public static int AppCompatTheme_buttonBarNegativeButtonStyle = 100;
        public static int AppCompatTheme_buttonBarNeutralButtonStyle = 101;
        public static int AppCompatTheme_buttonBarPositiveButtonStyle = 99;
        public static int AppCompatTheme_buttonBarStyle = 51;
        public static int AppCompatTheme_buttonStyle = 103;
        public static int AppCompatTheme_buttonStyleSmall = 104;
        public static int AppCompatTheme_checkboxStyle = 105;
        public static int AppCompatTheme_checkedTextViewStyle = 106;
        public static int AppCompatTheme_colorAccent = 86;
        public static int AppCompatTheme_colorBackgroundFloating = 93;
        public static int AppCompatTheme_colorButtonNormal = 90;
        public static int AppCompatTheme_colorControlActivated = 88;
        public static int AppCompatTheme_colorControlHighlight = 89;
        public static int AppCompatTheme_colorControlNormal = 87;
        /**
         * colorError at 118 is the highest position, the last slot of the array.
         */
        public static int AppCompatTheme_colorError = 118;
        public static int AppCompatTheme_colorPrimary = 84;
        public static int AppCompatTheme_colorPrimaryDark = 85;
        public static int AppCompatTheme_colorSwitchThumbNormal = 91;
        public static int AppCompatTheme_controlBackground = 92;
        public static int AppCompatTheme_dialogPreferredPadding = 44;
        public static int AppCompatTheme_dialogTheme = 43;
        public static int AppCompatTheme_dividerHorizontal = 57;
        public static int AppCompatTheme_dividerVertical = 56;
        public static int AppCompatTheme_dropDownListViewStyle = 75;
        public static int AppCompatTheme_dropdownListPreferredItemHeight = 47;
        public static int AppCompatTheme_editTextBackground = 64;
        public static int AppCompatTheme_editTextColor = 63;
        public static int AppCompatTheme_editTextStyle = 107;
        /**
         * Position 49 holds 0x7f0100a5, the same id as ActionBar[28]. The two homeAsUpIndicator
         * fields must each stay with their own array.
         */
        public static int AppCompatTheme_homeAsUpIndicator = 49;
        public static int AppCompatTheme_imageButtonStyle = 65;
        public static int AppCompatTheme_listChoiceBackgroundIndicator = 83;
        public static int AppCompatTheme_listDividerAlertDialog = 45;
        public static int AppCompatTheme_listMenuViewStyle = 115;
        public static int AppCompatTheme_listPopupWindowStyle = 76;
        public static int AppCompatTheme_listPreferredItemHeight = 70;
        public static int AppCompatTheme_listPreferredItemHeightLarge = 72;
        public static int AppCompatTheme_listPreferredItemHeightSmall = 71;
        public static int AppCompatTheme_listPreferredItemPaddingLeft = 73;
        public static int AppCompatTheme_listPreferredItemPaddingRight = 74;
        public static int AppCompatTheme_panelBackground = 80;
        public static int AppCompatTheme_panelMenuListTheme = 82;
        public static int AppCompatTheme_panelMenuListWidth = 81;
        public static int AppCompatTheme_popupMenuStyle = 61;
        public static int AppCompatTheme_popupWindowStyle = 62;
        public static int AppCompatTheme_radioButtonStyle = 108;
        public static int AppCompatTheme_ratingBarStyle = 109;
        public static int AppCompatTheme_ratingBarStyleIndicator = 110;
        public static int AppCompatTheme_ratingBarStyleSmall = 111;
        public static int AppCompatTheme_searchViewStyle = 69;
        public static int AppCompatTheme_seekBarStyle = 112;
        public static int AppCompatTheme_selectableItemBackground = 53;
        public static int AppCompatTheme_selectableItemBackgroundBorderless = 54;
        public static int AppCompatTheme_spinnerDropDownItemStyle = 48;
        public static int AppCompatTheme_spinnerStyle = 113;
        public static int AppCompatTheme_switchStyle = 114;
        public static int AppCompatTheme_textAppearanceLargePopupMenu = 40;
        public static int AppCompatTheme_textAppearanceListItem = 77;
        public static int AppCompatTheme_textAppearanceListItemSecondary = 78;
        public static int AppCompatTheme_textAppearanceListItemSmall = 79;
        public static int AppCompatTheme_textAppearancePopupMenuHeader = 42;
        public static int AppCompatTheme_textAppearanceSearchResultSubtitle = 67;
        public static int AppCompatTheme_textAppearanceSearchResultTitle = 66;
        public static int AppCompatTheme_textAppearanceSmallPopupMenu = 41;
        public static int AppCompatTheme_textColorAlertDialogListItem = 98;
        public static int AppCompatTheme_textColorSearchUrl = 68;
        public static int AppCompatTheme_toolbarNavigationButtonStyle = 60;
        public static int AppCompatTheme_toolbarStyle = 59;
        public static int AppCompatTheme_tooltipForegroundColor = 117;
        public static int AppCompatTheme_tooltipFrameBackground = 116;
        /**
         * windowActionBar at 2 is the first entry after the two android_ slots, holding
         * 0x7f010076.
         */
        public static int AppCompatTheme_windowActionBar = 2;
        public static int AppCompatTheme_windowActionBarOverlay = 4;
        public static int AppCompatTheme_windowActionModeOverlay = 5;
        public static int AppCompatTheme_windowFixedHeightMajor = 9;
        public static int AppCompatTheme_windowFixedHeightMinor = 7;
        public static int AppCompatTheme_windowFixedWidthMajor = 6;
        public static int AppCompatTheme_windowFixedWidthMinor = 8;
        public static int AppCompatTheme_windowMinWidthMajor = 10;
        public static int AppCompatTheme_windowMinWidthMinor = 11;
        public static int AppCompatTheme_windowNoTitle = 3;
        /**
         * A one-entry array. uik_minTextSize can only be at 0.
         */
        public static final int[] AutoScaleFeature = { 0x7f0100eb };
        public static int AutoScaleFeature_uik_minTextSize = 0;
        /**
         * Two separate name families share this array, each with its own ratio, autoScroll and
         * autoScrollInterval. Reading a tm_uik_ position never returns the uik_ value, and the
         * reverse holds too. tm_uik_ratio at 0 and uik_ratio at 1 hold the two smallest ids.
         */
        public static final int[] Banner = { 0x7f01000d, 0x7f010035, 0x7f0100ec, 0x7f0100ed, 0x7f0100ee, 0x7f0100ef };
        public static int Banner_tm_uik_autoScroll = 5;
        public static int Banner_tm_uik_autoScrollInterval = 4;
        public static int Banner_tm_uik_ratio = 0;
        public static int Banner_uik_autoScroll = 3;
        public static int Banner_uik_autoScrollInterval = 2;
        public static int Banner_uik_ratio = 1;
        /**
         * elevation at 0 holds 0x7f010054, the id AppBarLayout keeps at 3. menu and the item
         * attributes fill positions 1 to 4.
         */
        public static final int[] BottomNavigationView = { 0x7f010054, 0x7f0101cf, 0x7f0101d0, 0x7f0101d1, 0x7f0101d2 };
        public static int BottomNavigationView_elevation = 0;
        public static int BottomNavigationView_itemBackground = 4;
        public static int BottomNavigationView_itemIconTint = 2;
        public static int BottomNavigationView_itemTextColor = 3;
        public static int BottomNavigationView_menu = 1;
        /**
         * Three entries. peekHeight holds the smallest id and takes position 0.
         */
        public static final int[] BottomSheetBehavior_Layout = { 0x7f0100f0, 0x7f0100f1, 0x7f0100f2 };
        public static int BottomSheetBehavior_Layout_behavior_hideable = 1;
        public static int BottomSheetBehavior_Layout_behavior_peekHeight = 0;
        public static int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2;
        /**
         * A one-entry array with uik_maxRatio at 0.
         */
        public static final int[] BounceScrollFeature = { 0x7f0100f3 };
        public static int BounceScrollFeature_uik_maxRatio = 0;
        /**
         * Two entries. brickGap at 0 comes before brickMaxLines at 1.
         */
        public static final int[] BrickLayout = { 0x7f0100f4, 0x7f0100f5 };
        public static int BrickLayout_uik_brickGap = 0;
        public static int BrickLayout_uik_brickMaxLines = 1;
        /**
         * A one-entry array with allowStacking at 0.
         */
        public static final int[] ButtonBarLayout = { 0x7f0100f6 };
        public static int ButtonBarLayout_allowStacking = 0;
        /**
         * Thirteen entries, with valid positions 0 to 12. The two android_ size attributes lead at
         * 0 and 1.
         */
        public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f0100f7, 0x7f0100f8, 0x7f0100f9, 0x7f0100fa, 0x7f0100fb, 0x7f0100fc, 0x7f0100fd, 0x7f0100fe, 0x7f0100ff, 0x7f010100, 0x7f010101 };
        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        /**
         * cardPreventCornerOverlap at 7 comes after cardUseCompatPadding at 6, because positions
         * follow id order, not the order of names.
         */
        public static int CardView_cardPreventCornerOverlap = 7;
        public static int CardView_cardUseCompatPadding = 6;
        /**
         * contentPadding at 8 and the four per-side paddings at 9 to 12 are separate slots.
         * Reading one never fills the others.
         */
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 12;
        public static int CardView_contentPaddingLeft = 9;
        public static int CardView_contentPaddingRight = 10;
        public static int CardView_contentPaddingTop = 11;
        /**
         * Three entries. initialDelay at 0, animatorDelay at 1, animatorDuration at 2.
         */
        public static final int[] CellAnimatorFeature = { 0x7f010102, 0x7f010103, 0x7f010104 };
        public static int CellAnimatorFeature_uik_animatorDelay = 1;
        public static int CellAnimatorFeature_uik_animatorDuration = 2;
        public static int CellAnimatorFeature_uik_initialDelay = 0;
        /**
         * Nine entries. android_orientation is 0 and android_background is 1. The background slot
         * holds 0x010100d4, which AppBarLayout keeps at position 0.
         */
        public static final int[] CirclePageIndicator = { 0x010100c4, 0x010100d4, 0x7f010000, 0x7f01000a, 0x7f010105, 0x7f010106, 0x7f010107, 0x7f010108, 0x7f010109 };
        public static int CirclePageIndicator_android_background = 1;
        public static int CirclePageIndicator_android_orientation = 0;
        public static int CirclePageIndicator_centered = 2;
        public static int CirclePageIndicator_fillColor = 4;
        /**
         * jhsradius at 6 holds 0x7f010107. Only this array gives it a position.
         */
        public static int CirclePageIndicator_jhsradius = 6;
        public static int CirclePageIndicator_pageColor = 5;
        public static int CirclePageIndicator_snap = 7;
        public static int CirclePageIndicator_strokeColor = 8;
        public static int CirclePageIndicator_strokeWidth = 3;
        /**
         * Holds the same two ids, in the same order, as ClickViewMaskFeature. They are still two
         * separate array objects with their own position fields.
         */
        public static final int[] ClickDrawableMaskFeature = { 0x7f010011, 0x7f010012 };
        public static int ClickDrawableMaskFeature_uik_clickMaskColor = 0;
        public static int ClickDrawableMaskFeature_uik_clickMaskEnable = 1;
        /**
         * The positions match ClickDrawableMaskFeature: clickMaskColor is 0 and clickMaskEnable is
         * 1. Changing one array leaves the other unchanged.
         */
        public static final int[] ClickViewMaskFeature = { 0x7f010011, 0x7f010012 };
        public static int ClickViewMaskFeature_uik_clickMaskColor = 0;
        public static int ClickViewMaskFeature_uik_clickMaskEnable = 1;
        /**
         * Sixteen entries, with valid positions 0 to 15. Position 0 holds 0x7f01000b, the id that
         * ActionBar keeps at position 1.
         */
        public static final int[] CollapsingToolbarLayout = { 0x7f01000b, 0x7f01010a, 0x7f01010b, 0x7f01010c, 0x7f01010d, 0x7f01010e, 0x7f01010f, 0x7f010110, 0x7f010111, 0x7f010112, 0x7f010113, 0x7f010114, 0x7f010115, 0x7f010116, 0x7f010117, 0x7f010118 };
        /**
         * collapsedTitleGravity at 13 and expandedTitleGravity at 14 are adjacent positions,
         * holding 0x7f010117 and 0x7f010118.
         */
        public static int CollapsingToolbarLayout_collapsedTitleGravity = 13;
        public static int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7;
        public static int CollapsingToolbarLayout_contentScrim = 8;
        public static int CollapsingToolbarLayout_expandedTitleGravity = 14;
        /**
         * expandedTitleMargin at 1 and expandedTitleMarginBottom at 5 are separate slots. The
         * general margin does not stand in for the bottom one when that slot is read.
         */
        public static int CollapsingToolbarLayout_expandedTitleMargin = 1;
        public static int CollapsingToolbarLayout_expandedTitleMarginBottom = 5;
    }
}
