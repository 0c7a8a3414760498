/*
 * Lists the shops passed under "key_shops", showing each shop's name, address, distance from the
 * user and a call button, and opens MapActivity for a tapped shop. onCreate sets the header count
 * and passes the list to ShopesAdapter, whose getView reuses rows through ShopViewHolder and works
 * out distance from the coordinate strings on the app's user object. A tap warns if memory is low,
 * starts the map with the chosen shop under "key_shop" and records a tracking event. The class
 * also has a GCJ-02 to BD-09 converter and a phone-picker dialog.
 */
package com.taobao.ju.android.detail.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.ShopMO;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.LocationUtil;
import com.taobao.ju.android.sdk.util.NetworkUtils2;
import com.taobao.ju.android.sdk.util.StringUtil;
import com.taobao.ju.android.sdk.util.ToastUtils;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.DialogUtil;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.track.param.TrackParamBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ShopListActivity extends JuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_ac_shoplist);

		renderActionBar();

		Intent intent = getIntent();
		@SuppressWarnings("unchecked")
        ArrayList<ShopMO> shops = (ArrayList<ShopMO>) intent.getSerializableExtra("key_shops");

		// With a null or empty list, neither the header text nor the list adapter is set.
		if (shops != null && shops.size() > 0) {
			TextView tip = (TextView) findViewById(R.id.jhs_tv_shopsHead);
			tip.setText(shops.size() + "家店铺通用");

			renderShopList(shops);
		}
	}

	private void renderActionBar() {
		JuActionBar bar = getJuActionBar();

		bar.getLeft().showBack(new ShopListBackClickListener(this));
		bar.getCenter().setText("店铺列表");

	}

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        	// getItemAtPosition goes through the adapter's getItem, which returns null past the
        	// end of the list, hence the null check.
        	ShopMO shop = (ShopMO) parent.getItemAtPosition(position);

        	if (shop != null) {

        		// Low memory only shows a warning; the map is opened anyway.
        		if (!NetworkUtils2.isEnoughMemory4Map(getApplicationContext())) {
        			ToastUtils.showLongToast(
        					getApplicationContext(),
        					getString(R.string.jhs_tip_need_more_memory4map));
        		}

        		Intent intent = new Intent(ShopListActivity.this,
        				MapActivity.class);
        		// MapActivity reads this key in setup and closes itself if the shop has no usable
        		// coordinates.
        		intent.putExtra("key_shop", shop);
        		startActivity(intent);
        		
        		// 点击店铺项
        		TrackFacade.click(view, TrackParamBuilder.make(UTCtrlParam.SHOPLIST_LIST).add(
        		        ParamType.PARAM_POS.getName(),position).add(ParamType.PARAM_SHOP_ID.getName(),shop.storeId).add(
        		                ParamType.PARAM_TITLE.getName(),shop.storeName));
        	}
        }

    };

	private void renderShopList(ArrayList<ShopMO> shopes) {
		ListView shopList = (ListView) findViewById(R.id.jhs_lv_shopList);
		shopList.setOnItemClickListener(onItemClickListener);
		shopList.setAdapter(new ShopesAdapter(getBaseContext(), shopes));
	}

	class ShopesAdapter extends BaseAdapter {

		private ArrayList<ShopMO> mShopes;
		private android.content.Context mContext;

		public ShopesAdapter(Context context, ArrayList<ShopMO> shopes) {
			this.mContext = context;
			mShopes = shopes;
		}

		@Override
        public int getCount() {
			// A null list counts as empty.
			return (null != mShopes) ? mShopes.size() : 0;
		}

		@Override
        public Object getItem(int position) {
			return (null != mShopes && position < mShopes.size()) ? mShopes
					.get(position) : null;
		}

		@Override
        public long getItemId(int position) {
			// The row position also serves as its id.
			return position;
		}

		@Override
        public View getView(int position, View convertView, ViewGroup parent) {
			ShopViewHolder holder;
			View view = convertView;
			// A new row is inflated once and its views are cached in a holder stored as the view's
			// tag; a recycled row gets the holder back from that tag.
			if (convertView == null) {
				view = View.inflate(mContext, R.layout.jhs_li_shop, null);
				holder = new ShopViewHolder();

				holder.nameView = (TextView) view
						.findViewById(R.id.jhs_tv_shopName);
				holder.positionView = (TextView) view
						.findViewById(R.id.jhs_tv_shopPosition);
				holder.distanceView = (TextView) view
						.findViewById(R.id.jhs_tv_shopDistance);
				holder.dialView = (TextView) view.findViewById(R.id.jhs_tv_dial);

				view.setTag(holder);
			} else {
				holder = (ShopViewHolder) view.getTag();
			}

			ShopMO shop = mShopes.get(position);
			if (shop != null) {

				holder.nameView.setText(shop.storeName);
				holder.positionView.setText(shop.storeAddress);

				double my_lng = 0;
				double my_lat = 0;
				String sMyLng = JuApp.getJu().getJuUser().longitude;
				String sMyLat = JuApp.getJu().getJuUser().latitude;
				double shop_lng = 0;
				double shop_lat = 0;

				// Any parse failure, including a null user coordinate, sets both user strings to
				// null, which hides the distance below.
				try {
					my_lng = Double.valueOf(sMyLng);
					my_lat = Double.valueOf(sMyLat);
					shop_lng = Double.valueOf(shop.posx);
					shop_lat = Double.valueOf(shop.posy);
				} catch (Exception e) {
					sMyLat = null;
					sMyLng = null;
				}

				// Distance is shown only when both user strings survive parsing and neither shop
				// coordinate is 0; user values of 0 are not checked.
				if (!StringUtil.isEmpty(sMyLng)
						&& !StringUtil.isEmpty(sMyLat) && shop_lng != 0 && shop_lat != 0) {
					holder.distanceView.setVisibility(View.VISIBLE);
					
					// Shop latitude and longitude come first, then the user's.
					double d = LocationUtil.getDistanceOfTwoPoints(shop_lat, shop_lng, my_lat, my_lng);
					holder.distanceView.setText(LocationUtil.getDistanceString(d));
				} else {
					holder.distanceView.setVisibility(View.GONE);
				}

				// A new listener is created on each bind and captures this row's shop and
				// position, so a recycled row never calls the shop it showed before.
				holder.dialView.setOnClickListener(new ShopCallClickListener(this,shop,position));

			} else {
				view = null;
			}
			return view;

		}

	}

    class ShopViewHolder {
		public TextView nameView;
		public TextView positionView;
		public TextView distanceView;
		public TextView dialView;
	}

	/**
	 * Holds a converted point as strings with six decimals: "#.000000" formats 116.4 as
	 * "116.400000" and 0.5 as ".500000".
	 */
	private class BdPoint {
		public BdPoint(double bd_lng, double bd_lat) {
			DecimalFormat df = new DecimalFormat("#.000000");
			longitude = df.format(bd_lng);
			latitude = df.format(bd_lat);
		}

		String latitude;
		String longitude;
	}

	final double x_pi = 52.35987755982988;

	// 火星坐标(GCJ-02)转百度坐标(BD-09)
	private BdPoint gcj2bd(double gg_lng, double gg_lat) {
		// Treats (lng, lat) as a vector, adds small sine and cosine corrections to its length and
		// angle, then shifts the result by 0.0065 in longitude and 0.006 in latitude.
		double x = gg_lng, y = gg_lat;
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
		double bd_lng = z * Math.cos(theta) + 0.0065;
		double bd_lat = z * Math.sin(theta) + 0.006;

		return new BdPoint(bd_lng, bd_lat);
	}

	/**
	 * Same dialog as in MapActivity, but a tap is handled by ShopPhoneDialListener; a touch
	 * outside the dialog dismisses it.
	 */
	final void showPhoneList(String[] phones) {

		AlertDialog.Builder builder = DialogUtil.createDialogBuilder(this,
				"选择号码");

		builder.setItems(phones, new ShopPhoneDialListener(this, phones));

		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

	}

}
