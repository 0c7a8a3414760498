/*
 * Builds a single clickable row in code: a promotion text on the left, a fixed rule label with an
 * arrow icon on the right. fillData sets the text and binds a click that opens the rule page and
 * records a tracking event. Everything depends on ruleUrl: when it is empty, fillData leaves both
 * the text and the click handler as they were.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.PintuanInfoViewModel;
import com.taobao.ju.track.param.JParamBuilder;

//参团模块，包含参团信息和规则跳转
public class PintuanInfoViewHolder extends DetailViewHolder<PintuanInfoViewModel> {

    /**
     * Assigned after super(context) and used by the click handler for navigation.
     */
    public Context mContext;

    private RelativeLayout mRootView;

    private TextView mDes;
    private TextView mAction;


    public PintuanInfoViewHolder(Context context){
        super(context);
        mContext=context;
    }


    @Override
    protected View getView(Context context){

        // The row height is CommonUtils.getSize(40), and the margins and icon sizes below use the
        // same getSize scale, so they stay in proportion.
        mRootView = new RelativeLayout(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.getSize(40));
        mRootView.setLayoutParams(lp);
        mRootView.setBackgroundColor(0xffffffff);

        mDes = new TextView(context);
        RelativeLayout.LayoutParams lpDes = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lpDes.leftMargin = CommonUtils.getSize(12);
        mDes.setLayoutParams(lpDes);
        mDes.setTextColor(0xff666666);
        mDes.setTextSize(12);
        mDes.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.addView(mDes);

        mAction = new TextView(context);
        RelativeLayout.LayoutParams lpAction = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The label and the arrow icon are both aligned to the parent's right edge. The label's
        // right margin of 21 against the icon's 12 leaves the 5-wide icon plus a gap of 4 between
        // them.
        lpAction.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpAction.rightMargin = CommonUtils.getSize(21);
        mAction.setLayoutParams(lpAction);
        mAction.setTextColor(0xff4a4a4a);
        mAction.setTextSize(12);
        mAction.setGravity(Gravity.CENTER_VERTICAL);
        mAction.setText("详细规则");
        mRootView.addView(mAction);

        ImageView mActionPic = new ImageView(context);
        RelativeLayout.LayoutParams lpActionPic = new RelativeLayout.LayoutParams(
                CommonUtils.getSize(5),
                CommonUtils.getSize(10));
        lpActionPic.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpActionPic.rightMargin = CommonUtils.getSize(12);
        // A top margin of 15 centers the 10-high icon in the 40-high row: (40 - 10) / 2 = 15.
        lpActionPic.topMargin = CommonUtils.getSize(15);
        mActionPic.setLayoutParams(lpActionPic);
        mActionPic.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jhs_detail_right_btn));
        mRootView.addView(mActionPic);

        return mRootView;
    }

    @Override
    protected void fillData(PintuanInfoViewModel viewModel){

        // Returning here leaves any text and click listener from an earlier bind in place.
        if (viewModel == null || TextUtils.isEmpty(viewModel.ruleUrl)) {
            return;
        }

        if (!TextUtils.isEmpty(viewModel.promContent)) {
            mDes.setText(viewModel.promContent);
        }else{
            // Clears text left over from a previous model when the new one has no promotion
            // content.
            mDes.setText("");
        }

        // The URL is captured at bind time. The tracking parameters below read mViewModel's fields
        // instead of this local model.
        final String ruleUrl = viewModel.ruleUrl;
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailAdapterManager.navAdapter.navigateTo(mContext,ruleUrl,null);

                // Records the rule click with the item id, the ju id, the rule URL and the title
                // "juDuoDuo". The final false is passed to JUT.click as its last flag.
                JUT.click(
                        v,
                        JParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_RULE)
                                .add(ParamType.PARAM_ITEM_ID.name,
                                        mViewModel.itemId)
                                .add(ParamType.PARAM_JU_ID.name,
                                        mViewModel.juId)
                                .add(ParamType.PARAM_URL.name,
                                        mViewModel.ruleUrl)
                                .add(ParamType.PARAM_TITLE.name,"juDuoDuo"),
                        false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
