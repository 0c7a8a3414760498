/*
 * Shows one anchor's header (avatar, nickname, and either a VIP badge with tip text or a shop
 * icon) above a vertical list of that anchor's past videos, loaded page by page. onCreate builds
 * the request object and onCreateView wires the views and a scroll listener. bindData must then
 * supply the account before scrolling can page, since loadMore reads its id. loadData asks for the
 * first page with a zero cursor, while loadMore sends the time and id of the last item received
 * plus the page counter. Every response goes through mNetworkListener, which appends to the
 * adapter, keeps the newest page as the cursor source and stops paging on an empty reply.
 */
package com.taobao.ju.android.live.ui.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.business.anchorinfo.AnchorVideoListBusiness;
import com.taobao.ju.android.live.business.anchorinfo.AnchorVideoListResponse;
import com.taobao.ju.android.live.business.anchorinfo.AnchorVideoModel;
import com.taobao.ju.android.live.business.detail.LiveDetailResponse;
import com.taobao.ju.android.live.ui.adapter.AnchorVideoListAdapter;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class AnchorHistoryListFragment extends Fragment {
    
    private LiveDetailResponse.BroadCaster mAccountDo;

    private TextView                       tvNick;

    private JuImageView                    imgHead;

    private ImageView                      imgVip;

    private JuImageView                    imgShopIcon;

    private AnchorVideoListAdapter         mVideoListAdapter;

    private AnchorVideoListBusiness        mBusiness;

    private static final int               TAG_NORMAL = 0;

    public interface OnItemClickListener {

        public void onVideoItemClick(AnchorVideoModel item);
    }

    private TextView         tvAnchorTip;

    private RecyclerView     mRecycleView;

    private OnItemClickListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment; onDestroy cancels its requests and releases it.
        mBusiness = new AnchorVideoListBusiness(getActivity().getApplicationContext(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jhs_live_history_fragment, container, false);
        imgHead = (JuImageView) view.findViewById(R.id.img_anchor_head);
        imgHead.setShowAsCircle(true);
        imgVip = (ImageView) view.findViewById(R.id.img_vip);
        tvNick = (TextView) view.findViewById(R.id.txt_anchor_nick);
        tvAnchorTip = (TextView) view.findViewById(R.id.txt_anchor_tip);
        imgShopIcon = (JuImageView) view.findViewById(R.id.img_shop_icon);

        mRecycleView = (RecyclerView) view.findViewById(R.id.video_list_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(layoutManager);
        mVideoListAdapter = new AnchorVideoListAdapter(getActivity());
        mRecycleView.setAdapter(mVideoListAdapter);
        // Paging is triggered only here, from scroll callbacks; the first page comes from
        // loadData.
        mRecycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // isLoading blocks a second request while one is in flight. isFinished stops
                // paging for good once a response arrives without any results.
                if (!isLoading && !isFinished) {
                    // load the next page when close to the end of the list
                    if (lastVisibleItem + 5 >= totalItemCount) {
                        // With 20 items loaded, a last visible position of 15 or more passes the
                        // check above (15 + 5 >= 20) while 14 does not. This test then skips the
                        // load only when the visible span, last minus first position, equals the
                        // item count.
                        if (lastVisibleItem - firstVisibleItem != totalItemCount) {
                            loadMore();
                        }
                    }
                }
            }
        });
        return view;
    }

    /**
     * Must be called before bindData: the listener reaches the adapter only inside bindData, so a
     * later call does not change item clicks.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    /**
     * Requires the views from onCreateView and a non-null account. Type "daren" shows the VIP
     * badge when v is set, plus the tip text; "shop" shows the shop logo instead; any other type
     * leaves those three views as they were. An empty description or logo keeps whatever text or
     * image was shown before. The account is stored for loadMore.
     */
    public void bindData(LiveDetailResponse.BroadCaster account) {
        mAccountDo = account;
        if ("daren".equals(account.type)) {
            imgVip.setVisibility(account.v ? View.VISIBLE : View.GONE);
            imgShopIcon.setVisibility(View.GONE);
            tvAnchorTip.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(account.accountDes)) {
                tvAnchorTip.setText(account.accountDes);
            }
        } else if ("shop".equals(account.type)) {
            imgVip.setVisibility(View.GONE);
            tvAnchorTip.setVisibility(View.GONE);
            imgShopIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(account.typeLogo)) {
                imgShopIcon.setImageUrl(account.typeLogo);
            }
        }

        imgHead.setImageUrl(account.headImg);
        tvNick.setText(account.accountName);
        if(mVideoListAdapter != null){
            mVideoListAdapter.setOnItemClickListener(mListener);
        }
    }

    public void loadData(String accountId) {
        // First page: begin time and id are both 0 and the page tag is TAG_NORMAL (0). Unlike
        // loadMore it does not set isLoading, and it does not reset isFinished or currentPage.
        mBusiness.getVideoList(mNetworkListener, accountId, 0L, 0L, TAG_NORMAL);
    }

    final void loadMore() {
        // Set before the request so further scroll callbacks cannot queue a duplicate; onSuccess
        // or onUITaskEnd clears it.
        isLoading = true;
        long beginTime = getLastCreateTime();
        long beginId = getLastBeginId();
        // Example: after the first page succeeds currentPage is 1, so the second request carries
        // page 1 and the cursor of that page's last item.
        mBusiness.getVideoList(mNetworkListener, mAccountDo.accountId, beginTime, beginId, currentPage);
    }

    /**
     * Holds only the most recent non-empty page, not the whole list; it is read solely to derive
     * the next cursor.
     */
    ArrayList<AnchorVideoModel> mDataList;

    boolean isLoading = false;

    boolean isFinished = false;

    /**
     * Returns the id of the last item in the newest page, or 0 when no page has arrived or that
     * item is null.
     */
    public long getLastBeginId() {
        long lastBeginId = 0L;
        if (mDataList != null && !mDataList.isEmpty()) {
            AnchorVideoModel lastItem = mDataList.get(mDataList.size() - 1);
            if (lastItem == null) {
                lastBeginId = 0L;
            } else {
                lastBeginId = lastItem.id;
            }
        }
        return lastBeginId;
    }

    /**
     * Same lookup as getLastBeginId but for creatTime, with -1 rather than 0 as the fallback;
     * loadData itself sends 0 as the first begin time.
     */
    public long getLastCreateTime() {
        long lastBeginTime = -1L;
        if (mDataList != null && !mDataList.isEmpty()) {
            AnchorVideoModel lastItem = mDataList.get(mDataList.size() - 1);
            if (lastItem == null) {
                lastBeginTime = -1L;
            } else {
                lastBeginTime = lastItem.creatTime;
            }
        }
        return lastBeginTime;
    }

    /**
     * Counts onSuccess callbacks, including the one that ends paging, and is sent as the page
     * argument by loadMore.
     */
    int currentPage = 0;

    /**
     * Only onSuccess and onUITaskEnd act. Failures and exceptions leave isFinished and currentPage
     * unchanged, so a failed page can be requested again on a later scroll once isLoading is
     * cleared.
     */
    private INetListener mNetworkListener = new INetListener() {

        @Override
        public void onUIBefore(int taskId, Object callbackObj) throws GenericException {

        }

        @Override
        public void onException(int taskId, Object callbackObj, GenericException e) {

        }

        @Override
        public void onSuccess(int taskId, MtopResponse response, BaseOutDo baseOutDo, Object callbackObj) throws GenericException {
            if (baseOutDo != null) {
                // Assumes the body for this business is an AnchorVideoListResponse; any other type
                // would throw ClassCastException.
                AnchorVideoListResponse listResponse = (AnchorVideoListResponse) baseOutDo;
                if (listResponse != null && listResponse.getData() != null) {
                    ArrayList<AnchorVideoModel> videoList = listResponse.getData().result;
                    // An empty list ends paging just like a missing object at some level, so the
                    // cursor of the last non-empty page is kept.
                    if (videoList != null && !videoList.isEmpty()) {
                        mVideoListAdapter.addData(videoList);
                        mDataList = videoList;
                    } else {
                        isFinished = true;
                    }
                } else {
                    isFinished = true;
                }
            } else {
                isFinished = true;
            }
            currentPage++;
            isLoading = false;
        }

        @Override
        public void onError(int taskId, MtopResponse response, Object callbackObj) throws GenericException {

        }

        @Override
        public void onUITaskEnd(int taskId, Object callbackObj) throws GenericException {
            isLoading = false;
        }
    };

    /**
     * Cancels every request still held by the business object, then drops it together with the
     * network listener and the adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBusiness != null) {
            mBusiness.destroyAllRequest();
            mBusiness = null;
        }
        mNetworkListener = null;
        mVideoListAdapter = null;
    }
}
