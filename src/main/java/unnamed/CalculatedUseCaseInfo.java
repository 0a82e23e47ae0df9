/*
 * Immutable value holder for one calculated use-case arrangement. It holds the set of use cases
 * the app asked for, the camera-level list derived from them, and that list split into use cases
 * to attach, keep and detach. It also holds optional stream-sharing and placeholder objects, the
 * per-use-case config map, and primary and optional secondary stream-spec results. Two instances
 * are equal only when all ten fields match, and hashCode folds the same ten fields in the same
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class CalculatedUseCaseInfo {
   public final ArrayList cameraUseCases;
   public final ArrayList cameraUseCasesToAttach;
   public final ArrayList cameraUseCasesToKeep;
   public final ArrayList cameraUseCasesToDetach;
   public final StreamSharing streamSharing;
   public final androidx.camera.core.e placeholderForExtensions;
   public final HashMap useCaseConfigs;
   public final StreamSpecResult primaryStreamSpecResult;
   public final StreamSpecResult secondaryStreamSpecResult;
   public final LinkedHashSet appUseCases;

   /**
    * Stores each argument as given, with no copying or validation. The equals and hashCode methods
    * dereference every field except streamSharing, placeholderForExtensions and
    * secondaryStreamSpecResult, so callers must pass non-null values for the others.
    */
   public CalculatedUseCaseInfo(LinkedHashSet appUseCases, ArrayList cameraUseCases, ArrayList cameraUseCasesToAttach, ArrayList cameraUseCasesToKeep, ArrayList cameraUseCasesToDetach, StreamSharing streamSharing, androidx.camera.core.e placeholderForExtensions, HashMap useCaseConfigs, StreamSpecResult primaryStreamSpecResult, StreamSpecResult secondaryStreamSpecResult) {
      this.primaryStreamSpecResult = primaryStreamSpecResult;
      this.appUseCases = appUseCases;
      this.cameraUseCases = cameraUseCases;
      this.cameraUseCasesToAttach = cameraUseCasesToAttach;
      this.cameraUseCasesToKeep = cameraUseCasesToKeep;
      this.cameraUseCasesToDetach = cameraUseCasesToDetach;
      this.streamSharing = streamSharing;
      this.placeholderForExtensions = placeholderForExtensions;
      this.useCaseConfigs = useCaseConfigs;
      this.secondaryStreamSpecResult = secondaryStreamSpecResult;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CalculatedUseCaseInfo)) {
         return false;
      } else {
         CalculatedUseCaseInfo info = (CalculatedUseCaseInfo)other;
         // The three list fields, the set and the map are compared with their own equals. The
         // nullable fields go through areEqual, so two nulls count as equal. The chain stops at
         // the first mismatch.
         if (this.appUseCases.equals(info.appUseCases) && this.cameraUseCases.equals(info.cameraUseCases) && this.cameraUseCasesToAttach.equals(info.cameraUseCasesToAttach) && this.cameraUseCasesToKeep.equals(info.cameraUseCasesToKeep) && this.cameraUseCasesToDetach.equals(info.cameraUseCasesToDetach) && ObjectUtils.areEqual(this.streamSharing, info.streamSharing) && ObjectUtils.areEqual(this.placeholderForExtensions, info.placeholderForExtensions) && this.useCaseConfigs.equals(info.useCaseConfigs) && ObjectUtils.areEqual(this.primaryStreamSpecResult, info.primaryStreamSpecResult)) {
            return ObjectUtils.areEqual(this.secondaryStreamSpecResult, info.secondaryStreamSpecResult);
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier chain: each field's hash is added and the running total is
      // multiplied by 31, so field order changes the result. A null optional field adds 0.
      int hash = this.appUseCases.hashCode() * 31;
      hash = HashUtils.accumulate(this.cameraUseCases, hash, 31);
      hash = HashUtils.accumulate(this.cameraUseCasesToAttach, hash, 31);
      hash = HashUtils.accumulate(this.cameraUseCasesToKeep, hash, 31);
      hash = HashUtils.accumulate(this.cameraUseCasesToDetach, hash, 31);
      StreamSharing streamSharing = this.streamSharing;
      hash = (hash + (streamSharing == null ? 0 : streamSharing.hashCode())) * 31;
      androidx.camera.core.e placeholder = this.placeholderForExtensions;
      hash = (hash + (placeholder == null ? 0 : placeholder.hashCode())) * 31;
      hash = (this.useCaseConfigs.hashCode() + hash) * 31;
      // Unlike in equals, primaryStreamSpecResult is dereferenced directly here, so a null value
      // fails in hashCode.
      hash = (this.primaryStreamSpecResult.hashCode() + hash) * 31;
      StreamSpecResult secondary = this.secondaryStreamSpecResult;
      // The last field is added without a final multiply by 31, which closes the chain.
      return hash + (secondary != null ? secondary.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "CalculatedUseCaseInfo(appUseCases=" + this.appUseCases + ", cameraUseCases=" + this.cameraUseCases + ", cameraUseCasesToAttach=" + this.cameraUseCasesToAttach + ", cameraUseCasesToKeep=" + this.cameraUseCasesToKeep + ", cameraUseCasesToDetach=" + this.cameraUseCasesToDetach + ", streamSharing=" + this.streamSharing + ", placeholderForExtensions=" + this.placeholderForExtensions + ", useCaseConfigs=" + this.useCaseConfigs + ", primaryStreamSpecResult=" + this.primaryStreamSpecResult + ", secondaryStreamSpecResult=" + this.secondaryStreamSpecResult + ")";
   }
}
