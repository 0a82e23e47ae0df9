// library cases of ViewGestureListener that no app code reaches; kept out of the build
import com.cv.docscanner.views.MaterialRippleLayout;
            case 2:
                ((MaterialRippleLayout) obj).childView.performLongClick();
                return;
