package com.ironsource.adqualitysdk.sdk.handlers;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Errors;

public abstract class WebViewClientFactory {
    public static final String TAG;
    public static boolean firstCheck;
    public static boolean clientChecked;
    public static boolean chromeChecked;
    public static boolean webViewClientUsable;
    public static boolean chromeClientUsable;
    public static ClientSearchResult webViewClientResult;
    public static ClientSearchResult chromeClientResult;

    static {
        TAG = StringFog.decrypt("", "");
        firstCheck = true;
        clientChecked = true;
        chromeChecked = true;
        webViewClientResult = new ClientSearchResult();
        chromeClientResult = new ClientSearchResult();
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= 26) {
            JsonConfig config = getConfig();
            JSONObject configJson;
            synchronized (config) {
                configJson = config.json;
            }
            if (configJson.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = webView.getContext();
                // Checks once whether a client set on a fresh WebView can be read back
                if (clientChecked) {
                    try {
                        clientChecked = false;
                        WebView webView2 = new WebView(context);
                        InstrumentedWebViewClient client = new InstrumentedWebViewClient(null, new ProbeWebViewCallbacks());
                        webView2.setWebViewClient(client);
                        webViewClientUsable = client == webView2.getWebViewClient();
                    } catch (Throwable th) {
                        ErrorReporter.report(TAG, StringFog.decrypt("", ""), th, false);
                    }
                }
                if (webViewClientUsable) {
                    return webView.getWebViewClient();
                }
            }
        }
        initClients(webView.getContext());
        SearchResult result = tryCreateClient(webView, new WebViewClientMatcher(), webViewClientResult);
        if (result == null) {
            Errors.report(StringFog.decrypt("", ""));
            return null;
        }
        return (WebViewClient) ((FieldSearchResult) result).getValue();
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= 26) {
            JsonConfig config = getConfig();
            JSONObject configJson;
            synchronized (config) {
                configJson = config.json;
            }
            if (configJson.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = webView.getContext();
                // Checks once whether a client set on a fresh WebView can be read back
                if (chromeChecked) {
                    chromeChecked = false;
                    WebView webView2 = new WebView(context);
                    InstrumentedChromeClient client = new InstrumentedChromeClient(new ProbeChromeCallbacks());
                    webView2.setWebChromeClient(client);
                    chromeClientUsable = client == webView2.getWebChromeClient();
                }
                if (chromeClientUsable) {
                    return webView.getWebChromeClient();
                }
            }
        }
        initClients(webView.getContext());
        SearchResult result = tryCreateClient(webView, new ChromeClientMatcher(), chromeClientResult);
        if (result != null) {
            return (WebChromeClient) ((FieldSearchResult) result).getValue();
        }
        Errors.report(StringFog.decrypt("", ""));
        return null;
    }

    public static synchronized AdQualityConfig getConfig() {
        return ((AdQualityCoreImpl) AdQualityCore.getInstance()).config;
    }

    public static ClientSearchResult createClientResult(WebView webView, InstrumentedClient client, ClientMatcher matcher) {
        SearchResult clientResult;
        ClientSearchResult searchResult = new ClientSearchResult();
        ClientSearchConfig config = getConfig().clientSearchConfig;
        String ruleTag = RuleParser.TAG;
        JSONArray optJSONArray = config.json.optJSONArray(config.webViewRulesKey);
        List rules = optJSONArray != null ? RuleParser.parse(optJSONArray) : config.defaultWebViewRules;
        ClientSearchConfig config2 = getConfig().clientSearchConfig;
        SearchResult webViewResult = createProxy(webView, matcher, rules, config2.json.optInt(config2.webViewDepthKey, 7));
        if (webViewResult == null) {
            return searchResult;
        }
        Object value = ((FieldSearchResult) webViewResult).getValue();
        if (value == client) {
            searchResult.foundOnWebView = true;
            return searchResult;
        }
        // The client may be wrapped; search inside the found object as well
        ClientSearchConfig config3 = getConfig().clientSearchConfig;
        JSONArray optJSONArray2 = config3.json.optJSONArray(config3.clientRulesKey);
        List clientRules = optJSONArray2 != null ? RuleParser.parse(optJSONArray2) : config3.defaultClientRules;
        ClientSearchConfig config4 = getConfig().clientSearchConfig;
        clientResult = createProxy(value, matcher, clientRules, config4.json.optInt(config4.clientDepthKey, 2));
        if (clientResult != null && ((FieldSearchResult) clientResult).getValue() == client) {
            searchResult.foundInClient = true;
        }
        return searchResult;
    }

    public static SearchResult tryCreateClient(WebView webView, ClientMatcher matcher, ClientSearchResult searchResult) {
        try {
            if (searchResult.foundOnWebView || searchResult.foundInClient) {
                ClientSearchConfig config = getConfig().clientSearchConfig;
                String ruleTag = RuleParser.TAG;
                JSONArray optJSONArray = config.json.optJSONArray(config.webViewRulesKey);
                List rules = optJSONArray != null ? RuleParser.parse(optJSONArray) : config.defaultWebViewRules;
                ClientSearchConfig config2 = getConfig().clientSearchConfig;
                SearchResult result = createProxy(webView, matcher, rules, config2.json.optInt(config2.webViewDepthKey, 7));
                if (searchResult.foundInClient && result != null) {
                    Object value = ((FieldSearchResult) result).getValue();
                    if (value != null && !value.getClass().equals(((FieldSearchResult) result).field.getType())) {
                        ClientSearchConfig config3 = getConfig().clientSearchConfig;
                        JSONArray optJSONArray2 = config3.json.optJSONArray(config3.clientRulesKey);
                        List clientRules = optJSONArray2 != null ? RuleParser.parse(optJSONArray2) : config3.defaultClientRules;
                        ClientSearchConfig config4 = getConfig().clientSearchConfig;
                        result = createProxy(value, matcher, clientRules, config4.json.optInt(config4.clientDepthKey, 2));
                    }
                }
                return result;
            }
        } catch (Throwable th) {
            ErrorReporter.report(TAG, StringFog.decrypt("", ""), th, false);
        }
        return null;
    }

    public static SearchResult createProxy(Object target, ClientMatcher matcher, List rules, int depth) {
        ObjectSearcher searcher = ProxyRegistry.getInstance().searcher;
        RuleFilter filter = new RuleFilter(rules);
        searcher.getClass();
        SearchRequest request = new SearchRequest();
        SearchOptions options = request.options;
        options.limit = -1;
        request.matcher = matcher;
        request.filter = filter;
        options.rules = rules;
        options.depth = depth;
        options.matcherClass = matcher.getClass();
        request.options.filterClass = RuleFilter.class;
        return searcher.search(target, request);
    }

    public static void initClients(Context context) {
        if (firstCheck) {
            firstCheck = false;
            try {
                WebView webView = new WebView(context);
                InstrumentedWebViewClient webViewClient = new InstrumentedWebViewClient(null, new DefaultWebViewCallbacks());
                webView.setWebViewClient(webViewClient);
                InstrumentedChromeClient chromeClient = new InstrumentedChromeClient(new DefaultChromeCallbacks());
                webView.setWebChromeClient(chromeClient);
                webViewClientResult = createClientResult(webView, webViewClient, new WebViewClientMatcher());
                chromeClientResult = createClientResult(webView, chromeClient, new ChromeClientMatcher());
            } catch (Throwable th) {
                ErrorReporter.report(TAG, StringFog.decrypt("", ""), th, false);
            }
        }
    }
}
