/*
 * Declares an empty public class with no fields or methods.
 */
package com.taobao.ju.android.interaction.util;

public class UtilityHolder {
	
}
