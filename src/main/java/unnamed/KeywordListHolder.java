/*
 * Shows a card holding up to six keyword entries under a title. Each entry is an inner holder that
 * owns one child view, hides itself when it has no word, and on tap opens its URL and then tracks
 * the click using the outer holder's item and extras. keywordIds and keywordHolders share index
 * order, so keyword i in the item's list lands in view i. Keywords past the sixth are not shown,
 * and slots with no keyword go invisible.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.RatioLayout;

import java.util.List;

public class KeywordListHolder extends AnimaViewHolder<JuItemSummary>{

    /**
     * The order of these ids sets the display order. The constructor loop runs over this array and
     * stores into keywordHolders, so both must stay at the same length.
     */
    private final static int[] keywordIds = {
            R.id.jhs_home_keywords_1,
            R.id.jhs_home_keywords_2,
            R.id.jhs_home_keywords_3,
            R.id.jhs_home_keywords_4,
            R.id.jhs_home_keywords_5,
            R.id.jhs_home_keywords_6,
    };

    private KeywordHolder[] keywordHolders = new KeywordHolder[6];
    private final TextView titleText;

    public KeywordListHolder(Context context, View itemView) {
        super(context, itemView);
        RatioLayout ratioLayout = (RatioLayout) itemView;
        // Arguments 1 and 1 keep the card square; the third value is 92dp converted to pixels.
        ratioLayout.updateRatio(1, 1, DisplayUtils.dip2px(context, 92.0F));

        titleText = (TextView) itemView.findViewById(R.id.jhs_home_keywords_title);

        for (int i = 0; i < keywordIds.length; i++) {
            View keywordItemView = itemView.findViewById(keywordIds[i]);
            KeywordHolder holder = new KeywordHolder(keywordItemView);
            keywordHolders[i] = holder;
        }
    }

    @Override
    public void bindItem(JuItemSummary item, int position) {
        List<JuItemSummary.KeyWordBlock> blocks = item.keywordBlocks;

        // An empty shortName falls back to a fixed default title.
        if(!TextUtils.isEmpty(item.shortName)) {
            titleText.setText(item.shortName);
        }else{
            titleText.setText("精选热销好货");
        }

        // A null keyword list is treated as empty.
        int size = blocks == null? 0 : blocks.size();

        for (int i = 0; i < keywordHolders.length; i++) {
            KeywordHolder holder = keywordHolders[i];

            // With 4 blocks, holders 0–3 are bound and holders 4 and 5 get null, which hides them.
            holder.bind(i < size? blocks.get(i) : null);
        }
    }

    /**
     * This adds the tapped keyword's url and word, and sends the click event against the entry
     * view passed in.
     */
    public TrackBuilder buildKeywordTrackParams(JuItemSummary item, View itemView, JuItemSummary.KeyWordBlock keyword) {

        Integer pagerPos = extras != null ? extras.getInt("pagerPos") : 0;
        String categoryName = extras != null ? extras.getString("categoryName") : "";
        int itemPos =  itemInfo.position;

        TrackBuilder builder = TrackBuilder.make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.name, categoryName)
                .add(ParamType.PARAM_ITEM_TYPE.name, item.mixType)
                .add(ParamType.PARAM_PAGER_POS.name, pagerPos)
                .add(ParamType.PARAM_POS.name, itemPos)
                .add(ParamType.PARAM_URL.name, keyword.url)
                .add(ParamType.PARAM_KEYWORD.name, keyword.word)
                .addAll(TrackHelper.trackExt(item.trackParams));
        LogUtil3.logDebug("track", "click : " + builder);
        TrackHelper.trackViewClick(itemView,builder,false);
        return builder;
    }

    /**
     * The inner class is non-static because it reads the outer holder's context, data, extras and
     * itemInfo.
     */
    class KeywordHolder implements View.OnClickListener {
        JuItemSummary.KeyWordBlock block;
        View itemView;
        TextView tagText,titleText;

        public KeywordHolder(View view){
            this.itemView = view;
            tagText = (TextView) itemView.findViewById(R.id.jhs_home_keyword_tag);
            titleText = (TextView) itemView.findViewById(R.id.jhs_home_keyword_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Navigation runs before tracking, and its URL carries no spm. Tracking happens only
            // when the outer holder has an item.
            if(block != null) {
                final String url = block.url;
                if(!TextUtils.isEmpty(url)) {
                    JuNavigator.create(context).navigate(url);
                    if (data != null) {
                        buildKeywordTrackParams(data, v, block);
                    }
                }

            }
        }

        public void bind(JuItemSummary.KeyWordBlock block) {
            this.block = block;

            // INVISIBLE rather than GONE keeps the entry's space, so the other entries do not
            // shift. The tag, by contrast, is removed when there is no icon.
            if(block == null || TextUtils.isEmpty(block.word)) {
                itemView.setVisibility(View.INVISIBLE);
            }else{
                itemView.setVisibility(View.VISIBLE);
                titleText.setText(block.word);
                if(!TextUtils.isEmpty(block.icon)) {
                    tagText.setText(block.icon);
                    tagText.setVisibility(View.VISIBLE);
                }else{
                    tagText.setVisibility(View.GONE);
                }
            }
        }
    }
}
