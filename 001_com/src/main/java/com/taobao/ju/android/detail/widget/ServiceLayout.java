/*
 * Lays out service tags as a table of four cells per row. renderJuService rebuilds the rows from a
 * TagModel, inflating one cell per non-empty tag. Each cell's text is an icon-font checkmark
 * followed by the tag, with the checkmark tinted. The last row is then padded with invisible cells
 * so every row has four columns.
 */
package com.taobao.ju.android.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.vmodel.TagModel;
import com.taobao.ju.android.sdk.util.StringUtils;

import java.util.ArrayList;

public class ServiceLayout extends TableLayout {


    public ServiceLayout(Context context) {
        super(context);
        init();
    }


    public ServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Enables onDraw calls for this TableLayout.
     */
    private void init() {
        setWillNotDraw(false);
    }


    /**
     * A null model, or a null or empty tag list, returns before clearing, so the previously
     * rendered rows stay.
     */
    public void renderJuService(TagModel tagModel) {
        if (tagModel == null || tagModel.showTagNames == null || tagModel.showTagNames.isEmpty()) {
            return;
        }
        
        ArrayList<String> tags = tagModel.showTagNames;
        this.removeAllViews();

        TableRow row = new TableRow(getContext());
        addView(row);
        
        // i is the column index in the current row. It starts at -1 so the first non-empty tag
        // lands in column 0, and empty tags are skipped without using a cell.
        int i = -1;
        for(String tag : tags){    
            if(StringUtils.isEmpty(tag)){
                continue;
            }
            
            i++;
            // A fifth tag in a row pushes i to 4, which starts a new row at column 0; nine tags
            // give rows of 4, 4 and 1.
            if(i > 3){
                row = new TableRow(getContext());
                addView(row);
                i = 0;
            }
            
            View v = View.inflate(getContext(), DetailResources.LayoutResource.jhs_detail_tag_ju_service, null);
            TextView tv =  (TextView) v.findViewById(DetailResources.IdResource.jhs_tv_tag);
            // The icon typeface lets the glyph returned for "checkmark" render as an icon; the tag
            // text shares that typeface.
            tv.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
            
            String text = IconFontManager.getInstance().get(getContext(), "checkmark") + " " + tag;
            
            SpannableString ss = new SpannableString(text);
            int color = getResources().getColor(DetailResources.ColorResource.jhs_c_main);
            if(!TextUtils.isEmpty(tagModel.verticalBizFrontColor)) {
                try {
                    color = Color.parseColor(tagModel.verticalBizFrontColor);
                } catch (IllegalArgumentException e) {
                    // Keeps the default color.
                }
            }
            // Only the first character, where the glyph starts, gets the color. That is the
            // jhs_c_main resource color, unless verticalBizFrontColor parses as a color, in which
            // case the parsed color is used.
            ss.setSpan(new ForegroundColorSpan(color), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(ss);
            
            row.addView(v);
        }
        
        // Invisible padding cells keep the last row at four columns so its cells line up with the
        // full rows; the nine-tag example adds three. If every tag was empty, the single row gets
        // four placeholders.
        int childCnt = row.getChildCount();
        if(childCnt < 4){
            for(int i_ = 0; i_ < 4 - childCnt; i_++){
                TextView tv = new TextView(getContext());
                tv.setText("闪电发货");
                tv.setVisibility(View.INVISIBLE);
                Context context = getContext();
                if(context != null) {
                    // Placeholders carry sample text at the jhs_f12 dimension, so they take up
                    // space like a real tag while staying invisible.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(DetailResources.DimenResource.jhs_f12));
                }
                row.addView(tv);
            }
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
