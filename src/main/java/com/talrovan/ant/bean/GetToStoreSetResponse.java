/*
 * Binds the GetToStoreSettlementResponse element to its one text child; the root is strict, so
 * unknown children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetToStoreSettlementResponse: the JSON string of GetToStoreSettlementResult.
 */
@Root(name = "GetToStoreSettlementResponse")
@Namespace(reference = "dlyApp")
public class GetToStoreSetResponse {
    /**
     * Optional: a missing child leaves result null.
     */
    @Element(name = "GetToStoreSettlementResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
