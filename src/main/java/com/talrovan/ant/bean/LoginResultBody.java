/*
 * Maps the Body of the login reply. With strict=false, unknown elements are skipped, and
 * loginUserResponse stays null when the reply lacks a VilidateUserResponse element.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/*
 * 登录结果消息体
 * */
@Root(name = "Body", strict = false)
public class LoginResultBody {
	@Element(name="VilidateUserResponse", required= false)
	public LoginUserResponse loginUserResponse;

	public LoginUserResponse getLoginUserResponse() {
		return loginUserResponse;
	}

	public void setLoginUserResponse(LoginUserResponse loginUserResponse) {
		this.loginUserResponse = loginUserResponse;
	}
}
