/*
 * A ListView that draws an extra header view over its rows, pinned at the top and pushed up as the
 * next section arrives. onMeasure and onLayout size and place the header. configureHeaderView then
 * asks the adapter for a state for the first visible position. In the pushed-up state it offsets
 * the header by how far the first row's bottom sits above the header height. dispatchDraw paints
 * the header after the rows whenever it is marked visible, and the adapter passed to setAdapter
 * must implement PinnedHeaderAdapter or the cast throws ClassCastException.
 */
package com.taobao.ju.android.widget.ontime;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {

    public interface PinnedHeaderAdapter {
        
    	public static final int PINNED_HEADER_GONE = 0;
		public static final int PINNED_HEADER_VISIBLE = 1;
		public static final int PINNED_HEADER_PUSHED_UP = 2;
		
        /**
         * Configures the pinned header view to match the first visible list item.
		 * 配置置顶分享标题，视图就是与第一可见行项目
         *
         * @param header pinned header view.
		 * 当前置顶标题
		 * @param position position of the first visible list item.
		 * 固定位置的第一可见行项目
		 * @param alpha fading of the header view, between 0 and 255.
		 * 该标题浏览，之间0和255
		 */
		public void configureHeader(View header, int position, int alpha);

        /**
		 * Computes the desired state of the pinned header for the given position of the first visible list item.
		 * Allowed return values are {@link #PINNED_HEADER_GONE}, {@link #PINNED_HEADER_VISIBLE} or
		 * {@link #PINNED_HEADER_PUSHED_UP}.
		 * 计算出固定头想要的状态的位置的第一个可见列表项目
		 * 允许返回值{@link #PINNED_HEADER_GONE} {@link #PINNED_HEADER_VISIBLE} 或{@link #PINNED_HEADER_PUSHED_UP}。
		 */
		public int getHeaderState(int position);
    }

    private View headerView;

    private int headerWidth;

    private int headerHeight;

    private boolean headerVisible;

	private PinnedHeaderAdapter headerAdapter;

	public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setHeaderView(View view) {
        headerView = view;

        if (headerView != null) {
            // Fading edges are turned off while a header is set, and requestLayout gets the header
            // measured and laid out.
            setFadingEdgeLength(0);
        }

        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        headerAdapter = (PinnedHeaderAdapter) adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is measured here against the list's own specs, and its size is cached for
            // layout.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

	@Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
			configureHeaderView(getFirstVisiblePosition());
        }
    }

	public void configureHeaderView(int position) {
		if (headerView == null) {
            return;
        }

		// headerAdapter stays null until setAdapter runs, so an adapter is needed once a header is
		// set.
		int state = headerAdapter.getHeaderState(position);
        switch (state) {
		case PinnedHeaderAdapter.PINNED_HEADER_GONE: {
			headerVisible = false;
            break;
        }

		case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE: {
			headerAdapter.configureHeader(headerView, position, 255);
			if (headerView.getTop() != 0) {
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;
		}

		case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP: {
            View firstView = getChildAt(0);
			int bottom = firstView.getBottom();
			int headerHeight = headerView.getHeight();
            int y;
            int alpha;
			// When the first row's bottom is above the header's bottom, the header moves up by the
			// gap and fades; for example, height 60 and bottom 20 give y = -40 and alpha 255*20/60
			// = 85.
			if (bottom < headerHeight) {
				y = (bottom - headerHeight);
                alpha = 255 * (headerHeight + y) / headerHeight;
            } else {
                y = 0;
                alpha = 255;
            }
			headerAdapter.configureHeader(headerView, position, alpha);
            // The header is laid out again only when its offset changed, using the cached measured
            // height.
            if (headerView.getTop() != y) {
                headerView.layout(0, y, headerWidth, this.headerHeight + y);
            }
            headerVisible = true;
            break;
        }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible && headerView != null) {
            // Drawn after super so that it sits over the rows, using the list's drawing time.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
