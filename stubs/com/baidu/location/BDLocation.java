// Stand-in for Baidu Location's BDLocation (com.baidu.location): one location fix. The fix comes
// from the system property standin.location = "lat,lng,province,city,district,street,address"
// (coordinates taken as bd09ll, as the app asks), or a plain default fix when it is unset; either
// counts as a GPS fix.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private static final String DEFAULT_FIX = "39.915119,116.403963,北京市,北京市,东城区,东长安街,北京市东城区东长安街";

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;
    private final String street;
    private final String addrStr;

    private BDLocation(String[] f) {
        latitude = Double.parseDouble(f[0].trim());
        longitude = Double.parseDouble(f[1].trim());
        city = f[3].trim();
        district = f[4].trim();
        street = f[5].trim();
        addrStr = f[6].trim();
    }

    /** The configured fix (standin.location), or the default one. */
    public static BDLocation configured() {
        String setting = System.getProperty("standin.location");
        String[] f = setting == null ? null : setting.split(",", 7);
        return new BDLocation(f != null && f.length == 7 ? f : DEFAULT_FIX.split(","));
    }

    public int getLocType() {
        // This is always the GPS type, even for the default fix; the Baidu SDK reports each fix's
        // real source and gives other codes when positioning fails.
        return TypeGpsLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** The places at the fix: the configured address. */
    public List<Poi> getPoiList() {
        List<Poi> list = new ArrayList<>();
        list.add(new Poi(addrStr));
        return list;
    }
}
