// Stand-in for the order SDK's frame holder index (not in the tree): the order screens' frame views (loading mask,
// network error) by kind; a screen may replace a kind's factory.
package com.taobao.order.common.helper;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.ju.android.order.R;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.FrameHolder;
import com.taobao.order.common.IFrameHolderFactory;
import com.taobao.order.common.IFrameHolderIndex;

import java.util.HashMap;
import java.util.Map;

public enum FrameHolderIndexImp implements IFrameHolderIndex {
    INSTANCE;

    private final Map<String, IFrameHolderFactory> factories = new HashMap<>();

    FrameHolderIndexImp() {
        addDefaults();
    }

    private void addDefaults() {
        factories.put(FrameViewType.LOADING_VIEW.desc, new IFrameHolderFactory<FrameHolder>() {
            @Override
            public FrameHolder create(AbsActivity activity) {
                return new FrameHolder(activity) {
                    @Override
                    protected View createView() {
                        FrameLayout mask = new FrameLayout(activity);
                        ProgressBar progress = new ProgressBar(activity);
                        mask.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                        return mask;
                    }
                };
            }
        });
        factories.put(FrameViewType.ERROR_VIEW.desc, new IFrameHolderFactory<FrameHolder>() {
            @Override
            public FrameHolder create(AbsActivity activity) {
                return new FrameHolder(activity) {
                    @Override
                    protected View createView() {
                        LinearLayout error = new LinearLayout(activity);
                        error.setOrientation(LinearLayout.VERTICAL);
                        error.setGravity(Gravity.CENTER);
                        TextView tips = new TextView(activity);
                        tips.setId(R.id.tv_error_tips);
                        error.addView(tips);
                        Button retry = new Button(activity);
                        retry.setId(R.id.button_retry);
                        retry.setText(R.string.order_retry);
                        error.addView(retry);
                        return error;
                    }
                };
            }
        });
    }

    public synchronized void add(String type, IFrameHolderFactory factory) {
        factories.put(type, factory);
    }

    @Override
    public synchronized int size() {
        return factories.size();
    }

    @Override
    public synchronized FrameHolder create(String type, AbsActivity activity) {
        IFrameHolderFactory factory = factories.get(type);
        return factory == null ? null : factory.create(activity);
    }

    @Override
    public synchronized void clear() {
        factories.clear();
        addDefaults();
    }
}
