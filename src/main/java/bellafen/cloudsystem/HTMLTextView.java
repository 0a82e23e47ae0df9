/*
 * Text view that, as soon as it is inflated, replaces its text with a fixed help page about cloud
 * syncing. The page is written as HTML and converted to styled text. The constructor calls
 * applyHtml, which takes the markup from getHTMLText and sets the parsed result; a failure while
 * parsing or setting is only logged.
 */
package bellafen.cloudsystem;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import bellafen.common.exceptions.ExceptionLogger;

/**
 * Overriding the text view show html in the text
 */
public class HTMLTextView extends AppCompatTextView {

    /**
     * Runs after the superclass has applied any text given in the layout attributes, so the HTML
     * help text replaces that text unless applyHtml fails.
     */
    public HTMLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyHtml();

    }

    /**
     * Kept apart from the constructor so that any exception from building or parsing the markup is
     * caught here and does not fail view inflation.
     */
    private void applyHtml() {
        try {
            String htmlString = getHTMLText();
            // Html.fromHtml turns the bold tags into bold spans and treats the raw newline
            // characters as plain whitespace, so the line breaks on screen come only from the br
            // tags.
            setText(Html.fromHtml(htmlString));
        } catch (Exception ex) {
            // On failure the view keeps whatever text the superclass set, and construction still
            // completes.
            ExceptionLogger.describe(ex);
        }
    }

    /**
     * Builds the page as one concatenated string of sections, each a bold heading followed by body
     * text; the blank line between sections comes from the extra br before each heading.
     */
    private String getHTMLText() {
        String htmlString =
                "<b>Syncing with Cloud Storage\n<br></b>" +
                "Syncing documents with Cloud allows you to keep your documents backed-up and recover them " +
                        "in case of loss of your device or when you change your phone. It also helps you to " +
                        "access your Doc Scanner files in all your other Android devices using sync feature.\n<br>" +
                        "\n<br><b>How to sync data with cloud\n<br></b>" +
                        "You can configure sync settings above\n<br>" +
                        "1. Automatic with time interval and when you add new documents\n<br>" +
                        "2. Manually by pressing the \"Sync Now\" button.\n<br>" +
                        "You can also choose whether to sync when connected to WiFi-only or to sync using mobile data also.\n<br>" +
                        "\n<br><b>Multiple sync accounts\n<br></b>" +
                        "You can use multiple sync accounts at any time and all Doc Scanner documents will be synced " +
                        "with the currently selected account. Other accounts will remail idle until you select it as " +
                        "the current account.\n<br>" +
                        "\n<br><b>Syncing between other Android devices\n<br></b>" +
                        "Doc Scanner data can be synced across all your Android devices if you link the app with the same " +
                        "cloud account in all of them.\n<br>" +
                        "\n<br><b>Doc Scanner folder in Cloud Storage\n<br></b>" +
                        "When you sync your documents to Cloud, a folder named Doc Scanner will be created in cloud storage. " +
                        "Do not delete this folder or the files inside. Doing so would damage your data and you may not be " +
                        "able to recover your files in the app.\n<br>" +
                        "\n<br><b>Doc Scanner document and folder structure vs Cloud Storage folder structure\n<br></b>" +
                        "When accessing Doc Scanner documents on Cloud Storage, you will notice that they don't follow the " +
                        "same folder and documents structure that you may have created within the app. Also, their names " +
                        "will be different compared to the app.\n<br>" +
                        "The structure in the cloud is mainly used by Doc Scanner's internal process for syncing documents " +
                        "between different devices.\n<br>" +
                        "\n<br><b>Local Doc Scanner folder\n<br></b>" +
                        "Doc Scanner store it's all content to a folder named \"CvDocScanner\" inside the internal storage of the phone. " +
                        "Do not delete this folder or the files inside. Doing so would lose your data inside the application.\n<br>";
        return htmlString;
    }

}
