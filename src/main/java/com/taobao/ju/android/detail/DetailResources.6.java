/*
 * Holds integer identifiers for the detail screen, split into two nested classes: Ids, whose
 * constants are named after views, and Drawable2, whose constants are named after images and
 * backgrounds. Ids declares blank finals and fills them all in one static block. Most Drawable2
 * fields instead get their literal inline, and a few are plain mutable statics. The difference
 * decides how callers see the values: inline-initialized finals are compile-time constants copied
 * into every class that reads them, while values assigned in a static block are read from this
 * class at run time after it has been initialized.
 */
package com.taobao.ju.android.detail;

/**
 * Container only: it declares no fields or methods of its own and exists to group Ids and
 * Drawable2 under one name.
 */
public final class DetailResources {

	/**
	 * Each field here is static final with no initializer, so Java requires the static block below
	 * to assign it exactly once; a missed or repeated assignment fails to compile. Because the
	 * values come from that block rather than from initializers, they are not constant
	 * expressions: they cannot serve as switch case labels, and the first read of any field
	 * triggers initialization of Ids.
	 */
	public static final class Ids {
		/**
		 * The declaration order here does not follow the values. For example jhs_detail_banner is
		 * declared first but holds 537395698, while jhs_detail_main_container, declared later,
		 * holds the smaller 537395694. Read the value from the static block rather than inferring
		 * it from position.
		 */
		public static final int jhs_detail_banner;
		public static final int jhs_cpi_detail_indicator;
		public static final int jhs_detail_fulldesc_bottom_gopcdesc;
		public static final int jhs_detail_iv_bottom_add_cart;
		public static final int jhs_detail_tv_bottom_add_cart;
		public static final int jhs_detail_main_container;
		public static final int jhs_detail_pagecontent;
		public static final int jhs_detail_tv_introduce;
		public static final int jhs_detail_tv_new;
		public static final int jhs_detail_bottombar_above_txt;
		public static final int jhs_detail_tv_jhs_price;
		public static final int jhs_detail_interval_original_price_label;
		public static final int jhs_detail_tv_interval_price;
		public static final int jhs_detail_interval_price;
		public static final int jhs_detail_normal_price;
		public static final int jhs_detail_tv_interval_original_price;
		public static final int jhs_detail_tv_interval_sold_count;
		public static final int jhs_detail_marketing_promotion_type;
		public static final int jhs_detail_ll_marketing_second;
		public static final int jhs_detail_marketing_amount;
		public static final int jhs_detail_marketing_get_btn;
		public static final int jhs_detail_marketing_icon;
		public static final int jhs_detail_marketing_desc;
		public static final int jhs_detail_marketing_extend_desc;
		public static final int jhs_detail_marketing_amount_first;
		public static final int jhs_detail_marketing_amount_second;
		/**
		 * The four notstart ids are numbered container 537395786, tv_next 537395787, tv_introduce
		 * 537395788, tv_single 537395789. So the container takes the lowest value even though it
		 * is declared last of the group.
		 */
		public static final int jhs_detail_notstart_tv_next;
		public static final int jhs_detail_notstart_tv_introduce;
		public static final int jhs_detail_notstart_tv_single;
		public static final int jhs_detail_notstart_container;
		/**
		 * The pintuan and square ids form an unbroken run from 537395790 (buy_container) to
		 * 537395808 (toast_text), one step apart. Within the run, single_price (537395792) sits
		 * below single_text (537395793) although it is declared after it.
		 */
		public static final int jhs_detail_pintuan_buy_container;
		public static final int jhs_detail_pintuan_single_container;
		public static final int jhs_detail_pintuan_single_text;
		public static final int jhs_detail_pintuan_single_price;
		public static final int jhs_detail_pintuan_multi_container;
		public static final int jhs_detail_pintuan_multi_price;
		public static final int jhs_detail_pintuan_multi_text;
		public static final int jhs_detail_pintuan_multi_action;
		public static final int jhs_detail_pintuan_multi_action_new;
		public static final int jhs_detail_pintuan_sold_out_container;
		public static final int jhs_detail_pintuan_square_title_div;
		public static final int jhs_detail_pintuan_square_pic;
		public static final int jhs_detail_pintuan_square_item_title;
		public static final int jhs_detail_pintuan_square_join_btn;
		public static final int jhs_detail_pintuan_square_item_rest_num;
		public static final int jhs_detail_pintuan_square_count_down;
		/**
		 * The toast icon and text are 537395807 and 537395808, but jhs_detail_pintuan_toast
		 * itself, declared a few lines later, is 537395692 and lies far outside that run.
		 */
		public static final int jhs_detail_pintuan_toast_icon;
		public static final int jhs_detail_pintuan_toast_text;
		public static final int jhs_detail_pintuan_square_news;
		public static final int jhs_detail_count_down_desc;
		public static final int jhs_detail_count_down_chronometer;
		public static final int jhs_detail_iv_run;
		public static final int jhs_detail_main_shop_international_icon;
		public static final int jhs_detail_pintuan_toast;
		public static final int jhs_detail_tm_level_image;
		public static final int jhs_detail_main_seller_head;
		public static final int jhs_detail_main_seller_gold;
		public static final int jhs_detail_main_seller_title;
		public static final int jhs_detail_main_seller_credit;
		public static final int jhs_detail_main_seller_logo;
		public static final int jhs_detail_bottombar_layout;
		/**
		 * The comment ids run consecutively from fragment_header at 537395710 through
		 * jhs_addtion_detail_comment_explain at 537395724, with comment_flipper (537395713)
		 * falling between tag_more (537395712) and itemimg (537395714).
		 */
		public static final int jhs_detail_comment_fragment_header;
		public static final int jhs_detail_comment_fragment_tag;
		public static final int jhs_detail_comment_fragment_tag_more;
		public static final int jhs_detail_comment_itemimg;
		public static final int jhs_detail_comment_nick;
		public static final int jhs_detail_comment_userrank;
		public static final int jhs_detail_comment_content;
		public static final int jhs_detail_comment_images;
		public static final int jhs_detail_comment_sku;
		public static final int jhs_detail_comment_additionalView;
		public static final int jhs_detail_comment_additional_day;
		public static final int jhs_detail_comment_additionalImages;
		public static final int jhs_detail_comment_explain;
		public static final int jhs_addtion_detail_comment_explain;
		/**
		 * coupon_container through btnCloseArea take 537395725 to 537395730 in order: container,
		 * title, help, right_text, flVideoArea, btnCloseArea. This follows directly after the
		 * comment block's last value, 537395724.
		 */
		public static final int coupon_container;
		public static final int detail_coupon_title;
		public static final int detail_coupon_help;
		public static final int detail_coupon_right_text;
		public static final int flVideoArea;
		public static final int btnCloseArea;
		public static final int detail_main_bottom_gotop;
		public static final int comment_flipper;
		public static final int jhs_detail_main_comment_list;
		public static final int jhs_detail_main_comment_headimg;
		public static final int jhs_detail_main_comment_listitem_nick;
		public static final int jhs_detail_main_comment_listitem_userrank;
		public static final int jhs_detail_main_comment_listitem_content;
		public static final int jhs_detail_main_comment_listitem_datetime;
		public static final int jhs_detail_main_comment_listitem_content_sku;
		public static final int jhs_detail_big_gallery;
		public static final int detail_specs_itemview_specname;
		public static final int detail_specs_itemview_specvalue;
		public static final int iconfont_toast_icon;
		/**
		 * From this line on, several blank finals share one declaration. Each still needs its own
		 * assignment in the static block, and the one-assignment rule applies to every name in the
		 * list.
		 */
		public static final int jhs_detail_tv_marketing_first, jhs_detail_tv_marketing_second, jhs_detail_tv_next;
		public static final int jhs_detail_tv_original_price, jhs_detail_tv_original_price_label, jhs_detail_tv_sold_count;
		public static final int jhs_detail_verticalbiz_layout, jhs_detail_vp_single_indicator, jhs_detail_zhongren_complete_iv;
		public static final int jhs_detail_zhongren_desc_container, jhs_detail_zhongren_groupbuyingRuleDesc;
		public static final int jhs_detail_zhongren_progress_layout, jhs_detail_zhongren_run_layout;
		public static final int jhs_detail_zhongren_tv_needjoin, jhs_detail_zhongren_tv_ratio;
		public static final int jhs_fl_content, jhs_history_browser_list, jhs_itemSpec_listview, jhs_item_collect_linear;
		public static final int jhs_item_vertical_line, jhs_iv_status_tag, jhs_rl_second_right, jhs_root, jhs_screenshot;
		public static final int jhs_snapshot, jhs_tabIndicator, jhs_tl_itemJuService, jhs_triangle_view, jhs_tv_content;
		public static final int jhs_tv_itemLike, jhs_tv_itemShortName, jhs_tv_item_feature;
		/**
		 * The seller rows interleave by index rather than by kind. sellerTitle0, sellerScore0 and
		 * levelPicture0 are 537395817, 537395818 and 537395819, and each later index adds 3, so
		 * sellerTitle2 is 537395817 + 6 = 537395823 and levelPicture2 is 537395825.
		 */
		public static final int jhs_tv_levelPicture0, jhs_tv_levelPicture1, jhs_tv_levelPicture2, jhs_tv_name;
		public static final int jhs_tv_sellerScore0, jhs_tv_sellerScore1, jhs_tv_sellerScore2;
		public static final int jhs_tv_sellerTitle0, jhs_tv_sellerTitle1, jhs_tv_sellerTitle2, jhs_tv_tag;
		public static final int jhs_verticalbiz_desc, jhs_verticalbiz_primary_logo, jhs_verticalbiz_second_logo;
		public static final int jhs_vp_desc_container, jhs_vp_detail_pager, ll_presell_btn, loading_view, pagegroup;
		public static final int presell_btn, presell_tips, recents_container, reloadButton, taosku_main_container;
		/**
		 * view_stub is 537395697, which sits between jhs_screenshot (537395696) and
		 * jhs_detail_banner (537395698) in value, far from its place in the declarations.
		 */
		public static final int toast_desc, toast_msg, view_stub;

		static {
			// The assignments appear in alphabetical order, not declaration order. Each one stores
			// a literal that refers to no other field, so reordering them changes nothing. Nothing
			// here stops two fields from sharing a value, so a new entry should be checked against
			// the existing literals.
			btnCloseArea = 537395730;
			comment_flipper = 537395713;
			coupon_container = 537395725;
			detail_coupon_help = 537395727;
			detail_coupon_right_text = 537395728;
			detail_coupon_title = 537395726;
			detail_main_bottom_gotop = 537395750;
			detail_specs_itemview_specname = 537395828;
			detail_specs_itemview_specvalue = 537395829;
			flVideoArea = 537395729;
			// Unlike most entries, this value is in the 2131... range. The same holds for
			// jhs_fl_content, jhs_rl_second_right, jhs_root, jhs_tv_content, jhs_tv_itemShortName
			// and toast_msg; the rest use 5373... values.
			iconfont_toast_icon = 2131756745;
			// The misspelled name is used as it stands. Renaming it would break every caller that
			// refers to jhs_addtion_detail_comment_explain.
			jhs_addtion_detail_comment_explain = 537395724;
			jhs_cpi_detail_indicator = 537395700;
			jhs_detail_banner = 537395698;
			jhs_detail_big_gallery = 537395752;
			jhs_detail_bottombar_above_txt = 537395693;
			jhs_detail_bottombar_layout = 537395690;
			jhs_detail_comment_additionalImages = 537395722;
			jhs_detail_comment_additionalView = 537395720;
			jhs_detail_comment_additional_day = 537395721;
			jhs_detail_comment_content = 537395717;
			jhs_detail_comment_explain = 537395723;
			jhs_detail_comment_fragment_header = 537395710;
			jhs_detail_comment_fragment_tag = 537395711;
			jhs_detail_comment_fragment_tag_more = 537395712;
			jhs_detail_comment_images = 537395718;
			jhs_detail_comment_itemimg = 537395714;
			jhs_detail_comment_nick = 537395715;
			jhs_detail_comment_sku = 537395719;
			jhs_detail_comment_userrank = 537395716;
			jhs_detail_count_down_chronometer = 537395813;
			jhs_detail_count_down_desc = 537395812;
			jhs_detail_fulldesc_bottom_gopcdesc = 537395702;
			jhs_detail_interval_original_price_label = 537395736;
			jhs_detail_interval_price = 537395811;
			jhs_detail_iv_bottom_add_cart = 537395703;
			// jhs_detail_iv_run (537395851) sits inside the zhongren range of 537395848 to
			// 537395856, between run_layout (537395849) and tv_ratio (537395852).
			jhs_detail_iv_run = 537395851;
			jhs_detail_ll_marketing_second = 537395777;
			jhs_detail_main_comment_headimg = 537395743;
			jhs_detail_main_comment_list = 537395756;
			jhs_detail_main_comment_listitem_content = 537395747;
			jhs_detail_main_comment_listitem_content_sku = 537395749;
			jhs_detail_main_comment_listitem_datetime = 537395748;
			jhs_detail_main_comment_listitem_nick = 537395744;
			jhs_detail_main_comment_listitem_userrank = 537395746;
			jhs_detail_main_container = 537395694;
			jhs_detail_main_seller_credit = 537395764;
			jhs_detail_main_seller_gold = 537395760;
			jhs_detail_main_seller_head = 537395759;
			jhs_detail_main_seller_logo = 537395765;
			jhs_detail_main_seller_title = 537395763;
			jhs_detail_main_shop_international_icon = 537395762;
			jhs_detail_marketing_amount = 537395767;
			jhs_detail_marketing_amount_first = 537395776;
			jhs_detail_marketing_amount_second = 537395780;
			jhs_detail_marketing_desc = 537395771;
			jhs_detail_marketing_extend_desc = 537395772;
			jhs_detail_marketing_get_btn = 537395769;
			jhs_detail_marketing_icon = 537395770;
			jhs_detail_marketing_promotion_type = 537395768;
			jhs_detail_normal_price = 537395810;
			jhs_detail_notstart_container = 537395786;
			jhs_detail_notstart_tv_introduce = 537395788;
			jhs_detail_notstart_tv_next = 537395787;
			jhs_detail_notstart_tv_single = 537395789;
			jhs_detail_pagecontent = 537395691;
			jhs_detail_pintuan_buy_container = 537395790;
			jhs_detail_pintuan_multi_action = 537395797;
			jhs_detail_pintuan_multi_action_new = 537395798;
			jhs_detail_pintuan_multi_container = 537395794;
			jhs_detail_pintuan_multi_price = 537395795;
			jhs_detail_pintuan_multi_text = 537395796;
			jhs_detail_pintuan_single_container = 537395791;
			jhs_detail_pintuan_single_price = 537395792;
			jhs_detail_pintuan_single_text = 537395793;
			jhs_detail_pintuan_sold_out_container = 537395799;
			jhs_detail_pintuan_square_count_down = 537395804;
			jhs_detail_pintuan_square_item_rest_num = 537395803;
			jhs_detail_pintuan_square_item_title = 537395801;
			jhs_detail_pintuan_square_join_btn = 537395802;
			jhs_detail_pintuan_square_news = 537395806;
			jhs_detail_pintuan_square_pic = 537395800;
			jhs_detail_pintuan_square_title_div = 537395805;
			jhs_detail_pintuan_toast = 537395692;
			jhs_detail_pintuan_toast_icon = 537395807;
			jhs_detail_pintuan_toast_text = 537395808;
			// jhs_detail_tm_level_image is 537395745, between the comment headimg (537395743) and
			// listitem_userrank (537395746). It is numbered with the main comment list items, not
			// the seller fields declared beside it.
			jhs_detail_tm_level_image = 537395745;
			jhs_detail_tv_bottom_add_cart = 537395704;
			jhs_detail_tv_interval_original_price = 537395737;
			jhs_detail_tv_interval_price = 537395735;
			jhs_detail_tv_interval_sold_count = 537395738;
			jhs_detail_tv_introduce = 537395708;
			jhs_detail_tv_jhs_price = 537395782;
			jhs_detail_tv_marketing_first = 537395775;
			jhs_detail_tv_marketing_second = 537395779;
			jhs_detail_tv_new = 537395707;
			jhs_detail_tv_next = 537395706;
			jhs_detail_tv_original_price = 537395785;
			jhs_detail_tv_original_price_label = 537395784;
			jhs_detail_tv_sold_count = 537395783;
			jhs_detail_verticalbiz_layout = 537395831;
			jhs_detail_vp_single_indicator = 537395753;
			jhs_detail_zhongren_complete_iv = 537395854;
			jhs_detail_zhongren_desc_container = 537395855;
			jhs_detail_zhongren_groupbuyingRuleDesc = 537395856;
			jhs_detail_zhongren_progress_layout = 537395848;
			jhs_detail_zhongren_run_layout = 537395849;
			jhs_detail_zhongren_tv_needjoin = 537395853;
			jhs_detail_zhongren_tv_ratio = 537395852;
			// jhs_fl_content, jhs_root and jhs_rl_second_right are close together (2131755620,
			// 2131755622 and 2131755675), apart from the surrounding jhs_ entries in the 5373...
			// range.
			jhs_fl_content = 2131755622;
			jhs_history_browser_list = 537395815;
			jhs_itemSpec_listview = 537395731;
			jhs_item_collect_linear = 537395837;
			jhs_item_vertical_line = 537395840;
			jhs_iv_status_tag = 537395701;
			jhs_rl_second_right = 2131755675;
			jhs_root = 2131755620;
			jhs_screenshot = 537395696;
			jhs_snapshot = 537395816;
			jhs_tabIndicator = 537395740;
			jhs_tl_itemJuService = 537395835;
			jhs_triangle_view = 537395732;
			jhs_tv_content = 2131755731;
			jhs_tv_itemLike = 537395838;
			jhs_tv_itemShortName = 2131755856;
			jhs_tv_item_feature = 537395841;
			jhs_tv_levelPicture0 = 537395819;
			jhs_tv_levelPicture1 = 537395822;
			jhs_tv_levelPicture2 = 537395825;
			jhs_tv_name = 537395826;
			jhs_tv_sellerScore0 = 537395818;
			jhs_tv_sellerScore1 = 537395821;
			jhs_tv_sellerScore2 = 537395824;
			jhs_tv_sellerTitle0 = 537395817;
			jhs_tv_sellerTitle1 = 537395820;
			jhs_tv_sellerTitle2 = 537395823;
			jhs_tv_tag = 537395830;
			jhs_verticalbiz_desc = 537395834;
			jhs_verticalbiz_primary_logo = 537395832;
			jhs_verticalbiz_second_logo = 537395833;
			jhs_vp_desc_container = 537395741;
			jhs_vp_detail_pager = 537395699;
			// ll_presell_btn, presell_tips and presell_btn take 537395255, 537395256 and
			// 537395257, and loading_view and reloadButton also fall below 537395400. Together
			// these are the lowest values in Ids.
			ll_presell_btn = 537395255;
			loading_view = 537395372;
			pagegroup = 537395689;
			presell_btn = 537395257;
			presell_tips = 537395256;
			recents_container = 537395695;
			reloadButton = 537395294;
			// taosku_main_container, at 537395875, is the highest 5373... value assigned in this
			// block.
			taosku_main_container = 537395875;
			toast_desc = 537395843;
			// toast_msg (2131756746) is one above iconfont_toast_icon (2131756745), whereas
			// toast_desc, set just above, is 537395843.
			toast_msg = 2131756746;
			view_stub = 537395697;
		}
	}

	/**
	 * Unlike Ids, most fields here are final with a literal initializer, which makes them
	 * compile-time constants. The compiler copies such values into each class that reads them, so
	 * changing a literal takes effect only in callers that are recompiled. Reading them also does
	 * not initialize Drawable2.
	 */
	public static final class Drawable2 {

		/**
		 * The first block runs from 537001984 upward, mostly one apart. The declaration order
		 * loosely follows the names but not strictly by value: bg_bolang_line (537001989) is
		 * declared between bg_blacklight_bottom (537001985) and bg_blacklight_bottom_corners
		 * (537001986).
		 */
		public static final int actionbar_btn_selector = 537001984;
		public static final int bg_bolang_line = 537001989;
		public static final int bg_blacklight_bottom = 537001985;
		public static final int bg_blacklight_bottom_corners = 537001986;
		public static final int bg_blacklight_indicator = 537001987;
		public static final int bg_blacklight_popu_indicator_corners = 537001988;
		/**
		 * bg_sidebar, bg_cs_mn and bg_cs_dw are declared in that order but hold 537001992,
		 * 537001991 and 537001990, counting down. Likewise bottom_bar_gradient_bg (537001994) is
		 * declared before bolang_line (537001993).
		 */
		public static final int bg_sidebar = 537001992;
		public static final int bg_cs_mn = 537001991;
		public static final int bg_cs_dw = 537001990;
		public static final int bottom_bar_gradient_bg = 537001994;
		public static final int bolang_line = 537001993;
		public static final int btn_detail_combtn_click = 537001995;
		public static final int buy = 537001996;
		public static final int buyer_rate_cap = 537001997;
		public static final int buyer_rate_crown = 537001998;
		public static final int buyer_rate_red = 537001999;
		public static final int buyer_rate_yellow = 537002000;
		public static final int cancel_fav = 537002001;
		public static final int cart = 537002002;
		public static final int connectorerr_bg = 537002004;
		/**
		 * copy_title is 537002006 and copy_link is 537002005; the declaration order is the reverse
		 * of the value order.
		 */
		public static final int copy_title = 537002006;
		public static final int copy_link = 537002005;
		public static final int coupons = 537002007;
		public static final int ct_seckill_countdown_bg = 537002008;
		public static final int desc_packing_list_dash_line = 537002009;
		public static final int detail_answer = 537002010;
		public static final int detail_ask = 537002011;
		public static final int detail_ask_round_bg = 537002013;
		public static final int detail_avatar = 537002014;
		/**
		 * detail_ask_logo (537002012) is declared after detail_avatar (537002014) but falls
		 * between detail_ask (537002011) and detail_ask_round_bg (537002013).
		 */
		public static final int detail_ask_logo = 537002012;
		public static final int detail_back_icon = 537002015;
		public static final int detail_blacklight_close = 537002016;
		public static final int detail_border_btn = 537002017;
		public static final int detail_border_default_btn = 537002018;
		public static final int detail_bottombar_addtocart_bg = 537002019;
		public static final int detail_bottombar_confirm_bg = 537002020;
		public static final int detail_bottombar_hotspot_waiting_bg = 537002021;
		public static final int detail_bottombar_jhs_common_waiting_bg_old = 537002022;
		public static final int detail_bottombar_presale_buy_bg = 537002023;
		/**
		 * detail_bottombar_text_fg (537002025) is declared before
		 * detail_bottombar_presale_buy_bg_old (537002024), so these two are also swapped relative
		 * to their values.
		 */
		public static final int detail_bottombar_text_fg = 537002025;
		public static final int detail_bottombar_presale_buy_bg_old = 537002024;
		/**
		 * The red and white button drawables form a consecutive run from detail_btn_red at
		 * 537002026 to detail_btn_white_pressed at 537002032.
		 */
		public static final int detail_btn_red = 537002026;
		public static final int detail_btn_red_disabled = 537002027;
		public static final int detail_btn_red_normal = 537002028;
		public static final int detail_btn_red_pressed = 537002029;
		public static final int detail_btn_red_white = 537002030;
		public static final int detail_btn_white_normal = 537002031;
		public static final int detail_btn_white_pressed = 537002032;
		public static final int detail_comment_headimg_bg = 537002033;
		public static final int detail_contract_phone_refush = 537002034;
		public static final int detail_contractphone_back_icon = 537002035;
		public static final int detail_contractphone_city_selected = 537002036;
		public static final int detail_contractphone_dash_line = 537002037;
		public static final int detail_contractphone_gray_corners_bg = 537002038;
		public static final int detail_contractphone_red_corners_bg = 537002039;
		public static final int detail_contractphone_refush = 537002040;
		public static final int detail_contractphone_vertiacal_dash_line = 537002041;
		public static final int detail_contractphone_white_corners_bg = 537002042;
		public static final int detail_contractphone_white_corners_selected_bg = 537002043;
		public static final int detail_ct_pack_trade_bg = 537002044;
		public static final int detail_desc_error_btn_bg = 537002045;
		public static final int detail_desc_error_icon_bg = 537002046;
		public static final int detail_desc_fillet16 = 537002047;
		public static final int detail_desc_pic3d_arrow = 537002048;
		public static final int detail_desc_quality_ic = 537002049;
		public static final int detail_desc_quality_item_desc_bg = 537002050;
		public static final int detail_desc_sizechart_thumb = 537002051;
		public static final int detail_desc_skubar_checked_bg = 537002052;
		public static final int detail_desc_skubar_unchecked_bg = 537002053;
		public static final int detail_float_dialog_divider = 537002054;
		public static final int detail_gallery_beauty_sku_selected = 537002055;
		public static final int detail_gallery_scroll_limit_arrow = 537002056;
		public static final int detail_gallery_scroll_limit_arrow_black = 537002057;
		public static final int detail_gradient_color_green = 537002058;
		public static final int detail_gradient_color_orange = 537002059;
		public static final int detail_gradient_color_yellow = 537002060;
		public static final int detail_ic_finger = 537002061;
		public static final int detail_icon_cart = 537002062;
		
		// No value is given for these ids here, so they stay assignable.
		public static int detail_icon_collapse;
		/**
		 * Like detail_icon_collapse, this field is public, static and non-final with no
		 * initializer, so it reads as 0 until some code assigns it. Any code can also overwrite it
		 * at any time, and a caller that reads 0 gets no valid identifier from this class.
		 */
		public static int detail_icon_expand;
		/**
		 * detail_icon_rotate is final with a literal, so it is inlined into callers, unlike its
		 * non-final neighbours. Code reading a mix of these fields gets compile-time values for
		 * some and whatever is stored at run time for others.
		 */
		public static final int detail_icon_rotate = 537002065;
		/**
		 * detail_img_load_fail is also non-final and defaults to 0. Nothing in this class sets it,
		 * so its value depends entirely on outside assignment.
		 */
		public static int detail_img_load_fail;
		/**
		 * detail_image_viewer_index_bg (537002066) is declared after detail_icon_rotate
		 * (537002065), and the next field, detail_index_dot_normal, is 537002068.
		 */
		public static final int detail_image_viewer_index_bg = 537002066;
		public static final int detail_index_dot_normal = 537002068;
		public static final int detail_index_dot_selected = 537002069;
		/**
		 * The indicator bar drawables come in pairs with a _transparent variant one above the
		 * plain one, for example extra_btn_bg 537002070 and extra_btn_bg_transparent 537002071.
		 * The pairs run through round_container_bg_transparent at 537002079.
		 */
		public static final int detail_indicator_bar_extra_btn_bg = 537002070;
		public static final int detail_indicator_bar_extra_btn_bg_transparent = 537002071;
		public static final int detail_indicator_bar_extra_btn_pressed = 537002072;
		public static final int detail_indicator_bar_extra_btn_pressed_transparent = 537002073;
		public static final int detail_indicator_bar_extra_btn_unpressed = 537002074;
		public static final int detail_indicator_bar_extra_btn_unpressed_transparent = 537002075;
		public static final int detail_indicator_bar_pic_index_bg = 537002076;
		public static final int detail_indicator_bar_pic_index_bg_transparent = 537002077;
		public static final int detail_indicator_bar_round_container_bg = 537002078;
		public static final int detail_indicator_bar_round_container_bg_transparent = 537002079;
		public static final int detail_jhs_jmp_sold_bg = 537002080;
		public static final int detail_jhs_marketing_btn_bg_normal = 537002081;
		public static final int detail_jhs_marketing_type_bg = 537002082;
		public static final int detail_jhs_price_container_bg = 537002083;
		public static final int detail_jhs_sold_bg = 537002084;
		public static final int detail_ladygo_bg = 537002085;
		public static final int detail_main_bottom_vip_bg = 537002086;
		public static final int detail_main_coupon_get = 537002087;
		public static final int detail_main_gallery_mask = 537002088;
		public static final int detail_main_view_bg = 537002089;
		public static final int detail_main_view_internal_bg = 537002090;
		public static final int detail_main_view_internal_bg_2 = 537002091;
		public static final int detail_main_view_logo_bg = 537002092;
		public static final int detail_main_view_withcorners_bg = 537002093;
		public static final int detail_market_bg_addcart = 537002094;
		public static final int detail_market_ic_flash = 537002095;
		public static final int detail_meilihui_sold_bg = 537002096;
		public static final int detail_origin_panorama_btn_bg = 537002097;
		public static final int detail_panorama_guide = 537002098;
		public static final int detail_panorama_move_panel_bg = 537002099;
		public static final int detail_panorama_move_panel_pressed_bg = 537002100;
		public static final int detail_panorama_placeholder = 537002101;
		public static final int detail_panorama_progress_bar_horizontal = 537002102;
		public static final int detail_phonenum_arrow_right = 537002103;
		public static final int detail_phonenum_gray_bg = 537002104;
		public static final int detail_phonenum_number_edit_bg = 537002105;
		public static final int detail_phonenum_number_search_bg = 537002106;
		public static final int detail_phonenum_red_bg = 537002107;

		/**
		 * Between detail_phonenum_red_bg (537002107) and detail_picture_load (537002108) the
		 * values stay consecutive; the blank line marks no gap in numbering.
		 */
		public static final int detail_picture_load = 537002108;
		public static final int detail_popup_list_item_bg = 537002109;
		public static final int detail_popup_share = 537002110;
		public static final int detail_progressbar_horizontal = 537002111;
		/**
		 * The two rate tag fields are non-final and unassigned here, so both read 0 by default.
		 * The field that follows, detail_round_bg, resumes the literal run at 537002114.
		 */
		public static int detail_rate_tag_negative_bg;
		public static int detail_rate_tag_positive_bg;
		public static final int detail_round_bg = 537002114;

		public static final int detail_seckill_qstloadfail = 537002115;
		public static final int detail_service_banner_button_round_orange = 537002116;
		public static final int detail_service_banner_mark_corners = 537002117;

		public static final int detail_shop_hl_bg = 537002118;
		public static final int detail_shop_hl_green_bg = 537002119;
		public static final int detail_shop_promo_tag = 537002120;
		public static final int detail_size_chart_dropdown_window_bg = 537002121;
		public static final int detail_size_chart_recommend_line_bg = 537002122;
		public static final int detail_size_chart_role_drop_down_listview_selector = 537002123;
		public static final int detail_sku_gallery_bottom_text_bg = 537002124;
		public static final int detail_tag_border = 537002125;

		/**
		 * detail_video_back, detail_video_enlarge and detail_video_forward hold 537002126,
		 * 537002127 and 537002128, one apart despite the blank lines between them.
		 */
		public static final int detail_video_back = 537002126;

		public static final int detail_video_enlarge = 537002127;

		public static final int detail_video_forward = 537002128;
		/**
		 * detail_video_play is mutable and defaults to 0, while detail_viewbg_circular_orange
		 * after it continues the literal run at 537002130.
		 */
		public static int detail_video_play;
		public static final int detail_viewbg_circular_orange = 537002130;
		public static final int detail_yxg_bg = 537002131;
		public static final int detail_yxg_bg_disable = 537002132;
		public static final int detail_yxg_crown = 537002133;
		/**
		 * common_bottombar_presale_buy_bg is the last non-final field; like the others it holds 0
		 * until assigned. After it, the literals switch to the 2130837... range.
		 */
		public static int common_bottombar_presale_buy_bg;
		/**
		 * badge (2130837605) is declared first in this group but lies between
		 * avsdk_video_unfullscreen (2130837604) and border (2130837606) in value.
		 */
		public static final int badge = 2130837605;
		/**
		 * The four actionsheet drawables take 2130837590 to 2130837593 in order: cancel, first,
		 * last, normal.
		 */
		public static final int actionsheet_button_cancel_bg = 2130837590;
		public static final int actionsheet_button_first_bg = 2130837591;
		public static final int actionsheet_button_last_bg = 2130837592;
		public static final int actionsheet_button_normal_bg = 2130837593;
		/**
		 * The avsdk entries run from 2130837598 to 2130837604 in declaration order. Together with
		 * badge, border, border_focused and comprehension_progress_shape they make one unbroken
		 * run up to 2130837608.
		 */
		public static final int avsdk_custom_seekbar = 2130837598;
		public static final int avsdk_video_btn_pause = 2130837599;
		public static final int avsdk_video_btn_start = 2130837600;
		public static final int avsdk_video_fullscreen = 2130837601;
		public static final int avsdk_video_play_bg = 2130837602;
		public static final int avsdk_video_progress_thumb = 2130837603;
		public static final int avsdk_video_unfullscreen = 2130837604;
		public static final int border = 2130837606;
		public static final int border_focused = 2130837607;
		/**
		 * comprehension_progress_shape, at 2130837608, is the highest literal in Drawable2 and
		 * closes the class.
		 */
		public static final int comprehension_progress_shape = 2130837608;
	}

}
