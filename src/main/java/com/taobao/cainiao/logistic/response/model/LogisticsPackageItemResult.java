/*
 * Wraps the list of package items that is returned as one response result.
 */
package com.taobao.cainiao.logistic.response.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticsPackageItemResult implements IMTOPDataObject {
	public List<LogisticsPackageItem> result;
}
