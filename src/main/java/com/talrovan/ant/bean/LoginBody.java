/*
 * Wraps a LoginModel as the VilidateUser element inside the soap:Body of the login request,
 * storing the model exactly as passed in.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/*
 * 登录请求消息体
 * */
@Root(name = "soap:Body", strict = false)
public class LoginBody {
	@Element(name = "VilidateUser", required = false)
	public LoginModel loginModel;
	//建造函数，将model数据模型映射到相应的节点中
	public LoginBody(LoginModel loginModel){
		this.loginModel = loginModel;
	}
}
