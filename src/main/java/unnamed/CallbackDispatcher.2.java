// CallbackDispatcher cases no app code builds, not compiled: kind 0 (the batch editor's page pager; no file builds
// CallbackDispatcher(activity, 0), and EditorToolsController/EditablePage/ImageFilterState exist in no file) and the default
// kind's slider hand-off (the one default kind built, ColorPickerListener's 21, passes a colour palette host, not a SliderCallback)
// onValueChanged:
            default:
                ((SliderCallback) this.target).onSlide(f, i);
                return;
// onStop:
            case 0:
                NewBatchEditorActivity newBatchEditorActivity = (NewBatchEditorActivity) this.target;
                newBatchEditorActivity.selectPage(i);
                newBatchEditorActivity.currentIndex = i;
                EditorToolsController controller = newBatchEditorActivity.toolsController;
                NewBatchEditorActivity newBatchEditorActivity2 = controller.activity;
                // Filter or adjust panel refresh only when either is open; 0 is View.VISIBLE.
                if (controller.filterPanel.getVisibility() == 0 || controller.adjustPanel.getVisibility() == 0) {
                    EditablePage page = newBatchEditorActivity2.getCurrentPage();
                    // An open adjust panel is rebuilt for the new page, or closed if that page has
                    // adjusting turned off.
                    if (controller.adjustPanel.getVisibility() == 0) {
                        if (page.settings.isConfigAdjustEnabled()) {
                            controller.showAdjust(newBatchEditorActivity2.getCurrentPage());
                        } else {
                            controller.closeAdjust(true);
                        }
                    }
                    // The filter state is created on first use and then reset and re-sourced so it
                    // reflects the newly chosen page.
                    if (controller.filterState == null) {
                        controller.filterState = new ImageFilterState();
                    }
                    controller.filterState.reset();
                    controller.filterState.setSource(controller.getCurrentSource());
                    controller.filterState.refresh();
                    controller.bindPage(page);
                    controller.updateUi(false);
                    return;
                }
                return;
