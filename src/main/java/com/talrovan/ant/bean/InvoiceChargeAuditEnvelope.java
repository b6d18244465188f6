/*
 * Builds the SOAP request for the invoice charge audit call as a Simple XML tree: the envelope
 * holds a login header and a Body, the Body wraps one Model, and the Model carries the audit
 * fields. Callers build it from the inside out: Model first, then Body, then the envelope, which
 * is then handed to a Simple XML serializer. The envelope constructor always attaches a fresh
 * header, so callers never pass credentials. The xsi, xsd and soap prefixes are declared on the
 * root, and Model declares dlyApp as the default namespace of its own element.
 */
package com.talrovan.ant.bean;

import com.talrovan.ant.common.AppSetting;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * 运单费用稽核 请求实体建模
 * 使用简单XML框架 simple XML
 * */
@Root(name = "soap:Envelope")
@NamespaceList({
		@Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
		@Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
		@Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")
})
public class InvoiceChargeAuditEnvelope {
	// Private with no getter, so it exists only to be written out; the constructor always fills
	// it, so it is never null on a built envelope.
	@Element(name = "soap:Header", required = false)
	private LoginHeader header;
	@Element(name = "soap:Body", required = false)
	public Body body;
	
	//建造函数，完成请求实体的建模
	public InvoiceChargeAuditEnvelope(Body body){
		this.body = body;
		header = new LoginHeader(new LoginHeaderModel());
	}
	
	@Root(name = "soap:Body", strict = false)
	public static class Body {
		@Element(name = "InvoiceChargeAudit", required = false)
		public Model model;
		//建造函数完成建模
		public Body(Model model){
			this.model = model;
		}
		@Namespace(reference = "dlyApp")  //命名空间
		@Root(name = "InvoiceChargeAudit", strict = false)
		public static class Model{//对账实体
			public Model(int isCustomerSubject, String invoiceCode, String chargeId, 
					int customerReceive, int settlementSubject, String auditUser, String customerNotReceiveNote, BigDecimal charge){
				this.isCustomerSubject = isCustomerSubject;
				this.invoiceCode = invoiceCode;
				this.chargeId = chargeId;
				this.customerReceive = customerReceive;
				this.settlementSubject= settlementSubject;
				this.auditUser=auditUser;
				this.customerNotReceiveNote=customerNotReceiveNote;
				this.charge=charge;
			}
			/**
			 * Read from AppSetting when the Model is created rather than passed in, so every audit
			 * request sends the same app key.
			 */
			@Element(name="key", required= false)
		    private String key = AppSetting.APP_REQUEST_KEY;
			@Element(name="IsCustomerSubject", required= false)
		    private int isCustomerSubject;
			@Element(name="InvoiceCode", required= false)
		    private String invoiceCode;
			@Element(name="ChargeId", required= false)
		    private String chargeId;
			@Element(name="CustomerReceive", required= false)
		    private int customerReceive;
			@Element(name="SettlementSubject", required= false)
		    private int settlementSubject;
			@Element(name="AuditUser", required= false)
		    private String auditUser;
			@Element(name="CustomerNotReceiveNote", required= false)
		    private String customerNotReceiveNote;
			@Element(name="Charge", required= false)
		    private BigDecimal charge;
		}
	}
}
