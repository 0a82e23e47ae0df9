/*
 * A sync failure from a cloud provider that records which provider (Dropbox, Box or OneDrive)
 * raised it and the provider's own reason, and exposes them through the CloudHttpException
 * getters.
 */
package com.cv.bellafen.cloudsystem.sync;

import unnamed.CloudHttpException;

/**
 * Holds the nested types of CloudProviderErrors.
 */
public final class CloudProviderErrors {

public static final class Failure extends SyncFailure implements CloudHttpException {
    public final CloudProviderErrors.Provider provider;
    public final String details;
    public final boolean retryable;

    /**
     * httpStatus and retryDelayMs go to SyncFailure; retryable is kept separately here.
     */
    public Failure(CloudProviderErrors.Provider provider, SyncFailure.Kind kind, String message, Throwable cause, int httpStatus, String providerDetails, long retryDelayMs, boolean retryable) {
        super(kind, message, cause, httpStatus, retryDelayMs);
        this.provider = provider;
        // The details are normalized once here, not on each call to getReason.
        this.details = CloudHttpException.normalize(providerDetails);
        this.retryable = retryable;
    }

    @Override
    public final String getProviderLabel() {
        return this.provider.label;
    }

    @Override
    public final String getReason() {
        return this.details;
    }

    @Override
    public final int getStatusCode() {
        return httpStatus;
    }

    @Override
    public final boolean isRetryable() {
        // Returned exactly as passed in, not worked out from the kind, status or delay.
        return this.retryable;
    }
}

public enum Provider {
    DROPBOX("Dropbox"),
    BOX("Box"),
    ONEDRIVE("OneDrive");

    /**
     * The name getProviderLabel returns for a Failure from this provider.
     */
    public final String label;

    Provider(String label) {
        this.label = label;
    }
}
}
