/*
 * Drives the bottom purchase bar of an item detail page: renderBuyInfo picks one of four
 * renderings from the view model's itemStatus, and each rendering rewrites the label in mNext, the
 * selling-point text in mIntroduce, the bar background and the click listener on the whole layout.
 * onFinishInflate must run first, because every rendering writes to the looked-up TextViews
 * without null checks. The not-started rendering stores a Boolean collected flag as the tag of
 * mNext, and its click handler reads that flag back to choose between removing and adding a
 * reminder. mCollectCallback rewrites that label and tag from mDetailInfo when a collect operation
 * reports a change. For new-user-only items, purchase taps go through login and a server-side
 * eligibility check handled by NewPeopleRequestListener.
 */
package com.taobao.ju.android.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.detail.protocol.a.a;
import com.taobao.android.detail.sdk.event.a.b;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.event.e;
import com.taobao.ju.android.common.UserCollectionCache;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.DetailHandlerRegistry;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.callback.CollectCallback;
import com.taobao.ju.android.detail.event.CollectEvent;
import com.taobao.ju.android.detail.helper.CollectHelper;
import com.taobao.ju.android.detail.labels.ItemLabelHelper;
import com.taobao.ju.android.detail.model.CollectModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.newpeople.NewPeopleRequestParams;
import com.taobao.ju.android.detail.request.NewPeopleClient;
import com.taobao.ju.android.detail.vmodel.DetailViewModel;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.CustomToast;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.track.c.c;

import java.util.ArrayList;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;

/**
 * 底部按钮的布局
 */
public class ButtonBuyLayout extends RelativeLayout {


    /**
     * 详情实体对象
     */
    private ItemDetailTO mDetailInfo;

    /**
     * 卖点文字
     */
    private TextView mIntroduce;

    /**
     * 下一步操作文字
     */
    private TextView mNext;

    /**
     * 新人专享的标签
     */
    private TextView mNew;

    /**
     * 登录的监听器
     */
    private ILoginListener mLoginListener = new ILoginListener() {
        @Override
        public void onLoginSuccess(int loginAction) {

        }

        @Override
        public void onLoginFailed() {

        }

        @Override
        public void onLoginCancel() {

        }
    };

    /**
     * 收藏的回调
     */
    private CollectCallback mCollectCallback = new CollectCallback() {
        public void onOperationBefore() {

        }

        public void onOperationEnd() {

        }

        // Rebuilds the reminder label and tag from mDetailInfo.isCollected, so after a collect
        // operation the bar shows whatever that flag holds when this fires; the background and
        // click listener are left as they are.
        public void onCollectStateChanged() {
            initCollectArea();
        }
    };


    /**
     * view model
     */
    private DetailViewModel mViewModel;

    /**
     * collect help
     */
    private CollectHelper mCollectHelper;

    public ButtonBuyLayout(Context context) {
        super(context);
    }

    public ButtonBuyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonBuyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ButtonBuyLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Does nothing when mDetailInfo is null, which is the case on the noju path because
     * renderBuyInfo never assigns it there. The tag written here is the flag the not-started click
     * handler casts to Boolean, so label and tag must change together.
     */
    private void initCollectArea() {
        if (null != mDetailInfo) {
            if (mDetailInfo.isCollected) {
                mNext.setText(" 取消提醒");
                setGoNextTag(true);
            } else {
                mNext.setText(" 提醒我");
                setGoNextTag(false);
            }

        }
    }

    /**
     * The three TextViews only exist after inflation; calling renderBuyInfo before this point
     * would dereference null fields.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIntroduce = (TextView) findViewById(DetailResources.IdResource.jhs_detail_tv_introduce);
        mNext = (TextView) findViewById(DetailResources.IdResource.jhs_detail_tv_next);
        mNew = (TextView) findViewById(DetailResources.IdResource.jhs_detail_tv_new);
    }

    /**
     * 渲染购买信息
     *
     * @param vm
     */
    public void renderBuyInfo(DetailViewModel vm) {

        //新人专享
        if (vm != null && ItemLabelHelper.isXRZX(vm.itemDetailTO)) {
            mNew.setVisibility(View.VISIBLE);
        } else {
            mNew.setVisibility(View.GONE);
        }
        // On the noju path vm is not null-checked, mDetailInfo and mCollectHelper are not
        // assigned, and the started rendering is shown whatever itemStatus holds.
        if(EnvConfig.noju){
            //no_ju
            this.mViewModel = vm;
            renderJoinLayoutStarted();
        }else {
            // When vm or its itemDetailTO is null, only the badge above is updated; the text,
            // background and listener from any earlier render stay in place.
            if (vm != null && vm.itemDetailTO != null) {
                mDetailInfo = vm.itemDetailTO;
                this.mViewModel = vm;
                // A new CollectHelper is built on every render so that it is bound to the current
                // item and to mCollectCallback.
                mCollectHelper = new CollectHelper(getContext(), mDetailInfo, mCollectCallback);
                //参团布局展示
                renderJoinLayoutInfo();
            }
        }
    }


    /**
     * 参团布局展示
     */
    public void renderJoinLayoutInfo() {
        // Reads mViewModel without a null check, so a caller must have set it through
        // renderBuyInfo first. Statuses 0, 1 and 2 each have their own rendering; every other
        // value, including 3, goes to renderJoinLayoutOther.
        if (mViewModel.itemStatus == 0) {//未开始
            renderJoinLayoutNotStarted();
        } else if (1 == (mViewModel.itemStatus)) {//进行中
            renderJoinLayoutStarted();
        } else if (2 == (mViewModel.itemStatus)) {//进行中 有机会
            renderJoinLayoutHasChance();
        } else {
            renderJoinLayoutOther();
        }
    }

    /**
     * 进行中
     *
     */
    private void renderJoinLayoutStarted() {

        // If there is no non-empty selling point, the introduction text from an earlier rendering
        // is kept.
        setSellingPoint();

        mNext.setText("马上抢");
        mNext.setTextColor(getResources().getColor(DetailResources.ColorResource.jhs_detail_white));
        setBackgroundResource(DetailResources.ColorResource.jhs_detail_c_brand);
        // The listener goes on the whole layout, so a tap anywhere on the bar triggers it;
        // mDetailInfo is read at tap time, not at render time.
        setGoNextClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // New-user-only items need a logged-in user and a positive server check before
                // purchase; all other items go straight to purchase.
                if (ItemLabelHelper.isXRZX(mDetailInfo)) {
                    if (!LoginManager.hasLogin()) {
                        // This tap only opens login; the purchase flow is not started from it.
                        LoginManager.login(mLoginListener, 9533);
                    } else {
                        //校验是否为新人，是则购买，否则提示
                        NewPeopleRequestListener listener = new NewPeopleRequestListener();
                        // The check is keyed by the logged-in user's id and nick. Its result
                        // arrives asynchronously in NewPeopleRequestListener, which either
                        // continues to purchase or shows a toast.
                        NewPeopleRequestParams params = new NewPeopleRequestParams(LoginManager.getUserId(), LoginManager.getNick());
                        NewPeopleClient client = new NewPeopleClient(listener);
                        client.execute(params, listener, a.getTTID());
                    }
                } else {
                    // Posts the same purchase event that NewPeopleRequestListener.onSuccess posts
                    // once a user is confirmed as new.
                    com.taobao.android.trade.event.e.post(getContext(), new b());
                }
                // Tracked on every tap when a view model is set, including taps that only open
                // login or start the eligibility check.
                if (mViewModel != null) {
                    JuUserTrack.click(
                            view,
                            c.make(UTCtrlParam.ITEMDETAIL_BTN_Buy)
                                    .add(ParamType.PARAM_ITEM_ID.getName(), mViewModel.itemId)
                                    .add(ParamType.PARAM_JU_ID.getName(), mViewModel.juId), true);
                }
            }
        });
    }

    /**
     * 新人资格校验的回调
     */
    public class NewPeopleRequestListener implements MtopRequestListener<MtopResponse> {

        /**
         * System failures, business failures, unexpected data and JSON errors all end in the same
         * busy toast, so the user cannot tell them apart.
         */
        @Override
        public void onSystemFailure(MtopResponse response) {
            Toast.makeText(getContext(), DetailResources.StringResource.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess(MtopResponse response) {
            try {
                // Only the exact string "true" for isNewPeople continues to purchase; any other
                // non-empty value shows a message. For example, data
                // {"isNewPeople":"false","msg":""} shows the built-in fallback text. If
                // isNewPeople is missing, org.json's getString throws JSONException and the catch
                // below shows the busy toast.
                if (response != null && response.getDataJsonObject() != null && !TextUtils.isEmpty(response.getDataJsonObject().getString("isNewPeople"))) {
                    if ("true".equals(response.getDataJsonObject().getString("isNewPeople"))) {
                        //进入购买流程
                        com.taobao.android.trade.event.e.post(getContext(), new b());
                    } else {
                        // A non-empty msg from the server replaces the fallback text. When the
                        // data has no msg key at all, getString throws and the user gets the busy
                        // toast instead.
                        String msg = TextUtils.isEmpty(response.getDataJsonObject().getString("msg")) ? "该宝贝仅限聚划算app新用户专享" : response.getDataJsonObject().getString("msg");
                        CustomToast.showToast(getContext(), msg);

                    }
                } else {
                    Toast.makeText(getContext(), DetailResources.StringResource.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), DetailResources.StringResource.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(MtopResponse response) {
            Toast.makeText(getContext(), DetailResources.StringResource.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 未开始
     */
    private void renderJoinLayoutNotStarted() {
        //卖点文案
        setSellingPoint();
        // This branch reads mViewModel.isCollected, while initCollectArea reads
        // mDetailInfo.isCollected. A collected item is also put into the shared
        // UserCollectionCache, and the contains check skips the add when an equal entry is already
        // cached.
        if (mViewModel.isCollected) {
            UserCollectionItem it = new UserCollectionItem();
            it.itemId = Long.valueOf(mViewModel.itemId);
            it.id = Long.valueOf(mViewModel.juId);
            if (!UserCollectionCache.getInstance(SdkContext.getApplication()).getUserCollectionItems().contains(it)) {
                UserCollectionCache.getInstance(SdkContext.getApplication()).getUserCollectionItems().add(it);
            }
            mNext.setText(" 取消提醒");
            setGoNextTag(true);
        } else {
            mNext.setText(" 提醒我");
            setGoNextTag(false);
        }
        setBackgroundResource(DetailResources.ColorResource.jhs_detail_not_start);
        setGoNextClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is set just above, before this listener exists, so the Boolean cast sees
                // true or false. CollectModel.status carries the current state, not the target:
                // true means the reminder is being removed and is tracked as "off", and false
                // means it is being added and is tracked as "on".
                if ((Boolean) getGoNextTag()) {
                    CollectModel model = new CollectModel();
                    model.collectCallback = mCollectCallback;
                    model.status = true;
                    e.getInstance(getContext()).postEvent(new CollectEvent(model));
                    JuUserTrack.click(
                            view,
                            c.make(UTCtrlParam.ITEMDETAIL_BTN_Collect)
                                    .add(ParamType.PARAM_ITEM_ID.getName(), mViewModel.itemId)
                                    .add(ParamType.PARAM_JU_ID.getName(), mViewModel.juId)
                                    .add(ParamType.PARAM_ACTION.getName(), "off"), true);
                } else {
                    // Only adding a reminder requires login; removing one posts the event without
                    // a login check.
                    if (!LoginManager.hasLogin()) {
                        ToastUtil.showShortToast(view.getContext(), "要先登录哦");
                        LoginManager.login(mLoginListener, 9530);
                    } else {
                        CollectModel model = new CollectModel();
                        model.collectCallback = mCollectCallback;
                        model.status = false;
                        e.getInstance(getContext()).postEvent(
                                new CollectEvent(model));
                        JuUserTrack.click(
                                view,
                                c.make(UTCtrlParam.ITEMDETAIL_BTN_Collect)
                                        .add(ParamType.PARAM_ITEM_ID.getName(), mViewModel.itemId)
                                        .add(ParamType.PARAM_JU_ID.getName(), mViewModel.juId)
                                        .add(ParamType.PARAM_ACTION.getName(), "on"), true);
                    }
                }
            }
        });
    }

    /**
     * （自己还能购买，继续购买）
     */
    private void renderJoinLayoutHasChance() {

        //如果有继续购买的剩余个数
        if (mViewModel.itemDetailTO != null && mViewModel.itemDetailTO.unpaidBizOrderCount > 0) {
            // unpaidBizOrderCount is passed as the format argument of jhs_detail_buy_chance, so a
            // count of 2 is formatted in as 2. A count of 0 or below falls back to the selling
            // points.
            String countStr = this.getResources().getString(DetailResources.StringResource.jhs_detail_buy_chance, mViewModel.itemDetailTO.unpaidBizOrderCount);
            mIntroduce.setText(countStr);
        } else {
            setSellingPoint();
        }
        //刷新
        mNext.setText("刷新");
        mNext.setTextColor(getResources().getColor(DetailResources.ColorResource.jhs_detail_white));
        setBackgroundResource(DetailResources.ColorResource.jhs_detail_hasChance);
        setGoNextClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar does no work of its own on tap: it sends a Message with what=108 to the
                // handler registered under "detail_handler". The click is tracked with the same
                // buy control name as the started state.
                Message msg = Message.obtain();
                msg.what = 108;
                DetailHandlerRegistry.sendMessage("detail_handler", msg);
                JuUserTrack.click(
                        view,
                        c.make(UTCtrlParam.ITEMDETAIL_BTN_Buy)
                                .add(ParamType.PARAM_ITEM_ID.getName(), mViewModel.itemId)
                                .add(ParamType.PARAM_JU_ID.getName(), mViewModel.juId), true);
            }

        });
    }

    /**
     * 其他
     */
    private void renderJoinLayoutOther() {
        // Clearing the listener removes whatever handler an earlier rendering installed, so taps
        // do nothing in these states. Status 3 and every other remaining status share the pink
        // background and main text color and differ only in the label.
        setSellingPoint();
        //不可点击
        setGoNextClickListener(null);
        if (3 == (mViewModel.itemStatus)) {//抢光了
            mNext.setText("抢光了");
            mNext.setTextColor(getResources().getColor(DetailResources.ColorResource.jhs_c_main));
            setBackgroundResource(DetailResources.ColorResource.jhs_c_pink);

        } else {//已结束

            setBackgroundResource(DetailResources.ColorResource.jhs_c_pink);
            mNext.setText("已结束");
            mNext.setTextColor(getResources().getColor(DetailResources.ColorResource.jhs_c_main));
        }
    }


    /**
     * 设置卖点文案
     */
    public void setSellingPoint() {
        // Joins every non-empty selling point, each followed by a space: ["A", "", "B"] gives "A B
        // ". Null or empty entries are skipped, and a null view model or null list yields an empty
        // string.
        String introduce = "";
        if (mViewModel != null) {
            ArrayList<String> sellingPoints = mViewModel.sellingPoints;
            if (sellingPoints != null) {
                for (int i = 0; i < sellingPoints.size(); i++) {
                    //去掉空数据
                    String sellingPoint = sellingPoints.get(i);
                    introduce = TextUtils.isEmpty(sellingPoint) ? introduce : introduce + sellingPoint + " ";
                }
            }
        }
        // On an empty result mIntroduce is left untouched, so text from a previous rendering, such
        // as the unpaid-order count, can stay visible.
        if (TextUtils.isEmpty(introduce)) {
            return;
        }
        mIntroduce.setText(introduce);
    }

    /**
     * 设置btn下一步的监听
     *
     * @param listener 监听
     */
    public void setGoNextClickListener(OnClickListener listener) {
        // The layout itself, not mNext, is the click target; passing null clears the handler.
        setOnClickListener(listener);
    }

    /**
     * 设置绑定到view上的tag
     *
     * @param tag tag
     */
    public void setGoNextTag(Object tag) {
        // mNext's tag holds the Boolean collected flag that the not-started click handler reads.
        mNext.setTag(tag);
    }

    /**
     * 获取绑定到view上的tag
     *
     * @return 绑定到view上的tag
     */
    public Object getGoNextTag() {
        return mNext.getTag();
    }
}
