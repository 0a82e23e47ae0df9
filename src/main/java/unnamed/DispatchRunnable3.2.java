// Library cases of DispatchRunnable3 that no app code reaches (not compiled).

    public DispatchRunnable3(RendererGroup target, int argument, boolean flag){
        // Kind 6 routes this instance to the case 6 branch, which casts target back to
        // RendererGroup and reads the entry at index argument.
        kind = 6;
        this.target = target;
        this.argument = argument;
    }
            case 6:
                RendererGroup owner = (RendererGroup)target;
                EventWriter writer = owner.eventWriter;
                /**
                 * The entry at index argument must exist in entries, and its config must be a
                 * FormatInfo, or the cast or array access throws before any event is sent.
                 */
                int value = ((FormatInfo)owner.entries[argument].config).value;
                /**
                 * The event id comes from the same writer that sends the event, so id allocation
                 * and sending stay on one writer.
                 */
                writer.send(writer.nextEventId(), 1033, new EventFactory(12));
                return;
            case 13:
                com.inmobi.media.cp.a((com.inmobi.media.cp)target, argument);
                break;

            case 14:
                ((ads_mobile_sdk.m24)target).c(argument + 1);
                break;

            case 3:
                PlayerHolder holder3 = ((AudioFocusCallback)target).holder;
                String tag = MathUtil.label;
                PlaybackQueue queue = holder3.core.queue;
                IndexedUpdate request = new IndexedUpdate(argument);
                /**
                 * getClass() throws NullPointerException on a null queue, so a missing queue fails
                 * here before pendingCount is touched.
                 */
                queue.getClass();
                /**
                 * The check passes when the call runs on the looper of the queue's handler; on any
                 * other thread its outcome is the flag argument, so an off-thread call with flag
                 * false fails the state check.
                 */
                ObjectUtils.checkState(Looper.myLooper() == ((MessagePoolHandler)queue.looperHolder).handler.getLooper() ? true : flag);
                /**
                 * pendingCount is raised before the task is handed to the queue, so the count
                 * already includes this request when enqueue runs.
                 */
                queue.pendingCount += 1;
                queue.enqueue(new TaskRunner4(18, queue, request));
                Integer integer = (Integer)queue.state;
                queue.update(argument);
                return;
            case 5:
                ChannelOwner channelOwner = (ChannelOwner)target;
                Object listenerObject = ((ChannelHolder)channelOwner.channel).listener;
                IntListener listener = (IntListener)listenerObject;
                /**
                 * The listener held by the channel may be absent; the value is then dropped
                 * without error.
                 */
                if (listener != null) {
                    listener.onValue(argument);
                }

                return;
            case 7:
                LocalState state = (LocalState)target;
                DisplayUtils checker = (DisplayUtils)state.store;
                SparseArray targets = (SparseArray)state.targets;
                TargetRecord existing = (TargetRecord)targets.get(argument);
                /**
                 * Releasing an id that targets does not hold fails this check unless flag is true;
                 * the message includes the id.
                 */
                Preconditions3.checkArgument(existing != null ? true : flag, "Tried to release nonexistent target: %s", argument);
                /**
                 * Every key the cache owner links to this target has its reference removed from
                 * the store before the target record is rewritten.
                 */
                Iterator iterator = ((CacheOwner)state.cacheOwner).keysForTarget(argument).iterator();
                while (true) {
                    IteratorWrapper cursor = (IteratorWrapper)iterator;
                    // hasNext is asked of the wrapped iterator directly, while next goes through
                    // the wrapper.
                    if (!((Iterator)cursor.delegate).hasNext()) {
                        break;
                    }

                    RankedComparable item = (RankedComparable)cursor.next();
                    checker.getStore().removeReference(item);
                }

                ReferenceStore store = checker.getStore();
                /**
                 * The new record is built from the old record's fields plus the store's current
                 * sequence number, and it reaches the target cache before the local entries are
                 * dropped.
                 */
                long timestamp = store.currentSequence();
                TargetRecord updated = new TargetRecord(existing.target, existing.targetId, timestamp, existing.purpose, existing.version, existing.lastVersion, existing.token);
                ((TargetStore)store.owner).targetCache.updateTarget(updated);
                /**
                 * Both local indexes are cleared: targets by numeric id and targetIds by the
                 * target object, so later lookups by either key miss.
                 */
                targets.remove(argument);
                ((HashMap)state.targetIds).remove(existing.target);
                return;
            case 11:
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                View sheetView = (View)behavior.p.get();
                if (sheetView != null) {
                    behavior.h(sheetView, argument, false);
                }

                return;

// DispatchRunnable3 case 2 (androidx.media audio-focus relay; built only by AudioFocusListenerWrapper, which nothing constructs)
            case 2:
                ((AudioFocusListenerWrapper)target).listener.onAudioFocusChange(argument);
                break;

            // moved from DispatchRunnable3.run(): library default; app code builds kinds 0 (AdvancePDFActivity) and 10 (AppBannerView) only
            default:
                com.inmobi.media.w6.a((com.inmobi.media.w6)target, argument);

// Kinds and methods of DispatchRunnable3 that no app code constructs or calls (not compiled).
            case 4:
                ((ConsumerDispatcher)target).dispatch(argument);
                break;

            case 8:
                SelectionManager manager = (SelectionManager)target;
                SparseArray builders = (SparseArray)manager.buffers;
                /**
                 * get with a default returns a new empty builder for an unknown key, which fails
                 * the length test, so nothing happens when no code was buffered for this id.
                 */
                StringBuilder builder = (StringBuilder)builders.get(argument, new StringBuilder());
                if (builder.length() > 0) {
                    BackupManager backup = (BackupManager) manager.callback;
                    String code = builder.toString();
                    backup.getClass();
                    // The buffered text goes back to the OtpActivity as the otp extra of the
                    // result intent, and the activity finishes with that result.
                    Intent intent = new Intent();
                    intent.putExtra("otp", code);
                    Activity activity2 = (OtpActivity)backup.delegate;
                    activity2.setResult(-1, intent);
                    activity2.finish();
                    // The buffer is deleted only after delivery, so an empty or absent buffer
                    // leaves the array untouched.
                    builders.delete(argument);
                }

                return;
            case 9:
                ((DrawableLoader) target).load(argument);
                break;


            case 12:
                View view = (View)target;
                if (view.isAttachedToWindow() && view.isAttachedToWindow()) {
                    // Any exception while building or showing the tooltip is logged rather than
                    // thrown, so a failed tooltip does not stop the caller.
                    try {
                        Context context;
                        TooltipBuilder tooltip = new TooltipBuilder(context = view.getContext());
                        tooltip.anchorView = view;
                        // The argument is resolved as a string resource id through the app config
                        // instance, not through the view's context.
                        tooltip.text = ModuleAppConfig.instance.getString(argument);
                        tooltip.gravity = 8388611;
                        tooltip.dismissOnOutsideTouch = true;
                        tooltip.showArrow = false;
                        tooltip.dismissOnInsideTouch = true;
                        int tooltip_custom_textview_layout = R.layout.tooltip_custom_textview_layout;
                        int tv_text = R.id.tv_text;
                        // The content layout is inflated with no parent, and textViewId names the
                        // view inside it that receives the text.
                        tooltip.contentView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(tooltip_custom_textview_layout, null, false);
                        tooltip.textViewId = tv_text;
                        // Arrow and background share the theme's secondary colour through one
                        // chained assignment.
                        tooltip.arrowColor = tooltip.backgroundColor = ThemeColors.secondaryColor;
                        tooltip.build().show();
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }

                return;
