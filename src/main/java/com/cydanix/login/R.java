package com.cydanix.login;

public final class R {

    /**
     * String resource ids. The values are assigned by the build.
     */
    public static final class string {
        public static final int action_settings = 2131165592;
        public static final int app_name = 2131165600;
        public static final int hello_world = 2131165618;
        public static final int hub = 2131165620;
    }
}
