/*
 * Binds a brand entry (BrandModel) into a horizontal card and turns taps on it into tracked
 * navigation. The constructor looks up the child views once and makes the whole card clickable.
 * bindItem then runs one bind step each for the image, sold count, remaining time, promotion,
 * corner mark and two icons, and each step sets visibility from a single model field. onClick
 * reads the bound data and logs the click through trackClick. When the model has an activity URL,
 * onClick builds it with tracking parameters through appendParams and opens it, while the holder's
 * extras supply page position, category and page type for the event.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioJuImageView;
import com.taobao.ju.android.common.widget.RatioLayout;
import com.taobao.ju.track.server.JTrackParams;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BrandHorizontalViewHolder extends AnimaViewHolder<BrandModel> implements View.OnClickListener {

    private RatioJuImageView brandImage;

    private TextView timeText;

    private TextView countText;

    private JuImageView cornerMarkImage;

    private TextView promotionText;

    private JuImageView flowActImage;

    private JuImageView ysImage;

    /**
     * Text color for the remaining-time label while the brand is not on sale; onlineColor, read
     * from resources in the constructor, is used while it is on sale.
     */
    protected int offlineColor = Color.parseColor("#26a96d");

    protected int onlineColor;

    public BrandHorizontalViewHolder(Context context, View view) {
        super(context, view);
        // The root view must be a RatioLayout or this cast throws; it is given a 5:2 ratio plus a
        // 28dp value.
        RatioLayout ratioLayout = (RatioLayout) view;
        ratioLayout.updateRatio(5, 2, DisplayUtils.dpToPx(context, 28.0F));
        brandImage = (RatioJuImageView) view.findViewById(R2.id.jhs_home_brand_img);
        timeText = (TextView) view.findViewById(R2.id.jhs_home_brand_left_time);
        countText = (TextView) view.findViewById(R2.id.jhs_home_itemCount);
        cornerMarkImage = (JuImageView) view.findViewById(R2.id.jhs_home_brand_corner_mark);
        promotionText = (TextView) view.findViewById(R2.id.jhs_home_tv_promotion);
        onlineColor = this.context.getResources().getColor(R2.color.jhs_c_main);
        flowActImage = (JuImageView) view.findViewById(R2.id.jhs_home_brand_flow_act_icon);
        ysImage = (JuImageView) view.findViewById(R2.id.jhs_home_brand_ys_icon);

        // The image keeps the same 5:2 ratio, so its height follows the width in the same
        // proportion as imageHeight below.
        brandImage.updateRatio(5, 2, (int) 0);
        screenWidth = DisplayUtils.getScreenWidth(context);
        // 0.4 is 2/5, the height of a 5:2 box; a 1080px wide screen gives 432.
        imageHeight = (int) (screenWidth * 0.4);
        view.setOnClickListener(this);
    }

    private int screenWidth;

    private int imageHeight;

    @Override
    public void bindItem(BrandModel model, int position) {

        bindImage(model);

        bindSoldCount(model);

        bindRemainTime(model);

        bindPromotion(model);
        bindBizTag(model);
        bindFlowActIcon(model);
        bindYsIcon(model);
    }

    private void bindYsIcon(BrandModel model) {
        // The icon's box height is copied from the promotion text's layout params so the icon
        // matches that row; this reads the declared height, not a measured one.
        if (!TextUtils.isEmpty(model.blockYsIcon)) {
            ysImage.setBoxDimen(0, promotionText.getLayoutParams().height);
            ysImage.setVisibility(View.VISIBLE);
            ysImage.setImageUrl(model.blockYsIcon);
        } else {
            ysImage.setVisibility(View.GONE);
        }
    }


    public void bindImage(BrandModel model) {
        // Only null falls back to the default drawable; an empty URL string is still passed to the
        // image view.
        if (model.newBrandEnterImgUrl != null) {
            brandImage.setImageUrl(model.newBrandEnterImgUrl);
        } else {
            brandImage.setImageDrawable(context.getResources().getDrawable(R2.drawable.jhs_pic_item_default));
        }
    }

    public void bindSoldCount(BrandModel model) {
        // The count shows only when online is exactly "true" and itemCount is positive, e.g. 120
        // becomes "120件已售" with the digits highlighted by setSoldText; null, "false" or any other
        // value hides it.
        if (model.online == null) {
            countText.setVisibility(View.GONE);
        } else if (model.online.equals("true")) {
            if (model.itemCount > 0) {
                String soldString = model.itemCount + "件已售";
                setSoldText(countText, soldString);
                countText.setVisibility(View.VISIBLE);
            } else {
                countText.setVisibility(View.GONE);
            }
        } else {
            countText.setVisibility(View.GONE);
        }
    }

    /*处理剩余时间、文案显示样式*/
    public void bindRemainTime(BrandModel model) {
        // A non-blank remainText from the model always wins over locally formatted time. On sale,
        // the fallback formats the end time; otherwise it formats the time remaining until the
        // start time. The color then marks which state applies.
        if (model != null) {
            //正在售卖
            if (TextUtils.equals(model.online, "true")) {
                if (ImageUrlHelper.isNotBlank(model.remainText)) {
                    timeText.setText(model.remainText);
                } else {
                    timeText.setText(TimeUtils2.formatEndTime(model.onlineEndTimeLong, false));
                }
                timeText.setTextColor(onlineColor);
            } else {
                if (ImageUrlHelper.isNotBlank(model.remainText)) {
                    timeText.setText(model.remainText);
                } else {
                    timeText.setText(TimeUtils2.formatRemaining(0L, model.onlineStartTimeLong, true));
                }
                timeText.setTextColor(offlineColor);
            }
        }
    }

    public void bindBizTag(BrandModel model) {
        // Hiding on every miss matters if this holder is rebound, since otherwise an earlier
        // brand's mark would stay visible.
        if (model == null || !ImageUrlHelper.isNotBlank(model.bizTag)) {
            cornerMarkImage.setVisibility(View.GONE);
        } else {
            cornerMarkImage.setImageUrl(model.bizTag);
            cornerMarkImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 有flowActIconUrl时显示活动图标
     */
    public void bindFlowActIcon(BrandModel model) {
        // Sized and shown the same way as the ys icon, against the promotion text's layout height.
        if (!TextUtils.isEmpty(model.flowActIconUrl)) {
            flowActImage.setBoxDimen(0, promotionText.getLayoutParams().height);
            flowActImage.setVisibility(View.VISIBLE);
            flowActImage.setImageUrl(model.flowActIconUrl);
        } else {
            flowActImage.setVisibility(View.GONE);
        }
    }

    public void setSoldText(TextView textView, String text) {
        // Texts shorter than three characters return early and leave the view's previous text in
        // place.
        if (textView == null || ImageUrlHelper.isBlank(text) || text.length() < 3) {
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ForegroundColorSpan c;
        c = new ForegroundColorSpan(textView.getContext().getResources()
                .getColor(R2.color.jhs_c_main));
        // The span covers all but the last three characters, the "件已售" suffix: "120件已售" has length
        // 6, so characters 0 to 2, the digits, take the main color.
        ssb.setSpan(c, 0, text.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A failure from setText is logged rather than thrown, so the remaining bind steps still
        // run.
        try {
            textView.setText(ssb);
        } catch (Exception e) {
            LogUtil3.logError("BrandHorizontalViewHolder", e.toString(), e);
        }
    }

    public void bindPromotion(BrandModel model) {
        // A blank promotion hides the row; the two icons still read this view's layout height
        // whatever its visibility.
        if (ImageUrlHelper.isNotBlank(model.promotion)) {
            promotionText.setText(model.promotion);
            promotionText.setVisibility(View.VISIBLE);
        } else {
            promotionText.setVisibility(View.GONE);
        }
    }

    private TrackBuilder trackClick(View targetView, BrandModel model) {
        // With no extras the defaults are 0, an empty category and an empty page type; with extras
        // but no pagetype key the type falls back to "jrt", and a missing pagerPos reads as 0.
        Integer pagerPos = extras != null ? extras.getInt("pagerPos") : 0;
        String categoryName = extras != null ? extras.getString("categoryName") : "";
        String pagetype = extras != null ? extras.getString("pagetype", "jrt") : "";
        UTCtrlParam ctrlParam = UTCtrlParam.JRT_LIST_BRAND;
        // pageType为jt时使用jt对应的埋点
        if ("jt".equals(pagetype)) {
            ctrlParam = UTCtrlParam.JT_LIST_BRAND;
        }

        // The base holder's itemInfo.offset is sent as the item position.
        int itemPos = this.itemInfo.offset;
        TrackBuilder trackBuilder = TrackBuilder.create(ctrlParam)
                .put(ParamType.PARAM_POS.name, itemPos)
                .put(ParamType.PARAM_PAGER_POS.name, pagerPos)
                .put(ParamType.PARAM_BRAND_ID.name, model.id)
                .put(ParamType.PARAM_BRAND_NAME.name, model.name)
                .put(ParamType.PARAM_TITLE.name, categoryName)
                .withTrackParams(TrackHelper.trackDetailClick(model.trackParams));

        TrackHelper.trackViewClick(targetView, trackBuilder, false);
        // After the click is reported, the brand id is recorded as viewed, unless it is null; the
        // builder is returned so onClick can reuse its SPM URL.
        if (model.id != null) {
            TrackHelper.addViewedBrand(model.id + "");
        }
        LogUtil3.logDebug("track", "click : " + trackBuilder);
        return trackBuilder;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless a model is bound and its juBanner is non-empty; past this check
        // the click is always tracked, and only navigation depends on acturl.
        if (data == null || TextUtils.isEmpty(data.juBanner)) {
            return;
        }
        TrackBuilder builder = trackClick(v, data);

        if (!TextUtils.isEmpty(data.acturl)) {
            Bundle bundle = new Bundle();
            // The same SPM URL goes into the extras bundle and onto the target URL;
            // expose-tracking params are appended to acturl first, then SpmUtil attaches the SPM.
            bundle.putString(ParamType.PARAM_SPM_URL.name, builder.getSpmUrl());
            bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.name, TrackHelper.trackDetailExpose(data.trackParams));
            String url = appendParams(JTrackParams.getDetailExposeParams(data.trackParams), data.acturl);
            JuNavigator.create(context).setExtras(bundle).navigate(SpmUtil.attachSpm(url, builder.getSpmUrl()));
        }
    }

    @Override
    public void release() {
        super.release();
        // After the base release, the brand image URL is cleared.
        if (brandImage != null) {
            brandImage.setImageUrl(null);
        }
    }

    /**
     * 将参数拼接在actUrl后面
     */
    public static String appendParams(final Map<String, String> params, final String paySuccessUrl) {
        // Appends each entry as key=value in the map's iteration order, using "?" if there is no
        // query yet and "&" after that: with {a=1, b=2}, "/p" gives "/p?a=1&b=2" and "/p?x=0"
        // gives "/p?x=0&a=1&b=2". Null or empty params return the input unchanged.
        String finalUri = paySuccessUrl;

        if (params != null && params.size() != 0) {
            Uri uri = Uri.parse(finalUri);
            if (uri == null) {
                return "";
            }
            Set<String> keys = params.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = params.get(key);
                // The URI is re-parsed after each append so this check sees the query just added.
                if (TextUtils.isEmpty(uri.getQuery())) {
                    finalUri = finalUri + "?" + key + "=" + value;
                    uri = Uri.parse(finalUri);
                } else {
                    finalUri = finalUri + "&" + key + "=" + value;
                    uri = Uri.parse(finalUri);
                }
            }
        }
        return finalUri;
    }
}
