/*
 * Shows a configurable set of impression tags in a flow layout, lets the user select some of them,
 * and on publish merges the selection into the context data as "selectedLabels". The constructor
 * inflates the view and wires the adapter and listeners. setContext then parses the fields JSON,
 * applies style and selection limits, and either hides the view when there are no labels or hands
 * the tags to the adapter. isValid and publish act only while the view is visible and read the
 * selection from the adapter each time. A hidden component therefore passes validation and
 * publishes nothing, but still reports success.
 */
package com.taobao.ugc.rate.component;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.fields.ImpressionFields;
import com.taobao.ugc.rate.fields.ImpressionTag;
import com.taobao.ugc.rate.fields.style.ImpressionStyle;
import com.taobao.ugc.rate.util.ToastUtils;
import com.taobao.ugc.rate.widget.FlowLayout;
import com.taobao.ugc.rate.widget.ImpressionView;
import com.taobao.ugc.rate.widget.TagAdapter;
import com.taobao.ugc.rate.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ImpressionComponent2 extends BaseComponent {
    private List<ImpressionTag> tags;
    /**
     * Reassigned from the adapter on every publish and isValid call, so it holds the latest
     * selection only after one of them runs.
     */
    private List<ImpressionTag> selectedTags;

    private TagFlowLayout tagLayout;
    private TagAdapter adapter;

    private View view;
    private LinearLayout layout;
    /**
     * Overwritten by style.maxLines in applyStyle; a value of 0 turns the line cap off in
     * refreshTags.
     */
    private int maxLines = 3;//默认上限为3行
    private int maxChoose = 3;//默认不可选上限
    private int minChoose = 0;//默认不可选下限
    private AndroidContext androidContext;
    private ImpressionFields fields;
    private ImpressionStyle style;

    public ImpressionComponent2(AndroidContext context) {
        super(context);
        this.androidContext = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.rate_ugc_impression_component, null);
        layout = view.findViewById(R.id.rate_ugc_impression_component_layout);
        tagLayout = view.findViewById(R.id.rate_ugc_flowlayout);

        selectedTags = new ArrayList<>();
        adapter = new TagAdapter() {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                return createTagView(parent, position, (ImpressionTag) o);
            }

            public View createTagView(FlowLayout parent, int position, final ImpressionTag tag) {
                // Reads the style field when each tag view is created, so tags loaded after
                // applyStyle pick up the configured style.
                ImpressionView tagView = new ImpressionView(androidContext.getContext());
                tagView.bindData(style, tag);
                return tagView;
            }
        };
        tagLayout.setAdapter(adapter);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent, int result) {
                // A positive result is formatted into the max-select tip, for example result 3
                // yields the tip with "3"; zero or a negative value shows nothing.
                if (result > 0) {
                    String tips = getContext().getResources().getString(R.string.rate_ugc_max_select_impression);
                    // An empty tip string skips the toast instead of showing a blank message.
                    if (!TextUtils.isEmpty(tips)) {
                        ToastUtils.showToast(getContext(), String.format(tips, String.valueOf(result)));
                    }
                }
                return true;
            }
        });
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet, int selectCount) {
                // Copies the layout's selected positions into the adapter, which is where publish
                // and isValid later read the selection from.
                adapter.setSelectedList(selectPosSet);
            }
        });

        // Starts with a default style so applyStyle and tag creation have one even when the fields
        // carry no nativeStyle.
        style = new ImpressionStyle();
    }

    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);

        // The fields are parsed from their string form; if parsing yields null, every limit and
        // style stays at its default and no tags load.
        fields = JSON.parseObject(context.getFields().toString(), ImpressionFields.class);
        if (fields != null) {
            maxChoose = fields.maxChoose;
            minChoose = fields.minChoose;
            // Style must be applied before refreshTags, because it sets maxLines, which
            // refreshTags hands to the layout.
            applyStyle(fields.nativeStyle);

            tags = fields.labels;
            // The view is hidden when labels are null or empty.
            if (tags != null && tags.size() == 0 || (tags == null)) {
                view.setVisibility(View.GONE);
            } else {
                refreshTags(tags);
            }
        }
    }

    private void refreshTags(List<ImpressionTag> tags) {
        // For example, style.maxLines 2 turns the cap on with two lines, while 0 turns it off.
        tagLayout.setOpenMaxLineFlag(maxLines != 0);
        tagLayout.setMaxLine(maxLines);
        tagLayout.setMaxSelectCount(maxChoose);
        if (tags != null) {
            adapter.setTagDatas(tags);
        }
    }

    private void applyStyle(ImpressionStyle pstyle) {
        // A null pstyle keeps the previous style, which is initially the default from initView.
        if (pstyle != null) {
            style = pstyle;
        }
        if (style != null) {
            maxLines = style.maxLines;
            int paddingTop = layout.getPaddingTop();
            int paddingBottom = layout.getPaddingBottom();
            // Style margins are applied as left and right padding of the inner layout, and its top
            // and bottom padding are kept.
            layout.setPadding(style.marginLeft, paddingTop, style.marginRight, paddingBottom);
        }
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void publish(OnPublishListener listener) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            JSONObject fields = new JSONObject();
            selectedTags = adapter.getSelectDataList();
            fields.put("selectedLabels", selectedTags);
            mComponentContext.mergeDataJSONObject(fields);
        }
        // Success is reported whether or not anything was merged.
        listener.onSuccess(null);
    }

    @Override
    public boolean isValid() {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            selectedTags = adapter.getSelectDataList();
            // For example, with minChoose 2 and one tag selected, the tip is shown with "2" and
            // false is returned.
            if (minChoose > selectedTags.size()) {
                String tips = getContext().getResources().getString(R.string.rate_ugc_min_select_impression);
                if (!TextUtils.isEmpty(tips)) {
                    ToastUtils.showToast(androidContext.getContext(), String.format(tips, String.valueOf(minChoose)));
                    return false;
                }
            }
        }
        return true;
    }
}
