/*
 * Describes the calling app as five values: package name, package version, product id, an app
 * name/version pair and a reserved dash. analysis builds it from a bizData string by finding a
 * bizcontext JSON value among its key=value pairs and reading "an" and "av" from it.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.framework.helper.GlobalHelper;
import com.alipay.android.msp.plugin.manager.PhoneCashierMspEngine;
import com.alipay.android.msp.utils.LogUtil;

public class LogFieldApp extends LogField {
	private String packageName;
	private String packageVersion;
	private String appNameAndVersion;
	private String productId;

	private String reserved = fieldValue;

	public LogFieldApp() {
		super("app");
	}

	public LogFieldApp(String packageName, String packageVersion) {
		this();
		this.packageName = packageName;
		this.packageVersion = packageVersion;
		this.productId = PhoneCashierMspEngine.getMspWallet().getProductId();
		this.appNameAndVersion = fieldValue;
	}

	private LogFieldApp(String packageName, String packageVersion, String productId, String appName, String appVersion) {
		this();
		this.packageName = TextUtils.isEmpty(packageName) ? fieldValue : packageName;
		this.packageVersion = TextUtils.isEmpty(packageVersion) ? fieldValue : packageVersion;
		this.productId = TextUtils.isEmpty(productId) ? fieldValue : productId;
		// Name and version are joined with a pipe only when a name exists, so "an" of "X" and "av"
		// of "1.0" give "X|1.0". Without a name the whole value is a dash.
		this.appNameAndVersion = !TextUtils.isEmpty(appName) ? appName + "|" + appVersion : fieldValue;
	}

	public static LogFieldApp analysis(String bizData) {
		String packageName = GlobalHelper.getInstance().getPackageName();
		String packageVersion = GlobalHelper.getInstance().getPackageVersion();
		String productId = PhoneCashierMspEngine.getMspWallet().getProductId();
		String appName = null;
		String appVersion = null;
		String bizContext = null;

		if (!TextUtils.isEmpty(bizData)) {
			String[] kvs = bizData.split("&");
			for (String kv : kvs) {
				// Only pairs that split into exactly two parts count, so a value that contains
				// another '=' is skipped. The first bizcontext key, in any letter case, ends the
				// scan.
				String[] temp = kv.split("=");
				if (temp.length == 2) {
					if (temp[0].equalsIgnoreCase("bizcontext")) {
						bizContext = temp[1];
						break;
					}
				}
			}
		}

		try {
			// Parsing is tried only when the value is wrapped in braces. Any exception is logged
			// and construction goes on with whatever was read before it.
			if (!TextUtils.isEmpty(bizContext) && bizContext.startsWith("{") && bizContext.endsWith("}")) {
				JSONObject parsedObj = JSON.parseObject(bizContext);

				if (parsedObj != null) {
					appName = parsedObj.getString("an");
					appVersion = parsedObj.getString("av");
				}
			}
		} catch (Throwable ex) {
			LogUtil.printExceptionStackTrace(ex);
			appVersion = null;
		}

		return new LogFieldApp(packageName, packageVersion,
				productId,
				appName,
				appVersion);
	}

	@Override
	public String format() {
		return joinValues(packageName, packageVersion, productId, appNameAndVersion, reserved);
	}

	@Override
	public String getDefault() {
		// Five dashes, one for each value format writes.
		return dashes(5);
	}

	@Override
	public int order() {
		// Zero, so inside an array container app fields sort ahead of fields with a positive
		// order.
		return 0;
	}

	@Override
	public String getPrefix() {
		return "";
	}
}
