/*
 * Reads the GetLineStoresInRoleResponse element of the site lookup reply and keeps its result as
 * an unparsed string, which is null when the element is absent. The root keeps Simple XML's
 * default strict mode, so an unknown child element makes reading fail.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 获取用户的网点信息WebService返回实体建模
 */
@Root(name="GetLineStoresInRoleResponse")
@Namespace(reference="dlyApp")
public class LineStoreResponse {
	@Element(name="GetLineStoresInRoleResult", required=false)
	private String GetLineStoresInRoleResult;

	public String getGetLineStoresInRoleResult() {
		return GetLineStoresInRoleResult;
	}

	public void setGetLineStoresInRoleResult(String getLineStoresInRoleResult) {
		GetLineStoresInRoleResult = getLineStoresInRoleResult;
	}
}
