package android.taobao.windvane.monitor;

import com.taobao.verify.Verifier;

/**
 * 打包监控 API 接口
 */
public interface WVPackageMonitorInterface {
    // 注入的校验引用
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 统计单个 app 的加载
     *
     * @param appName 包名
     * @param version 包版本
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    public void packageApp(String appName, String version, String updateType, boolean isSuccess, long downloadSize, long totalCost, int errCode, String errMsg);

    /**
     * 统计全量加载
     *
     * @param downloadSize 下载包大小
     * @param failCount 下载失败数
     * @param totalCost 更新耗时
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    public void allPackageApps(int appCount, long downloadSize, int failCount, long totalCost, int errCode, String errMsg);
}
