// Stand-in for Amazon Insights' A/B test client (not served): no experiment service here, so every
// project gets one variation holding the variables variables.properties lists for it (none for a
// project not listed, which keeps its own defaults).
package com.amazon.insights;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ABTestClient {

    private final Properties data = new Properties();

    ABTestClient() {
        try (InputStream in = ABTestClient.class.getResourceAsStream("variables.properties")) {
            data.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public InsightsHandler<VariationSet> getVariations(String... projectNames) {
        List<Variation> variations = new ArrayList<Variation>();
        for (String projectName : projectNames) {
            Map<String, String> variables = new HashMap<String, String>();
            for (String key : data.stringPropertyNames()) {
                if (key.startsWith(projectName + "/")) {
                    variables.put(key.substring(projectName.length() + 1), data.getProperty(key));
                }
            }
            variations.add(new Variation(projectName, variables));
        }
        return InsightsHandler.completed(new VariationSet(variations));
    }
}
