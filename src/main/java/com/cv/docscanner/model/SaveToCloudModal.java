/*
 * List row for picking a cloud storage target to save to. Each item holds the activity, a provider
 * type, the signed-in account if there is one, and a logo drawable. Binding first resets the row
 * to the logged-out look, then switches to the account look when the account's type equals the
 * row's provider. The login button checks for paid features and either shows the premium dialog or
 * opens CloudLoginActivity with the provider name and a source tag as extras.
 */
package com.cv.docscanner.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudLoginActivity;
import com.cv.bellafen.common.misc.SType;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.CloudAccount;
import unnamed.DocUtils;
import unnamed.FileHelper;
import unnamed.SubscriptionStatus;

public class SaveToCloudModal extends AbstractItem {

    public SType cloudName;
    public CloudAccount cloudStorage;
    public int imageDrawable;
    Activity activity;
    
    public SaveToCloudModal(Activity activity,CloudAccount cloudAccountStorage,SType cloudLabelName,int drawable) {
        this.activity=activity;
        this.cloudName=cloudLabelName;
        this.cloudStorage=cloudAccountStorage;
        this.imageDrawable=drawable;
    }
    
    @Override
    public int getType() {
        // Every row shares one view type taken from an id resource, so holders are reused across
        // providers.
        return R.id.parent_layout;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.inflate_colud_list_layout;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<SaveToCloudModal> {
       public ImageView cloudImg;
       public TextView nameTxt,emailTxt,accoountTypeTxt;
       public Button loginBtn,uploadBtn;
        
        public ViewHolder(View view) {
            super(view);
            cloudImg=view.findViewById(R.id.cloud_logo);
            nameTxt=view.findViewById(R.id.name_txt);
            emailTxt=view.findViewById(R.id.email_txt);
            accoountTypeTxt=view.findViewById(R.id.account_type_txt);
            uploadBtn=view.findViewById(R.id.upload_btn);
            loginBtn=view.findViewById(R.id.login_btn);
        }
        /**
         * The first argument sets the account-only views (upload, email, account type) and the
         * second sets the login button; bind always passes opposite values, so only one group
         * shows.
         */
        private void setVisibilityInView(int accountVisibility,int loginVisibility){
            uploadBtn.setVisibility(accountVisibility);
            emailTxt.setVisibility(accountVisibility);
            accoountTypeTxt.setVisibility(accountVisibility);
            loginBtn.setVisibility(loginVisibility);
        }
        @Override
        public void bindView(SaveToCloudModal item, List<Object> payloads) {
            //starts with default view
            setVisibilityInView(View.GONE,View.VISIBLE);
            cloudImg.setImageResource(item.imageDrawable);
            nameTxt.setText(item.cloudName.getDisplayName());
            // Padding stays 0 only when Glide loads a profile image URL; the local logo and the
            // signed-in case without a URL both get 4 dp.
            int padding = 0;
            final int padding4 = DocUtils.dpToPx(4, ModuleAppConfig.instance);

            // An account counts as signed in only on the row whose provider matches its type; a
            // null account, or another provider's account, leaves the login view in place.
            if (item.cloudStorage != null && item.cloudName==item.cloudStorage.type) {
                //if signed in view
                setVisibilityInView(View.VISIBLE,View.GONE);
                // Signed in, the name line shows the account label, the email line shows its
                // suffix and the type line shows the provider's display name.
                nameTxt.setText(item.cloudStorage.getLabel());
                emailTxt.setText(item.cloudStorage.suffix);
                String indexingState=item.cloudStorage.type.getDisplayName();
                accoountTypeTxt.setText(indexingState);
                String imgUrl = item.cloudStorage.extraTwo;
                // With a URL, Glide replaces the logo with the profile picture and shows the
                // portrait drawable while loading and on error.
                if (!TextUtils.isEmpty(imgUrl)) {
                    com.bumptech.glide.Glide.with(cloudImg.getContext())
                            .load(item.cloudStorage.extraTwo)
                            .placeholder(R.drawable.user_profile_portrait)
                            .error(R.drawable.user_profile_portrait)
                            .into(cloudImg);
                } else {
                    padding = padding4;
                }

            } else {
                padding = padding4;
            }
            // Padding is set on every bind so a recycled holder does not keep the previous row's
            // padding.
            cloudImg.setPadding(padding, padding, padding, padding);

            loginBtn.setOnClickListener(v -> onLoginClick(item, v));
        }

        @Override
        public void unbindView(SaveToCloudModal item) {

        }
        private void onLoginClick(SaveToCloudModal item, View v) {
            // Without paid features the login flow never starts and the premium dialog is shown
            // instead.
            if (!SubscriptionStatus.hasPaidFeatures()) {
                com.cv.bellafen.common.helper.DialogHelper.showPremiumDialog(item.activity, null);
                return;
            }
            SType cloudName = item.cloudName;
            Context context = loginBtn.getContext();
            Intent intent = new Intent(context, CloudLoginActivity.class);

            // For any other SType, CLOUD_SELECTED stays unset, but the login activity is still
            // started with the source extra.
            if (cloudName == SType.GOOGLE_DRIVE) {
                intent.putExtra("CLOUD_SELECTED", "GOOGLE_DRIVE");
            } else if (cloudName == SType.DROP_BOX) {
                intent.putExtra("CLOUD_SELECTED", "DROP_BOX");
            } else if (cloudName == SType.ONE_DRIVE) {
                intent.putExtra("CLOUD_SELECTED", "ONE_DRIVE");
            } else if (cloudName == SType.BOX_DRIVE) {
                intent.putExtra("CLOUD_SELECTED", "BOX_DRIVE");
            }
            intent.putExtra("LOGIN_SOURCE", "SAVE_TO_CLOUD_LOGIN");
            context.startActivity(intent);
        }
    }
}
