// Library cases of Utils2 that no app code reaches (not compiled).

    public static ads_mobile_sdk.jm2 buildErrorReport(Exception exception) {
        ads_mobile_sdk.mx3 report = ads_mobile_sdk.cy3.a();
        // The exception is recorded on the report from cy3.a() before its e() call supplies the
        // return value.
        report.a(exception);
        return report.e();
    }

    public static ads_mobile_sdk.xw1 putAndWrap(LinkedHashMap linkedHashMap, String string, ValueEntry value, LinkedHashMap linkedHashMap2) {
        // The value goes into the first map, while the returned wrapper holds the second; they
        // match only when the caller passes one map for both.
        linkedHashMap.put(string, value);
        return new ads_mobile_sdk.xw1(linkedHashMap2);
    }

    public static String buildObjectString(com.inmobi.media.d70 item, String string, String string2) {
        // getClass here only throws NullPointerException when string is null; the result is
        // string2 then the item's text, so "id=" and an item printing x give "id=x".
        string.getClass();
        return new StringBuilder(string2).append(item).toString();
    }

    public static void putRecord(int i, int i2, final EntryConfig b, HashMap map, Integer n) {
        // HashMap.put replaces any record already stored under n.
        map.put(n, new ConfigEntry(i, i2, b));
    }

    public static void logError(String string, String string2, String string3, Throwable throwable) {
        // The three parts are joined with no separator, so "a", "b", "c" give "abc", before being
        // passed to f11.b with the throwable.
        StringBuilder stringBuilder = new StringBuilder(string);
        stringBuilder.append(string2);
        stringBuilder.append(string3);
        String errorMessage = stringBuilder.toString();
        ads_mobile_sdk.f11.b(errorMessage, throwable);
    }
