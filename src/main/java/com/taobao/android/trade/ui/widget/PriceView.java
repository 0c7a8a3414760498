/*
 * Formats price text in a TextView. Each setText call finds the first digit, makes sure a space
 * separates it from any prefix, and then draws the prefix and the part from the first dot onward
 * smaller than the whole-number part. If building the spans throws, the spaced text is shown as
 * plain text instead.
 */
package com.taobao.android.trade.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.taobao.verify.Verifier;

public class PriceView extends TextView
{
  public PriceView(Context context)
  {
    super(context);
    // Never runs; only references Verifier.
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }

  public PriceView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public PriceView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  @Override
  public void setText(CharSequence sequence, TextView.BufferType type)
  {
    // Null or empty text clears the view instead of being spanned.
    if (TextUtils.isEmpty(sequence))
    {
      super.setText(null, type);
      return;
    }
    String text = sequence.toString();
    int numberStartIndex = getNumberStartIndex(text);
    // For example, "¥12.50" has its first digit at index 1, so it becomes "¥ 12.50" and the number
    // now starts at index 2.
    if ((numberStartIndex > 0) && (text.charAt(numberStartIndex - 1) != ' '))
    {
      StringBuilder builder = new StringBuilder(text);
      builder.insert(numberStartIndex, ' ');
      text = builder.toString();
      numberStartIndex++;
    }
    try
    {
      float textSize = getTextSize();
      float smallSize = 0.75F * textSize;
      int dotIndex = text.indexOf(".");
      SpannableString spannable = new SpannableString(text);
      // Prefix and decimals are drawn at three quarters of the text size.
      spannable.setSpan(new AbsoluteSizeSpan((int)smallSize), 0, numberStartIndex, 33);
      // If there is no dot, or the dot sits at index 0, everything from the first digit onward
      // keeps the full text size.
      if (dotIndex > 0)
      {
        spannable.setSpan(new AbsoluteSizeSpan((int)textSize), numberStartIndex, dotIndex, 33);
        spannable.setSpan(new AbsoluteSizeSpan((int)smallSize), dotIndex, text.length(), 33);
      }
      else
      {
        spannable.setSpan(new AbsoluteSizeSpan((int)textSize), numberStartIndex, text.length(), 33);
      }
      super.setText(spannable, type);
      return;
    }
    catch (Throwable e)
    {
      // The fallback still shows the text with the inserted space, but without any size changes.
      super.setText(text, type);
    }
  }

  /**
   * Returns the index of the first digit. When the text has no digit the result is 0, so no space
   * is inserted and the small prefix span is empty.
   */
  private int getNumberStartIndex(String text)
  {
    if (!TextUtils.isEmpty(text))
    {
      char[] chars = text.toCharArray();
      for (int index = 0; index < chars.length; index++)
        if (Character.isDigit(chars[index]))
          return index;
    }
    return 0;
  }
}
