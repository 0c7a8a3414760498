/*
 * Shows a "more brands" row with a count. On tap it runs the item's more-click callback and then
 * logs the click. Page position, category and page type for the event come from the holder's
 * extras, with the same defaults as the brand card.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.recycler.model.BrandMoreItem;

public class BrandMoreViewHolder extends AnimaViewHolder<BrandMoreItem> implements View.OnClickListener{

    private TextView moreText;

    public BrandMoreViewHolder(Context context, View view) {
        super(context, view);
        moreText = (TextView) view.findViewById(R2.id.jhs_item_view);
        view.setOnClickListener(this);
    }

    @Override
    public void bindItem(BrandMoreItem data, int position) {
        // Only a positive moreCount shows the row, e.g. 12 renders "••• 更多品牌 (12)"; zero or less
        // hides it.
        if(data.moreCount > 0){
            moreText.setText(String.format("••• 更多品牌 (%s)", data.moreCount));
            moreText.setVisibility(View.VISIBLE);
        }else{
            moreText.setVisibility(View.GONE);
        }
    }

    private void trackClick(View view, BrandMoreItem moreItem) {
        Integer pagerPos = extras != null ? extras.getInt("pagerPos") : 0;
        String categoryName = extras != null ? extras.getString("categoryName") : "";
        String pagetype = extras != null ? extras.getString("pagetype", "jrt") : "";
        UTCtrlParam ctrlParam =  UTCtrlParam.JRT_LIST_BRAND_MORE;

        // pageType为jt时使用jt对应的埋点
        if ("jt".equals(pagetype)) {
            ctrlParam = UTCtrlParam.JT_LIST_BRAND_MORE;
        }
        // Only page type "jt" selects the jt event. The brand model is optional here, and without
        // it null track params are passed on.
        TrackBuilder builder = TrackBuilder.create(ctrlParam)
                .put(ParamType.PARAM_TITLE.name, categoryName)
                .put(ParamType.PARAM_PAGER_POS.name, pagerPos)
                .withTrackParams(TrackHelper.trackDetailClick(moreItem.brandModel != null ? moreItem.brandModel.trackParams : null));
        TrackHelper.trackViewClick(view,builder,true);
        LogUtil3.logDebug("track","click : " + builder);
    }

    @Override
    public void onClick(View view) {
        // Without a bound item or a callback the click is neither handled nor tracked; the
        // callback runs before tracking.
        if (data == null || data.mOnMoreClick == null) {
            return;
        }
        data.mOnMoreClick.onMoreClick();
        trackClick(view, data);
    }
}
