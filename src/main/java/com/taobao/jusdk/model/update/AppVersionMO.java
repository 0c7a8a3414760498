/*
 * Describes one app version record as public fields, with a fixed serialVersionUID so the
 * serialized form keeps a stable identifier.
 */
package com.taobao.jusdk.model.update;

import java.io.Serializable;

public class AppVersionMO implements Serializable {
	public static final long	serialVersionUID	= -7971671584850072976L;
	public long		id;
	public long		ttid;
	public int		appVersion;
	public String	appPath;
	public int		appType;
	public String	appName;
	public long		appSize;
	public String	appDetail;
	public String	appDescription;
}
