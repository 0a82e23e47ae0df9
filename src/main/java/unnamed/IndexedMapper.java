/*
 * Async transform whose index picks the fetch to start from the source: index 1 calls refresh on
 * the ConfigFetcher from c, and every other index calls load on the StatusFetcher from b. Each
 * branch casts the value, so a value of the wrong type throws ClassCastException.
 */
package unnamed;

public final class IndexedMapper implements AsyncTransform {
   public final int index;
   public final ads_mobile_sdk.ax2  source;

   public IndexedMapper(ads_mobile_sdk.ax2 var1, int var2) {
      source =  var1;
      index = var2;
   }

   @Override
   public final Future2 apply(Object value) {
     switch ( this.index ){
       case 0 :{
         Boolean it = (Boolean)value;
         return ((StatusFetcher)source.b.get()).load();
       }
       case 1 :{
         ads_mobile_sdk.l24 it = (ads_mobile_sdk.l24)value;
         return ((ConfigFetcher)source.c.get()).refresh();
       }
       case 2 :{
         Boolean  it = (Boolean)value;
         return ((StatusFetcher)source.b.get()).load();
       }
       default:{
         Boolean it = (Boolean)value;
         return ((StatusFetcher)source.b.get()).load();
       }

     }

   }

}
