/*
 * Describes a stored report: its identifier, custom keys, validity, file name and file.
 */
package com.crashlytics.android.core;

import java.io.File;
import java.util.Map;

interface ReportFileInfo {

  String getIdentifier();

  Map<String, String> getCustomKeys();

  boolean isValid();

  String getFileName();

  File getFile();
}
