// Stand-in for Amazon Insights' variation set (not served): the variations of the requested projects.
package com.amazon.insights;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class VariationSet implements Iterable<Variation> {

    private final List<Variation> variations;

    VariationSet(List<Variation> variations) {
        this.variations = Collections.unmodifiableList(new ArrayList<Variation>(variations));
    }

    @Override
    public Iterator<Variation> iterator() {
        return variations.iterator();
    }
}
