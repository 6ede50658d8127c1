/*
 * Scans main source files that have a compiled class under target/classes, finds each unqualified
 * R.type.name reference, and checks it against the resources Robolectric loads for the app. Each
 * file's R class comes from its R import or from its own package. The field's int value is looked
 * up, and its resource type and entry name must match the reference. Problems are collected so
 * that one run reports every bad field at once.
 */
package com.cydanix;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;

/**
 * Every R field read by a compiled source file resolves, in the packaged resources, to a resource
 * of the same type and name (the R classes are kept by hand, the resource table is built by aapt).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RClassesTest {

    private static final Pattern R_IMPORT = Pattern.compile("^import (com\\.cydanix[\\w.]*)\\.R;", Pattern.MULTILINE);
    private static final Pattern PACKAGE = Pattern.compile("^package ([\\w.]+);", Pattern.MULTILINE);
    /**
     * The lookbehind skips qualified references: in "com.cydanix.commons.R.id.tab_layout" the R
     * follows a dot, so only bare forms such as "R.id.settings_list" match, giving groups "id" and
     * "settings_list".
     */
    private static final Pattern R_FIELD = Pattern.compile("(?<![\\w.])R\\.(\\w+)\\.(\\w+)");

    @Test
    public void everyReadRFieldResolvesToItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Resolved against the test's working directory: sources are read from its parent's
        // src/main/java, while compiled classes are looked for in its own target/classes.
        Path sources = Paths.get("../src/main/java");
        List<String> failures = new ArrayList<>();
        int checked = 0;
        List<Path> files;
        try (Stream<Path> walk = Files.walk(sources)) {
            files = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path file : files) {
            String relative = sources.relativize(file).toString().replace(".java", ".class");
            // Sources with no compiled class are skipped; for example, com/cydanix/X.java is
            // checked only if target/classes/com/cydanix/X.class exists.
            if (!Files.exists(Paths.get("target/classes").resolve(relative))) {
                continue;
            }
            String text = read(file);
            String rClass = rClassOf(text);
            Matcher m = R_FIELD.matcher(text);
            while (m.find()) {
                // In a file without a resolvable R class, every reference is reported as its own
                // failure.
                if (rClass == null) {
                    failures.add(file + ": no R class for R." + m.group(1));
                    continue;
                }
                checked++;
                String problem = check(res, rClass, m.group(1), m.group(2));
                if (problem != null) {
                    failures.add(file.getFileName() + ": R." + m.group(1) + "." + m.group(2) + " " + problem);
                }
            }
        }
        // Guards against a vacuous pass when no file was found or none was compiled.
        assertTrue("no R field checked", checked > 0);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static String rClassOf(String text) {
        Matcher imported = R_IMPORT.matcher(text);
        // An explicit R import wins over the file's own package.
        if (imported.find()) {
            return imported.group(1) + ".R";
        }
        Matcher pkg = PACKAGE.matcher(text);
        if (pkg.find()) {
            try {
                // A same-package R is used only if such a class is on the test classpath.
                return Class.forName(pkg.group(1) + ".R").getName();
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    private static String check(Resources res, String rClass, String type, String name) throws Exception {
        Object value;
        try {
            value = Class.forName(rClass + "$" + type).getField(name).get(null);
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            return "is not in " + rClass;
        }
        // Styleable array fields must hold only attr ids; styleable index fields are plain ints,
        // so they fail the instanceof test and pass unchecked.
        if (type.equals("styleable")) {
            if (value instanceof int[]) {
                for (int attr : (int[]) value) {
                    if (!"attr".equals(typeOf(res, attr))) {
                        return "holds 0x" + Integer.toHexString(attr) + ", not an attr";
                    }
                }
            }
            return null;
        }
        int id = (Integer) value;
        String actualType = typeOf(res, id);
        // Entry names containing dots appear in R with underscores, so "Theme.Main" is compared as
        // "Theme_Main".
        String actualName = actualType == null ? null : res.getResourceEntryName(id).replace('.', '_');
        if (!type.equals(actualType) || !name.equals(actualName)) {
            return "(0x" + Integer.toHexString(id) + ") resolves to " + actualType + "/" + actualName;
        }
        return null;
    }

    /**
     * Null stands for an id the resource table does not know, which check then reports as
     * resolving to null/null.
     */
    private static String typeOf(Resources res, int id) {
        try {
            return res.getResourceTypeName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }
}
