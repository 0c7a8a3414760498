/*
 * Binds a BrandModel into a full-width brand card. The card has a banner sized from the screen
 * width, an on-sale count with a coloured number part, a countdown or start-time line coloured by
 * online state, promotion text, a corner mark and a time-limited activity icon; each part is
 * hidden when its data is missing. setupData runs the setters in a fixed order, and setUpBrandImg
 * must come first because it computes the mWidth and mHeight that setUpCornerMark reuses. Each
 * bind attaches a BrandHorizontalClickListener, and the tracking helpers build click parameters
 * from the adapter's arguments and the brand.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.util.StringUtils2;
import com.taobao.ju.android.ui.item.recycler.adapter.TodayRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerViewHolder;
import com.taobao.ju.android.utils.DateUtils;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 品牌模块
 */
public class BrandHorizontalViewHolder extends BaseRecyclerViewHolder<BrandModel> {
    private JuImageView brand_img;
    private TextView brand_left_time;
    private TextView brand_sold;
    private JuImageView brand_corner_mark;
    private TextView promotion;
    private JuImageView brand_flow_act_icon;
    private static final String TAG = "BrandHorizontalViewHolder";
    /**
     * Screen width in pixels and the banner height derived from it; both stay 0 until the first
     * setUpBrandImg call.
     */
    private int mWidth;
    private int mHeight;
    protected int mRedColor;//红色
    protected int mGreenColor = Color.parseColor("#26a96d");//绿色
    protected int mJutouColor = Color.parseColor("#19aa6b");
    protected boolean mIsJutou = false;
    /**
     * Banner height over width: on a 1080 px wide screen, the image becomes 1080 by 432.
     */
    public static final float RATIO = 0.4f;//品牌图片的显示高宽比

    public BrandHorizontalViewHolder(BaseRecyclerAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.brand_img = (JuImageView)itemView.findViewById(R.id.jhs_brand_img);
        this.brand_left_time = (TextView)itemView.findViewById(R.id.jhs_brand_left_time);
        this.brand_sold = (TextView)itemView.findViewById(R.id.jhs_itemCount);
        this.brand_corner_mark = (JuImageView)itemView.findViewById(R.id.jhs_brand_corner_mark);
        this.promotion = (TextView)itemView.findViewById(R.id.jhs_tv_promotion);
        // Reads resources through adapter.getContext(), so the adapter must already have a context
        // when the holder is built.
        this.mRedColor = adapter.getContext().getResources().getColor(R.color.jhs_c_main);
        this.brand_flow_act_icon = (JuImageView)itemView.findViewById(R.id.jhs_brand_flow_act_icon);
    }

    @Override
    public void setupData(BaseRecyclerAdapter adapter, BrandModel mo, int position) {
        // The model must be non-null, because setUpBrandImg, setUpSoldCount, setUpPromotion and
        // setFlowActIcon read its fields without a null check.
        setUpBrandImg(mo);
        setUpSoldCount(mo, adapter);
        setUpLeftTime(mo);
        setUpPromotion(mo);
        setUpCornerMark(mo);
        setFlowActIcon(mo);
    }

    /**
     * 设置品牌的头图片
     */
    public void setUpBrandImg(BrandModel mo) {
        mWidth = DisplayUtils.getScreenWidth(getContext());
        mHeight = (int)(mWidth * RATIO);
        // The image's layout params must be RelativeLayout.LayoutParams, so the image has to sit
        // directly in a RelativeLayout.
        RelativeLayout.LayoutParams vlp = (RelativeLayout.LayoutParams)brand_img.getLayoutParams();
        vlp.width = mWidth;
        vlp.height = mHeight;
        brand_img.setLayoutParams(vlp);
        // Only a null URL falls back to the bundled default picture; an empty string still goes
        // through the URL path.
        if (mo.newBrandEnterImgUrl != null) {
            brand_img.setImageUrl(ImageUrlHelper.getImageFullPath(mo.newBrandEnterImgUrl, mWidth, mHeight));
        } else {
            brand_img.setImageDrawable(brand_img.getContext().getResources()
                .getDrawable(R.drawable.jhs_pic_brand_default));
        }
    }

    /**
     * 设置在售商品数量
     */
    public void setUpSoldCount(BrandModel mo, BaseRecyclerAdapter adapter) {
        // online is a string flag: null or any value other than exactly "true" hides the count,
        // and "true" shows it only when itemCount is positive.
        if (mo.online == null) {
            brand_sold.setVisibility(View.GONE);
        } else if (mo.online.equals("true")) {
            if (mo.itemCount > 0) {
                int count = mo.itemCount;
                // For itemCount 25, the text is "25" followed by the sold-description resource
                // string.
                String soldCountDesc = count + adapter.getContext().getResources().getString(R.string.jhs_item_sold_desc);
                changeSoldCountDescColor(brand_sold, soldCountDesc);
                brand_sold.setVisibility(View.VISIBLE);
            } else {
                brand_sold.setVisibility(View.GONE);
            }
        } else {
            brand_sold.setVisibility(View.GONE);
        }
    }

    /**
     * 设置剩余时间
     */
    public void setUpLeftTime(BrandModel mo) {
        // A null model changes nothing, leaving whatever text and colour the recycled view last
        // showed.
        if (mo != null) {
            // TextUtils.equals tolerates a null online, which lands in the not-online branch here,
            // whereas setUpSoldCount simply hides its view in that case.
            if (TextUtils.equals(mo.online, "true")) {
                if (StringUtils2.isNotEmpty(mo.remainText)) {
                    brand_left_time.setText(mo.remainText);
                } else {
                    brand_left_time.setText(DateUtils.formatLeftTime(mo.onlineEndTimeLong, false));
                }
                brand_left_time.setTextColor(mRedColor);
            } else {
                if (StringUtils2.isNotEmpty(mo.remainText)) {
                    brand_left_time.setText(mo.remainText);
                } else {
                    brand_left_time.setText(DateUtils.formatBeginTime(0L, mo.onlineStartTimeLong, true));
                }
                brand_left_time.setTextColor(mGreenColor);
            }
        }
    }

    /**
     * 设置品牌的角标
     */
    public void setUpCornerMark(BrandModel mo) {
        // Builds the corner mark URL with the banner size left by the latest setUpBrandImg call.
        if (mo != null && StringUtils2.isNotEmpty(mo.bizTag)) {
            brand_corner_mark.setImageUrl(ImageUrlHelper.getImageFullPath(mo.bizTag, mWidth, mHeight));
            brand_corner_mark.setVisibility(View.VISIBLE);
        } else {
            brand_corner_mark.setVisibility(View.GONE);
        }
    }

    /**
     * 限时活动图标
     */
    public void setFlowActIcon(BrandModel mo) {
        if (!TextUtils.isEmpty(mo.flowActIconUrl)) {
            brand_flow_act_icon.setBoxDimen(0, promotion.getLayoutParams().height);
            brand_flow_act_icon.setVisibility(View.VISIBLE);
            brand_flow_act_icon.setImageUrl(ImageUrlHelper.getImageFullPath(mo.flowActIconUrl,
                ImageUrlHelper.Type.BRAND_LIST_ITEM_LOGO));
        } else {
            brand_flow_act_icon.setVisibility(View.GONE);
        }
    }

    /**
     * 描述部分的颜色变化，除去最后的三个字的颜色相同
     */
    public void changeSoldCountDescColor(TextView tv, String desc) {
        // Text is only set when desc has at least three characters; for shorter or empty input,
        // the view keeps its earlier text. Example: a desc of length 5 gets the main colour on
        // indexes 0 and 1, while the last three characters keep the view's own colour.
        if (tv != null && !StringUtils2.isEmpty(desc) && desc.length() >= 3) {
            SpannableStringBuilder style = new SpannableStringBuilder(desc);
            style.setSpan(new ForegroundColorSpan(tv.getContext().getResources().getColor(R.color.jhs_c_main)), 0,
                desc.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A failure in setText is logged under TAG instead of propagating to the bind call.
            try {
                tv.setText(style);
            } catch (Exception e) {
                Logger2.e(TAG, e.toString(), e);
            }
        }
    }

    /**
     * 设置品牌的促销
     */
    public void setUpPromotion(BrandModel mo) {
        if (StringUtils2.isNotEmpty(mo.promotion)) {
            promotion.setText(mo.promotion);
            promotion.setVisibility(View.VISIBLE);
        } else {
            promotion.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindItemAction(final View convertView, final BaseRecyclerAdapter adapter, final BrandModel brandModel,
        final int position) {
        // A new listener is attached on every bind, carrying this holder, the brand and the bound
        // position, replacing any listener left from a previous row.
        convertView.setOnClickListener(new BrandHorizontalClickListener(this, brandModel, adapter, position));
    }

    @Override
    public void onRecycled() {
        // Clears the banner URL when the row is recycled; the other views are reset on the next
        // bind.
        brand_img.setImageUrl(null);
    }

    /**
     * 品牌点击打点，返回埋点参数
     */
    final JParamBuilder addUTBrandListClickPoint(BaseRecyclerAdapter adapter, View convertView, int position,
        BrandModel brandModel) {
        final JParamBuilder builder = createUTParamBuilder(adapter, position, brandModel);
        TrackFacade.click(convertView, builder);
        return builder;
    }

    private JParamBuilder createUTParamBuilder(BaseRecyclerAdapter adapter, int position, BrandModel brandModel) {
        // categoryName and positionInViewPager are read from the adapter's arguments under the
        // same keys LikeClickListener passes to getParamFromBundle.
        final String categoryName = adapter.getArgumentsAs("categoryName", String.class);
        // Position is made relative to the data rows only for TodayRecyclerAdapter: position 5
        // with 2 header views becomes 3. Other adapters report the raw adapter position.
        final int pos = adapter instanceof TodayRecyclerAdapter ? position - adapter.getHeaderViewsCount() : position;
        final Integer positionInViewPager = adapter.getArgumentsAs("positionInViewPager", Integer.class);

        // key需要通过ParamType进行取值
        JParamBuilder param =
            JParamBuilder.make(UTCtrlParam.JRT_LIST_BRAND)
                .add(ParamType.PARAM_POS.getName(), pos)
                .add(ParamType.PARAM_PAGER_POS.getName(), positionInViewPager)
                .add(ParamType.PARAM_BRAND_ID.getName(), brandModel.id)
                .add(ParamType.PARAM_BRAND_NAME.getName(), brandModel.name)
                .add(ParamType.PARAM_TITLE.getName(), categoryName)
                .add(TrackFacade.updateNextAndGetClickParams(brandModel.trackParams)).setAsPreSpm();
        return param;
    }
}
