package com.taobao.ju.android.sdk;

/**
 * 数据处理器
 */
public interface IDataProcessor {

	/**
	 * 加密
	 * @param data
	 * @return 加密之后的内容
	 */
	public byte []  encode(byte []data);
	
	/**
	 * 解密
	 * @param data
	 * @return 解密后的数组
	 */
	public byte []  decode(byte []data);
}
