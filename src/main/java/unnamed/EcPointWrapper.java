/*
 * Key material carrying an elliptic-curve point along with its template, key type URL and key id;
 * getParameters returns the template, and the boxed key id may be null.
 */
package unnamed;

import java.security.spec.ECPoint;

public final class EcPointWrapper extends KeyMaterial {
	public final KeyTemplate template;
	public final ECPoint point;
	public final KeyTypeUrl keyTypeUrl;
	public final Integer keyId;

	public EcPointWrapper(KeyTemplate template, ECPoint ecPoint, KeyTypeUrl keyTypeUrl, Integer keyId) {
		this.template = template;
		this.point = ecPoint;
		this.keyTypeUrl = keyTypeUrl;
		this.keyId = keyId;
	}

	@Override
	public final KeyTypeUrl getKeyTypeUrl() {
		return this.keyTypeUrl;
	}

	@Override
	public final Integer getKeyId() {
		return this.keyId;
	}

	@Override
	public final KeyParameters getParameters() {
		return this.template;
	}
}
