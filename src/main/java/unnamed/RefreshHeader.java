/*
 * The contract for a pull-to-refresh header: build its view, track pull progress and refreshing,
 * and report the trigger height.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface RefreshHeader {
	void onPull(float percent, boolean canTrigger);

	void setRefreshing(boolean refreshing);

	View createView(Context context, ViewGroup container);

	float getTriggerHeight();
}
