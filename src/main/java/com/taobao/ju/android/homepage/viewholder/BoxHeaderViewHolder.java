/*
 * Sizes a placeholder view to the full screen width at a 375:244 aspect ratio, then asynchronously
 * loads a bundled asset image through the Phenix loader. When the load succeeds, the image is set
 * as that placeholder's background. The holder also attaches a hierarchy-change listener to the
 * inherited box container.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.homepage.n;
import com.taobao.ju.android.sdk.b.f;
import com.taobao.phenix.intf.c;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

public class BoxHeaderViewHolder extends BoxViewHolder implements PageBlock.OnPageBlockEventListener {
	View mBoxDefault;

	public BoxHeaderViewHolder(Context context, View itemView) {
		super(context, itemView);

		mBoxDefault = itemView.findViewById(n.c.jhs_home_item_box_default);
		ViewGroup.LayoutParams lp = mBoxDefault.getLayoutParams();
		int imageHeight = 244;
		int imageWidth = 375;
		// Multiplying before dividing keeps integer precision, e.g. a 750 px wide screen gives 750
		// * 244 / 375 = 488 px of height.
		lp.height = f.getScreenWidth(mContext) * imageHeight / imageWidth;
		lp.width = f.getScreenWidth(mContext);
		mBoxDefault.setLayoutParams(lp);
		c.instance().load("asset://juhome/jhs_home_item_box_default.png").succListener(new IPhenixListener<SuccPhenixEvent>() {
			@Override
			public boolean onHappen(SuccPhenixEvent event) {
				// Runs only when the load succeeds; on failure the placeholder keeps whatever
				// background it already had.
				mBoxDefault.setBackgroundDrawable(event.getDrawable());
				return true;
			}
		}).fetch();

		mBoxContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			@Override
			public void onChildViewRemoved(View parent, View child) {
			}

			@Override
			public void onChildViewAdded(View parent, View child) {
			}
		});
	}
}
