/*
 * Extends baseObj with a list of StoreInRoleData sites, which is null until setData is called.
 */
package com.talrovan.ant.bean;

import java.util.List;

/**
 * 站点信息集合类
 */
public class StoreRoleResult extends baseObj{
	private List<StoreInRoleData> data;

	public List<StoreInRoleData> getData() {
		return data;
	}

	public void setData(List<StoreInRoleData> data) {
		this.data = data;
	}
	
}
