/*
 * Lays out a group box: sizes itself from the group model's extend mode, creates a GroupLayout
 * with optional background color and image, then creates, loads and shows each child box, scaled
 * from model coordinates to its own size. update rebuilds the layout's child views from children
 * while keeping the background image in place.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taobao.ju.android.common.box.engine.EBoxExtend;
import com.taobao.ju.android.common.box.extension.GroupLayout;
import com.taobao.ju.android.common.widget.JuImageView;

public class GroupBox2 extends GroupBox {
	public static final String TAG = GroupBox2.class.getName();

	private JuImageView bgImageView;

	@Override
	public boolean load(double x, double y, double width, double height, BoxHost handler, BoxModel model) {
		if (!super.load(x, y, width, height, handler, model)) {
			return false;
		}

		GroupModel pro = (GroupModel) model;
		Context context = handler.getContext();
		if (context == null) {
			return false;
		}

		// ExtendHeight keeps the given width and scales height to the model ratio, so a 750 by 300
		// model at width 375 gets height 150; ExtendWidth does the reverse, ExtendNone uses the
		// model size and ExtendBoth the given size.
		if (pro.extendMode == EBoxExtend.ExtendHeight) {
			this.width = width;
			this.height = pro.height * this.width / pro.width;
		} else if (pro.extendMode == EBoxExtend.ExtendNone) {
			this.width = pro.width;
			this.height = pro.height;
		} else if (pro.extendMode == EBoxExtend.ExtendWidth) {
			this.height = height;
			this.width = pro.width * this.height / pro.height;
		} else if (pro.extendMode == EBoxExtend.ExtendBoth) {
			this.height = height;
			this.width = width;
		}

		boxView = new GroupLayout(context);
		if (ImageUrlHelper.isNotBlank(pro.bgColor)) {
			try {
				int color = Color.parseColor(pro.bgColor);
				boxView.setBackgroundColor(color);
			} catch (Exception e) {
				LogUtil3.logError(TAG, e);
			}
		}
		if (ImageUrlHelper.isNotBlank(pro.bgImage)) {
			JuImageView imageView = new JuImageView(handler.getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setFocusableInTouchMode(false);
			loadImage(pro.bgImage, imageView);

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			((ViewGroup) boxView).addView(imageView, lp);
			bgImageView = imageView;
		}

		// Children that fail to be created or loaded are skipped; only loaded ones are shown and
		// kept in children for update.
		for (ContainerModel.Item i : pro.blocks) {
			GroupModel.GroupItem item = (GroupModel.GroupItem) i;
			if (item.itemModel == null) {
				continue;
			}
			Box box = BoxManager.createBox(item.itemModel.type, this);
			if (box == null) {
				continue;
			}
			// Right and bottom edges are scaled and truncated before the start is subtracted, so
			// neighbours share edges: at width 360 for a 750 model, x 100 width 200 gives x 48 and
			// width 144 - 48 = 96, and a child at x 300 starts at 144.
			int x_item = (int) (item.x * this.width / pro.width);
			int y_item = (int) (item.y * this.height / pro.height);
			int x_width = (int) ((item.width + item.x) * this.width / pro.width) - x_item;
			int y_height = (int) ((item.height + item.y) * this.height / pro.height) - y_item;
			boolean ret = box.load(x_item, y_item, x_width, y_height, handler, item.itemModel);
			if (ret) {
				box.showOn(boxView);
				children.add(box);
			}
		}
		return true;
	}

	private void loadImage(String image, JuImageView view) {
		view.setImageUrl(image);
	}

	@Override
	public void update(boolean data) {
		if (boxView == null) {
			return;
		}
		if (!data) {
			super.update(false);
		} else {
			RelativeLayout layout = (RelativeLayout) boxView;
			// The background image was added first, so it sits at index 0 and is kept while the
			// child box views after it are removed and shown again.
			int start = (bgImageView != null && bgImageView.getParent() == layout) ? 1 : 0;
			layout.removeViewsInLayout(start, layout.getChildCount() - start);
			for (Box box : children) {
				box.showOn(boxView);
			}
			if (height == 0) {
				super.update(true);
			} else {
				super.update(false);
			}
		}
	}

}
