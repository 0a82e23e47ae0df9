/*
 * Abstract base that implements IntegrityServiceApi on top of zzb, passing null to its
 * constructor.
 */
package unnamed;

import com.google.android.gms.internal.playcore_hsdp.zzb;

public abstract class IntegrityServiceBase extends zzb implements IntegrityServiceApi {
	public static final int version;

	static {
		version = 0;
	}
	protected IntegrityServiceBase() {
		super(null);
	}
}
