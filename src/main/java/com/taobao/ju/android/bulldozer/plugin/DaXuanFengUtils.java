/*
 * Limits a page's "daxuanfeng" item to once per 24 hours per page URL and runs its on-screen
 * countdown. filterFrame and filterSectionItems drop such an item from loaded data when shouldShow
 * finds a stamp younger than a day. The first time the item is bound, onBind stamps the time
 * through show, counts down from 5 seconds and then shrinks the item's view. The stamp lives in
 * the "bulldozerView" preferences under a key built from the page URL's hash, so one bind decides
 * what later loads of the same URL keep.
 */
package com.taobao.ju.android.bulldozer.plugin;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.ContextInfoHelper;
import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.bulldozer.core.component.ViewComponent;
import com.taobao.ju.android.bulldozer.model.Frame;
import com.taobao.ju.android.bulldozer.model.Page;
import com.taobao.ju.android.bulldozer.model.Section;
import com.taobao.ju.android.bulldozer.model.SectionItems;
import com.taobao.ju.android.bulldozer.ui.viewholder.JSONViewHolder;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.sdk.util.PrefsUtil;

import java.util.Date;
import java.util.List;

public class DaXuanFengUtils {
    /**
     * Reads the last stamp for the current page URL (0 when none or when preferences are
     * unavailable) and allows showing when more than 86,400,000 ms separate it from now; e.g. a
     * stamp 20 hours old gives 72,000,000, so the result is false. Math.abs also allows showing
     * when the stamp lies more than a day in the future.
     */
    public static boolean shouldShow(Context context) {
        SharedPreferences sp = PrefsUtil.get(context, "bulldozerView");
        long last = 0;
        if (sp != null) {
            last = sp.getLong("daxuanfeng-" + ContextInfoHelper.getUrl(context).hashCode(), 0);
        }
        long now = new Date().getTime();
        //超过1天，展示
        return Math.abs(now - last) > 24 * 60 * 60 * 1000;
    }

    /**
     * Writes the current time under the same key shouldShow reads; apply() saves asynchronously,
     * and a null preferences object leaves nothing recorded.
     */
    public static void show(Context context) {
        SharedPreferences sp = PrefsUtil.get(context, "bulldozerView");
        if (sp != null) {
            String key = "daxuanfeng-" + ContextInfoHelper.getUrl(context).hashCode();
            sp.edit().putLong(key, new Date().getTime()).apply();
        }
    }

    /**
     * True only when the "daxuanfeng" key is present with a non-null value that getBoolean reads
     * as true.
     */
    public static boolean isDaXuanFengItem(JSONObject item) {
        return item != null && item.containsKey("daxuanfeng") && item.get("daxuanfeng") != null &&
                item.getBoolean("daxuanfeng");
    }

    //过滤掉不需要展示的item
    public static void filterFrame(Context context, Frame frame) {
        // Walks every section of every page, skipping a null frame, page, section, data or item
        // list; frame.pages and page.sections themselves must be non-null.
        if (frame != null) {
            for (Page page : frame.pages) {
                if (page != null) {
                    for (Section section : page.sections) {
                        if (section != null && section.data != null && section.data.items != null) {
                            List<JSONObject> items = section.data.items;
                            for (JSONObject item : items) {
                                if (isDaXuanFengItem(item)) {
                                    //过滤时间
                                    if (!shouldShow(context)) {//24小时内已经展示
                                        // Removes the first matching item and leaves the loop at
                                        // once, so the iterator is not advanced over the changed
                                        // list; any later daxuanfeng item in the same section
                                        // stays.
                                        items.remove(item);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void filterSectionItems(Context context, SectionItems sectionItems) {
        // Same rule as filterFrame for a flat item list; sectionItems itself must be non-null, and
        // at most one matching item is removed.
        if (sectionItems.items != null) {
            for (JSONObject item : sectionItems.items) {
                //过滤时间
                if (isDaXuanFengItem(item)) {
                    if (!shouldShow(context)) {//24小时内已经展示
                        sectionItems.items.remove(item);
                        break;
                    }
                }
            }
        }
    }

    public static void onBind(JSONViewHolder holder, View wrapper, JSONObject item) {
        // The item's content view is the wrapper's first child; nothing happens if the wrapper is
        // not a FrameLayout with children.
        if (wrapper instanceof FrameLayout && ((FrameLayout) wrapper).getChildCount() > 0) {
            View view = ((FrameLayout) wrapper).getChildAt(0);
            // Once the countdown has finished, "hide" is true and every later bind collapses the
            // view to 1 pixel high and invisible instead of counting again.
            if (item.containsKey("hide") && item.getBoolean("hide")) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = 1;
                view.setVisibility(View.INVISIBLE);
                view.setLayoutParams(lp);
            } else {
                // isTimeCheck marks a countdown already started for this item, so a rebind of a
                // recycled view neither starts a second timer nor restamps the time.
                if (item.containsKey("isTimeCheck") && item.getBoolean("isTimeCheck")) {
                    return;
                }
                item.put("isTimeCheck", true);
                final Context context = view.getContext();
                // Stamping here is what makes shouldShow false for the next 24 hours, so the next
                // filtering of this page removes the item.
                show(context);

                if (view instanceof FrameLayout) {
                    // The countdown label is created once per content view and found again by its
                    // id on later binds.
                    TextView countDown = (TextView) view.findViewById(R.id.jhs_bulldozer_countdown);
                    if (countDown == null) {
                        countDown = new TextView(context);
                        countDown.setId(R.id.jhs_bulldozer_countdown);
                        countDown.setTextColor(ColorParser.parseColor("#FFFFFF"));
                        countDown.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ColorParser.pixels(context, "22"));
                        ViewComponent.CornerBackground bg = new ViewComponent.CornerBackground();
                        bg.setCornerRadius((int) ColorParser.pixels(context, "24"));
                        bg.setColor(ColorParser.parseColor("rgba(0,0,0,0.3)"));
                        countDown.setBackgroundDrawable(bg);
                        countDown.setGravity(Gravity.CENTER);
                        // The label is 120 by 48 in the units ColorParser.pixels converts, pinned
                        // top-right with margins of 27 and 10.
                        FrameLayout.LayoutParams cflp = new FrameLayout.LayoutParams((int) ColorParser.pixels(context, "120"), (int) ColorParser.pixels(context, "48"));
                        cflp.rightMargin = (int) ColorParser.pixels(context, "27");
                        cflp.topMargin = (int) ColorParser.pixels(context, "10");
                        cflp.gravity = Gravity.RIGHT;
                        ((FrameLayout) view).addView(countDown, cflp);
                    }
                    final TextView finalCountDown = countDown;
                    final JSONObject finalItem = item;
                    final View finalView = view;

                    // Starting at 5, the label reads 5, 4, 3, 2, 1 a second apart, and at 0 the
                    // collapse begins, about five seconds after binding.
                    updateCountdown(finalCountDown, finalView, finalItem, 5);
                }
            }
        }
    }

    /**
     * Renders time in the highlight colour followed by the close text, then either reschedules
     * itself one second later with time - 1 or, at 0, animates anchor's height from its current
     * value down to 1 over one second. Going through postDelayed keeps every later step on the
     * anchor's UI thread.
     */
    private static void updateCountdown(final TextView view, final View anchor, final JSONObject object,
                                        final int time) {
        view.setText(Html.fromHtml("<span style=\"color:#FFED26\">" + time + "</span>秒关闭"));
        if (time == 0) {

            if (anchor.getLayoutParams() != null) {
                // The layout params are reapplied on each animation frame because setLayoutParams
                // is what requests the new layout.
                ValueAnimator animator = ValueAnimator.ofInt(anchor.getLayoutParams().height, 1);
                animator.setStartDelay(0L);
                animator.setDuration(1000L);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams layoutParams = anchor.getLayoutParams();
                        layoutParams.height = ((Integer) animation.getAnimatedValue()).intValue();
                        anchor.setLayoutParams(layoutParams);
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    // Whether the animation ends or is cancelled, the item is marked hidden and
                    // its flag cleared, so onBind's hide branch handles all later binds.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        object.put("isTimeCheck", false);
                        object.put("hide", true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        object.put("isTimeCheck", false);
                        object.put("hide", true);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                animator.start();
            }
        } else {
            // Negative times schedule nothing, so the chain of calls stops at 0.
            if (anchor != null && time > 0) {
                anchor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateCountdown(view, anchor, object, time - 1);
                    }
                }, 1000);
            }
        }
    }
}
