package com.taobao.interactive.sdk;

import com.taobao.verify.Verifier;

public final class R {

	public R() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public static final class layout {
		public static int dw_comprehension_guide = 2130903089;
		public static int dw_toast = 2130903090;
		public static int comprehension_error = 2130903080;
		public static int comprehension_progress = 2130903081;
		public static int tbavsdk_video_controller = 2130903301;
		public static int tbavsdk_video_notice = 2130903302;

		public layout() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}
	}

	public static final class drawable {
		public static int dw_guide_circle = 2130837773;
		public static int tbavsdk_selector_video_btn_refresh = 2130838369;
		public static int tbavsdk_video_fullscreen = 2130838377;
		public static int tbavsdk_video_unfullscreen = 2130838383;
		public static int tbavsdk_loading = 2130838366;
		public static int tbavsdk_video_close = 2130838376;
		public static int dw_guide = 2130837772;
		public static int dw_guide_move = 2130837774;
		public static int tbavsdk_video_btn_pause_active = 2130838373;
		public static int tbavsdk_video_fullscreen_active = 2130838378;
		public static int tbavsdk_video_refresh = 2130838381;
		public static int tbavsdk_selector_video_btn_pause = 2130838368;
		public static int dw_icon_close = 2130837775;
		public static int tbavsdk_video_refresh_active = 2130838382;
		public static int tbavsdk_video_progress_thumb = 2130838380;
		public static int tbavsdk_selector_video_btn_start = 2130838370;
		public static int tbavsdk_custom_seekbar = 2130838365;
		public static int tbavsdk_close_img = 2130838364;
		public static int tbavsdk_video_btn_start_active = 2130838375;
		public static int comprehension_progress_shape = 2130837765;
		public static int tbavsdk_video_loading = 2130838379;
		public static int tbavsdk_video_btn_start = 2130838374;
		public static int tbavsdk_selector_video_btn_fullscreen = 2130838367;
		public static int tbavsdk_selector_video_btn_unfullscreen = 2130838371;
		public static int tbavsdk_video_unfullscreen_active = 2130838384;
		public static int tbavsdk_video_btn_pause = 2130838372;

		public drawable() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}
	}

	public static final class color {
		public static int tbavsdk_progress = 2131362262;
		public static int tbavsdk_black_a = 2131362265;
		public static int tbavsdk_transparent = 2131362266;
		public static int tbavsdk_white = 2131362263;
		public static int tbavsdk_white_a = 2131362264;

		public color() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}
	}

	public static final class id {
		public static int dw_guide_circle_img = 2131493178;
		public static int dw_toast_tv = 2131493180;
		public static int dw_guide_move_img = 2131493179;
		public static int tbavsdk_video_loading = 2131494012;
		public static int tbavsdk_video_notice_tv = 2131494014;
		public static int tbavsdk_video_refresh_img = 2131494013;
		public static int video_controller_seekBar = 2131494009;
		public static int video_controller_current_time = 2131494008;
		public static int video_controller_layout = 2131494006;
		public static int video_controller_total_time = 2131494010;
		public static int video_controller_play_btn = 2131494007;
		public static int video_controller_fullscreen = 2131494011;

		public id() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}
	}
}
