/*
 * Shows up to two open groups that the user can join on an item detail page, each with a live
 * countdown, plus an optional strip of short news lines. createView inflates the layout and
 * records how many children it has. bindData strips rows from an earlier bind, fills the news
 * strip, builds the group rows and starts a one-second Handler tick that drives setCountDown. A
 * tap on a row's join button either starts login or sends a join request, whose reply flows
 * through netEventListener into handleJoinResult. The countdown list is shared state: bindData
 * resets it, createPintuanItem fills it and setCountDown reads it.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.protocol.utils.DetailConstants;
import com.taobao.android.detail.sdk.event.buy.BuyRequestEvent;
import com.taobao.android.trade.event.EventBus;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.biz.ItemRequester;
import com.taobao.ju.android.detail.model.item.PintuanInfo;
import com.taobao.ju.android.detail.model.pintuan.PintuanItem;
import com.taobao.ju.android.detail.vmodel.PintuanSquareViewModel;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.providers.TimeBridge;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class PintuanSquareViewHolder extends BaseViewHolder2<PintuanSquareViewModel> {

    public LinearLayout mRootView;

    public View mDiv;

    private ItemDetailActivity itemDetailActivity;

    public ViewFlipper mNewsContainer;

    /**
     * Set true when bindData builds group rows. setCountDown clears it once no entry still counts
     * down, and onDestroy clears it too; either way the tick loop ends.
     */
    private boolean isCountingDown = false;

    /**
     * Holds one entry per displayed group that has an end time, and is rebuilt on every bind that
     * shows groups.
     */
    private List<CountDownEntry> countDownEntries;

    /**
     * These are the children defined by the inflated layout itself; anything beyond this index was
     * added by bindData and is removed on the next bind.
     */
    private int mBaseChildCount;

    /**
     * Each message re-posts itself one second ahead before refreshing the texts. Once setCountDown
     * clears the flag, the message already queued finds it false, does not re-post, and the loop
     * ends.
     */
    private Handler countDownHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            if (isCountingDown) {
                countDownHandler.sendEmptyMessageDelayed(1, 1000);
                setCountDown();
            }
        }
    };

    public PintuanSquareViewHolder(Context context) {
        super(context);
    }

    private ILoginListener loginListener = new ILoginListener() {

        @Override
        public void onLoginSuccess(int reason) {

        }

        @Override
        public void onLoginFailed() {

        }

        @Override
        public void onLoginCancel() {

        }
    };

    /**
     * Receives the reply to a row's join request. A successful reply's data is cast to PintuanItem
     * and handed to handleJoinResult, while errors and exceptions only show the busy toast.
     */
    private INetEventAdapter netEventListener = new INetEventAdapter() {

        @Override
        public void onSuccess(int requestType, MtopResponse response, BaseOutDo bod, Object relateObject) throws GenericException {
            PintuanItem data = (PintuanItem) bod.getData();
            handleJoinResult(data);
        }

        @Override
        public void onError(int requestType, MtopResponse response, Object relateObject) throws GenericException {
            Toast.makeText(context, DetailResources.StringResource.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onException(int requestType, Object relateObject, GenericException e) {
            Toast.makeText(context, DetailResources.StringResource.jhs_detail_busy_error, Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected View createView(Context context) {
        mRootView = (LinearLayout)View.inflate(this.context,
                DetailResources.LayoutResource.jhs_detail_pintuan_square_layout, null);

        mNewsContainer = (ViewFlipper)mRootView.findViewById(
                DetailResources.IdResource.jhs_detail_pintuan_square_news);
        mDiv = mRootView.findViewById(DetailResources.IdResource.jhs_detail_pintuan_square_title_div);
        mBaseChildCount = mRootView.getChildCount();
        // The owning detail activity is read from the cache when the view is created;
        // handleJoinResult later stores join results on it.
        itemDetailActivity = DetailActivityCache.getCurrent().detailActivity;
        return mRootView;
    }

    @Override
    protected void bindData(PintuanSquareViewModel pintuanSquareViewModel) {
        if (pintuanSquareViewModel != null) {
            model = pintuanSquareViewModel;
            // Removes rows left by an earlier bind, so rebinding replaces them rather than
            // appending; on the first bind the count is zero and nothing is removed.
            mRootView.removeViews(mBaseChildCount, mRootView.getChildCount() - mBaseChildCount);
            final PintuanSquareViewModel viewModel = pintuanSquareViewModel;
            List<PintuanInfo.Group> recommendTuan = viewModel.recommendTuan;
            List<String> barrage = viewModel.barrage;
            // The news strip and its divider appear only when there is at least one group and at
            // least one news line. Without groups, both are hidden and the empty row is added
            // instead.
            if (recommendTuan != null && recommendTuan.size() > 0){
                if(barrage != null && barrage.size() > 0){
                    mNewsContainer.setVisibility(View.VISIBLE);
                    mDiv.setVisibility(View.VISIBLE);
                    // Each news line becomes one single-line text view that is ellipsized at the
                    // end; a null or empty line is shown as empty text.
                    mNewsContainer.removeAllViews();
                    for (int i = 0; i < barrage.size(); i++) {
                        TextView textView = new TextView(mNewsContainer.getContext());
                        textView.setLayoutParams(new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                DetailConstants.getSize(20)));
                        textView.setTextColor(0xff666666);
                        textView.setTextSize(10f);
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        String s = barrage.get(i);
                        textView.setText(TextUtils.isEmpty(s) ? "" : s);
                        mNewsContainer.addView(textView);
                    }
                } else {
                    mNewsContainer.setVisibility(View.GONE);
                    mDiv.setVisibility(View.GONE);
                }
                View pintuanItem;
                // Must be recreated before createPintuanItem runs, because that method adds each
                // row's countdown entry to this list.
                countDownEntries = new ArrayList<>();//cleanup entry first.
                // At most two groups are shown: for five groups the bound is 2, and for one group
                // it is 1.
                for (int i = 0; i < (recommendTuan.size() > 2 ? 2 : recommendTuan.size()); i++) {
                    PintuanInfo.Group g = recommendTuan.get(i);
                    pintuanItem = createPintuanItem(g);
                    mRootView.addView(pintuanItem);
                }
                // Starts the tick at once; setCountDown stops it again if no row has a future end
                // time.
                isCountingDown = true;
                countDownHandler.sendEmptyMessage(1);
            } else {
                mDiv.setVisibility(View.GONE);
                mNewsContainer.setVisibility(View.GONE);
                final View pintuanItem = createEmptyItem();
                mRootView.addView(pintuanItem);
            }
        }
    }

    /**
     * Builds one row 49 units high with the avatar, the leader nick, the short-of-N-people text
     * when restCount is set, and a countdown text registered in countDownEntries when endTime is
     * set. endTime is parsed as a long and compared in setCountDown against a millisecond clock.
     */
    public View createPintuanItem(final PintuanInfo.Group group){
        RelativeLayout itemView = (RelativeLayout) View.inflate(mRootView.getContext(), DetailResources.LayoutResource.jhs_detail_pintuan_square_item,null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DetailConstants.getSize(49)));
        JuImageView picIv = (JuImageView) itemView.findViewById(DetailResources.IdResource.jhs_detail_pintuan_square_pic);
        picIv.setImageUrl(group.userIcon);
        TextView tv = (TextView) itemView.findViewById(DetailResources.IdResource.jhs_detail_pintuan_square_item_title);
        tv.setText(TextUtils.isEmpty(group.leaderNick)?"":group.leaderNick);
        tv = (TextView) itemView.findViewById(DetailResources.IdResource.jhs_detail_pintuan_square_item_rest_num);
        tv.setText(TextUtils.isEmpty(group.restCount)?"":"还差"+group.restCount+"人成团");
        tv = (TextView) itemView.findViewById(DetailResources.IdResource.jhs_detail_pintuan_square_count_down);
        if (!TextUtils.isEmpty(group.endTime)) {
            countDownEntries.add(new CountDownEntry(Long.valueOf(group.endTime),tv));
        }
        final String groupId = group.groupId;
        ImageView iv = (ImageView) itemView.findViewById(DetailResources.IdResource.jhs_detail_pintuan_square_join_btn);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View v) {
                // A logged-out user is sent to login; the join request goes out only on a tap made
                // while logged in.
                if (!LoginManager.hasLogin()) {
                    LoginManager.login(loginListener, 9533);
                } else {
                    try {
                        ItemRequester itemRequester = new ItemRequester(context.getApplicationContext(), null);
                        // The join targets the bound model's itemId and juId plus this row's
                        // groupId, and its outcome arrives through netEventListener.
                        itemRequester.doGroupJoin(model.itemId, model.juId, LoginManager.getUserId(), groupId, netEventListener);
                        JuUserTrack.click(context,
                                TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_SepJoin).add(ParamType.PARAM_ITEM_ID.getName(),
                                                model.itemId)
                                        .add(ParamType.PARAM_JU_ID.getName(), model.juId)
                                        .add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo")
                                        .add(ParamType.PARAM_MESSAGE.getName(), groupId), true);
                    } catch (Exception e) {
                        Logger.e("PintuanSquareViewHolder", e);
                    }
                }
            }
        });
        return itemView;
    }

    /**
     * Every non-null result is stored on the detail activity before its code is checked. Code 1
     * posts a buy request at once; code 2 shows the message with a single confirm button; code 3
     * asks for confirmation and posts the buy request only on confirm. Any other code does nothing
     * further.
     */
    private void handleJoinResult(PintuanItem data) {
        if (data != null) {
            itemDetailActivity.setPintuanItem(data);
            if (data.code == 1) {
                EventBus.post(context, new BuyRequestEvent());
            } else if (data.code == 2) {
                JuDialog dialog = new JuDialog(context);
                dialog.setCustomMessage(data.resultMsg);
                dialog.setPositiveButton("确定", null);
                dialog.show();
            } else if (data.code == 3) {
                JuDialog dialog = new JuDialog(context);
                dialog.setCustomMessage(data.resultMsg);
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.post(context, new BuyRequestEvent());
                    }
                });
                dialog.setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                dialog.show();
            }
        }
    }

    public View createEmptyItem(){
        RelativeLayout itemView = (RelativeLayout) View.inflate(mRootView.getContext(), DetailResources.LayoutResource.jhs_detail_pintuan_square_empty,null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DetailConstants.getSize(49)));
        return itemView;
    }

    public void setCountDown() {
        long timeBase;
        // Server time is preferred; a return of 0 means it is unavailable, so the device clock is
        // used instead.
        long time = TimeBridge.getNowServerTime();
        if (time == 0) {
            timeBase = System.currentTimeMillis();
        } else {
            timeBase = time;
        }
        for (CountDownEntry e : countDownEntries) {
            // An entry whose end has passed is switched off once and never updated again, so its
            // text keeps the last value shown.
            if (e != null && e.endTime > 0 && e.mCountDownTxt != null && e.isNeedCountDown) {
                long diff = e.endTime - timeBase;
                if (diff > 0) {
                    // Example: diff = 3,725,000 ms gives 1 hour, (3,725,000 − 3,600,000) / 60,000
                    // = 2 minutes and (125,000 − 120,000) / 1000 = 5 seconds. This is shown as
                    // 01:02:05 after the prefix, and hours above 99 print with more digits.
                    long diffHour = diff / 3600000;
                    long diffMin = (diff - 3600000 * diffHour) / 60000;
                    long diffSec = (diff - 3600000 * diffHour - diffMin * 60000) / 1000;
                    String strDiff = "剩余"
                            + String.format(Locale.getDefault(), "%02d", diffHour)
                            + ":" + String.format(Locale.getDefault(), "%02d", diffMin)
                            + ":" + String.format(Locale.getDefault(), "%02d", diffSec);
                    e.mCountDownTxt.setText(strDiff);
                } else {
                    e.isNeedCountDown = false;
                }
            }
        }
        // The loop keeps running while any entry still needs counting. An empty list sets
        // isCountingDown to false, so the next tick stops.
        boolean stopCountDown = true;
        for (CountDownEntry entry : countDownEntries) {
            if (entry.isNeedCountDown) {
                stopCountDown = false;
                break;
            }
        }
        isCountingDown = !stopCountDown;
    }

    @Override 
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag ends the tick loop, and the handler reference is dropped as well.
        isCountingDown = false;
        countDownHandler = null;
    }

    /**
     * Pairs a group's end time with the text view that shows its remaining time; isNeedCountDown
     * turns false once that time has passed.
     */
    public class CountDownEntry {
        public long endTime;

        public TextView mCountDownTxt;

        public CountDownEntry(long endTime, TextView tv) {
            this.endTime = endTime;
            this.mCountDownTxt = tv;
        }

        public boolean isNeedCountDown = true;
    }
}
