package unnamed;

/**
 * The app's protection profile: the one row of security_profile_table (security_id 123456789) as
 * SecurityUtils.getSecurityProfile reads it. A null profile means no protection is set up.
 */
public class SecurityProfile {
    /** global_password: the password that unlocks protected documents. */
    public String password;
    /** security_question1 / security_question2: the recovery questions shown as hints. */
    public String question1;
    public String question2;
    /** security_answer1 / security_answer2: the stored answers the forgot-password dialog checks. */
    public String answer1;
    public String answer2;
}
