// library cases of DeferredActionRunnable that no app code reaches; kept out of the build
import com.inmobi.ads.InMobiAudio;
            case 0:
                InMobiAudio.a((InMobiAudio) this.target);
                return;
