/*
 * Floating panel that lists a deal's marketing offers and lets the user claim its coupon.
 * newInstance stores a MarketingViewModel, onCreate copies the list and ids out of it, and
 * onViewCreated calls queryData to attach or refresh the CouponAdapter. Each row's button is
 * enabled unless a per-deal, per-user SharedPreferences flag says the coupon was applied or the
 * server marks it unavailable. Claiming requires login, then calls couponApply and stores that
 * flag on success or code -1004. A success dialog can lead on to a share dialog.
 */
package com.taobao.ju.android.detail.fragment;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.android.detail.kit.fragment.FloatFragment;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.common.business.JuExtItemBusiness;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.miscdata.ShareUrlManager;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.model.ju.coupon.apply.Response;
import api.mtop.ju.model.ju.coupon.apply.CouponApplyResult;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.item.MarketingTO;
import com.taobao.ju.android.detail.share.ItemShareHelper;
import com.taobao.ju.android.detail.vmodel.MarketingViewModel;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.exception.JuException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import java.util.ArrayList;

public class MarketingFragment extends FloatFragment {

    private static final String TAG = MarketingFragment.class.getSimpleName();
    /**
     * Start of the applied-coupon key, which is prefix + mJuId + user id; juId 123 and user 456
     * give "coupon_123456". The stored value "true" marks the coupon as applied.
     */
    private static final String PREFERENCE_PREFIX = "coupon_";

    private CouponAdapter mCouponAdapter;
    /**
     * May stay null if no view model was given; getCount then reports zero rows.
     */
    private ArrayList<MarketingTO> mMarketingList;
    private ItemDetailTO mItemDetailTO;

    /**
     * Copied from the view model in onCreate; mJuId is sent in the apply request and forms part of
     * the applied-coupon key.
     */
    String mJuId;
    String mItemId;

    /**
     * Set by newInstance and only read in onCreate. It is held in a field, not in the arguments
     * bundle.
     */
    public MarketingViewModel marketingViewModel;


    @Override
    protected void queryData() {

        // The first call creates the adapter and attaches it to lvData; later calls only rebind
        // the existing rows.
        if (this.mCouponAdapter == null) {
            this.mCouponAdapter = new CouponAdapter();
            this.lvData.setAdapter(this.mCouponAdapter);
        } else {
            this.mCouponAdapter.notifyDataSetChanged();
        }
    }

    class CouponAdapter extends BaseAdapter {
        /** The fragment this adapter belongs to (its pulled-out listeners read it). */
        final MarketingFragment fragment = MarketingFragment.this;
        /**
         * One listener is shared by every row button, and each button carries its MarketingTO as
         * its tag.
         */
        private View.OnClickListener mBtnOnclickListener = new MarketingTagClickListener(this);

        @Override
        public int getCount() {
            return MarketingFragment.this.mMarketingList == null ? 0 : MarketingFragment.this.mMarketingList.size();
        }

        @Override
        public Object getItem(int position) {
            // Assumes mMarketingList is non-null, which holds for any position below a non-zero
            // getCount.
            return MarketingFragment.this.mMarketingList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows cache their views in a ViewHolder tag; recycled rows reuse that holder, so
            // findViewById runs once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_detail_marketing_item, null);
                holder = new ViewHolder();
                holder.amountView = (TextView) convertView.findViewById(R.id.jhs_detail_marketing_amount);
                holder.descView = (TextView) convertView.findViewById(R.id.jhs_detail_marketing_desc);
                holder.promotionTypeView = (TextView) convertView.findViewById(R.id.jhs_detail_marketing_promotion_type);
                holder.iconView = (TextView) convertView.findViewById(R.id.jhs_detail_marketing_icon);
                holder.extendDescView = (TextView) convertView.findViewById(R.id.jhs_detail_marketing_extend_desc);
                holder.getButton = (TextView) convertView.findViewById(R.id.jhs_detail_marketing_get_btn);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            bindData(position, parent.getContext(), holder);
            return convertView;
        }

        private void bindData(int position, Context context, ViewHolder holder) {
            // Each optional field hides its view when empty. Rows are recycled, so an unhidden
            // view would keep an earlier row's text.
            MarketingTO marketingTO = MarketingFragment.this.mMarketingList.get(position);
            if (!TextUtils.isEmpty(marketingTO.marketingDesc)) {
                holder.amountView.setText(getAmountSpannableString(context, marketingTO.marketingDesc));
                holder.amountView.setVisibility(View.VISIBLE);
            } else {
                holder.amountView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(marketingTO.promotionType)) {
                holder.promotionTypeView.setText(marketingTO.promotionType);
                holder.promotionTypeView.setVisibility(View.VISIBLE);
            } else {
                holder.promotionTypeView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(marketingTO.marketingType)) {
                holder.iconView.setText(marketingTO.marketingType);
                holder.iconView.setVisibility(View.VISIBLE);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(marketingTO.marketingTaskDesc)) {
                holder.descView.setText(Html.fromHtml(marketingTO.marketingTaskDesc));
                holder.descView.setVisibility(View.VISIBLE);
            } else {
                holder.descView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(marketingTO.marketingExtendDesc)) {
                holder.extendDescView.setText(Html.fromHtml(marketingTO.marketingExtendDesc));
                holder.extendDescView.setVisibility(View.VISIBLE);
            } else {
                holder.extendDescView.setVisibility(View.GONE);
            }

            // Without a button, the listener is also cleared so a recycled row cannot fire a click
            // for another offer.
            if (marketingTO.button == null) {
                holder.getButton.setVisibility(View.GONE);
                holder.getButton.setOnClickListener(null);
            } else {
                holder.getButton.setTag(marketingTO);
                holder.getButton.setVisibility(View.VISIBLE);

                // the button is disabled once the coupon was applied for this deal and user
                SharedPreferences sp = MarketingFragment.this.getActivity().getSharedPreferences("SP_APPLIED_COUPON", 0);
                // A missing key reads as "false", so the button stays enabled until a claim is
                // recorded.
                String usrProgress = sp.getString(PREFERENCE_PREFIX + MarketingFragment.this.mJuId + UserSession.getUserId(), "false");
                // Disabled when already applied or when status is false. For example, status false
                // with msgDisplay "Sold out" shows "Sold out", while status true with the applied
                // flag set shows the coupon-got string.
                if (TextUtils.equals(usrProgress, "true") || !marketingTO.button.status) {
                    holder.getButton.setOnClickListener(null);
                    holder.getButton.setBackgroundDrawable(null);
                    if (marketingTO.button.status || TextUtils.isEmpty(marketingTO.button.msgDisplay)) {
                        holder.getButton.setText(R.string.jhs_detail_coupon_got);
                    } else {
                        holder.getButton.setText(marketingTO.button.msgDisplay);
                    }
                    holder.getButton.setTextColor(MarketingFragment.this.getResources().getColor(R.color.jhs_detail_black));
                } else {
                    // Enabled branch: the click listener, background and text are restored because
                    // a recycled view may come from the disabled branch.
                    holder.getButton.setOnClickListener(this.mBtnOnclickListener);
                    holder.getButton.setBackgroundResource(R.drawable.jhs_detail_marketing_btn_bg_normal);
                    holder.getButton.setTextColor(MarketingFragment.this.getResources().getColor(R.color.jhs_detail_c_brand));
                    holder.getButton.setText(marketingTO.button.msgDisplay);
                }
            }
        }

        private SpannableString getAmountSpannableString(Context context, String amountDesc) {
            int descSize = context.getResources().getDimensionPixelSize(R.dimen.jhs_detail_f12);
            int amountSize = context.getResources().getDimensionPixelSize(R.dimen.jhs_detail_f18);

            SpannableString spannableString = new SpannableString(amountDesc);
            // Text before "元" is drawn at the f18 size and the rest at f12; "10元off" gives index
            // 2, so "10" is large and "元off" is small. If "元" is missing or is the first
            // character, the whole string is large.
            int index = amountDesc.indexOf("元");
            if (index > 0) {
                spannableString.setSpan(new AbsoluteSizeSpan(amountSize), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(descSize), index, amountDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new AbsoluteSizeSpan(amountSize), 0, amountDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }

        final void onCouponClick(View view, MarketingTO marketingTO) {
            // When logged in with a null offer, nothing happens. When logged out, login starts
            // with request code 9531.
            if (LoginManager.hasLogin()) {
                if (marketingTO != null) {
                    applyCoupon();
                }
            } else {
                login(9531);
            }
        }

        final void login(int code) {
            LoginManager.login(new CouponLoginListener(this), code);
        }

        final void applyCoupon() {
            // The preference writes in the callbacks go through this application context rather
            // than getActivity().
            final Context appContext = MarketingFragment.this.getActivity().getApplicationContext();
            new JuExtItemBusiness(MarketingFragment.this.getActivity(), null)
                    .couponApply(MarketingFragment.this.mJuId, LoginManager.getSid(),
                            new INetEventAdapter() {
                                public void onException(int requestType, Object cacheData, GenericException exception) {
                                    // A JuException with msg1_2 shows that text, and codes -1004
                                    // or -1003 in msg1_1 also trigger a rebind; any other
                                    // exception shows a generic error. The failure metric is
                                    // committed in every case.
                                    if (exception instanceof JuException && ((JuException) exception).msg1_2 != null) {
                                        JuException e = (JuException) exception;
                                        ToastUtil.showLongToast(MarketingFragment.this.getActivity(), e.msg1_2);
                                        if ("-1004".equals(e.msg1_1)) {
                                            updateCouponInfo();
                                        } else if ("-1003".equals(e.msg1_1)) {
                                            updateCouponInfo();
                                        }
                                    } else {
                                        ToastUtil.showShortToast(MarketingFragment.this.getActivity(), R.string.jhs_detail_common_error);
                                    }
                                    JUTPerformance.commitFail(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.GET_PRIVILEGE.getValue(), JUTPermanceParam.ERROR_30011.getValue(), JUTPermanceParam.ERROR_30011_MSG.getValue());
                                }

                                @Override
                                public void onError(int requestType, MtopResponse response, Object dataObject) throws GenericException {
                                    // -1004 rebinds the rows and stores the applied flag, so later
                                    // bindData calls draw the button as already got.
                                    if ("-1004".equals(response.getRetCode())) {
                                        updateCouponInfo();
                                        SharedPreferences sp = appContext.getSharedPreferences("SP_APPLIED_COUPON", 0);
                                        sp.edit().putString(PREFERENCE_PREFIX + MarketingFragment.this.mJuId + UserSession.getUserId(), "true").commit();
                                    } else if (!TextUtils.isEmpty(response.getRetMsg())) {
                                        ToastUtil.showShortToast(MarketingFragment.this.getActivity(), response.getRetMsg());
                                    } else {
                                        ToastUtil.showShortToast(MarketingFragment.this.getActivity(), R.string.jhs_detail_common_error);
                                    }
                                    // The base handler runs after the toast or flag write, and the
                                    // failure metric is committed last.
                                    super.onError(requestType, response, dataObject);

                                    JUTPerformance.commitFail(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.GET_PRIVILEGE.getValue(), JUTPermanceParam.ERROR_30011.getValue(), JUTPermanceParam.ERROR_30011_MSG.getValue());
                                }

                                public void onSuccess(int requestType, MtopResponse response, BaseOutDo data, Object dataObject) throws GenericException {
                                    // A null result commits no metric and changes nothing.
                                    CouponApplyResult result = ((Response) data).getResult();
                                    if (result != null) {
                                        // The success dialog appears only while the fragment is
                                        // still attached. A failure toasts msgInfo, and the code
                                        // "notLogin" (in any case) restarts login.
                                        if (result.isSuccess()) {
                                            if (MarketingFragment.this.getActivity() != null) {
                                                showSuccessDialog();
                                            }
                                        } else {
                                            ToastUtil.showShortToast(MarketingFragment.this.getActivity(), result.getMsgInfo());
                                            if ("notLogin".equalsIgnoreCase(result.getMsgCode())) {
                                                login(9531);
                                            }
                                        }
                                        // Success and -1004 both mark the coupon applied; other
                                        // failures leave the button enabled.
                                        if (result.isSuccess() || "-1004".equals(result.getMsgCode())) {
                                            updateCouponInfo();
                                            SharedPreferences sp = appContext.getSharedPreferences("SP_APPLIED_COUPON", 0);
                                            sp.edit().putString(PREFERENCE_PREFIX + MarketingFragment.this.mJuId + UserSession.getUserId(), "true").commit();
                                        }
                                        JUTPerformance.commitSuccess(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.GET_PRIVILEGE.getValue());
                                    }
                                }
                            });
        }

        final void updateCouponInfo() {
            // Only rebinds the rows so bindData rereads the applied flag; it loads no new data.
            if (MarketingFragment.this.mMarketingList != null) {
                if (MarketingFragment.this.mCouponAdapter != null) {
                    MarketingFragment.this.mCouponAdapter.notifyDataSetChanged();
                }
            }
        }


        final void onHongBaoClick(View view, MarketingTO marketingTO) {
            String url = marketingTO.getLink();
            // An empty link does nothing.
            if (!TextUtils.isEmpty(url)) {
                JuNavigator.from(view.getContext())
                        .toUri(url);

            }
        }

        final void showSuccessDialog() {
            JuDialog builder = new JuDialog(MarketingFragment.this.getActivity());
            // "Share" opens the share dialog through ShareClickListener, and "Next time" goes to
            // EmptyClickListener.
            builder.setPositiveButton("去分享", new ShareClickListener(this));
            builder.setCancelButton("下次吧", new EmptyClickListener(this));
            builder.setTitle("领取成功");
            builder.setCustomMessage("优惠大家享，分享给小伙伴!");
            builder.show();
        }

        final void showShareDialog() {
            // Share values come from ShareUrlManager keys. If CouponShareUrl, the title or the
            // text is empty, the item share URL and a default title are used. Otherwise the coupon
            // URL is used with the configured title and "text:shortName", e.g. "Grab it:Tee".
            String couponShareUrl = ShareUrlManager.getInstance().getShareUrl("CouponShareUrl");
            String juDetailUrl = "https://detail.shop.example/home.htm?item_id=" + MarketingFragment.this.mItemId;
            juDetailUrl = ItemShareHelper.getShareUrl(MarketingFragment.this.mItemDetailTO, juDetailUrl, "OtherItemDetailUrl");
            // The template holds ${item_id} and ${ju_id} placeholders and is passed to
            // ItemShareHelper.getUrl with the item detail.
            String itemDetailUrl = ItemShareHelper.getUrl(MarketingFragment.this.mItemDetailTO, "http://m.shop.example/market/deal/detail_wap.php?hostchange=false&item_id=${item_id}&id=${ju_id}");
            String shareUrl = ItemShareHelper.getShareUrl(MarketingFragment.this.mItemDetailTO, itemDetailUrl, "ItemDetailUrl");
            // mItemDetailTO is dereferenced here, so a view model without item detail fails at
            // this point.
            String shortName = MarketingFragment.this.mItemDetailTO.shortName;
            String shareTitle = ShareUrlManager.getInstance().getShareUrl("CouponShareTitle");
            String shareContent = ShareUrlManager.getInstance().getShareUrl("CouponShareText");

            if (TextUtils.isEmpty(couponShareUrl)) {
                ItemShareHelper.showShareDialog(MarketingFragment.this.getActivity(), MarketingFragment.this.mItemDetailTO, juDetailUrl, shareUrl, "我在手机优购上发现了一个宝贝", shortName, false);
                return;
            }

            if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent)) {
                ItemShareHelper.showShareDialog(MarketingFragment.this.getActivity(), MarketingFragment.this.mItemDetailTO, juDetailUrl, shareUrl, "我在手机优购上发现了一个宝贝", shortName, false);
                return;
            }
            ItemShareHelper.showShareDialog(MarketingFragment.this.getActivity(), MarketingFragment.this.mItemDetailTO, juDetailUrl, couponShareUrl, shareTitle, shareContent + ":" + shortName, false);
        }

        class ViewHolder {
            TextView amountView;
            TextView promotionTypeView;
            TextView descView;
            TextView iconView;
            TextView extendDescView;
            TextView getButton;
        }
    }


    public static void startFragment(FragmentActivity activity, MarketingViewModel model) {
        // A null activity or model shows nothing.
        if (activity == null || model == null) {
            return;
        }
        MarketingFragment marketingFragment = newInstance(model);
        startFragment(activity, marketingFragment);
    }

    public static MarketingFragment newInstance(MarketingViewModel model) {
        Bundle bundle = new Bundle();
        // The bundle carries only the panel title; the view model goes straight into a field.
        bundle.putString("titleTextView", "优购专享");

        MarketingFragment marketingFragment = new MarketingFragment();
        marketingFragment.mCloseBtnColor = R.color.jhs_detail_c_brand;
        marketingFragment.marketingViewModel = model;
        marketingFragment.setArguments(bundle);
        return marketingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception while copying is logged, and the fields then stay null, giving an empty
        // list.
        try {
            //读取具体信息
            if (marketingViewModel != null) {
                mMarketingList = marketingViewModel.marketingActivities;
                mJuId = marketingViewModel.juId;
                mItemId = marketingViewModel.itemId;
                mItemDetailTO = marketingViewModel.itemDetailTO;
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The close label is set before queryData attaches the adapter.
        tvClose.setText(R.string.jhs_detail_close);
        this.queryData();
    }

}
