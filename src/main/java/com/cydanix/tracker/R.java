package com.cydanix.tracker;

public final class R {

    /**
     * Resource ids generated for the build; the values have no meaning outside it.
     */
    public static final class string {
        public static final int action_settings = 2131165592;
        public static final int app_name = 2131165600;
        public static final int hello_world = 2131165618;
        public static final int hub = 2131165620;
    }
}
