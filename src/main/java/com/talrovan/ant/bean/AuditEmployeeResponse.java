/*
 * Binds the reply element under the dlyApp default namespace. If the result element is absent,
 * getResult() returns null rather than parsing failing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * AuditEmployeeResponse: the JSON string of AuditEmployeeResult.
 */
@Root(name = "AuditEmployeeResponse")
@Namespace(reference = "dlyApp")
public class AuditEmployeeResponse {
    @Element(name = "AuditEmployeeResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
