/*
 * Plays the intent's "url" under the title "title": the player is looked up after super.onCreate,
 * so the layout named by setCustomerViewId must be in place by then. Every player is released when
 * the screen pauses, and a back press goes to the player first.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.os.Bundle;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 场馆直播: plays the live stream given as "url" under the toolbar title "title" (venue live
 * rooms and sport-town videos).
 */
public class DirectSeedingActivity extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JCVideoPlayerStandard player = (JCVideoPlayerStandard) findViewById(R.id.extra_live_player);
        player.setUp(getIntent().getStringExtra("url"), JCVideoPlayer.SCREEN_LAYOUT_NORMAL,
                getIntent().getStringExtra("title"));
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.extra_direct_seeding;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, getIntent().getStringExtra("title"), "");
    }

    @Override
    protected void onPause() {
        // Releases every player before the pause completes, so the stream does not keep playing
        // behind another screen.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // True when the player handled the back press itself, for example by leaving full screen;
        // the screen then stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
