/*
 * Bundles an address list, an Attributes object and a load-balancing config into one value whose
 * equals, hashCode and toString all cover the same three fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * An immutable set of resolved name information.
 */
public final class ResolvedAddresses {

  public final List addresses;

  public final Attributes attributes;

  public final Object loadBalancingConfig;

  public ResolvedAddresses(
      List addresses, Attributes attributes, Object loadBalancingConfig) {
    // addresses and attributes are checked for null; loadBalancingConfig is not and may be null,
    // which equals and hashCode accept through Objects.
    ObjectUtils.checkNotNull(addresses, "addresses");
    // Copying before wrapping keeps later changes to the caller's list out of this object, and the
    // stored list rejects changes; the elements themselves are shared.
    this.addresses = Collections.unmodifiableList(new ArrayList<>(addresses));
    ObjectUtils.checkNotNull(attributes, "attributes");
    this.attributes = attributes;
    this.loadBalancingConfig = loadBalancingConfig;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ResolvedAddresses)) {
      return false;
    }
    ResolvedAddresses that = (ResolvedAddresses) obj;
    return Objects.equals(addresses, that.addresses) && Objects.equals(attributes,
        that.attributes)
        && Objects.equals(
        loadBalancingConfig, that.loadBalancingConfig);
  }

  @Override
  public int hashCode() {
    return Objects
        .hash(addresses, attributes, loadBalancingConfig);
  }

  @Override
  public String toString() {
    FieldStringBuilder helper = ToStringSupport.of(this);
    helper.add(addresses, "addresses");
    helper.add(attributes, "attributes");
    // The config prints under the label loadBalancingPolicyConfig, not its field name.
    helper.add(loadBalancingConfig, "loadBalancingPolicyConfig");
    return helper.toString();
  }
}
