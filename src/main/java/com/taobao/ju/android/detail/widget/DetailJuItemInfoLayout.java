/*
 * Item info panel on the detail page that shows the short name, feature tags, installment text,
 * tariff text and a collect button whose look follows mDetailInfoState. renderJuItemInfo fills the
 * text views and then calls initFavoriteArea, which stores the data and redraws the button;
 * renderJuItemDetailInfo fills only the tariff line. A click on the collect area first logs a
 * tracking event. It then either toggles the collection through the inherited insert and delete
 * requests or asks the user to log in. Views are looked up in onFinishInflate, so the render
 * methods need the view inflated from XML first.
 */
package com.taobao.ju.android.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.model.detail.InstallmentInfoTO;
import com.taobao.ju.android.common.model.detail.PicFeature;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.detail.DetailData;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.sdk.utils.ToastUtils;
import com.taobao.ju.android.utils.IconFontManager;
import com.taobao.ju.track.param.TrackParamBuilder;

import java.util.ArrayList;

public class DetailJuItemInfoLayout extends DetailCollectLayout implements View.OnClickListener {

    private TextView mItemNameTv;
    private TextView mItemFeatureTv;
    private TextView mCollectTv;
    private View mItemVerticalLine;
    private LinearLayout mItemCollectLinear;
    private TextView mItemInstallment;
    private TextView mItemTariff;

    public DetailJuItemInfoLayout(Context context) {
        super(context);
    }

    public DetailJuItemInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailJuItemInfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DetailJuItemInfoLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Empty hooks: this panel shows no progress before or after a request.
     */
    @Override
    protected void onOperationBefore() {
    }

    @Override
    protected void onOperationEnd() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups assume the inflated layout contains these ids. The render methods and
        // onClick use the results without null checks.
        mItemNameTv = (TextView) findViewById(R.id.jhs_tv_itemShortName);
        mItemFeatureTv = (TextView) findViewById(R.id.jhs_tv_item_feature);
        mCollectTv = (TextView) findViewById(R.id.jhs_tv_itemLike);
        mItemVerticalLine = findViewById(R.id.jhs_item_vertical_line);
        mItemCollectLinear = (LinearLayout) findViewById(R.id.jhs_item_collect_linear);
        mItemInstallment = (TextView) findViewById(R.id.jhs_tv_item_installment);
        mItemTariff = (TextView) findViewById(R.id.jhs_tv_item_tariff);
        mItemCollectLinear.setOnClickListener(this);
    }


    /**
     * 初始化收藏区域
     */
    public void initFavoriteArea(DetailData detailData) {
        // Null is rejected here because onCollectStateChanged and the collect requests dereference
        // mDetailInfoState without checks.
        if (detailData == null)
            throw new NullPointerException("detailInfoState can't be null.");
        this.mDetailInfoState = detailData;
        onCollectStateChanged();
    }


    /**
     * 刷新收藏状态
     */
    @Override
    protected void onCollectStateChanged() {
        // The icon is updated only when onlineEndTime is set and later than the synchronized
        // server time, so an ended deal keeps its previous icon. The selected icon needs both a
        // login and isCollected; a logged-out user sees the plain icon even if isCollected is
        // true.
        if (mItemCollectLinear != null && mDetailInfoState.juItem.onlineEndTime != null
                && mDetailInfoState.juItem.onlineEndTime > ServerTimeSynchronizer.getLocalServTime()) {
            if (mCollectTv != null) {
                if (LoginHelper.hasLogin() && mDetailInfoState.isCollected) {
                    mCollectTv.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
                    mCollectTv.setText(IconFontManager.getInstance().get(getContext(), "collect_selected"));
                    mCollectTv.setTextColor(this.getResources().getColor(R.color.jhs_c_main));
                } else {
                    mCollectTv.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
                    mCollectTv.setText(IconFontManager.getInstance().get(getContext(), "collect"));
                    mCollectTv.setTextColor(this.getResources().getColor(R.color.jhs_Gray));
                }
            }
            mItemCollectLinear.setOnClickListener(this);
        }

        // Any display status other than 1 or 2 hides the area. This check runs after the online
        // check, so it can hide a button that was just refreshed.
        if (1 != mDetailInfoState.juItem.itemDisplayStatus && 2 != mDetailInfoState.juItem.itemDisplayStatus) {
            hideCollectViewGroup();
        }


    }

    /**
     * 隐藏收藏区域.
     */
    public void hideCollectViewGroup() {
        // Hides both the collect area and its divider line; no code in this class makes them
        // visible again.
        if (this.mItemCollectLinear != null) {
            this.mItemCollectLinear.setVisibility(View.GONE);
        }

        if (this.mItemVerticalLine != null) {
            this.mItemVerticalLine.setVisibility(View.GONE);
        }
    }

    private void handleItemFav() {

        if (this.mDetailInfoState == null) {
            return;
        }

        // A collected item is removed by its deal id. Otherwise an insert is sent, unless the item
        // id string is empty or onlineEndTime is null.
        if (this.mDetailInfoState.isCollected) {
            deleteCollectMsg();
        } else {

            if (StringUtils2.isEmpty(String.valueOf(this.mDetailInfoState.juItem.itemId))
                    || this.mDetailInfoState.juItem.onlineEndTime == null) {
                return;
            }

            // false only affects the exception path; the success toast still uses
            // mDetailInfoState.reminder.
            insertCollectorMsg(false);


        }
    }

    public void renderJuItemInfo(DetailData detailInfoState) {
        if (detailInfoState.juItem.picFeature != null && detailInfoState.juItem.picFeature.itemFeatures != null) {
            StringBuilder itemFeature=new StringBuilder("");
            ArrayList<String> tagNames = detailInfoState.juItem.picFeature.itemFeatures;
            // Each feature tag is followed by one space, so [A, B] becomes "A B " with a trailing
            // space.
            for(int i=0;i<tagNames.size();i++){
               itemFeature.append(tagNames.get(i)).append(" ");
            }
            mItemFeatureTv.setText(itemFeature.toString());
        } else {
            // The feature view is only ever hidden here; the branch above sets its text but not
            // its visibility.
            mItemFeatureTv.setVisibility(View.GONE);
        }

        mItemNameTv.setText(detailInfoState.juItem.shortName);
        //分期购
        InstallmentInfoTO installmentInfoTO = detailInfoState.juItem.installmentInfoTO;
        // The installment line shows only when fqgText is non-empty; otherwise it is hidden.
        if (installmentInfoTO != null && !TextUtils.isEmpty(installmentInfoTO.fqgText)) {
            mItemInstallment.setVisibility(View.VISIBLE);
            mItemInstallment.setText(installmentInfoTO.fqgText);
        }else{
            mItemInstallment.setVisibility(View.GONE);
        }

        // Stores detailInfoState as the shared state and redraws the collect button from it.
        this.initFavoriteArea(detailInfoState);
    }

    public void renderJuItemDetailInfo(DetailData detailInfoState){
         String tariffInfo=detailInfoState.getTariffInfo();
        // An empty or null tariff hides the line; otherwise the text gets a label prefix.
        if (!TextUtils.isEmpty(tariffInfo)) {
            mItemTariff.setVisibility(View.VISIBLE);
            mItemTariff.setText("税率: " + tariffInfo);
        }else{
            mItemTariff.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(mDetailInfoState!=null) {
            // The tracked action is "on" when the item is already collected at click time and
            // "off" otherwise.
            if(mDetailInfoState.isCollected){
                TrackFacade.click(v, TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Like).add(ParamType.PARAM_ITEM_ID.getName(), mDetailInfoState.itemId)
                        .add(ParamType.PARAM_JU_ID.getName(), mDetailInfoState.juId)
                        .add(ParamType.PARAM_ACTION.getName(), "on"));
            }else{
                TrackFacade.click(v, TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Like).add(ParamType.PARAM_ITEM_ID.getName(),mDetailInfoState.itemId)
                        .add(ParamType.PARAM_JU_ID.getName(), mDetailInfoState.juId)
                        .add(ParamType.PARAM_ACTION.getName(),"off"));


            }


            // Tracking happens before this check, so clicks that only lead to login are tracked
            // too. A missing juItem also takes the login branch, which starts login with an
            // ItemInfoLoginListener for this view.
            if (mDetailInfoState.juItem != null && LoginHelper.hasLogin()) {
                handleItemFav();
            } else {
                ToastUtils.showShortToast(getContext(),"登录才能添加聚收藏哦");
                LoginHelper.login(new ItemInfoLoginListener(this), 9529);
            }

        }
    }

    public void onSkipResult() {

        // With no data or no skipResult nothing happens; otherwise the collect button is redrawn.
        Object pickExt = this.mDetailInfoState == null ? null
                : this.mDetailInfoState.skipResult;

        if (pickExt != null) {
            onCollectStateChanged();
        }
    }

}
// vim: set ts=4 sw=4 et :
