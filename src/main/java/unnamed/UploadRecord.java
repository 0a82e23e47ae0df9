package unnamed;

import com.cv.bellafen.common.enums.UploadFormatEnum;
import com.cv.bellafen.common.enums.UploadStatusEnum;

/**
 * One row of the upload_cloud table (LocalDatabase): a document queued for manual upload to a
 * cloud account, with its format, queue date (milliseconds as text) and upload status.
 */
public class UploadRecord {
    public long uploadCloudId;
    public long documentId;
    public String pdfPath;
    public UploadFormatEnum uploadFormat;
    public String uploadDate;
    public UploadStatusEnum uploadStatus;
    public String statusMessage;
    public String cloudUniqueId;
}
