package com.cv.docscanner.model;

import com.google.gson.reflect.TypeToken;

import unnamed.AdParamsBuilder;
import unnamed.JsonElement;
import unnamed.JsonElementReader;
import unnamed.JsonElementWriter;
import unnamed.JsonParserHelper;

//This is the abstract class for all filter configuration parameters.
public abstract class AbstractDocFilterConfig {

    /**
     * Key the config is nested under in the saved JSON. Both the reader and the writer use it, so
     * renaming it makes every previously saved value decode to null.
     */
    public static final String DOC_FILTER_STRENGTH_CONFIG_KEY = "FILTER_STRENGTH_V2";
    boolean isConfigAdjustEnabled = true;


    //decode the saved db json value to object
    public static AbstractDocFilterConfig fromDBSaveJsonString(String docFilterConfigJsonString) {
        if (docFilterConfigJsonString == null || docFilterConfigJsonString.isEmpty()) {
            return null;
        }
        AdParamsBuilder jsonObject;
        try {
            JsonElement jsonElement = JsonParserHelper.z(docFilterConfigJsonString);
            if (jsonElement instanceof AdParamsBuilder) {
                jsonObject = jsonElement.k();
                if (!jsonObject.a.containsKey(DOC_FILTER_STRENGTH_CONFIG_KEY)){
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e1) {
            return null;
        }
        JsonElement filterStrengthJson = jsonObject.w(DOC_FILTER_STRENGTH_CONFIG_KEY);
        try {
            if (filterStrengthJson == null) {
                return null;
            }
            TypeToken<AbstractDocFilterConfig> typeToken = TypeToken.get(AbstractDocFilterConfig.class);
            return (AbstractDocFilterConfig) GSONHelper.GSON.b(new JsonElementReader(filterStrengthJson), typeToken);
        } catch (Exception e) {
            return null;
        }
    }

    //get configuration parameters as copy
    public AbstractDocFilterConfig getCopyAuto() {
        return (AbstractDocFilterConfig) GSONHelper.GSON.d(AbstractDocFilterConfig.class, GSONHelper.GSON.k(this, AbstractDocFilterConfig.class));
    }

    //json of the abstracted configuration value to save in the db.
    public String getDBSaveJsonString() {
        AdParamsBuilder jsonObject = new AdParamsBuilder();
        JsonElementWriter jsonWriter = new JsonElementWriter();
        GSONHelper.GSON.m(this, AbstractDocFilterConfig.class, jsonWriter);
        jsonObject.p(DOC_FILTER_STRENGTH_CONFIG_KEY, jsonWriter.v0());
        return GSONHelper.GSON.i(jsonObject);
    }


    public boolean isConfigAdjustEnabled() {
        return isConfigAdjustEnabled;
    }

    public AbstractDocFilterConfig setConfigAdjustEnabled(boolean configAdjustEnabled) {
        isConfigAdjustEnabled = configAdjustEnabled;
        return this;
    }
}
