/*
 * Copies a long default value from ColorHelper into a shared static constant.
 */
package unnamed;

public abstract class Constants {
	public static final long defaultValue;

	static {
		int flags = ColorHelper.flags;
		defaultValue = ColorHelper.defaultValue;
	}
}
