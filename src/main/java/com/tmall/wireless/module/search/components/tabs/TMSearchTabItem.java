/*
 * Base class for the search result tabs. It holds the title resources, colors, click listener and
 * state code, and builds and repaints the views that subclasses return from getView. Subclasses
 * build their view with getDefaultTabView or getDefaultPopTabView, store it in view, then call
 * refreshDefaultTabViewDisplay to apply text, color and enabled state. The listener, and the item
 * itself as tag, are attached when a view is built, so a listener set later reaches only views
 * built afterwards.
 */
package com.tmall.wireless.module.search.components.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.mui.TMIconFontTextView;

public abstract class TMSearchTabItem {
	public static final int UNFOCUSED_TITLE_COLOR = 0xFF999999;
	public static final int DEFAULT_UNFOCUSED_STATECODE = 0;
	protected View view;
	public int FOCUSED_TITLE_COLOR = 0xFF051B28;
	/**
	 * titleLeft and titleRight are string resource ids; a value of 0 or less leaves that text
	 * view's text unchanged.
	 */
	public int titleLeft;// for icon and text
	public int titleRight;
	public abstract int getTagId();
	public abstract View getView(Context context);
	public abstract void updateState(boolean focused);
	public View.OnClickListener listener;
	public boolean isClick = true;
	public static final int NOT_CLICKABLE = 0x805F646E;
	/**
	 * The popup touch handler compares this with DEFAULT_UNFOCUSED_STATECODE; subclasses give the
	 * values their own meanings.
	 */
	public int stateCode;
	/**
	 * Each item has its own instance until setModeStateObject installs one shared with other
	 * items; after that, setModeState on any of them is seen by all.
	 */
	private TMSearchModeStateRelation mRelation = new TMSearchModeStateRelation();
	
	public View getRawView() {
		return view;
	}
	
	public void setFocusedTitleColor(int color) {
		FOCUSED_TITLE_COLOR = color;
	}
	
	public final void setModeStateObject(TMSearchModeStateRelation relation) {
		mRelation = relation;
	}
	
	public final int getModeState() {
		return mRelation.mode;
	}
	
	public final void setModeState(int mode) {
		mRelation.mode = mode;
	}
	
	public void setOnClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Returns a new popup-style view without storing it in view, so refreshDefaultTabViewDisplay
	 * does not repaint it.
	 */
	public View getDefaultPopTabView(Context context) {
		View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.tm_search_tab_item_popup_layout, null);
        TMIconFontTextView vl = (TMIconFontTextView) view.findViewById(R.id.search_tab_item_title_left);
        TMIconFontTextView vr = (TMIconFontTextView) view.findViewById(R.id.search_tab_item_title_right);
        if (vl != null && titleLeft > 0) {
        	vl.setText(titleLeft);
        }
        if (vr != null && titleRight > 0) {
        	vr.setText(titleRight);
        }
        view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				TMIconFontTextView vl = (TMIconFontTextView) v.findViewById(R.id.search_tab_item_title_left);
				TMIconFontTextView vr = (TMIconFontTextView) v.findViewById(R.id.search_tab_item_title_right);
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					if(vl!=null){
						vl.setTextColor(FOCUSED_TITLE_COLOR);
					}
					if(vr!=null){
						vr.setTextColor(FOCUSED_TITLE_COLOR);
					}
					break;
					
				// On release, the grey returns only when stateCode is 0, so a tab in another state
				// keeps the focused color it got on press.
				case MotionEvent.ACTION_UP:
					if(vl!=null&& stateCode==DEFAULT_UNFOCUSED_STATECODE){
						vl.setTextColor(UNFOCUSED_TITLE_COLOR);
					}
					if(vr!=null&& stateCode==DEFAULT_UNFOCUSED_STATECODE){
						vr.setTextColor(UNFOCUSED_TITLE_COLOR);
					}
					break;
				}
				// Returning false leaves the touch unconsumed, so the click listener still runs.
				return false;
			}
		});
        view.setOnClickListener(listener);
        view.setTag(this);
        return view;
	}
	
	public View getDefaultTabView(Context context) {
		View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.tm_search_tab_item_common_layout, null);
        TMIconFontTextView vl = (TMIconFontTextView) view.findViewById(R.id.search_tab_item_title_left);
        TMIconFontTextView vr = (TMIconFontTextView) view.findViewById(R.id.search_tab_item_title_right);
        if (vl != null && titleLeft > 0) {
        	vl.setText(titleLeft);
        }
        if (vr != null && titleRight > 0) {
        	vr.setText(titleRight);
        }
        view.setOnClickListener(listener);
        view.setTag(this);
        return view;
	}
	
	public void refreshDefaultTabViewDisplay(boolean focused, boolean enable) {
		if (view != null) {
			TMIconFontTextView vl = (TMIconFontTextView) view.findViewById(R.id.search_tab_item_title_left);
			TMIconFontTextView vr = (TMIconFontTextView) view.findViewById(R.id.search_tab_item_title_right);
			// When the item is not clickable, only the left title is greyed and the view is
			// disabled, whatever focused and enable say.
			if (isClick) {
				if (vl != null && titleLeft > 0) {
					vl.setText(titleLeft);
					vl.setTextColor(focused ? FOCUSED_TITLE_COLOR : UNFOCUSED_TITLE_COLOR);
				}
				if (vr != null && titleRight > 0) {
					vr.setText(titleRight);
					vr.setTextColor(focused ? FOCUSED_TITLE_COLOR : UNFOCUSED_TITLE_COLOR);
				}
				view.setEnabled(enable);
			} else {
				vl.setTextColor(NOT_CLICKABLE);
				if (titleLeft > 0) {
					vl.setText(titleLeft);
				}
				view.setEnabled(false);
			}
		}
	}
	
	public void setClickable(boolean clickable) {
		this.isClick = clickable;
	}
}
