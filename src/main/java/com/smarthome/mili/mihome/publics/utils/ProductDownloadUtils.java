/*
 * Fetches product attribute files for one model id. run() queues a begin notice, registers this
 * object as the product-info HTTP callback and starts the query. When onQueryEnableAdd receives
 * the answer, a background thread downloads each matching entity's attribute URL and writes the
 * text to the app's per-model product file. Progress reaches Callback through a main-looper
 * Handler, so Callback methods run on the UI thread. An EventBus event is posted after every query
 * answer, successful or not.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.ProductInfoEntity;
import com.pritatec.milink.https.entity.ProductJsonEntity;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.util.IOUtils;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.object.ConstantClass;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductDownloadUtils implements Runnable
        , HttpCallbackHelp.HttpCallbackProductInfo {


    /**
     * Message codes shared between the sending threads and the Handler; each one maps to a single
     * Callback method.
     */
    private final int MSG_BEGIN = 1;
    private final int MSG_SUC = 2;
    private final int MSG_FAIL = 3;


    public interface Callback {

        public void onBegin();

        public void onSuc();

        public void onFail(String msg);
    }


    private Callback mCallback;
    /**
     * Passed to download as its filter: only entities whose model id equals this value are
     * fetched, and null would let every entity through.
     */
    private String myModelid ="";

    public ProductDownloadUtils(Callback callback) {
        this((String) null);
        mCallback = callback;

    }



    private Handler mHandler;

    public ProductDownloadUtils(String modelid) {
        myModelid = modelid;

        // Bound to the main looper, so the Callback methods run on the UI thread no matter which
        // thread sends the message.
        mHandler= new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_BEGIN:
                        if (mCallback != null) {
                            mCallback.onBegin();
                        }
                        break;
                    case MSG_SUC:
                        if (mCallback != null) {
                            mCallback.onSuc();
                        }
                        break;
                    case MSG_FAIL:

                        if (mCallback != null) {
                            mCallback.onFail((String) msg.obj);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void run() {

        mHandler.sendEmptyMessage(MSG_BEGIN);
        // Registration must come before the query so that the answer is delivered to
        // onQueryEnableAdd.
        HttpCallbackHelp.getInstance().registHttpCallbackProductInfo(this);
        MiLinkSuperApi.QueryEnableAdd();

    }


    /**
     * Each entity is checked against the model filter and PRODUCT_ALL_DATA. Its old file is then
     * deleted before fetching, so a fetch that returns nothing leaves no file. Exceptions are
     * caught per entity, so one failure does not stop the loop.
     */
    private void download(List<ProductJsonEntity> list, String smodelid) {
        if (list == null || list.size() <= 0) {
            return;
        }

        for (ProductJsonEntity entity : list) {
           try {

               if (smodelid != null && !smodelid.equals(entity.getModelid())) {

                   continue;
               }

               if (!HelpUtils.isInclude(ConstantClass.PRODUCT_ALL_DATA, entity.getModelid())) {
                   continue;
               }

               File file = AppFileManager.getInstance().getProductFile(entity.getModelid());
               if (file.exists() && file.isFile()) {
                   file.delete();
               }

               String json = download(entity.getAttr_url());
               if (TextUtils.isEmpty(json)) {
                   continue;
               }

               IOUtils.write(file,json);
            }catch (Exception e){
               e.printStackTrace();
           }

        }

    }


    /**
     * Sends a GET with a 3-second connect timeout and reads the body only on code 200. Lines are
     * trimmed and joined without separators, so "  {\"a\":1}\n }" becomes "{\"a\":1}}". Any other
     * code or an exception returns "", which the caller skips.
     */
    private String download(String url){
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        try {
            URL mmUrl = new URL(url);
            conn = (HttpURLConnection) mmUrl.openConnection();
            conn.setDoInput(true);
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3000);
            int response_code = conn.getResponseCode();
            if (response_code == 200){
                InputStream in = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder builder = new StringBuilder();
                String line  = null;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    builder.append(line);
                }
                reader.close();
                in.close();
                return builder.toString();
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return "";

    }


    @Override
    public void onQueryEnableAdd(int status, final List<ProductJsonEntity> list) {

        // Status 0 means success. The download runs on its own thread because it does network I/O,
        // and MSG_SUC is sent once the loop finishes, whether or not any file was written.
        if (status == 0) {

            new Thread(()->{
                download(list,myModelid);
                mHandler.sendEmptyMessage(MSG_SUC);

            }).start();



        } else {
            // The failure text carries the raw status, so status 3 reaches onFail as "status=3".
            String smsg = "status=" + status;
            Message.obtain(mHandler, MSG_FAIL, smsg)
                    .sendToTarget();
        }

        // Posted right away for both outcomes, before the background download has finished.
        EventMessage event = new EventMessage("文件下载列表回调完成", 510);
        EventBus.getDefault().post(event);
    }


    /**
     * Product-info answers are ignored here.
     */
    @Override
    public void onQueryProductInfo(int status, List<ProductInfoEntity> list) {


    }


}
