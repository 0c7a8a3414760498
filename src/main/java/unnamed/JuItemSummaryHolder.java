/*
 * Renders an activity card with a brand image, an optional promotion label, and a status line that
 * differs for online and not-yet-online activities. Taps are tracked and open the activity URL.
 * bindItem sets the image and the promotion, then hands off to bindRemind, which picks colors and
 * texts from the item's status and counts. setColoredDesc colors all but the last three characters
 * of a count text. onClick sends the click event, records the viewed brand id and navigates with
 * the spm appended; release clears the image URL.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioLayout;

public class JuItemSummaryHolder extends AnimaViewHolder<JuItemSummary> implements View.OnClickListener {

    public static final double CARD_RATIO = RatioUtils.ratio(205.0, 297.0);
    private final RatioLayout ratioLayout;
    private final JuImageView brandImage;
    private final LinearLayout promotionLayout;
    private final TextView promotionText;
    private final TextView remindText;
    private final TextView soldCountText;

    private final int screenWidth;

    public JuItemSummaryHolder(Context context, View itemView) {
        super(context, itemView);
        ratioLayout = (RatioLayout) itemView;
        // Arguments 1 and 1 keep the card square; the third value is 92dp converted to pixels.
        ratioLayout.updateRatio(1, 1, DisplayUtils.dip2px(context, 92.0F));
        brandImage = (JuImageView) itemView.findViewById(R.id.jhs_home_vertical_brand_img);
        promotionLayout = (LinearLayout) itemView.findViewById(R.id.jhs_home_ll_promotion);
        promotionText = (TextView) itemView.findViewById(R.id.jhs_home_tv_promotion);
        remindText = (TextView) itemView.findViewById(R.id.jhs_home_time_remind);
        soldCountText = (TextView) itemView.findViewById(R.id.jhs_home_sold_count);
        screenWidth = DisplayUtils.getScreenWidth(context);
        ratioLayout.setOnClickListener(this);
    }

    @Override
    public void bindItem(JuItemSummary item, int position) {
        // The image comes from materials. A missing or blank URL clears the drawable so recycled
        // cards don't show old images.
        if(item.materials != null && ImageUrlHelper.isNotBlank(item.materials.brandEnterImgUrlV40)){
            brandImage.setImageUrl(item.materials.brandEnterImgUrlV40);
        }else {
            brandImage.setImageDrawable(null);
        }

        // The promotion label needs baseInfo as well as price, even though its text comes only
        // from price. Otherwise the whole layout is hidden.
        if(item.baseInfo != null && item.price != null && ImageUrlHelper.isNotBlank(item.price.promotion)){
            promotionText.setText(item.price.promotion);
            promotionLayout.setVisibility(View.VISIBLE);
        }else {
            promotionLayout.setVisibility(View.GONE);
        }

        bindRemind(item);

    }

    private void bindRemind(JuItemSummary item){
        if(item != null){
            // Only activityStatus "0" counts as not online. A missing baseInfo, or any other
            // status such as "1" or null, is treated as online.
            boolean isOnline = (item.baseInfo == null || !"0".equals(item.baseInfo.activityStatus));
            // A missing timeRemind leaves the text view's previous content in place.
            if( item.remind != null && item.remind.timeRemind != null)
                remindText.setText(item.remind.timeRemind);
            if(isOnline){
                remindText.setTextColor(context.getResources().getColor(R.color.jhs_c_main));
                // soldCount must be a decimal integer string, because parseInt throws
                // NumberFormatException otherwise. A positive count, for example "120", gets the
                // resource suffix and the main color; zero or empty shows fixed fallback text.
                if(item.remind != null && !TextUtils.isEmpty(item.remind.soldCount) && Integer.parseInt(item.remind.soldCount) > 0){
                    String desc =  item.remind.soldCount + context.getResources().getString(R.string.jhs_home_item_sold_desc);
                    setColoredDesc(soldCountText,desc, context.getResources().getColor(R.color.jhs_c_main));
                }else{
                    soldCountText.setText("赶紧下单");
                }
            }
            else{
                // Not-yet-online cards use a fixed green for both the remind text and the count. A
                // positive remindNum gets a fixed suffix; otherwise fixed fallback text is shown.
                remindText.setTextColor(Color.parseColor("#26a96d"));
                if(item.remind != null && !TextUtils.isEmpty(item.remind.remindNum) && Integer.parseInt(item.remind.remindNum) > 0){
                    String desc =  item.remind.remindNum + "人想买";
                    setColoredDesc(soldCountText,desc, Color.parseColor("#26a96d"));
                }else{
                    soldCountText.setText("即将开抢");
                }
            }
            // For any non-null item the count line ends up visible, whichever branch set its text.
            soldCountText.setVisibility(View.VISIBLE);
        }
    }

    public void setColoredDesc(TextView tv, String desc, int color){
        // The span covers indexes 0 to length-3, so the last three characters keep the default
        // color. For example, a 6-character text colors indexes 0–2 only. Null views and texts
        // under 3 characters are skipped.
        if(tv == null || ImageUrlHelper.isBlank(desc) || desc.length() < 3)return;
        SpannableStringBuilder style=new SpannableStringBuilder(desc);
        style.setSpan(new ForegroundColorSpan(color),0,desc.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Any exception from setText is swallowed, which leaves the view's earlier text.
        try {
            tv.setText(style);
        }catch (Exception e){

        }
    }



    @Override
    public void onClick(View v) {
        // Only taps on the root card are handled. Tracking comes first, because its spm goes into
        // the navigated URL.
        if(v == ratioLayout){
            TrackBuilder builder = buildTrackParams(data, itemView);

            // Navigation needs baseInfo with a non-blank activityUrl, and it uses the tapped
            // view's context.
            if(data != null && data.baseInfo != null && ImageUrlHelper.isNotBlank(data.baseInfo.activityUrl)){
                JuNavigator.create(v.getContext()).navigate(
                        SpmUtil.appendSpm(data.baseInfo.activityUrl, builder.getSpm()));
            }
        }
    }


    private TrackBuilder buildTrackParams(JuItemSummary item, View itemView) {

        Integer pagerPos = extras != null ? extras.getInt("pagerPos") : 0;
        String categoryName = extras != null ? extras.getString("categoryName") : "";
        // Without extras, the pager position falls back to 0 and the category to "". The position
        // comes from itemInfo.
        int itemPos = itemInfo.position;

        // Unlike the other cards, this adds the item id, ju id and brand id. The brand id is null
        // when baseInfo is missing.
        TrackBuilder builder = TrackBuilder.make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.name, categoryName)
                .add(ParamType.PARAM_ITEM_ID.name, item.itemId)
                .add(ParamType.PARAM_JU_ID.name, item.juId)
                .add(ParamType.PARAM_ITEM_TYPE.name, item.mixType)
                .add(ParamType.PARAM_PAGER_POS.name, pagerPos)
                .add(ParamType.PARAM_POS.name, itemPos)
                .add(ParamType.PARAM_BRAND_ID.name, item.baseInfo != null ? item.baseInfo.activityId : null)
                .addAll(TrackHelper.trackExt(item.trackParams));
        TrackHelper.trackViewClick(itemView, builder, false);
        // The viewed brand is recorded only when an activity id exists, converted to a string.
        if (item.baseInfo != null && item.baseInfo.activityId != null) {
            TrackHelper.addViewedBrand("" + item.baseInfo.activityId);
        }
        LogUtil3.logDebug("track", "click : " + builder);
        return builder;
    }

    @Override
    public void release() {
        super.release();
        // Clearing the URL after the base release drops the card's image request or bitmap
        // reference.
        if(brandImage!=null)brandImage.setImageUrl(null);
    }
}
