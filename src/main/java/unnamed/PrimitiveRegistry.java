/*
 * Holds a process-wide registry of primitive constructors and key converters as a snapshot behind
 * an atomic reference. Each register call builds a RegistryBuilder from the current snapshot,
 * applies its one change and stores a new snapshot in registryRef. It does not edit the stored
 * snapshot object. Both register methods are synchronized, so two writers cannot read the same
 * snapshot and then overwrite each other's additions.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {

	public static final PrimitiveRegistry INSTANCE = new PrimitiveRegistry();
	public final AtomicReference registryRef;

	public PrimitiveRegistry() {
		RegistryBuilder builder = new RegistryBuilder();
		// Both maps start empty, so INSTANCE begins with nothing registered.
		builder.constructorMap = new HashMap();
		builder.wrapperMap = new HashMap();
		RegistrySnapshot newRegistry = new RegistrySnapshot(builder);
		this.registryRef = new AtomicReference(newRegistry);
	}


	public final synchronized void registerPrimitiveConstructor(TypeBinding constructor) {
		RegistrySnapshot currentRegistry = (RegistrySnapshot)this.registryRef.get();
		RegistryBuilder builder = new RegistryBuilder(currentRegistry);
		HashMap constructors = builder.constructorMap;

		// A null constructor is reported through the error logger instead of being stored.
		if (constructor == null) {
			ErrorLogger2.reportError("primitive constructor must be non-null");
		} else {
			// Entries are keyed by the pair of key type and value type, which allows one
			// constructor per pair.
			ConstructorIndex constructorForKey = new ConstructorIndex(constructor.keyType, constructor.valueType);
			// Registering an equal constructor again for the same pair changes nothing. A
			// non-equal one goes to the security error path.
			if (constructors.containsKey(constructorForKey)) {
				TypeBinding other = (TypeBinding)constructors.get(constructorForKey);
				// Throws unless the stored constructor is equal to the new one.
				if (!other.equals(constructor)) {
					MultiHandler.throwGeneralSecurity(constructorForKey, "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
				}
			} else {
				constructors.put(constructorForKey, constructor);
			}
		}
		RegistrySnapshot newRegistryValue = new RegistrySnapshot(builder);
		this.registryRef.set(newRegistryValue);
	}

	public final synchronized void registerKey(ConverterKey converterKey) throws GeneralSecurityException {
        RegistrySnapshot oldRegistry = (RegistrySnapshot)this.registryRef.get();
        RegistryBuilder registry = new RegistryBuilder(oldRegistry);
        // If register throws GeneralSecurityException, the set below is skipped and registryRef
        // keeps the previous snapshot.
        registry.register(converterKey);
		RegistrySnapshot newRegistry = new RegistrySnapshot(registry);
		this.registryRef.set(newRegistry);
	}
}
