/*
 * Parses a low-price response that pairs the dealer list under "dealer_list" with the car types
 * under "cars"; either list stays null when its key is absent.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AgencyLowPrice {
    @SerializedName("dealer_list")
    private List<Agency> agencies;
    @SerializedName("cars")
    private ArrayList<CarType> carTypes;

    public List<Agency> getAgencies() {
        return agencies;
    }

    public ArrayList<CarType> getCarTypes() {
        return carTypes;
    }
}
