/*
 * Carries the global price text that DetailItemTO.getGlobalPrice returns.
 */
package com.taobao.ju.android.common.model.detail;

import java.io.Serializable;

/**
 *
 * 模型：天猫国际
 */
public class TmallGlobalInfoTO  implements Serializable {

	public String tmallGlobalPrice; // 国际

}
