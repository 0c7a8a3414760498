/*
 * Fills a score TextView and a label TextView. The sign of the parsed percent picks the label
 * text, color and background: zero (which includes unparsable input) gives 平, a positive value
 * gives 高, and a negative value gives 低. The score is read as an integer in hundredths and shown
 * with two decimals.
 */
package com.tmall.wireless.module.search.xbiz.format;

import android.widget.TextView;

import com.taobao.ju.android.R;

import java.text.NumberFormat;
import java.text.ParseException;

public class DsrTextFormatter {
	public static void setDsrText(String score, String percent, TextView textViewDsrScore, TextView textViewDsr) {
		String text;
		int textColor;
		
		double doublePercent = parsePercent(percent);
		if (doublePercent == 0) {
			text = "平";
			textColor = 0xFFDD2727;
			textViewDsr.setBackgroundResource(R.drawable.tm_search_item_dsr_normal_bg);
		} else if (doublePercent > 0) {
			text = "高";
			textColor = 0xFFDD2727;
			textViewDsr.setBackgroundResource(R.drawable.tm_search_item_dsr_above_bg);
		} else {
			text = "低";
			textColor = 0xFF70AF27;
			textViewDsr.setBackgroundResource(R.drawable.tm_search_item_dsr_below_bg);
		}
		
		textViewDsrScore.setTextColor(textColor);
		try {
			// Example: "485" becomes 485.0, and dividing by 100 gives "4.85"; null or "4.85"
			// throws, so the view shows ---.
			double intScore = Integer.valueOf(score);
			double dept = intScore / 100;
			String formatted = String.format("%.2f", dept);
			textViewDsrScore.setText(formatted);
        } catch (Exception e) {
        	textViewDsrScore.setText("---");
        }
		
		textViewDsr.setText(text);
	}

	private static double parsePercent(String percent) {
		// Uses the default locale's percent format, so "5%" parses to 0.05; null or text that
		// can't be parsed leaves 0.
		NumberFormat nf = NumberFormat.getPercentInstance();
		double parsed = 0;
		if (percent != null) {
			try {
				parsed = nf.parse(percent).doubleValue();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return parsed;
	}
}
