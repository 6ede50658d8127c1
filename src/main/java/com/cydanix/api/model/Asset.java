/*
 * Holds one dossier asset parsed from a response: a "styles" string and a list of script entries.
 * hasData tells callers whether both parts arrived.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.response.BaseResponse;
import com.cydanix.api.util.StringUtils;

import java.util.List;

/**
 * Represents one of dossier assets.
 *
 */
public class Asset extends BaseResponse {

    @SerializedName("styles")
    private String style;

    private List<String> scripts;

    public String getStyle() {
        return style;
    }

    public List<String> getScripts() {
        return scripts;
    }

    public boolean hasData() {
        // True only when style passes StringUtils.isEmpty as non-empty and the script list exists
        // with at least one entry; either part missing gives false.
        return !StringUtils.isEmpty(style) && scripts != null && !scripts.isEmpty();
    }
}
