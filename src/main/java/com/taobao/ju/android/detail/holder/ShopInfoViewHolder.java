/*
 * Shows up to three shop rating rows. Each row has a title, a numeric score and a high, low or
 * equal badge, and all three rows are taken from ShopInfoViewModel.shopDsrInfoList. getView
 * inflates the container and caches the three rows' views in parallel arrays indexed 0 to 2.
 * fillData hides the container for a null model and otherwise fills one row per list entry.
 * setHighLowView chooses the text, colour and background for each row from the entry's level.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.model.node.SellerNode;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.ShopInfoViewModel;
import com.taobao.ju.android.sdk.utils.NumberUtil;

import java.util.ArrayList;

public class ShopInfoViewHolder extends DetailViewHolder<ShopInfoViewModel> {

    private LinearLayout mContainer;

    private TextView[] mTvSellerTitle;
    private TextView[] mTvSellerScore;
    private TextView[] mTvSellerScoreLevelPicture;
    /**
     * This is assigned from the constructor argument, and setHighLowView reads colour resources
     * through it.
     */
    private Context mContext;

    public ShopInfoViewHolder(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected View getView(Context context) {
        mContainer = (LinearLayout) View.inflate(context, R.layout.jhs_detail_shop_info, null);

        initSellerView();
        return mContainer;
    }

    private void initSellerView() {
        // The three arrays are fixed at three slots each. Index i in each array refers to the same
        // row on screen.
        mTvSellerTitle = new TextView[3];
        mTvSellerTitle[0] = (TextView) mContainer.findViewById(R.id.jhs_tv_sellerTitle0);
        mTvSellerTitle[1] = (TextView) mContainer.findViewById(R.id.jhs_tv_sellerTitle1);
        mTvSellerTitle[2] = (TextView) mContainer.findViewById(R.id.jhs_tv_sellerTitle2);
        mTvSellerScore = new TextView[3];
        mTvSellerScore[0] = (TextView) mContainer.findViewById(R.id.jhs_tv_sellerScore0);
        mTvSellerScore[1] = (TextView) mContainer.findViewById(R.id.jhs_tv_sellerScore1);
        mTvSellerScore[2] = (TextView) mContainer.findViewById(R.id.jhs_tv_sellerScore2);
        mTvSellerScoreLevelPicture = new TextView[3];
        mTvSellerScoreLevelPicture[0] = (TextView) mContainer.findViewById(R.id.jhs_tv_levelPicture0);
        mTvSellerScoreLevelPicture[1] = (TextView) mContainer.findViewById(R.id.jhs_tv_levelPicture1);
        mTvSellerScoreLevelPicture[2] = (TextView) mContainer.findViewById(R.id.jhs_tv_levelPicture2);
    }

    @Override
    protected void fillData(ShopInfoViewModel viewModel) {
        if (viewModel == null) {
            mContainer.setVisibility(View.GONE);
        } else {
            renderTaobaoItem(viewModel);
        }
    }

    private void renderTaobaoItem(final ShopInfoViewModel sellerVO) {
        ArrayList<SellerNode.ShopDsrInfo> list = sellerVO.shopDsrInfoList;

        // A null list leaves all rows as the layout draws them.
        if (null != list) {
            int cnt = list.size();

            // Entries beyond the third are ignored. A list of two fills rows 0 and 1 and leaves
            // row 2 untouched.
            if (cnt > 0) {
                // The label is the entry title followed by ": ", so a title of "Service" shows as
                // "Service: ".
                mTvSellerTitle[0].setText(list.get(0).title + ": ");
                setHighLowView(mTvSellerScore[0], mTvSellerScoreLevelPicture[0],
                        NumberUtil.parseDouble(list.get(0).score), list.get(0).level);
            }

            if (cnt >= 2) {
                mTvSellerTitle[1].setText(list.get(1).title + ": ");
                setHighLowView(mTvSellerScore[1], mTvSellerScoreLevelPicture[1],
                        NumberUtil.parseDouble(list.get(1).score), list.get(1).level);
            }

            if (cnt >= 3) {
                mTvSellerTitle[2].setText(list.get(2).title + ": ");
                setHighLowView(mTvSellerScore[2], mTvSellerScoreLevelPicture[2],
                        NumberUtil.parseDouble(list.get(2).score), list.get(2).level);
            }
        }
    }

    /**
     * Negative levels show the low string in green with the down icon. Positive levels show the
     * high string in the main colour with the up icon. Zero shows the equal string, also in the
     * main colour with the up icon.
     */
    private void setHighLowView(TextView textView, TextView textViewPic,
                                Double number, int level) {
        //高低平  1-高 -1-低 0-平
        int stringId;
        int backgroundId;

        if (level < 0) {
            stringId = R.string.jhs_detail_low;
            textView.setTextColor(Color.parseColor("#32aa3a"));
            backgroundId = R.drawable.jhs_detail_ic_servicelevel_down;
        } else if (level > 0) {
            stringId = R.string.jhs_detail_high;
            textView.setTextColor(mContext.getResources().getColor(R.color.jhs_c_main));
            backgroundId = R.drawable.jhs_detail_ic_servicelevel_up;
        } else {
            stringId = R.string.jhs_detail_equal;
            textView.setTextColor(mContext.getResources().getColor(R.color.jhs_c_main));
            backgroundId = R.drawable.jhs_detail_ic_servicelevel_up;
        }

        // The score is printed with Double's string form, so 4.8 shows as "4.8" and a whole 5
        // shows as "5.0".
        textView.setText("" + number);
        textViewPic.setText(stringId);
        textViewPic.setBackgroundResource(backgroundId);
    }
}
