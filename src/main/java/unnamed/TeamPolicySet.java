/*
 * Holds five team policy values from the imported SDK and gives them value semantics. equals
 * checks each field in turn without failing on null and stops at the first mismatch, hashCode
 * mixes the same five values in a fixed order, and toString hands the object to a serializer.
 */
package unnamed;

import com.dropbox.core.v2.teampolicies.GroupCreation;
import com.dropbox.core.v2.teampolicies.SharedFolderBlanketLinkRestrictionPolicy;
import com.dropbox.core.v2.teampolicies.SharedFolderJoinPolicy;
import com.dropbox.core.v2.teampolicies.SharedFolderMemberPolicy;
import com.dropbox.core.v2.teampolicies.SharedLinkCreatePolicy;

import java.util.Arrays;

public final class TeamPolicySet {
    public final SharedFolderMemberPolicy memberPolicy;
    public final SharedFolderJoinPolicy joinPolicy;
    public final SharedLinkCreatePolicy linkCreatePolicy;
    public final GroupCreation groupCreation;
    public final SharedFolderBlanketLinkRestrictionPolicy blanketLinkPolicy;

    /**
     * No argument is checked, so any of the five fields may be null. equals and hashCode both
     * accept null fields.
     */
    public TeamPolicySet(SharedFolderMemberPolicy memberPolicy, SharedFolderJoinPolicy joinPolicy, SharedLinkCreatePolicy linkCreatePolicy, GroupCreation groupCreation, SharedFolderBlanketLinkRestrictionPolicy blanketLinkPolicy) {
        this.memberPolicy = memberPolicy;
        this.joinPolicy = joinPolicy;
        this.linkCreatePolicy = linkCreatePolicy;
        this.groupCreation = groupCreation;
        this.blanketLinkPolicy = blanketLinkPolicy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj != null && obj.getClass().equals(TeamPolicySet.class)) {
            TeamPolicySet other = (TeamPolicySet) obj;
            SharedFolderMemberPolicy thisMemberPolicy = this.memberPolicy;
            SharedFolderMemberPolicy otherMemberPolicy = other.memberPolicy;
            // The same reference, including both being null, passes. Otherwise a null on this side
            // fails, and only then is equals called. For example, null against a value gives
            // false, while null against null moves on.
            if (thisMemberPolicy != otherMemberPolicy && (thisMemberPolicy == null || !thisMemberPolicy.equals(otherMemberPolicy))) {
                return false;
            }

            SharedFolderJoinPolicy thisJoinPolicy = this.joinPolicy;
            SharedFolderJoinPolicy otherJoinPolicy = other.joinPolicy;
            if (thisJoinPolicy != otherJoinPolicy && (thisJoinPolicy == null || !thisJoinPolicy.equals(otherJoinPolicy))) {
                return false;
            }

            SharedLinkCreatePolicy thisLinkCreatePolicy = this.linkCreatePolicy;
            SharedLinkCreatePolicy otherLinkCreatePolicy = other.linkCreatePolicy;
            if (thisLinkCreatePolicy != otherLinkCreatePolicy && (thisLinkCreatePolicy == null || !thisLinkCreatePolicy.equals(otherLinkCreatePolicy))) {
                return false;
            }

            GroupCreation thisGroupCreation = this.groupCreation;
            GroupCreation otherGroupCreation = other.groupCreation;
            if (thisGroupCreation != otherGroupCreation && (thisGroupCreation == null || !thisGroupCreation.equals(otherGroupCreation))) {
                return false;
            }

            SharedFolderBlanketLinkRestrictionPolicy thisBlanketLinkPolicy = this.blanketLinkPolicy;
            SharedFolderBlanketLinkRestrictionPolicy otherBlanketLinkPolicy = other.blanketLinkPolicy;
            if (thisBlanketLinkPolicy != otherBlanketLinkPolicy && (thisBlanketLinkPolicy == null || !thisBlanketLinkPolicy.equals(otherBlanketLinkPolicy))) {
                return false;
            }

            // All five fields matched.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The array order fixes the hash, so swapping two fields gives a different hash.
        // Arrays.hashCode counts a null element as 0.
        Object[] values = new Object[5];
        values[0] = this.memberPolicy;
        values[1] = this.joinPolicy;
        values[2] = this.linkCreatePolicy;
        values[3] = this.groupCreation;
        values[4] = this.blanketLinkPolicy;
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        // The text comes from the serializer, called with false as its second argument.
        return TeamPolicySetSerializer.INSTANCE.serialize(this, false);
    }
}
