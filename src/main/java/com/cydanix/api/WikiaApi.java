/*
 * Keeps one shared set of library settings, created on the first get call with logging and debug
 * off, production mode on, an empty domain prefix and no host override. Each setter changes that
 * shared instance and returns it, so calls chain, as in
 * WikiaApi.get().setDebugMode().setLogEnable(true).
 */
package com.cydanix.api;

public class WikiaApi {

    private static WikiaApi wikiaApi;

    private boolean logEnable;

    private boolean debugMode;

    private boolean serviceProductionMode;

    private String domainPrefix;

    private String hostOverride;

    private WikiaApi() {
        logEnable = false;
        debugMode = false;
        serviceProductionMode = true;

        domainPrefix = "";
    }

    public static synchronized WikiaApi get() {
        if (wikiaApi == null) {
            wikiaApi = new WikiaApi();
        }
        return wikiaApi;
    }

    public WikiaApi setDebugMode() {
        // Debug mode can only be switched on; no method here turns it back off.
        debugMode = true;
        return this;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public WikiaApi setServiceProductionMode(boolean isInProduction) {
        serviceProductionMode = isInProduction;
        return this;
    }

    public boolean isServiceInProductionMode() {
        return serviceProductionMode;
    }

    public WikiaApi setLogEnable(boolean isLogEnable) {
        logEnable = isLogEnable;
        return this;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public WikiaApi setDomainPrefix(String prefix) {
        domainPrefix = prefix;
        return this;
    }

    public String getDomainPrefix() {
        return domainPrefix;
    }

    public boolean hasDomainPrefix() {
        // True for any non-empty prefix. After setDomainPrefix(null) this throws
        // NullPointerException, so the prefix must stay non-null.
        return !domainPrefix.isEmpty();
    }

    /**
     * Sends every request to this base (scheme://host:port) instead of its own host, keeping path
     * and query; null (the default) leaves the code's own hosts. See HostOverrideInterceptor.
     */
    public WikiaApi setHostOverride(String baseUrl) {
        hostOverride = baseUrl;
        return this;
    }

    public String getHostOverride() {
        return hostOverride;
    }
}
