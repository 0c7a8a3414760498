/*
 * Declares no methods; implementers such as JImplUtilWX add their own.
 */
package com.taobao.securityjni.intelface;

public interface IUtilWX {

}
