package com.taobao.ju.android.tree;

import java.util.ArrayList;

/**
 * Node of the red dot tree. The children list is created empty, so adding a child works without
 * any setup.
 */
public class TreeNode {

    private TreeNode parent;//parent of current node

    private ArrayList<TreeNode> children;//children of current node

    private boolean isShow;//whether the red dot is shown

    private String name;

    public TreeNode(){
        children = new ArrayList<>();
    }
    /**
     *set parent node
     *@param parent
     */
    public void setParent(TreeNode parent){
        this.parent = parent;
    }

    /**
     *set children nodes
     */
    public void setChildren(ArrayList<TreeNode> children) {
        // Replaces the whole list. Later single-child adds go into this list, so it must not be
        // null.
        this.children = children;
    }

    /**
     *add a child node
     */
    public void setChildren(TreeNode children) {
        // Appends one child. It does not set the child's parent.
        this.children.add(children);
    }

    /**
     *set is show
     */
    public void setIsShow(boolean flag){
        this.isShow = flag;
    }

    /**
     *get parent node
     */
    public TreeNode getParent() {
        return parent;
    }

    /**
     *get children nodes
     */
    public ArrayList<TreeNode> getChilden() {
        // Returns the live list, so changes made by callers change this node.
        return children;
    }

    public boolean isShow(){
        return isShow;
    }

    public void setName(String text){
        this.name = text;
    }

    public String getName(){
        return name;
    }
}
