/*
 * Binds the GetToStoreInvoiceChargeResponse element to its one text child; the root is strict, so
 * unknown children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetToStoreInvoiceChargeResponse: the JSON string of GetToStoreInvoiceChargeResult.
 */
@Root(name = "GetToStoreInvoiceChargeResponse")
@Namespace(reference = "dlyApp")
public class GetToStoreChargeResponse {
    /**
     * Optional: a reply without this child leaves result null.
     */
    @Element(name = "GetToStoreInvoiceChargeResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
