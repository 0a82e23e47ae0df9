// library cases of DispatchRunnable3 that no app code reaches; kept out of the build

    public DispatchRunnable3(RendererGroup target, int argument, boolean flag){
        kind = 6;
        this.target = target;
        this.argument = argument;
    }
            case 6:
                RendererGroup owner = (RendererGroup)target;
                EventWriter writer = owner.eventWriter;
                int value = ((FormatInfo)owner.entries[argument].config).value;
                writer.send(writer.nextEventId(), 1033, new EventFactory(12));
                return;
