/*
 * Patterns that find the part of an image URL up to and including its png, jpg or jpeg extension,
 * in any letter case.
 */
package com.cydanix.library.task;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

enum ImageExtensionPattern {
    /**
     * The lazy prefix makes find stop at the first extension, so a/Foo.png/x matches a/Foo.png.
     */
    PNG(".*?.[pP][nN][gG]"),
    JPG(".*?.[jJ][pP][gG]"),
    JPEG(".*?.[jJ][pP][eE][gG]");

    private final Pattern mPattern;

    ImageExtensionPattern(String pattern) {
        mPattern = Pattern.compile(pattern);
    }

    /**
     * Returns new matchers in declaration order, which sets the order in which ArticleTask tries
     * them.
     */
    public static List<Matcher> getMatchers(String subject) {
        List<Matcher> matchers = new ArrayList<>();

        for (ImageExtensionPattern pattern : ImageExtensionPattern.values()) {
            matchers.add(pattern.mPattern.matcher(subject));
        }

        return matchers;
    }

}
