/*
 * A process-wide singleton that keeps two row lists in memory, so one screen can set them and
 * another can read them. The setters store the caller's list reference. Each list stays until it
 * is overwritten.
 */
package com.talrovan.ant.utils;

import com.talrovan.ant.bean.ProfitDetail;
import com.talrovan.ant.bean.WayBillBean;

import java.util.List;

/**
 * Hands the rows of a result table to the chart screens (too many for an Intent).
 */
public class DetailDataHolder {
    /**
     * Created eagerly when the class loads, so getInstance never returns null. Both lists stay
     * null until their setter runs.
     */
    private static final DetailDataHolder INSTANCE = new DetailDataHolder();

    private List<ProfitDetail> profitDetails;
    private List<WayBillBean> wayBillBeans;

    public static DetailDataHolder getInstance() {
        return INSTANCE;
    }

    public List<ProfitDetail> getProfitDetails() {
        return profitDetails;
    }

    public void setProfitDetails(List<ProfitDetail> profitDetails) {
        this.profitDetails = profitDetails;
    }

    public List<WayBillBean> getWayBillBeans() {
        return wayBillBeans;
    }

    public void setWayBillBeans(List<WayBillBean> wayBillBeans) {
        this.wayBillBeans = wayBillBeans;
    }
}
