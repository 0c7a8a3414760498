/*
 * Renders brand list rows in two layouts: a "more brands" button row for models whose juBanner is
 * empty, and a full brand card otherwise. Subclasses provide the data through getItem and pick the
 * two type codes in initViewTypes, which the constructor calls before any subclass field
 * initializers have run. The first live button row is kept through a weak reference, so
 * resetLoadMoreView can later hide the loading spinner that onLoadMoreItemClicked showed.
 */
package com.taobao.ju.android.compat.adapter.listitem.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import api.mtop.ju.model.brand.BrandModel;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.util.display.DisplayUtil;
import com.taobao.ju.android.common.widget.recycler.viewholder.SystemUtil;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.common.widget.JuImageView;

import java.lang.ref.WeakReference;

public abstract class BrandItemAdapter extends BaseAdapter {
	/**
	 * Type codes returned by getItemViewType; with getViewTypeCount fixed at 2 they must stay 0
	 * and 1 in some order.
	 */
	protected int mBrandType = 0;
	protected int mBtnType = 1;
	protected Context mContext;
	/**
	 * Default accent for discount text and the on-sale action label; mJutouColor replaces it on
	 * discount text when mIsJutou is set, and always colours the upcoming action label.
	 */
	protected int mColor = Color.parseColor("#fa215f");
	protected int mJutouColor = Color.parseColor("#19aa6b");
	protected boolean mIsJutou = false;
	/**
	 * Held weakly so the adapter does not keep a recycled row alive once the list drops it.
	 */
	private WeakReference<View> mLoadMoreViewRef;

	public BrandItemAdapter(Context context) {
		this.mContext = context;
		initViewTypes();
	}

	public int getViewTypeCount() {
		return 2;
	}

	public abstract void initViewTypes();

	/**
	 * TextUtils.isEmpty treats both null and "" as empty, so a model without a banner always gets
	 * the button layout.
	 */
	public int getItemViewType(int position) {
		BrandModel brandModel = (BrandModel) getItem(position);
		return TextUtils.isEmpty(brandModel.juBanner) ? mBtnType : mBrandType;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		if (viewType == mBtnType) {
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.jhs_brand_get_more, null);
			}
			BrandModel brandModel = (BrandModel) getItem(position);
			// Fallback label, used only when the model at this position is null.
			String desc = "更多品牌";
			int brandCount = 0;
			if (brandModel != null) {
				desc = brandModel.name;
				brandCount = brandModel.itemCount;
			}

			TextView desTv = ((TextView) convertView.findViewById(R.id.jhs_tv));
			desTv.setText(desc);
			TextView brandNumTV = (TextView) convertView.findViewById(R.id.jhs_more_brand_num);
			ImageView brandImgTV = (ImageView) convertView.findViewById(R.id.jhs_more_brand_img);
			// The count and its icon appear only for a positive count: itemCount 12 shows "12",
			// while 0 or a negative value hides both.
			if (brandCount > 0) {
				brandNumTV.setVisibility(View.VISIBLE);
				brandImgTV.setVisibility(View.VISIBLE);
				brandNumTV.setText(brandCount + "");
			} else {
				brandNumTV.setVisibility(View.GONE);
				brandImgTV.setVisibility(View.GONE);
			}
			// Only replaced once the stored row has been collected, so later button rows do not
			// overwrite a row that is still on screen.
			if(mLoadMoreViewRef == null || mLoadMoreViewRef.get() == null){
				mLoadMoreViewRef = new WeakReference<View>(convertView);
			}
		} else {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(mContext, R.layout.jhs_li_brand_new, null);
				holder.logoView = (JuImageView) convertView.findViewById(R.id.jhs_brand_logo);
				holder.offView = (TextView) convertView.findViewById(R.id.jhs_brand_off);
				// Colours are set only on inflation, so changing mIsJutou later does not recolour
				// rows that are already being recycled.
				holder.offView.setTextColor(mIsJutou ? mJutouColor : mColor);
				final TextView offLabel = (TextView) convertView.findViewById(R.id.jhs_brand_off_label);
				offLabel.setTextColor(mIsJutou ? mJutouColor : mColor);
				holder.bannerView = (JuImageView) convertView.findViewById(R.id.jhs_brand_img);
				holder.sloganView = (TextView) convertView.findViewById(R.id.jhs_brand_img_desc);
				holder.leftTimeView = (TextView) convertView.findViewById(R.id.jhs_brand_left_time);
				holder.itemCountView = (TextView) convertView.findViewById(R.id.jhs_itemCount);
				holder.actionView = (TextView) convertView.findViewById(R.id.jhs_brand_action);

				convertView.setTag(holder);
				// banner的高度是宽度的一半
				int width = DisplayUtil.getScreenWidth() - (int) (20 * DisplayUtil.getDensity());
				ViewGroup.LayoutParams vp = holder.bannerView.getLayoutParams();
				vp.height = width / 2;
				holder.bannerView.setLayoutParams(vp);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			BrandModel brandModel = (BrandModel) getItem(position);
			if (brandModel != null) {
				// Writes "0" back into the model itself, so the same object shows "0" on every
				// later bind.
				if (brandModel.juDiscount == null) {
					brandModel.juDiscount = "0";
				}
				final String string = brandModel.juDiscount;

				holder.offView.setText(string);

				// When online is null, the time, count and action texts below are left untouched
				// and keep whatever a recycled row last showed.
				if (brandModel.online == null) {
					holder.itemCountView.setVisibility(View.GONE);
				} else {
					holder.itemCountView.setVisibility(View.VISIBLE);
				}

				if (brandModel.online != null) {
					// Any value other than exactly "true" is treated as not yet started.
					if (brandModel.online.equals("true")) {
						final String leftStockDesc;

						// Counts of 50 and above are shown with their number, e.g. 120 gives "120"
						// plus the sold suffix; 49 or less shows only the fixed zero-sold text.
						if (brandModel.itemCount >= 50) {
							leftStockDesc = brandModel.itemCount
									+ mContext.getResources().getString(R.string.jhs_item_sold_desc);
						} else {
							leftStockDesc = mContext.getResources().getString(R.string.jhs_item_sold_zero_desc);
						}

						holder.leftTimeView.setText(SystemUtil.formatLeftTime(brandModel.onlineEndTimeLong, false));
						holder.itemCountView.setText(leftStockDesc);
						holder.actionView.setText("马上抢");
						holder.actionView.setTextColor(mColor);
					} else {

						holder.leftTimeView.setText(SystemUtil.formatBeginTime(0L, brandModel.onlineStartTimeLong,
								true));
						holder.itemCountView.setText("即将开始");
						holder.actionView.setText("去看看");
						holder.actionView.setTextColor(mJutouColor);
					}
				}

				// The size suffix is appended before ImageUrlHelper processes the URL for the
				// banner type; a null banner clears the image so a recycled row does not keep the
				// old picture.
				if (brandModel.juBanner != null) {
					holder.bannerView.setImageUrl(ImageUrlHelper.processUrl(brandModel.juBanner + "_400x400.jpg",
							ImageUrlHelper.Type.BANNER));
				} else {
					holder.bannerView.setImageBitmap(null);
				}

				if (brandModel.juLogo != null) {
					holder.logoView.setImageUrl(ImageUrlHelper.processUrl(brandModel.juLogo,
							ImageUrlHelper.Type.BRAND_LIST_ITEM_LOGO));
				} else {
					holder.logoView.setImageDrawable(null);
				}

				holder.sloganView.setText(brandModel.juSlogo);
			}
		}
		return convertView;
	}

	/**
	 * Caches the card's child views as the row tag, so recycled rows skip the findViewById
	 * lookups.
	 */
	class ViewHolder {
		public TextView itemCountView;
		public JuImageView logoView;
		public TextView offView;
		public TextView sloganView;
		public TextView leftTimeView;
		public JuImageView bannerView;
		public TextView actionView;
	}

	/**
	 * Empty hook that subclasses can override to react to list scrolling.
	 */
	public void onScrollStateChanged(ListView listView, int scrollState) {

	}

	/**
	 * Null observers are dropped here instead of being passed to the base class.
	 */
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * Acts only when the clicked view is the load-more container, hiding its label and showing the
	 * progress spinner in its place.
	 */
	public void onLoadMoreItemClicked(View view) {
		if (view != null) {
			if (view.getId() == R.id.jhs_load_more_container) {
				view.findViewById(R.id.jhs_item_view).setVisibility(View.GONE);
				view.findViewById(R.id.jhs_loading_progress).setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Reverses onLoadMoreItemClicked on the remembered button row; does nothing if that row has
	 * been collected.
	 */
	public void resetLoadMoreView(){
		if(mLoadMoreViewRef != null && mLoadMoreViewRef.get() != null){
			View view = mLoadMoreViewRef.get();
			view.findViewById(R.id.jhs_item_view).setVisibility(View.VISIBLE);
			view.findViewById(R.id.jhs_loading_progress).setVisibility(View.GONE);
		}
	}
}
