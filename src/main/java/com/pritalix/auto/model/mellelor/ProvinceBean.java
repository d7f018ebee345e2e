package com.pritalix.auto.model.mellelor;

/**
 * A region of the address picker: a province, a city or a county (children are asked for by the
 * parent's id).
 */
public class ProvinceBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
