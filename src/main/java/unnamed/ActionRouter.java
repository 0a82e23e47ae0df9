/*
 * A single-argument function whose behaviour is fixed by the kind number given at construction.
 * invoke switches on that number and casts the argument to whatever type the chosen kind expects,
 * so a wrong type raises ClassCastException. The kinds open web, store, share and mail intents
 * from a Context, set view visibility, choose a TV or mobile style, and rebuild scroll and pager
 * state from saved lists. Other kinds format map entries and arrays as text, pass a value to every
 * registered listener, or describe JSON element types. Any kind without its own case falls to the
 * default branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ironsource.Bb;
import com.ironsource.Ce;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class ActionRouter implements UnaryFunction
{

    /**
     * Selects the branch taken in invoke and never changes afterwards, so one instance always
     * performs the same action.
     */
    public final int kind;

    public ActionRouter( final int kind )
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke(
            final Object arg0
    )
    {
        switch (kind) {
            // Kinds 0 and 2 both open the same web page through an ACTION_VIEW intent, and the
            // argument must be a Context.
            case 0: {
                final Context context = ( Context )arg0;
                final Uri uri = Uri.parse( "https://docs.vendor.example/scanner/privacy-policy.html" );
                context.startActivity( new Intent( "android.intent.action.VIEW", uri ) );
                return Unit.INSTANCE;
            }
            case 1: {
                PropertyApplier.apply( ( PropertyReceiver )arg0 );
                return Unit.INSTANCE;
            }
            case 2: {
                final Context context = ( Context )arg0;
                final Uri uri = Uri.parse( "https://docs.vendor.example/scanner/privacy-policy.html" );
                context.startActivity( new Intent( "android.intent.action.VIEW", uri ) );
                return Unit.INSTANCE;
            }
            // Returns the argument unchanged, but the cast makes the call fail at once if the
            // argument is not a StateValue.
            case 3: {
                return ( StateValue )arg0;
            }
            case 4: {
                return Bb.b( ( Map.Entry )arg0 );
            }
            case 5: {
                ( ( Invalidatable )arg0 ).invalidate();
                return Unit.INSTANCE;
            }
            // Reads the CONTEXT local out of the scope argument and picks TvStyle when the device
            // reports the leanback feature, or MobileStyle otherwise.
            case 6: {
                final Object style;
                // Leanback marks a TV device
                if ( !( ( Context )LocalReader.read( ( LocalScope )arg0, Locals.CONTEXT ) )
                        .getPackageManager()
                        .hasSystemFeature( "android.software.leanback" ) ) {
                    PlatformStyle.Companion.getClass();
                    style = MobileStyle.DEFAULT;
                } else {
                    style = TvStyle.DEFAULT;
                }
                return style;
            }
            // Kind 7 passes 0 to the visibility helper, while kinds 10 and 11 both pass 8 to the
            // same helper.
            case 7: {
                VisibilityHelper.setVisibility( ( VisibilityTarget )arg0, 0 );
                return Unit.INSTANCE;
            }
            case 8: {
                return null;
            }
            case 9: {
                return Boolean.TRUE;
            }
            case 10: {
                VisibilityHelper.setVisibility( ( VisibilityTarget )arg0, 8 );
                return Unit.INSTANCE;
            }
            case 11: {
                VisibilityHelper.setVisibility( ( VisibilityTarget )arg0, 8 );
                return Unit.INSTANCE;
            }
            // Rebuilds a scroll position from a saved list: element 0 must be the Integer index
            // and element 1 the Float offset, and the whole list also goes to a SavedListSupplier
            // tagged 0. A shorter list, a null element or other element types throw.
            case 12: {
                final List list = ( List )arg0;
                final int index = ( Integer )list.get( 0 );
                final float offset = ( Float )list.get( 1 );
                return new ScrollSnapshot( index, offset, new SavedListSupplier( list, 0 ) );
            }
            // Same unpacking as kind 12, but it builds a PagerSnapshot and tags the supplier 1.
            case 13: {
                final List list = ( List )arg0;
                final Object companion = PagerSnapshot.Companion;
                final int index = ( Integer )list.get( 0 );
                final float offset = ( Float )list.get( 1 );
                return new PagerSnapshot( index, offset, new SavedListSupplier( list, 1 ) );
            }
            case 14: {
                return Ce.e( ( StackTraceElement )arg0 );
            }
            case 15: {
                return Unit.INSTANCE;
            }
            case 16: {
                throw new ClassCastException();
            }
            case 17: {
                throw new ClassCastException();
            }
            case 18: {
                final Context context = ( Context )arg0;
                final Uri uri = Uri.parse( "https://play.google.com/store/apps/details?id=com.example.scanner" );
                context.startActivity( new Intent( "android.intent.action.VIEW", uri ) );
                // Opens the app's store listing with ACTION_VIEW.
                return Unit.INSTANCE;
            }
            // Builds a plain-text ACTION_SEND with a subject and body, wrapped in a chooser so the
            // user picks the target app each time.
            case 19: {
                final Context context = ( Context )arg0;
                final Intent intent = new Intent( "android.intent.action.SEND" );
                intent.setType( "text/plain" );
                intent.putExtra( "android.intent.extra.SUBJECT", "Check out this app!" );
                intent.putExtra( "android.intent.extra.TEXT",
                        "Check out Doc Scanner: https://play.google.com/store/apps/details?id=com.example.scanner" );
                context.startActivity( Intent.createChooser( intent, "Share via" ) );
                return Unit.INSTANCE;
            }
            // An ACTION_SENDTO with a mailto: URI limits the apps that can handle it to mail
            // clients.
            case 20: {
                final Context context = ( Context )arg0;
                final Intent intent = new Intent( "android.intent.action.SENDTO" );
                intent.setData( Uri.parse( "mailto:support@vendor.example" ) );
                context.startActivity( intent );
                return Unit.INSTANCE;
            }
            // Returns the argument as a ContextElement when it is one, otherwise null; a null
            // argument also gives null, because instanceof is false for null.
            case 21: {
                final ContextElementType element = ( ContextElementType )arg0;
                return element instanceof ContextElement ? ( ContextElement )element : null;
            }
            // Formats the entry as its String key, the " : " separator and its value. Object[]
            // values go through Arrays.toString so they print as, for example, [x, y] rather than
            // an identity string. Primitive arrays are not Object[] and are appended as they are.
            case 22: {
                final Map.Entry entry = ( Map.Entry )arg0;
                final String key = ( String )entry.getKey();
                Object value = entry.getValue();
                final StringBuilder builder = TextBuilders.startWith( key, " : " );
                if ( value instanceof Object[] ) {
                    value = Arrays.toString( ( Object[] )value );
                }
                return builder.append( value ).toString();
            }
            // Renders arrays recursively: an Object[] is joined between brackets with a new
            // kind-23 router as the transform for each element, so a nested array such as {1, {2,
            // 3}} comes out as nested bracketed groups. Anything else, including null, goes
            // through String.valueOf.
            case 23: {
                return arg0 instanceof Object[]
                        ? ArrayJoiner.joinToString(
                                ( Object[] )arg0,
                                null,
                                "[",
                                "]",
                                new ActionRouter( 23 ),
                                25
                        )
                        : String.valueOf( arg0 );
            }
            // Same unpacking again, building a ListSnapshot with the supplier tagged 2.
            case 24: {
                final List list = ( List )arg0;
                final Object companion = ListSnapshot.Companion;
                final int index = ( Integer )list.get( 0 );
                final float offset = ( Float )list.get( 1 );
                final int unusedShift = 1 << 2;
                return new ListSnapshot( index, offset, new SavedListSupplier( list, 2 ) );
            }
            // Debug logging for the torch and flash steps: the message is written only when debug
            // output is enabled for the tag, and the kind returns Unit either way.
            case 25: {
                if ( CameraLog.isDebugEnabled( "CXCP" ) ) {
                    Log.d( "CXCP", "setTorchIfRequired: torch control completed" );
                }
                return Unit.INSTANCE;
            }
            case 26: {
                if ( CameraLog.isDebugEnabled( "CXCP" ) ) {
                    Log.d( "CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed" );
                }
                return Unit.INSTANCE;
            }
            // Calls every registered listener with the argument while holding the registry lock,
            // so registration from other threads waits until the pass ends. The list size is read
            // once, before the loop starts.
            case 27: {
                synchronized ( ListenerRegistry.LOCK ) {
                    final List listeners = ListenerRegistry.LISTENERS;
                    for (int i = 0, size = listeners.size(); i < size; i++) {
                        ( ( UnaryFunction )
                                listeners.get( i ) ).invoke( arg0 );
                    }
                }
                return Unit.INSTANCE;
            }
            case 28: {
                return Unit.INSTANCE;
            }
            // Any unlisted kind treats the argument as a DescriptorBuilder and adds five JSON
            // element names in a fixed order. Each name gets a DeferredDescriptor over a
            // DescriptorSupplier numbered 3 through 7.
            default: {
                final DescriptorBuilder builder = ( DescriptorBuilder )arg0;
                DescriptorBuilder.addElement(
                        builder,
                        "JsonPrimitive",
                        new DeferredDescriptor( new DescriptorSupplier( 3 ) )
                );
                DescriptorBuilder.addElement(
                        builder,
                        "JsonNull",
                        new DeferredDescriptor( new DescriptorSupplier( 4 ) )
                );
                final int unusedMask = 0 | 5;
                DescriptorBuilder.addElement(
                        builder,
                        "JsonLiteral",
                        new DeferredDescriptor( new DescriptorSupplier( 5 ) )
                );
                DescriptorBuilder.addElement(
                        builder,
                        "JsonObject",
                        new DeferredDescriptor( new DescriptorSupplier( 6 ) )
                );
                DescriptorBuilder.addElement(
                        builder,
                        "JsonArray",
                        new DeferredDescriptor( new DescriptorSupplier( 7 ) )
                );
                return Unit.INSTANCE;
            }
        }
    }
}
