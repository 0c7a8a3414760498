/*
 * Renders review keywords as clickable chips that open the comment page filtered to that keyword.
 * bindData stores the keywords and hands them to setDataObject, which builds one TextView per
 * usable keyword inside an AutoWrapLineLayout and gives each the id 16666 plus its list index.
 * onClick turns that id back into an index into the same keywords list, so the list must stay as
 * it was when the chips were built. When no chip ends up in the layout, hideContentView empties
 * the base holder's contentView.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.model.layout.LayoutConstants;
import com.taobao.android.detail.kit.track.TrackUtils;
import com.taobao.android.detail.kit.utils.NumberFormatUtils;
import com.taobao.android.detail.kit.utils.NumberUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.protocol.common.DetailConstants;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.vmodel.main.RateKeywordsViewModel;
import com.taobao.android.trade.event.EventBus;

import java.util.ArrayList;

public class RateTagsViewHolder extends BaseViewHolder2<RateKeywordsViewModel> implements View.OnClickListener {

    public static final int TAG_PADDING = DetailConstants.SIZE_12;
    /**
     * Per-instance text colour cache, despite the constant-style name: zero means unresolved, and
     * the first chip built resolves it from resources or falls back to a fixed colour.
     */
    public int TAG_NORMAL_FG = 0;
    private LinearLayout rootView;
    private ArrayList<RateNode.RateKeyword> keywords;
    private AutoWrapLineLayout tagLayout = null;

    public RateTagsViewHolder(Context context) {
        super(context);
    }

    private void initTagLayout() {
        tagLayout = (AutoWrapLineLayout) rootView.findViewById(ResourceIds.id.detail_main_comment_tag);
    }

    @Override
    protected View createView(Context context) {
        rootView = (LinearLayout) View.inflate(context, ResourceIds.layout.detail_main_rate_tags, null);
        initTagLayout();
        return rootView;
    }

    @Override
    protected void bindData(RateKeywordsViewModel viewModel) {
        // keywords is the list that onClick indexes into, so it is kept alongside the chips built
        // from it.
        this.keywords = viewModel.keywords;
        this.setDataObject(this.keywords);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tag views carry ids from 16666 on, so the id maps back to its keyword
        if (16666 <= id && id < 16666 + (keywords == null ? 0 : keywords.size())) {
            // Example: a click on the view with id 16668 posts an event for keywords.get(2).
            TrackUtils.trackClickCommentsTagsView(context);
            EventBus.post(context, new OpenCommentViewEvent(keywords.get(id - 16666)));
        }
    }

    public void setDataObject(ArrayList<RateNode.RateKeyword> tags) {
        // Chips are built only while the layout is still empty, so a later bind keeps the first
        // set of chips instead of adding duplicates.
        if (null != tags && !tags.isEmpty() && tagLayout.getChildCount() == 0) {

            int fontSize = DetailConstants.SIZE_10;
            AbsoluteSizeSpan spanStyle = new AbsoluteSizeSpan(fontSize);

            // getWidth returns 0 before the layout has been measured, which is why the
            // screen-based estimate below is used.
            int maxWidth = tagLayout.getWidth();

            if (maxWidth <= 0) {
                maxWidth = DetailConstants.screen_width - LayoutConstants.DETAIL_HMARGIN * 2;
            }

            // The layout's horizontal padding is subtracted so that a chip's maximum width fits
            // inside it.
            maxWidth -= (tagLayout.getPaddingLeft() + tagLayout.getPaddingRight());

            // Width -2 is WRAP_CONTENT; the height is 30 dp converted to pixels with the screen
            // density.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, (int) (30 * DetailConstants.screen_density));

            for(int i = 0;i < tags.size();i++){
                String tag = tags.get(i).word;
                // Entries with an empty word or a count of zero or less are skipped, but the loop
                // index still advances, so ids stay aligned with list positions and onClick maps
                // them back correctly.
                int count = NumberFormatUtils.parseInt(tags.get(i).count);

                if(TextUtils.isEmpty(tag) || count <= 0){
                    continue;
                }

                String content = tag + "(" + NumberUtils.formatQuantity2(count) + ")";

                SpannableString styledText = new SpannableString(content);
                // The span starts at tag.length(), so only the "(count)" suffix is drawn at the
                // SIZE_10 pixel size; for a four-character word it covers index 4 to the end.
                styledText.setSpan(spanStyle, tag.length(),
                        styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextView tView = new TextView(context);
                if (0 == TAG_NORMAL_FG) {
                    try {
                        TAG_NORMAL_FG = DetailConstants.getApplication().getResources().getColor(ResourceIds.color.detail_tabwidget);
                    } catch (Throwable e) {
                        TAG_NORMAL_FG = 0xFF5F646E;
                    }
                }

                tView.setId(16666 + i);
                tView.setPadding(TAG_PADDING, 0, TAG_PADDING, 0);
                tView.setMaxWidth(maxWidth);
                tView.setSingleLine(true);
                // A single line with the middle elided keeps long chips within maxWidth.
                tView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                tView.setIncludeFontPadding(false);
                tView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tView.setTextColor(TAG_NORMAL_FG);
                tView.setText(styledText);
                tView.setGravity(Gravity.CENTER_VERTICAL);

                // The keyword type picks the background: positive and negative keywords get their
                // own drawables, and any other type gets the neutral rounded one.
                int bgResId = ResourceIds.drawable.detail_main_view_withcorners_bg;
                if (tags.get(i).type == RateNode.RateKeyword.RateKeywordType.POSITIVE) {
                    bgResId = ResourceIds.drawable.detail_rate_tag_positive_bg;
                } else if (tags.get(i).type == RateNode.RateKeyword.RateKeywordType.NEGATIVE) {
                    bgResId = ResourceIds.drawable.detail_rate_tag_negative_bg;
                }

                tView.setBackgroundResource(bgResId);
                tView.setOnClickListener(this);

                tagLayout.addView(tView, layoutParams);
            }
        }

        // Also reached when tags is null or empty, or when every entry was skipped.
        if (tagLayout.getChildCount() == 0) {
            hideContentView();
        }
    }

    public void hideContentView() {
        if (null != contentView) {
            if (contentView instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) contentView;
                vg.removeAllViews();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (null != keywords) {
            // With keywords null, onClick's range check treats the list as empty, so leftover
            // chips stop posting events.
            keywords.clear();
            keywords = null;
        }
    }


}
