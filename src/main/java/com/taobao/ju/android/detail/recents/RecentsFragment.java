/*
 * Shows the records from RecentsManager as a horizontal strip of fixed-size snapshot cards.
 * Tapping a card reports its screen position, key, url and bitmap to the host activity, which must
 * implement OnHistoryItemClickedListener. CustomItemTouchListener takes over mostly vertical
 * drags. An upward drag fades the card and deletes it through GoodsAdapter.removeItem once it
 * passes half the card's height. A downward drag meets growing resistance and snaps back. When the
 * last card is removed, the adapter calls onClick(null), which tells the host with all-null
 * arguments.
 */
package com.taobao.ju.android.detail.recents;


import com.taobao.ju.android.detail.R;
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
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.builder.TrackBuilder;

import java.util.List;

public class RecentsFragment extends JuFragment implements View.OnClickListener{
    public static final String TAG = "RecentsFragment";
    private RecyclerView mList;
    GoodsAdapter mAdapter;
    private OnHistoryItemClickedListener mOnHistoryItemClickedListener;
    /**
     * Reused for every click, so the listener receives the same array, which is overwritten on the
     * next click.
     */
    private int[] mLocation = new int[2];
    final int mItemSpacing = RecentsManager.ITEM_HORIZONTAL_SPACE;


    public interface OnHistoryItemClickedListener{
        void onHistoryItemClicked(int[] step, String key, String url, Bitmap bitmap);
    }

    @Override
    public void onClick(View view) {
        if(mOnHistoryItemClickedListener == null)
            return;

        // A null view comes from GoodsAdapter.removeItem after the last record is deleted, not
        // from a real tap.
        if(view == null){
            mOnHistoryItemClickedListener.onHistoryItemClicked(null,null,null,null);
        }else {
            view.getLocationOnScreen(mLocation);
            // The snapshot bitmap is read before the tag check, so a card without a RecentRecord
            // tag produces no callback and no tracking.
            Bitmap bmp = ((JuImageView)view.findViewById(R.id.jhs_snapshot)).getBackupBitmap();
            RecentsManager.RecentRecord tag = (RecentsManager.RecentRecord) view.getTag();
            if (tag==null)
                return;

            mOnHistoryItemClickedListener.onHistoryItemClicked(mLocation, tag.key, tag.url, bmp);
            // The tracked position is the card's adapter position at the time of the tap.
            UserTrack.click(view,
                    TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_LIST_ParallelBrowse).add(ParamType.PARAM_ACTION.getName(), "click").add(ParamType.PARAM_POS.getName(), mList.getChildPosition(view)).add(ParamType.PARAM_ITEM_ID.getName(),tag.url).add(ParamType.PARAM_JU_ID.getName(),tag.key),true);
        }
    }


    public static RecentsFragment newInstance(Bundle bundle){
        RecentsFragment fragment = new RecentsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.jhs_detail_recents_fragment,container,false);
        mList = (RecyclerView) v.findViewById(R.id.jhs_history_browser_list);
        ViewGroup.LayoutParams lp = mList.getLayoutParams();
        // The strip is exactly one snapshot tall, matching the item height set in
        // onCreateViewHolder.
        lp.height = RecentsManager.snapshotH;
        mList.setLayoutParams(lp);

        // Side padding centres a card scaled by SCALE. For example, a 1080 px container with SCALE
        // 0.8 gives 1080 × 0.2 / 2 = 108 px on each side. The container must already be laid out,
        // because a width of 0 yields no padding.
        int spacing = (int) (container.getWidth() * (1 - RecentsManager.SCALE) / 2);
        mList.setPadding(spacing,0,spacing,0);
        mList.addOnItemTouchListener(new CustomItemTouchListener(container.getContext()));

        mList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildPosition(view);
                // Every card except the last gets mItemSpacing on its right, and a single card
                // gets none. mAdapter is only assigned in onActivityCreated, before any layout
                // queries this decoration.
                if (mAdapter.getItemCount() < 2 || (position == mAdapter.getItemCount() - 1))
                    return;

                outRect.set(0, 0, mItemSpacing, 0);
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment relies on the host activity for click and empty-list callbacks, so it fails
        // fast if the activity lacks the interface.
        if (!(getActivity() instanceof OnHistoryItemClickedListener))
            throw new IllegalArgumentException("Activity must implements interface OnHistoryItemClickedListener");


        mOnHistoryItemClickedListener = (OnHistoryItemClickedListener) getActivity();
        // The adapter, layout manager and data are set up only on the first call. Every call then
        // rebinds all items and returns to the first card.
        if (mAdapter ==null){
            mAdapter = new GoodsAdapter(this);
            mList.setLayoutManager(new LinearLayoutManager(getJuActivity(), LinearLayoutManager.HORIZONTAL, false));
            mList.setAdapter(mAdapter);
            mAdapter.setData(RecentsManager.getInstance().getRecents());
        }
        mAdapter.notifyDataSetChanged();
        mList.scrollToPosition(0);

        // An exposure event records the card count and the first record's url and key; nothing is
        // logged for an empty list.
        if(mAdapter.getItemCount() > 0){
            RecentsManager.RecentRecord peek = mAdapter.getItem(0);
            UserTrack.ext(TrackBuilder.make(UTCtrlParam.ITEMDETAIL_ParallelBrowse).add(ParamType.PARAM_TOTAL.getName(),mAdapter.getItemCount()).add(ParamType.PARAM_ITEM_ID.getName(), peek.url).add(ParamType.PARAM_JU_ID.getName(), peek.key));
        }
    }

    /**
     * Position 1 is the second card, the one just after the current page's snapshot at position 0.
     */
    public void scollToNextItem() {
        mList.smoothScrollToPosition(1);
    }


    static class ViewHolder extends RecyclerView.ViewHolder{

        JuImageView snapshot;
        public ViewHolder(View itemView) {
            super(itemView);
            snapshot = (JuImageView) itemView.findViewById(R.id.jhs_snapshot);
        }
    }


    /**
     * Binds RecentRecord entries to snapshot cards and sends every card's clicks to the single
     * listener given at construction, which is the fragment.
     */
    static class GoodsAdapter extends RecyclerView.Adapter<ViewHolder>{
        private List<RecentsManager.RecentRecord> mData;
        private View.OnClickListener mOnClickListener;

        public GoodsAdapter(View.OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
        }

        public void setData(List<RecentsManager.RecentRecord> data){
            mData = data;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_detail_recents_item,parent,false);

            // The fixed snapshotW × snapshotH size replaces whatever size the item layout
            // declares.
            root.setLayoutParams(new RecyclerView.LayoutParams(RecentsManager.snapshotW,RecentsManager.snapshotH));
            root.setOnClickListener(mOnClickListener);
            return new ViewHolder(root);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int index) {
            // Recycled views may still carry the alpha or translation left by a drag in
            // CustomItemTouchListener, so both are reset before binding.
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.itemView.setAlpha(1);
            holder.itemView.setTranslationY(0);

            RecentsManager.RecentRecord peek = mData.get(index);
            holder.itemView.setTag(peek);


            // The first card shows RecentsManager's in-memory lastBitmap. Every other card loads
            // its saved screenshot file asynchronously through RecentsImageLoader.
            if (index == 0){
                holder.snapshot.setImageBitmap(RecentsManager.getInstance().lastBitmap);
            }else{
                String screenshotsPath = Screenshots.getScreenshotsPath(peek.getSavedFileName());
                RecentsImageLoader.getInstance().loadBitmap(screenshotsPath,holder.snapshot);
            }
        }

        @Override
        public int getItemCount() {
            return mData==null ? 0 : mData.size();
        }

        /**
         * Deletes the record through RecentsManager and then picks a notification from mData's
         * size at that point. At exactly two records, the whole list is rebound. Otherwise only
         * the removed position is announced, and if the record was found at position 1, the card
         * before it is rebound as well. When mData ends up empty, onClick(null) tells the host.
         */
        public void removeItem(int index) {
            RecentsManager.RecentRecord peek = mData.get(index);
            int i = mData.indexOf(peek);
            RecentsManager.getInstance().deleteBrowserRecord(peek);
            if(mData.size() == 2)
                this.notifyDataSetChanged();
            else {
               this.notifyItemRangeRemoved(index, 1);
               if(i == 1)
                   this.notifyItemRangeChanged(index - 1,1);
            }

            if(mData.size() == 0 && mOnClickListener!=null)
                mOnClickListener.onClick(null);
        }

        /**
         * Has no bounds check, so a stale or negative position throws IndexOutOfBoundsException.
         */
        public RecentsManager.RecentRecord getItem(int position){
            return mData.get(position);
        }
    }


    @Override
    protected void onJuActionBarUpdate(ActionBarHelper ui) {
    }

    @Override
    public void onRetry() {

    }

    /**
     * Decides per gesture whether a touch is a vertical card drag or a horizontal list scroll.
     * Once it intercepts, it moves and fades mTargetView itself.
     */
    class CustomItemTouchListener implements RecyclerView.OnItemTouchListener {

        private boolean mInterceptDetermined;
        private boolean mDraging;
        private float mDownX;
        private float mDownY;
        private float mTouchSlop;
        View mTargetView;
        /**
         * This is the extra half-height a card would gain if scaled from SCALE back to full size.
         * For example, snapshotH 800 with SCALE 0.8 gives 800 × 0.25 / 2 = 100 px, the cap on
         * downward travel.
         */
        private final int MAX_DOWN_DISTANCE = (int)(RecentsManager.snapshotH * (1 /RecentsManager.SCALE - 1) / 2);

        public CustomItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            int action = e.getActionMasked();
            boolean intercept = false;
            // Each new gesture clears the previous decision and records the start point that all
            // later deltas are measured from.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mInterceptDetermined = false;
                mDraging = false;
                mDownX = e.getX();
                mDownY = e.getY();
            }else if(mInterceptDetermined){
                intercept = mDraging;
            }else {
                if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)
                    onPointerUp();

                if (action == MotionEvent.ACTION_MOVE) {
                    View target = rv.findChildViewUnder(e.getX(), e.getY());
                    if (target == null)
                        return intercept;

                    float x = e.getX() - mDownX;
                    float y = e.getY() - mDownY;
                    // No decision is taken until the finger passes the touch slop on either axis.
                    // A drag then needs |dy| > 2·|dx|. For example, dx 10 and dy 25 starts a drag,
                    // while dx 15 and dy 25 does not (25 < 30), so the list keeps the horizontal
                    // scroll.
                    if (Math.abs(y) > mTouchSlop || Math.abs(x) > mTouchSlop) {
                        if (Math.abs(y) > Math.abs(x) * 2) {
                            mDraging = true;
                            // The target is the card under the finger when the decision is made,
                            // not necessarily the one under the initial touch.
                            mTargetView = target;
                        } else {
                            mDraging = false;
                        }
                        mInterceptDetermined = true;
                    }
                }
                intercept = mDraging;
            }

            return intercept;
        }



        //上滑超过一半高度则删除该项，否则动画复位
        private void onPointerUp() {
            mInterceptDetermined = false;
            mDraging = false;
            // Flags are cleared first so any later events in this gesture are ignored; an
            // untouched card needs no release handling.
            if (mTargetView == null || mTargetView.getTranslationY() == 0)
                return;

            // Upward travel beyond half the height deletes the card. For example, with a 400 px
            // card, a translationY of -250 is below -200, so the card is removed. The half is
            // computed with integer division.
            if (mTargetView.getTranslationY() < -mTargetView.getHeight() / 2){
                int index = mList.getChildPosition(mTargetView);
                // The url is read before removeItem, because the record may no longer be reachable
                // at that index afterwards.
                String url = mAdapter.getItem(index).url;
                mAdapter.removeItem(index);
                UserTrack.click(mTargetView,
                        TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_LIST_ParallelBrowse).add(ParamType.PARAM_ACTION.getName(), "remove").add(ParamType.PARAM_POS.getName(),index).add(ParamType.PARAM_ITEM_ID.getName(),url),true);
                mTargetView = null;
            }else{
                // A card that does not go far enough animates back to its rest position and full
                // opacity, and ClearTargetViewTask runs when the animation ends.
                ViewCompat.animate(mTargetView).translationY(0).alpha(1).withEndAction(new ClearTargetViewTask(this)).start();
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            // Release is handled first. onPointerUp clears mDraging, so the check below then skips
            // the movement code.
            if (e.getActionMasked() == MotionEvent.ACTION_CANCEL || e.getActionMasked() == MotionEvent.ACTION_UP)
                onPointerUp();

            if (!mDraging || mTargetView == null)
                return;

            float deltaY = e.getY() - mDownY;
            // Moving up, the card follows the finger and fades in proportion to the distance. For
            // example, -100 px on a 400 px card gives alpha 0.75.
            if (deltaY <= 0) {
                //Up
                mTargetView.setAlpha(1 - Math.abs(deltaY / mTargetView.getHeight()));
            } else {
                //Down
                float translationY = mTargetView.getTranslationY();
                // Moving down is damped cubically by the remaining room. For example, with MAX
                // 100, current translation 50 and finger delta 150: opt = 0.5 and 50 + 0.125 × 100
                // = 62.5. Near MAX, opt approaches 0 and the card barely moves.
                float opt = 1 - translationY / MAX_DOWN_DISTANCE;
                deltaY = translationY + opt * opt * opt * (deltaY - translationY);
                mTargetView.setAlpha(1.0f);
            }
            mTargetView.setTranslationY(deltaY);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
