/*
 * Base for mtop response models, combining BaseOutDo with INetDataObject.
 */
package com.taobao.jusdk.base.model;

import com.taobao.jusdk.base.mtopWrapper.INetDataObject;

import mtopsdk.mtop.domain.BaseOutDo;

public abstract class BaseNetResponse extends BaseOutDo implements INetDataObject {
}
