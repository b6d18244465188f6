/*
 * Simple XML target for the SOAP response body of the GetFinanceDiarySettlemenPic call; the
 * GetFinanceDiarySettlemenPicResponse element fills response, and other siblings are skipped
 * because strict is false.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetFinanceDiaryBody {
    public GetFinanceDiaryResponse getResponse() {
        return response;
    }

    public void setResponse(GetFinanceDiaryResponse response) {
        this.response = response;
    }

    @Element(name = "GetFinanceDiarySettlemenPicResponse", required = false)
    public GetFinanceDiaryResponse response;
}
