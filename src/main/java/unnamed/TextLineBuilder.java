package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class TextLineBuilder {
    public final float totalWidth;
    public boolean endsWithBreak;
    public float remainingWidth;
    public float ascent;
    public final ArrayList segments;
    public final int alignment;
    public final boolean reversed;
    public float maxWidth;

    public TextLineBuilder(float ascent, float bottom, float maxWidth, int alignment) {
        this.endsWithBreak = false;
        this.ascent = ascent;
        this.totalWidth = bottom - ascent;
        this.remainingWidth = bottom - ascent;
        this.reversed = false;
        this.alignment = alignment;
        this.maxWidth = maxWidth;
        this.segments = new ArrayList();
    }

    public TextLineBuilder(float totalWidth, float remainingWidth, int alignment, boolean endsWithBreak, ArrayList segments, boolean reversed) {
        this.ascent = 0.0f;
        this.totalWidth = totalWidth;
        this.remainingWidth = remainingWidth;
        this.alignment = alignment;
        this.endsWithBreak = endsWithBreak;
        this.segments = segments;
        this.reversed = reversed;
    }

    public final void addSegment(TextSegment str) {
        if (str.usesImageExtent && str.isImage()) {
            ImageSize baseSegment = str.image;
            float f2 = baseSegment.x + str.imageOffset;
            float f3 = baseSegment.padding;
            if ((baseSegment.flags & 1) != 0) {
                if (f3 == -1.0f) {
                    f3 = baseSegment.defaultPadding;
                }
            } else {
                f3 = 0.0f;
            }

            float f4 = f3 + f2;
            if (f4 > this.maxWidth) {
                this.maxWidth = f4;
            }
        }
        this.segments.add(str);
    }

    public final TextSegment breakLine(TextSegment segment) {
        if (segment.text.equals("")) {
            return null;
        }
        float remaining = this.remainingWidth;
        segment.newlineSplit = false;
        ImageSize baseSegment = segment.image;
        TextSegment newSeg;
        split:
        {
            if (baseSegment != null) {
                if (baseSegment.width > remaining) {
                    newSeg = new TextSegment("\ufffc", segment);
                    segment.text = "";
                    segment.attributes = new HashMap();
                    segment.image = null;
                    segment.font = FontFactory.createDefault();
                } else {
                    newSeg = null;
                }
            } else {
                if (segment.extraAttributes.get("HYPHENATION") != null) {
                    Errors.fail();
                    return null;
                }
                int length = segment.text.length();
                char[] cArr = segment.text.toCharArray();
                FontLoader styleLoader = segment.font.loader;
                int lastBreak = -1;
                int index;
                int lastSpace;
                if (styleLoader.type == 2 && styleLoader.mapChar(32) != 32) {
                    lastSpace = -1;
                    float lineWidth = 0.0f;
                    for (index = 0; index < length; index++) {
                        char ch = cArr[index];
                        char mapped = (char) styleLoader.mapChar(ch);
                        if (mapped == '\n') {
                            segment.newlineSplit = true;
                            String tail = segment.text.substring(index + 1);
                            if ((segment.text = segment.text.substring(0, index)).length() < 1) {
                                segment.text = "\u0001";
                            }
                            newSeg = new TextSegment(tail, segment);
                            break split;
                        }

                        lineWidth = segment.charWidth(ch) + lineWidth;
                        if (mapped == ' ') {
                            lastSpace = index + 1;
                        }

                        if (lineWidth > remaining) {
                            break;
                        }

                        if (WordBreaker.canBreakAt(index, cArr, TextSegment.defaultSegments)) {
                            lastBreak = index + 1;
                        }
                    }
                } else {
                    lastSpace = -1;
                    float lineWidth = 0.0f;
                    for (index = 0; index < length; index++) {
                        char ch = cArr[index];
                        if (ch == '\r' || ch == '\n') {
                            segment.newlineSplit = true;
                            int skip = (ch == '\r' && index + 1 < length && cArr[index + 1] == '\n') ? 2 : 1;
                            String tail = segment.text.substring(skip + index);
                            if ((segment.text = segment.text.substring(0, index)).length() < 1) {
                                segment.text = " ";
                            }
                            newSeg = new TextSegment(tail, segment);
                            break split;
                        }

                        boolean isSupplementary = SaveDialogHelper.isSurrogatePair(cArr, index);
                        float charWidth;
                        if (isSupplementary) {
                            // combine the surrogate pair into its code point
                            char high = cArr[index];
                            charWidth = segment.charWidth(cArr[index + 1] - 56320 + (high - 55296) * 1024 + 65536);
                        } else {
                            charWidth = segment.charWidth(ch);
                        }
                        lineWidth = charWidth + lineWidth;

                        if (ch == ' ') {
                            lastSpace = index + 1;
                        }

                        if (isSupplementary) {
                            index++;
                        }

                        if (lineWidth > remaining) {
                            break;
                        }
                        if (WordBreaker.canBreakAt(index, cArr, null)) {
                            lastBreak = index + 1;
                        }
                    }
                }

                if (index == length) {
                    newSeg = null;
                } else if (lastBreak < 0) {
                    String str = segment.text;
                    segment.text = "";
                    newSeg = new TextSegment(str, segment);
                } else {
                    if (lastSpace > lastBreak) {
                        if (!WordBreaker.canBreakAt(0, TextSegment.defaultChars, null)) {
                            lastSpace = lastBreak;
                        }
                    } else {
                        lastSpace = lastBreak;
                    }

                    String tail = segment.text.substring(lastSpace);
                    String head = segment.text.substring(0, lastSpace);
                    FontLoader styleLoader2 = segment.font.loader;
                    if (styleLoader2.type == 2 && styleLoader2.mapChar(32) != 32) {
                        while (head.endsWith("\u0001")) {
                            head = StringTrimmer.substringTrimmed(1, 0, head);
                        }
                    } else {
                        while (head.endsWith(" ") || head.endsWith("\t")) {
                            head = StringTrimmer.substringTrimmed(1, 0, head);
                        }
                    }

                    segment.text = head;

                    newSeg = new TextSegment(tail, segment);
                }
            }
        }

        this.endsWithBreak = segment.newlineSplit || newSeg == null;
        if (segment.hasAttribute("TAB")) {
            Object[] tabValues = (Object[]) segment.getAttribute("TAB");
            float tabPosition = (Float) tabValues[1];
            boolean onlyIfFits = (Boolean) tabValues[2];
            float total = this.totalWidth;
            if (onlyIfFits && tabPosition < total - this.remainingWidth) {
                return segment;
            }

            this.remainingWidth = total - tabPosition;
            segment.adjustLeft(this.ascent);
            addSegment(segment);
            return newSeg;
        }

        if (segment.text.length() > 0 || segment.isImage()) {
            if (newSeg != null) {
                segment.trimLastSpace();
            }

            this.remainingWidth -= segment.width();
            addSegment(segment);
            return newSeg;
        }

        ArrayList list = this.segments;
        float available = this.remainingWidth;
        if (list.size() >= 1) {
            this.remainingWidth = ((TextSegment) ToastHelper.getFromEnd(1, list)).trimLastSpace() + available;
            return newSeg;
        }

        ImageSize nextImage = newSeg.image;
        TextSegment rest;
        if (nextImage == null) {
            float spaceWidth = newSeg.font.charWidth(32);
            String restText = newSeg.text;
            if (available < spaceWidth) {
                String tail = restText.substring(1);
                newSeg.text = newSeg.text.substring(0, 1);
                rest = new TextSegment(tail, newSeg);
            } else {
                int restLength = restText.length();
                boolean isSupplementary2 = false;
                float wordWidth = 0.0f;
                int pos = 0;
                for (; pos < restLength; pos++) {
                    isSupplementary2 = SaveDialogHelper.isSurrogatePairAt(pos, newSeg.text);
                    String current = newSeg.text;
                    wordWidth = (isSupplementary2
                            ? newSeg.charWidth(SaveDialogHelper.codePointAt(pos, current))
                            : newSeg.charWidth(current.charAt(pos))) + wordWidth;

                    if (wordWidth > available) {
                        break;
                    }

                    if (isSupplementary2) {
                        pos++;
                    }
                }

                if (pos != restLength) {
                    if (pos == 0) {
                        pos = isSupplementary2 ? 2 : 1;
                    }

                    String tail = newSeg.text.substring(pos);
                    newSeg.text = newSeg.text.substring(0, pos);
                    rest = new TextSegment(tail, newSeg);
                } else {
                    rest = null;
                }
            }
        } else if (nextImage.width > available) {
            rest = new TextSegment("", newSeg);
            newSeg.text = "";
            newSeg.attributes.remove("IMAGE");
            newSeg.image = null;
            newSeg.font = FontFactory.createDefault();
        } else {
            rest = null;
        }

        this.remainingWidth -= newSeg.width();
        if (newSeg.text.length() > 0) {
            addSegment(newSeg);
            return rest;
        }
        if (rest == null) {
            return null;
        }
        addSegment(rest);
        return null;
    }

    public final TextSegment getSegment(int i) {
        if (i >= 0) {
            ArrayList arrayList = this.segments;
            if (i < arrayList.size()) {
                return (TextSegment) arrayList.get(i);
            }
        }

        return null;
    }

    public final int countSeparators() {
        int count = 0;
        for (TextSegment segment : (ArrayList<TextSegment>) this.segments) {
            if (segment.hasAttribute("TAB")) {
                return 0;
            }

            if (segment.hasAttribute("SEPARATOR")
                    && !((Boolean) ((Object[]) segment.getAttribute("SEPARATOR"))[1]).booleanValue()) {
                count++;
            }
        }

        return count;
    }

    public final float getContentStart() {
        if (!this.reversed) {
            if (countSeparators() != 0) {
                return this.ascent;
            }

            int i = this.alignment;
            if (i == 1) {
                return this.ascent + (this.remainingWidth / 2.0f);
            }
            return i != 2 ? this.ascent : this.ascent + this.remainingWidth;
        }
        int i2 = this.alignment;
        if (i2 != 0) {
            return i2 != 1 ? this.ascent : this.ascent + (this.remainingWidth / 2.0f);
        }
        return this.ascent + this.remainingWidth;
    }

    public final boolean canBreakAfter() {
        return this.endsWithBreak && this.alignment != 8;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Object segment : this.segments) {
            sb.append(segment.toString());
        }
        return sb.toString();
    }
}
