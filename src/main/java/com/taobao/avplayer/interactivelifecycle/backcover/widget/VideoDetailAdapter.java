/*
 * Backs a RecyclerView of recommended videos on a video back cover, turning a DWBackCoverBean's
 * recommend list into video cards plus an optional trailing refresh card. The first card runs a
 * 6-second outline animation on a DWPathAnimView, and if it ends uncanceled the adapter opens that
 * video's detail URL as an auto-play, as a tap on any card does. Tapping the refresh card sends
 * one paged recommend request through the network adapter; onSuccess rebuilds the list from the
 * response, then notifies the view and the callback. Opening a detail registers a one-shot local
 * broadcast receiver that leaves full screen; destory unregisters it if it is still pending.
 */
package com.taobao.avplayer.interactivelifecycle.backcover.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Path;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWSdkInfo;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.common.IDWNetworkListener;
import com.taobao.avplayer.core.model.DWRequest;
import com.taobao.avplayer.core.model.DWResponse;
import com.taobao.avplayer.interactivelifecycle.backcover.IRecommendVideoCallback;
import com.taobao.avplayer.interactivelifecycle.backcover.model.DWBackCoverBean;
import com.taobao.avplayer.interactivelifecycle.backcover.model.DWRecommendInfoBean;
import com.taobao.avplayer.util.DWScreenUtils;
import com.taobao.avplayer.util.DebugUtils;
import com.taobao.avplayer.util.PlayTimeFormatter;
import com.taobao.avplayer.util.VideoUrlBuilder;
import com.taobao.media.player.R;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailAdapter extends RecyclerView.Adapter<VideoDetailAdapter.VideoViewHolder> implements IDWNetworkListener {
    /**
     * View type for a recommended-video card; any position that is not the refresh slot gets this
     * type.
     */
    private final int TYPE_VIDEO_ITME = 0;
    /**
     * View type for the trailing card that loads the next page of recommendations.
     */
    private final int TYPE_REFRESH_ITEM = 1;
    /**
     * Holds the page to request next, which is the bean's page plus one; with bean page 1 and
     * total 3, a refresh asks for page 2.
     */
    private int mCurrentPage = 0;
    private int mTotalPage = 0;
    private DWBackCoverBean mBackCoverBean;
    /**
     * Entries come from the bean; a trailing DWRecommendInfoBean built from null marks the refresh
     * slot rather than a video.
     */
    private List<DWRecommendInfoBean> mLists;
    private DWContext mDWContext;
    private IRecommendVideoCallback mRefreshCallback;
    /**
     * Anim view of the most recently bound first card, shared by the click handlers, the animation
     * listener and endFirstItemAnimation.
     */
    private DWPathAnimView mPathAnimView;
    /**
     * Set on cancel and reset on start, so onAnimationEnd can tell a finished outline from an
     * interrupted one.
     */
    private boolean mAnimatorCanceled;
    /**
     * Blocks a second recommend request while one is pending; both network callbacks clear it.
     */
    private boolean mRecommendRequested = false;
    /**
     * Non-null while a detail open awaits its broadcast, so toggleScreen does not create a second
     * receiver.
     */
    private BroadcastReceiver mBroadcastReceiver;

    public VideoDetailAdapter(DWContext context, DWBackCoverBean bean, IRecommendVideoCallback callback) {
        mBackCoverBean = bean;
        mLists = bean.getRecommendInfos();
        mDWContext = context;
        mCurrentPage = mBackCoverBean.getCurrentPage();
        ++mCurrentPage;
        mTotalPage = mBackCoverBean.getTotalPage();
        // The refresh slot is added only for a full page with pages left: pageSize 6, six items,
        // next page 2 of 3 gives seven entries, the last being the refresh card. A short page
        // means no more data.
        if (mLists != null && mLists.size() == mBackCoverBean.getPageSize() && mCurrentPage <= mTotalPage) {
            mLists.add(new DWRecommendInfoBean(null));
        }
        mRefreshCallback = callback;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = viewType == TYPE_REFRESH_ITEM ?
                LayoutInflater.from(mDWContext.getActivity()).inflate(R.layout.dw_backcover_refresh_item, parent, false) :
                LayoutInflater.from(mDWContext.getActivity()).inflate(R.layout.dw_backcover_video_item, parent, false);
        return new VideoViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        // Entries are null-checked so a missing bean binds nothing instead of throwing.
        if (mLists.get(position) != null) {
            if (getItemViewType(position) == TYPE_VIDEO_ITME) {
                if (mDWContext.mDWImageAdapter != null && !TextUtils.isEmpty(mLists.get(position).getCoverUrl())) {
                    mDWContext.mDWImageAdapter.setImage(mLists.get(position).getCoverUrl(), holder.videoCoverPic);
                }
                if (!TextUtils.isEmpty(mLists.get(position).getVideoTitle())) {
                    holder.videoTitleView.setText(mLists.get(position).getVideoTitle());
                }
                // Cards after the first show a formatted watch count followed by a viewers suffix,
                // or hide the text while keeping its space when the count is zero or less.
                if (mLists.get(position).getVideoPlayTimes() > 0 && position != 0) {
                    StringBuilder text = PlayTimeFormatter.getFormatPlayTimes(mLists.get(position).getVideoPlayTimes());
                    text.append("人已观看");
                    holder.videoExtends.setText(text);
                } else if (mLists.get(position).getVideoPlayTimes() <= 0 && position != 0) {
                    holder.videoExtends.setVisibility(View.INVISIBLE);
                } else if (position == 0) {
                    if(DebugUtils.isApkDebuggable()){
                        Log.d("VideoDetailAdapter", "VideoDetailAdapter: onBindViewHolder position = 0");
                    }
                    holder.videoExtends.setVisibility(View.VISIBLE);
                    holder.videoExtends.setText("即将播放");
                    // Remembers this holder's anim view so later clicks and the animation end act
                    // on the card currently at position 0.
                    mPathAnimView = holder.pathAnimView;
                    mPathAnimView.clearAnim();
                    // The outline is sized 248 by 136 dp in pixels and runs along the top edge,
                    // down the right, back along the bottom to x=4, then up at x=4 and closes.
                    int animViewWidth = DWScreenUtils.dip2px(mDWContext.getActivity(), 248);
                    int animViewHeight = DWScreenUtils.dip2px(mDWContext.getActivity(), 136);
                    String pathString = "M 0 0 L" + animViewWidth + " 0 L " + animViewWidth + " " + animViewHeight + " L 4 " + animViewHeight + " L 4 0 Z";
                    try {
                        // If parsing fails the trace is printed and no animation starts, so the
                        // first card never auto-opens.
                        Path sourcePath = new PathParser().parse(pathString);
                        mPathAnimView.setSourcePath(sourcePath);
                        startFirstItemAnimation();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because the bound position may no
                        // longer match after the data set changes; NO_POSITION and null entries
                        // are ignored.
                        int adapterPosition = holder.getAdapterPosition();
                        if (mDWContext != null && mDWContext.getDWEventAdapter() != null && adapterPosition != RecyclerView.NO_POSITION && mLists.get(adapterPosition) != null) {
                            // Clears the first card's outline before opening the tapped video.
                            if (mPathAnimView != null) {
                                mPathAnimView.clearAnim();
                            }
                            DWRecommendInfoBean bean = mLists.get(adapterPosition);
                            openVideoDetailAuto(bean, false);
                            //全屏的话，跳转详情的时候需要切为初始状态
                            toggleScreen();
                        }
                    }
                });
            } else if (getItemViewType(position) == TYPE_REFRESH_ITEM) {
                holder.refreshView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Paging is handled by requestRecommendVideoData, which ignores taps while
                        // a request is pending.
                        requestRecommendVideoData();
                    }
                });
            }
        }
    }

    /**
     * 自动播放或点击跳转详情
     */
    private void openVideoDetailAuto(DWRecommendInfoBean bean, boolean countAuto) {
        // With the screen off the method returns before opening anything or sending the tracking
        // event; countAuto tells the tracking event whether the open was automatic or a tap.
        PowerManager pm = (PowerManager) mDWContext.getActivity().getApplicationContext().getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        // 灭屏后取消自动播放
        if (!isScreenOn) {
            return;
        }
        // The detail URL combines the bean's identifiers with the current screen type value and
        // the only-show-fullscreen flag from the context.
        mDWContext.getDWEventAdapter().openUrl(
                VideoUrlBuilder.getVideoDetailUrl(mDWContext.getActivity(), bean.getUserId(), bean.getInteractiveVideoId(), bean.getVideoId(), bean.getVideoSource(), bean.getBizFrom(), bean.getContendId(), mDWContext.screenType().getValue(), bean.getScm(), bean.getPvid(), mDWContext.getRecommendVideoOnlyShowFullscreen()));
        if (mDWContext.mUTAdapter != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("countAuto", String.valueOf(countAuto));
            params.put("revelantvideo_id", bean.getVideoId());
            params.put("scm", bean.getScm());
            params.put("pvid", bean.getPvid());
            mDWContext.mUTAdapter.commit("DWVideo", "Button", "videoRelevantVideoView", mDWContext.getUTParams(), params);
        }
    }

    private void toggleScreen() {
        // Creates a receiver only when none is pending. On its first broadcast it unregisters
        // itself, leaves full screen if a video exists and the screen type is portrait or
        // landscape full screen, then clears the field so a later open can register again.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                    if (mDWContext.getVideo() != null && (mDWContext.screenType() == DWVideoScreenType.PORTRAIT_FULL_SCREEN
                            || mDWContext.screenType() == DWVideoScreenType.LANDSCAPE_FULL_SCREEN)) {
                        mDWContext.getVideo().toggleScreen();
                    }
                    mBroadcastReceiver = null;
                }
            };
            // Registration is skipped while the context reports it is already in the video detail.
            if (mDWContext != null && !mDWContext.mInVideoDetail) {
                LocalBroadcastManager.getInstance(mDWContext.getActivity()).registerReceiver(mBroadcastReceiver, new IntentFilter("dw.video.detail.action"));
            }
        }
    }


    public void startFirstItemAnimation() {
        if (mPathAnimView != null) {
            // Any running outline is cleared first, so a repeated call restarts the 6000 ms
            // countdown from the beginning.
            endFirstItemAnimation();
            mPathAnimView.getPathAnimHelper().setAnimTime(6000L);
            mPathAnimView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mAnimatorCanceled = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only ValueAnimator end events count; an end after a cancel is ignored
                    // through mAnimatorCanceled.
                    if (animation instanceof ValueAnimator) {
                        // Item 0 is auto-opened when the outline completes, as long as an event
                        // adapter exists and the entry is not null.
                        if (!mAnimatorCanceled && mDWContext.getDWEventAdapter() != null && mLists.get(0) != null) {
                            mPathAnimView.clearAnim();
                            DWRecommendInfoBean bean = mLists.get(0);
                            openVideoDetailAuto(bean, true);
                            if (DebugUtils.isApkDebuggable()) {
                                Log.d("VideoDetailAdapter", "VideoDetailAdapter: onBindViewHolder position = 0 and onAnimationEnd");
                            }
                            toggleScreen();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mAnimatorCanceled = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            mPathAnimView.startAnim();
        }
    }

    public void endFirstItemAnimation() {
        // Clears only a running animation; with no first card bound this does nothing.
        if (mPathAnimView != null && mPathAnimView.isRunning()) {
            mPathAnimView.clearAnim();
        }
    }

    private void requestRecommendVideoData() {
        // Requires a network adapter; the flag makes taps during a pending request no-ops.
        if (mDWContext.mNetworkAdapter != null && !mRecommendRequested) {
            mRecommendRequested = true;
            DWRequest request = new DWRequest();
            request.responseClass = null;
            request.apiName = "mtop.shop.interactive.video.recommend";
            request.apiVersion = "1.0";
            request.paramMap = new HashMap<>();
            request.paramMap.put("userId", Long.toString(mDWContext.mUserId));
            request.paramMap.put("sdkVersion", DWSdkInfo.VERSION);
            request.paramMap.put("interactiveVideoId", Long.toString(mDWContext.mInteractiveId));
            request.paramMap.put("videoId", mDWContext.getVideoId() );
            request.paramMap.put("videoSource", mDWContext.getVideoSource());
            request.paramMap.put("contentId", mDWContext.mContentId);
            //兼容分页查询
            request.paramMap.put("currentPage", String.valueOf(mCurrentPage));
            request.paramMap.put("pageSize", String.valueOf(mBackCoverBean.getPageSize()));
            if (!TextUtils.isEmpty(mDWContext.mFrom)) {
                request.paramMap.put("from", mDWContext.mFrom);
            }
            // This adapter is the listener, so the result returns through onSuccess or onError.
            mDWContext.mNetworkAdapter.sendRequest(this, request);
            if (mDWContext.mUTAdapter != null) {
                mDWContext.mUTAdapter.commit("DWVideo", "Button", "videoRelevantVideoChange", mDWContext.getUTParams(), null);
            }
        }
    }

    @Override
    public void onViewRecycled(VideoViewHolder holder) {
        super.onViewRecycled(holder);
        // The cover is reset on recycling so a reused card does not briefly show another video's
        // picture; refresh holders have no cover view and are skipped.
        if (holder != null && holder.videoCoverPic != null) {
            if (mDWContext != null && mDWContext.mDWImageAdapter != null) {
                mDWContext.mDWImageAdapter.setImage(null, holder.videoCoverPic);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the refresh card only when the list holds exactly seven entries and
        // pages remain.
        if (mLists != null && position == mLists.size() - 1 && mLists.size() == 7 && mBackCoverBean != null && mCurrentPage <= mTotalPage) {
            return TYPE_REFRESH_ITEM;
        }
        return TYPE_VIDEO_ITME;
    }

    @Override
    public int getItemCount() {
        // The count includes the refresh placeholder when one was appended.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public void onSuccess(DWResponse response) {
        mRecommendRequested = false;
        // A null response, null data or data with no keys leaves the current list as it is and
        // shows an error toast.
        if (response == null || response.data == null || response.data.length() == 0) {
            processError("抱歉,请稍后再试!!");
        } else {
            JSONObject jsonObject = response.data;
            JSONArray jsonArray = jsonObject.optJSONArray("resultList") == null ? null : jsonObject.optJSONArray("resultList");
            if (jsonArray == null || jsonArray.length() == 0) {
                processError("抱歉,请稍后再试!!");
            } else {
                // The response object is wrapped under the key recommendVideos before the bean
                // parses it.
                JSONObject jsonJO = new JSONObject();
                try {
                    jsonJO.putOpt("recommendVideos", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mBackCoverBean.setRecommendInfo(jsonJO);
                // The old list is cleared, then replaced by the bean's new list, and the paging
                // state is recomputed exactly as in the constructor.
                mLists.clear();
                mLists = mBackCoverBean.getRecommendInfos();
                mCurrentPage = mBackCoverBean.getCurrentPage();
                ++mCurrentPage;
                mTotalPage = mBackCoverBean.getTotalPage();
                if (mLists != null && mLists.size() == mBackCoverBean.getPageSize() && mCurrentPage <= mTotalPage) {
                    mLists.add(new DWRecommendInfoBean(null));
                }
                notifyDataSetChanged();
                // The callback runs after notifyDataSetChanged, so the adapter already holds the
                // new page.
                if (mRefreshCallback != null) {
                    mRefreshCallback.refreshData();
                }
            }
        }
    }

    private void processError(String msg) {
        // Shows a short toast on the context's activity for every failure path.
        Toast.makeText(mDWContext.getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(DWResponse response) {
        // Clearing the flag lets the user retry the refresh after a failure.
        mRecommendRequested = false;
        processError("抱歉,请稍后再试!!");
    }

    public void destory() {
        // Unregisters a receiver still awaiting its broadcast, unless the context is in the video
        // detail, where toggleScreen never registered it.
        if (mBroadcastReceiver != null && mDWContext != null && !mDWContext.mInVideoDetail) {
            LocalBroadcastManager.getInstance(mDWContext.getActivity()).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    /**
     * Only the views for the holder's own type are looked up; the others stay null, which is why
     * recycling checks the cover view.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView videoCoverPic;
        TextView videoTitleView;
        TextView videoExtends;
        View refreshView;
        DWPathAnimView pathAnimView;
        View parent;

        VideoViewHolder(View itemView, int viewType) {
            super(itemView);
            parent = itemView;
            if (viewType == TYPE_REFRESH_ITEM) {
                refreshView = itemView.findViewById(R.id.dw_backcover_refresh_layout);
            } else if (viewType == TYPE_VIDEO_ITME) {
                videoCoverPic = (ImageView) itemView.findViewById(R.id.dw_backcover_video_item_videocover);
                videoTitleView = (TextView) itemView.findViewById(R.id.dw_backcover_video_item_videotitle);
                videoExtends = (TextView) itemView.findViewById(R.id.dw_backcover_video_item_videoextends);
                pathAnimView = (DWPathAnimView) itemView.findViewById(R.id.dw_backcover_video_item_pathview);
            }
        }
    }
}
