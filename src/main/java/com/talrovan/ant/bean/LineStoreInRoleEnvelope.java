/*
 * Builds the SOAP request that asks for the sites tied to one role. The envelope carries the
 * shared login header and a Body, and the Body wraps a Model holding the app key and the role id.
 * Construction goes Model, then Body, then envelope, and the envelope constructor supplies the
 * header itself.
 */
package com.talrovan.ant.bean;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 *  获取用户对应站点信息请求实体建模 对应用户获取站点请求 使用简单XML框架 simple XML 
 * */
@Root(name = "soap:Envelope")
@NamespaceList({
		@Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
		@Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
		@Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")
})
public class LineStoreInRoleEnvelope {
	@Element(name = "soap:Header", required = false)
	private LoginHeader header;
	@Element(name = "soap:Body", required = false)
	public Body body;
	
	//建造函数，完成请求实体的建模
	public LineStoreInRoleEnvelope(Body body){
		this.body = body;
		header = new LoginHeader(new LoginHeaderModel());
	}
	
	@Root(name = "soap:Body", strict = false)
	public static class Body {
		@Element(name = "GetLineStoresInRole", required = false)
		public Model model;
		//建造函数完成建模
		public Body(Model model){
			this.model = model;
		}
		@Namespace(reference = "dlyApp")  //命名空间
		@Root(name = "GetLineStoresInRole", strict = false)
		public static class Model{//站点请求实体
			public Model(int roleId){
				RoleId = roleId;
			}
			@Element(name="key", required= false)
		    private String key = AppSetting.APP_REQUEST_KEY;
			/**
			 * A primitive int is always written, so an unset role id goes out as 0 instead of
			 * being left out of the XML.
			 */
			@Element(name="RoleId", required= false)
		    private int RoleId;			
		}
	}
}
