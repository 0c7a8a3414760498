/*
 * Shows the detail of one pre-order and lets it be shared. onCreateView caches the widgets of
 * frag_order_detail. onActivityCreated then binds the host activity as the data source, wires the
 * summary row, and either shows the no-network panel or starts OrderDetailLoadTask. The action
 * bar's right button goes to ShareActionListener. buildOrderShareIntent reads mPreOrderDetail, so
 * it yields text only once that field has been filled. The four setPageMode methods switch among
 * three state panels in the fragment view.
 */
package com.taobao.ju.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.akita.util.AndroidUtil;
import com.alibaba.akita.util.Log;
import com.alibaba.akita.widget.RemoteImageView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.android.ui.common.PageStateSupport;
import com.taobao.ju.android.utils.PriceFormatter;
import com.taobao.jusdk.util.JuLog;
import com.taobao.jusdk.model.order.PreOrder;

public class PreOrderDetailFragment extends JuFragment implements
		PageStateSupport {
	private static final String TAG = "PreOrderDetailFragment";

	RemoteImageView riv_order_img;// 宝贝图片
	TextView tv_order_title;// 商品标题
	TextView tv_order_desc;// 商品描述
	TextView tv_order_price;// 单价
	TextView tv_order_quantity;// 数量
	TextView tv_order_sku;// sku属性
	TextView tv_buyer_name;// 收件人
	TextView tv_buyer_tel;// 收件电话
	TextView tv_buyer_address;// 收件地址
	TextView tv_order_status;// 订单状态
	ImageView iv_order_status;// 订单状态图标
	TextView tv_seller_name_value;// 聚划算小二姓名
	TextView tv_seller_phone_value;// 聚划算小二电话

	/** 提供依赖 */
	PreOrderDetailFragment$PreOrderDetailFragmentSupport preOrderDetailFragmentSupport;

	/** 预订单对象 */
	PreOrder mPreOrder;

	/** 订单详情对象 */
	PreOrder mPreOrderDetail;

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them; this one
	 * only writes a verbose log line.
	 */
	public PreOrderDetailFragment() {
		Log.v("fragment", "fragment");
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated without a parent, so layout_* attributes on the root of
		// frag_order_detail are not applied.
		View view = inflater.inflate(R.layout.frag_order_detail, null);

		riv_order_img = (RemoteImageView) view
				.findViewById(R.id.riv_order_img);
		tv_order_title = (TextView) view.findViewById(R.id.tv_order_title);
		tv_order_desc = (TextView) view.findViewById(R.id.tv_order_desc);
		tv_order_price = (TextView) view.findViewById(R.id.tv_order_price);
		tv_order_quantity = (TextView) view
				.findViewById(R.id.tv_order_quantity);
		tv_order_sku = (TextView) view.findViewById(R.id.tv_order_sku);
		tv_buyer_name = (TextView) view.findViewById(R.id.tv_buyer_name);
		tv_buyer_tel = (TextView) view.findViewById(R.id.tv_buyer_tel);
		tv_buyer_address = (TextView) view.findViewById(R.id.tv_buyer_address);
		tv_order_status = (TextView) view.findViewById(R.id.tv_order_status);
		iv_order_status = (ImageView) view.findViewById(R.id.iv_order_status);
		tv_seller_name_value = (TextView) view
				.findViewById(R.id.tv_seller_name_value);
		tv_seller_phone_value = (TextView) view
				.findViewById(R.id.tv_seller_phone_value);

		return view;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// This cast throws ClassCastException unless the host activity implements
		// PreOrderDetailFragment$PreOrderDetailFragmentSupport.
		preOrderDetailFragmentSupport = (PreOrderDetailFragment$PreOrderDetailFragmentSupport) getJuActivity();

		// 订单摘要栏目点击
		getActivity().findViewById(R.id.rl_order_summary).setOnClickListener(
				new OrderSummaryClickListener(this));

		// 异步加载数据
		if (!AndroidUtil.networkStatusOK(getJuActivity())) {
			// With no network, no load is started; the panel shown here gets a retry listener
			// instead.
			this.setPageModeNoNetwork();
		} else {
			asyncGetOrderDeatailAndRender();
		}
	}

	/** 获取订单详情并渲染 */
	final void asyncGetOrderDeatailAndRender() {
		// Each call creates a fresh task bound to this fragment and fires it against the host
		// activity.
		new OrderDetailLoadTask(this).fire(getJuActivity());
	}

	/**
	 * 订单详情分享的intent
	 */
	final Intent buildOrderShareIntent() {
		// Any exception, such as mPreOrderDetail still being null or a price that Long.valueOf
		// rejects, is logged and the method returns null.
		try {
			// shared is always true, so str2 always carries the link built from item_id.
			boolean shared = true;
			String str1 = "【" + mPreOrderDetail.item_name + "】，现在只要"
					+ PriceFormatter.formatPrice(Long.valueOf(mPreOrderDetail.ju_price));
			String str2 = shared ? "http://deals.example/tg/home.htm?item_id="
					+ mPreOrderDetail.item_id : null;

			String str = "物价涨不涨，跟我没啥关系。它涨的再凶，咱学会省钱之道不就好了嘛。刚在聚划算买了" + str1
					+ "，省下来的钱，就等着进俺滴小金库噜！" + str2;

			// Lengths are counted in UTF-16 units. Besides str1 and str2, the full text has 57
			// fixed characters, the middle form 25 and the last form 8. For example, if str1 and
			// str2 total 120, then 177 and 145 both exceed 140, so the shortest form (128) is
			// used. That last form is never trimmed further, even if it is over 140.
			if (str.length() > 140)
				str = "刚在聚划算买了" + str1 + "，省下来的钱，就等着进俺滴小金库噜！" + str2;
			if (str.length() > 140) {
				str = "刚在聚划算买了" + str1 + "。" + str2;
			}

			// Plain-text ACTION_SEND with a fixed subject and the composed message as the body.
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "好友分享");
			shareIntent.putExtra(Intent.EXTRA_TEXT, str);
			return shareIntent;
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}
		return null;
	}

	/** 更新聚划算定制化actionBar */
	protected void onJuActionBarUpdate(JuActionBar juActionBar) {
		// Right-button clicks go to ShareActionListener, which is given this fragment.
		juActionBar.setRightClickListener(new ShareActionListener(this));
		juActionBar.setTitle("订单详情");
	}

	/***********************
	 *********** 切换到载入模式 *****************
	 *******/
	public void setPageModeLoading() {
		// Only the loading panel is shown. The panels are found through getView(), so a call
		// before onCreateView or after the view is destroyed fails inside the try and is only
		// logged.
		try {
			(getView().findViewById(R.id.ll_page_loading))
					.setVisibility(View.VISIBLE);
			(getView().findViewById(R.id.ll_page_no_data)).setVisibility(8);
			(getView().findViewById(R.id.ll_page_no_network))
					.setVisibility(8);
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}
	}

	/***********************
	 *********** 切换到内容模式 *****************
	 *******/
	public void setPageModeContent() {
		// Content mode hides all three state panels, leaving only the rest of the layout visible.
		try {
			(getView().findViewById(R.id.ll_page_loading)).setVisibility(8);
			(getView().findViewById(R.id.ll_page_no_data)).setVisibility(8);
			(getView().findViewById(R.id.ll_page_no_network))
					.setVisibility(8);
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}
	}

	/***********************
	 *********** 切换到无数据模式 *****************
	 *******/
	public void setPageModeNoData() {
		// Only the no-data panel is visible; 0 is View.VISIBLE and 8 is View.GONE.
		try {
			(getView().findViewById(R.id.ll_page_loading)).setVisibility(8);
			(getView().findViewById(R.id.ll_page_no_data)).setVisibility(0);
			(getView().findViewById(R.id.ll_page_no_network))
					.setVisibility(8);
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}
	}

	/***********************
	 *********** 切换到无网络模式 *****************
	 *******/
	public void setPageModeNoNetwork() {
		// Shows the no-network panel and turns it into a retry button via
		// RetryNetworkClickListener; the listener is replaced on every call.
		try {
			(getView().findViewById(R.id.ll_page_no_network))
					.setVisibility(0);
			(getView().findViewById(R.id.ll_page_no_network))
					.setOnClickListener(new RetryNetworkClickListener(this));
			(getView().findViewById(R.id.ll_page_loading)).setVisibility(8);
			(getView().findViewById(R.id.ll_page_no_data)).setVisibility(8);
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}
	}
}
