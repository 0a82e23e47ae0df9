/*
 * Shows a purchase message's title and text in one text view, putting a newline between them only
 * when both are present. The view hides itself when the joined text is empty. purchaseMessage
 * itself must not be null, though its title or message may be; a null one counts as empty.
 */
package com.bellafen.globalappsmodule.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.PurchaseMessage;

/**
 * The purchase screen's offer message box: shows the message's title and text, and is hidden
 * while both are empty.
 */
public class PurchaseScreenMsgViewBox extends AppCompatTextView {

    public PurchaseScreenMsgViewBox(Context context) {
        super(context);
    }

    public PurchaseScreenMsgViewBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMessage(PurchaseMessage purchaseMessage) {
        String title = purchaseMessage.title == null ? "" : purchaseMessage.title;
        String message = purchaseMessage.message == null ? "" : purchaseMessage.message;
        // Example: title "Sale" with a null message gives "Sale" and no newline, while title
        // "Sale" with message "Today" gives "Sale\nToday".
        String text = TextUtils.isEmpty(title) || TextUtils.isEmpty(message) ? title + message : title + "\n" + message;
        setText(text);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
