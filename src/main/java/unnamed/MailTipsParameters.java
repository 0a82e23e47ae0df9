/*
 * Gson-mapped mail-tips request parameters: the addresses to check and the MailTipsType options
 * wanted. Each field also accepts a capitalised JSON name on input.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.MailTipsType;

import java.util.EnumSet;
import java.util.List;

public class MailTipsParameters {
    @SerializedName(alternate = {"EmailAddresses"}, value = "emailAddresses")
    @Expose
    public List<String> emailAddresses;
    @SerializedName(alternate = {"MailTipsOptions"}, value = "mailTipsOptions")
    @Expose
    public EnumSet<MailTipsType> mailTipsOptions;
}
