/*
 * Builds a SOAP request envelope that Simple XML writes as soap:Envelope, declaring the xsi, xsd
 * and soap prefixes, with a soap:Header made from LoginHeader and a soap:Body wrapping a
 * GetUserLocationDetail element in the dlyApp namespace. Callers build a Model, wrap it in a Body
 * and pass that to the envelope constructor.
 */
package com.talrovan.ant.bean;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name="soap:Envelope")
@NamespaceList({
		@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance", prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/",prefix="soap")
})
public class UserLocationDetailEnvelope {
	
	@Root(name="soap:Body", strict=false)
	public static class Body
	{
		@Element(name="GetUserLocationDetail",required=false)
		public Model model;
		
		public Body(Model model)
		{
			this.model=model;
		}
		
		@Root(name="GetUserLocationDetail",strict=false)
		@Namespace(reference="dlyApp")
		public static class Model{
			/**
			 * Read from AppSetting when each Model is constructed, so a later change to
			 * APP_REQUEST_KEY affects only models built afterwards.
			 */
			@Element(name="key",required=false)
			private String key=AppSetting.APP_REQUEST_KEY;
			
			@Element(name="RoleId",required=false)
			private int RoleId;
			
			
			@Element(name="UserName",required=false)
			private String userName;
			
			@Element(name="SearchDate",required=false)
			private String searchDate;
			
			
			public Model( int roleId, String userName, String searchDate) {
				super();
				this.RoleId = roleId;
				this.userName = userName;
				this.searchDate = searchDate;
			}
			
			
		}
		
	}

	@Element(name = "soap:Body",required = false)//元素命名等于生成的xml中此节点标签名称
	public Body body;
	
	@Element(name = "soap:Header",required = false)//元素命名等于生成的xml中此节点标签名称
	private LoginHeader header;
	
	public UserLocationDetailEnvelope(Body body)
	{
		this.body=body;
		// Every envelope creates its own new header, so callers never supply one.
		this.header=new LoginHeader(new LoginHeaderModel());
	}
}
