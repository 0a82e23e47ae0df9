/*
 * Record of one authorization attempt, with a PKCE verifier and challenge created in the
 * constructor. The constructor applies a bit mask that swaps selected arguments for defaults. It
 * then builds a 128-character random verifier and derives the challenge as the unpadded URL-safe
 * Base64 encoding of the verifier's SHA-256 digest. equals, hashCode and toString walk the same
 * fields in the same order.
 */
package unnamed;

import com.dropbox.core.IncludeGrantedScopes;
import com.dropbox.core.TokenAccessType;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Holds the state of an auth session between the web auth state and app state.
 */
public final class AuthSessionState {

    public final xp2Host mHost;
    public final PkceManager mPKCEManager;
    /**
     * The only non-final field; it starts null and takes part in equals and hashCode, so setting
     * it changes both.
     */
    public String mAuthStateNonce;

    public final String mAppKey;
    public final String mApiType;
    public final String mDesiredUid;
    public final List mAlreadyAuthedUids;
    public final String mSessionId;
    public final TokenAccessType mTokenAccessType;
    public final CallHolder mRequestConfig;
    public final String mScope;
    public final IncludeGrantedScopes mIncludeGrantedScopes;

    /**
     * Each bit set in {@code defaultsMask} replaces the matching argument with its default.
     */
    public AuthSessionState(
        xp2Host host,
        String appKey,
        String apiType,
        String desiredUid,
        List alreadyAuthedUids,
        String sessionId,
        TokenAccessType tokenAccessType,
        CallHolder requestConfig,
        String scope,
        IncludeGrantedScopes includeGrantedScopes,
        int defaultsMask
    ) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Bit 1 drops the host, and bits 0x10 through 0x1000 handle the other arguments below; for
        // example, mask 0x90 nulls appKey and replaces alreadyAuthedUids with the empty list.
        if ((defaultsMask & 1) != 0) {
            host = null;
        }
        PkceManager pkceManager = new PkceManager();
        // 128-character code verifier from the unreserved URL characters
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < 128; index++) {
            // nextInt(66) is bounded by the alphabet's 66 characters, so every index is valid and
            // each character is drawn with equal chance.
            builder.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-._~"
                    .charAt(PkceManager.random.nextInt(66)));
        }
        String codeVerifier = pkceManager.codeVerifier = builder.toString();
        String codeChallenge;
        try {
            // SHA-256 runs over the verifier's ASCII bytes, and the regex strips trailing '='
            // padding, so the 32-byte digest yields a 43-character challenge.
            codeChallenge = CustomBase64.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_",
                    MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes("US-ASCII"))).replaceAll("=+$", "");
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 and US-ASCII are required on every Java platform; the checked exceptions are
            // handed to ErrorUtils.wrap with the message "Impossible" and thrown.
            throw ErrorUtils.wrap(e, "Impossible");
        } catch (UnsupportedEncodingException e) {
            throw ErrorUtils.wrap(e, "Impossible");
        }
        pkceManager.codeChallenge = codeChallenge;
        mHost = host;
        mPKCEManager = pkceManager;
        mAuthStateNonce = null;
        mAppKey = (defaultsMask & 0x10) != 0 ? null : appKey;
        mApiType = (defaultsMask & 0x20) != 0 ? null : apiType;
        mDesiredUid = (defaultsMask & 0x40) != 0 ? null : desiredUid;
        // Unlike the other defaults, a masked list becomes the shared empty-list instance instead
        // of null.
        mAlreadyAuthedUids = (defaultsMask & 0x80) != 0 ? EmptyItemList.INSTANCE : alreadyAuthedUids;
        mSessionId = (defaultsMask & 0x100) != 0 ? null : sessionId;
        mTokenAccessType = (defaultsMask & 0x200) != 0 ? null : tokenAccessType;
        mRequestConfig = (defaultsMask & 0x400) != 0 ? null : requestConfig;
        mScope = (defaultsMask & 0x800) != 0 ? null : scope;
        mIncludeGrantedScopes = (defaultsMask & 0x1000) != 0 ? null : includeGrantedScopes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AuthSessionState)) {
            return false;
        }

        AuthSessionState other = (AuthSessionState)obj;
        // The two enum fields are compared by identity, and the other fields through
        // SecurityUtils.equalObjects.
        return
            SecurityUtils.equalObjects(mHost, other.mHost) &&
            SecurityUtils.equalObjects(mPKCEManager, other.mPKCEManager) &&
            SecurityUtils.equalObjects(mAuthStateNonce, other.mAuthStateNonce) &&
            SecurityUtils.equalObjects(mAppKey, other.mAppKey) &&
            SecurityUtils.equalObjects(mApiType, other.mApiType) &&
            SecurityUtils.equalObjects(mDesiredUid, other.mDesiredUid) &&
            SecurityUtils.equalObjects(mAlreadyAuthedUids, other.mAlreadyAuthedUids) &&
            SecurityUtils.equalObjects(mSessionId, other.mSessionId) &&
            mTokenAccessType == other.mTokenAccessType &&
            SecurityUtils.equalObjects(mRequestConfig, other.mRequestConfig) &&
            SecurityUtils.equalObjects(mScope, other.mScope) &&
            mIncludeGrantedScopes == other.mIncludeGrantedScopes;
    }

    @Override
    public int hashCode() {
        int hashAcc = 0;
        // Uses the usual multiply-by-31 accumulation over the fields in the order equals uses,
        // with a null field adding 0.
        hashAcc += (mHost == null) ? 0 : mHost.hashCode();
        hashAcc *= 31;
        // result is always null and adds nothing
        hashAcc *= 31;
        // The constructor always sets mPKCEManager, so it is hashed without a null check.
        hashAcc += mPKCEManager.hashCode();
        hashAcc *= 31;
        hashAcc += (mAuthStateNonce == null) ? 0 : mAuthStateNonce.hashCode();
        hashAcc *= 31;
        hashAcc += (mAppKey == null) ? 0 : mAppKey.hashCode();
        hashAcc *= 31;
        hashAcc += (mApiType == null) ? 0 : mApiType.hashCode();
        hashAcc *= 31;
        hashAcc += (mDesiredUid == null) ? 0 : mDesiredUid.hashCode();
        hashAcc *= 31;
        // HashHelper.mix gets the accumulator, the multiplier 31 and the list, and its result
        // replaces the accumulator; no separate *= 31 follows it.
        hashAcc = HashHelper.mix(hashAcc, 31, mAlreadyAuthedUids);
        hashAcc += (mSessionId == null) ? 0 : mSessionId.hashCode();
        hashAcc *= 31;
        hashAcc += (mTokenAccessType == null) ? 0 : mTokenAccessType.hashCode();
        hashAcc *= 31;
        hashAcc += (mRequestConfig == null) ? 0 : mRequestConfig.hashCode();
        hashAcc *= 31;
        hashAcc += (mScope == null) ? 0 : mScope.hashCode();
        hashAcc *= 31;
        hashAcc += (mIncludeGrantedScopes == null) ? 0 : mIncludeGrantedScopes.hashCode();
        return hashAcc;
    }
    @Override
    public String toString() {
        // Prints result=null in the same slot that hashCode skips, keeping the field order used by
        // equals and hashCode.
        return "State(" +
                "mHost=" + mHost +
                ", result=" + null +
                ", mPKCEManager=" + mPKCEManager +
                ", mAuthStateNonce=" + mAuthStateNonce +
                ", mAppKey=" + mAppKey +
                ", mApiType=" + mApiType +
                ", mDesiredUid=" + mDesiredUid +
                ", mAlreadyAuthedUids=" + mAlreadyAuthedUids +
                ", mSessionId=" + mSessionId +
                ", mTokenAccessType=" + mTokenAccessType +
                ", mRequestConfig=" + mRequestConfig +
                ", mScope=" + mScope +
                ", mIncludeGrantedScopes=" + mIncludeGrantedScopes +
            ")";
    }
}
