package androidx.databinding;

/**
 * The merged mapper that the data-binding compiler makes for the app; DataBindingUtil loads it by
 * this name. It holds the app's mapper (file_list_compact), which brings the library's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cv.docscanner.DataBinderMapperImpl());
    }
}
