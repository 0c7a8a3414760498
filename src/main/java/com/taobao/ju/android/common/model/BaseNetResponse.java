/*
 * Combines the mtop BaseOutDo type with INetDataObject and adds no members.
 */
package com.taobao.ju.android.common.model;

import com.taobao.ju.android.common.base.mtopWrapper.INetDataObject;

import mtopsdk.mtop.domain.BaseOutDo;

public abstract class BaseNetResponse extends BaseOutDo implements INetDataObject {

}
