/*
 * Builds the first-level floating menu and hands its buttons to FloatMenu through setButtons. The
 * button order is the first MUVP component, then the first CFG component (each only if
 * BarrierWndManager returns a non-empty list for that category), then a UED button and a
 * performance button defined inline. The two inline buttons return the mUedClicked and
 * mPerfClicked fields each time getOnComponentClicked is called, so those fields can be filled by
 * setComponentClickListeners after construction.
 */
package com.taobao.barrier.fab;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.barrier.core.R;

import java.util.ArrayList;
import java.util.List;

public class LevelOneMenu extends FloatMenu{
    IBarrierUIComponent.OnComponentClicked mUedClicked;
    IBarrierUIComponent.OnComponentClicked mPerfClicked;
    public LevelOneMenu(Context context) {
        super(context);
        init(context);
    }

    public LevelOneMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LevelOneMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Runs from every constructor after the FloatMenu constructor, so the button list is set once
     * per instance; a missing or empty category list just shortens the menu from four buttons to
     * three or two.
     */
    private void init(final Context context){
        List<IBarrierUIComponent> items = new ArrayList<>();

        List<IBarrierUIComponent> muvpBeans =
                BarrierWndManager.getUIAwareBeanList(IBarrierUIComponent.Category.MUVP);
        if (muvpBeans != null && muvpBeans.size() > 0) {
            items.add(muvpBeans.get(0));
        }

        List<IBarrierUIComponent> configBeans =
                BarrierWndManager.getUIAwareBeanList(IBarrierUIComponent.Category.CFG);
        if (configBeans != null && configBeans.size() > 0) {
            items.add(configBeans.get(0));
        }

        // Built-in button with no category and no close callback; its title is resolved from the
        // context on each title() call.
        IBarrierUIComponent uedBean = new IBarrierUIComponent() {
            @Override
            public int iconRes() {
                return R.drawable.ic_ued;
            }

            @Override
            public String title() {
                return context.getString(R.string.title_ued);
            }

            @Override
            public Category category() {
                return null;
            }

            @Override
            public OnComponentClicked getOnComponentClicked() {
                // Reads the field at call time rather than capturing it, so a listener set after
                // init is still returned here.
                return mUedClicked;
            }

            @Override
            public OnComponentActionClosed getOnComponentClosed() {
                return null;
            }
        };

        items.add(uedBean);

        IBarrierUIComponent perfBean = new IBarrierUIComponent() {
            @Override
            public int iconRes() {
                return R.drawable.ic_perf;
            }

            @Override
            public String title() {
                return context.getString(R.string.title_perf);
            }

            @Override
            public Category category() {
                return null;
            }

            @Override
            public OnComponentClicked getOnComponentClicked() {
                return mPerfClicked;
            }

            @Override
            public OnComponentActionClosed getOnComponentClosed() {
                return null;
            }
        };

        items.add(perfBean);

        setButtons(items);

    }

    /**
     * Stores the click handlers read by the UED and performance buttons; either may be null, which
     * those buttons then return as their handler.
     */
    public void setComponentClickListeners(IBarrierUIComponent.OnComponentClicked uedClicked,
                                           IBarrierUIComponent.OnComponentClicked perfClicked){
        this.mUedClicked = uedClicked;
        this.mPerfClicked = perfClicked;
    }
}
