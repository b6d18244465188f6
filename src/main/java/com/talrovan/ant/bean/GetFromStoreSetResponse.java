/*
 * Binds the GetFromStoreSettlementResponse element to its one text child; the class name is
 * shorter than the element name it maps.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetFromStoreSettlementResponse: the JSON string of GetFromStoreSettlementResult.
 */
@Root(name = "GetFromStoreSettlementResponse")
@Namespace(reference = "dlyApp")
public class GetFromStoreSetResponse {
    /**
     * Optional, so a reply without this child leaves result null.
     */
    @Element(name = "GetFromStoreSettlementResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
