/*
 * Shows the group-buy square: a flipper of short messages and up to two recommended groups. Each
 * group row has an avatar, the leader's name, how many people are missing and a live countdown, or
 * a placeholder row appears when there are no groups. fillData builds the rows, and
 * createPintuanItem registers each row's countdown in mConutDownList. A Handler loop then calls
 * setCountDown once a second while running is true. The join button either starts login or sends a
 * join request. processPintuan handles the reply according to its code, using the activity
 * captured in getView, so getView must run before fillData.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.adapters.TimeAdapter;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.biz.JuItemDetailBusiness;
import com.taobao.ju.android.detail.model.item.PintuanInfo;
import com.taobao.ju.android.detail.model.pintuan.PintuanItem;
import com.taobao.ju.android.detail.vmodel.PintuanSquareViewModel;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

//拼团广场 包含列表和滚动的消息
public class PintuanSquareViewHolder extends DetailViewHolder<PintuanSquareViewModel> {

    public LinearLayout mRootView;
    public ViewFlipper mNewsContainer;
    public View mDiv;

    /**
     * Gates the timer loop. fillData sets it true when groups exist, setCountDown recomputes it on
     * each tick, and onDestroy sets it false.
     */
    public boolean running = false;
    /**
     * Each message schedules the next one 1000 ms later and then updates the texts. If
     * setCountDown turns running off, the already-scheduled message arrives and stops at the
     * check. The message's what value is not inspected.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(!running){
                return;
            }
            mHandler.sendEmptyMessageDelayed(1, 1000);
            setCountDown();
        }
    };

    private ItemDetailActivity mActivity;
    /**
     * Holds one entry per displayed group row with a non-empty endTime. It is recreated on each
     * bind that has groups.
     */
    private List<CountDownData> mConutDownList;

    /**
     * The number of children defined by the layout. Every child at or after this index is a row
     * added by fillData.
     */
    private int mBaseChildCount;

    /**
     * Pairs a group's end time with the TextView that shows its remaining time. isNeedCountDown
     * turns false once the time has passed, so the entry is skipped from then on.
     */
    public class CountDownData{
        public long endTime;
        public TextView mCountDownTxt;
        public boolean isNeedCountDown = true;

        public CountDownData(long endTime ,TextView mCountDownTxt){
            this.endTime = endTime;
            this.mCountDownTxt = mCountDownTxt;
        }
    }

    public PintuanSquareViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        mRootView = (LinearLayout) View.inflate(mContext, R.layout.jhs_detail_pintuan_square_layout, null);
        mNewsContainer = (ViewFlipper) mRootView.findViewById(R.id.jhs_detail_pintuan_square_news);
        mDiv = mRootView.findViewById(R.id.jhs_detail_pintuan_square_title_div);
        // Must be read before any rows are added, otherwise later binds would treat added rows as
        // part of the base layout.
        mBaseChildCount = mRootView.getChildCount();

        // Taken from the global DetailActivityCache when the view is built; processPintuan relies on
        // it.
        mActivity = DetailActivityCache.getCurrent().detailActivity;
        return mRootView;
    }

    @Override
    protected void fillData(PintuanSquareViewModel pintuanSquareViewModel) {
        if(pintuanSquareViewModel == null){
            return;
        }

        mViewModel = pintuanSquareViewModel;
        // Removes the rows added by the previous bind. The first time the count is 0. For example,
        // with a base of 3 and two group rows added, the count of 5 - 3 removes 2.
        mRootView.removeViews(mBaseChildCount, mRootView.getChildCount() - mBaseChildCount);

        List<PintuanInfo.RecommendGroup> recommendTuan = pintuanSquareViewModel.recommendTuan;
        List<String> barrage = pintuanSquareViewModel.barrage;

        if (recommendTuan != null && recommendTuan.size() > 0) {

            //消息拼接
            if(barrage != null && barrage.size() > 0){

                mNewsContainer.setVisibility(View.VISIBLE);
                mDiv.setVisibility(View.VISIBLE);

                // Clears the lines from a previous bind so messages do not pile up in the flipper.
                mNewsContainer.removeAllViews();
                for(int i = 0; i < barrage.size(); i++){

                    TextView tv = new TextView(mNewsContainer.getContext());
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams
                            (FrameLayout.LayoutParams.WRAP_CONTENT, CommonUtils.getSize(20));
                    tv.setLayoutParams(lp);
                    tv.setTextColor(0xff666666);
                    tv.setTextSize(10);
                    tv.setMaxLines(1);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                    // Null or empty messages become "" so each message still gets its own line.
                    tv.setText( TextUtils.isEmpty(barrage.get(i)) ? "" : barrage.get(i));
                    mNewsContainer.addView(tv);
                }

            }else{
                mNewsContainer.setVisibility(View.GONE);
                mDiv.setVisibility(View.GONE);
            }

            //列表
            mConutDownList = new ArrayList<CountDownData>();
            // Shows at most two groups: 5 groups produce 2 rows, and 1 group produces 1 row.
            for(int i = 0; i < (recommendTuan.size() > 2 ? 2 : recommendTuan.size()); i++){
                View view = createPintuanItem(recommendTuan.get(i));
                mRootView.addView(view);
            }

            running = true;
            // Sends the first message immediately, so the countdown text appears without waiting a
            // second.
            mHandler.sendEmptyMessage(1);

        } else {

            mDiv.setVisibility(View.GONE);
            mNewsContainer.setVisibility(View.GONE);

            // Groups are missing or empty here, so the messages are hidden as well and a single
            // placeholder row stands in for the list.
            View view = createEmptyItem();
            mRootView.addView(view);
        }
    }

    /**
     * Builds one 49-high row for a group. It requires mConutDownList to be non-null, because it
     * registers the row's countdown there.
     */
    public View createPintuanItem(final PintuanInfo.RecommendGroup tuandInfo) {
        final RelativeLayout mRoot = (RelativeLayout) View.inflate(mRootView.getContext(), R.layout.jhs_detail_pintuan_square_item, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.getSize(49));
        mRoot.setLayoutParams(lp);

        // head
        JuImageView mHead = (JuImageView) mRoot.findViewById(R.id.jhs_detail_pintuan_square_pic);
        mHead.setImageUrl(tuandInfo.userIcon);

        // title
        TextView mTitle = (TextView) mRoot.findViewById(R.id.jhs_detail_pintuan_square_item_title);
        mTitle.setText(TextUtils.isEmpty(tuandInfo.leaderNick) ? "" : tuandInfo.leaderNick);

        // rest num
        TextView mRestNum = (TextView) mRoot.findViewById(R.id.jhs_detail_pintuan_square_item_rest_num);
        // For example, a restCount of "2" shows "还差2人成团". An empty restCount shows nothing.
        mRestNum.setText(TextUtils.isEmpty(tuandInfo.restCount) ? "" : "还差" + tuandInfo.restCount + "人成团");

        // count down
        TextView mCountDown = (TextView) mRoot.findViewById(R.id.jhs_detail_pintuan_square_count_down);
        if (!TextUtils.isEmpty(tuandInfo.endTime)) {
            // endTime is parsed as a number with Long.valueOf, and a non-numeric value throws
            // here. Rows without an endTime get no entry, so their countdown text is never
            // updated.
            mConutDownList.add(new CountDownData(Long.valueOf(tuandInfo.endTime),mCountDown));
        }

        // join
        final String groupId = tuandInfo.groupId;
        ImageView mJoin = (ImageView) mRoot.findViewById(R.id.jhs_detail_pintuan_square_join_btn);
        mJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login, this only opens login with request code 9533. The listener's
                // callbacks are empty, so the user has to tap join again after logging in.
                if (!LoginHelper.hasLogin()) {
                    LoginHelper.login(mLoginListener, 9533);
                } else {
                    // 加入团
                    try {
                        // The request uses the application context. Its result arrives in
                        // mPintuanListener, which passes it to processPintuan.
                        JuItemDetailBusiness business = new JuItemDetailBusiness(
                                mContext.getApplicationContext(), null);
                        business.doGroupJoin(mViewModel.itemId, mViewModel.juId, 
                                LoginHelper.getUserId(),
                                groupId, mPintuanListener);

                        // Records the join click, with the group id sent as PARAM_MESSAGE.
                        JUT.click(mContext,
                                JParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_SepJoin)
                                        .add(ParamType.PARAM_ITEM_ID.name, mViewModel.itemId)
                                        .add(ParamType.PARAM_JU_ID.name, mViewModel.juId)
                                        .add(ParamType.PARAM_ITEM_TYPE.name, "juDuoDuo")
                                        .add(ParamType.PARAM_MESSAGE.name, groupId),
                                true);

                    } catch (Exception e) {
                        // Any exception from building the request, sending it or tracking it is
                        // logged and otherwise dropped.
                        JuLog.e(PintuanSquareViewHolder.class.getSimpleName(), new Object[] { e });
                    }
                }
            }
        });

        return mRoot;
    }
    public ILoginListener mLoginListener = new ILoginListener() {

        @Override
        public void onLoginSuccess(int requestCode) {
        }

        @Override
        public void onLoginFailed() {
        }

        @Override
        public void onLoginCancel() {
        }
    };

    /**
     * Any non-null result is first stored on the activity captured in getView. Code 1 orders at
     * once. Code 2 only shows resultMsg with an OK button. Code 3 asks for confirmation and orders
     * on OK. Any other code is only stored.
     */
    public void processPintuan(final PintuanItem pintuanItem) {
        if (null != pintuanItem) {
            mActivity.setPintuanItem(pintuanItem); // 设置拼团信息

            if (pintuanItem.code == 1) {
                // 不用显示对话框，直接下单
                EventCenter.post(mContext, new BuyNowClickedEvent());

            } else if (pintuanItem.code == 2) {
                // 仅显示提示框
                JuDialog juDialog = new JuDialog(mContext);
                juDialog.setCustomMessage(pintuanItem.resultMsg);
                juDialog.setPositiveButton("确定", null);
                juDialog.show();

            } else if (pintuanItem.code == 3) {
                // 确认参团
                JuDialog juDialog = new JuDialog(mContext);
                juDialog.setCustomMessage(pintuanItem.resultMsg);
                juDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 下单
                        EventCenter.post(mContext, new BuyNowClickedEvent());
                    }
                });
                juDialog.setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 关闭
                    }
                });
                juDialog.show();
            }
        }
    }

    /**
     * onSuccess casts the payload to PintuanItem and passes it to processPintuan. Errors and
     * exceptions both show the same busy toast.
     */
    public INetEventAdapter mPintuanListener = new INetEventAdapter() {
        @Override
        public void onSuccess(int apiId, MtopResponse response, BaseOutDo data, Object pageContext) throws GenericException {
            PintuanItem pintuanItem = (PintuanItem)data.getData();

            processPintuan(pintuanItem);
        }

        @Override
        public void onError(int apiId, MtopResponse response, Object pageContext) throws GenericException {
            Toast.makeText(mContext, R.string.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onException(int apiId, Object pageContext, GenericException e) {
            Toast.makeText(mContext, R.string.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The placeholder uses the same 49 height as a group row.
     */
    public View createEmptyItem(){
        final RelativeLayout mRoot = (RelativeLayout) View.inflate(mRootView.getContext(), R.layout.jhs_detail_pintuan_square_empty, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.getSize(49));
        mRoot.setLayoutParams(lp);
        return mRoot;
    }

    public void setCountDown(){

        // A server time of 0 is taken as unavailable, and the device clock is used instead.
        long now = TimeAdapter.getNowServerTime();
        if(now==0){
            now = System.currentTimeMillis();
        }

        for (CountDownData data : mConutDownList){
            // Skips entries with no text view, a non-positive end time, or a countdown that has
            // already finished.
            if(data==null || data.endTime <= 0 || data.mCountDownTxt == null || !data.isNeedCountDown){
                continue;
            }
            long remain = data.endTime - now;

            // 结束
            if(remain <= 0){
                // The text keeps the last value written before expiry, because nothing rewrites it
                // once the flag is false.
                data.isNeedCountDown = false;
                continue;
            }

            //时间差
            int MS_HOUR = 1000*60*60;
            int MS_MINUTE = 1000*60;
            int MS_SECOND = 1000;

            // For example, remain = 3,725,000 ms gives 1 hour, then (3,725,000 - 3,600,000) /
            // 60,000 = 2 minutes, then 5,000 / 1,000 = 5 seconds, which shows "剩余01:02:05". Hours
            // above 99 print with more than two digits.
            long hours = (remain)/MS_HOUR;
            long minutes = (remain - MS_HOUR*hours)/MS_MINUTE;
            long seconds = (remain - MS_HOUR*hours - MS_MINUTE*minutes)/MS_SECOND;

            //格式化
            String hour = String.format(Locale.getDefault(), "%02d", hours);
            String minute = String.format(Locale.getDefault(), "%02d", minutes);
            String second = String.format(Locale.getDefault(), "%02d", seconds);

            String countDownTxt = "剩余"+hour+":"+minute+":"+second;
            data.mCountDownTxt.setText(countDownTxt);
        }

        // With an empty list, or with every entry expired, running becomes false and the next
        // handler message ends the loop.
        boolean needStill = false;
        for (CountDownData data : mConutDownList){
            if(data.isNeedCountDown){
                needStill = true;
                break;
            }
        }
        running = needStill;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loop at its next message. After this, mHandler is null.
        running = false;
        mHandler = null;
    }
}
