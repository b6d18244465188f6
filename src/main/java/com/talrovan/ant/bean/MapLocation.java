/*
 * Holds one location record for a user: nickname, search date, device, role, address, last
 * location time, order number, trace notes and coordinates, all kept as strings. Each field has a
 * plain getter and setter, and nothing checks or converts the values. Serializable lets a record
 * be written out whole.
 */
package com.talrovan.ant.bean;

import java.io.Serializable;

public class MapLocation implements Serializable{
	private String NickName;
	/**
	 * SearchDate and LastLocationTime are free text: no format is enforced, and null is stored as
	 * is.
	 */
	private String SearchDate;
	private String deviceid;
	private String TS_ID;
	private String AuditUser;
	private String RoleId;
	private String RoleName;
	private String address;
	private String LastLocationTime;
	private String OrderNum;
	private String TraceNotes;
	/**
	 * Longitude and latitude are strings, so they must be parsed before any arithmetic; a null or
	 * non-numeric value is stored without complaint.
	 */
	private String lng;
	private String lat;
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}	
	public String getSearchDate() {
		return SearchDate;
	}
	public void setSearchDate(String searchDate) {
		SearchDate = searchDate;
	}
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public String getTS_ID() {
		return TS_ID;
	}
	public void setTS_ID(String tS_ID) {
		TS_ID = tS_ID;
	}
	public String getAuditUser() {
		return AuditUser;
	}
	public void setAuditUser(String auditUser) {
		AuditUser = auditUser;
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
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getLastLocationTime() {
		return LastLocationTime;
	}
	public void setLastLocationTime(String lastLocationTime) {
		LastLocationTime = lastLocationTime;
	}
	public String getOrderNum() {
		return OrderNum;
	}
	public void setOrderNum(String orderNum) {
		OrderNum = orderNum;
	}
	public String getTraceNotes() {
		return TraceNotes;
	}
	public void setTraceNotes(String traceNotes) {
		TraceNotes = traceNotes;
	}
	public String getLng() {
		return lng;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
}
