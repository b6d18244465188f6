/*
 * Maps the GetManifestHeaderByDateKeywordResponse element in the dlyApp namespace to a single
 * string result, which is read through a plain getter and setter.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Unlike the Body wrappers, this root leaves strict at its default, so under a strict read an
 * unexpected child element here is not silently skipped.
 */
@Root(name = "GetManifestHeaderByDateKeywordResponse")
@Namespace(reference = "dlyApp")
public class GetManifestResponse {

    /**
     * Stays null when absent.
     */
    @Element(name = "GetManifestHeaderByDateKeywordResult", required = false)
    private String GetManifestHeaderByDateKeywordResult;

    public String getGetManifestHeaderByDateKeywordResult() {
        return GetManifestHeaderByDateKeywordResult;
    }

    public void setGetManifestHeaderByDateKeywordResult(String GetManifestHeaderByDateKeywordResult) {
        this.GetManifestHeaderByDateKeywordResult = GetManifestHeaderByDateKeywordResult;
    }

}
