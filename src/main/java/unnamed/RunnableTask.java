/*
 * Runnable that carries a target and an argument and, when run, passes both to one of two static
 * handlers. A kind of 0 calls Ne.f, and any other value calls Oe$a.b.
 */
package unnamed;

import com.ironsource.Ae;
import com.ironsource.Fe;
import com.ironsource.Ne;
import com.ironsource.Oe$a;

public final class RunnableTask implements Runnable
{
    public final int kind;
    public final Fe target;
    public final Ae argument;
    
    public RunnableTask(final Fe target, final Ae argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                Oe$a.b(this.target, this.argument);
                break;
            }
            case 0: {
                Ne.f(this.target, this.argument);
                break;
            }
        }
    }
}
