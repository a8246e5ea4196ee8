/*
 * Serializable holder of a brand id and name; it has no setters, so its values come only from
 * deserialisation.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.io.Serializable;

/**
 * A brand handed back to the goods form in the extra "brand".
 */
public class BrandModel implements Serializable {
    private int brand_id;
    private String brand_name;

    public int getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }
}
