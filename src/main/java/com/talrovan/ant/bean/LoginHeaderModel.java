/*
 * Supplies the MySoapHeader credentials element in the dlyApp default namespace. Both fields start
 * with fixed values, so a header built without arguments sends those values unless a caller
 * reassigns the public fields.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 简单Xml框架请求实体Header部分,存放用户名和密码
 */
@Namespace(reference="dlyApp")
@Root(name="MySoapHeader", strict = false)
public class LoginHeaderModel {
	@Element(name="UserId", required= false)
	public String UserId = "YOUR_SOAP_USER_ID";
	@Element(name="UserPW", required= false)
	public String UserPW = "YOUR_SOAP_PASSWORD";	
}
