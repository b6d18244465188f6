/*
 * Integer codes 0 to 8 for management categories, from delivery to other; as plain int constants,
 * nothing stops a caller passing a value outside that range.
 */
package com.talrovan.ant.interfaceImpl;

public interface ManagementType {
    /**
     * 交付管理(园林/非园林)
     */
    int DELIVERY = 0;
    /**
    *  经营管理(大中台)
    */
    int BUSINESS = 1;
        /**
    *  库存管理(大中台)
    */
    int STOCK = 2;
        /**
    *  利润管理(大中台)
    */
    int PROFIT = 3;
        /**
    *  财务管理(大中台)
    */
    int FINANCE = 4;
        /**
    *  员工管理(大中台)
    */
    int STAFF = 5;
        /**
    *  考核绩效管理(大中台)
    */
    int KPI = 6;
        /**
    *  公告通知(公共)
    */
    int NOTICE = 7;
           /**
    *  其他
    */
    int OTHER = 8;
}
