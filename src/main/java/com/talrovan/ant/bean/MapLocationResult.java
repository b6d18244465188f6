/*
 * Extends baseObj with a list of MapLocation records, which is null until setData is called.
 */
package com.talrovan.ant.bean;

import java.util.List;

/**
 * 用户位置信息集合
 */
public class MapLocationResult extends baseObj {
	private List<MapLocation> data;

	public List<MapLocation> getData() {
		return data;
	}
	public void setData(List<MapLocation> data) {
		this.data = data;
	}
	
}
