/*
 * Feeds the country list of a picker dialog: filter builds rows with preferred matches first,
 * getItemCount and onBindViewHolder read filteredCountries, and a null entry renders as a divider.
 * Display options such as emoji flags, phone codes and name codes come from codePicker. filter
 * returns a new list without storing it, so its results show only once assigned to
 * filteredCountries.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;
import com.hbb20.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CountryCodeAdapter extends RecyclerView.Adapter {
    public Context context;
    public Dialog dialog;
    public EditText editText_dialog_search;
    public ArrayList<CCPCountry> filteredCountries;
    public ImageView imageView_dialog_closeOrBack;
    public LayoutInflater inflater;
    public List<CCPCountry> masterCountries;
    /**
     * Matched preferred countries plus one for the divider, as set by the latest filter call; 0
     * when none matched.
     */
    public int preferredCountriesCount;
    public TextView textView_dialog_title;
    public CountryCodePicker codePicker;

    @Override
    public final int getItemCount() {
        return this.filteredCountries.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.layout_recycler_country_tile, viewGroup, false);
        return new CountryCodeViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final CountryCodeViewHolder holder = (CountryCodeViewHolder) viewHolder;
        final CCPCountry country = this.filteredCountries.get(i);
        if (country != null) {
            // Visibility 8 is GONE and 0 is VISIBLE: a country row hides the divider and shows its
            // name and code.
            holder.divider.setVisibility(8);
            holder.textView_name.setVisibility(0);
            holder.textView_code.setVisibility(0);
            CountryCodePicker picker = holder.adapter.codePicker;
            if (picker.ccpDialogShowPhoneCode) {
                holder.textView_code.setVisibility(0);
            } else {
                holder.textView_code.setVisibility(8);
            }
            // The label starts with the flag emoji and three spaces only when flags are shown in
            // emoji mode, then the country name follows.
            final String str2 = BuilderHelper.builderOf(picker.getCcpDialogShowFlag() && picker.ccpUseEmoji ? CCPCountry.getFlagEmoji(country).concat("   ") : "").append(country.name).toString();
            // When name codes are on, appends the upper-cased code in parentheses, e.g. name Spain
            // with nameCode es gives Spain (ES).
            holder.textView_name.setText(picker.getCcpDialogShowNameCode() ? StringFormatHelper.concatToBuilder(str2, " (").append(country.nameCode.toUpperCase(Locale.US)).append(")").toString() : str2);
            holder.textView_code.setText("+" + country.phoneCode);
            // Emoji mode already puts the flag in the label text, so the image holder shows only
            // for flags without emoji mode.
            if (!picker.getCcpDialogShowFlag() || picker.ccpUseEmoji) {
                holder.linearFlagHolder.setVisibility(8);
            } else {
                holder.linearFlagHolder.setVisibility(0);
                holder.imageViewFlag.setImageResource(country.getFlagID());
            }
        } else {
            // A null entry is the divider row, so only the divider stays visible.
            holder.divider.setVisibility(0);
            holder.textView_name.setVisibility(8);
            holder.textView_code.setVisibility(8);
            holder.linearFlagHolder.setVisibility(8);
        }
        // Holders are reused, so divider rows must clear any listener left from an earlier country
        // row; country rows get a listener bound to position i.
        if (this.filteredCountries.size() <= i || this.filteredCountries.get(i) == null) {
            holder.relativeLayoutMain.setOnClickListener(null);
        } else {
            holder.relativeLayoutMain.setOnClickListener(new AdapterClickListener(this, i, 1));
        }
    }

    /**
     * Returns the countries matching the query: matching preferred countries first,
     * followed by a null divider entry when any matched, then all matching countries.
     */
    public final ArrayList<CCPCountry> filter(String str) {
        ArrayList<CCPCountry> arrayList = new ArrayList<>();
        this.preferredCountriesCount = 0;
        ArrayList arrayList2 = this.codePicker.preferredCountries;
        if (arrayList2 != null && arrayList2.size() > 0) {
            for (CCPCountry country : (ArrayList<CCPCountry>) this.codePicker.preferredCountries) {
                if (country.isEligibleForQuery(str)) {
                    arrayList.add(country);
                    this.preferredCountriesCount++;
                }
            }
            // The divider is added only when a preferred country matched, and it counts toward
            // preferredCountriesCount; e.g. two matches give [p1, p2, null, ...] and a count of 3.
            if (arrayList.size() > 0) {
                arrayList.add(null);
                this.preferredCountriesCount++;
            }
        }
        // Master matches are added without skipping preferred ones, so a matching preferred
        // country appears in both sections.
        for (CCPCountry country : this.masterCountries) {
            if (country.isEligibleForQuery(str)) {
                arrayList.add(country);
            }
        }
        return arrayList;
    }
}
