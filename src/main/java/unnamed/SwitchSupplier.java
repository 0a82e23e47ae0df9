/*
 * Maps each selector to a fixed result every time invoke runs: shared singletons, simple
 * constants, freshly built objects, or calls into helper factories. Selectors 11 and 15 always
 * throw, reporting a missing composition local, and 12 and 13 return null. Nothing is cached: each
 * call evaluates its case again, so the selectors that construct objects give a new instance on
 * every call.
 */
package unnamed;

import android.os.Build;

import com.ironsource.J9;
import com.ironsource.Ne;
import com.ironsource.Rf;
import com.ironsource.environment.thread.IronSourceThreadManager;

// Supplies one of several fixed values, chosen by selector.
public final class SwitchSupplier implements ValueSupplier {
   /**
    * Values 0 to 21 and 23 to 28 have their own case; 22, negatives and anything above 28 go to
    * the default branch.
    */
   public final int selector;

   public SwitchSupplier(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      int selector = this.selector;
      switch (selector) {
         case 0:
            return IronSourceThreadManager.v();
         case 1:
            return IronSourceThreadManager.t();
         case 2:
            return J9.c();
         case 3:
            return ModuleDefaults.instance;
         case 4:
            return ModuleRegistry.instance;
         case 5:
            return ModuleSettings.instance;
         case 6:
            return ModuleState.instance;
         case 7:
            return ModuleOptions.instance;
         case 8:
            // Returns a boxed Boolean that is true only when Build.BRAND equals that exact string;
            // the comparison is case sensitive.
            return Build.BRAND.equals("google");
         case 9:
            // A new ListScrollState built with both arguments 0 on each call.
            return new ListScrollState(0,0);
         case 10:
            return Unit.INSTANCE;
         case 11:
            throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
         case 12:
            return null;
         case 13:
            return null;
         case 14:
            return DefaultEntries.empty;
         case 15:
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
         case 16:
            return Boolean.FALSE;
         case 17:
            return EmptyHolder.instance;
         case 18:
            return Ne.n();
         case 19:
            return Ne.o();
         case 20: {
            // With a non-blank name and OBJECT kind, neither check fails, so this case returns a
            // descriptor named kotlin.Unit with no type parameters, the builder's element count
            // and an empty annotation list.
            DescriptorKind kind = DescriptorKind.OBJECT;
            TypeDescriptor[] typeParameters = new TypeDescriptor[0];
            if (!StringChecks.isBlank("kotlin.Unit")) {
               if (kind != DescriptorKind.CLASS) {
                  DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                  builder.annotations = EmptyItemList.INSTANCE;
                  return new BuiltDescriptor("kotlin.Unit", kind, builder.elementNames.size(),
                          ArrayConversions.toList(typeParameters), builder);
               }
               ArgumentChecks.reportInvalid("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            } else {
               ArgumentChecks.reportInvalid("Blank serial names are prohibited");
            }
            return null;
         }
         case 21:
            return new DefaultEntry();
         case 23:
            return Rf.f();
         case 24:
            return Rf.e();
         case 25:
            return new DefaultRecord();
         case 26:
            return ProviderFactory.provideDefault();
         case 27:
            return ProviderFactory.provideAlternate();
         case 28:
            return ProviderFactory.provideSecondary();
         default:
            return ProviderFactory.provideFallback();
      }
   }
}
