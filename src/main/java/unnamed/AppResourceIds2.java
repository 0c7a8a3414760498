/*
 * Lookup table of integer resource ids, grouped by kind into nested holder classes for animations,
 * attributes, colours, dimensions, drawables, view ids, layouts and strings, plus attribute-set
 * arrays in Styleable. Nothing here runs logic: callers read a field and pass the number on, so
 * the only contracts are the numbers themselves and, in Styleable, the agreement between each int
 * array and the index constants listed under it. Within a holder class every id shares the same
 * upper 16 bits, with StringRes.action_settings as the only exception, and fields are listed
 * alphabetically by name rather than in numeric order.
 */
package unnamed;

/**
 * Outer holder with no fields or methods of its own; each nested class is a separate static
 * namespace, so two ids with the same simple name in different nested classes, such as
 * IdRes.jhs_home_tab_click_tip and LayoutRes.jhs_home_tab_click_tip, are distinct fields with
 * distinct values.
 */
public final class AppResourceIds2 {

    /**
     * Animation ids, all with upper half 0x5404 and low halves from 0x0000 to 0x0010. The
     * numbering skips 0x000c through 0x000e, so an id cannot be reached by stepping from a
     * neighbour; always read it from the named field.
     */
    public static final class AnimRes {
        /**
         * The fields are public static int without final, so they are not compile-time constants:
         * readers load the current value at run time instead of having it inlined, and none of
         * them can be used as a case label in a switch statement.
         */
        public static int jhs_cycle_simple_shake=0x54040000;
        public static int jhs_from_left_in=0x54040001;
        public static int jhs_from_left_out=0x54040002;
        public static int jhs_from_right_in=0x54040003;
        public static int jhs_from_right_out=0x54040004;
        public static int jhs_home_from_bottom_in=0x54040005;
        public static int jhs_home_from_bottom_out=0x54040006;
        public static int jhs_home_shopping_guide_bottom_in=0x54040007;
        public static int jhs_home_shopping_guide_bottom_out=0x54040008;
        public static int jhs_homepage_shake_breathing=0x54040009;
        /**
         * The two jhs_jui_share entries sit at 0x000a and 0x000b, right before the gap, while the
         * two share_dismiss entries resume at 0x000f and 0x0010 after it.
         */
        public static int jhs_jui_share_in_bottom2top=0x5404000a;
        public static int jhs_jui_share_out_top2bottom=0x5404000b;
        public static int share_dismiss_alpha=0x5404000f;
        public static int share_dismiss_to_down=0x54040010;
    }

    /**
     * Attribute ids, all in the 0x5401 range. Several Styleable arrays below are built from these
     * values, so changing a number here without changing the matching array entry breaks the
     * correspondence that the Styleable index constants depend on.
     */
    public static final class AttrRes {
        /**
         * 0x5401000b opens a run of seven consecutive attribute ids, 0x000b to 0x0011, that appear
         * in exactly that order in Styleable.JhsBaseImageView; for example errorImage is
         * 0x5401000f and sits at index 4 of that array.
         */
        public static int animResId=0x5401000b;
        public static int anima_drawable=0x5401001e;
        public static int anima_paused=0x5401001f;
        /**
         * 0x5401001b is the single entry of Styleable.RefreshView, so RefreshView_animation is
         * index 0.
         */
        public static int animation=0x5401001b;
        /**
         * Attributes that share a base word, such as centered and jucentered, or fillColor and
         * jufillColor, are separate ids: centered is 0x5401002c while jucentered is 0x54010012,
         * and only the latter appears in Styleable.JhsCirclePageIndicator.
         */
        public static int centered=0x5401002c;
        public static int clipPadding=0x54010037;
        public static int defaultImage=0x5401000e;
        public static int errorImage=0x5401000f;
        public static int fadeLength=0x54010044;
        public static int fades=0x54010042;
        public static int fillColor=0x54010030;
        public static int footerColor=0x54010038;
        public static int footerIndicatorHeight=0x5401003b;
        public static int footerIndicatorStyle=0x5401003a;
        public static int footerIndicatorUnderlinePadding=0x5401003c;
        public static int footerLineHeight=0x54010039;
        public static int footerPadding=0x5401003d;
        public static int gapWidth=0x54010036;
        public static int innerShadowColor=0x54010011;
        public static int innerShadowWidth=0x54010010;
        /**
         * 0x54010032 is the AttrRes value found at index 2 of Styleable.CirclePageIndicator,
         * matching CirclePageIndicator_jhsradius = 2.
         */
        public static int jhsradius=0x54010032;
        /**
         * The sliding-drawer attributes judirection, juhandle, jucontent, jubottomOffset,
         * jutopOffset, juallowSingleTap and juanimateOnClick take the consecutive ids 0x0000 to
         * 0x0006 in that order, and Styleable.JhsMultiDirectionSlidingDrawer lists them in the
         * same order, so each index equals the low half of the id.
         */
        public static int juallowSingleTap=0x54010005;
        public static int juanimateOnClick=0x54010006;
        public static int jubottomOffset=0x54010003;
        public static int jucentered=0x54010012;
        public static int jucontent=0x54010002;
        public static int judirection=0x54010000;
        /**
         * 0x54010043 is the only AttrRes value inside Styleable.UnderlinePageIndicator, at index
         * 1, which is the value of UnderlinePageIndicator_jufadeDelay.
         */
        public static int jufadeDelay=0x54010043;
        /**
         * Of the ju-prefixed circle attributes, jucentered, justrokeWidth, jufillColor,
         * jupageColor, juradius, jusnap and justrokeColor appear in
         * Styleable.JhsCirclePageIndicator at indexes 2 to 8, while juselectedColor (0x0013) and
         * juunselectedColor (0x0015) fall between them numerically but have no index constant
         * there.
         */
        public static int jufillColor=0x54010016;
        public static int juhandle=0x54010001;
        public static int jupageColor=0x54010017;
        public static int juradius=0x54010018;
        public static int juselectedColor=0x54010013;
        public static int jusnap=0x54010019;
        public static int justrokeColor=0x5401001a;
        public static int justrokeWidth=0x54010014;
        public static int jutopOffset=0x54010004;
        public static int juunselectedColor=0x54010015;
        /**
         * lineHeight 0x0007, lineColor 0x0008, tab_style 0x0009 and tabLineWidth 0x000a form
         * Styleable.JhsExtendedTabIndicator in that numeric order, giving indexes 0 to 3.
         */
        public static int lineColor=0x54010008;
        public static int lineHeight=0x54010007;
        public static int linePosition=0x5401003e;
        public static int lineWidth=0x54010035;
        /**
         * The four motion attributes run 0x0020 to 0x0023 as motionDistanceX, motionDistanceY,
         * motionTiltSensitivity and motionDetect; Styleable.ParallaxImageView keeps that order, so
         * motionDetect is index 3 even though it sorts first by name.
         */
        public static int motionDetect=0x54010023;
        public static int motionDistanceX=0x54010020;
        public static int motionDistanceY=0x54010021;
        public static int motionTiltSensitivity=0x54010022;
        /**
         * movie 0x001c, movie_paused 0x001d, anima_drawable 0x001e and anima_paused 0x001f make up
         * Styleable.JuTotalImageView at indexes 0 to 3.
         */
        public static int movie=0x5401001c;
        public static int movie_paused=0x5401001d;
        public static int pageColor=0x54010031;
        public static int roundCorners=0x5401000d;
        public static int selectedBold=0x5401003f;
        public static int selectedColor=0x5401002d;
        public static int showAsCircle=0x5401000c;
        public static int snap=0x54010033;
        public static int strokeColor=0x54010034;
        public static int strokeWidth=0x5401002e;
        public static int tabLineWidth=0x5401000a;
        public static int tab_style=0x54010009;
        public static int titlePadding=0x54010040;
        public static int topPadding=0x54010041;
        public static int unselectedColor=0x5401002f;
        /**
         * The six vpi style attributes occupy 0x0026 to 0x002b, with TabPage at 0x002a after
         * TitlePage at 0x0029; Styleable.ViewPagerIndicator lists six different values, none in
         * the 0x5401 range.
         */
        public static int vpiCirclePageIndicatorStyle=0x54010026;
        public static int vpiIconPageIndicatorStyle=0x54010027;
        public static int vpiLinePageIndicatorStyle=0x54010028;
        public static int vpiTabPageIndicatorStyle=0x5401002a;
        public static int vpiTitlePageIndicatorStyle=0x54010029;
        public static int vpiUnderlinePageIndicatorStyle=0x5401002b;
    }

    /**
     * Colour ids, all in the 0x5408 range, from 0x0000 (jhs_c_brand) up to 0x0125
     * (vpi__light_theme), with unused numbers in between.
     */
    public static final class ColorRes {
        /**
         * Fields with odd names are used as they stand; PT_F_K, PT_F_L and PT_F_M take the
         * consecutive ids 0x00d5 to 0x00d7.
         */
        public static int PT_F_K=0x540800d5;
        public static int PT_F_L=0x540800d6;
        public static int PT_F_M=0x540800d7;
        /**
         * The default indicator colours run 0x0116 to 0x011e, circle, line, title and then
         * underline, directly after the vpi__ colours at 0x010e to 0x0115.
         */
        public static int default_circle_indicator_fill_color=0x54080116;
        public static int default_circle_indicator_page_color=0x54080117;
        public static int default_circle_indicator_stroke_color=0x54080118;
        public static int default_line_indicator_selected_color=0x54080119;
        public static int default_line_indicator_unselected_color=0x5408011a;
        public static int default_title_indicator_footer_color=0x5408011b;
        public static int default_title_indicator_selected_color=0x5408011c;
        public static int default_title_indicator_text_color=0x5408011d;
        public static int default_underline_indicator_selected_color=0x5408011e;
        /**
         * The CamelCase colour names take 0x0037 to 0x00c5, a block separate from the lower-case
         * names at 0x0025 to 0x0036, so case matters: jhs_White is 0x54080037 while jhs_white is
         * 0x54080026, and the numeric order follows neither the name order nor any other visible
         * key.
         */
        public static int jhs_AliceBlue=0x54080064;
        public static int jhs_AntiqueWhite=0x5408005a;
        public static int jhs_Aqua=0x540800b2;
        public static int jhs_Aquamarine=0x54080098;
        public static int jhs_Azure=0x54080062;
        public static int jhs_Beige=0x5408005f;
        public static int jhs_Bisque=0x54080044;
        public static int jhs_Black=0x540800c1;
        public static int jhs_BlanchedAlmond=0x54080042;
        public static int jhs_Blue=0x540800bd;
        public static int jhs_BlueViolet=0x54080091;
        public static int jhs_Brown=0x54080086;
        public static int jhs_BurlyWood=0x5408006c;
        public static int jhs_CadetBlue=0x540800a2;
        public static int jhs_Chartreuse=0x54080099;
        public static int jhs_Chocolate=0x54080076;
        public static int jhs_Coral=0x5408004e;
        public static int jhs_CornflowerBlue=0x540800a1;
        public static int jhs_Cornsilk=0x5408003e;
        public static int jhs_Crimson=0x5408006f;
        public static int jhs_Cyan=0x540800b3;
        public static int jhs_DarkBlue=0x540800bf;
        public static int jhs_DarkCyan=0x540800b9;
        public static int jhs_DarkGoldenrod=0x5408007e;
        public static int jhs_DarkGray=0x54080085;
        public static int jhs_DarkGreen=0x540800bc;
        public static int jhs_DarkKhaki=0x5408007b;
        public static int jhs_DarkMagenta=0x54080090;
        public static int jhs_DarkOliveGreen=0x540800a3;
        public static int jhs_DarkOrange=0x5408004d;
        public static int jhs_DarkOrchid=0x54080089;
        public static int jhs_DarkSalmon=0x54080069;
        public static int jhs_DarkSeaGreen=0x5408008e;
        public static int jhs_DarkSlateBlue=0x540800a6;
        public static int jhs_DarkSlateGray=0x540800ac;
        public static int jhs_DarkTurquoise=0x540800b7;
        public static int jhs_DarkViolet=0x5408008b;
        public static int jhs_DeepPink=0x54080053;
        public static int jhs_DeepSkyBlue=0x540800b8;
        public static int jhs_DimGray=0x5408009f;
        public static int jhs_DodgerBlue=0x540800b0;
        public static int jhs_FireBrick=0x5408007f;
        public static int jhs_FloralWhite=0x5408003c;
        public static int jhs_ForestGreen=0x540800ae;
        public static int jhs_Fuchsia=0x54080054;
        public static int jhs_Gainsboro=0x5408006e;
        public static int jhs_GhostWhite=0x5408005c;
        public static int jhs_Gold=0x54080048;
        public static int jhs_Goldenrod=0x54080071;
        public static int jhs_Gray=0x54080094;
        public static int jhs_Green=0x540800bb;
        public static int jhs_GreenYellow=0x54080083;
        public static int jhs_Honeydew=0x54080063;
        public static int jhs_HotPink=0x5408004f;
        public static int jhs_IndianRed=0x54080078;
        public static int jhs_Indigo=0x540800a4;
        public static int jhs_Ivory=0x54080038;
        public static int jhs_Khaki=0x54080065;
        public static int jhs_Lavender=0x5408006a;
        public static int jhs_LavenderBlush=0x54080040;
        public static int jhs_LemonChiffon=0x5408003d;
        public static int jhs_LightBlue=0x54080084;
        public static int jhs_LightCoral=0x54080066;
        public static int jhs_LightCyan=0x5408006b;
        public static int jhs_LightGoldenrodYellow=0x54080058;
        /**
         * jhs_LightGray (0x00c4) and jhs_LightGrey (0x0074) are two fields with different ids, so
         * choosing one spelling over the other selects a different resource.
         */
        public static int jhs_LightGray=0x540800c4;
        public static int jhs_LightGreen=0x5408008d;
        public static int jhs_LightGrey=0x54080074;
        public static int jhs_LightLimeGreen=0x540800c2;
        public static int jhs_LightOrangeRed=0x54080052;
        public static int jhs_LightPink=0x5408004a;
        public static int jhs_LightRed=0x540800c5;
        public static int jhs_LightSalmon=0x5408004c;
        public static int jhs_LightSeaGreen=0x540800af;
        public static int jhs_LightSkyBlue=0x54080092;
        public static int jhs_LightSlateGray=0x5408009b;
        public static int jhs_LightSteelBlue=0x54080081;
        public static int jhs_LightWhite=0x540800c3;
        public static int jhs_LightYellow=0x54080039;
        public static int jhs_Lime=0x540800b5;
        public static int jhs_LimeGreen=0x540800ab;
        public static int jhs_Linen=0x54080059;
        public static int jhs_Magenta=0x54080055;
        public static int jhs_Maroon=0x54080097;
        public static int jhs_MediumAquamarine=0x540800a0;
        public static int jhs_MediumBlue=0x540800be;
        public static int jhs_MediumOrchid=0x5408007d;
        public static int jhs_MediumPurple=0x5408008c;
        public static int jhs_MediumSeaGreen=0x540800aa;
        public static int jhs_MediumSlateBlue=0x5408009a;
        public static int jhs_MediumSpringGreen=0x540800b6;
        public static int jhs_MediumTurquoise=0x540800a5;
        public static int jhs_MediumVioletRed=0x54080079;
        public static int jhs_MidnightBlue=0x540800b1;
        public static int jhs_MintCream=0x5408005d;
        public static int jhs_MistyRose=0x54080043;
        public static int jhs_Moccasin=0x54080045;
        public static int jhs_NavajoWhite=0x54080046;
        public static int jhs_Navy=0x540800c0;
        public static int jhs_OldLace=0x54080057;
        public static int jhs_Olive=0x54080095;
        public static int jhs_OliveDrab=0x5408009d;
        public static int jhs_Orange=0x5408004b;
        public static int jhs_OrangeRed=0x54080051;
        public static int jhs_Orchid=0x54080072;
        public static int jhs_PaleGoldenrod=0x54080067;
        public static int jhs_PaleGreen=0x5408008a;
        public static int jhs_PaleTurquoise=0x54080082;
        public static int jhs_PaleVioletRed=0x54080070;
        public static int jhs_PapayaWhip=0x54080041;
        public static int jhs_PeachPuff=0x54080047;
        public static int jhs_Peru=0x54080077;
        public static int jhs_Pink=0x54080049;
        public static int jhs_Plum=0x5408006d;
        public static int jhs_PowderBlue=0x54080080;
        public static int jhs_Purple=0x54080096;
        public static int jhs_Red=0x54080056;
        public static int jhs_RosyBrown=0x5408007c;
        public static int jhs_RoyalBlue=0x540800a8;
        public static int jhs_SaddleBrown=0x5408008f;
        public static int jhs_Salmon=0x5408005b;
        public static int jhs_SandyBrown=0x54080061;
        public static int jhs_SeaGreen=0x540800ad;
        public static int jhs_Seashell=0x5408003f;
        public static int jhs_Sienna=0x54080087;
        public static int jhs_Silver=0x5408007a;
        public static int jhs_SkyBlue=0x54080093;
        public static int jhs_SlateBlue=0x5408009e;
        public static int jhs_SlateGray=0x5408009c;
        public static int jhs_Snow=0x5408003b;
        public static int jhs_SpringGreen=0x540800b4;
        public static int jhs_SteelBlue=0x540800a7;
        public static int jhs_Tan=0x54080075;
        public static int jhs_Teal=0x540800ba;
        public static int jhs_Thistle=0x54080073;
        public static int jhs_Tomato=0x54080050;
        public static int jhs_Turquoise=0x540800a9;
        public static int jhs_Violet=0x54080068;
        public static int jhs_Wheat=0x54080060;
        public static int jhs_White=0x54080037;
        public static int jhs_WhiteSmoke=0x5408005e;
        public static int jhs_Yellow=0x5408003a;
        public static int jhs_YellowGreen=0x54080088;
        public static int jhs_abc_list_selector_enabled=0x540800d0;
        /**
         * The lower-case basic colour names are numbered 0x0025 (jhs_darkpink) through 0x0036
         * (jhs_transparent), eighteen consecutive ids.
         */
        public static int jhs_aqua=0x5408002f;
        public static int jhs_background=0x540800c9;
        public static int jhs_bg_actionbar_bt_enhanced_pressed=0x540800cd;
        public static int jhs_bg_actionbar_bt_pressed=0x540800cc;
        public static int jhs_bg_divider=0x540800ce;
        public static int jhs_black=0x54080035;
        public static int jhs_blue=0x54080033;
        public static int jhs_body33=0x540800cf;
        public static int jhs_body66=0x540800d3;
        /**
         * The jhs_c_ colours fill 0x0000 to 0x0017 apart from jhs_c_main, which sits at 0x001b
         * after the three jhs_jui_ entries at 0x0018 to 0x001a; the suffixed variants such as
         * jhs_c_white_80, _50 and _30 are 0x0015, 0x0016 and 0x0017, increasing as the suffix
         * decreases.
         */
        public static int jhs_c_black=0x54080009;
        public static int jhs_c_black_05=0x5408000a;
        public static int jhs_c_black_10=0x5408000b;
        public static int jhs_c_black_30=0x5408000c;
        public static int jhs_c_blue=0x54080002;
        public static int jhs_c_brand=0x54080000;
        public static int jhs_c_coupon=0x54080006;
        public static int jhs_c_dark=0x5408000d;
        public static int jhs_c_gray=0x5408000e;
        public static int jhs_c_green=0x54080001;
        public static int jhs_c_lightgray=0x5408000f;
        public static int jhs_c_lightsilver=0x54080011;
        public static int jhs_c_main=0x5408001b;
        public static int jhs_c_overdue=0x54080008;
        public static int jhs_c_pink=0x54080003;
        public static int jhs_c_sellpoint=0x54080004;
        public static int jhs_c_shopcar=0x54080005;
        public static int jhs_c_silver=0x54080010;
        public static int jhs_c_white=0x54080014;
        public static int jhs_c_white_30=0x54080017;
        public static int jhs_c_white_50=0x54080016;
        public static int jhs_c_white_80=0x54080015;
        public static int jhs_c_whiteblur=0x54080013;
        public static int jhs_c_whitesmoke=0x54080012;
        public static int jhs_c_yellow=0x54080007;
        /**
         * jhs_color_action_bar and the three indicator text colours take 0x011f to 0x0122, the
         * highest jhs_ ids in this class.
         */
        public static int jhs_color_action_bar=0x5408011f;
        public static int jhs_darkpink=0x54080025;
        public static int jhs_dialog_button_color=0x540800cb;
        public static int jhs_dialog_title_color=0x540800ca;
        public static int jhs_fuchsia=0x54080028;
        public static int jhs_global_bg_default=0x540800d4;
        public static int jhs_gray=0x5408002b;
        public static int jhs_green=0x54080032;
        public static int jhs_home_indicator_text_color=0x54080120;
        public static int jhs_indicator_text_color=0x54080121;
        public static int jhs_jui_c_main=0x54080018;
        public static int jhs_jui_dialog_button_color=0x5408001a;
        public static int jhs_jui_dialog_title_color=0x54080019;
        public static int jhs_jui_indicator_text_color=0x54080122;
        public static int jhs_light_gray=0x540800d2;
        public static int jhs_lime=0x54080030;
        public static int jhs_maroon=0x5408002e;
        public static int jhs_navy=0x54080034;
        public static int jhs_olive=0x5408002c;
        public static int jhs_pop_item_selected=0x540800d1;
        public static int jhs_pop_menu_shadow_color=0x540800c8;
        public static int jhs_purple=0x5408002d;
        public static int jhs_red=0x54080029;
        public static int jhs_share_cancel_text=0x540800c6;
        public static int jhs_share_text=0x540800c7;
        public static int jhs_silver=0x5408002a;
        public static int jhs_teal=0x54080031;
        public static int jhs_transparent=0x54080036;
        public static int jhs_white=0x54080026;
        public static int jhs_yellow=0x54080027;
        /**
         * The jui_c_ colours occupy 0x001c to 0x0024 and parallel the jhs_c_ names, but each is
         * its own id; for example jui_c_white is 0x54080024 and jhs_c_white is 0x54080014.
         */
        public static int jui_c_black=0x5408001c;
        public static int jui_c_dark=0x5408001d;
        public static int jui_c_gray=0x54080023;
        public static int jui_c_lightgray=0x5408001e;
        public static int jui_c_lightsilver=0x54080020;
        public static int jui_c_silver=0x5408001f;
        public static int jui_c_white=0x54080024;
        public static int jui_c_whiteblur=0x54080022;
        public static int jui_c_whitesmoke=0x54080021;
        /**
         * The purchase colours run 0x00d8 to 0x00de; numeric order is select title, quantity
         * title, data picker title, cancel button, confirm button, price and then float tips
         * background, not the order shown by name.
         */
        public static int purchase_data_picker_dialog_title=0x540800da;
        public static int purchase_dialog_cancel_btn=0x540800db;
        public static int purchase_dialog_confirm_btn=0x540800dc;
        public static int purchase_float_tips_bg=0x540800de;
        public static int purchase_price=0x540800dd;
        public static int purchase_quantity_dialog_title=0x540800d9;
        public static int purchase_select_dialog_title=0x540800d8;
        /**
         * vpi__ colours: the eight background and foreground entries use 0x010e to 0x0115, while
         * the two theme entries are set apart at 0x0124 and 0x0125.
         */
        public static int vpi__background_holo_dark=0x5408010e;
        public static int vpi__background_holo_light=0x5408010f;
        public static int vpi__bright_foreground_disabled_holo_dark=0x54080112;
        public static int vpi__bright_foreground_disabled_holo_light=0x54080113;
        public static int vpi__bright_foreground_holo_dark=0x54080110;
        public static int vpi__bright_foreground_holo_light=0x54080111;
        public static int vpi__bright_foreground_inverse_holo_dark=0x54080114;
        public static int vpi__bright_foreground_inverse_holo_light=0x54080115;
        public static int vpi__dark_theme=0x54080124;
        public static int vpi__light_theme=0x54080125;
    }

    /**
     * Dimension ids, all in the 0x5405 range, from 0x0007 (jhs_jui_layout_0) to 0x0064
     * (default_title_indicator_top_padding).
     */
    public static final class DimenRes {
        /**
         * The default indicator dimensions take 0x0058 to 0x0064; within the title group,
         * footer_line_height is 0x005e, before footer_indicator_height 0x005f, even though it
         * sorts after it by name.
         */
        public static int default_circle_indicator_radius=0x54050058;
        public static int default_circle_indicator_stroke_width=0x54050059;
        public static int default_line_indicator_gap_width=0x5405005b;
        public static int default_line_indicator_line_width=0x5405005a;
        public static int default_line_indicator_stroke_width=0x5405005c;
        public static int default_title_indicator_clip_padding=0x5405005d;
        public static int default_title_indicator_footer_indicator_height=0x5405005f;
        public static int default_title_indicator_footer_indicator_underline_padding=0x54050060;
        public static int default_title_indicator_footer_line_height=0x5405005e;
        public static int default_title_indicator_footer_padding=0x54050061;
        public static int default_title_indicator_text_size=0x54050062;
        public static int default_title_indicator_title_padding=0x54050063;
        public static int default_title_indicator_top_padding=0x54050064;
        /**
         * The ten jhs_f sizes are numbered in reverse of their suffix: jhs_f36 is 0x000e and each
         * smaller suffix adds one, through jhs_f9 at 0x0017, so 0x0017 minus 0x000e gives 9 steps
         * across the ten fields.
         */
        public static int jhs_f10=0x54050016;
        public static int jhs_f12=0x54050015;
        public static int jhs_f14=0x54050014;
        public static int jhs_f16=0x54050013;
        public static int jhs_f18=0x54050012;
        public static int jhs_f20=0x54050011;
        public static int jhs_f24=0x54050010;
        public static int jhs_f28=0x5405000f;
        public static int jhs_f36=0x5405000e;
        public static int jhs_f9=0x54050017;
        /**
         * Many dimensions come in pairs with and without jui, for example jhs_jui_pop_menu_height
         * 0x001a and jhs_pop_menu_height 0x0025; the jui forms sit at 0x0018 to 0x001e and the
         * others at 0x0021 to 0x0029.
         */
        public static int jhs_height_actionbar=0x54050021;
        public static int jhs_height_pop_menu=0x54050027;
        public static int jhs_home_item_margin_bottom=0x54050020;
        public static int jhs_home_item_margin_goods=0x5405001f;
        public static int jhs_img_pop_menu=0x54050028;
        public static int jhs_jui_height_actionbar=0x54050018;
        public static int jhs_jui_height_pop_menu=0x5405001c;
        public static int jhs_jui_img_pop_menu=0x5405001d;
        /**
         * The jhs_jui_layout series is numbered by suffix value, not by name order: _0 is 0x0007,
         * _5 0x0008, _10 0x0009, _15 0x000a, _20 0x000b, _25 0x000c and _40 0x000d, which is why
         * _5 is listed last here but numbered second.
         */
        public static int jhs_jui_layout_0=0x54050007;
        public static int jhs_jui_layout_10=0x54050009;
        public static int jhs_jui_layout_15=0x5405000a;
        public static int jhs_jui_layout_20=0x5405000b;
        public static int jhs_jui_layout_25=0x5405000c;
        public static int jhs_jui_layout_40=0x5405000d;
        public static int jhs_jui_layout_5=0x54050008;
        public static int jhs_jui_line_pop_menu=0x5405001b;
        public static int jhs_jui_news_block_height=0x54050019;
        public static int jhs_jui_pop_menu_height=0x5405001a;
        public static int jhs_jui_space_pop_menu=0x5405001e;
        public static int jhs_line_pop_menu=0x54050026;
        public static int jhs_news_block_height=0x54050024;
        public static int jhs_pop_menu_height=0x54050025;
        public static int jhs_qr_logo_size=0x54050023;
        public static int jhs_qr_share_img_size=0x54050022;
        public static int jhs_space_pop_menu=0x54050029;
    }

    /**
     * Drawable ids, all in the 0x5402 range, from 0x0000 (error_page_default_btn) to 0x0099
     * (vpi__tab_unselected_pressed_holo), with gaps such as 0x000b, 0x0010 and 0x0011.
     */
    public static final class DrawableRes {
        public static int error_page_default_btn=0x54020000;
        public static int hot_sale_bottom_arrow=0x54020001;
        public static int jhs_5s_rush_label=0x54020002;
        /**
         * The six pull-refresh frames are consecutive, 0x0003 to 0x0008, so frame n for n from 1
         * to 6 equals jhs_anim_item_pull_refresh_01 plus n minus 1; frame 4 gives 0x54020003 + 3 =
         * 0x54020006. This holds only while the numbering stays contiguous, and the _bg entry
         * follows at 0x0009.
         */
        public static int jhs_anim_item_pull_refresh_01=0x54020003;
        public static int jhs_anim_item_pull_refresh_02=0x54020004;
        public static int jhs_anim_item_pull_refresh_03=0x54020005;
        public static int jhs_anim_item_pull_refresh_04=0x54020006;
        public static int jhs_anim_item_pull_refresh_05=0x54020007;
        public static int jhs_anim_item_pull_refresh_06=0x54020008;
        public static int jhs_anim_item_pull_refresh_bg=0x54020009;
        public static int jhs_anim_list_pull_refresh_default=0x5402000a;
        public static int jhs_bg_errorpage_button=0x5402000c;
        public static int jhs_bg_item_tip=0x5402000d;
        public static int jhs_bg_jubt=0x5402000e;
        public static int jhs_bg_jubt2=0x5402000f;
        public static int jhs_bg_pop_item=0x54020012;
        public static int jhs_bg_recycler_item_horizontal=0x54020013;
        public static int jhs_bg_recycler_item_vertical_left=0x54020014;
        public static int jhs_bg_recycler_item_vertical_right=0x54020015;
        public static int jhs_bg_topbar=0x5402001a;
        public static int jhs_bg_topbar_cutline=0x5402001b;
        public static int jhs_bt_close_push=0x5402001d;
        public static int jhs_button_bg_splash=0x54020020;
        public static int jhs_home_a_pit_n_brand_circle_shape_bg=0x54020022;
        public static int jhs_home_arrow_expend_down=0x54020023;
        public static int jhs_home_bg_category_left_shadow=0x54020024;
        public static int jhs_home_bg_category_right_shadow=0x54020025;
        public static int jhs_home_bg_recycler_item_horizontal=0x54020026;
        public static int jhs_home_bg_shape_popup_search=0x54020027;
        public static int jhs_home_footer_goods_more_bg=0x54020028;
        public static int jhs_home_ic_list_backtop=0x54020029;
        public static int jhs_home_ic_list_scroll_progress=0x5402002a;
        public static int jhs_home_loading_icon=0x5402002b;
        public static int jhs_home_loading_progress=0x5402002c;
        public static int jhs_home_loading_tip=0x5402002d;
        public static int jhs_home_pic_item_default=0x5402002e;
        public static int jhs_home_recycler_footer_jutou_bg=0x5402002f;
        public static int jhs_home_recycler_footer_jutou_bg_pressed=0x54020030;
        public static int jhs_home_recycler_footer_jutou_item_iv=0x54020031;
        public static int jhs_home_shape_jutv2_default=0x54020032;
        public static int jhs_home_shopping_guide_icon=0x54020033;
        public static int jhs_home_shopping_guide_shape_bg=0x54020034;
        public static int jhs_home_tab_click_tip=0x54020035;
        public static int jhs_homepage_shake_arrow=0x54020036;
        public static int jhs_hot_sale=0x54020037;
        /**
         * Several icons come as a base and a _light variant with adjacent ids, such as
         * jhs_ic_actionbar_colse 0x0038 and _light 0x0039, and jhs_icon_navbar_back 0x004a and
         * _light 0x004b.
         */
        public static int jhs_ic_actionbar_colse=0x54020038;
        public static int jhs_ic_actionbar_colse_light=0x54020039;
        public static int jhs_ic_detail_tmall=0x5402003b;
        public static int jhs_ic_itemlist_more=0x5402003c;
        public static int jhs_ic_notice_close_red=0x5402003f;
        public static int jhs_ic_preview=0x54020040;
        public static int jhs_ic_status_hot=0x54020045;
        public static int jhs_ic_status_time=0x54020046;
        /**
         * jhs_ic_top_cart, _normal and _selected are consecutive at 0x0047 to 0x0049, base first.
         */
        public static int jhs_ic_top_cart=0x54020047;
        public static int jhs_ic_top_cart_normal=0x54020048;
        public static int jhs_ic_top_cart_selected=0x54020049;
        public static int jhs_icon_navbar_back=0x5402004a;
        public static int jhs_icon_navbar_back_light=0x5402004b;
        public static int jhs_icon_topbar_update=0x54020059;
        public static int jhs_icon_topbar_update_light=0x5402005a;
        public static int jhs_im_detail_soldout=0x5402005c;
        public static int jhs_item_foreground=0x5402005e;
        public static int jhs_item_hot_sale_count_bg=0x5402005f;
        public static int jhs_jui_dialog_btn=0x54020061;
        public static int jhs_jui_icon_refresh_arrow=0x54020062;
        public static int jhs_jui_shared_btn_normal=0x54020063;
        public static int jhs_jui_shared_btn_pressed=0x54020064;
        public static int jhs_jui_wheel_bg=0x54020065;
        public static int jhs_jui_wheel_val=0x54020066;
        public static int jhs_line_item_v4=0x54020071;
        public static int jhs_pic_item_default=0x54020075;
        public static int jhs_progress_load_more=0x54020077;
        public static int jhs_progress_load_more_rotate=0x54020078;
        public static int jhs_progress_loading=0x54020079;
        public static int jhs_progress_rotate=0x5402007a;
        public static int jhs_shape_bg_brand_more=0x5402007b;
        public static int jhs_shape_jutv_default=0x5402007e;
        public static int jhs_tips_nocontent=0x54020082;
        public static int jhs_tips_nowifi=0x54020083;
        /**
         * Each video button has three adjacent ids in the order plain, _active, _selector: pause
         * uses 0x0084 to 0x0086 and start uses 0x0087 to 0x0089.
         */
        public static int jhs_video_btn_pause=0x54020084;
        public static int jhs_video_btn_pause_active=0x54020085;
        public static int jhs_video_btn_pause_selector=0x54020086;
        public static int jhs_video_btn_start=0x54020087;
        public static int jhs_video_btn_start_active=0x54020088;
        public static int jhs_video_btn_start_selector=0x54020089;
        public static int jhs_video_close=0x5402008a;
        public static int jhs_video_cover_play=0x5402008b;
        public static int jhs_video_custom_seekbar=0x5402008c;
        public static int jhs_video_fullscreen=0x5402008d;
        public static int jhs_video_loading=0x5402008e;
        public static int jhs_video_network_tips_dialog_bg=0x5402008f;
        public static int jhs_video_progress_thumb=0x54020090;
        public static int jhs_video_unfullscreen=0x54020091;
        public static int jhs_you_hui_quan_label=0x54020092;
        /**
         * The seven vpi__ tab drawables run 0x0093 to 0x0099 and close the class, with
         * vpi__tab_indicator first.
         */
        public static int vpi__tab_indicator=0x54020093;
        public static int vpi__tab_selected_focused_holo=0x54020094;
        public static int vpi__tab_selected_holo=0x54020095;
        public static int vpi__tab_selected_pressed_holo=0x54020096;
        public static int vpi__tab_unselected_focused_holo=0x54020097;
        public static int vpi__tab_unselected_holo=0x54020098;
        public static int vpi__tab_unselected_pressed_holo=0x54020099;
    }

    /**
     * View ids, all in the 0x5409 range, from 0x0000 (jhs_home_boxsys_layout_container) to 0x0148
     * (play_continue).
     */
    public static final class IdRes {
        /**
         * The direction words take 0x0016 to 0x0020: bottomToTop, leftToRight, rightToLeft,
         * topToBottom, down, up, none, triangle, underline, bottom and top, in that numeric order.
         */
        public static int bottom=0x5409001f;
        public static int bottomToTop=0x54090016;
        public static int down=0x5409001a;
        public static int jhs_a_brand_layout=0x540900ad;
        public static int jhs_a_brand_layout_parent=0x540900ac;
        public static int jhs_actionbar_divider=0x54090059;
        public static int jhs_alpha_behind_view=0x54090045;
        /**
         * jhs_auto_focus through jhs_quit are the consecutive ids 0x0008 to 0x000f, numbered in a
         * different order than the alphabetical listing here; jhs_launch_product_query, for
         * example, is 0x000e, just before jhs_quit at 0x000f.
         */
        public static int jhs_auto_focus=0x54090008;
        public static int jhs_boxsys_layout_container=0x54090010;
        public static int jhs_btn=0x540900c5;
        public static int jhs_btn_action=0x54090068;
        public static int jhs_category_name=0x540900c6;
        public static int jhs_content=0x54090037;
        public static int jhs_cpi_banner=0x5409005e;
        public static int jhs_custom_view=0x54090046;
        public static int jhs_decode=0x54090009;
        public static int jhs_decode_failed=0x5409000a;
        public static int jhs_decode_succeeded=0x5409000b;
        public static int jhs_divide1=0x54090081;
        public static int jhs_extend_empty=0x5409003a;
        public static int jhs_extend_progress=0x54090039;
        public static int jhs_fg_content=0x54090024;
        public static int jhs_fg_luaview_extend_content=0x54090038;
        public static int jhs_fg_luaview_loading=0x5409003b;
        public static int jhs_fl_center_view_custom=0x54090051;
        public static int jhs_fl_content=0x54090029;
        public static int jhs_fl_float=0x54090021;
        public static int jhs_float_view=0x54090023;
        public static int jhs_float_view_close=0x54090022;
        /**
         * The a_pit_n_brand views are grouped by slot with a stride of 4: slot k uses rl at 0x00af
         * + 4(k-1), then logo, pic and text at the next three ids. For slot 3 that gives rl3 =
         * 0x00b7, logo3 = 0x00b8, pic3 = 0x00b9 and text3 = 0x00ba, which matches the fields.
         */
        public static int jhs_home_a_pit_n_brand_logo1=0x540900b0;
        public static int jhs_home_a_pit_n_brand_logo2=0x540900b4;
        public static int jhs_home_a_pit_n_brand_logo3=0x540900b8;
        public static int jhs_home_a_pit_n_brand_logo4=0x540900bc;
        public static int jhs_home_a_pit_n_brand_pic1=0x540900b1;
        public static int jhs_home_a_pit_n_brand_pic2=0x540900b5;
        public static int jhs_home_a_pit_n_brand_pic3=0x540900b9;
        public static int jhs_home_a_pit_n_brand_pic4=0x540900bd;
        public static int jhs_home_a_pit_n_brand_rl1=0x540900af;
        public static int jhs_home_a_pit_n_brand_rl2=0x540900b3;
        public static int jhs_home_a_pit_n_brand_rl3=0x540900b7;
        public static int jhs_home_a_pit_n_brand_rl4=0x540900bb;
        public static int jhs_home_a_pit_n_brand_text1=0x540900b2;
        public static int jhs_home_a_pit_n_brand_text2=0x540900b6;
        public static int jhs_home_a_pit_n_brand_text3=0x540900ba;
        public static int jhs_home_a_pit_n_brand_text4=0x540900be;
        public static int jhs_home_back_img=0x54090093;
        public static int jhs_home_boxsys_layout_container=0x54090000;
        public static int jhs_home_brand_corner_mark=0x5409012b;
        public static int jhs_home_brand_flow_act_icon=0x5409012c;
        public static int jhs_home_brand_img=0x5409012a;
        public static int jhs_home_brand_left_time=0x5409012e;
        public static int jhs_home_brand_ys_icon=0x5409012d;
        public static int jhs_home_category_left_shadow=0x5409008a;
        public static int jhs_home_category_menu=0x5409007f;
        public static int jhs_home_category_pop_container=0x5409007e;
        public static int jhs_home_category_pop_search=0x54090084;
        public static int jhs_home_category_popmenu=0x54090080;
        public static int jhs_home_cover_mask=0x54090088;
        public static int jhs_home_divide2=0x54090083;
        public static int jhs_home_fl_no_network=0x5409008d;
        public static int jhs_home_footer_goods_more_ll_container=0x540900c8;
        public static int jhs_home_footer_goods_more_progress_bar=0x540900ca;
        public static int jhs_home_footer_goods_more_text=0x540900c9;
        /**
         * The jutou footer views are consecutive from 0x00bf: rl, all, title, info, pic, other.
         */
        public static int jhs_home_footer_jutou_all=0x540900c0;
        public static int jhs_home_footer_jutou_info=0x540900c2;
        public static int jhs_home_footer_jutou_other=0x540900c4;
        public static int jhs_home_footer_jutou_pic=0x540900c3;
        public static int jhs_home_footer_jutou_rl=0x540900bf;
        public static int jhs_home_footer_jutou_title=0x540900c1;
        public static int jhs_home_hot_sale_bottom=0x540900ab;
        public static int jhs_home_hot_sale_itemlist=0x540900aa;
        public static int jhs_home_hot_sale_layout=0x540900a6;
        public static int jhs_home_hot_sale_subtitle=0x540900a9;
        public static int jhs_home_hot_sale_title=0x540900a8;
        public static int jhs_home_hot_sale_title_layout=0x540900a7;
        public static int jhs_home_itemCount=0x5409012f;
        public static int jhs_home_iv_activity_channel=0x540900a4;
        public static int jhs_home_iv_event_marketing=0x540900a5;
        public static int jhs_home_iv_guide=0x54090096;
        public static int jhs_home_keyword_tag=0x540900cb;
        public static int jhs_home_keyword_title=0x540900cc;
        /**
         * The keyword view ids do not follow the suffix: _1, _3 and _5 are 0x00ce, 0x00cf and
         * 0x00d0, while _2, _4 and _6 are 0x00d1, 0x00d2 and 0x00d3, so keywords_n cannot be
         * computed from keywords_1 by adding n minus 1.
         */
        public static int jhs_home_keywords_1=0x540900ce;
        public static int jhs_home_keywords_2=0x540900d1;
        public static int jhs_home_keywords_3=0x540900cf;
        public static int jhs_home_keywords_4=0x540900d2;
        public static int jhs_home_keywords_5=0x540900d0;
        public static int jhs_home_keywords_6=0x540900d3;
        public static int jhs_home_keywords_title=0x540900cd;
        public static int jhs_home_line_mask=0x5409008b;
        public static int jhs_home_link_popmenu=0x54090082;
        public static int jhs_home_listview=0x54090091;
        public static int jhs_home_ll_promotion=0x540900a0;
        public static int jhs_home_ll_sold_info=0x5409009d;
        public static int jhs_home_loadingtip=0x54090092;
        public static int jhs_home_new_item_notice=0x5409008f;
        public static int jhs_home_new_item_notice_refresh=0x5409009b;
        public static int jhs_home_new_item_notice_text=0x5409009a;
        public static int jhs_home_pulltorefresh_lv=0x54090090;
        /**
         * The recycler-item ids sit at the low end of the range: click_id_type 0x0001,
         * click_id_pos 0x0002, then the a_brand_n_goods logo, name, price text, pic layout and
         * price divider at 0x0003 to 0x0007.
         */
        public static int jhs_home_recycler_item_a_brand_n_goods_brand_name=0x54090004;
        public static int jhs_home_recycler_item_a_brand_n_goods_logo_img=0x54090003;
        public static int jhs_home_recycler_item_a_brand_n_goods_pic_layout=0x54090006;
        public static int jhs_home_recycler_item_a_brand_n_goods_price_divider=0x54090007;
        public static int jhs_home_recycler_item_a_brand_n_goods_price_text=0x54090005;
        public static int jhs_home_recycler_item_view_click_id_pos=0x54090002;
        public static int jhs_home_recycler_item_view_click_id_type=0x54090001;
        public static int jhs_home_scrollIndicator=0x54090087;
        public static int jhs_home_scroll_progress_view=0x54090094;
        public static int jhs_home_select_more_layout=0x54090085;
        public static int jhs_home_select_more_tab=0x54090086;
        public static int jhs_home_shake_state_view=0x5409008e;
        public static int jhs_home_shopping_guide_view=0x54090095;
        public static int jhs_home_sold_count=0x5409009f;
        public static int jhs_home_tab_click_tip=0x540900d4;
        public static int jhs_home_text_mask=0x54090089;
        public static int jhs_home_time_remind=0x5409009e;
        public static int jhs_home_tv_cu=0x540900a1;
        public static int jhs_home_tv_guide=0x54090097;
        public static int jhs_home_tv_promotion=0x540900a2;
        public static int jhs_home_tv_right=0x54090098;
        public static int jhs_home_vertical_brand_img=0x5409009c;
        public static int jhs_home_vpContent=0x5409008c;
        public static int jhs_hot_sale_act_price=0x540900db;
        public static int jhs_hot_sale_cornerIcon=0x540900d8;
        public static int jhs_hot_sale_count=0x540900dd;
        public static int jhs_hot_sale_img=0x540900d9;
        public static int jhs_hot_sale_origin_price=0x540900dc;
        public static int jhs_hot_sale_root=0x540900d7;
        public static int jhs_hot_sale_title=0x540900da;
        public static int jhs_icon_1=0x5409013a;
        public static int jhs_icon_2=0x5409013b;
        public static int jhs_imageView=0x54090099;
        public static int jhs_imageView1=0x54090025;
        public static int jhs_img_action=0x54090067;
        public static int jhs_item_view=0x54090131;
        public static int jhs_ivJuItem=0x54090115;
        public static int jhs_iv_center_view=0x5409004e;
        /**
         * The action-bar slot ids are not regular: rl_left, iv_left and tv_left are 0x002d to
         * 0x002f, but rl_right 0x0034 and tv_right 0x0035 are apart from iv_right at 0x0057, so
         * each must be looked up by name.
         */
        public static int jhs_iv_left=0x5409002e;
        public static int jhs_iv_left1_plugin=0x54090048;
        public static int jhs_iv_left2_plugin=0x54090049;
        public static int jhs_iv_prompt=0x54090061;
        public static int jhs_iv_right=0x54090057;
        public static int jhs_iv_second_left=0x5409004c;
        public static int jhs_iv_second_right=0x54090055;
        public static int jhs_iv_sold_out_icon=0x5409013c;
        public static int jhs_iv_third_right=0x54090053;
        public static int jhs_iv_title_icon=0x54090134;
        /**
         * The jhs_jui dialog and pull-refresh head ids run 0x00e8 to 0x00f2, with the refresh
         * arrow at 0x00f0 between head_contentLayout 0x00ef and head_tipsTextView 0x00f1.
         */
        public static int jhs_jui_PushRefresh_img_arrow=0x540900f0;
        public static int jhs_jui_PushRefresh_progress=0x540900f2;
        public static int jhs_jui_clockview=0x540900e8;
        public static int jhs_jui_custom_message=0x540900eb;
        public static int jhs_jui_dialog_buttons=0x540900ec;
        public static int jhs_jui_dialog_cancel=0x540900ed;
        public static int jhs_jui_dialog_custom_view=0x540900ea;
        public static int jhs_jui_dialog_positive=0x540900ee;
        public static int jhs_jui_dialog_title=0x540900e9;
        public static int jhs_jui_head_contentLayout=0x540900ef;
        public static int jhs_jui_head_tipsTextView=0x540900f1;
        public static int jhs_launch_product_query=0x5409000e;
        public static int jhs_layout_icons=0x54090139;
        public static int jhs_layout_tips=0x54090133;
        public static int jhs_left_icon=0x540900c7;
        public static int jhs_ll_content=0x54090028;
        public static int jhs_ll_ju_actionbar=0x54090043;
        public static int jhs_ll_ju_actionbar_real_bg_img=0x54090044;
        public static int jhs_ll_ju_actionbar_real_bg_img_translucent=0x5409005c;
        public static int jhs_ll_ju_actionbar_real_container=0x5409005b;
        public static int jhs_ll_setting=0x54090064;
        public static int jhs_load_more_container=0x54090130;
        public static int jhs_loading_empty=0x5409003d;
        public static int jhs_loading_progress=0x5409003c;
        public static int jhs_n_goods_layout=0x540900ae;
        public static int jhs_notice_close=0x54090128;
        public static int jhs_notice_container=0x54090011;
        public static int jhs_notice_content=0x54090127;
        public static int jhs_notice_text=0x54090129;
        public static int jhs_preview_icon=0x54090132;
        public static int jhs_progress=0x54090069;
        public static int jhs_quit=0x5409000f;
        public static int jhs_restart_preview=0x5409000c;
        public static int jhs_return_scan_result=0x5409000d;
        public static int jhs_rl_errorpage_container=0x5409005f;
        public static int jhs_rl_left=0x5409002d;
        public static int jhs_rl_left_plugin=0x54090047;
        public static int jhs_rl_prompt=0x54090060;
        public static int jhs_rl_right=0x54090034;
        public static int jhs_rl_second_left=0x5409004b;
        public static int jhs_rl_second_right=0x54090050;
        public static int jhs_rl_third_right=0x54090052;
        public static int jhs_rlytItem=0x540900a3;
        public static int jhs_root=0x54090027;
        public static int jhs_safe_web_line=0x54090058;
        public static int jhs_statusbar_placeholder_view=0x5409005a;
        public static int jhs_textView1=0x54090026;
        public static int jhs_tv_center_view=0x5409004f;
        public static int jhs_tv_content=0x54090063;
        public static int jhs_tv_env_hint=0x5409002a;
        public static int jhs_tv_first_item=0x540900d5;
        public static int jhs_tv_left=0x5409002f;
        public static int jhs_tv_left_plugin=0x5409004a;
        public static int jhs_tv_new_price=0x54090135;
        public static int jhs_tv_old_price=0x54090136;
        public static int jhs_tv_right=0x54090035;
        public static int jhs_tv_second_item=0x540900d6;
        public static int jhs_tv_second_left=0x5409004d;
        public static int jhs_tv_second_right=0x54090056;
        public static int jhs_tv_setting=0x54090066;
        public static int jhs_tv_setting_icon=0x54090065;
        public static int jhs_tv_status=0x54090138;
        public static int jhs_tv_status_icon=0x54090137;
        public static int jhs_tv_third_right=0x54090054;
        public static int jhs_tv_title=0x54090062;
        /**
         * Video ids from 0x0140 form one run: cover, controller layout, play button, current time,
         * seek bar, total time and fullscreen, followed by play_cancel 0x0147 and play_continue
         * 0x0148 at the top of the class.
         */
        public static int jhs_video_controller_current_time=0x54090143;
        public static int jhs_video_controller_fullscreen=0x54090146;
        public static int jhs_video_controller_layout=0x54090141;
        public static int jhs_video_controller_play_btn=0x54090142;
        public static int jhs_video_controller_seekBar=0x54090144;
        public static int jhs_video_controller_total_time=0x54090145;
        public static int jhs_video_cover=0x54090140;
        public static int jhs_vp_banner=0x5409005d;
        public static int leftToRight=0x54090017;
        public static int none=0x5409001c;
        public static int play_cancel=0x54090147;
        public static int play_continue=0x54090148;
        /**
         * The refresh header views are numbered image 0x0012, text 0x0013 and background 0x0014,
         * the reverse of their alphabetical listing.
         */
        public static int refresh_header_view_bg_view=0x54090014;
        public static int refresh_header_view_image_view=0x54090012;
        public static int refresh_header_view_text_view=0x54090013;
        public static int rightToLeft=0x54090018;
        public static int top=0x54090020;
        public static int topToBottom=0x54090019;
        public static int triangle=0x5409001d;
        public static int underline=0x5409001e;
        public static int up=0x5409001b;
    }

    /**
     * Layout ids, all in the 0x5403 range, from 0x0000 (jhs_ac_float_notice_view) to 0x0044
     * (jhs_video_network_tips_dialog); unused numbers such as 0x0007, 0x000b to 0x000d, 0x0012,
     * 0x0028 and 0x002c to 0x0036 separate some of the groups.
     */
    public static final class LayoutRes {
        public static int jhs_ac_float_notice_view=0x54030000;
        public static int jhs_ac_float_view=0x54030001;
        public static int jhs_ac_fragment_container=0x54030002;
        public static int jhs_ac_image_text=0x54030003;
        public static int jhs_ac_item_list=0x54030004;
        public static int jhs_ac_ju_actionbar=0x54030005;
        public static int jhs_ac_ju_actionbar_with_translucent_statusbar=0x54030006;
        public static int jhs_ac_ju_windvane=0x54030008;
        public static int jhs_ac_luaview_extend_fragment_container=0x54030009;
        public static int jhs_ac_luaview_fragment_container_withloading=0x5403000a;
        public static int jhs_actionbar=0x5403000e;
        public static int jhs_actionbar_with_translucent_statusbar=0x5403000f;
        public static int jhs_frag_banner=0x54030010;
        public static int jhs_frag_errorpage=0x54030011;
        public static int jhs_home_category_popup_item=0x54030013;
        public static int jhs_home_category_popup_layout=0x54030014;
        public static int jhs_home_fragment=0x54030015;
        public static int jhs_home_fragment_list=0x54030016;
        public static int jhs_home_link_image=0x54030017;
        public static int jhs_home_new_item_notice=0x54030018;
        public static int jhs_home_recycler_brand_vertical=0x54030019;
        public static int jhs_home_recycler_event_activity_and_channel=0x5403001a;
        public static int jhs_home_recycler_event_marketing=0x5403001b;
        public static int jhs_home_recycler_hot_sale=0x5403001c;
        /**
         * The home recycler layouts take the consecutive ids 0x0019 to 0x0024, with the
         * a_brand_n_goods item at 0x001d and the a_pit_n_brand item at 0x001e.
         */
        public static int jhs_home_recycler_item_a_brand_n_goods=0x5403001d;
        public static int jhs_home_recycler_item_a_pit_n_brand=0x5403001e;
        public static int jhs_home_recycler_item_footer=0x5403001f;
        public static int jhs_home_recycler_item_footer_goods_more=0x54030020;
        public static int jhs_home_recycler_item_footer_loading_more=0x54030021;
        public static int jhs_home_recycler_item_header=0x54030022;
        public static int jhs_home_recycler_item_keyword=0x54030023;
        public static int jhs_home_recycler_item_keywords=0x54030024;
        public static int jhs_home_tab_click_tip=0x54030025;
        public static int jhs_item_fulishe=0x54030026;
        public static int jhs_item_hot_sale=0x54030027;
        public static int jhs_jui_default_header_clock_view=0x54030029;
        public static int jhs_jui_dialog=0x5403002a;
        public static int jhs_jui_pull2refresh_scrollview_head=0x5403002b;
        public static int jhs_line_item_v4=0x54030037;
        public static int jhs_notices=0x5403003c;
        public static int jhs_recycler_brand_horizontal=0x5403003d;
        public static int jhs_recycler_brand_more=0x5403003e;
        public static int jhs_recycler_item_goods=0x5403003f;
        public static int jhs_video_container_layout=0x54030042;
        public static int jhs_video_controller=0x54030043;
        public static int jhs_video_network_tips_dialog=0x54030044;
    }

    /**
     * String ids, all in the 0x5406 range, apart from the first field.
     */
    public static final class StringRes {
        /**
         * action_settings has the upper half 0x7f08 instead of 0x5406, so range checks or
         * arithmetic based on the other string ids do not apply to it.
         */
        public static int action_settings=0x7f0801a9;
        public static int app_name=0x54060014;
        public static int close=0x54060015;
        /**
         * For each error message group the title id is one less than the content id: cart 0x001d
         * and 0x001e, order 0x001f and 0x0020, collect 0x0021 and 0x0022, history 0x0023 and
         * 0x0024, traffic_limit 0x0025 and 0x0026, no_net 0x0027 and 0x0028, and default 0x001a
         * and 0x001b.
         */
        public static int jhs_cart_error_content=0x5406001e;
        public static int jhs_cart_error_title=0x5406001d;
        public static int jhs_close=0x54060039;
        public static int jhs_collect_error_content=0x54060022;
        public static int jhs_collect_error_title=0x54060021;
        public static int jhs_data_error=0x54060018;
        /**
         * jhs_default_error_button_prompt follows its title and content at 0x001c, and
         * jhs_no_net_error_button_prompt likewise follows at 0x0029; loading_timeout has a title
         * 0x002a and prompt 0x002b but no content field.
         */
        public static int jhs_default_error_button_prompt=0x5406001c;
        public static int jhs_default_error_content=0x5406001b;
        public static int jhs_default_error_title=0x5406001a;
        public static int jhs_history_error_content=0x54060024;
        public static int jhs_history_error_title=0x54060023;
        public static int jhs_home_brand_vertical_full_cut=0x5406000b;
        public static int jhs_home_brand_vertical_promotion=0x5406000a;
        public static int jhs_home_category_label_all=0x54060004;
        public static int jhs_home_item_sold_desc=0x54060005;
        public static int jhs_home_new_item_added=0x54060006;
        public static int jhs_home_refresh=0x54060007;
        public static int jhs_home_default_promotion=0x54060009;
        public static int jhs_home_jutou=0x54060008;
        public static int jhs_home_shake_no_active=0x5406000e;
        public static int jhs_home_shake_no_net=0x54060010;
        public static int jhs_home_shake_no_record_permission=0x5406000f;
        public static int jhs_home_shake_recognize_voice=0x5406000d;
        public static int jhs_home_shake_record_voice=0x5406000c;
        /**
         * The save-traffic strings are numbered title 0x002e, msg 0x002f, ok 0x0030, cancel
         * 0x0031, so by number ok comes before cancel even though cancel is listed first.
         */
        public static int jhs_info_save_traffic_cancel=0x54060031;
        public static int jhs_info_save_traffic_msg=0x5406002f;
        public static int jhs_info_save_traffic_ok=0x54060030;
        public static int jhs_info_save_traffic_title=0x5406002e;
        public static int jhs_jui_confirm=0x54060002;
        public static int jhs_jui_slogan=0x54060003;
        /**
         * Two separate remain-time prefix strings exist: the jui one at 0x0001 and the plain one
         * at 0x003d.
         */
        public static int jhs_jui_timer_textview_remain_time_prefix=0x54060001;
        public static int jhs_loading_timeout_error_button_prompt=0x5406002b;
        public static int jhs_loading_timeout_error_title=0x5406002a;
        public static int jhs_message_error_title=0x5406002c;
        public static int jhs_network_setting=0x5406002d;
        public static int jhs_no_net_error=0x54060016;
        public static int jhs_no_net_error_button_prompt=0x54060029;
        public static int jhs_no_net_error_content=0x54060028;
        public static int jhs_no_net_error_title=0x54060027;
        public static int jhs_order_error_content=0x54060020;
        public static int jhs_order_error_title=0x5406001f;
        public static int jhs_preview_fragment_value_tag=0x5406003c;
        public static int jhs_preview_release_tip=0x5406003b;
        public static int jhs_preview_scroll_tip=0x5406003a;
        /**
         * The pull-refresh state strings are numbered pull_down 0x003e, can_open 0x003f and
         * refreshing 0x0040.
         */
        public static int jhs_pull_refresh_state_can_open=0x5406003f;
        public static int jhs_pull_refresh_state_pull_down=0x5406003e;
        public static int jhs_pull_refresh_state_refreshing=0x54060040;
        public static int jhs_server_busy=0x54060017;
        public static int jhs_timer_textview_remain_time_prefix=0x5406003d;
        /**
         * The change-city strings run ok 0x0035, cancel 0x0036, tip 0x0037 and gps_new_city
         * 0x0038; the update strings just before them are tip title 0x0032, cancel 0x0033 and ok
         * 0x0034.
         */
        public static int jhs_tip_change_city=0x54060037;
        public static int jhs_tip_change_city_cancel=0x54060036;
        public static int jhs_tip_change_city_ok=0x54060035;
        public static int jhs_tip_gps_new_city=0x54060038;
        public static int jhs_traffic_limit_error_content=0x54060026;
        public static int jhs_traffic_limit_error_title=0x54060025;
        public static int jhs_update_btn_cancel=0x54060033;
        public static int jhs_update_btn_ok=0x54060034;
        public static int jhs_update_tip_title=0x54060032;
        public static int jhs_ut_name=0x54060019;
        /**
         * packageTime, ttid and runmode use the consecutive ids 0x0011 to 0x0013.
         */
        public static int packageTime=0x54060011;
        public static int runmode=0x54060013;
        public static int ttid=0x54060012;
    }

    /**
     * Attribute-set arrays, each followed by int constants named Array_attr whose values are
     * positions in that array, not ids. Every array here lists its values in ascending numeric
     * order, so inserting or removing an entry shifts all later positions and the matching index
     * constants must be renumbered together.
     */
    public static final class Styleable {
        /**
         * Nine entries; the nine index constants below use each position from 0 to 8 once.
         */
        public static int[] CirclePageIndicator=new int[]{0x10100c4,0x10100d4,0x54010032,0x7f010000,0x7f010002,0x7f010004,0x7f010005,0x7f010007,0x7f010008};
        public static int CirclePageIndicator_android_background=0x00000001;
        public static int CirclePageIndicator_android_orientation=0x00000000;
        public static int CirclePageIndicator_centered=0x00000003;
        public static int CirclePageIndicator_fillColor=0x00000005;
        /**
         * Index 2 selects 0x54010032, the AttrRes.jhsradius value.
         */
        public static int CirclePageIndicator_jhsradius=0x00000002;
        public static int CirclePageIndicator_pageColor=0x00000006;
        public static int CirclePageIndicator_snap=0x00000007;
        public static int CirclePageIndicator_strokeColor=0x00000008;
        public static int CirclePageIndicator_strokeWidth=0x00000004;
        /**
         * Seven consecutive AttrRes ids, 0x5401000b to 0x54010011, and each index constant below
         * selects the AttrRes field of the same name: animResId 0, showAsCircle 1, roundCorners 2,
         * defaultImage 3, errorImage 4, innerShadowWidth 5, innerShadowColor 6.
         */
        public static int[] JhsBaseImageView=new int[]{0x5401000b,0x5401000c,0x5401000d,0x5401000e,0x5401000f,0x54010010,0x54010011};
        public static int JhsBaseImageView_animResId=0x00000000;
        public static int JhsBaseImageView_defaultImage=0x00000003;
        public static int JhsBaseImageView_errorImage=0x00000004;
        public static int JhsBaseImageView_innerShadowColor=0x00000006;
        public static int JhsBaseImageView_innerShadowWidth=0x00000005;
        public static int JhsBaseImageView_roundCorners=0x00000002;
        public static int JhsBaseImageView_showAsCircle=0x00000001;
        /**
         * The first two positions hold android_orientation (0) and android_background (1), and
         * positions 2 to 8 hold the ju attributes in ascending id order; for example index 6,
         * juradius, selects 0x54010018, the value of AttrRes.juradius.
         */
        public static int[] JhsCirclePageIndicator=new int[]{0x10100c4,0x10100d4,0x54010012,0x54010014,0x54010016,0x54010017,0x54010018,0x54010019,0x5401001a};
        public static int JhsCirclePageIndicator_android_background=0x00000001;
        public static int JhsCirclePageIndicator_android_orientation=0x00000000;
        public static int JhsCirclePageIndicator_jucentered=0x00000002;
        public static int JhsCirclePageIndicator_jufillColor=0x00000004;
        public static int JhsCirclePageIndicator_jupageColor=0x00000005;
        public static int JhsCirclePageIndicator_juradius=0x00000006;
        public static int JhsCirclePageIndicator_jusnap=0x00000007;
        public static int JhsCirclePageIndicator_justrokeColor=0x00000008;
        /**
         * justrokeWidth sorts last by name but is index 3, because its id 0x54010014 is the
         * second-smallest ju value in the array.
         */
        public static int JhsCirclePageIndicator_justrokeWidth=0x00000003;
        /**
         * Four consecutive AttrRes ids, 0x54010007 to 0x5401000a, so index equals the id minus
         * 0x54010007; tab_style gives 0x54010009 minus 0x54010007 = 2.
         */
        public static int[] JhsExtendedTabIndicator=new int[]{0x54010007,0x54010008,0x54010009,0x5401000a};
        public static int JhsExtendedTabIndicator_lineColor=0x00000001;
        public static int JhsExtendedTabIndicator_lineHeight=0x00000000;
        public static int JhsExtendedTabIndicator_tabLineWidth=0x00000003;
        public static int JhsExtendedTabIndicator_tab_style=0x00000002;
        /**
         * The seven entries are 0x54010000 to 0x54010006, so each index equals the low half of its
         * AttrRes id; juallowSingleTap is 0x54010005 and has index 5.
         */
        public static int[] JhsMultiDirectionSlidingDrawer=new int[]{0x54010000,0x54010001,0x54010002,0x54010003,0x54010004,0x54010005,0x54010006};
        public static int JhsMultiDirectionSlidingDrawer_juallowSingleTap=0x00000005;
        public static int JhsMultiDirectionSlidingDrawer_juanimateOnClick=0x00000006;
        public static int JhsMultiDirectionSlidingDrawer_jubottomOffset=0x00000003;
        public static int JhsMultiDirectionSlidingDrawer_jucontent=0x00000002;
        public static int JhsMultiDirectionSlidingDrawer_judirection=0x00000000;
        public static int JhsMultiDirectionSlidingDrawer_juhandle=0x00000001;
        public static int JhsMultiDirectionSlidingDrawer_jutopOffset=0x00000004;
        /**
         * Four consecutive AttrRes ids starting at 0x5401001c; movie and movie_paused take
         * positions 0 and 1, and the anima pair takes 2 and 3.
         */
        public static int[] JuTotalImageView=new int[]{0x5401001c,0x5401001d,0x5401001e,0x5401001f};
        public static int JuTotalImageView_anima_drawable=0x00000002;
        public static int JuTotalImageView_anima_paused=0x00000003;
        public static int JuTotalImageView_movie=0x00000000;
        public static int JuTotalImageView_movie_paused=0x00000001;
        /**
         * Seven entries, with android_background at position 0 and six values in the 0x7f01 range
         * at positions 1 to 6, each selected by exactly one constant below.
         */
        public static int[] LinePageIndicator=new int[]{0x10100d4,0x7f010000,0x7f010001,0x7f010002,0x7f010003,0x7f010009,0x7f01000a};
        public static int LinePageIndicator_android_background=0x00000000;
        public static int LinePageIndicator_centered=0x00000001;
        public static int LinePageIndicator_gapWidth=0x00000006;
        public static int LinePageIndicator_lineWidth=0x00000005;
        public static int LinePageIndicator_selectedColor=0x00000002;
        public static int LinePageIndicator_strokeWidth=0x00000003;
        public static int LinePageIndicator_unselectedColor=0x00000004;
        /**
         * Entries 0x54010020 to 0x54010023 follow AttrRes numbering, so motionTiltSensitivity at
         * 0x54010022 is index 2.
         */
        public static int[] ParallaxImageView=new int[]{0x54010020,0x54010021,0x54010022,0x54010023};
        public static int ParallaxImageView_motionDetect=0x00000003;
        public static int ParallaxImageView_motionDistanceX=0x00000000;
        public static int ParallaxImageView_motionDistanceY=0x00000001;
        public static int ParallaxImageView_motionTiltSensitivity=0x00000002;
        /**
         * A one-element array; its only index, RefreshView_animation, is 0 and selects 0x5401001b.
         */
        public static int[] RefreshView=new int[]{0x5401001b};
        public static int RefreshView_animation=0x00000000;
        /**
         * Fifteen entries: positions 0 to 2 are android_textSize, android_textColor and
         * android_background, and positions 3 to 14 are twelve values in the 0x7f01 range, each
         * assigned one index constant below.
         */
        public static int[] TitlePageIndicator=new int[]{0x1010095,0x1010098,0x10100d4,0x7f010001,0x7f01000b,0x7f01000c,0x7f01000d,0x7f01000e,0x7f01000f,0x7f010010,0x7f010011,0x7f010012,0x7f010013,0x7f010016,0x7f010017};
        public static int TitlePageIndicator_android_background=0x00000002;
        public static int TitlePageIndicator_android_textColor=0x00000001;
        public static int TitlePageIndicator_android_textSize=0x00000000;
        public static int TitlePageIndicator_clipPadding=0x00000004;
        public static int TitlePageIndicator_footerColor=0x00000005;
        public static int TitlePageIndicator_footerIndicatorHeight=0x00000009;
        public static int TitlePageIndicator_footerIndicatorStyle=0x00000007;
        public static int TitlePageIndicator_footerIndicatorUnderlinePadding=0x0000000a;
        /**
         * footerLineHeight (6) and footerIndicatorStyle (7) precede linePosition (8) and
         * footerIndicatorHeight (9), because the constants follow array position, not name.
         */
        public static int TitlePageIndicator_footerLineHeight=0x00000006;
        public static int TitlePageIndicator_footerPadding=0x0000000b;
        public static int TitlePageIndicator_linePosition=0x00000008;
        public static int TitlePageIndicator_selectedBold=0x0000000c;
        public static int TitlePageIndicator_selectedColor=0x00000003;
        public static int TitlePageIndicator_titlePadding=0x0000000d;
        public static int TitlePageIndicator_topPadding=0x0000000e;
        /**
         * Five entries; position 1 holds 0x54010043, the AttrRes.jufadeDelay value, while
         * positions 2 to 4 hold selectedColor, fades and fadeLength in the 0x7f01 range.
         */
        public static int[] UnderlinePageIndicator=new int[]{0x10100d4,0x54010043,0x7f010001,0x7f010018,0x7f01001a};
        public static int UnderlinePageIndicator_android_background=0x00000000;
        public static int UnderlinePageIndicator_fadeLength=0x00000004;
        public static int UnderlinePageIndicator_fades=0x00000003;
        public static int UnderlinePageIndicator_jufadeDelay=0x00000001;
        public static int UnderlinePageIndicator_selectedColor=0x00000002;
        /**
         * Six entries, all in the 0x7f01 range; tab style is index 4 and title style is index 3,
         * following array position rather than the order of the constants' names.
         */
        public static int[] ViewPagerIndicator=new int[]{0x7f01001c,0x7f01001d,0x7f01001e,0x7f01001f,0x7f010020,0x7f010022};
        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0x00000000;
        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle=0x00000001;
        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle=0x00000002;
        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle=0x00000004;
        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle=0x00000003;
        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=0x00000005;
    }
}
