/*
 * Renders a vertical list of promotional activities on an item detail page, one row per
 * ActivityMo, and handles taps on those rows. Ordinary activities open their link. Coupon rows go
 * through a login check, an optional share dialog and a coupon-apply network call.
 * renderActivityList stores the detail state and the list, then rebinds existing rows by index,
 * inflating rows only when it runs out and trimming any extras. Each row carries a ViewHolder2 tag
 * that holds its views and the model it last showed, which onClick reads back. A claimed coupon is
 * remembered in private SharedPreferences under a key made of a prefix, the ju id and the user id;
 * the key is read at render time and written when the apply call reports success or the
 * already-claimed code.
 */
package com.taobao.ju.android.detail.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.business.JuItemBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.model.ju.coupon.apply.Response;
import com.taobao.ju.android.common.model.ju.coupon.apply.Result;
import com.taobao.ju.android.common.model.ju.detail.skip.ActivityButton;
import com.taobao.ju.android.common.model.ju.detail.skip.ActivityMo;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.ui.AlertUtils;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ImageUrlHelper;
import com.taobao.ju.android.detail.DetailInfoState;
import com.taobao.ju.android.detail.share.ShareHelper;
import com.taobao.ju.android.miscdata.shareurl.ShareUrlStore;
import com.taobao.ju.android.sdk.util.ToastUtils;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.exception.JuException;
import com.taobao.ju.android.sdk.image.JuRichTextView;
import com.taobao.ju.android.ui.dialog.ShareDialog;
import com.taobao.ju.android.utils.IconFontManager;
import com.taobao.ju.track.param.TrackParamBuilder;
import com.taobao.login4android.Login;
import com.taobao.tao.detail.helper.DetailUtils;
import com.taobao.verify.Verifier;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 活动列表，含优惠券领取
 */
public class ActivityListLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Set by renderActivityList; onClick, applyCoupon and showShareDialog read juId, itemId and
     * juItem from it, so a render must happen before any click is handled.
     */
    DetailInfoState mDetailInfoState;
    /**
     * Kept from the last render so updateCouponInfo can find the coupon row later; its ActivityMo
     * objects are changed in place.
     */
    private List<ActivityMo> mActivityList;
    /**
     * Preference keys are this prefix, then juId, then the user id, with no separator; juId 123
     * and user 456 give "coupon_123456".
     */
    private static final String PREFERENCE_PREFIX="coupon_";

    public ActivityListLayout(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public ActivityListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public ActivityListLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Example: with 3 activities and 5 existing children, rows 0 to 2 are rebound and children 4
     * and then 3 are removed.
     */
    public void renderActivityList(DetailInfoState detailInfoState, List<ActivityMo> activityList){
        this.mDetailInfoState = detailInfoState;
        this.mActivityList = activityList;
        if (activityList != null && !activityList.isEmpty()){
            int maxIndex = activityList.size();
            for (int i = 0; i < maxIndex; i++){
                ActivityMo activityMo = activityList.get(i);
                //从本地存储中获取已领取
                if(activityMo.isCoupon() && "true".equalsIgnoreCase(getContext().getSharedPreferences("SP_APPLIED_COUPON", Context.MODE_PRIVATE)
                        .getString(PREFERENCE_PREFIX+mDetailInfoState.juId+ LoginHelper.getUserId(), "false")) && activityMo.isClickable() ) {
                    // Writes into the shared model before binding, so the row shows the claimed
                    // text in the silver style and mActivityList keeps this state for
                    // updateCouponInfo.
                    activityMo.button.status = false;
                    activityMo.button.msgDisplay = "已领取";
                }
                renderActivityChild(i, activityMo);
            }
            //多余的children移除
            int childCount = getChildCount();
            if (childCount > maxIndex){
                // Removes from the highest index downward so earlier indices stay valid while
                // children are removed.
                for (int i = childCount - 1; i >= maxIndex; i--){
                    removeViewAt(i);
                }
            }
        } else {
            // A null or empty list clears every row.
            removeAllViews();
        }
    }

    /**
     * Called with indices in ascending order from renderActivityList, so when index reaches
     * getChildCount() the newly added child lands exactly at that index.
     */
    private void renderActivityChild(int index, ActivityMo activityMo) {
        View child;
        if (index < getChildCount()) {
            child = getChildAt(index);
        } else {
            // Inflated with attachToRoot false and then added explicitly; the click listener is
            // set only here, so reused rows keep the one they already have.
            child = LayoutInflater.from(getContext()).inflate(R.layout.jhs_detail_activity_layout, this, false);
            addView(child);
            child.setOnClickListener(this);
        }

        ViewHolder2 viewHolder2;
        Object tag = child.getTag();
        // Views are looked up once per row and cached in the tag; later binds reuse the cached
        // holder.
        if (tag != null && tag instanceof ViewHolder2){
            viewHolder2 = (ViewHolder2) tag;
        } else {
            viewHolder2 = new ViewHolder2();
            viewHolder2.amountView = (TextView) child.findViewById(R.id.jhs_detail_activity_amount);
            viewHolder2.richTextView = (JuRichTextView) child.findViewById(R.id.jhs_detail_activity_rich);
            viewHolder2.buttonView = (TextView) child.findViewById(R.id.jhs_detail_activity_button);
            child.setTag(viewHolder2);
        }
        
        updateActivityView(viewHolder2, activityMo);
    }

    private void updateActivityView(ViewHolder2 viewHolder2, ActivityMo activityMo){
        // Refreshing the model on every bind makes onClick act on the current data rather than on
        // what the row showed when it was first inflated.
        viewHolder2.activityMo = activityMo;
        //Amount
        if (!TextUtils.isEmpty(activityMo.amount)){
            viewHolder2.amountView.setText(activityMo.amount);
            // Converts 28dp to pixels as the width limit for the amount text; 12 and 24 are passed
            // to desiredTextSize as its bounds.
            int maxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
            DetailUtils.desiredTextSize(viewHolder2.amountView, activityMo.amount, maxWidth, 12, 24);
        } else {
            // Rows are reused, so without this reset an empty amount would keep the text of the
            // previous activity.
            viewHolder2.amountView.setText("");
        }

        //Description
        String desc = "";
        if (!TextUtils.isEmpty(activityMo.icon)){
            // The icon goes in as an HTML img tag followed by spaces, so the rich text view draws
            // it ahead of the description.
            desc =  "<img src=\"" + ImageUrlHelper.getImageFullPath(activityMo.icon) + "\"></img>     "; //icon和desc之间留点空间
        }

        if (!TextUtils.isEmpty(activityMo.description)){
            desc += activityMo.description;
        }
        // When both icon and description are empty, the view gets an empty string.
        viewHolder2.richTextView.setHtml(desc);

        //Button
        ActivityButton button = activityMo.button;
        // The button is hidden when there is no button model or its text is empty.
        if (button != null && !TextUtils.isEmpty(button.msgDisplay)){
            viewHolder2.buttonView.setVisibility(View.VISIBLE);
            // The icon-font typeface is set in both branches so the arrow glyph can render when
            // status is true.
            viewHolder2.buttonView.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
            // A true status means actionable: the text gets the "right" icon glyph and the dark
            // colour. A false status shows plain text in silver.
            if (button.status){
                String rightArrow = IconFontManager.getInstance().get(getContext(), "right");
                viewHolder2.buttonView.setText(button.msgDisplay + rightArrow);
                viewHolder2.buttonView.setTextColor(getResources().getColor(R.color.jhs_c_dark));
            } else {
                viewHolder2.buttonView.setText(button.msgDisplay);
                viewHolder2.buttonView.setTextColor(getResources().getColor(R.color.jhs_c_silver));
            }
        } else {
            viewHolder2.buttonView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null && tag instanceof ViewHolder2){
            ViewHolder2 viewHolder2 = (ViewHolder2) tag;
            ActivityMo activityMo = viewHolder2.activityMo;
            // Only rows whose model reports isClickable are handled; other taps do nothing.
            if (activityMo != null && activityMo.isClickable()){
                if (activityMo.isCoupon()) {
                    // The click is tracked before it is handled, with the button text as the
                    // title.
                    TrackFacade.click(v, TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Coupon)
                            .add(ParamType.PARAM_ITEM_ID.getName(), mDetailInfoState.itemId)
                            .add(ParamType.PARAM_JU_ID.getName(), mDetailInfoState.juId)
                            .add(ParamType.PARAM_TITLE.getName(), activityMo.button.msgDisplay));
                    onCouponClick(v, activityMo);
                }else {
                    TrackFacade.click(v, TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Activity)
                            .add(ParamType.PARAM_ITEM_ID.getName(), mDetailInfoState.itemId)
                            .add(ParamType.PARAM_JU_ID.getName(), mDetailInfoState.juId)
                            .add(ParamType.PARAM_TITLE.getName(), activityMo.button.msgDisplay)
                            .add(ParamType.PARAM_URL.getName(),activityMo.button.link)
                            .add(ParamType.PARAM_TYPE.getName(), activityMo.type));

                    onActivityClick(v, activityMo);
                }

            }
        }
    }

    private void onActivityClick(View v, ActivityMo activityMo) {
        // Navigation happens only when getLink() is non-empty, and the target is button.link.
        if (!TextUtils.isEmpty(activityMo.getLink())){
            JuNavigator.from(getContext()).toUri(activityMo.button.link);
        }
    }

    private void onCouponClick(View v, ActivityMo activityMo) {
        
        // When the user is logged in and juItem.share is set, the share dialog opens first, with a
        // callback given this layout. Otherwise the coupon is applied at once. Users who are not
        // logged in go to login with request code 9531.
        if (LoginHelper.hasLogin()){
            //需要分享
            if(mDetailInfoState != null && mDetailInfoState.juItem!=null && mDetailInfoState.juItem.share){
                showShareDialog(new ApplyCouponCallback(this));
            }
            else {
                //不需要分享
                applyCoupon();
            }
        } else {
            login(9531);
        }
    }

    /**
     * 刷新优惠券领取信息
     *
     *@param msg btn的文案
     */
    final void updateCouponInfo(String msg, boolean clickable) {
        // Updates only the first coupon that has a non-null button. It sets its status and text,
        // rebinds just that row, and then stops. A null list leaves everything unchanged.
        if (mActivityList != null) {
            int maxIndex = mActivityList.size();
            for (int i = 0; i < maxIndex; i++) {
                ActivityMo activityMo = mActivityList.get(i);
                if (activityMo.isCoupon() && activityMo.button != null){
                    activityMo.button.status = clickable;
                    activityMo.button.msgDisplay = msg;
                    renderActivityChild(i, activityMo);
                    break;
                }
            }
        }
    }

    final void login(int requestCode) {
        // The login handler gets this layout so it can call back into it.
        LoginHelper.login(new CouponLoginHandler(this), requestCode);
    }

    final void applyCoupon(){
        // A new business object is created for each apply request; the request uses the current
        // juId and the session id.
        final JuItemBusiness business = new JuItemBusiness(getContext(), null);
        business.couponApply(mDetailInfoState.juId, LoginHelper.getSid(), new INetEventAdapter() {
            {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

            @Override
            public void onException(int reqId, Object anchor, GenericException e) {
                // A JuException with a message shows that message as a long toast. Codes -1004 and
                // -1003 also disable the button with the claimed or sold-out text. Any other
                // exception shows a generic short toast. This path never writes the claimed flag
                // to preferences.
                if (e instanceof JuException && ((JuException) e).errorMessage != null){
                    JuException juException = (JuException) e;
                    ToastUtils.showLongToast(getContext(), juException.errorMessage);
                    if("-1004".equals(juException.errorCode)){//已领取
                        updateCouponInfo("已领取", false);
                    } else if("-1003".equals(juException.errorCode)){//已领完
                        updateCouponInfo("已领完", false);
                    }
                }else{
                    ToastUtils.showShortToast(getContext(), R.string.jhs_common_error);
                }
            }

            @Override
            public void onError(int reqId, MtopResponse response, Object anchor) throws GenericException {
                // Return code -1004 disables the button and saves the claimed flag, while any
                // other code shows a generic toast. super.onError runs after both branches.
                if ("-1004".equals(response.getRetCode())){ //已领取
                    updateCouponInfo("已领取", false);
                    getContext().getSharedPreferences("SP_APPLIED_COUPON", Context.MODE_PRIVATE).edit().putString(PREFERENCE_PREFIX+mDetailInfoState.juId+Login.getUserId(), "true").commit();
                }else{
                    ToastUtils.showShortToast(getContext(), R.string.jhs_common_error);
                }
                super.onError(reqId, response, anchor);
            }

            @Override
            public void onSuccess(int reqId, MtopResponse response, BaseOutDo mtopBaseOutDo, Object anchor) throws GenericException {
                // The result is cast to the coupon-apply Response type.
                Response mtopResponse = (Response) mtopBaseOutDo;
                Result result = mtopResponse.getResult();
                if (result != null){
                    if (result.isSuccess()){
                        //领取成功dialog提示
                        if(mDetailInfoState != null && mDetailInfoState.juItem!=null && !mDetailInfoState.juItem.share){
                            showSuccessDialog();
                        }
                    }else{
                        ToastUtils.showShortToast(getContext(),result.getMsgInfo());
                        // If the server reports notLogin, the message is shown as a toast and
                        // login starts again with the same request code.
                        if("notLogin".equalsIgnoreCase(result.getMsgCode())){
                            //API未登录
                            login(9531);
                        }
                    }
                    // Both success and message code -1004 mark the coupon as claimed and save the
                    // flag. Any other failure leaves the button as it is, and a null result
                    // changes nothing.
                    if (result.isSuccess() || "-1004".equals(result.getMsgCode())){//领取成功或优惠券领取过
                        //成功或者已领取，都有相同的操作
                        updateCouponInfo("已领取", false);
                        // commit() writes to preferences synchronously, so the next render reads
                        // the new value.
                        getContext().getSharedPreferences("SP_APPLIED_COUPON", Context.MODE_PRIVATE).edit().putString(PREFERENCE_PREFIX+mDetailInfoState.juId+Login.getUserId(), "true").commit();
                    }
                }
            }
        });
    }
    
    final void showSuccessDialog() {
        AlertUtils alertUtils = new AlertUtils(getContext());
        // "Share" uses ShareClickListener, and "next time" uses EmptyClickListener; both are given
        // this layout.
        alertUtils.setPositiveButton("去分享", new ShareClickListener(this));
        alertUtils.setCancelButton("下次吧", new EmptyClickListener(this));
        alertUtils.setTitle("领取成功");
        alertUtils.setCustomMessage("优惠大家享，分享给小伙伴!");
        alertUtils.show();
    }

    /**
     * The coupon share is used only when the store has a coupon URL and also both a coupon title
     * and a coupon text. In that case the coupon URL fills all three URL arguments and the text
     * becomes "text:shortName". If the URL is empty, or the title or text is missing, the
     * item-detail URLs are used with a generic title and the item short name. getContext() is cast
     * to Activity, so the layout must be hosted directly in an Activity context.
     */
    final void showShareDialog(ShareDialog.Callback shareClickLisener) {
        String tmpUrlCoupon = ShareUrlStore.getInstance().getShareUrl("CouponShareUrl");
        String detailUrl = "https://detail.shop.example/home.htm?item_id=" + mDetailInfoState.itemId;
        String shareUrl = ShareHelper.getShareUrl(mDetailInfoState.juItem, detailUrl, "OtherItemDetailUrl");

        String tmpUrl = "https://call.shop.example/market/item/call-app-detail.php?item_id=${item_id}&id=${ju_id}";
        String tmpCallAppItemDetailUrl=ShareHelper.getUrl(mDetailInfoState.juItem,tmpUrl);
        String shareItemUrl = ShareHelper.getShareUrl(mDetailInfoState.juItem, tmpCallAppItemDetailUrl, "ItemDetailUrl");
        String itemTitle = mDetailInfoState.juItem.shortName;
        String tmpCouponShareTitle = ShareUrlStore.getInstance().getShareUrl("CouponShareTitle");
        String tmpCouponShareWord = ShareUrlStore.getInstance().getShareUrl("CouponShareText");

        if (TextUtils.isEmpty(tmpUrlCoupon)){
            ShareHelper.showShareDialog((Activity) getContext(), mDetailInfoState.juItem, mDetailInfoState.sharedImageView,
                    shareItemUrl, shareUrl, detailUrl, "我在手机团购乐上发现了一个宝贝", itemTitle, true, shareClickLisener);
        }else if(!TextUtils.isEmpty(tmpCouponShareTitle)&&!TextUtils.isEmpty(tmpCouponShareWord)){
            ShareHelper.showShareDialog((Activity) getContext(), mDetailInfoState.juItem, mDetailInfoState.sharedImageView,
                    tmpUrlCoupon, tmpUrlCoupon, tmpUrlCoupon, tmpCouponShareTitle, tmpCouponShareWord + ":" + itemTitle, true, shareClickLisener);
        }else{
            ShareHelper.showShareDialog((Activity) getContext(), mDetailInfoState.juItem, mDetailInfoState.sharedImageView,
                    shareItemUrl, shareUrl, detailUrl, "我在手机团购乐上发现了一个宝贝", itemTitle, true, shareClickLisener);
        }
    }

    /**
     * Per-row cache stored in the view tag: the three views that are rebound and the ActivityMo
     * that onClick acts on.
     */
    private static class ViewHolder2 {
        public TextView amountView;
        public JuRichTextView richTextView;
        public TextView buttonView;
        public ActivityMo activityMo;

        private ViewHolder2() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}
