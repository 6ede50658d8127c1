/*
 * Reports which content modules are present and lets callers ask for a refresh.
 */
package com.cydanix.library.util;

public interface OnboardingDataProvider {

    boolean hasCommunities();

    boolean hasDiscussions();

    boolean hasVideo();

    void refreshModules();
}
