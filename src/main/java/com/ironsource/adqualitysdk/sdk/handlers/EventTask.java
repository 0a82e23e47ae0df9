package com.ironsource.adqualitysdk.sdk.handlers;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

import unnamed.ToastHelper;

public final class EventTask  extends BaseTask
{
    public final AdSession session;
    public final String eventName;
    public final JSONObject params;

    public EventTask(final AdSession session, final String eventName, final JSONObject params)
    {
        this.session = session;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run()
    {
        final AdSession session = this.session;
        final String eventName = this.eventName;
        final JSONObject params = this.params;

        if (session.closed) return;

        final EventHandler eventHandler = session.config.owner.handler;
        if (eventHandler == null)
        {
            String format = ToastHelper.toBuilder(eventName).append(StringFog.decrypt("", "")).toString();
            Logger.log(LogLevel.ERROR, format);
        }
        else
        {
            eventHandler.handle(eventName, params);
        }
    }
}
