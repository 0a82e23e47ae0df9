/*
 * List item for a crop aspect ratio, holding numerator, denominator, an exact ratio and a label;
 * it is Parcelable and shows its label in a RatioHolder row. The three-argument constructor builds
 * fixed ratios, the no-argument one builds the "custom" entry with -1 placeholders, and the int
 * constructor gives CREATOR a blank item to fill from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.math.BigDecimal;
import java.math.MathContext;

public class RatioItem extends com.mikepenz.fastadapter.items.AbstractItem implements Parcelable {
    /**
     * Null in the custom entry; otherwise numerator divided by denominator.
     */
    public BigDecimal ratio;
    public int numerator;
    public int denominator;
    public String label;
    /**
     * -1 marks the custom entry, and getType reports this value to the adapter.
     */
    public int type;
    public static final Creator<RatioItem> CREATOR = new Creator<RatioItem>() {
        @Override
        public final RatioItem createFromParcel(Parcel in) {
            RatioItem item = new RatioItem(0);
            // Reads the fields in exactly the order writeToParcel writes them; changing one side
            // without the other corrupts every later field.
            item.ratio = (BigDecimal) in.readSerializable();
            item.numerator = in.readInt();
            item.denominator = in.readInt();
            item.label = in.readString();
            item.type = in.readInt();
            return item;
        }

        @Override
        public final RatioItem[] newArray(int i) {
            return new RatioItem[i];
        }
    };
    /**
     * Built during class initialization, so ModuleAppConfig.instance must already be set when
     * RatioItem is first loaded, or the string lookup fails.
     */
    public static final RatioItem EMPTY = new RatioItem();

    public RatioItem() {
        this.type = -1;
        this.label = ModuleAppConfig.instance.getString(R.string.custom);
        this.ratio = null;
        this.numerator = -1;
        this.denominator = -1;
    }

    public RatioItem(int type, int numerator, int denominator) {
        this.label = numerator + " : " + denominator;
        // Rounded to seven significant digits, so 16 and 9 give 1.777778 with label "16 : 9"; a
        // zero denominator throws ArithmeticException.
        this.ratio = new BigDecimal(numerator).divide(new BigDecimal(denominator), MathContext.DECIMAL32);
        this.numerator = numerator;
        this.denominator = denominator;
        this.type = type;
    }

    // Leaves all fields at their defaults; used when reading from a Parcel.
    public RatioItem(int ignored) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.ratio);
        parcel.writeInt(this.numerator);
        parcel.writeInt(this.denominator);
        parcel.writeString(this.label);
        parcel.writeInt(this.type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also requires super.equals, so base-class state must match before the fields are
        // compared.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        RatioItem ratioWithLabel = (RatioItem) obj;
        if (this.numerator != ratioWithLabel.numerator) {
            return false;
        }
        if (this.denominator != ratioWithLabel.denominator) {
            return false;
        }
        if (this.type != ratioWithLabel.type) {
            return false;
        }
        BigDecimal bigDecimal = this.ratio;
        if (bigDecimal != null) {
            // BigDecimal.equals also compares scale, so 1.5 and 1.50 count as different ratios.
            if (!bigDecimal.equals(ratioWithLabel.ratio)) {
                return false;
            }
        } else if (ratioWithLabel.ratio != null) {
            return false;
        }
        String str = this.label;
        if (str != null) {
            return str.equals(ratioWithLabel.label);
        }
        return ratioWithLabel.label == null;
    }

    @Override
    public final int hashCode() {
        BigDecimal bigDecimal = this.ratio;
        int hashCode = bigDecimal != null ? bigDecimal.hashCode() : 0;
        // Combines the super hash, ratio, numerator, denominator, label and type in a
        // multiply-by-31 chain, covering the same fields that equals checks.
        int iSuper = (((((((super.hashCode() * 31) + hashCode) * 31) + this.numerator) * 31) + this.denominator) * 31);
        String str = this.label;
        return (iSuper + (str != null ? str.hashCode() : 0)) * 31 + this.type;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.pes_crop_item_layout;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        // Looks up the label and content views once here, so bindView only has to set text.
        RatioHolder holder = new RatioHolder(view);
        holder.label = (TextView) view.findViewById(R.id.label);
        holder.contentHolder = view.findViewById(R.id.contentHolder);
        return holder;
    }

    @Override
    public final void bindView(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);
        ((RatioHolder) holder).label.setText(this.label);
    }

    /** Row of the crop ratio list: the ratio's label and its content view. */
    public static final class RatioHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextView label;
        public View contentHolder;

        public RatioHolder(View view) {
            super(view);
        }
    }
}
