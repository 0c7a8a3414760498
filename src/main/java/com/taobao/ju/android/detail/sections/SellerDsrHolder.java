/*
 * Shows up to three shop rating rows, each made of a title, a numeric score and a level badge.
 * createView inflates the layout, and initViews caches three views of each kind by index. bindData
 * hides the whole section for a null model; otherwise it fills row i from entry i of
 * shopDsrInfoList. bindDsrItem turns the sign of each entry's level into a badge string, a badge
 * background and a score color.
 */
package com.taobao.ju.android.detail.sections;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.sdk.model.node.SellerNode;
import com.taobao.ju.android.detail.vmodel.SellerDsrModel;
import com.taobao.ju.android.sdk.utils.NumberUtil;

import java.util.ArrayList;

public class SellerDsrHolder extends BaseViewHolder2<SellerDsrModel> {

    /**
     * Parallel arrays of length 3: index i in each array belongs to the same on-screen rating row.
     */
    private TextView[] sellerTitleViews, sellerScoreViews, levelPictureViews;
    private LinearLayout rootLayout;
    /**
     * Kept so bindDsrItem can read color resources.
     */
    private Context context;

    public SellerDsrHolder(Context context) {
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
    protected void bindData(SellerDsrModel sellerModel) {

        if (sellerModel == null) {
            rootLayout.setVisibility(View.GONE);
        } else {
            bindSellerDsr(sellerModel);
        }
    }


    private void bindSellerDsr(SellerDsrModel sellerDsr) {
        ArrayList<SellerNode.Dsr> sellerDsrs = sellerDsr.shopDsrInfoList;
        // A null list leaves every row untouched. A list with more than three entries shows only
        // the first three; with fewer, the remaining rows keep whatever the layout holds.
        if (sellerDsrs != null) {
            int count = sellerDsrs.size();
            if (count > 0) {

                // The title gets a colon and a space appended, so a title "X" shows as "X: ".
                sellerTitleViews[0].setText(sellerDsrs.get(0).title + ": ");
                // The score string goes through NumberUtil.parseDouble and is boxed; the Double's
                // string form is what appears on screen.
                bindDsrItem(sellerScoreViews[0], levelPictureViews[0], Double.valueOf(NumberUtil.parseDouble(sellerDsrs.get(0).score)), sellerDsrs.get(0).level);
            }

            if (count >= 2) {
                sellerTitleViews[1].setText(sellerDsrs.get(1).title + ": ");
                bindDsrItem(sellerScoreViews[1], levelPictureViews[1], Double.valueOf(NumberUtil.parseDouble(sellerDsrs.get(1).score)), sellerDsrs.get(1).level);
            }

            if (count >= 3) {
                sellerTitleViews[2].setText(sellerDsrs.get(2).title + ": ");
                bindDsrItem(sellerScoreViews[2], levelPictureViews[2], Double.valueOf(NumberUtil.parseDouble(sellerDsrs.get(2).score)), sellerDsrs.get(2).level);
            }

        }

    }


    /**
     * The second view receives the level badge: its text and background come from the level, not
     * from the score.
     */
    private void bindDsrItem(TextView scoreTextView, TextView titleTextView,
                             Double score, int level) {

        int title = 0;
        int bg = 0;
        // A negative level gets the low string, the down drawable and a fixed green score color.
        if (level < 0) {
            title = R.string.jhs_detail_low;
            bg = R.drawable.jhs_detail_ic_servicelevel_down;
            scoreTextView.setTextColor(Color.parseColor("#32aa3a"));


        } else if (level > 0) {
            title = R.string.jhs_detail_high;
            bg = R.drawable.jhs_detail_ic_servicelevel_up;
            int color = context.getResources().getColor(R.color.jhs_c_main);
            scoreTextView.setTextColor(color);
        } else {
            // Level 0 uses the equal string with the same up drawable and main color as a positive
            // level, so only the text differs from the positive case.
            title = R.string.jhs_detail_equal;
            bg = R.drawable.jhs_detail_ic_servicelevel_up;

            int color = context.getResources().getColor(R.color.jhs_c_main);
            scoreTextView.setTextColor(color);
        }
        // The concatenation prints the Double's toString, so 4.8 shows as "4.8" and a score of 5
        // shows as "5.0".
        scoreTextView.setText(score + "");
        titleTextView.setText(title);
        titleTextView.setBackgroundResource(bg);

    }
}
