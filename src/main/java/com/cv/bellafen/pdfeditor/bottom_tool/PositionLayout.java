/*
 * A bottom tool panel titled Position that aligns or restacks content on the editor canvas.
 * onViewCreated stores the editor activity and then builds two tabs, ALIGN and ARRANGE, each with
 * a pager page of position types that is given this panel as its listener. onPositionSelected
 * hands a chosen type to applyPosition. applyPosition runs the matching CanvasBridge operation on
 * the activity's canvas view, then requests the canvas JSON with a callback that passes it to
 * saveCanvasState. Everything goes through the shared activity field, so none of it works until
 * onViewCreated has set that field.
 */
package com.cv.bellafen.pdfeditor.bottom_tool;

import android.content.Context;
import android.view.View;

import com.cv.bellafen.pdfeditor.MainActivityPdfeditor;
import com.cv.bellafen.pdfeditor.R;
import com.cv.bellafen.pdfeditor.TabTypeEnum;
import com.cv.bellafen.pdfeditor.toolbar_menu.BaseToolPanel;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.typeface.IIcon;

import java.util.ArrayList;

import canvas.CanvasBridge;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * It implements OnPositionSelectedListener so that the pager pages can report a chosen type back
 * to this panel.
 */
public final class PositionLayout extends BaseToolPanel implements PositionPagerItem.OnPositionSelectedListener {
    /**
     * Assigned from the panel's context in onViewCreated when that context is the editor activity.
     */
    private MainActivityPdfeditor activity;

    // Each callback hands the updated canvas state back to the activity.
    private final class LeftCallback extends Lambda<Unit> implements Function1<String, Unit> {
        /**
         * Lambda takes the function's arity; 1 matches the single String argument of Function1.
         */
        LeftCallback() {
            super(1);
        }

        /**
         * Needs the activity to have been set in onViewCreated; if it was not, getActivity()
         * returns null and this call throws NullPointerException.
         */
        public final void accept(String it) {
            getActivity().saveCanvasState(it);
        }

        /**
         * Kotlin callers of Function1 go through invoke. It forwards to accept and returns
         * Unit.INSTANCE, because a Kotlin function with no result must still return Unit.
         */
        @Override
        public Unit invoke(String it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }
    /**
     * Same shape as LeftCallback. The ten callback classes differ only in name, and each is used
     * by exactly one case in applyPosition.
     */
    private final class MiddleCallback extends Lambda<Unit> implements Function1<String, Unit> {
        MiddleCallback() {
            super(1);
        }

        public final void accept(String it) {
            getActivity().saveCanvasState(it);

        }

        @Override
        public Unit invoke(String it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }
    private final class CenterCallback extends Lambda<Unit> implements Function1<String, Unit> {
        CenterCallback() {
            super(1);
        }

        public final void accept(String it) {
            getActivity().saveCanvasState(it);
        }

        @Override
        public Unit invoke(String it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }
    private final class RightCallback extends Lambda<Unit> implements Function1<String, Unit> {
        RightCallback() {
            super(1);
        }

        public final void accept(String it) {
            getActivity().saveCanvasState(it);
        }

        @Override
        public Unit invoke(String it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }

    private final class ForwardCallback extends Lambda<Unit> implements Function1<String, Unit> {
        ForwardCallback() {
            super(1);
        }

        public final void accept(String it) {
            getActivity().saveCanvasState(it);
        }

        @Override
        public Unit invoke(String it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }

    private final class BackwardCallback extends Lambda<Unit> implements Function1<String, Unit> {
        BackwardCallback() {
            super(1);
        }

        public final void accept(String it) {
            getActivity().saveCanvasState(it);
        }

        @Override
        public Unit invoke(String it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }


    private final class TopCallback extends Lambda<Unit> implements Function1<String, Unit> {
        TopCallback() {
            super(1);
        }

        public final void accept(String it) {
            getActivity().saveCanvasState(it);
        }

        @Override
        public Unit invoke(String it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }
    private final class BottomCallback extends Lambda<Unit> implements Function1<String, Unit> {
        BottomCallback() {
            super(1);
        }

        public final void accept(String it) {
            getActivity().saveCanvasState(it);
        }

        @Override
        public Unit invoke(String it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }

    private final class ToBackCallback extends Lambda<Unit> implements Function1<String, Unit> {
        ToBackCallback() {
            super(1);
        }

        public final void accept(String it) {
            getActivity().saveCanvasState(it);
        }

        @Override
        public Unit invoke(String it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }


    private final class ToFrontCallback extends Lambda<Unit> implements Function1<String, Unit> {
        ToFrontCallback() {
            super(1);
        }

        public final void accept(String it) {
            getActivity().saveCanvasState(it);
        }

        @Override
        public Unit invoke(String it) {
            accept(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds the tab items in the order ALIGN then ARRANGE, the same order in which
     * getViewpagerList builds its pages; ALIGN starts selected.
     */
    private final ArrayList<AbstractItem<?, ?>> getBottomList() {
        ArrayList items = new ArrayList();
        items.add((new TabItem(TabTypeEnum.ALIGN)).withSetSelected(true));
        items.add((new TabItem(TabTypeEnum.ARRANGE)));
        return items;
    }
    /**
     * ALIGN gives six alignment types and ARRANGE gives four stacking types, in the order handed
     * to the pager page. Any other tab, including null, falls through both checks and gives an
     * empty list.
     */
    private final ArrayList<PositionType> positionsForTab(TabTypeEnum tte) {
        ArrayList list = new ArrayList();
        if (tte == TabTypeEnum.ALIGN) {
            list.add(PositionType.TOP);
            list.add(PositionType.LEFT);
            list.add(PositionType.MIDDLE);
            list.add(PositionType.CENTER);
            list.add(PositionType.BOTTOM);
            list.add(PositionType.RIGHT);

        }else if (tte == TabTypeEnum.ARRANGE) {

            list.add(PositionType.FORWARD);
            list.add(PositionType.BACKWARD);
            list.add(PositionType.TO_FRONT);
            list.add(PositionType.TO_BACK);
        }
        return list;
    }

    /**
     * Reads the activity field, so it must run after onViewCreated has set it, or each page
     * receives null. Passing this makes the panel the pages' OnPositionSelectedListener.
     */
    private final ArrayList<AbstractItem<?, ?>> getViewpagerList() {
        ArrayList items = new ArrayList();

        items.add(new PositionPagerItem(activity, positionsForTab(TabTypeEnum.ALIGN), this));
        items.add(new PositionPagerItem(activity, positionsForTab(TabTypeEnum.ARRANGE), this));

        return items;
    }

    protected PositionLayout() {
        super(null);
    }

    /**
     * Ten actions, each with a label and an icon. positionsForTab splits them into the ARRANGE
     * group, FORWARD to TO_BACK, and the ALIGN group, TOP to RIGHT.
     */
    public enum PositionType {
        FORWARD("Forward", CommunityMaterial.Icon3.cmd_upload),
        BACKWARD("Backward", CommunityMaterial.Icon.cmd_download),
        TO_FRONT("To Front", CommunityMaterial.Icon3.cmd_upload_multiple),
        TO_BACK("To Back", CommunityMaterial.Icon.cmd_download_multiple),
        TOP("Top", CommunityMaterial.Icon.cmd_align_vertical_top),
        LEFT("Left", CommunityMaterial.Icon.cmd_align_horizontal_left),
        MIDDLE("Middle", CommunityMaterial.Icon.cmd_align_vertical_center),
        CENTER("Center", CommunityMaterial.Icon.cmd_align_horizontal_center),
        BOTTOM("Bottom", CommunityMaterial.Icon.cmd_align_vertical_bottom),
        RIGHT("Right", CommunityMaterial.Icon.cmd_align_horizontal_right);

        private final String typeName;
        private final IIcon icon;

        PositionType(String typeName, IIcon icon) {
            this.typeName = typeName;
            this.icon = icon;
        }

        public final IIcon getIcon() {
            return icon;
        }

        public final String getTypeName() {
            return typeName;
        }
    }

    @Override
    public void onPositionSelected(PositionType type) {
        // Null selections are dropped here, which also keeps the switch in applyPosition from
        // throwing NullPointerException on a null enum.
        if (type != null) {

            if (type != PositionType.FORWARD
                    && type != PositionType.TO_FRONT) {
                PositionType fallbackType = PositionType.FORWARD;
            }
            applyPosition(type);
        }
    }
    /**
     * Every case makes two bridge calls in the same order: first the change on the activity's
     * canvas view, then a request for the canvas JSON. This way the state handed to
     * saveCanvasState is only requested after the change. For example, TOP calls alignTop and then
     * getCanvasJson with a TopCallback.
     */
    private final void applyPosition(PositionType type) {
        switch(type) {
            case FORWARD: {

                CanvasBridge bridge = CanvasBridge.INSTANCE;
                bridge.bringForward(getActivity().getCanvasView());
                bridge.getCanvasJson(getActivity().getCanvasView(), new ForwardCallback());
                break;
            }

            case BACKWARD: {
                CanvasBridge bridge = CanvasBridge.INSTANCE;
                bridge.sendBackward(getActivity().getCanvasView());
                bridge.getCanvasJson(getActivity().getCanvasView(), new BackwardCallback());
                break;
            }
            case TOP: {
                CanvasBridge bridge = CanvasBridge.INSTANCE;
                bridge.alignTop(getActivity().getCanvasView());
                bridge.getCanvasJson(getActivity().getCanvasView(), new TopCallback());
                break;
            }
            case LEFT: {
                CanvasBridge bridge = CanvasBridge.INSTANCE;
                bridge.alignLeft(getActivity().getCanvasView());
                bridge.getCanvasJson(getActivity().getCanvasView(), new LeftCallback());
                break;
            }
            case MIDDLE: {
                CanvasBridge bridge = CanvasBridge.INSTANCE;
                bridge.alignMiddle(getActivity().getCanvasView());
                bridge.getCanvasJson(getActivity().getCanvasView(), new MiddleCallback());
                break;
            }
            case CENTER: {
                CanvasBridge bridge = CanvasBridge.INSTANCE;
                bridge.alignCenter(getActivity().getCanvasView());
                bridge.getCanvasJson(getActivity().getCanvasView(), new CenterCallback());
                break;
            }
            case BOTTOM: {
                CanvasBridge bridge = CanvasBridge.INSTANCE;
                bridge.alignBottom(getActivity().getCanvasView());
                bridge.getCanvasJson(getActivity().getCanvasView(), new BottomCallback());
                break;
            }
            case RIGHT: {
                CanvasBridge bridge = CanvasBridge.INSTANCE;
                bridge.alignRight(getActivity().getCanvasView());
                bridge.getCanvasJson(getActivity().getCanvasView(), new RightCallback());
                break;
            }
            case TO_BACK: {
                CanvasBridge bridge = CanvasBridge.INSTANCE;
                bridge.sendToBack(getActivity().getCanvasView());
                bridge.getCanvasJson(getActivity().getCanvasView(), new ToBackCallback());
                break;
            }
            case TO_FRONT: {
                CanvasBridge bridge = CanvasBridge.INSTANCE;
                bridge.bringToFront(getActivity().getCanvasView());
                bridge.getCanvasJson(getActivity().getCanvasView(), new ToFrontCallback());
                break;
            }
            // Each of the ten constants has its own case, so this branch is not reached with the
            // current enum.
            default:
                break;
        }
    }

    @Override
    public boolean isHeaderVisible() {
        return true;
    }

    @Override
    public boolean isCloseable() {
        return true;
    }

    /**
     * Nothing is refreshed on opening; the tabs and pages are set up in onViewCreated.
     */
    @Override
    public void onPanelOpened() {
    }

    /**
     * Null until onViewCreated receives a MainActivityPdfeditor context, and it stays null if the
     * context is of any other type.
     */
    public final MainActivityPdfeditor getActivity() {
        return this.activity;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bottom_tool_layout;
    }

    @Override
    protected void onViewCreated(Context context, View panelView) {
        // Base setup runs first. The activity must then be stored before setupTabs, since
        // getViewpagerList reads it while building the pages.
        super.onViewCreated(context, panelView);
        if (context instanceof MainActivityPdfeditor) {
            this.activity = (MainActivityPdfeditor) context;
        }
        this.initPanelViews();
        this.initPanelListeners();
        // Kotlin default-argument helper: mask 2 sets bit 1, so the second parameter takes its
        // declared default and the false passed here is ignored. The last argument is the unused
        // marker slot, passed as null.
        setPanelTitle$default(this, "Position", false, 2, (Object)null);
        setCustomPanelHeight(250);
        // Tabs and pages are built new on each call, and each page takes its type list from
        // positionsForTab.
        this.setupTabs(getBottomList(), getViewpagerList());
    }

    @Override
    protected void onRelease() {
    }
}
