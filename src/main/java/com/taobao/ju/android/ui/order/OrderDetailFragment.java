/*
 * Shows one order's details and the actions allowed on it. Once the activity exists, the host is
 * cast to OrderDetailFragmentSupport, which supplies the order id. If the network is up, the order
 * is fetched asynchronously and its result fills the views. Depending on the order's status, the
 * fill step also starts a payment countdown, wires the right action button and, for sent or
 * finished orders, fetches logistics entries into a list. Loading, no-data and no-network overlays
 * are switched through the PageStateSupport methods, and the no-network overlay retries the fetch
 * when tapped. The action bar's share button builds a text intent from the loaded order, and the
 * countdown is cancelled when the view is destroyed.
 */
package com.taobao.ju.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.akita.util.AndroidUtil;
import com.alibaba.akita.util.Log;
import com.alibaba.akita.widget.RemoteImageView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.android.ui.common.PageStateSupport;
import com.taobao.ju.android.utils.PriceFormatter;
import com.taobao.ju.android.utils.time.PayLeftTimeCounter;
import com.taobao.jusdk.log.JuLog;
import com.taobao.jusdk.model.JuOrderDetailMO;
import com.taobao.jusdk.model.JuOrderMO;
import com.taobao.jusdk.model.order.Order;

import java.util.List;

/**
 * Needs a host activity that implements OrderDetailFragmentSupport, because onActivityCreated
 * casts to it without checking.
 */
public class OrderDetailFragment extends JuFragment implements PageStateSupport{
	TextView tv_order_title;
	TextView tv_order_desc;
	TextView tv_order_price;
	TextView tv_order_quantity;
	TextView tv_order_sku;
	TextView tv_buyer_name;
	TextView tv_buyer_tel;
	TextView tv_buyer_address;
	TextView tv_wlbh_value;
	TextView tv_wlgs_value;
	TextView tv_ydhm_value;
	TextView tv_order_status;
	ImageView iv_order_status;

	LinearLayout ll_logistic_detail;
	/**物流信息*/
	RelativeLayout rl_logistic_info;
	LinearLayout ll_seller_info;
	/**卖家Name value*/
	TextView tv_seller_name_value;
	/**卖家 phone value*/
	TextView tv_seller_phone_value;
	/**按钮，去付款，继续拼团*/
	Button bt_order_action_right;
	/**按钮容器*/
	RelativeLayout rl_order_action;
	/**付款倒计时*/
	TextView tv_pay_left_time;

	/**
	 * Null until a fetch succeeds. The share intent and the action listener both read it, so
	 * before that they run against null.
	 */
	JuOrderMO mJuOrderMO;
	/**
	 * Detail block taken from mJuOrderMO. Every render step and the action listener read it.
	 */
	JuOrderDetailMO mJuOrderDetailMO;
	RemoteImageView riv_order_img;
	/**
	 * Created only for orders waiting for payment. onDestroyView cancels it so it stops writing
	 * into tv_pay_left_time after the view is gone.
	 */
	PayLeftTimeCounter payLeftTimeCounter;

	/**
	 * Set in onActivityCreated. asyncGetOrderDeatailAndRender reads the order id from it, so it
	 * must be set before any fetch starts.
	 */
	OrderDetailFragmentSupport orderDetailFragmentSupport;
	public OrderDetailFragment() {
		Log.v("fragment", "fragment");
	}
	Order orderFromTop;
	private static final String TAG = "OrderDetailFragment";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View content_view = inflater.inflate(R.layout.frag_order_detail, null);
		riv_order_img = (RemoteImageView) content_view.findViewById(R.id.riv_order_img);
		tv_order_title = (TextView) content_view.findViewById(R.id.tv_order_title);
		tv_order_desc = (TextView) content_view.findViewById(R.id.tv_order_desc);
		tv_order_price = (TextView) content_view.findViewById(R.id.tv_order_price);
		tv_order_quantity = (TextView) content_view.findViewById(R.id.tv_order_quantity);
		tv_order_sku = (TextView) content_view.findViewById(R.id.tv_order_sku);

		tv_buyer_name = (TextView) content_view.findViewById(R.id.tv_buyer_name);
		tv_buyer_tel = (TextView) content_view.findViewById(R.id.tv_buyer_tel);
		tv_buyer_address = (TextView) content_view.findViewById(R.id.tv_buyer_address);
		tv_wlbh_value = (TextView) content_view.findViewById(R.id.tv_wlbh_value);
		tv_wlgs_value = (TextView) content_view.findViewById(R.id.tv_wlgs_value);
		tv_ydhm_value = (TextView) content_view.findViewById(R.id.tv_ydhm_value);
		tv_order_status = (TextView) content_view.findViewById(R.id.tv_order_status);
		iv_order_status = (ImageView) content_view.findViewById(R.id.iv_order_status);
		// 物流信息只在发货中显示
		ll_logistic_detail = (LinearLayout) content_view.findViewById(R.id.ll_logistic_detail);
		rl_logistic_info = (RelativeLayout) content_view.findViewById(R.id.rl_logistic_info);
		// 卖家联系信息，在物流详情之下，已发货，交易成功之后显示
		ll_seller_info = (LinearLayout) content_view.findViewById(R.id.ll_seller_info);
		tv_seller_name_value = (TextView) content_view.findViewById(R.id.tv_seller_name_value);
		tv_seller_phone_value = (TextView) content_view.findViewById(R.id.tv_seller_phone_value);

		bt_order_action_right = (Button) content_view.findViewById(R.id.bt_order_action_right);
		rl_order_action = (RelativeLayout) content_view.findViewById(R.id.rl_order_action);
		tv_pay_left_time = (TextView) content_view.findViewById(R.id.tv_pay_left_time);
		return content_view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Throws ClassCastException if the host does not implement the interface. It has to run
		// before the fetch below, whose background step calls getBizOrderId on it.
		orderDetailFragmentSupport = (OrderDetailFragmentSupport)getJuActivity();
		// todo 校验数据是否有效
		getActivity().findViewById(R.id.rl_order_summary).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// When offline, only the no-network overlay is shown; tapping it calls
		// asyncGetOrderDeatailAndRender later.
		if(!AndroidUtil.networkStatusOK(getJuActivity())){
			setPageModeNoNetwork();
		}else {
			asyncGetOrderDeatailAndRender();
		}
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		//页面销毁的时候取消支付过期计时
		if(payLeftTimeCounter != null){
			payLeftTimeCounter.cancel();
		}
	}


	/**
	 * Shows the loading overlay, then requests the order detail by the host's bizOrderId. On
	 * success it renders; on failure it either shows no-network or closes the activity.
	 */
	final void asyncGetOrderDeatailAndRender(){
		new AbsAsyncTask<JuOrderMO>() {
			@Override
			protected void onPreExecute(){
				setPageModeLoading();
			}
			
			@Override
			protected JuOrderMO doInBackground() throws Exception{
				String bizOrderId = orderDetailFragmentSupport.getBizOrderId();
				MtopJuOrderGetOrderDetailRequest mtopJuOrderGetOrderDetailRequest = new MtopJuOrderGetOrderDetailRequest();
				mtopJuOrderGetOrderDetailRequest.setBizOrderId(bizOrderId);
				return MtopManager.getOrderDetail(mtopJuOrderGetOrderDetailRequest);
			}

			@Override
			protected void onPostExecute(JuOrderMO juOrderMO,
					Exception exception) {
				// Success needs both no exception and a non-null result. A null result with no
				// exception falls to the else branch and finishes the activity.
				if (exception == null && juOrderMO != null) {
					setPageModeContent();
					mJuOrderMO = juOrderMO;
					if(mJuOrderMO != null){
						mJuOrderDetailMO = mJuOrderMO.getOrderDetailInfo();
					}
					// With no detail block, the content mode is already set, so the page shows the
					// empty layout and nothing is rendered.
					if (mJuOrderDetailMO == null) {
						return;
					}
					// 渲染数据
					riv_order_img.setImageUrl(mJuOrderDetailMO.picUrl);
					tv_order_title.setText(mJuOrderDetailMO.auctionTitle);
					tv_order_desc.setText(mJuOrderDetailMO.auctionSKU);
					tv_order_price.setText(PriceFormatter.format(mJuOrderDetailMO.auctionPrice));
					tv_order_quantity.setText("" + mJuOrderDetailMO.buyAmount);
					// The order's own status text is the default. Below it is replaced by
					// statusInfo.text whenever statusInfo is present.
					tv_order_status.setText(mJuOrderMO.getStatusViewText());

					getJuActivity().getActionBar().setTitle("订单详情");
					if(mJuOrderDetailMO.statusInfo != null){
						tv_order_status.setText(mJuOrderDetailMO.statusInfo.text);
					}
					if(mJuOrderDetailMO != null){
						if(mJuOrderDetailMO.statusInfo != null){
							// Maps the server-supplied pic_style name to a drawable in this
							// package. getIdentifier returns 0 when no drawable has that name.
							int imgId = getResources().getIdentifier(mJuOrderDetailMO.statusInfo.pic_style, "drawable", getJuActivity().getPackageName());
							iv_order_status.setImageResource(imgId);
						}
						if(mJuOrderDetailMO.orderInfo != null){
							tv_order_sku.setText(mJuOrderDetailMO.orderInfo.option);
						}

						// 按钮 左边
						String actionName = mJuOrderDetailMO.getLeforiAction();
						int leftbtnColorId = -1;
						if(!StringUtil.isEmpty(actionName)){
							leftbtnColorId = getResources().getIdentifier("order_btn_"+actionName+"_color", "color", getJuActivity().getPackageName());
							tv_pay_left_time.setVisibility(View.VISIBLE);
							tv_pay_left_time.setGravity(Gravity.LEFT);
							if(leftbtnColorId != 0){
								tv_pay_left_time.setTextColor(getResources().getColor(leftbtnColorId));
							}
						}else {
							tv_pay_left_time.setVisibility(View.GONE);
						}

						//开始支付倒计时，
						if(juOrderMO.getStatus() == JuOrderMO.JuOrderStatusType.TRADE_NO_CREATE_PAY && mJuOrderDetailMO.statusInfo != null){
							payLeftTimeCounter = new PayLeftTimeCounter(mJuOrderDetailMO.statusInfo.started_at, mJuOrderDetailMO.statusInfo.cancel_expired_at, tv_pay_left_time, R.drawable.icon_clock,R.string.order_pay_left_time);
							payLeftTimeCounter.setTextColor(getResources().getColor(R.color.order_relative_list_price));
							payLeftTimeCounter.setEmptyText(R.string.order_time_expired);
							payLeftTimeCounter.start();
						}

						//动作按钮 右边
						String actionName2 = mJuOrderDetailMO.getBtnCaption();
						int rightbtnColorId = -1;
						if(!StringUtil.isEmpty(actionName2)){
							rightbtnColorId = getResources().getIdentifier("order_btn_"+actionName2+"_color", "drawable", getJuActivity().getPackageName());
							bt_order_action_right.setText(actionName2);
							bt_order_action_right.setOnClickListener(actionListener);
							if(rightbtnColorId != -1){
								bt_order_action_right.setBackgroundResource(rightbtnColorId);
							}
						}
						// Only TRADE_BUYER_PAYED_PARTIAL makes the action container visible here;
						// for other statuses it keeps the visibility set in the layout.
						if(juOrderMO.getStatus() == JuOrderMO.JuOrderStatusType.TRADE_BUYER_PAYED_PARTIAL){
							rl_order_action.setVisibility(View.VISIBLE);
						}
						//收货人信息
						if(mJuOrderDetailMO.addresses!= null){
							
							// Null address parts become empty strings. For example, province "A",
							// city "B", district null and address "C" give "A B " plus "C", that
							// is "A B C".
							String name = (mJuOrderDetailMO.addresses.name)==null? "":(mJuOrderDetailMO.addresses.name);
							String phone = mJuOrderDetailMO.addresses.phone_mobile==null? "":mJuOrderDetailMO.addresses.phone_mobile;
							String address = (mJuOrderDetailMO.addresses.province==null? "": (mJuOrderDetailMO.addresses.province+" "))+
							(mJuOrderDetailMO.addresses.city==null? "":mJuOrderDetailMO.addresses.city)+" "+
							(mJuOrderDetailMO.addresses.district==null? "": ((mJuOrderDetailMO.addresses.district==null? "": mJuOrderDetailMO.addresses.district)+" "));
							String addressDetail = mJuOrderDetailMO.addresses.address==null? "":mJuOrderDetailMO.addresses.address;
							String fullAddress = address + addressDetail;
							// Name and mobile are shown on two lines in one view; the joined
							// address goes into tv_buyer_tel.
							tv_buyer_name.setText(name+"\n"+phone);
							tv_buyer_tel.setText(fullAddress);
						}

						// 固定信息
						if(mJuOrderDetailMO.guestInfo != null){
							//设置卖家联系信息
							if(mJuOrderDetailMO.guestInfo.sellerMobile != null){
								// Seller contact, logistics and the seller block are all handled
								// only when guestInfo has a non-null sellerMobile.
								tv_seller_name_value.setText(mJuOrderDetailMO.guestInfo.seller);
								tv_seller_phone_value.setText(mJuOrderDetailMO.guestInfo.sellerMobile);

								//展开物流信息和卖家信息
								//发货中 交易成功 的时候展开卖家信息和物流信息
								if(mJuOrderDetailMO.statusInfo != null){
									// Only the statuses "SENT" and "FINISHED" reveal the logistics
									// section. They also fetch its entries using statusInfo's
									// company_id and post_id.
									if(StringUtil.equal(mJuOrderDetailMO.statusInfo.status, "SENT")
											|| StringUtil.equal(mJuOrderDetailMO.statusInfo.status, "FINISHED")
											){
										ll_logistic_detail.setVisibility(View.VISIBLE);
										asyncGetLogistics(mJuOrderDetailMO.statusInfo.company_id, mJuOrderDetailMO.statusInfo.post_id);
									}
								}

								// The seller block opens only when the detail reports buyer guest
								// questions.
								if(mJuOrderDetailMO.isHasBuyerGuresetQuestions()){
									ll_seller_info.setVisibility(View.VISIBLE);
								}
							}
						}


					}
				}else{
					// A network-unavailable error keeps the page and offers a retry. Any other
					// failure, including a null result, finishes the activity.
					if(exception instanceof NetworkNotAvailableException){
						setPageModeNoNetwork();
					}else {
						//页面出异常了，退出当前订单详情页
						getActivity().finish();
					}

				}

			}
		}.fire(getJuActivity());
	}
	
	/**
	 * post_code is sent as the logistics company number and post_id as the mail number. On
	 * success, one row per entry is added to ll_logistic_detail_item.
	 */
	final void asyncGetLogistics(String post_code, String post_id){
		new AbsAsyncTask<List<LogisticsDetailMO>>() {
			
			@Override
			protected List<LogisticsDetailMO> doInBackground() throws Exception {
				MtopJuLogisticsGetLogisticsRequest request = new MtopJuLogisticsGetLogisticsRequest();
				request.logisticsCompanyNo = post_code;
				request.mailNo = post_id;
				return MtopManager.getLogistics(request);
			}
			
			@Override
			protected void onPostExecute(List<LogisticsDetailMO> result, Exception e) {
				// A non-empty list is required; an error or an empty list goes to the else branch.
				if(e == null && result != null && result.size() > 0){
					//获取物流信息成功"
					List<LogisticsDetailMO> list = result;
					// The container is found through the activity and cleared first, so a repeated
					// fetch replaces the rows instead of adding duplicates.
					LinearLayout ll_logistic_detail_item = (LinearLayout) getActivity().findViewById(R.id.ll_logistic_detail_item);
					ll_logistic_detail_item.removeAllViews();

					for (LogisticsDetailMO detailMO : list) {
						//填充物流信息
						LinearLayout logisticItem = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_logistic, null);
						TextView tv_status_time =(TextView) logisticItem.findViewById(R.id.tv_status_time);
						tv_status_time.setText(TimeUtil.formatToDisplayDate(detailMO.getLogisticsTime()));
						TextView tv_status_info = (TextView) logisticItem.findViewById(R.id.tv_status_info);
						tv_status_info.setText(detailMO.getLogisticsDetail());
						ll_logistic_detail_item.addView(logisticItem);

					}

				}else {
					//获取物流信息异常"
					JuToast.makeText(getJuActivity(), R.string.order_get_logistic_detail_fail, Toast.LENGTH_SHORT);

				}
			}
		}.fire(getJuActivity());
	}

	@Override
	protected void onJuActionBarUpdate(JuActionBar itsActionBar){
		// The back button closes the whole host activity, not just this fragment.
		itsActionBar.setOnBackClickListener(new OnClickListener() {
			public void onClick(View v){
				getActivity().finish();
			}
		});
		itsActionBar.setTitle("订单详情");
		// The share intent is built on every click from whatever order data is loaded at that
		// moment. A null result, such as before the first load, starts nothing.
		itsActionBar.setRightButton(R.drawable.icon_share, "分享", new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent shareIntent = buildOrderShareIntent();
				if(shareIntent != null){
					startActivity(shareIntent);
				}
			}
		});
		itsActionBar.setBackgroundColor(getResources().getColor(R.color.bg_body));
	}

	/**
	 * 创建分享的地址
	 */
	final Intent buildOrderShareIntent(){
		try {
			String shareItemDesc = null;
			String shareItemUrl = null;
			// With item info, the text includes the original price and uses the item's URL,
			// falling back to an id-based URL when that URL is null. Without item info, the URL is
			// built from auctionId.
			if(mJuOrderMO.getItemMO() != null){
				shareItemDesc = "【"+mJuOrderDetailMO.auctionTitle+"】原价"+PriceFormatter.format(mJuOrderMO.getItemMO().originalPrice)+
						"，现在只要"+PriceFormatter.format(mJuOrderDetailMO.auctionPrice);
				shareItemUrl = mJuOrderMO.getItemMO().itemUrl;

				if (shareItemUrl == null) {
					shareItemUrl = "http://ju.taobao.com/tg/home.htm?item_id="+mJuOrderMO.getItemMO().itemId;
				}
			}else {
				shareItemDesc = "【"+mJuOrderDetailMO.auctionTitle+"】现在只要"+PriceFormatter.format(mJuOrderDetailMO.auctionPrice);
				shareItemUrl = "http://ju.taobao.com/tg/home.htm?item_id="+mJuOrderDetailMO.auctionId;
			}

			// The text is kept to 140 characters by trying three forms from longest to shortest.
			// The third form is used whatever its length.
			String defaultStr = "物价涨不涨，跟我没啥关系。它涨的再凶，咱学会省钱之道不就好了嘛。刚在聚划算买了"+shareItemDesc+"，省下来的钱，就等着进俺滴小金库喔！" + shareItemUrl;
			if (defaultStr.length()>140) {
				defaultStr = "刚在聚划算买了"+shareItemDesc+"，省下来的钱，就等着进俺滴小金库喔！"+shareItemUrl;;
			}
			if (defaultStr.length()>140) {
				defaultStr = "刚在聚划算买了"+shareItemDesc+"。"+shareItemUrl;;
			}
			// A plain-text ACTION_SEND with a fixed subject, so the user picks the receiving app.
			Intent shareInetnt = new Intent(Intent.ACTION_SEND);
			shareInetnt.setType("text/plain");
			shareInetnt.putExtra(Intent.EXTRA_SUBJECT, "好友分享");
			shareInetnt.putExtra(Intent.EXTRA_TEXT, defaultStr);
			return shareInetnt;
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}
		return null;
	}

	@Override
	public void setPageModeLoading() {
		// Each page-mode method sets the three overlays together. Exceptions, such as getView()
		// being null after the view is destroyed, are logged rather than thrown.
		try {
			getView().findViewById(R.id.ll_page_loading).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.ll_page_no_data).setVisibility(View.GONE);
			getView().findViewById(R.id.ll_page_no_network).setVisibility(View.GONE);
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}

	}

	@Override
	public void setPageModeContent() {
		try {
			getView().findViewById(R.id.ll_page_loading).setVisibility(View.GONE);
			getView().findViewById(R.id.ll_page_no_data).setVisibility(View.GONE);
			getView().findViewById(R.id.ll_page_no_network).setVisibility(View.GONE);
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}
	}

	@Override
	public void setPageModeNoData() {
		try {
			getView().findViewById(R.id.ll_page_loading).setVisibility(View.GONE);
			getView().findViewById(R.id.ll_page_no_data).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.ll_page_no_network).setVisibility(View.GONE);
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}
	}

	@Override
	public void setPageModeNoNetwork() {
		try {
			getView().findViewById(R.id.ll_page_no_network).setVisibility(View.VISIBLE);
			// The no-network overlay doubles as a retry button that re-runs the whole detail
			// fetch.
			getView().findViewById(R.id.ll_page_no_network).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					asyncGetOrderDeatailAndRender();
				}
			});
			getView().findViewById(R.id.ll_page_loading).setVisibility(View.GONE);
			getView().findViewById(R.id.ll_page_no_data).setVisibility(View.GONE);
		} catch (Exception e) {
			JuLog.error(TAG, e.toString(), e);
		}
	}



	/**
	 * Dispatches on the detail's right action. Pay sets the tpaokeurl and goes to the cashier. The
	 * logistics action shows its action name in a toast. Delete, cancel and confirm-receipt open a
	 * dialog whose positive slot carries the cancel label and whose negative slot carries the
	 * confirm label.
	 */
	View.OnClickListener actionListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String actionType = mJuOrderDetailMO.getRightAction();
			if (StringUtil.equal(actionType, JuOrderMO.JuOrderStatusType.ACTION_NAME_PAY)) {
				//执行去支付逻辑
				setTpaokeurl(mJuOrderMO.getTpaokeUrl());
				toCashierPay();
			}else if (StringUtil.equal(actionType, JuOrderMO.JuOrderStatusType.ACTION_NAME_COMFRIM_CLEARING)) {
			}else if (StringUtil.equal(actionType, JuOrderMO.JuOrderStatusType.ACTION_NAME_VIEW_LOGISTICS)) {
				//查看物流
				Toast.makeText(getActivity(), JuOrderMO.JuOrderStatusType.ACTION_NAME_VIEW_LOGISTICS, Toast.LENGTH_LONG).show();

			}else if (StringUtil.equal(actionType, JuOrderMO.JuOrderStatusType.ACTION_NAME_DELETE)) {
				BasicDialog.Builder builder = new BasicDialog.Builder(getJuActivity());
				builder.setTitle(getJuActivity().getString(R.string.ju_tip)
				).setMessage("删除订单以后，相关信息将会被保留72小时，之后将被删除无法找回").setPositiveButton(R.string.ju_dialog_btn_cancel, new BasicDialog.OnClickListener(){
					@Override
					public void onClick(BasicDialog dialog, int which) {
						dialog.dismiss();
					}
				}).setNegativeButton(R.string.ju_dialog_btn_confirm, new BasicDialog.OnClickListener(){
					@Override
					public void onClick(BasicDialog dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
			}else if (StringUtil.equal(actionType, JuOrderMO.JuOrderStatusType.ACTION_NAME_CANCLE)) {
				//取消逻辑
				BasicDialog.Builder builder = new BasicDialog.Builder(getJuActivity());
				builder.setTitle(getJuActivity().getString(R.string.ju_tip)
				).setMessage("取消订单后，该商品将被释放给其他买家参团，确认取消？").setPositiveButton(R.string.ju_dialog_btn_cancel, new BasicDialog.OnClickListener(){
					@Override
					public void onClick(BasicDialog dialog, int which) {
						dialog.dismiss();
					}
				}).setNegativeButton(R.string.ju_dialog_btn_confirm, new BasicDialog.OnClickListener(){
					@Override
					public void onClick(BasicDialog dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
			}else if (StringUtil.equal(actionType, JuOrderMO.JuOrderStatusType.ACTION_NAME_BUY_AGAIN)) {
				//再次参团
				//去活动详情
				JUApiLauncher.goDetailsPage(getJuActivity(), mJuOrderDetailMO.auctionId,null,null, null,1, mJuOrderDetailMO.auctionUrl);
			}else if(StringUtil.equal(actionType, JuOrderMO.JuOrderStatusType.ACTION_NAME_SEE_OTHER_ITEMS)){
				//继续拼团
				//去主聚页
				Bundle bundle = new Bundle();
				// See-other-items switches the host to the home tab with HOME_INDEX_TYPE 1, then
				// closes this activity.
				bundle.putInt(JuHomeFragment.HOME_INDEX_TYPE, 1);
				getJuActivity().switchToTab(JuTabInfo.HOME_TAB_INDEX, bundle);
				getActivity().finish();
			}else if (StringUtil.equal(actionType, JuOrderMO.JuOrderStatusType.ACTION_NAME_CONFIRM_RECEIPT_GOODS)) {
				//确认收货逻辑，弹出确认对话框
				BasicDialog.Builder builder = new BasicDialog.Builder(getJuActivity());

				builder.setTitle(getJuActivity().getString(R.string.ju_tip)
				).setMessage("确认收货吗？").setPositiveButton(R.string.ju_dialog_btn_cancel, new BasicDialog.OnClickListener(){
					@Override
					public void onClick(BasicDialog dialog, int which) {
						dialog.dismiss();
					}
				}).setNegativeButton(R.string.ju_dialog_btn_confirm, new BasicDialog.OnClickListener(){
					@Override
					public void onClick(BasicDialog dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();

			}
		}
	};

	/**
	 * Contract the host activity must fulfil. getBizOrderId is what the detail request sends.
	 */
	public interface OrderDetailFragmentSupport {
	    public JuOrderMO getJuOrderMO();
	    public String getBizOrderId();
	}

}
