/*
 * One callback through which content shown in the drawer asks its holder to close it.
 */
package com.cydanix.library;

/**
 * Implemented by an activity that holds a navigation drawer, so its content can close it.
 */
public interface DrawerHolderCallback {

    void closeDrawer();
}
