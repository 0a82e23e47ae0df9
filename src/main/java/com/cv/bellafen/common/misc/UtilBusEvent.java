/*
 * Declares every bus event type as a static nested class of one holder, so a subscriber tells
 * events apart by their class. Most of the classes carry nothing, and posting one only signals
 * that something happened. The rest carry their data in public fields that the constructors set:
 * ids, positions, messages, a Throwable with its SType, or a colour option. Those fields can be
 * reassigned after construction, with two exceptions: SyncErrorEvent.accountFingerprint is final,
 * and RefreshFilter's colour option is package-private and read through a getter. RefreshMainList
 * and RefreshViewPager start from defaults that a chained call or a second constructor overrides.
 */
package com.cv.bellafen.common.misc;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;

/**
 * The EventBus events the app posts, one nested class each.
 */
public class UtilBusEvent {

public static class ActivityRecreate {


    public ActivityRecreate() {
    }
}

public static class ApplyFilterOnDoc {


}

public static class AutoAddCloudSync {


    public AutoAddCloudSync() {
    }
}

/**
 * Sent when auto-upload fails for the given storage type.
 */
public static class AutoUploadErrorEvent {
    /**
     * The failure and the storage type it happened on travel together, so one subscriber can
     * handle errors for every storage type.
     */
    public Throwable throwable;
    public SType sType;
    public AutoUploadErrorEvent(Throwable throwable,SType sType) {
        this.throwable=throwable;
        this.sType=sType;
    }
}

public static class BackPress {

    public BackPress() {
    }
}

public static class CloseCropDialogScreen {

    public CloseCropDialogScreen() {
    }
}

public static class ColorPicker {
    /**
     * The constructor stores the code unchanged; the event attaches no meaning to its value.
     */
    public int colorPickerCode;


    public ColorPicker(int colorPickerCode) {
        this.colorPickerCode = colorPickerCode;
    }
}

/**
 * this event is used to convert document to PDF and send it to the Auto Upload Queue
 *
 */
public static class ConvertAutoUploadPDF {
    /**
     * The constructor copies the id into this public field as is and does not check it.
     */
    public long id;


    public ConvertAutoUploadPDF(long id) {
        this.id = id;
    }
}

/**
 * This event is fired when the default PDF export settings have changed
 */
public static class DefaultPDFSettingsChanged {


    public DefaultPDFSettingsChanged() {
    }
}

public static class EventForClose {


}

public static class EventForDefaultCloud {

    public EventForDefaultCloud() {
    }
}

public static class EventForNewCloudAdded {

    public EventForNewCloudAdded() {
    }
}

public static class EventServiceError {

    /**
     * Only a message, unlike EventServiceErrorForUser below, which also carries an int id.
     */
    public String msg;
    public EventServiceError(String msg) {
        this.msg=msg;
    }
}

public static class EventServiceErrorForUser {
   public String msg;
   public int id;

    public EventServiceErrorForUser(String msg,int id) {
        this.msg=msg;
        this.id=id;
    }
}

public static class EventSettingProgress {

    public EventSettingProgress() {

    }
}

public static class EventStopSettingProgress {


    public EventStopSettingProgress() {
    }
}

public static class FileNotFound {

}

public static class MultiBatchEditDialogRefresh {

    /**
     * Whatever int the caller passes, with no range check.
     */
    public int imagePosition;

    public MultiBatchEditDialogRefresh(int imagePosition) {
        this.imagePosition = imagePosition;
    }
}

public static class MultiBatchEditRefresh {


    public MultiBatchEditRefresh() {
    }
}

public static class NoteEventForImageListFragament {


    public NoteEventForImageListFragament() {
    }
}

public static class OcrProgressUI {

    public OcrProgressUI() {
    }
}

public static class OnDeviceBackupDeletion {
}

public static class OpenBucketUsingBucketId {

    public long bucketId;

    /**
     * The parameter is named id, but the constructor stores it in bucketId.
     */
    public OpenBucketUsingBucketId(long id){
        this.bucketId=id;
    }
}

public static class OpenCollage {

    public OpenCollage() {
    }
}

/**
 * This event is fired when the PDF export settings have changed
 */

public static class PDFSettingsChanged {


    public PDFSettingsChanged() {
    }
}

public static class RefershHeader {


}

public static class RefershLangauge {


}

public static class RefreshByBucket {

    /**
     * The constructor takes it as dmID and stores it under this name.
     */
    public long dmBucketID;

    public RefreshByBucket(long dmID) {
        this.dmBucketID = dmID;
    }
}

public static class RefreshCollage {

    public RefreshCollage() {
    }
}

public static class RefreshDMDocList {

         public RefreshDMDocList() {

    }

}

public static class RefreshDrawerHeader {

    public RefreshDrawerHeader() {
    }
}

public static class RefreshDrawerMenu {

    public RefreshDrawerMenu() {
    }
}

public static class RefreshFavouriteList {

    public RefreshFavouriteList(){

    }


}

public static class RefreshFilter {
    /**
     * Package-private, unlike the other payload fields, so code outside this package reads it
     * through getColorOptionEnum.
     */
    ColorOptionEnum colorOptionEnum;

    public RefreshFilter(ColorOptionEnum optionEnum) {
          this.colorOptionEnum = optionEnum;
    }

    public ColorOptionEnum getColorOptionEnum() {
        return colorOptionEnum;
    }
}

public static class RefreshFolder {

    public RefreshFolder() {
    }
}

/**
 * this  event is used when folder name is changed
 */

public static class RefreshFolderName {
    public RefreshFolderName() {

    }
}

/**
 * This event is used to refresh the folder name shown in the toolbar.
 */

public static class RefreshFolderNameToolbar {

    public RefreshFolderNameToolbar() {
    }
}

public static class RefreshImagePreviewAdapter {


    public RefreshImagePreviewAdapter(){

    }
}

public static class RefreshMainList {
    /**
     * False unless fullRefresh() is called, so a plain new RefreshMainList() is not a full
     * refresh.
     */
    public boolean fullRefresh = false;

    public RefreshMainList() {
    }

    /**
     * Marks this event as a full refresh.
     * @return this, with fullRefresh set to true
     */
    public UtilBusEvent.RefreshMainList fullRefresh() {
        // Returning this lets a caller write new RefreshMainList().fullRefresh() and post the
        // result in one expression; the event has no call that sets the flag back to false.
        fullRefresh = true;
        return this;
    }
}

public static class RefreshSecurityInfo {

    public RefreshSecurityInfo(){

    }
}

public static class RefreshSignatureList {
}

public static class RefreshStatesHolder {
    public long id;

    public RefreshStatesHolder(long id) {
        this.id = id;
    }
}

public static class RefreshToolShortCut {


           public RefreshToolShortCut() {
    }

}

public static class RefreshTrashList {

    public RefreshTrashList() {
    }
}

public static class RefreshViewPager {

    /**
     * The no-argument constructor leaves updatePosition at -1 and smooth at false; the
     * two-argument constructor replaces both values.
     */
    public int updatePosition = -1;
    public boolean smooth = false;

    public RefreshViewPager() {

    }

    public RefreshViewPager(int updatePosition, boolean smooth) {
        this.updatePosition = updatePosition;
        this.smooth = smooth;

    }
}

public static class RefreshWebView {

    public RefreshWebView() {
    }
}

public static class Refreshfile {

}

public static class RewardComplete {

    public RewardComplete() {
    }
}

public static class RewardError {

    public RewardError() {
    }
}

public static class ShowMSGDialog {

  /**
   * Both strings are stored as given; the constructor does not check either one for null.
   */
  public String title;
  public String msg;

  public ShowMSGDialog(String title, String msg) {
    this.title = title;
    this.msg = msg;
  }
}

public static class ShowRatingDialog {

    public ShowRatingDialog() {
    }
}

public static class SuccessfulInAppPurchase {

    public SuccessfulInAppPurchase(){

    }
}

public static class SyncErrorEvent {
    public Throwable throwable;
    public SType sType;
    /**
     * Final, so it is fixed at construction, unlike throwable and sType.
     */
    public final String accountFingerprint;

    public SyncErrorEvent(Throwable e, SType drive) {
        // Delegates with a null fingerprint, so events built with two arguments always have
        // accountFingerprint null.
        this(e, drive, null);
    }

    public SyncErrorEvent(Throwable throwable, SType sType, String accFP) {
        this.throwable = throwable;
        this.sType = sType;
        this.accountFingerprint = accFP;
    }
}

/**
 * This event is fired if this app's sync version is incompatible and sync can no longer operate
 */

public static class SyncOldAppIncompatibleWarningEvent {


    public SyncOldAppIncompatibleWarningEvent() {
    }
}

public static class ToastOpenCVLinkError {

    public String msg;

    public ToastOpenCVLinkError(String mgs) {
        // The parameter is spelled mgs, but its value is stored in msg.
        this.msg = mgs;

    }

}

public static class UpdateToolbarName {
    public String name;

    public UpdateToolbarName(String name) {
        // The name is stored as given; nothing here checks it for null or empty.
        this.name = name;
    }
}

public static class UploadJPEGDocuments {


           public UploadJPEGDocuments() {
    }
}

public static class refreshAd {

    /**
     * Carries no data; receiving it is the whole signal.
     */
    public refreshAd() {
    }
}
}
