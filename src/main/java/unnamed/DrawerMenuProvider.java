/*
 * Builds the navigation drawer's content for the main screen. Static methods assemble the grouped
 * menu entries and the row of social icons, and instance methods inflate the drawer header.
 * refreshHeader shows a profile header when a cloud account can be selected and a sign-in header
 * otherwise, and both paths then wire the upgrade buttons through bindUpgradeButtons. The instance
 * fields activity and drawer must be set before the header methods run, since the inflater comes
 * from activity and the header is installed on drawer. Header clicks go to DrawerClickListener
 * objects built with this provider and a per-view code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.holder.DimenHolder;

import java.util.ArrayList;
import java.util.Locale;

public final class DrawerMenuProvider {

    /**
     * Supplies the layout inflater for both header layouts, so it must be non-null before
     * createProfileHeader or refreshHeader is called.
     */
    public AppMainActivity activity;
    /**
     * Target of refreshHeader; while this is null, refreshHeader does nothing.
     */
    public Drawer drawer;
    public static boolean crashKeysSet;
    public static boolean signInRequested;

    /**
     * Returns eight top-level entries in a fixed order: general group, divider, tools group,
     * divider, other group, divider, the about item, then the more group. Every item and group id
     * set here is distinct, so an id identifies exactly one entry. Sub-items get level 2, while
     * the about item stays at top level.
     */
    public static ArrayList buildMainMenu() {
        ArrayList menu = new ArrayList();
        DrawerMenuGroup generalGroup = new DrawerMenuGroup();
        generalGroup.setTitleRes(R.string.general);
        generalGroup.groupId = 38L;
        DrawerMenuItem favouriteItem = new DrawerMenuItem();
        favouriteItem.setNameRes(R.string.favourite);
        favouriteItem.itemId = 16L;
        favouriteItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon2.cmd_heart_outline, R.color.teal_500, R.color.white));
        // Most items here are marked not selectable; the four items of the more group never set
        // selectable, so they keep DrawerMenuItem's default.
        favouriteItem.selectable = false;
        favouriteItem.level = 2;
        DrawerMenuItem tagsItem = new DrawerMenuItem();
        tagsItem.setNameRes(R.string.manage_tags);
        tagsItem.itemId = 20L;
        tagsItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon3.cmd_tag_outline, R.color.blue_500, R.color.white));
        tagsItem.selectable = false;
        tagsItem.level = 2;
        DrawerMenuItem trashItem = new DrawerMenuItem();
        trashItem.setNameRes(R.string.trash);
        trashItem.itemId = 13L;
        trashItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon3.cmd_trash_can_outline, R.color.blue_grey_500, R.color.white));
        trashItem.selectable = false;
        trashItem.level = 2;
        DrawerMenuItem settingsItem = new DrawerMenuItem();
        settingsItem.setNameRes(R.string.settings);
        settingsItem.itemId = 5L;
        settingsItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_cog_outline, R.color.green_500, R.color.white));
        settingsItem.selectable = false;
        settingsItem.level = 2;
        generalGroup.addSubItems(favouriteItem, tagsItem, trashItem, settingsItem);
        generalGroup.groupSelectable = false;
        menu.add(generalGroup);
        menu.add(new DrawerDivider());
        DrawerMenuGroup toolsGroup = new DrawerMenuGroup();
        toolsGroup.setTitleRes(R.string.tools);
        toolsGroup.groupId = 39L;
        DrawerMenuItem pdfToolsItem = new DrawerMenuItem();
        pdfToolsItem.setNameRes(R.string.pdf_tools);
        pdfToolsItem.itemId = 23L;
        pdfToolsItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon3.cmd_tools, R.color.red_500, R.color.white));
        pdfToolsItem.selectable = false;
        pdfToolsItem.level = 2;
        DrawerMenuItem editPdfItem = new DrawerMenuItem();
        editPdfItem.setNameRes(R.string.edit_create_pdf);
        editPdfItem.itemId = 30L;
        editPdfItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon3.cmd_pdf_box, R.color.pink_500, R.color.white));
        editPdfItem.selectable = false;
        editPdfItem.level = 2;
        DrawerMenuItem signatureItem = new DrawerMenuItem();
        signatureItem.setNameRes(R.string.signature);
        signatureItem.itemId = 29L;
        signatureItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon3.cmd_signature_freehand, R.color.orange, R.color.white));
        signatureItem.selectable = false;
        signatureItem.level = 2;
        DrawerMenuItem qrReaderItem = new DrawerMenuItem();
        qrReaderItem.setNameRes(R.string.qr_reader);
        qrReaderItem.itemId = 4L;
        qrReaderItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon3.cmd_qrcode_scan, R.color.purple_500, R.color.white));
        qrReaderItem.selectable = false;
        qrReaderItem.level = 2;
        DrawerMenuItem qrGenerateItem = new DrawerMenuItem();
        qrGenerateItem.setNameRes(R.string.qr_generate);
        qrGenerateItem.itemId = 8L;
        qrGenerateItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon3.cmd_qrcode_plus, R.color.pink_500, R.color.white));
        qrGenerateItem.selectable = false;
        qrGenerateItem.level = 2;
        toolsGroup.addSubItems(pdfToolsItem, editPdfItem, signatureItem, qrReaderItem, qrGenerateItem);
        toolsGroup.groupSelectable = false;
        menu.add(toolsGroup);
        menu.add(new DrawerDivider());
        // Items for this group are collected in a plain list because the support entry is
        // optional. The list is then assigned to subItems, and each item is linked to the group
        // with withParent.
        ArrayList otherItems = new ArrayList();
        DrawerMenuItem helpItem = new DrawerMenuItem();
        helpItem.setNameRes(R.string.help_and_fag);
        helpItem.itemId = 37L;
        helpItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon2.cmd_help, R.color.light_green_500, R.color.white));
        helpItem.selectable = false;
        helpItem.level = 2;
        otherItems.add(helpItem);
        Locale locale = ModuleAppConfig.currentLocale;
        // The support entry is added only when paid features are active, so this group holds four
        // or five items: help, the optional support entry, iOS app, other apps and contact.
        if (SubscriptionStatus.hasPaidFeatures()) {
            DrawerMenuItem supportItem = new DrawerMenuItem();
            supportItem.setNameRes(R.string.support_development);
            supportItem.itemId = 18L;
            supportItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_cash_usd, R.color.deep_orange_500, R.color.white));
            supportItem.selectable = false;
            supportItem.level = 2;
            otherItems.add(supportItem);
        }

        DrawerMenuItem iosItem = new DrawerMenuItem();
        iosItem.setNameRes(R.string.ios_app);
        iosItem.itemId = 24L;
        iosItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_apple, R.color.blue_grey_500, R.color.white));
        iosItem.selectable = false;
        iosItem.level = 2;
        otherItems.add(iosItem);
        DrawerMenuItem otherAppsItem = new DrawerMenuItem();
        otherAppsItem.setNameRes(R.string.discover_other_apps);
        otherAppsItem.itemId = 15L;
        otherAppsItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon3.cmd_view_grid_plus_outline, R.color.brown_500, R.color.white));
        otherAppsItem.selectable = false;
        otherAppsItem.level = 2;
        otherItems.add(otherAppsItem);

        DrawerMenuItem contactItem = new DrawerMenuItem();
        contactItem.setNameRes(R.string.contact_us);
        // Only the contact entry carries a secondary line, taken from the report_bug string.
        contactItem.withDescription(R.string.report_bug);
        contactItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_email_outline, R.color.indigo_A700, R.color.white));
        contactItem.itemId = 1L;
        contactItem.selectable = false;
        contactItem.level = 2;
        otherItems.add(contactItem);

        DrawerMenuGroup otherGroup = new DrawerMenuGroup();
        otherGroup.setTitleRes(R.string.other);
        otherGroup.groupId = 40L;
        otherGroup.subItems = otherItems;
        // The group must exist before this loop runs, since withParent links each collected item
        // back to it.
        for (Object item : otherItems) {
            ((DrawerMenuItem) item).withParent(otherGroup);
        }

        otherGroup.groupSelectable = false;
        menu.add(otherGroup);
        menu.add(new DrawerDivider());
        // Added directly to the top-level list rather than inside a group, so it gets no level
        // value.
        DrawerMenuItem aboutItem = new DrawerMenuItem();
        aboutItem.setNameRes(R.string.about_us);
        aboutItem.itemId = 31L;
        aboutItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon2.cmd_information, R.color.blue_300, R.color.white));
        aboutItem.selectable = false;
        menu.add(aboutItem);

        DrawerMenuGroup moreGroup = new DrawerMenuGroup();
        moreGroup.setTitleRes(R.string.more);
        moreGroup.groupId = 22L;
        DrawerMenuItem connectItem = new DrawerMenuItem();
        connectItem.setNameRes(R.string.connect_with_us);
        connectItem.itemId = 11L;
        connectItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_account_group_outline, R.color.deep_purple_500, R.color.white));
        connectItem.level = 2;
        DrawerMenuItem rateItem = new DrawerMenuItem();
        rateItem.setNameRes(R.string.rate_us);
        rateItem.itemId = 2L;
        rateItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon2.cmd_google_play, R.color.orange_500, R.color.white));
        rateItem.level = 2;
        DrawerMenuItem shareItem = new DrawerMenuItem();
        shareItem.setNameRes(R.string.share_with_friends);
        shareItem.itemId = 9L;
        shareItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon3.cmd_share_variant_outline, R.color.teal_500, R.color.white));
        shareItem.level = 2;
        DrawerMenuItem privacyItem = new DrawerMenuItem();
        privacyItem.setNameRes(R.string.privacy_policy);
        privacyItem.itemId = 14L;
        privacyItem.setIcon(IconFactory.createSizedIcon(CommunityMaterial.Icon3.cmd_security, R.color.light_blue_500, R.color.white));
        privacyItem.level = 2;
        moreGroup.addSubItems(connectItem, rateItem, shareItem, privacyItem);
        moreGroup.groupSelectable = false;
        menu.add(moreGroup);
        return menu;
    }

    /**
     * Builds four rounded social icons, each 44 dp with 22 dp padding and 8 dp corners, with a
     * white glyph on a coloured background. The position values 27, 25, 26 and 28 are set
     * separately from the list order, which follows the order of the calls below.
     */
    public static ArrayList buildSocialLinks() {
        ArrayList links = new ArrayList();
        IconDrawable icon = IconFactory.createIcon(CommunityMaterial.Icon2.cmd_facebook, 44, 22);
        icon.color(ResourceHelper.getColor(R.color.white));
        icon.backgroundColorRes(R.color.facebook_deep);
        icon.sizeDp(44);
        icon.paddingDp(22);
        // For this first icon the contour colour differs from the background resource; the other
        // three use the same resource for both.
        icon.contourColor(ResourceHelper.getColor(R.color.facebook));
        icon.roundedCornersDp(8);
        SocialIconItem item = new SocialIconItem(icon);
        item.position = 27;
        links.add(item);

        icon = IconFactory.createIcon(CommunityMaterial.Icon2.cmd_instagram, 44, 22);
        icon.color(ResourceHelper.getColor(R.color.white));
        icon.backgroundColorRes(R.color.instagram);
        icon.paddingDp(22);
        icon.sizeDp(44);
        icon.contourColor(ResourceHelper.getColor(R.color.instagram));
        icon.roundedCornersDp(8);
        item = new SocialIconItem(icon);
        item.position = 25;
        links.add(item);

        icon = IconFactory.createIcon(CommunityMaterial.Icon3.cmd_youtube, 44, 22);
        icon.color(ResourceHelper.getColor(R.color.white));
        icon.backgroundColorRes(R.color.about_youtube_color);
        icon.sizeDp(44);
        icon.paddingDp(22);
        icon.contourColor(ResourceHelper.getColor(R.color.about_youtube_color));
        icon.roundedCornersDp(8);
        item = new SocialIconItem(icon);
        item.position = 26;

        links.add(item);
        icon = IconFactory.createIcon(CommunityMaterial.Icon3.cmd_twitter, 44, 22);
        icon.color(ResourceHelper.getColor(R.color.white));
        icon.backgroundColorRes(R.color.crop_line_color);
        icon.sizeDp(44);
        icon.paddingDp(22);
        icon.contourColor(ResourceHelper.getColor(R.color.crop_line_color));
        icon.roundedCornersDp(8);
        item = new SocialIconItem(icon);
        item.position = 28;
        links.add(item);
        return links;
    }

    /**
     * The START_SIGN_IN extra is attached only when startSignIn is true; otherwise the intent
     * carries no extras.
     */
    public static void openCloudSync(Activity activity, boolean startSignIn) {
        Intent intent = new Intent(activity, CloudSyncSetting.class);
        if (startSignIn) {
            intent.putExtra("START_SIGN_IN", true);
        }
        activity.startActivity(intent);
    }

    /**
     * Inflates the profile header and fills it from account. The label, suffix and extraOne go to
     * the name, email and cloud text views, and extraTwo, when non-empty, is loaded as the profile
     * image. The last-sync line is always hidden here.
     */
    public final View createProfileHeader(CloudAccount account) {
        View header = this.activity.getLayoutInflater().inflate(R.layout.primum_header_layout, null);
        header.findViewById(R.id.profile_icon_card).setOnClickListener(new DrawerClickListener(this, 0));
        header.findViewById(R.id.profile_text_container).setOnClickListener(new DrawerClickListener(this, 1));
        ImageView profileImage = (ImageView)header.findViewById(R.id.user_profile_img);
        TextView userNameText = (TextView)header.findViewById(R.id.user_name_txt);
        TextView emailText = (TextView)header.findViewById(R.id.email_txt);
        TextView spaceText = (TextView)header.findViewById(R.id.total_space_consumed_txt);
        TextView lastSyncText = (TextView)header.findViewById(R.id.last_sync_time);
        TextView cloudText = (TextView)header.findViewById(R.id.cloud_txt);
        StringBuilder spaceLabel = new StringBuilder();
        // Starts the space line with the cloud_space string followed by " : "; the usage text is
        // appended after the try block.
        ToastHelper.appendResourceString(ModuleAppConfig.instance, R.string.cloud_space, spaceLabel, " : ");

        String usage;
        try {
            // A stored total of 0, which is also the default when the key is absent, shows the
            // sync prompt instead of a size. A non-zero byte count is turned into a readable size
            // by formatFileSize. Any exception while reading, such as the preference holding a
            // non-long value, falls back to the same prompt.
            long totalSpace = ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong("TOTAL_CLOUD_SPACE_KEY", 0L);
            if (totalSpace == 0L) {
                usage = ModuleAppConfig.instance.getString(R.string.sync_to_update_cloud_usage);
            } else {
                usage = Formatter.formatFileSize(ModuleAppConfig.instance, totalSpace);
            }
        } catch (Exception e) {
            usage = ModuleAppConfig.instance.getString(R.string.sync_to_update_cloud_usage);
        }

        spaceText.setText(spaceLabel.append(usage).toString());
        lastSyncText.setVisibility(View.GONE);
        userNameText.setText(account.getLabel());
        emailText.setText(account.suffix);
        cloudText.setText(account.extraOne);
        if (!TextUtils.isEmpty(account.extraTwo)) {
            // Placeholder and error both use the portrait drawable, and the cache signature is
            // derived from the same image string, so the cached entry is keyed to that string.
            Glide.with(profileImage.getContext()).load(account.extraTwo).placeholder(R.drawable.user_profile_portrait)
                    .error(R.drawable.user_profile_portrait).signature(DocScannerUtils2.cacheKeyFor(account.extraTwo)).into(profileImage);
        } else {
            // TextUtils.isEmpty is true for null as well as an empty string, so a missing image
            // string also lands here.
            profileImage.setImageResource(R.drawable.user_profile_portrait);
        }

        return header;
    }

    /**
     * Requires both layouts to be present; if either id is missing from the given view, no
     * listener is set and visibility is left unchanged. Otherwise exactly one of the two is shown,
     * chosen by hasPaidFeatures.
     */
    public final void bindUpgradeButtons(View view) {
        Locale locale = ModuleAppConfig.currentLocale;
        boolean premium = SubscriptionStatus.hasPaidFeatures();

        View upgradeLayout = view.findViewById(R.id.upgrade_to_layout);
        View upgradedLayout = view.findViewById(R.id.upgraded_layout);
        if (upgradeLayout != null && upgradedLayout != null) {
            // Listener codes 2 and 3 continue the numbering used by the header views: 0 and 1 for
            // the profile header, 4 and 5 for the sign-in header.
            upgradeLayout.setOnClickListener(new DrawerClickListener(this, 2));
            upgradedLayout.setOnClickListener(new DrawerClickListener(this, 3));
            if (premium) {
                upgradedLayout.setVisibility(View.VISIBLE);
                upgradeLayout.setVisibility(View.GONE);
            } else {
                upgradedLayout.setVisibility(View.GONE);
                upgradeLayout.setVisibility(View.VISIBLE);
            }

        }
    }
    
    /**
     * Rebuilds and installs the drawer header. Any exception is caught and sent to ErrorLogger,
     * including the one assertMainThread throws when called off the main thread.
     */
    public final void refreshHeader() {
        if (this.drawer != null) {
            try {
                Util.assertMainThread();
                CloudAccount acc = null;
                try {
                    // A failure while selecting the account is swallowed and treated the same as
                    // having no account, so the sign-in header is shown.
                    acc = CloudSyncWorker.selectAccount();
                } catch (Exception e) {
                }

                View headerView;
                if (acc != null) {
                    headerView = this.createProfileHeader(acc);
                    this.bindUpgradeButtons(headerView);
                    // The profile header is given 250 dp, which is 18 dp taller than the 232 dp
                    // sign-in header below.
                    DimenHolder spec = DimenHolder.fromDp(250);
                    this.drawer.setHeader(headerView, false, true, spec);
                } else {
                    // Signed-out path: inflates the sign-in layout directly instead of calling
                    // createProfileHeader, with its own click codes 4 and 5.
                    headerView = this.activity.getLayoutInflater().inflate(R.layout.sign_in_header_layout, null);
                    headerView.findViewById(R.id.profile_icon_card).setOnClickListener(new DrawerClickListener(this, 4));
                    headerView.findViewById(R.id.profile_text_container).setOnClickListener(new DrawerClickListener(this, 5));
                    this.bindUpgradeButtons(headerView);
                    DimenHolder spec = DimenHolder.fromDp(232);
                    this.drawer.setHeader(headerView, false, true, spec);
                }

            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }
}
