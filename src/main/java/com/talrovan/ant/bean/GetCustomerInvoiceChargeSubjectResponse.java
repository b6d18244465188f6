/*
 * Maps the reply element under the dlyApp default namespace. The result element is optional, so a
 * reply without it leaves getResult() null and parsing still succeeds.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetCustomerInvoiceChargeSubjectResponse: the JSON string of GetCustomerInvoiceChargeSubjectResult.
 */
@Root(name = "GetCustomerInvoiceChargeSubjectResponse")
@Namespace(reference = "dlyApp")
public class GetCustomerInvoiceChargeSubjectResponse {
    @Element(name = "GetCustomerInvoiceChargeSubjectResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
