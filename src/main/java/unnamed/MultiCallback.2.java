// library cases of MultiCallback that no app code reaches; kept out of the build

    @Override
    public sn8 k(int i, jla jlaVar, int[] iArr) {
        nv2 owner = (nv2) this.first;
        String firstString = (String) this.second;
        String secondString = (String) this.third;
        y75 y = c85.k();
        // One entry is built per index up to jlaVar.a, so iArr must hold at least that many
        // values.
        for (int index = 0; index < jlaVar.a; index++) {
            y.b(new qv2(i, jlaVar, index, owner, iArr[index], firstString, secondString));
        }
        return y.f();
    }

    @Override
    public Object o(a81 completer) {
        int variant = this.variant;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (variant) {
            case 24:
                kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) firstValue;
                CoroutineStart coroutineStart = (CoroutineStart) secondValue;
                kotlin.jvm.functions.Function2 block = (kotlin.jvm.functions.Function2) thirdValue;
                qj5 job = (qj5) context.get(xl3.g);
                // Cancelling the completer cancels the coroutine's job. The cancellation hook runs
                // directly on the thread that cancels.
                completer.a(new w85(job, 9), DirectExecutor.INSTANCE);
                return ig5.S(jj6.a(context), null, coroutineStart, new j2(block, completer, null, 14), 1);
            default:
                Executor executor = (Executor) firstValue;
                String label = (String) secondValue;
                ej4 action = (ej4) thirdValue;
                // The flag is set by the cancellation hook, and the task run on the executor reads
                // it. The returned label only describes the future.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.a(new j36(cancelled, 0), DirectExecutor.INSTANCE);
                executor.execute(new k36(cancelled, completer, action, 0));
                return label;
        }
    }
