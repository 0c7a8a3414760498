/*
 * Image-load callback that places a loaded icon inside a title TextView. It scales the icon to the
 * jhs_title_icon_height dimension and keeps its aspect ratio. It then replaces the title text with
 * the span built by SpanTextUtils.formatTitleIcon. A null result leaves the title unchanged.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.utils.SpanTextUtils;

class TitleIconLoadCallback implements JuBaseImageView.LoadCallback {
	final TwoColumnBigAdapter adapter;
	final TextView title;

	TitleIconLoadCallback(TwoColumnBigAdapter adapter, TextView tv) {
		this.adapter = adapter;
		title = tv;
	}

	@Override
	public void onLoadResult(Drawable result) {
		// Bitmap drawables are sized from their bitmap pixels, and other drawables from their
		// intrinsic size.
		if (result instanceof BitmapDrawable && ((BitmapDrawable) result).getBitmap() != null) {
			Bitmap bitmap = ((BitmapDrawable) result).getBitmap();
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			int height = adapter.mContext.getResources().getDimensionPixelSize(
					R.dimen.jhs_title_icon_height);
			// The width scales with the fixed height. For example, a 120×40 bitmap with a 36 px
			// height gives 120 * 36 / 40 = 108 px wide. The integer division truncates.
			int width = w * height / h;
			CharSequence spanTitle = SpanTextUtils.formatTitleIcon(result,
					title, width, height);
			title.setText(spanTitle);
			// invalidate forces a redraw after the span is set.
			title.invalidate();
		} else if (result != null) {
			int w = result.getIntrinsicWidth();
			int h = result.getIntrinsicHeight();
			int height = adapter.mContext.getResources().getDimensionPixelSize(
					R.dimen.jhs_title_icon_height);
			int width = w * height / h;
			CharSequence spanTitle = SpanTextUtils.formatTitleIcon(result,
					title, width, height);
			title.setText(spanTitle);
			title.invalidate();
		}
	}
}
