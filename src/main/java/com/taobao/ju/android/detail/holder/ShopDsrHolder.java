/*
 * Shows up to three seller service ratings. createRootView inflates the shop-info layout, and
 * hasTrackData caches three parallel rows of title, score and level views. bindData hides the root
 * for a null model; otherwise bindShopDsr fills row i from entry i of shopDsrInfoList, and
 * renderDsrItem picks the score color, level text and badge drawable from the sign of the entry's
 * level.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.model.node.SellerNode;
import com.taobao.ju.android.detail.vmodel.ShopDsrViewModel;
import com.taobao.ju.android.sdk.util.ParseUtil;

import java.util.ArrayList;

/**
 * 卖家服务评价，DSR
 */
public class ShopDsrHolder extends DetailViewHolder<ShopDsrViewModel> {

    private LinearLayout rootLayout;

    private TextView[] sellerTitleViews;

    private TextView[] sellerScoreViews;

    private TextView[] levelPictureViews;

    /**
     * Kept from the constructor for the resource lookups in renderDsrItem.
     */
    private Context context3;

    public ShopDsrHolder(Context context) {
        super(context);
        context3 = context;
    }

    @Override
    protected View createRootView(Context context) {
        rootLayout = (LinearLayout) View.inflate(context, R.layout.jhs_detail_shop_info, null);
        hasTrackData();
        return rootLayout;
    }

    private void hasTrackData(){
        // Index i of the three arrays forms one row, so all three must hold as many views as
        // bindShopDsr fills, which is at most three.
        sellerTitleViews = new TextView[3];
        sellerTitleViews[0] = (TextView) rootLayout.findViewById(R.id.jhs_tv_sellerTitle0);
        sellerTitleViews[1] = (TextView) rootLayout.findViewById(R.id.jhs_tv_sellerTitle1);
        sellerTitleViews[2] = (TextView) rootLayout.findViewById(R.id.jhs_tv_sellerTitle2);

        sellerScoreViews = new TextView[3];
        sellerScoreViews[0] = (TextView) rootLayout.findViewById(R.id.jhs_tv_sellerScore0);
        sellerScoreViews[1] = (TextView) rootLayout.findViewById(R.id.jhs_tv_sellerScore1);
        sellerScoreViews[2] = (TextView) rootLayout.findViewById(R.id.jhs_tv_sellerScore2);

        levelPictureViews = new TextView[3];
        levelPictureViews[0] = (TextView) rootLayout.findViewById(R.id.jhs_tv_levelPicture0);
        levelPictureViews[1] = (TextView) rootLayout.findViewById(R.id.jhs_tv_levelPicture1);
        levelPictureViews[2] = (TextView) rootLayout.findViewById(R.id.jhs_tv_levelPicture2);
    }


    @Override
    protected void bindData(ShopDsrViewModel data) {
        if( data == null ) {
            rootLayout.setVisibility(View.GONE);
        }
        else {
            bindShopDsr(data);
        }
    }

    private void bindShopDsr( ShopDsrViewModel data) {
        ArrayList<SellerNode.DsrInfo> shopDsrInfoList = data.shopDsrInfoList;
        // A null list leaves the rows as inflated; entries past the third are ignored.
        if( shopDsrInfoList != null ) {
            int count = shopDsrInfoList.size();
            if (count > 0) {
                // Titles get a ": " suffix, so "Description" shows as "Description: ".
                sellerTitleViews[0].setText(shopDsrInfoList.get(0).title + ": ");

                // The score string is parsed with ParseUtil.parseDouble; the level is passed on
                // unchanged.
                renderDsrItem(sellerScoreViews[0], levelPictureViews[0], ParseUtil.parseDouble(shopDsrInfoList.get(0).score), shopDsrInfoList.get(0).level);
            }

            if (count >= 2) {
                sellerTitleViews[1].setText(shopDsrInfoList.get(1).title + ": ");

                renderDsrItem(sellerScoreViews[1], levelPictureViews[1], ParseUtil.parseDouble(shopDsrInfoList.get(1).score), shopDsrInfoList.get(1).level);
            }

            if (count >= 3) {
                sellerTitleViews[2].setText(shopDsrInfoList.get(2).title + ": ");

                renderDsrItem(sellerScoreViews[2], levelPictureViews[2], ParseUtil.parseDouble(shopDsrInfoList.get(2).score), shopDsrInfoList.get(2).level);
            }
        }
    }


    private void renderDsrItem(TextView text0, TextView text1, Double score, int level) {
        int leveltype  = 0;
        int bgType = 0;

        // Only the sign of level matters. Negative uses the low text, a fixed color and the down
        // drawable. Zero and positive share the main color and the up drawable and differ only in
        // text.
        if (level < 0) {
            leveltype = R.string.jhs_detail_low;
            text0.setTextColor(Color.parseColor("#32aa3a"));
            bgType = R.drawable.jhs_detail_ic_servicelevel_down;
        } else if (level > 0) {
            leveltype = R.string.jhs_detail_high;
            text0.setTextColor(context3.getResources().getColor(R.color.jhs_c_main));
            bgType = R.drawable.jhs_detail_ic_servicelevel_up;
        } else {
            leveltype = R.string.jhs_detail_equal;
            text0.setTextColor(context3.getResources().getColor(R.color.jhs_c_main));
            bgType = R.drawable.jhs_detail_ic_servicelevel_up;
        }

        // String concatenation formats the Double, so 4.8 shows as "4.8" and 5.0 as "5.0".
        text0.setText("" + score);
        text1.setText(leveltype);
        text1.setBackgroundResource(bgType);
    }

}
