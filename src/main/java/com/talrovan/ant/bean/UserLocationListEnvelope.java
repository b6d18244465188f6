/*
 * Builds the SOAP request that asks for a user location list. It is a soap:Envelope with xsi, xsd
 * and soap prefixes, a soap:Header from LoginHeader, and a soap:Body whose GetUserLocationList
 * element in the dlyApp namespace carries the key, role id and search keyword. The caller wraps a
 * Model in a Body and passes it to the envelope constructor, which creates the header.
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
public class UserLocationListEnvelope {
	
	@Root(name="soap:Body", strict=false)
	public static class Body
	{
		@Element(name="GetUserLocationList",required=false)
		public Model model;
		
		public Body(Model model)
		{
			this.model=model;
		}
		
		@Root(name="GetUserLocationList",strict=false)
		@Namespace(reference="dlyApp")
		public static class Model{
			/**
			 * Takes the current AppSetting key at the moment the Model is constructed.
			 */
			@Element(name="key",required=false)
			private String key=AppSetting.APP_REQUEST_KEY;
			
			@Element(name="RoleId",required=false)
			private int RoleId;
			
			@Element(name="Keyword",required=false)
			private String Keyword;

			public Model(int roleId,String keyword) {
				super();
				RoleId = roleId;
				Keyword=keyword;
			}
			
			
		}
		
	}

	@Element(name = "soap:Body",required = false)//元素命名等于生成的xml中此节点标签名称
	public Body body;
	
	@Element(name = "soap:Header",required = false)//元素命名等于生成的xml中此节点标签名称
	private LoginHeader header;
	
	public UserLocationListEnvelope(UserLocationListEnvelope.Body body)
	{
		this.body=body;
		this.header=new LoginHeader(new LoginHeaderModel());
	}
}
