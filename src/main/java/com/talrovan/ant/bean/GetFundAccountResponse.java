/*
 * Binds the GetFundAccountCheckResponse element to its one text child; the root is strict, so
 * unknown child elements fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetFundAccountCheckResponse: the JSON string of GetFundAccountCheckResult.
 */
@Root(name = "GetFundAccountCheckResponse")
@Namespace(reference = "dlyApp")
public class GetFundAccountResponse {
    /**
     * Optional: a missing child leaves result null.
     */
    @Element(name = "GetFundAccountCheckResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
