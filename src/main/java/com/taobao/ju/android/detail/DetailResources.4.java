/*
 * Maps symbolic names to fixed int numbers so other code can refer to each entry by name instead
 * of by raw value. The outer class only nests Ids. The fields of Ids that are given a literal are
 * compile-time constants, so the Java compiler copies those numbers into every class that reads
 * them. Nothing here holds mutable state or needs calls in any order. The values split into one
 * band from 2131755060 up to 2131756921 and another from 537395201 up to 537395995, and names that
 * start alike mostly sit on neighbouring numbers.
 */
package com.taobao.ju.android.detail;

/**
 * Declared final so it cannot be subclassed. It has no fields of its own and serves as the outer
 * name, so callers write DetailResources.Ids.someName.
 */
public final class DetailResources {

	/**
	 * A static nested class, so no DetailResources instance is needed to reach these fields. The
	 * initialized fields are constant expressions, so they can appear as switch case labels. A
	 * changed number reaches other classes only after those classes are recompiled, because
	 * earlier builds keep the copy the compiler inlined.
	 */
	public static final class Ids {
		/**
		 * The plain dialog numbers are not contiguous: title is 2131755705, custom view is
		 * 2131755706 and positive is 2131755710. The similarly named jhs_jui_dialog_* fields use a
		 * separate run from 2131755781 to 2131755786, so picking the other prefix selects a
		 * different number.
		 */
		public static final int jhs_dialog_custom_view = 2131755706;
		public static final int jhs_dialog_positive = 2131755710;
		public static final int jhs_dialog_title = 2131755705;
		public static final int jhs_feature_info_tv = 2131755722;
		public static final int jhs_fg_content = 2131755617;
		public static final int jhs_fl_bg = 2131755926;
		public static final int jhs_fl_center_view_custom = 2131755677;
		public static final int jhs_fl_content;
		/**
		 * The jhs_fl_float group forms one run. jhs_fl_float is 2131755614, close is 615, view is
		 * 616 and jhs_fg_content is 617. jhs_imageView1 (618) and jhs_textView1 (619) follow, with
		 * jhs_ll_content at 621 and jhs_tv_env_hint at 623.
		 */
		public static final int jhs_fl_float = 2131755614;
		public static final int jhs_float_view = 2131755616;
		public static final int jhs_float_view_close = 2131755615;
		/**
		 * The jhs_groups_* numbers run without gaps from 2131755958 to 2131755967. The order is
		 * title icon, title, raw text, raw price, sold, ll_bottom, number, act price, ll_buy,
		 * bottom status. jhs_rl_bottom_groups sits just before at 2131755957, and
		 * jhs_iv_sold_out_icon sits just after at 2131755968.
		 */
		public static final int jhs_groups_iv_title_icon = 2131755958;
		public static final int jhs_groups_ll_bottom = 2131755963;
		public static final int jhs_groups_ll_buy = 2131755966;
		public static final int jhs_groups_tv_act_price = 2131755965;
		public static final int jhs_groups_tv_bottom_status = 2131755967;
		public static final int jhs_groups_tv_number = 2131755964;
		public static final int jhs_groups_tv_raw_price = 2131755961;
		public static final int jhs_groups_tv_raw_text = 2131755960;
		public static final int jhs_groups_tv_sold = 2131755962;
		public static final int jhs_groups_tv_title = 2131755959;
		public static final int jhs_head_contentLayout = 2131755919;
		public static final int jhs_head_tipsTextView = 2131755921;
		/**
		 * The jhs_ prefix does not fix the band. This field is 537395814, while most neighbouring
		 * jhs_ fields are near 2131755900. jhs_itemLike_text, jhs_iv_detail_viewpager_view,
		 * jhs_ju_iteminfo_layout and jhs_tip_tv are further jhs_ fields in the 537395xxx band.
		 */
		public static final int jhs_history_browser_fragment_root = 537395814;
		public static final int jhs_history_browser_list;
		/**
		 * The jhs_home_brand_* stretch starts at jhs_fl_bg 2131755926. It continues with image
		 * 927, corner mark 928, promotion 929, flow act icon 930, ys icon 931, left time 932 and
		 * jhs_home_itemCount 933. The _n_ variants fill 938 to 942, and the stretch ends with
		 * jhs_iv_biz_text at 956.
		 */
		public static final int jhs_home_brand_corner_mark = 2131755928;
		public static final int jhs_home_brand_flow_act_icon = 2131755930;
		public static final int jhs_home_brand_img = 2131755927;
		public static final int jhs_home_brand_left_time = 2131755932;
		public static final int jhs_home_brand_n_separator = 2131755941;
		public static final int jhs_home_brand_ys_icon = 2131755931;
		public static final int jhs_home_itemCount = 2131755933;
		public static final int jhs_home_item_divider = 2131755951;
		public static final int jhs_home_tv_promotion = 2131755929;
		public static final int jhs_icon_1 = 2131755949;
		public static final int jhs_icon_2 = 2131755950;
		/**
		 * The value 2131756000 falls inside the share run. It sits between
		 * jhs_share_icon_pengyouquan_text (2131755999) and jhs_share_container_more (2131756001).
		 */
		public static final int jhs_idddd = 2131756000;
		public static final int jhs_im_arrow = 2131755779;
		public static final int jhs_imageView1 = 2131755618;
		public static final int jhs_img_action = 2131755735;
		public static final int jhs_img_empty = 2131755727;
		public static final int jhs_itemLike_text = 537395839;
		public static final int jhs_itemSpec_listview;
		public static final int jhs_item_collect_linear;
		public static final int jhs_item_vertical_line;
		public static final int jhs_item_view = 2131755687;
		public static final int jhs_ivJuItem = 2131755860;
		public static final int jhs_iv_biz_text = 2131755956;
		public static final int jhs_iv_center_view = 2131755674;
		public static final int jhs_iv_detail_viewpager_view = 537395739;
		public static final int jhs_iv_goods_pic = 2131755924;
		public static final int jhs_iv_home_brand_n_corner_mark = 2131755939;
		public static final int jhs_iv_hot_view = 2131755952;
		public static final int jhs_iv_icon = 2131755776;
		public static final int jhs_iv_left = 2131755627;
		public static final int jhs_iv_prompt = 2131755729;
		public static final int jhs_iv_right = 2131755683;
		public static final int jhs_iv_second_left = 2131755672;
		public static final int jhs_iv_second_right = 2131755681;
		public static final int jhs_iv_sold_out_icon = 2131755968;
		public static final int jhs_iv_status_tag;
		public static final int jhs_iv_third_right = 2131755679;
		public static final int jhs_iv_title_icon = 2131755945;
		public static final int jhs_ju_iteminfo_layout = 537395836;
		/**
		 * The jhs_jui_* fields fill 2131755780 to 2131755791 in this order: clockview, dialog
		 * title, custom view, custom message, buttons, cancel, positive, head content layout,
		 * PushRefresh arrow, head tips text view, PushRefresh progress, qr share image. They
		 * differ from the jhs_head_* pair at 2131755919 and 2131755921.
		 */
		public static final int jhs_jui_PushRefresh_img_arrow = 2131755788;
		public static final int jhs_jui_PushRefresh_progress = 2131755790;
		public static final int jhs_jui_clockview = 2131755780;
		public static final int jhs_jui_custom_message = 2131755783;
		public static final int jhs_jui_dialog_buttons = 2131755784;
		public static final int jhs_jui_dialog_cancel = 2131755785;
		public static final int jhs_jui_dialog_custom_view = 2131755782;
		public static final int jhs_jui_dialog_positive = 2131755786;
		public static final int jhs_jui_dialog_title = 2131755781;
		public static final int jhs_jui_head_contentLayout = 2131755787;
		public static final int jhs_jui_head_tipsTextView = 2131755789;
		public static final int jhs_jui_qr_share_img = 2131755791;
		public static final int jhs_jutou_tv_like = 2131755969;
		/**
		 * jhs_launch_product_query (2131755060) sits at the low end of the first band.
		 * jhs_notice_container, jhs_quit, jhs_restart_preview and jhs_return_scan_result are close
		 * by at 2131755064 to 2131755067. The other jhs_notice_* fields are far away at 2131755914
		 * to 2131755916.
		 */
		public static final int jhs_launch_product_query = 2131755060;
		public static final int jhs_layout_icons = 2131755948;
		public static final int jhs_layout_jhs_price = 537395809;
		public static final int jhs_layout_tips = 2131755943;
		public static final int jhs_live_status = 2131755909;
		public static final int jhs_ll_content = 2131755621;
		public static final int jhs_ll_goods = 2131755923;
		/**
		 * The actionbar numbers run jhs_ll_ju_actionbar 2131755665, real bg img 666, status 667
		 * and container 668. The second, third, center and right slots continue from 2131755671 to
		 * 2131755684. jhs_rl_left, jhs_iv_left and jhs_tv_left sit earlier at 626 to 628.
		 */
		public static final int jhs_ll_ju_actionbar = 2131755665;
		public static final int jhs_ll_ju_actionbar_container = 2131755668;
		public static final int jhs_ll_ju_actionbar_real_bg_img = 2131755666;
		public static final int jhs_ll_ju_actionbar_status = 2131755667;
		public static final int jhs_ll_setting = 2131755732;
		public static final int jhs_load_more_container = 2131755686;
		public static final int jhs_notice_close = 2131755915;
		public static final int jhs_notice_container = 2131755064;
		public static final int jhs_notice_content = 2131755914;
		public static final int jhs_notice_text = 2131755916;
		public static final int jhs_progress = 2131755737;
		public static final int jhs_quit = 2131755065;
		public static final int jhs_restart_preview = 2131755066;
		public static final int jhs_return_scan_result = 2131755067;
		public static final int jhs_rl_background = 2131755934;
		public static final int jhs_rl_bottom_groups = 2131755957;
		public static final int jhs_rl_bottom_normal = 2131755944;
		/**
		 * This group runs rl_errorpage_container 2131755726, img_empty 727, rl_prompt 728,
		 * iv_prompt 729 and tv_title 730. The setting fields follow at 732 to 734, then img_action
		 * at 735 and jhs_progress at 737. jhs_progress differs from the bare progress field
		 * (537395272) and from progress_text (2131756193).
		 */
		public static final int jhs_rl_errorpage_container = 2131755726;
		public static final int jhs_rl_left = 2131755626;
		public static final int jhs_rl_price_icons_container = 2131755946;
		public static final int jhs_rl_prompt = 2131755728;
		public static final int jhs_rl_right = 2131755633;
		public static final int jhs_rl_second_left = 2131755671;
		public static final int jhs_rl_second_right;
		public static final int jhs_rl_third_right = 2131755678;
		public static final int jhs_rl_tips = 2131755937;
		public static final int jhs_root;
		public static final int jhs_rv_goods_list = 2131755936;
		public static final int jhs_safe_web_line = 2131755684;
		public static final int jhs_screenshot;
		/**
		 * The share numbers come in container, icon, text triples with rising values. They are up
		 * 2131755981, clipboard 982 to 984, qrecode 985 to 987, selrovel 988 to 990, weibo 991 to
		 * 993, weixin 994 to 996, pengyouquan 997 to 999, and more 2131756001 to 2131756003. The
		 * icon field is spelled jhs_share_icon_qrcode, while its container and text fields use
		 * qrecode, so callers must use each spelling as it stands.
		 */
		public static final int jhs_share_container_clipboard = 2131755982;
		public static final int jhs_share_container_selrovel = 2131755988;
		public static final int jhs_share_container_more = 2131756001;
		public static final int jhs_share_container_pengyouquan = 2131755997;
		public static final int jhs_share_container_qrecode = 2131755985;
		public static final int jhs_share_container_up = 2131755981;
		public static final int jhs_share_container_weibo = 2131755991;
		public static final int jhs_share_container_weixin = 2131755994;
		public static final int jhs_share_icon_clipboard = 2131755983;
		public static final int jhs_share_icon_clipboard_text = 2131755984;
		public static final int jhs_share_icon_selrovel = 2131755989;
		public static final int jhs_share_icon_selrovel_text = 2131755990;
		public static final int jhs_share_icon_more = 2131756002;
		public static final int jhs_share_icon_more_text = 2131756003;
		public static final int jhs_share_icon_pengyouquan = 2131755998;
		public static final int jhs_share_icon_pengyouquan_text = 2131755999;
		public static final int jhs_share_icon_qrcode = 2131755986;
		public static final int jhs_share_icon_qrecode_text = 2131755987;
		public static final int jhs_share_icon_weibo = 2131755992;
		public static final int jhs_share_icon_weibo_text = 2131755993;
		public static final int jhs_share_icon_weixin = 2131755995;
		public static final int jhs_share_icon_weixin_text = 2131755996;
		public static final int jhs_snapshot;
		/**
		 * These names mix the spellings sparkbutton and spartbutton. The values run dots view
		 * 2131755792, circle 793 and image 794, directly after the jhs_jui_* run.
		 */
		public static final int jhs_sparkbutton_image = 2131755794;
		public static final int jhs_spartbutton_circle = 2131755793;
		public static final int jhs_spartbutton_dots_view = 2131755792;
		public static final int jhs_tabIndicator;
		public static final int jhs_textView1 = 2131755619;
		public static final int jhs_tip_line = 2131755721;
		public static final int jhs_tip_tv = 537395733;
		public static final int jhs_tl_itemJuService;
		public static final int jhs_triangle_view;
		public static final int jhs_tv_center_view = 2131755676;
		public static final int jhs_tv_content;
		public static final int jhs_tv_env_hint = 2131755623;
		public static final int jhs_tv_first_item = 2131755777;
		public static final int jhs_tv_good_price = 2131755947;
		public static final int jhs_tv_home_brand_n_left = 2131755940;
		public static final int jhs_tv_home_brand_n_promotion = 2131755938;
		public static final int jhs_tv_home_brand_n_sold = 2131755942;
		public static final int jhs_tv_interval_price_rmb = 537395734;
		public static final int jhs_tv_itemLike;
		public static final int jhs_tv_itemShortName;
		public static final int jhs_tv_item_feature;
		public static final int jhs_tv_jhs_price_rmb = 537395781;
		public static final int jhs_tv_left = 2131755628;
		public static final int jhs_tv_levelPicture0;
		public static final int jhs_tv_levelPicture1;
		public static final int jhs_tv_levelPicture2;
		public static final int jhs_tv_name;
		public static final int jhs_tv_new_price = 2131755925;
		public static final int jhs_tv_old_price = 2131755872;
		public static final int jhs_tv_right = 2131755634;
		public static final int jhs_tv_second_item = 2131755778;
		public static final int jhs_tv_second_left = 2131755673;
		public static final int jhs_tv_second_right = 2131755682;
		public static final int jhs_tv_sellerScore0;
		public static final int jhs_tv_sellerScore1;
		public static final int jhs_tv_sellerScore2;
		public static final int jhs_tv_sellerTitle0;
		public static final int jhs_tv_sellerTitle1;
		public static final int jhs_tv_sellerTitle2;
		public static final int jhs_tv_setting = 2131755734;
		public static final int jhs_tv_setting_icon = 2131755733;
		public static final int jhs_tv_status = 2131755875;
		public static final int jhs_tv_status_icon = 2131755954;
		public static final int jhs_tv_status_icon_container = 2131755953;
		public static final int jhs_tv_status_icon_local = 2131755955;
		public static final int jhs_tv_tag;
		public static final int jhs_tv_third_right = 2131755680;
		public static final int jhs_tv_title = 2131755730;
		public static final int jhs_update_info_tv = 2131756011;
		public static final int jhs_verticalbiz_desc;
		public static final int jhs_verticalbiz_primary_logo;
		public static final int jhs_verticalbiz_second_logo;
		/**
		 * The video controller run is cover 2131756013, layout 014, play button 015, current time
		 * 016, seek bar 017, total time 018 and fullscreen 019. play_cancel and play_continue
		 * continue it at 2131756020 and 2131756021.
		 */
		public static final int jhs_video_controller_current_time = 2131756016;
		public static final int jhs_video_controller_fullscreen = 2131756019;
		public static final int jhs_video_controller_layout = 2131756014;
		public static final int jhs_video_controller_play_btn = 2131756015;
		public static final int jhs_video_controller_seekBar = 2131756017;
		public static final int jhs_video_controller_total_time = 2131756018;
		public static final int jhs_video_cover = 2131756013;
		public static final int jhs_vp_banner = 2131755724;
		public static final int jhs_vp_desc_container;
		public static final int jhs_vp_detail_pager;
		/**
		 * jkl_close (2131755713) stands apart from jkl_content_layout (2131755796) and jkl_content
		 * (2131755797). Those two are followed directly by paste_text_layout at 798 and paste_text
		 * at 799.
		 */
		public static final int jkl_close = 2131755713;
		public static final int jkl_content = 2131755797;
		public static final int jkl_content_layout = 2131755796;
		/**
		 * From here the names drop the jhs_ prefix and the 537395xxx band becomes common.
		 * Unprefixed names such as leftToRight and linear still use the 2131755xxx band.
		 */
		public static final int l_back = 537395376;
		public static final int layout_jhs_common_price = 537395425;
		public static final int layout_jhs_interval_price = 537395428;
		/**
		 * The price layout numbers run layout_jhs_price 537395424, common 425,
		 * ll_count_down_container 426, qqjx 427 and interval 428. layout_pintuan_extra is at 430,
		 * and the ll_qqjx_* fields are at 431 and 434.
		 */
		public static final int layout_jhs_price = 537395424;
		public static final int layout_jhs_qqjx_price = 537395427;
		public static final int layout_pintuan_extra = 537395430;
		public static final int layout_sku_installment = 537395992;
		/**
		 * leftToRight (2131755346) and rightToLeft (2131755347) are adjacent. logoSupport 340,
		 * sensorSupport 341, roundRectShape 343 and roundShape 344 share that stretch.
		 */
		public static final int leftToRight = 2131755346;
		public static final int left_line = 537395373;
		public static final int line_bottom = 537395277;
		public static final int line_indicator_pic_container = 537395230;
		public static final int line_indicator_video_container = 537395227;
		public static final int linear = 2131755593;
		public static final int linear_bg = 2131755590;
		/**
		 * ll_bottom_bar is 2131756753, but ll_bottom_bar_content is 537395660. Names this alike
		 * can still point at numbers in different bands.
		 */
		public static final int ll_bottom_bar = 2131756753;
		public static final int ll_bottom_bar_content = 537395660;
		public static final int ll_combo_item_list = 537395665;
		public static final int ll_console_windowbar = 2131755484;
		public static final int ll_container = 537395356;
		public static final int ll_count_down_container = 537395426;
		public static final int ll_dialog_background = 537395926;
		public static final int ll_hint_banner = 537395656;
		public static final int ll_icon = 537395253;
		public static final int ll_my_size_chart_illustration_content = 537395390;
		public static final int ll_my_size_chart_rate_content = 537395392;
		public static final int ll_presell_btn;
		public static final int ll_qqjx_country_area = 537395431;
		public static final int ll_qqjx_price = 537395434;
		public static final int ll_quality_desc = 537395328;
		public static final int ll_sku_installment_itemgroup = 537395995;
		public static final int ll_skucard_title = 537395903;
		public static final int ll_smcart = 537395661;
		public static final int ll_taosku_banner = 537395904;
		public static final int ln_detail_buy_tips = 537395234;
		public static final int loading_view;
		public static final int loc_icon = 2131755602;
		public static final int loc_text = 2131755603;
		public static final int logoSupport = 2131755340;
		public static final int lv_data = 537395359;
		public static final int ly_action_sheet_container = 2131755462;
		public static final int mainImg = 537395295;
		public static final int mainpage = 537395766;
		public static final int mainpages = 537395742;
		public static final int mask_layout = 537395868;
		public static final int matchingContainer = 537395296;
		public static final int max_window = 2131755487;
		public static final int min_window = 2131755486;
		public static final int mirror = 2131756158;
		public static final int more = 537395500;
		public static final int more_sub_title = 537395289;
		public static final int name = 2131755531;
		public static final int nearlyaround_linear = 2131755601;
		public static final int nearlyaround_title = 2131755599;
		public static final int nearlyaround_title1 = 2131755600;
		public static final int none = 2131755291;
		public static final int normalPic = 537395298;
		public static final int offline_title_btn_rt = 537395319;
		public static final int opt = 537395217;
		public static final int origin_price = 537395274;
		public static final int packing_list_divider = 537395322;
		public static final int pagegroup;
		public static final int panoramaPic = 537395299;
		public static final int paste_text = 2131755799;
		public static final int paste_text_layout = 2131755798;
		public static final int pb_panorama = 537395394;
		public static final int period = 537395540;
		public static final int pic_3d = 537395323;
		public static final int placeholder_image = 537395468;
		public static final int play_cancel = 2131756020;
		public static final int play_continue = 2131756021;
		/**
		 * The poplayer tag fields fill 2131755142 to 2131755148 in sequence, and
		 * refresh_header_view_* follows at 2131755151 to 2131755153. poplayer_view_frame
		 * (2131756154) and poplayer_view (2131756155) sit next to sando_container (2131756153)
		 * instead.
		 */
		public static final int poplayer_augmentedview_keepalive_tag_id = 2131755142;
		public static final int poplayer_augmentedview_record_tag_id = 2131755143;
		public static final int poplayer_augmentedview_trackcontroller_tag_id = 2131755144;
		public static final int poplayer_console_selector_touch_interceptor_id = 2131755145;
		public static final int poplayer_penetrate_webview_container_id = 2131755146;
		public static final int poplayer_renderengine_id = 2131755147;
		public static final int poplayer_sando_register_background_tag_id = 2131755148;
		public static final int poplayer_view = 2131756155;
		public static final int poplayer_view_frame = 2131756154;
		/**
		 * popumode_indicator_container (537395225) heads this run. The video line container, title
		 * and indicator are at 227 to 229, and the pic line container, title and indicator are at
		 * 230 to 232.
		 */
		public static final int popu_pic_indicator = 537395232;
		public static final int popu_pic_title = 537395231;
		public static final int popu_video_indicator = 537395229;
		public static final int popu_video_title = 537395228;
		public static final int popumode_indicator_container = 537395225;
		public static final int presell_btn;
		public static final int presell_tips;
		public static final int pro_imgs = 537395363;
		public static final int progress = 537395272;
		public static final int progress_detail_size = 537395650;
		public static final int progress_text = 2131756193;
		public static final int progress_zone = 537395271;
		public static final int pullButton = 2131755595;
		public static final int pullImage = 2131755596;
		/**
		 * The push_* numbers run title layout 2131756161, icon 162, title 163, content 164 and
		 * goto 165.
		 */
		public static final int push_content = 2131756164;
		public static final int push_goto = 2131756165;
		public static final int push_icon = 2131756162;
		public static final int push_title = 2131756163;
		public static final int push_title_layout = 2131756161;
		public static final int recents_container;
		public static final int recommend_items = 537395541;
		public static final int recommend_items_container = 537395542;
		/**
		 * recycler_view (537395576) and recyclerview (537395940) differ only by an underscore yet
		 * hold different numbers, so the spelling chosen decides which value is read.
		 */
		public static final int recycler_view = 537395576;
		public static final int recyclerview = 537395940;
		public static final int refresh_header_view_bg_view = 2131755151;
		public static final int refresh_header_view_image_view = 2131755152;
		public static final int refresh_header_view_text_view = 2131755153;
		public static final int reloadButton;
		public static final int remind_btn = 537395263;
		public static final int remind_settting = 537395251;
		public static final int richview_beauty = 537395467;
		public static final int richview_gldiva = 537395475;
		public static final int richview_panorama = 537395201;
		public static final int right = 2131755324;
		public static final int rightToLeft = 2131755347;
		public static final int right_icon = 2131756035;
		public static final int right_line = 537395374;
		public static final int rl_bottom_bar = 537395941;
		public static final int rl_bottom_container = 537395360;
		public static final int rl_color_desc = 537395933;
		public static final int rl_color_filter_item = 537395927;
		public static final int rl_combo_container = 537395662;
		public static final int rl_filter_item = 537395928;
		public static final int rl_o2o_container = 537395666;
		public static final int rl_panel = 537395358;
		public static final int rl_sku_component_alt_container = 537395915;
		public static final int rl_title_area = 537395948;
		public static final int rl_title_bar = 537395946;
		public static final int root_layout = 2131756921;
		public static final int roundRectShape = 2131755343;
		public static final int roundShape = 2131755344;
		public static final int rt_detail_indicator = 537395951;
		public static final int rv_my_size_chart = 537395387;
		public static final int rv_quality_image_container = 537395327;
		public static final int rvp_fragment_container = 537395858;
		public static final int sando_container = 2131756153;
		public static final int scroll_view = 2131756142;
		public static final int search_error_text = 2131756192;
		public static final int see_container = 537395574;
		public static final int sensorSupport = 2131755341;
		/**
		 * The service fields form three runs. service_icon, icon_font, name and desc are at
		 * 537395501 to 537395504, with more at 500. services_title_root, logo, name and
		 * service_title_icon_font, more are at 508 to 512. The service_banner_* fields are at
		 * 537395638 to 537395641.
		 */
		public static final int service_banner_button = 537395641;
		public static final int service_banner_container = 537395638;
		public static final int service_banner_logo = 537395639;
		public static final int service_banner_tips = 537395640;
		public static final int service_desc = 537395504;
		public static final int service_icon = 537395501;
		public static final int service_icon_font = 537395502;
		public static final int service_name = 537395503;
		public static final int service_title_icon_font = 537395511;
		public static final int service_title_more = 537395512;
		public static final int services_title_logo = 537395509;
		public static final int services_title_name = 537395510;
		public static final int services_title_root = 537395508;
		public static final int shadow = 537395308;
		/**
		 * The share_* numbers run target_app 2131756196, target_native 198, main_root 200,
		 * content_root 201, target_view 202 and cancel 203. They are all in the 2131756xxx band,
		 * apart from the jhs_share_* run.
		 */
		public static final int share_cancel = 2131756203;
		public static final int share_content_root = 2131756201;
		public static final int share_main_root = 2131756200;
		public static final int share_target_app = 2131756196;
		public static final int share_target_native = 2131756198;
		public static final int share_target_view = 2131756202;
		public static final int shop = 537395258;
		public static final int shop_icon = 537395259;
		public static final int shop_title = 537395260;
		/**
		 * The sku_area_* numbers are container 537395880, top divider 881, title 882, title layout
		 * 883, location 884, content 886, deliver info 887 and divider 888. The sku page scroll
		 * and layout fields follow at 537395986 to 537395992.
		 */
		public static final int sku_area_container = 537395880;
		public static final int sku_area_content = 537395886;
		public static final int sku_area_divider = 537395888;
		public static final int sku_area_location = 537395884;
		public static final int sku_area_title = 537395882;
		public static final int sku_area_title_layout = 537395883;
		public static final int sku_area_top_divider = 537395881;
		public static final int sku_compontents_layout = 537395989;
		public static final int sku_deliver_info = 537395887;
		public static final int sku_native_view_layout = 537395988;
		public static final int sku_number_view_layout = 537395990;
		public static final int sku_scroll = 537395986;
		public static final int sku_scroll_content = 537395987;
		public static final int sku_service_view_layout = 537395991;
		/**
		 * The skucard fields run all 537395900, top 901, content 902, ll_skucard_title 903,
		 * ll_taosku_banner 904 and skupage_bottombar_layout 905. skucardcard_arealist is at 908.
		 */
		public static final int skucard_content = 537395902;
		public static final int skucard_top = 537395901;
		public static final int skucardcard_all = 537395900;
		public static final int skucardcard_arealist = 537395908;
		public static final int skupage_bottombar_layout = 537395905;
		public static final int space = 2131756159;
		public static final int spike = 537395252;
		public static final int status = 2131755481;
		public static final int stub_view = 537395492;
		public static final int sub_container = 537395539;
		public static final int subtitle = 537395312;
		/**
		 * The t3d run fills 537395332 to 537395343. video_out, container, loading, loading text,
		 * pause blank, image container and enlarge come first. The dialog container, dialog
		 * loading, its text, the dialog pause blank and close come last.
		 */
		public static final int t3d_close = 537395343;
		public static final int t3d_container = 537395333;
		public static final int t3d_dialog_container = 537395339;
		public static final int t3d_dialog_loading = 537395340;
		public static final int t3d_dialog_loading_text = 537395341;
		public static final int t3d_dialog_pause_blank = 537395342;
		public static final int t3d_enlarge = 537395338;
		public static final int t3d_image_container = 537395337;
		public static final int t3d_loading = 537395334;
		public static final int t3d_loading_text = 537395335;
		public static final int t3d_pause_blank = 537395336;
		public static final int t3d_video_out = 537395332;
		public static final int tabbar_image = 2131755236;
		public static final int tag = 2131755479;
		public static final int tagContainer = 537395302;
		public static final int tao_kit_big_gallery = 537395364;
		public static final int tao_kit_gallery_content_tv = 537395370;
		public static final int tao_kit_gallery_index_tv = 537395368;
		public static final int tao_kit_gallery_ll = 537395365;
		public static final int tao_kit_gallery_title_tv = 537395366;
		/**
		 * The taodetail numbers run from neterror_popu at 537395859 to uik_progressText at 867.
		 * mask_layout takes 868, and the select_number_* fields follow at 869 to 874.
		 */
		public static final int taodetail_buttons = 537395862;
		public static final int taodetail_cancel = 537395865;
		public static final int taodetail_errortext = 537395860;
		public static final int taodetail_gallery_image = 537395202;
		public static final int taodetail_imageView = 537395861;
		public static final int taodetail_neterror_popu = 537395859;
		public static final int taodetail_refresh = 537395864;
		public static final int taodetail_select_number_content = 537395870;
		public static final int taodetail_select_number_input = 537395872;
		public static final int taodetail_select_number_input_left = 537395873;
		public static final int taodetail_select_number_input_right = 537395874;
		public static final int taodetail_select_number_input_rl = 537395871;
		public static final int taodetail_select_number_title = 537395869;
		public static final int taodetail_set = 537395863;
		public static final int taodetail_uik_circularProgress = 537395866;
		public static final int taodetail_uik_progressText = 537395867;
		/**
		 * The taosku_area_list_* fields split in two. item_other, item_title and item_selected are
		 * at 537395877 to 879. back, title, areas, areas line and viewpager are at 952 to 956. The
		 * combine good back and bottom fields are at 958 and 960.
		 */
		public static final int taosku_area_list_areas = 537395954;
		public static final int taosku_area_list_areas_line = 537395955;
		public static final int taosku_area_list_back = 537395952;
		public static final int taosku_area_list_item_other = 537395877;
		public static final int taosku_area_list_item_selected = 537395879;
		public static final int taosku_area_list_item_title = 537395878;
		public static final int taosku_area_list_title = 537395953;
		public static final int taosku_area_list_viewpager = 537395956;
		public static final int taosku_combine_good_back = 537395958;
		public static final int taosku_combine_good_bottom = 537395960;
	}
}
