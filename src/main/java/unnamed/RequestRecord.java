/*
 * Holds an OkHttp request together with the handler for its response.
 */
package unnamed;

import okhttp3.Request;

public final class RequestRecord {

	public final Request request;
	public final ResponseHandler handler;
	
	public RequestRecord(final Request request, final ResponseHandler h) {
		this.request = request;
		this.handler = h;
	}
}
