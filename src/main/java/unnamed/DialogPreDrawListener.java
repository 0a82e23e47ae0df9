/*
 * Lets a web view be checked once it has been measured. While the measured height is 0 the
 * listener stays registered and does nothing. After that, one pass either gives the view to the
 * root layout or clears its flags, and then the listener removes itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.afollestad.materialdialogs.internal.MDRootLayout;

/**
 * Once the web view is measured, checks whether its scaled content is taller than the view
 * and updates the layout accordingly.
 */
public final class DialogPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final MDRootLayout layout;
  public final View target;
  public final boolean dismissAfter;

  public DialogPreDrawListener(
      MDRootLayout layout,
      View target,
      boolean dismissAfter) {
    this.layout = layout;
    this.target = target;
    this.dismissAfter = dismissAfter;
  }

  @Override
  public final boolean onPreDraw() {
    if (target.getMeasuredHeight() != 0) {
      // The cast requires target to be a WebView; any other view throws here.
      WebView webView = (WebView) target;
      float viewHeight = webView.getMeasuredHeight();
      float contentHeight = webView.getContentHeight();
      float scaledContentHeight = webView.getScale() * contentHeight;
      // Content taller than the view after scaling is passed to the layout. Otherwise flag f is
      // cleared, and flag e is cleared too when dismissAfter is set.
      if (viewHeight < scaledContentHeight) {
        layout.b((ViewGroup) target, dismissAfter);
      } else {
        if (dismissAfter) {
          layout.e = false;
        }
        layout.f = false;
      }
      target.getViewTreeObserver().removeOnPreDrawListener(this);
    }
    // Returning true lets the current drawing pass continue in both branches.
    return true;
  }
}
