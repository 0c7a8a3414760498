/*
 * Decides whether a link points to an in-app search page and builds an intent for it. Both methods
 * strip "link:url=" and parse the rest as a Uri. isSearchInnerPage compares scheme, host and path
 * with the static Uri list. createIntent looks up only the path in the static path-to-activity
 * map, and the shown callers call isSearchInnerPage first.
 */
package com.tmall.wireless.module.search.weapp;

import android.content.Context;
import android.net.Uri;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.search.component.entity.TMSearchLandingPageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUrlRouter {

  public static List<Uri> searchInnerUrl = new ArrayList<Uri>();

  public static Map<String, Class<? extends TMActivity>> pathToPage;

  static {
    Uri uri0 = Uri.parse("tmall://page.tm/searchLandingPage");
    searchInnerUrl.add(uri0);
    pathToPage = new HashMap<String, Class<? extends TMActivity>>();
    pathToPage.put("/searchLandingPage", TMSearchLandingPageActivity.class);
  }

  public static boolean isSearchInnerPage(String url) {
    if ((url == null) || (url.trim().length() == 0)) {
      return false;
    }

    // replace removes every occurrence of the marker, not only a leading one.
    String value = url.replace("link:url=", "");
    Uri uri = Uri.parse(value);
    String scheme = uri.getScheme();
    String host = uri.getHost();
    String path = uri.getPath();
    for (Uri originUri : searchInnerUrl) {
      if ((originUri.getScheme().equals(scheme)) && (originUri.getHost().equals(host)) && (originUri.getPath().equals(path))) {
        return true;
      }
    }

    return false;
  }

  public static final TMBaseIntent createIntent(Context context, String url) {
    if ((context == null) || (url == null) || (url.trim().length() == 0)) {
      return null;
    }

    String value = url.replace("link:url=", "");
    Uri uri = Uri.parse(value);
    String path = uri.getPath();
    // Only the path is checked here, so any scheme and host with path /searchLandingPage yields an
    // intent. Unknown paths return null.
    if ((path != null) && (pathToPage.get(path) != null)) {
      TMBaseIntent intent = new TMBaseIntent();
      intent.setClass(context, pathToPage.get(path));

      return intent;
    }

    return null;
  }
}
