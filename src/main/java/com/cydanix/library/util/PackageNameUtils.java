/*
 * Strips the first matching .debug or .preview suffix from a package name, so a.b.debug becomes
 * a.b; names without either suffix come back unchanged.
 */
package com.cydanix.library.util;

public class PackageNameUtils {

    private static final String[] DEBUG_SUFFIXES = new String[] {
            ".debug", ".preview"
    };

    private PackageNameUtils() {

    }

    public static String convertToBasePackageName(String packageName) {
        for (String debugSuffix : DEBUG_SUFFIXES) {
            if (packageName.endsWith(debugSuffix)) {
                int indexOfSuffix = packageName.lastIndexOf(debugSuffix);
                return packageName.substring(0, indexOfSuffix);
            }
        }
        return packageName;
    }
}
