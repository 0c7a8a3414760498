package com.taobao.ju.android.detail.model.comment;

/**
 * 描述: data部分对象的封装
 * 
 */
public interface IMTOPDataObject {

}
