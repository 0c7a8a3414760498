/*
 * Callback with the names of the page left and the page now shown.
 */
package android.taobao.page;

public interface IPageChangeListener {
    public void onPageChange(String prePageName, String CurPageName);
}
