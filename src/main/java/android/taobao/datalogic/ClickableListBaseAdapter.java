/*
 * List adapter that is also the click listener for child views inside its rows, forwarding each
 * click, with itself as the source, to the listener set through setOnListItemChlidClickListener.
 */
package android.taobao.datalogic;

import android.content.Context;
import android.view.View;

import java.util.List;

@Deprecated
public abstract  class ClickableListBaseAdapter extends ListBaseAdapter
    implements View.OnClickListener{
	public void setOnListItemChlidClickListener(OnListItemChildClickListener l) {
		this.mOnListItemChildClickListener = l;
	}
	protected OnListItemChildClickListener mOnListItemChildClickListener;
	public ClickableListBaseAdapter(Context context, int tempId) {
		super(context, tempId);
	}

	public ClickableListBaseAdapter(Context context, int tempId, List<?> data) {
		super(context, tempId, data);
	}

	@Override
	public void onClick(View v) {
		// Clicks that arrive before a listener is set, or after it is set to null, are dropped.
		if(mOnListItemChildClickListener != null) {
			this.mOnListItemChildClickListener.onListItemChildClick(this, v);
		}
	}
	

}
