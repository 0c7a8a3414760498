/*
 * Wraps one menu node and reports its red dot. A null node counts as no dot, and the tag is
 * hasRedDot only when a dot exists, otherwise null.
 */
package unnamed;

/**
 * 红点信息的包装类
 *
 */
public class RedDotHolder {
    
    /**
     * 当前的菜单节点
     */
    private MenuNode node;
   
    public MenuNode getNode(){
        return node;
    }
    
    /**
     * 判断是否存在redDot
     * @return 是否存在节点且存在redDot
     */
    public boolean hasRedDot(){
        return node != null && node.isRedDot();
    }
    
    /**
     * 获取redDot的文本标记
     * @return tag标记
     */
    public String getRedDotTag(){
        return hasRedDot() ? "hasRedDot" : null;
    }
}
