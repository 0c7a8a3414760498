/*
 * Holds event-name constants for search performance tracing and sends UI fluency figures to the
 * statistics library. commitUIFluencyData formats its three measures into one comma-separated
 * argument. It hands that argument, with the page's name and id, to a guarded event commit.
 */
package com.tmall.wireless.module.search.xutils;

import com.taobao.statistic.TBS;

public class TMSearchPerformanceUtil {

    /**
     * 流畅度统计的页面id
     */
    public static final int PAGE_FLUENCY_PAGE_ID = 65193;

    public static final String UPDATE_VIEW = "zUpdateView";

    public static final String PARSE_ITEM = "zParseItem";

    public static final String NETWORK_REQUEST = "zNetworkReq";

    /** WeAPP刷新节点 */
    public static final String WEAPP_REFRESH = "zWeappRefresh";

    /** 统计页面 **/
    public static enum Page {
        /**
         * The only page, pairing the fluency page id with its page name.
         */
        SearchFps(PAGE_FLUENCY_PAGE_ID, "Page_ItemListView");

        Page(int pageId, String pageName) {
            this.pageId = pageId;
            this.pageName = pageName;
        }
        /**
         * 页面id
         */
        public int pageId;
        /**
         * 页面名称
         */
        public String pageName;

    }
    /**
     * 流畅度统计
     * @param page              页面参数
     * @param avgFpsRound1      流畅度
     * @param lostedPerSecRound1 微秒粗略统计
     * @param duration          所有的时间
     */
    @Deprecated
    public static void commitUIFluencyData(final Page page, final float avgFpsRound1,
            final float lostedPerSecRound1, final float duration) {
        StringBuilder builder = new StringBuilder();
        // With avgFps 58.5, lost 1.2 and duration 3000, the argument reads
        // "avgFPS=58.5,lostedPerSec=1.2,duration=3000.0".
        builder.append("avgFPS=").append(avgFpsRound1).append(",").append("lostedPerSec=")
                .append(lostedPerSecRound1).append(",").append("duration=").append(duration);
        commitPageEvent(page.pageName, page.pageId, builder.toString());
    }


    private static void commitPageEvent(String pageName, int pageId, String eventArg) {
        try {
            // An Exception from the commit is caught and discarded, so a reporting failure does
            // not reach the caller.
            TBS.Ext.commitEvent(pageName, pageId, null, null, null, eventArg);
        } catch (Exception e) {

        }
    }

    public static final String NETWORK_QUEUE_WAIT = "zNetQueueWait";

    public static final String WEAPP_TRIGGER = "zWeappTrigger";


    public static final String SEPARATOR = ",";
}
