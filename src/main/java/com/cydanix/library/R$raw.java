package com.cydanix.library;

/**
 * Raw resource IDs, type byte 0x06. For example, 2131099648 is 0x7F060000. They are read as
 * unprocessed files through the raw resource stream, not parsed as layouts.
 */
public final class R$raw {
    /**
     * These IDs are inlined at compile time, so replacing either raw file with a differently named
     * one requires recompiling the callers.
     */
    public static final int gtm_analytics = 2131099648;
    public static final int infonline_lib_config = 2131099649;
}
