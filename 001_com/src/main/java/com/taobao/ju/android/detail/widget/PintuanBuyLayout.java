/*
 * Renders the bottom buy bar of a group-buy item detail page, switching between a
 * not-started/reminder panel, a buy panel with single and group prices, and a sold-out image
 * according to the view model's item status. onFinishInflate looks up the child views and the
 * current detail activity, and renderBuyInfo must run after it to store the model, build a
 * CollectHelper and render. Tapping the group price logs the user in or sends a group-join
 * request, and processPintuan turns the response into a buy request, a message dialog or a confirm
 * dialog. Tapping the reminder panel posts collect events, and the collect callback then refreshes
 * the reminder label through the Boolean tag kept on that label.
 */
package com.taobao.ju.android.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.detail.sdk.event.buy.BuyRequestEvent;
import com.taobao.android.trade.event.EventBus;
import com.taobao.ju.android.common.JuUserCollectStore;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.DetailHandlerRegistry;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.biz.ItemRequester;
import com.taobao.ju.android.detail.callback.CollectCallback;
import com.taobao.ju.android.detail.event.CollectEvent;
import com.taobao.ju.android.detail.helper.CollectHelper;
import com.taobao.ju.android.detail.model.CollectModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.pintuan.PintuanItem;
import com.taobao.ju.android.detail.vmodel.PintuanButtonModel;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.spm.SpmUtil;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class PintuanBuyLayout extends
        RelativeLayout {
    private static final String TAG = PintuanBuyLayout.class.getSimpleName();
    /**
     * Taken from DetailActivityCache when inflation finishes; used for controller parameters,
     * navigation, dialogs, resources and handing the group-join result to the activity.
     */
    private ItemDetailActivity mActivity;
    private View mBuyContainer;
    /**
     * Created anew on every accepted renderBuyInfo call, bound to the detail info and collect
     * callback current at that moment.
     */
    private CollectHelper mCollectHelper;

    /**
     * Detail info from the last accepted model; initCollectArea reads its isCollected flag rather
     * than the view model's.
     */
    private ItemDetailTO mDetailInfo;
    private TextView mMultiAction;
    private TextView mMultiActionNew;
    private TextView mMultiPrice;
    private View mMultiPriceContainer;

    private TextView mMultiPriceTip;
    private View mNotStartContainer;

    private TextView mNotStartIntroduce;
    private TextView mNotStartNext;
    private TextView mNotStartSingle;

    /**
     * Result of the last group-join response, also passed to the activity through setPintuanItem.
     */
    private PintuanItem mPintuanItem;

    private TextView mSinglePrice;
    private View mSinglePriceContainer;
    private TextView mSinglePriceTip;
    private ImageView mSoldOutContainer;
    /**
     * Drives every render method and click handler; it is set only by renderBuyInfo, and most
     * readers dereference it without a null check.
     */
    private PintuanButtonModel mViewModel;

    public PintuanBuyLayout(Context context) {
        super(
                context);
    }

    public PintuanBuyLayout(Context context, AttributeSet attrs) {
        super(
                context,
                attrs);
    }

    public PintuanBuyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(
                context,
                attrs,
                defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PintuanBuyLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(
                context,
                attrs,
                defStyleAttr,
                defStyleRes);
    }

    /**
     * Runs from the collect callback after a collect state change and rewrites the reminder label
     * and its Boolean tag, which the reminder click handler reads to choose between cancelling and
     * setting. It does nothing while mDetailInfo is null.
     */
    private void initCollectArea() {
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

    /**
     * Inner text views are looked up inside their containers, so the inflated layout must hold
     * both the not-started and the buy containers, or a NullPointerException is thrown here.
     * DetailActivityCache.getCurrent() must return non-null at inflation time.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.mNotStartContainer = findViewById(DetailResources.IdResource.jhs_detail_notstart_container);
        this.mNotStartIntroduce = ((TextView)this.mNotStartContainer.findViewById(DetailResources.IdResource.jhs_detail_notstart_tv_introduce));
        this.mNotStartNext = ((TextView)this.mNotStartContainer.findViewById(DetailResources.IdResource.jhs_detail_notstart_tv_next));
        this.mNotStartSingle = ((TextView)this.mNotStartContainer.findViewById( DetailResources.IdResource.jhs_detail_notstart_tv_single));
        this.mBuyContainer = findViewById(DetailResources.IdResource.jhs_detail_pintuan_buy_container);
        this.mSinglePrice = ((TextView)this.mBuyContainer.findViewById(DetailResources.IdResource.jhs_detail_pintuan_single_price));
        this.mSinglePriceTip = ((TextView)this.mBuyContainer.findViewById(DetailResources.IdResource.jhs_detail_pintuan_single_text));
        this.mMultiPrice = ((TextView)this.mBuyContainer.findViewById(DetailResources.IdResource.jhs_detail_pintuan_multi_price));
        this.mMultiPriceTip = ((TextView)this.mBuyContainer.findViewById(DetailResources.IdResource.jhs_detail_pintuan_multi_text));
        this.mMultiAction = ((TextView)this.mBuyContainer.findViewById(DetailResources.IdResource.jhs_detail_pintuan_multi_action));
        this.mMultiActionNew = ((TextView)this.mBuyContainer.findViewById(DetailResources.IdResource.jhs_detail_pintuan_multi_action_new));
        this.mMultiPriceContainer = this.mBuyContainer.findViewById(DetailResources.IdResource.jhs_detail_pintuan_multi_container);
        this.mSinglePriceContainer = this.mBuyContainer.findViewById(DetailResources.IdResource.jhs_detail_pintuan_single_container);
        this.mSoldOutContainer = ((ImageView)findViewById(DetailResources.IdResource.jhs_detail_pintuan_sold_out_container));
        this.mActivity = DetailActivityCache.getCurrent().detailActivity;
    }

    /**
     * A null model, or one without itemDetailTO, is ignored and the previous render stays on
     * screen. An accepted model replaces the collect helper and re-renders at once.
     */
    public void renderBuyInfo(PintuanButtonModel pmodel) {
        if ((pmodel != null) && (pmodel.itemDetailTO != null)) {
            this.mDetailInfo = pmodel.itemDetailTO;
            this.mViewModel = pmodel;
            this.mCollectHelper = new CollectHelper(
                    getContext(), this.mDetailInfo,
                    this.mCollectCallback);
            renderJoinLayoutInfo();
        }
    }

    /**
     * Status 0 shows the not-started panel with a reminder, status 1 shows the buy panel unless
     * isPinSoldOut is set, status 2 reuses the not-started panel in refresh mode, and anything
     * else, including status 1 with isPinSoldOut true, shows the sold-out image. The values 0 and
     * 8 are View.VISIBLE and View.GONE. mViewModel must already be set by renderBuyInfo.
     */
    public void renderJoinLayoutInfo() {
        if (this.mViewModel.itemStatus == 0) {
            this.mBuyContainer.setVisibility(8);
            this.mNotStartContainer.setVisibility(0);
            this.mSoldOutContainer.setVisibility(8);
            renderJoinLayoutNotStarted();
        } else if (
                (1 == this.mViewModel.itemStatus) && (!this.mViewModel.isPinSoldOut)) {
            this.mBuyContainer.setVisibility(0);
            this.mNotStartContainer.setVisibility(8);
            this.mSoldOutContainer.setVisibility(8);
            renderJoinLayoutStarted();
        } else if (2 == this.mViewModel.itemStatus) {
            this.mBuyContainer.setVisibility(8);
            this.mNotStartContainer.setVisibility(0);
            this.mSoldOutContainer.setVisibility(8);
            renderJoinLayoutHasChance();
        } else {
            this.mBuyContainer.setVisibility(8);
            this.mNotStartContainer.setVisibility(8);
            this.mSoldOutContainer.setVisibility(0);
            renderJoinLayoutOther();
        }
    }

    /**
     * The new-user hint is cleared and hidden first, so a re-render does not keep a hint from an
     * earlier model.
     */
    private void renderJoinLayoutStarted() {
        this.mMultiActionNew.setText("");
        this.mMultiActionNew.setVisibility(8);
        if (this.mViewModel.priceInfo != null) {
            // Each price half is filled only when its part of priceInfo exists. The single
            // container is tagged false and the group container true.
            if (this.mViewModel.priceInfo.single != null) {
                this.mSinglePrice.setText(this.mViewModel.priceInfo.single.price);
                this.mSinglePriceTip.setText(this.mViewModel.priceInfo.single.text);
                this.mSinglePriceContainer.setTag(false);
                this.mSinglePriceContainer.setOnClickListener(this.mSingleBuyOnClickListener);
            }
            if (this.mViewModel.priceInfo.multi != null) {
                this.mMultiPrice.setText(this.mViewModel.priceInfo.multi.price);
                this.mMultiPriceTip.setText(this.mViewModel.priceInfo.multi.text);
                this.mMultiPriceContainer.setTag(true);
                this.mMultiPriceContainer.setOnClickListener(this.mMultiBuyOnClickListener);
                // The label starts as the start-group text and switches to the join-now text only
                // when the activity's parameter model carries a non-empty group id. The new-user
                // hint appears only in that joining case and only when crowd equals "JK_NEW". For
                // example, group id "g1" with crowd "JK_NEW" gives the join label plus the visible
                // hint, while an empty group id keeps the start label and no hint, whatever the
                // crowd.
                String strActionName = "发起拼团";
                if ((this.mActivity != null) && (this.mActivity.getController() != null) &&
                        (this.mActivity.getController().getParameterModel() != null) &&
                        (!TextUtils.isEmpty((this.mActivity.getController().getParameterModel().getGroupId())))) {
                    strActionName = "立即参团";
                    if (
                            (!TextUtils.isEmpty(
                                    this.mViewModel.crowd)) && (this.mViewModel.crowd.equals("JK_NEW"))) {
                        this.mMultiActionNew.setText("仅限新用户");
                        this.mMultiActionNew.setVisibility(0);
                    }
                }
                mMultiAction.setText(strActionName);
            }
        }
    }

    /**
     * When the model says the item is collected, an entry keyed by itemId and juId is added to the
     * shared collection store's list unless contains already finds an equal entry, so repeated
     * renders do not add duplicates.
     */
    private void renderJoinLayoutNotStarted() {
        setSellingPoint();
        if (this.mViewModel.isCollected) {
            UserCollectionItem collectionitem = new UserCollectionItem();
            collectionitem.itemId = Long.valueOf(mViewModel.itemId);
            collectionitem.id = Long.valueOf(mViewModel.juId);
            if (!JuUserCollectStore.getInstance(SdkContext.getApplication()).getUserCollectionItems()
                    .contains(collectionitem)) {
                JuUserCollectStore.getInstance(SdkContext.getApplication()).getUserCollectionItems().add(collectionitem);
            }

            this.mNotStartNext.setText("取消提醒");
            setGoNextTag(true);
        } else {
            this.mNotStartNext.setText("设置提醒");
            setGoNextTag(false);
        }
        // Uses mActivity's resources, so the activity must have been found at inflation.
        this.mNotStartContainer.setBackgroundDrawable(
                this.mActivity.getResources().getDrawable(DetailResources.DrawableResource.jhs_detail_bottom_blank_bg));
        // The listener covers the whole not-started container and reads the tag set just above;
        // the cast unboxes it, so the tag must have been set first. Tag true posts a CollectEvent
        // with status true and tracks action "off"; tag false posts status false and tracks action
        // "on".
        setGoNextClickListener(new OnClickListener() {
            public void onClick(View v) {
                if ((Boolean) getGoNextTag()) {
                    CollectModel collectmodel = new CollectModel();
                    collectmodel.collectCallback = mCollectCallback;
                    collectmodel.status = true;
                    EventBus.getInstance(getContext()).postEvent(new CollectEvent(collectmodel));
                    JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Collect).add(
                            ParamType.PARAM_ITEM_ID.getName(), mViewModel.itemId).add(
                            ParamType.PARAM_JU_ID.getName(), mViewModel.juId)
                            .add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo")
                            .add(ParamType.PARAM_ACTION.getName(), "off"), true);
                } else {
                    // Without a login it shows a toast, starts login and returns before posting.
                    // The login listener's callbacks are empty, so no collect event follows a
                    // successful login and the user has to tap again.
                    if (!LoginManager.hasLogin()) {
                        ToastUtil.showShortToast(v.getContext(), "要先登录哦");
                        LoginManager.login(mLoginListener, 9530);
                        return;
                    }
                    {
                        CollectModel collectmodel = new CollectModel();
                        collectmodel.collectCallback = mCollectCallback;
                        collectmodel.status = false;
                        EventBus.getInstance(getContext()).postEvent(new CollectEvent(collectmodel));
                        JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Collect).add(
                                ParamType.PARAM_ITEM_ID.getName(), mViewModel.itemId).add(
                                ParamType.PARAM_JU_ID.getName(), mViewModel.juId)
                                .add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo")
                                .add(ParamType.PARAM_ACTION.getName(), "on"), true);
                    }
                }
            }
        });
    }

    private void renderJoinLayoutHasChance() {
        // With one or more unpaid orders, the intro text is the formatted resource string carrying
        // that count. Otherwise it falls back to the group and single selling texts.
        if ((this.mViewModel.itemDetailTO != null) && (this.mViewModel.itemDetailTO.unpaidBizOrderCount > 0)) {
            String strIntroduce = getResources().getString(DetailResources.StringResource.jhs_detail_buy_chance,
                    this.mViewModel.itemDetailTO.unpaidBizOrderCount);
            this.mNotStartIntroduce.setText(strIntroduce);
        } else {
            setSellingPoint();
        }
        this.mNotStartNext.setText("刷新");
        this.mNotStartNext.setTextColor(getResources().getColor(DetailResources.ColorResource.jhs_detail_white));
        // This sets the background of the not-started container.
        this.mNotStartContainer.setBackgroundResource(DetailResources.ColorResource.jhs_detail_hasChance);
        // The click sends message 108 to the handler registered as "detail_handler" and tracks a
        // buy click with the item and ju ids.
        setGoNextClickListener(new OnClickListener() {
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = 108;
                DetailHandlerRegistry.sendMessage("detail_handler", message);
                JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Buy).add(
                        ParamType.PARAM_ITEM_ID.getName(), mViewModel.itemId).add(
                        ParamType.PARAM_JU_ID.getName(), mViewModel.juId), true);
            }
        });
    }

    private void renderJoinLayoutOther() {
        // The fallback address is used unless priceInfo carries a non-empty lookMoreUrl.
        this.mSoldOutContainer.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                String lookMore = "https://market.example/act/o/sjptsff";
                if (
                        (PintuanBuyLayout.this.mViewModel != null) && (PintuanBuyLayout.this.mViewModel.priceInfo != null)) {
                    if (!TextUtils.isEmpty(PintuanBuyLayout.this.mViewModel.priceInfo.lookMoreUrl)) {
                        lookMore = PintuanBuyLayout.this.mViewModel.priceInfo.lookMoreUrl;
                    }
                }
                // The tracker is built before navigating so its spm value can be appended to the
                // target address, and the same builder then records the click.
                TrackBuilder2 trackBuilder = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_SepMore).add(
                        ParamType.PARAM_ITEM_ID.getName(), PintuanBuyLayout.this.mViewModel.itemId).add(
                        ParamType.PARAM_JU_ID.getName(), PintuanBuyLayout.this.mViewModel.juId)
                        .add(ParamType.PARAM_TITLE.getName(), "juDuoDuo");
                JuNavigator.from(PintuanBuyLayout.this.mActivity).toUri(SpmUtil.addSpm(lookMore, trackBuilder.getSpm()));
                JuUserTrack.click(v, trackBuilder, false);
            }
        });
        // Also sets the text shown above the bottom bar, only when the activity and its controller
        // exist.
        if ((this.mActivity != null) && (this.mActivity.getController() != null)) {
            this.mActivity.getController().setBottomBarAboveTxt("拼团商品已抢光，看看其他推荐吧");
        }
    }

    /**
     * Each text is built as "text price" joined by a space, either part alone when the other is
     * empty, and the empty string when both are empty. For example, text "Group" and price "9.9"
     * give "Group 9.9", and an empty text with price "9.9" gives "9.9". The group part goes to the
     * intro line and the single part to the single line. A missing part leaves its line as an
     * earlier render set it.
     */
    public void setSellingPoint() {
        if ((this.mViewModel != null) && (this.mViewModel.priceInfo != null)) {
            if (this.mViewModel.priceInfo.multi != null) {
                String introduce = "";
                if (!TextUtils.isEmpty(this.mViewModel.priceInfo.multi.text)) {
                    introduce = this.mViewModel.priceInfo.multi.text;
                }
                if (
                        !TextUtils.isEmpty(this.mViewModel.priceInfo.multi.price)) {
                    introduce = TextUtils.isEmpty(introduce) ? this.mViewModel.priceInfo.multi.price :
                            introduce + " " + this.mViewModel.priceInfo.multi.price;
                }
                this.mNotStartIntroduce.setText(introduce);
            }
        }
        //  set single
        if ( ( ( this.mViewModel ) != null && ( this.mViewModel.priceInfo ) != null && ( this.mViewModel.priceInfo.single ) != null ) )
        {
            String introduce = "";
            if ( !TextUtils.isEmpty( this.mViewModel.priceInfo.single.text ) )
            {
                introduce = this.mViewModel.priceInfo.single.text;
            }
            if ( !TextUtils.isEmpty( this.mViewModel.priceInfo.single.price ) )
            {
                introduce = TextUtils.isEmpty( introduce ) ? this.mViewModel.priceInfo.single.price :
                        introduce + " " + this.mViewModel.priceInfo.single.price;
            }
            this.mNotStartSingle.setText( introduce );

        }
    }

    /**
     * Replaces any earlier listener on the whole not-started container, so each render mode
     * installs its own click behaviour.
     */
    public void setGoNextClickListener(OnClickListener listener) {
        this.mNotStartContainer.setOnClickListener(listener);
    }

    /**
     * The tag lives on the label view and is the only state the reminder click reads to decide
     * between cancel and set.
     */
    public void setGoNextTag(Object obj) {
        this.mNotStartNext.setTag(obj);
    }

    public Object getGoNextTag() {
        return this.mNotStartNext.getTag();
    }

    /**
     * Sends item id, ju id, the logged-in user id and the parameter model's group id, and the
     * answer arrives at mPintuanListener. Any exception while building or sending the request,
     * such as a missing controller, is only logged, so the user sees nothing.
     */
    public void pintuanRequest() {
        try {
            ItemRequester requester = new ItemRequester(this.mActivity.getApplicationContext(), null);
            requester.doGroupJoin(this.mViewModel.itemId, this.mViewModel.juId, LoginManager.getUserId(),
                    this.mActivity.getController().getParameterModel().getGroupId(), this.mPintuanListener);
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * Without a login it only starts the login flow, and no join request is sent afterwards; the
     * user must tap again.
     */
    private OnClickListener mMultiBuyOnClickListener = new OnClickListener() {
        public void onClick(View v) {
            if (!LoginManager.hasLogin()) {
                LoginManager.login(mLoginListener, 9533);
            } else {
                pintuanRequest();
            }
        }
    };
    /**
     * Clears the activity's stored group-join result before posting the buy request, so a single
     * purchase does not carry a result from an earlier join.
     */
    private OnClickListener mSingleBuyOnClickListener = new OnClickListener() {
        public void onClick(View v) {
            mActivity.setPintuanItem(null);
            EventBus.post(getContext(), new BuyRequestEvent());
            JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_SingleBuy).add(
                    ParamType.PARAM_ITEM_ID.getName(), mViewModel.itemId).add(
                    ParamType.PARAM_JU_ID.getName(), mViewModel.juId)
                    .add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo"), true);
        }
    };
    private ILoginListener mLoginListener = new ILoginListener() {
        public void onLoginSuccess(int loginType) {
        }

        public void onLoginFailed() {
        }

        public void onLoginCancel() {
        }
    };
    /**
     * onCollectStateChanged refreshes only the reminder label, through initCollectArea; the before
     * and end hooks do nothing.
     */
    private CollectCallback mCollectCallback = new CollectCallback() {
        public void onOperationBefore() {
        }

        public void onOperationEnd() {
        }

        public void onCollectStateChanged() {
            initCollectArea();
        }
    };
    /**
     * On success the payload is cast to PintuanItem and handed to processPintuan. Error and
     * exception both show the same long busy toast.
     */
    private INetEventAdapter mPintuanListener = new INetEventAdapter() {
        public void onSuccess(int requestType, MtopResponse response, BaseOutDo data, Object reference)
                throws GenericException {
            processPintuan((PintuanItem) data.getData());
        }

        public void onError(int requestType, MtopResponse response, Object reference)
                throws GenericException {
            Toast.makeText(mActivity, DetailResources.StringResource.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }

        public void onException(int requestType, Object reference, GenericException exception) {
            Toast.makeText(mActivity, DetailResources.StringResource.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The result is stored and passed to the activity before branching, so any buy request posted
     * below comes after the activity has it. Code 1 buys at once and tracks the click with the
     * group id as message. Code 2 shows resultMsg with only an OK button. Code 3 shows resultMsg
     * and buys only when OK is pressed, while cancel does nothing. Other codes just store the
     * item. Null data clears only the field, and the activity keeps any earlier item.
     */
    private void processPintuan(PintuanItem data) {
        this.mPintuanItem = data;
        if (this.mPintuanItem != null) {
            this.mActivity.setPintuanItem(this.mPintuanItem);

            if (this.mPintuanItem.code == 1) {
                EventBus.post(getContext(), new BuyRequestEvent());
                JuUserTrack.click(getContext(), TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_SepBuy).add(
                        ParamType.PARAM_ITEM_ID.getName(), this.mViewModel.itemId).add(
                        ParamType.PARAM_JU_ID.getName(), this.mViewModel.juId)
                        .add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo")
                        .add(ParamType.PARAM_MESSAGE.getName(),
                                this.mActivity.getController().getParameterModel().getGroupId()), true);
            } else if (this.mPintuanItem.code == 2) {
                JuDialog d = new JuDialog(this.mActivity);
                d.setCustomMessage(this.mPintuanItem.resultMsg);
                d.setPositiveButton("确定", null);
                d.show();
            } else if (this.mPintuanItem.code == 3) {
                JuDialog d = new JuDialog(this.mActivity);
                d.setCustomMessage(this.mPintuanItem.resultMsg);
                d.setPositiveButton("确定", new OnClickListener() {
                    public void onClick(View arg0) {
                        EventBus.post(getContext(), new BuyRequestEvent());
                        JuUserTrack.click(getContext(), TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_SepBuy).add(
                                ParamType.PARAM_ITEM_ID.getName(), mViewModel.itemId).add(
                                ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo").add(
                                ParamType.PARAM_JU_ID.getName(), mViewModel.juId)
                                .add(ParamType.PARAM_MESSAGE.getName(),
                                        mActivity.getController().getParameterModel().getGroupId()), true);
                    }
                });
                d.setCancelButton("取消", new OnClickListener() {
                    public void onClick(View v) {
                    }
                });
                d.show();
            }
        }
    }
}
