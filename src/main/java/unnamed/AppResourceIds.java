/*
 * Holds integer resource identifiers as static fields, grouped into nested holder classes by kind:
 * styleable attribute arrays with their index constants, strings, layouts, view ids, drawables,
 * colors and attributes. Other code reads these fields; for instance, ClockRefreshHeader inflates
 * LayoutIds.jhs_jui_default_header_clock_view and looks up ViewIds.jhs_jui_clockview inside it. No
 * method runs here, and every value comes from its initializer when the class loads. The index
 * constants only make sense against the array that shares their prefix.
 */
package unnamed;

/**
 * Declares no methods; it only namespaces the holder classes below, and because it is final it
 * cannot be subclassed.
 */
public final class AppResourceIds {

	/**
	 * Each group pairs an int array with constants named after that array plus an underscore, and
	 * each constant is an index into the array rather than an id itself. For example,
	 * JhsExtendedTabIndicator_lineColor is 1, and JhsExtendedTabIndicator[1] is 1409351688, the
	 * same value as AttrIds.lineColor.
	 */
	public static final class StyleableIds {
		/**
		 * Holds six entries, so the six index constants below run from 0 to 5 with no gaps.
		 */
		public static int[] ViewPagerIndicator = {2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772002};
		public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
		public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
		public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
		public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
		public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

		/**
		 * Each index matches its attribute in AttrIds: lineHeight at 0 holds 1409351687, and
		 * tabLineWidth at 3 holds 1409351690.
		 */
		public static int[] JhsExtendedTabIndicator = {1409351687, 1409351688, 1409351689, 1409351690};
		public static int JhsExtendedTabIndicator_lineHeight = 0;
		public static int JhsExtendedTabIndicator_lineColor = 1;
		public static int JhsExtendedTabIndicator_tab_style = 2;
		public static int JhsExtendedTabIndicator_tabLineWidth = 3;

		/**
		 * A trailing comma is legal in a Java array initializer and adds no element, so this array
		 * holds seven entries at indices 0 through 6; animResId at index 0 holds the value of
		 * AttrIds.animResId.
		 */
		public static int[] JhsBaseImageView = {1409351691, 1409351692, 1409351693, 1409351694, 1409351695, 1409351696, 1409351697,};
		public static int JhsBaseImageView_animResId = 0;
		public static int JhsBaseImageView_showAsCircle = 1;
		public static int JhsBaseImageView_roundCorners = 2;
		public static int JhsBaseImageView_defaultImage = 3;
		public static int JhsBaseImageView_errorImage = 4;
		public static int JhsBaseImageView_innerShadowWidth = 5;
		public static int JhsBaseImageView_innerShadowColor = 6;

		/**
		 * The new int[]{...} form builds the same kind of array as the shorter initializers;
		 * judirection at 0 through juanimateOnClick at 6 follow AttrIds in order.
		 */
		public static int[] JhsMultiDirectionSlidingDrawer = new int[]{1409351680, 1409351681, 1409351682, 1409351683, 1409351684, 1409351685, 1409351686};
		public static int JhsMultiDirectionSlidingDrawer_judirection = 0;
		public static int JhsMultiDirectionSlidingDrawer_juhandle = 1;
		public static int JhsMultiDirectionSlidingDrawer_jucontent = 2;
		public static int JhsMultiDirectionSlidingDrawer_jubottomOffset = 3;
		public static int JhsMultiDirectionSlidingDrawer_jutopOffset = 4;
		public static int JhsMultiDirectionSlidingDrawer_juallowSingleTap = 5;
		public static int JhsMultiDirectionSlidingDrawer_juanimateOnClick = 6;

		/**
		 * Holds nine entries at indices 0 through 8. The constants below are not listed in index
		 * order, so read each one by its value rather than its position; snap is 7 and strokeColor
		 * is 8.
		 */
		public static int[] CirclePageIndicator = {16842948, 16842964, 1409351730, 2130771968, 2130771970, 2130771972, 2130771973, 2130771975, 2130771976,};
		public static int CirclePageIndicator_android_orientation = 0;
		public static int CirclePageIndicator_android_background = 1;
		/**
		 * Index 2 holds 1409351730, the same value as AttrIds.jhsradius.
		 */
		public static int CirclePageIndicator_jhsradius = 2;
		public static int CirclePageIndicator_centered = 3;
		public static int CirclePageIndicator_snap = 7;
		public static int CirclePageIndicator_strokeWidth = 4;
		public static int CirclePageIndicator_fillColor = 5;
		public static int CirclePageIndicator_pageColor = 6;
		public static int CirclePageIndicator_strokeColor = 8;

		/**
		 * Holds seven entries. android_background is at index 0 here but at index 1 in
		 * CirclePageIndicator, so the same attribute needs a different index in each array.
		 */
		public static int[] LinePageIndicator = {16842964, 2130771968, 2130771969, 2130771970, 2130771971, 2130771977, 2130771978,};
		public static int LinePageIndicator_android_background = 0;
		public static int LinePageIndicator_centered = 1;
		public static int LinePageIndicator_selectedColor = 2;
		public static int LinePageIndicator_strokeWidth = 3;
		public static int LinePageIndicator_unselectedColor = 4;
		public static int LinePageIndicator_lineWidth = 5;
		public static int LinePageIndicator_gapWidth = 6;

		/**
		 * Holds fifteen entries spread over three lines; the constants run from android_textSize
		 * at 0 to topPadding at 14.
		 */
		public static int[] TitlePageIndicator = {16842901, 16842904, 16842964, 2130771969, 2130771979,
				2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987,
				2130771990, 2130771991,};
		public static int TitlePageIndicator_android_textSize = 0;
		public static int TitlePageIndicator_android_textColor = 1;
		public static int TitlePageIndicator_android_background = 2;
		public static int TitlePageIndicator_selectedColor = 3;
		public static int TitlePageIndicator_clipPadding = 4;
		public static int TitlePageIndicator_footerColor = 5;
		public static int TitlePageIndicator_footerLineHeight = 6;
		public static int TitlePageIndicator_footerIndicatorStyle = 7;
		public static int TitlePageIndicator_linePosition = 8;
		public static int TitlePageIndicator_footerIndicatorHeight = 9;
		public static int TitlePageIndicator_footerIndicatorUnderlinePadding = 10;
		public static int TitlePageIndicator_footerPadding = 11;
		public static int TitlePageIndicator_selectedBold = 12;
		public static int TitlePageIndicator_titlePadding = 13;
		public static int TitlePageIndicator_topPadding = 14;

		/**
		 * Holds five entries at indices 0 through 4; jufadeDelay at index 1 holds 1409351747, the
		 * value of AttrIds.jufadeDelay.
		 */
		public static int[] UnderlinePageIndicator = {16842964, 1409351747, 2130771969, 2130771992, 2130771994,};
		public static int UnderlinePageIndicator_android_background = 0;
		public static int UnderlinePageIndicator_jufadeDelay = 1;
		public static int UnderlinePageIndicator_selectedColor = 2;
		public static int UnderlinePageIndicator_fades = 3;
		public static int UnderlinePageIndicator_fadeLength = 4;
	}

	/**
	 * String resource ids; each field is the id itself, not an index, and no text is stored here.
	 */
	public static final class StringIds {
		public static int jhs_jui_timer_textview_remain_time_prefix = 1409679361;
		public static int jhs_jui_confirm = 1409679362;
		public static int jhs_jui_slogan = 1409679363;
	}

	/**
	 * Layout ids; ClockRefreshHeader inflates jhs_jui_default_header_clock_view and expects to
	 * find a view with ViewIds.jhs_jui_clockview inside it.
	 */
	public static final class LayoutIds {
		public static int jhs_jui_default_header_clock_view = 1409482793;
		public static int jhs_jui_dialog = 1409482794;
		public static int jhs_jui_pull2refresh_scrollview_head = 1409482795;
	}

	/**
	 * View ids; the values are not in name order, so when editing, keep each field paired with its
	 * own value.
	 */
	public static final class ViewIds {
		public static int jhs_jui_clockview = 1409876200;
		public static int jhs_jui_custom_message = 1409876203;
		public static int jhs_jui_dialog_buttons = 1409876204;
		public static int jhs_jui_dialog_cancel = 1409876205;
		public static int jhs_jui_dialog_custom_view = 1409876202;
		public static int jhs_jui_dialog_positive = 1409876206;
		public static int jhs_jui_dialog_title = 1409876201;
		public static int jhs_jui_head_contentLayout = 1409876207;
		public static int jhs_jui_head_tipsTextView = 1409876209;
		public static int jhs_jui_PushRefresh_img_arrow = 1409876208;
		public static int jhs_jui_PushRefresh_progress = 1409876210;

		public static int bottom = 1409875999;
		public static int none = 1409875996;
		public static int top = 1409876000;
		public static int topToBottom = 1409875993;
		public static int bottomToTop = 1409875990;
		public static int leftToRight = 1409875991;
		public static int rightToLeft = 1409875992;
		public static int triangle = 1409875997;
		public static int underline = 1409875998;
	}

	/**
	 * Drawable ids; like the other holders, each field is a resource id, not an index into an
	 * array.
	 */
	public static final class DrawableIds {
		public static int jhs_jui_dialog_btn = 1409417313;
		public static int jhs_jui_icon_refresh_arrow = 1409417314;
		public static int jhs_jui_shared_btn_normal = 1409417315;
		public static int jhs_jui_shared_btn_pressed = 1409417316;
		public static int jhs_jui_wheel_bg = 1409417317;
		public static int jhs_jui_wheel_val = 1409417318;
		public static int jhs_progress_load_more = 1409417335;
		public static int jhs_progress_load_more_rotate = 1409417336;
		public static int jhs_progress_loading = 1409417337;
		public static int jhs_progress_rotate = 1409417338;
		public static int vpi__tab_indicator = 1409417363;
		public static int vpi__tab_selected_focused_holo = 1409417364;
		public static int vpi__tab_selected_holo = 1409417365;
		public static int vpi__tab_selected_pressed_holo = 1409417366;
		public static int vpi__tab_unselected_focused_holo = 1409417367;
		public static int vpi__tab_unselected_holo = 1409417368;
		public static int vpi__tab_unselected_pressed_holo = 1409417369;
	}

	/**
	 * Color ids; each value names a color resource, so getting the actual color needs a resource
	 * lookup with this id.
	 */
	public static final class ColorIds {
		public static int jhs_jui_c_main = 1409810456;
		public static int jhs_jui_dialog_button_color = 1409810458;
		public static int jhs_jui_dialog_title_color = 1409810457;
		public static int vpi__background_holo_dark = 1409810702;
		public static int vpi__background_holo_light = 1409810703;
		public static int vpi__bright_foreground_disabled_holo_dark = 1409810706;
		public static int vpi__bright_foreground_disabled_holo_light = 1409810707;
		public static int vpi__bright_foreground_holo_dark = 1409810704;
		public static int vpi__bright_foreground_holo_light = 1409810705;
		public static int vpi__bright_foreground_inverse_holo_dark = 1409810708;
		public static int vpi__bright_foreground_inverse_holo_light = 1409810709;
		public static int default_circle_indicator_fill_color = 1409810710;
		public static int default_circle_indicator_page_color = 1409810711;
		public static int default_circle_indicator_stroke_color = 1409810712;
		public static int default_line_indicator_selected_color = 1409810713;
		public static int default_line_indicator_unselected_color = 1409810714;
		public static int default_title_indicator_footer_color = 1409810715;
		public static int default_title_indicator_selected_color = 1409810716;
		public static int default_title_indicator_text_color = 1409810717;
		public static int default_underline_indicator_selected_color = 1409810718;
		public static int jhs_indicator_text_color = 1409810721;
		public static int jhs_jui_indicator_text_color = 1409810722;
		public static int vpi__dark_theme = 1409810724;
		public static int vpi__light_theme = 1409810725;
	}

	/**
	 * Attribute ids. Several of them also appear inside the StyleableIds arrays; for example,
	 * jhsradius 1409351730 is CirclePageIndicator[2]. The two places hold the value separately, so
	 * editing one does not update the other.
	 */
	public static final class AttrIds {
		public static int vpiCirclePageIndicatorStyle = 1409351718;
		public static int vpiIconPageIndicatorStyle = 1409351719;
		public static int vpiLinePageIndicatorStyle = 1409351720;
		public static int vpiTabPageIndicatorStyle = 1409351722;
		public static int vpiTitlePageIndicatorStyle = 1409351721;
		public static int vpiUnderlinePageIndicatorStyle = 1409351723;
		public static int selectedColor = 1409351725;
		public static int clipPadding = 1409351735;
		public static int footerColor = 1409351736;
		public static int footerLineHeight = 1409351737;
		public static int footerIndicatorStyle = 1409351738;
		public static int footerIndicatorHeight = 1409351739;
		public static int footerIndicatorUnderlinePadding = 1409351740;
		public static int footerPadding = 1409351741;
		public static int linePosition = 1409351742;
		public static int selectedBold = 1409351743;
		public static int titlePadding = 1409351744;
		public static int topPadding = 1409351745;
		public static int fades = 1409351746;
		public static int fadeLength = 1409351748;
		public static int lineWidth = 1409351733;
		public static int gapWidth = 1409351734;
		public static int centered = 1409351724;
		public static int strokeWidth = 1409351726;
		public static int unselectedColor = 1409351727;
		public static int tabLineWidth = 1409351690;
		public static int lineColor = 1409351688;
		public static int lineHeight = 1409351687;
		public static int tab_style = 1409351689;
		public static int fillColor = 1409351728;
		public static int jhsradius = 1409351730;
		public static int pageColor = 1409351729;
		public static int snap = 1409351731;
		public static int strokeColor = 1409351732;
		public static int showAsCircle = 1409351692;
		public static int roundCorners = 1409351693;
		public static int defaultImage = 1409351694;
		public static int errorImage = 1409351695;
		public static int animResId = 1409351691;
		public static int innerShadowWidth = 1409351696;
		public static int innerShadowColor = 1409351697;
		public static int judirection = 1409351680;
		public static int juhandle = 1409351681;
		public static int jucontent = 1409351682;
		public static int jubottomOffset = 1409351683;
		public static int jutopOffset = 1409351684;
		public static int juallowSingleTap = 1409351685;
		public static int juanimateOnClick = 1409351686;
		public static int jufadeDelay = 1409351747;
	}
}
