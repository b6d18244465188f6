/*
 * Pairs a role id with a menu name, both strings, as one permission entry, with plain getters and
 * setters and no checks.
 */
package com.talrovan.ant.bean;

import java.io.Serializable;

/**
 * 用户权限model类
 * 
 */
public class RightPermission implements Serializable{
	private String RoleId;
	private String MenuName;
	public String getRoleId() {
		return RoleId;
	}
	public void setRoleId(String roleId) {
		RoleId = roleId;
	}
	
	public String getMenuName() {
		return MenuName;
	}
	public void setMenuName(String menuName) {
		MenuName = menuName;
	}	
}
