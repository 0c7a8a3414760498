/*
 * Extends FloatInfo with large-overlay settings: a daily show limit, the minimum seconds between
 * shows (multiplied by 1000 when checked), and view options and listeners.
 */
package unnamed;

import android.view.View;

public class BigFloatInfo extends FloatInfo {

    public int timesInOneDay; // 每天展示次数
    public int showInterval;
    public int layoutId;
    public boolean autoDismiss = true;
    public boolean showCloseButton = false;
    public boolean outsideTouchable = false;
    public boolean cancelable = false;

    public View.OnClickListener clickListener;
    public View.OnClickListener closeListener;
    public String scm;

    public void setLayoutId(int mLayoutId) {
        layoutId = mLayoutId;
    }
}
