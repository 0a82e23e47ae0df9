// library cases of DismissHandler that no app code reaches; kept out of the build
import com.vungle.ads.internal.presenter.AdPresenter;
                AdPresenter.handleDialogDismiss((AdPresenter) obj, dialogInterface);
