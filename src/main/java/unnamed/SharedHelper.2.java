// library cases of SharedHelper that no app code reaches; kept out of the build

   public long getLength() {
      return ((DrawScopeHolder) third).drawParams.size;
   }

   public boolean hasExtractor() {
      return (PendingLoad) second != null;
   }

   public void setConfig(DrawCanvas canvas) {
      ((DrawScopeHolder) this.third).drawParams.canvas = canvas;
   }

   public void setParams(DensityInfo density) {
      ((DrawScopeHolder) third).drawParams.density = density;
   }

   public void setLayoutDirection(LayoutDirection layoutDirection) {
      ((DrawScopeHolder) third).drawParams.layoutDirection = layoutDirection;
   }

   public void setDuration(long durationUs) {
      ((DrawScopeHolder) third).drawParams.size = durationUs;
   }

   public void setTagSize(int tagSize) throws GeneralSecurityException {
      // Accepts tag sizes from 10 to 16 inclusive.
      if (tagSize < 10 || 16 < tagSize) {
         throw new GeneralSecurityException(MessageBuilder.append(tagSize, "Invalid tag size for AesCmacParameters: "));
      }
      second = tagSize;
   }

   public TokenResultValue buildTokenResult() {
      if ("".isEmpty()) {
         return new TokenResultValue((String) first, (Long) second, (TokenResult.ResponseCode) third);
      }
      ThrowHelper.throwIllegalState("Missing required properties:".concat(""));
      return null;
   }

   /**
    * Every missing required field is named in the message. The byte array in second is allowed to
    * be null.
    */
   public EventContext buildEvent() {
      String missing;
      if ((String) first == null) {
         missing = " backendName";
      } else {
         missing = "";
      }
      if ((Priority) third == null) {
         missing = missing.concat(" priority");
      }
      if (missing.isEmpty()) {
         return new EventContext((String) first, (byte[]) second, (Priority) third);
      }
      ThrowHelper.throwIllegalState("Missing required properties:".concat(missing));
      return null;
   }

   /**
    * If the executor refuses the work, only a warning is logged, and the returned task is never
    * completed by this method.
    */
   public Task submitTask(Callable callable) {
      QueueExecutor executor = (QueueExecutor) first;
      TaskCompletionSource source = new TaskCompletionSource<>();
      try {
         executor.execute(new CallableRunnable(10, source, callable));
      } catch (RejectedExecutionException e) {
         Logger.warn(SharedHelper.class.getSimpleName(), "Refused to enqueue task after panic");
      }
      return source.getTask();
   }

   /**
    * The returned task keeps the owner in third, the work in first and the future in second, and
    * it stays in the owner's second list until clearDelayedTask removes it. A timer id listed in
    * third always runs at once, whatever the requested delay.
    */
   public SharedHelper schedule(AsyncQueue.TimerId timerId, long delayMs, Runnable task) {
      if (((ArrayList) third).contains(timerId)) {
         delayMs = 0L;
      }
      System.currentTimeMillis();
      SharedHelper delayedTask = new SharedHelper();
      delayedTask.third = this;
      delayedTask.first = task;
      QueueExecutor executor = (QueueExecutor) first;
      QueueRunnable runnable = new QueueRunnable(delayedTask, 10);
      TimeUnit unit = TimeUnit.MILLISECONDS;
      ScheduledFuture future;
      // Scheduling locks the executor so it cannot run alongside other code that locks the same
      // object.
      synchronized (executor) {
         future = executor.scheduler.schedule(runnable, delayMs, unit);
      }
      delayedTask.second = future;
      ((ArrayList) second).add(delayedTask);
      return delayedTask;
   }

   public void post2(Runnable runnable) {
      submitTask(new RunnableCallable(runnable, 1));
   }

   public DrawCanvas getMode() {
      return ((DrawScopeHolder) third).drawParams.canvas;
   }
