/*
 * Produces a BannerNewModel for one OurAppEnum as a two-argument coroutine body: invoke builds a
 * fresh instance through create and runs invokeSuspend, which does all the work in one step. For
 * BB_GAME the image list comes from files bundled under the game_banners asset folder. For every
 * other app it downloads app.path with a shared OkHttp client and reads the package name and image
 * paths out of the JSON reply. Any missing body, non-object text or exception on that path falls
 * back to AssetBannerLoader.loadBanner(context, app).
 */
package unnamed;

import android.content.Context;

import com.cv.docscanner.model.BannerNewModel;
import com.cv.bellafen.common.enums.OurAppEnum;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BannerLoader3 extends SuspendLambda implements Function2 {
    public final OurAppEnum app;
    public final Context context;

    /**
     * The arity 2 given to super matches Function2: a coroutine scope plus the continuation.
     */
    public BannerLoader3(OurAppEnum ourAppEnum, Context context, Continuation3 continuation) {
        super(2, continuation);
        app = ourAppEnum;
        this.context = context;
    }

    @Override
    public final Continuation3 create(Object obj, Continuation3 continuation) {
        // A new instance is built per invocation, carrying the same app and context but the
        // caller's continuation.
        BannerLoader3 bannerLoader3 = new BannerLoader3(app, context, continuation);
        return bannerLoader3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never used, and Unit is passed as the resume value.
        BannerLoader3 bannerLoader3 = (BannerLoader3) create((CoroutineScope) obj, (Continuation3) obj2);
        Unit unit = Unit.INSTANCE;
        return bannerLoader3.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        if (app == OurAppEnum.BB_GAME) {
            // The game banners ship with the app as assets
            BannerNewModel gameBanner = new BannerNewModel(null, null, 3, null);
            gameBanner.setPackageName("com.example.blasterblade");
            try {
                // An IOException from list is caught below, so the model is still returned, with
                // no image list set.
                String[] bannerFiles = context.getAssets().list("game_banners");
                if (bannerFiles != null) {
                    ArrayList arrayList = new ArrayList(bannerFiles.length);
                    int count = bannerFiles.length;
                    int index = 0;
                    while (index < count) {
                        String bannerFile = bannerFiles[index];
                        arrayList.add("file:///android_asset/game_banners/" + bannerFile);
                        ++index;
                    }
                    gameBanner.setImagePathList(arrayList);
                    return gameBanner;
                }
                return gameBanner;
            } catch (Exception exception) {
                return gameBanner;
            }
        }
        try {
            Request.Builder builder = new Request.Builder();
            String path = app.path;
            Request request = builder.url(path).build();
            // The client and its cache are created on the first network load and then reused from
            // AssetBannerLoader.httpClient by later loads.
            if (AssetBannerLoader.httpClient == null) {
                // The OkHttp disk cache lives in the app cache directory and is capped at 10485760
                // bytes, which is 10 × 1024 × 1024.
                Cache cache = new Cache(Objects.requireNonNull(context.getCacheDir()), 10485760L);
                AssetBannerLoader.httpClient = new OkHttpClient.Builder().cache(cache).build();
            }
            OkHttpClient client = AssetBannerLoader.httpClient;
            // execute() blocks the running thread until the response arrives.
            ResponseBody responseBody = client.newCall(request).execute().body();
            if (responseBody != null) {
                String body = responseBody.string();
                if (body != null) {
                    String trimmedBody = CharSequenceUtils.trim(body).toString();
                    if (trimmedBody == null) {
                        return AssetBannerLoader.loadBanner(context, app);
                    }
                    // Anything that is not a JSON object falls back to the default banner
                    if (!StringMatchUtils.startsWith(trimmedBody, "{", false)) {
                        return AssetBannerLoader.loadBanner(context, app);
                    }
                    // A reply of
                    // {"photoeditor_menu":{"package":"p","images":[{"path":"u1"},{"path":"u2"}]}}
                    // gives package p and images [u1, u2]. A missing key throws a JSONException,
                    // which lands in the catch and falls back.
                    JSONObject root = new JSONObject(trimmedBody);
                    BannerNewModel bannerModel = new BannerNewModel(null, null, 3, null);
                    JSONObject menu = root.getJSONObject("photoeditor_menu");
                    String packageName = menu.getString("package");
                    JSONArray imagesArray = menu.getJSONArray("images");
                    ArrayList<String> arrayList = new ArrayList<>();
                    int length = imagesArray.length();
                    int index = 0;
                    while (index < length) {
                        JSONObject image = imagesArray.getJSONObject(index);
                        String imagePath = image.getString("path");
                        arrayList.add(imagePath);
                        index++;
                    }
                    bannerModel.setPackageName(packageName);
                    bannerModel.setImagePathList(arrayList);
                    return bannerModel;
                }
                return AssetBannerLoader.loadBanner(context, app);
            }
            return AssetBannerLoader.loadBanner(context, app);
        } catch (Exception exception) {
            return AssetBannerLoader.loadBanner(context, app);
        }
    }
}
