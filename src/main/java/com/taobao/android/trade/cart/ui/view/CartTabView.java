/*
 * Builds and drives the three-tab header of the cart screen: a tab bar, an activity banner, and
 * overlays for an empty list or an interface error, all looked up inside headView. The constructor
 * and setTabType set the current CartQueryType, redraw the tab underline and post messages to the
 * shared SafeHandler. Each message carries a Boolean in obj: code 614 from sendRefreshMessage,
 * code 901 from sendTabSwitchMessage. setData fills the tab titles and the banner from a
 * CartTabComponent. onClick serves the tabs, the banner image, its close button and the go-home
 * button, and a tab change also frees the CartEngine singleton.
 */
package com.taobao.android.trade.cart.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.trade.cart.CartManager;
import com.taobao.android.trade.cart.R;
import com.taobao.android.trade.cart.ui.CartTabComponent;
import com.taobao.android.trade.cart.uikit.extend.feature.view.TUrlImageView;
import com.taobao.android.trade.cart.utils.CartPreferences;
import com.taobao.android.trade.cart.utils.SafeHandler;
import com.taobao.android.trade.cart.utils.TaoLog;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ActivityComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.AllItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ReduceItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.StockItemComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.ArrayList;

public class CartTabView implements View.OnClickListener {

	/**
	 * Exactly three tabs, built by initTabBar; index 0, 1 and 2 map to QUERYTYPE_ALL,
	 * QUERYTYPE_REDUCE and QUERYTYPE_STOCK in both onClick and updateTabHighlight.
	 */
	private ArrayList<CartTabTextView> tabViews;
	private View headView;
	private Context context;
	private CartQueryType tabType;
	private SafeHandler handler;
	/**
	 * Stays null until setData first runs, which is why the close-button branch of onClick checks
	 * it before hiding.
	 */
	private View activityLayout ;
	/**
	 * Chooses which of the two overlay layouts showSpecialUi makes visible; the other one is
	 * hidden.
	 */
	public static enum TabSpecialUi{
		NO_DATA_LAYOUT,INTERFACE_ERROR_LAYOUT;

		TabSpecialUi() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}
	}
	
	public CartTabView(View headView, SafeHandler handler, Context context, CartQueryType curTabType, boolean needRefresh) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.context = context;
		this.headView = headView;
		this.tabType = curTabType;
		this.handler = handler;

		// Must run before updateTabHighlight, which walks tabViews.
		initTabBar();

		// 设置标签栏高亮
		if (needRefresh) {
			this.sendRefreshMessage(true);
		} else {
			updateTabHighlight();
		}
		
		if (this.tabType == CartQueryType.QUERYTYPE_ALL) {
			sendTabSwitchMessage(true);
		} else {
			sendTabSwitchMessage(false);
		}
	}

	/**
	 * The no-data texts depend on the tab type, so call this only after tabType is set.
	 */
	public void showSpecialUi(TabSpecialUi ui ){
		View noDataView = headView.findViewById(R.id.cart_tab_no_data_layout);
		View interfaceErrorView = headView.findViewById(R.id.cart_tab_interface_error_layout);
	
		if (ui == TabSpecialUi.NO_DATA_LAYOUT){
			noDataView.setVisibility(View.VISIBLE);
			interfaceErrorView.setVisibility(View.GONE);
			ImageView imagView = (ImageView) noDataView.findViewById(R.id.no_data_icon);
			// A configured id of 0 or below falls back to the default drawable: 0 gives
			// tb_icon_public_cart_empty_a.
			int noDataIcon = CartManager.getUIConfig().getNoDataCartIcon();//从配置获取空态icon，如果不配置，默认为tb的灰色空态icon
			imagView.setImageResource(noDataIcon > 0 ? noDataIcon : R.drawable.tb_icon_public_cart_empty_a);
			TextView noDataTips = (TextView) noDataView.findViewById(R.id.cart_no_data_tips);
			TextView noDataSubTips = (TextView) noDataView.findViewById(R.id.cart_no_data_sub_tips);
			Button gotoHomepage = (Button) noDataView.findViewById(R.id.goto_homepage_btn);
			
			// Only the ALL tab offers the go-home button. A tab type outside these three leaves
			// the texts and the button as the last call set them.
			if (tabType==CartQueryType.QUERYTYPE_ALL){
				noDataTips.setText(R.string.cart_no_data_tips);
				noDataSubTips.setText(R.string.cart_no_data_sub_tips);
				gotoHomepage.setVisibility(View.VISIBLE);
				gotoHomepage.setOnClickListener(this);
			} else if (tabType==CartQueryType.QUERYTYPE_REDUCE){
				noDataTips.setText(R.string.cart_tab2_no_data_tips);
				noDataSubTips.setText(R.string.cart_tab2_no_data_sub_tips);
				gotoHomepage.setVisibility(View.GONE);
				gotoHomepage.setOnClickListener(null);
			} else if (tabType==CartQueryType.QUERYTYPE_STOCK){
				noDataTips.setText(R.string.cart_tab3_no_data_tips);
				noDataSubTips.setText( R.string.cart_tab3_no_data_sub_tips);
				gotoHomepage.setVisibility(View.GONE);
				gotoHomepage.setOnClickListener(null);
			}
		}else{
			noDataView.setVisibility(View.GONE);
			interfaceErrorView.setVisibility(View.VISIBLE);
		}
	}
	
	public void hiddenSpecialUi(){
		View noDataView = headView.findViewById(R.id.cart_tab_no_data_layout);
		noDataView.setVisibility(View.GONE);
		
		View interfaceErrorView = headView.findViewById(R.id.cart_tab_interface_error_layout);
		interfaceErrorView.setVisibility(View.GONE);
	}
	
	/**
	 * Unlike the constructor, this always redraws the underline, after the optional full refresh.
	 */
	public void setTabType(CartQueryType curTabType, boolean needRefresh) {
		this.tabType = curTabType;

		if (needRefresh) {
			this.sendRefreshMessage(true);
		}
		updateTabHighlight();

		if (this.tabType == CartQueryType.QUERYTYPE_ALL) {
			sendTabSwitchMessage(true);
		} else {
			sendTabSwitchMessage(false);
		}
	}
	
	public CartQueryType getTabType() {
		return this.tabType;
	}
	
	private void initTabBar() {
		tabViews = new ArrayList<CartTabTextView>();
		LinearLayout tabLayout = (LinearLayout) headView.findViewById(R.id.tab_bar_layout);
		
		// Clears children left by an earlier CartTabView on the same headView, so the bar never
		// holds more than three tabs.
		if (tabLayout.getChildCount() > 0) {
			tabLayout.removeAllViews();
		}
		
		for (int i = 0; i < 3; i++) {
			CartTabTextView textView = new CartTabTextView(context);
			textView.setOnClickListener(this);
			// A width of 0 with weight 1 splits the bar's width equally among the tabs.
			textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
			if(i != 0){
				textView.setIsVerticalLine(true);
			}
			tabLayout.addView(textView);
			tabViews.add(textView);
		}
		
		// The bar is built but left hidden; nothing in this class makes it visible again.
		tabLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View v) {
	    // Fixed view ids are checked first, then the tab views by identity. Each id branch
	    // returns, so it never reaches the tab checks.
	    int viewId = v.getId();
	    if(viewId == R.id.cart_activity_close_btn){
	      // The stored flag makes setData keep the banner hidden while the image URL stays the
	      // same.
	      CartPreferences.getPreferences(context).setIsShowCartActivity(false);
	      if(activityLayout != null){
	        activityLayout.setVisibility(View.GONE);
	      }
	      return;
	    }
	    
	    if (viewId == R.id.goto_homepage_btn){
			CartManager.getCartActionListener().goToHome(context);
			if (CartManager.getEventStatistics() != null){
			    CartManager.getEventStatistics().clickGoToHome(v);
			}
			return ;
	    }
		
	    if (viewId == R.id.cart_activity_iv){
		      // The tag holds the target URL, set by loadActivityImage; an empty or null tag makes
		      // the click do nothing.
		      String activityUrl = (String) v.getTag();
		      if (!TextUtils.isEmpty(activityUrl)) {
		          Bundle b = new Bundle();
		          b.putString("h5_url", activityUrl);
		          CartManager.getCartActionListener().goToH5(context, b);
		        }
		      return;
		}
	    
		// Clicking the tab that is already current does nothing. A switch sends a non-full
		// refresh, then the tab-switch flag (true only for ALL), frees the engine, and moves the
		// underline.
		if (v == tabViews.get(0)) {
			if (tabType != CartQueryType.QUERYTYPE_ALL) {
				tabType = CartQueryType.QUERYTYPE_ALL;
				sendRefreshMessage(false);
				sendTabSwitchMessage(true);
				CartEngine.getInstance().free();
				updateTabHighlight();
			}
		} else if (v == tabViews.get(1)) {
			if (tabType != CartQueryType.QUERYTYPE_REDUCE) {
				tabType = CartQueryType.QUERYTYPE_REDUCE;
				sendRefreshMessage(false);
				sendTabSwitchMessage(false);
				CartEngine.getInstance().free();
				updateTabHighlight();
			}
		} else if (v == tabViews.get(2)) {
			if (tabType != CartQueryType.QUERYTYPE_STOCK) {
				tabType = CartQueryType.QUERYTYPE_STOCK;
				sendRefreshMessage(false);
				sendTabSwitchMessage(false);
				CartEngine.getInstance().free();
				updateTabHighlight();
			}
		}
	}
	
	private void updateTabHighlight() {
		// Maps the type to a tab index; any type other than ALL or REDUCE ends up at 2.
		int targetPos = 2;
		if (tabType == CartQueryType.QUERYTYPE_ALL) {
			targetPos = 0;
		} else if (tabType == CartQueryType.QUERYTYPE_REDUCE) {
			targetPos = 1;
		} else if (tabType == CartQueryType.QUERYTYPE_STOCK) {
			targetPos = 2;
		}

		for (int i = 0; i < tabViews.size(); i++) {
			CartTabTextView tabText = tabViews.get(i);
			if (i == targetPos) {
				tabText.setIsHorizontaline(true);
			} else {
				tabText.setIsHorizontaline(false);
			}
		}
	}
	
	/**
	 * A null component hides the whole header and leaves the banner and titles untouched.
	 */
	public void setData(CartTabComponent ct) {
		if (ct == null) {
			TaoLog.Logd("CartTabView", "in setData(), CartTabComponent ct is null.");
			headView.setVisibility(View.GONE);
			return;
		}

        ActivityComponent activityComponent = ct.getActivityComponent();
        if(activityLayout == null) {
          activityLayout = headView.findViewById(R.id.cart_activity_layout);
        }
        if (activityComponent != null){
            String imageUrl = activityComponent.getPic();
            if (!TextUtils.isEmpty(imageUrl)) {
              String lastImageUrl = CartPreferences.getPreferences(context).getCartActivityImageUrl();
              // The trimmed URL is compared with the stored one. For example, " a.png " against
              // stored "a.png" counts as unchanged, so the close flag decides.
              if (!imageUrl.trim().equals(lastImageUrl)) {
                // A new image URL shows the banner whatever the stored close flag says, and the
                // flag is not reset here.
                activityLayout.setVisibility(View.VISIBLE);
                CartPreferences.getPreferences(context).setCartAcitivityImageUrl(imageUrl.trim());
                headView.findViewById(R.id.cart_activity_close_btn).setOnClickListener(this);
                this.loadActivityImage(imageUrl, activityComponent.getUrl());
              } else {
                // Same image as before: show it only if the user has not closed it, because the
                // close button clears this flag.
                if(CartPreferences.getPreferences(context).getIsShowCartActivity()) {//未被关闭过，就显示
                  this.loadActivityImage(imageUrl, activityComponent.getUrl());
                  headView.findViewById(R.id.cart_activity_close_btn).setOnClickListener(this);
                  activityLayout.setVisibility(View.VISIBLE);
                } else {
                  activityLayout.setVisibility(View.GONE);
                }
              }
            }else{
                activityLayout.setVisibility(View.GONE);
            }
          } else {
            activityLayout.setVisibility(View.GONE);
          }
		
		ReduceItemComponent tabc2 = ct.getReduceItemComponent();
		StockItemComponent tabc3 = ct.getStockItemComponent();
		AllItemComponent tabc1 = ct.getAllItemComponent();

		// A null sub-component keeps the title the tab already had.
		if (tabc1 != null)
			tabViews.get(0).setText(tabc1.getTitle());

		if (tabc2 != null)
			tabViews.get(1).setText(tabc2.getTitle());

		if (tabc3 != null)
			tabViews.get(2).setText(tabc3.getTitle());

	}
	
	  /**
	   * The untrimmed imageUrl is loaded, while setData stores the trimmed form. The tag carries
	   * the click target URL for onClick.
	   */
	  private void loadActivityImage(String imageUrl, String activityUrl) {
	        TUrlImageView mActivityIv = (TUrlImageView)headView.findViewById(R.id.cart_activity_iv);
	        mActivityIv.setImageUrl(imageUrl);
	        mActivityIv.setFocusable(true);
	        mActivityIv.setClickable(true);
	        mActivityIv.setOnClickListener(this);
	        mActivityIv.setTag(activityUrl);
	  }
	

	private void sendRefreshMessage(boolean isRefreshAll) {
		Message message = new Message();
		// Posts code 614; the handler receives the flag as a boxed Boolean in obj.
		message.what = 614;
		message.obj = isRefreshAll;
		handler.sendMessage(message);
	}

	private void sendTabSwitchMessage(boolean isAll) {
		Message message = new Message();
		// Posts code 901 with the same kind of Boolean obj.
		message.what = 901;
		message.obj = isAll;
		handler.sendMessage(message);
	}

	public View getHeadView() {
		return this.headView;
	}
	
}
