/*
 * Plain data holder carrying one public list of MiscData entries.
 */
package com.taobao.ju.android.common.miscdata.model;

import java.util.ArrayList;

public class MtopJuConfigMiscdataGetsResponseData {

	/**
	 * Has no initializer, so it stays null until assigned.
	 */
	public ArrayList<MiscData> model;
}
