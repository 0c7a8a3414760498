/*
 * Shows the title header of an item detail page: the item's short name, its feature tags and a
 * collect (favorite) toggle. Each render method stores the model's ItemDetailTO, builds a new
 * CollectHelper around it and calls initFavoriteArea to paint the toggle. The helper's callback
 * calls initFavoriteArea again whenever the collect state changes. A tap on the collect container
 * records a tracking event, then toggles through the helper if the user is logged in, or starts
 * login otherwise. A successful login does not toggle here; it only posts a message to the
 * "detail_handler" registry entry.
 */
package com.taobao.ju.android.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.DetailHandlerRegistry;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.callback.CollectCallback;
import com.taobao.ju.android.detail.helper.CollectHelper;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.vmodel.NotJhsTitleModel;
import com.taobao.ju.android.detail.vmodel.TitleModel;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.ArrayList;

/**
 * TitleInfoLayout中处理消息，列举如下
 * 1.用户登录成功后，收藏反显
 * 2.收藏反显
 * 3.收藏辅助类回调方法
 */
public class TitleInfoLayout extends RelativeLayout implements View.OnClickListener {
    private TextView mItemNameTv;//商品标题
    private LinearLayout mItemCollectLinear;//收藏容器
    private TextView mItemFeatureTv;//聚划算特征
    private TextView mCollectTv;// 收藏按钮
    private View mItemVerticalLine;//收藏竖线
    /**
     * Replaced on every non-null render, so it always wraps the ItemDetailTO of the latest render;
     * it is still null before the first one.
     */
    private CollectHelper mCollectHelper;
    /**
     * Shared state read by initFavoriteArea, handleItemFav and onClick; only the render methods
     * assign it.
     */
    private ItemDetailTO mDetailInfo;

    public TitleInfoLayout(Context context) {
        super(context);
    }

    public TitleInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TitleInfoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are looked up once here, so render calls must come after inflation; the collect
        // container is used without a null check, so the layout must contain it.
        mItemNameTv = (TextView) findViewById(DetailResources.IdResource.jhs_tv_itemShortName);
        mItemFeatureTv = (TextView) findViewById(DetailResources.IdResource.jhs_tv_item_feature);
        mCollectTv = (TextView) findViewById(DetailResources.IdResource.jhs_tv_itemLike);
        mItemVerticalLine = (View) findViewById(DetailResources.IdResource.jhs_item_vertical_line);
        mItemCollectLinear = (LinearLayout) findViewById(DetailResources.IdResource.jhs_item_collect_linear);
        // The listener is attached before any data arrives; onClick ignores taps until a render
        // has set mDetailInfo.
        mItemCollectLinear.setOnClickListener(this);
    }

    /**
     * 初始化收藏区域
     */
    public void initFavoriteArea() {
        // 在线状态才现实
        if (mItemCollectLinear != null
                && (mDetailInfo.onlineEndTime > ServerTimeSynchronizer.getLocalServTime())) {
            // 已收藏状态
            if (mCollectTv != null) {
                // The filled icon in the main color needs both a login and isCollected; a
                // collected item seen while logged out shows the gray unfilled icon.
                if (LoginManager.hasLogin() && mDetailInfo.isCollected) {
                    mCollectTv.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
                    mCollectTv.setText(IconFontManager.getInstance().get(getContext(), "collect_selected"));
                    mCollectTv.setTextColor(getResources().getColor(
                            DetailResources.ColorResource.jhs_c_main));
                } else {// 未收藏状态
                    mCollectTv.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
                    mCollectTv.setText(IconFontManager.getInstance().get(getContext(), "collect"));
                    mCollectTv.setTextColor(getResources().getColor(
                            DetailResources.ColorResource.jhs_Gray));
                }
            }

            // Re-attaching the same listener on each repaint has no extra effect.
            mItemCollectLinear.setOnClickListener(this);
        }

        //正常上架: 在线状态显示
        if (1 != mDetailInfo.itemDisplayStatus && 2 != mDetailInfo.itemDisplayStatus) {
            hideCollectViewGroup();
        }

        //来自jlj渠道的商品隐藏收藏区域
        if (getContext() instanceof ItemDetailActivity && !TextUtils.isEmpty(((ItemDetailActivity) getContext()).getVChannelValue())
                && ((ItemDetailActivity) getContext()).getVChannelValue().equals("jlj")) {
            hideCollectViewGroup();
        }
    }

    /**
     * Nothing in this class sets these views back to VISIBLE, so once hidden they stay hidden
     * through later repaints.
     */
    public void hideCollectViewGroup() {
        if (mItemCollectLinear != null) {
            mItemCollectLinear.setVisibility(View.GONE);
        }

        if (mItemVerticalLine != null) {
            mItemVerticalLine.setVisibility(View.GONE);
        }
    }

    private ILoginListener mLoginListener = new ILoginListener() {
        @Override
        public void onLoginFailed() {

        }

        @Override
        public void onLoginSuccess(int requestCode) {
            // The message code matches the request code that onClick passes to LoginManager.login;
            // arg1 = 1 marks success.
            Message message = Message.obtain();
            message.what = 9529;
            //1代表登录成功
            message.arg1 = 1;
            // The collect toggle after login is left to whatever handler is registered under this
            // key.
            DetailHandlerRegistry.sendMessage("detail_handler", message);
        }

        @Override
        public void onLoginCancel() {

        }
    };

    /**
     * Acts on the state before the tap: a collected item is removed, otherwise it is added with
     * false passed to the helper.
     */
    private void handleItemFav() {
        if (mDetailInfo != null) {
            if (mDetailInfo.isCollected) {
                mCollectHelper.deleteCollectMsg();
            } else {
                if (!StringUtils.isEmpty(String.valueOf(mDetailInfo.itemId))) {
                    mCollectHelper.insertCollectorMsg(false);
                }
            }
        }
    }

    private CollectCallback mCollectCallback = new CollectCallback() {

        @Override
        public void onOperationBefore() {
        }

        @Override
        public void onOperationEnd() {
        }

        @Override
        public void onCollectStateChanged() {
            // Repaints from the same ItemDetailTO that was handed to the helper at construction.
            initFavoriteArea();
        }
    };

    /**
     * 为非聚划算单品赋值
     *
     * @param mNotJhsTitleModel
     */
    public void renderJuItemInfo(NotJhsTitleModel mNotJhsTitleModel) {
        // A null model only hides the feature label; the title, mDetailInfo and the helper keep
        // the values from any earlier render.
        if (mNotJhsTitleModel == null)
            //隐藏商品特征标签
            mItemFeatureTv.setVisibility(View.GONE);
        else {
            ArrayList itemFeatures = mNotJhsTitleModel.itemFeatures;
            if (itemFeatures != null) {
                // Each tag is followed by a space, so ["a", "b"] gives "a b "; an empty list gives
                // "" but leaves the label visible.
                String featureText = "";
                for (int index = 0; index < itemFeatures.size(); index++) {
                    featureText += (String) itemFeatures.get(index) + " ";
                }
                mItemFeatureTv.setText(featureText);
            } else {
                mItemFeatureTv.setVisibility(View.GONE);
            }
            // initFavoriteArea reads this field without a null check, so it must be set before the
            // call below.
            mDetailInfo = mNotJhsTitleModel.itemDetailTO;
            //收藏helper
            mCollectHelper = new CollectHelper(getContext(), mDetailInfo, mCollectCallback);
            //商品标题
            mItemNameTv.setText(mNotJhsTitleModel.shortName);
            initFavoriteArea();
        }
    }

    /**
     * Same steps as the NotJhsTitleModel overload, applied to a TitleModel.
     */
    public void renderJuItemInfo(TitleModel mTitleModel) {
        if (mTitleModel == null)
            //隐藏商品特征标签
            mItemFeatureTv.setVisibility(View.GONE);

        else {
            ArrayList itemFeatures = mTitleModel.itemFeatures;
            if (itemFeatures != null) {
                String featureText = "";
                for (int index = 0; index < itemFeatures.size(); index++) {
                    featureText += (String) itemFeatures.get(index) + " ";
                }
                mItemFeatureTv.setText(featureText);
            } else {
                mItemFeatureTv.setVisibility(View.GONE);
            }
            mDetailInfo = mTitleModel.itemDetailTO;
            //收藏helper
            mCollectHelper = new CollectHelper(getContext(), mDetailInfo, mCollectCallback);
            //商品标题
            mItemNameTv.setText(mTitleModel.shortName);
            initFavoriteArea();
        }
    }


    @Override
    public void onClick(View v) {
        // Taps that come before any non-null render do nothing and record nothing.
        if (mDetailInfo != null) {
            //收藏按钮埋点
            TrackBuilder2 builder2 = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Like).
                    add(ParamType.PARAM_ITEM_ID.getName(), mDetailInfo.itemId).
                    add(ParamType.PARAM_JU_ID.getName(), mDetailInfo.juId);

            // The action reflects the state before the toggle: "off" when the item is already
            // collected, "on" otherwise.
            if (mDetailInfo.isCollected) {
                builder2.add(ParamType.PARAM_ACTION.getName(), "off");
            } else {
                builder2.add(ParamType.PARAM_ACTION.getName(), "on");
            }

            if (mDetailInfo.juDuoDuo != null) {
                builder2.add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo");
            }

            JuUserTrack.click(v, builder2, true);

            // Logged-in users toggle at once; others see a toast, and the toggle waits for the
            // message sent on login success.
            if (LoginManager.hasLogin()) {
                handleItemFav();
            } else {
                //未登录，去登录
                ToastUtil.showShortToast(getContext(), "登录才能添加聚收藏哦");
                LoginManager.login(mLoginListener, 9529);
            }
        }
    }
}
