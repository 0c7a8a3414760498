/*
 * Supplies order list pages to a ViewPager, one OrderListFragment per addOrderListFragment call,
 * in call order. Each page's title comes from its fragment's getListName. The page count and
 * positions follow the internal list, so pages are added before the adapter is set on a pager.
 */
package com.taobao.ju.android.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.akita.widget.viewpagerindicator.TitleProvider;

import java.util.ArrayList;

public class ItemsViewPagerAdapter extends FragmentPagerAdapter implements TitleProvider  {

	final MyOrdersFragment fragment;
	private ArrayList<OrderListFragment> mFragments;

	public ItemsViewPagerAdapter(MyOrdersFragment fragment,FragmentManager fm) {
		super(fm);
		this.fragment=fragment;
		mFragments=new ArrayList<OrderListFragment>();
	}

	public void addOrderListFragment(String listCode,int listIndex) {
		mFragments.add(OrderListFragment.newInstance(listCode,listIndex));
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return getTitle(position);
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) mFragments.get(position);
	}

	@Override
	public String getTitle(int position) {
		return mFragments.get(position).getListName();
	}
}
