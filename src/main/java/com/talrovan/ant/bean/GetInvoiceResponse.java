/*
 * Binds the GetInvoiceByDateKeywordResponse element to its one text child; a strict root means
 * unexpected children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetInvoiceByDateKeywordResponse: the JSON string of GetInvoiceByDateKeywordResult.
 */
@Root(name = "GetInvoiceByDateKeywordResponse")
@Namespace(reference = "dlyApp")
public class GetInvoiceResponse {
    /**
     * Optional: a missing child leaves result null instead of failing.
     */
    @Element(name = "GetInvoiceByDateKeywordResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
