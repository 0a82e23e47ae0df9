/*
 * Offers a rewarded ad behind a single button and reports the outcome in a dialog. onCreate builds
 * a RewardAdHelper and asks it to load at once. A tap records that the user asked to watch, then
 * hands the activity to showAd. The outcome arrives as a sticky RewardEarnedEvent or
 * RewardFailedEvent, delivered on the main thread while the activity is between onStart and
 * onStop. Each handler opens showResultDialog with success or error text.
 */
package bellafen.common.adhelper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import bellafen.common.R;
import bellafen.common.events.RewardEarnedEvent;
import bellafen.common.events.RewardFailedEvent;
import bellafen.common.helper.BaseApplication;
import bellafen.common.helper.ResourceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardActivity extends AppCompatActivity {

    Button watchNowButton;
    RewardAdHelper rewardHelper;



    /**
     * Only the button tap sets this. It lets the failure handler ignore failures that arrive
     * before the user has asked for the ad, such as one from the initial load.
     */
    boolean watchRequested=false;
    /**
     * Success and failure use the same icon and differ only in its colour resource: green for
     * success, red for failure. The dialog's single button callback does nothing, so the button
     * only serves to close the dialog.
     */
    public void showResultDialog(String title, String message,boolean isSuccess){
         c.d.b.b_2 iconicsDrawable;
        if(isSuccess){
            iconicsDrawable=new c.d.b.b_2(BaseApplication.getInstance(), CommunityMaterial.Icon.cmd_check_decagram);
            iconicsDrawable.v(28).p(0).j(R.color.green_A700);
        }else{
            iconicsDrawable=new c.d.b.b_2(BaseApplication.getInstance(), CommunityMaterial.Icon.cmd_check_decagram);
            iconicsDrawable.v(28).p(0).j(R.color.red_500);
        }

        MaterialDialog.Builder mqdb = new MaterialDialog.Builder(RewardActivity.this);
        mqdb.e(title);
        mqdb.a(message);
        mqdb.a(iconicsDrawable);
        mqdb.g(R.string.close);
        mqdb.d(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog cd, DialogAction action) {
            }
        });
        mqdb.c(false);

        mqdb.e();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);

        watchNowButton=findViewById(R.id.watch_now);
        // Loading starts together with the activity so the ad can be ready by the time the button
        // is tapped.
        rewardHelper=new RewardAdHelper();
        rewardHelper.loadAd(this);
        watchNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                watchRequested=true;
                rewardHelper.showAd(RewardActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Guards against onDestroy running when onCreate never reached the helper's creation.
        if(rewardHelper!=null){
            rewardHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.e().d(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.e().f(this);
    }

    /**
     * Because the subscription is sticky, an event posted while the activity was stopped is still
     * delivered at the next onStart. An earned reward always produces the success dialog, whatever
     * watchRequested holds.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void showToastStickery(RewardEarnedEvent event) {
        EventBus.e().e(event);
        String title = ResourceHelper.getString(R.string.congratulations);
        String message = ResourceHelper.getString(R.string.you_have_earned_your_reward);
        showResultDialog(title, message, true);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void showToastStickery(RewardFailedEvent event) {
        EventBus.e().e(event);
        // only report the failure if the user asked to watch the ad
        if(watchRequested){
            String title = ResourceHelper.getString(R.string.error);
            String message = ResourceHelper.getString(R.string.error_enable_premium_features);
            showResultDialog(title, message, false);
        }
    }
}
