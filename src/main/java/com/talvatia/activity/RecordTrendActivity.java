/*
 * Hosts a single RecordTrendFragment and hands it the POSITION extra from the launching intent,
 * which is 0 when absent.
 */
package com.talvatia.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.talvatia.R;
import com.talvatia.fragment.RecordTrendFragment;

public class RecordTrendActivity extends BaseUiActivity {

    int position;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("趋势");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_record_trend);

        position=getIntent().getIntExtra("POSITION",0);
        FragmentManager fManager=getSupportFragmentManager();
        FragmentTransaction transaction=fManager.beginTransaction();
        RecordTrendFragment trendFragment=new RecordTrendFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("POSITION",position);

        trendFragment.setArguments(bundle);
        // On recreation the fragment manager restores the earlier fragment, so adding only when
        // there is no saved state avoids a second copy. In that case the fragment built above is
        // discarded.
        if(savedInstanceState==null){
            transaction.add(R.id.fragment_container,trendFragment);
            transaction.commit();
        }
    }
}
