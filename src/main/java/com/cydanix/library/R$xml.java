package com.cydanix.library;

/**
 * Resource ids for XML files. They are read through Resources.getXml, not getString.
 */
public final class R$xml {
    public static final int analytics_cross_platform = 2131034112;
    public static final int analytics_mobile_apps = 2131034113;
    public static final int authenticator = 2131034114;
    public static final int debug_authenticator = 2131034115;
    public static final int searchable_article = 2131034116;
}
