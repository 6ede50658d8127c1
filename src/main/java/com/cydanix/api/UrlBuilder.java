/*
 * Assembles request URLs from a base address, an optional controller and method, and ordered query
 * parameters. Every constructor funnels into init, which validates the URL and parses any query
 * string into the same state that param, controller and method fill. build writes the base,
 * controller, method and grouped parameters in that order without changing the builder, so it can
 * be called repeatedly.
 */
package com.cydanix.api;

import com.cydanix.api.util.StringUtils;
import com.cydanix.api.util.UrlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlBuilder {

	private static final String CONTROLLER = "controller";
	private static final String METHOD = "method";

	private static final String HTTP_SCHEME = "http://";
	private static final String HTTPS_SCHEME = "https://";

	/**
	 * Keys stay in first-insertion order, each holding every value added for it in order. Entries
	 * are stored ready to write, so any encoding happens before they get here.
	 */
	private final Map<String, ArrayList<String>> mEncodedParams = new LinkedHashMap<>();

	private String mBaseUrl;

	private Controller mController = null;
	private Method mMethod = null;

	public UrlBuilder(String url) {
		init(url);
	}

	public UrlBuilder(String scheme, String host, String path) {
		if (!isValidScheme(scheme) || StringUtils.isEmpty(host) || StringUtils.isEmpty(path)) {
			throw new IllegalArgumentException("You should provide correct url parameters");
		}

		String url = scheme + host + path;

		init(url);
	}

	private boolean isValidScheme(String scheme) {
		if (StringUtils.isEmpty(scheme) || (!HTTP_SCHEME.equals(scheme) && !HTTPS_SCHEME.equals(scheme))) {
			return false;
		}
		return true;
	}

	public UrlBuilder(String url, String path) {
		if (StringUtils.isEmpty(url) || StringUtils.isEmpty(path)) {
			throw new IllegalArgumentException("You should provide correct url parameters");
		}
		init(url + path);
	}

	private void init(String url) {
		if (StringUtils.isEmpty(url)) {
			throw new IllegalArgumentException("Base url cannot be empty");
		}

		if(!Patterns.WEB_URL.matcher(url).matches()) {
			throw new IllegalArgumentException("You should provide correct url");
		}

		mBaseUrl = getBaseUrl(url);
	}

	private String getBaseUrl(String url) {
		String baseUrl = url.replaceAll("/$", "");
		int indexOfParams = baseUrl.indexOf("?");

		if (indexOfParams != -1) {
			String params = baseUrl.substring(indexOfParams + 1);

			extractParams(params);

			baseUrl = baseUrl.substring(0, indexOfParams);
		}

		return baseUrl;

	}

	private void extractParams(String queryString) {
		String[] keyValuePairs = queryString.split("&");
		for (String keyValuePair : keyValuePairs) {
			// A pair with no "=" is taken as a key with an empty value.
			// Values taken from the URL are stored as given, without encoding.
			String[] keyValue = keyValuePair.split("=", 2);
			String key = keyValue[0];
			String value = keyValue.length > 1 ? keyValue[1] : "";

			// The controller and method keys set the enum fields instead of becoming parameters.
			// An unknown value makes the constructor throw IllegalArgumentException, and a
			// repeated key keeps the last value.
			if (CONTROLLER.equals(key)) {
				mController = Controller.parse(value);
			} else if (METHOD.equals(key)) {
				mMethod = Method.parse(value);
			} else {
				putParam(key, value);
			}
		}
	}

	/**
	 * If key is "controller" or "method" it parse a value as method/controller appropriately
	 *
	 * @param key
	 * @param value
	 * @return an instance of UrlBuilder
	 * @see #param(String, String, boolean)
	 */

	public UrlBuilder param(String key, String value) {
		// These replace any earlier controller or method rather than adding a value; every other
		// pair is encoded before it is stored.
		if (CONTROLLER.equals(key)) {
			return controller(Controller.parse(value));
		}

		if (METHOD.equals(key)) {
			return method(Method.parse(value));
		}

		return param(key, value, true);
	}

	public UrlBuilder param(String key, String value, boolean shouldEncode) {
		key = (shouldEncode ? UrlUtil.encode(key) : key);
		value = (shouldEncode ? UrlUtil.encode(value) : value);

		putParam(key, value);

		return this;
	}

	private void putParam(String key, String value) {
		// A repeated key keeps all its values: param("tag","a") then param("tag","b") later writes
		// tag=a&tag=b.
		if (mEncodedParams.containsKey(key)) {
			mEncodedParams.get(key).add(value);
		} else {
			ArrayList<String> lastValues = new ArrayList<>(Collections.singletonList(value));
			mEncodedParams.put(key, lastValues);
		}
	}

	public UrlBuilder param(String key, int value) {
		return param(key, String.valueOf(value));
	}

	public UrlBuilder controller(Controller controller) {
		mController = controller;

		return this;
	}

	public UrlBuilder method(Method method) {
		mMethod = method;

		return this;
	}

	public String build() {
		StringBuilder builder = new StringBuilder(mBaseUrl);

		// The controller opens the query with "?"; the base never holds "?" because init cut the
		// query off.
		if (mController != null) {
			builder.append("?")
					.append(CONTROLLER)
					.append("=")
					.append(mController.toString());
		}

		if (mMethod != null) {
			appendSeparator(builder);

			builder.append(METHOD)
					.append("=")
					.append(mMethod.toString());
		}

		if (!mEncodedParams.isEmpty()) {

			appendSeparator(builder);

			Iterator<String> keysIterator = mEncodedParams.keySet().iterator();
			while (keysIterator.hasNext()) {

				final String key = keysIterator.next();
				appendParamsForQuery(key, builder);

				if (keysIterator.hasNext()) {
					builder.append("&");
				}
			}

		}

		return builder.toString();
	}

	private void appendParamsForQuery(String key, StringBuilder builder) {

		Iterator<String> valuesIterator = mEncodedParams.get(key).iterator();
		while (valuesIterator.hasNext()) {
			String value = valuesIterator.next();
			builder.append(key).append("=").append(value);
			if (valuesIterator.hasNext()) {
				builder.append("&");
			}
		}
	}

	private void appendSeparator(StringBuilder builder) {

		// Scans what has been written so far, so the first query item gets "?" and every later one
		// gets "&".
		if (builder.toString().contains("?")) {
			builder.append("&");
		} else {
			builder.append("?");
		}

	}
}
