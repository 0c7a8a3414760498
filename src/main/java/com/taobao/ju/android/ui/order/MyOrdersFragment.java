/*
 * Builds the orders screen. onCreateView inflates the layout and finds the pager, the two tab rows
 * and their indicator views. onActivityCreated then fills the pager with two order lists, at
 * indexes 0 and 1, and attaches the page-change and tab click listeners. The fragment lifecycle
 * runs onCreateView first, so the views exist before the setup uses them. onJuActionBarUpdate sets
 * the action bar mode, the title and a back listener.
 */
package com.taobao.ju.android.ui.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.akita.util.Log;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.ActionBarMode;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;

public class MyOrdersFragment extends JuFragment{

	ViewPager vp_my_orders;
	private RelativeLayout rl_current_oders;
	private RelativeLayout rl_history_oders;
	private ItemsViewPagerAdapter itemsViewPagerAdapter;
	View v_current_orders_indicator;
	View v_history_orders_indicator;
	
	public MyOrdersFragment(){
		Log.v("fragment", "fragment");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so the root's layout parameters from the XML
		// are not resolved against container.
		View layout = inflater.inflate(R.layout.frag_order_myorders, null);
		vp_my_orders = (ViewPager) layout.findViewById(R.id.vp_my_orders);
		v_current_orders_indicator=layout.findViewById(R.id.v_current_orders_indicator);
		v_history_orders_indicator=layout.findViewById(R.id.v_history_orders_indicator);
		rl_current_oders=(RelativeLayout)layout.findViewById(R.id.rl_current_orders);
		rl_history_oders=(RelativeLayout)layout.findViewById(R.id.rl_history_orders);
		return layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The child fragment manager makes the list pages nested fragments of this fragment rather
		// than of the activity.
		itemsViewPagerAdapter = new ItemsViewPagerAdapter(this,getChildFragmentManager());
		// Pages are added in order, so the list index passed here matches the pager position each
		// page receives.
		itemsViewPagerAdapter.addOrderListFragment("当前订单", 0);
		itemsViewPagerAdapter.addOrderListFragment("历史订单", 1);
		vp_my_orders.setAdapter(itemsViewPagerAdapter);
		vp_my_orders.setOnPageChangeListener(new MyOrdersPageChangeListener(this));
		
		
		rl_current_oders.setOnClickListener(new MyOrdersTodayClickListener(MyOrdersFragment.this));
		rl_history_oders.setOnClickListener(new MyOrdersHistoryClickListener(MyOrdersFragment.this));
	}

	
	
	@Override
	protected void onJuActionBarUpdate(JuActionBar juActionBar) {
		juActionBar.setMode(ActionBarMode.MODE_LEFT_TEXT_RIGHT);
		juActionBar.setTitle("我的订单");
		juActionBar.setBackListener(new MyOrdersBackClickListener(MyOrdersFragment.this));
	}

}
