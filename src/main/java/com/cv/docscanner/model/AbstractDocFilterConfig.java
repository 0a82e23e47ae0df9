/*
 * Holds filter configuration and converts it to and from the JSON string stored in the database.
 * getDBSaveJsonString serializes the object through GSONHelper.GSON and wraps it under
 * DOC_FILTER_STRENGTH_CONFIG_KEY, and fromDBSaveJsonString unwraps that key and deserializes it
 * again. getCopyAuto uses the same serializer for a round trip to produce an independent object.
 * Setters return this so calls can be chained.
 */
package com.cv.docscanner.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.reflect.TypeToken;

//This is the abstract class for all filter configuration parameters.
public abstract class AbstractDocFilterConfig {

    /**
     * Wrapper key for the serialized config. fromDBSaveJsonString returns null for stored JSON
     * that lacks it.
     */
    public static final String DOC_FILTER_STRENGTH_CONFIG_KEY = "FILTER_STRENGTH_V2";
    /**
     * Defaults to true. It is not transient, so Gson writes and reads it with the other fields.
     */
    boolean isConfigAdjustEnabled = true;


    //decode the saved db json value to object
    public static AbstractDocFilterConfig fromDBSaveJsonString(String docFilterConfigJsonString) {
        // Null or empty input means nothing was saved, so the caller gets null rather than an
        // exception.
        if (docFilterConfigJsonString == null || docFilterConfigJsonString.isEmpty()) {
            return null;
        }
        JsonObject jsonObject;
        try {
            JsonElement jsonElement = JsonParser.parseString(docFilterConfigJsonString);
            // Only a JSON object can carry the wrapper key. Arrays, primitives, JSON null and
            // unparseable text all return null.
            if (jsonElement instanceof JsonObject) {
                jsonObject = jsonElement.getAsJsonObject();
                if (!jsonObject.has(DOC_FILTER_STRENGTH_CONFIG_KEY)){
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        // Example: for {"FILTER_STRENGTH_V2":{...}} this takes the inner object and deserializes
        // only that part.
        JsonElement filterStrengthJson = jsonObject.get(DOC_FILTER_STRENGTH_CONFIG_KEY);
        try {
            if (filterStrengthJson == null) {
                return null;
            }
            // The target type is abstract, so the concrete object produced depends on how
            // GSONHelper.GSON handles AbstractDocFilterConfig. Any failure to build it is caught
            // and returned as null.
            TypeToken<AbstractDocFilterConfig> typeToken = TypeToken.get(AbstractDocFilterConfig.class);
            return GSONHelper.GSON.fromJson(new JsonTreeReader(filterStrengthJson), typeToken);
        } catch (Exception e) {
            return null;
        }
    }

    //get configuration parameters as copy
    public AbstractDocFilterConfig getCopyAuto() {
        // Copies by serializing and deserializing with the abstract declared type. The copy shares
        // no references with this object, and fields Gson skips are not carried over.
        return GSONHelper.GSON.fromJson(GSONHelper.GSON.toJson(this, AbstractDocFilterConfig.class), AbstractDocFilterConfig.class);
    }

    //json of the abstracted configuration value to save in the db.
    public String getDBSaveJsonString() {
        // Serializes this object into a JSON tree and then nests it under the wrapper key, giving
        // {"FILTER_STRENGTH_V2":{...}}, the shape fromDBSaveJsonString expects.
        JsonObject jsonObject = new JsonObject();
        JsonTreeWriter jsonWriter = new JsonTreeWriter();
        GSONHelper.GSON.toJson(this, AbstractDocFilterConfig.class, jsonWriter);
        jsonObject.add(DOC_FILTER_STRENGTH_CONFIG_KEY, jsonWriter.get());
        return GSONHelper.GSON.toJson(jsonObject);
    }


    // Applies the preset values of a strength; each filter with presets overrides it, the rest keep their values.
    public AbstractDocFilterConfig setStrength(com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum strength) {
        return this;
    }

    public boolean isConfigAdjustEnabled() {
        return isConfigAdjustEnabled;
    }

    public AbstractDocFilterConfig setConfigAdjustEnabled(boolean configAdjustEnabled) {
        isConfigAdjustEnabled = configAdjustEnabled;
        return this;
    }
}
