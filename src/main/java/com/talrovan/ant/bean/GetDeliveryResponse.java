/*
 * Reads the reply element in the dlyApp default namespace. Because the result is optional, a reply
 * missing it leaves getResult() null instead of failing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetDeliveryHeaderByDateKeywordResponse: the JSON string of GetDeliveryHeaderByDateKeywordResult.
 */
@Root(name = "GetDeliveryHeaderByDateKeywordResponse")
@Namespace(reference = "dlyApp")
public class GetDeliveryResponse {
    @Element(name = "GetDeliveryHeaderByDateKeywordResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
