/*
 * Value holder that pairs a LifecycleOwner with a BackPressedCallback. Equality and hashing cover
 * both fields, so two infos are equal only when both their callbacks and their owners compare
 * equal.
 */
package unnamed;

public final class BackPressedCallbackInfo extends BackEventInfo {

    public final androidx.lifecycle.LifecycleOwner owner;
    public final BackPressedCallback callback;

    public BackPressedCallbackInfo(androidx.lifecycle.LifecycleOwner owner, BackPressedCallback callback) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackPressedCallbackInfo)) {
            return false;
        }
        BackPressedCallbackInfo backPressedCallbackInfo = (BackPressedCallbackInfo) other;
        // The callback is compared through ObjectUtils.equal and the owner through
        // ObjectUtils.areEqual, and a mismatch in either makes the infos unequal.
        if (!ObjectUtils.equal(this.callback, backPressedCallbackInfo.callback)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.owner, backPressedCallbackInfo.owner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the callback hash times 31 plus the owner hash, and a null owner adds 0: a
        // callback hash of 2 with no owner gives 62. The callback must be non-null here.
        int result = this.callback.hashCode() * 31;
        return this.owner == null ? result + 0 : result + this.owner.hashCode();
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
