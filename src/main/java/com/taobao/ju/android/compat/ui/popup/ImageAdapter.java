/*
 * Fills popup menu rows with an icon and a title taken from a list of EachIconExt items. setData
 * swaps in the list and refreshes the view. getView recycles row views through a tagged ViewHolder
 * and loads each icon through the base class's image loader.
 */
package com.taobao.ju.android.compat.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.ui.popmenu.EachIconExt;
import com.taobao.jusdk.ui.ImageLoaderBaseAdapter;

import java.util.ArrayList;

/**
 * 
 * 弹出式菜单的图文适配器
 * 
 */
public class ImageAdapter extends ImageLoaderBaseAdapter<EachIconExt> {
	private Context context;

	public ImageAdapter(final Context context, final IJuImageLoader loader) {
		super(context, loader);
		this.context = context;
	}

	public void setData(final ArrayList<EachIconExt> list) {
		mData = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list, whether setData has not run yet or was given null, counts as zero rows.
		return mData == null ? 0 : mData.size();
	}

	protected class ViewHolder {
		public ImageView imageView;
		public TextView textView;
	}

	protected View createView() {
		return View.inflate(mContext, R.layout.jhs_ac_image_text, null);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder vh;
		// New rows are inflated once and their child views are cached in the tag, so recycled rows
		// reuse the cached holder instead of looking the views up again.
		if (convertView == null) {
			convertView = createView();
			vh = new ViewHolder();
			vh.imageView = (ImageView) convertView.findViewById(R.id.jhs_imageView1);
			vh.textView = (TextView) convertView.findViewById(R.id.jhs_textView1);

			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// The icon URL is adjusted for the popup-menu image type before it is loaded into the
		// row's image view.
		getImageLoader().setImageDrawable(
		        ImageUrlHelper.processUrl(mData.get(position).getImageURL(), ImageUrlHelper.Type.POPMENU),
		        vh.imageView);
		vh.textView.setText(mData.get(position).getTitle());
		return convertView;
	}
}
