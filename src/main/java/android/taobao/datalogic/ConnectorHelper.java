package android.taobao.datalogic;

import android.taobao.util.Parameter;

/**
 * 联网助手接口
 *
 */
@Deprecated
public interface ConnectorHelper {
	/**
	 * 将返回的二进制数据解析为需要的数据对象。
	 * @param data
	 * @return
	 */
	public Object syncPaser(byte[] data);

	/**
	 * 设置请求内容
	 * @param para
	 */
	void setParameter(Parameter para);
}
