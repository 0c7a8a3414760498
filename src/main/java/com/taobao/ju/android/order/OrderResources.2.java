/*
 * Holds a flat table of named int values, grouped in the nested StringIds class, that other code
 * reads by field name; nothing here computes or changes a value. Most fields get their value in
 * their own declaration, so each is a compile-time constant that the Java compiler copies as a
 * literal into every class that reads it. Ten fields are blank finals that receive their values in
 * the static initializer at the end, so reading one of them goes through the field at run time and
 * first triggers StringIds' class initialization. The only shared state is these static fields,
 * and none of them changes after initialization.
 */
package com.taobao.ju.android.order;

/**
 * Serves only as an enclosing namespace for StringIds and declares no members of its own; because
 * no constructor is written, the compiler supplies a public no-argument one, so instances can be
 * created but carry no state.
 */
public final class OrderResources {

	/**
	 * Maps each name to a single int; the class itself does not check that values are distinct or
	 * that they correspond to anything outside this code, so keeping them unique is up to whoever
	 * edits it. Each lookup is a plain static field read, and only the ten blank-final fields cost
	 * a class-initialization check on first use.
	 */
	public static final class StringIds {

		/**
		 * Initialized inline, so it is a constant variable: a caller compiled against it stores
		 * the literal 2131296622 in its own bytecode. Changing the number here therefore has no
		 * effect on such a caller until that caller is recompiled too.
		 */
		public static final int zh_helper_url = 2131296622;

		/**
		 * Declared final with no initializer, so Java requires exactly one assignment to it in the
		 * static block below; removing that assignment or adding a second one is a compile error.
		 * Because it is not a constant variable, it cannot be used as a case label in a switch
		 * statement, and every read fetches the field instead of an inlined literal. The nine
		 * fields declared after it, down to order_search, follow the same rule.
		 */
		public static final int my_order;

		public static final int order_cancel_dialog_title;

		public static final int order_detail;

		/**
		 * Its value, 2131297431, comes from the static block. It is declared in a different
		 * position from where it is assigned, which is harmless because no assignment in that
		 * block reads another field.
		 */
		public static final int order_list_batch_pay_max_limit_tips;

		public static final int order_leave;

		public static final int order_no_op;

		public static final int order_no_data;

		/**
		 * Declared among the order_ fields, but the static block assigns it 2131297411, the
		 * second-smallest of the ten values set there, because assignments there follow
		 * alphabetical order, not declaration order.
		 */
		public static final int net_error_tips;

		public static final int order_call_phone_unavailable_tip;

		/**
		 * The last blank final; it receives 2131297441, the largest of the ten static-block
		 * values. All ten lie between zh_helper_url's 2131296622 and uik_icon_down_light's
		 * 2131297947, so none collides with an inline value.
		 */
		public static final int order_search;

		/**
		 * Starts a run of inline constants in which each field's value is one more than the one
		 * before, up to update_notification_start. The check is 2131298319 − 2131297947 = 372, and
		 * the run holds 373 fields. So a field's value follows from its position: the tenth field,
		 * uik_icon_evaluate, is 2131297947 + 9 = 2131297956. Inserting or moving a field inside
		 * the run without renumbering would break that pattern, though nothing in this class
		 * relies on it.
		 */
		public static final int uik_icon_down_light = 2131297947;

		public static final int uik_icon_dress = 2131297948;

		public static final int uik_icon_edit = 2131297949;

		public static final int uik_icon_edit_light = 2131297950;

		public static final int uik_icon_emoji = 2131297951;

		public static final int uik_icon_emoji_add = 2131297952;

		public static final int uik_icon_emoji_fill = 2131297953;

		public static final int uik_icon_emoji_flash_fill = 2131297954;

		public static final int uik_icon_emoji_light = 2131297955;

		public static final int uik_icon_evaluate = 2131297956;

		public static final int uik_icon_evaluate_fill = 2131297957;

		public static final int uik_icon_exit = 2131297958;

		public static final int uik_icon_explore = 2131297959;

		public static final int uik_icon_explore_fill = 2131297960;

		public static final int uik_icon_expressman = 2131297961;

		public static final int uik_icon_favor = 2131297962;

		public static final int uik_icon_favor_fill = 2131297963;

		public static final int uik_icon_favor_fill_light = 2131297964;

		public static final int uik_icon_favor_light = 2131297965;

		public static final int uik_icon_female = 2131297966;

		public static final int uik_icon_file = 2131297967;

		public static final int uik_icon_filter = 2131297968;

		public static final int uik_icon_flash_light_close = 2131297969;

		public static final int uik_icon_flash_light_open = 2131297970;

		public static final int uik_icon_flashbuy = 2131297971;

		public static final int uik_icon_flashbuy_fill = 2131297972;

		public static final int uik_icon_focus = 2131297973;

		public static final int uik_icon_fold = 2131297974;

		public static final int uik_icon_footprint = 2131297975;

		public static final int uik_icon_form = 2131297976;

		public static final int uik_icon_form_favor_light = 2131297977;

		public static final int uik_icon_form_fill = 2131297978;

		public static final int uik_icon_form_fill_light = 2131297979;

		public static final int uik_icon_form_light = 2131297980;

		public static final int uik_icon_forward = 2131297981;

		public static final int uik_icon_forward_fill = 2131297982;

		public static final int uik_icon_friend = 2131297983;

		public static final int uik_icon_friend_add = 2131297984;

		public static final int uik_icon_friend_add_fill = 2131297985;

		public static final int uik_icon_friend_add_light = 2131297986;

		public static final int uik_icon_friend_famous = 2131297987;

		public static final int uik_icon_friend_favor = 2131297988;

		public static final int uik_icon_friend_fill = 2131297989;

		public static final int uik_icon_friend_light = 2131297990;

		public static final int uik_icon_friend_settings_light = 2131297991;

		public static final int uik_icon_full = 2131297992;

		public static final int uik_icon_furniture = 2131297993;

		public static final int uik_icon_game = 2131297994;

		public static final int uik_icon_global = 2131297995;

		public static final int uik_icon_global_light = 2131297996;

		public static final int uik_icon_goods = 2131297997;

		public static final int uik_icon_goods_favor = 2131297998;

		public static final int uik_icon_goods_favor_light = 2131297999;

		/**
		 * The step of one carries across the thousands boundary here: the previous field is
		 * 2131297999 and this one is 2131298000.
		 */
		public static final int uik_icon_goods_fill = 2131298000;

		public static final int uik_icon_goods_hot_fill = 2131298001;

		public static final int uik_icon_goods_light = 2131298002;

		public static final int uik_icon_goods_new = 2131298003;

		public static final int uik_icon_goods_new_fill = 2131298004;

		public static final int uik_icon_goods_new_fill_light = 2131298005;

		public static final int uik_icon_goods_new_light = 2131298006;

		public static final int uik_icon_group = 2131298007;

		public static final int uik_icon_group_fill = 2131298008;

		public static final int uik_icon_group_fill_light = 2131298009;

		public static final int uik_icon_group_light = 2131298010;

		public static final int uik_icon_haodian = 2131298011;

		public static final int uik_icon_home = 2131298012;

		public static final int uik_icon_home_fill = 2131298013;

		public static final int uik_icon_home_fill_light = 2131298014;

		public static final int uik_icon_home_light = 2131298015;

		public static final int uik_icon_hot = 2131298016;

		public static final int uik_icon_hot_fill = 2131298017;

		public static final int uik_icon_hot_light = 2131298018;

		public static final int uik_icon_hua = 2131298019;

		public static final int uik_icon_info = 2131298020;

		public static final int uik_icon_info_fill = 2131298021;

		public static final int uik_icon_ju = 2131298022;

		public static final int uik_icon_juhuasuan = 2131298023;

		public static final int uik_icon_keyboard = 2131298024;

		public static final int uik_icon_keyboard_light = 2131298025;

		public static final int uik_icon_light = 2131298026;

		public static final int uik_icon_light_auto = 2131298027;

		public static final int uik_icon_light_fill = 2131298028;

		public static final int uik_icon_light_forbid = 2131298029;

		public static final int uik_icon_like = 2131298030;

		public static final int uik_icon_like_fill = 2131298031;

		public static final int uik_icon_link = 2131298032;

		public static final int uik_icon_list = 2131298033;

		public static final int uik_icon_living = 2131298034;

		public static final int uik_icon_loading = 2131298035;

		public static final int uik_icon_location = 2131298036;

		public static final int uik_icon_location_fill = 2131298037;

		public static final int uik_icon_location_light = 2131298038;

		public static final int uik_icon_lock = 2131298039;

		public static final int uik_icon_magic = 2131298040;

		public static final int uik_icon_mail = 2131298041;

		public static final int uik_icon_male = 2131298042;

		public static final int uik_icon_mao = 2131298043;

		public static final int uik_icon_mark = 2131298044;

		public static final int uik_icon_mark_fill = 2131298045;

		public static final int uik_icon_medal = 2131298046;

		public static final int uik_icon_medal_fill = 2131298047;

		public static final int uik_icon_medal_fill_light = 2131298048;

		public static final int uik_icon_medal_light = 2131298049;

		public static final int uik_icon_message = 2131298050;

		public static final int uik_icon_message_fill = 2131298051;

		public static final int uik_icon_message_fill_light = 2131298052;

		public static final int uik_icon_message_light = 2131298053;

		public static final int uik_icon_mobile = 2131298054;

		public static final int uik_icon_mobile_fill = 2131298055;

		public static final int uik_icon_mobile_taobao = 2131298056;

		public static final int uik_icon_money_bag = 2131298057;

		public static final int uik_icon_money_bag_fill = 2131298058;

		public static final int uik_icon_more = 2131298059;

		public static final int uik_icon_more_android_light = 2131298060;

		public static final int uik_icon_more_light = 2131298061;

		public static final int uik_icon_move = 2131298062;

		public static final int uik_icon_music_fill = 2131298063;

		public static final int uik_icon_music_forbid_fill = 2131298064;

		public static final int uik_icon_my = 2131298065;

		public static final int uik_icon_my_fill = 2131298066;

		public static final int uik_icon_my_fill_light = 2131298067;

		public static final int uik_icon_my_light = 2131298068;

		public static final int uik_icon_new = 2131298069;

		public static final int uik_icon_new_fill = 2131298070;

		public static final int uik_icon_news = 2131298071;

		public static final int uik_icon_news_fill = 2131298072;

		public static final int uik_icon_news_fill_light = 2131298073;

		public static final int uik_icon_news_hot = 2131298074;

		public static final int uik_icon_news_hot_fill = 2131298075;

		public static final int uik_icon_news_hot_fill_light = 2131298076;

		public static final int uik_icon_news_hot_light = 2131298077;

		public static final int uik_icon_news_light = 2131298078;

		public static final int uik_icon_notice = 2131298079;

		public static final int uik_icon_notice_fill = 2131298080;

		public static final int uik_icon_notice_forbid_fill = 2131298081;

		public static final int uik_icon_notification = 2131298082;

		public static final int uik_icon_notification_fill = 2131298083;

		public static final int uik_icon_notification_forbid_fill = 2131298084;

		public static final int uik_icon_oppose_fill_light = 2131298085;

		public static final int uik_icon_oppose_light = 2131298086;

		public static final int uik_icon_order = 2131298087;

		public static final int uik_icon_paint = 2131298088;

		public static final int uik_icon_paint_fill = 2131298089;

		public static final int uik_icon_pay = 2131298090;

		public static final int uik_icon_people = 2131298091;

		public static final int uik_icon_people_fill = 2131298092;

		public static final int uik_icon_people_list = 2131298093;

		public static final int uik_icon_people_list_light = 2131298094;

		public static final int uik_icon_phone = 2131298095;

		public static final int uik_icon_phone_light = 2131298096;

		public static final int uik_icon_pic = 2131298097;

		public static final int uik_icon_pic_fill = 2131298098;

		public static final int uik_icon_pic_light = 2131298099;

		public static final int uik_icon_pick = 2131298100;

		public static final int uik_icon_play_fill = 2131298101;

		public static final int uik_icon_post = 2131298102;

		public static final int uik_icon_present = 2131298103;

		public static final int uik_icon_present_fill = 2131298104;

		public static final int uik_icon_profile = 2131298105;

		public static final int uik_icon_profile_fill = 2131298106;

		public static final int uik_icon_profile_light = 2131298107;

		public static final int uik_icon_pull_down = 2131298108;

		public static final int uik_icon_pull_left = 2131298109;

		public static final int uik_icon_pull_right = 2131298110;

		public static final int uik_icon_pull_up = 2131298111;

		public static final int uik_icon_punch = 2131298112;

		public static final int uik_icon_punch_light = 2131298113;

		public static final int uik_icon_qi = 2131298114;

		public static final int uik_icon_qiang = 2131298115;

		public static final int uik_icon_qr_code = 2131298116;

		public static final int uik_icon_qr_code_light = 2131298117;

		public static final int uik_icon_question = 2131298118;

		public static final int uik_icon_question_fill = 2131298119;

		public static final int uik_icon_radio = 2131298120;

		public static final int uik_icon_radio_box_fill = 2131298121;

		public static final int uik_icon_rank = 2131298122;

		public static final int uik_icon_rank_fill = 2131298123;

		public static final int uik_icon_read = 2131298124;

		public static final int uik_icon_recharge = 2131298125;

		public static final int uik_icon_recharge_fill = 2131298126;

		public static final int uik_icon_record = 2131298127;

		public static final int uik_icon_record_fill = 2131298128;

		public static final int uik_icon_record_light = 2131298129;

		public static final int uik_icon_redpacket = 2131298130;

		public static final int uik_icon_redpacket_fill = 2131298131;

		public static final int uik_icon_refresh = 2131298132;

		public static final int uik_icon_refresh_light = 2131298133;

		public static final int uik_icon_refund = 2131298134;

		public static final int uik_icon_remind = 2131298135;

		public static final int uik_icon_repair = 2131298136;

		public static final int uik_icon_repair_fill = 2131298137;

		public static final int uik_icon_repeal = 2131298138;

		public static final int uik_icon_reward = 2131298139;

		public static final int uik_icon_reward_fill = 2131298140;

		public static final int uik_icon_right = 2131298141;

		public static final int uik_icon_rob = 2131298142;

		public static final int uik_icon_rob_fill = 2131298143;

		/**
		 * Begins the uik_icon_round_ group at 2131298144. The group ends with
		 * uik_icon_round_transfer_fill at 2131298182, which is 39 values for 39 fields, still in
		 * steps of one.
		 */
		public static final int uik_icon_round = 2131298144;

		public static final int uik_icon_round_add = 2131298145;

		public static final int uik_icon_round_add_fill = 2131298146;

		public static final int uik_icon_round_add_light = 2131298147;

		public static final int uik_icon_round_check = 2131298148;

		public static final int uik_icon_round_check_fill = 2131298149;

		public static final int uik_icon_round_close = 2131298150;

		public static final int uik_icon_round_close_fill = 2131298151;

		public static final int uik_icon_round_close_fill_light = 2131298152;

		public static final int uik_icon_round_close_light = 2131298153;

		public static final int uik_icon_round_comment_light = 2131298154;

		public static final int uik_icon_round_crown_fill = 2131298155;

		public static final int uik_icon_round_down = 2131298156;

		public static final int uik_icon_round_down_light = 2131298157;

		public static final int uik_icon_round_favor_fill = 2131298158;

		public static final int uik_icon_round_friend_fill = 2131298159;

		public static final int uik_icon_round_left_fill = 2131298160;

		public static final int uik_icon_round_light_fill = 2131298161;

		public static final int uik_icon_round_like_fill = 2131298162;

		public static final int uik_icon_round_link_fill = 2131298163;

		public static final int uik_icon_round_list_light = 2131298164;

		public static final int uik_icon_round_location_fill = 2131298165;

		public static final int uik_icon_round_menu_fill = 2131298166;

		public static final int uik_icon_round_pay = 2131298167;

		public static final int uik_icon_round_pay_fill = 2131298168;

		public static final int uik_icon_round_people_fill = 2131298169;

		public static final int uik_icon_round_rank_fill = 2131298170;

		public static final int uik_icon_round_record_fill = 2131298171;

		public static final int uik_icon_round_redpacket = 2131298172;

		public static final int uik_icon_round_redpacket_fill = 2131298173;

		public static final int uik_icon_round_right = 2131298174;

		public static final int uik_icon_round_right_fill = 2131298175;

		public static final int uik_icon_round_shop_fill = 2131298176;

		public static final int uik_icon_round_skin_fill = 2131298177;

		public static final int uik_icon_round_text_fill = 2131298178;

		public static final int uik_icon_round_ticket = 2131298179;

		public static final int uik_icon_round_ticket_fill = 2131298180;

		public static final int uik_icon_round_transfer = 2131298181;

		public static final int uik_icon_round_transfer_fill = 2131298182;

		/**
		 * Continues straight after the round_ group: uik_icon_round_transfer_fill is 2131298182
		 * and this field is 2131298183, so the grouping by name prefix leaves no gap in the
		 * numbers.
		 */
		public static final int uik_icon_safe = 2131298183;

		public static final int uik_icon_same = 2131298184;

		public static final int uik_icon_same_fill = 2131298185;

		public static final int uik_icon_scan = 2131298186;

		public static final int uik_icon_scan_light = 2131298187;

		public static final int uik_icon_search = 2131298188;

		public static final int uik_icon_search_light = 2131298189;

		public static final int uik_icon_search_list = 2131298190;

		public static final int uik_icon_search_list_light = 2131298191;

		public static final int uik_icon_selection = 2131298192;

		public static final int uik_icon_selection_fill = 2131298193;

		public static final int uik_icon_send = 2131298194;

		public static final int uik_icon_service = 2131298195;

		public static final int uik_icon_service_fill = 2131298196;

		public static final int uik_icon_service_light = 2131298197;

		public static final int uik_icon_settings = 2131298198;

		public static final int uik_icon_settings_light = 2131298199;

		public static final int uik_icon_shake = 2131298200;

		public static final int uik_icon_share = 2131298201;

		public static final int uik_icon_share_light = 2131298202;

		public static final int uik_icon_shop = 2131298203;

		public static final int uik_icon_shop_fill = 2131298204;

		public static final int uik_icon_shop_light = 2131298205;

		public static final int uik_icon_similar = 2131298206;

		public static final int uik_icon_skin = 2131298207;

		public static final int uik_icon_skin_fill = 2131298208;

		public static final int uik_icon_skin_light = 2131298209;

		public static final int uik_icon_sort = 2131298210;

		public static final int uik_icon_sort_light = 2131298211;

		public static final int uik_icon_sound = 2131298212;

		public static final int uik_icon_sound_light = 2131298213;

		public static final int uik_icon_sponsor = 2131298214;

		public static final int uik_icon_sponsor_fill = 2131298215;

		public static final int uik_icon_sports = 2131298216;

		public static final int uik_icon_square = 2131298217;

		public static final int uik_icon_square_check = 2131298218;

		public static final int uik_icon_square_check_fill = 2131298219;

		public static final int uik_icon_stop = 2131298220;

		public static final int uik_icon_suan = 2131298221;

		public static final int uik_icon_subscription = 2131298222;

		public static final int uik_icon_subscription_light = 2131298223;

		public static final int uik_icon_subtitle_block_light = 2131298224;

		public static final int uik_icon_subtitle_unblock_light = 2131298225;

		public static final int uik_icon_tag = 2131298226;

		public static final int uik_icon_tag_fill = 2131298227;

		public static final int uik_icon_tao = 2131298228;

		public static final int uik_icon_taoqianggou = 2131298229;

		public static final int uik_icon_taoxiaopu = 2131298230;

		public static final int uik_icon_taxi = 2131298231;

		public static final int uik_icon_text = 2131298232;

		public static final int uik_icon_tian = 2131298233;

		public static final int uik_icon_tianmao = 2131298234;

		public static final int uik_icon_ticket = 2131298235;

		public static final int uik_icon_ticket_fill = 2131298236;

		public static final int uik_icon_ticket_money_fill = 2131298237;

		public static final int uik_icon_time = 2131298238;

		public static final int uik_icon_time_fill = 2131298239;

		public static final int uik_icon_tmall = 2131298240;

		public static final int uik_icon_top = 2131298241;

		public static final int uik_icon_triangle_down_fill = 2131298242;

		public static final int uik_icon_triangle_up_fill = 2131298243;

		public static final int uik_icon_unfold = 2131298244;

		public static final int uik_icon_unlock = 2131298245;

		public static final int uik_icon_up_block = 2131298246;

		public static final int uik_icon_upload = 2131298247;

		public static final int uik_icon_upstage = 2131298248;

		public static final int uik_icon_upstage_fill = 2131298249;

		public static final int uik_icon_usefull = 2131298250;

		public static final int uik_icon_usefull_fill = 2131298251;

		public static final int uik_icon_video = 2131298252;

		public static final int uik_icon_video_fill = 2131298253;

		public static final int uik_icon_video_fill_light = 2131298254;

		public static final int uik_icon_video_light = 2131298255;

		public static final int uik_icon_vip = 2131298256;

		public static final int uik_icon_vip_card = 2131298257;

		public static final int uik_icon_vip_code_light = 2131298258;

		public static final int uik_icon_voice = 2131298259;

		public static final int uik_icon_voice_fill = 2131298260;

		public static final int uik_icon_voice_light = 2131298261;

		public static final int uik_icon_wang = 2131298262;

		public static final int uik_icon_wang_fill = 2131298263;

		public static final int uik_icon_wang_light = 2131298264;

		public static final int uik_icon_warn = 2131298265;

		public static final int uik_icon_warn_fill = 2131298266;

		public static final int uik_icon_warn_light = 2131298267;

		public static final int uik_icon_we = 2131298268;

		public static final int uik_icon_we_block = 2131298269;

		public static final int uik_icon_we_fill = 2131298270;

		public static final int uik_icon_we_fill_light = 2131298271;

		public static final int uik_icon_we_light = 2131298272;

		public static final int uik_icon_we_unblock = 2131298273;

		public static final int uik_icon_weibo = 2131298274;

		public static final int uik_icon_wifi = 2131298275;

		public static final int uik_icon_write = 2131298276;

		public static final int uik_icon_write_fill = 2131298277;

		public static final int uik_icon_xiami = 2131298278;

		public static final int uik_icon_xiami_forbid = 2131298279;

		public static final int uik_icon_xiaoheiqun = 2131298280;

		public static final int uik_icon_ye = 2131298281;

		/**
		 * The uik_icon_ prefix ends here without a break in numbering: uik_icon_ye is 2131298281
		 * and this field is 2131298282.
		 */
		public static final int uik_image_load_error = 2131298282;

		public static final int uik_load_more = 2131298283;

		public static final int uik_load_more_finished = 2131298284;

		public static final int uik_loading = 2131298285;

		/**
		 * Starts eight uik_md fields that take 2131298286 through 2131298293 in declaration order.
		 * The mixed-case names are spelled exactly as declared and must be referenced that way.
		 */
		public static final int uik_mdBackLabel = 2131298286;

		public static final int uik_mdCancelLabel = 2131298287;

		public static final int uik_mdChooseLabel = 2131298288;

		public static final int uik_mdCustomLabel = 2131298289;

		public static final int uik_mdDoneLabel = 2131298290;

		public static final int uik_mdErrorLabel = 2131298291;

		public static final int uik_mdPresetsLabel = 2131298292;

		public static final int uik_mdStoragePermError = 2131298293;

		public static final int uik_network_error_subtitle = 2131298294;

		public static final int uik_network_error_title = 2131298295;

		public static final int uik_progressText = 2131298296;

		public static final int uik_pull_to_refresh = 2131298297;

		public static final int uik_refresh_arrow = 2131298298;

		public static final int uik_refresh_finished = 2131298299;

		public static final int uik_refreshing = 2131298300;

		public static final int uik_release_to_load = 2131298301;

		public static final int uik_release_to_refresh = 2131298302;

		public static final int uik_save_image = 2131298303;

		public static final int uik_save_image_fail = 2131298304;

		public static final int uik_save_image_fail_full = 2131298305;

		public static final int uik_save_image_fail_get = 2131298306;

		public static final int uik_save_image_success = 2131298307;

		public static final int uik_see_origin = 2131298308;

		/**
		 * The name prefix changes from uik_ to uikit_, but the numbering continues unchanged at
		 * 2131298309.
		 */
		public static final int uikit_search_text = 2131298309;

		/**
		 * Names are used exactly as declared. A caller must write updata_ for these two fields and
		 * update_ for the ones that follow, and a wrong spelling fails at compile time rather than
		 * resolving to some other value.
		 */
		public static final int updata_lephone_text = 2131298310;

		public static final int updata_shakira_text = 2131298311;

		public static final int update_no_network = 2131298312;

		public static final int update_no_sdcard = 2131298313;

		public static final int update_no_sdcard_space = 2131298314;

		public static final int update_notification_downloading = 2131298315;

		public static final int update_notification_error = 2131298316;

		public static final int update_notification_fail = 2131298317;

		public static final int update_notification_finish = 2131298318;

		/**
		 * Closes the run of steps of one at 2131298319. The fields after it do not continue the
		 * sequence directly.
		 */
		public static final int update_notification_start = 2131298319;

		/**
		 * Breaks the step of one: 2131298320 is skipped, and no field in this class holds that
		 * value.
		 */
		public static final int version = 2131298321;

		/**
		 * Skips three values, 2131298322 through 2131298324, none of which is held by any field
		 * here. Nothing in this class reads or reserves the skipped numbers.
		 */
		public static final int weex_performance_log_switch = 2131298325;

		/**
		 * Steps of one resume here. window_icon through xlistview_header_wuse_text take 2131298326
		 * to 2131298334, which is nine fields for nine values.
		 */
		public static final int window_icon = 2131298326;

		public static final int xlistview_footer_pull_to_next_album = 2131298327;

		public static final int xlistview_footer_release_to_next_album = 2131298328;

		public static final int xlistview_footer_wuse_text = 2131298329;

		public static final int xlistview_header_hint_loading = 2131298330;

		public static final int xlistview_header_no_pre_album = 2131298331;

		public static final int xlistview_header_pull_to_pre_album = 2131298332;

		public static final int xlistview_header_release_to_pre_album = 2131298333;

		/**
		 * The last declared field, holding the largest value in the class, 2131298334. Any field
		 * appended after it that continues the pattern would take 2131298335, but nothing here
		 * enforces that.
		 */
		public static final int xlistview_header_wuse_text = 2131298334;

		static {
			// Runs once, when StringIds is first initialized. Reading an inline constant such as
			// uik_loading does not cause initialization, because the compiler has already copied
			// its literal into the caller, so in practice this block runs on the first read of one
			// of these ten fields. Assignments appear in alphabetical order of name rather than
			// declaration order. That is allowed because each right-hand side is a literal and no
			// assignment depends on another field.
			my_order = 2131297401;
			net_error_tips = 2131297411;
			order_call_phone_unavailable_tip = 2131297425;
			order_cancel_dialog_title = 2131297426;
			order_detail = 2131297427;
			order_leave = 2131297430;
			order_list_batch_pay_max_limit_tips = 2131297431;
			order_no_data = 2131297436;
			order_no_op = 2131297437;
			// The last assignment in the block. Values set here rise with the alphabetical order
			// of the names, from 2131297401 for my_order to 2131297441 for order_search, and all
			// ten are different.
			order_search = 2131297441;
		}
	}
}
