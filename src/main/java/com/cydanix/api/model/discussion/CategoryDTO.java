/*
 * Gson target for one category entry, with fields left null when keys are absent.
 */
package com.cydanix.api.model.discussion;

/**
 * One forum of the category list as the server sends it.
 */
public class CategoryDTO {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
