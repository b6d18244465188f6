/*
 * Builds the tab lists and titles for the management screens and checks them against the current
 * permission list. Each list builder returns new ManageBaseData items whose child type equals
 * their position in the list, titled from string resources of the given Activity.
 * hasChildRightPermission calls those same builders, so the child titles it compares with
 * permission menu names are the localized strings the tabs show. Adding or renaming a tab in those
 * builders therefore changes which permission entry opens that section. Both permission checks
 * read the list from the AppApplication instance on each call, and nothing here is cached.
 */
package com.talrovan.ant.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.talrovan.ant.AppApplication;
import com.talrovan.ant.R;
import com.talrovan.ant.bean.ManageBaseData;
import com.talrovan.ant.bean.RightPermission;
import com.talrovan.ant.interfaceImpl.ManagementType;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static methods are declared, and none keeps state between calls.
 */
public class ManageUtils {

    /**
     * 获取typeTitle
     */
    public static String getManagementTitle(Activity activity, int type) {
        // Any type not matched below, for example STAFF handled by no branch other than its own or
        // an unknown int, returns this empty string, never null.
        String typeTitle = "";
        if (type == ManagementType.DELIVERY) {
            typeTitle = activity.getString(R.string.str_delivery_management);
        } else if (type == ManagementType.BUSINESS) {
            typeTitle = activity.getString(R.string.str_business_management);
        } else if (type == ManagementType.STOCK) {
            typeTitle = activity.getString(R.string.str_stock_management);
        } else if (type == ManagementType.PROFIT) {
            typeTitle = activity.getString(R.string.str_profit_management);
        } else if (type == ManagementType.FINANCE) {
            typeTitle = activity.getString(R.string.str_finance_management);
        } else if (type == ManagementType.STAFF) {
            typeTitle = activity.getString(R.string.str_staff_management);
        } else if (type == ManagementType.KPI) {
            typeTitle = activity.getString(R.string.str_kpi_management);
        } else if (type == ManagementType.NOTICE) {
            typeTitle = activity.getString(R.string.str_notice_management);
        } else if (type == ManagementType.OTHER) {
            typeTitle = activity.getString(R.string.str_other_management);
        }
        return typeTitle;
    }

    /**
     * 业务管理数据
     */
    public static List<ManageBaseData> getBusinessManageData(Activity activity) {
        // Child types run 0 to 3 in list order, so a tab index can be used as the child type.
        List<ManageBaseData> businessData = new ArrayList<>();
        ManageBaseData manageBaseData = new ManageBaseData();
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_waybill_list));
        manageBaseData.setTabChildType(0);
        manageBaseData.setTabManageType(ManagementType.BUSINESS);
        businessData.add(manageBaseData);

        manageBaseData = new ManageBaseData();
        manageBaseData.setTabManageType(ManagementType.BUSINESS);
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_start_by_car));
        manageBaseData.setTabChildType(1);
        businessData.add(manageBaseData);

        manageBaseData = new ManageBaseData();
        manageBaseData.setTabManageType(ManagementType.BUSINESS);
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_outsource));
        manageBaseData.setTabChildType(2);
        businessData.add(manageBaseData);

        manageBaseData = new ManageBaseData();
        manageBaseData.setTabManageType(ManagementType.BUSINESS);
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_transport));
        manageBaseData.setTabChildType(3);
        businessData.add(manageBaseData);
        return businessData;
    }

    /**
     * 发货管理数据
     */
    public static List<ManageBaseData> getDeliverManageData(Activity activity) {
        // Three delivery tabs with child types 0, 1 and 2, all tagged DELIVERY.
        List<ManageBaseData> deliverManageData = new ArrayList<>();

        ManageBaseData manageBaseData = new ManageBaseData();
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_send_goods));
        manageBaseData.setTabChildType(0);
        manageBaseData.setTabManageType(ManagementType.DELIVERY);
        deliverManageData.add(manageBaseData);

        manageBaseData = new ManageBaseData();
        manageBaseData.setTabManageType(ManagementType.DELIVERY);
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_transfer));
        manageBaseData.setTabChildType(1);
        deliverManageData.add(manageBaseData);

        manageBaseData = new ManageBaseData();
        manageBaseData.setTabManageType(ManagementType.DELIVERY);
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_self_mention));
        manageBaseData.setTabChildType(2);
        deliverManageData.add(manageBaseData);
        return deliverManageData;
    }

    /**
     * 利润管理数据
     */
    public static List<ManageBaseData> getProfitManageData(Activity activity) {
        // Two profit tabs, child types 0 and 1, tagged PROFIT.
        List<ManageBaseData> profitData = new ArrayList<>();

        ManageBaseData manageBaseData = new ManageBaseData();
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_send_station_profit));
        manageBaseData.setTabChildType(0);
        manageBaseData.setTabManageType(ManagementType.PROFIT);
        profitData.add(manageBaseData);

        manageBaseData = new ManageBaseData();
        manageBaseData.setTabManageType(ManagementType.PROFIT);
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_arrive_station_profit));
        manageBaseData.setTabChildType(1);
        profitData.add(manageBaseData);
        return profitData;
    }

    /**
     * 财务管理数据
     */
    public static List<ManageBaseData> getFinanceData(Activity activity) {
        // Four finance tabs, child types 0 to 3, tagged FINANCE.
        List<ManageBaseData> financeData = new ArrayList<>();

        ManageBaseData manageBaseData = new ManageBaseData();
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_receivable_management));
        manageBaseData.setTabChildType(0);
        manageBaseData.setTabManageType(ManagementType.FINANCE);
        financeData.add(manageBaseData);

        manageBaseData = new ManageBaseData();
        manageBaseData.setTabManageType(ManagementType.FINANCE);
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_inventory_of_funds));
        manageBaseData.setTabChildType(1);
        financeData.add(manageBaseData);

        manageBaseData = new ManageBaseData();
        manageBaseData.setTabManageType(ManagementType.FINANCE);
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_daily_charge_management));
        manageBaseData.setTabChildType(2);
        financeData.add(manageBaseData);

        manageBaseData = new ManageBaseData();
        manageBaseData.setTabManageType(ManagementType.FINANCE);
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_abnormal_charge_verify));
        manageBaseData.setTabChildType(3);
        financeData.add(manageBaseData);
        return financeData;
    }

    /**
     * KPI管理数据
     */
    public static List<ManageBaseData> getKPIData(Activity activity) {
        // Four KPI tabs, child types 0 to 3, tagged KPI.
        List<ManageBaseData> kpiData = new ArrayList<>();

        ManageBaseData manageBaseData = new ManageBaseData();
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_kpi_out));
        manageBaseData.setTabChildType(0);
        manageBaseData.setTabManageType(ManagementType.KPI);
        kpiData.add(manageBaseData);

        manageBaseData = new ManageBaseData();
        manageBaseData.setTabManageType(ManagementType.KPI);
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_kpi_charge));
        manageBaseData.setTabChildType(1);
        kpiData.add(manageBaseData);

        manageBaseData = new ManageBaseData();
        manageBaseData.setTabManageType(ManagementType.KPI);
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_kpi_receipt));
        manageBaseData.setTabChildType(2);
        kpiData.add(manageBaseData);

        manageBaseData = new ManageBaseData();
        manageBaseData.setTabManageType(ManagementType.KPI);
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_kpi_cost));
        manageBaseData.setTabChildType(3);
        kpiData.add(manageBaseData);
        return kpiData;
    }

    /**
     * 通知管理数据
     */
    public static List<ManageBaseData> getNotice(Activity activity) {
        // Two notice tabs, child types 0 and 1. hasChildRightPermission never calls this builder,
        // so NOTICE has no child permission check.
        List<ManageBaseData> notice = new ArrayList<>();
        ManageBaseData manageBaseData = new ManageBaseData();
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_unread));
        manageBaseData.setTabChildType(0);
        manageBaseData.setTabManageType(ManagementType.NOTICE);
        notice.add(manageBaseData);

        manageBaseData = new ManageBaseData();
        manageBaseData.setTabManageType(ManagementType.NOTICE);
        manageBaseData.setTabChildTitle(activity.getString(R.string.str_already_read));
        manageBaseData.setTabChildType(1);
        notice.add(manageBaseData);
        return notice;
    }

    /**
     * 保留小数点后一位，小数位为0时只保留整数部分。例如 1.06--->1，1.66--->1.6
     */
    public static String changeDoubleToInt(String deposit) {
        // Null and empty input are returned unchanged, so null comes back as null.
        if (TextUtils.isEmpty(deposit)) {
            return deposit;
        }
        // Input without a point, such as "12", falls through and is returned as given.
        if (deposit.contains(".")) {
            int decimalPointPosition = deposit.indexOf(".");
            String integerPart = deposit.substring(0, decimalPointPosition);
            // Takes at most the one character after the point; the min keeps the end index in
            // range when the point is last, as in "5.".
            String decimalPart = deposit.substring(decimalPointPosition + 1,
                    Math.min(decimalPointPosition + 2, deposit.length()));
            // For "5." the part after the point is empty, so the method skips this block and
            // returns "5." unchanged.
            if (!TextUtils.isEmpty(decimalPart)) {
                // Only the first decimal digit is parsed; a non-digit there, as in "1.x", makes
                // Integer.valueOf throw NumberFormatException.
                int decimalInt = Integer.valueOf(decimalPart);
                // Later digits are cut off, not rounded: "1.66" has digit 6, so it returns "1.6",
                // and "1.69" also gives "1.6".
                if (decimalInt > 0) {
                    return deposit.substring(0, decimalPointPosition + 2);
                }
                // A zero first decimal drops the whole fraction even if later digits are not zero:
                // "1.06" gives "1", and ".0" gives "".
                return integerPart;
            }
        }
        return deposit;
    }


    /**
     * 判断默认的权限是否有权限
     */
    public static boolean hasRightPermission(String menuName) {
        // The match is an exact string comparison of menu names, so case and whitespace must
        // agree.
        List<RightPermission> rightList = AppApplication.getInstance().getRightPermissions();
        // A null or empty permission list means no permission, so the method returns false.
        if (rightList != null && rightList.size() > 0) {
            for (int i = 0; i < rightList.size(); i++) {
                RightPermission rightPermission = rightList.get(i);
                // TextUtils.equals treats two nulls as equal, so an entry with a null menu name
                // matches a null argument.
                if (TextUtils.equals(rightPermission.getMenuName(), menuName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断子菜单是否有权限
     */
    public static boolean hasChildRightPermission(Activity activity, int tabManageType) {
        // Only DELIVERY, BUSINESS, PROFIT, FINANCE and KPI have a child list here; any other type
        // leaves childList null and the result is false.
        List<RightPermission> rightList = AppApplication.getInstance().getRightPermissions();
        List<ManageBaseData> childList = null;
        if (tabManageType == ManagementType.DELIVERY) {
            childList = getDeliverManageData(activity);
        } else if (tabManageType == ManagementType.BUSINESS) {
            childList = getBusinessManageData(activity);
        } else if (tabManageType == ManagementType.PROFIT) {
            childList = getProfitManageData(activity);
        } else if (tabManageType == ManagementType.FINANCE) {
            childList = getFinanceData(activity);
        } else if (tabManageType == ManagementType.KPI) {
            childList = getKPIData(activity);
        }
        // True if any permission menu name equals any child tab title of the section, such as the
        // waybill list title under BUSINESS.
        boolean isExist = false;
        if (rightList != null && rightList.size() > 0 && childList != null) {
            for (int i = 0; i < rightList.size(); i++) {
                RightPermission rightPermission = rightList.get(i);
                for (int j = 0; j < childList.size(); j++) {
                    ManageBaseData childItem = childList.get(j);
                    // Child titles come from getString on the given Activity, so the comparison
                    // depends on the current locale's strings matching the stored menu names.
                    if (TextUtils.equals(rightPermission.getMenuName(), childItem.getTabChildTitle())) {
                        isExist = true;
                        // This leaves only the inner loop, and the outer loop keeps scanning the
                        // remaining permissions; isExist cannot become false again, so the result
                        // is the same.
                        break;
                    }
                }
            }
        }
        // False when the permission list is null or empty, or when no permission name matches a
        // child title.
        return isExist;
    }

}
