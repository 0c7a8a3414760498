/*
 * Shows a product's rating keywords as a wrapping row of clickable tags, each captioned with its
 * word and a smaller count and given a background by sentiment. getView inflates the layout and
 * finds the tag container, and fillData caches the view model's keyword list and hands it to
 * setDataObject. setDataObject builds tags only into an empty container, and clears the content
 * view when no tag ends up shown. Each tag's id encodes its list index, so onClick maps a click
 * back to its keyword and posts an event to open the comment view.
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

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.model.constant.DetailLayoutConstants;
import com.taobao.tao.sku.profile.PathTracker;
import com.taobao.android.detail.kit.utils.StringUtils;
import com.taobao.android.detail.kit.utils.TaoStringUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.vmodel.main.RateTagsViewModel;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;

/**
 * 评价-淘宝标签.<br/>
 *
 */
public class RateTagsViewHolder extends DetailViewHolder<RateTagsViewModel> implements View.OnClickListener {

    /**
     * 非热词标签的前景色.
     */
    public int TAG_NORMAL_FG = 0;
    public static final int TAG_PADDING = CommonUtils.SIZE_12;

    private LinearLayout mRateTagsView;

    /**
     * Holds the tag views; its child count decides whether setDataObject rebuilds the tags.
     */
    private AutoWrapLineLayout mTagContainer = null;

    //缓存一下keywords
    private ArrayList<RateNode.RateKeyword> tagList;

    public RateTagsViewHolder(Context context) {
        super(context);
    }

    private void initYellowDiamondCommentView()
    {
        mTagContainer = (AutoWrapLineLayout) mRateTagsView.findViewById(R.id.detail_main_comment_tag);
    }

    @Override
    protected View getView(Context context) {
        mRateTagsView = (LinearLayout) View.inflate(context, R.layout.detail_main_rate_tags, null);
        initYellowDiamondCommentView();
        return mRateTagsView;
    }

    @Override
    protected void fillData(RateTagsViewModel viewModel) {
        // Compared by reference: a different list object, even with equal contents, empties the
        // container so tags are rebuilt, while the same object keeps the existing tags.
        if (tagList != viewModel.keywords) {
            mTagContainer.removeAllViews();
        }
        tagList = viewModel.keywords;
        this.setDataObject(tagList);
    }

    @Override
    public void onClick(View v) 
    {
        int clickid = v.getId();
        // Only ids from 16666 up to 16666 plus the list size are accepted. With 3 keywords, ids
        // 16666 to 16668 pass, and a click on 16667 opens the keyword at index 1.
        int max = tagList == null ? 0 : tagList.size();
        // tag views carry ids starting at 16666, one per keyword index
        max += 16666;
        if(16666 <= clickid && clickid < max)
        {
            PathTracker.trackClickCommentsTagsView(mContext);
            EventCenter.post(mContext, new OpenCommentViewEvent(tagList.get(clickid - 16666)));
        }
    }

    public void setDataObject(ArrayList<RateNode.RateKeyword> tagList)
    {
        // Tags are built only while the container is empty; fillData empties it when the list
        // changes, so a rebind with the same list keeps its tags.
        if(tagList != null && !tagList.isEmpty() && mTagContainer.getChildCount() == 0)
        {
            AbsoluteSizeSpan tagCountSpan = new AbsoluteSizeSpan(CommonUtils.SIZE_10);
            // Before layout the width is 0, so screen width minus both horizontal margins is used
            // instead; the container's padding is then subtracted to give one tag's maximum width.
            int maxTagLength = mTagContainer.getWidth();
            maxTagLength = maxTagLength > 0 ? maxTagLength : CommonUtils.screen_width - DetailLayoutConstants.DETAIL_HMARGIN * 2;
            maxTagLength = maxTagLength - mTagContainer.getPaddingLeft() - mTagContainer.getPaddingRight();
            // Tag height is 30dp converted to pixels, so density 2 gives 60px.
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (CommonUtils.screen_density * 30));
            for(int i = 0; i < tagList.size(); i++)
            {
                String tagFilter = tagList.get(i).word;
                int tagCount = TaoStringUtils.parseInt(tagList.get(i).count);
                // Keywords with an empty word or a count that is not positive get no tag.
                if(! TextUtils.isEmpty(tagFilter) && tagCount > 0)
                {
                    SpannableString tagCaption = new SpannableString(tagFilter + "(" + StringUtils.formatQuantity2(tagCount) + ")");
                    // The span starts at the end of the word, so only the bracketed count is drawn
                    // at the smaller size. For "Good(12)" the span covers characters 4 to 8.
                    tagCaption.setSpan(tagCountSpan, tagFilter.length(), tagCaption.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView tag = new TextView(mContext);
                    // The color is resolved once, at the first tag built, and any failure falls
                    // back to a fixed color.
                    if (TAG_NORMAL_FG == 0) {
                        try {
                            TAG_NORMAL_FG = CommonUtils.getApplication()
                                    .getResources()
                                    .getColor(R.color.detail_tabwidget);
                        } catch (Throwable e) {
                            TAG_NORMAL_FG = 0xff5f646e;
                        }
                    }

                    // The id comes from the list index rather than a running count of built tags,
                    // so skipped keywords leave gaps and onClick can still index tagList directly.
                    tag.setId(i + 16666);
                    tag.setPadding(TAG_PADDING, 0, TAG_PADDING, 0);
                    tag.setMaxWidth(maxTagLength);
                    tag.setSingleLine(true);
                    tag.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    tag.setIncludeFontPadding(false);
                    tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    tag.setTextColor(TAG_NORMAL_FG);
                    tag.setText(tagCaption);
                    tag.setGravity(Gravity.CENTER_VERTICAL);

                    // Keywords that are neither positive nor negative keep this neutral
                    // background.
                    int tagBg = R.drawable.detail_main_view_withcorners_bg;
                    if(tagList.get(i).type == RateNode.RateKeyword.RateKeywordType.POSITIVE){
                        tagBg = R.drawable.detail_rate_tag_positive_bg;
                    } else if (tagList.get(i).type == RateNode.RateKeyword.RateKeywordType.NEGATIVE){
                        tagBg = R.drawable.detail_rate_tag_negative_bg;
                    }
                    tag.setBackgroundResource(tagBg);

                    tag.setOnClickListener(this);
                    mTagContainer.addView(tag, param);
                }
            }
        }
        // This also runs for a null or empty list, or when every keyword was skipped.
        if(mTagContainer.getChildCount() == 0)
        {
            hideContentView();
        }
    }

    public void hideContentView()
    {
        // Removes the children of mContentView when it is a ViewGroup; any other view is left as
        // is.
        if(null != mContentView && mContentView instanceof ViewGroup)
        {
            ((ViewGroup)mContentView).removeAllViews();
        }
    }

    @Override
    public void onDestroy() {
        // fillData stores the view model's list by reference, so clear() empties the same list
        // object the view model holds.
        if (tagList != null){
            tagList.clear();
            tagList = null;
        }
    }

}
