/*
 * Channel wrapper that creates call streams from the current config selector in delegateRef. While
 * delegateRef still holds the sentinel io.grpc.internal.f.s0, newStream queues a PendingCall on
 * the channel's executor. setDelegate replaces the selector, and when it replaces the sentinel it
 * asks the channel's pending calls to reprocess. pickStream resolves per-method settings from the
 * selector and creates the stream on the inner channel.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingChannel extends ErrorLogger {
   public final io.grpc.internal.f channelImpl;
   public final AtomicReference delegateRef;
   public final InnerChannel pendingTransport;
   public final String authority;

   public DelegatingChannel(io.grpc.internal.f channelImpl, String authority) {
      this.channelImpl = channelImpl;
      // Starts at the sentinel, meaning no selector has been set yet. Null is a separate, valid
      // state that pickStream handles.
      this.delegateRef = new AtomicReference<>(io.grpc.internal.f.s0);
      this.pendingTransport = new InnerChannel(this);
      ObjectUtils.checkNotNull(authority, "authority");
      this.authority = authority;
   }

   @Override
   public final CallStream newStream(MultiPurposeHolder holder, MediaPeriodId options) {
      io.grpc.internal.f channel = this.channelImpl;
      AtomicReference delegate = this.delegateRef;
      if (delegate.get() != io.grpc.internal.f.s0) {
         return this.pickStream(holder, options);
      } else {
         // Runs a channel task and then checks again, so a selector set by that task is used at
         // once instead of queuing the call.
         channel.v.execute(new ChannelTask(this, 2));
         if (delegate.get() != io.grpc.internal.f.s0) {
            return this.pickStream(holder, options);
         } else if (channel.O.get()) {
            return new NoopStream(2);
         } else {
            // The pending call captures the caller's current context and is queued on the same
            // executor as the channel task.
            CallContext context = CallContext.current();
            PendingCall pending = new PendingCall(this, context, holder, options);
            channel.v.execute(new TaskRunnable(16, this, pending));
            return pending;
         }
      }
   }

   public final CallStream pickStream(MultiPurposeHolder holder, MediaPeriodId options) {
      ConfigSelector selector = (ConfigSelector) this.delegateRef.get();
      InnerChannel inner = this.pendingTransport;
      // A null selector skips settings lookup, and the stream is created with the options
      // unchanged.
      if (selector == null) {
         return inner.newStream(holder, options);
      } else if (!(selector instanceof ConvertedSelector)) {
         return new SelectingCall(selector, inner, this.channelImpl.q, holder, options);
      } else {
         ServiceConfig config = ((ConvertedSelector) selector).config;
         // Looks up settings in order: by primaryKey in methodsByName, then by secondaryKey in
         // methodsByService, then the default method. The first one found wins.
         MethodSettings settings = (MethodSettings) config.methodsByName.get((String) holder.primaryKey);
         if (settings == null) {
            String secondaryKey = (String) holder.secondaryKey;
            settings = (MethodSettings) config.methodsByService.get(secondaryKey);
         }

         if (settings == null) {
            settings = config.defaultMethod;
         }

         if (settings != null) {
            // Settings, when found, are attached to a copy of the options under
            // MethodSettings.KEY.
            return inner.newStream(holder, options.withOption(MethodSettings.KEY, settings));
         } else {
            return inner.newStream(holder, options);
         }
      }
   }

   public final void setDelegate(ConfigSelector selector) {
      AtomicReference delegate = this.delegateRef;
      // The old value is read before the new one is stored, which tells whether this call replaces
      // the sentinel.
      ConfigSelector previous = (ConfigSelector) delegate.get();
      delegate.set(selector);
      // Calls queued while no selector was set are processed again
      if (previous == io.grpc.internal.f.s0) {
         Collection pendingCalls = this.channelImpl.J;
         if (pendingCalls != null) {
            for (PendingCall call : (Collection<PendingCall>) pendingCalls) {
               call.reprocess();
            }
         }
      }
   }
}
