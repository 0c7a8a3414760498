/*
 * Groups int constants into nested final classes named color, styleable, dimen, layout, drawable,
 * id and style, in the shape of an Android R class, so code can refer to each entry by name. All
 * members are static, so neither the nested classes nor the outer class need instances. In
 * styleable, each int array is paired with index constants that give positions into that array, so
 * a lookup must use an array together with its own index names.
 */
package com.taobao.tao.detail.resources;

import com.taobao.verify.Verifier;

public final class DetailResources {
	/**
	 * Thirty constants whose values form one unbroken run with no duplicates; declaration order
	 * differs from value order (detail_white and detail_white_70 come after constants with higher
	 * values), so sort by value, not by position, when checking for a gap or a clash before adding
	 * one.
	 */
	public static final class color 
	{
		public static final int detail_transparent = 2131231095;

		public static final int detail_half_orange_light_2 = 2131231094;

		public static final int detail_black = 2131231098;

		public static final int detail_gray = 2131231099;

		public static final int detail_green = 2131231100;

		public static final int detail_orange = 2131231101;

		public static final int detail_orange_light_1 = 2131231102;

		public static final int detail_3 = 2131231103;

		public static final int detail_4 = 2131231104;

		public static final int detail_6 = 2131231105;

		public static final int detail_9 = 2131231106;

		public static final int detail_a = 2131231107;

		public static final int detail_b = 2131231108;

		public static final int detail_c = 2131231109;

		public static final int detail_d = 2131231110;

		public static final int detail_e = 2131231111;

		public static final int detail_4d = 2131231112;

		public static final int detail_4e = 2131231113;

		public static final int detail_cf = 2131231114;

		public static final int detail_e5 = 2131231115;

		public static final int detail_e7 = 2131231116;

		public static final int detail_f5 = 2131231117;

		public static final int detail_f7 = 2131231118;

		public static final int detail_f8 = 2131231119;

		public static final int detail_ff = 2131231120;

		public static final int taodetail_core_external_circular_progress_background = 2131231123;

		public static final int detail_white = 2131231096;

		public static final int detail_white_70 = 2131231097;

		public static final int taodetail_core_external_circular_progress_ringcolor = 2131231121;

		public static final int taodetail_core_external_circular_progress_textcolor = 2131231122;

		/**
		 * Boolean.FALSE unboxes to false, so the body never runs and constructing this class has
		 * no effect; the same holds for every constructor below.
		 */
		public color() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

	}
	/**
	 * Each array lists its values in ascending order, and the matching index constants are
	 * zero-based positions in it that together cover every slot exactly once.
	 */
	public static final class styleable 
	{
		public static final int[] DetailCore_TBCircularProgress = new int[]{
				2130772051,
				2130772052,
				2130772053,
				2130772054,
				2130772055,
				2130772056,
				2130772057,
				2130772058
		};

		/**
		 * Example: progressAlpha is 6, so it selects the seventh entry, 2130772057; the eight
		 * index constants here use 0 to 7 once each.
		 */
		public static final int DetailCore_TBCircularProgress_progressAlpha = 6;

		public static final int DetailCore_TBCircularProgress_progressBackground = 7;

		public static final int DetailCore_TBCircularProgress_progressText = 3;

		public static final int DetailCore_TBCircularProgress_progressTextColor = 5;

		public static final int DetailCore_TBCircularProgress_progressTextSize = 4;

		/**
		 * ringColor at 0 and ringWidth at 1 show that index order is not declaration order;
		 * reordering the array would silently change what every index selects.
		 */
		public static final int DetailCore_TBCircularProgress_ringColor = 0;

		public static final int DetailCore_TBCircularProgress_ringSize = 2;

		public static final int DetailCore_TBCircularProgress_ringWidth = 1;

		/**
		 * Eighteen entries; the eighteen index constants below run from 0 to 17 with no gaps, so a
		 * new entry appended to the array would take index 18.
		 */
		public static final int[] DetailExt_FeatureNameSpace = new int[]{
				2130772033,
				2130772034,
				2130772035,
				2130772036,
				2130772037,
				2130772038,
				2130772039,
				2130772040,
				2130772041,
				2130772042,
				2130772043,
				2130772044,
				2130772045,
				2130772046,
				2130772047,
				2130772048,
				2130772049,
				2130772050
		};

		/**
		 * For example, autoScaleFeature is 12, selecting 2130772045, the thirteenth value of
		 * DetailExt_FeatureNameSpace.
		 */
		public static final int DetailExt_FeatureNameSpace_autoScaleFeature = 12;

		public static final int DetailExt_FeatureNameSpace_binaryPageFeature = 5;

		public static final int DetailExt_FeatureNameSpace_bounceScrollFeature = 10;

		public static final int DetailExt_FeatureNameSpace_cellAnimatorFeature = 15;

		public static final int DetailExt_FeatureNameSpace_clickDrawableMaskFeature = 0;

		public static final int DetailExt_FeatureNameSpace_clickViewMaskFeature = 4;

		public static final int DetailExt_FeatureNameSpace_dragToRefreshFeature = 17;

		public static final int DetailExt_FeatureNameSpace_imagesavefeature = 14;

		public static final int DetailExt_FeatureNameSpace_parallaxScrollFeature = 9;

		public static final int DetailExt_FeatureNameSpace_pencilShapeFeature = 11;

		public static final int DetailExt_FeatureNameSpace_pinnedHeaderFeature = 6;

		public static final int DetailExt_FeatureNameSpace_pullToRefreshFeature = 7;

		public static final int DetailExt_FeatureNameSpace_ratioFeature = 1;

		public static final int DetailExt_FeatureNameSpace_recyclerCellAnimatorFeature = 16;

		public static final int DetailExt_FeatureNameSpace_rotateFeature = 13;

		public static final int DetailExt_FeatureNameSpace_roundFeature = 2;

		public static final int DetailExt_FeatureNameSpace_roundRectFeature = 3;

		public static final int DetailExt_FeatureNameSpace_stickyScrollFeature = 8;

		/**
		 * Five entries, indexed 0 to 4 by the constants that follow.
		 */
		public static final int[] DetailExt_ImageLoadFeature = new int[]{
				2130772028,
				2130772029,
				2130772030,
				2130772031,
				2130772032
		};

		public static final int DetailExt_ImageLoadFeature_error_background = 4;

		/**
		 * fade_in at 0 picks 2130772028, the first entry, while error_background at 4 picks the
		 * last, 2130772032.
		 */
		public static final int DetailExt_ImageLoadFeature_fade_in = 0;

		public static final int DetailExt_ImageLoadFeature_place_hold_background = 2;

		public static final int DetailExt_ImageLoadFeature_place_hold_foreground = 3;

		public static final int DetailExt_ImageLoadFeature_skip_auto_size = 1;

		/**
		 * Three entries; border_width, border_color and border_padding take indices 0, 1 and 2,
		 * matching the array's value order.
		 */
		public static final int[] Detail_RoundCornerImageView = new int[]{
				2130772025,
				2130772026,
				2130772027
		};

		public static final int Detail_RoundCornerImageView_border_color = 1;

		public static final int Detail_RoundCornerImageView_border_padding = 2;

		public static final int Detail_RoundCornerImageView_border_width = 0;

		public styleable() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

	}
	/**
	 * Six constants with distinct values; loading_mask_size holds the lowest and textsize the
	 * highest, again not in declaration order.
	 */
	public static final class dimen 
	{
		public static final int taodetail_core_external_circular_progress_marginbottom = 2131427408;

		public static final int taodetail_core_external_circular_progress_margintop = 2131427407;

		public static final int taodetail_core_external_circular_progress_ringsize = 2131427405;

		public static final int taodetail_core_external_circular_progress_ringwidth = 2131427406;

		public static final int taodetail_core_external_circular_progress_textsize = 2131427409;

		public static final int taodetail_core_external_loading_mask_size = 2131427404;

		public dimen() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

	}
	/**
	 * Three constants with consecutive values, declared in value order.
	 */
	public static final class layout 
	{
		public static final int taodetail_core_dialog_connecterror_layout = 2130903422;

		public static final int taodetail_core_dialog_tb_container = 2130903423;

		public static final int taodetail_core_external_circular_progress = 2130903424;

		public layout() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

	}
	/**
	 * Nineteen constants with distinct values that are neither consecutive nor declared in value
	 * order; a new entry must avoid every value already here.
	 */
	public static final class drawable 
	{
		public static final int shape_button_nor_dw = 2130838474;

		public static final int shape_button_nor_ds = 2130838473;

		public static final int shape_button_nor_gray_dw = 2130838476;

		public static final int shape_button_nor_gray_ds = 2130838475;

		public static final int dialog_error_bt_cs = 2130837681;

		public static final int bg_cs_dw = 2130837599;

		public static final int bg_cs_mn = 2130837600;

		public static final int btn_nor_bg = 2130837611;

		public static final int connectorerr_bg = 2130837676;

		public static final int spinner_item_text_color_fg = 2130838488;

		public static final int btn_text_nor_fg = 2130837613;

		public static final int btn_gray_bg = 2130837610;

		public static final int ic_launcher = 2130837690;

		public static final int ic_next = 2130837692;

		public static final int shape_button_nor_gray_nm = 2130838477;

		public static final int shape_button_nor_nm = 2130838478;

		public static final int ic_split_dot = 2130837693;

		public static final int taodetail_core_external_shape_waitview = 2130838533;

		public static final int list_item_bg = 2130838295;

		public drawable() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

	}
	/**
	 * Nineteen constants whose values run from 2131166750 to 2131166768, with each value used
	 * once.
	 */
	public static final class id 
	{
		public static final int taodetail_buttons = 2131166753;

		public static final int taodetail_cancel = 2131166756;

		public static final int taodetail_errortext = 2131166751;

		public static final int taodetail_imageView = 2131166752;

		public static final int taodetail_neterror_popu = 2131166750;

		public static final int taodetail_refresh = 2131166755;

		public static final int taodetail_set = 2131166754;

		public static final int taodetail_TBDialog_content_ly = 2131166757;

		public static final int taodetail_TBDialog_content_coustom = 2131166758;

		public static final int taodetail_TBDialog_icon = 2131166759;

		public static final int taodetail_TBDialog_content_message = 2131166760;

		public static final int taodetail_TBDialog_buttons_bg = 2131166761;

		public static final int taodetail_TBDialog_buttons_line = 2131166762;

		public static final int taodetail_TBDialog_buttons = 2131166763;

		public static final int taodetail_TBDialog_buttons_Cancel = 2131166764;

		public static final int taodetail_TBDialog_buttons_Neutral = 2131166765;

		public static final int taodetail_TBDialog_buttons_OK = 2131166766;

		public static final int taodetail_uik_circularProgress = 2131166767;

		public static final int taodetail_uik_progressText = 2131166768;

		public id() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

	}
	/**
	 * Five constants with consecutive values from 2131492910 to 2131492914, declared out of value
	 * order.
	 */
	public static final class style 
	{
		public static final int Detail_Button_Normal = 2131492913;

		public static final int Detail_Button_NormalGray = 2131492914;

		public static final int Detail_TextView_SectionText = 2131492912;

		public static final int Theme_TBDialog = 2131492910;

		public static final int Theme_TextView_SpinnerNormal = 2131492911;

		public style() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

	}
	/**
	 * The outer class has no fields of its own; all data is reached through the static nested
	 * classes.
	 */
	public DetailResources() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

}
