/*
 * Holds integer identifiers as public static final int fields in five nested holder classes, one
 * per kind: drawables, layouts, dimensions, views and strings. A caller names a value by qualified
 * path, such as ResourceIds.DrawableIds.badge. There are no methods and no mutable state, and
 * every field is final. Most fields get their value from a constant initializer on the
 * declaration. The rest are blank finals that their own class's static block assigns once. In each
 * nested class the values fall into two numeric families, one starting 0x7f and one starting 0x1e,
 * and declaration order does not follow numeric order.
 */
package com.taobao.ju.android.resources;

/**
 * Serves only as a namespace and declares no fields of its own. Some simple names repeat across
 * nested classes with different values: jhs_line_item_v4, share_target_view,
 * huichang_marquee_layout and jhs_mascan_videoloading. If two nested classes are both statically
 * imported on demand, those names become ambiguous and fail to compile, so qualify them with the
 * nested class name.
 */
public final class ResourceIds {

    /**
     * Drawable identifiers. Both families share 0x02 as the second byte: most entries are
     * 0x7f02xxxx, and the jhs_facedetect_, jhs_history_item_, jhs_mascan_ and jhs_scan_ groups
     * plus a few others are 0x1e02xxxx. Fifteen fields are blank finals assigned in the static
     * block at the end of the class. Every other field is a compile-time constant.
     */
    public static final class DrawableIds {
        /**
         * 0x7f020056 is 2130837590 in decimal: 0x7f000000 gives 2130706432 and 0x020056 adds
         * 131158. The top bit is clear, so values in both families are positive ints. Being a
         * constant expression, this value is copied into the bytecode of each class that reads it,
         * so a change here reaches a caller only after that caller is recompiled.
         */
        public static final int actionsheet_button_cancel_bg = 0x7f020056;
        public static final int actionsheet_button_first_bg = 0x7f020057;
        public static final int actionsheet_button_last_bg = 0x7f020058;
        public static final int actionsheet_button_normal_bg = 0x7f020059;
        public static final int badge = 0x7f020065;
        public static final int jhs_5s_rush_label = 0x7f020095;
        /**
         * The eleven frame entries _01 through _11 run from 0x7f02009b to 0x7f0200a5 in steps of
         * one, right after this _bg entry at 0x7f02009a. Frame n therefore equals 0x7f02009a + n;
         * for example, n = 5 gives 0x7f02009f. Nothing in this class computes a frame ID by
         * offset, so callers still refer to each frame by its own field.
         */
        public static final int jhs_anim_item_pull_refresh_bg = 0x7f02009a;
        public static final int jhs_anim_item_pull_refresh_new_01 = 0x7f02009b;
        public static final int jhs_anim_item_pull_refresh_new_02 = 0x7f02009c;
        public static final int jhs_anim_item_pull_refresh_new_03 = 0x7f02009d;
        public static final int jhs_anim_item_pull_refresh_new_04 = 0x7f02009e;
        public static final int jhs_anim_item_pull_refresh_new_05 = 0x7f02009f;
        public static final int jhs_anim_item_pull_refresh_new_06 = 0x7f0200a0;
        public static final int jhs_anim_item_pull_refresh_new_07 = 0x7f0200a1;
        public static final int jhs_anim_item_pull_refresh_new_08 = 0x7f0200a2;
        public static final int jhs_anim_item_pull_refresh_new_09 = 0x7f0200a3;
        public static final int jhs_anim_item_pull_refresh_new_10 = 0x7f0200a4;
        public static final int jhs_anim_item_pull_refresh_new_11 = 0x7f0200a5;
        public static final int jhs_anim_list_pull_refresh_default = 0x7f0200a6;
        public static final int jhs_arrow_expend_right = 0x7f0200a7;
        public static final int jhs_bg_boxsys_group_line = 0x7f0200ab;
        public static final int jhs_bg_cover_view_skip = 0x7f0200ac;
        public static final int jhs_bg_errorpage_button = 0x7f0200ae;
        public static final int jhs_bg_hot = 0x7f0200b1;
        public static final int jhs_bg_item_tip = 0x7f0200b2;
        public static final int jhs_bg_jubt = 0x7f0200b3;
        public static final int jhs_bg_jubt2 = 0x7f0200b4;
        public static final int jhs_bg_myju_action_item = 0x7f0200bf;
        public static final int jhs_bg_pop_item = 0x7f0200c2;
        public static final int jhs_bg_recycler_item_horizontal = 0x7f0200c3;
        public static final int jhs_bg_topbar = 0x7f0200c9;
        public static final int jhs_bg_topbar_cutline = 0x7f0200ca;
        public static final int jhs_box_ge_scroll_hint = 0x7f0200cb;
        public static final int jhs_box_live_status = 0x7f0200cc;
        public static final int jhs_box_living_hongbao = 0x7f0200cd;
        public static final int jhs_box_living_icon = 0x7f0200ce;
        public static final int jhs_brand_n_triangle = 0x7f0200d1;
        public static final int jhs_bt_close_push = 0x7f0200d4;
        public static final int jhs_button_bg_splash = 0x7f0200d6;
        /**
         * Blank final with no initializer; the static block sets it to 0x1e020000. Java requires
         * exactly one assignment before that block ends: leaving it out or assigning twice is a
         * compile error. Because it is not a constant variable, it cannot serve as a switch case
         * label or an annotation value. Callers read it at run time, and that first read
         * initializes DrawableIds.
         */
        public static final int jhs_facedetect_atomosphere;
        /**
         * The jhs_facedetect_ entries fill 0x1e020000 through 0x1e02000a with no gap. Three of
         * them are set in the static block instead of here: atomosphere (0x1e020000), decorator
         * (0x1e020005) and shareqrcode (0x1e020007). The run is contiguous only once both the
         * declarations and the static block are counted.
         */
        public static final int jhs_facedetect_bottom_bg = 0x1e020001;
        public static final int jhs_facedetect_camera_btn_selector = 0x1e020002;
        public static final int jhs_facedetect_camera_normal = 0x1e020003;
        public static final int jhs_facedetect_camera_pressed = 0x1e020004;
        public static final int jhs_facedetect_decorator;
        public static final int jhs_facedetect_login_btn_bg = 0x1e020006;
        public static final int jhs_facedetect_shareqrcode;
        public static final int jhs_facedetect_takepic_btn_selector = 0x1e020008;
        public static final int jhs_facedetect_takepic_normal = 0x1e020009;
        public static final int jhs_facedetect_takepic_pressed = 0x1e02000a;
        public static final int jhs_good_pic_default = 0x7f0200df;
        public static final int jhs_good_tip_bg = 0x7f0200e0;
        public static final int jhs_groups_bottom_avil = 0x7f0200e1;
        public static final int jhs_groups_bottom_blank = 0x7f0200e2;
        public static final int jhs_groups_icon_arrow = 0x7f0200e3;
        /**
         * The four history item drawables drugs, earth, tao and text are blank finals set to
         * 0x1e02000b through 0x1e02000e. jhs_history_item_time is given 0x1e02000f directly.
         * Together they form one consecutive run even though it is split between the two ways of
         * assigning values.
         */
        public static final int jhs_history_item_drugs;
        public static final int jhs_history_item_earth;
        public static final int jhs_history_item_tao;
        public static final int jhs_history_item_text;
        public static final int jhs_history_item_time = 0x1e02000f;
        public static final int jhs_homepage_shake_arrow = 0x7f0200e4;
        public static final int jhs_ic_actionbar_colse = 0x7f0200e5;
        public static final int jhs_ic_actionbar_colse_light = 0x7f0200e6;
        public static final int jhs_ic_detail_tmall = 0x7f0200e9;
        public static final int jhs_ic_notice_close_red = 0x7f0200f5;
        public static final int jhs_ic_status_hot = 0x7f020109;
        public static final int jhs_ic_status_time = 0x7f02010a;
        public static final int jhs_ic_top_cart = 0x7f02010b;
        public static final int jhs_ic_top_cart_normal = 0x7f02010c;
        public static final int jhs_ic_top_cart_selected = 0x7f02010d;
        public static final int jhs_icon_navbar_back = 0x7f020118;
        public static final int jhs_icon_navbar_back_light = 0x7f020119;
        public static final int jhs_icon_refresh_arrow = 0x7f02011c;
        public static final int jhs_icon_sublist_silver = 0x7f02011e;
        public static final int jhs_icon_topbar_update = 0x7f020135;
        public static final int jhs_icon_topbar_update_light = 0x7f020136;
        public static final int jhs_im_detail_soldout = 0x7f020137;
        public static final int jhs_item_foreground = 0x7f02013a;
        public static final int jhs_iv_sold_out_mask = 0x7f02013e;
        public static final int jhs_join_text_color = 0x7f020140;
        public static final int jhs_jui_dialog_btn = 0x7f020142;
        public static final int jhs_jui_ic_popup_dingding = 0x7f020143;
        public static final int jhs_jui_ic_popup_jkl_dialog_bg = 0x7f020144;
        public static final int jhs_jui_ic_popup_jukouling = 0x7f020145;
        public static final int jhs_jui_ic_popup_message = 0x7f020146;
        public static final int jhs_jui_ic_popup_pyq = 0x7f020147;
        public static final int jhs_jui_ic_popup_qrcode = 0x7f020148;
        public static final int jhs_jui_ic_popup_url = 0x7f020149;
        public static final int jhs_jui_ic_popup_weibo = 0x7f02014a;
        public static final int jhs_jui_ic_popup_weixin = 0x7f02014b;
        public static final int jhs_jui_ic_popup_zhifubao = 0x7f02014c;
        public static final int jhs_jui_ic_push_tip_bg = 0x7f02014d;
        public static final int jhs_jui_icon_selrovel_shareto = 0x7f02014e;
        public static final int jhs_jui_icon_more_shareto = 0x7f02014f;
        public static final int jhs_jui_icon_refresh_arrow = 0x7f020150;
        public static final int jhs_jui_share_icon_selrovel = 0x7f020151;
        public static final int jhs_jui_shared_btn_normal = 0x7f020152;
        public static final int jhs_jui_shared_btn_pressed = 0x7f020153;
        public static final int jhs_jui_wheel_bg = 0x7f020154;
        public static final int jhs_jui_wheel_val = 0x7f020155;
        public static final int jhs_jutou_like = 0x7f020161;
        public static final int jhs_jutou_unlike = 0x7f020163;
        public static final int jhs_line_item_v4 = 0x7f020165;
        public static final int jhs_loading_empty_discover = 0x7f020167;
        public static final int jhs_loading_empty_main = 0x7f020168;
        public static final int jhs_loading_empty_ppt = 0x7f020169;
        /**
         * Blank final set to 0x1e020010 in the static block. That places it between
         * jhs_history_item_time (0x1e02000f) and jhs_mascan_bg_cardlist_item_normal (0x1e020011),
         * although it is declared among the 0x7f02 loading entries. Its position in the list says
         * nothing about its value.
         */
        public static final int jhs_logo_icon;
        public static final int jhs_mascan_bg_cardlist_item_normal = 0x1e020011;
        public static final int jhs_mascan_gift_btn_selector = 0x1e020012;
        public static final int jhs_mascan_ico_history = 0x1e020013;
        /**
         * The off and on entries are blank finals assigned 0x1e020014 and 0x1e020015. They sit
         * between jhs_mascan_ico_history (0x1e020013) and jhs_mascan_ico_scan_local (0x1e020016),
         * so the jhs_mascan_ drawables remain consecutive from 0x1e020011 up to 0x1e02002a.
         */
        public static final int jhs_mascan_ico_scan_light_off;
        public static final int jhs_mascan_ico_scan_light_on;
        public static final int jhs_mascan_ico_scan_local = 0x1e020016;
        public static final int jhs_mascan_loading_inner = 0x1e020017;
        public static final int jhs_mascan_loading_outter = 0x1e020018;
        public static final int jhs_mascan_qr_copy = 0x1e020019;
        public static final int jhs_mascan_qr_copy_click = 0x1e02001a;
        public static final int jhs_mascan_qr_copy_selector = 0x1e02001b;
        public static final int jhs_mascan_screenshot_btn = 0x1e02001c;
        public static final int jhs_mascan_seekbar_background = 0x1e02001d;
        public static final int jhs_mascan_seekbar_drawable = 0x1e02001e;
        public static final int jhs_mascan_seekbar_round = 0x1e02001f;
        public static final int jhs_mascan_share_cancel_btn_selector = 0x1e020020;
        /**
         * Blank final assigned 0x1e020021, between the cancel selector at 0x1e020020 and the
         * scrollbar background at 0x1e020022. jhs_mascan_text_icon below is handled the same way
         * and gets 0x1e020024.
         */
        public static final int jhs_mascan_share_layer;
        public static final int jhs_mascan_srollbar_button_bg = 0x1e020022;
        public static final int jhs_mascan_status_bg = 0x1e020023;
        public static final int jhs_mascan_text_icon;
        public static final int jhs_mascan_url_unknown = 0x1e020025;
        public static final int jhs_mascan_url_web_icon = 0x1e020026;
        public static final int jhs_mascan_viewfinder_left_bottom = 0x1e020027;
        public static final int jhs_mascan_viewfinder_left_top = 0x1e020028;
        public static final int jhs_mascan_viewfinder_right_bottom = 0x1e020029;
        public static final int jhs_mascan_viewfinder_right_top = 0x1e02002a;
        public static final int jhs_pic_brand_default_bg = 0x7f02016f;
        public static final int jhs_pic_item_default = 0x7f020171;
        public static final int jhs_progress_bg = 0x7f020173;
        public static final int jhs_progress_load_more = 0x7f020174;
        public static final int jhs_progress_load_more_rotate = 0x7f020175;
        public static final int jhs_progress_loading = 0x7f020176;
        public static final int jhs_progress_rotate = 0x7f020177;
        public static final int jhs_recycler_brand_goods_default_bg = 0x7f020178;
        public static final int jhs_recycler_brand_n_more_bg = 0x7f020179;
        public static final int jhs_recycler_shape_jutv_default = 0x7f02017a;
        /**
         * The jhs_scan_ drawables run from 0x1e02002b to 0x1e020033. jhs_scan_anim_layer, declared
         * in the middle as a blank final, takes 0x1e02002e, which fills the gap between the
         * confirm button background at 0x1e02002d and jhs_scan_git_btn_bg_normal at 0x1e02002f.
         */
        public static final int jhs_scan_alert_dialog_bg = 0x1e02002b;
        public static final int jhs_scan_alert_dialog_cancel_button_bg = 0x1e02002c;
        public static final int jhs_scan_alert_dialog_confirm_button_bg = 0x1e02002d;
        public static final int jhs_scan_anim_layer;
        public static final int jhs_scan_git_btn_bg_normal = 0x1e02002f;
        public static final int jhs_scan_git_btn_bg_pressed = 0x1e020030;
        public static final int jhs_scan_list_item_bg = 0x1e020031;
        public static final int jhs_scan_share_cancel_btn_bg_normal = 0x1e020032;
        public static final int jhs_scan_share_cancel_btn_bg_pressed = 0x1e020033;
        public static final int jhs_shape_bg_brand_more = 0x7f020182;
        public static final int jhs_shape_jutv_default = 0x7f020192;
        public static final int jhs_shape_myju_action_item_default = 0x7f020193;
        public static final int jhs_shape_myju_action_item_pressed = 0x7f020195;
        /**
         * Uses the 0x1e02 family (0x1e020034) even though it is declared among 0x7f02 entries and
         * has no jhs_mascan_ or jhs_scan_ prefix. The family is set only by the value, not by the
         * name or the position.
         */
        public static final int jhs_tb_icon_actionbar_back = 0x1e020034;
        public static final int jhs_tips_nocontent = 0x7f0201a6;
        public static final int jhs_tips_nowifi = 0x7f0201a7;
        public static final int jhs_tips_outoftime = 0x7f0201a9;
        public static final int jhs_today_news_default_icon = 0x7f0201ac;
        public static final int jhs_video_btn_pause = 0x7f0201ae;
        public static final int jhs_video_btn_pause_active = 0x7f0201af;
        public static final int jhs_video_btn_pause_selector = 0x7f0201b0;
        public static final int jhs_video_btn_start = 0x7f0201b1;
        public static final int jhs_video_btn_start_active = 0x7f0201b2;
        public static final int jhs_video_btn_start_selector = 0x7f0201b3;
        public static final int jhs_video_close = 0x7f0201b4;
        public static final int jhs_video_cover_play = 0x7f0201b5;
        public static final int jhs_video_custom_seekbar = 0x7f0201b6;
        public static final int jhs_video_fullscreen = 0x7f0201b7;
        public static final int jhs_video_loading = 0x7f0201b8;
        public static final int jhs_video_network_tips_dialog_bg = 0x7f0201b9;
        public static final int jhs_video_progress_thumb = 0x7f0201ba;
        public static final int jhs_video_unfullscreen = 0x7f0201bb;
        public static final int jhs_wheel_bg = 0x7f0201bf;
        public static final int jhs_wheel_val = 0x7f0201c2;
        public static final int jhs_you_hui_quan_label = 0x7f0201c3;
        public static final int jkl_content_board = 0x7f0201c4;
        public static final int jkl_copy_success_logo = 0x7f0201c5;
        /**
         * Blank final assigned 0x1e020035 in the static block, which is the highest 0x1e02 value
         * in this class. It follows jhs_tb_icon_actionbar_back at 0x1e020034.
         */
        public static final int ju_scan_anchor_bg;
        public static final int jukouling_dialog_close = 0x7f0201c7;
        public static final int jus_jui_ic_popup_url = 0x7f0201ca;
        public static final int nearlyaround = 0x7f0201cd;
        /**
         * push_tip_bg (0x7f020210) is declared before push_message_bg (0x7f02020e), and
         * push_message_icon gets 0x7f02020f in the static block. The three values are consecutive,
         * but the declarations list them out of numeric order.
         */
        public static final int push_tip_bg = 0x7f020210;
        public static final int push_message_bg = 0x7f02020e;
        public static final int push_message_icon;

        public static final int tb_icon_navibar_default_right = 0x7f02021e;
        /**
         * The seven vpi__ tab drawables take consecutive values from 0x7f020376 to 0x7f02037c. The
         * next 0x7f02 value, 0x7f02037d, belongs to wa_content_error_logo at the end of the class.
         */
        public static final int vpi__tab_indicator = 0x7f020376;
        public static final int vpi__tab_selected_focused_holo = 0x7f020377;
        public static final int vpi__tab_selected_holo = 0x7f020378;
        public static final int vpi__tab_selected_pressed_holo = 0x7f020379;
        public static final int vpi__tab_unselected_focused_holo = 0x7f02037a;
        public static final int vpi__tab_unselected_holo = 0x7f02037b;
        public static final int vpi__tab_unselected_pressed_holo = 0x7f02037c;
        /**
         * Declared after the vpi__ entries but numerically lower (0x7f020359). The same holds for
         * error below (0x7f020005, the lowest 0x7f02 value here). Callers must look values up by
         * field name, because position in this list carries no numeric meaning.
         */
        public static final int uik_imagesave_btn = 0x7f020359;
        public static final int error = 0x7f020005;
        public static final int error_page_default_btn = 0x7f020085;
        public static final int huichang_elevator_location = 0x7f02008e;
        public static final int huichang_elevator_pulldown = 0x7f02008f;
        public static final int huichang_nearlyaround_tv_bg = 0x7f020090;
        /**
         * 0x7f02037d is the highest 0x7f02 value in DrawableIds, one past
         * vpi__tab_unselected_pressed_holo.
         */
        public static final int wa_content_error_logo = 0x7f02037d;

        static {
            // The assignments do not read one another, so their order inside the block does not
            // affect the results. Each one may appear only once, since the fields are final.
            jhs_facedetect_atomosphere = 0x1e020000;
            jhs_facedetect_decorator = 0x1e020005;
            jhs_facedetect_shareqrcode = 0x1e020007;
            jhs_history_item_drugs = 0x1e02000b;
            jhs_history_item_earth = 0x1e02000c;
            jhs_history_item_tao = 0x1e02000d;
            jhs_history_item_text = 0x1e02000e;
            jhs_logo_icon = 0x1e020010;
            jhs_mascan_ico_scan_light_off = 0x1e020014;
            jhs_mascan_ico_scan_light_on = 0x1e020015;
            jhs_mascan_share_layer = 0x1e020021;
            jhs_mascan_text_icon = 0x1e020024;
            jhs_scan_anim_layer = 0x1e02002e;
            ju_scan_anchor_bg = 0x1e020035;
            // This is the only 0x7f02 value set in the block; the other fourteen are 0x1e02
            // values. The block is therefore not reserved for one family.
            push_message_icon = 0x7f02020f;
        }
    }

    /**
     * Layout identifiers, using 0x7f04xxxx and 0x1e03xxxx. The 0x1e03 entries cover 0x1e030000
     * through 0x1e03000c. Twelve of them are blank finals assigned in the static block, and only
     * jhs_mascan_camera is a direct constant.
     */
    public static final class LayoutIds {
        /**
         * At 0x7f04003f, this is numerically higher than the two actionsheet layouts (0x7f04001c
         * and 0x7f04001d) declared after it.
         */
        public static final int downpop_window = 0x7f04003f;
        public static final int actionsheet_button = 0x7f04001c;
        public static final int actionsheet_container = 0x7f04001d;

        /**
         * The five huichang_ layouts are consecutive, 0x7f040048 to 0x7f04004c. ViewIds also has a
         * field named huichang_marquee_layout, with the different value 0x7f10024e. A call that
         * expects a layout must be passed this one, not the view field.
         */
        public static final int huichang_countdown_layout = 0x7f040048;
        public static final int huichang_elevator_layout = 0x7f040049;
        public static final int huichang_marquee_layout = 0x7f04004a;
        public static final int huichang_nearlyaround_layout = 0x7f04004b;
        public static final int huichang_tbelevatortext_layout = 0x7f04004c;
        /**
         * The jhs_ac_ layouts run from 0x7f040054 to 0x7f04005c. 0x7f04005a is not used by any
         * field in this class, which places a jump between jhs_ac_ju_actionbar and jhs_ac_ju_weex.
         */
        public static final int jhs_ac_float_notice_view = 0x7f040054;
        public static final int jhs_ac_float_view = 0x7f040055;
        public static final int jhs_ac_fragment_container = 0x7f040056;
        public static final int jhs_ac_image_text = 0x7f040057;
        public static final int jhs_ac_item_list = 0x7f040058;
        public static final int jhs_ac_ju_actionbar = 0x7f040059;
        public static final int jhs_ac_ju_weex = 0x7f04005b;
        public static final int jhs_ac_ju_windvane = 0x7f04005c;
        public static final int jhs_actionbar = 0x7f040068;
        public static final int jhs_frag_banner = 0x7f040074;
        public static final int jhs_frag_errorpage = 0x7f040075;

        public static final int jhs_item_today_news = 0x7f040082;
        public static final int jhs_jui_default_header_clock_view = 0x7f040083;
        public static final int jhs_jui_dialog = 0x7f040084;
        /**
         * jhs_jui_pull2refresh_scrollview_head (0x7f040085) and jhs_pull2refresh_scrollview_head
         * (0x7f0400a6, below) have nearly the same name but are separate values. Choosing one for
         * the other selects a different layout.
         */
        public static final int jhs_jui_pull2refresh_scrollview_head = 0x7f040085;
        public static final int jhs_jui_qr_share_dialog = 0x7f040086;
        public static final int jhs_jui_spark_button = 0x7f040087;
        public static final int jhs_jui_tkl_generate_success_dialog = 0x7f040088;
        /**
         * The same name in DrawableIds holds 0x7f020165, while this one is 0x7f04009c. Both are
         * plain ints, so the compiler cannot catch a mix-up between the two classes.
         */
        public static final int jhs_line_item_v4 = 0x7f04009c;

        public static final int jhs_live_danmaku_layout = 0x7f04009f;
        public static final int jhs_live_status_layout = 0x7f0400a0;
        public static final int jhs_notices = 0x7f0400a4;
        public static final int jhs_pull2refresh_scrollview_head = 0x7f0400a6;
        public static final int jhs_recycler_brand_goods_item = 0x7f0400a7;
        public static final int jhs_recycler_brand_goods_more = 0x7f0400a8;
        public static final int jhs_recycler_brand_horizontal = 0x7f0400a9;
        public static final int jhs_recycler_brand_horizontal_n = 0x7f0400aa;
        public static final int jhs_recycler_brand_more = 0x7f0400ab;
        public static final int jhs_recycler_item_goods = 0x7f0400ac;
        public static final int jhs_video_container_layout = 0x7f0400b8;
        public static final int jhs_video_controller = 0x7f0400b9;
        public static final int jhs_video_network_tips_dialog = 0x7f0400ba;
        public static final int push_notification_view = 0x7f0400ff;
        /**
         * The two uik_ layouts (0x7f0401da and 0x7f0401df) are declared before the share_ layouts
         * (0x7f040111 to 0x7f040113), and uik_image_save_dialog (0x7f0401e0) comes after them.
         */
        public static final int uik_choice_divider = 0x7f0401da;
        public static final int uik_image_save_choice = 0x7f0401df;
        /**
         * The layout share_target_view is 0x7f040112. ViewIds has a field of the same name with
         * 0x7f1004aa, so the qualified class decides which one is meant.
         */
        public static final int share_item = 0x7f040111;
        public static final int share_target_view = 0x7f040112;
        public static final int share_view = 0x7f040113;
        public static final int uik_image_save_dialog = 0x7f0401e0;
        public static final int uppop_window = 0x7f0401f8;
        /**
         * Blank final assigned 0x1e030000 in the static block. Like the other blank finals in this
         * class, it is not a constant expression, so it cannot serve as a switch case label.
         */
        public static final int jhs_camera_activity;
        public static final int jhs_garretix_camera_fragment;
        /**
         * The only directly initialized 0x1e03 value. It takes 0x1e030002, between
         * jhs_garretix_camera_fragment (0x1e030001) and jhs_mascan_dialog_qr_text_result
         * (0x1e030003), which are both blank finals. Unlike them, this one is inlined into callers
         * at compile time.
         */
        public static final int jhs_mascan_camera = 0x1e030002;
        public static final int jhs_mascan_dialog_qr_text_result;
        public static final int jhs_mascan_dialog_qr_url_result;
        public static final int jhs_mascan_video_loading;
        public static final int jhs_mascan_viewfinder_taobao;
        public static final int jhs_qrcode_fragment;
        public static final int jhs_scan_delete_history_alert;
        public static final int jhs_scan_history_list;
        public static final int jhs_scan_history_listitem;
        public static final int ju_scan_facedetect_fragment;
        public static final int ju_scan_lua_fragment;
        public static final int weex_content_error = 0x7f0401fb;
        public static final int weex_degrade_layout = 0x7f0401fc;
        public static final int weex_root_layout = 0x7f0401fd;

        static {
            // 0x1e030000 is 503513088 in decimal: 0x1e000000 gives 503316480 and 0x030000 adds
            // 196608.
            jhs_camera_activity = 0x1e030000;
            jhs_garretix_camera_fragment = 0x1e030001;
            jhs_mascan_dialog_qr_text_result = 0x1e030003;
            jhs_mascan_dialog_qr_url_result = 0x1e030004;
            jhs_mascan_video_loading = 0x1e030005;
            jhs_mascan_viewfinder_taobao = 0x1e030006;
            jhs_qrcode_fragment = 0x1e030007;
            jhs_scan_delete_history_alert = 0x1e030008;
            jhs_scan_history_list = 0x1e030009;
            jhs_scan_history_listitem = 0x1e03000a;
            ju_scan_facedetect_fragment = 0x1e03000b;
            ju_scan_lua_fragment = 0x1e03000c;
        }
    }

    /**
     * Dimension identifiers, using 0x7f0axxxx and 0x1e04xxxx. The 0x1e04 entries fill 0x1e040000
     * through 0x1e040012 with no gap, nineteen values in all. Three of them are blank finals set
     * in the static block.
     */
    public static final class DimenIds {
        /**
         * The two activity margins are not neighbours in value. The horizontal margin is
         * 0x7f0a014e and the vertical margin is 0x7f0a01a1.
         */
        public static final int activity_horizontal_margin = 0x7f0a014e;
        public static final int activity_vertical_margin = 0x7f0a01a1;
        public static final int default_circle_indicator_radius = 0x7f0a01ae;
        public static final int default_circle_indicator_stroke_width = 0x7f0a01af;
        public static final int default_line_indicator_gap_width = 0x7f0a01b0;
        public static final int default_line_indicator_line_width = 0x7f0a01b1;
        public static final int default_line_indicator_stroke_width = 0x7f0a01b2;
        public static final int default_title_indicator_clip_padding = 0x7f0a01b3;
        public static final int default_title_indicator_footer_indicator_height = 0x7f0a01b4;
        public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0a01b5;
        public static final int default_title_indicator_footer_line_height = 0x7f0a01b6;
        public static final int default_title_indicator_footer_padding = 0x7f0a01b7;
        public static final int default_title_indicator_text_size = 0x7f0a01b8;
        public static final int default_title_indicator_title_padding = 0x7f0a01b9;
        public static final int default_title_indicator_top_padding = 0x7f0a01ba;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0a01ec;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0a01ed;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0a01ee;
        /**
         * jhs_f10 through jhs_f36 take 0x7f0a01fd to 0x7f0a0205, and jhs_f9 comes last at
         * 0x7f0a0206. The values follow the text order of the names, in which "f9" sorts after
         * "f36", not the numeric order of the suffixes.
         */
        public static final int jhs_f10 = 0x7f0a01fd;
        public static final int jhs_f12 = 0x7f0a01fe;
        public static final int jhs_f14 = 0x7f0a01ff;
        public static final int jhs_f16 = 0x7f0a0200;
        public static final int jhs_f18 = 0x7f0a0201;
        public static final int jhs_f20 = 0x7f0a0202;
        public static final int jhs_f24 = 0x7f0a0203;
        public static final int jhs_f28 = 0x7f0a0204;
        public static final int jhs_f36 = 0x7f0a0205;
        public static final int jhs_f9 = 0x7f0a0206;
        /**
         * This and jhs_jui_height_actionbar (0x7f0a0215) are separate values, as are
         * jhs_height_pop_menu (0x7f0a020b) and jhs_jui_height_pop_menu (0x7f0a0216). Changing one
         * dimension of a pair does not change the other.
         */
        public static final int jhs_height_actionbar = 0x7f0a0209;
        public static final int jhs_height_pop_menu = 0x7f0a020b;
        public static final int jhs_img_pop_menu = 0x7f0a020c;
        public static final int jhs_jui_height_actionbar = 0x7f0a0215;
        public static final int jhs_jui_height_pop_menu = 0x7f0a0216;
        public static final int jhs_jui_img_pop_menu = 0x7f0a0217;
        public static final int jhs_jui_item_space = 0x7f0a0218;
        /**
         * The suffixes follow the text order seen with jhs_f: _0 through _40 take 0x7f0a0219 to
         * 0x7f0a021e, and _5 comes last at 0x7f0a021f.
         */
        public static final int jhs_jui_layout_0 = 0x7f0a0219;
        public static final int jhs_jui_layout_10 = 0x7f0a021a;
        public static final int jhs_jui_layout_15 = 0x7f0a021b;
        public static final int jhs_jui_layout_20 = 0x7f0a021c;
        public static final int jhs_jui_layout_25 = 0x7f0a021d;
        public static final int jhs_jui_layout_40 = 0x7f0a021e;
        public static final int jhs_jui_layout_5 = 0x7f0a021f;
        public static final int jhs_jui_line_pop_menu = 0x7f0a0220;
        public static final int jhs_jui_news_block_height = 0x7f0a0221;
        public static final int jhs_jui_pop_menu_height = 0x7f0a0222;
        public static final int jhs_jui_qr_logo_size = 0x7f0a0223;
        public static final int jhs_jui_qr_share_img_size = 0x7f0a0224;
        public static final int jhs_jui_space_pop_menu = 0x7f0a0225;
        public static final int jhs_line_pop_menu = 0x7f0a0230;
        public static final int jhs_news_block_height = 0x7f0a0236;
        public static final int jhs_pop_menu_height = 0x7f0a0239;
        public static final int jhs_qr_logo_size = 0x7f0a023a;
        public static final int jhs_qr_share_img_size = 0x7f0a023b;
        public static final int jhs_space_pop_menu = 0x7f0a0242;
        public static final int uik_choice_height = 0x7f0a0301;
        public static final int uik_choice_padding = 0x7f0a0302;
        public static final int uik_choice_text_size = 0x7f0a0303;
        public static final int uik_choice_width = 0x7f0a0304;
        public static final int uik_divider_height = 0x7f0a0305;
        /**
         * These are declared in numeric order of the suffix but valued in text order. _10 through
         * _30 take 0x1e040006 to 0x1e04000a, then _5 takes 0x1e04000b and _8 takes 0x1e04000c.
         */
        public static final int jhs_mascan_layout_margin_5 = 0x1e04000b;
        public static final int jhs_mascan_layout_margin_8 = 0x1e04000c;
        public static final int jhs_mascan_layout_margin_10 = 0x1e040006;
        public static final int jhs_mascan_layout_margin_15 = 0x1e040007;
        public static final int jhs_mascan_layout_margin_20 = 0x1e040008;
        public static final int jhs_mascan_layout_margin_25 = 0x1e040009;
        public static final int jhs_mascan_layout_margin_30 = 0x1e04000a;
        /**
         * Blank final assigned 0x1e04000d in the static block, between jhs_mascan_layout_margin_8
         * (0x1e04000c) and jhs_mascan_margin_right (0x1e04000e).
         */
        public static final int jhs_mascan_logo_size;
        public static final int jhs_mascan_margin_right = 0x1e04000e;
        public static final int jhs_mascan_nav_left_button_text_size = 0x1e04000f;
        public static final int jhs_mascan_operation_height;
        public static final int jhs_mascan_qr_dialog_width = 0x1e040011;
        public static final int jhs_mascan_share_qr_img;
        /**
         * album_width (0x1e040002), corner_width (0x1e040001) and corner_height (0x1e040000) are
         * declared in falling value order. The lowest 0x1e04 value is therefore corner_height.
         */
        public static final int jhs_mascan_album_width = 0x1e040002;
        public static final int jhs_mascan_corner_width = 0x1e040001;
        public static final int jhs_mascan_corner_height = 0x1e040000;
        public static final int jhs_mascan_dialog_icon_size = 0x1e040003;
        public static final int jhs_mascan_dialog_qr_safe_status_size = 0x1e040004;
        public static final int jhs_mascan_height_zero = 0x1e040005;

        static {
            jhs_mascan_logo_size = 0x1e04000d;
            jhs_mascan_operation_height = 0x1e040010;
            jhs_mascan_share_qr_img = 0x1e040012;
        }
    }

    /**
     * View identifiers, using 0x7f10xxxx and 0x1e06xxxx. Blank finals set in the static block make
     * up most of the 0x1e06 entries, and one blank final holds a 0x7f10 value.
     */
    public static final class ViewIds {
        /**
         * action_sheet_index and action_sheet_msg take low values (0x7f100009 and 0x7f10000a). The
         * buttons and container of the same sheet sit far higher, at 0x7f1001c5 to 0x7f1001c7.
         */
        public static final int action_sheet_index = 0x7f100009;
        public static final int action_sheet_msg = 0x7f10000a;
        public static final int bottom = 0x7f100137;
        public static final int bottomToTop = 0x7f100151;
        public static final int btn_action_sheet_action = 0x7f1001c5;
        public static final int btn_action_sheet_cancel = 0x7f1001c7;
        public static final int content_layout = 0x7f100480;
        public static final int copy_success_logo = 0x7f100313;
        /**
         * The countdown views are consecutive. countdown_title is 0x7f10023d, then each unit and
         * its hint follow in pairs: day 0x7f10023e and day_hint 0x7f10023f, up to sec 0x7f100244
         * and sec_hint 0x7f100245. The title is declared last, yet it has the lowest value of the
         * group.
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
        public static final int degrade_layout = 0x7f10077a;
        public static final int divider = 0x7f100446;
        public static final int down = 0x7f100168;
        public static final int downMongolia = 0x7f100221;
        public static final int downText = 0x7f10024a;
        public static final int gridView = 0x7f100222;
        public static final int horizontalscroll = 0x7f100248;
        public static final int huichang_marquee_layout = 0x7f10024e;
        public static final int huichang_marquee_scroll_view = 0x7f10024d;
        public static final int image_choice = 0x7f100733;
        public static final int item_touch_helper_previous_elevation = 0x7f100029;
        public static final int itembar = 0x7f100247;
        /**
         * jhs_PushRefresh_img_arrow (0x7f100390) and jhs_jui_PushRefresh_img_arrow (0x7f10030c)
         * are distinct values, and the same holds for the two _progress and the two head_ pairs. A
         * view found with one ID is not the view behind the other.
         */
        public static final int jhs_PushRefresh_img_arrow = 0x7f100390;
        public static final int jhs_PushRefresh_progress = 0x7f100392;
        public static final int jhs_actionbar_divider = 0x7f1002a5;
        public static final int jhs_alpha_behind_view = 0x7f100295;
        /**
         * One of a low run of 0x7f10 values, together with jhs_box_ge_hint_id, jhs_decode and its
         * two outcomes, jhs_launch_product_query, jhs_quit, jhs_restart_preview and
         * jhs_return_scan_result (0x7f10002d to 0x7f10003b).
         */
        public static final int jhs_auto_focus = 0x7f10002d;
        public static final int jhs_box_danmaku = 0x7f100384;
        public static final int jhs_box_ge_hint_id = 0x7f10002e;
        /**
         * Blank final, but the static block sets it to 0x7f10002f, the only 0x7f10 value assigned
         * there. That value lies between jhs_box_ge_hint_id (0x7f10002e) and jhs_decode
         * (0x7f100030).
         */
        public static final int jhs_boxsys_layout_container;
        public static final int jhs_brand_n_bg = 0x7f10039f;
        public static final int jhs_btn_action = 0x7f1002d8;
        public static final int jhs_btn_clear;
        public static final int jhs_camera_boxsys_container;
        public static final int jhs_camera_root;
        public static final int jhs_cameraactivity_actionbar_parent;
        public static final int jhs_content = 0x7f100274;
        public static final int jhs_cpi_banner = 0x7f1002cd;
        public static final int jhs_custom_view = 0x7f100296;
        public static final int jhs_decode = 0x7f100030;
        public static final int jhs_decode_failed = 0x7f100031;
        public static final int jhs_decode_succeeded = 0x7f100032;
        /**
         * Blank final assigned 0x1e060046. The face views cover 0x1e06003e to 0x1e060046, and the
         * loading layer (0x1e060044) and tip (0x1e060046) sit on either side of the directly set
         * jhs_facedetect_loading_progress.
         */
        public static final int jhs_facdetect_loading_tip;
        public static final int jhs_facedetect_loading_layer;
        /**
         * The only face-group view given its value on the declaration (0x1e060045); its neighbours
         * get theirs in the static block. The names in this group use the exact spellings shown,
         * and callers must match them.
         */
        public static final int jhs_facedetect_loading_progress = 0x1e060045;
        public static final int jhs_facedetect_switchcamera_btn;
        public static final int jhs_facedetect_takephoto_btn;
        public static final int jhs_facedetect_takephotoshot;
        public static final int jhs_facetedect_bottom_layer;
        public static final int jhs_facetedect_login_btn;
        public static final int jhs_facetedect_login_btn_container;
        public static final int jhs_fg_content = 0x7f100261;
        public static final int jhs_fl_bg = 0x7f100396;
        public static final int jhs_fl_center_view_custom = 0x7f10029d;
        public static final int jhs_fl_content = 0x7f100266;
        public static final int jhs_fl_float = 0x7f10025e;
        public static final int jhs_float_view = 0x7f100260;
        public static final int jhs_float_view_close = 0x7f10025f;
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
         * The history alert views take 0x1e06002a to 0x1e06002d. root and tips are set directly,
         * while the cancel and confirm buttons (0x1e06002c and 0x1e06002d) are blank finals.
         */
        public static final int jhs_history_alert_btn_cancel;
        public static final int jhs_history_alert_btn_confirm;
        public static final int jhs_history_alert_root = 0x1e06002a;
        public static final int jhs_history_alert_tips = 0x1e06002b;
        public static final int jhs_history_imgv_image;
        public static final int jhs_history_imgv_mark;
        public static final int jhs_history_item_root;
        public static final int jhs_history_ll_price;
        public static final int jhs_history_tv_desc;
        public static final int jhs_history_tv_link;
        /**
         * The only history item view set directly (0x1e060039). The rest of that item, 0x1e060033
         * to 0x1e06003b, is assigned in the static block, so this value sits in the middle of the
         * block's run.
         */
        public static final int jhs_history_tv_price = 0x1e060039;
        public static final int jhs_history_tv_time;
        public static final int jhs_history_tv_title;
        public static final int jhs_home_brand_corner_mark = 0x7f100398;
        public static final int jhs_home_brand_flow_act_icon = 0x7f10039a;
        public static final int jhs_home_brand_img = 0x7f100397;
        public static final int jhs_home_brand_left_time = 0x7f10039c;
        public static final int jhs_home_brand_n_separator = 0x7f1003a5;
        public static final int jhs_home_brand_ys_icon = 0x7f10039b;
        public static final int jhs_home_itemCount = 0x7f10039d;
        public static final int jhs_home_item_divider = 0x7f1003af;
        public static final int jhs_home_tv_promotion = 0x7f100399;
        public static final int jhs_icon_1 = 0x7f1003ad;
        public static final int jhs_icon_2 = 0x7f1003ae;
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
        public static final int jhs_iv_right = 0x7f1002a3;
        public static final int jhs_iv_second_left = 0x7f100298;
        public static final int jhs_iv_second_right = 0x7f1002a1;
        public static final int jhs_iv_sold_out_icon = 0x7f1003c0;
        public static final int jhs_iv_third_right = 0x7f10029f;
        public static final int jhs_iv_title_icon = 0x7f1003a9;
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
        public static final int jhs_kakalib_button_nav_left;
        public static final int jhs_launch_product_query = 0x7f100034;
        public static final int jhs_layout_icons = 0x7f1003ac;
        public static final int jhs_layout_tips = 0x7f1003a7;
        public static final int jhs_live_status = 0x7f100385;
        public static final int jhs_ll_caremaactivity_actionbar_status;
        public static final int jhs_ll_content = 0x7f100265;
        public static final int jhs_ll_goods = 0x7f100393;
        public static final int jhs_ll_ju_actionbar = 0x7f100291;
        public static final int jhs_ll_ju_actionbar_container = 0x7f100294;
        public static final int jhs_ll_ju_actionbar_real_bg_img = 0x7f100292;
        public static final int jhs_ll_ju_actionbar_status = 0x7f100293;
        public static final int jhs_ll_scan_actionbar_status;
        public static final int jhs_ll_setting = 0x7f1002d4;
        public static final int jhs_load_more_container = 0x7f1002a6;
        /**
         * Blank final assigned 0x1e060032, between jhs_btn_clear (0x1e060031) and
         * jhs_history_item_root (0x1e060033).
         */
        public static final int jhs_lv_historyList;
        public static final int jhs_mascan_anchor_view;
        public static final int jhs_mascan_bottom_of_viewfinder = 0x1e060025;
        public static final int jhs_mascan_dailog_qr_content;
        public static final int jhs_mascan_dailog_qr_url_status = 0x1e06001b;
        public static final int jhs_mascan_gift_btn;
        public static final int jhs_mascan_history;
        public static final int jhs_mascan_history_item_data;
        public static final int jhs_mascan_inner_iv = 0x1e06001e;
        public static final int jhs_mascan_iv_decode_qr_album;
        public static final int jhs_mascan_iv_light;
        public static final int jhs_mascan_kakalib_view_qr_label = 0x1e060015;
        public static final int jhs_mascan_outter_iv = 0x1e06001d;
        public static final int jhs_mascan_placeholder = 0x1e060010;
        public static final int jhs_mascan_qr_product_img;
        public static final int jhs_mascan_qr_text_copy;
        public static final int jhs_mascan_qr_url_icon = 0x1e060018;
        public static final int jhs_mascan_qr_url_icon_safe_status = 0x1e060019;
        public static final int jhs_mascan_rl_scan_area = 0x1e060020;
        public static final int jhs_mascan_rl_top_of_viewfinder = 0x1e06001f;
        public static final int jhs_mascan_screenshot_iv;
        /**
         * The seekbar views are set directly and form one run: layout 0x1e060021, button up
         * 0x1e060022, button down 0x1e060023 and the seekbar itself 0x1e060024. They are declared
         * in the opposite order.
         */
        public static final int jhs_mascan_seekbar = 0x1e060024;
        public static final int jhs_mascan_seekbar_button_down = 0x1e060023;
        public static final int jhs_mascan_seekbar_button_up = 0x1e060022;
        public static final int jhs_mascan_seekbar_layout = 0x1e060021;
        public static final int jhs_mascan_share;
        public static final int jhs_mascan_status;
        public static final int jhs_mascan_surface_view;
        public static final int jhs_mascan_surface_view_container;
        public static final int jhs_mascan_takescreenshot_layer;
        /**
         * Set directly to 0x1e06000f, right after the blank finals from 0x1e06000a to 0x1e06000e,
         * which cover share, gift button, screenshot layer, screenshot image and surface view.
         */
        public static final int jhs_mascan_tool_bar = 0x1e06000f;
        public static final int jhs_mascan_tv_back;
        public static final int jhs_mascan_tv_qr_url_label = 0x1e06001a;
        public static final int jhs_mascan_videoloading;
        public static final int jhs_mascan_viewfinder_button = 0x1e060027;
        public static final int jhs_mascan_viewfinder_navigator_container = 0x1e060028;
        public static final int jhs_mascan_viewfinder_navigator_wrapper = 0x1e060026;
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
        public static final int jhs_rl_right = 0x7f100271;
        public static final int jhs_rl_second_left = 0x7f100297;
        public static final int jhs_rl_second_right = 0x7f10029b;
        public static final int jhs_rl_third_right = 0x7f10029e;
        public static final int jhs_rl_tips = 0x7f1003a1;
        public static final int jhs_root = 0x7f100264;
        public static final int jhs_rv_goods_list = 0x7f1003a0;
        public static final int jhs_safe_web_line = 0x7f1002a4;
        /**
         * The scan face-detect fragment root is set directly to 0x1e06003c, and its surface view
         * gets the next value, 0x1e06003d, in the static block.
         */
        public static final int jhs_scan_facedetect_fragment_root = 0x1e06003c;
        public static final int jhs_scan_facedetect_surface_view;
        public static final int jhs_scan_history_actionbar_parent;
        public static final int jhs_scan_lua_container;
        /**
         * The lua fragment root is 0x1e060047, and the container assigned in the static block is
         * 0x1e060048, the highest 0x1e06 value in this class.
         */
        public static final int jhs_scan_lua_fragment_root = 0x1e060047;
        public static final int jhs_scan_qrcode_root = 0x1e060029;
        public static final int jhs_sparkbutton_image = 0x7f100312;
        public static final int jhs_spartbutton_circle = 0x7f100311;
        public static final int jhs_spartbutton_dots_view = 0x7f100310;
        public static final int jhs_textView1 = 0x7f100263;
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
         * The video views form one run from jhs_video_cover (0x7f1003ed) through fullscreen
         * (0x7f1003f3), and play_cancel and play_continue (0x7f1003f4 and 0x7f1003f5) follow
         * straight after, although they are declared much further down.
         */
        public static final int jhs_video_controller_current_time = 0x7f1003f0;
        public static final int jhs_video_controller_fullscreen = 0x7f1003f3;
        public static final int jhs_video_controller_layout = 0x7f1003ee;
        public static final int jhs_video_controller_play_btn = 0x7f1003ef;
        public static final int jhs_video_controller_seekBar = 0x7f1003f1;
        public static final int jhs_video_controller_total_time = 0x7f1003f2;
        public static final int jhs_video_cover = 0x7f1003ed;
        public static final int jhs_vp_banner = 0x7f1002cc;
        public static final int jkl_close = 0x7f1002c1;
        public static final int jkl_content = 0x7f100315;
        public static final int jkl_content_layout = 0x7f100314;
        public static final int ju_scan_bottom_tab;
        public static final int leftToRight = 0x7f100152;
        public static final int linear = 0x7f100249;
        public static final int linear_bg = 0x7f100246;
        public static final int loc_icon = 0x7f100252;
        public static final int loc_text = 0x7f100253;
        public static final int ly_action_sheet_container = 0x7f1001c6;
        public static final int nearlyaround_linear = 0x7f100251;
        public static final int nearlyaround_title = 0x7f10024f;
        public static final int nearlyaround_title1 = 0x7f100250;
        public static final int none = 0x7f10011b;
        public static final int paste_text = 0x7f100317;
        public static final int paste_text_layout = 0x7f100316;
        public static final int play_cancel = 0x7f1003f4;
        public static final int play_continue = 0x7f1003f5;
        public static final int pullButton = 0x7f10024b;
        public static final int pullImage = 0x7f10024c;
        public static final int push_content = 0x7f100484;
        public static final int push_goto = 0x7f100485;
        public static final int push_icon = 0x7f100482;
        public static final int push_title = 0x7f100483;
        public static final int push_title_layout = 0x7f100481;
        public static final int refresh_header_view_bg_view = 0x7f10008f;
        public static final int refresh_header_view_image_view = 0x7f100090;
        public static final int refresh_header_view_text_view = 0x7f100091;
        public static final int rightToLeft = 0x7f100153;
        public static final int root_layout = 0x7f100779;
        public static final int roundRectShape = 0x7f10014f;
        public static final int roundShape = 0x7f100150;
        public static final int share_cancel = 0x7f1004ab;
        public static final int share_content_root = 0x7f1004a9;
        public static final int share_main_root = 0x7f1004a8;
        public static final int share_target_app = 0x7f1004a4;
        public static final int share_target_native = 0x7f1004a6;
        /**
         * ViewIds.share_target_view (0x7f1004aa) and LayoutIds.share_target_view (0x7f040112) are
         * different ints. Passing the view field where a layout is expected selects something
         * else.
         */
        public static final int share_target_view = 0x7f1004aa;
        public static final int space = 0x7f10047f;
        public static final int tabbar_image = 0x7f1000e4;
        public static final int target_item_image = 0x7f1004a2;
        public static final int target_item_title = 0x7f1004a3;
        public static final int target_seperate_1 = 0x7f1004a5;
        public static final int target_seperate_2 = 0x7f1004a7;
        public static final int top = 0x7f10013d;
        public static final int topToBottom = 0x7f100154;
        public static final int transform_3d_preview = 0x7f1000ed;
        public static final int triangle = 0x7f100179;
        public static final int underline = 0x7f10017a;
        public static final int up = 0x7f100108;
        public static final int upMongolia = 0x7f100768;
        public static final int wa_common_error_text = 0x7f100778;
        public static final int wa_content_error_root = 0x7f100777;
        public static final int weex_render_view = 0x7f10010b;
        public static final int weixin_icon = 0x7f100319;
        public static final int weixin_layout = 0x7f100318;
        public static final int weixinfriend_icon = 0x7f10031b;
        public static final int weixinfriend_layout = 0x7f10031a;
        public static final int wx_fragment_error = 0x7f10010c;

        static {
            jhs_boxsys_layout_container = 0x7f10002f;
            jhs_btn_clear = 0x1e060031;
            jhs_camera_boxsys_container = 0x1e060002;
            jhs_camera_root = 0x1e060001;
            jhs_cameraactivity_actionbar_parent = 0x1e060007;
            jhs_facdetect_loading_tip = 0x1e060046;
            jhs_facedetect_loading_layer = 0x1e060044;
            jhs_facedetect_switchcamera_btn = 0x1e060043;
            jhs_facedetect_takephoto_btn = 0x1e060042;
            jhs_facedetect_takephotoshot = 0x1e06003e;
            jhs_facetedect_bottom_layer = 0x1e060041;
            jhs_facetedect_login_btn = 0x1e060040;
            jhs_facetedect_login_btn_container = 0x1e06003f;
            jhs_history_alert_btn_cancel = 0x1e06002c;
            jhs_history_alert_btn_confirm = 0x1e06002d;
            jhs_history_imgv_image = 0x1e060034;
            jhs_history_imgv_mark = 0x1e060035;
            jhs_history_item_root = 0x1e060033;
            jhs_history_ll_price = 0x1e060038;
            jhs_history_tv_desc = 0x1e06003a;
            jhs_history_tv_link = 0x1e060037;
            jhs_history_tv_time = 0x1e06003b;
            jhs_history_tv_title = 0x1e060036;
            jhs_kakalib_button_nav_left = 0x1e060030;
            jhs_ll_caremaactivity_actionbar_status = 0x1e060008;
            jhs_ll_scan_actionbar_status = 0x1e06002f;
            jhs_lv_historyList = 0x1e060032;
            jhs_mascan_anchor_view = 0x1e060006;
            jhs_mascan_dailog_qr_content = 0x1e060016;
            jhs_mascan_gift_btn = 0x1e06000b;
            jhs_mascan_history = 0x1e060011;
            // 0x1e060000 is the lowest 0x1e06 value. In decimal it is 503709696: 0x1e000000 gives
            // 503316480 and 0x060000 adds 393216.
            jhs_mascan_history_item_data = 0x1e060000;
            jhs_mascan_iv_decode_qr_album = 0x1e060012;
            jhs_mascan_iv_light = 0x1e060013;
            jhs_mascan_qr_product_img = 0x1e060014;
            jhs_mascan_qr_text_copy = 0x1e060017;
            jhs_mascan_screenshot_iv = 0x1e06000d;
            jhs_mascan_share = 0x1e06000a;
            jhs_mascan_status = 0x1e060005;
            jhs_mascan_surface_view = 0x1e06000e;
            jhs_mascan_surface_view_container = 0x1e060004;
            jhs_mascan_takescreenshot_layer = 0x1e06000c;
            jhs_mascan_tv_back = 0x1e060009;
            jhs_mascan_videoloading = 0x1e06001c;
            jhs_scan_facedetect_surface_view = 0x1e06003d;
            jhs_scan_history_actionbar_parent = 0x1e06002e;
            jhs_scan_lua_container = 0x1e060048;
            // 0x1e060003 sits between jhs_camera_boxsys_container (0x1e060002) and
            // jhs_mascan_surface_view_container (0x1e060004), although it is assigned last in the
            // block.
            ju_scan_bottom_tab = 0x1e060003;
        }
    }

    /**
     * String identifiers, using 0x7f09xxxx and 0x1e07xxxx. The 0x1e07 values run from 0x1e070000
     * (jhs_logo_undetected_tip) to 0x1e070053 (jhs_scancode_history_title), and blank finals
     * assigned in the static block are spread through that range.
     */
    public static final class StringIds {
        public static final int action_sheet_cancel_title = 0x7f09005f;
        public static final int app_name = 0x7f090061;
        public static final int close = 0x7f09006c;
        public static final int common_error_data = 0x7f09006e;
        public static final int jhs_box_living_hongbao_tip = 0x7f0900a2;
        public static final int jhs_cart_error_content = 0x7f0900ae;
        public static final int jhs_cart_error_title = 0x7f0900af;
        public static final int jhs_close = 0x7f0900b2;
        public static final int jhs_collect_error_content = 0x7f0900b3;
        public static final int jhs_collect_error_title = 0x7f0900b4;
        public static final int jhs_data_error = 0x7f0900b5;
        public static final int jhs_default_error_button_prompt = 0x7f0900b6;
        public static final int jhs_default_error_content = 0x7f0900b7;
        public static final int jhs_default_error_title = 0x7f0900b8;
        public static final int jhs_history_error_content = 0x7f0900ba;
        public static final int jhs_history_error_title = 0x7f0900bb;
        public static final int jhs_info_save_traffic_cancel = 0x7f0900bc;
        public static final int jhs_info_save_traffic_msg = 0x7f0900bd;
        public static final int jhs_info_save_traffic_ok = 0x7f0900be;
        public static final int jhs_info_save_traffic_title = 0x7f0900bf;
        public static final int jhs_jui_confirm = 0x7f0900cb;
        public static final int jhs_jui_go_to_see = 0x7f0900cc;
        public static final int jhs_jui_push_default_title = 0x7f0900cd;
        public static final int jhs_jui_slogan = 0x7f0900ce;
        public static final int jhs_jui_timer_textview_remain_time_prefix = 0x7f0900cf;
        public static final int jhs_loading_timeout_error_button_prompt = 0x7f0900d6;
        public static final int jhs_loading_timeout_error_title = 0x7f0900d7;
        /**
         * Blank final assigned 0x1e070000, the lowest 0x1e07 value. It comes just before
         * jhs_mascan_activity_name_product at 0x1e070001.
         */
        public static final int jhs_logo_undetected_tip;
        public static final int jhs_mascan_activity_name_product = 0x1e070001;
        public static final int jhs_mascan_activity_name_scan = 0x1e070002;
        public static final int jhs_mascan_ad_free_download = 0x1e070003;
        public static final int jhs_mascan_ad_poweredby = 0x1e070004;
        public static final int jhs_mascan_app_name = 0x1e070005;
        public static final int jhs_mascan_bar_qr_code = 0x1e070006;
        /**
         * The copy error and copied strings are blank finals at 0x1e070007 and 0x1e070008. They
         * sit between jhs_mascan_bar_qr_code (0x1e070006) and jhs_mascan_data_by_kaka
         * (0x1e070009).
         */
        public static final int jhs_mascan_copy_error;
        public static final int jhs_mascan_copyed;
        public static final int jhs_mascan_data_by_kaka = 0x1e070009;
        public static final int jhs_mascan_data_from_kaka = 0x1e07000a;
        public static final int jhs_mascan_decode_pic_failed;
        public static final int jhs_mascan_express_info = 0x1e07000c;
        public static final int jhs_mascan_express_no = 0x1e07000d;
        public static final int jhs_mascan_go_to_tao_search = 0x1e07000e;
        public static final int jhs_mascan_grant_permission = 0x1e07000f;
        public static final int jhs_mascan_has_no_auto_focus = 0x1e070010;
        public static final int jhs_mascan_help_advise = 0x1e070011;
        public static final int jhs_mascan_help_barcode = 0x1e070012;
        public static final int jhs_mascan_help_qr = 0x1e070013;
        public static final int jhs_mascan_huoyan_ad_download = 0x1e070014;
        public static final int jhs_mascan_huoyan_ad_open = 0x1e070015;
        public static final int jhs_mascan_kaka_downcount = 0x1e070016;
        public static final int jhs_mascan_kaka_name = 0x1e070017;
        public static final int jhs_mascan_kaka_profession_scan = 0x1e070018;
        public static final int jhs_mascan_kaka_slogan = 0x1e070019;
        public static final int jhs_mascan_kl_button_decode_poster = 0x1e07001a;
        public static final int jhs_mascan_kl_button_decode_qr = 0x1e07001b;
        public static final int jhs_mascan_load_qr_pic = 0x1e07001c;
        public static final int jhs_mascan_login = 0x1e07001d;
        public static final int jhs_mascan_ma_scan = 0x1e07001e;
        public static final int jhs_mascan_msg_camera_framework_bug = 0x1e07001f;
        /**
         * jhs_mascan_net_error (0x1e070020) and jhs_mascan_network_error (0x1e070021) are separate
         * values despite the close names. Both are blank finals.
         */
        public static final int jhs_mascan_net_error;
        public static final int jhs_mascan_network_error;
        public static final int jhs_mascan_no_image_obtain = 0x1e070022;
        public static final int jhs_mascan_no_qr_obtain = 0x1e070023;
        public static final int jhs_mascan_offline_price = 0x1e070024;
        public static final int jhs_mascan_online_price = 0x1e070025;
        public static final int jhs_mascan_online_taobao_price = 0x1e070026;
        public static final int jhs_mascan_pieces = 0x1e070027;
        public static final int jhs_mascan_poster_advise = 0x1e070028;
        public static final int jhs_mascan_poster_advise1 = 0x1e070029;
        public static final int jhs_mascan_poster_decode_failed = 0x1e07002a;
        public static final int jhs_mascan_product_not_found = 0x1e07002b;
        public static final int jhs_mascan_qr_url_text = 0x1e07002c;
        public static final int jhs_mascan_save = 0x1e07002d;
        public static final int jhs_mascan_screenshot_fail;
        public static final int jhs_mascan_search_by_keyword = 0x1e07002f;
        public static final int jhs_mascan_seekbar_zoom_minus = 0x1e070030;
        public static final int jhs_mascan_seekbar_zoom_plus = 0x1e070031;
        public static final int jhs_mascan_server_error = 0x1e070032;
        public static final int jhs_mascan_share_cancel = 0x1e070033;
        public static final int jhs_mascan_share_confirm = 0x1e070034;
        public static final int jhs_mascan_slogan_scan_barcode = 0x1e070035;
        public static final int jhs_mascan_slogan_scan_butterfly = 0x1e070036;
        public static final int jhs_mascan_slogan_scan_poster = 0x1e070037;
        public static final int jhs_mascan_ugc_bar = 0x1e070038;
        public static final int jhs_mascan_ugc_will_update = 0x1e070039;
        public static final int jhs_mascan_unknow_code = 0x1e07003a;
        public static final int jhs_mascan_unkown_code_as_express = 0x1e07003b;
        public static final int jhs_mascan_unkown_code_type = 0x1e07003c;
        public static final int jhs_mascan_url_black = 0x1e07003d;
        public static final int jhs_mascan_url_safe_checking = 0x1e07003e;
        public static final int jhs_mascan_url_safe_checking_netwrong = 0x1e07003f;
        public static final int jhs_mascan_url_unknow = 0x1e070040;
        public static final int jhs_mascan_url_white = 0x1e070041;
        /**
         * The string jhs_mascan_videoloading is 0x1e070042, while ViewIds.jhs_mascan_videoloading
         * is 0x1e06001c. The _fail string on the next line is 0x1e070043.
         */
        public static final int jhs_mascan_videoloading = 0x1e070042;
        public static final int jhs_mascan_videoloading_fail;
        public static final int jhs_message_error_title = 0x7f0900da;
        /**
         * Blank final assigned 0x1e070044. The gift button string jhs_muscan_gift_btn (0x1e070045)
         * is direct, and jhs_muscan_tip (0x1e070046) is again a blank final.
         */
        public static final int jhs_muscan_arresult_querying;
        public static final int jhs_muscan_gift_btn = 0x1e070045;
        public static final int jhs_muscan_tip;
        public static final int jhs_network_setting = 0x7f0900e1;
        public static final int jhs_no_net_error = 0x7f0900e2;
        public static final int jhs_no_net_error_button_prompt = 0x7f0900e3;
        public static final int jhs_no_net_error_content = 0x7f0900e4;
        public static final int jhs_no_net_error_title = 0x7f0900e5;
        public static final int jhs_order_error_content = 0x7f0900f5;
        public static final int jhs_order_error_title = 0x7f0900f6;
        public static final int jhs_permission_no_granted_tip = 0x7f0900f7;
        public static final int jhs_preview_fragment_value_tag = 0x7f0900f8;
        public static final int jhs_preview_release_tip = 0x7f0900f9;
        public static final int jhs_preview_scroll_tip = 0x7f0900fa;
        public static final int jhs_pull_refresh_state_can_open = 0x7f0900fb;
        public static final int jhs_pull_refresh_state_pull_down = 0x7f0900fc;
        public static final int jhs_pull_refresh_state_refreshing = 0x7f0900fd;
        /**
         * The jhs_scancode_ strings run from 0x1e070047 to 0x1e070053. The eight history item and
         * error strings between them (0x1e07004b to 0x1e070052) are blank finals, and the clean
         * tips and title, the gateway strings and the history title are set directly.
         */
        public static final int jhs_scancode_gateway_no_network_history_alert_confirm = 0x1e070047;
        public static final int jhs_scancode_gateway_no_network_history_alert_tips = 0x1e070048;
        public static final int jhs_scancode_history_clean_tips = 0x1e070049;
        public static final int jhs_scancode_history_clean_title = 0x1e07004a;
        public static final int jhs_scancode_history_item_time_before;
        public static final int jhs_scancode_history_item_time_today;
        public static final int jhs_scancode_history_item_title_medicine;
        public static final int jhs_scancode_history_item_title_product;
        public static final int jhs_scancode_history_item_title_qr;
        public static final int jhs_scancode_history_item_title_tb;
        public static final int jhs_scancode_history_item_title_text;
        public static final int jhs_scancode_history_network_err_tips;
        public static final int jhs_scancode_history_title = 0x1e070053;
        public static final int jhs_server_busy = 0x7f090101;
        public static final int jhs_timer_textview_remain_time_prefix = 0x7f090108;
        public static final int jhs_tip_change_city = 0x7f090109;
        public static final int jhs_tip_change_city_cancel = 0x7f09010a;
        public static final int jhs_tip_change_city_ok = 0x7f09010b;
        public static final int jhs_tip_gps_new_city = 0x7f09010c;
        public static final int jhs_traffic_limit_error_content = 0x7f09010d;
        public static final int jhs_traffic_limit_error_title = 0x7f09010e;
        public static final int jhs_update_btn_cancel = 0x7f090110;
        public static final int jhs_update_btn_ok = 0x7f090111;
        public static final int jhs_update_tip_title = 0x7f090112;
        public static final int jhs_ut_name = 0x7f090113;
        public static final int packageTime = 0x7f090128;
        public static final int runmode = 0x7f090166;
        public static final int ttid = 0x7f0901f6;
        public static final int uik_save_image = 0x7f0903f8;
        public static final int uik_save_image_fail = 0x7f0903f9;
        public static final int uik_save_image_fail_full = 0x7f0903fa;
        public static final int uik_save_image_fail_get = 0x7f0903fb;
        public static final int uik_save_image_success = 0x7f0903fc;
        public static final int uik_see_origin = 0x7f0903fd;
        /**
         * 0x7f090400 is the highest 0x7f09 value in StringIds. In decimal it is 2131297280:
         * 0x7f000000 gives 2130706432 and 0x090400 adds 590848.
         */
        public static final int weex_perf_log_switch = 0x7f090400;

        static {
            jhs_logo_undetected_tip = 0x1e070000;
            jhs_mascan_copy_error = 0x1e070007;
            jhs_mascan_copyed = 0x1e070008;
            jhs_mascan_decode_pic_failed = 0x1e07000b;
            jhs_mascan_net_error = 0x1e070020;
            jhs_mascan_network_error = 0x1e070021;
            jhs_mascan_screenshot_fail = 0x1e07002e;
            jhs_mascan_videoloading_fail = 0x1e070043;
            jhs_muscan_arresult_querying = 0x1e070044;
            jhs_muscan_tip = 0x1e070046;
            jhs_scancode_history_item_time_before = 0x1e07004b;
            jhs_scancode_history_item_time_today = 0x1e07004c;
            jhs_scancode_history_item_title_medicine = 0x1e07004d;
            jhs_scancode_history_item_title_product = 0x1e07004e;
            jhs_scancode_history_item_title_qr = 0x1e07004f;
            jhs_scancode_history_item_title_tb = 0x1e070050;
            jhs_scancode_history_item_title_text = 0x1e070051;
            // 0x1e070052 is the last value set here. The only higher 0x1e07 value is
            // jhs_scancode_history_title at 0x1e070053, which is set directly.
            jhs_scancode_history_network_err_tips = 0x1e070052;
        }
    }
}
