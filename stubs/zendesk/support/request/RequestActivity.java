package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.CustomField;

/**
 * Stand-in for Zendesk Support's RequestActivity (the Zendesk SDK is served by no registry here;
 * a support-ticket service is not rebuilt). Used by DeviceInfoUtils: its builder gathers a
 * request's subject, tags and custom fields into a Configuration, and show() opens the screen,
 * which here reports that support requests are unavailable and sends nothing.
 */
public class RequestActivity extends Activity {

    private static final String UNAVAILABLE = "Support requests are not available.";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, UNAVAILABLE, Toast.LENGTH_SHORT).show();
        finish();
    }

    /** A request's settings: subject, tags and custom fields. */
    public static final class RequestConfiguration implements Configuration {
        public final String subject;
        public final List<String> tags;
        public final List<CustomField> customFields;

        RequestConfiguration(String subject, List<String> tags, List<CustomField> customFields) {
            this.subject = subject;
            this.tags = Collections.unmodifiableList(new ArrayList<>(tags));
            this.customFields = Collections.unmodifiableList(new ArrayList<>(customFields));
        }
    }

    public static final class Builder {
        private String subject;
        private List<String> tags = Collections.emptyList();
        private List<CustomField> customFields = Collections.emptyList();

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder withCustomFields(List<CustomField> customFields) {
            this.customFields = customFields;
            return this;
        }

        public Configuration config() {
            return new RequestConfiguration(subject, tags, customFields);
        }

        /** No support service is here: the request is not sent, and the user is told so. */
        public void show(Context context, Configuration configuration) {
            Toast.makeText(context, UNAVAILABLE, Toast.LENGTH_SHORT).show();
        }
    }
}
