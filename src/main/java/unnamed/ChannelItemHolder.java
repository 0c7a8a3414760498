/*
 * Shows one channel card as a square image; on tap it records a click event and opens the card's
 * link. The constructor fixes the card's ratio and registers the root view as the click target.
 * bindItem only sets or clears the image. onClick builds the tracking builder first, because that
 * builder's spm is appended to the href before navigation.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.ImageViewTopCrop;
import com.taobao.ju.android.common.widget.RatioLayout;

public class ChannelItemHolder extends AnimaViewHolder<JuItemSummary> implements View.OnClickListener {


    private ImageViewTopCrop channelImage;
    private final RatioLayout ratioLayout;

    private final int screenWidth;
    public ChannelItemHolder(Context context, View itemView) {
        super(context, itemView);
        ratioLayout = (RatioLayout) itemView;
        // Arguments 1 and 1 keep the card square; the third value is 92dp converted to pixels.
        ratioLayout.updateRatio(1, 1, DisplayUtils.dip2px(context, 92.0F));
        channelImage = (ImageViewTopCrop) itemView.findViewById(R.id.jhs_home_iv_activity_channel);
        screenWidth = DisplayUtils.getScreenWidth(context);
        ratioLayout.setOnClickListener(this);
    }

    @Override
    public void bindItem(JuItemSummary item, int pos) {

        if(item != null){
            // A blank URL clears the drawable so a recycled view does not keep the previous item's
            // image. A null item leaves the view untouched.
            if(ImageUrlHelper.isNotBlank(item.picUrl)){
                channelImage.setImageUrl(item.picUrl);
            }else{
                channelImage.setImageDrawable(null);
            }

        }
    }

    private TrackBuilder buildTrackParams(JuItemSummary item) {

        // Without extras, the pager position falls back to 0 and the category to "". The position
        // comes from itemInfo, not from the bind argument.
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
        // The click event is sent here, so each call records a click as a side effect.
        TrackHelper.trackViewClick(itemView,builder,false);
        LogUtil3.logDebug("track", "click : " + builder);
        return builder;
    }

    @Override
    public void onClick(View v) {
        // A card bound with no item ignores taps.
        if(data == null){
            return;
        }
        TrackBuilder builder = buildTrackParams(data);
        // Navigation needs a non-blank href. Tracking has already run by this point either way.
        if(data != null && ImageUrlHelper.isNotBlank(data.href)){
            JuNavigator.create(context).navigate(
                    SpmUtil.appendSpm(data.href, builder.getSpm()));
        }
    }

}
