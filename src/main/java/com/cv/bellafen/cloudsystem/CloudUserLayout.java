/*
 * A custom preference row that shows the selected cloud account (avatar, name, email and a paused
 * notice) or a sign-in prompt when no account is found. onBindViewHolder looks up the row's views,
 * wires the sign-in button and avatar clicks, and calls bindAccountView; the settings fragment
 * also calls bindAccountView from refreshState. Until the row is bound, the view fields are null
 * and bindAccountView does nothing. The hosting fragment sets the two callback fields.
 */
package com.cv.bellafen.cloudsystem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.bumptech.glide.Glide;
import com.cv.docscanner.R;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;

import unnamed.CloudAccount;
import unnamed.CloudClickListener;
import unnamed.CloudSettingCallback;
import unnamed.DocScannerUtils2;
import unnamed.DocumentSyncHelper;

public class CloudUserLayout extends Preference {
    public CloudSettingCallback enableSyncCallback;

    public CloudSettingCallback pickImageCallback;

    public ImageView avatarView;

    public TextView nameView;
    public TextView emailView;
    public TextView onlineStatusView;
    public Button signInButton;

    /** The context the row was created with (CloudClickListener toasts through it). */
    public final Context hostContext;

    public CloudUserLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        hostContext = context;
        setLayoutResource(R.layout.cloud_user_layout);
    }

    public CloudUserLayout(Context context) {
        super(context);
        hostContext = context;
        setLayoutResource(R.layout.cloud_user_layout);
    }

    /**
     * Any exception from selectAccount is swallowed and treated as no account, which shows the
     * sign-in state.
     */
    public final void bindAccountView() {
        if (nameView == null) {
            return;
        }

        CloudAccount account = null;
        try {
            account = CloudSyncWorker.selectAccount();
        } catch (Exception ignored) {
        }
        if (account != null) {
            nameView.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.GONE);
            nameView.setText(account.getLabel());
            String nameText = account.suffix;
            String emailText = account.alias;
            // If suffix is null, equals throws and the catch leaves this false. For example,
            // suffix "a" and alias "a" show just "a", while suffix "a" and alias "b" show "a (b)".
            boolean sameText = false;
            try {
                sameText = nameText.equals(emailText);
            } catch (Exception ignored) {
            }
            if (sameText) {
                emailView.setText(account.suffix);
            } else {
                emailView.setText(account.suffix + " (" + account.alias + ")");
            }
            // A non-empty extraTwo is loaded into the avatar through Glide, using the portrait as
            // placeholder and error image; the signature from DocScannerUtils2.cacheKeyFor keys
            // Glide's cache to that value.
            if (!TextUtils.isEmpty(account.extraTwo)) {
                Glide.with(avatarView.getContext()).load(account.extraTwo).placeholder(R.drawable
                        .user_profile_portrait).error(R.drawable.user_profile_portrait)
                        .signature(DocScannerUtils2.cacheKeyFor(account.extraTwo)).into(avatarView);
            } else {
                avatarView.setImageResource(R.drawable.user_profile_portrait);
            }
            // The paused notice is shown only while auto sync is off.
            if (DocumentSyncHelper.isAutoSyncEnabled()) {
                onlineStatusView.setVisibility(View.GONE);
            } else {
                onlineStatusView.setVisibility(View.VISIBLE);
                onlineStatusView.setText(R.string.sync_paused);
            }
            return;
        }
        // No account: the name is hidden and the sign-in button and prompt are shown.
        nameView.setVisibility(View.GONE);
        signInButton.setVisibility(View.VISIBLE);
        onlineStatusView.setVisibility(View.GONE);
        emailView.setText(R.string.sign_in_to_sync_documents);
        avatarView.setImageResource(R.drawable.user_profile_portrait);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder preferenceViewHolder) {
        super.onBindViewHolder(preferenceViewHolder);
        avatarView = (ImageView) preferenceViewHolder.findViewById(R.id.user_profile_img);
        nameView = (TextView) preferenceViewHolder.findViewById(R.id.user_name_txt);
        emailView = (TextView) preferenceViewHolder.findViewById(R.id.email_txt);
        onlineStatusView = (TextView) preferenceViewHolder.findViewById(R.id.online_txt);
        signInButton = (Button) preferenceViewHolder.findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new CloudClickListener(this, 0));
        avatarView.setOnClickListener(new CloudClickListener(this, 1));
        bindAccountView();
    }
}
