/*
 * Renders the rating keyword tags of the detail page as clickable chips in a wrapping layout.
 * createView inflates the root and finds the AutoWrapLineLayout; bindData stores the keyword list
 * and builds one TextView for each keyword that has a word and a count above zero. Each tag's view
 * id encodes its list index, and onClick decodes it to post an OpenCommentViewEvent for that
 * keyword. When the tag layout ends up empty, the content view's children are removed; onDestroy
 * clears and drops the keyword list.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.ju.android.detail.R;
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

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.market.ClickTracker;
import com.taobao.android.detail.kit.model.constants.DetailViewConstants;
import com.taobao.android.detail.kit.utils.NumberFormatUtils;
import com.taobao.android.detail.kit.utils.SafeParseUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.vmodel.main.RateKeywordsViewModel;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;

/**
 * 评价标签item
 */
public class RateTagsHolder extends BaseViewHolder2<RateKeywordsViewModel> implements View.OnClickListener {

    public static final int TAG_PADDING = CommonUtils.SIZE_12;
    /**
     * Tag text color, resolved when the first tag is built and then cached per holder; 0 means not
     * yet resolved.
     */
    public int TAG_NORMAL_FG = 0;
    /**
     * The same list that is passed to setDataObject; onClick indexes into it by view id.
     */
    private ArrayList<RateNode.RateKeyword> keywords; // 评论标签数据

    private LinearLayout rootView; // 最外层父容器
    private AutoWrapLineLayout tagLayout = null; // 评价标签布局容器

    public RateTagsHolder(Context context) {
        super(context);
    }

    private void bindTagLayout() {
        tagLayout = (AutoWrapLineLayout) rootView.findViewById(R.id.detail_main_comment_tag);
    }

    @Override
    protected View createView(Context context) {
        rootView = (LinearLayout) View.inflate(context, R.layout.detail_main_rate_tags, null);
        bindTagLayout();
        return rootView;
    }

    @Override
    protected void bindData(RateKeywordsViewModel viewModel) {
        keywords = viewModel.keywords;
        // keywords must be assigned before tags are built, since onClick looks tags up in this
        // same list.
        setDataObject(keywords);
    }

    @Override
    public void onClick(View v) {
        // Tag ids were set to 16666 plus the keyword's index in setDataObject.
        int index = v.getId();

        // 标签view的id从16666开始，依次对应keywords中的下标
        if (16666 <= index && index < (16666 + ((keywords == null) ? 0 : keywords.size()))) {
            // Ids outside the range are ignored; e.g. with 3 keywords only ids 16666 to 16668
            // react, and id 16667 posts keywords.get(1). Skipped keywords leave gaps, so an id
            // still maps back to its list position.
            ClickTracker.trackClickCommentsTagsView(mContext);
            EventCenter.post(mContext, new OpenCommentViewEvent(keywords.get(index - 16666)));
        }
    }

    public void setDataObject(ArrayList<RateNode.RateKeyword> data) {
        // Tags are built only once: if the layout already has children, a later call adds nothing,
        // and new data does not replace the old tags.
        if (data != null && !data.isEmpty() && tagLayout.getChildCount() == 0) {
            // 创建标签大小小文字
            AbsoluteSizeSpan mAbsoluteSizeSpan = new AbsoluteSizeSpan(CommonUtils.SIZE_10);

            // Before layout getWidth returns 0, so the width falls back to screen width minus both
            // page margins; the tag max width is that value minus the layout's horizontal padding.
            int taglayoutWidth = tagLayout.getWidth();
            int margin = (taglayoutWidth <= 0) ? (CommonUtils.screen_width - DetailViewConstants.DETAIL_HMARGIN * 2) : taglayoutWidth;
            int textViewWidth = margin - tagLayout.getPaddingLeft() - tagLayout.getPaddingRight();

            // Every tag shares these params: content width and a fixed 30dp height.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (30 * CommonUtils.screen_density));

            for (int i = 0; i < data.size(); i++) {
                String key = data.get(i).word;
                int value = NumberFormatUtils.parseInt(data.get(i).count);

                // A tag shows the word plus its formatted count in parentheses; the span starts at
                // the opening parenthesis, so the count part is drawn smaller than the word.
                if (!TextUtils.isEmpty(key) && value > 0) {
                    // 创建标签字符串
                    SpannableString mSpannableString = new SpannableString(key + "(" + SafeParseUtils.formatQuantity2(value) + ")");
                    // 设置标签小文字
                    mSpannableString.setSpan(mAbsoluteSizeSpan, key.length(), mSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 容器对象
                    TextView tagView = new TextView(mContext);
                    // If the color resource lookup throws, a hard-coded ARGB value is used
                    // instead.
                    if (TAG_NORMAL_FG == 0) {
                        try {
                            TAG_NORMAL_FG = CommonUtils.getApplication().getResources().getColor(R.color.detail_tabwidget);

                        } catch (Throwable t) {
                            TAG_NORMAL_FG = 0xFF5F646E;
                        }
                    }

                    // The id encodes the index in data, not the position among added tags, which
                    // keeps onClick's lookup correct.
                    tagView.setId(i + 16666);
                    tagView.setPadding(TAG_PADDING, 0, TAG_PADDING, 0);
                    tagView.setMaxWidth(textViewWidth); // 单个标签占用一行
                    tagView.setSingleLine(true);
                    // With a single line and middle ellipsis, an overlong tag is cut in the middle
                    // instead of wrapping.
                    tagView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    tagView.setIncludeFontPadding(false);
                    tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
                    tagView.setTextColor(TAG_NORMAL_FG);
                    tagView.setText(mSpannableString);
                    tagView.setGravity(Gravity.CENTER_VERTICAL);
                    // Neutral background unless the keyword type is POSITIVE or NEGATIVE.
                    int background = R.drawable.detail_main_view_withcorners_bg;
                    //根据正负关键字来设置背景
                    if (data.get(i).type == RateNode.RateKeyword.RateKeywordType.POSITIVE) {
                        background = R.drawable.detail_rate_tag_positive_bg;
                    } else if (data.get(i).type == RateNode.RateKeyword.RateKeywordType.NEGATIVE) {
                        background = R.drawable.detail_rate_tag_negative_bg;
                    }
                    tagView.setBackgroundResource(background);

                    // The holder itself handles clicks for all tags.
                    tagView.setOnClickListener(this);
                    // 把容器对象添加到标签容器中
                    tagLayout.addView(tagView, params);
                }
            }
        }

        // This also runs when data is null or empty, so a section with no tags has its content
        // emptied.
        if (tagLayout.getChildCount() == 0) {
            hideContentView();
        }
    }

    public void hideContentView() {
        // contentView comes from the base holder; only a ViewGroup content view has its children
        // removed, and other views are left as they are.
        if (contentView != null && contentView instanceof ViewGroup) {
            ((ViewGroup) contentView).removeAllViews();
        }
    }

    @Override
    public void onDestroy() {
        // This clears the view model's own list, because keywords holds that same reference.
        if (keywords != null) {
            keywords.clear();
            keywords = null;
        }
    }
}
