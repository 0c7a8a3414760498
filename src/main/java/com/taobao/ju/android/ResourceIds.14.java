/*
 * Holds a table of named integer values for one program, kept in two nested holder classes, Dimen
 * and Color2, with no methods and no logic. Callers read a value by its qualified name, as in
 * ResourceIds.Dimen.uik_toastRadius, and get the int assigned here. The classes share no state
 * beyond these static fields. Each nested class is initialized separately by the JVM the first
 * time one of its fields is read, so reading a Dimen field never initializes Color2. Within each
 * class the fields are listed by name in character-code order, with capitals before lowercase and
 * digits and capitals before underscores. Numeric order can therefore differ from the order of the
 * lines.
 */
package com.taobao.ju.android;

/**
 * The outer class is final and declares no fields of its own, so it only serves as a namespace for
 * the two nested classes. Those classes are static, so no ResourceIds instance is ever needed to
 * reach them.
 */
public final class ResourceIds {
	/**
	 * Holds 102 fields whose values form one unbroken run, rising by exactly one per line from
	 * 2131362460 to 2131362561. As a check, 2131362561 minus 2131362460 is 101, plus one gives
	 * 102, which matches the number of declarations. The fields are public static but not final,
	 * so they are not compile-time constants. Callers compile to a field read rather than a copied
	 * literal, and any code may reassign a field, after which every later read sees the new value.
	 */
	public static final class Dimen {
		/**
		 * This is the lowest value in Dimen. Because the run is consecutive, the nth field below
		 * has a value n higher; for example, tooltip_y_offset_touch, seven lines further on, holds
		 * 2131362460 + 7 = 2131362467.
		 */
		public static int tooltip_corner_radius                     = 2131362460;
		public static int tooltip_horizontal_padding                = 2131362461;
		public static int tooltip_margin                            = 2131362462;
		public static int tooltip_precise_anchor_extra_offset       = 2131362463;
		public static int tooltip_precise_anchor_threshold          = 2131362464;
		public static int tooltip_vertical_padding                  = 2131362465;
		public static int tooltip_y_offset_non_touch                = 2131362466;
		public static int tooltip_y_offset_touch                    = 2131362467;
		/**
		 * The uik_ names start here at 2131362468, one above the last tooltip_ value, so the name
		 * groups share the single run with no gap between them. The capitalized uik_Album names
		 * come before uik_choice because capital letters sort before lowercase ones.
		 */
		public static int uik_AlbumBottomBarHeight                  = 2131362468;
		public static int uik_AlbumBottomBarPaddingHorizontal       = 2131362469;
		public static int uik_choice_height                         = 2131362470;
		public static int uik_choice_padding                        = 2131362471;
		public static int uik_choice_text_size                      = 2131362472;
		public static int uik_choice_width                          = 2131362473;
		public static int uik_divider_height                        = 2131362474;
		/**
		 * The uik_error group runs from 2131362475 to 2131362489, which is fifteen consecutive
		 * values. Its order is purely by name, so uik_errorIcon entries come before uik_errorSub,
		 * uik_errorText and uik_errorTitle.
		 */
		public static int uik_errorButtonHeight                     = 2131362475;
		public static int uik_errorButtonMargin                     = 2131362476;
		public static int uik_errorButtonRadius                     = 2131362477;
		public static int uik_errorButtonStroke                     = 2131362478;
		public static int uik_errorButtonTextSize                   = 2131362479;
		public static int uik_errorButtonWidth                      = 2131362480;
		public static int uik_errorIconFontSize                     = 2131362481;
		public static int uik_errorIconMarginBottom                 = 2131362482;
		public static int uik_errorIconMarginTop                    = 2131362483;
		public static int uik_errorIconSize                         = 2131362484;
		public static int uik_errorSubTitleHeight                   = 2131362485;
		/**
		 * This name is used exactly as spelled. A caller must write uik_errorSubTitleSzie to reach
		 * the value 2131362486.
		 */
		public static int uik_errorSubTitleSzie                     = 2131362486;
		public static int uik_errorTextMarginBottom                 = 2131362487;
		public static int uik_errorTitleHeight                      = 2131362488;
		public static int uik_errorTitleSize                        = 2131362489;
		public static int uik_immersive_action_bar_height           = 2131362490;
		/**
		 * The uik_md group spans 2131362491 through 2131362529, which is 39 fields. Name sorting
		 * places uik_mdBgCornerRadius before uik_mdBttonFrameVerticalPadding and then
		 * uik_mdButtonHeight, because g sorts before t and t before u.
		 */
		public static int uik_mdActionCornerRadius                  = 2131362491;
		public static int uik_mdBgCornerRadius                      = 2131362492;
		public static int uik_mdBttonFrameVerticalPadding           = 2131362493;
		public static int uik_mdButtonHeight                        = 2131362494;
		public static int uik_mdButtonInsetHorizontal               = 2131362495;
		public static int uik_mdButtonInsetVertical                 = 2131362496;
		public static int uik_mdButtonMinWidth                      = 2131362497;
		public static int uik_mdButtonPaddingFrameSide              = 2131362498;
		public static int uik_mdButtonPaddingHorizontal             = 2131362499;
		/**
		 * This is the longest name in the class. It still takes the next value in the run,
		 * 2131362500, so the wider column has no effect on numbering.
		 */
		public static int uik_mdButtonPaddingHorizontalInternalexternal = 2131362500;
		public static int uik_mdButtonPaddingVertical               = 2131362501;
		public static int uik_mdButtonTextPaddingHorizontal         = 2131362502;
		public static int uik_mdButtonTextSize                      = 2131362503;
		public static int uik_mdCardMarginBottom                    = 2131362504;
		public static int uik_mdContentPaddingBottom                = 2131362505;
		public static int uik_mdContentPaddingTop                   = 2131362506;
		public static int uik_mdContentTextSize                     = 2131362507;
		public static int uik_mdDialogFrameMargin                   = 2131362508;
		public static int uik_mdDividerHeight                       = 2131362509;
		public static int uik_mdIconMargin                          = 2131362510;
		public static int uik_mdIconMaxSize                         = 2131362511;
		public static int uik_mdListItemControlMargin               = 2131362512;
		public static int uik_mdListItemHeight                      = 2131362513;
		public static int uik_mdListItemMarginLeft                  = 2131362514;
		public static int uik_mdListItemTextSize                    = 2131362515;
		public static int uik_mdListItemVerticalMargin              = 2131362516;
		public static int uik_mdListItemVerticalMarginChoice        = 2131362517;
		public static int uik_mdMaxBoundedHeight                    = 2131362518;
		public static int uik_mdMaxCardHeight                       = 2131362519;
		public static int uik_mdMaxCardWidth                        = 2131362520;
		public static int uik_mdNeutralButtonMargin                 = 2131362521;
		public static int uik_mdSimpleItemHeight                    = 2131362522;
		public static int uik_mdSimpleListIcon                      = 2131362523;
		public static int uik_mdSimpleListIconMargin                = 2131362524;
		public static int uik_mdSimpleListTextSize                  = 2131362525;
		public static int uik_mdTitleFrameMarginBottom              = 2131362526;
		public static int uik_mdTitleFrameMarginBottomLess          = 2131362527;
		public static int uik_mdTitleTextSize                       = 2131362528;
		public static int uik_mdTitleVerticalPadding                = 2131362529;
		/**
		 * The progress names sort as Bar, then Size, then Text, then _light, because capital B, S
		 * and T all come before the underscore. That gives progressBarMarginBottom 2131362530 and
		 * progress_light_width 2131362535.
		 */
		public static int uik_progressBarMarginBottom               = 2131362530;
		public static int uik_progressBarMarginTop                  = 2131362531;
		public static int uik_progressSize                          = 2131362532;
		public static int uik_progressTextSize                      = 2131362533;
		public static int uik_progress_light_height                 = 2131362534;
		public static int uik_progress_light_width                  = 2131362535;
		public static int uik_ringSize                              = 2131362536;
		public static int uik_ringWidth                             = 2131362537;
		/**
		 * The numbered spacing names map to 2131362537 plus their suffix. For example,
		 * uik_spacing_3 is 2131362537 + 3 = 2131362540, and uik_spacing_5 ends that group at
		 * 2131362542.
		 */
		public static int uik_spacing_1                             = 2131362538;
		public static int uik_spacing_2                             = 2131362539;
		public static int uik_spacing_3                             = 2131362540;
		public static int uik_spacing_4                             = 2131362541;
		public static int uik_spacing_5                             = 2131362542;
		/**
		 * The uik_tbSnackbar group covers 2131362543 to 2131362550, which is eight values.
		 * PaddingVertical2lines follows PaddingVertical because a longer name with the same start
		 * sorts after the shorter one.
		 */
		public static int uik_tbSnackbarActionMinHeight             = 2131362543;
		public static int uik_tbSnackbarActionMinWidth              = 2131362544;
		public static int uik_tbSnackbarMargin                      = 2131362545;
		public static int uik_tbSnackbarPaddingHorizontal           = 2131362546;
		public static int uik_tbSnackbarPaddingVertical             = 2131362547;
		public static int uik_tbSnackbarPaddingVertical2lines       = 2131362548;
		public static int uik_tbSnackbarRadius                      = 2131362549;
		public static int uik_tbSnackbarTextSize                    = 2131362550;
		public static int uik_toastHeight                           = 2131362551;
		public static int uik_toastPadding                          = 2131362552;
		public static int uik_toastRadius                           = 2131362553;
		/**
		 * The uikit_ names come after every uik_ name because the underscore in uik_ sorts before
		 * the i in uikit. Each uikit_TS_n holds 2131362554 + n, so uikit_TS_0 is 2131362554.
		 */
		public static int uikit_TS_0                                = 2131362554;
		public static int uikit_TS_1                                = 2131362555;
		public static int uikit_TS_2                                = 2131362556;
		public static int uikit_TS_3                                = 2131362557;
		public static int uikit_TS_4                                = 2131362558;
		public static int uikit_TS_5                                = 2131362559;
		public static int uikit_TS_6                                = 2131362560;
		/**
		 * At 2131362561 this is the last and highest value in Dimen. It is 2131362554 + 7, closing
		 * the uikit_TS_ sequence.
		 */
		public static int uikit_TS_7                                = 2131362561;
	}
	
	/**
	 * Holds 289 fields whose values fall into two separate runs. The low run goes from 2131623937
	 * to 2131624202 and covers 266 fields. The high run goes from 2131624479 to 2131624501 and
	 * covers 23 fields. Because lines are ordered by name, fields from the high run appear
	 * scattered among low-run fields, so a value's position in the list cannot be worked out from
	 * its number. Like Dimen, these fields are static but not final, and they can be reassigned at
	 * run time.
	 */
	public static final class Color2 {
		/**
		 * This is the lowest value in Color2. The capitalized names on these first fifteen lines
		 * take 2131623937 through 2131623951 and come before every lowercase name.
		 */
		public static int DialogTextColor                          = 2131623937;
		public static int PT_F_K                                   = 2131623938;
		public static int PT_F_L                                   = 2131623939;
		public static int PT_F_M                                   = 2131623940;
		public static int TC_A_A                                   = 2131623941;
		public static int TC_A_B                                   = 2131623942;
		public static int TC_A_C                                   = 2131623943;
		public static int TC_A_D                                   = 2131623944;
		public static int TC_A_E                                   = 2131623945;
		public static int TC_A_F                                   = 2131623946;
		public static int TC_A_G                                   = 2131623947;
		public static int TC_A_H                                   = 2131623948;
		public static int TC_D_D                                   = 2131623949;
		public static int TextColorBlack                           = 2131623950;
		public static int TextColorGray                            = 2131623951;
		/**
		 * The high run starts here at 2131624479. The next six abc_ lines continue it through
		 * 2131624485 before the list switches back to the low run.
		 */
		public static int abc_background_cache_hint_selector_material_dark = 2131624479;
		public static int abc_background_cache_hint_selector_material_light = 2131624480;
		public static int abc_btn_colored_borderless_text_material  = 2131624481;
		public static int abc_btn_colored_text_material             = 2131624482;
		public static int abc_color_highlight_material              = 2131624483;
		public static int abc_hint_foreground_material_dark         = 2131624484;
		public static int abc_hint_foreground_material_light        = 2131624485;
		/**
		 * This line sits between high-run neighbours, 2131624485 above and 2131624486 below, but
		 * its own value, 2131623952, continues the low run straight after TextColorGray at
		 * 2131623951.
		 */
		public static int abc_input_method_navigation_guard         = 2131623952;
		public static int abc_primary_text_disable_only_material_dark = 2131624486;
		public static int abc_primary_text_disable_only_material_light = 2131624487;
		public static int abc_primary_text_material_dark            = 2131624488;
		public static int abc_primary_text_material_light           = 2131624489;
		public static int abc_search_url_text                       = 2131624490;
		/**
		 * The three abc_search_url_text_ variants take the low-run values 2131623953 to
		 * 2131623955. Their shorter parent name, abc_search_url_text, belongs to the high run at
		 * 2131624490.
		 */
		public static int abc_search_url_text_normal                = 2131623953;
		public static int abc_search_url_text_pressed               = 2131623954;
		public static int abc_search_url_text_selected              = 2131623955;
		public static int abc_secondary_text_material_dark          = 2131624491;
		public static int abc_secondary_text_material_light         = 2131624492;
		public static int abc_tint_btn_checkable                    = 2131624493;
		public static int abc_tint_default                          = 2131624494;
		public static int abc_tint_edittext                         = 2131624495;
		public static int abc_tint_seek_thumb                       = 2131624496;
		public static int abc_tint_spinner                          = 2131624497;
		public static int abc_tint_switch_track                     = 2131624498;
		/**
		 * In the material pairs of the low run, the _light entry holds the _dark value plus one.
		 * Here the accent pair is 2131623956 and 2131623957, and the background_material pair is
		 * 2131623967 and 2131623968.
		 */
		public static int accent_material_dark                      = 2131623956;
		public static int accent_material_light                     = 2131623957;
		public static int actionBarBgColor                         = 2131623958;
		public static int actionBarIconColor                       = 2131623959;
		public static int avsdk_progress                            = 2131623960;
		public static int avsdk_white_a                             = 2131623961;
		public static int avsdk_white_b                             = 2131623962;
		/**
		 * The name background sorts before backgroundCatColor, which in turn sorts before
		 * background_floating_material_dark. A prefix sorts first, and capital C comes before the
		 * underscore, which gives the consecutive values 2131623963, 2131623964 and 2131623965.
		 */
		public static int background                               = 2131623963;
		public static int backgroundCatColor                       = 2131623964;
		public static int background_floating_material_dark         = 2131623965;
		public static int background_floating_material_light        = 2131623966;
		public static int background_material_dark                  = 2131623967;
		public static int background_material_light                 = 2131623968;
		public static int bright_foreground_disabled_material_dark  = 2131623969;
		public static int bright_foreground_disabled_material_light = 2131623970;
		public static int bright_foreground_inverse_material_dark   = 2131623971;
		public static int bright_foreground_inverse_material_light  = 2131623972;
		public static int bright_foreground_material_dark           = 2131623973;
		public static int bright_foreground_material_light          = 2131623974;
		public static int bs_dark_divider_color                     = 2131623975;
		public static int bs_divider_color                          = 2131623976;
		public static int button_material_dark                      = 2131623977;
		public static int button_material_light                     = 2131623978;
		public static int cardview_dark_background                  = 2131623979;
		public static int cardview_light_background                 = 2131623980;
		public static int cardview_shadow_end_color                 = 2131623981;
		public static int cardview_shadow_start_color               = 2131623982;
		/**
		 * The three color-prefixed names take 2131623983 to 2131623985, in the order Accent,
		 * Primary, PrimaryDark, following name order.
		 */
		public static int colorAccent                               = 2131623983;
		public static int colorPrimary                              = 2131623984;
		public static int colorPrimaryDark                          = 2131623985;
		public static int common_background_color_gray              = 2131623986;
		public static int default_circle_indicator_fill_color       = 2131623987;
		public static int default_circle_indicator_page_color       = 2131623988;
		public static int default_circle_indicator_stroke_color     = 2131623989;
		public static int default_line_indicator_selected_color     = 2131623990;
		public static int default_line_indicator_unselected_color   = 2131623991;
		public static int default_title_indicator_footer_color      = 2131623992;
		public static int default_title_indicator_selected_color    = 2131623993;
		public static int default_title_indicator_text_color        = 2131623994;
		public static int default_underline_indicator_selected_color = 2131623995;
		public static int design_bottom_navigation_shadow_color     = 2131623996;
		/**
		 * This is another high-run field, at 2131624499, placed between low-run values 2131623996
		 * and 2131623997. Those two neighbours stay consecutive with each other.
		 */
		public static int design_error                              = 2131624499;
		public static int design_fab_shadow_end_color               = 2131623997;
		public static int design_fab_shadow_mid_color               = 2131623998;
		public static int design_fab_shadow_start_color             = 2131623999;
		public static int design_fab_stroke_end_inner_color         = 2131624000;
		public static int design_fab_stroke_end_outer_color         = 2131624001;
		public static int design_fab_stroke_top_inner_color         = 2131624002;
		public static int design_fab_stroke_top_outer_color         = 2131624003;
		public static int design_snackbar_background_color          = 2131624004;
		/**
		 * This is the second-to-last high-run value, 2131624500, listed between low-run values
		 * 2131624004 and 2131624005.
		 */
		public static int design_tint_password_toggle               = 2131624500;
		public static int detail_item_price_rate_text_color         = 2131624005;
		public static int dim_foreground_disabled_material_dark     = 2131624006;
		public static int dim_foreground_disabled_material_light    = 2131624007;
		public static int dim_foreground_material_dark              = 2131624008;
		public static int dim_foreground_material_light             = 2131624009;
		public static int dw_interactive_sdk_orange_a               = 2131624010;
		public static int dw_interactive_sdk_white_b                = 2131624011;
		public static int error_color_material                      = 2131624012;
		public static int foreground_material_dark                  = 2131624013;
		public static int foreground_material_light                 = 2131624014;
		public static int highlighted_text_material_dark            = 2131624015;
		public static int highlighted_text_material_light           = 2131624016;
		/**
		 * The jhs_ names fill the low run from 2131624017 to 2131624202, which is 186 values, plus
		 * one high-run field, for 187 lines in all. This line follows
		 * highlighted_text_material_light, at 2131624016, with no gap.
		 */
		public static int jhs_AliceBlue                             = 2131624017;
		public static int jhs_AntiqueWhite                          = 2131624018;
		public static int jhs_Aqua                                  = 2131624019;
		public static int jhs_Aquamarine                            = 2131624020;
		public static int jhs_Azure                                 = 2131624021;
		public static int jhs_Beige                                 = 2131624022;
		public static int jhs_Bisque                                = 2131624023;
		public static int jhs_Black                                 = 2131624024;
		public static int jhs_BlanchedAlmond                        = 2131624025;
		public static int jhs_Blue                                  = 2131624026;
		public static int jhs_BlueViolet                            = 2131624027;
		public static int jhs_Brown                                 = 2131624028;
		public static int jhs_BurlyWood                             = 2131624029;
		public static int jhs_C                                     = 2131624030;
		public static int jhs_C1                                    = 2131624031;
		public static int jhs_C_white                               = 2131624032;
		public static int jhs_CadetBlue                             = 2131624033;
		public static int jhs_Chartreuse                            = 2131624034;
		public static int jhs_Chocolate                             = 2131624035;
		public static int jhs_Coral                                 = 2131624036;
		public static int jhs_CornflowerBlue                        = 2131624037;
		public static int jhs_Cornsilk                              = 2131624038;
		public static int jhs_Crimson                               = 2131624039;
		public static int jhs_Cyan                                  = 2131624040;
		public static int jhs_D                                     = 2131624041;
		public static int jhs_DarkBlue                              = 2131624042;
		public static int jhs_DarkCyan                              = 2131624043;
		public static int jhs_DarkGoldenrod                         = 2131624044;
		public static int jhs_DarkGray                              = 2131624045;
		public static int jhs_DarkGreen                             = 2131624046;
		public static int jhs_DarkKhaki                             = 2131624047;
		public static int jhs_DarkMagenta                           = 2131624048;
		public static int jhs_DarkOliveGreen                        = 2131624049;
		public static int jhs_DarkOrange                            = 2131624050;
		public static int jhs_DarkOrchid                            = 2131624051;
		public static int jhs_DarkSalmon                            = 2131624052;
		public static int jhs_DarkSeaGreen                          = 2131624053;
		public static int jhs_DarkSlateBlue                         = 2131624054;
		public static int jhs_DarkSlateGray                         = 2131624055;
		public static int jhs_DarkTurquoise                         = 2131624056;
		public static int jhs_DarkViolet                            = 2131624057;
		public static int jhs_DeepPink                              = 2131624058;
		public static int jhs_DeepSkyBlue                           = 2131624059;
		public static int jhs_DimGray                               = 2131624060;
		public static int jhs_DodgerBlue                            = 2131624061;
		public static int jhs_FireBrick                             = 2131624062;
		public static int jhs_FloralWhite                           = 2131624063;
		public static int jhs_ForestGreen                           = 2131624064;
		public static int jhs_Fuchsia                               = 2131624065;
		public static int jhs_G                                     = 2131624066;
		public static int jhs_Gainsboro                             = 2131624067;
		public static int jhs_GhostWhite                            = 2131624068;
		public static int jhs_Gold                                  = 2131624069;
		public static int jhs_Goldenrod                             = 2131624070;
		public static int jhs_Gray                                  = 2131624071;
		public static int jhs_Green                                 = 2131624072;
		public static int jhs_GreenYellow                           = 2131624073;
		public static int jhs_Honeydew                              = 2131624074;
		public static int jhs_HotPink                               = 2131624075;
		public static int jhs_IndianRed                             = 2131624076;
		public static int jhs_Indigo                                = 2131624077;
		public static int jhs_Ivory                                 = 2131624078;
		public static int jhs_Khaki                                 = 2131624079;
		public static int jhs_Lavender                              = 2131624080;
		public static int jhs_LavenderBlush                         = 2131624081;
		public static int jhs_LemonChiffon                          = 2131624082;
		public static int jhs_LightBlue                             = 2131624083;
		public static int jhs_LightCoral                            = 2131624084;
		public static int jhs_LightCyan                             = 2131624085;
		public static int jhs_LightGoldenrodYellow                  = 2131624086;
		/**
		 * Three similar names sit on consecutive lines as separate fields with their own values.
		 * LightGray is 2131624087, LightGreen is 2131624088 and LightGrey is 2131624089, so
		 * choosing one spelling over another returns a different number.
		 */
		public static int jhs_LightGray                             = 2131624087;
		public static int jhs_LightGreen                            = 2131624088;
		public static int jhs_LightGrey                             = 2131624089;
		public static int jhs_LightLimeGreen                        = 2131624090;
		public static int jhs_LightOrangeRed                        = 2131624091;
		public static int jhs_LightPink                             = 2131624092;
		public static int jhs_LightRed                              = 2131624093;
		public static int jhs_LightSalmon                           = 2131624094;
		public static int jhs_LightSeaGreen                         = 2131624095;
		public static int jhs_LightSkyBlue                          = 2131624096;
		public static int jhs_LightSlateGray                        = 2131624097;
		public static int jhs_LightSteelBlue                        = 2131624098;
		public static int jhs_LightWhite                            = 2131624099;
		public static int jhs_LightYellow                           = 2131624100;
		public static int jhs_Lime                                  = 2131624101;
		public static int jhs_LimeGreen                             = 2131624102;
		public static int jhs_Linen                                 = 2131624103;
		public static int jhs_Magenta                               = 2131624104;
		public static int jhs_Maroon                                = 2131624105;
		public static int jhs_MediumAquamarine                      = 2131624106;
		public static int jhs_MediumBlue                            = 2131624107;
		public static int jhs_MediumOrchid                          = 2131624108;
		public static int jhs_MediumPurple                          = 2131624109;
		public static int jhs_MediumSeaGreen                        = 2131624110;
		public static int jhs_MediumSlateBlue                       = 2131624111;
		public static int jhs_MediumSpringGreen                     = 2131624112;
		public static int jhs_MediumTurquoise                       = 2131624113;
		public static int jhs_MediumVioletRed                       = 2131624114;
		public static int jhs_MidnightBlue                          = 2131624115;
		public static int jhs_MintCream                             = 2131624116;
		public static int jhs_MistyRose                             = 2131624117;
		public static int jhs_Moccasin                              = 2131624118;
		public static int jhs_NavajoWhite                           = 2131624119;
		public static int jhs_Navy                                  = 2131624120;
		public static int jhs_NoChance                              = 2131624121;
		public static int jhs_OldLace                               = 2131624122;
		public static int jhs_Olive                                 = 2131624123;
		public static int jhs_OliveDrab                             = 2131624124;
		public static int jhs_Orange                                = 2131624125;
		public static int jhs_OrangeRed                             = 2131624126;
		public static int jhs_Orchid                                = 2131624127;
		public static int jhs_P                                     = 2131624128;
		public static int jhs_PaleGoldenrod                         = 2131624129;
		public static int jhs_PaleGreen                             = 2131624130;
		public static int jhs_PaleTurquoise                         = 2131624131;
		public static int jhs_PaleVioletRed                         = 2131624132;
		public static int jhs_PapayaWhip                            = 2131624133;
		public static int jhs_PeachPuff                             = 2131624134;
		public static int jhs_Peru                                  = 2131624135;
		public static int jhs_Pink                                  = 2131624136;
		public static int jhs_Plum                                  = 2131624137;
		public static int jhs_PowderBlue                            = 2131624138;
		public static int jhs_Purple                                = 2131624139;
		public static int jhs_Q                                     = 2131624140;
		public static int jhs_Red                                   = 2131624141;
		public static int jhs_RosyBrown                             = 2131624142;
		public static int jhs_RoyalBlue                             = 2131624143;
		public static int jhs_SaddleBrown                           = 2131624144;
		public static int jhs_Salmon                                = 2131624145;
		public static int jhs_SandyBrown                            = 2131624146;
		/**
		 * This name falls between SandyBrown and SeaGreen purely by spelling, since Sc sorts after
		 * Sa and before Se. It therefore takes 2131624147 between their values 2131624146 and
		 * 2131624148.
		 */
		public static int jhs_ScheduleOrder                         = 2131624147;
		public static int jhs_SeaGreen                              = 2131624148;
		public static int jhs_Seashell                              = 2131624149;
		public static int jhs_Sienna                                = 2131624150;
		public static int jhs_Silver                                = 2131624151;
		public static int jhs_SkyBlue                               = 2131624152;
		public static int jhs_SlateBlue                             = 2131624153;
		public static int jhs_SlateGray                             = 2131624154;
		public static int jhs_Snow                                  = 2131624155;
		public static int jhs_SpringGreen                           = 2131624156;
		public static int jhs_SteelBlue                             = 2131624157;
		public static int jhs_T                                     = 2131624158;
		public static int jhs_Tan                                   = 2131624159;
		public static int jhs_Teal                                  = 2131624160;
		public static int jhs_Thistle                               = 2131624161;
		public static int jhs_Tomato                                = 2131624162;
		public static int jhs_Turquoise                             = 2131624163;
		public static int jhs_U                                     = 2131624164;
		public static int jhs_Violet                                = 2131624165;
		public static int jhs_Wheat                                 = 2131624166;
		public static int jhs_White                                 = 2131624167;
		public static int jhs_WhiteSmoke                            = 2131624168;
		public static int jhs_WillBegin                             = 2131624169;
		public static int jhs_Yellow                                = 2131624170;
		/**
		 * This is the last capitalized jhs_ name, at 2131624171. The lowercase jhs_ names that
		 * follow continue the same run from 2131624172.
		 */
		public static int jhs_YellowGreen                           = 2131624171;
		public static int jhs_a                                     = 2131624172;
		public static int jhs_abc_list_selector_enabled             = 2131624173;
		public static int jhs_action_item_border                    = 2131624174;
		/**
		 * At 2131624501 this is the highest value in Color2 and the last of the high run. Its
		 * neighbours, 2131624174 above and 2131624175 below, remain consecutive around it.
		 */
		public static int jhs_actionbar_indicator_text_color        = 2131624501;
		public static int jhs_address_action_item_border            = 2131624175;
		public static int jhs_aqua                                  = 2131624176;
		public static int jhs_background                            = 2131624177;
		public static int jhs_bg_actionbar_bt_enhanced_pressed      = 2131624178;
		public static int jhs_bg_actionbar_bt_pressed               = 2131624179;
		public static int jhs_bg_divider                            = 2131624180;
		public static int jhs_big_K                                 = 2131624181;
		public static int jhs_black                                 = 2131624182;
		public static int jhs_blue                                  = 2131624183;
		/**
		 * The three numbered body names take 2131624184 to 2131624186 in suffix order. The
		 * jhs_bodyGrey entries follow them because capital G sorts after the digits.
		 */
		public static int jhs_body33                                = 2131624184;
		public static int jhs_body66                                = 2131624185;
		public static int jhs_body99                                = 2131624186;
		public static int jhs_bodyGrey                              = 2131624187;
		public static int jhs_bodyGreyLight                         = 2131624188;
		public static int jhs_box_zdq_txt_old_price                 = 2131624189;
		public static int jhs_box_zdq_txt_status_chance             = 2131624190;
		public static int jhs_box_zdq_txt_title                     = 2131624191;
		/**
		 * The jhs_c_ names take the last eleven low-run values, from 2131624192 to 2131624202. The
		 * underscore-suffixed black variants follow plain jhs_c_black because a prefix sorts
		 * first.
		 */
		public static int jhs_c_black                               = 2131624192;
		public static int jhs_c_black_05                            = 2131624193;
		public static int jhs_c_black_10                            = 2131624194;
		public static int jhs_c_black_30                            = 2131624195;
		public static int jhs_c_blue                                = 2131624196;
		public static int jhs_c_brand                               = 2131624197;
		public static int jhs_c_coupon                              = 2131624198;
		public static int jhs_c_dark                                = 2131624199;
		public static int jhs_c_gray                                = 2131624200;
		public static int jhs_c_green                               = 2131624201;
		/**
		 * This is the last field in the class and the top of the low run, at 2131624202. It is
		 * 2131623937 + 265, which confirms the low run holds 266 values.
		 */
		public static int jhs_c_lightgray                           = 2131624202;
	}
}
