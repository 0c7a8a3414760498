/*
 * Binds an order cell's gallery component to one image with an optional close button.
 * makeViewInternal inflates the layout and caches both views. bindDataInternal casts the data to a
 * Cell for bindGallery, which shows only the first picture, sizes it from the component's rate and
 * attaches click listeners that post events through this holder.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.OrderResources;
import com.taobao.android.order.kit.component.holder.BaseComponent2;
import com.taobao.android.order.kit.render.ViewHolderFactory;
import com.taobao.android.order.kit.utils.KitSettings;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.order.cell.Cell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.detail.GalleryComponent;

import java.util.List;

public class GalleryHolder extends BaseComponent2<Object> {
	/**
	 * Set in makeViewInternal; bindGallery reads both, so the view must be made before any data is
	 * bound.
	 */
	private AliImageView pictureView;
	private Button closeButton;

	@Override
	protected boolean bindDataInternal(Object data) {
		return bindGallery((Cell) data);
	}

	public GalleryHolder(Context context) {
		super(context);
	}

	@Override
	protected View makeViewInternal(ViewGroup parent) {
		ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(OrderResources.OrderLayoutRes.order_gallery, parent, false);
		pictureView = (AliImageView) view.findViewById(OrderResources.OrderIdRes.gallery_iv);
		closeButton = (Button) view.findViewById(OrderResources.OrderIdRes.gallery_close_btn);
		return view;
	}

	protected boolean bindGallery(Cell item) {
		// A missing or differently typed component skips every branch, leaves mView's visibility
		// unchanged and returns false.
		com.taobao.order.component.Component c = item.getComponent(ComponentType.BIZ, ComponentTag.GALLERY);
		if (c != null && c instanceof GalleryComponent) {
			GalleryComponent gallery = (GalleryComponent) c;
			List<GalleryComponent.GalleryPicture> pics = gallery.getPicField();
			// A rate of zero hides the whole view, since the computed height would be zero; with
			// several pictures, only the first is used.
			if (pics != null && pics.size() >= 1 && gallery.getRate() != 0) {
				GalleryComponent.GalleryPicture pic = pics.get(0);
				if (pic != null && !TextUtils.isEmpty(pic.img)) {
					OrderImageLoader.getInstance().loadImageUrl(pic.img,
							pictureView,
							false);
					ViewGroup.LayoutParams layoutParams = pictureView
							.getLayoutParams();
					// Height scales with screen width: rate 0.5 on a 1080-pixel-wide screen gives
					// 540 pixels, and the int cast drops any fraction.
					layoutParams.height = (int) (gallery.getRate() * KitSettings.screen_width);
					pictureView.setLayoutParams(layoutParams);
					pictureView.setOnClickListener(new GalleryPicClickListener(
							this, pic));
					// The close button shows only when the component asks for it; its listener
					// gets the whole cell, not the component.
					if(gallery.getGalleryClose()) {
						closeButton.setVisibility(View.VISIBLE);
						closeButton.setOnClickListener(new GalleryCloseClickListener(this, item));
					} else {
						closeButton.setVisibility(View.GONE);
					}
					mView.setVisibility(View.VISIBLE);
					return true;
				} else {
					mView.setVisibility(View.GONE);
				}
			} else {
				mView.setVisibility(View.GONE);
			}
		}
		// Every path except a fully bound picture ends here with false.
		return false;
	}

	public static class GalleryHolderFactory implements
			ViewHolderFactory<GalleryHolder> {

		@Override
		public GalleryHolder create(Context context) {
			return new GalleryHolder(context);
		}
	}
}
