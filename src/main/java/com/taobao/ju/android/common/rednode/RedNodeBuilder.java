/*
 * Holds one red-dot tree whose root is a copy built from the node given to buildRootNode. Children
 * are attached with addRootChild and addRedNodeChildren and found by name with a depth-first
 * search, so buildRootNode must run first.
 */
package com.taobao.ju.android.common.rednode;

import android.text.TextUtils;

import java.util.ArrayList;

public class RedNodeBuilder {

    private RedNode mRedNodeTree;

    public void buildRootNode(RedNode rootNode) {
    	// The first call copies the show flag and name; later calls refresh only the show flag,
    	// keeping the first name.
    	if( mRedNodeTree == null ) {
    		mRedNodeTree = new RedNode();
    		mRedNodeTree.setIsShow(rootNode.isShow());
    		mRedNodeTree.setName(rootNode.getName());
    	}
    	else {
    		mRedNodeTree.setIsShow(rootNode.isShow());
    	}
    }
    
    public RedNode getRootNode() {
    	return mRedNodeTree;
    }

    public boolean hasRootRedDot() {
    	return mRedNodeTree != null && mRedNodeTree.isShow();
    }
    /**
     * Tracking value: "hasRedDot" when the root shows, otherwise null.
     */
    public String utHasRootRedDot() {
    	return hasRootRedDot()?"hasRedDot":null;
    }

    /**
     * The tree is null until buildRootNode runs, so calling this earlier fails.
     */
    public void addRootChild(RedNode child) {
    	mRedNodeTree.setChildren(child);
    }
    
    public void addRedNodeChildren(RedNode rednode,ArrayList<RedNode> childList) {
    	rednode.setChildren(childList);
    }

    public RedNode getRedNodeByName(String name) {
    	return getRedNodeByName(mRedNodeTree,name);
    }
    
    private RedNode getRedNodeByName(RedNode rednode,String name)
    {
    	RedNode result = null;
    	// Pre-order search: a node whose name matches wins before its children are searched, and
    	// the first matching branch in list order ends the loop; a null name matches only a node
    	// whose name is null.
    	if( !TextUtils.equals(name, rednode.getName())) {
	    	ArrayList<RedNode> childList = rednode.getChilden();
	    	for (RedNode childNode : childList) {
				result = getRedNodeByName(childNode,name);
				if (result != null) {
					break;
				}
			}
    	}
    	else {
    		result = rednode;
    	}
    	return result;
    }
}
