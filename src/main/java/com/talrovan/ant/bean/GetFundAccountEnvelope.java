/*
 * Assembles the GetFundAccountCheck SOAP request. The envelope takes a Body built around a Model
 * and adds its own LoginHeader when constructed. The Model supplies the shared request key and the
 * role ids plus a date range, all of which Simple XML writes as child elements in the dlyApp
 * namespace.
 */
package com.talrovan.ant.bean;

import android.text.TextUtils;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
@NamespaceList({@Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"), @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")})
public class GetFundAccountEnvelope {
    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetFundAccountEnvelope(Body body) {
        this.body = body;
        // Built in place with no way to swap it, so each request gets a default header.
        header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body {
        @Element(name = "GetFundAccountCheck", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }

        @Namespace(reference = "dlyApp")
        @Root(name = "GetFundAccountCheck", strict = false)
        public static class Model {

            /**
             * Comes from the app-wide setting, not from a constructor argument.
             */
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "FundRoleId", required = false)
            private int FundRoleId;
            @Element(name = "StartDate", required = false)
            private String StartDate;
            @Element(name = "EndDate", required = false)
            private String EndDate;


            /**
             * FundRoleId is given as text and converted only when non-empty: "8" gives 8, while
             * null or "" leaves 0, which is still serialized. Non-numeric text such as "8a" throws
             * NumberFormatException from the constructor. RoleId is already an int and is copied
             * as is.
             */
            public Model(int RoleId, String FundRoleId,
                         String StartDate, String EndDate) {
                this.RoleId = RoleId;
                if (!TextUtils.isEmpty(FundRoleId))
                    this.FundRoleId = Integer.valueOf(FundRoleId);
                this.StartDate = StartDate;
                this.EndDate = EndDate;
            }
        }
    }

}
