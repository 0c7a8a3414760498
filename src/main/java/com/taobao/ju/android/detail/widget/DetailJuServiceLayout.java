/*
 * Table of service tags for the detail page, four per row. Each tag shows an icon-font checkmark
 * tinted in the main color, then a space and the tag name. renderJuService rebuilds the rows from
 * juItem.showTagNames and pads the last row with invisible views so that every row has four equal
 * cells. onDraw adds a gray divider across the top between the paddings, using the paint set up in
 * init.
 */
package com.taobao.ju.android.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.model.detail.DetailItemTO;
import com.taobao.ju.android.detail.DetailData;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.common.util.IconFontManager;

import java.util.ArrayList;

/*
 * 详情页服务标签
 */
public class DetailJuServiceLayout extends TableLayout {

    private Paint mDeviderPaint;

    public DetailJuServiceLayout(Context context) {
        super(context);
        init();
    }

    public DetailJuServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }




    private void init() {
        mDeviderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDeviderPaint.setColor(Color.parseColor("#cccccc"));
        // The stroke width comes from DisplayUtils.getDensity, so the line scales with screen
        // density.
        mDeviderPaint.setStrokeWidth(DisplayUtils.getDensity(this.getContext()));
        // A ViewGroup skips onDraw by default; without this call the divider would not appear.
        this.setWillNotDraw(false);

    }

    public void renderJuService(DetailData detailInfoState) {
        DetailItemTO juItem = detailInfoState.juItem;
        // A null or empty tag list returns before removeAllViews, so rows from an earlier render
        // stay on screen.
        if (juItem == null || juItem.showTagNames == null
                || juItem.showTagNames.isEmpty()) {
            return;
        }

        ArrayList<String> tagNames = juItem.showTagNames;

        this.removeAllViews();
        TableRow tableRow = new TableRow(getContext());
        this.addView(tableRow);
        // rowCols starts at -1, so the first tag makes it 0. At the fifth tag it reaches 4, a new
        // row starts and it resets to 0; for example, 6 tags give rows of 4 and 2. Empty names are
        // skipped and do not count.
        int rowCols = -1;
        if (tagNames != null) {
            for (String tagName : tagNames) {
                if (StringUtils2.isEmpty(tagName)) {
                    continue;

                }
                rowCols++;
                if (rowCols > 3) {
                    tableRow = new TableRow(getContext());
                    this.addView(tableRow);
                    rowCols = 0;
                }

                View tagView = View.inflate(getContext(),R.layout.jhs_detail_tag_ju_service,null);
                TextView tagTextView= (TextView) tagView.findViewById(R.id.jhs_tv_tag);
                tagTextView.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
                String sampleString=IconFontManager.getInstance().get(getContext(),"checkmark") +" "+tagName;
                SpannableString ss = new SpannableString(sampleString);
                // Only the first character, the checkmark glyph, gets the main color; the space
                // and the name keep the layout's color.
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.jhs_c_main)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tagTextView.setText(ss);
                tableRow.addView(tagView);
            }

        }
        // 用不可见的占位补齐最后一行, 保证每个tag的宽度一致
        int count = tableRow.getChildCount();
        // For example, a last row of 2 tags gets 2 placeholders, and a full row gets none. If
        // every name was empty, the single row gets 4.
        if (count < 4) {
            for (int i = 0; i < 4 - count; i++) {
                Context context = getContext();
                TextView textView = new TextView(context);
                // The placeholder gets real text at the jhs_f12 size so it measures like a tag;
                // INVISIBLE hides it but keeps its space.
                textView.setText("闪电发货");
                textView.setVisibility(INVISIBLE);
                if (context != null)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            context.getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.jhs_f12));
                tableRow.addView(textView);
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line is drawn at y 0, from the left padding to the width minus the right padding.
        canvas.drawLine(this.getPaddingLeft(), 0, this.getWidth()-this.getPaddingRight(), 0, mDeviderPaint);
    }
}
