/*
 * Checks a console message reported by an isolate. If its level is valid, it wraps the level,
 * line, tag, text and thread id in one object and posts that object to the handler bound on the
 * owning IsolateHost. All fields are captured at construction and read once in run; the last
 * constructor argument is never stored.
 */
package unnamed;

import java.util.Objects;

public final class ConsoleLogRunnable implements Runnable {

    public final int level;
    public final String tag;
    public final String message;
    public final int lineNumber;
    public final int threadId;
    public final IsolateHost owner;

    public ConsoleLogRunnable(IsolateHost owner, int level, String tag, String message, int lineNumber, int threadId, String unused) {
        this.owner = owner;
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.lineNumber = lineNumber;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        // For example, 4 passes (4 & 31 = 4 and 3 & 4 = 0); 6 fails because 5 & 6 = 4; 32 fails
        // because 32 & 31 = 0.
        int i = level;
        // The level must be exactly one of the five lowest bits.
        if ((i & 31) == 0 || ((i - 1) & i) != 0) {
            CoroutineErrors.throwError(StringHelper.concatWithInt("invalid console level ", i, " provided by isolate"));
        } else {
            // A null tag or message throws NullPointerException here, before anything is posted.
            String checkedTag = Objects.requireNonNull(tag);
            String checkedMessage = Objects.requireNonNull(message);
            IsolateBinding binding = owner.binding;
            IdGenerator consoleMessage = new IdGenerator(i, lineNumber, checkedTag, checkedMessage, threadId);
            ads_mobile_sdk.ff3 handler = (ads_mobile_sdk.ff3) binding.handler;
            IsolateContext context = (IsolateContext) binding.context;
            ads_mobile_sdk.sy3.a(handler.h, null, new ads_mobile_sdk.v3(handler, consoleMessage, context, null, 4), 3);
        }
    }
}
