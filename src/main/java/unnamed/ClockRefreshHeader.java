/*
 * A pull-to-refresh header backed by a clock progress view. createView inflates the layout once
 * and reuses it; onPull passes pull progress to the clock, and setRefreshing starts or stops its
 * animation. createView must run before onPull or setRefreshing, because only createView assigns
 * clockView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.jui.pulltorefresh.ClockProgressView;

public class ClockRefreshHeader implements RefreshHeader {
	private ClockProgressView clockView;
	private View headerView;

	@Override
	public void onPull(float percent, boolean canTrigger) {
		this.percent = percent;
		// Converts the 0-to-1 fraction into a whole percent by truncation, so 0.456 gives 45;
		// canTrigger is not used.
		clockView.setPercent((int) (100 * percent));
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		if (refreshing) {
			clockView.startRefresh();
		} else {
			clockView.stopRefresh();
		}
	}

	@Override
	public View createView(Context context, ViewGroup container) {
		if (headerView == null) {
			headerView = LayoutInflater.from(context).inflate(AppResourceIds.LayoutIds.jhs_jui_default_header_clock_view,
					container, false);
			clockView = (ClockProgressView) headerView.findViewById(AppResourceIds.ViewIds.jhs_jui_clockview);
		}
		return headerView;
	}

	private float percent;

	@Override
	public float getTriggerHeight() {
		// The trigger is 40% of the measured header height, so a 200-pixel header triggers at 80;
		// before the view exists, the method returns 68.
		if (headerView != null) {
			double TRIGGER_PERCENT = 0.4; // 触发刷新是的百分比
			return (float) (headerView.getHeight() * TRIGGER_PERCENT);
		} else {
			return 68;
		}
	}
}
