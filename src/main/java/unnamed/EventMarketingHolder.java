/*
 * Displays a marketing banner in a fixed-ratio layout. When tapped, it tracks the click and opens
 * the banner's link with the tracking spm appended. bindItem only sets or clears the image.
 * onClick reads the bound item, and the tracking step reads the holder's extras and itemInfo.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioLayout;

public class EventMarketingHolder extends AnimaViewHolder<JuItemSummary> implements View.OnClickListener{

    private final JuImageView bannerImage;
    private final RatioLayout ratioLayout;

    public EventMarketingHolder(Context context, View itemView) {
        super(context, itemView);
        ratioLayout = (RatioLayout) itemView;
        bannerImage = (JuImageView) itemView.findViewById(R.id.jhs_home_iv_event_marketing);
        //activity image ratio: width:height = 750:300
        ratioLayout.updateRatio(375, 150, 0);
        ratioLayout.setOnClickListener(this);
    }


    @Override
    public void bindItem(JuItemSummary item, int position) {
        if(item != null) {
            // Clearing the drawable on a blank URL keeps a recycled banner from showing the
            // previous image. A null item changes nothing.
            if(ImageUrlHelper.isNotBlank(item.picUrl)){
                bannerImage.setImageUrl(item.picUrl);
            }else{
                bannerImage.setImageDrawable(null);
            }
        }

    }

    private TrackBuilder buildTrackParams(JuItemSummary item, View itemView) {

        // Without extras, the pager position falls back to 0 and the category to "". The position
        // comes from itemInfo.
        Integer pagerPos = extras != null ? extras.getInt("pagerPos") : 0;
        String categoryName = extras != null ? extras.getString("categoryName") : "";
        int itemPos =  itemInfo.position;

        TrackBuilder builder = TrackBuilder.make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.name, categoryName)
                .add(ParamType.PARAM_ITEM_TYPE.name, item.mixType)
                .add(ParamType.PARAM_PAGER_POS.name, pagerPos)
                .add(ParamType.PARAM_POS.name, itemPos)
                .add(ParamType.PARAM_URL.name, item.href)
                .addAll(TrackHelper.trackExt(item.trackParams));
        // This sends the click event and returns the builder so the caller can read its spm.
        TrackHelper.trackViewClick(itemView,builder,false);
        LogUtil3.logDebug("track", "click : " + builder);
        return builder;
    }

    @Override
    public void onClick(View v) {
        // Tracking comes first because its spm is appended to the href before navigating. A card
        // bound with no item does nothing.
        if(data == null){
            return;
        }
        TrackBuilder builder = buildTrackParams(data, itemView);
        // Navigation only happens for a non-blank href.
        if(data != null && ImageUrlHelper.isNotBlank(data.href)){
            JuNavigator.create(context).navigate(
                    SpmUtil.appendSpm(data.href, builder.getSpm()));
        }
    }
}
