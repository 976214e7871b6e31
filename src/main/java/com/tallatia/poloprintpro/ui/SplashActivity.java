/*
 * Shows a full-screen splash image with the app name under it, then opens LoginActivity after one
 * second and finishes itself. onCreate sizes the image to the screen height minus three footer
 * lines, hides the action bar and the system bars, and posts the delayed hand-off. startTextTimer
 * can reveal the name one character at a time, and toNextActivaty cancels that timer before
 * finishing.
 */
package com.tallatia.poloprintpro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.ActivitySplashBinding;
import com.tallatia.poloprintpro.ui.login.LoginActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity  {

    private ActivitySplashBinding mBinding;
    /**
     * 延时隐藏UI的时间，以毫秒为单位。
     */
    private final int AUTO_HIDE_DELAY_MILLIS = 1000;
    /**
     * 用于或得视图信息的视图项，使用UI。标志**
     */
    private View mContentView;
    /**
     * Only startTextTimer assigns this, so it stays null until that method runs.
     */
    private Timer textTimer;
    /**
     * Counts how many characters of the app name are shown; it is read and incremented on the
     * timer thread.
     */
    int show = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mContentView = findViewById(R.id.image_splash);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int lineHeight = mBinding.foot.getLineHeight();
        // Leaves room for three lines of footer text under the image. For example, a 1920 px
        // screen with 50 px lines gives 1920 - 150 = 1770 px.
        int heightForImage = screenHeight-lineHeight * 3 ;

        ViewGroup.LayoutParams imageParams = mBinding.imageSplash.getLayoutParams();
        imageParams.width = ViewGroup.LayoutParams.WRAP_CONTENT ;
        imageParams.height = heightForImage;
        mBinding.imageSplash.setLayoutParams(imageParams);
        // 设置隐藏标题栏
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.hide();
        }
        //设置全屏
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        String text = getResources().getString(R.string.app_name);
        mBinding.foot.setText(text);
        //进入LoginActivity页面，并且本页面关闭
        new Handler().postDelayed(()-> {toNextActivaty() ;}, AUTO_HIDE_DELAY_MILLIS);//延时1s
    }

    /**
     * foot中的应用名逐字出现
     */
    public void startTextTimer() {
        textTimer = new Timer();
        String text = getResources().getString(R.string.app_name);
        // The period shrinks as the name gets longer, so the reveal finishes in under a second.
        // With integer division, a 10-character name gives 1000 / 30 = 33 ms per step.
        final int time = 1000 / ( text.length()+20);
        mBinding.foot.setText(text);
        if (null != textTimer) {
            textTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task changes the text length+1 times, from the empty prefix up to the
                    // full name. After that it keeps firing with no effect until it is cancelled.
                    if (show <= text.length()) {
                        String printstr = text.substring(0, show);
                        //更改ui需要在主线程上
                        runOnUiThread(()-> mBinding.foot.setText(printstr));
                        show++;
                    }
                }
            },0,time);
        }
    }

    //跳转页面
    private void toNextActivaty() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        // textTimer is null unless startTextTimer has run; the catch absorbs the resulting
        // exception so that finish is still reached.
        try {
            textTimer.cancel();
        } catch (Exception e) {

        }
        // Finishing takes the splash off the back stack, so pressing back on the login screen does
        // not return here.
        finish();
    }
}
