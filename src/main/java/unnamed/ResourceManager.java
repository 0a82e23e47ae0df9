package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

public final class ResourceManager {

    public static ResourceManager instance;
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;


    /**
     * Varsayılan kaynak yöneticisini elde eder.
     * @return statik ResourceManager instance
     */
    public static synchronized ResourceManager getInstance() {
        // initialize takes the same class lock; Java monitors are reentrant, so the nested call
        // cannot deadlock.
        if (instance == null) {
            ResourceManager.initialize();
        }
        return instance;
    }

    /**
     * Verilen parametreleri kullanarak bir {@link PorterDuffColorFilter} oluşturur.
     * Oluşturulan filtre, kaynakların tonlamasında veya grafik işlemlerinde kullanılır.
     *
     * @param color Renk filtresinde kullanılacak renk (ARGB formatında).
     * @param mode  Renk birleştirme modu.
     * @return Oluşturulan {@link PorterDuffColorFilter} nesnesi.
     */
    public static synchronized PorterDuffColorFilter createColorFilter(
            int color, PorterDuff.Mode mode) {
        // Held on the class lock, so filter creation is serialized with getInstance and
        // initialize.
        return DrawableDelegate.createColorFilter(color, mode);

    }

    /**
     * Kaynak yöneticisini başlatır.
     *
     * Bu metot, statik bir kaynak yöneticisi instance'ı (örnek) oluşturur ve
     * çizilebilir (drawable) kaynak işlemlerini yöneten nesneyi hazırlar.
     */
    public static synchronized void initialize() {
        // Zaten başlatılmışsa yeniden başlatmayı önlemek için kontrol
        if (instance != null) return;

        // Yeni bir kaynak yöneticisi instance'ı oluşturulur
        instance = new ResourceManager();

        // Çizilebilir kaynak işlemlerini yöneten bir DrawableDelegate oluşturulur
        instance.delegate = DrawableDelegate.create();

        // Kaynak işlemleri için bir ChannelHolder belirlenir
        DrawableDelegate delegate = instance.delegate;
        ChannelHolder channelHolder = new ChannelHolder();
        // Written under the delegate's own lock, so code that locks the delegate sees the channel
        // fully set.
        synchronized (delegate) {
            delegate.resourceChannel = channelHolder;
        }
    }

    /**
     * Drawable nesnesini verilen tonlama bilgisine ve duruma göre renklendirir (tint).
     *
     * Renklendirme işlemi drawable nesnesinin durumu (state) ve renk filtreleri dikkate alınarak yapılır.
     *
     * @param drawable   Renklendirilecek drawable nesnesi
     * @param colors     Renk listesi ve modu içeren tonlama bilgisi
     * @param state      Renk seçiminde kullanılacak durum
     */
    public static void tintDrawable(Drawable drawable, CancellationHandle colors, int[] state) {
        // A color without a mode uses this default; a state matching no color entry yields 0,
        // which is fully transparent.
        PorterDuff.Mode tintMode = DrawableDelegate.DEFAULT_MODE;
        // Captured before mutate so the same state can be reapplied below.
        int[] drawableState = drawable.getState();

        // Drawable nesnesinin mutasyona uğrayan (mutate) duruma geçirilmesi
        if (drawable.mutate() != drawable) {
            // Eğer mutasyon başarısız olursa loglama yapılır
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
            // When mutate returns a different instance, nothing is tinted and the input drawable
            // keeps its old filter.
            return;
        }

        // Drawable bir LayerDrawable ise ve durumları varsa, durum sıfırlama
        if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
            // Setting an empty state first forces a change, since Drawable.setState skips
            // onStateChange for an equal state array.
            drawable.setState(new int[0]);
            drawable.setState(drawableState);
        }

        // Eğer drawable'a renk uygulanacak bir durum yoksa işlemi sonlandır
        if (colors.running || colors.cancelled) {
        } else {
            // Renklendirme yoksa drawable üzerindeki filtreyi kaldır
            drawable.clearColorFilter();
            // Neither color nor mode is set, so any earlier filter is removed; a mode without a
            // color also ends with a null filter below.
            return;
        }

        // Renk bilgisi varsa renk listesini al
        ColorStateList temp = colors.running
                ? (ColorStateList) colors.pendingTask
                : null;

        // Renklendirme modu varsa belirle; yoksa varsayılan modu kullan
        PorterDuff.Mode mode = colors.cancelled
                ? (PorterDuff.Mode) colors.cancellationSignal
                : tintMode;

        // Eğer renk ve mod mevcutsa drawable'a renk filtresi uygula
        drawable.setColorFilter(
                (temp == null || mode == null)
                        ? null
                        : DrawableDelegate.createColorFilter(
                        temp.getColorForState(state, 0), mode
                )
        );
    }


    public DrawableDelegate delegate;

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return delegate.getDrawable(context, resId);
    }

}
