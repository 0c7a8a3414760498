/*
 * Builds an auto-scrolling image carousel from the "dataList" array nested under the box's "data"
 * object. The carousel is sized to the box and clipped to rounded corners where outlines are
 * supported. A PagerAdapter creates one BannerFrame per item on demand and binds it to that item's
 * JSON. Each frame keeps its click target and tracking parameters, reports an exposure when given
 * an expose block, and on tap adds returned tracking values to the target URL before navigating.
 * An empty list collapses the banner to zero height instead of installing an adapter.
 */
package com.taobao.ju.android.bulldozer.ui.box;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.ContextInfoHelper;
import com.taobao.ju.android.bulldozer.UtTracker;
import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.uikit.R;
import com.taobao.uikit.component.Banner;
import com.taobao.uikit.component.IndicatorView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BBanner {
  public static View build(final Context context, ViewGroup.MarginLayoutParams params,
                           final BoxFactory.BoxData boxData, final String exposeBlock) {
    Banner banner = new Banner(context);
    if (params == null) {
      params = new ViewGroup.MarginLayoutParams(boxData.width, boxData.height);
    } else {
      params.width = boxData.width;
      params.height = boxData.height;
    }
    params.leftMargin = boxData.left;
    params.topMargin = boxData.top;
    banner.setLayoutParams(params);
    // The ratio is height over width, so a 1080x400 box gives about 0.37. It is skipped for a zero
    // width to avoid dividing by zero.
    if (boxData.width != 0) {
      banner.setRatio((float) boxData.height / boxData.width);
    }
    // View outlines and setClipToOutline exist only from API 21, so older devices show square
    // corners. The radius is whatever ColorParser.pixels returns for "24".
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      banner.setOutlineProvider(new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
          outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), ColorParser.pixels(context, "24"));
        }
      });
      banner.setClipToOutline(true);
    }
    // The indicator is looked up inside the banner's own view tree. If none is found, the focus
    // color is simply not applied.
    IndicatorView indicatorView = (IndicatorView) banner.findViewById(R.id.indicator);
    if (indicatorView != null) {
      indicatorView.setFocusColor(Color.parseColor("#FF3341"));
    }
    banner.setAutoScroll(true);
    // The adapter captures this list, and it is not changed after the loop below, so getCount
    // stays stable.
    final List<JSONObject> items = new ArrayList<JSONObject>();
    if (boxData.data != null) {
      JSONObject dataObject = boxData.data.getJSONObject("data");
      if (dataObject != null && dataObject.containsKey("dataList")) {
        JSONArray array = dataObject.getJSONArray("dataList");
        if (array != null) {
          for (int i = 0; i < array.size(); i++) {
            JSONObject itemObj = array.getJSONObject(i);
            items.add(itemObj);
          }
        }
      }
    }
    // With no items, the height is forced to 0 and the params are applied again, so the empty
    // banner takes no space.
    if (items.isEmpty()) {
      params.height = 0;
      banner.setLayoutParams(params);
    } else {
      PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
          return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
          return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
          // Each page is a fresh frame that listens to its own clicks and is sized to the full
          // box.
          BannerFrame icon = new BannerFrame(context);
          icon.setOnClickListener(icon);
          icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
          icon.setLayoutParams(new ViewGroup.LayoutParams(boxData.width, boxData.height));
          container.addView(icon);
          // An out-of-range position leaves the frame unbound. Its image is never set and
          // actionURL stays null, so taps do nothing.
          boolean valid = (position >= 0) & (position < items.size());
          if (valid) {
            JSONObject item = items.get(position);
            icon.bind(item, exposeBlock);
          }
          return icon;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
          // Removing the view here mirrors instantiateItem, which returns the page view itself.
          // That is also why isViewFromObject compares by identity.
          container.removeView((View) object);
        }
      };
      banner.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    }
    return banner;
  }

  private static class BannerFrame extends TUrlImageView implements View.OnClickListener {
    private String actionURL;
    private JSONObject trackParams;

    public BannerFrame(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
    }

    public BannerFrame(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public BannerFrame(Context context) {
      super(context);
    }

    private void initExpose(String exposeBlock) {
      if (!TextUtils.isEmpty(exposeBlock)) {
        String pageSpm = ContextInfoHelper.getPageSpm(getContext());
        String spmcnt;
        // The exposure key is the page SPM joined by a dot to the item's "spm-cd", with "0.0" used
        // when the track params or that value are missing. For example, page "a.b" with no spm-cd
        // gives "a.b.0.0".
        spmcnt = ((null == trackParams) || TextUtils.isEmpty(trackParams.getString("spm-cd"))) ? "0.0" : trackParams.getString("spm-cd");
        spmcnt = pageSpm + "." + spmcnt;
        UtTracker.preciseExpose(spmcnt, this, exposeBlock, spmcnt, trackParams);
      }
    }

    @Override
    public void onClick(View view) {
      if (!TextUtils.isEmpty(actionURL)) {
        Context context = getContext();
        String pageSpm = ContextInfoHelper.getPageSpm(context);
        String spmcnt;
        spmcnt = ((null == trackParams) || TextUtils.isEmpty(trackParams.getString("spm-cd"))) ? "0.0" : trackParams.getString("spm-cd");
        spmcnt = pageSpm + "." + spmcnt;
        // Every entry returned here with a non-empty key and value is appended to the target URL
        // as a query parameter.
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
        // setForeground on a plain View needs API 23. Items with a target get the touch
        // foreground, and items without one have it cleared.
        if (!TextUtils.isEmpty(actionURL)) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setForeground(getResources().getDrawable(R.drawable.jhs_item_foreground));
          }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          setForeground(null);
        }
        trackParams = data.getJSONObject("trackParams");
        String url = data.getString("imageURL");
        // URLs containing ".gif" in any letter case call setSkipAutoSize(true). Every other URL,
        // including an empty one, calls setSkipAutoSize(false).
        if (!TextUtils.isEmpty(url) && url.toLowerCase().contains(".gif")) {
          setSkipAutoSize(true);
        } else {
          setSkipAutoSize(false);
        }
        setImageUrl(url);
        // Exposure runs last because it reads the trackParams assigned just above.
        initExpose(exposeBlock);
      }
    }

  }
}
