package com.taobao.updatecenter.query;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Server payload for one group. useSupport gates everything; if it is "true", a null updateInfo
 * means the next group should be queried.
 */
public class HotPatchResultData implements IMTOPDataObject {
    private String useSupport;
    private HotPatchInfo updateInfo;
    /**
     * 获取当前Group是否支持升级的标志。为"true"时才继续检查升级信息
     * @return the useSupport
     */
    public String getUseSupport() {
        return useSupport;
    }

    /**
     * 设置当前Group是否支持升级的标志。为"true"时才继续检查升级信息
     * @param useSupport the useSupport to set
     */
    public void setUseSupport(String useSupport) {
        this.useSupport = useSupport;
    }

    /**
     * 获取补丁升级信息。为空时进入下一Group查询
     * @return the updateInfo
     */
    public HotPatchInfo getUpdateInfo() {
        return updateInfo;
    }

    /**
     * 设置补丁升级信息。为空时进入下一Group查询
     * @param updateInfo the updateInfo to set
     */
    public void setUpdateInfo(HotPatchInfo updateInfo) {
        this.updateInfo = updateInfo;
    }
}
