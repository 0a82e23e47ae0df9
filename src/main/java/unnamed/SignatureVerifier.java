/*
 * Checks a signature against a keyset's verifiers. It gathers the verifiers stored under the
 * default key and, for signatures of at least five bytes, those under a key built from the
 * signature with length five. It then tries each one until one accepts the signature.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SignatureVerifier implements PublicKeyVerifier {
    public final KeyedPrimitiveStore store;

    public SignatureVerifier(KeyedPrimitiveStore keysetHandle) {
        this.store = keysetHandle;
    }

    @Override // unnamed.PublicKeyVerifier
    public final void verify(byte[] signature, byte[] data) {
        List list;
        HashMap hashMap = this.store.entries;
        List list2 = (List) hashMap.get(KeyedPrimitiveStore.DEFAULT_KEY);
        Iterable candidates = list2;
        if (signature.length >= 5) {
            int i = 5;
            if (5 > signature.length) {
                i = signature.length;
            }
            list = (List) hashMap.get(new KeyTypeUrl(signature, i));
        } else {
            list = null;
        }
        // With neither list present, the loop sees an empty list and falls through to the failure.
        // With only one present, that list is used alone.
        if (candidates == null && list == null) {
            candidates = new ArrayList();
        } else if (candidates == null) {
            candidates = list;
        } else if (list != null) {
            candidates = new JoinedIterable(list, list2);
        }
        for (VerifierEntry entry : (Iterable<VerifierEntry>) candidates) {
            try {
                entry.verifier.verify(signature, data);
                int length = data.length;
                return;
            } catch (GeneralSecurityException unused) {
            }
        }
        ErrorLogger2.fail("invalid signature");
    }
}
