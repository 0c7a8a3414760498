/*
 * Shows products in a popup list, each row with an image, title, price and a cart icon. The
 * adapter reads the products field directly, so setProductList stores the given list and
 * addProduct inserts at the front, and each then only notifies the adapter and resizes the list
 * view. Cart taps go to the registered listener with the product id, and row taps open the item
 * detail page with that id. showPackage opens the popup only when there is at least one product.
 */
package com.taobao.ju.android.live.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.model.Product;
import com.taobao.ju.android.sdk.utils.HardwareUtil;

import java.util.ArrayList;

public class GoodsPackagePopupWindow extends BasePopupWindow {
	private ArrayList<Product> products;
	private ListView listView;
	private ProductListAdapter adapter;
	IOnCartClickListener cartClickListener;

	public GoodsPackagePopupWindow(Context context) {
		super(context);
	}

	@Override
	public View onCreateContentView() {
		// Creates the list view and adapter that setProductList, addProduct and updateListHeight
		// rely on; calling those first throws NullPointerException.
		View root = LayoutInflater.from(getContext()).inflate(
				R.layout.jhs_live_goods_package_popupwindow, null);
		listView = (ListView) root.findViewById(R.id.listview);
		adapter = new ProductListAdapter();
		listView.setAdapter(adapter);
		return root;
	}

	public void setOnCartClickListener(IOnCartClickListener listener) {
		cartClickListener = listener;
	}

	public void setProductList(ArrayList<Product> productList) {
		// A null list is ignored. Otherwise the list is kept by reference, so later outside
		// changes appear after the next notify.
		if (productList != null) {
			products = productList;
			adapter.notifyDataSetChanged();
			updateListHeight();
		}
	}

	public void addProduct(Product product){
		if(products == null){
			products = new ArrayList<Product>();
		}
		// The newest product goes to the top row.
		products.add(0, product);
		adapter.notifyDataSetChanged();
		updateListHeight();
	}
	
	private void updateListHeight(){
		// Height fits at most four rows of 93 dp plus 3 dp. Six products give 4*93+3 = 375 dp and
		// the list scrolls, two give 189 dp, and an empty list gives 3 dp.
		int count = products.size() > 4 ? 4 : products.size();
		int height = HardwareUtil.dip2px(getContext(), 93) * count + HardwareUtil.dip2px(getContext(), 3);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		listView.setLayoutParams(lp);
	}
	
	class ProductListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return products != null ? products.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.jhs_live_goodspackage_item, null);
				holder = new ViewHolder();
				holder.itemView = convertView;
				holder.image = (JuImageView) convertView
						.findViewById(R.id.jhs_live_goods_item_image);
				holder.title = (TextView) convertView
						.findViewById(R.id.jhs_live_goods_item_title);
				holder.price = (TextView) convertView
						.findViewById(R.id.jhs_live_goods_item_price);
				holder.collectIcon = (TextView) convertView
						.findViewById(R.id.jhs_live_goods_item_collect_icon);
				holder.collectIcon.setTypeface(IconFontManager.getInstance()
						.getTypeface(getContext()));
				holder.collectIcon.setText(IconFontManager.getInstance().get(
						getContext(), "addcart"));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final Product product = products.get(position);

			holder.image.setImageUrl(product.img);
			holder.title.setText(product.title);
			holder.price.setText(String.valueOf(product.price));
			// Listeners are set again on every bind; a recycled row would otherwise keep acting on
			// the product it showed last.
			holder.collectIcon.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(cartClickListener!=null){
						cartClickListener.onClick(v, product.id);
					}
				}
			});
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle=new Bundle();
					// The product id travels as a string extra under "item_id".
					bundle.putString("item_id", String.valueOf(product.id));
					JuNav.from(v.getContext()).withExtras(bundle).toUri("jhs://go/ju/item_detail");
				}
			});
			return convertView;
		}

	}

	public interface IOnCartClickListener {
		void onClick(View v, long id);
	}
	
	static class ViewHolder {
		public JuImageView image;
		public TextView title;
		public TextView price;
		public TextView collectIcon;
		public View itemView;
	}
	
	public void showPackage(){
		// If the list was never set or is empty, a toast is shown instead of the popup.
		if(products != null && products.size() > 0){
			show();
		}else{
			Toast.makeText(getContext(), R.string.jhs_live_product_empty, Toast.LENGTH_SHORT).show();
		}
	}
}
