/*
 * Base activity that listens for connectivity changes while in the foreground and handles the
 * action bar's up button. The receiver is registered in onResume and unregistered in onPause, and
 * it passes each change to netWorkChange. That method is empty here, and subclasses can override
 * it.
 */
package com.tallatia.poloprintpro.templates;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.tallatia.poloprintpro.util.NetWorkState;

public class BaseActivity extends AppCompatActivity implements ActiveNetworkReceiver.ActiveNetworkListener {
    private ActiveNetworkReceiver mActiveNetworkReceiver;

    @Override
    protected void onResume() {
        super.onResume();
        // Created once and reused; a fresh IntentFilter registers it on every resume, and the
        // unregister in onPause balances that.
        if (mActiveNetworkReceiver == null)
            mActiveNetworkReceiver = new ActiveNetworkReceiver(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mActiveNetworkReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        // Each onResume registers exactly once, so this call pairs with it and runs before
        // super.onPause.
        if (mActiveNetworkReceiver != null)
            unregisterReceiver(mActiveNetworkReceiver);
        super.onPause();
    }

    public void setUpArrow(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public void navigateToPrevious() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The home item is the up arrow that setUpArrow enables, and it finishes with RESULT_OK
     * through navigateToPrevious; any other item goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateToPrevious();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void netWorkChange(NetWorkState state) {

    }
}
