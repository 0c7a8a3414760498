/*
 * A menu node holding child nodes and a red dot flag, which is read through isRedDot.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 一个菜单节点
 * 
 */
public class MenuNode{
    /**
     * 子节点
     */
    private  ArrayList<MenuNode> children = new ArrayList<MenuNode>();

    /**
     * 菜单是否需要红点
     */
    private boolean redDot;

    /**
     * 菜单是否需要红点
     * @return 是否需要
     */
    public boolean isRedDot() {
        return redDot;
    }
}
