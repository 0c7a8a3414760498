/*
 * Shows incoming gifts in at most three item views and queues the extra ones. Gifts from the same
 * sender with the same taskId merge into one entry as a combo instead of taking a new slot.
 * TimerBus ticks, registered in attachToParent and only while resumed, count down each shown gift,
 * remove the expired ones and promote the head of the waiting queue into the freed slot.
 * attachToParent must be called before any show method, since the item views come from the
 * inflated layout.
 */
package com.taobao.ju.android.live.gift.ui;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.gift.view.GiftShowingItemView;
import com.taobao.ju.android.live.gift.viewmodel.GiftShowingModel;
import com.taobao.ju.android.live.utils.TimerBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 礼物显示组件
 */
public class GiftShowingFrame implements TimerBus.TimerListener {

    private int maxShowingCount = 3;
    private Context context;
    private ViewGroup container;
    /**
     * Shown models in display order. CopyOnWriteArrayList lets onTick remove entries while
     * iterating, because each loop walks a snapshot.
     */
    private List<GiftShowingModel> showingModels = new CopyOnWriteArrayList<>();
    /**
     * Maps each shown model's hashCode to the item view it occupies.
     */
    private HashMap<Integer, GiftShowingItemView> modelViewMap = new HashMap<>();
    private ArrayList<GiftShowingItemView> itemViews = new ArrayList<>();
    private List<GiftShowingModel> waitingQueue = new CopyOnWriteArrayList<>();
    private boolean attachedToParent = false;
    private boolean resumed = true;

    public GiftShowingFrame(Context context) {
        this.context = context;
    }

    public boolean isAttachToParent() {
        return attachedToParent;
    }

    public void attachToParent(ViewStub parent) {
        if (parent != null) {
            parent.setLayoutResource(R.layout.jhs_live_gift_showing);
            container = (ViewGroup) parent.inflate();
            attachedToParent = true;
            GiftShowingItemView item1 = (GiftShowingItemView) container
                    .findViewById(R.id.item_1);
            GiftShowingItemView item2 = (GiftShowingItemView) container
                    .findViewById(R.id.item_2);
            GiftShowingItemView item3 = (GiftShowingItemView) container
                    .findViewById(R.id.item_3);
            // Added in reverse, so displayGift tries item_3 first when looking for a free view.
            itemViews.add(item3);
            itemViews.add(item2);
            itemViews.add(item1);
            TimerBus.getInstance().registerListener(this);
        }
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        TimerBus.getInstance().unRegisterListener(this);
        showingModels.clear();
        modelViewMap.clear();
        waitingQueue.clear();
        itemViews.clear();
        attachedToParent = false;
        resumed = false;
    }

    /**
     * Hides and forgets only the shown gifts; the waiting queue is kept.
     */
    public void reset() {
        for (GiftShowingModel model : showingModels) {
            GiftShowingItemView itemView = modelViewMap.remove(model.hashCode());
            itemView.hide();
        }
        showingModels.clear();
        modelViewMap.clear();
    }

    /**
     * When every slot is taken, the earliest-added shown gift is hidden to make room, and the
     * waiting queue is left untouched.
     */
    public void showGiftImmediately(GiftShowingModel model) {
        if (model != null) {
            if (showingModels.size() >= maxShowingCount) {
                // Evicting the oldest gift frees its slot for the new one; the waiting queue keeps
                // its order.
                GiftShowingModel oldest = showingModels.remove(0);
                modelViewMap.remove(oldest.hashCode()).hide();
            }
            displayGift(model);
        }
    }

    public void showGiftInQueue(GiftShowingModel model) {
        if (model != null) {
            if (showingModels.size() >= maxShowingCount) {
                waitingQueue.add(model);
                // Dropping the head once the size reaches 30 keeps the queue below 30 entries.
                if (waitingQueue.size() >= 30) {
                    waitingQueue.remove(0);
                    Log.e("GiftShowingFrame", "onWaitingQueueOverMax:" + 30 + ",so remove position:" + 0);
                }
                // The scan starts at the new gift itself. For example, with queued msgIds [1,5,9]
                // and a new gift with msgId 7, the list becomes [1,5,9,7], the scan meets 9 > 7,
                // and the gift moves to give [1,5,7,9]. If no earlier msgId is larger, the gift
                // stays at the end.
                int index = waitingQueue.size() - 1;
                // 如果队列中礼物的msgId大于新礼物的msgId，则把新礼物insert到该礼物之前
                while (index >= 0) {
                    GiftShowingModel item = waitingQueue.get(index);
                    if (item.msgId > model.msgId) {
                        waitingQueue.remove(waitingQueue.size() - 1);
                        waitingQueue.add(index, model);
                        return;
                    }
                    index--;
                }
            } else {
                displayGift(model);
            }
        }
    }

    /**
     * A gift matching a shown one by senderId and taskId is merged instead of shown. Otherwise it
     * takes the first hidden view, falling back to itemViews[0], which is item_3, when all views
     * are showing.
     */
    private void displayGift(GiftShowingModel model) {
        for (GiftShowingModel m : showingModels) {
            if (m.senderId == model.senderId
                    && m.taskId.equals(model.taskId)) {
                mergeCombo(modelViewMap.get(m.hashCode()), m, model);
                return;
            }
        }
        GiftShowingItemView itemView = itemViews.get(0);
        for (GiftShowingItemView temp : itemViews) {
            if (!temp.isShowing()) {
                itemView = temp;
                break;
            }
        }
        itemView.bindData(model);
        itemView.show();
        showingModels.add(model);
        modelViewMap.put(model.hashCode(), itemView);
    }

    /**
     * Only a combo at least as high as the current one applies, and it also restarts the
     * countdown. For example, a shown combo of 5 ignores a late combo of 3.
     */
    private static void mergeCombo(GiftShowingItemView itemView, GiftShowingModel showingModel, GiftShowingModel newModel) {
        if (newModel.combo >= showingModel.combo) {
            showingModel.combo = newModel.combo;
            showingModel.setCountDownSec(newModel.getCurrentSec());
            itemView.showCombo(newModel.combo);
        }
    }

    /**
     * Each expired gift frees a slot, which is filled straight away from the head of the waiting
     * queue.
     */
    private void removeGift(GiftShowingModel model) {
        GiftShowingItemView itemView = modelViewMap.remove(model.hashCode());
        itemView.hide();
        if (!waitingQueue.isEmpty()) {
            GiftShowingModel item = waitingQueue.remove(0);
            displayGift(item);
        }
    }

    @Override
    public void onTick(long time) {
        // Ticks while paused are ignored, so countdowns freeze until onResume.
        if (resumed) {
            if (!waitingQueue.isEmpty()) {
                Iterator<GiftShowingModel> iterator = waitingQueue.iterator();
                // Looks at no more than the first five waiting gifts per tick, merging any that
                // match a shown gift and dropping them from the queue.
                for (int i = 0; iterator.hasNext() && i < 5; i++) {
                    GiftShowingModel next = iterator.next();
                    for (GiftShowingModel showingModel : showingModels) {
                        if (showingModel.senderId == next.senderId
                                && showingModel.taskId.equals(next.taskId)) {
                            mergeCombo(modelViewMap.get(showingModel.hashCode()), showingModel, next);
                            waitingQueue.remove(next);
                        }
                    }
                }
            }
            if (!showingModels.isEmpty()) {
                // A gift promoted by removeGift during this loop is not counted down until the
                // next tick, because the loop walks a snapshot.
                for (GiftShowingModel item : showingModels) {
                    item.countDownReduce();
                    if (item.getCurrentSec() <= 0) {
                        showingModels.remove(item);
                        removeGift(item);
                    }
                }
            }
        }
    }
}
