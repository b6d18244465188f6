/*
 * Holds the income breakdown for one entry: identifiers, departure date and code number as
 * strings; a run of carriage, charge and cost amounts as doubles; the outbound type; the from and
 * to store names; and two profit figures. It is a plain carrier: every member is a field with a
 * getter and a setter, nothing is validated or computed, and Serializable lets an instance be
 * written out whole.
 */
package com.talrovan.ant.bean;

import java.io.Serializable;

/**
 * 收入参数实体类
 */
public class ProfitDetail implements Serializable{
	private String TS_ID;
	/**
	 * The departure date is stored as text with no format enforced, so sorting or comparing it as
	 * a date requires parsing first.
	 */
	private String DepartureDate;
	private String CodeNum;
	/**
	 * Amount fields are primitive doubles that start at 0.0, so an amount that was never set
	 * cannot be told apart from a real zero. Sums also carry binary rounding: 0.1 + 0.2 gives
	 * 0.30000000000000004, so round before showing or comparing.
	 */
	private double TotalCarriage;
	private double ManifestManagerCharge;
	private double ManifestPackageCharge;
	private double TotalPickupCharge;
	private double DriverCarriage;
	private double CarrierCharge;
	private double AllocateCost;
	private double DeliveryCost;
	private double SplitServiceCharge;
	/**
	 * The four ChargeFrom and ChargeTo amounts are separate values; the class does not net
	 * incoming against outgoing, so any total has to be worked out outside it.
	 */
	private double ChargeFromIn;
	private double ChargeFromOut;
	private double ChargeToIn;
	private double ChargeToOut;
	/**
	 * StandProfit and DeliveryProfit are stored as received and are not derived from the charges
	 * and costs, so calling a charge or cost setter never changes either profit.
	 */
	private double StandProfit;
	private String OutType;
	private String FromStoreName;
	private String ToStoreName;
	private double DeliveryProfit;
	
	public double getDeliveryProfit() {
		return DeliveryProfit;
	}
	public void setDeliveryProfit(double deliveryProfit) {
		DeliveryProfit = deliveryProfit;
	}
	public String getFromStoreName() {
		return FromStoreName;
	}
	public void setFromStoreName(String fromStoreName) {
		FromStoreName = fromStoreName;
	}
	public String getToStoreName() {
		return ToStoreName;
	}
	public void setToStoreName(String toStoreName) {
		ToStoreName = toStoreName;
	}
	
	public String getOutType() {
		return OutType;
	}
	public void setOutType(String outType) {
		OutType = outType;
	}
	public String getTS_ID() {
		return TS_ID;
	}
	public void setTS_ID(String tS_ID) {
		TS_ID = tS_ID;
	}
	public String getDepartureDate() {
		return DepartureDate;
	}
	public void setDepartureDate(String departureDate) {
		DepartureDate = departureDate;
	}
	public String getCodeNum() {
		return CodeNum;
	}
	public void setCodeNum(String codeNum) {
		CodeNum = codeNum;
	}
	public double getTotalCarriage() {
		return TotalCarriage;
	}
	public void setTotalCarriage(double totalCarriage) {
		TotalCarriage = totalCarriage;
	}
	public double getManifestManagerCharge() {
		return ManifestManagerCharge;
	}
	public void setManifestManagerCharge(double manifestManagerCharge) {
		ManifestManagerCharge = manifestManagerCharge;
	}
	public double getManifestPackageCharge() {
		return ManifestPackageCharge;
	}
	public void setManifestPackageCharge(double manifestPackageCharge) {
		ManifestPackageCharge = manifestPackageCharge;
	}
	public double getTotalPickupCharge() {
		return TotalPickupCharge;
	}
	public void setTotalPickupCharge(double totalPickupCharge) {
		TotalPickupCharge = totalPickupCharge;
	}
	public double getDriverCarriage() {
		return DriverCarriage;
	}
	public void setDriverCarriage(double driverCarriage) {
		DriverCarriage = driverCarriage;
	}
	public double getCarrierCharge() {
		return CarrierCharge;
	}
	public void setCarrierCharge(double carrierCharge) {
		CarrierCharge = carrierCharge;
	}
	public double getAllocateCost() {
		return AllocateCost;
	}
	public void setAllocateCost(double allocateCost) {
		AllocateCost = allocateCost;
	}
	public double getDeliveryCost() {
		return DeliveryCost;
	}
	public void setDeliveryCost(double deliveryCost) {
		DeliveryCost = deliveryCost;
	}
	public double getSplitServiceCharge() {
		return SplitServiceCharge;
	}
	public void setSplitServiceCharge(double splitServiceCharge) {
		SplitServiceCharge = splitServiceCharge;
	}
	public double getChargeFromIn() {
		return ChargeFromIn;
	}
	public void setChargeFromIn(double chargeFromIn) {
		ChargeFromIn = chargeFromIn;
	}
	public double getChargeFromOut() {
		return ChargeFromOut;
	}
	public void setChargeFromOut(double chargeFromOut) {
		ChargeFromOut = chargeFromOut;
	}
	public double getChargeToIn() {
		return ChargeToIn;
	}
	public void setChargeToIn(double chargeToIn) {
		ChargeToIn = chargeToIn;
	}
	public double getChargeToOut() {
		return ChargeToOut;
	}
	public void setChargeToOut(double chargeToOut) {
		ChargeToOut = chargeToOut;
	}
	public double getStandProfit() {
		return StandProfit;
	}
	public void setStandProfit(double standProfit) {
		StandProfit = standProfit;
	}
	
}
