/*
 * Maps names to fixed int values, sorted into four nested holders: Color, Drawable, Layout and Id.
 * Callers read them directly by qualified name, such as ProfileResource.Id.jhs_bt_login. The
 * holders have no methods, share no state and need no call order. Each holder is initialized on
 * first access to one of its fields, which assigns all of its fields at once. In Color, Drawable
 * and Layout most values climb by one in declaration order, and a handful sit in a separate, much
 * lower range. Id keeps its names sorted but not its values.
 */
package com.taobao.ju.android.profile;

/**
 * The outer class is final, so nothing can extend it, and it has no fields of its own; it only
 * groups the nested holders. Reading a nested field such as ProfileResource.Color.jhs_white
 * initializes only the nested Color class, not this one. Every field below is public static int
 * but not final, so none is a compile-time constant. A caller reads the value at run time instead
 * of having the number copied into its own class. The field cannot serve as a switch case label.
 * Any code may also assign it; that is a plain field store with no volatile or locking.
 */
public final class ProfileResource {

    /**
     * The main run starts at 2131296256 and rises by one per declared name, up to 2131296575. Nine
     * names are left out of that run and take a later block, 2131296576 to 2131296584. Two names
     * take 704905216 and 704905217. So a value is not always the previous field plus one.
     * jhs_address_action_item_border is 2131296440, only one above jhs_action_item_border at
     * 2131296439, because jhs_actionbar_indicator_text_color, declared between them, holds
     * 2131296576.
     */
    public static final class Color {
        /**
         * This is the lowest value in the main Color run, and later positions count up from it.
         * Worked example: PT_F_L and PT_F_M take +1 and +2. TC_A_A, three fields below, therefore
         * holds 2131296256 + 3 = 2131296259. The last TC_ entry, TC_D_D, ends at 2131296267.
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
        /**
         * Names that start with a lowercase letter come after the PT_ and TC_ names. That matches
         * ASCII order, where 'T' (84) sorts before 'c' (99). The value run carries straight across
         * that boundary: TC_D_D is 2131296267 and colorAccent is 2131296268, then colorPrimary is
         * 2131296269 and colorPrimaryDark is 2131296270. Declaration order, not any grouping by
         * prefix, decides where a name's value falls in the run.
         */
        public static int colorAccent = 2131296268;
        public static int colorPrimary = 2131296269;
        public static int colorPrimaryDark = 2131296270;
        /**
         * The nine default_*_indicator_* names for circle, line, title and underline share one
         * unbroken span. default_circle_indicator_fill_color is 2131296271 and
         * default_underline_indicator_selected_color is 2131296279: nine values for nine
         * declarations, with no gap. The two dw_interactive_sdk_ entries then take 2131296280 and
         * 2131296281.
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
         * jhs_AliceBlue at 2131296282 opens a long block of capitalized names. Java identifiers
         * are case sensitive, so jhs_Aqua (2131296284) and the lowercase jhs_aqua further down
         * (2131296441) are two separate fields with two different values. Writing one in place of
         * the other still compiles and silently yields the other entry.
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
        public static int jhs_C = 2131296295;
        public static int jhs_C1 = 2131296296;
        /**
         * Within the capitalized block, underscore sorts before lowercase letters ('_' is 95, 'a'
         * is 97). That is why jhs_C_white, at 2131296297, comes just before jhs_CadetBlue at
         * 2131296298. The lowercase jhs_c_white, at 2131296475, is an unrelated field. A
         * one-letter case change in a caller switches to a value 178 higher.
         */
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
        public static int jhs_LightBlue = 2131296348;
        public static int jhs_LightCoral = 2131296349;
        public static int jhs_LightCyan = 2131296350;
        public static int jhs_LightGoldenrodYellow = 2131296351;
        /**
         * jhs_LightGray (2131296352) and jhs_LightGrey (2131296354) are distinct fields with
         * distinct values. jhs_LightGreen sits between them at 2131296353 because "Gree" sorts
         * after "Gray" and before "Grey". The same applies to jhs_DarkGray, jhs_Gray and the
         * lowercase jhs_gray and jhs_light_gray later in the list: each spelling selects its own
         * number.
         */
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
        /**
         * The lowercase jhs_ names keep using the same run rather than starting a new one.
         * jhs_YellowGreen is 2131296436 and jhs_a is 2131296437. The whole Color holder shares a
         * single number space, whatever prefix or letter case a name has.
         */
        public static int jhs_a = 2131296437;
        public static int jhs_abc_list_selector_enabled = 2131296438;
        public static int jhs_action_item_border = 2131296439;
        /**
         * This value is outside the run around it. The fields on either side,
         * jhs_abc_list_selector_enabled at 2131296438 and jhs_action_item_border at 2131296439,
         * are followed directly by jhs_address_action_item_border at 2131296440. This field
         * instead opens the late block at 2131296576. Finding a neighbour by adding one to this
         * field's value gives jhs_color_action_bar, not the next declared name.
         */
        public static int jhs_actionbar_indicator_text_color = 2131296576;
        public static int jhs_address_action_item_border = 2131296440;
        public static int jhs_aqua = 2131296441;
        public static int jhs_background = 2131296442;
        public static int jhs_bg_actionbar_bt_enhanced_pressed = 2131296443;
        public static int jhs_bg_actionbar_bt_pressed = 2131296444;
        public static int jhs_bg_divider = 2131296445;
        public static int jhs_big_K = 2131296446;
        public static int jhs_black = 2131296447;
        public static int jhs_blue = 2131296448;
        /**
         * The digits in jhs_body33, jhs_body66 and jhs_body99 belong only to the names. The values
         * are just the next three numbers in the run: 2131296449, 2131296450 and 2131296451.
         * Nothing in an int here carries the digits that appear in its name.
         */
        public static int jhs_body33 = 2131296449;
        public static int jhs_body66 = 2131296450;
        public static int jhs_body99 = 2131296451;
        public static int jhs_bodyGrey = 2131296452;
        public static int jhs_bodyGreyLight = 2131296453;
        public static int jhs_box_zdq_txt_old_price = 2131296454;
        public static int jhs_box_zdq_txt_status_chance = 2131296455;
        public static int jhs_box_zdq_txt_title = 2131296456;
        /**
         * The 25 names from jhs_c_black to jhs_c_yellow hold 2131296457 through 2131296481 with no
         * gap. Suffixes such as _05, _30 or _80 do not reach the value. jhs_c_black_05 is simply
         * 2131296458, and jhs_c_white_30, _50 and _80 are 2131296476, 2131296477 and 2131296478.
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
         * These two fields are the second and third members of the late block, 2131296577 and
         * 2131296578, even though they are declared in the middle of the list. The field just
         * after them goes back to the main run at 2131296482, one above jhs_c_yellow at
         * 2131296481.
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
        /**
         * The late block is also in name order across the whole holder. jhs_indicator_text_color
         * is 2131296579, jhs_jui_indicator_text_color 2131296580, jhs_jutou_indicator_text_color
         * 2131296581 and jhs_pinpaituan_indicator_text_color 2131296582. These are declared far
         * apart, with many main-run fields between them.
         */
        public static int jhs_indicator_text_color = 2131296579;
        public static int jhs_itemListExtraInfo = 2131296496;
        public static int jhs_item_describe = 2131296497;
        /**
         * jhs_jui_c_main (2131296498) and jhs_c_main (2131296469) are separate fields with
         * different values, despite the shared suffix. The same holds for the jhs_jui_dialog_*
         * colors against jhs_dialog_button_color and jhs_dialog_title_color at 2131296485 and
         * 2131296486.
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
        /**
         * jhs_listDivider is 2131296507 in the main run. jhs_profile_listDivider, declared further
         * down, holds 704905217 in the low range. They are different fields, so a caller must pick
         * the exact name it wants.
         */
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
        /**
         * One of the two Color fields outside the main run: jhs_profile_grey is 704905216 and
         * jhs_profile_listDivider is 704905217. The run skips them completely.
         * jhs_pop_menu_shadow_color is 2131296518 and jhs_purple, right after these two, is
         * 2131296519. So the low pair does not push any main-run value up.
         */
        public static int jhs_profile_grey = 704905216;
        public static int jhs_profile_listDivider = 704905217;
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
        /**
         * Color.jhs_tv_atmosphere (2131296536) shares its name with Id.jhs_tv_atmosphere
         * (2131427690). Each nested holder is its own namespace, so the qualifier, not the simple
         * name, decides which number a caller gets. A static import of both holders would make the
         * simple name ambiguous.
         */
        public static int jhs_tv_atmosphere = 2131296536;
        public static int jhs_want_to_buy_color = 2131296537;
        public static int jhs_white = 2131296538;
        public static int jhs_yellow = 2131296539;
        /**
         * The nine jui_c_ names use the same suffixes as the jhs_c_ family but have their own
         * values. jui_c_black is 2131296540, while jhs_c_black is 2131296457. The jui_c_ family
         * runs in declaration order up to jui_c_whitesmoke at 2131296548.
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
        public static int uik_progressBackground = 2131296565;
        public static int uik_progressTextColor = 2131296566;
        public static int uik_ringColor = 2131296567;
        /**
         * The vpi__ family is split across two ranges. The eight names from
         * vpi__background_holo_dark to vpi__bright_foreground_inverse_holo_light hold 2131296568
         * through 2131296575 at the end of the main run. vpi__dark_theme and vpi__light_theme,
         * further down, take the last two values of the late block.
         */
        public static int vpi__background_holo_dark = 2131296568;
        public static int vpi__background_holo_light = 2131296569;
        public static int vpi__bright_foreground_disabled_holo_dark = 2131296570;
        public static int vpi__bright_foreground_disabled_holo_light = 2131296571;
        public static int vpi__bright_foreground_holo_dark = 2131296572;
        public static int vpi__bright_foreground_holo_light = 2131296573;
        public static int vpi__bright_foreground_inverse_holo_dark = 2131296574;
        public static int vpi__bright_foreground_inverse_holo_light = 2131296575;
        /**
         * This field and the next one hold 2131296583 and 2131296584, the highest values in Color
         * and the end of the nine-value late block. The main run stops at 2131296575, so these two
         * are not its continuation even though they are declared last.
         */
        public static int vpi__dark_theme = 2131296583;
        public static int vpi__light_theme = 2131296584;
    }

    /**
     * The main run starts at 2130837504 (atlas_waitview), rises by one per declared name, and ends
     * at 2130837891 (yw_1222_mwua). Eighteen names instead hold 704774144 through 704774161. The
     * run skips those eighteen, so their positions in the list do not shift any other value.
     */
    public static final class Drawable {
        /**
         * The main run counts past avatar_default because that field is in the low range. Worked
         * example: atlas_waitview is 2130837504 and border, two fields down, is 2130837505.
         * border_focused is then 2130837506.
         */
        public static int atlas_waitview = 2130837504;
        /**
         * This is the first of the eighteen low-range drawables at 704774144. The rest, up to
         * jhs_profile_order_daishouhuo at 704774161, are spread through the list in name order:
         * jhs_bg_myprofile_head is 704774145 and jhs_bg_wode_menu_item is 704774146.
         */
        public static int avatar_default = 704774144;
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
         * dw_logo_0 to dw_logo_3 hold 2130837521 to 2130837524, and dw_logo_big0 to dw_logo_big3
         * hold 2130837525 to 2130837528. Adding an index to dw_logo_0 currently lands on the right
         * field: 2130837521 + 2 = 2130837523 = dw_logo_2. That arithmetic only holds while these
         * fields stay consecutive, so naming each field directly keeps callers independent of
         * declaration order.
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
         * The eleven frames from jhs_anim_item_pull_refresh_new_01 to _11 hold 2130837544 through
         * 2130837554, one apart. Worked example: _05 is 2130837544 + 4 = 2130837548. The
         * zero-padded suffix keeps _10 and _11 sorted after _09, so name order and value order
         * agree across all eleven frames.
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
        /**
         * This drawable is in the low range at 704774145. Its neighbours in the list,
         * jhs_bg_myju_settings_item at 2130837582 and jhs_bg_pop_item at 2130837583, stay
         * consecutive. The same happens around jhs_bg_wode_menu_item: jhs_bg_topbar_cutline is
         * 2130837591 and jhs_box_ge_scroll_hint is 2130837592.
         */
        public static int jhs_bg_myprofile_head = 704774145;
        public static int jhs_bg_pop_item = 2130837583;
        public static int jhs_bg_recycler_item_horizontal = 2130837584;
        public static int jhs_bg_search_sort_item = 2130837585;
        public static int jhs_bg_tab_item = 2130837586;
        public static int jhs_bg_tabbar = 2130837587;
        public static int jhs_bg_tabbar_highlight = 2130837588;
        public static int jhs_bg_tao_password = 2130837589;
        public static int jhs_bg_topbar = 2130837590;
        public static int jhs_bg_topbar_cutline = 2130837591;
        public static int jhs_bg_wode_menu_item = 704774146;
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
        /**
         * The low range climbs in name order even where its members are far apart.
         * jhs_btn_mine_login is 704774147 and jhs_flag_wode_unread_red_point, declared much later,
         * is 704774148. Between them the main run goes on unbroken: jhs_btn_jutou_unlike is
         * 2130837602 and jhs_button_bg_splash is 2130837603.
         */
        public static int jhs_btn_mine_login = 704774147;
        public static int jhs_button_bg_splash = 2130837603;
        public static int jhs_category_arrow = 2130837604;
        public static int jhs_corner_toast_background = 2130837605;
        public static int jhs_detail_tag_bg = 2130837606;
        public static int jhs_detail_tag_price_normal = 2130837607;
        public static int jhs_detail_tag_price_over = 2130837608;
        public static int jhs_detail_tag_price_soon = 2130837609;
        public static int jhs_dialog_btn = 2130837610;
        public static int jhs_flag_wode_unread_red_point = 704774148;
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
        /**
         * The eight jhs_ic_order_status_* drawables hold 2130837639 through 2130837646, in the
         * name order close, complete, express, failure, pay, refund_failed, refund_ing,
         * refund_success. A table indexed by order status that relies on these values would have
         * to follow this alphabetical order, not any order of states.
         */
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
         * The price-sort icons follow name order: down is 2130837655, normal is 2130837656 and up
         * is 2130837657. Their order in the number space is therefore down, normal, up; "normal"
         * sits between the two directions.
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
         * In this part of the list the value sequence follows the order in which fields are
         * declared, not strict alphabetical order of the names. jhs_icon_jhs_qrcode is 2130837667,
         * this field is 2130837668, and jhs_icon_localposition is 2130837669. The same holds for
         * jhs_jui_icon_selrovel_shareto and jhs_share_icon_selrovel further down.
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
         * The eleven tab-bar icon pairs occupy 2130837680 through 2130837701. In each pair the
         * second member is the first plus one. For example, jhs_icon_tabbar_today is 2130837700
         * and jhs_icon_tabbar_today_focus is 2130837701. The suffix differs between pairs (_focus,
         * _select, _category_select) and has to be matched per pair.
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
        /**
         * jhs_join_text_color lives in the Drawable holder, at 2130837713, even though its name
         * ends in _color. Color has no field of that name, so a caller must write
         * ProfileResource.Drawable.jhs_join_text_color.
         */
        public static int jhs_join_text_color = 2130837713;
        public static int jhs_jubiz_common_bg_listview_item = 2130837714;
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
        /**
         * jhs_order_count_bg is in the low range at 704774149. jhs_one_column_small_default_bg
         * just before it is 2130837758 and jhs_pic_brand_default just after it is 2130837759, so
         * the main run passes it by with no gap.
         */
        public static int jhs_order_count_bg = 704774149;
        public static int jhs_pic_brand_default = 2130837759;
        public static int jhs_pic_brand_default_bg = 2130837760;
        public static int jhs_pic_brand_small = 2130837761;
        public static int jhs_pic_item_default = 2130837762;
        public static int jhs_pic_ju_default = 2130837763;
        /**
         * The twelve profile drawables from jhs_profile_ic_arrow_right to
         * jhs_profile_order_daishouhuo hold 704774150 through 704774161. Worked example: 704774150
         * + 11 = 704774161, the last of them and the highest low-range drawable.
         */
        public static int jhs_profile_ic_arrow_right = 704774150;
        public static int jhs_profile_ic_cart = 704774151;
        public static int jhs_profile_ic_collection = 704774152;
        public static int jhs_profile_ic_coupon = 704774153;
        public static int jhs_profile_ic_duobao = 704774154;
        public static int jhs_profile_ic_footprint = 704774155;
        public static int jhs_profile_ic_hongbao = 704774156;
        public static int jhs_profile_ic_message = 704774157;
        public static int jhs_profile_order_daifahuo = 704774158;
        public static int jhs_profile_order_daifukuan = 704774159;
        public static int jhs_profile_order_daipingjia = 704774160;
        public static int jhs_profile_order_daishouhuo = 704774161;
        /**
         * The main run picks up straight after jhs_pic_ju_default (2130837763) with 2130837764.
         * The twelve profile entries between them therefore use none of the main run's numbers.
         */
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
         * The video button drawables come in triples one apart. jhs_video_btn_pause, _active and
         * _selector are 2130837820, 2130837821 and 2130837822, and the start triple is 2130837823
         * through 2130837825.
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
        /**
         * The tbavsdk_ drawables run from tbavsdk_close_img at 2130837860 to
         * tbavsdk_video_unfullscreen at 2130837876 without a gap. Names that share the
         * tbavsdk_video_ prefix with jhs_video_ ones, such as tbavsdk_video_fullscreen at
         * 2130837868 and jhs_video_fullscreen at 2130837829, are separate fields.
         */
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
         * These last two drawables, 2130837890 and 2130837891, close the main run; 2130837891 is
         * the highest value in the holder. wa_content_error_logo just before them is 2130837889.
         */
        public static int yw_1222 = 2130837890;
        public static int yw_1222_mwua = 2130837891;
    }

    /**
     * The main run starts at 2130903040 (activity_permission) and climbs by one per declared name
     * to 2130903182 (weex_root_layout). Six names instead hold 704839680 through 704839685. As in
     * Color and Drawable, the run skips the low-range names, so a value is not always the previous
     * field plus one.
     */
    public static final class Layout {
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
        /**
         * jhs_ac_my_profile is the first low-range layout, at 704839680. The fields around it stay
         * consecutive in the main run: jhs_ac_modify_address is 2130903064 and
         * jhs_ac_myju_historyitems is 2130903065.
         */
        public static int jhs_ac_my_profile = 704839680;
        public static int jhs_ac_myju_historyitems = 2130903065;
        public static int jhs_ac_myju_itemalarm = 2130903066;
        public static int jhs_ac_search_history = 2130903067;
        public static int jhs_ac_search_history_footer = 2130903068;
        public static int jhs_ac_setting_copyright = 2130903069;
        public static int jhs_ac_setting_main = 2130903070;
        public static int jhs_ac_setting_msg = 2130903071;
        public static int jhs_ac_settings_jushoucang = 2130903072;
        public static int jhs_ac_simple_list = 2130903073;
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
        /**
         * The second low-range layout is 704839681. jhs_frag_errorpage is 2130903087 and
         * jhs_frag_myju_historyitems is 2130903088, so the main run passes this field by as well.
         */
        public static int jhs_frag_my_profile = 704839681;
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
         * Layout.jhs_line_item_v4 (2130903127) and Drawable.jhs_line_item_v4 (2130837750) share a
         * name but not a value. Passing one where the other is expected compiles without
         * complaint, because both are plain ints.
         */
        public static int jhs_line_item_v4 = 2130903127;
        public static int jhs_link_image = 2130903128;
        public static int jhs_list_loadmore_footer = 2130903129;
        public static int jhs_live_danmaku_layout = 2130903130;
        public static int jhs_live_status_layout = 2130903131;
        public static int jhs_ll_big_notification = 2130903132;
        public static int jhs_loading_mask_layout = 2130903133;
        public static int jhs_msglist_loadmore_footer = 2130903134;
        /**
         * The four jhs_my_profile_* layouts hold 704839682 through 704839685 in name order: cell,
         * cell_recommend, group_bar, margin. With the two earlier profile layouts, that makes the
         * six values 704839680 to 704839685 with no gap.
         */
        public static int jhs_my_profile_cell = 704839682;
        public static int jhs_my_profile_cell_recommend = 704839683;
        public static int jhs_my_profile_group_bar = 704839684;
        public static int jhs_my_profile_margin = 704839685;
        /**
         * jhs_notices is 2130903135, one above jhs_msglist_loadmore_footer at 2130903134. The four
         * low-range layouts declared between those two fields take none of the main run's numbers.
         */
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
        /**
         * jhs_share_icon_selrovel is declared in three holders with three values. Layout holds
         * 2130903148, Drawable holds 2130837802 and Id holds 2131427803. Which number a caller
         * gets depends only on the qualifier it writes.
         */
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
        public static int uppop_window = 2130903179;
        public static int weex_content_error = 2130903180;
        public static int weex_degrade_layout = 2130903181;
        /**
         * weex_root_layout holds 2130903182, the last and highest value in Layout. The weex_
         * entries before it are 2130903180 and 2130903181.
         */
        public static int weex_root_layout = 2130903182;
    }

    /**
     * Names here are declared in sorted order, but the values do not follow that order. Most fall
     * between 2131427328 (item_touch_helper_previous_elevation) and 2131427903 (degrade_layout).
     * Twenty-six names instead hold 705036288 through 705036313. To find the field for a given
     * value, search by value; moving one place down the list does not give the next number.
     */
    public static final class Id {
        /**
         * The first declared field is not the lowest value here. adaptive is 2131427377 and
         * allowLoop is 2131427355. Counting by value, adaptive sits next to unit_dp (2131427378)
         * and unit_sp (2131427379), and allowLoop starts a five-value group with gestureSupport,
         * logoSupport, sensorSupport and zoomSupport, 2131427355 through 2131427359.
         */
        public static int adaptive = 2131427377;
        public static int allowLoop = 2131427355;
        public static int at_circularProgress = 2131427380;
        public static int at_progressText = 2131427381;
        public static int augmented = 2131427853;
        public static int body = 2131427395;
        /**
         * bottom (2131427375) and bottomToTop (2131427360) are declared next to each other but are
         * 15 apart. bottomToTop belongs to a group of four, with leftToRight, rightToLeft and
         * topToBottom at 2131427360 through 2131427363. bottom sits just below top at 2131427376.
         */
        public static int bottom = 2131427375;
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
         * The countdown ids run by value in this order: countdown_title 2131427402, countdown_day
         * 2131427403, countdown_day_hint 2131427404, then the hour, min and sec pairs, ending with
         * countdown_sec_hint at 2131427410. countdown_title is declared after all of these yet
         * holds the lowest number in the group.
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
         * item_layout is one of the 26 low-range ids, at 705036305, even though its name has no
         * jhs_ prefix. By value it sits between jhs_myprofile_setting (705036304) and
         * jhs_my_pro_cell_image (705036306).
         */
        public static int item_layout = 705036305;
        /**
         * This is the lowest value in the main id range, 2131427328. The first 27 values,
         * 2131427328 through 2131427354, do follow name order. They run from this field through
         * the jhs_ group starting with jhs_auto_focus at 2131427329, the seven poplayer_ tag ids
         * and the three refresh_header_view_ ids, to wx_fragment_error at 2131427354.
         */
        public static int item_touch_helper_previous_elevation = 2131427328;
        public static int itembar = 2131427412;
        public static int jhs_LeftCon = 2131427514;
        public static int jhs_PushRefresh_img_arrow = 2131427734;
        public static int jhs_PushRefresh_progress = 2131427736;
        public static int jhs_SelectCity_et_city = 2131427788;
        public static int jhs_SelectCity_indexView = 2131427794;
        public static int jhs_SelectCity_list_citys = 2131427792;
        public static int jhs_SelectCity_rl_content = 2131427507;
        public static int jhs_SelectCity_text_city = 2131427508;
        public static int jhs_SelectCity_text_flag = 2131427509;
        public static int jhs_SelectCity_tv_index = 2131427506;
        public static int jhs_SelectCity_tv_index_alphabet = 2131427793;
        public static int jhs_actionbar_divider = 2131427499;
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
        /**
         * jhs_bt_login is 705036294 in the low range. By value it comes right after the three
         * user-info-area ids (705036291 to 705036293) and just before
         * jhs_my_profile_content_layout (705036295).
         */
        public static int jhs_bt_login = 705036294;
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
         * jhs_groupLayout is 705036303. By value it follows jhs_my_profile_tip_default (705036302)
         * and comes before jhs_myprofile_setting (705036304), even though its name sorts
         * elsewhere.
         */
        public static int jhs_groupLayout = 705036303;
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
        public static int jhs_main_luaview_atmosphere_layer_id = 2131427338;
        public static int jhs_main_luaview_show_stage_id = 2131427339;
        public static int jhs_mask = 2131427581;
        public static int jhs_mask_layout = 2131427726;
        public static int jhs_message = 2131427511;
        public static int jhs_more_brand_img = 2131427503;
        public static int jhs_more_brand_num = 2131427504;
        public static int jhs_my_layout = 705036290;
        public static int jhs_my_pro_cell_background = 705036308;
        public static int jhs_my_pro_cell_image = 705036306;
        public static int jhs_my_pro_red = 705036307;
        public static int jhs_my_profile_content_layout = 705036295;
        /**
         * The tip ids run by value as layout 705036299, orderNumber 705036300, saveMoney 705036301
         * and default 705036302. Their declared order (default, layout, orderNumber, saveMoney)
         * differs from that, so the value order has to be read from the numbers.
         */
        public static int jhs_my_profile_tip_default = 705036302;
        public static int jhs_my_profile_tip_layout = 705036299;
        public static int jhs_my_profile_tip_orderNumber = 705036300;
        public static int jhs_my_profile_tip_saveMoney = 705036301;
        /**
         * jhs_myprofile_container holds 705036288, the lowest of the 26 low-range ids. Counting
         * up: jhs_sv_content 705036289, jhs_my_layout 705036290, the user-info-area layout, image
         * and area ids 705036291 to 705036293, then jhs_bt_login 705036294.
         */
        public static int jhs_myprofile_container = 705036288;
        /**
         * The four groupbar ids hold the top of the low range. layout is 705036310, title
         * 705036311, subtitle 705036312 and arrow 705036313. Counting up from
         * jhs_myprofile_container: 705036288 + 25 = 705036313 gives 26 low-range ids with no gap.
         */
        public static int jhs_myprofile_groupbar_arrow = 705036313;
        public static int jhs_myprofile_groupbar_layout = 705036310;
        public static int jhs_myprofile_groupbar_subtitle = 705036312;
        public static int jhs_myprofile_groupbar_title = 705036311;
        public static int jhs_myprofile_setting = 705036304;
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
        /**
         * jhs_riv_my_icon is 705036297. By value it follows jhs_rl_my_icon (705036296) and
         * precedes jhs_tv_my_name (705036298). It is declared far from both.
         */
        public static int jhs_riv_my_icon = 705036297;
        public static int jhs_rl_background = 2131427748;
        public static int jhs_rl_bottom_groups = 2131427771;
        public static int jhs_rl_bottom_normal = 2131427758;
        public static int jhs_rl_errorpage_container = 2131427540;
        public static int jhs_rl_left = 2131427440;
        public static int jhs_rl_my_icon = 705036296;
        public static int jhs_rl_price_icons_container = 2131427760;
        public static int jhs_rl_prompt = 2131427542;
        public static int jhs_rl_right = 2131427447;
        public static int jhs_rl_searchbar_edit = 2131427443;
        public static int jhs_rl_second_left = 2131427485;
        public static int jhs_rl_second_right = 2131427489;
        public static int jhs_rl_third_right = 2131427492;
        public static int jhs_rl_tips = 2131427751;
        public static int jhs_rl_user_info_area = 705036293;
        public static int jhs_rl_user_info_area_image = 705036292;
        public static int jhs_rl_user_info_area_layout = 705036291;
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
         * The share ids come in runs of container, icon and text, one apart: clipboard 2131427796
         * to 2131427798, qrecode 2131427799 to 2131427801, selrovel 2131427802 to 2131427804,
         * weibo 2131427805 to 2131427807, weixin 2131427808 to 2131427810 and pengyouquan
         * 2131427811 to 2131427813. The more triple starts at 2131427815 because 2131427814
         * belongs to jhs_idddd.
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
        /**
         * jhs_sv_content holds 705036289, the second low-range id, directly after
         * jhs_myprofile_container. It is declared far from that field because its name sorts under
         * jhs_s.
         */
        public static int jhs_sv_content = 705036289;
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
        /**
         * jhs_tv_my_name is 705036298. By value it ends the icon-and-name group that starts at
         * jhs_rl_my_icon (705036296), just before jhs_my_profile_tip_layout (705036299).
         */
        public static int jhs_tv_my_name = 705036298;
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
         * The seven poplayer_*_id tag ids are consecutive, from 2131427344 to 2131427350. The
         * poplayer_view and poplayer_view_frame ids declared after them are far higher, 2131427851
         * and 2131427850, with frame below view.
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
         * The three refresh_header_view_ ids are 2131427351, 2131427352 and 2131427353, following
         * the poplayer tag ids. They are separate from jhs_PushRefresh_* and
         * jhs_jui_PushRefresh_*, whose values are higher.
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
        /**
         * subTitle (705036309) is a low-range id with a mixed-case name. It is distinct from
         * jhs_myprofile_groupbar_subtitle (705036312). By value it lies just below
         * jhs_myprofile_groupbar_layout at 705036310.
         */
        public static int subTitle = 705036309;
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
        /**
         * The plain name title is 2131427391. Other title ids are separate fields: tv_title at
         * 2131427887, jhs_tv_title at 2131427544 and jhs_myprofile_groupbar_title at 705036311.
         * Picking the wrong one compiles and yields a different number.
         */
        public static int title = 2131427391;
        public static int top = 2131427376;
        public static int topToBottom = 2131427363;
        public static int trangle = 2131427366;
        public static int triangle = 2131427373;
        public static int tv_OK = 2131427894;
        public static int tv_cancel = 2131427890;
        public static int tv_confirm = 2131427889;
        public static int tv_title = 2131427887;
        public static int uik_circularProgress = 2131427897;
        public static int uik_progressText = 2131427898;
        public static int underline = 2131427374;
        /**
         * unit_dp and unit_sp hold 2131427378 and 2131427379, directly after adaptive at
         * 2131427377. The next values, at_circularProgress and at_progressText (2131427380 and
         * 2131427381), carry on that run even though they are declared elsewhere.
         */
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
        /**
         * vp_setting is 2131427892, inside a high group that runs from tv_title at 2131427887
         * through tabs at 2131427891, vp_setting, ll_bottom_bar at 2131427893, tv_OK at 2131427894
         * and the two cache ids at 2131427895 and 2131427896.
         */
        public static int vp_setting = 2131427892;
        public static int wa_common_error_text = 2131427901;
        public static int wa_content_error_root = 2131427900;
        public static int weixin_icon = 2131427615;
        public static int weixin_layout = 2131427614;
        public static int weixinfriend_icon = 2131427617;
        public static int weixinfriend_layout = 2131427616;
        public static int window_icon = 2131427390;
        public static int wx_fragment_error = 2131427354;
        /**
         * zoomSupport holds 2131427359, the last of the five *Support ids and the number right
         * before bottomToTop (2131427360). Though it is the last declared field, it is among the
         * lowest values; the highest id, 2131427903, belongs to degrade_layout near the top of the
         * list.
         */
        public static int zoomSupport = 2131427359;
    }
}
