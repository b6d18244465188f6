/*
 * Binds the SetAnnounceReadResponse element to its one text child; the root is strict, so unknown
 * children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * SetAnnounceReadResponse: the JSON string of SetAnnounceReadResult.
 */
@Root(name = "SetAnnounceReadResponse")
@Namespace(reference = "dlyApp")
public class SetAnnounceReadResponse {
    /**
     * Optional, so a missing child leaves result null.
     */
    @Element(name = "SetAnnounceReadResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
