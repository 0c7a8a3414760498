package com.taobao.jusdk.base.mtopWrapper;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 网络传输使用的包结构。
 * 
 */
public interface INetDataObject extends IMTOPDataObject {

}
