/*
 * Event that is filled through setters and read only through serialization. Any field not set
 * keeps its default: 0 for status and timestamp, and null for every string.
 */
package com.cydanix.api.model.event;

/**
 * One HTTP error the app met, as reported to the clickstream service.
 */
public class HttpErrorEvent {

    private int status;
    private String appName;
    private String appVersion;
    private String url;
    private String response;
    /**
     * Stores whatever long value the caller gives; this class applies no unit and no clock.
     */
    private long timestamp;
    private String userId;
    private String deviceId;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
