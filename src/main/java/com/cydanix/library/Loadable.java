/*
 * Two-method contract: onFragmentLoaded sets the loaded state that isLoaded reports, and the
 * callback passed to it may be null.
 */
package com.cydanix.library;

/**
 * A child fragment of a home screen that loads its own data and tells its parent when it is done.
 */
public interface Loadable {

    boolean isLoaded();

    /**
     * Marks the fragment as loaded and, if a callback is given, reports it.
     */
    void onFragmentLoaded(OnLoadedCallback loadedCallback);
}
