/*
 * Reads VilidateUserResponse in the dlyApp namespace and keeps VilidateUserResult as an unparsed
 * string, null when absent; the default strict root makes an unknown child element fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 登录结果集实体类
 * */
@Root(name="VilidateUserResponse")
@Namespace(reference="dlyApp")
public class LoginUserResponse {
	@Element(name="VilidateUserResult", required= false)
	public String VilidateUserResult;
	public String getVilidateUserResult() {
		return VilidateUserResult;
	}
	public void setVilidateUserResult(String vilidateUserResult) {
		VilidateUserResult = vilidateUserResult;
	}
	
}
