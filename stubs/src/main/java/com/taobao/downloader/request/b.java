// Stand-in for the downloader SDK's batch request under its short name (com.taobao.downloader.request.b): items and
// where to store them.
package com.taobao.downloader.request;

import java.util.ArrayList;
import java.util.List;

public class b {
    public final Param downloadParam = new Param();
    public final List<c> downloadList = new ArrayList<>();
}
