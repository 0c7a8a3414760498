/*
 * Toast-like panel that, for a JSON item string, shows a component built from the frame's template
 * for the item's "mixType" at most once per item id every 24 hours, then fades out after seven
 * seconds. The ToastUtils stamp is written before the template lookup, so an item with no usable
 * template still uses up its day. The close button and the click blocking are set up lazily on the
 * first show, and a close tap or the end of the fade hides the panel again.
 */
package com.taobao.ju.android.bulldozer.plugin;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.bulldozer.core.component.ComponentFactory;
import com.taobao.ju.android.bulldozer.core.component.ViewComponent;
import com.taobao.ju.android.bulldozer.model.Frame;
import com.taobao.ju.android.common.R;

public class GuaiDianToastView extends FrameLayout implements View.OnClickListener {

    public GuaiDianToastView(@NonNull Context context) {
        super(context);
    }

    public GuaiDianToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuaiDianToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GuaiDianToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set by init so the lookup and listener setup runs once per view.
     */
    private boolean inited = false;

    /**
     * Finds the close button by id, so it must already be a child when show is first called.
     */
    private void init() {
        inited = true;
        //点击不触发事件  防穿透
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        View view = findViewById(R.id.jhs_bulldozer_toast_close);
        if (view != null) {
            view.setOnClickListener(this);
            // Resizes the close button to 24 by 22 with a right margin of 20; the params are
            // changed in place and take effect at the next layout.
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            if (lp != null) {
                lp.rightMargin = (int) ColorParser.pixels(getContext(), "20");
                lp.width = (int) ColorParser.pixels(getContext(), "24");
                lp.height = (int) ColorParser.pixels(getContext(), "22");
            }
        }
    }

    public void show(String item,Frame frame) {
        if (!inited) {
            init();
        }
        // A panel already on screen is left alone, so a second show during the seven seconds is
        // dropped without stamping.
        if (getVisibility() == View.VISIBLE) {
            return;
        }

        JSONObject jsonObject = null;
        try {
            // Unparsable input leaves jsonObject null and nothing is shown.
            jsonObject = JSONObject.parseObject(item);
        } catch (Exception ignore) {
        }

        if (jsonObject != null) {
            String id = jsonObject.getString("id");
            // A null id still works: the key becomes "toast_null", shared by every item without an
            // id.
            boolean show = ToastUtils.shouldShow(getContext(), id);
            //确定是否24小时内没有显示过
            if (!show) {
                return;
            } else {
                ToastUtils.show(getContext(), id);
            }
            String mixType = jsonObject.getString("mixType");

            if (!TextUtils.isEmpty(mixType) && frame != null && frame.templates != null) {
                JSONObject template = null;
                try {
                    // A failing getJSONObject or a missing key just leaves template null.
                    template = frame.templates.getJSONObject(mixType);
                } catch (Exception ignore) {
                }

                if (template != null) {
                    ViewComponent<?> component = ComponentFactory.build(getContext(), template);
                    component.create();
                    component.bind(jsonObject);

                    FrameLayout container = (FrameLayout) findViewById(R.id.jhs_bulldozer_toast_container);
                    // Old content is removed so only the newest item's view is in the container.
                    container.removeAllViews();
                    container.addView(component.getView());

                    // Alpha is reset because an earlier show left it at 0 after fading.
                    setAlpha(1.0f);
                    setVisibility(View.VISIBLE);
                    // Waits 7000 ms, fades over 200 ms, then sets GONE so a later show passes the
                    // visibility check.
                    ViewCompat.animate(this).
                            alpha(0.f).
                            setStartDelay(7000).
                            setDuration(200).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            setVisibility(GONE);
                        }
                    });
                }
            }
        }


    }

    @Override
    public void onClick(View v) {
        // Only the close button is wired to this; the panel's own listener swallows other taps.
        setVisibility(View.GONE);
    }
}
