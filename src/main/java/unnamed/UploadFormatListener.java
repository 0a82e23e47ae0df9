/*
 * A callback interface with one method that receives an UploadFormatEnum value.
 */
package unnamed;

import com.cv.bellafen.common.enums.UploadFormatEnum;

public interface UploadFormatListener {

    void onFormatSelected(UploadFormatEnum uploadFormatEnum);
}
