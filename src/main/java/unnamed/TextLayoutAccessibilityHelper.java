/*
 * Computes accessibility text spans that move one visible node height through laid-out text.
 * getSpanOffsets runs forward from an offset to the end of the line one node height further down.
 * getRowBits runs back from an offset to the start of the line one node height further up. Both
 * need node and layoutResult assigned first, otherwise throwUninitialized is raised. Both resolve
 * line boundaries through getOffsetForDirection and return their pair through setSpanPair.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

import java.util.ArrayList;

public final class TextLayoutAccessibilityHelper extends TextRangeIterator {

   public static TextLayoutAccessibilityHelper sharedInstance;

   public static final ResolvedTextDirection RTL_DIRECTION = ResolvedTextDirection.Rtl;
   public static final ResolvedTextDirection LTR_DIRECTION = ResolvedTextDirection.Ltr;

   public TextLayoutInfo layoutResult;
   public AccessibilityNode node;

   /**
    * startOffset is used as a line index. If direction differs from the paragraph direction at
    * that line's start offset, the line's start offset is returned. Otherwise the paragraph's
    * lineEnd for that line is returned, shifted to whole-text offsets by subtracting
    * startLineIndex and adding startIndex, minus one.
    */
   public int getOffsetForDirection(int startOffset, ResolvedTextDirection direction) {
      TextLayoutInfo layoutResultRef = this.layoutResult;
      if (layoutResultRef != null) {
         int lineStart = layoutResultRef.lineStart(startOffset);
         layoutResultRef = this.layoutResult;
         if (layoutResultRef != null) {
            ResolvedTextDirection lineDirection = layoutResultRef.paragraphDirection(lineStart);
            layoutResultRef = this.layoutResult;
            if (direction != lineDirection) {
               if (layoutResultRef != null) {
                  return layoutResultRef.lineStart(startOffset);
               } else {
                  RuntimeChecks.throwUninitialized("layoutResult");
                  throw null;
               }
            } else {
               if (layoutResultRef == null) {
                  RuntimeChecks.throwUninitialized("layoutResult");
                  throw null;
               }

               ParagraphSet multiParagraph = layoutResultRef.paragraphs;
               multiParagraph.checkLineIndex(startOffset);
               ArrayList paragraphEndLineIndices = multiParagraph.paragraphInfoList;
               ParagraphEntry paragraphInfo = (ParagraphEntry) paragraphEndLineIndices.get(EmojiFontProvider.findParagraphByLine(startOffset, paragraphEndLineIndices));
               ParagraphLayout paragraph = paragraphInfo.paragraph;
               int localLine = startOffset - paragraphInfo.startLineIndex;
               return paragraph.textLayout.lineEnd(localLine) + paragraphInfo.startIndex - 1;
            }
         } else {
            RuntimeChecks.throwUninitialized("layoutResult");
            throw null;
         }
      } else {
         RuntimeChecks.throwUninitialized("layoutResult");
         throw null;
      }
   }

   @Override
   public int[] getSpanOffsets(int offset) {
      // Empty text, or an offset at or past the end, yields no span.
      if (this.getText().length() <= 0 || offset >= this.getText().length()) {
         return null;
      }

      int boundsHeight;
      // If reading the node bounds throws IllegalStateException, the result is null. The rounded
      // height is the step size.
      try {
         AccessibilityNode semanticsNode = this.node;
         if (semanticsNode == null) {
            RuntimeChecks.throwUninitialized("node");
            throw null;
         }

         BoundsRect bounds = semanticsNode.getBounds();
         boundsHeight = Math.round(bounds.bottom - bounds.top);
      } catch (IllegalStateException e) {
         return null;
      }

      if (offset <= 0) {
         offset = 0;
      }

      int startLine;
      int lineIndex;
      if (this.layoutResult != null) {
         startLine = this.layoutResult.lineForOffset(offset);
      } else {
         RuntimeChecks.throwUninitialized("layoutResult");
         throw null;
      }

      float lineTop;
      if (this.layoutResult != null) {
         // The target y is the top of the offset's line plus the node height, one step below.
         lineTop = this.layoutResult.lineTop(startLine) + (float) boundsHeight;
      } else {
         RuntimeChecks.throwUninitialized("layoutResult");
         throw null;
      }

      if (this.layoutResult != null) {
         float lastLineBottom = this.layoutResult.lineTop(this.layoutResult.paragraphs.lineCount - 1);
         // At or past the top of the last line, lineCount is used, so the decrement below lands on
         // the last line.
         if (lineTop < lastLineBottom) {
            if (this.layoutResult != null) {
               lineIndex = this.layoutResult.lineForPosition(lineTop);
            } else {
               RuntimeChecks.throwUninitialized("layoutResult");
               throw null;
            }
         } else {
            if (this.layoutResult != null) {
               lineIndex = this.layoutResult.paragraphs.lineCount;
            } else {
               RuntimeChecks.throwUninitialized("layoutResult");
               throw null;
            }
         }

         lineIndex = this.getOffsetForDirection(--lineIndex, LTR_DIRECTION) + 1;
         return this.setSpanPair(offset, lineIndex);
      } else {
         RuntimeChecks.throwUninitialized("layoutResult");
         throw null;
      }
   }

   @Override
   public int[] getRowBits(int offset) {
      // Empty text, or an offset at or before the start, yields no span.
      if (this.getText().length() <= 0) {
         return null;
      } else if (offset <= 0) {
         return null;
      } else {
         int boundsHeight;
         try {
            AccessibilityNode semanticsNode = this.node;
            if (semanticsNode == null) {
               RuntimeChecks.throwUninitialized("node");
               throw null;
            }

            BoundsRect bounds = semanticsNode.getBounds();
            boundsHeight = Math.round(bounds.bottom - bounds.top);
         } catch (IllegalStateException e) {
            return null;
         }

         // The end offset is capped at the text length.
         int offsetStar = this.getText().length();
         if (offsetStar > offset) {
            offsetStar = offset;
         }

         int lineIndex;
         if (this.layoutResult != null) {
            lineIndex = this.layoutResult.lineForOffset(offsetStar);
         } else {
            RuntimeChecks.throwUninitialized("layoutResult");
            throw null;
         }

         float lineTop;
         if (this.layoutResult != null) {
            lineTop = this.layoutResult.lineTop(lineIndex) - (float) boundsHeight;
         } else {
            RuntimeChecks.throwUninitialized("layoutResult");
            throw null;
         }

         int offsetTop;
         if (lineTop > 0.0F) {
            if (this.layoutResult != null) {
               offsetTop = this.layoutResult.lineForPosition(lineTop);
            } else {
               RuntimeChecks.throwUninitialized("layoutResult");
               throw null;
            }
         } else {
            offsetTop = 0;
         }

         boolean atTextEnd = offsetStar == this.getText().length();
         // At the text end, a start line that is above the offset's line moves down by one.
         if (atTextEnd && offsetTop < lineIndex) {
            offsetTop++;
         }

         // Passing RTL means an LTR paragraph gives the chosen line's start offset, while an RTL
         // paragraph gives its last offset.
         offsetTop = this.getOffsetForDirection(offsetTop, RTL_DIRECTION);
         return this.setSpanPair(offsetTop, offsetStar);
      }
   }

   public TextLayoutAccessibilityHelper(int unused) {
      super(unused);
   }
}
