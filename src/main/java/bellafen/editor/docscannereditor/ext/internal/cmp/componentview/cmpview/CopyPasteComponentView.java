/*
 * Panel for a canvas component with three options: copy, paste history and eraser tool. Copy asks
 * the component's clipboard for a file through a callback and shows a progress dialog until it
 * arrives. The OK button turns the result into a sticker, while the list's copy option only shows
 * a hint and a toast. Paste history lists files from the copied-files directory, newest first, and
 * each row can paste, save to gallery or delete its file. The visibility of the copied-item layout
 * is the shared state: when it is visible, both copy paths only close it instead of copying.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.r.c;
import com.mikepenz.fastadapter.t.h_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import bellafen.common.enums.StickerOpenMode;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.AppUtils;
import bellafen.common.helper.IconHelper;
import bellafen.common.helper.ResourceHelper;
import bellafen.common.misc.HintPresenter;
import bellafen.common.model.SelectableItem;
import bellafen.editor.R;
import bellafen.editor.items.CopiedFileItem;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpunits.AnimatorEndListener;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.CanvasComponent;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.StickerAddRequest;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.ToolComponent;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.base.ComponentViewBase;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.btn.OkBtn;
import bellafen.editor.helper.FileResultCallback;

public class CopyPasteComponentView extends ComponentViewBase<CanvasComponent> {
    private FastAdapter adapter;
    private SPEHRecycler optionList;
    private RecyclerView copiedItemList;
    /**
     * Set to the same instance as hostComponent in onAttach; the option listeners use this field,
     * while the history handlers use hostComponent.
     */
    private CanvasComponent component;
    /**
     * emptyView is shown when the copied-files directory has no files, or when the last history
     * entry is deleted.
     */
    private View copiedItemListLayout, emptyView;
    OkBtn okButton;
    Context context;
    FastAdapter historyAdapter;
    CanvasComponent hostComponent;
    /**
     * Reads the copied-files directory and returns one item per file, newest first, and as a side
     * effect sets emptyView's visibility, so onAttach must have run first. listFiles returns null
     * when the directory is missing or cannot be read, and that case is treated as empty.
     */
    private ArrayList<CopiedFileItem> loadCopiedFiles() {

        ArrayList<CopiedFileItem> list = new ArrayList<>();
        File[] files = AppUtils.getCopiedFilesDir(AppContext.get()).listFiles();
        if (files == null) {
            files = new File[0];
        }
        if (files.length == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The comparator takes f2's time first, so the order is descending: with times 100 and
        // 200, compare(100, 200) is positive and the file at 200 comes first.
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
            }
        });
        for (File f : files) {
            CopiedFileItem item = new CopiedFileItem();
            item.setPath(f.getPath());
            list.add(item);
        }

        return list;

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pes_component_view_copy_paste;
    }

    /**
     * The option shown in each row, with its string resource id and icon; the declaration order
     * matches the order getOptionItems adds them.
     */
    public enum COPY_PASTE_OPTIONS implements SelectableItem.SelectableOption {
        COPY(R.string.copy, CommunityMaterial.Icon.cmd_content_copy),
        PASTE_HISTORY(R.string.paste_history, CommunityMaterial.Icon.cmd_clipboard_text_outline),
        ERASER_TOOL(R.string.eraser_tool, CommunityMaterial.Icon.cmd_eraser);

        public int name;
        public g.d.b.e.a icon;

        /**
         * Changes the name and icon on the shared enum constant, so the change is seen wherever
         * that constant is used.
         */
        public void setNameIcon(int name, g.d.b.e.a icon) {
            this.name = name;
            this.icon = icon;
        }

        COPY_PASTE_OPTIONS(int name, g.d.b.e.a icon) {
            this.name = name;
            this.icon = icon;
        }

        @Override
        public int getName() {
            return name;
        }

        @Override
        public g.d.b.e.a getIcon() {
            return icon;
        }
    }

    /**
     * Builds a new list on each call, in a fixed order: COPY at index 0, PASTE_HISTORY at 1,
     * ERASER_TOOL at 2. The hint positions in onAttach and in the copy callback depend on this
     * order.
     */
    public ArrayList<com.mikepenz.fastadapter.s.a> getOptionItems() {

        ArrayList<com.mikepenz.fastadapter.s.a> list = new ArrayList<>();
        list.add(new SelectableItem(COPY_PASTE_OPTIONS.COPY));
        list.add(new SelectableItem(COPY_PASTE_OPTIONS.PASTE_HISTORY));
        list.add(new SelectableItem(COPY_PASTE_OPTIONS.ERASER_TOOL));

        return list;
    }

    @Override
    protected void onAttach(final Context ctx, View rView, final CanvasComponent component) {
        // The base class is attached first, and then the child views are looked up in the inflated
        // root.
        super.onAttach(ctx, rView, component);
        optionList = (SPEHRecycler) rView.findViewById(R.id.optionList);
        copiedItemListLayout = rView.findViewById(R.id.copied_item_list_layout);
        copiedItemList = (RecyclerView) rView.findViewById(R.id.copied_item_list);
        emptyView = rView.findViewById(R.id.crop_rotare_empty_view);
        okButton = (OkBtn) rView.findViewById(R.id.component_okbutton);
        this.component = component;
        this.context = ctx;
        this.hostComponent = component;
        //ok button
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GONE means the history panel is closed, so OK starts a copy; if the panel is
                // open, OK only closes it.
                if (copiedItemListLayout.getVisibility() == View.GONE) {
                    //copy layout
                    final MaterialDialog dialog = AppUtils.showProgressDialog((Activity) ctx);
                    component.getClipboard().copy(new FileResultCallback() {
                        @Override
                        public void onFileReady(File file) {
                            // The progress dialog is dismissed whether or not a file came back; a
                            // null file ends the flow with no sticker.
                            dialog.dismiss();
                            if (file != null) {
                                ((Activity) ctx).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        StickerModel stickerModel = new StickerModel(file);
                                        // The sticker is created disabled and opened with
                                        // showComponent, whereas history pastes go through
                                        // addComponent.
                                        stickerModel.enabled = false;
                                        StickerAddRequest r = new StickerAddRequest(stickerModel, StickerOpenMode.COPY_PASTE);
                                        component.getHost().showComponent(r);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    copiedItemListLayout.setVisibility(View.GONE);
                }
            }
        });


        //Adapter
        c itemAdapter = new com.mikepenz.fastadapter.r.a<>();
        adapter = FastAdapter.f0(itemAdapter);
        optionList.setAdapter(adapter);
        itemAdapter.q(getOptionItems());
        adapter.s0(false);
        //Click Listener
        adapter.l0(new h_2<SelectableItem>() {
            @Override
            public boolean i(View view, IAdapter<SelectableItem> iProgressItem, SelectableItem progressItem, final int i) {
                // Options are matched by enum equality, so each branch handles exactly one
                // constant.
                if (progressItem.option.equals(COPY_PASTE_OPTIONS.COPY)) {
                    // Same guard as the OK button: the copy only runs while the history panel is
                    // hidden, but on success it shows the paste hint at index 1 and a toast
                    // instead of opening a sticker.
                    if (copiedItemListLayout.getVisibility() == View.GONE) {
                        //copy layout
                        final MaterialDialog dialog = AppUtils.showProgressDialog((Activity) ctx);
                        COPY_PASTE_OPTIONS option = (COPY_PASTE_OPTIONS) progressItem.option;
                        component.getClipboard().copy(new FileResultCallback() {
                            @Override
                            public void onFileReady(File file) {
                                dialog.dismiss();
                                if (file != null) {
                                    ((Activity) ctx).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            HintPresenter.showHint(optionList, 1, R.string.paste_hint, "PASTE_HINT");
                                            Toast.makeText(ctx, ResourceHelper.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        copiedItemListLayout.setVisibility(View.GONE);
                    }
                } else if (progressItem.option.equals(COPY_PASTE_OPTIONS.PASTE_HISTORY)) {
                    // The panel is made visible before it is filled; showPasteHistory rebuilds the
                    // list from disk on every selection.
                    copiedItemListLayout.setVisibility(View.VISIBLE);

                    showPasteHistory();

                } else if (progressItem.option.equals(COPY_PASTE_OPTIONS.ERASER_TOOL)) {
                    copiedItemListLayout.setVisibility(View.GONE);
                    // The eraser tool component is built from this option's name resource id and
                    // its icon turned into a drawable, after the history panel is closed.
                    component.getHost().showComponent(new ToolComponent(progressItem.option.getName(), IconHelper.toDrawable(progressItem.option.getIcon())));
                }
                return true;
            }
        });

        // Index 0 is the COPY row, given the order set by getOptionItems.
        HintPresenter.showHint(optionList, 0, R.string.copy_hint, "COPY_HINT");

        bindInfo(rView, "_gziH2gJPo0");
    }

    /**
     * Each call creates a new adapter and layout manager and reloads the directory, so the list
     * matches the files on disk at that moment and the earlier adapter's handlers are dropped with
     * it.
     */
    void showPasteHistory() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        com.mikepenz.fastadapter.r.a itemAdapter = new com.mikepenz.fastadapter.r.a<>();
        historyAdapter = FastAdapter.f0(itemAdapter);
        copiedItemList.setAdapter(historyAdapter);
        copiedItemList.setLayoutManager(linearLayoutManager);
        //add items
        itemAdapter.q(loadCopiedFiles());
        historyAdapter.s0(true);

        //Click Listener
        historyAdapter.l0(new h_2<CopiedFileItem>() {
            @Override
            public boolean i(View view, IAdapter<CopiedFileItem> iCopiedFileItem, CopiedFileItem copiedFileItem, int i) {
                StickerModel stickerModel = new StickerModel(new File(copiedFileItem.getPath()));
                stickerModel.enabled = false;
                StickerAddRequest r = new StickerAddRequest(stickerModel, StickerOpenMode.COPY_PASTE);
                hostComponent.getHost().addComponent(r);
                copiedItemListLayout.setVisibility(View.GONE);
                return false;
            }
        });

        // Each of the three row-button hooks picks one button from a HistoryViewHolder and returns
        // null for any other holder type; this one saves the file to the gallery.
        historyAdapter.i0(new com.mikepenz.fastadapter.t.a<CopiedFileItem>() {
            @Override
            public View a(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof CopiedFileItem.HistoryViewHolder) {
                    return ((CopiedFileItem.HistoryViewHolder) viewHolder).saveButton;
                }
                return null;
            }

            @Override
            public void c(View view, int i, FastAdapter<CopiedFileItem> fastAdapter, CopiedFileItem item) {
                File file = new File(item.getPath());
                AppUtils.saveToGallery(file, null, null, context);
                // The toast is shown right after the save call, without checking its result.
                Toast.makeText(context, R.string.save_to_gallery, Toast.LENGTH_SHORT).show();
            }
        });
        historyAdapter.i0(new com.mikepenz.fastadapter.t.a<CopiedFileItem>() {
            @Override
            public View a(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof CopiedFileItem.HistoryViewHolder) {
                    return ((CopiedFileItem.HistoryViewHolder) viewHolder).deleteButton;
                }
                return null;
            }

            @Override
            public void c(View view, final int i, FastAdapter<CopiedFileItem> fastAdapter, final CopiedFileItem historyItem) {
                //ask delete files conformation
                MaterialDialog.Builder materialBuilder = new MaterialDialog.Builder(context);
                materialBuilder.R(R.string.delete);
                materialBuilder.l(ResourceHelper.getString(R.string.delete_confirm));
                materialBuilder.L(ResourceHelper.getString(R.string.delete));
                materialBuilder.J(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog d, DialogAction which) {
                        File file = new File(historyItem.getPath());
                        file.delete();
                        // The row is removed at position i, captured when the delete button was
                        // clicked, and the remaining item count then decides whether emptyView is
                        // shown.
                        itemAdapter.B(i);
                        if (fastAdapter.getItemCount() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                });
                materialBuilder.D(ResourceHelper.getString(R.string.no));
                // The negative callback is empty, so choosing no just closes the dialog and leaves
                // the file in place.
                materialBuilder.H(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                });
                //show materialBuilder
                materialBuilder.O();
            }
        });

        // The paste button adds the file as a disabled COPY_PASTE sticker and closes the panel,
        // the same as tapping the row.
        historyAdapter.i0(new com.mikepenz.fastadapter.t.a<CopiedFileItem>() {
            @Override
            public View a(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof CopiedFileItem.HistoryViewHolder) {
                    return ((CopiedFileItem.HistoryViewHolder) viewHolder).pasteButton;
                }
                return null;
            }

            @Override
            public void c(View view, int i, FastAdapter<CopiedFileItem> fastAdapter, CopiedFileItem item) {
                StickerModel stickerModel = new StickerModel(new File(item.getPath()));
                stickerModel.enabled = false;
                StickerAddRequest r = new StickerAddRequest(stickerModel, StickerOpenMode.COPY_PASTE);
                hostComponent.getHost().addComponent(r);
                copiedItemListLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onRelease() {

    }

    @Override
    protected Animator createHideAnimator(View view) {
        // Fades out and slides down by the view's own height over 300 ms; for a height of 240 px,
        // translationY runs from 0 to 240. The height is read when the animator is created, so a
        // view that is not yet laid out (height 0) only fades.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, view.getHeight()));
        animatorSet.addListener(new AnimatorEndListener(view));
        animatorSet.setDuration((long) 300);
        return animatorSet;
    }

    @Override
    protected Animator createShowAnimator(View view) {
        // The reverse of the hide animation: fades in while sliding up from the view's height to 0
        // over 300 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getHeight(), 0));
        animatorSet.addListener(new AnimatorEndListener(view));
        animatorSet.setDuration((long) 300);
        return animatorSet;
    }
}
