/*
 * Shows up to three seller DSR rows, each made of a title, a score and a level badge text view.
 * initViews stores the three rows' views in parallel arrays indexed 0 to 2, and bindShopDsr fills
 * row i from list entry i. Entries past the third are ignored, and rows without an entry keep
 * their earlier content. A null model hides the whole layout.
 */
package com.taobao.ju.android.detail.holder;

import com.taobao.ju.android.detail.R;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.sdk.model.node.SellerNode;
import com.taobao.ju.android.detail.vmodel.ShopInfoModel;
import com.taobao.ju.android.sdk.util.NumberUtils;

import java.util.ArrayList;

/**
 * 店铺信息 holder
 */
public class ShopInfoHolder extends BaseViewHolder2<ShopInfoModel> {
	
	/**
	 * Context kept by the constructor; renderDsrItem reads colors through it.
	 */
	private Context context;
	private LinearLayout rootLayout;
	private TextView[] sellerTitleViews;
	private TextView[] sellerScoreViews;
	private TextView[] sellerLevelViews;
	
	public ShopInfoHolder(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected View createView(Context context) {
		rootLayout = (LinearLayout) View.inflate(context, R.layout.jhs_detail_shop_info, null);
		initViews();
		return rootLayout;
	}
	
	private void initViews() {
		// Each array holds exactly three views, one per row id, matching the three count checks in
		// bindShopDsr.
		sellerTitleViews = new TextView[3];
		sellerTitleViews[0] = (TextView) rootLayout.findViewById(R.id.jhs_tv_sellerTitle0);
		sellerTitleViews[1] = (TextView) rootLayout.findViewById(R.id.jhs_tv_sellerTitle1);
		sellerTitleViews[2] = (TextView) rootLayout.findViewById(R.id.jhs_tv_sellerTitle2);
		sellerScoreViews = new TextView[3];
		sellerScoreViews[0] = (TextView) rootLayout.findViewById(R.id.jhs_tv_sellerScore0);
		sellerScoreViews[1] = (TextView) rootLayout.findViewById(R.id.jhs_tv_sellerScore1);
		sellerScoreViews[2] = (TextView) rootLayout.findViewById(R.id.jhs_tv_sellerScore2);
		sellerLevelViews = new TextView[3];
		sellerLevelViews[0] = (TextView) rootLayout.findViewById(R.id.jhs_tv_levelPicture0);
		sellerLevelViews[1] = (TextView) rootLayout.findViewById(R.id.jhs_tv_levelPicture1);
		sellerLevelViews[2] = (TextView) rootLayout.findViewById(R.id.jhs_tv_levelPicture2);
	}
	
	@Override
	protected void bindData(ShopInfoModel data) {
		if (data == null) {
			rootLayout.setVisibility(View.GONE);
		} else {
			bindShopDsr(data);
		}
	}
	
	/**
	 * 绑定店铺DSR信息
	 */
	private void bindShopDsr(ShopInfoModel shopInfoNode) {
		ArrayList<SellerNode.ShopDsrInfo> dsrInfoList = shopInfoNode.shopDsrInfoList;
		// A null list leaves every row unchanged.
		if (dsrInfoList != null) {
			int count = dsrInfoList.size();
			if (count >= 1) {
				// The title gets ": " appended, so "A" shows as "A: ", and the score string is
				// parsed to a Double by NumberUtils.
				sellerTitleViews[0].setText(dsrInfoList.get(0).title + ": ");
				renderDsrItem(sellerScoreViews[0], sellerLevelViews[0], NumberUtils.parseDouble(dsrInfoList.get(0).score), dsrInfoList.get(0).level);
			}
			if (count >= 2) {
				sellerTitleViews[1].setText(dsrInfoList.get(1).title + ": ");
				renderDsrItem(sellerScoreViews[1], sellerLevelViews[1], NumberUtils.parseDouble(dsrInfoList.get(1).score), dsrInfoList.get(1).level);
			}
			if (count >= 3) {
				sellerTitleViews[2].setText(dsrInfoList.get(2).title + ": ");
				renderDsrItem(sellerScoreViews[2], sellerLevelViews[2], NumberUtils.parseDouble(dsrInfoList.get(2).score), dsrInfoList.get(2).level);
			}
		}
	}
	
	private void renderDsrItem(TextView scoreView, TextView levelView, Double score, int level) {
		int value;
		int colorid;
		int iconid;
	    // The level's sign picks the label, color and icon. Below zero gives the low label, a
	    // fixed color and the down icon. Above zero gives the high label and zero the equal label,
	    // both with the jhs_c_main color and the up icon.
	    if (level < 0) {
	    	value = R.string.jhs_detail_low;
	    	colorid = Color.parseColor("#32aa3a");
	    	iconid = R.drawable.jhs_detail_ic_servicelevel_down;
	    } else if (level > 0) {
	    	value = R.string.jhs_detail_high;
	    	colorid = context.getResources().getColor(R.color.jhs_c_main);
	    	iconid = R.drawable.jhs_detail_ic_servicelevel_up;
	    } else {
	    	value = R.string.jhs_detail_equal;
	    	colorid = context.getResources().getColor(R.color.jhs_c_main);
	    	iconid = R.drawable.jhs_detail_ic_servicelevel_up;
	    }
	    scoreView.setTextColor(colorid);
	    // The Double is shown through string concatenation, so 4.8 shows as "4.8" and 5 as "5.0".
	    scoreView.setText("" + score);
	    levelView.setText(value);
	    levelView.setBackgroundResource(iconid);
	}
}
