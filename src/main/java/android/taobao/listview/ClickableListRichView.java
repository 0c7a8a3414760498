/*
 * Relays clicks on child views inside rows of a ClickableListBaseAdapter to one
 * OnItemChildClickListener. The view registers itself with such an adapter when it is set and
 * unregisters on detach from the window. Clicks reach the listener only while an adapter of that
 * type is attached.
 */
package android.taobao.listview;

import android.content.Context;
import android.taobao.datalogic.ClickableListBaseAdapter;
import android.taobao.datalogic.OnListItemChildClickListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

public class ClickableListRichView extends ListRichView implements OnListItemChildClickListener{
	protected OnItemChildClickListener mOnItemChildClickListener;

	public void setOnItemChlidClickListener(
			OnItemChildClickListener onItemChildClickListener) {
		mOnItemChildClickListener = onItemChildClickListener;
	}

	public ClickableListRichView(Context context) {
		super(context);
	}

	public ClickableListRichView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ClickableListRichView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Other adapter types are still accepted but get no click hook. The null check is
		// redundant with instanceof.
		if (adapter != null && adapter instanceof ClickableListBaseAdapter) {
			((ClickableListBaseAdapter) adapter).setOnListItemChlidClickListener(this);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// Clearing the hook on detach stops the adapter from calling back into a view that has
		// left the window.
		super.onDetachedFromWindow();
		ListAdapter adapter = getAdapter();
		if (adapter != null && adapter instanceof ClickableListBaseAdapter) {
			((ClickableListBaseAdapter) adapter).setOnListItemChlidClickListener(null);
		}
	}

	public void onListItemChildClick(ClickableListBaseAdapter adapter, View view) {
		// Clicks that arrive before a listener is set are dropped. The listener receives this list
		// view and the clicked child, not the adapter.
		if (mOnItemChildClickListener != null) {
			mOnItemChildClickListener.OnItemChildClick(this, view);
		}
	}
}
