/*
 * Data for the footer button that loads more goods, holding its label, loading flag and click
 * callback.
 */
package unnamed;

public class FooterMoreItem {
    public boolean loading = false;
    public String text = "查看更多商品";
    public OnMoreClickListener listener = null;
    public interface OnMoreClickListener {
        void onClick();
    }
}
