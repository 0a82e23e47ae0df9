package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.DriveRecipient;

import java.util.List;

/**
 * The parameter set for the {@code invite} method on a drive item resource.
 */
public class DriveInviteParams {
    /**
     * A collection of DriveRecipient objects representing the people, groups, or workspace jobs to invite
     */
    @Expose
    @SerializedName(value = "recipients", alternate = {"Recipients"})
    public java.util.List<DriveRecipient> recipients;

    /**
     * Indicates whether the user will need to sign in to access the shared item
     */
    @Expose
    @SerializedName(value = "requireSignIn", alternate = {"RequireSignIn"})
    public Boolean requireSignIn;

    /**
     * Specifies whether the recipients receive an invitation they can redeem to access the item
     */
    @Expose
    @SerializedName(value = "sendInvitation", alternate = {"SendInvitation"})
    public Boolean sendInvitation;

    /**
     * A plain text formatted message that is included in the sharing invitation
     */
    @Expose
    @SerializedName(value = "message", alternate = {"Message"})
    public String message;

    /**
     * The type of permission to grant to the people the item has been shared with
     */
    @Expose
    @SerializedName(value = "roles", alternate = {"Roles"})
    public java.util.List<String> roles;

    /**
     * A Boolean value that determines whether permissions are inherited from the parent item
     */
    @Expose
    @SerializedName(value = "retainInheritedPermissions", alternate = {"RetainInheritedPermissions"})
    public Boolean retainInheritedPermissions;

    /**
     * A DateTimeOffset set to the date and time that the shared item's permission will expire, when it is created
     */
    @Expose
    @SerializedName(value = "expirationDateTime", alternate = {"ExpirationDateTime"})
    public String expirationDateTime;
    
    /**
     * A password previously applied for sharing this sharedDriveItem, used to claiming permissions
     */
    @Expose
    @SerializedName(value = "password", alternate = {"Password"})
    public String password;

}
