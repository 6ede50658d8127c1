// Stand-in for Amazon Insights' A/B test client (not served): no experiment service here, so every
// project gets one variation without variables and each test keeps its own defaults.
package com.amazon.insights;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ABTestClient {

    ABTestClient() {
    }

    public InsightsHandler<VariationSet> getVariations(String... projectNames) {
        List<Variation> variations = new ArrayList<Variation>();
        for (String projectName : projectNames) {
            variations.add(new Variation(projectName, Collections.<String, String>emptyMap()));
        }
        return InsightsHandler.completed(new VariationSet(variations));
    }
}
