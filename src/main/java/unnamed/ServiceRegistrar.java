/*
 * Loading this class registers a CallbackAdapter wrapping a RegistrationCallback with the
 * ServiceRegistry backend, under the current capture session.
 */
package unnamed;

public abstract class ServiceRegistrar
{
    public static volatile RegisteredService instance;
    
    static {
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        ServiceSession session = CaptureSessionStore.current();
	    RegistrationCallback callback = new RegistrationCallback(1);
	    registry.backend.register(session, new CallbackAdapter(callback, 1));
    }
}
