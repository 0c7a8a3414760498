/*
 * Empty-state view that inflates a fixed layout, holding an icon-font text, a description and an
 * action button, into itself. It then applies the XML attributes for description, icon text,
 * button visibility and button text. init must run before the attributes are applied, because
 * every setter writes to the child views that init looks up. After construction, the setters and
 * the show/hide methods change those children directly.
 */
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.search.R;
import com.tmall.wireless.mui.TMIconFontTextView;

public class TMEmptyView extends LinearLayout {

  private TMIconFontTextView iconTextView;
  private TextView descriptionTextView;
  private Button actionBtn;

  public TMEmptyView(Context context) {
    this(context, null);
  }

  public TMEmptyView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TMEmptyView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    init();

    // Read after init so the setters below have child views to write into. A missing desc or
    // button text is passed on as null.
    TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TMEmptyView,
        defStyle, 0);
    String desc = t.getString(R.styleable.TMEmptyView_desc);
    setDescription(desc);

    String fontText = t.getString(R.styleable.TMEmptyView_iconFontText);
    // The icon text is applied only when given, because setIconFontText throws on null.
    if (fontText != null) {
      setIconFontText(fontText);
    }

    boolean isShowActionButton =
            t.getBoolean(R.styleable.TMEmptyView_show_actionBtn, true);
    int visibility = isShowActionButton ? View.VISIBLE : View.GONE;
    actionBtn.setVisibility(visibility);

    String btnText = t.getString(R.styleable.TMEmptyView_actionBtnText);
    setActionBtnText(btnText);

    t.recycle();
  }

  private void init() {
    inflate(getContext(), R.layout.tm_view_empty_view, this);
    iconTextView = (TMIconFontTextView) findViewById(R.id.tm_empty_view_icon_textview);
    descriptionTextView = (TextView) findViewById(R.id.tm_empty_view_description);
    actionBtn = (Button) findViewById(R.id.tm_empty_view_btn_action);
  }

  public void setIconFontText(String iconText) {
    // Null is rejected up front. The text is parsed as HTML, so markup and character entities in
    // it are rendered rather than shown literally.
    if (iconText == null) {
      throw new NullPointerException("iconText is null");
    }
    iconTextView.setText(Html.fromHtml(iconText));
  }

  public void setIconFontText(int resID) {
    // Resolves the string resource and goes through the String overload, so the same null check
    // and HTML parsing apply.
    setIconFontText(getResources().getString(resID));
  }

  public void setDescription(String description) {
    descriptionTextView.setText(description);
  }

  public void setDescription(int resID) {
    descriptionTextView.setText(resID);
  }

  public void setActionBtnText(String text) {
    actionBtn.setText(text);
  }

  public void setActionBtnText(int resID) {
    actionBtn.setText(resID);
  }

  public void setActionListener(View.OnClickListener listener) {
    actionBtn.setOnClickListener(listener);
  }

  public void hideActionBtn() {
    actionBtn.setVisibility(GONE);
  }

  public void showActionBtn() {
    actionBtn.setVisibility(VISIBLE);
  }
}
