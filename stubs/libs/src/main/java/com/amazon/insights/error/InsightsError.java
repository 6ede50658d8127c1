// Stand-in for Amazon Insights' error (not served): what a failed request reports.
package com.amazon.insights.error;

public class InsightsError {

    private final String message;

    public InsightsError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
