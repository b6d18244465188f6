/*
 * Maps the Body of the site lookup reply. With strict=false, unrelated elements are skipped, and
 * lineStoreResponse stays null when the reply has no GetLineStoresInRoleResponse element.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 返回的站点信息结果消息体
 */
@Root(name="Body", strict = false)
public class LineStoreResultBody {
	@Element(name="GetLineStoresInRoleResponse", required=false)
	public LineStoreResponse lineStoreResponse;

	public LineStoreResponse getLineStoreResponse() {
		return lineStoreResponse;
	}

	public void setLineStoreResponse(LineStoreResponse lineStoreResponse) {
		this.lineStoreResponse = lineStoreResponse;
	}
}
