/*
 * Holds the editor's tool settings: a screen rotation mode, an orientation lock, and two lists of
 * aspect-ratio choices and tool entries that are built on first use. The two rotation fields
 * travel through a Parcel as enum ordinals, written after the superclass's own data, with -1
 * standing for null. The Parcel constructor must read the ordinals in the same order that
 * writeToParcel writes them. The no-argument constructor marks the state as not revertible, and
 * hasChanges always reports false. The tool list depends on MultiDocsHelper.editingMode at the
 * moment getTools is first called.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpunits.RotationHandler;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.TextComponent;
import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;

public class EditorToolState extends LayerBase implements Parcelable {
    /**
     * Parcelable requires this CREATOR to rebuild instances; it delegates to the Parcel
     * constructor, so both stay tied to the write order in writeToParcel.
     */
    public static final Parcelable.Creator<EditorToolState> CREATOR = new Parcelable.Creator<EditorToolState>() {
        @Override // android.os.Parcelable.Creator
        public EditorToolState createFromParcel(Parcel parcel) {
            return new EditorToolState(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public EditorToolState[] newArray(int size) {
            return new EditorToolState[size];
        }
    };
    /**
     * Stays null until getAspectRatios first runs; after that the same list instance is returned,
     * so changes a caller makes to it persist.
     */
    public ArrayList aspectRatios;
    public RotationHandler.SCREEN_ROTATION_MODE orientationLock;
    public RotationHandler.SCREEN_ROTATION_MODE rotationMode;
    /**
     * Stays null until getTools first runs, then it is cached, so a later change of editing mode
     * does not rebuild the list.
     */
    public ArrayList tools;

    /**
     * init() sets the defaults first, and the two ordinals read next then replace them, so a
     * parcelled -1 gives null rather than the default.
     */
    public EditorToolState(Parcel parcel) {
        super(parcel);
        init();
        int rotationOrdinal = parcel.readInt();
        // Any value other than -1 indexes values() directly, so an ordinal outside the enum's
        // range throws ArrayIndexOutOfBoundsException.
        this.rotationMode = rotationOrdinal == -1 ? null : RotationHandler.SCREEN_ROTATION_MODE.values()[rotationOrdinal];
        int lockOrdinal = parcel.readInt();
        this.orientationLock = lockOrdinal != -1 ? RotationHandler.SCREEN_ROTATION_MODE.values()[lockOrdinal] : null;
    }

    public EditorToolState() {
        super((Class) null);
        this.isRevertible = false;
        init();
    }

    @Override
    public final void init() {
        this.rotationMode = RotationHandler.SCREEN_ROTATION_MODE.SENSOR_ALWAYS;
        this.orientationLock = RotationHandler.SCREEN_ROTATION_MODE.FIXED_ORIENTATION;
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * The first call builds RatioItem.EMPTY followed by nine ratios with ids 100 to 108, mostly in
     * landscape and portrait pairs such as 16:9 then 9:16. Later calls return that same list.
     */
    public final ArrayList getAspectRatios() {
        if (this.aspectRatios == null) {
            ArrayList arrayList = new ArrayList();
            this.aspectRatios = arrayList;
            arrayList.add(RatioItem.EMPTY);
            this.aspectRatios.add(new RatioItem(100, 1, 1));
            this.aspectRatios.add(new RatioItem(101, 16, 9));
            this.aspectRatios.add(new RatioItem(102, 9, 16));
            this.aspectRatios.add(new RatioItem(103, 3, 2));
            this.aspectRatios.add(new RatioItem(104, 2, 3));
            this.aspectRatios.add(new RatioItem(105, 5, 4));
            this.aspectRatios.add(new RatioItem(106, 4, 5));
            this.aspectRatios.add(new RatioItem(107, 7, 5));
            this.aspectRatios.add(new RatioItem(108, 5, 7));
        }
        return this.aspectRatios;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean hasChanges() {
        return false;
    }

    /**
     * Passport-photo mode yields four entries: crop-rotate, adjust, color effect and text. Any
     * other mode yields eleven entries, ending with the "more" entry.
     */
    public final ArrayList getTools() {
        if (this.tools == null) {
            ArrayList arrayList = new ArrayList();
            this.tools = arrayList;
            if (MultiDocsHelper.editingMode == EDITING_MODE.PASSPORT_PHOTO_EDITING) {
                arrayList.add(new CropRotateComponent(R.string.crop_rotate, IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_crop_rotate)));
                this.tools.add(new AdjustComponent(R.string.adjust, IconFactory.createSelectableIcon(CommunityMaterial.Icon3.cmd_tune_vertical)));
                this.tools.add(new DocColorFilterItem(R.string.color_effect, IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_cards)));
                this.tools.add(new TextComponent(R.string.text, IconFactory.createSelectableIcon(CommunityMaterial.Icon2.cmd_format_text)));
            } else {
                arrayList.add(new IconDrawerItem(R.string.crop_rotate, IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_crop_free)));
                this.tools.add(new DocColorFilterItem(R.string.color_filter, IconFactory.createSelectableIcon(CommunityMaterial.Icon3.cmd_set_left_center)));
                this.tools.add(new CropRotateComponent(R.string.rotate, IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_crop_rotate)));
                this.tools.add(new EraserComponent(R.string.eraser_tool, IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_eraser)));
                this.tools.add(new SignatureComponent(R.string.signature, IconFactory.createSelectableIcon(CommunityMaterial.Icon3.cmd_signature_freehand)));
                this.tools.add(new WatermarkComponent());
                this.tools.add(new TextComponent(R.string.text, IconFactory.createSelectableIcon(CommunityMaterial.Icon2.cmd_format_text)));
                this.tools.add(new HighlightComponent(R.string.highlight, IconFactory.createSelectableIcon(CommunityMaterial.Icon3.cmd_marker)));
                this.tools.add(new DoodleStateItem(R.string.doodle_brush, IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_brush)));
                this.tools.add(new CopyPasteViewHolder(R.string.copy, IconFactory.createSelectableIcon(CommunityMaterial.Icon3.cmd_scissors_cutting)));
                this.tools.add(new ConvertingBinding(R.string.more, IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_dots_vertical)));
            }
        }
        return this.tools;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The superclass data goes first because the Parcel constructor calls super(parcel) before
        // it reads the two ordinals.
        super.writeToParcel(parcel, flags);
        RotationHandler.SCREEN_ROTATION_MODE rotation = this.rotationMode;
        // -1 encodes null, which the constructor maps back to null; both fields use this rule.
        parcel.writeInt(rotation == null ? -1 : rotation.ordinal());
        RotationHandler.SCREEN_ROTATION_MODE orientation = this.orientationLock;
        parcel.writeInt(orientation != null ? orientation.ordinal() : -1);
    }
}
