/*
 * Single-getter interface through which a host supplies the current wiki.
 */
package com.cydanix.commons.ui.listener;

import com.cydanix.commons.model.WikiData;

/**
 * Gives the wiki the screen shows.
 */
public interface WikiDataProvider {

    WikiData getWikiData();
}
