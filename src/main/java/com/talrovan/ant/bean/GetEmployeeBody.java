/*
 * Response side of the GetEmployee call: Simple XML binds the GetEmployeeResponse element of the
 * SOAP body to response, ignores other children, and leaves response null if that element is
 * absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetEmployeeBody {

    public GetEmployeeResponse getResponse() {
        return response;
    }

    public void setResponse(GetEmployeeResponse response) {
        this.response = response;
    }

    @Element(name = "GetEmployeeResponse", required = false)
    public GetEmployeeResponse response;
}
