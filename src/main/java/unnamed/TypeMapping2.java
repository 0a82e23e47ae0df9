package unnamed;

import java.util.List;

/**
 * The class for the Type Mapping Collection Request Builder2.
 */
public class TypeMapping2 extends AbstractCollectingSpec {

	/**
	 * The request builder for Type Mapping.
	 *
	 * @param requestURL The request URL
	 * @param client The {@link GraphRequestClient} for the requests
	 * @param requestOptions Options for this request
	 */
	public TypeMapping2(final java.lang.String requestURL, final GraphRequestClient client,
			final java.util.List<? extends FieldDescriptor> requestOptions) {
		// Passes its own class and TypeMappingRequest2 so the base builder creates requests of
		// that type.
		super(requestURL, client, requestOptions, TypeMapping2.class, TypeMappingRequest2.class);
	}

	/**
	 * The cast holds because the base builds the request class given in the constructor.
	 */
	@Override
	/**
	 * @return the request for the Type Mapping
	 */
	public final CollectionRequestBuilder2 buildRequest(final List requestOptions) {
		return (TypeMappingRequest2) super.buildRequest(requestOptions);
	}

}
