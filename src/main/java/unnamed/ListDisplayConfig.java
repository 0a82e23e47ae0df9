package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Page item for the list layouts: keeps FileDataModel's list row (folder_list_normal); the grid
 * layouts use FileGridItem instead.
 */
public class ListDisplayConfig extends FileDataModel {

    public ListDisplayConfig() {
    }

    public ListDisplayConfig(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ListDisplayConfig> CREATOR = new Parcelable.Creator<ListDisplayConfig>() {
        @Override
        public ListDisplayConfig createFromParcel(Parcel in) {
            return new ListDisplayConfig(in);
        }

        @Override
        public ListDisplayConfig[] newArray(int size) {
            return new ListDisplayConfig[size];
        }
    };
}
