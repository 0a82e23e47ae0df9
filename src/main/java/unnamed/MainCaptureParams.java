/*
 * Value holder with final fields for a list of configs, an integer request template and session
 * options. equals, hashCode and toString each cover all three fields, so two instances with equal
 * fields compare equal and hash alike.
 */
package unnamed;

import java.util.List;

public final class MainCaptureParams
{
    public final List configs;
    public final int requestTemplate;
    public final SessionConfigOptions sessionConfigOptions;

    public MainCaptureParams(List configs, int requestTemplate, SessionConfigOptions sessionConfigOptions) {
        this.configs = configs;
        this.requestTemplate = requestTemplate;
        this.sessionConfigOptions = sessionConfigOptions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainCaptureParams)) {
            return false;
        }
        MainCaptureParams otherMainCaptureParams = (MainCaptureParams)other;
        if (!ValueEquality.areEqual(this.configs, otherMainCaptureParams.configs)) {
            return false;
        }
        if (this.requestTemplate != otherMainCaptureParams.requestTemplate) {
            return false;
        }
        if (!ValueEquality.areEqual(this.sessionConfigOptions, otherMainCaptureParams.sessionConfigOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with configs times 31, Utils2.hashMixInt folds in the template, and the
        // session options' hash is added last. configs and sessionConfigOptions are dereferenced
        // directly here, so both must be non-null to hash.
        final int n = this.configs.hashCode() * 31;
        return this.sessionConfigOptions.hashCode() + Utils2.hashMixInt(this.requestTemplate, n, 31);
    }

    @Override
    public final String toString() {
        // Renders the template through SessionTemplate.toName instead of as its raw int.
        final String templateName = SessionTemplate.toName(this.requestTemplate);
        final StringBuilder sb = new StringBuilder("MainCaptureParams(configs=");
        sb.append(this.configs);
        sb.append(", requestTemplate=");
        sb.append(templateName);
        sb.append(", sessionConfigOptions=");
        sb.append(this.sessionConfigOptions);
        sb.append(")");
        return sb.toString();
    }
}
