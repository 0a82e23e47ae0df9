/*
 * Describes a component: the interfaces it provides, its dependencies, a component type, flags,
 * the factory that yields it, and its published types. createComponent builds one around an
 * existing instance with no dependencies or published types, 0 for both type and flags, and a
 * ContinuationValueHolder over the instance as the factory. builder starts a ByteArrayPool for a
 * single interface instead.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Component definition class. */
public final class ComponentDescriptor<T> {
    public final Set<Class<? super T>> providedInterfaces;
    public final Set<?> dependencies;
    public final int componentType;
    public final int flags;
    public final CoroutineCreator factory;
    public final Set<?> publishedTypes;

    public ComponentDescriptor(
            Set<Class<? super T>> providedInterfaces,
            Set<?> dependencies,
            int componentType,
            int flags,
            CoroutineCreator factory,
            Set<?> publishedTypes) {
        // These are read-only views, not copies, so later changes to the caller's sets would show
        // here; createComponent hands in fresh HashSets for that reason.
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.componentType = componentType;
        this.flags = flags;
        this.factory = factory;
        this.publishedTypes = Collections.unmodifiableSet(publishedTypes);
    }

    /** Returns a new builder for the given interface. */
    public static ByteArrayPool builder(Class anInterface) {
        return new ByteArrayPool(anInterface, new Class[0]);
    }

    /** Returns a new {@link ComponentDescriptor} for the given instance and its interfaces. */
    public static <T> ComponentDescriptor<T> createComponent(
            T instance, Class<? super T> anInterface, Class<? super T>... additionalInterfaces) {
        Set<Class<? super T>> interfaces = new HashSet<>();
        Set<Object> dependencies = new HashSet<>();
        Set<Object> publishedTypes = new HashSet<>();
        interfaces.add(anInterface);
        // Each extra interface is checked for null before any is added; anInterface itself is not
        // checked, and duplicates collapse in the set.
        for (Class<? super T> c : additionalInterfaces) {
            ObjectUtils.checkNotNull(c, "Null interface");
        }
        Collections.addAll(interfaces, additionalInterfaces);
        return new ComponentDescriptor<T>(
                new HashSet<>(interfaces),
                new HashSet<>(dependencies),
                0,
                0,
                new ContinuationValueHolder(instance, 1),
                publishedTypes);
    }

    @Override
    public String toString() {
        // Example output: Component<[interface X]>{0, type=0, deps=[]}. The number before ",
        // type=" is componentType and the one after it is flags.
        return "Component<"
                + Arrays.toString(providedInterfaces.toArray())
                + ">{"
                + componentType
                + ", type="
                + flags
                + ", deps="
                + Arrays.toString(dependencies.toArray())
                + "}";
    }
}
