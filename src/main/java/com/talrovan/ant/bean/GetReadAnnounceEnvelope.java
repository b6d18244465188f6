/*
 * Describes the SOAP request for the GetReadAnnounce operation, which Simple XML turns into a
 * soap:Envelope whose root declares the xsi, xsd and soap prefixes. A caller builds a Model from
 * role, corporation, user, keyword and date filters, wraps it in a Body, and passes that Body to
 * the envelope constructor. The constructor also attaches the LoginHeader, so callers never set
 * the header themselves.
 */
package com.talrovan.ant.bean;

import android.text.TextUtils;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({@Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
  @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
  @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")})
@Root(name = "soap:Envelope")
public class GetReadAnnounceEnvelope {
    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetReadAnnounceEnvelope(Body body) {
        this.body = body;
        // The header is created here rather than passed in, so each request gets a header built
        // from a new LoginHeaderModel.
        this.header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body{
        @Element(name = "GetReadAnnounce", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }
        @Root(name = "GetReadAnnounce", strict = false)
        @Namespace(reference="dlyApp")
        public static class Model{
            /**
             * Preset from AppSetting on every Model, so callers cannot leave the request key out.
             */
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "CorporationId", required = false)
            private int CorporationId;
            @Element(name = "UserId", required = false)
            private int UserId;
            @Element(name = "Keyword", required = false)
            private String Keyword;
            @Element(name = "StartDate", required = false)
            private String StartDate;
            @Element(name = "EndDate", required = false)
            private String EndDate;

            /**
             * Id arguments arrive as text and are parsed only when non-empty. For example, "42"
             * gives 42, while null or "" leaves the field at 0, and that 0 is still written
             * because int fields are always serialized. Text that is not a whole number, such as
             * "4a", makes Integer.valueOf throw NumberFormatException out of the constructor.
             */
            public Model(int roleId, String corporationId, String userId, String keyword, String startDate, String endDate) {
                this.RoleId = roleId;
                if(!TextUtils.isEmpty(corporationId)){
                    this.CorporationId = Integer.valueOf(corporationId);
                }
                if(!TextUtils.isEmpty(userId)){
                    this.UserId = Integer.valueOf(userId);
                }
                this.Keyword = keyword;
                this.StartDate = startDate;
                this.EndDate = endDate;
            }
        }
    }
}
