package unnamed;

/**
 * The class for the Entity Type Mapping Collection Request Builder.
 */
public class EntityTypeMapping extends BaseDescriptor {

	/**
	 * The request builder for Entity Type Mapping.
	 *
	 * @param requestURL The request URL
	 * @param client The {@link GraphRequestClient} for the requests
	 * @param requestOptions Options for this request
	 */
	public EntityTypeMapping(final java.lang.String requestURL, final GraphRequestClient client,
			final java.util.List<? extends FieldDescriptor> requestOptions) {
		// Passes the builder and request classes so the base creates EntityTypeMappingRequest
		// instances.
		super(requestURL, client, requestOptions, EntityTypeMappingBuilder.class, EntityTypeMappingRequest.class);
	}

}
