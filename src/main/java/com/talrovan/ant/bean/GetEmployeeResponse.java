/*
 * Maps the reply element under the dlyApp default namespace. A reply without the optional result
 * leaves getResult() null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetEmployeeResponse: the JSON string of GetEmployeeResult.
 */
@Root(name = "GetEmployeeResponse")
@Namespace(reference = "dlyApp")
public class GetEmployeeResponse {
    @Element(name = "GetEmployeeResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
