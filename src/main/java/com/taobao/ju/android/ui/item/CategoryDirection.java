package com.taobao.ju.android.ui.item;

/**
 * The way a category list switches to its neighbour: the previous one on pull-down, the next on
 * pull-up at the list's end.
 */
public enum CategoryDirection {
	PREVIOUS,
	NEXT
}
