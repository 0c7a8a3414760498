package com.taobao.ju.android.common.model.detail;

import java.io.Serializable;

/**
 * Holds an item's installment text, serializable with its owning detail.
 */
public class InstallmentInfoTO implements Serializable {
	public String fqgText;
}
