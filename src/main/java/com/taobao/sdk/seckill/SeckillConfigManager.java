package com.taobao.sdk.seckill;

/**
 * Manager whose seckill flag and start time can be set from outside.
 */
public class SeckillConfigManager extends SeckillManager {

	/**
	 * Must run before SeckillManager.getInstance, or the base instance is returned instead of this
	 * subclass.
	 */
	public static synchronized SeckillManager getInstance() {
		if (instance == null) {
			instance = new SeckillConfigManager();
		}
		return instance;
	}
	public void setSeckill(boolean b){
		seckill=b;
	}


	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

}
