// Stand-in for Baidu Location's Poi (com.baidu.location): a named place at a location fix.
package com.baidu.location;

public class Poi {
    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
