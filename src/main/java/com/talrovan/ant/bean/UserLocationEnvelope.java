/*
 * Builds the SOAP request that reports a user's location. Simple XML writes a soap:Envelope with
 * xsi, xsd and soap prefixes, a soap:Header from LoginHeader, and a soap:Body. The body's
 * UserLocation element, in the dlyApp namespace, carries the key, role, device id, user name,
 * coordinates and address. The caller fills a Model, wraps it in a Body and hands it to the
 * envelope constructor, which adds the header itself.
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
public class UserLocationEnvelope {
	
	@Root(name="soap:Body", strict=false)
	public static class Body
	{
		@Element(name="UserLocation",required=false)
		public Model model;
		
		public Body(Model model)
		{
			this.model=model;
		}
		
		@Root(name="UserLocation",strict=false)
		@Namespace(reference="dlyApp")
		public static class Model{
			/**
			 * Captured from AppSetting when the Model is constructed, not when it is serialized.
			 */
			@Element(name="key",required=false)
			private String key=AppSetting.APP_REQUEST_KEY;
			
			/**
			 * An int has no null value, so RoleId is written even when the caller passes 0.
			 */
			@Element(name="RoleId",required=false)
			private int RoleId;
			
			@Element(name="deviceid",required=false)
			private String deviceid;
			
			@Element(name="UserName",required=false)
			private String userName;
			
			@Element(name="lat",required=false)
			private String lat;

			@Element(name="lng",required=false)
			private String lng;
			
			@Element(name="address",required=false)
			private String address;
			
			/**
			 * Coordinates arrive as preformatted strings and are sent unchanged, so the caller
			 * decides their precision.
			 */
			public Model( int roleId,String deviceid, String userName,
						  String latStr, String lngStr, String address) {
				super();
				this.RoleId = roleId;
				this.deviceid = deviceid;
				this.userName=userName;
				this.lat=latStr;
				this.lng=lngStr;
				this.address=address;
			}
			
			
		}
		
	}

	@Element(name = "soap:Body",required = false)//元素命名等于生成的xml中此节点标签名称
	public Body body;
	
	@Element(name = "soap:Header",required = false)//元素命名等于生成的xml中此节点标签名称
	private LoginHeader header;
	
	public UserLocationEnvelope(UserLocationEnvelope.Body body)
	{
		this.body=body;
		this.header=new LoginHeader(new LoginHeaderModel());
	}
}
