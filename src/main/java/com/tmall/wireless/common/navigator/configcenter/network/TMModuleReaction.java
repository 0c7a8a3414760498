/*
 * Reactions a module can carry, each tied to a lowercase string. getByVlaue matches a string to
 * its constant, ignoring case, and returns NONE for null or unknown input.
 */
package com.tmall.wireless.common.navigator.configcenter.network;

public enum TMModuleReaction {

	/**
	 * add
	 */
	ADD("add"),
	/**
	 * replace
	 */
	REPLACE("replace"),
	/**
	 * delete
	 */
	DELETE("delete"),
	/**
	 * none
	 */
	NONE("none");

	private String value;

	private TMModuleReaction(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static TMModuleReaction getByVlaue(String value) {
		if (value != null) {
			for (TMModuleReaction ei : TMModuleReaction.values()) {
				if (ei.getValue().equalsIgnoreCase(value)) {
					return ei;
				}
			}
			return NONE;
		}else {
			return NONE;
		}
	}
}
