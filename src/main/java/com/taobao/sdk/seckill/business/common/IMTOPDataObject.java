/*
 * Contract for response objects that expose an error code and description.
 */
package com.taobao.sdk.seckill.business.common;

public interface IMTOPDataObject {
    public String getErrCode();
    public String getErrDescription();
}
