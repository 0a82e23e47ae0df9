package com.ironsource.adqualitysdk.sdk.handlers;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import unnamed.StringConcatHelper;
import unnamed.StringJoinUtil;
import unnamed.ToastHelper;

public final class StateTracker
{
    public static final String NULL_TEXT = StringFog.decrypt("", "");

    public String source;

    public String name;
    public String location;
    public String extra;
    public String path;
    public String domain;

    public boolean enabled;

    public String id;
    public TrackState state = TrackState.NONE;
    public ErrorReason reason = ErrorReason.NONE;

    public long startedAt = 0;
    public long loadedAt = 0;
    public long readyAt = 0;
    public long endedAt = -1;

    public StateTracker(final String id)
    {
        this.id = id;
        this.source = id;
    }

    public final String messageFor(final ErrorReason reason)
    {
        if (reason == null) return null;

        switch (reason.ordinal())
        {
            case 1:
                String formatA = StringFog.decrypt("", "");
                return String.format(formatA, this.source, this.name, this.location);

            case 2:
                String formatB = StringFog.decrypt("", "");
                return String.format(formatB, this.source, this.name);

            case 3:
                return StringFog.decrypt("", "");

            case 4:
                return StringFog.decrypt("", "");

            case 5:
                return StringFog.decrypt("", "");

            case 6:
                return StringFog.decrypt("", "");

            case 7:
                return StringFog.decrypt("", "");

            default:
        }
        return null;
    }

    public final void setState(final TrackState updatedState)
    {
        state = updatedState;
        if (updatedState != TrackState.ACTIVE) reason = ErrorReason.NONE;

        switch (updatedState.ordinal())
        {
            case 1:
                startedAt = System.currentTimeMillis();
                break;
            case 2:
                loadedAt = System.currentTimeMillis();
                break;
            case 3:
                readyAt = System.currentTimeMillis();
            case 4:
            case 5:
                String mainText = StringFog.decrypt("", "");
                if (!source.equals(StringFog.decrypt("", "")))
                {

                    StringBuilder builder = new StringBuilder();

                    String idLine = LabelFormatUtil.appendLabel("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(this.source));
                    if (extra != null) idLine = StringJoinUtil.appendTwo(ToastHelper.toBuilder(idLine), extra, " ");
                    builder.append(ToastHelper.toBuilder(idLine).append(mainText).toString() + "\n");

                    String nameLine = ((source != null && name != null)
                            ? KeyFormatUtil.formatLine("bLuUD+S+SF8/gb8q/ug=\n", "TOjQRMTILS0=\n", new StringBuilder().append(source), (name.equals(NULL_TEXT) && state != TrackState.CANCELLED ? StringFog.decrypt("", "") : name))
                            : null);
                    if (nameLine != null) builder.append(nameLine + "\n");

                    String domainLine = null;
                    if (path != null && domain != null)
                    {
                        StringBuilder domainBuilder = new StringBuilder();
                        domainBuilder.append(StringFog.decrypt("", ""));
                        StringConcatHelper.appendEncoded(path, "", domainBuilder, "");
                        domainLine = domainBuilder.append(domain).toString();
                    }
                    if (domainLine != null) builder.append(domainLine + "\n");

                    builder.append(new StringBuilder().append(StringFog.decrypt("", "")).append(state == TrackState.ACTIVE ? StringFog.decrypt("", "") : state.name()).append("\n").toString());

                    if (state == TrackState.COMPLETED || state == TrackState.CANCELLED)
                    {
                        String puncuation = StringFog.decrypt("", "");
                        Logger.report(puncuation, puncuation, builder.toString(), true);
                    }
                    else
                    {
                        String errorLine = messageFor(reason);
                        if (errorLine != null) builder.append(StringFog.decrypt("", "") + errorLine);

                        String report = builder.toString();
                        String tag = StringFog.decrypt("", "");
                        if (Logger.isEnabled())
                        {
                            Log.w(Logger.tagFor(tag), report);
                        }
                        else if (Logger.getInstance().shouldPrintLog(ISAdQualityLogLevel.WARNING))
                        {
                            Log.w(Logger.tagFor(tag), report);
                        }
                    }
                }
            default:
                break;
        }
    }
}
