/*
 * Holds integer identifiers in nested classes, one class per kind: animations, attributes,
 * booleans, colors, dimensions, drawables, view ids, integers, layouts, strings and styles.
 * StyleableRes adds int arrays of attribute values, each paired with index fields that name every
 * position in its array. Callers read a value as R2.Kind.name; there are no methods and no state
 * beyond these static fields. The only links between classes are in StyleableRes, whose arrays
 * repeat AttrRes numbers as literals. A changed AttrRes value must therefore be changed by hand in
 * every array that holds it. The fields are not final, so a reader fetches the current value at
 * run time; the compiler does not copy it into the caller.
 */
package com.taobao.ju.android;

/**
 * Each nested class is static and final and is initialised on its own the first time one of its
 * fields is read, so touching IdRes does not load StringRes. The outer class declares no
 * constructor, so Java supplies a public no-argument one.
 */
public final class R2 {
    /**
     * Values rise by exactly one per line, from 2130968576 to 2130968604, so each of the 29
     * entries equals 2130968576 plus its zero-based position in the list. For example, cycle is
     * fifth, so it is 2130968576 + 4 = 2130968580. This arithmetic holds here but not in AttrRes,
     * IdRes or StyleRes, where the listing order and the value order differ.
     */
    public static final class AnimRes {
        /**
         * Like every sibling int field in this class and the others, this is a plain static int,
         * not final, so it is not a constant expression. It cannot be used as a switch case label
         * or as an annotation element value, and an assignment to it at run time changes what
         * every later reader sees.
         */
        public static int anim_dialog_hide = 2130968576;
        public static int anim_dialog_show = 2130968577;
        public static int console_hide = 2130968578;
        public static int console_show = 2130968579;
        public static int cycle = 2130968580;
        /**
         * The two huichang_elevator entries sort back_rotate before first_rotate by spelling. So
         * back_rotate gets 2130968581 and first_rotate gets 2130968582; here the value order
         * follows the names.
         */
        public static int huichang_elevator_back_rotate = 2130968581;
        public static int huichang_elevator_first_rotate = 2130968582;
        /**
         * jhs_cycle_simple_shake (2130968583), jhs_simple_shake (2130968596) and shake
         * (2130968598) are three separate entries with unrelated numbers. A lookup by one name
         * never returns another's value, even though the names overlap.
         */
        public static int jhs_cycle_simple_shake = 2130968583;
        public static int jhs_from_left_in = 2130968584;
        public static int jhs_from_left_out = 2130968585;
        public static int jhs_from_right_in = 2130968586;
        public static int jhs_from_right_out = 2130968587;
        public static int jhs_homepage_shake_breathing = 2130968588;
        public static int jhs_jui_share_in_bottom2top = 2130968589;
        public static int jhs_jui_share_out_top2bottom = 2130968590;
        public static int jhs_jutou_fade_in = 2130968591;
        public static int jhs_jutou_fade_out = 2130968592;
        public static int jhs_jutou_slide_in_from_top = 2130968593;
        public static int jhs_share_in_bottom2top = 2130968594;
        public static int jhs_share_out_top2bottom = 2130968595;
        public static int jhs_simple_shake = 2130968596;
        public static int push_in_from_top = 2130968597;
        public static int shake = 2130968598;
        public static int share_dismiss_alpha = 2130968599;
        public static int share_dismiss_to_down = 2130968600;
        public static int share_push_alpha = 2130968601;
        public static int share_push_from_down = 2130968602;
        /**
         * slide_top and slide_up close the run at 2130968603 and 2130968604. slide_top comes first
         * because 't' sorts before 'u'.
         */
        public static int slide_top = 2130968603;
        public static int slide_up = 2130968604;
    }

    /**
     * Attribute values run from 2130771968 to 2130772125 but are listed alphabetically, not by
     * value. For example, centered holds the lowest number yet sits well down the list. The value
     * order matches the arrays in StyleableRes instead: the unbroken run 2130772026–2130772039 is
     * exactly StyleableRes.JhsSlidingMenu. Those arrays hold the numbers as literals, so they do
     * not follow an edit made here.
     */
    public static final class AttrRes {
        /**
         * animResId (2130771985) is element 0 of StyleableRes.JhsBaseImageView. The seven values
         * 2130771985 through 2130771991 make up that whole array in order, ending with
         * innerShadowColor at index 6.
         */
        public static int animResId = 2130771985;
        public static int anima_drawable = 2130772042;
        public static int anima_paused = 2130772043;
        /**
         * animateIndicatorColor (2130772014) is numbered after animateType (2130772013) even
         * though it is listed first. In StyleableRes.JhsScrollIndicator their indexes are 2 and 1,
         * which follows the value order, not the listing order.
         */
        public static int animateIndicatorColor = 2130772014;
        public static int animateType = 2130772013;
        public static int animation = 2130772066;
        /**
         * behindOffset, behindWidth and behindScrollScale are 2130772029, 2130772030 and
         * 2130772031, but behindScrollScale is listed second. In StyleableRes.JhsSlidingMenu they
         * sit at indexes 3, 4 and 5, in value order.
         */
        public static int behindOffset = 2130772029;
        public static int behindScrollScale = 2130772031;
        public static int behindWidth = 2130772030;
        /**
         * centered (2130771968) is shared: it is index 2 of StyleableRes.CirclePageIndicator and
         * index 1 of StyleableRes.LinePageIndicator. A position that is right for one array is
         * therefore wrong for the other, and each array needs its own index field.
         */
        public static int centered = 2130771968;
        public static int clipPadding = 2130772077;
        public static int defaultImage = 2130771988;
        public static int divider_color = 2130772049;
        public static int divider_padding = 2130772052;
        public static int errorImage = 2130771989;
        /**
         * extendedViewFeature, useLoading, minZoomScale and maxZoomScale hold 2130771981 to
         * 2130771984. Those four values fill StyleableRes.GEView in that order, which is not their
         * alphabetical order.
         */
        public static int extendedViewFeature = 2130771981;
        public static int fadeDegree = 2130772037;
        public static int fadeEnabled = 2130772036;
        /**
         * fadeLength (2130772112) is numbered above fades (2130772110) and jufadeDelay
         * (2130772111). Together with selectedColor they fill StyleableRes.UnderlinePageIndicator
         * at indexes 4, 2, 3 and 1.
         */
        public static int fadeLength = 2130772112;
        public static int fades = 2130772110;
        /**
         * fillColor (2130771976) and jufillColor (2130771992) are separate attributes. fillColor
         * is index 4 of StyleableRes.CirclePageIndicator and jufillColor is also index 4, but of
         * JhsCirclePageIndicator. The matching positions come from the two arrays having the same
         * layout, not from a shared value.
         */
        public static int fillColor = 2130771976;
        /**
         * The footer attributes run footerColor 2130772078, footerLineHeight 2130772079,
         * footerIndicatorStyle 2130772080, footerIndicatorHeight 2130772081,
         * footerIndicatorUnderlinePadding 2130772082, footerPadding 2130772083. That differs from
         * the order listed here. StyleableRes.TitlePageIndicator puts them at indexes 5 to 10 in
         * value order.
         */
        public static int footerColor = 2130772078;
        public static int footerIndicatorHeight = 2130772081;
        public static int footerIndicatorStyle = 2130772080;
        public static int footerIndicatorUnderlinePadding = 2130772082;
        public static int footerLineHeight = 2130772079;
        public static int footerPadding = 2130772083;
        public static int fraction = 2130772011;
        public static int gapWidth = 2130772045;
        public static int hasStickyHeaders = 2130772067;
        /**
         * indicatorLineColor (2130772016) is numbered after indicatorLineHeight (2130772015)
         * though listed first. The indicatorTrangle group runs LineHeight 2130772020, Width
         * 2130772021, Height 2130772022, Color 2130772023. StyleableRes.JhsScrollIndicator places
         * those four at indexes 8 to 11 in exactly that order.
         */
        public static int indicatorLineColor = 2130772016;
        public static int indicatorLineHeight = 2130772015;
        public static int indicatorLineMinWidth = 2130772017;
        public static int indicatorTextColor = 2130772018;
        public static int indicatorTextSelectedColor = 2130772019;
        public static int indicatorTrangleColor = 2130772023;
        public static int indicatorTrangleHeight = 2130772022;
        public static int indicatorTrangleLineHeight = 2130772020;
        public static int indicatorTrangleWidth = 2130772021;
        /**
         * indicator_color (2130772047) opens the unbroken run 2130772047–2130772057 that forms
         * StyleableRes.PagerSlidingTabStrip. Each member's index is its value minus 2130772047;
         * for example, should_expand is 2130772056 − 2130772047 = 9.
         */
        public static int indicator_color = 2130772047;
        public static int indicator_height = 2130772050;
        public static int innerShadowColor = 2130771991;
        public static int innerShadowWidth = 2130771990;
        public static int isDrawingListUnderStickyHeader = 2130772068;
        /**
         * jhsradius (2130771978) is index 6 of StyleableRes.CirclePageIndicator, while the similar
         * juradius (2130771994) is index 6 of JhsCirclePageIndicator. The names are not
         * interchangeable, even though their positions match.
         */
        public static int jhsradius = 2130771978;
        /**
         * The seven ju drawer attributes run from judirection 2130772001 to juanimateOnClick
         * 2130772007. Each one's index in StyleableRes.JhsMultiDirectionSlidingDrawer is its value
         * minus 2130772001; for example, juallowSingleTap is 2130772006 − 2130772001 = 5.
         */
        public static int juallowSingleTap = 2130772006;
        public static int juanimateOnClick = 2130772007;
        public static int jubottomOffset = 2130772004;
        /**
         * jucentered (2130771969) and justrokeWidth (2130771971) sit just after centered in value
         * order, apart from the other JhsCirclePageIndicator attributes at 2130771992–2130771996.
         * That array still lists them at indexes 2 and 3, because its entries are ordered by
         * value.
         */
        public static int jucentered = 2130771969;
        public static int jucontent = 2130772003;
        public static int judirection = 2130772001;
        public static int jufadeDelay = 2130772111;
        public static int jufillColor = 2130771992;
        public static int juhandle = 2130772002;
        public static int jupageColor = 2130771993;
        public static int juradius = 2130771994;
        public static int juselectedColor = 2130771970;
        public static int jusnap = 2130771995;
        public static int justrokeColor = 2130771996;
        public static int justrokeWidth = 2130771971;
        public static int jutopOffset = 2130772005;
        public static int juunselectedColor = 2130771972;
        /**
         * layoutManager, spanCount, reverseLayout and stackFromEnd run 2130772062 to 2130772065.
         * In StyleableRes.RecyclerView index 0 holds a lower number, so each of these sits at its
         * value minus 2130772061; for example, stackFromEnd is 2130772065 − 2130772061 = 4.
         */
        public static int layoutManager = 2130772062;
        public static int lineColor = 2130771998;
        public static int lineHeight = 2130771997;
        public static int linePosition = 2130772084;
        public static int lineWidth = 2130772044;
        /**
         * maxRefreshHeight (2130772009) has a lower value than minRefreshHeight (2130772010). So
         * in StyleableRes.JhsScrollHeader the maximum is index 0 and the minimum index 1, with
         * fraction (2130772011) at index 2.
         */
        public static int maxRefreshHeight = 2130772009;
        /**
         * minZoomScale (2130771983) is numbered below maxZoomScale (2130771984), the reverse of
         * their listed order. StyleableRes.GEView gives them indexes 2 and 3.
         */
        public static int maxZoomScale = 2130771984;
        public static int minRefreshHeight = 2130772010;
        public static int minZoomScale = 2130771983;
        /**
         * mode (2130772026) opens the JhsSlidingMenu run and is index 0 of that array. The run
         * continues without gaps to selectorDrawable at 2130772039, index 13.
         */
        public static int mode = 2130772026;
        /**
         * The four motion attributes are numbered DistanceX 2130772058, DistanceY 2130772059,
         * TiltSensitivity 2130772060 and Detect 2130772061. So motionDetect, listed first, is
         * index 3 of StyleableRes.ParallaxImageView.
         */
        public static int motionDetect = 2130772061;
        public static int motionDistanceX = 2130772058;
        public static int motionDistanceY = 2130772059;
        public static int motionTiltSensitivity = 2130772060;
        /**
         * movie (2130772040) and movie_paused (2130772041) are numbered below anima_drawable
         * (2130772042) and anima_paused (2130772043), though the anima names sort first.
         * StyleableRes.JuTotalImageView therefore puts movie at index 0 and anima_paused at index
         * 3.
         */
        public static int movie = 2130772040;
        public static int movie_paused = 2130772041;
        public static int pageColor = 2130771977;
        public static int remainHeight = 2130772012;
        public static int reverseLayout = 2130772064;
        public static int roundCorners = 2130771987;
        public static int scroll_offset = 2130772054;
        public static int selectedBold = 2130772085;
        /**
         * selectedColor (2130771973) is used by three arrays at three different positions: index 2
         * of StyleableRes.LinePageIndicator, index 3 of TitlePageIndicator and index 1 of
         * UnderlinePageIndicator. Editing this value means editing all three arrays.
         */
        public static int selectedColor = 2130771973;
        public static int selectorDrawable = 2130772039;
        public static int selectorEnabled = 2130772038;
        public static int shadowDrawable = 2130772034;
        public static int shadowWidth = 2130772035;
        public static int should_expand = 2130772056;
        public static int showAsCircle = 2130771986;
        public static int snap = 2130771979;
        public static int spanCount = 2130772063;
        /**
         * The sparkbutton group runs iconSize 2130772119, activeImage 2130772120, inActiveImage
         * 2130772121, primaryColor 2130772122, secondaryColor 2130772123, pressOnTouch 2130772124
         * and animationSpeed 2130772125. That value order, not the alphabetical listing, sets
         * their indexes 0 to 6 in StyleableRes.jhssparkbutton. animationSpeed holds the highest
         * number in the class.
         */
        public static int sparkbutton_activeImage = 2130772120;
        public static int sparkbutton_animationSpeed = 2130772125;
        public static int sparkbutton_iconSize = 2130772119;
        public static int sparkbutton_inActiveImage = 2130772121;
        public static int sparkbutton_pressOnTouch = 2130772124;
        public static int sparkbutton_primaryColor = 2130772122;
        public static int sparkbutton_secondaryColor = 2130772123;
        public static int stackFromEnd = 2130772065;
        public static int strokeColor = 2130771980;
        /**
         * strokeWidth (2130771974) is index 3 in both StyleableRes.CirclePageIndicator and
         * LinePageIndicator, only because both arrays happen to have three lower entries first.
         * strokeColor (2130771980) appears only in CirclePageIndicator, at index 8.
         */
        public static int strokeWidth = 2130771974;
        public static int tabLineWidth = 2130772000;
        public static int tab_background = 2130772055;
        public static int tab_padding_left_right = 2130772053;
        public static int tab_style = 2130771999;
        public static int text_all_caps = 2130772057;
        public static int thumb = 2130772046;
        public static int titlePadding = 2130772086;
        public static int topBottomLineColor = 2130772025;
        public static int topBottomLineHeight = 2130772024;
        public static int topPadding = 2130772087;
        public static int touchModeAbove = 2130772032;
        public static int touchModeBehind = 2130772033;
        /**
         * trade_horizontal_space (2130772088) and trade_max_visible_num (2130772089) make up the
         * two-element StyleableRes.TradeEllipsizedView, at indexes 0 and 1.
         */
        public static int trade_horizontal_space = 2130772088;
        public static int trade_max_visible_num = 2130772089;
        public static int trade_text_size_unit = 2130772109;
        /**
         * The trade_uik feature attributes fill 2130772090 to 2130772108 in an order unrelated to
         * their names. Subtracting 2130772090 gives the index in
         * StyleableRes.TradeFeatureNameSpace; for example, autoScaleFeature is 2130772102 −
         * 2130772090 = 12 and imageShapeFeature 2130772108 gives 18.
         */
        public static int trade_uik_autoScaleFeature = 2130772102;
        public static int trade_uik_binaryPageFeature = 2130772095;
        public static int trade_uik_bounceScrollFeature = 2130772100;
        public static int trade_uik_cellAnimatorFeature = 2130772105;
        public static int trade_uik_clickDrawableMaskFeature = 2130772090;
        public static int trade_uik_clickViewMaskFeature = 2130772094;
        public static int trade_uik_dragToRefreshFeature = 2130772107;
        public static int trade_uik_imageShapeFeature = 2130772108;
        public static int trade_uik_imagesavefeature = 2130772104;
        public static int trade_uik_parallaxScrollFeature = 2130772099;
        public static int trade_uik_pencilShapeFeature = 2130772101;
        public static int trade_uik_pinnedHeaderFeature = 2130772096;
        public static int trade_uik_pullToRefreshFeature = 2130772097;
        public static int trade_uik_ratioFeature = 2130772091;
        public static int trade_uik_recyclerCellAnimatorFeature = 2130772106;
        public static int trade_uik_rotateFeature = 2130772103;
        public static int trade_uik_roundFeature = 2130772092;
        public static int trade_uik_roundRectFeature = 2130772093;
        public static int trade_uik_stickyScrollFeature = 2130772098;
        /**
         * These uik_ attribute values (2130772069–2130772076) are different numbers from the
         * same-named entries in ColorRes and DimenRes. For example, ColorRes.uik_ringColor is
         * 2131296567 and DimenRes.uik_ringSize is 2131361904, so the class prefix decides which
         * one a caller gets.
         */
        public static int uik_progressAlpha = 2130772075;
        public static int uik_progressBackground = 2130772076;
        public static int uik_progressText = 2130772072;
        public static int uik_progressTextColor = 2130772074;
        public static int uik_progressTextSize = 2130772073;
        /**
         * The ring and progress attributes are numbered ringColor, ringWidth, ringSize,
         * progressText, progressTextSize, progressTextColor, progressAlpha, progressBackground,
         * from 2130772069 to 2130772076. Each one's index in StyleableRes.TBCircularProgress is
         * its value minus 2130772069.
         */
        public static int uik_ringColor = 2130772069;
        public static int uik_ringSize = 2130772071;
        public static int uik_ringWidth = 2130772070;
        public static int underline_color = 2130772048;
        public static int underline_height = 2130772051;
        /**
         * unselectedColor (2130771975) appears only in StyleableRes.LinePageIndicator, at index 4,
         * between strokeWidth and lineWidth.
         */
        public static int unselectedColor = 2130771975;
        public static int useLoading = 2130771982;
        public static int viewAbove = 2130772027;
        public static int viewBehind = 2130772028;
        /**
         * The vpi*PageIndicatorStyle attributes run 2130772113–2130772118, with vpiTitle
         * (2130772116) before vpiTab (2130772117). So ViewPagerIndicator indexes Title 3 and Tab
         * 4, although Tab is listed first. vpiScrollIndicatorStyle (2130772008) lies far from them
         * and is the single element of JhsScrollContainerIndicator.
         */
        public static int vpiCirclePageIndicatorStyle = 2130772113;
        public static int vpiIconPageIndicatorStyle = 2130772114;
        public static int vpiLinePageIndicatorStyle = 2130772115;
        public static int vpiScrollIndicatorStyle = 2130772008;
        public static int vpiTabPageIndicatorStyle = 2130772117;
        public static int vpiTitlePageIndicatorStyle = 2130772116;
        public static int vpiUnderlinePageIndicatorStyle = 2130772118;
    }

    /**
     * Six consecutive values, 2131230720 to 2131230725, in listing order. For example,
     * default_underline_indicator_fades on the last line is 2131230720 + 5.
     */
    public static final class BoolRes {
        public static int compile_test = 2131230720;
        /**
         * The default_* names echo AttrRes names such as centered and snap, but their values lie
         * in a separate range. For example, this one is 2131230721 while AttrRes.centered is
         * 2130771968, so neither can stand in for the other.
         */
        public static int default_circle_indicator_centered = 2131230721;
        public static int default_circle_indicator_snap = 2131230722;
        public static int default_line_indicator_centered = 2131230723;
        public static int default_title_indicator_selected_bold = 2131230724;
        public static int default_underline_indicator_fades = 2131230725;
    }

    /**
     * Values span 2131296256 to 2131296584. Entries up to 2131296575 rise by one per line in
     * listing order. Nine entries are the exception and hold 2131296576 to 2131296584:
     * jhs_actionbar_indicator_text_color, jhs_color_action_bar, jhs_color_sort_text,
     * jhs_indicator_text_color, jhs_jui_indicator_text_color, jhs_jutou_indicator_text_color,
     * jhs_pinpaituan_indicator_text_color, vpi__dark_theme and vpi__light_theme. Their neighbours'
     * values skip over them.
     */
    public static final class ColorRes {
        /**
         * Uppercase letters have lower character codes than lowercase ones. That is why PT_F_K,
         * PT_F_L, PT_F_M and the TC_ entries come first and hold the lowest values, 2131296256
         * through 2131296267, ahead of colorAccent at 2131296268.
         */
        public static int PT_F_K = 2131296256;
        public static int PT_F_L = 2131296257;
        public static int PT_F_M = 2131296258;
        public static int TC_A_A = 2131296259;
        public static int TC_A_B = 2131296260;
        public static int TC_A_C = 2131296261;
        public static int TC_A_D = 2131296262;
        public static int TC_A_E = 2131296263;
        public static int TC_A_F = 2131296264;
        public static int TC_A_G = 2131296265;
        public static int TC_A_H = 2131296266;
        public static int TC_D_D = 2131296267;
        public static int colorAccent = 2131296268;
        public static int colorPrimary = 2131296269;
        public static int colorPrimaryDark = 2131296270;
        /**
         * The default_circle_indicator_* colors share their prefix with entries in BoolRes and
         * DimenRes. Each class still has its own range, so this fill color (2131296271) and
         * DimenRes.default_circle_indicator_radius (2131361794) are unrelated numbers.
         */
        public static int default_circle_indicator_fill_color = 2131296271;
        public static int default_circle_indicator_page_color = 2131296272;
        public static int default_circle_indicator_stroke_color = 2131296273;
        public static int default_line_indicator_selected_color = 2131296274;
        public static int default_line_indicator_unselected_color = 2131296275;
        public static int default_title_indicator_footer_color = 2131296276;
        public static int default_title_indicator_selected_color = 2131296277;
        public static int default_title_indicator_text_color = 2131296278;
        public static int default_underline_indicator_selected_color = 2131296279;
        public static int dw_interactive_sdk_orange_a = 2131296280;
        public static int dw_interactive_sdk_white_b = 2131296281;
        /**
         * jhs_ names with a capital letter after the prefix run from jhs_AliceBlue (2131296282) to
         * jhs_YellowGreen (2131296436). They come before every lowercase jhs_ name, so jhs_a at
         * 2131296437 starts the lowercase part.
         */
        public static int jhs_AliceBlue = 2131296282;
        public static int jhs_AntiqueWhite = 2131296283;
        public static int jhs_Aqua = 2131296284;
        public static int jhs_Aquamarine = 2131296285;
        public static int jhs_Azure = 2131296286;
        public static int jhs_Beige = 2131296287;
        public static int jhs_Bisque = 2131296288;
        public static int jhs_Black = 2131296289;
        public static int jhs_BlanchedAlmond = 2131296290;
        public static int jhs_Blue = 2131296291;
        public static int jhs_BlueViolet = 2131296292;
        public static int jhs_Brown = 2131296293;
        public static int jhs_BurlyWood = 2131296294;
        /**
         * jhs_C, jhs_C1, jhs_C_white and jhs_CadetBlue get 2131296295 to 2131296298 in that order.
         * The order follows character codes: end of name first, then '1' (0x31), then '_' (0x5F),
         * then 'a' (0x61).
         */
        public static int jhs_C = 2131296295;
        public static int jhs_C1 = 2131296296;
        public static int jhs_C_white = 2131296297;
        public static int jhs_CadetBlue = 2131296298;
        public static int jhs_Chartreuse = 2131296299;
        public static int jhs_Chocolate = 2131296300;
        public static int jhs_Coral = 2131296301;
        public static int jhs_CornflowerBlue = 2131296302;
        public static int jhs_Cornsilk = 2131296303;
        public static int jhs_Crimson = 2131296304;
        public static int jhs_Cyan = 2131296305;
        public static int jhs_D = 2131296306;
        public static int jhs_DarkBlue = 2131296307;
        public static int jhs_DarkCyan = 2131296308;
        public static int jhs_DarkGoldenrod = 2131296309;
        public static int jhs_DarkGray = 2131296310;
        public static int jhs_DarkGreen = 2131296311;
        public static int jhs_DarkKhaki = 2131296312;
        public static int jhs_DarkMagenta = 2131296313;
        public static int jhs_DarkOliveGreen = 2131296314;
        public static int jhs_DarkOrange = 2131296315;
        public static int jhs_DarkOrchid = 2131296316;
        public static int jhs_DarkSalmon = 2131296317;
        public static int jhs_DarkSeaGreen = 2131296318;
        public static int jhs_DarkSlateBlue = 2131296319;
        public static int jhs_DarkSlateGray = 2131296320;
        public static int jhs_DarkTurquoise = 2131296321;
        public static int jhs_DarkViolet = 2131296322;
        public static int jhs_DeepPink = 2131296323;
        public static int jhs_DeepSkyBlue = 2131296324;
        public static int jhs_DimGray = 2131296325;
        public static int jhs_DodgerBlue = 2131296326;
        public static int jhs_FireBrick = 2131296327;
        public static int jhs_FloralWhite = 2131296328;
        public static int jhs_ForestGreen = 2131296329;
        public static int jhs_Fuchsia = 2131296330;
        public static int jhs_G = 2131296331;
        public static int jhs_Gainsboro = 2131296332;
        public static int jhs_GhostWhite = 2131296333;
        public static int jhs_Gold = 2131296334;
        public static int jhs_Goldenrod = 2131296335;
        public static int jhs_Gray = 2131296336;
        public static int jhs_Green = 2131296337;
        public static int jhs_GreenYellow = 2131296338;
        public static int jhs_Honeydew = 2131296339;
        public static int jhs_HotPink = 2131296340;
        public static int jhs_IndianRed = 2131296341;
        public static int jhs_Indigo = 2131296342;
        public static int jhs_Ivory = 2131296343;
        public static int jhs_Khaki = 2131296344;
        public static int jhs_Lavender = 2131296345;
        public static int jhs_LavenderBlush = 2131296346;
        public static int jhs_LemonChiffon = 2131296347;
        /**
         * jhs_LightGray (2131296352) and jhs_LightGrey (2131296354) are two fields with different
         * values, with jhs_LightGreen (2131296353) between them. A caller must use the exact
         * spelling it needs.
         */
        public static int jhs_LightBlue = 2131296348;
        public static int jhs_LightCoral = 2131296349;
        public static int jhs_LightCyan = 2131296350;
        public static int jhs_LightGoldenrodYellow = 2131296351;
        public static int jhs_LightGray = 2131296352;
        public static int jhs_LightGreen = 2131296353;
        public static int jhs_LightGrey = 2131296354;
        public static int jhs_LightLimeGreen = 2131296355;
        public static int jhs_LightOrangeRed = 2131296356;
        public static int jhs_LightPink = 2131296357;
        public static int jhs_LightRed = 2131296358;
        public static int jhs_LightSalmon = 2131296359;
        public static int jhs_LightSeaGreen = 2131296360;
        public static int jhs_LightSkyBlue = 2131296361;
        public static int jhs_LightSlateGray = 2131296362;
        public static int jhs_LightSteelBlue = 2131296363;
        public static int jhs_LightWhite = 2131296364;
        public static int jhs_LightYellow = 2131296365;
        public static int jhs_Lime = 2131296366;
        public static int jhs_LimeGreen = 2131296367;
        public static int jhs_Linen = 2131296368;
        public static int jhs_Magenta = 2131296369;
        public static int jhs_Maroon = 2131296370;
        public static int jhs_MediumAquamarine = 2131296371;
        public static int jhs_MediumBlue = 2131296372;
        public static int jhs_MediumOrchid = 2131296373;
        public static int jhs_MediumPurple = 2131296374;
        public static int jhs_MediumSeaGreen = 2131296375;
        public static int jhs_MediumSlateBlue = 2131296376;
        public static int jhs_MediumSpringGreen = 2131296377;
        public static int jhs_MediumTurquoise = 2131296378;
        public static int jhs_MediumVioletRed = 2131296379;
        public static int jhs_MidnightBlue = 2131296380;
        public static int jhs_MintCream = 2131296381;
        public static int jhs_MistyRose = 2131296382;
        public static int jhs_Moccasin = 2131296383;
        public static int jhs_NavajoWhite = 2131296384;
        public static int jhs_Navy = 2131296385;
        public static int jhs_NoChance = 2131296386;
        public static int jhs_OldLace = 2131296387;
        public static int jhs_Olive = 2131296388;
        public static int jhs_OliveDrab = 2131296389;
        public static int jhs_Orange = 2131296390;
        public static int jhs_OrangeRed = 2131296391;
        public static int jhs_Orchid = 2131296392;
        public static int jhs_P = 2131296393;
        public static int jhs_PaleGoldenrod = 2131296394;
        public static int jhs_PaleGreen = 2131296395;
        public static int jhs_PaleTurquoise = 2131296396;
        public static int jhs_PaleVioletRed = 2131296397;
        public static int jhs_PapayaWhip = 2131296398;
        public static int jhs_PeachPuff = 2131296399;
        public static int jhs_Peru = 2131296400;
        public static int jhs_Pink = 2131296401;
        public static int jhs_Plum = 2131296402;
        public static int jhs_PowderBlue = 2131296403;
        public static int jhs_Purple = 2131296404;
        public static int jhs_Q = 2131296405;
        public static int jhs_Red = 2131296406;
        public static int jhs_RosyBrown = 2131296407;
        public static int jhs_RoyalBlue = 2131296408;
        public static int jhs_SaddleBrown = 2131296409;
        public static int jhs_Salmon = 2131296410;
        public static int jhs_SandyBrown = 2131296411;
        public static int jhs_ScheduleOrder = 2131296412;
        public static int jhs_SeaGreen = 2131296413;
        public static int jhs_Seashell = 2131296414;
        public static int jhs_Sienna = 2131296415;
        public static int jhs_Silver = 2131296416;
        public static int jhs_SkyBlue = 2131296417;
        public static int jhs_SlateBlue = 2131296418;
        public static int jhs_SlateGray = 2131296419;
        public static int jhs_Snow = 2131296420;
        public static int jhs_SpringGreen = 2131296421;
        public static int jhs_SteelBlue = 2131296422;
        public static int jhs_T = 2131296423;
        public static int jhs_Tan = 2131296424;
        public static int jhs_Teal = 2131296425;
        public static int jhs_Thistle = 2131296426;
        public static int jhs_Tomato = 2131296427;
        public static int jhs_Turquoise = 2131296428;
        public static int jhs_U = 2131296429;
        public static int jhs_Violet = 2131296430;
        public static int jhs_Wheat = 2131296431;
        public static int jhs_White = 2131296432;
        public static int jhs_WhiteSmoke = 2131296433;
        public static int jhs_WillBegin = 2131296434;
        public static int jhs_Yellow = 2131296435;
        public static int jhs_YellowGreen = 2131296436;
        public static int jhs_a = 2131296437;
        public static int jhs_abc_list_selector_enabled = 2131296438;
        public static int jhs_action_item_border = 2131296439;
        /**
         * This entry holds 2131296576, outside the run its neighbours follow.
         * jhs_action_item_border above it is 2131296439 and jhs_address_action_item_border below
         * it is 2131296440, so the position in the list does not give this value.
         */
        public static int jhs_actionbar_indicator_text_color = 2131296576;
        public static int jhs_address_action_item_border = 2131296440;
        /**
         * jhs_aqua (2131296441) differs from jhs_Aqua (2131296284) only in letter case. Java field
         * names are case-sensitive, so both exist and hold unrelated numbers. The same holds for
         * pairs such as jhs_Black/jhs_black and jhs_White/jhs_white.
         */
        public static int jhs_aqua = 2131296441;
        public static int jhs_background = 2131296442;
        public static int jhs_bg_actionbar_bt_enhanced_pressed = 2131296443;
        public static int jhs_bg_actionbar_bt_pressed = 2131296444;
        public static int jhs_bg_divider = 2131296445;
        public static int jhs_big_K = 2131296446;
        public static int jhs_black = 2131296447;
        public static int jhs_blue = 2131296448;
        public static int jhs_body33 = 2131296449;
        public static int jhs_body66 = 2131296450;
        public static int jhs_body99 = 2131296451;
        public static int jhs_bodyGrey = 2131296452;
        public static int jhs_bodyGreyLight = 2131296453;
        public static int jhs_box_zdq_txt_old_price = 2131296454;
        public static int jhs_box_zdq_txt_status_chance = 2131296455;
        public static int jhs_box_zdq_txt_title = 2131296456;
        /**
         * Zero-padded two-digit suffixes keep the jhs_c_black entries in numeric order: plain
         * 2131296457, then _05, _10 and _30 up to 2131296460. The jhs_c_white entries work the
         * same way, with _30, _50 and _80 at 2131296476 to 2131296478.
         */
        public static int jhs_c_black = 2131296457;
        public static int jhs_c_black_05 = 2131296458;
        public static int jhs_c_black_10 = 2131296459;
        public static int jhs_c_black_30 = 2131296460;
        public static int jhs_c_blue = 2131296461;
        public static int jhs_c_brand = 2131296462;
        public static int jhs_c_coupon = 2131296463;
        public static int jhs_c_dark = 2131296464;
        public static int jhs_c_gray = 2131296465;
        public static int jhs_c_green = 2131296466;
        public static int jhs_c_lightgray = 2131296467;
        public static int jhs_c_lightsilver = 2131296468;
        public static int jhs_c_main = 2131296469;
        public static int jhs_c_overdue = 2131296470;
        public static int jhs_c_pink = 2131296471;
        public static int jhs_c_sellpoint = 2131296472;
        public static int jhs_c_shopcar = 2131296473;
        public static int jhs_c_silver = 2131296474;
        public static int jhs_c_white = 2131296475;
        public static int jhs_c_white_30 = 2131296476;
        public static int jhs_c_white_50 = 2131296477;
        public static int jhs_c_white_80 = 2131296478;
        public static int jhs_c_whiteblur = 2131296479;
        public static int jhs_c_whitesmoke = 2131296480;
        public static int jhs_c_yellow = 2131296481;
        /**
         * jhs_color_action_bar (2131296577) and jhs_color_sort_text (2131296578) also come from
         * the high block. Between jhs_c_yellow (2131296481) and jhs_d (2131296482) the
         * listing-order values do not change.
         */
        public static int jhs_color_action_bar = 2131296577;
        public static int jhs_color_sort_text = 2131296578;
        public static int jhs_d = 2131296482;
        public static int jhs_darkpink = 2131296483;
        public static int jhs_detail_buy_number = 2131296484;
        public static int jhs_dialog_button_color = 2131296485;
        public static int jhs_dialog_title_color = 2131296486;
        public static int jhs_e = 2131296487;
        public static int jhs_facebook_primary_color = 2131296488;
        public static int jhs_facebook_secondary_color = 2131296489;
        public static int jhs_fuchsia = 2131296490;
        public static int jhs_global_background = 2131296491;
        public static int jhs_global_bg_default = 2131296492;
        public static int jhs_gray = 2131296493;
        public static int jhs_green = 2131296494;
        public static int jhs_hasChance = 2131296495;
        public static int jhs_indicator_text_color = 2131296579;
        public static int jhs_itemListExtraInfo = 2131296496;
        public static int jhs_item_describe = 2131296497;
        /**
         * jhs_jui_c_main (2131296498), jhs_c_main (2131296469) and the jui_c_ group further down
         * are separate entries. A look-alike name in one group never resolves to a value in
         * another.
         */
        public static int jhs_jui_c_main = 2131296498;
        public static int jhs_jui_dialog_button_color = 2131296499;
        public static int jhs_jui_dialog_title_color = 2131296500;
        public static int jhs_jui_indicator_text_color = 2131296580;
        public static int jhs_jutou_indicator_text_color = 2131296581;
        public static int jhs_lifeSortCategoryUnSelected = 2131296501;
        public static int jhs_lifeSortTabSelected = 2131296502;
        public static int jhs_lifeSortTabUnSelected = 2131296503;
        public static int jhs_lifeSortTabbgUnSelected = 2131296504;
        public static int jhs_light_gray = 2131296505;
        public static int jhs_lime = 2131296506;
        public static int jhs_listDivider = 2131296507;
        public static int jhs_list_item_title_color = 2131296508;
        public static int jhs_list_origin_price_color = 2131296509;
        public static int jhs_list_sold_count_color = 2131296510;
        public static int jhs_list_soldcount_color = 2131296511;
        public static int jhs_maroon = 2131296512;
        public static int jhs_msg_box_title_color = 2131296513;
        public static int jhs_navy = 2131296514;
        public static int jhs_notification_shortcut_text = 2131296515;
        public static int jhs_olive = 2131296516;
        public static int jhs_pinpaituan_indicator_text_color = 2131296582;
        public static int jhs_pop_item_selected = 2131296517;
        public static int jhs_pop_menu_shadow_color = 2131296518;
        public static int jhs_purple = 2131296519;
        public static int jhs_purplishRed = 2131296520;
        public static int jhs_red = 2131296521;
        public static int jhs_search_sort_divider = 2131296522;
        public static int jhs_search_sort_text_focus = 2131296523;
        public static int jhs_search_sort_text_normal = 2131296524;
        public static int jhs_share_cancel_text = 2131296525;
        public static int jhs_share_text = 2131296526;
        public static int jhs_silver = 2131296527;
        public static int jhs_spark_primary_color = 2131296528;
        public static int jhs_spark_secondary_color = 2131296529;
        public static int jhs_teal = 2131296530;
        public static int jhs_text_color_tab_normal = 2131296531;
        public static int jhs_tips_bg_color = 2131296532;
        public static int jhs_today_retui_bg_color = 2131296533;
        public static int jhs_today_retui_color = 2131296534;
        public static int jhs_transparent = 2131296535;
        public static int jhs_tv_atmosphere = 2131296536;
        public static int jhs_want_to_buy_color = 2131296537;
        public static int jhs_white = 2131296538;
        public static int jhs_yellow = 2131296539;
        /**
         * The jui_c_ entries (2131296540–2131296548) repeat the suffixes of the jhs_c_ group under
         * different numbers: black, dark, gray, lightgray, lightsilver, silver, white, whiteblur
         * and whitesmoke. For example, jui_c_black is 2131296540 while jhs_c_black is 2131296457.
         */
        public static int jui_c_black = 2131296540;
        public static int jui_c_dark = 2131296541;
        public static int jui_c_gray = 2131296542;
        public static int jui_c_lightgray = 2131296543;
        public static int jui_c_lightsilver = 2131296544;
        public static int jui_c_silver = 2131296545;
        public static int jui_c_white = 2131296546;
        public static int jui_c_whiteblur = 2131296547;
        public static int jui_c_whitesmoke = 2131296548;
        public static int mtopsdk_checkcode_backgroud_Color = 2131296549;
        public static int mtopsdk_checkcode_button_text_Color = 2131296550;
        public static int mtopsdk_checkcode_edit_text_Color = 2131296551;
        public static int purchase_data_picker_dialog_title = 2131296552;
        public static int purchase_dialog_cancel_btn = 2131296553;
        public static int purchase_dialog_confirm_btn = 2131296554;
        public static int purchase_float_tips_bg = 2131296555;
        public static int purchase_price = 2131296556;
        public static int purchase_quantity_dialog_title = 2131296557;
        public static int purchase_select_dialog_title = 2131296558;
        public static int tbavsdk_black_a = 2131296559;
        public static int tbavsdk_progress = 2131296560;
        public static int tbavsdk_transparent = 2131296561;
        public static int tbavsdk_white = 2131296562;
        public static int tbavsdk_white_a = 2131296563;
        public static int tbavsdk_white_b = 2131296564;
        /**
         * Only three of the eight uik_ attribute names have a ColorRes twin: progressBackground
         * 2131296565, progressTextColor 2131296566 and ringColor 2131296567.
         */
        public static int uik_progressBackground = 2131296565;
        public static int uik_progressTextColor = 2131296566;
        public static int uik_ringColor = 2131296567;
        /**
         * The eight vpi__ holo entries run 2131296568 to 2131296575 in listing order, with each
         * dark variant one below its light one because "dark" sorts first. The double underscore
         * is part of the names as written.
         */
        public static int vpi__background_holo_dark = 2131296568;
        public static int vpi__background_holo_light = 2131296569;
        public static int vpi__bright_foreground_disabled_holo_dark = 2131296570;
        public static int vpi__bright_foreground_disabled_holo_light = 2131296571;
        public static int vpi__bright_foreground_holo_dark = 2131296572;
        public static int vpi__bright_foreground_holo_light = 2131296573;
        public static int vpi__bright_foreground_inverse_holo_dark = 2131296574;
        public static int vpi__bright_foreground_inverse_holo_light = 2131296575;
        public static int vpi__dark_theme = 2131296583;
        public static int vpi__light_theme = 2131296584;
    }

    /**
     * Values rise by one per line from 2131361792 through 2131361905, so each of the 114 entries
     * equals 2131361792 plus its zero-based position. For example, fab_margin is sixteenth, so it
     * is 2131361792 + 15 = 2131361807.
     */
    public static final class DimenRes {
        public static int activity_horizontal_margin = 2131361792;
        public static int activity_vertical_margin = 2131361793;
        public static int default_circle_indicator_radius = 2131361794;
        public static int default_circle_indicator_stroke_width = 2131361795;
        public static int default_line_indicator_gap_width = 2131361796;
        public static int default_line_indicator_line_width = 2131361797;
        public static int default_line_indicator_stroke_width = 2131361798;
        public static int default_title_indicator_clip_padding = 2131361799;
        public static int default_title_indicator_footer_indicator_height = 2131361800;
        public static int default_title_indicator_footer_indicator_underline_padding = 2131361801;
        public static int default_title_indicator_footer_line_height = 2131361802;
        public static int default_title_indicator_footer_padding = 2131361803;
        public static int default_title_indicator_text_size = 2131361804;
        public static int default_title_indicator_title_padding = 2131361805;
        public static int default_title_indicator_top_padding = 2131361806;
        public static int fab_margin = 2131361807;
        /**
         * The three item_touch_helper dimensions are 2131361808, 2131361809 and 2131361810.
         * swipe_escape_max_velocity comes before swipe_escape_velocity because "max" sorts before
         * "velocity".
         */
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131361808;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131361809;
        public static int item_touch_helper_swipe_escape_velocity = 2131361810;
        public static int jhs_atmosphere_icon_height = 2131361811;
        public static int jhs_atmosphere_line_height = 2131361812;
        public static int jhs_atmosphere_pic_height = 2131361813;
        /**
         * Name order puts jhs_box_zdq_item_10 (2131361814) before _2 (2131361815), because '1'
         * sorts before '2'. The _4, _6 and _8 entries follow at 2131361816 to 2131361818, so the
         * numeric suffix does not predict the value.
         */
        public static int jhs_box_zdq_item_10 = 2131361814;
        public static int jhs_box_zdq_item_2 = 2131361815;
        public static int jhs_box_zdq_item_4 = 2131361816;
        public static int jhs_box_zdq_item_6 = 2131361817;
        public static int jhs_box_zdq_item_8 = 2131361818;
        public static int jhs_brand_list_divider_width = 2131361819;
        public static int jhs_business_icon_height = 2131361820;
        public static int jhs_business_pic_height = 2131361821;
        public static int jhs_event_icon_width = 2131361822;
        public static int jhs_event_pic_width = 2131361823;
        public static int jhs_extra_f100 = 2131361824;
        /**
         * Sorting by name puts jhs_f9 last among the jhs_f sizes, at 2131361834, after jhs_f36
         * (2131361833), because '9' sorts after '3'. jhs_f10 is the lowest, at 2131361825.
         */
        public static int jhs_f10 = 2131361825;
        public static int jhs_f12 = 2131361826;
        public static int jhs_f14 = 2131361827;
        public static int jhs_f16 = 2131361828;
        public static int jhs_f18 = 2131361829;
        public static int jhs_f20 = 2131361830;
        public static int jhs_f24 = 2131361831;
        public static int jhs_f28 = 2131361832;
        public static int jhs_f36 = 2131361833;
        public static int jhs_f9 = 2131361834;
        public static int jhs_global_img_item_height_large = 2131361835;
        public static int jhs_global_img_item_width_large = 2131361836;
        public static int jhs_height_actionbar = 2131361837;
        public static int jhs_height_bottom_tab = 2131361838;
        public static int jhs_height_pop_menu = 2131361839;
        public static int jhs_img_pop_menu = 2131361840;
        public static int jhs_item_brand_more_padding_bottom = 2131361841;
        public static int jhs_item_brand_more_padding_top = 2131361842;
        public static int jhs_item_footer_padding_bottom = 2131361843;
        public static int jhs_item_footer_padding_top = 2131361844;
        public static int jhs_item_margin_bottom = 2131361845;
        public static int jhs_item_margin_goods = 2131361846;
        public static int jhs_item_title_line_extra = 2131361847;
        public static int jhs_item_title_padding_right = 2131361848;
        /**
         * jhs_jui_height_actionbar (2131361849) and jhs_height_actionbar (2131361837) are distinct
         * entries. Only the exact name chosen decides which number a caller reads.
         */
        public static int jhs_jui_height_actionbar = 2131361849;
        public static int jhs_jui_height_pop_menu = 2131361850;
        public static int jhs_jui_img_pop_menu = 2131361851;
        public static int jhs_jui_item_space = 2131361852;
        /**
         * The jhs_jui_layout entries follow text order, not numeric order: _0 is 2131361853, _10
         * 2131361854, _15 2131361855, _20 2131361856, _25 2131361857, _40 2131361858, and _5 comes
         * last at 2131361859.
         */
        public static int jhs_jui_layout_0 = 2131361853;
        public static int jhs_jui_layout_10 = 2131361854;
        public static int jhs_jui_layout_15 = 2131361855;
        public static int jhs_jui_layout_20 = 2131361856;
        public static int jhs_jui_layout_25 = 2131361857;
        public static int jhs_jui_layout_40 = 2131361858;
        public static int jhs_jui_layout_5 = 2131361859;
        public static int jhs_jui_line_pop_menu = 2131361860;
        public static int jhs_jui_news_block_height = 2131361861;
        public static int jhs_jui_pop_menu_height = 2131361862;
        public static int jhs_jui_qr_logo_size = 2131361863;
        public static int jhs_jui_qr_share_img_size = 2131361864;
        public static int jhs_jui_space_pop_menu = 2131361865;
        /**
         * The jhs_jutou_header dimensions run plain 2131361866, banner_over_scroll 2131361867,
         * hide 2131361868, normal 2131361869, over_scroll 2131361870, over_scroll_negative
         * 2131361871 and refresh_line 2131361872. A suffix added to a name sorts right after that
         * name.
         */
        public static int jhs_jutou_header = 2131361866;
        public static int jhs_jutou_header_banner_over_scroll = 2131361867;
        public static int jhs_jutou_header_hide = 2131361868;
        public static int jhs_jutou_header_normal = 2131361869;
        public static int jhs_jutou_header_over_scroll = 2131361870;
        public static int jhs_jutou_header_over_scroll_negative = 2131361871;
        public static int jhs_jutou_header_refresh_line = 2131361872;
        public static int jhs_life_footer_height = 2131361873;
        public static int jhs_life_popup_dx = 2131361874;
        public static int jhs_life_popup_height = 2131361875;
        public static int jhs_line_pop_menu = 2131361876;
        public static int jhs_list_item_padding = 2131361877;
        public static int jhs_list_item_padding_extra = 2131361878;
        public static int jhs_list_item_padding_left = 2131361879;
        public static int jhs_list_item_padding_right = 2131361880;
        public static int jhs_list_item_padding_top = 2131361881;
        public static int jhs_news_block_height = 2131361882;
        public static int jhs_notification_logo_height = 2131361883;
        public static int jhs_notification_operation_image_height = 2131361884;
        public static int jhs_pop_menu_height = 2131361885;
        public static int jhs_qr_logo_size = 2131361886;
        public static int jhs_qr_share_img_size = 2131361887;
        public static int jhs_search_clear_text_height = 2131361888;
        public static int jhs_search_clear_text_width = 2131361889;
        /**
         * The four search_edit_layout entries are left 2131361890, left_1 2131361891, right
         * 2131361892 and right_1 2131361893. Each _1 variant sits one above its base only because
         * nothing else sorts between them.
         */
        public static int jhs_search_edit_layout_left = 2131361890;
        public static int jhs_search_edit_layout_left_1 = 2131361891;
        public static int jhs_search_edit_layout_right = 2131361892;
        public static int jhs_search_edit_layout_right_1 = 2131361893;
        public static int jhs_space_pop_menu = 2131361894;
        public static int jhs_title_icon_height = 2131361895;
        public static int jhs_title_pic_height = 2131361896;
        public static int jhs_today_retui_height = 2131361897;
        public static int jhs_today_retui_layout_height = 2131361898;
        public static int jhs_today_retui_padding = 2131361899;
        public static int jhs_today_title = 2131361900;
        public static int jhs_tv_atmosphere_margin_Right = 2131361901;
        public static int testtesttest = 2131361902;
        /**
         * The three uik_ dimensions take the top values of the class, 2131361903 to 2131361905.
         * They share names, but not numbers, with the uik_ attributes in AttrRes.
         */
        public static int uik_progressTextSize = 2131361903;
        public static int uik_ringSize = 2131361904;
        public static int uik_ringWidth = 2131361905;
    }

    /**
     * Values rise by one per line from 2130837504 to 2130837891, 388 entries in all, so each value
     * equals 2130837504 plus its zero-based position. For example, the 299th entry, at position
     * 298, is 2130837504 + 298 = 2130837802.
     */
    public static final class DrawableRes {
        public static int atlas_waitview = 2130837504;
        public static int border = 2130837505;
        public static int border_focused = 2130837506;
        public static int comprehension_progress_shape = 2130837507;
        public static int dialog_btn_bg = 2130837508;
        public static int dw_back_bt = 2130837509;
        public static int dw_bubble_alipaycoupon = 2130837510;
        public static int dw_bubble_coupon = 2130837511;
        public static int dw_bubble_item = 2130837512;
        public static int dw_goodslist_background = 2130837513;
        public static int dw_goodslist_icon = 2130837514;
        public static int dw_goodslist_reddot = 2130837515;
        public static int dw_goshop_background = 2130837516;
        public static int dw_guide = 2130837517;
        public static int dw_guide_circle = 2130837518;
        public static int dw_guide_move = 2130837519;
        public static int dw_interactive_logo = 2130837520;
        /**
         * dw_logo_0 to dw_logo_3 hold 2130837521 to 2130837524, and dw_logo_big0 to big3 hold
         * 2130837525 to 2130837528. So dw_logo_0 + 2 equals dw_logo_2 today, but only while no
         * other name sorts into the run.
         */
        public static int dw_logo_0 = 2130837521;
        public static int dw_logo_1 = 2130837522;
        public static int dw_logo_2 = 2130837523;
        public static int dw_logo_3 = 2130837524;
        public static int dw_logo_big0 = 2130837525;
        public static int dw_logo_big1 = 2130837526;
        public static int dw_logo_big2 = 2130837527;
        public static int dw_logo_big3 = 2130837528;
        public static int dw_logo_mask = 2130837529;
        public static int error = 2130837530;
        public static int error_page_default_btn = 2130837531;
        public static int huichang_elevator_location = 2130837532;
        public static int huichang_elevator_pulldown = 2130837533;
        public static int huichang_nearlyaround_tv_bg = 2130837534;
        public static int ic_launcher = 2130837535;
        public static int ic_sso_alipay_account = 2130837536;
        public static int ic_sso_taobao_account = 2130837537;
        public static int jhs_5s_rush_label = 2130837538;
        public static int jhs_actionbar_today_bg = 2130837539;
        public static int jhs_address_icon_checkmark = 2130837540;
        public static int jhs_address_icon_edit = 2130837541;
        public static int jhs_address_icon_sublist_silver = 2130837542;
        public static int jhs_anim_item_pull_refresh_bg = 2130837543;
        /**
         * The eleven jhs_anim_item_pull_refresh_new frames run 2130837544 (_01) to 2130837554
         * (_11). Their suffixes are zero-padded, so name order and numeric order agree, unlike
         * DimenRes.jhs_f9.
         */
        public static int jhs_anim_item_pull_refresh_new_01 = 2130837544;
        public static int jhs_anim_item_pull_refresh_new_02 = 2130837545;
        public static int jhs_anim_item_pull_refresh_new_03 = 2130837546;
        public static int jhs_anim_item_pull_refresh_new_04 = 2130837547;
        public static int jhs_anim_item_pull_refresh_new_05 = 2130837548;
        public static int jhs_anim_item_pull_refresh_new_06 = 2130837549;
        public static int jhs_anim_item_pull_refresh_new_07 = 2130837550;
        public static int jhs_anim_item_pull_refresh_new_08 = 2130837551;
        public static int jhs_anim_item_pull_refresh_new_09 = 2130837552;
        public static int jhs_anim_item_pull_refresh_new_10 = 2130837553;
        public static int jhs_anim_item_pull_refresh_new_11 = 2130837554;
        public static int jhs_anim_list_pull_refresh_default = 2130837555;
        public static int jhs_arrow_expend_right = 2130837556;
        public static int jhs_betaupdate_ic_ju_launcher = 2130837557;
        public static int jhs_bg_address_action_item = 2130837558;
        public static int jhs_bg_android_search = 2130837559;
        public static int jhs_bg_boxsys_group_line = 2130837560;
        public static int jhs_bg_cover_view_skip = 2130837561;
        public static int jhs_bg_dialog_divide = 2130837562;
        public static int jhs_bg_errorpage_button = 2130837563;
        public static int jhs_bg_errorpage_button_default = 2130837564;
        public static int jhs_bg_errorpage_button_press = 2130837565;
        public static int jhs_bg_hot = 2130837566;
        public static int jhs_bg_item_tip = 2130837567;
        public static int jhs_bg_jubt = 2130837568;
        public static int jhs_bg_jubt2 = 2130837569;
        /**
         * jhs_bg_jubt_style_lightorange (2130837570) sorts before jhs_bg_jubt_styleblue
         * (2130837571), because '_' (0x5F) has a lower code than 'b' (0x62).
         */
        public static int jhs_bg_jubt_style_lightorange = 2130837570;
        public static int jhs_bg_jubt_styleblue = 2130837571;
        public static int jhs_bg_jubt_stylegreen = 2130837572;
        public static int jhs_bg_jubt_styleorange = 2130837573;
        public static int jhs_bg_jubt_stylepink = 2130837574;
        public static int jhs_bg_jubt_stylered = 2130837575;
        public static int jhs_bg_jubt_stylewhite = 2130837576;
        public static int jhs_bg_listview_item = 2130837577;
        public static int jhs_bg_loadmore3 = 2130837578;
        public static int jhs_bg_message_list_item = 2130837579;
        public static int jhs_bg_myju_action_item = 2130837580;
        public static int jhs_bg_myju_action_item_without_border = 2130837581;
        public static int jhs_bg_myju_settings_item = 2130837582;
        public static int jhs_bg_pop_item = 2130837583;
        public static int jhs_bg_recycler_item_horizontal = 2130837584;
        public static int jhs_bg_search_sort_item = 2130837585;
        public static int jhs_bg_tab_item = 2130837586;
        public static int jhs_bg_tabbar = 2130837587;
        public static int jhs_bg_tabbar_highlight = 2130837588;
        public static int jhs_bg_tao_password = 2130837589;
        public static int jhs_bg_topbar = 2130837590;
        public static int jhs_bg_topbar_cutline = 2130837591;
        public static int jhs_box_ge_scroll_hint = 2130837592;
        public static int jhs_box_live_status = 2130837593;
        public static int jhs_box_living_hongbao = 2130837594;
        public static int jhs_box_living_icon = 2130837595;
        public static int jhs_brand_item_bg = 2130837596;
        public static int jhs_brand_item_bg_shape = 2130837597;
        public static int jhs_brand_n_triangle = 2130837598;
        public static int jhs_brandcard_mask = 2130837599;
        public static int jhs_bt_catebrand_more = 2130837600;
        public static int jhs_bt_close_push = 2130837601;
        public static int jhs_btn_jutou_unlike = 2130837602;
        public static int jhs_button_bg_splash = 2130837603;
        public static int jhs_category_arrow = 2130837604;
        public static int jhs_corner_toast_background = 2130837605;
        public static int jhs_detail_tag_bg = 2130837606;
        public static int jhs_detail_tag_price_normal = 2130837607;
        public static int jhs_detail_tag_price_over = 2130837608;
        public static int jhs_detail_tag_price_soon = 2130837609;
        public static int jhs_dialog_btn = 2130837610;
        public static int jhs_goldeneye_logo = 2130837611;
        public static int jhs_good_pic_default = 2130837612;
        public static int jhs_good_tip_bg = 2130837613;
        public static int jhs_groups_bottom_avil = 2130837614;
        public static int jhs_groups_bottom_blank = 2130837615;
        public static int jhs_groups_icon_arrow = 2130837616;
        public static int jhs_home_ext_scroll_progress = 2130837617;
        public static int jhs_home_ext_wheel_arrow = 2130837618;
        public static int jhs_home_ext_wheel_speed = 2130837619;
        public static int jhs_home_ext_wheel_speed_selected = 2130837620;
        public static int jhs_homepage_shake_arrow = 2130837621;
        public static int jhs_ic_actionbar_colse = 2130837622;
        public static int jhs_ic_actionbar_colse_light = 2130837623;
        public static int jhs_ic_android_search = 2130837624;
        public static int jhs_ic_catebrand_more = 2130837625;
        public static int jhs_ic_detail_tmall = 2130837626;
        public static int jhs_ic_down_sortlist_select = 2130837627;
        public static int jhs_ic_down_sortlist_unselect = 2130837628;
        public static int jhs_ic_itemlist_more = 2130837629;
        public static int jhs_ic_ju_launcher = 2130837630;
        public static int jhs_ic_list_backtop = 2130837631;
        public static int jhs_ic_loadmore = 2130837632;
        public static int jhs_ic_login_clear = 2130837633;
        public static int jhs_ic_mark_tmallpoint = 2130837634;
        public static int jhs_ic_newsfeed_title = 2130837635;
        public static int jhs_ic_newsmark = 2130837636;
        public static int jhs_ic_notice_close = 2130837637;
        public static int jhs_ic_notice_close_red = 2130837638;
        public static int jhs_ic_order_status_close = 2130837639;
        public static int jhs_ic_order_status_complete = 2130837640;
        public static int jhs_ic_order_status_express = 2130837641;
        public static int jhs_ic_order_status_failure = 2130837642;
        public static int jhs_ic_order_status_pay = 2130837643;
        public static int jhs_ic_order_status_refund_failed = 2130837644;
        public static int jhs_ic_order_status_refund_ing = 2130837645;
        public static int jhs_ic_order_status_refund_success = 2130837646;
        public static int jhs_ic_popup_pyq = 2130837647;
        public static int jhs_ic_popup_qrcode = 2130837648;
        public static int jhs_ic_popup_url = 2130837649;
        public static int jhs_ic_popup_weibo = 2130837650;
        public static int jhs_ic_popup_weixin = 2130837651;
        public static int jhs_ic_scroll_indicator_selected = 2130837652;
        public static int jhs_ic_scroll_indicator_unselected = 2130837653;
        public static int jhs_ic_search_add = 2130837654;
        /**
         * The three search sort price drawables are down 2130837655, normal 2130837656 and up
         * 2130837657, in alphabetical order.
         */
        public static int jhs_ic_search_sort_price_down = 2130837655;
        public static int jhs_ic_search_sort_price_normal = 2130837656;
        public static int jhs_ic_search_sort_price_up = 2130837657;
        public static int jhs_ic_status_hot = 2130837658;
        public static int jhs_ic_status_time = 2130837659;
        public static int jhs_ic_top_cart = 2130837660;
        public static int jhs_ic_top_cart_normal = 2130837661;
        public static int jhs_ic_top_cart_selected = 2130837662;
        public static int jhs_ic_up_sortlist_select = 2130837663;
        public static int jhs_ic_up_sortlist_unselect = 2130837664;
        public static int jhs_icon = 2130837665;
        public static int jhs_icon_checkmark = 2130837666;
        public static int jhs_icon_jhs_qrcode = 2130837667;
        /**
         * jhs_icon_selrovel_shareto (2130837668) sits between jhs_icon_jhs_qrcode (2130837667) and
         * jhs_icon_localposition (2130837669), out of alphabetical order. Values still rise by one
         * per line, so the position in the list, not the spelling, fixes each value.
         */
        public static int jhs_icon_selrovel_shareto = 2130837668;
        public static int jhs_icon_localposition = 2130837669;
        public static int jhs_icon_more_shareto = 2130837670;
        public static int jhs_icon_msg_category_close = 2130837671;
        public static int jhs_icon_msg_category_open = 2130837672;
        public static int jhs_icon_navbar_back = 2130837673;
        public static int jhs_icon_navbar_back_light = 2130837674;
        public static int jhs_icon_normal_statusbar_ics = 2130837675;
        public static int jhs_icon_normal_statusbar_ics_red = 2130837676;
        public static int jhs_icon_refresh_arrow = 2130837677;
        public static int jhs_icon_statusbar = 2130837678;
        public static int jhs_icon_sublist_silver = 2130837679;
        /**
         * Each tab bar icon is listed right before its _focus or _select variant, so the variant
         * holds the next number. For example, jhs_icon_tabbar_brand is 2130837680 and
         * jhs_icon_tabbar_brand_focus is 2130837681.
         */
        public static int jhs_icon_tabbar_brand = 2130837680;
        public static int jhs_icon_tabbar_brand_focus = 2130837681;
        public static int jhs_icon_tabbar_category_normal = 2130837682;
        public static int jhs_icon_tabbar_category_select = 2130837683;
        public static int jhs_icon_tabbar_discover = 2130837684;
        public static int jhs_icon_tabbar_discover_select = 2130837685;
        public static int jhs_icon_tabbar_jingxuan = 2130837686;
        public static int jhs_icon_tabbar_jingxuan_select = 2130837687;
        public static int jhs_icon_tabbar_liangfan = 2130837688;
        public static int jhs_icon_tabbar_liangfan_focus = 2130837689;
        public static int jhs_icon_tabbar_mingpin = 2130837690;
        public static int jhs_icon_tabbar_mingpin_focus = 2130837691;
        public static int jhs_icon_tabbar_my = 2130837692;
        public static int jhs_icon_tabbar_my_select = 2130837693;
        public static int jhs_icon_tabbar_myprofile = 2130837694;
        public static int jhs_icon_tabbar_myprofile_focus = 2130837695;
        public static int jhs_icon_tabbar_pp = 2130837696;
        public static int jhs_icon_tabbar_pp_select = 2130837697;
        public static int jhs_icon_tabbar_shangou = 2130837698;
        public static int jhs_icon_tabbar_shangou_focus = 2130837699;
        public static int jhs_icon_tabbar_today = 2130837700;
        public static int jhs_icon_tabbar_today_focus = 2130837701;
        public static int jhs_icon_topbar_update = 2130837702;
        public static int jhs_icon_topbar_update_light = 2130837703;
        public static int jhs_im_detail_soldout = 2130837704;
        public static int jhs_im_soldout_big = 2130837705;
        public static int jhs_im_soldout_small = 2130837706;
        public static int jhs_item_foreground = 2130837707;
        public static int jhs_item_list_more_bg = 2130837708;
        public static int jhs_item_list_more_bg_normal = 2130837709;
        public static int jhs_item_list_more_bg_pressed = 2130837710;
        public static int jhs_iv_sold_out_mask = 2130837711;
        public static int jhs_jkl_loading_dialog_bg = 2130837712;
        public static int jhs_join_text_color = 2130837713;
        public static int jhs_jubiz_common_bg_listview_item = 2130837714;
        /**
         * jhs_jui_dialog_btn (2130837715), jhs_dialog_btn (2130837610) and dialog_btn_bg
         * (2130837508) are three separate drawable values with overlapping names.
         */
        public static int jhs_jui_dialog_btn = 2130837715;
        public static int jhs_jui_ic_popup_dingding = 2130837716;
        public static int jhs_jui_ic_popup_jkl_dialog_bg = 2130837717;
        public static int jhs_jui_ic_popup_jukouling = 2130837718;
        public static int jhs_jui_ic_popup_message = 2130837719;
        public static int jhs_jui_ic_popup_pyq = 2130837720;
        public static int jhs_jui_ic_popup_qrcode = 2130837721;
        public static int jhs_jui_ic_popup_url = 2130837722;
        public static int jhs_jui_ic_popup_weibo = 2130837723;
        public static int jhs_jui_ic_popup_weixin = 2130837724;
        public static int jhs_jui_ic_popup_zhifubao = 2130837725;
        public static int jhs_jui_ic_push_tip_bg = 2130837726;
        public static int jhs_jui_icon_selrovel_shareto = 2130837727;
        public static int jhs_jui_icon_more_shareto = 2130837728;
        public static int jhs_jui_icon_refresh_arrow = 2130837729;
        public static int jhs_jui_share_icon_selrovel = 2130837730;
        public static int jhs_jui_shared_btn_normal = 2130837731;
        public static int jhs_jui_shared_btn_pressed = 2130837732;
        public static int jhs_jui_wheel_bg = 2130837733;
        public static int jhs_jui_wheel_val = 2130837734;
        public static int jhs_jutou_bg_banner = 2130837735;
        public static int jhs_jutou_bg_jutou_highlight = 2130837736;
        public static int jhs_jutou_bg_jutou_logo = 2130837737;
        public static int jhs_jutou_bg_jutou_nav_foldmask = 2130837738;
        public static int jhs_jutou_bg_jutou_nav_select = 2130837739;
        public static int jhs_jutou_bg_jutou_slogan = 2130837740;
        public static int jhs_jutou_btn_backspace = 2130837741;
        public static int jhs_jutou_btn_jutou_ext_liked = 2130837742;
        public static int jhs_jutou_btn_jutou_ext_unlike = 2130837743;
        public static int jhs_jutou_ic_list_backtop = 2130837744;
        public static int jhs_jutou_ic_refresh_loading = 2130837745;
        public static int jhs_jutou_like = 2130837746;
        public static int jhs_jutou_popup_footer = 2130837747;
        public static int jhs_jutou_unlike = 2130837748;
        public static int jhs_line = 2130837749;
        public static int jhs_line_item_v4 = 2130837750;
        public static int jhs_list_item_bg = 2130837751;
        public static int jhs_loading_empty_discover = 2130837752;
        public static int jhs_loading_empty_main = 2130837753;
        public static int jhs_loading_empty_ppt = 2130837754;
        public static int jhs_mask_newsfeed_overdue = 2130837755;
        public static int jhs_mask_newsfeed_pic = 2130837756;
        public static int jhs_notification_big_icon = 2130837757;
        public static int jhs_one_column_small_default_bg = 2130837758;
        public static int jhs_pic_brand_default = 2130837759;
        public static int jhs_pic_brand_default_bg = 2130837760;
        public static int jhs_pic_brand_small = 2130837761;
        public static int jhs_pic_item_default = 2130837762;
        public static int jhs_pic_ju_default = 2130837763;
        public static int jhs_progress_bg = 2130837764;
        public static int jhs_progress_load_more = 2130837765;
        public static int jhs_progress_load_more_rotate = 2130837766;
        public static int jhs_progress_loading = 2130837767;
        public static int jhs_progress_rotate = 2130837768;
        public static int jhs_recycler_brand_goods_default_bg = 2130837769;
        public static int jhs_recycler_brand_n_more_bg = 2130837770;
        public static int jhs_recycler_shape_jutv_default = 2130837771;
        public static int jhs_selector_btn_normal = 2130837772;
        public static int jhs_shadow_bg = 2130837773;
        public static int jhs_shape_address_action_item_default = 2130837774;
        public static int jhs_shape_address_action_item_pressed = 2130837775;
        public static int jhs_shape_bg_brand_more = 2130837776;
        public static int jhs_shape_button_gray_nm = 2130837777;
        public static int jhs_shape_item_list_text_state = 2130837778;
        public static int jhs_shape_jubt3_default = 2130837779;
        public static int jhs_shape_jubt3_disable = 2130837780;
        public static int jhs_shape_jubt3_pressed = 2130837781;
        public static int jhs_shape_jubt4_default = 2130837782;
        public static int jhs_shape_jubt4_pressed = 2130837783;
        public static int jhs_shape_jubt5_default = 2130837784;
        public static int jhs_shape_jubt5_pressed = 2130837785;
        public static int jhs_shape_jubt6_default = 2130837786;
        public static int jhs_shape_jubt6_pressed = 2130837787;
        public static int jhs_shape_jubt7_default = 2130837788;
        public static int jhs_shape_jubt7_pressed = 2130837789;
        public static int jhs_shape_jubt8_pressed = 2130837790;
        /**
         * jhs_shape_jubt_all_disable (2130837791) follows jhs_shape_jubt8_pressed (2130837790),
         * because '_' (0x5F) sorts after the digit '8' (0x38).
         */
        public static int jhs_shape_jubt_all_disable = 2130837791;
        public static int jhs_shape_jutv_default = 2130837792;
        public static int jhs_shape_myju_action_item_default = 2130837793;
        public static int jhs_shape_myju_action_item_default_without_border = 2130837794;
        public static int jhs_shape_myju_action_item_pressed = 2130837795;
        public static int jhs_shape_myju_action_item_pressed_without_border = 2130837796;
        public static int jhs_shape_myju_settings_item_default = 2130837797;
        public static int jhs_shape_myju_settings_item_pressed = 2130837798;
        public static int jhs_shape_pink_default = 2130837799;
        public static int jhs_shape_pink_pressed = 2130837800;
        public static int jhs_shape_reddot = 2130837801;
        /**
         * DrawableRes.jhs_share_icon_selrovel (2130837802) shares its name with
         * IdRes.jhs_share_icon_selrovel (2131427803) and LayoutRes.jhs_share_icon_selrovel
         * (2130903148). All three values differ.
         */
        public static int jhs_share_icon_selrovel = 2130837802;
        public static int jhs_share_icon_more = 2130837803;
        public static int jhs_shared_btn_normal = 2130837804;
        public static int jhs_shared_btn_pressed = 2130837805;
        public static int jhs_switch_face_checked = 2130837806;
        public static int jhs_switch_face_unchecked = 2130837807;
        public static int jhs_tips_bkg = 2130837808;
        public static int jhs_tips_history = 2130837809;
        public static int jhs_tips_inforcenter_nomessage = 2130837810;
        public static int jhs_tips_no_collect = 2130837811;
        public static int jhs_tips_nocontent = 2130837812;
        public static int jhs_tips_nowifi = 2130837813;
        public static int jhs_tips_order = 2130837814;
        public static int jhs_tips_outoftime = 2130837815;
        public static int jhs_tips_shoppingcar = 2130837816;
        public static int jhs_tips_traffic_limit = 2130837817;
        public static int jhs_today_news_default_icon = 2130837818;
        public static int jhs_tool_pop_item = 2130837819;
        /**
         * The jhs_video_btn entries (2130837820–2130837825) and the tbavsdk_video_btn entries
         * further down are separate values. For example, jhs_video_btn_pause is 2130837820 and
         * tbavsdk_video_btn_pause is 2130837865.
         */
        public static int jhs_video_btn_pause = 2130837820;
        public static int jhs_video_btn_pause_active = 2130837821;
        public static int jhs_video_btn_pause_selector = 2130837822;
        public static int jhs_video_btn_start = 2130837823;
        public static int jhs_video_btn_start_active = 2130837824;
        public static int jhs_video_btn_start_selector = 2130837825;
        public static int jhs_video_close = 2130837826;
        public static int jhs_video_cover_play = 2130837827;
        public static int jhs_video_custom_seekbar = 2130837828;
        public static int jhs_video_fullscreen = 2130837829;
        public static int jhs_video_loading = 2130837830;
        public static int jhs_video_network_tips_dialog_bg = 2130837831;
        public static int jhs_video_progress_thumb = 2130837832;
        public static int jhs_video_unfullscreen = 2130837833;
        public static int jhs_vpi__scroll_indicator = 2130837834;
        public static int jhs_welcome_ju_launcher = 2130837835;
        public static int jhs_wheel_arrow = 2130837836;
        public static int jhs_wheel_bg = 2130837837;
        public static int jhs_wheel_speed = 2130837838;
        public static int jhs_wheel_speed_selected = 2130837839;
        public static int jhs_wheel_val = 2130837840;
        public static int jhs_you_hui_quan_label = 2130837841;
        public static int jkl_content_board = 2130837842;
        public static int jkl_copy_success_logo = 2130837843;
        public static int jukouling_dialog_bg = 2130837844;
        public static int jukouling_dialog_close = 2130837845;
        public static int jukouling_logo = 2130837846;
        public static int jukouling_reload = 2130837847;
        /**
         * jus_jui_ic_popup_url (2130837848) differs from jhs_jui_ic_popup_url (2130837722) by one
         * letter in the prefix. It sits after the jukouling entries because "jus" sorts after
         * "juk".
         */
        public static int jus_jui_ic_popup_url = 2130837848;
        public static int mtopsdk_checkcode_button_normal = 2130837849;
        public static int mtopsdk_checkcode_logo = 2130837850;
        public static int nearlyaround = 2130837851;
        public static int poplayer_close_btn = 2130837852;
        public static int poplayer_console_bar_icon = 2130837853;
        public static int poplayer_console_drop_corner = 2130837854;
        public static int psts_tab_bg = 2130837855;
        public static int push_message_bg = 2130837856;
        public static int push_message_icon = 2130837857;
        public static int push_tip_bg = 2130837858;
        public static int tb_icon_navibar_default_right = 2130837859;
        public static int tbavsdk_close_img = 2130837860;
        public static int tbavsdk_custom_progressbar = 2130837861;
        public static int tbavsdk_custom_seekbar = 2130837862;
        public static int tbavsdk_loading = 2130837863;
        public static int tbavsdk_selector_video_btn_refresh = 2130837864;
        public static int tbavsdk_video_btn_pause = 2130837865;
        public static int tbavsdk_video_btn_start = 2130837866;
        public static int tbavsdk_video_close = 2130837867;
        public static int tbavsdk_video_fullscreen = 2130837868;
        public static int tbavsdk_video_layer_close = 2130837869;
        public static int tbavsdk_video_loading = 2130837870;
        public static int tbavsdk_video_play_background = 2130837871;
        public static int tbavsdk_video_progress_thumb = 2130837872;
        public static int tbavsdk_video_refresh = 2130837873;
        public static int tbavsdk_video_refresh_active = 2130837874;
        public static int tbavsdk_video_silence_play = 2130837875;
        public static int tbavsdk_video_unfullscreen = 2130837876;
        public static int trade_service_bg = 2130837877;
        public static int trade_service_border_bg = 2130837878;
        public static int trade_wheel_center = 2130837879;
        public static int uik_list_logo = 2130837880;
        public static int uik_shape_waitview = 2130837881;
        public static int vpi__tab_indicator = 2130837882;
        public static int vpi__tab_selected_focused_holo = 2130837883;
        public static int vpi__tab_selected_holo = 2130837884;
        public static int vpi__tab_selected_pressed_holo = 2130837885;
        public static int vpi__tab_unselected_focused_holo = 2130837886;
        public static int vpi__tab_unselected_holo = 2130837887;
        public static int vpi__tab_unselected_pressed_holo = 2130837888;
        public static int wa_content_error_logo = 2130837889;
        /**
         * yw_1222 (2130837890) and yw_1222_mwua (2130837891) close the run and hold the two
         * highest drawable values.
         */
        public static int yw_1222 = 2130837890;
        public static int yw_1222_mwua = 2130837891;
    }

    /**
     * View ids span 2131427328 to 2131427903, but the listing is alphabetical and the values are
     * not. For example, adaptive on the first line is 2131427377, while the lowest value,
     * 2131427328, belongs to item_touch_helper_previous_elevation. Position in this list tells
     * nothing about the number.
     */
    public static final class IdRes {
        public static int adaptive = 2131427377;
        /**
         * allowLoop, gestureSupport, logoSupport, sensorSupport and zoomSupport are scattered in
         * the listing, yet they hold the unbroken run 2131427355 to 2131427359.
         */
        public static int allowLoop = 2131427355;
        public static int at_circularProgress = 2131427380;
        public static int at_progressText = 2131427381;
        public static int augmented = 2131427853;
        public static int body = 2131427395;
        /**
         * The plain direction ids are also close in value: left 2131427367, right 2131427368, down
         * 2131427371, up 2131427372, bottom 2131427375 and top 2131427376.
         */
        public static int bottom = 2131427375;
        /**
         * bottomToTop, leftToRight, rightToLeft and topToBottom hold 2131427360 to 2131427363 in
         * alphabetical order, one above another.
         */
        public static int bottomToTop = 2131427360;
        public static int btn_close = 2131427852;
        public static int button = 2131427836;
        public static int button2 = 2131427837;
        public static int button3 = 2131427838;
        public static int choose_instead_delivery = 2131427425;
        public static int close_window = 2131427394;
        public static int content = 2131427388;
        public static int content_layout = 2131427856;
        public static int copy_success_logo = 2131427609;
        public static int corner = 2131427396;
        /**
         * The countdown ids run title 2131427402, then day, day_hint, hour, hour_hint, min,
         * min_hint, sec and sec_hint up to 2131427410. countdown_title is listed last here but
         * holds the lowest of the nine.
         */
        public static int countdown_day = 2131427403;
        public static int countdown_day_hint = 2131427404;
        public static int countdown_hour = 2131427405;
        public static int countdown_hour_hint = 2131427406;
        public static int countdown_min = 2131427407;
        public static int countdown_min_hint = 2131427408;
        public static int countdown_sec = 2131427409;
        public static int countdown_sec_hint = 2131427410;
        public static int countdown_title = 2131427402;
        public static int current_tag = 2131427386;
        public static int degrade_layout = 2131427903;
        public static int description = 2131427384;
        public static int down = 2131427371;
        public static int downMongolia = 2131427397;
        public static int downText = 2131427415;
        /**
         * dw_controller_back_bt (2131427885) and video_controller_close (2131427886) are adjacent
         * in value though far apart in the listing.
         */
        public static int dw_controller_back_bt = 2131427885;
        public static int dw_guide_circle_img = 2131427399;
        public static int dw_guide_move_img = 2131427400;
        public static int dw_toast_tv = 2131427401;
        public static int fl_container = 2131427888;
        public static int fullscreen = 2131427369;
        public static int gestureSupport = 2131427356;
        public static int gridView = 2131427398;
        public static int horizontalscroll = 2131427413;
        public static int huichang_base64 = 2131427842;
        public static int huichang_marquee_layout = 2131427419;
        public static int huichang_marquee_scroll_view = 2131427418;
        public static int huichang_middle_btn = 2131427843;
        public static int huichang_middle_ll = 2131427840;
        public static int huichang_middle_text = 2131427841;
        public static int huichang_right_btn = 2131427839;
        public static int icon = 2131427383;
        /**
         * item_touch_helper_previous_elevation holds 2131427328, the lowest id in the class.
         */
        public static int item_touch_helper_previous_elevation = 2131427328;
        public static int itembar = 2131427412;
        /**
         * jhs_LeftCon (2131427514) sorts first among the jhs_ ids because of its capital letter.
         * In value order it is followed by jhs_positiveButton 2131427515, jhs_rightCon 2131427516
         * and jhs_negativeButton 2131427517, an order the listing does not show.
         */
        public static int jhs_LeftCon = 2131427514;
        /**
         * In value order the pull-refresh header ids interleave: jhs_head_contentLayout
         * 2131427733, jhs_PushRefresh_img_arrow 2131427734, jhs_head_tipsTextView 2131427735,
         * jhs_PushRefresh_progress 2131427736. The jhs_jui_ versions repeat that pattern at
         * 2131427601 to 2131427604.
         */
        public static int jhs_PushRefresh_img_arrow = 2131427734;
        public static int jhs_PushRefresh_progress = 2131427736;
        /**
         * The capitalised jhs_SelectCity ids and the lowercase jhs_selectCity_tv_city (2131427790)
         * and jhs_selectCity_tv_symbol (2131427791) are distinct fields. Java does not fold case,
         * so a name typed with the wrong capital letter refers to a different id, or to none.
         */
        public static int jhs_SelectCity_et_city = 2131427788;
        public static int jhs_SelectCity_indexView = 2131427794;
        public static int jhs_SelectCity_list_citys = 2131427792;
        public static int jhs_SelectCity_rl_content = 2131427507;
        public static int jhs_SelectCity_text_city = 2131427508;
        public static int jhs_SelectCity_text_flag = 2131427509;
        public static int jhs_SelectCity_tv_index = 2131427506;
        public static int jhs_SelectCity_tv_index_alphabet = 2131427793;
        public static int jhs_actionbar_divider = 2131427499;
        /**
         * The address selectors are numbered province 2131427464, city 2131427465, district
         * 2131427466. Alphabetical listing shows them as city, district, province.
         */
        public static int jhs_address_city_selector = 2131427465;
        public static int jhs_address_detail = 2131427654;
        public static int jhs_address_district_selector = 2131427466;
        public static int jhs_address_indicator = 2131427655;
        public static int jhs_address_list = 2131427426;
        public static int jhs_address_name = 2131427652;
        public static int jhs_address_province_selector = 2131427464;
        public static int jhs_address_short = 2131427653;
        public static int jhs_alpha_behind_view = 2131427483;
        public static int jhs_area_selector_block = 2131427463;
        public static int jhs_atmosphere_icon_line = 2131427684;
        public static int jhs_atmosphere_icon_line_right = 2131427696;
        public static int jhs_auto_focus = 2131427329;
        public static int jhs_back_img = 2131427571;
        public static int jhs_bg = 2131427666;
        public static int jhs_bizcommon_tabbar_bg = 2131427647;
        public static int jhs_bizcommon_tabbar_bg_pic = 2131427648;
        public static int jhs_bizcommon_tabbar_grand_father = 2131427646;
        public static int jhs_bizcommon_tabbar_ll_container = 2131427649;
        public static int jhs_body = 2131427622;
        public static int jhs_bottom_line1 = 2131427671;
        public static int jhs_bottom_line2 = 2131427672;
        public static int jhs_box_danmaku = 2131427722;
        public static int jhs_box_ge_hint_id = 2131427330;
        public static int jhs_boxsys_layout_container = 2131427331;
        public static int jhs_brand_action = 2131427662;
        public static int jhs_brand_img = 2131427656;
        public static int jhs_brand_img_desc = 2131427663;
        public static int jhs_brand_left_time = 2131427657;
        public static int jhs_brand_logo = 2131427659;
        public static int jhs_brand_n_bg = 2131427749;
        public static int jhs_brand_off = 2131427661;
        public static int jhs_brand_off_label = 2131427660;
        public static int jhs_bt_del_address = 2131427462;
        public static int jhs_btn = 2131427721;
        public static int jhs_btn_action = 2131427550;
        public static int jhs_btn_cancel = 2131427826;
        public static int jhs_btn_ok = 2131427537;
        public static int jhs_business_icon = 2131427687;
        public static int jhs_business_icon_right = 2131427700;
        public static int jhs_buttons = 2131427513;
        public static int jhs_cancel = 2131427818;
        public static int jhs_category_name = 2131427620;
        public static int jhs_cb_address_default = 2131427461;
        public static int jhs_cb_msg = 2131427474;
        public static int jhs_cb_qingqu_switch = 2131427557;
        public static int jhs_clear_history = 2131427472;
        public static int jhs_content = 2131427450;
        public static int jhs_cpi_banner = 2131427539;
        public static int jhs_current_city_layout = 2131427789;
        public static int jhs_custom_message = 2131427521;
        public static int jhs_custom_view = 2131427484;
        public static int jhs_decode = 2131427332;
        public static int jhs_decode_failed = 2131427333;
        public static int jhs_decode_succeeded = 2131427334;
        public static int jhs_default_sort = 2131427583;
        public static int jhs_dialog_buttons = 2131427522;
        public static int jhs_dialog_cancel = 2131427523;
        public static int jhs_dialog_custom_view = 2131427520;
        public static int jhs_dialog_positive = 2131427524;
        public static int jhs_dialog_title = 2131427519;
        public static int jhs_divider = 2131427679;
        public static int jhs_empty_content = 2131427534;
        public static int jhs_end_time = 2131427526;
        public static int jhs_et_address_detail = 2131427460;
        public static int jhs_et_address_mobile = 2131427457;
        public static int jhs_et_address_name = 2131427456;
        public static int jhs_et_address_post = 2131427458;
        public static int jhs_et_search_text = 2131427445;
        public static int jhs_event_icon = 2131427683;
        public static int jhs_event_icon_right = 2131427695;
        public static int jhs_feature_info_tv = 2131427536;
        public static int jhs_fg_content = 2131427431;
        public static int jhs_fl_about_ju = 2131427559;
        public static int jhs_fl_address = 2131427555;
        public static int jhs_fl_bg = 2131427740;
        public static int jhs_fl_big_container = 2131427708;
        public static int jhs_fl_center_view_custom = 2131427491;
        public static int jhs_fl_check_update = 2131427564;
        public static int jhs_fl_clear_cache = 2131427558;
        public static int jhs_fl_content = 2131427436;
        public static int jhs_fl_float = 2131427428;
        public static int jhs_fl_frag_container = 2131427552;
        public static int jhs_fl_help_center = 2131427562;
        public static int jhs_fl_join_us = 2131427561;
        public static int jhs_fl_login_out = 2131427565;
        public static int jhs_fl_msg_on = 2131427475;
        public static int jhs_fl_no_network = 2131427624;
        public static int jhs_fl_push_set = 2131427563;
        public static int jhs_fl_qingqu_switch = 2131427556;
        public static int jhs_fl_search_content = 2131427438;
        public static int jhs_float_view = 2131427430;
        public static int jhs_float_view_close = 2131427429;
        public static int jhs_foot = 2131427512;
        public static int jhs_frg_historyitems = 2131427467;
        public static int jhs_good_item_pic = 2131427664;
        /**
         * The jhs_groups ids run iv_title_icon 2131427772, tv_title 2131427773, tv_raw_text
         * 2131427774, tv_raw_price 2131427775, tv_sold 2131427776, ll_bottom 2131427777, tv_number
         * 2131427778, tv_act_price 2131427779, ll_buy 2131427780 and tv_bottom_status 2131427781.
         */
        public static int jhs_groups_iv_title_icon = 2131427772;
        public static int jhs_groups_ll_bottom = 2131427777;
        public static int jhs_groups_ll_buy = 2131427780;
        public static int jhs_groups_tv_act_price = 2131427779;
        public static int jhs_groups_tv_bottom_status = 2131427781;
        public static int jhs_groups_tv_number = 2131427778;
        public static int jhs_groups_tv_raw_price = 2131427775;
        public static int jhs_groups_tv_raw_text = 2131427774;
        public static int jhs_groups_tv_sold = 2131427776;
        public static int jhs_groups_tv_title = 2131427773;
        public static int jhs_head = 2131427510;
        public static int jhs_head_contentLayout = 2131427733;
        public static int jhs_head_tipsTextView = 2131427735;
        public static int jhs_header = 2131427335;
        public static int jhs_home_brand_corner_mark = 2131427742;
        public static int jhs_home_brand_flow_act_icon = 2131427744;
        public static int jhs_home_brand_img = 2131427741;
        public static int jhs_home_brand_left_time = 2131427746;
        public static int jhs_home_brand_n_separator = 2131427755;
        public static int jhs_home_brand_ys_icon = 2131427745;
        /**
         * jhs_home_itemCount (2131427747) and jhs_itemCount (2131427658) are unrelated numbers
         * despite sharing the itemCount suffix.
         */
        public static int jhs_home_itemCount = 2131427747;
        public static int jhs_home_item_divider = 2131427765;
        public static int jhs_home_tv_promotion = 2131427743;
        public static int jhs_icon_1 = 2131427763;
        public static int jhs_icon_2 = 2131427764;
        public static int jhs_idddd = 2131427814;
        public static int jhs_im_arrow = 2131427593;
        public static int jhs_imageView = 2131427719;
        public static int jhs_imageView1 = 2131427432;
        public static int jhs_img_action = 2131427549;
        public static int jhs_img_empty = 2131427541;
        public static int jhs_img_like = 2131427681;
        public static int jhs_img_like_right = 2131427702;
        public static int jhs_indicator = 2131427477;
        public static int jhs_itemCount = 2131427658;
        public static int jhs_item_head_container = 2131427567;
        public static int jhs_item_icon = 2131427784;
        public static int jhs_item_name = 2131427785;
        public static int jhs_item_sold_out_pic = 2131427665;
        public static int jhs_item_sold_out_pic_left = 2131427691;
        public static int jhs_item_sold_out_pic_right = 2131427705;
        public static int jhs_item_sort_container = 2131427570;
        public static int jhs_item_summary = 2131427786;
        public static int jhs_item_view = 2131427501;
        public static int jhs_ivJuItem = 2131427674;
        public static int jhs_ivJuItem_right = 2131427694;
        public static int jhs_iv_biz_text = 2131427770;
        public static int jhs_iv_center_view = 2131427488;
        public static int jhs_iv_clear = 2131427446;
        public static int jhs_iv_close = 2131427819;
        public static int jhs_iv_goods_pic = 2131427738;
        public static int jhs_iv_home_brand_n_corner_mark = 2131427753;
        public static int jhs_iv_hot_view = 2131427766;
        public static int jhs_iv_icon = 2131427590;
        public static int jhs_iv_left = 2131427441;
        public static int jhs_iv_newsmask = 2131427787;
        public static int jhs_iv_overdue = 2131427716;
        public static int jhs_iv_pic_big = 2131427710;
        public static int jhs_iv_pic_default = 2131427713;
        public static int jhs_iv_prompt = 2131427543;
        public static int jhs_iv_right = 2131427497;
        public static int jhs_iv_search = 2131427444;
        public static int jhs_iv_second_left = 2131427486;
        public static int jhs_iv_second_right = 2131427495;
        public static int jhs_iv_sold_out_icon = 2131427782;
        public static int jhs_iv_splash = 2131427651;
        public static int jhs_iv_tab_icon_normal = 2131427821;
        public static int jhs_iv_tab_icon_selected = 2131427822;
        public static int jhs_iv_tab_icons_container = 2131427820;
        public static int jhs_iv_third_right = 2131427493;
        public static int jhs_iv_title_icon = 2131427759;
        public static int jhs_jui_PushRefresh_img_arrow = 2131427602;
        public static int jhs_jui_PushRefresh_progress = 2131427604;
        public static int jhs_jui_clockview = 2131427594;
        public static int jhs_jui_custom_message = 2131427597;
        public static int jhs_jui_dialog_buttons = 2131427598;
        public static int jhs_jui_dialog_cancel = 2131427599;
        public static int jhs_jui_dialog_custom_view = 2131427596;
        public static int jhs_jui_dialog_positive = 2131427600;
        public static int jhs_jui_dialog_title = 2131427595;
        public static int jhs_jui_head_contentLayout = 2131427601;
        public static int jhs_jui_head_tipsTextView = 2131427603;
        public static int jhs_jui_qr_share_img = 2131427605;
        public static int jhs_jushoucang_list = 2131427619;
        /**
         * The jhs_jutou_ ids span 2131427625 (listview) to 2131427644 (nav_select_img) in an order
         * unrelated to their names. For example, back_img is 2131427626 and fill_stub is
         * 2131427640.
         */
        public static int jhs_jutou_back_img = 2131427626;
        public static int jhs_jutou_fill_stub = 2131427640;
        public static int jhs_jutou_header = 2131427627;
        public static int jhs_jutou_header_banner = 2131427629;
        public static int jhs_jutou_header_bar = 2131427628;
        public static int jhs_jutou_header_color_mask = 2131427631;
        public static int jhs_jutou_header_highlight = 2131427630;
        public static int jhs_jutou_header_logo = 2131427636;
        public static int jhs_jutou_header_slogan = 2131427637;
        public static int jhs_jutou_list_footer = 2131427641;
        public static int jhs_jutou_list_item = 2131427642;
        public static int jhs_jutou_listview = 2131427625;
        public static int jhs_jutou_ll_header_logo = 2131427635;
        public static int jhs_jutou_nav_floder_mask = 2131427643;
        public static int jhs_jutou_nav_select = 2131427639;
        public static int jhs_jutou_nav_select_img = 2131427644;
        public static int jhs_jutou_overscroll_header = 2131427632;
        public static int jhs_jutou_pull_to_refresh = 2131427634;
        public static int jhs_jutou_refresh_progress = 2131427633;
        public static int jhs_jutou_tab_indicator = 2131427638;
        public static int jhs_jutou_tv_like = 2131427783;
        public static int jhs_launch_product_query = 2131427336;
        public static int jhs_layout_icons = 2131427762;
        public static int jhs_layout_tips = 2131427757;
        public static int jhs_left_container = 2131427682;
        public static int jhs_left_icon = 2131427692;
        public static int jhs_listview = 2131427569;
        public static int jhs_live_status = 2131427723;
        public static int jhs_ll_content = 2131427435;
        public static int jhs_ll_delete = 2131427518;
        public static int jhs_ll_goods = 2131427737;
        public static int jhs_ll_header_container = 2131427337;
        public static int jhs_ll_ju_actionbar = 2131427479;
        public static int jhs_ll_ju_actionbar_container = 2131427482;
        public static int jhs_ll_ju_actionbar_real_bg_img = 2131427480;
        public static int jhs_ll_ju_actionbar_status = 2131427481;
        public static int jhs_ll_ju_searchbar = 2131427439;
        public static int jhs_ll_pic_big = 2131427709;
        public static int jhs_ll_pic_default = 2131427712;
        public static int jhs_ll_setting = 2131427546;
        public static int jhs_load_more_container = 2131427500;
        public static int jhs_loading_progress = 2131427505;
        public static int jhs_lv_history = 2131427471;
        public static int jhs_lv_item_alarm = 2131427468;
        public static int jhs_lv_msg = 2131427455;
        /**
         * The two jhs_main_luaview ids hold 2131427338 and 2131427339, inside the low run that
         * starts at 2131427328.
         */
        public static int jhs_main_luaview_atmosphere_layer_id = 2131427338;
        public static int jhs_main_luaview_show_stage_id = 2131427339;
        public static int jhs_mask = 2131427581;
        public static int jhs_mask_layout = 2131427726;
        public static int jhs_message = 2131427511;
        public static int jhs_more_brand_img = 2131427503;
        public static int jhs_more_brand_num = 2131427504;
        public static int jhs_negativeButton = 2131427517;
        public static int jhs_notice_close = 2131427729;
        public static int jhs_notice_container = 2131427340;
        public static int jhs_notice_content = 2131427728;
        public static int jhs_notice_text = 2131427730;
        public static int jhs_notif_percent = 2131427732;
        public static int jhs_notif_progress = 2131427731;
        public static int jhs_positiveButton = 2131427515;
        public static int jhs_price_sort = 2131427588;
        public static int jhs_price_sort_img = 2131427589;
        public static int jhs_price_sort_linear = 2131427587;
        public static int jhs_progress = 2131427551;
        public static int jhs_progress_bar = 2131427720;
        public static int jhs_pulltorefresh_lv = 2131427553;
        public static int jhs_push_container = 2131427724;
        public static int jhs_push_notification_banner = 2131427725;
        public static int jhs_quit = 2131427341;
        public static int jhs_restart_preview = 2131427342;
        public static int jhs_return_scan_result = 2131427343;
        public static int jhs_rightCon = 2131427516;
        public static int jhs_right_container = 2131427693;
        public static int jhs_right_icon = 2131427706;
        public static int jhs_riv_icon = 2131427673;
        public static int jhs_rl_background = 2131427748;
        public static int jhs_rl_bottom_groups = 2131427771;
        public static int jhs_rl_bottom_normal = 2131427758;
        public static int jhs_rl_errorpage_container = 2131427540;
        public static int jhs_rl_left = 2131427440;
        public static int jhs_rl_price_icons_container = 2131427760;
        public static int jhs_rl_prompt = 2131427542;
        public static int jhs_rl_right = 2131427447;
        public static int jhs_rl_searchbar_edit = 2131427443;
        public static int jhs_rl_second_left = 2131427485;
        public static int jhs_rl_second_right = 2131427489;
        public static int jhs_rl_third_right = 2131427492;
        public static int jhs_rl_tips = 2131427751;
        public static int jhs_root = 2131427434;
        public static int jhs_root_container = 2131427582;
        public static int jhs_rv_goods_list = 2131427750;
        public static int jhs_rv_recorded = 2131427554;
        public static int jhs_safe_web_line = 2131427498;
        public static int jhs_scroll_hide_header = 2131427621;
        public static int jhs_searchHistory = 2131427469;
        public static int jhs_search_add = 2131427717;
        public static int jhs_search_back_img = 2131427580;
        public static int jhs_search_listview = 2131427579;
        public static int jhs_search_sort_activityprice_img = 2131427578;
        public static int jhs_search_sort_activityprice_layout = 2131427576;
        public static int jhs_search_sort_activityprice_text = 2131427577;
        public static int jhs_search_sort_default_layout = 2131427572;
        public static int jhs_search_sort_default_text = 2131427573;
        public static int jhs_search_sort_soldcount_layout = 2131427574;
        public static int jhs_search_sort_soldcount_text = 2131427575;
        public static int jhs_searchbar_divider = 2131427449;
        public static int jhs_selectCity_tv_city = 2131427790;
        public static int jhs_selectCity_tv_symbol = 2131427791;
        public static int jhs_sell_sort = 2131427585;
        public static int jhs_sell_sort_img = 2131427586;
        public static int jhs_sell_sort_linear = 2131427584;
        public static int jhs_settings_container = 2131427473;
        /**
         * The share container, icon and text ids come in threes: clipboard 2131427796–2131427798,
         * qrecode container and text with the qrcode icon 2131427799–2131427801, weibo
         * 2131427805–2131427807, weixin 2131427808–2131427810, pengyouquan 2131427811–2131427813.
         * jhs_share_container_up is 2131427795. The container and text ids use qrecode while the
         * icon id uses qrcode, so each must be typed exactly.
         */
        public static int jhs_share_container_clipboard = 2131427796;
        public static int jhs_share_container_selrovel = 2131427802;
        public static int jhs_share_container_more = 2131427815;
        public static int jhs_share_container_pengyouquan = 2131427811;
        public static int jhs_share_container_qrecode = 2131427799;
        public static int jhs_share_container_up = 2131427795;
        public static int jhs_share_container_weibo = 2131427805;
        public static int jhs_share_container_weixin = 2131427808;
        public static int jhs_share_icon_clipboard = 2131427797;
        public static int jhs_share_icon_clipboard_text = 2131427798;
        public static int jhs_share_icon_selrovel = 2131427803;
        public static int jhs_share_icon_selrovel_text = 2131427804;
        /**
         * The more group is split off: jhs_idddd takes 2131427814, so the container, icon and text
         * for more hold 2131427815, 2131427816 and 2131427817.
         */
        public static int jhs_share_icon_more = 2131427816;
        public static int jhs_share_icon_more_text = 2131427817;
        public static int jhs_share_icon_pengyouquan = 2131427812;
        public static int jhs_share_icon_pengyouquan_text = 2131427813;
        public static int jhs_share_icon_qrcode = 2131427800;
        public static int jhs_share_icon_qrecode_text = 2131427801;
        public static int jhs_share_icon_weibo = 2131427806;
        public static int jhs_share_icon_weibo_text = 2131427807;
        public static int jhs_share_icon_weixin = 2131427809;
        public static int jhs_share_icon_weixin_text = 2131427810;
        public static int jhs_sparkbutton_image = 2131427608;
        public static int jhs_spartbutton_circle = 2131427607;
        public static int jhs_spartbutton_dots_view = 2131427606;
        public static int jhs_start_time = 2131427525;
        public static int jhs_tabmain_layout = 2131427645;
        public static int jhs_tao_pwd_info_area = 2131427528;
        public static int jhs_tbMain = 2131427650;
        public static int jhs_textView1 = 2131427433;
        public static int jhs_tip_iv_close = 2131427452;
        public static int jhs_tip_layout = 2131427451;
        public static int jhs_tip_line = 2131427535;
        public static int jhs_tip_open = 2131427454;
        public static int jhs_tip_progress = 2131427427;
        public static int jhs_tip_text = 2131427453;
        public static int jhs_title_icon = 2131427685;
        public static int jhs_title_icon_right = 2131427697;
        public static int jhs_today_list_desc = 2131427566;
        public static int jhs_today_new_title = 2131427568;
        public static int jhs_tv = 2131427502;
        public static int jhs_tv_address_area = 2131427459;
        public static int jhs_tv_app_version = 2131427560;
        public static int jhs_tv_atmosphere = 2131427690;
        public static int jhs_tv_atmosphere_right = 2131427704;
        public static int jhs_tv_big_content = 2131427711;
        public static int jhs_tv_center_view = 2131427490;
        public static int jhs_tv_content = 2131427545;
        public static int jhs_tv_default_content = 2131427714;
        public static int jhs_tv_distance = 2131427678;
        public static int jhs_tv_env_hint = 2131427437;
        public static int jhs_tv_first_item = 2131427591;
        public static int jhs_tv_good_price = 2131427761;
        public static int jhs_tv_home_brand_n_left = 2131427754;
        public static int jhs_tv_home_brand_n_promotion = 2131427752;
        public static int jhs_tv_home_brand_n_sold = 2131427756;
        public static int jhs_tv_itemDtlOriginalPrice = 2131427669;
        public static int jhs_tv_itemDtlPrice = 2131427667;
        public static int jhs_tv_itemDtlSoldNum = 2131427668;
        public static int jhs_tv_itemShortName = 2131427670;
        public static int jhs_tv_keyword = 2131427718;
        public static int jhs_tv_left = 2131427442;
        public static int jhs_tv_more = 2131427715;
        public static int jhs_tv_msg_on_time = 2131427476;
        public static int jhs_tv_new_price = 2131427739;
        public static int jhs_tv_new_price_1 = 2131427688;
        public static int jhs_tv_new_price_1_right = 2131427701;
        public static int jhs_tv_no_data = 2131427470;
        public static int jhs_tv_old_price = 2131427686;
        public static int jhs_tv_old_price_right = 2131427699;
        public static int jhs_tv_origin_price = 2131427676;
        public static int jhs_tv_price = 2131427677;
        public static int jhs_tv_right = 2131427448;
        public static int jhs_tv_second_item = 2131427592;
        public static int jhs_tv_second_left = 2131427487;
        public static int jhs_tv_second_right = 2131427496;
        public static int jhs_tv_selling_point = 2131427675;
        public static int jhs_tv_setting = 2131427548;
        public static int jhs_tv_setting_icon = 2131427547;
        public static int jhs_tv_shou_cang_delete_notify = 2131427618;
        public static int jhs_tv_state = 2131427680;
        public static int jhs_tv_status = 2131427689;
        public static int jhs_tv_status_icon = 2131427768;
        public static int jhs_tv_status_icon_container = 2131427767;
        public static int jhs_tv_status_icon_local = 2131427769;
        public static int jhs_tv_status_right = 2131427703;
        public static int jhs_tv_tab_title = 2131427824;
        public static int jhs_tv_third_right = 2131427494;
        public static int jhs_tv_time = 2131427707;
        public static int jhs_tv_title = 2131427544;
        public static int jhs_tv_title_right = 2131427698;
        public static int jhs_unread_msg_img = 2131427823;
        public static int jhs_update_info_tv = 2131427825;
        /**
         * The jhs_video_controller ids (2131427828–2131427833) and the plain video_controller ids
         * (2131427874–2131427880) are two separate sets. For example, jhs_video_controller_seekBar
         * is 2131427831 and video_controller_seekBar is 2131427878.
         */
        public static int jhs_video_controller_current_time = 2131427830;
        public static int jhs_video_controller_fullscreen = 2131427833;
        public static int jhs_video_controller_layout = 2131427828;
        public static int jhs_video_controller_play_btn = 2131427829;
        public static int jhs_video_controller_seekBar = 2131427831;
        public static int jhs_video_controller_total_time = 2131427832;
        public static int jhs_video_cover = 2131427827;
        public static int jhs_view_pager = 2131427478;
        public static int jhs_viewpager = 2131427623;
        public static int jhs_vp_banner = 2131427538;
        public static int jkl_close = 2131427527;
        public static int jkl_content = 2131427611;
        public static int jkl_content_layout = 2131427610;
        public static int jkl_enter = 2131427532;
        public static int jkl_logo = 2131427533;
        public static int jkl_pic = 2131427529;
        public static int jkl_price = 2131427531;
        public static int jkl_title = 2131427530;
        public static int left = 2131427367;
        public static int leftToRight = 2131427361;
        public static int line = 2131427364;
        public static int linear = 2131427414;
        public static int linear_bg = 2131427411;
        public static int ll_bottom_bar = 2131427893;
        public static int ll_console_windowbar = 2131427389;
        public static int loc_icon = 2131427423;
        public static int loc_text = 2131427424;
        public static int logoSupport = 2131427357;
        public static int margin = 2131427370;
        public static int max_window = 2131427393;
        public static int min_window = 2131427392;
        public static int mirror = 2131427854;
        public static int mtopsdk_change_checkcode_btn = 2131427846;
        public static int mtopsdk_checkcode_imageview = 2131427845;
        public static int mtopsdk_checkcode_input_edittxt = 2131427847;
        public static int mtopsdk_checkcode_logo_imageview = 2131427844;
        public static int mtopsdk_confirm_checkcode_btn = 2131427848;
        public static int nearlyaround_linear = 2131427422;
        public static int nearlyaround_title = 2131427420;
        public static int nearlyaround_title1 = 2131427421;
        public static int none = 2131427365;
        public static int paste_text = 2131427613;
        public static int paste_text_layout = 2131427612;
        public static int play_cancel = 2131427834;
        public static int play_continue = 2131427835;
        /**
         * The seven poplayer tag and container ids hold the unbroken run 2131427344 to 2131427350.
         * poplayer_view (2131427851) and poplayer_view_frame (2131427850) lie far above them.
         */
        public static int poplayer_augmentedview_keepalive_tag_id = 2131427344;
        public static int poplayer_augmentedview_record_tag_id = 2131427345;
        public static int poplayer_augmentedview_trackcontroller_tag_id = 2131427346;
        public static int poplayer_console_selector_touch_interceptor_id = 2131427347;
        public static int poplayer_penetrate_webview_container_id = 2131427348;
        public static int poplayer_renderengine_id = 2131427349;
        public static int poplayer_sando_register_background_tag_id = 2131427350;
        public static int poplayer_view = 2131427851;
        public static int poplayer_view_frame = 2131427850;
        public static int progress_text = 2131427863;
        public static int pullButton = 2131427416;
        public static int pullImage = 2131427417;
        public static int push_content = 2131427860;
        public static int push_goto = 2131427861;
        public static int push_icon = 2131427858;
        public static int push_title = 2131427859;
        public static int push_title_layout = 2131427857;
        /**
         * refresh_header_view_bg_view, image_view and text_view hold 2131427351 to 2131427353,
         * also in the low run.
         */
        public static int refresh_header_view_bg_view = 2131427351;
        public static int refresh_header_view_image_view = 2131427352;
        public static int refresh_header_view_text_view = 2131427353;
        public static int right = 2131427368;
        public static int rightToLeft = 2131427362;
        public static int rl_clear_file_cache = 2131427896;
        public static int rl_clear_mem_cache = 2131427895;
        public static int root_layout = 2131427902;
        public static int sando_container = 2131427849;
        public static int search_error_text = 2131427862;
        public static int sensorSupport = 2131427358;
        public static int share_cancel = 2131427873;
        public static int share_content_root = 2131427871;
        public static int share_main_root = 2131427870;
        public static int share_target_app = 2131427866;
        public static int share_target_native = 2131427868;
        public static int share_target_view = 2131427872;
        public static int space = 2131427855;
        public static int status = 2131427385;
        public static int tabs = 2131427891;
        public static int tag = 2131427382;
        public static int target_item_image = 2131427864;
        public static int target_item_title = 2131427865;
        public static int target_seperate_1 = 2131427867;
        public static int target_seperate_2 = 2131427869;
        public static int tbavsdk_video_loading = 2131427881;
        public static int tbavsdk_video_notice_tv = 2131427883;
        public static int tbavsdk_video_refresh_img = 2131427882;
        public static int tbavsdk_video_silence_progress = 2131427884;
        public static int terminal_output = 2131427387;
        public static int tip_text = 2131427727;
        public static int title = 2131427391;
        public static int top = 2131427376;
        public static int topToBottom = 2131427363;
        public static int trangle = 2131427366;
        public static int triangle = 2131427373;
        /**
         * tv_OK (2131427894) comes first among the tv_ ids because of its capital letters, yet it
         * holds the highest of the four. tv_title is 2131427887, tv_confirm 2131427889 and
         * tv_cancel 2131427890.
         */
        public static int tv_OK = 2131427894;
        public static int tv_cancel = 2131427890;
        public static int tv_confirm = 2131427889;
        public static int tv_title = 2131427887;
        /**
         * uik_circularProgress (2131427897) and uik_progressText (2131427898) mirror
         * at_circularProgress (2131427380) and at_progressText (2131427381) under other numbers.
         */
        public static int uik_circularProgress = 2131427897;
        public static int uik_progressText = 2131427898;
        public static int underline = 2131427374;
        public static int unit_dp = 2131427378;
        public static int unit_sp = 2131427379;
        public static int up = 2131427372;
        public static int upMongolia = 2131427899;
        public static int video_controller_close = 2131427886;
        public static int video_controller_current_time = 2131427877;
        public static int video_controller_fullscreen = 2131427880;
        public static int video_controller_layout = 2131427874;
        public static int video_controller_play_btn = 2131427876;
        public static int video_controller_play_layout = 2131427875;
        public static int video_controller_seekBar = 2131427878;
        public static int video_controller_total_time = 2131427879;
        public static int vp_setting = 2131427892;
        public static int wa_common_error_text = 2131427901;
        public static int wa_content_error_root = 2131427900;
        /**
         * weixin_layout (2131427614) is one below weixin_icon (2131427615), and
         * weixinfriend_layout (2131427616) one below weixinfriend_icon (2131427617). The layout id
         * comes before the icon id in each pair.
         */
        public static int weixin_icon = 2131427615;
        public static int weixin_layout = 2131427614;
        public static int weixinfriend_icon = 2131427617;
        public static int weixinfriend_layout = 2131427616;
        public static int window_icon = 2131427390;
        public static int wx_fragment_error = 2131427354;
        public static int zoomSupport = 2131427359;
    }

    /**
     * Six consecutive values, 2131492864 to 2131492869, in listing order. sso_version_code on the
     * last line is 2131492864 + 5.
     */
    public static final class IntegerRes {
        public static int default_circle_indicator_orientation = 2131492864;
        public static int default_title_indicator_footer_indicator_style = 2131492865;
        public static int default_title_indicator_line_position = 2131492866;
        public static int default_underline_indicator_fade_delay = 2131492867;
        public static int default_underline_indicator_fade_length = 2131492868;
        /**
         * sso_version_code here (2131492869) and StringRes.sso_version_code_key (2131165343) are
         * unrelated numbers in different classes.
         */
        public static int sso_version_code = 2131492869;
    }

    /**
     * Values rise by one per line from 2130903040 through 2130903182, 143 entries, so each equals
     * 2130903040 plus its position. For example, main sits at position 120, giving 2130903160.
     */
    public static final class LayoutRes {
        public static int activity_permission = 2130903040;
        public static int atlas_progress = 2130903041;
        public static int console_choose_log_tag = 2130903042;
        public static int console_drop_down_list_item = 2130903043;
        public static int console_textview = 2130903044;
        public static int console_window_bar = 2130903045;
        public static int downpop_window = 2130903046;
        public static int dw_comprehension_guide = 2130903047;
        public static int dw_toast = 2130903048;
        public static int huichang_countdown_layout = 2130903049;
        public static int huichang_elevator_layout = 2130903050;
        public static int huichang_marquee_layout = 2130903051;
        public static int huichang_nearlyaround_layout = 2130903052;
        public static int huichang_tbelevatortext_layout = 2130903053;
        public static int jhs_ac_address_list = 2130903054;
        public static int jhs_ac_float_notice_view = 2130903055;
        public static int jhs_ac_float_view = 2130903056;
        public static int jhs_ac_fragment_container = 2130903057;
        public static int jhs_ac_image_text = 2130903058;
        public static int jhs_ac_item_list = 2130903059;
        public static int jhs_ac_ju_actionbar = 2130903060;
        public static int jhs_ac_ju_searchbar = 2130903061;
        public static int jhs_ac_ju_windvane = 2130903062;
        public static int jhs_ac_message = 2130903063;
        public static int jhs_ac_modify_address = 2130903064;
        public static int jhs_ac_myju_historyitems = 2130903065;
        public static int jhs_ac_myju_itemalarm = 2130903066;
        public static int jhs_ac_search_history = 2130903067;
        public static int jhs_ac_search_history_footer = 2130903068;
        public static int jhs_ac_setting_copyright = 2130903069;
        public static int jhs_ac_setting_main = 2130903070;
        public static int jhs_ac_setting_msg = 2130903071;
        public static int jhs_ac_settings_jushoucang = 2130903072;
        public static int jhs_ac_simple_list = 2130903073;
        /**
         * jhs_actionbar (2130903074) follows all the jhs_ac_ entries, because '_' sorts before 't'
         * at the fourth letter after the prefix.
         */
        public static int jhs_actionbar = 2130903074;
        public static int jhs_brand_get_more = 2130903075;
        public static int jhs_city_list_header = 2130903076;
        public static int jhs_city_list_item = 2130903077;
        public static int jhs_custom_dialog = 2130903078;
        public static int jhs_delete_history = 2130903079;
        public static int jhs_dialog = 2130903080;
        public static int jhs_dialog_msg_set = 2130903081;
        public static int jhs_dialog_tao_password = 2130903082;
        public static int jhs_divide = 2130903083;
        public static int jhs_emptyview_simple_list = 2130903084;
        public static int jhs_feature_tip_layout = 2130903085;
        public static int jhs_frag_banner = 2130903086;
        public static int jhs_frag_errorpage = 2130903087;
        public static int jhs_frag_myju_historyitems = 2130903088;
        public static int jhs_frag_myju_recorded_itemlist = 2130903089;
        public static int jhs_frag_setting_copyright = 2130903090;
        public static int jhs_frag_setting_main = 2130903091;
        public static int jhs_frag_today_footer = 2130903092;
        public static int jhs_frag_today_retui = 2130903093;
        public static int jhs_frag_today_title = 2130903094;
        public static int jhs_home_ext_wheel_controller = 2130903095;
        public static int jhs_item_list_fragment = 2130903096;
        public static int jhs_item_list_fragment_search = 2130903097;
        public static int jhs_item_list_fragment_today = 2130903098;
        public static int jhs_item_list_fragment_withheader = 2130903099;
        public static int jhs_item_sort_head = 2130903100;
        public static int jhs_item_today_news = 2130903101;
        public static int jhs_jui_default_header_clock_view = 2130903102;
        public static int jhs_jui_dialog = 2130903103;
        public static int jhs_jui_pull2refresh_scrollview_head = 2130903104;
        public static int jhs_jui_qr_share_dialog = 2130903105;
        public static int jhs_jui_spark_button = 2130903106;
        public static int jhs_jui_tkl_generate_success_dialog = 2130903107;
        public static int jhs_jushoucang_delete_text = 2130903108;
        public static int jhs_jushoucang_sticky_list = 2130903109;
        public static int jhs_jutou_activity = 2130903110;
        public static int jhs_jutou_category_listitem = 2130903111;
        public static int jhs_jutou_fragment2 = 2130903112;
        public static int jhs_jutou_fragment_list = 2130903113;
        public static int jhs_jutou_recycler_item_footer_loading_more = 2130903114;
        public static int jhs_jutou_scroll_hide_header = 2130903115;
        public static int jhs_jutou_tab_indicator = 2130903116;
        public static int jhs_layout_tab_main_drawer = 2130903117;
        public static int jhs_layout_tab_main_no_drawer = 2130903118;
        public static int jhs_li_address = 2130903119;
        public static int jhs_li_brand_new = 2130903120;
        public static int jhs_li_item_big = 2130903121;
        public static int jhs_li_item_search_option = 2130903122;
        public static int jhs_li_item_small = 2130903123;
        public static int jhs_li_item_twocolumn_big = 2130903124;
        public static int jhs_li_message = 2130903125;
        public static int jhs_li_search_history = 2130903126;
        /**
         * This layout shares the name jhs_line_item_v4 with DrawableRes.jhs_line_item_v4. The two
         * values are different: 2130903127 here and 2130837750 there.
         */
        public static int jhs_line_item_v4 = 2130903127;
        public static int jhs_link_image = 2130903128;
        public static int jhs_list_loadmore_footer = 2130903129;
        public static int jhs_live_danmaku_layout = 2130903130;
        public static int jhs_live_status_layout = 2130903131;
        public static int jhs_ll_big_notification = 2130903132;
        public static int jhs_loading_mask_layout = 2130903133;
        public static int jhs_msglist_loadmore_footer = 2130903134;
        public static int jhs_notices = 2130903135;
        public static int jhs_notification_newversion_download = 2130903136;
        public static int jhs_pull2refresh_scrollview_head = 2130903137;
        public static int jhs_recycler_brand_goods_item = 2130903138;
        public static int jhs_recycler_brand_goods_more = 2130903139;
        public static int jhs_recycler_brand_horizontal = 2130903140;
        public static int jhs_recycler_brand_horizontal_n = 2130903141;
        public static int jhs_recycler_brand_more = 2130903142;
        public static int jhs_recycler_item_goods = 2130903143;
        public static int jhs_rl_msgbox_type = 2130903144;
        public static int jhs_search_recycler_item_footer_loading_more = 2130903145;
        public static int jhs_select_city = 2130903146;
        public static int jhs_share_custom_view = 2130903147;
        public static int jhs_share_icon_selrovel = 2130903148;
        public static int jhs_share_popup_layout_sdk = 2130903149;
        public static int jhs_shoucang_delete_notification_header = 2130903150;
        public static int jhs_shoucang_list_header = 2130903151;
        public static int jhs_tips_listview = 2130903152;
        public static int jhs_ui_tabbar_item = 2130903153;
        public static int jhs_update_tip_layout = 2130903154;
        public static int jhs_video_container_layout = 2130903155;
        public static int jhs_video_controller = 2130903156;
        public static int jhs_video_network_tips_dialog = 2130903157;
        public static int jkl_dialog_failed = 2130903158;
        public static int jkl_dialog_loading = 2130903159;
        public static int main = 2130903160;
        public static int market_actionbar_layout = 2130903161;
        public static int mtopsdk_checkcode_validate = 2130903162;
        public static int pop_layer_container = 2130903163;
        public static int pop_layer_sando_layer = 2130903164;
        public static int push_notification_view = 2130903165;
        public static int search_error = 2130903166;
        public static int search_progress = 2130903167;
        public static int share_item = 2130903168;
        public static int share_target_view = 2130903169;
        public static int share_view = 2130903170;
        public static int tbavsdk_video_bottom_controller = 2130903171;
        public static int tbavsdk_video_notice = 2130903172;
        public static int tbavsdk_video_silence = 2130903173;
        public static int tbavsdk_video_top_controller = 2130903174;
        public static int trade_container_dialog = 2130903175;
        public static int trade_setting_dialog = 2130903176;
        public static int trade_template_setting_board = 2130903177;
        public static int uik_circular_progress = 2130903178;
        /**
         * uppop_window (2130903179) and downpop_window (2130903046) sit at opposite ends of the
         * range, because only their first letters decide the order.
         */
        public static int uppop_window = 2130903179;
        public static int weex_content_error = 2130903180;
        public static int weex_degrade_layout = 2130903181;
        public static int weex_root_layout = 2130903182;
    }

    /**
     * Values span 2131165184 to 2131165366, 183 entries. All but one rise by one per line in
     * listing order; jhs_logout is the exception. For example, jhs_manage, the line after
     * jhs_logout, is 2131165255, one above jhs_loading_timeout_error_title.
     */
    public static final class StringRes {
        public static int account_label_alipay = 2131165185;
        public static int account_label_taobao = 2131165186;
        public static int action_settings = 2131165187;
        public static int addcart_fail = 2131165188;
        public static int app_name = 2131165189;
        public static int close = 2131165190;
        /**
         * close_window here (2131165191) shares its name with IdRes.close_window (2131427394); the
         * enclosing class decides which number is read.
         */
        public static int close_window = 2131165191;
        public static int common_error_data = 2131165192;
        public static int corner = 2131165193;
        public static int jhs_app_name = 2131165194;
        public static int jhs_area_distance_1km = 2131165195;
        public static int jhs_area_distance_3km = 2131165196;
        public static int jhs_area_distance_5km = 2131165197;
        public static int jhs_box_living_hongbao_tip = 2131165198;
        public static int jhs_box_zdq_txt_item_status_chance = 2131165199;
        public static int jhs_box_zdq_txt_item_status_off_shelves = 2131165200;
        public static int jhs_box_zdq_txt_item_status_other = 2131165201;
        public static int jhs_box_zdq_txt_item_status_saleout = 2131165202;
        public static int jhs_box_zdq_txt_item_status_sold = 2131165203;
        public static int jhs_box_zdq_txt_item_status_soon = 2131165204;
        public static int jhs_box_zdq_txt_more = 2131165205;
        public static int jhs_box_zdq_txt_time_next_tommorrow = 2131165206;
        public static int jhs_box_zdq_txt_time_remain = 2131165207;
        public static int jhs_box_zdq_txt_time_remain_timeout = 2131165208;
        public static int jhs_box_zdq_txt_time_remain_today = 2131165209;
        public static int jhs_cart_error_content = 2131165210;
        public static int jhs_cart_error_title = 2131165211;
        public static int jhs_choice_instead_address = 2131165212;
        public static int jhs_choose_address = 2131165213;
        public static int jhs_close = 2131165214;
        public static int jhs_collect_error_content = 2131165215;
        public static int jhs_collect_error_title = 2131165216;
        public static int jhs_data_error = 2131165217;
        public static int jhs_default_error_button_prompt = 2131165218;
        public static int jhs_default_error_content = 2131165219;
        public static int jhs_default_error_title = 2131165220;
        public static int jhs_done = 2131165221;
        public static int jhs_history_error_content = 2131165222;
        public static int jhs_history_error_title = 2131165223;
        /**
         * The three speed strings are numbered one 2131165224, three 2131165225 and two
         * 2131165226, because the number words sort alphabetically.
         */
        public static int jhs_home_ext_wheel_controller_speed_one = 2131165224;
        public static int jhs_home_ext_wheel_controller_speed_three = 2131165225;
        public static int jhs_home_ext_wheel_controller_speed_two = 2131165226;
        public static int jhs_info_save_traffic_cancel = 2131165227;
        public static int jhs_info_save_traffic_msg = 2131165228;
        public static int jhs_info_save_traffic_ok = 2131165229;
        public static int jhs_info_save_traffic_title = 2131165230;
        public static int jhs_item_iszws_tag = 2131165231;
        public static int jhs_item_sold_chance_desc = 2131165232;
        public static int jhs_item_sold_desc = 2131165233;
        public static int jhs_item_sold_end_desc = 2131165234;
        public static int jhs_item_sold_not_begin_desc = 2131165235;
        public static int jhs_item_sold_out = 2131165236;
        public static int jhs_item_sold_soleout_desc = 2131165237;
        public static int jhs_item_sold_title = 2131165238;
        public static int jhs_item_sold_zero_desc = 2131165239;
        public static int jhs_item_tag = 2131165240;
        public static int jhs_item_viewholder_tag = 2131165241;
        public static int jhs_jui_confirm = 2131165242;
        public static int jhs_jui_go_to_see = 2131165243;
        public static int jhs_jui_push_default_title = 2131165244;
        public static int jhs_jui_slogan = 2131165245;
        public static int jhs_jui_timer_textview_remain_time_prefix = 2131165246;
        public static int jhs_jushoucang_delete_text = 2131165247;
        public static int jhs_jutou_pull_to_refresh = 2131165248;
        public static int jhs_left_num = 2131165249;
        public static int jhs_life_fragment_locating = 2131165250;
        public static int jhs_life_fragment_title = 2131165251;
        public static int jhs_list_item_position_tag = 2131165252;
        public static int jhs_loading_timeout_error_button_prompt = 2131165253;
        public static int jhs_loading_timeout_error_title = 2131165254;
        /**
         * jhs_logout holds 2131165184, the lowest value in the class, though it is listed among
         * the jhs_l names. The entries around it continue their own run without it.
         */
        public static int jhs_logout = 2131165184;
        public static int jhs_manage = 2131165255;
        public static int jhs_manage_address = 2131165256;
        public static int jhs_message_error_title = 2131165257;
        public static int jhs_msg_on_time = 2131165258;
        public static int jhs_msg_setting = 2131165259;
        public static int jhs_msg_switch = 2131165260;
        public static int jhs_myju_about_ju = 2131165261;
        public static int jhs_myju_qingqu_info = 2131165262;
        public static int jhs_myju_qingqu_info_describe = 2131165263;
        public static int jhs_network_setting = 2131165264;
        public static int jhs_no_net_error = 2131165265;
        public static int jhs_no_net_error_button_prompt = 2131165266;
        public static int jhs_no_net_error_content = 2131165267;
        public static int jhs_no_net_error_title = 2131165268;
        public static int jhs_order_detail_status_detail_close_refund_ing = 2131165269;
        public static int jhs_order_detail_status_detail_close_refund_success = 2131165270;
        public static int jhs_order_detail_status_detail_complete = 2131165271;
        public static int jhs_order_detail_status_detail_express = 2131165272;
        public static int jhs_order_detail_status_detail_failure = 2131165273;
        public static int jhs_order_detail_status_detail_pay = 2131165274;
        public static int jhs_order_detail_status_detail_refund_failed = 2131165275;
        public static int jhs_order_detail_status_title_close = 2131165276;
        public static int jhs_order_detail_status_title_close_refund_ing = 2131165277;
        public static int jhs_order_detail_status_title_close_refund_success = 2131165278;
        public static int jhs_order_detail_status_title_complete = 2131165279;
        public static int jhs_order_detail_status_title_express = 2131165280;
        public static int jhs_order_detail_status_title_failure = 2131165281;
        public static int jhs_order_detail_status_title_pay = 2131165282;
        public static int jhs_order_detail_status_title_refund_failed = 2131165283;
        public static int jhs_order_error_content = 2131165284;
        public static int jhs_order_error_title = 2131165285;
        public static int jhs_preview_fragment_value_tag = 2131165286;
        public static int jhs_preview_release_tip = 2131165287;
        public static int jhs_preview_scroll_tip = 2131165288;
        public static int jhs_pull_refresh_state_can_open = 2131165289;
        public static int jhs_pull_refresh_state_pull_down = 2131165290;
        public static int jhs_pull_refresh_state_refreshing = 2131165291;
        public static int jhs_search_sort_activity_price = 2131165292;
        public static int jhs_search_sort_default = 2131165293;
        public static int jhs_search_sort_sell_count = 2131165294;
        public static int jhs_server_busy = 2131165295;
        public static int jhs_setting_check_update = 2131165296;
        public static int jhs_setting_clear_cache = 2131165297;
        public static int jhs_setting_help_center = 2131165298;
        public static int jhs_setting_push_set = 2131165299;
        public static int jhs_setting_receive_address = 2131165300;
        public static int jhs_shortcut_name = 2131165301;
        public static int jhs_timer_textview_remain_time_prefix = 2131165302;
        public static int jhs_tip_change_city = 2131165303;
        public static int jhs_tip_change_city_cancel = 2131165304;
        public static int jhs_tip_change_city_ok = 2131165305;
        public static int jhs_tip_gps_new_city = 2131165306;
        public static int jhs_traffic_limit_error_content = 2131165307;
        public static int jhs_traffic_limit_error_title = 2131165308;
        public static int jhs_tv_join_us = 2131165309;
        public static int jhs_update_btn_cancel = 2131165310;
        public static int jhs_update_btn_ok = 2131165311;
        public static int jhs_update_tip_title = 2131165312;
        public static int jhs_ut_name = 2131165313;
        public static int jkl_load_failed_content = 2131165314;
        public static int jkl_loading = 2131165315;
        public static int jkl_network_bad = 2131165316;
        public static int jkl_reload = 2131165317;
        public static int just_to_goto_look = 2131165318;
        public static int main_account_type = 2131165319;
        /**
         * max_window (2131165320) and min_window (2131165321) have twins in IdRes (2131427393 and
         * 2131427392). In IdRes the order is reversed, with min_window below max_window.
         */
        public static int max_window = 2131165320;
        public static int min_window = 2131165321;
        public static int mtopsdkChangeCheckCode = 2131165322;
        public static int mtopsdkCheckCodeInputContentBlank = 2131165323;
        public static int mtopsdkCheckCodeValidateFail = 2131165324;
        public static int mtopsdkCheckCodeValidateSuccess = 2131165325;
        public static int mtopsdkConfirmCheckCode = 2131165326;
        public static int network_error = 2131165327;
        public static int network_error_check_network = 2131165328;
        public static int network_error_interupted = 2131165329;
        public static int network_error_ssl_error = 2131165330;
        public static int network_error_wait_retry = 2131165331;
        public static int packageTime = 2131165332;
        public static int pref_about = 2131165333;
        public static int pref_item1 = 2131165334;
        public static int pref_item2 = 2131165335;
        public static int pref_value1_alipay = 2131165336;
        public static int pref_value1_taobao = 2131165337;
        public static int pref_value2_alipay = 2131165338;
        public static int pref_value2_taobao = 2131165339;
        public static int pref_version = 2131165340;
        public static int runmode = 2131165341;
        public static int server_error_wait_retry = 2131165342;
        /**
         * sso_version_code_key is a string value, 2131165343, separate from
         * IntegerRes.sso_version_code.
         */
        public static int sso_version_code_key = 2131165343;
        public static int tbavsdk_defaulttime = 2131165344;
        public static int tbavsdk_error_io = 2131165345;
        public static int tbavsdk_networktips = 2131165346;
        public static int tbavsdk_nonetwork_state = 2131165347;
        public static int tbavsdk_refresh = 2131165348;
        public static int tbavsdk_videoerror = 2131165349;
        public static int tbavsdk_videoloading = 2131165350;
        public static int trade_dialog_cancel_btn_text = 2131165351;
        public static int trade_dialog_confirm_btn_text = 2131165352;
        public static int trade_dialog_title_text = 2131165353;
        public static int trade_icon_back = 2131165354;
        public static int trade_icon_question = 2131165355;
        public static int trade_icon_right_arrow = 2131165356;
        public static int trade_setting_clear_cache_finished = 2131165357;
        public static int trade_setting_clear_file_cache_text = 2131165358;
        public static int trade_setting_clear_memory_cache_text = 2131165359;
        public static int trade_setting_template_board_title = 2131165360;
        public static int ttid = 2131165361;
        public static int uik_refresh_arrow = 2131165362;
        public static int user_agent = 2131165363;
        public static int version = 2131165364;
        public static int weex_perf_log_switch = 2131165365;
        /**
         * window_icon (2131165366) is the highest string value and shares its name with
         * IdRes.window_icon (2131427390).
         */
        public static int window_icon = 2131165366;
    }

    /**
     * Style values span 2131099648 to 2131099805, but eight of them, 2131099648 to 2131099655, are
     * scattered through the alphabetical listing. The rest rise by one per line from AppBaseTheme
     * at 2131099656, skipping the lines that hold those eight.
     */
    public static final class StyleRes {
        public static int AppBaseTheme = 2131099656;
        public static int AppTheme = 2131099657;
        public static int DialogAnimation = 2131099658;
        public static int InteractFloatNoAnimation = 2131099659;
        public static int InteractFloatTheme = 2131099660;
        /**
         * JhsActionBarStyle_Transparent holds 2131099648, the lowest style value, and its
         * _TitleTextStyle variant holds 2131099649.
         */
        public static int JhsActionBarStyle_Transparent = 2131099648;
        public static int JhsActionBarStyle_Transparent_TitleTextStyle = 2131099649;
        public static int JhsAnimationFade = 2131099661;
        public static int JhsCustomDialog = 2131099662;
        public static int JhsCustomTabPageIndicator = 2131099663;
        public static int JhsDetailTab = 2131099664;
        public static int JhsDetailTabPageIndicator = 2131099665;
        public static int JhsHomeTab = 2131099666;
        public static int JhsHomeTabPageIndicator = 2131099667;
        public static int JhsJhsTvAtmosphere = 2131099668;
        public static int JhsJuDialog = 2131099669;
        public static int JhsJuTouTab = 2131099670;
        public static int JhsJuTouTab2 = 2131099671;
        public static int JhsJuiAnimationFade = 2131099672;
        public static int JhsJuiDetailTab = 2131099673;
        public static int JhsJuiDetailTabPageIndicator = 2131099674;
        public static int JhsJuiDetailTransparentTheme = 2131099675;
        public static int JhsJuiJuDialog = 2131099676;
        public static int JhsJuiWidget = 2131099677;
        public static int JhsJuiWidget_Share = 2131099678;
        public static int JhsJuiWidget_Share_Icon = 2131099679;
        public static int JhsJuiWidget_Share_Text = 2131099680;
        public static int JhsJutouCustomTabPageIndicator = 2131099681;
        public static int JhsJutouCustomTabPageIndicator2 = 2131099682;
        /**
         * JhsWidget_JuListView (2131099655) sits between JhsJutouCustomTabPageIndicator2
         * (2131099682) and JhsLoadingDialog1 (2131099683). It is not grouped with the other
         * JhsWidget_ entries, which start at JhsWidget at 2131099706.
         */
        public static int JhsWidget_JuListView = 2131099655;
        public static int JhsLoadingDialog1 = 2131099683;
        public static int JhsNotificationText = 2131099684;
        public static int JhsNotificationTitle = 2131099685;
        public static int JhsPinPaiTuanCustomTabPageIndicator = 2131099686;
        public static int JhsPinPaiTuanTab = 2131099687;
        public static int JhsSearchBar = 2131099688;
        public static int JhsSearchBar_EditText = 2131099689;
        public static int JhsShareDialog = 2131099690;
        public static int JhsTBDialog = 2131099691;
        public static int JhsTBDialog1 = 2131099692;
        public static int JhsTPasswordDialog = 2131099693;
        public static int JhsTextAppearance = 2131099694;
        public static int JhsTextAppearance_About = 2131099695;
        public static int JhsTextAppearance_About_Content = 2131099696;
        public static int JhsTextAppearance_About_Title = 2131099697;
        /**
         * The JhsTheme_Ju2 styles mix both parts of the range. Ju2, ActivityAnimation, Splash and
         * TranslucentDecor hold 2131099650 to 2131099653, while GuideTransparent (2131099698) and
         * Transparent (2131099699) follow the listing run.
         */
        public static int JhsTheme_Ju2 = 2131099650;
        public static int JhsTheme_Ju2_ActivityAnimation = 2131099651;
        public static int JhsTheme_Ju2_GuideTransparent = 2131099698;
        public static int JhsTheme_Ju2_Splash = 2131099652;
        public static int JhsTheme_Ju2_TranslucentDecor = 2131099653;
        public static int JhsTheme_Ju2_Transparent = 2131099699;
        public static int JhsTheme_Ju2BizCommon = 2131099700;
        public static int JhsTheme_Ju2BizCommon_ActivityAnimation = 2131099701;
        public static int JhsTheme_Ju2BizCommon_Splash = 2131099702;
        public static int JhsTheme_Lottery = 2131099703;
        public static int JhsTheme_ScrollIndicatorStyle = 2131099704;
        public static int JhsTransparentTheme = 2131099654;
        public static int JhsVoiceActivityAnimation = 2131099705;
        public static int JhsWidget = 2131099706;
        public static int JhsWidget_Address = 2131099707;
        public static int JhsWidget_Address_Hint = 2131099708;
        public static int JhsWidget_Address_Item = 2131099709;
        public static int JhsWidget_Address_SwitchButton = 2131099710;
        public static int JhsWidget_JuActionBar = 2131099711;
        public static int JhsWidget_JuActionBar_Button = 2131099712;
        public static int JhsWidget_JuActionBar_Button_ImageView = 2131099713;
        public static int JhsWidget_JuActionBar_Button_RL = 2131099714;
        public static int JhsWidget_JuActionBar_Button_RL_Left = 2131099715;
        public static int JhsWidget_JuActionBar_Button_RL_Right = 2131099716;
        public static int JhsWidget_JuActionBar_Button_TextView = 2131099717;
        public static int JhsWidget_JuButton = 2131099718;
        public static int JhsWidget_JuButton_StyleBlue = 2131099719;
        public static int JhsWidget_JuButton_StyleGreen = 2131099720;
        public static int JhsWidget_JuButton_StyleLightOrange = 2131099721;
        public static int JhsWidget_JuButton_StyleOrange = 2131099722;
        public static int JhsWidget_JuButton_StylePink = 2131099723;
        public static int JhsWidget_JuButton_StyleRed = 2131099724;
        public static int JhsWidget_JuButton_StyleWhite = 2131099725;
        public static int JhsWidget_JuListViewBizCommon = 2131099726;
        public static int JhsWidget_MainBottomTab = 2131099727;
        public static int JhsWidget_MainBottomTab_Icon = 2131099728;
        public static int JhsWidget_MainBottomTab_RL = 2131099729;
        public static int JhsWidget_MainBottomTab_Text = 2131099730;
        public static int JhsWidget_MyJu = 2131099731;
        public static int JhsWidget_MyJu_Action = 2131099732;
        public static int JhsWidget_MyJu_Action_Arrow = 2131099733;
        public static int JhsWidget_MyJu_Action_Item = 2131099734;
        public static int JhsWidget_MyJu_Action_OrderNum = 2131099735;
        public static int JhsWidget_MyJu_Action_SettingArrow = 2131099736;
        public static int JhsWidget_MyJu_Action_SettingItem = 2131099737;
        public static int JhsWidget_MyJu_ActionBG = 2131099738;
        public static int JhsWidget_MyJu_ActionBGB = 2131099739;
        public static int JhsWidget_MyJu_ActionBGN = 2131099740;
        public static int JhsWidget_MyJu_Item = 2131099741;
        public static int JhsWidget_MyJu_ItemDescribe = 2131099742;
        public static int JhsWidget_MyJu_UserBuyInfo = 2131099743;
        public static int JhsWidget_MyJu_UserOrderInfo = 2131099744;
        public static int JhsWidget_MyJuAddress = 2131099745;
        public static int JhsWidget_MyJuAddress_Action = 2131099746;
        public static int JhsWidget_MyJuAddress_Action_Arrow = 2131099747;
        public static int JhsWidget_MyJuAddress_ActionBG = 2131099748;
        public static int JhsWidget_News = 2131099749;
        public static int JhsWidget_News_Arrow = 2131099750;
        public static int JhsWidget_News_Base = 2131099751;
        public static int JhsWidget_News_BottomLine = 2131099752;
        public static int JhsWidget_News_Content = 2131099753;
        public static int JhsWidget_News_Icon = 2131099754;
        public static int JhsWidget_News_TopLine = 2131099755;
        public static int JhsWidget_NotificationShortcut = 2131099756;
        public static int JhsWidget_NotificationShortcut_Image = 2131099757;
        public static int JhsWidget_NotificationShortcut_Logo = 2131099758;
        public static int JhsWidget_NotificationShortcut_Text = 2131099759;
        public static int JhsWidget_Pop = 2131099760;
        public static int JhsWidget_Pop_Item = 2131099761;
        public static int JhsWidget_Pop_Tool = 2131099762;
        public static int JhsWidget_ScrollIndicatorStyle = 2131099763;
        public static int JhsWidget_SearchEdit = 2131099764;
        public static int JhsWidget_Share = 2131099765;
        public static int JhsWidget_Share_Icon = 2131099766;
        public static int JhsWidget_Share_Text = 2131099767;
        public static int JhsWidget_SortTab = 2131099768;
        public static int JhsWidget_SortTab_Icon = 2131099769;
        public static int JhsWidget_SortTab_RL = 2131099770;
        public static int JhsWidget_SortTab_Text = 2131099771;
        public static int JhsWidget_Spacing = 2131099772;
        public static int JhsWidget_TabPageIndicator = 2131099773;
        public static int JhsWidget_Trade = 2131099774;
        public static int JhsWidget_Trade_Block = 2131099775;
        public static int JhsWidget_Trade_BlockTitle = 2131099776;
        public static int JhsWidget_Trade_Hint = 2131099777;
        public static int JhsWidget_Trade_Info = 2131099778;
        public static int JhsWidget_Trade_SkuItemText = 2131099779;
        public static int JhsWidget_Trade_SkuItemTitle = 2131099780;
        public static int LoginDialogTheme = 2131099781;
        public static int MspAppTheme = 2131099782;
        public static int PopupAnimation = 2131099783;
        /**
         * TextAppearance_TabPageIndicator, Widget_TabPageIndicator (2131099792) and
         * JhsWidget_TabPageIndicator (2131099773) are three distinct styles that share the
         * TabPageIndicator suffix.
         */
        public static int TextAppearance_TabPageIndicator = 2131099784;
        public static int Theme_NoBackgroundAndTitle_Login = 2131099785;
        public static int Theme_PageIndicatorDefaults = 2131099786;
        public static int Theme_Permission_Transparent = 2131099787;
        public static int Theme_Welcome = 2131099788;
        public static int Trade_SettingDialog = 2131099789;
        public static int Widget = 2131099790;
        public static int Widget_IconPageIndicator = 2131099791;
        public static int Widget_TabPageIndicator = 2131099792;
        public static int atlas_default_dialog = 2131099793;
        public static int atlas_dialog = 2131099794;
        /**
         * jhsVoiceTheme (2131099795) comes after every name that starts with a capital letter,
         * because its first letter is lowercase.
         */
        public static int jhsVoiceTheme = 2131099795;
        /**
         * The night variants jhs_jui_l_night_p3 to p5 (2131099796–2131099798) come before
         * jhs_jui_l_p0 to p2 (2131099799–2131099801), because 'n' sorts before 'p'.
         */
        public static int jhs_jui_l_night_p3 = 2131099796;
        public static int jhs_jui_l_night_p4 = 2131099797;
        public static int jhs_jui_l_night_p5 = 2131099798;
        public static int jhs_jui_l_p0 = 2131099799;
        public static int jhs_jui_l_p1 = 2131099800;
        public static int jhs_jui_l_p2 = 2131099801;
        public static int jkl_dialog = 2131099802;
        public static int mtopsdk_checkcode_bg = 2131099803;
        public static int mtopsdk_checkcode_button_style = 2131099804;
        public static int mtopsdk_checkcode_mainButtonStyle = 2131099805;
    }

    /**
     * Each array lists attribute values in ascending order. Each index field named Array_attr
     * equals the position of that attribute in its array, and the index fields are listed by name,
     * not by position. Inserting or removing an array element shifts every later position, so the
     * matching index fields must move with it. The arrays are final references, but their elements
     * can still be written by any code.
     */
    public static final class StyleableRes {
        /**
         * Worked example: CirclePageIndicator_centered is 2, and element 2 is 2130771968, which is
         * AttrRes.centered. CirclePageIndicator_strokeColor is 8, and element 8 is 2130771980,
         * which is AttrRes.strokeColor. The two leading values are below the AttrRes range and are
         * named by the android_ index fields.
         */
        public static final int[] CirclePageIndicator = {16842948, 16842964, 2130771968, 2130771974, 2130771976,
                2130771977, 2130771978, 2130771979, 2130771980};
        /**
         * android_background is 1 here but 0 in LinePageIndicator, 2 in TitlePageIndicator and 0
         * in UnderlinePageIndicator, although all four arrays hold the same 16842964. An index is
         * only valid for the array its name begins with.
         */
        public static int CirclePageIndicator_android_background = 1;
        public static int CirclePageIndicator_android_orientation = 0;
        public static int CirclePageIndicator_centered = 2;
        public static int CirclePageIndicator_fillColor = 4;
        public static int CirclePageIndicator_jhsradius = 6;
        public static int CirclePageIndicator_pageColor = 5;
        public static int CirclePageIndicator_snap = 7;
        public static int CirclePageIndicator_strokeColor = 8;
        public static int CirclePageIndicator_strokeWidth = 3;
        /**
         * GEView holds AttrRes values 2130771981 to 2130771984 in order, so each index is the
         * value minus 2130771981; for example, maxZoomScale is 3.
         */
        public static final int[] GEView = {2130771981, 2130771982, 2130771983, 2130771984};
        public static int GEView_extendedViewFeature = 0;
        public static int GEView_maxZoomScale = 3;
        public static int GEView_minZoomScale = 2;
        public static int GEView_useLoading = 1;
        /**
         * JhsBaseImageView is the unbroken run 2130771985 to 2130771991. Its index fields run from
         * animResId 0 through innerShadowColor 6.
         */
        public static final int[] JhsBaseImageView = {2130771985, 2130771986, 2130771987, 2130771988, 2130771989,
                2130771990, 2130771991};
        public static int JhsBaseImageView_animResId = 0;
        public static int JhsBaseImageView_defaultImage = 3;
        public static int JhsBaseImageView_errorImage = 4;
        public static int JhsBaseImageView_innerShadowColor = 6;
        public static int JhsBaseImageView_innerShadowWidth = 5;
        public static int JhsBaseImageView_roundCorners = 2;
        public static int JhsBaseImageView_showAsCircle = 1;
        /**
         * JhsCirclePageIndicator starts with the same two values as CirclePageIndicator (16842948,
         * 16842964) and keeps the same layout of nine positions. Its ju attributes hold different
         * numbers; for example, index 2 is 2130771969, which is jucentered, not centered.
         */
        public static final int[] JhsCirclePageIndicator = {16842948, 16842964, 2130771969, 2130771971, 2130771992,
                2130771993, 2130771994, 2130771995, 2130771996};
        public static int JhsCirclePageIndicator_android_background = 1;
        public static int JhsCirclePageIndicator_android_orientation = 0;
        public static int JhsCirclePageIndicator_jucentered = 2;
        public static int JhsCirclePageIndicator_jufillColor = 4;
        public static int JhsCirclePageIndicator_jupageColor = 5;
        public static int JhsCirclePageIndicator_juradius = 6;
        public static int JhsCirclePageIndicator_jusnap = 7;
        public static int JhsCirclePageIndicator_justrokeColor = 8;
        public static int JhsCirclePageIndicator_justrokeWidth = 3;
        /**
         * JhsExtendedTabIndicator holds lineHeight, lineColor, tab_style and tabLineWidth
         * (2130771997–2130772000) at indexes 0 to 3.
         */
        public static final int[] JhsExtendedTabIndicator = {2130771997, 2130771998, 2130771999, 2130772000};
        public static int JhsExtendedTabIndicator_lineColor = 1;
        public static int JhsExtendedTabIndicator_lineHeight = 0;
        public static int JhsExtendedTabIndicator_tabLineWidth = 3;
        public static int JhsExtendedTabIndicator_tab_style = 2;
        /**
         * JhsMultiDirectionSlidingDrawer is the run 2130772001 to 2130772007. judirection is index
         * 0 and juanimateOnClick index 6.
         */
        public static final int[] JhsMultiDirectionSlidingDrawer = {2130772001, 2130772002, 2130772003, 2130772004,
                2130772005, 2130772006, 2130772007};
        public static int JhsMultiDirectionSlidingDrawer_juallowSingleTap = 5;
        public static int JhsMultiDirectionSlidingDrawer_juanimateOnClick = 6;
        public static int JhsMultiDirectionSlidingDrawer_jubottomOffset = 3;
        public static int JhsMultiDirectionSlidingDrawer_jucontent = 2;
        public static int JhsMultiDirectionSlidingDrawer_judirection = 0;
        public static int JhsMultiDirectionSlidingDrawer_juhandle = 1;
        public static int JhsMultiDirectionSlidingDrawer_jutopOffset = 4;
        /**
         * A single-element array, so its only index is 0, pointing at
         * AttrRes.vpiScrollIndicatorStyle (2130772008).
         */
        public static final int[] JhsScrollContainerIndicator = {2130772008};
        public static int JhsScrollContainerIndicator_vpiScrollIndicatorStyle = 0;
        /**
         * JhsScrollHeader holds 2130772009, 2130772010 and 2130772011. maxRefreshHeight is index 0
         * because it has the lowest value.
         */
        public static final int[] JhsScrollHeader = {2130772009, 2130772010, 2130772011};
        public static int JhsScrollHeader_fraction = 2;
        public static int JhsScrollHeader_maxRefreshHeight = 0;
        public static int JhsScrollHeader_minRefreshHeight = 1;
        /**
         * JhsScrollIndicator has 14 elements, 2130772012 to 2130772025, so the valid indexes are 0
         * to 13. For example, topBottomLineColor (2130772025) is index 13 and remainHeight
         * (2130772012) is index 0.
         */
        public static final int[] JhsScrollIndicator = {2130772012, 2130772013, 2130772014, 2130772015, 2130772016,
                2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024,
                2130772025};
        public static int JhsScrollIndicator_animateIndicatorColor = 2;
        public static int JhsScrollIndicator_animateType = 1;
        public static int JhsScrollIndicator_indicatorLineColor = 4;
        public static int JhsScrollIndicator_indicatorLineHeight = 3;
        public static int JhsScrollIndicator_indicatorLineMinWidth = 5;
        public static int JhsScrollIndicator_indicatorTextColor = 6;
        public static int JhsScrollIndicator_indicatorTextSelectedColor = 7;
        public static int JhsScrollIndicator_indicatorTrangleColor = 11;
        public static int JhsScrollIndicator_indicatorTrangleHeight = 10;
        public static int JhsScrollIndicator_indicatorTrangleLineHeight = 8;
        public static int JhsScrollIndicator_indicatorTrangleWidth = 9;
        public static int JhsScrollIndicator_remainHeight = 0;
        public static int JhsScrollIndicator_topBottomLineColor = 13;
        public static int JhsScrollIndicator_topBottomLineHeight = 12;
        /**
         * JhsSlidingMenu has 14 elements, 2130772026 to 2130772039. For example, fadeEnabled is
         * index 10 because 2130772036 − 2130772026 = 10.
         */
        public static final int[] JhsSlidingMenu = {2130772026, 2130772027, 2130772028, 2130772029, 2130772030,
                2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038,
                2130772039};
        public static int JhsSlidingMenu_behindOffset = 3;
        public static int JhsSlidingMenu_behindScrollScale = 5;
        public static int JhsSlidingMenu_behindWidth = 4;
        public static int JhsSlidingMenu_fadeDegree = 11;
        public static int JhsSlidingMenu_fadeEnabled = 10;
        public static int JhsSlidingMenu_mode = 0;
        public static int JhsSlidingMenu_selectorDrawable = 13;
        public static int JhsSlidingMenu_selectorEnabled = 12;
        public static int JhsSlidingMenu_shadowDrawable = 8;
        public static int JhsSlidingMenu_shadowWidth = 9;
        public static int JhsSlidingMenu_touchModeAbove = 6;
        public static int JhsSlidingMenu_touchModeBehind = 7;
        public static int JhsSlidingMenu_viewAbove = 1;
        public static int JhsSlidingMenu_viewBehind = 2;
        /**
         * JuTotalImageView holds movie, movie_paused, anima_drawable and anima_paused at 0 to 3,
         * following their values 2130772040 to 2130772043.
         */
        public static final int[] JuTotalImageView = {2130772040, 2130772041, 2130772042, 2130772043};
        public static int JuTotalImageView_anima_drawable = 2;
        public static int JuTotalImageView_anima_paused = 3;
        public static int JuTotalImageView_movie = 0;
        public static int JuTotalImageView_movie_paused = 1;
        /**
         * LinePageIndicator starts with one low value (16842964) at index 0. It then holds
         * centered, selectedColor, strokeWidth, unselectedColor, lineWidth and gapWidth at indexes
         * 1 to 6, in ascending value order.
         */
        public static final int[] LinePageIndicator = {16842964, 2130771968, 2130771973, 2130771974, 2130771975,
                2130772044, 2130772045};
        public static int LinePageIndicator_android_background = 0;
        public static int LinePageIndicator_centered = 1;
        public static int LinePageIndicator_gapWidth = 6;
        public static int LinePageIndicator_lineWidth = 5;
        public static int LinePageIndicator_selectedColor = 2;
        public static int LinePageIndicator_strokeWidth = 3;
        public static int LinePageIndicator_unselectedColor = 4;
        /**
         * A single-element array holding AttrRes.thumb (2130772046) at index 0.
         */
        public static final int[] NavSeekBar = {2130772046};
        public static int NavSeekBar_thumb = 0;
        /**
         * PagerSlidingTabStrip has 11 elements, 2130772047 to 2130772057. Its index fields run
         * from indicator_color 0 to text_all_caps 10.
         */
        public static final int[] PagerSlidingTabStrip = {2130772047, 2130772048, 2130772049, 2130772050, 2130772051,
                2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057};
        public static int PagerSlidingTabStrip_divider_color = 2;
        public static int PagerSlidingTabStrip_divider_padding = 5;
        public static int PagerSlidingTabStrip_indicator_color = 0;
        public static int PagerSlidingTabStrip_indicator_height = 3;
        public static int PagerSlidingTabStrip_scroll_offset = 7;
        public static int PagerSlidingTabStrip_should_expand = 9;
        public static int PagerSlidingTabStrip_tab_background = 8;
        public static int PagerSlidingTabStrip_tab_padding_left_right = 6;
        public static int PagerSlidingTabStrip_text_all_caps = 10;
        public static int PagerSlidingTabStrip_underline_color = 1;
        public static int PagerSlidingTabStrip_underline_height = 4;
        /**
         * ParallaxImageView holds the four motion attributes. motionDetect, the highest value
         * (2130772061), is index 3.
         */
        public static final int[] ParallaxImageView = {2130772058, 2130772059, 2130772060, 2130772061};
        public static int ParallaxImageView_motionDetect = 3;
        public static int ParallaxImageView_motionDistanceX = 0;
        public static int ParallaxImageView_motionDistanceY = 1;
        public static int ParallaxImageView_motionTiltSensitivity = 2;
        /**
         * RecyclerView starts with 16842948 (android_orientation, index 0), the same value
         * CirclePageIndicator holds at index 0. AttrRes values 2130772062 to 2130772065 follow at
         * indexes 1 to 4.
         */
        public static final int[] RecyclerView = {16842948, 2130772062, 2130772063, 2130772064, 2130772065};
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_layoutManager = 1;
        public static int RecyclerView_reverseLayout = 3;
        public static int RecyclerView_spanCount = 2;
        public static int RecyclerView_stackFromEnd = 4;
        /**
         * A single-element array holding AttrRes.animation (2130772066) at index 0.
         */
        public static final int[] RefreshView = {2130772066};
        public static int RefreshView_animation = 0;
        /**
         * StickyListHeadersListView has 20 elements: 18 values below the AttrRes range, named by
         * the android_ index fields 0 to 17, then hasStickyHeaders (2130772067) at 18 and
         * isDrawingListUnderStickyHeader (2130772068) at 19.
         */
        public static final int[] StickyListHeadersListView = {16842879, 16842965, 16842966, 16842967, 16842968,
                16842969, 16842976, 16842987, 16843003, 16843004, 16843006, 16843009, 16843049, 16843050, 16843051,
                16843302, 16843573, 16843685, 2130772067, 2130772068};
        public static int StickyListHeadersListView_android_cacheColorHint = 11;
        public static int StickyListHeadersListView_android_choiceMode = 14;
        public static int StickyListHeadersListView_android_clipToPadding = 7;
        public static int StickyListHeadersListView_android_divider = 12;
        public static int StickyListHeadersListView_android_dividerHeight = 13;
        public static int StickyListHeadersListView_android_drawSelectorOnTop = 9;
        public static int StickyListHeadersListView_android_fadingEdgeLength = 6;
        public static int StickyListHeadersListView_android_fastScrollAlwaysVisible = 16;
        public static int StickyListHeadersListView_android_fastScrollEnabled = 15;
        public static int StickyListHeadersListView_android_listSelector = 8;
        public static int StickyListHeadersListView_android_padding = 1;
        public static int StickyListHeadersListView_android_paddingBottom = 5;
        public static int StickyListHeadersListView_android_paddingLeft = 2;
        public static int StickyListHeadersListView_android_paddingRight = 4;
        public static int StickyListHeadersListView_android_paddingTop = 3;
        public static int StickyListHeadersListView_android_requiresFadingEdge = 17;
        public static int StickyListHeadersListView_android_scrollbarStyle = 0;
        public static int StickyListHeadersListView_android_scrollingCache = 10;
        public static int StickyListHeadersListView_hasStickyHeaders = 18;
        public static int StickyListHeadersListView_isDrawingListUnderStickyHeader = 19;
        /**
         * TBCircularProgress is the run 2130772069 to 2130772076. uik_ringColor is index 0 and
         * uik_progressBackground index 7.
         */
        public static final int[] TBCircularProgress = {2130772069, 2130772070, 2130772071, 2130772072, 2130772073,
                2130772074, 2130772075, 2130772076};
        public static int TBCircularProgress_uik_progressAlpha = 6;
        public static int TBCircularProgress_uik_progressBackground = 7;
        public static int TBCircularProgress_uik_progressText = 3;
        public static int TBCircularProgress_uik_progressTextColor = 5;
        public static int TBCircularProgress_uik_progressTextSize = 4;
        public static int TBCircularProgress_uik_ringColor = 0;
        public static int TBCircularProgress_uik_ringSize = 2;
        public static int TBCircularProgress_uik_ringWidth = 1;
        /**
         * TitlePageIndicator has 15 elements. Three low values, named android_textSize 0,
         * android_textColor 1 and android_background 2, are followed by selectedColor (2130771973)
         * at 3 and the run 2130772077 to 2130772087 at 4 to 14.
         */
        public static final int[] TitlePageIndicator = {16842901, 16842904, 16842964, 2130771973, 2130772077,
                2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085,
                2130772086, 2130772087};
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
         * TradeEllipsizedView holds 2130772088 and 2130772089 at indexes 0 and 1.
         */
        public static final int[] TradeEllipsizedView = {2130772088, 2130772089};
        public static int TradeEllipsizedView_trade_horizontal_space = 0;
        public static int TradeEllipsizedView_trade_max_visible_num = 1;
        /**
         * TradeFeatureNameSpace has 19 elements, 2130772090 to 2130772108, so the valid indexes
         * are 0 to 18. For example, stickyScrollFeature is 2130772098, index 8.
         */
        public static final int[] TradeFeatureNameSpace = {2130772090, 2130772091, 2130772092, 2130772093, 2130772094,
                2130772095, 2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102,
                2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108};
        public static int TradeFeatureNameSpace_trade_uik_autoScaleFeature = 12;
        public static int TradeFeatureNameSpace_trade_uik_binaryPageFeature = 5;
        public static int TradeFeatureNameSpace_trade_uik_bounceScrollFeature = 10;
        public static int TradeFeatureNameSpace_trade_uik_cellAnimatorFeature = 15;
        public static int TradeFeatureNameSpace_trade_uik_clickDrawableMaskFeature = 0;
        public static int TradeFeatureNameSpace_trade_uik_clickViewMaskFeature = 4;
        public static int TradeFeatureNameSpace_trade_uik_dragToRefreshFeature = 17;
        public static int TradeFeatureNameSpace_trade_uik_imageShapeFeature = 18;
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
         * A single-element array holding AttrRes.trade_text_size_unit (2130772109) at index 0.
         */
        public static final int[] TradeServicePresenter = {2130772109};
        public static int TradeServicePresenter_trade_text_size_unit = 0;
        /**
         * UnderlinePageIndicator holds 16842964, selectedColor 2130771973, fades 2130772110,
         * jufadeDelay 2130772111 and fadeLength 2130772112 at indexes 0 to 4.
         */
        public static final int[] UnderlinePageIndicator = {16842964, 2130771973, 2130772110, 2130772111, 2130772112};
        public static int UnderlinePageIndicator_android_background = 0;
        public static int UnderlinePageIndicator_fadeLength = 4;
        public static int UnderlinePageIndicator_fades = 2;
        public static int UnderlinePageIndicator_jufadeDelay = 3;
        public static int UnderlinePageIndicator_selectedColor = 1;
        /**
         * ViewPagerIndicator holds 2130772113 to 2130772118. Title is index 3 and Tab index 4,
         * although the index fields list Tab before Title.
         */
        public static final int[] ViewPagerIndicator = {2130772113, 2130772114, 2130772115, 2130772116, 2130772117,
                2130772118};
        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        /**
         * jhssparkbutton holds 2130772119 to 2130772125, with iconSize at index 0 and
         * animationSpeed at index 6. Its name starts in lowercase, unlike every other array here,
         * and must be typed exactly.
         */
        public static final int[] jhssparkbutton = {2130772119, 2130772120, 2130772121, 2130772122, 2130772123,
                2130772124, 2130772125};
        public static int jhssparkbutton_sparkbutton_activeImage = 1;
        public static int jhssparkbutton_sparkbutton_animationSpeed = 6;
        public static int jhssparkbutton_sparkbutton_iconSize = 0;
        public static int jhssparkbutton_sparkbutton_inActiveImage = 2;
        public static int jhssparkbutton_sparkbutton_pressOnTouch = 5;
        public static int jhssparkbutton_sparkbutton_primaryColor = 3;
        public static int jhssparkbutton_sparkbutton_secondaryColor = 4;
    }
}
