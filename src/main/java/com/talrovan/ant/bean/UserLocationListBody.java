/*
 * Holds the parsed SOAP Body of a location-list reply; strict=false lets Simple XML skip any child
 * other than GetUserLocationListResponse, which lands in response.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class UserLocationListBody {

    @Element(name = "GetUserLocationListResponse", required = false)
    public UserLocationListResponse response;

    public UserLocationListResponse getResponse() {
        return response;
    }

    public void setResponse(UserLocationListResponse response) {
        this
                .response = response;
    }
}
