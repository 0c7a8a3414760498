package com.taobao.ma.decoder;

import android.hardware.Camera;

import com.taobao.ma.common.result.MaResult;

/**
 * 
 * 功能描述：码解码器
 * 
 */
public abstract class MaDecoder {

	/**
	 * 
	 * 功能描述：解码
	 * 
	 * @param data
	 *            图片摄像头数据
	 * @param camera
	 *            摄像头对象
	 * 
	 * @return 识别结果
	 */
	public abstract MaResult decode(byte[] data, Camera camera);
}
