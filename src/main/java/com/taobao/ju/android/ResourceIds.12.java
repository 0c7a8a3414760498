/*
 * Maps drawable resource names to int identifiers through public static fields on the nested
 * Drawable holder, so callers write ResourceIds.Drawable.some_name instead of a bare number. There
 * are no methods and no flow of control. The only state is the set of fields, which is set up when
 * Drawable is first initialized and shared by every class in the process. The fields are not
 * final, so each read fetches the current value at run time, and any assignment to one changes
 * what every later reader sees. Values are plain ints, so two ids are compared with == and carry
 * no link back to their name beyond this table.
 */
package com.taobao.ju.android;

/**
 * Declared final, so no subclass can add or hide members. Its only member is the static nested
 * Drawable class, and it has no fields of its own. Under the language rules a static nested class
 * is initialized separately from its outer class, so touching ResourceIds alone sets none of the
 * ids below.
 */
public final class ResourceIds {

    // Drawable resource ids.
    public static final class Drawable {
            /**
             * Each initializer in this holder runs once, when Drawable is initialized, and the
             * language triggers that on the first read or write of any of its static fields. These
             * fields are public static int but not final, so they are not constant expressions.
             * They cannot serve as case labels in a switch, and the compiler does not copy their
             * values into calling classes. A caller reads the field itself every time, so a value
             * assigned here at run time is what every later caller gets.
             */
            public static int jhs_jutou_bg_jutou_logo                       = 2130837836;
            /**
             * From here each value is one more than the one above it, so an id within the run can
             * be found by counting. For example, this field is 2130837836 + 1 = 2130837837. The
             * run stays unbroken through notification_icon_background, which is 2130837836 + 124 =
             * 2130837960.
             */
            public static int jhs_jutou_bg_jutou_nav_foldmask               = 2130837837;
            public static int jhs_jutou_bg_jutou_nav_select                 = 2130837838;
            public static int jhs_jutou_bg_jutou_slogan                     = 2130837839;
            public static int jhs_jutou_btn_backspace                       = 2130837840;
            /**
             * The liked and unlike entries are separate fields one apart, 2130837841 and
             * 2130837842. Nothing in this class links them as a pair, so each must be read by its
             * own name.
             */
            public static int jhs_jutou_btn_jutou_ext_liked                 = 2130837841;
            public static int jhs_jutou_btn_jutou_ext_unlike                = 2130837842;
            public static int jhs_jutou_ic_list_backtop                     = 2130837843;
            public static int jhs_jutou_ic_refresh_loading                  = 2130837844;
            public static int jhs_jutou_like                                = 2130837845;
            public static int jhs_jutou_popup_footer                        = 2130837846;
            public static int jhs_jutou_unlike                              = 2130837847;
            public static int jhs_line                                      = 2130837848;
            public static int jhs_line_item_v4                              = 2130837849;
            public static int jhs_list_item_bg                              = 2130837850;
            /**
             * The three jhs_loading_empty_ entries share a prefix but hold unrelated ints,
             * 2130837851 to 2130837853. Any choice among them is made by the caller through the
             * field name, not through anything stored here.
             */
            public static int jhs_loading_empty_discover                    = 2130837851;
            public static int jhs_loading_empty_main                        = 2130837852;
            public static int jhs_loading_empty_ppt                         = 2130837853;
            public static int jhs_mask_newsfeed_overdue                     = 2130837854;
            public static int jhs_mask_newsfeed_pic                         = 2130837855;
            public static int jhs_notification_big_icon                     = 2130837856;
            public static int jhs_one_column_small_default_bg               = 2130837857;
            public static int jhs_pic_brand_default                         = 2130837858;
            public static int jhs_pic_brand_default_bg                      = 2130837859;
            public static int jhs_pic_brand_small                           = 2130837860;
            public static int jhs_pic_item_default                          = 2130837861;
            public static int jhs_pic_ju_default                            = 2130837862;
            public static int jhs_progress_bg                               = 2130837863;
            public static int jhs_progress_load_more                        = 2130837864;
            public static int jhs_progress_load_more_rotate                 = 2130837865;
            public static int jhs_progress_loading                          = 2130837866;
            public static int jhs_progress_rotate                           = 2130837867;
            public static int jhs_recycler_brand_goods_default_bg           = 2130837868;
            public static int jhs_recycler_brand_n_more_bg                  = 2130837869;
            public static int jhs_recycler_shape_jutv_default               = 2130837870;
            public static int jhs_search_list_end                           = 2130837871;
            public static int jhs_search_list_loading                       = 2130837872;
            public static int jhs_search_no_good                            = 2130837873;
            public static int jhs_selector_btn_normal                       = 2130837874;
            public static int jhs_shadow_bg                                 = 2130837875;
            public static int jhs_shape_address_action_item_default         = 2130837876;
            public static int jhs_shape_address_action_item_pressed         = 2130837877;
            public static int jhs_shape_bg_brand_more                       = 2130837878;
            public static int jhs_shape_button_gray_nm                      = 2130837879;
            public static int jhs_shape_item_list_text_state                = 2130837880;
            /**
             * Not every jubt base name has the same set of state suffixes. jubt3 has default,
             * disable and pressed at 2130837881 to 2130837883. jubt4 through jubt7 each have only
             * default and pressed. jubt8 has only pressed, at 2130837892. A caller building a name
             * from a base plus a suffix therefore cannot assume that every combination exists.
             */
            public static int jhs_shape_jubt3_default                       = 2130837881;
            public static int jhs_shape_jubt3_disable                       = 2130837882;
            public static int jhs_shape_jubt3_pressed                       = 2130837883;
            public static int jhs_shape_jubt4_default                       = 2130837884;
            public static int jhs_shape_jubt4_pressed                       = 2130837885;
            public static int jhs_shape_jubt5_default                       = 2130837886;
            public static int jhs_shape_jubt5_pressed                       = 2130837887;
            public static int jhs_shape_jubt6_default                       = 2130837888;
            public static int jhs_shape_jubt6_pressed                       = 2130837889;
            public static int jhs_shape_jubt7_default                       = 2130837890;
            public static int jhs_shape_jubt7_pressed                       = 2130837891;
            public static int jhs_shape_jubt8_pressed                       = 2130837892;
            /**
             * This shared disable entry, 2130837893, follows jhs_shape_jubt8_pressed directly. It
             * is the only disable entry in this part apart from jhs_shape_jubt3_disable.
             */
            public static int jhs_shape_jubt_all_disable                    = 2130837893;
            public static int jhs_shape_jutv_default                        = 2130837894;
            public static int jhs_shape_myju_action_item_default            = 2130837895;
            /**
             * The ids follow the names as text, not a grouping by border. default_without_border
             * at 2130837896 sits between default at 2130837895 and pressed at 2130837897, so the
             * bordered and borderless variants interleave rather than forming two blocks.
             */
            public static int jhs_shape_myju_action_item_default_without_border = 2130837896;
            public static int jhs_shape_myju_action_item_pressed            = 2130837897;
            public static int jhs_shape_myju_action_item_pressed_without_border = 2130837898;
            public static int jhs_shape_myju_settings_item_default           = 2130837899;
            public static int jhs_shape_myju_settings_item_pressed           = 2130837900;
            public static int jhs_shape_pink_default                        = 2130837901;
            public static int jhs_shape_pink_pressed                        = 2130837902;
            public static int jhs_shape_reddot                              = 2130837903;
            /**
             * Here the order breaks from plain name sorting. "selrovel" sorts after "more", yet it
             * holds the lower id, 2130837904 against 2130837905. The table is therefore not
             * strictly alphabetical, and a lookup should not assume sorted names.
             */
            public static int jhs_share_icon_selrovel                       = 2130837904;
            public static int jhs_share_icon_more                           = 2130837905;
            public static int jhs_shared_btn_normal                         = 2130837906;
            public static int jhs_shared_btn_pressed                        = 2130837907;
            public static int jhs_switch_face_checked                       = 2130837908;
            public static int jhs_switch_face_unchecked                     = 2130837909;
            public static int jhs_tips_bkg                                  = 2130837910;
            public static int jhs_tips_history                              = 2130837911;
            public static int jhs_tips_inforcenter_nomessage                = 2130837912;
            public static int jhs_tips_no_collect                           = 2130837913;
            public static int jhs_tips_nocontent                            = 2130837914;
            public static int jhs_tips_nowifi                               = 2130837915;
            public static int jhs_tips_order                                = 2130837916;
            public static int jhs_tips_outoftime                            = 2130837917;
            public static int jhs_tips_shoppingcar                          = 2130837918;
            public static int jhs_tips_traffic_limit                        = 2130837919;
            public static int jhs_today_news_default_icon                   = 2130837920;
            public static int jhs_tool_pop_item                             = 2130837921;
            /**
             * Each video button has three entries on consecutive ids: a base, an _active and a
             * _selector. The pause entries are 2130837922 to 2130837924 and the start entries are
             * 2130837925 to 2130837927. Each is an independent int, so a caller picks the variant
             * by name.
             */
            public static int jhs_video_btn_pause                           = 2130837922;
            public static int jhs_video_btn_pause_active                    = 2130837923;
            public static int jhs_video_btn_pause_selector                  = 2130837924;
            public static int jhs_video_btn_start                           = 2130837925;
            public static int jhs_video_btn_start_active                    = 2130837926;
            public static int jhs_video_btn_start_selector                  = 2130837927;
            public static int jhs_video_close                               = 2130837928;
            public static int jhs_video_cover_play                          = 2130837929;
            public static int jhs_video_custom_seekbar                      = 2130837930;
            public static int jhs_video_fullscreen                          = 2130837931;
            public static int jhs_video_loading                             = 2130837932;
            public static int jhs_video_network_tips_dialog_bg              = 2130837933;
            public static int jhs_video_progress_thumb                      = 2130837934;
            public static int jhs_video_unfullscreen                        = 2130837935;
            /**
             * The double underscore is part of the field name as written, so any reference must
             * repeat it exactly.
             */
            public static int jhs_vpi__scroll_indicator                     = 2130837936;
            public static int jhs_welcome_ju_launcher                       = 2130837937;
            public static int jhs_wheel_arrow                               = 2130837938;
            public static int jhs_wheel_bg                                  = 2130837939;
            public static int jhs_wheel_speed                               = 2130837940;
            public static int jhs_wheel_speed_selected                      = 2130837941;
            public static int jhs_wheel_val                                 = 2130837942;
            public static int jhs_you_hui_quan_label                        = 2130837943;
            /**
             * The jhs_ entries end at jhs_you_hui_quan_label, 2130837943, and the count carries
             * straight on into the jkl_ and jukouling_ names at 2130837944. A change of prefix
             * therefore does not start a separate numeric range, and prefixes cannot be told apart
             * from id values alone.
             */
            public static int jkl_content_board                             = 2130837944;
            public static int jkl_copy_success_logo                         = 2130837945;
            public static int jukouling_dialog_bg                           = 2130837946;
            public static int jukouling_dialog_close                        = 2130837947;
            public static int jukouling_logo                                = 2130837948;
            public static int jukouling_reload                              = 2130837949;
            public static int jus_jui_ic_popup_url                          = 2130837950;
            /**
             * These two names have no prefix at all, yet they still sit in the same unbroken run,
             * at 2130837951 and 2130837952.
             */
            public static int navigation_empty_icon                         = 2130837951;
            public static int nearlyaround                                  = 2130837952;
            /**
             * The notification entries come in variants such as normal, pressed, low and
             * low_pressed. Each is its own consecutive id, from 2130837953 to 2130837960, with no
             * arithmetic link between a base name and its variants.
             */
            public static int notification_action_background                = 2130837953;
            public static int notification_bg                               = 2130837954;
            public static int notification_bg_low                           = 2130837955;
            public static int notification_bg_low_normal                    = 2130837956;
            public static int notification_bg_low_pressed                   = 2130837957;
            public static int notification_bg_normal                        = 2130837958;
            public static int notification_bg_normal_pressed                = 2130837959;
            public static int notification_icon_background                  = 2130837960;
            /**
             * These two values, 2130838264 and 2130838265, break the sequence. They are larger
             * than every other value in the table, whose otherwise highest value is 2130838185 on
             * the last field. Sorting the fields by id would place these two last, while by name
             * they sit among the notification entries.
             */
            public static int notification_template_icon_bg                 = 2130838264;
            public static int notification_template_icon_low_bg             = 2130838265;
            /**
             * The run picks up again at 2130837961, one more than notification_icon_background's
             * 2130837960, as if the two entries above were not there. From here to the last field
             * each value is again one more than the one before: 2130837961 + 224 = 2130838185.
             */
            public static int notification_tile_bg                          = 2130837961;
            public static int notify_panel_notification_icon_bg             = 2130837962;
            /**
             * The poplayer_ entries hold 2130837963 to 2130837965 and continue the same run with
             * no gap after notify_panel_notification_icon_bg.
             */
            public static int poplayer_close_btn                            = 2130837963;
            public static int poplayer_console_bar_icon                     = 2130837964;
            public static int poplayer_console_drop_corner                  = 2130837965;
            public static int psts_tab_bg                                   = 2130837966;
            public static int push_message_bg                               = 2130837967;
            public static int push_message_icon                             = 2130837968;
            public static int push_tip_bg                                   = 2130837969;
            public static int tangram_linearscrollview_indicator             = 2130837970;
            public static int tangram_linearscrollview_indicator_bg          = 2130837971;
            public static int tb_icon_navibar_default_right                 = 2130837972;
            /**
             * The tbavsdk_video_ names reuse suffixes also found among the jhs_video_ names, such
             * as btn_pause, btn_start, fullscreen and unfullscreen, but the ids differ. For
             * example, jhs_video_fullscreen is 2130837931 and tbavsdk_video_fullscreen is
             * 2130837981, so a shared suffix never means a shared value.
             */
            public static int tbavsdk_close_img                             = 2130837973;
            public static int tbavsdk_custom_progressbar                    = 2130837974;
            public static int tbavsdk_custom_seekbar                        = 2130837975;
            public static int tbavsdk_loading                               = 2130837976;
            public static int tbavsdk_selector_video_btn_refresh            = 2130837977;
            public static int tbavsdk_video_btn_pause                       = 2130837978;
            public static int tbavsdk_video_btn_start                       = 2130837979;
            public static int tbavsdk_video_close                           = 2130837980;
            public static int tbavsdk_video_fullscreen                      = 2130837981;
            public static int tbavsdk_video_layer_close                     = 2130837982;
            public static int tbavsdk_video_loading                         = 2130837983;
            public static int tbavsdk_video_play_background                 = 2130837984;
            public static int tbavsdk_video_progress_thumb                  = 2130837985;
            public static int tbavsdk_video_refresh                         = 2130837986;
            public static int tbavsdk_video_refresh_active                  = 2130837987;
            public static int tbavsdk_video_silence_play                    = 2130837988;
            public static int tbavsdk_video_unfullscreen                    = 2130837989;
            public static int tm_actionbar_btn_back                         = 2130837990;
            public static int tm_actionbar_shape                            = 2130837991;
            public static int tm_black_coner_shap                           = 2130837992;
            /**
             * The gri, red and white buttons each have a base plus _nor and _pre entries. Together
             * they form nine consecutive ids, from 2130837993 to 2130838001, in the order base,
             * _nor, _pre within each colour.
             */
            public static int tm_btn_gri_bg                                 = 2130837993;
            public static int tm_btn_gri_bg_nor                             = 2130837994;
            public static int tm_btn_gri_bg_pre                             = 2130837995;
            public static int tm_btn_red_bg                                 = 2130837996;
            public static int tm_btn_red_bg_nor                             = 2130837997;
            public static int tm_btn_red_bg_pre                             = 2130837998;
            public static int tm_btn_white_bg                               = 2130837999;
            public static int tm_btn_white_bg_nor                           = 2130838000;
            public static int tm_btn_white_bg_pre                           = 2130838001;
            public static int tm_common_loading_style_cat                   = 2130838002;
            public static int tm_common_loading_style_item                  = 2130838003;
            public static int tm_common_placehold_large                     = 2130838004;
            public static int tm_common_placehold_middle                    = 2130838005;
            public static int tm_common_placehold_small                     = 2130838006;
            public static int tm_dialog_default_icon                        = 2130838007;
            public static int tm_dialog_err_icon                            = 2130838008;
            public static int tm_dialog_suc_icon                            = 2130838009;
            /**
             * These three tm_load_cat_ entries are separate from the numbered tm_loading_cat_
             * frames below, although the two sets differ only by "load" versus "loading".
             */
            public static int tm_load_cat_end                               = 2130838010;
            public static int tm_load_cat_fail                              = 2130838011;
            public static int tm_load_cat_full                              = 2130838012;
            /**
             * The frames are ordered by their names as text, not by frame number. So cat_1 is
             * 2130838013, cat_10 to cat_19 are 2130838014 to 2130838023, cat_2 is 2130838024,
             * cat_20 is 2130838025, and cat_3 to cat_9 are 2130838026 to 2130838032. Frame n is
             * therefore not cat_1 plus n minus 1: cat_1 + 4 gives 2130838017, which is cat_13,
             * while cat_5 is 2130838028. Code that steps through frames has to list the fields by
             * name.
             */
            public static int tm_loading_cat_1                              = 2130838013;
            public static int tm_loading_cat_10                             = 2130838014;
            public static int tm_loading_cat_11                             = 2130838015;
            public static int tm_loading_cat_12                             = 2130838016;
            public static int tm_loading_cat_13                             = 2130838017;
            public static int tm_loading_cat_14                             = 2130838018;
            public static int tm_loading_cat_15                             = 2130838019;
            public static int tm_loading_cat_16                             = 2130838020;
            public static int tm_loading_cat_17                             = 2130838021;
            public static int tm_loading_cat_18                             = 2130838022;
            public static int tm_loading_cat_19                             = 2130838023;
            public static int tm_loading_cat_2                              = 2130838024;
            public static int tm_loading_cat_20                             = 2130838025;
            public static int tm_loading_cat_3                              = 2130838026;
            public static int tm_loading_cat_4                              = 2130838027;
            public static int tm_loading_cat_5                              = 2130838028;
            public static int tm_loading_cat_6                              = 2130838029;
            public static int tm_loading_cat_7                              = 2130838030;
            public static int tm_loading_cat_8                              = 2130838031;
            public static int tm_loading_cat_9                              = 2130838032;
            /**
             * With single-digit suffixes, text order and number order agree, so here item n is
             * 2130838032 + n. For example, item_3 is 2130838035. This holds only while the
             * suffixes stay below 10, as the cat frames above show.
             */
            public static int tm_loading_item_1                             = 2130838033;
            public static int tm_loading_item_2                             = 2130838034;
            public static int tm_loading_item_3                             = 2130838035;
            public static int tm_loading_item_4                             = 2130838036;
            public static int tm_loading_item_5                             = 2130838037;
            /**
             * The tm_mui_ entries run from 2130838038 to 2130838076 and, like all earlier
             * prefixes, continue the count without a gap.
             */
            public static int tm_mui_bg_black_shape                         = 2130838038;
            public static int tm_mui_bg_grey_shape                          = 2130838039;
            public static int tm_mui_bg_input                               = 2130838040;
            public static int tm_mui_bg_input_normal                        = 2130838041;
            public static int tm_mui_btn_red                                = 2130838042;
            public static int tm_mui_btn_red_disabled                       = 2130838043;
            public static int tm_mui_btn_red_light                          = 2130838044;
            public static int tm_mui_btn_red_light_disabled                 = 2130838045;
            public static int tm_mui_btn_red_light_normal                   = 2130838046;
            public static int tm_mui_btn_red_normal                         = 2130838047;
            public static int tm_mui_btn_red_pressed                        = 2130838048;
            public static int tm_mui_btn_white                              = 2130838049;
            public static int tm_mui_btn_white_normal                       = 2130838050;
            public static int tm_mui_btn_white_pressed                      = 2130838051;
            public static int tm_mui_cent_line_with_gap_a20                 = 2130838052;
            public static int tm_mui_cent_line_with_gap_a40                 = 2130838053;
            /**
             * The checkbox states are four separate ids, covering off or on, each with and without
             * _disable, from 2130838054 to 2130838057. The radiobutton entries further down repeat
             * the same pattern at 2130838068 to 2130838071.
             */
            public static int tm_mui_check_off                              = 2130838054;
            public static int tm_mui_check_off_disable                      = 2130838055;
            public static int tm_mui_check_on                               = 2130838056;
            public static int tm_mui_check_on_disable                       = 2130838057;
            public static int tm_mui_checkbox_0_selector                    = 2130838058;
            public static int tm_mui_dash_dot                               = 2130838059;
            public static int tm_mui_image_retry                            = 2130838060;
            public static int tm_mui_main_tab_btn_down                      = 2130838061;
            public static int tm_mui_main_tab_btn_up                        = 2130838062;
            public static int tm_mui_more_btn_up                            = 2130838063;
            public static int tm_mui_no_new_album_icon                      = 2130838064;
            public static int tm_mui_placehold_middle                       = 2130838065;
            public static int tm_mui_placehold_small                        = 2130838066;
            public static int tm_mui_radiobutton_0_selector                 = 2130838067;
            public static int tm_mui_radiobutton_off                        = 2130838068;
            public static int tm_mui_radiobutton_off_disable                = 2130838069;
            public static int tm_mui_radiobutton_on                         = 2130838070;
            public static int tm_mui_radiobutton_on_disable                 = 2130838071;
            /**
             * The indicator has three entries, a base, _off and _stateful, at 2130838072 to
             * 2130838074. Nothing here ties them together beyond the shared prefix.
             */
            public static int tm_mui_tab_bar_indicator                      = 2130838072;
            public static int tm_mui_tab_bar_indicator_off                  = 2130838073;
            public static int tm_mui_tab_indicator_bar_stateful             = 2130838074;
            public static int tm_mui_xlistview_footer_shadow                = 2130838075;
            public static int tm_mui_xlistview_header_shadow                = 2130838076;
            public static int tm_navi_menu_red_round                        = 2130838077;
            /**
             * The tm_search_ entries form the longest single block. They run from 2130838078 to
             * the last field at 2130838185, which is 2130838185 − 2130838078 + 1 = 108 ids. Their
             * names are matched by text only, including spellings such as persent and arror, which
             * must be used exactly as they stand.
             */
            public static int tm_search_actionbar_acmosphere_background     = 2130838078;
            public static int tm_search_bar_bg_selector_like_actionbar      = 2130838079;
            public static int tm_search_bar_clear_input                     = 2130838080;
            public static int tm_search_bar_clear_input_gray                = 2130838081;
            public static int tm_search_blue_corner_bg                      = 2130838082;
            public static int tm_search_close_bg                            = 2130838083;
            public static int tm_search_component_cat_checked_bg            = 2130838084;
            public static int tm_search_component_cat_drop_item_bg          = 2130838085;
            public static int tm_search_component_cat_drop_item_fg          = 2130838086;
            public static int tm_search_component_cat_fade_overlap          = 2130838087;
            public static int tm_search_component_cat_unchecked_bg          = 2130838088;
            public static int tm_search_component_down_arrow                = 2130838089;
            public static int tm_search_component_grid_dynamic_placeholder  = 2130838090;
            public static int tm_search_component_list_dynamic_placeholder  = 2130838091;
            public static int tm_search_component_personal_setting          = 2130838092;
            public static int tm_search_component_right_arrow               = 2130838093;
            public static int tm_search_component_up_arrow                  = 2130838094;
            public static int tm_search_component_wangwang_icon             = 2130838095;
            public static int tm_search_component_zixun_bg                  = 2130838096;
            public static int tm_search_contrast_check_state                = 2130838097;
            public static int tm_search_contrast_delete                     = 2130838098;
            public static int tm_search_contrast_hide                       = 2130838099;
            public static int tm_search_contrast_show                       = 2130838100;
            public static int tm_search_coudan_select_more_bg               = 2130838101;
            /**
             * The cspu filter menu has three entries, normal, select and select_top, at 2130838102
             * to 2130838104. The _top entry is a separate id, not an offset of select.
             */
            public static int tm_search_cspu_filter_menu_normal             = 2130838102;
            public static int tm_search_cspu_filter_menu_select             = 2130838103;
            public static int tm_search_cspu_filter_menu_select_top         = 2130838104;
            public static int tm_search_del                                 = 2130838105;
            public static int tm_search_endorsement_mask                    = 2130838106;
            public static int tm_search_endorsement_mask_arrow              = 2130838107;
            public static int tm_search_filter_arrow_right                  = 2130838108;
            public static int tm_search_filter_brand_bg_highlight           = 2130838109;
            public static int tm_search_filter_brand_bg_normal              = 2130838110;
            public static int tm_search_filter_confirm_button_bg            = 2130838111;
            public static int tm_search_filter_highlight_cat_bg             = 2130838112;
            public static int tm_search_filter_highlight_price_number       = 2130838113;
            public static int tm_search_filter_highlight_price_persent      = 2130838114;
            public static int tm_search_filter_icon_down                    = 2130838115;
            public static int tm_search_filter_icon_up                      = 2130838116;
            public static int tm_search_filter_normal_cat_bg                = 2130838117;
            public static int tm_search_filter_normal_price_number          = 2130838118;
            public static int tm_search_filter_normal_price_persent         = 2130838119;
            public static int tm_search_filter_top_fillet                   = 2130838120;
            public static int tm_search_filter_triangle_x                   = 2130838121;
            public static int tm_search_filter_userloc_checked              = 2130838122;
            public static int tm_search_filter_userloc_normal               = 2130838123;
            public static int tm_search_foretao_popupwindow_border          = 2130838124;
            public static int tm_search_funny_answer                        = 2130838125;
            public static int tm_search_funny_ask                           = 2130838126;
            public static int tm_search_funny_border_of_see_more_button     = 2130838127;
            public static int tm_search_funny_circle                        = 2130838128;
            public static int tm_search_funny_gradient                      = 2130838129;
            public static int tm_search_funny_gradient_video_bottom         = 2130838130;
            public static int tm_search_funny_gradient_video_top            = 2130838131;
            public static int tm_search_funny_info                          = 2130838132;
            public static int tm_search_funny_ref_text                      = 2130838133;
            public static int tm_search_funny_ref_text_end                  = 2130838134;
            /**
             * Long names like this one push past the column alignment used elsewhere. The spacing
             * has no effect on the value, which still follows the one above by one.
             */
            public static int tm_search_funny_ugc_evaluation_ask_and_answer_bg = 2130838135;
            public static int tm_search_funny_ugc_evaluation_more            = 2130838136;
            public static int tm_search_funny_video_status_button_background = 2130838137;
            /**
             * The video status button has a background plus three icon states, played, playing and
             * to_play. They sit at 2130838137 to 2130838140 in text order of the suffixes.
             */
            public static int tm_search_funny_video_status_button_icon_played = 2130838138;
            public static int tm_search_funny_video_status_button_icon_playing = 2130838139;
            public static int tm_search_funny_video_status_button_icon_to_play = 2130838140;
            public static int tm_search_funnysearch_video_play              = 2130838141;
            public static int tm_search_gengduo_oval_bg                     = 2130838142;
            public static int tm_search_head_input_bar_bg                   = 2130838143;
            public static int tm_search_head_input_bar_bg_4dp               = 2130838144;
            public static int tm_search_head_input_tag_list_bg              = 2130838145;
            public static int tm_search_hint_click_to_refresh_icon          = 2130838146;
            public static int tm_search_hint_press_selector                 = 2130838147;
            public static int tm_search_hot_navigation_item_style           = 2130838148;
            public static int tm_search_icon_arrow_down                     = 2130838149;
            public static int tm_search_icon_bar_refresh                    = 2130838150;
            public static int tm_search_icon_footprint                      = 2130838151;
            public static int tm_search_icon_reset_to_top                   = 2130838152;
            public static int tm_search_input_bg_new                        = 2130838153;
            public static int tm_search_input_cursor_drawable_red           = 2130838154;
            public static int tm_search_input_flow_item_bg_shape            = 2130838155;
            public static int tm_search_input_guide_up_triangle             = 2130838156;
            public static int tm_search_input_hint_guide_iknow              = 2130838157;
            public static int tm_search_input_tag_style                     = 2130838158;
            public static int tm_search_input_tag_style_4dp                 = 2130838159;
            public static int tm_search_item_bg                             = 2130838160;
            public static int tm_search_item_desc_info_bg                   = 2130838161;
            public static int tm_search_item_dsr_above_bg                   = 2130838162;
            public static int tm_search_item_dsr_below_bg                   = 2130838163;
            public static int tm_search_item_dsr_normal_bg                  = 2130838164;
            public static int tm_search_item_location_icon                  = 2130838165;
            public static int tm_search_left_top_arrow                      = 2130838166;
            public static int tm_search_location_indexer_overlay_style      = 2130838167;
            public static int tm_search_minisite_arror                      = 2130838168;
            public static int tm_search_more_spu_bg                         = 2130838169;
            public static int tm_search_multi_sku_expand_down               = 2130838170;
            public static int tm_search_new_tips_bg                         = 2130838171;
            /**
             * The three no_or_less_result entries are consecutive, 2130838172 to 2130838174, with
             * the spell_check label after maotou because the names are ordered as text.
             */
            public static int tm_search_no_or_less_result_label             = 2130838172;
            public static int tm_search_no_or_less_result_maotou            = 2130838173;
            public static int tm_search_no_or_less_result_spell_check_label = 2130838174;
            public static int tm_search_ok_img                              = 2130838175;
            public static int tm_search_pk_bg                               = 2130838176;
            public static int tm_search_pk_oval_bg                          = 2130838177;
            public static int tm_search_play_shape                          = 2130838178;
            public static int tm_search_popupwindow_bubble_top              = 2130838179;
            public static int tm_search_red_corner_4_bg                     = 2130838180;
            public static int tm_search_red_corner_bg                       = 2130838181;
            public static int tm_search_red_oval_bg                         = 2130838182;
            public static int tm_search_round_white_bg                      = 2130838183;
            public static int tm_search_shop_item_endorsement_bg            = 2130838184;
            /**
             * This holds the highest value in the steady run, 2130838185. The language accepts two
             * int fields with the same value, and nothing in this class checks that values differ.
             * Today every value is distinct, so any new entry must be compared by hand against all
             * existing values, including 2130838264 and 2130838265, which lie above this run.
             */
            public static int tm_search_shop_item_enter_shop_btn_bg         = 2130838185;
        }

}
