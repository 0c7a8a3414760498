/*
 * Builds ACTION_SEND intents that carry plain text for a share chooser. The item variant turns a
 * detail record's title, prices and detail id into a promotional message ending in a detail-page
 * URL. It shortens that message in up to two steps against a 140-character limit, and returns null
 * when any required field is absent.
 */
package com.taobao.ju.android.compat.util.share;

import android.content.Intent;

import com.taobao.ju.android.compat.util.common.PriceFormatter;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.jusdk.model.detail.DetailItemTO;

public class ShareIntents {
    public static Intent buildSimpleShareIntent(String subject, String content) {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The text/plain type lets the system offer any app that accepts shared text.
        sendIntent.setType("text/plain");
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);
        return sendIntent;
    }

    public static Intent buildItemShareIntent(DetailItemTO detailItemTO) {
        if (null != detailItemTO) {
            // The sale price comes from activityPrice, and the URL id comes from id rather than
            // itemId.
            return buildItemShareIntent(detailItemTO.shortName, detailItemTO.originalPrice, detailItemTO.activityPrice, detailItemTO.itemId, detailItemTO.id);
        } else {
            return null;
        }
    }

    /**
     * Returns null if the title is empty or any number is null.
     */
    public static Intent buildItemShareIntent(String itemTitile, Long originalPrice, Long afterPrice, Long itemId, Long itemDetailId) {
        Intent sendIntent;
        if (!StringUtils2.isEmpty(itemTitile) && null != originalPrice && null != afterPrice && null != itemId && null != itemDetailId) {
            String content = "【" + itemTitile + "】原价" + PriceFormatter.formatNoSymbolLong(originalPrice) + "，现在只要"
                    + PriceFormatter.formatNoSymbolLong(afterPrice);
            // The URL is appended to every variant of the text, so its length counts toward the
            // 140 limit.
            String url = "http://detail.shop.example/home.htm?id=" + itemDetailId;
            String detailContent = "物价涨不涨，跟我没啥关系。它涨的再凶，咱学会省钱之道不就好了嘛。刚在聚划算买了" + content + "，省下来的钱，就等着进俺滴小金库噜！"
                    + url;
            // The text is shortened to stay within 140 characters. First the opening sentence is
            // dropped. If it is still too long, the closing sentence is replaced by a full stop.
            if (detailContent.length() > 140) {
                detailContent = "刚在聚划算买了" + content +
                        "，省下来的钱，就等着进俺滴小金库噜！" + url;
            }
            // Neither step shortens the title or the URL, so a long title can leave the final text
            // above 140 characters.
            Intent intent = ShareIntents.buildSimpleShareIntent("好友分享", detailContent.length() > 140 ?
                    "刚在聚划算买了" + content + "。" + url : detailContent);
            sendIntent = intent;
        } else {
            sendIntent = null;
        }
        return sendIntent;
    }
}
