// Stand-in for the Baidu location SDK (com.baidu.location): one position report, made from an
// android.location.Location. Address fields come from the Location's extras under the getter's
// name without "get" (e.g. "province", "city", "district", "street", "locationDescribe",
// "addrStr", "country", "countryCode", "cityCode"), "" when absent.
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final Location location;

    BDLocation(Location location) {
        this.location = location;
    }

    private String extra(String key) {
        Bundle extras = location.getExtras();
        return extras == null ? "" : extras.getString(key, "");
    }

    public String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(location.getTime()));
    }

    public int getLocType() {
        return LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    public String getLocTypeDescription() {
        return getLocType() == TypeGpsLocation ? "GPS location successful" : "NetWork location successful";
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public double getAltitude() {
        return location.getAltitude();
    }

    public boolean hasAltitude() {
        return location.hasAltitude();
    }

    public float getRadius() {
        return location.getAccuracy();
    }

    public float getDirection() {
        return location.getBearing();
    }

    public float getSpeed() {
        return location.getSpeed();
    }

    public String getCountryCode() {
        return extra("countryCode");
    }

    public String getCountry() {
        return extra("country");
    }

    public String getCityCode() {
        return extra("cityCode");
    }

    public String getCity() {
        return extra("city");
    }

    public String getDistrict() {
        return extra("district");
    }

    public String getStreet() {
        return extra("street");
    }

    public String getAddrStr() {
        return extra("addrStr");
    }

    public String getProvince() {
        return extra("province");
    }

    public String getLocationDescribe() {
        return extra("locationDescribe");
    }

    /** -1: indoor/outdoor not known. */
    public int getUserIndoorState() {
        return -1;
    }

    /** The "satellites" extra Android's GPS provider sets, 0 when absent. */
    public int getSatelliteNumber() {
        Bundle extras = location.getExtras();
        return extras == null ? 0 : extras.getInt("satellites");
    }

    /** 0: GPS quality not known. */
    public int getGpsAccuracyStatus() {
        return 0;
    }

    /** 0: operator not known. */
    public int getOperators() {
        return 0;
    }

    /** No points of interest are known here: always empty. */
    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }
}
