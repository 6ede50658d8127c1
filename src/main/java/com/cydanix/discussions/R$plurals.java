package com.cydanix.discussions;

/**
 * Pass this to getQuantityString together with a count, so the right plural form is chosen for
 * that count.
 */
public final class R$plurals {
    public static final int post_contribution_summary = 2131689472;
}
