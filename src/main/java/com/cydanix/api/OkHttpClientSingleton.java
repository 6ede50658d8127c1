/*
 * Holds one lazily built OkHttpClient shared by the whole process and configured from static
 * state. init must run first; get then builds the client once, adding the caller's interceptors,
 * then a HostOverrideInterceptor, then, in debug mode, a Stetho network interceptor, all with
 * 30-second timeouts. Changing interceptors or debug mode after the client exists discards it and
 * builds a new one.
 */
package com.cydanix.api;

import com.cydanix.api.interceptor.HostOverrideInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpClientSingleton {
	private static final long CACHE_SIZE = 100 * 1024 * 1024; //100 MB in bytes

	private static final long DEFAULT_TIMEOUT_SECONDS = 30L;

	private static OkHttpClient client;

	private static File cacheDir;

	private static List<Interceptor> interceptors = new ArrayList<>();

	private static boolean isInitialized = false;

	private static boolean isDebugModeEnabled = false;

	private OkHttpClientSingleton() {
	}

	/**
	 * Appends rather than replaces, so calling init twice keeps the earlier interceptors too. A
	 * null cacheDir means no disk cache. A client that was already built is left as it is.
	 */
	public static synchronized void init(@Nullable File cacheDir, Collection<Interceptor> interceptors){
		OkHttpClientSingleton.cacheDir = cacheDir;
		OkHttpClientSingleton.interceptors.addAll(interceptors);

		OkHttpClientSingleton.isInitialized = true;
	}

	public static synchronized OkHttpClient get() {
		if(!isInitialized) {
			throw new IllegalStateException("OkHttpClientSingleton init() method has not been called");
		}

		if (client == null) {
			OkHttpClient.Builder builder = new OkHttpClient.Builder();

			if (cacheDir != null) {
				builder.cache(getCache(cacheDir));
			}

			for(Interceptor interceptor : interceptors) {
				builder.addInterceptor(interceptor);
			}
			// Added after the caller's interceptors, so it sees each request as those interceptors
			// left it.
			builder.addInterceptor(new HostOverrideInterceptor());

			if(isDebugModeEnabled) {
				builder.addNetworkInterceptor(new StethoInterceptor());
			}

			setTimeouts(builder, DEFAULT_TIMEOUT_SECONDS);

			client = builder.build();
		}

		return client;
	}

	private static void setTimeouts(OkHttpClient.Builder builder, long timeoutSeconds) {
		builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
		builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
		builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
	}

	private static Cache getCache(File cacheDir) {
		File cache = new File(cacheDir, "cache");
		return new Cache(cache, CACHE_SIZE);
	}

	/**
	 * Used only in tests
	 */
	@SuppressWarnings("WeakerAccess")
	public static synchronized void addInterceptorForTesting(Interceptor interceptor) {
		interceptors.add(interceptor);
		updateClientIfNecessary();
	}

	@SuppressWarnings("unused")
	public static void enableDebugMode() {
		isDebugModeEnabled = true;
		updateClientIfNecessary();
	}

	/**
	 * Used only in tests
	 */
	@SuppressWarnings({"WeakerAccess", "unused"})
	public static synchronized <T extends Interceptor> void removeInterceptorForTesting(Class<T> interceptorClass) {
		boolean clientInvalidationNeeded = false;
		Iterator<Interceptor> iterator = interceptors.iterator();

		while(iterator.hasNext()) {
			Interceptor interceptor = iterator.next();
			// Removes every interceptor whose runtime class is interceptorClass or a superclass of
			// it, since the check runs from the stored interceptor's class toward the argument.
			if(interceptor.getClass().isAssignableFrom(interceptorClass)) {
				clientInvalidationNeeded = true;
				iterator.remove();
			}
		}

		if(clientInvalidationNeeded) {
			updateClientIfNecessary();
		}
	}

	/**
	 * Only acts when a client was already built: it nulls the client and calls get at once so the
	 * new interceptors or debug flag apply. If no client exists yet, the next get builds one with
	 * them. Callers still holding the old client keep its old setup.
	 */
	private static void updateClientIfNecessary() {
		if(client != null) {
			client = null;
			get();
		}
	}
}
