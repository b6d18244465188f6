/*
 * Builds the SOAP request that marks an announcement as read. The envelope carries the shared
 * login header and a Body, and the Body wraps a Model with the app key, role id, announcement id,
 * user id and user name. Construction goes Model, then Body, then envelope, and only the Model
 * constructor converts its input.
 */
package com.talrovan.ant.bean;

import android.text.TextUtils;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
@NamespaceList(
{ @Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
		@Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
		@Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/") })
public class SetAnnounceReadEnvelope
{
	@Element(name = "soap:Header", required = false)
	private LoginHeader header;
	@Element(name = "soap:Body", required = false)
	public Body body;

	public SetAnnounceReadEnvelope(Body body)
	{
		this.body = body;
		this.header = new LoginHeader(new LoginHeaderModel());
	}

	@Root(name = "soap:Body", strict = false)
	public static class Body
	{
		@Element(name = "SetAnnounceRead", required = false)
		public Model model;

		public Body(Model model)
		{
			this.model = model;
		}
		@Namespace(reference = "dlyApp")
		  @Root(name="SetAnnounceRead", strict = false)
		public static class Model{
		  
			  public Model(int RoleId, int AnnounceId,String UserId,String UserName)
			  { 
			    this.roleId = RoleId;
			    this.announceId = AnnounceId;
			    
			    // TextUtils.isEmpty is true for null or an empty string, and in that case userId
			    // keeps its default 0 and is still written as 0. Otherwise the text must be a
			    // decimal int: for example, "42" gives 42, while "abc" makes Integer.valueOf throw
			    // NumberFormatException out of the constructor.
			    if(!TextUtils.isEmpty(UserId))
			    {
			      this.userId = Integer.valueOf(UserId).intValue();
			    }
			    this.userName = UserName;
			  }
			
			
			  @Element(name="key", required= false)
			  private String key = AppSetting.APP_REQUEST_KEY;
			@Element(name="RoleId", required= false)
			private int roleId;
			@Element(name="AnnounceId", required= false)
			private int announceId;	
			@Element(name="UserId", required= false)
			private int userId;	
			@Element(name="UserName", required= false)
			private String userName;	
		}
	}
}
