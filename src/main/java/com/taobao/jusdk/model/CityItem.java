/*
 * Plain value holding a city name and its sort key, with getters, setters and a toString.
 */
package com.taobao.jusdk.model;

import java.io.Serializable;

public class CityItem implements Serializable {

	private String name;
	private String sortKey;

	/**
	 * The no-argument constructor leaves both fields null.
	 */
	public CityItem() {
	}

	public CityItem(String name, String sortKey) {
		this.name = name;
		this.sortKey = sortKey;
	}

	@Override
	public String toString() {
		return "CityItem [name=" + name + ", sortKey=" + sortKey + "]";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
}
