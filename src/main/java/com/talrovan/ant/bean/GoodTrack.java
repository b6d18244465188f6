/*
 * Holds one tracking entry with an invoice code, a trace date and trace notes, all kept as strings
 * exactly as set. Implementing Serializable lets instances go through Java object serialization.
 * The class carries no XML annotations.
 */
package com.talrovan.ant.bean;

import java.io.Serializable;

public class GoodTrack implements Serializable {
    private String InvoiceCode;
    private String TraceDate;
    private String TraceNotes;

    public String getInvoiceCode() {
        return InvoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        InvoiceCode = invoiceCode;
    }

    public String getTraceDate() {
        return TraceDate;
    }

    public void setTraceDate(String traceDate) {
        TraceDate = traceDate;
    }

    public String getTraceNotes() {
        return TraceNotes;
    }

    public void setTraceNotes(String traceNotes) {
        TraceNotes = traceNotes;
    }
}
