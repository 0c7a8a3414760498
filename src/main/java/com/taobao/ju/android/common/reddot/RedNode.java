/*
 * Tree node for a red dot, holding a name, a show flag, a parent link and a child list.
 */
package com.taobao.ju.android.common.reddot;

import java.util.ArrayList;

public class RedNode {
	private RedNode parent;
	private ArrayList<RedNode> children = new ArrayList<RedNode>();
	private boolean show;
	private String name;
	public void setParent(RedNode node){
		parent = node;
	}
	/**
	 * Stores the caller's list object itself, so later changes to that list show up in this node.
	 */
	public void setChildren(ArrayList<RedNode> node){
		children = node;
	}
	/**
	 * Appends one child without setting its parent link.
	 */
	public void setChildren(RedNode node){
		children.add(node);
	}
	public void setIsShow(boolean show){
		this.show = show;
	}
	public RedNode getParent(){
		return parent;
	}
	public ArrayList<RedNode> getChilden(){
		return children;
	}
	public boolean isShow(){
		return show;
	}
	public void setName(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
}
