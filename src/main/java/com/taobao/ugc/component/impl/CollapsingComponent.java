/*
 * Builds child components from the context's children into one vertical list and hides the rows
 * beyond collapsingCount until the fold icon is tapped. setContext applies nativeStyle, which may
 * change collapsingCount through maxRowNum. It then creates and binds each child, shows the icon
 * only when there are more rows than the count, and calls updateExpandState(true), which hides the
 * extra rows. Tapping the icon flips the flag once, shows every row and hides the icon.
 * Validation, edit state, publishing, activity results, destruction and id lookup are all
 * delegated to the children.
 */
package com.taobao.ugc.component.impl;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.Component;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.android.ugc.factory.ComponentFactory;
import com.taobao.ugc.R;
import com.taobao.ugc.component.CountingPublishListener;
import com.taobao.ugc.component.input.fields.CollapsingFields;
import com.taobao.ugc.component.input.style.CollapsingStyle;
import com.taobao.ugc.utils.CollectionUtils;
import com.taobao.ugc.utils.ViewPropertyUtils;

import java.util.ArrayList;
import java.util.List;

public class CollapsingComponent extends BaseComponent {
    /**
     * children and childViews are filled together in the same order, so childViews.get(i) is the
     * view of children.get(i); updateExpandState relies on these positions.
     */
    private List<Component> children = new ArrayList<>();
    private List<View> childViews = new ArrayList<>();
    private View rootView;
    private LinearLayout containerLayout;
    private TextView foldIcon;
    /**
     * Default number of rows left visible while folded; a positive maxRowNum from the style
     * overrides it.
     */
    private int collapsingCount = 3;
    /**
     * Starts false, so the first updateExpandState(true) call from setContext always takes effect
     * and hides the extra rows.
     */
    private boolean expanded;

    public CollapsingComponent(AndroidContext androidContext) {
        super(androidContext);
        initView();
    }

    /**
     * Re-applies the current state, but updateExpandState returns early when the flag is
     * unchanged, so a new count changes row visibility only at the next state change.
     */
    public void setCollapsingCount(int collasingCount) {
        this.collapsingCount = collasingCount;
        updateExpandState(expanded);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_collapsing_component, null);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.ugc_collasping_container);
        foldIcon = (TextView) rootView.findViewById(R.id.ugc_collasping_icon);
        foldIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After setContext the flag is true, so this click sets it false and makes every
                // row visible; hiding the icon afterwards means the list cannot be folded again
                // from the UI.
                updateExpandState(!expanded);
                foldIcon.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!CollectionUtils.isEmpty(children)) {
            for (Component child : children) {
                child.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void setContext(IComponentContext componentContext) {
        super.setContext(componentContext);
        List<IComponentContext> childrenContext = componentContext.getChildrenContext();
        // Fields are parsed before the children are built, so a maxRowNum from the style is
        // already in place when the icon's visibility is decided below.
        CollapsingFields collapsingFields = JSON.parseObject(componentContext.getFields().toString(), CollapsingFields.class);
        applyStyle(collapsingFields.nativeStyle);
        if (!CollectionUtils.isEmpty(childrenContext)) {
            for (IComponentContext subComponentContext : childrenContext) {
                Component child = ComponentFactory.newInstance(subComponentContext.getType(), getAndroidContext());
                // ComponentFactory can return null for an unknown type; such entries are skipped
                // in both lists so the two stay aligned.
                if (child != null) {
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.MATCH_PARENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    // The view is attached before child.setContext because some children, such as
                    // DividerComponent, read their layout params while binding style, and those
                    // params are only set by this addView.
                    containerLayout.addView(child.getView(), layoutParams);
                    child.setContext(subComponentContext);
                    children.add(child);
                    childViews.add(child.getView());
                }
            }
        }
        // Example: with collapsingCount 3 and five children the icon is shown; with three children
        // it stays hidden and updateExpandState never touches its layout params.
        if (childViews.size() > collapsingCount) {
            foldIcon.setVisibility(View.VISIBLE);
        }
        updateExpandState(true);
    }

    private void applyStyle(CollapsingStyle style) {
        if (style != null) {
            ViewPropertyUtils.setBackgroundColor(rootView, style.backgroundColor);
            ViewPropertyUtils.setEnabled(rootView, style.enabled);
            if (style.maxRowNum > 0) {
                collapsingCount = style.maxRowNum;
            }
            // Only the top and bottom padding come from the style.
            ViewPropertyUtils.setPadding(rootView, ViewGroup.LayoutParams.MATCH_PARENT, style.paddingTop, ViewGroup.LayoutParams.MATCH_PARENT, style.paddingBottom);
        }
    }

    private void updateExpandState(boolean newExpanded) {
        // Calls with the current state do nothing.
        if (expanded != newExpanded) {
            expanded = newExpanded;
            // Only rows from index collapsingCount onward are toggled; with three rows and a count
            // of 3 the loop body never runs.
            for (int i = collapsingCount; i < childViews.size(); i++) {
                childViews.get(i).setVisibility(expanded ? View.GONE : View.VISIBLE);
            }
            if (foldIcon.getVisibility() == View.VISIBLE) {
                foldIcon.setText(getContext().getResources().getString(expanded ? R.string.ugc_uik_icon_unfold : R.string.ugc_uik_icon_fold));
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) foldIcon.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.MATCH_PARENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    );
                }
                // Vertically aligns the icon against the last visible row; for example, a 120 px
                // row and a 40 px icon give a bottom margin of (120 - 40) / 2 = 40. This branch
                // only runs while the icon is visible, which guarantees more rows than
                // collapsingCount for the index used in getLastVisibleChildHeight.
                layoutParams.bottomMargin = (getLastVisibleChildHeight() - getFoldIconHeight()) / 2;
                foldIcon.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Falls back from the laid-out height, to the layout-params height, to an unspecified measure,
     * because during setContext the views have not been laid out yet.
     */
    private int getLastVisibleChildHeight() {
        View view = expanded ? childViews.get(collapsingCount - 1) : childViews.get(childViews.size() - 1);
        int height = view.getHeight();
        if (height <= 0) {
            height = view.getLayoutParams().height;
        }
        if (height <= 0) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            height = view.getMeasuredHeight();
        }
        return height;
    }

    /**
     * Uses the same fallback chain as getLastVisibleChildHeight, applied to the fold icon.
     */
    private int getFoldIconHeight() {
        int height = foldIcon.getHeight();
        if (height <= 0) {
            height = foldIcon.getLayoutParams().height;
        }
        if (height <= 0) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            foldIcon.measure(widthSpec, heightSpec);
            height = foldIcon.getMeasuredHeight();
        }
        return height;
    }

    @Override
    public boolean isValid() {
        for (Component child : children) {
            if (!child.isValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public boolean isBeEdited() {
        for (Component child : children) {
            if (child.isBeEdited()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void publish(OnPublishListener onPublishListener) {
        if (children.isEmpty()) {
            onPublishListener.onSuccess(null);
        } else {
            // One listener, sized to the number of children, is shared by all of them; an empty
            // list reports success directly because no child would ever call back.
            OnPublishListener publishListener = new CountingPublishListener(onPublishListener, children.size());
            for (Component child : children) {
                child.publish(publishListener);
            }
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        for (Component child : children) {
            child.onDestory();
        }
        // Clearing both lists after destroying the children means later forwarded calls reach no
        // child.
        children.clear();
        childViews.clear();
    }

    @Override
    public Component findComponentByIdInternal(String idPath) {
        // The first child subtree that resolves the id wins, and this component's own lookup runs
        // only when no child matches.
        for (Component child : children) {
            Component component = child.findComponentByIdInternal(idPath);
            if (component != null) {
                return component;
            }
        }
        return super.findComponentByIdInternal(idPath);
    }
}
