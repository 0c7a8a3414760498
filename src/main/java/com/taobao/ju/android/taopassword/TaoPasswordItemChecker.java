/*
 * Reads the first item of the clipboard, matches it against a list of password patterns supplied
 * by TaoPasswordWatcherControl, and on a match fetches the password model synchronously through
 * TaoPasswordBusiness. The chain runs parserCopyItem, then parserPassword, then findPassword, and
 * each step returns null when its input is missing or nothing matches.
 */
package com.taobao.ju.android.taopassword;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.text.TextUtils;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.business.TaoPasswordBusiness;
import com.taobao.ju.android.common.model.taopassword.get.TaoPasswordModelWrapper;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TaoPasswordItemChecker {

    public static TaoPasswordModelWrapper parserCopyItem(ClipboardManager clipboard) {
        TaoPasswordModelWrapper ret = null;
        if (clipboard != null) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null) {
                ClipDescription clipDesc = clipData.getDescription();
                // Only HTML or plain text clips are checked; any other clip type yields null.
                if ((null != clipDesc && clipDesc.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)) || (null != clipDesc && clipDesc.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
                    if (clipData.getItemCount() > 0) {
                        String copyText = clipData.getItemAt(0).getText().toString();
                        if (!TextUtils.isEmpty(copyText)) {
                            try {
                                // Any exception thrown while matching or fetching is logged, and
                                // the method returns null.
                                ret = parserPassword(copyText);
                            } catch (Exception e) {
                                JuLog.e("TaoPasswordItemChecker", e);
                            }


                        }
                    }
                }
            }
        }
        return ret;

    }

    public static TaoPasswordModelWrapper parserPassword(String copyText) {
        TaoPasswordModelWrapper ret = null;
        if (!TextUtils.isEmpty(copyText)) {
            String word = findPassword(copyText);
            if (word != null && !TextUtils.isEmpty(word)) {
                // The whole copied text is sent to the lookup, not just the matched part, and the
                // call blocks until it answers.
                ret = new TaoPasswordBusiness(AliApplicationAdapter.getApplication().getApplicationContext(), null).getTaoPasswordSync(copyText);
            }
        }
        return ret;

    }


    public static String findPassword(String text) {
        String ret = null;

        String mPasswordRegx = TaoPasswordWatcherControl.instance().getPasswordRegx();

        if (mPasswordRegx != null && !TextUtils.isEmpty(mPasswordRegx)) {
            // 多个正则以";;;;;"分隔，逐个匹配
            int separatorLen = ";;;;;".length();
            int start = 0;
            int end = 0;
            // Example with "a;;;;;b": the first pass takes "a" from 0 to 1, then start becomes 6,
            // indexOf gives -1 so end is 7 and "b" is tried, after which end equals the length and
            // the loop stops.
            while (end < mPasswordRegx.length()) {
                end = mPasswordRegx.indexOf(";;;;;", start);
                if (end == -1) {
                    end = mPasswordRegx.length();
                }
                // An empty pattern, from two separators in a row or one at the end, stops the
                // search, so no later pattern is tried.
                if (start >= end) {
                    break;
                }
                String regxStr = mPasswordRegx.substring(start, end);
                Pattern pattern = Pattern.compile(regxStr);
                Matcher matcher = pattern.matcher(text);
                if (matcher.find()) {
                    // Patterns are tried in the order given and the first one that matches
                    // anywhere in the text wins.
                    ret = matcher.group();
                    break;
                }
                start = end + separatorLen;
            }
        }
        return ret;
    }


}
