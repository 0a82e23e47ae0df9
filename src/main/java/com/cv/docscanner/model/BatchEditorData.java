/*
 * Holds the input and position of one batch edit: source URIs, the camera flag, a folder, a
 * current image, an index, a single-fragment flag and a creator name. It travels between
 * components as a Parcelable, and getLogInfo turns the same fields into JSON for logging. The
 * parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.cv.docscanner.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.docscanner.bean.FolderBean;
import com.cv.docscanner.bean.ImageBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Carries the state of one batch editing between components as a Parcelable, and can describe
 * that state as JSON for logging.
 */
public class BatchEditorData implements Parcelable {
    /**
     * May be null; getLogInfo writes a single "uri" entry in that case.
     */
    public List<Uri> mUris;
    public boolean isCamera = false;
    public FolderBean folderBean;
    public ImageBean imageDataModel;
    public int currentPosition = 0;
    public boolean singleFragMode = false;
    public String objCreatorName;

    public BatchEditorData() {
    }

    /**
     * Must mirror writeToParcel field for field. Each boolean is one byte, where any non-zero
     * value reads as true.
     */
    protected BatchEditorData(Parcel in) {
        mUris = in.createTypedArrayList(Uri.CREATOR);
        isCamera = in.readByte() != 0;
        folderBean = in.readParcelable(FolderBean.class.getClassLoader());
        imageDataModel = in.readParcelable(ImageBean.class.getClassLoader());
        currentPosition = in.readInt();
        singleFragMode = in.readByte() != 0;
        objCreatorName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The typed list goes first because the parcel constructor reads it first with
        // Uri.CREATOR.
        dest.writeTypedList(mUris);
        dest.writeByte((byte) (isCamera ? 1 : 0));
        dest.writeParcelable(folderBean, flags);
        dest.writeParcelable(imageDataModel, flags);
        dest.writeInt(currentPosition);
        dest.writeByte((byte) (singleFragMode ? 1 : 0));
        dest.writeString(objCreatorName);
    }

    public static final Creator<BatchEditorData> CREATOR = new Creator<BatchEditorData>() {
        @Override
        public BatchEditorData createFromParcel(Parcel in) {
            return new BatchEditorData(in);
        }

        @Override
        public BatchEditorData[] newArray(int size) {
            return new BatchEditorData[size];
        }
    };

    /**
     * Builds a JSON object whose only key, "BatchEditorData", holds the fields. Nulls become the
     * string "null", and each URI gets its own key: two URIs give "uri_0" and "uri_1". If anything
     * throws, an empty object is returned instead.
     */
    public JSONObject getLogInfo() {
        JSONObject logObj;
        try {
            JSONObject data = new JSONObject();
            data.put("isCamera", isCamera);
            // Only the folder's name is logged, not the whole bean.
            data.put("folderBean", folderBean == null ? "null" : folderBean.getName());
            data.put("imageDataModel", imageDataModel == null ? "null" : imageDataModel.getLogInfo());
            data.put("currentPosition", currentPosition);
            data.put("singleFragMode", singleFragMode);
            data.put("objCreatorName", objCreatorName == null ? "null" : objCreatorName);
            if (mUris != null) {
                for (int i = 0; i < mUris.size(); i++) {
                    data.put("uri_" + String.valueOf(i), mUris.get(i) == null ? "null" : mUris.get(i));
                }
            } else {
                data.put("uri", "null");
            }
            logObj = new JSONObject();
            logObj.put("BatchEditorData", data);
        } catch (Exception e) {
            logObj = new JSONObject();
        }
        return logObj;
    }
}
