package com.tmall.wireless.common.navigator.configcenter.network;

import com.tmall.wireless.netbus.base.ITMBaseOutDo;

import java.util.ArrayList;
import java.util.List;

/**
 * When the server omits a field, these defaults apply: version 0, full update, interval 30, empty
 * module list.
 */
public class TMFetchConfigResponseData implements ITMBaseOutDo {
    /**
     * @Fields dataVersion: 这次最终版本号
     */
    public long dataVersion = 0;
    
    public String clientVersion;
    
    /**
     * @Fields incremental: true: 增量更新；false：全量更新
     */
    public boolean incremental = false;

    /**
     * @Fields interval: 字段(可选), 描述(服务器下发的下次检查版本时间间隔)
     */
    public long interval = 30;
    
    /**
     * @Fields moduleList: 字段(可选), 描述(配置中心的模块列表)
     */
    public List<TMFetchConfigResponseDataModule> moduleList = new ArrayList<TMFetchConfigResponseDataModule>();
    
    public String platform;
}
