/*
 * Lists the shops passed as an ArrayList of ShopMO under "key_shops" through a ShopListAdapter. A
 * header shows how many shops there are, and item taps go to ShopItemClickListener. When the list
 * is missing or empty, the action bar and layout still appear but the header and list are left
 * unfilled. The class also converts GCJ-02 coordinates to BD-09 and shows a phone-number choice
 * dialog for helpers that hold this activity.
 */
package com.taobao.ju.android.ui.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.CommonDialogs;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.jusdk.model.ShopMO;

import java.util.ArrayList;

public class ShopListActivity extends JuActivity {
	
	/**
	 * x_pi is π·3000/180 and sets the frequency of the small sine and cosine corrections in
	 * gcj2bd.
	 */
	final double x_pi = Math.PI * 3000.0 / 180.0;
	
	private AdapterView.OnItemClickListener onItemClickListener = new ShopItemClickListener(this);

	public static void dial(Context act, String phoneNumber) {
	    Uri uri = Uri.parse("tel:" + phoneNumber);
	    act.startActivity(new Intent(Intent.ACTION_DIAL, uri));
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ac_shoplist);
		
		renderActionBar();
		
		// The cast is unchecked; the extra must really be an ArrayList of ShopMO.
		ArrayList<ShopMO> shopList = (ArrayList<ShopMO>) getIntent().getSerializableExtra("key_shops");
		
		if((shopList==null)||(shopList.size()<=0)) {
			return ;
		}
		TextView tvShopsLabel = (TextView) findViewById(R.id.tv_shopsHead);
		// For three shops the header reads "3家店铺通用".
		tvShopsLabel.setText(shopList.size() + "家店铺通用");
		
		renderShopList(shopList);
	}
	
	private void renderActionBar() {
		JuActionBar ab = getJuActionBar();
		ab.setActionListener(new ShopListActionBarListener(this));
		ab.setTitle("店铺列表");

	}

	private void renderShopList(ArrayList<ShopMO> list) {
		ListView shopListView = (ListView) findViewById(R.id.lv_shopList);
		shopListView.setOnItemClickListener(onItemClickListener);
		
		// The adapter receives both this activity and the base context.
		ShopListAdapter adapter = new ShopListAdapter(this, getBaseContext(), list) ;
		shopListView.setAdapter(adapter);
		return ;
		
	}
	
	/** 
	 * 高德坐标系（GCJ-02）--> 百度坐标系（BD-09）  
	 */  
	private BdLatLng gcj2bd(double gg_lon, double gg_lat) {
	    // Treats longitude as x and latitude as y and converts them to polar form. The radius is
	    // nudged by 0.00002·sin(lat·x_pi) and the angle by 0.000003·cos(lon·x_pi). The result is
	    // converted back and shifted by 0.0065 in longitude and 0.006 in latitude.
	    double x = gg_lon, y = gg_lat;  
	    double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);  
	    double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);  
	    double bd_lon = z * Math.cos(theta) + 0.0065;  
	    double bd_lat = z * Math.sin(theta) + 0.006;
	    
	    // BdLatLng is built with longitude first, then latitude.
	    return new BdLatLng(this, bd_lon, bd_lat) ;
	} 
	
	
	/**
	 * The listener gets the same array so the tapped index maps back to a phone number; tapping
	 * outside dismisses the dialog.
	 */
	final void showPhoneList(String[] phoneList) {
		AlertDialog.Builder builder = CommonDialogs.createBuilder(this, "选择号码");
		builder.setItems(phoneList, new ShopListPhoneChoiceListener(this, phoneList));
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}


}
