package unnamed;

/**
 * Accepts either "role" or "Role" as the JSON key.
 */
public class RoleModel {
    @JsonExposed
    @JsonFieldName(value = "role", alternate = {"Role"})
    public String role;
}
