/*
 * Renders a divider component as a vertical stack of colored strips. makeView builds an empty
 * vertical LinearLayout with a fixed background color and one pixel of bottom padding. bindData
 * then adds one ImageView per DividerLine, but only on the first bind. Later binds keep the strips
 * already built.
 */
package com.taobao.android.purchase.kit.view.holder;

import java.util.List;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.model.DividerComponent;
import com.taobao.android.purchase.kit.model.DividerLine;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

public class DividerView extends PurchaseViewHolder {

	private LinearLayout lineContainer;

	public DividerView(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {
		lineContainer = new LinearLayout(context);
		lineContainer.setOrientation(LinearLayout.VERTICAL);
		lineContainer.setBackgroundColor(
				context.getResources().getColor(R.color.PC_F_F));
		lineContainer.setPadding(0, 0, 0, 1);

		return lineContainer;
	}

	@Override
	protected void bindData() {
		DividerComponent dividerComponent = (DividerComponent) component;
		// Strips are created only while the container has no children, so binding the same holder
		// again does not stack duplicate strips.
		if (lineContainer.getChildCount() <= 0) {
			List<DividerLine> lines = dividerComponent.getLineModels();
			for (DividerLine line : lines) {
				ImageView imageView = new ImageView(context);
				// Each strip fills the full width and uses the line's height, in pixels, as its
				// height.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						line.getHeight());
				imageView.setLayoutParams(lp);
				// The line's margins are applied as horizontal padding. The ColorDrawable is drawn
				// inside them, so the container's background shows at the left and right edges.
				imageView.setPadding(line.getMarginLeft(), 0, line.getMarginRight(), 0);
				imageView.setImageDrawable(new ColorDrawable(line.getColor()));
				lineContainer.addView(imageView);
			}
		}
	}

}
