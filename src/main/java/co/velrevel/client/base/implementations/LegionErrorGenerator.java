/*
 * Turns any Throwable into a LegionError that callers can branch on. generate returns an existing
 * LegionError unchanged and otherwise classifies in a fixed order: rooted-device exceptions, then
 * network failures as judged by isNetwork, then Retrofit HTTP errors, with anything else logged
 * and marked as a server error. For HTTP errors, from reads the status code and deserializes the
 * raw response body into LegionErrorRest through the injected serializer. A 401 or 503 body then
 * selects a specific flag, while other codes, or a body that cannot be parsed, fall back to a
 * server error.
 */
package co.velrevel.client.base.implementations;

import app.LegionApplication;

import co.velrevel.client.base.ErrorCode;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.ServerMaintenance;
import co.velrevel.client.base.implementations.error.LegionErrorRest;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IRawErrorExtractor;

import helpers.rootdevicedetector.RootDeviceException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;
import javax.net.ssl.SSLException;

import retrofit2.HttpException;

import utils.wrappers.ISerializer;

public class LegionErrorGenerator implements ILegionErrorGenerator, IRawErrorExtractor {

	private final ISerializer serializer;

	@Inject
	LegionErrorGenerator(ISerializer serializer) {
		this.serializer = serializer;
	}

	/**
	 * True for a LegionError already flagged as network, or for the socket, unknown-host,
	 * socket-timeout, SSL and concurrent timeout exception types. Only the exception's own type is
	 * checked, so a SocketException wrapped as the cause of another exception counts as
	 * non-network.
	 */
	public static boolean isNetwork(Throwable error) {
		return (error instanceof LegionError && ((LegionError) error).isNetwork) ||
				(error instanceof SocketException ||
						error instanceof UnknownHostException ||
						error instanceof SocketTimeoutException ||
						error instanceof SSLException ||
						error instanceof TimeoutException);
	}

	@Override
	public LegionError generate(Throwable t) {
		// Returning the same instance keeps an already classified error from being wrapped a
		// second time.
		if (t instanceof LegionError) {
			return (LegionError) t;
		}
		LegionError.Builder builder = new LegionError.Builder(t);
		// The checks run in order and the first match returns, so each later branch only sees
		// exceptions the earlier ones rejected.
		if (t instanceof RootDeviceException) {
			return builder
					.setRootedDeviceDetected(true)
					.get();
		}
		if (isNetwork(t)) {
			return builder
					.setNetwork(true)
					.get();
		}
		if (t instanceof HttpException) {
			return from(builder, (HttpException) t);
		}
		LegionApplication.sGetDependenciesResolver().provideFastLogger().log(this, "generate: unknown exception", t);
		return builder
				.setServerError(true)
				.get();
	}

	private LegionError from(LegionError.Builder builder, HttpException httpException) {
		int httpStatusCode = httpException.code();
		LegionErrorRest legionErrorRest = extractLegionErrorRest(httpException);
		// The mapped status code and the parsed body are set before branching, so every result
		// returned below carries them; the parsed body is null in the parse-failure case.
		builder
				.setErrorCode(getErrorCode(httpStatusCode))
				.setLegionErrorRest(legionErrorRest);
		if (legionErrorRest == null) {
			LegionApplication.sGetDependenciesResolver().provideFastLogger().log(this, "from: unknown exception", httpException);
			return builder.setServerError(true).get();
		}
		switch (httpStatusCode) {
			case 401:
				// A 401 whose body has SSORequired in any checked field means an SSO session
				// expiry, and UpgradeVersion means an app upgrade is required; any other 401 is a
				// plain session expiry.
				if (contains(legionErrorRest, "SSORequired")) {
			        	return builder.setSSOSessionExpired(true).get();
		            	} else if (contains(legionErrorRest, "UpgradeVersion")) {
			        	return builder.setApplicationUpgradeRequired(true).get();
		            	} else {
				  	return builder.setSessionExpired(true).get();
		            	}
			// A 503 is reported as maintenance, carrying the body's error string and error
			// message.
			case 503: return builder.setServerMaintenance(new ServerMaintenance(legionErrorRest.getErrorString(), legionErrorRest.getErrorMessage())).get();
			default:  // nothing special, just fallthrough
		}
		return builder
				.setServerError(true)
				.get();
	}

	/**
	 * Returns null after logging when the body cannot be deserialized; from uses that null to pick
	 * the server-error fallback.
	 */
	private LegionErrorRest extractLegionErrorRest(HttpException httpException) {
		String rawErrorBody = extractRawError(httpException);
		try {
			return serializer.deserialize(LegionErrorRest.class, rawErrorBody);
		} catch (Exception e) {
			LegionApplication.sGetDependenciesResolver().provideFastLogger().log(this, "extractLegionErrorRest from " + httpException, e);
		}
		return null;
	}

	private boolean contains(LegionErrorRest legionErrorRest, String pattern) {
		LegionErrorRest.RecordRest record = legionErrorRest.getRecord();
		// Exact, case-sensitive equality against five fields, and a null record just skips the
		// last two. Example: the pattern SSORequired matches a field equal to SSORequired but not
		// a longer message that merely contains it.
		return pattern.equals(legionErrorRest.getErrorMessage()) ||
				pattern.equals(legionErrorRest.getErrorString()) ||
				pattern.equals(legionErrorRest.getBannerString()) ||
				(record != null && pattern.equals(record.getErrorType())) ||
				(record != null &&  pattern.equals(record.getMessage()));
	}

// ===========================================================================
// region INFRASTRUCTURE
// ===========================================================================

	private ErrorCode getErrorCode(int httpStatusCode) {
		ErrorCode errorCode;
		switch (httpStatusCode) {
			case 400: errorCode = ErrorCode.Code400; break;
			case 401: errorCode = ErrorCode.Code401; break;
			case 402: errorCode = ErrorCode.Code402; break;
			case 403: errorCode = ErrorCode.Code403; break;
			case 404: errorCode = ErrorCode.Code404; break;
			default:
				// Any code from 500 to 599, such as 502 or 503, maps to Code5xx; other unlisted
				// codes, such as 405 or 302, yield null.
				if (httpStatusCode >= 500 && httpStatusCode < 600) {
					errorCode = ErrorCode.Code5xx;
				} else {
					errorCode = null;
				}
		}
		return errorCode;
	}

// endregion INFRASTRUCTURE
}
