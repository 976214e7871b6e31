package com.tallatia.poloprintpro.util;

import android.os.AsyncTask;

/**
 * Base task with no-op hooks. Subclasses override only the steps they need.
 */
public class PAsyncTask extends AsyncTask<Void,Integer, Object> {

    /**
     * This method can call publishProgress to publish updates on the UI thread.
     */
    @Override
    protected Object doInBackground(Void... voids) {
        // Unless this is overridden, onPostExecute receives Boolean.TRUE.
        return true;
    }


    /**
     * Runs on the UI thread after publishProgress(Progress...) is invoked. The specified values are the values passed to publishProgress(Progress...).
     * @param progress
     */
    @Override
    protected void onProgressUpdate(Integer... progress) {
    }

    /**
     * Runs on the UI thread after doInBackground(Params...). The specified result is the value returned by doInBackground(Params...).
     * @param result
     */
    @Override
    protected void onPostExecute(Object result) {
    }

    /**
     * Runs on the UI thread after cancel(boolean) is invoked and doInBackground(Object[]) has finished.
     */
    @Override
    protected void onCancelled() {
    }

}
