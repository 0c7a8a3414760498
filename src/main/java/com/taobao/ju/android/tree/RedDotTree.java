package com.taobao.ju.android.tree;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Tree of red-dot nodes that can be searched by name. Most methods need buildRootNode to have been
 * called first.
 */
public class RedDotTree {

    private TreeNode rootNode;//红点树根节点，未构建时为null

    public RedDotTree(){
    }

    /**
     * build new RootNode
     * @param mRootNode
     */
    public void buildRootNode(TreeNode mRootNode){
        // The first call copies the show flag and name into a fresh node. Later calls only refresh
        // the show flag, and the first name is kept. Children of the argument are never copied.
        if(rootNode==null) {
            rootNode = new TreeNode();
            rootNode.setIsShow(mRootNode.isShow());
            rootNode.setName(mRootNode.getName());
        } else {
            rootNode.setIsShow(mRootNode.isShow());
        }
    }

    /**
     *get Root node
     */
    public TreeNode getRootNode() {
        return rootNode;
    }

    /**
     *has red dot
     */
    public boolean hasRootRedDot(){
    	if(rootNode!=null &&rootNode.isShow()) {
            return true;
        }
        return false;
    }

    /**
     *red dot mark for tracking, null when there is no red dot
     */
    public String utHasRootRedDot(){
    	if(hasRootRedDot()) {
            return "hasRedDot";
        } else {
            return null;
        }
    }

    /**
     *add root child
     */
    public void addRootChild(TreeNode childNode){
        // Requires buildRootNode first, because rootNode starts as null.
        rootNode.setChildren(childNode);
    }

    /**
     *add red node children
     */
    public void addRedNodeChildren(TreeNode node,ArrayList<TreeNode> children){
        node.setChildren(children);
    }

    /**
     * @return TreeNode according to name
     */
    public TreeNode getRedNodeByName(String name){
        // Requires a built root. The first match wins.
        return findNode(rootNode,name);
    }

    /**
     *Depth First Search
     */
    private TreeNode findNode(TreeNode root,String name){
    	TreeNode focusNode = null;
        // Depth-first, pre-order search. TextUtils.equals treats two nulls as equal, so a null
        // name matches the first node whose name is null.
        if (!TextUtils.equals(name, root.getName())) {
            for (TreeNode node : root.getChilden()) {
                focusNode = findNode(node, name);
                if (focusNode != null) {
                    return focusNode;
                }
            }
            focusNode = null;
        } else {
            focusNode = root;
        }
        return focusNode;
    }
}
