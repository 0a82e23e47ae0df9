/*
 * Lists related apps in a vertical `RecyclerView`. Three row models (one `BBGameModel` and two
 * `OurAppModel` entries) are built in display order and handed to a FastAdapter `ItemAdapter` that
 * backs the list.
 */
package com.cv.docscanner.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.model.BBGameModel;
import com.cv.docscanner.model.OurAppModel;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.enums.OurAppEnum;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class OurOtherApp extends BaseActivity {

    public RecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_other_app);

        recyclerView = findViewById(R.id.ourapp_listview);
        applySystemBarInsetPadding(recyclerView, true, true, true, true);

        // The raw `List` holds two model types side by side; insertion order here is the row order
        // on screen.
        final List ourAppModels = new ArrayList<>();
        ourAppModels.add(new BBGameModel(this, OurAppEnum.BB_GAME));

        ourAppModels.add(new OurAppModel(this, OurAppEnum.DOC_SCANNER_IOS));

        ourAppModels.add(new OurAppModel(this, OurAppEnum.FileManager));

        // The layout is vertical and not reversed, so the first model added appears at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        final ItemAdapter appItems = new ItemAdapter();
        final FastAdapter appAdapter = FastAdapter.with(appItems);
        recyclerView.setAdapter(appAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter was created around appItems, so the rows are added through that source
        // even after setAdapter.
        appItems.add(ourAppModels);


    }
}
