/*
 * Carries the login call's arguments inside the VilidateUser element, written in the dlyApp
 * default namespace. Unlike the other request models, the key comes from the caller rather than
 * from AppSetting.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 用户登录简单xml模型实体
 * */
@Namespace(reference="dlyApp")
@Root(name="VilidateUser", strict = false)
public class LoginModel {
	@Element(name="key", required= false)
	public String key;
	@Element(name="CompanyCode", required= false)
	public String CompanyCode;
	@Element(name="UserName", required= false)
	public String UserName;
	@Element(name="Password", required= false)
	public String Password;
	
	//登陆模型实体类建造函数
	public LoginModel(String key, String companyCode, String userName, String password){
		this.key = key;
		this.CompanyCode = companyCode;
		this.UserName = userName;
		this.Password = password;
	}
}
