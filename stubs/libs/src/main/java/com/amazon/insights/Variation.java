// Stand-in for Amazon Insights' variation (not served): the variables one project assigns.
package com.amazon.insights;

import java.util.HashMap;
import java.util.Map;

public class Variation {

    private final String projectName;
    private final Map<String, String> variables;

    Variation(String projectName, Map<String, String> variables) {
        this.projectName = projectName;
        this.variables = new HashMap<String, String>(variables);
    }

    public boolean containsVariable(String name) {
        return variables.containsKey(name);
    }

    public String getVariableAsString(String name, String defaultValue) {
        String value = variables.get(name);
        return value == null ? defaultValue : value;
    }

    public boolean getVariableAsBoolean(String name, boolean defaultValue) {
        String value = variables.get(name);
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    @Override
    public String toString() {
        return "Variation{" + projectName + ", " + variables + "}";
    }
}
