/*
 * Renders the group-buy square on the item detail page: a flipping strip of barrage texts, up to
 * two recommended groups each with a join button and a live countdown, or a placeholder row when
 * there are no groups. bindView rebuilds the added rows on each call, collects CountDownItem
 * entries while building group rows, then starts CountDownHandler, which calls setCountDown once a
 * second while the counting flag stays true. Join taps go through GroupJoinClickListener, which
 * reads this holder's data, login listener and net event adapter. handlePintuanResult maps a join
 * result code to an event or a dialog.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.time.ServerTimeHelper;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.model.item.PintuanInfo;
import com.taobao.ju.android.detail.model.pintuan.PintuanItem;
import com.taobao.ju.android.detail.vmodel.PintuanSquareViewModel;
import com.taobao.ju.android.injectproviders.ILoginListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PintuanSquareHolder extends DetailViewHolder<PintuanSquareViewModel> {

    @Override
    protected View createRootView(Context context) {
        mRootView = (LinearLayout) View.inflate(this.context, R.layout.jhs_detail_pintuan_square_layout, null);
        mNewsContainer = (ViewFlipper) mRootView.findViewById(R.id.jhs_detail_pintuan_square_news);
        mDiv = mRootView.findViewById(R.id.jhs_detail_pintuan_square_title_div);
        // Children that come from the layout itself; bindView removes only rows added after this
        // index.
        mBaseChildCount = mRootView.getChildCount();
        // Kept so handlePintuanResult can store a join result on the detail activity.
        activity = DetailActivityCache.getCurrent().detailActivity;
        return mRootView;
    }

    @Override
    protected void bindView(PintuanSquareViewModel data) {
        // A null model leaves whatever was shown before untouched.
        if (data != null) {
            this.data = data;
            // Clears rows from an earlier bind; with 3 base children and 5 present, 2 views are
            // removed starting at index 3.
            mRootView.removeViews(mBaseChildCount, mRootView.getChildCount() - mBaseChildCount);
            mNewsContainer.removeAllViews();
            List<PintuanInfo.RecommendGroup> groupList = data.recommendTuan;
            List<String> barrageList = data.barrage;

            // Barrage texts are shown only when there is at least one group; otherwise the empty
            // branch hides them.
            if (groupList != null && groupList.size() > 0) {
                if (barrageList != null && barrageList.size() > 0) {
                    mNewsContainer.setVisibility(View.VISIBLE);
                    mDiv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < barrageList.size(); i++) {
                        TextView textView = new TextView(mNewsContainer.getContext());
                        // FrameLayout params because ViewFlipper is a FrameLayout; height is 20
                        // scaled by CommonUtils.getSize.
                        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.getSize(20));
                        textView.setLayoutParams(params);
                        textView.setTextColor(0xFF666666);
                        textView.setTextSize(10);
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        // Null or empty entries become blank lines.
                        textView.setText(TextUtils.isEmpty(barrageList.get(i)) ? "" : barrageList.get(i));
                        mNewsContainer.addView(textView);
                    }
                } else {
                    mNewsContainer.setVisibility(View.GONE);
                    mDiv.setVisibility(View.GONE);
                }

                // Must exist before createPintuanItem runs, because that method adds countdowns to
                // this list.
                countDownItems = new ArrayList<CountDownItem>();

                // At most two rows: five groups give two rows, one group gives one.
                for (int i = 0; i < (groupList.size() > 2 ? 2 : groupList.size()); i++) {
                    View pintuanItem = createPintuanItem(groupList.get(i));
                    mRootView.addView(pintuanItem);
                }
                counting = true;
                // The first message is handled at once, so the countdown text appears without a
                // one-second wait.
                countDownHandler.sendEmptyMessage(1);
            } else {//拼团列表为空
                mDiv.setVisibility(View.GONE);
                mNewsContainer.setVisibility(View.GONE);
                View emptyItem = createEmptyItem();
                mRootView.addView(emptyItem);
            }


        }
    }


    /**
     * Builds one 49-unit-high group row. A countdown is registered only when endTime is non-empty,
     * and a non-numeric endTime throws NumberFormatException from Long.valueOf.
     */
    public View createPintuanItem(PintuanInfo.RecommendGroup recommendGroup) {
        RelativeLayout pintuanItem = (RelativeLayout) View.inflate(mRootView.getContext(), R.layout.jhs_detail_pintuan_square_item, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getSize(49));
        pintuanItem.setLayoutParams(params);
        JuImageView pic = (JuImageView) pintuanItem.findViewById(R.id.jhs_detail_pintuan_square_pic);
        pic.setImageUrl(recommendGroup.userIcon);
        TextView title = (TextView) pintuanItem.findViewById(R.id.jhs_detail_pintuan_square_item_title);
        title.setText(TextUtils.isEmpty(recommendGroup.leaderNick) ? "" : recommendGroup.leaderNick);
        TextView restNum = (TextView) pintuanItem.findViewById(R.id.jhs_detail_pintuan_square_item_rest_num);
        // Blank when restCount is empty; otherwise the count is wrapped in the short-of-N-people
        // message.
        restNum.setText(TextUtils.isEmpty(recommendGroup.restCount) ? "" : "还差" + recommendGroup.restCount + "人成团");
        TextView countDown = (TextView) pintuanItem.findViewById(R.id.jhs_detail_pintuan_square_count_down);
        if (!TextUtils.isEmpty(recommendGroup.endTime)) {
            countDownItems.add(new CountDownItem(Long.valueOf(recommendGroup.endTime), countDown));
        }
        final String groupId = recommendGroup.groupId;
        ImageView joinBtn = (ImageView) pintuanItem.findViewById(R.id.jhs_detail_pintuan_square_join_btn);
        joinBtn.setOnClickListener(new GroupJoinClickListener(this, groupId));
        return pintuanItem;
    }

    /**
     * Ignores null. Otherwise it first stores the item on the activity. Code 1 posts
     * NewPeopleEvent, code 2 shows a message dialog with only a confirm button, code 3 adds a
     * cancel button and posts the event on confirm; any other code is only stored.
     */
    private void handlePintuanResult(PintuanItem pintuanItem) {
        if (pintuanItem != null) {
            activity.setPintuanItem(pintuanItem);
            if (pintuanItem.code == 1) {
                EventCenter.post(context, new NewPeopleEvent());
            } else if (pintuanItem.code == 2) {
                JuDialog dialog2 = new JuDialog(context);
                dialog2.setCustomMessage(pintuanItem.resultMsg);
                dialog2.setPositiveButton("确定", null);
                dialog2.show();
            } else if (pintuanItem.code == 3) {
                JuDialog dialog3 = new JuDialog(context);
                dialog3.setCustomMessage(pintuanItem.resultMsg);
                dialog3.setPositiveButton("确定", new PintuanDialogOkListener(this));
                dialog3.setCancelButton("取消", new EmptyClickListener(this));
                dialog3.show();
            }
        }
    }

    public View createEmptyItem() {
        RelativeLayout pintuanItem = (RelativeLayout) View.inflate(mRootView.getContext(), R.layout.jhs_detail_pintuan_square_empty, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getSize(49));
        pintuanItem.setLayoutParams(params);
        return pintuanItem;
    }

    /**
     * Read by CountDownHandler before each tick. bindView sets it, setCountDown recomputes it and
     * onDestroy clears it.
     */
    boolean counting = false;
    Handler countDownHandler = new CountDownHandler(this);

    /**
     * Pairs a group's end time in milliseconds with its text view. isNeedCountDown turns false
     * once the time has passed and is never set back.
     */
    public class CountDownItem {
        public CountDownItem(long endTime, TextView txt) {
            this.endTime = endTime;
            this.mCountDownTxt = txt;
        }

        public long endTime;
        public TextView mCountDownTxt;
        public boolean isNeedCountDown = true;
    }

    /**
     * Uses integer division on the remaining milliseconds. For example, 3,725,000 ms gives hour 1,
     * minute (3,725,000 − 3,600,000) / 60,000 = 2 and seconds 5,000 / 1,000 = 5, shown as
     * 剩余01:02:05. Hours are not wrapped at 24. An expired item keeps the last text it showed.
     */
    public void setCountDown() {
        long now = ServerTimeHelper.getNowServerTime();
        // A server time of 0 means it is unavailable, so the device clock is used.
        if (now == 0) {
            //取不到服务器时间采用本地时间
            now = System.currentTimeMillis();
        }
        for (CountDownItem item : countDownItems) {
            if (item != null && item.endTime > 0 && item.mCountDownTxt != null && item.isNeedCountDown) {
                long nTime = item.endTime - now;
                if (nTime > 0) {
                    long hour = nTime / 3600000;
                    long minute = (nTime - 3600000 * hour) / 60000;
                    long seconds = (nTime - 3600000 * hour - 60000 * minute) / 1000;
                    String mBuilder = "剩余" +
                            String.format(Locale.getDefault(), "%02d", (hour)) + ":" +
                            String.format(Locale.getDefault(), "%02d", (minute)) + ":" +
                            String.format(Locale.getDefault(), "%02d", (seconds));
                    item.mCountDownTxt.setText(mBuilder);
                } else {
                    item.isNeedCountDown = false;
                }
            }
        }
        boolean stop = true;
        // With an empty list, stop stays true, so counting ends after the first tick.
        for (CountDownItem item : countDownItems) {
            if (item.isNeedCountDown) {
                stop = false;
                break;
            }
        }
        // Once false, the next message does not reschedule, and the chain ends.
        counting = !stop;
    }

    public LinearLayout mRootView;
    public ViewFlipper mNewsContainer;
    public View mDiv;
    private int mBaseChildCount;

    /**
     * Stays null until a bind with a non-empty group list, the only branch that starts the
     * countdown.
     */
    private List<CountDownItem> countDownItems;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is cleared before the handler reference is dropped, so a message still queued
        // does nothing.
        counting = false;
        countDownHandler = null;
    }

    private ItemDetailActivity activity;

    /**
     * Handed to LoginManager.login by each join button.
     */
    ILoginListener loginListener = new LoginListenerStub(this);

    /**
     * Receives the result of each doGroupJoin call.
     */
    INetEventAdapter netEventAdapter = new PintuanSquareViewHolder$4(this);

    public PintuanSquareHolder(Context context) {
        super(context);
    }
}
