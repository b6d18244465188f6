/*
 * Holds one waybill's data as a plain mutable bean. It has text fields for store, route, date,
 * invoice, cargo, destination and shipper, plus a quantity and three decimal amounts. Each is read
 * and written through a getter and setter pair that performs no checks.
 */
package com.talrovan.ant.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a field changes it and makes earlier serialized instances fail to
 * deserialize.
 */
public class WayBillBean implements Serializable {
    /**
     * Like every String field here, starts as null until its setter is called.
     */
    private String StoreName;
    private String BestRoute;
    /**
     * Kept as text, so no date parsing or format check happens here; the string comes back exactly
     * as it was set.
     */
    private String CreateDate;
    private String InvoiceCode;
    private String CargoName;
    private String TransitName;
    private String DeliveryType;
    private String ToCity;
    private String ToArea;
    private String ToTown;
    private String Notes;
    private String ShipperCompanyName;
    private String Shipper;
    private String Packaging;
    /**
     * Primitive numbers start at 0 and 0.0, so an unset value cannot be told apart from a real
     * zero.
     */
    private int Qty;
    private double Weight;
    private double Cubage;
    private double TotalCarriage;

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getBestRoute() {
        return BestRoute;
    }

    public void setBestRoute(String bestRoute) {
        BestRoute = bestRoute;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getInvoiceCode() {
        return InvoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        InvoiceCode = invoiceCode;
    }

    public String getCargoName() {
        return CargoName;
    }

    public void setCargoName(String cargoName) {
        CargoName = cargoName;
    }

    public String getTransitName() {
        return TransitName;
    }

    public void setTransitName(String transitName) {
        TransitName = transitName;
    }

    public String getDeliveryType() {
        return DeliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        DeliveryType = deliveryType;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setToCity(String toCity) {
        ToCity = toCity;
    }

    public String getToArea() {
        return ToArea;
    }

    public void setToArea(String toArea) {
        ToArea = toArea;
    }

    public String getToTown() {
        return ToTown;
    }

    public void setToTown(String toTown) {
        ToTown = toTown;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getShipperCompanyName() {
        return ShipperCompanyName;
    }

    public void setShipperCompanyName(String shipperCompanyName) {
        ShipperCompanyName = shipperCompanyName;
    }

    public String getShipper() {
        return Shipper;
    }

    public void setShipper(String shipper) {
        Shipper = shipper;
    }

    public String getPackaging() {
        return Packaging;
    }

    public void setPackaging(String packaging) {
        Packaging = packaging;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public double getWeight() {
        return Weight;
    }

    /**
     * Stores whatever is passed, including negative values or NaN, without any range check.
     */
    public void setWeight(double weight) {
        Weight = weight;
    }

    public double getCubage() {
        return Cubage;
    }

    public void setCubage(double cubage) {
        Cubage = cubage;
    }

    public double getTotalCarriage() {
        return TotalCarriage;
    }

    /**
     * Held as a double, so adding amounts carries binary floating-point rounding; for example 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    public void setTotalCarriage(double totalCarriage) {
        TotalCarriage = totalCarriage;
    }
}
