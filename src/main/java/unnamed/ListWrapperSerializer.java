/*
 * Serializes a JSON array value as a list of JSON elements. Decoding reads the elements through a
 * list serializer and wraps them; encoding writes the size, then each element with the shared
 * element serializer.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ListWrapperSerializer implements WeatherSerializer {
	public static final ListWrapperSerializer INSTANCE;
	public static final JsonArrayDescriptor descriptor;

	static {
		ListWrapperSerializer instance = new ListWrapperSerializer();
		INSTANCE = instance;
		descriptor = JsonArrayDescriptor.INSTANCE;
	}

	@Override // WeatherSerializer
	public Object deserialize(Decoder decoder) {
		ThemeSettings.checkDecoder(decoder);
		JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
		Object elements = (new ElementListSerializer(elementSerializer, 0)).decodeElements(decoder);
		return new JsonArrayValue((List) elements);
	}

	@Override // WeatherSerializer
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override // WeatherSerializer
	public void serialize(Encoder encoder, Object value) {
		JsonArrayValue array = (JsonArrayValue) value;
		ThemeSettings.checkEncoder(encoder);
		WeatherSerializer elementSerializer = JsonElementSerializer.INSTANCE;
		CollectionDescriptor listDescriptor = new CollectionDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()), 1);
		int size = array.size();
		StructureEncoder structure = encoder.beginCollection(listDescriptor, size);
		Iterator iterator = array.iterator();
		int index = 0;

		// The loop runs by the size read before encoding, so the iterator must yield at least that
		// many elements; an empty array begins and ends a zero-length collection.
		while (index < size) {
			structure.encodeElement(listDescriptor, index, elementSerializer, iterator.next());
			++index;
		}

		// endStructure closes the collection that was begun with this same descriptor.
		structure.endStructure(listDescriptor);
	}
}
