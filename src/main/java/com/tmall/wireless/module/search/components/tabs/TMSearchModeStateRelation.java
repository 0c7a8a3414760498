/*
 * Holds one mode value that several tab items can share.
 */
package com.tmall.wireless.module.search.components.tabs;

public class TMSearchModeStateRelation {
	public int mode;
}
