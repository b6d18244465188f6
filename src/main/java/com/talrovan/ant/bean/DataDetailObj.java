/*
 * Plain mutable record of one detail entry: content, a title and title key, settlement diary and
 * store ids, several int codes and boolean flags. It implements Serializable, so a whole entry can
 * travel as one Intent or Bundle extra.
 */
package com.talrovan.ant.bean;

import java.io.Serializable;

public class DataDetailObj implements Serializable {
    /**
     * A new instance starts with null strings, 0 for every int and false for every flag until the
     * setters fill it.
     */
    private String content;
    private String settlementDiaryId;
    private String storeId;
    private String title;
    private String titleKey;
    /**
     * The int codes childType, mangementType and chargeType are stored as given, and the class
     * assigns no meaning to their numbers.
     */
    private int childType;
    private int mangementType;
    private boolean lookImage;
    private int chargeType;
    private boolean abnormalCharge;
    private boolean hasAlreadlyInput;
    /**
     * An int rather than a boolean, so the class imposes no set of allowed values.
     */
    private int IsCustomerSubject;

    /**
     * Every accessor only reads or writes its field, with no null check, copy or validation, so
     * any value set comes back unchanged.
     */
    public String getSettlementDiaryId() {
        return settlementDiaryId;
    }

    public void setSettlementDiaryId(String settlementDiaryId) {
        this.settlementDiaryId = settlementDiaryId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getIsCustomerSubject() {
        return IsCustomerSubject;
    }

    public void setIsCustomerSubject(int isCustomerSubject) {
        IsCustomerSubject = isCustomerSubject;
    }

    public boolean isHasAlreadlyInput() {
        return hasAlreadlyInput;
    }

    public void setHasAlreadlyInput(boolean hasAlreadlyInput) {
        this.hasAlreadlyInput = hasAlreadlyInput;
    }

    public boolean isAbnormalCharge() {
        return abnormalCharge;
    }

    public void setAbnormalCharge(boolean abnormalCharge) {
        this.abnormalCharge = abnormalCharge;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public boolean isLookImage() {
        return lookImage;
    }

    public void setLookImage(boolean lookImage) {
        this.lookImage = lookImage;
    }

    public int getMangementType() {
        return mangementType;
    }

    public void setMangementType(int mangementType) {
        this.mangementType = mangementType;
    }

    public int getChildType() {
        return childType;
    }

    public void setChildType(int childType) {
        this.childType = childType;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
