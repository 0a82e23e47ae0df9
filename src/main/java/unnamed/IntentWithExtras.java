/*
 * Pairs an Intent with a separate Bundle of extras, storing both references exactly as passed.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class IntentWithExtras {
  public final Intent intent;
  
  public final Bundle extras;
  
  public IntentWithExtras(Intent intent, Bundle extras) {
    this.intent = intent;
    this.extras = extras;
  }
}
