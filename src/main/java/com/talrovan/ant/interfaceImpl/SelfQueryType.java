package com.talrovan.ant.interfaceImpl;

/**
 * 自助查询
 */
public interface SelfQueryType {
    /**
     * 提单号查询
     */
    int BILL_NUMBER_QUERY = 0;
    /**
     * 客户(料号)
     */
    int CUSTOMER_QUERY = 1;
}
