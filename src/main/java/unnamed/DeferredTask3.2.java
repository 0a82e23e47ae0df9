// library cases of DeferredTask3 that no app code reaches; kept out of the build
            case 18:
                Ne$b.b((ActionFunction) firstArg, (Ae) secondArg);
                break;
            case 19:
                Ne$b.c((ActionFunction) firstArg, (com.ironsource.ye) secondArg);
                break;
import com.ironsource.Ne$b;
