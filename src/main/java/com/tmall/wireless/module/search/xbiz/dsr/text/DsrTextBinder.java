/*
 * Fills one rating row: valueView shows a score with two decimals, and descView shows 平, 高 or 低
 * with a matching background, chosen by the sign of the gap percentage. Below-average gaps turn
 * the value green; others leave it red.
 */
package com.tmall.wireless.module.search.xbiz.dsr.text;

import com.tmall.wireless.search.R;

import android.widget.TextView;


import java.text.NumberFormat;
import java.text.ParseException;

public class DsrTextBinder {

    public static void setDsrText(String value, String gap, TextView valueView,
                                  TextView descView) {
        int textColor = 0xFFDD2727;
        String text = "";
        // A null or unparseable gap comes back as 0, so it shows 平.
        double percentage = parsePercent(gap);
        if (percentage == 0) {
            text = "平";
            descView.setBackgroundResource(R.drawable.tm_search_item_dsr_normal_bg);
        } else if (percentage > 0) {
            text = "高";
            descView.setBackgroundResource(R.drawable.tm_search_item_dsr_above_bg);
        } else {
            // Only a negative gap switches the value colour from red to green.
            textColor = 0xFF70AF27;
            text = "低";
            descView.setBackgroundResource(R.drawable.tm_search_item_dsr_below_bg);
        }
        valueView.setTextColor(textColor);
        try {
            // The value is read as an integer in hundredths, e.g. "485" gives 4.85. A null or
            // non-integer value shows "---" instead.
            valueView.setText(String.format("%.2f", Integer.valueOf(value) / 100.0));
        } catch (Exception e) {
            valueView.setText("---");
        }
        descView.setText(text);
    }

    /**
     * Only the sign of the result is used by setDsrText; e.g. "-3.2%" parses to -0.032, which
     * gives 低.
     */
    private static double parsePercent(String percent) {
        NumberFormat nf = NumberFormat.getPercentInstance();
        double value = 0;
        try {
            if (percent != null) {
                value = nf.parse(percent).doubleValue();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }
}
