// Stand-in for the switch config service's interface (com.taobao.wswitch.api.service): the calls that
// ConfigContainerAdapter makes once the service is bound (no such service runs in this app, see Services).
package com.taobao.wswitch.api.service;

public interface IConfigCenterService {
    void init(String appKey, String deviceId, String appVersion, boolean isPrd, String[] groupNames);

    void addExtraGroup(String appKey, String groupName, boolean isPrd);

    String getConfig(String groupName, String key, String def);

    String getConfigRecommend(String appKey, String groupName, String key, String def);

    String getConfigContent(String groupName);

    String getConfigContentRecommand(String appKey, String groupName);

    void addIntentActionGroupNames(String[] groupNames);

    String getIntentActionNameByGroupName(String groupName);
}
