/*
 * Contract for a detail-page request as bean accessors: sku, item, area, ju and sid ids, plus an
 * API name, a version and a need-ecode flag. Implementers hold those last three per instance
 * rather than as constants.
 */
package com.taobao.sdk.seckill.business;

public interface IDetailRequest {
	public abstract void setSkuId(String skuId);

	public abstract String getSkuId();

	public abstract void setItemNumId(String itemNumId);

	public abstract String getItemNumId();

	public abstract void setAreaId(String areaId);

	public abstract String getAreaId();

	public abstract void setJuId(String juId);

	public abstract String getJuId();

	public abstract void setAPI_NAME(String API_NAME);

	public abstract String getAPI_NAME();

	public abstract void setVERSION(String VERSION);

	public abstract String getVERSION();

	public abstract void setNEED_ECODE(boolean NEED_ECODE);

	public abstract boolean isNEED_ECODE();

	public abstract void setSid(String sid);

	public  abstract String getSid();

}
