/*
 * Plain data holder for one city: fields nameCH, nameEN and code, all strings.
 */
package com.taobao.ju.android.life.model.city;

import com.taobao.verify.Verifier;

public class CityInfo {
	public String nameCH;
	public String nameEN;
	public String code;

	public CityInfo() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
