/*
 * A RelativeLayout buy bar that finds its three text views after inflation. renderBuyInfo shows a
 * badge when ItemBadgeUtil.isXRZX accepts the item, joins the view model's selling points into the
 * intro text, and turns the whole layout into a buy button with a brand background and a click
 * listener. The inner response listener handles a request result: when the data's isNewPeople is
 * "true" it posts an event, otherwise it shows the response message or a default text. Any
 * failure, empty field or JSON error shows a busy-error toast.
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
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;
import com.taobao.ju.android.detail.callback.CollectCallback;
import com.taobao.ju.android.detail.helper.CollectHelper;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.util.ItemBadgeUtil;
import com.taobao.ju.android.detail.vmodel.NotJhsBuyButtonViewModel;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.util.ToastUtil;

import java.util.ArrayList;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;

public class NotJhsButtonBuyLayout extends RelativeLayout {
    private CollectHelper           mCollectHelper;
    private TextView                mIntroduce;
    private TextView                mNew;
    private TextView                mNext;
    NotJhsBuyButtonViewModel       mViewModel;
    ItemDetailTO                    mDetailInfo;

    ILoginListener                  mLoginListener     = new NotJhsLoginListener(this);

    private CollectCallback         mCollectCallback   = new NotJhsCollectCallback(this);

    public NotJhsButtonBuyLayout(Context context) {
        super(context);
    }

    public NotJhsButtonBuyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotJhsButtonBuyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NotJhsButtonBuyLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The Boolean tag records the collected state, so getGoNextTag returns true when the item is
     * collected. Nothing changes before renderBuyInfo sets mDetailInfo.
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

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after inflation, so renderBuyInfo and setSellingPoint must
        // not run before this.
        mIntroduce = (TextView) findViewById(R.id.jhs_detail_tv_introduce);
        mNext = (TextView) findViewById(R.id.jhs_detail_tv_next);
        mNew = (TextView) findViewById(R.id.jhs_detail_tv_new);
    }

    public void renderBuyInfo(NotJhsBuyButtonViewModel model) {
        // A null model hides the badge and clears the detail info, but rendering still continues.
        if (model != null && ItemBadgeUtil.isXRZX(model.itemDetailTO)) {
            mNew.setVisibility(View.VISIBLE);
        } else {
            mNew.setVisibility(View.GONE);
        }
        mViewModel = model;
        mDetailInfo = model != null ? model.itemDetailTO : null;
        renderJoinLayoutStarted();
    }

    private void renderJoinLayoutStarted() {
        setSellingPoint();
        // Called on every render, so this label replaces any text set by initCollectArea.
        mNext.setText("立即购买");
        mNext.setTextColor(getResources().getColor(R.color.jhs_detail_white));
        setBackgroundResource(R.color.jhs_detail_c_brand);
        // setGoNextClickListener attaches the listener to the whole layout, not to the text view.
        setGoNextClickListener(new NewPeopleClickListener(this));
    }

    public void setSellingPoint() {
        // Non-empty points are joined with a trailing space each; for example "A", "", "B" gives
        // "A B ". An empty result leaves the earlier intro text in place.
        String introduceText = "";
        if (mViewModel != null) {
            ArrayList<String> sellingPoints = mViewModel.sellingPoints;
            if (sellingPoints != null) {
                int len = sellingPoints.size();
                for (int i = 0; i < len; i++) {
                    String point = sellingPoints.get(i);
                    if (!TextUtils.isEmpty(point)) {
                        introduceText += (point + " ");
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(introduceText)) {
            mIntroduce.setText(introduceText);
        }
    }

    public void setGoNextClickListener(OnClickListener listener) {
        this.setOnClickListener(listener);
    }

    public void setGoNextTag(Object object) {
        // The tag is stored on the next-step text view rather than on this layout.
        mNext.setTag(object);
    }

    public Object getGoNextTag() {
        return mNext.getTag();
    }

    public class MtopResponseListener implements MtopRequestListener<MtopResponse> {

        @Override
        public void onSystemFailure(MtopResponse mtopResponse) {
            Toast.makeText(getContext(), R.string.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess(MtopResponse mtopResponse) {
            try {
                // The org.json getString throws when a key is missing, so a response without
                // isNewPeople ends in the catch and shows the busy toast.
                if (mtopResponse != null && mtopResponse.getDataJsonObject() != null
                        && !TextUtils.isEmpty(mtopResponse.getDataJsonObject().getString("isNewPeople"))) {
                    if ("true".equals(mtopResponse.getDataJsonObject().getString("isNewPeople"))) {
                        EventCenter.post(getContext(), new NewPeopleEvent());
                    } else {
                        // An empty msg gets the default text, but a missing msg key throws and
                        // reaches the busy toast instead.
                        String notNewPeopleMsg = TextUtils.isEmpty(mtopResponse.getDataJsonObject().getString("msg")) ? "该宝贝仅限聚划算app新用户专享" : mtopResponse
                                .getDataJsonObject().getString("msg");
                        ToastUtil.showToast(getContext(), notNewPeopleMsg);
                    }
                } else {
                    Toast.makeText(getContext(), R.string.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), R.string.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(MtopResponse mtopResponse) {
            // Business failures and system failures both show the same busy-error toast.
            Toast.makeText(getContext(), R.string.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }
    }

}
