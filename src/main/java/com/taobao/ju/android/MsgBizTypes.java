package com.taobao.ju.android;

import java.util.HashMap;

class MsgBizTypes extends HashMap<Integer, String> {

	MsgBizTypes() {
		put(1, "powermsg");
	}
}
