// kind 0 of ActionModeCallback (the selection list's sequence sort: SelectionController target) that no app code builds
// (BsMenuHandler builds kind 1 only); not compiled.
// onCreateActionMode:
            case 0: {
                final SelectionController selectionState = (SelectionController)this.target;
                selectionState.sortBy = SORTBY.ITEM_SEQUENCE;
                ((TouchConfig)selectionState.touchConfig).enabled = false;
                break;
            }
// onDestroyActionMode:
            case 0: {
                final SelectionController selectionState = (SelectionController)this.target;
                selectionState.getClass();
                // Leaving the mode puts sorting back to newest first and clears the selection.
                selectionState.sortBy = SORTBY.DESCENDING_DATE;
                selectionState.selection = null;
                final ActionMode actionMode2 = (ActionMode)selectionState.actionMode;
                if (actionMode2 != null) {
                    selectionState.actionMode = null;
                    actionMode2.finish();
                }
                ((TouchConfig)selectionState.touchConfig).enabled = true;
                break;
            }
