/*
 * Holds one site as an id and a name, both strings; it is the element type of StoreRoleResult's
 * data list, and it checks nothing.
 */
package com.talrovan.ant.bean;

import java.io.Serializable;

/**
 * 站点信息model类
 */
public class StoreInRoleData implements Serializable{
	private String StoreId;
	private String StoreName;
	
	public String getStoreId() {
		return StoreId;
	}
	public void setStoreId(String storeId) {
		StoreId = storeId;
	}
	public String getStoreName() {
		return StoreName;
	}
	public void setStoreName(String storeName) {
		StoreName = storeName;
	}
	
}
