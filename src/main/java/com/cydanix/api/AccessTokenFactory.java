package com.cydanix.api;

/**
 * Static holder for the single access-token listener; the listener is asked again on every call,
 * so each request sees the current token.
 */
public class AccessTokenFactory {
    private static OnGenerateAccessTokenListener onGenerateAccessTokenListener;

    public interface OnGenerateAccessTokenListener {
        /**
         * Callback triggered whenever the Wikia API library is in need for the access token
         * value.
         *
         * @return current access token
         */
        String onGenerateAccessToken();
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static void setOnGenerateAccessTokenListener(OnGenerateAccessTokenListener onGenerateAccessTokenListener) {
        AccessTokenFactory.onGenerateAccessTokenListener = onGenerateAccessTokenListener;
    }

    /**
     * Throws IllegalStateException until a listener is set; the returned value is whatever the
     * listener gives, including null.
     */
    public static String getAccessToken() {
        if (onGenerateAccessTokenListener == null) {
            throw new IllegalStateException("Need to set OnGenerateAccessTokenListener");
        }
        return onGenerateAccessTokenListener.onGenerateAccessToken();
    }
}
