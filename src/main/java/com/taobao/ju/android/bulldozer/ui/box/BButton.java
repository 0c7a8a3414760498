/*
 * Builds one tappable image from the object under the box's "data" key, placed with the box's size
 * and offsets. bind stores the target URL and tracking parameters, sets the image and reports an
 * exposure. A tap then sends tracking, adds the returned key/value pairs to the target URL as
 * query parameters, and navigates.
 */
package com.taobao.ju.android.bulldozer.ui.box;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.ContextInfoHelper;
import com.taobao.ju.android.bulldozer.UtTracker;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.Map;

public class BButton {
  public static View build(final Context context, ViewGroup.MarginLayoutParams params,
                           BoxFactory.BoxData boxData, String exposeBlock) {
    ButtonView icon = new ButtonView(context);
    icon.setOnClickListener(icon);
    icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
    // Caller-supplied params are reused, with the box's width, height and margins written over
    // them.
    if (params == null) {
      params = new ViewGroup.MarginLayoutParams(boxData.width, boxData.height);
    } else {
      params.width = boxData.width;
      params.height = boxData.height;
    }
    params.leftMargin = boxData.left;
    params.topMargin = boxData.top;
    icon.setLayoutParams(params);
    // If there is no "data" object, bind is never called. The view then shows no image and ignores
    // taps.
    if (boxData.data != null) {
      JSONObject dataObj = boxData.data.getJSONObject("data");
      icon.bind(dataObj, exposeBlock);
    }
    return icon;
  }

  private static class ButtonView extends TUrlImageView implements View.OnClickListener {
    private String actionURL;
    private JSONObject trackParams;

    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
    }

    public ButtonView(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public ButtonView(Context context) {
      super(context);
    }

    private void initExpose(String exposeBlock) {
      if (!TextUtils.isEmpty(exposeBlock)) {
        String pageSpm = ContextInfoHelper.getPageSpm(getContext());
        String spmcnt;
        // The key joins the page SPM and the item's "spm-cd" with a dot, falling back to "0.0".
        // For example, page "x.y" with spm-cd "c.d" gives "x.y.c.d".
        spmcnt = ((null == trackParams) || TextUtils.isEmpty(trackParams.getString("spm-cd"))) ? "0.0" : trackParams.getString("spm-cd");
        spmcnt = pageSpm + "." + spmcnt;
        UtTracker.preciseExpose(spmcnt, this, exposeBlock, spmcnt, trackParams);
      }
    }

    @Override
    public void onClick(View view) {
      // Clicks do nothing until bind has stored a non-empty actionURL.
      if (!TextUtils.isEmpty(actionURL)) {
        Context context = getContext();
        String pageSpm = ContextInfoHelper.getPageSpm(context);
        String spmcnt;
        spmcnt = ((null == trackParams) || TextUtils.isEmpty(trackParams.getString("spm-cd"))) ? "0.0" : trackParams.getString("spm-cd");
        spmcnt = pageSpm + "." + spmcnt;
        // Only pairs whose key and value are both non-empty are added as query parameters.
        Map<String, String> bucketParam = UtTracker.ut2001(trackParams, spmcnt);
        try {
          Uri uri = Uri.parse(actionURL);
          Uri.Builder builder = uri.buildUpon();
          if (bucketParam != null) {
            for (Map.Entry<String, String> pair : bucketParam.entrySet()) {
              String key = pair.getKey();
              String value = pair.getValue();
              if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.appendQueryParameter(pair.getKey(), pair.getValue());
              }
            }
          }
          uri = builder.build();
          JuNavigator.from(context).toUri(uri);
          UtTracker.ut2101(trackParams, spmcnt, ContextInfoHelper.getPageName(context));
        } catch (Exception e) {
          JuNavigator.from(context).toUri(actionURL);
        }
      }
    }

    public void bind(JSONObject data, String exposeBlock) {
      if (data != null) {
        actionURL = data.getString("actionURL");
        if (!TextUtils.isEmpty(actionURL)) {
          // The foreground drawable is shown only for clickable items, and only on API 23 and
          // above, where View.setForeground exists.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setForeground(getResources().getDrawable(R.drawable.jhs_item_foreground));
          }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          setForeground(null);
        }
        trackParams = data.getJSONObject("trackParams");
        String url = data.getString("imageURL");
        // GIF URLs, detected case-insensitively, set skip-auto-size to true. Other URLs reset it
        // to false.
        if (!TextUtils.isEmpty(url) && url.toLowerCase().contains(".gif")) {
          setSkipAutoSize(true);
        } else {
          setSkipAutoSize(false);
        }
        setImageUrl(url);
        // Called after trackParams is assigned, because the exposure passes those parameters
        // along.
        initExpose(exposeBlock);
      }
    }

  }
}
