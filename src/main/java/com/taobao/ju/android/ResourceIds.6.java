/*
 * Maps style and theme names to int identifiers through public static fields of the nested
 * StyleIds class, with no methods, so callers read the fields directly. The fields are not final,
 * so they are not compile-time constants: every read happens at runtime, and any code that assigns
 * one changes the value for every later reader. Most values rise by one in declaration order, but
 * several groups sit in a lower, separate range. No two fields here share a value.
 */
package com.taobao.ju.android;

/**
 * The outer class is final, so it cannot be subclassed. It has no fields or methods of its own and
 * serves only to hold StyleIds.
 */
public final class ResourceIds{

	/**
	 * Static nested class, so fields are reached as ResourceIds.StyleIds.Name without any outer
	 * instance. Because no field is final, none of them can be used as a switch case label.
	 * Compare them with if/else chains instead.
	 */
	public static final class StyleIds{
		/**
		 * Starts a run of 47 fields that climbs by exactly one per line, from 2131427665 here to
		 * 2131427711 at MspAppTheme. Inside this run, a name's position gives its offset from this
		 * first value.
		 */
		public static int JhsWidget_MyJu_ActionBG = 2131427665;
		public static int JhsWidget_MyJu_ActionBGB = 2131427666;
		public static int JhsWidget_MyJu_ActionBGN = 2131427667;
		public static int JhsWidget_MyJu_Item = 2131427668;
		public static int JhsWidget_MyJu_ItemDescribe = 2131427669;
		public static int JhsWidget_MyJu_UserBuyInfo = 2131427670;
		public static int JhsWidget_MyJu_UserOrderInfo = 2131427671;
		public static int JhsWidget_MyJuAddress = 2131427672;
		public static int JhsWidget_MyJuAddress_Action = 2131427673;
		public static int JhsWidget_MyJuAddress_Action_Arrow = 2131427674;
		public static int JhsWidget_MyJuAddress_ActionBG = 2131427675;
		public static int JhsWidget_News = 2131427676;
		public static int JhsWidget_News_Arrow = 2131427677;
		public static int JhsWidget_News_Base = 2131427678;
		public static int JhsWidget_News_BottomLine = 2131427679;
		public static int JhsWidget_News_Content = 2131427680;
		public static int JhsWidget_News_Icon = 2131427681;
		public static int JhsWidget_News_TopLine = 2131427682;
		public static int JhsWidget_NotificationShortcut = 2131427683;
		public static int JhsWidget_NotificationShortcut_Image = 2131427684;
		public static int JhsWidget_NotificationShortcut_Logo = 2131427685;
		public static int JhsWidget_NotificationShortcut_Text = 2131427686;
		public static int JhsWidget_Pop = 2131427687;
		public static int JhsWidget_Pop_Item = 2131427688;
		public static int JhsWidget_Pop_Tool = 2131427689;
		public static int JhsWidget_ScrollIndicatorStyle = 2131427690;
		public static int JhsWidget_SearchEdit = 2131427691;
		public static int JhsWidget_Share = 2131427692;
		public static int JhsWidget_Share_Icon = 2131427693;
		public static int JhsWidget_Share_Text = 2131427694;
		public static int JhsWidget_SortTab = 2131427695;
		public static int JhsWidget_SortTab_Icon = 2131427696;
		public static int JhsWidget_SortTab_RL = 2131427697;
		public static int JhsWidget_SortTab_Text = 2131427698;
		public static int JhsWidget_Spacing = 2131427699;
		public static int JhsWidget_TabPageIndicator = 2131427700;
		public static int JhsWidget_Trade = 2131427701;
		public static int JhsWidget_Trade_Block = 2131427702;
		public static int JhsWidget_Trade_BlockTitle = 2131427703;
		public static int JhsWidget_Trade_Hint = 2131427704;
		public static int JhsWidget_Trade_Info = 2131427705;
		public static int JhsWidget_Trade_SkuItemText = 2131427706;
		public static int JhsWidget_Trade_SkuItemTitle = 2131427707;
		public static int LoginDialogTheme = 2131427708;
		public static int MUI_CheckBox = 2131427709;
		public static int MUI_RadioButton = 2131427710;
		public static int MspAppTheme = 2131427711;
		/**
		 * The Platform group drops to 2131427360, which is 351 below the MspAppTheme value just
		 * above it. Its values do not follow its name order. They go 2131427360, 361, 467, 468,
		 * 469, 362, 363, 378, 379, 470, 471, 502, 503, 364. So no id here can be worked out from a
		 * neighbour by adding an offset.
		 */
		public static int Platform_AppCompat = 2131427360;
		public static int Platform_AppCompat_Light = 2131427361;
		public static int Platform_ThemeOverlay_AppCompat = 2131427467;
		public static int Platform_ThemeOverlay_AppCompat_Dark = 2131427468;
		public static int Platform_ThemeOverlay_AppCompat_Light = 2131427469;
		public static int Platform_V11_AppCompat = 2131427362;
		public static int Platform_V11_AppCompat_Light = 2131427363;
		public static int Platform_V14_AppCompat = 2131427378;
		public static int Platform_V14_AppCompat_Light = 2131427379;
		public static int Platform_V21_AppCompat = 2131427470;
		public static int Platform_V21_AppCompat_Light = 2131427471;
		public static int Platform_V25_AppCompat = 2131427502;
		public static int Platform_V25_AppCompat_Light = 2131427503;
		public static int Platform_Widget_AppCompat_Spinner = 2131427364;
		/**
		 * The RtlOverlay and RtlUnderlay fields form one contiguous block of 14 values, from
		 * 2131427381 to 2131427394, in name order.
		 */
		public static int RtlOverlay_DialogWindowTitle_AppCompat = 2131427381;
		public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131427382;
		public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131427383;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131427384;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131427385;
		public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131427386;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131427387;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131427388;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131427389;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131427390;
		public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131427391;
		public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131427392;
		public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2131427393;
		public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131427394;
		/**
		 * Picks up at 2131427712, one above MspAppTheme's 2131427711, so the main ascending run
		 * carries on after the lower Platform and Rtl blocks. It then rises by one per line
		 * through TextAppearance_AppCompat_Menu at 2131427765.
		 */
		public static int TBMD_ActionButton = 2131427712;
		public static int TBMD_ActionButton_Text = 2131427713;
		public static int TBMD_ActionButtonStacked = 2131427714;
		public static int TBMD_CardAnimation = 2131427715;
		public static int TBMD_Dark = 2131427716;
		public static int TBMD_Light = 2131427717;
		public static int TBMD_WindowAnimation = 2131427718;
		public static int TB_AlbumChooser = 2131427719;
		public static int TB_AlbumPhotoPreview = 2131427720;
		public static int TF_ActivityAnimation = 2131427721;
		public static int TF_ActivityTheme = 2131427722;
		public static int TMActionBarStyle = 2131427723;
		public static int TMActionbarMenuTextStyle = 2131427724;
		public static int TMActionbarTitleStyle = 2131427725;
		public static int TMAppTheme = 2131427726;
		public static int TMBtn = 2131427727;
		public static int TMBtnBase = 2131427728;
		public static int TMDialogGriShortButton = 2131427729;
		public static int TMDialogMessage = 2131427730;
		public static int TMDialogRedShortButton = 2131427731;
		public static int TMDialogWhiteShortButton = 2131427732;
		public static int TMGriBtn = 2131427733;
		public static int TMGriBtnShort = 2131427734;
		public static int TMMainTheme = 2131427735;
		public static int TMMainThemeFull = 2131427736;
		public static int TMPopWindowAnimation = 2131427737;
		public static int TMRedBtn = 2131427738;
		public static int TMRedBtnShort = 2131427739;
		public static int TMSearchFullscreenDialog = 2131427740;
		public static int TMSearchVoiceDialog = 2131427741;
		public static int TMWhiteBtn = 2131427742;
		public static int TMWhiteBtnShort = 2131427743;
		public static int TMWidgetMenuDrawer = 2131427744;
		public static int TMWidgetMenuDrawer_MenuDrawer = 2131427745;
		public static int TextAppearance_AppCompat = 2131427746;
		public static int TextAppearance_AppCompat_Body1 = 2131427747;
		public static int TextAppearance_AppCompat_Body2 = 2131427748;
		public static int TextAppearance_AppCompat_Button = 2131427749;
		public static int TextAppearance_AppCompat_Caption = 2131427750;
		public static int TextAppearance_AppCompat_Display1 = 2131427751;
		public static int TextAppearance_AppCompat_Display2 = 2131427752;
		public static int TextAppearance_AppCompat_Display3 = 2131427753;
		public static int TextAppearance_AppCompat_Display4 = 2131427754;
		public static int TextAppearance_AppCompat_Headline = 2131427755;
		public static int TextAppearance_AppCompat_Inverse = 2131427756;
		public static int TextAppearance_AppCompat_Large = 2131427757;
		public static int TextAppearance_AppCompat_Large_Inverse = 2131427758;
		public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131427759;
		public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2131427760;
		public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427761;
		public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427762;
		public static int TextAppearance_AppCompat_Medium = 2131427763;
		public static int TextAppearance_AppCompat_Medium_Inverse = 2131427764;
		public static int TextAppearance_AppCompat_Menu = 2131427765;
		/**
		 * The Notification appearances here are split across two ranges. The base, Info, Media,
		 * Time and Title entries take 2131427472 to 2131427479 in the lower block. The two Line2
		 * entries take 2131427766 and 2131427767, the next values of the main run. Code that
		 * treats the Notification names as one numeric span would miss one side.
		 */
		public static int TextAppearance_AppCompat_Notification = 2131427472;
		public static int TextAppearance_AppCompat_Notification_Info = 2131427473;
		public static int TextAppearance_AppCompat_Notification_Info_Media = 2131427474;
		public static int TextAppearance_AppCompat_Notification_Line2 = 2131427766;
		public static int TextAppearance_AppCompat_Notification_Line2_Media = 2131427767;
		public static int TextAppearance_AppCompat_Notification_Media = 2131427475;
		public static int TextAppearance_AppCompat_Notification_Time = 2131427476;
		public static int TextAppearance_AppCompat_Notification_Time_Media = 2131427477;
		public static int TextAppearance_AppCompat_Notification_Title = 2131427478;
		public static int TextAppearance_AppCompat_Notification_Title_Media = 2131427479;
		/**
		 * The main run goes on from 2131427768 here. The two Line2 entries above have already
		 * taken the values just before it.
		 */
		public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2131427768;
		public static int TextAppearance_AppCompat_SearchResult_Title = 2131427769;
		public static int TextAppearance_AppCompat_Small = 2131427770;
		public static int TextAppearance_AppCompat_Small_Inverse = 2131427771;
		public static int TextAppearance_AppCompat_Subhead = 2131427772;
		public static int TextAppearance_AppCompat_Subhead_Inverse = 2131427773;
		public static int TextAppearance_AppCompat_Title = 2131427774;
		public static int TextAppearance_AppCompat_Title_Inverse = 2131427775;
		/**
		 * The Tooltip value 2131427380 fills the single gap in the lower block, between
		 * Platform_V14_AppCompat_Light at 2131427379 and RtlOverlay_DialogWindowTitle_AppCompat at
		 * 2131427381.
		 */
		public static int TextAppearance_AppCompat_Tooltip = 2131427380;
		/**
		 * Returns to the main run at 2131427776 and keeps rising by one per line to 2131427794 at
		 * the SpinnerItem entry.
		 */
		public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427776;
		public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427777;
		public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427778;
		public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427779;
		public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427780;
		public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427781;
		public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131427782;
		public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427783;
		public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131427784;
		public static int TextAppearance_AppCompat_Widget_Button = 2131427785;
		public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131427786;
		public static int TextAppearance_AppCompat_Widget_Button_Colored = 2131427787;
		public static int TextAppearance_AppCompat_Widget_Button_Inverse = 2131427788;
		public static int TextAppearance_AppCompat_Widget_DropDownItem = 2131427789;
		public static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131427790;
		public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427791;
		public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427792;
		public static int TextAppearance_AppCompat_Widget_Switch = 2131427793;
		public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131427794;
		/**
		 * Follows the same split as the AppCompat Notification group. The Compat entries without
		 * Line2 take 2131427480 to 2131427487, straight after the AppCompat ones at 2131427479.
		 * The two Line2 entries take 2131427795 and 2131427796 from the main run.
		 */
		public static int TextAppearance_Compat_Notification = 2131427480;
		public static int TextAppearance_Compat_Notification_Info = 2131427481;
		public static int TextAppearance_Compat_Notification_Info_Media = 2131427482;
		public static int TextAppearance_Compat_Notification_Line2 = 2131427795;
		public static int TextAppearance_Compat_Notification_Line2_Media = 2131427796;
		public static int TextAppearance_Compat_Notification_Media = 2131427483;
		public static int TextAppearance_Compat_Notification_Time = 2131427484;
		public static int TextAppearance_Compat_Notification_Time_Media = 2131427485;
		public static int TextAppearance_Compat_Notification_Title = 2131427486;
		public static int TextAppearance_Compat_Notification_Title_Media = 2131427487;
		/**
		 * The main run continues at 2131427797, right after the Compat Line2 pair, and reaches
		 * 2131427810 at Theme_AppCompat_CompactMenu.
		 */
		public static int TextAppearance_Design_CollapsingToolbar_Expanded = 2131427797;
		public static int TextAppearance_Design_Counter = 2131427798;
		public static int TextAppearance_Design_Counter_Overflow = 2131427799;
		public static int TextAppearance_Design_Error = 2131427800;
		public static int TextAppearance_Design_Hint = 2131427801;
		public static int TextAppearance_Design_Snackbar_Message = 2131427802;
		public static int TextAppearance_Design_Tab = 2131427803;
		public static int TextAppearance_TabPageIndicator = 2131427804;
		public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427805;
		public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427806;
		public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427807;
		public static int Theme = 2131427808;
		public static int Theme_AppCompat = 2131427809;
		public static int Theme_AppCompat_CompactMenu = 2131427810;
		/**
		 * The seven DayNight themes hold 2131427333 to 2131427339, the lowest values in the class.
		 * That is 27 below the lowest Platform value, so a range check that starts at the first
		 * listed field or at the Platform block would exclude them.
		 */
		public static int Theme_AppCompat_DayNight = 2131427333;
		public static int Theme_AppCompat_DayNight_DarkActionBar = 2131427334;
		public static int Theme_AppCompat_DayNight_Dialog = 2131427335;
		public static int Theme_AppCompat_DayNight_Dialog_Alert = 2131427336;
		public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131427337;
		public static int Theme_AppCompat_DayNight_DialogWhenLarge = 2131427338;
		public static int Theme_AppCompat_DayNight_NoActionBar = 2131427339;
		/**
		 * Resumes at 2131427811, one above CompactMenu's 2131427810. From here to the end, every
		 * line rises by exactly one, 97 fields in all, ending at 2131427907.
		 */
		public static int Theme_AppCompat_Dialog = 2131427811;
		public static int Theme_AppCompat_Dialog_Alert = 2131427812;
		public static int Theme_AppCompat_Dialog_MinWidth = 2131427813;
		public static int Theme_AppCompat_DialogWhenLarge = 2131427814;
		public static int Theme_AppCompat_Light = 2131427815;
		public static int Theme_AppCompat_Light_DarkActionBar = 2131427816;
		public static int Theme_AppCompat_Light_Dialog = 2131427817;
		public static int Theme_AppCompat_Light_Dialog_Alert = 2131427818;
		public static int Theme_AppCompat_Light_Dialog_MinWidth = 2131427819;
		public static int Theme_AppCompat_Light_DialogWhenLarge = 2131427820;
		public static int Theme_AppCompat_Light_NoActionBar = 2131427821;
		public static int Theme_AppCompat_NoActionBar = 2131427822;
		public static int Theme_Design = 2131427823;
		public static int Theme_Design_BottomSheetDialog = 2131427824;
		public static int Theme_Design_Light = 2131427825;
		public static int Theme_Design_Light_BottomSheetDialog = 2131427826;
		public static int Theme_Design_Light_NoActionBar = 2131427827;
		public static int Theme_Design_NoActionBar = 2131427828;
		public static int Theme_NoBackgroundAndTitle_Login = 2131427829;
		public static int Theme_PageIndicatorDefaults = 2131427830;
		public static int Theme_Permission_Transparent = 2131427831;
		public static int Theme_Welcome = 2131427832;
		/**
		 * The ThemeOverlay themes take 2131427833 to 2131427839 in the main run. The
		 * Platform_ThemeOverlay names above sit at 2131427467 to 2131427469, so names that match
		 * in their suffix are not near each other in value.
		 */
		public static int ThemeOverlay_AppCompat = 2131427833;
		public static int ThemeOverlay_AppCompat_ActionBar = 2131427834;
		public static int ThemeOverlay_AppCompat_Dark = 2131427835;
		public static int ThemeOverlay_AppCompat_Dark_ActionBar = 2131427836;
		public static int ThemeOverlay_AppCompat_Dialog = 2131427837;
		public static int ThemeOverlay_AppCompat_Dialog_Alert = 2131427838;
		public static int ThemeOverlay_AppCompat_Light = 2131427839;
		public static int TmSearchCommonActionBarItem = 2131427840;
		public static int TmallBaseTheme = 2131427841;
		public static int TmallBaseTransTheme = 2131427842;
		public static int TmallDialogStyle = 2131427843;
		public static int Trade_SettingDialog = 2131427844;
		/**
		 * Widget takes 2131427845. The Widget_AppCompat entries after it continue one per line, so
		 * Widget_AppCompat_ActionBar is 2131427846 and so on.
		 */
		public static int Widget = 2131427845;
		public static int Widget_AppCompat_ActionBar = 2131427846;
		public static int Widget_AppCompat_ActionBar_Solid = 2131427847;
		public static int Widget_AppCompat_ActionBar_TabBar = 2131427848;
		public static int Widget_AppCompat_ActionBar_TabText = 2131427849;
		public static int Widget_AppCompat_ActionBar_TabView = 2131427850;
		public static int Widget_AppCompat_ActionButton = 2131427851;
		public static int Widget_AppCompat_ActionButton_CloseMode = 2131427852;
		public static int Widget_AppCompat_ActionButton_Overflow = 2131427853;
		public static int Widget_AppCompat_ActionMode = 2131427854;
		public static int Widget_AppCompat_ActivityChooserView = 2131427855;
		public static int Widget_AppCompat_AutoCompleteTextView = 2131427856;
		public static int Widget_AppCompat_Button = 2131427857;
		public static int Widget_AppCompat_Button_Borderless = 2131427858;
		public static int Widget_AppCompat_Button_Borderless_Colored = 2131427859;
		public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131427860;
		public static int Widget_AppCompat_Button_Colored = 2131427861;
		public static int Widget_AppCompat_Button_Small = 2131427862;
		public static int Widget_AppCompat_ButtonBar = 2131427863;
		public static int Widget_AppCompat_ButtonBar_AlertDialog = 2131427864;
		public static int Widget_AppCompat_CompoundButton_CheckBox = 2131427865;
		public static int Widget_AppCompat_CompoundButton_RadioButton = 2131427866;
		public static int Widget_AppCompat_CompoundButton_Switch = 2131427867;
		public static int Widget_AppCompat_DrawerArrowToggle = 2131427868;
		public static int Widget_AppCompat_DropDownItem_Spinner = 2131427869;
		public static int Widget_AppCompat_EditText = 2131427870;
		public static int Widget_AppCompat_ImageButton = 2131427871;
		public static int Widget_AppCompat_Light_ActionBar = 2131427872;
		public static int Widget_AppCompat_Light_ActionBar_Solid = 2131427873;
		public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131427874;
		public static int Widget_AppCompat_Light_ActionBar_TabBar = 2131427875;
		public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131427876;
		public static int Widget_AppCompat_Light_ActionBar_TabText = 2131427877;
		public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427878;
		public static int Widget_AppCompat_Light_ActionBar_TabView = 2131427879;
		public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131427880;
		public static int Widget_AppCompat_Light_ActionButton = 2131427881;
		public static int Widget_AppCompat_Light_ActionButton_CloseMode = 2131427882;
		public static int Widget_AppCompat_Light_ActionButton_Overflow = 2131427883;
		public static int Widget_AppCompat_Light_ActionMode_Inverse = 2131427884;
		public static int Widget_AppCompat_Light_ActivityChooserView = 2131427885;
		public static int Widget_AppCompat_Light_AutoCompleteTextView = 2131427886;
		public static int Widget_AppCompat_Light_DropDownItem_Spinner = 2131427887;
		public static int Widget_AppCompat_Light_ListPopupWindow = 2131427888;
		public static int Widget_AppCompat_Light_ListView_DropDown = 2131427889;
		public static int Widget_AppCompat_Light_PopupMenu = 2131427890;
		public static int Widget_AppCompat_Light_PopupMenu_Overflow = 2131427891;
		public static int Widget_AppCompat_Light_SearchView = 2131427892;
		public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131427893;
		public static int Widget_AppCompat_ListMenuView = 2131427894;
		public static int Widget_AppCompat_ListPopupWindow = 2131427895;
		public static int Widget_AppCompat_ListView = 2131427896;
		public static int Widget_AppCompat_ListView_DropDown = 2131427897;
		public static int Widget_AppCompat_ListView_Menu = 2131427898;
		public static int Widget_AppCompat_PopupMenu = 2131427899;
		public static int Widget_AppCompat_PopupMenu_Overflow = 2131427900;
		public static int Widget_AppCompat_PopupWindow = 2131427901;
		public static int Widget_AppCompat_ProgressBar = 2131427902;
		public static int Widget_AppCompat_ProgressBar_Horizontal = 2131427903;
		public static int Widget_AppCompat_RatingBar = 2131427904;
		public static int Widget_AppCompat_RatingBar_Indicator = 2131427905;
		public static int Widget_AppCompat_RatingBar_Small = 2131427906;
		/**
		 * Last field, at 2131427907, the highest value in the class. With the lowest at
		 * 2131427333, the values cover 575 integers, but only some of those integers are used.
		 */
		public static int Widget_AppCompat_SearchView = 2131427907;
	}

}
