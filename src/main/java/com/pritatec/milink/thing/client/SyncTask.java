/*
 * Runs a queue of commands one after another on the calling thread, reporting progress and a final
 * result through an optional Callback. Each item's rest delay is slept after that item's command
 * succeeds and before the next item starts, so the last item's rest is never used. Each command is
 * retried until publishSync reports success. cancel stops the loop by clearing the running flag,
 * and onResult also clears that flag after any outcome.
 */
package com.pritatec.milink.thing.client;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SyncTask implements Runnable{
    private Callback mCallback;
    private List<SyncTaskItem> mTaskList;

    private volatile boolean mRunning;

    public SyncTask(){
        mTaskList = new ArrayList<>();
        mRunning = false;
    }

    public SyncTask setCallback(Callback callback){
        this.mCallback = callback;
        return this;
    }

    public SyncTask addTask(SyncTaskItem task){
        mTaskList.add(task);
        return this;
    }

    /**
     * Adds the delay to the most recently added item, and does nothing when no item has been added
     * yet. For example, addTask(A).addRest(500).addRest(200) gives A a 700 ms pause before the
     * next item.
     */
    public SyncTask addRest(long ms){
        if(mTaskList != null && mTaskList.size() > 0){
            int last = mTaskList.size() - 1;
            SyncTaskItem item = mTaskList.get(last);
            item.addRest(ms);
        }
        return this;
    }

    public int getCount(){
        return mTaskList.size();
    }

    public SyncTaskItem getTask(int idx){
        return mTaskList.get(idx);
    }

    public boolean isRunning(){
        return mRunning;
    }

    /**
     * Reports CANCEL right away on the caller's thread. The worker loop only notices the cleared
     * flag between attempts or after its current sleep, and it then skips the SUCCESS report.
     */
    public void cancel(){
        if(clearRunning()){
            onResult(Result.CANCEL, "cancel!");
        }
    }

    @Override
    public void run() {
        mRunning = true;

        if(mTaskList == null){
            onResult(Result.ERROR, "cmd list is null!");
            return;
        }

        try{
            long rest = 0;
            int size = mTaskList.size();

            for(int i = 0; mRunning && i < size; i++){
                if(rest > 0) {
                    Thread.sleep(rest);
                }

                // Progress reports the zero-based index of the item about to run, so with three
                // items the callback sees 0, 1 and 2, never 3.
                onProgressChanged(i);

                SyncTaskItem item = mTaskList.get(i);
                BaseCommand cmd = item.getCmd();
                rest = item.getRest();

                String addr = cmd.getUri();
                if(TextUtils.isEmpty(addr)){
                    onResult(Result.ERROR, "ip address is invalid!");
                    return;
                }

                // retry every 3 seconds until the command succeeds or the task is cancelled
                boolean success = false;
                while (mRunning && !success){
                    success = MiClientProxy.publishSync(cmd).isSuccess();
                    if(!success){
                        Thread.sleep(3000);
                    }
                }
            }
        }
        catch (InterruptedException e){
            // Interrupting the running thread, for example during a rest or retry sleep, ends the
            // task as CANCEL rather than ERROR.
            onResult(Result.CANCEL, "thread interrupted!");
            return;
        }

        if(clearRunning()){
            onResult(Result.SUCCESS, "success!");
        }
    }

    private synchronized boolean clearRunning(){
        boolean wasRunning = mRunning;
        mRunning = false;
        return wasRunning;
    }

    private void onResult(Result result, String desc){
        mRunning = false;
        if(mCallback != null){
            mCallback.onResult(this, result, desc);
        }
    }

    private void onProgressChanged(int idx){
        if(mCallback != null){
            mCallback.onProgress(this, mTaskList.size(), idx);
        }
    }

    public enum Result{
        SUCCESS,
        CANCEL,
        ERROR;
    }

    public interface Callback{
        void onResult(SyncTask task, Result result, String desc);
        void onProgress(SyncTask task, int total, int current);
    }
}
