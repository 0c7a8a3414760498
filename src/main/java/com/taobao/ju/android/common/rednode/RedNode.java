/*
 * Tree node for red-dot badges, holding a name, a show flag, a parent link and a child list.
 */
package com.taobao.ju.android.common.rednode;

import java.util.ArrayList;

public class RedNode {
	private RedNode mParent;
	private ArrayList<RedNode> mChilden = new ArrayList<RedNode>();
	private boolean mIsShow;
	private String mName;
	public RedNode() {
	}
	public void setParent(RedNode parent) {
		this.mParent = parent;
	}
	
	/**
	 * Replaces the whole child list, while the overload below appends one child; neither sets the
	 * child's parent.
	 */
	public void setChildren(ArrayList<RedNode> childen) {
		this.mChilden = childen;
	}
	
	public void setChildren(RedNode child) {
		mChilden.add(child);
	}
	
	public void setIsShow(boolean isShow) {
		this.mIsShow = isShow;
	}
		
	public RedNode getParent() {
		return mParent;
	}
	
	public ArrayList<RedNode> getChilden() {
		return mChilden;
	}
	
	public boolean isShow() {
		return mIsShow;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public String getName() {
		return mName;
	}
	
}
