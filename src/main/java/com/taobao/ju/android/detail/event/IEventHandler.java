/*
 * Integer ids for notify(int, Object) together with that single callback, whose param type depends
 * on the id. Ids run from 1 to 29 with gaps.
 */
package com.taobao.ju.android.detail.event;

public interface IEventHandler {
	int DESC_FINISH = 0x1;
	int GO_PC_DESC = 0x2;
	int SKU_CHANGE = 0x3;
	int DO_BUY = 0x4;
	int DO_CART = 0x5;
	int CLOSE_MORE_SERVICE = 0x6;
	int POP_MORE_SERVICE = 0x7;
	int VIEW_ITEM_PROPS = 0x8;
	int VIEW_ITEM_COMMENT = 0x9;
	int POP_BIG_GALLERY = 10;
	int CLOSE_BIG_GALLERY = 11;
	int LONG_TOUCH_IMAGE = 12;
	int CREATE_BIG_GALLERY = 13;
	int SHOW_SKU_VIEW = 14;
	int RECIVICE_INIT_FAVORITE = 15;
	int DO_OPEN_READ = 16;
	/**
	 * Ids 17 to 20 are not defined.
	 */
	int DO_BUY_CONTINUE = 21;
	int DO_CART_CONTINUE = 22;
	int SHARE_TIPS_SHOW = 23;
	int SHARE_TIPS_DISMISS = 24;
    int VIEW_ITEM_DESC = 25;
	int VIEW_ITEM_COMMENT_FILTER_LIST = 26;
	int VIEW_ITEM_COMMENT_TAG =27;
	int VIEW_HYBRID_SKU = 28;
	int DO_CART_POP_SKU = 29;
	void notify(int id, Object param);
}
