/*
 * Re-exports view id values from the generated R.id class through the nested ResourceIds.Id
 * holder, so other code can name a view id as ResourceIds.Id.<name>. Every field is a public
 * static final int assigned from the R.id field of exactly the same name, and there are no
 * methods, no mutable state and no required call order. R is referenced without an import, so it
 * resolves to a class named R in this same package. When those R.id fields are compile-time
 * constants, these fields are constants too, and the Java compiler copies their values into each
 * caller.
 */
package com.taobao.ju.android.resources;

/**
 * The outer class declares nothing but the nested Id class, and being final it cannot be extended,
 * so callers reach the values through ResourceIds.Id or a static import of it.
 */
public final class ResourceIds {
	/**
	 * Because Id is a static nested class, its fields need no ResourceIds instance. A field that
	 * is not a constant here is read from R.id when Id is initialized on first use. A constant one
	 * is folded into callers when they are compiled, so a caller compiled against an older R keeps
	 * the older number until it is recompiled.
	 */
	public static final class Id {
		/**
		 * Each initializer names its R.id entry directly, so a field compiles only while the
		 * resources still declare an id with that exact name. Renaming or removing a view id means
		 * editing the matching line here too. Renaming a field here does not rename the resource
		 * id it points at.
		 */
		public final static int tm_search_speech_keyboard = R.id.tm_search_speech_keyboard;
		/**
		 * tip, tip_text, title and title_template have no tm_ prefix. In Android one R.id entry
		 * serves every layout that declares an id of that name, so a findViewById call with one of
		 * these returns the first matching view in the tree it searches, whichever layout that
		 * view came from.
		 */
		public final static int tip = R.id.tip;
		public final static int tip_text = R.id.tip_text;
		public final static int title = R.id.title;
		public final static int tm_search_tag_key_index = R.id.tm_search_tag_key_index;
		public final static int tm_search_tag_key_query = R.id.tm_search_tag_key_query;
		public final static int title_template = R.id.title_template;
		public final static int tm_common_image = R.id.tm_common_image;
		public final static int tm_search_loading = R.id.tm_search_loading;
		public final static int tm_search_right_btn = R.id.tm_search_right_btn;
		public final static int tm_search_camera_icon = R.id.tm_search_camera_icon;
		public final static int tm_search_close_btn = R.id.tm_search_close_btn;
		public final static int tm_search_center_container = R.id.tm_search_center_container;

		/**
		 * The minisite fields that follow are four separate R.id entries: container, logo, title
		 * and arrow. Sharing a name prefix gives them no numeric relation to each other or to this
		 * category id.
		 */
		public final static int tm_search_category = R.id.tm_search_category;
		/**
		 * 最小站
		 */
		public final static int tm_search_minisite = R.id.tm_search_minisite;
		/**
		 * 最小站的logo
		 */
		public final static int tm_search_minisite_logo = R.id.tm_search_minisite_logo;
		/**
		 * 最小站的文字标题
		 */
		public final static int tm_search_minisite_title = R.id.tm_search_minisite_title;
		/**
		 * 最小站的index小箭头
		 */
		public final static int tm_search_minisite_arrow = R.id.tm_search_minisite_arrow;
		/**
		 * The _sub field names its own R.id entry. It is not computed from the container id above,
		 * so code must not derive one value from the other.
		 */
		public final static int tm_search_title_tab_bar_container = R.id.tm_search_title_tab_bar_container;
		public final static int tm_search_title_tab_bar_container_sub = R.id.tm_search_title_tab_bar_container_sub;

		/**
		 * This field is kept apart from the other coudan fields further down, which use the
		 * tm_search_coudan_ and tm_search_component_coudan_help prefixes. Each one is still looked
		 * up by its own full name.
		 */
		public final static int tm_search_component_coudan_time_tip = R.id.tm_search_component_coudan_time_tip;

		/**
		 * Three independent entries share the bubble suffix, so the container and the two named
		 * bubbles each need their own lookup.
		 */
		public final static int tm_search_footprint_bubble = R.id.tm_search_footprint_bubble;
		public final static int tm_search_bubble_container = R.id.tm_search_bubble_container;
		public final static int tm_search_reset_to_top_bubble = R.id.tm_search_reset_to_top_bubble;

		/**
		 * The _new suffix on the first two fields is part of their R.id names. Dropping it here
		 * would reference different entries, and the build fails if no such entry exists.
		 */
		public final static int tm_search_hint_frame_new = R.id.tm_search_hint_frame_new;
		public final static int tm_search_hint_input_new = R.id.tm_search_hint_input_new;
		public final static int tm_search_voice_hint = R.id.tm_search_voice_hint;
		public final static int tm_search_voice_bar = R.id.tm_search_voice_bar;

		public final static int tm_search_tips = R.id.tm_search_tips;

		/**
		 * There are four loading ids, and one of them is spelled with the camelCase loadingView
		 * segment. The field must keep that spelling because the R.id name it copies is written
		 * the same way.
		 */
		public final static int tm_search_loading_layout = R.id.tm_search_loading_layout;
		public final static int tm_search_loading_cat = R.id.tm_search_loading_cat;
		public final static int tm_search_loadingView_cat_with_bg = R.id.tm_search_loadingView_cat_with_bg;
		public final static int tm_search_inside_loading = R.id.tm_search_inside_loading;
		/**
		 * A container is followed by a numbered series _1 to _3. Resource ids are assigned by the
		 * build, and nothing here makes tm_search_desc_view_2 equal tm_search_desc_view_1 plus
		 * one, so code that walks the series should list the three fields rather than add offsets.
		 */
		public final static int tm_search_desc_info_container = R.id.tm_search_desc_info_container;
		public final static int tm_search_desc_view_1 = R.id.tm_search_desc_view_1;
		public final static int tm_search_desc_view_2 = R.id.tm_search_desc_view_2;
		public final static int tm_search_desc_view_3 = R.id.tm_search_desc_view_3;

		/**
		 * 展示提示/历史/热词/下拉框的外部容器
		 */
		public final static int tm_search_suggest_row_container = R.id.tm_search_suggest_row_container;
		/**
		 * 展示提示/历史/热词/下拉框的左侧icon
		 */
		public final static int tm_search_suggest_row_icon = R.id.tm_search_suggest_row_icon;
		/**
		 * 展示提示/历史/热词/下拉框的右侧text
		 */
		public final static int tm_search_suggest_row_text = R.id.tm_search_suggest_row_text;
		/**
		 * This field heads a three-slot series in which each slot n has sub_container_n, name_n
		 * and extstr_n. Only two dividers exist: divider_left is declared after slot 1 and
		 * divider_right after slot 2. Adding a fourth slot means new entries in the resources as
		 * well as here. The standard_ block further down repeats the same shape.
		 */
		public final static int tm_search_prop_icons_container = R.id.tm_search_prop_icons_container;
		/**
		 * 展示标签的子容器
		 */
		public final static int tm_search_prop_sub_container_1 = R.id.tm_search_prop_sub_container_1;
		/**
		 * 标签属性key
		 */
		public final static int tm_search_prop_name_1 = R.id.tm_search_prop_name_1;
		/**
		 * 标签属性value
		 */
		public final static int tm_search_prop_extstr_1 = R.id.tm_search_prop_extstr_1;
		/**
		 * 标签之间的最左侧divider
		 */
		public final static int tm_search_prop_divider_left = R.id.tm_search_prop_divider_left;

		/**
		 * 展示标签的子容器
		 */
		public final static int tm_search_prop_sub_container_2 = R.id.tm_search_prop_sub_container_2;
		/**
		 * 标签属性key
		 */
		public final static int tm_search_prop_name_2 = R.id.tm_search_prop_name_2;
		/**
		 * 标签属性value
		 */
		public final static int tm_search_prop_extstr_2 = R.id.tm_search_prop_extstr_2;
		/**
		 * 标签之间的divider
		 */
		public final static int tm_search_prop_divider_right = R.id.tm_search_prop_divider_right;

		/**
		 * 展示标签的子容器
		 */
		public final static int tm_search_prop_sub_container_3 = R.id.tm_search_prop_sub_container_3;
		/**
		 * 标签属性key
		 */
		public final static int tm_search_prop_name_3 = R.id.tm_search_prop_name_3;
		/**
		 * 标签属性value
		 */
		public final static int tm_search_prop_extstr_3 = R.id.tm_search_prop_extstr_3;

		/**
		 * This id stands alone; its _new suffix belongs to the R.id name, and no other
		 * relation_words field is declared in this class.
		 */
		public final static int tm_search_relation_words_new = R.id.tm_search_relation_words_new;

		/**
		 * item商品图片
		 */
		public final static int tm_search_item_pic = R.id.tm_search_item_pic;
		/**
		 * item标签容器
		 */
		public final static int tm_search_item_top_icon = R.id.tm_search_item_top_icon;

		/**
		 * The first two fields spell the prefix funy with one n, while the rest use funny. Both
		 * spellings must stay, since each one copies an R.id name written the same way, and
		 * changing one side alone stops the build.
		 */
		public final static int tm_search_funy_album_sub_pic = R.id.tm_search_funy_album_sub_pic;
		public final static int tm_search_funy_album_sub_title = R.id.tm_search_funy_album_sub_title;
		/**
		 * The inventory fields are not contiguous. Title, description and img1 to img3 sit here,
		 * while tm_search_funny_inventory_source is declared further down next to the video
		 * fields.
		 */
		public final static int tm_search_funny_inventory_title = R.id.tm_search_funny_inventory_title;
		public final static int tm_search_funny_inventory_description = R.id.tm_search_funny_inventory_description;
		public final static int tm_search_funny_inventory_img1 = R.id.tm_search_funny_inventory_img1;
		public final static int tm_search_funny_inventory_img2 = R.id.tm_search_funny_inventory_img2;
		public final static int tm_search_funny_inventory_img3 = R.id.tm_search_funny_inventory_img3;
		public final static int tm_search_funny_albums_source = R.id.tm_search_funny_albums_source;
		public final static int tm_search_funny_albums_title = R.id.tm_search_funny_albums_title;
		public final static int tm_search_funny_cover_image = R.id.tm_search_funny_cover_image;
		public final static int tm_search_funny_item_list = R.id.tm_search_funny_item_list;
		/**
		 * These are nine numbered image ids, img1 to img9, with no underscore before the digit,
		 * unlike the _1 style of the prop_ and standard_ series. Code that iterates them needs an
		 * explicit list of the nine fields, since their values need not be consecutive.
		 */
		public final static int tm_search_funny_behavior_img1 = R.id.tm_search_funny_behavior_img1;
		public final static int tm_search_funny_behavior_img2 = R.id.tm_search_funny_behavior_img2;
		public final static int tm_search_funny_behavior_img3 = R.id.tm_search_funny_behavior_img3;
		public final static int tm_search_funny_behavior_img4 = R.id.tm_search_funny_behavior_img4;
		public final static int tm_search_funny_behavior_img5 = R.id.tm_search_funny_behavior_img5;
		public final static int tm_search_funny_behavior_img6 = R.id.tm_search_funny_behavior_img6;
		public final static int tm_search_funny_behavior_img7 = R.id.tm_search_funny_behavior_img7;
		public final static int tm_search_funny_behavior_img8 = R.id.tm_search_funny_behavior_img8;
		public final static int tm_search_funny_behavior_img9 = R.id.tm_search_funny_behavior_img9;
		/**
		 * Three fields here use the prefix tmsearch_ with no underscore, and
		 * tm_search_funny_label_view sits between them. The two prefixes are different names, so a
		 * text search for one will not find the other.
		 */
		public final static int tmsearch_funny_collocation_source = R.id.tmsearch_funny_collocation_source;
		public final static int tmsearch_funny_collocation_description = R.id.tmsearch_funny_collocation_description;
		public final static int tm_search_funny_label_view = R.id.tm_search_funny_label_view;
		public final static int tmsearch_funny_collocation_coverimg = R.id.tmsearch_funny_collocation_coverimg;
		/**
		 * The posts block has eight fields. description_ask and description_ask_2 are two separate
		 * entries, and the first one has no _1.
		 */
		public final static int tm_search_funny_posts_title = R.id.tm_search_funny_posts_title;
		public final static int tm_search_funny_posts_img = R.id.tm_search_funny_posts_img;
		public final static int tm_search_funny_posts_description = R.id.tm_search_funny_posts_description;
		public final static int tm_search_funny_posts_source_container = R.id.tm_search_funny_posts_source_container;
		public final static int tm_search_funny_posts_source = R.id.tm_search_funny_posts_source;
		public final static int tm_search_funny_posts_price = R.id.tm_search_funny_posts_price;
		public final static int tm_search_funny_posts_description_ask = R.id.tm_search_funny_posts_description_ask;
		public final static int tm_search_funny_posts_description_ask_2 = R.id.tm_search_funny_posts_description_ask_2;
		/**
		 * The ugc block, like the posts block, has both a source_container and a source field. It
		 * adds ask, answer and evaluation_more entries, for eight fields in all.
		 */
		public final static int tm_search_funny_ugc_img = R.id.tm_search_funny_ugc_img;
		public final static int tm_search_funny_ugc_title = R.id.tm_search_funny_ugc_title;
		public final static int tm_search_funny_ugc_ask = R.id.tm_search_funny_ugc_ask;
		public final static int tm_search_funny_ugc_answer = R.id.tm_search_funny_ugc_answer;
		public final static int tm_search_funny_ugc_source_container = R.id.tm_search_funny_ugc_source_container;
		public final static int tm_search_funny_ugc_source = R.id.tm_search_funny_ugc_source;
		public final static int tm_search_funny_ugc_description = R.id.tm_search_funny_ugc_description;
		public final static int tm_search_funny_ugc_evaluation_more = R.id.tm_search_funny_ugc_evaluation_more;
		/**
		 * Next come the video title and actdesc, then the inventory source field split off from
		 * the inventory block above, then a play_status icon and text pair.
		 */
		public final static int tm_search_funny_video_title = R.id.tm_search_funny_video_title;
		public final static int tm_search_funny_video_actdesc = R.id.tm_search_funny_video_actdesc;
		public final static int tm_search_funny_inventory_source = R.id.tm_search_funny_inventory_source;
		public final static int tm_search_funny_play_status_icon = R.id.tm_search_funny_play_status_icon;
		public final static int tm_search_funny_play_status_text = R.id.tm_search_funny_play_status_text;

		/**
		 * This is the root of the search result list item ids. The two commented cat fields that
		 * follow come before the main content, image and title fields.
		 */
		public final static int tm_search_result_list_item_container = R.id.tm_search_result_list_item_container;
		/**
		 * 搜索结果类目结果页，顶部类目标签list容器
		 */
		public final static int tm_search_result_item_top_icon_list = R.id.tm_search_result_item_top_icon_list;
		/**
		 * 搜索结果类目结果页，顶部类目标签的itemview
		 */
		public final static int tm_search_result_standard_cat_item = R.id.tm_search_result_standard_cat_item;
		/**
		 * These are content ids of the result item. common_icon_list, api_standard_cat_list and
		 * desc_list are separate list entries, distinct from the top_icon_list declared just
		 * above.
		 */
		public final static int tm_search_result_item_main_content = R.id.tm_search_result_item_main_content;
		public final static int tm_search_result_item_image = R.id.tm_search_result_item_image;
		public final static int tm_search_result_item_title = R.id.tm_search_result_item_title;
		public final static int tm_search_result_item_common_icon_list = R.id.tm_search_result_item_common_icon_list;
		public final static int tm_search_result_item_api_standard_cat_list = R.id.tm_search_result_item_api_standard_cat_list;
		public final static int tm_search_result_item_desc_list = R.id.tm_search_result_item_desc_list;

		/**
		 * These are price ids of the result item. bottom_icon_list_and_sales is its own entry and
		 * does not share a value with tm_search_result_item_bottom_icon_list declared next.
		 */
		public final static int tm_search_result_item_price_layout = R.id.tm_search_result_item_price_layout;
		public final static int tm_search_result_item_price = R.id.tm_search_result_item_price;
		public final static int tm_search_result_item_original_price = R.id.tm_search_result_item_original_price;
		public final static int tm_search_result_item_bottom_icon_list_and_sales = R.id.tm_search_result_item_bottom_icon_list_and_sales;

		/**
		 * These are further result item ids: a three-field multi_sku group with layout, info and
		 * expand_btn, then benefit icons, sold count, shop and action button entries.
		 */
		public final static int tm_search_result_item_bottom_icon_list = R.id.tm_search_result_item_bottom_icon_list;
		public final static int tm_search_result_item_multi_sku_layout = R.id.tm_search_result_item_multi_sku_layout;
		public final static int tm_search_result_item_multi_sku_info = R.id.tm_search_result_item_multi_sku_info;
		public final static int tm_search_result_item_multi_sku_expand_btn = R.id.tm_search_result_item_multi_sku_expand_btn;
		public final static int tm_search_result_item_benefit_icon_list = R.id.tm_search_result_item_benefit_icon_list;
		public final static int tm_search_result_item_sold_num = R.id.tm_search_result_item_sold_num;
		public final static int tm_search_result_item_shop = R.id.tm_search_result_item_shop;
		public final static int tm_search_result_item_action_btn = R.id.tm_search_result_item_action_btn;

		/**
		 * These are five endorsement ids (layout, bg, img, divider and desc), each a separate R.id
		 * entry.
		 */
		public final static int tm_search_result_item_endorsement_layout = R.id.tm_search_result_item_endorsement_layout;
		public final static int tm_search_result_item_endorsement_bg = R.id.tm_search_result_item_endorsement_bg;
		public final static int tm_search_result_item_endorsement_img = R.id.tm_search_result_item_endorsement_img;
		public final static int tm_search_result_item_endorsement_divider = R.id.tm_search_result_item_endorsement_divider;
		public final static int tm_search_result_item_endorsement_desc = R.id.tm_search_result_item_endorsement_desc;

		/**
		 * Thirty srp_show fields run from here to tm_search_srp_show_shop_dsr, in an order that
		 * does not group them by kind. The dsr, detail, rates and goto entries are interleaved, so
		 * find an entry by name rather than by position when editing.
		 */
		public final static int tm_search_srp_show_head_layout = R.id.tm_search_srp_show_head_layout;
		public final static int tm_search_srp_show_play_icon = R.id.tm_search_srp_show_play_icon;
		public final static int tm_search_srp_show_detail_root = R.id.tm_search_srp_show_detail_root;
		public final static int tm_search_srp_show_detail_pic_list = R.id.tm_search_srp_show_detail_pic_list;
		public final static int tm_search_srp_show_detail_pic_num = R.id.tm_search_srp_show_detail_pic_num;
		/**
		 * The dsr entries come in value and value2 pairs for 1, 2 and 3, but their declarations
		 * are scattered. The 1 pair is split by detail_item_pic, and the 2 and 3 pairs appear
		 * after detail_3_desc.
		 */
		public final static int tm_search_srp_show_dsr_1_value2 = R.id.tm_search_srp_show_dsr_1_value2;
		public final static int tm_search_srp_show_detail_item_pic = R.id.tm_search_srp_show_detail_item_pic;
		public final static int tm_search_srp_show_dsr_1_value = R.id.tm_search_srp_show_dsr_1_value;
		public final static int tm_search_srp_show_detail_daren = R.id.tm_search_srp_show_detail_daren;
		public final static int tm_search_srp_show_detail_evaluate = R.id.tm_search_srp_show_detail_evaluate;
		/**
		 * detail_1 to detail_3 each have a value field and a desc field. The rates series here has
		 * only entries 2 and 3, placed just before detail_2 and detail_3 respectively.
		 */
		public final static int tm_search_srp_show_detail_1_value = R.id.tm_search_srp_show_detail_1_value;
		public final static int tm_search_srp_show_detail_1_desc = R.id.tm_search_srp_show_detail_1_desc;
		public final static int tm_search_srp_show_rates2 = R.id.tm_search_srp_show_rates2;
		public final static int tm_search_srp_show_detail_2_value = R.id.tm_search_srp_show_detail_2_value;
		public final static int tm_search_srp_show_detail_2_desc = R.id.tm_search_srp_show_detail_2_desc;
		public final static int tm_search_srp_show_rates3 = R.id.tm_search_srp_show_rates3;
		public final static int tm_search_srp_show_detail_3_value = R.id.tm_search_srp_show_detail_3_value;
		public final static int tm_search_srp_show_detail_3_desc = R.id.tm_search_srp_show_detail_3_desc;
		public final static int tm_search_srp_show_dsr_2_value = R.id.tm_search_srp_show_dsr_2_value;
		public final static int tm_search_srp_show_dsr_2_value2 = R.id.tm_search_srp_show_dsr_2_value2;
		public final static int tm_search_srp_show_dsr_3_value = R.id.tm_search_srp_show_dsr_3_value;
		public final static int tm_search_srp_show_dsr_3_value2 = R.id.tm_search_srp_show_dsr_3_value2;
		public final static int tm_search_srp_show_category = R.id.tm_search_srp_show_category;
		/**
		 * These are the favorite and compare_view ids, the three goto_ entries, close, and
		 * shop_dsr, which is not part of the numbered dsr pairs above.
		 */
		public final static int tm_search_srp_show_favorite = R.id.tm_search_srp_show_favorite;
		public final static int tm_search_srp_show_compare_view = R.id.tm_search_srp_show_compare_view;
		public final static int tm_search_srp_show_goto_detail = R.id.tm_search_srp_show_goto_detail;
		public final static int tm_search_srp_show_goto_compare = R.id.tm_search_srp_show_goto_compare;
		public final static int tm_search_srp_show_goto_findsimilar = R.id.tm_search_srp_show_goto_findsimilar;
		public final static int tm_search_srp_show_close = R.id.tm_search_srp_show_close;
		public final static int tm_search_srp_show_shop_dsr = R.id.tm_search_srp_show_shop_dsr;
		/**
		 * The standard_ block has twenty-four fields. It starts with tags, main, main_item_pic,
		 * title, key_info, sub_title and icons_container, then has three numbered slots and two
		 * dividers, and ends with feature_icon, price and sell.
		 */
		public final static int tm_search_standard_tags = R.id.tm_search_standard_tags;
		public final static int tm_search_standard_main = R.id.tm_search_standard_main;
		public final static int tm_search_standard_main_item_pic = R.id.tm_search_standard_main_item_pic;
		public final static int tm_search_standard_title = R.id.tm_search_standard_title;
		public final static int tm_search_standard_key_info = R.id.tm_search_standard_key_info;
		public final static int tm_search_standard_sub_title = R.id.tm_search_standard_sub_title;
		public final static int tm_search_standard_icons_container = R.id.tm_search_standard_icons_container;
		/**
		 * Each slot n has sub_container_n, img_n, name_n and extstr_n, one more field per slot
		 * than the prop_ series. The dividers here are spelled divid_left and divid_right, unlike
		 * divider_left and divider_right there, and each must match its own R.id name.
		 */
		public final static int tm_search_standard_sub_container_1 = R.id.tm_search_standard_sub_container_1;
		public final static int tm_search_standard_img_1 = R.id.tm_search_standard_img_1;
		public final static int tm_search_standard_name_1 = R.id.tm_search_standard_name_1;
		public final static int tm_search_standard_extstr_1 = R.id.tm_search_standard_extstr_1;
		public final static int tm_search_standard_divid_left = R.id.tm_search_standard_divid_left;
		public final static int tm_search_standard_sub_container_2 = R.id.tm_search_standard_sub_container_2;
		public final static int tm_search_standard_img_2 = R.id.tm_search_standard_img_2;
		public final static int tm_search_standard_name_2 = R.id.tm_search_standard_name_2;
		public final static int tm_search_standard_extstr_2 = R.id.tm_search_standard_extstr_2;
		public final static int tm_search_standard_divid_right = R.id.tm_search_standard_divid_right;
		public final static int tm_search_standard_sub_container_3 = R.id.tm_search_standard_sub_container_3;
		public final static int tm_search_standard_img_3 = R.id.tm_search_standard_img_3;
		public final static int tm_search_standard_name_3 = R.id.tm_search_standard_name_3;
		public final static int tm_search_standard_extstr_3 = R.id.tm_search_standard_extstr_3;
		/**
		 * These are the last three standard_ fields, which sit outside the numbered slots.
		 */
		public final static int tm_search_standard_feature_icon = R.id.tm_search_standard_feature_icon;
		public final static int tm_search_standard_price = R.id.tm_search_standard_price;
		public final static int tm_search_standard_sell = R.id.tm_search_standard_sell;
		/**
		 * Two chaoshi_coudan fields, txt and close, are followed by the coudan_layout id, which
		 * lacks the chaoshi segment.
		 */
		public final static int tm_search_chaoshi_coudan_txt = R.id.tm_search_chaoshi_coudan_txt;
		public final static int tm_search_chaoshi_coudan_close = R.id.tm_search_chaoshi_coudan_close;
		public final static int tm_search_coudan_layout = R.id.tm_search_coudan_layout;
		/**
		 * These five _container ids come under the tm_search_component_ prefix. Each is an
		 * independent R.id entry, and the three cm_ ones do not share a common base value.
		 */
		public final static int tm_search_component_cm_above_segment_module_container = R.id.tm_search_component_cm_above_segment_module_container;
		public final static int tm_search_component_landing_page_container = R.id.tm_search_component_landing_page_container;
		public final static int tm_search_component_cm_below_segment_module_container = R.id.tm_search_component_cm_below_segment_module_container;
		public final static int tm_search_component_tabbar_below_static_container = R.id.tm_search_component_tabbar_below_static_container;
		public final static int tm_search_component_cm_srp_above_result_container = R.id.tm_search_component_cm_srp_above_result_container;
		/**
		 * Seven cat ids come under the component prefix, including separate bounds, grid, scroll
		 * view and container entries. tm_search_component_cat_scroll_view is distinct from
		 * tm_search_component_scroll_view, declared a few lines later.
		 */
		public final static int tm_search_component_cat_grid_bounds = R.id.tm_search_component_cat_grid_bounds;
		public final static int tm_search_component_cat_grid_view = R.id.tm_search_component_cat_grid_view;
		public final static int tm_search_component_cat_bottom_mask = R.id.tm_search_component_cat_bottom_mask;
		public final static int tm_search_component_cat_scroll_view = R.id.tm_search_component_cat_scroll_view;
		public final static int tm_search_component_cat_container = R.id.tm_search_component_cat_container;
		public final static int tm_search_component_cat_drop_down_button = R.id.tm_search_component_cat_drop_down_button;
		public final static int tm_search_component_cat_fade_overlap = R.id.tm_search_component_cat_fade_overlap;
		/**
		 * There are three coudan_help ids: a root plus img and text entries.
		 */
		public final static int tm_search_component_coudan_help = R.id.tm_search_component_coudan_help;
		public final static int tm_search_component_coudan_help_img = R.id.tm_search_component_coudan_help_img;
		public final static int tm_search_component_coudan_help_text = R.id.tm_search_component_coudan_help_text;
		public final static int tm_search_component_scroll_view = R.id.tm_search_component_scroll_view;
		/**
		 * The ps group has seven entries in left and right halves. It lists right_container and
		 * right_tip, then btn and divider, then left_container, text and left_tip.
		 */
		public final static int tm_search_component_ps_right_container = R.id.tm_search_component_ps_right_container;
		public final static int tm_search_component_ps_right_tip = R.id.tm_search_component_ps_right_tip;
		public final static int tm_search_component_ps_btn = R.id.tm_search_component_ps_btn;
		public final static int tm_search_component_ps_divider = R.id.tm_search_component_ps_divider;
		public final static int tm_search_component_ps_left_container = R.id.tm_search_component_ps_left_container;
		public final static int tm_search_component_ps_text = R.id.tm_search_component_ps_text;
		public final static int tm_search_component_ps_left_tip = R.id.tm_search_component_ps_left_tip;
		/**
		 * The seven text_button entries are laid out like the ps group. They have right_icon and
		 * left_icon in place of the two tips, a single tip field, and no btn field.
		 */
		public final static int tm_search_component_text_button_right_container = R.id.tm_search_component_text_button_right_container;
		public final static int tm_search_component_text_button_right_icon = R.id.tm_search_component_text_button_right_icon;
		public final static int tm_search_component_text_button_tip = R.id.tm_search_component_text_button_tip;
		public final static int tm_search_component_text_button_divider = R.id.tm_search_component_text_button_divider;
		public final static int tm_search_component_text_button_left_container = R.id.tm_search_component_text_button_left_container;
		public final static int tm_search_component_text_button_left_icon = R.id.tm_search_component_text_button_left_icon;
		public final static int tm_search_component_text_button_text = R.id.tm_search_component_text_button_text;
		/**
		 * There are twelve no_or_less_result ids: a brand item layout with image1 to image3, a
		 * less_result hint and word recommend layout, a more_result label and hint, a brand list
		 * and hint, and two no_result entries. The image series again has no underscore before the
		 * digit.
		 */
		public final static int tm_search_no_or_less_result_brand_item_layout = R.id.tm_search_no_or_less_result_brand_item_layout;
		public final static int tm_search_no_or_less_result_brand_item_image1 = R.id.tm_search_no_or_less_result_brand_item_image1;
		public final static int tm_search_no_or_less_result_brand_item_image2 = R.id.tm_search_no_or_less_result_brand_item_image2;
		public final static int tm_search_no_or_less_result_brand_item_image3 = R.id.tm_search_no_or_less_result_brand_item_image3;
		public final static int tm_search_no_or_less_result_less_result_hint = R.id.tm_search_no_or_less_result_less_result_hint;
		public final static int tm_search_no_or_less_result_less_result_word_recommend_layout = R.id.tm_search_no_or_less_result_less_result_word_recommend_layout;
		public final static int tm_search_no_or_less_result_more_result_label = R.id.tm_search_no_or_less_result_more_result_label;
		public final static int tm_search_no_or_less_result_more_result_hint = R.id.tm_search_no_or_less_result_more_result_hint;
		public final static int tm_search_no_or_less_result_brand_list = R.id.tm_search_no_or_less_result_brand_list;
		public final static int tm_search_no_or_less_result_brand_hint = R.id.tm_search_no_or_less_result_brand_hint;
		public final static int tm_search_no_or_less_result_no_result_search_icon = R.id.tm_search_no_or_less_result_no_result_search_icon;
		public final static int tm_search_no_or_less_result_no_result_hint = R.id.tm_search_no_or_less_result_no_result_hint;
		/**
		 * These two ids use the shorter tm_search_no_result_ prefix and are separate from the
		 * no_or_less_result entries above.
		 */
		public final static int tm_search_no_result_draw_view = R.id.tm_search_no_result_draw_view;
		public final static int tm_search_no_result_msg_view = R.id.tm_search_no_result_msg_view;
		/**
		 * There are seven coudan ids: a discount list with item icon, item text and is_select
		 * entries, then coudan icon, txt and select_more.
		 */
		public final static int tm_search_coudan_discount_list = R.id.tm_search_coudan_discount_list;
		public final static int tm_search_coudan_discount_list_item_icon = R.id.tm_search_coudan_discount_list_item_icon;
		public final static int tm_search_coudan_discount_list_item_txt = R.id.tm_search_coudan_discount_list_item_txt;
		public final static int tm_search_coudan_discount_is_select = R.id.tm_search_coudan_discount_is_select;
		public final static int tm_search_coudan_icon = R.id.tm_search_coudan_icon;
		public final static int tm_search_coudan_txt = R.id.tm_search_coudan_txt;
		public final static int tm_search_coudan_select_more = R.id.tm_search_coudan_select_more;
		/**
		 * These filter ids are mostly under cspu_filter_. tm_search_prefilter_price_divider and
		 * tm_search_filter_menu_img sit among them with other prefixes, and the menu image field
		 * splits tabbar_txt from tabbar_img.
		 */
		public final static int tm_search_cspu_filter_show_layout = R.id.tm_search_cspu_filter_show_layout;
		public final static int tm_search_cspu_filter_select_layout = R.id.tm_search_cspu_filter_select_layout;
		public final static int tm_search_cspu_filter_select_contain = R.id.tm_search_cspu_filter_select_contain;
		public final static int tm_search_cspu_filter_ok = R.id.tm_search_cspu_filter_ok;
		public final static int tm_search_cspu_filter_del = R.id.tm_search_cspu_filter_del;
		public final static int tm_search_cspu_filter_item_txt = R.id.tm_search_cspu_filter_item_txt;
		public final static int tm_search_cspu_filter_item_img = R.id.tm_search_cspu_filter_item_img;
		public final static int tm_search_prefilter_price_divider = R.id.tm_search_prefilter_price_divider;
		public final static int tm_search_cspu_filter_item_price_choose_info = R.id.tm_search_cspu_filter_item_price_choose_info;
		public final static int tm_search_cspu_filter_tabbar_txt = R.id.tm_search_cspu_filter_tabbar_txt;
		public final static int tm_search_filter_menu_img = R.id.tm_search_filter_menu_img;
		public final static int tm_search_cspu_filter_tabbar_img = R.id.tm_search_cspu_filter_tabbar_img;
		/**
		 * These are location and loading ids for the filter. The select layout field keeps the
		 * loaction spelling of its R.id name, so a text search for location does not find it.
		 */
		public final static int tm_search_selected_top = R.id.tm_search_selected_top;
		public final static int tm_search_filter_sv = R.id.tm_search_filter_sv;
		public final static int tm_search_filter_location_bar_back = R.id.tm_search_filter_location_bar_back;
		public final static int tm_search_filter_loaction_select_layout = R.id.tm_search_filter_loaction_select_layout;
		public final static int tm_search_filter_location_container = R.id.tm_search_filter_location_container;
		public final static int tm_search_filter_userloc_textview = R.id.tm_search_filter_userloc_textview;
		public final static int tm_search_filter_userloc_imageview = R.id.tm_search_filter_userloc_imageview;
		public final static int tm_search_filter_loading_view_cat = R.id.tm_search_filter_loading_view_cat;
		/**
		 * These two tm_search_empty_ ids are separate from tm_search_empty_component and from the
		 * tm_empty_view_ fields declared later.
		 */
		public final static int tm_search_empty_icon = R.id.tm_search_empty_icon;
		public final static int tm_search_empty_content_text = R.id.tm_search_empty_content_text;
		/**
		 * In this block of eight three-column ids, the item and image fields carry the market_
		 * segment and the other six do not. Both forms must be kept as written.
		 */
		public final static int tm_search_market_three_column_item = R.id.tm_search_market_three_column_item;
		public final static int tm_search_market_three_column_image = R.id.tm_search_market_three_column_image;
		public final static int tm_search_three_column_title = R.id.tm_search_three_column_title;
		public final static int tm_search_three_column_description = R.id.tm_search_three_column_description;
		public final static int tm_search_three_column_promotion = R.id.tm_search_three_column_promotion;
		public final static int tm_search_three_column_sales = R.id.tm_search_three_column_sales;
		public final static int tm_search_three_column_price = R.id.tm_search_three_column_price;
		public final static int tm_search_three_column_add_shopping_cart = R.id.tm_search_three_column_add_shopping_cart;
		/**
		 * There are three new_tips ids: a parent followed by date and week entries.
		 */
		public final static int tm_search_new_tips_parent = R.id.tm_search_new_tips_parent;
		public final static int tm_search_new_tips_date = R.id.tm_search_new_tips_date;
		public final static int tm_search_new_tips_week = R.id.tm_search_new_tips_week;
		public final static int tm_search_pop_image = R.id.tm_search_pop_image;
		/**
		 * There are six prefilter_multiple ids: a header, then item divider, title, choose_info,
		 * img and description.
		 */
		public final static int tm_search_prefilter_multiple_header = R.id.tm_search_prefilter_multiple_header;
		public final static int tm_search_prefilter_multiple_item_divider = R.id.tm_search_prefilter_multiple_item_divider;
		public final static int tm_search_prefilter_multiple_item_title = R.id.tm_search_prefilter_multiple_item_title;
		public final static int tm_search_prefilter_multiple_item_choose_info = R.id.tm_search_prefilter_multiple_item_choose_info;
		public final static int tm_search_prefilter_multiple_item_img = R.id.tm_search_prefilter_multiple_item_img;
		public final static int tm_search_prefilter_multiple_item_description = R.id.tm_search_prefilter_multiple_item_description;
		/**
		 * Of these eight market ids, the item-level fields share tm_search_market_item_, while
		 * category_text, title and ju_all do not.
		 */
		public final static int tm_search_market_category_text = R.id.tm_search_market_category_text;
		public final static int tm_search_market_title = R.id.tm_search_market_title;
		public final static int tm_search_market_item_common_icon = R.id.tm_search_market_item_common_icon;
		public final static int tm_search_market_ju_all = R.id.tm_search_market_ju_all;
		public final static int tm_search_market_item_price = R.id.tm_search_market_item_price;
		public final static int tm_search_market_item_short_title = R.id.tm_search_market_item_short_title;
		public final static int tm_search_market_item_reduce = R.id.tm_search_market_item_reduce;
		public final static int tm_search_market_item_ju_get_more_num = R.id.tm_search_market_item_ju_get_more_num;
		public final static int tm_search_oreo_recycler_view = R.id.tm_search_oreo_recycler_view;
		public final static int tm_search_empty_component = R.id.tm_search_empty_component;
		public final static int tm_search_result_container = R.id.tm_search_result_container;
		public final static int tm_search_video_layout = R.id.tm_search_video_layout;
		/**
		 * In the three know_about_shop ids, the two buttons share the _dialog_ segment and the
		 * content field does not.
		 */
		public final static int tm_search_know_about_shop_content = R.id.tm_search_know_about_shop_content;
		public final static int tm_search_know_about_shop_dialog_enter_shop_btn = R.id.tm_search_know_about_shop_dialog_enter_shop_btn;
		public final static int tm_search_know_about_shop_dialog_close_btn = R.id.tm_search_know_about_shop_dialog_close_btn;
		/**
		 * The dialog ids mix two naming styles: six tmDialog_ camelCase fields and
		 * tm_dialog_messageText. Each copies an R.id name of the same spelling, so they cannot be
		 * brought to one style by editing this file alone.
		 */
		public final static int tmDialog_titleBar = R.id.tmDialog_titleBar;
		public final static int tmDialog_titleIcon = R.id.tmDialog_titleIcon;
		public final static int tmDialog_titleText = R.id.tmDialog_titleText;
		public final static int tmDialog_titleBtn = R.id.tmDialog_titleBtn;
		public final static int tmDialog_divider = R.id.tmDialog_divider;
		public final static int tmDialog_contentView = R.id.tmDialog_contentView;
		public final static int tm_dialog_messageText = R.id.tm_dialog_messageText;
		/**
		 * tm_dsr_view, title_view, title_pre_icon, title_text and titleDividerNoCustom have no
		 * tm_search_ prefix. Like title near the top, they can be shared by any layout that
		 * declares those names.
		 */
		public final static int tm_dsr_view = R.id.tm_dsr_view;
		public final static int title_view = R.id.title_view;
		public final static int title_pre_icon = R.id.title_pre_icon;
		public final static int title_text = R.id.title_text;
		public final static int titleDividerNoCustom = R.id.titleDividerNoCustom;
		/**
		 * These item-level ids come under tm_search_item_, plus water_style_item_atmosphere and
		 * pic_icon, which do not share that prefix.
		 */
		public final static int tm_search_item_price = R.id.tm_search_item_price;
		public final static int tm_search_item_sale = R.id.tm_search_item_sale;
		public final static int tm_search_item_go_spu_item = R.id.tm_search_item_go_spu_item;
		public final static int tm_search_item_style_atmosphere = R.id.tm_search_item_style_atmosphere;
		public final static int tm_search_water_style_item_atmosphere = R.id.tm_search_water_style_item_atmosphere;
		public final static int tm_search_pic_icon = R.id.tm_search_pic_icon;
		/**
		 * These are the waterfall counterparts of the bottom and benefit icon lists. They are
		 * separate R.id entries from the tm_search_result_item_ lists above.
		 */
		public final static int tm_search_result_waterfall_item_bottom_icon_list = R.id.tm_search_result_waterfall_item_bottom_icon_list;
		public final static int tm_search_result_waterfall_item_benefit_icon_list = R.id.tm_search_result_waterfall_item_benefit_icon_list;
		/**
		 * The shop ids begin with result_shop_title and two tm_search_shop_ fields. The
		 * tm_search_shop_item_ entries for the enter button, slogan, about and promotion follow.
		 */
		public final static int tm_search_result_shop_title = R.id.tm_search_result_shop_title;
		public final static int tm_search_shop_fans_number = R.id.tm_search_shop_fans_number;
		public final static int tm_search_shop_brand_logo = R.id.tm_search_shop_brand_logo;
		public final static int tm_search_shop_item_enter_shop_btn = R.id.tm_search_shop_item_enter_shop_btn;
		public final static int tm_search_shop_item_slogan_layout = R.id.tm_search_shop_item_slogan_layout;
		public final static int tm_search_shop_item_slogan_icon = R.id.tm_search_shop_item_slogan_icon;
		public final static int tm_search_shop_item_slogan_text = R.id.tm_search_shop_item_slogan_text;
		public final static int tm_search_shop_item_about_shop = R.id.tm_search_shop_item_about_shop;
		public final static int tm_search_shop_item_promotion = R.id.tm_search_shop_item_promotion;
		/**
		 * There are three numbered product slots, each with layout_n, img_n and price_n. As with
		 * the other series, pick a slot by naming its fields, not by adding an offset to an id.
		 */
		public final static int tm_search_shop_item_product_layout_1 = R.id.tm_search_shop_item_product_layout_1;
		public final static int tm_search_shop_item_product_img_1 = R.id.tm_search_shop_item_product_img_1;
		public final static int tm_search_shop_item_product_price_1 = R.id.tm_search_shop_item_product_price_1;
		public final static int tm_search_shop_item_product_layout_2 = R.id.tm_search_shop_item_product_layout_2;
		public final static int tm_search_shop_item_product_img_2 = R.id.tm_search_shop_item_product_img_2;
		public final static int tm_search_shop_item_product_price_2 = R.id.tm_search_shop_item_product_price_2;
		public final static int tm_search_shop_item_product_layout_3 = R.id.tm_search_shop_item_product_layout_3;
		public final static int tm_search_shop_item_product_img_3 = R.id.tm_search_shop_item_product_img_3;
		public final static int tm_search_shop_item_product_price_3 = R.id.tm_search_shop_item_product_price_3;
		public final static int tm_search_shop_item_find_similar_shop = R.id.tm_search_shop_item_find_similar_shop;
		public final static int tm_search_shop_item_search_in_shop = R.id.tm_search_shop_item_search_in_shop;
		/**
		 * There are three voice_dialog ids: layout, image and message.
		 */
		public final static int tm_search_voice_dialog_layout = R.id.tm_search_voice_dialog_layout;
		public final static int tm_search_voice_dialog_image = R.id.tm_search_voice_dialog_image;
		public final static int tm_search_voice_dialog_message = R.id.tm_search_voice_dialog_message;
		/**
		 * These are the background image, mask and content layout ids of the shop item, declared
		 * apart from the other shop_item fields above.
		 */
		public final static int tm_search_shop_item_bg_img = R.id.tm_search_shop_item_bg_img;
		public final static int tm_search_shop_item_bg_mask = R.id.tm_search_shop_item_bg_mask;
		public final static int tm_search_shop_item_content_layout = R.id.tm_search_shop_item_content_layout;
		/**
		 * tm_search_item_top_icon_list is a different name from tm_search_item_top_icon and
		 * tm_search_result_item_top_icon_list declared earlier, so each of the three refers to its
		 * own R.id entry.
		 */
		public final static int tm_search_item_top_icon_list = R.id.tm_search_item_top_icon_list;
		/**
		 * There are two weapp reload ids, a progress bar and a button.
		 */
		public final static int tm_search_weapp_reload_progress_bar = R.id.tm_search_weapp_reload_progress_bar;
		public final static int tm_search_weapp_reload_button = R.id.tm_search_weapp_reload_button;
		/**
		 * There are three tm_empty_view_ ids: icon_textview, description and btn_action.
		 */
		public final static int tm_empty_view_icon_textview = R.id.tm_empty_view_icon_textview;
		public final static int tm_empty_view_description = R.id.tm_empty_view_description;
		public final static int tm_empty_view_btn_action = R.id.tm_empty_view_btn_action;
		/**
		 * There are three zixun ids: title, subtitle and switcher.
		 */
		public final static int tm_search_zixun_title = R.id.tm_search_zixun_title;
		public final static int tm_search_zixun_subtitle = R.id.tm_search_zixun_subtitle;
		public final static int tm_search_zixun_switcher = R.id.tm_search_zixun_switcher;

		/**
		 * These five scroll tab ids use the tm_scroll_tab_ prefix. They are distinct from the tab
		 * bar container ids under tm_search_title_ near the top.
		 */
		public final static int tm_scroll_tab_container = R.id.tm_scroll_tab_container;
		public final static int tm_scroll_tab_menu_btn =  R.id.tm_scroll_tab_menu_btn;
		public final static int tm_scroll_tab_scrollview = R.id.tm_scroll_tab_scrollview;
		public final static int tm_scroll_tab_cursor =  R.id.tm_scroll_tab_cursor;
		public final static int tm_scroll_tab_layout =  R.id.tm_scroll_tab_layout;
	}
}
