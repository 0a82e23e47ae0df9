package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.javascriptengine.JavaScriptException;
import androidx.javascriptengine.common.LengthLimitExceededException;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.activity.ImageActivity;
import com.ironsource.F2;
import com.ironsource.ac$a;

import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;
    public final Object payload;

    public DispatchTask2(ConsumerDispatcher dispatcher, ConsumerKeyFactory consumer, ConsumerKey task, int capacity) {
        this.kind = 2;
        this.target = dispatcher;
        this.payload = task;
        this.arg = capacity;
    }

    public DispatchTask2(Object payload, Object target, int arg, int kind) {
        this.kind = kind;
        this.target = payload;
        this.payload = target;
        this.arg = arg;
    }

    public DispatchTask2(Object payload, int arg, Object target, int kind) {
        this.kind = kind;
        this.target = payload;
        this.arg = arg;
        this.payload = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((com.google.common.util.concurrent.c) this.target).v(this.arg, (Future2) this.payload);
                return;
            case 1:
                BillingManager billingManager = (BillingManager) this.target;
                int i = this.arg;
                billingManager.connectWithRetryLogic((ConnectionListener) this.payload, i + 1);
                return;
            case 2:
                ConsumerDispatcher consumerDispatcher = (ConsumerDispatcher) this.target;
                consumerDispatcher.dispatch(ConsumerKeyFactory.create((ConsumerKey) this.payload), this.arg);
                return;
            case 3:
                ResultRegistry resultRegistry = (ComponentResultRegistry) this.target;
                UiDelegate delegate = (UiDelegate) this.payload;
                int requestCode = this.arg;
                Serializable value = (Serializable) delegate.target;
                String key = (String) resultRegistry.keysByRequestCode.get(requestCode);
                if (key != null) {
                    RegistryEntry entry = (RegistryEntry) resultRegistry.entriesByKey.get(key);
                    if ((entry != null ? entry.callback : null) == null) {
                        resultRegistry.parsedPendingResults.remove(key);
                        resultRegistry.pendingResults.put(key, value);
                        return;
                    }
                    DialogCallback4 resultCallback = entry.callback;
                    if (resultRegistry.launchedKeys.remove(key)) {
                        resultCallback.onResult(value);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ((ComponentResultRegistry) this.target).dispatchResult(this.arg, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.payload));
                return;
            case 5:
                ((com.inmobi.media.h80) this.target).onGreatestScrollPercentageIncreased(this.arg, (Bundle) this.payload);
                return;
            case 6:
                ConsumerHolder consumerHolder = (ConsumerHolder) this.target;
                ((IndexedConsumer) consumerHolder.consumer).accept(this.arg, this.payload);
                return;
            case 7:
                ActivityCallbackHolder activityHolder = (ActivityCallbackHolder) this.target;
                AbstractItem abstractItem = (AbstractItem) this.payload;
                ((ImageActivity) activityHolder.activity).itemHandler.onItemSelected(((ImageActivity) activityHolder.activity).handlerState, (FileDataModel) abstractItem, this.arg);
                return;
            case 8:
                AssetFileDescriptorStub assetFileDescriptorStub = (AssetFileDescriptorStub) this.target;
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) this.payload;
                EvaluationSession serviceHolder = assetFileDescriptorStub.serviceHolder;
                ResultCompleter listener = assetFileDescriptorStub.listener;
                serviceHolder.removePending(listener);
                String message;
                try {
                    message = CoroutineContextCheck.readString(assetFileDescriptor, serviceHolder.sizeLimit, true);
                } catch (IOException | UnsupportedOperationException e) {
                    listener.setException(new JavaScriptException(StringBuilderHelper.appendMessage(e, new StringBuilder("Retrieving error failed: "))));
                    return;
                } catch (LengthLimitExceededException e2) {
                    CoroutineUtils.fail("unreachable");
                    return;
                }
                serviceHolder.reportError(listener, this.arg, message);
                return;
            case 9:
                RecyclerView recyclerView = (RecyclerView) this.target;
                ViewHolderCallback holderCallback = (ViewHolderCallback) this.payload;
                try {
                    RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(this.arg);
                    if (holderCallback != null && findViewHolderForAdapterPosition != null) {
                        holderCallback.onViewHolderFound(findViewHolderForAdapterPosition);
                    }
                    return;
                } catch (Exception e3) {
                    ErrorLogger.log(e3);
                    return;
                }
            case 10:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) this.target;
                ListenerEvent action = (ListenerEvent) this.payload;
                for (ListenerHolder registration : (CopyOnWriteArraySet<ListenerHolder>) copyOnWriteArraySet) {
                    if (!registration.done) {
                        int flag = this.arg;
                        // -1 means no flag to record
                        if (flag != -1) {
                            registration.handler.add(flag);
                        }
                        registration.notified = true;
                        action.invoke(registration.subscriber);
                    }
                }
                return;
            case 11:
                ac$a.d((F2) this.target, this.arg, (String) this.payload);
                return;
            case 12:
                com.vungle.ads.internal.util.i.a((com.vungle.ads.internal.util.j) this.target, (Bitmap) this.payload, this.arg);
                return;
            case 13:
                com.inmobi.media.lo.a((com.inmobi.media.d70) this.target, (com.inmobi.media.lo) this.payload, this.arg);
                return;
            default:
                com.inmobi.media.p6.a((com.inmobi.media.p6) this.target, (com.inmobi.media.d70) this.payload, this.arg);
                return;
        }
    }
}
