/*
 * Fills an order list's batch bottom bar with up to three buttons, one for each usable entry in
 * the batch info that OrderListUtils derives from a bound TemplateItem. makeViewInternal must run
 * first, because it looks up the bar and its button layout in the activity's own layout, and
 * addButtons writes into that layout. Buttons line up from the right edge. Each one carries its
 * TemplateItem as its tag and gets the listener from setOnClickListener, if that was set before
 * binding.
 */
package com.taobao.order.list.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.ju.android.order.R;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.order.template.TemplateItem;

import java.util.List;

public class BatchBarHolder extends AbsHolder<Object>
{
  private AbsActivity activity;
  private View.OnClickListener clickListener;
  private RelativeLayout batchBottomBar;
  private RelativeLayout batchButtonLayout;

  public BatchBarHolder(AbsActivity activity)
  {
    super(activity);
    this.activity = activity;
  }

  public void setOnClickListener(View.OnClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  private void bindViews()
  {
    this.batchBottomBar = ((RelativeLayout)this.activity.findViewById(R.id.order_batch_bottom_bar));
    this.batchButtonLayout = ((RelativeLayout)this.batchBottomBar.findViewById(R.id.order_list_batch_button_layout));
  }

  @SuppressLint({"InflateParams"})
  private void addButtons(List<TemplateItem> templates)
  {
    // A null or empty list returns here without clearing, so buttons from an earlier bind stay on
    // the bar.
    if ((templates != null) && (templates.size() != 0))
    {
      this.batchButtonLayout.removeAllViews();
      // i counts the buttons shown (at most 3), index walks the list
      int index = 0;
      // Distance from the bar's right edge to the left edge of the last button added.
      int rightEdge = 0;
      for (int i = 0; (index < templates.size()) && (i < 3); i++, index++)
      {
        TemplateItem template = templates.get(index);
        // Entries that are null or have empty text are skipped and do not count toward the three.
        if ((template != null) && (!TextUtils.isEmpty(template.text)))
        {
          Button button;
          if (template.highlight)
            button = (Button)LayoutInflater.from(this.activity).inflate(R.layout.order_list_item_button_highlight, null);
          else
            button = (Button)LayoutInflater.from(this.activity).inflate(R.layout.order_list_item_button, null);
          button.setFocusable(false);
          button.setText(template.text);
          if (this.clickListener != null)
            button.setOnClickListener(this.clickListener);
          button.setTag(template);
          // -2 is WRAP_CONTENT, so the width fits the text; the height comes from a dimension
          // resource.
          RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, this.activity.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_h));
          // 15 is CENTER_VERTICAL.
          layoutParams.addRule(15);
          // 11 is ALIGN_PARENT_RIGHT, so every button sits at the right edge; each later one is
          // pushed left past the buttons before it, plus a gap. The buttons keep their layout id,
          // which the click listener checks.
          layoutParams.addRule(11);
          // The first shown button keeps a zero margin and sits flush right. The test uses i, not
          // index, so a skipped entry never leaves a gap.
          if (i != 0)
          {
            layoutParams.rightMargin = rightEdge + this.activity.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_right);
          }
          button.setLayoutParams(layoutParams);
          button.setPadding(this.activity.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_padding), 0, this.activity.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_padding), 0);
          // Measuring with unspecified specs (0) gives the button's natural width before layout.
          // Example: a first button 200 px wide sets rightEdge to 200. With a 20 px gap the second
          // gets margin 220, and at 150 px wide it moves rightEdge to 370.
          button.measure(0, 0);
          rightEdge = layoutParams.rightMargin + button.getMeasuredWidth();
          this.batchButtonLayout.addView(button);
        }
        else
        {
          // Undoes the loop's i++ so a skipped entry does not use up one of the three slots.
          i--;
        }
      }
    }
  }

  public void setVisibility(int visibility)
  {
    if (this.batchBottomBar != null)
      this.batchBottomBar.setVisibility(visibility);
  }

  public boolean isVisibility()
  {
    // 0 is View.VISIBLE. Unlike setVisibility, this reads the bar with no null check, so it needs
    // makeViewInternal to have run.
    return this.batchBottomBar.getVisibility() == 0;
  }

  @Override
  protected View makeViewInternal(ViewGroup parent)
  {
    // The bar comes from the activity's existing layout and is not inflated into parent.
    bindViews();
    return this.batchBottomBar;
  }

  @Override
  protected boolean bindDataInternal(Object data)
  {
    boolean bound;
    // Only an TemplateItem binds. Any other data returns false and leaves the bar untouched.
    if ((data instanceof TemplateItem))
    {
      addButtons(OrderListUtils.getBatchInfoList((TemplateItem)data));
      bound = true;
    }
    else
    {
      bound = false;
    }
    return bound;
  }
}
