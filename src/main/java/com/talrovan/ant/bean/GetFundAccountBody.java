/*
 * Used when reading a response: the optional GetFundAccountCheckResponse child of a SOAP Body
 * fills response, other children are skipped since strict is false, and response stays null if the
 * child is absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetFundAccountBody {

    @Element(name = "GetFundAccountCheckResponse", required = false)
    public GetFundAccountResponse response;

    public GetFundAccountResponse getResponse() {
        return response;
    }

    public void setResponse(GetFundAccountResponse response) {
        this.response = response;
    }
}
