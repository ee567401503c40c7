/*
 * Holds one configuration entry: a function type, a section name, a priority and a data string. It
 * can be passed through a Parcel or by Java serialization. compareTo orders entries by priority,
 * so a sorted list puts the lowest priority first.
 */
package com.cmcm.cmgame.config.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 配置信息
 *
 */
public class ConfigInfo implements Comparable<ConfigInfo>, Parcelable, Serializable {
	public int funcType;
	public String section;
	public int priority;
	public String data;

	public void setFuncType(int funcType) {
		this.funcType = funcType;
	}

	public String getSection() {
		return section;
	}

	public String getData() {
		return data;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "ConfigInfo [func_type=" + funcType + ", section=" + section + ", priority=" + priority + ", data=" + data + "]";
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order (int, string, int, string) must match the reads in the Parcel constructor;
	 * reordering either side mixes up the fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeInt(funcType);

		dest.writeString(section);

		dest.writeInt(priority);

		dest.writeString(data);
	}

	public static final Creator<ConfigInfo> CREATOR = new Creator<ConfigInfo>() {

		@Override
		public ConfigInfo createFromParcel(Parcel source) {
			return new ConfigInfo(source);
		}

		@Override
		public ConfigInfo[] newArray(int size) {
			return new ConfigInfo[size];
		}
	};

	public ConfigInfo(Parcel source) {
		this.funcType = source.readInt();
		this.section = source.readString();
		this.priority = source.readInt();
		this.data = source.readString();

	}

	public ConfigInfo() {
	}

	@Override
	public int compareTo(ConfigInfo o) {
		// Ascending order by priority: priorities 2 and 5 give 2 - 5 = -3, so the entry with
		// priority 2 sorts first.
		return priority - o.priority;
	}
}
