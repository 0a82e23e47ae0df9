/*
 * Holds the settings for one camera capture session in final fields, with equals, hashCode and
 * toString built field by field. The constructor stores most arguments as given and sets three
 * fields itself. equals and hashCode cover the same fifteen fields, so a field added to one must
 * also be added to the other for equal configs to hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SessionConfig {
    public final String camera;
    public final List streams;
    public final ArrayList inputConfiguration;
    public final CameraStreamConfig postviewStream;
    public final MetadataTransform metadataTransform;
    public final List defaultListeners;
    public final List exclusiveStreamGroups;
    public final ConfigFlags flags;
    public final List graphStateListeners;
    public final int sessionMode;
    public final int sessionTemplate;
    public final Map sessionParameters;
    public final int defaultTemplate;
    public final Map defaultParameters;
    public final Map requiredParameters;

    public SessionConfig(String camera, List streams, List exclusiveStreamGroups, ArrayList inputConfiguration, CameraStreamConfig postviewStream, int sessionTemplate, LinkedHashMap sessionParameters, int sessionMode, TagArray defaultParameters, List defaultListeners, List graphStateListeners, ConfigFlags flags) {
        // Each config gets its own MetadataTransform, so whether two configs compare equal depends
        // on MetadataTransform.equals.
        MetadataTransform transform = new MetadataTransform();
        this.camera = camera;
        // Lists and maps are kept by reference, not copied, so later changes by the caller show up
        // in equals, hashCode and toString.
        this.streams = streams;
        this.exclusiveStreamGroups = exclusiveStreamGroups;
        this.inputConfiguration = inputConfiguration;
        this.postviewStream = postviewStream;
        this.sessionTemplate = sessionTemplate;
        this.sessionParameters = sessionParameters;
        this.sessionMode = sessionMode;
        // defaultTemplate and requiredParameters do not come from arguments; every instance gets 1
        // and the empty map.
        this.defaultTemplate = 1;
        this.defaultParameters = defaultParameters;
        this.defaultListeners = defaultListeners;
        this.graphStateListeners = graphStateListeners;
        this.requiredParameters = EmptyMaps.INSTANCE;
        this.metadataTransform = transform;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionConfig)) {
            return false;
        }
        SessionConfig sessionConfig = (SessionConfig) obj;
        // Reference fields are compared through ObjectUtils.areEqual and the three ints with ==.
        return ObjectUtils.areEqual(this.camera, sessionConfig.camera) && ObjectUtils.areEqual(this.streams, sessionConfig.streams) && ObjectUtils.areEqual(this.exclusiveStreamGroups, sessionConfig.exclusiveStreamGroups) && ObjectUtils.areEqual(this.inputConfiguration, sessionConfig.inputConfiguration) && ObjectUtils.areEqual(this.postviewStream, sessionConfig.postviewStream) && this.sessionTemplate == sessionConfig.sessionTemplate && ObjectUtils.areEqual(this.sessionParameters, sessionConfig.sessionParameters) && this.sessionMode == sessionConfig.sessionMode && this.defaultTemplate == sessionConfig.defaultTemplate && ObjectUtils.areEqual(this.defaultParameters, sessionConfig.defaultParameters) && ObjectUtils.areEqual(this.defaultListeners, sessionConfig.defaultListeners) && ObjectUtils.areEqual(this.graphStateListeners, sessionConfig.graphStateListeners) && ObjectUtils.areEqual(this.requiredParameters, sessionConfig.requiredParameters) && ObjectUtils.areEqual(this.metadataTransform, sessionConfig.metadataTransform) && ObjectUtils.areEqual(this.flags, sessionConfig.flags);
    }

    @Override
    public final int hashCode() {
        // Only inputConfiguration and postviewStream are treated as nullable and hash as 0.
        // camera, the parameter maps, requiredParameters, flags and metadataTransform are
        // dereferenced, so a null in any of them throws NullPointerException.
        int k = StringHelper.hashList(StringHelper.hashList(this.camera.hashCode() * 31, 31, this.streams), 31, this.exclusiveStreamGroups);
        ArrayList arrayList = this.inputConfiguration;
        int hashCode = (k + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        CameraStreamConfig cameraStreamConfig = this.postviewStream;
        // Folds the fields in a fixed order, multiplying by 31 between steps, so reordering the
        // steps changes every hash value.
        int listenersHash = StringHelper.hashList(StringHelper.hashList((this.defaultParameters.hashCode() + Utils2.hashMixInt(this.defaultTemplate, Utils2.hashMixInt(this.sessionMode, (this.sessionParameters.hashCode() + Utils2.hashMixInt(this.sessionTemplate, (hashCode + (cameraStreamConfig == null ? 0 : cameraStreamConfig.hashCode())) * 31, 31)) * 31, 31), 31)) * 31, 31, this.defaultListeners), 31, this.graphStateListeners);
        // The running sum plus requiredParameters is multiplied by 29791; metadataTransform is
        // then added and the result multiplied by 31, and flags is added and multiplied by 31
        // again.
        return (this.flags.hashCode() + (this.metadataTransform.hashCode() + (this.requiredParameters.hashCode() + listenersHash) * 29791) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The camera, templates and session mode are printed through describe helpers rather than
        // as raw values. The cameraBackendId, customCameraBackend and sessionColorSpace entries
        // are fixed text with no field behind them.
        return "Config(camera=" + FormatHelper.describe(this.camera) + ", streams=" + this.streams + ", exclusiveStreamGroups=" + this.exclusiveStreamGroups + ", input=" + this.inputConfiguration + ", postviewStream=" + this.postviewStream + ", sessionTemplate=" + SessionTemplate.describe(this.sessionTemplate) + ", sessionParameters=" + this.sessionParameters + ", sessionMode=" + DebugFlags.describeSessionMode(this.sessionMode) + ", defaultTemplate=" + SessionTemplate.describe(this.defaultTemplate) + ", defaultParameters=" + this.defaultParameters + ", defaultListeners=" + this.defaultListeners + ", graphStateListeners=" + this.graphStateListeners + ", requiredParameters=" + this.requiredParameters + ", cameraBackendId=null, customCameraBackend=null, metadataTransform=" + this.metadataTransform + ", flags=" + this.flags + ", sessionColorSpace=null)";
    }
}
