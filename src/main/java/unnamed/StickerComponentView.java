/*
 * Builds the sticker picker panel for an editor component: a list of section headers and a grid
 * that shows the stickers of the chosen section. bindView looks up the views, sets up both
 * adapters, builds four fixed sticker sections and loads their headers into the option list.
 * Tapping a header swaps the grid's contents and recolours the header bar; tapping a sticker
 * passes a new StickerComponentItem to the component's drawing context. The public fields are
 * filled in by bindView and read by the animators and click handlers, so bindView must run before
 * either animator is created.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.StickerOpenMode;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.StickerComponent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.google.android.material.appbar.AppBarLayout;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the views, adapters and component from the most recent bindView call in public fields, so
 * another bindView call overwrites all of them.
 */
public class StickerComponentView extends ComponentView {

    /**
     * Returned by getLayoutId, so the inflated view must contain every id that bindView looks up:
     * optionList, sticker_button_header, app_bar_layout and grid.
     */
    public static final int stickerLayoutId = R.layout.pes_component_view_sticker;

    /**
     * Grid of stickers; its adapter is a local in bindView, and its contents come from
     * sectionItems.
     */
    public RecyclerView gridRecycler;
    /**
     * List of section headers; its current height is also the slide distance for both animators.
     */
    public SPEHRecycler optionRecycler;
    /**
     * Backing list for the grid; its contents are replaced by the header click handler each time a
     * section is chosen.
     */
    public ItemAdapter sectionItems;
    /**
     * Adapter for the header list; it is marked selectable so that bindView can select the first
     * section.
     */
    public FastAdapter stickerAdapter;

    /**
     * Model passed to bindView; the grid click handler asks it for the drawing context that
     * receives a picked sticker.
     */
    public StickerComponent component;
    /**
     * Looked up in bindView but not read anywhere else in this class.
     */
    public AppBarLayout appBar;


    /**
     * Fades the view in while it slides up from one header-list height below its resting place.
     * For example, if optionRecycler is 160 px tall, translationY animates from 160 to 0 while
     * alpha animates from 0 to 1, over 300 ms.
     */
    @Override
    public AnimatorSet createEnterAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        // The height is read when the animator is built, not when it starts. It is 0 before the
        // first layout pass, and then the view fades in without sliding. A null optionRecycler,
        // meaning bindView has not run, throws here.
        set.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1),
                ObjectAnimator.ofFloat(view, "translationY", optionRecycler.getHeight(), 0)
        );
        // A new listener is attached to each set, built from the animated view and an empty array
        // of other views.
        set.addListener(
                new ViewVisibilityListener(view, new View[0]));
        // Both animators use the same 300 ms duration, so an exit that follows an enter takes the
        // same time.
        set.setDuration(300);
        return set;
    }

    /**
     * Mirrors createEnterAnimator: alpha goes from 1 to 0 and translationY goes from 0 down to
     * optionRecycler's height. With a 160 px list, the view ends 160 px below its start and fully
     * transparent.
     */
    @Override
    public AnimatorSet createExitAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 0),
                ObjectAnimator.ofFloat(view, "translationY", 0, optionRecycler.getHeight())
        );
        set.addListener(
                new ViewVisibilityListener(view, new View[0]));
        set.setDuration(300);
        return set;
    }

    /**
     * Gives the resource id of the panel's layout, which the view passed to bindView is expected
     * to be inflated from.
     */
    @Override
    public int getLayoutId() {
        return stickerLayoutId;
    }

    /**
     * Wires the whole panel in one pass: it stores the views and the component, builds the grid
     * adapter and the header adapter, fills the headers with four sections, and selects the first
     * header. Any view missing from the layout leaves its field null and fails later when it is
     * used.
     */
    @Override
    public void bindView(Context context, View view, ComponentModel componentModel) {
        // The cast throws ClassCastException if the model passed in is not a StickerComponent.
        StickerComponent comp = (StickerComponent) componentModel;
        // Set before the animators can use it for their slide distance.
        optionRecycler = view.findViewById(R.id.optionList);
        // Held in a local variable that the header click lambda captures; it is not kept in a
        // field.
        LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.sticker_button_header);

        // A missing app_bar_layout id leaves this null with no error, because nothing else here
        // reads it.
        appBar = view.findViewById(R.id.app_bar_layout);
        // Stored before any click can fire, because the grid click handler reads the field rather
        // than the local comp.
        component = comp;

        gridRecycler = view.findViewById(R.id.grid);
        // Starts empty; the grid shows items only after a header click replaces this adapter's
        // contents.
        sectionItems = new ItemAdapter();
        // FastAdapter.with wraps the ItemAdapter, so any change to sectionItems shows up in this
        // grid.
        FastAdapter gridAdapter = FastAdapter.with(sectionItems);
        gridRecycler.setAdapter(gridAdapter);
        // The handler's boolean tells FastAdapter whether the click was consumed.
        gridAdapter.withOnClickListener((v, a, item, position) -> {
            // A picked sticker opens the sticker tool, which adds it as a new layer.
            if (!(item instanceof StickerModel)) {
                // Any item that is not a StickerModel leaves the click unconsumed and changes
                // nothing.
                return false;
            }
            // A new StickerComponentItem is built for each tap and opened in ADD_STICKER mode, so
            // tapping the same sticker twice creates two separate items.
            component.getDrawingContext().replaceWith(new StickerComponentItem((StickerModel) item, StickerOpenMode.ADD_STICKER));
            // Reports the click as consumed once the drawing context has been given the new item.
            return true;
        });
        // Holds StickerSection objects only; the header click handler relies on that for its
        // unchecked cast.
        ItemAdapter sectionHeaderItems = new ItemAdapter();
        stickerAdapter = FastAdapter.with(sectionHeaderItems);
        // The header list gets its adapter before the sections are added; the add further down
        // refreshes it.
        optionRecycler.setAdapter(stickerAdapter);

        // each section: its stickers, the header icon and the header color
        List sectionList = new ArrayList<>();
        // Holds 50 stickers: the run from 132 to 159 and then the run from 47 to 68. Items appear
        // in the grid in the order they are added.
        List firstSection = new ArrayList<>();
        // Every sticker in all four sections is built the same way: a number, a drawable resource
        // and OPTION_MODE.NON_OPTIONS, passed to StickerModel unchanged.
        firstSection.add(new StickerModel(132, R.drawable.shape_wind_rose, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(133, R.drawable.shape_user_shape, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(134, R.drawable.shape_publicity_badge_of_circular_star_shape_with_a_frontal_banner_in_the_middle, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(135, R.drawable.shape_nuclear_bw, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(136, R.drawable.shape_hexagon, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(137, R.drawable.shape_diamond_card, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(138, R.drawable.shape_check_mark, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(139, R.drawable.shape_add, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(140, R.drawable.shape_remove_symbol, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(141, R.drawable.shape_whatsapp, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(142, R.drawable.shape_talking_by_phone_auricular_symbol_with_speech_bubble, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(143, R.drawable.shape_tag_black_shape, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(144, R.drawable.shape_new_email_envelope, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(145, R.drawable.shape_long_arrow_pointing_to_the_right, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(146, R.drawable.shape_listing_option, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(147, R.drawable.shape_android_character_symbol, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(148, R.drawable.shape_yield_sign, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(149, R.drawable.shape_triangle_hand_drawn_shape_outline, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(150, R.drawable.shape_square_, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(151, R.drawable.shape_square, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(152, R.drawable.shape_rectangles, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(153, R.drawable.shape_rectangle, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(154, R.drawable.shape_trapeze_inverted_outlined_shape, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(155, R.drawable.shape_percent, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(156, R.drawable.shape_hexagonal_shield, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(157, R.drawable.shape_favorites_star, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(158, R.drawable.shape_egg_outline, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(159, R.drawable.shape_black_octagon_shape, StickerModel.OPTION_MODE.NON_OPTIONS));

        // The second run of this section starts here and continues in the same list, so all of
        // these stickers appear in one grid after the first run.
        firstSection.add(new StickerModel(47, R.drawable.shape_star, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(48, R.drawable.shape_3d, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(49, R.drawable.shape_18, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(50, R.drawable.shape_asterisk, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(51, R.drawable.shape_caduceus, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(52, R.drawable.shape_check_box_empty, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(53, R.drawable.shape_circle_shape_outline, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(54, R.drawable.shape_diamond, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(55, R.drawable.shape_earth, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(56, R.drawable.shape_folder_closed_black_shape, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(57, R.drawable.shape_icon, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(58, R.drawable.shape_left_quote, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(59, R.drawable.shape_location_pin, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(60, R.drawable.shape_polygon, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(61, R.drawable.shape_pie_chart, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(62, R.drawable.shape_qr_code, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(63, R.drawable.shape_question, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(64, R.drawable.shape_recycling, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(65, R.drawable.shape_rounded_black_square_shape, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(66, R.drawable.shape_royalty_crown, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(67, R.drawable.shape_wifi_signal, StickerModel.OPTION_MODE.NON_OPTIONS));
        firstSection.add(new StickerModel(68, R.drawable.circle_shape_white, StickerModel.OPTION_MODE.NON_OPTIONS));

        // Header icon and color for the first section. The color resource is read as a string and
        // parsed, so it must resolve to a form Color.parseColor accepts, such as #RRGGBB or
        // #AARRGGBB. Otherwise parseColor throws IllegalArgumentException and binding fails.
        // Resources come from ModuleAppConfig.instance, not from the context argument, so that
        // field must already be set.
        sectionList.add(new StickerSection(firstSection, R.drawable.shape_3d,
                Color.parseColor(ModuleAppConfig.instance.getResources().getString(R.color.blue))));
        // Holds 39 stickers, mostly doc_stamp drawables. The numbers do not follow the drawable
        // suffixes, so each pair must be edited together.
        List secondSection = new ArrayList<>();
        // The first two entries both use 48, and 48 also appears in the first section, so nothing
        // in this list treats the number as unique.
        secondSection.add(new StickerModel(48, R.drawable.shape_nuclear, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(48, R.drawable.shape_new, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(91, R.drawable.doc_stamp_01, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(90, R.drawable.shape_checked, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(92, R.drawable.doc_stamp_02, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(93, R.drawable.doc_stamp_03, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(94, R.drawable.doc_stamp_04, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(95, R.drawable.doc_stamp_05, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(96, R.drawable.doc_stamp_06, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(97, R.drawable.doc_stamp_07, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(99, R.drawable.doc_stamp_09, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(100, R.drawable.doc_stamp_10, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(104, R.drawable.doc_stamp_14, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(105, R.drawable.doc_stamp_15, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(106, R.drawable.doc_stamp_16, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(107, R.drawable.doc_stamp_17, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(109, R.drawable.doc_stamp_19, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(110, R.drawable.doc_stamp_20, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(111, R.drawable.doc_stamp_21, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(112, R.drawable.doc_stamp_28, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(113, R.drawable.doc_stamp_29, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(114, R.drawable.doc_stamp_30, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(115, R.drawable.doc_stamp_31, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(116, R.drawable.doc_stamp_32, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(117, R.drawable.doc_stamp_33, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(118, R.drawable.doc_stamp_34, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(119, R.drawable.doc_stamp_35, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(120, R.drawable.doc_stamp_36, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(121, R.drawable.doc_stamp_46, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(122, R.drawable.doc_stamp_47, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(123, R.drawable.doc_stamp_48, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(124, R.drawable.ic_doc_stamp_50, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(125, R.drawable.ic_doc_stamp_52, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(126, R.drawable.ic_doc_stamp_53, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(127, R.drawable.ic_doc_stamp_54, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(128, R.drawable.ic_doc_stamp_55, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(129, R.drawable.ic_doc_stamp_56, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(130, R.drawable.ic_doc_stamp_58, StickerModel.OPTION_MODE.NON_OPTIONS));
        secondSection.add(new StickerModel(131, R.drawable.ic_doc_stamp_59, StickerModel.OPTION_MODE.NON_OPTIONS));


        // The header icon is the first stamp drawable, which is also in this section. The color
        // resource is parsed the same way as the first section's color, so the same format rule
        // applies.
        sectionList.add(new StickerSection(secondSection, R.drawable.doc_stamp_01,
                Color.parseColor(ModuleAppConfig.instance.getResources().getString(R.color.green))));

        // Holds the 46 pes_sticker drawables numbered 1 to 46, added in order.
        List thirdSection = new ArrayList<>();
        thirdSection.add(new StickerModel(1, R.drawable.pes_sticker_01, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(2, R.drawable.pes_sticker_02, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(3, R.drawable.pes_sticker_03, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(4, R.drawable.pes_sticker_04, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(5, R.drawable.pes_sticker_05, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(6, R.drawable.pes_sticker_06, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(7, R.drawable.pes_sticker_07, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(8, R.drawable.pes_sticker_08, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(9, R.drawable.pes_sticker_09, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(10, R.drawable.pes_sticker_10, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(11, R.drawable.pes_sticker_11, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(12, R.drawable.pes_sticker_12, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(13, R.drawable.pes_sticker_13, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(14, R.drawable.pes_sticker_14, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(15, R.drawable.pes_sticker_15, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(16, R.drawable.pes_sticker_16, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(17, R.drawable.pes_sticker_17, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(18, R.drawable.pes_sticker_18, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(19, R.drawable.pes_sticker_19, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(20, R.drawable.pes_sticker_20, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(21, R.drawable.pes_sticker_21, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(22, R.drawable.pes_sticker_22, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(23, R.drawable.pes_sticker_23, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(24, R.drawable.pes_sticker_24, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(25, R.drawable.pes_sticker_25, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(26, R.drawable.pes_sticker_26, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(27, R.drawable.pes_sticker_27, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(28, R.drawable.pes_sticker_28, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(29, R.drawable.pes_sticker_29, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(30, R.drawable.pes_sticker_30, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(31, R.drawable.pes_sticker_31, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(32, R.drawable.pes_sticker_32, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(33, R.drawable.pes_sticker_33, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(34, R.drawable.pes_sticker_34, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(35, R.drawable.pes_sticker_35, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(36, R.drawable.pes_sticker_36, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(37, R.drawable.pes_sticker_37, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(38, R.drawable.pes_sticker_38, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(39, R.drawable.pes_sticker_39, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(40, R.drawable.pes_sticker_40, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(41, R.drawable.pes_sticker_41, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(42, R.drawable.pes_sticker_42, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(43, R.drawable.pes_sticker_43, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(44, R.drawable.pes_sticker_44, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(45, R.drawable.pes_sticker_45, StickerModel.OPTION_MODE.NON_OPTIONS));
        thirdSection.add(new StickerModel(46, R.drawable.pes_sticker_46, StickerModel.OPTION_MODE.NON_OPTIONS));

        // Uses the same green resource as the second section, so these two headers colour the
        // header bar identically.
        sectionList.add(new StickerSection(thirdSection, R.drawable.pes_sticker_46,
                Color.parseColor(ModuleAppConfig.instance.getResources().getString(R.color.green))));

        // Holds 22 stickers numbered 69 to 90 with drawables pes_sticker_50 to pes_sticker_71; the
        // icon chosen below, pes_sticker_70, is one of them.
        List fourthSection = new ArrayList<>();
        fourthSection.add(new StickerModel(69, R.drawable.pes_sticker_50, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(70, R.drawable.pes_sticker_51, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(71, R.drawable.pes_sticker_52, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(72, R.drawable.pes_sticker_53, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(73, R.drawable.pes_sticker_54, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(74, R.drawable.pes_sticker_55, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(75, R.drawable.pes_sticker_56, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(76, R.drawable.pes_sticker_57, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(77, R.drawable.pes_sticker_58, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(78, R.drawable.pes_sticker_59, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(79, R.drawable.pes_sticker_60, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(80, R.drawable.pes_sticker_61, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(81, R.drawable.pes_sticker_62, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(82, R.drawable.pes_sticker_63, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(83, R.drawable.pes_sticker_64, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(84, R.drawable.pes_sticker_65, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(85, R.drawable.pes_sticker_66, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(86, R.drawable.pes_sticker_67, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(87, R.drawable.pes_sticker_68, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(88, R.drawable.pes_sticker_69, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(89, R.drawable.pes_sticker_70, StickerModel.OPTION_MODE.NON_OPTIONS));
        fourthSection.add(new StickerModel(90, R.drawable.pes_sticker_71, StickerModel.OPTION_MODE.NON_OPTIONS));

        // This is the last section, so it becomes the fourth and final header in the list.
        sectionList.add(new StickerSection(fourthSection, R.drawable.pes_sticker_70,
                Color.parseColor(ModuleAppConfig.instance.getResources().getString(R.color.purple))));

        // Adds all four sections in one call, so header positions follow list order: 0 is the
        // first section, built with the blue color, and 3 is the fourth, built with the purple
        // color.
        sectionHeaderItems.add(sectionList);

        // Selection has to be enabled before the select call at the end of this method, because
        // selection on a non-selectable adapter has no effect.
        stickerAdapter.withSelectable(true);
        // Every tap on a header replaces the whole grid, including a tap on the header that is
        // already chosen.
        stickerAdapter.withOnClickListener((v, a, item, position) -> {
            // A section header shows its stickers in the grid, in the section's colour.
            StickerSection section = (StickerSection) item;
            // The grid receives the section's own stickers list, so a later tap on another section
            // replaces everything now shown.
            sectionItems.set(section.stickers);
            // The color was parsed once, when the section was built, so this call does no resource
            // lookup.
            headerLayout.setBackgroundColor(section.color);
            // Reports the click as consumed once the grid and header colour are updated.
            return true;
        });

        // Marks the first header, the section with the blue color, as selected; it relies on
        // withSelectable having been called above.
        stickerAdapter.select(0);

    }

    /**
     * Has no body, so the views, adapters and component stay referenced by the public fields after
     * release.
     */
    @Override
    public void onRelease() {

    }


}
