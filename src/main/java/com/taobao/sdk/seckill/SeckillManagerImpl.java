/*
 * Lazily creates the one manager in the inherited static instance field; the method is
 * synchronized so concurrent first calls build only one. The setters write inherited fields.
 */
package com.taobao.sdk.seckill;

public class SeckillManagerImpl extends SeckillManager{
	
	public static synchronized SeckillManager getInstance(){
		if(instance == null){
			instance = new SeckillManagerImpl();
		}
		return instance;
	}
	
	public void setSeckill(boolean seckill){
		super.seckill = seckill;
	}
	
	public void setStartTime(long startTime){
		super.startTime = startTime;
	}
}
