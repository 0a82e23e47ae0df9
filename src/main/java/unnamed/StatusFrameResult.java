/*
 * A value object that pairs an integer status with frame metadata. Equality and the hash cover
 * both fields.
 */
package unnamed;

public final class StatusFrameResult {
  public final int status;

  public final xr frameMetadata;

  public StatusFrameResult(int status, xr frameMetadata) {
    this.status = status;
    this.frameMetadata = frameMetadata;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StatusFrameResult)) return false;

    StatusFrameResult that = (StatusFrameResult) o;

    if (status != that.status) return false;
    return ig5.e(frameMetadata, that.frameMetadata);
  }

  @Override
  public final int hashCode() {
    int result = Integer.hashCode(status);
    // A null metadata hashes as 0. For example, status 2 with null metadata gives 31 * 2 + 0 = 62.
    result = 31 * result + (frameMetadata == null ? 0 : frameMetadata.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    // The text is labelled Result3A, and the status is shown wrapped as Status(value=...).
    return "Result3A(status="
        + String.valueOf("Status(value=" + status + ")")
        + ", frameMetadata="
        + frameMetadata
        + ")";
  }
}
