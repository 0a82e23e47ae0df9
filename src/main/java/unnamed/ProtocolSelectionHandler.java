/*
 * Serves calls on a dynamic proxy by matching method name, return type and argument count: it
 * reports support, lists its protocols, picks or records a selected protocol, and sets optional
 * when told the feature is unsupported. Any other call is invoked reflectively on this handler
 * itself, which only succeeds for methods this class has, such as those of Object.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ProtocolSelectionHandler implements InvocationHandler {
   public final ArrayList<String> protocols;
   public boolean optional;
   public String selected;

   public ProtocolSelectionHandler(ArrayList<String> protocols) {
      this.protocols = protocols;
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
      String methodName = method.getName();
      Class returnType = method.getReturnType();
      Object[] callArgs = args;
      // Null arguments become an empty array so the length checks below work for no-argument
      // calls.
      if (args == null) {
         callArgs = EmptyArgs.EMPTY;
      }

      if (methodName.equals("supports") && Boolean.TYPE == returnType) {
         return true;
      } else if (methodName.equals("unsupported") && Void.TYPE == returnType) {
         this.optional = true;
         return null;
      } else if (methodName.equals("protocols") && callArgs.length == 0) {
         return this.protocols;
      } else if ((methodName.equals("selectProtocol") || methodName.equals("select")) && String.class == returnType && callArgs.length == 1 && callArgs[0] instanceof List) {
         List offered = (List)callArgs[0];
         int size = offered.size();

         // Picks the first offered protocol that is also supported, else the first supported one.
         for(int i = 0; i < size; ++i) {
            if (this.protocols.contains(offered.get(i))) {
               this.selected = (String)offered.get(i);
               return this.selected;
            }
         }

         // Example: offered [a, b] with protocols [c, d] matches nothing and selects c; an empty
         // protocols list throws here.
         this.selected = (String)this.protocols.get(0);
         return this.selected;
      } else if ((methodName.equals("protocolSelected") || methodName.equals("selected")) && callArgs.length == 1) {
         this.selected = (String)callArgs[0];
         return null;
      } else {
         return method.invoke(this, callArgs);
      }
   }
}
