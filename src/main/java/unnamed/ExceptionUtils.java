package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Utility methods for dealing with exceptions. */
public abstract class ExceptionUtils {

	/** Ordering applied to the candidate constructors before they are tried. */
	public static final MappedOrdering ARG_RESOLVER;

	static {
		// Candidate constructors are ordered by this key first and then by the next one as a
		// tie-break.
		MappedOrdering leastArgs = new MappedOrdering(new CueBundleConverter(8), NaturalOrdering.NATURAL);
		MappedOrdering smallOtherPrimitives = new MappedOrdering(new CueBundleConverter(9), NaturalOrdering.NATURAL);
		ChainedOrdering largeOtherPrimitives = new ChainedOrdering(leastArgs, smallOtherPrimitives);

		WrappedOrdering firstLargeOtherPrimitives = new WrappedOrdering(largeOtherPrimitives);

		// The chained ordering is wrapped and then applied to a third key; the resulting order
		// decides which constructor is tried first.
		ARG_RESOLVER = new MappedOrdering(new CueBundleConverter(10), firstLargeOtherPrimitives);
	}

	/**
	 * Instantiates {@code clazz} through the first constructor that takes only String and Throwable
	 * parameters and sets {@code e} as its cause; reports a failure when no constructor fits.
	 */
	public static void chainException(Exception e, Class clazz) {
		Iterable<?> cons = Arrays.asList(clazz.getConstructors());
		// A list is always a Collection, so the collect branch runs only for other Iterables.
		Collection<?> candidates = cons instanceof Collection ? (Collection<?>) cons : IterableUtils.collect(cons.iterator());
		Object[] array = candidates.toArray();
		Arrays.sort(array, ARG_RESOLVER);
		List<Object> constructors = new ArrayList<>(Arrays.asList(array));
		for(Object candidate : constructors) {
			Constructor<?> constructor = (Constructor<?>) candidate;
			Class<?>[] paramTypes = constructor.getParameterTypes();
			Object[] args = new Object[paramTypes.length];
			// Only constructors whose parameters are all String or Throwable can be used
			boolean usable = true;
			for(int i = 0; i<paramTypes.length; i++) {
				Class<?> cls = paramTypes[i];
				if(cls.equals(String.class)) {
					// String parameters get e.toString(), not only the message.
					args[i] = e.toString();
				} else if(cls.equals(Throwable.class)) {
					args[i] = e;
				} else {
					usable = false;
					break;
				}
			}
			Exception ex=null;
			if(usable) {
				// Failures while constructing are swallowed so the next constructor is tried.
				try {
					ex = (Exception) constructor.newInstance(args);
				} catch (IllegalArgumentException | InstantiationException | IllegalAccessException |
					  InvocationTargetException ignore) {
				}
			}
			if(ex!=null) {
				// initCause throws if a cause is already set, so the cause is set only when it is
				// still null.
				if(ex.getCause()==null) {
					ex.initCause(e);
				}
				// The new exception is built, linked and thrown to the caller.
				ExceptionUtils.<RuntimeException>throwUnchecked(ex);
				return;
			}
		}

		// Reached only when no constructor is usable or every attempt failed.
		ErrorReporter.report(TextJoiner.join(clazz, "No appropriate constructor for exception of type ", " in response to chained exception"), e);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
		throw (T) t;
	}
}
