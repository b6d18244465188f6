/*
 * Binds the GetTransferHeaderByDateKeywordResponse element to its one text child; the root is
 * strict, so unknown child elements fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetTransferHeaderByDateKeywordResponse: the JSON string of GetTransferHeaderByDateKeywordResult.
 */
@Root(name = "GetTransferHeaderByDateKeywordResponse")
@Namespace(reference = "dlyApp")
public class GetTransferResponse {
    /**
     * Optional, so a reply without this child leaves result null.
     */
    @Element(name = "GetTransferHeaderByDateKeywordResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
