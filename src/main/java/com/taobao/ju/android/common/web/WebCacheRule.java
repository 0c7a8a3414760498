/*
 * Base cache rule that accepts a url only when the whole url matches the regular expression in
 * patternStr; it ignores the host.
 */
package com.taobao.ju.android.common.web;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebCacheRule {
    public String patternStr;

    public boolean shouldCache(String host, String url) {
        if (url == null) {
            return false;
        } else {
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(url);
            return matcher.matches();
        }
    }
}
