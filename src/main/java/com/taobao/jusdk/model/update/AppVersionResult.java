package com.taobao.jusdk.model.update;

/**
 * App检查更新
 */
public class AppVersionResult {
	/**提醒更新消息 */
	public String remindInfo;
	/**提醒更新次数 */
	public int remindNum;
	/**是否有升级,不需要更新或是第一次强制更新 */
	public String hasAvailableUpdate;
	/**升级信息 */
	public UpdateInfo updateInfo;
}
