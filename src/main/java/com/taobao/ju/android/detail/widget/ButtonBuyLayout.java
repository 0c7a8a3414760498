/*
 * Custom buy bar for the item detail page whose text, colors and click action follow the item's
 * display status. renderBuyInfo is the entry point: it stores the view model and item detail and
 * builds a CollectHelper, then renderJoinLayoutInfo picks one of four render paths that set the
 * button text, colors, background and a click listener on the whole layout. Rendering needs
 * onFinishInflate to have bound the child text views first. The mNext tag carries the current
 * reminder state as a Boolean, and BuyRequestListener handles the server reply that decides
 * new-user eligibility.
 */
package com.taobao.ju.android.detail.widget;


import com.taobao.ju.android.detail.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.ju.android.common.JuUserCollectStore;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.detail.callback.CollectCallback;
import com.taobao.ju.android.detail.helper.CollectHelper;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.util.ItemBadgeUtil;
import com.taobao.ju.android.detail.vmodel.ButtonBuyViewModel;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.ToastUtil;

import java.util.ArrayList;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;

public class ButtonBuyLayout extends RelativeLayout {
    private TextView mIntroduce;

    private CollectHelper mCollectHelper;
    private TextView mNext;
    private TextView mNew;
    /**
     * Set only on the non-noju path; it stays null in noju mode, which makes initCollectArea do
     * nothing there.
     */
    ItemDetailTO mDetailInfo;
    ButtonBuyViewModel mViewModel;
    /**
     * Field initializers run before the constructor body, so both listener objects exist from
     * construction and each holds a reference to this layout.
     */
    ILoginListener mLoginListener = new ButtonLoginListener(this);

    /**
     * Syncs the reminder label and tag with mDetailInfo.isCollected: true shows the
     * cancel-reminder text with tag true, and false shows the remind-me text with tag false.
     */
    final void initCollectArea() {
        if (mDetailInfo != null) {
            if (mDetailInfo.isCollected) {
                mNext.setText(" 取消提醒");
                setGoNextTag(true);
            } else {
                mNext.setText(" 提醒我");
                setGoNextTag(false);
            }
        }
    }

    CollectCallback mCollectCallback = new ButtonCollectCallback(this);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIntroduce = (TextView) findViewById(R.id.jhs_detail_tv_introduce);
        mNext = (TextView) findViewById(R.id.jhs_detail_tv_next);
        mNew = (TextView) findViewById(R.id.jhs_detail_tv_new);
    }

    public void renderBuyInfo(ButtonBuyViewModel buyButtonViewModel) {
        // The new-user badge shows only when a model is given and ItemBadgeUtil flags its item;
        // every other case hides it.
        if (buyButtonViewModel != null && ItemBadgeUtil.isXRZX(buyButtonViewModel.itemDetailTO)) {
            mNew.setVisibility(View.VISIBLE);
        } else {
            mNew.setVisibility(View.GONE);
        }

        // In noju mode the model is stored as is, even when null, and the layout renders as
        // started with no CollectHelper and no status switch.
        if (EnvConfig.noju){
            this.mViewModel = buyButtonViewModel;
            renderJoinLayoutStarted();
        }else {
            // A null model or missing item detail leaves the previous state untouched.
            if (buyButtonViewModel!=null && buyButtonViewModel.itemDetailTO!=null){
                mDetailInfo = buyButtonViewModel.itemDetailTO;
                this.mViewModel = buyButtonViewModel;
                mCollectHelper = new CollectHelper(getContext(),mDetailInfo,this.mCollectCallback);
                renderJoinLayoutInfo();
            }
        }

    }

    public void renderJoinLayoutInfo() {
        // Needs mViewModel to be set, as renderBuyInfo does first. Status 0 maps to the
        // not-started path, 1 to started, 2 to the has-chance path, and any other value to
        // renderJoinLayoutOther.
        if (mViewModel.itemStatus == 0) {
            renderJoinLayoutNotStarted();
        } else if (1 == mViewModel.itemStatus) {
            renderJoinLayoutStarted();
        } else if (2 == mViewModel.itemStatus) {
            renderJoinLayoutHasChance();
        } else {
            renderJoinLayoutOther();
        }
    }

    private void renderJoinLayoutStarted() {
        setSellingPoint();
        mNext.setText("马上抢");
        mNext.setTextColor(getResources().getColor(R.color.jhs_detail_white));
        setBackgroundResource(R.color.jhs_detail_c_brand);
        // The listener goes on the whole layout, not on mNext, so the entire bar is the tap
        // target.
        setGoNextClickListener(new NewPeopleBuyClickListener(this));
    }

    private void renderJoinLayoutNotStarted() {
        setSellingPoint();
        // 提醒我按钮
        if (mViewModel.isCollected) {
            UserCollectionItem userCollectionItem = new UserCollectionItem();
            userCollectionItem.itemId = Long.valueOf(mViewModel.itemId);
            userCollectionItem.id = Long.valueOf(mViewModel.juId);
            if (!JuUserCollectStore.getInstance(AppContext.getApplication()).getUserCollectionItems().contains(userCollectionItem)) {
                JuUserCollectStore.getInstance(AppContext.getApplication()).getUserCollectionItems().add(userCollectionItem);
            }
            mNext.setText(" 取消提醒");
            setGoNextTag(true);
        }else {
            mNext.setText(" 提醒我");
            setGoNextTag(false);
        }
        setBackgroundResource(R.color.jhs_detail_not_start);
        // 提醒我事件监听
        setGoNextClickListener(new CollectClickListener(this));
    }

    private void renderJoinLayoutHasChance() {
        // With unpaid orders, the introduce text shows the formatted count, e.g. a count of 2
        // fills the string resource's placeholder with 2. With zero orders or no item detail, it
        // falls back to the selling points.
        if (mViewModel.itemDetailTO!=null && mViewModel.itemDetailTO.unpaidBizOrderCount>0
                ){
            String content = getResources().getString(R.string.jhs_detail_buy_chance,mViewModel.itemDetailTO.unpaidBizOrderCount);
            mIntroduce.setText(content);
        }else {
            setSellingPoint();
        }

        mNext.setText("刷新");
        mNext.setTextColor(getResources().getColor(R.color.jhs_detail_white));
        setBackgroundResource(R.color.jhs_detail_hasChance);
        // 刷新按钮事件监听
        setGoNextClickListener(new BuyClickListener(this));
    }


    private void renderJoinLayoutOther() {
        setSellingPoint();
        // Removes the listener a previous render may have set.
        setGoNextClickListener(null);
        // Status 3 gets the sold-out label; every other unhandled status shows ended, with the
        // same pink background and main text color.
        if (3 == mViewModel.itemStatus) {
            mNext.setText("抢光了");
            mNext.setTextColor(getResources().getColor(R.color.jhs_c_main));
            setBackgroundResource(R.color.jhs_c_pink);
        } else {
            setBackgroundResource(R.color.jhs_c_pink);
            mNext.setText("已结束");
            mNext.setTextColor(getResources().getColor(R.color.jhs_c_main));
        }
    }

    public void setSellingPoint() {
        StringBuilder builder = new StringBuilder();
        // Joins the non-empty selling points, each followed by a space, e.g. ["Free shipping", "",
        // "Gift"] gives "Free shipping Gift ".
        String sellingPointContent = "";
        if (mViewModel != null) {
            ArrayList<String> sellingPoints = mViewModel.sellingPoints;
            if (sellingPoints != null) {
                for (int i = 0; i < sellingPoints.size(); i++) {
                    String s = sellingPoints.get(i);
                    if (!TextUtils.isEmpty(s)) {
                        builder.append(s).append(" ");
                    }
                }
            }
            sellingPointContent = builder.toString();

        }
        // An empty result leaves the current introduce text in place rather than clearing it.
        if (!TextUtils.isEmpty(sellingPointContent)) {
            mIntroduce.setText(sellingPointContent);
        }
    }

    public void setGoNextClickListener(OnClickListener listener) {
        this.setOnClickListener(listener);
    }

    /**
     * The render paths set this tag to a Boolean reminder flag, and getGoNextTag hands it to other
     * code.
     */
    public void setGoNextTag(Object tag) {
        mNext.setTag(tag);
    }

    public Object getGoNextTag() {
        return mNext.getTag();
    }


    /**
     * These are the standard View constructors; XML inflation uses the AttributeSet ones and then
     * calls onFinishInflate to bind the children.
     */
    public ButtonBuyLayout(Context context) {
        super(context);
    }

    public ButtonBuyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonBuyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists only from API 21; TargetApi just silences the
     * lint check, so callers must guard the version.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ButtonBuyLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



    /**
     * This is an inner, non-static class, so its callbacks can use the layout's context for toasts
     * and events.
     */
    public class BuyRequestListener implements MtopRequestListener<MtopResponse> {

        @Override
        public void onSystemFailure(MtopResponse mtopResponse) {
            Toast.makeText(getContext(), R.string.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess(MtopResponse mtopResponse) {
            try {
                // getString throws JSONException when the key is absent, so a reply without
                // isNewPeople lands in the catch and shows the busy toast.
                if (mtopResponse!=null && mtopResponse.getDataJsonObject()!=null && !TextUtils.isEmpty(mtopResponse.getDataJsonObject().getString("isNewPeople"))) {
                    // Only the exact string "true" posts the new-people event. Any other value
                    // shows the server's msg, or a fixed fallback text when msg is empty; a
                    // missing msg key throws and also ends in the busy toast.
                    if ("true".equals(mtopResponse.getDataJsonObject().getString("isNewPeople"))) {
                        com.taobao.android.trade.event.EventCenter.post(getContext(), new com.taobao.android.detail.sdk.event.misc.NewPeopleEvent());

                    }else{
                        String msg = TextUtils.isEmpty(mtopResponse.getDataJsonObject().getString("msg"))?"该宝贝仅限聚划算app新用户专享":mtopResponse.getDataJsonObject().getString("msg");
                        ToastUtil.showToast(getContext(), msg);
                    }
                }else{
                    Toast.makeText(getContext(), R.string.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), R.string.jhs_detail_busy_error, Toast.LENGTH_LONG).show();

            }

        }

        @Override
        public void onFailure(MtopResponse mtopResponse) {
            Toast.makeText(getContext(), R.string.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }


    }



}
