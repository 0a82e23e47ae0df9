/*
 * Builds a Material-styled alert dialog on top of EntryListener. The constructor wraps the
 * caller's context in theme overlays, reads four background insets and a background tint from the
 * MaterialAlertDialog styleable, and prepares a shape-based background drawable. The setter
 * methods fill the shared DialogParams held in params, either directly or through the superclass.
 * l() relies on the background and backgroundInsets set by the constructor. It creates the dialog
 * through the superclass, copies the decor view's elevation onto the background, installs the
 * background inset by backgroundInsets as the window background, and attaches an
 * InsetTouchListener that uses the same insets.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.google.android.material.R;

public final class AlertDialogBuilder2 extends EntryListener {

  /**
   * Default style attribute shared by the overlay wrapper, the theme checks, both styled-attribute
   * reads and the background drawable, so all of them resolve the same style.
   */
  public static final int defaultStyleAttr = androidx.appcompat.R.attr.alertDialogStyle;

  public static final int defaultStyleRes = R.style.MaterialAlertDialog_MaterialComponents;

  /**
   * Theme attribute whose resolved value, when nonzero, adds a second theme wrapper and serves as
   * the theme id when the caller passes 0.
   */
  public static final int dialogThemeAttr = R.attr.materialAlertDialogTheme;

  /**
   * Built once in the constructor; l() sets its elevation and wraps it in an InsetDrawable.
   */
  public final AlertDialogBuilder2Background background;

  /**
   * Pixel insets already resolved for layout direction, so left and right hold either the start or
   * the end inset.
   */
  public final Rect backgroundInsets;

  /**
   * Both static helpers run inside the super call, before any field exists; a themeResId of 0
   * means the theme's materialAlertDialogTheme value is used, or 0 when that attribute is missing.
   */
  public AlertDialogBuilder2(Context context, int themeResId) {
    super(
            getMaterialAlertDialogThemeOverlay(context),
            getOverridingThemeResId(context, themeResId));

    // All later lookups use the context held in params, not the caller's context.
    Context dialogContext = ((DialogParams) params).context;

    Resources.Theme theme = dialogContext.getTheme();
    int[] attrIds = R.styleable.MaterialAlertDialog;
    int defStyleAttr = defaultStyleAttr;
    int defStyleRes = defaultStyleRes;
    int[] padding = new int[0];
    // The checks use the same style attribute and resource as the read below, so they cover the
    // exact styles that will be used.
    ThemeValidator.checkTheme(dialogContext, null, defStyleAttr, defStyleRes);
    ThemeValidator.checkAttributes(dialogContext, null, attrIds, defStyleAttr, defStyleRes, padding);
    // Each inset falls back to the matching mtrl_alert_dialog_background_inset dimension when the
    // style leaves it unset.
    TypedArray a =
            dialogContext.obtainStyledAttributes(null, attrIds, defStyleAttr, defStyleRes);
    int backgroundInsetStart =
            a.getDimensionPixelSize(
                    R.styleable.MaterialAlertDialog_backgroundInsetStart,
                    dialogContext
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.mtrl_alert_dialog_background_inset_start));
    int backgroundInsetTop =
            a.getDimensionPixelSize(
                    R.styleable.MaterialAlertDialog_backgroundInsetTop,
                    dialogContext
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.mtrl_alert_dialog_background_inset_top));
    int backgroundInsetEnd =
            a.getDimensionPixelSize(
                    R.styleable.MaterialAlertDialog_backgroundInsetEnd,
                    dialogContext
                            .getResources()
                            .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
    int backgroundInsetBottom =
            a.getDimensionPixelSize(
                    R.styleable.MaterialAlertDialog_backgroundInsetBottom,
                    dialogContext
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.mtrl_alert_dialog_background_inset_bottom));
    // Recycled before the variable is reused below; a recycled TypedArray must not be read again.
    a.recycle();

    final int layoutDirection =
            dialogContext.getResources().getConfiguration().getLayoutDirection();
    // Start and end swap under RTL: with start 24 and end 16, RTL gives left 16 and right 24,
    // while LTR gives left 24 and right 16.
    final int left =
            layoutDirection == View.LAYOUT_DIRECTION_RTL
                    ? backgroundInsetEnd
                    : backgroundInsetStart;
    final int right =
            layoutDirection == View.LAYOUT_DIRECTION_RTL
                    ? backgroundInsetStart
                    : backgroundInsetEnd;

    backgroundInsets =
            new Rect(left, backgroundInsetTop, right, backgroundInsetBottom);

    // Set default background.
    int surfaceColor =
            ColorResolver.getColor(
                    dialogContext,
                    R.attr.colorSurface,
                    AlertDialogBuilder2.class.getCanonicalName());
    // A second read of the same styleable, made only to get backgroundTint.
    a =
            dialogContext.obtainStyledAttributes(
                    null, R.styleable.MaterialAlertDialog, defaultStyleAttr, defaultStyleRes);
    int dialogBackgroundColor =
            a.getColor(R.styleable.MaterialAlertDialog_backgroundTint, surfaceColor);
    a.recycle();

    // Created with the same default style attribute and resource as the reads above, then given an
    // elevation overlay and a solid fill of the resolved tint.
    AlertDialogBuilder2Background materialBackground =
            new AlertDialogBuilder2Background(
                    dialogContext, null, defaultStyleAttr, defaultStyleRes);
    materialBackground.initElevationOverlay(dialogContext);
    materialBackground.setFillColor(ColorStateList.valueOf(dialogBackgroundColor));
    // Use the theme's dialog corner radius for all four corners.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      TypedValue tv = new TypedValue();
      theme.resolveAttribute(android.R.attr.dialogCornerRadius, tv, true);
      float dialogCornerRadius =
              tv.getDimension(((DialogParams) params).context.getResources().getDisplayMetrics());
      // The radius is applied only when the attribute resolved to a dimension; any other type, or
      // a negative value, leaves the style's shape in place.
      if (tv.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0) {
        // The current model is turned into a builder so that all four corner sizes can be
        // replaced, then it is rebuilt and set back.
        ShapeBuilder builder = materialBackground.drawableState.shapeAppearanceModel.toBuilder();
        builder.topLeftCornerSize = new PixelSize(dialogCornerRadius);
        builder.topRightCornerSize = new PixelSize(dialogCornerRadius);
        builder.bottomLeftCornerSize = new PixelSize(dialogCornerRadius);
        builder.bottomRightCornerSize = new PixelSize(dialogCornerRadius);
        materialBackground.setShapeAppearanceModel(builder.build());
      }
    }
    background = materialBackground;
  }

  /**
   * Wraps the context with the dialog theme overlay, plus the dialog theme from
   * {@code materialAlertDialogTheme} when the theme defines one.
   */
  private static Context getMaterialAlertDialogThemeOverlay(Context context) {
    // A missing attribute yields 0, and 0 skips the extra wrapper below.
    TypedValue typedValue = DisplayUtils.resolveAttribute(dialogThemeAttr, context);
    int dialogStyle = typedValue == null ? 0 : typedValue.data;

    Context dialogContext =
            ThemeOverlayUtils.wrap(
                    context, null, defaultStyleAttr, defaultStyleRes);

    if (dialogStyle != 0) {
      dialogContext = new ThemeContextWrapper(dialogContext, dialogStyle);
    }
    return dialogContext;
  }

  /**
   * Returns the caller's theme id unless it is 0; in that case it returns the resolved
   * materialAlertDialogTheme, or 0 when that attribute is missing.
   */
  private static int getOverridingThemeResId(
          Context context, int overrideThemeResId) {
    if (overrideThemeResId == 0) {
      TypedValue typedValue = DisplayUtils.resolveAttribute(dialogThemeAttr, context);
      return typedValue == null ? 0 : typedValue.data;
    }
    return overrideThemeResId;
  }

  /**
   * Sets the adapter and its listener for the dialog.
   */
  public final void setAdapterListener(final IconTextAdapter adapter, final DialogInterface.OnClickListener listener) {
    // Both values go straight into the shared params object, with no check.
    DialogParams p = (DialogParams) params;
    p.adapter = adapter;
    p.adapterListener = listener;
  }

  /**
   * Marks the dialog as not cancelable by writing to params, and returns this for chaining.
   */
  @Override
  public final EntryListener E() {
    ((DialogParams) params).cancelable = false;
    return this;
  }

  @Override
  public final EntryListener F(int titleId) {
    throw null;
  }

  /**
   * Stores the title directly in params instead of calling the superclass.
   */
  @Override
  public final EntryListener G(CharSequence title) {
    ((DialogParams) params).title = title;
    return this;
  }

  @Override
  public final EntryListener I(int textId, DialogInterface.OnClickListener listener) {
    throw null;
  }

  /**
   * Forwards to the superclass and returns this, so chained calls keep this builder.
   */
  @Override
  public final EntryListener J(CharSequence pos, DialogInterface.OnClickListener onPositiveButtonListener) {
    super.J(pos, onPositiveButtonListener);
    return this;
  }

  @Override
  public final EntryListener K(int textId, DialogInterface.OnClickListener listener) {
    throw null;
  }

  @Override
  public final EntryListener L(CharSequence neutral, DialogInterface.OnClickListener onNeutralButtonListener) {
    super.L(neutral, onNeutralButtonListener);
    return this;
  }

  @Override
  public final EntryListener N(int messageId) {
    throw null;
  }

  /**
   * Stores the message directly in params and returns this.
   */
  @Override
  public final EntryListener O(String message) {
    ((DialogParams) params).message = message;
    return this;
  }

  /**
   * Calls the superclass F directly, bypassing this class's own override of F.
   */
  public final void applyTitleResource(int titleId) {
    super.F(titleId);
  }

  public final void applyMultiChoiceItems(
          CharSequence[] items,
          boolean[] checkedItems,
          MultiChoiceListener listener) {
    super.H(items, checkedItems, listener);
  }

  public final void applyPositiveButtonResource(int textId, final DialogInterface.OnClickListener listener) {
    super.I(textId, listener);
  }

  public final void applyPositiveButton(String text, DialogInterface.OnClickListener listener) {
    super.J(text, listener);
  }

  /**
   * Resolves the text with getText through the params context, which keeps any styling in the
   * resource, and stores it with the listener without going through the superclass.
   */
  public final void applyNegativeButtonResource(int textId, DialogInterface.OnClickListener listener) {
    DialogParams p = (DialogParams) params;
    p.negativeButtonText = p.context.getText(textId);
    p.negativeButtonListener = listener;
  }

  public final void applyNegativeButton(String text, DialogInterface.OnClickListener listener) {
    DialogParams p = (DialogParams) params;
    p.negativeButtonText = text;
    p.negativeButtonListener = listener;
  }

  /**
   * Calls the superclass K directly, bypassing this class's override of K.
   */
  public final void applyNeutralButtonResource(int textId, final DialogInterface.OnClickListener listener) {
    super.K(textId, listener);
  }

  public final void applyNeutralButton(String text, final DialogInterface.OnClickListener listener) {
    super.L(text, listener);
  }

  public final void applySingleChoiceItems(CharSequence[] items, int checkedItem, final DialogInterface.OnClickListener listener) {
    super.M(items, checkedItem, listener);
  }

  /**
   * Calls the superclass N directly, bypassing this class's override of N.
   */
  public final void applyMessageResource(int messageId) {
    super.N(messageId);
  }

  @Override
  public final AlertDialogHandle l() {
    AlertDialogHandle dialog = super.l();
    Window window = dialog.getWindow();
    View dialogView = window.getDecorView();
    AlertDialogBuilder2Background background = this.background;
    if (background != null) {
      // The decor view's elevation is copied onto the drawable before the drawable is installed as
      // the window background.
      background.setElevation(dialogView.getElevation());
    }
    // Inset the alert dialog's background drawable.
    Rect insets = this.backgroundInsets;
    // InsetDrawable draws the background only inside the insets, so the window paints nothing in
    // the margin around the surface.
    window.setBackgroundDrawable(
            new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom));
    // The listener gets the dialog and the same insets that were used for the drawable.
    dialogView.setOnTouchListener(new InsetTouchListener(dialog, insets));
    return dialog;
  }
}
