// Roles of unnamed.SettingsDialogHandler that no file of the build constructs, moved verbatim; kept out of the build.
// The camera flash-mode list's click role (FastAdapter OnClickListener; no file builds a SettingsDialogHandler with a
// CameraCaptureHelper, and LockedSet.unlock() exists nowhere):
   @Override
   public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter<IItem> adapter, IItem item, int position) {
      CameraCaptureHelper helper = (CameraCaptureHelper) this.first;
      RecyclerView.Adapter modeAdapter = (FastAdapter) this.second;
      androidx.camera.core.ImageCapture holder = (androidx.camera.core.ImageCapture) this.fourth;
      androidx.camera.core.CameraControl controller = (androidx.camera.core.CameraControl) this.fifth;
      RecyclerView.Adapter otherAdapter = (FastAdapter) this.third;
      SelectableItem selected = (SelectableItem) item;
      helper.getClass();
      if (selected.isSelected()) {
         ModuleAppConfig.instance.getPreferenceHelper().putString(CameraPreferenceKeys.flashModeKey, selected.flashMode.name());
      }

      modeAdapter.notifyDataSetChanged();
      CameraCaptureHelper.applyFlashMode(holder, controller);
      otherAdapter.notifyDataSetChanged();
      LockedSet.unlock();
      return false;
   }
