/*
 * A node of a recursive tree: children has the same type, so areas can nest to any depth. Both
 * fields have no setters and are filled by reflection.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;
import java.util.List;

/**
 * An area of the area tree (area.json): a province with its cities, a city with its counties.
 */
public class BaseAddressBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private List<BaseAddressBean> children;

    public String getName() {
        return name;
    }

    public List<BaseAddressBean> getChildren() {
        return children;
    }
}
