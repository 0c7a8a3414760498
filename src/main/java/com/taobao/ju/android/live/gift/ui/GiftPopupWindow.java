/*
 * Runs a bottom popup where the user picks a gift from a grid and either sends it or goes to
 * recharge. Each selection runs checkBalance, which sets the confirm button's label, listener and
 * enabled state from the gift's free flag, its price and the queried balance. show fills the
 * adapter and starts a balance query, and a send goes out through a reward-task request whose
 * callbacks report to OnSendGiftListener. setRewardParams should come before show and any send,
 * because the business objects read those ids. show must run before any grid tap, because it
 * creates the adapter that the tap handlers use.
 */
package com.taobao.ju.android.live.gift.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.gift.adapter.GiftListAdapter;
import com.taobao.ju.android.live.gift.business.RewardPointBusiness;
import com.taobao.ju.android.live.gift.business.RewardPointResponse;
import com.taobao.ju.android.live.gift.business.RewardTaskBusiness;
import com.taobao.ju.android.live.gift.business.RewardTaskResponse;
import com.taobao.ju.android.live.gift.view.ViewConstant;
import com.taobao.ju.android.live.gift.viewmodel.GiftViewModel;
import com.taobao.ju.android.live.utils.ActionUtils;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class GiftPopupWindow implements OnDismissListener {
    /**
     * show uses this to clear the adapter's selection and button state when a new gift list
     * replaces an earlier one.
     */
    private static final int DEFUALT_SELECTED_POSITION = -1;
    private static final String DEFAULT_QUERY_POINT_FAIL_TEXT = "查询余额失败";
    Context mContext;
    private PopupWindow popupWindow;
    private View mContentView;
    private GridView gvGiftList;
    private TextView tvTips;
    TextView btnConfirm;
    GiftListAdapter mGiftListAdapter;
    TextView tvGuaziCount;
    private OnDismissListener mOnDismissListener;
    /**
     * The last known balance. It is set from a successful point query or from the point a reward
     * task returns, and checkBalance compares it with a gift's price.
     */
    long myGuazi = 0;
    private String mGroupChatNum;
    private String mAccountId;
    private String mCampaignId;
    private String mAppKey;
    private RewardTaskBusiness mRewardTaskBusiness;
    /**
     * Becomes true on the first non-null point result and is never reset. While it is false, paid
     * gifts keep the send button disabled and failed queries show the failure text.
     */
    private boolean queryPointOnceSucceed = false;
    OnSendGiftListener mOnSendGiftListener;
    /**
     * Set when recharge is tapped and cleared by every point-query callback, so onResume
     * re-queries only after a trip to recharge.
     */
    boolean leaveForRecharge = false;

    public GiftPopupWindow(Context context) {
        mContext = context;
        // Must run before the PopupWindow is built, since the window wraps mContentView.
        initView();
        popupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(mContentView);
        popupWindow.setAnimationStyle(R.style.jhs_live_popup_from_bottom);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
    }

    private void initView() {
        mContentView = View.inflate(mContext,
                R.layout.jhs_live_gift_popupwindow, null);
        gvGiftList = (GridView) mContentView.findViewById(R.id.gv_content);
        gvGiftList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // mGiftListAdapter exists only after show, which sets the grid's adapter, so taps
                // cannot come before it.
                mGiftListAdapter.setSelectedPosition(position);
                mGiftListAdapter.notifyDataSetChanged();
                checkBalance(position);
            }
        });
        tvGuaziCount = (TextView) mContentView.findViewById(R.id.tv_guazi_count);
        tvTips = (TextView) mContentView.findViewById(R.id.tv_tips);
        tvTips.setVisibility(View.GONE);
        btnConfirm = (TextView) mContentView.findViewById(R.id.btn_confirm);
        // The button starts as recharge until a gift is selected.
        btnConfirm.setText("充值");
        btnConfirm.setOnClickListener(rechargeClickListener);
    }


    /**
     * The campaign id and app key are read when a business object is built. RewardTaskBusiness is
     * built only once, so later changes to those two never reach it. Group chat number and account
     * id are passed on every send.
     */
    public void setRewardParams(String groupChatNum, String accountId, String appKey,
                                String campaignId) {
        mGroupChatNum = groupChatNum;
        mAccountId = accountId;
        mCampaignId = campaignId;
        mAppKey = appKey;
    }

    public void setOnSendGiftListener(OnSendGiftListener l) {
        mOnSendGiftListener = l;
    }

    /**
     * Picks one of four button states. With no model it shows recharge. A free gift gets send. A
     * paid gift with a known balance gets send when affordable, or else the shortfall tip and
     * recharge; for example, a balance of 50 against a price of 80 shows the tip. A paid gift
     * whose balance was never loaded gets a grey, disabled send.
     */
    public void checkBalance(int position) {
        GiftViewModel model = mGiftListAdapter.getModelByPosition(position);
        if (model == null) {
            btnConfirm.setText("充值");
            btnConfirm.setOnClickListener(rechargeClickListener);
            btnConfirm.setTextColor(ViewConstant.COLOR_RED);
            btnConfirm.setEnabled(true);
            tvTips.setVisibility(View.GONE);
        } else {
            if (model.isFree()) {
                tvTips.setVisibility(View.GONE);
                btnConfirm.setText("发送");
                btnConfirm.setOnClickListener(sendClickListener);
                btnConfirm.setEnabled(true);
                btnConfirm.setTextColor(ViewConstant.COLOR_RED);
            } else {
                if (queryPointOnceSucceed) {
                    btnConfirm.setTextColor(ViewConstant.COLOR_RED);
                    btnConfirm.setEnabled(true);
                    if (myGuazi >= model.getPrice()) {
                        tvTips.setVisibility(View.GONE);
                        btnConfirm.setText("发送");
                        btnConfirm.setOnClickListener(sendClickListener);
                    } else {
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText("余额不足");
                        btnConfirm.setText("充值");
                        btnConfirm.setOnClickListener(rechargeClickListener);
                    }
                } else {
                    tvTips.setVisibility(View.GONE);
                    btnConfirm.setText("发送");
                    btnConfirm.setTextColor(ViewConstant.COLOR_ENABLE_GRAY);
                    btnConfirm.setEnabled(false);
                    // Returning here skips the setClickable below, so the disabled state stays
                    // until a later checkBalance call.
                    return;
                }
            }
            // Turns clicking back on in case sendClickListener had turned it off.
            btnConfirm.setClickable(true);
        }
    }

    private OnClickListener rechargeClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            leaveForRecharge = true;
            // The recharge screen opens while leaveForRecharge is set, so onResume can refresh the
            // balance on return.
            ActionUtils.goToRecharge(mContext);

        }
    };

    private OnClickListener sendClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Blocks repeat taps until a createRewardTask callback, or sendGift when no request is
            // made, turns clicking back on.
            btnConfirm.setClickable(false);
            sendGift();
        }
    };

    private void requestRewardPoint() {
        // A new business object is built for every query, and its result arrives at
        // queryRewardPointListener.
        RewardPointBusiness business = new RewardPointBusiness(mCampaignId, mAppKey,
                queryRewardPointListener);
        business.queryRewardPoint();
    }

    private IRemoteBaseListener queryRewardPointListener = new IRemoteBaseListener() {


        @Override
        public void onSystemError(int code, MtopResponse response, Object object) {
            // Each callback clears the flag, so one return from recharge triggers only one
            // re-query.
            leaveForRecharge = false;
            setMyGuazi(null);
        }


        @Override
        public void onSuccess(int code, MtopResponse response, BaseOutDo data, Object object) {
            leaveForRecharge = false;
            if (data instanceof RewardPointResponse) {
                RewardPointResponse resutl = (RewardPointResponse) data;
                // Empty response data is treated like a failure, which keeps the earlier balance
                // if one was ever loaded.
                if (resutl.getData() != null) {
                    setMyGuazi(((RewardPointResponse.RewardPointObject) resutl.getData()).result);
                } else {
                    setMyGuazi(null);
                }
            }
        }

        @Override
        public void onError(int code, MtopResponse response, Object object) {
            leaveForRecharge = false;
            setMyGuazi(null);
        }
    };

    /**
     * Builds the task business lazily on first send. A paid gift is requested without checking the
     * balance again here, since checkBalance already decided whether the send button is offered. A
     * free gift goes out only when customGiftInfoModel.isEnough is true.
     */
    final void sendGift() {
        if (mRewardTaskBusiness == null) {
            mRewardTaskBusiness = new RewardTaskBusiness(mCampaignId, mAppKey,
                    createRewardTaskListener);
        }
        GiftViewModel model = mGiftListAdapter.getSelectedModel();
        if (model == null) {
            Toast.makeText(mContext, "请选择礼物", Toast.LENGTH_SHORT).show();
            // No request is made, so no callback will restore clicking; it is restored here.
            btnConfirm.setClickable(true);
            return;
        }
        if (!model.isFree()) {
            mRewardTaskBusiness.createRewardTask(mGroupChatNum, mAccountId, model);
        } else {
            if (model.customGiftInfoModel.isEnough()) {
                mRewardTaskBusiness.createRewardTask(mGroupChatNum, mAccountId, model);
            } else {
                Toast.makeText(mContext, "请等待冷却时间", Toast.LENGTH_SHORT).show();
                btnConfirm.setClickable(true);
            }
        }
    }

    private IRemoteBaseListener createRewardTaskListener = new
            IRemoteBaseListener() {

                @Override
                public void onSystemError(int code, MtopResponse response, Object object) {
                    if (btnConfirm != null) {
                        btnConfirm.setClickable(true);
                    }
                    if (mOnSendGiftListener != null) {
                        // The activity id for the error report comes from the business object
                        // passed back as the callback's object.
                        mOnSendGiftListener.onError(((RewardTaskBusiness) object).getActivityId());
                    }
                }


                @Override
                public void onSuccess(int code, MtopResponse response, BaseOutDo data, Object object) {
                    if (btnConfirm != null) {
                        btnConfirm.setClickable(true);
                    }
                    if (data instanceof RewardTaskResponse) {
                        RewardTaskResponse resutl = (RewardTaskResponse) data;
                        if (resutl.getData() != null) {
                            RewardTaskResponse.RewardResult result = ((RewardTaskResponse.RewardResultObject) resutl.getData()).result;
                            // A returned point string replaces the balance and the shown count. If
                            // it cannot be parsed, the error is logged and the old balance stays.
                            if (!TextUtils.isEmpty(result.point)) {
                                try {
                                    myGuazi = Long.parseLong(result.point);
                                    tvGuaziCount.setText("" + myGuazi);
                                } catch (Exception e) {
                                   Log.e("GiftPopupWindow", "createRewardTask parse point error", e);
                                }
                            }
                            if (mOnSendGiftListener != null) {
                                mOnSendGiftListener.onSuccess(result.activityId);
                            }
                        } else {
                            if (mOnSendGiftListener != null) {
                                mOnSendGiftListener.onError(((RewardTaskBusiness) object).getActivityId());
                            }
                        }
                        // Redraws the grid after a response carrying RewardTaskResponse, whether
                        // or not it held data.
                        mGiftListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(int code, MtopResponse response, Object object) {
                    if (btnConfirm != null) {
                        btnConfirm.setClickable(true);
                    }
                    if (mOnSendGiftListener != null) {
                        mOnSendGiftListener.onError(((RewardTaskBusiness) object).getActivityId());
                    }
                }
            };

    public void show(List<GiftViewModel> models) {

        // The popup is shown even when models is null, but then no adapter change or balance query
        // follows.
        popupWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
        if (models != null) {
            // The first call creates and attaches the adapter. Later calls reuse it, clear the
            // selection, swap in the new list and reset the button through checkBalance.
            if (mGiftListAdapter == null) {
                mGiftListAdapter = new GiftListAdapter(mContext);
                mGiftListAdapter.setDataSource(models);
                gvGiftList.setAdapter(mGiftListAdapter);
            } else {
                mGiftListAdapter.setSelectedPosition(DEFUALT_SELECTED_POSITION);
                mGiftListAdapter.setDataSource(models);
                mGiftListAdapter.notifyDataSetChanged();
                checkBalance(DEFUALT_SELECTED_POSITION);
            }
            requestRewardPoint();
        }
    }

    public void setOnDismissListener(OnDismissListener l) {
        mOnDismissListener = l;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Applies a point query result. A negative point is stored as 0; for example, -3 becomes 0. A
     * null result shows the failure text only if no query has ever succeeded; otherwise the last
     * balance stays on screen.
     */
    final void setMyGuazi(RewardPointResponse.RewardPoint point) {
        if (point != null) {
            queryPointOnceSucceed = true;
            myGuazi = point.point > 0 ? point.point : 0;
            tvGuaziCount.setText(myGuazi + "");
        } else {
            if (!queryPointOnceSucceed) {
                tvGuaziCount.setText(DEFAULT_QUERY_POINT_FAIL_TEXT);
            }
        }
    }

    public void onResume() {
        // Only re-queries after the user left through the recharge button, not on every resume.
        if (leaveForRecharge) {
            requestRewardPoint();
        }
    }

    /**
     * Releases the task business and the adapter and drops both listeners. It does not dismiss the
     * popup, so callers should call dismiss themselves.
     */
    public void onDestroy() {
        if (mRewardTaskBusiness != null) {
            mRewardTaskBusiness.destroy();
        }
        mOnSendGiftListener = null;
        mOnDismissListener = null;
        if (mGiftListAdapter != null) {
            mGiftListAdapter.onDestroy();
        }
    }

    public interface OnSendGiftListener {
        void onSuccess(String giftId);

        void onError(String giftId);
    }

    @Override
    public void onDismiss() {
        // Forwards the PopupWindow's dismiss to the listener set through setOnDismissListener, if
        // any.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }


}
