/*
 * Builds a map of the config entries that the source object does not claim. It collects the names
 * from the source's public fields that carry both NameAlias and Annotation2, then every key in the
 * config holder's members. Each config key outside the first set is put into this map with its
 * value from the config holder.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class AnnotatedFieldMap extends HashMap {

	public final transient AnnotatedObject annotatedSource;

	public AnnotatedFieldMap(AnnotatedObject annotatedSource) {
		this.annotatedSource = annotatedSource;
	}

	public final void copyAnnotatedFields(ConfigHolder configHolder) {
		final HashSet<String> keysFromSource = new HashSet<String>();
		if (null != annotatedSource) {
			Class<? extends AnnotatedObject> srcCls = annotatedSource.getClass();
			for (Field f : srcCls.getFields()) {
				NameAlias key = f.getAnnotation(NameAlias.class);
				if (null != key) {
					if (null != f.getAnnotation(Annotation2.class)) {
						keysFromSource.add(key.value());
					}
				}
			}
		}
		final HashSet<String> keysFromConfig = new HashSet<String>();
		Iterator iterator = ((MapEntrySet) configHolder.members.entrySet()).iterator();
		while (((MapEntryIterator) iterator).hasNext()) {
			keysFromConfig.add((String) ((MapEntryIterator) iterator).nextEntry().getKey());
		}
		final HashSet<String> unannotated = new HashSet<String>(keysFromConfig);
		// This is the config keys minus the annotated names. With a null source nothing is
		// removed, so every config key is copied, and put overwrites any earlier value under the
		// same name.
		unannotated.removeAll(keysFromSource);
		for (String name : unannotated) {
			put(name, configHolder.get(name));
		}
	}
}
