/*
 * Renders an item's title block (short name, feature tags and a favorite toggle) and handles taps
 * on that toggle. After inflation the views are bound; a renderJuItemInfo call then stores the
 * item's ItemDetailTO, builds a CollectHelper around it and the TitleCollectCallback, and draws
 * the favorite area. A tap records a tracking event, then adds or removes the favorite through the
 * helper, or starts a login when logged out. When the helper reports a change, the callback calls
 * initFavoriteArea again so the icon follows isCollected.
 */
package com.taobao.ju.android.detail.widget;


import com.taobao.ju.android.detail.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.callback.CollectCallback;
import com.taobao.ju.android.detail.helper.CollectHelper;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.vmodel.ItemHeaderViewModel;
import com.taobao.ju.android.detail.vmodel.ItemInfoViewModel2;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.ArrayList;

public class TitleInfoLayout extends RelativeLayout implements View.OnClickListener {

    private TextView mItemNameTv;
    private TextView mItemFeatureTv;
    /**
     * Null until renderJuItemInfo gets a non-null view model; onClick checks it, but
     * initFavoriteArea reads it directly and so must run only after it is set.
     */
    private ItemDetailTO mDetailInfo;
    private CollectHelper mCollectHelper;
    private TextView mCollectTv;
    private LinearLayout mItemCollectLinear;
    private View mItemVerticalLine;

    /**
     * Built by the field initializer, so every constructor variant has it; handed to
     * LoginManager.login from onClick.
     */
    private ILoginListener mLoginListener = new TitleLoginListener(this);

    private CollectCallback mCollectCallback = new TitleCollectCallback(this);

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
        mItemNameTv = (TextView) findViewById(R.id.jhs_tv_itemShortName);
        mItemFeatureTv = (TextView) findViewById(R.id.jhs_tv_item_feature);
        mCollectTv = (TextView) findViewById(R.id.jhs_tv_itemLike);
        mItemVerticalLine = findViewById(R.id.jhs_item_vertical_line);
        mItemCollectLinear = (LinearLayout) findViewById(R.id.jhs_item_collect_linear);
        // The listener is set here already, so taps reach onClick even before an item is rendered;
        // onClick ignores them while mDetailInfo is null.
        mItemCollectLinear.setOnClickListener(this);
    }

    /**
     * Draws the icon only while the item's online end time is later than the synchronized server
     * time, otherwise leaves it as it was. The selected icon in the main color needs both login
     * and isCollected, so a logged-out user always sees the plain gray icon.
     */
    public void initFavoriteArea() {
        if (mItemCollectLinear != null && mDetailInfo.onlineEndTime > ServerTimeSynchronizer.getLocalServTime()) {
            // 判断状态
            if (mCollectTv != null) {

                if (LoginManager.hasLogin() && mDetailInfo.isCollected) {
                    mCollectTv.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
                    mCollectTv.setText(IconFontManager.getInstance().get(getContext(), new String[]{"collect_selected"}));
                    mCollectTv.setTextColor(this.getResources().getColor(R.color.jhs_c_main));
                } else {
                    mCollectTv.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
                    mCollectTv.setText(IconFontManager.getInstance().get(getContext(), new String[]{"collect"}));
                    mCollectTv.setTextColor(this.getResources().getColor(R.color.jhs_Gray));
                }
            }
            // 设置监听器
            mItemCollectLinear.setOnClickListener(this);
        }
        // Any display status other than 1 or 2 hides the toggle and its divider, whatever the time
        // check above decided.
        if (1 != mDetailInfo.itemDisplayStatus && 2 != mDetailInfo.itemDisplayStatus) {
            // 已经不展现不是售卖中状态，隐藏收藏按钮
            hideCollectViewGroup();
        }
        // Also hidden when the host is an ItemDetailActivity whose v-channel value is exactly jlj.
        // Nothing here sets the views visible again, so once hidden they stay gone.
        if (getContext() instanceof ItemDetailActivity && !TextUtils.isEmpty(((ItemDetailActivity) getContext()).getVChannelValue())
                && ((ItemDetailActivity) getContext()).getVChannelValue().equals("jlj")) {
            hideCollectViewGroup();
        }
    }

    public void hideCollectViewGroup() {
        if (mItemCollectLinear != null) {
            mItemCollectLinear.setVisibility(GONE);
        }
        if (mItemVerticalLine != null) {
            mItemVerticalLine.setVisibility(GONE);
        }
    }

    /**
     * Toggles by the current isCollected flag: collected items are deleted, others are inserted
     * with false when the item id's string form is non-empty. The caller must be logged in, and
     * mCollectHelper must already exist from a render.
     */
    private void handleItemFav() {
        if (mDetailInfo != null) {
            if (mDetailInfo.isCollected) { // 已经被收藏
                mCollectHelper.deleteCollectMsg();
            } else if (!StringUtils2.isEmpty(String.valueOf(mDetailInfo.itemId))) { // 没有被收藏
                mCollectHelper.insertCollectorMsg(false);
            }
        }
    }

    /**
     * Joins the tags each followed by a space, e.g. ["a", "b"] becomes "a b " with a trailing
     * space; an empty list gives empty text, while a null list hides the feature view. A null
     * model only hides the features and keeps the previous item and helper.
     */
    public void renderJuItemInfo(ItemHeaderViewModel vModel) {

        if (vModel != null) {
            ArrayList<String> itemFeatures = vModel.itemFeatures;
            if (itemFeatures != null) {
                String tempString = "";
                for (int i = 0; i < itemFeatures.size(); i++) {
                    tempString += itemFeatures.get(i) + " ";
                }
                mItemFeatureTv.setText(tempString);
            } else {
                mItemFeatureTv.setVisibility(View.GONE);
            }
            mDetailInfo = vModel.itemDetailTO;

            // A fresh helper per render binds it to the item just stored, so mDetailInfo must be
            // assigned first.
            mCollectHelper = new CollectHelper(getContext(), mDetailInfo, mCollectCallback);

            mItemNameTv.setText(vModel.shortName);
            initFavoriteArea();
        } else {
            mItemFeatureTv.setVisibility(View.GONE);
        }
    }

    public void renderJuItemInfo(ItemInfoViewModel2 vModel) {

        if (vModel != null) {
            ArrayList<String> itemFeatures = vModel.itemFeatures;
            if (itemFeatures != null) {
                String tempString = "";
                for (int i = 0; i < itemFeatures.size(); i++) {
                    tempString += itemFeatures.get(i) + " ";
                }
                mItemFeatureTv.setText(tempString);
            } else {
                mItemFeatureTv.setVisibility(View.GONE);
            }
            mDetailInfo = vModel.itemDetailTO;

            mCollectHelper = new CollectHelper(getContext(), mDetailInfo, mCollectCallback);

            mItemNameTv.setText(vModel.shortName);
            initFavoriteArea();
        } else {
            mItemFeatureTv.setVisibility(View.GONE);
        }
    }

    /**
     * The tracking event goes out before the login check, so a logged-out tap is still recorded.
     * Its action reflects the state before the tap: off when already collected, on otherwise;
     * juDuoDuo items add an item-type marker.
     */
    @Override
    public void onClick(View v) {
        if (mDetailInfo != null) {
            TrackBuilder2 ev = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Like).add(ParamType.PARAM_ITEM_ID.getName(), mDetailInfo.itemId).add(ParamType.PARAM_JU_ID.getName(), mDetailInfo.juId);
            if (mDetailInfo.isCollected) {
                ev.add(ParamType.PARAM_ACTION.getName(), "off");
            } else {
                ev.add(ParamType.PARAM_ACTION.getName(), "on");
            }
            if (mDetailInfo.juDuoDuo != null) {
                ev.add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo");
            }
            UserTrack.click(v, ev, true);

            // A logged-out tap changes nothing: the user sees a prompt and login starts with
            // request code 9529, the same number TitleLoginListener sends on success.
            if (LoginManager.hasLogin()) {
                handleItemFav();
            } else {
                ToastUtil.showShortToast(getContext(), "登录才能添加聚收藏哦");
                LoginManager.login(mLoginListener, 9529);
            }
        }
    }


}
