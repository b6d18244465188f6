/*
 * Holds the soap:Header of outgoing requests with a LoginHeaderModel nested as MySoapHeader; each
 * envelope class here builds one around a fresh LoginHeaderModel.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/*
 * 简单Xml框架请求Head部分
 * */
@Root(name="soap:Header", strict = false)
public class LoginHeader {
	@Element(name="MySoapHeader", required= false)
	public LoginHeaderModel loginHeaderModel;
	public LoginHeader(LoginHeaderModel loginHeaderModel){
		this.loginHeaderModel = loginHeaderModel;
	}
}
