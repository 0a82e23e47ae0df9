/*
 * Holds one com.google.protobuf.h as a ProtoMessage; loading the class first runs
 * Initializer.init().
 */
package unnamed;

public final class ProtoWrapper implements ProtoMessage {
	static {
		Initializer.init();
	}

	public final com.google.protobuf.h bytes;

	public ProtoWrapper(com.google.protobuf.h h) {
		this.bytes = h;
	}
}
