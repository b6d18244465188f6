/*
 * Binds the GetFromStoreInvoiceChargeResponse element of a reply to its single text child, which
 * getResult hands back unchanged.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetFromStoreInvoiceChargeResponse: the JSON string of GetFromStoreInvoiceChargeResult.
 */
@Root(name = "GetFromStoreInvoiceChargeResponse")
@Namespace(reference = "dlyApp")
public class GetFromStoreInvoiceChargeResponse {
    /**
     * Optional, so a reply without this child leaves result null instead of failing the read.
     */
    @Element(name = "GetFromStoreInvoiceChargeResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
