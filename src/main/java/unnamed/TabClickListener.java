/*
 * Declares one callback that runs when a tab is clicked.
 */
package unnamed;

public interface TabClickListener {
    /**
     * Tab点击响应
     */
    void onTabClick();
}
