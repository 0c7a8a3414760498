/*
 * Holds named int constants for styles and strings in two nested holder classes, which other code
 * reads by qualified name, for example DetailResources.StringResources.confirm. Every value in
 * StyleResources starts with 0x7f0b or 0x200b, and every value in StringResources starts with
 * 0x7f09 or 0x200a, so the second byte of a value shows which holder it came from. Most fields are
 * constant variables given their value in the declaration. The rest are declared blank and set
 * once in each holder's static initializer, which runs the first time that holder is used. Nothing
 * changes after class initialization, so the values are shared read-only state that needs no
 * locking.
 */
package com.taobao.ju.android.detail;

/**
 * Has no members besides the two nested holders, so callers name it only as a qualifier in front
 * of StyleResources or StringResources.
 */
public final class DetailResources {

    /**
     * Style identifiers from two ranges, 0x7f0b.... and 0x200b...., mixed in one list. Callers
     * must read the field instead of computing a number, because neither range is filled densely
     * here: 0x200b0002 and 0x200b0003 are never assigned, yet 0x200b0004 is.
     */
    public static final class StyleResources {
        /**
         * Each initializer in the declarations is a constant expression, so javac copies the
         * number into every class that reads the field. After a number here changes, every caller
         * must be recompiled, or it keeps using the old value.
         */
        public static final int AppBaseTheme                          = 0x7f0b000c;

        public static final int AppTheme                              = 0x7f0b00c0;

        public static final int JhsTheme_Ju2_TranslucentDecor         = 0x7f0b002f;

        /**
         * ActionBarItem and DetailBannerAnim take 0x200b0000 and 0x200b0001, the lowest 0x200b
         * values in this holder, while the fields around them use the 0x7f0b range. A field's
         * range can only be told from its value, not from where it sits in the list.
         */
        public static final int ActionBarItem                         = 0x200b0000;
        public static final int ActionSheetStyle                      = 0x7f0b00b7;
        public static final int DetailBannerAnim                      = 0x200b0001;
        public static final int DialogAnimation                       = 0x7f0b0101;

        public static final int InteractFloatNoAnimation              = 0x7f0b0105;
        public static final int InteractFloatTheme                    = 0x7f0b0106;
        public static final int JhsAnimationFade                      = 0x7f0b0107;
        public static final int JhsCustomDialog                       = 0x7f0b0108;
        public static final int JhsDetailTab                          = 0x7f0b010a;
        public static final int JhsDetailTabPageIndicator             = 0x7f0b010b;
        /**
         * Takes 0x200b0004, the next 0x200b value after DetailBannerAnim's 0x200b0001. That leaves
         * 0x200b0002 and 0x200b0003 unused in this holder.
         */
        public static final int JhsDetailTransparentTheme             = 0x200b0004;
        public static final int JhsJuDialog                           = 0x7f0b010f;
        public static final int JhsJuiAnimationFade                   = 0x7f0b0112;
        public static final int JhsJuiDetailTab                       = 0x7f0b0113;
        public static final int JhsJuiDetailTabPageIndicator          = 0x7f0b0114;
        public static final int JhsJuiDetailTransparentTheme          = 0x7f0b0115;
        public static final int JhsJuiJuDialog                        = 0x7f0b0116;
        public static final int JhsJuiWidget                          = 0x7f0b0117;
        public static final int JhsJuiWidget_Share                    = 0x7f0b0118;
        public static final int JhsJuiWidget_Share_Icon               = 0x7f0b0119;
        public static final int JhsJuiWidget_Share_Text               = 0x7f0b011a;

        /**
         * JhsList_Normal, Jhscart_list_item_line and JhscommentExtraText continue the 0x200b run
         * in order, at 0x200b0005, 0x200b0006 and 0x200b0007.
         */
        public static final int JhsList_Normal                        = 0x200b0005;
        public static final int JhsLoadingDialog1                     = 0x7f0b011d;
        public static final int JhsShareDialog                        = 0x7f0b0124;

        public static final int JhsVoiceActivityAnimation             = 0x7f0b0133;
        public static final int JhsWidget                             = 0x7f0b0134;
        public static final int JhsWidget_JuActionBar                 = 0x7f0b0139;
        public static final int JhsWidget_JuActionBar_Button          = 0x7f0b013a;
        public static final int JhsWidget_JuActionBar_Button_ImageView = 0x7f0b013b;
        public static final int JhsWidget_JuActionBar_Button_RL       = 0x7f0b013c;
        public static final int JhsWidget_JuActionBar_Button_RL_Left  = 0x7f0b013d;
        public static final int JhsWidget_JuActionBar_Button_RL_Right = 0x7f0b013e;
        public static final int JhsWidget_JuActionBar_Button_TextView = 0x7f0b013f;
        public static final int JhsWidget_JuButton                    = 0x7f0b0140;
        public static final int JhsWidget_JuButton_StyleBlue          = 0x7f0b0141;
        public static final int JhsWidget_JuButton_StyleGreen         = 0x7f0b0142;
        public static final int JhsWidget_JuButton_StyleLightOrange   = 0x7f0b0143;
        public static final int JhsWidget_JuButton_StyleOrange        = 0x7f0b0144;
        public static final int JhsWidget_JuButton_StylePink          = 0x7f0b0145;
        public static final int JhsWidget_JuButton_StyleRed           = 0x7f0b0146;
        public static final int JhsWidget_JuButton_StyleWhite         = 0x7f0b0147;

        public static final int JhsWidget_MyJu                        = 0x7f0b014d;
        public static final int JhsWidget_MyJu_Action                 = 0x7f0b014e;
        public static final int JhsWidget_MyJu_Action_Arrow           = 0x7f0b014f;
        public static final int JhsWidget_MyJu_Action_Item            = 0x7f0b0150;
        public static final int JhsWidget_MyJu_ActionBG               = 0x7f0b0154;
        public static final int JhsWidget_News                        = 0x7f0b015f;
        public static final int JhsWidget_News_Arrow                  = 0x7f0b0160;
        public static final int JhsWidget_News_Base                   = 0x7f0b0161;
        public static final int JhsWidget_News_BottomLine             = 0x7f0b0162;
        public static final int JhsWidget_News_Content                = 0x7f0b0163;
        public static final int JhsWidget_News_Icon                   = 0x7f0b0164;
        public static final int JhsWidget_News_TopLine                = 0x7f0b0165;
        public static final int JhsWidget_Pop                         = 0x7f0b016a;
        public static final int JhsWidget_Pop_Item                    = 0x7f0b016b;
        public static final int JhsWidget_Pop_Tool                    = 0x7f0b016c;
        public static final int JhsWidget_Share                       = 0x7f0b016f;
        public static final int JhsWidget_Share_Icon                  = 0x7f0b0170;
        public static final int JhsWidget_Share_Text                  = 0x7f0b0171;
        public static final int JhsWidget_SortTab                     = 0x7f0b0172;
        public static final int JhsWidget_SortTab_Icon                = 0x7f0b0173;
        public static final int JhsWidget_SortTab_RL                  = 0x7f0b0174;
        public static final int JhsWidget_SortTab_Text                = 0x7f0b0175;
        public static final int Jhscart_list_item_line                = 0x200b0006;
        public static final int JhscommentExtraText                   = 0x200b0007;

        public static final int LoginDialogTheme                      = 0x7f0b0180;

        public static final int PanoramaProgressView                  = 0x200b0008;

        public static final int TMText                                = 0x200b0009;
        /**
         * Declaration order follows the names, not the values. TMTextAppearance holds 0x200b000c
         * but is listed before TMText_Title at 0x200b000a and TMText_Title_SingleLine at
         * 0x200b000b, so reading down the list does not give ascending numbers.
         */
        public static final int TMTextAppearance                      = 0x200b000c;
        public static final int TMText_Title                          = 0x200b000a;
        public static final int TMText_Title_SingleLine               = 0x200b000b;
        public static final int TaoskuPopupAnimation                  = 0x200b000d;
        public static final int TextAppearance_TabPageIndicator       = 0x7f0b01e5;
        public static final int TextView_AreaTitle                    = 0x200b000e;
        public static final int TextView_SubText2                     = 0x200b000f;
        public static final int Theme_NoBackgroundAndTitle_Login      = 0x7f0b0204;
        public static final int Theme_PageIndicatorDefaults           = 0x7f0b0205;
        /**
         * Declared without a value and given 0x200b0010 in the static block below. That makes it a
         * non-constant variable. Reading it from another class triggers StyleResources'
         * initialization at runtime instead of being inlined, and it cannot be used as a switch
         * case label or an annotation element value, unlike the fields with inline values.
         */
        public static final int Theme_TBDialog;
        public static final int Theme_TextView_SettingsItemTitle      = 0x200b0011;
        public static final int Theme_TextView_SpinnerNormal          = 0x200b0012;
        public static final int Theme_Welcome                         = 0x7f0b0208;

        public static final int Widget                                = 0x7f0b021b;
        public static final int Widget_IconPageIndicator              = 0x7f0b0274;
        public static final int Widget_TabPageIndicator               = 0x7f0b027a;


        /**
         * detail_ask_round through detail_desc_t3d_dialog_style take the consecutive values
         * 0x200b0013 to 0x200b0019. They continue straight after Theme_TextView_SpinnerNormal at
         * 0x200b0012.
         */
        public static final int detail_ask_round                      = 0x200b0013;
        public static final int detail_b0                             = 0x200b0014;
        public static final int detail_b1                             = 0x200b0015;
        public static final int detail_b7                             = 0x200b0016;
        public static final int detail_btn_parent                     = 0x200b0017;
        public static final int detail_button_standard                = 0x200b0018;
        public static final int detail_desc_t3d_dialog_style          = 0x200b0019;
        /**
         * The lower-case style names from jhsVoiceTheme to jkl_dialog take 0x7f0b027f to
         * 0x7f0b0286 in order. Their values rise by one per line, even though the list is sorted
         * by name.
         */
        public static final int jhsVoiceTheme                         = 0x7f0b027f;
        public static final int jhs_jui_l_night_p3                    = 0x7f0b0280;
        public static final int jhs_jui_l_night_p4                    = 0x7f0b0281;
        public static final int jhs_jui_l_night_p5                    = 0x7f0b0282;
        public static final int jhs_jui_l_p0                          = 0x7f0b0283;
        public static final int jhs_jui_l_p1                          = 0x7f0b0284;
        public static final int jhs_jui_l_p2                          = 0x7f0b0285;
        public static final int jkl_dialog                            = 0x7f0b0286;
        /**
         * 0x200b001a is the largest 0x200b value in this holder. A value added after it in that
         * range would be 0x200b001b or higher if it follows the same pattern.
         */
        public static final int tbSizeChartWindowAnim                 = 0x200b001a;
        public static final int uik_imagesavechoice                   = 0x7f0b030c;
        public static final int uik_imagesavedialog                   = 0x7f0b030d;

        static {
            // Runs once, when StyleResources is first initialized. It gives Theme_TBDialog
            // 0x200b0010, the value between TextView_SubText2 at 0x200b000f and
            // Theme_TextView_SettingsItemTitle at 0x200b0011. A blank static final must be
            // definitely assigned exactly once by the end of the class's initializers, so deleting
            // this line is a compile error rather than leaving the field at zero.
            Theme_TBDialog = 0x200b0010;
        }
    }

    /**
     * String identifiers from the 0x7f09 and 0x200a ranges. Twenty-four fields are blank finals
     * assigned in the static block at the end. All the others carry their value in the declaration
     * and are inlined into callers at compile time.
     */
    public static final class StringResources {
        public static final int account_label_alipay                = 0x7f09005c;
        public static final int account_label_taobao                = 0x7f09005d;
        public static final int action_sheet_cancel_title           = 0x7f09005f;
        /**
         * addcart holds 0x200a0000, the lowest 0x200a value. Because the next field, addcart_fail,
         * is 0x7f090060, 0x200a0001 is never assigned in this holder. The 0x200a range also has
         * holes at 0x200a0004 and 0x200a0098.
         */
        public static final int addcart                             = 0x200a0000;
        public static final int addcart_fail                        = 0x7f090060;
        public static final int app_name                            = 0x7f090061;
        public static final int avsdk_defaulttime                   = 0x7f090064;
        public static final int avsdk_mobile_network_hint           = 0x7f090065;
        public static final int avsdk_status_error_hang             = 0x7f090066;
        public static final int buy                                 = 0x200a0002;
        public static final int clipboard_copied                    = 0x200a0003;
        public static final int close                               = 0x7f09006c;
        public static final int close_window                        = 0x7f09006d;

        public static final int common_error_data                   = 0x7f09006e;

        /**
         * Takes 0x200a0005 after clipboard_copied at 0x200a0003. The 0x200a0004 between them is
         * unassigned, so values cannot be worked out by counting fields.
         */
        public static final int config_app_type                     = 0x200a0005;
        public static final int confirm                             = 0x200a0006;
        public static final int corner                              = 0x7f090078;
        public static final int ct_pack_trade_end_text              = 0x200a0007;
        public static final int ct_pack_trade_pre_time_text1        = 0x200a0008;
        public static final int ct_pack_trade_pre_time_text2        = 0x200a0009;
        public static final int ct_pack_trade_start_text            = 0x200a000a;
        public static final int ct_pack_trade_time_text1            = 0x200a000b;
        public static final int ct_pack_trade_time_text2            = 0x200a000c;
        public static final int default_layout                      = 0x200a000d;

        public static final int detail_ask_empty_button_text        = 0x200a000e;
        public static final int detail_ask_empty_desc               = 0x200a000f;
        public static final int detail_ask_empty_title              = 0x200a0010;
        public static final int detail_ask_see_all                  = 0x200a0011;
        public static final int detail_ask_title                    = 0x200a0012;
        public static final int detail_bottom_bar_jhs_countdowntip  = 0x200a0013;

        public static final int detail_buy_more                     = 0x200a0014;
        public static final int detail_call_service                 = 0x200a0015;

        public static final int detail_cancel                       = 0x200a0016;

        public static final int detail_cart                         = 0x200a0017;

        /**
         * Shares its suffix with jhs_detail_content_description_pic and
         * taosku_content_description_pic, but the three hold different values: 0x200a0018,
         * 0x200a0045 and 0x200a0088. Swapping one field for another selects a different entry.
         */
        public static final int detail_content_description_pic       = 0x200a0018;
        public static final int detail_desc_caption_desc            = 0x200a0019;
        public static final int detail_desc_caption_recommend       = 0x200a001a;
        public static final int detail_desc_caption_spec            = 0x200a001b;
        public static final int detail_desc_dataquerying_tip        = 0x200a001c;

        public static final int detail_desc_error_emptydata_tip     = 0x200a001d;
        public static final int detail_desc_error_network_tip       = 0x200a001e;
        public static final int detail_desc_error_network_title     = 0x200a001f;

        public static final int detail_desc_pack_up                 = 0x200a0020;

        public static final int detail_desc_see_more                = 0x200a0021;
        public static final int detail_enter_market                 = 0x200a0022;

        public static final int detail_gallery_scroll_limit_tips    = 0x200a0023;

        public static final int detail_hot_activity                 = 0x200a0024;

        public static final int detail_hot_bottombar_remind_name    = 0x200a0025;

        public static final int detail_hot_bottombar_seckill_name   = 0x200a0026;

        public static final int detail_hot_bottombar_warm_name      = 0x200a0027;

        /**
         * Left blank here and set to 0x200a0028 in the static block. That is the value between
         * detail_hot_bottombar_warm_name at 0x200a0027 and detail_hot_seckill_unstart at
         * 0x200a0029. As a non-constant it is read through StringResources at runtime, so changing
         * its value in the static block reaches callers without recompiling them, unlike its
         * inline neighbours.
         */
        public static final int detail_hot_get_quest_fail;

        public static final int detail_hot_seckill_unstart          = 0x200a0029;

        public static final int detail_hot_set_remind_fail          = 0x200a002a;

        public static final int detail_hot_set_remind_success       = 0x200a002b;

        public static final int detail_main_coupon                  = 0x200a002c;
        public static final int detail_main_shopinfo_alldetail      = 0x200a002d;
        public static final int detail_main_shopinfo_fans           = 0x200a002e;
        public static final int detail_main_shopinfo_new            = 0x200a002f;

        public static final int detail_measure_immediately          = 0x200a0030;

        public static final int detail_net_error                    = 0x200a0031;
        public static final int detail_no_data                      = 0x200a0032;
        public static final int detail_query_error                  = 0x200a0033;
        public static final int detail_reload                       = 0x200a0034;
        public static final int detail_right_arrow                  = 0x200a0035;
        public static final int detail_see_more                     = 0x200a0036;

        public static final int detail_total_price                  = 0x200a0037;

        public static final int detail_url                          = 0x200a0038;

        public static final int detail_zhongrentuan_title           = 0x200a0039;

        public static final int finish                              = 0x200a003a;

        public static final int jhs_box_living_hongbao_tip          = 0x7f0900a2;

        public static final int jhs_buy                             = 0x200a003b;

        public static final int jhs_cart_error_content              = 0x7f0900ae;
        public static final int jhs_cart_error_title                = 0x7f0900af;
        public static final int jhs_close                           = 0x7f0900b2;
        public static final int jhs_collect_error_content           = 0x7f0900b3;
        public static final int jhs_collect_error_title             = 0x7f0900b4;
        public static final int jhs_data_error                      = 0x7f0900b5;
        public static final int jhs_default_error_button_prompt     = 0x7f0900b6;
        public static final int jhs_default_error_content           = 0x7f0900b7;
        public static final int jhs_default_error_title             = 0x7f0900b8;

        public static final int jhs_detail_add_cart                 = 0x200a003c;

        /**
         * jhs_detail_additional through jhs_detail_common_error are all blank finals. The static
         * block sets them to the consecutive run 0x200a003d to 0x200a0043, which starts right
         * after jhs_detail_add_cart's inline 0x200a003c.
         */
        public static final int jhs_detail_additional;

        public static final int jhs_detail_busy_error;

        public static final int jhs_detail_buy_chance;

        public static final int jhs_detail_close;

        public static final int jhs_detail_comment_footer1;

        public static final int jhs_detail_comment_footer6;

        public static final int jhs_detail_common_error;

        /**
         * Inline values and blank finals alternate here. backtotop is 0x200a0044 inline,
         * content_description_pic gets 0x200a0045 from the static block, coupon_get is 0x200a0046
         * inline, and coupon_got gets 0x200a0047 from the block. A switch over these IDs can use
         * only the inline ones as case labels.
         */
        public static final int jhs_detail_content_description_backtotop = 0x200a0044;
        public static final int jhs_detail_content_description_pic;
        public static final int jhs_detail_coupon_get               = 0x200a0046;
        public static final int jhs_detail_coupon_got;

        /**
         * delete_collect_fail through iconfont_question get 0x200a0048 to 0x200a004d from the
         * static block. imageview_tag's inline 0x200a004e follows directly after them.
         */
        public static final int jhs_detail_delete_collect_fail;
        public static final int jhs_detail_delete_collect_success;
        public static final int jhs_detail_equal;
        public static final int jhs_detail_explain;
        public static final int jhs_detail_high;
        public static final int jhs_detail_iconfont_question;
        public static final int jhs_detail_imageview_tag            = 0x200a004e;
        /**
         * insert_collect_fail, the two insert_collect_success variants and low get 0x200a004f to
         * 0x200a0052 from the static block. This run ends just before recent_feature_tip's inline
         * 0x200a0053.
         */
        public static final int jhs_detail_insert_collect_fail;
        public static final int jhs_detail_insert_collect_success_entered_shoucang;

        public static final int jhs_detail_insert_collect_success_no_shoucang;
        public static final int jhs_detail_low;
        public static final int jhs_detail_recent_feature_tip       = 0x200a0053;

        public static final int jhs_detail_tip_need_login            = 0x200a0054;
        public static final int jhs_detail_zhongren_title            = 0x200a0055;

        /**
         * The 0x7f09 values also skip numbers. jhs_default_error_title above is 0x7f0900b8 and
         * this field is 0x7f0900ba, with 0x7f0900b9 unused in this holder.
         */
        public static final int jhs_history_error_content            = 0x7f0900ba;
        public static final int jhs_history_error_title              = 0x7f0900bb;
        public static final int jhs_info_save_traffic_cancel         = 0x7f0900bc;
        public static final int jhs_info_save_traffic_msg            = 0x7f0900bd;
        public static final int jhs_info_save_traffic_ok             = 0x7f0900be;

        public static final int jhs_info_save_traffic_title          = 0x7f0900bf;

        public static final int jhs_jui_confirm                      = 0x7f0900cb;
        public static final int jhs_jui_go_to_see                    = 0x7f0900cc;
        public static final int jhs_jui_push_default_title           = 0x7f0900cd;
        public static final int jhs_jui_slogan                       = 0x7f0900ce;
        public static final int jhs_jui_timer_textview_remain_time_prefix = 0x7f0900cf;
        public static final int jhs_loading_timeout_error_button_prompt = 0x7f0900d6;

        public static final int jhs_loading_timeout_error_title      = 0x7f0900d7;

        public static final int jhs_marketing                        = 0x200a0056;
        public static final int jhs_marketing_prefix                 = 0x200a0057;

        public static final int jhs_message_error_title              = 0x7f0900da;

        public static final int jhs_network_setting                  = 0x7f0900e1;
        public static final int jhs_no_net_error                     = 0x7f0900e2;
        public static final int jhs_no_net_error_button_prompt       = 0x7f0900e3;
        public static final int jhs_no_net_error_content             = 0x7f0900e4;

        public static final int jhs_no_net_error_title               = 0x7f0900e5;

        public static final int jhs_order_error_content              = 0x7f0900f5;
        public static final int jhs_order_error_title                = 0x7f0900f6;

        public static final int jhs_permission_no_granted_tip        = 0x7f0900f7;
        public static final int jhs_preview_fragment_value_tag       = 0x7f0900f8;
        public static final int jhs_preview_release_tip              = 0x7f0900f9;

        public static final int jhs_preview_scroll_tip               = 0x7f0900fa;

        public static final int jhs_pull_refresh_state_can_open      = 0x7f0900fb;
        public static final int jhs_pull_refresh_state_pull_down     = 0x7f0900fc;
        public static final int jhs_pull_refresh_state_refreshing    = 0x7f0900fd;
        public static final int jhs_server_busy                      = 0x7f090101;
        /**
         * Not the same entry as jhs_jui_timer_textview_remain_time_prefix, despite the shared
         * suffix. That field holds 0x7f0900cf and this one holds 0x7f090108.
         */
        public static final int jhs_timer_textview_remain_time_prefix = 0x7f090108;
        public static final int jhs_tip_change_city                  = 0x7f090109;
        public static final int jhs_tip_change_city_cancel           = 0x7f09010a;
        public static final int jhs_tip_change_city_ok               = 0x7f09010b;
        public static final int jhs_tip_gps_new_city                 = 0x7f09010c;
        public static final int jhs_traffic_limit_error_content      = 0x7f09010d;
        public static final int jhs_traffic_limit_error_title        = 0x7f09010e;
        public static final int jhs_update_btn_cancel                = 0x7f090110;
        public static final int jhs_update_btn_ok                    = 0x7f090111;
        public static final int jhs_update_tip_title                 = 0x7f090112;
        public static final int jhs_ut_name                          = 0x7f090113;

        public static final int main_account_type                    = 0x7f09011d;
        public static final int max_window                           = 0x7f09011e;
        public static final int min_window                           = 0x7f09011f;
        public static final int mock_layout                          = 0x200a0058;

        public static final int packageTime                          = 0x7f090128;
        public static final int pref_about                           = 0x7f090156;
        public static final int pref_item1                           = 0x7f090157;
        public static final int pref_item2                           = 0x7f090158;
        public static final int pref_value1_alipay                   = 0x7f090159;
        public static final int pref_value1_taobao                   = 0x7f09015a;
        public static final int pref_value2_alipay                   = 0x7f09015b;
        public static final int pref_value2_taobao                   = 0x7f09015c;
        public static final int pref_version                         = 0x7f09015d;
        public static final int runmode                              = 0x7f090166;
        public static final int spike_before_begin                   = 0x200a0059;
        public static final int sso_version_code_key                 = 0x7f090168;

        public static final int tao_iconfont_services_right          = 0x200a005a;
        /**
         * This field and the next are blank finals. The static block sets them to 0x200a005b and
         * 0x200a005c, which sit between the inline 0x200a005a above and 0x200a005d below.
         */
        public static final int taodetail_avatar_80_url;

        public static final int taodetail_avatar_url;
        public static final int taodetail_core_external_circular_progress_text = 0x200a005d;
        public static final int taodetail_iconfont_add               = 0x200a005e;
        public static final int taodetail_iconfont_appreciate_fill   = 0x200a005f;
        public static final int taodetail_iconfont_arealist_close    = 0x200a0060;

        public static final int taodetail_iconfont_arealist_iv_selected = 0x200a0061;
        public static final int taodetail_iconfont_arealist_other_area = 0x200a0062;
        public static final int taodetail_iconfont_back              = 0x200a0063;
        public static final int taodetail_iconfont_cart              = 0x200a0064;
        /**
         * Blank final given 0x200a0065 in the static block. That fills the step between the inline
         * 0x200a0064 on the line above and 0x200a0066 on the line below.
         */
        public static final int taodetail_iconfont_check;
        public static final int taodetail_iconfont_detail_t3d_close  = 0x200a0066;
        public static final int taodetail_iconfont_detail_t3d_full   = 0x200a0067;
        public static final int taodetail_iconfont_detail_t3d_loading = 0x200a0068;
        public static final int taodetail_iconfont_fav               = 0x200a0069;

        public static final int taodetail_iconfont_fav_done          = 0x200a006a;
        public static final int taodetail_iconfont_info              = 0x200a006b;
        public static final int taodetail_iconfont_location_fill     = 0x200a006c;
        public static final int taodetail_iconfont_miaoshifu_right   = 0x200a006d;
        public static final int taodetail_iconfont_more              = 0x200a006e;
        public static final int taodetail_iconfont_more_android      = 0x200a006f;
        public static final int taodetail_iconfont_play_fill         = 0x200a0070;
        public static final int taodetail_iconfont_present           = 0x200a0071;
        public static final int taodetail_iconfont_recharge          = 0x200a0072;
        public static final int taodetail_iconfont_right             = 0x200a0073;
        public static final int taodetail_iconfont_round_check       = 0x200a0074;
        public static final int taodetail_iconfont_round_close       = 0x200a0075;
        public static final int taodetail_iconfont_search            = 0x200a0076;
        public static final int taodetail_iconfont_share             = 0x200a0077;
        public static final int taodetail_iconfont_share_gift        = 0x200a0078;
        public static final int taodetail_iconfont_share_money_bag_fill = 0x200a0079;
        public static final int taodetail_iconfont_share_present     = 0x200a007a;
        public static final int taodetail_iconfont_shop              = 0x200a007b;
        public static final int taodetail_iconfont_sku_right         = 0x200a007c;
        public static final int taodetail_iconfont_tag               = 0x200a007d;
        public static final int taodetail_iconfont_tag_fill          = 0x200a007e;
        /**
         * Blank final given 0x200a007f in the static block. That fills the step between 0x200a007e
         * above and 0x200a0080 below.
         */
        public static final int taodetail_iconfont_warn;
        public static final int taodetail_iconfont_wifi              = 0x200a0080;
        public static final int taosku_all_color_series              = 0x200a0081;
        public static final int taosku_color_count                   = 0x200a0082;
        public static final int taosku_combine_good_select_button_value = 0x200a0083;
        public static final int taosku_combine_good_selectd_button_value = 0x200a0084;

        public static final int taosku_content_description_button_close = 0x200a0085;
        public static final int taosku_content_description_close     = 0x200a0086;
        public static final int taosku_content_description_minus_buynum = 0x200a0087;
        public static final int taosku_content_description_pic       = 0x200a0088;
        public static final int taosku_content_description_plus_buynum = 0x200a0089;
        public static final int taosku_content_description_skuimage  = 0x200a008a;
        public static final int taosku_iconfont_right                = 0x200a008b;

        public static final int taosku_installment_tip               = 0x200a008c;
        public static final int taosku_mac_color_selected_desc       = 0x200a008d;
        public static final int tbavsdk_defaulttime                  = 0x7f09016b;
        public static final int tbavsdk_error_io                     = 0x7f09016c;
        public static final int tbavsdk_networktips                  = 0x7f09016d;
        public static final int tbavsdk_nonetwork_state              = 0x7f09016e;
        public static final int tbavsdk_refresh                      = 0x7f09016f;
        public static final int tbavsdk_videoerror                   = 0x7f090170;
        public static final int tbavsdk_videoloading                 = 0x7f090171;
        public static final int tm_detail_miaoxiansheng_content1     = 0x200a008e;
        public static final int tm_detail_miaoxiansheng_content2     = 0x200a008f;
        public static final int tm_detail_miaoxiansheng_content3     = 0x200a0090;
        public static final int tm_detail_miaoxiansheng_tittle       = 0x200a0091;

        public static final int tm_detal_tmall_point_times           = 0x200a0092;
        public static final int tm_detal_tmall_points                = 0x200a0093;

        public static final int tm_mcart_str_coupon_get              = 0x200a0094;
        public static final int tm_mcart_str_coupon_get_coupons      = 0x200a0095;
        public static final int tm_mcart_str_coupon_got              = 0x200a0096;

        public static final int tm_mcart_str_get_coupon              = 0x200a0097;

        /**
         * Sits in the 0x7f09 range between two 0x200a runs. The 0x200a value before it is
         * 0x200a0097 and the one after is 0x200a0099, so 0x200a0098 is never assigned here.
         */
        public static final int tm_str_pls_login                     = 0x7f0901dd;

        public static final int tmall_iconfont_fav                   = 0x200a0099;
        public static final int tmall_iconfont_fav_done              = 0x200a009a;
        public static final int tmall_iconfont_pack_up               = 0x200a009b;
        public static final int tmall_iconfont_see_more              = 0x200a009c;

        public static final int tmall_iconfont_shop                  = 0x200a009d;
        public static final int tmall_iconfont_wangwang              = 0x200a009e;
        public static final int ttid                                 = 0x7f0901f6;
        /**
         * The 0x7f09 values jump from ttid at 0x7f0901f6 to 0x7f0903f8 here, then run up to
         * window_icon at 0x7f090401, the largest string value shown. Every value in both holders
         * starts with 0x7f or 0x20, so each one is below Integer.MAX_VALUE (0x7fffffff) and
         * positive as a signed int.
         */
        public static final int uik_save_image                       = 0x7f0903f8;
        public static final int uik_save_image_fail                  = 0x7f0903f9;
        public static final int uik_save_image_fail_full             = 0x7f0903fa;
        public static final int uik_save_image_fail_get              = 0x7f0903fb;
        public static final int uik_save_image_success               = 0x7f0903fc;
        public static final int uik_see_origin                       = 0x7f0903fd;
        public static final int version                              = 0x7f0903ff;
        public static final int weex_performance_log_switch          = 0x7f090400;
        public static final int window_icon                          = 0x7f090401;

        static {
            // Runs once, when StringResources is first initialized. Each line is the single
            // assignment Java allows to a blank final, so deleting a line, or assigning the same
            // field a second time, fails compilation. The JVM completes class initialization
            // before another class can read these fields, so outside readers see these values and
            // never the default 0.
            detail_hot_get_quest_fail = 0x200a0028;
            jhs_detail_additional = 0x200a003d;
            jhs_detail_busy_error = 0x200a003e;
            jhs_detail_buy_chance = 0x200a003f;
            jhs_detail_close = 0x200a0040;
            jhs_detail_comment_footer1 = 0x200a0041;
            jhs_detail_comment_footer6 = 0x200a0042;
            jhs_detail_common_error = 0x200a0043;
            jhs_detail_content_description_pic = 0x200a0045;
            // The assignments follow the order in which the fields are declared. No assignment
            // reads another field, so this order does not affect the result, and a new blank final
            // could be set at any position in the block.
            jhs_detail_coupon_got = 0x200a0047;
            jhs_detail_delete_collect_fail = 0x200a0048;
            jhs_detail_delete_collect_success = 0x200a0049;
            jhs_detail_equal = 0x200a004a;
            jhs_detail_explain = 0x200a004b;
            jhs_detail_high = 0x200a004c;
            jhs_detail_iconfont_question = 0x200a004d;
            jhs_detail_insert_collect_fail = 0x200a004f;
            jhs_detail_insert_collect_success_entered_shoucang = 0x200a0050;
            jhs_detail_insert_collect_success_no_shoucang = 0x200a0051;
            jhs_detail_low = 0x200a0052;
            taodetail_avatar_80_url = 0x200a005b;
            taodetail_avatar_url = 0x200a005c;
            taodetail_iconfont_check = 0x200a0065;
            // Last of the 24 assignments, one for each blank final declared above. Once this block
            // ends, every field of StringResources holds its final value.
            taodetail_iconfont_warn = 0x200a007f;
        }
    }
}
