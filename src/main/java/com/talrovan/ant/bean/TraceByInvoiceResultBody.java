/*
 * Maps the Body of the trace reply. With strict=false, unknown elements are skipped, and response
 * stays null when GetTraceByInvoiceCodeResponse is absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="Body", strict = false)
public class TraceByInvoiceResultBody {
	@Element(name="GetTraceByInvoiceCodeResponse", required=false)
	public TraceByInvoiceResponse response;

	public TraceByInvoiceResponse getResponse() {
		return response;
	}

	public void setResponse(TraceByInvoiceResponse response) {
		this.response = response;
	}
}
