/*
 * Three constants that FilterMenuItem.type holds to mark the kind of filter menu.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter;

public enum MenuType {
	BRNAD,
	PROPERTY,
    SERVICE
}
