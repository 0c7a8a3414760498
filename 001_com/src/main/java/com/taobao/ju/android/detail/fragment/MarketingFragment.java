/*
 * Shows a floating list of marketing entries for one deal, such as coupons and other activities,
 * and lets the user claim a coupon or open an activity's link. The static factory builds the
 * fragment around a view model. onCreate copies the list and ids out of that model, and
 * onViewCreated attaches the adapter through queryData. The inner adapter binds each entry into a
 * recycled row. A row's button either applies a coupon over the network, logging in first when
 * needed, or navigates to the entry's link. A successful or already-claimed apply stores a
 * per-deal, per-user flag in shared preferences; later binds read that flag to show the button as
 * claimed, and a success also offers a share dialog.
 */
package com.taobao.ju.android.detail.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.android.detail.kit.fragment.FloatFragment;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.business.JuExtItemBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.miscdata.ShareUrlManager;
import com.taobao.ju.android.common.model.ju.coupon.apply.Response;
import com.taobao.ju.android.common.model.ju.coupon.apply.Result;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.UserTrackUtils;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.DetailResources.ColorResource;
import com.taobao.ju.android.detail.DetailResources.DimenResource;
import com.taobao.ju.android.detail.DetailResources.DrawableResource;
import com.taobao.ju.android.detail.DetailResources.IdResource;
import com.taobao.ju.android.detail.DetailResources.LayoutResource;
import com.taobao.ju.android.detail.DetailResources.StringResource;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.item.MarketingTO;
import com.taobao.ju.android.detail.share.ShareHelper;
import com.taobao.ju.android.detail.vmodel.MarketingViewModel;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.exception.JuException;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * The view model reaches the fragment only through a field set in newInstance, not through the
 * arguments Bundle. A fragment built with the plain constructor, including one re-created by the
 * system, therefore keeps a null list and shows no rows.
 */
public class MarketingFragment extends FloatFragment{
    private static final String TAG = MarketingFragment.class.getSimpleName();
    /**
     * Holds the same list object as the view model, not a copy; null is treated as an empty list
     * by getCount.
     */
    private ArrayList<MarketingTO> mMarketingList;
    private CouponAdapter mCouponAdapter;
    /**
     * Set directly by newInstance and read once in onCreate to fill the fields below.
     */
    public MarketingViewModel marketingViewModel;
    
    /**
     * The full preference key is this prefix followed by mJuId and then the user id, so each deal
     * and user pair has its own flag; for example juId "12" and user "34" give "coupon_1234".
     */
    private static final String PREFERENCE_PREFIX = "coupon_";
    private String mJuId;
    private String mItemId;
    private ItemDetailTO mItemDetailTO;
    
    @Override
    protected void queryData() {
        // The first call creates the adapter and attaches it to the inherited list view; later
        // calls only ask the existing adapter to rebind its rows.
        if(mCouponAdapter == null){
            mCouponAdapter = new CouponAdapter();
            lvData.setAdapter(mCouponAdapter);
        }else{
            mCouponAdapter.notifyDataSetChanged();
        }
    }
    
    public static void startFragment(FragmentActivity activity, MarketingViewModel marketingViewModel){
        // Null input is ignored silently; otherwise the inherited startFragment overload shows the
        // new instance.
        if(activity == null || marketingViewModel == null){
            return;
        }
        
        MarketingFragment couponFragment = newInstance(marketingViewModel);
        startFragment(activity, couponFragment);
        
    }
    
    public static MarketingFragment newInstance(MarketingViewModel marketingViewModel) {
        Bundle args = new Bundle();
        // Only the title travels in the arguments Bundle; the view model is kept in a plain field
        // and is lost if the fragment is re-created.
        args.putString("titleTextView", "聚划算专享");
        MarketingFragment fragment = new MarketingFragment();
        // Sets an inherited field that controls the close button colour, before the fragment is
        // shown.
        fragment.mCloseBtnColor = ColorResource.jhs_detail_c_brand;
        fragment.marketingViewModel = marketingViewModel;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception while copying is logged and swallowed, leaving the fields at whatever they
        // held, so the list may simply stay empty.
        try {
            if(marketingViewModel != null){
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
        // The base class sets up its views first; only then is the close label set and the list
        // filled.
        super.onViewCreated(view, savedInstanceState);
        tvClose.setText(StringResource.jhs_detail_close);
        queryData();
    }
    
    /**
     * The adapter reads and writes the outer fragment's fields directly, so it only works inside a
     * MarketingFragment.
     */
    class CouponAdapter extends BaseAdapter{
        /**
         * One listener serves every row: the entry is read back from the view tag that bindData
         * sets, so a button with no tag does nothing. Coupons go to the apply flow and other
         * entries to link navigation, and each click is then tracked with the item, deal and
         * button text. A null button gives a null title.
         */
        private OnClickListener mBtnOnclickListener = new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                MarketingTO marketingTO = (MarketingTO) v.getTag();
                if(marketingTO != null){
                    if(marketingTO.isCoupon()){
                        CouponAdapter.this.onCouponClick(v, marketingTO);
                        JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Coupon).add(ParamType.PARAM_ITEM_ID.getName(), MarketingFragment.this.mItemId)
                                .add(ParamType.PARAM_JU_ID.getName(), MarketingFragment.this.mJuId)
                                .add(ParamType.PARAM_TITLE.getName(), marketingTO.button == null ? null : marketingTO.button.msgDisplay), true);
                    } else {
                        CouponAdapter.this.onHongBaoClick(v, marketingTO);
                        JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Activity).add(ParamType.PARAM_ITEM_ID.getName(), MarketingFragment.this.mItemId)
                                .add(ParamType.PARAM_JU_ID.getName(), MarketingFragment.this.mJuId)
                                .add(ParamType.PARAM_TITLE.getName(), marketingTO.button == null ? null : marketingTO.button.msgDisplay)
                                .add(ParamType.PARAM_URL.getName(), marketingTO.button == null ? null : marketingTO.button.link)
                                .add(ParamType.PARAM_TYPE.getName(), marketingTO.type), true);
                    }
                }
            }
        };
        
        @Override
        public int getCount() {
            // Returning 0 for a null list lets the adapter be attached before, or without, any
            // data.
            return mMarketingList == null ? 0 : mMarketingList.size();
        }
        
        @Override
        public Object getItem(int i) {
            // No null check is made here; the list is only indexed for positions below getCount,
            // which is 0 when the list is null.
            return mMarketingList.get(i);
        }
        
        @Override
        public long getItemId(int i) {
            // The position itself serves as the id, so ids are not stable across changes to the
            // list.
            return i;
        }
        
        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            ViewHolder viewHolder = null;
            // Standard holder pattern: a new row is inflated only when no recycled view is
            // offered, and its looked-up views are cached in the tag for later reuse.
            if(view == null){
                Context context = viewgroup.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(LayoutResource.jhs_detail_marketing_item, null);
                viewHolder = new ViewHolder();
                viewHolder.amountText = (TextView) view.findViewById(IdResource.jhs_detail_marketing_amount);
                viewHolder.descText = (TextView) view.findViewById(IdResource.jhs_detail_marketing_desc);
                viewHolder.promotionTypeText = (TextView) view.findViewById(IdResource.jhs_detail_marketing_promotion_type);
                viewHolder.iconText = (TextView) view.findViewById(IdResource.jhs_detail_marketing_icon);
                viewHolder.extendDescText = (TextView) view.findViewById(IdResource.jhs_detail_marketing_extend_desc);
                viewHolder.getBtnText = (TextView) view.findViewById(IdResource.jhs_detail_marketing_get_btn);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Binding runs for both new and recycled rows, so bindData must set every view's state
            // in both branches.
            bindData(i, viewgroup.getContext(), viewHolder);
            return view;
        }

        private void bindData(int index,Context context, ViewHolder viewHolder) {
            MarketingTO marketingTO = mMarketingList.get(index);
            // Each optional text is shown only when non-empty and hidden otherwise;
            // TextUtils.isEmpty treats null as empty, so missing fields never reach setText.
            if(!TextUtils.isEmpty(marketingTO.marketingDesc)){
                String amountString = marketingTO.marketingDesc;
                viewHolder.amountText.setText(getAmountSpannableString(context, amountString));
                viewHolder.amountText.setVisibility(View.VISIBLE);
            }else{
                viewHolder.amountText.setVisibility(View.GONE);
            }
            
            if(!TextUtils.isEmpty(marketingTO.promotionType)){
                viewHolder.promotionTypeText.setText(marketingTO.promotionType);
                viewHolder.promotionTypeText.setVisibility(View.VISIBLE);
            }else{
                viewHolder.promotionTypeText.setVisibility(View.GONE);
            }
            
            if(!TextUtils.isEmpty(marketingTO.marketingType)){
                viewHolder.iconText.setText(marketingTO.marketingType);
                viewHolder.iconText.setVisibility(View.VISIBLE);
            }else{
                viewHolder.iconText.setVisibility(View.GONE);
            }
            
            if(!TextUtils.isEmpty(marketingTO.marketingTaskDesc)){
                // Both description fields are parsed as HTML, so markup sent by the server is
                // rendered as styled text.
                viewHolder.descText.setText(Html.fromHtml(marketingTO.marketingTaskDesc));
                viewHolder.descText.setVisibility(View.VISIBLE);
            }else{
                viewHolder.descText.setVisibility(View.GONE);
            }
            
            if(!TextUtils.isEmpty(marketingTO.marketingExtendDesc)){
                viewHolder.extendDescText.setText(Html.fromHtml(marketingTO.marketingExtendDesc));
                viewHolder.extendDescText.setVisibility(View.VISIBLE);
            }else{
                viewHolder.extendDescText.setVisibility(View.GONE);
            }
            
            // Clearing the listener matters for recycled rows, which could otherwise keep a live
            // handler from an earlier entry.
            if(marketingTO.button == null){
                viewHolder.getBtnText.setVisibility(View.GONE);
                viewHolder.getBtnText.setOnClickListener(null);
            }else{
                // The tag carries the entry to the shared click listener.
                viewHolder.getBtnText.setTag(marketingTO);
                viewHolder.getBtnText.setVisibility(View.VISIBLE);
                // The flag defaults to "false" when no apply has been recorded for this deal and
                // user.
                String gotCoupon = getActivity().getSharedPreferences("SP_APPLIED_COUPON", Activity.MODE_PRIVATE).getString(PREFERENCE_PREFIX + mJuId + UserSession.getUserId(), "false");
                // The button is disabled when the local flag is set or the server status is false.
                // The server's message is shown only for a false status with a non-empty message;
                // otherwise the claimed text is shown. For example, status true with the flag
                // "true" shows the claimed text.
                if(TextUtils.equals(gotCoupon, "true") || !marketingTO.button.status){
                    viewHolder.getBtnText.setOnClickListener(null);
                    viewHolder.getBtnText.setBackgroundDrawable(null);
                    if(!marketingTO.button.status && !TextUtils.isEmpty(marketingTO.button.msgDisplay)){
                        viewHolder.getBtnText.setText(marketingTO.button.msgDisplay);
                    }else{
                        viewHolder.getBtnText.setText(StringResource.jhs_detail_coupon_got);
                    }
                    viewHolder.getBtnText.setTextColor(getResources().getColor(ColorResource.jhs_detail_black));
                }else{
                    // Enabled state: the click listener is attached and the normal background,
                    // brand colour and server text are applied.
                    viewHolder.getBtnText.setOnClickListener(mBtnOnclickListener);
                    viewHolder.getBtnText.setBackgroundResource(DrawableResource.jhs_detail_marketing_btn_bg_normal);
                    viewHolder.getBtnText.setTextColor(getResources().getColor(ColorResource.jhs_detail_c_brand));
                    viewHolder.getBtnText.setText(marketingTO.button.msgDisplay);
                }
            }
        }

        /**
         * Text before the first currency character is drawn at the larger size and the rest at the
         * smaller size. For example, with the character at index 2 of a 4-character string,
         * characters 0–1 are large and 2–3 small. If the character is missing (index -1) or first
         * (index 0), the whole string is large.
         */
        private SpannableString getAmountSpannableString(Context context, String amountString) {
            int fontSmall = context.getResources().getDimensionPixelSize(DimenResource.jhs_detail_f12);
            int fontLarge = context.getResources().getDimensionPixelSize(DimenResource.jhs_detail_f18);

            SpannableString amountSpannableString = new SpannableString(amountString);
            int i = amountString.indexOf("元");
            if (i > 0) {
                amountSpannableString.setSpan(new AbsoluteSizeSpan(fontLarge), 0, i,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                amountSpannableString.setSpan(new AbsoluteSizeSpan(fontSmall), i, amountString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                amountSpannableString.setSpan(new AbsoluteSizeSpan(fontLarge), 0, amountString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return amountSpannableString;
        }

        private void onCouponClick(View view, MarketingTO marketingTO) {
            // A logged-out user is sent to login with request code 9531, and the login callback
            // then starts the apply.
            if (LoginManager.hasLogin()) {
                if(marketingTO != null){
                    applyCoupon();
                }
            } else {
                login(9531);
            }
        }
        
        private void login(final int requestCode) {
            // On login success both branches call applyCoupon, so the result code does not change
            // the outcome.
            LoginManager.login(new LoginManager.LoginListenerAdapter() {
                @Override
                public void onLoginSuccess(int resultCode){
                    // The apply call is skipped when no activity is attached or the activity is
                    // finishing.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (resultCode == 9531) {
                        applyCoupon();
                    }else{
                        applyCoupon();
                    }
                }
            }, requestCode);
        }

        private void applyCoupon() {
            // The request passes the deal id and the current session id; the anonymous adapter
            // handles server errors, exceptions and success separately.
            JuExtItemBusiness bizExt = new JuExtItemBusiness(getActivity(), null);
            bizExt.couponApply(mJuId, LoginManager.getSid(), new INetEventAdapter() {

                @Override
                public void onError(int arg0, MtopResponse arg1,
                        Object arg2) throws GenericException {
                    // Return code "-1004" is handled like a claim: the list is refreshed and the
                    // claimed flag is stored. Any other error shows the server message, or the
                    // generic error text when that message is empty. In every case failure
                    // tracking follows.
                    if ("-1004".equals(arg1.getRetCode())) {
                        updateCouponInfo();
                        getActivity().getSharedPreferences("SP_APPLIED_COUPON", Activity.MODE_PRIVATE).edit().putString(PREFERENCE_PREFIX + mJuId + UserSession.getUserId(), "true").commit();
                    } else if (!TextUtils.isEmpty(arg1.getRetMsg())) {
                        ToastUtil.showShortToast(getActivity(), arg1.getRetMsg());
                    }else {
                        ToastUtil.showShortToast(getActivity(), StringResource.jhs_detail_common_error);
                    }
                    super.onError(arg0, arg1, arg2);
                    
                    UserTrackUtils.commitFail(JUTPermanceParam.JU_DETAIL.getValue(),
                            JUTPermanceParam.GET_PRIVILEGE.getValue(),
                            JUTPermanceParam.ERROR_30011.getValue(),
                            JUTPermanceParam.ERROR_30011_MSG.getValue());
                }
                
                @Override
                public void onException(int arg0, Object arg1,
                        GenericException arg2) {
                    // A JuException with a message shows that message. Codes "-1004" and "-1003"
                    // refresh the list, but this path stores no flag, so rows still reflect only
                    // the saved preference and server status.
                    if(arg2 instanceof JuException && ((JuException)arg2).errorMsg!=null){
                        JuException juException = (JuException)arg2;
                        ToastUtil.showLongToast(getActivity(), juException.errorMsg);
                        if("-1004".equals(juException.errorCode)){
                            updateCouponInfo();
                        }else if("-1003".equals(juException.errorCode)){
                            updateCouponInfo();
                        }
                    }else{
                        ToastUtil.showShortToast(getActivity(), StringResource.jhs_detail_common_error);
                    }
                    UserTrackUtils.commitFail(JUTPermanceParam.JU_DETAIL.getValue(),
                            JUTPermanceParam.GET_PRIVILEGE.getValue(),
                            JUTPermanceParam.ERROR_30011.getValue(),
                            JUTPermanceParam.ERROR_30011_MSG.getValue());
                }

                @Override
                public void onSuccess(int arg0, MtopResponse arg1,
                        BaseOutDo arg2, Object arg3) throws GenericException {
                    // When the result is null nothing happens, not even tracking. A success shows
                    // the share prompt. A failure shows the server message, and a "notLogin" code,
                    // matched case-insensitively, starts login again, which retries the apply on
                    // success.
                    Response response = (Response) arg2;
                    Result result = response.getResult();
                    if (result != null) {
                        if(result.isSuccess()){
                            showSuccessDialog();
                        }else{
                            ToastUtil.showShortToast(getActivity(), result.getMsgInfo());
                            if ("notLogin".equalsIgnoreCase(result.getMsgCode())) {//未登陆
                                CouponAdapter.this.login(9531);
                            }
                        }
                        // Storing the flag makes later binds show the button as claimed for this
                        // deal and user. Success tracking is recorded for every non-null result,
                        // including failures.
                        if(result.isSuccess() || "-1004".equals(result.getMsgCode())){
                            updateCouponInfo();
                            getActivity().getSharedPreferences("SP_APPLIED_COUPON", Activity.MODE_PRIVATE).edit().putString(PREFERENCE_PREFIX + mJuId + UserSession.getUserId(), "true").commit();
                        }
                        UserTrackUtils.commitSuccess(JUTPermanceParam.JU_DETAIL.getValue(),
                                JUTPermanceParam.GET_PRIVILEGE.getValue());
                    }
                }
                
            });
        }
        
        private void updateCouponInfo(){
            // Skipped when there is no list or adapter. Rebinding re-reads the preference flag for
            // every visible row.
            if(mMarketingList == null || mCouponAdapter == null){
                return;
            }
            mCouponAdapter.notifyDataSetChanged();
        }
        
        
        class ViewHolder{
            TextView amountText;
            TextView promotionTypeText;
            TextView descText;
            TextView iconText;
            TextView extendDescText;
            TextView getBtnText;
        }
        
        private void onHongBaoClick(View view, MarketingTO marketingTO) {
            // Entries without a link do nothing on click.
            String url = marketingTO.getLink();
            if (!TextUtils.isEmpty(url)) {
                JuNavigator.from(view.getContext()).toUri(url);
            }
        }
        
        private void showSuccessDialog() {
            // The positive button closes this fragment before opening the share dialog; the cancel
            // listener is empty, so cancelling only does what the dialog does by default.
            JuDialog dialog = new JuDialog(getActivity());
            dialog.setPositiveButton("去分享", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MarketingFragment.this.dismiss();
                    showShareDialog();
                }
            });
            dialog.setCancelButton("下次吧", new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            dialog.setTitle("领取成功");
            dialog.setCustomMessage("优惠大家享，分享给小伙伴!");
            dialog.show();
        }
        
        /**
         * 显示分享弹窗
         */
        private void showShareDialog(){
            // The logo image, title and message come from ShareUrlManager under fixed keys, and
            // any of them may be empty.
            ShareUrlManager shareUrlManager = ShareUrlManager.getInstance();
            String shareLogoImg = shareUrlManager.getShareUrl("CouponShareUrl");
            StringBuilder sb = new StringBuilder();
            sb.append("https://detail.shop.example/home.htm?item_id=").append(mItemId);
            String shareLinkUrl = sb.toString();
            ShareHelper.getShareUrl(mItemDetailTO, shareLinkUrl, "OtherItemDetailUrl");
            // The template's ${item_id} and ${ju_id} placeholders are filled from the item data by
            // ShareHelper, and the result is then replaced by any configured "ItemDetailUrl"
            // value.
            String shareUrl = ShareHelper.getUrl(mItemDetailTO, "http://wap.shop.example/market/item/detail_wap.php?hostchange=false&item_id=${item_id}&id=${ju_id}");
            shareUrl = ShareHelper.getShareUrl(mItemDetailTO, shareUrl, "ItemDetailUrl");
            String title = mItemDetailTO.shortName;
            String shareTitle = shareUrlManager.getShareUrl("CouponShareTitle");
            String shareMsg = shareUrlManager.getShareUrl("CouponShareText");
            // If the logo, title or message is missing, the default text and item title are used.
            // Otherwise the content becomes message, a colon, then the title; for example, message
            // "M" and title "T" give "M:T", and the logo URL is passed in place of the item URL.
            if (TextUtils.isEmpty(shareLogoImg)) {
                ShareHelper.showShareDialog(getActivity(), mItemDetailTO, shareLinkUrl,
                        shareUrl, "我在手机聚划算上发现了一个宝贝", title, false);
            } else {
                if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareMsg)) {
                    ShareHelper.showShareDialog(getActivity(), mItemDetailTO, shareLinkUrl,
                            shareUrl, "我在手机聚划算上发现了一个宝贝", title, false);
                } else {
                    String content = new StringBuilder().append(shareMsg).append(":").append(title).toString();
                    ShareHelper.showShareDialog(getActivity(), mItemDetailTO, shareLinkUrl,
                            shareLogoImg, shareTitle, content, false);
                }
            }
        }
    }
}
