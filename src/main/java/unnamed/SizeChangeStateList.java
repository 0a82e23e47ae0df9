/*
 * Reads child item elements into parallel arrays, pairing each state set with a width change. For
 * each direct child named item, parse reads widthChange as a pixel dimension or a fraction. It
 * builds the state set from the other attributes, wraps the change in a WrappedDelegate, and
 * appends both at stateCount. stateSets and entries must be allocated before parse is called,
 * since growth reads stateSets.length.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import com.google.android.material.R;
import com.google.android.material.shape.StateListSizeChange.SizeChangeType;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Width changes parsed from {@code item} elements, kept as parallel state-set and entry arrays.
 */
public final class SizeChangeStateList {

  public int stateCount;
  public int[][] stateSets;
  public WrappedDelegate[] entries;
  public WrappedDelegate defaultEntry;

  public void parse(
      Context context, XmlResourceParser parser, AttributeSet attributeSet, Resources.Theme theme)
      throws IOException, XmlPullParserException {
    // Direct children sit one level below the current tag. The loop stops at the end of the
    // document or at the end tag that closes the enclosing element.
    final int innerDepth = parser.getDepth() + 1;
    while (true) {
      final int event, depth;
      if ((event = parser.next()) == XmlPullParser.END_DOCUMENT
          || (depth = parser.getDepth()) < innerDepth && event == XmlPullParser.END_TAG) {
        break;
      }

      // depth <= innerDepth skips item elements nested deeper than direct children.
      if (event == XmlPullParser.START_TAG
        && depth <= innerDepth
        && parser.getName().equals("item")) {
        SizeChange sizeChange = null;
        {
          TypedArray typedArray;
          Resources resources = context.getResources();
          // Without a theme, attributes are read from the resources alone, so theme references are
          // not resolved.
          if (theme == null) {
            typedArray = resources.obtainAttributes(attributeSet, R.styleable.StateListSizeChange);
          } else {
            typedArray = theme.obtainStyledAttributes(
                attributeSet, R.styleable.StateListSizeChange, 0, 0);
          }

          {
            TypedValue tv = typedArray.peekValue(R.styleable.StateListSizeChange_widthChange);
            if (tv != null) {
              // A dimension is converted to whole pixels with the display metrics. A fraction such
              // as 50% becomes 0.5. Any other type, or no value, leaves sizeChange null.
              if (tv.type == TypedValue.TYPE_DIMENSION) {
                sizeChange = new SizeChange(
                    SizeChangeType.PIXELS,
                    TypedValue.complexToDimensionPixelSize(tv.data,
                        typedArray.getResources().getDisplayMetrics()));
              }
              else if (tv.type == TypedValue.TYPE_FRACTION) {
                sizeChange = new SizeChange(SizeChangeType.PERCENT,
                    tv.getFraction(1f, 1f));
              }
            }
          }

          typedArray.recycle();
        }

        int count = attributeSet.getAttributeCount();
        int[] states = new int[count];
        int pos = 0;
        for (int i = 0; i < count; i++) {
          final int stateResId = attributeSet.getAttributeNameResource(i);
          // Skips widthChange itself. state_pressed="true" with state_enabled="false" gives
          // [pressed, -enabled].
          if (stateResId != R.attr.widthChange) {
            states[pos++] = attributeSet.getAttributeBooleanValue(i, false)
              ? stateResId : -stateResId;
          }
        }
        // Shrinks the array to the pos entries actually filled.
        states = StateSet.trimStateSet(states, pos);

        WrappedDelegate entry = new WrappedDelegate((byte) 0, 22);
        entry.delegate = sizeChange;

        // The first item, or any item without states, becomes the default, and a later stateless
        // item replaces it.
        if (stateCount == 0 || states.length == 0) {
          defaultEntry = entry;
        }

        // When full, both arrays grow by 10 slots, e.g. from 10 to 20, keeping the first
        // stateCount entries.
        if (stateCount >= stateSets.length) {
          int[][] s = new int[stateCount + 10/* capacity increment size */][];
          System.arraycopy(stateSets, 0, s, 0, stateCount);
          stateSets = s;

          WrappedDelegate[] duration = new WrappedDelegate[stateSets.length];
          System.arraycopy(entries, 0, duration, 0, stateCount);
          entries = duration;
        }

        stateSets[stateCount] = states;
        entries[stateCount] = entry;
        stateCount++;
      }
    }
  }
}
