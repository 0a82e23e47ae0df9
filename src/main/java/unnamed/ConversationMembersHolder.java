/*
 * Gson-mapped holder for a list of conversation members, read from the JSON field "values" or its
 * alternate spelling "Values".
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.ConversationMember;

import java.util.List;

public class ConversationMembersHolder {

    @SerializedName(alternate = {"Values"}, value = "values")
    @Expose
    public List<ConversationMember> values;
}
