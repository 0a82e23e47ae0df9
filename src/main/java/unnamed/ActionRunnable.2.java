// Library cases of ActionRunnable that no app code reaches (not compiled).
// (app code builds kind 0 only: AdvancePdfTask; kind 2 + its ctor = a listener registry removal, default = ironSource fb.o)
  /**
   * The flag is ignored; this form always builds a kind 2 removal for the given key.
   */
  public ActionRunnable(ListenerRegistry3 registry, long key, boolean flag) {
    this.kind = 2;
    this.target = registry;
    this.value = key;
  }

      case 2: {
        // Only a real removal triggers the change notification, so removing an absent id is
        // silent.
        if (((ListenerRegistry3) target).listenersById.remove(Long.valueOf(value)) != null) {
          ToastUtils.notifyChanged();
        }
        return;
      }
      default: {
        com.ironsource.fb.o((com.ironsource.fb) target, value);
      }
