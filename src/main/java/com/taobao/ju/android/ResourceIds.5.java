/*
 * Holds integer style identifiers and a few small attribute positions as static fields in two
 * nested holder classes, so other code can name each value by a field instead of a bare number.
 * Nothing here computes anything: callers read a field and pass its value on, and no field depends
 * on another. No field is final, so each is an ordinary static variable set when its class
 * initializes, and any assignment elsewhere changes what every later reader sees. The two groups
 * use different scales, ten-digit identifiers in one and single-digit positions in the other, so
 * their values must not be mixed.
 */
package com.taobao.ju.android;

/**
 * Serves only as a namespace: it declares no instance fields or methods, and being final it cannot
 * be subclassed, so callers reach every value as ResourceIds.StyleIds.Name or
 * ResourceIds.Styleable.Name.
 */
public final class ResourceIds {
    /**
     * Each field maps one name, joined with underscores and used as it stands, to one integer.
     * Fields follow case-sensitive name order with an underscore ahead of letters:
     * Animation_Design_BottomSheetDialog precedes Animations, and BubbleIcon_Portrait precedes
     * BubbleIconMytmall. Value order does not follow name order, so any search or sort by value
     * needs its own ordering.
     */
    public static final class StyleIds {
        /**
         * These fields are not final, so they are not compile-time constants and cannot serve as
         * case labels in a switch; compare them with if/else instead. They are also read at run
         * time rather than copied into the classes that use them, so a reassignment here reaches
         * every caller.
         */
        static public int ActionSheetStyle = 2131427509;

        static public int AlertDialog_AppCompat = 2131427510;

        static public int AlertDialog_AppCompat_Light = 2131427511;

        static public int Animation_AppCompat_Dialog = 2131427512;

        static public int Animation_AppCompat_DropDownUp = 2131427513;

        static public int Animation_AppCompat_Tooltip = 2131427514;

        static public int Animation_Design_BottomSheetDialog = 2131427515;

        static public int Animations = 2131427516;

        /**
         * From ActionSheetStyle at 2131427509 to this field at 2131427517, nine fields take nine
         * consecutive values in declaration order; the run breaks at the next field.
         */
        static public int Animations_GrowFromTopShrinkFromBottom = 2131427517;

        /**
         * AppBaseTheme drops to 2131427340, below every value declared before it, while AppTheme
         * resumes at 2131427518, so neighbouring names do not imply neighbouring values and no
         * value should be derived from another by adding an offset.
         */
        static public int AppBaseTheme = 2131427340;

        static public int AppTheme = 2131427518;

        static public int Base_AlertDialog_AppCompat = 2131427519;

        static public int Base_AlertDialog_AppCompat_Light = 2131427520;

        static public int Base_Animation_AppCompat_Dialog = 2131427521;

        static public int Base_Animation_AppCompat_DropDownUp = 2131427522;

        static public int Base_Animation_AppCompat_Tooltip = 2131427523;

        /**
         * Base_CardView is 2131427524, while CardView below is 2131427499 and CardView_Dark is
         * 2131427570: related names sit 25 and 46 apart in value, so one identifier cannot be
         * computed from a sibling.
         */
        static public int Base_CardView = 2131427524;

        static public int Base_DialogWindowTitle_AppCompat = 2131427525;

        static public int Base_DialogWindowTitleBackground_AppCompat = 2131427526;

        static public int Base_TextAppearance_AppCompat = 2131427395;

        static public int Base_TextAppearance_AppCompat_Body1 = 2131427396;

        static public int Base_TextAppearance_AppCompat_Body2 = 2131427397;

        static public int Base_TextAppearance_AppCompat_Button = 2131427369;

        static public int Base_TextAppearance_AppCompat_Caption = 2131427398;

        static public int Base_TextAppearance_AppCompat_Display1 = 2131427399;

        static public int Base_TextAppearance_AppCompat_Display2 = 2131427400;

        static public int Base_TextAppearance_AppCompat_Display3 = 2131427401;

        static public int Base_TextAppearance_AppCompat_Display4 = 2131427402;

        static public int Base_TextAppearance_AppCompat_Headline = 2131427403;

        static public int Base_TextAppearance_AppCompat_Inverse = 2131427341;

        static public int Base_TextAppearance_AppCompat_Large = 2131427404;

        static public int Base_TextAppearance_AppCompat_Large_Inverse = 2131427342;

        static public int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427405;

        static public int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427406;

        static public int Base_TextAppearance_AppCompat_Medium = 2131427407;

        static public int Base_TextAppearance_AppCompat_Medium_Inverse = 2131427343;

        static public int Base_TextAppearance_AppCompat_Menu = 2131427408;

        static public int Base_TextAppearance_AppCompat_SearchResult = 2131427527;

        static public int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131427409;

        static public int Base_TextAppearance_AppCompat_SearchResult_Title = 2131427410;

        static public int Base_TextAppearance_AppCompat_Small = 2131427411;

        static public int Base_TextAppearance_AppCompat_Small_Inverse = 2131427344;

        static public int Base_TextAppearance_AppCompat_Subhead = 2131427412;

        static public int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131427345;

        static public int Base_TextAppearance_AppCompat_Title = 2131427413;

        static public int Base_TextAppearance_AppCompat_Title_Inverse = 2131427346;

        static public int Base_TextAppearance_AppCompat_Tooltip = 2131427528;

        static public int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427492;

        static public int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427414;

        static public int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427415;

        static public int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427416;

        static public int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427417;

        static public int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427418;

        static public int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427419;

        static public int Base_TextAppearance_AppCompat_Widget_Button = 2131427420;

        static public int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131427500;

        static public int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131427501;

        static public int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131427493;

        static public int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131427529;

        static public int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131427421;

        static public int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427422;

        static public int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427423;

        static public int Base_TextAppearance_AppCompat_Widget_Switch = 2131427424;

        static public int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131427425;

        static public int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427530;

        static public int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427426;

        static public int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427427;

        /**
         * Base_Theme_AppCompat (2131427428) and Base_Theme_AppCompat_Light (2131427429) differ by
         * one, yet the six fields declared between them hold values such as 2131427531 and
         * 2131427347, so a field's position in this list says nothing about its value.
         */
        static public int Base_Theme_AppCompat = 2131427428;

        static public int Base_Theme_AppCompat_CompactMenu = 2131427531;

        static public int Base_Theme_AppCompat_Dialog = 2131427347;

        static public int Base_Theme_AppCompat_Dialog_Alert = 2131427348;

        static public int Base_Theme_AppCompat_Dialog_FixedSize = 2131427532;

        static public int Base_Theme_AppCompat_Dialog_MinWidth = 2131427349;

        static public int Base_Theme_AppCompat_DialogWhenLarge = 2131427330;

        static public int Base_Theme_AppCompat_Light = 2131427429;

        static public int Base_Theme_AppCompat_Light_DarkActionBar = 2131427533;

        static public int Base_Theme_AppCompat_Light_Dialog = 2131427350;

        static public int Base_Theme_AppCompat_Light_Dialog_Alert = 2131427351;

        static public int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131427534;

        static public int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131427352;

        static public int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131427331;

        static public int Base_ThemeOverlay_AppCompat = 2131427535;

        static public int Base_ThemeOverlay_AppCompat_ActionBar = 2131427536;

        static public int Base_ThemeOverlay_AppCompat_Dark = 2131427537;

        static public int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131427538;

        static public int Base_ThemeOverlay_AppCompat_Dialog = 2131427353;

        static public int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131427354;

        static public int Base_ThemeOverlay_AppCompat_Light = 2131427539;

        /**
         * Fields with a Base_V prefix are separate entries with their own values:
         * Base_V21_Theme_AppCompat is 2131427430 while Base_Theme_AppCompat is 2131427428, so
         * choosing a variant means choosing the field by name, not adjusting a number.
         */
        static public int Base_V11_Theme_AppCompat_Dialog = 2131427355;

        static public int Base_V11_Theme_AppCompat_Light_Dialog = 2131427356;

        static public int Base_V11_ThemeOverlay_AppCompat_Dialog = 2131427357;

        static public int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131427365;

        static public int Base_V12_Widget_AppCompat_EditText = 2131427366;

        static public int Base_V14_Widget_Design_AppBarLayout = 2131427540;

        static public int Base_V21_Theme_AppCompat = 2131427430;

        static public int Base_V21_Theme_AppCompat_Dialog = 2131427431;

        static public int Base_V21_Theme_AppCompat_Light = 2131427432;

        static public int Base_V21_Theme_AppCompat_Light_Dialog = 2131427433;

        static public int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131427434;

        static public int Base_V21_Widget_Design_AppBarLayout = 2131427435;

        static public int Base_V22_Theme_AppCompat = 2131427490;

        static public int Base_V22_Theme_AppCompat_Light = 2131427491;

        static public int Base_V23_Theme_AppCompat = 2131427494;

        static public int Base_V23_Theme_AppCompat_Light = 2131427495;

        static public int Base_V26_Theme_AppCompat = 2131427504;

        static public int Base_V26_Theme_AppCompat_Light = 2131427505;

        static public int Base_V26_Widget_AppCompat_Toolbar = 2131427506;

        static public int Base_V26_Widget_Design_AppBarLayout = 2131427507;

        /**
         * The Base_V7 fields come after Base_V26 because names compare character by character, and
         * '7' sorts after '2', so V7 lands behind V11 through V26 despite the smaller number.
         */
        static public int Base_V7_Theme_AppCompat = 2131427541;

        static public int Base_V7_Theme_AppCompat_Dialog = 2131427542;

        static public int Base_V7_Theme_AppCompat_Light = 2131427543;

        static public int Base_V7_Theme_AppCompat_Light_Dialog = 2131427544;

        static public int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131427545;

        static public int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131427546;

        static public int Base_V7_Widget_AppCompat_EditText = 2131427547;

        static public int Base_V7_Widget_AppCompat_Toolbar = 2131427548;

        static public int Base_Widget_AppCompat_ActionBar = 2131427549;

        static public int Base_Widget_AppCompat_ActionBar_Solid = 2131427550;

        static public int Base_Widget_AppCompat_ActionBar_TabBar = 2131427551;

        static public int Base_Widget_AppCompat_ActionBar_TabText = 2131427436;

        static public int Base_Widget_AppCompat_ActionBar_TabView = 2131427437;

        static public int Base_Widget_AppCompat_ActionButton = 2131427438;

        static public int Base_Widget_AppCompat_ActionButton_CloseMode = 2131427439;

        static public int Base_Widget_AppCompat_ActionButton_Overflow = 2131427440;

        static public int Base_Widget_AppCompat_ActionMode = 2131427552;

        static public int Base_Widget_AppCompat_ActivityChooserView = 2131427553;

        static public int Base_Widget_AppCompat_AutoCompleteTextView = 2131427367;

        static public int Base_Widget_AppCompat_Button = 2131427441;

        static public int Base_Widget_AppCompat_Button_Borderless = 2131427442;

        static public int Base_Widget_AppCompat_Button_Borderless_Colored = 2131427443;

        static public int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131427554;

        static public int Base_Widget_AppCompat_Button_Colored = 2131427496;

        static public int Base_Widget_AppCompat_Button_Small = 2131427444;

        static public int Base_Widget_AppCompat_ButtonBar = 2131427445;

        static public int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131427555;

        static public int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131427446;

        static public int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131427447;

        static public int Base_Widget_AppCompat_CompoundButton_Switch = 2131427556;

        /**
         * This field holds 2131427328, the smallest value in the class; the largest is 2131427664
         * on the last field. That span of 336 covers 337 possible values, but the class declares
         * 282 fields, so at least 55 values in the range belong to none of them and a number
         * inside the range does not prove it names a field here.
         */
        static public int Base_Widget_AppCompat_DrawerArrowToggle = 2131427328;

        static public int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131427557;

        static public int Base_Widget_AppCompat_DropDownItem_Spinner = 2131427448;

        static public int Base_Widget_AppCompat_EditText = 2131427368;

        static public int Base_Widget_AppCompat_ImageButton = 2131427449;

        static public int Base_Widget_AppCompat_Light_ActionBar = 2131427558;

        static public int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131427559;

        static public int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131427560;

        static public int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131427450;

        static public int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427451;

        static public int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131427452;

        static public int Base_Widget_AppCompat_Light_PopupMenu = 2131427453;

        static public int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131427454;

        static public int Base_Widget_AppCompat_ListMenuView = 2131427561;

        static public int Base_Widget_AppCompat_ListPopupWindow = 2131427455;

        static public int Base_Widget_AppCompat_ListView = 2131427456;

        static public int Base_Widget_AppCompat_ListView_DropDown = 2131427457;

        static public int Base_Widget_AppCompat_ListView_Menu = 2131427458;

        static public int Base_Widget_AppCompat_PopupMenu = 2131427459;

        static public int Base_Widget_AppCompat_PopupMenu_Overflow = 2131427460;

        static public int Base_Widget_AppCompat_PopupWindow = 2131427562;

        static public int Base_Widget_AppCompat_ProgressBar = 2131427358;

        static public int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131427359;

        static public int Base_Widget_AppCompat_RatingBar = 2131427461;

        static public int Base_Widget_AppCompat_RatingBar_Indicator = 2131427497;

        static public int Base_Widget_AppCompat_RatingBar_Small = 2131427498;

        static public int Base_Widget_AppCompat_SearchView = 2131427563;

        static public int Base_Widget_AppCompat_SearchView_ActionBar = 2131427564;

        static public int Base_Widget_AppCompat_SeekBar = 2131427462;

        static public int Base_Widget_AppCompat_SeekBar_Discrete = 2131427565;

        static public int Base_Widget_AppCompat_Spinner = 2131427463;

        static public int Base_Widget_AppCompat_Spinner_Underlined = 2131427332;

        static public int Base_Widget_AppCompat_TextView_SpinnerItem = 2131427464;

        static public int Base_Widget_AppCompat_Toolbar = 2131427508;

        static public int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131427465;

        static public int Base_Widget_Design_AppBarLayout = 2131427466;

        static public int Base_Widget_Design_TabLayout = 2131427566;

        /**
         * BubbleIcon (2131427567), BubbleIcon_Portrait (2131427568) and BubbleIconMytmall
         * (2131427569) form a consecutive run in declaration order; the underscore-first name
         * order is what puts the _Portrait field second.
         */
        static public int BubbleIcon = 2131427567;

        static public int BubbleIcon_Portrait = 2131427568;

        static public int BubbleIconMytmall = 2131427569;

        /**
         * CardView holds 2131427499, next to 2131427500 and 2131427501 held by two
         * Base_TextAppearance fields, rather than beside CardView_Dark and CardView_Light at
         * 2131427570 and 2131427571.
         */
        static public int CardView = 2131427499;

        static public int CardView_Dark = 2131427570;

        static public int CardView_Light = 2131427571;

        static public int CustomTitleButtom = 2131427572;

        static public int CustomTransTheme = 2131427573;

        /**
         * From here on most fields take consecutive values in declaration order: DAIDetailItem is
         * 2131427574 and each following field adds one, through InteractFloatTheme at 2131427587,
         * until a field breaks the run with a lower value.
         */
        static public int DAIDetailItem = 2131427574;

        static public int DAIDetailItemLabelText = 2131427575;

        static public int DAIDetailItemValueText = 2131427576;

        static public int DAIItem = 2131427577;

        static public int DAIItemLine = 2131427578;

        static public int DAIItemPrimaryText = 2131427579;

        static public int DAIItemSecondText = 2131427580;

        static public int DAISectionItem = 2131427581;

        static public int DialogAnimation = 2131427582;

        static public int GuiderStyle = 2131427583;

        static public int Homepage_TextView_Base_Timer_Text = 2131427584;

        static public int ImageViewerDialog = 2131427585;

        static public int InteractFloatNoAnimation = 2131427586;

        static public int InteractFloatTheme = 2131427587;

        /**
         * JhsActionBarStyle_Transparent (2131427370) and the TitleTextStyle field after it
         * (2131427371) break that run, and JhsAnimationFade resumes at 2131427588, one past
         * InteractFloatTheme, so the lower values form a second sequence interleaved by name with
         * the upper one.
         */
        static public int JhsActionBarStyle_Transparent = 2131427370;

        static public int JhsActionBarStyle_Transparent_TitleTextStyle = 2131427371;

        static public int JhsAnimationFade = 2131427588;

        static public int JhsCustomDialog = 2131427589;

        static public int JhsCustomTabPageIndicator = 2131427590;

        static public int JhsDetailTab = 2131427591;

        static public int JhsDetailTabPageIndicator = 2131427592;

        static public int JhsHomeTab = 2131427593;

        static public int JhsHomeTabPageIndicator = 2131427594;

        static public int JhsJhsTvAtmosphere = 2131427595;

        static public int JhsJuDialog = 2131427596;

        static public int JhsJuTouTab = 2131427597;

        static public int JhsJuTouTab2 = 2131427598;

        static public int JhsJuiAnimationFade = 2131427599;

        static public int JhsJuiDetailTab = 2131427600;

        static public int JhsJuiDetailTabPageIndicator = 2131427601;

        static public int JhsJuiDetailTransparentTheme = 2131427602;

        static public int JhsJuiJuDialog = 2131427603;

        static public int JhsJuiWidget = 2131427604;

        static public int JhsJuiWidget_Share = 2131427605;

        static public int JhsJuiWidget_Share_Icon = 2131427606;

        static public int JhsJuiWidget_Share_Text = 2131427607;

        static public int JhsJutouCustomTabPageIndicator = 2131427608;

        static public int JhsJutouCustomTabPageIndicator2 = 2131427609;

        static public int JhsLoadingDialog1 = 2131427610;

        static public int JhsNotificationText = 2131427611;

        static public int JhsNotificationTitle = 2131427612;

        static public int JhsPinPaiTuanCustomTabPageIndicator = 2131427613;

        static public int JhsPinPaiTuanTab = 2131427614;

        static public int JhsSearchBar = 2131427615;

        static public int JhsSearchBar_EditText = 2131427616;

        static public int JhsShareDialog = 2131427617;

        static public int JhsTBDialog = 2131427618;

        static public int JhsTBDialog1 = 2131427619;

        static public int JhsTPasswordDialog = 2131427620;

        static public int JhsTextAppearance = 2131427621;

        static public int JhsTextAppearance_About = 2131427622;

        static public int JhsTextAppearance_About_Content = 2131427623;

        static public int JhsTextAppearance_About_Title = 2131427624;

        /**
         * JhsTheme_Ju2 and its ActivityAnimation, Splash and TranslucentDecor siblings take
         * 2131427372 through 2131427375, continuing the lower sequence, while GuideTransparent
         * between them holds 2131427625 from the upper one, so adjacent names can draw from either
         * sequence.
         */
        static public int JhsTheme_Ju2 = 2131427372;

        static public int JhsTheme_Ju2_ActivityAnimation = 2131427373;

        static public int JhsTheme_Ju2_GuideTransparent = 2131427625;

        static public int JhsTheme_Ju2_Splash = 2131427374;

        static public int JhsTheme_Ju2_TranslucentDecor = 2131427375;

        static public int JhsTheme_Ju2_Transparent = 2131427626;

        static public int JhsTheme_Ju2BizCommon = 2131427627;

        static public int JhsTheme_Ju2BizCommon_ActivityAnimation = 2131427628;

        static public int JhsTheme_Ju2BizCommon_Splash = 2131427629;

        static public int JhsTheme_Lottery = 2131427630;

        static public int JhsTheme_ScrollIndicatorStyle = 2131427631;

        /**
         * JhsTransparentTheme at 2131427376 and JhsWidget_JuListView at 2131427377 end the lower
         * sequence; JhsWidget_JuListViewBizCommon, declared right after the latter, holds
         * 2131427653, so those two names differ by 276 in value.
         */
        static public int JhsTransparentTheme = 2131427376;

        static public int JhsVoiceActivityAnimation = 2131427632;

        static public int JhsWidget = 2131427633;

        static public int JhsWidget_Address = 2131427634;

        static public int JhsWidget_Address_Hint = 2131427635;

        static public int JhsWidget_Address_Item = 2131427636;

        static public int JhsWidget_Address_SwitchButton = 2131427637;

        static public int JhsWidget_JuActionBar = 2131427638;

        static public int JhsWidget_JuActionBar_Button = 2131427639;

        static public int JhsWidget_JuActionBar_Button_ImageView = 2131427640;

        static public int JhsWidget_JuActionBar_Button_RL = 2131427641;

        static public int JhsWidget_JuActionBar_Button_RL_Left = 2131427642;

        static public int JhsWidget_JuActionBar_Button_RL_Right = 2131427643;

        static public int JhsWidget_JuActionBar_Button_TextView = 2131427644;

        static public int JhsWidget_JuButton = 2131427645;

        static public int JhsWidget_JuButton_StyleBlue = 2131427646;

        static public int JhsWidget_JuButton_StyleGreen = 2131427647;

        static public int JhsWidget_JuButton_StyleLightOrange = 2131427648;

        static public int JhsWidget_JuButton_StyleOrange = 2131427649;

        static public int JhsWidget_JuButton_StylePink = 2131427650;

        static public int JhsWidget_JuButton_StyleRed = 2131427651;

        static public int JhsWidget_JuButton_StyleWhite = 2131427652;

        static public int JhsWidget_JuListView = 2131427377;

        static public int JhsWidget_JuListViewBizCommon = 2131427653;

        static public int JhsWidget_MainBottomTab = 2131427654;

        static public int JhsWidget_MainBottomTab_Icon = 2131427655;

        static public int JhsWidget_MainBottomTab_RL = 2131427656;

        static public int JhsWidget_MainBottomTab_Text = 2131427657;

        static public int JhsWidget_MyJu = 2131427658;

        static public int JhsWidget_MyJu_Action = 2131427659;

        static public int JhsWidget_MyJu_Action_Arrow = 2131427660;

        static public int JhsWidget_MyJu_Action_Item = 2131427661;

        static public int JhsWidget_MyJu_Action_OrderNum = 2131427662;

        static public int JhsWidget_MyJu_Action_SettingArrow = 2131427663;

        /**
         * The last field closes the upper sequence at 2131427664, one past the SettingArrow field.
         * Nothing here checks that a new field's value is unused, so an added field needs a value
         * no other field holds, or code comparing values could not tell the two names apart.
         */
        static public int JhsWidget_MyJu_Action_SettingItem = 2131427664;

    }

    /**
     * Holds small values 3 through 7, on a wholly different scale from the ten-digit style
     * identifiers, so a caller must not pass one of these where a style identifier is expected, or
     * the reverse.
     */
    public static final class Styleable {
        /**
         * Declaration order and value order differ here: this first field holds 7, the largest,
         * while item_margin, declared last, holds 3, the smallest, so read each value by name
         * rather than by its position in the class.
         */
        static public int tm_search_StaggeredGridView_tm_search_staggered_grid_paddingBottom = 7;

        /**
         * paddingLeft (4) and paddingRight (5) are adjacent, and with paddingTop (6) and
         * paddingBottom (7) the four padding fields fill one consecutive block one above
         * item_margin's 3.
         */
        static public int tm_search_StaggeredGridView_tm_search_staggered_grid_paddingLeft = 4;

        static public int tm_search_StaggeredGridView_tm_search_staggered_grid_paddingRight = 5;

        static public int tm_search_StaggeredGridView_tm_search_staggered_grid_paddingTop = 6;

        /**
         * Together the five fields cover exactly 3 through 7 with no repeats and no gaps; none of
         * them holds 0, 1 or 2, so code using these values should not assume the lowest one is
         * zero.
         */
        static public int tm_search_StaggeredGridView_tm_search_staggered_item_margin = 3;

    }
}
