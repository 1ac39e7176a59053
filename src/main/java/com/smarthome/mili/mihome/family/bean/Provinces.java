/*
 * One province of the city picker with the names of its cities.
 */
package com.smarthome.mili.mihome.family.bean;

import java.util.ArrayList;
import java.util.List;

public class Provinces {

    private String province = "";
    private List<String> cities = new ArrayList<>();

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }
}
