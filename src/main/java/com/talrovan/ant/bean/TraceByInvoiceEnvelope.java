/*
 * Builds the SOAP request that fetches tracking information for one invoice code. The envelope
 * carries the shared login header and a Body, and the Body wraps a Model holding the app key, a
 * role id and the invoice code. Construction goes Model, then Body, then envelope, and the
 * envelope constructor supplies the header itself.
 */
package com.talrovan.ant.bean;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 *  获取运单跟踪信息请求 请求实体建模 对应用户获取跟踪信息请求 使用简单XML框架 simple XML 
 * */
@Root(name = "soap:Envelope")
@NamespaceList({
		@Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
		@Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
		@Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")
})
public class TraceByInvoiceEnvelope {
	@Element(name = "soap:Header", required = false)
	private LoginHeader header;
	@Element(name = "soap:Body", required = false)
	public Body body;
	
	//建造函数，完成请求实体的建模
	public TraceByInvoiceEnvelope(Body body){
		this.body = body;
		header = new LoginHeader(new LoginHeaderModel());
	}
	
	@Root(name = "soap:Body", strict = false)
	public static class Body {
		@Element(name = "GetTraceByInvoiceCode ", required = false)
		public Model model;
		//建造函数完成建模
		public Body(Model model){
			this.model = model;
		}
		@Namespace(reference = "dlyApp")  //命名空间
		@Root(name = "GetTraceByInvoiceCode ", strict = false)
		public static class Model{//运单跟踪请求实体
			public Model(int roleId, String invoiceCode){
				RoleId = roleId;
				InvoiceCode = invoiceCode;
			}
			@Element(name="key", required= false)
		    private String key = AppSetting.APP_REQUEST_KEY;
			/**
			 * RoleId is a primitive int and is always written, so an unset role goes out as 0;
			 * InvoiceCode is optional, so a null code is left out of the XML.
			 */
			@Element(name="RoleId", required= false)
		    private int RoleId;
			@Element(name="InvoiceCode", required= false)
		    private String InvoiceCode;	
		}
	}
}
