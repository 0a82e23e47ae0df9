/*
 * gRPC subchannel picker that returns the same stored pick result for every pick and ignores the
 * pick arguments.
 */
package unnamed;

import io.grpc.LoadBalancer;

public final class ResultHolder extends LoadBalancer.SubchannelPicker {
    public final LoadBalancer.PickResult result;

    public ResultHolder(LoadBalancer.PickResult result) {
        // The result is passed through checkNotNull with the label "result" before it is stored.
        ObjectUtils.checkNotNull(result, "result");
        this.result = result;
    }

    @Override
    public final LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
        return result;
    }

    @Override
    public final String toString() {
        // Uses Guava's helper, giving text like ResultHolder{result=...}.
        com.google.common.base.MoreObjects.ToStringHelper it = com.google.common.base.MoreObjects.toStringHelper(ResultHolder.class.getSimpleName());
        it.add("result", result);
        return it.toString();
    }
}
