/*
 * Keeps a tree of named red-dot nodes under one root. buildRootNode creates or refreshes the root,
 * children are attached directly to nodes, and lookups search the tree depth first by name.
 */
package com.taobao.ju.android.common.reddot;

import android.text.TextUtils;

import java.util.ArrayList;

public class RedDotManager {
	private RedNode rootNode;

	/**
	 * Only the first call copies the name; later calls update just the show flag, and the passed
	 * node is never stored.
	 */
	public void buildRootNode(RedNode node) {
		if (rootNode == null) {
			rootNode = new RedNode();
			rootNode.setIsShow(node.isShow());
			rootNode.setName(node.getName());
		} else {
			rootNode.setIsShow(node.isShow());
		}
	}

	public RedNode getRootNode() {
		return rootNode;
	}

	public boolean hasRootRedDot() {
		if(rootNode!=null && rootNode.isShow()){
			return true;
		}else{
			return false;
		}
	}

	public String utHasRootRedDot() {
		if(hasRootRedDot()){
			return "hasRedDot";
		}
		return null;
	}
	
	/**
	 * Requires buildRootNode to have run first, because rootNode starts null.
	 */
	public void addRootChild(RedNode child) {
		rootNode.setChildren(child);
	}

	public void addRedNodeChildren(RedNode node, ArrayList<RedNode> children) {
		node.setChildren(children);
		
	}

	public RedNode getRedNodeByName(String name) {
		return findByName(rootNode, name);
	}

	private RedNode findByName(RedNode node, String name) {

		// Checks the parent before its children, so with duplicate names the first match in that
		// order wins.
		if (!TextUtils.equals(name, node.getName())) {
			for (RedNode child : node.getChilden()) {
				RedNode found = findByName(child, name);
				if (found != null) {
					return found;
				}
			}
			node = null;
		}

		return node;
	}

}
