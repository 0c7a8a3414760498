// Stand-in for the SKU SDK's NotifyActionModel (outside code): an action a SKU component asks the host to run.
package com.taobao.tao.sku.entity.dto;

public class NotifyActionModel {
    public String action;
    public String version;

    public NotifyActionModel(String action, String version) {
        this.action = action;
        this.version = version;
    }
}
