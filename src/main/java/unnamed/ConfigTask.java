/*
 * Runnable that defers one ConfigManager.a call. The constructor's argument order picks the
 * overload: (u, Map) sets mode 0 and later calls a(downloader, params), while (Map, u) sets mode 1
 * and calls a(params, downloader).
 */
package unnamed;

import com.vungle.ads.internal.ConfigManager;
import com.vungle.ads.internal.downloader.u;

import java.util.Map;

public final class ConfigTask implements Runnable {
   public final u downloader;
   public final Map params;
   public final int mode;

   public ConfigTask(u downloader, Map params) {
      this.mode = 0;
      this.downloader = downloader;
      this.params = params;
   }

   public ConfigTask(Map params, u downloader) {
      this.mode = 1;
      this.params = params;
      this.downloader = downloader;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         ConfigManager.a(this.downloader, this.params);
         return;
      default:
         ConfigManager.a(this.params, this.downloader);
         return;
      }
   }
}
