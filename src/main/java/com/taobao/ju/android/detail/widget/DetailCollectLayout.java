/*
 * Base for detail-page views that add the current deal to the user's collection or remove it.
 * insertCollectorMsg and deleteCollectMsg read ids from the shared mDetailInfoState and send the
 * request through a UserCollectBusiness created on first use. Results come back through an
 * INetEventAdapter whose callbacks call the subclass hooks onOperationBefore,
 * onCollectStateChanged and onOperationEnd. A successful result flips
 * mDetailInfoState.isCollected, shows a centered toast built by createDisplayTextView and passes
 * the change to a CollectionManager created on first use. Subclasses must assign mDetailInfoState
 * before either request method runs.
 */
package com.taobao.ju.android.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.common.exception.JuNotLogonException;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.widget.JuToast;
import com.taobao.ju.android.detail.DetailData;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.utils.NumberUtil;
import com.taobao.ju.android.sdk.utils.PreferenceUtils;
import com.taobao.ju.android.sdk.utils.ToastUtils;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.utils.CollectionManager;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 收藏相关抽象类
 */
public abstract class DetailCollectLayout extends RelativeLayout{

    public static final String TAG = DetailCollectLayout.class.getName();
    /**
     * Shared item state. The insert and delete paths read its ids and write isCollected, and
     * neither checks it for null; DetailJuItemInfoLayout assigns it in initFavoriteArea.
     */
    protected DetailData mDetailInfoState;
    /**
     * Created on the first insert or delete call and reused by every later request from this view.
     */
    protected UserCollectBusiness mUserCollectBusiness;
    /**
     * Built once by initJuShouCangHelper from the item id, deal id, online start time and short
     * name current at that moment.
     */
    protected CollectionManager mJuShouCangHelper;


    public DetailCollectLayout(Context context) {
        super(context);
    }

    public DetailCollectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailCollectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DetailCollectLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Redraws the collect widget from mDetailInfoState; called from onUITaskEnd of both the insert
     * and the delete callbacks.
     */
    protected abstract void onCollectStateChanged();

    /**
     * Called from onUIBefore of both the insert and the delete callbacks.
     */
    protected abstract void onOperationBefore();

    /**
     * Called from onUITaskEnd right after onCollectStateChanged.
     */
    protected abstract void onOperationEnd();


    /**
     * 默认添加收藏. 收藏成功后同时创建聚收藏.
     */
    public void insertCollectorMsg(final boolean reminder) {
        // One UserCollectBusiness serves both insertCollectorMsg and deleteCollectMsg.
        if (mUserCollectBusiness == null) {
            mUserCollectBusiness = new UserCollectBusiness(
                    this.getContext(), null);
        }

        long juId = NumberUtil.parseLong(mDetailInfoState.juId);
        long itemId = NumberUtil.parseLong(mDetailInfoState.itemId);
        // The call stops only when both ids parse to 0. In that case no request is sent and no
        // hook runs, so the view keeps its current state; a request goes out if either id is
        // non-zero.
        if (juId == 0 && itemId == 0) {
            return;
        }

        mUserCollectBusiness.insertUserCollectMsg(juId, itemId, new INetEventAdapter() {
            @Override
            public void onUIBefore(int actionIndex, Object reqObj)
                    throws GenericException {
                onOperationBefore();
            }

            @Override
            public void onUITaskEnd(int actionIndex, Object reqObj) {
                onCollectStateChanged();
                onOperationEnd();
            }

            @Override
            public void onError(int actionIndex, MtopResponse response,
                                Object reqObj) throws GenericException {
                // On a server error the failure toast is shown with reminder false, and
                // isCollected is left unchanged.
                processInsertResult(false, false);
            }

            @Override
            public void onSuccess(int actionIndex, MtopResponse response,
                                  BaseOutDo data, Object reqObj)
                    throws GenericException {
                // handleInsertCollectRecordResult takes the reminder flag from mDetailInfoState,
                // not from this method's parameter, which reaches only the onException branch.
                handleInsertCollectRecordResult(true);
            }

            @Override
            public void onException(int actionIndex, Object reqObj,
                                    GenericException genericException) {
                // A not-logged-in failure starts login with a CollectLoginListener wrapping this
                // adapter. Any other exception shows the failure toast.
                if (genericException instanceof JuNotLogonException) {
                    ToastUtils.showShortToast(getContext(), "要先登录哦");
                    // 未登录
                    LoginHelper.login(new CollectLoginListener(this), 9530);

                } else {
                    processInsertResult(false, reminder);
                }
            }
        });
    }

    /**
     * 显示添加收藏结果的提示.
     */
    final void processInsertResult(boolean success, boolean reminder) {
        Context context = this.getContext();
        Resources res = context.getResources();
        // The success text depends on the has_entered_shou_cang preference, so the no-shoucang
        // message keeps showing until that flag is stored as true. The failure text is the same
        // whatever the reminder value is.
        if (success) {
            if (!hasEnteredShouCang()) {
                showJuShouCangToast(context,
                        res.getString(R.string.jhs_insert_collect_success_no_shoucang));
            } else {
                showJuShouCangToast(
                        context,
                        res.getString(R.string.jhs_insert_collect_success_entered_shoucang));
            }

        } else {
            if (reminder) {
                showJuShouCangToast(context,
                        res.getString(R.string.jhs_insert_collect_fail));
            } else {
                showJuShouCangToast(
                        context,
                        res.getString(R.string.jhs_insert_collect_fail));
            }
        }
    }

    private boolean hasEnteredShouCang() {
        // Returns false when the key was never written to the SP_SETTING preferences.
        return PreferenceUtils.getBoolean(getContext(), "SP_SETTING",
                "has_entered_shou_cang", false);
    }

    final void handleInsertCollectRecordResult(boolean success) {
        if (success) {
            // isCollected is set before the toast and the CollectionManager update, so the next
            // onCollectStateChanged draws the selected state.
            mDetailInfoState.isCollected = true;
            processInsertResult(true, mDetailInfoState.reminder);

            // A NumberFormatException while building or calling the helper is only logged; the
            // flag and the toast stay as they are.
            try {
                initJuShouCangHelper();
                mJuShouCangHelper.handleAddCollection();
            } catch (NumberFormatException e) {
                Logger2.e(TAG, e);
            }
        } else {
            mDetailInfoState.isCollected = false;
            processInsertResult(false, mDetailInfoState.reminder);
        }
    }

    private void initJuShouCangHelper() {
        // 初始化ju收藏
        if (mJuShouCangHelper == null) {
            long itemId = NumberUtil.parseLong(mDetailInfoState.itemId);
            long juId = NumberUtil.parseLong(mDetailInfoState.juId);
            mJuShouCangHelper = new CollectionManager(this.getContext()
                    .getApplicationContext(), itemId, juId,
                    mDetailInfoState.juItem.onlineStartTime,
                    mDetailInfoState.juItem.shortName);
        }
    }

    final void handleDeleteCollectRecordResult(boolean success) {
        // Mirrors the insert handler: success clears isCollected and updates CollectionManager,
        // while failure sets isCollected back to true.
        if (success) {
            mDetailInfoState.isCollected = false;
            processDeleteResult(true, mDetailInfoState.reminder);

            try {
                initJuShouCangHelper();
                mJuShouCangHelper.handleDeleteCollection();
            } catch (NumberFormatException e) {
                Logger2.e(TAG, e);
            }
        } else {
            mDetailInfoState.isCollected = true;
            processDeleteResult(false, mDetailInfoState.reminder);
        }
    }

    final void processDeleteResult(boolean success, boolean reminder) {
        Context context = this.getContext();
        Resources res = context.getResources();
        // The message depends only on success; both reminder branches use the same string.
        if (success) {
            if (reminder) {
                showJuShouCangToast(context,
                        res.getString(R.string.jhs_delete_collect_success));
            } else {
                showJuShouCangToast(context,
                        res.getString(R.string.jhs_delete_collect_success));
            }
        } else {
            if (reminder) {
                showJuShouCangToast(context,
                        res.getString(R.string.jhs_delete_collect_fail));
            } else {
                showJuShouCangToast(context,
                        res.getString(R.string.jhs_delete_collect_fail));
            }
        }
    }

    /**
     * 删除收藏.
     */
    protected void deleteCollectMsg() {
        if (mUserCollectBusiness == null) {
            mUserCollectBusiness = new UserCollectBusiness(
                    this.getContext(), null);
        }

        long juId = NumberUtil.parseLong(mDetailInfoState.juId);
        // Only the deal id is sent. A juId that parses to 0 ends the call with no request and no
        // hooks.
        if (juId == 0) {
            return;
        }

        mUserCollectBusiness.deleteUserCollectMsg(juId, new INetEventAdapter() {
            @Override
            public void onUITaskEnd(int requestId, Object extraData) {
                onCollectStateChanged();
                onOperationEnd();


            }

            @Override
            public void onUIBefore(int requestId, Object extraData)
                    throws GenericException {
                onOperationBefore();
            }

            @Override
            public void onError(int requestId, MtopResponse mtopResponse, Object extraData)
                    throws GenericException {
                // The failure toast is shown, but isCollected is not touched because
                // handleDeleteCollectRecordResult is not called on this path.
                processDeleteResult(false, false);
            }

            @Override
            public void onSuccess(int requestId, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object extraData)
                    throws GenericException {
                handleDeleteCollectRecordResult(true);
            }

            @Override
            public void onException(int requestId, Object extraData, GenericException exp) {

            }
        });
    }

    /**
     * Builds the toast body: centered text with 50 raw pixels of left and right padding, white
     * text on a color parsed from a fixed string.
     */
    public static TextView createDisplayTextView(Context context, String in) {

        TextView textView = new TextView(context);
        textView.setText(in);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(50, 0, 50, 0);
        float dp = context.getResources().getDisplayMetrics().density;
        // The minimum height is 100 dp converted to pixels and truncated; for example, density 2.0
        // gives 200 px and density 1.5 gives 150 px.
        textView.setMinHeight((int) (100 * dp));
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.parseColor("#dd000000"));
        return textView;

    }
    private void showJuShouCangToast(Context context, String text) {
        // Shows the custom view centered on screen with no x or y offset.
        new JuToast(context, 0)
                .setCustomView(createDisplayTextView(context, text))
                .setCustomGravity(Gravity.CENTER, 0, 0)
                .show();
    }
}
// vim: set ts=4 sw=4 et :
