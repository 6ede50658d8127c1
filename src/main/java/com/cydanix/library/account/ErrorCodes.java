/*
 * Maps login and registration error codes from the server to localized string resources, and picks
 * which error to show. getErrorDescription prefers the below-minimum-age code, and
 * getDefaultLoginError builds a fallback that depends on connectivity. getLocalizedErrorId looks
 * codes up in a static table filled once at class load. Most keys are snake_case codes, but two
 * are full sentences that must match the server text exactly.
 */
package com.cydanix.library.account;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.cydanix.api.model.LoginError;
import com.cydanix.commons.utils.NetworkUtils;
import com.cydanix.library.R;

import java.util.List;
import java.util.Map;

public class ErrorCodes {

	public static final String FIELD_EMAIL = "email";
	public static final String FIELD_USERNAME = "username";
	public static final String FIELD_PASSWORD = "password";

	private static final String EMAIL_EMPTY = "email_empty";
	private static final String EMAIL_ALREADY_EXISTS = "email_already_exists";
	private static final String EMAIL_INVALID = "email_invalid";
	private static final String EMAIL_BLOCKED = "email_blocked";

	private static final String PASSWORD_EMPTY = "password_empty";
	private static final String PASSWORD_EXCEEDS_MAX_LENGTH = "password_exceeds_max_length";
	private static final String PASSWORD_EQUAL_NAME = "password_equal_name";

	private static final String USERNAME_ALREADY_EXISTS = "username_already_exists";
	private static final String USERNAME_UNAVAILABLE = "username_unavailable";
	private static final String USERNAME_EMPTY = "username_empty";
	private static final String USERNAME_ILLEGAL_CHARS = "username_illegal_characters";
	private static final String USERNAME_EXCEEDS_MAX_LENGTH = "username_exceeds_max_length";
	private static final String USERNAME_BLOCKED = "username_blocked";
	private static final String USERNAME_ALREADY_LINKED= "user_already_linked";

	private static final String UNEXPECTED_SERVER_ERROR = "The authorization server encountered" +
			" an unexpected condition that prevented it from fulfilling the request.";
	private static final String ACCESS_DENIED = "The resource owner or authorization server " +
			"denied the request.";

	private static final String SERVER_UNAVAILABLE = "server_unavailable";

	private static final String BIRTH_DATE_INVALID = "birthdate_invalid";
	private static final String BIRTH_DATE_BELOW_MIN_AGE = "birthdate_below_min_age";

	public static final String TOO_MANY_REQUESTS = "too_many_requests";

	/**
	 * Returned when a code has no string. Android resource ids are never 0, so 0 cannot be
	 * confused with a real string.
	 */
	public static final int NO_ERROR = 0;

	private static final String FB_ACCESS_TOKEN_ERROR = "fb_access_token_error";

	public static final String BLOCKED = "blocked";

	/**
	 * Codes missing from this table, such as blocked, email_blocked or fb_access_token_error,
	 * resolve to NO_ERROR.
	 */
	private static Map<String, Integer> sErrorCodes = new ArrayMap<>();

	static {
		sErrorCodes.put(PASSWORD_EMPTY, R.string.password_empty);
		sErrorCodes.put(PASSWORD_EQUAL_NAME, R.string.password_equal_name);
		sErrorCodes.put(PASSWORD_EXCEEDS_MAX_LENGTH, R.string.password_exceeds_max_length);
		sErrorCodes.put(EMAIL_INVALID, R.string.email_invalid);
		sErrorCodes.put(EMAIL_EMPTY, R.string.email_empty);
		sErrorCodes.put(EMAIL_ALREADY_EXISTS, R.string.email_already_exists);
		sErrorCodes.put(BIRTH_DATE_INVALID, R.string.birthdate_invalid);
		sErrorCodes.put(USERNAME_ALREADY_EXISTS, R.string.username_already_exists);
		sErrorCodes.put(USERNAME_UNAVAILABLE, R.string.username_unavailable);
		sErrorCodes.put(USERNAME_EMPTY, R.string.username_empty);
		sErrorCodes.put(USERNAME_ILLEGAL_CHARS, R.string.username_illegal_characters);
		sErrorCodes.put(USERNAME_EXCEEDS_MAX_LENGTH, R.string.username_exceeds_max_length);
		sErrorCodes.put(UNEXPECTED_SERVER_ERROR, R.string.unexpected_server_error);
		sErrorCodes.put(ACCESS_DENIED, R.string.access_denied);
		sErrorCodes.put(SERVER_UNAVAILABLE, R.string.unable_to_reach_server);
		// Below-minimum-age is shown as a generic unable-to-register message rather than naming
		// the age rule.
		sErrorCodes.put(BIRTH_DATE_BELOW_MIN_AGE, R.string.unable_to_register);
		sErrorCodes.put(USERNAME_ALREADY_LINKED, R.string.already_linked);
		sErrorCodes.put(TOO_MANY_REQUESTS, R.string.too_many_requests);
	}

	private ErrorCodes() {
	}

	/**
	 * The list must be non-empty, or get(0) throws. For example, [username_empty,
	 * birthdate_below_min_age] returns birthdate_below_min_age, while [username_empty,
	 * email_invalid] returns username_empty.
	 */
	public static String getErrorDescription(List<LoginError> errors) {
		String errorCode = null;
		for (LoginError error : errors) {
			if (BIRTH_DATE_BELOW_MIN_AGE.equals(error.getDescription())) {
				errorCode = error.getDescription();
				break;
			}
		}

		if (errorCode == null) {
			errorCode = errors.get(0).getDescription();
		}

		return errorCode;
	}

	public static LoginError getDefaultLoginError(Context context) {
		String errorCode;

		// check if any network is connected
		if (NetworkUtils.isNetworkConnected(context)) {
			errorCode = UNEXPECTED_SERVER_ERROR;
		} else {
			errorCode = SERVER_UNAVAILABLE;
		}

		// The code field is left empty and the error code goes in the description, which is the
		// field getErrorDescription and getLocalizedErrorId work from.
		return new LoginError("", errorCode);
	}

	public static int getLocalizedErrorId(String errorCode) {
		// Null, empty and unknown codes all give NO_ERROR, and the containsKey check keeps a
		// missing entry from unboxing null.
		return !TextUtils.isEmpty(errorCode) && sErrorCodes.containsKey(errorCode) ?
				sErrorCodes.get(errorCode) : NO_ERROR;
	}

	public static boolean isFbInvalidTokenError(LoginError error) {
		// Matched on the description, like the other codes in this class.
		return FB_ACCESS_TOKEN_ERROR.equals(error.getDescription());
	}

}
