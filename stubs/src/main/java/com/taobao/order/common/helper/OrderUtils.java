// Stand-in for the order SDK's list helpers (not in the tree): the tabs that a tab manager gives, and the release of
// a screen's frame holders.
package com.taobao.order.common.helper;

import com.taobao.order.common.FrameHolder;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateItem;

import java.util.ArrayList;
import java.util.List;

public class OrderUtils {

    /** The tabs with a code, as BasicInfo; null when there are none. */
    public static List<BasicInfo> filterTabData(List<TemplateItem> tabs) {
        if (tabs == null) {
            return null;
        }
        List<BasicInfo> result = new ArrayList<>();
        for (TemplateItem tab : tabs) {
            if (tab == null || tab.code == null) {
                continue;
            }
            if (tab instanceof BasicInfo) {
                result.add((BasicInfo) tab);
            } else {
                BasicInfo info = new BasicInfo();
                info.code = tab.code;
                info.text = tab.text;
                info.eventId = tab.eventId;
                info.nextEventId = tab.nextEventId;
                info.highlight = tab.highlight;
                info.isDoAny = tab.isDoAny;
                info.name = tab.name;
                result.add(info);
            }
        }
        return result.isEmpty() ? null : result;
    }

    public static void onDestroyHolder(List<FrameHolder> holders) {
        if (holders == null) {
            return;
        }
        for (FrameHolder holder : holders) {
            if (holder != null) {
                holder.onDestroy();
            }
        }
        holders.clear();
    }
}
