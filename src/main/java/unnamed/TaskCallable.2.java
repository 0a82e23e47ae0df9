// library cases of TaskCallable that no app code reaches; kept out of the build
    /**
     * Always sets mode 3, so this instance runs the default branch of call(). Here name is the
     * third argument.
     */
    public TaskCallable(
            ads_mobile_sdk.al3 subject, Context items, String name, View host, Activity target) {
        this.mode = 3;
        this.subject = subject;
        this.items = items;
        this.name = name;
        this.host = host;
        this.target = target;
    }

