/*
 * Holds a plugin description (a type, a class name, a params string and an id) plus an array of
 * follow-on descriptions, and carries it across processes as a Parcelable. The next methods attach
 * one child and return it, so calls can be chained to build a single-branch chain. writeToParcel
 * and create walk the same fields in the same order, and the children array is written and read as
 * nested entries of this same class. The copy constructor copies each field value and shares the
 * children array with its source.
 */
package com.tmall.wireless.aidlservice.interfun.layer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 组件信息
 */
public class PluginInfo implements Parcelable {

	/**
	 * -1 is the value kept when the class-name constructor is used or when the copy constructor is
	 * given null.
	 */
	private int type = -1;
	private String clzName;
	private String params;
	private String pluginId;
	private PluginInfo[] next;

	public PluginInfo(int type, String params) {
		this.type = type;
		clzName = "";
		this.params = params;
		this.pluginId = "";
	}

	private PluginInfo(int type, String clzName, String params,
			String pluginId, PluginInfo[] next) {
		this.type = type;
		this.clzName = clzName;
		this.params = params;
		this.pluginId = pluginId;
		this.next = next;
	}

	public PluginInfo(PluginInfo info) {
		if (info != null) {
			type = info.getType();
			clzName = info.getClzName();
			params = info.getParams();
			pluginId = info.getPluginId();
			next = info.getNext();
		}
	}

	public PluginInfo(String clzName, String params) {
		type = -1;
		this.clzName = clzName;
		this.params = params;
		this.pluginId = "";
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getClzName() {
		return clzName;
	}

	public void setClzName(String clzName) {
		this.clzName = clzName;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public PluginInfo[] getNext() {
		return next;
	}

	public void setNext(PluginInfo[] next) {
		this.next = next;
	}

	public String getPluginId() {
		return pluginId;
	}

	public void setPluginId(String pluginId) {
		this.pluginId = pluginId;
	}

	/**
	 * Replaces any existing children with a one-element array holding the new entry and returns
	 * that entry, so a.next(x, p).next(y, q) yields the chain a -> x -> y.
	 */
	public PluginInfo next(String clzName, String params) {
		PluginInfo next = new PluginInfo(clzName, params);
		setNext(new PluginInfo[] { next });
		return next;
	}

	public PluginInfo next(int type, String params) {
		PluginInfo next = new PluginInfo(type, params);
		setNext(new PluginInfo[] { next });
		return next;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeString(clzName);
		dest.writeString(params);
		dest.writeString(pluginId);
		dest.writeParcelableArray(next, flags);
	}

	public static final Parcelable.Creator<PluginInfo> CREATOR = new Parcelable.Creator<PluginInfo>() {

		@Override
		public PluginInfo createFromParcel(Parcel in) {
			return PluginInfo.create(in);
		}

		@Override
		public PluginInfo[] newArray(int size) {
			return new PluginInfo[size];
		}

	};

	/**
	 * Reads in the order writeToParcel writes. readParcelableArray yields a Parcelable[], so
	 * copyOf rebuilds it as a PluginInfo[] of the same length, and a null array stays null.
	 */
	private static PluginInfo create(Parcel in) {
		PluginInfo pluginInfo = null;
		int type = in.readInt();
		String clzName = in.readString();
		String params = in.readString();
		String pluginId = in.readString();
		PluginInfo[] next = null;
		Parcelable[] temp = in.readParcelableArray(PluginInfo.class
				.getClassLoader());
		if (temp != null) {
			next = Arrays.copyOf(temp, temp.length, PluginInfo[].class);
		}
		pluginInfo = new PluginInfo(type, clzName, params, pluginId, next);
		return pluginInfo;
	}
}
