/*
 * Returns fixed version, commit-id and build-time strings; LogSender sends the commit and build
 * time along with uploaded file info.
 */
package com.selrovel.protocol.build;

public class BuildInfo {

	public static String getVersion() {
		return "2.3.2.2";
	}

	public static String getCommitId() {
		return "4b63b9e9c94c9a5e3468d45d204402217c91011b";
	}

	public static String getBuildTime() {
		return "2015-06-16_13:56:01";
	}
}
