/*
 * Shows BrowserHistory's recent items as a horizontal RecyclerView of screenshot cards sized
 * snapshotW by snapshotH. The host activity must implement OnHistoryItemClickedListener, which
 * onActivityCreated checks; a tap on a card reaches onClick, which hands the card's screen
 * location, ids and bitmap to that activity and logs a click. CustomItemTouchListener claims
 * mostly vertical drags: a card pulled up fades, one pulled down moves with damping, and on
 * release it is either removed through GoodsAdapter.removeItem or animated back. The adapter holds
 * the very list BrowserHistory.getRecents returns, so deleting a record also shrinks the adapter's
 * data.
 */
package com.taobao.ju.android.detail.recents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.track.param.TrackBuilder;
import com.taobao.ju.track.param.TrackBuilder2;

import java.util.List;

public class RecentsFragment extends JuFragment implements View.OnClickListener
{
    /**
     * Assigned from the host activity in onActivityCreated; until then onClick returns without
     * doing anything.
     */
    private OnHistoryItemClickedListener mOnHistoryItemClickedListener;
    public static final String TAG = "RecentsFragment";

    private GoodsAdapter mAdapter;
    private RecyclerView mList;
    /**
     * One array is reused by every click: getLocationOnScreen fills it and the same array goes to
     * the listener, so its contents change on the next click.
     */
    private int[] mLocation = new int[2];
    private final int mItemSpacing = BrowserHistory.ITEM_HORIZONTAL_SPACE;

    @Override
    public void onClick(View v) {
        if (mOnHistoryItemClickedListener == null) {
            return;
        }
        if (v == null) {
            mOnHistoryItemClickedListener.onHistoryItemClicked(null, null, null, null);
        } else {
            v.getLocationOnScreen(mLocation);
            JuImageView snapshot = (JuImageView) v.findViewById(DetailResources.IdResource.jhs_snapshot);
            Bitmap bp = snapshot.getBackupBitmap();
            // The tag is the HistoryItem set in onBindViewHolder; the logged position is the
            // card's position in the list.
            BrowserHistory.HistoryItem item = (BrowserHistory.HistoryItem) v.getTag();
            if (item != null) {
                mOnHistoryItemClickedListener.onHistoryItemClicked(mLocation, item.juId, item.itemId, bp);
                JuUserTrack.click(v,
                        TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_LIST_ParallelBrowse)
                        .add(ParamType.PARAM_ACTION.getName(), "click")
                        .add(ParamType.PARAM_POS.getName(), mList.getChildPosition(v))
                        .add(ParamType.PARAM_ITEM_ID.getName(), item.itemId)
                        .add(ParamType.PARAM_JU_ID.getName(), item.juId),
                        true);
            }
        }
    }

    public static interface OnHistoryItemClickedListener {
        public void onHistoryItemClicked(int[] location, String juId, String itemId, Bitmap bp);
    }

    public static RecentsFragment newInstance(Bundle param) {
        RecentsFragment pdf = new RecentsFragment();
        pdf.setArguments(param);
        return pdf;
    }

    @Override
    public void onRetry() {
        // do nothing
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper actionbar) {
        // do nothing
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(DetailResources.LayoutResource.jhs_detail_recents_fragment, container, false);
        mList = (RecyclerView) view.findViewById(DetailResources.IdResource.jhs_history_browser_list);
        ViewGroup.LayoutParams params = mList.getLayoutParams();
        // snapshotH stays 0 until BrowserHistory.addBrowserRecord has run once, and then the list
        // gets zero height.
        params.height = BrowserHistory.snapshotH;
        mList.setLayoutParams(params);
        // Side padding centres one card: with SCALE = snapshotW / screen width and a container as
        // wide as the screen, offsetX = (width - snapshotW) / 2, e.g. (1080 - 510) / 2 = 285.
        int offsetX = (int) (container.getWidth() * (1 - BrowserHistory.SCALE) / 2);
        mList.setPadding(offsetX, 0, offsetX, 0);
        mList.addOnItemTouchListener(new CustomItemTouchListener(container.getContext()));
        mList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildPosition(view);
                // Every card but the last gets a right gap of mItemSpacing, and only when there
                // are two or more cards.
                if (mAdapter.getItemCount() >= 2 && position != mAdapter.getItemCount() - 1) {
                    outRect.set(0, 0, mItemSpacing, 0);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fails with IllegalArgumentException if the activity does not implement the listener,
        // since card taps are reported only to it.
        if (getActivity() instanceof OnHistoryItemClickedListener) {
            mOnHistoryItemClickedListener = (OnHistoryItemClickedListener) getActivity();
        } else {
            throw new IllegalArgumentException("Activity must implements interface OnHistoryItemClickedListener");
        }
        // The adapter is built once per fragment instance; on later calls only
        // notifyDataSetChanged runs, which picks up changes made meanwhile to the shared
        // BrowserHistory list.
        if (mAdapter == null) {
            mAdapter = new GoodsAdapter(this);
            mList.setLayoutManager(new LinearLayoutManager(getJuActivity(), LinearLayoutManager.HORIZONTAL, false));
            mList.setAdapter(mAdapter);
            mAdapter.setData(BrowserHistory.getInstance().getRecents());
        }
        mAdapter.notifyDataSetChanged();
        mList.scrollToPosition(0);
        // Logs an exposure with the item count and the first item, which is the most recently
        // viewed because getRecents sorts newest first.
        if (mAdapter.getItemCount() > 0) {
            BrowserHistory.HistoryItem item = mAdapter.getItem(0);
            JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.ITEMDETAIL_ParallelBrowse)
                    .add(ParamType.PARAM_TOTAL.getName(), mAdapter.getItemCount())
                    .add(ParamType.PARAM_ITEM_ID.getName(), item.itemId)
                    .add(ParamType.PARAM_JU_ID.getName(), item.juId));
        }
    }

    public void scollToNextItem() {
        mList.smoothScrollToPosition(1);
    }

    /**
     * Turns vertical drags on a card into a swipe-to-remove gesture while leaving horizontal drags
     * to the RecyclerView's scrolling.
     */
    class CustomItemTouchListener implements RecyclerView.OnItemTouchListener {
        private float mDownX;
        private float mDownY;
        private boolean mInterceptDetermined;
        private boolean mDraging;
        private View mTargetView;
        private float mTouchSlop;
        /**
         * Limit for the damped downward drag: half the height a card would gain at full size. With
         * snapshotH 906 and SCALE 0.472 it is 906 * (2.118 - 1) / 2 ≈ 506 px; snapshotH is read
         * when the listener is built.
         */
        private final int MAX_DOWN_DISTANCE = (int) (BrowserHistory.snapshotH * ((1 / BrowserHistory.SCALE) - 1) / 2);

        public CustomItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_CANCEL || e.getActionMasked() == MotionEvent.ACTION_UP) {
                // onPointerUp clears mDraging, so the release event itself moves nothing below.
                onPointerUp();
            }
            if (mDraging && mTargetView != null) {
                float offset = e.getY() - mDownY;
                float scale;
                if (offset <= 0) {
                    // Upward drags fade in proportion to distance: 450 px up on a 900 px card
                    // gives alpha 0.5.
                    scale = Math.abs(offset / mTargetView.getHeight());
                    mTargetView.setAlpha(1 - scale);
                } else {
                    // damp the downward drag the further the view has already moved
                    float translationY = mTargetView.getTranslationY();
                    // Each event covers only part of the finger's extra travel, shrinking
                    // cubically as the card nears the limit: with limit 500, translation 250 and
                    // finger offset 350, scale is 0.5 and the new translation is 250 + 100 * 0.125
                    // = 262.5.
                    scale = 1 - translationY / MAX_DOWN_DISTANCE;
                    offset = (offset - translationY) * scale * scale * scale + translationY;
                    mTargetView.setAlpha(1);
                }
                mTargetView.setTranslationY(offset);

            }
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            int action = e.getActionMasked();
            // A new gesture starts undecided; the down point is the origin for both the slop test
            // and the drag offset.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mInterceptDetermined = false;
                mDraging = false;
                mDownX = e.getX();
                mDownY = e.getY();
            } else if (mInterceptDetermined) {
                // Once decided, the answer holds for the rest of the gesture until onPointerUp or
                // the next ACTION_DOWN resets it.
                return mDraging;
            } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                onPointerUp();
            }
            if (action == MotionEvent.ACTION_MOVE) {
                View view = rv.findChildViewUnder(e.getX(), e.getY());
                if (view != null) {
                    float offsetX = e.getX() - mDownX;
                    float offsetY = e.getY() - mDownY;
                    // The decision waits until the finger leaves the touch slop over a card; it
                    // becomes a drag only if vertical travel is more than twice horizontal, e.g.
                    // dx 10, dy 25 drags while dx 15, dy 25 is left to scrolling.
                    if (Math.abs(offsetY) > mTouchSlop || Math.abs(offsetX) > mTouchSlop) {
                        if (Math.abs(offsetY) > 2 * Math.abs(offsetX)) {
                            mDraging = true;
                            mTargetView = view;
                        } else {
                            mDraging = false;
                        }
                        mInterceptDetermined = true;
                    }
                }
            }
            return mDraging;
        }

        private void onPointerUp() {
            mInterceptDetermined = false;
            mDraging = false;
            // A card released more than half its height above its start is removed, e.g. -460 on a
            // 900 px card, while -400 springs back; a card at translation 0 is left as it is.
            if (mTargetView != null && mTargetView.getTranslationY() != 0) {
                if (mTargetView.getTranslationY() < - (mTargetView.getHeight() / 2)) {
                    int pos = mList.getChildPosition(mTargetView);
                    String itemId = mAdapter.getItem(pos).itemId;
                    // removeItem drops the record from BrowserHistory as well, so pos and itemId
                    // are read first.
                    mAdapter.removeItem(pos);
                    JuUserTrack.click(mTargetView,
                            TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_LIST_ParallelBrowse)
                            .add(ParamType.PARAM_ACTION.getName(), "remove")
                            .add(ParamType.PARAM_POS.getName(), pos)
                            .add(ParamType.PARAM_ITEM_ID.getName(), itemId),
                            true);
                    mTargetView = null;
                } else {
                    // mTargetView is cleared only when the return animation ends.
                    ViewCompat.animate(mTargetView).translationY(0).alpha(1).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mTargetView = null;
                        }
                    }).start();
                }
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        JuImageView snapshot;

        public ViewHolder(View itemView) {
            super(itemView);
            snapshot = (JuImageView) itemView.findViewById(DetailResources.IdResource.jhs_snapshot);
        }
    }

    static class GoodsAdapter extends RecyclerView.Adapter<ViewHolder>
    {
        private List<BrowserHistory.HistoryItem> mData;
        private View.OnClickListener mOnClickListener;

        public GoodsAdapter(View.OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
        }

        public void setData(List<BrowserHistory.HistoryItem> adapterData) {
            mData = adapterData;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(DetailResources.LayoutResource.jhs_detail_recents_item, parent, false);
            // Cards take the fixed snapshot size rather than the inflated layout's, and every card
            // reports taps to the listener passed in, which is the fragment.
            v.setLayoutParams(new RecyclerView.LayoutParams(BrowserHistory.snapshotW, BrowserHistory.snapshotH));
            v.setOnClickListener(mOnClickListener);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Resets the alpha and translation a drag may have left on a recycled view.
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.itemView.setAlpha(1);
            holder.itemView.setTranslationY(0);
            BrowserHistory.HistoryItem item = mData.get(position);
            holder.itemView.setTag(item);
            // Position 0 is the item recorded last by addBrowserRecord, whose screenshot is still
            // held in memory as lastBitmap; the rest load from files named by getSavedFileName.
            if (position == 0) {
                holder.snapshot.setImageBitmap(BrowserHistory.getInstance().lastBitmap);
            } else {
                String path = ScreenshotStore.getScreenshotsPath(item.getSavedFileName());
                ScreenshotLoader.getInstance().loadBitmap(path, holder.snapshot);
            }
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        public void removeItem(int pos) {
            BrowserHistory.HistoryItem item = mData.get(pos);
            // mData is BrowserHistory's own list, so deleteBrowserRecord below already shrinks it;
            // size checks after that call count without the removed item.
            int indexInDate = mData.indexOf(item);
            BrowserHistory.getInstance().deleteBrowserRecord(item);
            // With two items left the whole list rebinds; otherwise only the removal is animated,
            // and removing index 1 also rebinds the card before it.
            if (mData.size() == 2) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeRemoved(pos, 1);
                if (indexInDate == 1) {
                    notifyItemRangeChanged(pos - 1, 1);
                }
            }
            // An emptied list is reported through onClick(null), which gives the listener a call
            // with every argument null.
            if (mData.size() == 0 && mOnClickListener != null) {
                mOnClickListener.onClick(null);
            }
        }

        public BrowserHistory.HistoryItem getItem(int position) {
            return mData.get(position);
        }
    }
}
