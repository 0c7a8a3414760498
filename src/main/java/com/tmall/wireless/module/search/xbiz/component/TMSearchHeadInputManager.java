/*
 * Drives the search bar header. With no query tags it shows a plain hint text view; otherwise it
 * hides that view and shows a horizontally scrolling row of tag chips built from inputTagDOList.
 * Callers change the list through the add, clear and update methods, and updateInputTagViews then
 * brings the chip views in line with the list, taking chips from a ViewRecycler pool. Clicks on
 * the hint, the blank part of the row, a chip's text or a chip's body are all reported to one
 * OnEventListener. replaceKeywordPair and the rebind path assume that list items and the
 * container's children line up by index.
 */
package com.tmall.wireless.module.search.xbiz.component;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.module.search.adapter.ThemeAdapter;
import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.xutils.SearchColorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class TMSearchHeadInputManager implements View.OnClickListener {

    HorizontalScrollView scrollView;
    private LinearLayout tagContainer;
    private TextView inputView;
    OnEventListener eventListener;
    private Context context;
    /**
     * The isShowed flag on each item records whether the item already has a chip, and
     * updateInputTagViews reads it on the first item to choose between a full rebind and appending
     * new chips.
     */
    public ArrayList<TMSearchInputTagDO> inputTagDOList = new ArrayList<TMSearchInputTagDO>();
    ViewRecycler viewPool = null;

    public interface OnEventListener {
        /**
         * Called after a tap on a chip body: deleteTag is true when the tag was removed and false
         * when it was the only tag and was kept. This class does not read the returned boolean.
         */
        boolean onDataChangedListener(boolean deleteTag, TMSearchInputTagDO tmSearchInputTagDO);

        void onBlankClickListener();

        void onHintClickListener();

        void onTagTextClickListener(TMSearchInputTagDO inputTagDO);
    }

    public TMSearchHeadInputManager(View tmSearchInputComponent, Context context) {
        // The pool must exist before updateInputTagViews runs at the end of the constructor,
        // because that call may obtain chips.
        viewPool = new ViewRecycler(context, R.layout.tm_search_query_tag_item);
        scrollView = (HorizontalScrollView) tmSearchInputComponent
                .findViewById(R.id.search_bar_input_tag_scrollview);
        tagContainer = (LinearLayout) tmSearchInputComponent
                .findViewById(R.id.search_bar_input_tag_list);

        //使滚动条呈剪切样式
        if (Build.VERSION.SDK_INT >= 21) {
            scrollView.setClipToOutline(true);
        }
        // Taps on empty space in the tag row, outside any chip, are reported as a blank click.
        tmSearchInputComponent.findViewById(R.id.search_bar_input_tag_list).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (eventListener != null) {
                            eventListener.onBlankClickListener();
                        }
                    }
                });

        inputView = (TextView) tmSearchInputComponent.findViewById(R.id.search_bar_input);
        inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onHintClickListener();
                }
            }
        });
        // The hint view never takes focus, so a tap on it is only a click forwarded to
        // onHintClickListener and does not start text entry.
        inputView.clearFocus();
        inputView.setFocusable(false);

        // The default hint fills the hint format string with a second string resource;
        // setInputHint can replace it later.
        inputView.setHint(String.format(context.getString(R.string.tm_search_result_hint_2),
                context.getString(R.string.tm_search_tmall_supermarket)));

        this.context = context;
        // With an empty list this shows the hint and hides the tag row.
        updateInputTagViews();
    }

    public void setEventListener(OnEventListener listener) {
        this.eventListener = listener;
    }

    public void setInputHint(String hint) {
        inputView.setHint(hint);
    }

    public void addTagDo(TMSearchInputTagDO inputTagDO) {
        inputTagDOList.add(inputTagDO);
        updateInputTagViews();
    }

    public void addTagDoList(List<TMSearchInputTagDO> inputTagDOList) {
        this.inputTagDOList.addAll(inputTagDOList);
        updateInputTagViews();
    }

    /**
     * Clears the data only; the views stay until updateInputTagViews runs, which every caller in
     * this class does next through addTagDo or addTagDoList.
     */
    public void clearAllTagDo() {
        inputTagDOList.clear();
    }

    /**
     * Replaces all tags with a single tag whose shown text and keyword are both tagName; an empty
     * or null tagName leaves the tags unchanged.
     */
    public void updateTagByString(String tagName) {
        if (!TextUtils.isEmpty(tagName)) {
            ArrayList<TMSearchInputTagDO> inputTagDOList = new ArrayList<TMSearchInputTagDO>();
            inputTagDOList.add(new TMSearchInputTagDO().setShow(tagName).setKeyword(tagName));
            clearAllTagDo();
            addTagDoList(inputTagDOList);
        }
    }

    /**
     * Same as the one-argument form, but it also sets spos from the two semi-supervise values and
     * adds the tag through addTagDo.
     */
    public void updateTagByString(String tagName, String semi_superviseType,
            String semi_superviseStatus) {
        if (!TextUtils.isEmpty(tagName)) {
            TMSearchInputTagDO TMSearchInputTagDO = new TMSearchInputTagDO();
            TMSearchInputTagDO.setShow(tagName).setKeyword(tagName)
                    .setSpos(semi_superviseType, semi_superviseStatus);
            clearAllTagDo();
            addTagDo(TMSearchInputTagDO);
        }
    }

    /**
     * Renames every tag whose keyword equals old_keyword, changing both shown text and keyword,
     * and rebinds the chip at the same index in place; no chip is added or removed.
     */
    public void replaceKeywordPair(String old_keyword, String new_keyword) {
        if (!TextUtils.isEmpty(old_keyword) && !TextUtils.isEmpty(new_keyword)) {
            for (int i = 0; i < inputTagDOList.size(); i++) {
                TMSearchInputTagDO TMSearchInputTagDO = inputTagDOList.get(i);
                // old_keyword is the receiver of equals, so a tag with a null keyword just fails
                // the match.
                if (old_keyword.equals(TMSearchInputTagDO.keyword)) {
                    TMSearchInputTagDO.setShow(new_keyword).setKeyword(new_keyword);
                    bindTagView(tagContainer.getChildAt(i), TMSearchInputTagDO);
                }
            }
        }
    }

    /**
     * Pool of chip views. A chip goes back into the stack, with its tag cleared, once it is
     * detached from the window and out of its container, and is reused last-in first-out.
     */
    static class ViewRecycler {
        Stack<View> recycledViews = new Stack<View>();
        Context context = null;
        int layoutId = 0;

        ViewRecycler(Context context, int layoutId) {
            this.context = context;
            this.layoutId = layoutId;
        }

        /**
         * Returns a pooled chip if there is one, otherwise inflates a new one; in both cases the
         * current tag colors are applied, so a reused chip picks up the active scheme.
         */
        View obtain() {
            View element;
            if (recycledViews.isEmpty()) {
                // With a null parent, the item layout's root layout attributes are not applied,
                // and addView later gives the chip the container's default params.
                element = LayoutInflater.from(context).inflate(layoutId, null);
                // Below API 21 new chips get a drawable background; from API 21 on, the layout's
                // own background is kept.
                if (Build.VERSION.SDK_INT < 21) {
                    element.setBackgroundResource(R.drawable.tm_search_input_tag_style_4dp);
                }
                // The listener is registered once per inflated chip and stays with it across
                // reuse, which is why only newly inflated chips get it.
                element.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewDetachedFromWindow(final View v) {
                        // Only chips actually taken out of the container go back into the pool.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // The check runs in a posted task after the detach has finished,
                                // so getParent shows whether the chip was really removed; contains
                                // prevents pushing the same chip twice if it is detached more than
                                // once before reuse.
                                if (v.getParent() == null && !recycledViews.contains(v)) {
                                    v.setTag(null);
                                    recycledViews.push(v);
                                }
                            }
                        });
                    }

                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }
                });
            } else {
                // Reuses the most recently returned chip first.
                element = recycledViews.pop();
            }
            applyTagColors(element);
            return element;
        }
    }

    /**
     * If the first item has not been shown yet, every item is rebound onto existing chips by
     * index, extra chips are obtained for any overflow and surplus chips are removed; otherwise
     * only items not yet shown get new chips, appended with a fade-in. Example: with three chips
     * on screen and a two-item list whose head is unshown, chips 0 and 1 are rebound and chip 2 is
     * removed.
     */
    public final void updateInputTagViews() {
        if (inputTagDOList != null && inputTagDOList.size() > 0) {
            inputView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // Only the head is checked: a list rebuilt by clear then add of unshown items has an
            // unshown head, while an append keeps the shown head.
            boolean rebindAll = !inputTagDOList.get(0).isShowed;
            if (rebindAll) {
                for (int i = 0; i < inputTagDOList.size(); i++) {
                    TMSearchInputTagDO TMSearchInputTagDO = inputTagDOList.get(i);
                    if (i >= tagContainer.getChildCount()) {
                        View tagView = viewPool.obtain();
                        bindTagView(tagView, TMSearchInputTagDO);
                        // A full rebind adds chips without the fade-in.
                        addTagView(tagView, false);
                    } else {
                        bindTagView(tagContainer.getChildAt(i), TMSearchInputTagDO);
                    }
                    TMSearchInputTagDO.isShowed = true;
                }
                // 删除多余的
                if (tagContainer.getChildCount() > inputTagDOList.size()) {
                    // Removed chips that were attached to a window go back to the pool through the
                    // detach listener set in obtain.
                    tagContainer.removeViews(inputTagDOList.size(),
                            tagContainer.getChildCount() - inputTagDOList.size());
                }
                // The delay lets the new chips be laid out before the row jumps to its right end.
                scheduleScrollToEnd(500);
            } else {
                for (int i = 0; i < inputTagDOList.size(); i++) {
                    TMSearchInputTagDO TMSearchInputTagDO = inputTagDOList.get(i);
                    // Chips for unshown items are appended at the end, so new items are expected
                    // to sit after the existing ones in the list.
                    if (!TMSearchInputTagDO.isShowed) {
                        View tagView = viewPool.obtain();
                        bindTagView(tagView, TMSearchInputTagDO);
                        TMSearchInputTagDO.isShowed = true;
                        addTagView(tagView, true);
                    }
                }
                scheduleScrollToEnd(500);
            }
        } else {
            // Clears any text so that only the hint shows.
            inputView.setText(null);
            inputView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must be called on a thread that
     * has one, normally the UI thread.
     */
    private void scheduleScrollToEnd(long delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_RIGHT);
            }
        }, delay);
    }

    private void addTagView(View tagView, boolean changeAnim) {
        if (tagView != null) {
            tagContainer.addView(tagView);
            if (changeAnim) {
                Animation alphaAnimation = com.tmall.wireless.util.AnimationUtil.getAlphaAnimation(0.0f,
                        1.0f, 500);
                tagView.startAnimation(alphaAnimation);
            }
        }
    }

    /**
     * Fills a chip from an item. Nothing is bound when the shown text is empty or the chip lacks
     * its text or minus view, and such a chip keeps its previous content and handlers.
     */
    private void bindTagView(View tagView, final TMSearchInputTagDO inputTagDO) {
        if (tagView != null && inputTagDO != null) {
            View minusView = tagView.findViewById(R.id.search_input_tag_view_minus);
            TextView showView = (TextView) tagView.findViewById(R.id.search_input_tag_view_text);
            if (showView != null && minusView != null && !TextUtils.isEmpty(inputTagDO.show)) {
                // A leading minus marks a negative tag: the minus view is shown, isNegative is set
                // and only the first '-' is dropped, so '-red' displays 'red' next to the minus
                // icon.
                if (inputTagDO.show.startsWith("-")) {
                    minusView.setVisibility(View.VISIBLE);
                    inputTagDO.isNegative = true;
                    showView.setText(inputTagDO.show.replaceFirst("-", ""));
                } else {
                    minusView.setVisibility(View.GONE);
                    inputTagDO.isNegative = false;
                    showView.setText(inputTagDO.show);
                }
                // The item is stored on both views so the text click and the body click in onClick
                // can get it back.
                tagView.setTag(inputTagDO);
                showView.setTag(inputTagDO);
                showView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() instanceof TMSearchInputTagDO) {
                            TMSearchInputTagDO tmSearchInputTagDO = (TMSearchInputTagDO) v.getTag();
                            eventListener.onTagTextClickListener(tmSearchInputTagDO);
                        }
                    }
                });
                // A tap on the chip outside its text goes to onClick, which handles removal.
                tagView.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views without an item tag are ignored, and nothing happens without a listener.
        TMSearchInputTagDO tmSearchInputTagDO = null;

        if (TMSearchInputTagDO.class.isInstance(v.getTag())) {
            tmSearchInputTagDO = (TMSearchInputTagDO) v.getTag();
        }

        if (tmSearchInputTagDO != null && eventListener != null) {
            boolean hasDeleted = true;
            // The last remaining tag is never removed here; the listener gets hasDeleted false and
            // decides what to do. Example: with tags A and B, tapping A removes it from the list
            // and the row and reports true; tapping B next reports false and keeps B.
            if (inputTagDOList.size() > 1) {
                int index = inputTagDOList.indexOf(tmSearchInputTagDO);
                if (index != -1) {
                    inputTagDOList.remove(index);
                }
                // Removing the chip detaches it, so it goes back to the pool.
                tagContainer.removeView(v);
                scrollView.fullScroll(View.FOCUS_RIGHT);
            } else {
                hasDeleted = false;
            }
            eventListener.onDataChangedListener(hasDeleted, tmSearchInputTagDO);
        }
    }

    /**
     * Joins non-empty keywords in list order, each followed by a space and not trimmed, so A and B
     * give 'A B '; returns null when no item has a keyword.
     */
    public String getAllKeyWorld() {
        StringBuilder sb = new StringBuilder("");
        for (TMSearchInputTagDO TMSearchInputTagDO : inputTagDOList) {
            if (!TextUtils.isEmpty(TMSearchInputTagDO.keyword)) {
                sb.append(TMSearchInputTagDO.keyword).append(" ");
            }
        }
        return TextUtils.isEmpty(sb.toString()) ? null : sb.toString();
    }

    /**
     * Same join over the shown text, but trimmed, so A and B give 'A B'; negative tags keep their
     * leading '-'.
     */
    public String getAllShowName() {
        StringBuilder sb = new StringBuilder("");
        for (TMSearchInputTagDO TMSearchInputTagDO : inputTagDOList) {
            if (!TextUtils.isEmpty(TMSearchInputTagDO.show)) {
                sb.append(TMSearchInputTagDO.show).append(" ");
            }
        }
        return TextUtils.isEmpty(sb.toString()) ? null : sb.toString().trim();
    }

    /**
     * Recolors existing chips only when the color scheme is valid; chips obtained later get their
     * colors in obtain.
     */
    public void changeTagAtmosphereColor() {
        if (SearchColorUtils.isValid()) {
            for (int i = 0; i < tagContainer.getChildCount(); i++) {
                View view = tagContainer.getChildAt(i);
                applyTagColors(view);
            }
        }
    }

    /**
     * Uses the scheme colors when valid, or else fixed opaque grey background and text colors. An
     * exception thrown while coloring is printed and skips the remaining steps for that chip.
     */
    private static void applyTagColors(View tagView) {
        if (tagView != null) {
            try {
                if (SearchColorUtils.isValid()) {
                    SearchColorUtils.changeTagBgColor(tagView);
                    SearchColorUtils.changeTagFontColor((TextView) tagView
                            .findViewById(R.id.search_input_tag_view_minus));
                    SearchColorUtils.changeTagFontColor((TextView) tagView
                            .findViewById(R.id.search_input_tag_view_text));
                    SearchColorUtils.changeTagFontColor((TextView) tagView
                            .findViewById(R.id.search_input_tag_view_cross));
                } else {
                    ThemeAdapter.changeBackgroundColor(tagView, 0xFFF4F4F4);
                    ThemeAdapter.changeTextColor(
                            (TextView) tagView.findViewById(R.id.search_input_tag_view_minus),
                            0xFF555555);
                    ThemeAdapter.changeTextColor(
                            (TextView) tagView.findViewById(R.id.search_input_tag_view_text),
                            0xFF555555);
                    ThemeAdapter.changeTextColor(
                            (TextView) tagView.findViewById(R.id.search_input_tag_view_cross),
                            0xFF555555);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
