/*
 * Extends VirtualLayout to size child widgets and add their constraints. T and U compute a child's
 * height and width from its behaviour, and for a percent size they measure the child again through
 * V. V passes requests through the shared Measure B0 to a measurer that it takes from the parent
 * container when C0 is still null. b() adds constraints according to T0: one group, every group,
 * or a grid. For the grid, the heads in Y0 and X0 form two chains, and every other cell is aligned
 * to its column and row heads. b() clears y0 when it finishes.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;

import java.util.ArrayList;

public final class Flow extends VirtualLayout {
  public int A0;
  public Measure B0;
  public MatrixSpec C0;
  public int D0;
  public int E0;
  public int F0;
  public int G0;
  public int H0;
  public int I0;
  public float J0;
  public float K0;
  public float L0;
  public float M0;
  public float N0;
  public float O0;
  public int P0;
  public int Q0;
  public int R0;
  public int S0;
  public int T0;
  public int U0;
  public int V0;
  public ArrayList W0;
  public ConstraintWidget[] X0;
  public ConstraintWidget[] Y0;
  public int[] Z0;
  public ConstraintWidget[] a1;
  public int b1;
  public int s0;
  public int t0;
  public int u0;
  public int v0;
  public int w0;
  public int x0;
  public boolean y0;
  public int z0;

  @Override
  public final void S() {
    // Only the first r0 entries of q0 are visited. Null slots are skipped.
    for (int i = 0; i < r0; i++) {
      ConstraintWidget widget = q0[i];
      if (widget != null) {
        widget.F = true;
      }
    }
  }

  // Resolves the height of a widget, measuring it again for a percent height.
  public final int T(ConstraintWidget widget, int padding) {
    if (widget == null) {
      return 0;
    }
    DimensionBehaviour[] behaviours = widget.T;
    if (behaviours[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
      // 0: spread, 2: percent, 1: wrap, 3: ratio
      if (widget.s == 0) {
        return 0;
      } else if (widget.s == 2) {
        // The fraction z times the given size is truncated. For example, 0.5 × 300 gives 150. If
        // this differs from k(), the widget is marked and measured again with a FIXED height of
        // that value.
        int result = (int) (widget.z * padding);
        if (result != widget.k()) {
          widget.g = true;
          V(widget, behaviours[0], widget.q(), DimensionBehaviour.FIXED, result);
        }
        return result;
      } else if (widget.s == 1) {
        return widget.k();
      } else if (widget.s == 3) {
        // The ratio result is rounded half up. For example, q()=201 and X=0.5 give
        // (int)(100.5+0.5) = 101.
        return (int) (widget.q() * widget.X + 0.5f);
      }
    }
    return widget.k();
  }

  // Resolves the width of a widget, measuring it again for a percent width.
  public final int U(ConstraintWidget widget, int padding) {
    if (widget == null) {
      return 0;
    }
    DimensionBehaviour[] behaviours = widget.T;
    if (behaviours[0] == DimensionBehaviour.MATCH_CONSTRAINT) {
      // 0: spread, 2: percent, 1: wrap, 3: ratio
      if (widget.r == 0) {
        return 0;
      } else if (widget.r == 2) {
        // Mirrors T for the horizontal axis. For example, w=0.25 with a size of 400 gives 100, and
        // q() is measured again with a FIXED width when it differs.
        int result = (int) (widget.w * padding);
        if (result != widget.q()) {
          widget.g = true;
          V(widget, DimensionBehaviour.FIXED, result, behaviours[1], widget.k());
        }
        return result;
      } else if (widget.r == 1) {
        return widget.q();
      } else if (widget.r == 3) {
        return (int) (widget.k() * widget.X + 0.5f);
      }
    }
    return widget.q();
  }

  public final void V(ConstraintWidget w,
      DimensionBehaviour horizontalBehavior, int horizontalDimension,
      DimensionBehaviour verticalBehavior, int verticalDimension) {
    Measure measure = B0;

    MatrixSpec measurer;
    // Take the measurer from the parent container when none is set yet.
    while(true) {
      measurer = C0;
      if(measurer != null) {
        break;
      }
      ConstraintWidget p = U;
      if(p == null) {
        break;
      }
      C0 = ((ConstraintWidgetContainer) p).u0;
    }
    // B0 is reused for every call, so each call overwrites the results of the previous one. Those
    // results are copied into the widget below before V returns.
    measure.a = horizontalBehavior;
    measure.b = verticalBehavior;
    measure.c = horizontalDimension;
    measure.d = verticalDimension;
    measurer.measure(w, measure);
    w.O(measure.e);
    w.L(measure.f);
    w.E = measure.h;
    w.I(measure.g);
  }

  @Override
  public final void b(LinearSystem system, boolean optimizedMode) {

    ArrayList runGroups = W0;
    // The superclass runs first, and then the layout-specific constraints are added.
    super.b(system, optimizedMode);

    ConstraintWidget p = U;
    boolean isRtl = false;
    if (p != null && ((ConstraintWidgetContainer) p).v0) {
      isRtl = true;
    }

    switch (T0) {
      case 0: {
        if (runGroups.size() > 0) {
          ia4 group = (ia4) runGroups.get(0);
          // In mode 0 only the first group is laid out, and it is treated as the last one.
          group.b(0, isRtl, true);
        }
      } break;
      case 2: {
        // Grid mode does nothing until all three arrays exist.
        if (Z0 == null || Y0 == null || X0 == null) {
          break;
        }
        // Each of the first b1 displayed widgets has D() called before new connections are added.
        for (int i = 0; i < b1; i++) {
          a1[i].D();
        }
        final int horizontalSize = Z0[0];
        final int verticalSize = Z0[1];

        float currentBias = J0;
        ConstraintWidget previous = null;
        for (int j = 0; j < horizontalSize; j++) {
          int i = j;
          if (isRtl) {
            i = horizontalSize - j - 1;
            // In RTL the columns are walked in reverse and the bias is mirrored, so 0.3 becomes
            // 0.7.
            currentBias = 1 - J0;
          }
          ConstraintWidget chainHead = Y0[i];
          if (chainHead == null) {
            continue;
          }
          ConstraintAnchor first = chainHead.I;
          // 8: gone
          if (chainHead.h0 != 8) {
            if (j == 0) {
              // The first visible head gets the container margin w0 together with the style D0 and
              // the bias.
              chainHead.e(first, I, w0);
              chainHead.j0 = D0;
              chainHead.e0 = currentBias;
            }
            if (j == horizontalSize - 1) {
              chainHead.e(chainHead.K, K, x0);
            }
            // Adjacent heads are linked both ways: the current head with gap P0, and the previous
            // head with gap 0.
            if (j > 0 && previous != null) {
              ConstraintAnchor firstContainer = previous.K;
              ConstraintAnchor first2 = chainHead.I;
              chainHead.e(first2, firstContainer, P0);
              ConstraintAnchor right = previous.K;
              ConstraintAnchor left = chainHead.I;
              previous.e(right, left, 0);
            }
            previous = chainHead;
          }
        }
        // previous is not reset here, so the first row link compares with the last visible column
        // head.
        for (int j = 0; j < verticalSize; j++) {
          final int i = j;
          final ConstraintWidget chainHead = X0[i];
          if (chainHead == null) {
            continue;
          }
          ConstraintAnchor first = chainHead.J;
          if (chainHead.h0 != 8) {
            if (j == 0) {
              chainHead.e(first, J, s0);
              chainHead.k0 = E0;
              chainHead.f0 = K0;
            }
            if (j == verticalSize -1) {
              chainHead.e(chainHead.L, L, t0);
            }
            if (j > 0 && previous != null) {
              ConstraintAnchor firstContainer = previous.L;
              ConstraintAnchor anchor = chainHead.J;
              chainHead.e(anchor, firstContainer, Q0);
              ConstraintAnchor top2 = previous.L;
              ConstraintAnchor top1 = chainHead.J;
              previous.e(top2, top1, 0);
            }
            previous = chainHead;
          }
        }
        for (int i = 0; i < horizontalSize; i++) {
          for (int j = 0; j < verticalSize; j++) {
            // By default the cells are indexed row by row. When V0 is 1 they are indexed column by
            // column. For example, with 3 columns and 4 rows, i=1 and j=2 give index 7, or 6 when
            // V0 is 1.
            int index = j * horizontalSize + i;
            if (V0 == 1) {
             index = i * verticalSize + j;
            }
            ConstraintWidget[] displayedWidgets = a1;
            // Indexes past the end of a1, null cells and gone cells are left unconstrained.
            if (index >= displayedWidgets.length) {
              continue;
            }
            final ConstraintWidget child = displayedWidgets[index];
            if (child == null) {
              continue;
            }
            if (child.h0 == 8) {
              continue;
            }
            final ConstraintWidget first = Y0[i];
            final ConstraintWidget last = X0[j];
            if (child != first) {
              child.e(child.I, first.I, 0);
              child.e(child.K, first.K, 0);
            }
            if (child != last) {
              child.e(child.J, last.J, 0);
              child.e(child.L, last.L, 0);
            }
          }
        }
      } break;
      case 1: {
        int count = runGroups.size();
        for (int i = 0; i < count; i++) {
          ia4 group = (ia4) runGroups.get(i);
          // Modes 1 and 3 lay out every group in order and flag only the final one as last.
          group.b(i, isRtl, (i == count - 1));
        }
      } break;
      case 3: {
        int count = runGroups.size();
        for (int i = 0; i < count; i++) {
          ia4 group = (ia4) runGroups.get(i);
          group.b(i, isRtl, (i == count - 1));
        }
      }
    }
    y0 = false;
  }

}
