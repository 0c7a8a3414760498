package com.taobao.ju.android.common.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the current item in the middle, its neighbours above and below; dragging or
 * flinging turns it and settles on an item, telling the changing listeners.
 */
public class WheelView extends View {

    private int currentItem = 0;
    private int visibleItems = 5;
    private int itemHeight = 0;
    private WheelTextAdapter viewAdapter;
    private boolean isCyclic = false;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final WheelDataObserver dataObserver = new WheelDataObserver(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    WheelScroller scroller;
    boolean isScrollingPerformed;
    int scrollingOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new WheelScroller(context, new WheelScrollCallback(this));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public WheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelTextAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        invalidateWheel(true);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Moves to the item at once (animated or not, the new item is current when this returns); out of range it wraps
     * on a cyclic wheel and is ignored on another.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollingOffset = 0;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            scrollingOffset = 0;
            int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
            if (currentItem >= count) {
                currentItem = Math.max(0, count - 1);
            }
        }
        invalidate();
    }

    private int getItemHeight() {
        if (itemHeight == 0) {
            itemHeight = (int) (paint.getFontSpacing() * 2);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(getItemHeight() * visibleItems, heightMeasureSpec);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        int h = getItemHeight();
        float center = getHeight() / 2f;
        for (int i = currentItem - visibleItems / 2 - 1; i <= currentItem + visibleItems / 2 + 1; i++) {
            int index = isCyclic && count > 0 ? ((i % count) + count) % count : i;
            if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
            float y = center + (i - currentItem) * h + scrollingOffset - (paint.ascent() + paint.descent()) / 2;
            CharSequence text = viewAdapter.getItemText(index);
            canvas.drawText(text == null ? "" : text.toString(), getWidth() / 2f, y, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, center - h / 2f, getWidth(), center - h / 2f, paint);
        canvas.drawLine(0, center + h / 2f, getWidth(), center + h / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return scroller.onTouchEvent(event);
    }

    /** Scrolls by delta pixels: whole items turn the wheel, the rest stays as the offset. */
    void doScroll(int delta) {
        scrollingOffset += delta;
        int h = getItemHeight();
        int count = scrollingOffset / h;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        int fixPos = scrollingOffset % h;
        if (Math.abs(fixPos) <= h / 2) {
            fixPos = 0;
        }
        if (isCyclic && itemCount > 0) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            pos = ((pos % itemCount) + itemCount) % itemCount;
        } else if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemCount) {
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
        } else if (pos > 0 && fixPos > 0) {
            pos--;
            count++;
        } else if (pos < itemCount - 1 && fixPos < 0) {
            pos++;
            count--;
        }
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }
        scrollingOffset = offset - count * h;
        if (getHeight() > 0 && scrollingOffset > getHeight()) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }
}
