// Library cases of PasswordKeyListener that no app code reaches (not compiled).
            default:
                return com.inmobi.media.jt.a((com.inmobi.media.jt)target, view, keyCode, event);
