package unnamed;

/** A bottom-menu view that shows the size of the file being prepared (the compress screen's menu). */
public interface FileSizeListener {
    void updateFileSize(long size);
}
