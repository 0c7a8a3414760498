package com.taobao.ju.android;

/**
 * Generated resource identifiers for UI strings and sound resources.
 */
public final class AssembleLoader {

    /**
     * Ids for sound resources. The fields are public static but not final, so they are not
     * compile-time constants. javac never copies their values into calling classes, and every use
     * reads the field when it runs. Any code can assign a new id, and every later read in any
     * class then sees it. For the same reason these fields cannot be used as case labels in a
     * switch, which accepts only constant expressions.
     */
    public static final class SoundResourceIds {
        /**
         * The eight sound ids run from 2131230720 to 2131230727, one apart, in the alphabetical
         * order of their names. All ids here are plain int, so the type does not stop a sound id
         * being passed where a string id is expected. The two groups' ranges do not overlap, since
         * sounds end at 2131230727 and strings start at 2131296851, so a mixed-up id equals no
         * value in the other group.
         */
        public static int sound_add_to_cart = 2131230720;
        public static int sound_favorite = 2131230721;
        public static int sound_like = 2131230722;
        public static int sound_page_success = 2131230723;
        public static int sound_push = 2131230724;
        public static int sound_refresh = 2131230725;
        public static int sound_tap = 2131230726;
        /**
         * This is the last sound id: 2131230720 + 7. Ids must stay distinct within a group. Two
         * names holding one value are indistinguishable to any code that compares ids.
         */
        public static int tm_common_loading_style_cat_2 = 2131230727;
    }

    /**
     * Ids for string resources. Like the sound ids, these are non-final static ints, read at run
     * time and open to reassignment. The group holds 272 entries numbered 2131296851 through
     * 2131297122 with no gaps: 2131297122 - 2131296851 = 271, plus one for the first entry.
     */
    public static final class StringIds {
        /**
         * This is the first string id. Each following line adds one, so a field's value is
         * 2131296851 plus its zero-based position in this list. For example, uik_icon_settings
         * sits 149 entries down and holds 2131296851 + 149 = 2131297000.
         */
        public static int uik_icon_medal_light = 2131296851;
        public static int uik_icon_message = 2131296852;
        public static int uik_icon_message_fill = 2131296853;
        public static int uik_icon_message_fill_light = 2131296854;
        public static int uik_icon_message_light = 2131296855;
        public static int uik_icon_mobile = 2131296856;
        public static int uik_icon_mobile_fill = 2131296857;
        public static int uik_icon_mobile_taobao = 2131296858;
        public static int uik_icon_money_bag = 2131296859;
        public static int uik_icon_money_bag_fill = 2131296860;
        public static int uik_icon_more = 2131296861;
        public static int uik_icon_more_android_light = 2131296862;
        public static int uik_icon_more_light = 2131296863;
        public static int uik_icon_move = 2131296864;
        public static int uik_icon_music_fill = 2131296865;
        public static int uik_icon_music_forbid_fill = 2131296866;
        public static int uik_icon_my = 2131296867;
        public static int uik_icon_my_fill = 2131296868;
        public static int uik_icon_my_fill_light = 2131296869;
        public static int uik_icon_my_light = 2131296870;
        public static int uik_icon_new = 2131296871;
        public static int uik_icon_new_fill = 2131296872;
        public static int uik_icon_news = 2131296873;
        public static int uik_icon_news_fill = 2131296874;
        public static int uik_icon_news_fill_light = 2131296875;
        public static int uik_icon_news_hot = 2131296876;
        public static int uik_icon_news_hot_fill = 2131296877;
        public static int uik_icon_news_hot_fill_light = 2131296878;
        public static int uik_icon_news_hot_light = 2131296879;
        public static int uik_icon_news_light = 2131296880;
        public static int uik_icon_notice = 2131296881;
        public static int uik_icon_notice_fill = 2131296882;
        public static int uik_icon_notice_forbid_fill = 2131296883;
        public static int uik_icon_notification = 2131296884;
        public static int uik_icon_notification_fill = 2131296885;
        public static int uik_icon_notification_forbid_fill = 2131296886;
        public static int uik_icon_oppose_fill_light = 2131296887;
        public static int uik_icon_oppose_light = 2131296888;
        public static int uik_icon_order = 2131296889;
        public static int uik_icon_paint = 2131296890;
        public static int uik_icon_paint_fill = 2131296891;
        public static int uik_icon_pay = 2131296892;
        public static int uik_icon_people = 2131296893;
        public static int uik_icon_people_fill = 2131296894;
        public static int uik_icon_people_list = 2131296895;
        public static int uik_icon_people_list_light = 2131296896;
        public static int uik_icon_phone = 2131296897;
        public static int uik_icon_phone_light = 2131296898;
        public static int uik_icon_pic = 2131296899;
        public static int uik_icon_pic_fill = 2131296900;
        public static int uik_icon_pic_light = 2131296901;
        public static int uik_icon_pick = 2131296902;
        public static int uik_icon_play_fill = 2131296903;
        public static int uik_icon_post = 2131296904;
        public static int uik_icon_present = 2131296905;
        public static int uik_icon_present_fill = 2131296906;
        public static int uik_icon_profile = 2131296907;
        public static int uik_icon_profile_fill = 2131296908;
        public static int uik_icon_profile_light = 2131296909;
        public static int uik_icon_pull_down = 2131296910;
        public static int uik_icon_pull_left = 2131296911;
        public static int uik_icon_pull_right = 2131296912;
        public static int uik_icon_pull_up = 2131296913;
        public static int uik_icon_punch = 2131296914;
        public static int uik_icon_punch_light = 2131296915;
        public static int uik_icon_qi = 2131296916;
        public static int uik_icon_qiang = 2131296917;
        public static int uik_icon_qr_code = 2131296918;
        public static int uik_icon_qr_code_light = 2131296919;
        public static int uik_icon_question = 2131296920;
        public static int uik_icon_question_fill = 2131296921;
        public static int uik_icon_radio = 2131296922;
        public static int uik_icon_radio_box_fill = 2131296923;
        public static int uik_icon_rank = 2131296924;
        public static int uik_icon_rank_fill = 2131296925;
        public static int uik_icon_read = 2131296926;
        public static int uik_icon_recharge = 2131296927;
        public static int uik_icon_recharge_fill = 2131296928;
        public static int uik_icon_record = 2131296929;
        public static int uik_icon_record_fill = 2131296930;
        public static int uik_icon_record_light = 2131296931;
        public static int uik_icon_redpacket = 2131296932;
        public static int uik_icon_redpacket_fill = 2131296933;
        public static int uik_icon_refresh = 2131296934;
        public static int uik_icon_refresh_light = 2131296935;
        public static int uik_icon_refund = 2131296936;
        public static int uik_icon_remind = 2131296937;
        public static int uik_icon_repair = 2131296938;
        public static int uik_icon_repair_fill = 2131296939;
        public static int uik_icon_repeal = 2131296940;
        public static int uik_icon_reward = 2131296941;
        public static int uik_icon_reward_fill = 2131296942;
        public static int uik_icon_right = 2131296943;
        public static int uik_icon_rob = 2131296944;
        public static int uik_icon_rob_fill = 2131296945;
        public static int uik_icon_round = 2131296946;
        public static int uik_icon_round_add = 2131296947;
        public static int uik_icon_round_add_fill = 2131296948;
        public static int uik_icon_round_add_light = 2131296949;
        public static int uik_icon_round_check = 2131296950;
        public static int uik_icon_round_check_fill = 2131296951;
        public static int uik_icon_round_close = 2131296952;
        public static int uik_icon_round_close_fill = 2131296953;
        public static int uik_icon_round_close_fill_light = 2131296954;
        public static int uik_icon_round_close_light = 2131296955;
        public static int uik_icon_round_comment_light = 2131296956;
        public static int uik_icon_round_crown_fill = 2131296957;
        public static int uik_icon_round_down = 2131296958;
        public static int uik_icon_round_down_light = 2131296959;
        public static int uik_icon_round_favor_fill = 2131296960;
        public static int uik_icon_round_friend_fill = 2131296961;
        public static int uik_icon_round_left_fill = 2131296962;
        public static int uik_icon_round_light_fill = 2131296963;
        public static int uik_icon_round_like_fill = 2131296964;
        public static int uik_icon_round_link_fill = 2131296965;
        public static int uik_icon_round_list_light = 2131296966;
        public static int uik_icon_round_location_fill = 2131296967;
        public static int uik_icon_round_menu_fill = 2131296968;
        public static int uik_icon_round_pay = 2131296969;
        public static int uik_icon_round_pay_fill = 2131296970;
        public static int uik_icon_round_people_fill = 2131296971;
        public static int uik_icon_round_rank_fill = 2131296972;
        public static int uik_icon_round_record_fill = 2131296973;
        public static int uik_icon_round_redpacket = 2131296974;
        public static int uik_icon_round_redpacket_fill = 2131296975;
        public static int uik_icon_round_right = 2131296976;
        public static int uik_icon_round_right_fill = 2131296977;
        public static int uik_icon_round_shop_fill = 2131296978;
        public static int uik_icon_round_skin_fill = 2131296979;
        public static int uik_icon_round_text_fill = 2131296980;
        public static int uik_icon_round_ticket = 2131296981;
        public static int uik_icon_round_ticket_fill = 2131296982;
        public static int uik_icon_round_transfer = 2131296983;
        public static int uik_icon_round_transfer_fill = 2131296984;
        public static int uik_icon_safe = 2131296985;
        public static int uik_icon_same = 2131296986;
        public static int uik_icon_same_fill = 2131296987;
        public static int uik_icon_scan = 2131296988;
        public static int uik_icon_scan_light = 2131296989;
        public static int uik_icon_search = 2131296990;
        public static int uik_icon_search_light = 2131296991;
        public static int uik_icon_search_list = 2131296992;
        public static int uik_icon_search_list_light = 2131296993;
        public static int uik_icon_selection = 2131296994;
        public static int uik_icon_selection_fill = 2131296995;
        public static int uik_icon_send = 2131296996;
        public static int uik_icon_service = 2131296997;
        public static int uik_icon_service_fill = 2131296998;
        public static int uik_icon_service_light = 2131296999;
        public static int uik_icon_settings = 2131297000;
        public static int uik_icon_settings_light = 2131297001;
        public static int uik_icon_shake = 2131297002;
        public static int uik_icon_share = 2131297003;
        public static int uik_icon_share_light = 2131297004;
        public static int uik_icon_shop = 2131297005;
        public static int uik_icon_shop_fill = 2131297006;
        public static int uik_icon_shop_light = 2131297007;
        public static int uik_icon_similar = 2131297008;
        public static int uik_icon_skin = 2131297009;
        public static int uik_icon_skin_fill = 2131297010;
        public static int uik_icon_skin_light = 2131297011;
        public static int uik_icon_sort = 2131297012;
        public static int uik_icon_sort_light = 2131297013;
        public static int uik_icon_sound = 2131297014;
        public static int uik_icon_sound_light = 2131297015;
        public static int uik_icon_sponsor = 2131297016;
        public static int uik_icon_sponsor_fill = 2131297017;
        public static int uik_icon_sports = 2131297018;
        public static int uik_icon_square = 2131297019;
        public static int uik_icon_square_check = 2131297020;
        public static int uik_icon_square_check_fill = 2131297021;
        public static int uik_icon_stop = 2131297022;
        public static int uik_icon_suan = 2131297023;
        public static int uik_icon_subscription = 2131297024;
        public static int uik_icon_subscription_light = 2131297025;
        public static int uik_icon_subtitle_block_light = 2131297026;
        public static int uik_icon_subtitle_unblock_light = 2131297027;
        public static int uik_icon_tag = 2131297028;
        public static int uik_icon_tag_fill = 2131297029;
        public static int uik_icon_tao = 2131297030;
        public static int uik_icon_taoqianggou = 2131297031;
        public static int uik_icon_taoxiaopu = 2131297032;
        public static int uik_icon_taxi = 2131297033;
        public static int uik_icon_text = 2131297034;
        public static int uik_icon_tian = 2131297035;
        public static int uik_icon_tianmao = 2131297036;
        public static int uik_icon_ticket = 2131297037;
        public static int uik_icon_ticket_fill = 2131297038;
        public static int uik_icon_ticket_money_fill = 2131297039;
        public static int uik_icon_time = 2131297040;
        public static int uik_icon_time_fill = 2131297041;
        public static int uik_icon_tmall = 2131297042;
        public static int uik_icon_top = 2131297043;
        public static int uik_icon_triangle_down_fill = 2131297044;
        public static int uik_icon_triangle_up_fill = 2131297045;
        public static int uik_icon_unfold = 2131297046;
        public static int uik_icon_unlock = 2131297047;
        public static int uik_icon_up_block = 2131297048;
        public static int uik_icon_upload = 2131297049;
        public static int uik_icon_upstage = 2131297050;
        public static int uik_icon_upstage_fill = 2131297051;
        public static int uik_icon_usefull = 2131297052;
        public static int uik_icon_usefull_fill = 2131297053;
        public static int uik_icon_video = 2131297054;
        public static int uik_icon_video_fill = 2131297055;
        public static int uik_icon_video_fill_light = 2131297056;
        public static int uik_icon_video_light = 2131297057;
        public static int uik_icon_vip = 2131297058;
        public static int uik_icon_vip_card = 2131297059;
        public static int uik_icon_vip_code_light = 2131297060;
        public static int uik_icon_voice = 2131297061;
        public static int uik_icon_voice_fill = 2131297062;
        public static int uik_icon_voice_light = 2131297063;
        public static int uik_icon_wang = 2131297064;
        public static int uik_icon_wang_fill = 2131297065;
        public static int uik_icon_wang_light = 2131297066;
        public static int uik_icon_warn = 2131297067;
        public static int uik_icon_warn_fill = 2131297068;
        public static int uik_icon_warn_light = 2131297069;
        public static int uik_icon_we = 2131297070;
        public static int uik_icon_we_block = 2131297071;
        public static int uik_icon_we_fill = 2131297072;
        public static int uik_icon_we_fill_light = 2131297073;
        public static int uik_icon_we_light = 2131297074;
        public static int uik_icon_we_unblock = 2131297075;
        public static int uik_icon_weibo = 2131297076;
        public static int uik_icon_wifi = 2131297077;
        public static int uik_icon_write = 2131297078;
        public static int uik_icon_write_fill = 2131297079;
        public static int uik_icon_xiami = 2131297080;
        public static int uik_icon_xiami_forbid = 2131297081;
        public static int uik_icon_xiaoheiqun = 2131297082;
        public static int uik_icon_ye = 2131297083;
        /**
         * The uik_icon_ names end just above at uik_icon_ye = 2131297083, which makes 233 ids
         * counted from 2131296851. The remaining names continue the same sequence without a break,
         * starting here at 2131297084.
         */
        public static int uik_image_load_error = 2131297084;
        public static int uik_load_more = 2131297085;
        public static int uik_load_more_finished = 2131297086;
        public static int uik_loading = 2131297087;
        /**
         * The uik_md labels take eight consecutive ids, 2131297088 through 2131297095. They are
         * sorted by their mixed-case names, from Back through StoragePermError.
         */
        public static int uik_mdBackLabel = 2131297088;
        public static int uik_mdCancelLabel = 2131297089;
        public static int uik_mdChooseLabel = 2131297090;
        public static int uik_mdCustomLabel = 2131297091;
        public static int uik_mdDoneLabel = 2131297092;
        public static int uik_mdErrorLabel = 2131297093;
        public static int uik_mdPresetsLabel = 2131297094;
        public static int uik_mdStoragePermError = 2131297095;
        public static int uik_network_error_subtitle = 2131297096;
        public static int uik_network_error_title = 2131297097;
        public static int uik_progressText = 2131297098;
        public static int uik_pull_to_refresh = 2131297099;
        public static int uik_refresh_arrow = 2131297100;
        public static int uik_refresh_finished = 2131297101;
        public static int uik_refreshing = 2131297102;
        public static int uik_release_to_load = 2131297103;
        public static int uik_release_to_refresh = 2131297104;
        public static int uik_save_image = 2131297105;
        public static int uik_save_image_fail = 2131297106;
        public static int uik_save_image_fail_full = 2131297107;
        public static int uik_save_image_fail_get = 2131297108;
        public static int uik_save_image_success = 2131297109;
        public static int uik_see_origin = 2131297110;
        /**
         * The order is by the full name, character by character. Because '_' sorts before 'i',
         * every "uik_" name comes before "uikit_". That places this entry directly after
         * uik_see_origin, with the next id in the count, 2131297111.
         */
        public static int uikit_search_text = 2131297111;
        /**
         * These three names have no uik_ prefix but continue the same run: 2131297112, 2131297113
         * and 2131297114. The sequence follows alphabetical position, not name prefix.
         */
        public static int version = 2131297112;
        public static int weex_performance_log_switch = 2131297113;
        public static int window_icon = 2131297114;
        /**
         * The xlistview entries are the last eight in this group and end at 2131297122. Apart from
         * that final value, nothing in the class marks where the range stops.
         */
        public static int xlistview_footer_pull_to_next_album = 2131297115;
        public static int xlistview_footer_release_to_next_album = 2131297116;
        public static int xlistview_footer_wuse_text = 2131297117;
        public static int xlistview_header_hint_loading = 2131297118;
        public static int xlistview_header_no_pre_album = 2131297119;
        public static int xlistview_header_pull_to_pre_album = 2131297120;
        public static int xlistview_header_release_to_pre_album = 2131297121;
        public static int xlistview_header_wuse_text = 2131297122;
    }
}
