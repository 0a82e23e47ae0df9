package com.ironsource.adqualitysdk.sdk.handlers;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfig {
    public String name;
    public String version;
    public String type;
    public boolean enabled;
    public String endpoint;
    public boolean active;
    public boolean trackingEnabled;
    public boolean debugEnabled;
    public boolean defaultEnabled;
    public boolean flagged;
    public boolean retained;
    public List ruleListA = new ArrayList();
    public List ruleListB = new ArrayList();
    public List ruleListC = new ArrayList();
    public List ruleListD = new ArrayList();

    public RemoteConfig() {
    }

    public RemoteConfig(JSONObject json) {
        this.name = json.optString(StringFog.decrypt("", ""));
        this.version = json.optString(StringFog.decrypt("", ""));
        this.type = json.optString(StringFog.decrypt("", ""));
        this.enabled = json.optBoolean(StringFog.decrypt("", ""));
        json.optBoolean(StringFog.decrypt("", ""));
        this.endpoint = json.optString(StringFog.decrypt("", ""));
        this.active = json.optBoolean(StringFog.decrypt("", ""));
        this.trackingEnabled = json.optBoolean(StringFog.decrypt("", ""));
        this.debugEnabled = json.optBoolean(StringFog.decrypt("", ""));
        this.defaultEnabled = json.optBoolean(StringFog.decrypt("", ""), true);
        this.flagged = json.optBoolean(StringFog.decrypt("", ""));
        this.retained = json.optBoolean(StringFog.decrypt("", ""), true);
        JSONArray optJSONArray = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList arrayList = null;
        if (optJSONArray != null) {
            arrayList = new ArrayList();
            for (int i = 0; i < optJSONArray.length(); i++) {
                Object opt = optJSONArray.opt(i);
                if (opt != null) {
                    arrayList.add(opt);
                }
            }
        }
        if (arrayList != null) {
            this.ruleListA = arrayList;
        }
        JSONArray optJSONArray2 = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList arrayList2 = null;
        if (optJSONArray2 != null) {
            arrayList2 = new ArrayList();
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                Object opt2 = optJSONArray2.opt(i2);
                if (opt2 != null) {
                    arrayList2.add(opt2);
                }
            }
        }
        if (arrayList2 != null) {
            this.ruleListB = arrayList2;
        }
        JSONArray optJSONArray3 = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList arrayList3 = null;
        if (optJSONArray3 != null) {
            arrayList3 = new ArrayList();
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                Object opt3 = optJSONArray3.opt(i3);
                if (opt3 != null) {
                    arrayList3.add(opt3);
                }
            }
        }
        if (arrayList3 != null) {
            this.ruleListC = arrayList3;
        }
        JSONArray optJSONArray4 = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList arrayList4 = null;
        if (optJSONArray4 != null) {
            arrayList4 = new ArrayList();
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                Object opt4 = optJSONArray4.opt(i4);
                if (opt4 != null) {
                    arrayList4.add(opt4);
                }
            }
        }
        if (arrayList4 != null) {
            this.ruleListD = arrayList4;
        }
    }
}
