package com.cydanix.abtests;

/**
 * Resources used in ab-tests library for Amazon credentials
 */
public final class R {

    public static final class string {

        public static final int app_name = 2131165600;

        public static final int amazon_private_key = 2131165597;
        public static final int amazon_public_key = 2131165598;
    }
}
