/*
 * Forwards a tapped grid cell to the owning answer view's compoundButtonChecked; the cast holds
 * because SelectAdapter sets this listener only on its CompoundButton cells.
 */
package com.taobao.sdk.seckill;

import android.view.View;
import android.widget.CompoundButton;

class GridItemClickListener implements View.OnClickListener {
	final SelectAdapter adapter;

	GridItemClickListener(SelectAdapter selectAdapter) {
		super();
		adapter = selectAdapter;
	}

	@Override
	public void onClick(View view) {
		CompoundButton button = ((CompoundButton) view);
		adapter.answerView.compoundButtonChecked(button);
	}
	
}
