package unnamed;

import com.microsoft.graph.models.ConversationMember;

import java.util.List;

/**
 * The values list accepts both the "values" and "Values" JSON keys.
 */
public class ConversationMembersHolder {

    @JsonFieldName(alternate = {"Values"}, value = "values")
    @Annotation2
    public List<ConversationMember> values;
}
