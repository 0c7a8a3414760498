/*
 * Draws the letters A to Z in a vertical strip and turns a touch or drag on it into a jump in a
 * ListView. onMeasure splits the view height into one equal slot per letter. onDraw uses those
 * slots for the letter baselines, and onTouchEvent uses them to map a Y position back to a letter.
 * The letter is turned into a list position through the list's SectionIndexer, and the list is
 * scrolled there. When a Handler is set, the letter is also posted to it as
 * MSG_INDEX_ALPHABET_SHOW. Until setListView is called, every touch event returns false.
 */
package com.taobao.ju.android.selectcity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * 索引item
 */
public class IndexView extends View {

    private Paint paint;
    /**
     * Fixed 26-letter table whose length sets the slot count used for measuring, drawing and hit
     * testing.
     */
    private char[] alphabet;

    private float centerX;
    private int itemHeight;
    private ListView lv;
    private SectionIndexer sectionIndexer;
    private Handler handler;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(final Context context, final AttributeSet attr) {
        super(context, attr);
        sectionIndexer = null;
        this.itemHeight = 0;
        initView();
    }

    public IndexView(final Context context, final AttributeSet attr, final int defStyle) {
        super(context, attr, defStyle);
        sectionIndexer = null;
        this.itemHeight = 0;
        initView();
    }

    private void initView() {
        alphabet = new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
                'U', 'V', 'W', 'X', 'Y', 'Z'};
        // 0xffffff has alpha 0, so the strip is transparent at rest; touch-down switches to the
        // translucent 0x99ffffff, and up, cancel or outside restores the transparent color.
        setBackgroundColor(0xffffff);
        paint = new Paint();
        paint.setColor(0xff666666);
        paint.setStrokeWidth(4.0F);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
    }

    /**
     * 默认索引
     */
    public void setListView(final ListView lv) {
        this.lv = lv;
        // The cast happens now; if the list has no adapter yet, the field stays null and
        // onTouchEvent resolves the indexer on the first down or move.
        sectionIndexer = (SectionIndexer)lv.getAdapter();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(0x99ffffff);
        } else if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL ||
                event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            setBackgroundColor(0xffffff);
        }

        if (lv == null) {
            return false;
        }

        // The Y position divided by the slot height gives the letter index, clamped to 0..25; with
        // 20 px slots, a touch at y=75 picks 3, which is 'D'.
        int id = (int)(event.getY()) / itemHeight;
        if (id >= alphabet.length) {
            id = alphabet.length - 1;
        } else if (id < 0) {
            id = 0;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_MOVE) {
            // Looks through an ExpandableListView's adapter or a HeaderViewListAdapter's wrapped
            // adapter, so lists with header views still reach the indexing adapter.
            if (sectionIndexer == null) {
                if (lv instanceof ExpandableListView) {
                    sectionIndexer = (SectionIndexer)((ExpandableListView)lv).getExpandableListAdapter();
                } else if (lv.getAdapter() instanceof HeaderViewListAdapter) {
                    sectionIndexer = (SectionIndexer)((HeaderViewListAdapter)lv.getAdapter()).getWrappedAdapter();
                } else {
                    sectionIndexer = (SectionIndexer)lv.getAdapter();
                }
            }

            // The char widens to its character code, so the indexer receives 68 for 'D', not the
            // section index 3.
            int index = sectionIndexer.getPositionForSection(alphabet[id]);
            if (index == -1) {  // if no section by given input string in sections, return without setSelection()
                return true;
            }

            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.what = SelectCityActivity.MSG_INDEX_ALPHABET_SHOW;
                msg.obj = String.valueOf(alphabet[id]);
                msg.sendToTarget();
            }

            lv.setSelection(index);
        }
        // Returning true for every event keeps the gesture on this view, so the later MOVE and UP
        // events arrive here.
        return true;
    }

    @Override
    protected void onMeasure(int widthmeasurespec, int heightmeasurespec) {
        super.onMeasure(widthmeasurespec, heightmeasurespec);
        // On every measure pass, whatever the spec mode: one slot per letter, never below 1 px,
        // e.g. 520 px / 26 = 20 px; text size matches the slot.
        itemHeight = Math.max(1, getMeasuredHeight() / alphabet.length);
        paint.setTextSize(itemHeight);
        centerX = getMeasuredWidth() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int tabs = 0; tabs < alphabet.length; tabs++) {
            // Letter i sits on the bottom edge of its slot, (i+1)*itemHeight; with 20 px slots,
            // 'A' is at 20 and 'Z' is at 520.
            canvas.drawText(String.valueOf(alphabet[tabs]), centerX, itemHeight + tabs * itemHeight, paint);
        }
        super.onDraw(canvas);
    }
}
