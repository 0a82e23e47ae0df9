package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;

/**
 * Row of a FaqItem; clickView is the whole row (the premium screen's click hook binds to it).
 */
public class FaqItemViewHolder extends RecyclerView.ViewHolder {
    public final View clickView;
    public final TextView question;
    public final TextView answer;

    public FaqItemViewHolder(View view) {
        super(view);
        clickView = view;
        question = view.findViewById(R.id.faq_entry_question);
        answer = view.findViewById(R.id.faq_entry_answer);
    }
}
