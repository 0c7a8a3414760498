package com.taobao.ju.android.live;

// Generated resource-reference class. The nested style class holds resource id constants,
// each used to look up a theme or style.
public final class R {
    public static final class style {
        public static int AppBaseTheme=2131296420;

        public static int AppTheme=2131296421;

        public static int Base_Widget_AppCompat_Light_ActionBar_TabText=2131296526;

        public static int DialogAnimation=2131296319;

        public static int FlybirdAppTheme=2131296787;

        public static int JhsActionBarStyle_Transparent=2131296384;

        public static int JhsActionBarStyle_Transparent_TitleTextStyle=2131296385;

        public static int JhsAnimationFade=2131296278;

        public static int JhsBrandCateWindow=2131296338;

        public static int JhsButton_FullScreen=2131296388;

        public static int JhsButton_HalfScreen=2131296387;

        public static int JhsButton_MatchScreen=2131296389;

        public static int JhsButton_Normal=2131296386;

        public static int JhsButton_NormalGray=2131296390;

        public static int JhsCustomDialog=2131296315;

        public static int JhsCustomTabPageIndicator=2131296362;

        public static int JhsDetailTab=2131296367;

        public static int JhsDetailTabPageIndicator=2131296368;

        public static int JhsFloatViewAnim=2131296360;

        public static int JhsHomeTab=2131296369;

        public static int JhsHomeTabPageIndicator=2131296370;

        public static int JhsJhsTvAtmosphere=2131296335;

        public static int JhsJuDialog=2131296280;

        public static int JhsJuTouTab=2131296372;

        public static int JhsJuTouTab2=2131296256;

        public static int JhsJuiAnimationFade=2131296268;

        public static int JhsJuiDetailTab=2131296271;

        public static int JhsJuiDetailTabPageIndicator=2131296272;

        public static int JhsJuiDetailTransparentTheme=2131296270;

        public static int JhsJuiJuDialog=2131296269;

        public static int JhsJuiWidget=2131296264;

        public static int JhsJuiWidget_Share=2131296265;

        public static int JhsJuiWidget_Share_Icon=2131296266;

        public static int JhsJuiWidget_Share_Text=2131296267;

        public static int JhsJutouCustomTabPageIndicator=2131296373;

        public static int JhsJutouCustomTabPageIndicator2=2131296257;

        public static int JhsLiveProgressLoading=638058499;

        public static int JhsLoadingDialog1=2131296281;

        public static int JhsNotificationText=2131296376;

        public static int JhsNotificationTitle=2131296377;

        public static int JhsPinPaiTuanCustomTabPageIndicator=2131296371;

        public static int JhsPinPaiTuanTab=2131296366;

        public static int JhsSearchBar=2131296374;

        public static int JhsSearchBar_EditText=2131296375;

        public static int JhsShareDialog=2131296279;

        public static int JhsTBDialog=2131296395;

        public static int JhsTBDialog1=2131296396;

        public static int JhsTPasswordDialog=2131296378;

        public static int JhsTextAppearance=2131296326;

        public static int JhsTextAppearance_About=2131296349;

        public static int JhsTextAppearance_About_Content=2131296351;

        public static int JhsTextAppearance_About_Title=2131296350;

        public static int JhsTextView_SectionText=2131296397;

        public static int JhsTextView_SettingsSectionTitle=2131296394;

        public static int JhsTextView_SpinnerNormal=2131296393;

        public static int JhsTextView_SubText1=2131296398;

        public static int JhsTextView_SubText2=2131296399;

        public static int JhsTextView_SubText3=2131296400;

        public static int JhsTextView_SubTitle=2131296391;

        public static int JhsTextView_SubTitle2=2131296392;

        public static int JhsTheme_Ju2=2131296383;

        public static int JhsTheme_Ju2BizCommon=2131296412;

        public static int JhsTheme_Ju2BizCommon_ActivityAnimation=2131296414;

        public static int JhsTheme_Ju2BizCommon_Splash=2131296413;

        public static int JhsTheme_Ju2_ActivityAnimation=2131296403;

        public static int JhsTheme_Ju2_GuideTransparent=2131296407;

        public static int JhsTheme_Ju2_Shortcut=2131296406;

        public static int JhsTheme_Ju2_Splash=2131296402;

        public static int JhsTheme_Ju2_TranslucentDecor=2131296325;

        public static int JhsTheme_Ju2_Transparent=2131296401;

        public static int JhsTheme_Lottery=2131296405;

        public static int JhsTheme_ScrollIndicatorStyle=2131296363;

        public static int JhsTipsWindow=2131296336;

        public static int JhsTransparentTheme=2131296361;

        public static int JhsVoiceActivityAnimation=2131296316;

        public static int JhsWidget=2131296282;

        public static int JhsWidget_Address=2131296327;

        public static int JhsWidget_Address_Hint=2131296328;

        public static int JhsWidget_Address_Item=2131296329;

        public static int JhsWidget_Address_SwitchButton=2131296330;

        public static int JhsWidget_JuActionBar=2131296298;

        public static int JhsWidget_JuActionBar_Button=2131296299;

        public static int JhsWidget_JuActionBar_Button_ImageView=2131296304;

        public static int JhsWidget_JuActionBar_Button_RL=2131296300;

        public static int JhsWidget_JuActionBar_Button_RL_Left=2131296301;

        public static int JhsWidget_JuActionBar_Button_RL_Right=2131296302;

        public static int JhsWidget_JuActionBar_Button_TextView=2131296303;

        public static int JhsWidget_JuButton=2131296290;

        public static int JhsWidget_JuButton_StyleBlue=2131296292;

        public static int JhsWidget_JuButton_StyleGreen=2131296295;

        public static int JhsWidget_JuButton_StyleLightOrange=2131296294;

        public static int JhsWidget_JuButton_StyleOrange=2131296293;

        public static int JhsWidget_JuButton_StylePink=2131296297;

        public static int JhsWidget_JuButton_StyleRed=2131296291;

        public static int JhsWidget_JuButton_StyleWhite=2131296296;

        public static int JhsWidget_JuListView=2131296404;

        public static int JhsWidget_JuListViewBizCommon=2131296415;

        public static int JhsWidget_Login=2131296273;

        public static int JhsWidget_Login_ActionBG=2131296277;

        public static int JhsWidget_Login_EditTextItem=2131296274;

        public static int JhsWidget_Login_Icon=2131296276;

        public static int JhsWidget_MainBottomTab=2131296408;

        public static int JhsWidget_MainBottomTab_Icon=2131296410;

        public static int JhsWidget_MainBottomTab_RL=2131296411;

        public static int JhsWidget_MainBottomTab_Text=2131296409;

        public static int JhsWidget_MyJu=2131296320;

        public static int JhsWidget_MyJuAddress=2131296331;

        public static int JhsWidget_MyJuAddress_Action=2131296333;

        public static int JhsWidget_MyJuAddress_ActionBG=2131296332;

        public static int JhsWidget_MyJuAddress_Action_Arrow=2131296334;

        public static int JhsWidget_MyJu_Action=2131296322;

        public static int JhsWidget_MyJu_ActionBG=2131296321;

        public static int JhsWidget_MyJu_ActionBGB=2131296341;

        public static int JhsWidget_MyJu_ActionBGN=2131296340;

        public static int JhsWidget_MyJu_Action_Arrow=2131296324;

        public static int JhsWidget_MyJu_Action_Item=2131296323;

        public static int JhsWidget_MyJu_Action_OrderNum=2131296346;

        public static int JhsWidget_MyJu_Action_SettingArrow=2131296345;

        public static int JhsWidget_MyJu_Action_SettingItem=2131296343;

        public static int JhsWidget_MyJu_Item=2131296342;

        public static int JhsWidget_MyJu_ItemDescribe=2131296344;

        public static int JhsWidget_MyJu_UserBuyInfo=2131296348;

        public static int JhsWidget_MyJu_UserOrderInfo=2131296339;

        public static int JhsWidget_News=2131296305;

        public static int JhsWidget_News_Arrow=2131296311;

        public static int JhsWidget_News_Base=2131296306;

        public static int JhsWidget_News_BottomLine=2131296310;

        public static int JhsWidget_News_Content=2131296308;

        public static int JhsWidget_News_Icon=2131296307;

        public static int JhsWidget_News_TopLine=2131296309;

        public static int JhsWidget_NotificationShortcut=2131296379;

        public static int JhsWidget_NotificationShortcut_Image=2131296381;

        public static int JhsWidget_NotificationShortcut_Logo=2131296382;

        public static int JhsWidget_NotificationShortcut_Text=2131296380;

        public static int JhsWidget_Pop=2131296312;

        public static int JhsWidget_Pop_Item=2131296313;

        public static int JhsWidget_Pop_Tool=2131296314;

        public static int JhsWidget_ScrollIndicatorStyle=2131296365;

        public static int JhsWidget_SearchEdit=2131296275;

        public static int JhsWidget_Share=2131296287;

        public static int JhsWidget_Share_Icon=2131296288;

        public static int JhsWidget_Share_Text=2131296289;

        public static int JhsWidget_SortTab=2131296283;

        public static int JhsWidget_SortTab_Icon=2131296285;

        public static int JhsWidget_SortTab_RL=2131296286;

        public static int JhsWidget_SortTab_Text=2131296284;

        public static int JhsWidget_Spacing=2131296347;

        public static int JhsWidget_TabPageIndicator=2131296364;

        public static int JhsWidget_Trade=2131296353;

        public static int JhsWidget_Trade_Block=2131296356;

        public static int JhsWidget_Trade_BlockTitle=2131296357;

        public static int JhsWidget_Trade_Hint=2131296354;

        public static int JhsWidget_Trade_Info=2131296355;

        public static int JhsWidget_Trade_SkuItemText=2131296359;

        public static int JhsWidget_Trade_SkuItemTitle=2131296358;

        public static int JhsshortcutExitAnimation=2131296337;

        public static int Jhsuser_top_title_font=2131296352;

        public static int LoginDialogTheme=2131296803;

        public static int MiniAppPayTheme=2131296790;

        public static int MspAppBaseTheme=2131296779;

        public static int MspAppPayTheme=2131296781;

        public static int MspAppTheme=2131296780;

        public static int MspTransparent=2131296789;

        public static int Platform_AppCompat=2131296443;

        public static int Platform_AppCompat_Light=2131296444;

        public static int Platform_ThemeOverlay_AppCompat=2131296542;

        public static int Platform_ThemeOverlay_AppCompat_Dark=2131296543;

        public static int Platform_ThemeOverlay_AppCompat_Light=2131296544;

        public static int AlertDialog_AppCompat=2131296555;

        public static int AlertDialog_AppCompat_Light=2131296556;

        public static int Animation_AppCompat_Dialog=2131296557;

        public static int Animation_AppCompat_DropDownUp=2131296558;

        public static int Animation_Design_BottomSheetDialog=2131296755;

        public static int Base_AlertDialog_AppCompat=2131296559;

        public static int Base_AlertDialog_AppCompat_Light=2131296560;

        public static int Base_Animation_AppCompat_Dialog=2131296561;

        public static int Base_Animation_AppCompat_DropDownUp=2131296562;

        public static int Base_DialogWindowTitle_AppCompat=2131296563;

        public static int Base_DialogWindowTitleBackground_AppCompat=2131296564;

        public static int Base_TextAppearance_AppCompat=2131296474;

        public static int Base_TextAppearance_AppCompat_Body1=2131296475;

        public static int Base_TextAppearance_AppCompat_Body2=2131296476;

        public static int Base_TextAppearance_AppCompat_Button=2131296452;

        public static int Base_TextAppearance_AppCompat_Caption=2131296477;

        public static int Base_TextAppearance_AppCompat_Display1=2131296478;

        public static int Base_TextAppearance_AppCompat_Display2=2131296479;

        public static int Base_TextAppearance_AppCompat_Display3=2131296480;

        public static int Base_TextAppearance_AppCompat_Display4=2131296481;

        public static int Base_TextAppearance_AppCompat_Headline=2131296482;

        public static int Base_TextAppearance_AppCompat_Inverse=2131296431;

        public static int Base_TextAppearance_AppCompat_Large=2131296483;

        public static int Base_TextAppearance_AppCompat_Large_Inverse=2131296432;

        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=2131296484;

        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=2131296485;

        public static int Base_TextAppearance_AppCompat_Medium=2131296486;

        public static int Base_TextAppearance_AppCompat_Medium_Inverse=2131296433;

        public static int Base_TextAppearance_AppCompat_Menu=2131296487;

        public static int Base_TextAppearance_AppCompat_SearchResult=2131296565;

        public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle=2131296488;

        public static int Base_TextAppearance_AppCompat_SearchResult_Title=2131296489;

        public static int Base_TextAppearance_AppCompat_Small=2131296490;

        public static int Base_TextAppearance_AppCompat_Small_Inverse=2131296434;

        public static int Base_TextAppearance_AppCompat_Subhead=2131296491;

        public static int Base_TextAppearance_AppCompat_Subhead_Inverse=2131296435;

        public static int Base_TextAppearance_AppCompat_Title=2131296492;

        public static int Base_TextAppearance_AppCompat_Title_Inverse=2131296436;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=2131296547;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=2131296493;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=2131296494;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=2131296495;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=2131296496;

        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=2131296497;

        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=2131296498;

        public static int Base_TextAppearance_AppCompat_Widget_Button=2131296499;

        public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse=2131296548;

        public static int Base_TextAppearance_AppCompat_Widget_DropDownItem=2131296566;

        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=2131296500;

        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=2131296501;

        public static int Base_TextAppearance_AppCompat_Widget_Switch=2131296502;

        public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=2131296503;

        public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=2131296567;

        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=2131296504;

        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=2131296505;

        public static int Base_ThemeOverlay_AppCompat=2131296578;

        public static int Base_ThemeOverlay_AppCompat_ActionBar=2131296579;

        public static int Base_ThemeOverlay_AppCompat_Dark=2131296580;

        public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar=2131296581;

        public static int Base_ThemeOverlay_AppCompat_Light=2131296582;

        public static int Base_Theme_AppCompat=2131296506;

        public static int Base_Theme_AppCompat_CompactMenu=2131296568;

        public static int Base_Theme_AppCompat_Dialog=2131296437;

        public static int Base_Theme_AppCompat_DialogWhenLarge=2131296572;

        public static int Base_Theme_AppCompat_Dialog_Alert=2131296569;

        public static int Base_Theme_AppCompat_Dialog_FixedSize=2131296570;

        public static int Base_Theme_AppCompat_Dialog_MinWidth=2131296571;

        public static int Base_Theme_AppCompat_Light=2131296507;

        public static int Base_Theme_AppCompat_Light_DarkActionBar=2131296573;

        public static int Base_Theme_AppCompat_Light_Dialog=2131296438;

        public static int Base_Theme_AppCompat_Light_DialogWhenLarge=2131296577;

        public static int Base_Theme_AppCompat_Light_Dialog_Alert=2131296574;

        public static int Base_Theme_AppCompat_Light_Dialog_FixedSize=2131296575;

        public static int Base_Theme_AppCompat_Light_Dialog_MinWidth=2131296576;

        public static int Base_V11_Theme_AppCompat_Dialog=2131296439;

        public static int Base_V11_Theme_AppCompat_Light_Dialog=2131296440;

        public static int Base_V12_Widget_AppCompat_AutoCompleteTextView=2131296448;

        public static int Base_V12_Widget_AppCompat_EditText=2131296449;

        public static int Base_V21_Theme_AppCompat=2131296508;

        public static int Base_V21_Theme_AppCompat_Dialog=2131296509;

        public static int Base_V21_Theme_AppCompat_Light=2131296510;

        public static int Base_V21_Theme_AppCompat_Light_Dialog=2131296511;

        public static int Base_V22_Theme_AppCompat=2131296545;

        public static int Base_V22_Theme_AppCompat_Light=2131296546;

        public static int Base_V23_Theme_AppCompat=2131296549;

        public static int Base_V23_Theme_AppCompat_Light=2131296550;

        public static int Base_V7_Theme_AppCompat=2131296583;

        public static int Base_V7_Theme_AppCompat_Dialog=2131296584;

        public static int Base_V7_Theme_AppCompat_Light=2131296585;

        public static int Base_V7_Theme_AppCompat_Light_Dialog=2131296586;

        public static int Base_V7_Widget_AppCompat_AutoCompleteTextView=2131296587;

        public static int Base_V7_Widget_AppCompat_EditText=2131296588;

        public static int Base_Widget_AppCompat_ActionBar=2131296589;

        public static int Base_Widget_AppCompat_ActionBar_Solid=2131296590;

        public static int Base_Widget_AppCompat_ActionBar_TabBar=2131296591;

        public static int Base_Widget_AppCompat_ActionBar_TabText=2131296512;

        public static int Base_Widget_AppCompat_ActionBar_TabView=2131296513;

        public static int Base_Widget_AppCompat_ActionButton=2131296514;

        public static int Base_Widget_AppCompat_ActionButton_CloseMode=2131296515;

        public static int Base_Widget_AppCompat_ActionButton_Overflow=2131296516;

        public static int Base_Widget_AppCompat_ActionMode=2131296592;

        public static int Base_Widget_AppCompat_ActivityChooserView=2131296593;

        public static int Base_Widget_AppCompat_AutoCompleteTextView=2131296450;

        public static int Base_Widget_AppCompat_Button=2131296517;

        public static int Base_Widget_AppCompat_Button_Borderless=2131296518;

        public static int Base_Widget_AppCompat_Button_Borderless_Colored=2131296519;

        public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=2131296594;

        public static int Base_Widget_AppCompat_Button_Colored=2131296551;

        public static int Base_Widget_AppCompat_Button_Small=2131296520;

        public static int Base_Widget_AppCompat_ButtonBar=2131296521;

        public static int Base_Widget_AppCompat_ButtonBar_AlertDialog=2131296595;

        public static int Base_Widget_AppCompat_CompoundButton_CheckBox=2131296522;

        public static int Base_Widget_AppCompat_CompoundButton_RadioButton=2131296523;

        public static int Base_Widget_AppCompat_CompoundButton_Switch=2131296596;

        public static int Base_Widget_AppCompat_DrawerArrowToggle=2131296597;

        public static int Base_Widget_AppCompat_DrawerArrowToggle_Common=2131296598;

        public static int Base_Widget_AppCompat_DropDownItem_Spinner=2131296524;

        public static int Base_Widget_AppCompat_EditText=2131296451;

        public static int Base_Widget_AppCompat_ImageButton=2131296525;

        public static int Base_Widget_AppCompat_Light_ActionBar=2131296599;

        public static int Base_Widget_AppCompat_Light_ActionBar_Solid=2131296600;

        public static int Base_Widget_AppCompat_Light_ActionBar_TabBar=2131296601;

        public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=2131296527;

        public static int Base_Widget_AppCompat_Light_ActionBar_TabView=2131296528;

        public static int Base_Widget_AppCompat_Light_PopupMenu=2131296529;

        public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow=2131296530;

        public static int Base_Widget_AppCompat_ListPopupWindow=2131296531;

        public static int Base_Widget_AppCompat_ListView=2131296532;

        public static int Base_Widget_AppCompat_ListView_DropDown=2131296533;

        public static int Base_Widget_AppCompat_ListView_Menu=2131296534;

        public static int Base_Widget_AppCompat_PopupMenu=2131296535;

        public static int Base_Widget_AppCompat_PopupMenu_Overflow=2131296536;

        public static int Base_Widget_AppCompat_PopupWindow=2131296602;

        public static int Base_Widget_AppCompat_ProgressBar=2131296441;

        public static int Base_Widget_AppCompat_ProgressBar_Horizontal=2131296442;

        public static int Base_Widget_AppCompat_RatingBar=2131296537;

        public static int Base_Widget_AppCompat_RatingBar_Indicator=2131296552;

        public static int Base_Widget_AppCompat_RatingBar_Small=2131296553;

        public static int Base_Widget_AppCompat_SearchView=2131296603;

        public static int Base_Widget_AppCompat_SearchView_ActionBar=2131296604;

        public static int Base_Widget_AppCompat_SeekBar=2131296538;

        public static int Base_Widget_AppCompat_Spinner=2131296539;

        public static int Base_Widget_AppCompat_Spinner_Underlined=2131296554;

        public static int Base_Widget_AppCompat_TextView_SpinnerItem=2131296540;

        public static int Base_Widget_AppCompat_Toolbar=2131296605;

        public static int Base_Widget_AppCompat_Toolbar_Button_Navigation=2131296541;

        public static int Base_Widget_Design_TabLayout=2131296756;

        public static int Button_Normal=2131296424;

        public static int Button_NormalGray=2131296425;

        public static int CartDialog=2131296423;
    }

}
