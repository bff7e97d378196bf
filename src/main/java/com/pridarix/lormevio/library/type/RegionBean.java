package com.pridarix.lormevio.library.type;

import java.util.List;

/**
 * One node of a region tree read from the region assets (state, then its counties/cities):
 * a display label, a code value and the child regions.
 */
public class RegionBean {

    private String label;
    private String value;
    private List<RegionBean> children;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public List<RegionBean> getChildren() {
        return children;
    }
}
