// Stand-in for the Baidu location SDK (com.baidu.location), which cannot be had here: one location fix.
package com.baidu.location;

public class BDLocation {
    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    /** The city of the fix; null when no address was asked for. */
    public String getCity() {
        return city;
    }
}
