/*
 * Maps each SurfaceConfig.ConfigType ordinal to a switch case number: PRIV to 1, YUV to 2, JPEG to
 * 3; any other type stays 0.
 */
package unnamed;

import androidx.camera.core.impl.SurfaceConfig;

public abstract class SurfaceConfigTypeMap {
	public static final int[] $SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType;

	static {
		int[] map = new int[SurfaceConfig.ConfigType.values().length];
		// Each entry has its own guard, so a constant missing at run time skips only that entry.
		try {
			map[SurfaceConfig.ConfigType.PRIV.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[SurfaceConfig.ConfigType.YUV.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[SurfaceConfig.ConfigType.JPEG.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType = map;
	}
}
