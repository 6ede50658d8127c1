/*
 * Wraps items grouped by app key and, on request, filters one app's items by language.
 */
package com.cydanix.api.model.fandom;

import com.cydanix.api.response.BaseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FandomResponse extends BaseResponse {
    private Map<String, List<FandomItem>> items;

    public FandomResponse(Map<String, List<FandomItem>> items) {
        this.items = items;
    }

    public Map<String, List<FandomItem>> getItems() {
        return items;
    }

    /**
     * An unknown app gives an immutable empty list, and a known one gives a new mutable list in
     * stored order. For example, with items [A: en, B: no languages], asking for de keeps only B.
     */
    public List<FandomItem> getItemsForApp(String app, String language) {
        final List<FandomItem> items;
        if (!this.items.containsKey(app)) {
            items = Collections.emptyList();
        } else {
            items = new ArrayList<>();
            final List<FandomItem> availableItems = this.items.get(app);
            for (FandomItem item : availableItems) {
                if (item.isLanguageSupported(language)) {
                    items.add(item);
                }
            }
        }
        return items;
    }
}
