/*
 * Binds a BrandModel to a brand banner card whose item view and picture keep a 5:2 ratio. It fills
 * the picture, sold count, time text, promotion bar, corner mark and two small icons. bind passes
 * the model to each setUp/set step, and each step shows, hides or fills its own view. A click does
 * anything only when mItem has a non-empty juBanner: it sends a tracking event and caches the
 * brand id, and when acturl is set it also navigates with tracking parameters in the URL and as
 * extras.
 */
package com.taobao.ju.android.common.widget.recycler.viewholder;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioJuImageView;
import com.taobao.ju.android.common.widget.RatioLayout;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.ju.track.server.JTrackParams;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BrandHorizontalViewHolder extends BaseViewHolder<BrandModel> implements View.OnClickListener{

    private static final String TAG = "BrandHorizontalViewHolder";

    private RatioJuImageView brand_img;
    private TextView brand_left_time;
    private TextView brand_sold;
    private JuImageView brand_corner_mark;
    private TextView promotion;
    private JuImageView brand_flow_act_icon;
    private JuImageView brand_ys_icon;

    private int mImageWidth;
    private int mImageHeight;

    protected int mRedColor;
    protected int mGreenColor = 0xff26a96d;//绿色

    /**
     * The item view must be a RatioLayout. It gets a 5:2 ratio with 28dp as the third argument,
     * and the picture gets 5:2 with 0.
     */
    public BrandHorizontalViewHolder(Context context, View itemView){
        super(context,itemView);

        ((RatioLayout)itemView).updateRatio(5,2,DisplayUtils.dip2px(context,28));

        brand_img=(RatioJuImageView)itemView.findViewById(R.id.jhs_home_brand_img);
        brand_left_time=(TextView)itemView.findViewById(R.id.jhs_home_brand_left_time);
        brand_sold=(TextView)itemView.findViewById(R.id.jhs_home_itemCount);
        brand_corner_mark=(JuImageView)itemView.findViewById(R.id.jhs_home_brand_corner_mark);
        promotion=(TextView)itemView.findViewById(R.id.jhs_home_tv_promotion);
        // mRedColor is read from resources because that needs the context. mGreenColor is a fixed
        // ARGB value.
        mRedColor = mContext.getResources().getColor(R.color.jhs_c_main);
        brand_flow_act_icon = (JuImageView)itemView.findViewById(R.id.jhs_home_brand_flow_act_icon);
        brand_ys_icon = (JuImageView)itemView.findViewById(R.id.jhs_home_brand_ys_icon);
        brand_img.updateRatio(5,2,0);

        mImageWidth = DisplayUtils.getScreenWidth(context);
        // Screen width times 0.4 matches the 5:2 ratio: a 1080-pixel screen gives 432.
        mImageHeight = (int) (mImageWidth * 0.4);

        itemView.setOnClickListener(this);

    }

    /**
     * Each step reads the argument, not mItem. Several steps dereference it without a check, so
     * data must not be null.
     */
    @Override
    public void bind(BrandModel data,int position) {
        setUpBrandImg(data);
        setUpSoldCount(data);
        setUpLeftTime(data);
        setUpPromotion(data);
        setUpCornerMark(data);
        setFlowActIcon(data);
        setYsIcon(data);
    }

    private void setYsIcon(BrandModel model) {
        if (!TextUtils.isEmpty(model.blockYsIcon)) {
            // The icon's height matches the promotion bar's layout height, which requires that
            // bar's layout params to be set.
            brand_ys_icon.setBoxDimen(0, promotion.getLayoutParams().height);
            brand_ys_icon.setVisibility(View.VISIBLE);

            brand_ys_icon.setImageUrl(model.blockYsIcon != null ? (model.blockYsIcon) : null);
        } else {
            brand_ys_icon.setVisibility(View.GONE);
        }
    }

    public void setUpBrandImg(BrandModel item) {
        // Only a null URL falls back to the default drawable. An empty string is still passed to
        // setImageUrl.
        if (item.newBrandEnterImgUrl != null) {
            brand_img.setImageUrl(item.newBrandEnterImgUrl);
        } else {
            brand_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.jhs_pic_item_default));
        }
    }

    public void setUpSoldCount(BrandModel item){
        // The count shows only when online is exactly "true" and itemCount is positive. A null
        // online, any other value or a zero count hides it.
        if(item.online ==null )
            brand_sold.setVisibility(View.GONE);
        else if(item.online.equals("true") ) {
            {
                if (item.itemCount > 0) {
                    //已售
                    String soldDesc="\u4ef6\u5df2\u552e";
                    // The fixed suffix is three characters, which changeSoldCountDescColor relies
                    // on to color only the number. An itemCount of 56 gives a 5-character text
                    // with characters 0 to 2 colored.
                    String soldCountDesc=item.itemCount + soldDesc;
                    changeSoldCountDescColor(brand_sold,soldCountDesc);
                    brand_sold.setVisibility(View.VISIBLE);
                }
                else
                    brand_sold.setVisibility(View.GONE);
            }
        }
        else
            brand_sold.setVisibility(View.GONE);
    }

    /**
     * Online brands show remainText, or the time left until onlineEndTimeLong, in mRedColor.
     * Others show remainText, or the start time from onlineStartTimeLong, in mGreenColor. A null
     * item leaves text and color unchanged.
     */
    public void setUpLeftTime(BrandModel item){

        if(item!=null) {
            if(TextUtils.equals(item.online,"true")){
                if (StringUtils.isNotEmpty(item.remainText)) {
                    brand_left_time.setText(item.remainText);
                } else {
                    brand_left_time.setText(TimeFormatUtil.formatLeftTime(item.onlineEndTimeLong, false));
                }
                brand_left_time.setTextColor(mRedColor);
            }else{
                if (StringUtils.isNotEmpty(item.remainText)) {
                    brand_left_time.setText(item.remainText);
                } else{
                    brand_left_time.setText(TimeFormatUtil.formatBeginTime(0,item.onlineStartTimeLong,true));
                }
                brand_left_time.setTextColor(mGreenColor);
            }
        }
    }

    public void setUpCornerMark( BrandModel item){
        if(item!=null){
            if(StringUtils.isNotEmpty(item.bizTag)){
                // The tag image is boxed 24dp high, with 0 passed as the width to setBoxDimen.
                brand_corner_mark.setBoxDimen(0, DisplayUtils.dip2px(brand_corner_mark.getContext(),24));
                brand_corner_mark.setImageUrl(item.bizTag);
                brand_corner_mark.setVisibility(View.VISIBLE);
            }else
                brand_corner_mark.setVisibility(View.GONE);
        }else
            brand_corner_mark.setVisibility(View.GONE);
    }

    public void setFlowActIcon(BrandModel model) {
        if (!TextUtils.isEmpty(model.flowActIconUrl)) {
            brand_flow_act_icon.setBoxDimen(0, promotion.getLayoutParams().height);
            brand_flow_act_icon.setVisibility(View.VISIBLE);
            brand_flow_act_icon.setImageUrl(model.flowActIconUrl);
        } else {
            brand_flow_act_icon.setVisibility(View.GONE);
        }
    }

    public void changeSoldCountDescColor(TextView soldNumberText_, String soldCountDesc) {
        // Texts shorter than 3 are skipped so the span end, length minus 3, never goes negative. A
        // text of exactly 3 gives an empty span.
        if (soldNumberText_ == null || StringUtils.isEmpty(soldCountDesc)
                || soldCountDesc.length() < 3)
            return;
        SpannableStringBuilder builder = new SpannableStringBuilder(soldCountDesc);
        builder.setSpan(
                new ForegroundColorSpan(soldNumberText_.getContext().getResources().getColor(R.color.jhs_c_main)),
                0, soldCountDesc.length() - 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A failure in setText is logged under TAG instead of propagating.
        try {
            soldNumberText_.setText(builder);
        } catch (Exception e) {
            Logger.e(TAG, e.toString(), e);
        }
    }

    public void setUpPromotion(BrandModel item){
        if (StringUtils.isNotEmpty(item.promotion)) {
            promotion.setText(item.promotion);
            promotion.setVisibility(View.VISIBLE);
        } else{
            promotion.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the item's own click builder when it has one. Otherwise it builds one from the holder
     * bundle: pagerPos defaults to 0 and pagetype to jrt, with jt selecting the other control
     * parameter. Without a bundle the title and page type are empty text.
     */
    private TrackBuilder addUTBrandListClickPoint(View view, BrandModel model) {
        TrackBuilder ctrlParams = null;
        if(mItem!=null)
            ctrlParams = mItem.getClickBuilder();
        if (ctrlParams == null) {
            //ut参数
            int pagePos =mBundle != null ? mBundle.getInt("pagerPos") : 0;
            String title = mBundle != null ? mBundle.getString("categoryName") : "";
            String pagetype = mBundle != null ? mBundle.getString("pagetype", "jrt") : "";

            TrackBuilder clickPoint = TrackBuilder.make(UTCtrlParam.JRT_LIST_BRAND);
            if ("jt".equals(pagetype)) {
                clickPoint = TrackBuilder.make(UTCtrlParam.JT_LIST_BRAND);
            }
            ctrlParams = clickPoint.add(ParamType.PARAM_PAGER_POS.getName(),                pagePos)
                    .add(ParamType.PARAM_BRAND_ID.getName(), model.id)
                    .add(ParamType.PARAM_BRAND_NAME.getName(), model.name)
                    .add(ParamType.PARAM_TITLE.getName(), title)
                    .add(JuUserTrack.updateNextAndGetClickParams(model.trackParams))
                    .add(ParamType.PARAM_POS.getName(), mItemInfo.inListPosition);
        }
        if (ctrlParams != null) {
            JuUserTrack.click(view, ctrlParams, false);
            Logger.d("track", "click : " + ctrlParams.toString());
        }

        if(model.id != null){
            // The brand id is cached as text, whatever its type.
            JuUserTrack.cacheClickedBrandId(""+model.id);
        }

        return ctrlParams;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless mItem carries a non-empty juBanner. The click is tracked even
        // when acturl is empty, but navigation happens only when acturl is set. clickPoint is
        // non-null here because addUTBrandListClickPoint builds one when the item has none.
        if(mItem != null && !TextUtils.isEmpty(mItem.juBanner)) {
            TrackBuilder clickPoint = addUTBrandListClickPoint(v,mItem);
            if (!TextUtils.isEmpty(mItem.acturl)) {
                Bundle bundle = new Bundle();
                bundle.putString(ParamType.PARAM_SPM_URL.getName(), clickPoint.getSpm());
                bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JuUserTrack.updateNextAndGetSerializableDetailExposeParams(mItem.trackParams));
                // The SPM and tracking params go both into the extras and into the URL: params
                // first, then the SPM.
                String url = addUrlParams(JTrackParams.getDetailExposeParams(mItem.trackParams),
                        mItem.acturl);
                JuNavigator.from(mContext).withExtras(bundle).toUri(SpmUtil.addSpm(url, clickPoint.getSpm()));
            }
        }
    }

    @Override
    public void onViewRecycled() {
        // Only the brand picture is cleared. The other views are set or hidden again by the next
        // bind.
        super.onViewRecycled();
        if(brand_img != null){
            brand_img.setImageUrl(null);
        }
    }

    /**
     * 为url设置参数
     * @param urlParam 要添加的参数
     * @param url 待设置参数的url
     * @return 参数设置完成后的url
     */
    public static String addUrlParams(Map<String, String> urlParam, String url) {
        // Same append rule as the copy in BrandHorizontalNViewHolder: ? for the first parameter
        // when there is no query, & after that, with values not encoded. For example, {a=1} on
        // "list" gives "list?a=1".
        if (urlParam == null || urlParam.size() == 0)
            return url;
        Uri oldUri = Uri.parse(url);
        if (oldUri == null)
            return "";
        Set<String> keySet = urlParam.keySet();
        Iterator<String> iter = keySet.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            String value = urlParam.get(key);
            String oldUrl = oldUri.toString();
            if (TextUtils.isEmpty(oldUri.getQuery())) {
                oldUrl += ("?" + key + "=" + value);
                Uri newUri = Uri.parse(oldUrl);
                oldUri = newUri;
            }
            else {
                oldUrl += ("&" + key + "=" + value);
                Uri newUri = Uri.parse(oldUrl);
                oldUri = newUri;
            }
        }
        return oldUri.toString();
    }
}
