/*
 * Holds an action code, a target of type s and a string, and when run passes the target and the
 * string to one static method of s chosen by the code. Codes 0 to 8 each pick their own method,
 * and any other code, negative or larger, goes to j. All three fields are final, so the method and
 * its arguments are fixed when the task is built, before it is posted or run.
 */
package unnamed;

public final class ActionRunnable4 implements Runnable {
    public final int action;
    public final com.ironsource.sdk.controller.v.s target;
    public final String value;

    public ActionRunnable4(com.ironsource.sdk.controller.v.s target, String value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        String value = this.value;
        com.ironsource.sdk.controller.v.s target = this.target;
        switch (action) {
            case 0:
                com.ironsource.sdk.controller.v.s.a(target, value);
                return;
            case 1:
                com.ironsource.sdk.controller.v.s.e(target, value);
                return;
            case 2:
                com.ironsource.sdk.controller.v.s.i(target, value);
                return;
            case 3:
                com.ironsource.sdk.controller.v.s.f(target, value);
                return;
            case 4:
                com.ironsource.sdk.controller.v.s.h(target, value);
                return;
            case 5:
                com.ironsource.sdk.controller.v.s.g(target, value);
                return;
            case 6:
                com.ironsource.sdk.controller.v.s.d(target, value);
                return;
            case 7:
                com.ironsource.sdk.controller.v.s.b(target, value);
                return;
            case 8:
                com.ironsource.sdk.controller.v.s.k(target, value);
                return;
            default:
                com.ironsource.sdk.controller.v.s.j(target, value);
                return;
        }
    }
}
