package com.taobao.ju.android.ge;

public final class R {
	public static final class drawable {
		public static int jhs_goldeneye_logo=0x7f020192;
	}
}
