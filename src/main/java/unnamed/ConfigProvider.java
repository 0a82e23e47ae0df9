package unnamed;

/**
 * Supplies a CameraInfoView as configuration to whoever holds this provider.
 */
public interface ConfigProvider {

	CameraInfoView getConfig();
}
