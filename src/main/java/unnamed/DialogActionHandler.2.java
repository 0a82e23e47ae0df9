// library cases of DialogActionHandler that no app code reaches; kept out of the build

    @Override
    public ReadOnlyList chooseSize(int index, SizeParams sizeParams, int[] supports) {
        ChooserConfig config = (ChooserConfig) first;
        String label = (String) second;
        int[] supportFlags = (int[]) third;
        Point viewportSize = (Point) fourth;
        int maxPixels;

        int selectedSupport = supportFlags[index];
        int x = viewportSize != null ? viewportSize.x : config.maxWidth;
        int y = viewportSize != null ? viewportSize.y : config.maxHeight;
        boolean orientationMayChange = config.flag;
        if (x == Integer.MAX_VALUE || y == Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
        } else {
            // Smallest pixel count among records that still cover about 98% of the viewport
            maxPixels = Integer.MAX_VALUE;
            for (int i3 = 0; i3 < sizeParams.count; i3++) {
                TextRecord record = sizeParams.items[i3];
                int width = record.width;
                int height = record.height;
                if (width > 0 && height > 0) {
                    int targetWidth;
                    int targetHeight;
                    if (orientationMayChange && (width > height) != (x > y)) {
                        targetWidth = y;
                        targetHeight = x;
                    } else {
                        targetHeight = y;
                        targetWidth = x;
                    }
                    int widthProduct = width * targetHeight;
                    int heightProduct = height * targetWidth;
                    Point point = widthProduct >= heightProduct
                            ? new Point(targetWidth, MathUtil.divide(heightProduct, width))
                            : new Point(MathUtil.divide(widthProduct, height), targetHeight);
                    int recordWidth = record.width;
                    int pixels = recordWidth * height;
                    if (recordWidth >= ((int) (((float) point.x) * 0.98f)) && height >= ((int) (((float) point.y) * 0.98f)) && pixels < maxPixels) {
                        maxPixels = pixels;
                    }
                }
            }
        }
        ListBuilder builder = ListUtil.builder();
        for (int i7 = 0; i7 < sizeParams.count; i7++) {
            TextRecord record = sizeParams.items[i7];
            int width2 = record.width;
            int pixels = -1;
            int height2 = record.height;
            if (width2 != -1 && height2 != -1) {
                pixels = width2 * height2;
            }
            BoundedItem boundedItem = new BoundedItem(index, sizeParams, i7, config, supports[i7], label, selectedSupport, maxPixels == Integer.MAX_VALUE || (pixels != -1 && pixels <= maxPixels));
            builder.add(boundedItem);
        }
        return builder.build();
    }

    public void fulfillOnce() {
        PendingRequest request = (PendingRequest) first;
        AtomicBoolean fulfilled = (AtomicBoolean) second;
        TaskCompletionSource completionSource = (TaskCompletionSource) third;
        TaskDispatcher dispatcher = (TaskDispatcher) fourth;

        if (fulfilled.compareAndSet(false, true)) {
            Preconditions3.checkArgument(!completionSource.getTask().isComplete(), "Already fulfilled first user task");
            completionSource.setResult(EmptyResult.VALUE);
        } else {
            dispatcher.dispatch(new DispatchRunnable(request, 19));
        }
    }

    @Override
    public Object then(Task task) {
        RemoteConfigFetcher fetcher = (RemoteConfigFetcher) first;
        Task installationIdTask = (Task) second;
        Task tokenTask = (Task) third;
        Date date = (Date) fourth;
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.getException()));
        }
        String installationId = (String) installationIdTask.getResult();
        String token = ((TokenResult) tokenTask.getResult()).token;
        try {
            FetchResponse response = fetcher.fetch(installationId, date, token);
            if (response.status != 0) {
                return Tasks.forResult(response);
            }
            ConfigCache configCache = (ConfigCache) fetcher.configCache;
            FetchedConfig fetchedConfig = response.config;
            ExecutorService executorService = configCache.executorService;
            return Tasks.call(executorService, new CacheWriteCallable(3, configCache, fetchedConfig))
                    .onSuccessTask(executorService, new CacheUpdateContinuation(18, configCache, fetchedConfig))
                    .onSuccessTask((Executor) fetcher.executor, new DialogCallback2(response, 22));
        } catch (FirebaseRemoteConfigException e3) {
            return Tasks.forException(e3);
        }
    }
