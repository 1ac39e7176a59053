/*
 * A lazily created singleton that maps app storage to Files. Update, picture, record, product and
 * infrared dirs sit under the app-specific external files dir. There are also public Pictures and
 * Movies subfolders and private Dong dirs. The new* and get*File methods only build paths. Camera
 * names follow "ezviz" + millis + extension, which the list methods filter on.
 */
package com.pritatec.smartapp.main.app;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FilenameFilter;

/**
 * APP 文件目录管理
 */
public class AppFileManager {

    /**
     * These values are the folder names on disk as written. Changing one makes existing files
     * under the old name unreachable through this class.
     */
    public static final String UPDATE = "update";
    public static final String PICTURE = "picture";
    public static final String RECORD = "record";
    public static final String INFRARED = "infrared";
    public static final String PRODUCT = "prodct";
    public static final String SMARTAPP = "smartapp";

    private static AppFileManager mInstance;

    private Context mContext;


    public static AppFileManager getInstance() {
        if(mInstance == null) {
            synchronized (AppFileManager.class) {
                if(mInstance == null) {
                    // Reads AppHolder's context, so AppHolder.setApplication must run before the
                    // first call.
                    mInstance = new AppFileManager(AppHolder.getContext());
                }
            }
        }
        return mInstance;
    }

    private AppFileManager(Context context) {
        // The application context is kept, so the singleton never holds an activity.
        mContext = context.getApplicationContext();
    }


    /**
     * 获取APP更新目录
     */
    public File getUpdateDir() {
        // getExternalFilesDir creates the folder when needed and returns null when external
        // storage is not available.
        return mContext.getExternalFilesDir(UPDATE);
    }


    /**
     * 获取图片文件目录(萤石监控抓拍图片)
     */
    public File getPictureDir() {
        return mContext.getExternalFilesDir(PICTURE);
    }

    /**
     * 创建一个图片文件
     */
    public File getPictureFile() {
        // 创建文件夹目录/storage/sdcard/Android/data/包名/files/picture
        File dir = mContext.getExternalFilesDir(PICTURE);
        // 创建文件, 打个时间戳
        String fileName = System.currentTimeMillis() + ".jpg";
        // Only a path is built and no file is written. Two calls in the same millisecond give the
        // same name.
        return new File(dir, fileName);
    }

    /**
     * 公共图片目录
     */
    public File newPublicImageDir() {
        File rootFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Builds a smartapp folder path under the public Pictures directory without creating it.
        // The video variant below does the same under Movies.
        return new File(rootFile, SMARTAPP);
    }

    /**
     * 公共视频目录
     */
    public File newPublicVideoDir() {
        File rootFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        return new File(rootFile, SMARTAPP);
    }


    /**
     * 生成一个萤石监控图片文件
     */
    public File newEzvizPictureFile() {
        // /storage/sdcard/Android/data/包名/files/picture
        File dir = getPictureDir();

        // The "ezviz" prefix and ".jpg" suffix are what getEzvizPictureFiles matches. For example,
        // a millis value of 1000 gives ezviz1000.jpg.
        String fileName = "ezviz" + System.currentTimeMillis() + ".jpg";
        return new File(dir, fileName);
    }

    /**
     * 获取萤石监控图片文件列表
     */
    public File[] getEzvizPictureFiles() {
        File dir = getPictureDir();
        FilenameFilter filter = (File dir1, String name) ->
                name.startsWith("ezviz") && name.endsWith(".jpg");
        // listFiles returns null if the folder cannot be listed, so callers must handle null as
        // well as an empty array.
        return dir.listFiles(filter);
    }


    /**
     * 获取录像文件目录(萤石监控录像)
     */
    public File getRecordDir() {
        return mContext.getExternalFilesDir(RECORD);
    }

    /**
     * 生成一个萤石监控录像文件
     */
    public File newEzvizRecordFile() {
        // /storage/sdcard/Android/data/包名/files/record
        File dir = getRecordDir();

        // The prefix and ".mp4" suffix must stay in step with the filter in getEzvizRecordFiles.
        String fileName = "ezviz" + System.currentTimeMillis() + ".mp4";
        return new File(dir, fileName);
    }

    /**
     * 萤石监控录像文件列表
     */
    public File[] getEzvizRecordFiles() {
        File dir = getRecordDir();
        FilenameFilter filter = (File dir1, String name) ->
                name.startsWith("ezviz") && name.endsWith(".mp4");
        return dir.listFiles(filter);
    }


    /**
     * 获取产品配置的文件目录
     */
    public File getProductDir() {
        return mContext.getExternalFilesDir(PRODUCT);
    }

    /**
     * 根据产品Pk获取配置文件
     * @param productPk 产品Pk
     */
    public File getProductFile(String productPk) {
        File dir = getProductDir();
        // The name is the product key plus ".json", so key "abc" gives abc.json.
        String fileName = productPk + ".json";
        return new File(dir, fileName);
    }

    /**
     * 获取红外配置的文件目录
     */
    public File getInfraredDir() {
        return mContext.getExternalFilesDir(INFRARED);
    }

    /**
     * 根据产品Pk获取红外配置文件
     * @param productPk 产品Pk
     */
    public File getInfraredFile(String productPk) {
        // The infrared file uses the same naming as product files, but in the infrared folder.
        File dir = getInfraredDir();
        String fileName = productPk + ".json";
        return new File(dir, fileName);
    }

    /**
     * 获取图片目录绝对路径
     */
    public String getPicturesPath() {
        return mContext.getExternalFilesDir(PICTURE).getAbsolutePath();
    }

    /**
     * 获取咚咚 WebRTC 存放目录
     */
    public String getDongWebRtcPath() {
        // getDir creates this folder in app-private internal storage when absent, so the path
        // exists on return.
        return mContext.getDir("dongWebRtcPath", Context.MODE_PRIVATE).getPath();
    }
    /**
     * 获取咚咚sap.xml存放目录
     */
    public String getDongSapXmlPath() {
        return mContext.getDir("dongSapXmlPath", Context.MODE_PRIVATE).getPath();
    }
}
