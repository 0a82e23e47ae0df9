/*
 * Interface joining Observer3 and Contract, exposing Providers.INSTANCE as the shared PROVIDERS
 * constant.
 */
package unnamed;

public interface CameraCharacteristicsHolder extends Observer3, Contract {
    Providers PROVIDERS = Providers.INSTANCE;
}
