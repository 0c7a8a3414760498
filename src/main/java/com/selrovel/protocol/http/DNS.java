/*
 * lookup maps a server name to a String, and requestTimeout reports an IP that timed out for that
 * name.
 */
package com.selrovel.protocol.http;

public interface DNS {

	public abstract String lookup(String serverName);
	public abstract void requestTimeout(final String ip, final String serverName);
}
