/*
 * Featured-card holder that overlays a status badge and a status text label on the item view.
 * initView builds both TextViews, and bindView colours and fills them from the first item of the
 * card. onViewRecycled clears them before the base class recycles the holder. A status of "blank"
 * selects green styling and the "预热" badge text; any other status selects red styling and "HOT".
 */
package com.taobao.ju.android.homepage.viewholder.featured;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.homepage.n;

public class SeasonHotViewHolder extends BaseFeaturedItemViewHolder {
	private TextView mCountPreSign;
	private TextView mCountText;

	public SeasonHotViewHolder(Context context, View itemView) {
		super(context, itemView);
	}

	@Override
	protected void initView(Context context, ViewGroup itemView) {
		mCountPreSign = new TextView(context);
		mCountPreSign.setGravity(Gravity.CENTER);
		mCountPreSign.setTextColor(Color.WHITE);
		// Text size is given in raw pixels already scaled by the inherited mHaploidSize factor, so
		// it is not converted again by density.
		mCountPreSign.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mHaploidSize * 12));
		mCountPreSign.setSingleLine();
		mCountPreSign.getPaint().setFakeBoldText(true);
		mCountPreSign.setBackgroundColor(Color.WHITE);
		FrameLayout.LayoutParams lp_num_pre = new FrameLayout.LayoutParams((int) (30 * mHaploidSize), (int) (22 * mHaploidSize));
		lp_num_pre.gravity = Gravity.CENTER_VERTICAL;
		itemView.addView(mCountPreSign, lp_num_pre);
		mCountText = new TextView(context);
		mCountText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		mCountText.setTextColor(Color.WHITE);
		mCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mHaploidSize * 12));
		mCountText.setSingleLine();
		mCountText.setEllipsize(TextUtils.TruncateAt.END);
		mCountText.setBackgroundResource(n.b.jhs_home_card_featured_count_bg_green);

		FrameLayout.LayoutParams lp_counts = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (22 * mHaploidSize));
		// The left margin equals the badge's width of 30 units, so the label starts exactly where
		// the badge ends on the same vertical centre.
		lp_counts.leftMargin = (int) (30 * mHaploidSize);
		lp_counts.gravity = Gravity.CENTER_VERTICAL;
		itemView.addView(mCountText, lp_counts);
	}

	@Override
	public void onViewRecycled() {
		// Restores the texts and badge colour that initView set, so a reused holder shows nothing
		// from its previous item until it is bound again.
		if (mCountPreSign != null) {
			mCountPreSign.setText("");
			mCountPreSign.setBackgroundColor(Color.WHITE);
		}
		if (mCountText != null) {
			mCountText.setText("");
		}
		super.onViewRecycled();
	}

	@Override
	protected void bindView(JuCardsSummary.b data, int position) {
		JuCardsSummary.b.c productData;
		// A negative position, null data or an empty item list leaves the views untouched, i.e. in
		// their recycled, cleared state.
		if (position < 0 || data == null || (data.items == null || data.items.size() <= 0)) {
			return;
		} else {
			// Only the first item of the card feeds this holder; later items are ignored.
			productData = data.items.get(0);
		}
		if (productData == null || productData.baseInfo == null) {
			return;
		} else {
			// The same status test drives all four styles, e.g. status "blank" gives a 0xFF26A96D
			// badge background, green text and the green count background.
			mCountPreSign.setBackgroundColor("blank".equals(productData.baseInfo.itemStatus) ? 0xFF26A96D : 0xFFEA3422);
			mCountPreSign.setText("blank".equals(productData.baseInfo.itemStatus) ? "预热" : "HOT");
			mCountText.setTextColor("blank".equals(productData.baseInfo.itemStatus) ? 0xFF26A96D : 0xFFEA3422);
			mCountText.setBackgroundResource("blank".equals(productData.baseInfo.itemStatus) ? n.b.jhs_home_card_featured_count_bg_green
					: n.b.jhs_home_card_featured_count_bg_red);
			if (TextUtils.isEmpty(productData.baseInfo.itemStatusText)) {
				mCountText.setText("");
			} else {
				// Non-empty text is padded with one space on each side inside the label's
				// background.
				mCountText.setText(" " + productData.baseInfo.itemStatusText + " ");
			}
		}
	}

	/**
	 * This card type has no special animation, so both animation hooks are left empty.
	 */
	@Override
	protected void doSpecialAnimation(boolean isScrollIdle, boolean pauseSpecialAnimation) {
		// Do nothing.
	}

	@Override
	protected void removeSpecialAnimaRunnable() {
		// Do nothing.
	}
}
