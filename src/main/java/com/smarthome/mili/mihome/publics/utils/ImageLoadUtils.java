/*
 * Wraps Glide requests for the app's image views: network paths, drawable resources, GIF frames,
 * view backgrounds and video frames. Private builders set up shared placeholder, error and
 * fallback drawables plus crop and transition options, and the public loaders add cache settings
 * or transforms before calling into. Other helpers pass memory-trim, pause, resume and
 * cache-clearing calls on to Glide, save a video frame to a file, and convert dp to pixels for
 * corner radii.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pritatec.smartapp.widget.utils.PublicDirSaveUtil;
import com.smarthome.mili.mihome.R;

import java.io.File;

// 图片加载 方法封装
public class ImageLoadUtils {

    // 加载图片网络地址
    public static void loadImage(Context context, final String path, final ImageView view) {
        // The face-verification placeholder stands in while loading, on failure and for a null
        // path. RESOURCE keeps only the decoded, transformed result on disk, not the original
        // download.
        RequestBuilder<Drawable> options = loadCardImageViewBuilder(context, path)
                .skipMemoryCache(false) // 不跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 仅缓存最终的图像
        options.into(view);
    }

    public static void loadImageIdCard(Context context, final String path, final ImageView view) {
        // The builder rounds the corners by 10 pixels and uses the ID-card default drawable. The
        // path goes to Glide as given, so a null path shows the fallback drawable.
        RequestBuilder<Drawable> options = loadIdCardImageViewBuilder(context,10,path)
                .skipMemoryCache(false) // 不跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 仅缓存最终的图像
        options.into(view);
    }

    public static void loadImageIdCardRenZ(Context context, final String path, final ImageView view) {
        // Same as loadImageIdCard, but with the face-photo drawable as placeholder, error and
        // fallback.
        RequestBuilder<Drawable> options = loadRzCardImageViewBuilder(context,10,path)
                .skipMemoryCache(false) // 不跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 仅缓存最终的图像
        options.into(view);
    }

    // 加载图片资源
    public static void loadDrawableImage(Context context, final int res, final ImageView view) {
        RequestBuilder<Drawable> options = Glide.with(context)
                .load(res)
                .skipMemoryCache(false) // 不跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 仅缓存最终的图像

        options.into(view);
    }

    // 参一设置缩略图
    public static void loadImage(Context context, final String path, final ImageView view, final float degree) {
        // thumbnail asks Glide for a copy at the given fraction of the target size, shown until
        // the full image arrives; 0.25f gives a quarter-size preview. Glide accepts only values
        // between 0 and 1.
        RequestBuilder<Drawable> options = loadImageViewBuilder(context, path)
                .thumbnail(degree)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 仅缓存最终的图像
        options.into(view);
    }

    // 加载圆形图片
    public static void loadImageCircle(Context context, final String path, final ImageView view) {
        // CircleCrop masks the decoded image to a circle that fits the view's smaller side.
        RequestBuilder<Drawable> options = loadImageViewBuilder(context, path)
                .transform(new CircleCrop());
        options.into(view);
    }

    // 加载圆形图片
    public static void loadImageCircle(Context context, final String path, final ImageView view, final int resId) {
        // The same circle crop, but with the caller's drawable shown while loading, on failure and
        // for a null path.
        RequestBuilder<Drawable> options = loadImageViewBuilder(context, path, resId)
                .transform(new CircleCrop());
        options.into(view);
    }

    // 加载圆角图片
    public static void loadImageFillet(Context context, final String path, final ImageView view, int radius) {
        // radius is passed to RoundedCorners in pixels; convert dp values with dip2px first.
        RequestBuilder<Drawable> options = loadImageViewBuilder(context, path)
                .transform(new RoundedCorners(radius));
        options.into(view);
    }

    // 加载图片(不使用过渡动画)
    public static void loadImageAnimate(Context context, final String path, final ImageView view) {
        // dontAnimate is added on top of the builder's cross-fade setting.
        RequestBuilder<Drawable> options = loadImageViewBuilder(context, path)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 仅缓存最终的图像
        options.into(view);
    }

    public static void loadImageViewDynamicGif(Context context, final String path, final ImageView view) {
        // asGif decodes only animated GIF data, so a path to any other image format ends in a
        // failed load.
        RequestBuilder<GifDrawable> options = loadImageView(context).asGif().load(path);
        options.into(view);
    }

    public static void loadImageViewDynamicGif(Context context, final int res,
                                               final ImageView view, int resId, RequestListener<Drawable> listener) {

        // The listener is told when the load succeeds or fails. If its onResourceReady returns
        // true, Glide does not set the drawable on the view itself.
        RequestBuilder<Drawable> builder = Glide.with(context).load(res)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 仅缓存最终的图像
                .listener(listener);
        builder.into(view);
    }

    public static void loadImageViewStaticGif(Context context, final String path, ImageView view) {
        // asBitmap decodes a single frame, so a GIF shows as a still image instead of animating.
        RequestBuilder<Bitmap> options = loadImageView(context).asBitmap().load(path);
        options.into(view);
    }

    public static void loadImageViewListener(Context context, final String path, ImageView view,
                                             RequestListener<Drawable> listener) {
        // ALL keeps both the downloaded source and the transformed result on disk, so a later
        // request with different options can skip the network.
        RequestBuilder<Drawable> builder = Glide.with(context).load(path)
                .placeholder(R.drawable.public_img_none) // 占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存原始数据和解码后的图像
                .error(R.drawable.public_img_none)
                .fallback(R.drawable.public_img_none)
                .listener(listener);
        builder.into(view);
    }


    /**
     * Shared default chain: one drawable for the loading, error and null-model states, a
     * cross-fade when the image arrives, and centerCrop to fill the view and trim the overflow.
     */
    private static RequestBuilder<Drawable> loadImageViewBuilder(Context context, final String path) {
        return Glide.with(context)
                .load(StringUtils.setString(path, "")) // 设置为null为错误处理方式
                .placeholder(R.drawable.public_img_none) // 占位图片
                .error(R.drawable.public_img_none)
                .fallback(R.drawable.public_img_none)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop();
    }

    private static RequestBuilder<Drawable> loadCardImageViewBuilder(Context context, final String path) {
        return Glide.with(context)
                .load(StringUtils.setString(path, "")) // 设置为null为错误处理方式
                .placeholder(R.drawable.ic_face_sfrz_load) // 占位图片
                .error(R.drawable.ic_face_sfrz_load)
                .fallback(R.drawable.ic_face_sfrz_load)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop();
    }

    private static RequestBuilder<Drawable> loadIdCardImageViewBuilder(Context context,
                                                                       final int raduis, final String path) {
        RequestManager manager = Glide.with(context);
        // Neither builder applies this radius: the chain below uses its own fixed 10-pixel corners
        // and sets no size override.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(
                        dip2px(context,raduis)))
                        .override(190,120);

        RequestBuilder<Drawable> builder = manager
                .load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .placeholder(R.drawable.bg_id_card_default) // 占位图片
                .error(R.drawable.bg_id_card_default)
                .fallback(R.drawable.bg_id_card_default)
                .transition(DrawableTransitionOptions.withCrossFade());
        return builder;
    }

    private static RequestBuilder<Drawable> loadRzCardImageViewBuilder(Context context,
                                                                       final int raduis, final String path) {
        RequestManager manager = Glide.with(context);
        // radius就是用来设置圆角的弧度的
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(
                        dip2px(context,raduis)))
                        .override(190,120);

        RequestBuilder<Drawable> builder = manager
                .load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .placeholder(R.drawable.ic_face_sfrz_photo) // 占位图片
                .error(R.drawable.ic_face_sfrz_photo)
                .fallback(R.drawable.ic_face_sfrz_photo)
                .transition(DrawableTransitionOptions.withCrossFade());
        return builder;
    }

    /**
     * Public, so callers can add their own options; there is no cross-fade here, unlike the
     * private builder.
     */
    public static RequestBuilder<Drawable> loadImageViewBuilder(Context context, final String path, int resId) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(StringUtils.setString(path, "")) // 设置为null为错误处理方式
                .placeholder(resId) // 占位图片
                .error(resId)
                .fallback(resId)
                .centerCrop();
        return builder;
    }


    private static RequestManager loadImageView(Context context) {
        return Glide.with(context);
    }


    // 低内存 按级别释放内存
    public static void trimMemory(final int level, Context context) {
        // Passes the system trim level on, and Glide shrinks or clears its memory caches according
        // to how severe that level is.
        Glide.get(context).onTrimMemory(level);
    }


    public static void clearAllMemoryCaches(Context context) {
        // Glide treats this call as low memory and empties its memory caches.
        Glide.get(context).onLowMemory();
    }


    // 恢复Glide加载图片
    public void resumeRequests(Context context) {
        // Acts on the RequestManager for this context. Unlike the static helpers, this needs an
        // ImageLoadUtils instance.
        Glide.with(context).resumeRequests();
    }

    // 暂停Glide加载图片
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }


    // 清理磁盘中的缓存(在子线程中执行)
    public void clearDiskCache(Context context) {
        // Glide's clearDiskCache must not run on the main thread, so it runs on a new thread and
        // returns before the cache is cleared.
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }


    public void clearMemory(Context context) {
        // Glide requires clearMemory to be called on the main thread, the opposite of
        // clearDiskCache.
        Glide.get(context).clearMemory();
    }

    // 设置页面背景
    public static void loadViewToBackground(Context context, Object path, final View view, int resId) {
        // path can be anything Glide accepts as a model, such as a URL string, resource id, File
        // or Uri. resId covers the loading, error and null-model cases.
        RequestBuilder<Drawable> options = Glide.with(context).load(path)
                .skipMemoryCache(false) // 不跳过内存缓存
                .placeholder(resId)
                .error(resId)
                .fallback(resId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 仅缓存最终的图像

        // CustomViewTarget sizes the request from the view and ties it to the view. onResourceReady
        // sets the image as the background; when Glide clears the request (a new load into the
        // view, the screen's destroy) the placeholder replaces it, as Glide may reuse the cleared
        // bitmap. The error drawable is never set as the background.
        options.into(new CustomViewTarget<View, Drawable>(view) {

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                view.setBackground(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }
        });
    }


    // 展示视频截图
    public static void showPlayerImg(Context context, ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions requestOptions = new RequestOptions();
        // frame takes microseconds: 1000 * 1000 = 1,000,000 µs, which picks the frame at the
        // one-second mark.
        long playTime = 1000 * 1000;// 1s (单位: 微秒)
        requestOptions.frame(playTime).centerCrop().error(R.drawable.bg_id_card_default)
                .placeholder(R.drawable.bg_id_card_default);
        // apply puts the frame, crop and drawables on this request alone; the RequestManager for
        // this context keeps its defaults for later loads.
        Glide.with(context).asBitmap().apply(requestOptions).load(url).into(imageView);

    }

    // 保存视频截图
    public static void savePlayerImg(Context context, String url,
                                     long second, final String savePath) {
        // second goes straight to frame, which takes microseconds; a frame at 2 s needs 2,000,000.
        long playTime = second;
        RequestOptions requestOptions = new RequestOptions()
                .frame(playTime)
                .centerCrop()
                .error(R.drawable.bg_id_card_default)
                .placeholder(R.drawable.bg_id_card_default);
        Glide.with(context).asBitmap().apply(requestOptions).load(url).into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is first written to savePath. The public-directory call then gets
                // that same path and a name built from the current millisecond time plus ".jpg".
                ImageUtils.saveImgIdToSdCard(resource, savePath);
                PublicDirSaveUtil.saveImageToPubDir(context,savePath,
                        System.currentTimeMillis()+".jpg");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    //发送广播通知系统图库刷新数据
    public static void galleryAddPic(Context context,String savePath) {
        // Asks the media scanner to index the file at savePath through a file Uri, so gallery apps
        // can list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(savePath);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context. sendBroadcast(mediaScanIntent);
    }


    // 单位转换
    public static int dip2px(Context context, float dpValue) {
        // Multiplies by the display density and adds 0.5, so the int cast rounds to the nearest
        // pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28, and at density 1.5 gives 15.5, which
        // is cut to 15.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);

    }


}
