/*
 * Binds the GetInventoryResponse element to its one text child; a strict root means unexpected
 * children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetInventoryResponse: the JSON string of GetInventoryResult.
 */
@Root(name = "GetInventoryResponse")
@Namespace(reference = "dlyApp")
public class GetInventoryResponse {
    /**
     * Optional: a missing child leaves result null.
     */
    @Element(name = "GetInventoryResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
