/*
 * Maps names to Android resource ids of four kinds, strings, colors, layouts and view ids, with
 * one nested class per kind and no methods, no mutable state and no required order of calls.
 * Callers only read a constant and pass it to a platform lookup such as getString, getColor,
 * LayoutInflater.inflate or findViewById, which turns it into the resource. Most values carry
 * package byte 0x7f. A smaller block, nearly all named with voice, carries 0x25 instead: 16
 * strings, one layout and 13 view ids. Both package bytes are below 0x80, so every constant is a
 * positive int and none is 0.
 */
package com.taobao.ju.android.voice;

/**
 * Holder for Android resource ids as plain int literals, grouped by resource type in nested
 * classes. Every field is a static final int with a constant initializer, so Java inlines the
 * value into each class that reads it at compile time. Changing a number here has no effect on
 * already-compiled callers until they are rebuilt too. The literals are not tied to the build's
 * resource table either. If resources are regenerated and an id moves, these constants keep the
 * old number and resolve to another resource or to none.
 */
public final class VoiceResources {
	/**
	 * Ids of string resources, for calls such as Resources.getString or getText. The int is an id,
	 * not text, so concatenating it or passing it where a CharSequence is expected prints the
	 * number.
	 */
	public static final class StringRes {
		/**
		 * Each value follows the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit
		 * entry index. For example, 0x7f09005c is package 0x7f, type 0x09 and entry 0x005c (92).
		 * Within one package, every string in this class that starts with 0x7f shares type byte
		 * 0x09.
		 */
		public static final int account_label_alipay = 0x7f09005c;
		public static final int account_label_taobao = 0x7f09005d;
		/**
		 * Entry numbers are not consecutive here: 0x005d is followed by 0x005f. A new constant
		 * therefore cannot be numbered by counting from its neighbour; take its value from the
		 * built resource table.
		 */
		public static final int action_sheet_cancel_title = 0x7f09005f;
		public static final int addcart_fail = 0x7f090060;
		/**
		 * app_name is entry 0x0061 (97) and close is 0x006c (108), so the ten entries 0x0062 to
		 * 0x006b between them have no constant here. An id built by hand inside such a gap
		 * resolves to whatever the built table holds there, if anything, and not to a neighbour
		 * listed in this class.
		 */
		public static final int app_name = 0x7f090061;
		/**
		 * close (0x7f09006c) and jhs_close (0x7f0900b2) are two separate string resources.
		 * Swapping one for the other still compiles but loads the other resource, so choose by the
		 * full name.
		 */
		public static final int close = 0x7f09006c;
		public static final int close_window = 0x7f09006d;
		public static final int common_error_data = 0x7f09006e;
		public static final int corner = 0x7f090078;
		public static final int jhs_box_living_hongbao_tip = 0x7f0900a2;
		/**
		 * Most error messages come as separate content and title constants, here 0x00ae and
		 * 0x00af. In every such pair shown, the content entry is one below the title, but that
		 * adjacency comes from the built table. Take each id by its name rather than deriving one
		 * from the other by adding or subtracting 1.
		 */
		public static final int jhs_cart_error_content = 0x7f0900ae;
		public static final int jhs_cart_error_title = 0x7f0900af;
		public static final int jhs_close = 0x7f0900b2;
		public static final int jhs_collect_error_content = 0x7f0900b3;
		public static final int jhs_collect_error_title = 0x7f0900b4;
		/**
		 * jhs_data_error (0x00b5) and common_error_data (0x006e) share words but are distinct
		 * strings; neither is an alias of the other.
		 */
		public static final int jhs_data_error = 0x7f0900b5;
		/**
		 * The default error set has all three parts: button prompt 0x00b6, content 0x00b7 and
		 * title 0x00b8. Other sets do not. The loading-timeout set has no content string and the
		 * message set has only a title, so code that expects three parts for every set must allow
		 * for the missing ones.
		 */
		public static final int jhs_default_error_button_prompt = 0x7f0900b6;
		public static final int jhs_default_error_content = 0x7f0900b7;
		public static final int jhs_default_error_title = 0x7f0900b8;
		public static final int jhs_history_error_content = 0x7f0900ba;
		public static final int jhs_history_error_title = 0x7f0900bb;
		/**
		 * The four save-traffic strings are consecutive entries 0x00bc to 0x00bf. They are four
		 * independent ids, and passing ok where cancel is expected compiles without complaint.
		 */
		public static final int jhs_info_save_traffic_cancel = 0x7f0900bc;
		public static final int jhs_info_save_traffic_msg = 0x7f0900bd;
		public static final int jhs_info_save_traffic_ok = 0x7f0900be;
		public static final int jhs_info_save_traffic_title = 0x7f0900bf;
		/**
		 * The five jhs_jui_ strings from confirm to the timer prefix are consecutive, 0x00cb to
		 * 0x00cf.
		 */
		public static final int jhs_jui_confirm = 0x7f0900cb;
		public static final int jhs_jui_go_to_see = 0x7f0900cc;
		public static final int jhs_jui_push_default_title = 0x7f0900cd;
		public static final int jhs_jui_slogan = 0x7f0900ce;
		/**
		 * jhs_jui_timer_textview_remain_time_prefix (0x00cf) and
		 * jhs_timer_textview_remain_time_prefix (0x0108) differ only by the jui segment and are
		 * separate resources. Using one for the other loads whatever text the other resource
		 * holds.
		 */
		public static final int jhs_jui_timer_textview_remain_time_prefix = 0x7f0900cf;
		public static final int jhs_loading_timeout_error_button_prompt = 0x7f0900d6;
		public static final int jhs_loading_timeout_error_title = 0x7f0900d7;
		public static final int jhs_message_error_title = 0x7f0900da;
		public static final int jhs_network_setting = 0x7f0900e1;
		/**
		 * Besides the three-part set below, jhs_no_net_error (0x00e2) is a fourth no-network
		 * string. jhs_network_setting sits just before it at 0x00e1, so these five ids run from
		 * 0x00e1 to 0x00e5.
		 */
		public static final int jhs_no_net_error = 0x7f0900e2;
		public static final int jhs_no_net_error_button_prompt = 0x7f0900e3;
		public static final int jhs_no_net_error_content = 0x7f0900e4;
		public static final int jhs_no_net_error_title = 0x7f0900e5;
		public static final int jhs_order_error_content = 0x7f0900f5;
		public static final int jhs_order_error_title = 0x7f0900f6;
		public static final int jhs_permission_no_granted_tip = 0x7f0900f7;
		/**
		 * Despite the tag ending, type byte 0x09 makes this a string id like its neighbours. Where
		 * a view id or a View.setTag key from the id type is wanted, use the constants in IdRes2,
		 * which have type 0x10.
		 */
		public static final int jhs_preview_fragment_value_tag = 0x7f0900f8;
		public static final int jhs_preview_release_tip = 0x7f0900f9;
		public static final int jhs_preview_scroll_tip = 0x7f0900fa;
		/**
		 * The three pull-refresh state strings are entries 0x00fb to 0x00fd. Each is only a text
		 * id; which state is current is decided by the code that reads them, not by these numbers.
		 */
		public static final int jhs_pull_refresh_state_can_open = 0x7f0900fb;
		public static final int jhs_pull_refresh_state_pull_down = 0x7f0900fc;
		public static final int jhs_pull_refresh_state_refreshing = 0x7f0900fd;
		/**
		 * jhs_server_busy is 0x0101; the three entries 0x00fe to 0x0100 after the pull-refresh run
		 * have no constant here.
		 */
		public static final int jhs_server_busy = 0x7f090101;
		public static final int jhs_timer_textview_remain_time_prefix = 0x7f090108;
		/**
		 * The city tips form a run of four: change_city at 0x0109, its cancel at 0x010a and ok at
		 * 0x010b, then gps_new_city at 0x010c.
		 */
		public static final int jhs_tip_change_city = 0x7f090109;
		public static final int jhs_tip_change_city_cancel = 0x7f09010a;
		public static final int jhs_tip_change_city_ok = 0x7f09010b;
		public static final int jhs_tip_gps_new_city = 0x7f09010c;
		public static final int jhs_traffic_limit_error_content = 0x7f09010d;
		public static final int jhs_traffic_limit_error_title = 0x7f09010e;
		/**
		 * The update prompt strings (cancel button, ok button, title) are entries 0x0110 to
		 * 0x0112, followed by jhs_ut_name at 0x0113.
		 */
		public static final int jhs_update_btn_cancel = 0x7f090110;
		public static final int jhs_update_btn_ok = 0x7f090111;
		public static final int jhs_update_tip_title = 0x7f090112;
		/**
		 * After jhs_ut_name (0x0113), the next 0x7f string is main_account_type at 0x011d. The
		 * package-0x25 voice block listed between them is placed there by name only; its values do
		 * not fall in that numeric gap.
		 */
		public static final int jhs_ut_name = 0x7f090113;
		/**
		 * The voice strings use package byte 0x25 instead of the 0x7f used above. Their type byte
		 * is 0x04, not 0x09, because type bytes are numbered separately for each package. These
		 * entries run without gaps from 0x0000 to 0x000f, which is 16 strings. Resolving them only
		 * works through Resources that contain package 0x25. If no such package is loaded, lookups
		 * fail with Resources.NotFoundException.
		 */
		public static final int jhs_voice_action_close = 0x25040000;
		/**
		 * By entry number the 16 voice strings form three runs. Five action strings take 0x0000 to
		 * 0x0004 and four password formatter strings take 0x0005 to 0x0008. server_repsonse sits
		 * at 0x0009, and six status strings take 0x000a to 0x000f, giving 5 + 4 + 1 + 6.
		 */
		public static final int jhs_voice_action_find = 0x25040001;
		public static final int jhs_voice_action_grant_permission = 0x25040002;
		public static final int jhs_voice_action_jump = 0x25040003;
		public static final int jhs_voice_action_longpress = 0x25040004;
		/**
		 * dark1, dark2, not_dark1 and not_dark2 are four separate formatter ids, 0x0005 to 0x0008.
		 * Choosing among them is left to the calling code.
		 */
		public static final int jhs_voice_password_formater_dark1 = 0x25040005;
		public static final int jhs_voice_password_formater_dark2 = 0x25040006;
		public static final int jhs_voice_password_formater_not_dark1 = 0x25040007;
		public static final int jhs_voice_password_formater_not_dark2 = 0x25040008;
		public static final int jhs_voice_server_repsonse = 0x25040009;
		/**
		 * Each constant here is a static final int with a constant initializer, which makes it a
		 * compile-time constant. It can therefore be a case label in a switch, for example to map
		 * a status id such as this one, 0x2504000a, to behaviour. Two case labels holding the same
		 * number are a compile error.
		 */
		public static final int jhs_voice_status_listening = 0x2504000a;
		public static final int jhs_voice_status_no_network = 0x2504000b;
		public static final int jhs_voice_status_no_permission = 0x2504000c;
		public static final int jhs_voice_status_recognizing = 0x2504000d;
		public static final int jhs_voice_status_speak = 0x2504000e;
		public static final int jhs_voice_status_unknown = 0x2504000f;
		public static final int main_account_type = 0x7f09011d;
		public static final int max_window = 0x7f09011e;
		public static final int min_window = 0x7f09011f;
		/**
		 * packageTime, like runmode, sso_version_code_key, ttid and version, is only a string id.
		 * The int carries no time or setting itself; reading the value takes getString.
		 */
		public static final int packageTime = 0x7f090128;
		/**
		 * The eight pref_ strings run without gaps from 0x0156 (pref_about) to 0x015d
		 * (pref_version). The value strings come in two numbered pairs, 1 and 2, each with two
		 * variants.
		 */
		public static final int pref_about = 0x7f090156;
		public static final int pref_item1 = 0x7f090157;
		public static final int pref_item2 = 0x7f090158;
		public static final int pref_value1_alipay = 0x7f090159;
		public static final int pref_value1_taobao = 0x7f09015a;
		public static final int pref_value2_alipay = 0x7f09015b;
		public static final int pref_value2_taobao = 0x7f09015c;
		public static final int pref_version = 0x7f09015d;
		/**
		 * runmode is 0x0166 and sso_version_code_key is 0x0168; entry 0x0167 between them has no
		 * constant in this class.
		 */
		public static final int runmode = 0x7f090166;
		public static final int sso_version_code_key = 0x7f090168;
		/**
		 * The seven strings that start here run without gaps from 0x016b to 0x0171.
		 */
		public static final int tbavsdk_defaulttime = 0x7f09016b;
		public static final int tbavsdk_error_io = 0x7f09016c;
		public static final int tbavsdk_networktips = 0x7f09016d;
		public static final int tbavsdk_nonetwork_state = 0x7f09016e;
		public static final int tbavsdk_refresh = 0x7f09016f;
		public static final int tbavsdk_videoerror = 0x7f090170;
		public static final int tbavsdk_videoloading = 0x7f090171;
		/**
		 * ttid is entry 0x01f6 (502). The next string, uik_save_image, is 0x03f8 (1016), so 513
		 * entries, 0x01f7 to 0x03f7, lie between them with no constant here.
		 */
		public static final int ttid = 0x7f0901f6;
		/**
		 * The six uik_ image strings are consecutive, 0x03f8 to 0x03fd. Entry 0x03fe is skipped
		 * before version at 0x03ff.
		 */
		public static final int uik_save_image = 0x7f0903f8;
		public static final int uik_save_image_fail = 0x7f0903f9;
		public static final int uik_save_image_fail_full = 0x7f0903fa;
		public static final int uik_save_image_fail_get = 0x7f0903fb;
		public static final int uik_save_image_success = 0x7f0903fc;
		public static final int uik_see_origin = 0x7f0903fd;
		public static final int version = 0x7f0903ff;
		/**
		 * This entry, 0x0400 (1024), and window_icon at 0x0401 (1025) are the highest string
		 * entries here. The entry field holds 16 bits, so indices up to 0xffff (65535) fit in it.
		 */
		public static final int weex_perf_log_switch = 0x7f090400;
		public static final int window_icon = 0x7f090401;
	}
	
	/**
	 * Ids of color resources, not ARGB color values. They must be resolved first, for example
	 * through Resources.getColor or ContextCompat.getColor. Passing one straight to a method such
	 * as setTextColor(int) draws the id as a color. For example, jhs_Blue, 0x7f0e0070, would be
	 * read as alpha 0x7f, red 0x0e, green 0x00 and blue 0x70: a half-transparent dark color rather
	 * than blue. All entries here use package 0x7f and type byte 0x0e.
	 */
	public static final class ColorRes {
		/**
		 * PT_F_K, PT_F_L and PT_F_M are entries 0x0003 to 0x0005, the lowest color entries in this
		 * class; 0x0000 to 0x0002 have no constant here.
		 */
		public static final int PT_F_K = 0x7f0e0003;
		public static final int PT_F_L = 0x7f0e0004;
		public static final int PT_F_M = 0x7f0e0005;
		/**
		 * colorAccent, colorPrimary and colorPrimaryDark are consecutive, 0x0040 to 0x0042. The
		 * color each one resolves to comes from the resource table and can differ by configuration
		 * when resolved through a Context, while the id stays the same.
		 */
		public static final int colorAccent = 0x7f0e0040;
		public static final int colorPrimary = 0x7f0e0041;
		public static final int colorPrimaryDark = 0x7f0e0042;
		/**
		 * The nine default indicator colors run from 0x0044 to 0x004c without gaps; entry 0x0043,
		 * after colorPrimaryDark, is skipped.
		 */
		public static final int default_circle_indicator_fill_color = 0x7f0e0044;
		public static final int default_circle_indicator_page_color = 0x7f0e0045;
		public static final int default_circle_indicator_stroke_color = 0x7f0e0046;
		public static final int default_line_indicator_selected_color = 0x7f0e0047;
		public static final int default_line_indicator_unselected_color = 0x7f0e0048;
		public static final int default_title_indicator_footer_color = 0x7f0e0049;
		public static final int default_title_indicator_selected_color = 0x7f0e004a;
		public static final int default_title_indicator_text_color = 0x7f0e004b;
		public static final int default_underline_indicator_selected_color = 0x7f0e004c;

		public static final int dw_interactive_sdk_orange_a = 0x7f0e0060;
		public static final int dw_interactive_sdk_white_b = 0x7f0e0061;

		/**
		 * Field names are case-sensitive and each is a separate resource. jhs_Aqua (0x7f0e0069)
		 * and jhs_aqua (0x7f0e0106) are different ids, and so are jhs_Black and jhs_black,
		 * jhs_Blue and jhs_blue, and the other capitalised and lower-case pairs below.
		 */
		public static final int jhs_AliceBlue = 0x7f0e0067;
		public static final int jhs_AntiqueWhite = 0x7f0e0068;
		public static final int jhs_Aqua = 0x7f0e0069;
		public static final int jhs_Aquamarine = 0x7f0e006a;
		public static final int jhs_Azure = 0x7f0e006b;
		public static final int jhs_Beige = 0x7f0e006c;
		public static final int jhs_Bisque = 0x7f0e006d;
		public static final int jhs_Black = 0x7f0e006e;
		public static final int jhs_BlanchedAlmond = 0x7f0e006f;
		public static final int jhs_Blue = 0x7f0e0070;
		public static final int jhs_BlueViolet = 0x7f0e0071;
		public static final int jhs_Brown = 0x7f0e0072;
		public static final int jhs_BurlyWood = 0x7f0e0073;
		/**
		 * Entries 0x0074 to 0x0076, between jhs_BurlyWood (0x0073) and jhs_CadetBlue (0x0077), are
		 * unnamed. The capitalised run from 0x0067 to 0x0101 also skips 0x007f, 0x0098, 0x00cf,
		 * 0x00d6, 0x00e2, 0x00e9, 0x00f4, 0x00fa and 0x00ff, so it cannot be walked by
		 * incrementing an id.
		 */
		public static final int jhs_CadetBlue = 0x7f0e0077;
		public static final int jhs_Chartreuse = 0x7f0e0078;
		public static final int jhs_Chocolate = 0x7f0e0079;
		public static final int jhs_Coral = 0x7f0e007a;
		public static final int jhs_CornflowerBlue = 0x7f0e007b;
		public static final int jhs_Cornsilk = 0x7f0e007c;
		public static final int jhs_Crimson = 0x7f0e007d;
		public static final int jhs_Cyan = 0x7f0e007e;
		public static final int jhs_DarkBlue = 0x7f0e0080;
		public static final int jhs_DarkCyan = 0x7f0e0081;
		public static final int jhs_DarkGoldenrod = 0x7f0e0082;
		public static final int jhs_DarkGray = 0x7f0e0083;
		public static final int jhs_DarkGreen = 0x7f0e0084;
		public static final int jhs_DarkKhaki = 0x7f0e0085;
		public static final int jhs_DarkMagenta = 0x7f0e0086;
		public static final int jhs_DarkOliveGreen = 0x7f0e0087;
		public static final int jhs_DarkOrange = 0x7f0e0088;
		public static final int jhs_DarkOrchid = 0x7f0e0089;
		public static final int jhs_DarkSalmon = 0x7f0e008a;
		public static final int jhs_DarkSeaGreen = 0x7f0e008b;
		public static final int jhs_DarkSlateBlue = 0x7f0e008c;
		public static final int jhs_DarkSlateGray = 0x7f0e008d;
		public static final int jhs_DarkTurquoise = 0x7f0e008e;
		public static final int jhs_DarkViolet = 0x7f0e008f;
		public static final int jhs_DeepPink = 0x7f0e0090;
		public static final int jhs_DeepSkyBlue = 0x7f0e0091;
		public static final int jhs_DimGray = 0x7f0e0092;
		public static final int jhs_DodgerBlue = 0x7f0e0093;
		public static final int jhs_FireBrick = 0x7f0e0094;
		public static final int jhs_FloralWhite = 0x7f0e0095;
		public static final int jhs_ForestGreen = 0x7f0e0096;
		public static final int jhs_Fuchsia = 0x7f0e0097;
		public static final int jhs_Gainsboro = 0x7f0e0099;
		public static final int jhs_GhostWhite = 0x7f0e009a;
		public static final int jhs_Gold = 0x7f0e009b;
		public static final int jhs_Goldenrod = 0x7f0e009c;
		public static final int jhs_Gray = 0x7f0e009d;
		public static final int jhs_Green = 0x7f0e009e;
		public static final int jhs_GreenYellow = 0x7f0e009f;
		public static final int jhs_Honeydew = 0x7f0e00a0;
		public static final int jhs_HotPink = 0x7f0e00a1;
		public static final int jhs_IndianRed = 0x7f0e00a2;
		public static final int jhs_Indigo = 0x7f0e00a3;
		public static final int jhs_Ivory = 0x7f0e00a4;
		public static final int jhs_Khaki = 0x7f0e00a5;
		public static final int jhs_Lavender = 0x7f0e00a6;
		public static final int jhs_LavenderBlush = 0x7f0e00a7;
		public static final int jhs_LemonChiffon = 0x7f0e00a8;
		public static final int jhs_LightBlue = 0x7f0e00a9;
		public static final int jhs_LightCoral = 0x7f0e00aa;
		public static final int jhs_LightCyan = 0x7f0e00ab;
		public static final int jhs_LightGoldenrodYellow = 0x7f0e00ac;
		/**
		 * jhs_LightGray (0x7f0e00ad) and jhs_LightGrey (0x7f0e00af) are two distinct ids despite
		 * the near-identical spelling.
		 */
		public static final int jhs_LightGray = 0x7f0e00ad;
		public static final int jhs_LightGreen = 0x7f0e00ae;
		public static final int jhs_LightGrey = 0x7f0e00af;
		public static final int jhs_LightLimeGreen = 0x7f0e00b0;
		public static final int jhs_LightOrangeRed = 0x7f0e00b1;
		public static final int jhs_LightPink = 0x7f0e00b2;
		public static final int jhs_LightRed = 0x7f0e00b3;
		public static final int jhs_LightSalmon = 0x7f0e00b4;
		public static final int jhs_LightSeaGreen = 0x7f0e00b5;
		public static final int jhs_LightSkyBlue = 0x7f0e00b6;
		public static final int jhs_LightSlateGray = 0x7f0e00b7;
		public static final int jhs_LightSteelBlue = 0x7f0e00b8;
		public static final int jhs_LightWhite = 0x7f0e00b9;
		public static final int jhs_LightYellow = 0x7f0e00ba;
		public static final int jhs_Lime = 0x7f0e00bb;
		public static final int jhs_LimeGreen = 0x7f0e00bc;
		public static final int jhs_Linen = 0x7f0e00bd;
		public static final int jhs_Magenta = 0x7f0e00be;
		public static final int jhs_Maroon = 0x7f0e00bf;
		public static final int jhs_MediumAquamarine = 0x7f0e00c0;
		public static final int jhs_MediumBlue = 0x7f0e00c1;
		public static final int jhs_MediumOrchid = 0x7f0e00c2;
		public static final int jhs_MediumPurple = 0x7f0e00c3;
		public static final int jhs_MediumSeaGreen = 0x7f0e00c4;
		public static final int jhs_MediumSlateBlue = 0x7f0e00c5;
		public static final int jhs_MediumSpringGreen = 0x7f0e00c6;
		public static final int jhs_MediumTurquoise = 0x7f0e00c7;
		public static final int jhs_MediumVioletRed = 0x7f0e00c8;
		public static final int jhs_MidnightBlue = 0x7f0e00c9;
		public static final int jhs_MintCream = 0x7f0e00ca;
		public static final int jhs_MistyRose = 0x7f0e00cb;
		public static final int jhs_Moccasin = 0x7f0e00cc;
		public static final int jhs_NavajoWhite = 0x7f0e00cd;
		public static final int jhs_Navy = 0x7f0e00ce;
		public static final int jhs_OldLace = 0x7f0e00d0;
		public static final int jhs_Olive = 0x7f0e00d1;
		public static final int jhs_OliveDrab = 0x7f0e00d2;
		public static final int jhs_Orange = 0x7f0e00d3;
		public static final int jhs_OrangeRed = 0x7f0e00d4;
		public static final int jhs_Orchid = 0x7f0e00d5;
		public static final int jhs_PaleGoldenrod = 0x7f0e00d7;
		public static final int jhs_PaleGreen = 0x7f0e00d8;
		public static final int jhs_PaleTurquoise = 0x7f0e00d9;
		public static final int jhs_PaleVioletRed = 0x7f0e00da;
		public static final int jhs_PapayaWhip = 0x7f0e00db;
		public static final int jhs_PeachPuff = 0x7f0e00dc;
		public static final int jhs_Peru = 0x7f0e00dd;
		public static final int jhs_Pink = 0x7f0e00de;
		public static final int jhs_Plum = 0x7f0e00df;
		public static final int jhs_PowderBlue = 0x7f0e00e0;
		public static final int jhs_Purple = 0x7f0e00e1;
		public static final int jhs_Red = 0x7f0e00e3;
		public static final int jhs_RosyBrown = 0x7f0e00e4;
		public static final int jhs_RoyalBlue = 0x7f0e00e5;
		public static final int jhs_SaddleBrown = 0x7f0e00e6;
		public static final int jhs_Salmon = 0x7f0e00e7;
		public static final int jhs_SandyBrown = 0x7f0e00e8;
		public static final int jhs_SeaGreen = 0x7f0e00ea;
		public static final int jhs_Seashell = 0x7f0e00eb;
		public static final int jhs_Sienna = 0x7f0e00ec;
		public static final int jhs_Silver = 0x7f0e00ed;
		public static final int jhs_SkyBlue = 0x7f0e00ee;
		public static final int jhs_SlateBlue = 0x7f0e00ef;
		public static final int jhs_SlateGray = 0x7f0e00f0;
		public static final int jhs_Snow = 0x7f0e00f1;
		public static final int jhs_SpringGreen = 0x7f0e00f2;
		public static final int jhs_SteelBlue = 0x7f0e00f3;
		public static final int jhs_Tan = 0x7f0e00f5;
		public static final int jhs_Teal = 0x7f0e00f6;
		public static final int jhs_Thistle = 0x7f0e00f7;
		public static final int jhs_Tomato = 0x7f0e00f8;
		public static final int jhs_Turquoise = 0x7f0e00f9;
		public static final int jhs_Violet = 0x7f0e00fb;
		public static final int jhs_Wheat = 0x7f0e00fc;
		/**
		 * Five different ids carry a white name: jhs_White 0x00fd, jhs_white 0x0167, jhs_c_white
		 * 0x0128, jui_c_white 0x016f and one more at 0x01de. Only the resource table decides
		 * whether they resolve to the same color, and changing one does not change the others.
		 */
		public static final int jhs_White = 0x7f0e00fd;
		public static final int jhs_WhiteSmoke = 0x7f0e00fe;
		public static final int jhs_Yellow = 0x7f0e0100;
		public static final int jhs_YellowGreen = 0x7f0e0101;
		/**
		 * If the resource behind an id such as this one is a color state list, getColor returns
		 * only its default color, and getColorStateList is needed for the per-state colors. The id
		 * alone does not show which kind of color resource it is.
		 */
		public static final int jhs_abc_list_selector_enabled = 0x7f0e0103;
		public static final int jhs_action_item_border = 0x7f0e0104;
		public static final int jhs_aqua = 0x7f0e0106;
		public static final int jhs_background = 0x7f0e0107;
		public static final int jhs_bg_actionbar_bt_enhanced_pressed = 0x7f0e0108;
		public static final int jhs_bg_actionbar_bt_pressed = 0x7f0e0109;
		public static final int jhs_bg_divider = 0x7f0e010a;
		public static final int jhs_black = 0x7f0e010c;
		public static final int jhs_blue = 0x7f0e010d;
		public static final int jhs_body33 = 0x7f0e010e;
		public static final int jhs_body66 = 0x7f0e010f;
		/**
		 * The jhs_c_ colors are 25 consecutive entries, 0x0116 to 0x012e, from jhs_c_black to
		 * jhs_c_yellow.
		 */
		public static final int jhs_c_black = 0x7f0e0116;
		/**
		 * jhs_c_black and its _05, _10 and _30 variants are four separate ids, 0x0116 to 0x0119.
		 * The numeric suffix is part of the name, not an offset: jhs_c_black + 5 is 0x7f0e011b,
		 * which is jhs_c_brand.
		 */
		public static final int jhs_c_black_05 = 0x7f0e0117;
		public static final int jhs_c_black_10 = 0x7f0e0118;
		public static final int jhs_c_black_30 = 0x7f0e0119;
		public static final int jhs_c_blue = 0x7f0e011a;
		public static final int jhs_c_brand = 0x7f0e011b;
		public static final int jhs_c_coupon = 0x7f0e011c;
		public static final int jhs_c_dark = 0x7f0e011d;
		public static final int jhs_c_gray = 0x7f0e011e;
		public static final int jhs_c_green = 0x7f0e011f;
		public static final int jhs_c_lightgray = 0x7f0e0120;
		public static final int jhs_c_lightsilver = 0x7f0e0121;
		public static final int jhs_c_main = 0x7f0e0122;
		public static final int jhs_c_overdue = 0x7f0e0123;
		public static final int jhs_c_pink = 0x7f0e0124;
		public static final int jhs_c_sellpoint = 0x7f0e0125;
		public static final int jhs_c_shopcar = 0x7f0e0126;
		public static final int jhs_c_silver = 0x7f0e0127;
		public static final int jhs_c_white = 0x7f0e0128;
		/**
		 * The same holds for the white variants at 0x0129 to 0x012b. For example, jhs_c_white + 30
		 * is 0x0128 + 0x1e = 0x7f0e0146, which is jhs_light_gray, not jhs_c_white_30.
		 */
		public static final int jhs_c_white_30 = 0x7f0e0129;
		public static final int jhs_c_white_50 = 0x7f0e012a;
		public static final int jhs_c_white_80 = 0x7f0e012b;
		public static final int jhs_c_whiteblur = 0x7f0e012c;
		public static final int jhs_c_whitesmoke = 0x7f0e012d;
		public static final int jhs_c_yellow = 0x7f0e012e;
		/**
		 * Fields are listed in name order, not value order. This entry, 0x0296, sits between
		 * neighbours near 0x012e and 0x0130, so a value cannot be inferred from a field's position
		 * in the list.
		 */
		public static final int jhs_color_action_bar = 0x7f0e0296;
		public static final int jhs_color_sort_text = 0x7f0e0297;
		public static final int jhs_darkpink = 0x7f0e0130;
		public static final int jhs_dialog_button_color = 0x7f0e0132;
		public static final int jhs_dialog_title_color = 0x7f0e0133;
		public static final int jhs_facebook_primary_color = 0x7f0e0135;
		public static final int jhs_facebook_secondary_color = 0x7f0e0136;
		public static final int jhs_fuchsia = 0x7f0e0137;
		public static final int jhs_global_bg_default = 0x7f0e0139;
		public static final int jhs_gray = 0x7f0e013a;
		public static final int jhs_green = 0x7f0e013b;
		/**
		 * jhs_indicator_text_color (0x0298) belongs to a run from 0x0296 to 0x0299. The run also
		 * holds jhs_color_action_bar, jhs_color_sort_text and jhs_jui_indicator_text_color, though
		 * the four fields are spread over the list.
		 */
		public static final int jhs_indicator_text_color = 0x7f0e0298;
		/**
		 * jhs_jui_c_main (0x013f) is not jhs_c_main (0x0122). The jui variants of the main, dialog
		 * and indicator colors each have their own ids.
		 */
		public static final int jhs_jui_c_main = 0x7f0e013f;
		public static final int jhs_jui_dialog_button_color = 0x7f0e0140;
		public static final int jhs_jui_dialog_title_color = 0x7f0e0141;
		public static final int jhs_jui_indicator_text_color = 0x7f0e0299;
		public static final int jhs_light_gray = 0x7f0e0146;
		public static final int jhs_lime = 0x7f0e0147;
		public static final int jhs_maroon = 0x7f0e014d;
		public static final int jhs_navy = 0x7f0e014f;
		public static final int jhs_olive = 0x7f0e0151;
		public static final int jhs_pop_item_selected = 0x7f0e0152;
		public static final int jhs_pop_menu_shadow_color = 0x7f0e0153;
		public static final int jhs_purple = 0x7f0e0154;
		public static final int jhs_red = 0x7f0e0156;
		public static final int jhs_share_cancel_text = 0x7f0e015a;
		public static final int jhs_share_text = 0x7f0e015b;
		public static final int jhs_silver = 0x7f0e015c;
		public static final int jhs_spark_primary_color = 0x7f0e015d;
		public static final int jhs_spark_secondary_color = 0x7f0e015e;
		public static final int jhs_teal = 0x7f0e015f;
		public static final int jhs_transparent = 0x7f0e0164;
		public static final int jhs_white = 0x7f0e0167;
		public static final int jhs_yellow = 0x7f0e0168;
		/**
		 * The nine jui_c_ colors run from 0x0169 to 0x0171. Their names match part of the jhs_c_
		 * set, but every value differs: jui_c_black is 0x0169 while jhs_c_black is 0x0116.
		 */
		public static final int jui_c_black = 0x7f0e0169;
		public static final int jui_c_dark = 0x7f0e016a;
		public static final int jui_c_gray = 0x7f0e016b;
		public static final int jui_c_lightgray = 0x7f0e016c;
		public static final int jui_c_lightsilver = 0x7f0e016d;
		public static final int jui_c_silver = 0x7f0e016e;
		public static final int jui_c_white = 0x7f0e016f;
		public static final int jui_c_whiteblur = 0x7f0e0170;
		public static final int jui_c_whitesmoke = 0x7f0e0171;
		/**
		 * The seven purchase_ colors are consecutive, 0x01c1 to 0x01c7.
		 */
		public static final int purchase_data_picker_dialog_title = 0x7f0e01c1;
		public static final int purchase_dialog_cancel_btn = 0x7f0e01c2;
		public static final int purchase_dialog_confirm_btn = 0x7f0e01c3;
		public static final int purchase_float_tips_bg = 0x7f0e01c4;
		public static final int purchase_price = 0x7f0e01c5;
		public static final int purchase_quantity_dialog_title = 0x7f0e01c6;
		public static final int purchase_select_dialog_title = 0x7f0e01c7;
		/**
		 * The six colors starting here run from 0x01db to 0x01e0.
		 */
		public static final int tbavsdk_black_a = 0x7f0e01db;
		public static final int tbavsdk_progress = 0x7f0e01dc;
		public static final int tbavsdk_transparent = 0x7f0e01dd;
		public static final int tbavsdk_white = 0x7f0e01de;
		public static final int tbavsdk_white_a = 0x7f0e01df;
		public static final int tbavsdk_white_b = 0x7f0e01e0;
		/**
		 * transparent_black (0x021f) and jhs_transparent (0x0164) are separate ids. Passed raw as
		 * a color, either would be drawn with alpha 0x7f, roughly half opaque, whatever its
		 * resource defines.
		 */
		public static final int transparent_black = 0x7f0e021f;
		public static final int uik_A_orange = 0x7f0e023a;
		public static final int uik_choice_divider = 0x7f0e024d;
		public static final int uik_dialog_bg = 0x7f0e024e;
		public static final int uik_text_color = 0x7f0e026d;
		/**
		 * The eight vpi__ foreground and background colors run from 0x0275 to 0x027c. The two
		 * theme colors below sit apart at 0x02a6 and 0x02a7, the highest color entries in this
		 * class.
		 */
		public static final int vpi__background_holo_dark = 0x7f0e0275;
		public static final int vpi__background_holo_light = 0x7f0e0276;
		public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0e0277;
		public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0e0278;
		public static final int vpi__bright_foreground_holo_dark = 0x7f0e0279;
		public static final int vpi__bright_foreground_holo_light = 0x7f0e027a;
		public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0e027b;
		public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0e027c;
		public static final int vpi__dark_theme = 0x7f0e02a6;
		public static final int vpi__light_theme = 0x7f0e02a7;
	}
	/**
	 * Ids of layout resources, for LayoutInflater.inflate or Activity.setContentView. Every 0x7f
	 * entry here has type byte 0x04. Within package 0x7f, that is the same byte the voice strings
	 * use in package 0x25. A type byte alone therefore does not tell which kind of resource a
	 * value is unless the package byte is checked as well.
	 */
	public static final class LayoutRes {
		/**
		 * actionsheet_button and actionsheet_container are layouts 0x001c and 0x001d. The view ids
		 * such as btn_action_sheet_cancel are separate constants in IdRes2 with type 0x10, and
		 * findViewById needs those, not these.
		 */
		public static final int actionsheet_button = 0x7f04001c;
		public static final int actionsheet_container = 0x7f04001d;
		/**
		 * The four console_ layouts are consecutive, 0x0025 to 0x0028.
		 */
		public static final int console_choose_log_tag = 0x7f040025;
		public static final int console_drop_down_list_item = 0x7f040026;
		public static final int console_textview = 0x7f040027;
		public static final int console_window_bar = 0x7f040028;
		/**
		 * downpop_window is layout 0x003f, while uppop_window is at 0x01f8; the two are not
		 * adjacent.
		 */
		public static final int downpop_window = 0x7f04003f;
		public static final int dw_comprehension_guide = 0x7f040040;
		public static final int dw_toast = 0x7f040041;
		/**
		 * The five huichang_ layouts run from 0x0048 to 0x004c.
		 */
		public static final int huichang_countdown_layout = 0x7f040048;
		public static final int huichang_elevator_layout = 0x7f040049;
		public static final int huichang_marquee_layout = 0x7f04004a;
		public static final int huichang_nearlyaround_layout = 0x7f04004b;
		public static final int huichang_tbelevatortext_layout = 0x7f04004c;
		public static final int jhs_ac_float_notice_view = 0x7f040054;
		public static final int jhs_ac_float_view = 0x7f040055;
		public static final int jhs_ac_fragment_container = 0x7f040056;
		public static final int jhs_ac_image_text = 0x7f040057;
		public static final int jhs_ac_item_list = 0x7f040058;
		/**
		 * jhs_ac_ju_actionbar is 0x0059 and the next jhs_ac_ layout is 0x005b, so 0x005a has no
		 * constant here. jhs_actionbar further down (0x0068) is a different layout.
		 */
		public static final int jhs_ac_ju_actionbar = 0x7f040059;
		public static final int jhs_ac_ju_weex = 0x7f04005b;
		public static final int jhs_ac_ju_windvane = 0x7f04005c;
		/**
		 * This is the only layout in package 0x25: type byte 0x03, entry 0. Inflating it needs
		 * Resources that include package 0x25, the same condition as for the voice strings.
		 */
		public static final int jhs_ac_voice_recognize = 0x25030000;
		public static final int jhs_actionbar = 0x7f040068;
		/**
		 * jhs_dialog (0x006e) and jhs_jui_dialog (0x0084) are distinct layouts. The view ids with
		 * matching names in IdRes2 differ too: jhs_dialog_title is 0x7f1002b9 and
		 * jhs_jui_dialog_title is 0x7f100305.
		 */
		public static final int jhs_dialog = 0x7f04006e;
		public static final int jhs_feature_tip_layout = 0x7f040073;
		public static final int jhs_frag_banner = 0x7f040074;
		public static final int jhs_frag_errorpage = 0x7f040075;
		public static final int jhs_item_today_news = 0x7f040082;
		/**
		 * The six jhs_jui_ layouts are consecutive, 0x0083 to 0x0088.
		 */
		public static final int jhs_jui_default_header_clock_view = 0x7f040083;
		public static final int jhs_jui_dialog = 0x7f040084;
		/**
		 * This jui pull-to-refresh head (0x0085) and jhs_pull2refresh_scrollview_head (0x00a6) are
		 * separate layouts with similar names.
		 */
		public static final int jhs_jui_pull2refresh_scrollview_head = 0x7f040085;
		public static final int jhs_jui_qr_share_dialog = 0x7f040086;
		public static final int jhs_jui_spark_button = 0x7f040087;
		public static final int jhs_jui_tkl_generate_success_dialog = 0x7f040088;
		public static final int jhs_line_item_v4 = 0x7f04009c;
		public static final int jhs_live_danmaku_layout = 0x7f04009f;
		public static final int jhs_live_status_layout = 0x7f0400a0;
		public static final int jhs_notices = 0x7f0400a4;
		public static final int jhs_pull2refresh_scrollview_head = 0x7f0400a6;
		/**
		 * The six jhs_recycler_ layouts run from 0x00a7 to 0x00ac.
		 */
		public static final int jhs_recycler_brand_goods_item = 0x7f0400a7;
		public static final int jhs_recycler_brand_goods_more = 0x7f0400a8;
		public static final int jhs_recycler_brand_horizontal = 0x7f0400a9;
		public static final int jhs_recycler_brand_horizontal_n = 0x7f0400aa;
		public static final int jhs_recycler_brand_more = 0x7f0400ab;
		public static final int jhs_recycler_item_goods = 0x7f0400ac;
		/**
		 * The three share layouts here are 0x00b0 to 0x00b2. share_item, share_target_view and
		 * share_view further down are another set, at 0x0111 to 0x0113.
		 */
		public static final int jhs_share_custom_view = 0x7f0400b0;
		public static final int jhs_share_icon_selrovel = 0x7f0400b1;
		public static final int jhs_share_popup_layout_sdk = 0x7f0400b2;
		public static final int jhs_update_tip_layout = 0x7f0400b7;
		/**
		 * The three jhs_video_ layouts run from 0x00b8 to 0x00ba.
		 */
		public static final int jhs_video_container_layout = 0x7f0400b8;
		public static final int jhs_video_controller = 0x7f0400b9;
		public static final int jhs_video_network_tips_dialog = 0x7f0400ba;
		/**
		 * pop_layer_container (0x00fd), pop_layer_sando_layer (0x00fe) and push_notification_view
		 * (0x00ff) are consecutive.
		 */
		public static final int pop_layer_container = 0x7f0400fd;
		public static final int pop_layer_sando_layer = 0x7f0400fe;
		public static final int push_notification_view = 0x7f0400ff;
		/**
		 * The search layouts are 0x010c and 0x010d. Entry 0x010c also appears in IdRes2 as
		 * wx_fragment_error, 0x7f10010c. Only the type byte, 0x04 here and 0x10 there, tells the
		 * two apart.
		 */
		public static final int search_error = 0x7f04010c;
		public static final int search_progress = 0x7f04010d;
		public static final int share_item = 0x7f040111;
		public static final int share_target_view = 0x7f040112;
		public static final int share_view = 0x7f040113;
		/**
		 * These four video layouts run from 0x0117 to 0x011a.
		 */
		public static final int tbavsdk_video_bottom_controller = 0x7f040117;
		public static final int tbavsdk_video_notice = 0x7f040118;
		public static final int tbavsdk_video_silence = 0x7f040119;
		public static final int tbavsdk_video_top_controller = 0x7f04011a;
		/**
		 * This name also appears in ColorRes with the value 0x7f0e024d. Both lines compile
		 * wherever an int is expected, so picking the wrong nested class fails only at run time,
		 * or resolves to a different resource.
		 */
		public static final int uik_choice_divider = 0x7f0401da;
		/**
		 * The two uik_image_save_ layouts are 0x01df and 0x01e0. The view id image_choice in
		 * IdRes2 (0x7f100733) is a separate constant.
		 */
		public static final int uik_image_save_choice = 0x7f0401df;
		public static final int uik_image_save_dialog = 0x7f0401e0;
		public static final int uppop_window = 0x7f0401f8;
		/**
		 * The last three layouts, 0x01fb to 0x01fd, are the highest layout entries here.
		 */
		public static final int weex_content_error = 0x7f0401fb;
		public static final int weex_degrade_layout = 0x7f0401fc;
		public static final int weex_root_layout = 0x7f0401fd;
	}
	/**
	 * View ids, as assigned to views in layouts and passed to findViewById. findViewById returns
	 * null when no view in the searched hierarchy carries the id. A matching id from a different
	 * layout therefore still yields null until that layout is inflated into the hierarchy. Every
	 * 0x7f entry here has type byte 0x10.
	 */
	public static final class IdRes2 {

		/**
		 * action_sheet_index and action_sheet_msg are low entries, 0x0009 and 0x000a, but they are
		 * ordinary view ids of type 0x10. Their small numbers carry no meaning in the code shown.
		 */
		public static final int action_sheet_index = 0x7f100009;
		public static final int action_sheet_msg = 0x7f10000a;
		/**
		 * augmented (0x047d) belongs to an eight-entry run from 0x0479 to 0x0480. The run also
		 * holds sando_container, poplayer_view_frame, poplayer_view, btn_close, mirror, space and
		 * content_layout, which name order scatters over the list.
		 */
		public static final int augmented = 0x7f10047d;
		/**
		 * body (0x01e1) is in a twelve-entry run from 0x01d7 to 0x01e2. In order, it holds tag,
		 * description, status, current_tag, terminal_output, ll_console_windowbar, window_icon,
		 * min_window, max_window, close_window, body and corner.
		 */
		public static final int body = 0x7f1001e1;
		/**
		 * bottom (0x0137), top (0x013d), up (0x0108) and down (0x0168) do not form a run like the
		 * four direction ids, so no arithmetic relates them.
		 */
		public static final int bottom = 0x7f100137;
		public static final int bottomToTop = 0x7f100151;
		/**
		 * btn_action_sheet_action (0x01c5), ly_action_sheet_container (0x01c6) and
		 * btn_action_sheet_cancel (0x01c7) are consecutive; content follows at 0x01cb.
		 */
		public static final int btn_action_sheet_action = 0x7f1001c5;
		public static final int btn_action_sheet_cancel = 0x7f1001c7;
		public static final int btn_close = 0x7f10047c;
		/**
		 * The same name exists in StringRes as 0x7f09006d. This id, 0x7f1001e0, names a view, not
		 * a string. Passing one where the other is expected fails at run time or resolves to
		 * another resource. The same holds for corner, max_window, min_window and window_icon.
		 */
		public static final int close_window = 0x7f1001e0;
		public static final int content = 0x7f1001cb;
		public static final int content_layout = 0x7f100480;
		public static final int copy_success_logo = 0x7f100313;
		public static final int corner = 0x7f1001e2;
		/**
		 * The countdown ids are nine consecutive entries, 0x023d to 0x0245. They start with
		 * countdown_title, which is listed last, then day, day_hint, hour, hour_hint, min,
		 * min_hint, sec and sec_hint in that order.
		 */
		public static final int countdown_day = 0x7f10023e;
		public static final int countdown_day_hint = 0x7f10023f;
		public static final int countdown_hour = 0x7f100240;
		public static final int countdown_hour_hint = 0x7f100241;
		public static final int countdown_min = 0x7f100242;
		public static final int countdown_min_hint = 0x7f100243;
		public static final int countdown_sec = 0x7f100244;
		public static final int countdown_sec_hint = 0x7f100245;
		public static final int countdown_title = 0x7f10023d;
		public static final int current_tag = 0x7f1001da;
		/**
		 * degrade_layout (0x077a, 1914) is the highest view entry here. root_layout is 0x0779, and
		 * the two wa_ ids are 0x0777 and 0x0778.
		 */
		public static final int degrade_layout = 0x7f10077a;
		public static final int description = 0x7f1001d8;
		public static final int divider = 0x7f100446;
		public static final int down = 0x7f100168;
		/**
		 * downMongolia (0x0221) and upMongolia (0x0768) are far apart despite the paired names.
		 */
		public static final int downMongolia = 0x7f100221;
		public static final int downText = 0x7f10024a;
		public static final int dw_controller_back_bt = 0x7f1004b3;
		public static final int dw_guide_circle_img = 0x7f100223;
		public static final int dw_guide_move_img = 0x7f100224;
		public static final int dw_toast_tv = 0x7f100225;
		public static final int gridView = 0x7f100222;
		/**
		 * horizontalscroll is part of a 14-entry run from 0x0246 to 0x0253. The run goes from
		 * linear_bg through itembar, horizontalscroll, linear, downText, pullButton, pullImage,
		 * the two marquee ids and the nearlyaround ids, ending at loc_text.
		 */
		public static final int horizontalscroll = 0x7f100248;
		/**
		 * LayoutRes has a field with this same name, 0x7f04004a. This constant is the view id
		 * inside a layout, not the layout itself. share_target_view is duplicated across LayoutRes
		 * and this class in the same way.
		 */
		public static final int huichang_marquee_layout = 0x7f10024e;
		public static final int huichang_marquee_scroll_view = 0x7f10024d;
		public static final int icon = 0x7f10019c;
		public static final int image_choice = 0x7f100733;
		/**
		 * This is one of a group of low entries, 0x0029 to 0x003b, together with jhs_auto_focus,
		 * the jhs_decode ids, jhs_quit and others. Entries 0x002a to 0x002c, 0x0033 and 0x0035 to
		 * 0x0037 have no constant here.
		 */
		public static final int item_touch_helper_previous_elevation = 0x7f100029;
		public static final int itembar = 0x7f100247;
		/**
		 * jhs_PushRefresh_img_arrow (0x0390) goes with jhs_head_contentLayout (0x038f),
		 * jhs_head_tipsTextView (0x0391) and jhs_PushRefresh_progress (0x0392). The jui set is a
		 * separate run, 0x030b to 0x030e, and findViewById with one set's id returns null in a
		 * hierarchy that only carries the other set's ids.
		 */
		public static final int jhs_PushRefresh_img_arrow = 0x7f100390;
		public static final int jhs_PushRefresh_progress = 0x7f100392;
		public static final int jhs_actionbar_divider = 0x7f1002a5;
		public static final int jhs_alpha_behind_view = 0x7f100295;
		public static final int jhs_auto_focus = 0x7f10002d;
		public static final int jhs_box_danmaku = 0x7f100384;
		public static final int jhs_box_ge_hint_id = 0x7f10002e;
		public static final int jhs_boxsys_layout_container = 0x7f10002f;
		public static final int jhs_brand_n_bg = 0x7f10039f;
		public static final int jhs_btn_action = 0x7f1002d8;
		/**
		 * jhs_btn_ok is 0x02cb but jhs_btn_cancel is 0x03ec. jhs_dialog_cancel (0x02bd) and
		 * jhs_jui_dialog_cancel (0x0309) are yet other ids, so cancel buttons are told apart only
		 * by full name.
		 */
		public static final int jhs_btn_cancel = 0x7f1003ec;
		public static final int jhs_btn_ok = 0x7f1002cb;
		public static final int jhs_cancel = 0x7f1003e4;
		public static final int jhs_content = 0x7f100274;
		public static final int jhs_cpi_banner = 0x7f1002cd;
		public static final int jhs_custom_message = 0x7f1002bb;
		public static final int jhs_custom_view = 0x7f100296;
		public static final int jhs_decode = 0x7f100030;
		public static final int jhs_decode_failed = 0x7f100031;
		public static final int jhs_decode_succeeded = 0x7f100032;
		/**
		 * The jhs_dialog_ ids run from 0x02b9 to 0x02be: title, custom_view, custom_message,
		 * buttons, cancel, positive. The jui ids keep the same order at 0x0305 to 0x030a, each
		 * 0x4c higher; for example, custom_message goes from 0x02bb to 0x0307. That offset is a
		 * fact of the current table, not something code can rely on.
		 */
		public static final int jhs_dialog_buttons = 0x7f1002bc;
		public static final int jhs_dialog_cancel = 0x7f1002bd;
		public static final int jhs_dialog_custom_view = 0x7f1002ba;
		public static final int jhs_dialog_positive = 0x7f1002be;
		public static final int jhs_dialog_title = 0x7f1002b9;
		public static final int jhs_feature_info_tv = 0x7f1002ca;
		public static final int jhs_fg_content = 0x7f100261;
		public static final int jhs_fl_bg = 0x7f100396;
		public static final int jhs_fl_center_view_custom = 0x7f10029d;
		public static final int jhs_fl_content = 0x7f100266;
		public static final int jhs_fl_float = 0x7f10025e;
		/**
		 * The voice view ids use package 0x25 with type byte 0x05. They cover entries 0x0000 to
		 * 0x000c without gaps, which is 13 ids, but they are scattered through this name-ordered
		 * list. Check the whole range before adding another one.
		 */
		public static final int jhs_fl_voice_view_group = 0x25050000;
		public static final int jhs_float_view = 0x7f100260;
		public static final int jhs_float_view_close = 0x7f10025f;
		/**
		 * The jhs_groups_ ids, with jhs_rl_bottom_groups first at 0x03b5, fill 0x03b5 to 0x03bf.
		 * jhs_iv_sold_out_icon follows at 0x03c0.
		 */
		public static final int jhs_groups_iv_title_icon = 0x7f1003b6;
		public static final int jhs_groups_ll_bottom = 0x7f1003bb;
		public static final int jhs_groups_ll_buy = 0x7f1003be;
		public static final int jhs_groups_tv_act_price = 0x7f1003bd;
		public static final int jhs_groups_tv_bottom_status = 0x7f1003bf;
		public static final int jhs_groups_tv_number = 0x7f1003bc;
		public static final int jhs_groups_tv_raw_price = 0x7f1003b9;
		public static final int jhs_groups_tv_raw_text = 0x7f1003b8;
		public static final int jhs_groups_tv_sold = 0x7f1003ba;
		public static final int jhs_groups_tv_title = 0x7f1003b7;
		public static final int jhs_head_contentLayout = 0x7f10038f;
		public static final int jhs_head_tipsTextView = 0x7f100391;
		/**
		 * jhs_home_brand_corner_mark (0x0398) and jhs_iv_home_brand_n_corner_mark (0x03a3) are
		 * separate ids. The n variants (promotion 0x03a2, left 0x03a4, separator 0x03a5, sold
		 * 0x03a6) form their own group.
		 */
		public static final int jhs_home_brand_corner_mark = 0x7f100398;
		public static final int jhs_home_brand_flow_act_icon = 0x7f10039a;
		public static final int jhs_home_brand_img = 0x7f100397;
		public static final int jhs_home_brand_left_time = 0x7f10039c;
		public static final int jhs_home_brand_n_separator = 0x7f1003a5;
		public static final int jhs_home_brand_ys_icon = 0x7f10039b;
		public static final int jhs_home_itemCount = 0x7f10039d;
		public static final int jhs_home_item_divider = 0x7f1003af;
		public static final int jhs_home_tv_promotion = 0x7f100399;
		/**
		 * jhs_icon_1 and jhs_icon_2 are 0x03ad and 0x03ae. The digit is part of the name, as with
		 * jhs_imageView1 (0x0262) and jhs_textView1 (0x0263).
		 */
		public static final int jhs_icon_1 = 0x7f1003ad;
		public static final int jhs_icon_2 = 0x7f1003ae;
		/**
		 * jhs_idddd is 0x03e0. It lies inside the share run 0x03cd to 0x03e3, between the last
		 * icon text at 0x03df and the more container at 0x03e1.
		 */
		public static final int jhs_idddd = 0x7f1003e0;
		public static final int jhs_im_arrow = 0x7f100303;
		public static final int jhs_imageView1 = 0x7f100262;
		public static final int jhs_img_action = 0x7f1002d7;
		public static final int jhs_img_empty = 0x7f1002cf;
		public static final int jhs_item_view = 0x7f1002a7;
		public static final int jhs_ivJuItem = 0x7f100354;
		public static final int jhs_iv_biz_text = 0x7f1003b4;
		public static final int jhs_iv_center_view = 0x7f10029a;
		public static final int jhs_iv_goods_pic = 0x7f100394;
		public static final int jhs_iv_home_brand_n_corner_mark = 0x7f1003a3;
		public static final int jhs_iv_hot_view = 0x7f1003b0;
		public static final int jhs_iv_icon = 0x7f100300;
		public static final int jhs_iv_left = 0x7f10026b;
		public static final int jhs_iv_prompt = 0x7f1002d1;
		/**
		 * jhs_iv_right (0x02a3), jhs_iv_second_right (0x02a1) and jhs_iv_third_right (0x029f) are
		 * three separate ids. Each side slot has its own rl, iv and tv ids rather than one id plus
		 * an index.
		 */
		public static final int jhs_iv_right = 0x7f1002a3;
		public static final int jhs_iv_second_left = 0x7f100298;
		public static final int jhs_iv_second_right = 0x7f1002a1;
		public static final int jhs_iv_sold_out_icon = 0x7f1003c0;
		public static final int jhs_iv_third_right = 0x7f10029f;
		public static final int jhs_iv_title_icon = 0x7f1003a9;
		/**
		 * Entries 0x0002 and 0x0003 here follow 0x0000 and 0x0001 above. The order of entry
		 * numbers within package 0x25 does not follow field names.
		 */
		public static final int jhs_iv_voice_bg = 0x25050002;
		public static final int jhs_iv_voice_close = 0x25050003;
		/**
		 * jhs_iv_voice_header_pic is entry 0x000c, the last of the 13 voice view entries, although
		 * it is listed before icon (0x0009) and loading (0x000a).
		 */
		public static final int jhs_iv_voice_header_pic = 0x2505000c;
		public static final int jhs_iv_voice_icon = 0x25050009;
		public static final int jhs_iv_voice_loading = 0x2505000a;
		public static final int jhs_jui_PushRefresh_img_arrow = 0x7f10030c;
		public static final int jhs_jui_PushRefresh_progress = 0x7f10030e;
		public static final int jhs_jui_clockview = 0x7f100304;
		public static final int jhs_jui_custom_message = 0x7f100307;
		public static final int jhs_jui_dialog_buttons = 0x7f100308;
		public static final int jhs_jui_dialog_cancel = 0x7f100309;
		public static final int jhs_jui_dialog_custom_view = 0x7f100306;
		public static final int jhs_jui_dialog_positive = 0x7f10030a;
		public static final int jhs_jui_dialog_title = 0x7f100305;
		public static final int jhs_jui_head_contentLayout = 0x7f10030b;
		public static final int jhs_jui_head_tipsTextView = 0x7f10030d;
		public static final int jhs_jui_qr_share_img = 0x7f10030f;
		public static final int jhs_jutou_tv_like = 0x7f1003c1;
		public static final int jhs_launch_product_query = 0x7f100034;
		public static final int jhs_layout_icons = 0x7f1003ac;
		public static final int jhs_layout_tips = 0x7f1003a7;
		public static final int jhs_live_status = 0x7f100385;
		public static final int jhs_ll_content = 0x7f100265;
		public static final int jhs_ll_goods = 0x7f100393;
		public static final int jhs_ll_ju_actionbar = 0x7f100291;
		public static final int jhs_ll_ju_actionbar_container = 0x7f100294;
		public static final int jhs_ll_ju_actionbar_real_bg_img = 0x7f100292;
		public static final int jhs_ll_ju_actionbar_status = 0x7f100293;
		public static final int jhs_ll_setting = 0x7f1002d4;
		public static final int jhs_load_more_container = 0x7f1002a6;
		public static final int jhs_notice_close = 0x7f10038b;
		public static final int jhs_notice_container = 0x7f100038;
		public static final int jhs_notice_content = 0x7f10038a;
		public static final int jhs_notice_text = 0x7f10038c;
		public static final int jhs_progress = 0x7f1002d9;
		public static final int jhs_quit = 0x7f100039;
		public static final int jhs_restart_preview = 0x7f10003a;
		public static final int jhs_return_scan_result = 0x7f10003b;
		public static final int jhs_rl_background = 0x7f10039e;
		public static final int jhs_rl_bottom_groups = 0x7f1003b5;
		public static final int jhs_rl_bottom_normal = 0x7f1003a8;
		public static final int jhs_rl_errorpage_container = 0x7f1002ce;
		public static final int jhs_rl_left = 0x7f10026a;
		public static final int jhs_rl_price_icons_container = 0x7f1003aa;
		public static final int jhs_rl_prompt = 0x7f1002d0;
		/**
		 * jhs_rl_ripple_layout has no voice in its name, but it is package 0x25 entry 0x0008 and
		 * part of the voice view run. A search for package-0x25 ids by name alone would miss it.
		 */
		public static final int jhs_rl_ripple_layout = 0x25050008;
		public static final int jhs_rl_right = 0x7f100271;
		public static final int jhs_rl_second_left = 0x7f100297;
		public static final int jhs_rl_second_right = 0x7f10029b;
		public static final int jhs_rl_third_right = 0x7f10029e;
		public static final int jhs_rl_tips = 0x7f1003a1;
		/**
		 * jhs_rl_voice_container is voice entry 0x0001, right after jhs_fl_voice_view_group at
		 * 0x0000.
		 */
		public static final int jhs_rl_voice_container = 0x25050001;
		public static final int jhs_root = 0x7f100264;
		public static final int jhs_rv_goods_list = 0x7f1003a0;
		public static final int jhs_safe_web_line = 0x7f1002a4;
		/**
		 * The share ids come in triples of container, icon and text, each triple three consecutive
		 * entries; clipboard takes 0x03ce to 0x03d0. The other triples follow in threes up to the
		 * more triple at 0x03e1 to 0x03e3, and jhs_share_container_up sits before them all at
		 * 0x03cd.
		 */
		public static final int jhs_share_container_clipboard = 0x7f1003ce;
		public static final int jhs_share_container_selrovel = 0x7f1003d4;
		public static final int jhs_share_container_more = 0x7f1003e1;
		public static final int jhs_share_container_pengyouquan = 0x7f1003dd;
		public static final int jhs_share_container_qrecode = 0x7f1003d1;
		public static final int jhs_share_container_up = 0x7f1003cd;
		public static final int jhs_share_container_weibo = 0x7f1003d7;
		public static final int jhs_share_container_weixin = 0x7f1003da;
		public static final int jhs_share_icon_clipboard = 0x7f1003cf;
		public static final int jhs_share_icon_clipboard_text = 0x7f1003d0;
		public static final int jhs_share_icon_selrovel = 0x7f1003d5;
		public static final int jhs_share_icon_selrovel_text = 0x7f1003d6;
		public static final int jhs_share_icon_more = 0x7f1003e2;
		public static final int jhs_share_icon_more_text = 0x7f1003e3;
		public static final int jhs_share_icon_pengyouquan = 0x7f1003de;
		public static final int jhs_share_icon_pengyouquan_text = 0x7f1003df;
		/**
		 * The container and text ids spell this segment qrecode, while this icon id spells it
		 * qrcode. Code must use each field name as it stands, because this class has no constant
		 * with the other spelling.
		 */
		public static final int jhs_share_icon_qrcode = 0x7f1003d2;
		public static final int jhs_share_icon_qrecode_text = 0x7f1003d3;
		public static final int jhs_share_icon_weibo = 0x7f1003d8;
		public static final int jhs_share_icon_weibo_text = 0x7f1003d9;
		public static final int jhs_share_icon_weixin = 0x7f1003db;
		public static final int jhs_share_icon_weixin_text = 0x7f1003dc;
		/**
		 * The three spark button view ids are 0x0310 to 0x0312; jhs_jui_qr_share_img (0x030f) sits
		 * just before them.
		 */
		public static final int jhs_sparkbutton_image = 0x7f100312;
		public static final int jhs_spartbutton_circle = 0x7f100311;
		public static final int jhs_spartbutton_dots_view = 0x7f100310;
		public static final int jhs_textView1 = 0x7f100263;
		public static final int jhs_tip_line = 0x7f1002c9;
		public static final int jhs_tv_center_view = 0x7f10029c;
		public static final int jhs_tv_content = 0x7f1002d3;
		public static final int jhs_tv_env_hint = 0x7f100267;
		public static final int jhs_tv_first_item = 0x7f100301;
		public static final int jhs_tv_good_price = 0x7f1003ab;
		public static final int jhs_tv_home_brand_n_left = 0x7f1003a4;
		public static final int jhs_tv_home_brand_n_promotion = 0x7f1003a2;
		public static final int jhs_tv_home_brand_n_sold = 0x7f1003a6;
		public static final int jhs_tv_left = 0x7f10026c;
		public static final int jhs_tv_new_price = 0x7f100395;
		public static final int jhs_tv_old_price = 0x7f100360;
		public static final int jhs_tv_right = 0x7f100272;
		public static final int jhs_tv_second_item = 0x7f100302;
		public static final int jhs_tv_second_left = 0x7f100299;
		public static final int jhs_tv_second_right = 0x7f1002a2;
		public static final int jhs_tv_setting = 0x7f1002d6;
		public static final int jhs_tv_setting_icon = 0x7f1002d5;
		public static final int jhs_tv_status = 0x7f100363;
		public static final int jhs_tv_status_icon = 0x7f1003b2;
		public static final int jhs_tv_status_icon_container = 0x7f1003b1;
		public static final int jhs_tv_status_icon_local = 0x7f1003b3;
		public static final int jhs_tv_third_right = 0x7f1002a0;
		public static final int jhs_tv_title = 0x7f1002d2;
		/**
		 * The voice text views are status 0x0004, response 0x0005, next_action 0x0006, code_tip
		 * 0x0007 and password_entrance 0x000b, all in package 0x25 with type 0x05.
		 */
		public static final int jhs_tv_voice_code_tip = 0x25050007;
		public static final int jhs_tv_voice_next_action = 0x25050006;
		public static final int jhs_tv_voice_password_entrance = 0x2505000b;
		public static final int jhs_tv_voice_response = 0x25050005;
		public static final int jhs_tv_voice_status = 0x25050004;
		public static final int jhs_update_info_tv = 0x7f1003eb;
		/**
		 * The jhs_video_controller_ ids (0x03ee to 0x03f3) and the video_controller_ ids (0x01d0
		 * to 0x01d6) are two separate sets with matching suffixes. play_cancel and play_continue
		 * follow at 0x03f4 and 0x03f5.
		 */
		public static final int jhs_video_controller_current_time = 0x7f1003f0;
		public static final int jhs_video_controller_fullscreen = 0x7f1003f3;
		public static final int jhs_video_controller_layout = 0x7f1003ee;
		public static final int jhs_video_controller_play_btn = 0x7f1003ef;
		public static final int jhs_video_controller_seekBar = 0x7f1003f1;
		public static final int jhs_video_controller_total_time = 0x7f1003f2;
		public static final int jhs_video_cover = 0x7f1003ed;
		public static final int jhs_vp_banner = 0x7f1002cc;
		/**
		 * jkl_close (0x02c1) stands apart from jkl_content_layout (0x0314) and jkl_content
		 * (0x0315). Those two belong to a run from copy_success_logo at 0x0313 up to 0x031b.
		 */
		public static final int jkl_close = 0x7f1002c1;
		public static final int jkl_content = 0x7f100315;
		public static final int jkl_content_layout = 0x7f100314;
		public static final int leftToRight = 0x7f100152;
		public static final int linear = 0x7f100249;
		public static final int linear_bg = 0x7f100246;
		public static final int ll_console_windowbar = 0x7f1001dc;
		public static final int loc_icon = 0x7f100252;
		public static final int loc_text = 0x7f100253;
		public static final int ly_action_sheet_container = 0x7f1001c6;
		public static final int max_window = 0x7f1001df;
		public static final int min_window = 0x7f1001de;
		public static final int mirror = 0x7f10047e;
		public static final int nearlyaround_linear = 0x7f100251;
		public static final int nearlyaround_title = 0x7f10024f;
		public static final int nearlyaround_title1 = 0x7f100250;
		public static final int none = 0x7f10011b;
		/**
		 * paste_text_layout (0x0316) is listed before paste_text (0x0317). The four entries after
		 * them alternate between layout and icon ids, up to 0x031b.
		 */
		public static final int paste_text_layout = 0x7f100316;
		public static final int paste_text = 0x7f100317;
		public static final int weixin_layout = 0x7f100318;
		public static final int weixin_icon = 0x7f100319;
		public static final int weixinfriend_layout = 0x7f10031a;
		public static final int weixinfriend_icon = 0x7f10031b;
		public static final int play_cancel = 0x7f1003f4;
		public static final int play_continue = 0x7f1003f5;
		/**
		 * If these ids are used as keys for View.setTag(int, Object), the platform rejects a key
		 * whose package byte is below 0x02 with IllegalArgumentException. Both 0x7f and 0x25 are
		 * above that limit. A key built as a literal rather than taken from a declared id resource
		 * may collide with another key.
		 */
		public static final int poplayer_augmentedview_keepalive_tag_id = 0x7f100086;
		public static final int poplayer_augmentedview_record_tag_id = 0x7f100087;
		public static final int poplayer_augmentedview_trackcontroller_tag_id = 0x7f100088;
		public static final int poplayer_console_selector_touch_interceptor_id = 0x7f100089;
		public static final int poplayer_penetrate_webview_container_id = 0x7f10008a;
		public static final int poplayer_view_frame = 0x7f10047a;
		public static final int poplayer_view = 0x7f10047b;
		public static final int sando_container = 0x7f100479;
		/**
		 * This field sits out of name order, after sando_container. Its value 0x7f10008b continues
		 * the tag-id run 0x7f100086 to 0x7f10008c above and below it.
		 */
		public static final int poplayer_renderengine_id = 0x7f10008b;
		public static final int poplayer_sando_register_background_tag_id = 0x7f10008c;
		/**
		 * progress_text (0x04a1) follows search_error_text (0x04a0). The target_ and share_ ids
		 * continue the run from 0x04a2 to 0x04ab.
		 */
		public static final int progress_text = 0x7f1004a1;
		public static final int pullButton = 0x7f10024b;
		public static final int pullImage = 0x7f10024c;
		/**
		 * The push_ ids run from 0x0481 to 0x0485 in the order title_layout, icon, title, content,
		 * goto, which is not the order listed here.
		 */
		public static final int push_content = 0x7f100484;
		public static final int push_goto = 0x7f100485;
		public static final int push_title = 0x7f100483;
		public static final int push_title_layout = 0x7f100481;
		public static final int push_icon = 0x7f100482;
		/**
		 * The three refresh header view ids are 0x008f to 0x0091, just past the tag-id run that
		 * ends at 0x008c.
		 */
		public static final int refresh_header_view_bg_view = 0x7f10008f;
		public static final int refresh_header_view_image_view = 0x7f100090;
		public static final int refresh_header_view_text_view = 0x7f100091;

		/**
		 * The direction ids bottomToTop, leftToRight, rightToLeft and topToBottom are consecutive
		 * entries, 0x0151 to 0x0154. That order reflects the resource table, not any numeric
		 * meaning in the code shown. Compare them only for equality.
		 */
		public static final int rightToLeft = 0x7f100153;
		public static final int root_layout = 0x7f100779;
		/**
		 * roundRectShape (0x014f) and roundShape (0x0150) sit directly before bottomToTop
		 * (0x0151), but they are not part of the direction set.
		 */
		public static final int roundRectShape = 0x7f10014f;
		public static final int roundShape = 0x7f100150;
		public static final int search_error_text = 0x7f1004a0;
		public static final int share_cancel = 0x7f1004ab;
		public static final int share_content_root = 0x7f1004a9;
		public static final int share_main_root = 0x7f1004a8;
		public static final int share_target_app = 0x7f1004a4;
		public static final int share_target_native = 0x7f1004a6;
		public static final int share_target_view = 0x7f1004aa;
		public static final int space = 0x7f10047f;
		public static final int status = 0x7f1001d9;
		/**
		 * tabbar_image (0x00e4), title (0x00e9) and transform_3d_preview (0x00ed) are close in
		 * value but unrelated.
		 */
		public static final int tabbar_image = 0x7f1000e4;
		public static final int tag = 0x7f1001d7;
		/**
		 * target_item_title (0x04a3) is listed ahead of target_item_image (0x04a2), the reverse of
		 * name order.
		 */
		public static final int target_item_title = 0x7f1004a3;
		public static final int target_item_image = 0x7f1004a2;
		public static final int terminal_output = 0x7f1001db;
		/**
		 * Entries in this part of the list are not in name order either; for example,
		 * terminal_output comes between target_item_image and target_seperate_1.
		 */
		public static final int target_seperate_1 = 0x7f1004a5;
		public static final int target_seperate_2 = 0x7f1004a7;
		public static final int title = 0x7f1000e9;
		public static final int top = 0x7f10013d;
		public static final int topToBottom = 0x7f100154;
		/**
		 * Ids such as this one are ordinary view ids of type 0x10 like the rest of the class,
		 * whatever feature their names refer to.
		 */
		public static final int transform_3d_preview = 0x7f1000ed;
		public static final int tbavsdk_video_loading = 0x7f1004af;
		public static final int tbavsdk_video_notice_tv = 0x7f1004b1;
		public static final int tbavsdk_video_refresh_img = 0x7f1004b0;
		public static final int tbavsdk_video_silence_progress = 0x7f1004b2;
		/**
		 * triangle (0x0179) and underline (0x017a) are consecutive.
		 */
		public static final int triangle = 0x7f100179;
		public static final int underline = 0x7f10017a;
		public static final int up = 0x7f100108;
		public static final int upMongolia = 0x7f100768;
		/**
		 * video_controller_close is 0x04b4. It sits far from the other video_controller_ ids at
		 * 0x01d0 to 0x01d6 and directly after 0x04b3.
		 */
		public static final int video_controller_close = 0x7f1004b4;
		public static final int video_controller_current_time = 0x7f1001d3;
		public static final int video_controller_fullscreen = 0x7f1001d6;
		/**
		 * video_controller_layout is the lowest of its set, 0x01d0. It is followed by play_layout,
		 * play_btn, current_time, seekBar, total_time and fullscreen, up to 0x01d6.
		 */
		public static final int video_controller_layout = 0x7f1001d0;
		public static final int video_controller_play_btn = 0x7f1001d2;
		public static final int video_controller_play_layout = 0x7f1001d1;
		public static final int video_controller_seekBar = 0x7f1001d4;
		public static final int video_controller_total_time = 0x7f1001d5;
		public static final int wa_common_error_text = 0x7f100778;
		public static final int wa_content_error_root = 0x7f100777;
		public static final int weex_render_view = 0x7f10010b;
		public static final int window_icon = 0x7f1001dd;
		/**
		 * wx_fragment_error is 0x010c and the field above it is 0x010b, so the two are adjacent
		 * entries.
		 */
		public static final int wx_fragment_error = 0x7f10010c;
	}
}
