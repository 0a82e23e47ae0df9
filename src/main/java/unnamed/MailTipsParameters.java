package unnamed;

import com.microsoft.graph.models.MailTipsType;

import java.util.EnumSet;
import java.util.List;

public class MailTipsParameters {
    /**
     * Each field also reads the capitalised key when parsing.
     */
    @JsonField(alternate = {"EmailAddresses"}, value = "emailAddresses")
    @Annotation2
    public List<String> emailAddresses;
    @JsonField(alternate = {"MailTipsOptions"}, value = "mailTipsOptions")
    @Annotation2
    public EnumSet<MailTipsType> mailTipsOptions;
}
