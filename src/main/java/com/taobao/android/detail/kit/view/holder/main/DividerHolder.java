/*
 * Renders a divider row that the view model turns into a top line, a blank spacer or a text label.
 * createView inflates the layout and caches its four child views. fillData then shows or hides
 * them by type and styles them with keys built from the component's style name. Visibility is only
 * ever set, never reset, so a view that a type leaves alone keeps its state from an earlier bind.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.render.DetailRenderer;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.sdk.utils.JsonUtils;
import com.taobao.android.detail.sdk.vmodel.main.DividerViewModel;
import com.tmall.stylekit.style.StyleRenderer;

public class DividerHolder extends BaseViewHolder2<DividerViewModel> {
    /**
     * 顶部画线
     */
    private View topLine;
    private View bottomLine;
    private View blankView;
    private TextView textView;

    public DividerHolder(Context context) {
        super(context);
    }

    private void applyType(DividerViewModel desc) {
        // lineType 4 hides both lines first. Types 2 and 3 never touch the lines, so the lines
        // stay hidden, while type 1 shows the top line again. Any other type changes nothing after
        // this step, but styling still runs.
        if (desc.lineType == 4) {
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }
        if (desc.type == 1) {
            topLine.setVisibility(View.VISIBLE);
            blankView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        } else if (desc.type == 2) {
            blankView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else if (desc.type == 3) {
            textView.setVisibility(View.VISIBLE);
            blankView.setVisibility(View.GONE);
            // A null title is shown as an empty label.
            String title = (desc.title == null) ? "" : desc.title;

            textView.setText(title);
        }

        renderStyle(desc);
    }

    private void renderStyle(DividerViewModel desc) {
        // Each child view's key is the style name plus a fixed suffix in the model's theme group;
        // for example, style promo gives promoDiv, promoline, promoDivLine and promoDivText. A
        // null style counts as empty.
        String style = JsonUtils.nullToEmpty(desc.component.style);

        String themeGroup = DetailRenderer.getThemeGroup(desc.themeGroup);
        StyleRenderer.getInstance().renderSingleView(blankView, style + "Div", themeGroup);
        StyleRenderer.getInstance().renderSingleView(topLine, style + "line", themeGroup);
        StyleRenderer.getInstance().renderSingleView(bottomLine, style + "DivLine", themeGroup);
        StyleRenderer.getInstance().renderSingleView(textView, style + "DivText", themeGroup);
    }

    @Override
    protected View createView(Context context) {
        // Must run before fillData, because applyType and renderStyle use these cached child
        // views.
        LinearLayout dividerView = (LinearLayout)View.inflate(mContext, R.layout.detail_main_divider, null);
        dividerView.setBackgroundColor(mContext.getResources().getColor(R.color.detail_e));
        topLine = dividerView.findViewById(R.id.detail_main_divider_line_top);
        bottomLine = dividerView.findViewById(R.id.detail_main_divider_line_bottom);
        blankView = dividerView.findViewById(R.id.detail_main_divider_blank);
        textView = (TextView)dividerView.findViewById(R.id.detail_main_divider_text);
        return dividerView;
    }

    @Override
    protected void fillData(DividerViewModel object) {
        applyType(object);
    }
}
