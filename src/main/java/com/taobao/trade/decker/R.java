package com.taobao.trade.decker;

public final class R {

	public static final class layout {

		public static int trade_docker_banner = 0x22030035;

	}

	public static final class id {

		public static int layout_banner = 0x220900AC;
		public static int iv_banner = 0x220900AD;
		public static int ll_text_banner_view = 0x220900AE;
		public static int iv_banner_icon = 0x220900AF;
		public static int tv_activity_text = 0x220900B0;
		public static int iv_close_banner = 0x220900B1;

	}
}
