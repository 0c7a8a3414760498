/*
 * Plain holder of three public string fields, each null until assigned.
 */
package com.taobao.jusdk.model;

public class CityObject {
	public String nameCH;
	public String code;
	public String nameEN;	

	public CityObject(){}
	

}
