/*
 * Holds the country and continent data of a geo IP lookup. Gson maps it from "country_name",
 * "country_code" and "continent_code", or a caller builds it from the three values. Getters return
 * the stored strings unchanged.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.response.BaseResponse;

/**
 * Geo ip information.
 *
 */
public class GeoIp extends BaseResponse {

    @SerializedName("country_name")
    private String countryName;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("continent_code")
    private String continentCode;

    public GeoIp(String countryName, String countryCode, String continentCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.continentCode = continentCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getContinentCode() {
        return continentCode;
    }
}
