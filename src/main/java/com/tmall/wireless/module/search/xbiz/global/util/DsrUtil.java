/*
 * Formats one seller-rating score and labels how it compares with the average, picking the score
 * colour and label background from the sign of the gap.
 */
package com.tmall.wireless.module.search.xbiz.global.util;

import android.widget.TextView;

import com.taobao.ju.android.R;

import java.text.NumberFormat;
import java.text.ParseException;

public class DsrUtil {

    /**
     * A gap of zero and a positive gap share one colour, with different labels and backgrounds. A
     * negative gap gets a third label and a second colour.
     */
    public static void setDsrText(String dsrValue, String gap, TextView dsrValueText, TextView dsrGapText) {
        int color;
        String text;
        double gapValue = getGapValue(gap);
        if (gapValue == 0) {
            color = 0xffdd2727;
            text = "平";
            dsrGapText.setBackgroundResource(R.drawable.tm_search_item_dsr_normal_bg);
        } else if (gapValue > 0) {
            color = 0xffdd2727;
            text = "高";
            dsrGapText.setBackgroundResource(R.drawable.tm_search_item_dsr_above_bg);
        } else {
            color = 0xff70af27;
            text = "低";
            dsrGapText.setBackgroundResource(R.drawable.tm_search_item_dsr_below_bg);
        }
        dsrValueText.setTextColor(color);
        try {
            // The score arrives as an integer string in hundredths, so "485" shows as 4.85. A null
            // or non-integer value shows dashes.
            dsrValueText.setText(String.format("%.2f", Integer.valueOf(dsrValue).intValue() / 100.0));
        } catch (Exception e) {
            dsrValueText.setText("---");
        }

        dsrGapText.setText(text);
    }

    private static double getGapValue(String gap) {
        // Percent parsing divides by 100, so "12%" gives 0.12. Null or unparseable text keeps 0.0,
        // which the caller labels as even.
        NumberFormat nf = NumberFormat.getPercentInstance();
        double result = 0.0;
        if (gap != null) {
            try {
                result = nf.parse(gap).doubleValue();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
