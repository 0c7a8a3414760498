/*
 * Holds update details as string fields that stay null until set. The annotation suppresses the
 * missing serialVersionUID warning.
 */
package com.taobao.jusdk.model.update;

import java.io.Serializable;

@SuppressWarnings("serial")
public class UpdateInfo implements Serializable{

	public String	name	= null;
	public String	url		= null;
	public String	info	= null;
	public String	size	= null;
	public String	pri		= null;
	public String	version = null;
	public String	md5		= null;
}
