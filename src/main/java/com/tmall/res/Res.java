/*
 * Constant Android resource ids for the A/B debug screen's layouts and strings, written as
 * literals, so they remain valid only while the packaged resources keep these exact ids.
 */
package com.tmall.res;

public final class Res {

	public final static class Layout {

		public static final int ab_list_item_debug = 2130968576;
		public static final int activity_ab_debug = 2130968634;
	}

	public final static class Strings {

		public static final int config_list = 2131755693;
		public static final int debug_group_name = 2131755460;
		public static final int debug_need_expose = 2131755461;
		public static final int debug_test_id = 2131755459;
		public static final int debug_toggle_ab = 2131755462;
		public static final int update_config = 2131755692;

	}

}
