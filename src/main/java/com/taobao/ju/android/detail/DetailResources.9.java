/*
 * Maps names to fixed int values in two nested holder classes, AnimIds and Color2, with no
 * methods, no mutable state and no logic, so callers read fields directly as
 * DetailResources.AnimIds.name or DetailResources.Color2.name. Every field is public static final
 * int set from a literal, which makes each a constant variable: Java copies its value into every
 * class compiled against it, so a changed value reaches only callers that are recompiled, and any
 * field may serve as a switch case label. Both nested classes draw their values from two separate
 * numeric ranges, one in the 2131 millions and one in the 537 millions, interleaved because fields
 * are listed by name rather than by value.
 */
package com.taobao.ju.android.detail;

/**
 * Declares no constructor, so the implicit public one exists, but an instance carries nothing,
 * since every member is a static nested class. Reading one of the constant fields does not trigger
 * initialization of the nested class that declares it, because constant variables are resolved at
 * compile time.
 */
public final class DetailResources {
	/**
	 * Holds 37 fields: 24 in the 2131034xxx range and 13 in the 537133xxx range. Fields are
	 * ordered by name. Within each range the values still rise down the list, so a new name
	 * inserted alphabetically does not by itself keep either range in order.
	 */
	public static final class AnimIds {
		/**
		 * The first three fields take the consecutive values 2131034126, 2131034127 and
		 * 2131034128.
		 */
		public static final int console_hide = 2131034126;
		public static final int console_show = 2131034127;
		public static final int cycle = 2131034128;
		/**
		 * Begins the 537133xxx run. The values go 537133056 through 537133062 over this and the
		 * next six fields, and the run resumes at 537133063 where the pintuan fields appear.
		 */
		public static final int detail_banner_window_slide_in = 537133056;
		public static final int detail_banner_window_slide_out = 537133057;
		public static final int detail_desc_t3d_dialog_in = 537133058;
		public static final int detail_slide_in_right = 537133059;
		public static final int detail_slide_out_right = 537133060;
		public static final int fast_fade_in = 537133061;
		public static final int gallery_round_progress_bar = 537133062;
		/**
		 * The 2131034xxx sequence jumps here from 2131034128 to 2131034133, so 2131034129 through
		 * 2131034132 belong to no field in this class.
		 */
		public static final int huichang_elevator_back_rotate = 2131034133;
		public static final int huichang_elevator_first_rotate = 2131034134;
		/**
		 * The second of the two shake-named fields, alongside jhs_simple_shake (2131034148) and
		 * plain shake (2131034152). Each has its own value, so they are distinct constants despite
		 * the similar names.
		 */
		public static final int jhs_cycle_simple_shake = 2131034135;
		/**
		 * Continues the 537133xxx run from 537133062 on the gallery field to 537133063 here,
		 * through to 537133066 on the toast alpha out field.
		 */
		public static final int jhs_detail_pintuan_square_news_in = 537133063;
		public static final int jhs_detail_pintuan_square_news_out = 537133064;
		public static final int jhs_detail_pintuan_toast_alpha_in = 537133065;
		public static final int jhs_detail_pintuan_toast_alpha_out = 537133066;
		/**
		 * From here the 2131034xxx values climb one at a time from 2131034136 to 2131034142 across
		 * seven fields, before the next gap.
		 */
		public static final int jhs_from_left_in = 2131034136;
		public static final int jhs_from_left_out = 2131034137;
		public static final int jhs_from_right_in = 2131034138;
		public static final int jhs_from_right_out = 2131034139;
		public static final int jhs_homepage_shake_breathing = 2131034140;
		public static final int jhs_jui_share_in_bottom2top = 2131034141;
		public static final int jhs_jui_share_out_top2bottom = 2131034142;
		/**
		 * The value steps from 2131034142 to 2131034146, skipping three values. The non-jui share
		 * pair is distinct from the jhs_jui share pair just above, even though the names differ
		 * only by that segment.
		 */
		public static final int jhs_share_in_bottom2top = 2131034146;
		public static final int jhs_share_out_top2bottom = 2131034147;
		public static final int jhs_simple_shake = 2131034148;
		/**
		 * The value steps from 2131034148 to 2131034151, and the next step, to slide_top, goes
		 * from 2131034156 to 2131034161.
		 */
		public static final int push_in_from_top = 2131034151;
		public static final int shake = 2131034152;
		public static final int share_dismiss_alpha = 2131034153;
		public static final int share_dismiss_to_down = 2131034154;
		public static final int share_push_alpha = 2131034155;
		public static final int share_push_from_down = 2131034156;
		public static final int slide_top = 2131034161;
		public static final int slide_up = 2131034162;
		/**
		 * This pair closes the 537133xxx run at 537133067 and 537133068. That run is gap-free from
		 * 537133056 through 537133068, giving exactly the 13 fields in that range.
		 */
		public static final int taosku_scale_in = 537133067;
		public static final int taosku_scale_out = 537133068;
	}

	/**
	 * Fields are ordered by name with uppercase letters before lowercase, so jhs_AliceBlue through
	 * jhs_YellowGreen come before jhs_abc_list_selector_enabled. Unlike AnimIds, values here do
	 * not always rise down the list. For example, jhs_color_action_bar (2131624598) sits between
	 * jhs_c_yellow (2131624238) and jhs_darkpink (2131624240). No two fields in either nested
	 * class share a value.
	 */
	public static final class Color2 {
		/**
		 * The first 537264xxx fields are spread out (537264155, 537264166, 537264237, 537264249)
		 * rather than consecutive, unlike the tight runs further down.
		 */
		public static final int detail_bottom_presell_txt_invisable = 537264155;
		public static final int detail_c = 537264166;
		public static final int detail_tabwidget = 537264237;
		public static final int detail_transparent = 537264249;
		public static final int detail_white = 537264251;
		public static final int detail_white_70 = 537264253;
		public static final int detail_white_80 = 537264254;
		public static final int detail_whole_price_desc_default_text_color = 537264255;
		/**
		 * The pair 2131624032 and 2131624033 are the lowest 2131624xxx values in this class.
		 */
		public static final int dw_interactive_sdk_orange_a = 2131624032;
		public static final int dw_interactive_sdk_white_b = 2131624033;
		public static final int inter_tip_color = 537264256;
		/**
		 * Begins a long alphabetical run of jhs_ fields with capitalized names, starting at
		 * 2131624039. The run has small gaps, for example from jhs_BurlyWood at 2131624051 to
		 * jhs_CadetBlue at 2131624055.
		 */
		public static final int jhs_AliceBlue = 2131624039;
		public static final int jhs_AntiqueWhite = 2131624040;
		public static final int jhs_Aqua = 2131624041;
		public static final int jhs_Aquamarine = 2131624042;
		public static final int jhs_Azure = 2131624043;
		public static final int jhs_Beige = 2131624044;
		public static final int jhs_Bisque = 2131624045;
		/**
		 * Java names are case sensitive, so jhs_Black (2131624046) and jhs_black (2131624204) are
		 * separate fields with different values. The same holds for jhs_Gray and jhs_gray,
		 * jhs_Blue and jhs_blue, and jhs_White and jhs_white.
		 */
		public static final int jhs_Black = 2131624046;
		public static final int jhs_BlanchedAlmond = 2131624047;
		public static final int jhs_Blue = 2131624048;
		public static final int jhs_BlueViolet = 2131624049;
		public static final int jhs_Brown = 2131624050;
		public static final int jhs_BurlyWood = 2131624051;
		public static final int jhs_CadetBlue = 2131624055;
		public static final int jhs_Chartreuse = 2131624056;
		public static final int jhs_Chocolate = 2131624057;
		public static final int jhs_Coral = 2131624058;
		public static final int jhs_CornflowerBlue = 2131624059;
		public static final int jhs_Cornsilk = 2131624060;
		public static final int jhs_Crimson = 2131624061;
		public static final int jhs_Cyan = 2131624062;
		public static final int jhs_DarkBlue = 2131624064;
		public static final int jhs_DarkCyan = 2131624065;
		public static final int jhs_DarkGoldenrod = 2131624066;
		public static final int jhs_DarkGray = 2131624067;
		public static final int jhs_DarkGreen = 2131624068;
		public static final int jhs_DarkKhaki = 2131624069;
		public static final int jhs_DarkMagenta = 2131624070;
		public static final int jhs_DarkOliveGreen = 2131624071;
		public static final int jhs_DarkOrange = 2131624072;
		public static final int jhs_DarkOrchid = 2131624073;
		public static final int jhs_DarkSalmon = 2131624074;
		public static final int jhs_DarkSeaGreen = 2131624075;
		public static final int jhs_DarkSlateBlue = 2131624076;
		public static final int jhs_DarkSlateGray = 2131624077;
		public static final int jhs_DarkTurquoise = 2131624078;
		public static final int jhs_DarkViolet = 2131624079;
		public static final int jhs_DeepPink = 2131624080;
		public static final int jhs_DeepSkyBlue = 2131624081;
		public static final int jhs_DimGray = 2131624082;
		public static final int jhs_DodgerBlue = 2131624083;
		public static final int jhs_FireBrick = 2131624084;
		public static final int jhs_FloralWhite = 2131624085;
		public static final int jhs_ForestGreen = 2131624086;
		public static final int jhs_Fuchsia = 2131624087;
		public static final int jhs_Gainsboro = 2131624089;
		public static final int jhs_GhostWhite = 2131624090;
		public static final int jhs_Gold = 2131624091;
		public static final int jhs_Goldenrod = 2131624092;
		/**
		 * jhs_Gray is 2131624093, while jhs_gray is 2131624250, jhs_c_gray is 2131624222 and
		 * jui_c_gray is 2131624299, so four gray-named fields resolve to four different values.
		 */
		public static final int jhs_Gray = 2131624093;
		public static final int jhs_Green = 2131624094;
		public static final int jhs_GreenYellow = 2131624095;
		public static final int jhs_Honeydew = 2131624096;
		public static final int jhs_HotPink = 2131624097;
		public static final int jhs_IndianRed = 2131624098;
		public static final int jhs_Indigo = 2131624099;
		public static final int jhs_Ivory = 2131624100;
		public static final int jhs_Khaki = 2131624101;
		public static final int jhs_Lavender = 2131624102;
		public static final int jhs_LavenderBlush = 2131624103;
		public static final int jhs_LemonChiffon = 2131624104;
		public static final int jhs_LightBlue = 2131624105;
		public static final int jhs_LightCoral = 2131624106;
		public static final int jhs_LightCyan = 2131624107;
		public static final int jhs_LightGoldenrodYellow = 2131624108;
		/**
		 * jhs_LightGray (2131624109) and jhs_LightGrey (2131624111) differ only by one letter but
		 * are distinct constants, with jhs_LightGreen (2131624110) between them.
		 */
		public static final int jhs_LightGray = 2131624109;
		public static final int jhs_LightGreen = 2131624110;
		public static final int jhs_LightGrey = 2131624111;
		public static final int jhs_LightLimeGreen = 2131624112;
		public static final int jhs_LightOrangeRed = 2131624113;
		public static final int jhs_LightPink = 2131624114;
		public static final int jhs_LightRed = 2131624115;
		public static final int jhs_LightSalmon = 2131624116;
		public static final int jhs_LightSeaGreen = 2131624117;
		public static final int jhs_LightSkyBlue = 2131624118;
		public static final int jhs_LightSlateGray = 2131624119;
		public static final int jhs_LightSteelBlue = 2131624120;
		public static final int jhs_LightWhite = 2131624121;
		public static final int jhs_LightYellow = 2131624122;
		public static final int jhs_Lime = 2131624123;
		public static final int jhs_LimeGreen = 2131624124;
		public static final int jhs_Linen = 2131624125;
		public static final int jhs_Magenta = 2131624126;
		public static final int jhs_Maroon = 2131624127;
		public static final int jhs_MediumAquamarine = 2131624128;
		public static final int jhs_MediumBlue = 2131624129;
		public static final int jhs_MediumOrchid = 2131624130;
		public static final int jhs_MediumPurple = 2131624131;
		public static final int jhs_MediumSeaGreen = 2131624132;
		public static final int jhs_MediumSlateBlue = 2131624133;
		public static final int jhs_MediumSpringGreen = 2131624134;
		public static final int jhs_MediumTurquoise = 2131624135;
		public static final int jhs_MediumVioletRed = 2131624136;
		public static final int jhs_MidnightBlue = 2131624137;
		public static final int jhs_MintCream = 2131624138;
		public static final int jhs_MistyRose = 2131624139;
		public static final int jhs_Moccasin = 2131624140;
		public static final int jhs_NavajoWhite = 2131624141;
		public static final int jhs_Navy = 2131624142;
		public static final int jhs_OldLace = 2131624144;
		public static final int jhs_Olive = 2131624145;
		public static final int jhs_OliveDrab = 2131624146;
		public static final int jhs_Orange = 2131624147;
		public static final int jhs_OrangeRed = 2131624148;
		public static final int jhs_Orchid = 2131624149;
		public static final int jhs_PaleGoldenrod = 2131624151;
		public static final int jhs_PaleGreen = 2131624152;
		public static final int jhs_PaleTurquoise = 2131624153;
		public static final int jhs_PaleVioletRed = 2131624154;
		public static final int jhs_PapayaWhip = 2131624155;
		public static final int jhs_PeachPuff = 2131624156;
		public static final int jhs_Peru = 2131624157;
		public static final int jhs_Pink = 2131624158;
		public static final int jhs_Plum = 2131624159;
		public static final int jhs_PowderBlue = 2131624160;
		public static final int jhs_Purple = 2131624161;
		/**
		 * The value skips from jhs_Purple at 2131624161 to 2131624163 here, so 2131624162 belongs
		 * to no field in this class.
		 */
		public static final int jhs_Red = 2131624163;
		public static final int jhs_RosyBrown = 2131624164;
		public static final int jhs_RoyalBlue = 2131624165;
		public static final int jhs_SaddleBrown = 2131624166;
		public static final int jhs_Salmon = 2131624167;
		public static final int jhs_SandyBrown = 2131624168;
		public static final int jhs_SeaGreen = 2131624170;
		public static final int jhs_Seashell = 2131624171;
		public static final int jhs_Sienna = 2131624172;
		public static final int jhs_Silver = 2131624173;
		public static final int jhs_SkyBlue = 2131624174;
		public static final int jhs_SlateBlue = 2131624175;
		public static final int jhs_SlateGray = 2131624176;
		public static final int jhs_Snow = 2131624177;
		public static final int jhs_SpringGreen = 2131624178;
		public static final int jhs_SteelBlue = 2131624179;
		public static final int jhs_Tan = 2131624181;
		public static final int jhs_Teal = 2131624182;
		public static final int jhs_Thistle = 2131624183;
		public static final int jhs_Tomato = 2131624184;
		public static final int jhs_Turquoise = 2131624185;
		public static final int jhs_Violet = 2131624187;
		public static final int jhs_Wheat = 2131624188;
		/**
		 * jhs_White (2131624189) differs from jhs_white (2131624295), jhs_c_white (2131624232),
		 * jui_c_white (2131624303), detail_white (537264251) and jhs_detail_white (537264300), and
		 * those last two fall in the other numeric range.
		 */
		public static final int jhs_White = 2131624189;
		public static final int jhs_WhiteSmoke = 2131624190;
		public static final int jhs_Yellow = 2131624192;
		public static final int jhs_YellowGreen = 2131624193;
		public static final int jhs_abc_list_selector_enabled = 2131624195;
		public static final int jhs_action_item_border = 2131624196;
		public static final int jhs_aqua = 2131624198;
		public static final int jhs_background = 2131624199;
		public static final int jhs_bg_actionbar_bt_enhanced_pressed = 2131624200;
		public static final int jhs_bg_actionbar_bt_pressed = 2131624201;
		public static final int jhs_bg_divider = 2131624202;
		public static final int jhs_black = 2131624204;
		public static final int jhs_blue = 2131624205;
		public static final int jhs_body33 = 2131624206;
		public static final int jhs_body66 = 2131624207;
		/**
		 * The jhs_c_ fields form a gap-free block, 2131624214 through 2131624238, one value per
		 * field across 25 fields.
		 */
		public static final int jhs_c_black = 2131624214;
		public static final int jhs_c_black_05 = 2131624215;
		public static final int jhs_c_black_10 = 2131624216;
		public static final int jhs_c_black_30 = 2131624217;
		public static final int jhs_c_blue = 2131624218;
		public static final int jhs_c_brand = 2131624219;
		public static final int jhs_c_coupon = 2131624220;
		public static final int jhs_c_dark = 2131624221;
		public static final int jhs_c_gray = 2131624222;
		public static final int jhs_c_green = 2131624223;
		public static final int jhs_c_lightgray = 2131624224;
		public static final int jhs_c_lightsilver = 2131624225;
		public static final int jhs_c_main = 2131624226;
		public static final int jhs_c_overdue = 2131624227;
		public static final int jhs_c_pink = 2131624228;
		public static final int jhs_c_sellpoint = 2131624229;
		public static final int jhs_c_shopcar = 2131624230;
		public static final int jhs_c_silver = 2131624231;
		public static final int jhs_c_white = 2131624232;
		public static final int jhs_c_white_30 = 2131624233;
		public static final int jhs_c_white_50 = 2131624234;
		public static final int jhs_c_white_80 = 2131624235;
		public static final int jhs_c_whiteblur = 2131624236;
		public static final int jhs_c_whitesmoke = 2131624237;
		public static final int jhs_c_yellow = 2131624238;
		/**
		 * This field and the next take 2131624598 and 2131624599, far above their neighbours. The
		 * same high band continues at jhs_indicator_text_color (2131624600),
		 * jhs_jui_indicator_text_color (2131624601) and the two vpi__ theme fields (2131624614 and
		 * 2131624615).
		 */
		public static final int jhs_color_action_bar = 2131624598;
		public static final int jhs_color_sort_text = 2131624599;
		public static final int jhs_darkpink = 2131624240;
		/**
		 * Begins the jhs_detail_ block in the 537264xxx range, numbered 537264257 upward in name
		 * order, apart from two fields placed out of sequence.
		 */
		public static final int jhs_detail_051b28 = 537264257;
		public static final int jhs_detail_3 = 537264258;
		public static final int jhs_detail_4a90e2 = 537264259;
		public static final int jhs_detail_6 = 537264260;
		public static final int jhs_detail_9 = 537264261;
		public static final int jhs_detail_G_black_light_5 = 537264262;
		public static final int jhs_detail_L_B = 537264263;
		public static final int jhs_detail_L_D = 537264264;
		public static final int jhs_detail_actionbar_gray = 537264265;
		public static final int jhs_detail_begin = 537264266;
		public static final int jhs_detail_black = 537264267;
		public static final int jhs_detail_body33 = 537264268;
		public static final int jhs_detail_buy_label = 537264269;
		public static final int jhs_detail_c = 537264270;
		public static final int jhs_detail_c_brand = 537264271;
		public static final int jhs_detail_c_dark = 537264272;
		public static final int jhs_detail_cart_list_item_line = 537264273;
		/**
		 * This field takes 537264353, out of sequence with its neighbours 537264273 and 537264274.
		 */
		public static final int jhs_detail_color_action_bar = 537264353;
		public static final int jhs_detail_comment_additional = 537264274;
		public static final int jhs_detail_comment_content = 537264275;
		public static final int jhs_detail_comment_explain = 537264276;
		public static final int jhs_detail_comment_filter_btntext_checked = 537264277;
		public static final int jhs_detail_comment_filter_btntext_normal = 537264278;
		public static final int jhs_detail_comment_item_imgbg = 537264279;
		public static final int jhs_detail_comment_nick = 537264280;
		public static final int jhs_detail_comment_sku = 537264281;
		public static final int jhs_detail_comment_tag_selected = 537264282;
		public static final int jhs_detail_e = 537264283;
		public static final int jhs_detail_e5 = 537264284;
		public static final int jhs_detail_f9 = 537264285;
		public static final int jhs_detail_ff = 537264286;
		public static final int jhs_detail_hasChance = 537264287;
		/**
		 * The second out-of-sequence jhs_detail_ field takes 537264354. Without it and
		 * jhs_detail_color_action_bar, the block runs without gaps from 537264257 to 537264301.
		 */
		public static final int jhs_detail_indicator_text_color = 537264354;
		public static final int jhs_detail_jhs_online = 537264288;
		public static final int jhs_detail_not_start = 537264289;
		public static final int jhs_detail_online = 537264290;
		public static final int jhs_detail_orange = 537264291;
		public static final int jhs_detail_orange_light_1 = 537264292;
		public static final int jhs_detail_origin_price_color = 537264293;
		public static final int jhs_detail_page_background = 537264294;
		public static final int jhs_detail_selling_point = 537264295;
		public static final int jhs_detail_service = 537264296;
		public static final int jhs_detail_tabwidget = 537264297;
		public static final int jhs_detail_text_default = 537264298;
		public static final int jhs_detail_transparent = 537264299;
		public static final int jhs_detail_white = 537264300;
		public static final int jhs_detail_willBegin = 537264301;
		public static final int jhs_dialog_button_color = 2131624242;
		public static final int jhs_dialog_title_color = 2131624243;
		public static final int jhs_facebook_primary_color = 2131624245;
		public static final int jhs_facebook_secondary_color = 2131624246;
		public static final int jhs_fuchsia = 2131624247;
		public static final int jhs_global_bg_default = 2131624249;
		public static final int jhs_gray = 2131624250;
		public static final int jhs_green = 2131624251;
		/**
		 * 2131624600 belongs to the high band noted at jhs_color_action_bar, not to the
		 * surrounding 2131624249 to 2131624255 values.
		 */
		public static final int jhs_indicator_text_color = 2131624600;
		public static final int jhs_jui_c_main = 2131624255;
		public static final int jhs_jui_dialog_button_color = 2131624256;
		public static final int jhs_jui_dialog_title_color = 2131624257;
		public static final int jhs_jui_indicator_text_color = 2131624601;
		public static final int jhs_light_gray = 2131624262;
		public static final int jhs_lime = 2131624263;
		public static final int jhs_maroon = 2131624269;
		public static final int jhs_navy = 2131624271;
		public static final int jhs_olive = 2131624273;
		public static final int jhs_pop_item_selected = 2131624274;
		public static final int jhs_pop_menu_shadow_color = 2131624275;
		public static final int jhs_purple = 2131624276;
		public static final int jhs_red = 2131624278;
		public static final int jhs_share_cancel_text = 2131624282;
		public static final int jhs_share_text = 2131624283;
		public static final int jhs_silver = 2131624284;
		public static final int jhs_spark_primary_color = 2131624285;
		public static final int jhs_spark_secondary_color = 2131624286;
		public static final int jhs_teal = 2131624287;
		public static final int jhs_transparent = 2131624292;
		public static final int jhs_white = 2131624295;
		public static final int jhs_yellow = 2131624296;
		/**
		 * The jui_c_ fields mirror several jhs_c_ names but hold their own consecutive values,
		 * 2131624297 through 2131624305. For example, jui_c_black is 2131624297 while jhs_c_black
		 * is 2131624214.
		 */
		public static final int jui_c_black = 2131624297;
		public static final int jui_c_dark = 2131624298;
		public static final int jui_c_gray = 2131624299;
		public static final int jui_c_lightgray = 2131624300;
		public static final int jui_c_lightsilver = 2131624301;
		public static final int jui_c_silver = 2131624302;
		public static final int jui_c_white = 2131624303;
		public static final int jui_c_whiteblur = 2131624304;
		public static final int jui_c_whitesmoke = 2131624305;
		/**
		 * The purchase_ fields are consecutive, 2131624385 through 2131624391.
		 */
		public static final int purchase_data_picker_dialog_title = 2131624385;
		public static final int purchase_dialog_cancel_btn = 2131624386;
		public static final int purchase_dialog_confirm_btn = 2131624387;
		public static final int purchase_float_tips_bg = 2131624388;
		public static final int purchase_price = 2131624389;
		public static final int purchase_quantity_dialog_title = 2131624390;
		public static final int purchase_select_dialog_title = 2131624391;
		/**
		 * The 537264xxx numbering picks up here at 537264302, right after jhs_detail_willBegin
		 * (537264301), and continues through the taosku_ fields below.
		 */
		public static final int taodetail_core_external_circular_progress_background = 537264302;
		public static final int taodetail_core_external_circular_progress_ringcolor = 537264303;
		public static final int taodetail_core_external_circular_progress_textcolor = 537264304;
		public static final int taosku_3 = 537264305;
		public static final int taosku_4 = 537264306;
		public static final int taosku_4d = 537264307;
		public static final int taosku_4e = 537264308;
		public static final int taosku_6 = 537264309;
		public static final int taosku_9 = 537264310;
		public static final int taosku_a = 537264311;
		public static final int taosku_b = 537264312;
		public static final int taosku_black = 537264313;
		/**
		 * The value 537264355 is the highest in the 537264xxx range in this class and breaks the
		 * otherwise consecutive taosku_ numbering, which runs from 537264305 to 537264343 without
		 * it.
		 */
		public static final int taosku_bottombar_text_fg = 537264355;
		public static final int taosku_c = 537264314;
		public static final int taosku_cf = 537264315;
		public static final int taosku_d = 537264316;
		public static final int taosku_d8 = 537264317;
		public static final int taosku_divider_bg = 537264318;
		public static final int taosku_e = 537264319;
		public static final int taosku_e5 = 537264320;
		public static final int taosku_f2 = 537264321;
		public static final int taosku_f5 = 537264322;
		public static final int taosku_f7 = 537264323;
		public static final int taosku_fragment_bg = 537264324;
		public static final int taosku_half_transparent = 537264325;
		public static final int taosku_jhs_basic_color = 537264326;
		public static final int taosku_jhs_basic_color_disable = 537264327;
		public static final int taosku_mac_color_border_color = 537264328;
		public static final int taosku_mac_color_sold_out_color = 537264329;
		public static final int taosku_orange = 537264330;
		public static final int taosku_page_background = 537264331;
		public static final int taosku_progress_dark_backgroud = 537264332;
		public static final int taosku_progress_dark_foregroud = 537264333;
		public static final int taosku_shop_high_bg = 537264334;
		public static final int taosku_sku_bg = 537264335;
		public static final int taosku_tabwidget = 537264336;
		public static final int taosku_taobao_basic_color = 537264337;
		public static final int taosku_text_accessory = 537264338;
		public static final int taosku_text_nor_fg = 537264339;
		public static final int taosku_tips = 537264340;
		public static final int taosku_tmall_basic_color = 537264341;
		public static final int taosku_transparent = 537264342;
		public static final int taosku_white = 537264343;
		/**
		 * The tbavsdk_ fields are consecutive, 2131624411 through 2131624416.
		 */
		public static final int tbavsdk_black_a = 2131624411;
		public static final int tbavsdk_progress = 2131624412;
		public static final int tbavsdk_transparent = 2131624413;
		public static final int tbavsdk_white = 2131624414;
		public static final int tbavsdk_white_a = 2131624415;
		public static final int tbavsdk_white_b = 2131624416;
		/**
		 * The tm_mcart_ fields follow on from taosku_white (537264343) with 537264344 through
		 * 537264348, and transparent takes the next value, 537264349.
		 */
		public static final int tm_mcart_color_amount_high = 537264344;
		public static final int tm_mcart_color_amount_middle = 537264345;
		public static final int tm_mcart_color_coupon_bg_high = 537264346;
		public static final int tm_mcart_color_coupon_bg_low = 537264347;
		public static final int tm_mcart_color_coupon_bg_middle = 537264348;
		/**
		 * The class holds seven separate transparent-named fields, each with its own value, from
		 * two different ranges. Here transparent is 537264349 and transparent_black is 2131624479,
		 * while detail_transparent, jhs_detail_transparent, taosku_transparent, jhs_transparent
		 * and tbavsdk_transparent each differ from both.
		 */
		public static final int transparent = 537264349;
		public static final int transparent_black = 2131624479;
		public static final int uik_A_orange = 2131624506;
		public static final int uik_choice_divider = 2131624525;
		public static final int uik_dialog_bg = 2131624526;
		public static final int uik_text_color = 2131624557;
		/**
		 * The vpi__ names keep their double underscore, and their values run consecutively from
		 * 2131624565 to 2131624572.
		 */
		public static final int vpi__background_holo_dark = 2131624565;
		public static final int vpi__background_holo_light = 2131624566;
		public static final int vpi__bright_foreground_disabled_holo_dark = 2131624567;
		public static final int vpi__bright_foreground_disabled_holo_light = 2131624568;
		public static final int vpi__bright_foreground_holo_dark = 2131624569;
		public static final int vpi__bright_foreground_holo_light = 2131624570;
		public static final int vpi__bright_foreground_inverse_holo_dark = 2131624571;
		public static final int vpi__bright_foreground_inverse_holo_light = 2131624572;
		/**
		 * The two theme fields take 2131624614 and 2131624615, well above the other vpi__ values
		 * that end at 2131624572.
		 */
		public static final int vpi__dark_theme = 2131624614;
		public static final int vpi__light_theme = 2131624615;
	}
}
