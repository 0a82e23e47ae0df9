/*
 * Keeps a static copy-on-write list of clients and resolves a key URI against it. resolveClient
 * never returns normally. It throws either what StringHelper.nextAsThrowable yields for the first
 * registered client, or a GeneralSecurityException naming the URI.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
   public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList<>();

   public static void resolveClient(String keyUri) {
      try {
         Iterator iterator = clients.iterator();
         if (iterator.hasNext()) {
            throw StringHelper.nextAsThrowable(iterator);
         }

         throw new GeneralSecurityException(Utils2.concat("No KMS client does support: ", keyUri));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows any throwable, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
