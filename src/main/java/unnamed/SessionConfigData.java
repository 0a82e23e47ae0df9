/*
 * Immutable record of the settings for one session: its type, input and output configurations, the
 * executor and state callback, a template id and a parameter map. Equality, hashing and text form
 * all cover these seven fields, so two instances built from equal parts compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class SessionConfigData {
  public final int sessionType;
  public final List inputConfiguration;
  public final ArrayList outputConfigurations;
  public final Executor executor;
  public final SessionStateListener stateCallback;
  public final int sessionTemplateId;
  public final Map sessionParameters;

  public SessionConfigData(
      int sessionType,
      ArrayList inputConfiguration,
      ArrayList outputConfigurations,
      Executor executor,
      androidx.camera.camera2.pipe.compat.b stateCallback,
      int sessionTemplateId,
      Map sessionParameters) {
    this.sessionType = sessionType;
    // The lists and map are kept by reference, so later changes made through the caller's
    // references show up in equals, hashCode and toString.
    this.inputConfiguration = inputConfiguration;
    this.outputConfigurations = outputConfigurations;
    this.executor = executor;
    this.stateCallback = stateCallback;
    this.sessionTemplateId = sessionTemplateId;
    this.sessionParameters = sessionParameters;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SessionConfigData)) {
      return false;
    }
    SessionConfigData sessionConfigData = (SessionConfigData) other;
    // Four fields are compared through ObjectUtils.areEqual, while outputConfigurations calls
    // equals on this instance's list directly, so that list must be non-null.
    return this.sessionType == sessionConfigData.sessionType
            && ObjectUtils.areEqual(this.inputConfiguration, sessionConfigData.inputConfiguration)
            && this.outputConfigurations.equals(sessionConfigData.outputConfigurations)
            && ObjectUtils.areEqual(this.executor, sessionConfigData.executor)
            && ObjectUtils.areEqual(this.stateCallback, sessionConfigData.stateCallback)
            && this.sessionTemplateId == sessionConfigData.sessionTemplateId
            && ObjectUtils.areEqual(this.sessionParameters, sessionConfigData.sessionParameters);
  }

  @Override
  public final int hashCode() {
    // The hash folds each field into a running value multiplied by 31, starting from sessionType;
    // only inputConfiguration is given 0 when null, so executor, stateCallback and
    // sessionParameters must be non-null here.
    int hashCode = Integer.hashCode(this.sessionType) * 31;
    List list = this.inputConfiguration;
    int iHashCode = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
    ArrayList arrayList = this.outputConfigurations;
    int outputsHash = StringHelper.hashArrayList(arrayList, iHashCode, 31);
    int executorHash = (this.executor.hashCode() + outputsHash) * 31;
    int callbackHash = (this.stateCallback.hashCode() + executorHash) * 31;
    int templateHash = Utils2.hashMixInt(this.sessionTemplateId, callbackHash, 31);
    return (this.sessionParameters.hashCode() + templateHash) * 31;
  }

  @Override
  public final String toString() {
    // sessionColorSpace is not a field: the null Void is concatenated as the text null, so every
    // result ends with sessionColorSpace=null.
    return "SessionConfigData(sessionType="
            + this.sessionType
            + ", inputConfiguration="
            + this.inputConfiguration
            + ", outputConfigurations="
            + this.outputConfigurations
            + ", executor="
            + this.executor
            + ", stateCallback="
            + this.stateCallback
            + ", sessionTemplateId="
            + this.sessionTemplateId
            + ", sessionParameters="
            + this.sessionParameters
            + ", sessionColorSpace="
            + ((Void) null)
            + ')';
  }
}
