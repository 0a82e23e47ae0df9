// library cases of ClickActionListener2 that no app code reaches; kept out of the build
// (the app builds only kinds 8 and 12; the default case was the Vungle ad SDK's internal presenter dialog click)
            // Codes without a case above hand the dialog and index on unchanged.
            default:
                com.vungle.ads.internal.presenter.w.a((com.vungle.ads.internal.presenter.w) target, dialogInterface, p1);
                break;
