/*
 * Holds a user's identity and placement: user, role, corporation and store, each as an id and a
 * name. All eight fields are strings with plain getters and setters and no checks, and
 * Serializable lets the object be written out whole.
 */
package com.talrovan.ant.bean;

import java.io.Serializable;

/**
 * 用户信息model类
 * 
 */
public class UserInfo implements Serializable{
	private String UserId;
	private String UserName;
	/**
	 * RoleId is text here, while the request models take role ids as int, so it must be converted
	 * first, for example "7" to 7 with Integer.parseInt; null or non-numeric text fails that
	 * conversion.
	 */
	private String RoleId;
	private String RoleName;
	private String CorporationId;
	private String CorporationName;
	private String StoreId;
    private String StoreName;
    
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getRoleId() {
		return RoleId;
	}
	public void setRoleId(String roleId) {
		RoleId = roleId;
	}
	
	public String getRoleName() {
		return RoleName;
	}
	public void setRoleName(String roleName) {
		RoleName = roleName;
	}
	public String getCorporationId() {
		return CorporationId;
	}
	public void setCorporationId(String corporationId) {
		CorporationId = corporationId;
	}
	public String getCorporationName() {
		return CorporationName;
	}
	public void setCorporationName(String corporationName) {
		CorporationName = corporationName;
	}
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
