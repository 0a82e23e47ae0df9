/*
 * Forwards each callback event to one of three static handlers, chosen by the type fixed at
 * construction, passing the stored target cast to that handler's class.
 */
package unnamed;

public final class ListenerAdapter implements com.ironsource.sdk.controller.l.a {
	public final int type;
	public final Object target;

	public ListenerAdapter(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void a(com.ironsource.sdk.controller.f.a event) {
		switch(this.type) {
		case 0:
			com.ironsource.fc.f((com.ironsource.fc)this.target, event);
			return;
		case 1:
			com.ironsource.fc.d((com.ironsource.fc)this.target, event);
			return;
		default:
			com.ironsource.sdk.controller.e.a((com.ironsource.sdk.controller.e)this.target, event);
		}
	}
}
