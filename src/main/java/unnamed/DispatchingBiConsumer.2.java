// Library cases of DispatchingBiConsumer that no app code reaches (not compiled).
// (kind 0 = OpenTelemetry's context-propagating BiConsumer (io.opentelemetry.context.Context); the app builds only kind 1, MDLabelSlider.setMarkers)
import io.opentelemetry.context.Context;

            case 0:
                Context.e((Context) receiver, (BiConsumer) argument, key, value);
                return;

