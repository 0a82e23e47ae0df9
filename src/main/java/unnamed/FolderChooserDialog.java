/*
 * Dialog fragment that lets the user browse directories. It reads a serialized builder and a
 * current path from its arguments, lists the current folder's subdirectories in sorted order, and
 * shows their names as list items, with an optional go-up entry first. onCreateDialog must set
 * currentFolder, canGoUp and subfolders before getItemNames runs, because the item array depends
 * on all three. Item clicks are handed to an ItemClickListener that holds this fragment. On start
 * and on each configuration change, the dialog's content is padded to fit the window insets.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * See {@link FolderChooserBuilder}.
 */
public class FolderChooserDialog extends DialogFragment {

    public File currentFolder;
    public File[] subfolders;
    public boolean canGoUp = false;

    /**
     * Gets the builder used to construct the instance of the folder chooser dialog.
     */
    public final FolderChooserBuilder getBuilder() {
        return (FolderChooserBuilder) getArguments().getSerializable("builder");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a builder argument nothing can be configured, so an error is reported through
        // ExceptionUtils and no dialog is built.
        if (getArguments() == null || !getArguments().containsKey("builder")) {
            ExceptionUtils.throwException("You must create a FolderChooserDialogHelper using the Builder.");
            return null;
        }

        // The builder's initialPath is written only when the arguments don't already hold a path,
        // so an existing current_path is kept.
        if (!getArguments().containsKey("current_path")) {
             getArguments().putString("current_path", getBuilder().initialPath);
        }

        currentFolder = new File(getArguments().getString("current_path"));
        try {
            // Example: "/sdcard" splits into "" and "sdcard" (length 2), so going up is allowed;
            // "sdcard" gives length 1, and "/" gives an empty array, so neither allows it.
            canGoUp = currentFolder.getPath().split("/").length > 1;
        } catch (IndexOutOfBoundsException e) {
            canGoUp = false;
        }
        subfolders = listSubfolders();

        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        builder.title = currentFolder.getAbsolutePath();
        builder.items((CharSequence[]) getItemNames());
        builder.callbackOwner = this;
        builder.positiveText = null;
        builder.negativeText = null;
        builder.itemClickListener = new ItemClickListener(this);
        builder.dispatcher = new DispatcherHolder(9);
        builder.cancelable = false;

        builder.setSelectedIndex(0);
        builder.setCancelButton(android.R.string.cancel);

        if ("/".equals(currentFolder.getPath())) {
            canGoUp = false;
        }

        return new com.afollestad.materialdialogs.d(builder);
    }

    public final void fitDialogToWindow() {
        final Dialog dialog = getDialog();
        // Nothing is done before a dialog and its window exist.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }

        final View decorView = dialog.getWindow().getDecorView();
        final View content = decorView.findViewById(android.R.id.content);
        // The content view is padded when present; otherwise the padding goes on the decor view
        // itself, with all four flags set either way.
        if (content != null) {
            ScanUtils.applyWindowInsetsPadding(
                    content,
                    true,
                    true,
                    true,
                    true
            );
            return;
        }

        ScanUtils.applyWindowInsetsPadding(
                decorView,
                true,
                true,
                true,
                true
        );
    }

    @Override
    public final void onStart() {
        super.onStart();
        fitDialogToWindow();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fitDialogToWindow();
    }

    public final String[] getItemNames() {
        // One slot is reserved for the go-up label when canGoUp is set. Example: 3 subfolders with
        // canGoUp gives 4 entries, and a null subfolders array with canGoUp gives 1.
        int length = subfolders == null ? (canGoUp ? 1 : 0) : subfolders.length + (canGoUp ? 1 : 0);
        String[] results = new String[length];

        if (canGoUp) {
            results[0] = getBuilder().goUpLabel;
        }

        if (subfolders == null) {
            return results;
        }

        for (int i = 0; i < subfolders.length; i++) {
            // Names shift down by one when slot 0 holds the go-up label.
            results[canGoUp ? i + 1 : i] = subfolders[i].getName();
        }
        return results;
    }

    public final File[] listSubfolders() {
        // listFiles returns null when the path isn't a readable directory; that case yields null,
        // while a folder with no subdirectories yields an empty array.
        File[] files = currentFolder.listFiles();
        List<File> results = new ArrayList<>();

        if (files != null) {
            for (File file : files) {
                // Plain files are left out, so only directories are offered.
                if (file.isDirectory()) {
                    results.add(file);
                }
            }

            FileComparator fc = new FileComparator(17);
            Collections.sort(results, fc);

            return results.toArray(new File[results.size()]);
        }

        return null;
    }
}
