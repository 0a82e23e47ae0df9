// library cases of PasswordKeyListener that no app code reaches; kept out of the build
            default:
                return com.inmobi.media.jt.a((com.inmobi.media.jt)target, view, keyCode, event);
