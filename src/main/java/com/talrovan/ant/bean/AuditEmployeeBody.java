/*
 * Holds the parsed SOAP body of the AuditEmployee reply; strict=false skips unknown children, and
 * response stays null when that element is missing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * auditemployee请求方法的返回结果
 */
@Root(name = "Body", strict = false)
public class AuditEmployeeBody {

    @Element(name = "AuditEmployeeResponse", required = false)
    public AuditEmployeeResponse response;

    public AuditEmployeeResponse getResponse() {
        return response;
    }

    public void setResponse(AuditEmployeeResponse response) {
        this.response = response;
    }
}
