/*
 * Runs a four-page image guide in a ViewPager and leaves it for MainActivity once the last page's
 * image is tapped. initView builds the pages and hands them to HcPageAdapter. The activity itself
 * is the click listener, and only the last page's image is registered with it.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.home.adapter.HcPageAdapter;

import java.util.ArrayList;

public class GuideActivity extends Activity implements View.OnClickListener{

    private ViewPager mPager;
    private ArrayList<View> vList;
    HcPageAdapter hcPageAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each page inflates the same v_guide layout and sets a different mipmap on its vImg. The
     * order in which the pages are added to vList is the order they are paged through.
     */
    void initView(){
        mPager=(ViewPager)findViewById(R.id.vp1);
        vList=new ArrayList<View>();
        View v=getLayoutInflater().inflate(R.layout.v_guide,null);
        ImageView vImg=(ImageView) v.findViewById(R.id.vImg);
        vImg.setImageResource(R.mipmap.guide0);
        View v1=getLayoutInflater().inflate(R.layout.v_guide,null);
        ImageView vImg1=(ImageView) v1.findViewById(R.id.vImg);
        vImg1.setImageResource(R.mipmap.guide1);

        View v2=getLayoutInflater().inflate(R.layout.v_guide,null);
        ImageView vImg2=(ImageView) v2.findViewById(R.id.vImg);
        vImg2.setImageResource(R.mipmap.guide2);

        View v3=getLayoutInflater().inflate(R.layout.v_guide,null);
        ImageView vImg3=(ImageView) v3.findViewById(R.id.vImg);
        vImg3.setImageResource(R.mipmap.guide3);
        // Only the fourth image gets the listener, so tapping pages one to three does nothing.
        vImg3.setOnClickListener(this);
        vList.add(v);
        vList.add(v1);
        vList.add(v2);
        vList.add(v3);
        // The adapter gets the complete list in one call, so all four pages must be built before
        // this point.
        hcPageAdapter=new HcPageAdapter(vList);
        mPager.setAdapter(hcPageAdapter);
    }

    @Override
    public void onClick(View v) {
        // All four pages share the id R.id.vImg, but only the last one ever calls onClick, so this
        // case fires only from the final page.
        switch (v.getId()){
            case R.id.vImg:
                startActivity(new Intent(this, MainActivity.class));
                // finish removes the guide from the back stack, so pressing back in MainActivity
                // does not show it again.
                finish();
                break;
        }
    }
}
