package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Unlike the Body wrappers, this root is not declared strict = false.
 */
@Root(name = "GetManifestHeaderByDateKeywordResponse")
@Namespace(reference = "dlyApp")
public class GetManifestResponse {

    /**
     * The GetManifestHeaderByDateKeywordResult element maps to this field despite the field's
     * name; it stays null when absent.
     */
    @Element(name = "GetManifestHeaderByDateKeywordResult", required = false)
    private String GetLoginStoresInRoleResult;

    public String getGetLoginStoresInRoleResult() {
        return GetLoginStoresInRoleResult;
    }

    public void setGetLoginStoresInRoleResult(String GetLoginStoresInRoleResult) {
        this.GetLoginStoresInRoleResult = GetLoginStoresInRoleResult;
    }

}
