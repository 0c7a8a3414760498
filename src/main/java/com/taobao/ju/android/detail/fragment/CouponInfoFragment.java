package com.taobao.ju.android.detail.fragment;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.detail.model.coupon.CouponDetailParams;
import com.taobao.ju.android.detail.model.coupon.CouponInfoModel;
import com.taobao.ju.android.detail.model.coupon.FetchCouponInfoModel;
import com.taobao.ju.android.detail.request.CouponInfoListClient;
import com.taobao.ju.android.detail.widget.coupon.TMTicket;

import java.util.List;

/**
 * Panel listing a seller's coupons. startFragment adds it over the activity's content; it loads
 * the list through CouponInfoListClient and CouponInfoRequestListener fills it. A row's fetch button
 * fetches that coupon (CouponFetchTask) once the user is signed in.
 */
public class CouponInfoFragment extends Fragment {

    List<CouponInfoModel.CouponInfo> fullItems;
    String pointText;
    String point;
    String fetchMtop;
    BaseAdapter mAdapter;
    boolean isExternal;
    boolean useCalculate;
    String mSellerId;
    String mItemId;
    String sellerType;
    String mQueryApi;
    Context context;

    private View mLoadingView;
    private TextView mMessageView;
    private TextView mPointView;
    private ListView mListView;
    /** Kept here because the request client only holds its listener weakly. */
    private CouponInfoRequestListener mRequestListener;

    /**
     * Opens the coupon list of sellerId over the activity; queryApi is the list's API name and
     * sellerType "B" or "C". A null activity shows nothing.
     */
    public static void startFragment(FragmentActivity activity, String queryApi, String sellerId, String itemId,
                                     String sellerType) {
        if (activity == null) {
            return;
        }
        CouponInfoFragment fragment = new CouponInfoFragment();
        fragment.mQueryApi = queryApi;
        fragment.mSellerId = sellerId;
        fragment.mItemId = itemId;
        fragment.sellerType = sellerType;
        fragment.isExternal = true;
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, CouponInfoFragment.class.getSimpleName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jhs_detail_coupon_info_002, container, false);
        // Taps on the panel stay in it and don't reach the page below.
        view.setClickable(true);
        view.findViewById(R.id.jhs_detail_coupon_info_close).setOnClickListener(new CouponInfoCloseListener(this));
        mLoadingView = view.findViewById(R.id.jhs_detail_coupon_info_loading);
        mMessageView = (TextView) view.findViewById(R.id.jhs_detail_coupon_info_message);
        mPointView = (TextView) view.findViewById(R.id.jhs_detail_coupon_info_point);
        mListView = (ListView) view.findViewById(R.id.jhs_detail_coupon_info_list);
        mAdapter = new CouponAdapter();
        mListView.setAdapter(mAdapter);
        queryData();
        return view;
    }

    /**
     * Asks for the seller's coupons; the answer reaches CouponInfoRequestListener.
     */
    void queryData() {
        mLoadingView.setVisibility(View.VISIBLE);
        mMessageView.setVisibility(View.GONE);
        CouponDetailParams params = new CouponDetailParams();
        params.setSellerId(mSellerId);
        params.setItemId(mItemId);
        params.setTtid(CommonUtils.getTTID());
        params.setSellerType(sellerType);
        CouponInfoListClient.mtopUrl = mQueryApi;
        mRequestListener = new CouponInfoRequestListener(this);
        new CouponInfoListClient(params, CommonUtils.getTTID(), mRequestListener).execute();
    }

    void dismissLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    void showFetchLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    void dismissFetchLoading() {
        dismissLoading();
    }

    /**
     * Shows a fetch's outcome: the coupon's new count on its ticket and the point line.
     */
    void updateCoupon(TMTicket ticket, FetchCouponInfoModel.ApplyDo applyDo) {
        if (applyDo.count != null) {
            ticket.setCount(applyDo.count);
        }
        mAdapter.notifyDataSetChanged();
    }

    void showEmptyView() {
        showMessage(R.string.jhs_detail_coupon_info_empty);
    }

    void showErrorView() {
        showMessage(R.string.jhs_detail_common_error);
    }

    private void showMessage(int textId) {
        if (mMessageView != null) {
            mMessageView.setText(textId);
            mMessageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the panel.
     */
    void externalClose() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Rows are backed by fullItems; the point line shows above them once pointText is set.
     */
    class CouponAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return fullItems == null ? 0 : fullItems.size();
        }

        @Override
        public Object getItem(int position) {
            return fullItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void notifyDataSetChanged() {
            if (mPointView != null && !TextUtils.isEmpty(pointText)) {
                mPointView.setText(point == null ? pointText : pointText + point);
                mPointView.setVisibility(View.VISIBLE);
            }
            super.notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CouponViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_detail_coupon_info_item_002, parent, false);
                holder = new CouponViewHolder();
                holder.ticket = (TMTicket) convertView.findViewById(R.id.jhs_detail_coupon_info_item_title);
                convertView.findViewById(R.id.jhs_detail_coupon_info_item_fetch).setOnClickListener(holder);
                convertView.setTag(holder);
            } else {
                holder = (CouponViewHolder) convertView.getTag();
            }
            holder.request = fullItems.get(position);
            holder.ticket.setCoupon(holder.request.title, holder.request.count);
            return convertView;
        }
    }

    /**
     * A row: the coupon it shows (request) and its ticket. Its fetch button fetches the coupon after the sign-in
     * check, unless a fetch of it is still under way.
     */
    class CouponViewHolder implements View.OnClickListener {
        final CouponInfoFragment fragment = CouponInfoFragment.this;
        CouponInfoModel.CouponInfo request;
        TMTicket ticket;

        @Override
        public void onClick(View v) {
            if (!request.isLoading) {
                LoginChecker.execute(new CouponFetchTask(this, request, ticket));
            }
        }
    }
}
