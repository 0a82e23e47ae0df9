// library cases of DeferredTask3 that no app code reaches; kept out of the build
// (app code builds kind 27 only: OcrActivity; kind 1 = a library request set/priority step over LockedSet, a merged library set)
            case 1:
                LockedSet lockedSet = (LockedSet) firstArg;
                PendingRequest pendingRequest = (PendingRequest) secondArg;
                Set priorities = new HashSet<>();
                // A null lockedSet leaves priorities empty. The getClass() call below throws
                // NullPointerException if the target is null.
                if (lockedSet != null) {
                    priorities.addAll((LinkedHashSet) lockedSet.items);
                }
                ((RequestTarget) pendingRequest.target).getClass();
                break;
