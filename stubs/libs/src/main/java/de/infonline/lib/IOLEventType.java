// Stand-in for INFOnline's event types (not served): only the one event the app logs.
package de.infonline.lib;

public enum IOLEventType {
    ViewAppeared("appeared");

    private final String state;

    IOLEventType(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
