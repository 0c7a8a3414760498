/*
 * Detects a password in clipboard text and, when one is found, fetches its data synchronously.
 * parserCopyItem reads the first clip item of an HTML or plain-text clip and passes its text to
 * parserPassword. findPassword acts only as a gate there, testing the text against regex rules the
 * watcher supplies, before the whole text goes to the business fetch. The watcher calls this from
 * a background task because the fetch blocks.
 */
package com.taobao.ju.android.taopassword;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.text.TextUtils;

import com.taobao.ju.android.common.business.TaoPasswordBusiness;
import com.taobao.ju.android.common.model.taopassword.get.TaoPasswordModelWrapper;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TaoPasswordParser {

    /**
     * 判断 ClipboardManager 中的剪切板中是否为聚划算商品口令 如果是将返回 数据
     *
     * @return 口令数据(不是口令时为null)
     */
    public static TaoPasswordModelWrapper parserCopyItem(ClipboardManager manager) {
        // Stays null for a null manager, a null clip, another MIME type, no items, empty text, no
        // matching rule, or a parsing exception.
        TaoPasswordModelWrapper wrapper = null;
        if (manager != null) {
            ClipData cd = manager.getPrimaryClip();
            if (cd != null) {
                ClipDescription cDescription = cd.getDescription();
                if (((cDescription != null) && cDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML))
                        || ((cDescription != null) && cDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
                    if (cd.getItemCount() >= 1) {
                        // Only the first item is examined; later items are ignored.
                        ClipData.Item item = cd.getItemAt(0);
                        String clipData = item.getText().toString();
                        if (!TextUtils.isEmpty(clipData)) {
                            // Exceptions from rule matching or the fetch are logged and yield
                            // null.
                            try {
                                wrapper = parserPassword(clipData);
                            } catch (Exception e) {
                                Logger.e("TaoPasswordItemChecker", e);
                            }
                        }
                    }
                }
            }
        }
        return wrapper;
    }

    public static TaoPasswordModelWrapper parserPassword(String content) {
        TaoPasswordModelWrapper wrapper = null;
        if (!TextUtils.isEmpty(content)) {
            String token = findPassword(content);
            if (token != null && !TextUtils.isEmpty(token)) {
                // The full text is sent to the synchronous fetch, not the matched token; the token
                // only decides whether to fetch.
                wrapper = new TaoPasswordBusiness(AppHolder.getApplication().getApplicationContext(), null).getTaoPasswordSync(content);
            }
        }
        return wrapper;
    }

    /**
     * 遍历正则规则，并判断是否匹配到口令
     *
     * @param c 待匹配的文案
     * @return 口令字符串(规则为空或者文案与规则都不匹配的null)
     */
    public static String findPassword(String c) {
        // Rules come from the watcher's cached config as one string of regexes joined by five
        // semicolons.
        String rule = TaoPasswordWatcher.instance().getPasswordRegx();
        if (rule == null || TextUtils.isEmpty(rule)) {
            return null;
        }
        final String ruleSplitter = ";;;;;";
        final int ruleSplitterLength = ruleSplitter.length();
        int position1 = 0;
        int position2 = 0;
        Pattern pattern;
        Matcher matcher;
        // For rules "a;;;;;b": the first pass slices 0..1 to "a" and position1 moves to 6. The
        // second pass finds no splitter, slices "b" to the end, and the loop ends with position2
        // at the length.
        while (position2 < rule.length()) {
            position2 = rule.indexOf(ruleSplitter, position1);
            if (position2 == -1) {
                position2 = rule.length();
            }
            final String pat = rule.substring(position1, position2);
            // An empty slice, from a trailing splitter or two adjacent ones, ends the scan, so
            // rules after it are not tried.
            if(position1>=position2){
                break;
            }
            // Each rule is compiled on every call; an invalid rule throws PatternSyntaxException
            // to the caller.
            pattern = Pattern.compile(pat);
            matcher = pattern.matcher(c);
            if (matcher.find()) {
                // Returns the first match of the first matching rule, in rule order.
                return matcher.group();
            }
            position1 = position2 + ruleSplitterLength;
        }
        return null;
    }
}
