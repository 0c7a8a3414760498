/*
 * Drives the bottom purchase bar of a group-buy item detail page, switching between a
 * reminder/refresh container, a buy container with single and group prices, and a sold-out image.
 * onFinishInflate must run first, because it resolves every child view and the detail activity;
 * renderBuyInfo then stores the view model and item detail, builds the collect helper and picks
 * the visible container from the item status. Clicks go to listener classes built with this
 * layout, which reach back into it through its package-visible fields and public methods.
 * pintuanRequest sends a group-join request whose asynchronous reply reaches processPintuan, which
 * acts on the returned code.
 */
package com.taobao.ju.android.detail.widget;


import com.taobao.ju.android.detail.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.common.JuUserCollectStore;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.biz.ItemBusiness;
import com.taobao.ju.android.detail.callback.CollectCallback;
import com.taobao.ju.android.detail.helper.CollectHelper;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.pintuan.PintuanItem;
import com.taobao.ju.android.detail.vmodel.PintuanBuyViewModel;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.track.builder.TrackBuilder2;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class PintuanBuyLayout extends RelativeLayout {

    private static final String TAG = PintuanBuyLayout.class.getSimpleName();

    private View mNotStartContainer;
    private View mBuyContainer;

    private TextView mSinglePrice;
    private TextView mSinglePriceTip;
    private TextView mMultiPrice;
    private TextView mMultiPriceTip;
    private TextView mMultiAction;
    /**
     * Set only by renderBuyInfo; the render methods and processPintuan read it without a null
     * check, so they need renderBuyInfo to have accepted a model first.
     */
    PintuanBuyViewModel mViewModel;

    private TextView mNotStartNext;
    private TextView mNotStartSingle;
    private TextView mNotStartIntroduce;

    private TextView mMultiActionNew;

    private View mMultiPriceContainer;
    private View mSinglePriceContainer;

    private ImageView mSoldOutContainer;

    private PintuanItem mPintuanItem;

    private CollectHelper mCollectHelper;

    private ItemDetailTO mDetailInfo;

    /**
     * Taken from the current detail activity cache entry once, at inflate time;
     * renderJoinLayoutNotStarted, pintuanRequest and processPintuan use it directly and need it
     * non-null.
     */
    ItemDetailActivity mActivity;

    public PintuanBuyLayout(Context context) {
        super(context);
    }

    public PintuanBuyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PintuanBuyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PintuanBuyLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Copies the collected flag of the stored item detail into the reminder button text and tag,
     * with true meaning a reminder is set; before renderBuyInfo has stored a detail it changes
     * nothing.
     */
    final void initCollectArea() {
        if (mDetailInfo != null) {
            if (mDetailInfo.isCollected) {
                mNotStartNext.setText(" 取消提醒");
                setGoNextTag(true);
            } else {
                mNotStartNext.setText(" 提醒我");
                setGoNextTag(false);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views are looked up through their containers, so both container ids must exist in
        // the inflated layout or the following lookups fail.
        mNotStartContainer = findViewById(R.id.jhs_detail_notstart_container);
        mNotStartIntroduce = (TextView) mNotStartContainer.findViewById(R.id.jhs_detail_notstart_tv_introduce);
        mNotStartNext = (TextView) mNotStartContainer.findViewById(R.id.jhs_detail_notstart_tv_next);
        mNotStartSingle = (TextView) mNotStartContainer.findViewById(R.id.jhs_detail_notstart_tv_single);

        mBuyContainer = findViewById(R.id.jhs_detail_pintuan_buy_container);
        mSinglePrice = (TextView) mBuyContainer.findViewById(R.id.jhs_detail_pintuan_single_price);
        mSinglePriceTip = (TextView) mBuyContainer.findViewById(R.id.jhs_detail_pintuan_single_text);

        mMultiPrice = (TextView) mBuyContainer.findViewById(R.id.jhs_detail_pintuan_multi_price);
        mMultiPriceTip = (TextView) mBuyContainer.findViewById(R.id.jhs_detail_pintuan_multi_text);
        mMultiAction = (TextView) mBuyContainer.findViewById(R.id.jhs_detail_pintuan_multi_action);
        mMultiActionNew = (TextView) mBuyContainer.findViewById(R.id.jhs_detail_pintuan_multi_action_new);

        mMultiPriceContainer = mBuyContainer.findViewById(R.id.jhs_detail_pintuan_multi_container);
        mSinglePriceContainer = mBuyContainer.findViewById(R.id.jhs_detail_pintuan_single_container);

        mSoldOutContainer = (ImageView) findViewById(R.id.jhs_detail_pintuan_sold_out_container);

        mActivity = DetailActivityCache.getCurrent().detailActivity;
    }

    /**
     * A null model, or one without itemDetailTO, is ignored and leaves the previous state in
     * place; otherwise a new CollectHelper is built on every call, wired to mCollectCallback.
     */
    public void renderBuyInfo(PintuanBuyViewModel pintuanButtonViewModel) {
        if (pintuanButtonViewModel != null && pintuanButtonViewModel.itemDetailTO != null) {
            mDetailInfo = pintuanButtonViewModel.itemDetailTO;
            mViewModel = pintuanButtonViewModel;
            //[收藏]
            mCollectHelper = new CollectHelper(getContext(), mDetailInfo, mCollectCallback);
            //拼团
            renderJoinLayoutInfo();
        }
    }

    /**
     * 根据商品状态切换底部按钮区域
     */
    public void renderJoinLayoutInfo() {

        // Status 0 shows the reminder container; 1 shows the buy container unless isPinSoldOut; 2
        // reuses the reminder container as a refresh button; any other value, and status 1 with
        // isPinSoldOut true, falls to the sold-out image.
        if (mViewModel.itemStatus == 0) { // 即将开始
            mBuyContainer.setVisibility(View.GONE);
            mNotStartContainer.setVisibility(View.VISIBLE);
            mSoldOutContainer.setVisibility(View.GONE);
            renderJoinLayoutNotStarted();
        } else if (1 == mViewModel.itemStatus && !mViewModel.isPinSoldOut) { //可参团或发团
            mBuyContainer.setVisibility(View.VISIBLE);
            mNotStartContainer.setVisibility(View.GONE);
            mSoldOutContainer.setVisibility(View.GONE);
            renderJoinLayoutStarted();
        } else if (2 == mViewModel.itemStatus) { // 其他可以购买
            mBuyContainer.setVisibility(View.GONE);
            mNotStartContainer.setVisibility(View.VISIBLE);
            mSoldOutContainer.setVisibility(View.GONE);
            renderJoinLayoutHasChance();
        } else {
            mBuyContainer.setVisibility(View.GONE);
            mNotStartContainer.setVisibility(View.GONE);
            mSoldOutContainer.setVisibility(View.VISIBLE);
            renderJoinLayoutOther();
        }

    }

    private void renderJoinLayoutStarted() {
        // The new-user label is cleared first so a re-render that no longer joins a group does not
        // keep a stale label.
        mMultiActionNew.setText("");
        mMultiActionNew.setVisibility(View.GONE);
        if (mViewModel.priceInfo != null) {
            if (mViewModel.priceInfo.single != null) {
                mSinglePrice.setText(mViewModel.priceInfo.single.price);
                mSinglePriceTip.setText(mViewModel.priceInfo.single.text);
                // The single container is tagged false and the multi container true, so the stored
                // tag tells the two purchase paths apart.
                mSinglePriceContainer.setTag(false); //单独购买
                mSinglePriceContainer.setOnClickListener(mSingleBuyOnClickListener);
            }
            if (mViewModel.priceInfo.multi != null) {
                mMultiPrice.setText(mViewModel.priceInfo.multi.price);
                mMultiPriceTip.setText(mViewModel.priceInfo.multi.text);
                mMultiPriceContainer.setTag(true); //多人团购
                mMultiPriceContainer.setOnClickListener(mMultiBuyOnClickListener);
                // The label defaults to starting a group and switches to joining only when the
                // page parameters carry a non-empty group id; for example group id "123" with
                // crowd "JK_NEW" gives "立即参团" plus the visible new-user label, while an empty
                // group id gives "发起拼团" with the label hidden whatever the crowd.
                String multiAction = "发起拼团"; // 默认开团
                if (mActivity != null && mActivity.getController() != null && mActivity.getController().getParameterModel() != null
                        && !TextUtils.isEmpty(mActivity.getController().getParameterModel().getGroupId())) { //如果传groupId 参团
                    multiAction = "立即参团";
                    if (!TextUtils.isEmpty(mViewModel.crowd) && mViewModel.crowd.equals("JK_NEW")){
                        mMultiActionNew.setText("仅限新用户");
                        mMultiActionNew.setVisibility(View.VISIBLE);
                    }
                }
                mMultiAction.setText(multiAction);
            }
        }
    }

    private void renderJoinLayoutNotStarted() {
        setSellingPoint();

        // When the model says a reminder is set, the local collect store gets an item with this
        // itemId and juId, added only when contains reports it absent so repeated renders do not
        // add it again.
        if (mViewModel.isCollected) {
            UserCollectionItem item = new UserCollectionItem();
            item.itemId = Long.valueOf(mViewModel.itemId);
            item.id = Long.valueOf(mViewModel.juId);
            if (!JuUserCollectStore.getInstance(AppContext.getApplication()).getUserCollectionItems().contains(item)) {
                JuUserCollectStore.getInstance(AppContext.getApplication()).getUserCollectionItems().add(item);
            }
            mNotStartNext.setText("取消提醒");
            setGoNextTag(true);
        } else {
            mNotStartNext.setText("设置提醒");
            setGoNextTag(false);
        }
        // The not-started container is shared with the status-2 branch, which gives it a colour
        // background, so each branch sets its own background.
        mNotStartContainer.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.jhs_detail_bottom_blank_bg));
        setGoNextClickListener(new PintuanCollectClickListener(this));
    }

    private void renderJoinLayoutHasChance() {
        // With unpaid orders, for example a count of 3, the introduce line is the formatted chance
        // string with 3; with zero or no detail it falls back to the selling point text.
        if (mViewModel.itemDetailTO != null && mViewModel.itemDetailTO.unpaidBizOrderCount > 0) {
            String introduce = getResources().getString(R.string.jhs_detail_buy_chance, mViewModel.itemDetailTO.unpaidBizOrderCount);
            mNotStartIntroduce.setText(introduce);
        } else {
            setSellingPoint();
        }
        mNotStartNext.setText("刷新");
        mNotStartNext.setTextColor(getResources().getColor(R.color.jhs_detail_white));
        // The background here is set on the not-started container.
        mNotStartContainer.setBackgroundResource(R.color.jhs_detail_hasChance);
        setGoNextClickListener(new PintuanDetailBuyClickListener(this));
    }

    private void renderJoinLayoutOther() {
        // Besides the click on the sold-out image, the hint above the bottom bar is set only when
        // both the activity and its controller are present.
        mSoldOutContainer.setOnClickListener(new PintuanLookMoreClickListener(this));
        if (mActivity != null && mActivity.getController() != null) {
            mActivity.getController().setBottomBarAboveTxt("拼团商品已抢光，看看其他推荐吧");
        }
    }

    /**
     * 设置商品卖点
     */
    public void setSellingPoint() {
        // Each line joins text and price with one space only when both are non-empty: text "3人团"
        // with price "99" gives "3人团 99", price alone gives "99", and both empty gives "", which
        // clears the view. The multi part fills the introduce view and the single part the single
        // view; a missing part leaves its view unchanged.
        if (mViewModel != null && mViewModel.priceInfo != null && mViewModel.priceInfo.multi != null) {
            String text = "";
            if (!TextUtils.isEmpty(mViewModel.priceInfo.multi.text)) {
                text += mViewModel.priceInfo.multi.text;
            }
            if (!TextUtils.isEmpty(mViewModel.priceInfo.multi.price)) {
                if (TextUtils.isEmpty(text)) {
                    text += mViewModel.priceInfo.multi.price;
                } else {
                    text += " " + mViewModel.priceInfo.multi.price;
                }
            }
            mNotStartIntroduce.setText(text);
        }
        if (mViewModel != null && mViewModel.priceInfo != null && mViewModel.priceInfo.single != null) {
            String text = "";
            if (!TextUtils.isEmpty(mViewModel.priceInfo.single.text)) {
                text += mViewModel.priceInfo.single.text;
            }
            if (!TextUtils.isEmpty(mViewModel.priceInfo.single.price)) {
                if (TextUtils.isEmpty(text)) {
                    text += mViewModel.priceInfo.single.price;
                } else {
                    text += " " + mViewModel.priceInfo.single.price;
                }
            }
            mNotStartSingle.setText(text);
        }
    }

    /**
     * The listener goes on the whole not-started container, while the state tag sits on the button
     * text, read back through getGoNextTag.
     */
    public void setGoNextClickListener(OnClickListener onClickListener) {
        mNotStartContainer.setOnClickListener(onClickListener);
    }

    public void setGoNextTag(Object tag) {
        mNotStartNext.setTag(tag);
    }

    public Object getGoNextTag() {
        return mNotStartNext.getTag();
    }

    /**
     * These listeners are created during construction with a reference to this layout; the group
     * price goes through the login-check listener and the single price through its own listener.
     */
    private View.OnClickListener mMultiBuyOnClickListener = new PintuanLoginCheckClickListener(this);
    private OnClickListener mSingleBuyOnClickListener = new PintuanSingleBuyClickListener(this);

    ILoginListener mLoginListener = new PintuanLoginListener(this);

    /**
     * Handed to every CollectHelper built in renderBuyInfo.
     */
    CollectCallback mCollectCallback = new PintuanCollectCallback(this);

    /**
     * Sends item id, ju id, the logged-in user id and the page group id; the reply arrives later
     * through mPintuanListener. Any exception while building or sending the request is logged and
     * swallowed, so no callback runs and the user sees nothing.
     */
    public void pintuanRequest() {
        try {
            ItemBusiness mOrderBusiness = new ItemBusiness(mActivity.getApplicationContext(), null);
            mOrderBusiness.doGroupJoin(mViewModel.itemId, mViewModel.juId, LoginManager.getUserId(), mActivity.getController().getParameterModel().getGroupId(), mPintuanListener);
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * Success passes the payload, cast to PintuanItem, to processPintuan; exceptions and errors
     * both show the same long busy toast.
     */
    private INetEventAdapter mPintuanListener = new INetEventAdapter() {

        public void onSuccess(int requestType, MtopResponse response, BaseOutDo data, Object retData) throws GenericException {
            PintuanItem item = (PintuanItem) data.getData();
            processPintuan(item);
        }

        public void onException(int requestType, Object retData, GenericException e) {
            Toast.makeText(mActivity, R.string.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(int requestType, MtopResponse response, Object retData) throws GenericException {
            Toast.makeText(mActivity, R.string.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }

    };

    /**
     * A null result does nothing; otherwise the result is stored and passed to the activity before
     * branching. Code 1 posts a NewPeopleEvent and records a click with item id, ju id, type
     * "juDuoDuo" and the group id as message. Code 2 shows the server message with an OK button
     * that has no listener. Code 3 adds listeners for both OK and cancel. Any other code is only
     * stored.
     */
    final void processPintuan(PintuanItem item) {
        mPintuanItem = item;
        if (mPintuanItem != null) {
            mActivity.setPintuanItem(mPintuanItem);
            if (mPintuanItem.code == 1) { // 直接参团或开团
                EventCenter.post(getContext(),new NewPeopleEvent());
                UserTrack.click(getContext(),
                        TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_SepBuy)
                                .add(ParamType.PARAM_ITEM_ID.getName(), mViewModel.itemId)
                                .add(ParamType.PARAM_JU_ID.getName(), mViewModel.juId)
                                .add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo")
                                .add(ParamType.PARAM_MESSAGE.getName(), mActivity.getController().getParameterModel().getGroupId())
                        ,
                true);
            } else if (mPintuanItem.code == 2) {
                JuDialog confirmDialogBuilder = new JuDialog(mActivity);
                confirmDialogBuilder.setCustomMessage(mPintuanItem.resultMsg);
                confirmDialogBuilder.setPositiveButton("确定", null);
                confirmDialogBuilder.show();
            } else if (mPintuanItem.code == 3) {
                JuDialog confirmDialogBuilder = new JuDialog(mActivity);
                confirmDialogBuilder.setCustomMessage(mPintuanItem.resultMsg);
                confirmDialogBuilder.setPositiveButton("确定", new PintuanEmptyClickListener(this));
                confirmDialogBuilder.setCancelButton("取消", new PintuanSepBuyClickListener(this));
                confirmDialogBuilder.show();
            }
        }
    }

}
