/*
 * Contract for the header view of a pull-to-refresh layout. The header is attached to the layout,
 * receives scroll offsets and layout bounds as the user pulls, and reacts to refresh state
 * changes. It can also show a message, run custom refresh animations and be reset.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;

import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshAnimaConfig;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;

public interface PullRefreshHeader {
    View getView();

    void onScroll(int scrollTop, int pullPos);

    // 自定义动画相关
    void startAnimation(Animation animation);

    void setRefreshAnimation(PullRefreshAnimaConfig animaConfig, Bitmap normal_bitmap, AnimationDrawable refresh_bitmap);

    void onRefreshStateChanged(PullRefreshLayout.RefreshState state);

    void attachTo(PullRefreshLayout pullPanel);

    void setMessage(String message);

    void onLayout(boolean change, int l, int t, int r, int b);

    void reset();
}
