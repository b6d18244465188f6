/*
 * Declares the client side of a SOAP web service for Retrofit. Every method posts its envelope
 * argument as the body to the same relative path, dlyApp.asmx, with an XML content type, and only
 * the SOAPAction header tells the server which operation to run. Retrofit's configured converter
 * turns each envelope bean into the request body and parses the reply into the declared result
 * type. Each method returns an RxJava Observable, so nothing is sent until something subscribes;
 * ModelService builds the implementation and subscribes. Two declarations share the name
 * GetFromStoreInvoiceCharge and the same SOAPAction, and Java tells them apart only by parameter
 * type, so the envelope class a caller passes decides which result type is parsed.
 */
package com.talrovan.ant.api;

import com.talrovan.ant.bean.AliyunBindEnvelope;
import com.talrovan.ant.bean.AliyunBindResult;
import com.talrovan.ant.bean.AllocateEnvelope;
import com.talrovan.ant.bean.AllocateResultEnvelope;
import com.talrovan.ant.bean.AuditEmployeeEnvelope;
import com.talrovan.ant.bean.AuditEmployeeResult;
import com.talrovan.ant.bean.AuthenticDotEnvelope;
import com.talrovan.ant.bean.AuthenticDotResultEnvelope;
import com.talrovan.ant.bean.ChargeAuditNotPassEnvelope;
import com.talrovan.ant.bean.ChargeAuditNotPassResult;
import com.talrovan.ant.bean.ClearReadCountEnvelope;
import com.talrovan.ant.bean.ClearReadCountResult;
import com.talrovan.ant.bean.FinanceDiaryCancelEnvelope;
import com.talrovan.ant.bean.FinanceDiaryCancelResult;
import com.talrovan.ant.bean.FinanceDiaryEnvelope;
import com.talrovan.ant.bean.FinanceDiaryResult;
import com.talrovan.ant.bean.GetAckRecTraceEnvelope;
import com.talrovan.ant.bean.GetAckRecTraceResultEnvelope;
import com.talrovan.ant.bean.GetCustomerInvoiceChargeSubjectEnvelope;
import com.talrovan.ant.bean.GetCustomerInvoiceChargeSubjectResult;
import com.talrovan.ant.bean.GetDeliveryEnvelope;
import com.talrovan.ant.bean.GetDeliveryResult;
import com.talrovan.ant.bean.GetEmployeeEnvelope;
import com.talrovan.ant.bean.GetEmployeeResult;
import com.talrovan.ant.bean.GetFinanceDiaryEnvelope;
import com.talrovan.ant.bean.GetFinanceDiaryResult;
import com.talrovan.ant.bean.GetFromStoreChargeEnvelope;
import com.talrovan.ant.bean.GetFromStoreChargeResult;
import com.talrovan.ant.bean.GetFromStoreInvoiceChargeEnvelope;
import com.talrovan.ant.bean.GetFromStoreInvoiceChargeResult;
import com.talrovan.ant.bean.GetFromStoreProfitEnvelope;
import com.talrovan.ant.bean.GetFromStoreProfitResult;
import com.talrovan.ant.bean.GetFromStoreSetEnvelope;
import com.talrovan.ant.bean.GetFromStoreSetResult;
import com.talrovan.ant.bean.GetFundAccountEnvelope;
import com.talrovan.ant.bean.GetFundAccountResult;
import com.talrovan.ant.bean.GetFundRolesEnvelope;
import com.talrovan.ant.bean.GetFundRolesResult;
import com.talrovan.ant.bean.GetInventoryEnvelope;
import com.talrovan.ant.bean.GetInventoryResult;
import com.talrovan.ant.bean.GetInvoiceByDateKeywordEnvelope;
import com.talrovan.ant.bean.GetInvoiceByDateKeywordResultEnvelope;
import com.talrovan.ant.bean.GetInvoiceLocationEnvelope;
import com.talrovan.ant.bean.GetInvoiceLocationResultEnvelope;
import com.talrovan.ant.bean.GetKPIEnvelope;
import com.talrovan.ant.bean.GetKPIResult;
import com.talrovan.ant.bean.GetManifestHeaderByDateResultEnvelope;
import com.talrovan.ant.bean.GetManifestHeaderEnvelope;
import com.talrovan.ant.bean.GetOtherCAEnvelope;
import com.talrovan.ant.bean.GetOtherCAResult;
import com.talrovan.ant.bean.GetReadAnnounceEnvelope;
import com.talrovan.ant.bean.GetReadAnnounceResult;
import com.talrovan.ant.bean.GetToStoreChargeEnvelope;
import com.talrovan.ant.bean.GetToStoreChargeResult;
import com.talrovan.ant.bean.GetToStoreProfitEnvelope;
import com.talrovan.ant.bean.GetToStoreProfitResult;
import com.talrovan.ant.bean.GetToStoreSetEnvelope;
import com.talrovan.ant.bean.GetToStoreSetResult;
import com.talrovan.ant.bean.GetTransferEnvelope;
import com.talrovan.ant.bean.GetTransferResultEnvelope;
import com.talrovan.ant.bean.GetUnAuditEnvelope;
import com.talrovan.ant.bean.GetUnAuditResult;
import com.talrovan.ant.bean.GetUnReadAnnounceEnvelope;
import com.talrovan.ant.bean.GetUnReadAnnounceResult;
import com.talrovan.ant.bean.GetUnReadEnvelope;
import com.talrovan.ant.bean.GetUnReadResult;
import com.talrovan.ant.bean.InvoiceChargeAuditEnvelope;
import com.talrovan.ant.bean.InvoiceChargeAuditResult;
import com.talrovan.ant.bean.LineStoreInRoleEnvelope;
import com.talrovan.ant.bean.LineStoreResultEnvelope;
import com.talrovan.ant.bean.LoginEnvelope;
import com.talrovan.ant.bean.LoginResultEnvelope;
import com.talrovan.ant.bean.SetAnnounceReadEnvelope;
import com.talrovan.ant.bean.SetAnnounceReadResult;
import com.talrovan.ant.bean.TraceByInvoiceEnvelope;
import com.talrovan.ant.bean.TraceByInvoiceResultEnvelope;
import com.talrovan.ant.bean.UserLocationDetailEnvelope;
import com.talrovan.ant.bean.UserLocationDetailResult;
import com.talrovan.ant.bean.UserLocationEnvelope;
import com.talrovan.ant.bean.UserLocationListEnvelope;
import com.talrovan.ant.bean.UserLocationListResult;
import com.talrovan.ant.bean.UserLocationResult;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * 在这个接口里定义接口即可
 */
public interface ApiService {

    /**
     *用户调用登录接口
     */
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/VilidateUser"
    })
    @POST("dlyApp.asmx")
    Observable<LoginResultEnvelope> getLoginInfo(@Body LoginEnvelope params);

    /**
     * The Java method name never reaches the server; only the SOAPAction string in the annotation
     * selects the operation. That string must match the server's operation name exactly, here and
     * in every other declaration, while the method name can differ from it.
     */
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetLoginStoresInRole"
    })
    @POST("dlyApp.asmx")
    Observable<AuthenticDotResultEnvelope> GetLoginStoresInRole(@Body AuthenticDotEnvelope params);

    //AliyunBindAccountRecord
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/AliyunBindAccountRecord"
    })
    @POST("dlyApp.asmx")
    Observable<AliyunBindResult> AliyunBindAccountRecord(@Body AliyunBindEnvelope params);

    /**
     * Each operation pairs its own request and response classes, and Retrofit looks up the
     * converter by these declared types. Changing one envelope or result class therefore changes
     * only the XML sent or parsed for this action, while the shared path and headers stay the
     * same.
     */
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetLineStoresInRole"
    })
    @POST("dlyApp.asmx")
    Observable<LineStoreResultEnvelope> GetLineStoresInRole(@Body LineStoreInRoleEnvelope params);
    //GetUnReadAnnounce

    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetUnReadAnnounce"
    })
    @POST("dlyApp.asmx")
    Observable<GetUnReadAnnounceResult> GetUnReadAnnounce(@Body GetUnReadAnnounceEnvelope envelope);


    //GetDeliveryHeaderByDateKeyword

    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetDeliveryHeaderByDateKeyword"
    })
    @POST("dlyApp.asmx")
    Observable<GetDeliveryResult> GetDeliveryHeaderByDateKeyword(@Body GetDeliveryEnvelope envelope);


    /**
     * As with every method here, the returned Observable is cold. The HTTP call is made when it is
     * subscribed, and each new subscription sends the request again rather than reusing an earlier
     * reply.
     */
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetToStoreProfit"
    })
    @POST("dlyApp.asmx")
    Observable<GetToStoreProfitResult> GetToStoreProfit(@Body GetToStoreProfitEnvelope envelope);


    /**
     * With Retrofit's RxJava adapter and a body-typed Observable like this one, a non-2xx HTTP
     * reply arrives as an error in onError rather than as an item. A reply that fails to parse
     * into the result type also ends in onError.
     */
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetTransferHeaderByDateKeyword"
    })
    @POST("dlyApp.asmx")
    Observable<GetTransferResultEnvelope> GetTransferHeaderByDateKeyword(@Body GetTransferEnvelope envelope);


    // GetFromStoreProfit
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetFromStoreProfit"
    })
    @POST("dlyApp.asmx")
    Observable<GetFromStoreProfitResult> GetFromStoreProfit(@Body GetFromStoreProfitEnvelope envelope);

    //GetFromStoreInvoiceCharge

    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetFromStoreInvoiceCharge"
    })
    @POST("dlyApp.asmx")
    Observable<GetFromStoreChargeResult> GetFromStoreInvoiceCharge(@Body GetFromStoreChargeEnvelope params);

    //GetEmployee

    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetEmployee"
    })
    @POST("dlyApp.asmx")
    Observable<GetEmployeeResult> GetEmployee(@Body GetEmployeeEnvelope params);

    //AuditEmployee

    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/AuditEmployee"
    })
    @POST("dlyApp.asmx")
    Observable<AuditEmployeeResult> AuditEmployee(@Body AuditEmployeeEnvelope params);

    //GetReadAnnounce
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetReadAnnounce"
    })
    @POST("dlyApp.asmx")
    Observable<GetReadAnnounceResult> GetReadAnnounce(@Body GetReadAnnounceEnvelope params);

    //SetAnnounceRead
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/SetAnnounceRead"
    })
    @POST("dlyApp.asmx")
    Observable<SetAnnounceReadResult> SetAnnounceRead(@Body SetAnnounceReadEnvelope params);

    //GetUnAuditFinanceDiarySettlement
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetUnAuditFinanceDiarySettlement"
    })
    @POST("dlyApp.asmx")
    Observable<GetUnAuditResult> GetUnAuditFinanceDiarySettlement(@Body GetUnAuditEnvelope params);


    //InvoiceChargeAudit
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/InvoiceChargeAudit"
    })
    @POST("dlyApp.asmx")
    Observable<InvoiceChargeAuditResult> InvoiceChargeAudit(@Body InvoiceChargeAuditEnvelope params);

    //InvoiceChargeAuditNotPass

    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/InvoiceChargeAuditNotPass"
    })
    @POST("dlyApp.asmx")
    Observable<ChargeAuditNotPassResult> InvoiceChargeAuditNotPass(@Body ChargeAuditNotPassEnvelope params);

    //获取现金日记攻的详细列表
    //GetFinanceDiarySettlemenPic

    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetFinanceDiarySettlemenPic"
    })
    @POST("dlyApp.asmx")
    Observable<GetFinanceDiaryResult> GetFinanceDiarySettlemenPic(@Body GetFinanceDiaryEnvelope envelope);

    //FinanceDiarySettlemenAudit
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/FinanceDiarySettlemenAudit"
    })
    @POST("dlyApp.asmx")
    Observable<FinanceDiaryResult> FinanceDiarySettlemenAudit(@Body FinanceDiaryEnvelope envelope);

    //FinanceDiarySettlemenCancelAudit
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/FinanceDiarySettlemenCancelAudit"
    })
    @POST("dlyApp.asmx")
    Observable<FinanceDiaryCancelResult> FinanceDiarySettlemenCancelAudit(@Body FinanceDiaryCancelEnvelope envelope);

    //GetFinanceDiarySettlemenUnRead

    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetFinanceDiarySettlemenUnRead"
    })
    @POST("dlyApp.asmx")
    Observable<GetUnReadResult> GetFinanceDiarySettlemenUnRead(@Body GetUnReadEnvelope unReadEnvelope);

    //SetFinanceDiarySettlemenRead
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/SetFinanceDiarySettlemenRead"
    })
    @POST("dlyApp.asmx")
    Observable<ClearReadCountResult> SetFinanceDiarySettlemenRead(@Body ClearReadCountEnvelope envelope);

    //GetKPI
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetKPI"
    })
    @POST("dlyApp.asmx")
    Observable<GetKPIResult> GetKPI(@Body GetKPIEnvelope getKPIEnvelope);

    //GetInventory
    // 查询库存详情
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetInventory"
    })
    @POST("dlyApp.asmx")
    Observable<GetInventoryResult> GetInventory(@Body GetInventoryEnvelope envelope);

    //GetToStoreInvoiceCharge
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetToStoreInvoiceCharge"
    })
    @POST("dlyApp.asmx")
    Observable<GetToStoreChargeResult> GetToStoreInvoiceCharge(@Body GetToStoreChargeEnvelope envelope);

    //GetManifestHeaderByDateKeyword
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetManifestHeaderByDateKeyword"
    })
    @POST("dlyApp.asmx")
    Observable<GetManifestHeaderByDateResultEnvelope> GetManifestHeaderByDateKeyword(@Body GetManifestHeaderEnvelope envelope);

    // 装车
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetAllocateHeaderByDateKeyword"
    })
    @POST("dlyApp.asmx")
    Observable<AllocateResultEnvelope> GetAllocateHeaderByDateKeyword(@Body AllocateEnvelope envelope);


    /**
     * The SOAPAction value is fixed in the annotation, so the only input that varies per call is
     * the envelope. Any data the server needs for this operation has to be carried inside that
     * body.
     */
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetAckRecTraceByInvoiceCode"
    })
    @POST("dlyApp.asmx")
    Observable<GetAckRecTraceResultEnvelope> GetAckRecTraceByInvoiceCode(@Body GetAckRecTraceEnvelope envelope);

    // 获取运单列表
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetInvoiceByDateKeyword"
    })
    @POST("dlyApp.asmx")
    Observable<GetInvoiceByDateKeywordResultEnvelope> GetInvoiceByDateKeyword(@Body GetInvoiceByDateKeywordEnvelope envelope);

    //GetTraceByInvoiceCode
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetTraceByInvoiceCode"
    })
    @POST("dlyApp.asmx")
    Observable<TraceByInvoiceResultEnvelope> GetTraceByInvoiceCode(@Body TraceByInvoiceEnvelope envelope);

    // GetInvoiceLocationByInvoiceCode
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetInvoiceLocationByInvoiceCode"
    })
    @POST("dlyApp.asmx")
    Observable<GetInvoiceLocationResultEnvelope> GetInvoiceLocationByInvoiceCode(@Body GetInvoiceLocationEnvelope envelope);

    //UserLocation
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/UserLocation"
    })
    @POST("dlyApp.asmx")
    Observable<UserLocationResult> UserLocation(@Body UserLocationEnvelope envelope);

    //GetUserLocationList
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetUserLocationList"
    })
    @POST("dlyApp.asmx")
    Observable<UserLocationListResult> GetUserLocationList(@Body UserLocationListEnvelope envelope);

    //GetUserLocationDetail
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetUserLocationDetail"
    })
    @POST("dlyApp.asmx")
    Observable<UserLocationDetailResult> GetUserLocationDetail(@Body UserLocationDetailEnvelope envelope);


    //GetCustomerInvoiceChargeSubject
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetCustomerInvoiceChargeSubject"
    })
    @POST("dlyApp.asmx")
    Observable<GetCustomerInvoiceChargeSubjectResult> GetCustomerInvoiceChargeSubject(@Body GetCustomerInvoiceChargeSubjectEnvelope envelope);

    //GetFromStoreInvoiceCharge
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetFromStoreInvoiceCharge"
    })
    @POST("dlyApp.asmx")
    Observable<GetFromStoreInvoiceChargeResult> GetFromStoreInvoiceCharge(@Body GetFromStoreInvoiceChargeEnvelope envelope);


    //GetOtherCA
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetOtherCA"
    })
    @POST("dlyApp.asmx")
    Observable<GetOtherCAResult> GetOtherCA(@Body GetOtherCAEnvelope envelope);

    //GetFromStoreSettlement
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetFromStoreSettlement"
    })
    @POST("dlyApp.asmx")
    Observable<GetFromStoreSetResult> GetFromStoreSettlement(@Body GetFromStoreSetEnvelope envelope);

    //GetToStoreSettlement
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetToStoreSettlement"
    })
    @POST("dlyApp.asmx")
    Observable<GetToStoreSetResult> GetToStoreSettlement(@Body GetToStoreSetEnvelope envelope);

    //GetFundRoles
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetFundRoles"
    })
    @POST("dlyApp.asmx")
    Observable<GetFundRolesResult> GetFundRoles(@Body GetFundRolesEnvelope envelope);

    // GetFundAccountCheck
    @Headers({
            "Content-Type: text/xml; charset=utf-8",
            "SOAPAction: dlyApp/GetFundAccountCheck"
    })
    @POST("dlyApp.asmx")
    Observable<GetFundAccountResult> GetFundAccountCheck(@Body GetFundAccountEnvelope envelope);


}
