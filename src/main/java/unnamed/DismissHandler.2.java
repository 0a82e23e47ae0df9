// Library cases of DismissHandler that no app code reaches (not compiled).
import com.vungle.ads.internal.presenter.AdPresenter;
                AdPresenter.handleDialogDismiss((AdPresenter) obj, dialogInterface);
