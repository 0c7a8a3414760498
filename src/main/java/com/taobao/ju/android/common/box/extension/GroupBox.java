/*
 * Places child boxes at absolute positions inside a GroupLayout and scales each child's design
 * coordinates from the BoxButtonExtension model's size to this box's size. The extend mode picks
 * that size, and the group can have a background colour and a stretched background image. load
 * sizes the box, builds the container and its background, then generates, loads and attaches one
 * child per ButtonItem and keeps it in subBoxList. update(true) rebuilds the layout from
 * bgImageView and subBoxList.
 */
package com.taobao.ju.android.common.box.extension;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.BoxSystem;
import com.taobao.ju.android.common.box.engine.CompositeBox;
import com.taobao.ju.android.common.box.engine.EBoxExtend;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.box.engine.ListBoxModel;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.StringUtil;

public class GroupBox extends CompositeBox {
	public static final String TAG = GroupBox.class.getName();

	private JuImageView bgImageView;

	@Override
	public boolean load(double x, double y, double width, double height, IBoxSysHandler handler, BoxModel model) {
		boolean ret = false;
		do {
			ret = super.load(x, y, width, height, handler, model);
			if (!ret) {
				break;
			}

			BoxButtonExtension bodyModel = (BoxButtonExtension) model;
			Context context = handler.getContext();
			if (context == null) {
				ret = false;
				break;
			}

			// ExtendHeight keeps the given width and takes the height from the model's aspect
			// ratio; for example, a 750x300 model at width 375 gives height 150. ExtendWidth does
			// the reverse, ExtendNone uses the model size and ExtendBoth the given size; any other
			// mode keeps the size set by CompositeBox.
			if (bodyModel.extendMode == EBoxExtend.ExtendHeight) {
				this.width = (int) width;
				this.height = (int) (bodyModel.height * this.width / bodyModel.width);
			} else if (bodyModel.extendMode == EBoxExtend.ExtendNone) {
				this.width = (int) bodyModel.width;
				this.height = (int) bodyModel.height;
			} else if (bodyModel.extendMode == EBoxExtend.ExtendWidth) {
				this.height = (int) height;
				this.width = (int) (bodyModel.width * this.height / bodyModel.height);
			} else if (bodyModel.extendMode == EBoxExtend.ExtendBoth) {
				this.height = (int) height;
				this.width = (int) width;
			}

			boxView = new GroupLayout(context);

			// An unparsable colour is logged and the group keeps its default background.
			if (StringUtil.isNotEmpty(bodyModel.bgColor)) {
				try {
					boxView.setBackgroundColor(Color.parseColor(bodyModel.bgColor));
				} catch (Exception e) {
					LogUtil.e(TAG, e);
				}
			}

			// The background image is stretched over the whole group and added before any child,
			// so the children draw above it.
			if (StringUtil.isNotEmpty(bodyModel.bgImage)) {
				bgImageView = new JuImageView(handler.getContext());
				bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				bgImageView.setFocusableInTouchMode(false);
				loadImage(bodyModel.bgImage, bgImageView);

				RelativeLayout.LayoutParams bgImageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				bgImageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				((ViewGroup) boxView).addView(bgImageView, bgImageLayoutParams);
			}

			for (ListBoxModel.SubBoxModel subBoxM : bodyModel.subBoxModelList) {
				BoxButtonExtension.ButtonItem boxItem = (BoxButtonExtension.ButtonItem) subBoxM;
				// A child with no model, an unknown type or a failed load is skipped without
				// failing the group.
				if (boxItem.model == null) {
					continue;
				}
				Box box = BoxSystem.generateBox(boxItem.model.type, this);
				if (box == null) {
					continue;
				}

				int subwidth = 0, subheight = 0;
				// Each edge is scaled and then the width is taken as the difference; with model
				// width 750, box width 375, left 100 and right 200, x is 50 and width is
				// 300*375/750 - 50 = 100, so truncation on both edges stays consistent.
				int subPositionX = (int) (boxItem.left * this.width / bodyModel.width);
				int subPositionY = (int) (boxItem.top * this.height / bodyModel.height);
				subwidth = (int) ((boxItem.right + boxItem.left) * this.width / bodyModel.width) - subPositionX;
				subheight = (int) ((boxItem.bottom + boxItem.top) * this.height / bodyModel.height) - subPositionY;

				if (!box.load(subPositionX, subPositionY, subwidth, subheight, handler, boxItem.model)) {
					continue;
				}

				box.showOn(boxView);
				subBoxList.add(box);
			}
		} while (false);
		return ret;
	}

	/**
	 * The image is loaded asynchronously by URL through JuImageView.
	 */
	private void loadImage(String imagePath, JuImageView imageView) {
		imageView.setImageUrl(imagePath);
	}

	@Override
	public void update(boolean updateLocation) {
		if (boxView != null) {
			if (!updateLocation) {
				super.update(false);
			} else {
				// The background image is re-added first so it stays behind the children, which
				// are then re-attached in subBoxList order.
				RelativeLayout groupLayout = (RelativeLayout) boxView;
				groupLayout.removeAllViewsInLayout();
				if (bgImageView != null) {
					groupLayout.addView(bgImageView, bgImageView.getLayoutParams());
				}
				for (Box box : subBoxList) {
					box.showOn(boxView);
				}
				// A zero height asks the parent update to refresh the location; otherwise the
				// plain update runs.
				if (height == 0) {
					super.update(true);
				} else {
					super.update(false);
				}
			}
		}
	}

}
